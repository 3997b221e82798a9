/*
 * Turns app tracking events into Amplitude events and keeps Amplitude user properties current.
 * track looks up the event name in the EventMap and builds a JSON property object from the event's
 * params (only those mapped in PARAMS, after the common inserter adds its own) and from attached
 * objects via per-type handlers. It then asks the coarse geocoder for country and region before
 * sending. onApplicationCreated must run first: it hands the client its options, context and key,
 * and EU-status and promotion callbacks are ignored until it sets mInitializationDone. onStart
 * keeps the current activity weakly, and onResume, EU changes and promotion changes rewrite the
 * user properties.
 */
package com.solviren.android.ace.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.amplitude.api.TrackingOptions;
import com.solviren.android.ace.CurrentLocationMarkerData;
import com.solviren.android.ace.EuUtil;
import com.solviren.android.ace.config.ConfigurationChangeListenerRegister;
import com.solviren.android.ace.config.IAceConfiguration;
import com.solviren.android.ace.config.SharedInfoConfigHolder;
import com.solviren.android.ace.geocoding.CoarseGrainedGeocodeService;
import com.solviren.android.ace.promotion.PromotionService;
import com.solviren.android.ace.promotion.PromotionStatusChangedEventListener;
import com.solviren.android.ace.search.AddressMarker;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.common.tracking.EventData.MultiValuedParamValue;
import com.solviren.android.common.tracking.EventData.ParamValue;
import com.solviren.android.common.tracking.EventData.SimplyNamedParamValue;
import com.solviren.android.ace.tracking.AceTrackingEvent.ExtraData;
import com.solviren.android.ace.tracking.eventmap.EventMap;
import com.solviren.android.ace.traffic.TrafficMarker;
import com.solviren.android.ace.traffic.TrafficPoiData;
import com.solviren.android.ace.traffic.cameras.CameraData;
import com.solviren.android.ace.traffic.incidents.Incident;
import com.solviren.android.common.model.Address;
import com.solviren.android.ace.address.AddressDataSource;
import com.solviren.android.common.model.MarkerData;
import com.solviren.android.common.util.AddressDisplayUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.*;

/**
 * One instance serves as the event tracker, the source of the Amplitude device id and a listener
 * for promotion status changes, so all three paths share the same client and EU handling.
 */
public class AmplitudeTracker implements EventTracker, AmplitudeDeviceIdProvider, PromotionStatusChangedEventListener {

    /**
     * User property names sent with no value by overwriteIdentifyingUserProperties, plus the
     * install id property that updateUserProperties either sets or clears depending on EU status.
     */
    private static final String GOOGLE_AD_ID = "google_ad_id";

    private static final String ANDROID_ID = "android_id";

    private static final String INSTALL_ID = "app_install_id";

    /**
     * Set as a user property only when the lockout DAAS prompt was accepted; when it was not, the
     * property is left out of the update rather than sent as "false".
     */
    private static final String ONE_PROMPT_ACCEPTED = "one_prompt_accepted";
    private static final String ONE_PROMPT_ACCEPTED_VALUE = "true";

    /**
     * Property keys for the coarse geocoder's result, used both on each tracked event and on the
     * user properties.
     */
    private static final String REGION_PARAMETER = "region";
    private static final String COUNTRY_PARAMETER = "country";

    /**
     * Each promotion becomes a user property named "feature_" plus its config key, valued "active"
     * or "inactive".
     */
    private static final String PROMO_ACTIVE = "active";
    private static final String PROMO_INACTIVE = "inactive";
    private static final String PROMO_PROPERTY_PREFIX = "feature_";

    /**
     * AceEventParam to Amplitude property name. Params not listed here are never sent.
     */
    private static final Map<AceEventParam, String> PARAMS = initializeParams();

    /**
     * Params whose enum value names are lowercased by toStringRep; a param listed here but absent
     * from PARAMS would still never be sent.
     */
    private static final List<AceEventParam> LOWERCASE_EVENT_PARAMS = initializeLowercaseEventParams();

    /**
     * Maps each kind of attached object to the handler that flattens it into string properties;
     * extra data whose key has no entry here is ignored.
     */
    private static final Map<ExtraData, ExtraDataHandler> EXTRA_DATA_HANDLERS = initializeExtraDataHandlers();

    private final EventMap mEventMap;
    private final SharedInfoConfigHolder mSharedInfoConfigHolder;
    /**
     * Holds the application context, taken in the constructor, so no activity is kept alive
     * through this field.
     */
    private final Context mContext;
    private final AmplitudeClient mAmplitudeClient;
    private final String mKey;
    private final CommonParameterInserter mCommonParameterInserter;
    private final IAceConfiguration mConfiguration;
    private final PromotionService mPromotionService;
    private final EuUtil mEuUtil;

    private final CoarseGrainedGeocodeService mGeocodeService;

