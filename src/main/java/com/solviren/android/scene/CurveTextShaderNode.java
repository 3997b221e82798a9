/*
 * Runs the curve-text shader program and draws its child nodes with it. The constructor looks up
 * the offset attribute and the text scale, curve, camera-up, visibility and start-time uniforms by
 * name. draw selects the program, copies these locations into the shared SceneState through
 * setLocations so children can read them, uploads the projection-view-model matrix, draws every
 * child, then disables the offset and texture attributes.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Iterator;

public class CurveTextShaderNode extends TextShaderNode {

    private static final String LOG_TAG = "mq.scene.CurveTextShaderNode";

    private int m_offsetLoc;
    private int m_scaleLoc;
    private int m_curveLoc;
    private int m_cameraUpLoc;
    private int m_visibleLoc;
    private int m_startTimeLoc;

    public CurveTextShaderNode( Context context, int vertexShaderResId, int fragmentShaderResId ) {
        super( context, vertexShaderResId, fragmentShaderResId );
        m_offsetLoc = getAttributeLocation( "vtxOffset" );
        m_scaleLoc = getUniformLocation( "textScale" );
        m_curveLoc = getUniformLocation( "curve" );
        m_cameraUpLoc = getUniformLocation( "cameraUp" );
        m_visibleLoc = getUniformLocation( "visible");
        m_startTimeLoc = getUniformLocation( "startTime");
    }

    @Override
    public void draw( SceneState state ) {
        // Nothing is drawn without a valid program or without children.
        if ( m_program <= 0 || m_children.size() == 0) {
            return;
        }
        GLES20.glUseProgram( m_program );
        setLocations( state );

        // set the projection matrix and draw the children
        state.m_pvmMatrix.getIntoFloatArray( m_tmpResult );
        // Children share this one matrix upload.
        GLES20.glUniformMatrix4fv( state.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0 );

        Iterator<SceneNode> iter = m_children.iterator();
        SceneNode child = null;
        while ( iter.hasNext()) {
            child = iter.next();
            child.draw( state );
        }

        // Attributes enabled by the children are disabled once after all of them have drawn.
        GLES20.glDisableVertexAttribArray( state.m_offsetAttribute );
        GLES20.glDisableVertexAttribArray( state.m_textureAttribute );

    }

    @Override
    protected String getLogTag() {
        return LOG_TAG;
    }

    @Override
    protected void setLocations( SceneState state ) {
        // Base text locations are set first, then the curve-specific ones are added on top.
        super.setLocations( state );
        state.m_offsetAttribute = m_offsetLoc;
        state.m_scaleLoc = m_scaleLoc;
        state.m_curveLoc = m_curveLoc;
        state.m_cameraUpLoc = m_cameraUpLoc;
        state.m_visibleLoc = m_visibleLoc;
        state.m_startTimeLoc = m_startTimeLoc;
    }

}
