/*
 * Holds what an image feature is drawn with: a bitmap, a texture and whether blending is used,
 * each set and read through plain accessors.
 */
package com.solviren.android.vector.style;

import android.graphics.Bitmap;

import com.solviren.android.vector.scene.TextureLoader;

/**
 * Represents a style for image features.
 */
public class ImageStyle extends RenderStyle {

    private Bitmap mBitmap;
    private TextureLoader.LoadedTexture mTexture;
    private boolean mUseBlending;

    /**
     * No field is set here, so the bitmap and texture stay null and blending stays off until set.
     */
    public ImageStyle() {
        super();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public TextureLoader.LoadedTexture getTexture() {
        return mTexture;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public void setBlending(boolean doBlending) {
        mUseBlending = doBlending;
    }

    public void setTexture(TextureLoader.LoadedTexture tex) {
        mTexture = tex;
    }

    public boolean useBlending() {
        return mUseBlending;
    }
}
