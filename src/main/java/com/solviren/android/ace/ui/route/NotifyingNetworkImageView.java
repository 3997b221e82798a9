package com.solviren.android.ace.ui.route;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * An image view that reports each bitmap set on it to a single listener.
 */
public class NotifyingNetworkImageView extends NetworkImageView {
    private ImageListener mImageListener;

    public interface ImageListener {
        /**
         * Fired when an image is displayed in the image view
         *
         * @param isImagePresent indicates if the image has been successfully loaded, and
         *                       hence appears with the desired content in the view.
         *                       A value of false indicates a loading attempt has been
         *                       made, but that no image was loaded.
         */
        public void onDisplayImage(boolean isImagePresent);
    }

    public NotifyingNetworkImageView(Context context) {
        this(context, null);
    }

    public NotifyingNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotifyingNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts with a no-op listener so setImageBitmap never has to check for null.
        mImageListener = new DefaultImageListener();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Notifies before the bitmap is applied; a null bitmap reports false.
        mImageListener.onDisplayImage(bm != null);
        super.setImageBitmap(bm);
    }

    public void setImageListener(ImageListener listener) {
        // Passing null restores the no-op listener rather than storing null.
        mImageListener = listener == null ? new DefaultImageListener() : listener;
    }

    private class DefaultImageListener implements ImageListener {
        @Override
        public void onDisplayImage(boolean isImagePresent) {
            // do nothing
        }
    }
}
