/*
 * Loads version 1.1 themes exactly as version 1.0 does, except that "-v2" core and stylesheet
 * files are preferred over the 1.0 names when present.
 */
package com.solviren.android.ace.theme.building;

import android.content.Context;

import com.solviren.android.ace.theme.storage.StorageHelper;

import java.io.File;

/**
 * Handles all the parsing differences between major version 1.0 and minor version 1.1.
 */
public class ThemeLoaderVersion1_1 extends ThemeLoaderVersion1_0 {

    /**
     * Inserted before the extension, giving "stylesheet-v2.json".
     */
    private static final String PREFERRED_STYLESHEET_FILE_SUFFIX = "-v2";
    private static final String PREFERRED_STYLESHEET_FILE = STYLE_INFO_FILE_NAME + PREFERRED_STYLESHEET_FILE_SUFFIX
            + JSON_EXTENSION;

    /**
     * Gives "core-v2.json".
     */
    private static final String PREFERRED_CORE_INFO_FILE_SUFFIX = "-v2";
    private static final String PREFERRED_CORE_INFO_FILE = CORE_INFO_FILE_NAME + PREFERRED_CORE_INFO_FILE_SUFFIX
            + JSON_EXTENSION;


    public ThemeLoaderVersion1_1( Context context ) {
        super(context);
    }


    /**
     * Example: for theme "winter", "winter/core-v2.json" is used if it exists; otherwise
     * "winter/core.json" is used.
     */
    @Override
    protected File getCoreInfoFile( String themeName, StorageHelper resource_helper ) {
        File coreFile = resource_helper.getFile(themeName + "/" + PREFERRED_CORE_INFO_FILE);
        if ( !coreFile.exists() ) {
            coreFile = super.getCoreInfoFile(themeName, resource_helper);
        }

        return coreFile;
    }


    /**
     * Same fallback as the core file: "stylesheet-v2.json" if it exists, otherwise
     * "stylesheet.json".
     */
    @Override
    protected File getStyleInfoFile( String themeName, StorageHelper resource_helper ) {
        File stylesheetFile = resource_helper.getFile(themeName + "/" + PREFERRED_STYLESHEET_FILE);
        if ( !stylesheetFile.exists() ) {
            stylesheetFile = super.getStyleInfoFile(themeName, resource_helper);
        }

        return stylesheetFile;
    }

}
