/*
 * A compact maneuver banner that inflates its own layout, shows a symbol glyph in one text view
 * and instruction text in the other, and slides in from or out to the right. show() and hide()
 * only start animations, and the visibility change happens when the animation ends.
 */
package com.solviren.android.ace.ui.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;

public class MiniManeuverView extends RelativeLayout {
    private final AceTextView mManeuverTextView;
    private final AceTextView mManeuverView;
    private final Animation mHideAnimation;
    private final Animation mShowAnimation;

    public MiniManeuverView(Context context) {
        this(context, null);
    }

    public MiniManeuverView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MiniManeuverView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Attaching the inflated layout to this view puts its children inside it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_mini_maneuver, this, true);
        mManeuverView = (AceTextView) findViewById(R.id.symbol);
        // FontProvider is skipped in the layout editor preview.
        if (!isInEditMode()) {
            mManeuverView.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
        }
        mManeuverTextView = (AceTextView) findViewById(R.id.text);
        mShowAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
        mHideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right);
    }

    public void hide() {
        startAnimation(mHideAnimation);
    }

    @Override
    public void onAnimationEnd() {
        // Visibility flips whichever animation finished: VISIBLE becomes GONE and any other state
        // becomes VISIBLE. Call show() from a hidden state and hide() from a visible one, or the
        // end state is the opposite of the one intended.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    public void setImageDrawable(String symbol) {
        mManeuverView.setText(symbol);
    }

    public void setText(CharSequence text) {
        mManeuverTextView.setText(text);
    }

    public void show() {
        startAnimation(mShowAnimation);
    }
}
