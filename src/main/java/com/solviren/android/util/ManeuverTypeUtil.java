/*
 * Sorts guidance maneuver types into groups such as destination, exit, ramp, roundabout and
 * U-turn, and maps each maneuver to the app's TurnType. All methods are static and stateless. The
 * predicates compare by identity, so a null argument simply yields false. transformToTurnType
 * switches on its argument and so throws NullPointerException on null.
 */
package com.solviren.android.util;

import com.solviren.Guidance$GNode$ManeuverType;
import com.solviren.android.model.TurnType;

public class ManeuverTypeUtil {

    /**
     * True for the plain arrival and both side-specific arrivals; transformToTurnType maps these
     * three to Arrive, Arrive_On_Left and Arrive_On_Right.
     */
    public static boolean isDestination(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_DESTINATION ||
                maneuverType == Guidance$GNode$ManeuverType.MN_DESTINATION_LEFT ||
                maneuverType == Guidance$GNode$ManeuverType.MN_DESTINATION_RIGHT;
    }

    /**
     * Only MN_NONE counts as empty; transformToTurnType sends it to the default branch, giving
     * TurnType.None.
     */
    public static boolean isEmpty(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_NONE;
    }

    /**
     * Exits are only the left and right variants; unlike ramps, there is no straight exit.
     */
    public static boolean isExit(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_EXIT_LEFT ||
                maneuverType == Guidance$GNode$ManeuverType.MN_EXIT_RIGHT;
    }

    /**
     * Includes MN_RAMP_STRAIGHT, which transformToTurnType maps to Straight rather than to an
     * on-ramp turn type.
     */
    public static boolean isRamp(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_RAMP_STRAIGHT ||
                maneuverType == Guidance$GNode$ManeuverType.MN_RAMP_LEFT ||
                maneuverType == Guidance$GNode$ManeuverType.MN_RAMP_RIGHT;
    }

    /**
     * All eight numbered roundabout types count, and each maps to the single TurnType.Roundabout,
     * so the number is not carried into the turn type.
     */
    public static boolean isRoundabout(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT1 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT2 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT3 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT4 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT5 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT6 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT7 ||
                maneuverType == Guidance$GNode$ManeuverType.MN_ROUNDABOUT8;
    }

    /**
     * Covers the plain U-turn as well as both sided ones; the plain one maps to Left_UTurn below.
     */
    public static boolean isUTurn(Guidance$GNode$ManeuverType maneuverType) {
        return maneuverType == Guidance$GNode$ManeuverType.MN_UTURN ||
                maneuverType == Guidance$GNode$ManeuverType.MN_UTURN_LEFT ||
                maneuverType == Guidance$GNode$ManeuverType.MN_UTURN_RIGHT;
    }

    /**
     * Returns one TurnType per maneuver and folds several maneuvers onto Straight: becomes,
     * straight ramp, stay straight, straight and all transit steps. Any constant not listed,
     * MN_NONE included, falls to None.
     */
    public static TurnType transformToTurnType(Guidance$GNode$ManeuverType maneuverType) {
        TurnType turnType;

        switch (maneuverType) {
            case MN_BECOMES:
                turnType = TurnType.Straight;
                break;

            case MN_DESTINATION:
                turnType = TurnType.Arrive;
                break;

            case MN_DESTINATION_LEFT:
                turnType = TurnType.Arrive_On_Left;
                break;

            case MN_DESTINATION_RIGHT:
                turnType = TurnType.Arrive_On_Right;
                break;

            case MN_ENTERING:
                turnType = TurnType.Border;
                break;

            // Exits become off-ramp turn types, while the MN_RAMP_* cases below become on-ramp
            // turn types.
            case MN_EXIT_LEFT:
                turnType = TurnType.Left_Off_Ramp;
                break;

            case MN_EXIT_RIGHT:
                turnType = TurnType.Right_Off_Ramp;
                break;

            case MN_LEFT:
                turnType = TurnType.Left;
                break;

            case MN_MERGE_LEFT:
                turnType = TurnType.Left_Merge;
                break;

            case MN_MERGE_RIGHT:
                turnType = TurnType.Right_Merge;
                break;

            case MN_MERGE_STRAIGHT:
                turnType = TurnType.Merge;
                break;

            case MN_RAMP_LEFT:
                turnType = TurnType.Left_On_Ramp;
                break;

            case MN_RAMP_RIGHT:
                turnType = TurnType.Right_On_Ramp;
                break;

            case MN_RAMP_STRAIGHT:
                turnType = TurnType.Straight;
                break;

            case MN_RIGHT:
                turnType = TurnType.Right;
                break;

            case MN_ROUNDABOUT1:
            case MN_ROUNDABOUT2:
            case MN_ROUNDABOUT3:
            case MN_ROUNDABOUT4:
            case MN_ROUNDABOUT5:
            case MN_ROUNDABOUT6:
            case MN_ROUNDABOUT7:
            case MN_ROUNDABOUT8:
                turnType = TurnType.Roundabout;
                break;

            case MN_SHARP_LEFT:
                turnType = TurnType.Sharp_Left;
                break;

            case MN_SHARP_RIGHT:
                turnType = TurnType.Sharp_Right;
                break;

            case MN_SLIGHT_LEFT:
                turnType = TurnType.Slight_Left;
                break;

            case MN_SLIGHT_RIGHT:
                turnType = TurnType.Slight_Right;
                break;

            case MN_STAY_LEFT:
                turnType = TurnType.Left_Fork;
                break;

            case MN_STAY_RIGHT:
                turnType = TurnType.Right_Fork;
                break;

            case MN_STAY_STRAIGHT:
            case MN_STRAIGHT:
                turnType = TurnType.Straight;
                break;

            // Transit steps carry no turn direction here, so they map to Straight.
            case MN_TRANSIT_ENTER:
            case MN_TRANSIT_EXIT:
            case MN_TRANSIT_REMAIN_ON:
            case MN_TRANSIT_TAKE:
            case MN_TRANSIT_TRANSFER:
                turnType = TurnType.Straight;
                break;

            // A U-turn without a side is treated as a left U-turn.
            case MN_UTURN:
            case MN_UTURN_LEFT:
                turnType = TurnType.Left_UTurn;
                break;

            case MN_UTURN_RIGHT:
                turnType = TurnType.Right_UTurn;
                break;

            default:
                turnType = TurnType.None;
        }

        return turnType;
    }
}
