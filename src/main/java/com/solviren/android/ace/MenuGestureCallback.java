/*
 * Maps tilt gestures onto two sliding menus: tilting left opens the right menu or closes the left
 * one, and tilting right does the mirror. A tilt opens a menu only while both are closed.
 */
package com.solviren.android.ace;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solviren.android.ace.gestures.GestureCallback;

public class MenuGestureCallback implements GestureCallback {

    private final SlidingMenu mLeftMenu;
    private final SlidingMenu mRightMenu;

    public MenuGestureCallback(SlidingMenu leftMenu, SlidingMenu rightMenu) {
        mLeftMenu = leftMenu;
        mRightMenu = rightMenu;
    }

    private boolean bothMenusAreClosed() {
        return !isLeftMenuOpened() && !isRightMenuOpened();
    }

    private void closeLeftMenu() {
        mLeftMenu.showContent();
    }

    private void closeRightMenu() {
        mRightMenu.showContent();
    }

    private boolean isLeftMenuOpened() {
        return mLeftMenu.isMenuShowing();
    }

    private boolean isRightMenuOpened() {
        return mRightMenu.isMenuShowing();
    }

    private void openLeftMenu() {
        mLeftMenu.showMenu();
    }

    private void openRightMenu() {
        mRightMenu.showMenu();
    }

    private void tryToCloseLeftMenu() {
        if (isLeftMenuOpened()) {
            closeLeftMenu();
        }
    }

    private void tryToCloseRightMenu() {
        if (isRightMenuOpened()) {
            closeRightMenu();
        }
    }

    /**
     * Opening is refused whenever either menu is showing, so a second menu is never opened over
     * the first.
     */
    private void tryToOpenLeftMenu() {
        if (bothMenusAreClosed()) {
            openLeftMenu();
        }
    }

    private void tryToOpenRightMenu() {
        if (bothMenusAreClosed()) {
            openRightMenu();
        }
    }

    @Override
    public void onTiltLeft() {
        // The open attempt runs before the close: with the left menu showing, the open is refused
        // and the left menu then closes, so one tilt never swaps menus.
        tryToOpenRightMenu();
        tryToCloseLeftMenu();
    }

    @Override
    public void onTiltRight() {
        tryToOpenLeftMenu();
        tryToCloseRightMenu();
    }
}
