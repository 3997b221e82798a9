/*
 * Binds the maneuver item layout: a LinearLayout root with back and forward symbol buttons, a
 * maneuver symbol, exit text, and auto-scaling primary, continue and until texts, plus left and
 * right container views. inflate builds the tree from R.layout.maneuver_item and hands the root to
 * bind. bind looks up nine required child IDs in a fixed order, casting each to its field type.
 * The first missing ID ends bind with a NullPointerException naming it. Otherwise the private
 * constructor stores all references.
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
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ManeuverItemBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so binding any other root type
   * throws ClassCastException at the constructor call.
   */
  private final LinearLayout rootView;

  public final AceSymbolButton backButton;

  public final AceAutoScaleTextView continueText;

  public final AceTextView exitText;

  public final AceSymbolButton forwardButton;

  /**
   * leftSide and rightSide are found by ID like the other views. The texts and buttons are
   * searched from the root, so they are found whichever container holds them.
   */
  public final LinearLayout leftSide;

  public final AceTextView maneuverSymbol;

  public final AceAutoScaleTextView primaryText;

  public final RelativeLayout rightSide;

  public final AceAutoScaleTextView untilText;

  private ManeuverItemBinding(@NonNull LinearLayout rootView,
      @NonNull AceSymbolButton backButton, @NonNull AceAutoScaleTextView continueText,
      @NonNull AceTextView exitText, @NonNull AceSymbolButton forwardButton,
      @NonNull LinearLayout leftSide, @NonNull AceTextView maneuverSymbol,
      @NonNull AceAutoScaleTextView primaryText, @NonNull RelativeLayout rightSide,
      @NonNull AceAutoScaleTextView untilText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueText = continueText;
    this.exitText = exitText;
    this.forwardButton = forwardButton;
    this.leftSide = leftSide;
    this.maneuverSymbol = maneuverSymbol;
    this.primaryText = primaryText;
    this.rightSide = rightSide;
    this.untilText = untilText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManeuverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, a true attachToParent needs a non-null parent, and the root is
    // added to it before bind checks the children.
    View root = inflater.inflate(R.layout.maneuver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManeuverItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name. The first one that returns null leaves id
    // set to that view's ID and jumps to the error path. For example, a layout without until_text
    // passes the first eight checks and fails on the ninth.
    missingId: {
      id = R.id.back_button;
      AceSymbolButton backButton = (AceSymbolButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continue_text;
      AceAutoScaleTextView continueText = (AceAutoScaleTextView) ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.exit_text;
      AceTextView exitText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      id = R.id.forward_button;
      AceSymbolButton forwardButton = (AceSymbolButton) ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.left_side;
      LinearLayout leftSide = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSide == null) {
        break missingId;
      }

      id = R.id.maneuver_symbol;
      AceTextView maneuverSymbol = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (maneuverSymbol == null) {
        break missingId;
      }

      // primary_text is also an ID in the menu row layout. The search starts from this root, so
      // only the view inside this maneuver item is picked up.
      id = R.id.primary_text;
      AceAutoScaleTextView primaryText = (AceAutoScaleTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.right_side;
      RelativeLayout rightSide = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightSide == null) {
        break missingId;
      }

      id = R.id.until_text;
      AceAutoScaleTextView untilText = (AceAutoScaleTextView) ViewBindings.findChildViewById(rootView, id);
      if (untilText == null) {
        break missingId;
      }

      return new ManeuverItemBinding((LinearLayout) rootView, backButton, continueText,
          exitText, forwardButton, leftSide, maneuverSymbol, primaryText, rightSide,
          untilText);
    }
    // getResourceName gives the full name of the missing ID for the message. This line runs only
    // when a lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
