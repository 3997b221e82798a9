/*
 * Binds SymbolOrImageView's symbol text view and network image view by id into its fields, and
 * binding fails if either view is missing from the layout. unbind sets both fields back to null.
 */
package com.solviren.android.ace.ui.route;

import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

// Generated code from Butter Knife. Do not modify!
public class SymbolOrImageView$$ViewBinder<T extends SymbolOrImageView> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.icon_symbol_holder, "field 'mSymbolHolder'");
		target.mSymbolHolder = (AceTextView) finder.castView(view, R.id.icon_symbol_holder, "field 'mSymbolHolder'");
		view = finder.findRequiredView(source, R.id.icon_image_holder, "field 'mImageHolder'");
		// The view is cast to NotifyingNetworkImageView because the target installs that type's
		// image listener right after binding.
		target.mImageHolder = (NotifyingNetworkImageView) finder.castView(view, R.id.icon_image_holder, "field 'mImageHolder'");
	}

	@Override public void unbind(T target) {
		target.mSymbolHolder = null;
		target.mImageHolder = null;
	}
}
