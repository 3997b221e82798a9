/*
 * Translates a navigation TurnType into Android resource IDs for display: a drawable for the turn
 * image and a string for the turn symbol. Two read-only lookup maps are built once, when the class
 * is initialized. The two public static getters only read those maps and share no other state, so
 * they can be called in any order. Any turn type missing from a map gets a blank resource instead
 * of an error.
 */
package com.solviren.android.ace.navigationcopy;

import com.solviren.android.ace.R;
import com.solviren.android.navigation.TurnType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so nothing in the class needs an instance.
 */
public class RoadSymbolFactory {

    /**
     * Keys are TurnType values and values are R.string IDs. Unlike the image map, this one also
     * covers the three arrival types.
     */
    private static final Map<TurnType, Integer> sRoadSymbolsMap = buildRoadSymbolsMap();
    /**
     * Keys are TurnType values and values are R.drawable IDs. Static fields initialize in textual
     * order, but neither builder reads the other map, so swapping these two lines changes nothing.
     */
    private static final Map<TurnType, Integer> sRoadImagesMap = buildRoadImagesMap();

    /**
     * Fills a local HashMap and returns a read-only view of it. The mutable map is never stored
     * anywhere else, so the returned map cannot change after class initialization. Repeating a put
     * for the same key would silently replace the earlier value.
     */
    private static Map<TurnType, Integer> buildRoadImagesMap() {
        Map<TurnType, Integer> tempMap = new HashMap<>();

        // Several turn types share one drawable here: DEPART, STRAIGHT and BOARD_FERRY all map to
        // turn_type_0.
        tempMap.put(TurnType.DEPART, R.drawable.turn_type_0);
        tempMap.put(TurnType.STRAIGHT, R.drawable.turn_type_0);
        tempMap.put(TurnType.SLIGHT_RIGHT, R.drawable.turn_type_1);
        tempMap.put(TurnType.RIGHT, R.drawable.turn_type_2);
        tempMap.put(TurnType.SHARP_RIGHT, R.drawable.turn_type_3);
        tempMap.put(TurnType.SHARP_LEFT, R.drawable.turn_type_5);
        tempMap.put(TurnType.LEFT, R.drawable.turn_type_6);
        tempMap.put(TurnType.SLIGHT_LEFT, R.drawable.turn_type_7);
        tempMap.put(TurnType.RIGHT_U_TURN, R.drawable.turn_type_8);
        tempMap.put(TurnType.LEFT_U_TURN, R.drawable.turn_type_9);
        tempMap.put(TurnType.RIGHT_ON_RAMP, R.drawable.turn_type_12);
        tempMap.put(TurnType.LEFT_ON_RAMP, R.drawable.turn_type_13);
        tempMap.put(TurnType.RIGHT_OFF_RAMP, R.drawable.turn_type_14);
        tempMap.put(TurnType.LEFT_OFF_RAMP, R.drawable.turn_type_15);
        tempMap.put(TurnType.RIGHT_FORK, R.drawable.turn_type_16);
        tempMap.put(TurnType.LEFT_FORK, R.drawable.turn_type_17);
        tempMap.put(TurnType.STRAIGHT_FORK, R.drawable.turn_type_18);
        tempMap.put(TurnType.BOARD_FERRY, R.drawable.turn_type_0);

        // Every roundabout variant maps to the same drawable, whether it enters, passes or takes
        // exit 1 through 12 on either side. The image therefore never shows the exit number.
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_ENTER, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_ENTER, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_PASS, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_PASS, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT1, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT2, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT3, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT4, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT5, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT6, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT7, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT8, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT9, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT10, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT11, R.drawable.turn_type_21);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT12, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT1, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT2, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT3, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT4, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT5, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT6, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT7, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT8, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT9, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT10, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT11, R.drawable.turn_type_21);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT12, R.drawable.turn_type_21);

        // No arrival entries are put in this map, so ARRIVE, ARRIVE_ON_RIGHT and ARRIVE_ON_LEFT
        // fall back to the blank image in getResourceIdForTurnType.
        return Collections.unmodifiableMap(tempMap);
    }

    /**
     * Built the same way as the image map and returned as a read-only view. Its roundabout entries
     * likewise collapse to a single symbol.
     */
    private static Map<TurnType, Integer> buildRoadSymbolsMap() {
        Map<TurnType, Integer> tempMap = new HashMap<>();

        tempMap.put(TurnType.DEPART, R.string.sym_straight);
        tempMap.put(TurnType.STRAIGHT, R.string.sym_straight);
        tempMap.put(TurnType.SLIGHT_RIGHT, R.string.sym_turn_right_slight);
        tempMap.put(TurnType.RIGHT, R.string.sym_turn_right);
        tempMap.put(TurnType.SHARP_RIGHT, R.string.sym_turn_right_hard);
        tempMap.put(TurnType.SHARP_LEFT, R.string.sym_turn_left_hard);
        tempMap.put(TurnType.LEFT, R.string.sym_turn_left);
        tempMap.put(TurnType.SLIGHT_LEFT, R.string.sym_turn_left_slight);
        tempMap.put(TurnType.RIGHT_U_TURN, R.string.sym_u_turn_right);
        tempMap.put(TurnType.LEFT_U_TURN, R.string.sym_u_turn_left);
        tempMap.put(TurnType.RIGHT_ON_RAMP, R.string.sym_ramp_right);
        tempMap.put(TurnType.LEFT_ON_RAMP, R.string.sym_ramp_left);
        tempMap.put(TurnType.RIGHT_OFF_RAMP, R.string.sym_exit_right);
        tempMap.put(TurnType.LEFT_OFF_RAMP, R.string.sym_exit_left);
        tempMap.put(TurnType.RIGHT_FORK, R.string.sym_keep_right);
        tempMap.put(TurnType.LEFT_FORK, R.string.sym_keep_left);
        tempMap.put(TurnType.STRAIGHT_FORK, R.string.sym_keep_straight);
        tempMap.put(TurnType.BOARD_FERRY, R.string.sym_straight);

        tempMap.put(TurnType.RIGHT_ROUNDABOUT_ENTER, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_ENTER, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_PASS, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_PASS, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT1, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT2, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT3, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT4, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT5, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT6, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT7, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT8, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT9, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT10, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT11, R.string.sym_roundabout);
        tempMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT12, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT1, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT2, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT3, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT4, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT5, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT6, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT7, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT8, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT9, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT10, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT11, R.string.sym_roundabout);
        tempMap.put(TurnType.LEFT_ROUNDABOUT_EXIT12, R.string.sym_roundabout);

        // Only this map has arrival entries. So getSymbolIdForTurnType(ARRIVE) returns
        // sym_arrival, while getResourceIdForTurnType(ARRIVE) returns the blank drawable.
        tempMap.put(TurnType.ARRIVE, R.string.sym_arrival);
        tempMap.put(TurnType.ARRIVE_ON_RIGHT, R.string.sym_arrival_right);
        tempMap.put(TurnType.ARRIVE_ON_LEFT, R.string.sym_arrival_left);

        return Collections.unmodifiableMap(tempMap);
    }

    /**
     * Returns a drawable resource ID for the turn image. For example, LEFT_ROUNDABOUT_EXIT7 yields
     * turn_type_21 and RIGHT yields turn_type_2.
     */
    public static int getResourceIdForTurnType(TurnType turnType) {
        //Fallback to a blank image
        if (sRoadImagesMap.containsKey(turnType)) {
            // The containsKey check guarantees that get returns a stored non-null Integer, so
            // unboxing to int cannot throw. A null turnType fails containsKey, because no null key
            // is stored, and falls through to the blank drawable.
            return sRoadImagesMap.get(turnType);
        }
        // Reached for any TurnType that no put in buildRoadImagesMap names, and for null.
        return R.drawable.road_sign_small_blank;
    }

    /**
     * Returns a string resource ID for the turn symbol, using the same lookup-then-fallback shape
     * as the image getter.
     */
    public static int getSymbolIdForTurnType(TurnType turnType) {
        //Fallback to blank
        if (sRoadSymbolsMap.containsKey(turnType)) {
            // As in the image getter, the containsKey check means the unboxed value is never null.
            // A null turnType is not a key, so it goes to the fallback.
            return sRoadSymbolsMap.get(turnType);
        }
        // Blank symbol for any turn type, or null, that buildRoadSymbolsMap does not map.
        return R.string.sym_blank;
    }
}
