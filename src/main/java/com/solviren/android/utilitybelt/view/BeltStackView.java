/*
 * Hosts the stacked pages as a LinearLayout and builds the presenter that manages them, passing it
 * the belt height read from the utilityBeltHeight attribute.
 */
package com.solviren.android.utilitybelt.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solviren.android.utilitybelt.R;

public class BeltStackView extends LinearLayout {

    private final BeltStackPresenter mPresenter;

    public BeltStackView(Context context) {
        this(context, null);
    }

    public BeltStackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeltStackView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BeltStackView, defStyle, 0);
        // Falls back to 100 pixels when the attribute is absent.
        int utilityBeltHeight = ta.getDimensionPixelSize(R.styleable.BeltStackView_utilityBeltHeight, 100);
        mPresenter = new BeltStackPresenter(this, utilityBeltHeight);
    }

    /**
     * The presenter is created once in the constructor and stays the same instance for the view's
     * lifetime.
     */
    public BeltStackPresenter getPresenter() {
        return mPresenter;
    }
}