    /**
     * Starts empty, so get() yields null until the first onStart; the weak reference lets a
     * stopped activity be collected, after which get() is null again.
     */
    private WeakReference<Activity> mActivityWeakRef = new WeakReference<>(null);

    /* set to true once onApplicationCreated has run */
    private boolean mInitializationDone;

    public AmplitudeTracker(AmplitudeClient amplitudeClient,
                            Context context,
                            String key,
                            EventMap eventMap,
                            SharedInfoConfigHolder sharedInfoConfigHolder,
                            ConfigurationChangeListenerRegister configurationChangeListenerRegister,
                            CommonParameterInserter commonParameterInserter,
                            IAceConfiguration configuration,
                            EuUtil euUtil,
                            CoarseGrainedGeocodeService geocodeService,
                            PromotionService promotionService) {
        // Every dependency is checked before any field is assigned, so a null argument fails here
        // instead of later inside a callback.
        ParamUtil.validateParamsNotNull(amplitudeClient, context, key, eventMap, sharedInfoConfigHolder,
                configurationChangeListenerRegister, commonParameterInserter, configuration, euUtil, geocodeService,
                promotionService);
        mEventMap = eventMap;
        mAmplitudeClient = amplitudeClient;
        mSharedInfoConfigHolder = sharedInfoConfigHolder;
        mContext = context.getApplicationContext();
        mKey = key;
        mCommonParameterInserter = commonParameterInserter;
        mConfiguration = configuration;
        mEuUtil = euUtil;
        mGeocodeService = geocodeService;
        mPromotionService = promotionService;
    }

    /**
     * org.json replaces an existing key on put and drops the key when the value is null, so a null
     * value, such as a missing install id, leaves the property absent; a JSONException is
     * swallowed and the property is missing.
     */
    private void addEventParam(JSONObject jsonObj, String name, String value) {
        try {
            jsonObj.put(name, value);
        } catch (JSONException e) {
            String msg = "error adding property " + name + " => " + value;
        }
    }

    /**
     * Country and region are added independently, so a result with only a country yields just the
     * "country" key.
     */
    private void addLocationProperties(JSONObject props, CoarseGrainedGeocodeService.CoarseLocationInfo locationInfo) {
        if (locationInfo.country() != null) {
            addEventParam(props, COUNTRY_PARAMETER, locationInfo.country());
        }
        if (locationInfo.region() != null) {
            addEventParam(props, REGION_PARAMETER, locationInfo.region());
        }
    }

    /**
     * Same as addEventParam but stores a JSON array, which is how multi-valued params reach
     * Amplitude.
     */
    private void addMultivaluedEventParam(JSONObject jsonObj, String name, JSONArray values) {
        try {
            jsonObj.put(name, values);
        } catch (JSONException e) {
            String msg = "error adding property " + name + " => " + values;
        }
    }

    /**
     * Iterates every Promotion value, so each update reports all promotions, not just the one that
     * changed; for example a promotion with config key "x" that is off yields "feature_x":
     * "inactive".
     */
    private void addPromoSettings(JSONObject jsonObj) {
        for (PromotionService.Promotion promotion : PromotionService.Promotion.values()) {
            String key = PROMO_PROPERTY_PREFIX + promotion.configKey();
            String value = mPromotionService.isPromotionActive(promotion) ? PROMO_ACTIVE : PROMO_INACTIVE;
            addEventParam(jsonObj, key, value);
        }
    }

    /**
     * The handler map is typed raw, so each value is passed unchecked; a value whose type does not
     * match its handler, such as a non-Address under ADDRESS, fails with a ClassCastException
     * inside the handler.
     */
    @SuppressWarnings("unchecked")
    private void addPropertiesForAttachedObjects(JSONObject props,
                                                 Map<ExtraData, Object> extraDataMap) {
        for (Map.Entry<ExtraData, Object> extra : extraDataMap.entrySet()) {
            if (EXTRA_DATA_HANDLERS.containsKey(extra.getKey())) {
                // A handler may return an empty list, as the route-stops handler does for fewer
                // than two stops, in which case nothing is added.
                List<Pair<String, String>> extraParams = EXTRA_DATA_HANDLERS.get(extra.getKey()).getParametersForExtraData(extra.getValue(), mContext);
                for (Pair<String, String> extraParam : extraParams) {
                    addEventParam(props, extraParam.first, extraParam.second);
                }
            }
        }
    }

