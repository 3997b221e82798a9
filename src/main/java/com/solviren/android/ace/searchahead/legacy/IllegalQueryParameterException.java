/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package com.solviren.android.ace.searchahead.legacy;

public class IllegalQueryParameterException extends Exception {
    public IllegalQueryParameterException(String message) {
        super(message);
    }
}
