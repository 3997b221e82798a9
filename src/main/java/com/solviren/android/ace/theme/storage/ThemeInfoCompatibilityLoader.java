/*
 * Chooses between an old and a new theme info storage when loading; both are set through the
 * Builder. If the old storage reports data, that data is returned and the old storage is cleared,
 * so later calls read from the new one. This class never writes the data it read into the new
 * storage.
 */
package com.solviren.android.ace.theme.storage;

/**
 * Checks to see if there is theme info stored using an old implementation and loads it from there if so.
 */
public class ThemeInfoCompatibilityLoader {
    private ThemeInfoStorage mOldStorage;
    private ThemeInfoStorage mNewStorage;

    private ThemeInfoCompatibilityLoader(Builder builder) {
        mOldStorage = Builder.getOldStorage(builder);
        mNewStorage = Builder.getNewStorage(builder);
        // build throws here when either storage was not set, so a half-configured loader is never
        // returned.
        if (mOldStorage == null || mNewStorage == null) {
            throw new IllegalStateException("must specify both old and new storage");
        }
    }

    public ThemeInfo loadThemeInfo() {
        ThemeInfo themeInfo;
        if (mOldStorage.inUse()) {
            themeInfo = mOldStorage.loadThemeInfo();
            mOldStorage.clearStorage();
        } else {
            themeInfo = mNewStorage.loadThemeInfo();
        }
        return themeInfo;
    }

    public static class Builder {
        private ThemeInfoStorage mOldStorage = null;
        private ThemeInfoStorage mNewStorage = null;

        public ThemeInfoCompatibilityLoader build() {
            return new ThemeInfoCompatibilityLoader(this);
        }

        public Builder newStorage(ThemeInfoStorage newStorage) {
            this.mNewStorage = newStorage;
            return this;
        }

        public Builder oldStorage(ThemeInfoStorage oldStorage) {
            this.mOldStorage = oldStorage;
            return this;
        }

        /**
         * The private constructor reads these to copy the builder's settings.
         */
        static ThemeInfoStorage getOldStorage(Builder builder) {
            return builder.mOldStorage;
        }

        static ThemeInfoStorage getNewStorage(Builder builder) {
            return builder.mNewStorage;
        }
    }
}
