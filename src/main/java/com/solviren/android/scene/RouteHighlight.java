package com.solviren.android.scene;

import android.opengl.GLES30;

import com.solviren.android.guidance.model.Conditionsahead.CongestionInfo;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.geo.MercatorProjection;
import com.solviren.android.geometry.ClosestPoint2;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.style.LineStyle;
import com.solviren.android.style.MapStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Routes are not made up of a continuous list of segments with a single style. Instead, this
 * scene node builds one set of primitives per line style to conform with such routes.
 * Typically, a route is made up of the following sections:
 * <ul>
 *     <li>The consumed section, a portion between the start of the route and a fraction of that
 *     route prior to the end of the route</li>
 *     <li>Free flow (good traffic) sections</li>
 *     <li>Slow traffic sections</li>
 *     <li>Stop and go traffic sections</li>
 *     <li>The remainder of the route</li>
 * </ul>
 */
public class RouteHighlight extends GeometryNode
{
    private static final String LOG_TAG = "mq.scene.routehighlight";
    private static final String SCENE_NODE_NAME = "RouteHighlight";

    /**
     * If a shape is bigger than this we will have to reduce it.
     */
    private static final int MAX_SHAPE_COUNT = 30000;

    /**
     * Render priority of the route highlight node.
     */
    private static final int ACTIVE_ROUTE_RENDER_PRIORITY = 9999;

    /**
     * Cosine threshold handed to the OffsetLineCreator for miter joins.
     */
    private static final float MAX_MITER_COS_THRESHOLD = (float)Math.cos(Math.toRadians(60.0));

    private final TempVertexBufferPool mVertexBufferPool;
    private TempVertexBufferObject mVbo;
    private Point2[] mPoints;
    /**
     * Represents the number of points that will be used to build primitives.
     */
    private int mCurrentShapeCount;
    private float[] mShapeSegmentLengths;
    private final float mTextureScale = 1f;
    private final Matrix4x4 mTransform = new Matrix4x4();
    private final GlRouteHighlight mGlRouteHighlight = new GlRouteHighlight();
    private List<ArrayPrimitive> mPrimitives = new ArrayList<ArrayPrimitive>();
    private MapStyles mMapStyles;
    /**
     * The center Mercator x,y coordinates of the shape (the shape has all its coordinates
     * translated relative to this value before they are used).
     */
    private Point2 mShapeCenterPoint;
    private boolean mPedestrian;
    private final OffsetLineCreator mOffsetLineCreator;

    public RouteHighlight(TempVertexBufferPool vertexBufferPool)
    {
        setName(SCENE_NODE_NAME);
        setPriority(ACTIVE_ROUTE_RENDER_PRIORITY);
        mVertexBufferPool = vertexBufferPool;
        mOffsetLineCreator = new OffsetLineCreator(null, MAX_MITER_COS_THRESHOLD);
    }

    /**
     * Calculate the segments for each type of congestion. These
     * start at index into the point array and a length.
     * @param congestionInfo Congestion information.
     * @param currentStart The starting mercator point.
     * @param currentStartIndex The index into mPoints where we are starting.
     */
    private Pair<Integer, Point2> addCongestionInfo(final List<CongestionInfo> congestionInfo,
                                             final Point2 currentStart,
                                             final int currentStartIndex)
    {
        // Walks the congestion sections in list order. Each section starts where the previous one
        // ended. Returns the index of the next shape point not yet covered and the last
        // interpolated position.
        int startIndex = currentStartIndex;
        Point2 firstPoint = new Point2(currentStart);
        Point2 secondPoint = new Point2(mPoints[startIndex].x + mShapeCenterPoint.x,
                mPoints[startIndex].y + mShapeCenterPoint.y);
        // Arc distance from the current position to mPoints[startIndex]. Both points are shifted
        // back from center-relative Mercator and converted to lat/lng, so the value is in the same
        // units as mShapeSegmentLengths.
        float currentSegmentDistance = MercatorProjection.inverseTransform(new Point2(firstPoint.x + mShapeCenterPoint.x,
                firstPoint.y + mShapeCenterPoint.y)).arcDistance(MercatorProjection.inverseTransform(secondPoint));
        //invariant - pointer should always point to the start point of the segment
        Point2 startOfSegment = firstPoint;
        for(CongestionInfo ci : congestionInfo)
        {
            InterpolatorInfo interpolatorInfo = positionAt(startIndex, currentSegmentDistance, ci.getLength());
            final CongestionInfo.Severity congestionSeverity = ci.getSeverity();
            final List<LineStyle> lineStyleList = mMapStyles.getLineStyles(congestionSeverity);
            HighlightSegment segment = new HighlightSegment(startOfSegment, startIndex, interpolatorInfo.mInclusiveEndIndex, interpolatorInfo.mPosition);
            addNewSegment(lineStyleList, segment);
            //-1 indicates that the section ended before the next shape point
            startIndex = interpolatorInfo.mInclusiveEndIndex != -1 ? interpolatorInfo.mInclusiveEndIndex + 1 : startIndex;
            currentSegmentDistance = interpolatorInfo.mRemainderDistance;
            startOfSegment = interpolatorInfo.mPosition;
        }

        return Pair.of(startIndex, startOfSegment);
    }

