/*
 * Finds the first cluster among the features returned by a map query and describes it as a
 * ClusterInfo. A feature qualifies only if it is a point flagged as a cluster, has a point count
 * above one and names its source. For that feature, the named GeoJSON source in the current style
 * supplies the cluster's leaves and expansion zoom. Each leaf is mapped back to a marker through
 * the controller. Any inconsistency is logged and returns null instead of moving on to later
 * features.
 */
package com.solviren.android.maps.markers;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ClusterUtil {
    /**
     * Caps how many leaves are fetched. A cluster of 150 points returns at most 100 leaves, so the
     * count check below fails and null is returned.
     */
    private static final int MAX_LEAVES_TO_PROCESS = 100;
    private static final String CLUSTER_SOURCE = "source";
    private static final String CLUSTER = "cluster";
    private static final String POINT_COUNT = "point_count";

    // Feature could be a cluster instead, which is why we need the mapbox map object.
    @Nullable
    public static ClusterInfo getClusterIfAny(@NonNull MapboxMap mapboxMap, @NonNull MapMarkerController markerController, @NonNull List<Feature> features) {
        ParamUtil.validateParamsNotNull(mapboxMap, features);
        final Style style = mapboxMap.getStyle();
        // Before a style is loaded there are no sources to query, so the call returns null at
        // once.
        if(style == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("cannot determine clustering while style is null"));
            return null;
        }
        for(Feature feature : features) {
            if(!(feature.geometry() instanceof Point)) {
                continue;
            }
            Point point = (Point)feature.geometry();
            Boolean isCluster = feature.getBooleanProperty(CLUSTER);
            if(isCluster == null || !isCluster) {
                continue;
            }
            Number count = feature.getNumberProperty(POINT_COUNT);
            // A missing count, or a count of one or less, skips the feature.
            if (count == null || count.intValue() <= 1) {
                continue;
            }
            final String sourceName = feature.getStringProperty(CLUSTER_SOURCE);
            if(sourceName == null) {
                continue;
            }
            // style.getSource is called with the name the feature carried; a null result is logged and
            // ends the search.
            GeoJsonSource source = (GeoJsonSource) style.getSource(sourceName);
            if(source == null) {
                // should be unhit
                ErrorConditionLogger.logException(new ErrorLoggingException("cluster named source which was missing or not geojson"));
                return null;
            }
            // The leaves are fetched from offset 0, with no paging.
            FeatureCollection leafCollection = source.getClusterLeaves(feature, (long)MAX_LEAVES_TO_PROCESS, 0);
            if(leafCollection.features().size() != count.intValue()) {
                // should be unhit
                ErrorConditionLogger.logException(new ErrorLoggingException("leaves did not match count"));
                return null;
            }
            List<Marker> markers = new ArrayList<>();
            for(Feature leaf : Objects.requireNonNull(leafCollection.features())) {
                // Each leaf must carry the controller's marker properties. The resulting index is
                // looked up in the controller's current group list, so it must still match that
                // data.
                Pair<Group, Integer> id = markerController.getMarkerIdIfAppropriate(leaf);
                if(id == null) {
                    // should be unhit
                    ErrorConditionLogger.logException(new ErrorLoggingException("couldn't convert all cluster leaf to marker"));
                    return null;
                }
                markers.add(markerController.getForInfo(id));
            }
            int expansionZoom = source.getClusterExpansionZoom(feature);
            // The center comes from the cluster point itself, converted to LatLng.
            LatLng center = MapUtils.toMapQuestLatLng(point);
            // Only the first qualifying cluster is returned; any later features are ignored.
            return new ClusterInfo(expansionZoom, center, markers);
        }
        return null;
    }
}
