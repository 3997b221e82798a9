package com.solviren.android.ace.endpoints;

import java.util.Locale;

/**
 * Every service endpoint, key and id the app reads through {@link EndpointProvider}. Each
 * property has a "Prod" and a "Dev" value; {@link ServiceUriDefaults} picks the default one.
 * <p>
 * All endpoint URLs are built from one base URL, read from the system property
 * {@value #BASE_URL_PROPERTY} when the value is asked for, and pointing at the local stand-in
 * server by default. The "Dev" URLs sit under "/dev" on the same server.
 */
public class ServiceUris {

    public static final String BASE_URL_PROPERTY = "ace.endpoints.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089";

    private static final String PROD_KEY = "Prod";
    private static final String DEV_KEY = "Dev";

    private ServiceUris() {
    }

    /**
     * The base URL every endpoint is built from, without a trailing slash.
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        while (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        return baseUrl;
    }

    private static PropertyValue endpoint(String path) {
        return new PropertyValue(path, true);
    }

    private static PropertyValue constant(String value) {
        return new PropertyValue(value, false);
    }

    /**
     * One value of a property: either a fixed string, or a path on the base URL.
     */
    public static class PropertyValue {

        private final String mValue;
        private final boolean mRelativeToBaseUrl;

        PropertyValue(String value, boolean relativeToBaseUrl) {
            mValue = value;
            mRelativeToBaseUrl = relativeToBaseUrl;
        }

        public String getValue() {
            return mRelativeToBaseUrl ? getBaseUrl() + mValue : mValue;
        }

    }

