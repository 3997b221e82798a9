package com.solviren.android.commoncore.dataclient;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.net.URL;

/**
 * Interface for a network client able to make remote invocations of a data source to fetch, create, update, or delete objects of type
 * <code>ResponseDataType</code> by providing parameters of type <code>RequestDataType</code>.
 */
public interface NetworkClient<RequestDataType, ResponseDataType> {

    /**
     * Issues a request against an endpoint at a URL. This method takes a response listener but no request data because it is expected that
     * some requests will not require request data (e.g., a GET request requiring no specific request data other than the URL).
     *
     * @param url              for the endpoint to which we are issuing the request.
     * @param responseListener to be informed when the response comes, regardless of its content
     * @return request object that was issued.
     */
    public Request issueRequest(URL url, Response.Listener<ResponseDataType> responseListener);

    /**
     * Issues a request against an endpoint at a URL. This method takes a response listener but no request data because it is expected that
     * some requests will not require request data (e.g., a GET request requiring no specific request data other than the URL).
     *
     * @param url              for the endpoint to which we are issuing the request.
     * @param responseListener to be informed when the response comes, regardless of its content
     * @param errorListener    to be told if any error response returned.
     * @return request object that was issued.
     */
    public Request issueRequest(URL url, Response.Listener<ResponseDataType> responseListener, Response.ErrorListener errorListener);

    /**
     * Issues a request against an endpoint at a URL.
     *
     * @param endpointUrl      for the endpoint to which we are issuing the request.
     * @param requestData      that will be made available to the underlying service via a request object that is constructed.
     * @param responseListener to be informed when the response comes, regardless of its content
     * @return request object that was issued.
     */
    public Request issueRequest(URL endpointUrl, RequestDataType requestData, Response.Listener<ResponseDataType> responseListener);

    /**
     * Issues a request against an endpoint at a URL.
     *
     * @param endpointUrl      for the endpoint to which we are issuing the request.
     * @param requestData      that will be made available to the underlying service via a request object that is constructed.
     * @param responseListener to be informed when the response comes, regardless of its content
     * @param errorListener    to be told if any error response returned.
     * @return request object that was issued.
     */
    public Request issueRequest(URL endpointUrl, RequestDataType requestData, Response.Listener<ResponseDataType> responseListener,
                                Response.ErrorListener errorListener);

    /**
     * Returns the request queue to which requests are sent for processing.
     *
     * @return the request queue to which requests are sent for processing.
     */
    public RequestQueue getRequestQueue();

    /**
     * Issues a request obtained from <code>newRequest</code>.
     *
     * @param request to be issued (including its associated listeners as may have been specified in the construction of the request).
     * @return request that was issued.
     */
    public Request issueRequest(Request request);
}
