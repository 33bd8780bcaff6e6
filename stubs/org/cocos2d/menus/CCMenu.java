// Stand-in for the cocos2d-android engine's menu: holds its items, draws nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCLayer {
	public static CCMenu menu(CCNode... items)
	{
		CCMenu menu = new CCMenu();
		for (CCNode item : items)
			menu.addChild(item);
		return menu;
	}

	// Nothing is drawn, so items are not laid out.
	public void alignItemsVertically()
	{
	}
}
