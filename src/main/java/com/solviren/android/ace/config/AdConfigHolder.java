package com.solviren.android.ace.config;

import android.content.Context;

/**
 * Interface for classes that store ad settings.
 */
public interface AdConfigHolder {

    /**
     * Check GoogleAdTrackingLimit Setting for SDK.
     * If this value is true, _do not_ report any information
     *
     * @return true to limit ad tracking (do not report info), otherwise false
     */
    boolean isGoogleLimitAdTrackingEnabled(Context context);
}
