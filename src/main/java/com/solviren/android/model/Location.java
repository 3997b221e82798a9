package com.solviren.android.model;

/**
 * Used instead of {@code android.location.Location}.
 *
 */
public class Location extends LatLng{

    /**
     * The accuracy calculation.
     */
    public float accuracy;

    public float smoothSpeed;

    public long time;

    public String provider = "unknown";

    public float bearing;

    public float speed;

    public int satellites;

    public double distance;

    public double elevation;

    public String name;

    public boolean significantChange;

    public boolean beyondMovementLimits;

    /**
     * Default constructor.
     */
    public Location() {
        super();
    }

    public Location(double lat, double lng) {
        // Elevation, time and accuracy start at zero.
        this(lat, lng, 0, 0, 0);
    }

    /**
     * Constructor.
     *
     * @param lat the latitude value.
     * @param lng the longitude value.
     * @param elevation the elevation value.
     * @param time the time value.
     * @param accuracy the accuracy value.
     */
    public Location(double lat, double lng, double elevation, long time, float accuracy) {
        super();
        this.accuracy = accuracy;
        this.elevation = elevation;
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public void finalize() {
        provider = null;
        name = null;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public Location clone() {
        return (Location) super.clone();
    }

    /**
     * Calculates the distance, speed and bearing used to move from the last
     * location to this location. Converts time difference to speed.
     *
     * @param lastLocation the last location before this one.
     */
    public void setVectorFrom(Location lastLocation) {
        distance = this.distanceTo(lastLocation);
        // Dividing by 1000 turns the millisecond gap into seconds, so speed is distance per
        // second; e.g. 50 over a 2000 ms gap gives 25.
        float timeDifference = (time - lastLocation.time) / 1000f;
        // A zero or negative gap (same time or an older fix) gives speed 0 rather than dividing by
        // zero.
        speed = (timeDifference > 0) ? (float) ( distance / timeDifference ) : 0;
        // Bearing runs from the last location toward this one.
        bearing = lastLocation.bearingTo(this);
    }

    @Override
    public String toString() {
        return String.format("lat:%s, lng:%s, elevation:%s, accuracy:%s, distance:%s, bearing:%s, speed:%s, time:%s, provider:%s", lat, lng, elevation, accuracy, distance, bearing, speed, time, provider);
    }
}
