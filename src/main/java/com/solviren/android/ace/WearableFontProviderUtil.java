/*
 * Builds a FontProvider whose symbol font comes from the asset file named by a string resource;
 * the activities call init before FontProvider.get().
 */
package com.solviren.android.ace;

import android.content.Context;

import com.solviren.android.common.text.FontProvider;

public class WearableFontProviderUtil {

    private WearableFontProviderUtil() {}

    public static void init(Context context) {
        new FontProvider.Builder(context)
                .addFont(FontProvider.FontType.SYMBOL, R.string.asset_font_filename_mapquest_icons)
                .buildInstance();
    }
}
