package com.quatador.mobile.privacy;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Internal manager class, implements IPrivacyTrapsManager for app privacy traps consent management.
 */
public class PrivacyTrapsManager implements IPrivacyTrapsManager {

    /**
     * Only the application context is kept, so this long-lived singleton never holds on to a
     * shorter-lived context passed in by a caller.
     */
    private final Context applicationContext;

    /**
     * Keyed by listener, so registering the same listener again replaces its handler; both the
     * listener and the handler are held only weakly.
     */
    private Map<IConsentListener, WeakReference<Handler>> listeners;

    private static PrivacyTrapsManager instance;

    /**
     * Create an instance for PrivacyTrapsManager using the application context of the passed in context.
     *
     * @param context Context: any context of the application.
     */
    PrivacyTrapsManager(Context context) {
        applicationContext = context.getApplicationContext();
        listeners = new WeakHashMap<>();
    }

    /**
     * Create an instance of PrivacyTrapsManager from a given
     * application {@link Context}, if one does not already exist.
     * @param context {@link Context}, an attainable application context.
     * @return Non null {@link PrivacyTrapsManager} instance
     */
    synchronized static PrivacyTrapsManager getOrCreate(Context context) {
        // Only the first call's context is used; later calls return the existing instance and
        // ignore their argument.
        if (instance == null) {
            instance = new PrivacyTrapsManager(context);
        }
        return instance;
    }

    /**
     * Get or initialize the singleton shared instance of PrivacyTrapsManager.
     * @param context an attainable application context.
     */
    static PrivacyTrapsManager getSharedInstance(Context context) {
        // getOrCreate checks again under the class lock, so concurrent first calls still end up
        // with a single instance.
        if (instance == null) {
            instance = getOrCreate(context);
        }
        return instance;
    }

    /**
     * Getter method for return singleton object of PrivacyTrapsManager
     * @param context application {@link Context}
     * @return {@link IPrivacyTrapsManager} singleton object
     */
    public static IPrivacyTrapsManager getInstance(Context context) {
        return getSharedInstance(context);
    }

    /**
     * Consent management for privacy traps is enabled only in a GDPR jurisdiction.
     *
     * @return boolean True if privacy traps module are enabled.
     */
    @Override
    public boolean isEnabled() {
        return PrivacyCache.isGdprJurisdiction(applicationContext);
    }

    /**
     * Get locally cached Consent Records and log whether any were found.
     *
     * @return Map<String,String> Cached consent records if existed, or empty map object if not.
     */
    @Override
    public Map<String, String> getTrapData() {
        Map<String, String> consentRecord = PrivacyCache.getConsentRecord(applicationContext);

        // A null and an empty cache are treated alike: both are logged as missing and returned as
        // an immutable empty map, so callers never receive null.
        if (consentRecord == null || consentRecord.isEmpty()) {
            PrivacyLog.createHelper().withGuid(PrivacyCache.getUserType(applicationContext)).send(applicationContext, PrivacyLog.cachedConsentRecordNotExists);
            consentRecord = Collections.emptyMap();
        } else {
            PrivacyLog.createHelper().withGuid(PrivacyCache.getUserType(applicationContext)).send(applicationContext, PrivacyLog.cachedConsentRecordExists);
        }

        return consentRecord;
    }

    /**
     * Register the given listener and handler.
     *
     * @param listener {@link IConsentListener}
     * @param handler  {@link Handler}
     */
    @Override
    public void addConsentListener(IConsentListener listener, WeakReference<Handler> handler) {
        // Not synchronized; the map is a plain WeakHashMap.
        listeners.put(listener, handler);
    }
}
