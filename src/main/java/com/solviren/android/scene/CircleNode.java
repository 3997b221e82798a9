package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.AABB3;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Matrix4x4;
import com.solviren.android.geometry.Point2;
import com.solviren.android.style.AreaStyle;
import com.solviren.android.style.LineStyle;
import com.solviren.android.style.RenderStyle;

/**
 * Scene node that displays a filled circle or a circle outline
 */
public class CircleNode extends GeometryNode {

    private static final String LOG_TAG = "mq.scene.circlenode";

    // transform matrix to position in world coordinates
    private Matrix4x4 m_transform;
    // local bounding box for culling
    private AABB3 m_bbox;
    // boolean flag indicating if currently blending is enabled
    private boolean m_blending;
    // draw properties
    private RenderStyle m_style;
    // circle radius in dips (if drawing with fixed pixel radius)
    private int m_dipRadius;
    // flag that indicates if this is drawn with a fixed radius in pixels
    private boolean m_usePixels = false;

    /**
     * Constructor
     * 
     * @param bbox the bounding box of the circle
     * @param angle the rotation angle
     * @param style the circle style
     * @param circle circle geometry object
     */
    public CircleNode(AABB2 bbox,
                      float angle,
                      AreaStyle style,
                      TexturedUnitCircle circle) {
        update(bbox, angle, style, circle);
    }

    /**
     * Constructor
     * 
     * @param bbox the bounding box of the circle
     * @param angle the rotation angle
     * @param style the outline style
     * @param outline circle outline geometry object
     */
    public CircleNode(AABB2 bbox,
                      float angle,
                      LineStyle style,
                      UnitCircleOutline outline) {
        update(bbox, angle, style, outline);
    }

    /**
     * Constructor
     * 
     * @param pos the position of the circle
     * @param dipRadius the radius in dips
     * @param angle the rotation angle
     * @param style the circle style
     * @param circle circle geometry object
     */
    public CircleNode(Point2 pos,
                      int dipRadius,
                      float angle,
                      AreaStyle style,
                      TexturedUnitCircle circle) {
        update(pos, dipRadius, angle, style, circle);
    }

