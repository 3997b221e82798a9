/*
 * Builds and draws GPU geometry for text labels that follow line features in one vector tile,
 * fading each label in or out with its collision status. The constructor sizes a pooled vertex
 * buffer from the label texts, then for each linear label with more than two vertices, a bounding
 * box and a displayable style it creates an OBBCollidable and lays each text element out as glyph
 * quads through addTextAlongLine, addTextStyleAlongLine and addCharsAlong. Those calls append to
 * shared vertex and index buffers and record each page's index range in a Primitive.
 * createVertexBuffers must run on the GL thread before draw: it uploads the buffers, loads glyph
 * page textures and returns the staging buffers to their pools.
 */
package com.solviren.android.scene;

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
import com.solviren.android.labels.ICollisionTile;
import com.solviren.android.labels.OBBCollidable;
import com.solviren.android.vector.model.Geo.linear_label_properties;
import com.solviren.android.vector.model.Geo.text_element;
import com.solviren.android.mapquest3d.VectorLinearLabelPrimitive;
import com.solviren.android.mapquest3d.VectorTile;
import com.solviren.android.style.LabelStyle;
import com.solviren.android.style.LinearLabelFeatureProperties;
import com.solviren.android.style.MapStyler;
import com.solviren.android.style.RenderStyle;
import com.solviren.android.style.TextProperties;
import com.solviren.android.style.TextProperties$TextStyle;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

// A class to encapsulate all the curve labels for a single map tile
public class CurveTextPrimitives extends PrimitivesNode implements ICollisionTile {

    private static final String LOG_TAG = "mq.scene.CurveTextPrimitives";

    /**
     * Horizontal shear per unit of glyph height, applied only to the top corners when the flag
     * named bold is set, which happens for ITALIC text.
     */
    private static final float TEXT_SLANT_ITALIC = 0.184F;
    /**
     * Equals 1/64; it is multiplied by m_zoomLevelScale and the style's text size to give the
     * glyph scale.
     */
    private static final float DEFAULT_TEXT_SCALE = 0.125F / 8.0F;
    /**
     * Maximum number of curve samples per primitive, and the size of m_labelCurvePts.
     */
    private static final int MAX_CURVE_PTS = 16;
    // per vertex: 2 floats, 2 shorts, 2 floats
    private static int VertexSize = 20;
    /**
     * Holds one entry per label with at least one text element laid out; draw updates their fades
     * and getCollidables filters them.
     */
    ArrayList<Collidable> m_collidables;
    private FreeType m_freetype;
    private float m_pixelDensity;
    MapStyler m_mapStyler;
    /**
     * Two-point straight baseline from (0,0) to (length,0), so glyph positions are measured along
     * a line as long as the label's curve.
     */
    Point2[] m_horizontalPts;
    /**
     * Scratch samples filled by createUniformPointSpacing; the first npts entries are copied into
     * each Primitive's m_curve.
     */
    Point2[] m_labelCurvePts;

    // keep track of an ID for each label per tile
    private int m_labelID;
    /**
     * Meters per DIP at the tile's zoom divided by m_scale; text sizes and pixel offsets are
     * multiplied by it.
     */
    private float m_zoomLevelScale;

    /**
     * Vertex staging buffer taken from the pool, 20 bytes per vertex and four vertices per glyph;
     * null after releaseTempBuffers.
     */
    private ByteBuffer m_byteBuffer;
    /**
     * Index staging buffer, six shorts per glyph; null after releaseTempBuffers.
     */
    private ShortBuffer m_shortBuffer;

    private ByteBufferPool m_byteBufferPool;
    private IndexBufferPool m_indexBufferPool;

