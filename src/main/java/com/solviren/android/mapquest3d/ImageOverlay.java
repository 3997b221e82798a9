/*
 * Keeps the settings for drawing one image overlay, with no checks on any value set. The image may
 * be given as raw bytes, as a bitmap, or as a texture holder. The constructor marks the overlay as
 * the image type, aligns it to the map plane and centers its origin; every other setting keeps its
 * Java default until its setter runs.
 */
package com.solviren.android.mapquest3d;

import android.graphics.Bitmap;

import com.solviren.android.scene.TextureLoader.LoadedTexture;
import com.solviren.android.util.OnZoomListener;

/**
 * An image overlay is an overlay which can be placed at a specific position in the world. It
 * supports a rotation and can be aligned either to the screen or to the map plane.
 * 
 */
public class ImageOverlay extends Overlay {

    public enum Alignment {
        SCREEN,
        MAP_PLANE
    }

    private Alignment alignment;

    private float rotation;

    private OriginBase originBase;

    private int pixelWidth;

    private int pixelHeight;

    private byte[] image;

    private Bitmap bitmap = null;

    /**
     * Starts as an empty texture holder rather than null, so getTexture returns an object until
     * setTexture replaces it, possibly with null.
     */
    private LoadedTexture texture = new LoadedTexture();

    private OnZoomListener zoomListener;

    public ImageOverlay(String name) {
        super(name);
        type = Overlay.OverlayType.IMAGE;
        alignment = Alignment.MAP_PLANE;
        originBase = OriginBase.CENTER;
    }

    /**
     * Clears the listener and the byte data and recycles the bitmap, if one was set, before the
     * base class runs its own cleanup.
     */
    @Override
    public void destroy() {
        zoomListener = null;
        image = null;
        if (bitmap != null) {
            bitmap.recycle();
        }
        super.destroy();
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public byte[] getImage() {
        return image;
    }

    public OriginBase getOriginBase() {
        return originBase;
    }

    public int getPixelHeight() {
        return pixelHeight;
    }

    public int getPixelWidth() {
        return pixelWidth;
    }

    public float getRotation() {
        return rotation;
    }

    public LoadedTexture getTexture() {
        return texture;
    }

    public OnZoomListener getZoomListener() {
        return zoomListener;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setOriginBase(OriginBase originBase) {
        this.originBase = originBase;
    }

    /**
     * Width and height stay 0 until this is called, and they are always replaced together.
     */
    public void setPixelSize(int pixelWidth, int pixelHeight) {
        this.pixelWidth = pixelWidth;
        this.pixelHeight = pixelHeight;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setTexture(LoadedTexture texture) {
        this.texture = texture;
    }

    public void setZoomListener(OnZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public static enum OriginBase {
        CENTER,
        BOTTOM_CENTER
    }
}