    /**
     * The property key comes from PARAMS and the value from the enum constant's name; for example
     * a SERVICE_TYPE value named "FAST" is sent as "service_type": "fast" because SERVICE_TYPE is
     * in the lowercase list.
     */
    private void addPropertiesForEventParams(JSONObject jsonObj, Map<AceEventParam, ParamValue> paramMap) {
        String param;
        for (Map.Entry<AceEventParam, ParamValue> entry : paramMap.entrySet()) {
            // Only params listed in PARAMS are sent. Any other AceEventParam in the event data,
            // including one added by the common inserter, is dropped.
            if (PARAMS.containsKey(entry.getKey())) {
                ParamValue rawValue = entry.getValue();
                if (rawValue instanceof MultiValuedParamValue) {
                    MultiValuedParamValue multiValue = (MultiValuedParamValue) rawValue;
                    JSONArray multiValues = new JSONArray();
                    // Only SimplyNamedParamValue elements are kept, so a multi-valued param whose
                    // elements are of other types is still sent, as an empty array.
                    for (ParamValue multiValuedParamValue : multiValue.getMultiValues()) {
                        if (multiValuedParamValue instanceof SimplyNamedParamValue) {
                            multiValues.put(toStringRep(entry.getKey(), (SimplyNamedParamValue) multiValuedParamValue));
                        }
                    }
                    // HAMBURGER_LINK_NAME and DEEP_LINK_TYPE both map to "link_name", so if an
                    // event carried both, whichever entry the HashMap iterates last would
                    // overwrite the other.
                    addMultivaluedEventParam(jsonObj, PARAMS.get(entry.getKey()), multiValues);
                } else if (rawValue instanceof SimplyNamedParamValue) {
                    param = toStringRep(entry.getKey(), (SimplyNamedParamValue) rawValue);
                    addEventParam(jsonObj, PARAMS.get(entry.getKey()), param);
                } else {
                    String msg = "unable to record parameter in amplitude, unexpected type for " + entry.getKey();
                }
            }
        }
    }

    /**
     * Event params are processed before attached objects, so a handler property with the same key
     * as a mapped param replaces it.
     */
    private JSONObject buildEventProperties(AceTrackingEvent event) {
        JSONObject props = new JSONObject();

        // The event's params are copied so the common inserter adds its parameters to this copy
        // and the event's own data is left unchanged.
        Map<AceEventParam, ParamValue> paramMap = new HashMap<>(event.data());
        // The activity may be null here, before any onStart or after the activity has been
        // collected.
        mCommonParameterInserter.addCommonParameters(paramMap, mActivityWeakRef.get());
        addPropertiesForEventParams(props, paramMap);
        addPropertiesForAttachedObjects(props, event.extraData());

        return props;
    }

    /**
     * Maps a route request source to the string logged for it; any source without a case here,
     * including ones added to the enum later, is reported as "unknown".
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
            case MENU:
                return "menu";
            default:
                return "unknown";
        }
    }

    /**
     * All three handler maps and lists below are built once at class load and wrapped as
     * unmodifiable, so they are read-only for the life of the process.
     */
    private static Map<ExtraData, ExtraDataHandler> initializeExtraDataHandlers() {
        Map<ExtraData, ExtraDataHandler> map = new HashMap<>();
        map.put(ExtraData.ADDRESS, AddressDataHandler.INSTANCE);
        map.put(ExtraData.MARKER, MarkerDataHandler.INSTANCE);
        map.put(ExtraData.ROUTE_STOPS_LIST, RouteStopsDataHandler.INSTANCE);
        return Collections.unmodifiableMap(map);
    }

    private static List<AceEventParam> initializeLowercaseEventParams() {
        List<AceEventParam> eventParams = new ArrayList<>();
        eventParams.add(SEARCH_LIST_RESULT_TYPE);
        eventParams.add(TRANSPORTATION_MODE);
        eventParams.add(SERVICE_TYPE);
        eventParams.add(INFOSHEET_SHOW_METHOD);
        eventParams.add(AceEventData.AceEventParam.AD_PLACEMENT);
        eventParams.add(AceEventData.AceEventParam.APP_STATE);
        eventParams.add(AceEventData.AceEventParam.RESULT_LIST_TYPE);
        eventParams.add(AceEventData.AceEventParam.GOOGLE_AD_FAILED_REASON);
        return Collections.unmodifiableList(eventParams);
    }

