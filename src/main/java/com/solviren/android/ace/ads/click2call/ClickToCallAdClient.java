package com.solviren.android.ace.ads.click2call;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.ace.util.BoundingBoxMarshaller;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.network.volley.NoRetryPolicy;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Factory class for creating {@link com.android.volley.Request} instances that are used to
 * retrieve ads based on a set of criteria. This class
 * also contains the construction of the {@link com.solviren.android.ace.ads.click2call.ClickToCallAdResponse} instances
 * that are returned as the result of executing an ad request.
 *
 */
public class ClickToCallAdClient extends BaseNetworkClient<ClickToCallAdInfo, ClickToCallAdResponse> {

    private static final String BOUNDING_BOX_PARAM = "boundingbox";
    private static final String CATEGORIES_PARAM = "categories";
    private static final String CLIENT_ID_PARAM = "client";
    private static final String MAX_HITS_PARAM = "maxHits";
    private static final String SEARCH_TERMS_PARAM = "terms";

    /**
     * A single attempt with a 3 second timeout (3000 ms); no retry is made.
     */
    private static final int AD_REQUEST_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);

    private static class ClickToCallAdRequest extends UnmarshalledJsonObjectRequest<ClickToCallAdResponse> {

        /**
         * @param listener expected non-<code>null</code> listener for results.
         * @param errorListener expected non-<code>null</code> listener for errors.
         */
        public ClickToCallAdRequest(Uri uri, Response.Listener<ClickToCallAdResponse> listener, Response.ErrorListener errorListener) {
            // Volley takes the URL as a string, so the fully built Uri is converted here.
            super(uri.toString(), listener, errorListener);
            setRetryPolicy(new NoRetryPolicy(AD_REQUEST_TIMEOUT_MS));
        }

        @Override
        protected ClickToCallAdResponse unmarshal(JSONObject jsonObject) throws UnmarshallingException {
            ClickToCallAdUnmarshaller unmarshaller = new ClickToCallAdUnmarshaller();
            return unmarshaller.unmarshal(jsonObject);
        }

    }

    @Override
    public Request<?> newRequest(URL url, ClickToCallAdInfo adInfo, Response.Listener<ClickToCallAdResponse> responseListener,
                                 Response.ErrorListener requestErrorListener) {
        // Converts the java.net.URL into an android Uri so the query parameters can be appended
        // with Uri.Builder.
        return newRequest(Uri.parse(url.toString()), adInfo, responseListener, requestErrorListener);
    }

    /**
     * Perform the request for ad data based on the given uri, and information
     * about the ad request criteria defined in a {@link ClickToCallAdInfo} instance.
     * @param uri expected non-<code>null</code> URI for requesting ad information.
     * @param adInfo expected non-<code>null</code> entry defining location and additional
     * criteria for searching ads.
     * @param responseListener listener for handling the response returned.
     * @param requestErrorListener listener for handling errors
     * with executing the request.
     * @return created {@link Request} instance.
     */
    public Request<?> newRequest(Uri uri, ClickToCallAdInfo adInfo,
                                 Response.Listener<ClickToCallAdResponse> responseListener,
                                 Response.ErrorListener requestErrorListener) {
        // Listeners are not checked here; only the URI and ad info are required.
        ParamUtil.validateParamsNotNull(uri, adInfo);
        Uri.Builder builder = uri.buildUpon();
        String boundingBox = BoundingBoxMarshaller.INSTANCE.marshal(adInfo.getVisibleArea());
        builder.appendQueryParameter(BOUNDING_BOX_PARAM, boundingBox);
        // Collections are joined with commas, so ["pizza","bar"] becomes "pizza,bar"; an empty
        // collection yields an empty parameter value rather than omitting it. Commas inside an
        // item are not escaped, so they merge into the separators.
        String categories = StringUtils.join(adInfo.getCategories(), ",");
        builder.appendQueryParameter(CATEGORIES_PARAM, categories);
        String terms = StringUtils.join(adInfo.getTerms(), ",");
        builder.appendQueryParameter(SEARCH_TERMS_PARAM, terms);
        // numResults is guaranteed positive by ClickToCallAdInfo, so maxHits is at least 1.
        builder.appendQueryParameter(MAX_HITS_PARAM, Integer.toString(adInfo.getNumResults()));
        builder.appendQueryParameter(CLIENT_ID_PARAM, adInfo.getClientId());
        return new ClickToCallAdRequest(builder.build(), responseListener, requestErrorListener);
    }

}
