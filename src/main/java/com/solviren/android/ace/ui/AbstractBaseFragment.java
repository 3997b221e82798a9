package com.solviren.android.ace.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Forwards animator and view lifecycle callbacks to one optional AbfListener, and keeps its own
 * back stack id so that pop() acts only when this fragment is on top.
 */
public abstract class AbstractBaseFragment extends Fragment {

    /**
     * No-op AbfListener, so subclasses override only what they need. Returning null from
     * onAnimatorCreate lets the animation resource be used.
     */
    public static abstract class AbfListenerAdapter implements AbfListener {
        public void onAnimationCancel(Animator animator, boolean enter) {}
        public void onAnimationEnd(Animator animator, boolean enter) {}
        public void onAnimationRepeat(Animator animator, boolean enter) {}
        public void onAnimationStart(Animator animator, boolean enter) {}
        public Animator onAnimatorCreate(int transition, boolean enter, int nextAnim) { return null; }
        public void onCreateView() {}
        public void onDestroyView(int fragmentId, boolean backedOut) {}
    }

    public interface AbfListener {
        /**
         * An animation was cancelled.
         */
        void onAnimationCancel(Animator animator, boolean enter);

        /**
         * An animation completed.
         */
        void onAnimationEnd(Animator animator, boolean enter);

        /**
         * An animation repeated.
         */
        void onAnimationRepeat(Animator animator, boolean enter);

        /**
         * An animation started.
         */
        void onAnimationStart(Animator animator, boolean enter);

        /**
         * An animator is being created. A specially prepared animator may be returned.
         *
         * @param transition the transition passed to {@link #onCreateAnimator(int, boolean, int)}
         * @param enter Whether the fragment is entering or exiting.
         * @param nextAnim the animation resource identifier, or 0 if none
         * @return The {@link Animator} to use, or {@code null} to fall back to the
         * animation resource {@code nextAnim}
         */
        Animator onAnimatorCreate(int transition, boolean enter, int nextAnim);

        /**
         * Called when the {@link Fragment}'s view is created.
         */
        void onCreateView();

        /**
         * A {@link Fragment} view has been destroyed.
         */
        void onDestroyView(int fragmentId, boolean backedOut);
    }

    private AbfListener mAbfListener;

    private int mContainerHeight;
    private int mContainerWidth;

    /**
     * Integer.MIN_VALUE means "not on the back stack". It is reset in onDestroyView.
     */
    private int mFragmentId = Integer.MIN_VALUE;
    private FragmentManager mFragmentManager;
    /**
     * Set by pop() so that onDestroyView can tell a pop from a back-out. It is cleared each time
     * the view is recreated.
     */
    private boolean mFragmentPopped;

    /**
     * Last enter flag seen by onCreateAnimator. Attached listeners read this field when each
     * callback fires, so a later onCreateAnimator call changes what an earlier animator reports.
     */
    private boolean mAnimatorEnter;