    /**
     * Set draw mode properties
     * 
     * @param style the style to use
     * @param sceneState state of the scene
     */
    private void setDrawProperties(AreaStyle style, SceneState sceneState) {
        // check if the style is textured
        if (style.isTextured()) {
            // bind the texture to texture-unit 0 and point our sampler to it
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, style.getTexture().id);
            GLES20.glUniform1i(sceneState.m_textureSamplerLoc, 0);
            // enable texturing in shader
            GLES20.glUniform1i(sceneState.m_isTexturedLoc, 1);
        } else {
            // disable texturing
            GLES20.glUniform1i(sceneState.m_isTexturedLoc, 0);
            // set color
            GLES20.glUniform4f(sceneState.m_colorLoc, style.getColor().r,
                    style.getColor().g,
                    style.getColor().b,
                    style.getColor().a);

            // enable blending for translucent colors
            if (style.getColor().a != 1.0f) {
                // Blending is only turned on for alpha other than exactly 1.0; draw() turns it off
                // again afterwards.
                m_blending = true;
                GLES20.glEnable(GLES20.GL_BLEND);
            }
        }
        // disable stencil test
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
        // disable circle-offsets
        GLES20.glUniform1i(sceneState.m_useOffsetsLoc, 0);
        // disable oneway arrows
        GLES20.glUniform1i(sceneState.m_isOnewayLoc, 0);
    }

    /**
     * Set draw mode properties
     * 
     * @param style the style to use
     * @param sceneState state of the scene
     */
    private void setDrawProperties(LineStyle style, SceneState sceneState) {
        // check if the style is textured
        TextureLoader.LoadedTexture texture = style.getTexture();
        // A line texture that is not valid falls back to the solid color rather than binding a
        // texture id that is not valid.
        if (style.isTextured() && texture.valid) {
            // bind the texture to texture-unit 0 and point our sampler to it
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
            GLES20.glUniform1i(sceneState.m_textureSamplerLoc, 0);
            // enable texturing in shader
            GLES20.glUniform1i(sceneState.m_isTexturedLoc, 1);
        } else {
            // disable texturing
            GLES20.glUniform1i(sceneState.m_isTexturedLoc, 0);
            // set color
            GLES20.glUniform4f(sceneState.m_colorLoc, style.getColor().r, style.getColor().g, style.getColor().b, style.getColor().a);
        }

        // get line width
        float lineWidth = style.getWidth();
        // thin lines (line-width <= 1.0) are drawn with a GL line width
        if (lineWidth <= 1.0f) {
            // disable circle-offsets
            GLES20.glUniform1i(sceneState.m_useOffsetsLoc, 0);
            // a zero line width is drawn as 0.01
            if (lineWidth == 0.0f) {
                // A zero width would give a zero GL line width, so it is raised to a minimum
                // visible width.
                lineWidth = 0.01f;
            }
            // Width is doubled and scaled by pixel density, e.g. width 0.5 at density 2.0 gives
            // 2.0 pixels.
            float pixLinewidth = lineWidth * (sceneState.m_pixelDensity * 2.0f);
            // set line width
            GLES20.glLineWidth(pixLinewidth);
        } else {
            // scale the line width
            lineWidth *= sceneState.m_lineWidthScaling / 100.0f;
            // enable circle-offsets
            GLES20.glUniform1i(sceneState.m_useOffsetsLoc, 1);
            // set uniform line width
            GLES20.glUniform1f(sceneState.m_widthLoc, lineWidth);
        }
        // disable stencil test
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);
        // enable blending for translucent colors
        if (style.getColor().a != 1.0f) {
            m_blending = true;
            GLES20.glEnable(GLES20.GL_BLEND);
        }
    }

    @Override
    public void draw(SceneState sceneState) {
        // A null box means the pixel-radius form, whose on-screen size depends on zoom, so it is
        // never culled here.
        if (m_bbox != null && sceneState.m_viewVolume.intersect(m_bbox) == IntersectType.OUTSIDE) {
            return;
        }
        // The unmodified matrix is loaded before the style setup so that the uniform holds a known
        // value even if neither style branch applies.
        GLES20.glUniformMatrix4fv(sceneState.m_pvmMatrixAttribute, 1, false,
                                  sceneState.m_pvmMatrix.getAsFloatArray(), 0);
        // Reset on every draw so that only blending enabled by this pass is disabled again at the
        // end; blending enabled by an earlier node is left as found.
        m_blending = false;

        // check if we have a line or area style
        if (m_style instanceof LineStyle) {
            // A style that is neither a line nor an area style sets no uniforms, so the previous
            // node's color and texture state carry over.
            setDrawProperties((LineStyle) m_style, sceneState);
        } else if (m_style instanceof AreaStyle) {
            setDrawProperties((AreaStyle) m_style, sceneState);
        }

        // concatenate world-matrix with everything set up by our parent
        Matrix4x4 combMatrix = new Matrix4x4(sceneState.m_pvmMatrix);
        // Post-multiplying applies this node's translate, rotate and scale to the unit circle
        // before the parent's projection-view-model matrix.
        combMatrix.postMultiply(m_transform);

        // For the pixel-radius form the unit circle is scaled from dips to meters at draw time, so
        // it keeps its screen size as the zoom changes; e.g. 0.5 m per dip and a radius of 20 dips
        // give a 10 m radius.
        if (m_usePixels) {
            combMatrix.scale(sceneState.m_metersPerDIP, sceneState.m_metersPerDIP, 1.0);
        }
        GLES20.glUniformMatrix4fv(sceneState.m_pvmMatrixAttribute, 1, false,
                                  combMatrix.getAsFloatArray(), 0);

        // Children are drawn with the combined matrix; the parent matrix is restored only after
        // all of them.
        for (SceneNode child : m_children) {
            child.draw(sceneState);
        }

        // disable special draw property changes for further drawings
        if (m_blending) {
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // reset pvm-matrix attribute to unmodified state
        GLES20.glUniformMatrix4fv(sceneState.m_pvmMatrixAttribute, 1, false,
                                  sceneState.m_pvmMatrix.getAsFloatArray(), 0);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Update the circle
     * 
     * @param bbox the bounding-box of the circle
     * @param angle the rotation angle
     * @param style the circle style
     * @param circle circle geometry object
     */
    public void update(AABB2 bbox,
                       float angle,
                       AreaStyle style,
                       TexturedUnitCircle circle) {
        removeChildren();
        // The stored box is the culling volume used by draw().
        m_bbox = new AABB3(bbox);
        m_usePixels = false;
        // save style
        m_style = style;
        // compute world matrix
        Point2 center = bbox.getCenter();
        m_transform = new Matrix4x4();
        m_transform.translate(center.x, center.y, 0);
        // check if we actually have a rotatation
        if (angle != 0.0f) {
            m_transform.rotatez(angle);
        }
        Point2 maxPos = bbox.getMaxPt();
        // Scaling by half the box extent maps the unit circle onto the box, e.g. center (10,10)
        // and max (14,12) give radii 4 and 2, an ellipse.
        m_transform.scale(maxPos.x - center.x, maxPos.y - center.y, 1);
        // add circle to children
        addChild(circle);
    }

    /**
     * Update the circle-outline
     * 
     * @param bbox the bounding-box of the outline
     * @param angle the rotation angle
     * @param style the outline style
     * @param outline circle outline geometry object
     */
    public void update(AABB2 bbox,
                       float angle,
                       LineStyle style,
                       UnitCircleOutline outline) {
        removeChildren();
        m_bbox = new AABB3(bbox);
        m_usePixels = false;
        // save style
        m_style = style;
        // compute world matrix
        Point2 center = bbox.getCenter();
        m_transform = new Matrix4x4();
        m_transform.translate(center.x, center.y, 0);
        // check if we actually have a rotatation
        if (angle != 0.0f) {
            m_transform.rotatez(angle);
        }
        
        Point2 maxPos = bbox.getMaxPt();
        m_transform.scale(maxPos.x - center.x, maxPos.y - center.y, 1);
        // add circle-outline to children
        addChild(outline);
    }

    /**
     * Update the circle
     * 
     * @param pos the position of the circle
     * @param dipRadius the radius of the circle in dips
     * @param angle the rotation angle
     * @param style the circle style
     * @param circle circle geometry object
     */
    public void update(Point2 pos,
                       int dipRadius,
                       float angle,
                       AreaStyle style,
                       TexturedUnitCircle circle) {
        removeChildren();
        // No world-space box is known for a pixel radius, so culling is switched off for this
        // form.
        m_bbox = null;
        // we use radius in pixels
        m_usePixels = true;
        // save style
        m_style = style;
        // compute world matrix
        m_transform = new Matrix4x4();
        m_transform.translate(pos.x, pos.y, 0);
        // check if we actually have a rotatation
        if (angle != 0.0f) {
            m_transform.rotatez(angle);
        }
        // save radius in dips
        m_dipRadius = dipRadius;
        // The scale set here is the dip radius itself; draw() then multiplies by meters per dip,
        // so the final radius is dipRadius times metersPerDIP.
        Point2 maxPos = new Point2(pos.x + m_dipRadius, pos.y + m_dipRadius);
        m_transform.scale(maxPos.x - pos.x, maxPos.y - pos.y, 1);
        // add our circle to children
        addChild(circle);
    }
}
