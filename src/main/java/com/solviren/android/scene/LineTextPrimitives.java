/*
 * Builds GPU geometry for text labels laid along two-point lines in a vector tile, then draws it.
 * The constructor counts characters to size a pooled vertex buffer. For each styled label it lays
 * out centred glyph quads, one temporary primitive per font code page, and adds one oriented-box
 * collidable per label feature. combinePrimitives then copies the indices into a second pooled
 * buffer as contiguous draw ranges. createVertexBuffers must run next to upload the buffers, load
 * page textures and return the buffers to their pools; draw does nothing until that has happened.
 */
package com.solviren.android.scene;

import com.solviren.android.style.TextProperties$TextStyle;

import android.opengl.GLES20;

import com.solviren.android.fonts.CharMetrics;
import com.solviren.android.fonts.FreeType;
import com.solviren.android.fonts.StringMetrics;
import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.LineInterpolator;
import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.geometry.Vector3;
import com.solviren.android.labels.Collidable;
import com.solviren.android.labels.OBBCollidable;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.mapquest3d.VectorLinearLabelPrimitive;
import com.solviren.android.mapquest3d.VectorTile;
import com.solviren.android.style.LabelStyle;
import com.solviren.android.style.LinearLabelFeatureProperties;
import com.solviren.android.style.MapStyler;
import com.solviren.android.style.RenderStyle;
import com.solviren.android.style.TextProperties;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

public class LineTextPrimitives extends CollidablePrimitives {

    /**
     * A range of the index buffer (m_count indices starting at m_index) that is drawn with one
     * style, one text slot, one code page and one texture.
     */
    class Primitive {
        public boolean m_indexed;
        public int m_type;
        public int m_drawPriority;
        public int m_index;
        public int m_count;
        public RenderStyle m_style;
        public int m_codePageID;
        public int m_textureID;
        public int m_textIndex;
    }

    /**
     * Sorts ascending by style draw priority, then code page, then text index, then the feature's
     * draw order. For example, two primitives with equal priority and pages 3 and 1 put page 1
     * first.
     */
    class PrimitiveComparator implements Comparator<Primitive> {
        @Override
        public int compare(Primitive lhs, Primitive rhs) {

            if (lhs.m_style.getDrawPriority() == rhs.m_style.getDrawPriority()) {
                if (lhs.m_codePageID == rhs.m_codePageID) {
                    if (lhs.m_textIndex == rhs.m_textIndex) {
                        return lhs.m_drawPriority - rhs.m_drawPriority;
                    } else {
                        return lhs.m_textIndex - rhs.m_textIndex;
                    }
                } else {
                    return lhs.m_codePageID - rhs.m_codePageID;
                }
            } else {
                return lhs.m_style.getDrawPriority() - rhs.m_style.getDrawPriority();
            }
        }
    }

    private static final String LOG_TAG = "mq.scene.LineTextPrimitives";

    // The vertex is 6 shorts (2 for the line start, 2 for the line end, 2 for scaled offsets)
    // + 2 floats for texture coordinates + 1 float for the position along the line
    private static final int VertexSize = 6 * 2 + 3 * 4;

    /**
     * Multiplied by the style text size and m_zoomLevelScale to give the glyph scale; a size of 16
     * gives 16/64 = 0.25 times m_zoomLevelScale.
     */
    private static final float DEFAULT_TEXT_SCALE = 1.0f / 64.0f;
    /**
     * Used in setDrawProperties to divide text weight and halo size by 255 for the width uniforms.
     */
    private static final float COLOR_SCALE = 1.0f / 255.0f;
    /**
     * Multiplied by glyph height (ascent plus descent) to push the top edge of an italic quad
     * forward along the baseline.
     */
    private static final float TEXT_SLANT_ITALIC = 0.184f;

    /**
     * Offsets are multiplied by 10 before the cast to short, so tenths survive truncation: 1.37 is
     * stored as 13.
     */
    private static final float OFFSET_SCALE = 10.0f; // used to get sub-pixel offsets

    /**
     * Scratch vectors reused across labels to avoid allocating per glyph. m_ortho is used for
     * style offsets; m_baseline and m_normal are filled per label in addCharsAlong.
     */
    Vector2 m_ortho;
    Vector2 m_offset;
    Vector2 m_baseline;
    Vector2 m_normal;

    private float m_pixelDensity;

    private MapStyler m_mapStyler;

