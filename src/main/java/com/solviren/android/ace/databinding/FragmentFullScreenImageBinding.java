/*
 * Inflates or wraps the full-screen image layout, keeping a ViewPager plus nested holders for an
 * included header and footer. bind finds each include's root view by its ID in the outer layout,
 * then hands that view to the include's own bind, so the header and footer fields give access to
 * the inner views rather than the raw container. All three parts must be present, or bind throws
 * naming the first missing outer ID.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentFullScreenImageBinding {
  private final RelativeLayout rootView;

  /**
   * Built from the view found at full_screen_image_footer, not inflated separately.
   */
  public final IncludeFullScreenImageFooterBinding fullScreenImageFooter;

  public final IncludeFullScreenImageHeaderBinding fullScreenImageHeader;

  public final ViewPager viewPager;

  private FragmentFullScreenImageBinding(RelativeLayout rootView,
      IncludeFullScreenImageFooterBinding fullScreenImageFooter,
      IncludeFullScreenImageHeaderBinding fullScreenImageHeader,
      ViewPager viewPager) {
    this.rootView = rootView;
    this.fullScreenImageFooter = fullScreenImageFooter;
    this.fullScreenImageHeader = fullScreenImageHeader;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentFullScreenImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFullScreenImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFullScreenImageBinding bind(View rootView) {
    // Keeps the last looked-up ID so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.full_screen_image_footer;
      // Typed as plain View because only its presence is checked here; the include's binding class
      // does the typed lookups.
      View fullScreenImageFooter = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageFooter == null) {
        break missingId;
      }
      // The footer is bound before the header is even looked up, so if the header is missing this
      // footer binding is built and then dropped when the method throws.
      IncludeFullScreenImageFooterBinding binding_fullScreenImageFooter = IncludeFullScreenImageFooterBinding.bind(fullScreenImageFooter);

      id = R.id.full_screen_image_header;
      View fullScreenImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageHeader == null) {
        break missingId;
      }
      IncludeFullScreenImageHeaderBinding binding_fullScreenImageHeader = IncludeFullScreenImageHeaderBinding.bind(fullScreenImageHeader);

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFullScreenImageBinding((RelativeLayout) rootView,
          binding_fullScreenImageFooter, binding_fullScreenImageHeader, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