    /**
     * A param must appear here to be sent at all; several map to generic names such as "request",
     * "json" or "error_type" rather than names derived from the enum constant.
     */
    private static Map<AceEventParam, String> initializeParams() {
        Map<AceEventParam, String> params = new HashMap<>();
        params.put(PROMPT_LOGICAL_ID, "prompt_id");
        params.put(PROMPT_TEXT_SHOWN, "prompt_text_shown");
        params.put(BUTTON_TEXT_SHOWN, "button_text_shown");
        params.put(NUMBER_OF_STOPS_IN_ROUTE, "number_of_stops");
        params.put(NUMBER_OF_NONSPECIFIC_STOPS_IN_ROUTE, "number_of_nonspecific_stops");
        params.put(INEXACT_ADDRESS_EGGO_WAS_SHOWN, "inexact_address_eggo_shown");
        params.put(BAD_LOCATION_REASON, "bad_location_reason");
        params.put(LOCATION_AGE_IN_MINUTES, "bad_location_age_in_minutes");
        params.put(ROUTE_TIME_IN_SECONDS, "route_time_in_seconds");
        params.put(ROUTE_TIME_ELAPSED_IN_SECONDS, "time_elapsed");
        params.put(ROUTE_TIME_REMAINING_IN_SECONDS, "time_remaining");
        params.put(ROUTE_NUMBER_SELECTED, "route_number_selected");
        params.put(ROUTE_DISTANCE_IN_MILES, "route_distance_in_miles");
        params.put(ROUTING_TYPE, "transit_mode");
        params.put(REQUEST_SOURCE, "requestSource");
        params.put(ROUTE_DESTINATION_REACHED_VIA_OLD_ALGORITHM, "route_destination_reached_old_algorithm");
        params.put(ROUTE_DESTINATION_REACHED_VIA_NEW_ALGORITHM, "route_destination_reached_new_algorithm");
        params.put(ROUTE_DESTINATION_REACHED_CURRENTLOCATION_LAT_LNG, "route_destination_reached_current_location");
        params.put(ROUTE_DESTINATION_REACHED_ROUTING_LAT_LNG, "route_destination_reached_routing");
        params.put(ROUTE_DESTINATION_REACHED_DISPLAY_LAT_LNG, "route_destination_reached_display");
        params.put(PERSPECTIVE_VIEW_IN_NAV, "perspective_enabled");
        params.put(DIRECTIONS_VIEW_TYPE_GOING_TO, "view_option");
        params.put(VOICE_ENABLED, "voice_enabled");
        params.put(GUIDANCE_VOLUME, "voice_volume");
        params.put(AVOIDS_SET, "avoids_set");
        params.put(UNIT_OF_MEASURE, "units");
        params.put(SHOW_SPEED_AND_SPEED_LIMIT, "speed_warnings_enabled");
        params.put(ALWAYS_SHOW_SPEED, "speed_always_enabled");
        params.put(SEARCH_LIST_RESULT_TYPE, "search_list_result_type");
        params.put(SEARCH_TERM, "search_term");
        params.put(SEARCH_TERM_LENGTH, "search_term_length");
        params.put(SEARCH_RESULT_INDEX, "search_result_index");
        params.put(SEARCH_RESULT_SELECTED, "search_result_selected");
        params.put(SEARCH_AHEAD_EXPRESSION, "test_variant");
        params.put(SEARCH_AHEAD_TEXT, "search_ahead_text");
        params.put(SEARCH_NUMBER_OF_RESULTS, "number_of_results");
        params.put(TRANSPORTATION_MODE, "transportation_mode");
        params.put(AceEventData.AceEventParam.SETTING_IS_ENABLED, "is_enabled");
        params.put(AceEventData.AceEventParam.INFOSHEET_SHOW_METHOD, "open_method");
        params.put(DISPLAY_IN_WIDE_DEVICE_MODE, "landscape_or_wide_device");
        params.put(CURRENT_LATITUDE, "latitude");
        params.put(CURRENT_LONGITUDE, "longitude");
        params.put(CURRENT_HORIZONTAL_ACCURACY, "horizontal_accuracy");
        params.put(APP_STATE, "app_state");
        params.put(NIGHT_MODE_TYPE, "night_mode_type");
        params.put(IS_AUTO_ROTATE_ENABLED, "auto_rotate_enabled");
        params.put(USE_TRAFFIC_INFLUENCED_ROUTES, "use_traffic_influenced_routes");
        params.put(IS_TRAFFIC_FLOW_ENABLED, "traffic_flow_enabled");
        params.put(IS_SATELLITE_LAYER_ENABLED, "satellite_layer_enabled");
        params.put(VOICE_VOLUME_LEVEL, "voice_volume_level");
        params.put(EGGO_TEXT, "eggo_text");
        params.put(LOGIN_METHOD, "login_method");
        params.put(LOGIN_ERROR, "login_error");
        params.put(HAMBURGER_LINK_NAME, "link_name");
        params.put(CREATE_ACCOUNT_ERROR, "registration_error");
        params.put(CLOSE_METHOD, "close_method");
        params.put(DAAS_OPTED_IN, "daas_opted_in");
        params.put(EMAIL_OPTED_IN, "email_opted_in");
        params.put(DEEP_LINK_TYPE, "link_name");
        params.put(DEEP_LINK_URI, "deep_link_uri");
        params.put(DEEP_LINK_PARTIALLY_APPLIED, "partially_applied");
        params.put(DEEP_LINK_ACTIONS, "deep_link_actions");
        params.put(LOCATION_ACQUISITION_TIME, "acquisition_time");
        params.put(LAYER_SPONSORED, "is_sponsored_layer");
        params.put(LAYER_CATEGORY, "layer_name");
        params.put(LAYER_ENABLED, "layer_enabled");
        params.put(WAYPOINT_INDEX, "waypoint_index");
        params.put(AceEventData.AceEventParam.SHARE_METHOD, "share_method");
        params.put(POI_NAME, "poi_name");
        params.put(PERCENT_MASTER_MEDIA_VOLUME, "master_media_volume_percent");
        params.put(AUDIO_OUTPUT_DEVICE_TYPE, "audio_output_device_type");
        params.put(AUDIO_OUTPUT_DEVICE_NAME, "audio_output_device_name");
        params.put(TOTAL_ROUTES_DISPLAYED, "total_routes_displayed");
        params.put(DIALOG_TYPE, "dialog_type");
        params.put(PIN_TYPE, "pin_type");
        params.put(MQ_ID, "mqid");
        params.put(ZOOM_LEVEL, "zoom_level");
        params.put(TOTAL_NUMBER_PINS_IN_CLUSTER, "num_pins_in_cluster");
        params.put(SPEAKING_ERROR_REASON, "error_reason");
        params.put(REQUEST_ERROR_TYPE, "error_type");
        params.put(RESPONSE_API_ERROR_REASON, "response_error_api_reason");
        params.put(RESPONSE_CLIENT_ERROR_REASON, "response_error_client_reason");
        params.put(REQUEST_NETWORK_ERROR_REASON, "network_error_reason");
        params.put(RESPONSE_HTTP_CODE, "http_response_code");
        params.put(REQUESTED_URL, "request");
        params.put(REQUESTED_JSON, "json");
        params.put(TEXT_SPOKEN, "text_spoken");
        params.put(SPEECH_MECHANISM, "speech_mechanism");
        params.put(USER_INITIATED, "user_initiated");
        params.put(MANEUVER_INDEX, "maneuver_index");
        params.put(MANEUVER_DESCRIPTION, "maneuver_description");
        params.put(FULL_PAGE_AD_ID, "full_page_ad_id");
        params.put(AD_PLACEMENT, "ad_placement");
        params.put(CLICK_TO_CALL_AD_TEXT, "click_to_call_ad_title");
        params.put(CLICK_TO_CALL_AD_CATEGORY, "click_to_call_ad_category");
        params.put(CLICK_TO_CALL_AD_PHONE, "click_to_call_ad_phone");
        params.put(CLICK_TO_CALL_AD_VALUE, "click_to_call_ad_value");
        params.put(CLICK_TO_CALL_AD_CRITERIA, "click_to_call_ad_criteria");
        params.put(AD_CONTEXT_CATEGORIES, "ad_categories");
        params.put(AD_CONTEXT_TERMS, "ad_terms");
        params.put(BOUNDING_BOX, "bounding_box");
        params.put(GOOGLE_AD_UNIT_ID, "google_ad_unit_id");
        params.put(AceEventParam.GOOGLE_AD_WIDTH_DP, "google_ad_width_dp");
        params.put(AceEventParam.GOOGLE_AD_HEIGHT_DP, "google_ad_height_dp");
        params.put(GOOGLE_AD_FAILED_CODE, "google_ad_failed_code");
        params.put(GOOGLE_AD_FAILED_REASON, "google_ad_failed_reason");
        params.put(GOOGLE_AD_FAILED_DETAILS, "google_ad_failed_details");
        params.put(AceEventParam.IS_FROM_ORIENTATION_CHANGE, "is_from_screen_width_change");
        params.put(AceEventParam.RESULT_LIST_TYPE, "result_list_type");
        params.put(AceEventParam.GPS_AVAILABLE, "gps_available");
        params.put(AceEventParam.ROUTE_NEXT_STEPS_PREVIEW, "route_maneuvers_preview");
        params.put(AceEventParam.SERVICE_TYPE, "service_type");
        params.put(AceEventParam.SERVICE_ERROR_REASON, "service_error_reason");
        params.put(AceEventParam.SERVICE_ERROR_DETAILS, "service_error_details");
        params.put(AceEventParam.SERVICE_URL, "service_url");
        params.put(AceEventParam.CRASH_STACK_TRACE, "crash_stack_trace");
        params.put(AceEventParam.CRASH_ID, "crash_id");
        params.put(ROUTE_INITIAL_ESTIMATED_LENGTH_IN_SECONDS, "initial_estimated_route_duration_seconds");
        params.put(ROUTE_ACTUAL_LENGTH_IN_SECONDS, "actual_route_duration_seconds");
        params.put(ACTUAL_MINUS_EXPECTED_ROUTE_DURATION_SECONDS, "actual_minus_expected_route_duration_seconds");
        params.put(NAVIGATION_STARTED_ON, "navigation_started_on");
        params.put(DESTINATION_REACHED_ON, "destination_reached_on");
        params.put(ROUTE_GENERATED_ON, "route_generated_on");
        params.put(ROUTE_NAVIGATION_STARTED_LAT_LNG, "route_navigation_started_lat_lng");
        params.put(ROUTE_ORIGIN_LAT_LNG, "route_origin_lat_lng");
        params.put(ROUTE_DESTINATION_LAT_LNG, "route_destination_lat_lng");
        params.put(ROUTE_MEANS, "route_means");
        params.put(PERCENT_TRIP_DURATION_VS_ETA, "percent_trip_duration_vs_eta");
        params.put(NUMBER_TIMES_UNKNOWN_SPEED_SHOWN, "times_unknown_shown");
        params.put(TOTAL_TIME_UNKNOWN_SPEED_SHOWN_IN_SECONDS, "duration_unknown_shown_seconds");
        params.put(PERCENT_DURATION_UNKNOWN_SPEED_SHOWN, "percent_of_trip_unknown_shown");
        params.put(PERCENT_DURATION_SPEED_SHOWN, "percent_of_trip_speed_shown");
        params.put(PERCENT_VISIBLE_TIME_UNKNOWN_SPEED_SHOWN, "percent_visible_time_unknown_shown");
        params.put(HAS_LOCATION_MEASUREMENT, "has_location_measurement");
        params.put(LOCATION_ACCURACY_IN_METERS, "location_measurement_accuracy");
        params.put(WATCH_DEVICE_TYPE, "device_type");
        params.put(WATCH_VERSION, "device_system_version");
        return Collections.unmodifiableMap(params);
    }

