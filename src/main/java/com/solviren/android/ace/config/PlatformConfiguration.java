/*
 * Wraps the app's private shared preferences and a Properties table behind one configuration
 * interface, along with package version data and a device identifier read once at construction.
 * Getters read preferences by fixed keys with fixed defaults, and setters write them through
 * edit() and commit synchronously. The instance registers itself as a preference change listener,
 * so every write to the preference file reaches the registered configuration listeners through
 * notifyListeners. init starts MetricsUtil setup on a background thread; that setup and
 * getDeviceId are synchronized on this object, so they never overlap.
 */
package com.solviren.android.ace.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrobex.metrics.MetricsUtil;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.config.IConfigurationChangeListener;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.log.L;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

/**
 * Exposes a configuration facade around the applications properties and
 * preferences.
 * 
 */
public class PlatformConfiguration implements SharedPreferences.OnSharedPreferenceChangeListener, IPlatformConfiguration {

    /**
     * Values returned by getDeviceIdType: the first when getDeviceId matches the id captured at
     * construction, the second otherwise.
     */
    public static final String DEVICE_ID_TYPE_PLAIN = "androidId";
    public static final String DEVICE_ID_TYPE_AD = "ad";
    /**
     * Looked up by getProperty and handed to subclasses through getProperties.
     */
    private final Properties mConfigProperties = new Properties();
    private final SharedPreferences mPreferences;
    private final String mPackageName;
    private final int mVersionCode;
    private final String mVersionName;
    private final String mAndroidId;
    /**
     * Listeners are kept in registration order without duplicates and copied before each
     * notification, so changing this list during a callback is allowed.
     */
    private final List<IConfigurationChangeListener> mChangeListeners = new ArrayList<IConfigurationChangeListener>();

    /**
     * Opens the private "mq.ace.settings" file and subscribes to it first, so writes made through
     * this class or any other editor of the same file are forwarded; version data and the
     * MetricsUtil.a value are captured once here and never refreshed.
     */
    public PlatformConfiguration(Context context) {
        mPreferences = context.getSharedPreferences("mq.ace.settings", Context.MODE_PRIVATE);
        mPreferences.registerOnSharedPreferenceChangeListener(this);
        mPackageName = context.getPackageName();
        mVersionCode = PackageUtil.getAppVersionCode(context);
        mVersionName = PackageUtil.getAppVersionName(context);
        mAndroidId = MetricsUtil.a(context);
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }

    @Override
    public void updateConfiguration() {
        // No need to update certain info since in this case it's all coming
        // from the shared preferences.
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Forward every preference change to the config change listeners.
        notifyListeners(key);
    }

    private void notifyListeners(String key) {
        // Iterates over a snapshot so a listener that registers or unregisters during its callback
        // does not cause a ConcurrentModificationException; null entries are skipped.
        for (IConfigurationChangeListener lstn : new ArrayList<IConfigurationChangeListener>(mChangeListeners)) {
            if (lstn != null) {
                lstn.onConfigurationChange(key);
            }
        }
    }

    @Override
    public void registerConfigurationChangeListener(IConfigurationChangeListener listener) {
        // The duplicate check uses equals, so registering the same listener twice still leaves one
        // entry, which is called once per change.
        if (!mChangeListeners.contains(listener)) {
            mChangeListeners.add(listener);
        }
    }

