/*
 * Compound login row that inflates an icon view and a text view into itself and fills both from
 * XML attributes. Each constructor passes its arguments into init, so every constructor reads the
 * attributes the same way.
 */
package com.solviren.android.ace.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.AceLoginViewLayoutBinding;
import com.solviren.android.ace.ui.text.AceTextView;

import com.solviren.android.common.util.StringUtils;

public class AceLoginView extends LinearLayout {

    /**
     * Kept protected so subclasses can change the icon or label after construction.
     */
    protected AceTextView mIconView;
    protected AceTextView mTextView;

    public AceLoginView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AceLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AceLoginView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The binding is inflated with this view as its parent, so the layout's children are added
     * directly into this LinearLayout before the attributes are read.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        AceLoginViewLayoutBinding dataBinder = AceLoginViewLayoutBinding
                .inflate(LayoutInflater.from(context), this);
        mIconView = dataBinder.aceLoginViewIcon;
        mTextView = dataBinder.aceLoginViewText;
        // defStyle is passed as the default style attribute and 0 as the default style resource.
        final TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.AceLoginView, defStyle, 0);

        String name = typedArray.getString(R.styleable.AceLoginView_text);
        String font = typedArray.getString(R.styleable.AceLoginView_fontSymbolIcon);
        // Both strings are copied out before recycling, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle();

        // Text and icon are only applied when both attributes are present
        if (StringUtils.hasText(name) && StringUtils.hasText(font)) {
            mIconView.setText(font);
            mTextView.setText(name);
        }
    }
}
