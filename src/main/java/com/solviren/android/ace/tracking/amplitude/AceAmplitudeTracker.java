/*
 * Tracks analytics events through Amplitude by extending the shared AmplitudeTracker with this
 * app's event map, parameter-name map and value formatting. It registers two extra-data handlers,
 * one turning a route's stops into origin and destination parameters and one for ad adapters. It
 * builds custom user properties from the shared config, the persistent install id and the state of
 * each promotion. On application creation it runs a one-time legacy cleanup and subscribes to
 * promotion changes, which re-push the user properties only once the tracker is initialized.
 */
package com.solviren.android.ace.tracking.amplitude;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.ads.AdMobAdsService;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.config.SharedInfoConfigHolder;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.PromotionStatusChangedEventListener;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.util.AddressDisplayUtil;
import com.solviren.android.common.tracking.AmplitudeDeviceIdProvider;
import com.solviren.android.common.tracking.AmplitudeTracker;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventMap;
import com.solviren.android.common.tracking.TrackingEvent;

import com.amplitude.core.events.Identify;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AceAmplitudeTracker extends AmplitudeTracker implements AmplitudeDeviceIdProvider, PromotionStatusChangedEventListener {

    // user property names
    private static final String ONE_PROMPT_ACCEPTED = "one_prompt_accepted";
    private static final String ONE_PROMPT_ACCEPTED_VALUE = "true";
    private static final String INSTALL_ID = "app_install_id";
    private static final String PROMO_PROPERTY_PREFIX = "feature_";
    private static final String PROMO_ACTIVE = "active";
    private static final String PROMO_INACTIVE = "inactive";
    private static final String GOOGLE_AD_ID = "google_ad_id";
    private static final String ANDROID_ID = "android_id";

    /**
     * Params whose enum values are sent in lower case by toStringRep; built once and unmodifiable,
     * so it cannot change after class load.
     */
    private static final List<TrackingEvent.EventParam> LOWERCASE_EVENT_PARAMS = initializeLowercaseEventParams();

    private final EventMap mEventMap;
    private final ParamNameMap mParamNameMap;
    private final SharedInfoConfigHolder mSharedInfoConfigHolder;
    private final IAceConfiguration mConfiguration;
    private final PromotionService mPromotionService;

    public AceAmplitudeTracker(Context context, String apiKey, EventMap aceEventMap, ParamNameMap aceParamNameMap,
            SharedInfoConfigHolder sharedInfoConfigHolder, IAceConfiguration configuration, PromotionService promotionService) {
        super(context, apiKey);

        mEventMap = aceEventMap;
        mParamNameMap = aceParamNameMap;
        mSharedInfoConfigHolder = sharedInfoConfigHolder;
        mConfiguration = configuration;
        mPromotionService = promotionService;

        // Registering by extra-data key lets the base class turn a route's stop list or an ad
        // adapter list into flat string parameters without knowing their types.
        mExtraDataHandlersMap.put(AceEventData.AceExtraData.ROUTE_STOPS_LIST, RouteStopsDataHandler.INSTANCE);
        mExtraDataHandlersMap.put(AceEventData.AceExtraData.ADAPTERS_LIST, AdMobAdsService.AdDataHandler.INSTANCE);
    }

    /**
     * Runs on every application creation: it unsets the two old device id properties and replaces
     * the placeholder device id, so repeated runs only unset properties that are already gone.
     */
    private void doLegacyCleanup() {
        // remove the legacy device id user properties
        Identify identify = new Identify();
        identify.unset(GOOGLE_AD_ID);
        identify.unset(ANDROID_ID);
        mAmplitudeClient.identify(identify);

        // users still carrying the non-supported-locale placeholder id get a fresh random id
        if ("user-in-non-supported-locale".equals(mAmplitudeClient.getDeviceId())) {
            // A UUID string is 36 characters, so the new id is 37 characters, such as a random
            // UUID followed by R.
            String newUserId = UUID.randomUUID().toString() + 'R';
            mAmplitudeClient.setDeviceId(newUserId);
        }
    }

    /**
     * Switching on a null source throws NullPointerException; any constant not listed here, and
     * any added later, falls through to "unknown".
     */
    public static String getTrackingStringFromRequestSource(AceEventData.RouteRequestSource source) {
        switch (source) {
            case DIRECTIONS_FORM:
                return "directionsForm";
            case POI_GO_BUTTON:
                return "poiGoButton";
            case DEEP_LINK:
                return "deepLink";
            case SHORTCUT_ITEM:
                return "shortcutItem";
            case UTILITY_BELT:
                return "utilityBelt";
            case SESSION_ID_REFRESH:
                return "sessionIdRefresh";
            case ERROR_MESSAGE_RETRY:
                return "errorMessageRetry";
            case MENU:
                return "menu";
            case ROUTE_OVERVIEW_CHANGE:
                return "routeOverviewMessage";
            default:
                return "unknown";
        }
    }

    private static List<TrackingEvent.EventParam> initializeLowercaseEventParams() {
        List<TrackingEvent.EventParam> params = new ArrayList<TrackingEvent.EventParam>();
        params.add(AceEventData.AceEventParam.SEARCH_LIST_RESULT_TYPE);
        params.add(AceEventData.AceEventParam.TRANSPORTATION_MODE);
        params.add(AceEventData.AceEventParam.INFOSHEET_SHOW_METHOD);
        params.add(AceEventData.AceEventParam.AD_PLACEMENT);
        params.add(AceEventData.AceEventParam.APP_STATE);
        params.add(AceEventData.AceEventParam.RESULT_LIST_TYPE);
        params.add(AceEventData.AceEventParam.GOOGLE_AD_FAILED_REASON);
        params.add(AceEventData.AceEventParam.SUBSCRIPTION);
        params.add(AceEventData.AceEventParam.PURCHASE_SOURCE);
        params.add(AceEventData.AceEventParam.PURCHASE_ERROR_CLASSIFICATION);
        return Collections.unmodifiableList(params);
    }

    @Override
    protected Map<String, String> getCustomUserProperties() {
        Map<String, String> customUserProperties = new HashMap<>();
        // When the prompt is not accepted the key is left out rather than set to false.
        if (mSharedInfoConfigHolder.isLockoutDaasPromptAccepted()) {
            customUserProperties.put(ONE_PROMPT_ACCEPTED, ONE_PROMPT_ACCEPTED_VALUE);
        }
        customUserProperties.put(INSTALL_ID, mConfiguration.getPersistentInstallId());
        // Adds one key per Promotion constant, so every promotion is always reported; if
        // configKey() returned "abc", the key would be "feature_abc" with value "active" or
        // "inactive".
        for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
            customUserProperties.put(PROMO_PROPERTY_PREFIX + promotion.configKey(), mPromotionService.isPromotionActive(promotion) ? PROMO_ACTIVE : PROMO_INACTIVE);
        }
        return customUserProperties;
    }

    @Override
    public void onApplicationCreated(Application application) {
        super.onApplicationCreated(application);
        doLegacyCleanup();
        PromotionService.registerForPromotionEvents(this);
    }

    @Override
    public void onEvent(PromotionService.PromotionStatusChangedEvent event) {
        // only update the user properties once the tracker has been initialized
        if (isInitialized()) {
            updateUserPropertiesWithoutEvent();
        }
    }

    @Override
    protected String toStringRep(TrackingEvent.EventParam eventParam, EventData.SimplyNamedParamValue paramValue) {
        // The lowercase list is checked first; ROUTE_REQUEST_SOURCE is not in it, so it reaches
        // the mapping branch. A value named FOO_BAR in a listed param becomes "foo_bar", and in an
        // unlisted param stays "FOO_BAR".
        if (LOWERCASE_EVENT_PARAMS.contains(eventParam)) {
            return paramValue.name().toLowerCase();
        } else if (eventParam == AceEventData.AceEventParam.ROUTE_REQUEST_SOURCE) {
            // The cast requires the value of this param to be a RouteRequestSource, or a
            // ClassCastException is thrown.
            return getTrackingStringFromRequestSource((AceEventData.RouteRequestSource) paramValue);
        } else {
            return paramValue.name();
        }
    }

    @Override
    public EventMap getEventMap() {
        return mEventMap;
    }

    @Override
    protected ParamNameMap getParamMap() {
        return mParamNameMap;
    }

    /**
     * Stateless shared handler that reports only a route's first and last stops, each with its own
     * key prefix.
     */
    private static final class RouteStopsDataHandler implements AmplitudeTracker.ExtraDataHandler<List<Address>> {

        private static final String ORIGIN_PREFIX = "origin_";

        private static final String DESTINATION_PREFIX = "destination_";

        private static final String LAT_SUFFIX = "address_lat";

        private static final String LNG_SUFFIX = "address_lng";

        private static final String NAME_SUFFIX = "address_name";

        private static final String STREET_ADDRESS_SUFFIX = "address";

        private static final String MQID_SUFFIX = "address_mqid";

        public static final RouteStopsDataHandler INSTANCE = new RouteStopsDataHandler();

        /**
         * Name and street keys are always added, while lat/lng need a display point and the mqid
         * key needs hasMqId. An origin with both gives five pairs: origin_address_lat,
         * origin_address_lng, origin_address_name, origin_address and origin_address_mqid.
         */
        private void addParametersForAddress(List<Pair<String,String>> params, String prefix, Address address, AddressDisplayUtil addressDisplayUtil) {
            if (address.getDisplayGeoPoint() != null) {
                params.add(Pair.create(prefix + LAT_SUFFIX, String.valueOf(address.getDisplayGeoPoint().getLatitude())));
                params.add(Pair.create(prefix + LNG_SUFFIX, String.valueOf(address.getDisplayGeoPoint().getLongitude())));
            }
            params.add(Pair.create(prefix + NAME_SUFFIX, addressDisplayUtil.getPrimaryStringInfoOnlyFormat(address)));
            params.add(Pair.create(prefix + STREET_ADDRESS_SUFFIX, AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(address)));
            if (address.getData().hasMqId()) {
                params.add(Pair.create(prefix + MQID_SUFFIX, address.getData().getMqId()));
            }
        }

        @Override
        public List<Pair<String, String>> getParametersForExtraData(List<Address> addresses, Context context) {
            // A route needs both an origin and a destination, so zero or one stop yields no
            // parameters; with three stops, indexes 0 and 2 are used and the middle stop is
            // skipped.
            if (addresses.size() < 2) {
                return Collections.emptyList();
            }
            // Only the origin and the final destination are sent.
            List<Pair<String,String>> params = new ArrayList<Pair<String, String>>();
            AddressDisplayUtil addressDisplayUtil = AddressDisplayUtil.forResources(context.getResources());
            addParametersForAddress(params, ORIGIN_PREFIX, addresses.get(0), addressDisplayUtil);
            addParametersForAddress(params, DESTINATION_PREFIX, addresses.get(addresses.size() - 1), addressDisplayUtil);
            return params;
        }
    }

}
