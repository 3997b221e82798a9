/*
 * Stacks a centered text layer over a larger centered symbol layer inside a RelativeLayout. Both
 * layers are AceTextViews built from this view's own XML attributes. Custom attributes then set
 * the foreground text and offset, and the background glyph, color and size. onMeasure sizes both
 * layers to the larger of their two natural sizes, so their centered contents line up.
 */
package com.solviren.android.ace.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;

public class AceLayeredTextView extends RelativeLayout {

    private final AceTextView mForeground;
    private final AceTextView mBackgroundSymbol;

    public AceLayeredTextView(Context context) {
        this(context, null);
    }

    public AceLayeredTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceLayeredTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AceLayeredTextView, defStyle, 0);
        final String foregroundText = a.getString(R.styleable.AceLayeredTextView_foregroundText);
        final float foregroundOffsetX = a.getDimension(R.styleable.AceLayeredTextView_foregroundTranslationX, 0);
        final float foregroundOffsetY = a.getDimension(R.styleable.AceLayeredTextView_foregroundTranslationY, 0);

        // Built from the same attribute set, so the foreground also picks up XML attributes such
        // as text size and aceTypeface.
        mForeground = new AceTextView(context, attrs, defStyle);
        mForeground.setGravity(Gravity.CENTER);
        mForeground.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The translation shifts only the drawn position; the centered layout position is left
        // unchanged.
        mForeground.setTranslationX(foregroundOffsetX);
        mForeground.setTranslationY(foregroundOffsetY);
        if (foregroundText != null) {
            mForeground.setText(foregroundText);
        }

        final String backgroundText = a.getString(R.styleable.AceLayeredTextView_backgroundSymbol);
        mBackgroundSymbol = new AceTextView(context, attrs, defStyle);
        // The symbol typeface, text, size and color are applied only when a background symbol is
        // given.
        if (backgroundText != null) {
            final int backgroundColor = a.getColor(R.styleable.AceLayeredTextView_backgroundSymbolColor, getResources().getColor(R.color.scheme_lightest_grey));
            // The default is 2.5 times the foreground size; for example, a 16px foreground gives a
            // 40px symbol.
            final float backgroundSize = a.getDimension(R.styleable.AceLayeredTextView_backgroundSymbolSize, mForeground.getTextSize() * 2.5f);

            mBackgroundSymbol.setGravity(Gravity.CENTER);
            mBackgroundSymbol.setTypefaceByIndex(AceTextView.SYMBOL);
            mBackgroundSymbol.setText(backgroundText);
            mBackgroundSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, backgroundSize);
            mBackgroundSymbol.setTextColor(backgroundColor);
        }

        a.recycle();

        setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Added first, so it is drawn beneath the foreground. Both layers share one params object
        // that centers them in the parent.
        addView(mBackgroundSymbol, params);
        addView(mForeground, params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mBackgroundSymbol.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mForeground.measure(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // For example, a 60x60 symbol and 40x20 text give both layers a minimum of 60x60, so their
        // centered gravity places both glyphs on the same center.
        final int width = Math.max(mBackgroundSymbol.getMeasuredWidth(), mForeground.getMeasuredWidth());
        final int height = Math.max(mBackgroundSymbol.getMeasuredHeight(), mForeground.getMeasuredHeight());

        mBackgroundSymbol.setMinimumWidth(width);
        mBackgroundSymbol.setMinimumHeight(height);
        mForeground.setMinimumWidth(width);
        mForeground.setMinimumHeight(height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public AceTextView getForegroundSymbol() {
        return mForeground;
    }

    public AceTextView getBackgroundSymbol() {
        return mBackgroundSymbol;
    }
}
