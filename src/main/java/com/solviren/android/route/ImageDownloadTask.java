/*
 * Fetches a bitmap for a URL inside networkCall and shows it in an ImageView through onSuccess. A
 * static map shared by every task caches decoded bitmaps by URL, so a repeated URL skips the
 * download. Fetch failures become a NetworkException. A stream that does not decode yields null,
 * which is not cached, so a later task for that URL downloads again.
 */
package com.solviren.android.route;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.solviren.android.network.NetworkException;
import com.solviren.android.network.NetworkRequest;
import com.solviren.android.common.util.HttpUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * This class downloads an image from a url on a background thread.
 */
public class ImageDownloadTask extends NetworkRequest {
    private static final String LOG_TAG = "mq.android.map.traffic";
    /**
     * Hashtable is synchronized, so tasks on different threads can read and fill the cache
     * together.
     */
    private static final Hashtable<String, Bitmap> imageCache = new Hashtable<String,Bitmap>(); 
    
	private String url;
    private ImageView view;

    /**
     * Public constructor.
     */
	public ImageDownloadTask(String url, ImageView view) {
		super();
		this.url = url;
        this.view = view;
	}
    
    @Override
    protected Object networkCall() throws NetworkException {
        Log.d(LOG_TAG, "ImageDownloadTask: " + url);

        Bitmap bitmap = imageCache.get(url);
        if (bitmap == null) {
            InputStream in;
            try {
                in = HttpUtil.executeAsStream(url);
            } catch (Exception e) {
                throw new NetworkException(e);
            }
            // The finally block closes the stream whether or not decoding throws; a failed close
            // is only logged.
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.w(LOG_TAG, "Failed to close image stream", e);
                    }
                }
            }
            if (bitmap != null) {
                imageCache.put(url, bitmap);
            }
        } else {
            Log.d(LOG_TAG, "Cache hit");
        }
        return bitmap;
    }

    @Override
    public void onNetworkError() {
        
    }

    @Override
    public void onSuccess(Object result) {
        view.setImageBitmap((Bitmap)result);
    }

    @Override
    public ImageDownloadTask clone() {
        // The copy shares the static cache, so running it after the original succeeded returns the
        // cached bitmap without a download.
        ImageDownloadTask task = new ImageDownloadTask(url, view);
        return task;
    }

}
