// Stand-in for Mapbox Maps SDK for Android (not served).
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
    private String sourceLayer = "";

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public String getSourceLayer() {
        return sourceLayer;
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }
}
