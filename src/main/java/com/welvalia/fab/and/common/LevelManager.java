/*
 * Keeps level state in one shared, lazily created instance; the constructor and setLevel both go
 * through createObjects, so each level change leaves m_arrDish as a new empty list.
 */
package com.welvalia.fab.and.common;

import java.util.ArrayList;

public class LevelManager {
	public static LevelManager  _sharedLevel = null;
	public int			 m_nCurLevel;
	public int			 m_nTarget;

	public ArrayList<Integer>	m_arrDish;

	public void createObjects()
	{
		createLevelInfo(m_nCurLevel);

	}
	
	public void deleteObjects()
	{
		m_arrDish.clear();
	}
	
	public void resetObjects()
	{
		deleteObjects();
		createObjects();
	}
	
	/**
	 * Before any setLevel call m_nCurLevel is 0, so the first list is built for level 0.
	 */
	public LevelManager()
	{
		initGameInfo();
		
		createObjects();
	}

	public void onExit()
	{
		deleteObjects();
	}
	
	public void initGameInfo()
	{
	}
	
	public void setLevel(int level)
	{
		m_nCurLevel = level;
		resetObjects();
	}
	
	public void createLevelInfo(int level)
	{
		m_arrDish = new ArrayList<Integer>();
	}
	
	public static LevelManager sharedLevelManager()
	{
		// Only the first call constructs; later calls return that same instance.
		if (_sharedLevel == null)
		{
			_sharedLevel = new LevelManager();
		}
		return _sharedLevel;
	}
	
}
