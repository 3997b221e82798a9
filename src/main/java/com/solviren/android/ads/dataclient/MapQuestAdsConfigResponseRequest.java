/*
 * Issues a GET for the ads config and hands the parsed JSON body to MapQuestAdsConfigUnmarshaller.
 * The result is a collection of MapQuestAdConfig delivered to the listener.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.Request;
import com.solviren.android.ads.marshalling.MapQuestAdsConfigUnmarshaller;
import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.common.dataclient.UnmarshalledJsonObjectResponseRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;

import java.util.Collection;

import org.json.JSONObject;

public class MapQuestAdsConfigResponseRequest extends UnmarshalledJsonObjectResponseRequest<Collection<MapQuestAdConfig>> {

    public MapQuestAdsConfigResponseRequest(String requestUrl, Listener<Collection<MapQuestAdConfig>> listener,
                                            ErrorListener errorListener) {
        super(Request.Method.GET, requestUrl, null, listener, errorListener);
    }

    @Override
    protected Collection<MapQuestAdConfig> doUnmarshal(JSONObject jsonObject) throws UnmarshallingException {
        // Unmarshalling failures are not caught here; they propagate as UnmarshallingException to
        // the base class.
        return MapQuestAdsConfigUnmarshaller.getInstance().unmarshal(jsonObject);
    }

}
