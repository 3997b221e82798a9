/*
 * Wraps either a regular line's linear_properties or a route highlight type, each tagged with a
 * zoom level, for comparing lines when choosing a style. A regular feature carries a null
 * highlight type. A route carries the default linear_properties instance. equals and hashCode both
 * read the same seven property fields plus zoom and highlight type, so equal objects hash alike.
 * Any other fields of linear_properties play no part in equality.
 */
package com.solviren.android.vector.style;

import com.solviren.android.vector.model.Geo.linear_properties;

/**
 * Used to carry information necessary for rendering linear/line features
 */
public final class LinearFeatureProperties {
    private final linear_properties mProps;
    private final int mZoomLevel;
    private final RouteHighlightType mRouteHighlightType;

    public enum RouteHighlightType {
        HighlightRoute,
        InactiveRoute,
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
        BicycleRoute
    }

    /**
     * Create a LinearFeatureProperties object to represent a regular linear feature
     *
     * @param props
     * @param zoomLevel
     */
    public LinearFeatureProperties(linear_properties props, int zoomLevel) {
        mProps = props;
        mZoomLevel = zoomLevel;
        // A null highlight type is what getRoute and getRouteClass test to tell regular features
        // from routes.
        mRouteHighlightType = null;
    }

    /**
     * Create a LinearFeatureProperties object to represent a route
     *
     * @param rhightlightType the type of highlighting
     * @param zoomLevel
     */
    public LinearFeatureProperties(RouteHighlightType rhightlightType, int zoomLevel) {
        // Every route shares the same default props, so two routes are equal exactly when their
        // highlight type and zoom match.
        mProps = linear_properties.getDefaultInstance();
        mZoomLevel = zoomLevel;
        mRouteHighlightType = rhightlightType;
    }

    @Override
    public boolean equals(Object obj) {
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
        // Only these seven property getters are compared. Two features whose props differ in any
        // other field are equal. getLinearClass and getRoadwayLevel are compared with !=, which is
        // by reference.
        if (mProps.getAdminLevel() != other.mProps.getAdminLevel()) {
            return false;
        }
        if (mProps.getLinearClass() != other.mProps.getLinearClass()) {
            return false;
        }
        if (mProps.getOneway() != other.mProps.getOneway()) {
            return false;
        }
        if (mProps.getRamp() != other.mProps.getRamp()) {
            return false;
        }
        if (mProps.getRestricted() != other.mProps.getRestricted()) {
            return false;
        }
        if (mProps.getRoadwayLevel() != other.mProps.getRoadwayLevel()) {
            return false;
        }
        if (mProps.getToll() != other.mProps.getToll()) {
            return false;
        }
        if (mZoomLevel != other.mZoomLevel) {
            return false;
        }

        // Enum constants are singletons, so != suffices. A route built with a null type equals a
        // regular feature holding default props at the same zoom.
        if (mRouteHighlightType != other.mRouteHighlightType) {
            return false;            
        }

        return true;
    }

    public linear_properties getProps() {
        return mProps;
    }

    public boolean getRoute() {
        return (mRouteHighlightType != null);
    }

    /**
     * Gives the constant's name, for example "SlowRoute", or an empty string for a regular
     * feature.
     */
    public String getRouteClass() {
        return (mRouteHighlightType != null) ? mRouteHighlightType.name() : "";
    }

    public int getZoomLevel() {
        return mZoomLevel;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1; // starting result value

        // multiply the current result by the prime and add the hashcode for each member variable
        result = prime * result + mProps.getAdminLevel();
        result = prime * result
                + ((mProps.getLinearClass() == null) ? 0 : mProps.getLinearClass().hashCode());
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = prime * result + ((mProps.getOneway()) ? 1231 : 1237);
        result = prime * result + ((mProps.getRamp()) ? 1231 : 1237);
        result = prime * result + ((mProps.getRestricted()) ? 1231 : 1237);
        result = prime * result
                + ((mProps.getRoadwayLevel() == null) ? 0 : mProps.getRoadwayLevel().hashCode());
        result = prime * result + ((mProps.getToll()) ? 1231 : 1237);
        result = prime * result + mZoomLevel;
        // Folding in the highlight type keeps routes of different types at the same zoom apart in
        // hash-based collections.
        result = prime * result + (mRouteHighlightType != null ? mRouteHighlightType.hashCode() : 0);

        return result;
    }
}
