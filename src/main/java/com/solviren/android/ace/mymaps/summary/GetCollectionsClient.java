/*
 * Requests one page of MyMap summaries and turns the reply into a list. newRequest adds "limit"
 * and "page" query parameters from a RequestInfo and builds a GetCollectionsRequest that sends the
 * token as a bearer Authorization header. A successful JSON body goes through
 * MyMapSummaryCollectionUnmarshaller, which hands each element of the "collections" array to
 * MyMapSummaryUnmarshaller. A failed request passes through determineErrorToDeliver first, so an
 * error body with "verified" set to false reaches the error listener as AccountNotVerifiedError;
 * any other error is delivered unchanged.
 */
package com.solviren.android.ace.mymaps.summary;

import android.net.Uri;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.util.JsonUtil;
import com.solviren.android.common.util.NetworkUtil;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.dataclient.UnmarshalledJsonObjectRequest;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.marshalling.Unmarshaller;
import com.solviren.android.commoncore.marshalling.UnmarshallingException;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import com.solviren.android.common.util.StringUtils;

import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests a page of MyMaps from the MyMap web service (i.e. the response of which provides
 * what is needed to support the MyMaps list).
 */
public class GetCollectionsClient extends BaseNetworkClient<GetCollectionsClient.RequestInfo, List<MyMapSummary>> {
    /**
     * Query parameter names; newRequest appends them in this order, so a limit of 20 and page 3
     * give "?limit=20&page=3".
     */
    private static final String LIMIT = "limit";
    private static final String PAGE_NUMBER = "page";

    /**
     * Replaces the original error when the service explicitly reports the account as not verified,
     * so listeners can tell that case apart by type.
     */
    public static class AccountNotVerifiedError extends VolleyError {
        public AccountNotVerifiedError(VolleyError volleyError) {
            // Keeps the original network response, so status code and body stay readable on the
            // replacement error.
            super(volleyError.networkResponse);
        }
    }

    /**
     * A convenience struct to handle the multiple arguments required for a successful request.
     */
    public static class RequestInfo {
        private final String mAuthToken;
        private final int mPageNumber;
        private final int mPerPageLimit;

        /**
         * Rejects a blank token and any limit or page below 1, so page numbering starts at 1; a
         * pageNumber of 0 is rejected here rather than by the service.
         */
        public RequestInfo(String authToken, int perPageLimit, int pageNumber) {
            ParamUtil.validateParamNotBlank(authToken);
            ParamUtil.validateParamTrue(perPageLimit > 0);
            ParamUtil.validateParamTrue(pageNumber > 0);

            mAuthToken = authToken;
            mPerPageLimit = perPageLimit;
            mPageNumber = pageNumber;
        }
    }

    /**
     * Adds the bearer token to every send and swaps in AccountNotVerifiedError where the error
     * body calls for it.
     */
    private class GetCollectionsRequest extends UnmarshalledJsonObjectRequest<List<MyMapSummary>> {
        private final String mAuthToken;

        public GetCollectionsRequest(
                Uri uri,
                String authToken,
                Response.Listener<List<MyMapSummary>> listener,
                Response.ErrorListener errorListener) {
            super(uri.toString(), null, listener, errorListener);
            ParamUtil.validateParamNotBlank(authToken);
            mAuthToken = authToken;
        }

        @Override
        public void deliverError(VolleyError error) {
            // Reassigns the parameter so the parent delivers either the replacement or the
            // original error, never both.
            error = determineErrorToDeliver(error);
            super.deliverError(error);
        }

        private VolleyError determineErrorToDeliver(VolleyError error) {
            // Without a network response there is no body to inspect, so the error is returned as
            // is.
            if (error.networkResponse != null) {
                try {
                    AuthenticationErrorUnmarshaller unmarshaller = new AuthenticationErrorUnmarshaller();
                    ErrorResponse response = unmarshaller.unmarshal(error.networkResponse);

                    // Only an explicit "verified": false swaps the error; a missing field or a
                    // body of {"verified": true} leaves the original error in place.
                    if (response.isKnownToBeNotVerified()) {
                        error = new AccountNotVerifiedError(error);
                    }
                } catch (UnmarshallingException e) {
                    // An unreadable error body is logged but not rethrown, and the original error
                    // still reaches the listener.
                    ErrorConditionLogger.logException(new ErrorLoggingException(
                            "Error occurred while getting MyMap details, but could not extract error response details", e
                    ));
                }
            }
            return error;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // Starts from the parent's headers so any it sets are kept, then adds the bearer
            // Authorization header built from the stored token.
            final Map<String, String> headers = super.getHeaders();
            return NetworkUtil.buildBearerAuthorizationHeaders(headers, mAuthToken);
        }

        @Override
        protected List<MyMapSummary> unmarshal(JSONObject response) throws UnmarshallingException {
            // Any UnmarshallingException from the collection unmarshaller propagates out of this
            // method.
            return MyMapSummaryCollectionUnmarshaller.INSTANCE.unmarshal(response);
        }
    }

    @Override
    public Request newRequest(URL url, RequestInfo requestInfo,
            Response.Listener<List<MyMapSummary>> responseListener,
            Response.ErrorListener errorListener) {
        // Goes through the URL's string form so the Uri overload can use Uri.Builder.
        return newRequest(Uri.parse(url.toString()), requestInfo, responseListener, errorListener);
    }

