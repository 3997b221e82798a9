package com.solviren.android.ace.route.survey;

/**
 * This interface defines reportError in place of throwing an exception
 */
public interface ModelConstructionErrorReporter {
    /**
     * Report an error.
     *
     * @param type is the classification of the error. Think of this as a group in which similar
     *                errors are grouped.
     * @param msg a more detailed description of the error
     */
    void reportError(String type, String msg);
}
