/*
 * Value holder pairing a device identifier with its limit-ad-tracking flag and the Source it came
 * from; there are no setters, and equality and hashing both compare all three fields, so two
 * instances built from the same values are interchangeable as map keys.
 */
package com.garvevo.mobilesdk.commons.deviceinfo;

/**
 * POJO class for device ID related information.
 * 
 */
public class DeviceID {

	/**
	 * NONE marks that no identifier was obtained.
	 */
	public enum Source {
		ADVERTISING_ID, NONE
	}

	private String id;
	private boolean limitAdTrackingEnabled = false;
	private Source source;

	public DeviceID(String id, boolean limitAdTrackingEnabled, Source source) {
		this.id = id;
		this.limitAdTrackingEnabled = limitAdTrackingEnabled;
		this.source = source;
	}

	@Override
	public boolean equals (Object o) {
		if (this == o) {
			return true;
		}
		if (o == null) {
			return false;
		}
		if (getClass() != o.getClass()) {
			return false;
		}
		DeviceID other = (DeviceID) o;
		// A null id equals only another null id, matching the null-to-0 branch in hashCode.
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		if (limitAdTrackingEnabled != other.limitAdTrackingEnabled) {
			return false;
		}
		if (source != other.source) {
			return false;
		}
		return true;
	}

	public String getId() {
		return id;
	}

	public Source getSource() {
		return source;
	}

	@Override
	public int hashCode () {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
		result = prime * result + (limitAdTrackingEnabled ? 1231 : 1237);
		result = prime * result + ((source == null) ? 0 : source.hashCode());
		return result;
	}

	public boolean isLimitAdTrackingEnabled() {
		return limitAdTrackingEnabled;
	}
}
