/*
 * Turns a GuidanceInfo into a full guidance URL and sends it through a CancelSafeClientWrapper
 * around a GuidanceClient. getGuidanceRouteUrl copies the info's fields and the API key into a
 * GuidanceRouteUrl, whose string form becomes the request Uri. The GuidanceInfo travels with that
 * Uri so the client can use it when parsing. makeRequest adapts the wrapper's callbacks to
 * GuidanceCallbacks, makeRequests sends a batch and reports results by index, and cancelRequest
 * goes through the same wrapper.
 */
package com.solviren.android.guidance;

import android.net.Uri;
import android.util.Pair;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solviren.android.common.util.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;
import com.solviren.android.commoncore.util.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes functionality to initiate and cancel calls to the guidance service.
 */
public class GuidancePerformer {

    private final CancelSafeClientWrapper<GuidanceInfo,MqGuidanceResult,GuidanceClient> mGuidanceClientWrapper;
    /**
     * Base address that every request URL is built from; getGuidanceRouteUrl calls toString on it,
     * so it must be non-null.
     */
    private final Uri mUri;
    /**
     * Checked non-blank in the constructor and written into every request URL.
     */
    private String mApiKey;

    /**
     * Contains success and failure callbacks for a call to the guidance service.
     */
    public interface GuidanceCallbacks {

        void onFailure(RequestErrorInfo errorInfo);
        void onSuccess(String url, String respBody, MqGuidanceResult result);

    }
    public GuidancePerformer(Uri uri, String apiKey, GuidanceClient guidanceClient) {
        // Wraps the client so that both request methods and cancelRequest go through one wrapper.
        this(uri, apiKey, new CancelSafeClientWrapper<GuidanceInfo, MqGuidanceResult, GuidanceClient>(guidanceClient));
    }

    /**
     * Package-private, so code in this package can supply its own wrapper; only the API key is
     * validated.
     */
    GuidancePerformer(Uri uri, String apiKey, CancelSafeClientWrapper<GuidanceInfo,MqGuidanceResult,GuidanceClient> guidanceClientWrapper){
        ParamUtil.validateParamNotBlank(apiKey);
        mApiKey = apiKey;
        mUri = uri;
        mGuidanceClientWrapper = guidanceClientWrapper;
    }

    /**
     * Copies each GuidanceInfo field onto the URL builder, so the info and its options must be
     * non-null.
     */
    private GuidanceRouteUrl getGuidanceRouteUrl(Uri uri, GuidanceInfo guidanceInfo) {

        GuidanceRouteUrl url = new GuidanceRouteUrl(uri.toString(), mApiKey);
        url.setGuidanceSessionId(guidanceInfo.getGuidanceSessionId());
        url.setDirectionsSessionId(guidanceInfo.getDirectionsSessionId());
        url.setRequestType(guidanceInfo.getRequestType());
        url.setForceTrafficReroute(guidanceInfo.isForceTrafficReroute());
        url.setMustAvoidLinkIds(guidanceInfo.getMustAvoidLinkIds());
        url.setLocations(guidanceInfo.getAddresses());
        url.setRouteType(guidanceInfo.getOptions().getType());
        // Always CURRENT, whatever the route options hold.
        url.setTimeType(GuidanceRouteUrl.TimeType.CURRENT);
        // Traffic is used only for UseTrafficInfluence.YES; any other value sends false.
        url.setUseTraffic(guidanceInfo.getOptions().getUseTrafficInfluence() == RouteOptions.UseTrafficInfluence.YES);
        url.setUnits(guidanceInfo.getOptions().getUnits());
        url.setLocale(guidanceInfo.getOptions().locale);
        url.setDirection(guidanceInfo.getOptions().direction);
        url.setAvoidManeuverDuration(guidanceInfo.getOptions().avoidManeuverDuration);
        url.setAvoids(guidanceInfo.getOptions().getAvoids());
        url.setGeneralize(guidanceInfo.getOptions().getGeneralizationMeters());
        url.setLinkIds(guidanceInfo.getLinkIds());
        url.setConditionsAheadDistance(guidanceInfo.getConditionsAheadDistance());
        return url;

    }

    /**
     * Cancel the current request and any callbacks associated with the request.
     */
    public void cancelRequest() {
       // Cancellation is delegated entirely to the wrapper, which tracks the in-progress request.
       mGuidanceClientWrapper.cancelAnyInProgressRequest();
    }

    /**
     * Make a request using the given callbacks.  Can cancel with {@link #cancelRequest()}.
     */
    public void makeRequest(GuidanceInfo guidanceInfo, final GuidanceCallbacks guidanceCallbacks) {
        // Only the callbacks are checked; a null guidanceInfo fails inside getGuidanceRouteUrl.
        ParamUtil.validateParamNotNull(guidanceCallbacks);
        String request = getGuidanceRouteUrl(mUri, guidanceInfo).toString();
       // The GuidanceInfo goes with the Uri because the client needs it to attach addresses and
       // report parse failures.
       mGuidanceClientWrapper.makeRequest(Uri.parse(request), guidanceInfo, new CancelSafeClientWrapper.ResponseListener<MqGuidanceResult>() {

            @Override
            public void onError(Request req, VolleyError volleyError) {
                // Wraps the failed request and its Volley error into one RequestErrorInfo for the
                // caller.
                guidanceCallbacks.onFailure(RequestErrorInfo.forVolleyError(req, volleyError));
            }

            @Override
            public void onSuccess(Request req, MqGuidanceResult mqGuidanceResult) {
                // Passes the URL that was actually sent and the body VolleyUtil extracts from the
                // request, along with the parsed result.
                guidanceCallbacks.onSuccess(req.getUrl(), VolleyUtil.extractBody(req), mqGuidanceResult);
            }
        });
    }

    /**
     * Allows simultaneous requests and returns each result together with the index of its request.
     */
    public void makeRequests(List<GuidanceInfo> guidanceInfos, final Response.Listener<Pair<Integer,MqGuidanceResult>> successListener, final Response.ErrorListener errorListener) {
        // Holds one Uri and GuidanceInfo pair per input, in the same order as guidanceInfos.
        List<Pair<Uri,GuidanceInfo>> infos = new ArrayList<Pair<Uri, GuidanceInfo>>(guidanceInfos.size());
        for(GuidanceInfo guidanceInfo : guidanceInfos) {
            infos.add(Pair.create(Uri.parse(getGuidanceRouteUrl(mUri, guidanceInfo).toString()), guidanceInfo));
        }
       mGuidanceClientWrapper.makeRequests(infos, new CancelSafeClientWrapper.MultiRequestResponseListener<MqGuidanceResult>() {
            @Override
            public void onSuccess(int index, Request req, MqGuidanceResult guidanceResult) {
                // successListener is not null-checked, so it is required.
                successListener.onResponse(Pair.create(index, guidanceResult));
            }

            @Override
            public void onError(int index, Request req, VolleyError volleyError) {
                // The error listener is optional, and the index and request are dropped, so the
                // caller only sees the VolleyError.
                if(errorListener != null) {
                    errorListener.onErrorResponse(volleyError);
                }
            }
        });
    }
}
