/*
 * Keeps a layers category configuration available from construction onward: the constructor parses
 * a bundled raw resource synchronously, and startLoadingConfiguration later fetches a remote copy
 * with Volley into a cached file in storage. Both the success and the error callbacks of
 * DownloadListener re-read that cached file, so a failed request still falls back to the last
 * downloaded copy if one exists. Each successful parse replaces mLayersCategoriesConfiguration and
 * starts a background sprite download for its branded category items. mConfigurationUpdatedDate
 * limits remote fetches to one per day.
 */
package com.solviren.android.ace.config;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.ace.R;
import com.solviren.android.ace.categories.CategoriesConfigurationUnmarshaller;
import com.solviren.android.ace.categories.DownloadSpriteTask;
import com.solviren.android.ace.categories.LayersCategoriesConfiguration;
import com.solviren.android.ace.theme.storage.StorageHelper;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.commoncore.log.HockeyAppLogger;
import com.solviren.android.commoncore.log.HockeyAppLoggingException;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.network.volley.NoRetryPolicy;
import com.solviren.android.commoncore.network.volley.listener.DownloadingResponseListener;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Loads layers configuration json file from network or cache using Volley and processes
 * it into a LayersCategoriesConfiguration object. Otherwise, fallback to bundled configuration
 * and treat it as the most up-to-date configuration.
 */
public class LayerConfigurationLoader {

    /**
     * Cached file name, resolved through mStorageHelper; the download targets it and
     * loadDownloadedConfiguration reads it back.
     */
    private static final String CACHED_LAYERS_CONFIG_BASENAME = "layers_config.json";
    private final String mRemoteLayersConfigUrl;
    /**
     * Holds the application context, so the loader does not keep an activity alive.
     */
    private Context mContext;
    private LayersCategoriesConfiguration mLayersCategoriesConfiguration;
    private final StorageHelper mStorageHelper;
    /**
     * Null until the first remote attempt finishes; only loadDownloadedConfiguration sets it, so
     * the bundled load alone never counts as current.
     */
    private Date mConfigurationUpdatedDate;

    public LayerConfigurationLoader(Context context, StorageHelper storageHelper,
            String remoteLayersConfigUrl) {
        ParamUtil.validateParamsNotNull(storageHelper, remoteLayersConfigUrl, context);
        mContext = context.getApplicationContext();
        mStorageHelper = storageHelper;
        mRemoteLayersConfigUrl = remoteLayersConfigUrl;
        // Parsed synchronously, so getLayersCategoriesConfiguration has a value right after
        // construction; a bundled file that cannot be parsed makes the constructor throw
        // RuntimeException.
        loadBundledConfiguration();
    }

    public void startLoadingConfiguration() {

        // Skips the network when a remote attempt finished within the last day; with a null date
        // the fetch always proceeds.
        if (isConfigurationCurrent()) {
            return;
        }

        // Get file to save latest configuration
        final File configFile = mStorageHelper.getFile(CACHED_LAYERS_CONFIG_BASENAME);

        // Without a target file there is nothing to download into, so the event is only logged and
        // the current configuration stays in use.
        if (configFile == null) {
            HockeyAppLogger.logException(new HockeyAppLoggingException(
                    "configFile is null, could not find " + CACHED_LAYERS_CONFIG_BASENAME
                            + "; in method: startLoadingConfiguration(); Stack Trace: "
                            + Thread.currentThread().getStackTrace()));
        } else {
            // One object serves as both success and error listener, and either path ends in
            // loadDownloadedConfiguration.
            final DownloadListener listener = new DownloadListener(configFile);
            final Request<String> request =
                    new StringRequest(mRemoteLayersConfigUrl, listener, listener);
            request.setRetryPolicy(NoRetryPolicy.DEFAULT_NO_RETRY_POLICY);
            NetworkHelper.requestQueue().add(request);
        }
    }

    public LayersCategoriesConfiguration getLayersCategoriesConfiguration() {
        return mLayersCategoriesConfiguration;
    }

