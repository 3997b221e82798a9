/*
 * A compound button with a layered left field, a center field and a right field, which the
 * subclass supplies by calling fillFieldsFromLayout from inflateLayout. The constructor then reads
 * styled attributes for each field. A type id of 1, 2 or 3 picks text, symbol or drawable handling
 * in setStyleAndResource, while 0 hides the field. The visibilities that result are stored once,
 * so hideFields and reshowFields can swap the fields out and restore that layout. The public
 * setters change text, symbols and colors afterwards.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;

/**
 * Basic button from Ace that can display multiple types of content, including text, symbols, icon/drawable resources.
 * This is a parent class for things like skinned buttons, colored buttons, etc.
 */
public abstract class AceComboButton extends LinearLayout {

    /** left field, also used as the top field when a top type is set. **/
    protected AceLayeredTextView mLeftField;

    /** main central text field. **/
    protected TextView mCenterField;

    /** right field usually just symbol.. */
    protected TextView mRightField;

    /** what visibility they were before being hidden, so we can restore it. **/
    private int leftFieldVisibility, rightFieldVisibility, centerFieldVisibility;

    // values need to match main attrs.xml
    public enum ButtonType {
        /**
         * The ids start at 1, so the attribute default of 0 can mean "not set" in the constructor.
         */
        TEXT(1), SYMBOL(2), DRAWABLE(3);

        private ButtonType(int n) {
            this.mTypeId = n;
        }

        private int mTypeId;

        /**
         * Returns null for an id with no match, for example 4; the switch in setStyleAndResource
         * then throws a NullPointerException.
         */
        public static ButtonType getTypeForId(int id) {
            for (ButtonType s : values()) {
                if (s.mTypeId == id) {
                    return s;
                }
            }
            return null;
        }
    }

    /** just inflate our layout if we need defaults only **/
    protected abstract void inflateLayout();