    private FreeType m_freetype;
    private ByteBufferPool m_byteBufferPool;
    private ByteBuffer m_byteBuffer;
    private ShortBuffer m_shortBuffer;
    private ShortBuffer m_indexBuffer;
    private IndexBufferPool m_indexBufferPool;

    /**
     * m_drawPrimitives holds the merged list used by draw. m_tempPrimitives holds one entry per
     * label per code page and is set to null after merging.
     */
    ArrayList<Primitive> m_drawPrimitives;
    ArrayList<Primitive> m_tempPrimitives = new ArrayList<Primitive>();

    private float m_zoomLevelScale;

    /**
     * Shared storage for the shifted line endpoints. It is overwritten for each offset label, so
     * it is valid only while that label is being laid out.
     */
    Point2[] m_offsetPts;

    public LineTextPrimitives(VectorTile tile,
            MapStyler styler,
            FreeType freetype,
            float pixelDensity,
            ByteBufferPool byteBufferPool,
            IndexBufferPool indexBufferPool) {

        super(tile);

        m_freetype = freetype;
        m_pixelDensity = pixelDensity;
        m_mapStyler = styler;

        // Converts style values given in DIPs into tile units: metres per DIP at the tile's zoom,
        // divided by the tile scale from the superclass.
        m_zoomLevelScale = CameraNode.getMetersPerDIP(tile.m_tile.zoomLevel) / m_scale;

        m_offsetPts = new Point2[2];
        m_offsetPts[0] = new Point2();
        m_offsetPts[1] = new Point2();

        m_ortho = new Vector2();
        m_offset = new Vector2();
        m_baseline = new Vector2();
        m_normal = new Vector2();

        // count how many characters we have to render
        int num_chars = 0;
        // Only two-vertex primitives are counted, matching the layout loop below, which skips
        // longer vertex lists.
        for (VectorLinearLabelPrimitive primitive : tile.getLinearLabelPrimitives()) {
            if (primitive.getVertexList().length == 2) {
                // label_line
                for (Geo.text_element label : primitive.getProperties().getLabelsList()) {
                    // The text may be written upper or lower case, which can lengthen it.
                    String text = label.getText();
                    // The case transform is applied later, during layout, so each label reserves
                    // the longest of its original, upper-case and lower-case forms.
                    num_chars += Math.max(text.length(), Math.max(text.toUpperCase(Locale.US).length(),
                            text.toLowerCase(Locale.US).length()));
                }
            }
        }

        if (num_chars != 0) {
            m_byteBufferPool = byteBufferPool;
            // Four vertices per character at 24 bytes each.
            m_byteBuffer = m_byteBufferPool.pollOrCreate(4 * VertexSize * num_chars);

            m_indexBufferPool = indexBufferPool;
            m_indexBuffer = m_indexBufferPool.pollOrCreate();
            m_indexCount = 0;

            // One visibility and animation entry per vertex, matching the four vertices per
            // character above.
            createVisibilityBuffers(4 * num_chars);

            int fitted_count = 0;
            int unfitted_count = 0;
            int labelNodeIndex = 0;

            for (VectorLinearLabelPrimitive primitive : tile.getLinearLabelPrimitives()) {
                if (primitive.getVertexList().length > 2) continue;

                Geo.linear_label_properties props = primitive.getProperties();

                LabelStyle st =
                        m_mapStyler.getLinearLabelStyle(new LinearLabelFeatureProperties(props, m_tile.zoomLevel));
                OBB2 box = primitive.getBoundingBox();
                // Features skipped here get no collidable and do not advance labelNodeIndex, so
                // collidable indices stay dense.
                if (st == null || box == null || !st.getDisplay()) continue;

                // Draw label for each text that is present. Ignores unstyled labels.
                for (int i = 0; i < props.getLabelsList().size(); i++) {

                    // A label slot without text properties gets no geometry, but the feature's
                    // collidable is still created below.
                    if (st.getTextProperties(i) == null) {
                        new StringBuilder("Ignoring label[")
                                .append(i)
                                .append("]: ")
                                .append(props.getLabels(i))
                                .append(", because it is not styled");
                        continue;
                    }

                    // labelNodeIndex is passed down to addVertex, which maps each vertex to this
                    // feature's collidable so that visibility can be switched per collidable.
                    boolean fit = addTextAlongLine(primitive.getVertexList(),
                            props.getDrawOrder(),
                            props.getLabels(i).getText(),
                            i,
                            st,
                            labelNodeIndex);

                    if (fit) {
                        fitted_count++;
                    } else {
                        unfitted_count++;
                    }
                }

                // compute a label hash from all the labels on the collidable
                int hash = 0;
                StringBuilder sb = new StringBuilder();
                int labelCount = props.getLabelsCount();
                for (int i = 0; i < labelCount; i++) {
                    String str = props.getLabels(i).getText();
                    // Order-sensitive 31-multiplier hash over the label texts, wrapping on
                    // overflow; for labels "A" then "B" it gives 65 * 31 + 66 = 2081.
                    hash = hash * 31 + str.hashCode();
                    if (i > 0) {
                        sb.append(" / ");
                    }
                    sb.append(str);
                }

                // Repeat proximity is converted from DIPs to pixels with the pixel density.
                OBBCollidable col = new OBBCollidable(labelNodeIndex,
                        st.getDrawPriority(),
                        st.getRepeatProximity() * m_pixelDensity,
                        hash,
                        box);
                col.setLabel(props.getLabels(0).getText());
                addCollidable(col);
                labelNodeIndex++;
            }

            if (unfitted_count > 0)
                new StringBuilder("Process Labels: tile ").append(tile.m_tile.toString())
                        .append(" scale = ")
                        .append(tile.m_scale)
                        .append(" Linear Labels: Fit ")
                        .append(fitted_count)
                        .append(" labels. Could not fit ")
                        .append(unfitted_count)
                        .append(" labels");

            // combine primitives
            combinePrimitives();
        }
    }

