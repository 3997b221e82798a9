/*
 * Forwards Snoopy events and global parameters to Flurry through a YSNFlurryAgentProxy. The
 * constructor configures and starts Flurry once, and only when an API key is given. After that,
 * logEvent maps each event type onto a Flurry call and checks the parameter count. Global
 * parameters are sent as separate "GlobalParam" events, not stored.
 */
package com.yahoo.mobile.client.android.snoopy;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.DeadObjectException;
import android.text.TextUtils;

import com.flurry.android.Consent;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryModule;
import com.yahoo.mobile.client.android.snoopy.util.SnoopyUtils;
import com.yahoo.mobile.client.share.logging.Log;
import com.yahoo.uda.yi13n.YI13N;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Forwards Snoopy events to Flurry.
 *
 * @deprecated
 */
@Deprecated
public class YSNFlurryForwardingStore implements YSNEventStore {

    private YSNFlurryAgentProxy flurryProxy;
    private YSNSnoopy.YSNEnvironment environment;

    public YSNFlurryForwardingStore(final Context appContext, String flurryApiKey, YSNSnoopy.YSNLogLevel logLevel, YSNSnoopy.YSNEnvironment environment, final boolean pulseEnabled, String appVersionName,
            List<FlurryModule> flurryModules, boolean enableLocation, final boolean includeBackgroundSessionsInMetrics, final Consent consent) {

        this.environment = environment;
        flurryProxy = new YSNFlurryAgentProxy();

        // A missing key is reported through SnoopyUtils and Flurry is never built, yet the object
        // is still created and later calls still go to the proxy.
        if (flurryApiKey == null) {
            IllegalArgumentException exception = new IllegalArgumentException("Cannot initialize without API key");
            SnoopyUtils.logException(exception, environment);
        } else {
            // Flurry logging is on when the level's value is at least that of YSNLogLevelBasic.
            boolean logEnabled = (logLevel.getVal() >= YSNSnoopy.YSNLogLevel.YSNLogLevelBasic.getVal());

            // An empty or null version name falls back to the one read from the package manager,
            // which may itself be null.
            flurryProxy.setVersionName(!TextUtils.isEmpty(appVersionName) ? appVersionName : getAppVersion(appContext));

            FlurryAgent.Builder builder = new FlurryAgent.Builder().withLogEnabled(logEnabled).withPulseEnabled(pulseEnabled).withIncludeBackgroundSessionsInMetrics(includeBackgroundSessionsInMetrics).withConsent(consent).withListener(
                    new FlurryAgentListener() {

                        // At each Flurry session start, the Flurry session id is copied into the
                        // YI13N batch param "_flsess". This is skipped when no YI13N instance
                        // exists.
                        @Override
                        public void onSessionStarted() {
                            // Flurry session ID callback
                            // set the session key to our Flurry session id
                            YI13N yi13n = YSNYI13NUtil.getInstance();
                            if (yi13n != null) {
                                yi13n.setBatchParam("_flsess", FlurryAgent.getSessionId());
                            }
                        }

                    });

            if (flurryModules != null) {
                for (FlurryModule module : flurryModules) {
                    builder.withModule(module);
                }
            }

            flurryProxy.setLocationEnabled(enableLocation);

            builder.build(appContext, flurryApiKey);
        }
    }

    @Override
    public void logEvent(YSNEvent event) {

        // A null result becomes an empty map, so the SCREENVIEW and LIFECYCLE cases below always
        // have a map to put into.
        Map<String, String> params = SnoopyUtils.toStringMap(event.params);
        if (params == null) {
            params = new HashMap<String, String>();
        }

        switch (event.type) {
        case STANDARD:
        case NOTIFICATION:
            flurryProxy.logEvent(event.eventName, params);
            break;
        // Every screen view goes out under the single event name "ScreenView", with the screen's
        // own name carried as the "screen_name" parameter.
        case SCREENVIEW:
            params.put("screen_name", event.eventName);
            flurryProxy.logEvent("ScreenView", params);
            break;
        case LIFECYCLE:
            params.put("bcookie", YIDCookie.getCookie());
            flurryProxy.logEvent(event.eventName, params);
            break;
        // Only a YSNTimedEvent is sent. Any other event of this type is dropped, and its
        // fromUserInteraction value is passed as Flurry's timed flag.
        case TIMED_START:
            if (event instanceof YSNTimedEvent) {
                YSNTimedEvent timedEvent = (YSNTimedEvent) event;
                flurryProxy.logTimedEvent(event.eventName, params, timedEvent.getFromUserInteraction());
            }
            break;
        case TIMED_END:
            flurryProxy.endTimedEvent(event.eventName, params);
            break;
        }

        // The count includes the parameters added above. For example, 10 params plus "screen_name"
        // make 11 and exceed the limit. The event has already been forwarded, and the exception is
        // thrown only in DEVELOPMENT.
        if (checkParamCount(params) && (environment == YSNSnoopy.YSNEnvironment.DEVELOPMENT)) {
            throw new IllegalArgumentException("Flurry does not accept more than 10 parameters. These events may not be logged and dropped by Flurry");
        }
    }

    @Override
    public void setGlobalParam(String key, String param) {
        // The event is named "GlobalParam" and its single parameter is keyed by the key argument.
        // A null param sends null params, as the Integer overload does.
        Map<String, String> params = null;
        // A null param sends null params instead of a map holding a null value.
        if (param != null) {
            params = new HashMap<String, String>();
            params.put(key, param);
        }
        flurryProxy.logEvent("GlobalParam", params);
    }

    @Override
    public void setGlobalParam(String key, Integer param) {

        Map<String, String> params = null;
        // The Integer value is turned into its decimal string, since Flurry params are strings.
        if (param != null) {
            params = new HashMap<String, String>();
            params.put(key, String.valueOf(param));
        }

        flurryProxy.logEvent("GlobalParam", params);

    }

    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * A null map counts as within the limit. Each oversized map is reported through SnoopyUtils,
     * whatever the environment.
     */
    private boolean checkParamCount(Map<String, String> params) {

        boolean exceeds = (params != null) && params.size() > 10;
        if (exceeds) {
            IllegalArgumentException exception = new IllegalArgumentException("Flurry does not accept more than 10 parameters");
            SnoopyUtils.logException(exception, this.environment);
        }

        return exceeds;
    }

    private String getAppVersion(Context context) {
        String versionCodeString = null;
        if (context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                    if (packageInfo != null) {
                        // With name "2.1" and code 45, the result is "2.1 (45)". A code of 0 gives
                        // the bare name. A null name with a nonzero code leaves the result null.
                        if (packageInfo.versionName != null && packageInfo.versionCode != 0) {
                            versionCodeString = packageInfo.versionName + " (" + packageInfo.versionCode + ")";
                        } else if (packageInfo.versionCode == 0) {
                            versionCodeString = packageInfo.versionName;
                        }
                    }

                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.error("YSNFlurryForwardingStore", "Exception while parsing appverion " + e.getMessage());
            } catch (Exception e) {
                // A DeadObjectException from the package manager is only logged, leaving the
                // version null. Other exceptions that reach this point are unchecked, so they are
                // rethrown without a throws clause.
                if (e instanceof DeadObjectException) {
                    Log.error("YSNFlurryForwardingStore", "DeadObjectException " + e.getMessage());
                } else {
                    throw e;
                }
            }

        }

        return versionCodeString;
    }
}
