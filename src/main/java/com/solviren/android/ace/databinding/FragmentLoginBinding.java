/*
 * Inflates or wraps the login layout and keeps typed references to nineteen child views: buttons,
 * two AceEditText inputs with their TextInputLayout wrappers, text views, two dividers and two
 * button groups. Every field is required, so bind checks each ID in turn and builds the holder
 * only after all nineteen lookups succeed. The first lookup that returns null ends the search and
 * the method throws with that view's resource name, so one run reports at most one missing view.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceEditText;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.button.AceButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout, matching the cast in bind.
   */
  private final LinearLayout rootView;

  public final AceButton aolLoginButton;

  public final LinearLayout bottomButtonGroup;

  /**
   * Typed as plain View, so bind only checks that a view with this ID exists, whatever its class.
   */
  public final View bottomDivider;

  /**
   * The input field itself; emailInputLayout is a separate view found under its own ID.
   */
  public final AceEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final AceRoundedButton emailLoginButton;

  public final AceTextView errorText;

  public final AceButton faceBookLoginButton;

  public final AceTextView forgotPasswordLink;

  public final AceTextView forgotPasswordText;

  public final AceRoundedButton laterButton;

  public final AceTextView needAnAccountText;

  public final AceEditText passwordInput;

  public final TextInputLayout passwordInputLayout;

  /**
   * signUpText and signupText come from two distinct IDs, sign_up_text and signup_text, and both
   * must be present for bind to succeed.
   */
  public final AceTextView signUpText;

  public final AceTextView signupText;

  public final LinearLayout topButtonGroup;

  public final View topDivider;

  public final AceTextView viaEmailText;

  /**
   * Many arguments share a type (several AceTextView, AceRoundedButton and View), so a swapped
   * pair in the call from bind would still compile; the argument order there must match this
   * signature.
   */
  private FragmentLoginBinding(LinearLayout rootView, AceButton aolLoginButton,
      LinearLayout bottomButtonGroup, View bottomDivider,
      AceEditText emailInput, TextInputLayout emailInputLayout,
      AceRoundedButton emailLoginButton, AceTextView errorText,
      AceButton faceBookLoginButton, AceTextView forgotPasswordLink,
      AceTextView forgotPasswordText, AceRoundedButton laterButton,
      AceTextView needAnAccountText, AceEditText passwordInput,
      TextInputLayout passwordInputLayout, AceTextView signUpText,
      AceTextView signupText, LinearLayout topButtonGroup,
      View topDivider, AceTextView viaEmailText) {
    this.rootView = rootView;
    this.aolLoginButton = aolLoginButton;
    this.bottomButtonGroup = bottomButtonGroup;
    this.bottomDivider = bottomDivider;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.emailLoginButton = emailLoginButton;
    this.errorText = errorText;
    this.faceBookLoginButton = faceBookLoginButton;
    this.forgotPasswordLink = forgotPasswordLink;
    this.forgotPasswordText = forgotPasswordText;
    this.laterButton = laterButton;
    this.needAnAccountText = needAnAccountText;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.signUpText = signUpText;
    this.signupText = signupText;
    this.topButtonGroup = topButtonGroup;
    this.topDivider = topDivider;
    this.viaEmailText = viaEmailText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    // Returns a detached root; the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the method can return the layout root itself and attach it to
    // parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    // Lookups follow field order from aol_login_button to via_email_text; for example, if only
    // error_text and top_divider are missing, the break at error_text fires first and only that ID
    // is reported.
    missingId: {
      id = R.id.aol_login_button;
      AceButton aolLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (aolLoginButton == null) {
        break missingId;
      }

      id = R.id.bottom_button_group;
      LinearLayout bottomButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonGroup == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.email_input;
      AceEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.email_login_button;
      AceRoundedButton emailLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginButton == null) {
        break missingId;
      }

      id = R.id.error_text;
      AceTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.face_book_login_button;
      AceButton faceBookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (faceBookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      AceTextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      AceTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.later_button;
      AceRoundedButton laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.need_an_account_text;
      AceTextView needAnAccountText = ViewBindings.findChildViewById(rootView, id);
      if (needAnAccountText == null) {
        break missingId;
      }

      // The password pair follows the same pattern as the email pair: the field is checked before
      // its TextInputLayout wrapper.
      id = R.id.password_input;
      AceEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_text;
      AceTextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.signup_text;
      AceTextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.top_button_group;
      LinearLayout topButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (topButtonGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.via_email_text;
      AceTextView viaEmailText = ViewBindings.findChildViewById(rootView, id);
      if (viaEmailText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes, so a root of the wrong type with all
      // children present fails here with ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, aolLoginButton, bottomButtonGroup,
          bottomDivider, emailInput, emailInputLayout, emailLoginButton, errorText,
          faceBookLoginButton, forgotPasswordLink, forgotPasswordText, laterButton, needAnAccountText,
          passwordInput, passwordInputLayout, signUpText, signupText, topButtonGroup, topDivider,
          viaEmailText);
    }
    // id still holds the ID of the failed lookup because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
