/*
 * Sorts guidance maneuver types into groups and maps each one onto the app's TurnType. Each is...
 * predicate compares its argument by identity against a fixed set of constants, so a null argument
 * simply gives false. transformToTurnType switches over the enum instead, so it needs a non-null
 * argument. It also folds many maneuvers into fewer turn types: every roundabout becomes
 * Roundabout, and the straight, becomes, ramp-straight, stay-straight and transit maneuvers all
 * become Straight. The methods share no state and can be called in any order.
 */
package com.solviren.android.guidance.util;

import com.solviren.android.model.TurnType;
import com.solviren.android.guidance.model.Guidance;

/**
 * @see com.solviren.android.guidance.model.Guidance.GNode.ManeuverType
 * for descriptions of the manuever types.
 */
public class ManeuverTypeUtil {

    /**
     * Matches the plain destination and both side-specific variants; transformToTurnType keeps the
     * side, mapping them to Arrive, Arrive_On_Left and Arrive_On_Right.
     */
    public static boolean isDestination(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_DESTINATION || maneuverType ==
                Guidance.GNode.ManeuverType.MN_DESTINATION_LEFT ||
                maneuverType == Guidance.GNode.ManeuverType.MN_DESTINATION_RIGHT;
    }

    /**
     * True only for MN_NONE, the same value that transformToTurnType turns into TurnType.None.
     */
    public static boolean isEmpty(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_NONE
                ;
    }

    /**
     * Only the left and right exits count, and transformToTurnType maps them to the off-ramp turn
     * types.
     */
    public static boolean isExit(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_EXIT_LEFT ||
                maneuverType == Guidance.GNode.ManeuverType.MN_EXIT_RIGHT;
    }

    /**
     * Includes MN_RAMP_STRAIGHT, which transformToTurnType reduces to plain Straight, so a caller
     * that needs to know about a straight ramp must test for it here before converting.
     */
    public static boolean isRamp(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_RAMP_STRAIGHT ||
                maneuverType == Guidance.GNode.ManeuverType.MN_RAMP_LEFT ||
                maneuverType == Guidance.GNode.ManeuverType.MN_RAMP_RIGHT;
    }

    /**
     * Any of the eight numbered roundabout variants matches; the number is not returned here and
     * is lost on conversion to TurnType.Roundabout.
     */
    public static boolean isRoundabout(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT1 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT2 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT3 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT4 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT5 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT6 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT7 ||
                maneuverType == Guidance.GNode.ManeuverType.MN_ROUNDABOUT8;
    }

    /**
     * MN_UTURN with no side also counts, and transformToTurnType treats it like MN_UTURN_LEFT.
     */
    public static boolean isUTurn(Guidance.GNode.ManeuverType maneuverType) {
        return maneuverType == Guidance.GNode.ManeuverType.MN_UTURN ||
                maneuverType == Guidance.GNode.ManeuverType.MN_UTURN_LEFT ||
                maneuverType == Guidance.GNode.ManeuverType.MN_UTURN_RIGHT;
    }

    public static TurnType transformToTurnType(final Guidance.GNode.ManeuverType maneuverType) {
        TurnType result;
        // A null argument throws NullPointerException at this switch instead of reaching the
        // default branch.
        switch (maneuverType) {
            case MN_STRAIGHT:
            case MN_BECOMES:
                result = TurnType.Straight;
                break;
            case MN_DESTINATION:
                result = TurnType.Arrive;
                break;
            case MN_DESTINATION_LEFT:
                result = TurnType.Arrive_On_Left;
                break;
            case MN_DESTINATION_RIGHT:
                result = TurnType.Arrive_On_Right;
                break;
            case MN_ENTERING:
                result = TurnType.Border;
                break;
            case MN_EXIT_LEFT:
                result = TurnType.Left_Off_Ramp;
                break;
            case MN_EXIT_RIGHT:
                result = TurnType.Right_Off_Ramp;
                break;
            case MN_LEFT:
                result = TurnType.Left;
                break;
            case MN_MERGE_LEFT:
                result = TurnType.Left_Merge;
                break;
            case MN_MERGE_RIGHT:
                result = TurnType.Right_Merge;
                break;
            case MN_MERGE_STRAIGHT:
                result = TurnType.Merge;
                break;
            case MN_NONE:
                result = TurnType.None;
                break;
            case MN_RAMP_LEFT:
                result = TurnType.Left_On_Ramp;
                break;
            case MN_RAMP_RIGHT:
                result = TurnType.Right_On_Ramp;
                break;
            // Left and right ramps have their own ramp turn types, but a straight ramp has none
            // and becomes plain Straight.
            case MN_RAMP_STRAIGHT:
                result = TurnType.Straight;
                break;
            case MN_RIGHT:
                result = TurnType.Right;
                break;
            case MN_ROUNDABOUT1:
            case MN_ROUNDABOUT2:
            case MN_ROUNDABOUT3:
            case MN_ROUNDABOUT4:
            case MN_ROUNDABOUT5:
            case MN_ROUNDABOUT6:
            case MN_ROUNDABOUT7:
            case MN_ROUNDABOUT8:
                // All eight roundabout variants end up here, so MN_ROUNDABOUT3 and MN_ROUNDABOUT7,
                // for example, both give Roundabout.
                result = TurnType.Roundabout;
                break;
            case MN_SHARP_LEFT:
                result = TurnType.Sharp_Left;
                break;
            case MN_SHARP_RIGHT:
                result = TurnType.Sharp_Right;
                break;
            case MN_SLIGHT_LEFT:
                result = TurnType.Slight_Left;
                break;
            case MN_SLIGHT_RIGHT:
                result = TurnType.Slight_Right;
                break;
            case MN_STAY_LEFT:
                result = TurnType.Left_Fork;
                break;
            case MN_STAY_RIGHT:
                result = TurnType.Right_Fork;
                break;
            case MN_STAY_STRAIGHT:
                result = TurnType.Straight;
                break;
            // Every transit maneuver is reported as Straight.
            case MN_TRANSIT_ENTER:
            case MN_TRANSIT_EXIT:
            case MN_TRANSIT_REMAIN_ON:
            case MN_TRANSIT_TAKE:
            case MN_TRANSIT_TRANSFER:
                result = TurnType.Straight;
                break;
            case MN_UTURN:
            // A U-turn with no side falls through to the left U-turn result.
            case MN_UTURN_LEFT:
                result = TurnType.Left_UTurn;
                break;
            case MN_UTURN_RIGHT:
                result = TurnType.Right_UTurn;
                break;
            // Any constant not listed above gives None, the same result as MN_NONE.
            default:
                result = TurnType.None;
                break;
        }
        return result;
    }
}
