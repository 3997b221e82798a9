/*
 * Carries one snapshot of navigation progress: a maneuver index, and the remaining time and
 * distance to the next maneuver and to arrival. The constructor fills those five values, while
 * location stays null until a caller assigns it.
 */
package com.solviren.android.navigation;

import com.solviren.android.model.Location;

public class GuidanceUpdate {
    public int maneuverIndex;
    public double timeTilNextManeuver;
    public double distanceTilNextManeuver;
    public double timeTilArrival;
    public double distanceTilArrival;
    public Location location;

    public GuidanceUpdate(int maneuverIndex,
                          double timeTilNextManeuver,
                          double distanceTilNextManeuver,
                          double timeTilArrival,
                          double distanceTilArrival) {
        this.maneuverIndex = maneuverIndex;
        this.timeTilNextManeuver = timeTilNextManeuver;
        this.distanceTilNextManeuver = distanceTilNextManeuver;
        this.timeTilArrival = timeTilArrival;
        this.distanceTilArrival = distanceTilArrival;
    }
}
