/*
 * Callbacks the guidance narrative fragment makes: the position of a tapped list row, and a notice
 * once its view is created.
 */
package com.solviren.android.ace.route;

import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

public interface GuidanceNarrativeFragmentCallbacks extends FragmentCallbacks {

    public void maneuverSelected(int index);
    public void onGuidanceNarrativeFragmentCreated();

}
