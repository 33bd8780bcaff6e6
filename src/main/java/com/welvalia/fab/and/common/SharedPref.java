/*
 * Reads and writes integers in the default preferences of the director's activity. initialize must
 * run after the director has its view and before any get or put, because m_prefs is null until
 * then.
 */
package com.welvalia.fab.and.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.cocos2d.nodes.CCDirector;

/**
 * Saved data, in the default preferences of the activity that the director is attached to.
 */
public class SharedPref {
	private static SharedPreferences m_prefs = null;

	public static void initialize()
	{
		m_prefs = PreferenceManager.getDefaultSharedPreferences(CCDirector.sharedDirector().getActivity());
	}

	public static int getIntValue(String key, int defValue)
	{
		return m_prefs.getInt(key, defValue);
	}

	public static void putValue(String key, int value)
	{
		m_prefs.edit().putInt(key, value).commit();
	}
}
