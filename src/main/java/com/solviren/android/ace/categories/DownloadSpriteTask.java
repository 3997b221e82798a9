package com.solviren.android.ace.categories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.layers.Icon;
import com.solviren.android.common.util.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Gives each category item its four icon bitmaps (layers, poi and their selected forms): from the
 * icon cache of the given icon version when all are there, else cut from the sprite downloaded
 * from the sprite url and saved to that cache.
 */
public class DownloadSpriteTask extends AsyncTask<Void, Void, Bitmap> {

    static final String LOG_TAG = "ace.downloadspritetask";

    private static final String LAYERS = "LAYERS_";
    private static final String POI = "POI_";
    private static final String SELECTED_LAYERS = "SELECTED_LAYERS_";
    private static final String SELECTED_POI = "SELECTED_POI_";

    private static final int TIMEOUT_MS = 5000;

    private final String mSpriteUrl;
    private final List<CategoryItem> mCategoryItems;
    private final File mCacheDirectory;
    private final File mVersionDirectory;

    /**
     * @param iconCacheDirectory holds one folder per icon version; older versions are removed
     *                           when a new one is saved
     */
    public DownloadSpriteTask(String spriteUrl, List<CategoryItem> categoryItems, File iconCacheDirectory,
                              String iconVersion) {
        mSpriteUrl = spriteUrl;
        mCategoryItems = categoryItems;
        mCacheDirectory = iconCacheDirectory;
        mVersionDirectory = new File(iconCacheDirectory, "v" + iconVersion);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        if (loadAllFromCache()) {
            return null;
        }
        Bitmap sprite = null;
        InputStream spriteStream = null;
        try {
            spriteStream = HttpUtil.executeAsStream(mSpriteUrl, TIMEOUT_MS);
            if (spriteStream != null) {
                sprite = BitmapFactory.decodeStream(spriteStream);
            }
        } catch (Exception e) {
            Log.w(LOG_TAG, "Unable to load sprite from " + mSpriteUrl + ": " + e);
        } finally {
            closeQuietly(spriteStream);
        }
        if (sprite != null) {
            for (CategoryItem item : mCategoryItems) {
                if (item != null) {
                    cutFromSprite(sprite, item.getLayersIcon(), LAYERS + item.getKey());
                    cutFromSprite(sprite, item.getSelectedLayersIcon(), SELECTED_LAYERS + item.getKey());
                    cutFromSprite(sprite, item.getPoiIcon(), POI + item.getKey());
                    cutFromSprite(sprite, item.getSelectedPoiIcon(), SELECTED_POI + item.getKey());
                }
            }
        }
        return sprite;
    }

    @Override
    protected void onPostExecute(Bitmap sprite) {
        // The icons hold their own copies, so the whole sprite can be freed.
        if (sprite != null) {
            sprite.recycle();
        }
    }

    /**
     * True only when every icon of every item was found in the cache of this icon version.
     */
    private boolean loadAllFromCache() {
        boolean allFound = !mCategoryItems.isEmpty();
        for (CategoryItem item : mCategoryItems) {
            if (item != null) {
                allFound &= loadFromCache(item.getLayersIcon(), LAYERS + item.getKey());
                allFound &= loadFromCache(item.getSelectedLayersIcon(), SELECTED_LAYERS + item.getKey());
                allFound &= loadFromCache(item.getPoiIcon(), POI + item.getKey());
                allFound &= loadFromCache(item.getSelectedPoiIcon(), SELECTED_POI + item.getKey());
            }
        }
        return allFound;
    }

    private boolean loadFromCache(Icon icon, String fileName) {
        if (icon == null) {
            return true;
        }
        File file = new File(mVersionDirectory, fileName);
        if (!file.exists()) {
            return false;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                icon.bitmap = bitmap;
                return true;
            }
        } catch (IOException e) {
            Log.w(LOG_TAG, "Problem reading " + fileName + " from the icon cache: " + e);
        } finally {
            closeQuietly(in);
        }
        return false;
    }

    private void cutFromSprite(Bitmap sprite, Icon icon, String fileName) {
        if (icon == null || icon.offsetX < 0 || icon.offsetY < 0 || icon.width <= 0 || icon.height <= 0) {
            return;
        }
        try {
            icon.bitmap = Bitmap.createBitmap(sprite, icon.offsetX, icon.offsetY, icon.width, icon.height);
            save(icon.bitmap, fileName);
        } catch (IllegalArgumentException e) {
            Log.w(LOG_TAG, "Icon " + fileName + " lies outside the sprite");
        }
    }

    private void save(Bitmap bitmap, String fileName) {
        if (!mVersionDirectory.exists()) {
            File[] versions = mCacheDirectory.listFiles();
            if (versions != null) {
                for (File version : versions) {
                    if (version.isDirectory()) {
                        File[] files = version.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                        version.delete();
                    }
                }
            }
            mVersionDirectory.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(mVersionDirectory, fileName));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.w(LOG_TAG, "Unable to save " + fileName + " to the icon cache: " + e);
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing left to do
            }
        }
    }
}
