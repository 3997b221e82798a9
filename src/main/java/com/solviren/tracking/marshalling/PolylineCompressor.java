package com.solviren.tracking.marshalling;

import com.solviren.tracking.ArgumentValidator;
import com.solviren.tracking.model.LatLong;

import java.util.Collection;

/**
 * Compresses a collection of latitude/longitude pairs similar to Google's polyline algorithm.
 */
public class PolylineCompressor {
    public static String compress(Collection<LatLong> positions) {
        return compress(positions, 6);
    }

    /**
     * Each point is stored as its offset from the previous point, starting from 0,0. An empty
     * collection yields an empty string.
     */
    public static String compress(Collection<LatLong> positions, int precision) {
        ArgumentValidator.assertInRange(precision, 4L, 7L, "Only precisions 4 through 7 are supported.");

        // At precision 6, latitude 38.5 becomes 38500000.
        int multiplier = (int) Math.pow(10, precision);
        StringBuilder compressedPath = new StringBuilder();

        double previousLat = 0.0;
        double previousLng = 0.0;

        for (LatLong position : positions) {
            // Round to required precision
            double currentLat = Math.round(position.getLatitude() * multiplier);
            double currentLng = Math.round(position.getLongitude() * multiplier);

            // Calculate delta values
            int deltaLat = (int) (currentLat - previousLat);
            // Deltas are taken between rounded values, so rounding error does not accumulate along
            // the path.
            int deltaLng = (int) (currentLng - previousLng);

            // Save current values
            previousLat = currentLat;
            previousLng = currentLng;

            // Encode values and append to compressed path
            compressedPath.append(encodeNumber(deltaLat));
            compressedPath.append(encodeNumber(deltaLng));
        }

        return compressedPath.toString();
    }

    private static String encodeNumber(int number) {
        // The sign moves into the lowest bit, and negatives are inverted. E.g. 1 becomes 2 ("A"),
        // -1 becomes 1 ("@"), and 0 becomes "?".
        int x = number << 1;
        if (x < 0) {
            x = ~x;
        }

        StringBuilder encodedNumber = new StringBuilder();

        // Emits 5-bit chunks, lowest first. 0x20 marks that more chunks follow, and +63 keeps
        // every character within printable ASCII 63–126.
        while (x >= 0x20) {
            int nextValue = (0x20 | (x & 0x1F)) + 63;
            encodedNumber.append(fromCharCode(nextValue));
            x >>>= 5;
        }

        encodedNumber.append(fromCharCode(x + 63));

        return encodedNumber.toString();
    }

    // This is the equivalent to javascript's String.fromCharCode, which is not available in java.
    private static String fromCharCode(int... codePoints) {
        return new String(codePoints, 0, codePoints.length);
    }
}
