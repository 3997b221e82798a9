/*
 * Binds the wrapped banner ad layout: a LinearLayout root holding a callout text view, an
 * enclosing FrameLayout, a placeholder text view and a FrameLayout container for the ad view. bind
 * resolves the four children beneath the root in that order and throws a NullPointerException
 * naming the first that is absent. Only when all four exist is the root cast to LinearLayout and a
 * binding built. inflate makes a fresh root, adds it to the parent only when attachToParent is
 * true, and binds that root.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewGoogleWrappedBannerAdBinding {
    private final LinearLayout rootView;

    public final AceTextView adCallout;

    /**
     * Unlike the click-to-call binding, where the enclosing layout is the root itself, here it is
     * a separate child found under ad_enclosing_layout.
     */
    public final FrameLayout adEnclosingLayout;

    public final AceTextView adPlaceholderText;

    public final FrameLayout adViewContainer;

    private ViewGoogleWrappedBannerAdBinding(LinearLayout rootView, AceTextView adCallout,
            FrameLayout adEnclosingLayout, AceTextView adPlaceholderText,
            FrameLayout adViewContainer) {
        this.rootView = rootView;
        this.adCallout = adCallout;
        this.adEnclosingLayout = adEnclosingLayout;
        this.adPlaceholderText = adPlaceholderText;
        this.adViewContainer = adViewContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGoogleWrappedBannerAdBinding bind(View rootView) {
        AceTextView adCallout;
        FrameLayout adEnclosingLayout;
        AceTextView adPlaceholderText;
        FrameLayout adViewContainer;
        int id;
        missingId: {
            id = R.id.ad_callout;
            adCallout = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (adCallout == null) {
                break missingId;
            }
            id = R.id.ad_enclosing_layout;
            adEnclosingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adEnclosingLayout == null) {
                break missingId;
            }
            id = R.id.ad_placeholder_text;
            adPlaceholderText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholderText == null) {
                break missingId;
            }
            id = R.id.ad_view_container;
            adViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }
            return new ViewGoogleWrappedBannerAdBinding((LinearLayout) rootView, adCallout, adEnclosingLayout, adPlaceholderText, adViewContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    /**
     * Passes a null parent with attachToParent false, so the returned root is detached and the
     * caller must add it to a hierarchy itself.
     */
    public static ViewGoogleWrappedBannerAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGoogleWrappedBannerAdBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_google_wrapped_banner_ad, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
