package com.solviren.android.vector.scene;

import android.opengl.GLES20;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.LatLngExtent;
import com.solviren.android.common.model.time.CountdownTimer;
import com.solviren.android.guidance.model.Conditionsahead;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.ClosestPoint2;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.style.LineStyle;
import com.solviren.android.vector.style.MapStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.tuple.Pair;

public class RouteHighlight extends GeometryNode {

    static final int ACTIVE_ROUTE_RENDER_PRIORITY = 9999;

    private static final String SCENE_NODE_NAME = "RouteHighlight";

    // Miter threshold for the offset line creator, as the cosine of 60 degrees.
    private static final float MAX_MITER_COS_THRESHOLD = (float) Math.cos(Math.toRadians(60d));

    private static final int MAX_SHAPE_COUNT = 30000;

    private static final long ANIMATION_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(1L) / 5L;

    private static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    private final CountdownTimer mAnimationTimer;

    private final Map<List<LineStyle>, ArrayList<HighlightSegment>> mSegmentMap;

    // texture scale of active route styles - all styles have the same texture scale
    private final float mTextureScale = 1.0f;

    private final OffsetLineCreator mOffsetLineCreator;

    private final TempVertexBufferPool mVertexBufferPool;

    private final Matrix4x4 mTransform = new Matrix4x4();

    private final GlRouteHighlight mGlRouteHighlight = new GlRouteHighlight();

    private Point2 mShapeCenterPoint;

    private float mAlpha;

    /**
     * Holds unpacked shape points.
     */
    private Point2[] mPoints;

    /**
     * Holds the individual length of each segment of the shape. Note, the index of each point
     * corresponds to the index of the segment starting at that point.
     */
    private float[] mShapeSegmentLengths;

    private int mCurrentShapeCount;

    private TempVertexBufferObject mVbo;

    private MapStyler mMapStyler;

    private List<ArrayPrimitive> mPrimitives = new ArrayList<ArrayPrimitive>();

    /**
     * Are we updating a pedestrian route?
     */
    private boolean mPedestrian;

    public RouteHighlight(TempVertexBufferPool vertexBufferPool) {
        mSegmentMap = new HashMap<List<LineStyle>, ArrayList<HighlightSegment>>();
        mOffsetLineCreator = new OffsetLineCreator(null, MAX_MITER_COS_THRESHOLD);
        mAnimationTimer = new CountdownTimer();

        setName(SCENE_NODE_NAME);
        setPriority(ACTIVE_ROUTE_RENDER_PRIORITY);

        mVertexBufferPool = vertexBufferPool;
    }

    private float[] getSegmentLengths(List<LatLng> shapePoints) {
        float[] segmentLengths;
        if (shapePoints.isEmpty()) {
            segmentLengths = new float[0];
        }
        else {
            segmentLengths = new float[shapePoints.size() - 1];
            LatLng previous = shapePoints.get(0);
            for (int i = 1; i < shapePoints.size(); i++) {
                LatLng curr = shapePoints.get(i);
                float arcDistanceMiles = previous.arcDistanceMiles(curr);
                segmentLengths[i - 1] = arcDistanceMiles;
                previous = curr;
            }
        }
        return segmentLengths;
    }

