/*
 * Turns the Garvevo response into a complete ad config in three steps: the raw body becomes a
 * snippet JSON object, that object becomes a partial config chosen by the original config's type,
 * and the partial config is merged with the original into a GarvevoAdConfig of type NOISY_BANNER.
 * Any UnmarshallingException along the way becomes a Volley error response instead of propagating.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.solviren.android.ads.marshalling.GarvevoAdSnippetUnmarshaller;
import com.solviren.android.ads.marshalling.GarvevoNoisyBannerImageAdConfigUnmarshaller;
import com.solviren.android.ads.model.config.AdConfig;
import com.solviren.android.ads.model.config.AdConfigType;
import com.solviren.android.ads.model.config.GarvevoAdConfig;
import com.solviren.android.ads.model.config.GarvevoPartialAdConfig;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.net.URL;

import org.json.JSONObject;

/**
 * Fetches an Garvevo ad snippet and converts it into a complete AdConfig.
 */
public class GarvevoAdConfigRequest extends JsonRequest<AdConfig> {

    /**
     * The config the request was built from; its type selects the unmarshaller and it is merged
     * into the final result.
     */
    private final AdConfig mAdConfig;

    public GarvevoAdConfigRequest(URL url, Response.Listener<AdConfig> listener, Response.ErrorListener errorListener, AdConfig adConfig) {
        // The body argument is null, so this GET sends no request body.
        super(Method.GET, url.toString(), null, listener, errorListener);
        mAdConfig = adConfig;
    }

    @Override
    protected Response<AdConfig> parseNetworkResponse(NetworkResponse networkResponse) {
        Response<AdConfig> response;
        try {
            String responseString = VolleyUtil.parseString(networkResponse);
            JSONObject snippetJSON = unmarshalGarvevoHtmlFragment(responseString);
            GarvevoPartialAdConfig partialAdConfig = unmarshalGarvevoPartialAdConfig(snippetJSON);
            GarvevoAdConfig completeAdConfig = unmarshal(partialAdConfig);
            response = VolleyUtil.responseSuccess(completeAdConfig, networkResponse);
        } catch (UnmarshallingException e) {
            response = VolleyUtil.responseError(e);
        }
        return response;
    }

    private GarvevoAdConfig unmarshal(GarvevoPartialAdConfig partialAdConfig) throws UnmarshallingException {
        // Only a partial config of type NOISY_BANNER_IMAGE is accepted; any other type fails the
        // parse.
        if (partialAdConfig.getType() != AdConfigType.NOISY_BANNER_IMAGE) {
            throw new UnmarshallingException();
        }
        return new GarvevoAdConfig(mAdConfig, partialAdConfig, AdConfigType.NOISY_BANNER);
    }

    private GarvevoPartialAdConfig unmarshalGarvevoPartialAdConfig(JSONObject snippetJSON) throws UnmarshallingException {
        GarvevoPartialAdConfig partialAdConfig;
        // Only an original config of type NOISY_BANNER_AUDIO is unmarshalled here; every other
        // type throws.
        if (mAdConfig.getType() == AdConfigType.NOISY_BANNER_AUDIO) {
            partialAdConfig = GarvevoNoisyBannerImageAdConfigUnmarshaller.getInstance().unmarshal(snippetJSON);
        } else {
            throw new UnmarshallingException();
        }
        return partialAdConfig;
    }

    private JSONObject unmarshalGarvevoHtmlFragment(String responseString) throws UnmarshallingException {
        return GarvevoAdSnippetUnmarshaller.getInstance().unmarshal(responseString);
    }
}
