/*
 * Shrinks a text view's font until its whole text fits the view's content box. Each trigger (size
 * change, text change, typeface, caps, line limits, size bounds) calls updateTextScale, which
 * measures the box and binary-searches a whole-pixel size between the minimum and maximum. Each
 * candidate is tested on a private TextPaint copy, not on the view itself. The winning size goes
 * to the superclass setter, so the maximum the caller set is kept. No scaling happens until the
 * constructor has finished and the view has a positive width.
 */
package com.solviren.android.ace.ui.text;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.solviren.android.ace.R;

/**
 * - Will auto scale a font to fit its entire content to fit the width (single line or multi-line)
 * - Can enforce a maximum number of allowed lines of text via {@link #setLines(int)} or
 *   {@link #setSingleLine(boolean)}.
 */
public class AceAutoScaleTextView extends AceTextView {

    /**
     * There is no minimum text size by default.
     */
    private static final int DEFAULT_MIN_TEXT_SIZE = 0;

    /**
     * Default value indicating no line limit for the text view.
     */
    private static final int NO_LINE_LIMIT = -1;

    /**
     * A text scale size testing result indicating text fits within the given space.
     */
    private static final int TEXT_TO_SMALL = -1;

    /**
     * A text scale size testing result indicating text is too large to fit in the given space.
     */
    private static final int TEXT_TO_LARGE = 1;

    /**
     * Upper bound of the search in pixels, taken from the styled text size or from either
     * setTextSize override.
     */
    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Line limit used by testTextSize, or NO_LINE_LIMIT; getMaxLines returns this field instead of
     * the superclass value.
     */
    private int mMaxLines;
    /**
     * Spacing values passed to each StaticLayout so that measured heights match the spacing the
     * view draws with.
     */
    private float mSpacingMult = 1.0f;
    private float mSpacingAdd = 0.0f;
    private final RectF mAvailableSpaceRect;
    private final RectF mTextRect;
    /**
     * Content width in pixels from the last updateTextScale; used as the wrap width for multi-line
     * layouts.
     */
    private int mWidthLimit;
    private TextPaint mPaint;

    /**
     * Guards updateTextScale, which the overridden setters can reach while the superclass
     * constructor runs, before the rects below exist.
     */
    private boolean mInitialized = false;

