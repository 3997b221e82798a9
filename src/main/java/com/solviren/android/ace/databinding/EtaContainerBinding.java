/*
 * Wraps the eta container layout, a LinearLayout root holding a RelativeLayout container, two
 * AceTextViews, an AceAutoScaleTextView and a RouteProgressBar. bind looks up all five children by
 * id in a fixed order and builds the binding only if each one is found. The first absent child
 * stops the chain and is named in a NullPointerException.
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
import com.solviren.android.ace.navigation.display.RouteProgressBar;
import com.solviren.android.ace.ui.text.AceAutoScaleTextView;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class EtaContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout etaEtaDistanceTimeContainer;

  @NonNull
  public final AceTextView etaNavBackButton;

  @NonNull
  public final AceTextView etaNavCloseButton;

  @NonNull
  public final AceAutoScaleTextView etaText;

  @NonNull
  public final RouteProgressBar progressBar;

  /**
   * Private, so only bind creates instances, and only after every argument has been found
   * non-null.
   */
  private EtaContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout etaEtaDistanceTimeContainer, @NonNull AceTextView etaNavBackButton,
      @NonNull AceTextView etaNavCloseButton, @NonNull AceAutoScaleTextView etaText,
      @NonNull RouteProgressBar progressBar) {
    this.rootView = rootView;
    this.etaEtaDistanceTimeContainer = etaEtaDistanceTimeContainer;
    this.etaNavBackButton = etaNavBackButton;
    this.etaNavCloseButton = etaNavCloseButton;
    this.etaText = etaText;
    this.progressBar = progressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public View getRootView() {
    return getRoot();
  }

  @NonNull
  public static EtaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachment happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.eta_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtaContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.eta_eta_distance_time_container;
      RelativeLayout etaEtaDistanceTimeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (etaEtaDistanceTimeContainer == null) {
        break missingId;
      }

      id = R.id.eta_nav_backButton;
      AceTextView etaNavBackButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (etaNavBackButton == null) {
        break missingId;
      }

      id = R.id.eta_nav_closeButton;
      AceTextView etaNavCloseButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
      if (etaNavCloseButton == null) {
        break missingId;
      }

      id = R.id.eta_text;
      // The cast throws ClassCastException if the view under eta_text is not an
      // AceAutoScaleTextView, for instance a plain TextView; each other typed cast in this chain
      // behaves the same way.
      AceAutoScaleTextView etaText = (AceAutoScaleTextView) ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RouteProgressBar progressBar = (RouteProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all five lookups, so a wrong root type is
      // reported only once the children have all been found.
      return new EtaContainerBinding((LinearLayout) rootView, etaEtaDistanceTimeContainer,
          etaNavBackButton, etaNavCloseButton, etaText, progressBar);
    }
    // For example, if progressBar is the only missing view, the four earlier lookups succeed, id
    // is R.id.progressBar at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
