/*
 * Maps the eight compass directions to sign text, spelling out the four cardinal ones and
 * abbreviating the diagonals, so DIR_N gives "NORTH" but DIR_NE gives "NE".
 */
package com.solviren.android.guidance.util;

import com.solviren.android.guidance.model.Guidance;

/**
 * Converts road sign directions into their display text.
 */
public class SignDirectionUtil {

    public static String transformToString(Guidance.RoadSign.SignDirection signDirection) {
        switch (signDirection) {
            case DIR_E:
                return "EAST";
            case DIR_N:
                return "NORTH";
            case DIR_NE:
                return "NE";
            case DIR_NW:
                return "NW";
            case DIR_S:
                return "SOUTH";
            case DIR_SE:
                return "SE";
            case DIR_SW:
                return "SW";
            case DIR_W:
                return "WEST";
            // Any other direction gives an empty string, while a null argument throws at the
            // switch.
            default:
                return "";
        }
    }
}
