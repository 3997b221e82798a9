/*
 * Inflates the onboarding_view_detail layout straight into a caller-supplied parent and binds its
 * one ComposeView, so the binding's root is that parent rather than a view created here. There is
 * no detached inflate, and bind must be given the container holding the compose_view child.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingViewDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeView;

  private OnboardingViewDetailBinding(@NonNull View rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null parent with no attach flag adds the new views to parent, which is
    // why bind then searches parent.
    inflater.inflate(R.layout.onboarding_view_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static OnboardingViewDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new OnboardingViewDetailBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