    /**
     * Builds segments based on a matching point on the active leg, and then adds in any
     * traffic info encountered. If there is no matching point (ie. user is not on path)
     * then pass in null.
     */
    private void createSegments(Point2 matchingPoint,
                                List<Conditionsahead.CongestionInfo> congestions) {
        // With no shape there is nothing to build, and the previous segments and primitives stay
        // as they are.
        if (mPoints == null || mPoints.length == 0) {
            return;
        }


        // Segments are rebuilt from scratch for each call. Without this, old segments would be
        // drawn again.
        mSegmentMap.clear();

        Point2 startLocation = mPoints[0];
        int startPointIndex = 0;
        if (matchingPoint != null) {
            // Now that the shape is centered around zero, we have to move the matching point
            // in the same way.
            matchingPoint = new Point2(matchingPoint.x - mShapeCenterPoint.x,
                                       matchingPoint.y - mShapeCenterPoint.y);

            ClosestPoint2 closestPoint2 = matchingPoint.distanceFrom(mCurrentShapeCount, mPoints);
            int matchingIndex = closestPoint2.mIndex;
            startLocation = closestPoint2.mPoint;
            // The consumed segment runs from shape point 0 through matchingIndex, then ends at the
            // projected closest point.
            addNewSegment(mMapStyler.getConsumedStyle(),
                          new HighlightSegment(null, 0, matchingIndex, startLocation));
            startPointIndex = matchingIndex;
        }

        // Set the index at which we will add the "remainder" of the route if traffic info has no
        // influence on it.
        int remainderIndex = startPointIndex;
        Point2 remainderPoint = startLocation;

        if (congestions != null && congestions.size() > 0) {
            // Congestion starts at the point after the match. The ternary keeps the index inside
            // mPoints when the match is the last point.
            int congestionStartIndex =
                    mPoints.length > startPointIndex + 1 ? startPointIndex + 1 : startPointIndex;
            Pair<Integer, Point2> result =
                    addCongestionInfo(congestions, startLocation, congestionStartIndex);

            // Update out loop vars with congestion results before "remainderPoint" is used; the
            // result is the first point not yet covered, so the last covered one is before it.
            remainderIndex = result.getLeft() - 1;
            remainderPoint = result.getRight();
        }

        // Add segment for the remaining part of the route.
        if (remainderIndex < mCurrentShapeCount - 1) {
            // remainderIndex is the last point already covered, so the remainder starts one past
            // it.
            ++remainderIndex;

            HighlightSegment highlightSegment = new HighlightSegment(remainderPoint,
                                                                     remainderIndex,
                                                                     mCurrentShapeCount - 1,
                                                                     null);
            addNewSegment(
                    mPedestrian ? mMapStyler.getPedestrianRouteStyles() :
                      mMapStyler.getRestOfRouteStyles(),
                    highlightSegment);
        }

        // Create vertex buffer and add all the segments to it
        resetPollOrCreateVertexStore();
        mPrimitives.clear();

        for (Map.Entry<List<LineStyle>, ArrayList<HighlightSegment>> segmentEntry :
            mSegmentMap.entrySet()) {
            addHighlightSegments(segmentEntry.getValue(), segmentEntry.getKey());
        }

        // Primitives are added in HashMap order, so sorting is what fixes the draw order by render
        // priority.
        sortPrimitivesInPlaceByRenderPriority(mPrimitives);

        L.d("mVbo.getVertexCount()=" + mVbo.getVertexCount());
    }



    private Pair<Integer, Point2> addCongestionInfo(List<Conditionsahead.CongestionInfo> congestions,
                                      Point2 startLocation,
                                      int startIndex) {
        // Current segment's start point.
        Point2 currentSegmentStartPoint = new Point2(startLocation);
        // Distance from the start location to the shape point at startIndex.
        Point2 startPointFlat = new Point2(mPoints[startIndex].x + mShapeCenterPoint.x,
                                           mPoints[startIndex].y + mShapeCenterPoint.y);
        LatLng startPoint =
                MercatorProjection.inverseTransform(new Point2(currentSegmentStartPoint.x +
                                                                       mShapeCenterPoint.x,
                                                               currentSegmentStartPoint.y +
                                                                       mShapeCenterPoint.y));

        // This is the arc distance in miles from the start location to the next shape point. It is
        // in the same unit as mShapeSegmentLengths and the congestion lengths.
        float distanceFromStartPoint =
                startPoint.arcDistanceMiles(MercatorProjection.inverseTransform(startPointFlat));

        for (Conditionsahead.CongestionInfo congestion : congestions) {
            List<LineStyle> lineStyles = getLineStyles(congestion.getSeverity());

            InterpolatorInfo interpolatorInfo = positionAt(startIndex, distanceFromStartPoint,
                                                           congestion.getLength());
            addNewSegment(lineStyles,
                          new HighlightSegment(currentSegmentStartPoint, startIndex,
                                               interpolatorInfo.mInclusiveEndIndex,
                                               interpolatorInfo.mPosition));


            // Continue after the last point covered by this congestion.
            if (interpolatorInfo.mInclusiveEndIndex != -1) {
                startIndex = interpolatorInfo.mInclusiveEndIndex + 1;
            }

            // Update the start point for the next segment.
            distanceFromStartPoint = interpolatorInfo.mRemainderDistance;
            currentSegmentStartPoint = interpolatorInfo.mPosition;
        }
        return Pair.of(startIndex, currentSegmentStartPoint);
    }

