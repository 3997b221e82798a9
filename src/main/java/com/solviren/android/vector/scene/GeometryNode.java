package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.commoncore.log.L;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Iterator;

/**
 * This class should not be used directly and is strictly to provide common functionality for other geometry classes.
 */
public class GeometryNode extends SceneNode {

    /**
     * Default constructor.
     */
    public GeometryNode() {
        mNodeType = SceneNodeType.SCENE_GEOMETRY;
    }

    /**
     * Allocates a new direct ByteBuffer of a given size.
     * @param i  the number of bytes to allocate for the new ByteBuffer
     * @return a ByteBuffer of size i in native byte order
     */
    protected ByteBuffer createByteBuffer(int i) {
        // allocate a direct buffer and set the byte order to native
        ByteBuffer bb = ByteBuffer.allocateDirect(i);
        // ByteBuffer defaults to big-endian; GL reads client memory in native order, so without
        // this the values reach the GPU byte-swapped.
        bb.order(ByteOrder.nativeOrder());
        return bb;
    }

    /**
     * Allocates a new FloatBuffer of a given size.
     * @param i  the number of bytes to allocate for the new FloatBuffer
     * @return a FloatBuffer backed by i bytes
     */
    protected FloatBuffer createFloatBuffer(int i) {
        // The view inherits native order from the ByteBuffer and holds i / 4 floats, e.g. 48 bytes
        // give 12 floats. Callers pass bytes, not element counts.
        return this.createByteBuffer(i).asFloatBuffer();
    }

    /**
     * Allocates a new IntBuffer of a given size.
     * @param i  the number of bytes to allocate for the new IntBuffer
     * @return an IntBuffer backed by i bytes
     */
    protected IntBuffer createIntBuffer(int i) {
        return this.createByteBuffer(i).asIntBuffer();
    }

    /**
     * Allocates a new ShortBuffer of a given size.
     * @param i  the number of bytes to allocate for the new ShortBuffer
     * @return a ShortBuffer backed by i bytes
     */
    protected ShortBuffer createShortBuffer(int i) {
        // Holds i / 2 shorts, e.g. 12 bytes give 6 indices.
        return this.createByteBuffer(i).asShortBuffer();
    }

    /**
     * Deletes a VBO (vertex buffer object) given the VBO id.
     * @param vboId  VBO id of the vertex buffer object to delete
     */
    protected void deleteVbo(int vboId) {
        int buffers[] = {vboId, 0};
        // Only the first element is read since the count is 1.
        GLES20.glDeleteBuffers(1, buffers, 0);
    }

    @Override
    public void draw(SceneState scene) {
        // iterate over the children list
        Iterator<SceneNode> itr = mChildren.iterator();
        while (itr.hasNext()) {
            SceneNode node = itr.next();
            node.draw(scene);
        }
    }

    /**
     * Returns a new VBO (vertex buffer object) id
     * @return a new VBO (vertex buffer object) id
     */
    protected int generateVboId() {
        int buffers[] = {0, 0};
        GLES20.glGenBuffers(1, buffers, 0);

        // Runs before the id check so any GL error from the call is reported even when an id came
        // back.
        GlLogger.logIfGlError("glGenBuffers");
        int vboId = buffers[0];
        // Zero is never a valid GL buffer name, so it signals failure. It is logged but still
        // returned, and callers must check for it.
        if (vboId == 0) {
            L.e("glGenBuffers returned invalid buffer");
        }
        return vboId;
    }

}
