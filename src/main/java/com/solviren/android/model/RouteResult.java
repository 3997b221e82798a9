package com.solviren.android.model;

import com.solviren.android.maps.BoundingBox;
import com.solviren.android.maps.GeoPoint;
import com.solviren.android.util.ShapeTransform;

import java.util.List;

/**
 * Class representing the result of a 'route' call.
 * 
 */
public class RouteResult {
    protected static final String LOG_TAG = "mq.android.model.RouteResult";

    /** Route experienced an error. */
    public boolean error = false;

    /** Total time of trip. */
    public Double time;

    /** Total distance of trip. */
    public Double distance;

    /** List of maneuvers. */
    public List<Maneuver> maneuvers;

    /** List of locations. */
    public List<Address> locations;

    /** Route data (shape points). */
    public List<GeoPoint> routeData;

    /** Compressed route data. */
    public String compressedRouteData;

    /** Shape format for compressed route data. */
    public String shapeFormat;

    /** Bounding box of the result. */
    public BoundingBox boundingBox;

    /**
     * reconstruct route data if format is supported
     * 
     */
    public void processCompressedData() {
        // The literal is the receiver, so a null shapeFormat is fine. Any format other than "cmp"
        // or "cmp6" leaves routeData unchanged.
        if ("cmp".equalsIgnoreCase(shapeFormat)) {
            ShapeTransform st = new ShapeTransform();
            // This replaces any routeData already set.
            routeData = st.decodeCompressed(compressedRouteData);
        } else if ("cmp6".equalsIgnoreCase(shapeFormat)) {
            // "cmp6" differs from "cmp" only in the 6 passed to ShapeTransform.
            ShapeTransform st = new ShapeTransform(6);
            routeData = st.decodeCompressed(compressedRouteData);
        }
    }
}