    private void deleteVboIfValid() {
        if (mVbo != null) {
            // Forget the name afterwards so the buffer isn't deleted twice.
            deleteVbo(mVbo.getName());
            mVbo = null;
        }
    }

    /**
     * Restarts the fade-in animation.
     */
    private void restartAnimation() {
        mAlpha = 0;
        mAnimationTimer.restart(ANIMATION_DURATION_MILLIS);
    }

    private float calculateAlpha() {
        long elapsedTimeMillis = mAnimationTimer.getElapsedTimeMillis();
        // Elapsed time is divided by 200 ms. 100 ms gives 0.5, and values past 1 are clamped
        // below.
        float percentOfTotal = (float) elapsedTimeMillis / ANIMATION_DURATION_MILLIS;
        float interpolated = ANIMATION_INTERPOLATOR.getInterpolation(percentOfTotal);
        return Math.min(1.0f, interpolated);
    }

    @Override
    public void draw(SceneState sceneState) {
        if (mVbo == null) {
            return;
        }

        // A store is still held only after a rebuild, so the upload happens once per change and
        // the store then goes back to the pool.
        if (mVbo.hasVertexStore()) {
            updateVbos();
        }

        mGlRouteHighlight.draw(sceneState, mVbo.getName(), mPrimitives, mTransform, mAlpha);

        // Alpha is advanced after drawing, so the first frame after a restart draws at alpha 0.
        if (isAnimating()) {
            mAlpha = calculateAlpha();
        }
    }

    public boolean isAnimating() {
        return mAlpha < 1.0f;
    }

    private void updateVbos() {
        mGlRouteHighlight.updateVbo(mVbo);
        offerVertexStore();
    }

    /**
     * Initialize the shape to trace.
     *
     * @param shape       the shape to trace.
     * @param congestions the congestion info along the shape, may be null.
     * @param pedestrian  whether the route is a pedestrian route.
     */
    public void create(List<LatLng> shape, List<Conditionsahead.CongestionInfo> congestions,
                       boolean pedestrian) {
        // The reduction has to run before mCurrentShapeCount and the segment lengths are derived,
        // so that all per-point arrays match.
        shape = reduceShape(shape);
        mCurrentShapeCount = shape.size();

        // The previous store should have been offered back in draw. Reaching this point means a
        // pooled buffer is about to be overwritten.
        if (mVbo != null && mVbo.hasVertexStore()) {
            L.e("Tried to take TempVertexBuffer without returning previous allocation",
                    new Exception());
        }

        // Create or reset the vertex buffer and hand its store to the line creator.
        resetPollOrCreateVertexStore();
        // The line creator writes into this store, so it must be set again each time the store is
        // polled or reset.
        mOffsetLineCreator.setVertexStore(mVbo.getVertexStore());

        // Center the shape around zero.
        final LatLngExtent extent = new LatLngExtent(shape);
        // The shape is centered near zero in float space to keep precision. mTransform translates
        // it back when drawing.
        mShapeCenterPoint = MercatorProjection.transform2(extent.getCenter());

        mTransform.setIdentity();
        mTransform.translate(mShapeCenterPoint.x, mShapeCenterPoint.y, 0.0);

        final Vector2 mercatorExtentCenterInverse = mShapeCenterPoint.asVector();
        mercatorExtentCenterInverse.negate();

        // Points are offset by the negated center, so mPoints sit in the centered space used by
        // every later index lookup.
        mPoints = MercatorProjection.transformWithOffset(shape, mercatorExtentCenterInverse);
        mShapeSegmentLengths = getSegmentLengths(shape);
        mPedestrian = pedestrian;

        // A fresh shape has no matching point, so the whole route is drawn as congestion plus
        // remainder.
        createSegments(null ,congestions);

        // The route fades in from alpha 0 each time a new shape is created.
        restartAnimation();
    }

