/*
 * Translates a HERE SDK ManeuverAction into the app's TurnType through one static switch in which
 * every case returns directly. A null input is rejected first, and any action without a case
 * leaves the switch and ends in an exception, so the method never returns null.
 */
package com.solviren.android.navigation.here;

import com.here.sdk.routing.ManeuverAction;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.TurnType;

/**
 * Handles conversion between the Here maneuver actions and the
 * navigation TurnType values.
 */
public class HereTurnTypeConversionUtil {
    /**
     * Returns the corresponding navigation turn type, given
     * the raw Here value.
     */
    public static TurnType getTurnType(ManeuverAction hereValue) {
        // A switch on a null enum reference throws NullPointerException, so the null check must
        // come before the switch.
        ParamUtil.validateParamsNotNull(hereValue);
        switch (hereValue) {
                // Basic Turn Instructions
                case DEPART:
                    // DEPART maps to STRAIGHT, the same TurnType that CONTINUE_ON gets at the end
                    // of the switch, so a departure reads as a straight-ahead instruction.
                    return TurnType.STRAIGHT;
                case ARRIVE:
                    return TurnType.ARRIVE;
                case LEFT_TURN:
                    return TurnType.LEFT;
                case RIGHT_TURN:
                    return TurnType.RIGHT;
                case SHARP_LEFT_TURN:
                    return TurnType.SHARP_LEFT;
                case SHARP_RIGHT_TURN:
                    return TurnType.SHARP_RIGHT;
                case SLIGHT_LEFT_TURN:
                    return TurnType.SLIGHT_LEFT;
                case SLIGHT_RIGHT_TURN:
                    return TurnType.SLIGHT_RIGHT;

                // U-turns keep their side. Exits become off-ramp types, so LEFT_EXIT gives
                // LEFT_OFF_RAMP.
                case     LEFT_U_TURN:return TurnType.LEFT_U_TURN;
                case     LEFT_EXIT:return TurnType.LEFT_OFF_RAMP;
                case     RIGHT_EXIT:return TurnType.RIGHT_OFF_RAMP;

                // Ramps become on-ramp types on the same side, so RIGHT_RAMP gives RIGHT_ON_RAMP.
                case     LEFT_RAMP:return TurnType.LEFT_ON_RAMP;
                case     RIGHT_RAMP:return TurnType.RIGHT_ON_RAMP;
                case     RIGHT_U_TURN: return TurnType.RIGHT_U_TURN;


                // The side swaps here: entering the highway from the left gives MERGE_TO_RIGHT,
                // and entering from the right gives MERGE_TO_LEFT.
                case     ENTER_HIGHWAY_FROM_LEFT:return TurnType.MERGE_TO_RIGHT;
                case     ENTER_HIGHWAY_FROM_RIGHT:return TurnType.MERGE_TO_LEFT;
                case     LEFT_FORK:return TurnType.LEFT_FORK;
                case     RIGHT_FORK:return TurnType.RIGHT_FORK;
                // A middle fork maps to STRAIGHT_FORK, so left, middle and right forks cover all
                // three fork types.
                case     MIDDLE_FORK:return TurnType.STRAIGHT_FORK;
                case  FERRY:return TurnType.BOARD_FERRY;
                // Roundabout actions map one-to-one by name for both directions: enter, exits 1
                // through 12, and pass. For example, LEFT_ROUNDABOUT_EXIT3 gives
                // LEFT_ROUNDABOUT_EXIT3.
                case  LEFT_ROUNDABOUT_ENTER:return TurnType.LEFT_ROUNDABOUT_ENTER;
                case  LEFT_ROUNDABOUT_EXIT1:return TurnType.LEFT_ROUNDABOUT_EXIT1;
                case  LEFT_ROUNDABOUT_EXIT2:return TurnType.LEFT_ROUNDABOUT_EXIT2;
                case  LEFT_ROUNDABOUT_EXIT3:return TurnType.LEFT_ROUNDABOUT_EXIT3;
                case  LEFT_ROUNDABOUT_EXIT4:return TurnType.LEFT_ROUNDABOUT_EXIT4;
                case  LEFT_ROUNDABOUT_EXIT5:return TurnType.LEFT_ROUNDABOUT_EXIT5;
                case  LEFT_ROUNDABOUT_EXIT6:return TurnType.LEFT_ROUNDABOUT_EXIT6;
                case  LEFT_ROUNDABOUT_EXIT7:return TurnType.LEFT_ROUNDABOUT_EXIT7;
                case  LEFT_ROUNDABOUT_EXIT8:return TurnType.LEFT_ROUNDABOUT_EXIT8;
                case  LEFT_ROUNDABOUT_EXIT9:return TurnType.LEFT_ROUNDABOUT_EXIT9;
                case  LEFT_ROUNDABOUT_EXIT10:return TurnType.LEFT_ROUNDABOUT_EXIT10;
                case  LEFT_ROUNDABOUT_EXIT11:return TurnType.LEFT_ROUNDABOUT_EXIT11;
                case  LEFT_ROUNDABOUT_EXIT12:return TurnType.LEFT_ROUNDABOUT_EXIT12;
                case  LEFT_ROUNDABOUT_PASS:return TurnType.LEFT_ROUNDABOUT_PASS;
                case  RIGHT_ROUNDABOUT_ENTER:return TurnType.RIGHT_ROUNDABOUT_ENTER;
                case  RIGHT_ROUNDABOUT_EXIT1:return TurnType.RIGHT_ROUNDABOUT_EXIT1;
                case  RIGHT_ROUNDABOUT_EXIT2:return TurnType.RIGHT_ROUNDABOUT_EXIT2;
                case  RIGHT_ROUNDABOUT_EXIT3:return TurnType.RIGHT_ROUNDABOUT_EXIT3;
                case  RIGHT_ROUNDABOUT_EXIT4:return TurnType.RIGHT_ROUNDABOUT_EXIT4;
                case  RIGHT_ROUNDABOUT_EXIT5:return TurnType.RIGHT_ROUNDABOUT_EXIT5;
                case  RIGHT_ROUNDABOUT_EXIT6:return TurnType.RIGHT_ROUNDABOUT_EXIT6;
                case  RIGHT_ROUNDABOUT_EXIT7:return TurnType.RIGHT_ROUNDABOUT_EXIT7;
                case  RIGHT_ROUNDABOUT_EXIT8:return TurnType.RIGHT_ROUNDABOUT_EXIT8;
                case  RIGHT_ROUNDABOUT_EXIT9:return TurnType.RIGHT_ROUNDABOUT_EXIT9;
                case  RIGHT_ROUNDABOUT_EXIT10:return TurnType.RIGHT_ROUNDABOUT_EXIT10;
                case  RIGHT_ROUNDABOUT_EXIT11:return TurnType.RIGHT_ROUNDABOUT_EXIT11;
                case  RIGHT_ROUNDABOUT_EXIT12:
                    return TurnType.RIGHT_ROUNDABOUT_EXIT12;
                case  RIGHT_ROUNDABOUT_PASS:
                    return TurnType.RIGHT_ROUNDABOUT_PASS;
                case CONTINUE_ON:
                    return TurnType.STRAIGHT;

        }
        // There is no default branch, so any ManeuverAction constant without a case falls out of
        // the switch and reaches this throw, and callers get a RuntimeException instead of a
        // value.
        throw new RuntimeException("turn type switch failed to cover all cases");
    }
}
