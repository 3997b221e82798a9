/*
 * Binds the click-to-call ad layout, whose LinearLayout root doubles as the enclosing ad layout,
 * together with a rounded call button and a title text view. Unlike the bindings that fill a
 * parent, inflate creates a fresh root, optionally adds it to a parent, then binds against that
 * root. The one-argument form inflates with no parent and leaves the view detached.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.AceRoundedButton;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewClickToCallAdBinding {
    private final LinearLayout rootView;

    public final LinearLayout adEnclosingLayout;

    public final AceRoundedButton callButton;

    public final AceTextView title;

    private ViewClickToCallAdBinding(LinearLayout rootView,
            LinearLayout adEnclosingLayout, AceRoundedButton callButton, AceTextView title) {
        this.rootView = rootView;
        this.adEnclosingLayout = adEnclosingLayout;
        this.callButton = callButton;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewClickToCallAdBinding bind(View rootView) {
        LinearLayout adEnclosingLayout;
        AceRoundedButton callButton;
        AceTextView title;
        int id;
        missingId: {
            // The enclosing layout is the root itself, not a child, so it needs no lookup or null
            // check; a root that is not a LinearLayout fails this cast.
            adEnclosingLayout = (LinearLayout) rootView;
            id = R.id.call_button;
            callButton = (AceRoundedButton) ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }
            id = R.id.title;
            title = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            return new ViewClickToCallAdBinding((LinearLayout) rootView, adEnclosingLayout, callButton, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewClickToCallAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewClickToCallAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the new root rather than
        // the parent, and addView attaches it separately; when the flag is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_click_to_call_ad, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
