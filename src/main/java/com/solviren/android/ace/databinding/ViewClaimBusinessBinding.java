/*
 * Gives typed access to two text views and a rounded button inside the claim-business layout. bind
 * finds claim_business_text, claim_business_verified and claim_button under the supplied root in
 * that order and returns a binding only when all three exist. Otherwise it throws a
 * NullPointerException whose message ends with the missing view's resource name. inflate places
 * the layout's views into a required parent and binds against that parent, so getRoot returns the
 * parent itself.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewClaimBusinessBinding {
    private final View rootView;

    public final AceTextView claimBusinessText;

    public final AceTextView claimBusinessVerified;

    public final AceRoundedButton claimButton;

    private ViewClaimBusinessBinding(View rootView, AceTextView claimBusinessText,
            AceTextView claimBusinessVerified, AceRoundedButton claimButton) {
        this.rootView = rootView;
        this.claimBusinessText = claimBusinessText;
        this.claimBusinessVerified = claimBusinessVerified;
        this.claimButton = claimButton;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewClaimBusinessBinding bind(View rootView) {
        AceTextView claimBusinessText;
        AceTextView claimBusinessVerified;
        AceRoundedButton claimButton;
        int id;
        // Each cast assumes the view under that id has the declared type; a view of another type
        // fails the cast with ClassCastException instead of reaching the missing-id message, since
        // the null checks only catch absent views.
        missingId: {
            id = R.id.claim_business_text;
            claimBusinessText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (claimBusinessText == null) {
                break missingId;
            }
            id = R.id.claim_business_verified;
            claimBusinessVerified = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (claimBusinessVerified == null) {
                break missingId;
            }
            id = R.id.claim_button;
            claimButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (claimButton == null) {
                break missingId;
            }
            return new ViewClaimBusinessBinding(rootView, claimBusinessText, claimBusinessVerified,
                    claimButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewClaimBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_claim_business, parent);
        return bind(parent);
    }
}
