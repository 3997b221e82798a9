package com.solviren.android.util;

import java.util.Formatter;
import java.util.Locale;

public class DistanceData {

    public double distance;
    public String unitName;

    /**
     * @return the distance formatted without decimals when it is a whole number, otherwise with one decimal
     */
    public String getDistance() {

        // The default locale decides the decimal separator.
        Formatter distanceFormatter = new Formatter(Locale.getDefault());

        // Rounding to tenths decides the format. For example, 2.04 rounds to 20, which is a whole
        // number, so it shows as "2", while 2.06 shows as "2.1".
        double roundedDistance = Math.round(distance * 10);
        if (((roundedDistance % 10) == 0)) {
            distanceFormatter.format("%.0f", distance);

        } else {
            distanceFormatter.format("%.1f", distance);
        }

        return distanceFormatter.toString();
    }
}
