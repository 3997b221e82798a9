// Stand-in for Mapbox Maps SDK for Android (not served): a GeoJSON source kept in memory; point
// clustering is worked out per zoom level with a greedy pixel-radius grouping.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.Projection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {
    private static final int DEFAULT_CLUSTER_RADIUS = 50;
    private static final int DEFAULT_CLUSTER_MAX_ZOOM = 14;
    private static final int MAX_ZOOM = 25;

    private final GeoJsonOptions options;
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        this(id, (GeoJsonOptions) null);
    }

    public GeoJsonSource(String id, GeoJsonOptions options) {
        super(id);
        this.options = options == null ? new GeoJsonOptions() : options;
    }

    public GeoJsonSource(String id, String geoJson) {
        this(id, geoJson, null);
    }

    public GeoJsonSource(String id, String geoJson, GeoJsonOptions options) {
        this(id, options);
        setGeoJson(geoJson);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        this(id, features, null);
    }

    public GeoJsonSource(String id, FeatureCollection features, GeoJsonOptions options) {
        this(id, options);
        setGeoJson(features);
    }

    public synchronized void setGeoJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            features = new ArrayList<>();
            return;
        }
        String trimmed = json.trim();
        if (trimmed.contains("\"FeatureCollection\"")) {
            setGeoJson(FeatureCollection.fromJson(trimmed));
        } else {
            setGeoJson(Feature.fromJson(trimmed));
        }
    }

    public synchronized void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public synchronized void setGeoJson(Feature feature) {
        features = new ArrayList<>(Collections.singletonList(feature));
    }

    public synchronized void setGeoJson(Geometry geometry) {
        setGeoJson(Feature.fromGeometry(geometry));
    }

    public synchronized List<Feature> querySourceFeatures() {
        return new ArrayList<>(features);
    }

    private boolean isClustered() {
        return Boolean.TRUE.equals(options.get("cluster"));
    }

    private int clusterRadius() {
        Object radius = options.get("clusterRadius");
        return radius instanceof Number ? ((Number) radius).intValue() : DEFAULT_CLUSTER_RADIUS;
    }

    private int clusterMaxZoom() {
        Object maxZoom = options.get("clusterMaxZoom");
        return maxZoom instanceof Number ? ((Number) maxZoom).intValue() : DEFAULT_CLUSTER_MAX_ZOOM;
    }

    /** The features as drawn at the given zoom: clusters replace the points they group. */
    public synchronized List<Feature> getRenderedFeatures(double zoom) {
        int level = (int) Math.floor(zoom);
        if (!isClustered() || level > clusterMaxZoom()) {
            return new ArrayList<>(features);
        }
        List<Feature> result = new ArrayList<>();
        for (List<Integer> group : groups(level)) {
            if (group.size() == 1) {
                result.add(features.get(group.get(0)));
            } else {
                result.add(clusterFeature(group, level));
            }
        }
        return result;
    }

    private List<List<Integer>> groups(int level) {
        double worldSize = Projection.TILE_SIZE * Math.pow(2, level);
        double radius = clusterRadius();
        List<List<Integer>> groups = new ArrayList<>();
        List<double[]> seeds = new ArrayList<>();
        for (int i = 0; i < features.size(); i++) {
            Feature feature = features.get(i);
            if (!(feature.geometry() instanceof Point)) {
                groups.add(new ArrayList<>(Collections.singletonList(i)));
                seeds.add(null);
                continue;
            }
            Point point = (Point) feature.geometry();
            double x = Projection.lngToWorldX(point.longitude()) * worldSize;
            double y = Projection.latToWorldY(point.latitude()) * worldSize;
            int found = -1;
            for (int g = 0; g < seeds.size(); g++) {
                double[] seed = seeds.get(g);
                if (seed != null && Math.hypot(seed[0] - x, seed[1] - y) <= radius) {
                    found = g;
                    break;
                }
            }
            if (found >= 0) {
                groups.get(found).add(i);
            } else {
                groups.add(new ArrayList<>(Collections.singletonList(i)));
                seeds.add(new double[] {x, y});
            }
        }
        return groups;
    }

    private Feature clusterFeature(List<Integer> group, int level) {
        double lat = 0;
        double lng = 0;
        for (int index : group) {
            Point point = (Point) features.get(index).geometry();
            lat += point.latitude();
            lng += point.longitude();
        }
        JsonObject properties = new JsonObject();
        properties.addProperty("cluster", true);
        properties.addProperty("cluster_id", (long) group.get(0) * (MAX_ZOOM + 1) + level);
        properties.addProperty("point_count", group.size());
        properties.addProperty("point_count_abbreviated", String.valueOf(group.size()));
        // The app finds a clicked cluster's source by this name.
        properties.addProperty("source", getId());
        return Feature.fromGeometry(Point.fromLngLat(lng / group.size(), lat / group.size()), properties);
    }

    private List<Integer> groupOf(Feature cluster) {
        Number clusterId = cluster.getNumberProperty("cluster_id");
        if (clusterId == null) {
            return null;
        }
        long id = clusterId.longValue();
        int level = (int) (id % (MAX_ZOOM + 1));
        int seed = (int) (id / (MAX_ZOOM + 1));
        for (List<Integer> group : groups(level)) {
            if (group.get(0) == seed) {
                return group;
            }
        }
        return null;
    }

    public synchronized FeatureCollection getClusterLeaves(Feature cluster, long limit, long offset) {
        List<Integer> group = groupOf(cluster);
        List<Feature> leaves = new ArrayList<>();
        if (group != null) {
            for (long i = offset; i < group.size() && leaves.size() < limit; i++) {
                leaves.add(features.get(group.get((int) i)));
            }
        }
        return FeatureCollection.fromFeatures(leaves);
    }

    public synchronized FeatureCollection getClusterChildren(Feature cluster) {
        List<Integer> group = groupOf(cluster);
        List<Feature> children = new ArrayList<>();
        if (group != null) {
            int level = getClusterExpansionZoom(cluster);
            for (List<Integer> child : groups(Math.min(level, clusterMaxZoom() + 1))) {
                if (group.contains(child.get(0))) {
                    children.add(child.size() == 1 || level > clusterMaxZoom()
                            ? features.get(child.get(0)) : clusterFeature(child, level));
                }
            }
        }
        return FeatureCollection.fromFeatures(children);
    }

    /** The first zoom at which the cluster's points no longer stand in one group. */
    public synchronized int getClusterExpansionZoom(Feature cluster) {
        List<Integer> group = groupOf(cluster);
        Number clusterId = cluster.getNumberProperty("cluster_id");
        if (group == null || clusterId == null) {
            return 0;
        }
        int level = (int) (clusterId.longValue() % (MAX_ZOOM + 1));
        for (int z = level + 1; z <= clusterMaxZoom(); z++) {
            for (List<Integer> candidate : groups(z)) {
                if (candidate.contains(group.get(0))) {
                    if (!candidate.containsAll(group)) {
                        return z;
                    }
                    break;
                }
            }
        }
        return clusterMaxZoom() + 1;
    }
}
