// Stand-in for the cocos2d-android engine's sound engine: keeps what plays and whether it is paused,
// and makes no sound.
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
	private static SoundEngine _sharedEngine = null;
	private int m_nPlaying;
	private boolean m_bPaused;

	public static SoundEngine sharedEngine()
	{
		if (_sharedEngine == null)
			_sharedEngine = new SoundEngine();
		return _sharedEngine;
	}

	/**
	 * loop is ignored here; the engine repeats the sound when it is true.
	 */
	public void playSound(Context context, int resId, boolean loop)
	{
		m_nPlaying = resId;
		m_bPaused = false;
	}

	public void pauseSound()
	{
		m_bPaused = true;
	}

	public void resumeSound()
	{
		m_bPaused = false;
	}

	// the engine's own spelling
	public void realesAllSounds()
	{
		m_nPlaying = 0;
		m_bPaused = false;
	}

	public int getPlaying()
	{
		return m_nPlaying;
	}

	public boolean isPaused()
	{
		return m_bPaused;
	}
}
