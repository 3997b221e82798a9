/*
 * Holds, in final fields, the snapshot a provider hands to callers: the two HttpCookies, the
 * opt-out and ad-tracking flags, raw and hashed device identifiers, extra string cookies and the
 * CookieStore they come from. The full constructor stores each argument as given, except deviceId.
 * The no-argument constructor builds an empty snapshot whose string cookies are empty rather than
 * null and whose store is the shared default. isComplete tells callers whether a snapshot carries
 * every identifier it checks.
 */
package com.yahoo.data.bcookieprovider;

import com.yahoo.data.bcookieprovider.util.Utils;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;

public class CookieData {

    /**
     * Built once when the class loads, from a new CookieManager, so every empty CookieData shares
     * this same store.
     */
    public static final CookieStore defaultCookieStore = new java.net.CookieManager().getCookieStore();

    public final HttpCookie bcookie;

    public final HttpCookie aoCookie;

    public final Boolean optedOut;

    public final String aim;

    public final Boolean limitAdTracking;

    public final String advertiserId;

    public final String hashedAdvertiserId;

    public final String androidId;

    public final String hashedAndroidId;

    /**
     * Zero means no source is set; isComplete treats it as missing.
     */
    public final int bcookieSource;

    /** If targeting is opted out through the Bcookie SDK config**/
    public final Boolean configOptedOut;

    public final String hashedMacAddress;

    public final String deviceId;

    public final String guid;
    public final String elsid;
    public final String gucCookie;
    public final String consentCookie;


    public final CookieStore cookieStore;

    public CookieData(HttpCookie bcookie,
                      HttpCookie aocookie,
                      Boolean optedOut,
                      String aim,
                      Boolean limitAdTracking,
                      String advertiserId,
                      String hashedAdvertiserId,
                      String androidId,
                      String hashedAndroidId,
                      String deviceId,
                      int bcookieSource,
                      Boolean configOptedOut,
                      String hashedMacAddress,
                      String guid,
                      String elsId,
                      String gucCookie,
                      String consentCookie,
                      CookieStore cookieStore) {
        this.bcookie = bcookie;
        this.aoCookie = aocookie;
        this.optedOut = optedOut;
        this.aim = aim;
        this.limitAdTracking = limitAdTracking;
        this.advertiserId = advertiserId;
        this.hashedAdvertiserId = hashedAdvertiserId;
        this.androidId = androidId;
        this.hashedAndroidId = hashedAndroidId;
        this.bcookieSource = bcookieSource;
        this.configOptedOut = configOptedOut;
        this.hashedMacAddress = hashedMacAddress;

        //The hashed advertiser id, when present, is used as the device id
        if(!Utils.isEmpty(hashedAdvertiserId)) {
            this.deviceId = hashedAdvertiserId;
        } else {
            this.deviceId = deviceId;
        }

        this.guid = guid;
        this.elsid = elsId;
        this.gucCookie = gucCookie;
        this.consentCookie = consentCookie;
        this.cookieStore = cookieStore;
    }

    //Default constructor for creating empty instance of Cookie data
    public CookieData() {
        this.bcookie = null;
        this.aoCookie = null;
        this.optedOut = null;
        this.aim = null;
        this.limitAdTracking = null;
        this.advertiserId = null;
        this.hashedAdvertiserId = null;
        this.androidId = null;
        this.hashedAndroidId = null;
        this.deviceId = null;
        this.bcookieSource = 0;
        this.configOptedOut = null;
        this.hashedMacAddress = null;
        // Unlike the identifiers above, these four strings start as empty strings, so callers
        // reading them from an empty instance get "" rather than null.
        this.guid = "";
        this.elsid = "";
        this.gucCookie = "";
        this.consentCookie = "";
        this.cookieStore = defaultCookieStore;
    }

    /**
     * True only when each listed field is non-null and bcookieSource is nonzero; guid, elsid,
     * gucCookie and cookieStore are not checked. An instance from the no-argument constructor is
     * never complete, because its identifiers are null and its source is 0.
     */
    public boolean isComplete() {

        return (bcookie != null &&
                aoCookie != null &&
                optedOut != null &&
                aim != null &&
                limitAdTracking != null &&
                advertiserId != null &&
                hashedAdvertiserId != null &&
                androidId != null &&
                hashedAndroidId != null &&
                deviceId != null &&
                bcookieSource != 0 &&
                configOptedOut != null &&
                hashedMacAddress != null
                && consentCookie != null);
    }

}
