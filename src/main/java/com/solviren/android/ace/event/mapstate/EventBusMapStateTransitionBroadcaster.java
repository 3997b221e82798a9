package com.solviren.android.ace.event.mapstate;

import de.greenrobot.event.EventBus;

/**
 * Posts each map state transition as a MapStateTransitionEvent on the shared EventBus instance.
 */
public class EventBusMapStateTransitionBroadcaster implements MapStateTransitionBroadcaster {

    @Override
    public void broadcastUpdate(MapStateTransitionEvent.MapViewState prevState, MapStateTransitionEvent.MapViewState newState) {
        EventBus.getDefault().post(new MapStateTransitionEvent(prevState, newState));
    }
}
