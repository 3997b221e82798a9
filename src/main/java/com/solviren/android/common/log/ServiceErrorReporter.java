package com.solviren.android.common.log;

/**
 *
 * Abstract class for customizing logging specifically for JSON APIs errors.
 * This allows apps that use our service to report service errors as desired.
 *
 *
 */
public abstract class ServiceErrorReporter {

    /**
     *
     * Log an error from the JSON API. The category indicates the type
     * of the error.
     *
     * @param category
     * @param name
     */
    public abstract void reportError(String category, String name);

    /**
     * Attaches the service url to errors reported through {@link #reportError(String, String)}.
     *
     * @param serviceUrl
     */
    public abstract void attachServiceUrl(final String serviceUrl);
}
