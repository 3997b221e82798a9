/*
 * A label next to a switch, where the view's enabled state stands for the switch's checked state
 * and changes are forwarded to a replaceable Callbacks object. Construction inflates the layout,
 * then reads the text attribute, then attaches itself as the switch listener; subclasses replace
 * the first two steps through the overridable hooks. Changes made through setEnabled reach the
 * callbacks, while setEnabledWithoutAction does not.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.solviren.android.ace.R;
import com.solviren.android.ace.util.AceUiUtil;

/**
 * Custom Toggle switch View
 * Attributes:
 * "text": Toggle label text
 */
public class TextToggleView extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    public interface Callbacks {
        public void onToggle(boolean enabled);
    }

    private static class DefaultCallbacks implements Callbacks {
        @Override
        public void onToggle(boolean enabled) {

        }
    }

    /**
     * Never null: setCallbacks swaps null for a no-op instance, so onCheckedChanged needs no
     * check.
     */
    private Callbacks mCallbacks = new DefaultCallbacks();

    protected TextView mTextView;
    protected SwitchCompat mToggle;

    public TextToggleView(Context context) {
        this(context, null);
    }

    public TextToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        parseAttrs(context, attrs);
        // The listener is attached last because mToggle is only assigned inside inflateLayout.
        mToggle.setOnCheckedChangeListener(this);
    }


    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_toggle, this, true);
        mTextView = (TextView) findViewById(R.id.text);
        mToggle = (SwitchCompat) findViewById(R.id.ace_toggle_switch);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks == null ? new DefaultCallbacks() : callbacks;
    }

    @Override
    public boolean isEnabled() {
        // Reports the switch's checked state, not the view's own enabled flag; setEnabled likewise
        // only sets the switch, and the switch notifies onCheckedChanged only when the state
        // actually changes.
        return mToggle.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        mToggle.setChecked(enabled);
    }

    public void setEnabledWithoutAction(boolean isEnabled) {
        // Prevent onCheckedChanged from being called.
        mToggle.setOnCheckedChangeListener(null);
        mToggle.setChecked(isEnabled);
        // Reattaching right after setChecked keeps later user taps reported.
        mToggle.setOnCheckedChangeListener(this);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    protected void parseAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextToggleView);
        // A missing text attribute yields null, which leaves the label empty.
        mTextView.setText(typedArray.getString(R.styleable.TextToggleView_text));
        typedArray.recycle();
    }

    /**
     * @param color 0xAARRGGBB formatted color int
     */
    public void setSwitchSelectedColor(int color) {
        AceUiUtil.setSwitchColor(getContext().getResources(), mToggle, color);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mCallbacks.onToggle(isChecked);
    }
}
