/*
 * Carries the theme ids reported as available after a purchase sync; the list is stored and
 * returned as passed, without copying.
 */
package com.solviren.android.ace.theme.retrieval;

import java.util.List;

public class PurchasesSyncedEvent {

    private List<String> mAvailableThemeIds;

    public PurchasesSyncedEvent(List<String> availableThemeIds) {
        mAvailableThemeIds = availableThemeIds;
    }

    public List<String> availableThemeIds() {
        return mAvailableThemeIds;
    }
}
