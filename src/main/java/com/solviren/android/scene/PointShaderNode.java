/*
 * Extends the text shader with per-vertex offset, visibility and start-time attributes and a
 * viewport scale uniform, for drawing point labels. Locations are looked up once in the
 * constructor and copied into the shared SceneState on each draw, so child primitives can bind
 * their buffers to them. After the children draw, the node disables those attribute arrays again.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

public class PointShaderNode extends TextShaderNode {
    private static final String LOG_TAG = "mq.scene.PointShaderNode";

    private int m_offsetLoc;
    private int m_visibleLoc;
    private int m_startTimeLoc;
    private int m_viewportScaleLoc;

    public PointShaderNode(Context context, int vs, int fs) {
        super(context, vs, fs);

        m_offsetLoc = getAttributeLocation("offset");
        m_visibleLoc = getAttributeLocation("visible");
        m_startTimeLoc = getAttributeLocation("startTime");
        m_viewportScaleLoc = getUniformLocation("viewportScale");
    }

    @Override
    public void draw(final SceneState sstate) {
        if (m_program <= 0 || m_children.size() == 0) {
            return;
        }

        // The program must be current before setLocations, because the glUniform2f call there
        // writes to whichever program is in use.
        GLES20.glUseProgram(m_program);

        setLocations(sstate);
        sstate.m_pvmMatrix.getIntoFloatArray(m_tmpResult);
        GLES20.glUniformMatrix4fv(sstate.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0);

        for (SceneNode node : m_children) {
            node.draw(sstate);
        }

        // Clean up
        GLES20.glDisableVertexAttribArray(sstate.m_offsetAttribute);
        GLES20.glDisableVertexAttribArray(sstate.m_textureAttribute);
        GLES20.glDisableVertexAttribArray(sstate.m_visibleAttribute);
        GLES20.glDisableVertexAttribArray(sstate.m_startTimeAttribute);
    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected void setLocations(final SceneState sstate) {
        super.setLocations(sstate);

        sstate.m_offsetAttribute = m_offsetLoc;
        sstate.m_visibleAttribute = m_visibleLoc;
        sstate.m_startTimeAttribute = m_startTimeLoc;
        sstate.m_viewportScaleLoc = m_viewportScaleLoc;

        // Divides the text scaling by the camera's viewport scale on each axis; with scaling 1 and
        // an x scale of 2, the x component is 0.5.
        GLES20.glUniform2f(sstate.m_viewportScaleLoc, sstate.m_textScaling / sstate.m_cameraNode.m_viewportXScale,
            sstate.m_textScaling / sstate.m_cameraNode.m_viewportYScale);
    }
}
