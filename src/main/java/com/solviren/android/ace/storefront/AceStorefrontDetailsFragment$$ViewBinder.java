/*
 * Wires the details screen's views to its fragment: the bind method looks up the purchase, back
 * and try-again buttons in the given source and attaches debounced click listeners that call the
 * fragment's handlers. Unbind clears the purchase button field, the only field it assigns.
 */
package com.solviren.android.ace.storefront;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solviren.android.ace.R;

public class AceStorefrontDetailsFragment$$ViewBinder<T extends com.solviren.android.ace.storefront.AceStorefrontDetailsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The purchase button is both stored on the target and given a click listener, so one
        // lookup serves both; findRequiredView fails if the id is absent from the source.
        view = finder.findRequiredView(source, R.id.ace_storefront_details_purchase_button, "field 'mPurchaseButton' and method 'onPurchasePressed'");
        target.mPurchaseButton = finder.castView(view, R.id.ace_storefront_details_purchase_button, "field 'mPurchaseButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPurchasePressed();
            }
        });
        // The back button is looked up only to attach a listener; it is not stored on the target.
        view = finder.findRequiredView(source, R.id.back_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });
        // The try-again button reuses onBackPressed, so tapping it leaves the details screen
        // rather than retrying.
        view = finder.findRequiredView(source, R.id.ace_storefront_try_again_button, "method 'onBackPressed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only mPurchaseButton is cleared, because the other two buttons are never kept on the
        // target.
        target.mPurchaseButton = null;
    }
}
