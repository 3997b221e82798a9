/*
 * Reads the airplane-mode switch and the list of radios that airplane mode turns off, from Android
 * system settings. Each public query picks the Settings.Global table when
 * ApiUtil.hasJellyBeanMr1() is true and the older Settings.System table otherwise. Nothing is
 * cached, so every call reads the current setting.
 */
package com.solviren.android.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class AirplaneModeStatus {

    private final Context mContext;

    public AirplaneModeStatus(Context context) {
        mContext = context;
    }


    private String getRadiosForbiddenInAirplaneModeDeprecated() {
        // A missing System setting becomes an empty string rather than null, so callers can run
        // contains() on the result without a null check.
        return StringUtils.defaultString(Settings.System.getString(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_RADIOS));
    }

    @TargetApi(value = 17)
    private String getRadiosForbiddenInAirplaneModeJellyBeanMr1() {
        // The Global radios list wins; the older System one is read only when Global has none.
        return ObjectUtils.defaultIfNull(
                Settings.Global.getString(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_RADIOS),
                getRadiosForbiddenInAirplaneModeDeprecated());
    }


    private boolean isAirplaneModeDeprecated() {
        // A missing setting reads as 0, which means off. Any nonzero value counts as on.
        return Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    @SuppressWarnings(value = {"deprecation", "null"})
    @TargetApi(value = 17)
    private boolean isAirplaneModeJellyBeanMr1() {
        return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0 /*default*/) != 0;
    }


    /**
     * Only the branch guarded by ApiUtil.hasJellyBeanMr1() calls the methods marked TargetApi 17.
     * Older devices never touch Settings.Global.
     */
    public String getRadiosForbiddenInAirplaneMode() {
        return ApiUtil.hasJellyBeanMr1() ? getRadiosForbiddenInAirplaneModeJellyBeanMr1()
                : getRadiosForbiddenInAirplaneModeDeprecated();

    }

    public boolean isAirplaneMode() {
        return ApiUtil.hasJellyBeanMr1() ? isAirplaneModeJellyBeanMr1() : isAirplaneModeDeprecated();
    }

    public Context getContext() {
        return mContext;
    }

}
