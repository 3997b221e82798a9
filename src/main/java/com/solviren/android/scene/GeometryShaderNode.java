/*
 * A shader scene node for geometry: at construction it looks up the program's vertex offset and
 * texture attributes and its texture, color, width, oneway, tint, scale and alpha uniforms. On
 * each draw it activates the program and writes those locations into the shared SceneState. It
 * then sets the PVM matrix and default uniforms, and has every child draw using the locations it
 * finds in the state. The copy constructor reuses another node's program handle and locations.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

/**
 * ShaderNode that adds common geometry shader attributes.
 */
public class GeometryShaderNode extends ShaderNode {
	private static final String LOG_TAG = "mq.scene.GeometryShaderNode";

	private int	m_vtxOffsetLoc,
					m_vtxTextureLoc,
					m_textureSamplerLoc,
					m_isTexturedLoc,
					m_colorLoc,
					m_chevronColorLoc,
					m_useOffsetsLoc,
					m_widthLoc,
					m_isOnewayLoc,
					m_tintFactorLoc,
					m_textureScaleLoc,
					m_alphaLoc;

	public GeometryShaderNode(Context context, int vertexShaderId, int pixelShaderId) {
		super(context, vertexShaderId, pixelShaderId);
		
		//get attribute and uniform locations
		m_vtxOffsetLoc 		= getAttributeLocation("vtxOffset");
		m_vtxTextureLoc 	= getAttributeLocation("vtxTexture");
		m_textureSamplerLoc	= getUniformLocation("textureSampler");
		m_isTexturedLoc 	= getUniformLocation("isTextured");
		m_colorLoc			= getUniformLocation("color");
		m_chevronColorLoc   = getUniformLocation("chevronColor");
		m_useOffsetsLoc		= getUniformLocation("useOffsets");
		m_widthLoc			= getUniformLocation("width");
		m_isOnewayLoc		= getUniformLocation("isOneway");
		m_tintFactorLoc		= getUniformLocation("tintFactor");
		m_textureScaleLoc	= getUniformLocation("textureScale");
		m_alphaLoc			= getUniformLocation("alpha");
	}

	/**
	 * Clone constructor
	 * @param node node whose program and locations are shared
	 */
	public GeometryShaderNode(GeometryShaderNode node) {
		// Both nodes then drive the same GL program. Only these fields and the base position and
		// PVM locations are copied.
		m_program	= node.m_program;

		m_vtxPosLoc			= node.m_vtxPosLoc;
		m_vtxOffsetLoc 		= node.m_vtxOffsetLoc;
		m_vtxTextureLoc 	= node.m_vtxTextureLoc;
		m_pvmMatrixLoc 		= node.m_pvmMatrixLoc;
		m_textureSamplerLoc	= node.m_textureSamplerLoc;
		m_isTexturedLoc 	= node.m_isTexturedLoc;
		m_colorLoc			= node.m_colorLoc;
		m_chevronColorLoc   = node.m_chevronColorLoc;
		m_useOffsetsLoc		= node.m_useOffsetsLoc;
		m_widthLoc			= node.m_widthLoc;
		m_isOnewayLoc		= node.m_isOnewayLoc;
		m_tintFactorLoc		= node.m_tintFactorLoc;
		m_textureScaleLoc	= node.m_textureScaleLoc;
		m_alphaLoc			= node.m_alphaLoc;
	}
	
	/**
	 *  Draws the children with the shader applied.
	 */
	@Override
	public void	draw(SceneState state) {
		// With no children, the program is not switched and the state's locations are left
		// untouched.
		if (m_children.size() != 0) {
			//activate shader
			GLES20.glUseProgram(m_program);

			//set common locations
			setLocations(state);

			//set constants
			state.m_pvmMatrix.getIntoFloatArray(m_tmpResult);
			GLES20.glUniformMatrix4fv(state.m_pvmMatrixAttribute, 1, false, m_tmpResult, 0);
			// Both locations come from setLocations above, so these defaults must follow it. Each
			// child may then set its own values during its draw.
			GLES20.glUniform1i(state.m_useOffsetsLoc, 0); //disabled by default
			GLES20.glUniform1f(state.m_alphaLoc, 1.0f); //no alpha

			//draw children
			for (SceneNode child: m_children) {
				child.draw(state);
			}

			// Disable vertex array
			GLES20.glDisableVertexAttribArray(state.m_offsetAttribute);
			// Children enable the offset and texture arrays; disabling them here keeps them from
			// staying enabled for later draws.
			GLES20.glDisableVertexAttribArray(state.m_textureAttribute);
		}
	}


	@Override
	protected String getLogTag() {
		return "mq.scene.GeometryShaderNode";
	}

	@Override
	protected void setLocations(SceneState state) {
		// The base call runs first; this node's locations then replace whatever the previously
		// active shader node stored in the state.
		super.setLocations(state);
		
		state.m_offsetAttribute		= m_vtxOffsetLoc;
		state.m_textureAttribute 	= m_vtxTextureLoc;
		state.m_textureSamplerLoc	= m_textureSamplerLoc;
		state.m_isTexturedLoc 		= m_isTexturedLoc;
		state.m_colorLoc			= m_colorLoc;
		state.m_chevronColorLoc		= m_chevronColorLoc;
		state.m_useOffsetsLoc		= m_useOffsetsLoc;
		state.m_widthLoc			= m_widthLoc;
		state.m_isOnewayLoc			= m_isOnewayLoc;
		state.m_tintFactorLoc		= m_tintFactorLoc;
		state.m_textureScaleLoc		= m_textureScaleLoc;
		state.m_alphaLoc			= m_alphaLoc;
	}
}
