/*
 * Fetches a fragment with GET, extracts a JSON object from it, turns that into a partial config
 * and wraps the partial together with the ad config passed in. parseNetworkResponse runs these
 * steps in that order, and any of them can throw UnmarshallingException, which becomes an error
 * response instead of a success. The passed-in config's type picks the partial unmarshaller, and
 * the partial's type decides the final config type.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ads.marshalling.GarvevoAdSnippetUnmarshaller;
import com.solviren.android.ads.marshalling.GarvevoNoisyBannerImageAdConfigUnmarshaller;
import com.solviren.android.ads.model.config.AdConfig;
import com.solviren.android.ads.model.config.AdConfigType;
import com.solviren.android.ads.model.config.GarvevoAdConfig;
import com.solviren.android.ads.model.config.GarvevoPartialAdConfig;
import com.solviren.android.common.dataclient.ResponseRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import org.json.JSONObject;

/**
 * Loads an ad server HTML fragment and combines it with the MapQuest ad config given at
 * construction into an GarvevoAdConfig. Only the noisy-banner audio type is handled.
 */
public class GarvevoAdConfigResponseRequest extends ResponseRequest<AdConfig> {

    /**
     * Supplied at construction, then read for its type and merged into the combined result; never
     * reassigned.
     */
    private final AdConfig mAdConfig;

    public GarvevoAdConfigResponseRequest(String url, Listener<AdConfig> listener, ErrorListener errorListener,
                                         AdConfig mapQuestAdConfig) {
        super(Request.Method.GET, url, listener, errorListener);
        mAdConfig = mapQuestAdConfig;
    }

    @Override
    protected Response<AdConfig> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<AdConfig> responseResult;
        try {
            String responseRaw = parseString(networkResponse);
            JSONObject jsonObject = doUnmarshalGarvevoHtmlFragment(responseRaw);
            GarvevoPartialAdConfig adConfig = doUnmarshalGarvevoPartialAdConfig(jsonObject);
            AdConfig extendedAdConfig = doUnmarshal(adConfig);
            responseResult = parseSuccess(extendedAdConfig);
        } catch (UnmarshallingException e) {
            responseResult = parseError(e);
        }

        return responseResult;
    }
    
    private JSONObject doUnmarshalGarvevoHtmlFragment(String response) throws UnmarshallingException {
        JSONObject jsonObject;
        jsonObject = GarvevoAdSnippetUnmarshaller.getInstance().unmarshal(response);
        return jsonObject;
    }

    private AdConfig doUnmarshal(GarvevoPartialAdConfig garvevoPartialAdConfig) throws UnmarshallingException {
        GarvevoAdConfig adConfig;
        // Only a partial of type NOISY_BANNER_IMAGE is accepted, and it yields a combined config
        // typed NOISY_BANNER. Any other partial type fails the whole response.
        if (garvevoPartialAdConfig.getType() == AdConfigType.NOISY_BANNER_IMAGE) {
            adConfig = new GarvevoAdConfig(mAdConfig, garvevoPartialAdConfig, AdConfigType.NOISY_BANNER);
        } else {
            throw new UnmarshallingException();
        }
        return adConfig;
    }
    
    private GarvevoPartialAdConfig doUnmarshalGarvevoPartialAdConfig(JSONObject jsonObject) throws UnmarshallingException {
        GarvevoPartialAdConfig garvevoPartialAdConfig;
        // The type of the config given at construction, not anything in the response, picks the
        // unmarshaller. Only NOISY_BANNER_AUDIO is handled, so any other type fails before
        // doUnmarshal runs.
        if (mAdConfig.getType() == AdConfigType.NOISY_BANNER_AUDIO) {
            garvevoPartialAdConfig = GarvevoNoisyBannerImageAdConfigUnmarshaller.getInstance().unmarshal(jsonObject);
        } else {
            throw new UnmarshallingException();
        }
        return garvevoPartialAdConfig;
    }
}
