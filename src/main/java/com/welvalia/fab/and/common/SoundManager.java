/*
 * Controls looping background music through the shared SoundEngine, with a context taken from the
 * director's activity. initialize must run on the lazily made instance before playMusic.
 */
package com.welvalia.fab.and.common;

import android.content.Context;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class SoundManager {
	public static SoundManager _sharedSound = null;
	public Context m_context;

	public void initialize()
	{
		m_context = CCDirector.sharedDirector().getActivity();
	}

	public void playMusic(int resId)
	{
		SoundEngine.sharedEngine().playSound(m_context, resId, true);
	}

	public void pauseMusic()
	{
		SoundEngine.sharedEngine().pauseSound();
	}

	/**
	 * Releases every sound the engine holds, not only the music.
	 */
	public void stopMusic()
	{
		SoundEngine.sharedEngine().realesAllSounds();
	}

	public static SoundManager sharedSoundManager()
	{
		if (_sharedSound == null)
		{
			_sharedSound = new SoundManager();
		}
		return _sharedSound;
	}
}
