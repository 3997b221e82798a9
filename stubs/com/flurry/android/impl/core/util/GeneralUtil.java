// Stand-in for the Flurry Analytics SDK utilities (not served): hex encoding and the SDK level check.
package com.flurry.android.impl.core.util;

import android.os.Build;

public final class GeneralUtil {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private GeneralUtil() {
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return builder.toString();
    }

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