    /**
     * Lays out the glyphs of one code page. It finds the line positions of the first glyph's start
     * and the last glyph's end, and sets the baseline direction between them scaled by |scale|, so
     * glyph metric units map straight into tile units. The normal is the baseline rotated a
     * quarter turn counter-clockwise. Each drawable glyph becomes four vertices and six indices.
     * Every vertex carries both line endpoints plus a local offset, and the shader positions the
     * vertex from these.
     */
    private void addCharsAlong(Point2[] pts,
            final float line_length,
            final LineInterpolator itr,
            final float start_pos,
            final float scale,
            final StringMetrics metrics,
            int page,
            int labelNodeIndex,
            boolean italic) {

        final List<CharMetrics> metricsList = metrics.getCharacters();

        final Point2 start = itr.positionAt(start_pos + scale * metricsList.get(0).x);
        final Point2 end = itr.positionAt(start_pos + scale * metricsList.get(metricsList.size() - 1).x +
                scale * metricsList.get(metricsList.size() - 1).width);

        m_baseline.set(start, end, true);
        m_baseline.scale(Math.abs(scale)); // Just length
        m_normal.set(-m_baseline.y, m_baseline.x);

        final float oneOverLineLength = 1.0f / line_length;
        final Point2 pt0 = pts[0];
        final Point2 pt1 = pts[1];
        Vector2 temp = new Vector2();
        for (CharMetrics metric : metrics.getCharacters()) {
            // Zero-width glyphs produce no quad. Glyphs on other pages are emitted when this
            // method is called for their own page.
            if (metric.width == 0.0f || metric.pageID != page) continue;

            // Dilate the quad with the extra_space
            float width = metric.width + 2 * metric.extra_space;
            // The glyph's position as a fraction of line length, shifted so that 0 is the line
            // midpoint. For example, with length 100, start 20, scale 0.5 and x plus bearing 40,
            // the result is (20 + 20) / 100 = 0.4, giving an offset of -0.1.
            final float centerline = (start_pos + scale * (metric.x + metric.horizontal_bearing_x)) * oneOverLineLength;
            final float offset = centerline - 0.5f;

            float text_slant = 0.0f;
            if (italic) {
                text_slant = TEXT_SLANT_ITALIC * (metric.ascent + metric.descent);
            }

            // The vertex count before this glyph's four vertices; the indices below are relative
            // to it.
            int start_idx = m_vertexCount;

            // Make a quad out of pt0, pt1 in clockwise order 0 - 3.
            // top left
            temp.set(m_baseline.x * text_slant, m_baseline.y * text_slant);
            // Both top corners are raised by ascent plus padding along the normal and shifted by
            // the italic slant; the bottom corners below use neither the slant nor the ascent.
            temp.add(m_normal, metric.ascent + metric.extra_space);
            addVertex(pt0, pt1, offset, temp, metric.x1, metric.y1, labelNodeIndex);

            // top right
            temp.set(m_baseline.x * (text_slant + width), m_baseline.y * (text_slant + width));
            temp.add(m_normal, metric.ascent + metric.extra_space);
            addVertex(pt0, pt1, offset, temp, metric.x2, metric.y1, labelNodeIndex);

            // bottom right
            temp.set(m_baseline.x * width, m_baseline.y * width);
            // Bottom corners drop by descent plus padding, so the quad spans the full glyph box
            // with extra_space padding on all sides.
            temp.add(m_normal, -1.f * (metric.descent + metric.extra_space));
            addVertex(pt0, pt1, offset, temp, metric.x2, metric.y2, labelNodeIndex);

            // bottom left
            temp.set(0.0f, 0.0f);
            temp.add(m_normal, -1.f * (metric.descent + metric.extra_space));
            addVertex(pt0, pt1, offset, temp, metric.x1, metric.y2, labelNodeIndex);

            // Two triangles, 0-1-2 and 0-2-3, cover the quad. Indices are stored as shorts and
            // read as unsigned, so they must stay below 65536.
            addIndex(start_idx);
            addIndex(start_idx + 1);
            addIndex(start_idx + 2);
            addIndex(start_idx);
            addIndex(start_idx + 2);
            addIndex(start_idx + 3);
        }

    }

