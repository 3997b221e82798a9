/*
 * Keeps the app's user settings in one private SharedPreferences file, offering typed getters with
 * built-in defaults and setters that write through commit (synchronous) or apply (asynchronous).
 * Several defaults depend on runtime state: privacy flags on whether EuUtil reports the EU,
 * distance units on the default locale's country, and night mode on ApiUtil.has12(). The
 * constructor registers the instance as a preference change listener, and each non-null changed
 * key is forwarded to its own ConfigurationChangeListeners, so writes made here or through any
 * other editor on the file reach them. Endpoint strings come from EndpointProvider, and package
 * and version data are read once at construction.
 */
package com.solviren.android.ace.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.nightmode.NightModeType;
import com.solviren.android.ace.theme.PositionIcon;
import com.solviren.android.ace.theme.ThemeKeeper;
import com.solviren.android.ace.ui.route.RouteSortOrder;
import com.solviren.android.common.constants.MapQuestApp;
import com.solviren.android.common.store.StoreService;
import com.solviren.android.common.util.PackageUtil;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.common.util.ApiUtil;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.RouteOptions;
import com.solviren.android.navigation.distance.DistanceUnits;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

import com.solviren.android.common.util.MathUtil;

public class AceConfiguration implements IAceConfiguration, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String PRIVACY_EU_USER_TAG = "user-in-non-supported-locale";

    public static final String PRIVATE_MODE_TAG = "not-recorded";

    public static final String PRIVACY_VERSION_KEY = "version";

    public static final String PRIVACY_PLATFORM_KEY = "platform";

    public static final String PRIVACY_PLATFORM_VALUE = "android";

    public static final String PRIVAVY_CLIENT_KEY = "client";

    /**
     * Maps each avoid option to the label appended to STATE_AVOIDS to form its preference key,
     * e.g. FERRY gives "STATE_AVOIDSFerry"; the labels are part of stored keys, so changing one
     * leaves previously saved avoid settings under the old key.
     */
    private static final Map<RouteOptions.Avoid, String> AVOID_KEY_MAP;

    static {
        Map<RouteOptions.Avoid, String> aMap = new EnumMap<RouteOptions.Avoid, String>(RouteOptions.Avoid.class);
        aMap.put(RouteOptions.Avoid.HIGHWAYS, "Limited Access");
        aMap.put(RouteOptions.Avoid.TOLL_ROAD, "Toll Road");
        aMap.put(RouteOptions.Avoid.FERRY, "Ferry");
        aMap.put(RouteOptions.Avoid.UNPAVED, "Unpaved");
        aMap.put(RouteOptions.Avoid.SEASONALLY_CLOSED_ROAD, "Seasonal Closure");
        aMap.put(RouteOptions.Avoid.COUNTRY_CROSSING, "Country Crossing");
        // Wrapped unmodifiable so no caller can alter the key labels after class initialization.
        AVOID_KEY_MAP = Collections.unmodifiableMap(aMap);
    }

    private final Context mContext;

    private final EndpointProvider mEndpointProvider;

    private final EuUtil mEuUtil;

    private final String mPackageName;

    private final Properties mConfigProperties = new Properties();

    private final SharedPreferences mPreferences;

    /**
     * Copy-on-write set: notifyListeners iterates a snapshot, so a listener may register or
     * unregister during a callback without a ConcurrentModificationException, and adding an equal
     * listener twice keeps one entry.
     */
    private final Collection<ConfigurationChangeListener> mChangeListeners = new CopyOnWriteArraySet<ConfigurationChangeListener>();

    private final int mVersionCode;
    private final String mVersionName;

    /**
     * Called from onSharedPreferenceChanged for each non-null changed key and directly by
     * generateNewSessionId; registration already rejects null listeners.
     */
    private void notifyListeners(String aKey) {
        for (ConfigurationChangeListener changeListener : mChangeListeners) {
            if (changeListener != null) {
                changeListener.onConfigurationChange(aKey);
            }
        }
    }

    /**
     * Looks up the shared EndpointProvider and the EuUtil for the context's resources, then
     * delegates to the package-private constructor, which takes these collaborators directly.
     */
    public AceConfiguration(final Context aContext) {
        this(aContext, EndpointProvider.getInstance(aContext), EuUtil.get(aContext.getResources()));
    }

    @Override
    public boolean allowAppRatingLink() {
        return getPreferences().getBoolean(AceConstants.ALLOW_APP_RATING_LINK, true);
    }

    @Override
    public boolean analyticsAllowed() {
        // Outside private mode analytics is always allowed. Inside it the stored flag wins,
        // defaulting to true only outside the EU; e.g. an EU user with no saved settings is in
        // private mode by default and gets false, until setPrivateModeEnabled(true) or
        // setAnalyticsAllowed(true) stores true.
        return !inPrivateMode() || mPreferences.getBoolean(AceConstants.PRIVATE_MODE_ANALYTICS, !mEuUtil.isInEu());
    }

    @Override
    public boolean crashReportingAllowed() {
        // Same pattern as analyticsAllowed, but the private-mode default is true regardless of
        // region.
        return !inPrivateMode() || mPreferences.getBoolean(AceConstants.PRIVATE_MODE_CRASH_REPORTING, true);
    }

    @Override
    public boolean declinedNotificationPrompt() {
        return getPreferences().getBoolean(AceConstants.DECLINED_NOTIFICATION_PERMISSION_PROMPT, false);
    }

    @Override
    public void dump() {
        // Builds one line per stored entry, "key = value (Type)" or "key = <null>", between a
        // start marker and an end marker.
        final StringBuilder aConfigDump = new StringBuilder();
        aConfigDump.append("Dumping shared getPreferences()...\n");
        for (Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
            final Object aValue = entry.getValue();
            if(aValue == null) {
                aConfigDump.append(String.format("%s = <null>%n", entry.getKey()));
            }
            else {
                aConfigDump.append(String.format("%s = %s (%s)%n", entry.getKey(), String.valueOf(aValue), aValue.getClass().getSimpleName()));
            }
        }
        aConfigDump.append("Dump complete\n");
    }

    /**
     * Each call returns a new Editor, so every setter's batch of puts is independent and takes
     * effect only on its own commit or apply.
     */
    protected SharedPreferences.Editor edit() {
        return getPreferences().edit();
    }

    @Override
    public String generateNewSessionId() {
        // Random UUID string; commit is used so the new ID is on disk before it is returned.
        final String sessionId = UUID.randomUUID().toString();
        //synchronous save
        if (edit().putString(AceConstants.UNIQUE_ID_KEY, sessionId).commit()) {
            // Listeners are told directly only when the commit succeeds; the preference change
            // callback may also report this key, so a listener can see UNIQUE_ID_KEY twice for one
            // call.
            notifyListeners(AceConstants.UNIQUE_ID_KEY);
        }
        return sessionId;
    }

    @Override
    public String getEuSafePersistentInstallId() {
        // Check order matters: an EU user gets the EU tag even outside private mode, a
        // private-mode user outside the EU gets the private tag, and only otherwise is the real
        // install ID read, which also creates it on first use.
        return mEuUtil.isInEu() ? PRIVACY_EU_USER_TAG : inPrivateMode() ? PRIVATE_MODE_TAG : getPersistentInstallId();
    }

    @Override
    public NightModeType getNightMode() {
        // Reads the enum name written by setNightMode; with nothing stored the default is
        // SYSTEM_DEFAULT when ApiUtil.has12() is true, else AUTOMATIC. valueOf throws
        // IllegalArgumentException if the stored text matches no constant.
        return NightModeType.valueOf(mPreferences.getString(
                AceConstants.NIGHT_MODE,
                ApiUtil.has12() ? NightModeType.SYSTEM_DEFAULT.name() : NightModeType.AUTOMATIC.name()
        ));
    }

    @Override
    public String getPersistentInstallId() {
        // Locking on the preferences object makes the contains check and the write one step, so
        // two threads cannot each create a different ID; commit persists it before it is read
        // back.
        synchronized (mPreferences) {
            if (!mPreferences.contains(AceConstants.PERSISTENT_UNIQUE_ID_KEY)) {
                edit().putString(AceConstants.PERSISTENT_UNIQUE_ID_KEY, UUID.randomUUID().toString()).commit();
            }
            return mPreferences.getString(AceConstants.PERSISTENT_UNIQUE_ID_KEY, null);
        }
    }

    @Override
    public PositionIcon getPositionIcon() {
        final ThemeKeeper themeKeeper = ThemeKeeper.INSTANCE;
        // With no stored key the empty string goes to the theme lookup; any null result falls back
        // to the active theme's default icon, so a key the current theme does not know still
        // yields an icon.
        final String prefValue = getPreferences().getString(AceConstants.POSITION_ICON_KEY, "");
        final PositionIcon positionIcon = themeKeeper.getActiveTheme().getPositionIcon(prefValue);
        return positionIcon == null ? themeKeeper.getActiveTheme().getDefaultPositionIcon() : positionIcon;
    }

    @Override
    public String getPricelineReservationUrlRefClickId() {
        return mEndpointProvider.get(ServiceUris.Property.PRICELINE_RESERVATION_URL_REF_CLICK_ID);
    }

    @Override
    public String getPricelineReservationUrlRefId() {
        return mEndpointProvider.get(ServiceUris.Property.PRICELINE_RESERVATION_URL_REF_ID);
    }

    @Override
    public String getCheckUrl() {
        // Properties.getProperty returns null when the key is absent, so callers get null until
        // "check.url" has been put into the object returned by getProperties().
        return getProperties().getProperty("check.url");
    }

    @Override
    public void setLastCheck(long lastCheck) {
        // Committed synchronously, so the timestamp is on disk when the method returns.
        edit().putLong(AceConstants.CHECK_LAST_TIME, lastCheck).commit();
    }

    @Override
    public String getPrivacyPolicyUrl() {
        // The endpoint URL is set as an already-encoded path, then three query parameters are
        // appended with encoding, giving "<url>?platform=android&client=<client
        // name>&version=<versionName>"; version is empty when no version name was available at
        // construction.
        return new Uri.Builder()
                .encodedPath(
                        mEndpointProvider.get(ServiceUris.Property.PRIVACY_POLICY_URL)
                )
                .appendQueryParameter(
                        PRIVACY_PLATFORM_KEY,
                        PRIVACY_PLATFORM_VALUE
                )
                .appendQueryParameter(
                        PRIVAVY_CLIENT_KEY,
                        mEndpointProvider.get(ServiceUris.Property.PRIVACY_POLICY_CLIENT_NAME)
                )
                .appendQueryParameter(
                        PRIVACY_VERSION_KEY,
                        getAppVersionName()
                ).toString();
    }

    @Override
    public Uri getRateAppUri() {
        // Delegates to StoreService, which builds the URI for the ACE app constant from the
        // context.
        return StoreService.get(mContext).uriFor(MapQuestApp.ACE);
    }

    @Override
    public String getSessionId() {
        // The session ID is created lazily: the first read with nothing stored generates, commits
        // and returns a new UUID.
        final String sessionId = mPreferences.getString(AceConstants.UNIQUE_ID_KEY, null);
        if (sessionId == null) {
            return generateNewSessionId();
        }
        return sessionId;
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }

    @Override
    public DistanceUnits getUnits() {
        // The locale only chooses the default: countries "US" and "GB" default to miles, every
        // other country, including an empty country code, to kilometres; e.g. en_GB with nothing
        // stored yields MILES, while an abbreviation stored by setUnits always wins.
        final Locale locale = Locale.getDefault();
        final DistanceUnits defaultUnits;
        if ("US".equalsIgnoreCase(locale.getCountry()) || "GB".equalsIgnoreCase(locale.getCountry())) {
            defaultUnits = DistanceUnits.MILES;
        } else {
            defaultUnits = DistanceUnits.KILOMETERS;
        }
        final String unitsAbbrev = mPreferences.getString(AceConstants.UNITS_KEY, defaultUnits.getAbbreviation());
        final DistanceUnits aUnits = DistanceUnits.fromAbbreviation(unitsAbbrev);
        return aUnits;
    }

    @Override
    public float getVoicePitch() {
        // Default comes from VoiceControl when nothing is stored; setVoicePitch clamps before
        // storing, so values written by it stay within the VoiceControl pitch range.
        return getPreferences().getFloat(AceConstants.VOICE_SPEECH_PITCH, VoiceControl.DEFAULT_SPEECH_PITCH);
    }

    @Override
    public float getVoiceSpeechRate() {
        return getPreferences().getFloat(AceConstants.VOICE_SPEECH_RATE, VoiceControl.DEFAULT_SPEECH_RATE);
    }

    @Override
    public int getVoiceVolumeLevel() {
        return getPreferences().getInt(AceConstants.VOICE_VOLUME_LEVEL, 100);
    }

    @Override
    public boolean inPrivateMode() {
        // Private mode defaults on for EU users and off elsewhere until setPrivateModeEnabled
        // stores an explicit value; analyticsAllowed, crashReportingAllowed and
        // getEuSafePersistentInstallId all branch on this.
        return mPreferences.getBoolean(AceConstants.IN_PRIVATE_MODE, mEuUtil.isInEu());
    }

    @Override
    public boolean isAvoidEnabled(RouteOptions.Avoid avoid) {
        // Avoid settings default to off; setAvoidEnabled builds the key the same way, so the two
        // must stay in step.
        return getPreferences().getBoolean(AceConstants.STATE_AVOIDS + AVOID_KEY_MAP.get(avoid), false);
    }

    @Override
    public boolean isBtHfpEnabled() {
        return getPreferences().getBoolean(AceConstants.BT_HFP_ENABLED_PREF_KEY, false);
    }

    @Override
    public boolean isDevLoggingEnabled() {
        return getPreferences().getBoolean(AceConstants.DEV_LOGGING_ENABLED, false);
    }

    @Override
    public boolean isDevMapInfoEnabled() {
        return getPreferences().getBoolean(AceConstants.DEV_MAP_INFO_ENABLED, false);
    }

    @Override
    public boolean isDevModeEnabled() {
        return getPreferences().getBoolean(AceConstants.DEV_MODE_ENABLED, false);
    }

    @Override
    public boolean isFirstLaunch() {
        return getPreferences().getBoolean(AceConstants.FIRST_LAUNCH, true);
    }

    @Override
    public boolean isFirstRfcFragmentOpen() {
        return getPreferences().getBoolean(AceConstants.FIRST_RFC_FRAGMENT_OPEN, true);
    }

    @Override
    public boolean isLockedNorth() {
        return mPreferences.getBoolean(AceConstants.STATE_IS_LOCKED_NORTH, false);
    }

    @Override
    public boolean isLockoutDaasPromptAccepted() {
        return mPreferences.getBoolean(AceConstants.LOCKOUT_DAAS_PROMPT_ACCEPTED, false);
    }

    @Override
    public void recordLockoutDaasPromptAccepted(int promptTextResId) {
        // The prompt text is resolved from the resource ID now and stored beside the flag, keeping
        // the exact wording that was accepted; both values go in one commit.
        edit()
                .putBoolean(AceConstants.LOCKOUT_DAAS_PROMPT_ACCEPTED, true)
                .putString(AceConstants.DAAS_PROMPT_ACCEPTED_TEXT, mContext.getString(promptTextResId))
                .commit();
    }

    @Override
    public void recordEuPromptAccepted(int promptTextResId) {
        // Same pairing of flag and resolved text as the lockout prompt, under the EU prompt keys.
        edit()
                .putBoolean(AceConstants.EU_PROMPT_ACCEPTED, true)
                .putString(AceConstants.EU_PROMPT_ACCEPTED_TEXT, mContext.getString(promptTextResId))
                .commit();
    }

    @Override
    public boolean isSharingInfoOptedIn() {
        return mPreferences.getBoolean(AceConstants.SHARING_INFO_OPTED_IN, true);
    }

    @Override
    public void setSharingInfoOptedIn(boolean sharingInfoOptedIn) {
        edit().putBoolean(AceConstants.SHARING_INFO_OPTED_IN, sharingInfoOptedIn).commit();
    }

    @Override
    public boolean isSharingInfoEnabled() {
        return mPreferences.getBoolean(AceConstants.SHARING_INFO_ENABLED, false);
    }

    @Override
    public void setSharingInfoEnabled(boolean sharingInfoEnabled) {
        edit().putBoolean(AceConstants.SHARING_INFO_ENABLED, sharingInfoEnabled).commit();
    }

    @Override
    public boolean settingsAllowTrackingOfUser() {
        // Tracking needs both a recorded response and the opt-in flag; opt-in defaults to true, so
        // for a new install the response flag is what keeps this false.
        return userRespondedToSharingInfoMessage() && isSharingInfoOptedIn();
    }

    @Override
    public boolean isSignifigantKeyForTrackingStatus(String key) {
        // Names the two keys settingsAllowTrackingOfUser reads, so a change listener can tell when
        // that result may have changed.
        return AceConstants.SHARING_INFO_OPTED_IN.equals(key)
                || AceConstants.SHARING_INFO_MESSAGE_RESPONDED_TO.equals(key);
    }

    @Override
    public boolean areExistingAddressesPublished() {
        return mPreferences.getBoolean(AceConstants.EXISTING_ADDRESSES_PUBLISHED, false);
    }

    @Override
    public void setExistingAddressesPublished(boolean published) {
        edit().putBoolean(AceConstants.EXISTING_ADDRESSES_PUBLISHED, published).commit();
    }

    @Override
    public boolean isWirelessRegistryEnabled() {
        return mPreferences.getBoolean(AceConstants.WIRELESS_REGISTRY_ENABLED, true);
    }

    /**
     * Parsing throws NumberFormatException if the stored text is not an integer; with nothing
     * stored the default "1" gives 1.
     */
    @Override
    public int getWalkingThreshhold() {
        // Stored as a string, as the older settings screen saved it.
        return Integer.parseInt(mPreferences.getString(AceConstants.WALKING_ALERT_THRESHHOLD, "1"));
    }

    @Override
    public void setWalkingThreshhold(int distance) {
        // Stored as text to match the reader, e.g. 250 becomes "250".
        edit().putString(AceConstants.WALKING_ALERT_THRESHHOLD, "" + distance).commit();
    }

    @Override
    public boolean isMqSpokenManeuversEnabled() {
        return getPreferences().getBoolean(AceConstants.DEV_MQ_NOTIFICATIONS_ENABLED, true);
    }

    @Override
    public boolean isSatelliteLayerEnabled() {
        return getPreferences().getBoolean(AceConstants.SATELLITE_LAYER_ON, false);
    }

    @Override
    public boolean isTrafficFlowEnabled() {
        return getPreferences().getBoolean(AceConstants.TRAFFIC_FLOW_ON, false);
    }

    @Override
    public boolean isTrafficIncidentLayerEnabled() {
        return getPreferences().getBoolean(AceConstants.TRAFFIC_INCIDENTS_ON, false);
    }

    @Override
    public boolean isTrafficCameraLayerEnabled() {
        return getPreferences().getBoolean(AceConstants.SHOW_TRAFFIC_CAMERA, true);
    }

    @Override
    public boolean isFollowing() {
        return getPreferences().getBoolean(AceConstants.IS_FOLLOWING_LOCATION, true);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences aSharedPreferences, String aKey) {
        // SharedPreferences calls this for changes made through any editor on this file, including
        // this class's own commits and applies.
        if (aKey != null) { // in some cases a key can be null - only notify listeners if we have a valid key
            notifyListeners(aKey);
        }
    }

    @Override
    public void recordDeclineNotificationPrompt() {
        edit().putBoolean(AceConstants.DECLINED_NOTIFICATION_PERMISSION_PROMPT, true).commit();
    }

    @Override
    public void recordLaunch() {
        edit().putBoolean(AceConstants.FIRST_LAUNCH, false).commit();
    }

    @Override
    public void recordUserAcknowledgedBeforeUsePrompt(String promptId, CharSequence promptText, CharSequence acknowledgementButtonText) {
        // All three values are required; with promptId "v2" the flag goes under
        // "PROMPT_ACKNOWLEDGED_FOR_v2", which userAcknowledgedBeforeUsePrompt checks, while the
        // two text keys only record what was shown.
        ParamUtil.validateParamsNotNull(promptId, promptText, acknowledgementButtonText);
        edit()
                .putBoolean(AceConstants.BEFORE_USE_PROMPT_ACKNOWLEDGED_VERSION_PREFIX + promptId, true)
                .putString(AceConstants.BEFORE_USE_PROMPT_ACKNOWLEDGED_TEXT_PREFIX + promptId, promptText.toString())
                .putString(AceConstants.BEFORE_USE_PROMPT_ACKNOWLEDGEMENT_BUTTON_TEXT_PREFIX + promptId,
                        acknowledgementButtonText.toString())
                .commit();

    }

    @Override
    public void registerConfigurationChangeListener(ConfigurationChangeListener aListener) {
        ParamUtil.validateParamsNotNull(aListener);
        // Null listeners are rejected; one already present is ignored.
        if (mChangeListeners.contains(aListener)) return;
        mChangeListeners.add(aListener);
    }

    @Override
    public void removeAllConfigurationChangeListeners() {
        mChangeListeners.clear();
    }

    @Override
    public void setAllowAppRatingLink(boolean allow) {
        // apply returns before the disk write finishes; reads through this preferences object see
        // the new value at once because the in-memory map is updated first.
        edit().putBoolean(AceConstants.ALLOW_APP_RATING_LINK, allow).apply();
    }

    @Override
    public void setAnalyticsAllowed(boolean allowed) {
        edit().putBoolean(AceConstants.PRIVATE_MODE_ANALYTICS, allowed).commit();
    }

    @Override
    public void setAvoidEnabled(RouteOptions.Avoid avoid, boolean isEnabled) {
        edit().putBoolean(AceConstants.STATE_AVOIDS + AVOID_KEY_MAP.get(avoid), isEnabled).commit();
    }

    @Override
    public void setBtHfpEnabled(boolean btHfpEnabled) {
        edit().putBoolean(AceConstants.BT_HFP_ENABLED_PREF_KEY, btHfpEnabled).commit();
    }

    @Override
    public void setCrashReportingEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.PRIVATE_MODE_CRASH_REPORTING, enabled).commit();
    }

    @Override
    public void setDevLoggingEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.DEV_LOGGING_ENABLED, enabled).apply();
    }

    @Override
    public void setDevMapInfoEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.DEV_MAP_INFO_ENABLED, enabled).apply();
    }

    @Override
    public void setDevModeEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.DEV_MODE_ENABLED, enabled).apply();
    }

    @Override
    public void setFirstRfcFragmentOpen(boolean firstRfcFragmentOpen) {
        edit().putBoolean(AceConstants.FIRST_RFC_FRAGMENT_OPEN, firstRfcFragmentOpen).apply();
    }

    @Override
    public void setLockedNorth(boolean isLocked) {
        edit().putBoolean(AceConstants.STATE_IS_LOCKED_NORTH, isLocked).commit();
    }

    @Override
    public void setMqSpokenManeuversEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.DEV_MQ_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    @Override
    public void setNightMode(NightModeType nightMode) {
        edit().putString(AceConstants.NIGHT_MODE, nightMode.name()).commit();
    }

    @Override
    public void setPositionIcon(String aPositionIconKey) {
        edit().putString(AceConstants.POSITION_ICON_KEY, aPositionIconKey).commit();
    }

    @Override
    public void setPrivateModeEnabled(boolean enabled) {
        // The flag is committed first; enabling then also stores true for analytics and crash
        // reporting, replacing earlier choices. Disabling leaves those two flags as they are, and
        // both getters ignore them outside private mode.
        edit().putBoolean(AceConstants.IN_PRIVATE_MODE, enabled).commit();

        if (enabled) {
            // sensible defaults for private mode
            // crash reporting and some statistics are acceptable in private mode
            setAnalyticsAllowed(true);
            setCrashReportingEnabled(true);
        }
    }

    @Override
    public void setSatelliteLayerOn(boolean isSatelliteLayerOn) {
        edit().putBoolean(AceConstants.SATELLITE_LAYER_ON, isSatelliteLayerOn).commit();
    }

    @Override
    public void setShouldAlwaysShowSpeed(boolean shouldAlwaysShowSpeed) {
        edit().putBoolean(AceConstants.SHOULD_ALWAYS_SHOW_SPEED, shouldAlwaysShowSpeed).commit();
    }

    @Override
    public void setShouldEnterPerspectiveViewInNav(boolean enterPerspectiveViewInNav) {
        edit().putBoolean(AceConstants.PERSPECTIVE_VIEW_IN_NAV, enterPerspectiveViewInNav).commit();
    }

    @Override
    public void setShouldShowPoisOnMap(boolean shouldShowPoisOnMap) {
        edit().putBoolean(AceConstants.SHOW_POIS_ON_MAP, shouldShowPoisOnMap).commit();
    }

    @Override
    public void setShouldShowSpeedAndSpeedLimit(boolean shouldShowSpeedAndSpeedLimit) {
        edit().putBoolean(AceConstants.SHOW_SPEED_AND_SPEED_LIMIT, shouldShowSpeedAndSpeedLimit).commit();

        // if turned off need to make sure always show speed set to false
        if (!shouldShowSpeedAndSpeedLimit) {
            // Turning the speed display off also clears always-show-speed so the two flags stay
            // consistent; turning it on does not restore the earlier value.
            setShouldAlwaysShowSpeed(false);
        }
    }

    @Override
    public void setShowPerspectiveEggoInNav(boolean showPerspectiveEggoInNav) {
        edit().putBoolean(AceConstants.PERSPECTIVE_EGGO_IN_NAV, showPerspectiveEggoInNav).commit();
    }

    @Override
    public void setTrafficFlowEnabled(boolean isTrafficFlowOn) {
        edit().putBoolean(AceConstants.TRAFFIC_FLOW_ON, isTrafficFlowOn).commit();
    }

    @Override
    public void setTrafficIncidentLayerEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.TRAFFIC_INCIDENTS_ON, enabled).commit();
    }

    @Override
    public void setTrafficCameraLayerEnabled(boolean enabled) {
        edit().putBoolean(AceConstants.SHOW_TRAFFIC_CAMERA, enabled).commit();
    }

    @Override
    public void setFollowing(boolean following) {
        edit().putBoolean(AceConstants.IS_FOLLOWING_LOCATION, following).commit();
    }

    @Override
    public void setUnits(DistanceUnits distanceUnits) {
        ParamUtil.validateParamNotNull(distanceUnits);
        edit().putString(AceConstants.UNITS_KEY, distanceUnits.getAbbreviation()).commit();
    }

    @Override
    public RouteSortOrder getRouteOptionSortOrder() {
        // With nothing stored, null reaches RouteSortOrder.fromCode, which decides the default;
        // setRouteOptionSortOrder stores getCode(), so saved values round-trip.
        return RouteSortOrder.fromCode(mPreferences.getString(AceConstants.ROUTE_OPTION_SORT_ORDER, null));
    }

    @Override
    public void setRouteOptionSortOrder(RouteSortOrder sortOrder) {
        edit().putString(AceConstants.ROUTE_OPTION_SORT_ORDER, sortOrder.getCode()).commit();
    }

    @Override
    public void setUseTrafficInfluencedRoutes(boolean useTrafficInfluencedRoutes) {
        edit().putBoolean(AceConstants.USE_TRAFFIC_INFLUENCED_ROUTES, useTrafficInfluencedRoutes).commit();
    }

    @Override
    public void setVoicePitch(float pitch) {
        // Out-of-range input is clamped to the VoiceControl bounds, e.g. a pitch above
        // MAX_SPEECH_PITCH is stored as MAX_SPEECH_PITCH; written with apply, so the disk write is
        // asynchronous.
        edit().putFloat(AceConstants.VOICE_SPEECH_PITCH, MathUtil.clamp(pitch, VoiceControl.MIN_SPEECH_PITCH, VoiceControl.MAX_SPEECH_PITCH)).apply();
    }

    @Override
    public void setVoiceSpeechRate(float speechRate) {
        // Same clamping for the rate, against MIN_SPEECH_RATE and MAX_SPEECH_RATE.
        edit().putFloat(AceConstants.VOICE_SPEECH_RATE, MathUtil.clamp(speechRate, VoiceControl.MIN_SPEECH_RATE, VoiceControl.MAX_SPEECH_RATE)).apply();
    }

    @Override
    public void setVoiceVolumeLevel(int volumeLevel) {
        edit().putInt(AceConstants.VOICE_VOLUME_LEVEL, volumeLevel).commit();
    }

    @Override
    public boolean shouldAlwaysShowSpeed() {
        return getPreferences().getBoolean(AceConstants.SHOULD_ALWAYS_SHOW_SPEED, false);
    }

    @Override
    public boolean shouldEnterPerspectiveViewInNav() {
        return getPreferences().getBoolean(AceConstants.PERSPECTIVE_VIEW_IN_NAV, true);
    }

    @Override
    public boolean shouldShowPerspectiveEggoInNav() {
        return getPreferences().getBoolean(AceConstants.PERSPECTIVE_EGGO_IN_NAV, true);
    }

    @Override
    public boolean shouldShowPoisOnMap() {
        return getPreferences().getBoolean(AceConstants.SHOW_POIS_ON_MAP, true);
    }

    @Override
    public boolean shouldShowSpeedAndSpeedLimit() {
        return getPreferences().getBoolean(AceConstants.SHOW_SPEED_AND_SPEED_LIMIT, true);
    }

    @Override
    public void unRegisterConfigurationChangeListener(ConfigurationChangeListener aListener) {
        // Null is rejected; removing a listener that is not registered leaves the set unchanged.
        ParamUtil.validateParamsNotNull(aListener);
        mChangeListeners.remove(aListener);
    }

    @Override
    public boolean useTrafficInfluencedRoutes() {
        return getPreferences().getBoolean(AceConstants.USE_TRAFFIC_INFLUENCED_ROUTES, true);
    }

    @Override
    public boolean userAcceptedEuPrompt() {
        return mPreferences.getBoolean(AceConstants.EU_PROMPT_ACCEPTED, false);
    }

    @Override
    public boolean userAcknowledgedBeforeUsePrompt(String versionIdentifier) {
        return mPreferences.getBoolean(AceConstants.BEFORE_USE_PROMPT_ACKNOWLEDGED_VERSION_PREFIX + versionIdentifier, false);
    }

    @Override
    public boolean userRespondedToSharingInfoMessage() {
        return mPreferences.getBoolean(AceConstants.SHARING_INFO_MESSAGE_RESPONDED_TO, false);
    }

    AceConfiguration(final Context aContext, final EndpointProvider aEndpointProvider, final EuUtil aEuUtil) {
        // Throws if any collaborator is null, before any field is assigned.
        ParamUtil.validateParamsNotNull(aContext, aEndpointProvider, aEuUtil);
        mContext = aContext;
        mEndpointProvider = aEndpointProvider;
        mEuUtil = aEuUtil;
        // Opens the private file named by SETTINGS_NAME and registers this instance at once, so
        // every change after construction is forwarded to listeners.
        mPreferences = aContext.getSharedPreferences(AceConstants.SETTINGS_NAME, android.content.Context.MODE_PRIVATE);
        mPreferences.registerOnSharedPreferenceChangeListener(this);
        final String packageName = aContext.getPackageName();
        // A null package name is logged and replaced by "", so getPackageName never returns null;
        // the version name below follows the same rule, keeping the privacy URL's version
        // parameter non-null.
        if (packageName != null) {
            mPackageName = packageName;
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("App package name returned null."));
            mPackageName = "";
        }
        // Read once; getAppVersionCode returns this cached value.
        mVersionCode = PackageUtil.getAppVersionCode(aContext);
        final String appVersionName = PackageUtil.getAppVersionName(aContext);
        if (appVersionName != null) {
            mVersionName = appVersionName;
        } else {
            ErrorConditionLogger.logException(new ErrorLoggingException("App version name returned null."));
            mVersionName = "";
        }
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

    /**
     * Overriding this redirects edit() and the getters that call it, but methods reading
     * mPreferences directly, such as inPrivateMode, getSessionId and getUnits, keep using the file
     * opened in the constructor.
     */
    protected SharedPreferences getPreferences() {
        return mPreferences;
    }

    /**
     * Exposes the live Properties object, so entries put through it are what getCheckUrl reads.
     */
    protected Properties getProperties() {
        return mConfigProperties;
    }
}
