/*
 * Holds the current layers configuration and keeps it fresh from two sources. One is a bundled raw
 * resource parsed on a background thread at construction. The other is a remote JSON that Volley
 * downloads into a cached file, which is then parsed. Once a remote load has been recorded, the
 * bundled result is no longer applied; both updates take mConfigUpdateLock, and listeners are
 * notified after it is released. Every parse also starts a sprite download for the branded items,
 * and the owner must call startLoadingConfiguration to fetch remotely, which after a success
 * happens at most once per day.
 */
package com.solviren.android.ace.categories;

import com.solviren.android.common.util.ContainerUtil;

import android.content.Context;
import android.os.AsyncTask;


import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.solviren.android.ace.R;
import com.solviren.android.ace.layers.CategoryItem;
import com.solviren.android.ace.theme.storage.StorageHelper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.network.volley.NoRetryPolicy;
import com.solviren.android.commoncore.network.volley.listener.DownloadingResponseListener;
import com.solviren.android.commoncore.util.FileUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@Instrumented
public class LayerConfigurationLoader implements LayersCategoriesConfigHolder {
    /**
     * The same name is used as the download target and as the file read back, so both sides
     * resolve it through StorageHelper.
     */
    private static final String CACHED_LAYERS_CONFIG_BASENAME = "layers_config.json";
    /**
     * Copy-on-write lets listeners register or unregister while another thread is notifying.
     */
    private Collection<ConfigurationChangeListener> mChangeListeners;
    private final Context mContext;
    private LayersCategoriesConfiguration mLayersCategoriesConfiguration;
    /**
     * Makes the bundled check-then-set atomic with respect to the remote set.
     */
    private final Object mConfigUpdateLock = new Object();
    private final StorageHelper mStorageHelper;
    private final String mRemoteLayersConfigUrl;
    /**
     * Null until the first successful remote parse. It drives both the bundle-versus-remote
     * precedence and the daily throttle.
     */
    private Date mConfigurationUpdatedRemotelyDate;

    public LayerConfigurationLoader(final Context context, final StorageHelper storageHelper, final String pPath) {
        ParamUtil.validateParamsNotNull(storageHelper, pPath, context);
        mChangeListeners = new CopyOnWriteArrayList<>();
        // Using the application context keeps the loader from retaining a shorter-lived context.
        mContext = context.getApplicationContext();
        mStorageHelper = storageHelper;
        mRemoteLayersConfigUrl = pPath;
        // Starts with an empty configuration, so getLayersCategoriesConfig is non-null before any
        // load finishes.
        mLayersCategoriesConfiguration = new LayersCategoriesConfiguration();
        // The bundled parse runs off the calling thread. A listener registered right after
        // construction may or may not hear the bundle notification, depending on timing.
        AsyncTask.execute(LayerConfigurationLoader.this::loadBundledConfiguration);
    }

    /**
     * Returns null when the file does not exist or cannot be read.
     */
    private String getFileContents(String filePath) {
        File file = mStorageHelper.getFile(filePath);
        String result = null;
        if (file.exists()) {
            try {
                FileInputStream is = new FileInputStream(file);
                result = FileUtil.convertStreamToString(is);
            } catch (Exception e) {
                final StringBuilder msgBuilder = new StringBuilder();
                msgBuilder.append("Problem reading local file: ");
                msgBuilder.append(file.getAbsolutePath());

            }
        }
        return result;
    }

    /**
     * An unparseable bundled configuration is treated as fatal and thrown on the background
     * thread.
     */
    private void loadBundledConfiguration() {
        String raw = readRawResourceConfig(R.raw.fallback_layers_config);
        LayersCategoriesConfiguration defaultConfig;
        try {
            defaultConfig = parseLayersConfig(raw);
        } catch (UnmarshallingException e) {
            throw new RuntimeException("Error parsing bundled configuration.");
        }
        // Skipped once a remote configuration has been applied, so a slow bundled parse cannot
        // replace fresher remote data.
        setConfigFromBundleIfAppropriate(defaultConfig);
    }

