package com.solviren.android.ace.navigation.display;

/**
 * Used to listen for the selection of a Maneuver.
 *
 */
public interface ManeuverSelectedListener {


    /**
     * The index refers to a position in the maneuver list held by the adapter.
     */
    public void maneuverSelected(int index);
}
