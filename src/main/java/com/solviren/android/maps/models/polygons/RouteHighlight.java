package com.solviren.android.maps.models.polygons;

import com.solviren.android.commoncore.model.LatLng;
import com.solviren.android.commoncore.util.GeoUtil;
import com.solviren.android.commoncore.util.GeometryUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.maps.MapManager;
import com.solviren.android.maps.display.PolylineCollection;
import com.solviren.android.maps.listener.ZoomListener;
import com.solviren.android.maps.models.CongestionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.collections4.list.UnmodifiableList;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Handles showing/hiding and updating of a route highlight. The updateRouteHighlight() method should be called any time
 * either the current location or congestion information changes.
 */
public class RouteHighlight implements ZoomListener
{
    private static final double POINT_ON_LINE_DISTANCE_ERROR_TOLERANCE = 0.01;
    private static final float ZOOM_THRESHOLD = 0.1f;

    private List<LatLng> mLatLngs;
    private SegmentColors mAltRouteHighlightSegmentColors;
    private int[] mCurrentWidths;
    private final MapManager mMapManager;
    private PolylineCollection mRouteDisplay;
    private List<CongestionInfo> mLastCongestionInfoList;
    private boolean mIsVisible;
    private RouteStylesConfiguration mRouteStylesConfiguration;
    private boolean mIsPedestrianRoute;

    public RouteHighlight(List<LatLng> latLngs, List<CongestionInfo> congestionInfoList, boolean isPedestrianRoute,
                          RouteStylesConfiguration routeStylesConfiguration, MapManager mapManager)
    {
        mMapManager = mapManager;
        mCurrentWidths = getCurrentWidths(mMapManager.getZoom());
        mRouteStylesConfiguration = routeStylesConfiguration;
        mLatLngs = UnmodifiableList.a(latLngs);
        mIsPedestrianRoute = isPedestrianRoute;
        mRouteDisplay = createRouteSegments(null, mLatLngs, congestionInfoList);
    }

    /**
     * @param latLngs the points that make up this route, including all leg points
     *                combined together in order.
     */
    public RouteHighlight(List<LatLng> latLngs, SegmentColors altRouteHighlightSegmentColors, MapManager mapManager)
    {
        mLatLngs = UnmodifiableList.a(latLngs);
        mAltRouteHighlightSegmentColors = altRouteHighlightSegmentColors;
        mMapManager = mapManager;
        mCurrentWidths = getCurrentWidths(mMapManager.getZoom());
        initAltRouteHighlight();
    }

    private void initAltRouteHighlight()
    {
        PolylineCollection.Builder collectionBuilder = new PolylineCollection.Builder();
        // The alternate route is drawn as a single line over every point, from index 0 to the
        // last.
        addRouteSegment(collectionBuilder, null, 0, null, mLatLngs.size() - 1, mLatLngs, mAltRouteHighlightSegmentColors);
        mRouteDisplay = collectionBuilder.build();
    }

    private boolean isAltRouteHighlight()
    {
        return mAltRouteHighlightSegmentColors != null;
    }

    public void updateRouteHighlight(LatLng currentLatLng, List<CongestionInfo> congestionInfoList)
    {
        // Only the constructor that takes a styles configuration supports updates; the
        // alternate-route constructor leaves it null.
        if (mRouteStylesConfiguration == null)
        {
            throw new IllegalStateException("cannot update a RouteHighlight when no styles configuration was provided on construction");
        }

        // The old collection is removed before being replaced, so the map never holds two copies
        // of it.
        removeFromMap();
        mRouteDisplay = createRouteSegments(currentLatLng, mLatLngs, congestionInfoList);
        addToMap();
    }

    public void removeFromMap()
    {
        mIsVisible = false;
        mMapManager.removeZoomListener(this);
        mMapManager.removePolylineCollection(mRouteDisplay);
    }

    public void addToMap()
    {
        mIsVisible = true;
        mMapManager.addPolylineCollection(mRouteDisplay);
        mMapManager.addZoomListener(this, ZOOM_THRESHOLD);
    }

    @Override
    public void onNewZoom(float oldZoom, float newZoom)
    {
        int[] newCurrentWidths = getCurrentWidths(newZoom);
        // The widths helpers return shared constant arrays, so comparing references detects a
        // change of zoom band.
        if (mCurrentWidths != newCurrentWidths)
        {
            mCurrentWidths = newCurrentWidths;
            if (mIsVisible)
            {
                if (!isAltRouteHighlight())
                {
                    // A null location rebuilds the line without a consumed part.
                    updateRouteHighlight(null, mLastCongestionInfoList);
                }
                else
                {
                    removeFromMap();
                    initAltRouteHighlight();
                    addToMap();
                }
            }
        }
    }

