/*
 * Contract for opening and closing a menu and for asking whether it is open.
 */
package com.solviren.android.ace.menu;

public interface MenuController {

    public void closeMenu();

    public boolean isMenuOpen();

    public void openMenu();
}
