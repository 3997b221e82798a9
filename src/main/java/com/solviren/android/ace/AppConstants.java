package com.solviren.android.ace;

/**
 * Constants used throughout application
 */
public class AppConstants {

    /**
     * A key into Intents for passing around a list of Search Results.
     */
    public static final String SEARCH_RESULTS_KEY = "SEARCH_RESULTS_KEY";

}
