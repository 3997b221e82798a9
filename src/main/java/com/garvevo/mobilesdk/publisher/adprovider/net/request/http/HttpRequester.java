/*
 * Sends HTTP requests through one lazily built Apache client held by the nested factory, retrying
 * I/O failures and turning every failure into an HttpRequesterException with a NETWORK_CONNECTION
 * cause. performGet wraps performHttpGet: it makes sure the WebView cookie sync manager exists
 * first and copies the client's cookies into the WebView CookieManager afterwards. downloadFile
 * streams a successful GET body into a new file. The client reads its user agent from
 * UserAgentProvider once, when it is first built.
 */
package com.garvevo.mobilesdk.publisher.adprovider.net.request.http;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.garvevo.mobilesdk.commons.io.IOUtils;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.utils.UserAgentProvider;
import com.garvevo.mobilesdk.publisher.ErrorCause;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpResponse;
import org.apache.http.client.RedirectHandler;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpOptions;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpTrace;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpRequester {

	/**
	 * Milliseconds; used for the socket read timeout, the connect timeout and the wait for a
	 * pooled connection.
	 */
	private static final int TIMEOUT_INTERVAL = 15000;
	private static final int MAX_OK_HTTP_CODE = 299;
	private static final int MIN_OK_HTTP_CODE = 200;
	/**
	 * Total number of attempts, not extra ones: a first IOException logs retry 1 of 2 and tries
	 * again, and a second logs retry 2 of 2 and gives up.
	 */
	private static final int RETRY_COUNT = 2;

	/**
	 * Holds the single client this requester reuses, so cookies and pooled connections carry over
	 * between calls on the same instance.
	 */
	private HTTPClientFactory httpClientFactory;	

	static final SDKLogger LOGGER = SDKLogger.getInstance(HttpRequester.class);


	public HttpRequester() {
		this.httpClientFactory = new HTTPClientFactory();
	}

	public HttpRequester(RedirectHandler redirectHandler) {
		this.httpClientFactory = new HTTPClientFactory(redirectHandler);
	}

	/**
	 * CookieSyncManager.getInstance throws IllegalStateException until createInstance has run, so
	 * the catch branch is the normal path on the first call.
	 */
	private void initCookieSyncManager(Context context) {
		try {
			if (CookieSyncManager.getInstance() == null) {
				CookieSyncManager.createInstance(context);
			}
		} catch (IllegalStateException e) {
			LOGGER.w("Cookie manager was not initialized. Initializing now.");
			CookieSyncManager.createInstance(context);
		}
	}

	/**
	 * Copies each cookie in the client's store into the WebView CookieManager so WebView content
	 * sees cookies set by these requests; toGMTString is deprecated.
	 */
	@SuppressWarnings("deprecation")
	private void persistCookies() {
		List<Cookie> cookies = httpClientFactory.getHttpClient().getCookieStore().getCookies();
		if (cookies != null) {
			for (Cookie cookie : cookies)
			{
				// Builds a string such as sid=42; domain=.example.com, with an expires attribute
				// added only when the cookie has an expiry date.
				String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
				if (cookie.getExpiryDate() != null){
					cookieString = cookieString + "; expires=" + cookie.getExpiryDate().toGMTString();
				}
				// The cookie is keyed by its domain without the leading dot, and the read-back
				// below checks under that same key.
				CookieManager.getInstance().setCookie(removeLeadingDot(cookie.getDomain()), cookieString);
				if (cookie.getExpiryDate() != null) {
					LOGGER.d("Saving cookie for domain:" + removeLeadingDot(cookie.getDomain())+ ": " + cookieString + "; expires: " + cookie.getExpiryDate().toGMTString());
				}
				else {
					LOGGER.d("Saving cookie for domain:" + removeLeadingDot(cookie.getDomain())+ ": " + cookieString + "; expires: not provided.");
				}
				if (CookieManager.getInstance().getCookie(removeLeadingDot(cookie.getDomain())) == null) {
					LOGGER.e("Cookie not saved for domain: " + cookie.getDomain());
				}		
			}
			CookieSyncManager.getInstance().sync();

		}
	}

	/**
	 * .example.com becomes example.com; null and undotted domains are returned unchanged.
	 */
	private String removeLeadingDot(String domain) {
		if (domain != null && domain.startsWith(".")) {
			return domain.substring(1);
		}
		else {
			return domain;
		}
	}

	/**
	 * Returns the absolute path of the written file; non-2xx statuses, network failures and I/O
	 * errors all surface as HttpRequesterException.
	 */
	public  String downloadFile(String url, String savePath)
	{
		try
		{
			HttpResponse response = performHttpGet(url, null);
			int statusCode = response.getStatusLine().getStatusCode();

			if (statusCode < MIN_OK_HTTP_CODE || statusCode > MAX_OK_HTTP_CODE)
			{
				// we failed to download the file.
				if (response.getEntity() != null) {
					// Consuming the body releases the connection back to the pool before the
					// exception is thrown.
					response.getEntity().consumeContent();
				}
				throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Could not download: " + url);
			}

			// The file name is everything after the last slash of the URL.
			String fileName = url.substring(url.lastIndexOf("/") + 1);
			
			// check if file already exists
			if (new File(savePath + "/" + fileName).exists())
			{
				// Picks the first free numeric suffix: if a.png and a.png_1 exist, the file is
				// saved as a.png_2.
				int sufix = 1;
				while (new File(savePath + "/" + fileName + "_" + sufix).exists())
				{
					sufix ++;
				}
				fileName = fileName + "_" + sufix;
			}
			
			File file = new File (savePath + "/" + fileName);
			
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));

			IOUtils.copyLarge(response.getEntity().getContent(), out);
			IOUtils.closeQuietly(out);

			return file.getAbsolutePath();
			// download finished.
		}
		catch (HttpRequesterException httpRequesterException)
		{
			throw httpRequesterException;
		}
		catch (Exception exception)
		{
			throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, exception);
		}
	}
	
	/**
	 * The context is only needed to create the cookie sync manager when none exists yet.
	 */
	public HttpResponse performGet(Context context, String url,	Map<String, String> headers) {
		initCookieSyncManager(context);
		try {
			HttpResponse response = performHttpGet(url, headers);
			return response ;
		}
		finally {
			// Runs in finally, so cookies are copied even when the request throws.
			persistCookies();
		}
	}


	/**
	 * Non-2xx responses are returned as they are; only a failure to get any response throws.
	 */
	public HttpResponse performHttpGet(String url,	Map<String, String> headers)  {
		try {
			HttpGet httpGet = new HttpGet(url);
			if (headers != null) {
				for (Entry<String, String> headerEntry : headers.entrySet()) {
					httpGet.addHeader(headerEntry.getKey(), headerEntry.getValue());
				}
			}

			HttpResponse response = null;
			int retry = 0;
			while (true)
			{
				try
				{
					LOGGER.d("[HTTP GET AT:] " + url);
					response = httpClientFactory.getHttpClient().execute(httpGet);					
					return response;
				}
				catch (IOException e)
				{
					// let 's retry
					retry++;
					LOGGER.d("Could not perform HTTP Get. Performing retry " + retry + " of " + RETRY_COUNT);
					// Only IOException triggers another attempt; any other exception leaves the
					// loop at once through the outer catch.
					if (retry >= RETRY_COUNT)
					{
						break;
					}
				}
			}

			// Reached only after all RETRY_COUNT attempts have failed with IOException.
			throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Could not perform HTTP Get." );
		}
		catch (HttpRequesterException httpRequesterException) {
			throw httpRequesterException;
		}
		catch (Exception exception) {
			throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Could not perform HTTP Get.", exception);
		}
	}

	public HttpResponse performHttpRequest(String url,	String httpMethod, Map<String, String> headers)  {
		try {
			// The method name is matched case-insensitively, so get and GET are the same; a null
			// method fails here and is wrapped by the catch below.
			httpMethod = httpMethod.toUpperCase();
			HttpRequestBase httpRequest;

			// CONNECT is sent as a plain GET to the same URL.
			if (httpMethod.equals("GET") || (httpMethod.equals("CONNECT"))) {
				httpRequest = new HttpGet(url);
			}
			else if (httpMethod.equals("DELETE")) {
				httpRequest = new HttpDelete(url);
			}
			else if (httpMethod.equals("HEAD")) {
				httpRequest = new HttpHead(url);
			}
			else if (httpMethod.equals("OPTIONS")) {
				httpRequest = new HttpOptions(url);
			}
			else if (httpMethod.equals("TRACE")) {
				httpRequest = new HttpTrace(url);
			}
			else if (httpMethod.equals("POST")) {
				httpRequest = new HttpPost(url);
			}
			else if (httpMethod.equals("PUT")) {
				httpRequest = new HttpPut(url);
			}
			else {
				LOGGER.w("Unsupported Http method: " + httpMethod + " for url: " + url);
				// The catch below wraps this exception again, so callers see it as the cause of
				// the outer HttpRequesterException.
				throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Unsupported HTTP method: " + httpMethod);
			}

			if (headers != null) {
				for (Entry<String, String> headerEntry : headers.entrySet()) {
					httpRequest.addHeader(headerEntry.getKey(), headerEntry.getValue());
				}
			}

			HttpResponse response;
			int retry = 0;
			while (true)
			{
				try
				{
					LOGGER.d("[HTTP " + httpMethod + " AT:] " + url);
					response = httpClientFactory.getHttpClient().execute(httpRequest);
					return response;
				}
				catch (IOException e)
				{
					// let 's retry
					retry++;
					LOGGER.d("Could not perform HTTP " + httpMethod + ". Performing retry " + retry + " of " + RETRY_COUNT);
					if (retry >= RETRY_COUNT)
					{
						break;
					}
				}
			}
		}
		catch (Exception exception) {
			throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Could not perform HTTP " + httpMethod + ". ", exception);
		}

		throw new HttpRequesterException(ErrorCause.NETWORK_CONNECTION, "Could not perform HTTP " + httpMethod );
	}

	static class HTTPClientFactory {
		private DefaultHttpClient httpClient;
		private RedirectHandler redirectHandler;	
		
		public HTTPClientFactory()
		{
		}
		
		public HTTPClientFactory(RedirectHandler redirectHandler) {
			this.redirectHandler = redirectHandler;	
		}
		
		/**
		 * Applies one value to all three timeouts; when no user agent is given, the library
		 * default header is left in place.
		 */
		private void populateParams(int connectionTimeOut, String userAgent, HttpParams httpParams)
		{
			HttpConnectionParams.setSoTimeout(httpParams, connectionTimeOut);
	        HttpConnectionParams.setConnectionTimeout(httpParams, connectionTimeOut);
	        ConnManagerParams.setTimeout(httpParams, connectionTimeOut);
	        if (userAgent != null) {
	            HttpProtocolParams.setUserAgent(httpParams, userAgent);
	        }
		}
		
		public DefaultHttpClient getHttpClient() {
			if (httpClient == null) {
				SchemeRegistry schemeRegistry = new SchemeRegistry();
				
		        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		        
		        HttpParams httpParams = new BasicHttpParams();
	            // Can block for up to 10 seconds while UserAgentProvider waits for its UI-thread
	            // lookup; a null result leaves the default agent.
	            String userAgent = UserAgentProvider.getInstance().getUserAgent();
	    		LOGGER.d("user-agent: " + userAgent);
		        populateParams(TIMEOUT_INTERVAL, userAgent, httpParams);           
		        
		        ClientConnectionManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		        
		        httpClient = new DefaultHttpClient(cm, httpParams);
		        if (redirectHandler != null) {
		        	httpClient.setRedirectHandler(redirectHandler);
		        }
			}
			return httpClient;
		}
	}
}
