/*
 * Layout that stacks two AceTextViews centered on each other: a large background glyph and
 * foreground text drawn over it. The constructor reads the AceLayeredTextView attributes and
 * builds both children from the same attrs and style. onMeasure raises both children to the size
 * of the larger one before the normal RelativeLayout measurement runs.
 */
package com.solviren.android.ace.ui;

import com.solviren.android.ace.ui.text.AceTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.solviren.android.acedev.R;

/**
 * A widget for displaying a symbol/glyph in the background with
 * foreground text on top.
 */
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AceLayeredTextView, defStyle, 0);
        String foregroundText = typedArray.getString(R.styleable.AceLayeredTextView_ace_foregroundText);
        float foregroundXOffsetPx = typedArray.getDimension(R.styleable.AceLayeredTextView_ace_foregroundXOffset, 0f);
        float foregroundYOffsetPx = typedArray.getDimension(R.styleable.AceLayeredTextView_ace_foregroundYOffset, 0f);
        // The child receives this widget's full attrs, so attributes such as text size or color
        // set on this widget also apply to the foreground. Its transparent background lets the
        // symbol behind it show through.
        mForeground = new AceTextView(context, attrs, defStyle);
        mForeground.setGravity(Gravity.CENTER);
        mForeground.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The offsets are pixels from getDimension and default to 0; translation moves only where
        // the text is drawn, not its layout bounds.
        mForeground.setTranslationX(foregroundXOffsetPx);
        mForeground.setTranslationY(foregroundYOffsetPx);
        if (foregroundText != null) {
            mForeground.setText(foregroundText);
        }

        String backgroundSymbolText = typedArray.getString(R.styleable.AceLayeredTextView_ace_backgroundSymbolText);
        if (backgroundSymbolText == null) {
            // Falls back to the mapicon_bg string resource when no symbol text is given.
            backgroundSymbolText = getResources().getString(R.string.mapicon_bg);
        }
        int backgroundColor = typedArray.getColor(R.styleable.AceLayeredTextView_ace_backgroundTextColor, getResources().getColor(R.color.text_color_for_background));
        // The default size is 2.5 times the foreground's pixel text size, so a 16px foreground
        // gives a 40px symbol. getDimension already returns pixels, which is why the size is
        // applied with COMPLEX_UNIT_PX.
        float backgroundTextSizePx = typedArray.getDimension(R.styleable.AceLayeredTextView_ace_backgroundTextSize, 2.5f * mForeground.getTextSize());
        typedArray.recycle();
        mBackgroundSymbol = new AceTextView(context, attrs, defStyle);
        mBackgroundSymbol.setGravity(Gravity.CENTER);
        mBackgroundSymbol.setTypefaceByIndex(context, 1);
        mBackgroundSymbol.setText(backgroundSymbolText);
        mBackgroundSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, backgroundTextSizePx);
        mBackgroundSymbol.setTextColor(backgroundColor);

        setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The background symbol is added first so it is drawn beneath the foreground; both
        // children share one LayoutParams that centers them in this layout.
        addView(mBackgroundSymbol, lp);
        addView(mForeground, lp);
    }

    public AceTextView getBackgroundSymbol() {
        return mBackgroundSymbol;
    }

    public AceTextView getForeground_2() {
        return mForeground;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children are measured first so their measured sizes can be compared.
        mBackgroundSymbol.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mForeground.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int desiredWidth = Math.max(mBackgroundSymbol.getMeasuredWidth(),
                mForeground.getMeasuredWidth());
        int desiredHeight = Math.max(mBackgroundSymbol.getMeasuredHeight(),
                mForeground.getMeasuredHeight());

        // Each child gets the larger width and the larger height as its minimum. For example, a
        // 40x48 symbol and 30x20 text both get a 40x48 minimum before super.onMeasure lays them
        // out.
        mBackgroundSymbol.setMinimumWidth(desiredWidth);
        mBackgroundSymbol.setMinimumHeight(desiredHeight);
        mForeground.setMinimumWidth(desiredWidth);
        mForeground.setMinimumHeight(desiredHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
