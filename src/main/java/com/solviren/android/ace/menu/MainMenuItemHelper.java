/*
 * Process-wide singleton, created eagerly and reached through get(), that writes text, icon color
 * and visibility onto a menu item view. It looks up the view's R.id.icon, R.id.primary_text and
 * R.id.secondary_text children. MainMenuItemBuilder calls the text and color methods on each
 * build.
 */
package com.solviren.android.ace.menu;

import android.view.View;

import com.solviren.android.ace.R;
import com.solviren.android.ace.ui.text.AceTextView;

import com.solviren.android.common.util.StringUtils;

public class MainMenuItemHelper {

    private static MainMenuItemHelper INSTANCE = new MainMenuItemHelper();


    public static MainMenuItemHelper get() {
        return INSTANCE;
    }


    private MainMenuItemHelper() {
    }


    public void setMenuItemColors(View menuItem) {
        final AceTextView icon = (AceTextView) menuItem.findViewById(R.id.icon);
        // The icon child is cast and used without a null check, so every item passed here needs an
        // R.id.icon view.
        icon.setTextColor(menuItem.getResources().getColor(R.color.mq_green));
    }


    public void setMenuItemIsVisible(View menuItem, boolean isVisible) {
        menuItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    /**
     * A secondary text view will only be displayed if there is secondary text as well.
     * 
     * @param menuItem The menu item view.
     * @param primaryText The primary text.
     * @param secondaryText The secondary text.
     */
    public void setMenuItemText(View menuItem, String primaryText, String secondaryText) {

        // Null or empty primary text skips the update, so the view keeps its previous text rather
        // than being cleared.
        if (StringUtils.isNotEmpty(primaryText)) {
            final AceTextView primaryTextView = (AceTextView) menuItem.findViewById(R.id.primary_text);
            primaryTextView.setText(primaryText);
        }

        // Looked up whatever the input, so the layout must contain R.id.secondary_text; hiding
        // uses GONE so the row takes no space.
        final AceTextView secondaryTextView = (AceTextView) menuItem.findViewById(R.id.secondary_text);

        if (StringUtils.isEmpty(secondaryText)) {
            secondaryTextView.setVisibility(View.GONE);
        } else {
            secondaryTextView.setVisibility(View.VISIBLE);
            secondaryTextView.setText(secondaryText);
        }

    }
}
