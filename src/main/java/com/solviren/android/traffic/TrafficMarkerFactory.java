/*
 * Turns a map Marker and its traffic point data into a TrafficMarker that carries two icons, one
 * for the unselected state and one for the selected state. buildTrafficMarker asks the two private
 * drawable lookups for each icon. Those lookups branch on the data's runtime class, camera or
 * incident, and for incidents on the incident type. Every marker built here gets the same group
 * key.
 */
package com.solviren.android.traffic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.solviren.android.commoncore.util.DrawableUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.R;
import com.solviren.android.traffic.pois.TrafficPoiData;
import com.solviren.android.traffic.pois.cameras.TrafficCameraData;
import com.solviren.android.traffic.pois.incidents.Incident;
import com.solviren.android.traffic.pois.incidents.IncidentType;

public class TrafficMarkerFactory {

    private static final String TRAFFIC_MARKER_GROUP_KEY = "Traffic_Marker";

    /**
     * Resources is not null-checked here, so a null one fails with a NullPointerException on the
     * first getDrawable call. Data that is neither camera nor incident throws before any marker is
     * returned.
     */
    public static TrafficMarker buildTrafficMarker(Marker marker, TrafficPoiData data, Resources resources) {
        ParamUtil.validateParamsNotNull(marker, data);
        final TrafficMarker trafficMarker = new TrafficMarker<>(data, marker);
        Drawable drawable = getUnselectedDrawable(data, resources);
        // Each drawable goes through DrawableUtil to set its bounds before it is handed to the
        // marker, and the selected icon below gets the same treatment.
        DrawableUtil.updateBoundsToIntrinsicDimensions(drawable);
        trafficMarker.setIcon(drawable);
        drawable = getSelectedDrawable(data, resources);
        DrawableUtil.updateBoundsToIntrinsicDimensions(drawable);
        trafficMarker.setSelectedIcon(drawable);

        // Group all traffic markers under one key
        trafficMarker.setGroupKey(TRAFFIC_MARKER_GROUP_KEY);
        return trafficMarker;
    }


    private static Drawable getSelectedDrawable(TrafficPoiData data, Resources resources) {
        ParamUtil.validateParamNotNull(data);
        // Checked by runtime class: camera data always maps to one icon, while incidents defer to
        // their type.
        if (data instanceof TrafficCameraData) {
            return resources.getDrawable(R.drawable.poi_camera5);
        } else if (data instanceof Incident) {
            return resources.getDrawable(getSelectedIncidentDrawableId(((Incident) data).getType()));
        }
        // Reached for any other TrafficPoiData subtype, so a new point kind needs a branch here
        // and in getUnselectedDrawable.
        throw new RuntimeException("Unrecognized Traffic Poi Type");
    }

    private static int getSelectedIncidentDrawableId(IncidentType incidentType) {
        ParamUtil.validateParamNotNull(incidentType);
        switch (incidentType) {
            case CONSTRUCTION:
                return R.drawable.poi_construction5;
            // Every type other than CONSTRUCTION falls back to the accident icon. A null type is
            // rejected by the check above before the switch runs.
            default:
                return R.drawable.poi_accident5;
        }
    }

    private static Drawable getUnselectedDrawable(TrafficPoiData data, Resources resources) {
        ParamUtil.validateParamNotNull(data);
        if (data instanceof TrafficCameraData) {
            return resources.getDrawable(R.drawable.poi_camera1);
        } else if (data instanceof Incident) {
            return resources.getDrawable(getUnselectedIncidentDrawableId(((Incident) data).getType()));
        }
        throw new RuntimeException("Unrecognized Traffic Poi Type");
    }

    private static int getUnselectedIncidentDrawableId(IncidentType incidentType) {
        ParamUtil.validateParamNotNull(incidentType);
        switch (incidentType) {
            case CONSTRUCTION:
                return R.drawable.poi_construction1;
            default:
                return R.drawable.poi_accident1;
        }
    }
}
