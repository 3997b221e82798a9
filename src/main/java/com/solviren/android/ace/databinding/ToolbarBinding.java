/*
 * Holds typed references to the six views of the toolbar layout so callers can set titles, icons
 * and buttons without repeated lookups. inflate adds the layout's views directly into a
 * caller-supplied parent and then passes that parent to bind. bind searches beneath it for each id
 * in a fixed order. The first id that cannot be found stops the search and raises a
 * NullPointerException naming that id, so a binding is only built when every field is set.
 */
package com.solviren.android.ace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    /**
     * Whatever view was given to bind; with inflate this is the parent itself, because the
     * toolbar's views are added into it rather than under a new root of their own.
     */
    private final View rootView;

    public final LinearLayout titleLayout;

    public final AceTextView toolbarBackButton;

    public final AceTextView toolbarCloseButton;

    public final AceTextView toolbarIcon;

    public final AceTextView toolbarSubtitleText;

    public final AceTextView toolbarTitleText;

    private ToolbarBinding(View rootView, LinearLayout titleLayout,
            AceTextView toolbarBackButton, AceTextView toolbarCloseButton,
            AceTextView toolbarIcon, AceTextView toolbarSubtitleText,
            AceTextView toolbarTitleText) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.toolbarBackButton = toolbarBackButton;
        this.toolbarCloseButton = toolbarCloseButton;
        this.toolbarIcon = toolbarIcon;
        this.toolbarSubtitleText = toolbarSubtitleText;
        this.toolbarTitleText = toolbarTitleText;
    }

    public View getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        LinearLayout titleLayout;
        AceTextView toolbarBackButton;
        AceTextView toolbarCloseButton;
        AceTextView toolbarIcon;
        AceTextView toolbarSubtitleText;
        AceTextView toolbarTitleText;
        int id;
        // The labeled block lets every failed lookup jump to the single throw below, and id still
        // holds the id last tried, so the message names the missing view. For example, if
        // title_layout and toolbar_back_button are found but toolbar_close_button is not, id is
        // R.id.toolbar_close_button when the break runs.
        missingId: {
            id = R.id.title_layout;
            titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            id = R.id.toolbar_back_button;
            toolbarBackButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackButton == null) {
                break missingId;
            }
            id = R.id.toolbar_close_button;
            toolbarCloseButton = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarCloseButton == null) {
                break missingId;
            }
            id = R.id.toolbar_icon;
            toolbarIcon = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarIcon == null) {
                break missingId;
            }
            id = R.id.toolbar_subtitle_text;
            toolbarSubtitleText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarSubtitleText == null) {
                break missingId;
            }
            id = R.id.toolbar_title_text;
            toolbarTitleText = (AceTextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleText == null) {
                break missingId;
            }
            return new ToolbarBinding(rootView, titleLayout, toolbarBackButton, toolbarCloseButton,
                    toolbarIcon, toolbarSubtitleText, toolbarTitleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
              ));
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Parent is required because the layout is inflated straight into it and bind then
        // searches it; a null parent is rejected here with the message "parent" before anything is
        // inflated.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.toolbar, parent);
        return bind(parent);
    }
}
