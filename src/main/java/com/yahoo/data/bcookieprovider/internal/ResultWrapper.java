package com.yahoo.data.bcookieprovider.internal;

import java.net.HttpCookie;
import java.util.List;

/**
 * Mutable holder with public fields for a provider result: bcookie data, advertiser data, cookies,
 * domain and path. It has no logic, so each field stays null or 0 until a caller sets it.
 */
public class ResultWrapper {
    public String bcookieValue;
    public int statusCode;
    public String errorMessage;
    public String bcookieVersion;
    public String bcookieSource;

    public String advertiserId;
    public Boolean limitAdTracking;

    public HttpCookie cookie;
    public HttpCookie secondaryCookie;

    public List<HttpCookie> cookies;

    public String domain;
    public String path;

    public Boolean adFlag;
    public Boolean optFlag;
}
