/*
 * Builds the coin store as a menu and turns a chosen item into a purchase request. onBuy reads the
 * item's tag, stores the matching SKU in SessionManager, then signals the activity's IAP handler,
 * which carries the purchase on from there. Close only detaches the layer. Whether Remove Ads is
 * offered is read once, when the store is built, so a store that is already open keeps that item
 * after ads are removed.
 */
package com.welvalia.fab.and.Layers;

import com.welvalia.fab.and.SessionManager;
import com.welvalia.fab.and.VegasSlotsActivity;
import com.welvalia.fab.and.common.Global;
import com.welvalia.fab.and.common.Macros;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

/**
 * The coin store: one item a pack, Remove Ads while ads show, and Close.
 * An item's tag is its index in SKUS.
 */
public class CoinsView extends CCLayer {
	private static final int[] COINS = { Global.COIN_BUY1000, Global.COIN_BUY3200, Global.COIN_BUY8000,
			Global.COIN_BUY20000, Global.COIN_BUY80000, Global.COIN_BUY200000 };
	/**
	 * Entries 0 to 5 must match COINS in order, and the last entry is reached through the Remove
	 * Ads tag COINS.length, which is 6, so a new pack goes before it in both arrays.
	 */
	private static final String[] SKUS = { "com.welvalia.fab.and.coint1k", "com.welvalia.fab.and.coin3k2",
			"com.welvalia.fab.and.coin8000", "com.welvalia.fab.and.coin20k", "com.welvalia.fab.and.coin80k",
			"com.welvalia.fab.and.coin200k", "com.welvalia.fab.and.removeads" };

	private final VegasSlotsActivity m_activity;

	public CoinsView()
	{
		m_activity = (VegasSlotsActivity) CCDirector.sharedDirector().getActivity();
		CCMenu menu = CCMenu.menu();
		for (int i = 0; i < COINS.length; i++)
			addItem(menu, COINS[i] + " Coins", "onBuy", i);
		if (!m_activity.isAdsRemoved)
			addItem(menu, "Remove Ads", "onBuy", COINS.length);
		addItem(menu, "Close", "onClose", 0);
		menu.alignItemsVertically();
		menu.setPosition(Macros.SCREEN_WIDTH / 2 * Macros.m_fScaleX, Macros.SCREEN_HEIGHT / 2 * Macros.m_fScaleY);
		addChild(menu);
	}

	private void addItem(CCMenu menu, String text, String selector, int tag)
	{
		CCMenuItemFont item = CCMenuItemFont.item(text, this, selector);
		item.setTag(tag);
		menu.addChild(item);
	}

	// the purchase starts on the UI thread, through the activity's handler
	public void onBuy(Object sender)
	{
		SessionManager.setSKUToBePurchased(SKUS[((CCNode) sender).getTag()]);
		m_activity.handlerIAP.sendEmptyMessage(0);
	}

	public void onClose(Object sender)
	{
		removeFromParentAndCleanup(true);
	}
}
