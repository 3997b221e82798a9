/*
 * Works out once per process how the app was installed and which partner data applies. The
 * singleton constructor checks the system-app flags and asks AppKeyDAO for an installation partner
 * and partner meta values. It also reads the install referrer from the preferences
 * InstallReferrerBroadcastReceiver writes. With no referrer stored yet, it listens for that
 * receiver's local broadcast and reloads the value when it arrives; the getters report these
 * cached results.
 */
package com.yahoo.mobile.client.android.snoopy.partner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.yahoo.mobile.client.android.snoopy.YSNSnoopy;
import com.yahoo.mobile.client.share.logging.Log;

public class PartnerManager {

    /**
     * Sent by InstallReferrerBroadcastReceiver after it stores a referrer; matched here
     * case-insensitively.
     */
    public static final String ACTION_INSTALL_REFERRER_RECEIVED = "com.yahoo.mobile.client.android.snoopy.partner.INSTALL_REFERRER_RECEIVED";

    /**
     * Shared with InstallReferrerBroadcastReceiver, which keeps the first referrer under
     * PREF_REFERRER_KEY.
     */
    public static final String PREFS_NAME = "com.yahoo.mobile.client.android.snoopy.partner";

    public static final String PREF_REFERRER_KEY = "INSTALL_REFERRER";

    /**
     * Installation partner value that marks the app as pre-installed.
     */
    private static final String PREINSTALLED = "preinstalled";

    private static final String TAG = "PartnerManager";

    /**
     * Created by the first getInstance call and kept for the process.
     */
    private static PartnerManager instance;
    /**
     * Set only when a listener is registered, and used later to unregister it.
     */
    LocalBroadcastManager localBroadcastManager;
    IntentFilter intentFilter;
    /**
     * <code>true</code> if the app is pre-installed, <code>false</code> otherwise.
     *
     * @see #isPreinstalled()
     */
    private final boolean preinstalled;
    /**
     * The name of the partner registered for the installation,
     * {@link #PREINSTALLED} if the app is marked as pre-installed,
     * or <code>null</code> if no partner is registered for the application.
     *
     * @see #isInstalledByPartner()
     */
    private final String installationPartner;
    /**
     * Partner metadata, if available; <code>null</code> if none was found.
     */
    private final PartnerAPKMetaData partnerMetaData;
    /**
     * Loaded at construction and again when the local broadcast arrives; null or empty until a
     * referrer is stored.
     */
    private String installReferrer;
    private YSNSnoopy.YSNLogLevel logLevel = YSNSnoopy.YSNLogLevel.YSNLogLevelNone;

    /**
     * logLevel is assigned first because checkPreinstalled and lookupInstallationPartner read it.
     * The referrerReceiver field is initialized before this body runs, so it is ready to register.
     * A null context leaves the referrer null and registers nothing.
     */
    private PartnerManager(Context context, YSNSnoopy.YSNLogLevel logLevel) {
        this.logLevel = logLevel;
        this.preinstalled = checkPreinstalled(context);
        this.installationPartner = lookupInstallationPartner(context);
        this.partnerMetaData = loadPartnerMetaData(context);

        if (null == context || null == context.getApplicationContext()) {
            installReferrer = null;
        } else {
            loadInstallReferrer(context);
            registerReferrerReceiver(context);
        }
    }

    /**
     * Builds from the application context on the first call; only that call's log level takes
     * effect.
     */
    public static synchronized PartnerManager getInstance(final Context context, YSNSnoopy.YSNLogLevel logLevel) {
        if (instance == null) {
            instance = new PartnerManager(context.getApplicationContext(), logLevel);
        }

        return instance;
    }

    /**
     * @return <code>true</code> if the app is pre-installed, <code>false</code> otherwise.
     */
    public boolean isPreinstalled() {
        // True for a system or updated system app, or when the partner is exactly "preinstalled".
        // Such a partner counts here and not in isInstalledByPartner.
        return preinstalled || installationPartner != null && PREINSTALLED.equals(installationPartner);
    }

    /**
     * @return <code>true</code> if a partner is registered for the installation,
     * <code>false</code> if the app is pre-installed or no partner is registered.
     */
    public boolean isInstalledByPartner() {
        // A partner "abc" gives true, while null or "preinstalled" gives false.
        return installationPartner != null && !PREINSTALLED.equals(installationPartner);
    }

    /**
     * Partner ID.
     * @return the Partner ID, or <code>null</code> if not set
     */
    public String getPartnerId() {
        return partnerMetaData == null ? null : partnerMetaData.partnerId;
    }

    /**
     * Campaign ID.
     * @return the Campaign ID, or <code>null</code> if not set
     */
    public String getCampaignId() {
        return partnerMetaData == null ? null : partnerMetaData.campaignId;
    }

