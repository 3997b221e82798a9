/*
 * Maps each navigation TurnType to the string resource ID of its road symbol. The lookup table is
 * built once when the class initializes and is wrapped as unmodifiable. getSymbolIdForTurnType
 * reads it and falls back to sym_blank for any turn type the table does not list.
 */
package com.solviren.android.common.util;

import com.solviren.android.common.R;
import com.solviren.android.model.TurnType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Factory class that maps a TurnType to a road symbol string resource.
 */
public class RoadSymbolFactory {

    /**
     * Static initialization runs buildRoadSymbolsMap before any lookup can happen, so the table is
     * never seen partly filled.
     */
    private static final Map<TurnType, Integer> sRoadSymbolsMap = buildRoadSymbolsMap();

    private static Map<TurnType, Integer> buildRoadSymbolsMap() {
        final Map<TurnType, Integer> roadSymbolsMap = new HashMap<TurnType, Integer>();
        roadSymbolsMap.put(TurnType.Straight, R.string.sym_straight);
        roadSymbolsMap.put(TurnType.Slight_Right, R.string.sym_turn_right_slight);
        roadSymbolsMap.put(TurnType.Right, R.string.sym_turn_right);
        roadSymbolsMap.put(TurnType.Sharp_Right, R.string.sym_turn_right_hard);
        roadSymbolsMap.put(TurnType.Sharp_Left, R.string.sym_turn_left_hard);
        roadSymbolsMap.put(TurnType.Left, R.string.sym_turn_left);
        roadSymbolsMap.put(TurnType.Slight_Left, R.string.sym_turn_left_slight);
        roadSymbolsMap.put(TurnType.Right_UTurn, R.string.sym_u_turn_right);
        roadSymbolsMap.put(TurnType.Left_UTurn, R.string.sym_u_turn_left);
        roadSymbolsMap.put(TurnType.Right_Merge, R.string.sym_merge_right);
        roadSymbolsMap.put(TurnType.Left_Merge, R.string.sym_merge_left);
        roadSymbolsMap.put(TurnType.Right_On_Ramp, R.string.sym_ramp_right);
        roadSymbolsMap.put(TurnType.Left_On_Ramp, R.string.sym_ramp_left);
        roadSymbolsMap.put(TurnType.Right_Off_Ramp, R.string.sym_exit_right);
        roadSymbolsMap.put(TurnType.Left_Off_Ramp, R.string.sym_exit_left);
        roadSymbolsMap.put(TurnType.Right_Fork, R.string.sym_keep_right);
        roadSymbolsMap.put(TurnType.Left_Fork, R.string.sym_keep_left);
        roadSymbolsMap.put(TurnType.Straight_Fork, R.string.sym_keep_straight);
        // Merge and Straight_Fork share sym_keep_straight, so one resource can serve several keys.
        // A TurnType without a put here yields the blank symbol.
        roadSymbolsMap.put(TurnType.Merge, R.string.sym_keep_straight);
        roadSymbolsMap.put(TurnType.Border, R.string.sym_border);
        roadSymbolsMap.put(TurnType.Roundabout, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.Arrive, R.string.sym_arrival);
        roadSymbolsMap.put(TurnType.Arrive_On_Right, R.string.sym_arrival_right);
        roadSymbolsMap.put(TurnType.Arrive_On_Left, R.string.sym_arrival_left);
        // The unmodifiable view blocks any later put or remove through the static reference.
        return Collections.unmodifiableMap(roadSymbolsMap);
    }

    /**
     * Returns the symbol string resource ID for the specified turn type.
     *
     * @param turnType The turn type for which to return the symbol.
     * @return the symbol string resource ID, or the blank symbol if the turn type is not mapped.
     */
    public static int getSymbolIdForTurnType(TurnType turnType) {
        // Checking containsKey first matters: get on a missing key returns null, and unboxing that
        // to int would throw NullPointerException. A null turnType is not a key either, so it also
        // reaches the blank fallback.
        if (sRoadSymbolsMap.containsKey(turnType)) {
            return sRoadSymbolsMap.get(turnType);
        }
        return R.string.sym_blank;
    }
}
