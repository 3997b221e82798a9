/*
 * Lists the turn kinds a navigation maneuver can show and converts the service's integer turn code
 * into one of them.
 */
package com.solviren.android.model;

/**
 * Turn types used in navigation maneuvers.
 * 
 */
public enum TurnType {

    /**
     * The declaration order does not follow the service codes, so ordinal() or values() cannot
     * stand in for transformToTurnType. For example, code 4 is Reverse while values()[4] is
     * Slight_Left.
     */
    Straight, Slight_Right, Right, Sharp_Right, Slight_Left, Left, Sharp_Left, Reverse, UTurn, Right_UTurn, Left_UTurn, Right_Merge, Left_Merge, Right_On_Ramp, Left_On_Ramp, Right_Off_Ramp, Left_Off_Ramp, Right_Fork, Left_Fork, Straight_Fork, Merge, Border, Roundabout, Arrive, Arrive_On_Right, Arrive_On_Left, None;

    /**
     * Translates int value (supplied by service) to TurnType.
     * 
     * @param mqTurnType
     *            MQ turn type represented by an int
     * @return the TurnType represented by the int.
     */
    public static TurnType transformToTurnType(int mqTurnType) {
        TurnType turnType;

        // Codes 1 to 3 run through right turns from slight to sharp, 4 is Reverse, and 5 to 7 run
        // back through left turns from sharp to slight. Codes 8 to 21 cover U-turns, merges,
        // ramps, forks, Border and Roundabout.
        switch (mqTurnType) {
        case 1: {
            turnType = Slight_Right;
            break;
        }
        case 2: {
            turnType = Right;
            break;
        }
        case 3: {
            turnType = Sharp_Right;
            break;
        }
        case 4: {
            turnType = Reverse;
            break;
        }
        case 5: {
            turnType = Sharp_Left;
            break;
        }
        case 6: {
            turnType = Left;
            break;
        }
        case 7: {
            turnType = Slight_Left;
            break;
        }
        case 8: {
            turnType = Right_UTurn;
            break;
        }
        case 9: {
            turnType = Left_UTurn;
            break;
        }
        case 10: {
            turnType = Right_Merge;
            break;
        }
        case 11: {
            turnType = Left_Merge;
            break;
        }
        case 12: {
            turnType = Right_On_Ramp;
            break;
        }
        case 13: {
            turnType = Left_On_Ramp;
            break;
        }
        case 14: {
            turnType = Right_Off_Ramp;
            break;
        }
        case 15: {
            turnType = Left_Off_Ramp;
            break;
        }
        case 16: {
            turnType = Right_Fork;
            break;
        }
        case 17: {
            turnType = Left_Fork;
            break;
        }
        case 18: {
            turnType = Straight_Fork;
            break;
        }
        case 19: {
            turnType = Merge;
            break;
        }
        case 20: {
            turnType = Border;
            break;
        }
        case 21: {
            turnType = Roundabout;
            break;
        }
        // Code 0 and any unknown code give Straight, not None. This method never returns UTurn,
        // Arrive, Arrive_On_Right, Arrive_On_Left or None.
        default: {
            turnType = Straight;
            break;
        }
        }
        return turnType;
    }
}