    private int[] getCurrentWidths(float zoom)
    {
        return isAltRouteHighlight()
                ? RouteHighlightWidthsConfiguration.getAltRouteWidthsForZoom(zoom)
                : RouteHighlightWidthsConfiguration.getWidthsForZoom(zoom);
    }

    /**
     * Performing a defensive copy, so if the underlying LatLng is modified
     * it will not negatively effect this RouteHighlight
     */
    private LatLng copyLatLng(LatLng latLng)
    {
        return new LatLng(latLng);
    }

    private PolylineCollection createRouteSegments(LatLng currentLatLng, List<LatLng> latLngs, List<CongestionInfo> congestionInfoList)
    {
        // Saved so a width change on zoom can rebuild the line with the same congestion.
        mLastCongestionInfoList = congestionInfoList;

        PolylineCollection.Builder polylineCollectionBuilder = new PolylineCollection.Builder();
        int segmentStartIndex = 0;
        LatLng segmentFinalLatLng = latLngs.get(segmentStartIndex);

        // it's possible to get here without a current location if the route has just been selected
        if (currentLatLng != null)
        {
            InterpolatedPoint interpolatedPoint = createInterpolatedPointAtCurrentLocation(currentLatLng, latLngs);
            SegmentColors consumedRouteColors = mRouteStylesConfiguration.getConsumedRouteColors();

            // add the route segment up to the current location, if it's not already at the current location
            segmentFinalLatLng = interpolatedPoint.getLatLng();
            segmentStartIndex = interpolatedPoint.getLastIndex();

            // A positive distance means the projection landed on the closest edge. A distance of
            // -1 (projection outside the edge) or 0 falls back to ending the consumed part exactly
            // at a vertex.
            if (interpolatedPoint.getDistanceToNextPoint() > 0)
            {
                // Start from the very beginning of the route if it's all in consumed route
                LatLng segmentFirstLatLng = (segmentStartIndex == 0) ? copyLatLng(latLngs.get(0)) : null;
                addRouteSegment(polylineCollectionBuilder, segmentFirstLatLng, 0,
                        copyLatLng(segmentFinalLatLng), segmentStartIndex, latLngs, consumedRouteColors);
            }
            else
            {
                segmentFinalLatLng = copyLatLng(latLngs.get(segmentStartIndex));
                addRouteSegment(polylineCollectionBuilder, null, 0, null,
                        segmentStartIndex, latLngs, consumedRouteColors);
            }

        }

        if (congestionInfoList != null && !congestionInfoList.isEmpty())
        {
            // The congestion run starts after the vertex the current position is past. Clamping
            // keeps the index within the list when the position is already on the last edge.
            segmentStartIndex++;
            if (segmentStartIndex >= latLngs.size() - 1)
            {
                // ended up at the final marker of the route without passing any other markers
                segmentStartIndex = latLngs.size() - 1;
            }

            Pair<Integer, LatLng> positionInfo = addCongestionInfo(polylineCollectionBuilder, latLngs, segmentStartIndex,
                    copyLatLng(segmentFinalLatLng), congestionInfoList);
            segmentStartIndex = positionInfo.a();
            segmentFinalLatLng = positionInfo.b();
        }

        // add the final route segment (will be the full route if there is no congestion info and no current location)
        if (segmentStartIndex < latLngs.size() - 1)
        {
            SegmentColors routeColorsConfig = mIsPedestrianRoute
                    ? mRouteStylesConfiguration.getPedestrianRouteColors()
                    : mRouteStylesConfiguration.getRestOfRouteColors();
            // Without congestion the vertex at segmentStartIndex was already drawn, so this segment starts from the
            // interpolated point and continues from the next vertex. Congestion already returns the next undrawn vertex.
            if (congestionInfoList == null || congestionInfoList.isEmpty())
            {
                segmentStartIndex++;
            }
            addRouteSegment(polylineCollectionBuilder, segmentFinalLatLng, segmentStartIndex, null,
                    latLngs.size() - 1, latLngs, routeColorsConfig);
        }

        return polylineCollectionBuilder.build();
    }

