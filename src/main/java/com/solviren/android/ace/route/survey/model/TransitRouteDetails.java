package com.solviren.android.ace.route.survey.model;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.models.CongestionInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides easy access transit route details, such as shape and congestion information, and
 * maneuvers.
 */
public class TransitRouteDetails {

    private final TravelPath mTransitPath;
    private final Map<String, PathShapeInfo> mShapesByLegToken;
    private final Map<String, List<Maneuver>> mManeuversByLegToken;

    /**
     * Creates a TransitRouteDetails with provided shape, congestion and maneuver information.
     *
     * @param transitPath The transit {@link TravelPath}.
     * @param shapesByLegToken A map of shape points to the {@link TripLeg} leg token they
     *                         correspond to.
     * @param maneuversByLegToken A map of maneuvers to the {@link TripLeg} leg token they
     *                            correspond to.
     */
    public TransitRouteDetails(TravelPath transitPath,
                               Map<String, PathShapeInfo> shapesByLegToken,
                               Map<String, List<Maneuver>> maneuversByLegToken) {
        ParamUtil.validateParamsNotNull(transitPath, shapesByLegToken, maneuversByLegToken);

        mTransitPath = transitPath;
        // The maps are copied, so later changes by the caller do not affect validation or lookups.
        mShapesByLegToken = new HashMap<>(shapesByLegToken);
        mManeuversByLegToken = new HashMap<>(maneuversByLegToken);

        Collection<String> legTokens = mTransitPath.getAllLegTokens();
        // The token sets must match exactly: every leg token needs an entry, and the size check
        // rules out extra keys. It assumes the leg tokens are distinct.
        boolean legTokensMatch = mShapesByLegToken.keySet().containsAll(legTokens)
            && legTokens.size() == mShapesByLegToken.size();

        boolean maneuverTokensMatch = mManeuversByLegToken.keySet().containsAll(legTokens)
            && legTokens.size() == mManeuversByLegToken.size();

        // Assert that the provided details belong to the path
        if (!legTokensMatch || !maneuverTokensMatch) {
            throw new IllegalArgumentException(
                    "Shapes or maneuvers don't match this transit route");
        }

    }

    /**
     * Obtains the {@link TravelPath} associated with this transit route.
     *
     * @return The {@link TravelPath} associated with this transit route.
     */
    public TravelPath getTransitPath() {
        return mTransitPath;
    }

    /**
     * Obtains the congestion information associated with a {@link TripLeg}.
     *
     * @param tripLeg The trip leg to obtain congestion information for.
     * @return The congestion information associated with the trip leg.
     */
    public List<CongestionInfo> getLegCongestionInfo(TripLeg tripLeg) {
        // This throws NullPointerException for a leg whose token is not part of this path.
        return mShapesByLegToken.get(tripLeg.getLegToken()).getCongestionInfo();
    }

    /**
     * Obtains the shape associated with a {@link TripLeg}.
     *
     * @param tripLeg The trip leg to obtain a transit route shape for.
     * @return The shape associated with the trip leg.
     */
    public List<LatLng> getLegShape(TripLeg tripLeg) {
        return mShapesByLegToken.get(tripLeg.getLegToken()).getShapePoints();
    }

    /**
     * Obtains the first point in the shape.
     *
     * @return The first point in the shape.
     */
    public LatLng getFirstShapePosition(TripLeg tripLeg) {
        // The shape is never empty, because PathShapeInfo rejects empty point lists.
        return getLegShape(tripLeg).get(0);
    }

    /**
     * Obtains the last point in the shape.
     *
     * @return The last point in the shape.
     */
    public LatLng getLastShapePosition(TripLeg tripLeg) {
        List<LatLng> shape = getLegShape(tripLeg);
        return shape.get(shape.size() - 1);
    }

    /**
     * Obtains the maneuvers associated with a {@link TripLeg}.
     *
     * @param tripLeg The trip leg to obtain maneuvers for.
     * @return The maneuvers associated with the trip leg.
     */
    public List<Maneuver> getLegManeuvers(TripLeg tripLeg) {
        // This returns null for a leg whose token is not part of this path.
        return mManeuversByLegToken.get(tripLeg.getLegToken());
    }
}
