/*
 * Builds a search URL string from a base URL, a search type path segment and a fixed order of
 * query parameters. The constructor stores the identifiers and fills in defaults, setters adjust
 * the query and search type, and toString assembles the result from the current field values.
 * setSearchType must be called before toString, because toString calls value() on the stored type.
 * toString(String) writes the query into the instance, so later plain toString calls repeat it.
 */
package com.solviren.android.ace.search.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Abstract base class for building search URLs for a given {@link SearchType}.
 */
public abstract class SearchUrlBuilder {

    /**
     * Joins the base URL to the search type value.
     */
    protected static String PATH_SEPARATOR = "/";

    /**
     * Starts the parameter list after the path.
     */
    protected static String QUESTION_MARK = "?";

    /**
     * Written by setQuery or toString(String); when null the query parameter is left out.
     */
    private String mQuery;

    /**
     * Output formats; each constant's text is what gets written after outFormat=.
     */
    enum InputOutputFormats {
        JSON("json"), XML("xml");

        private final String mValue;

        InputOutputFormats(String value) {
            mValue = value;
        }

        private String value() {
            return mValue;
        }

        /**
         * Static accessor that lets the outer class read the private value().
         */
        static String getValue(InputOutputFormats format) {
            return format.value();
        }
    }

    protected static String EQUALS = "=";

    protected static String QUERY_PARAMETER_SEPARATOR = "&";

    protected String mBaseUrl;

    protected SearchType mSearchType;

    protected String mClientId;

    /**
     * JSON by default, so outFormat=json appears unless this is set to null.
     */
    protected InputOutputFormats mOutFormat = InputOutputFormats.JSON;

    protected String mKey;

    protected String mSessionId;

    protected String mInstallId;

    protected String mAppVersion;

    int mNumberOfHits;

    int mOffset;

    Boolean mDebug;

    protected String mSearchFields;

    private String mProfile;

    private Boolean mRetainP1s;

    /**
     * Initializes a new instance with default values.
     *
     * @param baseUrl   The base URL of the server to use.
     * @param clientId  The client ID.
     * @param installId The mobile device ID.
     * @param sessionId The session ID.
     * @param appVersion The version of the app.
     */
    public SearchUrlBuilder(String baseUrl,
            String clientId,
            String installId,
            String sessionId,
            String appVersion) {

        mBaseUrl = baseUrl;
        mClientId = clientId;
        mSessionId = sessionId;
        mInstallId = installId;
        mAppVersion = appVersion;

        // Defaults for paging and debug; toString does not write these fields into the URL.
        mNumberOfHits = 10;
        mOffset = 0;
        mDebug = false;
        // Default comma-separated field list, appended to the URL as is without encoding.
        mSearchFields = "id,phone,distance,GeoAddress,LatLng,Lng,"
                + "Lat,Street,PostalCode,AdminArea5,ResultCode,AdminArea3,AdminArea1,website,name,score,"
                + "extended,averageRating,reservationUrl,numberOfRatings,opisGasPrices,sources";
        // Profile and retainP1s defaults, so both parameters appear unless they are changed.
        mProfile = "android-search";
        mRetainP1s = true;
    }

    /**
     * Convenience method for constructing search URLs dynamically with user queries.
     *
     * @param query The query to inject for construction.
     * @return The search URL.
     */
    public String toString(String query) {
        // Stores the query on the instance before building, so the change outlives this call.
        setQuery(query);
        return toString();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Example: base "B", type value "T", client "c", query "a b" gives
        // "B/T?clientId=c&outFormat=json&query=a+b&searchFields=..." followed by the remaining
        // parameters in the order below.
        builder.append(mBaseUrl).append(SearchUrlBuilder.PATH_SEPARATOR);
        builder.append(mSearchType.value());
        builder.append(SearchUrlBuilder.QUESTION_MARK);
        // The client ID is appended raw and is always the first parameter, so every later one
        // starts with "&".
        builder.append("clientId").append(EQUALS).append(mClientId);
        if (mOutFormat != null) {
            builder.append(QUERY_PARAMETER_SEPARATOR).append(
                    "outFormat").append(
                    EQUALS).append(
                    InputOutputFormats.getValue(mOutFormat));
        }
        if (mQuery != null) {
            try {
                // URLEncoder uses form encoding, so a space becomes "+" and "&" becomes "%26".
                builder.append(QUERY_PARAMETER_SEPARATOR)
                        .append("query")
                        .append(EQUALS)
                        .append(URLEncoder.encode(mQuery, "UTF8"));
            } catch (UnsupportedEncodingException ex) {
                // Intentionally ignored
            }
        }
        if (mSearchFields != null) {
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("searchFields")
                    .append(EQUALS)
                    .append(mSearchFields);
        }
        if (mProfile != null) {
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("profile")
                    .append(EQUALS)
                    .append(mProfile);
        }
        // Written only when the flag is true, and the value is always the literal "true".
        if (mRetainP1s == true) {
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("retainP1s")
                    .append(EQUALS)
                    .append("true");
        }
        // The device and session IDs are encoded inside one try, and both are always appended.
        try {
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("mobileDeviceID")
                    .append(EQUALS)
                    .append(URLEncoder.encode(mInstallId, "UTF8"));
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("sessionID")
                    .append(EQUALS)
                    .append(URLEncoder.encode(mSessionId, "UTF8"));
        } catch (UnsupportedEncodingException ex) {
            // Intentionally ignored
        }
        // App version is appended without encoding and omitted when null.
        if (mAppVersion != null) {
            builder.append(QUERY_PARAMETER_SEPARATOR)
                    .append("appversion")
                    .append(EQUALS)
                    .append(mAppVersion);
        }
        return builder.toString();
    }

    public Boolean getDebug() {
        return mDebug;
    }

    public String getKey() {
        return mKey;
    }

    public int getOffset() {
        return mOffset;
    }

    public String getQuery() {
        return mQuery;
    }

    public void setDebug(Boolean debug) {
        mDebug = debug;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public void setQuery(String query) {
        mQuery = query;
    }

    /**
     * Its value() becomes the path segment after the base URL.
     */
    public void setSearchType(SearchType searchType) {
        mSearchType = searchType;
    }
}
