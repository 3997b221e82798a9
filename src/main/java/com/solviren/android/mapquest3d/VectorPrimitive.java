/*
 * Base for all vector map primitives: it holds the type tag set by each subclass, delta-encoded
 * geometry, an optional oriented bounding box and a list of render styles. Coordinates arrive as x
 * and y deltas, which parseLineString and getVertexList turn into absolute points by running sums.
 * The geometry is either kept as the raw linestring via setLineString, or decoded into
 * m_vertexList via setVertexList. The bounding box is built only by parseBoundingBoxes.
 */
package com.solviren.android.mapquest3d;

import com.solviren.android.vector.model.Geo;
import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.style.RenderStyle;

import java.util.ArrayList;
import java.util.List;

public class VectorPrimitive {

    private static final String LOG_TAG = "mq.mapquest3d.vectorprimitive";

    protected PrimitiveType m_type;

    protected Geo.linestring m_lineString;
    protected Point2[] m_vertexList = null;

    protected OBB2 m_obb = null;


    /**
     * Stays null until the first addRenderStyle, so getRenderStyles can return null and
     * getRenderStyle needs at least one added style.
     */
    private List<RenderStyle> renderStyles;


    public void addRenderStyle(RenderStyle renderStyle) {
        if (renderStyles == null) {
            renderStyles = new ArrayList<RenderStyle>();
        }
        renderStyles.add(renderStyle);
    }

    public OBB2 getBoundingBox() {
        return m_obb;
    }

    public RenderStyle getRenderStyle(int i) {
        return renderStyles.get(i);
    }

    public List<RenderStyle> getRenderStyles() {
        return renderStyles;
    }

    public PrimitiveType getType() {
        return m_type;
    }

    /**
     * Writes decoded points into the caller's array in place, so it must hold at least as many
     * non-null entries as the linestring has points. Returns 0 and writes nothing when no
     * linestring was set.
     */
    public int getVertexList(Point2[] vertexList) {
        int x = 0, y = 0, count = 0;

        if (m_lineString != null) {
            count = m_lineString.getDeltaXCount();
            for (int i = 0; i < count; i++) {
                x += m_lineString.getDeltaX(i);
                y += m_lineString.getDeltaY(i);
                vertexList[i].set(x,y);
            }
        }
        return count;
    }

    public Point2[] getVertexList() {
        return m_vertexList;
    }

    /**
     * Needs exactly four values: centre x and y, then one axis vector. The centre is scaled and
     * offset, but the axis is only scaled. Any other count, or a null box, leaves m_obb unchanged.
     */
    public void parseBoundingBoxes(final Geo.bounding_box worldBoundingBox, final float scale, final float offsetX, final float offsetY) {

        if (worldBoundingBox != null) {
            if (worldBoundingBox.getCentreAndAxisCount() == 4) {

                m_obb = new OBB2();

                m_obb.m_center.set(worldBoundingBox.getCentreAndAxis(0) * scale + offsetX,
                        worldBoundingBox.getCentreAndAxis(1) * scale + offsetY);

                m_obb.m_basis0 = new Vector2(worldBoundingBox.getCentreAndAxis(2) * scale, worldBoundingBox.getCentreAndAxis(3) * scale);

                // The value returned by normalize() becomes the first extent.
                m_obb.m_extent0 = m_obb.m_basis0.normalize();

                // Built from basis0 after normalize() has run; (-y, x) turns it 90 degrees
                // counter-clockwise.
                m_obb.m_basis1 = new Vector2(-m_obb.m_basis0.y, m_obb.m_basis0.x); // orthogonal to basis0

                // The second extent is the first times the box's width ratio.
                m_obb.m_extent1 = m_obb.m_extent0 * worldBoundingBox.getWidthRatio();
            }
        }
    }

    /**
     * Example: deltas x 10, 5 and y 0, -2 decode to points (10, 0) and (15, -2).
     */
    protected Point2[] parseLineString(final Geo.linestring linestring) {
        int x = 0, y = 0, count = linestring.getDeltaXCount();

        Point2[] vertices = new Point2[count];
        for (int i = 0; i < count; i++) {
            x += linestring.getDeltaX(i);
            y += linestring.getDeltaY(i);
            vertices[i] = new Point2(x, y);
        }

        return vertices;
    }

    /**
     * Stores the linestring without decoding it and returns its point count.
     */
    public int setLineString(final Geo.linestring lineString) {
        m_lineString = lineString;
        return m_lineString.getDeltaXCount();
    }

    public int setVertexList(final Geo.linestring lineString) {
        m_vertexList = parseLineString(lineString);
        return m_vertexList.length;
    }

    public enum PrimitiveType {
        LINEAR,
        AREA,
        LINEAR_LABEL,
        POINT_LABEL,
        IMAGE
    }
}
