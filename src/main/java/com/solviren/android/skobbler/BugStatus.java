/*
 * Maps numeric bug status codes to the three BugStatus constants, each carrying its lowercase
 * string form.
 */
package com.solviren.android.skobbler;

/**
 * Defines the status values for bug reports.
 */
public enum BugStatus {

    OPEN("open"),
    FIXED("fixed"),
    INVALID("invalid");

    private final String value;

    BugStatus(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Codes 1, 2 and 3 give OPEN, FIXED and INVALID; any other code, such as 0 or 7, falls back to
     * OPEN.
     */
    public static BugStatus transform(int status) {
        BugStatus bugStatus;
        switch (status) {
            case 1:
                bugStatus = OPEN;
                break;
            case 2:
                bugStatus = FIXED;
                break;
            case 3:
                bugStatus = INVALID;
                break;
            default:
                bugStatus = OPEN;
        }
        return bugStatus;
    }
}
