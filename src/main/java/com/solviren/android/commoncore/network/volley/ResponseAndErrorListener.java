/*
 * Joins Volley's success and error listener interfaces, so one object can serve as both callbacks
 * of a request.
 */
package com.solviren.android.commoncore.network.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface ResponseAndErrorListener<ResponseType> extends Response.Listener<ResponseType>, Response.ErrorListener {

    @Override
    void onErrorResponse(VolleyError error);

    @Override
    void onResponse(ResponseType response);
}
