/*
 * Sets up the shader uniforms for one material and then draws the child nodes. The node holds its
 * own ambient, diffuse, specular and emission colours plus a shininess value, and the setters
 * change these in place. When draw runs and the held texture is marked valid, that texture is
 * bound to texture unit 0. Otherwise the shader is told to use no texture and to draw with the
 * diffuse colour. The children are drawn after that, so they render with whichever settings were
 * just applied.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;

import com.solviren.android.common.log.GlLogger;
import com.solviren.android.vector.scene.TextureLoader.LoadedTexture;

public class PresentationNode extends SceneNode {
    protected Color4 mMaterialAmbient;
    protected Color4 mMaterialDiffuse;
    protected Color4 mMaterialSpecular;
    protected Color4 mMaterialEmission;
    protected float mMaterialShininess;
    protected LoadedTexture mTexture;

    public PresentationNode() {
        mNodeType = SceneNodeType.SCENE_PRESENTATION;
        // Until setTexture replaces this default object, draw picks its path from this object's
        // mValid flag.
        mTexture = new LoadedTexture();
        mMaterialAmbient = new Color4();
        mMaterialDiffuse = new Color4();
        mMaterialSpecular = new Color4();
        mMaterialEmission = new Color4();
        // Shininess starts at 1, while each colour starts at whatever the Color4 no-argument
        // constructor gives.
        mMaterialShininess = 1.0f;
    }

    @Override
    public void draw(SceneState state) {
        // The sampler uniform gets the unit index 0, not the texture id, because the texture is
        // bound to GL_TEXTURE0.
        if (mTexture.mValid) {
            // Texture setup
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTexture.mId);
            GLES20.glUniform1i(state.mTextureSamplerLoc, 0);
            GLES20.glUniform1i(state.mTexturedLoc, 1);
        } else {
            // Uniforms keep their values in the program, so this flag must be cleared here or an
            // earlier textured node's setting would carry over.
            GLES20.glUniform1i(state.mTexturedLoc, 0);
            GLES20.glUniform4f(state.mColorLoc, mMaterialDiffuse.r, mMaterialDiffuse.g, mMaterialDiffuse.b,
                    mMaterialDiffuse.a);
        }

        GlLogger.logIfGlError("bottom of draw");

        // Children run after the uniforms are set, so any child that does not set its own texture
        // flag or colour inherits this node's.
        for (SceneNode it : mChildren) {
            it.draw(state);
        }
    }

    public void setMaterialAmbient(float r, float g, float b, float a) {
        mMaterialAmbient.r = r;
        mMaterialAmbient.g = g;
        mMaterialAmbient.b = b;
        mMaterialAmbient.a = a;
    }

    /**
     * The components are copied into the node's own Color4, so changing the argument later does
     * not affect this node.
     */
    public void setMaterialAmbient(Color4 ambient) {
        mMaterialAmbient.r = ambient.r;
        mMaterialAmbient.g = ambient.g;
        mMaterialAmbient.b = ambient.b;
        mMaterialAmbient.a = ambient.a;
    }

    /**
     * The same colour goes to both ambient and diffuse, and only diffuse reaches the shader in
     * draw.
     */
    public void setMaterialAmbientAndDiffuse(float r, float g, float b, float a) {
        setMaterialAmbient(r, g, b, a);
        setMaterialDiffuse(r, g, b, a);
    }

    public void setMaterialAmbientAndDiffuse(Color4 color) {
        setMaterialAmbient(color);
        setMaterialDiffuse(color);
    }

    public void setMaterialDiffuse(float r, float g, float b, float a) {
        mMaterialDiffuse.r = r;
        mMaterialDiffuse.g = g;
        mMaterialDiffuse.b = b;
        mMaterialDiffuse.a = a;
    }

    public void setMaterialDiffuse(Color4 diffuse) {
        mMaterialDiffuse.r = diffuse.r;
        mMaterialDiffuse.g = diffuse.g;
        mMaterialDiffuse.b = diffuse.b;
        mMaterialDiffuse.a = diffuse.a;
    }

    public void setMaterialEmission(float r, float g, float b, float a) {
        mMaterialEmission.r = r;
        mMaterialEmission.g = g;
        mMaterialEmission.b = b;
        mMaterialEmission.a = a;
    }

    public void setMaterialEmission(Color4 emission) {
        mMaterialEmission.r = emission.r;
        mMaterialEmission.g = emission.g;
        mMaterialEmission.b = emission.b;
        mMaterialEmission.a = emission.a;
    }

    public void setMaterialShininess(float shininess) {
        mMaterialShininess = shininess;
    }

    public void setMaterialSpecular(float r, float g, float b, float a) {
        mMaterialSpecular.r = r;
        mMaterialSpecular.g = g;
        mMaterialSpecular.b = b;
        mMaterialSpecular.a = a;
    }

    public void setMaterialSpecular(Color4 specular) {
        mMaterialSpecular.r = specular.r;
        mMaterialSpecular.g = specular.g;
        mMaterialSpecular.b = specular.b;
        mMaterialSpecular.a = specular.a;
    }

    /**
     * The reference is stored, not copied, so the caller and this node share one LoadedTexture and
     * its mValid flag.
     */
    public void setTexture(LoadedTexture tex) {
        mTexture = tex;
    }
}
