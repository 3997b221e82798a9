package com.solviren.android.vector;

import android.graphics.Bitmap;

import com.solviren.android.vector.scene.TextureLoader;
import com.solviren.android.vector.util.OnZoomListener;

/**
 * Overlay drawing one image, either facing the screen or lying on the map plane, with optional
 * alpha, rotation, pixel size and anchor point. Defaults are MAP_PLANE and CENTER.
 */
public class ImageOverlay extends Overlay {
    public  enum Alignment {
        SCREEN,
        MAP_PLANE
    }

    public enum OriginBase {
        /**
         * Image centre sits on the point.
         */
        CENTER,
        /**
         * Middle of the bottom edge sits on the point, as for a pin.
         */
        BOTTOM_CENTER

    }

    private Alignment mAlignment;
    /**
     * Boxed so null can mean no alpha was set.
     */
    private Float mAlpha;
    private Bitmap mBitmap = null;
    private byte[] mImage;
    private OriginBase mOriginBase;
    private int mPixelHeight;
    private int mPixelWidth;
    private float mRotation;
    /**
     * Starts with an empty texture record rather than null.
     */
    private TextureLoader.LoadedTexture mTexture = new TextureLoader.LoadedTexture();
    private OnZoomListener mZoomListener;

    /**
     * The ImageOverlay builds upon the base Overlay class.  When dealing with images, there
     * is a concept of coordinate space.  The simplist case is that the images are rendered with
     * respect to the screen, and as if they were always on the screen.  In another case, the
     * images are attached to a point on the map, suggesting that they depend on the map's
     * coordinate system.
     *
     * @param overlayId This is inherited from the base class.<br/>
     */
    public ImageOverlay(String overlayId) {
        super(overlayId);
        mType = Overlay.OverlayType.IMAGE;
        mAlignment = Alignment.MAP_PLANE;
        mOriginBase = OriginBase.CENTER;
    }

    /**
     * Requests the resources associated with this overlay be
     * freed.
     */
    @Override
    public void destroy() {
        // The bitmap is recycled but the field keeps its reference, so getBitmap still returns it
        // after destroy and it must not be drawn.
        mZoomListener = null;
        mImage = null;
        if (mBitmap != null) {
            mBitmap.recycle();
        }
        super.destroy();
    }

    public Alignment getAlignment() {
        return mAlignment;
    }

    public Float getAlpha() {
        return mAlpha;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public byte[] getImage() {
        return mImage;
    }

    public OriginBase getOriginBase() {
        return mOriginBase;
    }

    public int getPixelHeight() {
        return mPixelHeight;
    }

    public int getPixelWidth() {
        return mPixelWidth;
    }

    public float getRotation() {
        return mRotation;
    }

    public TextureLoader.LoadedTexture getTexture() {
        return mTexture;
    }

    public OnZoomListener getZoomListener() {
        return mZoomListener;
    }

    public void setAlignment(Alignment alignment) {
        mAlignment = alignment;
    }

    /**
     * Opacity information for the overlay.
     */
    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    /**
     * Method to update the image associated with this object.
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    /**
     * Method to update the image associated with this object.
     */
    public void setImage(byte[] image) {
        mImage = image;
    }

    /**
     * Set where in the image the vertex for this object should
     * be located.  By default, this is the center of the image.
     *
     * @param originBase The OriginBase enum indicates the possible
     *                   offsets available.
     */
    public void setOriginBase(OriginBase originBase) {
        mOriginBase = originBase;
    }

    /**
     * Set the dimensions of this image in pixels.
     */
    public void setPixelSize(int width, int height) {
        mPixelWidth = width;
        mPixelHeight = height;
    }

    /**
     * Rotation of the image.
     */
    public void setRotation(float rotation) {
        mRotation = rotation;
    }

    public void setTexture(TextureLoader.LoadedTexture texture) {
        mTexture = texture;
    }

    public void setZoomListener(OnZoomListener onZoomListener) {
        mZoomListener = onZoomListener;
    }
}
