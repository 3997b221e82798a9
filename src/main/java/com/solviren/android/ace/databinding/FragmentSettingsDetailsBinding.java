/*
 * Gives typed access to the settings details layout: its LinearLayout root and one FrameLayout
 * found by the id fragment_container. inflate creates R.layout.fragment_settings_details and
 * passes its root to bind. bind returns a binding only if the container is present, and otherwise
 * throws with the container's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSettingsDetailsBinding {
  private final LinearLayout rootView;

  public final FrameLayout fragmentContainer;

  private FragmentSettingsDetailsBinding(LinearLayout rootView,
      FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSettingsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingsDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then calls addView if asked. With attachToParent true,
    // a null parent throws.
    View root = inflater.inflate(R.layout.fragment_settings_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingsDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The view found is assigned to a FrameLayout field, so a view of another type under this id
      // fails with a ClassCastException.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast only after the container is found. A root that is not a LinearLayout but
      // has the container throws here.
      return new FragmentSettingsDetailsBinding((LinearLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
