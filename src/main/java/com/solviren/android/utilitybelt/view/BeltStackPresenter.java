/*
 * Drives the pages shown in a stack view. Pages are built from a layout or an existing view, slid
 * in with an overshooting animation, and slid out on a downward swipe or an explicit close.
 * Opening and closing share state: while a close animation runs, a new page waits in a single
 * queue slot and opens once the closing page has been removed. Listeners hear about each opened
 * page, each closed page and each close-all request.
 */
package com.solviren.android.utilitybelt.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.solviren.android.common.util.DeprecationUtil;
import com.solviren.android.utilitybelt.R;

import java.util.ArrayList;
import java.util.List;

public class BeltStackPresenter {

    public static interface Callbacks {
        void onPageClosed(BeltPageView page);

        void onAllPagesClosed();

        void onPageOpened(BeltPageView page);
    }

    public static class DefaultCallbacks implements Callbacks {

        @Override
        public void onPageClosed(BeltPageView page) {
        }

        @Override
        public void onAllPagesClosed() {
        }

        @Override
        public void onPageOpened(BeltPageView page) {
        }
    }

    BeltStackView mView;
    private int mUtilityBeltPixelHeight;
    private List<BeltPageView> mOpenPages = new ArrayList<>();
    /**
     * This field is never null, because it starts as a no-op listener and setCallbacks ignores
     * null.
     */
    Callbacks mCallbacks = new DefaultCallbacks();
    boolean mPageClosing;
    /**
     * The slot holds at most one page. A second open during the same close replaces the first, and
     * the first is then never shown.
     */
    BeltPageView mQueuedPageToOpen;
    private boolean mPageActivating;

    public BeltStackPresenter(BeltStackView view, int utilityBeltPixelHeight) {
        mView = view;
        mUtilityBeltPixelHeight = utilityBeltPixelHeight;
    }

    final void doOpenPage(final BeltPageView view) {
        view.addCallbacks(new BeltPageView.Callbacks() {
            @Override
            public void onSwipeClose(BeltPageView page) {
                closePage(page);
            }

            @Override
            public void onFirstInteractedWith() {
            }
        });
        // Index 0 places the new page ahead of any pages already in the stack.
        mView.addView(view, 0);
        mOpenPages.add(view);
        // The slide-up animation runs on the whole stack view, not only on the new page. The
        // page's background and padding are applied when the animation starts.
        Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.slide_up);
        animation.setInterpolator(new OvershootInterpolator(1F));

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                layoutBeltPageView(view);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCallbacks.onPageOpened(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mView.startAnimation(animation);
    }

    final void layoutBeltPageView(BeltPageView pageView) {
        // The page takes its first child's background so the padded area matches the content. If
        // the child has no background, a grey fallback is used instead.
        if (pageView.getChildCount() > 0) {
            Drawable drawable = pageView.getChildAt(0).getBackground();
            if (drawable != null) {
                DeprecationUtil.setBackground(pageView, drawable);
            }else{
                pageView.setBackgroundColor(mView.getContext().getResources().getColor(R.color.grey_border_background));
            }
        }

        // set the bottom padding to be the belt height so that the bottom of the view will slide
        // 'behind' the belt, thus eliminating a gap between the bottom of the view and the top of the belt
        pageView.setPadding(pageView.getPaddingLeft(), pageView.getPaddingTop(), pageView.getPaddingRight(),
                mUtilityBeltPixelHeight);
    }

    private void openOrQueuePage(BeltPageView view) {
        if (mPageClosing) {
            mQueuedPageToOpen = view;
        } else {
            doOpenPage(view);
        }
    }

    public void closeAllPages() {
        closeAllPages(true);
    }

    public void closeAllPages(boolean sendCallbacks) {
        // The list is copied because closePage removes each page from mOpenPages during the loop.
        // onAllPagesClosed fires right away, before any close animation has finished.
        List<BeltPageView> closingPages = new ArrayList<>(mOpenPages);
        for (BeltPageView page : closingPages) {
            closePage(page);
        }
        if (sendCallbacks) {
            mCallbacks.onAllPagesClosed();
        }
    }

    public void closePage(final BeltPageView view) {
        mPageClosing = true;
        mOpenPages.remove(view);

        Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.slide_down);
        // While setPageActivating is on, the close uses the short instant-close duration instead
        // of the normal one.
        if (mPageActivating) {
            animation.setDuration(view.getResources().getInteger(R.integer.slide_down_animation_instant_close_ms));
        } else {
            animation.setDuration(view.getResources()
                    .getInteger(R.integer.slide_down_animation_duration_ms));
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mView.setBackgroundDrawable(new ColorDrawable());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // Removal is posted to run after the animation callback returns, rather than
                // detaching the view inside it. Only then is the closing flag cleared, any queued
                // page opened and onPageClosed sent.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.removeView(view);
                        mPageClosing = false;
                        if (mQueuedPageToOpen != null) {
                            doOpenPage(mQueuedPageToOpen);
                            mQueuedPageToOpen = null;
                        }
                        mCallbacks.onPageClosed(view);
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public boolean hasOpenPages() {
        return !mOpenPages.isEmpty();
    }

    public BeltPageView openPage(int layoutResId) {
        BeltPageView view = new BeltPageView(mView.getContext());
        view.inflateChild(layoutResId);
        openOrQueuePage(view);
        return view;
    }

    public BeltPageView openPage(View pageRootView) {
        BeltPageView page = new BeltPageView(pageRootView);
        openOrQueuePage(page);
        return page;
    }

    public void setCallbacks(Callbacks callbacks) {
        if (callbacks != null) {
            mCallbacks = callbacks;
        }
    }

    public void setEnabled(boolean enabled) {
        // Only pages open at this moment are changed; pages opened later keep their default
        // enabled state.
        for (BeltPageView view : mOpenPages) {
            view.setEnabled(enabled);
        }
    }

    public void setPageActivating(boolean pageActivating) {
        mPageActivating = pageActivating;
    }
}
