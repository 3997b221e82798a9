/*
 * Turns a polygon into an indexed triangle mesh and draws it as a flat-colored or textured area.
 * The constructor computes the bounding box, reverses the points when their signed area is
 * negative, triangulates them and fills CPU-side vertex and index stores. The GL buffers are built
 * lazily on the first draw whose view volume touches the box, after which the CPU copies are
 * dropped. Each draw sets the matrix and style uniforms, binds both buffers and issues one indexed
 * triangle draw; destroy deletes the buffers.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Triangulator;
import com.solviren.android.vector.style.AreaStyle;

import java.nio.Buffer;
import java.nio.ShortBuffer;

/** A scene node which represents a filled area, potentially textured */
public class AreaNode extends GeometryNode{

    private AreaStyle mStyle;
    private boolean mBlending;
    private boolean mVboCreated;

    // Buffers for vbo creation
    TempVertexBuffer mVertexStore;
    private short[] mIndexStore;
    ShortBuffer mShortBuffer;

    private int mVertexBuffer;
    private int mFaceBuffer;
    private int mIndexCount;

    private AABB3 mBoundingBox;

    public AreaNode(Point2[] points, AreaStyle style){
        mBoundingBox = new AABB3(new AABB2(points));

        mStyle = style;

        // Make sure the points are counter-clockwise.
        if(area(points) < 0) {
            // Reversal goes into a new array, so the caller's points are left unchanged.
            Point2[] temp = new Point2[points.length];
            int index = 0;
            for(int i = points.length - 1; i >= 0; --i) {
                temp[index++] = new Point2(points[i].x, points[i].y);
            }
            points = temp;
        }

        mIndexStore = new Triangulator().triangulatePolygon(points);
        mIndexCount = mIndexStore.length;

        // Every vertex gets the same texture coordinate, the center of the texture.
        float texU = .5f;
        float texV = .5f;

        mVertexStore = new TempVertexBuffer(points.length, false);
        for(Point2 p : points){
            mVertexStore.add(p.x, p.y, 0, texU, texV);
        }

        mShortBuffer = createShortBuffer(mIndexCount * 2);
        // put() advances the buffer position to mIndexCount, which is why createVertexBuffers
        // resets it to 0 before upload.
        mShortBuffer.put(mIndexStore, 0, mIndexCount);

        // -1 means no GL buffer yet; draw and destroy only use ids above 0.
        mVertexBuffer = -1;
        mFaceBuffer = -1;
        mVboCreated = false;
    }

		/*
		 * Returns area * 2 with sign to show orientation (CW/CCW)
		 */
    private float area(Point2[] pts) {
        // Shoelace sum pairing each point with the previous one; for (0,0),(0,1),(1,1),(1,0) the
        // terms are 0, 0, -1, -1, giving -2, so that clockwise square gets reversed.
        int i;
        int l = pts.length;
        float area = 0;
        int j = l - 1;

        for ( i = 0; i < l; i++ ) {
            area += pts[j].x * pts[i].y - pts[j].y * pts[i].x;
            j = i;
        }

        return area;
    }

    private void createVertexBuffers(){

        // Create VBO and IBO
        mVertexBuffer = generateVboId();
        // Set as current vertex buffer
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
        // Copy the vertex buffer
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, mVertexStore.getSize(), mVertexStore.getBuffer(), GLES20.GL_STATIC_DRAW);
        ((Buffer) mShortBuffer).position(0);

        mFaceBuffer = generateVboId();
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
        // The byte size is mIndexCount * 2 because each index is a 16-bit short.
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, mIndexCount * 2, mShortBuffer, GLES20.GL_STATIC_DRAW);

        GlLogger.logIfGlError("bottom of createVertexBuffers");

        // Setting the flag makes this run once; after destroy the ids are -1 but the flag stays
        // true, so draw reaches the error log rather than rebuilding.
        mVboCreated = true;
        mVertexStore = null;
        mShortBuffer = null;
    }

    private void setDrawProperties(AreaStyle areaStyle, SceneState sceneState){
        // A textured style always blends, a plain color blends only when its alpha is not 1;
        // mBlending records the choice so draw can turn blending off afterwards.
        if ( areaStyle.isTextured() ){
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, areaStyle.getTexture().mId);
            GLES20.glUniform1i(sceneState.mTextureSamplerLoc, 0);
            GLES20.glUniform1i(sceneState.mTexturedLoc, 1);

            mBlending = true;
            GLES20.glEnable(GLES20.GL_BLEND);
        } else {
            GLES20.glUniform1i(sceneState.mTexturedLoc, 0);
            GLES20.glUniform4f(sceneState.mColorLoc, areaStyle.getColor().r, areaStyle.getColor().g, areaStyle.getColor().b, areaStyle.getColor().a);
            // Handle transparency
            if ( areaStyle.getColor().a != 1 ){
                mBlending = true;
                GLES20.glEnable(GLES20.GL_BLEND);
            } else {
                mBlending = false;
                GLES20.glDisable(GLES20.GL_BLEND);
            }
        }
    }

    @Override
    public void destroy() {
        if(mVertexBuffer > 0) {
            deleteVbo(mVertexBuffer);
            mVertexBuffer = -1;
        }
        if(mFaceBuffer > 0) {
            deleteVbo(mFaceBuffer);
            mFaceBuffer = -1;
        }
    }

    @Override
    public void draw(SceneState sceneState) {
        if(sceneState.mViewVolume.intersect(mBoundingBox) != IntersectType.OUTSIDE) {

            // Creation sits inside the visibility test, so an area that is never in view never
            // allocates GL buffers.
            if (!mVboCreated) {
                createVertexBuffers();
            }

            if (mVertexBuffer > 0 && mFaceBuffer > 0) {
                GLES20.glUniformMatrix4fv(sceneState.mPvmMatrixAttribute, 1, false, sceneState.mPvmMatrix.getAsFloatArray(), 0);

                setDrawProperties(mStyle, sceneState);
                GLES20.glUniform1i(sceneState.mUseOffsetsLoc, 0);

                // Disable stencil tests
                GLES20.glDisable(GLES20.GL_STENCIL_TEST);

                // Bind vertex array and specify vertex coordinate, offset and stride
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, mVertexBuffer);
                // Each vertex is five floats (x, y, z, u, v) as added in the constructor, hence a
                // stride of 20 bytes; position reads two floats at offset 0 and texture two floats
                // at offset 12, skipping z.
                GLES20.glVertexAttribPointer(sceneState.mVertexAttribute,
                        2,
                        GLES20.GL_FLOAT, false,
                        20,
                        0);
                GLES20.glEnableVertexAttribArray(sceneState.mVertexAttribute);
                GLES20.glVertexAttribPointer(sceneState.mTextureAttribute,
                        2,
                        GLES20.GL_FLOAT, false,
                        20,
                        12);
                GLES20.glEnableVertexAttribArray(sceneState.mTextureAttribute);

                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, mFaceBuffer);
                // GL_UNSIGNED_SHORT matches the short indices produced by the triangulator.
                GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndexCount, GLES20.GL_UNSIGNED_SHORT, 0);

                // Disable blending if we enabled it
                if (mBlending) {
                    GLES20.glDisable(GLES20.GL_BLEND);
                }

                GlLogger.logIfGlError("bottom of draw");
            } else {
                L.e("Trying to draw with invalid VBO");
            }
        }
    }


}
