package com.solviren.android.ace.mymaps.ui;

import com.solviren.android.ace.mymaps.details.MyMapItem;
import com.solviren.android.ace.mymaps.details.MyMapRouteItem;
import com.solviren.android.ace.ui.FragmentCallbacks;

/**
 * Defines the callbacks for MyMapDetailsFragment
 */
public interface MyMapDetailsFragmentCallbacks extends FragmentCallbacks{
    /**
     * Called when the respective item in the MyMapDetailsFragment has been selected
     * @param mapItem selected My Map item
     */
    void onMapItemSelected(MyMapItem mapItem);

    /**
     * Called when the Get Directions button of a route item has been clicked
     * @param routeItem to show the directions to
     */
    void onGetDirectionsClicked(MyMapRouteItem routeItem);

}
