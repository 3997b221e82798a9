/*
 * Turns a JSON object with mpid, audio_url, duration and an optional view field into a
 * GarvevoPartialAdConfig of type NOISY_BANNER_IMAGE. The required fields are read directly in
 * unmarshal, so a missing field or a malformed audio URL becomes an UnmarshallingException. The
 * view URL is read in a separate helper, so its absence leaves the value null instead of failing
 * the whole config. One shared instance is handed out by getInstance.
 */
package com.solviren.android.ads.marshalling;

import com.solviren.android.ads.model.config.AdConfigType;
import com.solviren.android.ads.model.config.GarvevoPartialAdConfig;
import com.solviren.android.commoncore.marshalling.JsonObjectUnmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a partial Garvevo config of type NOISY_BANNER_IMAGE from the ad snippet JSON.
 */
public final class GarvevoNoisyBannerImageAdConfigUnmarshaller
        implements JsonObjectUnmarshaller<GarvevoPartialAdConfig> {

    private static final GarvevoNoisyBannerImageAdConfigUnmarshaller INSTANCE = new GarvevoNoisyBannerImageAdConfigUnmarshaller();

    private static final String FIELD_AUDIO_URL = "audio_url";
    private static final String FIELD_MP_ID = "mpid";
    private static final String FIELD_DURATION = "duration";
    private static final String FIELD_VIEW_URL = "view";

    public static GarvevoNoisyBannerImageAdConfigUnmarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    public GarvevoPartialAdConfig unmarshal(JSONObject data) throws UnmarshallingException {
        // Arguments are passed as type, mpid, parsed audio URL, duration narrowed from double to
        // float (12.5 becomes 12.5f), then the optional view URL.
        try {
            // note: windowSeconds, delaySeconds are not set here
            return new GarvevoPartialAdConfig(AdConfigType.NOISY_BANNER_IMAGE,
                    data.getString(FIELD_MP_ID),
                    new URL(data.getString(FIELD_AUDIO_URL)),
                    ((float) data.getDouble(FIELD_DURATION)),
                    doUnmarshalViewUrl(data));
        } catch (JSONException | MalformedURLException e) {
            throw new UnmarshallingException(e);
        }
    }

    /**
     * Swallows both a missing view field and an unparseable URL and returns null, so the view URL
     * is the only field that cannot fail the config.
     */
    private URL doUnmarshalViewUrl(JSONObject data) {
        URL viewUrl;
        try {
            viewUrl = new URL(data.getString(FIELD_VIEW_URL));
        } catch (JSONException | MalformedURLException e) {
            viewUrl = null;
        }
        return viewUrl;
    }

    GarvevoNoisyBannerImageAdConfigUnmarshaller() {
    } // use getInstance()

}
