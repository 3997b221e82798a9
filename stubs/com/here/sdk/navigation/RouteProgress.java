// Stand-in for HERE SDK navigation (not served): progress along the route; the last section entry is the arrival.
package com.here.sdk.navigation;

import java.util.List;

public final class RouteProgress {
    public List<SectionProgress> sectionProgress;
    public List<ManeuverProgress> maneuverProgress;

    public RouteProgress(List<SectionProgress> sectionProgress, List<ManeuverProgress> maneuverProgress) {
        this.sectionProgress = sectionProgress;
        this.maneuverProgress = maneuverProgress;
    }
}
