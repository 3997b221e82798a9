/*
 * Maps each navigation turn type to a drawable resource id, using a blank road sign for any turn
 * type the table lacks. The table is built once when the class loads and is then wrapped as
 * unmodifiable, so every lookup reads the same fixed mapping.
 */
package com.solviren.android.ace;

import com.solviren.android.model.TurnType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RoadSymbolFactory extends com.solviren.android.common.util.RoadSymbolFactory {

    /**
     * Filled once during class initialisation; because it is unmodifiable, callers cannot change
     * the shared table.
     */
    private static final Map<TurnType, Integer> sRoadImagesMap = buildRoadImagesMap();

    /**
     * Returns the mapped drawable id, or the blank road sign when turnType is null or has no
     * entry, because the map holds no null key.
     */
    public static int getResourceIdForTurnType(TurnType turnType) {
        int turnImageId = R.drawable.road_sign_small_blank;
        // Checking containsKey before get avoids unboxing a null Integer, which would throw a
        // NullPointerException.
        if (sRoadImagesMap.containsKey(turnType)) {
            turnImageId = sRoadImagesMap.get(turnType);
        }
        return turnImageId;
    }

    /**
     * Puts 22 entries, one distinct turn_type drawable for each listed turn type; a turn type left
     * out falls back to the blank sign.
     */
    private static Map<TurnType, Integer> buildRoadImagesMap() {
        // init the map of road images
        Map<TurnType, Integer> theRoadImagesMap = new HashMap<>();
        theRoadImagesMap.put(TurnType.Straight, R.drawable.turn_type_0);
        theRoadImagesMap.put(TurnType.Slight_Right, R.drawable.turn_type_1);
        theRoadImagesMap.put(TurnType.Right, R.drawable.turn_type_2);
        theRoadImagesMap.put(TurnType.Sharp_Right, R.drawable.turn_type_3);
        theRoadImagesMap.put(TurnType.Reverse, R.drawable.turn_type_4);
        theRoadImagesMap.put(TurnType.Sharp_Left, R.drawable.turn_type_5);
        theRoadImagesMap.put(TurnType.Left, R.drawable.turn_type_6);
        theRoadImagesMap.put(TurnType.Slight_Left, R.drawable.turn_type_7);
        theRoadImagesMap.put(TurnType.Right_UTurn, R.drawable.turn_type_8);
        theRoadImagesMap.put(TurnType.Left_UTurn, R.drawable.turn_type_9);
        theRoadImagesMap.put(TurnType.Right_Merge, R.drawable.turn_type_10);
        theRoadImagesMap.put(TurnType.Left_Merge, R.drawable.turn_type_11);
        theRoadImagesMap.put(TurnType.Right_On_Ramp, R.drawable.turn_type_12);
        theRoadImagesMap.put(TurnType.Left_On_Ramp, R.drawable.turn_type_13);
        theRoadImagesMap.put(TurnType.Right_Off_Ramp, R.drawable.turn_type_14);
        theRoadImagesMap.put(TurnType.Left_Off_Ramp, R.drawable.turn_type_15);
        theRoadImagesMap.put(TurnType.Right_Fork, R.drawable.turn_type_16);
        theRoadImagesMap.put(TurnType.Left_Fork, R.drawable.turn_type_17);
        theRoadImagesMap.put(TurnType.Straight_Fork, R.drawable.turn_type_18);
        theRoadImagesMap.put(TurnType.Merge, R.drawable.turn_type_19);
        theRoadImagesMap.put(TurnType.Border, R.drawable.turn_type_20);
        theRoadImagesMap.put(TurnType.Roundabout, R.drawable.turn_type_21);
        return Collections.unmodifiableMap(theRoadImagesMap);
    }
}
