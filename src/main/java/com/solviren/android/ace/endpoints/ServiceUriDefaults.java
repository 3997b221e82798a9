/*
 * Builds, once when the class loads, the single DefaultPropertyMap that gives a default value for
 * each service property, and hands it out through getInstance(). Each entry pairs a property with
 * a key that the property resolves to its value. Most entries use "Prod", and six of the account
 * properties use "Dev". DefaultPropertyMap refuses to build unless every property is present. So
 * adding a property without adding a line here stops this class from loading.
 */
package com.solviren.android.ace.endpoints;

/**
 * Provides access to the default values for all service URIs.
 */
public class ServiceUriDefaults {

    /**
     * This chain runs in the static initializer. An exception from resolving a key, or from the
     * completeness check in build(), surfaces as an ExceptionInInitializerError the first time the
     * class is used, and later uses fail with NoClassDefFoundError. Order does not change the
     * result, since each property is a separate map key, but a property listed twice keeps its
     * later key. The "Dev" keys are on the email-auth, validate-token, refresh-token, serves-name,
     * referer-base and client-id account entries; the blank lines only group entries.
     */
    private static final DefaultPropertyMap INSTANCE = new DefaultPropertyMap.Builder()
            .addDefaultValue(ServiceUris.Property.REMOTE_VALUE_CONFIG, "Prod")
            .addDefaultValue(ServiceUris.Property.ON_LAUNCH_PROMPT_CONFIG, "Prod")
            .addDefaultValue(ServiceUris.Property.FULL_PAGE_AD_CONFIG, "Prod")
            .addDefaultValue(ServiceUris.Property.CLICK_TO_CALL_ADS_SERVICE_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.PLACE_SERVICE_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.PROMO_CONFIG_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.THEME_FOLDER_PATH, "Prod")
            .addDefaultValue(ServiceUris.Property.WIDGET_SAVED_HOME_ICON, "Prod")
            .addDefaultValue(ServiceUris.Property.WIDGET_SAVED_WORK_ICON, "Prod")
            .addDefaultValue(ServiceUris.Property.WIDGET_SAVED_LAST_DESTINATION_ICON, "Prod")
            .addDefaultValue(ServiceUris.Property.WIDGET_NEARBY_BASE_ICON, "Prod")
            .addDefaultValue(ServiceUris.Property.YEXT_CLAIM_BUSINESS, "Prod")
            .addDefaultValue(ServiceUris.Property.YP_TRACKING_URI_FORMAT_STRING, "Prod")
            .addDefaultValue(ServiceUris.Property.YP_PARTNER_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.WEATHER_SERVICE_BASE_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.LAYERS_CONFIG_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.REMOTE_TTS_OVERRIDE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.FEEDBACK_FORM_EMAIL, "Prod")
            .addDefaultValue(ServiceUris.Property.PRIVACY_POLICY_CLIENT_NAME, "Prod")
            .addDefaultValue(ServiceUris.Property.GENERIC_FEEDBACK_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.SEARCH_AHEAD_URI, "Prod")
            .addDefaultValue(ServiceUris.Property.TRAFFIC_URI_BASE, "Prod")

            .addDefaultValue(ServiceUris.Property.REVERSE_GEOCODING_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.ROUTING_LAT_LNGS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.SEARCH_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.PRIVACY_POLICY_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.TERMS_AND_CONDITIONS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.ABOUT_OUR_ADS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.PRIVATE_MODE_LEARN_MORE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.AUDIO_TROUBLESHOOTING_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.SUPPORT_FAQ_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.SHARE_APP_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.ATTRIBUTIONS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.MOB_WEB_SERVICE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.MY_MAPS_COLLECTIONS, "Prod")
            .addDefaultValue(ServiceUris.Property.MAP_STYLE_STREET, "Prod")
            .addDefaultValue(ServiceUris.Property.MAP_STYLE_SATELLITE, "Prod")
            .addDefaultValue(ServiceUris.Property.MAP_STYLE_NIGHT, "Prod")
            .addDefaultValue(ServiceUris.Property.TINY_URL_BASE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.TINY_URL_SERVICE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.PARKING_CONFIG_SERVICE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.PARKING_AVAILABILITY_SERVICE_URL, "Prod")

            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_EMAIL_AUTH_URL, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_VALIDATE_TOKEN_URL, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_REFRESH_TOKEN_URL, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_CREATE_USER_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_REVOKE_TOKEN_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_USERNAME_BY_ID_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_SERVES_NAME, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_REFERER_BASE, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_ACCOUNTS_ACE_CLIENT_ID, "Dev")
            .addDefaultValue(ServiceUris.Property.MQ_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.MQ_CLIENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.WEATHER_SERVICE_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.INTERNAL_SERVICE_CLIENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.AMPLITUDE_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.AWS_IDENTITY_POOL_ID, "Prod")

            .addDefaultValue(ServiceUris.Property.FEEDBACK_APPLICATION_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.MOB_WEB_CLIENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.PRICELINE_RESERVATION_URL_REF_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.PRICELINE_RESERVATION_URL_REF_CLICK_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_BELOW_MAP_AD_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_DIRECTIONS_PAGE_AD_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_REWARDED_APP_OVERVIEW_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_APP_OPEN_AD_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_INTERSTITIAL_AD_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.GOOGLE_BOTTOM_MAP_BANNER_AD_PLACEMENT_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.NEW_RELIC_APP_SECRET, "Prod")
            .addDefaultValue(ServiceUris.Property.REV_CAT_GOOGLE_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.APPBOY_API_KEY_ANDROID, "Prod")
            .addDefaultValue(ServiceUris.Property.APPBOY_API_KEY_FIREOS, "Prod")
            .addDefaultValue(ServiceUris.Property.DIRECTIONS_EDGE_APIGEE_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.DIRECTIONS_EDGE_URI_BASE, "Prod")
            .addDefaultValue(ServiceUris.Property.DIRECTIONS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.GEOCAMPAIGNS_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.GUIDANCE_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.OATH_ANALYTICS_FLURRY_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.OATH_ANALYTICS_SPACE_ID, "Prod")
            .addDefaultValue(ServiceUris.Property.TRACE_REPORT_URL, "Prod")
            .addDefaultValue(ServiceUris.Property.UNICORN_API_KEY, "Prod")
            .addDefaultValue(ServiceUris.Property.WIRELESS_REGISTRY_TAG, "Prod")
            .addDefaultValue(ServiceUris.Property.WIRELESS_REGISTRY_TOKEN, "Prod")
            .build();

    /**
     * Every caller receives the same map instance. Nothing here copies it, so all callers share
     * one map.
     */
    public static DefaultPropertyMap getInstance() {
        return INSTANCE;
    }

}