    /**
     * @return the index and segmentFinalLatLng of the interpolated point at the end of this last potential congestion
     *         or the next marker passed, whichever comes first
     */
    private Pair<Integer, LatLng> addCongestionInfo(PolylineCollection.Builder polylineCollectionBuilder,
                                                    List<LatLng> latLngs, int segmentStartIndex, LatLng segmentFirstLatLng,
                                                    List<CongestionInfo> congestionInfoList)
    {
        // Distance from the current position to the next vertex; the first congestion entry is
        // measured from here.
        float remainingDistanceFromInterpolatedPoint =
                GeoUtil.distanceTo(segmentFirstLatLng, copyLatLng(latLngs.get(segmentStartIndex)));

        for (CongestionInfo congestionInfo : congestionInfoList)
        {
            // Entries with zero or negative length draw nothing and leave the running position
            // untouched.
            if (congestionInfo.getCongestionLengthMiles() > 0f)
            {
                // congestion length converted from miles to meters
                InterpolatedPoint interpolatedPoint = interpolateLatLng(segmentStartIndex, remainingDistanceFromInterpolatedPoint,
                        congestionInfo.getCongestionLengthMiles() * 1609.344f, latLngs);
                int interpolatedPointIndex = interpolatedPoint.getLastIndex();
                SegmentColors routeColorsConfig = mRouteStylesConfiguration.colorsForCongestionInfo(congestionInfo.getCongestionSeverity());

                addRouteSegment(polylineCollectionBuilder, copyLatLng(segmentFirstLatLng), segmentStartIndex,
                        copyLatLng(interpolatedPoint.getLatLng()), interpolatedPointIndex, latLngs, routeColorsConfig);

                // -1 means the congestion ended inside the current edge, so the start vertex stays
                // the same for the next entry.
                if (interpolatedPointIndex != -1)
                {
                    // Skip past the vertex the congestion ended after, clamped so the index never
                    // runs past the final point.
                    segmentStartIndex = Math.min(interpolatedPointIndex + 1, latLngs.size() - 1);
                }

                remainingDistanceFromInterpolatedPoint = interpolatedPoint.getDistanceToNextPoint();
                segmentFirstLatLng = interpolatedPoint.getLatLng();
            }
        }

        return Pair.b(segmentStartIndex, segmentFirstLatLng);
    }

    /**
     * @param startIndex    The index before the LatLng we want to start from.
     * @param currentLength The distance from the start LatLng to the point we want to get.
     * @param targetLength  The distance along the polyline to the point to interpolate.
     * @param latLngs       The polyline to get the point from.
     * @return The interpolated point along the polyline.
     */
    private InterpolatedPoint interpolateLatLng(int startIndex, float currentLength,
                                                float targetLength, List<LatLng> latLngs)
    {
        InterpolatedPoint interpolatedPoint;
        ParamUtil.validateParamsNotNull(latLngs);
        if (latLngs.size() == 1)
        {
            interpolatedPoint = new InterpolatedPoint(0, latLngs.get(0), 0);
        }
        else
        {
            // For a list of more than one point, startIndex must be at least 1 because the edge
            // before it is used in the branch above.
            ParamUtil.validateParamTrue("Start index must be larger than 0 and less than latLngs.size()", startIndex > 0 && startIndex < latLngs.size());

            // The target falls before the next vertex, so interpolate within the edge ending at
            // startIndex, measured from the current point. For example, on a 100 m edge with 100 m to
            // the vertex, a 40 m target gives a fraction of 0.4 and 60 m left, with index -1 marking
            // "still on the same edge".
            if (currentLength > targetLength)
            {
                LatLng start = copyLatLng(latLngs.get(startIndex - 1));
                LatLng end = copyLatLng(latLngs.get(startIndex));
                float edgeLength = GeoUtil.distanceTo(start, end);
                float fraction = (edgeLength - currentLength + targetLength) / edgeLength;
                LatLng interpolated = start.interpolate(end, fraction);
                interpolatedPoint = new InterpolatedPoint(currentLength - targetLength, interpolated, -1);
            }
            else
            {
                float totalDistance = currentLength;
                int i = startIndex;
                int size = latLngs.size() - 1;
                while (i < size)
                {
                    LatLng startPoint = copyLatLng(latLngs.get(i));
                    LatLng endPoint = copyLatLng(latLngs.get(i + 1));
                    float distanceToEndPoint = GeoUtil.distanceTo(startPoint, endPoint);
                    // Two identical points can make the distance NaN; they are treated as a
                    // zero-length edge so the walk keeps going.
                    if (Float.isNaN(distanceToEndPoint) && startPoint.equals(endPoint))
                    {
                        distanceToEndPoint = 0;
                    }

                    // The target ends inside this edge. For example, with 30 m still to go on a 50
                    // m edge, the proportion is 0.6 and 20 m remain to the edge's end vertex.
                    if (distanceToEndPoint > targetLength - totalDistance)
                    {
                        float interpolatedProportion = (targetLength - totalDistance) / distanceToEndPoint;
                        LatLng interpolatedLatLng = startPoint.interpolate(endPoint, interpolatedProportion);
                        float remainingDistance = distanceToEndPoint - (targetLength - totalDistance);
                        interpolatedPoint = new InterpolatedPoint(remainingDistance, interpolatedLatLng, i);
                        return interpolatedPoint;
                    }
                    totalDistance += distanceToEndPoint;
                    i++;
                }

                // The target is beyond the end of the route, so clamp to the final point with
                // nothing left to travel.
                interpolatedPoint = new InterpolatedPoint(0, latLngs.get(latLngs.size() - 1), size);
            }
        }

        return interpolatedPoint;
    }

