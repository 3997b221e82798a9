package com.solviren.android.ace.config;

import android.content.SharedPreferences;
import android.net.Uri;

import com.solviren.android.ace.nightmode.NightModeType;
import com.solviren.android.ace.theme.PositionIcon;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;
import com.solviren.android.navigation.voice.TtsConfig;

/**
 * The app-wide configuration. It joins traffic, Android app, listener registration, shared-info,
 * private-mode, dev-mode and TTS settings.
 */
public interface IAceConfiguration extends TrafficConfiguration,
                                           AndroidAppConfig,
                                           ConfigurationChangeListenerRegister,
                                           SharedInfoConfigHolder,
                                           PrivateModeConfig,
                                           DevModeConfig,
                                           TtsConfig {
    NightModeType getNightMode();

    void setNightMode(NightModeType mode);

    /**
     * Tell configuration that this install instance has recorded a user-acknowledged message
     * with a given key.
     *
     * @param key
     */
    void recordUserAcknowledgedBeforeUsePrompt(String key, CharSequence title, CharSequence message);

    /**
     * Pairs with recordUserAcknowledgedBeforeUsePrompt, using the same key.
     */
    boolean userAcknowledgedBeforeUsePrompt(String key);

    boolean declinedNotificationPrompt();

    void recordDeclineNotificationPrompt();

    boolean userRespondedToSharingInfoMessage();

    /**
     * Whether the stored home and work addresses were published once as tracking events.
     */
    boolean areExistingAddressesPublished();

    void setExistingAddressesPublished(boolean published);

    boolean userAcceptedEuPrompt();

    /**
     * Records that the EU prompt was accepted, with the text shown.
     */
    void recordEuPromptAccepted(int promptTextResId);

    /**
     * Log the configuration state.
     */
    void dump();

    /**
     * @return an EU-safe anonymous install ID that can be included in reporting (such as New Relic).
     */
    String getEuSafePersistentInstallId();

    /**
     * Full persistent install ID.
     * This ID is not safe for anonymous tracking, instead use {@link #getEuSafePersistentInstallId()}
     *
     * @return non-anonymous, persistent install id.
     */
    String getPersistentInstallId();

    /**
     * Makes a new session id. getSessionId returns the current one.
     */
    String generateNewSessionId();

    String getSessionId();

    String getPricelineReservationUrlRefId();

    String getPricelineReservationUrlRefClickId();

    DistanceUnits getUnits();

    void setUnits(DistanceUnits units);

    /**
     * Null when the user has not chosen an order yet.
     */
    RouteSortOrder getRouteOptionSortOrder();

    void setRouteOptionSortOrder(RouteSortOrder sortOrder);

    PositionIcon getPositionIcon();

    void setPositionIcon(String iconName);

    boolean isFirstLaunch();

    void recordLaunch();

    boolean isLockedNorth();

    void setLockedNorth(boolean lockedNorth);

    /**
     * Whether the map camera follows the current location; true until the user breaks follow mode.
     */
    boolean isFollowing();

    void setFollowing(boolean following);

    boolean shouldAlwaysShowSpeed();

    void setShouldAlwaysShowSpeed(boolean shouldAlwaysShowSpeed);

    boolean shouldShowSpeedAndSpeedLimit();

    void setShouldShowSpeedAndSpeedLimit(boolean shouldShowSpeedAndSpeedLimit);

    /**
     * Has the same shape as Android's shared preference change callback.
     */
    void onSharedPreferenceChanged(SharedPreferences prefs, String key);

    void setPrivateModeEnabled(boolean privateModeEnabled);

    boolean useTrafficInfluencedRoutes();

    void setUseTrafficInfluencedRoutes(boolean useTrafficInfluencedRoutes);

    boolean isAvoidEnabled(final RouteOptions.Avoid avoid);

    void setAvoidEnabled(final RouteOptions.Avoid avoid, final boolean status);

    boolean isFirstRfcFragmentOpen();

    void setFirstRfcFragmentOpen(boolean firstRfcFragmentOpen);

    void setAllowAppRatingLink(boolean allowAppRatingLink);

    boolean allowAppRatingLink();

    Uri getRateAppUri();

    boolean isTrafficCameraLayerEnabled();

    void setTrafficCameraLayerEnabled(boolean trafficCameraLayerEnabled);

    void setSatelliteLayerOn(boolean on);

    boolean isSatelliteLayerEnabled();

    void setAnalyticsAllowed(boolean analyticsAllowed);

    void setCrashReportingEnabled(boolean crashReportingEnabled);

    void setBtHfpEnabled(boolean isBtLeHidEnabled);

    boolean shouldEnterPerspectiveViewInNav();

    void setShouldEnterPerspectiveViewInNav(boolean shouldShowPerspectiveViewInNav);

    boolean shouldShowPoisOnMap();

    void setShouldShowPoisOnMap(boolean shouldShowPoisOnMap);

    String getPrivacyPolicyUrl();

    boolean shouldShowPerspectiveEggoInNav();

    void setShowPerspectiveEggoInNav(boolean shouldShowEggoInNav);

    void setVoicePitch(float pitch);

    void setVoiceSpeechRate(float speechRate);

    void setVoiceVolumeLevel(int volumeLevel);

    /**
     * The walking directions alert distance, in whole configured units; 1 until set.
     */
    int getWalkingThreshhold();

    void setWalkingThreshhold(int distance);

    /**
     * The upgrade check service's URL: the configuration property "check.url".
     */
    String getCheckUrl();

    void setLastCheck(long lastCheck);
}
