/*
 * Binds a BentoBoxView's three button fields to views found by id in the given source and gives
 * each a click listener that calls the matching handler on the view. unbind clears the fields
 * again.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.route.SymbolOrImageView;

public class BentoBoxView$$ViewBinder<T extends com.solviren.android.ace.ui.BentoBoxView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required; the description passed with it names the field and method for the error
   * raised when the view is missing. castView checks the expected type. DebouncingOnClickListener
   * suppresses rapid repeated taps, so a double tap runs a handler once.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bento_mode_icon, "field 'mModeIconButton' and method 'onModeIconButtonClicked'");
    target.mModeIconButton = (SymbolOrImageView) finder.castView(view, R.id.bento_mode_icon, "field 'mModeIconButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onModeIconButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bento_departure_time, "field 'mDepartureTimeButton' and method 'onDepartureTimeButtonClicked'");
    target.mDepartureTimeButton = (AceRoundedButton) finder.castView(view, R.id.bento_departure_time, "field 'mDepartureTimeButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDepartureTimeButtonClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.bento_destination_text, "field 'mDestinationButton' and method 'onDestinationButtonClicked'");
    target.mDestinationButton = (AceRoundedButton) finder.castView(view, R.id.bento_destination_text, "field 'mDestinationButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDestinationButtonClicked();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mModeIconButton = null;
    target.mDepartureTimeButton = null;
    target.mDestinationButton = null;
  }
}
