/*
 * Shows a titled section whose single content view can be expanded and collapsed with an
 * animation, with an arrow button showing the state. show sets the title, swaps in the content and
 * installs a toggle on the parent view. hide empties the content area and hides the whole section.
 * The content area's GONE visibility is the state flag that decides whether a tap expands or
 * collapses.
 */
package com.solviren.android.ace.ui.infosheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solviren.android.ace.ExpandCollapseAnimation;
import com.solviren.android.ace.databinding.InfoSheetCollapsibleViewBinding;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.R;

public class CollapsibleView extends LinearLayout {

    protected AceTextView mHeaderTextView;
    protected AceTextView mButton;

    protected LinearLayout mContentArea;

    @SuppressWarnings("UnusedDeclaration")
    public CollapsibleView(Context context) {
        this(context, null);
    }

    @SuppressWarnings({ "UnusedDeclaration" })
    public CollapsibleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void hideContentArea() {
        mContentArea.removeAllViews(); // Release reference to contained view.
        mContentArea.setVisibility(GONE);
    }

    private void init() {
        InfoSheetCollapsibleViewBinding binding = InfoSheetCollapsibleViewBinding.inflate(
                LayoutInflater.from(getContext()), this);
        mHeaderTextView = binding.cvHeaderText;
        mButton = binding.cvOpenButton;
        mContentArea = binding.cvContentArea;
    }

    public void hide() {
        hideContentArea();
        setVisibility(GONE);
    }

    public void show(int stringResourceId, final View contentView) {
        setVisibility(VISIBLE);
        mHeaderTextView.setText(getResources().getString(stringResourceId));

        mContentArea.removeAllViews(); // Release reference to previous contained view.
        if (contentView != null) {
            mContentArea.addView(contentView);
        }

        // The arrow is reset to point down, but the content area's visibility is left as it was.
        mButton.setText(R.string.sym_down_arrow);
        if (contentView != null) {
            ((View) getParent()).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mContentArea.getVisibility() == View.GONE) {
                        // The content is measured with the parent's width as an upper bound and no
                        // height limit. Its measured height is therefore its full natural height,
                        // which becomes the target height of the expand animation.
                        contentView.measure(MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.AT_MOST),
                                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        ExpandCollapseAnimation.expand(mContentArea, contentView.getMeasuredHeight());
                        mButton.setText(R.string.sym_up_arrow);
                    } else {
                        ExpandCollapseAnimation.collapse(mContentArea);
                        mButton.setText(R.string.sym_down_arrow);
                    }
                }
            });
        }
    }
}
