package com.solviren.android.util;

import com.solviren.Guidance$RoadSign$SignDirection;

/**
 * This class transforms the {@code Guidance$RoadSign$SignDirection} enum to the set of
 * enumerations that the ui module expects.
 *
 */
public class SignDirectionUtil {

    /**
     * Transforms a given {@code Guidance$RoadSign$SignDirection} to String enum.
     * @param in The source direction.
     * @return The result string after the transform.
     */
    public static String transformToString(Guidance$RoadSign$SignDirection in) {
        // Directions with no case below fall through and return the empty string, never null. A
        // null input throws NullPointerException at the switch.
        String result = "";
        // Cardinal directions map to full words (EAST) while diagonals map to two-letter codes
        // (NE), so callers must accept both forms.
        switch (in) {
            case DIR_E:
                result = "EAST";
                break;
            case DIR_N:
                result = "NORTH";
                break;
            case DIR_NE:
                result = "NE";
                break;
            case DIR_NW:
                result = "NW";
                break;
            case DIR_S:
                result = "SOUTH";
                break;
            case DIR_SE:
                result = "SE";
                break;
            case DIR_SW:
                result = "SW";
                break;
            case DIR_W:
                result = "WEST";
                break;
            default:
                break;
        }
        return result;
    }
}
