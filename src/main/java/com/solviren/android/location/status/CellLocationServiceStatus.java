/*
 * Network location status whose radio, for airplane-mode checks, is the cell radio.
 */
package com.solviren.android.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * {@link android.location.LocationProvider} backed by cell triangulation.
 */
public class CellLocationServiceStatus extends NetworkLocationServiceStatus {

    public CellLocationServiceStatus(Context context) {
        super(context, getRadio());
    }

    /**
     * Static, because it runs as a super() argument before the instance exists. Below API 17 it
     * uses the literal "cell" in place of the Global constant.
     */
    @TargetApi(value = 17)
    private static String getRadio() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return Settings.Global.RADIO_CELL;
        }
        else {
            return "cell";
        }
    }

}