    private void addHighlightSegments(final List<HighlightSegment> highlightSegments,
                                      final List<LineStyle> lineStyles)
    {
        // Note the start index is used to gather the set of vertices generated by all calls to
        // the mOffsetLineCreator, the endIndex is used later to calculate how many of the
        // generated vertices should comprise the current ArrayPrimitive.
        final int startIndex = mVbo.getVertexCount();
        int endIndex = 0;

        for(HighlightSegment highlightSegment : highlightSegments)
        {
            final Point2[] currentPoints = buildCenterLine(mPoints, highlightSegment);
            // Every segment of one style list adds to a single vertex range. The texture scale
            // comes from the first style, so the list must not be empty.
            endIndex += mOffsetLineCreator.create(currentPoints.length, currentPoints, 1f * lineStyles.get(0).getTextureScale(), true);
        }

        for (LineStyle style : lineStyles)
        {
            // One primitive per style over the same vertices, so layered styles draw identical
            // geometry.
            final ArrayPrimitive primitive = new ArrayPrimitive(GLES30.GL_TRIANGLE_STRIP, startIndex, endIndex, style);
            mPrimitives.add(primitive);
        }

    }

    /**
     * A null style list adds nothing. Segments whose style lists are equal map keys are merged
     * into one vertex range.
     */
    private void addNewSegment(final List<LineStyle> lineStyleList,
                               final HighlightSegment segment)
    {
        if(lineStyleList != null)
        {
            final ArrayList<HighlightSegment> segments = getSegments(lineStyleList);
            segments.add(segment);
            mSegmentMap.put(lineStyleList, segments);
        }
    }

    private Point2[] buildCenterLine(Point2[] shape, HighlightSegment highlightSegment)
    {

        final Point2[] currentPoints;
        // Slots are the optional start point, the copied shape points, then the optional end
        // point, which always goes in the last slot.
        currentPoints = new Point2[highlightSegment.getLengthWithEndPoints()];
        int index = 0;
        if(highlightSegment.isStartPointValid())
        {
            currentPoints[index++] = highlightSegment.mStartPoint;
        }

        if(highlightSegment.areIndicesValid())
        {
            final int srcPos = highlightSegment.mStartIndex;
            final int destPos = index;
            final int length = highlightSegment.getLength();
            System.arraycopy(shape, srcPos, currentPoints, destPos, length);
        }

        if(highlightSegment.isEndPointValid())
        {
            currentPoints[currentPoints.length - 1] = highlightSegment.mEndPoint;
        }
        return currentPoints;
    }

    private int calculateReduceShapeStride(int originalLength, int finalShapeLimit)
    {
        // For example, 45000 points with a limit of 30000 gives ceil(1.5) = 2, which keeps every
        // second point, 22500 in all.
        return (int) Math.ceil((float) originalLength / (float) finalShapeLimit);
    }

    private final Map<List<LineStyle>, ArrayList<HighlightSegment>> mSegmentMap = new HashMap<List<LineStyle>, ArrayList<HighlightSegment>>();


