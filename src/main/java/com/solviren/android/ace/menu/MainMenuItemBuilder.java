/*
 * Configures an existing menu item view found inside a parent menu view. Setters record icon text,
 * primary and secondary text, a click listener and visibility, and build() applies them to the
 * item view and returns it. The resource-id setters resolve strings and the item view at once
 * through the parent view. Text layout and icon coloring are handed to the shared
 * MainMenuItemHelper. An item view must be chosen with menuItem or menuItemId before build() is
 * called, because build() dereferences it directly.
 */
package com.solviren.android.ace.menu;

import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import com.solviren.android.common.util.StringUtils;

public class MainMenuItemBuilder {

    private String mIconText;

    private View mMenuItemView;

    private View.OnClickListener mOnClickListener;

    private String mPrimaryText;

    private String mSecondaryText;

    private int mVisibility = View.VISIBLE;

    /**
     * Parent view used only by the resource-id setters, both for getContext() string lookup and
     * for findViewById of the item.
     */
    private final View mMenuView;


    public MainMenuItemBuilder(View menuView) {
        mMenuView = menuView;
    }


    public View build() {

        // Null or empty icon text leaves whatever the icon view already shows.
        if (StringUtils.isNotEmpty(mIconText)) {
            final AceTextView iconTextView = (AceTextView) mMenuItemView.findViewById(R.id.icon);
            iconTextView.setText(mIconText);
        }

        MainMenuItemHelper.get().setMenuItemText(mMenuItemView, mPrimaryText, mSecondaryText);
        // Colors are applied on every build, so the item layout must contain R.id.icon even when
        // no icon text was given.
        MainMenuItemHelper.get().setMenuItemColors(mMenuItemView);

        // A null listener skips the call, so any listener already on the view stays attached.
        if (mOnClickListener != null) {
            mMenuItemView.setOnClickListener(mOnClickListener);
        }

        // Runs on every build, so an item never passed to isVisible is set to VISIBLE by the
        // field's default.
        mMenuItemView.setVisibility(mVisibility);

        return mMenuItemView;
    }


    public MainMenuItemBuilder iconTextId(int iconTextId) {
        // Resolves the string when this setter is called, from the parent view's context.
        return iconText(mMenuView.getContext().getString(iconTextId));
    }


    public MainMenuItemBuilder menuItemId(int menuItemId) {
        return menuItem(mMenuView.findViewById(menuItemId));
    }


    public MainMenuItemBuilder primaryTextId(int primaryTextId) {
        return primaryText(mMenuView.getContext().getString(primaryTextId));
    }


    public MainMenuItemBuilder secondaryTextId(int secondaryTextId) {
        return secondaryText(mMenuView.getContext().getString(secondaryTextId));
    }


    public MainMenuItemBuilder iconText(String iconText) {
        mIconText = iconText;
        return this;
    }


    public MainMenuItemBuilder isVisible(boolean isVisible) {
        mVisibility = isVisible ? View.VISIBLE : View.GONE;
        return this;
    }


    public MainMenuItemBuilder menuItem(View menuItemView) {
        mMenuItemView = menuItemView;
        return this;
    }


    public MainMenuItemBuilder onClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }


    public MainMenuItemBuilder primaryText(String primaryText) {
        mPrimaryText = primaryText;
        return this;
    }


    public MainMenuItemBuilder secondaryText(String secondaryText) {
        mSecondaryText = secondaryText;
        return this;
    }

}