    public enum Property {
        REMOTE_VALUE_CONFIG(endpoint("/config/remote-values"), endpoint("/dev/config/remote-values")),
        ON_LAUNCH_PROMPT_CONFIG(endpoint("/config/on-launch-prompts"), endpoint("/dev/config/on-launch-prompts")),
        FULL_PAGE_AD_CONFIG(endpoint("/config/full-page-ad"), endpoint("/dev/config/full-page-ad")),
        CLICK_TO_CALL_ADS_SERVICE_URI(endpoint("/ads/click-to-call"), endpoint("/dev/ads/click-to-call")),
        PLACE_SERVICE_URI(endpoint("/places"), endpoint("/dev/places")),
        PROMO_CONFIG_URI(endpoint("/config/promotions"), endpoint("/dev/config/promotions")),
        THEME_FOLDER_PATH(endpoint("/themes/"), endpoint("/dev/themes/")),
        WIDGET_SAVED_HOME_ICON(endpoint("/widget/icons/home.png"), endpoint("/dev/widget/icons/home.png")),
        WIDGET_SAVED_WORK_ICON(endpoint("/widget/icons/work.png"), endpoint("/dev/widget/icons/work.png")),
        WIDGET_SAVED_LAST_DESTINATION_ICON(endpoint("/widget/icons/last-destination.png"), endpoint("/dev/widget/icons/last-destination.png")),
        WIDGET_NEARBY_BASE_ICON(endpoint("/widget/icons/nearby/"), endpoint("/dev/widget/icons/nearby/")),
        YEXT_CLAIM_BUSINESS(endpoint("/claim-business"), endpoint("/dev/claim-business")),
        YP_TRACKING_URI_FORMAT_STRING(endpoint("/yp/track?partner=%s&rid=%s&token=%s"), endpoint("/dev/yp/track?partner=%s&rid=%s&token=%s")),
        YP_PARTNER_ID(constant("local-partner"), constant("local-partner-dev")),
        WEATHER_SERVICE_BASE_URI(endpoint("/weather/current"), endpoint("/dev/weather/current")),
        LAYERS_CONFIG_URI(endpoint("/config/layers"), endpoint("/dev/config/layers")),
        REMOTE_TTS_OVERRIDE_URL(endpoint("/config/tts-overrides"), endpoint("/dev/config/tts-overrides")),
        FEEDBACK_FORM_EMAIL(constant("feedback@localhost"), constant("feedback@localhost")),
        PRIVACY_POLICY_CLIENT_NAME(constant("ace-local"), constant("ace-local-dev")),
        GENERIC_FEEDBACK_URL(endpoint("/feedback"), endpoint("/dev/feedback")),
        SEARCH_AHEAD_URI(endpoint("/search-ahead"), endpoint("/dev/search-ahead")),
        TRAFFIC_URI_BASE(endpoint("/traffic"), endpoint("/dev/traffic")),
        REVERSE_GEOCODING_URL(endpoint("/geocoding/reverse"), endpoint("/dev/geocoding/reverse")),
        ROUTING_LAT_LNGS_URL(endpoint("/routing/lat-lngs"), endpoint("/dev/routing/lat-lngs")),
        SEARCH_URL(endpoint("/search"), endpoint("/dev/search")),
        PRIVACY_POLICY_URL(endpoint("/legal/privacy"), endpoint("/dev/legal/privacy")),
        TERMS_AND_CONDITIONS_URL(endpoint("/legal/terms"), endpoint("/dev/legal/terms")),
        ABOUT_OUR_ADS_URL(endpoint("/legal/ads"), endpoint("/dev/legal/ads")),
        PRIVATE_MODE_LEARN_MORE_URL(endpoint("/help/private-mode"), endpoint("/dev/help/private-mode")),
        AUDIO_TROUBLESHOOTING_URL(endpoint("/help/audio"), endpoint("/dev/help/audio")),
        SUPPORT_FAQ_URL(endpoint("/help/faq"), endpoint("/dev/help/faq")),
        SHARE_APP_URL(endpoint("/app"), endpoint("/dev/app")),
        ATTRIBUTIONS_URL(endpoint("/legal/attributions"), endpoint("/dev/legal/attributions")),
        MOB_WEB_SERVICE_URL(endpoint("/mobweb/link"), endpoint("/dev/mobweb/link")),
        MY_MAPS_COLLECTIONS(endpoint("/mymaps/collections"), endpoint("/dev/mymaps/collections")),
        MAP_STYLE_STREET(endpoint("/styles/street.json"), endpoint("/dev/styles/street.json")),
        MAP_STYLE_SATELLITE(endpoint("/styles/satellite.json"), endpoint("/dev/styles/satellite.json")),
        MAP_STYLE_NIGHT(endpoint("/styles/night.json"), endpoint("/dev/styles/night.json")),
        TINY_URL_BASE_URL(endpoint("/t"), endpoint("/dev/t")),
        TINY_URL_SERVICE_URL(endpoint("/tinyurl"), endpoint("/dev/tinyurl")),
        PARKING_CONFIG_SERVICE_URL(endpoint("/parking/config"), endpoint("/dev/parking/config")),
        PARKING_AVAILABILITY_SERVICE_URL(endpoint("/parking/availability"), endpoint("/dev/parking/availability")),
        MQ_ACCOUNTS_EMAIL_AUTH_URL(endpoint("/accounts/auth/email"), endpoint("/dev/accounts/auth/email")),
        MQ_ACCOUNTS_VALIDATE_TOKEN_URL(endpoint("/accounts/token/validate"), endpoint("/dev/accounts/token/validate")),
        MQ_ACCOUNTS_REFRESH_TOKEN_URL(endpoint("/accounts/token/refresh"), endpoint("/dev/accounts/token/refresh")),
        MQ_ACCOUNTS_CREATE_USER_URL(endpoint("/accounts/users"), endpoint("/dev/accounts/users")),
        MQ_ACCOUNTS_REVOKE_TOKEN_URL(endpoint("/accounts/token/revoke"), endpoint("/dev/accounts/token/revoke")),
        MQ_ACCOUNTS_USERNAME_BY_ID_URL(endpoint("/accounts/users/username"), endpoint("/dev/accounts/users/username")),
        MQ_ACCOUNTS_SERVES_NAME(constant("ace-local"), constant("ace-local-dev")),
        MQ_ACCOUNTS_REFERER_BASE(endpoint("/accounts"), endpoint("/dev/accounts")),
        MQ_ACCOUNTS_ACE_CLIENT_ID(constant("ace-local-client"), constant("ace-local-client-dev")),
        MQ_API_KEY(constant("local-api-key"), constant("local-api-key-dev")),
        MQ_CLIENT_ID(constant("ace-local-client"), constant("ace-local-client-dev")),
        WEATHER_SERVICE_API_KEY(constant("local-weather-key"), constant("local-weather-key-dev")),
        INTERNAL_SERVICE_CLIENT_ID(constant("ace-local-client"), constant("ace-local-client-dev")),
        AMPLITUDE_API_KEY(constant("local-amplitude-key"), constant("local-amplitude-key-dev")),
        AWS_IDENTITY_POOL_ID(constant("local:identity-pool"), constant("local:identity-pool-dev")),
        FEEDBACK_APPLICATION_ID(constant("ace-local"), constant("ace-local-dev")),
        MOB_WEB_CLIENT_ID(constant("ace-local-client"), constant("ace-local-client-dev")),
        PRICELINE_RESERVATION_URL_REF_ID(constant("local-ref"), constant("local-ref-dev")),
        PRICELINE_RESERVATION_URL_REF_CLICK_ID(constant("local-ref-click"), constant("local-ref-click-dev")),
        GOOGLE_BELOW_MAP_AD_PLACEMENT_ID(constant("local/below-map"), constant("local/below-map-dev")),
        GOOGLE_DIRECTIONS_PAGE_AD_PLACEMENT_ID(constant("local/directions-page"), constant("local/directions-page-dev")),
        GOOGLE_REWARDED_APP_OVERVIEW_PLACEMENT_ID(constant("local/rewarded-app-overview"), constant("local/rewarded-app-overview-dev")),
        GOOGLE_APP_OPEN_AD_PLACEMENT_ID(constant("local/app-open"), constant("local/app-open-dev")),
        GOOGLE_INTERSTITIAL_AD_PLACEMENT_ID(constant("local/interstitial"), constant("local/interstitial-dev")),
        GOOGLE_BOTTOM_MAP_BANNER_AD_PLACEMENT_ID(constant("local/bottom-map-banner"), constant("local/bottom-map-banner-dev")),
        NEW_RELIC_APP_SECRET(constant("local-new-relic-token"), constant("local-new-relic-token-dev")),
        REV_CAT_GOOGLE_API_KEY(constant("local-revenuecat-key"), constant("local-revenuecat-key-dev")),
        APPBOY_API_KEY_ANDROID(constant("local-appboy-android-key"), constant("local-appboy-android-key-dev")),
        APPBOY_API_KEY_FIREOS(constant("local-appboy-fireos-key"), constant("local-appboy-fireos-key-dev")),
        DIRECTIONS_EDGE_URI_BASE(endpoint("/directions-edge"), endpoint("/dev/directions-edge")),
        DIRECTIONS_EDGE_APIGEE_KEY(constant("local-directions-edge-key"), constant("local-directions-edge-key-dev")),
        DIRECTIONS_URL(endpoint("/directions/route"), endpoint("/dev/directions/route")),
        GUIDANCE_URL(endpoint("/guidance"), endpoint("/dev/guidance")),
        GEOCAMPAIGNS_URL(endpoint("/geocampaigns"), endpoint("/dev/geocampaigns")),
        TRACE_REPORT_URL(endpoint("/trace/report"), endpoint("/dev/trace/report")),
        OATH_ANALYTICS_FLURRY_API_KEY(constant("local-flurry-key"), constant("local-flurry-key-dev")),
        OATH_ANALYTICS_SPACE_ID(constant("1"), constant("2")),
        UNICORN_API_KEY(constant("local-unicorn-key"), constant("local-unicorn-key-dev")),
        WIRELESS_REGISTRY_TAG(constant("ace-local"), constant("ace-local-dev")),
        WIRELESS_REGISTRY_TOKEN(constant("local-wireless-registry-token"), constant("local-wireless-registry-token-dev"));

        private final PropertyValue mProdValue;
        private final PropertyValue mDevValue;

        Property(PropertyValue prodValue, PropertyValue devValue) {
            mProdValue = prodValue;
            mDevValue = devValue;
        }

        /**
         * The name the property is stored under, e.g. "mq_api_key".
         */
        public String getPropertyName() {
            return name().toLowerCase(Locale.US);
        }

        /**
         * @throws IllegalArgumentException when the key is neither "Prod" nor "Dev"
         */
        public PropertyValue getPropertyValue(String key) {
            if (PROD_KEY.equals(key)) {
                return mProdValue;
            } else if (DEV_KEY.equals(key)) {
                return mDevValue;
            }
            throw new IllegalArgumentException("no value \"" + key + "\" for property " + getPropertyName());
        }

        public PropertyValue getDefaultValue() {
            return ServiceUriDefaults.getInstance().getValue(this);
        }

    }

}
