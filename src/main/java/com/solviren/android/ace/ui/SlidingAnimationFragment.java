package com.solviren.android.ace.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.solviren.android.common.presenter.fragment.AbstractFragment;
import com.solviren.android.common.presenter.fragment.FragmentCallbacks;
import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.common.view.UiUtil;

/**
 * Abstract fragment implementation for implementing an in/out sliding animation. The solution makes it simple to define
 * common slide animations and override the method onEntryAnimationComplete() to provide specific fragment behavior
 * based on the completion of the enter transition.
 * <br/>
 *
 * When no custom animation type and target view are set, the animator resource passed to onCreateAnimator() is used.
 * <br/>
 *
 */
public abstract class SlidingAnimationFragment <T extends FragmentCallbacks> extends AbstractFragment<T> {

    /**
     * The custom animation type being used. When none is set the animator resource provided to the fragment is used.
     */
    public enum AnimationType {

        /**
         * The flag marks types whose slide in children should cancel; see shouldSlideInCancel.
         */
        SLIDE_UP_TO_LINE(true),
        SLIDE_DOWN_FROM_LINE(false),
        SLIDE_OUT_FROM_LINE(true),
        SLIDE_UNDER_LINE(false);

        private final boolean mRequiresCancelSlide;

        private AnimationType(boolean requireCancelSlide) {
            mRequiresCancelSlide = requireCancelSlide;
        }

        public boolean requiresCancelSlideIn() {
            return mRequiresCancelSlide;
        }
    }

    /**
     * Wrapper interface to capture the end of the animation.
     */
    public interface AnimationEndListener {
        public void onAnimationFinished();
    }

    private View mTargetView;
    /**
     * Null means the animator resource given to onCreateAnimator is used instead of a custom
     * slide.
     */
    AnimationType mAnimationType;
    AnimationEndListener mEndListener;
    /**
     * Set by establishContainerHeight; the slide animators read it, so it is 0 until a height is
     * established.
     */
    int mContainerHeight;

    /**
     * Set the type of animation for this fragment for the next slide in.
     */
    public void setAnimationType(AnimationType type) {
        mAnimationType = type;
    }

    /**
     * Set the type of animation for this fragment for the next slide in and set the listener for the end of the
     * animation.
     */
    public void setAnimationType(AnimationType type, AnimationEndListener listener) {
        setAnimationType(type);
        mEndListener = listener;
    }

    /**
     * @return the animation type for this fragment, which will be null if the animator resource should be used.
     */
    public AnimationType getAnimationType() {
        return mAnimationType;
    }

