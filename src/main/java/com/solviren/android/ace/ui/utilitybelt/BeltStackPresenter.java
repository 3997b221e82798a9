package com.solviren.android.ace.ui.utilitybelt;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.solviren.android.ace.R;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter that manages the presentation (open/closed) of pages contained within BeltStackView.
 * This also provides an API for clients to interact with the utility belt.
 */
public class BeltStackPresenter {
    public static class DefaultCallbacks implements Callbacks {
        @Override
        public void onAllPagesClosed() { }
        @Override
        public void onPageClosed(BeltPageView belt) { }
        @Override
        public void onPageOpened(BeltPageView belt) { }
    }
    public interface Callbacks {
        // All pages in the belt have been closed.
        public void onAllPagesClosed();
        // A page has been closed.
        public void onPageClosed(BeltPageView belt);
        // A page has been opened.
        public void onPageOpened(BeltPageView belt);
    }
    
    private List<BeltPageView> mOpenPages = new ArrayList<>();
    // Used to track whether a page is in the process of closing
    private boolean mPageClosing;
    // Set while a page is activating; closing pages then use the instant close duration.
    private boolean mPageActivating;
    private BeltStackView mView;
    private BeltPageView mQueuedPageToOpen;
    private int mUtilityBeltPixelHeight;
    private Callbacks mCallbacks = new DefaultCallbacks();

    public BeltStackPresenter(BeltStackView view,
                              int utilityBeltPixelHeight) {
        mView = view;
        mUtilityBeltPixelHeight = utilityBeltPixelHeight;
    }

    /**
     * Each open registers another swipe callback on the page, so reopening the same page would
     * close it more than once per swipe.
     */
    private void doOpenPage(final BeltPageView page) {
        // Close the page when it is swiped down.
        page.addCallbacks(new BeltPageView.Callbacks() {
            @Override
            public void onSwipeClose(BeltPageView belt) {
                closePage(belt);
            }
            @Override
            public void onFirstInteractedWith() { }
        });
        // Index 0 places the newest page first in the stack, while mOpenPages keeps opening order.
        mView.addView(page, 0); // Push page to index 0, top of stack.
        mOpenPages.add(page);

        Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.slide_up);
        animation.setInterpolator(new OvershootInterpolator(1f));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                layoutBeltPageView(page);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                mCallbacks.onPageOpened(page);
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        // The whole stack view animates, not just the new page.
        mView.startAnimation(animation);
    }

    public void setCallbacks(Callbacks callbacks) {
        if(callbacks != null) {
            mCallbacks = callbacks;
        }
    }

    /**
     * Applied when the slide-up starts, so the page takes its first child's background, or grey if
     * it has none.
     */
    private void layoutBeltPageView(BeltPageView page) {
        // Set the background for the page, this should be based on the page contents.
        if(page.getChildCount() > 0) {
            Drawable drawable = page.getChildAt(0).getBackground();
            if(drawable != null) {
                page.setBackground(drawable);
            } else {
                page.setBackgroundColor(mView.getContext().getResources().getColor(com.solviren.android.common.R.color.grey_border_background));
            }
        }
        // Add bottom padding equal to what we are overlapping with the utility belt.
        page.setPadding(page.getPaddingLeft(),
                        page.getPaddingTop(),
                        page.getPaddingRight(),
                        mUtilityBeltPixelHeight);
    }

    /**
     * Only one page can be queued; a second request while closing replaces the first, and that
     * page never opens.
     */
    private void openOrQueuePage(BeltPageView belt) {
        if(mPageClosing) {
            // If a page is already closing then queue up this page to open after
            // the current page closes.
            mQueuedPageToOpen = belt;
        } else {
            doOpenPage(belt);
        }
    }

    public void closeAllPages() {
        closeAllPages(true);
    }

    /**
     * Removal from mOpenPages happens at once, so hasOpenPages is false during the animation, but
     * the view stays attached until the posted removal.
     */
    public void closePage(final BeltPageView page) {
        mPageClosing = true;
        mOpenPages.remove(page);
        Animation animation = AnimationUtils.loadAnimation(mView.getContext(), R.anim.slide_down);
        // While a page activates, outgoing pages use the instant close duration so they are gone
        // before the new one shows.
        if(mPageActivating) {
            // If a new active page is being opened 
            animation.setDuration(page.getResources().getInteger(R.integer.slide_down_animation_instant_close_ms));
        } else {
            animation.setDuration(page.getResources().getInteger(R.integer.slide_down_animation_duration_ms));
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Clear the belt's background while the page animates out.
                mView.setBackgroundDrawable(new ColorDrawable());
            }
            @Override
            public void onAnimationEnd(final Animation animation) {
                page.setVisibility(View.GONE);
                // Remove the page later, outside of the animation callback.
                mView.post(new Runnable() {
                    @Override
                    public void run() {
                        mView.removeView(page);
                        // The closing flag clears only when removal runs, so pages opened during
                        // the animation are queued; with several pages closing, the first to
                        // finish clears it for all.
                        mPageClosing = false;
                        if(mQueuedPageToOpen != null) {
                            doOpenPage(mQueuedPageToOpen);
                            mQueuedPageToOpen = null;
                        }
                        mCallbacks.onPageClosed(page);
                    }
                });
            }
            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        page.startAnimation(animation);
    }

    /**
     * onAllPagesClosed fires right away, before any close animation ends, and fires even when no
     * pages were open.
     */
    public void closeAllPages(boolean fireAllPagesClosed) {
        List<BeltPageView> openPagesCopy = new ArrayList<>(mOpenPages);
        for(BeltPageView pageView : openPagesCopy) {
            closePage(pageView);
        }
        if(fireAllPagesClosed) {
            mCallbacks.onAllPagesClosed();
        }
    }

    /**
     * Are there any pages open.
     */
    public boolean hasOpenPages() {
        return !mOpenPages.isEmpty();
    }

    /**
     * Returns whether or not the provided belt is open in the stack.
     */
    public boolean isPageOpen(BeltPageView beltPageView) {
        ParamUtil.validateParamsNotNull(beltPageView);
        return mOpenPages.contains(beltPageView);
    }

    public BeltPageView openPage(int pageLayout) {
        BeltPageView beltPage = new BeltPageView(mView.getContext());
        beltPage.inflateChild(pageLayout);
        openOrQueuePage(beltPage);
        return beltPage;
    }

    public BeltPageView openPage(View page) {
        BeltPageView beltPage = new BeltPageView(page);
        openOrQueuePage(beltPage);
        return beltPage;
    }

    public void setPageActivating(boolean active) {
        mPageActivating = active;
    }

    /**
     * Only pages already open are affected; pages opened later start enabled.
     */
    public void setEnabled(boolean enabled) {
        for(BeltPageView page : mOpenPages) {
            page.setEnabled(enabled);
        }
    }
}
