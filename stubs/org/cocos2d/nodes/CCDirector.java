// Stand-in for the cocos2d-android engine's director: holds the view, its activity, the screen size
// and the running scene. It runs no frames and draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static CCDirector _sharedDirector = null;
	private View m_view;
	private CGSize m_screenSize;
	private CCScene m_runningScene;

	public static CCDirector sharedDirector()
	{
		if (_sharedDirector == null)
			_sharedDirector = new CCDirector();
		return _sharedDirector;
	}

	public void attachInView(View view)
	{
		m_view = view;
		m_screenSize = null;
	}

	public Activity getActivity()
	{
		return m_view == null ? null : (Activity) m_view.getContext();
	}

	public CGSize winSize()
	{
		if (m_screenSize != null)
			return m_screenSize;
		return new CGSize(m_view.getWidth(), m_view.getHeight());
	}

	public void setScreenSize(float width, float height)
	{
		m_screenSize = new CGSize(width, height);
	}

	public void runWithScene(CCScene scene)
	{
		m_runningScene = scene;
	}

	public CCScene getRunningScene()
	{
		return m_runningScene;
	}

	public void end()
	{
		m_runningScene = null;
		m_view = null;
	}

	// The engine's frame settings and frame loop: nothing is drawn here.
	public void setDeviceOrientation(int orientation)
	{
	}

	public void setAnimationInterval(double interval)
	{
	}

	public void setDisplayFPS(boolean display)
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}
}
