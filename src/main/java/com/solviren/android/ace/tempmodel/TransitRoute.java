/*
 * Builds a route summary from survey trip legs. The constructor copies the legs and the per-leg
 * departure and arrival node maps, then walks the legs once to derive walking time and distance,
 * transfer count, wait time and total duration. No setters follow, so the getters return values
 * fixed at construction. TransitRouteComparator reads getTripEndTime and getCost to order routes.
 */
package com.solviren.android.ace.tempmodel;

import com.solviren.android.ace.route.survey.RideshareResultAdapter;
import com.solviren.android.common.model.AbstractModel;
import com.solviren.android.common.util.ParamUtil;
import com.solviren.android.guidance.model.Common;
import com.solviren.android.guidance.model.CurrencyProto;
import com.solviren.android.guidance.model.SurveyProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Representation of a route between 2 locations.
 */
public class TransitRoute extends AbstractModel implements Serializable {

    private DateTime mFirstEventTime;
    private DateTime mTripEndTime;
    private String mFirstEventAction;
    private String mFirstEventLocation;
    private double mCost;
    private int mDurationFromPresentToEtaSeconds;
    /**
     * Holds the constructor's copy of the caller's list; its order drives getLegTokenList and the
     * derived totals.
     */
    private List<SurveyProtos.SurveyEndpointResponse.TripLeg> mTripLegList;
    private Currency mCurrency;
    private int mTotalWalkingTimeSeconds;
    private double mTotalWalkingDistanceMeters;
    private int mNumTransfers;
    private double mWaitTimeSeconds;
    private Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> mDepartureNodesByLeg;
    private Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> mArrivalNodesByLeg;
    private int mDurationSeconds;

    public TransitRoute(DateTime firstEventTime,
                        DateTime arrivalTime,
                        String firstEventAction,
                        String firstEventLocation,
                        double cost,
                        int durationFromPresentToEtaSeconds,
                        CurrencyProto.Currency currency,
                        List<SurveyProtos.SurveyEndpointResponse.TripLeg> tripLegs,
                        Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> departureNodesByLeg,
                        Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> arrivalNodesByLeg) {
        // Only the currency is checked here; a null tripLegs list or node map fails in the copy
        // constructors just below with a NullPointerException.
        ParamUtil.validateParamsNotNull(currency);
        mFirstEventTime = firstEventTime;
        mTripEndTime = arrivalTime;
        mFirstEventAction = firstEventAction;
        mFirstEventLocation = firstEventLocation;
        // The shallow copies keep later changes to the caller's list and maps out of this route,
        // while the leg messages themselves are shared.
        mTripLegList = new ArrayList<SurveyProtos.SurveyEndpointResponse.TripLeg>(tripLegs);
        mDepartureNodesByLeg = new HashMap<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode>(departureNodesByLeg);
        mArrivalNodesByLeg = new HashMap<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode>(arrivalNodesByLeg);
        mTotalWalkingTimeSeconds = 0;
        mTotalWalkingDistanceMeters = 0d;
        // Each non-foot leg adds one, so one vehicle leg gives 0 transfers, bus then train gives
        // 1, and an all-walking route stays at -1.
        mNumTransfers = -1;
        mWaitTimeSeconds = 0d;
        mCost = cost;
        mDurationFromPresentToEtaSeconds = durationFromPresentToEtaSeconds;
        mCurrency = Currency.getInstance(
                RideshareResultAdapter.CostCurrency.parseFromProto(currency.getNumber()).value());
        mDurationSeconds = 0;
        // Example: a 300 s foot leg, then a bus leg with 120 s wait and 900 s traversal, gives
        // walking time 300, wait 120, transfers 0 and duration 1320.
        for (SurveyProtos.SurveyEndpointResponse.TripLeg tripLeg : mTripLegList) {
            if (tripLeg.getVehicle() == Common.VehicleType.FOOT) {
                mTotalWalkingTimeSeconds += tripLeg.getTime().getTraversalDuration();
                mTotalWalkingDistanceMeters += tripLeg.getPathLength();
            } else{
                mNumTransfers += 1;
                // Waits on foot legs are left out of this total but still count toward
                // mDurationSeconds below.
                mWaitTimeSeconds += tripLeg.getTime().getWaitDuration();
            }
            // Duration sums wait plus traversal over every leg, whatever its vehicle.
            mDurationSeconds += tripLeg.getTime().getWaitDuration() + tripLeg.getTime().getTraversalDuration();
        }
    }

    public Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> getArrivalNodesByLeg() {
        return mArrivalNodesByLeg;
    }

    public double getCost() {
        return mCost;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    /**
     * This is a read-only view over the constructor's copy; lookups take the leg message itself as
     * key, for example an element of getTripLegList().
     */
    public Map<SurveyProtos.SurveyEndpointResponse.TripLeg, SurveyProtos.SurveyEndpointResponse.TripNode> getDepartureNodesByLeg() {
        return Collections.unmodifiableMap(mDepartureNodesByLeg);
    }

    public int getDurationFromPresentToEtaSeconds() {
        return mDurationFromPresentToEtaSeconds;
    }

    public int getDurationSeconds() {
        return mDurationSeconds;
    }

    public String getFirstEventAction() {
        return mFirstEventAction;
    }

    public String getFirstEventLocation() {
        return mFirstEventLocation;
    }

    public DateTime getFirstEventTime() {
        return mFirstEventTime;
    }

    /**
     * Builds a new list on each call with one token per leg, in leg order; an empty leg list gives
     * an empty list.
     */
    public List<String> getLegTokenList() {
        List<String> legTokens = new ArrayList<String>();
        for (SurveyProtos.SurveyEndpointResponse.TripLeg leg : mTripLegList) {
            legTokens.add(leg.getLegToken());
        }
        return legTokens;
    }

    /**
     * Returns -1 when the route has no non-foot legs.
     */
    public int getNumTransfers() {
        return mNumTransfers;
    }

    /**
     * Covers waits on non-foot legs only.
     */
    public double getTotalWaitTimeSeconds() {
        return mWaitTimeSeconds;
    }

    public double getTotalWalkingDistanceMeters() {
        return mTotalWalkingDistanceMeters;
    }

    public int getTotalWalkingTimeSeconds() {
        return mTotalWalkingTimeSeconds;
    }

    public DateTime getTripEndTime() {
        return mTripEndTime;
    }

    /**
     * This is a read-only view, so callers cannot reorder the legs that the derived totals were
     * computed from.
     */
    public List<SurveyProtos.SurveyEndpointResponse.TripLeg> getTripLegList() {
        return Collections.unmodifiableList(mTripLegList);
    }
}