    // Representation of a portion of a label
    class Primitive {
        public int m_type;
        /**
         * First index of this range, counted in indices; draw multiplies by 2 to get a byte
         * offset.
         */
        public int m_index;
        public int m_count;
        /**
         * Filled in createVertexBuffers, because texture loading needs the GL thread.
         */
        public int m_textureID;
        /**
         * Curve samples as flattened x,y pairs, uploaded as a vec2 array when drawn.
         */
        public float[] m_curve;
        public RenderStyle m_style;
        public int m_textIndex;
        /**
         * Glyph page this range uses; each primitive holds glyphs from a single page so it needs
         * one texture.
         */
        public int m_code_page_id;
        public boolean m_indexed;
        public int m_drawPriority;
        public Collidable m_collidable;
    }

    ArrayList<Primitive> m_primitives = new ArrayList<Primitive>();

    /**
     * Orders ascending by the style's draw priority, then by the feature's draw order when
     * priorities tie.
     */
    class PrimitiveComparator implements java.util.Comparator<Primitive> {
        @Override
        public int compare(Primitive o1, Primitive o2) {
            if (o1.m_style.getDrawPriority() == o2.m_style.getDrawPriority()) {
                return o1.m_drawPriority - o2.m_drawPriority;
            }
            return o1.m_style.getDrawPriority() - o2.m_style.getDrawPriority();
        }
    }

