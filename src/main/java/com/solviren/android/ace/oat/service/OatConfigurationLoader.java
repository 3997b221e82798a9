package com.solviren.android.ace.oat.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.android.volley.toolbox.StringRequest;
import com.solviren.android.ace.R;
import com.solviren.android.ace.oat.dataclient.OatConfigurationDataClient;
import com.solviren.android.ace.oat.marshalling.OatConfigurationUnmarshaller;
import com.solviren.android.ace.oat.model.OatConfiguration;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Supplies the OatConfiguration in use. It loads either from a remote URL, cached to a file, or
 * from the packaged raw resource. After each file load it schedules a re-poll alarm, with the
 * delay taken from that configuration.
 */
public class OatConfigurationLoader {

    private static final String CACHED_CONFIG_BASENAME = "oat_config.json";

    private static OatConfigurationLoader sInstance;

    private File mCacheDirectory;

    private String mConfigurationUrl;

    private OatConfigurationLoader$ConfigurationLoadListener mLoadListener;

    private OatConfiguration mLastLoadedConfiguration;

    private OatConfigurationDataClient mConfigDataClient;

    private final Context mContext;

    private PendingIntent mRefreshAlarmIntent;

    private boolean mUseRemoteConfig = true;

    /**
     * Static method for obtaining the shared {@link OatConfigurationLoader} instance.
     */
    public static OatConfigurationLoader get(Context context) {
        // Created on the first call. Later calls return the same instance and ignore their context
        // argument.
        if (sInstance == null) {
            sInstance = new OatConfigurationLoader(context);
        }
        return sInstance;
    }

    protected OatConfigurationLoader(Context context) {
        // The application context is kept so the long-lived instance does not hold a short-lived
        // context.
        mContext = context.getApplicationContext();
        mConfigDataClient = new OatConfigurationDataClient();
    }

    /**
     * @return A file in the cache directory that can be used to cache the remote OAT config file.
     */
    private File getConfigDestinationFile() {
        // setCacheDirectory must be called first, because both the download target and the cached
        // read use this path.
        return new File(mCacheDirectory, CACHED_CONFIG_BASENAME);
    }

    /**
     * Reads and unmarshalls the OAT configuration from the provided {@code file}
     *
     * @param file The {@link File} containing the OAT configuration
     * @return The {@link OatConfiguration} object, or {@code null} if it could not be loaded/unmarshalled
     */
    private OatConfiguration unmarshalConfigurationFromFile(File file) {
        String fileContents = getFileContents(file);
        return unmarshalConfiguration(fileContents);
    }

    /**
     * @return The current {@link OatConfiguration} available for consumption. If no configuration has been loaded yet,
     * the cached configuration file is read, and failing that the packaged fallback configuration is used.
     */
    public OatConfiguration getCurrentConfiguration() {
        // When remote configuration is used, order of preference is the last loaded configuration,
        // then the cached download, then the packaged fallback; otherwise only the packaged fallback
        // is used. Until a load completes, the file is read and parsed again on each
        // call. Returns null only if all three are unavailable.
        OatConfiguration config = mUseRemoteConfig ? getLastLoadedConfiguration() : null;
        if (config == null && mUseRemoteConfig) {
            config = unmarshalConfigurationFromFile(getConfigDestinationFile());
        }
        if (config == null) {
           config = unmarshalFallbackConfiguration();
        }
       return config;
    }

    /**
     * Reads the provided {@link File} and converts it to a string. If the file cannot be read or does not exist, null
     * will be returned.
     */
    protected String getFileContents(File file) {
        // A missing file gives null without logging. A read error is logged and also gives null.
        if (file.exists()) {
            try {
                return FileUtil.convertStreamToString(new FileInputStream(file));
            } catch (IOException e) {
                L.w("Problem reading local file: " + file.getAbsolutePath(), e);
            }
        }
        return null;
    }

    /**
     * @return the most recently loaded version of the {@link OatConfiguration}, if there is one, else {@code null}.
     */
    public OatConfiguration getLastLoadedConfiguration() {
        return mLastLoadedConfiguration;
    }

    protected PendingIntent getOrCreateRefreshAlarmIntent() {
        if (mRefreshAlarmIntent == null) {
            // The intent is built once and reused so every alarm targets the same PendingIntent.
            // Setting an alarm with it replaces the earlier one.
            Intent i = new Intent(mContext, OatConfigurationLoader$OatConfigurationAlarmReceiver.class);
            mRefreshAlarmIntent = PendingIntent.getBroadcast(mContext, 0, i, 0);
        }
        return mRefreshAlarmIntent;
    }