    public AceComboButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // Must run first, because the subclass assigns mLeftField, mCenterField and mRightField
        // there, and every branch below uses them.
        inflateLayout();

        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.AceComboButton);

        int topID = array.getInt(R.styleable.AceComboButton_top_type, 0);

        int leftForegroundID = array.getInt(R.styleable.AceComboButton_left_foreground_type, 0);

        int leftBackgroundID = array.getInt(R.styleable.AceComboButton_left_background_type, 0);

        int centerID = array.getInt(R.styleable.AceComboButton_center_type, 0);

        int rightID = array.getInt(R.styleable.AceComboButton_right_type, 0);

        boolean multiLine = array.getBoolean(R.styleable.AceComboButton_multiline_text, false);

        // A top type turns the layout vertical and reuses the left field's foreground symbol as
        // the top field, with no bottom-margin shift.
        if (topID > 0) {
            setOrientation(LinearLayout.VERTICAL);
            ButtonType type = ButtonType.getTypeForId(topID);
            int resource = array.getResourceId(R.styleable.AceComboButton_top_resource, 0);

            float size = array.getDimension(R.styleable.AceComboButton_top_size, 0);
            TextView theView = mLeftField.getForegroundSymbol();
            setStyleAndResource(type, resource, size, theView, false);
        }

        if (leftForegroundID > 0) {
            ButtonType type = ButtonType.getTypeForId(leftForegroundID);
            int resource = array.getResourceId(R.styleable.AceComboButton_left_foreground_resource, 0);

            float size = array.getDimension(R.styleable.AceComboButton_left_foreground_size, 0);

            float bottomMargin = array.getDimension(R.styleable.AceComboButton_left_foreground_bottom_margin, 0);

            // A nonzero bottom margin shifts the symbol upward; a margin of 4px on a translation
            // of 0 gives -4.
            setStyleAndResource(type, resource, size, bottomMargin, mLeftField.getForegroundSymbol(), false);
        } else if (topID == 0) {
            mLeftField.setVisibility(View.GONE);
        }

        if (leftBackgroundID > 0) {
            ButtonType type = ButtonType.getTypeForId(leftBackgroundID);
            int resource = array.getResourceId(R.styleable.AceComboButton_left_background_resource, 0);

            float size = array.getDimension(R.styleable.AceComboButton_left_background_size, 0);
            // The background layer is set only when its type is given; otherwise it keeps whatever
            // the inflated layout defines.
            setStyleAndResource(type, resource, size, mLeftField.getBackgroundSymbol(), false);
        }

        if (centerID > 0) {
            ButtonType type = ButtonType.getTypeForId(centerID);
            int resource = array.getResourceId(R.styleable.AceComboButton_center_resource, 0);
            float size = array.getDimension(R.styleable.AceComboButton_center_size, 0);
            setCenterField(type, resource, size);
        } else {
            mCenterField.setVisibility(View.GONE);
        }

        if (rightID > 0) {
            ButtonType type = ButtonType.getTypeForId(rightID);
            int resource = array.getResourceId(R.styleable.AceComboButton_right_resource, 0);
            float size = array.getDimension(R.styleable.AceComboButton_right_size, 0);
            boolean singleLine = array.getBoolean(R.styleable.AceComboButton_right_single_line, false);
            setRightField(type, resource, size, singleLine);
        } else {
            mRightField.setVisibility(View.GONE);
        }

        // Runs after setRightField, so it overrides a right_single_line setting as well.
        if (multiLine) {
            mCenterField.setSingleLine(false);
            mRightField.setSingleLine(false);
        }

        array.recycle();

        // Runs after every GONE or VISIBLE choice above, so reshowFields restores this configured
        // state rather than making everything visible.
        rememberVisibilities();
    }

    private String getText(TextView textView) {
        return textView.getText().toString();
    }

    /** remember the incoming visibilities so we can reset them. */
    private void rememberVisibilities() {
        leftFieldVisibility = mLeftField.getVisibility();
        rightFieldVisibility = mRightField.getVisibility();
        centerFieldVisibility = mCenterField.getVisibility();
    }

    private void setStyleAndResource(ButtonType s, int resource, float size, float bottomMargin, TextView theView,
        boolean singleLine) {
        setStyleAndResource(s, resource, size, theView, singleLine);
        if (bottomMargin != 0) {
            theView.setTranslationY(theView.getTranslationY() - bottomMargin);
        }
    }

    /** Shows the symbol string in the symbol font; a size above 0 is applied in pixels. **/
    private void setSymbol(TextView theView, String symbolString, float size) {
        // In the layout editor the font lookup is skipped, but the symbol text is still set.
        if (!isInEditMode()) {
            theView.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
        }
        theView.setText(symbolString);
        if (size > 0) {
            theView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private void setText(TextView theView, String displayString, float size, boolean singleLine) {
        // When false, the view's existing line and ellipsis settings are left unchanged, not
        // reset.
        if (singleLine) {
            theView.setSingleLine(true);
            theView.setEllipsize(TextUtils.TruncateAt.END);
        }
        theView.setText(displayString);
        if (size > 0) {
            theView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private String stringFromResourceId(int resource) {
        // An unset resource (0) yields an empty string, so the field is cleared but still made
        // visible by setStyleAndResource.
        return resource > 0 ? getResources().getString(resource) : "";
    }

    public String getCenterText() {
        return getText(mCenterField);
    }

    public String getLeftBackgroundViewText() {
        return getText(mLeftField.getBackgroundSymbol());
    }

    public String getLeftForegroundViewText() {
        return getText(mLeftField.getForegroundSymbol());
    }

    public String getRightText() {
        return getText(mRightField);
    }

    /**
     * The remembered visibilities are not touched, so calling this more than once still lets
     * reshowFields restore the constructor-time state.
     */
    void hideFields() {
        mLeftField.setVisibility(View.GONE);
        mCenterField.setVisibility(View.GONE);
        mRightField.setVisibility(View.GONE);
    }

    /**
     * Restores the values captured at construction, so a visibility changed later by
     * setCenterField or setRightField is replaced by the earlier one.
     */
    void reshowFields() {
        mLeftField.setVisibility(leftFieldVisibility);
        mCenterField.setVisibility(centerFieldVisibility);
        mRightField.setVisibility(rightFieldVisibility);
    }

    public void setCenterField(ButtonType s, int resource, float size) {
        setStyleAndResource(s, resource, size, mCenterField, false);
    }

    public void setCenterText(String centerText) {
        mCenterField.setText(centerText);
    }

    public void setCenterTextAndSize(String centerText, float size) {
        setText(mCenterField, centerText, size, false);
    }

    public void setCenterTextColor(int color) {
        mCenterField.setTextColor(color);
    }

    public void setLeftBackgroundSymbolAndSize(String backgroundSymbol, float size) {
        setSymbol(mLeftField.getBackgroundSymbol(), backgroundSymbol, size);
    }

    public void setLeftForegroundSymbolAndSize(String foregroundSymbol, float size) {
        setSymbol(mLeftField.getForegroundSymbol(), foregroundSymbol, size);
    }

    /**
     * Works like the constructor's right-field setup but after construction: the field becomes
     * VISIBLE, while reshowFields still uses the visibility remembered earlier.
     */
    public void setRightField(ButtonType s, int resource, float size, boolean singleLine) {
        setStyleAndResource(s, resource, size, mRightField, singleLine);
    }

    public void setRightText(String rightText) {
        mRightField.setText(rightText);
    }

    public void setRightTextColor(int color) {
        mRightField.setTextColor(color);
    }

    public void setTopText(String topText) {
        // The top field and the left foreground symbol are the same view, so this overwrites any
        // left symbol.
        mLeftField.getForegroundSymbol().setText(topText);
    }

    public void setTopTextColor(int color) {
        mLeftField.getForegroundSymbol().setTextColor(color);
    }

    /**
     * Every branch ends with the view made VISIBLE; a DRAWABLE type with resource 0 sets no
     * background but still shows the view.
     */
    private void setStyleAndResource(ButtonType s, int resource, float size, TextView theView, boolean singleLine) {
        switch (s) {
        case SYMBOL:
            setSymbol(theView, stringFromResourceId(resource), size);
            break;

        case DRAWABLE:
            if (resource > 0) {
                theView.setBackgroundResource(resource);
            }
            if (size > 0) {
                // The cast truncates, so a size of 48.6px gives a 48 by 48 pixel square.
                theView.setWidth((int) size);
                theView.setHeight((int) size);
            }
            break;

        case TEXT:
            setText(theView, stringFromResourceId(resource), size, singleLine);
            break;
        }

        theView.setVisibility(View.VISIBLE);
    }

    /**
     * Must be called from inflateLayout, because the constructor reads these fields right after
     * that call returns.
     */
    public void fillFieldsFromLayout(AceLayeredTextView left, TextView center, AceTextView right) {
        mLeftField = left;
        mCenterField = center;
        mRightField = right;
    }

}
