package com.solviren.android.navigation.here.instruction;

import android.content.Context;

import com.solviren.android.common.util.StringUtils;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigation.RoutePoints;
import com.solviren.android.navigation.TurnType;
import com.solviren.android.util.HereConversionUtils;

/**
 * Writes the names, instruction texts and spoken phrases of a maneuver from its turn type, the road it leads
 * onto and the destination it arrives at. Road names that are spoken go through the TTS overrides first.
 */
public class ManeuverInstructionCreator {

    /** Whether a destination is described for the screen or for speech. */
    public enum DestDescriptionType {
        TEXT,
        TTS
    }

    private static final int[] COMPASS_POINTS = {R.string.north, R.string.northeast, R.string.east,
            R.string.southeast, R.string.south, R.string.southwest, R.string.west, R.string.northwest};
    private static final int[] ORDINALS = {R.string.first, R.string.second, R.string.third, R.string.fourth,
            R.string.fifth, R.string.sixth, R.string.seventh, R.string.eighth, R.string.ninth, R.string.tenth,
            R.string.eleventh, R.string.twelfth};

    private final Context mContext;
    private final TtsTextOverrides mTtsTextOverrides;

    public ManeuverInstructionCreator(Context context, TtsTextOverrides ttsTextOverrides) {
        ParamUtil.validateParamsNotNull(context, ttsTextOverrides);
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mTtsTextOverrides = ttsTextOverrides;
    }

    public String generateRoadName(Maneuver maneuver, com.here.sdk.routing.Maneuver hereManeuver) {
        return blankToNull(HereConversionUtils.getCorrectStringForDeviceLocale(mContext, hereManeuver.getNextRoadTexts().names));
    }

    public String generateRoadNumber(Maneuver maneuver, com.here.sdk.routing.Maneuver hereManeuver) {
        return blankToNull(HereConversionUtils.getCorrectStringForDeviceLocale(mContext,
                hereManeuver.getNextRoadTexts().numbersWithDirection));
    }

    /** The destination for an arrival, else the road name, else the road number. */
    public String generatePrimaryName(Maneuver maneuver, com.here.sdk.routing.Maneuver hereManeuver) {
        if (maneuver.isArrival()) {
            return destinationDescription(maneuver.getArrivalInfo(), DestDescriptionType.TEXT);
        }
        return maneuver.getRoadName() != null ? maneuver.getRoadName() : maneuver.getRoadNumber();
    }

    /** The road number when the primary name is the road name. */
    public String generateSecondaryName(Maneuver maneuver) {
        if (maneuver.isArrival() || maneuver.getRoadName() == null) {
            return null;
        }
        return maneuver.getRoadNumber();
    }

    public String generateTowardsText(Maneuver maneuver, com.here.sdk.routing.Maneuver hereManeuver) {
        return blankToNull(HereConversionUtils.getCorrectStringForDeviceLocale(mContext, hereManeuver.getNextRoadTexts().towards));
    }

    public String generateBriefInstructionString(Maneuver maneuver) {
        if (maneuver.getPlacementInRoute().isFirst()) {
            return mContext.getString(R.string.brief_depart);
        }
        return mContext.getString(briefResource(maneuver.getTurnType()));
    }

    /** For example "Turn left onto Main St toward Downtown". */
    public String generateTextInstructionString(Maneuver maneuver) {
        if (maneuver.isArrival()) {
            return mContext.getString(R.string.have_arrived_phrase) + " "
                    + destinationDescription(maneuver.getArrivalInfo(), DestDescriptionType.TEXT);
        }
        StringBuilder text = new StringBuilder(capitalizeFirst(actionPhrase(maneuver)));
        if (maneuver.getPrimaryName() != null) {
            text.append(' ').append(mContext.getString(R.string.onto_word)).append(' ').append(maneuver.getPrimaryName());
        }
        if (maneuver.getTowardsText() != null) {
            text.append(' ').append(mContext.getString(R.string.toward_word)).append(' ').append(maneuver.getTowardsText());
        }
        return text.toString();
    }

    /** Spoken well before the maneuver: what to do and onto which road. */
    public String generateManeuverAdvanceTts(Maneuver maneuver) {
        if (maneuver.isArrival()) {
            return mContext.getString(R.string.arrive_advance) + " "
                    + destinationDescription(maneuver.getArrivalInfo(), DestDescriptionType.TTS);
        }
        StringBuilder tts = new StringBuilder(actionPhrase(maneuver));
        String onPrimary = ontoTtsPhrase(maneuver);
        if (onPrimary != null) {
            tts.append(' ').append(onPrimary);
        }
        return tts.toString();
    }

