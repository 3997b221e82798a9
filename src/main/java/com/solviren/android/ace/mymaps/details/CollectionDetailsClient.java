/*
 * Builds network requests that fetch one collection by id and turn the JSON reply into
 * MyMapDetails. Callers pass a base URL or Uri plus a RequestInfo that holds the collection id and
 * an optional auth token. newRequest appends the id as a path segment and adds a limit parameter,
 * then wraps the result in a CollectionDetailsRequest. That request adds a bearer Authorization
 * header only when a token is present. It hands the parsed JSON to MyMapDetailsUnmarshaller.
 */
package com.solviren.android.ace.mymaps.details;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.common.util.NetworkUtil;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.net.URL;
import java.util.Map;

import org.json.JSONObject;

/**
 * Client for retrieving collection details.
 */

public class CollectionDetailsClient extends BaseNetworkClient<CollectionDetailsClient.RequestInfo, MyMapDetails> {

    private final String LIMIT_QUERY_PARAM = "limit";


    public CollectionDetailsClient() {

    }


    public Request newRequest(Uri requestUri, RequestInfo requestData, Response.Listener<MyMapDetails> listener,
                              Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(requestUri, requestData);
        Uri.Builder uriBuilder = requestUri.buildUpon();
        // Example: a base path ending in /collections with id abc becomes
        // /collections/abc?limit=2147483647, the value of Integer.MAX_VALUE.
        uriBuilder.appendPath(RequestInfo.getCollectionId(requestData));
        // Request all items in the collection.
        uriBuilder.appendQueryParameter(LIMIT_QUERY_PARAM, String.valueOf(Integer.MAX_VALUE));
        return new CollectionDetailsRequest(uriBuilder.build(), RequestInfo.getAuthToken(requestData), listener,
                errorListener);
    }


    @Override
    public Request newRequest(URL url, RequestInfo requestData, Response.Listener<MyMapDetails> listener,
                              Response.ErrorListener errorListener) {
        // Converts through the URL's string form so both overloads share the Uri-building path.
        return newRequest(Uri.parse(url.toString()), requestData, listener, errorListener);
    }


    public static class RequestInfo {

        private final String mAuthToken;

        private final String mCollectionId;


        /**
         * The collection id must be non-blank. The auth token is stored as given and may be null,
         * in which case no Authorization header is added.
         */
        public RequestInfo(String authToken, String collectionId) {
            ParamUtil.validateParamNotBlank(collectionId);
            mAuthToken = authToken;
            mCollectionId = collectionId;
        }


        static String getAuthToken(RequestInfo requestInfo) {
            return requestInfo.mAuthToken;
        }


        static String getCollectionId(RequestInfo requestInfo) {
            return requestInfo.mCollectionId;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RequestInfo that = (RequestInfo) o;

            // Null-safe comparison of the optional token; two infos with null tokens and the same
            // id are equal, and hashCode maps a null token to 0 to match.
            if (mAuthToken != null ? !mAuthToken.equals(that.mAuthToken) : that.mAuthToken != null) {
                return false;
            }
            // mCollectionId is dereferenced without a null check, relying on the constructor's
            // validation.
            return mCollectionId.equals(that.mCollectionId);
        }


        @Override
        public int hashCode() {
            int result = mAuthToken != null ? mAuthToken.hashCode() : 0;
            result = 31 * result + mCollectionId.hashCode();
            return result;
        }
    }

    private class CollectionDetailsRequest extends UnmarshalledJsonObjectRequest<MyMapDetails> {

        private final String mAuthToken;


        public CollectionDetailsRequest(Uri requestUri, String authToken, Response.Listener<MyMapDetails> listener,
                                        Response.ErrorListener errorListener) {
            super(requestUri.toString(), null, listener, errorListener);
            mAuthToken = authToken;
        }


        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Base headers come from super.getHeaders(). With a token they are passed, together
            // with it, to NetworkUtil to add bearer authorization; otherwise they are returned as
            // they are.
            return mAuthToken != null ? NetworkUtil.buildBearerAuthorizationHeaders(super.getHeaders(), mAuthToken) :
                    super.getHeaders();
        }


        @Override
        protected MyMapDetails unmarshal(JSONObject jsonResponse) throws UnmarshallingException {
            // Parsing goes to the shared unmarshaller instance, and its UnmarshallingException
            // propagates out to the base request.
            return MyMapDetailsUnmarshaller.INSTANCE.unmarshal(jsonResponse);
        }
    }
}
