/*
 * Shows and clears traffic flow lines by rewriting the GeoJSON of the style's "traffic-flow"
 * source. displayTraffic first clears the source through removeTraffic, then waits for the style.
 * Inside the style callback it copies each feature into a new FeatureCollection, renaming the
 * colour values of polyline features to low, medium, heavy or closed. The two methods share
 * mShouldDisplayTraffic, so a removeTraffic call made before the callback runs stops that callback
 * from drawing.
 */
package com.solviren.android.traffic.flow;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrafficFlowDisplayer {

    private static final String TRAFFIC_FLOW_GEO_JSON_SOURCE = "traffic-flow";
    private static final String FEATURE_TYPE_KEY = "type";
    private static final String FEATURE_TRAFFIC_KEY = "traffic";
    private static final String FEATURE_COLLECTION_VALUE = "FeatureCollection";
    private static final String FEATURE_MULTILINE_VALUE = "MultiLineString";
    private static final String FEATURES_KEY = "features";
    private static final String TYPE_KEY = "type";
    private static final String TRAFFIC_TYPE_KEY = "traffic-flow";
    private static final String FEATURE_GEOMETRY_KEY = "geometry";
    private static final String FEATURE_PROPERTIES_KEY = "properties";

    private static final String TRAFFIC_YELLOW_VALUE = "yellow";
    private static final String TRAFFIC_RED_VALUE = "red";
    private static final String TRAFFIC_MED_VALUE = "medium";
    private static final String TRAFFIC_HEAVY_VALUE = "heavy";
    private static final String TRAFFIC_BLACK_VALUE = "black";
    private static final String TRAFFIC_CLOSED_VALUE = "closed";
    private static final String TRAFFIC_GREEN_VALUE = "green";
    private static final String TRAFFIC_LOW_VALUE = "low";

    private static final String GEO_JSON_FEATURE_COLLECTION_TO_REMOVE_TRAFFIC = "{\"type\": \"FeatureCollection\",\"features\":[]}";
    private final MapboxMap mMapboxMap;
    /**
     * Set false by removeTraffic and true by displayTraffic, and read only inside the style
     * callback.
     */
    private boolean mShouldDisplayTraffic;

    public TrafficFlowDisplayer(MapboxMap mapboxMap) {
        ParamUtil.validateParamsNotNull(mapboxMap);
        mMapboxMap = mapboxMap;
    }

    public void displayTraffic(TrafficFlowInfo trafficFlowInfo) {
        // Clears old lines at once so stale flow is not shown while waiting for the style. This
        // call also resets the flag, which is why the flag is set true only afterwards.
        removeTraffic();
        mShouldDisplayTraffic = true;
        mMapboxMap.getStyle(style -> {
                // return if traffic has been removed before onStyleLoaded is called
                if (mShouldDisplayTraffic) {
                    // TRAFFIC_TYPE_KEY holds the same text as the source ID, so this checks the
                    // same source that is written below.
                    if (style.getSource(TRAFFIC_TYPE_KEY) instanceof GeoJsonSource) {
                        // A JSONException anywhere in the loop drops the whole update. The source
                        // then keeps whatever removeTraffic left in it.
                        try {
                            JSONArray currentFeatures = new JSONArray();
                            for (int i = 0; i < trafficFlowInfo.getGeoJsonArray().length(); i++) {
                                // Objects are edited in place inside the info's own array, so a
                                // second display of the same info finds "low" or "heavy" there. No
                                // case matches those values, so they are kept as they are.
                                JSONObject currentObj = trafficFlowInfo.getGeoJsonArray().getJSONObject(i);

                                // Each feature is a traffic segment in the shape of a polyline.
                                // The original traffic colors are replaced with low, medium, heavy or closed.
                                if (currentObj.has(FEATURE_GEOMETRY_KEY) && currentObj.getJSONObject(FEATURE_GEOMETRY_KEY).has(TYPE_KEY) &&
                                        currentObj.getJSONObject(FEATURE_GEOMETRY_KEY).getString(TYPE_KEY).equals(FEATURE_MULTILINE_VALUE) &&
                                        currentObj.has(FEATURE_PROPERTIES_KEY) && currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).has(FEATURE_TRAFFIC_KEY)) {
                                    // Parse traffic color
                                    String flowType = currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).getString(FEATURE_TRAFFIC_KEY);

                                    // Example: properties {"traffic":"red"} becomes
                                    // {"traffic":"heavy"}, while a value outside the four cases is
                                    // left unchanged.
                                    switch (flowType) {
                                        case TRAFFIC_GREEN_VALUE:
                                            currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_LOW_VALUE);
                                            break;
                                        case TRAFFIC_YELLOW_VALUE:
                                            currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_MED_VALUE);
                                            break;
                                        case TRAFFIC_RED_VALUE:
                                            currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_HEAVY_VALUE);
                                            break;
                                        case TRAFFIC_BLACK_VALUE:
                                            currentObj.getJSONObject(FEATURE_PROPERTIES_KEY).put(FEATURE_TRAFFIC_KEY, TRAFFIC_CLOSED_VALUE);
                                            break;
                                    }
                                }

                                // Every feature is kept, including non-MultiLineString ones and
                                // ones without a traffic property, which go in unchanged.
                                currentFeatures.put(currentObj);
                            }
                            JSONObject mainObj = new JSONObject().put(TYPE_KEY, FEATURE_COLLECTION_VALUE);
                            mainObj.put(FEATURES_KEY, currentFeatures);
                            GeoJsonSource source = (GeoJsonSource) style.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE);
                            if (source != null) {
                                source.setGeoJson(mainObj.toString());
                            }
                        } catch (JSONException e) {
                            //Do nothing if there is string parsing error.
                        }
                    }
                }

        });
    }

    public void removeTraffic() {
        mShouldDisplayTraffic = false;
        // The style is used only if it is already loaded. When it is not, only the flag changes,
        // which is enough to stop a pending displayTraffic callback.
        Style style = mMapboxMap.getStyle();
        if (style != null) {
            if (style.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE) instanceof GeoJsonSource) {
                GeoJsonSource source = (GeoJsonSource) style.getSource(TRAFFIC_FLOW_GEO_JSON_SOURCE);
                if (source != null) {
                    source.setGeoJson(GEO_JSON_FEATURE_COLLECTION_TO_REMOVE_TRAFFIC);
                }
            }
        }
    }
}
