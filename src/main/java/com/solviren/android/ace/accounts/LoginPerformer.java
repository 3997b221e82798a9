/*
 * Posts an email login through a CancelSafeClientWrapper around the given AuthEmailClient. It
 * reports either the returned AuthData or a mapped LoginFailureReason to the caller's callbacks.
 * logIn builds login info from the credentials plus a client id read from the EndpointProvider,
 * then requests the email-auth URI. cancelLogin cancels through the same wrapper.
 */
package com.solviren.android.ace.accounts;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

public class LoginPerformer {

	public LoginPerformer(EndpointProvider endpointProvider, AuthEmailClient authEmailClient) {
		ParamUtil.validateParamsNotNull(endpointProvider, authEmailClient);
		// The wrapper is created here around the injected client, so each performer has its own
		// wrapper and cancelLogin reaches only this performer's requests.
		mAuthEmailClientWrapper = new CancelSafeClientWrapper<>(authEmailClient);
		mEndpointProvider = endpointProvider;
	}

	public enum LoginFailureReason {
		ACCOUNT_NOT_VERIFIED,
		AUTHENTICATION_FAILURE,
		OFFLINE,
		OTHER_ERROR
	}

	public void cancelLogin() {
		mAuthEmailClientWrapper.cancelAnyInProgressRequest();
	}

	public void logIn(final String email, final String password, final LoginCallbacks loginCallbacks) {
		// Email and password are validated as non-blank, while the callbacks are validated only as
		// non-null.
		ParamUtil.validateParamsNotBlank(email, password);
		ParamUtil.validateParamNotNull(loginCallbacks);
		final AuthEmailClient.EmailLoginInfo authenticationInfo =
				new AuthEmailClient.EmailLoginInfo(email, password, mEndpointProvider.get(ServiceUris.Property.MQ_ACCOUNTS_ACE_CLIENT_ID));
		mAuthEmailClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_EMAIL_AUTH_URL),
				authenticationInfo,
				new Response.Listener<AuthData>() {
                    @Override
                    public void onResponse(AuthData authData) {
                        loginCallbacks.onLoginSucceeded(authData);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loginCallbacks.onLoginFailed(determineFailureReason(error));
                    }
                });
	}

	/**
	 * AccountNotVerifiedError is checked before the generic classifier. Unlike
	 * CreateUserPerformer, a BAD_REQUEST classification is not treated as an auth error here and
	 * ends up as OTHER_ERROR.
	 */
	private LoginFailureReason determineFailureReason(VolleyError error) {
		if (error instanceof AuthEmailClient.AccountNotVerifiedError) {
			return LoginFailureReason.ACCOUNT_NOT_VERIFIED;
		}

		VolleyErrorClassifier.RequestFailureReason requestFailureReason = VolleyErrorClassifier.classifyVolleyError(error);
		// The switch has no default branch, so every classification except the two listed falls
		// through to the return below it.
		switch (requestFailureReason) {
			case AUTHENTICATION_FAILURE:
				return LoginFailureReason.AUTHENTICATION_FAILURE;
			case OFFLINE:
				return LoginFailureReason.OFFLINE;
		}
		return LoginFailureReason.OTHER_ERROR;
	}

	private final EndpointProvider mEndpointProvider;
	private final CancelSafeClientWrapper<AuthEmailClient.EmailLoginInfo, AuthData, AuthEmailClient> mAuthEmailClientWrapper;

	/**
	 * onLoginFailed receives the mapped LoginFailureReason, never the raw VolleyError.
	 */
	public interface LoginCallbacks {
		void onLoginSucceeded(AuthData mqAuthData);

		void onLoginFailed(LoginFailureReason loginFailureReason);
	}
}
