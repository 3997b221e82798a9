package com.solviren.android.ace.config;

import android.content.res.Resources;

import com.solviren.android.ace.R;

/**
 * Enum definition for handling volume for voice guidance. All enum types are named based on the
 * function and not the relative value.
 * 
 */
public enum Volume {
	/**
	 * Voice Guidance is turned off
	 */
	OFF,

	/**
	 * Voice Guidance is quiet
	 */
	SOFT,

	/**
	 * Voice Guidance is at a standard volume
	 */
	MEDIUM,

	/**
	 * Voice Guidance is loud
	 */
	LOUD;

	/**
	 * Get the configured voice volume level for a particular system voice volume
	 * 
	 * @param resources
	 *            resources handle
	 * @param systemVolume
	 *            system stream volume level
	 * @return voice volume level
	 */
	public static Volume getVolumeForLevel(Resources resources, int systemVolume) {
		// Levels are checked in order from OFF to LOUD. If two configured integers are equal, the
		// earlier constant wins and the later one can never be returned.
		if (systemVolume == resources.getInteger(R.integer.volume_off)) {
			return Volume.OFF;
		} else if (systemVolume == resources.getInteger(R.integer.volume_soft)) {
			return Volume.SOFT;
		} else if (systemVolume == resources.getInteger(R.integer.volume_medium)) {
			return Volume.MEDIUM;
		} else if (systemVolume == resources.getInteger(R.integer.volume_loud)) {
			return Volume.LOUD;
		}
		// Any system volume that is not exactly one of the four configured levels yields null, so
		// callers must handle null.
		return null;
	}

	/**
	 * Get the configured system volume level for a particular voice volume
	 * 
	 * @param resources
	 *            resources handle
	 * @param volume
	 *            voice volume
	 * @return system volume level
	 */
	public static Integer getLevelForVolume(Resources resources, Volume volume) {
		// Calling equals on the constant lets a null volume fall through to the null result
		// instead of throwing.
		if (Volume.OFF.equals(volume)) {
			return resources.getInteger(R.integer.volume_off);
		} else if (Volume.SOFT.equals(volume)) {
			return resources.getInteger(R.integer.volume_soft);
		} else if (Volume.MEDIUM.equals(volume)) {
			return resources.getInteger(R.integer.volume_medium);
		} else if (Volume.LOUD.equals(volume)) {
			return resources.getInteger(R.integer.volume_loud);
		}
		return null;
	}
}
