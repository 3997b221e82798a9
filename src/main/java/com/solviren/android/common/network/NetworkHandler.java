/*
 * Callback for reporting a network failure, classified as one of the NetworkError kinds listed
 * below.
 */
package com.solviren.android.common.network;

public interface NetworkHandler
{
    public enum NetworkError
    {
        GENERAL,
        NO_RESULT,
        NULL_RESPONSE,
        ROUTE_FAILURE,
        SEARCH_FAILURE
    }

    public void handleNetworkError(NetworkError error);
}
