// Stand-in for HERE SDK navigation (not served): what is left up to an upcoming maneuver.
package com.here.sdk.navigation;

import java.time.Duration;

public final class ManeuverProgress {
    public int maneuverIndex;
    public int remainingDistanceInMeters;
    public Duration remainingDuration;

    public ManeuverProgress(int maneuverIndex, int remainingDistanceInMeters, Duration remainingDuration) {
        this.maneuverIndex = maneuverIndex;
        this.remainingDistanceInMeters = remainingDistanceInMeters;
        this.remainingDuration = remainingDuration;
    }
}
