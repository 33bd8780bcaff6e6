/*
 * Maps the 960x640 design layout onto the window: layers multiply design coordinates by the two
 * factors.
 */
package com.welvalia.fab.and.common;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class Macros {
	// the screen that the layers are laid out for
	public static final float SCREEN_WIDTH = 960;
	public static final float SCREEN_HEIGHT = 640;

	public static float m_fScaleX = 1;
	public static float m_fScaleY = 1;

	/**
	 * The factors stay 1 until this runs; a 1920x1280 window gives 2 and 2.
	 */
	public static void INIT_SIZE_SCALE()
	{
		CGSize size = CCDirector.sharedDirector().winSize();
		m_fScaleX = size.width / SCREEN_WIDTH;
		m_fScaleY = size.height / SCREEN_HEIGHT;
	}
}
