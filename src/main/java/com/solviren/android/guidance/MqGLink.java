/*
 * Wraps a Guidance.GLink and keeps a running turn cost, travel time and named-road flag beside it.
 * Getters read through to the wrapped link, giving 0 or a new empty list while no link is set.
 * addShapeCount and addShapeIndex read the current link, so setGLink must be called before either
 * of them. The turn cost and travel time adders only touch local fields.
 */
package com.solviren.android.guidance;

import com.solviren.android.guidance.model.Guidance;

import java.util.ArrayList;
import java.util.List;

public class MqGLink {
    private Guidance.GLink mGLink;
    private int mTotalTurnCost;
    private float mTravelTimeSeconds;

    /** True if the maneuver associated with this link leads to a road
     * that has at least one name.
     */
    private boolean mLeadsToNamedRoad;

    public void addShapeCount(int shapeCount){
        // The wrapped message is never changed in place: it is copied into a builder, given the
        // sum (for example 4 + 3 = 7), and the field is replaced by the newly built link.
        Guidance.GLink.Builder builder = Guidance.GLink.newBuilder(mGLink);
        builder.setShapeCount(mGLink.getShapeCount() + shapeCount);
        mGLink = builder.build();
    }

    public void addShapeIndex(int shapeIndex){
        // Same rebuild as addShapeCount, but offsets the index; an index of 10 shifted by 5
        // becomes 15.
        Guidance.GLink.Builder newBuilder = Guidance.GLink.newBuilder(mGLink);
        newBuilder.setShapeIndex(mGLink.getShapeIndex() + shapeIndex);
        mGLink = newBuilder.build();
    }

    public void addTotalTurnCost(int totalTurnCost) {
        mTotalTurnCost += totalTurnCost;
    }

    public void addTravelTimeSeconds(float timeSeconds) {
        mTravelTimeSeconds += timeSeconds;
    }

    public int getAttributes() {
        return mGLink != null ? mGLink.getAttributes() : 0;
    }

    public int getExitCount() {
        return mGLink != null ? mGLink.getExitCount() : 0;
    }

    public List<Guidance.GExit> getExitList() {

        // Each call without a link returns a new list, so a caller's changes to it never show up
        // in later results.
        return mGLink != null ? mGLink.getExitList() : new ArrayList<>();
    }

    public float getLengthDistanceUnits() {
        return mGLink != null ? mGLink.getLength() : 0;
    }

    public int getNameIndexCount() {
        return mGLink != null ? mGLink.getNameIndexCount() : 0;
    }

    public List<Integer> getNameIndexList() {
        return mGLink != null ? mGLink.getNameIndexList() : new ArrayList<>();
    }

    public int getShapeCount() {
        return mGLink != null ? mGLink.getShapeCount() : 0;
    }

    public int getShapeIndex() {
        return mGLink != null ? mGLink.getShapeIndex() : 0;
    }

    public float getSpeed() {
        return mGLink != null ? mGLink.getSpeed() : 0;
    }

    public int getTotalTurnCost() {
        return mTotalTurnCost;
    }

    public float getTravelTimeSeconds() {
        return mTravelTimeSeconds;
    }

    public boolean leadsToNamedRoad() {
        return mLeadsToNamedRoad;
    }

    public void setGLink(Guidance.GLink link) {
        mGLink = link;
    }

    public void setLeadsToNamedRoad(boolean leadsToNamedRoad) {
        mLeadsToNamedRoad = leadsToNamedRoad;
    }

    /**
     * Unlike addTotalTurnCost, this replaces the accumulated total instead of adding to it.
     */
    public void setTotalTurnCost(int totalTurnCost) {
        mTotalTurnCost = totalTurnCost;
    }
}
