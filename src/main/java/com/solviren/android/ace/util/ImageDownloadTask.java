/*
 * Network request that downloads an image and shows it in a given ImageView. The stream is decoded
 * as if drawn for the default density, then scaled to the caller's target density. Any failure
 * while fetching or decoding is logged, and the call yields null instead of throwing. clone builds
 * an identical task from the same URL, view and density.
 */
package com.solviren.android.ace.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.solviren.android.common.util.HttpUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.network.NetworkRequest;

import java.io.InputStream;

public class ImageDownloadTask extends NetworkRequest {

    private final String mUrl;

    private final ImageView mView;

    private final int mTargetDensityDpi;

    public ImageDownloadTask(String url, ImageView view, int targetDensityDpi) {
        mUrl = url;
        mView = view;
        mTargetDensityDpi = targetDensityDpi;
    }

    @Override
    public ImageDownloadTask clone() {
        return new ImageDownloadTask(mUrl, mView, mTargetDensityDpi);
    }

    @Override
    protected Object networkCall() {
        Bitmap mIcon = null;
        L.d("ImageDownloadTask: " + mUrl);
        try {
            InputStream in = HttpUtil.executeAsStream(mUrl);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Scaling factor is target over default density. For example, a 48-pixel image decoded
            // for a 320 dpi target becomes 96 pixels.
            options.inScaled = true;
            options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            options.inTargetDensity = mTargetDensityDpi;
            mIcon = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ex) {
            L.d("Error requesting image", ex);
        }
        return mIcon;
    }

    @Override
    public void onNetworkError() {
        L.w("Image download failed.");
    }

    @Override
    public void onSuccess(Object result) {
        // A null result clears the view's image.
        mView.setImageBitmap((Bitmap) result);
    }
}