    /**
     * Set the custom animation target view. The custom animation is only used when both this view and an animation
     * type are set.
     */
    public void setAnimationTargetView(View targetView) {
        mTargetView = targetView;
    }

    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {

        // attach a listener for the animation sequence to listen for end of animation handling...
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The type is cleared only after an enter animation, so it applies to one slide
                // in; an exit leaves it set.
                if (enter) {
                    onEntryAnimationComplete();

                    // clear out the animation type...
                    mAnimationType = null;
                }
                if (mEndListener != null) {
                    mEndListener.onAnimationFinished();
                }
            }
        };

        // get the animator for the animator set...
        Animator returnAnimator = null;
        // The custom animator needs both a type and a target view; with either missing, the
        // resource path is taken.
        if (mAnimationType != null && mTargetView != null) {

            // get the custom animator...
            returnAnimator = createCustomAnimator(mTargetView, mAnimationType);
        } else if (nextAnim != 0) {
            returnAnimator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
        }
        if (returnAnimator != null) {
            returnAnimator.addListener(listener);
        } else {
            // With no animator, end handling runs at once so completion callbacks still fire; the
            // listener does not use its argument.
            listener.onAnimationEnd(null);
        }
        return returnAnimator;
    }

    /**
     * Create animation translator that translates the view vertically using an animator.
     *
     * @param view view to translate
     * @param startValue start value
     * @param endValue end value
     * @return animator
     */
    protected Animator createMainContentVerticalTranslator(final View view, int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // set the new y translation value
                view.setTranslationY((float)animation.getAnimatedValue());
            }
        });

        return animator;
    }

    /**
     * Takes the parent height now when a parent is given, then replaces it with the view's own
     * height after its first layout.
     */
    protected void establishContainerHeight(final View view, ViewGroup parent) {

        if (parent != null) {
            // when the parent is provided set the container height...
            mContainerHeight = parent.getHeight();
        }
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mContainerHeight = view.getHeight();
                // Removed after the first call so later layouts do not overwrite the height.
                DeprecationUtil.removeOnGlobalLayoutListener(view.getViewTreeObserver(), this);
            }
        });
    }

    /**
     * Children should check to see if the slide in of this fragment needs to be canceled.
     */
    protected boolean shouldSlideInCancel() {
        // False when no custom type is set.
        return (mAnimationType != null && mAnimationType.requiresCancelSlideIn());
    }

    private Animator createCustomAnimator(View animatorTarget, AnimationType animationType) {
        Animator usedAnimator;
        switch (animationType) {

            case SLIDE_UP_TO_LINE:
                usedAnimator = slideUpToLineAnimator(animatorTarget);
                break;

            case SLIDE_DOWN_FROM_LINE:
                usedAnimator = slideDownFromLineAnimator(animatorTarget);
                break;

            case SLIDE_UNDER_LINE:
                usedAnimator = slideUnderLineAnimator(animatorTarget);
                break;

            case SLIDE_OUT_FROM_LINE:
                usedAnimator = slideOutFromLineAnimator(animatorTarget);
                break;

            default:
                usedAnimator = null;
                break;
        }
        return usedAnimator;
    }

    /**
     * Slides the fragment view by container height minus target height; for example, 1200 and 200
     * give 1000. The target stays hidden until the slide ends.
     */
    private Animator slideUpToLineAnimator(final View animatorTarget) {
        int duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        Animator returnAnimator = UiUtil.newSlideBottomAnimator(getView(), true,
                                                                (mContainerHeight - animatorTarget.getHeight()),
                                                                duration);
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animatorTarget.setVisibility(View.INVISIBLE);
            }
            public void onAnimationEnd(Animator animation) {
                animatorTarget.setVisibility(View.VISIBLE);
            }
        });
        return returnAnimator;
    }

    /**
     * Same distance as the slide up, in the other direction; the target is hidden at start and not
     * shown again here.
     */
    private Animator slideDownFromLineAnimator(final View animatorTarget) {

        int duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        Animator returnAnimator = UiUtil.newSlideBottomAnimator(getView(), false,
                                                                (mContainerHeight - animatorTarget.getHeight()),
                                                                duration);
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) {
                animatorTarget.setVisibility(View.INVISIBLE);
            }
        });

        return returnAnimator;
    }

    private Animator slideUnderLineAnimator(final View animatorTarget) {
        // Translates from 0 to minus the container height, moving the target fully above its
        // position.
        Animator returnAnimator = createMainContentVerticalTranslator(animatorTarget, 0, -1*mContainerHeight);
        int duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        returnAnimator.setDuration(duration);
        final View contentView = getView();
        returnAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animatorTarget) {
                // Hides the whole fragment view once the target has slid away.
                contentView.setVisibility(View.GONE);
            }
        });
        return returnAnimator;
    }

    private Animator slideOutFromLineAnimator(View animatorTarget) {
        // Reverse of the slide under: starts one container height above and returns to 0.
        Animator returnAnimator = createMainContentVerticalTranslator(animatorTarget, -1*mContainerHeight, 0);
        int duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        returnAnimator.setDuration(duration);
        return returnAnimator;
    }

    /**
     * Let the children know that the enter animation is complete.
     */
    protected abstract void onEntryAnimationComplete();
}