    /**
     * Creates the segments which will be used to collect data for what should be rendered in the
     * RouteHighlight.
     *
     * @param startPoint The current Mercator position on the route, or null if nothing is consumed yet.
     * @param congestionInfoList A list of CongestionInfo.
     */
    private void createSegments(final Point2 startPoint,
                                final List<CongestionInfo> congestionInfoList)
    {
        // With no shape, the segment map, vertices and primitives from the previous build are
        // kept.
        if (mPoints == null || mPoints.length == 0)
        {
            return;
        }

        mSegmentMap.clear();
        Point2 currentSegmentStart = mPoints[0];
        int currentIndex = 0;

        if(startPoint != null)
        {
            final Point2 startDistancePoint = new Point2(startPoint.x - mShapeCenterPoint.x, startPoint.y - mShapeCenterPoint.y);
            // Nearest point on the shape to the current position. The consumed section runs from
            // index 0 to that index and ends at the projected point.
            final ClosestPoint2 totalData = startDistancePoint.distanceFrom(mCurrentShapeCount, mPoints);

            currentIndex = totalData.index;
            currentSegmentStart = totalData.point;

            // Consumed
            final List<LineStyle> lineStyleList = mMapStyles.getConsumedStyle();
            HighlightSegment segment = new HighlightSegment(null, 0, currentIndex, currentSegmentStart);
            addNewSegment(lineStyleList, segment);
        }


        if (congestionInfoList != null && congestionInfoList.size() > 0)
        {
            // Traffic sections start after the current index, if there is a point left.
            int startIndex = mPoints.length > (currentIndex + 1) ? currentIndex + 1 : currentIndex;
            Pair<Integer, Point2> currentData = addCongestionInfo(congestionInfoList, currentSegmentStart, startIndex);
            currentIndex = currentData.getLeft() - 1;
            currentSegmentStart = currentData.getRight();
        }
        // Rest of route
        if (currentIndex < mCurrentShapeCount - 1)
        {
            int startIndex = ++currentIndex;
            int endIndex = mCurrentShapeCount - 1;
            final List<LineStyle> lineStyleList = mPedestrian ? mMapStyles.getPedestrianRouteStyles() : mMapStyles.getRestOfRouteStyles();
            HighlightSegment segment = new HighlightSegment(currentSegmentStart, startIndex, endIndex, null);
            addNewSegment(lineStyleList, segment);
        }

        // The vertex store is rewound before the primitives are rebuilt from the map. HashMap
        // iteration order is undefined, so sorting afterwards fixes the draw order.
        resetPollOrCreateVertexStore();
        mPrimitives.clear();

        for(Map.Entry<List<LineStyle>, ArrayList<HighlightSegment>> entry : mSegmentMap.entrySet())
        {
            ArrayList<HighlightSegment> values = entry.getValue();
            List<LineStyle> styles = entry.getKey();
            addHighlightSegments(values, styles);
        }
        sortPrimitivesInPlaceByRenderPriority(mPrimitives);

        new StringBuilder().append("mVbo.getVertexCount()=").append(mVbo.getVertexCount());
    }



    private void deleteVboIfValid()
    {
        if (mVbo != null)
        {
            deleteVbo(mVbo.getName());
            mVbo = null;
        }
    }

    /**
     * lengths[i] is the arc distance from point i to point i + 1. An empty or one-point shape
     * yields an empty array.
     */
    private float[] getSegmentLengths(List<LatLng> shape)
    {
        float arcDistance;
        float[] lengths;

        if (shape.isEmpty())
        {
            lengths = new float[0];
        }
        else
        {
            lengths = new float[shape.size() - 1];
            LatLng previous = shape.get(0);
            LatLng current;

            for (int i = 1; i < shape.size(); i++)
            {
                current = shape.get(i);
                arcDistance = previous.arcDistance(current);
                lengths[i - 1] = arcDistance;
                previous = current;
            }
        }

        return lengths;
    }

    private ArrayList<HighlightSegment> getSegments(List<LineStyle> lineStyleList)
    {
        ArrayList<HighlightSegment> segments = mSegmentMap.get(lineStyleList);
        if(segments == null)
        {
            segments = new ArrayList<HighlightSegment>();
        }
        return segments;
    }

    /**
     * The store goes back to the pool after upload. draw uploads only while a store is attached,
     * so detaching it prevents re-uploading.
     */
    private void offerVertexStore()
    {
        mVertexBufferPool.offer(mVbo.getVertexStore());
        mVbo.setVertexStore(null);
    }

