package com.solviren.android.ace.traffic.flow;

import com.solviren.android.ace.traffic.TrafficDataDisplayer;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.styles.GeojsonSourceRenderer;

import org.json.JSONObject;

/**
 * A {@link com.solviren.android.ace.traffic.TrafficDataDisplayer} that is responsible
 * for displaying the flow on the map.
 */
public class FlowDisplayer implements TrafficDataDisplayer<JSONObject> {

    private final GeojsonSourceRenderer mRenderer;
    /**
     * Kept so the last flow data can be redrawn after a style change; null means nothing is shown.
     */
    private JSONObject mLastDisplayed;

    /**
     * @param renderer the {@link GeojsonSourceRenderer} to use for rendering
     *                 flow data, cannot be null
     */
    public FlowDisplayer(GeojsonSourceRenderer renderer) {
        ParamUtil.validateParamsNotNull(renderer);
        mRenderer = renderer;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearData() {
        mLastDisplayed = null;
        // The source id must match the one used in displayData, or stale flow would remain on the
        // map.
        mRenderer.removeData("traffic-flow");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleMapStyleChange() {
        // If we have a previous set of flow data displayed, redraw it,
        // otherwise do nothing.
        if (mLastDisplayed != null) {
            displayData(mLastDisplayed);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void displayData(JSONObject data) {
        mLastDisplayed = data;
        // Passing null data throws here, after mLastDisplayed has already been overwritten with
        // null.
        mRenderer.renderData("traffic-flow", data.toString());
    }
}
