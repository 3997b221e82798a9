/*
 * Empty abstract base with no members.
 */
package com.solviren.android.ace.menu;

public abstract class MenuBase {

}
