/*
 * Builds GPU geometry for text labels that run along two-point line features of a vector tile, and
 * draws it. The constructor estimates the character count and takes pooled vertex and index
 * buffers. For each styled label it calls addTextAlongLine, which measures the text, optionally
 * shifts the line, rejects text that does not fit and emits one textured quad per glyph per glyph
 * page through addCharsAlong, addVertex and addIndex. It also registers one OBB collidable per
 * accepted line. combinePrimitives then merges consecutive runs, createVertexBuffers uploads
 * everything and returns the buffers to their pools, and draw issues one call per merged run, so
 * these must run in that order.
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
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;

public class LineTextPrimitives extends CollidablePrimitives {

    /**
     * Bytes per vertex: six shorts (start x,y, end x,y, offset x,y) make 12 bytes, then three
     * floats (u, v, distance) make 12 more; draw's attribute offsets 0, 4, 8, 12 and 20 follow
     * this layout.
     */
    private static final int VertexSize = 24;
    /**
     * Merged runs built by combinePrimitives and read by createVertexBuffers and draw.
     */
    ArrayList<Primitive> m_drawPrimitives;
    /**
     * One entry per label and glyph page, in emission order; combinePrimitives nulls it, so
     * primitives can only be added during construction.
     */
    ArrayList<Primitive> m_tempPrimitives = new ArrayList<>();
    /**
     * Scratch vectors reused across labels to avoid allocation; mBaseline and mNormal are
     * overwritten for every string.
     */
    Vector2 mOrtho, mOffset, mBaseline, mNormal;
    /**
     * Reused storage for a shifted line; a label whose line was shifted points here, so the values
     * hold only until the next label is processed.
     */
    Point2[] mOffsetPoints;
    /**
     * Merged index buffer filled by combinePrimitives and uploaded as the element buffer.
     */
    private ShortBuffer mShortBuffer;
    private FreeType mFreetype;
    private float mPixelDensity;
    /**
     * Meters per DIP at the tile's zoom divided by the tile scale; multiplying style sizes and
     * offsets by this puts them in tile units.
     */
    private float mZoomLevelScale;
    private MapStyler mMapStyler;

    private ByteBufferPool mByteBufferPool;
    private ByteBuffer mByteBuffer;
    private IndexBufferPool mIndexBufferPool;
    private ShortBuffer mIndexBuffer;

    public LineTextPrimitives(VectorTile tile, MapStyler styler, FreeType freeType, float pixelDensity, ByteBufferPool byteBufferPool, IndexBufferPool indexBufferPool) {
        super(tile);

        mFreetype = freeType;
        mPixelDensity = pixelDensity;
        mMapStyler = styler;
        // mScale is inherited, so the superclass constructor must have run before this division.
        mZoomLevelScale = CameraNode.getMetersPerDIP(tile.mTile.mZoomLevel) / mScale;

        mOffsetPoints = new Point2[2];
        mOffsetPoints[0] = new Point2();
        mOffsetPoints[1] = new Point2();
        mOrtho = new Vector2();
        mOffset = new Vector2();
        mBaseline = new Vector2();
        mNormal = new Vector2();

        // estimate the number of characters to size the vertex buffer
        int estimateTextSize = 0;
        // The count covers only two-vertex lines, the shape the placement loop below accepts.
        for(VectorLinearLabelPrimitive l : tile.getLinearLabelPrimitives()) {
            if (l.getVertexList().length == 2) {
                for (Geo.text_element t : l.getProperties().getLabelsList()) {
                    String s = t.getText();
                    // Case conversion can change a string's length (for example "ß" becomes "SS"
                    // in upper case), so the longest of the three forms is counted.
                    estimateTextSize += Math.max(s.length(), Math.max(s.toUpperCase(Locale.US).length(), s.toLowerCase(Locale.US).length()));
                }
            }
        }

        // With no text, no buffers are taken and mByteBufferPool stays null, which
        // releaseTempBuffers uses as its signal that there is nothing to return.
        if (estimateTextSize != 0) {
            mByteBufferPool = byteBufferPool;
            // Four vertices per character at 24 bytes each; 10 estimated characters reserve 960
            // bytes.
            mByteBuffer = mByteBufferPool.pollOrCreate(estimateTextSize * 4 * VertexSize);

            mIndexBufferPool = indexBufferPool;
            mIndexBuffer = mIndexBufferPool.pollOrCreate();
            mIndexCount = 0;

            // One visibility slot and one animation slot per vertex; draw feeds both buffers as
            // client-side vertex attributes.
            createVisibilityBuffers(estimateTextSize * 4);

            {
                int processStringCount = 0, fittedStringCount = 0;
                // Counts accepted lines; each vertex is tied to this ID through mapVertex, so a
                // line's label geometry can be shown or hidden along with its collidable.
                int collidableID = 0;
                for (VectorLinearLabelPrimitive prim : tile.getLinearLabelPrimitives()) {

                    // skip all but simple 2 point lines
                    if (prim.getVertexList().length > 2) {
                        continue;
                    }

                    // get label properties
                    Geo.linear_label_properties properties = prim.getProperties();
                    LinearLabelFeatureProperties featureProperties = new LinearLabelFeatureProperties(properties, mTile.mZoomLevel);
                    LabelStyle style = mMapStyler.getLinearLabelStyle(featureProperties);
                    if (style == null) {
                        continue;
                    }

                    OBB2 aabb = prim.getBoundingBox();

                    // A missing box or display set to false skips both the text and the
                    // collidable, and the ID is not advanced.
                    if (aabb == null ||
                        !style.getDisplay()) {
                        continue;
                    }

                    for(int i = 0;i < properties.getLabelsList().size();i++) {
                        TextProperties textProperties = style.getTextProperties(i);
                        if (textProperties != null) {
                            // Returns false when the text is empty or longer than the line allows.
                            boolean fitted = addTextAlongLine(prim.getVertexList(), properties.getDrawOrder(), properties.getLabels(i).getText(), i, style, collidableID);
                            if (fitted) {
                                fittedStringCount++;
                            }

                            processStringCount++;
                        } else
                            L.d("Ignoring label[" + i + "]: " + properties.getLabels(i) + ", because it is not styled");
                    }

                    // add collidable
                    int hash = 0;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < properties.getLabelsCount(); i++) {
                        String text = properties.getLabels(i).getText();
                        // Order-dependent combination of the label texts' hashes, in the style of
                        // String.hashCode: the same texts in the same order give the same value.
                        hash = (hash*31) + text.hashCode();

                        if (i > 0) {
                            sb.append(" / ");
                        }
                        sb.append(text);
                    }

                    // Repeat proximity from the style is multiplied by pixel density before it
                    // reaches the collidable.
                    OBBCollidable collidable = new OBBCollidable(collidableID, style.getDrawPriority(), style.getRepeatProximity() * mPixelDensity, hash, aabb);
                    collidable.setLabel(properties.getLabels(0).getText());
                    addCollidable(collidable);
                    collidableID++;
                }

                if (processStringCount != fittedStringCount) {
                    L.d("Process Labels: tile " + tile.mTile.toString() + " scale = " + tile.mScale + " Linear Labels: Fit " + fittedStringCount + " labels. Could not fit " + (processStringCount - fittedStringCount) + " labels");
                }
            }

            {
                combinePrimitives();
            }
        }
    }

    /**
     * Emits four vertices and six indices for each visible glyph on the given page. Every vertex
     * stores both line endpoints, the glyph's fractional position along the line and a corner
     * offset along the baseline and normal, so the final position is worked out from these
     * attributes at draw time.
     */
    private void addCharsAlong(Point2[] points, float length, LineInterpolator interpolator, float offsetX, float scale,
                               StringMetrics stringMetrics, int pageID, int collidableID, boolean italic) {
        List<CharMetrics> characters = stringMetrics.getCharacters();

        // slant
        float slant = 0.0f;

        // create normal based on the extent of the text along the line
        Point2 pt1 = interpolator.positionAt(characters.get(0).x * scale + offsetX);
        Point2 pt2 = interpolator.positionAt(characters.get(characters.size() - 1).x * scale + offsetX +
                                             characters.get(characters.size() - 1).mWidth * scale);

        mBaseline.set(pt1, pt2, true);
        mBaseline.scale(Math.abs(scale));
        // The normal is the baseline rotated 90° counter-clockwise, (-y, x), and has the same
        // length.
        mNormal.set(-mBaseline.y, mBaseline.x);

        // Multiplying by this turns a distance along the line into a fraction of its length.
        float invLength = 1.0f / length;

        Point2 pt0 = points[0];
        Point2 pt3 = points[1];
        Vector2 v = new Vector2();

        for (CharMetrics char_metric : stringMetrics.getCharacters()) {
            // Zero-width glyphs such as spaces produce no quad, and glyphs on other pages are left
            // for their own primitive.
            if (char_metric.mWidth == 0 || char_metric.mPageId != pageID) {
                continue;
            }

            // Extra space pads the quad on both sides here, and also above the ascent and below
            // the descent further down.
            float width = char_metric.mWidth + char_metric.mExtraSpace * 2.0f;

            // Position is centred on the line's midpoint. For a 100-unit line with 40 units of
            // text, offsetX is 30, so a glyph starting at 0 gives 30/100 - 0.5 = -0.2.
            float distance_along_line = ((char_metric.x + char_metric.mHorizontalBearingX) * scale + offsetX) * invLength - 0.5f;

            if (italic) {
                // The slant grows with glyph height and shifts only the two top corners along the
                // baseline.
                slant = TEXT_SLANT_ITALIC * (char_metric.mAscent + char_metric.mDescent);
            }

            // First index of this glyph's four vertices, captured before addVertex advances
            // mVertexCount.
            int i = mVertexCount;

            // Corners go top-left, top-right, bottom-right, bottom-left, each paired with the
            // matching glyph texture corner.
            v.set(mBaseline.x * slant, mBaseline.y * slant);
            v.add(mNormal, (char_metric.mAscent + char_metric.mExtraSpace));
            addVertex(pt0, pt3, distance_along_line, v, char_metric.x1, char_metric.y1, collidableID);

            v.set(mBaseline.x * (slant + width), mBaseline.y * (slant + width));
            v.add(mNormal, (char_metric.mAscent + char_metric.mExtraSpace));
            addVertex(pt0, pt3, distance_along_line, v, char_metric.x2, char_metric.y1, collidableID);

            v.set(mBaseline.x * (width), mBaseline.y * (width));
            v.add(mNormal, -1 * (char_metric.mDescent + char_metric.mExtraSpace));
            addVertex(pt0, pt3, distance_along_line, v, char_metric.x2, char_metric.y2, collidableID);

            v.set(0, 0);
            v.add(mNormal, -1 * (char_metric.mDescent + char_metric.mExtraSpace));
            addVertex(pt0, pt3, distance_along_line, v, char_metric.x1, char_metric.y2, collidableID);

            // Two triangles, (i, i+1, i+2) and (i, i+2, i+3), cover the quad. Indices are stored
            // as 16-bit values and drawn as GL_UNSIGNED_SHORT, so only vertex numbers up to 65535
            // can be addressed.
            addIndex(i);
            addIndex(i + 1);
            addIndex(i + 2);
            addIndex(i);
            addIndex(i + 2);
            addIndex(i + 3);
        }
    }

    private void addIndex(int value) {
        // mIndexCount tracks the write position so each primitive can record its start and length.
        mIndexBuffer.put((short) value);
        mIndexCount++;
    }

    private boolean addTextAlongLine(Point2[] points, int drawOrder, String text, int textIndex, LabelStyle style, int collidableID) {
        boolean result = false;
        // An empty string is logged and counts as not fitted.
        if (text.length() > 0) {
            result = addTextStyleAlongLine(points, drawOrder, text, textIndex, style, collidableID);
        } else {
            L.e("empty text element");
        }

        return result;
    }

    private boolean addTextStyleAlongLine(Point2[] points, int drawOrder, String text, int textIndex, LabelStyle style, int collidableID) {
        TextProperties properties = style.getTextProperties(textIndex);

        // The case transform is applied before measuring, so the metrics match the rendered text.
        switch (properties.getTransform()) {
            case UPPERCASE:
                text = text.toUpperCase(Locale.US);
                break;
            case LOWERCASE:
                text = text.toLowerCase(Locale.US);
                break;
            default:
                break;
        }

        float textSize = mZoomLevelScale * properties.getTextSize();
        // The glyph metrics are multiplied by this factor, textSize / 64, to get tile units.
        float scale = DEFAULT_TEXT_SCALE * textSize;

        boolean italic = properties.getTextStyle().equals(TextProperties.TextStyle.ITALIC);

        // get text metrics for the string
        StringMetrics metrics = mFreetype.getStringMetrics(text, properties.getTextWeight());

        // set baseline offset
        Point2[] lineOffsetPoints = points;

        // The line is copied and shifted only when the style has an offset; otherwise the original
        // points are used directly.
        if (properties.getOffsetX() != 0 || properties.getOffsetY() != 0) {

            // calc normal
            mOrtho.set(points[1].y - points[0].y, points[0].x - points[1].x);
            mOrtho.normalize();

            float offsetX = mZoomLevelScale * properties.getOffsetX();
            float offsetY = mZoomLevelScale * properties.getOffsetY();

            // offsetY moves along mOrtho and offsetX moves along (ortho.y, -ortho.x). With ortho
            // (0,-1), offsetX 3 and offsetY 2, both endpoints move by (-3, -2).
            float perpOffsetX = (offsetY * mOrtho.x) + (offsetX * mOrtho.y);
            float perpOffsetY = (offsetY * mOrtho.y) - (offsetX * mOrtho.x);

            mOffsetPoints[0].set(points[0].x + perpOffsetX, points[0].y + perpOffsetY);
            mOffsetPoints[1].set(points[1].x + perpOffsetX, points[1].y + perpOffsetY);

            lineOffsetPoints = mOffsetPoints;
        }

        // interpolate along the (possibly offset) line
        LineInterpolator interpolator = new LineInterpolator(lineOffsetPoints);
        float lineLength = interpolator.totalLength();
        float textLength = metrics.textLength() * scale;

        float BUFFER = 1.02f;

        // The text may exceed the line by just under 2%: on a 100-unit line, 101 units of text is
        // accepted and 102 is rejected. A zero or negative text length is also rejected.
        if ((BUFFER * lineLength <= textLength) || (textLength <= 0)) {
            L.d( text + " Does NOT FIT: line length = " + lineLength + " text_length = " + textLength + " npts = " + lineOffsetPoints.length);
            return false;
        }

        // add one primitive per page id
        SortedSet<Integer> codePageIDs = new TreeSet<>();
        for (CharMetrics char_metric : metrics.getCharacters()) {
            codePageIDs.add(char_metric.mPageId);
        }

        // loop through code page ids
        for (int codePageID : codePageIDs) {
            Primitive primitive = new Primitive(this);
            primitive.mStyle = style;
            primitive.mTextIndex = textIndex;
            primitive.mIndexed = true;
            primitive.mType = GLES20.GL_TRIANGLES;
            primitive.mDrawPriority = drawOrder;
            primitive.mCodePageID = codePageID;

            // The start and count are positions in the unmerged index buffer, which
            // combinePrimitives later copies.
            primitive.mIndex = mIndexCount;

            // add one text prim based on the code page
            addCharsAlong(lineOffsetPoints, lineLength, interpolator, (lineLength - textLength) * 0.5f, scale, metrics, codePageID, collidableID, italic);

            primitive.mCount = mIndexCount - primitive.mIndex;
            m_tempPrimitives.add(primitive);
        }

        return true;
    }

    private void addVertex(Point2 point0, Point2 point1, float distance_t, Vector2 offset, float u, float v, int collidableID) {
        // Coordinates are narrowed to 16-bit integers, so any fractional part is dropped.
        mByteBuffer.putShort((short) point0.x);
        mByteBuffer.putShort((short) point0.y);

        mByteBuffer.putShort((short) point1.x);
        mByteBuffer.putShort((short) point1.y);

        // Offsets are multiplied by OFFSET_SCALE to keep one decimal place in a short: 1.25 is
        // stored as 12.
        mByteBuffer.putShort((short) (offset.x * OFFSET_SCALE));
        mByteBuffer.putShort((short) (offset.y * OFFSET_SCALE));

        mByteBuffer.putFloat(u);
        mByteBuffer.putFloat(v);

        mByteBuffer.putFloat(distance_t);

        // Links this vertex slot to its collidable, so the visibility buffer can be updated per
        // label.
        mapVertex(collidableID, mVertexCount);
        mVertexCount++;
    }

    /**
     * Only neighbours are merged; identical page, style and text index separated by another run
     * stay separate. For example, temps (page 0, index 0, count 6) and (page 0, index 6, count 12)
     * with the same style and text index become one primitive at index 0 with count 18. Draw
     * priority and texture are taken from the first temp in each run.
     */
    private void combinePrimitives() {
        m_drawPrimitives = new ArrayList<>();

        // merge consecutive primitives sharing code page, style and text index into one index range
        mShortBuffer = mIndexBufferPool.pollOrCreate();
        mIndexCount = 0;

        RenderStyle style = null;

        Primitive primitive = null;
        // The sentinels guarantee that the first temp starts a new run.
        int codePageID = -1, textIndex = -1;
        for (Primitive i : m_tempPrimitives) {

            if (i.mCodePageID != codePageID || i.mStyle != style || i.mTextIndex != textIndex) {
                if (primitive != null) {
                    m_drawPrimitives.add(primitive);
                }

                primitive = new Primitive(this);
                primitive.mIndexed = i.mIndexed;
                primitive.mType = i.mType;
                primitive.mDrawPriority = i.mDrawPriority;
                primitive.mStyle = i.mStyle;
                primitive.mIndex = mIndexCount;
                primitive.mCount = 0;
                primitive.mCodePageID = i.mCodePageID;
                primitive.mTextureID = i.mTextureID;
                primitive.mTextIndex = i.mTextIndex;

                codePageID = i.mCodePageID;
                textIndex = i.mTextIndex;
                style = i.mStyle;
            }

            for (int index = i.mIndex, count = i.mIndex + i.mCount; index < count; index++) {
                // An absolute get leaves mIndexBuffer's position unchanged, while put advances
                // mShortBuffer.
                mShortBuffer.put(mIndexBuffer.get(index));
                mIndexCount++;
            }

            primitive.mCount += i.mCount;
        }
        if (primitive != null) {
            m_drawPrimitives.add(primitive);
        }

        // After the copy, the unmerged index buffer is no longer needed and goes back to its pool.
        mIndexBufferPool.offer(mIndexBuffer);
        mIndexBuffer = null;
        m_tempPrimitives = null;
    }

    /**
     * Returns the vertex buffer and the merged index buffer; after this, createVertexBuffers
     * cannot upload again.
     */
    private void releaseTempBuffers() {
        if (mByteBufferPool == null) {
            return;
        }
        mByteBufferPool.offer(mByteBuffer);
        mIndexBufferPool.offer(mShortBuffer);

        mByteBuffer = null;
        mShortBuffer = null;
    }

    private void setDrawProperties(TextProperties style, SceneState sceneState) {
        GLES20.glUniform4f(sceneState.mColorLoc, style.getTextColor().r, style.getTextColor().g, style.getTextColor().b, style.getTextColor().a);
        GLES20.glUniform4f(sceneState.mSecondaryColorLoc, style.getHaloColor().r, style.getHaloColor().g, style.getHaloColor().b, style.getHaloColor().a);
        // COLOR_SCALE is 1/255, so weight and halo size are scaled by the same factor as 8-bit
        // values.
        GLES20.glUniform1f(sceneState.mWidthLoc, style.getTextWeight() * COLOR_SCALE);
        GLES20.glUniform1f(sceneState.mSecondaryWidthLoc, style.getHaloSize() * COLOR_SCALE);
    }

    @Override
    public void createVertexBuffers() {
        // With no vertices, nothing is uploaded and draw's VBO check is left to stop drawing.
        if (mVertexCount <= 0) {
            releaseTempBuffers();
            return;
        }

        // Reset to position 0 because the puts advanced it, and the upload reads from the current
        // position.
        mByteBuffer.position(0);

        mVertexBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexCount * VertexSize, mByteBuffer, GLES20.GL_STATIC_DRAW);

        // index buffer
        mShortBuffer.position(0);
        mFaceBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
        // Two bytes per 16-bit index.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, mIndexCount * 2, mShortBuffer, GLES20.GL_STATIC_DRAW);

        // create a texture for each draw primitive
        for (Primitive prim : m_drawPrimitives) {
            // Each page ID is resolved to a GL texture here, since textures need the GL context
            // that only this call runs with.
            prim.mTextureID = mFreetype.loadGLTextureForPage(prim.mCodePageID);
        }
        GlLogger.logIfGlError("bottom of createVertexBuffers");
        mVboCreated = true;

        releaseTempBuffers();
    }

    @Override
    public void draw(SceneState sceneState) {
        // Bails out when the GL buffers are not usable.
        if(checkInvalidVbo()) return;

        super.draw(sceneState);

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);

        GLES20.glVertexAttribPointer(sceneState.mVertexAttribute, 2, GLES20.GL_SHORT, false, VertexSize, 0);
        GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);

        GLES20.glVertexAttribPointer(sceneState.mEndPosLoc, 2, GLES20.GL_SHORT, false, VertexSize, 4);
        GLES20.glEnableVertexAttribArray(sceneState.mEndPosLoc);

        GLES20.glVertexAttribPointer(sceneState.mOffsetAttribute, 2, GLES20.GL_SHORT, false, VertexSize, 8);
        GLES20.glEnableVertexAttribArray(sceneState.mOffsetAttribute);

        GLES20.glVertexAttribPointer(sceneState.mTextureAttribute, 2, GLES20.GL_FLOAT, false, VertexSize, 12);
        GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);

        GLES20.glVertexAttribPointer(sceneState.mInterpolationAttribute, 1, GLES20.GL_FLOAT, false, VertexSize, 20);
        GLES20.glEnableVertexAttribArray(sceneState.mInterpolationAttribute);

        // Unbinding the array buffer makes the next two pointers read from client memory,
        // mVisibleBuffer and mAnimationBuffer, instead of offsets into the VBO.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        // set visibility buffer start time
        GLES20.glVertexAttribPointer(sceneState.mVisibleAttribute, 1, GLES20.GL_UNSIGNED_BYTE, false, 0, mVisibleBuffer);
        GLES20.glEnableVertexAttribArray(sceneState.mVisibleAttribute);

        GLES20.glVertexAttribPointer(sceneState.mStartTimeAttribute, 1, GLES20.GL_FLOAT, false, 0, mAnimationBuffer);
        GLES20.glEnableVertexAttribArray(sceneState.mStartTimeAttribute);

        final float BASE_SCALE = 0.75f;
        final float DISTANCE_FACTOR = 0.33f;

        // compute distance scale factor
        float scale = BASE_SCALE;
        float z = sceneState.mCameraNode.getZoomLevel();

        // Text shrinks as the camera zooms in past the tile's level and grows as it zooms out.
        // With tile zoom 14 and camera 15.5, 0.75 - 0.33 × 1.5 = 0.255; with camera 13, the result
        // is 1.08.
        if (z > mTile.mZoomLevel) {
            float dz = DISTANCE_FACTOR * (z - mTile.mZoomLevel);
            scale = BASE_SCALE - dz;
        } else if (z < mTile.mZoomLevel) {
            float dz = DISTANCE_FACTOR * (mTile.mZoomLevel - z);
            scale = BASE_SCALE + dz;
        }

        scale *= sceneState.mUserTextScaleFactor;

        GLES20.glUniform1f(sceneState.mScaleLoc, scale);

        Vector3 v = sceneState.mCameraNode.getViewUp();
        GLES20.glUniform3f(sceneState.mCameraUpLoc, v.x, v.y, v.z);

        int textureID = -1;
        RenderStyle labelStyle = null;
        int textIndex = -1;
        for (Primitive prim : m_drawPrimitives) {
            // Uniforms are set again only when the style or text index changes, and textures are
            // rebound only when the ID changes, so this relies on runs being ordered
            // consecutively.
            if (prim.mStyle != labelStyle || prim.mTextIndex != textIndex) {
                if (prim.mStyle instanceof LabelStyle) {
                    setDrawProperties(((LabelStyle) prim.mStyle).getTextProperties(prim.mTextIndex), sceneState);
                }

                labelStyle = prim.mStyle;
                textIndex = prim.mTextIndex;
            }

            if (prim.mTextureID != textureID) {
                GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, prim.mTextureID);
                textureID = prim.mTextureID;
            }

            // The last argument is a byte offset: two bytes per index.
            GLES20.glDrawElements(prim.mType, prim.mCount, GLES20.GL_UNSIGNED_SHORT, prim.mIndex * 2);
        }

        GlLogger.logIfGlError("bottom of draw");
    }

    @Override
    public List<Collidable> getCollidables(ViewVolume frustumVolume) {
        // A tile entirely inside the view returns every collidable without testing each box.
        if (mTile.mViewIntersectType == IntersectType.WITHIN) {
            return mCollidables;
        }

        // keep only collidables inside the view volume
        List<Collidable> collidables = new ArrayList<Collidable>();
        for(Collidable c : mCollidables) {
            OBBCollidable collidable = (OBBCollidable) c;
            if (frustumVolume.outside(collidable.getWorldBox())) {
                // Collidables outside the view are marked as not shown and are left out of the
                // result.
                c.setStatus(false);
            } else {
                collidables.add(c);
            }
        }

        return collidables;
    }

    // represents 1 tri array to draw with a texture
    static class Primitive {
        final LineTextPrimitives owner;

        Primitive(LineTextPrimitives owner) {
            this.owner = owner;
        }

        public int mIndex;
        public int mCount;
        public int mType;
        public int mTextureID;
        public int mDrawPriority;
        public RenderStyle mStyle;
        public boolean mIndexed;
        public int mCodePageID;
        public int mTextIndex;


    }

    /**
     * Sorts in ascending order by style draw priority, then code page, then text index, then the
     * primitive's draw priority, using subtraction for each comparison.
     */
    static class PrimitiveComparator implements Comparator<Primitive> {
        final LineTextPrimitives owner;

        PrimitiveComparator(LineTextPrimitives owner) {
            this.owner = owner;
        }

        @Override
        public int compare(Primitive primitive1, Primitive primitive2) {
            if (primitive1.mStyle.getDrawPriority() == primitive2.mStyle.getDrawPriority()) {
                if (primitive1.mCodePageID == primitive2.mCodePageID) {
                    if (primitive1.mTextIndex != primitive2.mTextIndex) {
                        return primitive1.mTextIndex - primitive2.mTextIndex;
                    } else {
                        return primitive1.mDrawPriority - primitive2.mDrawPriority;
                    }
                }

                return primitive1.mCodePageID - primitive2.mCodePageID;
            }

            return primitive1.mStyle.getDrawPriority() - primitive2.mStyle.getDrawPriority();
        }
    }

    private static final float OFFSET_SCALE = 10.0f;
    private static final float COLOR_SCALE = 0.003921569f;
    private static final float DEFAULT_TEXT_SCALE = 1.0f/64.0f;
    /**
     * The fraction of a glyph's ascent plus descent by which its top corners are shifted along the
     * baseline in italic text.
     */
    private static final float TEXT_SLANT_ITALIC = 0.184f;
}
