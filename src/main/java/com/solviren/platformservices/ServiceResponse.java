package com.solviren.platformservices;

/**
 * A generic service response containing information about the service call as well as a value.
 *
 */
public class ServiceResponse<T> {

    /**
     * The info about this service call.
     */
    private Info mInfo;

    /**
     * The value returned by the service call.
     */
    private T mValue;

    /**
     * Constructs a ServiceResponse.
     *
     * @param info
     *     the information associated to the service call.  This information contains such
     *     information as messages or the status code returned from the service call.
     * @param value
     *     the value of the service call
     */
    public ServiceResponse(Info info, T value) {
        // Both arguments are stored by reference; neither is checked for null.
        this.mInfo = info;
        this.mValue = value;
    }

    /**
     * Returns info about the service call made from making this service call.
     *
     * @return the info about the service call.
     */
    public Info getInfo() {
        return mInfo;
    }

    /**
     * Returns the value returned from making this service call.
     *
     * @return the service call's returned value
     */
    public T getValue() {
        return mValue;
    }

    /**
     * Returns true if this response resulted in an error.
     *
     * @return true if errors occurred.
     */
    public boolean hasErrors() {
        // A status code of zero counts as success, while RouteRequest's listener treats 200 as
        // success, so the two checks can disagree for the same response.
        return mInfo.getStatusCode() != 0;
    }
}
