/*
 * Stores the user's on/off choice for each of the three traffic layers (cameras, incidents and
 * flow) as getter and setter pairs.
 */
package com.solviren.android.traffic;

/**
 * Traffic settings
 */
public interface TrafficConfiguration {

    boolean isTrafficCameraLayerEnabled();

    boolean isTrafficIncidentLayerEnabled();

    boolean isTrafficFlowEnabled();

    void setTrafficCameraLayerEnabled(boolean cameraLayerEnabled);

    void setTrafficIncidentLayerEnabled(boolean incidentLayerEnabled);

    void setTrafficFlowEnabled(boolean flowEnabled);
}