    /**
     * Describes an address with its display name, its first category if it has any, and the
     * vendors of its data sources joined by commas.
     */
    private static final class AddressDataHandler implements ExtraDataHandler<Address> {

        private static final String NAME_PARAM = "name";
        private static final String CATEGORY_PARAM = "category";
        private static final String SOURCE_VENDOR_PARAM = "source_vendor";

        public static final AddressDataHandler INSTANCE = new AddressDataHandler();

        /**
         * Appends each vendor followed by a comma and cuts the final character; vendors "a" and
         * "b" give "a,b," and then "a,b". The caller only invokes this for a non-empty list, since
         * an empty builder would make the substring end at -1.
         */
        private String buildSourceVendorList(List<AddressDataSource> addressDataSources) {
            StringBuilder vendorList = new StringBuilder();
            for (AddressDataSource addressDataSource : addressDataSources) {
                vendorList.append(addressDataSource.getVendor()).append(",");
            }
            return vendorList.substring(0, vendorList.length() - 1);
        }

        @Override
        public List<Pair<String, String>> getParametersForExtraData(Address address, Context context) {
            List<Pair<String, String>> parameters = new ArrayList<>();
            AddressDisplayUtil addressDisplayUtil = AddressDisplayUtil.forResources(context.getResources());
            // The name is always added, even when the other two properties are not.
            parameters.add(Pair.create(NAME_PARAM, addressDisplayUtil.getPrimaryStringInfoOnlyFormat(address)));

            if (!address.getData().getCategories().isEmpty()) {
                parameters.add(Pair.create(CATEGORY_PARAM, address.getData().getCategories().get(0)));
            }

            if (!address.getData().getDataSources().isEmpty()) {
                parameters.add(Pair.create(SOURCE_VENDOR_PARAM, buildSourceVendorList(address.getData().getDataSources())));
            }
            return parameters;
        }
    }

