/*
 * Drives the login and sign-up screens. On creation it shows either a login or a create-account
 * fragment, chosen by a boolean intent extra, and later swaps between them as the fragments report
 * clicks through the two callback interfaces. Login and sign-up requests go to the shared
 * AccountsManager, so AccountsManager.initialize must have run before any click reaches these
 * handlers. On failure, its callbacks pass the reason to the fragment that is still found by tag.
 * On success, they publish a tracking event and finish the activity. The two fragment tags tie
 * display, lookup and removal together.
 */
package com.solviren.android.ace.accounts;

import android.os.Bundle;
import android.widget.Toast;

import com.solviren.android.ace.AceOfBaseActivity;
import com.solviren.android.ace.R;
import com.solviren.android.ace.config.App;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;

/**
 * Hosts all the Login and Account related views.
 */
public class AccountsActivity extends AceOfBaseActivity implements  LoginFragmentCallbacks,
                                                                    CreateAccountFragmentCallbacks {
    /**
     * Tags under which the fragments are added to R.id.accountsFrame. The has, get and remove
     * helpers find fragments only by these tags, so the add and the lookups must keep using the
     * same value.
     */
    private static final String CREATE_ACCOUNT_FRAGMENT_TAG = "create_account_fragment_tag";
    private static final String LOGIN_FRAGMENT_TAG = "login_fragment_tag";

    private EndpointProvider mEndpointProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once per activity creation and used only to look up the terms-and-conditions
        // URL.
        mEndpointProvider = EndpointProvider.getInstance(this);
        setContentView(R.layout.activity_accounts);
        // The extra is optional. With no extras, or with the create_account flag missing or false,
        // the login screen is shown, because getBoolean returns false for a missing key.
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("create_account")) {
            displayCreateAccountFragment();
        } else {
            displayLoginFragment();
        }
    }

    @Override
    public void onCreateAccountCanceled() {
        finish();
    }

    @Override
    public void onCreateAccountClicked(CreateUserClient.CreateUserInfo createUserInfo) {
        // The result arrives asynchronously, possibly after the user has switched screens. A
        // failure is therefore passed on only if a create-account fragment is still found under
        // its tag; otherwise it is dropped. If a user is already logged in, AccountsManager starts
        // nothing and neither callback runs.
        AccountsManager.getInstance().performCreateUser(createUserInfo, new CreateUserPerformer.CreateUserCallbacks() {
            @Override
            public void onCreateFailed(CreateUserPerformer.CreateFailureReason failureReason) {
                if (hasCreateAccountFragmentFor(AccountsActivity.this)) {
                    fetchCreateAccountFragment(AccountsActivity.this).handleCreateAccountError(failureReason);
                }
            }

            // the account was created, close the accounts screen
            @Override
            public void onCreateSucceeded() {
                // Success records the tracking event and shows a long toast from the application
                // context, which stays valid after finish() tears this activity down.
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.CREATE_ACCOUNT_SUCCESS));
                Toast.makeText(getApplicationContext(), R.string.create_account_success, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public void onCreateAccountPrivacyClicked() {
        // Casts the Application to App. The privacy link comes from the app config, while the
        // terms link comes from the endpoint provider.
        App app = (App) getApplication();
        UiUtil.launchWebsite(this, app.getConfig().getPrivacyPolicyUrl());
    }

    @Override
    public void onCreateAccountTermsClicked() {
        UiUtil.launchWebsite(this, mEndpointProvider.get(ServiceUris.Property.TERMS_AND_CONDITIONS_URL));
    }

    @Override
    public void onEmailLogInClicked(final String email, final String password) {
        // The click event is published before the request is started, so it is recorded even when
        // the login later fails.
        EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_CLICKED).data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL));
        AccountsManager.getInstance().performLogin(email, password, createEmailLoginCallback());
    }

    @Override
    public void onForgotPasswordClicked() {
        UiUtil.launchWebsite(this, getResources().getString(R.string.forgot_password_url));
    }

    @Override
    public void onLogInClicked() {
        displayLoginFragment();
    }

    @Override
    public void onLoginCanceled() {
        finish();
    }

    @Override
    public void onSignUpClicked() {
        displayCreateAccountFragment();
    }

    /**
     * Uses commitAllowingStateLoss, so the removal is queued even after the activity state has
     * been saved, at the cost that the removal may not be reflected if that state is restored.
     */
    public void removeCreateAccountFragment() {
        if (hasCreateAccountFragment()) {
            CreateAccountFragment frag = (CreateAccountFragment) getSupportFragmentManager().findFragmentByTag(CREATE_ACCOUNT_FRAGMENT_TAG);
            if (frag != null) {
                getSupportFragmentManager().beginTransaction().remove(frag).commitAllowingStateLoss();
            }
        }
    }

    public void removeLoginFragment() {
        if (hasLoginFragment()) {
            // getLoginFragment is queried again here; hasLoginFragment has just confirmed that it
            // returns a fragment.
            getSupportFragmentManager().beginTransaction().remove(getLoginFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * AccountsManager wraps these callbacks and stores the AuthData with the login status manager
     * before it calls onLoginSucceeded. By the time the activity finishes, the user is already
     * recorded as logged in.
     */
    private AccountsManager.LoginCallbacks createEmailLoginCallback() {
        return new AccountsManager.LoginCallbacks() {
            @Override
            public void onLoginFailed(LoginPerformer.LoginFailureReason failureReason) {
                // As with account creation, a failure can arrive after the login fragment is gone,
                // so it is passed on only when the fragment is still found by its tag.
                if (hasLoginFragmentFor(AccountsActivity.this)) {
                    fetchLoginFragment(AccountsActivity.this).handleLoginError(failureReason);
                }
            }

            // the user has logged in, close the accounts screen
            @Override
            public void onLoginSucceeded() {
                EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_SUCCESS).data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL));
                finish();
            }
        };
    }

    /**
     * Shows a new create account fragment in the accounts frame.
     */
    private void displayCreateAccountFragment() {
        // remove current instance of fragments if any.
        removeCreateAccountFragment();
        // A new fragment is created each time. Any earlier instance under the same tag was queued
        // for removal first, and this add is queued after it.
        CreateAccountFragment fragment = CreateAccountFragment.newInstance();

        // Uses add rather than replace, so a fragment of the other kind already in the frame is
        // left in place.
        getSupportFragmentManager().beginTransaction().add(R.id.accountsFrame, fragment, CREATE_ACCOUNT_FRAGMENT_TAG).commit();
    }

    /**
     * Shows a new login fragment in the accounts frame.
     */
    private void displayLoginFragment() {
        // remove current instance of fragments if any.
        removeLoginFragment();
        LoginFragment fragment = LoginFragment.newInstance();

        getSupportFragmentManager().beginTransaction().add(R.id.accountsFrame, fragment, LOGIN_FRAGMENT_TAG).commit();
    }

    private CreateAccountFragment getCreateAccountFragment() {
        return (CreateAccountFragment) getSupportFragmentManager()
                .findFragmentByTag(CREATE_ACCOUNT_FRAGMENT_TAG);
    }

    private LoginFragment getLoginFragment() {
        return (LoginFragment) getSupportFragmentManager().findFragmentByTag(LOGIN_FRAGMENT_TAG);
    }

    private boolean hasCreateAccountFragment() {
        return (getCreateAccountFragment() != null);
    }

    private boolean hasLoginFragment() {
        return getLoginFragment() != null;
    }

    /**
     * These static accessors let the anonymous callbacks reach the private fragment lookups
     * through AccountsActivity.this.
     */
    static CreateAccountFragment fetchCreateAccountFragment(AccountsActivity accountsActivity) {
        return accountsActivity.getCreateAccountFragment();
    }

    static LoginFragment fetchLoginFragment(AccountsActivity accountsActivity) {
        return accountsActivity.getLoginFragment();
    }

    static boolean hasCreateAccountFragmentFor(AccountsActivity accountsActivity) {
        return accountsActivity.hasCreateAccountFragment();
    }

    static boolean hasLoginFragmentFor(AccountsActivity accountsActivity) {
        return accountsActivity.hasLoginFragment();
    }
}
