/*
 * Specialises the network-provider checks for cell positioning by passing the cell radio name to
 * the shared base. The name comes from Settings.Global on API 17 and later, and from
 * Settings.System before that.
 */
package com.solviren.android.ace.service.location.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.provider.Settings;

import com.solviren.android.common.util.ApiUtil;

/**
 * Checks the status of cell positioning.
 */
public class CellLocationServiceStatus extends NetworkLocationServiceStatus {

    public CellLocationServiceStatus(Context context) {
        super(context, getRadio());
    }

    @TargetApi(17)
    @SuppressWarnings("deprecation")
    private static String getRadio() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return Settings.Global.RADIO_CELL;
        } else {
            return Settings.System.RADIO_CELL;
        }
    }


}
