/*
 * Gives typed access to the go-to layout, all under a LinearLayout root: a ListView
 * (goto_favorites), an instructions text view, an included divider, an instructions container and
 * a symbol text view. bind looks each up in declaration order, wrapping the divider's root in a
 * DividerLargeMarginBinding, and throws a NullPointerException naming the first missing id.
 * inflate creates a new root, adds it to the parent only when asked, and binds against that new
 * root; the one-argument form leaves it unattached.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewGoToBinding {
    private final LinearLayout rootView;

    public final ListView gotoFavorites;

    public final AceTextView instructions;

    /**
     * Kept as the nested binding built from the view under instructions_divider rather than as
     * that raw view.
     */
    public final DividerLargeMarginBinding instructionsDivider;

    public final LinearLayout instructionsLayout;

    public final AceTextView symbol;

    private ViewGoToBinding(LinearLayout rootView, ListView gotoFavorites, AceTextView instructions,
            DividerLargeMarginBinding instructionsDivider, LinearLayout instructionsLayout,
            AceTextView symbol) {
        this.rootView = rootView;
        this.gotoFavorites = gotoFavorites;
        this.instructions = instructions;
        this.instructionsDivider = instructionsDivider;
        this.instructionsLayout = instructionsLayout;
        this.symbol = symbol;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewGoToBinding bind(View rootView) {
        ListView gotoFavorites;
        AceTextView instructions;
        DividerLargeMarginBinding instructionsDivider;
        LinearLayout instructionsLayout;
        AceTextView symbol;
        int id;
        missingId: {
            id = R.id.goto_favorites;
            gotoFavorites = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (gotoFavorites == null) {
                break missingId;
            }
            id = R.id.instructions;
            instructions = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }
            id = R.id.instructions_divider;
            // The divider's root is looked up as a plain View and checked for null before being
            // handed to the nested bind, which runs before instructions_layout and symbol are
            // searched.
            View instructionsDivider_ = ViewBindings.findChildViewById(rootView, id);
            if (instructionsDivider_ == null) {
                break missingId;
            }
            instructionsDivider = DividerLargeMarginBinding.bind(instructionsDivider_);
            id = R.id.instructions_layout;
            instructionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (instructionsLayout == null) {
                break missingId;
            }
            id = R.id.symbol;
            symbol = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (symbol == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after every child lookup succeeded, so a root
            // of another type fails with ClassCastException only when all children exist.
            return new ViewGoToBinding((LinearLayout) rootView, gotoFavorites, instructions, instructionsDivider, instructionsLayout, symbol);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ViewGoToBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewGoToBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_go_to, parent, false);
        if (attachToParent) {
          parent.addView(root);
        }
        return bind(root);
    }
}
