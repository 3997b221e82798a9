/*
 * Wraps the eggo layout, a RelativeLayout root holding several AceTextViews, an AceSymbolButton
 * and a LinearLayout group. bind looks up seven children by id in a fixed order and takes
 * eggoLayout from the root itself. It builds the binding only when every lookup succeeds; the
 * first missing id ends the lookups with an exception naming that id.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceSymbolButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class EggoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AceTextView eggoAction;

  @NonNull
  public final LinearLayout eggoBottomGroup;

  @NonNull
  public final AceSymbolButton eggoCancel;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout eggoLayout;

  @NonNull
  public final AceTextView eggoLeftAction;

  @NonNull
  public final AceTextView eggoRightAction;

  @NonNull
  public final AceTextView eggoSymbolPrefix;

  @NonNull
  public final AceTextView eggoText;

  private EggoBinding(@NonNull RelativeLayout rootView, @NonNull AceTextView eggoAction,
      @NonNull LinearLayout eggoBottomGroup, @NonNull AceSymbolButton eggoCancel,
      @NonNull RelativeLayout eggoLayout, @NonNull AceTextView eggoLeftAction,
      @NonNull AceTextView eggoRightAction, @NonNull AceTextView eggoSymbolPrefix,
      @NonNull AceTextView eggoText) {
    this.rootView = rootView;
    this.eggoAction = eggoAction;
    this.eggoBottomGroup = eggoBottomGroup;
    this.eggoCancel = eggoCancel;
    this.eggoLayout = eggoLayout;
    this.eggoLeftAction = eggoLeftAction;
    this.eggoRightAction = eggoRightAction;
    this.eggoSymbolPrefix = eggoSymbolPrefix;
    this.eggoText = eggoText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static EggoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EggoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is accepted here only when attachToParent is false; otherwise the addView call
    // below dereferences it.
    View root = inflater.inflate(R.layout.eggo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EggoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eggoAction;
      // A null result breaks out before anything else happens, while a non-null child of another
      // class under this id throws ClassCastException at this cast.
      AceTextView eggoAction = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (eggoAction == null) {
        break missingId;
      }

      id = R.id.eggo_bottom_group;
      LinearLayout eggoBottomGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eggoBottomGroup == null) {
        break missingId;
      }

      id = R.id.eggoCancel;
      AceSymbolButton eggoCancel = (AceSymbolButton) ViewBindings.findChildViewById(rootView, id);
      if (eggoCancel == null) {
        break missingId;
      }

      // Cast from the root directly rather than looked up, so it is never null; a root that is not
      // a RelativeLayout throws ClassCastException here, after the first three lookups have
      // already passed.
      RelativeLayout eggoLayout = (RelativeLayout) rootView;

      id = R.id.eggoLeftAction;
      AceTextView eggoLeftAction = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (eggoLeftAction == null) {
        break missingId;
      }

      id = R.id.eggoRightAction;
      AceTextView eggoRightAction = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (eggoRightAction == null) {
        break missingId;
      }

      id = R.id.eggoSymbolPrefix;
      AceTextView eggoSymbolPrefix = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (eggoSymbolPrefix == null) {
        break missingId;
      }

      id = R.id.eggoText;
      AceTextView eggoText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (eggoText == null) {
        break missingId;
      }

      // The root reference is passed twice, as rootView and as eggoLayout.
      return new EggoBinding((RelativeLayout) rootView, eggoAction, eggoBottomGroup, eggoCancel,
          eggoLayout, eggoLeftAction, eggoRightAction, eggoSymbolPrefix, eggoText);
    }
    // For example, with eggoCancel absent and all later views present, id is R.id.eggoCancel at
    // the break, and the message names it even though the four later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
