/*
 * Getter and setter pairs for the traffic flow and traffic incident layer switches.
 */
package com.solviren.android.ace.config;

public interface TrafficConfiguration {
    boolean isTrafficFlowEnabled();

    void setTrafficFlowEnabled(boolean trafficFlowEnabled);

    boolean isTrafficIncidentLayerEnabled();

    void setTrafficIncidentLayerEnabled(boolean trafficIncidentLayerEnabled);
}
