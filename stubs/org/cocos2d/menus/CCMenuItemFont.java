// Stand-in for the cocos2d-android engine's text menu item: a touch on it calls the target's selector.
package org.cocos2d.menus;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCNode {
	/**
	 * Never drawn, only named in the error below; the engine's item draws it as a label.
	 */
	private final String m_strText;
	private final Object m_target;
	private final String m_strSelector;

	private CCMenuItemFont(String text, Object target, String selector)
	{
		m_strText = text;
		m_target = target;
		m_strSelector = selector;
	}

	public static CCMenuItemFont item(String text, Object target, String selector)
	{
		return new CCMenuItemFont(text, target, selector);
	}

	// What a touch on the item does: the target's public method of the selector's name, given the item.
	public void activate()
	{
		try {
			m_target.getClass().getMethod(m_strSelector, Object.class).invoke(m_target, this);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("no selector " + m_strSelector + " for " + m_strText, e);
		}
	}
}
