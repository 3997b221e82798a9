package com.solviren.android.ace.ui;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * A helper class for color utilities.
 */
public class ColorUtil {

    private static final int CONTRAST_DIFFERENCE = 500;

    private static final int DARK_UPPER_THRESHOLD = 125;

    /**
     * Determine if two colors have contrast by comparing the maximum difference between red, green and blue values.
     *
     * @param color1 An arbitrary color.
     * @param color2 Another arbitrary color.
     * @return <code>true</code> if the passed in <code>color1</code> and <code>color2</code> have
     *         contrast, <code>false</code> otherwise.
     */
    public static boolean areContrasting(int color1, int color2) {
        // Sums the per-channel absolute differences and ignores alpha. Black against white gives
        // 255 × 3 = 765, which is at least 500 and so counts as contrasting.
        return maxDiffRed(color1, color2) + maxDiffGreen(color1, color2) + maxDiffBlue(color1, color2) >= CONTRAST_DIFFERENCE;
    }

    /**
     * Change the opacity of the color.
     * @param alpha 0.0 (totally transparent) to 1.0 (totally opaque). 
     */
    public static int adjustAlpha(int color, float alpha) {
        // Scales the existing alpha rather than replacing it. For example, alpha 200 with a factor
        // of 0.5 gives 100. Factors outside 0 to 1 are not clamped.
        int alphaComponent = Math.round(Color.alpha(color) * alpha);
        return Color.argb(alphaComponent, Color.red(color), Color.green(color), Color.blue(color));
    }
    
    /**
     * Calculate the brightness of a color using the YIQ algorithm.
     * On a scale of 0 to 255.
     * @return the brightness of the color; 0 is black, 255 is white.
     */
    public static int argbToBrightness(int argb) {
        // yiq = ((r*299)+(g*587)+(b*114))/1000;
        return ((Color.red(argb) * 299) + (Color.green(argb) * 587) + (Color.blue(argb) * 114)) / 1000;
    }

    // format (AARRGGBB)
    public static String colorToString(Resources resources, int colorResId) {
        // Formats as #AARRGGBB in uppercase hex. For example, opaque white is #FFFFFFFF.
        return String.format("#%08X", resources.getColor(colorResId));
    }

    /**
     * Determine if a color is bright (i.e. "dark" colors have low values, "light" colors have high values).
     * @return true if the color has a brightness greater than 125, false otherwise.
     */
    public static boolean isBright(int argb) {
        // A brightness of exactly 125 counts as not bright.
        return argbToBrightness(argb) > DARK_UPPER_THRESHOLD;
    }

    private static int maxBlue(int c1, int c2) {
        return Math.max(Color.blue(c1), Color.blue(c2));
    }

    private static int maxDiffBlue(int c1, int c2) {
        return maxBlue(c1, c2) - minBlue(c1, c2);
    }

    private static int maxDiffGreen(int c1, int c2) {
        return maxGreen(c1, c2) - minGreen(c1, c2);
    }

    private static int maxDiffRed(int color1, int color2) {
        return maxRed(color1, color2) - minRed(color1, color2);
    }

    private static int maxGreen(int c1, int c2) {
        return Math.max(Color.green(c1), Color.green(c2));
    }

    private static int maxRed(int c1, int c2) {
        return Math.max(Color.red(c1), Color.red(c2));
    }

    private static int minBlue(int c1, int c2) {
        return Math.min(Color.blue(c1), Color.blue(c2));
    }

    private static int minGreen(int c1, int c2) {
        return Math.min(Color.green(c1), Color.green(c2));
    }

    private static int minRed(int c1, int c2) {
        return Math.min(Color.red(c1), Color.red(c2));
    }

    private ColorUtil() {
        // To prevent instantiation.
    }
}
