// Part of the stand-in for the Play in-app billing helper (see IabHelper): one owned item.
package com.welvalia.fab.and.util;

public class Purchase {
	private final String m_strSku;

	Purchase(String sku)
	{
		m_strSku = sku;
	}

	public String getSku()
	{
		return m_strSku;
	}

	public String toString()
	{
		return "Purchase: " + m_strSku;
	}
}
