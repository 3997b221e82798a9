/*
 * Binder that fills the row view's icon and caption fields from its layout and fails with a
 * message naming the field if either view is missing or has the wrong type. unbind sets both
 * fields back to null so the view references are dropped.
 */
package com.solviren.android.ace.storefront;

import android.view.View;

import butterknife.ButterKnife;

import com.android.volley.toolbox.NetworkImageView;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public class AceStorefrontListItemView$$ViewBinder<T extends AceStorefrontListItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.viewAceStorefrontListItemIcon, "field 'mIconView'");
        target.mIconView = (NetworkImageView) finder.castView(view, R.id.viewAceStorefrontListItemIcon, "field 'mIconView'");
        view = (View) finder.findRequiredView(source, R.id.viewAceStorefrontListItemCaption, "field 'mCaptionView'");
        target.mCaptionView = (AceTextView) finder.castView(view, R.id.viewAceStorefrontListItemCaption, "field 'mCaptionView'");
    }

    @Override public void unbind(T target) {
        target.mIconView = null;
        target.mCaptionView = null;
    }
}
