// Stand-in for the Play in-app billing helper and its service: billing is not rebuilt. It answers as
// the service does, asynchronously on the main looper, and unpaid: a purchase fails and nothing is
// owned. Only tests set s_bPaid; then purchases succeed and stay owned, in one store shared by all
// helpers as an account is, until they are consumed.
package com.welvalia.fab.and.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public static boolean s_bPaid = false;
	private static final Map<String, Purchase> s_owned = new HashMap<String, Purchase>();

	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private boolean m_bSetupDone = false;
	private boolean m_bDisposed = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * The context and key are ignored here, whereas the real helper keeps the key to check each
	 * purchase's signature.
	 */
	public IabHelper(Context context, String base64PublicKey)
	{
	}

	// The stand-in keeps no log of its own.
	public void enableDebugLogging(boolean enable)
	{
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		answer(new Runnable() {
			public void run() {
				m_bSetupDone = true;
				listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
			}
		});
	}

	/**
	 * querySkuDetails and moreSkus are ignored, so no item details come back, whereas the real
	 * helper fetches them when asked.
	 */
	public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, final QueryInventoryFinishedListener listener)
	{
		checkSetupDone("queryInventory");
		final Inventory inventory = new Inventory(s_owned);
		answer(new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String extraData)
	{
		checkSetupDone("launchPurchaseFlow");
		answer(new Runnable() {
			public void run() {
				if (!s_bPaid) {
					listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid: " + sku + " was not bought."), null);
					return;
				}
				Purchase purchase = new Purchase(sku);
				// Buying a sku that is already owned succeeds again here, whereas the billing
				// service refuses it as already owned until it is consumed.
				s_owned.put(sku, purchase);
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
			}
		});
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		checkSetupDone("consume");
		answer(new Runnable() {
			public void run() {
				if (s_owned.remove(purchase.getSku()) == null)
					listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
				else
					listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
			}
		});
	}

	// The stand-in never starts another activity, so no result is ever its own.
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}

	public void dispose()
	{
		m_bDisposed = true;
		m_bSetupDone = false;
	}

	private void checkSetupDone(String operation)
	{
		if (!m_bSetupDone)
			throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
	}

	// The service answers later, on the main looper, and not at all once the helper is disposed.
	private void answer(final Runnable answer)
	{
		m_handler.post(new Runnable() {
			public void run() {
				if (m_bDisposed)
					return;
				answer.run();
			}
		});
	}
}
