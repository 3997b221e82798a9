package com.solviren.android.ace.ui.directions;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ui.FragmentCallbacks;
import com.solviren.android.navigation.RouteOptions;

import java.util.List;

/**
 * Actions the directions form reports to its host.
 */
public interface DirectionsFormFragmentCallbacks extends FragmentCallbacks {

    void onDirectionsCanceled();

    void onRouteRequested(RouteOptions.RouteType routeType, List<Address> locations);
}
