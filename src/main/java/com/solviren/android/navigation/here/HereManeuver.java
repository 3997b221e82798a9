/*
 * Adapts a HERE SDK routing maneuver to the app's Maneuver type. Distance, duration, point, exit
 * number and turn type are read from the wrapped HERE object on every call. Names, instructions
 * and TTS strings are produced once in the constructor by a ManeuverInstructionCreator and are
 * then returned unchanged. getTurnType, and isExit through it, depend on the stored transport mode
 * as well as on the HERE action.
 */
package com.solviren.android.navigation.here;

import com.here.sdk.routing.SectionTransportMode;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.TurnType;
import com.solviren.android.navigation.here.instruction.ManeuverInstructionCreator;
import com.solviren.android.util.HereConversionUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HereManeuver extends Maneuver {

    private final SectionTransportMode mTransportMode;
    private final com.here.sdk.routing.Maneuver mHereManeuver;
    private final Double mBearingBeforeDegrees;
    private final Double mBearingAfterDegrees;

    private final String mRoadName;
    private final String mRoadNumber;
    private final String mPrimaryName;
    private final String mSecondaryName;
    private final String mTowardsText;
    private final String mBriefInstruction;
    private final String mTextInstruction;
    private final String mAdvanceTts;
    private final String mPreTts;
    private final String mPostTts;

    protected HereManeuver(com.here.sdk.routing.Maneuver hereManeuver,
                           ManeuverInstructionCreator maneuverPropertyGenerator,
                           SectionTransportMode transportMode,
                           RouteOptions routeOptions,
                           Placement startPlacement,
                           Placement endPlacement,
                           ArrivalInfo arrivalInfo,
                           Double bearingBeforeDegrees,
                           Double bearingAfterDegrees) {
        super(routeOptions, startPlacement, endPlacement, arrivalInfo);

        // The HERE maneuver, transport mode and bearings are stored before any generator call,
        // because each generator receives this partly built object. Getters backed by fields
        // assigned further down still return null at that point. Later generators, such as those
        // for the secondary name and the instructions, can read the values assigned above them.
        ParamUtil.validateParamsNotNull(hereManeuver);
        mHereManeuver = hereManeuver;

        mTransportMode = transportMode;
        mBearingBeforeDegrees = bearingBeforeDegrees;
        mBearingAfterDegrees = bearingAfterDegrees;
        mRoadName = maneuverPropertyGenerator.generateRoadName(this, hereManeuver);
        mRoadNumber = maneuverPropertyGenerator.generateRoadNumber(this, hereManeuver);
        mPrimaryName = maneuverPropertyGenerator.generatePrimaryName(this, hereManeuver);
        mSecondaryName = maneuverPropertyGenerator.generateSecondaryName(this);
        mTowardsText = maneuverPropertyGenerator.generateTowardsText(this, hereManeuver);
        mBriefInstruction = maneuverPropertyGenerator.generateBriefInstructionString(this);
        mTextInstruction = maneuverPropertyGenerator.generateTextInstructionString(this);
        mAdvanceTts = maneuverPropertyGenerator.generateManeuverAdvanceTts(this);
        mPreTts = maneuverPropertyGenerator.generatePreTtsString(this);
        mPostTts = maneuverPropertyGenerator.generatePostTtsString(this);
    }

    @Override
    public double getDistanceAfterToNextManeuverMeters() {
        return (double) mHereManeuver.getLengthInMeters();
    }

    @Override
    public long getDurationSeconds() {
        return mHereManeuver.getDuration().getSeconds();
    }

    @Override
    public String getExitNumber() {
        // The exit sign text is chosen for Locale.US, not for the device locale.
        return HereConversionUtils.getCorrectStringForLocale(Locale.US, mHereManeuver.getExitSignTexts());
    }

    @Override
    public List<String> getManeuverNotes() {
        // Always returns the shared empty list from Collections, which cannot be modified.
        return Collections.emptyList();
    }

    @Override
    public LatLng getPoint() {
        return HereConversionUtils.fromHerePoint(mHereManeuver.getCoordinates());
    }

    @Override
    public String getTextInstruction() {
        // When the HERE text is empty, the instruction generated in the constructor is returned
        // instead.
        if (mHereManeuver.getText().isEmpty()) {
            return mTextInstruction;
        }
        // A "Go for " clause after the start is cut off, and everything before it is kept. For
        // example, "Turn right onto Main St. Go for 200 m." returns "Turn right onto Main St. "
        // with its trailing space. A match at index 0, or no match, returns the whole text.
        int goForIndex = mHereManeuver.getText().indexOf("Go for ");
        if (goForIndex > 0) {
            return mHereManeuver.getText().substring(0, goForIndex);
        } else {
            return mHereManeuver.getText();
        }
    }

    @Override
    public TurnType getTurnType() {
        // Ferry sections report BOARD_FERRY whatever the HERE action says.
        if (mTransportMode == SectionTransportMode.FERRY) {
            return TurnType.BOARD_FERRY;
        }

        return HereTurnTypeConversionUtil.getTurnType(mHereManeuver.getAction());
    }

    @Override
    public boolean isExit() {
        // Only the two off-ramp turn types count as exits, so the ferry override in getTurnType
        // means a ferry maneuver is never an exit.
        switch (getTurnType()) {
            case RIGHT_OFF_RAMP:
            case LEFT_OFF_RAMP:
                return true;
            default:
                return false;
        }
    }


    @Override
    public String getAdvanceTts() {
        return mAdvanceTts;
    }

    @Override
    public Double getBearingAfterInDegrees() {
        return mBearingAfterDegrees;
    }

    @Override
    public String getBriefTextInstruction() {
        return mBriefInstruction;
    }

    @Override
    public String getPostTts() {
        return mPostTts;
    }

    @Override
    public String getPreTts() {
        return mPreTts;
    }

    @Override
    public String getPrimaryName() {
        return mPrimaryName;
    }

    @Override
    public String getRoadName() {
        return mRoadName;
    }

    @Override
    public String getRoadNumber() {
        return mRoadNumber;
    }

    @Override
    public String getSecondaryName() {
        return mSecondaryName;
    }

    @Override
    public String getTowardsText() {
        return mTowardsText;
    }
}
