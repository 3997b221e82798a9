/*
 * Binds the main activity layout under a CoordinatorLayout root: an ad WebView, an onboarding
 * view, and two included layouts for the main content and the splash screen. bind finds each by id
 * in order and wraps the two included roots in their own bindings, so callers reach their children
 * through nested binding objects.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.onboarding.OnboardingView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("unused")
public final class ActivityMainBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WebView adWebview;

  @NonNull
  public final ContentFrameBinding mainContent;

  @NonNull
  public final OnboardingView onboardingScreen;

  @NonNull
  public final SplashViewBinding splashScreen;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView adWebview,
      @NonNull ContentFrameBinding mainContent, @NonNull OnboardingView onboardingScreen,
      @NonNull SplashViewBinding splashScreen) {
    this.rootView = rootView;
    this.adWebview = adWebview;
    this.mainContent = mainContent;
    this.onboardingScreen = onboardingScreen;
    this.splashScreen = splashScreen;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named below.
    int id;
    missingId: {
      id = R.id.ad_webview;
      WebView adWebview = ViewBindings.findChildViewById(rootView, id);
      if (adWebview == null) {
        break missingId;
      }

      id = R.id.main_content;
      // Looked up as a plain View because it is the root of an included layout; its typed children
      // come from ContentFrameBinding.bind in the next step.
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // Runs before the onboarding and splash lookups, so any exception from this nested bind
      // surfaces ahead of the checks for those ids.
      ContentFrameBinding binding_mainContent = ContentFrameBinding.bind(mainContent);

      id = R.id.onboarding_screen;
      OnboardingView onboardingScreen = ViewBindings.findChildViewById(rootView, id);
      if (onboardingScreen == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      View splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }
      SplashViewBinding binding_splashScreen = SplashViewBinding.bind(splashScreen);

      // The root cast requires the layout root to be a CoordinatorLayout, and the splash entry is
      // stored as its SplashViewBinding, not as the raw view.
      return new ActivityMainBinding((CoordinatorLayout) rootView, adWebview,
          binding_mainContent, onboardingScreen, binding_splashScreen);
    }
    // id names whichever of the four lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
