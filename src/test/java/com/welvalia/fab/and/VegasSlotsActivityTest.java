/*
 * Checks the activity's life cycle and back handling under Robolectric by reading the state the
 * stubs keep: the director's running scene, the sound engine's playing resource and paused flag,
 * and the window flags. mainMenuItem is shared with CoinStoreTest and reaches the main menu's
 * items through the running scene.
 */
package com.welvalia.fab.and;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.welvalia.fab.and.Layers.MainMenuLayer;

import org.cocos2d.menus.CCMenuItemFont;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VegasSlotsActivityTest {
	static CCNode mainMenuItem(int index)
	{
		// The scene's first child is the main menu layer and the layer's first child is its menu;
		// index 0 is Buy Coins and index 1 is More Games.
		CCNode layer = CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
		return layer.getChildren().get(0).getChildren().get(index);
	}

	@Test
	public void startsFullScreenOnTheMainMenuAndStops()
	{
		ActivityController<VegasSlotsActivity> controller = Robolectric.buildActivity(VegasSlotsActivity.class).setup();
		VegasSlotsActivity activity = controller.get();

		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(shadowOf(activity).getContentView() instanceof CCGLSurfaceView);
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().get(0) instanceof MainMenuLayer);
		assertEquals(R.raw.panicatthecasino, SoundEngine.sharedEngine().getPlaying());

		controller.pause();
		assertTrue(SoundEngine.sharedEngine().isPaused());
		controller.resume();
		assertFalse(SoundEngine.sharedEngine().isPaused());
		// After destroy the helper is released and the music is stopped, so no resource is left
		// playing.
		controller.pause().stop().destroy();
		assertNull(activity.mHelper);
		assertEquals(0, SoundEngine.sharedEngine().getPlaying());
	}

	@Test
	public void backClosesMoreGamesBeforeItLeaves()
	{
		VegasSlotsActivity activity = Robolectric.setupActivity(VegasSlotsActivity.class);
		((CCMenuItemFont) mainMenuItem(1)).activate();

		// The first back only closes the more-games view that item 1 opened; the second back
		// finishes the activity.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
