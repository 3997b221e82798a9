package com.solviren.android.mapquest3d;

import android.widget.LinearLayout;

/**
 * The view that shows the image and title of a tapped marker over the map. It starts hidden;
 * closing the info windows hides it again.
 */
public class AnnotationView extends LinearLayout {

    public AnnotationView(MapView mapView) {
        super(mapView.getContext());
        setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
