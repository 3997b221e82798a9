// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu, not served): a plain RelativeLayout that keeps whether its menu is shown; nothing slides.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {

    private boolean mMenuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void showMenu() {
        mMenuShowing = true;
    }

    public void showContent() {
        mMenuShowing = false;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }
}
