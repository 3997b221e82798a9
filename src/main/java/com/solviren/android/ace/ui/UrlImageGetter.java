package com.solviren.android.ace.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.solviren.android.commoncore.network.volley.NetworkHelper;

/**
 * Loads the images of an HTML text (Html.fromHtml) over the network, scaled to the text's line
 * height. Each image shows once it arrives; the {@link ImageListener} then hears that the text must
 * be laid out again.
 */
public class UrlImageGetter implements Html.ImageGetter {

    public interface ImageListener {
        void imageReceived();
    }

    private final Resources mResources;
    private final int mLineHeight;
    private final ImageListener mListener;
    private final Object mRequestTag = new Object();

    public UrlImageGetter(Resources resources, int lineHeight, ImageListener listener) {
        mResources = resources;
        mLineHeight = lineHeight;
        mListener = listener;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.setBounds(0, 0, 0, 0);
        final ImageRequest request = new ImageRequest(source, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                final BitmapDrawable image = new BitmapDrawable(mResources, bitmap);
                final int height = mLineHeight;
                final int width = bitmap.getHeight() == 0 ? 0 : bitmap.getWidth() * height / bitmap.getHeight();
                drawable.addLevel(1, 1, image);
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                mListener.imageReceived();
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null);
        request.setTag(mRequestTag);
        NetworkHelper.requestQueue().add(request);
        return drawable;
    }

    public void cancelRequests() {
        NetworkHelper.requestQueue().cancelAll(mRequestTag);
    }
}
