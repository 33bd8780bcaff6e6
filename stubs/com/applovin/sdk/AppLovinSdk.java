// Stand-in for the AppLovin ad SDK: ad services are not rebuilt, so it shows no ads and calls no server.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
	public static void initializeSdk(Context context)
	{
	}
}
