/*
 * Issues venue event requests after expanding the URL as a template with fixed values: count 20,
 * an empty sort, and page 1. Like the airport client, it tracks the last request it created and
 * cancels it before each new call. When expansion fails, the warning is logged, no request is
 * issued, and null is returned in place of a Request.
 */
package com.solviren.android.ace.details.venue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.damnhandy.uri.template.MalformedUriTemplateException;
import com.damnhandy.uri.template.UriTemplate;
import com.damnhandy.uri.template.VariableExpansionException;
import com.solviren.android.ace.address.VenueEvents;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.L;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Client for retrieving venue's events information sent in response to an
 * HTTP GET request.
 */
public class VenueEventsClient extends BaseNetworkClient<Void, VenueEvents> {

    private static final String PARAM_COUNT = "count";
    private static final int PARAM_COUNT_VALUE = 20;
    private static final String PARAM_SORT = "sort";
    private static final String PARAM_SORT_VALUE = "";
    private static final String PARAM_PAGE = "page";
    private static final int PARAM_PAGE_VALUE = 1;
    private Request mLastRequest;

    /**
     * Fills the count, sort and page variables in the template URL. It logs the failure and
     * returns null when the template or the expanded URL is malformed.
     */
    private URL expandUriTemplate(URL url) {
        // The template is parsed from the URL text, filled with the three variables, and the
        // result is parsed again as a URL; each step has its own failure exception.
        try {
            URL newUrl = new URL(UriTemplate.fromTemplate(url.toString())
                    .set(PARAM_COUNT, PARAM_COUNT_VALUE)
                    .set(PARAM_SORT, PARAM_SORT_VALUE)
                    .set(PARAM_PAGE, PARAM_PAGE_VALUE)
                    .expand());
            return newUrl;
        } catch (MalformedURLException e) {
            L.w("Exception expanding URL " + url, e);
            return null;
        } catch (VariableExpansionException e) {
            L.w("Exception expanding URL " + url, e);
            return null;
        } catch (MalformedUriTemplateException e) {
            // No return here; control falls through to the null return below.
            L.w("Exception expanding URL " + url, e);
        }
        return null;
    }

    public Request cancelLastAndIssueRequest(URL url, Response.Listener<VenueEvents> listener) {
        return cancelLastAndIssueRequest(url, listener, null);
    }

    public void cancelLastRequest() {
        if (mLastRequest != null && !mLastRequest.isCanceled()) {
            mLastRequest.cancel();
        }
        mLastRequest = null;
    }

    public Request cancelLastAndIssueRequest(URL url, Response.Listener<VenueEvents> listener,
                                             Response.ErrorListener errorListener) {
        // The previous request is cancelled even when expansion later fails and nothing new is
        // issued.
        cancelLastRequest();
        // When expansion fails, no request is issued.
        URL expandedUrl = expandUriTemplate(url);
        return expandedUrl == null ? null : issueRequest(expandedUrl, listener, errorListener);
    }

    /**
     * @see BaseNetworkClient#newRequest(java.net.URL, Object, Response.Listener, Response.ErrorListener)
     */
    @Override
    public Request newRequest(URL url, Void extras, Response.Listener<VenueEvents> listener,
                              Response.ErrorListener errorListener) {
        // Records the request so the next cancelLastAndIssueRequest or cancelLastRequest can
        // cancel it.
        mLastRequest = new VenueEventsRequest(url.toString(), listener, errorListener);
        return mLastRequest;
    }

    /**
     * Package-private accessor for the request currently tracked; null after cancelLastRequest.
     */
    Request getLastRequest() {
        return mLastRequest;
    }
}
