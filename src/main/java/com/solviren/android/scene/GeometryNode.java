/*
 * Scene-graph node for OpenGL geometry: it tags itself as a geometry node, offers helpers that
 * allocate native-order direct buffers and create or delete one GL buffer object name at a time,
 * and draws by handing the scene state to each child in turn.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/**
 * Scene node that contains OpenGL geometry
 */
public class GeometryNode extends SceneNode {
    private static final String LOG_TAG = "mq.scene.GeometryNode";

    public GeometryNode() {
        m_nodeType = SceneNodeType.SCENE_GEOMETRY;
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Buffers are direct and in native byte order because GLES20 calls read vertex and index data
     * from them in that form.
     */
    protected ByteBuffer createByteBuffer(int sizeInBytes) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(sizeInBytes);
        buffer.order(ByteOrder.nativeOrder());
        return buffer;
    }

    protected FloatBuffer createFloatBuffer(int numElements) {
        ByteBuffer byteBuffer = createByteBuffer(numElements);
        return byteBuffer.asFloatBuffer();
    }

    protected IntBuffer createIntBuffer(int numElements) {
        ByteBuffer byteBuffer = createByteBuffer(numElements);
        return byteBuffer.asIntBuffer();
    }

    protected ShortBuffer createShortBuffer(int numElements) {
        ByteBuffer byteBuffer = createByteBuffer(numElements);
        return byteBuffer.asShortBuffer();
    }

    /**
     * GL writes one new buffer name into ids[0], which is returned; a current GL context on this
     * thread is required.
     */
    protected int getVboId() {
        int[] ids = new int[]{0,0};
        GLES20.glGenBuffers(1, ids, 0);

        return ids[0];
    }

    protected void deleteVbo(int vboId){
        // With a count of 1 only the first array slot is read, so just vboId is freed.
        GLES20.glDeleteBuffers(1, new int[]{vboId, 0}, 0);
    }

    @Override
    public void draw(SceneState sceneState) {
        // This node adds no drawing of its own; children draw in list order with the same scene
        // state.
        for (SceneNode childNode : m_children)
            childNode.draw(sceneState);
    }
}
