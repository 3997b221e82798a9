/*
 * A tab whose label color, typeface and indicator view follow the view's selected state. The
 * colors and fonts for both states are resolved once in the constructor. setSelected stores the
 * state through the superclass and then restyles the label and indicator. The restyle runs only
 * from setSelected, so until setSelected is first called the label and indicator keep the styling
 * from the layout.
 */
package com.solviren.android.ace.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.databinding.ViewRouteTabBinding;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;

public class RouteTabView extends RelativeLayout {
    /**
     * Protected so that subclasses can reach the label and indicator.
     */
    protected AceTextView mLabelView;
    protected View mSelectedIndicator;
    private final int mNonSelectedColor;
    private final int mSelectedColor;
    private final Typeface mNonSelectedFont;
    private final Typeface mSelectedFont;

    public RouteTabView(Context context) {
        this(context, null);
    }
    
    public RouteTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RouteTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewRouteTabBinding binding = ViewRouteTabBinding.inflate(LayoutInflater.from(context), this, true);
        mLabelView = binding.routeTabLabel;
        mSelectedIndicator = binding.routeTabSelectedIndicator;
        mNonSelectedFont = FontProvider.get().getFont(FontProvider.FontType.REGULAR);
        mSelectedFont = FontProvider.get().getFont(FontProvider.FontType.SEMIBOLD);
        // Colors are read once here, so later changes to the resources or theme do not reach an
        // existing tab.
        mNonSelectedColor = getResources().getColor(R.color.grey);
        mSelectedColor = getResources().getColor(R.color.vail);
    }

    private void updateAppearanceForState() {
        // isSelected reads the state stored by super.setSelected, so setSelected must call the
        // superclass before this method runs.
        mLabelView.setTextColor(isSelected() ? mSelectedColor : mNonSelectedColor);
        mLabelView.setTypeface(isSelected() ? mSelectedFont : mNonSelectedFont);
        // The indicator is removed from layout with GONE, not just hidden, when the tab is not
        // selected.
        mSelectedIndicator.setVisibility(isSelected() ? VISIBLE : GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateAppearanceForState();
    }

    public void setText(String text) {
        mLabelView.setText(text);
    }
}
