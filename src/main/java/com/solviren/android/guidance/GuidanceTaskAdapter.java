package com.solviren.android.guidance;

/**
 * Class that implements {@code GuidanceTaskListener} for convenience
 */
public class GuidanceTaskAdapter implements GuidanceTaskListener {

	/**
	 * No-op callbacks. Subclasses override only the ones they need.
	 */
	@Override
	public void onGuidanceSuccess(MqGuidanceResult result) {
	}

	@Override
	public void onGuidanceNetworkError() {
	}
}
