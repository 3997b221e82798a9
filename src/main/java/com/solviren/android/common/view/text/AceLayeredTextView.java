/*
 * Layered label that draws a symbol glyph in the symbol typeface behind a foreground text, both
 * centered in a RelativeLayout. Both children are built from the same XML attributes and style as
 * the container, then adjusted from the AceLayeredTextView attributes, with defaults for the
 * symbol text, color and size. onMeasure makes each child at least as large as the bigger of the
 * two, so their centers line up.
 */
package com.solviren.android.common.view.text;

import com.solviren.android.common.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;


@SuppressWarnings("UnusedDeclaration")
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
        String foregroundText = a.getString(R.styleable.AceLayeredTextView_foregroundText);
        // Pixel offsets that move only the drawn foreground relative to the symbol, without
        // changing layout.
        float foregroundTranslationX = a.getDimension(R.styleable.AceLayeredTextView_foregroundTranslationX, 0);
        float foregroundTranslationY = a.getDimension(R.styleable.AceLayeredTextView_foregroundTranslationY, 0);

        // Built from the container's attrs and defStyle, so text attributes given to the layout in
        // XML apply to this child too.
        mForeground = new AceTextView(context, attrs, defStyle);
        mForeground.setGravity(Gravity.CENTER);
        mForeground.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mForeground.setTranslationX(foregroundTranslationX);
        mForeground.setTranslationY(foregroundTranslationY);
        if (foregroundText != null) {
            mForeground.setText(foregroundText);
        }

        String backgroundSymbolAttr = a.getString(R.styleable.AceLayeredTextView_backgroundSymbol);
        String backgroundSymbolText;
        if (backgroundSymbolAttr == null) {
            // Without the attribute, the symbol text comes from a string resource.
            backgroundSymbolText = getResources().getString(R.string.sym_deselected_poi);
        } else {
            backgroundSymbolText = backgroundSymbolAttr;
        }
        int backgroundSymbolColor = a.getColor(R.styleable.AceLayeredTextView_backgroundSymbolColor, getResources().getColor(R.color.scheme_lightest_grey));
        // Must be read after mForeground exists, since the default is 2.5 times its text size,
        // e.g. 16 px text gives a 40 px symbol.
        float backgroundSymbolSize = a.getDimension(R.styleable.AceLayeredTextView_backgroundSymbolSize, mForeground.getTextSize() * 2.5f);
        a.recycle();

        mBackgroundSymbol = new AceTextView(context, attrs, defStyle);
        mBackgroundSymbol.setGravity(Gravity.CENTER);
        // Replaces the typeface the child's constructor chose from the shared attrs; the call is
        // reachable because the method is protected and in the same package.
        mBackgroundSymbol.setTypefaceByIndex(context, AceTextView.SYMBOL);
        mBackgroundSymbol.setText(backgroundSymbolText);
        //The styled dimension is already in pixels
        mBackgroundSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, backgroundSymbolSize);
        mBackgroundSymbol.setTextColor(backgroundSymbolColor);

        setGravity(Gravity.CENTER);

        LayoutParams viewContainerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is the value of RelativeLayout.TRUE, which enables the rule.
        viewContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        // The symbol is added first so it is drawn underneath the foreground; both share the same
        // centered params.
        addView(mBackgroundSymbol, viewContainerParams);
        addView(mForeground, viewContainerParams);
    }

    public AceTextView getBackgroundSymbol() {
        return mBackgroundSymbol;
    }

    public AceTextView getForeground_2() {
        return mForeground;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children are measured first so their sizes can be compared before the layout's own
        // pass.
        mBackgroundSymbol.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mForeground.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int bgWidth = mBackgroundSymbol.getMeasuredWidth();
        int bgHeight = mBackgroundSymbol.getMeasuredHeight();
        int fgWidth = mForeground.getMeasuredWidth();
        int fgHeight = mForeground.getMeasuredHeight();

        int maxWidth = Math.max(bgWidth, fgWidth);
        int maxHeight = Math.max(bgHeight, fgHeight);

        // Raising both minimums to the larger size, e.g. a 60x60 symbol and 40x20 text both become
        // at least 60x60, makes the two centered boxes coincide.
        mBackgroundSymbol.setMinimumWidth(maxWidth);
        mBackgroundSymbol.setMinimumHeight(maxHeight);
        mForeground.setMinimumWidth(maxWidth);
        mForeground.setMinimumHeight(maxHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
