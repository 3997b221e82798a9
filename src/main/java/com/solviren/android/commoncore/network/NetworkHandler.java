package com.solviren.android.commoncore.network;

/**
 * Callback that reports a failed network operation as one of the NetworkError values.
 */
public interface NetworkHandler {

    public void handleNetworkError(NetworkError error);

    /**
     * Enumerated network error types.
     */
    public enum NetworkError {

        /**
         * A general network error.
         */
        GENERAL,

        /**
         * No results were found.
         */
        NO_RESULT,

        /**
         * A null response was received.
         */
        NULL_RESPONSE,

        /**
         * A route failure occurred.
         */
        ROUTE_FAILURE,

        /**
         * A search failure occurred.
         */
        SEARCH_FAILURE
    }
}
