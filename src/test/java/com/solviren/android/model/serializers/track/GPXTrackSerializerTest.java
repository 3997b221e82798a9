package com.solviren.android.model.serializers.track;

import static org.junit.Assert.assertEquals;

import com.solviren.android.model.track.Track;
import com.solviren.android.model.track.TrackSegment;
import com.solviren.android.model.track.Waypoint;

import org.junit.Test;

public class GPXTrackSerializerTest {

    @Test
    public void standaloneWaypointsSurviveARoundTrip() {
        Track track = new Track();
        Waypoint home = new Waypoint();
        home.lat = 40.5;
        home.lng = -75.25;
        home.name = "Home";
        track.waypoints.add(home);
        TrackSegment segment = new TrackSegment();
        segment.waypoints.add(new Waypoint());
        track.trackSegments.add(segment);
        GPXTrackSerializer serializer = new GPXTrackSerializer();

        Track read = serializer.deserialize(serializer.serialize(track));

        assertEquals(1, read.waypoints.size());
        assertEquals("Home", read.waypoints.get(0).name);
        assertEquals(40.5, read.waypoints.get(0).lat, 0);
        assertEquals(-75.25, read.waypoints.get(0).lng, 0);
        assertEquals(1, read.trackSegments.get(0).waypoints.size());
    }

    @Test
    public void aPointsElevationBearingAndAccuracySurviveARoundTrip() {
        Track track = new Track();
        Waypoint point = new Waypoint();
        point.elevation = 120.5;
        point.bearing = 45f;
        point.accuracy = 5f;
        TrackSegment segment = new TrackSegment();
        segment.waypoints.add(point);
        track.trackSegments.add(segment);
        GPXTrackSerializer serializer = new GPXTrackSerializer();

        Waypoint read = serializer.deserialize(serializer.serialize(track)).trackSegments.get(0).waypoints.get(0);

        assertEquals(120.5, read.elevation, 0);
        assertEquals(45f, read.bearing, 0);
        assertEquals(5f, read.accuracy, 0);
    }
}
