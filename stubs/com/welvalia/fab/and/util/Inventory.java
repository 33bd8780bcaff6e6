// Part of the stand-in for the Play in-app billing helper (see IabHelper): what the account owns.
package com.welvalia.fab.and.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> m_purchases;

	Inventory(Map<String, Purchase> purchases)
	{
		m_purchases = new HashMap<String, Purchase>(purchases);
	}

	public boolean hasPurchase(String sku)
	{
		return m_purchases.containsKey(sku);
	}

	public Purchase getPurchase(String sku)
	{
		return m_purchases.get(sku);
	}
}