    /**
     * Reduce the size of the shape list that we draw if need be. This reduction only occurs when
     * the shape size exceeds MAX_SHAPE_COUNT. Then we just take every nth point so we fit within
     * that limit.
     *
     * @param shape The list of shape points from the route.
     * @return the reduced shape, or the given shape if no reduction was needed.
     */
    private List<LatLng> reduceShape(final List<LatLng> shape) {
        List<LatLng> result = shape;

        int reductionFactor = calculateReduceShapeStride(shape.size(), MAX_SHAPE_COUNT);
        if (reductionFactor > 1) {
            // reducedSize is only the capacity hint. For 45000 points the stride is ceil(1.5) = 2,
            // giving 15000 kept points, including point 0. The last point is kept only if its
            // index is a multiple of the stride.
            int reducedSize = MAX_SHAPE_COUNT / reductionFactor;

            // Add shape points to our result that adhere to our stride reduction level.
            result = new ArrayList<LatLng>(reducedSize);
            for (int i = 0, size = shape.size(); i < size; i += reductionFactor) {
                result.add(shape.get(i));
            }
        }
        return result;
    }

    private int calculateReduceShapeStride(int inputShapeSize, int outputShapeSize) {
        // The float division avoids integer truncation. 30001 points give a stride of 2, and 30000
        // or fewer give 1, meaning no reduction.
        return (int) Math.ceil(inputShapeSize / (float) outputShapeSize);
    }

    private void sortPrimitivesInPlaceByRenderPriority(List<ArrayPrimitive> primitives) {
        // Collections.sort is guaranteed to be stable.
        Collections.sort(primitives);
    }

    /**
     * Rebuilds the segments for a new matching point.
     */
    public void update(LatLng matchingPoint,
                       List<Conditionsahead.CongestionInfo> congestions) {
        resetPollOrCreateVertexStore();
        mOffsetLineCreator.setVertexStore(mVbo.getVertexStore());

        // We don't show traffic info (congestion colored route segments) when we're walking.
        List<Conditionsahead.CongestionInfo> conditions = mPedestrian ? null : congestions;
        createSegments(
                MercatorProjection.transform2(matchingPoint), conditions);
    }

    private void addHighlightSegments(final List<HighlightSegment> segments,
                                      final List<LineStyle> styles) {
        // All segments of one style are written back to back, so a single primitive per style
        // covers them starting at this vertex.
        final int startIndex = mVbo.getVertexCount();
        int totalVertexCount = 0;
        for (HighlightSegment segment : segments) {
            Point2[] centerLine = buildCenterLine(mPoints, segment);
            // The vertices are built once and shared by one primitive per style.
            totalVertexCount +=
                    mOffsetLineCreator.create(centerLine.length, centerLine,
                                              1.0f * styles.get(0).getTextureScale(), true);
        }

        for (LineStyle lineStyle : styles) {
            mPrimitives.add(
                    new ArrayPrimitive(GLES20.GL_TRIANGLE_STRIP, startIndex, totalVertexCount,
                                       lineStyle));
        }
    }

    private Point2[] buildCenterLine(Point2[] points, HighlightSegment segment) {
        Point2[] result = new Point2[segment.getLengthWithEndPoints()];

        int resultIndex = 0;

        if (segment.isStartPointValid()) {
            result[resultIndex++] = segment.mStartPoint;
        }

        if (segment.areIndicesValid()) {
            // Indexed shape points follow the optional start point. Invalid indices contribute no
            // points.
            System.arraycopy(points, segment.mStartIndex, result, resultIndex, segment.getLength());
        }

        if (segment.isEndPointValid()) {
            // The end point always takes the final slot, after any indexed points.
            result[result.length - 1] = segment.mEndPoint;
        }
        return result;
    }

