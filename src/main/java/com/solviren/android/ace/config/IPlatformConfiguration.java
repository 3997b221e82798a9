/*
 * Declares the application settings contract: user id, consent to sharing info, night mode,
 * distance units, map behaviour (my location, following, north lock, auto rotation), first-run
 * state, app version and device identifiers. It also declares registration of
 * IConfigurationChangeListener objects. The interface defines signatures only.
 */
package com.solviren.android.ace.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.common.config.DistanceUnits;
import com.solviren.android.common.config.IConfigurationChangeListener;

/**
 * Interface for interacting with application settings.
 */
public interface IPlatformConfiguration {

    /**
     * No arguments are passed, so any refresh works from the implementation's own state.
     */
    void updateConfiguration();

    String getUid();

    void setUid(String uid);

    void setUserRespondedToSharingInfoMessage(boolean userResponded);

    boolean userRespondedToSharingInfoMessage();

    boolean isSharingInfoOptedIn();

    void setSharingInfoOptedIn(boolean sharingInfoOptedIn);

    boolean isSharingInfoEnabled();

    void setSharingInfoEnabled(boolean sharingInfoEnabled);

    AceEventData.NightModeType getNightMode();

    void setNightMode(AceEventData.NightModeType nightMode);

    /**
     * Untyped access by name complements the typed getters below.
     */
    boolean getPropertyAsBoolean(String propertyName);

    void setWirelessRegistryEnabled(boolean enabled);

    boolean isWirelessRegistryEnabled();

    boolean isAutoRotationEnabled();

    void enableAutoRotation(boolean enabled);

    String getProperty(String propertyName);

    String getPackageName();

    DistanceUnits getUnits();

    void setUnits(DistanceUnits units);

    boolean isMyLocationEnabled();

    void setMyLocationEnabled(boolean enabled);

    boolean isFollowing();

    void setFollowing(boolean following);

    boolean isLockedNorth();

    void setLockedNorth(boolean lockedNorth);

    boolean isAutoRotationRunning();

    void setAutoRotationRunning(boolean autoRotationRunning);

    /**
     * Listeners registered here receive onConfigurationChange with a setting key.
     */
    void registerConfigurationChangeListener(IConfigurationChangeListener listener);

    /**
     * Removes every listener, including the application itself, so callers must re-register it.
     */
    void removeAllConfigurationChangeListeners();

    void unRegisterConfigurationChangeListener(IConfigurationChangeListener listener);

    String getAppVersionName();

    int getAppVersionCode();

    boolean isFirstRun();

    void setFirstRun(boolean isFirstRun);

    /**
     * Has the same signature as the SharedPreferences.OnSharedPreferenceChangeListener callback.
     */
    void onSharedPreferenceChanged(SharedPreferences prefs, String key);

    String getDeviceId();

    String getDeviceIdType();

    String getAndroidId();

    String getPersistentUniqueId();

    /**
     * The only method taking a Context.
     */
    public boolean isGoogleLimitAdTrackingEnabled(Context applicationContext);
}
