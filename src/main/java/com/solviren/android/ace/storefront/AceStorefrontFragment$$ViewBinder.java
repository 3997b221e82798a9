/*
 * Generated-style binder that wires two required buttons in the storefront fragment's layout to
 * the fragment's onBackPressed, using debounced click listeners so rapid repeated taps fire once.
 */
package com.solviren.android.ace.storefront;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;

public class AceStorefrontFragment$$ViewBinder<T extends AceStorefrontFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBackPressed();
            }
        });
        // The try-again button is looked up the same way and also just navigates back; a missing
        // view with this id fails binding with the given description.
        view = (View) finder.findRequiredView(source, R.id.ace_storefront_try_again_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    /**
     * Nothing to clear, because bind assigns no fields on the target, only click listeners on the
     * views.
     */
    @Override public void unbind(T target) { }
}
