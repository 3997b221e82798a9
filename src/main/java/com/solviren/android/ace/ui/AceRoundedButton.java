package com.solviren.android.ace.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ButtonRoundedBinding;
import com.solviren.android.ace.ui.text.AceLayeredTextView;
import com.solviren.android.common.util.DeprecationUtil;

/**
 * Members here may be reached only from layouts or other classes.
 */
@SuppressWarnings("unused")
public class AceRoundedButton extends AceComboButton {

    /**
     * The ids match the toolbar_type attribute values; each maps to the background drawable for
     * that position.
     */
    public enum ToolbarButtonType {
        NONE(0, R.drawable.oval_button),
        LEFT(1, R.drawable.toolbar_button_left),
        CENTER(2, R.drawable.toolbar_button_center),
        RIGHT(3, R.drawable.toolbar_button_right),
        FULL(4, R.drawable.toolbar_button_full),
        COLORABLE(5, R.drawable.oval_button_green);

        private int mAttrEnumIndex;
        private int mDrawableResourceId;

        ToolbarButtonType(int id, int drawableId) {
            mAttrEnumIndex = id;
            mDrawableResourceId = drawableId;
        }

        /**
         * Looks up the toolbar button type for an attribute enum index.
         *
         * @param id toolbar-specific enum id.
         * @return corresponding ToolbarButtonType from the enum, or null if none matches.
         */
        public static ToolbarButtonType getTypeForId(int id) {
            for (ToolbarButtonType s : values()) {
                if (s.mAttrEnumIndex == id) {
                    return s;
                }
            }
            // A null result makes getToolbarDrawableResourceId throw, so an unmatched toolbar_type
            // fails construction.
            return null;
        }

        public int getDrawableResourceId() {
            return mDrawableResourceId;
        }
    }
    
    private ToolbarButtonType mToolbarButtonType;

    /**
     * Used to provide an indeterminate progress spinner on buttons populated from a layout xml.
     */
    private ProgressBar mProgressBar;

    public AceRoundedButton(final Context context) {
        this(context, null);
    }

    public AceRoundedButton(final Context context, final AttributeSet attr) {
        this(context, attr, 0);
    }

    public AceRoundedButton(final Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // A missing toolbar_type reads as 0, which maps to NONE and its oval background.
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.AceComboButton);
        int toolbarID = array.getInt(R.styleable.AceComboButton_toolbar_type, 0);
        int toolbarDrawableResourceId = getToolbarDrawableResourceId(toolbarID);
        setBackground(DeprecationUtil.getDrawable(getContext(), toolbarDrawableResourceId));
    }

    private int getToolbarDrawableResourceId(int toolbarId) {
        // No null check: an id with no matching type throws here.
        return ToolbarButtonType.getTypeForId(toolbarId).getDrawableResourceId();
    }

    /**
     * Remove the indeterminate progress spinner and restore the button's state so it can accept
     * clicks again.
     */
    public void hideProgressSpinner() {
        // The button can be clicked again and the fields come back with the visibilities
        // remembered at construction.
        mProgressBar.setVisibility(View.GONE);
        setClickable(true);
        reshowFields();
    }

    @Override
    protected void inflateLayout() {
        ButtonRoundedBinding roundedLayout = ButtonRoundedBinding.inflate(LayoutInflater.from(getContext()), this);
        mProgressBar = roundedLayout.buttonRoundedProgressBar;
        fillFieldsFromLayout(roundedLayout.buttonRoundedLeftField, roundedLayout.buttonRoundedCenterField,
            roundedLayout.buttonRoundedRightField);
    }

    /**
     * Sets the button background from the given toolbar button type and remembers the type.
     *
     * @param toolbarButtonType New toolbar button type to use as background.
     */
    public void setToolbarType(ToolbarButtonType toolbarButtonType) {
        setBackground(DeprecationUtil.getDrawable(getContext(), toolbarButtonType.getDrawableResourceId()));
        // Only this setter records the type; the background chosen from attributes leaves
        // mToolbarButtonType null.
        mToolbarButtonType = toolbarButtonType;
    }

    /**
     * Replaces the center area of the button with an indeterminate progress spinner and makes the button
     * unclickable during this time. Essentially locks the button until hideProgressSpinner is called.
     */
    public void showProgressSpinner() {
        // Fields are hidden before the spinner shows so it takes their place; clicks are blocked
        // until hideProgressSpinner.
        hideFields();
        setClickable(false);
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public TextView getCenterField() {
        return mCenterField;
    }

    public AceLayeredTextView getLeftField() {
        return mLeftField;
    }

    public TextView getRightField() {
        return mRightField;
    }

    public ToolbarButtonType getToolbarButtonType() {
        return mToolbarButtonType;
    }

}
