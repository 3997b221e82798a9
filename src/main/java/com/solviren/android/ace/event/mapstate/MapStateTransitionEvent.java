/*
 * Record of one map view transition between MAP, ROUTE_OVERVIEW and NAVIGATION, holding the state
 * left and the state entered. Both values are final and set once by the constructor.
 */
package com.solviren.android.ace.event.mapstate;

public class MapStateTransitionEvent {

    public enum MapViewState { MAP, ROUTE_OVERVIEW, NAVIGATION }

    private final MapViewState mPrevState;
    private final MapViewState mNewState;

    public MapStateTransitionEvent(MapViewState prevState, MapViewState newState) {
        mPrevState = prevState;
        mNewState = newState;
    }

    public MapViewState getNewState() {
        return mNewState;
    }

    public MapViewState getPreviousState() {
        return mPrevState;
    }


}
