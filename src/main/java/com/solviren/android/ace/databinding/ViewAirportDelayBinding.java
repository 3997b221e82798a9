/*
 * Binds the three AceTextView children of the airport delay layout (average, provider, reason) to
 * final fields. bind looks them up under the given root in that order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find. inflate
 * requires a non-null parent, adds the layout's views into it and binds against that parent, so
 * getRoot returns the parent.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewAirportDelayBinding {
    private final View rootView;

    public final AceTextView average;

    public final AceTextView provider;

    public final AceTextView reason;

    private ViewAirportDelayBinding(View rootView, AceTextView average,
            AceTextView provider, AceTextView reason) {
        this.rootView = rootView;
        this.average = average;
        this.provider = provider;
        this.reason = reason;
    }

    public View getRoot() {
        return rootView;
    }

    public static ViewAirportDelayBinding bind(View rootView) {
        AceTextView average;
        AceTextView provider;
        AceTextView reason;
        int id;
        // Each check breaks out to the shared throw with id still set to the lookup that failed,
        // so if average and provider exist but reason does not, the message names R.id.reason.
        missingId: {
            id = R.id.average;
            average = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (average == null) {
                break missingId;
            }
            id = R.id.provider;
            provider = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (provider == null) {
                break missingId;
            }
            id = R.id.reason;
            reason = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }
            return new ViewAirportDelayBinding(rootView, average, provider, reason);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewAirportDelayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_airport_delay, parent);
        return bind(parent);
    }
}
