/*
 * Binds the weather overview layout, whose root is a RelativeLayout, to four named text views.
 * Both inflate overloads create the layout without attaching it, add it to the parent only when
 * asked, and then pass the new root to bind. bind finds each text view by id and throws, naming
 * the first id it cannot find.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public final class ViewWeatherOverviewBinding {
  @NonNull
  public final AceTextView currentTemperature;

  @NonNull
  public final AceTextView degreeSymbol;

  @NonNull
  public final AceTextView statusIconFront;

  @NonNull
  public final AceTextView statusIconMiddle;

  @NonNull
  private final RelativeLayout rootView;

  private ViewWeatherOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AceTextView currentTemperature, @NonNull AceTextView degreeSymbol,
      @NonNull AceTextView statusIconFront, @NonNull AceTextView statusIconMiddle) {
    this.rootView = rootView;
    this.currentTemperature = currentTemperature;
    this.degreeSymbol = degreeSymbol;
    this.statusIconFront = statusIconFront;
    this.statusIconMiddle = statusIconMiddle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ViewWeatherOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for layout parameters
    // while the lines below decide whether to attach; attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.view_weather_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out to the throw, so a missing
    // degree_symbol is reported even if later ids are also absent.
    missingId: {
      id = R.id.current_temperature;
      AceTextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = R.id.degree_symbol;
      AceTextView degreeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (degreeSymbol == null) {
        break missingId;
      }

      id = R.id.status_icon_front;
      AceTextView statusIconFront = ViewBindings.findChildViewById(rootView, id);
      if (statusIconFront == null) {
        break missingId;
      }

      id = R.id.status_icon_middle;
      AceTextView statusIconMiddle = ViewBindings.findChildViewById(rootView, id);
      if (statusIconMiddle == null) {
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout; any other root type fails here with
      // a ClassCastException, after all four lookups have succeeded.
      return new ViewWeatherOverviewBinding((RelativeLayout) rootView, currentTemperature,
          degreeSymbol, statusIconFront, statusIconMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
