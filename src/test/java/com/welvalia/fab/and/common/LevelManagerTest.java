/*
 * Checks that setLevel records the level and replaces the dish list with a new empty one, so a
 * list held from before is no longer the manager's.
 */
package com.welvalia.fab.and.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class LevelManagerTest {
	@Test
	public void setLevelStartsTheLevelWithAFreshEmptyDishList()
	{
		LevelManager manager = LevelManager.sharedLevelManager();
		ArrayList<Integer> before = manager.m_arrDish;
		before.add(7);

		manager.setLevel(3);

		assertEquals(3, manager.m_nCurLevel);
		assertTrue(manager.m_arrDish.isEmpty());
		assertNotSame(before, manager.m_arrDish);
	}
}
