package com.solviren.android.ace.config;

import android.os.AsyncTask;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.ace.R;
import com.solviren.android.ace.categories.CategoriesConfigurationUnmarshaller;
import com.solviren.android.ace.categories.DownloadSpriteTask;
import com.solviren.android.ace.categories.LayersCategoriesConfiguration;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.common.config.ConfigurationHandler;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.network.volley.NoRetryPolicy;
import com.solviren.android.commoncore.network.volley.listener.DownloadingResponseListener;
import com.solviren.android.commoncore.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * A helper class that downloads, caches, and reads the remote layers configuration. In some
 * situations this may read a bundled configuration instead, e.g. if the download fails and no
 * cached configuration is available.
 * <br><br>
 * Note that this class pre-loads each brand's category icon into a local cache/directory.
 */
public class AceConfigurationLoader {

    private static final String CACHED_LAYERS_CONFIG_BASENAME = "layers_config.json";

    private final ConfigurationHandler mConfigHandler;

    private File mCacheDirectory;

    private LayersCategoriesConfiguration mLayersCategoriesConfiguration;

    /**
     * See {@link #setRemoteLayersConfigUrl}.
     */
    private String mRemoteLayersConfigUrl;

    /**
     * When the local configuration was last updated.
     */
    private Date mConfigurationUpdatedDate;

    /**
     * @param configHandler The object responsible for managing access to the result of loading this
     *                      configuration.
     */
    public AceConfigurationLoader(ConfigurationHandler configHandler) {
        mConfigHandler = configHandler;
    }

    /**
     * Initiates the process of loading the remote layers configuration. If successful,
     * the parsed configuration will be available via {@link #getLayersCategoriesConfiguration()}
     * and {@link ConfigurationHandler#configurationLoaded()} will be called. A call to this method
     * will overwrite any previous downloaded configuration.
     * <br><br>
     * If a configuration is already loaded and it is less than a day old, this method does nothing.
     * <br><br>
     * This class may also read a local cached configuration or resort to a bundled configuration
     * instead if an error occurs during the network fetch.
     */
    public void startLoadingConfiguration() {
        // Loads only when nothing is held yet or the last load is over a day old, so repeated
        // calls within that window never touch the network.
        if (mLayersCategoriesConfiguration == null || !isConfigurationCurrent()) {
            // Without a cache directory there is nowhere to write the download or read a cached
            // copy, so nothing is loaded and no callback fires.
            if (mCacheDirectory == null) {
                L.w("Unable to cache remote configuration - cache directory is null.");
            } else {
                // attempt a remote load.  If none, we'll fall back to a local cached or bundle
                // configuration
                File file = new File(mCacheDirectory, CACHED_LAYERS_CONFIG_BASENAME);
                // The same listener serves as success and error callback, so both outcomes end in
                // loadDownloadedConfiguration().
                DownloadListener downloadListener = new DownloadListener(file);
                Request<String> request = new StringRequest(mRemoteLayersConfigUrl, downloadListener,
                        downloadListener);
                // No retries: a failed fetch falls straight back to the cached or bundled file
                // instead of waiting on more attempts.
                request.setRetryPolicy(NoRetryPolicy.DEFAULT_NO_RETRY_POLICY);
                NetworkHelper.requestQueue().add(request);
            }
        }
    }

    /**
     * May be overridden by subclasses.
     * Loads the current values in the locally downloaded configuration file. Falls back on the
     * bundled configuration upon file IO error.
     */
    protected void loadDownloadedConfiguration() {
        // The date is stamped before reading, so even a fallback load counts as current for a day
        // and suppresses reloads.
        mConfigurationUpdatedDate = new Date();
        String fileContents = getFileContents(CACHED_LAYERS_CONFIG_BASENAME);
        if (fileContents == null) {
            L.d("Downloaded config not found locally, using packaged config.");
            loadBundledConfiguration();
        } else {
            // parseLayersConfig returns null on a parse error, in which case the bundled
            // configuration is used instead.
            mLayersCategoriesConfiguration = parseLayersConfig(fileContents);
            if (mLayersCategoriesConfiguration == null) {
                loadBundledConfiguration();
            } else {
                notifyConfigHandlerOfLoad();
            }
        }
    }