    /**
     * No download is started when the URL is null (no carousel object) or there are no branded
     * items. The task runs on the thread pool, so this returns before any sprite exists.
     */
    private void loadCategoryIconSprites(List<CategoryItem> categoryItems, String carouselSpriteUrl, String iconVersion) {
        if (carouselSpriteUrl != null && !ContainerUtil.isEmpty(categoryItems)) {
            File categoryIconsDir = mStorageHelper.getFile("/icons");
            DownloadSpriteTask task = new DownloadSpriteTask(carouselSpriteUrl, categoryItems, categoryIconsDir, iconVersion);
            AsyncTaskInstrumentation.executeOnExecutor(task, AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Loads the configuration from local storage.  The {@link #loadCategoryIconSprites}
     * method is called, but it may run asynchronously.
     */
    private void loadDownloadedConfiguration() {
        String raw = getFileContents(CACHED_LAYERS_CONFIG_BASENAME);
        LayersCategoriesConfiguration downloadedConfig;
        if (raw != null) {
            try {
                downloadedConfig = parseLayersConfig(raw);
            } catch (UnmarshallingException e) {
                // A parse failure leaves both the configuration and the remote date unchanged, so
                // a later startLoadingConfiguration still tries again.
                ErrorConditionLogger.logException(new ErrorLoggingException("Error parsing remote configuration"));
                return;
            }
            // Any successful parse of the cached file counts as a remote load, including a file
            // left from an earlier download.
            setConfigFromRemote(downloadedConfig);
        }
    }

    private void notifyChangeListeners() {
            for (ConfigurationChangeListener listener : mChangeListeners) {
                listener.onLayerConfigurationChanged();
        }
    }

    /**
     * Every parse, bundled or remote, starts a sprite task for the branded items that survived the
     * date filter.
     */
    private LayersCategoriesConfiguration parseLayersConfig(String result) throws UnmarshallingException {
        LayersCategoriesConfiguration configuration = CategoriesConfigurationUnmarshaller.getInstance().unmarshal(result);

        loadCategoryIconSprites(configuration.getBrandedCategoryItems(), configuration.getCarouselSpriteUrl(), configuration.getIconVersion());
        return configuration;
    }

    /**
     * Read the raw resource configuration from res/raw and return the file as a
     * String.
     *
     * @param rawResourceId configuration id
     * @return string of the raw resource or null if we could not load it
     */
    private String readRawResourceConfig(final int rawResourceId) {
        String configurationString = null;
        try {
            // On IOException the failure is logged and null is returned.
            configurationString = FileUtil.readRawResourceAsString(mContext, rawResourceId);
        } catch (IOException ioe) {
            final StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append("Unable to load raw resource configuration, rawResourceId=");
            msgBuilder.append(rawResourceId).append(".");

            ErrorConditionLogger.logException(new ErrorLoggingException(
                                                                      "Could not load raw resource configuration.", ioe));
        }
        return configurationString;
    }

    private void recordRemoteConfigLoadedDate() {
        mConfigurationUpdatedRemotelyDate = new Date();
    }

    private void setConfigFromBundleIfAppropriate(LayersCategoriesConfiguration config) {
        boolean shouldNotify = false;
        // The check and assignment share the lock so they cannot interleave with
        // setConfigFromRemote. Notifying outside the lock keeps listener callbacks from running
        // while it is held.
        synchronized (mConfigUpdateLock) {
           if (!wasRemoteConfigLoaded()) {
                mLayersCategoriesConfiguration = config;
                shouldNotify = true;
            }
        }
        if (shouldNotify) {
            notifyChangeListeners();
        }
    }


    private void setConfigFromRemote(LayersCategoriesConfiguration config) {
        synchronized (mConfigUpdateLock) {
            // The date is recorded inside the lock, so a bundled update that runs afterwards sees
            // it and backs off.
            recordRemoteConfigLoadedDate();
            mLayersCategoriesConfiguration = config;
        }
        notifyChangeListeners();
    }

    private boolean shouldAttemptToLoadRemoteConfig() {
        // try to reload at most once a day
        Date now = new Date();
        // 24*60*60*1000 = 86,400,000 ms, which fits in an int.
        Date dayAgo = new Date(now.getTime() - 24 * 60 * 60 * 1000);

        // Short-circuiting means the date is non-null when before() runs. For example, a config
        // loaded 25 hours ago is before dayAgo, so the loader tries again.
        return !wasRemoteConfigLoaded() || mConfigurationUpdatedRemotelyDate.before(dayAgo);
    }

    @Override
    public void registerChangeListener(ConfigurationChangeListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        // Duplicates are ignored, so each listener is notified once per change.
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    public void startLoadingConfiguration() {
        if (!shouldAttemptToLoadRemoteConfig()) {
            return;
        }

        final File configurationFile = mStorageHelper.getFile(CACHED_LAYERS_CONFIG_BASENAME);
        // Without a target file there is nowhere to save the download, so the attempt is abandoned
        // after logging.
        if (configurationFile == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("not able to store layers config"));
            return;
        }
        LayerConfigurationLoader.DownloadListener listener = new DownloadListener(configurationFile);
        Request request = new StringRequest(mRemoteLayersConfigUrl, listener, listener);
        // With no retries, one failure goes straight to onErrorResponse.
        request.setRetryPolicy(NoRetryPolicy.DEFAULT_NO_RETRY_POLICY);
        // The request is asynchronous, and the result arrives through DownloadListener.
        NetworkHelper.requestQueue().add(request);
    }

    @Override
    public void unregisterChangeListener(ConfigurationChangeListener listener) {
        ParamUtil.validateParamsNotNull(listener);
        // Removing a listener that was never registered has no effect.
        mChangeListeners.remove(listener);
    }

    private boolean wasRemoteConfigLoaded() {
        return mConfigurationUpdatedRemotelyDate != null;
    }

    @Override
    public LayersCategoriesConfiguration getLayersCategoriesConfig() {
        // Returns the constructor's empty configuration until the first parse is applied.
        return mLayersCategoriesConfiguration;
    }

    /**
     * Success and error both reload the cached file, so after a failed download a previously saved
     * file is still parsed if it exists.
     */
    private class DownloadListener extends DownloadingResponseListener implements Response.ErrorListener {
        public DownloadListener(File file) {
            super(file);
        }

        @Override
        public void onDownloadComplete(File pFile) {
            reloadDownloadedConfiguration(LayerConfigurationLoader.this);
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            // Volley errors are not logged here; the fallback is whatever the cache holds.
            reloadDownloadedConfiguration(LayerConfigurationLoader.this);
        }
    }

    static void reloadDownloadedConfiguration(LayerConfigurationLoader loader) {
        loader.loadDownloadedConfiguration();
    }
}
