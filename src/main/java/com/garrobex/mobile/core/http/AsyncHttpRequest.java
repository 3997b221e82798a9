/*
 * Runs one HTTP request on an AsyncTask worker thread and delivers the response to a handler on
 * the main thread. The static get, post and execute helpers build an instance and start it at
 * once. The constructor alone only prepares the task, so execute() must be called afterwards, and
 * cancel() can stop the delivery. Each instance wraps exactly one task, so it can be started only
 * once.
 */
package com.garrobex.mobile.core.http;

import android.os.AsyncTask;

/**
 * <p>
 * Sends an HTTP request in a background thread. The HTTP request is sent along with its body (if
 * any) in it's entirety.
 *
 */
public final class AsyncHttpRequest
{
	//
	// CONSTANTS
	//

	/**
	 * This indicates there is no connectivity.
	 */
	public static final int NO_CONNECTIVITY = 0;

	/**
	 * This indicates some other issue with the HTTP request.
	 */
	public static final int HTTP_PROBLEM = -1;

	/**
	 * Indicates an HTTP GET request.
	 */
	public static final String HTTP_METHOD_GET = "GET";

	/**
	 * Indicates an HTTP HEAD request.
	 */
	public static final String HTTP_METHOD_HEAD = "HEAD";

	/**
	 * Indicates an HTTP POST request.
	 */
	public static final String HTTP_METHOD_POST = "POST";

	//
	// FIELDS
	//

	private String mMethod;
	private String mUrl;
	private HttpHeaders mHeaders;
	private byte[] mBody;
	private IHttpResponseHandler mResponseHandler;
	/**
	 * Created once per instance; volatile makes the reference set in the constructor visible to
	 * cancel and execute on other threads.
	 */
	private volatile HttpRequestTask mHttpRequestTask;
    /**
     * Written by doInBackground on the worker thread and read in onPostExecute, which AsyncTask
     * runs only after doInBackground has returned.
     */
    private HttpResponse mHttpResponse;

	//
	// CONSTRUCTORS
	//

	/**
	 * Sends an HTTP request in a background thread.
	 *
	 * @param method The HTTP method.
	 * @param aUrl The URL to request.
	 * @param aHeaders OPTIONAL. The HTTP headers.
	 * @param aBody The HTTP body.
	 * @param aResponseHandler The response handler.
	 */
	public AsyncHttpRequest(final String method, final String aUrl, final HttpHeaders aHeaders, final byte[] aBody,
			final IHttpResponseHandler aResponseHandler)
	{
		mMethod = method;
        mUrl = aUrl;
        mHeaders = aHeaders;
        mBody = aBody;
        mResponseHandler = aResponseHandler;
        // An AsyncTask runs only once, so a second execute() on the same request throws
        // IllegalStateException.
        mHttpRequestTask = new HttpRequestTask();
	}

	//
	// PUBLIC METHODS
	//

	public void cancel()
	{
		// Passing false means a request already running is not interrupted; AsyncTask then skips
		// onPostExecute, so the handler is not called.
		mHttpRequestTask.cancel(false);
	}
	
	public void execute()
	{
		// AsyncTask requires this call to be made from the main thread.
		mHttpRequestTask.execute();
	}

	/**
	 * Asynchronously sends an HTTP GET request.
	 *
	 * @param aUrl The URL to request.
	 * @param aResponseHandler The response handler.
	 *
	 * @return Returns the AsyncHttpRequest.
	 */
	public static AsyncHttpRequest get(final String aUrl, final IHttpResponseHandler aResponseHandler)
	{
		// No headers are sent.
		return get(aUrl, null, aResponseHandler);
	}

	/**
	 * Asynchronously sends an HTTP GET request.
	 *
	 * @param aUrl The URL to request.
	 * @param aHeaders The HTTP headers.
	 * @param aResponseHandler The response handler.
	 *
	 * @return Returns the AsyncHttpRequest.
	 */
	public static AsyncHttpRequest get(final String aUrl, final HttpHeaders aHeaders,
			final IHttpResponseHandler aResponseHandler)
	{
		// GET always sends a null body.
		return execute(HTTP_METHOD_GET, aUrl, aHeaders, null, aResponseHandler);
	}
		
	/**
	 * Asynchronously sends an HTTP POST request.
	 *
	 * @param aUrl The URL to request.
	 * @param aBody The HTTP body
	 * @param aResponseHandler The response handler.
	 *
	 * @return Returns the AsyncHttpRequest.
	 */
	public static AsyncHttpRequest post(final String aUrl, final byte[] aBody, final IHttpResponseHandler aResponseHandler)
	{
		// No headers are sent.
		return post(aUrl, null, aBody, aResponseHandler);
	}

	/**
	 * Asynchronously sends an HTTP POST request.
	 *
	 * @param aUrl The URL to request.
	 * @param aHeaders The HTTP headers.
	 * @param aBody The HTTP body
	 * @param aResponseHandler The response handler.
	 *
	 * @return Returns the AsyncHttpRequest.
	 */
	public static AsyncHttpRequest post(final String aUrl, final HttpHeaders aHeaders, final byte[] aBody,
			final IHttpResponseHandler aResponseHandler)
	{
		return execute(HTTP_METHOD_POST, aUrl, aHeaders, aBody, aResponseHandler);
	}

	/**
	 * Asynchronously sends an HTTP request. This method is used by the get() and post()
	 * methods.
	 *
	 * @param aHttpMethod The HTTP method, e.g. HTTP_METHOD_GET or HTTP_METHOD_POST.
	 * @param aUrl The URL to request.
	 * @param aHeaders The HTTP headers.
	 * @param aBody The HTTP body
	 * @param aResponseHandler The response handler.
	 *
	 * @return Returns the AsyncHttpRequest.
	 */
	public static AsyncHttpRequest execute(final String aHttpMethod, final String aUrl,
			final HttpHeaders aHeaders, final byte[] aBody, final IHttpResponseHandler aResponseHandler)
	{
		// Starts the request immediately; the returned object is mainly useful for cancel().
		AsyncHttpRequest asyncHttpRequest = new AsyncHttpRequest(aHttpMethod, aUrl, aHeaders, aBody, aResponseHandler);
		asyncHttpRequest.execute();
		return asyncHttpRequest;
	}

	/**
	 * The Android AsyncTask used to send the request.
	 */
	private class HttpRequestTask extends AsyncTask<Void, Void, Void>
	{
		//
		// SUPERCLASS METHODS
		//
		
		@Override
		protected Void doInBackground(Void... params)
		{
			// A blocking network call made off the main thread; whatever it returns is stored and
			// passed to the handler unchecked.
			mHttpResponse = HttpRequest.execute(mMethod, mUrl, mHeaders, mBody);    
	        return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			// A null handler makes the request fire-and-forget.
			if(mResponseHandler != null)
				mResponseHandler.onResponseCompleted(mHttpResponse);			
		}	
	}
}
