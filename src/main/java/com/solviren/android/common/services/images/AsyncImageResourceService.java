/*
 * Downloads an image from a URL off the main thread and passes the decoded bitmap, or null on
 * failure, with two caller-supplied tags to the handler given at construction. The shorter
 * overloads fill the missing tags with null and delegate to the three-argument form.
 */
package com.solviren.android.common.services.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class AsyncImageResourceService implements ImageResourceService {

    private final ImageResourceHandler mHandler;

    public AsyncImageResourceService(ImageResourceHandler handler) {
        this.mHandler = handler;
    }

    /**
     * Opens the URL's content as a stream and decodes it. A malformed URL or an I/O error falls
     * through to null, which is also what BitmapFactory returns for undecodable data.
     */
    private Bitmap getBitmapFromUrl(String url) {
        try {
            return BitmapFactory.decodeStream((InputStream) new URL(url).getContent());
        } catch (MalformedURLException e) {
            String message = "Malformed url: " + url + ", while trying to create bitmap";
        } catch (IOException e) {
            String message = "Error attempting to create bitmap from url: " + url;
        }
        return null;
    }

    @Override
    public void bitmapFromUrl(String url) {
        bitmapFromUrl(url, null);
    }

    @Override
    public void bitmapFromUrl(String url, String resourceTag) {
        bitmapFromUrl(url, resourceTag, null);
    }

    @Override
    public void bitmapFromUrl(final String url, final String resourceTag, final String originTag) {
        // Each call starts a new AsyncTask: doInBackground runs on a worker thread, and
        // onPostExecute delivers the result on the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return getBitmapFromUrl(url);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // With a null handler the loaded bitmap is dropped.
                if (mHandler != null) {
                    mHandler.handleBitmap(bitmap, resourceTag, originTag);
                }
            }
        }.execute();
    }
}
