/*
 * Keeps the AO cookie string and the opt-out state derived from it, with changes run on this
 * actor's queue. forceRefresh reads the cached value from DiskCache. On the actor, it substitutes
 * a default when that value is empty or carries pm=1, stores the result through updateCookie, and
 * reports back through the callback. The report holds the cookie, the parsed opt value, the opt-in
 * flag and targeting opt-out. updateCookie writes to disk and reparses only when the string
 * actually changes.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.util.Utils;

import java.util.Properties;

public class AOCookie extends Actor {

    /** Cookie string for sync/memory/disk cached value */
    private String cookieString = "";

    private DiskCache diskCache;

    /**
     * Set from the configuration at construction and overwritten with the caller's value by each
     * forceRefresh.
     */
    protected boolean targetingOptOut;
    protected String optValue;
    protected boolean optedIn;
    /**
     * True when either the forceOptOut argument or targeting opt-out held at the last refresh; it
     * selects which default cookie value is used.
     */
    protected boolean forcedOptOut;

    AOCookie(QueueBase parent, DiskCache diskCache, Properties configuration) {
        super("AOCookie Actor", parent);
        this.diskCache = diskCache;

        String tmpValue = configuration.getProperty(
                "ConfigOptionTargetingOptOut", "0");

        this.targetingOptOut =
                tmpValue.equalsIgnoreCase("1") || tmpValue.equalsIgnoreCase("true");
    }

    protected void forceRefresh(final InternalCallback.AOCookieForceRefreshCallback callback,
                                 final boolean forceOptOut, final boolean targetingOptout) {

        final AOCookie cookie = this;

        submit(new Runnable() {
            @Override
            public void run() {
                Logger.logDebug("BCookieProvider", "AOCookie force refresh is triggered");

                diskCache.retrieveAoCookie(new InternalCallback.DiskCacheRetrivalCallback() {
                    @Override
                    public void onCacheRetrieved(int status, final String cachedAO) {
                        // State changes are resubmitted to this actor so they run on its queue
                        // like the other mutations of these fields, whatever thread delivers the
                        // cache result.
                        cookie.submit(new Runnable() {
                            @Override
                            public void run() {
                                Logger.logDebug("BCookieProvider", "ao cookie force refresh got triggered");

                                targetingOptOut = targetingOptout;

                                forcedOptOut = forceOptOut || targetingOptOut;

                                String currentValue = cachedAO;

                                // An empty cache gives "o=1&pm=1" when opted out and "o=0&pm=1"
                                // otherwise. A cached pm=1 value is replaced the same way, so it
                                // follows the current opt-out state, while any other cached value
                                // is kept as is.
                                if (Utils.isEmpty(currentValue) || currentValue.contains("pm=1")) {
                                    currentValue = forcedOptOut ? "o=1&pm=1" : "o=0&pm=1";
                                }

                                updateCookie(currentValue);

                                if (null != callback) {
                                    callback.onAOCookieRefreshed(0, cookieString, optValue, optedIn, targetingOptOut);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void updateCookie(String cookieStringValue) {
        // Equal values skip both the disk write and the reparse, so optValue and optedIn keep what
        // the last differing value produced.
        if (!cookieString.equals(cookieStringValue)) {
            cookieString = cookieStringValue;
            diskCache.cacheAoCookie(cookieString);
            parseOptValue();
        }
    }

    private void parseOptValue() {
        if (!Utils.isEmpty(cookieString)) {
            // optValue stays "0" for any string containing pm=1. Otherwise it is the text after
            // the first = in the first parameter containing o=. Example: "x=2&o=1" splits into
            // "x=2" and "o=1", giving "1".
            optValue = "0";

            if (!cookieString.contains("pm=1")) {
                String[] params = cookieString.split("&", -1);
                for (int index = 0; index < params.length; index++) {
                    String param = params[index];
                    if (param.contains("o=")) {
                        String[] parts = param.split("=", -1);
                        if (parts.length >= 2) {
                            optValue = parts[1];
                            break;
                        }
                    }
                }
            }

            // optedIn depends only on whether o=0 appears anywhere: "o=0&pm=1" gives false and
            // "o=1&pm=1" gives true.
            if (cookieString.contains("o=0")) {
                optedIn = false;
            } else {
                optedIn = true;
            }

        }
    }

}