    /**
     * Adds a {@link Fragment}. This method must be called on the UI thread.
     * @param resId a view resource id
     * @param enterAnim an animator resource to use on enter operation
     * @param exitAnim an animator resource to use on exit operation
     * @return the {@link Fragment}'s id, or {@link Integer#MIN_VALUE} iff the add operation failed
     */
    public int addToBackStack(FragmentManager fm, int resId, int enterAnim, int exitAnim) {
        // The manager is stored even when the add is refused, so pop() uses the last manager
        // passed in.
        mFragmentManager = fm;
        // A zero resource id, a null manager, a call off the UI thread or an already added
        // fragment returns Integer.MIN_VALUE with no transaction.
        if (resId != 0 && fm != null && UiUtil.isUiThread() && !isAdded()) {
            final FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            if (enterAnim != 0 || exitAnim != 0) {
                // the animators reach onCreateAnimator(int, boolean, int) as nextAnim, where they
                // can be substituted
                fragmentTransaction.setCustomAnimations(
                    enterAnim,
                    exitAnim,
                    enterAnim,
                    exitAnim);
            }
            fragmentTransaction.add(resId, this);
            fragmentTransaction.addToBackStack((String) null);
            // A negative result is stored and returned unchanged. Only a non-negative id triggers
            // the follow-up calls on the manager.
            mFragmentId = fragmentTransaction.commit();
            if (mFragmentId >= 0) {
                final String tag = "fragment added " + mFragmentId;
                mFragmentManager.executePendingTransactions();
                UiUtil.dumpFragmentBackStack(mFragmentManager);
            } else {
                final String tag = "add failed: commit() returned " + mFragmentId + ".";
            }
            return mFragmentId;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Gets the height of the view's parent container, as measured when the view was created.
     *
     * @return the parent view height of the provided view
     */
    public int getContainerHeight() {
        return mContainerHeight;
    }

    /**
     * Gets the width of the view's parent container, as measured when the view was created.
     *
     * @return the parent view width of the provided view
     */
    public int getContainerWidth() {
        return mContainerWidth;
    }

    /**
     * Returns the {@link Fragment}'s id. The id is taken from the {@link FragmentTransaction} commit
     * invocation by {@link #addToBackStack(FragmentManager, int, int, int)} or {@link Integer#MIN_VALUE}
     * if not added to backstack.
     *
     * @return the id of the {@link Fragment}
     */
    public int getFragmentId() {
        return mFragmentId;
    }

    /**
     * Gets called when an animation was cancelled.
     * This method forwards the invocation to the abf listener.
     *
     * @param animation The cancelled animation
     * @param enter Whether the fragment is entering or exiting
     */
    public void onAnimationCancel(Animator animation, boolean enter) {
        final String tag = "onAnimationCancel(): enter: " + enter + "; animation: " + animation;
        if (mAbfListener != null) {
            mAbfListener.onAnimationCancel(animation, enter);
        }
    }

    /**
     * Gets called when an animation completed.
     * This method forwards the invocation to the abf listener.
     *
     * @param animation The completed animation
     * @param enter Whether the fragment is entering or exiting
     */
    public void onAnimationEnd(Animator animation, boolean enter) {
        final String tag = "onAnimationEnd(): enter: " + enter + "; animation: " + animation;
        final View view = getView();
        if (view != null) {
            // drop the hardware layer now that the animation is complete
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (mAbfListener != null) {
            mAbfListener.onAnimationEnd(animation, enter);
        }
    }

    /**
     * Gets called when an animation repeats.
     * This method forwards the invocation to the abf listener.
     *
     * @param animation The repeating animation
     * @param enter Whether the fragment is entering or exiting
     */
    public void onAnimationRepeat(Animator animation, boolean enter) {
        final String tag = "onAnimationRepeat(): enter: " + enter + "; animation: " + animation;
        if (mAbfListener != null) {
            mAbfListener.onAnimationRepeat(animation, enter);
        }
    }

    /**
     * Gets called when an animation started.
     * This method forwards the invocation to the abf listener.
     *
     * @param animation The started animation
     * @param enter Whether the fragment is entering or exiting
     */
    public void onAnimationStart(Animator animation, boolean enter) {
        final String tag = "onAnimationStart(): enter: " + enter + "; animation: " + animation;
        if (mAbfListener != null) {
            mAbfListener.onAnimationStart(animation, enter);
        }
    }

    /**
     * Gets called when an animator is about to be created. The return value of this method will be used to
     * implement {@link #onCreateAnimator(int, boolean, int)}.</p>
     *
     * @param transition the transition passed to {@link #onCreateAnimator(int, boolean, int)}
     * @param enter Whether the fragment is entering or exiting.
     * @param nextAnim the animation resource identifier, or 0 if none
     * @return The {@link Animator} to use, or {@code null} to fall back to the
     * animation resource {@code nextAnim}
     */
    public Animator onAnimatorCreate(int transition, boolean enter, int nextAnim) {
        final String tag = String.format(
            "onAnimatorCreate(): transit %08x; enter %s; nextAnim %08x",
            transition,
            String.valueOf(enter),
            nextAnim);
        return mAbfListener != null ? mAbfListener.onAnimatorCreate(transition, enter, nextAnim) : null;
    }

    /**
     * Handle back button press. This method results in FragmentManager popping the back stack
     * when there's anything to pop off of it, or forwarding the key press to the underlying
     * {@link Activity}.
     */
    public void onBackPressed() {
        // Pops only when the back stack has entries. Otherwise the key press goes to the activity.
        if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            getActivity().onBackPressed();
        }
    }

    @Override
    public Animator onCreateAnimator(int transition, final boolean enter, int nextAnim) {
        final String tag = String.format(
            "onCreateAnimator(): transit %08x; enter %s; nextAnim %08x",
            transition,
            String.valueOf(enter),
            nextAnim);
        mAnimatorEnter = enter;
        // first ask the superclass
        Animator animator = super.onCreateAnimator(transition, enter, nextAnim);
        if (animator == null) {
            // second, if no animator was found in super-impl,
            // take what subclasses says about this factory method
            animator = onAnimatorCreate(transition, enter, nextAnim);
            if (animator == null && nextAnim != 0) {
                // third, load the animation resource provided by FragmentManager
                animator = AnimatorInflater.loadAnimator(getActivity(), nextAnim);
            }
        }
        if (animator != null) {
            // The view must exist here. The hardware layer set for the animation is cleared in
            // onAnimationEnd.
            getView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // this animation might have been manufactured, so get a hold on it for
            // receiving callbacks.
            animator.addListener(new Animator.AnimatorListener() {
                final AbstractBaseFragment fragment = AbstractBaseFragment.this;

                @Override
                public void onAnimationCancel(Animator animation) {
                    fragment.onAnimationCancel(animation, mAnimatorEnter);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    fragment.onAnimationEnd(animation, mAnimatorEnter);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    fragment.onAnimationRepeat(animation, mAnimatorEnter);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    fragment.onAnimationStart(animation, mAnimatorEnter);
                }
            });
        }
        return animator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        final View view = onCreateViewNoListener(inflater, container, state);
        onCreateViewListener();
        return view;
    }

    /**
     * This method reflects the creation of the {@link Fragment}'s views to
     * the abf listener.
     */
    protected void onCreateViewListener() {
        if (mAbfListener != null) {
            mAbfListener.onCreateView();
        }
    }

    /**
     * This method just implements {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * intended for {@link Fragment}s that do not want to notify its abf listener.
     */
    protected View onCreateViewNoListener(LayoutInflater inflater, ViewGroup container, Bundle state) {
        final View view = super.onCreateView(inflater, container, state);
        // Requires a non-null container. The size is captured at view creation, so it is 0 if the
        // container has not been laid out yet.
        mContainerWidth = container.getWidth();
        mContainerHeight = container.getHeight();
        mFragmentPopped = false;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final String tag = "fragment " + mFragmentId + (mFragmentPopped ? " popped" : " backed out");
        if (mAbfListener != null) {
            // backedOut is true unless pop() set the flag, for example when the view goes away
            // through a back press.
            mAbfListener.onDestroyView(mFragmentId, !mFragmentPopped);
        }
        // After the view is destroyed, getFragmentId reports that the fragment is not on the
        // stack.
        mFragmentId = Integer.MIN_VALUE;
    }

    public boolean pop() {
        if (UiUtil.isUiThread() && isAdded()) {
            // Index of the top entry, or -1 when the stack is empty.
            final int index = mFragmentManager.getBackStackEntryCount() - 1;
            if (index >= 0) {
                final FragmentManager.BackStackEntry entry = mFragmentManager.getBackStackEntryAt(index);
                final int id = entry.getId();
                // Pops only when this fragment's own transaction is the top entry, so it never
                // pops another fragment's entry.
                if (id == mFragmentId) {
                    // this must be done before callback re-entry because otherwise onDestroyView() will falsely report backed out
                    mFragmentPopped = true;
                    try {
                        // first try to pop the back stack
                        mFragmentPopped = mFragmentManager.popBackStackImmediate();
                    } catch (IllegalStateException ex) {
                        // if that fails, remove the fragment in a transaction
                        final FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                        fragmentTransaction.remove(this);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                    return mFragmentPopped;
                } else {
                    final String tag = "pop failed: fragment " + id + " on top of backstack; expected " + mFragmentId + ".";
                    UiUtil.dumpFragmentBackStack(mFragmentManager);
                    // fall through to return false
                }
            }
        }
        // we didn't pop
        return false;
    }

    /**
     * Only one listener is held. Passing null stops all forwarding.
     */
    public void setAbfListener(AbfListener listener) {
        mAbfListener = listener;
    }
}
