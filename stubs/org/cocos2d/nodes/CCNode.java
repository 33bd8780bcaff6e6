// Stand-in for the cocos2d-android engine's scene node: no drawing, just the tree that the game builds.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCNode {
	private CCNode m_parent;
	private final ArrayList<CCNode> m_children = new ArrayList<CCNode>();
	private int m_nTag;

	public void addChild(CCNode child)
	{
		child.m_parent = this;
		m_children.add(child);
	}

	public List<CCNode> getChildren()
	{
		return m_children;
	}

	/**
	 * cleanup is ignored here; with true, the engine also stops the node's actions.
	 */
	public void removeFromParentAndCleanup(boolean cleanup)
	{
		if (m_parent != null)
			m_parent.m_children.remove(this);
		m_parent = null;
	}

	public void setTag(int tag)
	{
		m_nTag = tag;
	}

	public int getTag()
	{
		return m_nTag;
	}

	// Nothing is drawn, so a position is not kept.
	public void setPosition(float x, float y)
	{
	}
}
