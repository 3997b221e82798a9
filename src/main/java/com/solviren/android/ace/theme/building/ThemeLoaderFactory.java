/*
 * Picks the theme loader class that matches a theme's version number. Only major version 1 is
 * accepted, since both bounds are 1. Within it, the minor number chooses between the 1.0 and 1.1
 * loaders.
 */
package com.solviren.android.ace.theme.building;

import android.content.Context;

import com.solviren.android.ace.theme.ThemeVersion;
import com.solviren.android.commoncore.util.ParamUtil;

public class ThemeLoaderFactory {

    /**
     * Zip files from versions older than this will likely fail.
     */
    public static final int EARLIEST_SUPPORTED_MAJOR_VERSION = 1;
    /**
     * Zip files from versions newer than this will likely fail.
     */
    public static final int LATEST_SUPPORTED_MAJOR_VERSION = 1;


    public ThemeLoaderFactory() {
    }

    /**
     * Example: version 1.0 gets ThemeLoaderVersion1_0, while 1.1 or 1.4 gets
     * ThemeLoaderVersion1_1. Versions outside the supported range are rejected by
     * validateParamTrue before any loader is made.
     */
    public ThemeLoader getThemeLoader( Context context, ThemeVersion version ) {
        ParamUtil.validateParamNotNull(context);
        ParamUtil.validateParamTrue("unsupported theme version", supports(version));

        if ( version.minorVersionNumber() >= 1 ) {
            return new ThemeLoaderVersion1_1(context);
        } else {
            return new ThemeLoaderVersion1_0(context);
        }

    }

    /**
     * Example: 1.x passes, while 2.0 fails because the major number exceeds
     * LATEST_SUPPORTED_MAJOR_VERSION.
     */
    public boolean supports( ThemeVersion version ) {
        ParamUtil.validateParamNotNull(version);
        return version.majorVersionNumber() >= EARLIEST_SUPPORTED_MAJOR_VERSION
                && version.majorVersionNumber() <= LATEST_SUPPORTED_MAJOR_VERSION;
    }
}
