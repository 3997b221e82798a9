/*
 * Performs a GET with no body for the ads config manifest and hands the parsed JSON object to
 * MapQuestAdsConfigUnmarshaller, whose collection of MapQuestAdConfig becomes the response value;
 * unmarshal throws UnmarshallingException when the JSON cannot be mapped.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.Response;
import com.solviren.android.ads.marshalling.MapQuestAdsConfigUnmarshaller;
import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.net.URL;
import java.util.Collection;

import org.json.JSONObject;

public class MapQuestAdsConfigRequest extends UnmarshalledJsonObjectRequest<Collection<MapQuestAdConfig>> {

    public MapQuestAdsConfigRequest(URL url, Response.Listener<Collection<MapQuestAdConfig>> listener, Response.ErrorListener errorListener) {
        super(Method.GET, url.toString(), null, listener, errorListener);
    }

    @Override
    protected Collection<MapQuestAdConfig> unmarshal(JSONObject jsonObject) throws UnmarshallingException {
        return MapQuestAdsConfigUnmarshaller.getInstance().unmarshal(jsonObject);
    }
}
