package com.solviren.android.common.volley;

import com.android.volley.Response;

/**
 * Convenience interface combining {@link com.android.volley.Response.ErrorListener} and
 * {@link com.android.volley.Response.Listener} into a single interface.
 *
 * @param <ResponseType> The type of data that will be returned by a {@link com.android.volley.Response}
 *                       object.
 */
public interface ResponseAndErrorListener<ResponseType> extends Response.ErrorListener,
        Response.Listener<ResponseType> {
}
