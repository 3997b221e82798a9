package com.solviren.android.traffic.pois;

/**
 * A traffic camera: fields filled by CameraUnmarshaller, the image URL set afterwards from the
 * camera id.
 */
public class Camera extends TrafficPoi {

    public String name;
    public int updateFrequency;
    public String copyright;
    public String view;
    public boolean outOfService;
    public String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
