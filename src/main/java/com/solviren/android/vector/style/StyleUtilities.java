package com.solviren.android.vector.style;

import com.solviren.android.vector.scene.Color4;

/**
 * Static helpers shared by the style parsing code.
 */
public class StyleUtilities {

    /**
     * Static utility function to turn "#RRGGBB" or "#RRGGBBAA" hex strings into colors
     *
     * @param hex The hex color string
     * @return The color, or null if the string has the wrong length
     */
    public static Color4 getColor4FromHex(String hex) {
        Color4 rv = null;
        // The first character is skipped without checking that it is '#'. Non-hex digits throw
        // NumberFormatException.
        if (hex.length() == 7 || hex.length() == 9) {
            int r, g, b;
            int a = 255;

            r = Integer.parseInt(hex.substring(1, 3), 16);
            g = Integer.parseInt(hex.substring(3, 5), 16);
            b = Integer.parseInt(hex.substring(5, 7), 16);

            if (hex.length() == 9) {
                a = Integer.parseInt(hex.substring(7, 9), 16);
            }

            // Channels are scaled to the 0 to 1 range, so "#FF800080" becomes (1.0, 0.502, 0.0,
            // 0.502). Alpha defaults to 1 when the string gives none.
            rv = new Color4(r / 255.0f, g / 255.0f, b / 255.0f, a / 255.0f);
        }

        return rv;
    }
}
