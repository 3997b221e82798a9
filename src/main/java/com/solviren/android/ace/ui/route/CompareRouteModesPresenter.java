/*
 * Keeps the list of per-means results from a survey that CompareRouteModesView reads by index and
 * count, and orders it by the sort preference. The constructor copies the survey's results without
 * sorting. updateSurvey replaces the results and sorts them, while clearResults empties the list
 * but keeps mSurveyResult, so getTimeZone still reads the old survey. takeView pushes the current
 * survey to the view and points its weather view at the start location. The sort preference is
 * read from and written to the app configuration.
 */
package com.solviren.android.ace.ui.route;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.route.agencyconfig.model.TravelDisplayGroup;
import com.solviren.android.ace.route.survey.RouteMeansResultComparator;
import com.solviren.android.ace.route.survey.model.RouteMeansResult;
import com.solviren.android.ace.route.survey.model.SurveyResult;
import com.solviren.android.ace.route.survey.model.TripLegAgency;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.common.model.Address;
import com.solviren.android.common.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTimeZone;

public class CompareRouteModesPresenter extends BasePresenter<CompareRouteModesView> {

    private List<RouteMeansResult> mMeansResults;
    /**
     * Fetched once when the presenter is created. The sort preference is stored here, so it
     * outlives this presenter.
     */
    private IAceConfiguration mConfig = App.app.getConfig();
    private Address mStartLocation;
    private SurveyResult mSurveyResult;

    public CompareRouteModesPresenter(Address startLocation, SurveyResult surveyResult) {
        mStartLocation = startLocation;
        mSurveyResult = surveyResult;
        mMeansResults = new ArrayList<RouteMeansResult>();
        // The results are copied into a separate list, so clearing, adding or sorting here leaves
        // the survey's own list as it was.
        mMeansResults.addAll(surveyResult.getMeansResults());
    }

    @Override
    public void takeView(final CompareRouteModesView view) {
        super.takeView(view);
        view.updateSurvey(mSurveyResult);
        view.getComparisonViewHeader().getWeatherSortView().setWeatherLocation(mStartLocation.getGeoPoint());
    }

    public RouteSortOrder getRouteSortOrderPreference() {
        RouteSortOrder sortOrder = mConfig.getRouteOptionSortOrder();
        // A missing preference falls back to time ascending, which also makes sortRoutes sort by
        // time.
        return sortOrder == null ? RouteSortOrder.TIME_ASCENDING : sortOrder;
    }

    public DateTimeZone getTimeZone() {
        // The zone comes from the end of the first drive path, so the survey must hold a drive
        // result with at least one path.
        return mSurveyResult.getMeansResult(TravelDisplayGroup.DRIVE).getPaths().get(0).getTravelEnd().getZone();
    }

    public DistanceUnits getUnits() {
        return mConfig.getUnits();
    }

    public void updateSurvey(final SurveyResult surveyResult) {
        mSurveyResult = surveyResult;
        mMeansResults.clear();
        mMeansResults.addAll(surveyResult.getMeansResults());
        sortRoutes();
    }

    public void clearResults() {
        mMeansResults.clear();
    }

    public RouteMeansResult getMeansResult(final int index) {
        return mMeansResults.get(index);
    }

    public int getMeansResultCount() {
        return mMeansResults.size();
    }

    public void addMeansResult(final RouteMeansResult meansResult) {
        mMeansResults.add(meansResult);
    }

    public void updateRouteSortOrderPreference(RouteSortOrder sortOrder) {
        mConfig.setRouteOptionSortOrder(sortOrder);
    }

    public void sortRoutes() {
        // Only COST_ASCENDING sorts by cost; every other value sorts by time.
        if (getRouteSortOrderPreference() == RouteSortOrder.COST_ASCENDING) {
            sortByCost();
        }
        else {
            sortByTime();
        }
    }

    public Set<TripLegAgency> buildAgencies() {
        // Only each result's earliest path contributes agencies, and the HashSet keeps no order.
        Set<TripLegAgency> ret = new HashSet<TripLegAgency>();
        for (RouteMeansResult meansResult : mMeansResults) {
            ret.addAll(meansResult.getEarliestPath().getAgencies());
        }
        return ret;
    }

    private void sortByTime() {
        Collections.sort(mMeansResults, new RouteMeansResultComparator(RouteSortOrder.TIME_ASCENDING));
    }

    private void sortByCost() {
        Collections.sort(mMeansResults, new RouteMeansResultComparator(RouteSortOrder.COST_ASCENDING));
    }
}
