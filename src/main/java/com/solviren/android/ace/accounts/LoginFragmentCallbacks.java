/*
 * Actions that LoginFragment forwards to its host, after casting its callbacks to this type.
 */
package com.solviren.android.ace.accounts;

import com.solviren.android.ace.ui.FragmentCallbacks;

public interface LoginFragmentCallbacks extends FragmentCallbacks {

	void onForgotPasswordClicked();

	void onSignUpClicked();

	void onEmailLogInClicked(String email, String password);

	void onLoginCanceled();
}
