// Stand-in for the Amazon in-app purchase bridge: billing is not rebuilt, so every call is a no-op.
package com.social.Amazon;

import android.app.Activity;

public class AmazonIAP {
	public static Activity s_activity;

	public static void registerObserver()
	{
	}

	public static void initiate()
	{
	}
}
