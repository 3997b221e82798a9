/*
 * Holds string constants: http and https schemes, production and development hosts with production
 * as the default for both scheme and host, an upload path and the name of the access key
 * parameter.
 */
package com.solviren.tracking;

/**
 * Module constants.
 * 
 */
public class Constants {

    public static final String TRACE_SCHEME_PROD = "https";
    public static final String TRACE_SCHEME_DEV = "http";

    public static final String DEFAULT_TRACE_SCHEME = TRACE_SCHEME_PROD;

    public static final String TRACE_HOST_PROD = "tracking.example";
    public static final String TRACE_HOST_DEV = "tracking-dev.example";

    public static final String DEFAULT_TRACE_HOST = TRACE_HOST_PROD;

    public static final String TRACE_UPLOAD_PATH = "/tracking/v2/store";

    public static final String ACCESS_KEY_PARAM = "key";

    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";

}
