/*
 * Keeps the route ribbons shown on the map, keyed by generated string ids, and redraws all of them
 * whenever the set changes, the selection changes or the map style finishes loading. Each redraw
 * cancels the pending task first. An AsyncTask then turns a snapshot of the stored ribbon infos
 * into GeoJSON off the main thread and passes it to the renderer. The id map is the shared state:
 * showRouteRibbons replaces its contents, updatedRouteRibbonSelected rewrites selection flags in
 * it, and removeAllRouteRibbons empties it and clears the map source.
 */
package com.solviren.android.ribbon;

import android.os.AsyncTask;

import com.mapbox.mapboxsdk.maps.MapView;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RouteRibbonDisplayer implements MapView.OnDidFinishLoadingStyleListener {
    public static final String ID_PREFIX = "ribbon_";

    public enum RouteType {
        WALKING,
        DRIVING,
    }

    private RouteRibbonRenderer mRibbonRenderer;
    private RenderTask mRenderTask;

    /**
     * A static nested class, so it holds its own references. It receives a new list of the map's
     * values, which means later puts or clears on the map do not change what it marshals.
     */
    private static class RenderTask extends AsyncTask<Void, Void, String> {

        private RouteRibbonRenderer mRenderer;
        private RouteRibbonInfoToGeoJsonMarshaller mMarshaller;
        private Collection<RouteRibbonInfo> mRouteRibbonInfo;

        private RenderTask(RouteRibbonInfoToGeoJsonMarshaller marshaller, RouteRibbonRenderer renderer,
                Collection<RouteRibbonInfo> ribbonInfos) {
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
            // Draws only if the task was not cancelled, so a superseded marshal result is not
            // drawn over a newer one.
            if (!isCancelled()) {
                mRenderer.renderRoute(geoJson);
            }
        }
    }

    public RouteRibbonDisplayer(RouteRibbonRenderer renderer) {
        ParamUtil.validateParamsNotNull(renderer);
        mRibbonRenderer = renderer;
    }

    private void cancelRender() {
        if (mRenderTask != null) {
            mRenderTask.cancel(true);
        }
    }

    private void clearIds() {
        mIdToRouteMap.clear();
    }

    /**
     * The counter is not reset by clearIds, so ids handed out by an earlier showRouteRibbons call
     * never match ribbons stored by a later one.
     */
    private AtomicInteger mIdGenerator = new AtomicInteger(0);
    private Map<String, RouteRibbonInfo> mIdToRouteMap = new HashMap<>();
    private RouteRibbonInfoToGeoJsonMarshaller mRibbonInfoToGeojsonMarshaller = new RouteRibbonInfoToGeoJsonMarshaller();

    private void renderRoutes() {
        if (mRenderTask != null) {
            mRenderTask.cancel(true);
        }

        mRenderTask = new RenderTask(mRibbonInfoToGeojsonMarshaller,
                mRibbonRenderer,
                new ArrayList<>(mIdToRouteMap.values()));

        mRenderTask.execute();
    }

    @Override
    public void onDidFinishLoadingStyle() {
        // Re-applies the stored ribbons once a style finishes loading; with none stored, nothing
        // is drawn.
        if (!mIdToRouteMap.isEmpty()) {
            renderRoutes();
        }
    }

    /**
     * removes all route ribbons currently on the map
     */
    public void removeAllRouteRibbons() {
        // Cancels before clearing, so a pending marshal cannot draw ribbons after the source has
        // been emptied.
        cancelRender();
        clearIds();
        mRibbonRenderer.removeRoute();
    }

    /**
     * displays a single route ribbon
     */
    public void showRouteRibbon(RouteRibbonInfo routeRibbonInfo) {
        ParamUtil.validateParamNotNull(routeRibbonInfo);
        List<String> ids = showRouteRibbons(Collections.singletonList(routeRibbonInfo), 0);
        ids.get(0);
    }

    public List<String> showRouteRibbons(List<RouteRibbonInfo> routeRibbonInfoList, int indexOfSelectedRoute) {
        ParamUtil.validateParamNotNull(routeRibbonInfoList);
        // The index is bounded only from above. With 3 routes, index 3 is rejected, and any
        // accepted index outside 0..2 marks no ribbon selected.
        ParamUtil.validateParamTrue("selected index must be in range", indexOfSelectedRoute < routeRibbonInfoList.size());
        clearIds();
        cancelRender();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < routeRibbonInfoList.size(); i++) {
            RouteRibbonInfo ribbonInfo = routeRibbonInfoList.get(i);
            boolean isSelected = (i == indexOfSelectedRoute);
            ribbonInfo.setSelected(isSelected);
            // Ids take the form ribbon_ plus the counter value, for example ribbon_0, ribbon_1 and
            // ribbon_2 for the first three routes ever shown. The returned list follows the input
            // order.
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
            // Selects only the entry whose key equals the given id. An unknown id leaves every
            // ribbon unselected but still triggers a redraw.
            ribbonEntry.getValue().setSelected(ribbonEntry.getKey().equals(selectedRibbonId));
        }
        renderRoutes();
    }
}
