/*
 * Static helpers that push GeoJSON text into a named GeoJsonSource of the map's active style, or
 * clear it. Both fail softly: a missing style, or a source that is absent or of another kind, is
 * logged through ErrorConditionLogger rather than thrown. Null or blank arguments are rejected up
 * front.
 */
package com.solviren.android.maps.styles;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

public class GeojsonUtil {

    /**
     * Clearing writes this empty collection instead of removing the source, so the source stays in
     * the style with no features.
     */
    private static final String EMPTY_GEOJSON_FEATURE_COLLECTION = "{\"type\": \"FeatureCollection\",\"features\":[]}";

    /**
     * Replace any geoJson data on the {@link GeoJsonSource} identified by {@code sourceName} with the data found at
     * {@code source}
     *
     * @param sourceName {@link GeoJsonSource#c(String)}
     * @param source     {@link GeoJsonSource#c(String)}
     * @return {@code true} if the source existed and geojson was able to be set, {@code false} otherwise
     */
    public static boolean setGeojsonForSource(MapboxMap mapboxMap, String sourceName, String source) {
        ParamUtil.validateParamNotNull(mapboxMap);
        ParamUtil.validateParamsNotBlank(sourceName, source);
        boolean result = false;
        Style style = mapboxMap.getStyle();
        if (style == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("cannot add geojson, no style is active"));
        } else {
            // instanceof is false for a null result, so a source name not present in the style
            // also lands in the logging branch.
            if (style.getSource(sourceName) instanceof GeoJsonSource) {
                GeoJsonSource geoJsonSource = style.getSourceAs(sourceName);
                geoJsonSource.setGeoJson(source);
                // true is returned only on this path, which lets callers tell whether the data was
                // actually applied.
                result = true;
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("cannot add geojson to source"), sourceName);
            }
        }
        return result;
    }

    public static void removeGeojsonFromSource(MapboxMap mapboxMap, String sourceName) {
        ParamUtil.validateParamNotNull(mapboxMap);
        ParamUtil.validateParamsNotBlank(sourceName);
        Style style = mapboxMap.getStyle();
        if (style == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("cannot remove geojson, no style is active"));
        } else {
            if (style.getSource(sourceName) instanceof GeoJsonSource) {
                GeoJsonSource geoJsonSource = style.getSourceAs(sourceName);
                geoJsonSource.setGeoJson(EMPTY_GEOJSON_FEATURE_COLLECTION);
            } else {
                ErrorConditionLogger.logException(new ErrorLoggingException("cannot remove geojson from source"), sourceName);
            }
        }
    }
}
