/*
 * Inflates or wraps the interstitial ad layout and keeps typed references to its cancel button and
 * the RelativeLayout that holds the ad content. Binding succeeds only when both child views are
 * found; otherwise bind throws with the resource name of the first one missing.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.button.AceSymbolButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentAceGarvevoInterstitialAdBinding {
  private final RelativeLayout rootView;

  public final AceSymbolButton adCancelBtn;

  /**
   * Found as a child by ID, so it is a separate view from rootView even though both are
   * RelativeLayouts.
   */
  public final RelativeLayout adContainer;

  private FragmentAceGarvevoInterstitialAdBinding(RelativeLayout rootView,
      AceSymbolButton adCancelBtn, RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adCancelBtn = adCancelBtn;
    this.adContainer = adContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAceGarvevoInterstitialAdBinding inflate(LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentAceGarvevoInterstitialAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ace_garvevo_interstitial_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAceGarvevoInterstitialAdBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    // The cancel button is checked before the container, so if both are absent only ad_cancel_btn
    // is reported.
    missingId: {
      id = R.id.ad_cancel_btn;
      AceSymbolButton adCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (adCancelBtn == null) {
        break missingId;
      }

      id = R.id.ad_container;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new FragmentAceGarvevoInterstitialAdBinding((RelativeLayout) rootView, adCancelBtn,
          adContainer);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
