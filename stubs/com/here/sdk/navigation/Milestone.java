// Stand-in for HERE SDK navigation (not served): a waypoint on the route.
package com.here.sdk.navigation;

public final class Milestone {
    public int sectionIndex;
    public Integer waypointIndex;

    public Milestone(int sectionIndex, Integer waypointIndex) {
        this.sectionIndex = sectionIndex;
        this.waypointIndex = waypointIndex;
    }
}
