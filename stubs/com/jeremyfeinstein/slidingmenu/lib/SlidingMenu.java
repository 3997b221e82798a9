// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu, jfeinstein10's SlidingMenu library; not served): a layout holding the menu view, keeping its mode, touch mode, fade and sizes; the content is shown (menu closed) unless opened; nothing slides.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private float mFadeDegree;
    private boolean mSlidingEnabled = true;
    private int mBehindOffset;
    private int mShadowWidth;
    private View mMenu;

    public SlidingMenu(Context context) {
        super(context);
    }

    /** Adds this menu to the activity's window (SLIDING_WINDOW) or content view (SLIDING_CONTENT). */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup parent = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(this);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setMenu(int layoutResId) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        mMenu.setVisibility(GONE);
        addView(mMenu);
    }

    public void setSlidingEnabled(boolean enabled) {
        mSlidingEnabled = enabled;
    }

    /** Opens the menu. */
    public void showMenu() {
        if (mMenu != null) {
            mMenu.setVisibility(VISIBLE);
        }
    }

    /** Closes the menu. */
    public void showContent(boolean animate) {
        if (mMenu != null) {
            mMenu.setVisibility(GONE);
        }
    }

    public void showContent() {
        showContent(true);
    }

    public boolean isMenuShowing() {
        return mMenu != null && mMenu.getVisibility() == VISIBLE;
    }

    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
    }

    /** The menu width: the screen width less this width becomes the behind offset. */
    public void setBehindWidth(int width) {
        setBehindOffset(getResources().getDisplayMetrics().widthPixels - width);
    }

    public void setBehindWidthRes(int resId) {
        setBehindWidth((int) getResources().getDimension(resId));
    }

    public void setShadowWidth(int width) {
        mShadowWidth = width;
    }
}