    private void loadDownloadedConfiguration() {
        // Stamped before reading, so even an error response or an unparsable file counts as an
        // attempt and holds off the next fetch for a day.
        mConfigurationUpdatedDate = new Date();

        final String downloadedConfiguration = getFileContents(CACHED_LAYERS_CONFIG_BASENAME);
        if (downloadedConfiguration == null) {
            L.e("Downloaded config not found locally.");
        } else {
            try {
                // Only a successful parse replaces the current configuration; on failure the
                // previous one, bundled or from an earlier download, is kept.
                mLayersCategoriesConfiguration = parseLayersConfig(downloadedConfiguration);
            } catch (UnmarshallingException e) {
                HockeyAppLogger
                        .logException(new HockeyAppLoggingException(
                                "Error parsing remote configuration"));
            }
        }
    }

    private void loadBundledConfiguration() {
        final String bundledConfiguration =
                readRawResourceConfig(R.raw.fallback_layers_config);
        try {
            mLayersCategoriesConfiguration = parseLayersConfig(bundledConfiguration);
        } catch (UnmarshallingException e) {
            throw new RuntimeException("Error parsing bundled configuration.");
        }
    }

    /**
     * Besides unmarshalling, this starts sprite downloads as a side effect, so each call,
     * including the bundled one at construction, may launch a DownloadSpriteTask.
     */
    private LayersCategoriesConfiguration parseLayersConfig(String layersConfigurationJson)
            throws UnmarshallingException {
        // Render from JSON
        final LayersCategoriesConfiguration layersCategoriesConfiguration =
                CategoriesConfigurationUnmarshaller.getInstance()
                        .unmarshal(layersConfigurationJson);

        // Kick off processing the downloading of icon sprites in the background
        loadCategoryIconSprites(layersCategoriesConfiguration.getBrandedCategoryItems(),
                layersCategoriesConfiguration.getCarouselSpriteUrl(),
                layersCategoriesConfiguration.getIconVersion());

        return layersCategoriesConfiguration;
    }

    private String readRawResourceConfig(int rawResourceId) {
        String config = null;

        try {
            config = FileUtil.readRawResourceAsString(mContext, rawResourceId);
        } catch (IOException e) {
            L.e("Unable to load raw resource configuration, rawResourceId=" + rawResourceId + ".",
                    e);
            HockeyAppLogger.logException(new HockeyAppLoggingException(
                    "Could not load raw resource configuration.", e));
        }

        return config;
    }

    /**
     * Returns the file text, or null when the file is absent or any exception occurs while reading
     * it.
     */
    private String getFileContents(String filename) {
        final File file = mStorageHelper.getFile(filename);
        if (file.exists()) {
            try {
                return FileUtil.convertStreamToString(new FileInputStream(file));
            } catch (Exception e) {
                L.w("Problem reading local file: " + file.getAbsolutePath(), e);
            }
        }
        return null;
    }

    private void loadCategoryIconSprites(List<CategoryItem> categories, String spriteUrl,
            String version) {

        // Nothing to fetch without a sprite URL or with a null or empty category list.
        if (spriteUrl == null || CollectionUtils.isEmpty(categories)) {
            return;
        }

        final File iconDirectory = mStorageHelper.getFile("/icons");

        DownloadSpriteTask task =
                new DownloadSpriteTask(spriteUrl, categories, iconDirectory, version);
        // THREAD_POOL_EXECUTOR lets the sprite task run in parallel instead of queuing behind
        // other AsyncTasks on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean isConfigurationCurrent() {
        // The configuration counts as current for one day after it was last updated
        final Date expiryDate = new Date(new Date().getTime() - 86400000L);
        // 86400000 ms is 24 hours. Example: stamped at 10:00 and checked at 09:00 the next day,
        // the expiry is 09:00 the previous day, the stamp is not before it, and the result is
        // true; checked at 11:00, the expiry is 11:00 the previous day, the 10:00 stamp is before
        // it, and a new download starts.
        return mConfigurationUpdatedDate != null && !mConfigurationUpdatedDate.before(expiryDate);
    }

    /**
     * The base class receives the cache file; both callbacks reload from that file rather than
     * from a response body.
     */
    private class DownloadListener extends DownloadingResponseListener
            implements Response.ErrorListener {

        public DownloadListener(File downloadFile) {
            super(downloadFile);
        }

        @Override
        public void onDownloadComplete(File downloadFile) {
            loadDownloadedConfiguration();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // An error still reloads the cached file, so a copy from an earlier successful
            // download is used if present.
            loadDownloadedConfiguration();
        }
    }
}
