/*
 * Gives typed access to the views of the create_account layout, whose root is a ScrollView.
 * inflate creates the tree and passes it to bind. bind fetches twenty-six children by id, in
 * alphabetical order of their ids, and only when all are present hands them with the root to the
 * private constructor. Lookups stop at the first absent id, and that id's resource name goes into
 * the thrown exception, so a layout variant that drops any one of these views cannot be bound.
 * Each call builds a fresh binding, and instances share no state.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.button.AceButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Immutable holder: all fields are final and set once by the private constructor.
 */
public final class CreateAccountBinding {
  /**
   * Reachable only through getRoot; no public field points at the ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AceTextView alreadyHaveAccountText;

  @NonNull
  public final AceButton aolLoginButton;

  @NonNull
  public final LinearLayout bottomButtonGroup;

  /**
   * Typed as plain View, so bind does no cast for it and a view of any class with this id is
   * accepted; the same holds for middleDivider and topDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AceRoundedButton createButton;

  /**
   * The input field and its TextInputLayout are looked up under separate ids. Both are required,
   * so a layout that nests the field without giving the wrapper this id fails in bind.
   */
  @NonNull
  public final AceEditText emailInput;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final AceTextView errorText;

  @NonNull
  public final AceButton faceBookLoginButton;

  @NonNull
  public final AceRoundedButton laterButton;

  @NonNull
  public final AceTextView logInText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final AceEditText passwordConfirmInput;

  @NonNull
  public final TextInputLayout passwordConfirmInputLayout;

  @NonNull
  public final AceEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final AceTextView passwordSuggestion;

  /**
   * Declared as the platform TextView rather than AceTextView, so any TextView subclass under this
   * id passes the cast.
   */
  @NonNull
  public final TextView shareLocationText;

  /**
   * Cast to the appcompat SwitchCompat; a platform Switch under this id would throw
   * ClassCastException, since neither class extends the other.
   */
  @NonNull
  public final SwitchCompat shareLocationToggle;

  @NonNull
  public final AceTextView signupText;

  @NonNull
  public final TextView termsPolicyText;

  @NonNull
  public final LinearLayout topButtonGroup;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView travelDealsText;

  @NonNull
  public final SwitchCompat travelDealsToggle;

  @NonNull
  public final AceTextView viaCreateAccountText;

  /**
   * bind passes the views by position in this parameter order. Several parameters share a type,
   * such as the AceTextView and AceEditText ones, so reordering one side without the other would
   * compile and silently swap fields.
   */
  private CreateAccountBinding(@NonNull ScrollView rootView,
      @NonNull AceTextView alreadyHaveAccountText, @NonNull AceButton aolLoginButton,
      @NonNull LinearLayout bottomButtonGroup, @NonNull View bottomDivider,
      @NonNull AceRoundedButton createButton, @NonNull AceEditText emailInput,
      @NonNull TextInputLayout emailInputLayout, @NonNull AceTextView errorText,
      @NonNull AceButton faceBookLoginButton, @NonNull AceRoundedButton laterButton,
      @NonNull AceTextView logInText, @NonNull View middleDivider,
      @NonNull AceEditText passwordConfirmInput,
      @NonNull TextInputLayout passwordConfirmInputLayout, @NonNull AceEditText passwordInput,
      @NonNull TextInputLayout passwordInputLayout, @NonNull AceTextView passwordSuggestion,
      @NonNull TextView shareLocationText, @NonNull SwitchCompat shareLocationToggle,
      @NonNull AceTextView signupText, @NonNull TextView termsPolicyText,
      @NonNull LinearLayout topButtonGroup, @NonNull View topDivider,
      @NonNull TextView travelDealsText, @NonNull SwitchCompat travelDealsToggle,
      @NonNull AceTextView viaCreateAccountText) {
    this.rootView = rootView;
    this.alreadyHaveAccountText = alreadyHaveAccountText;
    this.aolLoginButton = aolLoginButton;
    this.bottomButtonGroup = bottomButtonGroup;
    this.bottomDivider = bottomDivider;
    this.createButton = createButton;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.errorText = errorText;
    this.faceBookLoginButton = faceBookLoginButton;
    this.laterButton = laterButton;
    this.logInText = logInText;
    this.middleDivider = middleDivider;
    this.passwordConfirmInput = passwordConfirmInput;
    this.passwordConfirmInputLayout = passwordConfirmInputLayout;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordSuggestion = passwordSuggestion;
    this.shareLocationText = shareLocationText;
    this.shareLocationToggle = shareLocationToggle;
    this.signupText = signupText;
    this.termsPolicyText = termsPolicyText;
    this.topButtonGroup = topButtonGroup;
    this.topDivider = topDivider;
    this.travelDealsText = travelDealsText;
    this.travelDealsToggle = travelDealsToggle;
    this.viaCreateAccountText = viaCreateAccountText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the returned root is detached and has no container layout
   * params.
   */
  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own ScrollView; the parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.create_account, parent, false);
    // Manual attach; attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated anywhere, as long as its root is a ScrollView holding all twenty-six
   * ids among its descendants.
   */
  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Assigning id before each lookup lets the code after the block report exactly which view
      // was absent.
      id = R.id.already_have_account_text;
      // The checks run in a fixed order, so when several views are missing only the earliest is
      // reported. For example, if both error_text and signup_text are absent, the message names
      // error_text.
      AceTextView alreadyHaveAccountText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (alreadyHaveAccountText == null) {
        break missingId;
      }

