/*
 * Compound view that inflates a layout holding a turn-symbol label and an instruction label, fills
 * them from a maneuver, and slides itself in or out. The show and hide methods start an animation
 * only when visibility would change and no animation in that direction is already running, tracked
 * by two atomic flags. When the animation ends, visibility is flipped and both flags are cleared.
 */
package com.solviren.android.ace.navigation.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.solviren.android.ace.R;
import com.solviren.android.ace.navigation.ManeuverDisplayUtil;
import com.solviren.android.ace.ui.text.AceTextView;
import com.solviren.android.common.text.FontProvider;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.navigation.Maneuver;
import com.solviren.android.navigationui.RoadSymbolFactory;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A compact view showing a single maneuver's symbol and text.
 */
public class MiniManeuverView extends RelativeLayout {
    private final AceTextView mManeuverView;
    private final AceTextView mManeuverTextView;
    private final Animation mShowAnimation;
    private final Animation mHideAnimation;
    private final AtomicBoolean mAnimatingGone = new AtomicBoolean(false);
    private final AtomicBoolean mAnimatingVisible = new AtomicBoolean(false);

    public MiniManeuverView(Context context) {
        this(context, null);
    }

    public MiniManeuverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiniManeuverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_mini_maneuver, this, true);

        mManeuverView = (AceTextView) findViewById(R.id.symbol);
        // The symbol font is loaded only at runtime, so the layout editor preview can render the
        // view.
        if (!isInEditMode()) {
            mManeuverView.setTypeface(FontProvider.get().getFont(FontProvider.FontType.SYMBOL));
        }

        mManeuverTextView = (AceTextView) findViewById(R.id.text);

        mShowAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_from_right);
        mHideAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_right);
    }

    /**
     * Populate the layout to display a maneuver.
     *
     * @param maneuver
     */
    public void display(Maneuver maneuver) {
        ParamUtil.validateParamsNotNull(maneuver);

        mManeuverTextView.setText(ManeuverDisplayUtil.getMiniManeuverDisplayString(getContext(), maneuver));
        mManeuverView.setText(RoadSymbolFactory.getSymbolIdForTurnType(maneuver.getTurnType()));
    }

    /**
     * Animates the layout hiding itself.
     */
    public void hideWithAnimation() {
        // getAndSet both tests and claims the flag, so a second hide call during the slide-out
        // does not restart the animation.
        if (getVisibility() == VISIBLE && !mAnimatingGone.getAndSet(true)) {
            startAnimation(mHideAnimation);
        }
    }

    @Override
    public void onAnimationEnd() {
        // Visibility is toggled rather than set from the animation kind: after a hide, VISIBLE
        // becomes GONE, and after a show, GONE or INVISIBLE becomes VISIBLE.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
        mAnimatingGone.set(false);
        mAnimatingVisible.set(false);
        super.onAnimationEnd();
    }

    /**
     * Animates the layout showing itself.
     */
    public void showWithAnimation() {
        // Any state other than VISIBLE, GONE or INVISIBLE, counts as hidden, so a show from either
        // starts the slide-in.
        if (getVisibility() != VISIBLE && !mAnimatingVisible.getAndSet(true)) {
            startAnimation(mShowAnimation);
        }
    }
}
