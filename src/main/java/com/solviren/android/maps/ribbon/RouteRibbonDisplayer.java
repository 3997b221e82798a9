package com.solviren.android.maps.ribbon;

import android.os.AsyncTask;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.MapView;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.GeojsonSourceRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Draws route ribbons into the map's route ribbon source and tells which ribbon a map click hit.
 */
public class RouteRibbonDisplayer implements MapView.OnDidFinishLoadingStyleListener {
    public static final String ID_PREFIX = "ribbon_";

    public enum RouteType {
        WALKING,
        BIKING,
        DRIVING,
    }

    private final GeojsonSourceRenderer mRenderer;
    private final RouteRibbonInfoToGeoJsonMarshaller mMarshaller = new RouteRibbonInfoToGeoJsonMarshaller();
    /**
     * Ids keep growing across calls and never restart, so ids from an earlier showRouteRibbons
     * call never match current routes.
     */
    private final AtomicInteger mIdGenerator = new AtomicInteger(0);
    private final Map<String, RouteRibbonInfo> mIdToRouteMap = new HashMap<>();
    private RenderTask mRenderTask;

    /**
     * Marshalling to GeoJSON runs off the main thread; rendering happens back on it in
     * onPostExecute.
     */
    private static class RenderTask extends AsyncTask<Void, Void, String> {
        private final GeojsonSourceRenderer mRenderer;
        private final RouteRibbonInfoToGeoJsonMarshaller mMarshaller;
        private final Map<String, RouteRibbonInfo> mRouteRibbonInfo;

        private RenderTask(RouteRibbonInfoToGeoJsonMarshaller marshaller, GeojsonSourceRenderer renderer,
                           Map<String, RouteRibbonInfo> ribbonInfos) {
            mRenderer = renderer;
            mMarshaller = marshaller;
            mRouteRibbonInfo = ribbonInfos;
        }

        @Override
        protected String doInBackground(Void... voids) {
            return mMarshaller.marshal(mRouteRibbonInfo);
        }

        @Override
        protected void onPostExecute(String geoJson) {
            // A task replaced by a newer one must not draw its stale result.
            if (!isCancelled()) {
                mRenderer.renderData(GeojsonSourceRenderer.ROUTE_RIBBON_SOURCE_NAME, geoJson);
            }
        }
    }

    public RouteRibbonDisplayer(GeojsonSourceRenderer renderer) {
        ParamUtil.validateParamsNotNull(renderer);
        mRenderer = renderer;
    }

    private void cancelRender() {
        if (mRenderTask != null) {
            mRenderTask.cancel(true);
        }
    }

    private void renderRoutes() {
        cancelRender();
        mRenderTask = new RenderTask(mMarshaller, mRenderer, new HashMap<>(mIdToRouteMap));
        mRenderTask.execute();
    }

    @Override
    public void onDidFinishLoadingStyle() {
        // A style reload drops map sources, so any ribbons still held are drawn again.
        if (!mIdToRouteMap.isEmpty()) {
            renderRoutes();
        }
    }

    /**
     * removes all route ribbons currently on the map
     */
    public void removeAllRouteRibbons() {
        cancelRender();
        mIdToRouteMap.clear();
        mRenderer.removeData(GeojsonSourceRenderer.ROUTE_RIBBON_SOURCE_NAME);
    }

    /**
     * displays a single route ribbon, shown as the selected one
     */
    public void showRouteRibbon(RouteRibbonInfo routeRibbonInfo) {
        ParamUtil.validateParamNotNull(routeRibbonInfo);
        showRouteRibbons(Collections.singletonList(routeRibbonInfo), 0);
    }

    public List<String> showRouteRibbons(List<RouteRibbonInfo> routeRibbonInfoList, int indexOfSelectedRoute) {
        ParamUtil.validateParamNotNull(routeRibbonInfoList);
        ParamUtil.validateParamTrue("selected index must be in range", indexOfSelectedRoute < routeRibbonInfoList.size());
        mIdToRouteMap.clear();
        cancelRender();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < routeRibbonInfoList.size(); i++) {
            RouteRibbonInfo ribbonInfo = routeRibbonInfoList.get(i);
            ribbonInfo.setSelected(i == indexOfSelectedRoute);
            String id = ID_PREFIX + mIdGenerator.getAndIncrement();
            mIdToRouteMap.put(id, ribbonInfo);
            ids.add(id);
        }
        renderRoutes();
        return ids;
    }

    public void updatedRouteRibbonSelected(String selectedRibbonId) {
        ParamUtil.validateParamNotNull(selectedRibbonId);
        for (Map.Entry<String, RouteRibbonInfo> ribbonEntry : mIdToRouteMap.entrySet()) {
            ribbonEntry.getValue().setSelected(ribbonEntry.getKey().equals(selectedRibbonId));
        }
        renderRoutes();
    }

    /**
     * The id of the first shown route ribbon among the clicked map features, or null.
     */
    public String getClickedRouteRibbonId(List<Feature> features) {
        if (features == null) {
            return null;
        }
        for (Feature feature : features) {
            if (feature.hasProperty(RouteRibbonInfoToGeoJsonMarshaller.TYPE_PROPERTY)
                    && RouteRibbonInfoToGeoJsonMarshaller.TYPE_VALUE_ROUTE_RIBBON.equals(
                    feature.getStringProperty(RouteRibbonInfoToGeoJsonMarshaller.TYPE_PROPERTY))
                    && feature.hasProperty(RouteRibbonInfoToGeoJsonMarshaller.ROUTE_ID_PROPERTY)) {
                String id = feature.getStringProperty(RouteRibbonInfoToGeoJsonMarshaller.ROUTE_ID_PROPERTY);
                if (mIdToRouteMap.containsKey(id)) {
                    return id;
                }
            }
        }
        return null;
    }
}
