/*
 * Keeps one group of traffic markers on the map in step with the visible area. A refresh cancels
 * any pending request, then either asks the performer for the POIs within the extent or, below the
 * minimum zoom, clears the group. A successful response, while the component is enabled, is
 * post-processed by the subclass and then clears the group when empty or rebuilds it. Each marker
 * is built from a POI, tagged with the group key and styled by the data supplier, and the selected
 * marker is left in place when its POI is unchanged.
 */
package com.solviren.android.traffic.pois.marker;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.model.LatLngExtent;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.MapMarker;
import com.solviren.android.maps.MarkerGroupController;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.controller.TrafficComponentManager;
import com.solviren.android.traffic.pois.TrafficPoi;
import com.solviren.android.traffic.pois.TrafficPoiPerformer;
import com.solviren.android.traffic.pois.TrafficPoiUnmarshaller;
import com.solviren.android.traffic.pois.TrafficPoiUrlBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Handles retrieval and display of traffic POI markers on the map.
 */
public abstract class TrafficMarkerManager<T extends TrafficPoi> extends TrafficComponentManager {

    /**
     * Protected so subclasses can use it in postProcess, for example to build camera image URLs.
     */
    protected final ConfigProvider mConfigProvider;

    private final MapManager mMapManager;

    private final MarkerDataSupplier<T> mMarkerDataSupplier;

    private final TrafficPoiPerformer mTrafficPoiPerformer;

    private final int mMinZoom;

    private final String mMarkerGroupKey;

    private final MarkerGroupController mMarkerGroupController;

    public TrafficMarkerManager(ConfigProvider configProvider,
                                                  MapManager mapManager,
                                                  MarkerDataSupplier<T> dataSupplier,
                                                  TrafficPoiUnmarshaller trafficPoiUnmarshaller,
                                                  TrafficPoiUrlBuilder trafficPoiUrlBuilder,
                                                  int minZoom,
                                                  String markerGroupKey,
                                                  MarkerGroupController markerGroupController) {
        mConfigProvider = configProvider;
        mMapManager = mapManager;
        mMarkerDataSupplier = dataSupplier;
        mMinZoom = minZoom;
        mMarkerGroupKey = markerGroupKey;
        mMarkerGroupController = markerGroupController;

        // Created here from the subclass's unmarshaller and URL builder; refresh and destroy
        // cancel its pending request through it.
        mTrafficPoiPerformer = new TrafficPoiPerformer(trafficPoiUnmarshaller, trafficPoiUrlBuilder);
    }

    @Override
    public void refresh(LatLngExtent trafficDataExtent, int zoomLevel) {
        // Cancels any earlier request before deciding, including when the zoom is too low, so a
        // response for a previous extent does not repaint markers after this refresh.
        mTrafficPoiPerformer.cancelTrafficPoiRequest();
        // With a minimum zoom of 10, zoom 10 or more sends a request for the extent, while zoom 9
        // clears this group's markers and sends nothing.
        if (zoomLevel >= mMinZoom) {
            mTrafficPoiPerformer.makeTrafficPoiRequest(
                    trafficDataExtent,
                    new Response.Listener<List>() {
                        @Override
                        public void onResponse(List incidents) {
                            // The response is dropped if the component was disabled while the
                            // request was in flight; postProcess runs only for responses that are
                            // kept.
                            if (mEnabled) {
                                handleResponse(postProcess(incidents));
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            // Failures are only logged, so the markers from the last successful
                            // refresh stay on the map.
                            L.e("request failed");
                        }
                    });
        } else {
            removeAllMarkers();
        }
    }

    @Override
    protected void clearComponent() {
        removeAllMarkers();
    }

    /**
     * A null or empty list clears the whole group; otherwise the group is rebuilt from the list.
     */
    final void handleResponse(List<T> trafficPois) {
        if (CollectionUtils.isEmpty(trafficPois)) {
            L.d("No results found.");
            removeAllMarkers();
        } else {
            L.d("results found: " + trafficPois.size());
            replaceAllMarkers(trafficPois);
        }
    }

    private void removeAllMarkers() {
        mMarkerGroupController.removeMarkersByGroup(mMarkerGroupKey);
    }

    private void replaceAllMarkers(List<T> trafficPois) {
        // Read once before the loop; each new marker is compared against it through TrafficMarker
        // equality, which compares POIs.
        MarkerData selectedMarkerData = mMapManager.getSelectedMarker();
        List<MapMarker> markers = new ArrayList<MapMarker>();
        for (T trafficPoi : trafficPois) {
            TrafficMarker<T> newMarker = buildMarker(trafficPoi);
            // don't replace the selected marker unless the data has changed
            if (!newMarker.equals(selectedMarkerData)) {
                markers.add(newMarker);
            }
        }
        mMarkerGroupController.replaceUnselectedMarkers(mMarkerGroupKey, markers);
    }

    private TrafficMarker<T> buildMarker(T trafficPoi) {
        // The marker's position comes from the POI's geo point and its look from the supplier's
        // data for that POI, applied after the group key is set.
        TrafficMarker<T> marker = new TrafficMarker(trafficPoi);
        marker.setGroupKey(mMarkerGroupKey);
        mMarkerDataSupplier.markerDataFor(trafficPoi).applyToMarker(marker);
        return marker;
    }

    /**
     * Cancels any pending request through the performer; markers already on the map are not
     * removed here, unlike clearComponent.
     */
    public void destroy() {
        mTrafficPoiPerformer.cancelTrafficPoiRequest();
    }

    /**
     * Allows sub classes to post process data, such as with retrieving an image from an external location.
     */
    protected abstract List<T> postProcess(List<T> trafficPois);
}
