/*
 * Asks for a bitmap from a URL with up to two optional tags; nothing is returned.
 */
package com.solviren.android.common.services.images;

public interface ImageResourceService {

    void bitmapFromUrl(String url);

    void bitmapFromUrl(final String url, final String resourceTag);

    void bitmapFromUrl(final String url, final String resourceTag, final String originTag);

}
