/*
 * Names the four ways NightModeController decides whether night mode is on.
 */
package com.solviren.android.ace.nightmode;

public enum NightModeType {

    /**
     * AUTOMATIC follows local sunset and sunrise, ON and OFF force night or day, and
     * SYSTEM_DEFAULT follows the system uiMode.
     */
    AUTOMATIC, ON, OFF, SYSTEM_DEFAULT;

}
