/*
 * A single static theme-purchase simulation hook whose body does nothing.
 */
package com.solviren.android.ace.tools;

public class ThemePurchaseSimulator {

    public static void simulatePurchasingAllThemes() {
        // no-op
    }
}
