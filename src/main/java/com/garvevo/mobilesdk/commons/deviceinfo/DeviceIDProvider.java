package com.garvevo.mobilesdk.commons.deviceinfo;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogger;

/**
 * Device ID resource manager.
 * 
 */
public class DeviceIDProvider {

	private final static SDKLogger LOGGER = SDKLogger.getInstance(DeviceIDProvider.class);

	/**
	 * Shared fallback returned whenever no advertising ID is available, so callers always get a
	 * non-null DeviceID.
	 */
	private final static DeviceID NO_ID = new DeviceID(null, false, DeviceID.Source.NONE);

	private Context context;

	public DeviceIDProvider(Context context) {
		this.context = context;
	}

	/**
	 * Obtains the Google Play Advertiser ID
	 * 
	 * @return Advertiser ID. If it can not be obtained, null will be returned.
	 */
	private DeviceID getGooglePlayAdvertisingID() {
		DeviceID googlePlayAdvertisingId = null;
		// Any failure while reading the ID is swallowed here and treated like no ID.
		try {
			googlePlayAdvertisingId = GooglePlayAdvertisingIDStorage.getAdvertiserID(this.context);
		} catch (Exception e) {
		}
		return googlePlayAdvertisingId;
	}

	/**
	 * Gets the device ID based on its source
	 * 
	 * @return Device ID with its source.
	 */
	public DeviceID getDeviceId() {
		// The thread is logged because getAdvertiserID blocks its caller for up to one second.
		String threadName = Thread.currentThread().getName();
		LOGGER.d("getDeviceID called on " + threadName + " thread");

		DeviceID deviceId = null;

		// try to obtain Advertiser ID
		LOGGER.d("trying to obtain the Google Play Advertiser ID");
		deviceId = getGooglePlayAdvertisingID();

		// if no ID, then send "no_id" marker
		if (deviceId != null) {
			LOGGER.d("using the Google Play Advertiser ID");
		} else {
			LOGGER.w("Google Play Advertiser ID can not be obtained.");
			// Never returns null; a null id with source NONE marks "no ID".
			deviceId = NO_ID;
		}

		return deviceId;
	}
}
