/*
 * Generated ButterKnife binder that fills the container and placeholder fields of a
 * GoogleWrappedBannerAdView from its inflated layout and sets them back to null on unbind.
 */
package com.solviren.android.ace.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;

public class GoogleWrappedBannerAdView$$ViewBinder<T extends GoogleWrappedBannerAdView>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must be inflated into the target before bind runs.
    view = (View) finder.findRequiredView(source, R.id.ad_view_container, "field 'mAdViewContainer'");
    finder.castView(view, R.id.ad_view_container, "field 'mAdViewContainer'");
    target.mAdViewContainer = (ViewGroup) view;
    view = (View) finder.findRequiredView(source, R.id.ad_placeholder_text, "field 'mAdPlaceholderText'");
    finder.castView(view, R.id.ad_placeholder_text, "field 'mAdPlaceholderText'");
    target.mAdPlaceholderText = (TextView) view;
  }

  @Override public void unbind(T target) {
    target.mAdViewContainer = null;
    target.mAdPlaceholderText = null;
  }
}
