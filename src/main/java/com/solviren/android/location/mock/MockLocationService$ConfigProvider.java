/*
 * Supplies the guidance manager that a simulation follows and the factor that speeds up its
 * playback.
 */
package com.solviren.android.location.mock;

import com.solviren.android.guidance.GuidanceManager;

public interface MockLocationService$ConfigProvider {

    public GuidanceManager getGuidanceManager();

    public float getSpeedUpFactor();
}
