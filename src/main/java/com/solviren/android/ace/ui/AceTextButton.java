/*
 * Supplies the layout for a combo button. inflateLayout inflates the button_text layout into this
 * view, looks up its left, center and right text fields, and passes them to fillFieldsFromLayout.
 * The shorter constructors fill in null attributes and a zero default style.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.solviren.android.ace.R;
import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;

/**
 * An {@link AceComboButton} that has its own layout.
 */
public class AceTextButton extends AceComboButton {

    public AceTextButton(Context context) {
        this(context, null);
    }

    @Override
    protected void inflateLayout() {
        // With attachToRoot true the layout's views become children of this button, so the
        // findViewById calls below search that inflated tree.
        LayoutInflater.from(getContext()).inflate(R.layout.button_text, this, true);

        AceLayeredTextView left = (AceLayeredTextView) findViewById(R.id.button_text_left_field);
        AceTextView center = (AceTextView) findViewById(R.id.button_text_center_field);
        AceTextView right = (AceTextView) findViewById(R.id.button_text_right_field);

        fillFieldsFromLayout(left, center, right);
    }

    public AceTextButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceTextButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
