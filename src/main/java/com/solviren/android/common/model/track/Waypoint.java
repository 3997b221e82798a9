/*
 * A Location that also carries the ids of its track, its track segment and itself, plus type,
 * description and symbol text, all set directly through public fields.
 */
package com.solviren.android.common.model.track;

import com.solviren.android.commoncore.model.Location;

public class Waypoint extends Location {
    public long trackId;
    public long trackSegmentId;
    public long id;

    // waypoint properties
    public String type;
    public String description;
    public String symbol;


    public Waypoint() {
        super();
    }

    /**
     * Passes the position, time and accuracy straight to Location; the ids stay zero and the text
     * fields stay null until a caller assigns them.
     */
    public Waypoint(double latitude, double longitude, double altitude, long time, float accuracy) {
        super(latitude, longitude, altitude, time, accuracy);
    }
}