    /**
     * Reports a marker's kind as "type", and for address markers adds the address properties as
     * well.
     */
    private static final class MarkerDataHandler implements ExtraDataHandler<MarkerData> {

        public static final MarkerDataHandler INSTANCE = new MarkerDataHandler();

        private static final String TYPE_PARAM = "type";

        private enum MarkerType {
            ADDRESS("address"),
            CURRENT_LOCATION("current_location"),
            CAMERA("camera"),
            INCIDENT("incident"),
            UNKONWN("other");

            private String mParamValue;

            MarkerType(String paramValue) {
                mParamValue = paramValue;
            }

            private String getParamValue() {
                return mParamValue;
            }
        }

        @Override
        public List<Pair<String, String>> getParametersForExtraData(MarkerData markerData, Context context) {
            List<Pair<String, String>> parameters = new ArrayList<>();
            MarkerType markerType = determineType(markerData);
            parameters.add(Pair.create(TYPE_PARAM, markerType.getParamValue()));
            // Only address markers contribute address details; camera, incident, current location
            // and other markers send just their type.
            if (markerType.equals(MarkerType.ADDRESS)) {
                parameters.addAll(AddressDataHandler.INSTANCE.getParametersForExtraData(markerData.getAddress(), context));
            }
            return parameters;
        }

        /**
         * Checks are ordered by marker class; a TrafficMarker whose poi is neither CameraData nor
         * Incident falls through to UNKONWN, as does any marker of a class not tested here.
         */
        private MarkerType determineType(MarkerData markerData) {
            if (markerData instanceof AddressMarker) {
                return MarkerType.ADDRESS;
            } else if (markerData instanceof TrafficMarker) {
                TrafficMarker trafficMarker = (TrafficMarker) markerData;
                TrafficPoiData trafficPoiData = trafficMarker.getTrafficPoi();
                if (trafficPoiData instanceof CameraData) {
                    return MarkerType.CAMERA;
                } else if (trafficPoiData instanceof Incident) {
                    return MarkerType.INCIDENT;
                }
            } else if (markerData instanceof CurrentLocationMarkerData) {
                return MarkerType.CURRENT_LOCATION;
            }
            return MarkerType.UNKONWN;
        }
    }

