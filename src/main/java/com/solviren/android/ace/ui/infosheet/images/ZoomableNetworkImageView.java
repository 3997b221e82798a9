package com.solviren.android.ace.ui.infosheet.images;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image that the user can zoom with two fingers, between its starting scale and
 * {@link #MAX_ZOOM} times that. A starting scale of -1 fits the whole image into the view.
 */
public class ZoomableNetworkImageView extends NetworkImageView {

    private static final float MAX_ZOOM = 4.0f;

    private final Matrix mImageMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private int mStartingScale = -1;
    private float mZoom = 1.0f;

    public ZoomableNetworkImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mZoom = Math.max(1.0f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                updateImageMatrix();
                return true;
            }
        });
    }

    public void setStartingScale(int startingScale) {
        mStartingScale = startingScale;
        resetZoom();
    }

    public void resetZoom() {
        mZoom = 1.0f;
        updateImageMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || mScaleDetector.isInProgress()
                || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    /** Scales the image about the view's centre and centres it. */
    private void updateImageMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float baseScale = mStartingScale > 0
                ? mStartingScale : Math.min(getWidth() / imageWidth, getHeight() / imageHeight);
        float scale = baseScale * mZoom;
        mImageMatrix.setScale(scale, scale);
        mImageMatrix.postTranslate((getWidth() - imageWidth * scale) / 2f, (getHeight() - imageHeight * scale) / 2f);
        setImageMatrix(mImageMatrix);
    }
}
