/*
 * Holds the transit paths of one RouteMeansResult in its own sorted list and serves them to
 * CompareTransitRoutesView by position. The list is copied and sorted with a PathComparator for
 * the current sort order whenever means arrive or the order changes. takeView fills the header
 * with the destination text and the start location used for weather.
 */
package com.solviren.android.ace.ui.route;

import com.solviren.android.ace.route.agencyconfig.model.RouteMeans;
import com.solviren.android.ace.route.survey.PathComparator;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLegAgency;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.presenter.BasePresenter;
import com.solviren.android.common.util.AddressDisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

/**
 * Presenter for {@link CompareTransitRoutesView}.
 */
public class CompareTransitRoutesPresenter extends BasePresenter<CompareTransitRoutesView> {

    private RouteMeans mTransportationMeans;
    /**
     * A private copy of the result's paths, so sorting and clearList never change the
     * RouteMeansResult passed in.
     */
    private List<TravelPath> mTransitPaths;
    private DistanceUnits mUnits;
    private DateTime mDepartureTime;
    private Address mEndLocation;
    private Address mStartLocation;
    private RouteSortOrder mRouteSortOrder;

    public CompareTransitRoutesPresenter(
            RouteMeansResult means,
            Address startLocation,
            Address endLocation,
            DateTime departureTime,
            DistanceUnits units,
            RouteSortOrder sortOrder) {
        mStartLocation = startLocation;
        mEndLocation = endLocation;
        mDepartureTime = departureTime;
        mUnits = units;
        mRouteSortOrder = sortOrder;

        // Sorting already happens in the constructor, so the list is in the requested order before
        // any view is attached.
        updateTransitPaths(means);
    }

    @Override
    public void takeView(CompareTransitRoutesView view) {
        super.takeView(view);
        view.getComparisonViewHeader().getBentoBox().setDestinationText(
                AddressDisplayUtil.forResources(view.getResources()).getPrimaryString(mEndLocation),
                AddressDisplayUtil.getSecondaryString(mEndLocation));
        // Weather is keyed to the start location, while the header text shows the end location.
        view.getComparisonViewHeader().getWeatherSortView().setWeatherLocation(mStartLocation.getGeoPoint());
    }

    public void updateListFromMeans(RouteMeansResult means, DateTime departureTime) {
        mDepartureTime = departureTime;
        updateTransitPaths(means);
    }

    private void updateTransitPaths(RouteMeansResult means) {
        mTransportationMeans = means.getMeans();
        // Copying into a new ArrayList lets clearList and the in-place sort work even when the
        // result's list cannot be modified.
        mTransitPaths = new ArrayList<>(means.getPaths());
        sortRoutes();
    }

    public void clearList() {
        // Only the paths are cleared; the means, departure time and sort order are kept, so
        // getTransitPathCount returns 0 until new means arrive.
        mTransitPaths.clear();
    }

    public TravelPath getTransitPath(int position) {
        // The position must be below getTransitPathCount(), or the list throws
        // IndexOutOfBoundsException; the order follows the last sort.
        return mTransitPaths.get(position);
    }

    public int getTransitPathCount() {
        return mTransitPaths.size();
    }

    public DistanceUnits getUnits() {
        return mUnits;
    }

    public DateTime getDepartureTime() {
        return mDepartureTime;
    }

    public RouteMeans getRouteMeans() {
        return mTransportationMeans;
    }

    public RouteSortOrder getSortOrderPreference() {
        return mRouteSortOrder;
    }

    public void setRouteSortOrderPreference(RouteSortOrder sortOrder) {
        mRouteSortOrder = sortOrder;
        // Re-sorting straight away means positions handed out earlier may now point at different
        // paths.
        sortRoutes();
    }

    private void sortRoutes() {
        Collections.sort(mTransitPaths, new PathComparator(mRouteSortOrder));
    }

    public Set<TripLegAgency> buildAgencies() {
        // A HashSet merges an agency shared by several paths into one entry through
        // equals/hashCode; with no paths the set is empty.
        Set<TripLegAgency> agencies = new HashSet<>();
        for(TravelPath next : mTransitPaths){
            agencies.addAll(next.getAgencies());
        }
        return agencies;
    }
}
