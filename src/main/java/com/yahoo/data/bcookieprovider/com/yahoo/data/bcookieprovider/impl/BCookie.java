/*
 * Produces and caches a device cookie value on an actor queue. forceRefresh hands off to
 * generateCookie, which asks the DiskCache for stored cookie data and copies it into a
 * ResultWrapper on the actor. It then fills in device identifiers once and either keeps the cached
 * value or derives a new one from a seed or the device id, persisting any change. The final value
 * and identifiers go back through the supplied callback. Device identifiers come from the Android
 * ID, the Wi-Fi MAC address below Android M, or a random UUID, each hashed with Utils.sha1Hex.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.internal.Constants;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.internal.ResultWrapper;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.util.ArrayList;
import java.util.UUID;

public class BCookie extends Actor {

    /** bcookie string for sync/memory/disk cached value */
    private String cookieValue = "";
    /**
     * The seed the current cookie was derived from; it is updated only together with cookieValue.
     */
    private String cookieKey = "";

    /**
     * These identifiers are filled on the actor the first time any of them is null, then reused by
     * later refreshes.
     */
    private String androidId = null;
    private String deviceId = null;
    private String hashedMacAddress = null;
    private int bcookieSource;

    private final Context context;
    private DiskCache diskCache;

    BCookie(QueueBase parent, DiskCache diskCache, Context context) {
        super("BCookie Actor", parent);
        this.diskCache = diskCache;
        this.context = context;
    }

    protected void forceRefresh(final InternalCallback.BCookieForceRefreshCallback callback, final String seed) {

        submit(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BCookieProvider", "BCookie force refresh is triggered");
                generateCookie(seed, callback);
            }
        });
    }

    private void generateCookie(final String seed, final InternalCallback.BCookieForceRefreshCallback callback) {

        final BCookie cookie = this;

        // Filled by the first task submitted after the disk read and read through gen inside the
        // second task, which is submitted after it.
        final ResultWrapper result = new ResultWrapper();
        final Runnable gen = new Runnable() {
            @Override
            public void run() {
                // Keeps the cached cookie when it is non-empty and either came from the same seed
                // or no seed was given. Otherwise a non-empty seed wins and sets source 4; without
                // a seed, the cookie is derived from deviceId.
                if (!Utils.isEmpty(result.bcookieValue) &&
                        (seed.equals(result.path) || Utils.isEmpty(seed))) {
                    storeCookie(result.bcookieValue, seed, deviceId, bcookieSource);
                } else {
                    String value = "";

                    if (!Utils.isEmpty(seed)) {
                        value = formatCookie(Utils.sha1Hex(seed));
                        bcookieSource = 4;
                    } else {
                        value = formatCookie(deviceId);
                    }

                    if (!Utils.isEmpty(value)) {
                        storeCookie(value, seed, deviceId, bcookieSource);
                    } else {
                        Logger.logError("BCookieProvider", "SEVERE ERROR : FAILED TO GENERATE BCOOKIE");
                    }
                }
            }
        };

        diskCache.retrieveBCookieData(new InternalCallback.DiskCacheBCookieStuffRetrivalCallback() {
            @Override
            public void onBCookieStuffRetrieved(int version,
                                                final String bcookieValue,
                                                final int statusCode,
                                                final String bcookieVendorIdParsedFromIAB2,
                                                final String path) {
                cookie.submit(new Runnable() {
                    @Override
                    public void run() {
                        result.path = path;
                        result.bcookieValue = bcookieValue;
                        result.bcookieVersion = bcookieVendorIdParsedFromIAB2;
                        result.statusCode = statusCode;
                    }
                });

                cookie.submit(new Runnable() {
                    @Override
                    public void run() {
                        assert Actor.current() == cookie;

                        if (null == androidId || null == deviceId || null == hashedMacAddress) {
                            androidId = getAndroidId(context);
                            hashedMacAddress = getHashedMacAddress(context);

                            String cachedBcookieVersion =  result.bcookieVersion;
                            int cachedBcookieStatusCode = result.statusCode;
                            // A cached device id is used only together with a nonzero status.
                            // Otherwise identifiers are fetched fresh, and bcookieSource comes
                            // from the second list entry, falling back to 5 if that entry can't be
                            // parsed.
                            if (!Utils.isEmpty(cachedBcookieVersion) && !Utils.isZero(cachedBcookieStatusCode)) {
                                deviceId = cachedBcookieVersion;
                                bcookieSource = cachedBcookieStatusCode;
                            } else {
                                ArrayList<String> params = fetchDeviceIdentifiers(context);
                                deviceId = params.get(0);
                                try {
                                    bcookieSource = Integer.parseInt(params.get(1));
                                } catch (NumberFormatException e) {
                                    bcookieSource = 5;
                                    Logger.logError("BCookieProvider", "CAN NOT PARSE BCOOKIE SOURCE VALUE : " + e.toString());
                                }
                            }
                        }

                        gen.run();

                        // Status is always 0 here. If no value could be generated, cookieValue
                        // still holds its previous value, which starts as an empty string.
                        if (null != callback) {
                            callback.onBCookieRefreshed(0, cookieValue, deviceId, androidId, hashedMacAddress, bcookieSource);
                        }
                    }
                });
            }
        });
    }

    private String formatCookie(String uuid) {
        StringBuilder formatBuilder = new StringBuilder();
        String result = "";

        if (Utils.isEmpty(uuid)) {
            return result;
        }

        try {
            // Needs at least 16 characters. The first 8 and the next 8 hex digits each fit in 32
            // bits, and a non-hex digit throws NumberFormatException, which leaves the result
            // empty.
            Long most = Long.parseLong(uuid.substring(0, 8), 16);
            Long least = Long.parseLong(uuid.substring(8, 16), 16);
            // Padding the high half to 33 bits makes 65 bits, exactly 13 groups of 5. Example: the
            // prefix "00000000000000ff" gives 57 zeros and then 8 ones, so the table indices are
            // eleven 0s, then 7 (00111) and 31 (11111).
            String binary = padLeft(Long.toBinaryString(most.longValue()).toString(), 33);
            binary += padLeft(Long.toBinaryString(least.longValue()).toString(), 32);

            // 13 characters, each encoding 5 bits of the 65-bit binary string
            for (int i = 1; i < 14; i++) {
                int index = Integer.parseInt(binary.substring((i - 1) * 5, i * 5), 2);
                formatBuilder.append(Constants.ENCODING_TABLE[index]);
            }

            result = formatBuilder.toString();

        } catch (NumberFormatException e) {
            //Ignore
        }

        return result;
    }

    /**
     * Returns cnt zeros for an empty string, left-pads shorter strings with zeros up to cnt, and
     * returns strings of length cnt or more unchanged. Example: "101" with cnt 5 becomes "00101".
     */
    private static String padLeft(String binary, int cnt) {
        StringBuilder sb = new StringBuilder();
        if (Utils.isEmpty(binary)) {
            for (int i = 0; i < cnt; i++) {
                sb.append("0");
            }
            binary = sb.toString();
        } else if (binary.length() < cnt) {
            int delta = cnt - binary.length();
            for (int i = 0; i < delta; i++) {
                sb.append("0");
            }
            sb.append(binary);
            binary = sb.toString();
        }
        return binary;
    }

    private void storeCookie(String cookie, String path, String deviceId, int identifiedBy) {
        // An unchanged value skips the disk write, and cookieKey then keeps the earlier seed.
        if (!cookieValue.equals(cookie)) {
            cookieValue = cookie;
            cookieKey = path;
            diskCache.cacheBCookie(cookieValue, cookieKey, deviceId, identifiedBy);
        }
    }

    /**
     * Requires at least 13 characters, the length formatCookie produces, and only characters
     * allowed by the pattern below.
     */
    protected static boolean isValidCookie(String cookie) {
        if (!hasMinimumLength(cookie)) {
            return false;
        }

        // validate characters with pchar and / and ? in RFC3986
        String regEx = "[\\[\\]\\w-._~:/?#@!$&\'()*+,;=]*";
        return cookie.matches(regEx);
    }

    private static boolean hasMinimumLength(String cookie) {
        return !Utils.isEmpty(cookie) && (cookie.length() >= 13);
    }

    private ArrayList<String> fetchDeviceIdentifiers(Context context) {
        String androidId = null;
        String macAddress = null;
        String deviceId;
        // Source codes: 2 for the Android ID, 0 for the Wi-Fi MAC and 3 for a random UUID. The
        // returned list holds the hashed id first and the code as a string second.
        int identifiedBy = 2;
        ArrayList<String> result = new ArrayList<>();

        androidId = getAndroidId(context);

        if (Utils.isEmpty(androidId)) {

            // A MAC lookup is attempted only below Android M.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = null;
                if (wm != null) {
                    wifiInfo = wm.getConnectionInfo();
                }

                if (wifiInfo != null) {
                    macAddress = wifiInfo.getMacAddress();
                    identifiedBy = 0;
                }
            }

            // Covers both missing Wi-Fi info and an empty MAC. A new random UUID on each call
            // becomes the fallback identity, with code 3 replacing an earlier 0.
            if (Utils.isEmpty(macAddress)) {
                macAddress = UUID.randomUUID().toString();
                identifiedBy = 3;
            }
            deviceId = Utils.sha1Hex(macAddress);
        } else {
            deviceId = Utils.sha1Hex(androidId);
        }

        result.add(deviceId);
        result.add(new Integer(identifiedBy).toString());

        return result;
    }

    protected static String getAndroidId(Context context) {
        // Returns an empty string when no ContentResolver is available.
        return context.getContentResolver() == null ? ""
                : Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    protected static String getHashedMacAddress(Context context ){
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        String macAddress ="";
        if (wm != null) {
            wifiInfo = wm.getConnectionInfo();
        }

        if (wifiInfo != null) {
            macAddress = wifiInfo.getMacAddress();
        }

        // Returns an empty string when there is no Wi-Fi manager, no connection info or no MAC
        // address.
        if (Utils.isEmpty(macAddress)) {
            return "";
        } else {
            return Utils.sha1Hex(macAddress);
        }
    }
}
