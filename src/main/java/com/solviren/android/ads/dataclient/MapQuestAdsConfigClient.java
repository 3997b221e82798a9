/*
 * Supplies the request that fetches the MapQuest ads config manifest from a given URL; it needs no
 * input object, hence the Void type parameter whose argument newRequest ignores.
 */
package com.solviren.android.ads.dataclient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ads.model.config.MapQuestAdConfig;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;

import java.net.URL;
import java.util.Collection;

public class MapQuestAdsConfigClient extends BaseNetworkClient<Void, Collection<MapQuestAdConfig>> {

    @Override
    public Request<?> newRequest(URL adsConfigUrl, Void unused, Response.Listener<Collection<MapQuestAdConfig>> listener, Response.ErrorListener errorListener) {
        return new MapQuestAdsConfigRequest(adsConfigUrl, listener, errorListener);
    }
}
