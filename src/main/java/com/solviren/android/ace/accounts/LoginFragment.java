/*
 * Shows an email and password login screen and forwards user actions to the host through
 * LoginFragmentCallbacks, publishing tracking events for cancels, sign-up, forgot-password and
 * failed validation. onCreateView binds the views, wires the listeners, registers for theme
 * changes (undone in onDestroyView) and refills both fields from saved state, or from the
 * arguments on first creation. An email login is validated locally first. Only a well-formed email
 * with a non-empty password starts the button spinner and reaches the host, and a server failure
 * comes back through handleLoginError. While resumed, the activity is held to sensor portrait.
 */
package com.solviren.android.ace.accounts;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.FragmentLoginBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventAction;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.button.AceButton;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.HtmlStringUtil;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;

public class LoginFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener {

	/**
	 * The same keys are written in onSaveInstanceState and read back in onCreateView, so an
	 * arguments bundle using them can prefill both fields.
	 */
	private static final String EXTRA_EMAIL = "email_input";
	private static final String EXTRA_PASSWORD = "password";

	protected AceEditText mEmailInput;
	protected AceEditText mPasswordInput;
	protected AceTextView mErrorText;
	protected TextInputLayout mEmailInputLayout;
	protected TextInputLayout mPasswordLayout;
	protected AceButton mAolLoginButton;
	protected AceRoundedButton mLaterButton;
	protected AceRoundedButton mEmailLoginButton;
	protected AceButton mFacebookLoginButton;

	@Override
	protected void onCreateRetainInstance() {
	}

	public static LoginFragment newInstance() {
		return new LoginFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		FragmentLoginBinding binding = FragmentLoginBinding.inflate(inflater, container, false);
		ViewGroup rootView = binding.getRoot();
		mFacebookLoginButton = binding.faceBookLoginButton;
		mAolLoginButton = binding.aolLoginButton;
		mLaterButton = binding.laterButton;
		mEmailLoginButton = binding.emailLoginButton;
		mEmailInput = binding.emailInput;
		mPasswordInput = binding.passwordInput;
		mEmailInputLayout = binding.emailInputLayout;
		mPasswordLayout = binding.passwordInputLayout;
		mErrorText = binding.errorText;

		mLaterButton.setOnClickListener(view -> onLoginLaterClicked());
		binding.signupText.setOnClickListener(v -> onSignUpClicked());
		binding.forgotPasswordLink.setOnClickListener(v -> onForgotPasswordClicked());
		binding.emailLoginButton.setOnClickListener(v -> onEmailLoginClicked());
		binding.passwordInput.setOnEditorActionListener((textView, actionId, event) -> passwordActionListener(actionId));

		ViewCompat.setElevation(mEmailLoginButton, 4);
		ViewCompat.setElevation(mLaterButton, 4);
		// Each view creation registers this fragment, and onDestroyView unregisters it, keeping
		// the two calls paired across view recreation.
		ThemeChangePublicationService.register(this);

		// Saved state takes priority. The arguments are used only when there is no saved state,
		// and if both are null the fields are left as inflated.
		Bundle bundleToRestoreState = savedInstanceState;
		if(bundleToRestoreState == null) {
			bundleToRestoreState = getArguments();
		}

		if(bundleToRestoreState != null) {
			mEmailInput.setText(bundleToRestoreState.getString(EXTRA_EMAIL));
			mPasswordInput.setText(bundleToRestoreState.getString(EXTRA_PASSWORD));
		}

		return rootView;
	}

