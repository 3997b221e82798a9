package com.solviren.android.ace.navigation.display;

/**
 * Displays non-specific address warning for a given point and index so it can be contextually
 * related to a search result listed in some form.
 *
 */
public interface NonspecificAddressWarningDisplayer {

    /**
     * Reports whether the warning is currently shown.
     */
    public boolean didDisplayNonspecificAddressWarning();

    /**
     * The index ties the warning to a listed search result; the callback runs when the user asks
     * to search again.
     */
    public void displayNonspecificAddressWarning(int point, int index, SearchAgainCallback callback);

    public void hideNonspecificAddressWarning();

    public static interface SearchAgainCallback {

        public void onSearchAgain();
    }
}
