/*
 * Holds a bitmap, its loaded texture and a blending flag for drawing an image; each is stored by
 * its setter and returned unchanged, and blending stays off until setBlending(true).
 */
package com.solviren.android.style;

import android.graphics.Bitmap;

import com.solviren.android.scene.TextureLoader;

public class ImageStyle extends RenderStyle {
    private Bitmap m_bitmap;
    private TextureLoader.LoadedTexture m_texture;
    private boolean m_useBlending;

    public Bitmap getBitmap() {
        return m_bitmap;
    }

    public TextureLoader.LoadedTexture getTexture() {
        return m_texture;
    }

    public void setBitmap(Bitmap pBitmap) {
        m_bitmap = pBitmap;
    }

    public void setBlending(boolean pEnable) {
        m_useBlending = pEnable;
    }

    public void setTexture(TextureLoader.LoadedTexture pTexture) {
        m_texture = pTexture;
    }

    public boolean useBlending() {
        return m_useBlending;
    }
}
