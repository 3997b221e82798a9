package com.solviren.android.common.util;

/**
 * Class to handle various manipulations required to format Strings
 */

public class StringFormatUtil {

    // Do not allow instantiation
    private StringFormatUtil() {
        // Intentionally do nothing
    }

    /**
     * Returns a String representation of the given int, with a leading "0x" and 0-padding to 8
     * characters.
     *
     * @param number the value to format
     * @return the hexadecimal representation of the value
     */
    public static String intToHexString(int number) {
        // compute a hexadecimal representation without sign
        String output = String.format("0x%08x", number);
        return output;
    }
}
