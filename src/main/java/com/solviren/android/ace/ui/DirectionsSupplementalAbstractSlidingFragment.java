/*
 * Builds the enter and exit animators for a fragment. When both an animation type and a target
 * line view are set, onCreateAnimator builds one of four custom animators relative to that view;
 * otherwise it inflates the animator resource supplied by the framework. The slide distances come
 * from mContainerHeight, so establishContainerHeight must run before an animation is built. Each
 * path ends in one shared end handler: after an entry it calls onEntryAnimationComplete and clears
 * the type, and in every case it notifies the optional end listener, at once when no animator is
 * produced.
 */
package com.solviren.android.ace.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.view.UiUtil;

/**
 * A fragment taking advantage of entry/exit animations that either: slide the entire app under the supplemental window
 * or slide the supplemental window over the app. Such transitions have a surface from which the custom animation can
 * originate and through which it will travel.
 */
public abstract class DirectionsSupplementalAbstractSlidingFragment<T extends FragmentCallbacks> extends AbstractFragment<T> {

    /**
     * Each type records whether a slide-in should be canceled, read through shouldSlideInCancel;
     * SLIDE_UP_TO_LINE and SLIDE_OUT_FROM_LINE answer true.
     */
    public enum AnimationType {

        SLIDE_UP_TO_LINE(true),
        SLIDE_DOWN_FROM_LINE(false),
        SLIDE_OUT_FROM_LINE(true),
        SLIDE_UNDER_LINE(false);

        private final boolean mRequiresCancelSlide;

        AnimationType(boolean requiresCancelSlide) {
            mRequiresCancelSlide = requiresCancelSlide;
        }

        public boolean requiresCancelSlideIn() {
            return mRequiresCancelSlide;
        }
    }

    public interface AnimationEndListener {
        void onAnimationFinished();
    }

    /**
     * The pending custom type; while null, onCreateAnimator falls back to the framework resource.
     */
    @Nullable AnimationType mAnimationType;
    @Nullable AnimationEndListener mEndListener;

    @Nullable private View mTargetView;
    /**
     * Slide distance in pixels for all four animators; it stays 0 until establishContainerHeight
     * sets it.
     */
    int  mContainerHeight;

    /**
     * Only called from onCreateAnimator with a non-null type, and the switch covers all four
     * constants, so a custom animator is always returned.
     */
    private Animator createCustomAnimator(final View lineView, AnimationType animationType) {
        Animator result = null;
        switch (animationType) {
            case SLIDE_UP_TO_LINE:
                result = slideUpToLineAnimator(lineView);
                break;
            case SLIDE_DOWN_FROM_LINE:
                result = slideDownFromLineAnimator(lineView);
                break;
            case SLIDE_UNDER_LINE:
                result = slideUnderLineAnimator(lineView);
                break;
            case SLIDE_OUT_FROM_LINE:
                result = slideOutFromLineAnimator(lineView);
                break;
        }
        return result;
    }

    private Animator slideDownFromLineAnimator(final View lineView) {
        Animator result;
        // The distance is the container height less the line view height, e.g. 800 − 120 = 680 px;
        // the false flag is the only difference from the slide-up call.
        result = UiUtil.newSlideBottomAnimator(getView(), false, mContainerHeight - lineView.getHeight(),
                getResources().getInteger(android.R.integer.config_longAnimTime));
        // hide the line view while the supplemental text is leaving
        result.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                lineView.setVisibility(View.INVISIBLE);
            }
        });
        return result;
    }

    private Animator slideOutFromLineAnimator(View lineView) {
        // Moves the line view itself from one container height above, e.g. −800 px, down to 0.
        final Animator result = createMainContentVerticalTranslator(lineView, -mContainerHeight, 0);
        result.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        return result;
    }

    private Animator slideUnderLineAnimator(final View lineView) {
        // The reverse of the slide-out: the line view moves from 0 up to −mContainerHeight, and
        // the fragment's view is set GONE afterwards.
        final Animator result = createMainContentVerticalTranslator(lineView, 0, -mContainerHeight);
        result.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        // Taken when the animator is built, so the end callback hides the view the animation was
        // built for.
        final View originalView = getView();
        result.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                originalView.setVisibility(View.GONE);
            }
        });
        return result;
    }

    private Animator slideUpToLineAnimator(final View lineView) {
        Animator result;
        // The line view is hidden during the slide and shown only at its end, so it appears once
        // the fragment's view has reached the line.
        result = UiUtil.newSlideBottomAnimator(getView(), true, mContainerHeight - lineView.getHeight(),
                getResources().getInteger(android.R.integer.config_longAnimTime));
        // ensure lineView begins and ends its existence in the correct states
        result.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                lineView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                lineView.setVisibility(View.INVISIBLE);
            }
        });
        return result;
    }

    protected Animator createMainContentVerticalTranslator(final View  mainContent, final int from, final int to) {
        // Float values from from to to are written straight into translationY on each frame; the
        // caller sets the duration.
        ValueAnimator result = ValueAnimator.ofFloat(from, to);
        result.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mainContent.setTranslationY((Float) valueAnimator.getAnimatedValue());
            }
        });
        return result;
    }

    /**
     * Uses the container height at once if there is a container, then overwrites it with the
     * fragment view's own height after its first layout.
     */
    protected void establishContainerHeight(View view, ViewGroup container) {
        if (container != null) {
            // get the height for animation
            mContainerHeight = container.getHeight();
        }
        // Also establish the height once the view is laid out, in case there was no container
        // or the container had not been laid out yet.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContainerHeight = getView().getHeight();
                // The listener removes itself, so only the first layout pass sets the height.
                DeprecationUtil.removeOnGlobalLayoutListener(getView().getViewTreeObserver(), this);
            }
        });
    }

    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {
        Animator result = null;

        AnimatorListenerAdapter endAdapter = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (enter) {
                        // Entry animation is complete!
                        onEntryAnimationComplete();

                        // Now that the entry is complete, the animation type is cleared so that a later
                        // exit animation is not built as a custom animation
                        mAnimationType = null;
                    }

                    if (mEndListener != null) {
                        mEndListener.onAnimationFinished();
                    }
                }
            };

        if (mAnimationType != null && mTargetView != null) {
            result = createCustomAnimator(mTargetView, mAnimationType);
        } else if (nextAnim != 0) {
            result = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
        }

        if (result != null) {
            result.addListener(endAdapter);
        } else {
            // With no animator, the end steps run immediately, so the end listener still fires;
            // the handler never reads its argument.
            endAdapter.onAnimationEnd(null);
        }

        return result;
    }

    protected abstract void onEntryAnimationComplete();

    public void setAnimationTargetView(View view) {
        mTargetView = view;
    }

    /**
     * Leaves any end listener that was set earlier in place.
     */
    public void setAnimationType(AnimationType animationType) {
        mAnimationType = animationType;
    }

    /**
     * Passing a null listener clears a listener that was set earlier.
     */
    public void setAnimationType(AnimationType animationType, @Nullable AnimationEndListener endListener) {
        setAnimationType(animationType);
        mEndListener = endListener;
    }

    /**
     * Whether the current animation type requires the slide-in to be canceled.
     */
    protected boolean shouldSlideInCancel() {
        return mAnimationType != null && mAnimationType.requiresCancelSlideIn();
    }
}