    /** Spoken just before the maneuver: what to do, onto which road and toward where. */
    public String generatePreTtsString(Maneuver maneuver) {
        StringBuilder tts = new StringBuilder(generateManeuverAdvanceTts(maneuver));
        if (maneuver.isArrival()) {
            return tts.toString();
        }
        String towards = getTowardsTtsPhrase(maneuver);
        if (towards != null) {
            tts.append(' ').append(towards);
        }
        return tts.toString();
    }

    /** Spoken after the maneuver when there is time: the road to keep on, if it is known. */
    public String generatePostTtsString(Maneuver maneuver) {
        if (maneuver.isArrival() || maneuver.getPrimaryName() == null) {
            return null;
        }
        return mContext.getString(R.string.continue_word) + " " + mContext.getString(R.string.on_word) + " "
                + mTtsTextOverrides.normalizeWholeRoadName(maneuver.getPrimaryName());
    }

    /** For example "on Main St", or null when the road is unknown. */
    public String getOnPrimaryTtsPhrase(Maneuver maneuver) {
        if (maneuver.getPrimaryName() == null) {
            return null;
        }
        return mContext.getString(R.string.on_word) + " " + mTtsTextOverrides.normalizeWholeRoadName(maneuver.getPrimaryName());
    }

    /** For example "toward Downtown", or null when no destination is signposted. */
    public String getTowardsTtsPhrase(Maneuver maneuver) {
        if (maneuver.getTowardsText() == null) {
            return null;
        }
        return mContext.getString(R.string.toward_word) + " " + mTtsTextOverrides.normalizeWholeRoadName(maneuver.getTowardsText());
    }

    /** The compass direction the maneuver leaves in, for example "north"; empty when the bearing is unknown. */
    public String getStartingDirection(Maneuver maneuver) {
        Double bearing = maneuver.getBearingAfterInDegrees();
        if (bearing == null) {
            return "";
        }
        double normalized = ((bearing % 360.0) + 360.0) % 360.0;
        return mContext.getString(COMPASS_POINTS[(int) Math.round(normalized / 45.0) % 8]);
    }

    /** The custom or business name of the destination, else its street, else the default destination name. */
    public String destinationDescription(Maneuver.ArrivalInfo arrivalInfo, DestDescriptionType type) {
        String name = null;
        if (arrivalInfo != null && arrivalInfo.getArrivalWaypoint() != null) {
            RoutePoints.NormalizedWaypoint waypoint = arrivalInfo.getArrivalWaypoint();
            if (StringUtils.isNotBlank(waypoint.getCustomName())) {
                name = waypoint.getCustomName();
            } else if (StringUtils.isNotBlank(waypoint.getBusinessName())) {
                name = waypoint.getBusinessName();
            } else if (StringUtils.isNotBlank(waypoint.getStreet())) {
                name = waypoint.getStreet();
            }
        }
        if (name == null) {
            return mContext.getString(R.string.default_destination_name);
        }
        return type == DestDescriptionType.TTS ? mTtsTextOverrides.normalizeWholeRoadName(name) : name;
    }

    private String ontoTtsPhrase(Maneuver maneuver) {
        if (maneuver.getPrimaryName() == null) {
            return null;
        }
        return mContext.getString(R.string.onto_word) + " " + mTtsTextOverrides.normalizeWholeRoadName(maneuver.getPrimaryName());
    }

