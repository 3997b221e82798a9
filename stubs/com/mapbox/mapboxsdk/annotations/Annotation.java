// Stand-in for Mapbox Maps SDK for Android (not served): an object added to a map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public abstract class Annotation implements Comparable<Annotation> {
    private long id = -1;
    protected MapboxMap mapboxMap;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public void setMapboxMap(MapboxMap mapboxMap) { this.mapboxMap = mapboxMap; }
    protected MapboxMap getMapboxMap() { return mapboxMap; }

    public void remove() {
        if (mapboxMap != null) {
            mapboxMap.removeAnnotation(this);
        }
    }

    @Override
    public int compareTo(Annotation annotation) {
        return Long.compare(annotation.getId(), id);
    }
}
