/*
 * Turns an Incident into map marker data. The title, the selected icon and the unselected icon are
 * each chosen by type through three matching switches: CONSTRUCTION gets the construction
 * resources, and EVENT, CONGESTION and INCIDENT all fall to the default accident resources. The
 * snippet is the incident's short description, which may be null.
 */
package com.solviren.android.traffic.pois.incidents;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.solviren.android.commoncore.util.DrawableUtil;
import com.solviren.android.traffic.pois.marker.MarkerDataSupplier;
import com.solviren.mapping.R;

public class IncidentMarkerSupplier extends MarkerDataSupplier<Incident> {

    private final Resources mResources;

    public IncidentMarkerSupplier(Resources resources) {
        mResources = resources;
    }

    private int incidentTitleResourceId(Incident incident) {
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.string.traffic_construction;
            default:
                return R.string.traffic_incident;
        }
    }

    private int selectedIconResourceId(Incident incident) {
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.drawable.poi_construction5;
            default:
                return R.drawable.poi_accident5;
        }
    }


    private int unselectedIconResourceId(Incident incident) {
        switch (incident.getType()) {
            case CONSTRUCTION:
                return R.drawable.poi_construction1;
            default:
                return R.drawable.poi_accident1;
        }
    }

    @Override
    public MarkerData markerDataFor(Incident incident) {
        Drawable unselectedIcon = mResources.getDrawable(unselectedIconResourceId(incident));
        // A Drawable's bounds start empty, so each icon is sized to its intrinsic width and height
        // here; otherwise it would draw with no visible area.
        DrawableUtil.updateBoundsToIntrinsicDimensions(unselectedIcon);
        Drawable selectedIcon = mResources.getDrawable(selectedIconResourceId(incident));
        DrawableUtil.updateBoundsToIntrinsicDimensions(selectedIcon);

        // The unselected icon is centred on the point in both directions. The selected icon shares
        // the horizontal centring but uses the above-point anchor vertically.
        return new MarkerData.Builder()
                .title(mResources.getString(incidentTitleResourceId(incident)))
                .snippet(incident.getShortDescription())
                .unselectedIcon(unselectedIcon)
                .unselectedIconAnchor(CENTER_ON_POI_ANCHOR, CENTER_ON_POI_ANCHOR)
                .selectedIcon(selectedIcon)
                .selectedIconAnchor(CENTER_ON_POI_ANCHOR, ABOVE_POI_ANCHOR)
                .build();
    }
}
