/*
 * Turns one vector map tile into OpenGL ES 2.0 geometry and draws it. The constructor styles the
 * tile's images, areas and lines through MapStyler. It writes vertices into a pooled
 * TempVertexBuffer and indices into a pooled ShortBuffer, records one Primitive per style group,
 * and sorts the primitives by draw priority. createVertexBuffers must run next, on the GL thread:
 * it uploads both buffers into VBOs and hands the staging buffers back to their pools. draw walks
 * the sorted primitives and sets uniforms, blending and the stencil reference only when the style
 * changes; destroy frees the VBOs and any image textures that draw uploaded.
 */
package com.solviren.android.scene;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.solviren.android.geometry.Point2;
import com.solviren.android.mapquest3d.VectorAreaPrimitive;
import com.solviren.android.mapquest3d.VectorImagePrimitive;
import com.solviren.android.mapquest3d.VectorLinePrimitive;
import com.solviren.android.mapquest3d.VectorTile;
import com.solviren.android.style.AreaFeatureProperties;
import com.solviren.android.style.AreaStyle;
import com.solviren.android.style.ImageStyle;
import com.solviren.android.style.LineStyle;
import com.solviren.android.style.LinearFeatureProperties;
import com.solviren.android.style.MapStyler;
import com.solviren.android.style.RenderStyle;

