/*
 * Drives the coin store end to end under Robolectric. Each test starts the activity, idles the
 * main looper so that the billing helper's queued answers run, opens the store through the main
 * menu's first item and activates items directly. IabHelper.s_bPaid decides whether purchases
 * succeed, and unpaid resets it after every test. Outcomes are read from toasts, the coins
 * preference and the isAdRemoved preference.
 */
package com.welvalia.fab.and;

import static com.welvalia.fab.and.VegasSlotsActivityTest.mainMenuItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.welvalia.fab.and.common.SharedPref;
import com.welvalia.fab.and.util.IabHelper;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoinStoreTest {
	/**
	 * The six packs come first, so Remove Ads is the seventh item while ads still show.
	 */
	private static final int REMOVE_ADS = 6;

	@After
	public void unpaid()
	{
		IabHelper.s_bPaid = false;
	}

	private static VegasSlotsActivity start()
	{
		VegasSlotsActivity activity = Robolectric.setupActivity(VegasSlotsActivity.class);
		// Runs the billing answers that the activity's start queued on the main looper, such as
		// the credit for owned coins checked below.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// Buy Coins, then the store's items
	private static List<CCNode> openStore(VegasSlotsActivity activity)
	{
		((CCMenuItemFont) mainMenuItem(0)).activate();
		// The store's first child is its menu, whose children are the items in the order CoinsView
		// added them.
		return activity.buyCoinLayer.getChildren().get(0).getChildren();
	}

	private static void choose(CCNode item)
	{
		((CCMenuItemFont) item).activate();
		// The purchase goes out through the activity's handler and the helper answers on the
		// looper, so one idle runs the whole chain.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void anUnpaidPurchaseFailsAndAddsNoCoins()
	{
		VegasSlotsActivity activity = start();
		choose(openStore(activity).get(0));

		assertEquals("com.welvalia.fab.and.coint1k", SessionManager.getSKUToBePurchased());
		// The helper answers an unpaid purchase with a failure, which the activity reports in a
		// toast without crediting anything.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
		assertEquals(0, SharedPref.getIntValue("coins", 0));
	}

	@Test
	public void paidPurchasesCreditCoinsAndRemoveAds()
	{
		IabHelper.s_bPaid = true;
		VegasSlotsActivity activity = start();
		List<CCNode> items = openStore(activity);
		// Six packs, Remove Ads and Close.
		assertEquals(8, items.size());

		choose(items.get(1));
		// Item 1 is the 3200 pack, and the count starts at 0 in each test's fresh preferences.
		assertEquals(3200, SharedPref.getIntValue("coins", 0));
		assertEquals("3200 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());

		choose(items.get(REMOVE_ADS));
		assertEquals("Congratulations! Ads have been removed", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));

		CCNode store = activity.buyCoinLayer;
		// The last item is Close, which detaches the store from the main menu layer.
		choose(items.get(items.size() - 1));
		assertFalse(CCDirector.sharedDirector().getRunningScene().getChildren().get(0).getChildren().contains(store));
		// A new start sees that ads are removed, so its store has no Remove Ads item and 8 items
		// become 7.
		assertEquals(7, openStore(start()).size());
	}

	@Test
	public void coinsOwnedBeforeStartAreConsumedAndCreditedAtStart()
	{
		IabHelper.s_bPaid = true;
		// A separate helper stands for a purchase made before the app started; the owned store is
		// shared, so the activity's helper finds it later.
		final IabHelper account = new IabHelper(RuntimeEnvironment.getApplication(), "");
		account.startSetup(result -> account.launchPurchaseFlow(null, "com.welvalia.fab.and.coin8000", 1, (r, p) -> { }, ""));
		shadowOf(Looper.getMainLooper()).idle();

		// At start the owned 8000 pack is found, credited and consumed.
		start();
		assertEquals(8000, SharedPref.getIntValue("coins", 0));
		assertEquals("8000 Coins Bought Successfully!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateCreditsKnownSkusInAnyCaseOnly()
	{
		VegasSlotsActivity activity = start();
		// update matches the SKU regardless of case, so the upper-case 20k SKU credits 20000.
		VegasSlotsActivity.update(activity, "COM.WELVALIA.FAB.AND.COIN20K");
		assertEquals(20000, SharedPref.getIntValue("coins", 0));

		// Neither an unknown SKU nor an empty one credits coins or removes ads.
		VegasSlotsActivity.update(activity, "com.welvalia.fab.and.coin99");
		VegasSlotsActivity.update(activity, "");
		assertEquals(20000, SharedPref.getIntValue("coins", 0));
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isAdRemoved", false));
	}

	@Test
	public void aPurchaseAfterTheHelperIsDisposedAsksToRetry()
	{
		VegasSlotsActivity activity = start();
		// Disposing clears the helper's setup flag, so the store's purchase finds the helper
		// unusable and the activity asks the player to retry.
		activity.mHelper.dispose();
		choose(openStore(activity).get(2));
		assertEquals("Please retry in a few seconds.", ShadowToast.getTextOfLatestToast());
	}
}
