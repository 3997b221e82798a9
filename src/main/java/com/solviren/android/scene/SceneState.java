package com.solviren.android.scene;

import com.solviren.android.geometry.Matrix4x4;

/**
 * Per-frame state shared by all nodes during a draw. Shader nodes write their attribute and
 * uniform locations here so geometry children can bind to the active program.
 */
public class SceneState {
    public boolean m_drawImageOnly;
    public boolean m_useDesatColors; // draw geometry with desaturated colors
    public int m_vertexAttribute;
    public int m_offsetAttribute;
    public int m_pvmMatrixAttribute;
    public int m_matDiffuseAttribute;
    public int m_interpolationAttribute;
    public int m_lightPosAttribute;
    public int m_startTimeAttribute;
    public int m_textureAttribute;
    public int m_textureSamplerLoc;
    public int m_colorLoc; // line/fill color location
    public int m_widthLoc;
    public int m_secondaryColorLoc; // text halo or outline color
    public int m_secondaryWidthLoc;
    public int m_isTexturedLoc; // whether to use alphaMap rather than line/fill color
    public int m_pixelSizeLoc; // size of a pixel in VS coords
    public int m_alphaLoc; // whether texture has alpha channel
    public int m_visibleLoc; // which pattern pixels are visible
    public int m_scaleLoc; // value used to scale elements
    public int m_curveLoc; // curve parameter
    public int m_currTimeLoc;
    public int m_startTimeLoc;
    public int m_fadeDurationLoc;
    public int m_viewportScaleLoc;
    public int m_isOnewayLoc;
    public int m_tintFactorLoc;
    public int m_chevronColorLoc;
    public int m_useOffsetsLoc; // whether line vertices are offset in the shader
    public int m_textureScaleLoc;
    public int m_endPosLoc;
    public int m_visibleAttribute;
    public int m_cameraUpLoc;
    public Matrix4x4 m_pvmMatrix;
    public float m_lineWidthScaling; // device-dependent scale factor for lines
    public float m_textScaling; // device-dependent scale factor for text
    public float m_metersPerDIP; // meters per device-independent pixel
    public float m_userLineWidthScaleFactor;
    public float m_userTextScaleFactor;
    public ViewVolume m_viewVolume;
    public CameraNode m_cameraNode;
    public float m_pixelDensity;
    public int m_time;
    public int m_fadeDuration;

    public boolean m_labelUpdateReady; // signaling from scene state to labeling mechanism

    /**
     * Sampler, color and textured locations start at -1, which GL treats as an absent uniform, so
     * stray uniform calls are ignored until a shader sets them.
     */
    public SceneState() {
        m_drawImageOnly = false;
        m_useDesatColors = false;
        m_pvmMatrix = new Matrix4x4();

        m_textureSamplerLoc = -1;
        m_colorLoc = -1;
        m_isTexturedLoc = -1;
        m_labelUpdateReady = false;
    }

    /**
     * Call once per frame before drawing: it restores the identity matrix and clears the locations
     * a previous frame's shader may have left. Other location fields are not reset and keep their
     * last values.
     */
    public void init(float userLineWidthScaleFactor, float userTextScaleFactor, int time) {
        m_pvmMatrix.setIdentity();
        m_textureSamplerLoc = -1;
        m_colorLoc = -1;
        m_isTexturedLoc = -1;

        m_userLineWidthScaleFactor = userLineWidthScaleFactor;
        m_userTextScaleFactor = userTextScaleFactor;
        m_time = time;
        m_labelUpdateReady = false;
    }
}