	@Override
	public void applyTheme() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ThemeChangePublicationService.unregister(this);
	}

	/**
	 * Reports the same cancel to the host as the later button, but tracks it with the BACK_BUTTON
	 * cancel type. With no callbacks attached, only the event is published.
	 */
	public void handleBackKeyPress() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_CANCEL_CLICKED)
				.data(AceEventData.AceEventParam.LOGIN_CANCEL, AceEventData.LoginCancelType.BACK_BUTTON));
		if(getCallbacks() != null) {
			((LoginFragmentCallbacks)getCallbacks()).onLoginCanceled();
		}
	}

	/**
	 * Tracked with the LINK cancel type, which is how a tap here is told apart from a back key
	 * press.
	 */
	protected void onLoginLaterClicked() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_CANCEL_CLICKED)
				.data(AceEventData.AceEventParam.LOGIN_CANCEL, AceEventData.LoginCancelType.LINK));
		if(getCallbacks() != null) {
			((LoginFragmentCallbacks)getCallbacks()).onLoginCanceled();
		}
	}

	/**
	 * Earlier field errors and the server error text are cleared first, so each attempt starts
	 * from a clean state. The email is checked before the password, so at most one field error is
	 * shown per click. For example, "user" with an empty password shows only the email error.
	 */
	protected void onEmailLoginClicked() {
		mEmailInputLayout.setErrorEnabled(false);
		mEmailInputLayout.refreshDrawableState();
		mPasswordLayout.setErrorEnabled(false);
		mPasswordLayout.refreshDrawableState();
		mErrorText.setVisibility(View.GONE);

		if(!Patterns.EMAIL_ADDRESS.matcher(mEmailInput.getText()).matches()) {
			displayEmailError();
		}
		else if(mPasswordInput.getText().toString().isEmpty()) {
			displayPasswordError();
		}
		else {
			// Both fields' windows have the keyboard hidden before the spinner starts. The spinner
			// stays visible until handleLoginError hides it; nothing on this path hides it on
			// success.
			InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			input.hideSoftInputFromWindow(mEmailInput.getWindowToken(), 0);
			input.hideSoftInputFromWindow(mPasswordInput.getWindowToken(), 0);
			mEmailLoginButton.showProgressSpinner();
			if(getCallbacks() != null) {
				((LoginFragmentCallbacks)getCallbacks()).onEmailLogInClicked(mEmailInput.getText().toString(),
						mPasswordInput.getText().toString());
			}
		}
	}

	protected void onForgotPasswordClicked() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FORGOT_PASSWORD_CLICKED));
		if(getCallbacks() != null) {
			((LoginFragmentCallbacks)getCallbacks()).onForgotPasswordClicked();
		}
	}

	protected void onSignUpClicked() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_SIGNUP_CLICKED));
		if(getCallbacks() != null) {
			((LoginFragmentCallbacks)getCallbacks()).onSignUpClicked();
		}
	}

	/**
	 * Paired with onResume: while paused the activity may rotate freely. The null check covers a
	 * fragment that is not attached to an activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if(getActivity() != null) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(getActivity() != null) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		applyTheme();
	}

	/**
	 * Stores the current text of both fields, password included, under the keys that onCreateView
	 * restores from.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_EMAIL, mEmailInput.getText().toString());
		outState.putString(EXTRA_PASSWORD, mPasswordInput.getText().toString());
	}

	/**
	 * Displays error message when the log in endpoint returns an error.
	 *
	 * @param failureReason
	 *            the reason for failure
	 */
	public void handleLoginError(LoginPerformer.LoginFailureReason failureReason) {
		// The message is set before the text is made visible. The spinner started in
		// onEmailLoginClicked is stopped here.
		setHtmlErrorMsg(failureReason);
		mErrorText.setVisibility(View.VISIBLE);
		mEmailLoginButton.hideProgressSpinner();
	}

	private void setHtmlErrorMsg(LoginPerformer.LoginFailureReason failureReason) {
		String htmlErrorMsg;
		// Every branch publishes LOG_IN_FAIL with the EMAIL method and a matching error type, then
		// picks a message colored with mq_alert. OTHER_ERROR and any other reason fall to the
		// default branch. A null reason throws NullPointerException from the switch.
		switch (failureReason) {
			case OFFLINE:
				EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
						.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
						.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.OFFLINE));
				htmlErrorMsg = getHtmlColoredText(R.string.account_error_no_internet, R.color.mq_alert);
				break;
			case AUTHENTICATION_FAILURE:
				EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
						.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
						.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.AUTHENTICATION_ERROR));
				htmlErrorMsg = getHtmlColoredText(R.string.log_in_error_no_account, R.color.mq_alert);
				break;
			case ACCOUNT_NOT_VERIFIED:
				EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
						.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
						.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.ACCOUNT_NOT_VERIFIED));
				htmlErrorMsg = getHtmlColoredText(R.string.log_in_error_account_not_verified, R.color.mq_alert);
				break;
			default:
				EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
						.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
						.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.OTHER_ERROR));
				htmlErrorMsg = getHtmlColoredText(R.string.account_error_other, R.color.mq_alert);
				break;
		}
		// Html.fromHtml turns the color markup added by getHtmlColoredText into styled text.
		mErrorText.setText(Html.fromHtml(htmlErrorMsg));
	}

	private void displayEmailError() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
				.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
				.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.EMAIL_MALFORMED));
		mEmailInputLayout.setError(getString(R.string.email_error));
	}

	private void displayPasswordError() {
		EventPublicationService.publish(new TrackingEvent.Builder(AceEventAction.LOG_IN_FAIL)
				.data(AceEventData.AceEventParam.LOGIN_METHOD, AceEventData.LoginMethod.EMAIL)
				.data(AceEventData.AceEventParam.LOGIN_ERROR, AceEventData.LoginErrorType.PASSWORD_EMPTY));
		mPasswordLayout.setError(getString(R.string.password_required));
	}

	/**
	 * Resolves the string and the color resource, then has HtmlStringUtil wrap the text in color
	 * markup for setHtmlErrorMsg.
	 */
	private String getHtmlColoredText(int stringId, int colorId) {
		String text = getString(stringId);
		int color = DeprecationUtil.getColor(getResources(), colorId);
		return HtmlStringUtil.addStringColor(text, color);
	}

	/**
	 * Only IME_ACTION_DONE triggers a login attempt. Returning false in every case leaves the
	 * action unconsumed, so the editor's default handling still runs.
	 */
	protected boolean passwordActionListener(int actionId) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			onEmailLoginClicked();
		}
		return false;
	}
}