    private void pollOrCreateVertexStore()
    {
        if (mVbo == null)
        {
            mVbo = new TempVertexBufferObject(getVboId());
        }
        mVbo.setVertexStore(mVertexBufferPool.pollOrCreate());
        mVbo.setCompression(false);
    }
    /**
     * Finds the point totalLength further along the route, where totalRemainder is the distance
     * already available before mPoints[startIndex]. When the section is shorter than that, it
     * interpolates on segment startIndex-1..startIndex, which needs startIndex >= 1. For example,
     * a segment of 100 with remainder 40 and length 10 gives frac (100 - 40 + 10) / 100 = 0.7 and
     * leaves 30.
     */
    private InterpolatorInfo positionAt(final int startIndex, final float totalRemainder, final float totalLength)
    {
        // validate params
        if (totalRemainder > totalLength)
        {
            final String msgTemplate = "the distance we are interpolating, %f, is less than the distance to the starting point, %f.";
            final String errMsg = String.format(Locale.ROOT, msgTemplate, totalLength, totalRemainder);
            final Point2 startPoint = mPoints[startIndex - 1];
            final Point2 endPoint = mPoints[startIndex];
            final float frac = (mShapeSegmentLengths[startIndex - 1] - totalRemainder + totalLength)/mShapeSegmentLengths[startIndex - 1];
            final Point2 interpolatedPoint = new Point2(startPoint.x + frac * (endPoint.x - startPoint.x), startPoint.y + frac * (endPoint.y - startPoint.y));
            return new InterpolatorInfo(-1, totalRemainder - totalLength, interpolatedPoint);
        }

        final int endIndex = mCurrentShapeCount - 1;
        // From here on, distance is measured from mPoints[startIndex].
        float distanceRemaining = totalLength - totalRemainder;

        InterpolatorInfo returnVal = null;
        for (int i = startIndex; i < endIndex; ++i)
        {
            final float currentSegmentLength = mShapeSegmentLengths[i];
            if (currentSegmentLength > distanceRemaining)
            {
                // found the segment in which the requested point lies
                final float totalXDiff = mPoints[i + 1].x - mPoints[i].x;
                final float totalYDiff = mPoints[i + 1].y - mPoints[i].y;

                // compute a fractional distance to the point we are going to interpolate
                final float frac = distanceRemaining / currentSegmentLength;

                final float lengthIntoCurrentSegment = frac * totalXDiff;
                final float heightIntoCurrentSegment = frac * totalYDiff;

                final float newX = mPoints[i].x + lengthIntoCurrentSegment;
                final float newY = mPoints[i].y + heightIntoCurrentSegment;
                final Point2 point = new Point2(newX, newY);
                // The part of segment i beyond the point becomes the next section's starting
                // distance.
                returnVal = new InterpolatorInfo(i, (currentSegmentLength - distanceRemaining), point);
                break;
            }
            else
            {
                distanceRemaining -= currentSegmentLength;
            }
        }
        if(returnVal == null)
        {
            // A length past the route's end clamps to the last point with no remainder.
            returnVal = new InterpolatorInfo(endIndex, 0f, mPoints[endIndex]);
        }

        return returnVal;
    }

    private List<LatLng> reduceShape(List<LatLng> shape)
    {
        final int stride = calculateReduceShapeStride(shape.size(), MAX_SHAPE_COUNT);

        if (stride > 1)
        {
            // The stride calculation guarantees that the final set of points will be under the limit.
            List<LatLng> newShape = new ArrayList<LatLng>(MAX_SHAPE_COUNT / stride);
            for (int i = 0, len = shape.size(); i < len; i += stride)
            {
                newShape.add(shape.get(i));
            }

            shape = newShape;
        }

        return shape;
    }

    @Override
    protected String getLogTag()
    {
        return LOG_TAG;
    }

    /**
     * Creates a copy of the given primitive that uses another line style.
     * @param primitive The primitive to style
     * @param style The new line style
     * @return The new primitive.
     */
    private ArrayPrimitive restylePrimitiveLine(final ArrayPrimitive primitive,
                                                final LineStyle style)
    {
        return new ArrayPrimitive(primitive, style);
    }

    private void resetPollOrCreateVertexStore()
    {
        if (mVbo == null || !mVbo.hasVertexStore())
        {
            pollOrCreateVertexStore();
        }
        else
        {
            mVbo.reset();
        }
    }

