// Stand-in for the cocos2d-android engine's menu: holds its items and lays them out, draws nothing.
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCLayer {
	private static final float ITEM_SPACING = 5;
	private static final float ITEM_HEIGHT = 40;

	public static CCMenu menu(CCNode... items)
	{
		CCMenu menu = new CCMenu();
		for (CCNode item : items)
			menu.addChild(item);
		return menu;
	}

	public void alignItemsVertically()
	{
		float step = ITEM_HEIGHT + ITEM_SPACING;
		float y = step * (getChildren().size() - 1) / 2;
		for (CCNode item : getChildren())
		{
			item.setPosition(0, y);
			y -= step;
		}
	}
}