    private void addRouteSegment(PolylineCollection.Builder polylineCollectionBuilder, LatLng firstLatLng,
                                 int startIndex, LatLng lastLatLng, int endIndex, List<LatLng> latLngs,
                                 SegmentColors routeColorsConfig)
    {
        // defensive copies to ensure they don't get messed up by map manager operations
        List<LatLng> segmentLatLngs = new ArrayList<LatLng>();

        if (firstLatLng != null)
        {
            segmentLatLngs.add(firstLatLng);
        }

        for (int i = startIndex; i <= endIndex; i++)
        {
            segmentLatLngs.add(copyLatLng(latLngs.get(i)));
        }

        // This avoids duplicating the end point when the last vertex already equals it.
        if (lastLatLng != null && !segmentLatLngs.get(segmentLatLngs.size() - 1).equals(lastLatLng))
        {
            segmentLatLngs.add(lastLatLng);
        }

        int[] currentWidths = mCurrentWidths;
        // A single-color style is drawn as one solid line as wide as the full multi-color line.
        if (routeColorsConfig.asOuterToInnerArray().length == 1)
        {
            currentWidths = new int[]{RouteHighlightWidthsConfiguration.getTotalColorWidth(mCurrentWidths)};
        }

        List<Pair<Integer, Integer>> colorWidthPairs = PolylineCollection.Builder.createColorWidthPairList(
                routeColorsConfig.asOuterToInnerArray(),
                currentWidths
        );

        polylineCollectionBuilder.addMultiColorLine(colorWidthPairs, segmentLatLngs);
    }

    private ClosestPoint findClosestPoint(LatLng currentLatLng, List<LatLng> latLngs)
    {
        List<Pair<LatLng, Pair<Integer, Float>>> latLngWithDistance = new ArrayList<>();
        int i = 0;
        int size = latLngs.size();
        while (i < size)
        {
            LatLng latLng = latLngs.get(i);
            float distance = GeoUtil.distanceTo(currentLatLng, latLng);
            latLngWithDistance.add(Pair.b(latLng, Pair.b(i, distance)));
            i++;
        }

        // The points are sorted by distance, so the first entry is the nearest vertex. An empty
        // list would fail at get(0).
        Collections.sort(latLngWithDistance, new Comparator<Pair<LatLng, Pair<Integer, Float>>>()
        {
            @Override
            public int compare(Pair<LatLng, Pair<Integer, Float>> opt1, Pair<LatLng, Pair<Integer, Float>> opt2)
            {
                return Float.compare(opt1.b().b(), opt2.b().b());
            }
        });

        Pair<LatLng, Pair<Integer, Float>> closestLatLng = latLngWithDistance.get(0);
        int closestLatLngIndex = closestLatLng.b().a();
        return new ClosestPoint(closestLatLngIndex, closestLatLng.a());
    }

    /**
     * Creates a point interpolated at the current location along the route line.
     *
     * @return the interpolated point.
     */
    private InterpolatedPoint createInterpolatedPointAtCurrentLocation(LatLng currentLatLng, List<LatLng> latLngs)
    {
        InterpolatedPoint interpolatedPoint;
        Pair<Integer, Integer> closestIndices = findClosestIndices(currentLatLng, latLngs);
        LatLng start = latLngs.get(closestIndices.a());
        LatLng end = latLngs.get(closestIndices.b());

        LatLng point = GeometryUtil.findIntersectionOfPerpendicularLineThroughPoint(
                GeometryUtil.findLineContaining(start, end), currentLatLng);

        // Uses the triangle test: the sum of the distances to both ends equals the edge length,
        // within 0.01 m.
        if (isPointBetweenTwoPoints(point, Pair.b(start, end)))
        {
            float distanceToNextPoint = GeoUtil.distanceTo(point, end);
            interpolatedPoint = new InterpolatedPoint(distanceToNextPoint, point, closestIndices.a());
        }
        else
        {
            interpolatedPoint = new InterpolatedPoint(-1, null, closestIndices.a());
        }

        return interpolatedPoint;
    }