    /**
     * Finds where a congestion of length {@code interpolationDistance} ends along the shape.
     * {@code startIndex} and {@code startDistance} are related and supplied in order
     * to maintain state across multiple calls to this function.
     * <p/>
     * Returns the index of the point which ended the {@code interpolationDistance}.
     */
    private InterpolatorInfo positionAt(int startIndex, float startDistance,
                                        float interpolationDistance) {
        InterpolatorInfo result = null;

        if (startDistance > interpolationDistance) {
            L.d(String.format(Locale.ROOT,
                              "the distance we are interpolating, %f, is less than the distance " +
                              "to the starting point, %f.", interpolationDistance, startDistance));
            // Place the position back on the previous segment.
            Point2 startingPoint = mPoints[startIndex - 1];
            // The ratio places the point on segment startIndex-1, measured back from its end. With
            // a segment length of 3 and a startDistance of 2, an interpolationDistance of 0.5
            // gives (3 - 2 + 0.5) / 3 = 0.5, the middle of that segment. This needs startIndex >=
            // 1.
            Point2 endingPoint = mPoints[startIndex];
            float ratio =
                    (mShapeSegmentLengths[startIndex - 1] - startDistance + interpolationDistance) /
                    mShapeSegmentLengths[startIndex - 1];
            float midX = startingPoint.x + ratio * (endingPoint.x - startingPoint.x);
            float midY = startingPoint.y + ratio * (endingPoint.y - startingPoint.y);
            Point2 midPoint = new Point2(midX, midY);

            // An end index of -1 makes the segment index-free, so the caller keeps startIndex and
            // only advances the start point and the leftover distance.
            result = new InterpolatorInfo(-1, startDistance - interpolationDistance, midPoint);
        }
        else {
            // The distance still to cover once the part up to mPoints[startIndex] has been used.
            // For example, a congestion of 5 with startDistance 2 leaves 3 to spend on the
            // following segments.
            float distance = interpolationDistance - startDistance;
            final int maxIndex = mCurrentShapeCount - 1;
            for (int i = startIndex; i < maxIndex; ++i) {
                // Interpolate if the current point is farther than the distance.
                float segmentLength = mShapeSegmentLengths[i];
                if (segmentLength > distance) {
                    Point2 segStart = mPoints[i];
                    Point2 segEnd = mPoints[i + 1];
                    // This is the fraction of segment i at which the congestion ends. A leftover
                    // distance of 1 on a segment of length 4 gives 0.25.
                    float ratio = distance / segmentLength;
                    float x = segStart.x + ratio * (segEnd.x - segStart.x);
                    float y = segStart.y + ratio * (segEnd.y - segStart.y);
                    Point2 midPoint = new Point2(x, y);

                    // Return the rest of this segment as the remainder.
                    result = new InterpolatorInfo(i, segmentLength - distance, midPoint);
                    break;
                }

                distance -= segmentLength;
            }
            // The congestion runs past the last shape point, so it is clamped to the end of the
            // shape with a remainder of 0.
            if (result == null) {
                // Handle case where we've exceeded maximum index of shape array.
                Point2 midPoint = mPoints[maxIndex];
                // Set remainder to zero as there is no next point we need to continue to.
                result = new InterpolatorInfo(maxIndex, 0, midPoint);
            }
        }
        return result;
    }

    private void addNewSegment(List<LineStyle> lineStyle, HighlightSegment newSegment) {
        // A null style list means that kind of segment is not drawn at all.
        if (lineStyle != null) {
            ArrayList<HighlightSegment> segments = getSegments(lineStyle);
            segments.add(newSegment);
            mSegmentMap.put(lineStyle, segments);
        }
    }

    private ArrayList<HighlightSegment> getSegments(List<LineStyle> lineStyle) {
        ArrayList<HighlightSegment> segments = mSegmentMap.get(lineStyle);
        return segments == null ? new ArrayList<HighlightSegment>() : segments;
    }

    /**
     * Returns the VBO's vertex store to the shared vertex buffer pool.
     */
    private void offerVertexStore() {
        mVertexBufferPool.offer(mVbo.getVertexStore());
        // The store is cleared after being offered, so hasVertexStore is false until the next
        // poll, and the pooled buffer is not reused by this object.
        mVbo.setVertexStore(null);
    }