    /**
     * Sorts primitives by render priority _in place_.
     *
     * @param primitives A list of all "live" primitives which will be rendered.
     */
    private void sortPrimitivesInPlaceByRenderPriority(final List<ArrayPrimitive> primitives)
    {
        // sorts in-place
        Collections.sort(primitives);
    }

    private Point2 transformPointWithOffset(LatLng point, Vector2 offset)
    {
        Point2 result = MercatorProjection.transform2(point);
        result.offset(offset);
        return result;
    }

    private Point2[] transformToMercator(List<LatLng> shape, Vector2 offset)
    {
        Point2[] transformedShape = new Point2[shape.size()];

        for (int i = 0; i < shape.size(); i++)
        {
            transformedShape[i] = transformPointWithOffset(shape.get(i), offset);
        }

        return transformedShape;
    }

    private void updateVbos()
    {
        mGlRouteHighlight.updateVbo(mVbo);
        offerVertexStore();
    }

    public void create(final List<LatLng> shape,
                             final List<CongestionInfo> congestionInfo,
                             boolean isPedestrian)
    {
        List<LatLng> dereferencedShape = reduceShape(shape);

        mCurrentShapeCount = dereferencedShape.size();

        if(mVbo != null && mVbo.hasVertexStore())
        {
            new Exception();
        }
        resetPollOrCreateVertexStore();

        // builder must re-build geometry with new shape.
        mOffsetLineCreator.setVertexStore(mVbo.getVertexStore());

        final LatLngExtent trimmedExtent = new LatLngExtent(dereferencedShape);
        final LatLng trimmedShapeCenter = trimmedExtent.getCenter();

        // Shape points are stored relative to this center to keep float coordinates small.
        // mTransform translates them back when drawing.
        mShapeCenterPoint = MercatorProjection.transform2(trimmedShapeCenter);
        mTransform.setIdentity();
        mTransform.translate(mShapeCenterPoint.x, mShapeCenterPoint.y, 0.0);

        Vector2 centerVector = mShapeCenterPoint.asVector();
        centerVector.negate();

        mPoints = transformToMercator(dereferencedShape, centerVector);

        mShapeSegmentLengths = getSegmentLengths(dereferencedShape);

        mPedestrian = isPedestrian;
        // A freshly created route has nothing consumed yet.
        createSegments(null, congestionInfo);
    }

    @Override
    public void destroy()
    {
        deleteVboIfValid();
    }

    @Override
    public void draw(final SceneState sceneState)
    {
        if (mVbo != null)
        {
            if (mVbo.hasVertexStore())
            {
                updateVbos();
            }
            mGlRouteHighlight.draw(sceneState, mVbo.getName(), mPrimitives, mTransform);
        }
    }

    public void update(final LatLng lastPoint,
                             final List<CongestionInfo> congestionInfo)
    {
        //builder must re-build geometry with new shape.
        resetPollOrCreateVertexStore();

        mOffsetLineCreator.setVertexStore(mVbo.getVertexStore());

        // Pedestrian routes ignore congestion, so only consumed and pedestrian styles appear.
        createSegments(MercatorProjection.transform2(lastPoint),
                mPedestrian ? null : congestionInfo);
    }

    /**
     * Sets the styles upon which this route should build its primitives.
     * <p/>
     * This method should be called prior to the initial {@link #create(java.util.List, java.util.List, boolean)} call
     */
    public void updateStyles(final MapStyler mapStyler)
    {
        // Existing primitives are restyled in place of a rebuild. Each old style is looked up in
        // the new style map. Without a match the primitive is dropped, and with a match it is
        // replaced by one copy per style in the list.
        mMapStyles = new MapStyles(mapStyler);
        if (mPrimitives.size() > 0)
        {
            final List<ArrayPrimitive> newPrimitives = new ArrayList<ArrayPrimitive>(mPrimitives.size());
            for (final ArrayPrimitive primitive : mPrimitives)
            {
                final List<LineStyle> styleList = mMapStyles.getStyleList(primitive.getStyle());
                if(styleList != null)
                {
                    for(LineStyle lineStyle : styleList)
                    {
                        final ArrayPrimitive newPrimitive = restylePrimitiveLine(primitive, lineStyle);
                        newPrimitives.add(newPrimitive);
                    }
                }
            }
            sortPrimitivesInPlaceByRenderPriority(newPrimitives);
            mPrimitives = newPrimitives;
        }
    }
}
