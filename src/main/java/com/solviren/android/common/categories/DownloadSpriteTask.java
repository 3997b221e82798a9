package com.solviren.android.common.categories;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.solviren.android.common.carousel.Icon;
import com.solviren.android.common.util.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This async task will take the sprite url and configuration and then download the bitmap and populate the configuration with the bitmaps for each category icon
 */
public class DownloadSpriteTask extends AsyncTask<String, Void, Bitmap> {


    static final public String LOG_TAG = "ace.downloadspritetask";

    private String spriteUrl;
    private LayersCategoriesConfiguration configuration;
    private File cacheDirectory;
    private String iconCacheDirectory;

    /**
     * These prefixes plus the item key form the cache file name, for example "POI_" + "coffee"
     * gives "POI_coffee".
     */
    private static final String LAYERS = "LAYERS_";
    private static final String POI = "POI_";
    private static final String SELECTED_LAYERS = "SELECTED_LAYERS_";
    private static final String SELECTED_POI = "SELECTED_POI_";

    /**
     * Timeout passed to HttpUtil for the sprite request.
     */
    private static final int TIMEOUT_OUT = 5000;

    /***
     *
     * @param spriteUrl the url we will download the sprite from
     * @param configuration  the configuration we will be populating
     * @param iconCacheDirectory  the location of the icon cache to see if we already have the icons
     * @param iconVersion  the icon version, used to name the versioned cache folder
     */
    public DownloadSpriteTask(String spriteUrl, LayersCategoriesConfiguration configuration, File iconCacheDirectory, String iconVersion) {
        this.spriteUrl = spriteUrl;
        this.configuration = configuration;
        this.cacheDirectory = iconCacheDirectory;
        // The version is put into the folder name, so a new iconVersion gives an empty folder and
        // forces a fresh download. A null version gives "vnull".
        this.iconCacheDirectory = iconCacheDirectory.getAbsolutePath() + "/v" + iconVersion;
        Log.d(LOG_TAG, "iconVersion " + iconVersion);

    }


    /**
     * This method will run the BIG bitmaps against the configuration and look on disk to see if we already have the bitmaps downloaded.
     *
     * @return true if we have all the bitmaps
     */
    private boolean checkCacheForBitmaps() {
        // If there are no branded items, this stays false and the sprite is downloaded anyway.
        boolean returnValue = false;
        if (iconCacheDirectory != null) {
            // we'll try to get each one and return false if we don't find one, as that will help force to load the sprite and download it again
            returnValue = false;

            for (CategoryItem item : configuration.brandedCategoriesItems) {
                // An interrupt stops the check early and reports the cache as incomplete.
                if (Thread.interrupted())
                    break;
                if (item != null) {
                    // Each found file also sets that icon's bitmap right away, so a partial hit
                    // still fills some icons before the full sprite is cut.
                    returnValue = getIconBitmapFromCache(item.layersIcon, LAYERS + item.key);
                    if (!returnValue) {
                        // we'll break on the first one we can't get from cache
                        returnValue = false;
                        break;
                    }
                    returnValue = getIconBitmapFromCache(item.poiIcon, POI + item.key);
                    if (!returnValue) {
                        // we'll break on the first one we can't get from cache
                        returnValue = false;
                        break;
                    }
                    returnValue = getIconBitmapFromCache(item.selectedLayersIcon, SELECTED_LAYERS + item.key);
                    if (!returnValue) {
                        // we'll break on the first one we can't get from cache
                        returnValue = false;
                        break;
                    }
                    returnValue = getIconBitmapFromCache(item.selectedPoiIcon, SELECTED_POI + item.key);
                    if (!returnValue) {
                        // we'll break on the first one we can't get from cache
                        returnValue = false;
                        break;
                    }
                }
            }
        }
        return returnValue;
    }


    private void deleteAll(File file) {
        // Only direct children are removed. File.delete fails on a non-empty subfolder, which can
        // leave the folder behind.
        for (File child : file.listFiles()) {
            child.delete();
        }
        file.delete();
    }

    /**
     * This method will call the  Bitmap.crateBitmap() method to get a bitmap corresponding to the spot on the sprite where you have located it.
     * Then we will compress and save this bitmap to local cache
     *
     * @param fullSpriteBitmap the sprite
     * @param icon             the icon, with x, y, w, and h data
     * @param bitmapName       what we're going to call it if we have to save it to disk
     * @return the cut-out bitmap, or null if it could not be made
     */
    private Bitmap getBitMapFromSprite(Bitmap fullSpriteBitmap, Icon icon, String bitmapName) {
        Bitmap returnValue = null;

        if (fullSpriteBitmap != null && icon != null) {
            // first, do nothing if we have a -1 in any values.
            if (icon.offsetX == -1 || icon.offsetY == -1 || icon.width == -1 || icon.height == -1)
                return null;
            try {
                // An area outside the sprite makes createBitmap throw. That is caught below, so
                // the icon is left without a bitmap.
                returnValue = Bitmap.createBitmap(fullSpriteBitmap, icon.offsetX, icon.offsetY, icon.width, icon.height);

                if (returnValue == null) {
                    Log.w(LOG_TAG, "Returned null bitmap for " + bitmapName);
                } else {
                    saveBitmap(returnValue, bitmapName);
                }

            } catch (Exception e) {
                Log.w(LOG_TAG, "Unable to getBitmap: " + bitmapName);
            }
        }
        return returnValue;
    }

