/*
 * A Location extended with ids tying it to its track and segment, plus description, symbol and
 * type text. clone casts the superclass copy, and toString lists the location and identity fields
 * on one line.
 */
package com.solviren.android.model.track;

import com.solviren.android.model.Location;

public class Waypoint extends Location {
	public long id;
	public long trackId;
	public long trackSegmentId;
	public String description;
	public String symbol;
	public String type;

    @Override
    public Waypoint clone() {
        return (Waypoint) super.clone();
    }

    @Override
    public String toString() {
        return String.format("lat:%s, lng:%s, elev:%s, acc:%s, dist:%s, bearing:%s, speed:%s, time:%s, provider:%s, id:%s, trackId:%s, trackSegmentId:%s, name:%s, description:%s",
                lat, lng, elevation, accuracy, distance, bearing, speed, time, provider, id, trackId, trackSegmentId, name, description);
    }
}
