/*
 * Collects an email address, a password, its confirmation and two consent toggles, checks them
 * locally, and hands a filled CreateUserInfo to the host through CreateAccountFragmentCallbacks.
 * Each user action (create, cancel via back key or the later button, log in, terms or privacy tap)
 * is forwarded to the host only when getCallbacks() is non-null, and the create and cancel actions
 * also publish a tracking event. Local validation stops at the first failing field and marks that
 * field. Server failures come back through handleCreateAccountError, which stops the button
 * spinner and shows a colored message. Field text is saved in onSaveInstanceState and restored in
 * onCreateView, which falls back to the fragment arguments.
 */
package com.solviren.android.ace.accounts;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.solviren.android.ace.R;
import com.solviren.android.ace.accounts.CreateUserPerformer.CreateFailureReason;
import com.solviren.android.ace.databinding.CreateAccountBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.tracking.AceEventData;
import com.solviren.android.ace.tracking.AceEventData.AceEventParam;
import com.solviren.android.ace.tracking.AceEventData.RegistrationCancelType;
import com.solviren.android.ace.tracking.AceEventData.RegistrationErrorType;
import com.solviren.android.ace.ui.AbstractFragment;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.ace.util.HtmlStringUtil;
import com.solviren.android.common.tracking.EventData;
import com.solviren.android.common.tracking.EventPublicationService;
import com.solviren.android.common.tracking.TrackingEvent;
import com.solviren.android.common.util.DeprecationUtil;

import static com.solviren.android.ace.tracking.AceEventAction.CREATE_ACCOUNT_CANCEL_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.CREATE_ACCOUNT_CLICKED;
import static com.solviren.android.ace.tracking.AceEventAction.CREATE_ACCOUNT_FAIL;
import static com.solviren.android.ace.tracking.AceEventData.AceEventParam.CREATE_ACCOUNT_ERROR;

/**
 * Registers as a theme change listener for the life of its view, but its applyTheme does nothing,
 * so theme events currently have no visible effect here.
 */
public class CreateAccountFragment extends AbstractFragment implements ThemeChangePublicationService.ThemeChangeListener {
    /**
     * These keys serve both the saved-state bundle and the fragment arguments, so a caller can
     * prefill the fields by passing arguments under the same keys.
     */
    private static final String EXTRA_EMAIL = "email_address";
    private static final String EXTRA_PASSWORD = "password";
    private static final String EXTRA_PASSWORD_CONFIRM = "password_confirm";

    /**
     * All view fields are assigned in onCreateView from the binding; validation, error display and
     * state saving read them, so those paths need the view to have been created first.
     */
    private TextInputLayout mEmailInputLayout;
    private TextInputLayout mPasswordLayout;
    private TextInputLayout mPasswordConfirmLayout;
    private AceEditText mEmailInput;
    private AceEditText mPasswordInput;
    private AceEditText mPasswordConfirmInput;
    private SwitchCompat mShareToggle;
    private SwitchCompat mTravelDealToggle;
    private AceTextView mErrorText;
    private AceRoundedButton mCreateAcctButton;
    private AceRoundedButton mLaterButton;
    private TextView mTermsPolicyText;

