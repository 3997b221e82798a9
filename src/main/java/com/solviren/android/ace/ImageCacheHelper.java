package com.solviren.android.ace;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The one in-memory bitmap cache that the app's volley {@link ImageLoader}s share, bounded by the
 * bytes of the bitmaps it holds (an eighth of the heap).
 */
public final class ImageCacheHelper {

    private static ImageLoader.ImageCache sImageCache;

    private ImageCacheHelper() {
    }

    public static synchronized ImageLoader.ImageCache getImageCache() {
        if (sImageCache == null) {
            final int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
            final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(maxBytes) {
                @Override
                protected int sizeOf(String key, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };
            sImageCache = new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            };
        }
        return sImageCache;
    }
}
