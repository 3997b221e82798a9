/*
 * Connects a SplitMapDirectionsView to its inflated layout. bind looks up the sliding layer and
 * the toolbar by id and stores them in the target's fields, then hooks the toolbar's back and
 * close buttons to the target's onBackClicked and onCloseClicked. unbind clears only the two
 * fields, and the click listeners stay on their views.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceToolbar;
import com.solviren.android.common.view.slidinglayer.SlidingLayer;

// Generated code from Butter Knife. Do not modify!
public class SplitMapDirectionsView$$ViewBinder<T extends SplitMapDirectionsView> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The sliding layer is looked up as optional, unlike the toolbar and buttons, so a layout
		// without it does not fail binding; SplitMapDirectionsView treats a null mSlidingLayer as
		// the side-by-side case.
		view = finder.findOptionalView(source, R.id.sliding_layer, null);
		target.mSlidingLayer = (SlidingLayer) finder.castView(view, R.id.sliding_layer, "field 'mSlidingLayer'");
		view = finder.findRequiredView(source, R.id.main_header, "field 'mToolbar'");
		target.mToolbar = (AceToolbar) finder.castView(view, R.id.main_header, "field 'mToolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_back_button, "method 'onBackClicked'");
		// DebouncingOnClickListener ignores a click that comes right after one it has already
		// handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onBackClicked();
			}
		});
		view = finder.findRequiredView(source, R.id.toolbar_close_button, "method 'onCloseClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onCloseClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.mSlidingLayer = null;
		target.mToolbar = null;
	}
}
