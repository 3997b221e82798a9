/*
 * A MapView subclass that fixes the map provider at construction, records whether a finger is
 * currently down, and can copy its view settings to and from a MapState object. getMapState
 * captures size, zoom, map type, center and traffic. setMapState applies center, zoom and traffic,
 * and switches satellite on for SAT; a MAP state leaves the current satellite setting as it is.
 */
package com.solviren.android.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.solviren.android.model.MapState;

public class ExtendedMapView extends MapView {

    private static final String LOG_TAG = "mq.api.extendedmapview";

    /**
     * Set true on ACTION_DOWN and false on ACTION_UP; other actions such as ACTION_CANCEL leave it
     * unchanged.
     */
    public boolean userTouching = false;
        
    public ExtendedMapView(Context context) {
        super(context);
        super.setMapProvider(MapProvider.TOMTOM);
    }
 
    public ExtendedMapView(Context context, AttributeSet attrs) {
    	super(context, attrs);
        super.setMapProvider(MapProvider.TOMTOM);
    }

    public void setLogoShown(boolean show) { super.setLogoShown(show); }
    public void setTermsShown(boolean show) { super.setTermsShown(show); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(LOG_TAG, "ACTION_DOWN");
            userTouching = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d(LOG_TAG, "ACTION_UP");    
            userTouching = false;
        }
        // Every event is passed on, so the base class still handles panning and zooming whatever
        // this method records.
        return super.onTouchEvent(event);
    }

    public MapState getMapState() {
        MapState ms = new MapState();
        // Width and height are captured here but not applied by setMapState.
        ms.width = this.getWidth();
        ms.height = this.getHeight();
        ms.zoom = this.getZoomLevel();
        ms.type = (this.isSatellite())?MapState.MapType.SAT:MapState.MapType.MAP;
        ms.center = this.getMapCenter();
        ms.trafficOn = this.isTraffic();
        return ms;
    }

    public void setMapState(MapState ms) {
        this.setMapCenter(ms.center, ms.zoom);
        this.setTraffic(ms.trafficOn);
        if (ms.type == MapState.MapType.SAT) {
            this.setSatellite(true);
        }
    }

    @Override
    public void clearAnimators() {
        super.clearAnimators();
    }

    @Override
    public void setMapCenter(GeoPoint geoPoint, int zoomLevel) {
        super.setMapCenter(geoPoint, zoomLevel);
    }
}
