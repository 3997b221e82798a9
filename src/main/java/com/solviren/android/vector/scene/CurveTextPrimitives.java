/*
 * Turns a tile's linear labels into textured glyph quads that follow their lines, and draws them
 * with per-label fading. The constructor sizes one vertex buffer from a character count. For each
 * displayed label it builds a collision box and, for each styled text element, calls
 * addTextStyleAlongLine. That method samples the line into at most 16 curve points and emits one
 * Primitive per glyph page through addCharsAlong and addVertex. createVertexBuffers must run next
 * to upload the buffers, load page textures and return the scratch buffers to their pools. draw
 * reads locations that the curve text shader publishes in SceneState, and the status that
 * getCollidables' collision pass sets decides what it shows.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.VectorLinearLabelPrimitive;
import com.solviren.android.vector.VectorTile;
import com.solviren.android.vector.fonts.CharMetrics;
import com.solviren.android.vector.fonts.FreeType;
import com.solviren.android.vector.fonts.StringMetrics;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.LineInterpolator;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.geometry.Vector3;
import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionTile;
import com.solviren.android.vector.labels.OBBCollidable;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.vector.style.LabelStyle;
import com.solviren.android.vector.style.LinearLabelFeatureProperties;
import com.solviren.android.vector.style.MapStyler;
import com.solviren.android.vector.style.RenderStyle;
import com.solviren.android.vector.style.TextProperties;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

public class CurveTextPrimitives extends PrimitivesNode implements ICollisionTile {

    /**
     * One entry per glyph page per fitted text element, in build order; draw walks this order and
     * skips uniform and texture changes when neighbouring entries share them.
     */
    ArrayList<CurveTextPrimitives.Primitive> mPrimitives = new ArrayList<Primitive>();
    /**
     * One collidable per displayed label with at least one text element that fit; several
     * primitives may share it, and its status decides whether they are drawn.
     */
    ArrayList<Collidable> mCollidables;
    /**
     * Straight two-point line starting at the origin; its end is reset to each line's length so
     * glyphs are laid out by distance along the line alone.
     */
    Point2[] mHorizontalPoints;
    /**
     * Scratch samples of the current line, overwritten by createUniformPointSpacing and copied
     * into each Primitive's mCurve before the next line is sampled.
     */
    Point2[] mLabelCurvePoints;
    private ByteBufferPool mByteBufferPool;
    /**
     * createUniformPointSpacing never produces more samples than this, so each primitive's curve
     * uniform holds at most 16 points.
     */
    private static final int MAX_CURVE_PTS = 16;
    private MapStyler mMapStyler;
    private int mLabelId;
    /**
     * Base factor of the glyph scale: text size 16 with mZoomLevelScale 2 gives 16 * 2 / 64 = 0.5
     * per metric unit.
     */
    private static final float DEFAULT_TEXT_SCALE = 1.0f / 64;
    /**
     * Byte stride of one vertex as written by addVertex and read by the attribute pointers in draw
     * at offsets 0, 8 and 12.
     */
    private static int sVertexSize = 20; // 2 floats + 2 shorts + 2 floats
    private IndexBufferPool mIndexBufferPool;
    private ShortBuffer mShortBuffer;
    private ByteBuffer mByteBuffer;
    private FreeType mFreetype;
    /**
     * Italic glyphs shift their top edge along the baseline by this fraction of ascent plus
     * descent.
     */
    private static final float TEXT_SLANT_ITALIC = 0.184f;
    /**
     * Ratio of meters per DIP at the tile's zoom to the node scale; style text sizes and offsets
     * are multiplied by it.
     */
    private float mZoomLevelScale;
    private float mPixelDensity;

    public CurveTextPrimitives(VectorTile tile,
                               MapStyler mapStyler,
                               FreeType freetype,
                               float pixelDensity,
                               ByteBufferPool byteBufferPool,
                               IndexBufferPool indexBufferPool) {
        super(tile);
        mFreetype = freetype;
        mPixelDensity = pixelDensity;
        mCollidables = new ArrayList<Collidable>();
        mZoomLevelScale = CameraNode.getMetersPerDIP(tile.mTile.mZoomLevel) / mScale;

        // First pass only counts characters so the vertex buffer is sized once, using the same
        // more-than-two-vertices filter as the second pass.
        int total_chars = 0;
        for (VectorLinearLabelPrimitive label : tile.getLinearLabelPrimitives()) {
            Point2[] verts = label.getVertexList();
            if (verts.length > 2) {
                Geo.linear_label_properties labelProperties = label.getProperties();
                List<Geo.text_element> elems = labelProperties.getLabelsList();
                for (Geo.text_element text : elems) {
                    String label_text = text.getText();
                    // The text may be written upper or lower case, which can lengthen it.
                    total_chars += Math.max(label_text.length(), Math.max(label_text.toUpperCase(Locale.US).length(),
                            label_text.toLowerCase(Locale.US).length()));
                }
            }
        }
        // With no text the pools and scratch arrays stay null, and releaseTempBuffers then returns
        // early because mByteBufferPool is null.
        if (total_chars == 0)
            return;

        mByteBufferPool = byteBufferPool;
        // Example: 25 characters need 25 * 4 * 20 = 2000 bytes. Hidden labels and text that does
        // not fit are still counted, so the buffer can be larger than what is written.
        mByteBuffer = mByteBufferPool.pollOrCreate(total_chars * 4 * sVertexSize); // 4 vertices per char quad

        mIndexBufferPool = indexBufferPool;
        mShortBuffer = mIndexBufferPool.pollOrCreate();

        mIndexCount = 0;
        mHorizontalPoints = new Point2[2];
        mHorizontalPoints[0] = new Point2(0f, 0f);
        mHorizontalPoints[1] = new Point2();

        mLabelCurvePoints = new Point2[MAX_CURVE_PTS];
        for (int i = 0; i < MAX_CURVE_PTS; i++)
            mLabelCurvePoints[i] = new Point2();

        mMapStyler = mapStyler;
        // Label ids count only displayed labels, including those whose text later fails to fit.
        mLabelId = 0;

        // log stats on the degree of label placement failure for this tile
        int n_labels_failed = 0;
        int n_labels_fit = 0;

        for (VectorLinearLabelPrimitive label : tile.getLinearLabelPrimitives()) {
            Point2[] verts = label.getVertexList();
            if (verts.length > 2) {

                Geo.linear_label_properties labelProperties = label.getProperties();
                LinearLabelFeatureProperties linearFeatureProperties = new LinearLabelFeatureProperties(labelProperties,
                                                                                                        mTile.mZoomLevel);
                LabelStyle labelStyle = mMapStyler.getLinearLabelStyle(linearFeatureProperties);
                OBB2 obb = label.getBoundingBox();
                // A label without a bounding box cannot take part in collision, so it is skipped
                // entirely.
                if (obb == null) {
                    L.e("OBB for curved text is null for label = " + labelProperties.getLabels(0));
                    continue;
                }

                if (labelStyle != null && labelStyle.getDisplay()) {

                    // generate a collision ID that represents this text string
                    int collisionID = 0;
                    StringBuilder text = new StringBuilder();
                    for (int k = 0; k < labelProperties.getLabelsCount(); k++) {
                        String labelText = labelProperties.getLabels(k).getText();
                        collisionID = collisionID * 31 + labelText.hashCode();
                        if (k > 0)
                            text.append(" / ");
                        text.append(labelText);
                    }
                    // Repeat proximity is multiplied by the pixel density, and the label id is
                    // taken before any text is known to fit.
                    OBBCollidable collidable = new OBBCollidable(mLabelId,
                                                                 labelStyle.getDrawPriority(),
                                                                 labelStyle.getRepeatProximity() * mPixelDensity,
                                                                 collisionID, obb);
                    collidable.setLabel(text.toString());
                    mLabelId++;

                    // go through and create primitives for all the labels in this text element sequence
                    boolean added_label = false;
                    // Each styled element is tried on its own, so one may fit while another is too
                    // long; unstyled elements are counted neither as fitted nor as failed.
                    for (int i = 0; i < labelProperties.getLabelsList().size(); i++) {
                        if (labelStyle.getTextProperties(i) != null)
                        {
                            if (addTextAlongLine(label.getVertexList(),
                                    collidable,
                                    labelProperties.getDrawOrder(),
                                    labelProperties.getLabels(i).getText(),
                                    i,
                                    labelStyle)) {
                                added_label = true;
                                n_labels_fit++;
                            } else {
                                n_labels_failed++;
                            }
                        } else {
                            L.d("Ignoring label[" + i + "]: " + labelProperties.getLabels(i) + ", because it is not styled");
                        }
                    }
                    // A collidable with no fitted text is dropped, though its id was still
                    // consumed.
                    if (added_label)
                        mCollidables.add(collidable);
                }
            }
        }
        if (n_labels_failed > 0)
            L.d("Process Labels: tile " + tile.mTile.toString() + " scale = " + tile.mScale + " Linear Labels: Fit " + n_labels_fit + " labels. Could not fit " + n_labels_failed + " labels");
    }

    /**
     * Writes one four-vertex quad and six indices per character of the given page, laid out along
     * the straight line hline from the centering offset. Each vertex stores the character's start
     * as a fraction of the line and a corner offset built from the baseline direction and its
     * perpendicular; the bend comes from the curve samples each primitive carries.
     */
    private void addCharsAlong(int npts, float line_length,
                               LineInterpolator interpolator,
                               float centering_offset,
                               float text_scale,
                               StringMetrics stringMetrics, int page_id, boolean italic) {

        List<CharMetrics> mCharacters = stringMetrics.getCharacters();
        // p0 and p1 are the two ends of the whole string on the line, and their direction gives
        // the baseline.
        Point2 p0 = interpolator.positionAt(centering_offset + mCharacters.get(0).x * text_scale);
        CharMetrics last_char = mCharacters.get(mCharacters.size() - 1);
        Point2 p1 = interpolator.positionAt(centering_offset + last_char.x * text_scale + ((last_char.mWidth) * text_scale));

        Vector2 char_pos_normal = new Vector2(p0, p1, true); // text baseline direction
        char_pos_normal.scale(Math.abs(text_scale));
        // Perpendicular to the baseline, a quarter turn counter-clockwise; ascent is added along
        // it and descent against it.
        Vector2 char_pos_line_dir = new Vector2(-char_pos_normal.y, char_pos_normal.x);
        float scale = 1.0f / line_length;
        Vector2 vec = new Vector2();

        for (CharMetrics charMetrics : stringMetrics.getCharacters()) {
            // skip characters from wrong codepage or with no width (i.e. spaces)
            if (charMetrics.mPageId != page_id || charMetrics.mWidth == 0)
                continue;

            // Example: line_length 100, centering_offset 20, x plus bearing 10 and text_scale 1
            // give (20 + 10) / 100 - 0.5 = -0.2.
            float curvePositionX = centering_offset + (charMetrics.x + charMetrics.mHorizontalBearingX) * text_scale;
            curvePositionX *= scale;
            curvePositionX -= 0.5f; // map 0..1 to -0.5..0.5

            float left = 0;
            // Quad width covers the glyph plus its extra space on both sides.
            float right = left + charMetrics.mWidth + 2.0f * charMetrics.mExtraSpace;
            // Only the two top corners get slant_adj, so the top edge leans along the baseline
            // while the bottom stays in place.
            float slant_adj = italic ? TEXT_SLANT_ITALIC * (charMetrics.mAscent + charMetrics.mDescent) : 0;

            // Indices are relative to every vertex written so far, since all primitives share the
            // one vertex buffer.
            int indexBase = mVertexCount;
            vec.set((left + slant_adj) * char_pos_normal.x, (left + slant_adj) * char_pos_normal.y); // line dir
            vec.add(char_pos_line_dir, charMetrics.mAscent + charMetrics.mExtraSpace); // offset dir
            // Corners are written top-left, top-right, bottom-right, bottom-left with matching
            // x1/x2 and y1/y2 texture coordinates; the index order below depends on this order.
            addVertex(npts, curvePositionX, vec, charMetrics.x1, charMetrics.y1);
            vec.set((slant_adj + right) * char_pos_normal.x, (slant_adj + right) * char_pos_normal.y); // line dir
            vec.add(char_pos_line_dir, charMetrics.mAscent + charMetrics.mExtraSpace); // offset dir
            addVertex(npts, curvePositionX, vec, charMetrics.x2, charMetrics.y1);
            vec.set(right * char_pos_normal.x, right * char_pos_normal.y); // line dir
            vec.add(char_pos_line_dir, -(charMetrics.mDescent + charMetrics.mExtraSpace)); // offset dir
            addVertex(npts, curvePositionX, vec, charMetrics.x2, charMetrics.y2);
            vec.set(left * char_pos_normal.x, left * char_pos_normal.y); // line dir
            vec.add(char_pos_line_dir, -(charMetrics.mDescent + charMetrics.mExtraSpace)); // offset dir
            addVertex(npts, curvePositionX, vec, charMetrics.x1, charMetrics.y2);

            // Two triangles, 0-1-2 and 0-2-3, cover the quad.
            addIndex((short) (indexBase + 0));
            addIndex((short) (indexBase + 1));
            addIndex((short) (indexBase + 2));

            addIndex((short) (indexBase + 0));
            addIndex((short) (indexBase + 2));
            addIndex((short) (indexBase + 3));
        }
    }

    /**
     * Primitives find their start and length in the shared index buffer from this counter.
     */
    private void addIndex(short index) { mShortBuffer.put(index); mIndexCount++; }
    /**
     * Rejects empty text before any metrics are taken; returns whether the text was placed.
     */
    private boolean addTextAlongLine(Point2[] verts, Collidable collidable, int drawOrder,
                                  String text,
                                  int text_element_index,
                                  LabelStyle labelStyle) {

        if (text.length() > 0) {
            return addTextStyleAlongLine(verts, collidable, drawOrder, text, text_element_index, labelStyle);
        } else {
            L.e("empty text element");
        }
        return false;
    }

    /**
     * Places one text element on the line if its scaled length fits, emitting one Primitive per
     * glyph page; returns false and adds nothing when it does not fit.
     */
    private boolean addTextStyleAlongLine(Point2[] verts,
                                  Collidable collidable,
                                  int drawOrder,
                                  String text,
                                  int text_element_index,
                                  LabelStyle labelStyle) {

        // Allocate primitive specific stuff
        Primitive primitive = null;
        TextProperties text_props = labelStyle.getTextProperties(text_element_index);
        // Case is applied before measuring, so the fit test and the glyphs both use the
        // transformed text; other transforms leave it as is.
        switch (text_props.getTransform()) {
            case UPPERCASE:
                text = text.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                text = text.toLowerCase(Locale.US);
                break;
        }
        Point2[] line_pts = new Point2[verts.length];
        float dx, dy;
        // Offsets move a copy of the line; the caller's vertex array is left unchanged.
        if (text_props.getOffsetX() != 0 || text_props.getOffsetY() != 0) {
            // Displace the line along its average normal and along its direction
            Vector2 midnorm = new Vector2();
            for (int i = 1; i < verts.length; i++) {
                Point2 vi = verts[i];
                Point2 vim1 = verts[i-1];
                // Edge (ex, ey) contributes (ey, -ex) without normalizing, so longer edges weigh
                // more in the average normal.
                Vector2 edge = new Vector2(vi.y - vim1.y, vim1.x - vi.x);
                midnorm.add(edge);
            }
            midnorm.normalize();

            // offsetY moves along the normal n and offsetX along (n.y, -n.x). Example: a line from
            // (0,0) to (10,0) gives n = (0,-1); with scale 1, offsetY 2 moves it by (0,-2) and
            // offsetX 3 by (-3,0).
            dx = midnorm.x * mZoomLevelScale * text_props.getOffsetY()
                  + midnorm.y * mZoomLevelScale * text_props.getOffsetX();
            dy = midnorm.y * mZoomLevelScale * text_props.getOffsetY()
                  - midnorm.x * mZoomLevelScale * text_props.getOffsetX();

            for (int i = 0; i < verts.length; i++) {
                Point2 vi = verts[i];
                line_pts[i] = new Point2(vi.x + dx, vi.y + dy);
            }
        } else {
            line_pts = verts;
        }
        LineInterpolator interpolator = new LineInterpolator(line_pts);
        float line_length = interpolator.totalLength();
        // Fills mLabelCurvePoints from the possibly offset line; the samples are copied into each
        // primitive below.
        int npts = createUniformPointSpacing(line_pts.length, interpolator);
        float text_scale = DEFAULT_TEXT_SCALE * mZoomLevelScale * text_props.getTextSize();
        boolean italic = text_props.getTextStyle().equals(TextProperties.TextStyle.ITALIC);

        StringMetrics line_metrics = mFreetype.getStringMetrics(text, text_props.getTextWeight());
        float text_length = text_scale * line_metrics.textLength();
        // Text may run up to 2% past the line: with line_length 100, text of 101 fits but 103 does
        // not. Zero-length text is refused.
        boolean okToRender = 1.02f * line_length > text_length && text_length > 0;
        if (okToRender) {
            // Glyphs are laid out on a straight line of the same length, so only distance along
            // the line matters here.
            mHorizontalPoints[1].set(line_length, 0);
            LineInterpolator hline = new LineInterpolator(mHorizontalPoints);
            // iterate pages from lowest to highest
            SortedSet<Integer> page_ids = new TreeSet<Integer>();
            for (CharMetrics charMetrics : line_metrics.getCharacters()) {
                page_ids.add(charMetrics.mPageId);
            }
            for (final int page_id : page_ids) {
                primitive = new Primitive();
                primitive.mStyle = labelStyle;
                primitive.mTextIndex = text_element_index;
                primitive.mIndexed = true;
                primitive.mType = GLES20.GL_TRIANGLES;
                primitive.mDrawPriority = drawOrder;
                primitive.mCode_page_id = page_id;
                primitive.mCollidable = collidable;
                // create curve for new primitive
                primitive.mCurve = new float[npts * 2];
                // Each primitive keeps its own copy because mLabelCurvePoints is overwritten when
                // the next line is sampled.
                for (int i = 0, j = 0; i < npts; i++) {
                    primitive.mCurve[j++] = mLabelCurvePoints[i].x;
                    primitive.mCurve[j++] = mLabelCurvePoints[i].y;
                }

                // Index count before and after addCharsAlong gives this primitive's slice of the
                // index buffer.
                int i0 = mIndexCount;
                addCharsAlong(npts,
                        line_length,
                        hline,
                        (line_length - text_length) * 0.5f,
                        text_scale,
                        line_metrics,
                        page_id, italic);
                // Counted in indices, not bytes; draw multiplies by 2.
                primitive.mIndex = i0;
                primitive.mCount = mIndexCount - i0;
                mPrimitives.add(primitive);
            }
        } else {
            L.d(text + " Does NOT FIT: "
                    + " line length = " + line_length
                    + " text_length = " + text_length
                    + " npts = " + line_pts.length
                    + " Tile= " + mTile);
        }
        return okToRender;
    }

    /**
     * Appends one vertex: npts and the line fraction as floats, the offset times 10 as shorts,
     * then the texture coordinates. The short cast keeps one decimal and wraps for offsets beyond
     * about ±3276.7.
     */
    private void addVertex(int npts, float labelPositionX, Vector2 offset, float relative_u, float relative_v) {
        mByteBuffer.putFloat(npts);
        mByteBuffer.putFloat(labelPositionX);
        mByteBuffer.putShort((short) (offset.x * 10));
        mByteBuffer.putShort((short) (offset.y * 10));
        mByteBuffer.putFloat(relative_u);
        mByteBuffer.putFloat(relative_v);
        mVertexCount++;
    }

    /**
     * Samples stop evenly spaced points from start to end of the line into mLabelCurvePoints and
     * returns stop. Lines with fewer than 8 vertices get twice as many samples (3 gives 6, 7 gives
     * 14), others 16; length 100 with 16 samples spaces them 100 / 15 apart.
     */
    private int createUniformPointSpacing(int npts, LineInterpolator interpolator) {
        int stop = (npts < 8) ? 2 * npts : MAX_CURVE_PTS;
        float spacing = interpolator.totalLength() / (stop - 1);
        float mu = 0;
        for (int i = 0; i < stop; i++ ) {
            // Stores the returned point, replacing the preallocated Point2 in that slot.
            mLabelCurvePoints[i] = interpolator.positionAt(mu);
            mu += spacing;
        }
        return stop;
    }


    @Override
    public List<Collidable> getCollidables(ViewVolume viewVolume) {
        List<Collidable> viewCollidables;
        if (mTile.mViewIntersectType != IntersectType.WITHIN) {
            viewCollidables = new ArrayList<Collidable>();
            for (Collidable collidable : mCollidables) {
                if (viewVolume.outside(((OBBCollidable) collidable).getWorldBox())) {
                    collidable.setStatus(false);
                } else {
                    viewCollidables.add(collidable);
                }
            }
        } else {
            viewCollidables = mCollidables;
        }
        return viewCollidables;
    }

    /**
     * Returns the scratch buffers to their pools; after this no further vertices or indices can be
     * written.
     */
    private void releaseTempBuffers() {
        if (mByteBufferPool == null)
            return;
        mByteBufferPool.offer(mByteBuffer);
        mIndexBufferPool.offer(mShortBuffer);
        mByteBuffer = null;
        mShortBuffer = null;
    }

    /**
     * Text weight and halo size are sent as fractions of 255, so weight 128 becomes about 0.502.
     */
    private void setDrawProperties(TextProperties textProperties, SceneState sceneState) {
        float w = textProperties.getTextWeight() / 255.f;
        float halo_w = textProperties.getHaloSize() / 255.f;
        GLES20.glUniform4f(sceneState.mColorLoc,
                textProperties.getTextColor().r,
                textProperties.getTextColor().g,
                textProperties.getTextColor().b,
                textProperties.getTextColor().a);

        GLES20.glUniform4f(sceneState.mSecondaryColorLoc, textProperties.getHaloColor().r,
                textProperties.getHaloColor().g,
                textProperties.getHaloColor().b,
                textProperties.getHaloColor().a);
        GLES20.glUniform1f(sceneState.mWidthLoc, w);
        GLES20.glUniform1f(sceneState.mSecondaryWidthLoc, halo_w);

    }

    @Override
    public void createVertexBuffers() {
        // Nothing fitted, so no GL objects are made and only the scratch buffers are returned.
        if (mVertexCount <= 0) {
            releaseTempBuffers();
            return;
        }

        // create vertex buffer object
        mByteBuffer.position(0);

        mVertexBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER,
                mVertexCount * sVertexSize,
                mByteBuffer,
                GLES20.GL_STATIC_DRAW);

        // Rewound like the vertex buffer, since each put advanced the position and the upload
        // reads from the current one.
        mShortBuffer.position(0);
        mFaceBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER,
                mIndexCount * 2, // 2 bytes per short
                mShortBuffer,
                GLES20.GL_STATIC_DRAW);

        // load textures and assign IDs to primitives
        for (Primitive p : mPrimitives) {
            // Each primitive's texture comes from its glyph page.
            p.mTextureID = mFreetype.loadGLTextureForPage(p.mCode_page_id);
        }
        GlLogger.logIfGlError("bottom of createVertexBuffers");
        mVboCreated = true;

        // Buffers go back to the pools only after glBufferData has read them.
        releaseTempBuffers();
    }

    @Override
    public void draw(SceneState sceneState) {
        if (checkInvalidVbo()) {
            return;
        }
        super.draw(sceneState);
        // Collidables whose status changed start their fade at the current time, once per change.
        for (Collidable collidable : mCollidables) {
            if (collidable.hasStatusUpdate()) {
                collidable.setFade(sceneState.mTime, sceneState.mFadeDuration);
                collidable.clearStatusUpdate();
            }
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);

        // All three attributes share the full vertex stride: the first reads npts and the line
        // fraction, the second the short offsets at byte 8, the third the texture coordinates at
        // byte 12.
        GLES20.glVertexAttribPointer(sceneState.mVertexAttribute, 2, GLES20.GL_FLOAT, false, sVertexSize, 0);
        GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);

        GLES20.glVertexAttribPointer(sceneState.mOffsetAttribute, 2, GLES20.GL_SHORT, false, sVertexSize, 8); // after 2 floats
        GLES20.glEnableVertexAttribArray(sceneState.mOffsetAttribute);

        GLES20.glVertexAttribPointer(sceneState.mTextureAttribute, 2, GLES20.GL_FLOAT, false, sVertexSize, 12); // after 2 floats + 2 shorts
        GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);

        // Scale is 0.75 at the tile's own zoom, less 0.33 per level of camera zoom above it and
        // plus 0.33 per level below: tile 14 with camera 15 gives 0.42, camera 13 gives 1.08, then
        // the user factor is applied.
        float text_scale = 0.75f;
        float zoom = sceneState.mCameraNode.getZoomLevel();
        if (zoom > mTile.mZoomLevel) {
            text_scale -= 0.33f * (zoom - mTile.mZoomLevel);
        } else if (zoom < mTile.mZoomLevel) {
            text_scale += 0.33f * (mTile.mZoomLevel - zoom);
        }
        text_scale *= sceneState.mUserTextScaleFactor;
        GLES20.glUniform1f(sceneState.mScaleLoc, text_scale);

        Vector3 camera_up = sceneState.mCameraNode.getViewUp();
        GLES20.glUniform3f(sceneState.mCameraUpLoc, camera_up.x, camera_up.y, camera_up.z);

        RenderStyle shaderStyle = null;
        int textIndex = -1;
        int activeTextureID = -1;

        for (Primitive primitive : mPrimitives) {
            Collidable collidable = primitive.mCollidable;
            boolean visible = collidable.getStatus();
            // Hidden primitives are still drawn while their collidable fades, with visible set to
            // 0 and the fade start time.
            if (!visible && !collidable.isFading(sceneState.mTime)) {
                continue;
            }
            GLES20.glUniform1i(sceneState.mVisibleLoc, visible ? 1 : 0);
            GLES20.glUniform1i(sceneState.mStartTimeLoc, collidable.getStartTime());

            // Colour and width uniforms change only when style or text element differs from the
            // previous primitive; a style that is not a LabelStyle keeps the previous uniforms.
            if (primitive.mStyle != shaderStyle || primitive.mTextIndex != textIndex) {
                if (primitive.mStyle instanceof LabelStyle) {
                    LabelStyle labelStyle = (LabelStyle) primitive.mStyle;
                    TextProperties textProperties = labelStyle.getTextProperties(primitive.mTextIndex);
                    setDrawProperties(textProperties, sceneState);
                }
                shaderStyle = primitive.mStyle;
                textIndex = primitive.mTextIndex;
            }
            // Texture is rebound only when the page texture changes, always on unit 0.
            if (primitive.mTextureID != activeTextureID) {
                GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, primitive.mTextureID);
                activeTextureID = primitive.mTextureID;
            }

            // set uniform data
            GLES20.glUniform2fv(sceneState.mCurveLoc, primitive.mCurve.length / 2, primitive.mCurve, 0);

            // draw
            GLES20.glDrawElements(primitive.mType, primitive.mCount, GLES20.GL_UNSIGNED_SHORT, primitive.mIndex * 2); // 2 bytes per index
        }

        GlLogger.logIfGlError("bottom of draw");
    }

    /**
     * One draw call: a slice of the shared index buffer for one glyph page of one text element,
     * with its curve samples as x, y pairs and the collidable that controls its visibility.
     */
    class Primitive {
        public float[] mCurve;
        public int mCode_page_id;
        public boolean mIndexed;
        public int mIndex;
        /**
         * Six indices per drawn character.
         */
        public int mCount;
        public int mType;
        public int mTextIndex;
        public int mTextureID;
        public RenderStyle mStyle;
        /**
         * Draw order from the label properties, used as a tie-break after the style priority.
         */
        public int mDrawPriority;
        public Collidable mCollidable;
    }
}
