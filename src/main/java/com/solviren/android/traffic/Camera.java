/*
 * Holds one traffic camera as filled in by TrafficCameraParser, with geoPoint built from separate
 * lat and lng values.
 */
package com.solviren.android.traffic;

import com.solviren.android.common.model.LatLng;

public class Camera {

    public String id;
    public String name;
    public int updateFrequency;
    public LatLng geoPoint;
    public String imageUrl;
    public String copyright;
    public String view;
    public boolean outOfService;

}
