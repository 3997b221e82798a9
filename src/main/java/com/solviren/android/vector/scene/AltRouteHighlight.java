/*
 * Uploads alternate route shapes as offset triangle-strip lines and draws them through
 * GlRouteHighlight. addToScene works out the center of all shapes, projects every point to
 * Mercator relative to that center, and lets OffsetLineCreator write the strip vertices into a
 * vertex store borrowed from the pool. It records one ArrayPrimitive per line style for each
 * shape, sorts them by draw priority, uploads the vertices and returns the store to the pool. draw
 * renders only after addToScene has created mVbo; destroy deletes the GL buffer, after which draw
 * does nothing.
 */
package com.solviren.android.vector.scene;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.model.LatLng;
import com.solviren.android.common.model.ShapePoints;
import com.solviren.android.common.util.PointUtil;
import com.solviren.android.vector.geo.MercatorProjection;
import com.solviren.android.vector.geometry.Matrix4x4;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.style.LineStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A scene node that renders alternate route shapes as offset lines.
 */
public class AltRouteHighlight extends GeometryNode {

    private static final int TEXTURE_SCALE = 1;
    private static final int ALT_ROUTE_RENDER_PRIORITY = 9998;
    private static final String SCENE_NODE_NAME = AltRouteHighlight.class.getName();

    // Miter threshold: cosine of 60 degrees
    private static final float MAX_MITER_COS_THRESHOLD = (float) Math.cos(Math.toRadians(60));

    private final GlRouteHighlight mGlRouteHighlight;
    private TempVertexBufferObject mVbo;
    private Matrix4x4 mTransform;
    private List<ArrayPrimitive> mSegmentPrimitives = new ArrayList<ArrayPrimitive>();

    public AltRouteHighlight() {
        this(new GlRouteHighlight());
    }

    public AltRouteHighlight(GlRouteHighlight glRouteHighlight) {
        mGlRouteHighlight = glRouteHighlight;
        setName(SCENE_NODE_NAME);
        setPriority(ALT_ROUTE_RENDER_PRIORITY);
    }

    private ArrayPrimitive buildPrimitive(int start, int numPoints, LineStyle ls) {
        return new ArrayPrimitive(GLES20.GL_TRIANGLE_STRIP, start, numPoints, ls);
    }

    /**
     * Creates a list of ArrayPrimitive's from an array of {@link Point2}, one for each line style.
     */
    private List<ArrayPrimitive> buildPrimitives(Point2[] points, List<LineStyle> lineStyleList, OffsetLineCreator offsetLineCreator) {
        List<ArrayPrimitive> primitiveList = new ArrayList<ArrayPrimitive>();
        // Captured before create() so that the vertex count afterwards minus this value gives the
        // vertices added for this shape alone.
        int startIndex = mVbo.getVertexCount();
        // OffsetLineCreator's texture break repeats the first and last cap vertices, as in
        // RouteHighlight and GeometryPrimitives; the line is not closed.
        boolean constructTextureBreak = true;
        offsetLineCreator.create(points.length, points, TEXTURE_SCALE, constructTextureBreak);
        // Each shape point has a list of line styles. Create one ArrayPrimitive for each
        // line style in the list.
        for(LineStyle linestyle : lineStyleList) {
            // Every line style gets the same vertex range; e.g. with 40 vertices already stored
            // and 24 added by this shape, each style's primitive has first 40 and count 24.
            int numPoints = mVbo.getVertexCount() - startIndex;
            ArrayPrimitive p = buildPrimitive(startIndex, numPoints, linestyle);
            primitiveList.add(p);
        }
        return primitiveList;
    }

    private LatLng centerLatLng(Iterable<ShapePoints> allShapePoints) {
        PointF center = PointUtil.centerpointAll(allShapePoints);
        return toLatLng(PointUtil.pointToLatLng(center));
    }

