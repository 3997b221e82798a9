/*
 * Builds the GPU geometry for one vector tile and draws it with OpenGL ES 2.0. The constructor
 * turns the tile's images, areas and lines into vertices in a pooled scratch vertex store and
 * 16-bit indices in a pooled short buffer. It records each drawable run as a primitive, then sorts
 * the primitives by draw priority. createVertexBuffers must be called next, on the GL thread, to
 * upload both buffers into VBOs and return the scratch buffers to their pools. draw then walks the
 * sorted primitives, setting shader uniforms, blending and stencil state per style, and destroy
 * frees the VBOs and any image textures loaded while drawing.
 */
package com.solviren.android.vector.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.VectorAreaPrimitive;
import com.solviren.android.vector.VectorImagePrimitive;
import com.solviren.android.vector.VectorLinePrimitive;
import com.solviren.android.vector.VectorTile;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.model.Geo;
import com.solviren.android.vector.style.AreaFeatureProperties;
import com.solviren.android.vector.style.AreaStyle;
import com.solviren.android.vector.style.ImageStyle;
import com.solviren.android.vector.style.LineStyle;
import com.solviren.android.vector.style.LinearFeatureProperties;
import com.solviren.android.vector.style.MapStyler;
import com.solviren.android.vector.style.RenderStyle;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeometryPrimitives extends PrimitivesNode {

    /**
     * Miter threshold handed to the offset line creator for ordinary lines; addOffsetLines
     * switches to 0.707 when any style of the group uses the oneway overlay.
     */
    private static final float MITER_THRESHOLD = -0.25f;
    /**
     * Exclusive upper bound for any vertex index. Indices are cast to short, and 32768 would wrap
     * to -32768, so indexed geometry must stay within the first 32768 vertices.
     */
    private static final int MAX_INDEX = 32768;

    /**
     * Every drawable run of the tile, sorted by style draw priority at the end of the constructor;
     * draw iterates it in that order.
     */
    ArrayList<GeometryPrimitives$Primitive> mPrimitives = new ArrayList<GeometryPrimitives$Primitive>();
    /**
     * Cached GL enable flags, so the setDrawProperties methods call glEnable or glDisable only
     * when the state actually changes; draw puts both into a known state before its primitive
     * loop.
     */
    private boolean mStencilEnabled;
    private boolean mBlendingEnabled;
    /**
     * Ratio of mScale to the tile's width in tile units, used to turn tile-space distances into
     * texture coordinates.
     */
    private float mTextureScale;
    /**
     * Pooled scratch vertex storage, filled by the constructor and handed back to the pool by
     * createVertexBuffers, after which it is null.
     */
    private TempVertexBuffer mVertexStore;
    /**
     * Scratch points reused for every primitive's vertex list, sized to the tile's maximum vertex
     * count; only the constructor uses it, and it is nulled there.
     */
    private Point2[] mPoints;
    private int mMaxVertexCount;
    private OffsetLineCreator mOffsetLineCreator;
    private TempVertexBufferPool mVertexBufferPool;
    private IndexBufferPool mIndexBufferPool;
    /**
     * Pooled index storage; addIndex appends to it and mIndexCount counts the entries.
     */
    private ShortBuffer mShortBuffer;
    MapStyler mMapStyler;
    /**
     * Chevron texture scale that halves for each zoom level above 17.
     */
    private final float mZoomChevronFactor;
    /**
     * GL ids of textures created lazily for image styles, deleted in destroy.
     */
    ArrayList<Integer> mTextureIds;

    public GeometryPrimitives(VectorTile tile, MapStyler mapStyler, TempVertexBufferPool vertexBufferPool, IndexBufferPool indexBufferPool, SceneState sceneState) {
        super(tile);
        float tileWidth = mTile.mExtent.getMaxPt().x - mTile.mExtent.getMinPt().x;
        mTextureScale = mScale / tileWidth;
        mVertexBufferPool = vertexBufferPool;

        if (mVertexStore == null) {
            mVertexStore = mVertexBufferPool.pollOrCreate();
        } else {
            L.e("tried to take TempVertexBuffer without returning previous allocation", new Exception());
            mVertexStore.reset();
        }

        mIndexBufferPool = indexBufferPool;

        mShortBuffer = mIndexBufferPool.pollOrCreate();
        mMaxVertexCount = tile.mMaxVertexCount;

        // The points are preallocated once per tile so each getVertexList call can write into them
        // without allocating per primitive.
        mPoints = new Point2[mMaxVertexCount];
        for (int i = 0; i < mMaxVertexCount; i++) {
            mPoints[i] = new Point2();
        }

        mOffsetLineCreator = new OffsetLineCreator(mVertexStore, MITER_THRESHOLD);
        mMapStyler = mapStyler;
        // For example, zoom 17 gives 23.39, zoom 18 gives 11.695 and zoom 16 gives 46.78.
        mZoomChevronFactor = (float) (23.39 / Math.pow(2, mTile.mZoomLevel - 17));

        mTextureIds = new ArrayList<Integer>();// TODO use an object pool?
        // Each image becomes a full-tile textured square at draw priority 0. The bitmap is kept on
        // the style and only uploaded to GL on the first draw. Images whose bytes don't decode are
        // logged and skipped.
        for (VectorImagePrimitive imagePrim : tile.getImagePrimitives()) {
            byte[] bitmapBytes = imagePrim.get();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            if (bitmap == null) {
                L.e("Could not parse image into Bitmap");
                continue;
            }
            ImageStyle style = new ImageStyle();
            style.setDrawPriority(0);
            TextureLoader.LoadedTexture tex = new TextureLoader.LoadedTexture();
            style.setTexture(tex);
            style.setBitmap(bitmap);
            // Blending is turned on for the image only if the bitmap has an alpha channel.
            style.setBlending(bitmap.hasAlpha());
            addTexturedSquare(style);
        }
        // Areas are grouped by style so each style produces one indexed triangle primitive; a null
        // or non-displayed style drops the area.
        HashMap<AreaStyle, ArrayList<VectorAreaPrimitive>> areaListMap = new HashMap();
        for (VectorAreaPrimitive polygon : tile.getAreaPrimitives()) {
            AreaStyle style = mMapStyler.getAreaStyle(new AreaFeatureProperties(polygon.getProperties(), mTile.mZoomLevel));
            if (style != null && style.getDisplay()) {
                ArrayList<VectorAreaPrimitive> list = areaListMap.get(style);
                if (list == null) {
                    list = new ArrayList<VectorAreaPrimitive>();
                    areaListMap.put(style, list);
                }
                list.add(polygon);
            }
        }

        mIndexCount = 0;//start every tile with indexes clean

        if (areaListMap.size() > 0) {//TODO Remove check, put all code into method

            for (Map.Entry<AreaStyle, ArrayList<VectorAreaPrimitive>> entry : areaListMap.entrySet()) {
                addIndexedTriangles(entry.getValue(), entry.getKey());
            }
        }

        // Lines are grouped by their whole style list, compared as a list key, so lines with
        // identical styling share one primitive per style.
        HashMap<List<LineStyle>, ArrayList<VectorLinePrimitive>> lineListMap = new HashMap();
        float widthScaleFactor = sceneState.mUserLineWidthScaleFactor * sceneState.mPixelDensity;
        for (VectorLinePrimitive line : tile.getLinearPrimitives()) {
            Geo.linear_properties props = line.getProperties();
            List<LineStyle> styles = mMapStyler.getLineStyles(new LinearFeatureProperties(props, mTile.mZoomLevel));
            if (styles != null && !styles.isEmpty()) {
                for (int i = 0; i < styles.size(); i++) {
                    LineStyle style = styles.get(i);
                    // A style is drawn as offset triangles when its on-screen width exceeds one
                    // pixel, otherwise as GL lines. For example, width 0.8 at this zoom with
                    // density 2 and user scale 1 gives 1.6, so triangles. The flag is written onto
                    // the style object itself and read again in draw.
                    style.asTriangles = style.getWidthAtZoom(mTile.mZoomLevel) * widthScaleFactor > 1;
                }
            } else {
                // Lines with no styles are not drawn.
                continue;
            }
            ArrayList<VectorLinePrimitive> list = lineListMap.get(styles);
            if (list == null) {
                list = new ArrayList<VectorLinePrimitive>();
                lineListMap.put(styles, list);
            }
            list.add(line);
        }

        //we need to add indexed primitives first
        //NOTE: indexed lines are drawn with the first style of their list only
        for (Map.Entry<List<LineStyle>, ArrayList<VectorLinePrimitive>> entry : lineListMap.entrySet()) {
            // Only the first style of each list decides between the indexed and offset paths.
            LineStyle style = entry.getKey().get(0);
            if (!style.asTriangles) {
                addIndexedLines(entry.getValue(), style);
            }
        }

        // Offset lines come after all indexed lines and append their triangle strips to the same
        // vertex store.
        for (Map.Entry<List<LineStyle>, ArrayList<VectorLinePrimitive>> entry : lineListMap.entrySet()) {
            List<LineStyle> list = entry.getKey();
            if (list.get(0).asTriangles) {
                addOffsetLines(entry.getValue(), list);
            }
        }

        // The vertex count is taken after all geometry has been added; createVertexBuffers skips
        // uploading when it is zero.
        mVertexCount = mVertexStore.getVertexCount();

        // Collections.sort is stable, so primitives with equal priority keep insertion order:
        // images, then areas, then indexed lines, then offset lines.
        Collections.sort(mPrimitives, new GeometryPrimitives$PrimitiveComparator(this));
        //clear out the pointers so GC can scavenge them
        for (int i = 0; i < mMaxVertexCount; i ++) {
            mPoints[i] = null;
        }

        mPoints = null;
    }

    /**
     * Appends one index. Callers check bounds before calling, since the short cast would wrap
     * values of 32768 and above.
     */
    private void addIndex(int index) {
        mShortBuffer.put((short) index);
        mIndexCount++;
    }

    /**
     * Writes each polyline's vertices once and joins consecutive vertices with index pairs for
     * GL_LINES, building one indexed primitive for the whole group. For 4 points starting at
     * vertex 100, the indices are 100,101, 101,102, 102,103.
     */
    private void addIndexedLines(ArrayList<VectorLinePrimitive> lines, LineStyle style) {

        int listIndex = mIndexCount;
        for (VectorLinePrimitive line : lines) {
            int count = line.getVertexList(mPoints);
            // A single point can't form a segment, so such a line adds nothing.
            if (count < 2) continue;
            // This line's first vertex in the shared store; the indices below are offset from it.
            short baseIndex = (short) mVertexStore.getVertexCount();
            Point2 prevPoint = mPoints[0];
            float textureCoord = 0.0f;
            Point2 currPoint;
            mVertexStore.add(prevPoint.x, prevPoint.y, 1, 0.5f, 0);
            for (int i = 1; i < count; i++) {
                currPoint = mPoints[i];
                // The texture coordinate grows by the scaled length of each segment, so the
                // texture runs along the line. For example, points (0,0) then (3,4) give 5 ×
                // mTextureScale × the style's texture scale at the second vertex.
                textureCoord += prevPoint.distanceFrom(currPoint) * mTextureScale * style.getTextureScale();
                mVertexStore.add(currPoint.x, currPoint.y, 0, 0.5f, textureCoord);
                prevPoint = currPoint;
            }

            // Either limit stops the whole group, not just this line; lines already indexed stay
            // in the primitive.
            if (baseIndex + count >= MAX_INDEX) {//TODO Use a sensical max value
                L.e("Overflow VBO index list in tile = " + mTile);
                break;
            }
            if (mIndexCount + (count * 2) > 150000) { // mIndexCount is total number of indexes, make sure we don't exceed index buffer capacity
                L.e("Index List exceeds buffer capacity in tile = " + mTile);
                break;
            }

            int index = baseIndex;
            for (int i = 0; i < count - 1; i++){
                addIndex(index); // line start
                addIndex(index + 1); // line end
                index += 1;
            }

        }

        // The primitive covers the indices added since listIndex, counted in indices, not
        // vertices.
        GeometryPrimitives$Primitive newPrimitive = new GeometryPrimitives$Primitive(this);
        newPrimitive.mIndexed = true;
        newPrimitive.mType = GLES20.GL_LINES;
        newPrimitive.mIndex = listIndex;
        newPrimitive.mCount = mIndexCount - listIndex;
        newPrimitive.mStyle = style;
        mPrimitives.add(newPrimitive);
    }

    /**
     * Copies each area's vertices with planar texture coordinates (position times the scaled style
     * texture scale). It then appends the area's triangle indices, offset by the area's first
     * vertex, building one GL_TRIANGLES primitive for the style. For example, an area whose
     * vertices start at 500 with indices 0,1,2 adds 500,501,502.
     */
    private void addIndexedTriangles(ArrayList<VectorAreaPrimitive> areas, AreaStyle style) {

        int listIndex = mIndexCount;
        float areaTextureScale = mTextureScale * style.getTextureScale();
        boolean overflow = false;
        // NOTE: small concession: accepting small amount of waste at end of vertex buffer if index count exceeds max vbo index
        for (VectorAreaPrimitive area : areas) {
            int baseIndex = mVertexStore.getVertexCount();
            int count = area.getVertexList(mPoints);
            for (int i = 0; i < count; i++) {
                mVertexStore.add(mPoints[i].x, mPoints[i].y, 0, mPoints[i].x * areaTextureScale, mPoints[i].y * areaTextureScale);
            }
            // Index lists must hold whole triangles; an invalid one is logged, and the area
            // contributes vertices but no triangles.
            if (area.getIndexList().length % 3 == 0) {

                if (mIndexCount + area.getIndexList().length > 150000) { // mIndexCount is total number of indexes, make sure we don't exceed index buffer capacity
                    L.e("Index List exceeds buffer capacity in tile = " + mTile);
                    break;
                }

                for (int index : area.getIndexList()) {
                    // An index at or past MAX_INDEX stops this area and, through overflow, all
                    // remaining areas of the group.
                    if (index + baseIndex >= MAX_INDEX) { // Check for overflow of GLES20 max short index
                        L.e("Overflow VBO index list: index = " + (index + baseIndex) + " in tile = " + mTile);
                        overflow = true;
                        break;
                    } else {
                        addIndex(index + baseIndex);
                    }
                }
            } else {
                L.e("Invalid index list size! " + area.getIndexList().length);
            }

            if (overflow) {
                break;
            }
        }

        // If no index was added, the primitive still exists with a count of zero.
        GeometryPrimitives$Primitive newPrimitive = new GeometryPrimitives$Primitive(this);
        newPrimitive.mIndexed = true;
        newPrimitive.mType = GLES20.GL_TRIANGLES;
        newPrimitive.mIndex = listIndex;
        newPrimitive.mCount = mIndexCount - listIndex;
        newPrimitive.mStyle = style;
        mPrimitives.add(newPrimitive);
    }

    /**
     * Builds offset geometry for a group of wide lines as triangle strips appended to the vertex
     * store. It then adds one non-indexed GL_TRIANGLE_STRIP primitive per style over that same
     * vertex range, so every style in the list redraws the same geometry with its own width and
     * colors.
     */
    private void addOffsetLines(ArrayList<VectorLinePrimitive> lines, List<LineStyle> styles) {
        boolean useOverlay = false;
        for (LineStyle style : styles) {
            // Any oneway-overlay style switches the whole group to the 0.707 miter threshold.
            if (style.getUseOnewayOverlay()) {
                useOverlay = true;
            }
        }
        int baseIndex = mVertexStore.getVertexCount();
        int count = 0;
        for (VectorLinePrimitive line : lines) {
            int lineCount = line.getVertexList(mPoints);
            float miterThreshold = useOverlay ?
                    0.707f :
                    MITER_THRESHOLD;
            mOffsetLineCreator.setMiterThreshold(miterThreshold);
            // create returns the number of vertices it appended, and these are summed so the
            // primitives span all lines of the group; texture scaling uses the first style only.
            count += mOffsetLineCreator.create(lineCount,
                    mPoints, mTextureScale * styles.get(0).getTextureScale(), true);
        }
        for (RenderStyle style : styles) {
            GeometryPrimitives$Primitive newPrimitive = new GeometryPrimitives$Primitive(this);
            newPrimitive.mIndexed = false;
            newPrimitive.mType = GLES20.GL_TRIANGLE_STRIP;
            newPrimitive.mIndex = baseIndex;
            newPrimitive.mCount = count;
            newPrimitive.mStyle = style;
            mPrimitives.add(newPrimitive);
        }
    }

    /**
     * Adds two triangles forming a quad from the origin to the tile's extent in scene units, with
     * y negated. Texture coordinates are inset by 0.001 from 0 and from 1 on each axis.
     */
    private void addTexturedSquare(ImageStyle style) {
        int index = mVertexCount;
        // The +1 treats the max coordinate as inclusive; for example, min 0 and max 4095 give an
        // extent of 4096.
        float tileExtentX = mTile.mExtent.getMaxPt().x + 1 - mTile.mExtent.getMinPt().x;
        float tileExtentY = mTile.mExtent.getMaxPt().y + 1 - mTile.mExtent.getMinPt().y;
        float dx = tileExtentX / mScale;
        float dy = tileExtentY / mScale * -1;
        final float texOffset = 0.001f;
        mVertexStore.add(0, 0, 0, texOffset, texOffset);
        mVertexStore.add(0, dy, 0, texOffset, 1 - texOffset);
        mVertexStore.add(dx, dy, 0, 1 - texOffset, 1 - texOffset);

        mVertexStore.add(0, 0, 0, texOffset, texOffset);
        mVertexStore.add(dx, dy, 0, 1 - texOffset, 1 - texOffset);
        mVertexStore.add(dx, 0, 0, 1 - texOffset, texOffset);

        GeometryPrimitives$Primitive primitive = new GeometryPrimitives$Primitive(this);
        primitive.mIndexed = false;
        primitive.mType = GLES20.GL_TRIANGLES;
        primitive.mIndex = index;
        primitive.mCount = 6;//vertex count
        primitive.mStyle = style;
        mPrimitives.add(primitive);
    }

    /**
     * Returns both scratch buffers to their pools and nulls the fields so they can't be offered
     * twice; after this, the tile's geometry lives only in its VBOs.
     */
    private void releaseTempBuffers() {
        if (mVertexStore != null) {
            mVertexBufferPool.offer(mVertexStore);
        }
        if (mShortBuffer != null) {
            mIndexBufferPool.offer(mShortBuffer);
        }
        mVertexStore = null;
        mShortBuffer = null;
    }

    /**
     * Sets uniforms and GL state for an area style: texture or flat color, blending from fade and
     * alpha, and the stencil reference for its priority. Offsets and oneway shading are turned
     * off.
     */
    private void setDrawProperties(AreaStyle style, SceneState sceneState) {

        // Fade depends on the camera's current zoom, not the tile's zoom.
        float fade = style.getFadeAtZoom(sceneState.mCameraNode.getZoomLevel());

        if (style.isTextured()) {
            TextureLoader.LoadedTexture tex = style.getTexture();
            // A texture with alpha passes alpha 0, which always enables blending.
            updateBlending(fade, (tex.mAlpha ? 0 : 1));
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex.mId);
            GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);//texture unit 0
            GLES20.glUniform1i(sceneState.mTexturedLoc, 1);

        } else {
            GLES20.glUniform1i(sceneState.mTexturedLoc, 0);
            updateBlending(fade, style.getColor().a);
            // The color's alpha is multiplied by the fade; for example, alpha 0.8 at fade 0.5
            // gives 0.4.
            GLES20.glUniform4f(sceneState.mColorLoc, style.getColor().r, style.getColor().g, style.getColor().b, style.getColor().a * fade);
        }

        // With the stencil op set in draw, a fragment passes only where its priority is greater
        // than the stored stencil value, and it then writes its priority. For example, after
        // priority 3 covers a pixel, a later priority 3 is rejected there but priority 4 draws.
        // Mask -1 compares all bits.
        GLES20.glStencilFunc(GLES20.GL_GREATER, style.getDrawPriority(), -1);
        if (!mStencilEnabled) {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            mStencilEnabled = true;
        }


        GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);
        GLES20.glUniform1i(sceneState.mOnewayLoc, 0);
    }

    /**
     * Uploads the image texture on first use, binds it and sets blending from the style; images
     * always use stencil reference 1.
     */
    private void setDrawProperties(ImageStyle style, SceneState sceneState) {

        // Loads a mipmapped, edge-clamped texture when there is none, or when it is invalid while
        // a bitmap is present. The bitmap is recycled after upload, and the new id is recorded for
        // destroy.
        if (style.getTexture() == null || (!style.getTexture().mValid && style.getBitmap() != null)) {
            Bitmap bitmap = style.getBitmap();
            TextureLoader.LoadedTexture texture = TextureLoader.loadFromBitmap(bitmap, true,
                    GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR,
                    GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            bitmap.recycle();
            style.setTexture(texture);
            mTextureIds.add(texture.mId);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, style.getTexture().mId);
        GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);//texture unit 0
        GLES20.glUniform1i(sceneState.mTexturedLoc, 1);

        GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);
        GLES20.glUniform1i(sceneState.mOnewayLoc, 0);

        // Blending follows the style's own flag rather than fade, and is toggled only when the
        // cached flag differs.
        if (style.useBlending() && !mBlendingEnabled) {
            GLES20.glEnable(GLES20.GL_BLEND);
            mBlendingEnabled = true;
        } else if (!style.useBlending() && mBlendingEnabled) {
            GLES20.glDisable(GLES20.GL_BLEND);
            mBlendingEnabled = false;
        }

        // Reference 1 means images draw only where the stencil is still 0.
        GLES20.glStencilFunc(GLES20.GL_GREATER, 1, -1);
        if (!mStencilEnabled) {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            mStencilEnabled = true;
        }
    }

    /**
     * Sets uniforms and GL state for a line style: texture or color (desaturated when the scene
     * asks for it) plus the chevron color. It then sets either the GL line width for thin lines or
     * an offset width in tile units for triangle lines, followed by the oneway overlay and the
     * stencil reference.
     */
    private void setDrawProperties(LineStyle style, SceneState sceneState) {
        float fade = style.getFadeAtZoom(sceneState.mCameraNode.getZoomLevel());

        if (style.isTextured()) {
            TextureLoader.LoadedTexture tex = style.getTexture();
            updateBlending(fade, (tex.mAlpha ? 0 : 1));
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex.mId);
            GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);//texture unit 0
            GLES20.glUniform1i(sceneState.mTexturedLoc, 1);

        } else {
            GLES20.glUniform1i(sceneState.mTexturedLoc, 0);

            Color4 color;
            if(sceneState.mUseDesatColors) {
                color = style.getDesatColor();
            } else {
                color = style.getColor();
            }

            Color4 chevronColor = style.getChevronColor();
            updateBlending(fade, color.a);

            GLES20.glUniform4f(sceneState.mColorLoc,
                    color.r,
                    color.g,
                    color.b,
                    color.a * fade);

            // TODO decide on an opacity for the chevron
            GLES20.glUniform4f(sceneState.mChevronColorLoc,
                    chevronColor.r,
                    chevronColor.g,
                    chevronColor.b,
                    chevronColor.a * fade);
        }

        // asTriangles was decided in the constructor from the tile's zoom, while the width here
        // uses the camera zoom.
        float width = style.getWidthAtZoom(sceneState.mCameraNode.getZoomLevel());
        if (!style.asTriangles) {
            GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);
            if (width == 0) {
                width = .01f;
            }
            // Scale the style width by the pixel density and then by the user scale
            GLES20.glLineWidth(width * (sceneState.mPixelDensity *
                    sceneState.mUserLineWidthScaleFactor));
        } else {
            GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 1);
            //scale from screen pixel size to normalized tile coordinates
            width = width * sceneState.mLineWidthScaling / (mScale * 100);
            GLES20.glUniform1f(sceneState.mWidthLoc, width);

            // The chevron texture scale shrinks as mLineWidthScaling grows; for example, a factor
            // of 23.39 with scaling 2 gives 11.695.
            float textureScale = mZoomChevronFactor / sceneState.mLineWidthScaling;
            GLES20.glUniform1f(sceneState.mTextureScaleLoc, textureScale);

        }

        if (style.getUseOnewayOverlay()) {
            GLES20.glUniform1i(sceneState.mOnewayLoc, 1);
            // The tint factor is only set when the overlay is on.
            GLES20.glUniform1f(sceneState.mTintFactorLoc, style.getTintFactor());
        } else {
            GLES20.glUniform1i(sceneState.mOnewayLoc, 0);
        }

        // Same priority stencil rule as for areas, so lines and areas share one ordering per
        // pixel.
        GLES20.glStencilFunc(GLES20.GL_GREATER, style.getDrawPriority(), -1);
        if (!mStencilEnabled) {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            mStencilEnabled = true;
        }
    }

    /**
     * Blending is needed unless both fade and alpha are exactly 1; for example, fade 1 with alpha
     * 0.9, or fade 0.5 with alpha 1, enables it. GL is called only when the cached flag changes.
     */
    private void updateBlending(float fade, float alpha) {

        if (fade == 1 && alpha == 1) {
            if (mBlendingEnabled) {
                GLES20.glDisable(GLES20.GL_BLEND);
                mBlendingEnabled = false;
            }
        } else if (!mBlendingEnabled) {
            GLES20.glEnable(GLES20.GL_BLEND);
            mBlendingEnabled = true;
        }
    }

    /**
     * Uploads the scratch vertex and index data to static VBOs and then releases the scratch
     * buffers. A tile with no vertices gets no VBOs, and this method doesn't set mVboCreated for
     * it.
     */
    @Override
    public void createVertexBuffers() {

        if (mVertexCount <= 0) {
            releaseTempBuffers();
            return;
        }
        mVertexBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexStore.getSize(), mVertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);

        if (mIndexCount > 0) {
            ((Buffer) mShortBuffer).position(0);
            mFaceBuffer = generateVboId();
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, mIndexCount * 2, mShortBuffer, GLES20.GL_STATIC_DRAW);
        }
        L.d(mTile.toString() +" VBO Sizes: vertex: "+(mVertexCount * 20)+" Indexes: "+(mIndexCount * 2));
        GlLogger.logIfGlError("bottom of createVertexBuffers");
        mVboCreated = true;
        // glBufferData has copied the data, so the scratch buffers can go back to the pools.
        releaseTempBuffers();
    }

    /**
     * Deletes both VBOs, setting their ids to -1 so a repeated call doesn't delete them again, and
     * deletes each texture loaded for images.
     */
    @Override
    public void destroy() {

        if (mVertexBuffer > 0) {
            deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }
        if (mFaceBuffer > 0) {
            deleteVbo(mFaceBuffer);
            mFaceBuffer = -1;
        }

        for (int id : mTextureIds) {
            // Only the first element is used, since the count passed is 1.
            int[] texturesToBeDeleted = { id, 0};
            GLES20.glDeleteTextures(1, texturesToBeDeleted, 0);
        }
    }

    /**
     * Binds the tile's VBOs, describes the vertex layout and resets blend and stencil state. It
     * then draws the primitives in priority order, changing GL state only when the style object
     * differs from the previous primitive's. Nothing is drawn while checkInvalidVbo returns true.
     */
    @Override
    public void draw(SceneState sceneState) {
        if (!checkInvalidVbo()) {
            super.draw(sceneState);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
            // Each vertex is 16 bytes: two shorts of position at 0, two shorts of offset at 4, and
            // two floats of texture coordinates at 8.
            GLES20.glVertexAttribPointer(sceneState.mVertexAttribute, 2, GLES20.GL_SHORT, false, 16, 0); //2 shorts per position
            GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);
            // The offset attribute is optional; a location below 0 means the shader doesn't use
            // it.
            if (sceneState.mOffsetAttribute >= 0) {
                GLES20.glVertexAttribPointer(sceneState.mOffsetAttribute, 2, GLES20.GL_SHORT, false, 16, 4); //2 shorts for offset
                GLES20.glEnableVertexAttribArray(sceneState.mOffsetAttribute);
            }
            GLES20.glVertexAttribPointer(sceneState.mTextureAttribute, 2, GLES20.GL_FLOAT, false, 16, 8); //skip x,y and offset in short/bytes //2 floats for uv (x,y)
            GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);

            if (mFaceBuffer > 0) {
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
            } else {
                // Binding 0 leaves no element buffer when the tile has no indices; such a tile
                // holds only array primitives.
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            }

            // Blending is forced off and the flag reset so the cache matches GL before the first
            // style is applied.
            mBlendingEnabled = false;
            GLES20.glDisable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA); // TODO wire this into RenderStyle

            // REPLACE on depth pass writes the style's priority into the stencil, which is what
            // the GL_GREATER tests in setDrawProperties compare against.
            GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_REPLACE, GLES20.GL_REPLACE);
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            mStencilEnabled = true;
            RenderStyle currStyle = null;

            for (GeometryPrimitives$Primitive primitive : mPrimitives) {
                if (primitive.mStyle != currStyle) {
                    // currStyle is updated only after this check, so every later primitive with a
                    // skipped style is checked again and skipped as well.
                    if(sceneState.mDrawImageOnly && !(primitive.mStyle instanceof ImageStyle)) {
                        continue;
                    }
                    currStyle = primitive.mStyle;
                    if (currStyle instanceof LineStyle) {
                        setDrawProperties((LineStyle) currStyle, sceneState);
                    } else if (currStyle instanceof AreaStyle) {
                        setDrawProperties((AreaStyle) currStyle, sceneState);
                    } else if (currStyle instanceof ImageStyle) {
                        setDrawProperties((ImageStyle) currStyle, sceneState);
                    }
                }
                if (primitive.mIndexed) {
                    // The last argument is a byte offset into the index buffer: index 10 starts at
                    // byte 20.
                    GLES20.glDrawElements(primitive.mType, primitive.mCount, GLES20.GL_UNSIGNED_SHORT, primitive.mIndex * 2); // Short is 2 bytes
                } else {
                    // Array primitives give their first vertex and vertex count directly.
                    GLES20.glDrawArrays(primitive.mType, primitive.mIndex, primitive.mCount);
                }

            }

            GlLogger.logIfGlError("bottom of draw");
        }
    }

}
