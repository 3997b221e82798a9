/*
 * Publishes one map view change as a previous and new MapViewState pair.
 */
package com.solviren.android.ace.event.mapstate;

public interface MapStateTransitionBroadcaster {

    public void broadcastUpdate(MapStateTransitionEvent.MapViewState prevState, MapStateTransitionEvent.MapViewState newState);
}
