// Stand-in for Mapbox Maps SDK for Android (not served): a loaded style keeping its sources,
// layers and images in memory; a style document (JSON) gives its GeoJSON sources and layers.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Style {
    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";
    public static final String OUTDOORS = "mapbox://styles/mapbox/outdoors-v11";
    public static final String LIGHT = "mapbox://styles/mapbox/light-v10";
    public static final String DARK = "mapbox://styles/mapbox/dark-v10";
    public static final String SATELLITE = "mapbox://styles/mapbox/satellite-v9";
    public static final String SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11";
    public static final String TRAFFIC_DAY = "mapbox://styles/mapbox/traffic-day-v2";
    public static final String TRAFFIC_NIGHT = "mapbox://styles/mapbox/traffic-night-v2";

    private final String uri;
    private final String json;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    Style(Builder builder) {
        uri = builder.uri;
        json = builder.json;
        if (json != null) {
            readJson(json);
        }
        for (Source source : builder.sources) {
            addSource(source);
        }
        for (Layer layer : builder.layers) {
            addLayer(layer);
        }
        images.putAll(builder.images);
    }

    /** Takes the GeoJSON sources and the layers that a style document names. */
    private void readJson(String styleJson) {
        JsonObject root = JsonParser.parseString(styleJson).getAsJsonObject();
        if (root.has("sources")) {
            for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("sources").entrySet()) {
                JsonObject definition = entry.getValue().getAsJsonObject();
                if (!definition.has("type") || !"geojson".equals(definition.get("type").getAsString())) {
                    continue;
                }
                GeoJsonOptions options = new GeoJsonOptions();
                if (definition.has("cluster")) {
                    options.withCluster(definition.get("cluster").getAsBoolean());
                }
                if (definition.has("clusterRadius")) {
                    options.withClusterRadius(definition.get("clusterRadius").getAsInt());
                }
                if (definition.has("clusterMaxZoom")) {
                    options.withClusterMaxZoom(definition.get("clusterMaxZoom").getAsInt());
                }
                GeoJsonSource source = new GeoJsonSource(entry.getKey(), options);
                if (definition.has("data") && definition.get("data").isJsonObject()) {
                    source.setGeoJson(definition.get("data").toString());
                }
                addSource(source);
            }
        }
        if (root.has("layers")) {
            for (JsonElement element : root.getAsJsonArray("layers")) {
                JsonObject definition = element.getAsJsonObject();
                String id = definition.get("id").getAsString();
                String sourceId = definition.has("source") ? definition.get("source").getAsString() : null;
                String type = definition.has("type") ? definition.get("type").getAsString() : "";
                Layer layer;
                switch (type) {
                    case "line":
                        layer = new LineLayer(id, sourceId);
                        break;
                    case "symbol":
                        layer = new SymbolLayer(id, sourceId);
                        if (definition.has("source-layer")) {
                            ((SymbolLayer) layer).setSourceLayer(definition.get("source-layer").getAsString());
                        }
                        break;
                    case "circle":
                        layer = new CircleLayer(id, sourceId);
                        break;
                    default:
                        layer = new FillLayer(id, sourceId);
                        break;
                }
                if (definition.has("layout") && definition.getAsJsonObject("layout").has("visibility")) {
                    layer.setProperties(PropertyFactory.visibility(
                            definition.getAsJsonObject("layout").get("visibility").getAsString()));
                }
                addLayer(layer);
            }
        }
    }

    void onDidFinishLoadingStyle() {
        fullyLoaded = true;
    }

    void clear() {
        fullyLoaded = false;
    }

    public boolean isFullyLoaded() { return fullyLoaded; }
    public String getUri() { return uri; }
    public String getUrl() { return uri; }
    public String getJson() { return json; }

    public List<Source> getSources() { return new ArrayList<>(sources.values()); }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) { return sources.get(id); }

    @SuppressWarnings("unchecked")
    public <T extends Source> T getSourceAs(String sourceId) {
        return (T) sources.get(sourceId);
    }

    public boolean removeSource(String sourceId) {
        for (Layer layer : layers) {
            if (sourceId.equals(layer.getSourceId())) {
                return false;
            }
        }
        return sources.remove(sourceId) != null;
    }

    public boolean removeSource(Source source) { return removeSource(source.getId()); }

    public List<Layer> getLayers() { return new ArrayList<>(layers); }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Layer> T getLayerAs(String layerId) { return (T) getLayer(layerId); }

    public void addLayer(Layer layer) { addLayerAt(layer, layers.size()); }

    public void addLayerBelow(Layer layer, String below) {
        Layer other = getLayer(below);
        addLayerAt(layer, other == null ? layers.size() : layers.indexOf(other));
    }

    public void addLayerAbove(Layer layer, String above) {
        Layer other = getLayer(above);
        addLayerAt(layer, other == null ? layers.size() : layers.indexOf(other) + 1);
    }

    public void addLayerAt(Layer layer, int index) {
        if (getLayer(layer.getId()) != null) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
    }

    public boolean removeLayer(String layerId) {
        Layer layer = getLayer(layerId);
        return layer != null && layers.remove(layer);
    }

    public boolean removeLayer(Layer layer) { return layers.remove(layer); }

    public void addImage(String name, Bitmap bitmap) { images.put(name, bitmap); }
    public void removeImage(String name) { images.remove(name); }
    public Bitmap getImage(String id) { return images.get(id); }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String uri;
        private String json;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();
        private final Map<String, Bitmap> images = new HashMap<>();

        public Builder fromUri(String uri) { this.uri = uri; return this; }
        public Builder fromUrl(String url) { return fromUri(url); }
        public Builder fromJson(String json) { this.json = json; return this; }
        public Builder withSource(Source source) { sources.add(source); return this; }
        public Builder withLayer(Layer layer) { layers.add(layer); return this; }
        public Builder withImage(String id, Bitmap image) { images.put(id, image); return this; }
        public String getUri() { return uri; }
        public String getJson() { return json; }

        Style build() {
            return new Style(this);
        }
    }
}
