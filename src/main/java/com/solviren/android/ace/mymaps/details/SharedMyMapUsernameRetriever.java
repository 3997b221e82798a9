package com.solviren.android.ace.mymaps.details;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * Makes a call to the MQ account service to retrieve the username of the user who
 * shared a given MyMap.
 */
public class SharedMyMapUsernameRetriever {

    public interface UserDetailsCallback {
        void onSuccess(String username);

        void onFailure();
    }

    private EndpointProvider mEndpointProvider;
    private CancelSafeClientWrapper<String, String, UserDetailsClient> mClientWrapper;

    public SharedMyMapUsernameRetriever(EndpointProvider endpointProvider) {
        this(new UserDetailsClient(), endpointProvider);
    }

    /**
     * Package-private so a different client can be supplied; the wrapper is what allows
     * cancelling, so requests go through it rather than the client.
     */
    SharedMyMapUsernameRetriever(UserDetailsClient client, EndpointProvider endpointProvider) {
        ParamUtil.validateParamsNotNull(client, endpointProvider);
        mEndpointProvider = endpointProvider;
        mClientWrapper = new CancelSafeClientWrapper<String, String, UserDetailsClient>(client);
    }

    /**
     * Cancels any in-progress request, so its callback is not notified.
     */
    public void cancelAnyInProgress() {
        mClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Make a service call to retrieve the username corresponding to the input id.
     *
     * @param userId User ID of the author of the shared MyMap.
     * @param callback Callback target that will be notified upon success or failure of the
     *                 service request.
     */
    public void requestSharedMyMapAuthorName(String userId, UserDetailsCallback callback) {
        ParamUtil.validateParamsNotNull(userId, callback);
        // The account service URI comes from the endpoint provider, and the user ID is passed as
        // request data for the client to build the path from.
        mClientWrapper.makeRequest(
                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_USERNAME_BY_ID_URL),
                userId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onSuccess(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error details are dropped; callers only learn that the request
                        // failed.
                        callback.onFailure();
                    }
                }
        );
    }
}