    @Override
    public void unRegisterConfigurationChangeListener(IConfigurationChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    @Override
    public void removeAllConfigurationChangeListeners() {
        mChangeListeners.clear();
    }

    @Override
    public void setUid(String uid) {
        // Listeners are notified only when commit reports that the write succeeded.
        if (edit().putString("mq.unique.id", uid).commit()) {
            notifyListeners("mq.unique.id");
        }
    }

    @Override
    public String getUid() {
        // Creates the id lazily: the first call with no stored value generates a random UUID and
        // persists it through setUid, and later calls return the stored string.
        String uid = mPreferences.getString("mq.unique.id", null);
        if (null == uid) {
            uid = UUID.randomUUID().toString();
            setUid(uid);
        }
        return uid;
    }

    @Override
    public String getPersistentUniqueId() {
        // Locking on the preferences object makes the contains-then-write step atomic among
        // callers of this method, so all of them get the same UUID; commit is synchronous, so the
        // read below sees the new value.
        synchronized (mPreferences) {
            if (!mPreferences.contains("mq.persistent.unique.id")) {
                edit().putString("mq.persistent.unique.id", UUID.randomUUID().toString()).commit();
            }
            return mPreferences.getString("mq.persistent.unique.id", null);
        }
    }

    @Override
    public boolean isGoogleLimitAdTrackingEnabled(Context context) {
        return MetricsUtil.d(context);
    }

    @Override
    public void setWirelessRegistryEnabled(boolean enabled) {
        edit().putBoolean(PromotionService.Promotion.WIRELESS_REGISTRY.name(), enabled).commit();
    }

    @Override
    public boolean isWirelessRegistryEnabled() {
        // The key is the promotion enum's name; when the key is absent the feature counts as
        // enabled.
        return mPreferences.getBoolean(PromotionService.Promotion.WIRELESS_REGISTRY.name(), true);
    }

    @Override
    public synchronized String getDeviceId() {
        return MetricsUtil.e();
    }

    @Override
    public String getDeviceIdType() {
        // Compares the id captured at construction with the current getDeviceId value: equal
        // yields "androidId", and any difference yields "ad".
        return mAndroidId.equals(getDeviceId()) ? DEVICE_ID_TYPE_PLAIN : DEVICE_ID_TYPE_AD;
    }

    @Override
    public String getAndroidId() {
        return mAndroidId;
    }

    @Override
    public boolean isFollowing() {
        String key = "mq.is.following.location";
        return mPreferences.getBoolean(key, true);
    }

    @Override
    public void setFollowing(boolean following) {
        String key = "mq.is.following.location";
        edit().putBoolean(key, following).commit();
    }

    @Override
    public boolean isLockedNorth() {
        // With auto rotation disabled the map always counts as north locked, whatever the stored
        // flag says; the flag only matters while rotation is enabled.
        if (!isAutoRotationEnabled()) {
            return true;
        }

        String key = "mq.is.locked.north";
        return mPreferences.getBoolean(key, false);
    }

    @Override
    public void setLockedNorth(boolean lockedNorth) {
        String key = "mq.is.locked.north";
        edit().putBoolean(key, lockedNorth).commit();
    }

    @Override
    public boolean isMyLocationEnabled() {
        return mPreferences.getBoolean("STATE_IS_MY_LOCATION_ENABLED", true);
    }

    @Override
    public void setMyLocationEnabled(boolean myLocationEnabled) {
        String key = "STATE_IS_MY_LOCATION_ENABLED";
        edit().putBoolean(key, myLocationEnabled).commit();
    }

    @Override
    public void setAutoRotationRunning(boolean running) {
        // Skips the write when the stored value already matches, avoiding an unneeded commit to
        // disk.
        if (isAutoRotationRunning() != running) {
            edit().putBoolean("AUTO_ROTATION_RUNNING", running).commit();
        }
    }

    @Override
    public boolean isAutoRotationRunning() {
        return mPreferences.getBoolean("AUTO_ROTATION_RUNNING", false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getProperty(String key) {
        // On a miss this logs a warning and still returns null to the caller.
        String value = mConfigProperties.getProperty(key);
        if (value == null) {
            L.w("Could not find property for key: " + key);
        }
        return value;
    }

    @Override
    public void enableAutoRotation(boolean enableAutoRotate) {
        if (isAutoRotationEnabled() != enableAutoRotate) {
            edit().putBoolean("AUTO_ROTATION_ENABLED", enableAutoRotate).commit();
        }
    }

    @Override
    public boolean isAutoRotationEnabled() {
        return mPreferences.getBoolean("AUTO_ROTATION_ENABLED", true);
    }

    @Override
    public DistanceUnits getUnits() {
        Locale locale = Locale.getDefault();
        // The default depends on the device locale's country, compared case-insensitively: "GB" or
        // "us" yields miles, and "DE" yields kilometres. A stored abbreviation always overrides
        // the default.
        DistanceUnits defaultUnit = "US".equalsIgnoreCase(locale.getCountry()) || "GB".equalsIgnoreCase(locale.getCountry()) ? DistanceUnits.MILES : DistanceUnits.KILOMETERS;
        String units = mPreferences.getString("GENERAL_SETTINGS_UNITS", defaultUnit.getAbbreviation());
        return DistanceUnits.fromAbbreviation(units);
    }

    @Override
    public void setUnits(DistanceUnits units) {
        // A null unit is rejected before anything is written.
        ParamUtil.validateParamNotNull(units);
        edit().putString("GENERAL_SETTINGS_UNITS", units.getAbbreviation()).commit();
    }

    @Override
    public boolean isFirstRun() {
        return mPreferences.getBoolean("STATE_FIRST_RUN", true);
    }

    @Override
    public void setFirstRun(boolean firstRun) {
        edit().putBoolean("STATE_FIRST_RUN", firstRun).commit();
    }

    @Override
    public boolean isSharingInfoEnabled() {
        return mPreferences.getBoolean("SHARING_INFO_ENABLED", false);
    }

    @Override
    public void setSharingInfoEnabled(boolean isSharingInfoEnabled) {
        edit().putBoolean("SHARING_INFO_ENABLED", isSharingInfoEnabled).commit();
    }

    @Override
    public boolean userRespondedToSharingInfoMessage() {
        return mPreferences.getBoolean("SHARING_INFO_MESSAGE_DISPLAYED", false);
    }

    @Override
    public void setUserRespondedToSharingInfoMessage(boolean isDisplayed) {
        edit().putBoolean("SHARING_INFO_MESSAGE_DISPLAYED", isDisplayed).commit();
    }

    @Override
    public boolean isSharingInfoOptedIn() {
        return mPreferences.getBoolean("GPS_TRACKING_KEY", true);
    }

    @Override
    public void setSharingInfoOptedIn(boolean isOptedIn) {
        edit().putBoolean("GPS_TRACKING_KEY", isOptedIn).commit();
    }

    @Override
    public AceEventData.NightModeType getNightMode() {
        String setting = mPreferences.getString("NIGHT_MODE", AceEventData.NightModeType.AUTOMATIC.name());
        // A missing key reads as AUTOMATIC, but any unrecognised stored string falls through to
        // OFF. Because the comparison is case-sensitive, a stored "on" in lowercase also yields
        // OFF.
        return setting.equals(AceEventData.NightModeType.ON.name()) ? AceEventData.NightModeType.ON : setting
            .equals(AceEventData.NightModeType.AUTOMATIC.name()) ? AceEventData.NightModeType.AUTOMATIC : AceEventData.NightModeType.OFF;
    }

    @Override
    public void setNightMode(final AceEventData.NightModeType type) {
        edit().putString("NIGHT_MODE", type.name()).commit();
    }

    @Override
    public boolean getPropertyAsBoolean(String key) {
        // A missing property comes back from getProperty as null, which parses as false; "TRUE" in
        // any letter case yields true.
        return Boolean.parseBoolean(getProperty(key));
    }

    @Override
    public int getAppVersionCode() {
        return mVersionCode;
    }

    @Override
    public String getAppVersionName() {
        return mVersionName;
    }

    @Override
    public String getPackageName() {
        return mPackageName;
    }

    public void init(final Context context) {
        // Initializes the device data on a separate thread so the main thread is not blocked.
        Thread.activeCount();
        // The worker runs initDeviceMetricsUtil, which holds this object's monitor, so a
        // getDeviceId call made meanwhile waits until that setup finishes.
        Thread thread = new Thread() {
            @Override
            public void run() {
                initDeviceMetricsUtil(context);
            }
        };
        thread.start();
    }

    protected Properties getProperties() {
        return mConfigProperties;
    }

    protected SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * Each call returns a fresh editor; the setters chain one put and a commit, so each persists a
     * single key synchronously on the calling thread.
     */
    protected SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    final synchronized void initDeviceMetricsUtil(Context context) {
        // Uses the application context, whose lifetime matches the process, rather than whatever
        // context init received.
        MetricsUtil.e(context.getApplicationContext());
    }
}
