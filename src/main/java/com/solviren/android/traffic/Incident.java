/*
 * Holds one traffic incident filled in by TrafficIncidentParser; type, severity and eventCode stay
 * -1 unless the feed supplies them.
 */
package com.solviren.android.traffic;

import com.solviren.android.common.model.LatLng;

import java.util.Date;

public class Incident {

    public String id;
    public int type = -1;
    public int severity = -1;
    public int eventCode = -1;
    public String shortDescription;
    public String fullDescription;
    public String iconUrl;
    public Date startTime;
    public Date endTime;
    public boolean impacting;
    public LatLng geoPoint;

}
