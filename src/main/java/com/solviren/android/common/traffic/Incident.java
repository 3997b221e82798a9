/*
 * Mutable record for one traffic incident, filled by TrafficIncidentParser; type, severity and
 * eventCode start at -1 and stay so when the response omits them.
 */
package com.solviren.android.common.traffic;

import com.solviren.android.common.model.LatLng;

import java.util.Date;

public class Incident {
    public String id;
    public int type = -1;
    public int severity = -1;
    public int eventCode = -1;
    public LatLng geoPoint;
    public String shortDescription;
    public String fullDescription;
    public String iconUrl;
    public Date startTime;
    public Date endTime;
    public boolean impacting;
}
