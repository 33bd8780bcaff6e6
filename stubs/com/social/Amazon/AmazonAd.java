// Stand-in for the Amazon ads bridge: ad services are not rebuilt, so every call is a no-op.
package com.social.Amazon;

import android.app.Activity;

public class AmazonAd {
	public static void init(Activity activity)
	{
	}

	public static void setAppKey(String appKey)
	{
	}

	public static void showAd()
	{
	}

	public static void hideAd()
	{
	}

	public static void destroy()
	{
	}
}
