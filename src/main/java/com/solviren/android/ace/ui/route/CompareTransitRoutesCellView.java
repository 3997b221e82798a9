/*
 * Renders one transit itinerary as a list cell. The constructor inflates the cell layout and binds
 * the child text views. updateUi fills them from a TravelPath: route index, total duration,
 * arrival time, leg icons, first boarding line, transfers and wait, walking, and cost. The
 * transfer and walking rows are hidden when their values are zero.
 */
package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.route.survey.model.TravelPath;
import com.solviren.android.ace.route.survey.model.TripLeg;
import com.solviren.android.ace.ui.route.transit.HieroglyphicSeriesView;
import com.solviren.android.ace.util.TimeUtil;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.TimeUnit;

public class CompareTransitRoutesCellView extends FrameLayout {

    private static final int TRANSIT_ROUTE_MAX_LENGTH = 4;

    protected TextView mRouteNumberText;
    protected TextView mDurationView;
    protected TextView mArrivalTimeView;
    protected HieroglyphicSeriesView mHieroglyphicsView;
    protected TextView mFirstEventTimeTextView;
    protected TextView mTransferWaitTextView;
    protected TextView mWalkTimeDistanceTextView;
    protected TextView mCostTextView;

    public CompareTransitRoutesCellView(Context context) {
        this(context, null);
    }

    public CompareTransitRoutesCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareTransitRoutesCellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Full width and wrapped height, so the cell fills the list row horizontally.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        inflateLayout();
    }

    /**
     * The path must not be null and must contain at least one transit leg, because
     * getFirstTransitLeg is used without a check. idx is only displayed.
     */
    public void updateUi(TravelPath path, DistanceUnits units, int idx) {
        ParamUtil.validateParamTrue(path.getNumberOfTransitLegs() > 0);
        CompareModesUtils.DistanceFormatter distanceFormatter = CompareModesUtils.DistanceFormatter.get(getResources(), units);

        mRouteNumberText.setText(getResources().getString(R.string.transit_route_index, idx));

        // The total trip time in seconds is turned into a readable period string.
        mDurationView.setText(TimeUtil.buildPeriodDisplayString(getResources(), path.getTotalTripTimeSeconds()));
        mArrivalTimeView.setText(getResources().getString(R.string.transit_eta, TimeUtil.buildTimeString(path.getTravelEnd())));

        mHieroglyphicsView.setTripLegs(path.getTripLegs());

        // text for when the first event happens
        String boardTime = TimeUtil.buildTimeString(path.getFirstTransitLeg().getBeginTime());
        TripLeg firstTransit = path.getFirstTransitLeg();
        // A missing vehicle description or stop name becomes an empty string, so the departure
        // string gets blanks rather than null.
        String transitName = firstTransit.hasVehicleDescription() ? firstTransit.getVehicleDescription() : "";

        // name of the boarding stop, if it has one
        String boardStop = firstTransit.getOriginPoint().hasName() ? firstTransit.getOriginPoint().getName() : "";
        mFirstEventTimeTextView.setText(getResources().getString(R.string.transit_departs, boardTime, transitName, boardStop));

        // transfers and wait text
        if (path.getNumberOfTransfers() > 0) {
            // text for transfer and wait time
            mTransferWaitTextView.setText(getResources().getString(R.string.transit_transfer_wait,
                    getResources().getQuantityString(R.plurals.transfer_template, path.getNumberOfTransfers(), path.getNumberOfTransfers()),
                    TimeUnit.MINUTES.convert(path.getMidTripWaitTimeSeconds(), TimeUnit.SECONDS)));
            mTransferWaitTextView.setVisibility(View.VISIBLE);
        } else {
            mTransferWaitTextView.setVisibility(View.GONE);
        }

        // walk time and distance text
        TravelPath.TimeAndDistance walkTimeDistance = path.calculateTotalWalkTimeAndDistance();
        // The walking row appears only when the walk time is positive. A 45 s walk would appear
        // but truncate to 0 minutes, with the distance formatted in the chosen units.
        if (walkTimeDistance.getTimeSeconds() > 0) {
            double distanceMeters = walkTimeDistance.getDistanceMeters();
            mWalkTimeDistanceTextView.setText(getResources().getString(R.string.transit_walk_time_distance,
                    TimeUnit.MINUTES.convert(walkTimeDistance.getTimeSeconds(), TimeUnit.SECONDS),
                    distanceFormatter.format(distanceMeters)));
            mWalkTimeDistanceTextView.setVisibility(View.VISIBLE);
        } else {
            mWalkTimeDistanceTextView.setVisibility(View.GONE);
        }

        // cost text
        String costText;
        // A path with no average cost shows the free label. Otherwise the average is formatted
        // with the path's currency.
        if (!path.hasAverageCost()) {
            costText = getResources().getString(R.string.cost_free);
        } else {
            costText = getResources().getString(R.string.transit_cost,
                    CompareModesUtils.formatCost(path.getAverageCost().doubleValue(), path.getCostCurrency(), getResources()));
        }
        mCostTextView.setText(costText);

    }

    /**
     * Inflates the cell into this FrameLayout and fills the eight view fields, so it must run
     * before updateUi.
     */
    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_compare_transit_routes_cell, this, true);
        ButterKnife.bind(this);
    }
}
