// Stand-in for HERE SDK navigation (not served): speed limits of the current road, null where unknown.
package com.here.sdk.navigation;

public final class SpeedLimit {
    public Double speedLimitInMetersPerSecond;
    public Double timeDependentSpeedLimitInMetersPerSecond;
    public Double schoolZoneSpeedLimitInMetersPerSecond;
}
