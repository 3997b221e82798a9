// Stand-in for HERE SDK navigation (not served): what is left up to the end of a section.
package com.here.sdk.navigation;

import java.time.Duration;

public final class SectionProgress {
    public int remainingDistanceInMeters;
    public Duration remainingDuration;

    public SectionProgress(int remainingDistanceInMeters, Duration remainingDuration) {
        this.remainingDistanceInMeters = remainingDistanceInMeters;
        this.remainingDuration = remainingDuration;
    }
}
