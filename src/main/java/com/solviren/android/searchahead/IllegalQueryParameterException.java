/*
 * Checked exception carrying a message about a query parameter that is not allowed.
 */
package com.solviren.android.searchahead;

public class IllegalQueryParameterException extends Exception {

    public IllegalQueryParameterException (String message) {
        super (message);
    }
}