    /**
     * Wraps message in a spannable and attaches one click span over the terms word and one over
     * the privacy policy phrase, each forwarding to the host.
     */
    private SpannableStringBuilder createTermsAndPolicyClickableSpans(String message) {

        SpannableStringBuilder sb = new SpannableStringBuilder(message);

        ClickableSpan clickableSpanTerms = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The host may be gone by the time the link is tapped; a null callbacks object
                // simply drops the click.
                if (getCallbacks() != null) {
                    ((CreateAccountFragmentCallbacks) getCallbacks()).onCreateAccountTermsClicked();
                }
            }
        };

        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (getCallbacks() != null) {
                    ((CreateAccountFragmentCallbacks) getCallbacks()).onCreateAccountPrivacyClicked();
                }
            }
        };

        int startIndexTerms = message.indexOf(getString(R.string.terms));
        int endIndexTerms = startIndexTerms + getString(R.string.terms).length();
        int startIndexPolicy = message.indexOf(getString(R.string.privacy_policy));
        int endIndexPolicy = startIndexPolicy + getString(R.string.privacy_policy).length();

        //Make the distinct portion of the string clickable.
        sb.setSpan(clickableSpanTerms, startIndexTerms, endIndexTerms, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(clickableSpanPolicy, startIndexPolicy, endIndexPolicy, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Builds the text as the lead sentence, the terms word, the "and" word and the privacy policy
     * phrase, joined by single spaces, then adds the click spans.
     */
    private void createTermsAndPolicyText() {
        // LinkMovementMethod is what routes touches on the text to its ClickableSpans; without it
        // the spans render but never fire.
        mTermsPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.mapquest_terms_policy));
        sb.append(" ");
        sb.append(getString(R.string.terms));
        sb.append(" ");
        sb.append(getString(R.string.and));
        sb.append(" ");
        sb.append(getString(R.string.privacy_policy));
        mTermsPolicyText.setText(createTermsAndPolicyClickableSpans(sb.toString()));
    }

    /**
     * Each display error helper first publishes a CREATE_ACCOUNT_FAIL event tagged with its
     * RegistrationErrorType and then sets the message on its input layout, so every rejected field
     * is tracked once per click.
     */
    private void displayEmailError() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_FAIL).data(
                        CREATE_ACCOUNT_ERROR, RegistrationErrorType.EMAIL_MALFORMED));
        mEmailInputLayout.setError(getString(R.string.email_error));
    }

    private void displayPasswordConfirmError() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_FAIL).data(
                        CREATE_ACCOUNT_ERROR, RegistrationErrorType.CONFIRM_PASSWORD_EMPTY));
        // An empty confirmation reuses the "password required" message but is tracked as
        // CONFIRM_PASSWORD_EMPTY, separately from an empty password.
        mPasswordConfirmLayout.setError(getString(R.string.password_required));
    }

    private void displayPasswordError() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_FAIL).data(
                        CREATE_ACCOUNT_ERROR, RegistrationErrorType.PASSWORD_EMPTY));
        mPasswordLayout.setError(getString(R.string.password_required));
    }

    private void displayPasswordMismatch() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_FAIL).data(
                        CREATE_ACCOUNT_ERROR, RegistrationErrorType.PASSWORD_MISMATCH));
        // A mismatch is shown on the confirmation field, leaving the password field unmarked.
        mPasswordConfirmLayout.setError(getString(R.string.password_mismatch));
    }

    public static CreateAccountFragment newInstance() {
        return new CreateAccountFragment();
    }

    /**
     * Maps a server failure reason to the message resource shown in mErrorText; any reason not
     * listed falls to the generic account_error_other message.
     */
    private int getFailureMessageId(CreateFailureReason failureReason) {
        switch(failureReason) {
            case UNKNOWN_AUTH_ERROR:
                return R.string.create_account_error;
            case EMAIL_AUTH_ERROR:
                return R.string.create_account_email_exists;
            case PASSWORD_AUTH_ERROR:
                return R.string.create_account_password_error;
            case OFFLINE:
                return R.string.account_error_no_internet;
            default:
                return R.string.account_error_other;
        }
    }

    /**
     * Resolves the string and color resources and returns HTML markup with the text wrapped in
     * that color, which handleCreateAccountError then parses with Html.fromHtml.
     */
    private String getHtmlColoredText(int stringId, int colorId) {
        String rawString = getString(stringId);
        int color = DeprecationUtil.getColor(getResources(), colorId);
        return HtmlStringUtil.addStringColor(rawString, color);
    }

    /**
     * Follows the same case order as getFailureMessageId, so the tracked error type always matches
     * the shown message; unlisted reasons are tracked as OTHER_ERROR.
     */
    private RegistrationErrorType getRegistractionErrorType(CreateFailureReason failureReason) {
        switch(failureReason) {
            case UNKNOWN_AUTH_ERROR:
                return RegistrationErrorType.UNKNOWN_AUTH_ERROR;
            case EMAIL_AUTH_ERROR:
                return RegistrationErrorType.EMAIL_AUTH_ERROR;
            case PASSWORD_AUTH_ERROR:
                return RegistrationErrorType.PASSWORD_AUTH_ERROR;
            case OFFLINE:
                return RegistrationErrorType.OFFLINE;
            default:
                return RegistrationErrorType.OTHER_ERROR;
        }
    }

    /**
     * Publishes CREATE_ACCOUNT_CLICKED with both toggle states before any validation, so rejected
     * attempts are counted as clicks as well.
     */
    private void makeCreateAccountCall() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_CLICKED)
                        .data(AceEventData.AceEventParam.DAAS_OPTED_IN, EventData.BooleanValue.from(mShareToggle.isChecked()))
                        .data(AceEventData.AceEventParam.EMAIL_OPTED_IN, EventData.BooleanValue.from(mTravelDealToggle.isChecked())));

        // Clears the shared error text and all three field errors before checking again, so a
        // message from an earlier attempt cannot linger next to a now-valid field.
        mErrorText.setVisibility(View.GONE);
        mEmailInputLayout.setErrorEnabled(false);
        mPasswordLayout.setErrorEnabled(false);
        mPasswordConfirmLayout.setErrorEnabled(false);
        mEmailInputLayout.refreshDrawableState();
        mPasswordLayout.refreshDrawableState();
        mPasswordConfirmLayout.refreshDrawableState();

        // Checks run in a fixed order (email format, password present, confirmation present,
        // passwords equal) and stop at the first failure, so one click shows at most one field
        // error; e.g. a malformed email plus an empty password shows only the email error.
        if (!Patterns.EMAIL_ADDRESS.matcher(mEmailInput.getText()).matches()) {
            displayEmailError();
        } else if (mPasswordInput.getText().toString().isEmpty()) {
            displayPasswordError();
        } else if (mPasswordConfirmInput.getText().toString().isEmpty()) {
            displayPasswordConfirmError();
        } else if (!mPasswordInput.getText().toString().equals(mPasswordConfirmInput.getText().toString())) {
            displayPasswordMismatch();
        } else {
            // All checks passed: the keyboard is hidden for each of the three inputs because any
            // of them may hold focus, then the spinner starts; in this class only
            // handleCreateAccountError hides it again.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            //hides the keyboard
            imm.hideSoftInputFromWindow(mEmailInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mPasswordInput.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mPasswordConfirmInput.getWindowToken(), 0);
            mCreateAcctButton.showProgressSpinner();
            if (getCallbacks() != null) {
                // Passes the same text that was just validated; CreateUserInfo itself also rejects
                // a blank email or password.
                CreateUserClient.CreateUserInfo createUserInfo = new CreateUserClient.CreateUserInfo(
                        mEmailInput.getText().toString(),
                        mPasswordInput.getText().toString(),
                        mShareToggle.isChecked(), mTravelDealToggle.isChecked());
                ((CreateAccountFragmentCallbacks) getCallbacks()).onCreateAccountClicked(createUserInfo);
            }
        }
    }

    /**
     * Public so the host activity can forward its back press; it is tracked as BACK_BUTTON, while
     * the later button is tracked as LINK, and both end in onCreateAccountCanceled.
     */
    public void handleBackKeyPress() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_CANCEL_CLICKED)
                        .data(AceEventData.AceEventParam.CLOSE_METHOD, RegistrationCancelType.BACK_BUTTON));

        if (getCallbacks() != null) {
            ((CreateAccountFragmentCallbacks) getCallbacks()).onCreateAccountCanceled();
        }
    }

    /**
     * Called by the host after the server request fails: stops the spinner, tracks the mapped
     * error type, then shows the matching colored message in the shared error text.
     */
    public void handleCreateAccountError(CreateFailureReason failureReason) {
        mCreateAcctButton.hideProgressSpinner();
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_FAIL)
                        .data(AceEventParam.CREATE_ACCOUNT_ERROR, getRegistractionErrorType(failureReason)));
        mErrorText.setText(Html.fromHtml(getHtmlColoredText(getFailureMessageId(failureReason), R.color.mq_alert)));
        mErrorText.setVisibility(View.VISIBLE);
    }

    protected void onCreateClicked() {
        makeCreateAccountCall();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment framework attaches the
        // returned root itself.
        CreateAccountBinding binding = CreateAccountBinding.inflate(inflater, container, false);
        View layout = binding.getRoot();
        mCreateAcctButton = binding.createButton;
        mLaterButton = binding.laterButton;
        mTermsPolicyText = binding.termsPolicyText;
        mEmailInput = binding.emailInput;
        mPasswordInput = binding.passwordInput;
        mPasswordConfirmInput = binding.passwordConfirmInput;
        mEmailInputLayout = binding.emailInputLayout;
        mPasswordLayout = binding.passwordInputLayout;
        mPasswordConfirmLayout = binding.passwordConfirmInputLayout;
        mErrorText = binding.errorText;
        mShareToggle = binding.shareLocationToggle;
        mTravelDealToggle = binding.travelDealsToggle;

        mCreateAcctButton.setOnClickListener(v -> onCreateClicked());
        mLaterButton.setOnClickListener(v -> onLaterClicked());
        binding.logInText.setOnClickListener(v -> onLogInClicked());
        // binding.laterButton and binding.createButton are the same views as mLaterButton and
        // mCreateAcctButton, so these calls replace the listeners set just above with equivalent
        // ones.
        binding.laterButton.setOnClickListener(v -> onLaterClicked());
        binding.createButton.setOnClickListener(v -> onCreateClicked());

        ViewCompat.setElevation(mCreateAcctButton, 4.0F);
        ViewCompat.setElevation(mLaterButton, 4.0F);
        // Paired with the unregister call in onDestroyView, so the registration lasts exactly as
        // long as the view.
        ThemeChangePublicationService.register(this);

        // Saved state takes priority over the arguments; after a rotation the saved bundle wins,
        // and on first display the arguments, if any, prefill the fields.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            mEmailInput.setText(savedInstanceState.getString(EXTRA_EMAIL));
            mPasswordInput.setText(savedInstanceState.getString(EXTRA_PASSWORD));
            mPasswordConfirmInput.setText(savedInstanceState.getString(EXTRA_PASSWORD_CONFIRM));
        }

        // The terms text is rebuilt on every view creation, so the spans always point at the
        // current fragment's callbacks.
        createTermsAndPolicyText();

        return layout;
    }

    /**
     * Overrides the base hook with an empty body, so the base class's retain-instance behavior is
     * not applied here.
     */
    @Override
    protected void onCreateRetainInstance() {
        // no op
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeChangePublicationService.unregister(this);

    }

    protected void onLaterClicked() {
        EventPublicationService.publish(
                new TrackingEvent.Builder(CREATE_ACCOUNT_CANCEL_CLICKED)
                        .data(AceEventData.AceEventParam.CLOSE_METHOD, RegistrationCancelType.LINK));

        if (getCallbacks() != null) {
            ((CreateAccountFragmentCallbacks) getCallbacks()).onCreateAccountCanceled();
        }
    }

    protected void onLogInClicked() {
        if (getCallbacks() != null) {
            ((CreateAccountFragmentCallbacks) getCallbacks()).onLogInClicked();
        }
    }

    /**
     * Together with onResume this locks the activity to portrait only while this fragment is
     * resumed and releases the lock when it pauses; the null check covers a fragment no longer
     * attached.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // applyTheme is empty here, so this call has no effect until a theme implementation is
        // added.
        applyTheme();
    }

    /**
     * Stores the current text of all three fields under the keys that onCreateView reads, so typed
     * input, passwords included, survives recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_EMAIL, mEmailInput.getText().toString());
        outState.putString(EXTRA_PASSWORD, mPasswordInput.getText().toString());
        outState.putString(EXTRA_PASSWORD_CONFIRM, mPasswordConfirmInput.getText().toString());
    }

    /**
     * Required by ThemeChangeListener and intentionally empty, so theme change events leave this
     * screen unchanged.
     */
    @Override
    public void applyTheme() {
        //noop
    }
}
