/*
 * Applies a surface look to shader state, either a texture or a flat diffuse color, and then draws
 * its child nodes, which are drawn after that state is set and see it unless they set their own.
 * The material colors are Color4 objects made once in the constructor. The setters overwrite their
 * components in place, so a caller's Color4 argument is copied and never kept.
 */
package com.solviren.android.scene;

import android.opengl.GLES20;

import com.solviren.android.scene.TextureLoader.LoadedTexture;

public class PresentationNode extends SceneNode {
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "mq.scene.PresentationNode";
	
	/**
	 * Starts as a default LoadedTexture, and draw takes the textured path only when its valid flag
	 * is set. setTexture replaces this reference outright.
	 */
	protected LoadedTexture m_texture;
	
	protected Color4 m_materialAmbient;
	protected Color4 m_materialDiffuse;
	protected Color4 m_materialSpecular;
	protected Color4 m_materialEmission;
	protected float m_materialShininess;
	
	public PresentationNode() {
		m_nodeType = SceneNode.SceneNodeType.SCENE_PRESENTATION;
  		
		m_texture = new LoadedTexture();

  		m_materialAmbient = new Color4();
  		m_materialDiffuse = new Color4();
  		m_materialSpecular = new Color4();
  		m_materialEmission = new Color4();
  		// Shininess defaults to 1 while the four colors start as new Color4 instances.
  		m_materialShininess = 1.0f;
	}
	
	@Override
	public void draw(SceneState state) {
		// The sampler uniform receives the texture unit index 0 to match GL_TEXTURE0, not the
		// texture id.
		if (m_texture.valid) {
	        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, m_texture.id);
			GLES20.glUniform1i(state.m_textureSamplerLoc, 0);
			GLES20.glUniform1i(state.m_isTexturedLoc, 1);
		} else {
			// Without a usable texture, the diffuse color becomes the flat draw color. Ambient,
			// specular, emission and shininess are not read in draw.
			GLES20.glUniform1i(state.m_isTexturedLoc, 0);
			GLES20.glUniform4f(state.m_colorLoc, m_materialDiffuse.r, m_materialDiffuse.g, m_materialDiffuse.b, m_materialDiffuse.a);
		}
		
		// Children are drawn only after the uniforms above are set, so they render with this
		// node's texture or color.
		for (SceneNode child : m_children) {
			child.draw(state);
		}	
	}

	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}

	public void setMaterialAmbient(float r, float g, float b, float a) {
		m_materialAmbient.r = r;
		m_materialAmbient.g = g;
		m_materialAmbient.b = b;
		m_materialAmbient.a = a;
	}
	
	/**
	 * Copies each component into the node's own Color4, so later changes to value do not reach
	 * this node.
	 */
	public void setMaterialAmbient(Color4 value) {
		m_materialAmbient.r = value.r;
		m_materialAmbient.g = value.g;
		m_materialAmbient.b = value.b;
		m_materialAmbient.a = value.a;
	}

	/**
	 * Sets both colors to the same four components by calling the two single setters.
	 */
	public void setMaterialAmbientAndDiffuse(float r, float g, float b, float a) {
		setMaterialAmbient(r, g, b, a);
		setMaterialDiffuse(r, g, b, a);
	}

	public void setMaterialAmbientAndDiffuse(Color4 value) {
		setMaterialAmbient(value);
		setMaterialDiffuse(value);
	}

	public void setMaterialDiffuse(float r, float g, float b, float a) {
		m_materialDiffuse.r = r;
		m_materialDiffuse.g = g;
		m_materialDiffuse.b = b;
		m_materialDiffuse.a = a;
	}
	  
	public void setMaterialDiffuse(Color4 color) {
		m_materialDiffuse.r = color.r;
		m_materialDiffuse.g = color.g;
		m_materialDiffuse.b = color.b;
		m_materialDiffuse.a = color.a;
	}

	public void setMaterialEmission(float r, float g, float b, float a) {
		m_materialEmission.r = r;
		m_materialEmission.g = g;
		m_materialEmission.b = b;
		m_materialEmission.a = a;
	}
  
	public void setMaterialEmission(Color4 value) {
		m_materialEmission.r = value.r;
		m_materialEmission.g = value.g;
		m_materialEmission.b = value.b;
		m_materialEmission.a = value.a;
	} 
  
	public void setMaterialShininess(float value) {
		m_materialShininess = value;
	}
  
	public void setMaterialSpecular(float r, float g, float b, float a) {
		m_materialSpecular.r = r;
		m_materialSpecular.g = g;
		m_materialSpecular.b = b;
		m_materialSpecular.a = a;
	}
  
	public void setMaterialSpecular(Color4 value) {
		m_materialSpecular.r = value.r;
		m_materialSpecular.g = value.g;
		m_materialSpecular.b = value.b;
		m_materialSpecular.a = value.a;
	}
	
	/**
	 * Stored by reference, not copied. A null argument would make draw throw when it reads
	 * m_texture.valid.
	 */
	public void setTexture(LoadedTexture texture) {
		m_texture =texture;
	}
}