    /**
     * Reduces a list of route stops to properties for the first and last stop only; intermediate
     * stops are not reported.
     */
    private static final class RouteStopsDataHandler implements ExtraDataHandler<List<Address>> {

        public static final RouteStopsDataHandler INSTANCE = new RouteStopsDataHandler();

        private static final String LAT_SUFFIX = "address_lat";
        private static final String LNG_SUFFIX = "address_lng";
        private static final String NAME_SUFFIX = "address_name";
        private static final String STREET_ADDRESS_SUFFIX = "address";
        private static final String MQID_SUFFIX = "address_mqid";
        private static final String ORIGIN_PREFIX = "origin_";
        private static final String DESTINATION_PREFIX = "destination_";

        /**
         * Keys are prefix plus suffix, giving for the origin "origin_address_lat",
         * "origin_address_lng", "origin_address_name", "origin_address" and, when an MQ id exists,
         * "origin_address_mqid".
         */
        private void addParametersForAddress(List<Pair<String, String>> paramsList, String prefix, Address address, AddressDisplayUtil addressDisplayUtil) {
            // Without a display point the coordinates are left out while name and street address
            // are still added.
            if (address.getDisplayGeoPoint() != null) {
                paramsList.add(Pair.create(prefix + LAT_SUFFIX, String.valueOf(address.getDisplayGeoPoint().getLatitude())));
                paramsList.add(Pair.create(prefix + LNG_SUFFIX, String.valueOf(address.getDisplayGeoPoint().getLongitude())));
            }
            paramsList.add(Pair.create(prefix + NAME_SUFFIX, addressDisplayUtil.getPrimaryStringInfoOnlyFormat(address)));
            paramsList.add(Pair.create(prefix + STREET_ADDRESS_SUFFIX, AddressDisplayUtil.getSecondaryStringInfoOnlyFormat(address)));

            if (address.getData().hasMqId()) {
                paramsList.add(Pair.create(prefix + MQID_SUFFIX, address.getData().getMqId()));
            }
        }

        @Override
        public List<Pair<String, String>> getParametersForExtraData(List<Address> extraData, Context context) {
            if (extraData.size() < 2) {
                // not a route, do not set origin and/or destination
                return Collections.emptyList();
            }

            List<Pair<String, String>> paramsList = new ArrayList<>();
            AddressDisplayUtil addressDisplayUtil = AddressDisplayUtil.forResources(context.getResources());
            addParametersForAddress(paramsList, ORIGIN_PREFIX, extraData.get(0), addressDisplayUtil);
            // With three stops, index 0 becomes the origin and index 2 the destination, and the
            // stop at index 1 is skipped; with exactly two, both are used.
            addParametersForAddress(paramsList, DESTINATION_PREFIX, extraData.get(extraData.size() - 1), addressDisplayUtil);

            return paramsList;
        }
    }

    /**
     * Turns one attached object into key and value pairs that are added to the event properties as
     * strings.
     */
    private interface ExtraDataHandler<T> {
        List<Pair<String, String>> getParametersForExtraData(T extraData, Context context);
    }

    /**
     * This overwrites the user properties for
     * GOOGLE_AD_ID,
     * ANDROID_ID,
     * to clear out these user properties in the Amplitude backend.
     */
    private void overwriteIdentifyingUserProperties() {
        // Runs once from onApplicationCreated after the client has its key, so the identifying
        // properties are cleared at each app start.
        Identify identify = new Identify();
        identify.a(GOOGLE_AD_ID);
        identify.a(ANDROID_ID);
        mAmplitudeClient.a(identify);
    }

    /**
     * The EU branch runs on every call while the user is in the EU; the else branch acts only when
     * the client still reports the literal set by the EU branch, so a device id that was never
     * replaced is left alone.
     */
    private void setDeviceIdForIsEuStatus() {
        if (mEuUtil.isInEu()) {
            // This forces user-in-non-supported-locale to be set as the device id for EU situations
            mAmplitudeClient.b("user-in-non-supported-locale");
        } else if ("user-in-non-supported-locale".equals(mAmplitudeClient.c())) {
            // no longer in EU so undo what was done above
            mAmplitudeClient.e();
        }
    }

    /**
     * Uses the enum constant's name as the value; only params in LOWERCASE_EVENT_PARAMS are
     * lowercased, all others keep the name's casing.
     */
    private String toStringRep(AceEventParam eventParam, SimplyNamedParamValue simplyNamedParamValue) {
        String name = simplyNamedParamValue.name();
        if (LOWERCASE_EVENT_PARAMS.contains(eventParam)) {
            name = name.toLowerCase();
        }
        return name;
    }

