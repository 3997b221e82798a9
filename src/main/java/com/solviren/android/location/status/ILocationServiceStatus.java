package com.solviren.android.location.status;

/**
 * Retrieve the current status on a location service.
 */
public interface ILocationServiceStatus {

    public boolean isHardwareAvailable();
    public boolean isPermittedInAirplaneMode();
    public boolean isProviderAvailable();
    public boolean isUserPermitted();
    public boolean isUserEnabled();
    /**
     * Should be true only when every condition the implementation checks holds.
     */
    public boolean isAccessible();

}
