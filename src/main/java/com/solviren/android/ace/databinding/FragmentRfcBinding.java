/*
 * Inflates or wraps the rfc fragment layout, keeping typed references to its main content
 * LinearLayout, the FrameLayout rfcSearchView and a nested RfcaTabsBinding for an included layout.
 * bind requires all three: the include is found by ID and then bound through RfcaTabsBinding.bind,
 * and any missing outer view makes bind throw with its resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRfcBinding {
  private final FrameLayout rootView;

  public final LinearLayout rfcMainContent;

  public final FrameLayout rfcSearchView;

  /**
   * Wraps the view found at rfca_tabs rather than being that view itself; its inner views are
   * reached through this binding.
   */
  public final RfcaTabsBinding rfcaTabs;

  private FragmentRfcBinding(FrameLayout rootView, LinearLayout rfcMainContent,
      FrameLayout rfcSearchView, RfcaTabsBinding rfcaTabs) {
    this.rootView = rootView;
    this.rfcMainContent = rfcMainContent;
    this.rfcSearchView = rfcSearchView;
    this.rfcaTabs = rfcaTabs;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRfcBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRfcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRfcBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rfc_main_content;
      LinearLayout rfcMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rfcMainContent == null) {
        break missingId;
      }

      id = R.id.rfc_search_view;
      FrameLayout rfcSearchView = ViewBindings.findChildViewById(rootView, id);
      if (rfcSearchView == null) {
        break missingId;
      }

      id = R.id.rfca_tabs;
      // Typed as plain View because only its presence is checked here before delegating to
      // RfcaTabsBinding.bind.
      View rfcaTabs = ViewBindings.findChildViewById(rootView, id);
      if (rfcaTabs == null) {
        break missingId;
      }
      RfcaTabsBinding binding_rfcaTabs = RfcaTabsBinding.bind(rfcaTabs);

      // Throws ClassCastException if the root is not a FrameLayout, even when every child was
      // found.
      return new FragmentRfcBinding((FrameLayout) rootView, rfcMainContent, rfcSearchView,
          binding_rfcaTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
