/*
 * Adds one or two icons to the labelled switch by swapping in its own layout and reading icon
 * attributes after the parent's text attribute. The parent constructor calls both overridden
 * hooks, inflating first, so the icon views exist before parseAttrs sets their drawables.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.solviren.android.ace.R;

/**
 * Custom Toggle switch with icons.
 * Attributes:
 * "first_icon": first icon
 * "second_icon": second icon, shown only when set
 * "text": Toggle label text
 */
public class TextIconToggleView extends TextToggleView implements CompoundButton.OnCheckedChangeListener {

    /**
     * These fields must stay without initializers: an initializer runs after the parent
     * constructor and would overwrite the views already found in inflateLayout.
     */
    protected ImageView mIconFirstView;
    protected ImageView mIconSecondView;

    public TextIconToggleView(Context context) {
        this(context, null);
    }

    public TextIconToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextIconToggleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_icon_toggle, this, true);
        mTextView = (TextView) findViewById(R.id.text);
        mToggle = (SwitchCompat) findViewById(R.id.ace_toggle_switch);
        mIconFirstView = (ImageView) findViewById(R.id.icon_first);
        mIconSecondView = (ImageView) findViewById(R.id.icon_second);
    }

    @Override
    protected void parseAttrs(Context context, AttributeSet attrs) {
        super.parseAttrs(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextIconToggleView);
        // A missing attribute yields resource id 0, which both checks below skip, so the first
        // icon keeps whatever the layout gives it.
        int firstIcon = typedArray.getResourceId(R.styleable.TextIconToggleView_first_icon, 0);
        int secondIcon = typedArray.getResourceId(R.styleable.TextIconToggleView_second_icon, 0);
        if (firstIcon > 0) {
            mIconFirstView.setImageDrawable(ContextCompat.getDrawable(getContext(), firstIcon));
        }
        if (secondIcon > 0) {
            // The second icon is made visible only when an id is given; otherwise its visibility
            // stays as the layout sets it.
            mIconSecondView.setVisibility(VISIBLE);
            mIconSecondView.setImageDrawable(ContextCompat.getDrawable(getContext(), secondIcon));
        }
        typedArray.recycle();
    }
}
