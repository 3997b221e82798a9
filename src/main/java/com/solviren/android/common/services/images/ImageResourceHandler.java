/*
 * Receives a fetched bitmap, which may be null, with its two tags.
 */
package com.solviren.android.common.services.images;

import android.graphics.Bitmap;

public interface ImageResourceHandler {
    void handleBitmap(Bitmap bitmap, String resourceTag, String originTag);
}
