// Part of the stand-in for the Play in-app billing helper (see IabHelper): the outcome of a call.
package com.welvalia.fab.and.util;

public class IabResult {
	private final int m_nResponse;
	private final String m_strMessage;

	IabResult(int response, String message)
	{
		m_nResponse = response;
		m_strMessage = message;
	}

	public boolean isSuccess()
	{
		return m_nResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure()
	{
		return !isSuccess();
	}

	/**
	 * The real result shows the response's description, not its number.
	 */
	public String toString()
	{
		return "IabResult: " + m_strMessage + " (response " + m_nResponse + ")";
	}
}
