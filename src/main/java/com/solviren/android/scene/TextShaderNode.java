/*
 * Extends the shader node with the locations a text shader needs, looked up once after the base
 * constructor has linked and activated the program. On each draw, setLocations maps them onto
 * SceneState's generic slots, such as font color to the line/fill color slot and halo size to the
 * secondary width. It also uploads the per-frame pixel size, time and fade duration.
 */
package com.solviren.android.scene;

import android.content.Context;
import android.opengl.GLES20;

public class TextShaderNode extends ShaderNode {
    private static final String LOG_TAG = "mq.scene.TextShaderNode";

    // geometry text attributes
    private int m_textureCoordLoc;
    private int m_textureSamplerLoc;

    private int m_fontColorLoc;
    private int m_haloColorLoc;
    private int m_fontWeightLoc;
    private int m_haloSizeLoc;
    private int m_pixelSizeLoc; // size of a pixel in VS coords

    private int m_currTimeLoc;
    private int m_fadeDurationLoc;

    public TextShaderNode(Context context, int vertexShaderResIdx, int fragmentShaderResIdx) {
        super(context, vertexShaderResIdx, fragmentShaderResIdx);

        // Any name missing from the shader leaves -1 here, and GL then ignores uploads to it.
        m_textureCoordLoc = getAttributeLocation("vtxTextureCoord");

        // text
        m_textureSamplerLoc = getUniformLocation("textureSampler");
        m_fontColorLoc = getUniformLocation("fontColor");
        m_haloColorLoc = getUniformLocation("haloColor");
        m_fontWeightLoc = getUniformLocation("fontWeight");
        m_haloSizeLoc = getUniformLocation("haloSize");

        m_pixelSizeLoc = getUniformLocation("pixelSize");

        // time
        m_currTimeLoc = getUniformLocation("currTime");
        m_fadeDurationLoc = getUniformLocation("fadeDuration");
    }

    protected String getLogTag() {
        return LOG_TAG;
    }

    protected void setLocations(SceneState state) {
        super.setLocations(state);

        // texture coordinate attribute and sampler
        state.m_textureAttribute = m_textureCoordLoc;
        state.m_textureSamplerLoc = m_textureSamplerLoc;

        state.m_colorLoc = m_fontColorLoc;
        state.m_secondaryColorLoc = m_haloColorLoc;
        state.m_widthLoc = m_fontWeightLoc;
        state.m_secondaryWidthLoc = m_haloSizeLoc;

        state.m_pixelSizeLoc = m_pixelSizeLoc;

        state.m_currTimeLoc = m_currTimeLoc;
        state.m_fadeDurationLoc = m_fadeDurationLoc;

        // These uniform calls work because ShaderNode.draw makes the program current before
        // calling setLocations; for example, pixel density 2 gives 1/64/2 = 0.0078125.
        GLES20.glUniform1f(state.m_pixelSizeLoc, 1.f / 64.f / state.m_pixelDensity);
        GLES20.glUniform1i(state.m_currTimeLoc, state.m_time);
        GLES20.glUniform1i(state.m_fadeDurationLoc, state.m_fadeDuration);
    }
}
