/*
 * Holds the settings for a search request and turns them into a GET URL in toString. The
 * constructor fixes the base URL, client, install, session and app version and fills request
 * defaults; setters then change the query, search type, key, offset and debug flag. setSearchType
 * must be called before toString, since the path segment is read from mSearchType. The install and
 * session ids must be non-null because both are passed to URLEncoder.
 */
package com.solviren.android.search;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Creates the URLs for searches. The url has two sections that it parses from the SearchBuilder. The
 * generic query string section which every query will generate when the class setters are used. The
 * Search type and post-GET query section which is generated as defined by the setSearchType method
 * and filled by subclasses.
 */
public abstract class SearchUrlBuilder {

    /**
     * Response format sent as the outFormat parameter; its value() is private, but the enclosing
     * builder can still read it.
     */
    enum InputOutputFormats {
        JSON("json"), XML("xml");

        private final String mValue;

        private InputOutputFormats(String value) {
            mValue = value;
        }

        private String value() {
            return mValue;
        }
    }

    /**
     * The separators used to join the URL are static but not final, so assigning one changes the
     * URLs built by every instance.
     */
    protected static String PATH_SEPARATOR = "/";
    protected static String QUESTION_MARK = "?";
    protected static String EQUALS = "=";
    protected static String QUERY_PARAMETER_SEPARATOR = "&";

    protected SearchType mSearchType;

    private String mQuery;
    protected String mBaseUrl;
    /**
     * MapQuest developer key for building search urls.
     */
    protected String mKey;
    protected String mClientId;
    protected String mSessionId;
    protected String mInstallId;
    protected String mAppVersion;
    /**
     * Defaults to JSON; when it is null, the outFormat parameter is left out.
     */
    protected InputOutputFormats mOutFormat = InputOutputFormats.JSON;

    /**
     * Set to 10 and 0 by the constructor; they are package-private, so code in this package can
     * read them directly.
     */
    int mNumberOfHits;
    int mOffset;

    Boolean mDebug;
    protected String mSearchFields;
    private String mProfile;
    private Boolean mRetainP1s;

    public SearchUrlBuilder(String baseUrl, String clientId, String installId, String sessionId,
                            String appVersion) {
        mBaseUrl = baseUrl;
        mClientId = clientId;
        mSessionId = sessionId;
        mInstallId = installId;
        mAppVersion = appVersion;
        // Defaults for a search request
        mNumberOfHits = 10;
        mOffset = 0;
        mDebug = false;
        // Comma-separated field list that is appended as is, without URL encoding, so its commas
        // appear literally in the URL.
        mSearchFields = "id,phone,distance,GeoAddress,LatLng,Lng,Lat,Street,"
                + "PostalCode,AdminArea5,ResultCode,AdminArea3,AdminArea1,"
                + "website,name,score,extended,averageRating,reservationUrl,"
                + "numberOfRatings,opisGasPrices,sources";
        mProfile = "android-search";
        mRetainP1s = true;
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
        this.mDebug = debug;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    public void setQuery(String query) {
        this.mQuery = query;
    }

    public void setSearchType(SearchType searchType) {
        mSearchType = searchType;
    }

    /**
     * Stores the query on the builder before building, so later calls to toString() keep using it.
     */
    public String toString(String query) {
        setQuery(query);
        return toString();
    }

    @Override
    public String toString() {

        // Parameters are added in a fixed order: for example, with base B, type MAP, client C and
        // query coffee shop, the URL starts B/map?clientId=C&outFormat=json&query=coffee+shop and
        // continues with searchFields, profile, retainP1s, the two ids and appversion.
        StringBuilder sb = new StringBuilder();

        sb.append(mBaseUrl);
        // mSearchType must be set first; a null type fails here with a NullPointerException.
        sb.append(SearchUrlBuilder.PATH_SEPARATOR)
          .append(mSearchType.value());
        sb.append(SearchUrlBuilder.QUESTION_MARK)
          .append("clientId")
          .append(SearchUrlBuilder.EQUALS)
          .append(mClientId);

        if (mOutFormat != null) {
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR);
            sb.append("outFormat")
              .append(SearchUrlBuilder.EQUALS)
              .append(mOutFormat.value());
        }

        // URLEncoder applies form encoding, so spaces become + and reserved characters such as &
        // become %26, which keeps the query from splitting into extra parameters.
        if (null != mQuery) {
            try {
                sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
                  .append("query")
                  .append(SearchUrlBuilder.EQUALS)
                  .append(URLEncoder.encode(mQuery, "UTF8"));   // need to encode the query!
            }
            catch (UnsupportedEncodingException ignore) {}
        }

        // Search fields and profile drop their parameter when null; the constructor sets both, so
        // by default both are present.
        if (null != mSearchFields) {
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("searchFields")
              .append(SearchUrlBuilder.EQUALS)
              .append(mSearchFields);
        }

        if (null != mProfile) {
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("profile")
              .append(SearchUrlBuilder.EQUALS)
              .append(mProfile);
        }

        // Unboxes mRetainP1s, which the constructor sets to true, so this parameter is present by
        // default.
        if (mRetainP1s) {
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("retainP1s")
              .append(SearchUrlBuilder.EQUALS)
              .append("true");
        }

        // Append device ID and session ID
        try {
            // Both ids are appended and encoded on every build; a null install or session id makes
            // URLEncoder throw a NullPointerException instead of returning a URL.
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("mobileDeviceID")
              .append(SearchUrlBuilder.EQUALS)
              .append(URLEncoder.encode(mInstallId, "UTF8"))
              .append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("sessionID")
              .append(SearchUrlBuilder.EQUALS)
              .append(URLEncoder.encode(mSessionId, "UTF8"));
        }
        catch (UnsupportedEncodingException ignore) {}

        // add in the client version if set
        if (mAppVersion != null) {
            // The app version is appended without encoding.
            sb.append(SearchUrlBuilder.QUERY_PARAMETER_SEPARATOR)
              .append("appversion")
              .append(SearchUrlBuilder.EQUALS)
              .append(mAppVersion);
        }

        return sb.toString();
    }
}
