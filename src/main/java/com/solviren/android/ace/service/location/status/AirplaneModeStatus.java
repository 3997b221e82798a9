/*
 * Reads the device airplane-mode flag and the list of radios that airplane mode switches off. It
 * uses the Settings.Global table when ApiUtil.hasJellyBeanMr1() is true and the older
 * Settings.System table otherwise. The public getters only choose a helper by API level. Each
 * helper queries the ContentResolver of the held Context on every call, so nothing is cached and
 * results follow the live settings.
 */
package com.solviren.android.ace.service.location.status;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * Checks the airplane mode setting on the device.  See:
 * {@link Settings.System#AIRPLANE_MODE_ON},
 * {@link Settings.System#AIRPLANE_MODE_RADIOS} and
 * {@link Settings.Global#AIRPLANE_MODE_ON},
 * {@link Settings.Global#AIRPLANE_MODE_RADIOS}.
 */
public class AirplaneModeStatus {

    private final Context mContext;

    public AirplaneModeStatus(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @SuppressWarnings("deprecation")
    private String getRadiosForbiddenInAirplaneModeDeprecated() {
        String systemBase = Settings.System.AIRPLANE_MODE_RADIOS;
        ContentResolver contentResolver = getContext().getContentResolver();
        String result = Settings.System.getString(contentResolver, systemBase);
        // A missing setting becomes an empty string, so callers can run contains() on the result
        // without a null check; an empty result names no radio as forbidden.
        return (result == null ? "" : result);
    }

    @TargetApi(17)
    private String getRadiosForbiddenInAirplaneModeJellyBeanMr1() {
        String secureBase = Settings.Global.AIRPLANE_MODE_RADIOS;
        ContentResolver contentResolver = getContext().getContentResolver();
        String result = Settings.Global.getString(contentResolver, secureBase);
        // When the Global entry is absent this falls back to the System table and from there to an
        // empty string, so the result is never null.
        return (result == null ? getRadiosForbiddenInAirplaneModeDeprecated() : result);
    }

    @SuppressWarnings("deprecation")
    private boolean isAirplaneModeDeprecated() {
        String systemBase = Settings.System.AIRPLANE_MODE_ON;
        ContentResolver contentResolver = getContext().getContentResolver();
        // A missing entry reads as 0, meaning airplane mode is off; any non-zero stored value
        // counts as on.
        int result = Settings.System.getInt(contentResolver, systemBase,
                                            0 /* default=false */);
        return (result != 0);
    }

    @TargetApi(17)
    private boolean isAirplaneModeJellyBeanMr1() {
        String secureBase = Settings.Global.AIRPLANE_MODE_ON;
        ContentResolver contentResolver = getContext().getContentResolver();
        int result = Settings.Global.getInt(contentResolver, secureBase,
                                            0 /* default=false */);
        return (result != 0);
    }

    public String getRadiosForbiddenInAirplaneMode() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return getRadiosForbiddenInAirplaneModeJellyBeanMr1();
        } else {
            return getRadiosForbiddenInAirplaneModeDeprecated();
        }
    }

    public boolean isAirplaneMode() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return isAirplaneModeJellyBeanMr1();
        } else {
            return isAirplaneModeDeprecated();
        }
    }

}