    /**
     * Called by the constructor and by the local receiver; with no stored value the field becomes
     * null.
     */
    private void loadInstallReferrer(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs == null) {
            installReferrer = null;
        } else {
            installReferrer = prefs.getString(PREF_REFERRER_KEY, null);
        }

    }

    /**
     * Registers only while no referrer is known, so an app that already has one never listens.
     */
    private void registerReferrerReceiver(Context context) {
        if (TextUtils.isEmpty(installReferrer)) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            intentFilter = new IntentFilter();
            intentFilter.addAction(ACTION_INSTALL_REFERRER_RECEIVED);
            localBroadcastManager.registerReceiver(referrerReceiver, intentFilter);
        }
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    private BroadcastReceiver referrerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {

            // Reloads the stored referrer and then unregisters this listener through
            // localBroadcastManager.
            if (ACTION_INSTALL_REFERRER_RECEIVED.equalsIgnoreCase(intent.getAction())) {
                loadInstallReferrer(context);
                registerReferrerReceiver(context);

                if (localBroadcastManager != null) {
                    localBroadcastManager.unregisterReceiver(referrerReceiver);
                }
            }
        }
    };

    /**
     * Checks if the current application is pre-installed. An application is considered pre-installed
     * if it is a system application or an updated system application.
     *
     * @param context Android <code>Context</code> to use to access the package manager.
     * @return <code>true</code> if the application is pre-installed, <code>false</code> otherwise.
     */
    private boolean checkPreinstalled(Context context) {

        // Every early exit returns false, so a missing context, package manager, package name or
        // ApplicationInfo reads as not pre-installed.
        boolean preinstalled = false;
        if (context == null) {
            Log.warn(TAG, "Can not get the context.");
            return preinstalled;
        }

        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            Log.warn(TAG, "Can not get the packageManager from the context.");
            return preinstalled;
        }

        final String packageName = context.getPackageName();
        if (packageName == null) {
            Log.warn(TAG, "Can not get the package name of the current application.");
            return preinstalled;
        }

        try {
            final ApplicationInfo applicationInfo
                    = packageManager.getApplicationInfo(packageName, 0);

            if (applicationInfo == null) {
                Log.warn(TAG, "Can not get the ApplicationInfo of the current application.");
                return preinstalled;
            }

            // Either flag counts, so a system app stays pre-installed after it has been updated.
            preinstalled =
                    (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                            || (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

            if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
                Log.debug(TAG, "Is " + packageName + " pre-installed ? : " + preinstalled);
            }

            return preinstalled;
        } catch (PackageManager.NameNotFoundException e) { // NOPMD
            // nothing to do but return false
            Log.warn(TAG, "Can not access the package information of the current application.", e);
        }

        return preinstalled;
    }

    /**
     * Looks up the partner registered for the current application through AppKeyDAO.
     *
     * @param context Android <code>Context</code> to use to access AppKeyDAO.
     * @return The name of this application partner if it is registered, <code>null</code> otherwise.
     */
    private String lookupInstallationPartner(Context context) {

        // Returns null without a context or package name. Otherwise it returns what AppKeyDAO
        // gives for the "installation." prefix and this package name, and null there means no
        // partner.
        String partner = null;

        if (context == null) {
            Log.warn(TAG, "Can not get the context.");
            return partner;
        }

        final String packageName = context.getPackageName();

        if (packageName == null) {
            Log.warn(TAG, "Can not get the package name of the current application.");
            return partner;
        }

        partner =
                AppKeyDAO.getValue(
                        context,
                        "installation.",
                        packageName
                );

        if (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal()) {
            Log.debug(
                    TAG,
                    "Is " + packageName + " installed thanks to a partner ? : "
                            + (partner != null ? ("yes (" + partner + ")") : "no")
            );
        }

        return partner;
    }

    /**
     * Discover Partner ID and Campaign ID from APK meta data if possible. Will be <code>null</code>
     * if no data found.
     * @param context Android context
     * @return Partner metadata, or null if none
     */
    private PartnerAPKMetaData loadPartnerMetaData(Context context) {
        if (context == null) {
            Log.warn(TAG, "Can not get the context.");
            return null;
        }
        // Load Partner ID
        PartnerAPKMetaData ret = new PartnerAPKMetaData();

        // One non-null value among the four is enough to return them all.
        ret.partnerId = AppKeyDAO.getValue(context, "meta.", "partner_id");
        ret.campaignId = AppKeyDAO.getValue(context, "meta.", "campaign_id");
        ret.partnerName = AppKeyDAO.getValue(context, "meta.", "partner_name");
        ret.hsPart = AppKeyDAO.getValue(context, "meta.", "hspart");

        if (ret.partnerId != null || ret.campaignId != null || ret.partnerName != null || ret.hsPart != null) {
            return ret;
        } else {
            // Used when all four are null: the same keys are read from the manifest meta-data of a
            // fixed other package. If that package exists and has meta-data, its values are
            // returned even when all are null; otherwise the result is null.
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo("com.yahoo.android.locker", PackageManager.GET_META_DATA);

                if (ai != null && ai.metaData != null) {
                    ret.partnerId = ai.metaData.getString("partner_id");
                    ret.campaignId = ai.metaData.getString("campaign_id");
                    ret.partnerName = ai.metaData.getString("partner_name");
                    ret.hsPart = ai.metaData.getString("hspart");
                    return ret;
                }
                return null;
            } catch (PackageManager.NameNotFoundException nfe) {
                return null;
            }
        }
    }

    /**
     * Metadata gathered from APK manifest file
     */
    private static class PartnerAPKMetaData {
        String partnerId;
        String campaignId;
        String partnerName;
        String hsPart;
    }
}