    /**
     * Polls a vertex ByteBuffer from the shared vertex buffer pool or creates a new one if none are
     * available to poll from.
     */
    private void pollOrCreateVertexStore() {
        if (mVbo == null) {
            mVbo = new TempVertexBufferObject(generateVboId());
        }
        mVbo.setVertexStore(mVertexBufferPool.pollOrCreate());
        mVbo.setCompression(false);
    }

    /**
     * Resets the current vertex store, or polls a new one if there is none.
     */
    private void resetPollOrCreateVertexStore() {
        // An existing store is reused by resetting it. Otherwise one is taken from the pool.
        if (mVbo == null || !mVbo.hasVertexStore()) {
            pollOrCreateVertexStore();
        }
        else {
            mVbo.reset();
        }
    }

    public void updateStyles(MapStyler mapStyler) {
        mMapStyler = mapStyler;
    }

    /**
     * mMapStyler must be set through updateStyles before segments are built. The severity must be
     * non-null, since switching on null throws.
     */
    public List<LineStyle> getLineStyles(Conditionsahead.CongestionInfo.Severity severity) {

        // Any other severity gets the no-speed style.
        switch (severity) {
            case FREE_FLOW:
                return mMapStyler.getFreeFlowStyles();
            case SLOW:
                return mMapStyler.getSlowStyles();
            case STOP_AND_GO:
                return mMapStyler.getStopGoStyles();
            case CLOSED:
                return mMapStyler.getClosedStyles();
            case SPARE1:
                return mMapStyler.getPedestrianRouteStyles();
            case SPARE2:
            case NO_SPEEDS:
            default:
                return mMapStyler.getNoSpeedStyle();
        }
    }

    @Override
    public void destroy() {
        deleteVboIfValid();
    }

    /**
     * Holds information about a segment of route highlight. Some segments carry explicit start and
     * end points, such as the one that has been traversed.
     */
    static final class HighlightSegment {

        final int mStartIndex;

        final Point2 mStartPoint;

        final Point2 mEndPoint;

        private final int mInclusiveEndIndex;

        /**
         * @param startPoint          An optional starting point for this segment, placed before
         *                            the indexed shape points.
         * @param startIndex          The index into the array of shape points.
         * @param inclusiveEndIndex   The end index into the array of shape points. Might be equal
         *                            to the {@code startIndex}
         * @param endPoint            An optional end point for this segment, placed after the
         *                            indexed shape points. Might be a vertex somewhere along an
         *                            edge in the array of shape points.
         */
        public HighlightSegment(Point2 startPoint, int startIndex, int inclusiveEndIndex,
                                Point2 endPoint) {
            mStartPoint = startPoint;
            mStartIndex = startIndex;
            mInclusiveEndIndex = inclusiveEndIndex;
            mEndPoint = endPoint;
        }

        public boolean areIndicesValid() {
            // A congestion that ended before the next point has an end index of -1 and copies no
            // shape points.
            return mStartIndex >= 0 && mInclusiveEndIndex >= 0 && mInclusiveEndIndex >= mStartIndex;
        }

        /**
         * @return the number of points contained in this segment.
         */
        public int getLength() {
            return areIndicesValid() ? mInclusiveEndIndex - mStartIndex + 1 : 0;
        }

        /**
         * @return the length of this segment, including optional start- and end-points.
         */
        public int getLengthWithEndPoints() {
            return getLength() + (isStartPointValid() ? 1 : 0) + (isEndPointValid() ? 1 : 0);
        }

        public boolean isEndPointValid() {
            return mEndPoint != null;
        }

        public boolean isStartPointValid() {
            return mStartPoint != null;
        }


    }

    /**
     * Output from the positionAt method.
     */
    static class InterpolatorInfo {

        /**
         * Index into the shape point array.
         */
        final int mInclusiveEndIndex;

        /**
         * The remaining distance past the last {@link #mInclusiveEndIndex}.
         */
        final float mRemainderDistance;

        final Point2 mPosition;

        public InterpolatorInfo(int inclusiveEndIndex,
                                float remainderDistance, Point2 position) {
            mInclusiveEndIndex = inclusiveEndIndex;
            mRemainderDistance = remainderDistance;
            mPosition = position;
        }
    }
}
