/*
 * Shows traffic POIs as Mapbox markers for the visible region. Each refresh at or above a minimum
 * zoom cancels the pending request and asks a client, supplied by the subclass, for POIs inside
 * the view. A handled response replaces every marker with one per POI, keeps a marker-to-POI map
 * for lookups, and then notifies the registered listeners. Deactivation cancels the request, sets
 * a flag that drops responses arriving later, and clears the markers. onActivate clears the flag
 * again.
 */
package com.solviren.android.traffic.pois.marker;

import com.android.volley.Request;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.solviren.android.commoncore.model.BoundingBox;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.traffic.config.ConfigProvider;
import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.traffic.pois.TrafficPoiResponseHandler;
import com.solviren.mapping.layers.Layer;
import com.solviren.android.maps.MarkerIconCache;
import com.solviren.mapping.utils.MapUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

public abstract class TrafficMarkerLayer<T extends TrafficPoiData> implements Layer {

    protected final ConfigProvider mConfigProvider;
    private final MarkerDataSupplier<T> mMarkerDataSupplier;
    private final MapboxMap mMapboxMap;
    /**
     * The markers this layer has on the map. It is cleared and refilled together with
     * mTrafficDataByMarker, so both always describe the same markers.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Map<Marker, T> mTrafficDataByMarker;
    private final MarkerIconCache mMarkerIconCache;
    private final int mMinZoom;
    private List<TrafficMarkerListener> mMarkerListeners;
    /**
     * The latest request. It is kept only so the next refresh or a deactivation can cancel it.
     */
    private Request mRequest;
    private boolean mHasBeenDeactivated = false;

    public TrafficMarkerLayer(ConfigProvider configProvider,
            MapboxMap mapboxMap,
            MarkerDataSupplier<T> markerDataSupplier,
            int minZoom,
            MarkerIconCache markerIconCache) {
        this.mConfigProvider = configProvider;
        this.mMapboxMap = mapboxMap;
        this.mMarkerDataSupplier = markerDataSupplier;
        this.mMinZoom = minZoom;
        this.mMarkerIconCache = markerIconCache;
        mTrafficDataByMarker = new HashMap<>();
        mMarkerListeners = new ArrayList<>();
    }

