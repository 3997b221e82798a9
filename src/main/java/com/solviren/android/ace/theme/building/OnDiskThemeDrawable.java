package com.solviren.android.ace.theme.building;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.solviren.android.ace.util.OnDemandDrawable;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A drawable that is not loaded into memory (as a bitmap) until {@link #loadDrawable()} is called.
 */
@Instrumented
public class OnDiskThemeDrawable implements OnDemandDrawable {

    private final String mPathToImage;
    private final int mImageDensity;
    private final Resources mResources;


    /**
     * @param resources informs the device of the drawable's density.
     * @param pathToImage where the drawable is located.
     * @param imageDensity will be used to rescale the image so that it occupies the same physical area it would had
     *                     the image density equaled the displays.  A value of 0 will disable rescaling.
     */
    public OnDiskThemeDrawable(Resources resources, String pathToImage, int imageDensity) {
        mResources = resources;
        mPathToImage = pathToImage;
        mImageDensity = imageDensity;
    }

    /**
     * Load the drawable into memory.  The bitmap is scaled so that it is physically (centimeter-wise) the same on the phone
     * as the bitmap would have been if it had been set to the devices density.
     */
    @Override
    public Drawable loadDrawable() {
        // The target density is the device's, so an image saved at 160 dpi is drawn twice as large
        // on a 320 dpi screen, keeping its physical size the same.
        DisplayMetrics metrics = mResources.getDisplayMetrics();

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inDensity set to 0, BitmapFactory does no scaling even though inScaled is true.
        opts.inScaled = true;
        opts.inDensity = mImageDensity;
        opts.inTargetDensity = metrics.densityDpi;
        opts.inScreenDensity = metrics.densityDpi;
        
        // If the file is missing or cannot be decoded, a null bitmap is wrapped in the drawable
        // rather than reported.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(mPathToImage, opts);
        return new BitmapDrawable(mResources, bitmap);
    }
}
