package com.solviren.android.guidance;

/**
 * Defines the callbacks associated with a {@code GuidanceTask}
 */
public interface GuidanceTaskListener {
	/**
	 * Invoked when the guidance response was received and successfully parsed.
	 */
	void onGuidanceSuccess(MqGuidanceResult result);

	/**
	 * Invoked when a network failure occurs
	 */
	void onGuidanceNetworkError();
}
