/*
 * Declares the five host actions the create-account screen forwards: log in, create with collected
 * details, cancel, terms and privacy.
 */
package com.solviren.android.ace.accounts;

import com.solviren.android.ace.ui.FragmentCallbacks;

public interface CreateAccountFragmentCallbacks extends FragmentCallbacks {
    void onLogInClicked();

    void onCreateAccountClicked(CreateUserClient.CreateUserInfo createUserInfo);

    void onCreateAccountCanceled();

    void onCreateAccountTermsClicked();

    void onCreateAccountPrivacyClicked();
}
