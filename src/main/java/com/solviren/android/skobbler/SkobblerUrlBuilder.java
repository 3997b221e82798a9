/*
 * Builds request URLs by appending an endpoint path and the key query parameter to the base URL
 * given at construction.
 */
package com.solviren.android.skobbler;

import com.solviren.android.maps.BoundingBox;
import com.solviren.android.common.util.GeoUtil;

public class SkobblerUrlBuilder {

    private String baseUrl;
    private String key;

    public SkobblerUrlBuilder(String baseUrl, String key) {
        this.baseUrl = baseUrl;
        this.key = key;
    }

    public String toBugListString(BoundingBox bbox) {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("/getBugs?");
        builder.append("key=" + key);
        // The four bbox values are ul longitude, lr latitude, lr longitude and ul latitude, each
        // converted by GeoUtil.from1E6 and joined by commas without spaces.
        builder.append("&bbox=").append(GeoUtil.from1E6(bbox.ul.getLongitudeE6())).append(",")
                .append(GeoUtil.from1E6(bbox.lr.getLatitudeE6())).append(",")
                .append(GeoUtil.from1E6(bbox.lr.getLongitudeE6())).append(",")
                .append(GeoUtil.from1E6(bbox.ul.getLatitudeE6()));
        return builder.toString();

    }

    /**
     * Gives only the addBug path with the key; no bug data is put into this URL.
     */
    public String toBugReport() {
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append("/addBug?")
                .append("key=" + key);
        return builder.toString();
    }
}
