/*
 * Starts and toggles New Relic crash reporting to follow the configuration's crashReportingAllowed
 * flag. initIfAppropriate runs the setup only when reporting is allowed. onConfigurationChanged
 * then re-enables, sets up late, or disables reporting, using a flag that records whether setup
 * has run. Setup passes the New Relic secret from EndpointProvider and the EU-safe install ID.
 */
package com.solviren.android.ace.config;

import android.app.Application;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.newrelic.NewRelicInitializer;
import com.solviren.android.commoncore.util.ParamUtil;

public class CrashReporter {
    private final IAceConfiguration mConfig;
    /**
     * Set once setup has run and never cleared, so later changes toggle the existing New Relic
     * setup instead of repeating it.
     */
    private boolean mWasCrashReportingInitialized;

    public CrashReporter(IAceConfiguration config) {
        ParamUtil.validateParamsNotNull(config);
        mConfig = config;
    }

    /**
     * Callers check crashReportingAllowed first; this method does not check it.
     */
    private void init(Application application) {
        NewRelicInitializer.initNewRelic(
                application,
                EndpointProvider.getInstance(application.getApplicationContext()).get(ServiceUris.Property.NEW_RELIC_APP_SECRET),
                mConfig.getEuSafePersistentInstallId());
        mWasCrashReportingInitialized = true;
    }

    public boolean crashReportingEnabled() {
        return mConfig.crashReportingAllowed();
    }

    public void initIfAppropriate(Application application) {
        ParamUtil.validateParamsNotNull(application);
        if (mConfig.crashReportingAllowed()) {
            init(application);
        }
    }

    public void onConfigurationChanged(Application application) {
        ParamUtil.validateParamsNotNull(application);
        // Allowed and already set up re-enables; allowed but never set up runs setup now; not
        // allowed disables only if setup ran, otherwise nothing happens.
        if (mConfig.crashReportingAllowed()) {
            if (mWasCrashReportingInitialized) {
                NewRelicInitializer.enableCrashReporting();
            } else {
                init(application);
            }
        } else {
            if (mWasCrashReportingInitialized) {
                NewRelicInitializer.disableCrashReporting();
            }
        }

    }
}
