/*
 * Maps each night-mode setting to the string resource id of its display name. Any value the switch
 * does not list throws an exception that names the value.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.ace.R;
import com.solviren.android.ace.nightmode.NightModeType;

public class NightModeTextUtil {

    /**
     * A null type throws NullPointerException from the switch, not the RuntimeException below.
     */
    public static int getNightModeSettingName(NightModeType type) {
        switch (type) {
            case SYSTEM_DEFAULT:
                return R.string.night_mode_system_default;
            case AUTOMATIC:
                return R.string.night_mode_automatic;
            case ON:
                return R.string.night_mode_always_on;
            case OFF:
                return R.string.night_mode_disabled;
            default:
                throw new RuntimeException("failed to account for night mode type: " + type);

        }
    }

}
