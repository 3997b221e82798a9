package com.solviren.android.ace.ui;

import com.solviren.android.ace.ui.text.AceTextView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A Ace text view that toggles between two text values.
 */
public class AceToggleableTextView extends AceTextView {

    private boolean mActive;
    private String mActiveText;


    private String mInactiveText;
    private ToggleListener mListener;

    /**
     * Constructor.
     *
     * @param context      Context to run in.
     */
    public AceToggleableTextView(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context      Context to run in.
     * @param attrs Attributes supplied from XML file.
     */
    public AceToggleableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Constructor.
     *
     * @param context      Context to run in.
     * @param attrs Attributes supplied from XML file.
     * @param defStyle     The default style to set.
     */
    public AceToggleableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle();
            }
        });

        // Empty defaults keep updateText from showing null before either text has been set.
        mActiveText = "";
        mInactiveText = "";
    }

    private void updateText() {
        setText(mActive ? mActiveText : mInactiveText);
    }

    /**
     * The listener is notified even when the state does not change. For example, setActive(true)
     * while already active still calls onToggle(true).
     */
    public void setActive(boolean active) {
        mActive = active;

        updateText();

        if (mListener != null) {
            mListener.onToggle(mActive);
        }
    }

    /**
     * Refreshes the display only when the active text is the one showing.
     */
    public void setActiveText(String activeText) {
        mActiveText = activeText;

        if (mActive) {
            updateText();
        }
    }

    /**
     * Same as setActive, but the listener is not told. Use it to restore state without triggering
     * handlers.
     */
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

    /**
     * Called by the click listener installed in the constructor, so every tap flips the state and
     * notifies the listener.
     */
    public void toggle() {
        setActive(!mActive);
    }

    public static interface ToggleListener {

        public void onToggle(boolean activated);
    }
}
