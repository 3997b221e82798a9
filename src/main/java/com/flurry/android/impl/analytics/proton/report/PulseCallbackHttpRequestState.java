/*
 * Lists the outcomes an HTTP callback attempt can have, each with a fixed integer code that is
 * used when attempts are stored.
 */
package com.flurry.android.impl.analytics.proton.report;

public enum PulseCallbackHttpRequestState {

	COMPLETE(1),
	TIMEOUT(2),
	INVALID_RESPONSE(3),
	PENDING_COMPLETION(4);

	private int mValue;

	private PulseCallbackHttpRequestState(int value) {
		this.mValue = value;
	}

	/**
	 * Reverses getValue for codes 1 to 4 and returns null for any other value, so changing a code
	 * breaks the reading of stored attempts.
	 */
	public static PulseCallbackHttpRequestState getHttpRequestState(int value) {
		PulseCallbackHttpRequestState requestState;

		switch (value) {
			case 1:
				requestState = COMPLETE;
				break;
			case 2:
				requestState = TIMEOUT;
				break;
			case 3:
				requestState = INVALID_RESPONSE;
				break;
			case 4:
				requestState = PENDING_COMPLETION;
				break;
			default:
				requestState = null;
		}

		return requestState;
	}

	public int getValue() {
		return this.mValue;
	}
}