    /**
     * m_indexCount is the shared cursor that addTextStyleAlongLine reads to record each
     * primitive's start and length.
     */
    private void addIndex(int index) {
        m_indexBuffer.put((short) index);
        m_indexCount++;
    }

    /**
     * Empty text yields false, so the constructor counts it as unfitted.
     */
    private boolean addTextAlongLine(Point2[] pts,
            int draworder,
            String text,
            int text_index,
            LabelStyle style,
            int labelNodeIndex) {

        boolean fits = false;
        if (text.length() > 0) {
            fits = addTextStyleAlongLine(pts, draworder, text, text_index, style, labelNodeIndex);
        }
        return fits;
    }

    /**
     * Applies the case transform, measures the text, optionally shifts the line by the style
     * offset, and checks that the text fits. If it does, it emits one temporary primitive per code
     * page, each holding that page's glyph indices.
     */
    private boolean addTextStyleAlongLine(Point2[] pts,
            int draworder,
            String text,
            int text_index,
            LabelStyle style,
            int labelNodeIndex) {

        final TextProperties tp = style.getTextProperties(text_index);

        // The transform is applied before measuring so the metrics match the string that is drawn.
        switch (tp.getTransform()) {
            case UPPERCASE:
                text = text.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                text = text.toLowerCase(Locale.US);
                break;
            default:
                break;
        }
        float text_scale = m_zoomLevelScale * tp.getTextSize() * DEFAULT_TEXT_SCALE;
        boolean italic = tp.getTextStyle().equals(TextProperties$TextStyle.ITALIC);

        StringMetrics metrics = m_freetype.getStringMetrics(text, tp.getTextWeight());
        Point2[] tpts = pts;

        // handle offset
        if (tp.getOffsetX() != 0 || tp.getOffsetY() != 0) {

            float offset_x, offset_y;

            // compute right facing orthogonal
            m_ortho.set(pts[1].y - pts[0].y, pts[0].x - pts[1].x);
            m_ortho.normalize();

            offset_x = m_zoomLevelScale * tp.getOffsetX();
            offset_y = m_zoomLevelScale * tp.getOffsetY();

            float ox = offset_y * m_ortho.x + offset_x * m_ortho.y;
            float oy = offset_y * m_ortho.y - offset_x * m_ortho.x;
            m_offsetPts[0].set(pts[0].x + ox, pts[0].y + oy);
            m_offsetPts[1].set(pts[1].x + ox, pts[1].y + oy);

            tpts = m_offsetPts;
        }

        LineInterpolator itr = new LineInterpolator(tpts);
        float len = itr.totalLength();

        float text_length = text_scale * metrics.textLength();

        // The text fits only when its scaled length is positive and under 1.02 times the line
        // length. A line of 100 accepts text of length 101 but rejects 102.
        boolean fits;

        // calculate start position for centered text

        if (!((1.02f * len) > text_length && text_length > 0.0f)) {
            new StringBuilder().append(text)
                    .append(" Does NOT FIT: line length = ")
                    .append(len)
                    .append(" text_length = ")
                    .append(text_length)
                    .append(" npts = ")
                    .append(tpts.length);

            fits = false;
        } else {
            // draw in different characters sets 
            SortedSet<Integer> codePages = new TreeSet<Integer>();
            // The TreeSet gives each page once, in ascending order, so each page gets one
            // primitive whose glyphs share a texture.
            for (CharMetrics metrics1 : metrics.getCharacters()) {
                codePages.add(metrics1.pageID);
            }

            for (int codePageID : codePages) {
                Primitive p = new Primitive();
                p.m_style = style;
                p.m_textIndex = text_index;
                p.m_indexed = true;
                p.m_type = GLES20.GL_TRIANGLES;
                p.m_drawPriority = draworder;
                p.m_codePageID = codePageID;

                int start_index = m_indexCount;
                // Starting at half the leftover length centres the text: a line of 100 with text
                // of 60 starts at 20 and ends at 80.
                addCharsAlong(tpts,
                        len,
                        itr,
                        0.5f * (len - text_length),
                        text_scale,
                        metrics,
                        codePageID,
                        labelNodeIndex,
                        italic);

                // Records the index range just written; m_indexCount advanced once per index in
                // addCharsAlong.
                p.m_index = start_index;
                p.m_count = m_indexCount - start_index;
                m_tempPrimitives.add(p);
            }

            fits = true;
        }

        return fits;
    }

