/*
 * Binds the three text views of the go-to-address button layout (primary_text, secondary_text and
 * symbol) to final fields. The layout's views are inflated into a required parent, which then
 * serves as the root that bind searches. bind returns only after all three lookups succeed and
 * otherwise throws a NullPointerException with the first missing view's resource name.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewGoToAddressButtonBinding {
    private final View rootView;

    public final AceTextView primaryText;

    public final AceTextView secondaryText;

    public final AceTextView symbol;

    private ViewGoToAddressButtonBinding(View rootView, AceTextView primaryText,
            AceTextView secondaryText, AceTextView symbol) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.symbol = symbol;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewGoToAddressButtonBinding bind(View rootView) {
        AceTextView primaryText;
        AceTextView secondaryText;
        AceTextView symbol;
        int id;
        // Lookup order decides which id an error reports when several views are absent: if both
        // secondary_text and symbol are missing, only secondary_text is named, because the search
        // stops there.
        missingId: {
            id = R.id.primary_text;
            primaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = R.id.secondary_text;
            secondaryText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = R.id.symbol;
            symbol = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (symbol == null) {
                break missingId;
            }
            return new ViewGoToAddressButtonBinding(rootView, primaryText, secondaryText, symbol);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewGoToAddressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The null check runs first, so nothing is inflated when parent is missing.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_go_to_address_button, parent);
        return bind(parent);
    }
}
