package com.solviren.android.ace.event.mapstate;

import wa.c_2;

/**
 * Posts each map state transition as a MapStateTransitionEvent on the shared c_2 instance.
 */
public class EventBusMapStateTransitionBroadcaster implements MapStateTransitionBroadcaster {

    @Override
    public void broadcastUpdate(MapStateTransitionEvent.MapViewState prevState, MapStateTransitionEvent.MapViewState newState) {
        c_2.c().i(new MapStateTransitionEvent(prevState, newState));
    }
}
