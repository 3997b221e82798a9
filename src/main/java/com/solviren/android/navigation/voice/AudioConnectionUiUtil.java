/*
 * Maps a TtsController.AudioConnectionType to a label read from the app's string resources through
 * one static method; the public constructor does nothing.
 */
package com.solviren.android.navigation.voice;

import android.content.Context;

import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;

/**
 * Handles all voice UI related strings.
 */
public class AudioConnectionUiUtil {

    public AudioConnectionUiUtil() {
    }

    public static String getStringDescription(Context ctx, TtsController.AudioConnectionType audioConnectionType) {
        // Both arguments are checked before the switch, which would otherwise throw on a null enum
        // value.
        ParamUtil.validateParamsNotNull(ctx, audioConnectionType);

        switch (audioConnectionType) {
            case USB:
                return ctx.getResources().getString(R.string.usb_type);
            case BLUETOOTH_HFP:
                return ctx.getResources().getString(R.string.bluetooth_type);
            case PHONE_SPEAKER:
                return ctx.getResources().getString(R.string.speaker_type);
            // Any enum value not matched above falls back to the none label.
            default:
                return ctx.getResources().getString(R.string.none);
        }
    }
}
