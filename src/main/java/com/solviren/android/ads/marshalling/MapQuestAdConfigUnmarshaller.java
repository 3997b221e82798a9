/*
 * Builds one MapQuestAdConfig from a JSON object by feeding each field into the config builder.
 * Provider, type and displayEvent are strings compared against fixed values and mapped to enums.
 * An unmatched value becomes null, and throwIfNull turns that into an UnmarshallingException
 * naming the field. Every other field is required: a missing or mistyped field, or a baseUrl that
 * java.net.URL rejects, raises JSONException or MalformedURLException, and unmarshal wraps both in
 * UnmarshallingException. One shared instance is handed out by getInstance.
 */
package com.solviren.android.ads.marshalling;

import com.solviren.android.ads.model.config.AdConfigType;
import com.solviren.android.ads.model.config.AdDisplayEvent;
import com.solviren.android.ads.model.config.AdProvider;
import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MapQuest implementation for JsonObjectUnmarshaller marshalled MapQuestAdConfig instances.
 */
public final class MapQuestAdConfigUnmarshaller implements JsonObjectUnmarshaller<MapQuestAdConfig> {

    private static final MapQuestAdConfigUnmarshaller INSTANCE = new MapQuestAdConfigUnmarshaller();

    /**
     * The next five constants are the accepted values of the provider, type and displayEvent
     * fields, not keys.
     */
    private static final String FIELD_PROVIDER_GARVEVO = "Garvevo";
    private static final String FIELD_TYPE_NOISY_BANNER_AUDIO = "noisyBannerAudio";
    private static final String FIELD_TYPE_INTERSTITIAL = "interstitial";
    private static final String FIELD_DISPLAY_EVENT_DESTINATION = "destination";
    private static final String FIELD_DISPLAY_EVENT_EN_ROUTE = "enRoute";

    private static final String FIELD_PROVIDER = "provider";
    private static final String FIELD_TYPE = "type";
    private static final String FIELD_DISPLAY_EVENT = "displayEvent";
    private static final String FIELD_NAME = "name";
    private static final String FIELD_SERVICE = "service";
    private static final String FIELD_BASE_URL = "baseUrl";
    private static final String FIELD_MP_ID = "mpId";
    private static final String FIELD_DURATION = "duration";
    private static final String FIELD_FREQUENCY = "frequency";
    private static final String FIELD_WINDOW_SECONDS = "windowSeconds";
    private static final String FIELD_DELAY_SECONDS = "delaySeconds";

    public static MapQuestAdConfigUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public MapQuestAdConfig unmarshal(JSONObject data) throws UnmarshallingException {
        // Fields are read in builder-call order, so the first bad field decides the exception,
        // with provider checked before type. duration and frequency are narrowed to float. getInt
        // truncates a decimal window or delay such as 2.7 to 2.
        try {
            return MapQuestAdConfig.builder()
                    .provider(unmarshalProvider(data))
                    .type(unmarshalType(data))
                    .displayEvent(unmarshalDisplayEvent(data))
                    .name(data.getString(FIELD_NAME))
                    .service(data.getString(FIELD_SERVICE))
                    .baseUrl(new URL(data.getString(FIELD_BASE_URL)))
                    .mpId(data.getString(FIELD_MP_ID))
                    .duration((float) data.getDouble(FIELD_DURATION))
                    .frequency((float) data.getDouble(FIELD_FREQUENCY))
                    .windowSeconds(data.getInt(FIELD_WINDOW_SECONDS))
                    .delaySeconds(data.getInt(FIELD_DELAY_SECONDS))
                    .build();
        } catch (JSONException | MalformedURLException e) {
            throw new UnmarshallingException(e);
        }
    }

    /**
     * Reads displayEvent and rejects any value other than the two recognised strings.
     */
    private AdDisplayEvent unmarshalDisplayEvent(JSONObject data) throws JSONException, UnmarshallingException {
        AdDisplayEvent displayEvent = stringToDisplayEvent(data.getString(FIELD_DISPLAY_EVENT));
        throwIfNull(FIELD_DISPLAY_EVENT, displayEvent);
        return displayEvent;
    }

    private AdProvider unmarshalProvider(JSONObject data) throws JSONException, UnmarshallingException {
        AdProvider provider = stringToProvider(data.getString(FIELD_PROVIDER));
        throwIfNull(FIELD_PROVIDER, provider);
        return provider;
    }

    private AdConfigType unmarshalType(JSONObject data) throws JSONException, UnmarshallingException {
        AdConfigType type = stringToType(data.getString(FIELD_TYPE));
        throwIfNull(FIELD_TYPE, type);
        return type;
    }

    /**
     * Matching is exact and case-sensitive, so "EnRoute" or a null string maps to null.
     */
    private AdDisplayEvent stringToDisplayEvent(String displayEvent) {
        return FIELD_DISPLAY_EVENT_EN_ROUTE.equals(displayEvent)
                ? AdDisplayEvent.EN_ROUTE
                : FIELD_DISPLAY_EVENT_DESTINATION.equals(displayEvent)
                        ? AdDisplayEvent.DESTINATION
                        : null;
    }

    /**
     * "Garvevo" is the only recognised provider, and any other value maps to null.
     */
    private AdProvider stringToProvider(String provider) {
        return FIELD_PROVIDER_GARVEVO.equals(provider) ? AdProvider.GARVEVO : null;
    }

    /**
     * Only noisyBannerAudio and interstitial are accepted, so NOISY_BANNER_IMAGE is never produced
     * here, and "noisyBannerImage" is rejected by unmarshalType.
     */
    private AdConfigType stringToType(String type) {
        return FIELD_TYPE_NOISY_BANNER_AUDIO.equals(type)
                ? AdConfigType.NOISY_BANNER_AUDIO
                : FIELD_TYPE_INTERSTITIAL.equals(type)
                        ? AdConfigType.INTERSTITIAL
                        : null;
    }

    /**
     * Called after each string-to-enum mapping. A type value of "banner" gives the message "failed
     * to unmarshal name=type".
     */
    @SuppressWarnings("ConstantConditions")
    private void throwIfNull(String name, Object value) throws UnmarshallingException {
        if (value == null) {
            throw new UnmarshallingException("failed to unmarshal name=" + name);
        }
    }

    MapQuestAdConfigUnmarshaller() {
    } // use getInstance();
}