    public Request newRequest(Uri url, RequestInfo requestInfo,
                              Response.Listener<List<MyMapSummary>> responseListener, Response.ErrorListener errorListener) {
        ParamUtil.validateParamsNotNull(url, requestInfo);
        Uri.Builder uriBuilder = url.buildUpon();
        uriBuilder.appendQueryParameter(LIMIT, String.valueOf(requestInfo.mPerPageLimit));
        uriBuilder.appendQueryParameter(PAGE_NUMBER, String.valueOf(requestInfo.mPageNumber));
        return new GetCollectionsRequest(uriBuilder.build(), requestInfo.mAuthToken, responseListener, errorListener);
    }

    /**
     * Value of the "verified" field of an error response, if present.
     * Boolean is used so that a response without the "verified" field stays unknown (null)
     * instead of being read as not verified; only an explicit "verified" == false counts.
     */
    private static class ErrorResponse {
        private final Boolean mIsValidated;

        public ErrorResponse() {
            mIsValidated = null;
        }

        public ErrorResponse(boolean isValidated) {
            mIsValidated = isValidated;
        }

        /**
         * True only for a stored false; null (field absent) and true both return false.
         */
        public boolean isKnownToBeNotVerified() {
            return (mIsValidated != null && !mIsValidated);
        }
    }

    /**
     * Reads the "verified" field from an error response of the service, ignoring the other
     * details of the response.
     */
    private static class AuthenticationErrorUnmarshaller implements Unmarshaller<NetworkResponse, ErrorResponse> {
        private static final String VERIFIED_KEY = "verified";

        /**
         * Fails if the body is not a JSON object, or if "verified" is present but cannot be read
         * as a boolean; an absent field yields the unknown ErrorResponse.
         */
        @Override
        public ErrorResponse unmarshal(NetworkResponse networkResponse) throws UnmarshallingException {
            final JSONObject jsonData;
            try {
                jsonData = VolleyUtil.parseJsonObject(networkResponse);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }

            if (jsonData.has(VERIFIED_KEY)) {
                try {
                    return new ErrorResponse(jsonData.getBoolean(VERIFIED_KEY));
                } catch (JSONException e) {
                    throw new UnmarshallingException(e);
                }
            } else {
                return new ErrorResponse();
            }
        }
    }

    /**
     * Parses a single MyMap summary from its JSON object in the service response.
     */
    public enum MyMapSummaryUnmarshaller implements
            Unmarshaller<JSONObject, MyMapSummary> {
        INSTANCE;

        private final static String TITLE_KEY = "title";
        private final static String NOTES_KEY = "notes";
        private final static String ID_KEY = "id";
        private final static String AUTHOR_USER_ID_KEY = "userId";
        private final static String LAST_MODIFIED_DATE_KEY = "modifiedAt";

        /**
         * Reads title, notes, id and author as strings and the modified date as UTC, then checks
         * the id. The date is parsed before the id check, so an item with both a bad date and a
         * blank id fails on the date.
         */
        @Override
        public MyMapSummary unmarshal(JSONObject data) throws UnmarshallingException {
            try {
                String title = JsonUtil.nullSafeGetString(data, TITLE_KEY);
                String notes = JsonUtil.nullSafeGetString(data, NOTES_KEY);
                String id = JsonUtil.nullSafeGetString(data, ID_KEY);
                final String authorUserId = JsonUtil.nullSafeGetString(data, AUTHOR_USER_ID_KEY);
                final Date date;
                try {
                    date = JsonUtil.getOptUtcDateFromJson(data, LAST_MODIFIED_DATE_KEY);
                } catch (ParseException e) {
                    // Logs the failure before throwing; the ParseException itself is attached to
                    // neither exception.
                    ErrorConditionLogger.logException(
                            new ErrorLoggingException("Error parsing last updated date from JSON returned from MyMaps service."));
                    throw new UnmarshallingException("Error parsing last updated date from JSON returned from MyMaps service.");
                }

                // A blank or missing id rejects the item, which also keeps MyMapSummary.Builder
                // from receiving null.
                if (StringUtils.isBlank(id)) {
                    throw new UnmarshallingException("id cannot be blank or null");
                }

                return new MyMapSummary.Builder(id).title(title).notes(notes).lastUpdatedDate(date).authorUserId(authorUserId).build();
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }
        }
    }

    /**
     * Parses the list of MyMap summaries from the "collections" array of the service response.
     */
    private enum MyMapSummaryCollectionUnmarshaller implements
            Unmarshaller<JSONObject, List<MyMapSummary>> {
        INSTANCE;

        private final static String COLLECTIONS_KEY = "collections";

        @Override
        public List<MyMapSummary> unmarshal(JSONObject data) throws UnmarshallingException {
            final JSONArray collectionsArray;
            try {
                // A body without a "collections" array fails the whole response.
                collectionsArray = data.getJSONArray(COLLECTIONS_KEY);
            } catch (JSONException e) {
                throw new UnmarshallingException(e);
            }

            // Results keep the array's order; an empty array gives an empty list rather than an
            // error.
            final List<MyMapSummary> thisRequestAbleToBeServiced = new ArrayList<MyMapSummary>();
            for (int index = 0; index < collectionsArray.length(); index++) {
                // One malformed element, or one item rejected by MyMapSummaryUnmarshaller, aborts
                // the page with no partial list: if the third of five items has a blank id, the
                // listener gets no summaries at all.
                try {
                    final JSONObject collection = collectionsArray.getJSONObject(index);
                    final MyMapSummary summary = MyMapSummaryUnmarshaller.INSTANCE
                            .unmarshal(collection);
                    thisRequestAbleToBeServiced.add(summary);
                } catch (JSONException e) {
                    throw new UnmarshallingException(e);
                }
            }

            return thisRequestAbleToBeServiced;
        }
    }
}