    public CurveTextPrimitives(VectorTile vt, MapStyler styler, FreeType freetype, float pixelDensity,
                               ByteBufferPool byteBufferPool, IndexBufferPool indexBufferPool) {
        super(vt);
        m_freetype = freetype;
        m_pixelDensity = pixelDensity;

        m_collidables = new ArrayList<Collidable>();

        // For example, if m_scale is 1, the factor is simply the meters per DIP at the tile's
        // zoom.
        m_zoomLevelScale = CameraNode.getMetersPerDIP(vt.m_tile.zoomLevel) / m_scale;

        // count how much memory we'll need
        int nbytes = 0;
        // add to render
        List<text_element> text_elements;
        // First pass only counts characters, using the longest of the raw, upper-case and
        // lower-case forms, since a case change can alter length (German ß upper-cases to SS) and
        // the text is transformed later.
        for (VectorLinearLabelPrimitive lp : vt.getLinearLabelPrimitives()) {
            if (lp.getVertexList().length > 2) {
                text_elements = lp.getProperties().getLabelsList();
                for (text_element e : text_elements) {
                    nbytes += Math.max(e.getText().length(), Math.max(e.getText().toUpperCase(Locale.US).length(),
                            e.getText().toLowerCase(Locale.US).length()));
                }
            }
        }
        // With no label text, the buffers, pools and scratch arrays stay null and nothing is laid
        // out.
        if (nbytes != 0) {
            // multiply by the bytes needed per label to determine the size of the memory buffer
            m_byteBufferPool = byteBufferPool;
            // For example, 10 characters reserve 10 × 4 × 20 = 800 bytes.
            m_byteBuffer = m_byteBufferPool.pollOrCreate(nbytes * 4 * VertexSize); // 4 vertices per character

            m_indexBufferPool = indexBufferPool;
            // The index buffer's capacity is decided by the pool, not by nbytes.
            m_shortBuffer = m_indexBufferPool.pollOrCreate();

            m_indexCount = 0;

            // allocate a reusable array for finding points for a label
            m_horizontalPts = new Point2[2];
            m_horizontalPts[0] = new Point2(0, 0);
            m_horizontalPts[1] = new Point2();
            m_labelCurvePts = new Point2[MAX_CURVE_PTS];
            for (int i = 0; i < MAX_CURVE_PTS; i++) {
                m_labelCurvePts[i] = new Point2();
            }
            m_mapStyler = styler;
            m_labelID = 0;
            int fit_count = 0;
            int do_not_fit_count = 0;
            for (VectorLinearLabelPrimitive lp : vt.getLinearLabelPrimitives()) {
                // Same filter as the counting pass, so every glyph written here was counted in the
                // allocation.
                if (lp.getVertexList().length > 2) {

                    linear_label_properties props = lp.getProperties();
                    LinearLabelFeatureProperties lfp = new LinearLabelFeatureProperties(
                            props, m_tile.zoomLevel);
                    LabelStyle ls = m_mapStyler.getLinearLabelStyle(lfp);

                    OBB2 obb = lp.getBoundingBox();
                    // Labels without a box are skipped before the style is looked up, so they get
                    // no ID.
                    if (obb == null) {
                        // no bounding box for this curved label, skip it
                        continue;
                    }
                    if (ls != null && ls.getDisplay()) {
                        int hash = 0;
                        // put in text_elements hash for linear labels
                        StringBuilder sb = new StringBuilder();
                        // combine the labels
                        text_element element;
                        String text;
                        for (int j = 0; j < props.getLabelsCount(); j++) {
                            element = props.getLabels(j);
                            text = element.getText();
                            // Combines element texts in order with a multiplier of 31; for texts
                            // "A" then "B", hash = "A".hashCode() × 31 + "B".hashCode().
                            hash = hash * 31 + text.hashCode();
                            if (j > 0) {
                                sb.append(" / ");
                            }
                            sb.append(text);
                        }

                        // The repeat proximity is scaled by pixel density; the ID advances for
                        // every displayable label even if none of its elements fit.
                        OBBCollidable label = new OBBCollidable(this.m_labelID, ls.getDrawPriority(),
                                ls.getRepeatProximity() * m_pixelDensity, hash, obb);
                        label.setLabel(sb.toString()); // debug
                        this.m_labelID++;

                        boolean added = false;
                        // Elements whose index has no text properties in the style are skipped and
                        // counted neither as fitting nor as not fitting.
                        for (int i = 0; i < props.getLabelsList().size(); i++) {
                            if (ls.getTextProperties(i) != null) {
                                if (this.addTextAlongLine(lp.getVertexList(), label, props.getDrawOrder(),
                                        props.getLabels(i).getText(), i, ls)) {
                                    added = true; // set to true if a label in the collidable object is displayed
                                    fit_count += 1;
                                } else {
                                    do_not_fit_count += 1;
                                }
                            }
                        }
                        // The collidable is kept only if one of its elements fit; each fitting
                        // element's primitives already reference it.
                        if (added) {
                            m_collidables.add(label);
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits one quad (four vertices, six indices) per glyph on page pageID. U points along the
     * baseline from the start of the first glyph to the end of the last, scaled by |scale|, and V
     * is U turned a quarter turn, giving the glyph's up direction. Each vertex stores p0, the
     * glyph start as a fraction of the line length shifted by −0.5, plus a corner offset T built
     * from U and V.
     */
    private void addCharsAlong(int npts, float length, LineInterpolator li, float offset, float scale,
                               StringMetrics sm, int pageID, boolean bold) {
        List<CharMetrics> chars = sm.getCharacters();
        // The first and last glyphs of the whole string set U, whatever page is being processed.
        Point2 P0 = li.positionAt(offset + chars.get(0).x * scale);
        int endIndex = chars.size() - 1;
        float endOffset = (offset + chars.get(endIndex).x * scale);
        Point2 P1 = li.positionAt(endOffset + chars.get(endIndex).width * scale);
        Vector2 U = new Vector2(P0, P1, true);
        U.scale(Math.abs(scale));
        Vector2 V = new Vector2(-U.y, U.x);

        // don't divide for each vertex, multiply invLength for each character instead
        final float invLength = 1.0f / length;

        Vector2 T = new Vector2();
        for (CharMetrics c : sm.getCharacters()) {
            if (c.pageID != pageID) {
                // only process characters from the bound page
                continue;
            }
            // Zero-width glyphs get no quad; later glyphs still sit at their own c.x, so spacing
            // is unchanged.
            if (c.width == 0) {
                continue;
            }

            // extra_space pads both sides, matching the padding added above and below.
            float width = c.width + 2 * c.extra_space;
            // Example: offset 20, c.x + bearing 10, scale 1, length 100 gives p0 = 30/100 − 0.5 =
            // −0.2.
            float p0 = ((c.x + c.horizontal_bearing_x) * scale + offset) * invLength - 0.5f;
            float slant = 0;
            if (bold) {
                // Only the top corners are shifted by slant, so the glyph shears in proportion to
                // its height times 0.184.
                slant = (c.ascent + c.descent) *  TEXT_SLANT_ITALIC;
            }

            // Vertex number of this quad's first corner, so its indices point at the four vertices
            // added next.
            int vi0 = this.m_vertexCount;

            T.set(U.x * slant, U.y * slant);
            T.add(V, (c.ascent + c.extra_space));
            // Corners go top-left, top-right, bottom-right, bottom-left, with texture x1/x2 across
            // and y1 at the top, y2 at the bottom.
            this.addVertex(npts, p0, T, c.x1, c.y1);

            T.set(U.x * (slant + width), U.y * (slant + width));
            T.add(V, (c.ascent + c.extra_space));
            this.addVertex(npts, p0, T, c.x2, c.y1);

            T.set(U.x * (width), U.y * (width));
            T.add(V, -1 * (c.descent + c.extra_space));
            this.addVertex(npts, p0, T, c.x2, c.y2);

            T.set(0.0f, 0.0f);
            T.add(V, -1 * (c.descent + c.extra_space));
            this.addVertex(npts, p0, T, c.x1, c.y2);

            // Two triangles (0,1,2) and (0,2,3) share the diagonal from top-left to bottom-right.
            addIndex((short) vi0);
            addIndex((short) (vi0 + 1));
            addIndex((short) (vi0 + 2));
            addIndex((short) vi0);
            addIndex((short) (vi0 + 2));
            addIndex((short) (vi0 + 3));
        }
    }

    private boolean addTextAlongLine(Point2[] pts, Collidable collidable,
                                     int drawOrder, String text, int textIndex, LabelStyle ls) {

        boolean added = false;
        // Empty text returns false without touching the style or buffers.
        if (text.length() > 0) {
            added = addTextStyleAlongLine(pts, collidable, drawOrder, text, textIndex, ls);
        }
        return added;
    }


    private boolean addTextStyleAlongLine(Point2[] pts, Collidable collidable,
                                          int drawOrder, String text, int textIndex, LabelStyle ls) {

        boolean added = false;

        TextProperties textProperties = ls.getTextProperties(textIndex);

        // NONE and any other transform keep the text as given.
        switch (textProperties.getTransform()) {
            case UPPERCASE:
                text = text.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                text = text.toLowerCase(Locale.US);
                break;
            case NONE:
            default:
        }

        Point2[] offset_pts = new Point2[pts.length];
        // test for offset pixels for a label
        if (textProperties.getOffsetX() != 0.0f || textProperties.getOffsetY() != 0.0f) {
            // compute the curve between the points
            Vector2 middle = new Vector2();
            // Sums each segment's perpendicular (dy, −dx) without normalizing, so longer segments
            // weigh more; normalizing gives an average normal.
            for (int i = 1; i < pts.length; i++) {
                Point2 P1 = pts[i];
                Point2 P0 = pts[i - 1];
                Vector2 diff = new Vector2(P1.y - P0.y, P0.x - P1.x);
                middle.add(diff);
            }
            middle.normalize();
            // determine the new middle
            float offset_x = middle.x * this.m_zoomLevelScale * textProperties.getOffsetY();
            float offset_y = middle.y * this.m_zoomLevelScale * textProperties.getOffsetY();
            offset_x += (middle.y) * this.m_zoomLevelScale * textProperties.getOffsetX();
            offset_y += (-middle.x) * this.m_zoomLevelScale * textProperties.getOffsetX();

            // apply the offset to the points of the line
            for (int i = 0; i < pts.length; i++) {
                offset_pts[i] = new Point2(pts[i].x + offset_x, pts[i].y + offset_y);
            }
        }
        else {
            // Without an offset the original points are used directly and nothing is copied.
            offset_pts = pts;
        }

        LineInterpolator li = new LineInterpolator(offset_pts);
        float length = li.totalLength(); // line length

        // put curve points in m_labelCurvePts - basicaly adding text along a line
        int npts = createUniformPointSpacing(offset_pts.length, li);
        // Example: m_zoomLevelScale 2 and text size 16 give 2 × 16 / 64 = 0.5.
        float scale = this.m_zoomLevelScale * textProperties.getTextSize() * DEFAULT_TEXT_SCALE;
        boolean bold = false;

        // The flag named bold is true only for ITALIC and only adds slant.
        bold = textProperties.getTextStyle().equals(TextProperties$TextStyle.ITALIC);

        // get text length
        StringMetrics sm = m_freetype.getStringMetrics(text, textProperties.getTextWeight());
        float text_length = sm.textLength() * scale;

        // only add the text that fits on the line, allowing the text to be up to 2% longer than the line
        if (length * 1.02f > text_length && text_length > 0) {
            this.m_horizontalPts[1].set(length, 0);
            LineInterpolator hz = new LineInterpolator(this.m_horizontalPts);
            // TreeSet yields each page once in ascending order, giving one primitive and one
            // texture bind per page.
            SortedSet<Integer> pageIDs = new TreeSet<Integer>();
            for (CharMetrics c : sm.getCharacters()) {
                pageIDs.add(c.pageID);
            }

            for (Integer pageID : pageIDs) {
                Primitive prim = new Primitive();
                prim.m_style = ls;
                prim.m_textIndex = textIndex;
                prim.m_indexed = true;
                prim.m_type = GLES20.GL_TRIANGLES;
                prim.m_drawPriority = drawOrder;
                prim.m_code_page_id = pageID;
                prim.m_collidable = collidable;

                // Every page primitive of this element gets its own copy of the same curve
                // samples.
                prim.m_curve = new float[npts * 2];
                int j = 0;
                for (int i = 0; i < npts; i++) {
                    prim.m_curve[j++] = m_labelCurvePts[i].x;
                    prim.m_curve[j++] = m_labelCurvePts[i].y;
                }
                int indexStart = m_indexCount;

                addCharsAlong(npts, length, hz, 0.5f * (length - text_length), scale, sm, pageID, bold);
                // The range covers only the indices this page's glyphs appended, because
                // m_indexCount is shared across all labels.
                prim.m_index = indexStart;
                prim.m_count = m_indexCount - indexStart;
                m_primitives.add(prim);
            }
            added = true;
        } else {
            StringBuilder b1 = new StringBuilder();
            b1.append(text).append(" Does NOT FIT:  line length = ").append(length).append(
                    " text_length = ").append(text_length).append(" npts = ").append(offset_pts.length).append(" Tile= ").append(m_tile.toString());
            // A text that does not fit adds no primitive and no buffer data.
            added = false;
        }
        return added;
    }

    /**
     * Every index write goes through here so m_indexCount matches the buffer position used for
     * primitive ranges.
     */
    private void addIndex(short i) {
        m_shortBuffer.put(i);
        m_indexCount++;
    }

    private void addVertex(int npts, float p, Vector2 T, float u, float v) {
        // Layout per vertex: npts at byte 0, p at 4, two shorts at 8, u at 12, v at 16, matching
        // the attribute pointers in draw.
        m_byteBuffer.putFloat(npts);
        m_byteBuffer.putFloat(p);
        // offsets are stored as shorts scaled by 10, truncated rather than rounded
        m_byteBuffer.putShort((short) (T.x * 10));
        // Example: T.y = −1.27 is stored as −12.
        m_byteBuffer.putShort((short) (T.y * 10));
        m_byteBuffer.putFloat(u);
        m_byteBuffer.putFloat(v);
        m_vertexCount++;
    }

    // Set up the point array to represent the curve of the label
    private int createUniformPointSpacing(int npts, LineInterpolator li) {
        int n;
        // Fewer than 8 input points double the count, e.g. 3 → 6; 8 or more use 16.
        if (npts < MAX_CURVE_PTS / 2) {
            n = npts * 2;
        } else {
            n = MAX_CURVE_PTS;
        }
        // Dividing by n − 1 puts the first sample at 0 and the last at the full length, e.g.
        // length 50 with n = 6 gives step 10.
        float step = li.totalLength() / (n - 1);
        float offset = 0f;

        for (int i = 0; i < n; i++) {
            // Slots are replaced with the Point2 returned by positionAt rather than filled in
            // place.
            m_labelCurvePts[i] = li.positionAt(offset);
            offset = offset + step;
        }
        return n;
    }

    /**
     * Nulling after offer means a second call returns nothing to the pools again.
     */
    private void releaseTempBuffers() {
        // return the buffers to the pools so that they can be reused by other VectorTiles
        if (m_byteBuffer != null) {
            m_byteBufferPool.offer(m_byteBuffer);
        }
        if (m_shortBuffer != null) {
            m_indexBufferPool.offer(m_shortBuffer);
        }
        m_byteBuffer = null;
        m_shortBuffer = null;
    }

    private void setDrawProperties(TextProperties textProperties, SceneState state){
        GLES20.glUniform4f(state.m_colorLoc, textProperties.getTextColor().r, textProperties.getTextColor().g, textProperties.getTextColor().b, textProperties.getTextColor().a);
        GLES20.glUniform4f(state.m_secondaryColorLoc, textProperties.getHaloColor().r, textProperties.getHaloColor().g, textProperties.getHaloColor().b, textProperties.getHaloColor().a);
        // Weight and halo size are divided by 255 into 0–1 uniforms, e.g. 128 → about 0.502.
        GLES20.glUniform1f(state.m_widthLoc, textProperties.getTextWeight() / 255.0f);
        GLES20.glUniform1f(state.m_secondaryWidthLoc, textProperties.getHaloSize() / 255.0f);
    }

    @Override
    public void createVertexBuffers() {
        //  this is called by the GL thread
        if (m_vertexCount <= 0) {
            //empty so release everything
            releaseTempBuffers();
        } else {
            ((Buffer) m_byteBuffer).position(0);
            // Positions were advanced by the puts, so rewinding to 0 makes the upload start at the
            // first vertex.
            m_vertexBuffer = getVboId();
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
            // Only m_vertexCount × 20 bytes are uploaded, not the whole pooled capacity.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, m_vertexCount * VertexSize, m_byteBuffer, GLES20.GL_STATIC_DRAW);

            ((Buffer) m_shortBuffer).position(0);
            m_faceBuffer = getVboId();
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
            // Each index is a 2-byte short.
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_indexCount * 2, m_shortBuffer, GLES20.GL_STATIC_DRAW);

            // bind textures on GL Thread
            for (Primitive p : m_primitives) {
                p.m_textureID = m_freetype.loadGLTextureForPage(p.m_code_page_id);  // bind all the textures for this tile
            }
            // After this the staging buffers go back to the pools; primitives keep only index
            // offsets into the GPU buffers.
            m_vboCreated = true;
            releaseTempBuffers();
        }
    }


    @Override
    public void draw(SceneState state) {
        if (!m_vboCreated) {
            return;
        }

        super.draw(state);

        // loop through all the label primitives, if status has changed , mark time
        for (Collidable c : m_collidables) {
            // A status change gets its fade start time stamped once, then the flag is cleared so
            // later frames keep that time.
            if (c.hasStatusUpdate()) {
                c.setFade(state.m_time, state.m_fadeDuration);
                c.clearStatusUpdate();

            }
        }

        // Fade bookkeeping runs before this check, so timings still update when no buffers exist.
        if (m_vertexBuffer <= 0 || m_faceBuffer <= 0) {
            return;
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);

        // setup for labels
        GLES20.glVertexAttribPointer(state.m_vertexAttribute, 2, GLES20.GL_FLOAT, false, VertexSize, 0); // pool items
        GLES20.glEnableVertexAttribArray(state.m_vertexAttribute);

        // Offsets are unnormalized shorts at byte 8, so the shader receives the ×10 values.
        GLES20.glVertexAttribPointer(state.m_offsetAttribute, 2, GLES20.GL_SHORT, false, VertexSize, 2 * 4);
        GLES20.glEnableVertexAttribArray(state.m_offsetAttribute);

        // Texture coordinates start at byte 12, after the two floats and two shorts.
        GLES20.glVertexAttribPointer(state.m_textureAttribute, 2, GLES20.GL_FLOAT, false, VertexSize, 3 * 4);
        GLES20.glEnableVertexAttribArray(state.m_textureAttribute);

        float cameraZoom = state.m_cameraNode.getZoomLevel();
        float ss = 0.75f;
        if (cameraZoom > m_tile.zoomLevel) {
            // Text scale is 0.75 at the tile's zoom and changes by 0.33 per level; camera 14.5
            // over tile 14 gives 0.75 − 0.165 = 0.585.
            ss = 0.75f - (cameraZoom - m_tile.zoomLevel) * 0.33f;
        } else if (cameraZoom < m_tile.zoomLevel) {
            ss = 0.75f + (m_tile.zoomLevel - cameraZoom) * 0.33f;
        }

        // apply the user's text scale factor
        ss *= state.m_userTextScaleFactor;
        GLES20.glUniform1f(state.m_scaleLoc, ss);

        Vector3 cameraUpVector = state.m_cameraNode.getViewUp();
        GLES20.glUniform3f(state.m_cameraUpLoc, cameraUpVector.x, cameraUpVector.y, cameraUpVector.z);

        RenderStyle previous = null;
        int previousTextIndex = -1;
        int previousTextureID = -1;
        // Primitives draw in the order they were added.
        for (  Primitive p : m_primitives ) {
            Collidable collidable = p.m_collidable;
            boolean status = collidable.getStatus();

            // either status changed or not drawing at all
            if (!status && !collidable.isFading(state.m_time)) {
                // Hidden labels still draw while fading so the fade-out can finish.
                continue;
            }

            // The visible flag and start time let the shader fade the label in or out.
            GLES20.glUniform1i(state.m_visibleLoc, status ? 1 : 0);
            GLES20.glUniform1i(state.m_startTimeLoc, collidable.getStartTime());

            // Color and width uniforms are set only when the style or element changes, so
            // consecutive primitives of one element share them.
            if (p.m_style != previous ||
                    p.m_textIndex != previousTextIndex) {
                if (p.m_style instanceof LabelStyle) {
                    LabelStyle ls = (LabelStyle) p.m_style;
                    TextProperties tp = ls.getTextProperties(p.m_textIndex);
                    setDrawProperties(tp, state);
                }
                previous = p.m_style;
                previousTextIndex = p.m_textIndex;
            }
            // Textures are rebound only when the page changes.
            if (p.m_textureID != previousTextureID) {
                GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, p.m_textureID);
                previousTextureID = p.m_textureID;
            }

            GLES20.glUniform2fv(state.m_curveLoc, p.m_curve.length / 2, p.m_curve, 0);
            // The offset is in bytes: index position × 2.
            GLES20.glDrawElements(p.m_type, p.m_count, GLES20.GL_UNSIGNED_SHORT, p.m_index * 2);
        }
    }


    @Override
    public List<Collidable> getCollidables(ViewVolume view) {
        // A tile wholly inside the view returns its own list rather than a copy.
        if (this.m_tile.viewIntersectType == IntersectType.WITHIN) {
            return this.m_collidables;
        }
        ArrayList<Collidable> collidables = new ArrayList<Collidable>();
        OBB2 worldBox;
        for (Collidable c : this.m_collidables) {
            worldBox = ((OBBCollidable) c).getWorldBox();
            if (view.outside(worldBox)) {
                // Labels outside the view are marked not visible, so draw skips them once any fade
                // ends.
                c.setStatus(false);
                continue;
            }
            collidables.add(c);
        }

        return collidables;
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

}