    /**
     * Appends one 24-byte vertex: both line endpoints truncated to shorts, the local offset in
     * tenths, the texture coordinates and the fractional position along the line. It then links
     * the vertex to its collidable and advances m_vertexCount.
     */
    private void addVertex(Point2 s,
            Point2 e,
            float offset,
            Vector2 normal,
            float x,
            float y,
            int labelNodeIndex) {

        m_byteBuffer.putShort((short) s.x);
        m_byteBuffer.putShort((short) s.y);
        m_byteBuffer.putShort((short) e.x);
        m_byteBuffer.putShort((short) e.y);

        m_byteBuffer.putShort((short) (OFFSET_SCALE * normal.x));
        m_byteBuffer.putShort((short) (OFFSET_SCALE * normal.y));
        m_byteBuffer.putFloat(x);
        m_byteBuffer.putFloat(y);
        m_byteBuffer.putFloat(offset);
        mapVertex(labelNodeIndex, m_vertexCount);
        m_vertexCount++;
    }

    /**
     * Walks the temporary primitives in insertion order and merges each consecutive run with the
     * same code page, style object and text index into one draw primitive. Each run's index ranges
     * are copied back to back into a fresh pooled buffer, so every draw primitive is one
     * contiguous range. m_indexCount is reset and recounted as the total in the new buffer.
     */
    private void combinePrimitives() {
        int lastCodePageID = -1;
        int lastTextIndex = -1;
        RenderStyle lastTextStyle = null;
        Primitive drawPrim = null;

        m_drawPrimitives = new ArrayList<LineTextPrimitives.Primitive>();
        m_shortBuffer = m_indexBufferPool.pollOrCreate();
        m_indexCount = 0;

        for (Primitive prim : m_tempPrimitives) {
            // The style is compared by reference, so equal-looking but distinct style objects
            // start a new draw primitive.
            if (prim.m_codePageID != lastCodePageID || prim.m_style != lastTextStyle || prim.m_textIndex != lastTextIndex) {

                if (drawPrim != null) {
                    m_drawPrimitives.add(drawPrim);
                }

                drawPrim = new Primitive();
                drawPrim.m_indexed = prim.m_indexed;
                drawPrim.m_type = prim.m_type;
                drawPrim.m_drawPriority = prim.m_drawPriority;
                drawPrim.m_style = prim.m_style;
                drawPrim.m_index = m_indexCount;
                drawPrim.m_count = 0;
                drawPrim.m_codePageID = prim.m_codePageID;
                drawPrim.m_textureID = prim.m_textureID;
                drawPrim.m_textIndex = prim.m_textIndex;
                lastCodePageID = prim.m_codePageID;
                lastTextIndex = prim.m_textIndex;
                lastTextStyle = prim.m_style;
            }
            int startIndex = prim.m_index;
            int endIndex = startIndex + prim.m_count;
            for (int i = prim.m_index; i < endIndex; i++) {
                // Absolute get(i) reads by index without moving the source buffer's position,
                // while put appends to the destination.
                m_shortBuffer.put(m_indexBuffer.get(i));
                m_indexCount++;
            }
            drawPrim.m_count += prim.m_count;
        }
        if (drawPrim != null) {
            m_drawPrimitives.add(drawPrim);
        }

        // Once the indices are copied, the first index buffer is returned to its pool; only
        // m_shortBuffer is used from here on.
        m_indexBufferPool.offer(m_indexBuffer);

        m_indexBuffer = null;
        m_tempPrimitives = null;
    }

