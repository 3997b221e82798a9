/*
 * A text view that flips between an active and an inactive string each time it is clicked.
 * setActive and toggle update the text and notify a registered ToggleListener with the new state.
 * setActiveWithoutAction changes the state and text without notifying. Both strings start empty.
 */
package com.solviren.android.ace.ui.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ace text view that you can 'toggle' back and forth.
 */
public class AceToggleableTextView extends AceTextView {

    private String mActiveText;

    private String mInactiveText;

    /**
     * Current state; starts false, so the inactive text is the one shown first.
     */
    private boolean mActive;

    private ToggleListener mListener;

    public AceToggleableTextView(Context context) {
        this(context, null);
    }

    public AceToggleableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AceToggleableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });
        mActiveText = "";
        mInactiveText = "";
    }

    private void updateText() {
        // The view shows only the string that matches the current state.
        setText(mActive ? mActiveText : mInactiveText);
    }

    public void setActive(boolean active) {
        mActive = active;
        updateText();
        if (mListener != null) {
            mListener.onToggle(mActive);
        }
    }

    public void setActiveText(String activeText) {
        mActiveText = activeText;
        // The shown text is refreshed only when the string changed is the one on screen.
        if (mActive) {
            updateText();
        }
    }

    public void setActiveWithoutAction(boolean active) {
        mActive = active;
        updateText();
    }

    public void setInactiveText(String inactiveText) {
        mInactiveText = inactiveText;
        if (!mActive) {
            updateText();
        }
    }

    public void setToggleListener(ToggleListener listener) {
        mListener = listener;
    }

    public void toggle() {
        setActive(!mActive);
    }

    public interface ToggleListener {
        public void onToggle(boolean state);
    }
}
