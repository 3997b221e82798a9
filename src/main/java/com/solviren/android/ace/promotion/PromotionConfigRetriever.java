/*
 * Downloads the promotion config from a fixed URL with a Volley JSON GET request and hands the
 * parsed PromoConfigData to a callback.
 */
package com.solviren.android.ace.promotion;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.solviren.android.commoncore.util.ParamUtil;

import org.json.JSONObject;

class PromotionConfigRetriever {
    private final String mConfigFileLocation;


    public PromotionConfigRetriever(String fileLocationUrl) {
        ParamUtil.validateParamNotBlank(fileLocationUrl);
        mConfigFileLocation = fileLocationUrl;
    }


    void fetchPromoConfig(final Callback callback) {
        // Dropping the cached entry for this URL makes each fetch go to the network rather than
        // being answered from Volley's cache.
        NetworkHelper.requestQueue().getCache().remove(mConfigFileLocation);
        // On success the response is parsed by PromoConfigUnmarshaller before the callback runs,
        // so the callback only ever receives built config data.
        JsonObjectRequest request =
            new JsonObjectRequest(0 /* GET */,
                                          mConfigFileLocation,
                                          null,
                                          (JSONObject response) -> callback.onNewConfigRetrieved(
                                                  PromoConfigUnmarshaller.INSTANCE.unmarshal(response)),
                                          (VolleyError e) -> new StringBuilder().append("Error fetching promo data from ").append(mConfigFileLocation));
        NetworkHelper.requestQueue().add(request);
    }


    public static interface Callback {
        void onNewConfigRetrieved(PromoConfigData config);
    }
}
