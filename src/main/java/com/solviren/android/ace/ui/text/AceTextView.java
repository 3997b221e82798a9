package com.solviren.android.ace.ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.UiUtil;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.common.util.ApiUtil;

/**
 * AceTextView is a TextView that allows for dynamically loading fonts into the view.
 *
 * By setting a value for the <code>aceTypeface</code> attribute, a TextView will be populated with the
 * referenced typeface. Values for aceTypeface correspond to the attribute indices of
 * {@link com.solviren.android.ace.ui.text.AceTextViewFont}.
 */
public class AceTextView extends AppCompatTextView {

    /** Maps to AceTextViewFont attribute index values. */
    public static final int SYSTEM = 0;
    public static final int SYMBOL = 1;
    public static final int LOGO = 2;
    public static final int SEMIBOLD = 3;
    public static final int REGULAR = 4;
    public static final int WEATHER = 5;
    public static final int BOLD = 6;

    /** The factor to use for calculating padding when symbol font is used. */
    private static final int ICON_FONT_PADDING_INSET_FACTOR = 7;

    /** Indicates if the current typeface being used is is the icon font. */
    private boolean mUsingIconFont = false;

    /** Indicates if the icon font padding inset has already been applied to this view. */
    private boolean mIconFontInsetApplied = false;

    public AceTextView(final Context context) {
        this(context, null);
    }

    public AceTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AceTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AceTextView, defStyle, 0);

        // Determine what font the user would like.
        final int typefaceIndex = a.getInt(R.styleable.AceTextView_aceTypeface, REGULAR);

        // Cleanup the temporary typed array.
        a.recycle();

        // Set the font (if running in view mode.)
        if (!isInEditMode()) {
            setTypefaceByIndex(typefaceIndex);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Call the base class.
        super.onAttachedToWindow();

        // Icon fonts get their top and bottom padding inset in proportion to the font size.
        if (mUsingIconFont && !mIconFontInsetApplied && ApiUtil.has13()) {

            float fontSizeInDp = UiUtil.pixelsToDp(getContext(), this.getTextSize());
            int paddingLeft = this.getPaddingLeft();
            int paddingTop = this.getPaddingTop();
            int paddingRight = this.getPaddingRight();
            int paddingBottom = this.getPaddingBottom();
            // Example: a 28dp font gives round(28 / 7) = 4 px off top and bottom; the dp value is
            // subtracted as pixels.
            paddingTop = paddingTop - Math.round(fontSizeInDp / ICON_FONT_PADDING_INSET_FACTOR);
            paddingBottom = paddingBottom - Math.round(fontSizeInDp / ICON_FONT_PADDING_INSET_FACTOR);
            this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            mIconFontInsetApplied = true;
        }
    }

    /**
     * Takes an integer value corresponding to values within AceTextViewFont enumeration and loads
     * the font resource.
     */
    protected void setTypefaceByIndex(final int typefaceIndex) {

        Typeface typeface = null;
        switch (typefaceIndex) {
            case SYMBOL:
                typeface = FontProvider.get().getFont(FontProvider.FontType.SYMBOL);
                mUsingIconFont = true;
                break;
            case SEMIBOLD:
                typeface = FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
                break;
            case LOGO:
                typeface = FontProvider.get().getFont(FontProvider.FontType.LOGO);
                break;
            case BOLD:
                typeface = FontProvider.get().getFont(FontProvider.FontType.BOLD);
                break;
            case REGULAR:
                typeface = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
                break;
            case WEATHER:
                // Weather icons are also icon font.
                mUsingIconFont = true;
                typeface = FontProvider.get().getFont(FontProvider.FontType.WEATHER);
                break;
        }

        // Apply the loaded font, if any.
        if (typeface != null) {
            // setTypeface may be overridden, e.g. by AceAutoScaleTextView to rescale.
            this.setTypeface(typeface);
        }
    }
}
