/*
 * Writes the text of a GeoJSON FeatureCollection directly into one StringBuilder. The constructor
 * writes the opening up to the features array. Each addPoint or addLineString call appends one
 * Feature through addFeature, and build closes the array and the object and returns the text.
 * Because build appends the closing brackets each time it runs, it should be called once, after
 * all features have been added; any feature added later would fall outside the array.
 */
package com.solviren.android.styles;

import com.solviren.android.commoncore.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * Lightweight builder for performant construction of GeoJSON String with an internal string builder
 */
public class GeojsonSourceBuilder {
    /**
     * JSON tokens and GeoJSON keys are pieced together by hand; no JSON library is involved.
     */
    private static final String FEATURE_COLLECTION = "FeatureCollection";
    private static final String FEATURES = "features";
    private static final String FEATURE = "Feature";
    private static final String PROPERTIES = "properties";
    private static final String POINT = "Point";
    private static final String LINE_STRING = "LineString";
    private static final String TYPE = "type";
    private static final String GEOMETRY = "geometry";
    private static final String COORDINATES = "coordinates";
    private static final String OPEN_OBJ = "{";
    private static final String COMMA = ",";
    private static final String COLON = ":";
    private static final String OPEN_ARR = "[";
    private static final String CLOSE_ARR = "]";
    private static final String CLOSE_OBJ = "}";
    private static final String QUOTE = "\"";


    // Track if first feature to know whether or not we need to append a comma
    private boolean mFirstFeature = true;
    private final StringBuilder mGeojsonStringBuilder;

    /**
     * Leaves the builder mid-document: after construction the text is
     * {"type":"FeatureCollection","features":[ with the array still open.
     */
    public GeojsonSourceBuilder() {
        mGeojsonStringBuilder = new StringBuilder();
        mGeojsonStringBuilder.append(OPEN_OBJ);
        mGeojsonStringBuilder
                .append(QUOTE).append(TYPE).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder
                .append(QUOTE).append(FEATURE_COLLECTION).append(QUOTE);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE).append(FEATURES).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder.append(OPEN_ARR);
    }

    /**
     * Uses exactly one geometry. A non-null point makes a Point, and otherwise lineString is
     * written as a LineString, so lineString must be non-null in that case. properties must also
     * be non-null because its entries are iterated. A point with the property name=A yields
     * {"type":"Feature","geometry":{"type":"Point","coordinates":[lng,lat]},"properties":{"name":"A"}}.
     */
    private void addFeature(LatLng point, List<LatLng> lineString, Map<String, Object> properties) {
        // A comma goes before every feature except the first, which keeps the features array
        // valid.
        if (!mFirstFeature) {
            mGeojsonStringBuilder.append(COMMA);
        }
        mGeojsonStringBuilder.append(OPEN_OBJ);
        mGeojsonStringBuilder
                .append(QUOTE).append(TYPE).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder
                .append(QUOTE).append(FEATURE).append(QUOTE);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE).append(GEOMETRY).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder.append(OPEN_OBJ);
        mGeojsonStringBuilder
                .append(QUOTE).append(TYPE).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder
                .append(QUOTE).append(point != null ? POINT : LINE_STRING).append(QUOTE);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE).append(COORDINATES).append(QUOTE)
                .append(COLON);
        if (point != null) {
            appendPoint(point);
        } else {
            appendCoordinatesList(lineString);
        }
        // Closes the geometry object before the properties start.
        mGeojsonStringBuilder.append(CLOSE_OBJ);
        mGeojsonStringBuilder.append(COMMA);
        mGeojsonStringBuilder
                .append(QUOTE).append(PROPERTIES).append(QUOTE)
                .append(COLON);
        mGeojsonStringBuilder.append(OPEN_OBJ);
        boolean firstProperty = true;
        // Properties are written in the map's iteration order, with commas only between entries.
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            if (!firstProperty) {
                mGeojsonStringBuilder.append(COMMA);
            }
            mGeojsonStringBuilder.append(QUOTE).append(property.getKey()).append(QUOTE).append(COLON);
            // String values are wrapped in quotes as they are; other values use their string form,
            // so 2.5 stays 2.5, true stays true and a null value becomes null.
            if (property.getValue() instanceof String) {
                mGeojsonStringBuilder.append(QUOTE).append(property.getValue()).append(QUOTE);
            } else {
                mGeojsonStringBuilder.append(property.getValue());
            }
            firstProperty = false;
        }
        mGeojsonStringBuilder.append(CLOSE_OBJ);
        // Closes the feature; clearing mFirstFeature makes the next feature start with a comma.
        mGeojsonStringBuilder.append(CLOSE_OBJ);
        mFirstFeature = false;
    }

    /**
     * Writes [[lng,lat],[lng,lat],...]; an empty list writes [] and a null list throws when
     * iterated.
     */
    private void appendCoordinatesList(List<LatLng> lineString) {
        mGeojsonStringBuilder.append(OPEN_ARR);

        boolean firstCoordinatePair = true;
        for (LatLng coordinatePair : lineString) {
            if (!firstCoordinatePair) {
                mGeojsonStringBuilder.append(COMMA);
            }
            mGeojsonStringBuilder.append(OPEN_ARR);
            // GeoJSON orders each position as longitude then latitude, the reverse of LatLng's
            // naming.
            mGeojsonStringBuilder
                    .append(coordinatePair.getLongitude())
                    .append(COMMA)
                    .append(coordinatePair.getLatitude());
            mGeojsonStringBuilder.append(CLOSE_ARR);
            firstCoordinatePair = false;
        }

        mGeojsonStringBuilder.append(CLOSE_ARR);
    }

    private void appendPoint(LatLng point) {
        mGeojsonStringBuilder.append(OPEN_ARR);
        mGeojsonStringBuilder.append(point.getLongitude()).append(COMMA).append(point.getLatitude());
        mGeojsonStringBuilder.append(CLOSE_ARR);
    }

    /**
     * Returns this so that calls can be chained, for example new
     * GeojsonSourceBuilder().addPoint(p, props).build().
     */
    public GeojsonSourceBuilder addLineString(List<LatLng> linePoints, Map<String, Object> properties) {
        addFeature(null, linePoints, properties);
        return this;
    }

    public GeojsonSourceBuilder addPoint(LatLng point, Map<String, Object> properties) {
        addFeature(point, null, properties);
        return this;
    }

    /**
     * Appends the closing ] and } to the shared builder, so a second call would append them again.
     */
    public String build() {
        mGeojsonStringBuilder.append(CLOSE_ARR);
        mGeojsonStringBuilder.append(CLOSE_OBJ);
        return mGeojsonStringBuilder.toString();
    }

}