    /**
     * Loads the cached OAT configuration from the {@link File} and notifies the load listener. If the cached
     * configuration cannot be loaded, the fallback configuration is used instead.
     */
    protected void loadConfigurationFromFile(File cachedConfigurationFile) {
        // Reached after a successful download and also after a network error. On error, a
        // previously cached file is reused if one exists.
        OatConfiguration configuration = unmarshalConfigurationFromFile(cachedConfigurationFile);
        if (configuration == null) {
            L.w("Cached remote OAT configuration could not be loaded.");
            configuration = unmarshalFallbackConfiguration();
        }
        // Stored before listeners are notified, so a listener calling getCurrentConfiguration sees
        // the new value.
        mLastLoadedConfiguration = configuration;
        notifyLoadListener(configuration);

        // reschedule alarm
        scheduleNextRefresh(configuration.getConfigurationPollingDuration());
    }

    protected void notifyLoadListener(OatConfiguration configuration) {
        // Without a listener the notification is skipped.
        if (mLoadListener != null) {
            mLoadListener.onConfigurationLoaded(configuration);
        }
    }

    protected String readRawResource(int rawResourceId) {
        // Returns null when the resource cannot be read, which unmarshalConfiguration then turns
        // into a null configuration.
        String jsonString = null;
        try {
            jsonString = FileUtil.readRawResourceAsString(mContext, rawResourceId);
        } catch (IOException e) {
            L.e("Unable to load configuration resource, rawResourceId=" + rawResourceId + ".", e);
        }
        return jsonString;
    }

    protected void scheduleNextRefresh(Integer configurationPollingDuration) {
        // A null polling duration sets no alarm, so refreshing stops. The delay is in milliseconds
        // on the elapsed-realtime clock: 3600000 fires an hour from now, counting time asleep but
        // without waking the device.
        if (configurationPollingDuration != null) {
            ((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE))
                    .set(AlarmManager.ELAPSED_REALTIME,
                            SystemClock.elapsedRealtime() + configurationPollingDuration,
                            getOrCreateRefreshAlarmIntent());
        }
    }

    /**
     * Sets the directory where the remote OAT configuration can be downloaded and cached.
     */
    public void setCacheDirectory(File directory) {
        mCacheDirectory = directory;
    }

    /**
     * Sets the listener to be notified when OAT configuration load attempt is completed.
     */
    public void setConfigurationLoadListener(OatConfigurationLoader$ConfigurationLoadListener loadListener) {
        mLoadListener = loadListener;
    }

    /**
     * Sets the URL where the remote OAT configuration file can be downloaded.
     */
    public void setConfigurationUrl(String url) {
        mConfigurationUrl = url;
    }

    /**
     * Enable or disable retrieval and use of remote OAT configuration.
     *
     * @param useRemoteConfig {@code true} if OAT configuration should be loaded remotely, otherwise falls back to
     *            locally packaged configuration definition.
     */
    public void setUseRemoteConfig(boolean useRemoteConfig) {
        mUseRemoteConfig = useRemoteConfig;
    }

    /**
     * Kicks off loading the configuration, either asynchronously if remote configuration is used, or synchronously if
     * locally packaged OAT configuration is used.
     */
    public StringRequest startLoadingConfiguration() {
        StringRequest request = null;
        // The remote path returns the queued request. The local path notifies synchronously and
        // returns null, and it neither records the configuration as last loaded nor schedules a
        // refresh.
        if (mUseRemoteConfig) {
            File cachedConfigurationFile = getConfigDestinationFile();
            OatConfigurationLoader$ConfigurationDownloadingListener listener =
                    new OatConfigurationLoader$ConfigurationDownloadingListener(this, cachedConfigurationFile);
            request = mConfigDataClient.requestOatConfiguration(mConfigurationUrl, listener);
        } else {
            OatConfiguration fallbackConfiguration = unmarshalFallbackConfiguration();
            notifyLoadListener(fallbackConfiguration);
        }
        return request;
    }

    /**
     * Unmarshalls contents into a valid {@link OatConfiguration} object.
     *
     * @return Unmarshalled {@link OatConfiguration} object, {@code null} if contents were invalid.
     */
    protected OatConfiguration unmarshalConfiguration(String contents) {
        OatConfiguration configuration = null;
        // Null contents give null without logging. A parse failure logs the full contents and
        // gives null.
        if (contents != null) {
            try {
                configuration = OatConfigurationUnmarshaller.getInstance().unmarshal(contents);
            } catch (UnmarshallingException e) {
                L.w("Could not unmarshal OAT configuration: " + contents, e);
            }
        }
        return configuration;
    }

    /**
     * @return unmarshalled fallback configuration
     */
    protected OatConfiguration unmarshalFallbackConfiguration() {
        return unmarshalConfiguration(readRawResource(R.raw.oat_fallback_config));
    }

}
