/*
 * Volley request that downloads a file and delivers its bytes wrapped in a SmartFileResponse. The
 * response also carries a flag telling whether Volley served the bytes from its cache. The flag is
 * set by watching the markers that Volley adds as the request moves through its dispatchers.
 */
package com.solviren.android.ace.theme.retrieval;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.solviren.android.commoncore.util.VolleyUtil;

/**
 * A {@link Request} that will download a file and pass the result on to the listeners.
 */
public class FileRequest extends Request<SmartFileResponse>{

    private final Response.Listener<SmartFileResponse> mListener;
    /**
     * Starts false in the constructor and, once set to true, is never cleared again.
     */
    private boolean mWasCacheHit;

    public FileRequest(String url,
                       Response.Listener<SmartFileResponse> listener,
                       Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    public FileRequest(int method,
                       String url,
                       Response.Listener<SmartFileResponse> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mWasCacheHit = false;
    }

    @Override
    public void addMarker(String tag) {
        super.addMarker(tag);
        // Volley marks requests served from its cache with the "cache-hit" tag
        boolean wasCacheHit = tag.equals("cache-hit");
        // Markers other than the cache-hit tag leave the flag unchanged.
        if (wasCacheHit) {
            mWasCacheHit = true;
        }
    }

    @Override
    protected void deliverResponse(SmartFileResponse response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<SmartFileResponse> parseNetworkResponse(NetworkResponse response) {
        // Uses whatever the flag holds at parse time, so only a cache-hit marker added before
        // parsing is reflected.
        return VolleyUtil.responseSuccess(new SmartFileResponse(response.data, mWasCacheHit), response);
    }
}
