/*
 * Mutable record for one traffic camera, filled field by field by TrafficCameraParser from each
 * element of the cameras array.
 */
package com.solviren.android.common.traffic;

import com.solviren.android.common.model.LatLng;

public class Camera {
    public String id;
    public String name;
    public int updateFrequency;
    public LatLng geoPoint;
    public String copyright;
    public String imageUrl;
    public String view;
    public boolean outOfService;
}