    /** The spoken action of the maneuver, for example "turn left" or "take the third exit". */
    private String actionPhrase(Maneuver maneuver) {
        if (maneuver.getPlacementInRoute().isFirst()) {
            String direction = getStartingDirection(maneuver);
            return direction.isEmpty() ? mContext.getString(R.string.start_phrase)
                    : mContext.getString(R.string.start_out_going_instruction) + " " + direction;
        }
        TurnType turnType = maneuver.getTurnType();
        int exit = roundaboutExit(turnType);
        if (exit > 0) {
            return mContext.getString(R.string.take_the_phrase) + " " + mContext.getString(ORDINALS[exit - 1]) + " "
                    + mContext.getString(R.string.exit_word);
        }
        switch (turnType) {
            case LEFT:
                return mContext.getString(R.string.turn_left_phrase);
            case RIGHT:
                return mContext.getString(R.string.turn_right_phrase);
            case SLIGHT_LEFT:
                return mContext.getString(R.string.slight_left_phrase);
            case SLIGHT_RIGHT:
                return mContext.getString(R.string.slight_right_phrase);
            case SHARP_LEFT:
                return mContext.getString(R.string.sharp_left_phrase);
            case SHARP_RIGHT:
                return mContext.getString(R.string.sharp_right_phrase);
            case LEFT_U_TURN:
                return mContext.getString(R.string.left_u_turn_phrase);
            case RIGHT_U_TURN:
                return mContext.getString(R.string.right_u_turn_phrase);
            case MERGE_TO_LEFT:
                return mContext.getString(R.string.merge_left_phrase);
            case MERGE_TO_RIGHT:
                return mContext.getString(R.string.merge_right_phrase);
            case LEFT_FORK:
                return mContext.getString(R.string.stay_left_phrase);
            case RIGHT_FORK:
                return mContext.getString(R.string.stay_right_phrase);
            case STRAIGHT_FORK:
                return mContext.getString(R.string.stay_straight_phrase);
            case LEFT_ON_RAMP:
            case LEFT_OFF_RAMP:
                return mContext.getString(R.string.take_the_phrase) + " " + mContext.getString(R.string.ramp_word) + " "
                        + mContext.getString(R.string.on_the_left_phrase);
            case RIGHT_ON_RAMP:
            case RIGHT_OFF_RAMP:
                return mContext.getString(R.string.take_the_phrase) + " " + mContext.getString(R.string.ramp_word) + " "
                        + mContext.getString(R.string.on_the_right_phrase);
            case BOARD_FERRY:
                return mContext.getString(R.string.take_the_ferry);
            case LEFT_ROUNDABOUT_ENTER:
            case RIGHT_ROUNDABOUT_ENTER:
                return mContext.getString(R.string.enter_the_roundabout);
            case LEFT_ROUNDABOUT_PASS:
            case RIGHT_ROUNDABOUT_PASS:
                return mContext.getString(R.string.pass_the_roundabout);
            default:
                return mContext.getString(R.string.continue_straight);
        }
    }

    private static int briefResource(TurnType turnType) {
        if (roundaboutExit(turnType) > 0) {
            return R.string.brief_enter_roundabout;
        }
        switch (turnType) {
            case DEPART:
                return R.string.brief_depart;
            case LEFT:
                return R.string.brief_left;
            case RIGHT:
                return R.string.brief_right;
            case SLIGHT_LEFT:
                return R.string.brief_slight_left;
            case SLIGHT_RIGHT:
                return R.string.brief_slight_right;
            case SHARP_LEFT:
                return R.string.brief_sharp_left;
            case SHARP_RIGHT:
                return R.string.brief_sharp_right;
            case LEFT_U_TURN:
                return R.string.brief_u_turn_left;
            case RIGHT_U_TURN:
                return R.string.brief_u_turn_right;
            case LEFT_ON_RAMP:
                return R.string.brief_left_on_ramp;
            case RIGHT_ON_RAMP:
                return R.string.brief_right_on_ramp;
            case LEFT_OFF_RAMP:
                return R.string.brief_left_off_ramp;
            case RIGHT_OFF_RAMP:
                return R.string.brief_right_off_ramp;
            case MERGE_TO_LEFT:
                return R.string.brief_merge_to_left;
            case MERGE_TO_RIGHT:
                return R.string.brief_merge_to_right;
            case LEFT_FORK:
                return R.string.brief_fork_left;
            case RIGHT_FORK:
                return R.string.brief_fork_right;
            case STRAIGHT_FORK:
                return R.string.brief_fork_straight;
            case BOARD_FERRY:
                return R.string.brief_ferry;
            case LEFT_ROUNDABOUT_ENTER:
            case RIGHT_ROUNDABOUT_ENTER:
                return R.string.brief_enter_roundabout;
            case LEFT_ROUNDABOUT_PASS:
            case RIGHT_ROUNDABOUT_PASS:
                return R.string.brief_pass_roundabout;
            case ARRIVE:
            case ARRIVE_ON_LEFT:
            case ARRIVE_ON_RIGHT:
                return R.string.brief_arrive;
            default:
                return R.string.brief_straight;
        }
    }

    /** The exit number of a roundabout exit turn type, else 0. */
    private static int roundaboutExit(TurnType turnType) {
        String name = turnType.name();
        int at = name.indexOf("_ROUNDABOUT_EXIT");
        return at < 0 ? 0 : Integer.parseInt(name.substring(at + "_ROUNDABOUT_EXIT".length()));
    }

    private static String capitalizeFirst(String text) {
        return text.isEmpty() ? text : Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private static String blankToNull(String text) {
        return StringUtils.isBlank(text) ? null : text;
    }
}
