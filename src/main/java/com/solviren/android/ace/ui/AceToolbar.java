/*
 * Builds a header bar from a data-binding layout and keeps references to its back, close, title,
 * subtitle and icon views. The constructor reads the optional header_text and subheader_text
 * string resource attributes from XML. It sets the title if one is given and hides the subtitle
 * unless one is given. While the toolbar is attached to a window it is registered for theme change
 * notifications, and it applies the theme once on attach. Callers wire click listeners and change
 * texts or the icon through the public setters.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ToolbarBinding;
import com.solviren.android.ace.theme.ThemeChangePublicationService;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * An <code>AceToolbar</code> is a header that may/should be included at the top of each view.
 * The main items that should be included are:
 * - back button
 * - close button
 * - title text
 */
public class AceToolbar extends LinearLayout implements ThemeChangePublicationService.ThemeChangeListener {

    protected AceTextView mBackButton;

    protected AceTextView mCloseButton;

    protected AceTextView mSubtitleText;

    protected AceTextView mTitleText;

    protected AceTextView mIconView;

    public AceToolbar(Context context) {
        this(context, null);
    }

    public AceToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as parent inflates the toolbar layout into this LinearLayout, and the
        // binding fields hand back the child views without id lookups.
        ToolbarBinding binding = ToolbarBinding.inflate(inflater, this);

        mBackButton = binding.toolbarBackButton;
        mCloseButton = binding.toolbarCloseButton;
        mTitleText = binding.toolbarTitleText;
        mSubtitleText = binding.toolbarSubtitleText;
        mIconView = binding.toolbarIcon;

        // Set a background color on the toolbar.
        this.setBackgroundColor(getResources().getColor(R.color.charcoal));

        // Set the text for the title and/or subtitle ... if the attributes are defined on
        // the view in layout.
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.AceToolbar);

        // getResourceId returns 0 when the attribute is absent, so only a positive id means the
        // layout supplied a title; otherwise the title is left untouched.
        final int titleTextId = styleAttrs.getResourceId(R.styleable.AceToolbar_header_text, 0);
        if (titleTextId > 0) {
            setTitleText(titleTextId);
        }

        final int subtitleTextId = styleAttrs.getResourceId(R.styleable.AceToolbar_subheader_text, 0);
        if (subtitleTextId > 0) {
            setSubtitleText(subtitleTextId);
        } else {
            // GONE removes the subtitle from layout entirely, so it takes no space when no
            // subheader_text attribute is given.
            hideSubtitleText();
        }

        // Recycle the attrs we picked up
        styleAttrs.recycle();
    }

    public void hideSubtitleText() {
        mSubtitleText.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow ties the listener to the
        // window's lifetime. applyTheme runs once immediately rather than only on a later change.
        ThemeChangePublicationService.register(this);
        applyTheme();
    }

    @Override
    public void onDetachedFromWindow() {
        ThemeChangePublicationService.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void applyTheme() {
        // Nothing to do yet...
    }

    /**
     * Any call makes the icon view visible, even if it was hidden in the layout.
     */
    public void setIcon(String fontIconString) {
        mIconView.setVisibility(VISIBLE);
        mIconView.setText(fontIconString);
    }

    public void setOnBackButtonListener(OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
    }

    public void setOnCloseButtonListener(OnClickListener listener) {
        mCloseButton.setOnClickListener(listener);
    }

    /**
     * Both subtitle setters make the subtitle visible again, undoing hideSubtitleText or the
     * hiding done in the constructor.
     */
    public void setSubtitleText(int stringResourceId) {
        mSubtitleText.setText(stringResourceId);
        mSubtitleText.setVisibility(VISIBLE);
    }

    public void setSubtitleText(String subtitleText) {
        mSubtitleText.setText(subtitleText);
        mSubtitleText.setVisibility(VISIBLE);
    }

    public void setTitleText(int stringResourceId) {
        mTitleText.setText(stringResourceId);
    }

    public void setTitleText(String titleText) {
        mTitleText.setText(titleText);
    }
}
