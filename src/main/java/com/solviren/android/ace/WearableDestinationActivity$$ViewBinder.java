/*
 * Binds the view with id destinationSymbol to the activity's mSymbol field, and clears that field
 * again on unbind.
 */
package com.solviren.android.ace;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class WearableDestinationActivity$$ViewBinder<T extends WearableDestinationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the layout lacks this id; the description string names the
        // field in that error.
        view = (View) finder.findRequiredView(source, R.id.destinationSymbol, "field 'mSymbol'");
        target.mSymbol = (TextView) finder.castView(view, R.id.destinationSymbol, "field 'mSymbol'");
    }

    @Override
    public void unbind(T target) {
        target.mSymbol = null;
    }
}
