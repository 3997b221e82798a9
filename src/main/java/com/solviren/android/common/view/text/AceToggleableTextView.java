package com.solviren.android.common.view.text;

import android.content.Context;
import android.util.AttributeSet;

/**
 * This provides a mechanism for fast toggle of text in an {@link android.widget.TextView} that provides a {@link
 * android.view.View.OnClickListener}.
 */
public class AceToggleableTextView extends AceTextView {

    /**
     * Starts inactive with empty texts, so the view shows empty text until texts are set.
     */
    private boolean mActive;
    private String mActiveText;
    private String mInactiveText;
    private AceToggleableTextView$ToggleListener mListener;

    public AceToggleableTextView(Context context) {
        this(context, null);
    }

    public AceToggleableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AceToggleableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Tapping calls toggle, which notifies the listener.
        setOnClickListener(new ToggleClickListener(this));
        mActiveText = "";
        mInactiveText = "";
    }

    private void updateText() {
        setText(mActive ? mActiveText : mInactiveText);
    }

    /**
     * Sets state of this view as active or non-active.
     *
     * @param active If this view should be active
     */
    public void setActive(boolean active) {
        mActive = active;
        updateText();
        if (mListener != null) {
            // The listener gets the new state after the text has already changed.
            mListener.onToggle(mActive);
        }
    }

    /**
     * Set the active text.
     *
     * @param activeText Text for active state
     */
    public void setActiveText(String activeText) {
        mActiveText = activeText;
        // Only the currently shown text is refreshed; the other is stored for the next switch.
        if (mActive) {
            updateText();
        }
    }

    /**
     * Sets state to active or inactive, but doesn't notify the listener set by
     * {@link #setToggleListener(AceToggleableTextView$ToggleListener)}.
     *
     * @param active If this view should be active
     */
    public void setActiveWithoutAction(boolean active) {
        // Used to sync state from code without echoing back to the listener.
        mActive = active;
        updateText();
    }

    /**
     * Set the inactive text.
     *
     * @param inactiveText Text for inactive state
     */
    public void setInactiveText(String inactiveText) {
        mInactiveText = inactiveText;
        if (!mActive) {
            updateText();
        }
    }

    /**
     * Provide a {@link AceToggleableTextView$ToggleListener} to receive notifications if the toggle is actively
     * triggered.
     *
     * @param listener listener to set.
     */
    public void setToggleListener(AceToggleableTextView$ToggleListener listener) {
        mListener = listener;
    }

    /**
     * Toggles state of text view to the inverse of its current state, updates the text and notifies the listener.
     */
    public void toggle() {
        setActive(!mActive);
    }

}
