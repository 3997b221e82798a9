/*
 * Reads the Google Play advertising identifier and the limit-ad-tracking setting on this actor's
 * queue and hands them to a callback. forceRefresh submits a task that calls fetchAdInfo and
 * passes the result to the callback. fetchAdInfo checks Play services availability, queries
 * AdvertisingIdClient, and turns every failure into an empty id and a null flag. The callback is
 * always given status 0, so a caller can spot a failed read only by the empty id or the null flag.
 * The only state held is the application context taken at construction.
 */
package com.yahoo.data.bcookieprovider.com.yahoo.data.bcookieprovider.impl;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.internal.InternalCallback;
import com.yahoo.data.bcookieprovider.internal.YAdInfo;
import com.yahoo.data.bcookieprovider.util.Utils;

//fetching google advertiser id and limit ad tracking
public class GooglePlayWrapper extends Actor {
    private Context applicationContext;

    public GooglePlayWrapper(QueueBase queue, Context context) {
        super("GooglePlayWrapper actor", queue);
        // Keeping the application context instead of the passed one stops this long-lived actor
        // from holding on to an activity.
        this.applicationContext = context.getApplicationContext();
    }

    /**
     * With a null callback the task does nothing: no fetch is made, because the result would have
     * nowhere to go.
     */
    protected void forceRefresh(final InternalCallback.GPForceRefreshCallback callback) {
        submit(new Runnable() {
            @Override
            public void run() {
                if(callback != null) {
                    YAdInfo adInfo = fetchAdInfo();
                    callback.onGPRefreshed(0, adInfo.advertiserId, adInfo.limitAdTracking);
                }
            }
        });
    }

    /**
     * Starts from an empty id and a null flag. Each stage can only fill these in, so any stage
     * that fails leaves the values of the stages before it.
     */
    private YAdInfo fetchAdInfo() {
        AdvertisingIdClient.Info advertisingInfo = null;

        String advertiserId = "";
        Boolean limitAdTrackingFlag = null;
        YAdInfo adInfo = new YAdInfo(advertiserId, limitAdTrackingFlag);

        int isGooglePlayAvailable = 0;

        try {
            // Any result other than ConnectionResult.SUCCESS, such as services missing or needing
            // an update, skips the lookup and leaves the defaults.
            isGooglePlayAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext);

            if(isGooglePlayAvailable == ConnectionResult.SUCCESS) {
                try {
                    Logger.logDebug("BCookieProvider", "Try to refresh google play advertiser id");
                    // This lookup does blocking work. That is why it runs inside the submitted
                    // task and not on the caller's thread.
                    advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext);
                }
                catch(Exception e) {
                    Logger.logError("BCookieProvider", "GP refresh encountered exception : "+e.toString());
                }
                if(advertisingInfo != null) {
                    // The id and the flag are read in separate try blocks, so if one getter
                    // throws, the other value can still be returned.
                    try {
                        advertiserId = advertisingInfo.getId();
                        Logger.logDebug("BCookieProvider", "Advertiser id retrieved : " + advertiserId);
                    }
                    catch (Throwable e){
                        Logger.logError("BCookieProvider", "Advertiser id retrieval encountered exception : "+e.toString());
                    }
                    try {
                        limitAdTrackingFlag = advertisingInfo.isLimitAdTrackingEnabled();
                        Logger.logDebug("BCookieProvider", "Limit ad tracking retrieved : " + limitAdTrackingFlag);
                    } catch (Throwable e) {
                        Logger.logError("BCookieProvider", "Limit ad tracking retrieval encountered exception : "+e.toString());
                    }
                }
            }
        }
        catch(Throwable e){
            // Any throwable from the availability check, including a missing Play services class,
            // resets both values to their defaults.
            advertiserId = "";
            limitAdTrackingFlag = null;
        }

        // Turns a null id from getId into "" as well, so callers only ever test for an empty
        // string and never for null.
        if(!Utils.isEmpty(advertiserId)) {
            adInfo.advertiserId = advertiserId;
        }
        else {
            adInfo.advertiserId = "";
        }
        adInfo.limitAdTracking = limitAdTrackingFlag;
        return adInfo;
    }
}
