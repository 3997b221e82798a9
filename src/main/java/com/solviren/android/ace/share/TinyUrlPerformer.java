/*
 * Sends address data to a tinyurl service through a cancel-safe wrapper. It reports either an
 * error or the finished short URL through TinyUrlCallbacks. makeTinyUrlRequest posts to the
 * service URL given by EndpointProvider, and on success appends the returned value to a separate
 * base URL. cancelTinyUrlRequest goes to the same wrapper, so it acts on whatever request that
 * wrapper has in progress.
 */
package com.solviren.android.ace.share;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.solviren.android.ace.endpoints.EndpointProvider;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.common.network.RequestErrorInfo;
import com.solviren.android.commoncore.dataclient.CancelSafeClientWrapper;
import com.solviren.android.commoncore.util.ParamUtil;

/**
 * This component is responsible for creating a request to a tinyurl service and then building our desired tinyurl
 * from the response.  The request is cancel safe, and it uses the {@link CancelSafeClientWrapper} to accomplish this.
 */
public class TinyUrlPerformer {

    private final CancelSafeClientWrapper<TinyUrlClient.TinyUrlInfo, String, TinyUrlClient> mTinyUrlClientWrapper;
    private EndpointProvider mEndpointProvider;

    public TinyUrlPerformer(EndpointProvider endpointProvider) {
        this(endpointProvider, new CancelSafeClientWrapper<>(new TinyUrlClient()));
    }

    /**
     * Package-private so a prepared wrapper can be injected; the public constructor wraps a new
     * TinyUrlClient instead.
     */
    TinyUrlPerformer(EndpointProvider endpointProvider, CancelSafeClientWrapper<TinyUrlClient.TinyUrlInfo, String, TinyUrlClient> tinyUrlClientWrapper) {
        ParamUtil.validateParamsNotNull(endpointProvider, tinyUrlClientWrapper);
        mTinyUrlClientWrapper = tinyUrlClientWrapper;
        mEndpointProvider = endpointProvider;
    }

    public void cancelTinyUrlRequest() {
        mTinyUrlClientWrapper.cancelAnyInProgressRequest();
    }

    public void makeTinyUrlRequest(final TinyUrlClient.TinyUrlInfo tinyUrlInfo, final TinyUrlCallbacks callbacks) {

        // The service endpoint is looked up on each request rather than stored.
        mTinyUrlClientWrapper.makeRequest(mEndpointProvider.getUri(ServiceUris.Property.TINY_URL_SERVICE_URL),
                tinyUrlInfo, new CancelSafeClientWrapper.ResponseListener<String>() {
                    @Override
                    public void onError(Request request, VolleyError error) {
                        // Volley failures are converted to RequestErrorInfo, built from the
                        // request and error, before reaching the caller.
                        callbacks.onFailed(RequestErrorInfo.forVolleyError(request, error));
                    }

                    @Override
                    public void onSuccess(Request request, String result) {
                        // For example, a base URI with path /s and result abc becomes /s/abc.
                        // appendPath adds the result as a single encoded path segment.
                        callbacks.onSucceeded(
                                mEndpointProvider.getUri(ServiceUris.Property.TINY_URL_BASE_URL).buildUpon().appendPath(result).toString()
                        );
                    }
                });
    }

    public interface TinyUrlCallbacks {

        void onFailed(RequestErrorInfo requestErrorInfo);

        void onSucceeded(String tinyUrlResult);
    }
}
