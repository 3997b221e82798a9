package com.solviren.android.vector.scene;

import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;

/**
 * Turns a polyline into a triangle strip of offset vertices with round caps, mitered joins and
 * texture coordinates running along the length.
 */
public class OffsetLineCreator {

    /**
     * Quarter-circle cap angles; the end-cap tables hold the same values in reverse so the cap
     * sweeps from the side toward the tip.
     */
    private static final float[] LINE_START_CAP_COS_TABLE = {cosDegrees(15), cosDegrees(45), cosDegrees(75), cosDegrees(90)};
    private static final float[] LINE_START_CAP_SIN_TABLE = {sinDegrees(15), sinDegrees(45), sinDegrees(75), sinDegrees(90)};
    private static final float[] LINE_END_CAP_COS_TABLE = {LINE_START_CAP_COS_TABLE[3], LINE_START_CAP_COS_TABLE[2], LINE_START_CAP_COS_TABLE[1], LINE_START_CAP_COS_TABLE[0]};
    private static final float[] LINE_END_CAP_SIN_TABLE = {LINE_START_CAP_SIN_TABLE[3], LINE_START_CAP_SIN_TABLE[2], LINE_START_CAP_SIN_TABLE[1], LINE_START_CAP_SIN_TABLE[0]};

    private Vector2 segmentDirection = new Vector2();
    private Vector2 nextSegmentDirection = new Vector2();
    private Vector2 segmentNormal = new Vector2();

    private Vector2 miterVector = new Vector2();
    private float mMiterCosThreshold;
    private TempVertexBuffer mVertexStore;

    private float mTextureCoordinate;
    private float mTextureScale;

    public OffsetLineCreator(TempVertexBuffer vertexStore, float miterThreshold) {
        mVertexStore = vertexStore;
        mMiterCosThreshold = miterThreshold;
    }

    private static final float cosDegrees(double degrees) {
        return (float)Math.cos(Math.toRadians(degrees));
    }

    private static final float sinDegrees(double degrees) {
        return (float)Math.sin(Math.toRadians(degrees));
    }

    /**
     * Adds the round cap at p2 and advances the texture coordinate by the segment length, then by
     * each cap step.
     */
    private void formEndCap(Point2 p1, Point2 p2, boolean constructTextureBreak) {

        segmentDirection.set(p1, p2);
        float length = segmentDirection.normalize();
        segmentNormal.set(-segmentDirection.y, segmentDirection.x);
        // Increment the texture coordinates.
        mTextureCoordinate += mTextureScale * length;
        float s = 0;
        float c = 0;
        for (int i = 0; i < LINE_END_CAP_COS_TABLE.length; ++i) {
            s = LINE_END_CAP_SIN_TABLE[i];
            c = LINE_END_CAP_COS_TABLE[i];
            mVertexStore.add(p2.x, p2.y, 1, segmentDirection.x * c + segmentNormal.x * s, segmentDirection.y * c + segmentNormal.y * s, 0.5f
                    - (s * 0.5f), mTextureCoordinate);
            mVertexStore.add(p2.x, p2.y, 1, segmentDirection.x * c - segmentNormal.x * s, segmentDirection.y * c - segmentNormal.y * s, 0.5f
                    + (s * 0.5f), mTextureCoordinate);
            mTextureCoordinate += mTextureScale * c;
        }
        // The repeated vertex makes a degenerate triangle so the next line in the same strip
        // starts separately.
        if (constructTextureBreak) {
            // Add one more copy of the last vertex to be used in the start of the next segment to indicate a texture break.
            mVertexStore.add(p2.x, p2.y, 1, segmentDirection.x * c - segmentNormal.x * s, segmentDirection.y * c - segmentNormal.y * s, 0.5f
                    + (s * 0.5f), mTextureCoordinate);
        }
    }

