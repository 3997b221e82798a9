package com.solviren.android.network;

/**
 * This interface can be implemented by activities that require specific
 * handling for different network request failures.
 */
public interface NetworkHandler {
    /**
     * Receives one of the failure kinds below.
     */
    public void handleNetworkError(NetworkError error);

    /**
     * All supported failures.
     * <p/>
     * See Also:
     * {@link NetworkHandler#handleNetworkError(com.solviren.android.network.NetworkHandler.NetworkError)}
     */
    public enum NetworkError {
        GENERAL,
        NO_RESULT,
        NULL_RESPONSE,
        ROUTE_FAILURE,
        SEARCH_FAILURE
    }
}
