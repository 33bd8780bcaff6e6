// Stand-in for the Chartboost ad bridge: ad services are not rebuilt. It calls no server; it only
// keeps whether the more-apps view is showing, so that back closes it as the real one does.
package com.social.ChartboostX;

import android.app.Activity;

public class ChartboostXBridge {
	private static boolean s_bMoreAppsShowing = false;

	public static void showMoreApps()
	{
		s_bMoreAppsShowing = true;
	}

	// Closes the more-apps view when it is showing, and says whether it did.
	public static boolean onBackPressed()
	{
		boolean wasShowing = s_bMoreAppsShowing;
		s_bMoreAppsShowing = false;
		return wasShowing;
	}

	public static void initChartboostXBridge(Activity activity)
	{
	}

	public static void setAppId(String appId)
	{
	}

	public static void setAppSignature(String appSignature)
	{
	}

	public static void install()
	{
	}

	public static void cacheMoreApps()
	{
	}

	public static void cacheInterstitial()
	{
	}

	public static void onStart()
	{
	}

	public static void onStop()
	{
	}

	public static void onDestroy()
	{
		s_bMoreAppsShowing = false;
	}
}