    /**
     * Country and region are sent as user properties when the geocoder can supply them, and
     * nothing is sent when it cannot.
     */
    private void updateUserLocationInfoPropertiesIfPossible() {
        mGeocodeService.getApproximateLocationInfo(new CoarseGrainedGeocodeService.Callbacks() {

            @Override
            public void onLocationInfoAvailable(CoarseGrainedGeocodeService.CoarseLocationInfo locationInfo) {
                JSONObject props = new JSONObject();
                addLocationProperties(props, locationInfo);
                mAmplitudeClient.a(props);
            }

            @Override
            public void onNoLocationInfoAvailable() {

            }
        });

    }

    /**
     * In the EU only the install id is cleared and no other properties or location are sent;
     * outside it the prompt flag, install id and all promotion states go in one update, followed
     * by the asynchronous location update.
     */
    private void updateUserProperties() {
        if (mEuUtil.isInEu()) {
            // Clear out this identity in Amplitude.
            Identify identify = new Identify();
            identify.a(INSTALL_ID);
            mAmplitudeClient.a(identify);
        } else {
            JSONObject props = new JSONObject();
            if (mSharedInfoConfigHolder.isLockoutDaasPromptAccepted()) {
                addEventParam(props, ONE_PROMPT_ACCEPTED, ONE_PROMPT_ACCEPTED_VALUE);
            }
            addEventParam(props, INSTALL_ID, mConfiguration.getPersistentInstallId());
            addPromoSettings(props);
            mAmplitudeClient.a(props);

            updateUserLocationInfoPropertiesIfPossible();
        }
    }

    /**
     * Returns the same client value that setDeviceIdForIsEuStatus compares with
     * "user-in-non-supported-locale", so in the EU callers can receive that literal.
     */
    @Override
    public String getAmplitudeDeviceId() {
        return mAmplitudeClient.c();
    }

    @Override
    public void onApplicationCreated(Application application) {
        // The tracking options are applied before the client is given its context and key.
        TrackingOptions trackingOptions = new TrackingOptions();
        // configure amplitude client not to track any automatic properties
        trackingOptions
                .a()
                .b()
                .c()
                .d()
                .e()
                .f()
                .g();
        mAmplitudeClient.a(trackingOptions);

        mAmplitudeClient.a();
        mAmplitudeClient.a(mContext, mKey);
        // Identifying properties are cleared and the EU device id handled before registering for
        // promotion events, and the flag is set last, so promotion or EU callbacks arriving before
        // this point are ignored.
        overwriteIdentifyingUserProperties();
        setDeviceIdForIsEuStatus();
        PromotionService.registerForPromotionEvents(this);
        mInitializationDone = true;
    }

    /**
     * Called when the EU status changes; it updates the device id first and then rewrites the user
     * properties for the new status.
     */
    @Override
    public void onEuStatusChange() {
        if (mInitializationDone) {
            setDeviceIdForIsEuStatus();
            updateUserProperties();
        }
    }

    /**
     * Any promotion change rewrites all user properties, because addPromoSettings reports every
     * promotion.
     */
    @Override
    public void onEvent(PromotionService.PromotionStatusChangedEvent event) {
        if (mInitializationDone) {
            updateUserProperties();
        }
    }

    @Override
    public void onPause(Activity activity) {
    }

    /**
     * User properties are refreshed on each resume, which picks up changes to the prompt flag or
     * location since the last update.
     */
    @Override
    public void onResume(Activity activity) {
        updateUserProperties();
    }

    @Override
    public void onStart(Activity activity) {
        // Replaces the reference on every start, so the activity given to the common inserter is
        // the most recently started one.
        mActivityWeakRef = new WeakReference<>(activity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    /**
     * Sends the event to Amplitude, adding the coarse location properties when they are available.
     *
     * @param event event that should be tracked
     */
    @Override
    public void track(final AceTrackingEvent event) {
        // The name and properties are fixed before the geocode request, so params are captured at
        // call time even though the send happens in a callback.
        final String eventTag = mEventMap.getEventNameFor(event);
        final JSONObject eventProperties = buildEventProperties(event);
        // The send happens in whichever callback the geocode service invokes; with location info,
        // country and region are added to the already-built properties first.
        mGeocodeService.getApproximateLocationInfo(new CoarseGrainedGeocodeService.Callbacks() {
            @Override
            public void onLocationInfoAvailable(CoarseGrainedGeocodeService.CoarseLocationInfo locationInfo) {
                addLocationProperties(eventProperties, locationInfo);
                mAmplitudeClient.a(eventTag, eventProperties);
            }

            @Override
            public void onNoLocationInfoAvailable() {
                mAmplitudeClient.a(eventTag, eventProperties);
            }
        });
    }


    /**
     * Uses the same EventMap that track consults for the event name, so an event reported as
     * tracked here has a name available there.
     */
    @Override
    public boolean tracks(AceTrackingEvent event) {
        return mEventMap.hasEventNameFor(event);
    }


}