    private static LatLng toLatLng(com.solviren.android.commoncore.model.LatLng point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    private static List<LatLng> toLatLngs(List<com.solviren.android.commoncore.model.LatLng> points) {
        List<LatLng> result = new ArrayList<LatLng>(points.size());
        for(com.solviren.android.commoncore.model.LatLng point : points) {
            result.add(toLatLng(point));
        }
        return result;
    }

    /**
     * The buffer object, and so its GL id, is made once and kept across calls, while each call
     * attaches a fresh vertex store from the pool.
     */
    private void createOrReuseVbo(TempVertexBufferPool vboPool) {
        if(mVbo == null) {
            mVbo = new TempVertexBufferObject(generateVboId());
        }
        mVbo.setVertexStore(vboPool.pollOrCreate());
        mVbo.setCompression(false);
    }

    private void drawSegmentPrimitives(SceneState sceneState) {
        mGlRouteHighlight.draw(sceneState, mVbo.getName(), mSegmentPrimitives, mTransform, TEXTURE_SCALE);
    }

    /**
     * After upload the CPU-side store goes back to the pool and is detached, so it must not be
     * touched until the next addToScene polls a store again.
     */
    private void offerVertexStore(TempVertexBufferPool vboPool) {
        vboPool.offer(mVbo.getVertexStore());
        mVbo.setVertexStore(null);
    }

    private void sortPrimitivesInPlaceByRenderPriority(List<ArrayPrimitive> segmentPrimitives) {
        // Uses ArrayPrimitive.compareTo, giving ascending style draw priority; Collections.sort is
        // stable, so equal priorities keep their shape order.
        Collections.sort(segmentPrimitives);
    }

    /**
     * Produces a Matrix4x4 that translates by the x and y of the given {@link Point2}.
     */
    private Matrix4x4 translationMatrix(Point2 center) {
        Matrix4x4 t = new Matrix4x4();
        t.translate(center.x, center.y, 0);
        return t;
    }

    /**
     * Adds the passed in shape points to the scene.
     */
    public void addToScene(List<ShapePoints> allShapePoints, TempVertexBufferPool vboPool, List<LineStyle> lineStyleList) {
        createOrReuseVbo(vboPool);
        OffsetLineCreator offsetLineCreator = new OffsetLineCreator(null, MAX_MITER_COS_THRESHOLD);
        offsetLineCreator.setVertexStore(mVbo.getVertexStore());
        // Vertices are stored relative to this projected center, and mTransform translates them
        // back when drawn.
        Point2 center = MercatorProjection.transform2(centerLatLng(allShapePoints));
        mTransform = translationMatrix(center);
        // Cleared so that a repeated call replaces the earlier primitives instead of adding to
        // them.
        mSegmentPrimitives.clear();
        for(ShapePoints shapePoints : allShapePoints) {
            Vector2 dir = center.asVector();
            dir.negate();
            // Passing the negated center as offset makes each projected point equal to its
            // Mercator position minus the center.
            Point2[] tmp = MercatorProjection.transformWithOffset(toLatLngs(shapePoints.getPoints()), dir);
            mSegmentPrimitives.addAll(buildPrimitives(tmp, lineStyleList, offsetLineCreator));
        }
        sortPrimitivesInPlaceByRenderPriority(mSegmentPrimitives);
        L.d("mVbo.getVertexCount()=" + mVbo.getVertexCount());
        mGlRouteHighlight.updateVbo(mVbo);
        offerVertexStore(vboPool);
    }

    @Override
    public void destroy() {
        // The null check makes repeated destroy calls harmless; a later addToScene would generate
        // a new buffer id.
        if(mVbo != null) {
            deleteVbo(mVbo.getName());
            mVbo = null;
        }
    }

    @Override
    public void draw(SceneState sceneState) {
        if(mVbo != null) {
            drawSegmentPrimitives(sceneState);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see later changes made by addToScene.
     */
    List<ArrayPrimitive> getSegmentPrimitives() {
        return mSegmentPrimitives;
    }
}
