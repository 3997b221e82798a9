package com.solviren.android.ace.theme.retrieval;

import android.content.res.Resources;

import com.solviren.android.ace.config.App;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Extracts the bundled default theme.
 */
public class BundledThemeExtractor {

    private final Resources mResources;
    private final ZipFileExtractor mZipFileExtractor;

    public BundledThemeExtractor(Resources resources,
                                 ZipFileExtractor zipFileExtractor) {
        ParamUtil.validateParamsNotNull(resources, zipFileExtractor);
        mResources = resources;
        mZipFileExtractor = zipFileExtractor;
    }

    /**
     * Extracts the bundled default theme.
     *
     * @param themeId theme id; the bundled default theme is extracted regardless of its value
     * @throws ThemeExtractionException if the theme cannot be extracted
     */
    public void extractBundledTheme(String themeId) throws ThemeExtractionException {
        try {
            // The resource is looked up by name in the app's resource package, so a missing
            // "theme_default" raw resource yields id 0 and openRawResource throws
            // NotFoundException, which is wrapped below.
            int id =
                    mResources.getIdentifier("theme_default", "raw", App.app.getResourcePackageName());
            InputStream inputStream = mResources.openRawResource(id);
            // The stream is handed to the extractor and not closed here.
            mZipFileExtractor.extractZipFile(inputStream);
        } catch (Resources.NotFoundException | IOException ex) {
            throw new ThemeExtractionException(ex);
        }
    }

    /**
     * Wraps the underlying resource or I/O failure as its cause so callers handle one checked
     * type.
     */
    public static class ThemeExtractionException extends Exception {
        public ThemeExtractionException(Exception ex) {
            super(ex);
        }
    }

}
