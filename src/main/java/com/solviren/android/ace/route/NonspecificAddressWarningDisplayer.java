package com.solviren.android.ace.route;

/**
 * Interface to be implemented by UI components that are capable of displaying a warning that the
 * address(es) for route calculation are non-specific, for example "San Francisco, CA".
 */
public interface NonspecificAddressWarningDisplayer {

    /**
     * Hide the warning dialog if it is currently showing; no-op otherwise.
     */
    public void hideNonspecificAddressWarning();

    /**
     * Display the warning that one or more addresses is non-specific, and allow the user to enter
     * a more specific address.  The provided callback will be executed if/when the user chooses to
     * enter a more specific address.
     * @param totalNumAddresses total number of addresses
     * @param numNonspecificAddresses the number of non-specific addresses
     * @param listener callback to be executed if the user chooses to enter a more specific address
     */
    public void displayNonspecificAddressWarning(int totalNumAddresses, int numNonspecificAddresses ,
                                                 SearchAgainCallback listener);

    /**
     * @return true if the non-specific address warning was displayed.
     */
    public boolean didDisplayNonspecificAddressWarning();


    /**
     * Notify the caller that the user wishes to try searching again, so that a more precise
     * address or location can be entered.
     */
    public interface SearchAgainCallback {

        /**
         * Called only when the user chooses to enter a more specific address; dismissing the
         * warning does not call it.
         */
        public void onSearchAgain();

    }

}
