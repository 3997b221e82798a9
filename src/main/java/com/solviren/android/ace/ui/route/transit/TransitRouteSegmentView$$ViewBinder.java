/*
 * Binds the views of an inflated route segment layout to the fields of a TransitRouteSegmentView
 * and sets up its clicks. bind looks up each required view by resource id, casts it to the field's
 * type and assigns it. The description and the "view more" text each get a debounced listener that
 * calls onExpandCollapseClick, so tapping either one toggles the steps. unbind clears the same six
 * fields again.
 */
package com.solviren.android.ace.ui.route.transit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;

public class TransitRouteSegmentView$$ViewBinder<T extends TransitRouteSegmentView> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTimeView'");
		target.mStartTimeView = finder.castView(view, R.id.start_time, "field 'mStartTimeView'");
		// The description string names both the field and the click method because this single
		// lookup serves both.
		view = finder.findRequiredView(source, R.id.segment_description, "field 'mDescriptionView' and method 'onExpandCollapseClick'");
		target.mDescriptionView = finder.castView(view, R.id.segment_description, "field 'mDescriptionView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onExpandCollapseClick();
			}
		});
		view = finder.findRequiredView(source, R.id.view_more, "field 'mViewMoreTextView' and method 'onExpandCollapseClick'");
		target.mViewMoreTextView = finder.castView(view, R.id.view_more, "field 'mViewMoreTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onExpandCollapseClick();
			}
		});
		view = finder.findRequiredView(source, R.id.leg_steps, "field 'mManeuverView'");
		target.mManeuverView = finder.castView(view, R.id.leg_steps, "field 'mManeuverView'");
		view = finder.findRequiredView(source, R.id.mode_icon, "field 'mModeIcon'");
		target.mModeIcon = finder.castView(view, R.id.mode_icon, "field 'mModeIcon'");
		view = finder.findRequiredView(source, R.id.line, "field 'mSegmentLineView'");
		// The connecting line is kept as a plain View, so no cast is made.
		target.mSegmentLineView = view;
	}
	@Override public void unbind(T target) {
		target.mStartTimeView = null;
		target.mDescriptionView = null;
		target.mViewMoreTextView = null;
		target.mManeuverView = null;
		target.mModeIcon = null;
		target.mSegmentLineView = null;
	}
}
