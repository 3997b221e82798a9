// Stand-in for Mapbox Maps SDK for Android (not served).
package com.mapbox.mapboxsdk.style.layers;

public class CircleLayer extends Layer {
    public CircleLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