    /**
     * @param point           a point
     * @param pointsOnSegment the 2 points on either side of point
     * @return true if the point lies between pointsOnSegment, and false otherwise
     */
    private boolean isPointBetweenTwoPoints(LatLng point, Pair<LatLng, LatLng> pointsOnSegment)
    {
        double difference = differenceBetweenDistances(point, pointsOnSegment);
        return difference < POINT_ON_LINE_DISTANCE_ERROR_TOLERANCE;
    }

    /**
     * @param latLng a point along the line defined by endPoints
     * @return the difference between the distance from latLng to the two endpoints and the distance between the two
     *         endpoints
     */
    private double differenceBetweenDistances(LatLng latLng, Pair<LatLng, LatLng> endPoints)
    {
        // Zero when latLng lies on the segment between the endpoints; it grows as latLng moves off
        // that segment.
        return Math.abs((double) GeoUtil.distanceTo(latLng, endPoints.a()) + GeoUtil.distanceTo(latLng, endPoints.b())
                - GeoUtil.distanceTo(endPoints.a(), endPoints.b()));
    }

    /**
     * This method treats every two points in this list as a line segment, and returns the indices of the segment
     * that is closest to currentLatLng.
     *
     * @return the indices associated with the two points that define the line segment closest to currentLatLng
     */
    private Pair<Integer, Integer> findClosestIndices(LatLng currentLatLng, List<LatLng> latLngs)
    {
        ParamUtil.validateParamTrue("More than one point needed to find the closest indices", latLngs.size() > 1);
        ClosestPoint closestLatLngIndexPoint = findClosestPoint(currentLatLng, latLngs);
        int closestIndex = closestLatLngIndexPoint.getIndex();

        // The last vertex has no next edge, so the edge before it is used. The pair is returned
        // in route order.
        if (closestIndex == latLngs.size() - 1)
        {
            return Pair.b(closestIndex - 1, closestIndex);
        }
        else
        {
            LatLng previous = latLngs.get(Math.max(closestIndex - 1, 0));
            LatLng latLng = closestLatLngIndexPoint.getLatLng();
            LatLng next = latLngs.get(Math.min(closestIndex + 1, latLngs.size() - 1));

            double differenceToPrevious = differenceBetweenDistances(currentLatLng, Pair.b(previous, latLng));
            double differenceToNext = differenceBetweenDistances(currentLatLng, Pair.b(latLng, next));

            // Pick the edge on which the position fits best. Index 0 has no previous edge.
            if (differenceToPrevious > differenceToNext || closestIndex == 0)
            {
                return Pair.b(closestIndex, closestIndex + 1);
            }
            else
            {
                return Pair.b(closestIndex - 1, closestIndex);
            }
        }
    }

    public interface RouteStylesConfiguration
    {
        SegmentColors getPedestrianRouteColors();

        SegmentColors getRestOfRouteColors();

        SegmentColors getConsumedRouteColors();

        SegmentColors colorsForCongestionInfo(MapManager.CongestionSeverity congestionSeverity);
    }

    public static class SegmentColors
    {
        private int[] mColorsOuterToInner;

        public SegmentColors(int color)
        {
            mColorsOuterToInner = new int[]{color};
        }

        public SegmentColors(int outerColor, int middleColor, int innerColor)
        {
            mColorsOuterToInner = new int[]{outerColor, middleColor, innerColor};
        }

        public int[] asOuterToInnerArray()
        {
            return mColorsOuterToInner;
        }
    }

    private class ClosestPoint
    {
        private int mIndex;
        private LatLng mLatLng;

        public ClosestPoint(int index, LatLng latLng)
        {
            mIndex = index;
            mLatLng = latLng;
        }

        public int getIndex()
        {
            return mIndex;
        }

        public LatLng getLatLng()
        {
            return mLatLng;
        }
    }

    /**
     * A position along the route: the distance left to the next vertex, the point itself, and the
     * index of the vertex it follows. An index of -1 means the point lies on the same edge it
     * started on.
     */
    private class InterpolatedPoint
    {
        private float mDistanceToNextPoint;
        private LatLng mLatLng;
        private int mLastIndex;

        public InterpolatedPoint(float distanceToNextPoint, LatLng latLng, int lastIndex)
        {
            mDistanceToNextPoint = distanceToNextPoint;
            mLatLng = latLng;
            mLastIndex = lastIndex;
        }

        public float getDistanceToNextPoint()
        {
            return mDistanceToNextPoint;
        }

        public LatLng getLatLng()
        {
            return mLatLng;
        }

        public int getLastIndex()
        {
            return mLastIndex;
        }
    }
}
