/*
 * Holds the raw GeoJSON features array from a traffic flow response, built through Builder. The
 * array is held by reference, and it is null if storeOriginalGeoJson was never called before
 * build.
 */
package com.solviren.android.traffic.flow;

import org.json.JSONArray;

public class TrafficFlowInfo {

    private final JSONArray mGeoJsonArray;

    public JSONArray getGeoJsonArray() {
        return mGeoJsonArray;
    }

    private TrafficFlowInfo(Builder builder) {
        mGeoJsonArray = builder.mGeoJsonArray;
    }

    public static class Builder {

        private JSONArray mGeoJsonArray;

        public Builder() {

            mGeoJsonArray = null;
        }

        public TrafficFlowInfo build() {
            return new TrafficFlowInfo(this);
        }

        void storeOriginalGeoJson(JSONArray geoJsonArray) {
            mGeoJsonArray = geoJsonArray;
        }
    }
}
