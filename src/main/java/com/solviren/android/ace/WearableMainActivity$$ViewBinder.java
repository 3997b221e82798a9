/*
 * Binds the open_on_phone circular button to mOpenOnPhoneButton and routes its clicks to
 * openOnPhoneClick on the target activity. Unbind clears only the field reference.
 */
package com.solviren.android.ace;

import android.support.wearable.view.CircularButton;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WearableMainActivity$$ViewBinder<T extends WearableMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.open_on_phone, "field 'mOpenOnPhoneButton' and method 'openOnPhoneClick'");
        target.mOpenOnPhoneButton = (CircularButton) finder.castView(view, R.id.open_on_phone, "field 'mOpenOnPhoneButton'");
        // The debouncing listener filters rapid repeated clicks, so one tap runs openOnPhoneClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openOnPhoneClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the click listener stays attached to the view.
        target.mOpenOnPhoneButton = null;
    }
}
