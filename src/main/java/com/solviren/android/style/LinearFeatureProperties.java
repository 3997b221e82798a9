/*
 * Pairs a linear feature's property record with a zoom level, or stands for a route highlight at a
 * zoom level. Equality is defined over a fixed subset of fields. The feature constructor leaves
 * the route type null; the route constructor pairs a route type with the default property record.
 * hashCode and equals read the same nine values, so equal instances hash alike.
 */
package com.solviren.android.style;

import com.solviren.android.vector.model.Geo;

public final class LinearFeatureProperties {
    private final Geo.linear_properties props;
    private final int zoomLevel;
    private final RouteHighlightType routeHighlightType;

    public enum RouteHighlightType {
        HighlightRoute,
        ConsumedRoute,
        NoSpeedDataRoute,
        FreeFlowRoute,
        SlowRoute,
        StopAndGoRoute,
        ClosedRoute,
        RestOfRoute,
        PedestrianRoute,
        TransitRoute,
        BusRoute,
        BicycleRoute,
    }

    public LinearFeatureProperties(Geo.linear_properties feature, int zoomLevel) {
        this.props = feature;
        this.zoomLevel = zoomLevel;
        // A null route type marks a plain feature: getRoute returns false and getRouteClass
        // returns the empty string.
        routeHighlightType = null;
    }


    public LinearFeatureProperties(RouteHighlightType routeHighlightType, int zoomLevel) {
        // Every route instance carries the same default record, so only zoom level and route type
        // tell two route instances apart.
        this.props = Geo.linear_properties.getDefaultInstance();
        this.zoomLevel = zoomLevel;
        this.routeHighlightType = routeHighlightType;
    }

    public final Geo.linear_properties getProps() {
        return props;
    }

    public final boolean getRoute() {
        return routeHighlightType != null;
    }

    public final String getRouteClass() {
        // Gives the constant's name, for example "SlowRoute", or "" for a plain feature.
        return routeHighlightType != null ? routeHighlightType.name() : "";
    }

    public final int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. Property fields
        // not listed here also go unchecked in equals, so they never affect equality.
        result = prime * result + props.getAdminLevel();
        result = prime * result + ((props.getLinearClass() == null) ? 0 : props.getLinearClass().hashCode());
        result = prime * result + (props.getOneway() ? 1231 : 1237);
        result = prime * result + (props.getRamp() ? 1231 : 1237);
        result = prime * result + (props.getRestricted() ? 1231 : 1237);
        result = prime * result + ((props.getRoadwayLevel() == null) ? 0 : props.getRoadwayLevel().hashCode());
        result = prime * result + (props.getToll() ? 1231 : 1237);
        result = prime * result + zoomLevel;
        result = prime * result + (routeHighlightType != null ? routeHighlightType.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        LinearFeatureProperties other = (LinearFeatureProperties) obj;
        // Checks the same fields as hashCode, in the same roles, which keeps the two methods
        // consistent.
        if (props.getAdminLevel() != other.props.getAdminLevel()) {
            return false;
        }
        if (props.getLinearClass() != other.props.getLinearClass()) {
            return false;
        }
        if (props.getOneway() != other.props.getOneway()) {
            return false;
        }
        if (props.getRamp() != other.props.getRamp()) {
            return false;
        }
        if (props.getRestricted() != other.props.getRestricted()) {
            return false;
        }
        if (props.getRoadwayLevel() != other.props.getRoadwayLevel()) {
            return false;
        }
        if (props.getToll() != other.props.getToll()) {
            return false;
        }
        if (zoomLevel != other.zoomLevel) {
            return false;
        }
        if (routeHighlightType != other.routeHighlightType) {
            return false;
        }
        return true;
    }
}
