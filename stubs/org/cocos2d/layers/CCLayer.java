// Stand-in for the cocos2d-android engine's layer: a node that nothing draws.
package org.cocos2d.layers;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
}
