/*
 * Binds RideshareComparisonView's header toolbar and option recycler by view id when
 * ButterKnife.bind runs, and clears both fields on unbind. Each lookup uses findRequiredView, so a
 * layout missing either id fails binding with the field name in the message. The target fields
 * must stay non-private for this direct assignment to work.
 */
package com.solviren.android.ace.ui.route.rideshare;

import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;

@SuppressWarnings("PMD.UnnecessaryFullyQualifiedName")
public class RideshareComparisonView$$ViewBinder<T extends com.solviren.android.ace.ui.route.rideshare.RideshareComparisonView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.header, "field 'mHeaderToolbar'");
    target.mHeaderToolbar = (AceToolbar) finder.castView(view, R.id.header, "field 'mHeaderToolbar'");
    view = (View) finder.findRequiredView(source, R.id.rideshare_options, "field 'mRideshareRecycler'");
    target.mRideshareRecycler = (RideshareOptionRecycler) finder.castView(view, R.id.rideshare_options, "field 'mRideshareRecycler'");
  }

  @Override public void unbind(T target) {
    target.mHeaderToolbar = null;
    target.mRideshareRecycler = null;
  }
}
