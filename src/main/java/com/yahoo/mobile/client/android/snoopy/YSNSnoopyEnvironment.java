/*
 * Publishes environment and partner details as global params on every given event store. The
 * constructor records its settings, then schedules partner lookup either on a new background
 * thread or, when isMainThreadInit is set, on the main looper. It then sends the environment,
 * library version and optional Flurry key right away. Because the partner params are sent later
 * from that scheduled task, they can reach the stores after the initial params.
 */
package com.yahoo.mobile.client.android.snoopy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yahoo.mobile.client.android.snoopy.partner.PartnerManager;
import com.yahoo.mobile.client.share.logging.Log;

import java.util.List;

/**
 * Sends the environment, library version, Flurry key and partner
 * information as global params to the event stores.
 * @deprecated
 */

@Deprecated
public class YSNSnoopyEnvironment {

    /**
     * Static, so one partner manager is shared by every instance. It stays null if initialization
     * never succeeds, and then no partner params are sent.
     */
    private static PartnerManager partnerManager;
    YSNSnoopy.YSNEnvironment environment;
    YSNSnoopy.YSNLogLevel logLevel;

    List<YSNEventStore> eventStores;
    String flurryApiKey;

    public YSNSnoopyEnvironment(final Context context, List<YSNEventStore> eventStores,
            YSNSnoopy.YSNEnvironment environment, YSNSnoopy.YSNLogLevel logLevel,
            final String flurryApiKey) {
        // The public path always runs the partner lookup on a separate thread rather than on the
        // main looper.
        this(context, eventStores, environment, logLevel, flurryApiKey, false);
    }

    YSNSnoopyEnvironment(final Context context, List<YSNEventStore> eventStores,
            YSNSnoopy.YSNEnvironment environment, final YSNSnoopy.YSNLogLevel logLevel,
            final String flurryApiKey, boolean isMainThreadInit) {

        this.environment = environment;
        this.logLevel = logLevel;
        this.eventStores = eventStores;
        this.flurryApiKey = flurryApiKey;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Locks on the class so that tasks from several instances do not interleave
                // setting the shared manager and reading it.
                synchronized(YSNSnoopyEnvironment.class){
                    initPartnerManager(context, logLevel);
                    sendPartnerParams();
                }
            }
        };

        if (isMainThreadInit) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            new Thread(runnable, "YInitPartnerSDK").start();
        }
        // Runs on the constructor's thread, so these params are set before the constructor
        // returns, whatever the partner task is doing.
        sendInitialParams();

    }

    private void initPartnerManager(Context context, YSNSnoopy.YSNLogLevel logLevel) {
        try {
            // Any exception is caught and logged, and the static field keeps its previous value.
            YSNSnoopyEnvironment.partnerManager = PartnerManager.getInstance(context, logLevel);
        } catch (Exception e) {
            Log.error("$NPYEnvironment", "Error while initializing the Partner Manager. Default to no partner.");
        }
    }

    private void sendInitialParams() {
        sendParam("at", environment.toString());
        sendParam("snsdkver", "8.5.0");

        if (flurryApiKey != null) {
            sendParam("flurry", flurryApiKey);
        }
    }

    private void sendParam(String key, String value) {
        for (YSNEventStore eventStore : this.eventStores) {
            eventStore.setGlobalParam(key,value);
        }
    }

    private void sendPartnerParams() {
        if (partnerManager != null) {
            // The partner id and campaign are sent only for partner or preinstalled installs,
            // while the referrer is checked for every install. Null values are skipped.
            if (partnerManager.isInstalledByPartner() || partnerManager.isPreinstalled()) {
                String partnerId = partnerManager.getPartnerId();
                if (partnerId != null) {
                    sendParam("prtr", partnerId);
                }
                String campaignId = partnerManager.getCampaignId();
                if (campaignId != null) {
                    sendParam("prtr_cpn", campaignId);
                }
            }
            String referrer = partnerManager.getInstallReferrer();
            if (referrer != null) {
                sendParam("referrer", referrer);
            }
        }
    }

}
