/*
 * Draws its child nodes with one text shader program, extending the base text shader with the
 * inputs that line labels need. The constructor looks up the attribute and uniform locations once.
 * Each draw binds the program, copies those locations into the shared SceneState through
 * setLocations, uploads the projection-view-model matrix, draws the children, and then disables
 * the attribute arrays named in the SceneState.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

public class LineTextShaderNode extends TextShaderNode {
	private static final String LOG_TAG = "mq.scene.LineTextShaderNode";
	
	private int m_interpolationLoc;
	private int m_endPosLoc;
	private int m_offsetLoc;
	private int m_visibleLoc;
	private int m_startTimeLoc;
	private int m_scaleLoc;
	private int m_cameraUpLoc;
	private int m_pixelSizeLoc;
	
	public LineTextShaderNode(Context context, int vertexId, int fragmentId) {
		super(context, vertexId, fragmentId);
		m_interpolationLoc = getAttributeLocation("interpolation");
		m_endPosLoc = getAttributeLocation("endPos");
		m_offsetLoc = getAttributeLocation("vtxOffset");
		m_visibleLoc = getAttributeLocation("visible");
		m_startTimeLoc = getAttributeLocation("startTime");
		m_pixelSizeLoc = getUniformLocation("pixelSize");
		m_scaleLoc = getUniformLocation("textScale");
		m_cameraUpLoc = getUniformLocation("cameraUp");
	}
	
	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}

	@Override
	public void draw(SceneState ss){
		// Nothing is drawn when the program handle is not positive or there are no children, so no
		// GL state changes in either case.
		if(m_program > 0) {
			if(m_children.size() != 0){
				GLES20.glUseProgram(m_program);
				// Locations must be in SceneState before the children draw, so that each child's
				// draw, which receives ss, sees this shader's locations rather than those left by
				// a node drawn earlier.
				setLocations(ss);
				ss.m_pvmMatrix.getIntoFloatArray(m_tmpResult);
				GLES20.glUniformMatrix4fv(ss.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0);
				for(SceneNode sn: m_children){
					sn.draw(ss);
				}
				GLES20.glDisableVertexAttribArray(ss.m_interpolationAttribute);
				GLES20.glDisableVertexAttribArray(ss.m_textureAttribute);
				GLES20.glDisableVertexAttribArray(ss.m_endPosLoc);
				GLES20.glDisableVertexAttribArray(ss.m_offsetAttribute);
				GLES20.glDisableVertexAttribArray(ss.m_visibleAttribute);
				GLES20.glDisableVertexAttribArray(ss.m_startTimeAttribute);
			}
		}
	}
	
	@Override
	protected void setLocations(SceneState ss){
		// Base-class locations are set first; the assignments below add the line-label attributes
		// and uniforms.
		super.setLocations(ss);
		ss.m_interpolationAttribute = m_interpolationLoc;
		ss.m_endPosLoc = m_endPosLoc;
		ss.m_offsetAttribute = m_offsetLoc;
		ss.m_visibleAttribute = m_visibleLoc;
		ss.m_startTimeAttribute = m_startTimeLoc;
		ss.m_scaleLoc = m_scaleLoc;
		ss.m_cameraUpLoc = m_cameraUpLoc;
		ss.m_pixelSizeLoc = m_pixelSizeLoc;
	}
}