import java.nio.Buffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeometryPrimitives extends PrimitivesNode
{
    private static final String LOG_TAG = "mq.scene.GeometryPrimitives";

    /**
     * Default miter threshold given to OffsetLineCreator; addOffsetLines switches it to 0.707 when
     * a group has a one-way overlay style.
     */
    private static final float MITER_THRESHOLD = -0.25f;

    MapStyler m_mapStyler;

    /**
     * One entry per draw call, sorted by draw priority at the end of the constructor and walked in
     * that order by draw.
     */
    ArrayList<GeometryPrimitives$Primitive> m_primitives;

    /**
     * Staging index data borrowed from the index pool; each addIndex advances its position, and it
     * goes back to the pool after upload.
     */
    private ShortBuffer m_shortBuffer;
    /**
     * Indices are written as signed shorts and read as unsigned shorts, so every vertex index must
     * stay below 32768.
     */
    private static final int MaxIndex = 32768;
    private float m_textureScale;
    private TempVertexBuffer m_vertexStore;
    private int m_maxVertexCount;
    /**
     * Scratch points filled by getVertexList for one feature at a time, sized to the tile's
     * largest feature and dropped when the constructor finishes.
     */
    private Point2[] m_pts;

    private TempVertexBufferPool m_vertexBufferPool;
    private IndexBufferPool m_indexBufferPool;

    private OffsetLineCreator m_offsetLineCreator;

    private final float m_zoomChevronFactor;

    /**
     * These mirror the GL blend and stencil-test enable state, so the style setters call glEnable
     * or glDisable only on a change; draw resets them every frame.
     */
    private boolean m_blendingEnabled;
    private boolean m_stencilEnabled;

    /**
     * GL texture ids created from image bitmaps during draw, deleted in destroy.
     */
    ArrayList<Integer> m_textureIDs;

    public GeometryPrimitives(VectorTile vectorTile,
                              MapStyler styler,
                              TempVertexBufferPool vertexBufferPool,
                              IndexBufferPool indexBufferPool,
                              SceneState state)
    {
        super(vectorTile);

        m_primitives = new ArrayList<GeometryPrimitives$Primitive>();

        // Texture coordinates grow by m_scale across the full width of the tile extent: an extent
        // 512 wide with m_scale 2 gives 1/256 per unit.
        m_textureScale = m_scale / (m_tile.extent.getMaxPt().x - m_tile.extent.getMinPt().x);

        m_vertexBufferPool = vertexBufferPool;

        if(m_vertexStore == null)
        {
            // The vertex store is borrowed from the pool and returned by releaseTempBuffers.
            m_vertexStore = m_vertexBufferPool.pollOrCreate();
        }
        else
        {
            new Exception();
            m_vertexStore.reset();
        }

        m_indexBufferPool = indexBufferPool;
        m_shortBuffer = m_indexBufferPool.pollOrCreate();
        m_maxVertexCount = vectorTile.m_maxVertexCount;
        // Every Point2 is allocated up front, so the getVertexList calls below receive ready
        // objects instead of allocating per feature.
        m_pts = new Point2[m_maxVertexCount];
        for(int i = 0; i < m_maxVertexCount; i++)
            m_pts[i] = new Point2();

        // The offset-line creator writes into the same vertex store, so its strips share the one
        // VBO with every other primitive.
        m_offsetLineCreator = new OffsetLineCreator(m_vertexStore, MITER_THRESHOLD);

        m_mapStyler = styler;

        // Halves for each zoom level above 17 and doubles for each level below: zoom 17 gives
        // 23.390 and zoom 18 gives 11.695. draw uses it for the line texture scale uniform.
        m_zoomChevronFactor = (float)(23.390 / (Math.pow(2.0, m_tile.zoomLevel - 17)));

        m_textureIDs = new ArrayList<Integer>();

        List<VectorImagePrimitive> images = vectorTile.getImagePrimitives();
        for(VectorImagePrimitive image : images)
        {
            byte[] data = image.get();
            // decodeByteArray returns null for data it cannot decode, and such images are skipped.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            if(bitmap != null)
            {
                // Only the bitmap is kept on the style here; setDrawProperties(ImageStyle) uploads
                // it as a texture on the first draw. Blending is requested only when the bitmap
                // has an alpha channel.
                ImageStyle style = new ImageStyle();
                style.setDrawPriority(0);
                style.setTexture(new TextureLoader.LoadedTexture());
                style.setBitmap(bitmap);
                style.setBlending(bitmap.hasAlpha());

                addTexturedSquare(style);
            }
        }

        // Areas are grouped in a HashMap, so styles equal by equals and hashCode share one index
        // range and one draw call. Areas with no style or a hidden style are dropped.
        HashMap<AreaStyle, ArrayList<VectorAreaPrimitive>> areaPrimMap = new HashMap<AreaStyle, ArrayList<VectorAreaPrimitive>>();
        List<VectorAreaPrimitive> areas = vectorTile.getAreaPrimitives();
        AreaStyle style;
        for(VectorAreaPrimitive area : areas)
        {
            // The style is looked up with the tile's zoom level, so which areas are shown is fixed
            // when the tile is built.
            style = m_mapStyler.getAreaStyle(new AreaFeatureProperties(area.getProperties(), m_tile.zoomLevel));
            if(style != null && style.getDisplay())
            {
                ArrayList<VectorAreaPrimitive> areaList = areaPrimMap.get(style);
                if(areaList == null)
                {
                    areaList = new ArrayList<VectorAreaPrimitive>();
                    areaPrimMap.put(style, areaList);
                }
                areaList.add(area);
            }
        }

        // Index counting starts here; addIndexedTriangles and addIndexedLines record their start
        // position from this counter.
        m_indexCount = 0;
        if(areaPrimMap.size() > 0)
        {
            for(Map.Entry<AreaStyle, ArrayList<VectorAreaPrimitive>> areaGroup : areaPrimMap.entrySet())
            {
                addIndexedTriangles(areaGroup.getValue(), areaGroup.getKey());
            }
        }

        // Lines are grouped by their whole style list using List equality, so two lines share a
        // group only when the styler returns equal styles in the same order.
        HashMap<List<LineStyle>, ArrayList<VectorLinePrimitive>> linePrimMap = new HashMap<List<LineStyle>, ArrayList<VectorLinePrimitive>>();
        List<VectorLinePrimitive> lines = vectorTile.getLinearPrimitives();

        // Combined user width factor and pixel density that decides below whether a style is drawn
        // as GL lines or as offset triangle strips.
        float scale = state.m_userLineWidthScaleFactor * state.m_pixelDensity;
        for(VectorLinePrimitive line : lines)
        {
            LinearFeatureProperties testProps =
                    new LinearFeatureProperties(line.getProperties(), m_tile.zoomLevel);
            List<LineStyle> styles = m_mapStyler.getLineStyles(testProps);
            if(styles == null || styles.isEmpty())
                continue;

            for(int i = 0; i < styles.size(); i++)
            {
                LineStyle lineStyle = styles.get(i);
                // The flag is written onto the style object and read again in draw. With a width
                // of 0.8 at this zoom and scale 1.6, 1.28 > 1, so the style becomes triangles; at
                // scale 1.0 it stays a GL line.
                lineStyle.asTriangles = lineStyle.getWidthAtZoom(m_tile.zoomLevel) * scale > 1.0f;
            }

            ArrayList<VectorLinePrimitive> lineList = linePrimMap.get(styles);
            if(lineList == null)
            {
                lineList = new ArrayList<VectorLinePrimitive>();
                linePrimMap.put(styles, lineList);
            }
            lineList.add(line);
        }

        // Only the first style of each group decides its mode, and a thin group is drawn with that
        // first style alone. This pass runs before the offset pass, so indexed line vertices sit
        // lower in the store where MaxIndex applies. Offset strips are drawn with glDrawArrays and
        // are not bounded by it.
        for(Map.Entry<List<LineStyle>, ArrayList<VectorLinePrimitive>> lineGroup : linePrimMap.entrySet())
        {
            LineStyle lineStyle = lineGroup.getKey().get(0);
            if(!lineStyle.asTriangles)
                addIndexedLines(lineGroup.getValue(), lineStyle);
        }

        for(Map.Entry<List<LineStyle>, ArrayList<VectorLinePrimitive>> lineGroup : linePrimMap.entrySet())
        {
            List<LineStyle> styles = lineGroup.getKey();
            if(styles.get(0).asTriangles)
                addOffsetLines(lineGroup.getValue(), styles);
        }

        // The store's total becomes the node's vertex count, which createVertexBuffers checks
        // before uploading.
        m_vertexCount = m_vertexStore.getVertexCount();

        // Collections.sort is stable, so primitives with equal draw priority keep insertion order:
        // images, then areas, then thin lines, then offset lines.
        Collections.sort(m_primitives, new GeometryPrimitives$PrimitiveComparator(this));

        // The scratch points are needed only while building, so they are released for collection.
        for(int i = 0; i < m_maxVertexCount; i++)
            m_pts[i] = null;

        m_pts = null;
    }

    private void addIndex(int index)
    {
        // Narrowing to short keeps the low 16 bits; draw reads them back as unsigned shorts, and
        // the callers keep values below MaxIndex.
        m_shortBuffer.put((short) index);
        m_indexCount++;
    }

    /**
     * Appends each line as a run of vertices and joins consecutive vertices into GL_LINES index
     * pairs. It then records one indexed primitive over every index added for the group, even when
     * none were added.
     */
    private void addIndexedLines(ArrayList<VectorLinePrimitive> lineGroup, LineStyle style)
    {
        int startIndex = m_indexCount;
        for(VectorLinePrimitive line : lineGroup)
        {
            int count = line.getVertexList(m_pts);
            // A segment needs two points, so shorter lines add nothing.
            if(count < 2)
            {
                continue;
            }
            short offset = (short)m_vertexStore.getVertexCount();

            Point2 preVertex = m_pts[0];
            // Texture u is fixed at 0.5 and v accumulates the scaled distance along the line from
            // 0. The first vertex carries 1.0 as its third value, and the rest carry 0.
            m_vertexStore.add(preVertex.x, preVertex.y, 1.0f, 0.5f, 0.0f);
            float textureV = 0.0f;

            for(int i = 1; i < count; i++)
            {
                Point2 vertex = m_pts[i];

                // With a segment 10 long, m_textureScale 0.5 and a style texture scale of 2, v
                // advances by 10 for that segment.
                textureV += preVertex.distanceFrom(vertex) * m_textureScale * style.getTextureScale();
                m_vertexStore.add(vertex.x, vertex.y, 0.0f, 0.5f, textureV);
                preVertex = vertex;
            }

            // Checked after the vertices are written: the last vertex index is offset + count - 1
            // and must stay below 32768. With offset 32700 and count 70 the sum is 32770, so the
            // group stops here and keeps only the indices already added.
            if(offset + count >= MaxIndex)
            {
                String message = "Overflow VBO index list in tile = " + m_tile.toString();
                break;
            }
            else if((m_indexCount + count * 2) > 150000)
            {
                // Each line adds 2 * (count - 1) indices; checking count * 2 keeps the running
                // total within 150000 indices, and exceeding it ends the group.
                String message = "Index List exceeds buffer capacity in tile = " + m_tile.toString();
                break;
            }

            int lastIndex = offset;
            // Each segment adds the pair (i, i+1): a line with offset 10 and 3 points adds 10, 11,
            // 11, 12.
            for(int i = 0; i < count - 1; i++)
            {
                addIndex(lastIndex);
                addIndex(lastIndex + 1);

                lastIndex = lastIndex + 1;
            }
        }

        GeometryPrimitives$Primitive primitive = new GeometryPrimitives$Primitive(this);
        primitive.m_indexed = true;
        primitive.m_type = GLES20.GL_LINES;
        // For indexed primitives, m_index and m_count are positions in the index buffer, not
        // vertex numbers.
        primitive.m_index = startIndex;
        primitive.m_count = m_indexCount - startIndex;
        primitive.m_style = style;
        m_primitives.add(primitive);
    }

    /**
     * Appends each area's vertices and shifts its triangle index list by the area's first vertex.
     * It then records one indexed GL_TRIANGLES primitive for the style.
     */
    private void addIndexedTriangles(ArrayList<VectorAreaPrimitive> areaGroup, AreaStyle style)
    {
        int startIndex = m_indexCount;
        boolean overflow = false;
        // Texture coordinates are the vertex position times this scale, so a texture repeats in
        // tile coordinates and continues across neighbouring areas.
        float scale = m_textureScale * style.getTextureScale();
        for(VectorAreaPrimitive area : areaGroup)
        {
            int vertexOffset = m_vertexStore.getVertexCount();

            int count = area.getVertexList(m_pts);
            for(int i = 0; i < count; i++)
                m_vertexStore.add(m_pts[i].x,
                        m_pts[i].y,
                        0.0f,
                        m_pts[i].x * scale,
                        m_pts[i].y * scale);

            // An index list whose length is not a multiple of 3 cannot form whole triangles. The
            // area's vertices stay in the store, but no indices are added for it.
            if(area.getIndexList().length % 3 != 0)
            {
                String message = "Invalid index list size! " + area.getIndexList().length;
            }
            else if((m_indexCount + area.getIndexList().length) > 150000)
            {
                // Going past 150000 indices stops the whole group, and earlier areas keep their
                // indices.
                String message = "Index List exceeds buffer capacity in tile = " + m_tile.toString();
                break;
            }
            else
            {
                for(int index : area.getIndexList())
                {
                    // Area indices are local to the area, and adding vertexOffset points them into
                    // the shared store. Reaching MaxIndex sets overflow, so the outer loop stops
                    // after this area as well.
                    if(index + vertexOffset >= MaxIndex)
                    {
                        String message = "Overflow VBO index list: index = " + (index + vertexOffset) + " in tile = " + m_tile.toString();
                        overflow = true;
                        break;
                    }
                    addIndex(index + vertexOffset);
                }
            }

            if(overflow)
                break;
        }

        GeometryPrimitives$Primitive primitive = new GeometryPrimitives$Primitive(this);
        primitive.m_indexed = true;
        primitive.m_type = GLES20.GL_TRIANGLES;
        primitive.m_index = startIndex;
        primitive.m_count = m_indexCount - startIndex;
        primitive.m_style = style;
        m_primitives.add(primitive);
    }


    /**
     * Builds triangle strips for every line of the group once, then adds one non-indexed primitive
     * per style over that same vertex range. Each style draws the same geometry with its own width
     * and color uniforms.
     */
    private void addOffsetLines(ArrayList<VectorLinePrimitive> lineGroup, List<LineStyle> styles)
    {
        float threshold = MITER_THRESHOLD;
        boolean onewayOverlay = false;
        // A one-way overlay in any style of the group switches every line of the group to the
        // 0.707 miter threshold.
        for(LineStyle style : styles)
        {
            if(style.getUseOnewayOverlay())
            {
                onewayOverlay = true;
            }
        }

        // First vertex of the group's strips; count sums what create returns for each line, and
        // every primitive below draws count vertices from here.
        int index = m_vertexStore.getVertexCount();
        int count = 0;
        for(VectorLinePrimitive line : lineGroup)
        {
            int vertexCount = line.getVertexList(m_pts);
            threshold = MITER_THRESHOLD;
            if(onewayOverlay)
                threshold = 0.707f;
            m_offsetLineCreator.setMiterThreshold(threshold);
            // Only the first style's texture scale is used, for every style drawn over these
            // vertices.
            count += m_offsetLineCreator.create(vertexCount, m_pts, m_textureScale * styles.get(0).getTextureScale(), true);
        }

        for(RenderStyle style : styles)
        {
            GeometryPrimitives$Primitive primitive = new GeometryPrimitives$Primitive(this);
            primitive.m_indexed = false;
            primitive.m_type = GLES20.GL_TRIANGLE_STRIP;
            primitive.m_index = index;
            primitive.m_count = count;
            primitive.m_style = style;
            m_primitives.add(primitive);
        }
    }

    /**
     * Adds two triangles covering the tile extent plus one unit in each direction, divided by
     * m_scale and with y made negative. The six plain vertices are drawn with glDrawArrays.
     */
    private void addTexturedSquare(ImageStyle style)
    {
        int offset = m_vertexStore.getVertexCount();

        float maxX = (m_tile.extent.getMaxPt().x + 1) - m_tile.extent.getMinPt().x;
        float maxY = ((m_tile.extent.getMaxPt().y + 1) - m_tile.extent.getMinPt().y) * -1;

        maxX /= m_scale;
        maxY /= m_scale;

        // normalize
        float texSize = 1000.0f;
        // Texture coordinates run from 0.001 to 0.999, inset by 1/1000 from each edge instead of
        // spanning 0 to 1.
        float minTex = 1.0f / texSize;
        float maxTex = (texSize -1.0f)/texSize;
        m_vertexStore.add(0.0f, 0.0f, 0.0f, minTex, minTex);
        m_vertexStore.add(0.0f, maxY, 0.0f, minTex, maxTex );
        m_vertexStore.add(maxX, maxY, 0.0f, maxTex,  maxTex);
        m_vertexStore.add(0.0f, 0.0f, 0.0f, minTex,  minTex);
        m_vertexStore.add(maxX,  maxY, 0.0f, maxTex,  maxTex);
        m_vertexStore.add(maxX, 0.0f, 0.0f, maxTex,  minTex);

        GeometryPrimitives$Primitive primitive = new GeometryPrimitives$Primitive(this);
        primitive.m_indexed = false;
        primitive.m_type = GLES20.GL_TRIANGLES;
        primitive.m_index = offset;
        primitive.m_count = 6;
        primitive.m_style = style;
        m_primitives.add(primitive);
    }

    /**
     * Hands the staging buffers back to their pools and clears the fields, so a second call does
     * nothing.
     */
    private void releaseTempBuffers()
    {
        if(m_vertexStore != null)
            m_vertexBufferPool.offer(m_vertexStore);
        if(m_shortBuffer != null)
            m_indexBufferPool.offer(m_shortBuffer);

        m_vertexStore = null;
        m_shortBuffer = null;
    }

    /**
     * Sets uniforms, blending and the stencil reference for an area style. Fade comes from the
     * camera's current zoom, not from the tile's zoom.
     */
    private void setDrawProperties(AreaStyle style, SceneState state)
    {
        float fade = style.getFadeAtZoom(state.m_cameraNode.getZoomLevel());

        TextureLoader.LoadedTexture texture = style.getTexture();
        if(style.isTextured() && texture.valid)
        {
            // A texture with alpha passes 0 as its alpha, which turns blending on; an opaque
            // texture passes 1 and leaves the decision to fade.
            updateBlending(fade, texture.alpha ? 0.0f : 1.0f);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
            GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
            GLES20.glUniform1i(state.m_isTexturedLoc, 1);
        }
        else
        {
            GLES20.glUniform1i(state.m_isTexturedLoc, 0);
            updateBlending(fade, style.getColor().a);
            // Fade multiplies the color alpha: fade 0.5 with alpha 1 sends 0.5 and enables
            // blending.
            GLES20.glUniform4f(state.m_colorLoc, style.getColor().r, style.getColor().g, style.getColor().b, fade * style.getColor().a);
        }

        // With the stencil op set in draw, a fragment passes only where this priority is greater
        // than the stored value, and then stores the priority. With 3 stored, priority 5 draws and
        // stores 5, and a second priority-5 primitive on that pixel is rejected.
        GLES20.glStencilFunc(GLES20.GL_GREATER, style.getDrawPriority(), 0xFFFFFFFF);
        if(!m_stencilEnabled)
        {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            m_stencilEnabled = true;
        }
        // Areas use neither line offsets nor the one-way overlay, so both shader switches are
        // turned off.
        GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
        GLES20.glUniform1i(state.m_isOnewayLoc, 0);
    }

    private void setDrawProperties(ImageStyle style, SceneState state)
    {
        // The bitmap kept by the constructor is uploaded on first use with mipmaps and edge
        // clamping. It is recycled straight after, and the texture id is recorded for destroy.
        if(!style.getTexture().valid && style.getBitmap() != null)
        {
            Bitmap bitmap = style.getBitmap();
            TextureLoader.LoadedTexture texture = TextureLoader.loadFromBitmap(bitmap, true, GLES20.GL_LINEAR_MIPMAP_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
            bitmap.recycle();

            style.setTexture(texture);

            m_textureIDs.add(texture.id);
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, style.getTexture().id);
        GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
        GLES20.glUniform1i(state.m_isTexturedLoc, 1);
        GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
        GLES20.glUniform1i(state.m_isOnewayLoc, 0);

        // Image blending follows only the style's flag, set from the bitmap's alpha channel; no
        // fade is applied.
        if(style.useBlending() && !m_blendingEnabled)
        {
            GLES20.glEnable(GLES20.GL_BLEND);
            m_blendingEnabled = true;
        }
        else if(!style.useBlending() && m_blendingEnabled)
        {
            GLES20.glDisable(GLES20.GL_BLEND);
            m_blendingEnabled = false;
        }

        // Reference 1 lets an image draw only where the stored stencil value is below 1.
        GLES20.glStencilFunc(GLES20.GL_GREATER, 1, 0xFFFFFFFF);
        if(!m_stencilEnabled)
        {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            m_stencilEnabled = true;
        }
    }

    private void setDrawProperties(LineStyle style, SceneState state)
    {
        float fade = style.getFadeAtZoom(state.m_cameraNode.getZoomLevel());

        TextureLoader.LoadedTexture texture = style.getTexture();
        if(style.isTextured() && texture.valid)
        {
            updateBlending(fade, texture.alpha ? 0.0f : 1.0f);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture.id);
            GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
            GLES20.glUniform1i(state.m_isTexturedLoc, 1);
        }
        else
        {
            GLES20.glUniform1i(state.m_isTexturedLoc, 0);

            // Desaturated colors are used when the scene state asks for them; the chevron color is
            // always the plain one.
            Color4 color = state.m_useDesatColors ? style.getDesatColor() : style.getColor();
            Color4 chevronColor = style.getChevronColor();

            updateBlending(fade, color.a);
            GLES20.glUniform4f(state.m_colorLoc,
                    color.r,
                    color.g,
                    color.b,
                    fade * color.a);
            GLES20.glUniform4f(state.m_chevronColorLoc, chevronColor.r, chevronColor.g, chevronColor.b,
                    fade * chevronColor.a);
        }

        float width = style.getWidthAtZoom(state.m_cameraNode.getZoomLevel());
        // Thin lines use glLineWidth in pixels; a width of 0 becomes 0.01 so the GL call gets a
        // positive width.
        if(style.asTriangles == false)
        {
            GLES20.glUniform1i(state.m_useOffsetsLoc, 0);
            float widthMax = (width == 0.f) ? 0.01f : width;
            GLES20.glLineWidth(widthMax * (state.m_pixelDensity * state.m_userLineWidthScaleFactor));
        }
        else
        {
            GLES20.glUniform1i(state.m_useOffsetsLoc, 1);
            // Offset strips take their width as a shader uniform: width 4, scaling 2 and m_scale
            // 10 give 8 / 1000 = 0.008.
            width = width * state.m_lineWidthScaling / (m_scale * 100.0f);
            GLES20.glUniform1f(state.m_widthLoc, width);
            // The chevron texture scale shrinks as m_lineWidthScaling widens lines, and halves
            // with each zoom level above 17 through m_zoomChevronFactor.
            float textureScale = m_zoomChevronFactor / state.m_lineWidthScaling;
            GLES20.glUniform1f(state.m_textureScaleLoc, textureScale);
        }

        // The tint factor is sent only for one-way overlay styles.
        if(style.getUseOnewayOverlay())
        {
            GLES20.glUniform1i(state.m_isOnewayLoc, 1);
            GLES20.glUniform1f(state.m_tintFactorLoc, style.getTintFactor());
        }
        else
            GLES20.glUniform1i(state.m_isOnewayLoc, 0);


        GLES20.glStencilFunc(GLES20.GL_GREATER, style.getDrawPriority(), 0xFFFFFFFF);
        if(!m_stencilEnabled)
        {
            GLES20.glEnable(GLES20.GL_STENCIL_TEST);
            m_stencilEnabled = true;
        }
    }

    /**
     * Blending is needed only when fade or alpha is below 1, and GL is called only when the needed
     * state differs from the tracked one.
     */
    private void updateBlending(float fade, float alpha)
    {
        // Turn off blending if no transparency is involved
        if(fade == 1.0f && alpha == 1.0f)
        {
            if(m_blendingEnabled)
            {
                GLES20.glDisable(GLES20.GL_BLEND);
                m_blendingEnabled = false;
            }
        }
        else if(!m_blendingEnabled)
        {
            GLES20.glEnable(GLES20.GL_BLEND);
            m_blendingEnabled = true;
        }
    }

    @Override
    public void createVertexBuffers()
    {
        // With no vertices nothing is uploaded, m_vboCreated stays false so draw skips this node,
        // and the staging buffers still go back to their pools.
        if(m_vertexCount <= 0)
        {
            // Need to release the buffers for next time
            releaseTempBuffers();
            return;
        }

        // Create and initialize a VBO so OpenGL can manage the memory for the vertices
        m_vertexBuffer = getVboId();
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);
        // The whole vertex store is copied into a static VBO.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, m_vertexStore.getSize(), m_vertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);

        // addIndex left the buffer's position at its end, so it is rewound before upload, and
        // glBufferData copies m_indexCount * 2 bytes from the start.
        if((m_indexCount > 0))
        {
            ((Buffer) m_shortBuffer).position(0);
            m_faceBuffer = getVboId();
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
            GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_indexCount * 2, m_shortBuffer, GLES20.GL_STATIC_DRAW);
        }

        String logMsg = m_tile.toString();
        logMsg += " VBO Sizes: vertex: " + (m_vertexCount * 20);
        logMsg += " Indexes: " + (m_indexCount * 2);

        // Set only after the uploads; draw does nothing until then.
        m_vboCreated = true;

        releaseTempBuffers();
    }

    @Override
    public void destroy()
    {
        // Ids are reset to -1, so a repeated destroy does not delete a buffer twice.
        if(m_vertexBuffer > 0)
        {
            deleteVbo(m_vertexBuffer);
            m_vertexBuffer = -1;
        }

        if(m_faceBuffer > 0)
        {
            deleteVbo(m_faceBuffer);
            m_faceBuffer = -1;
        }

        // Only textures uploaded from image bitmaps are tracked here; area and line style textures
        // are not deleted by this node.
        for(Integer id : m_textureIDs)
            GLES20.glDeleteTextures(1, new int[]{id,0}, 0);
    }

    @Override
    public void draw(SceneState state)
    {
        if(!m_vboCreated)
        {
            return;
        }
        super.draw(state);

        // Index data is required only when some indexed primitive exists.
        if(m_vertexBuffer <= 0 || (m_indexCount > 0 && m_faceBuffer <= 0))
        {
            String message = "Trying to draw with invalid VBO: " + m_tile.toString();
            return;
        }

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, m_vertexBuffer);

        // Each vertex is 16 bytes: two shorts of position at byte 0, two shorts of line offset at
        // byte 4, and two floats of texture coordinates at byte 8.
        GLES20.glVertexAttribPointer(state.m_vertexAttribute, 2, GLES20.GL_SHORT, false, 16, 0);
        GLES20.glEnableVertexAttribArray(state.m_vertexAttribute);

        // The offset attribute is bound only when the active shader exposes it, which a location
        // of 0 or more shows.
        if(state.m_offsetAttribute >= 0)
        {
            GLES20.glVertexAttribPointer(state.m_offsetAttribute, 2, GLES20.GL_SHORT, false, 16, 4);
            GLES20.glEnableVertexAttribArray(state.m_offsetAttribute);
        }

        GLES20.glVertexAttribPointer(state.m_textureAttribute, 2, GLES20.GL_FLOAT, false, 16, 8);
        GLES20.glEnableVertexAttribArray(state.m_textureAttribute);
        if(m_faceBuffer > 0)
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, m_faceBuffer);
        else
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);

        // Blending is forced off and the tracked flag is reset, so the tracked state matches GL at
        // the start of each draw. The blend function is standard source-alpha blending.
        m_blendingEnabled = false;
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // The stencil value is kept when the stencil test fails and replaced by the reference when
        // it passes, whatever the depth result; each setDrawProperties sets that reference.
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_REPLACE, GLES20.GL_REPLACE);
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);
        m_stencilEnabled = true;

        RenderStyle currentStyle = null;
        for(GeometryPrimitives$Primitive primitive : m_primitives)
        {
            // Styles are compared by reference, so uniforms and GL state are set only when the
            // next primitive uses a different style object.
            if(primitive.m_style != currentStyle)
            {
                currentStyle = primitive.m_style;
                // A skipped style is not kept current, so later primitives of the same style are
                // skipped too.
                if(state.m_drawImageOnly && !(currentStyle instanceof ImageStyle))
                {
                    currentStyle = null;
                    continue;
                }

                if(currentStyle instanceof LineStyle)
                    setDrawProperties((LineStyle) currentStyle, state);
                else if(currentStyle instanceof AreaStyle)
                    setDrawProperties((AreaStyle) currentStyle, state);
                else if(currentStyle instanceof ImageStyle)
                    setDrawProperties((ImageStyle) currentStyle, state);
            }

            // Indexed primitives pass a byte offset into the short index buffer, so m_index 100
            // becomes 200. Non-indexed primitives pass m_index as the first vertex.
            if(primitive.m_indexed)
                GLES20.glDrawElements(primitive.m_type,
                        primitive.m_count,
                        GLES20.GL_UNSIGNED_SHORT,
                        primitive.m_index * 2);
            else
                GLES20.glDrawArrays(primitive.m_type,
                        primitive.m_index,
                        primitive.m_count);
        }
    }

    @Override
    protected String getLogTag()
    {
        return LOG_TAG;
    }
}