      id = R.id.aol_login_button;
      AceButton aolLoginButton = (AceButton) ViewBindings.findChildViewById(rootView, id);
      if (aolLoginButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_group;
      LinearLayout bottomButtonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      // No cast, matching the View-typed field; only a null result stops binding here.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.create_button;
      AceRoundedButton createButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.email_input;
      // The cast fails with ClassCastException if the view under this id is not an AceEditText,
      // before the null check runs.
      AceEditText emailInput = (AceEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      AceTextView errorText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.face_book_login_button;
      AceButton faceBookLoginButton = (AceButton) ViewBindings.findChildViewById(rootView, id);
      if (faceBookLoginButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      AceRoundedButton laterButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.log_in_text;
      AceTextView logInText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (logInText == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.password_confirm_input;
      AceEditText passwordConfirmInput = (AceEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInput == null) {
        break missingId;
      }

      id = R.id.password_confirm_input_layout;
      TextInputLayout passwordConfirmInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      AceEditText passwordInput = (AceEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_suggestion;
      AceTextView passwordSuggestion = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordSuggestion == null) {
        break missingId;
      }

      id = R.id.share_location_text;
      TextView shareLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareLocationText == null) {
        break missingId;
      }

      id = R.id.share_location_toggle;
      SwitchCompat shareLocationToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (shareLocationToggle == null) {
        break missingId;
      }

      id = R.id.signup_text;
      AceTextView signupText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.terms_policy_text;
      TextView termsPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (termsPolicyText == null) {
        break missingId;
      }

      id = R.id.top_button_group;
      LinearLayout topButtonGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topButtonGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.travel_deals_text;
      TextView travelDealsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travelDealsText == null) {
        break missingId;
      }

      id = R.id.travel_deals_toggle;
      SwitchCompat travelDealsToggle = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (travelDealsToggle == null) {
        break missingId;
      }

      id = R.id.via_create_account_text;
      AceTextView viaCreateAccountText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (viaCreateAccountText == null) {
        break missingId;
      }

      // All twenty-six lookups succeeded. The root is cast to ScrollView only now, so a root of
      // another class that contains every child still fails here with ClassCastException.
      return new CreateAccountBinding((ScrollView) rootView, alreadyHaveAccountText, aolLoginButton,
          bottomButtonGroup, bottomDivider, createButton, emailInput, emailInputLayout, errorText,
          faceBookLoginButton, laterButton, logInText, middleDivider, passwordConfirmInput,
          passwordConfirmInputLayout, passwordInput, passwordInputLayout, passwordSuggestion,
          shareLocationText, shareLocationToggle, signupText, termsPolicyText, topButtonGroup,
          topDivider, travelDealsText, travelDealsToggle, viaCreateAccountText);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // travel_deals_toggle yields a message ending in id/travel_deals_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because the returned binding promises non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
