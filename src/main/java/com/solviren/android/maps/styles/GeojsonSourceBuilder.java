/*
 * Writes a GeoJSON FeatureCollection into one StringBuilder by hand. The constructor opens the
 * object and its features array, each addPoint or addLineString call appends one complete Feature,
 * and build closes the array and object and returns the text. Calls must therefore go in this
 * order: constructor, any number of adds, then build once. Nothing should be added after build,
 * since the closing brackets are already written. The mFirstFeature flag is the only state carried
 * between features, and it decides whether a separating comma is needed.
 */
package com.solviren.android.maps.styles;

import com.solviren.android.commoncore.model.LatLng;

import java.util.List;
import java.util.Map;

public class GeojsonSourceBuilder {
    private static final String GEOMETRY = "geometry";
    private static final String COORDINATES = "coordinates";
    private static final String TYPE = "type";
    private static final String POINT = "Point";
    private static final String LINE_STRING = "LineString";
    private static final String FEATURE = "Feature";
    private static final String FEATURES = "features";
    private static final String FEATURE_COLLECTION = "FeatureCollection";
    private static final String PROPERTIES = "properties";
    private static final String QUOTE = "\"";
    private static final String COLON = ":";
    private static final String COMMA = ",";
    private static final String OPEN_ARR = "[";
    private static final String CLOSE_ARR = "]";
    private static final String OPEN_OBJ = "{";
    private static final String CLOSE_OBJ = "}";

    /**
     * Holds the JSON text written so far. It is never reset, so one builder produces one
     * collection.
     */
    private final StringBuilder mGeojsonStringBuilder = new StringBuilder();
    /**
     * True until the first feature is written. Every later feature is prefixed with a comma so the
     * array stays valid JSON.
     */
    private boolean mFirstFeature = true;

    /**
     * Starts the output with the FeatureCollection type and an opened features array, leaving both
     * the array and the object open for build to close.
     */
    public GeojsonSourceBuilder() {
        mGeojsonStringBuilder
                .append(OPEN_OBJ)
                .append(QUOTE)
                .append(TYPE)
                .append(QUOTE)
                .append(COLON)
                .append(QUOTE)
                .append(FEATURE_COLLECTION)
                .append(QUOTE)
                .append(COMMA)
                .append(QUOTE)
                .append(FEATURES)
                .append(QUOTE)
                .append(COLON)
                .append(OPEN_ARR);
    }

    /**
     * One of point and shape is expected to be non-null. A non-null point selects a Point geometry
     * written by appendPoint; otherwise the shape is written as a LineString coordinate list.
     */
    private void addFeature(LatLng point, List<LatLng> shape, Map<String, Object> properties) {

        if (!mFirstFeature) {
            mGeojsonStringBuilder.append(COMMA);
        }
        mGeojsonStringBuilder
                .append(OPEN_OBJ);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(TYPE)
                .append(QUOTE)
                .append(COLON);

        mGeojsonStringBuilder
                .append(QUOTE)
                .append(FEATURE)
                .append(QUOTE);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(GEOMETRY)
                .append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder
                .append(OPEN_OBJ);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(TYPE)
                .append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(point != null ? POINT : LINE_STRING)
                .append(QUOTE);
        mGeojsonStringBuilder
                .append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(COORDINATES)
                .append(QUOTE)
                .append(COLON);
        if (point != null) {
            appendPoint(point);
        } else {
            appendCoordinatesList(shape);
        }

        mGeojsonStringBuilder.append(CLOSE_OBJ);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE)
                .append(PROPERTIES)
                .append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder.append(OPEN_OBJ);
        boolean firstProperty = true;
        // String values are wrapped in quotes. Any other value is appended through its string
        // form, so a Boolean becomes a bare true or false and a number a bare number. An empty map
        // yields an empty properties object.
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            if (!firstProperty) {
                mGeojsonStringBuilder.append(COMMA);
            }
            mGeojsonStringBuilder.append(QUOTE).append(entry.getKey()).append(QUOTE).append(COLON);
            if (entry.getValue() instanceof String) {
                mGeojsonStringBuilder.append(QUOTE).append(entry.getValue()).append(QUOTE);
            } else {
                mGeojsonStringBuilder.append(entry.getValue());
            }
            firstProperty = false;
        }
        mGeojsonStringBuilder.append(CLOSE_OBJ);

        mGeojsonStringBuilder.append(CLOSE_OBJ);

        mFirstFeature = false;
    }

    /**
     * Writes a nested array with one inner position array per LatLng, in list order, with commas
     * only between entries. Example: two points give [[lon1,lat1],[lon2,lat2]].
     */
    private void appendCoordinatesList(List<LatLng> shape) {
        mGeojsonStringBuilder.append(OPEN_ARR);
        boolean firstCoordinate = true;
        for (LatLng latLng : shape) {
            if (!firstCoordinate) {
                mGeojsonStringBuilder.append(COMMA);
            }
            mGeojsonStringBuilder.append(OPEN_ARR);
            // GeoJSON positions are longitude first, then latitude, so the getters are called in
            // that order rather than the LatLng order.
            mGeojsonStringBuilder
                    .append(latLng.getLongitude())
                    .append(COMMA)
                    .append(latLng.getLatitude());
            mGeojsonStringBuilder.append(CLOSE_ARR);
            firstCoordinate = false;
        }
        mGeojsonStringBuilder.append(CLOSE_ARR);
    }

    private void appendPoint(LatLng point) {
        mGeojsonStringBuilder.append(OPEN_ARR);
        mGeojsonStringBuilder
                .append(point.getLongitude())
                .append(COMMA)
                .append(point.getLatitude());
        mGeojsonStringBuilder.append(CLOSE_ARR);
    }

    public GeojsonSourceBuilder addLineString(List<LatLng> shape, Map<String, Object> properties) {
        addFeature(null, shape, properties);
        return this;
    }

    public GeojsonSourceBuilder addPoint(LatLng point, Map<String, Object> properties) {
        addFeature(point, null, properties);
        return this;
    }

    /**
     * Appends the closing bracket and brace and returns the whole document. Call it once, after
     * the last feature.
     */
    public String build() {
        mGeojsonStringBuilder.append(CLOSE_ARR);
        mGeojsonStringBuilder.append(CLOSE_OBJ);
        return mGeojsonStringBuilder.toString();
    }

}
