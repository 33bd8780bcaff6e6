/*
 * Shows the main menu and routes its two items to the activity. Buy Coins puts a new store layer
 * on top of this one and keeps it in activity.buyCoinLayer. More Games asks the activity to show
 * its other games.
 */
package com.welvalia.fab.and.Layers;

import com.welvalia.fab.and.VegasSlotsActivity;
import com.welvalia.fab.and.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;

public class MainMenuLayer extends CCLayer {
	public MainMenuLayer()
	{
		CCMenu menu = CCMenu.menu(CCMenuItemFont.item("Buy Coins", this, "onBuyCoins"),
				CCMenuItemFont.item("More Games", this, "onMoreGames"));
		menu.alignItemsVertically();
		menu.setPosition(Macros.SCREEN_WIDTH / 2 * Macros.m_fScaleX, Macros.SCREEN_HEIGHT / 2 * Macros.m_fScaleY);
		addChild(menu);
	}

	public void onBuyCoins(Object sender)
	{
		VegasSlotsActivity activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		// Each touch adds another store, and the field only points at the latest one.
		activity.buyCoinLayer = new CoinsView();
		addChild(activity.buyCoinLayer);
	}

	public void onMoreGames(Object sender)
	{
		((VegasSlotsActivity) CCDirector.sharedDirector().getActivity()).moreGames();
	}
}
