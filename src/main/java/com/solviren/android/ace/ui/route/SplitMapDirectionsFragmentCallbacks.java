/*
 * Events that a split map and directions fragment reports to its host, added to the common
 * fragment callbacks. The back event carries a Route and a DateTime.
 */
package com.solviren.android.ace.ui.route;

import com.solviren.android.ace.route.Route;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;

import org.joda.time.DateTime;

public interface SplitMapDirectionsFragmentCallbacks extends FragmentCallbacks {
    void onMapDirectionsSplitResized(int offsetYPixels);

    void onMapDirectionsSplitExpanded();
    void onMapDirectionsSplitFragmentBack(Route route, DateTime dateTime);
    void onMapDirectionsSplitFragmentClose();
}
