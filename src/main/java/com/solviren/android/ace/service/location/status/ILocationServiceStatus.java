package com.solviren.android.ace.service.location.status;

/**
 * Access to the state of an underlying location-provider or
 * -positioning service. <p/> TODO: Describe this in a way clear to the
 * consuming client. Need to *not* describe the off-condition as "may not be
 * accessible".
 */
public interface ILocationServiceStatus {

    /**
     * TODO: The contract is not entirely clear. Does this, in fact, necessarily
     * preclude isUserEnabled()?
     * 
     * @return Whether or not we ought to attempt to use this service.
     */
    public boolean isAccessible();

    /**
     * @return Whether hardware that this service depends on is available.
     */
    public boolean isHardwareAvailable();

    /**
     * @return Whether or not the provider is permitted when airplane mode is on.
     */
    public boolean isPermittedInAirplaneMode();

    /**
     * @return Whether the underlying provider service is available.
     */
    public boolean isProviderAvailable();

    /**
     * @return Whether the user has enabled this service.
     */
    public boolean isUserEnabled();

    /**
     * @return Whether location settings on the device permit using this
     *         service.
     */
    public boolean isUserPermitted();

}
