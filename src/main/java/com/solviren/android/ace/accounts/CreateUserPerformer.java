/*
 * Sends a create-account request through a CancelSafeClientWrapper and reports the outcome to
 * callbacks supplied by the caller. createUser combines the caller's user info with proxy
 * authentication details read from the EndpointProvider, then posts it to the create-user URI. A
 * response calls onCreateSucceeded, and any Volley error is first mapped to a CreateFailureReason
 * and then passed to onCreateFailed. cancelCreateUser goes through the same wrapper, so it acts on
 * whatever request that wrapper has in progress.
 */
package com.solviren.android.ace.accounts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

public class CreateUserPerformer {

    /**
     * Package-private constructor that accepts an already built wrapper; both arguments are
     * validated as non-null before any field is assigned.
     */
    CreateUserPerformer(EndpointProvider endpointProvider,
                        CancelSafeClientWrapper<CreateUserClient.CreateUserRequestData, Void, CreateUserClient> createUserClientWrapper) {
        ParamUtil.validateParamsNotNull(endpointProvider, createUserClientWrapper);
        mEndpointProvider = endpointProvider;
        mCreateUserClientWrapper = createUserClientWrapper;
    }

    public CreateUserPerformer(EndpointProvider endpointProvider) {
        // The public constructor wraps a new CreateUserClient, so each performer owns its own
        // client and wrapper.
        this(endpointProvider, new CancelSafeClientWrapper<CreateUserClient.CreateUserRequestData, Void, CreateUserClient>(new CreateUserClient()));
    }

    public enum CreateFailureReason {
        EMAIL_AUTH_ERROR,
        PASSWORD_AUTH_ERROR,
        UNKNOWN_AUTH_ERROR,
        OFFLINE,
        OTHER_ERROR
    }

    public void cancelCreateUser() {
        mCreateUserClientWrapper.cancelAnyInProgressRequest();
    }

    public void createUser(CreateUserClient.CreateUserInfo createUserInfo, final CreateUserCallbacks createUserCallbacks) {
        ParamUtil.validateParamsNotNull(createUserInfo, createUserCallbacks);
        // The proxy authentication info is built from two endpoint properties: the
        // MQ_ACCOUNTS_SERVES_NAME value and the referer base URI. It is read again on every call,
        // not cached.
        final CreateUserClient.CreateUserRequestData createUserRequestData =
                new CreateUserClient.CreateUserRequestData(createUserInfo,
                        new RequestHeadersUtil.ProxyAuthenticationInfo(mEndpointProvider.get(ServiceUris.Property.MQ_ACCOUNTS_SERVES_NAME),
                                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_REFERER_BASE)));
        mCreateUserClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_CREATE_USER_URL),
                                             createUserRequestData,
                                             new Response.Listener<Void>() {
                                                 @Override
                                                 public void onResponse(Void response) {
                                                     createUserCallbacks.onCreateSucceeded();
                                                 }
                                             },
                                             new Response.ErrorListener() {
                                                 @Override
                                                 public void onErrorResponse(VolleyError error) {
                                                     createUserCallbacks.onCreateFailed(determineFailureReason(error));
                                                 }
                                             });
    }

    /**
     * The client's own error subclasses are tested before the generic classifier, so an
     * EmailUnavailableError or InvalidPasswordError keeps its specific reason whatever the
     * classifier would have returned.
     */
    private CreateFailureReason determineFailureReason(VolleyError error) {
        if (error instanceof CreateUserClient.EmailUnavailableError) {
            return CreateFailureReason.EMAIL_AUTH_ERROR;
        } else if (error instanceof CreateUserClient.InvalidPasswordError) {
            return CreateFailureReason.PASSWORD_AUTH_ERROR;
        }

        VolleyErrorClassifier.RequestFailureReason requestFailureReason = VolleyErrorClassifier.classifyVolleyError(error);
        // BAD_REQUEST and AUTHENTICATION_FAILURE both collapse to UNKNOWN_AUTH_ERROR. Every
        // classification other than OFFLINE ends in OTHER_ERROR.
        switch (requestFailureReason) {
            case BAD_REQUEST:
            case AUTHENTICATION_FAILURE:
                return CreateFailureReason.UNKNOWN_AUTH_ERROR;
            case OFFLINE:
                return CreateFailureReason.OFFLINE;
            default:
                return CreateFailureReason.OTHER_ERROR;
        }
    }

    private final EndpointProvider mEndpointProvider;
    private final CancelSafeClientWrapper<CreateUserClient.CreateUserRequestData, Void, CreateUserClient> mCreateUserClientWrapper;

    /**
     * onCreateFailed receives the mapped CreateFailureReason, never the raw VolleyError.
     */
    public interface CreateUserCallbacks {
        void onCreateSucceeded();

        void onCreateFailed(CreateFailureReason createFailureReason);
    }
}