    public AceAutoScaleTextView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public AceAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AceAutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AceAutoScaleTextView, defStyle, 0);
        mMinTextSize = a.getDimension(R.styleable.AceAutoScaleTextView_minimumTextSize, DEFAULT_MIN_TEXT_SIZE);
        a.recycle();

        // The styled text size becomes the largest size the search may choose.
        mMaxTextSize = super.getTextSize();
        mPaint = new TextPaint(getPaint());
        // mMaxLines has no initializer, so a limit set by the setLines, setMaxLines or
        // setSingleLine overrides during the superclass constructor survives; 0 means none was set
        // and is treated as no limit.
        if (mMaxLines == 0) {
            mMaxLines = NO_LINE_LIMIT;
        }
        mTextRect = new RectF();
        mAvailableSpaceRect = new RectF();
        mInitialized = true;
    }

    /**
     * Searches sizes from start up to end - 1. On a fit the lower bound moves up, and on a miss
     * lastGoodSize becomes the new upper bound. For example, with 0..10 and 5 as the largest
     * fitting size, the guesses 4, 7, 5 and 6 leave 5.
     */
    private int binaryTextSizeSearch(int start, int end, RectF availableSpace) {
        end -= 1;
        int guessSize;
        int lastGoodSize = start;
        while (start <= end) {
            // bitwise operation is used to divide by two
            guessSize = (start + end) >>> 1;
            int testResult = testTextSize(guessSize, availableSpace);
            if (testResult == TEXT_TO_SMALL) {
                lastGoodSize = start;
                start = guessSize + 1;
            } else if (testResult == TEXT_TO_LARGE) {
                end = guessSize - 1;
                lastGoodSize = end;
            }
        }

        return lastGoodSize;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private int testTextSize(int size, RectF availableSpace) {
        mPaint.setTextSize(size);

        // The transformed text (for example all caps) is measured so that the result matches what
        // is drawn.
        String realText;
        TransformationMethod transMethod = getTransformationMethod();
        if (transMethod != null) {
            realText = transMethod.getTransformation(getText(), this).toString();
        } else {
            realText = getText().toString();
        }

        if (getMaxLines() == 1) {
            // A single line needs only one font spacing of height and the full unwrapped text
            // width.
            mTextRect.bottom = mPaint.getFontSpacing();
            mTextRect.right = mPaint.measureText(realText);
        } else {
            StaticLayout layout = new StaticLayout(realText, mPaint, mWidthLimit, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);

            // Exceeding the line limit fails at once, whatever the width.
            if (getMaxLines() != NO_LINE_LIMIT && layout.getLineCount() > getMaxLines()) {
                return TEXT_TO_LARGE;
            }

            mTextRect.bottom = layout.getHeight();
            int remainingLineWidth = -1;
            int lines = layout.getLineCount();
            for (int i = 0; i < lines; i++) {
                // The offset where line i ends. Every line except the last must break just after a
                // space or hyphen, as judged by isValidWordWrap; a break inside a word means the
                // size is too large.
                int remainingWidth = layout.getLineEnd(i);
                if (i < lines - 1 && remainingWidth > 0) {
                    if (!isValidWordWrap(realText.charAt(remainingWidth - 1))) {
                        return TEXT_TO_LARGE;
                    }
                }
                // The widest line becomes the text width compared against the available width.
                if (remainingLineWidth < (layout.getLineRight(i) - layout.getLineLeft(i))) {
                    remainingLineWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }
            mTextRect.right = remainingLineWidth;
        }

        // Both rects start at the origin, so contains compares only width and height.
        mTextRect.offsetTo(0, 0);
        return availableSpace.contains(mTextRect) ? TEXT_TO_SMALL : TEXT_TO_LARGE;
    }

    private void updateTextScale() {
        if (!mInitialized) {
            return;
        }

        // The usable box is the measured size minus compound padding, which includes any
        // drawables.
        int textHeightLimit = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
        mWidthLimit = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A width of zero or less means the view is not measured yet; onSizeChanged will call this
        // again once it is.
        if (mWidthLimit <= 0) {
            return;
        }
        // A fresh copy picks up typeface or other paint changes made since the last scale.
        mPaint = new TextPaint(getPaint());
        mAvailableSpaceRect.right = mWidthLimit;
        mAvailableSpaceRect.bottom = textHeightLimit;
        // Calls the superclass setter, because this class's setTextSize overrides would overwrite
        // mMaxTextSize instead of applying the size.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binaryTextSizeSearch((int) mMinTextSize, (int) mMaxTextSize, mAvailableSpaceRect));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rescales only when the dimensions really changed.
        if (w != oldw || h != oldh) {
            updateTextScale();
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        updateTextScale();
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        updateTextScale();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Only stored for later layouts; no rescale is started here.
        mSpacingMult = mult;
        mSpacingAdd = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        mMaxLines = lines;
        updateTextScale();
    }

    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        updateTextScale();
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        mMaxLines = 1;
        updateTextScale();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            mMaxLines = 1;
        } else {
            mMaxLines = NO_LINE_LIMIT;
        }
        updateTextScale();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;

        // Falls back to system display metrics when there is no context.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        // Converts to pixels and stores the value as the new upper bound only; the size actually
        // shown is whatever the search picks.
        mMaxTextSize = TypedValue
                .applyDimension(unit, size, r.getDisplayMetrics());
        updateTextScale();
    }

    @Override
    public void setTextSize(float size) {
        // Stored as given, without the unit conversion the two-argument form performs.
        mMaxTextSize = size;
        updateTextScale();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
        updateTextScale();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        mMaxLines = maxLines;
        updateTextScale();
    }

    @Override
    public int getMaxLines() {
        return mMaxLines;
    }

    /**
     * Override this if you want to change what characters are considered as allowable places
     * to wrap text.
     *
     * @param c character to test
     * @return true if the provided character is a valid word wrap point in a text view.
     */
    public boolean isValidWordWrap(char c) {
        return c == ' ' || c == '-';
    }
}
