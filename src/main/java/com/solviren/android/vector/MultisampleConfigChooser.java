package com.solviren.android.vector;

import android.opengl.GLSurfaceView;

import com.solviren.android.commoncore.log.L;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an EGL config for OpenGL ES 2 with 16-bit depth and 8-bit stencil. It tries, in order,
 * 8-bit RGB with 4-sample MSAA, RGB565 with NV coverage sampling, and plain RGB565. It throws
 * IllegalArgumentException if nothing matches.
 */
public class MultisampleConfigChooser implements GLSurfaceView.EGLConfigChooser {

    private boolean mUsesCoverageAa;
    /**
     * One-element out-parameter shared by every EGL call. It is allocated in chooseConfig, so
     * findConfigAttrib only works after that.
     */
    private int[] mValue;

    private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attribute, mValue)) {
            return mValue[0];
        }
        return defaultValue;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        mValue = new int[1];

        //First, just count the number of available configs that match our specification
        int[] configSpec = new int[]{
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_STENCIL_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, 4, //4 means EGL_OPENGL_ES2_BIT.
                EGL10.EGL_SAMPLE_BUFFERS, 1,     // <--- So we're asking for a config that has a sample buffer.
                EGL10.EGL_SAMPLES, 4,            // <--- The number of samples, subject to what the device supports.
                EGL10.EGL_NONE};

        //Check that we have some config that matches this spec.
        if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        }
        // When passed a null config array, eglChooseConfig only writes the number of matches into
        // mValue[0].
        int nEventualArguments = mValue[0];
        L.d(nEventualArguments + " configs found");
        if (nEventualArguments <= 0) {
            //There is no MSAA -- Lets check for the NV coverage sampling extension.
            L.d("No MS config found - try with NV extensions");
            configSpec = new int[]{
                    EGL10.EGL_RED_SIZE, 5,
                    EGL10.EGL_GREEN_SIZE, 6,
                    EGL10.EGL_BLUE_SIZE, 5,
                    EGL10.EGL_DEPTH_SIZE, 16,
                    EGL10.EGL_STENCIL_SIZE, 8,
                    EGL10.EGL_RENDERABLE_TYPE, 4,
                    0x30E0, 1,      // EGL_COVERAGE_BUFFERS_NV == 1
                    0x30E1, 2,      // EGL_COVERAGE_SAMPLES_NV == 2
                    EGL10.EGL_NONE};
            if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) {
                throw new IllegalArgumentException("2nd eglChooseConfig failed");
            }
            nEventualArguments = mValue[0];
            if (nEventualArguments <= 0) {
                //Neither MSAA nor coverage sampling is supported -- fall back to a standard config.
                configSpec = new int[]{
                        EGL10.EGL_RED_SIZE, 5,
                        EGL10.EGL_GREEN_SIZE, 6,
                        EGL10.EGL_BLUE_SIZE, 5,
                        EGL10.EGL_DEPTH_SIZE, 16,
                        EGL10.EGL_STENCIL_SIZE, 8,
                        EGL10.EGL_RENDERABLE_TYPE, 4,
                        EGL10.EGL_NONE};
                if (!egl.eglChooseConfig(display, configSpec, null, 0, mValue)) {
                    throw new IllegalArgumentException("3rd eglChooseConfig failed");
                }
                nEventualArguments = mValue[0];
                if (nEventualArguments <= 0) {
                    // Not even the fallback config is available.
                    throw new IllegalArgumentException("No configs match configSpec");
                }
            } else {
                // Set only on the coverage path and never reset, so a reused chooser keeps
                // reporting true.
                mUsesCoverageAa = true;
            }
        }

        // Now actually pull the matching configs.
        EGLConfig[] configs = new EGLConfig[nEventualArguments];
        // configSpec now holds whichever spec matched, so the fetch uses the same spec the count
        // came from.
        if (egl.eglChooseConfig(display, configSpec, configs, nEventualArguments, mValue)) {
            // Prefer a config with an 8-bit red channel
            int iConfig;
            // EGL colour sizes are minimums, so the RGB565 specs can also return 8-bit configs;
            // the first one with 8-bit red wins.
            for (iConfig = 0; iConfig < configs.length; iConfig++) {
                int r = findConfigAttrib(egl, display, configs[iConfig], EGL10.EGL_RED_SIZE, 0);
                if (r == 8) {
                    break;
                }
            }
            if (iConfig == configs.length) {
                iConfig = -1;
            }
            // No config had 8-bit red, so the first match is used as it is.
            if (iConfig == -1) {
                // Did not find sane config -- use whatever we find's first.
                L.d("Did not find sane config, using first");
                return configs[0];
            }
            EGLConfig config = configs.length > 0 ? configs[iConfig] : null;
            if (config == null) {
                throw new IllegalArgumentException("No config chosen");
            }
            return config;
        } else {
            throw new IllegalArgumentException("data eglChooseConfig failed");
        }
    }

    /**
     * If true, then we've ended up with a config that uses the NV_coverage_sample format.
     * If false, we're using our desired sampling method (MSAA or none).
     */
    public boolean usesCoverageAa() {
        return mUsesCoverageAa;
    }
}
