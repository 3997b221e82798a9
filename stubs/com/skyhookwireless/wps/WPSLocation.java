// Stand-in for the Skyhook Wireless WPS/XPS SDK (not served): one position fix.
package com.skyhookwireless.wps;

public class WPSLocation {
    private final double latitude;
    private final double longitude;
    private final int hpe;
    private final int nCell;

    public WPSLocation(double latitude, double longitude, int hpe, int nCell) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.hpe = hpe;
        this.nCell = nCell;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Horizontal positioning error in metres; 0 when unknown. */
    public int getHPE() {
        return hpe;
    }

    /** Number of cell towers used for the fix. */
    public int getNCell() {
        return nCell;
    }
}
