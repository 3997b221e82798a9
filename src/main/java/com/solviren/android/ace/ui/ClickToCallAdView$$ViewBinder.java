/*
 * Connects the layout view with id title to ClickToCallAdView's mAdTitle field on bind, and clears
 * that field on unbind.
 */
package com.solviren.android.ace.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

public class ClickToCallAdView$$ViewBinder<T extends ClickToCallAdView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout without this id fails here instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mAdTitle'");
        finder.castView(view, R.id.title, "field 'mAdTitle'");
        target.mAdTitle = (AceTextView) view;
    }

    @Override
    public void unbind(T target) {
        target.mAdTitle = null;
    }

}
