/*
 * Holds one process-wide account object that bundles a login status manager, a login performer and
 * a user-creation performer. It is built by initialize and reached afterwards through getInstance.
 * Login and creation requests are skipped when the status manager already reports a logged-in
 * user. A successful login is first recorded with the status manager and only then reported to the
 * caller. onDestroy cancels both pending operations, destroys the status manager and clears the
 * instance, so initialize has to run again before getInstance is used.
 */
package com.solviren.android.ace.accounts;

import android.content.Context;

import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.log.ErrorConditionLogger;
import com.solviren.android.commoncore.log.ErrorLoggingException;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Performs any account operations for the application, that is, ensures that the app is logged-in (or not)
 * and provides methods for creating a new user account.
 */
public class AccountsManager {
    /**
     * Set by initialize or setInstance and cleared by onDestroy; getInstance returns whatever is
     * stored here.
     */
    private static AccountsManager sInstance;

    private final LoginStatusManager mLoginStatusManager;
    private final LoginPerformer mLoginPerformer;
    private final CreateUserPerformer mCreateUserPerformer;

    /**
     * Package-private so the three collaborators can be supplied directly; each must be non-null.
     */
    AccountsManager(LoginStatusManager loginStatusManager,
                           LoginPerformer loginPerformer,
                           CreateUserPerformer createUserPerformer) {
        ParamUtil.validateParamsNotNull(loginStatusManager, loginPerformer, createUserPerformer);
        mLoginStatusManager = loginStatusManager;
        mLoginPerformer = loginPerformer;
        mCreateUserPerformer = createUserPerformer;
    }

    public static AccountsManager getInstance() {
        // Validates the stored instance and each of its collaborators before handing it out.
        ParamUtil.validateParamsNotNull(sInstance, sInstance.mLoginStatusManager, sInstance.mLoginPerformer, sInstance.mCreateUserPerformer);
        return sInstance;
    }

    /**
     * Each call builds a new instance and overwrites any previous one. The previous instance is
     * not cancelled or destroyed here.
     */
    public static AccountsManager initialize(Context context, LoginStatusManager.LoginStatusChangeListener loginStatusChangeListener, LoginStatusManager.LoginTerminatedListener listener) {
        ParamUtil.validateParamsNotNull(context, loginStatusChangeListener, listener);
        EndpointProvider endpointProvider = EndpointProvider.getInstance(context);
        ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(0);
        // The login status manager receives the application context rather than the caller's
        // context. Each token client is wrapped in CancelSafeClientWrapper, and the scheduled
        // executor goes only to this manager.
        sInstance = new AccountsManager(new LoginStatusManager(context.getApplicationContext(),
                                                               EndpointProvider.getInstance(context),
                                                               loginStatusChangeListener,
                                                               listener,
                                                               new CancelSafeClientWrapper<>(new TokenValidationClient()),
                                                               new CancelSafeClientWrapper<>(new TokenRefreshClient()),
                                                               new CancelSafeClientWrapper<>(new TokenRevokeClient()),
                                                               scheduledExecutor),
                                      new LoginPerformer(endpointProvider, new AuthEmailClient()),
                                      new CreateUserPerformer(endpointProvider));
        return sInstance;
    }


    public static void onDestroy() {
        // Without an instance this only logs and returns, so a repeated call does nothing further.
        if (sInstance == null) {
            ErrorConditionLogger.logException(new ErrorLoggingException("Account manager static instance is null."));
            return;
        }
        // Pending login and creation requests are cancelled before the status manager is destroyed
        // and the instance is cleared.
        sInstance.mLoginPerformer.cancelLogin();
        sInstance.mCreateUserPerformer.cancelCreateUser();
        sInstance.mLoginStatusManager.destroy();
        sInstance = null;
    }

    public void cancelCreateUser() {
        mCreateUserPerformer.cancelCreateUser();
    }

    public void cancelLogin() {
        mLoginPerformer.cancelLogin();
    }

    public boolean isLoggedIn() {
        return mLoginStatusManager.isLoggedIn();
    }

    public void logOut() {
        mLoginStatusManager.logOutUser();
    }

    public void performCreateUser(CreateUserClient.CreateUserInfo createUserInfo, CreateUserPerformer.CreateUserCallbacks createUserCallback) {
        ParamUtil.validateParamsNotNull(createUserInfo, createUserCallback);
        // When a user is already logged in, nothing happens and the callback is never invoked, so
        // a caller waiting for a result receives none.
        if (!mLoginStatusManager.isLoggedIn()) {
            mCreateUserPerformer.createUser(createUserInfo, createUserCallback);
        }
    }

    public void performLogin(String email, String password, final LoginCallbacks loginCallbacks) {
        // Email and password must be non-blank and the callbacks non-null. These checks run before
        // the logged-in check, so bad input is rejected even when no request would be made.
        ParamUtil.validateParamsNotBlank(email, password);
        ParamUtil.validateParamNotNull(loginCallbacks);
        if (!mLoginStatusManager.isLoggedIn()) {
            // Adapts the performer's callbacks to the simpler public ones. A failure reason passes
            // through unchanged. On success, the AuthData goes to the status manager before the
            // caller is notified, so the caller never handles the tokens.
            mLoginPerformer.logIn(email, password, new LoginPerformer.LoginCallbacks() {
                @Override
                public void onLoginFailed(LoginPerformer.LoginFailureReason failureReason) {
                    loginCallbacks.onLoginFailed(failureReason);
                }

                @Override
                public void onLoginSucceeded(AuthData authData) {
                    mLoginStatusManager.logInUser(authData);
                    loginCallbacks.onLoginSucceeded();
                }
            });
        }
    }

    /**
     * Replaces the instance directly, without building collaborators or cancelling the old
     * instance's work.
     */
    static void setInstance(AccountsManager newInstance) {
        sInstance = newInstance;
    }

    /**
     * Callbacks for screens. Unlike the performer's version, the success callback carries no
     * AuthData.
     */
    public interface LoginCallbacks {
        void onLoginFailed(LoginPerformer.LoginFailureReason failureReason);
        void onLoginSucceeded();
    }
}