    private void releaseTempBuffers() {
        // Called on both the empty and uploaded paths; buffers are only taken from the pools
        // when the constructor found characters, so only those are returned.
        if (m_byteBuffer != null) {
            m_byteBufferPool.offer(m_byteBuffer);
        }
        if (m_shortBuffer != null) {
            m_indexBufferPool.offer(m_shortBuffer);
        }

        // Setting the fields to null makes a repeated call return nothing to the pools twice.
        m_byteBuffer = null;
        m_shortBuffer = null;

    }

    /**
     * Sets text and halo colours plus their widths; the weight and halo size are divided by 255.
     */
    private void setDrawProperties(TextProperties tp, SceneState sceneState) {
        GLES20.glUniform4f(sceneState.m_colorLoc,
                tp.getTextColor().r,
                tp.getTextColor().g,
                tp.getTextColor().b,
                tp.getTextColor().a);

        GLES20.glUniform4f(sceneState.m_secondaryColorLoc,
                tp.getHaloColor().r,
                tp.getHaloColor().g,
                tp.getHaloColor().b,
                tp.getHaloColor().a);

        GLES20.glUniform1f(sceneState.m_widthLoc, COLOR_SCALE * tp.getTextWeight());
        GLES20.glUniform1f(sceneState.m_secondaryWidthLoc, COLOR_SCALE * tp.getHaloSize());
    }

    /**
     * Uploads vertices and indices to new VBOs and loads a texture for each draw primitive's code
     * page. Like every GLES20 call, it needs a current GL context on the calling thread.
     */
    @Override
    public void createVertexBuffers() {
        // No geometry means nothing to upload, but any pooled buffers still go back to their
        // pools.
        if (m_vertexCount <= 0) {
            releaseTempBuffers();
            return;
        }

        // vbo id for vertex buffer
        ((Buffer) m_byteBuffer).position(0);
        // The puts advanced the buffer position, and glBufferData reads from the current position,
        // so the buffer is rewound to 0 first.
        m_vertexBuffer = getVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VertexSize * m_vertexCount, m_byteBuffer, GLES20.GL_STATIC_DRAW);

        // vbo id for face buffer		
        ((Buffer) m_shortBuffer).position(0);
        m_faceBuffer = getVboId();
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
        // Two bytes per short index.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, 2 * m_indexCount, m_shortBuffer, GLES20.GL_STATIC_DRAW);

        // create texture id's for each code page used by the primitives
        for (Primitive prim : m_drawPrimitives) {
            prim.m_textureID = m_freetype.loadGLTextureForPage(prim.m_codePageID);
        }

        // This flag lets draw start rendering. It is set only after both buffers and all textures
        // exist.
        m_vboCreated = true;

