package com.solviren.android.common.text;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.StringRes;

import java.util.EnumMap;
import java.util.Map;

/**
 * Supplies the app's typefaces by kind. The fonts are loaded from the assets by a {@link Builder},
 * which names each font's asset file by a string resource; a kind that was not loaded falls back
 * to the system typeface of the same weight.
 */
public final class FontProvider {

    public enum FontType {
        REGULAR,
        SEMIBOLD,
        BOLD,
        SYMBOL,
        WEATHER,
        LOGO
    }

    private static FontProvider sInstance;

    private final Map<FontType, Typeface> mFonts;

    private FontProvider(Map<FontType, Typeface> fonts) {
        mFonts = fonts;
    }

    /**
     * The provider built last; before any is built, one that gives only the fallback typefaces.
     */
    public static synchronized FontProvider get() {
        if (sInstance == null) {
            sInstance = new FontProvider(new EnumMap<FontType, Typeface>(FontType.class));
        }
        return sInstance;
    }

    public Typeface getFont(FontType type) {
        Typeface typeface = mFonts.get(type);
        return typeface != null ? typeface : getFallback(type);
    }

    private static Typeface getFallback(FontType type) {
        switch (type) {
            case SEMIBOLD:
            case BOLD:
                return Typeface.DEFAULT_BOLD;
            default:
                return Typeface.DEFAULT;
        }
    }

    public static class Builder {

        private final Context mContext;
        private final Map<FontType, Typeface> mFonts = new EnumMap<>(FontType.class);

        public Builder(Context context) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /**
         * Loads the font whose asset file name the string resource holds. A font that cannot be
         * read is left out, so its kind falls back.
         */
        public Builder addFont(FontType type, @StringRes int assetFileNameRes) {
            String assetFileName = mContext.getString(assetFileNameRes);
            try {
                mFonts.put(type, Typeface.createFromAsset(mContext.getAssets(), assetFileName));
            } catch (RuntimeException e) {
                // no such asset: this kind keeps its fallback
            }
            return this;
        }

        /**
         * Makes the built provider the one {@link FontProvider#get()} returns.
         */
        public FontProvider buildInstance() {
            FontProvider provider = new FontProvider(new EnumMap<>(mFonts));
            synchronized (FontProvider.class) {
                sInstance = provider;
            }
            return provider;
        }
    }
}
