// Stand-in for HERE SDK routing (not served): one maneuver of a route, with the leg that follows it.
package com.here.sdk.routing;

import com.here.sdk.core.CountryCode;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LocalizedTexts;

import java.time.Duration;

public final class Maneuver {
    private final ManeuverAction mAction;
    private final GeoCoordinates mCoordinates;
    private final int mOffset;
    private final int mSectionIndex;
    private final int mLengthInMeters;
    private final Duration mDuration;
    private final String mText;
    private final LocalizedTexts mExitSignTexts = new LocalizedTexts();
    private final RoadTexts mNextRoadTexts = new RoadTexts();

    /**
     * @param offset index of the maneuver's position in the route's geometry
     * @param lengthInMeters length of the way from this maneuver to the next one
     */
    public Maneuver(ManeuverAction action, GeoCoordinates coordinates, int offset, int sectionIndex,
                    int lengthInMeters, Duration duration, String text) {
        mAction = action;
        mCoordinates = coordinates;
        mOffset = offset;
        mSectionIndex = sectionIndex;
        mLengthInMeters = lengthInMeters;
        mDuration = duration;
        mText = text;
    }

    public ManeuverAction getAction() {
        return mAction;
    }

    public GeoCoordinates getCoordinates() {
        return mCoordinates;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getSectionIndex() {
        return mSectionIndex;
    }

    public int getLengthInMeters() {
        return mLengthInMeters;
    }

    public Duration getDuration() {
        return mDuration;
    }

    public String getText() {
        return mText;
    }

    public LocalizedTexts getExitSignTexts() {
        return mExitSignTexts;
    }

    /** Texts of the road after the maneuver; the stand-in has no road data, so they are empty. */
    public RoadTexts getNextRoadTexts() {
        return mNextRoadTexts;
    }

    /** The stand-in has no road data: the road type is unknown. */
    public RoadType getRoadType() {
        return null;
    }

    /** The stand-in has no map data: the country is unknown. */
    public CountryCode getCountryCode() {
        return null;
    }
}
