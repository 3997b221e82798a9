/*
 * Turns traffic panel toggles into tracking events and controller calls. Each toggle first
 * publishes an event with the new enabled state, then applies that state through
 * TrafficController, which saves it to the configuration.
 */
package com.solviren.android.ace.traffic;

import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.TrafficView;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

public class TrafficPanelCallbacks implements TrafficView.Callbacks {

    private final TrafficController mTrafficController;

    public TrafficPanelCallbacks(TrafficController trafficController) {
        mTrafficController = trafficController;
    }

    /**
     * The event is published whether or not a map is attached, because the controller stores the
     * setting either way.
     */
    private void logTrafficOptionToggled(AceEventAction action, boolean enabled) {
        EventPublicationService.publish(new TrackingEvent.Builder(action)
                .data(AceEventData.AceEventParam.SETTING_IS_ENABLED, enabled));
    }

    @Override
    public void onAllTrafficToggle(boolean enabled) {
        logTrafficOptionToggled(AceEventAction.ALL_TRAFFIC_TOGGLED, enabled);
        // Sets flow and incidents to the same value, yet publishes one event rather than one per
        // layer.
        mTrafficController.setAllTrafficEnabled(enabled);
    }

    @Override
    public void onRoadConditionsToggle(boolean roadConditionsEnabled) {
        logTrafficOptionToggled(AceEventAction.TRAFFIC_FLOW_TOGGLED, roadConditionsEnabled);
        mTrafficController.setFlowEnabled(roadConditionsEnabled);
    }

    @Override
    public void onTrafficIncidentsToggle(boolean trafficIncidentsEnabled) {
        logTrafficOptionToggled(AceEventAction.TRAFFIC_INCIDENTS_TOGGLED, trafficIncidentsEnabled);
        mTrafficController.setIncidentsEnabled(trafficIncidentsEnabled);
    }
}