    /**
     * May be overridden by subclasses.
     * Loads the values in the bundled configuration.
     */
    protected void loadBundledConfiguration() {
        mConfigurationUpdatedDate = new Date();
        // A failed resource read passes null into the parser; the result then depends on how the
        // unmarshaller treats null.
        mLayersCategoriesConfiguration = parseLayersConfig(
                readRawResourceConfig(R.raw.fallback_layers_config));
        notifyConfigHandlerOfLoad();
    }

    private LayersCategoriesConfiguration parseLayersConfig(String configFileContents) {
        LayersCategoriesConfiguration layersCategoriesConfiguration = null;
        try {
            layersCategoriesConfiguration = CategoriesConfigurationUnmarshaller.getInstance()
                    .unmarshal(configFileContents);
            // Icon sprite download starts only after a successful unmarshal, since an exception
            // skips this call.
            loadCategoryIconSprites(layersCategoriesConfiguration.getBrandedCategoryItems(),
                    layersCategoriesConfiguration.getCarouselSpriteUrl(),
                    layersCategoriesConfiguration.getIconVersion());
        } catch (UnmarshallingException e) {
            L.e("Error parsing layers configuration.", e);
        }
        return layersCategoriesConfiguration;
    }

    private String readRawResourceConfig(int resourceId) {
        String content = null;
        try {
            content = FileUtil.readRawResourceAsString(App.app, resourceId);
        } catch (IOException e) {
            L.e("Unable to load raw resource configuration, rawResourceId=" + resourceId + ".", e);
        }
        return content;
    }

    /**
     * @return null if the file does not exist or is unreadable.
     */
    private String getFileContents(String filename) {
        // Reads whatever file the last successful download left behind, so a network failure
        // reuses the previous day's copy if present.
        File file = new File(mCacheDirectory, filename);
        if (file.exists()) {
            try {
                return FileUtil.convertStreamToString(new FileInputStream(file));
            } catch (Exception e) {
                L.w("Problem reading local file: " + file.getAbsolutePath(), e);
            }
        }
        return null;
    }

    /**
     * Downloads all category icons from the provided sprite url and stores them locally in the
     * cache directory.
     */
    public void loadCategoryIconSprites(List<CategoryItem> categoryItems, String spriteUrl, String version) {
        // A null sprite URL or empty item list skips the download; mCacheDirectory must be set by
        // then or this line throws.
        if (spriteUrl != null && !CollectionUtils.isEmpty(categoryItems)) {
            File rootFile = new File(mCacheDirectory.getAbsolutePath() + "/icons");
            // Runs on the shared thread pool so sprite downloads run in parallel with other
            // AsyncTasks instead of queueing serially.
            new DownloadSpriteTask(spriteUrl, categoryItems, rootFile, version)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private boolean isConfigurationCurrent() {
        // one day before now
        Date currentDay = new Date(new Date().getTime() - 86400000L);
        return mConfigurationUpdatedDate != null && !mConfigurationUpdatedDate.before(currentDay);
    }

    public void setRemoteLayersConfigUrl(String configUrl) {
        mRemoteLayersConfigUrl = configUrl;
    }

    public void setCacheDirectory(File cacheDirectory) {
        mCacheDirectory = cacheDirectory;
    }

    /**
     * @return null if {@link #startLoadingConfiguration()} was never called or didn't return
     *         successfully.
     */
    public LayersCategoriesConfiguration getLayersCategoriesConfiguration() {
        return mLayersCategoriesConfiguration;
    }

    private void notifyConfigHandlerOfLoad() {
        if (mConfigHandler != null) {
            mConfigHandler.configurationLoaded();
        }
    }

    /**
     * Listens for IO events while downloading a remote config to local storage.
     */
    private class DownloadListener extends DownloadingResponseListener implements Response.ErrorListener {

        public DownloadListener(File file) {
            super(file);
        }

        @Override
        public void onDownloadComplete(File file) {
            // The downloaded file was written to the cache location, so the regular cache read
            // picks it up.
            loadDownloadedConfiguration();
        }

        // any IO failure falls back on the cached or bundled config
        @Override
        public void onErrorResponse(VolleyError error) {
            // Any network failure still marks the load as done and falls back to the cached file,
            // then to the bundled one.
            loadDownloadedConfiguration();
        }
    }
}
