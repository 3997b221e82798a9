// Stand-in for HERE SDK routing (not served): one maneuver of a route, with the leg that follows it.
package com.here.sdk.routing;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.LocalizedTexts;

import java.time.Duration;

public final class Maneuver {
    private final ManeuverAction mAction;
    private final GeoCoordinates mCoordinates;
    private final int mLengthInMeters;
    private final Duration mDuration;
    private final String mText;
    private final LocalizedTexts mExitSignTexts;

    public Maneuver(ManeuverAction action, GeoCoordinates coordinates, int lengthInMeters, Duration duration,
                    String text, LocalizedTexts exitSignTexts) {
        mAction = action;
        mCoordinates = coordinates;
        mLengthInMeters = lengthInMeters;
        mDuration = duration;
        mText = text;
        mExitSignTexts = exitSignTexts;
    }

    public ManeuverAction getAction() {
        return mAction;
    }

    public GeoCoordinates getCoordinates() {
        return mCoordinates;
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
}