    /**
     * Attempts to form a mitered line join between the previous and the current line segment. Returns false, adding nothing, when the turn
     * between the segments is sharper than the miter threshold allows.
     */
    private boolean formJoin(final Point2 priorToPrevious, final Point2 previous, final Point2 current) {
        segmentDirection.set(priorToPrevious, previous);
        nextSegmentDirection.set(previous, current, true);
        float length = segmentDirection.normalize();
        boolean miteringLine;
        // A turn sharper than the threshold (a cosine, not an angle) cannot be mitered; the caller
        // puts an end cap and a new start instead.
        if (segmentDirection.dot(nextSegmentDirection) < mMiterCosThreshold) {
            miteringLine = false;
        } else {
            miteringLine = true;
            mTextureCoordinate += mTextureScale * length;
            // Draw the portion of the line up to the offset end point.
            Point2 offsetEndPt = new Point2(priorToPrevious);
            // Stops one unit before the joint, clamped to zero for short segments, leaving room
            // for the miter vertices.
            float distanceToOffsetPoint = Math.max(length - 1.0f, 0);
            offsetEndPt.offset(new Vector2(segmentDirection), distanceToOffsetPoint);
            formStart(offsetEndPt, previous);
            // Calculate the miter vector.
            segmentNormal.set(-nextSegmentDirection.y, nextSegmentDirection.x);
            miterVector.set(segmentNormal.x + (-segmentDirection.y), segmentNormal.y + (segmentDirection.x));
            miterVector.normalize();
            // Scaling by 1/cos of the half angle keeps the edge offset at unit width; for a 90
            // degree turn that gives a length of about 1.414.
            miterVector.scale(1.0f / (miterVector.dot(segmentNormal)));
            // Construct the miter.
            mVertexStore.add(previous.x, previous.y, 1, miterVector.x, miterVector.y, 0, mTextureCoordinate);
            mVertexStore.add(previous.x, previous.y, 1, -miterVector.x, -miterVector.y, 1, mTextureCoordinate);
            // Form the start of the next line segment.
            Point2 offsetStartPt = new Point2(previous);
            offsetStartPt.offset(new Vector2(nextSegmentDirection), 1.0f);
            formStart(offsetStartPt, current);
        }
        return miteringLine;
    }

    private void formStart(Point2 p1, Point2 p2) {
        segmentDirection.set(p1, p2, true);
        segmentNormal.set(-segmentDirection.y, segmentDirection.x);
        mVertexStore.add(p1.x, p1.y, 1, segmentNormal.x, segmentNormal.y, 0, mTextureCoordinate);
        mVertexStore.add(p1.x, p1.y, 1, -segmentNormal.x, -segmentNormal.y, 1, mTextureCoordinate);
    }

    private void formStartCap(Point2 p1, Point2 p2, boolean constructTextureBreak) {
        segmentDirection.set(p1, p2, true);
        segmentNormal.set(-segmentDirection.y, segmentDirection.x);
        for (int i = 0; i < LINE_START_CAP_COS_TABLE.length; ++i) {
            float s = LINE_START_CAP_SIN_TABLE[i];
            float c = LINE_START_CAP_COS_TABLE[i];
            // Increment the texture coordinates.
            mTextureCoordinate = mTextureScale * (1.0f - c);
            mVertexStore.add(p1.x, p1.y, 1, -segmentDirection.x * c + segmentNormal.x * s, -segmentDirection.y * c + segmentNormal.y * s, 0.5f
                    - (s * 0.5f), mTextureCoordinate);
            if ((constructTextureBreak) && (i == 0)) {
                // Duplicate the first cap point to indicate a texture break.
                mVertexStore.add(p1.x, p1.y, 1, -segmentDirection.x * c + segmentNormal.x * s, -segmentDirection.y * c + segmentNormal.y * s, 0.5f
                        - (s * 0.5f), mTextureCoordinate);
            }
            mVertexStore.add(p1.x, p1.y, 1, -segmentDirection.x * c - segmentNormal.x * s, -segmentDirection.y * c - segmentNormal.y * s, 0.5f
                    + (s * 0.5f), mTextureCoordinate);
        }
        mTextureCoordinate = mTextureScale;
    }

    /**
     * Adds the buffer points to the vertex store and returns the number of vertices created. If <code>numberOfPoints</code> is not greater than 1, 0
     * points will be added to the vertex store and the return value will be 0.
     */
    public int create(int numberOfPoints, Point2[] points, float textureScale, boolean constructTextureBreak) {
        int vertexCount = 0;
        if (numberOfPoints >= 2) {
            mTextureScale = textureScale;
            int vertsPrior = mVertexStore.getVertexCount();
            // Form the line start.
            formStartCap(points[0], points[1], constructTextureBreak);
            // Attempt to form each line join.  If the join cannot be mitered an end cap will be placed instead along with a line start to bridge the
            // gap.
            for (int i = 0; i < numberOfPoints - 2; i++) {
                if (!formJoin(points[i], points[i + 1], points[i + 2])) {
                    formEndCap(points[i], points[i + 1], false);
                    formStart(points[i + 1], points[i + 2]);
                }
            }
            // Form the last end cap
            formEndCap(points[numberOfPoints - 2], points[numberOfPoints - 1], constructTextureBreak);
            vertexCount = mVertexStore.getVertexCount() - vertsPrior;
        }
        return vertexCount;
    }

    public void setMiterThreshold(float miterThreshold) {
        mMiterCosThreshold = miterThreshold;
    }

    public void setVertexStore(TempVertexBuffer vertexStore) {
        mVertexStore = vertexStore;
    }
}
