// Stand-in for HERE SDK navigation (not served): navigator callback.
package com.here.sdk.navigation;

public interface SpeedLimitListener {
    void onSpeedLimitUpdated(SpeedLimit speedLimit);
}