    /**
     * Sets the position from the POI's geo point, then lets the supplier add the title, snippet
     * and icon.
     */
    private MarkerOptions buildMarker(T trafficData) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(MapUtils.toMapBoxLatLng(trafficData.getGeoPoint()));
        mMarkerDataSupplier.markerDataFor(trafficData).applyToMarker(markerOptions, mMarkerIconCache);
        return markerOptions;
    }

    /**
     * Returns null when the far-left and near-right corners are equal, which is a region with no
     * area. onRefresh then issues no request.
     */
    private static BoundingBox getBoundingBoxFromExtent(VisibleRegion visibleRegion) {
        ParamUtil.validateParamNotNull(visibleRegion);
        if (visibleRegion.farLeft.equals(visibleRegion.nearRight)) {
            return null;
        } else {
            return new BoundingBox(
                    MapUtils.toMapquestLatLng(visibleRegion.farLeft),
                    MapUtils.toMapquestLatLng(visibleRegion.nearRight));
        }
    }

    /**
     * Handles the response from the server with a list of traffic objects to display on the map.
     *
     * @param trafficData the list of objects to place on the map. Can be null for no objects.
     */
    private void handleResponse(List<T> trafficData) {
        // A response may still arrive after the layer was deactivated; don't add markers then.
        if (mHasBeenDeactivated) {
            return;
        }
        // A null or empty list clears every marker.
        if (CollectionUtils.isEmpty(trafficData)) {
            removeAllMarkers();
        } else {
            replaceAllMarkers(trafficData);
        }
        // Listeners get the same list that was handled, which may be empty or null, even when
        // markers were only removed.
        notifyMarkersChanged(trafficData);
    }

    private void notifyMarkersChanged(List<T> trafficPoiData) {
        for (TrafficMarkerListener markerListener : mMarkerListeners) {
            markerListener.onMarkersChanged(trafficPoiData);
        }
    }

    private void removeAllMarkers() {
        mMapboxMap.removeAnnotations(mMarkers);
        mTrafficDataByMarker.clear();
        mMarkers.clear();
    }

    /**
     * All options are built before the old markers are removed. If buildMarker throws, the current
     * markers stay on the map.
     */
    private void replaceAllMarkers(List<T> trafficData) {
        List<MarkerOptions> designs = new ArrayList<>();
        for (T trafficDatum : trafficData) {
            designs.add(buildMarker(trafficDatum));
        }
        removeAllMarkers();
        List<Marker> markers = mMapboxMap.addMarkers(designs);
        // Pairs by index: the i-th marker returned is stored against the i-th POI, so the order of
        // designs must match trafficData.
        for (int i = 0; i < markers.size(); i++) {
            mTrafficDataByMarker.put(markers.get(i), trafficData.get(i));
        }
        mMarkers.addAll(markers);
    }

    /**
     * Returns true only when a non-null listener that was not yet registered is added. Duplicates
     * and null give false.
     */
    public boolean addMarkerListener(TrafficMarkerListener markerListener) {
        boolean result = false;
        if (markerListener != null && !mMarkerListeners.contains(markerListener)) {
            result = mMarkerListeners.add(markerListener);

        }
        return result;
    }

    public boolean containsDataForMarker(Marker marker) {
        return mTrafficDataByMarker.containsKey(marker);
    }

    public T getDataForMarker(Marker marker) {
        return mTrafficDataByMarker.get(marker);
    }

    /**
     * The containsValue check runs first, using equals. The loop then returns the first marker
     * whose POI id equals the given id, ignoring case. Null comes back if either step finds
     * nothing.
     */
    public Marker getMarkerFromTrafficPoiData(TrafficPoiData trafficPoiData) {
        if (mTrafficDataByMarker.containsValue(trafficPoiData)) {
            for (Map.Entry<Marker, T> entry : mTrafficDataByMarker.entrySet()) {
                if (entry.getValue() != null && entry.getValue().getId().equalsIgnoreCase(trafficPoiData.getId())) {
                    return entry.getKey();
                }
            }
        }
        // No marker for this poi, return null
        return null;
    }

    @Override
    public void onActivate() {
        mHasBeenDeactivated = false;
    }

    @Override
    public void onDeactivate() {
        if (mRequest != null) {
            mRequest.cancel();
        }
        // Set so that a response already in flight is ignored by handleResponse instead of adding
        // markers back.
        mHasBeenDeactivated = true;
        removeAllMarkers();
    }

    @Override
    public void onRefresh(VisibleRegion extent, LatLng center, double zoom) {
        // Cancelled before the zoom check, so zooming out below the minimum also stops any pending
        // load.
        if (mRequest != null) {
            mRequest.cancel();
        }
        // For example, with a minimum zoom of 12, zoom 11.5 removes all markers and sends no
        // request, while zoom 12.0 requests again.
        if (zoom >= mMinZoom) {
            BoundingBox bounds = getBoundingBoxFromExtent(extent);
            if (bounds != null) {
                // The client is fetched on every refresh. A failure leaves the current markers
                // unchanged.
                mRequest = getNetworkClient().issueRequest(bounds, new TrafficPoiResponseHandler<T>() {
                    @Override
                    public void onFailure(Exception e) {
                        // failures are ignored
                    }

                    @Override
                    public void onResponse(List<T> trafficPoiData) {
                        handleResponse(trafficPoiData);
                    }
                });
            }
        } else {
            removeAllMarkers();
        }
    }

    /**
     * Returns true only if the listener was registered and has now been removed.
     */
    public boolean removeMarkerListener(TrafficMarkerListener markerListener) {
        boolean result = false;
        if (markerListener != null) {
            result = mMarkerListeners.remove(markerListener);
        }
        return result;
    }

    protected abstract TrafficMarkerClient getNetworkClient();
}
