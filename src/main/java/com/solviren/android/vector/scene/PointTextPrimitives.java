/*
 * Builds and draws the icon and text quads for one tile's point labels. The constructor walks the
 * tile's point label primitives and lets a PrimitiveBuilder visit each label layout. The builder
 * files quads into icon sets per texture page and text sets per page and font options, and counts
 * vertices and indices. The constructor then sizes CPU-side stores and writes four vertices and
 * six indices per quad position, one set after another. createVertexBuffers uploads those stores
 * to VBOs and drops them; draw binds the buffers and issues one indexed draw per icon page and per
 * font option set.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.VectorPointLabelPrimitive;
import com.solviren.android.vector.VectorTile;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.labels.FontOptions;
import com.solviren.android.vector.labels.IconAtlas;
import com.solviren.android.vector.labels.layout.ILabelLayout;
import com.solviren.android.vector.labels.layout.LayoutFactory;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.vector.style.MapStyler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedHashMap;

public class PointTextPrimitives extends CollidablePrimitives {
    public static final float SPACE_WIDTH = 16;

    // Each vertex has an x-y position as shorts (tile's world coordinates),
    // a screen offset (float dx, float dy) and tex coordinates (float s, float t)
    private static final int VERTEX_SIZE = 2 * 2 + 4 * 4;
    /**
     * Sideways shift per unit of dy1 - dy2 applied to the lower edge of italic glyph quads; e.g. a
     * difference of 20 shifts that edge by 3.68.
     */
    private static final float TEXT_SLANT_ITALIC = 0.184f;

    // Stores for vertices and indices before upload to VBO
    private ByteBuffer mVertexStore;
    /**
     * The constructor fills both stores, and createVertexBuffers sets them to null after upload.
     */
    private ShortBuffer mIndexStore;

    /**
     * Tile translation that PrimitiveBuilder adds to scaled tile positions to get collidable world
     * positions.
     */
    Vector2 mTranslate;
    /**
     * Keyed by texture page id; insertion order decides both the order of vertices in the buffer
     * and the draw order.
     */
    LinkedHashMap<Integer, IconPageSet> mIconSets;
    /**
     * Keyed by FreeType page id; each entry further splits its quads by font options.
     */
    LinkedHashMap<Integer, TextPageSet> mTextSets;
    private FreeType mFreetype;

    // write positions in the index and vertex stores
    private int mIndexOffset = 0;
    /**
     * mIndexOffset counts indices written and becomes each set's mStart. mVertexOffset counts
     * vertices, not bytes, and is the base index of the next quad.
     */
    private int mVertexOffset = 0;

    public PointTextPrimitives(VectorTile tile,
                               MapStyler styler,
                               FreeType freetype,
                               IconAtlas atlas,
                               float scale) {
        super(tile);

        mFreetype = freetype;
        mIconSets = new LinkedHashMap<Integer, IconPageSet>();
        mTextSets = new LinkedHashMap<Integer, TextPageSet>();

        mTranslate = new Vector2((float) tile.mTranslateX, (float) tile.mTranslateY);

        // The factory maps label properties to a layout tree that the builder visits.
        LayoutFactory factory = new LayoutFactory(mTile, styler, freetype, atlas);
        // Collision ids are assigned sequentially across the point labels of this tile.
        int collisionId = 0;

        // Traverse the point label primitives and build font primitives
        for (VectorPointLabelPrimitive input : tile.getPointLabelPrimitives()) {
            Geo.point_label_properties proto = input.getProperties();
            ILabelLayout layout = factory.getPointLabelLayout(proto);
            // Labels with no layout are skipped and use up no collision ids.
            if (layout == null) {
                continue;
            }
            PrimitiveBuilder builder = new PrimitiveBuilder(this,
                    input.getVertexList(),
                    collisionId);
            builder.setLabelText(buildLabelDebugText(proto));
            layout.accept(builder);
            // The builder advances the id once per world position of each collidable that has
            // boxes; e.g. a label with 3 positions starting at 5 leaves it at 8 for the next
            // label.
            collisionId = builder.mCurrentCollisionID;
        }

        // Create visibility checking and animation start time buffers
        createVisibilityBuffers(mVertexCount);

        // Initialize the buffers for vertices and indices
        mVertexStore = createByteBuffer(mVertexCount * VERTEX_SIZE);
        mIndexStore = createShortBuffer(mIndexCount * 2);

        // Create vertex and index buffers in memory
        for (IconPageSet set : mIconSets.values()) {
            // Each set records its own mStart and mCount, so draw can address every set wherever
            // it landed in the buffer.
            addVertices(set, false);
        }

        for (TextPageSet set : mTextSets.values()) {
            for (FontOptionSet fset : set.mPropertySets.values()) {
                // Italics are applied per font option set, because all quads in a set share one
                // FontOptions.
                addVertices(fset, fset.mOptions.getSlanted());
            }
        }
    }

    private void addVertex(Point2 pos, float dx, float dy, float s, float t, int id) {
        // The vertex count was estimated while building, so a vertex beyond it is logged and
        // dropped instead of writing past the store.
        if (mVertexOffset >= mVertexCount) {
            L.e( "Exceeding maximum estimated vertex count " + mVertexCount + " in tile!" );
            return;
        }

        // Each vertex takes 20 bytes, matching VERTEX_SIZE and the attribute offsets in draw: two
        // shorts, then dx, dy, s and t as floats.
        mVertexStore.putShort((short)pos.x);
        mVertexStore.putShort((short)pos.y);
        mVertexStore.putFloat(dx);
        mVertexStore.putFloat(dy);
        mVertexStore.putFloat(s);
        mVertexStore.putFloat(t);
        // The base class links this vertex index to its collision id.
        mapVertex(id, mVertexOffset);
        mVertexOffset += 1;
    }

    private void addVertices(PrimitiveSet set, boolean slant) {
        // Start is counted in indices; draw turns it into a byte offset by multiplying by 2.
        set.mStart = mIndexOffset;

        for (Primitive p : set.mPrimitives) {
            // Every world position of a primitive gets its own quad, with collision ids counting
            // up from mStartCollisionId.
            for (int i = 0; i < p.mPositions.length; ++i) {
                // Base index of this quad, captured before the four addVertex calls advance the
                // counter.
                int offset = mVertexOffset;
                int cid = p.mStartCollisionId + i;
                // italic text shifts the lower edge of the quad sideways
                float slantOffset = slant ? TEXT_SLANT_ITALIC * (p.dy1 - p.dy2) : 0;

                // Corners go (dx1,dy1), (dx2,dy1), (dx2,dy2), (dx1,dy2). All four share the anchor
                // position, and the shader spreads them by their offsets.
                addVertex(p.mPositions[i], p.dx1, p.dy1, p.s1, p.t1, cid);
                addVertex(p.mPositions[i], p.dx2, p.dy1, p.s2, p.t1, cid);
                addVertex(p.mPositions[i], p.dx2 + slantOffset, p.dy2, p.s2, p.t2, cid);
                addVertex(p.mPositions[i], p.dx1 + slantOffset, p.dy2, p.s1, p.t2, cid);

                // Two triangles, 0-1-2 and 0-2-3, cover the quad; e.g. a quad with base 8 emits 8,
                // 9, 10, 8, 10, 11.
                mIndexStore.put((short)(offset + 0));
                mIndexStore.put((short)(offset + 1));
                mIndexStore.put((short)(offset + 2));
                mIndexStore.put((short)(offset + 0));
                mIndexStore.put((short)(offset + 2));
                mIndexStore.put((short)(offset + 3));

                mIndexOffset += 6;
            }
        }

        set.mCount = mIndexOffset - set.mStart;
        // primitives are inserted into vbo, no longer needed
        set.mPrimitives = null;
    }

    /**
     * Concatenates every text element of every label without separators. The result only names the
     * collidables built for this label.
     */
    private String buildLabelDebugText(Geo.point_label_properties proto) {
        StringBuilder builder = new StringBuilder();
        for (Geo.label_properties props : proto.getLabelsList()) {
            for (Geo.text_element element : props.getTextElementsList()) {
                builder.append(element.getText());
            }
        }
        return builder.toString();
    }

    private void setDrawProperties(FontOptions properties, SceneState state) {
        Color4 color = properties.getTextColor();
        Color4 haloColor = properties.getHaloColor();
        GLES20.glUniform4f(state.mColorLoc, color.r, color.g, color.b, color.a);
        GLES20.glUniform4f(state.mSecondaryColorLoc, haloColor.r, haloColor.g, haloColor.b, haloColor.a);
        // Weight and halo size are divided by 255 to map a 0 to 255 range onto 0 to 1; e.g. weight
        // 128 gives about 0.502.
        GLES20.glUniform1f(state.mWidthLoc, properties.getTextWeight() / 255f);
        GLES20.glUniform1f(state.mSecondaryWidthLoc, properties.getHaloSize() / 255f);
        // Pixel size is inversely proportional to text size times pixel density, so doubling
        // either halves the uniform.
        GLES20.glUniform1f(state.mPixelSizeLoc, 0.15625f / (properties.getTextSize() * state.mPixelDensity));
    }

    @Override
    public void createVertexBuffers() {
        // With no vertices, nothing is uploaded and mVboCreated is not set here, but the stores
        // are still released.
        if (mVertexCount <= 0) {
            mVertexStore = null;
            mIndexStore = null;
            return;
        }

        GlLogger.logIfGlError("top of createVertexBuffers");

        mVertexBuffer = generateVboId();
        int size = mVertexCount * VERTEX_SIZE;
        ((Buffer) mVertexStore).rewind();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, mVertexStore, GLES20.GL_STATIC_DRAW);

        // An index buffer is created only when there are indices to hold.
        if (mIndexCount > 0) {
            mFaceBuffer = generateVboId();
            size = mIndexCount * 2;
            ((Buffer) mIndexStore).rewind();
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, size, mIndexStore, GLES20.GL_STATIC_DRAW);
        }

        GlLogger.logIfGlError("bottom of createVertexBuffers");

        mVboCreated = true;
        // After upload the data lives only in the VBOs.
        mVertexStore = null;
        mIndexStore = null;
    }

    @Override
    public void draw(SceneState state) {
        if (checkInvalidVbo()) return;

        super.draw(state);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        // Layout of each 20-byte vertex: position shorts at byte 0, offset floats at byte 4,
        // texture floats at byte 12.
        GLES20.glVertexAttribPointer(state.mVertexAttribute, 2, GLES20.GL_SHORT, false, VERTEX_SIZE, 0);
        GLES20.glEnableVertexAttribArray(state.mVertexAttribute);
        GLES20.glVertexAttribPointer(state.mOffsetAttribute, 2, GLES20.GL_FLOAT, false, VERTEX_SIZE, 4);
        GLES20.glEnableVertexAttribArray(state.mOffsetAttribute);
        GLES20.glVertexAttribPointer(state.mTextureAttribute, 2, GLES20.GL_FLOAT, false, VERTEX_SIZE, 12);
        GLES20.glEnableVertexAttribArray(state.mTextureAttribute);

        // With no array buffer bound, the next two pointers read client memory, taking one
        // visibility byte and one start time per vertex.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        //      for visibility testing and animation, in vertex array form
        GLES20.glVertexAttribPointer(state.mVisibleAttribute, 1, GLES20.GL_UNSIGNED_BYTE, false, 0, mVisibleBuffer);
        GLES20.glEnableVertexAttribArray(state.mVisibleAttribute);
        GLES20.glVertexAttribPointer(state.mStartTimeAttribute, 1, GLES20.GL_FLOAT, false, 0, mAnimationBuffer);
        GLES20.glEnableVertexAttribArray(state.mStartTimeAttribute);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);

        // Icons draw with zero widths; setDrawProperties overwrites these before each text draw.
        GLES20.glUniform1f(state.mWidthLoc, 0);
        GLES20.glUniform1f(state.mSecondaryWidthLoc, 0);

        // draw icons
        for (IconPageSet set : mIconSets.values()) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, set.mPageId);
            GLES20.glUniform1i(state.mTextureSamplerLoc, 0);
            // The last argument is a byte offset into the element buffer, two bytes per short
            // index; e.g. mStart 12 gives byte 24.
            GLES20.glDrawElements(GLES20.GL_TRIANGLES,
                    set.mCount,
                    GLES20.GL_UNSIGNED_SHORT,
                    set.mStart * 2);
        }

        // draw text
        for (TextPageSet set : mTextSets.values()) {
            int gl_texid = mFreetype.loadGLTextureForPage(set.mPageId);
            // A page whose texture cannot be loaded returns a negative id, and its text is not
            // drawn in this call.
            if (gl_texid < 0) {
                continue;
            }

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, gl_texid);
            GLES20.glUniform1i(state.mTextureSamplerLoc, 0);

            // one draw call per font option set of this page
            for (FontOptionSet fset : set.mPropertySets.values()) {
                setDrawProperties(fset.mOptions, state);
                GLES20.glDrawElements(GLES20.GL_TRIANGLES,
                        fset.mCount,
                        GLES20.GL_UNSIGNED_SHORT,
                        fset.mStart * 2);
            }
        }

        GlLogger.logIfGlError("bottom of draw");
    }
}
