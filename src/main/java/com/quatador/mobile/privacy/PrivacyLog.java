/*
 * Routes privacy events to one app-supplied Logger held in a static field. Callers build a Helper
 * and add string fields with its with methods. send then adds the source parameters and device
 * locale and calls logEvent, while sendError passes the fields unchanged to logError. Without a
 * logger both calls do nothing. The event names below are fixed strings with a privacy_ prefix.
 */
package com.quatador.mobile.privacy;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PrivacyLog {

    public interface Logger {
        void logEvent(String event, Map<String, String> params);
        void logError(String event, Map<String, String> params);
    }

    static class Helper {
        /**
         * Each Helper owns a fresh map, so fields from one event never reach another; a later with
         * call for the same key replaces the earlier value.
         */
        final Map<String, String> params;

        Helper() {
            this.params = new HashMap<>();
        }

        Helper withUri(String uri) {
            this.params.put("uri", uri);
            return this;
        }

        Helper withDashboardUri(Uri uri) {
            this.params.put("dashboard_uri", String.valueOf(uri));
            return this;
        }

        Helper withErrorMessage(String message) {
            this.params.put("error_message", message);
            return this;
        }

        Helper withDuration(long duration) {
            this.params.put("duration", String.valueOf(duration));
            return this;
        }

        Helper withResponseCode(int responseCode) {
            this.params.put("response_code", String.valueOf(responseCode));
            return this;
        }

        Helper withResponse(String response) {
            this.params.put("response", response);
            return this;
        }

        Helper withGuid(String guid) {
            // Any value other than device, compared without case, is logged as user, so other
            // values never reach the log; null also becomes user, while DEVICE is kept as written.
            this.params.put("guid", ! "device".equalsIgnoreCase(guid) ? "user" : guid);
            return this;
        }

        void send(Context context, String event) {
            if (PrivacyLog.hasLogger()) {
                // Source parameters are added after the with fields, so they replace any with
                // field of the same name.
                this.params.putAll(Identifiers.getSourceParams(context));
                this.params.put("deviceLocale", Identifiers.getLocale());
                PrivacyLog.logger.logEvent(event, this.params);
            }
        }

        void sendError(String event) {
            if (PrivacyLog.hasLogger()) {
                PrivacyLog.logger.logError(event, this.params);
            }
        }
    }

    private static Logger logger;
    static final String networkFailure = "privacy_" + "network_failure";
    static final String networkSuccess = "privacy_" + "network_success";
    static final String prepareDashboard = "privacy_" + "prepare_dashboard";
    static final String dashboardSuccess = "privacy_" + "dashboard_success";
    static final String dashboardFailure = "privacy_" + "dashboard_failure";

    static final String cachedTrapExists = "privacy_" + "cached_trap_exists";
    static final String cachedTrapNotExists = "privacy_" + "cached_trap_not_exists";
    static final String cachedTrapExpired = "privacy_" + "cached_trap_expired";
    static final String fetchTrapSuccess = "privacy_" + "fetch_trap_success";
    static final String fetchTrapFailure = "privacy_" + "fetch_trap_failure";
    static final String clearCachedTrap = "privacy_" + "clear_cached_trap";
    static final String fetchTrap = "privacy_" + "fetch_trap";
    static final String dismissTrap = "privacy_" + "dismiss_trap";
    /**
     * Built from dismissTrap, so the value is privacy_dismiss_trap_save_guc.
     */
    static final String saveGuc = dismissTrap + "_save_guc";

    static final String cachedConsentRecordExists = "privacy_" + "cached_consent_record_exists";
    static final String cachedConsentRecordNotExists = "privacy_" + "cached_consent_record_not_exists";
    static final String cachedConsentRecordError = "privacy_" + "cached_consent_record_error";
    static final String cachedConsentRecordExpired = "privacy_" + "cached_consent_record_expired";
    static final String fetchConsentRecordSuccess = "privacy_" + "fetch_consent_record_success";
    static final String fetchConsentRecordFailure = "privacy_" + "fetch_consent_record_failure";

    /**
     * Only the first non-null logger is kept: later calls are ignored, while a null passed before
     * any logger leaves the slot open.
     */
    public static synchronized void setLogger(Logger channel) {
        if (hasLogger()) {
            // a logger that is already set is kept
        } else {
            PrivacyLog.logger = channel;
        }
    }

    private static boolean hasLogger() {
        return PrivacyLog.logger != null;
    }

    static Helper createHelper() {
        return new Helper();
    }

}
