package com.solviren.android.ace.navigation.display;

import com.solviren.android.ace.ui.FragmentCallbacks;

/**
 * Must be implemented by any activity wishing to be informed about any OverviewNarrative events.
 *
 */
public interface OverviewNarrativeFragmentCallbacks extends FragmentCallbacks {

    /**
     * A narrative maneuver was selected.
     * 
     * @param maneuverIndex
     *            The index of the maneuver that was selected.
     */
    public void maneuverSelected(int maneuverIndex);
}
