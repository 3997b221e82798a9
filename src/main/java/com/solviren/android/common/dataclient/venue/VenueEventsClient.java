package com.solviren.android.common.dataclient.venue;

import com.android.volley.Request;
import com.android.volley.Response;
import com.damnhandy.uri.template.MalformedUriTemplateException;
import com.damnhandy.uri.template.UriTemplate;
import com.damnhandy.uri.template.VariableExpansionException;
import com.solviren.android.common.model.venue.VenueEvents;
import com.solviren.android.commoncore.dataclient.BaseNetworkClient;
import com.solviren.android.commoncore.log.L;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A client which can be used to request venue events data from the service.
 */
public class VenueEventsClient extends BaseNetworkClient<Void, VenueEvents> {

    private static final String PARAM_COUNT = "count";
    private static final String PARAM_SORT = "sort";
    private static final String PARAM_PAGE = "page";
    private static final String PARAM_SORT_VALUE = "";
    private static final int PARAM_COUNT_VALUE = 20;
    private static final int PARAM_PAGE_VALUE = 1;

    private Request<?> mLastRequest;

    /**
     * Fills the count, sort and page variables of the URL template, e.g. count=20, page=1, sort
     * empty. Logs the failure and returns null when expansion or URL parsing fails.
     */
    private URL expandUriTemplate(final URL url) {
        URL expandedUrl = null;
        try {
            UriTemplate template = UriTemplate.fromTemplate(url.toString());
            template.set(PARAM_COUNT, PARAM_COUNT_VALUE);
            template.set(PARAM_SORT, PARAM_SORT_VALUE);
            template.set(PARAM_PAGE, PARAM_PAGE_VALUE);

            String expanded = template.expand();
            expandedUrl = new URL(expanded);
        } catch (MalformedURLException e) {
            // The failure is logged and null is returned, so no request is issued.
            String message = "Exception expanding URL " + url;
            L.w(message, e);
        } catch (VariableExpansionException e) {
            String message = "Exception expanding URL " + url;
            L.w(message, e);
        } catch (MalformedUriTemplateException e) {
            String message = "Exception expanding URL " + url;
            L.w(message, e);
        }

        return expandedUrl;
    }

    public Request<?> cancelLastAndIssueRequest(URL url, Response.Listener<VenueEvents> listener) {
        return cancelLastAndIssueRequest(url, listener, null);
    }

    public void cancelLastRequest() {
        if (mLastRequest != null && !mLastRequest.isCanceled()) {
            mLastRequest.cancel();
        }
        mLastRequest = null;
    }

    Request<?> getLastRequest() {
        return mLastRequest;
    }

    public Request<?> cancelLastAndIssueRequest(URL url, Response.Listener<VenueEvents> listener, Response.ErrorListener errorListener) {
        cancelLastRequest();
        // Template expansion happens before issuing, so the URL passed in is a template, not a
        // final URL. A template that cannot be expanded issues no request.
        URL expandedUrl = expandUriTemplate(url);
        return expandedUrl == null ? null : issueRequest(expandedUrl, listener, errorListener);
    }

    @Override
    public Request<?> newRequest(URL url, Void parameter, Response.Listener<VenueEvents> listener, Response.ErrorListener errorListener) {
        // Recorded so a later cancelLastAndIssueRequest can cancel this request.
        mLastRequest = new VenueEventsRequest(url.toString(), listener, errorListener);
        return mLastRequest;
    }
}
