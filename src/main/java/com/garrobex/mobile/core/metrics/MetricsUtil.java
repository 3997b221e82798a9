package com.garrobex.mobile.core.metrics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.garrobex.mobile.core.logging.Logger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.TimeZone;

final class MetricsUtil {
	
	private static final String TAG = "MetricsUtil";
	private static final String VERSION = "1";
	/**
	 * Placeholder value. The auth id below depends on it.
	 */
	private static final String SECRET = "<METRICS_SECRET>";
	private static final String ALGORYTHM_MD5 = "MD5";

	private static final char[] HEX_TABLE = new char[] {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 
		'a', 'b', 'c', 'd', 'e', 'f'
	};
	
	/**
	 * Set by init. Every getter that uses it throws until init has been called.
	 */
	private static Context mAppContext;
	private static String sSaltedUniqueIdentifier;
	
	/**
	 * Private constructor 
	 */
	private MetricsUtil() {}

	/**
	 * Initializes MetricsUtil
	 */
	public static void init(Context context) {
		mAppContext = context;
	}

    public static String getApplicationPackage() {

        return mAppContext.getPackageName();

    }

	/**
	 * Gets version of the application
	 * 
	 * @return
	 * 			version of the application
	 */
	public static String getApplicationVersion() {
		// Returns "" if the package is not found. Callers then send an empty ap_av.
		String version = "";
        try {
            PackageInfo pi = mAppContext.getPackageManager().getPackageInfo(
                            mAppContext.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }
		return version;
	}
	
	/**
	 * Gets application ID
	 * 
	 * @param appPackage - package name of the application 
	 * @return
	 * 			application ID
	 */
	public static String getApplicationId(String appPackage){
		// Example: package "a.b" gives "a.b.android.application".
		return appPackage + ".android.application";
	}
	
	/**
	 * Gets carrier name
	 */
	public static String getCarrierName() {
		String carrName = null;
		TelephonyManager telman = (TelephonyManager) 
			mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
		if (telman != null)
			carrName = telman.getNetworkOperatorName();
		return carrName;
	}
	
	/**
	 * Gets language
	 * 
	 * @return
	 * 			language, e.g. "en_US"
	 */
	public static String getLanguage() {
		Locale defLocale = Locale.getDefault();
		return defLocale.getLanguage()+'_'+defLocale.getCountry(); // e.g. "en_US"
	}
	
	/**
	 * Gets current time zone
	 * 
	 * @return
	 * 			current time zone abbreviation, e.g. "GMT-5"
	 */
	public static String getTimezone() {
		
		StringBuffer sb = new StringBuffer("GMT"); // e.g. GMT-5
		TimeZone tz = TimeZone.getDefault();
		// Only the raw offset in whole hours, without daylight saving. Example: -5.5 h truncates
		// to -5, giving "GMT-5". A zero offset gives plain "GMT".
		int hours = tz.getRawOffset() / 1000 / 3600; 
		if (hours > 0) {
			sb.append("+").append(hours);
		}
		else if (hours < 0) {
			sb.append(hours);
		}
		return sb.toString();
	}
	
	/**
	 * Gets current geo time zone
	 * 
	 * @return
	 * 			current geo time zone identifier, e.g. "America/New_York"
	 */
	public static String getGeoTimezone() {
		TimeZone tz = TimeZone.getDefault();
		return tz.getID();
	}
	
	/**
	 * Gets connection type
	 * 
	 * @return
	 * 			connection type, e.g. "WIFI"
	 */
	public static String getConnectionType() {
		
		String res = null;
        ConnectivityManager conMan = (ConnectivityManager)mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMan != null) {
	        NetworkInfo ni = conMan.getActiveNetworkInfo();
	        if (ni != null)
	        	res = ni.getTypeName(); // e.g. "WIFI"
        }
        
        return res;
	}
	
	/**
	 * Gets device name
	 * 
	 * @return
	 * 			device product name
	 */
	public static String getDeviceName() {
		
		return Build.PRODUCT;
	}
	
	/**
	 * Gets Android OS version number
	 * 
	 * @return
	 * 			OS version number
	 */
	public static String getOSVersion() {
		
		return Build.VERSION.RELEASE;  // e.g. "5.0.1"
	}
	
	/**
	 * Builds the auth id for the given domain
	 *
	 * @param domain - domain the auth id is meant for
	 * @return
	 * 			auth id, or null if the hash could not be computed
	 */ 
 	public static String getAuthIdForDomain(String domain){

		String res = null;
		
		String id = getDeviceId(); // hashed unique identifier
        // Joins the secret, the domain and the device id. A null id adds the text "null".
        String hashSeed = SECRET + domain + id; // hash seed - concatenation of Secret, Domain & Id.
	
		try {
			// generate the md5 hash
			MessageDigest m = MessageDigest.getInstance(ALGORYTHM_MD5);
			m.update(hashSeed.getBytes());
			byte[] hash = m.digest();  
			
			StringBuilder hashSb = new StringBuilder();
			// Only the first 2 bytes of the digest are used, giving 4 hex characters. Example:
			// bytes 0x3f, 0xa0 give "3fa0".
			for (int i = 0; i < 2; i++) {  // get the first 2 bytes 
				// derive the string representation
				// 1. Lookup the Hex character
				// 2. Append result to the string representation
				hashSb.append(HEX_TABLE[(hash[i] >> 4) & 0x0F]).append(HEX_TABLE[hash[i] & 0x0F]);
			}
		
			// Format is version.id.hash, for example "1.<32 hex chars>.3fa0".
			res = VERSION + '.' + id + '.' + hashSb.toString();  // <authid_version>.<hashed_id>.<hash>
			
		} catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, e.getMessage());
		}
		
		return res;
	}
	
	/**
	 * Gets MD5 hash of the device unique identifier as hex value
	 * 
	 * @return
	 * 			MD5 hash of the device unique identifier as hex value
	 */ 
	private static String getDeviceId() {

		// Computed once and kept. If the device id is unavailable, the value stays null and is
		// looked up again on the next call.
		if (sSaltedUniqueIdentifier == null) {
		
			TelephonyManager m = (TelephonyManager) 
					mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
			if (m != null) {
				String deviceId = m.getDeviceId(); // requires READ_PHONE_STATE permission
				if (deviceId != null) {
					
					try {
						MessageDigest md = MessageDigest.getInstance(ALGORYTHM_MD5);
						md.update(deviceId.getBytes());
						byte[] hash = md.digest();

						// build the hex representation
						StringBuilder hashSB = new StringBuilder();
						// Two lowercase hex characters per byte, so a 16-byte digest gives 32
						// characters.
						for (int i = 0; i < hash.length; i++) {
						
							// derive the string representation
							// 1. Lookup the Hex character
							// 2. Append result to the string representation
							hashSB.append(HEX_TABLE[(hash[i] >> 4) & 0x0F]).append(HEX_TABLE[hash[i] & 0x0F]);
						}

						sSaltedUniqueIdentifier = hashSB.toString();

					} catch (NoSuchAlgorithmException e) {
                        Logger.e(TAG, e.getMessage());
					}
				}
			}
		}

		return sSaltedUniqueIdentifier;
	}

}
