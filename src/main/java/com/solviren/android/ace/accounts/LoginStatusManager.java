package com.solviren.android.ace.accounts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.network.volley.VolleyErrorClassifier;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.util.NetworkUtil;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Manages client login status and handles periodic verification of authentication tokens. There are four possible
 * logged in states:
 * <ul>
 * <li>{@link LoginStatus#LOGGED_OUT}: User is not logged in.</li>
 * <li>{@link LoginStatus#LOGGED_IN_VERIFIED}: User is logged in and authentication token has been verified.</li>
 * </ul>
 * <ul>
 * <li>{@link LoginStatus#LOGGED_IN_OFFLINE}: User is logged in, but device is offline.</li>
 * <li>{@link LoginStatus#LOGGED_IN_VERIFICATION_IN_PROGRESS}: User is logged in, but token verification is in
 * progress.</li>
 * </ul>
 * <p/>
 * This class must be instantiated with {@link #LoginStatusManager(Context, EndpointProvider,
 * LoginStatusChangeListener, LoginTerminatedListener, CancelSafeClientWrapper,
 * CancelSafeClientWrapper, CancelSafeClientWrapper, ScheduledExecutorService)} which will determine the logged in
 * state to be {@link LoginStatus#LOGGED_OUT} if no auth token has been stored, {@link LoginStatus#LOGGED_IN_OFFLINE}
 * if an auth token has been stored but the device is offline, or {@link LoginStatus#LOGGED_IN_VERIFICATION_IN_PROGRESS}
 * otherwise. When starting in {@link LoginStatus#LOGGED_IN_VERIFICATION_IN_PROGRESS} state it will automatically make
 * a request to validate this token and determine a final logged in status. When logged in, it will periodically make
 * requests to revalidate the stored auth token.
 * <p/>
 * When users call {@link #logInUser(AuthData)} or {@link #logOutUser()}, {@link LoginStatusChangeListener} will be
 * notified of the {@link LoginStatus} change.
 * <p/>
 * When a token refresh attempt fails for any reason other than the device being offline or a server error, the user
 * is logged out and {@link LoginTerminatedListener} will be notified that this client is no longer logged in.
 * <p/>
 * LoginStatusManager instances should be {@link #destroy}'ed at the earliest opportunity after a user logs out to
 * release resources.
 */
public class LoginStatusManager {

    /**
     * The file name is prefixed with the app's package name, so each app gets its own store, for
     * example "<package>_mqAccountLoginStore".
     */
    private static final String LOGIN_SHARED_PREFERENCES_FILE_NAME_SUFFIX = "_mqAccountLoginStore";

    /**
     * These keys are read in the constructor to decide the starting status, so renaming them makes
     * stored sessions look logged out.
     */
    private static final String AUTH_TOKEN_KEY = "auth_token_key";
    private static final String REFRESH_TOKEN_KEY = "refresh_token_key";

    /**
     * 2 hours is 7200 seconds; the cast is exact because this value fits easily in an int.
     */
    private static final int TYPICAL_VERIFICATION_INTERVAL_SECONDS =
            (int) TimeUnit.HOURS.toSeconds(2);
    /**
     * 15 minutes is 900 seconds, the shorter retry delay used after a server error or another
     * non-auth failure.
     */
    private static final int ERROR_VERIFICATION_INTERVAL_SECONDS =
            (int) TimeUnit.MINUTES.toSeconds(15);

    /**
     * Possible logged in states for client.
     */
    public static enum LoginStatus {
        LOGGED_OUT,
        LOGGED_IN_VERIFIED,
        LOGGED_IN_OFFLINE,
        LOGGED_IN_VERIFICATION_IN_PROGRESS
    }

    /**
     * Implementers receive updates whenever the client login state has changed.
     */
    public interface LoginStatusChangeListener {
        void onLoginStatusChange(LoginStatus oldStatus, LoginStatus newStatus);
    }

    /**
     * Implementers receive notice when a user session is ultimately terminated. This happens when token refresh
     * attempts fail with a {@link VolleyErrorClassifier.RequestFailureReason#AUTHENTICATION_FAILURE}.
     */
    public interface LoginTerminatedListener {
        void onLoginTerminated();
    }

    /**
     * Stores context instance provided to constructor for reference.
     */
    private Context mContext;

    /**
     * Stores instance of endpoint provider, used to get endpoints for account verification requests.
     */
    private EndpointProvider mEndpointProvider;

    /**
     * Instance of shared preferences used to hold auth data and info.
     */
    private SharedPreferences mAccountSharedPreferences;

    /**
     * Concrete implementation of {@link BroadcastReceiver} used to detect network connectivity changes.
     */
    private NetworkConnectivityChangeReceiver mNetworkConnectivityChangeReceiver;

    /**
     * Listener for client status change.
     */
    private LoginStatusChangeListener mStatusChangeListener;

    /**
     * Listener for complete logout.
     */
    private LoginTerminatedListener mLoginTerminatedListener;

    /**
     * Client for validating auth tokens.
     */
    private CancelSafeClientWrapper<String, Void, TokenValidationClient> mValidateTokenClientWrapper;

    /**
     * Client for refreshing auth tokens.
     */
    private CancelSafeClientWrapper<TokenRefreshClient.TokenRefreshInfo, String, TokenRefreshClient>
            mRefreshTokenClientWrapper;

    /**
     * Client for revoking tokens.
     */
    private CancelSafeClientWrapper<TokenRevokeClient.TokenRevokeInfo, Void, TokenRevokeClient>
            mTokenRevokeClientWrapper;

    /**
     * Instance of schedulable executor service used to queue verification checks.
     */
    private ScheduledExecutorService mVerificationSchedulingService;

    /**
     * Stores current client login status.
     */
    private LoginStatus mLoginStatus;

    /**
     * Stores the future of the most recently scheduled verification attempt, if any. There must not
     * be any outstanding scheduled verification attempts when user is {@link LoginStatus#LOGGED_OUT}.
     */
    private ScheduledFuture mScheduledVerification;

    /**
     * Constructs a new instance. Will begin authentication verification as soon as constructed.
     *
     * @param context                           a reference to a non-null context.
     * @param endpointProvider                  a reference to a non-null endpoint provider used to look up the
     *                                          accounts endpoints.
     * @param statusChangeListener              a reference to a non-null {@link
     *                                          LoginStatusChangeListener} that will be notified of client status
     *                                          changes.
     * @param loginTerminatedListener           a reference to a non-null {@link LoginTerminatedListener} that
     *                                          will be notified when a verification attempt results in the client
     *                                          becoming logged out.
     * @param validateTokenClientWrapper        a reference to a non-null client wrapper for token validation.
     * @param refreshTokenClientWrapper         a reference to a non-null client wrapper for token refresh.
     * @param tokenRevokeClientWrapper          a reference to a non-null client wrapper for token revocation.
     * @param verificationSchedulingService     a reference to a non-null service used to schedule verifications.
     */
    protected LoginStatusManager(Context context, EndpointProvider endpointProvider,
            LoginStatusChangeListener statusChangeListener, LoginTerminatedListener loginTerminatedListener,
            CancelSafeClientWrapper<String, Void, TokenValidationClient> validateTokenClientWrapper,
            CancelSafeClientWrapper<TokenRefreshClient.TokenRefreshInfo, String, TokenRefreshClient>
                    refreshTokenClientWrapper,
            CancelSafeClientWrapper<TokenRevokeClient.TokenRevokeInfo, Void, TokenRevokeClient>
                    tokenRevokeClientWrapper,
            ScheduledExecutorService verificationSchedulingService) {

        // Every collaborator is checked before any field is set, so a bad argument fails before
        // any receiver is registered or request is sent.
        ParamUtil.validateParamsNotNull(context, endpointProvider, statusChangeListener,
                loginTerminatedListener,
                validateTokenClientWrapper, refreshTokenClientWrapper, tokenRevokeClientWrapper,
                verificationSchedulingService);
        mContext = context;
        mEndpointProvider = endpointProvider;
        // MODE_PRIVATE keeps the stored tokens readable only by this app.
        mAccountSharedPreferences =
                mContext.getSharedPreferences(mContext.getPackageName()
                        + LOGIN_SHARED_PREFERENCES_FILE_NAME_SUFFIX, Context.MODE_PRIVATE);
        mStatusChangeListener = statusChangeListener;
        mLoginTerminatedListener = loginTerminatedListener;
        mValidateTokenClientWrapper = validateTokenClientWrapper;
        mRefreshTokenClientWrapper = refreshTokenClientWrapper;
        mTokenRevokeClientWrapper = tokenRevokeClientWrapper;
        mVerificationSchedulingService = verificationSchedulingService;
        // The initial status is decided only by whether an auth token is stored; the refresh token
        // is not consulted here.
        if (getAuthToken() == null) {
            mLoginStatus = LoginStatus.LOGGED_OUT;
        } else if (isOnline()) {
            mLoginStatus = LoginStatus.LOGGED_IN_VERIFICATION_IN_PROGRESS;
            // The status is set before verifyLogin, so its updateStatus call sees no change and
            // the listener is not notified during construction.
            verifyLogin();
        } else {
            mLoginStatus = LoginStatus.LOGGED_IN_OFFLINE;
            // The offline start registers a receiver that destroy or logOutUser must unregister.
            listenForNetworkAvailability();
        }
    }

    /**
     * Cancels any currently outstanding requests, stops listening for network connectivity changes and cancels any
     * scheduled verification attempts. This instance must never be used again once this method is called.
     */
    public void destroy() {
        // Requests are cancelled first so their callbacks cannot schedule a new verification after
        // the scheduled one is cancelled below.
        cancelAnyInProgressRequest();
        stopListeningForNetworkAvailability();
        cancelScheduledVerification();
    }

    /**
     * Convenience method to determine if the current user is logged in. This will return true for all states
     * aside from {@link LoginStatus#LOGGED_OUT}.
     *
     * @return true if client is logged in, false otherwise.
     */
    public boolean isLoggedIn() {
        return mLoginStatus != LoginStatus.LOGGED_OUT;
    }

    /**
     * Logs a user into this client. After this call {@link LoginStatusManager} will be in {@link
     * LoginStatus#LOGGED_IN_VERIFIED} state and will schedule the next verification attempt.
     *
     * @param authData non-null data representing authentication credentials.
     * @throws NullPointerException  if authData is null.
     * @throws IllegalStateException if user is already logged in.
     */
    public void logInUser(AuthData authData) {
        // Logging in twice would overwrite the tokens and schedule a second verification without
        // cancelling the first, so it is rejected.
        if (isLoggedIn()) {
            throw new IllegalStateException("Already logged in!");
        }
        storeAuthData(authData.getAuthToken(), authData.getRefreshToken());
        updateStatus(LoginStatus.LOGGED_IN_VERIFIED);
        // A fresh login counts as already verified, so the first check comes after the full 2 hour
        // interval.
        scheduleNextVerification(TYPICAL_VERIFICATION_INTERVAL_SECONDS);
    }

    /**
     * Performs cleanup after logging a user out of this client. This includes revoking the auth token,
     * clearing up any saved authentication data, canceling any requests in progress, stopping any scheduled
     * verification attempts, and others.
     * <br>
     * <br>
     * After this call, {@link LoginStatusManager} will be in {@link LoginStatus#LOGGED_OUT}.
     */
    public void logOutUser() {
        // Calling this while logged out does nothing, so it is safe to repeat and never sends a
        // revoke with a null token.
        if (isLoggedIn()) {
            // The revoke is sent while the token is still stored; once clearStoredAuthData runs,
            // getAuthToken returns null.
            revokeToken(getAuthToken());
            stopListeningForNetworkAvailability();
            cancelScheduledVerification();
            // Cancelling requests before changing status stops a late verify or refresh callback
            // from moving a logged out user back to a logged in state.
            cancelAnyInProgressRequest();
            clearStoredAuthData();
            // The status changes last, so the listener sees LOGGED_OUT only after the tokens are
            // cleared and all timers are stopped.
            updateStatus(LoginStatus.LOGGED_OUT);
        }
    }

    /**
     * Returns stored auth token if one is available.
     *
     * @return auth token if one is stored, null otherwise.
     */
    private String getAuthToken() {
        return mAccountSharedPreferences.getString(AUTH_TOKEN_KEY, null);
    }

    /**
     * Returns stored refresh token if one is available.
     *
     * @return refresh token if one is stored, null otherwise.
     */
    private String getRefreshToken() {
        return mAccountSharedPreferences.getString(REFRESH_TOKEN_KEY, null);
    }

    /**
     * Called whenever network connectivity changes. If the device is online, stops listening for
     * connectivity changes and starts verifying the login.
     */
    private void handleNetworkAvailabilityChange() {
        if (isOnline()) {
            // The receiver is removed before verifying, so repeated connectivity broadcasts do not
            // start several verifications.
            stopListeningForNetworkAvailability();
            verifyLogin();
        }
    }

    /**
     * Called whenever a token refresh request fails. When offline, waits for the network; on a server error,
     * schedules another verification; otherwise logs the user out and notifies {@link LoginTerminatedListener}.
     *
     * @param reason {@link VolleyErrorClassifier.RequestFailureReason}.
     */
    private void handleTokenRefreshFailure(
            VolleyErrorClassifier.RequestFailureReason reason) {
        switch (reason) {
        case OFFLINE:
            updateStatus(LoginStatus.LOGGED_IN_OFFLINE);
            listenForNetworkAvailability();
            break;
        case SERVER_ERROR:
            // The user stays logged in with the current status and retries in 15 minutes instead
            // of 2 hours.
            scheduleNextVerification(ERROR_VERIFICATION_INTERVAL_SECONDS);
            break;
        case AUTHENTICATION_FAILURE:
            // fall through
        default:
            // logOutUser runs first, so the terminated listener sees stored data already cleared
            // and the status already LOGGED_OUT.
            logOutUser();
            mLoginTerminatedListener.onLoginTerminated();
            break;
        }
    }

    /**
     * Called whenever a token refresh request succeeds. Stores the new token and schedules the next
     * verification attempt.
     *
     * @param newToken new auth token issued by server.
     */
    private void handleTokenRefreshed(String newToken) {
        storeAuthToken(newToken);
        // A refresh counts as verification, so no separate validate request follows.
        updateStatus(LoginStatus.LOGGED_IN_VERIFIED);
        scheduleNextVerification(TYPICAL_VERIFICATION_INTERVAL_SECONDS);
    }

    /**
     * Called whenever a token verification request fails. When offline, waits for the network; on an
     * authentication failure, tries to refresh the token; otherwise schedules another verification.
     *
     * @param reason reason verification request failed.
     */
    private void handleTokenVerificationFailed(
            VolleyErrorClassifier.RequestFailureReason reason) {
        switch (reason) {
        case OFFLINE:
            updateStatus(LoginStatus.LOGGED_IN_OFFLINE);
            listenForNetworkAvailability();
            break;
        case AUTHENTICATION_FAILURE:
            // An expired or rejected auth token is not final; only a failed refresh ends the
            // session.
            makeRefreshTokenRequest();
            break;
        case SERVER_ERROR:
            // fall through
        default:
            // Any failure other than offline or authentication keeps the user logged in and
            // retries on the short interval.
            scheduleNextVerification(ERROR_VERIFICATION_INTERVAL_SECONDS);
            break;
        }
    }

    /**
     * Called whenever a token verification request succeeds. This transitions user to {@link
     * LoginStatus#LOGGED_IN_VERIFIED} and schedules the next verification attempt.
     */
    private void handleTokenVerified() {
        updateStatus(LoginStatus.LOGGED_IN_VERIFIED);
        scheduleNextVerification(TYPICAL_VERIFICATION_INTERVAL_SECONDS);
    }

    /**
     * Called whenever the scheduled verification timer goes off. This will initiate a token verification request
     * if possible.  If user is currently offline then it will transition to {@link LoginStatus#LOGGED_IN_OFFLINE}
     * and begin listening for network connectivity changes.
     */
    private void handleVerificationAlarm() {
        // Clearing the reference first means a later cancelScheduledVerification will not cancel a
        // future that has already run.
        mScheduledVerification = null;
        if (isOnline()) {
            verifyLogin();
        } else {
            // The user stays logged in while offline; verification resumes once the receiver
            // reports connectivity.
            updateStatus(LoginStatus.LOGGED_IN_OFFLINE);
            listenForNetworkAvailability();
        }
    }

    /**
     * Determines if user is currently online.
     *
     * @return true if user is online.
     */
    private boolean isOnline() {
        return NetworkUtil.isNetworkConnectedOrConnecting(mContext);
    }

    /**
     * Initiates listening for network availability.
     */
    private void listenForNetworkAvailability() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver replaces the field each time; only the receiver stored in the field is
        // unregistered later.
        mNetworkConnectivityChangeReceiver = new NetworkConnectivityChangeReceiver();
        // Registering through the platform's system receiver path keeps this working across
        // Android API levels.
        DeprecationUtil.registerSystemBroadcastReceiver(mContext, mNetworkConnectivityChangeReceiver,
                intentFilter);
    }

    /**
     * Makes an auth token refresh request.
     */
    private void makeRefreshTokenRequest() {
        // TokenRefreshInfo rejects a blank refresh token, so a missing stored refresh token throws
        // here rather than sending a request.
        TokenRefreshClient.TokenRefreshInfo tokenRefreshInfo = new TokenRefreshClient.TokenRefreshInfo(
                getRefreshToken(), new RequestHeadersUtil.ProxyAuthenticationInfo(
                mEndpointProvider.get(ServiceUris.Property.MQ_ACCOUNTS_SERVES_NAME),
                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_REFERER_BASE)));
        mRefreshTokenClientWrapper.makeRequest(
                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_REFRESH_TOKEN_URL),
                tokenRefreshInfo, new Response.Listener<String>() {
            @Override
            public void onResponse(String newToken) {
                // Callbacks go through the static forwarders rather than touching fields directly.
                LoginStatusManager.onTokenRefreshed(LoginStatusManager.this, newToken);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The raw Volley error is reduced to a failure reason, and
                // handleTokenRefreshFailure switches on that reason.
                VolleyErrorClassifier.RequestFailureReason requestFailureReason =
                        VolleyErrorClassifier.classifyVolleyError(error);
                LoginStatusManager.onTokenRefreshFailed(LoginStatusManager.this, requestFailureReason);
            }
        });
    }

    /**
     * Makes an auth token verification request.
     */
    private void makeVerifyTokenRequest() {
        mValidateTokenClientWrapper.makeRequest(
                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_VALIDATE_TOKEN_URL), getAuthToken(),
                new Response.Listener<Void>() {
                    @Override
                    public void onResponse(Void nothing) {
                        LoginStatusManager.onTokenVerified(LoginStatusManager.this);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorClassifier.RequestFailureReason requestFailureReason =
                        VolleyErrorClassifier.classifyVolleyError(error);
                LoginStatusManager.onTokenVerificationFailed(LoginStatusManager.this, requestFailureReason);
            }
        });
    }

    /**
     * Asks the accounts server to revoke the given token. The result is not acted on; failures are only logged.
     */
    private void revokeToken(String tokenToRevoke) {

        // The revoked token is also the JWT bearer credential, so the server authenticates with
        // the same token it is asked to revoke.
        mTokenRevokeClientWrapper.makeRequest(
                mEndpointProvider.getUri(ServiceUris.Property.MQ_ACCOUNTS_REVOKE_TOKEN_URL),
                new TokenRevokeClient.TokenRevokeInfo(tokenToRevoke,
                        new RequestHeadersUtil.JWTAuthenticationInfo(
                                mEndpointProvider.get(ServiceUris.Property.MQ_ACCOUNTS_SERVES_NAME), tokenToRevoke)),
                new Response.Listener<Void>() {
                    @Override
                    public void onResponse(Void nothing) {
                        // ignore success
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed revoke does not stop logout; local data is cleared whatever the
                        // server replies.
                        ErrorConditionLogger
                                .logException(new ErrorLoggingException("Unable to logout: " + error.getMessage()));
                    }
                });
    }

    /**
     * Cancels any currently pending verification or refresh request that is in progress.
     */
    private void cancelAnyInProgressRequest() {
        mValidateTokenClientWrapper.cancelAnyInProgressRequest();
        mRefreshTokenClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Cancel scheduled verification attempts if one is scheduled.
     */
    private void cancelScheduledVerification() {
        if (mScheduledVerification != null) {
            // Passing true also interrupts a verification that is already running.
            mScheduledVerification.cancel(true);
            mScheduledVerification = null;
        }
    }

    /**
     * Clear out all stored auth data.
     */
    private void clearStoredAuthData() {
        // Writing null through putString removes the keys, so getAuthToken then returns null and
        // the user is treated as logged out.
        storeAuthData(null, null);
    }

    /**
     * Schedules a verification attempt.
     */
    private void scheduleNextVerification(int delayInSeconds) {
        // Only the newest future is kept; a verification that is still pending when this is called
        // is not cancelled here.
        mScheduledVerification =
                mVerificationSchedulingService.schedule(new ScheduledVerificationRunnable(this), delayInSeconds,
                        TimeUnit.SECONDS);
    }

    /**
     * Stops listening for network availability.
     */
    private void stopListeningForNetworkAvailability() {
        // The null check makes this safe to call when nothing is registered, since unregistering
        // an unknown receiver throws.
        if (mNetworkConnectivityChangeReceiver != null) {
            mContext.unregisterReceiver(mNetworkConnectivityChangeReceiver);
            mNetworkConnectivityChangeReceiver = null;
        }
    }

    /**
     * Saves auth data to disk.
     */
    private void storeAuthData(String authToken, String refreshToken) {
        storeAuthToken(authToken);
        // The two tokens are written in separate apply calls, so the writes are asynchronous and
        // not atomic together.
        mAccountSharedPreferences
                .edit()
                .putString(REFRESH_TOKEN_KEY, refreshToken)
                .apply();
    }

    /**
     * Saves auth token to disk.
     */
    private void storeAuthToken(String authToken) {
        mAccountSharedPreferences
                .edit()
                .putString(AUTH_TOKEN_KEY, authToken)
                .apply();
    }

    /**
     * Updates the user's authentication status. If the new status is different than the old status, notifies {@link
     * LoginStatusChangeListener}.
     *
     * @param newStatus new status.
     */
    private void updateStatus(LoginStatus newStatus) {
        // Setting the same status again is silent, so listeners only ever get actual transitions.
        if (mLoginStatus != newStatus) {
            LoginStatus previousStatus = mLoginStatus;
            mLoginStatus = newStatus;
            mStatusChangeListener.onLoginStatusChange(previousStatus, newStatus);
        }
    }

    /**
     * Private convenience method compartmentalizing login verification logic.
     */
    private void verifyLogin() {
        // The status changes before the request goes out, so a synchronous callback cannot be
        // overwritten by this update.
        updateStatus(LoginStatus.LOGGED_IN_VERIFICATION_IN_PROGRESS);
        makeVerifyTokenRequest();
    }

    /**
     * Convenience method invoked whenever network connectivity changes.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     */
    static void onNetworkAvailabilityChanged(LoginStatusManager manager) {
        manager.handleNetworkAvailabilityChange();
    }

    /**
     * Convenience method to invoke {@link #handleTokenRefreshFailure} on the given instance.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     * @param reason  reason refresh failed.
     */
    static void onTokenRefreshFailed(LoginStatusManager manager,
            VolleyErrorClassifier.RequestFailureReason reason) {
        manager.handleTokenRefreshFailure(reason);
    }

    /**
     * Convenience method to invoke {@link #handleTokenRefreshed} on the given instance.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     */
    static void onTokenRefreshed(LoginStatusManager manager, String newToken) {
        manager.handleTokenRefreshed(newToken);
    }

    /**
     * Convenience method to invoke {@link #handleTokenVerificationFailed} on the given instance.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     * @param reason  reason verification failed.
     */
    static void onTokenVerificationFailed(LoginStatusManager manager,
            VolleyErrorClassifier.RequestFailureReason reason) {
        manager.handleTokenVerificationFailed(reason);
    }

    /**
     * Convenience method to invoke {@link #handleTokenVerified()} on the given instance.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     */
    static void onTokenVerified(LoginStatusManager manager) {
        manager.handleTokenVerified();
    }

    /**
     * Convenience method to invoke {@link #handleVerificationAlarm()} on the given instance.
     *
     * @param manager reference to current {@link LoginStatusManager} instance.
     */
    static void onVerificationAlarm(LoginStatusManager manager) {
        manager.handleVerificationAlarm();
    }

    /**
     * Simple private class for handling {@link ConnectivityManager#CONNECTIVITY_ACTION} intents and forwarding them
     * to its parent {@link LoginStatusManager}.
     */
    private class NetworkConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // As an inner class the receiver holds a strong reference to its manager until it is
            // unregistered.
            LoginStatusManager.onNetworkAvailabilityChanged(LoginStatusManager.this);
        }
    }

    /**
     * Simple private class to handle scheduled verification alarms. This will hold a weak reference to its parent
     * instance to avoid leaks that result from improper clean up during logout.
     */
    private static class ScheduledVerificationRunnable implements Runnable {

        /**
         * The executor keeps the task alive until it fires; a weak reference lets an undestroyed
         * manager still be collected.
         */
        private WeakReference<LoginStatusManager> mStoredLoginManager;

        public ScheduledVerificationRunnable(LoginStatusManager parentManager) {
            mStoredLoginManager = new WeakReference<LoginStatusManager>(parentManager);
        }

        @Override
        public void run() {
            // If the manager has been collected, the alarm does nothing.
            if (mStoredLoginManager.get() != null) {
                // get is called a second time, so the manager could in principle have been
                // collected between the check and this call.
                LoginStatusManager.onVerificationAlarm(mStoredLoginManager.get());
            }
        }
    }
}
