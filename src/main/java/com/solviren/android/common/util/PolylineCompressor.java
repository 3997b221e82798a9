/*
 * Turns a list of LatLng points into one ASCII string in the encoded polyline format. Each
 * coordinate is scaled by 10^precision and rounded, then stored as the difference from the
 * previous point, and encodeNumber writes that difference as 5-bit chunks. An empty list gives an
 * empty string.
 */
package com.solviren.android.common.util;

import com.solviren.android.commoncore.model.LatLng;

import java.util.List;

public class PolylineCompressor {

    public static String compress(List<LatLng> geopoints) {
        return compress(geopoints, 5);
    }

    private static String encodeNumber(int i) {
        // Shifting left keeps the sign in bit 0, and using a long avoids overflow. Example: 17
        // becomes 34, which emits 'a' (34 & 31 = 2, plus 0x20, plus 63) and then '@' for the
        // remaining 1.
        long n = (long) i << 1;
        if (n < 0) n = ~n;
        String s = "";

        while (n >= 0x20) {
            s += fromCharCode((int) ((0x20 | (n & 0x1f)) + 63));
            n >>>= 5;
        }

        s += fromCharCode((int) n + 63);
        return s;
    }

    private static String fromCharCode(int... codePoints) {
        return new String(codePoints, 0, codePoints.length);
    }

    public static String compress(List<LatLng> geopoints, int precision) {
        int factor;
        if (precision == 7)
            factor = 10000000;
        else if (precision == 6)
            factor = 1000000;
        else if (precision == 5)
            factor = 100000;
        else if (precision == 4)
            factor = 10000;
        else
            throw new RuntimeException("precision 4,5,6 7 are the only precisions supported at this time");

        StringBuilder ret = new StringBuilder();
        double lastLat = 0;
        double lastLon = 0;

        for (LatLng point : geopoints) {
            double lat2 = Math.round(point.getLatitude() * factor);
            double lon2 = Math.round(point.getLongitude() * factor);
            ret.append(encodeNumber((int) (lat2 - lastLat)));
            ret.append(encodeNumber((int) (lon2 - lastLon)));
            lastLat = lat2;
            lastLon = lon2;
        }

        return ret.toString();
    }
}
