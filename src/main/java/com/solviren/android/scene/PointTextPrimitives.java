/*
 * Builds and draws the icon and text quads for a tile's point labels. The constructor lays out
 * each label and lets PrimitiveBuilder sort the quads into icon pages and into text pages split by
 * font options, counting vertices and indices as it goes. It then sizes the client-side stores and
 * fills them set by set. createVertexBuffers later uploads those stores to GL buffers and drops
 * them. draw binds the shared attributes once, then issues one glDrawElements per icon page and
 * per font option set of each loaded text page, using the index range each set recorded while it
 * was filled.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.fonts.FreeType;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.labels.FontOptions;
import com.solviren.android.labels.IconAtlas;
import com.solviren.android.labels.layout.ILabelLayout;
import com.solviren.android.labels.layout.LayoutFactory;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.mapquest3d.VectorPointLabelPrimitive;
import com.solviren.android.mapquest3d.VectorTile;
import com.solviren.android.style.MapStyler;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedHashMap;

public class PointTextPrimitives extends CollidablePrimitives {
    private static final String LOG_TAG = "mq.scene.PointTextPrimitives";
    public static final float SPACE_WIDTH = 16f;
    /**
     * Bytes per vertex: two shorts for the center position (4) plus four floats for offset and
     * texture coordinates (16), 20 in all; draw reads them at byte offsets 0, 4 and 12.
     */
    private static final int VERTEX_SIZE = (2 * 2) + (4 * 4);
    private static final float TEXT_SLANT_ITALIC = 0.184f;

    ByteBuffer m_vertexStore;
    ShortBuffer m_indexStore;
    Vector2 m_translate;

    LinkedHashMap<Integer, PointTextPrimitives$IconPageSet> m_iconSets; // indexed by texID
    LinkedHashMap<Integer, PointTextPrimitives$TextPageSet> m_textSets; // indexed by texID
    private FreeType m_freetype;
    /**
     * Running positions in the index and vertex stores while the sets are filled; the current
     * index offset becomes each set's start.
     */
    private int m_indexOffset = 0;
    private int m_vertexOffset = 0;

    public PointTextPrimitives(final VectorTile tile, final MapStyler mapStyler, final FreeType ft, final IconAtlas icons, final float mesh) {
        super(tile);
        m_freetype = ft;
        m_iconSets = new LinkedHashMap<Integer, PointTextPrimitives$IconPageSet>();
        m_textSets = new LinkedHashMap<Integer, PointTextPrimitives$TextPageSet>();
        m_translate = new Vector2((float) tile.m_translateX, (float) tile.m_translateY);

        // Collision IDs run on across every label of the tile, and each builder continues from
        // where the previous one stopped.
        int currCollisionID = 0;

        // process features, creating primitives and reordering them by texture
        LayoutFactory layoutFactory = new LayoutFactory(m_tile, mapStyler, ft, icons);
        for (VectorPointLabelPrimitive label : tile.getPointLabelPrimitives()) {
            Geo.point_label_properties props = label.getProperties();
            ILabelLayout layout = layoutFactory.getPointLabelLayout(props);
            // Labels with no layout are skipped without reserving buffer space or collision IDs.
            if (layout == null) {
                continue;
            }

            PointTextPrimitives$PrimitiveBuilder builder = new PointTextPrimitives$PrimitiveBuilder(this, label.getVertexList(), currCollisionID);
            builder.setLabelText(buildLabelDebugText(props));
            layout.accept(builder);
            currCollisionID = builder.m_currCollisionID;
        }

        // create visibility buffers
        createVisibilityBuffers(m_vertexCount);

        // create and reserve vertex and index store
        m_vertexStore = createByteBuffer(m_vertexCount * VERTEX_SIZE);
        // Two bytes per short index.
        m_indexStore = createShortBuffer(m_indexCount * 2);

        // fill buffers
        for (PointTextPrimitives$IconPageSet pageSet : m_iconSets.values()) {
            // Every set records its own index start and count while it is filled, so draw can
            // address it without depending on the fill order.
            addVertices(pageSet, false);
        }
        for (PointTextPrimitives$TextPageSet textSet : m_textSets.values()) {
            for (PointTextPrimitives$FontOptionSet optionSet : textSet.propertySets.values()) {
                addVertices(optionSet, optionSet.options.getSlanted());
            }
        }
    }

    /**
     * Joins the text of every text element of every label with no separator, so "Main" and "St"
     * give "MainSt"; the result becomes the collidable's label.
     */
    private String buildLabelDebugText(final Geo.point_label_properties props) {
        final StringBuilder builder = new StringBuilder();

        for (final Geo.label_properties labelProps : props.getLabelsList()) {
            for (final Geo.text_element el : labelProps.getTextElementsList()) {
                builder.append(el.getText());
            }
        }

        return builder.toString();
    }

    private void addVertex(Point2 centerPos, float dxOffset, float dyOffset, float texXOffset, float texYOffset, int collisionID) {
        // Vertices beyond the count reserved during layout are not written, which keeps the puts
        // inside a store sized for m_vertexCount vertices.
        if (m_vertexOffset >= m_vertexCount) {
            // the message is built but not logged
            StringBuilder sb = new StringBuilder("Exceeding maximum estimated vertex count ");
            sb.append(m_vertexCount).append(" in tile!");
            return;
        }

        // vertex
        m_vertexStore.putShort((short)centerPos.x);
        // Both center coordinates are truncated to shorts, matching the GL_SHORT position
        // attribute in draw.
        m_vertexStore.putShort((short)centerPos.y);
        m_vertexStore.putFloat(dxOffset);
        m_vertexStore.putFloat(dyOffset);
        m_vertexStore.putFloat(texXOffset);
        m_vertexStore.putFloat(texYOffset);

        // Records which collision ID owns this vertex slot, before the offset advances.
        mapVertex(collisionID, m_vertexOffset);
        ++m_vertexOffset;
    }

    private void addVertices(PointTextPrimitives$PrimitiveSet primSet, boolean italic) {
        // start and count are in index units; draw multiplies start by 2 to get the byte offset
        // into the unsigned short indices.
        primSet.start = m_indexOffset;
        for (PointTextPrimitives$Primitive prim : primSet.primitives) {
            for (int i = 0; i < prim.positions.length; ++i) {

                // cache vertex offset
                int indexBase = m_vertexOffset;
                int collisionID = prim.startCollisionID + i;
                // Italic shifts the dy2 edge sideways by 0.184 times the height; with dy1 = -4 and
                // dy2 = 10, the slant is -2.576.
                float slant = italic ? TEXT_SLANT_ITALIC * (prim.dy1 - prim.dy2) : 0;

                // build vertices
                addVertex(prim.positions[i], prim.dx1, prim.dy1, prim.s1, prim.t1, collisionID);
                addVertex(prim.positions[i], prim.dx2, prim.dy1, prim.s2, prim.t1, collisionID);
                addVertex(prim.positions[i], prim.dx2 + slant, prim.dy2, prim.s2, prim.t2, collisionID);
                addVertex(prim.positions[i], prim.dx1 + slant, prim.dy2, prim.s1, prim.t2, collisionID);

                // build indices
                m_indexStore.put((short)(indexBase));
                // The six indices form triangles 0-1-2 and 0-2-3 relative to indexBase, splitting
                // the quad along its diagonal.
                m_indexStore.put((short)(indexBase + 1));
                m_indexStore.put((short)(indexBase + 2));
                m_indexStore.put((short)(indexBase));
                m_indexStore.put((short)(indexBase + 2));
                m_indexStore.put((short)(indexBase + 3));

                // next
                m_indexOffset += 6;
            }
        }
        primSet.count = m_indexOffset - primSet.start;
        // Released after writing, so a second call on the same set would throw
        // NullPointerException.
        primSet.primitives = null;
    }

    @Override
    public void createVertexBuffers() {
        // With no vertices, nothing is uploaded and m_vboCreated is not set here.
        if (m_vertexCount <= 0) {
            m_vertexStore = null;
            m_indexStore = null;
            return;
        }

        // create and populate buffers
        m_vertexBuffer = getVboId();
        int bufferSize = m_vertexCount * VERTEX_SIZE;
        // Rewinds because filling left the position at the end, and glBufferData reads from the
        // current position.
        m_vertexStore.rewind();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bufferSize, m_vertexStore, GLES20.GL_STATIC_DRAW);

        if (m_indexCount > 0) {
            m_faceBuffer = getVboId();
            bufferSize = m_indexCount * 2;
            m_indexStore.rewind();
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferSize, m_indexStore, GLES20.GL_STATIC_DRAW);
        }

        // Set only after the upload. The stores are dropped next, so a second call with vertices
        // would fail on the null store.
        m_vboCreated = true;

        // clean up after buffer allocation
        m_vertexStore = null;
        m_indexStore = null;
    }

    @Override
    public void draw(final SceneState sstate) {
        if (!m_vboCreated) {
            return;
        }

        super.draw(sstate);

        if (m_vertexBuffer <= 0) {
            return;
        }

        /*
         * Setup vertex/texture data and draw
         */
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);

        // map element positions
        GLES20.glVertexAttribPointer(sstate.m_vertexAttribute, 2, GLES20.GL_SHORT, false, VERTEX_SIZE, 0);
        GLES20.glEnableVertexAttribArray(sstate.m_vertexAttribute);

        // map relative offsets
        GLES20.glVertexAttribPointer(sstate.m_offsetAttribute, 2, GLES20.GL_FLOAT, false, VERTEX_SIZE, 4);
        GLES20.glEnableVertexAttribArray(sstate.m_offsetAttribute);

        // map texture coordinates
        GLES20.glVertexAttribPointer(sstate.m_textureAttribute, 2, GLES20.GL_FLOAT, false, VERTEX_SIZE, 12);
        GLES20.glEnableVertexAttribArray(sstate.m_textureAttribute);

        // Unbinding the array buffer makes the visibility and start-time pointers below read from
        // the client-side buffers instead of offsets into the VBO. They supply one unsigned byte
        // and one float per vertex, tightly packed.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // map visibility attribute
        GLES20.glVertexAttribPointer(sstate.m_visibleAttribute, 1, GLES20.GL_UNSIGNED_BYTE, false, 0, m_visibleBuffer);
        GLES20.glEnableVertexAttribArray(sstate.m_visibleAttribute);


        // map animation attribute
        GLES20.glVertexAttribPointer(sstate.m_startTimeAttribute, 1, GLES20.GL_FLOAT, false, 0, m_animationBuffer);
        GLES20.glEnableVertexAttribArray(sstate.m_startTimeAttribute);

        // bind index buffer
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);

        // Icons draw with zero width and zero halo width; text sets overwrite both for each font
        // option set.
        GLES20.glUniform1f(sstate.m_widthLoc, 0);
        GLES20.glUniform1f(sstate.m_secondaryWidthLoc, 0);

        // get the textures for icons
        for (PointTextPrimitives$IconPageSet itSet : m_iconSets.values()) {
            // activate page texture
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // The icon pageID is bound directly as the GL texture name.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, itSet.pageID);
            GLES20.glUniform1i(sstate.m_textureSamplerLoc, 0);

            // draw subset
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, itSet.count, GLES20.GL_UNSIGNED_SHORT, itSet.start * 2);
        }

        // get the textures for text
        for (PointTextPrimitives$TextPageSet txSet : m_textSets.values()) {
            // activate page texture (load it if necessary)
            int glID = m_freetype.loadGLTextureForPage(txSet.pageID);
            // glID comes from FreeType for each page; when it is negative, none of that page's
            // option sets are drawn.
            if (glID >= 0) { // only draw pages with a loaded texture
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glID);
                GLES20.glUniform1i(sstate.m_textureSamplerLoc, 0);

                // iterate through same styles w/in this page
                for (PointTextPrimitives$FontOptionSet optionSet : txSet.propertySets.values()) {
                    // set draw properties
                    setDrawProperties(optionSet.options, sstate);

                    // draw subset
                    GLES20.glDrawElements(GLES20.GL_TRIANGLES, optionSet.count, GLES20.GL_UNSIGNED_SHORT, optionSet.start * 2);
                }
            }
        }
    }

    private void setDrawProperties(FontOptions options, final SceneState sstate) {
        // set draw properties
        Color4 c = options.getTextColor();
        GLES20.glUniform4f(sstate.m_colorLoc, c.r, c.g, c.b, c.a);

        Color4 c2 = options.getHaloColor();
        GLES20.glUniform4f(sstate.m_secondaryColorLoc, c2.r, c2.g, c2.b, c2.a);

        // Weight and halo size are divided by 255, so a weight of 128 gives about 0.502.
        GLES20.glUniform1f(sstate.m_widthLoc, options.getTextWeight() / 255.0f);
        GLES20.glUniform1f(sstate.m_secondaryWidthLoc, options.getHaloSize() / 255.0f);

        // use pixel size (at normal density) for texture mapping
        float pixelSize = 0.15625f;
        // Example: text size 16 at density 2 gives 0.15625 / 32 = 0.0048828125.
        GLES20.glUniform1f(sstate.m_pixelSizeLoc, pixelSize / (options.getTextSize() * sstate.m_pixelDensity));
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }
}
