package com.solviren.android.model;

/**
 * Navigation maneuver types.
 * 
 */
public enum ManeuverType {
    /** undetermined */
    None,
    /** straight */
    Straight,
    /** becomes */
    Becomes,
    /** slight left */
    Slight_Left,
    /** left */
    Left,
    /** sharp left */
    Sharp_Left,
    /** slight right */
    Slight_Right,
    /** right */
    Right,
    /** sharp right */
    Sharp_Right,
    /** stay left */
    Stay_Left,
    /** stay right */
    Stay_Right,
    /** Stay straight */
    Stay_Straight,
    /** U-turn */
    UTurn,
    /** U-turn left */
    UTurn_Left,
    /** U-turn right */
    UTurn_Right,
    /** exit left */
    Exit_Left,
    /** exit right */
    Exit_Right,
    /** left ramp */
    Ramp_Left,
    /** right ramp */
    Ramp_Right,
    /** straight ramp */
    Ramp_Straight,
    /** left merge */
    Merge_Left,
    /** right merge */
    Merge_Right,
    /** straight merge */
    Merge_Straight,
    /** enter state */
    Enter_State,
    /** destination */
    Arrive,
    /** destination on the left */
    Arrive_On_Left,
    /** destination on the right */
    Arrive_On_Right,
    /** roundabout exit 1 */
    Roundabout_Exit_1,
    /** roundabout exit 2 */
    Roundabout_Exit_2,
    /** roundabout exit 3 */
    Roundabout_Exit_3,
    /** roundabout exit 4 */
    Roundabout_Exit_4,
    /** roundabout exit 5 */
    Roundabout_Exit_5,
    /** roundabout exit 6 */
    Roundabout_Exit_6,
    /** roundabout exit 7 */
    Roundabout_Exit_7,
    /** roundabout exit 8 */
    Roundabout_Exit_8,
    /** take a transit line */
    Transit_Take,
    /** transfer to a line */
    Transit_Transfer,
    /** enter/board a line */
    Transit_Enter,
    /** debark from a transit line */
    Transit_Exit,
    /** remain on a transit line */
    Transit_Remain_On;

    /**
     * Converts the int value from the server to a navigation maneuver type.
     * 
     * @param mqManeuverType
     *            int corresponding to the maneuver type. Values outside the defined range are considered none.
     * @return the ManeuverType type represented by the int.
     */
    public static ManeuverType transformToManeuverType(int mqManeuverType) {
        // The server int is the declaration index, so inserting or reordering constants changes
        // the meaning of every later code; e.g. 4 is Left and 24 is Arrive.
        ManeuverType[] maneuverTypes = ManeuverType.values();
        // Negative codes and codes at or past the constant count (40) become None.
        if (mqManeuverType >= 0 && mqManeuverType < maneuverTypes.length) {
            return maneuverTypes[mqManeuverType];
        } else {
            return None;
        }
    }

