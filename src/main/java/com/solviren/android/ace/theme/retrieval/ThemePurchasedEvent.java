/*
 * Carries the ids of newly purchased themes and the id of the theme to apply; both are held
 * exactly as passed in.
 */
package com.solviren.android.ace.theme.retrieval;

import java.util.List;

public class ThemePurchasedEvent {

    private List<String> mPurchasedThemeIds;
    private String mThemeToApply;

    public ThemePurchasedEvent(List<String> purchasedThemeIds, String themeToApply) {
        mPurchasedThemeIds = purchasedThemeIds;
        mThemeToApply = themeToApply;
    }

    public List<String> purchasedThemeIds() {
        return mPurchasedThemeIds;
    }

    public String themeToApply() {
        return mThemeToApply;
    }
}