        releaseTempBuffers();
    }

    /**
     * Binds the vertex and index VBOs and the client-side visibility and animation arrays, sets
     * the scale and camera-up uniforms, then draws each primitive. Style uniforms are set only
     * when the style or text slot changes, and the texture is rebound only when it differs.
     */
    @Override
    public void draw(SceneState sceneState) {
        if (!m_vboCreated) {
            return;
        }

        super.draw(sceneState);

        if (m_vertexBuffer <= 0 || m_faceBuffer <= 0) return;

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);

        // Each pointer uses the 24-byte stride: line start at 0, line end at 4, scaled offset at
        // 8, texture coordinates at 12 and line fraction at 20.
        GLES20.glVertexAttribPointer(sceneState.m_vertexAttribute, 2, GLES20.GL_SHORT, false, VertexSize, 0);
        GLES20.glEnableVertexAttribArray(sceneState.m_vertexAttribute);
        GLES20.glVertexAttribPointer(sceneState.m_endPosLoc, 2, GLES20.GL_SHORT, false, VertexSize, 4);
        GLES20.glEnableVertexAttribArray(sceneState.m_endPosLoc);
        GLES20.glVertexAttribPointer(sceneState.m_offsetAttribute, 2, GLES20.GL_SHORT, false, VertexSize, 8);
        GLES20.glEnableVertexAttribArray(sceneState.m_offsetAttribute);
        GLES20.glVertexAttribPointer(sceneState.m_textureAttribute, 2, GLES20.GL_FLOAT, false, VertexSize, 12);
        GLES20.glEnableVertexAttribArray(sceneState.m_textureAttribute);
        GLES20.glVertexAttribPointer(sceneState.m_interpolationAttribute, 1, GLES20.GL_FLOAT, false, VertexSize, 20);
        GLES20.glEnableVertexAttribArray(sceneState.m_interpolationAttribute);

        // With no array buffer bound, the next two pointers read client memory from
        // m_visibleBuffer and m_animationBuffer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0); // not using a VBO for visibility

        GLES20.glVertexAttribPointer(sceneState.m_visibleAttribute, 1, GLES20.GL_UNSIGNED_BYTE, false, 0, m_visibleBuffer);
        GLES20.glEnableVertexAttribArray(sceneState.m_visibleAttribute);
        GLES20.glVertexAttribPointer(sceneState.m_startTimeAttribute, 1, GLES20.GL_FLOAT, false, 0, m_animationBuffer);
        GLES20.glEnableVertexAttribArray(sceneState.m_startTimeAttribute);

        // Adjust the text size so that the size looks right when we zoom out
        float zoom = sceneState.m_cameraNode.getZoomLevel();
        // Scale falls by 0.33 per zoom step above the tile's zoom and rises below it. For a tile
        // at zoom 14, a camera at 15 gives 0.42 and one at 13 gives 1.08.
        float scale = 0.75f;
        if (zoom > m_tile.zoomLevel) {
            scale = 0.75f - 0.33f * (zoom - m_tile.zoomLevel);
        } else if (zoom < m_tile.zoomLevel) {
            scale = 0.75f + 0.33f * (m_tile.zoomLevel - zoom);
        }
        scale *= sceneState.m_userTextScaleFactor; // user/app can set a general scale factor
        GLES20.glUniform1f(sceneState.m_scaleLoc, scale);

        Vector3 cameraUp = sceneState.m_cameraNode.getViewUp();
        GLES20.glUniform3f(sceneState.m_cameraUpLoc, cameraUp.x, cameraUp.y, cameraUp.z);

        // render primitives one at a time
        int currentTextureId = -1;
        int currentTextIndex = -1;
        RenderStyle currentTextStyle = null;
        for (Primitive prim : m_drawPrimitives) {
            if (prim.m_style != currentTextStyle || prim.m_textIndex != currentTextIndex) {
                if (prim.m_style instanceof LabelStyle) {
                    LabelStyle ls = (LabelStyle) prim.m_style;
                    TextProperties lp = ls.getTextProperties(prim.m_textIndex);
                    setDrawProperties(lp, sceneState);
                }

                currentTextStyle = prim.m_style;
                currentTextIndex = prim.m_textIndex;
            }

            if (prim.m_textureID != currentTextureId) {
                GLES20.glUniform1i(sceneState.m_textureSamplerLoc, 0);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, prim.m_textureID);

                currentTextureId = prim.m_textureID;
            }

            // The offset is in bytes, so the start index is doubled for unsigned shorts.
            GLES20.glDrawElements(prim.m_type, prim.m_count, GLES20.GL_UNSIGNED_SHORT, 2 * prim.m_index);
        }

    }

    /**
     * If the whole tile is inside the view, every collidable is returned. Otherwise each box is
     * tested against the frustum, and boxes outside it are marked with status false and left out.
     */
    @Override
    public List<Collidable> getCollidables(ViewVolume camFrustum) {
        if (m_tile.viewIntersectType == IntersectType.WITHIN) {
            return m_collidables;
        }

        List<Collidable> visibleCollidables = new ArrayList<Collidable>();

        // Need to compute visibility
        for (Collidable col : m_collidables) {
            // The constructor adds only OBBCollidable instances, which this cast relies on.
            if (camFrustum.outside(((OBBCollidable) col).getWorldBox())) {
                col.setStatus(false);
            } else {
                visibleCollidables.add(col);
            }
        }
        return visibleCollidables;
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

}
