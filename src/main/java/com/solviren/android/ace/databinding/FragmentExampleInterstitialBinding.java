/*
 * Inflates or wraps the example interstitial layout and keeps typed references to its confirm
 * image and dismiss text view. The root is exposed twice, as rootView and as
 * exampleInterstitialLayout, because bind takes the layout field straight from the root instead of
 * looking it up. Construction needs both child views, and a missing one makes bind throw with its
 * resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.HeightPositionedTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentExampleInterstitialBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by a child lookup.
   */
  public final RelativeLayout exampleInterstitialLayout;

  public final ImageView interstitialConfirm;

  public final HeightPositionedTextView interstitialDismiss;

  private FragmentExampleInterstitialBinding(RelativeLayout rootView,
      RelativeLayout exampleInterstitialLayout, ImageView interstitialConfirm,
      HeightPositionedTextView interstitialDismiss) {
    this.rootView = rootView;
    this.exampleInterstitialLayout = exampleInterstitialLayout;
    this.interstitialConfirm = interstitialConfirm;
    this.interstitialDismiss = interstitialDismiss;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentExampleInterstitialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExampleInterstitialBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_example_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExampleInterstitialBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      // This cast runs before any ID is set, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout exampleInterstitialLayout = (RelativeLayout) rootView;

      id = R.id.interstitial_confirm;
      ImageView interstitialConfirm = ViewBindings.findChildViewById(rootView, id);
      if (interstitialConfirm == null) {
        break missingId;
      }

      id = R.id.interstitial_dismiss;
      HeightPositionedTextView interstitialDismiss = ViewBindings.findChildViewById(rootView, id);
      if (interstitialDismiss == null) {
        break missingId;
      }

      return new FragmentExampleInterstitialBinding((RelativeLayout) rootView,
          exampleInterstitialLayout, interstitialConfirm, interstitialDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
