/*
 * Builds network requests for click-to-call ads. newRequest encodes the fields of a
 * ClickToCallAdInfo as query parameters on a base URI. The nested request type parses the JSON
 * reply with ClickToCallAdUnmarshaller and passes the resulting ClickToCallAdResponse to the
 * success listener. Every request has a three-second timeout and no retries.
 */
package com.solviren.android.ace.ads;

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

public class ClickToCallAdClient extends BaseNetworkClient<ClickToCallAdInfo, ClickToCallAdResponse> {

    /**
     * Volley request whose JSON body is turned into a ClickToCallAdResponse; a parse failure is
     * thrown as UnmarshallingException back to the base request class.
     */
    private static class ClickToCallAdRequest extends UnmarshalledJsonObjectRequest<ClickToCallAdResponse> {

        public ClickToCallAdRequest(final Uri requestUri, final Response.Listener<ClickToCallAdResponse> listener,
                final Response.ErrorListener errorListener) {
            super(requestUri.toString(), listener, errorListener);
            // A single attempt limited to AD_REQUEST_TIMEOUT_MS, which is 3000 ms.
            setRetryPolicy(new NoRetryPolicy(AD_REQUEST_TIMEOUT_MS));
        }

        @Override
        protected ClickToCallAdResponse unmarshal(final JSONObject json) throws UnmarshallingException {
            // A fresh unmarshaller is made per response; it keeps no state between calls.
            ClickToCallAdUnmarshaller unmarshaller = new ClickToCallAdUnmarshaller();
            return unmarshaller.unmarshal(json);
        }
    }

    private static final String BOUNDING_BOX_PARAM = "boundingbox";
    private static final String CATEGORIES_PARAM = "categories";
    private static final String SEARCH_TERMS_PARAM = "terms";
    private static final String MAX_HITS_PARAM = "maxHits";
    private static final String CLIENT_ID_PARAM = "client";

    /**
     * TimeUnit turns 3 seconds into 3000L, which is then narrowed to int for Volley.
     */
    private static final int AD_REQUEST_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3L);

    @Override
    public Request<?> newRequest(final URL url, final ClickToCallAdInfo requestParams,
            final Response.Listener<ClickToCallAdResponse> successListener, final Response.ErrorListener errorListener) {
        // The URL overload converts the URL to a Uri through its string form and delegates to the
        // Uri overload.
        return newRequest(Uri.parse(url.toString()), requestParams, successListener, errorListener);
    }

    public Request<?> newRequest(final Uri baseUri, final ClickToCallAdInfo requestParams, final Response
            .Listener<ClickToCallAdResponse> successListener,
                                 final Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(baseUri, requestParams);
        // Parameters are added to the base URI's existing query, and appendQueryParameter
        // URL-encodes each value.
        Uri.Builder builder = baseUri.buildUpon();
        builder.appendQueryParameter(BOUNDING_BOX_PARAM,
                BoundingBoxMarshaller.INSTANCE.marshal(requestParams.getVisibleArea()));
        // Collections are joined with commas, so ["pizza", "cafe"] becomes "pizza,cafe" before
        // encoding; an empty collection gives an empty parameter value.
        builder.appendQueryParameter(CATEGORIES_PARAM,
                StringUtils.join(requestParams.getCategories(), ","));
        builder.appendQueryParameter(SEARCH_TERMS_PARAM,
                StringUtils.join(requestParams.getTerms(), ","));
        // numResults is always at least 1, because ClickToCallAdInfo rejects anything lower.
        builder.appendQueryParameter(MAX_HITS_PARAM, Integer.toString(requestParams.getNumResults()));
        builder.appendQueryParameter(CLIENT_ID_PARAM, requestParams.getClientId());
        return new ClickToCallAdRequest(builder.build(), successListener, errorListener);
    }
}