    /**
     * This method will return true if the icon's bitmap could be loaded from the file cache
     *
     * @param icon     the icon to set the bitmap on
     * @param fileName name of the cached bitmap file
     * @return true if the bitmap was loaded
     */
    private boolean getIconBitmapFromCache(Icon icon, String fileName) {
        boolean returnValue = false;
        if (iconCacheDirectory != null) {
            File fileToRead = new File(iconCacheDirectory, fileName);
            if (fileToRead.exists()) {
                InputStream is = null;
                try {
                    is = new FileInputStream(fileToRead);
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null) {
                        icon.bitmap = bitmap;
                        returnValue = true;
                    }
                } catch (Exception e) {
                    Log.w(LOG_TAG, "Problem reading bitmap for " + fileName + " from disk: " + e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        Log.w(LOG_TAG, "Error in closing FileInputStream " + e);
                    }
                }
            }
        }
        return returnValue;
    }

    /**
     * This method will take the Bitmap and create sub-bitmaps in the correct icons for use in the configuration
     *
     * @param spriteBitmap bitmap to split up -- this will only happen if all the bitmaps aren't yet in the file cache
     */
    private void populateIconWithSpritePieces(Bitmap spriteBitmap) {
        Log.d(LOG_TAG, "configuration.brandedCategoriesItems " + configuration.brandedCategoriesItems.size());
        for (CategoryItem item : configuration.brandedCategoriesItems) {
            if (item != null && item.layersIcon != null) {
                // we map the layered icon bitmap, then save to disk
                item.layersIcon.bitmap = getBitMapFromSprite(spriteBitmap, item.layersIcon, LAYERS + item.key);
                if (item.selectedLayersIcon != null)
                    item.selectedLayersIcon.bitmap = getBitMapFromSprite(spriteBitmap, item.selectedLayersIcon, SELECTED_LAYERS + item.key);
                if (item.poiIcon != null)
                    item.poiIcon.bitmap = getBitMapFromSprite(spriteBitmap, item.poiIcon, POI + item.key);
                if (item.selectedPoiIcon != null)
                    item.selectedPoiIcon.bitmap = getBitMapFromSprite(spriteBitmap, item.selectedPoiIcon, SELECTED_POI + item.key);
            }
        }
    }

    /**
     * Save the bitmap to file cache
     *
     * @param bitmap      bitmap to save
     * @param bitmapKey   what it's keyed on
     */
    private void saveBitmap(Bitmap bitmap, String bitmapKey) {
        File iconCacheFolder = new File(iconCacheDirectory);
        // The first save under a new version deletes every other version folder in the icon cache,
        // and only then creates the current one.
        if (!iconCacheFolder.exists()) {
            if (cacheDirectory.exists()) {
                // Empty out all the old folders -- note that we make a folder for each icon version.
                for (File file : cacheDirectory.listFiles()) {
                    if (file.isDirectory() && file.getAbsolutePath().startsWith(cacheDirectory.getAbsolutePath())) {
                        deleteAll(file);
                    }
                }
            }
            iconCacheFolder.mkdirs();
        }

        File bitmapFile = new File(iconCacheFolder, bitmapKey);


        if (!bitmapFile.exists()) {
            try {
                bitmapFile.createNewFile();
            } catch (IOException e) {
                Log.d(LOG_TAG, "Error creating bitmap file for " + bitmapKey);
            }
        }

        FileOutputStream fos = null;
        try {
            if (bitmap != null) {
                fos = new FileOutputStream(bitmapFile);
                // For PNG, which is lossless, the quality value of 85 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
                fos.flush();
            }
            Log.d(LOG_TAG, "Saved bitmap " + bitmapKey + " to local cache");

        } catch (Exception e) {
            Log.d(LOG_TAG, "Unable to save bitmam:" + bitmapKey);
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                // closing failures are ignored
            }
        }

    }

    @Override
    protected Bitmap doInBackground(String... param) {

        Bitmap returnValue = null;
        // The cache is checked first. The network is touched only when at least one branded icon
        // is missing from disk.
        boolean foundAllInCache = checkCacheForBitmaps();
        Log.d(LOG_TAG, "Found them all in cache ? " + foundAllInCache);
        try {
            if (!foundAllInCache) {

                InputStream spriteStream = HttpUtil.executeAsStream(spriteUrl, TIMEOUT_OUT);
                if (spriteStream != null) {
                    Log.d(LOG_TAG, "Loaded the sprite successfully from " + this.spriteUrl);
                    returnValue = BitmapFactory.decodeStream(spriteStream);
                    if (returnValue != null)
                        populateIconWithSpritePieces(returnValue);


                }
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "Unable to load  sprite from " + this.spriteUrl + " Excpetion: ");
        }
        // The full sprite is returned only so that onPostExecute can free it. The icon bitmaps are
        // separate copies.
        return returnValue;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Recycling frees the full sprite once the pieces are cut. Nothing else keeps a reference
        // to it.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