    /**
     * @param maneuverType the maneuver type to convert.
     * @return The TurnType corresponding to {@code maneuverType}.
     */
    public static TurnType transformToTurnType(ManeuverType maneuverType) {
        TurnType turnType;

        // A null maneuverType throws NullPointerException here.
        switch (maneuverType) {
        case None: {
            turnType = TurnType.None;
            break;
        }
        case Straight: {
            turnType = TurnType.Straight;
            break;
        }
        // Becomes, Stay_Straight and Ramp_Straight all collapse to Straight, so the distinction is
        // lost in the TurnType.
        case Becomes: {
            turnType = TurnType.Straight;
            break;
        }
        case Slight_Left: {
            turnType = TurnType.Slight_Left;
            break;
        }
        case Left: {
            turnType = TurnType.Left;
            break;
        }
        case Sharp_Left: {
            turnType = TurnType.Sharp_Left;
            break;
        }
        case Slight_Right: {
            turnType = TurnType.Slight_Right;
            break;
        }
        case Right: {
            turnType = TurnType.Right;
            break;
        }
        case Sharp_Right: {
            turnType = TurnType.Sharp_Right;
            break;
        }
        // Stay left and right map to forks, not to turns.
        case Stay_Left: {
            turnType = TurnType.Left_Fork;
            break;
        }
        case Stay_Right: {
            turnType = TurnType.Right_Fork;
            break;
        }
        case Stay_Straight: {
            turnType = TurnType.Straight;
            break;
        }
        case UTurn: {
            turnType = TurnType.UTurn;
            break;
        }
        case UTurn_Left: {
            turnType = TurnType.Left_UTurn;
            break;
        }
        case UTurn_Right: {
            turnType = TurnType.Right_UTurn;
            break;
        }
        case Exit_Right: {
            turnType = TurnType.Right_Off_Ramp;
            break;
        }
        case Exit_Left: {
            turnType = TurnType.Left_Off_Ramp;
            break;
        }
        case Ramp_Left: {
            turnType = TurnType.Left_On_Ramp;
            break;
        }
        case Ramp_Right: {
            turnType = TurnType.Right_On_Ramp;
            break;
        }
        case Ramp_Straight: {
            turnType = TurnType.Straight;
            break;
        }
        case Merge_Right: {
            turnType = TurnType.Right_Merge;
            break;
        }
        case Merge_Left: {
            turnType = TurnType.Left_Merge;
            break;
        }
        case Merge_Straight: {
            turnType = TurnType.Merge;
            break;
        }
        case Enter_State: {
            turnType = TurnType.Border;
            break;
        }
        case Arrive: {
            turnType = TurnType.Arrive;
            break;
        }
        case Arrive_On_Left: {
            turnType = TurnType.Arrive_On_Left;
            break;
        }
        case Arrive_On_Right: {
            turnType = TurnType.Arrive_On_Right;
            break;
        }
        // All eight roundabout exits share one TurnType; the exit number is not carried over.
        case Roundabout_Exit_1: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_2: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_3: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_4: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_5: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_6: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_7: {
            turnType = TurnType.Roundabout;
            break;
        }
        case Roundabout_Exit_8: {
            turnType = TurnType.Roundabout;
            break;
        }
        // The five transit types and any other unlisted type fall through to None.
        default: {
            turnType = TurnType.None;
        }
        }
        return turnType;
    }

    /**
     * Checks if navigational maneuver is the destination.
     * 
     * @return true if it is a destination, false otherwise.
     */
    public boolean isDestination() {
        // Only the three Arrive types count as a destination.
        boolean isDestination = false;
        switch (this) {
        case Arrive:
        case Arrive_On_Left:
        case Arrive_On_Right:
            isDestination = true;
            break;
        default:

        }
        return isDestination;
    }

    public boolean isUTurn() {
        boolean isUTurn = false;
        switch (this) {
        case UTurn:
        case UTurn_Left:
        case UTurn_Right:
            isUTurn = true;
            break;
        default:

        }
        return isUTurn;
    }

    public boolean isMerge() {
        boolean isMerge = false;
        switch (this) {
        case Merge_Right:
        case Merge_Left:
        case Merge_Straight:
            isMerge = true;
            break;
        default:

        }
        return isMerge;
    }

    public boolean isExit() {
        boolean isExit = false;
        switch (this) {
        case Exit_Right:
        case Exit_Left:
            isExit = true;
            break;
        default:

        }
        return isExit;
    }
    
    /**
     * Ramp_Straight and the merge types are not counted as exits or ramps.
     */
    public boolean isExitOrRamp() {
        boolean isExitOrRamp = false;
        switch (this) {
        case Exit_Right:
        case Exit_Left:
        case Ramp_Left:
        case Ramp_Right:
            isExitOrRamp = true;
            break;
        default:

        }
        return isExitOrRamp;
    }

    /**
     * Checks if the maneuver is a transit type.
     * 
     * @return true if it is a transit maneuver, false otherwise.
     */
    public boolean isTransit() {
        // Only the five Transit_ constants are transit maneuvers.
        switch (this) {
        case Transit_Take:
        case Transit_Transfer:
        case Transit_Enter:
        case Transit_Exit:
        case Transit_Remain_On:
            return true;
        default:
            return false;
        }
    }
}
