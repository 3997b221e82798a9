package com.solviren.android.ace.theme.building;

import android.content.res.Resources;

import com.solviren.android.ace.util.OnDemandDrawable;

import java.io.File;

/**
 * Finds a theme image in a theme's images folder by its name without extension and hands it out
 * as a drawable that is read from disk only when used.
 */
public class ThemeImageLoader {

    private final Resources mResources;

    public ThemeImageLoader(Resources resources) {
        mResources = resources;
    }

    /**
     * @return the image, or null when the folder holds no file of that name.
     */
    public OnDemandDrawable loadImage(File imagesFolder, String imageName) {
        File[] files = imagesFolder == null ? null : imagesFolder.listFiles();
        if (files == null || imageName == null) {
            return null;
        }
        for (File file : files) {
            String fileName = file.getName();
            int extensionStart = fileName.lastIndexOf('.');
            String baseName = extensionStart < 0 ? fileName : fileName.substring(0, extensionStart);
            if (file.isFile() && baseName.equals(imageName)) {
                // Images are drawn at their own pixel size (no density rescaling).
                return new OnDiskThemeDrawable(mResources, file.getAbsolutePath(), 0);
            }
        }
        return null;
    }
}
