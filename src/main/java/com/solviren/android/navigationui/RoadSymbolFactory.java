/*
 * Maps navigation turn types to Android resource ids: a drawable for the road image and a string
 * resource holding a symbol glyph. Two static, unmodifiable maps are built once when the class is
 * initialized, and the two public lookups only read them, so they need no setup or call order. A
 * turn type missing from a map gets a blank resource from the common module instead. The maps do
 * not cover the same keys: the three arrival types appear only in the symbol map, so they get a
 * real symbol but the blank image.
 */
package com.solviren.android.navigationui;

import com.solviren.android.maps.R;
import com.solviren.android.navigation.TurnType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Static-only lookup holder; every lookup reads one of the two prebuilt maps.
 */
public class RoadSymbolFactory {

    /**
     * Initialized in declaration order at class load, but neither builder reads the other field,
     * so swapping these two lines changes nothing.
     */
    private static final Map<TurnType, Integer> sRoadSymbolsMap = buildRoadSymbolsMap();
    private static final Map<TurnType, Integer> sRoadImagesMap = buildRoadImagesMap();

    /**
     * Returns a map of TurnType to image resource id for displaying road imagery.
     */
    private static Map<TurnType, Integer> buildRoadImagesMap(){
        // The local is named like the symbol map's, but here it collects drawable ids, not string
        // ids.
        Map<TurnType, Integer> roadSymbolsMap = new HashMap<TurnType, Integer>();
        // DEPART, STRAIGHT and BOARD_FERRY all share the same drawable, so these maneuvers look
        // identical on screen.
        roadSymbolsMap.put(TurnType.DEPART, R.drawable.turn_type_0);
        roadSymbolsMap.put(TurnType.STRAIGHT, R.drawable.turn_type_0);
        roadSymbolsMap.put(TurnType.SLIGHT_RIGHT, R.drawable.turn_type_1);
        roadSymbolsMap.put(TurnType.RIGHT, R.drawable.turn_type_2);
        roadSymbolsMap.put(TurnType.SHARP_RIGHT, R.drawable.turn_type_3);
        roadSymbolsMap.put(TurnType.SHARP_LEFT, R.drawable.turn_type_5);
        roadSymbolsMap.put(TurnType.LEFT, R.drawable.turn_type_6);
        roadSymbolsMap.put(TurnType.SLIGHT_LEFT, R.drawable.turn_type_7);
        roadSymbolsMap.put(TurnType.RIGHT_U_TURN, R.drawable.turn_type_8);
        roadSymbolsMap.put(TurnType.LEFT_U_TURN, R.drawable.turn_type_9);
        roadSymbolsMap.put(TurnType.RIGHT_ON_RAMP, R.drawable.turn_type_12);
        roadSymbolsMap.put(TurnType.LEFT_ON_RAMP, R.drawable.turn_type_13);
        roadSymbolsMap.put(TurnType.MERGE_TO_LEFT, R.drawable.turn_type_10);
        roadSymbolsMap.put(TurnType.MERGE_TO_RIGHT, R.drawable.turn_type_11);
        roadSymbolsMap.put(TurnType.RIGHT_OFF_RAMP, R.drawable.turn_type_14);
        roadSymbolsMap.put(TurnType.LEFT_OFF_RAMP, R.drawable.turn_type_15);
        roadSymbolsMap.put(TurnType.RIGHT_FORK, R.drawable.turn_type_16);
        roadSymbolsMap.put(TurnType.LEFT_FORK, R.drawable.turn_type_17);
        roadSymbolsMap.put(TurnType.STRAIGHT_FORK, R.drawable.turn_type_18);
        roadSymbolsMap.put(TurnType.BOARD_FERRY, R.drawable.turn_type_0);
        // Every roundabout enter, pass and exit variant, left- and right-hand, maps to one
        // drawable, so the exit number is never visible in the image. A new roundabout turn type
        // must be added here, or it falls back to the blank sign.
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_ENTER, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_ENTER, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_PASS, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_PASS, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT1, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT2, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT3, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT4, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT5, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT6, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT7, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT8, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT9, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT10, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT11, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT12, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT1, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT2, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT3, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT4, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT5, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT6, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT7, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT8, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT9, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT10, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT11, R.drawable.turn_type_21);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT12, R.drawable.turn_type_21);
        // The map is wrapped as unmodifiable because it is shared statically; any later put
        // through it throws UnsupportedOperationException instead of silently changing every
        // caller's lookups.
        return Collections.unmodifiableMap(roadSymbolsMap);
    }

    /**
     * Builds the glyph map from the same keys as the image map plus ARRIVE, ARRIVE_ON_RIGHT and
     * ARRIVE_ON_LEFT. Keeping the two builders in step matters, because a key added to only one
     * makes the image and the symbol disagree for that turn.
     */
    private static Map<TurnType, Integer> buildRoadSymbolsMap() {
        Map<TurnType, Integer> roadSymbolsMap = new HashMap<TurnType, Integer>();
        roadSymbolsMap.put(TurnType.DEPART, R.string.sym_straight);
        roadSymbolsMap.put(TurnType.STRAIGHT, R.string.sym_straight);
        roadSymbolsMap.put(TurnType.SLIGHT_RIGHT, R.string.sym_turn_right_slight);
        roadSymbolsMap.put(TurnType.RIGHT, R.string.sym_turn_right);
        roadSymbolsMap.put(TurnType.SHARP_RIGHT, R.string.sym_turn_right_hard);
        roadSymbolsMap.put(TurnType.SHARP_LEFT, R.string.sym_turn_left_hard);
        roadSymbolsMap.put(TurnType.LEFT, R.string.sym_turn_left);
        roadSymbolsMap.put(TurnType.SLIGHT_LEFT, R.string.sym_turn_left_slight);
        roadSymbolsMap.put(TurnType.RIGHT_U_TURN, R.string.sym_u_turn_right);
        roadSymbolsMap.put(TurnType.LEFT_U_TURN, R.string.sym_u_turn_left);
        roadSymbolsMap.put(TurnType.RIGHT_ON_RAMP, R.string.sym_ramp_right);
        roadSymbolsMap.put(TurnType.LEFT_ON_RAMP, R.string.sym_ramp_left);
        roadSymbolsMap.put(TurnType.MERGE_TO_LEFT, R.string.sym_merge_right);
        roadSymbolsMap.put(TurnType.MERGE_TO_RIGHT, R.string.sym_merge_left);
        roadSymbolsMap.put(TurnType.RIGHT_OFF_RAMP, R.string.sym_exit_right);
        roadSymbolsMap.put(TurnType.LEFT_OFF_RAMP, R.string.sym_exit_left);
        roadSymbolsMap.put(TurnType.RIGHT_FORK, R.string.sym_keep_right);
        roadSymbolsMap.put(TurnType.LEFT_FORK, R.string.sym_keep_left);
        roadSymbolsMap.put(TurnType.STRAIGHT_FORK, R.string.sym_keep_straight);
        roadSymbolsMap.put(TurnType.BOARD_FERRY, R.string.sym_straight);
        // As with the images, all roundabout variants collapse to one symbol string, whatever the
        // direction or exit.
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_ENTER, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_ENTER, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_PASS, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_PASS, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT1, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT2, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT3, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT4, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT5, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT6, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT7, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT8, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT9, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT10, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT11, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.RIGHT_ROUNDABOUT_EXIT12, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT1, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT2, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT3, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT4, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT5, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT6, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT7, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT8, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT9, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT10, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT11, R.string.sym_roundabout);
        roadSymbolsMap.put(TurnType.LEFT_ROUNDABOUT_EXIT12, R.string.sym_roundabout);
        // These three arrival entries exist only in this map. For example, ARRIVE yields
        // sym_arrival from getSymbolIdForTurnType but the blank road sign from
        // getResourceIdForTurnType.
        roadSymbolsMap.put(TurnType.ARRIVE, R.string.sym_arrival);
        roadSymbolsMap.put(TurnType.ARRIVE_ON_RIGHT, R.string.sym_arrival_right);
        roadSymbolsMap.put(TurnType.ARRIVE_ON_LEFT, R.string.sym_arrival_left);
        return Collections.unmodifiableMap(roadSymbolsMap);
    }

    /**
     * Returns the resource id of a road image for the given turn type.
     */
    public static int getResourceIdForTurnType(TurnType turnType) {
        // Checking containsKey first avoids unboxing a null Integer from get. Every stored value
        // is a non-null resource id, so the get on the next line is always safe to unbox. A null
        // turnType is never a key, so it takes the blank branch.
        if(sRoadImagesMap.containsKey(turnType)) {
            return sRoadImagesMap.get(turnType);
        } else {
            // The fallback comes from the common module's R, not this module's, so it is used for
            // any turn type that has no dedicated image.
            return com.solviren.android.common.R.drawable.road_sign_small_blank;
        }
    }

    /**
     * Returns the resource id of a string containing a pseudo char that represents the given
     * turn type.
     */
    public static int getSymbolIdForTurnType(TurnType turnType) {
        // Same lookup pattern as the image map. For example, LEFT_FORK yields sym_keep_left, while
        // an unmapped or null turn type yields sym_blank.
        if(sRoadSymbolsMap.containsKey(turnType)) {
            return sRoadSymbolsMap.get(turnType);
        } else {
            return com.solviren.android.common.R.string.sym_blank;
        }
    }
}
