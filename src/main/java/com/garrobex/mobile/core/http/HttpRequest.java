/*
 * Runs one blocking HTTP request per call through Apache HttpClient and turns the outcome into an
 * HttpResponse. execute builds a GET, POST or HEAD request and applies default headers. It then
 * copies the caller's headers and cookies over those defaults, executes the request and reads the
 * body, decompressing it when the response declares gzip. Any exception is folded into the result
 * as status NO_CONNECTIVITY with the exception message, so callers never see a thrown error. The
 * user agent is static state shared by every call.
 */
package com.garrobex.mobile.core.http;

import com.garrobex.metrics.http.HttpHeader;
import com.garrobex.mobile.core.util.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.AbstractHttpMessage;

public final class HttpRequest 
{
	public static final int HTTP_PROBLEM = -1;
	/**
	 * Status written on any exception, which keeps failures apart from real HTTP codes.
	 */
	public static final int NO_CONNECTIVITY = 0;
	
	public static final String HTTP_METHOD_GET = "GET";
	public static final String HTTP_METHOD_POST = "POST";
	public static final String HTTP_METHOD_HEAD = "HEAD";
	
	/**
	 * Null means setHeaders adds no User-Agent header.
	 */
	private static String sUserAgent;
	
	private HttpRequest() {}
	
	public static void setUserAgent(String userAgent) {
		sUserAgent = userAgent;
	}
	
	public static String getUserAgent() {
		return sUserAgent;
	}
	
	public static HttpResponse get(String url) 
	{
		return execute(HTTP_METHOD_GET, url, null, null);
	}
	
	public static HttpResponse get(String url, HttpHeaders headers) 
	{
		return execute(HTTP_METHOD_GET, url, headers, null);
	}
	
	public static HttpResponse post(String url, byte[] body) 
	{
		return execute(HTTP_METHOD_POST, url, null, body);
	}
	
	public static HttpResponse post(String url, HttpHeaders headers, byte[] body) 
	{
		return execute(HTTP_METHOD_POST, url, headers, body);
	}
	
	/**
	 * The method name is matched case-insensitively, and body is used only for POST. The returned
	 * object is never null.
	 */
	public static HttpResponse execute(String method, String url, HttpHeaders headers, byte[] body) 
	{
		HttpResponse result = new HttpResponse();
		HttpRequestBase httpRequest = null;
		HttpClient httpClient = null;
		
		try
		{
			// A new client per call means no connections or cookies carry over between requests.
			httpClient = new DefaultHttpClient();
			
			// create a method according to the full Url
			httpRequest = createHttpMethod(method, url, body);
			
			setHeaders(method, httpRequest, headers);
	
			org.apache.http.HttpResponse httpResponse = httpClient.execute(httpRequest);
			processHttpResponse(url, httpResponse, result);
		} 
		catch (Exception e)
		{	
			// Aborting releases any connection the failed request may hold.
			if(httpRequest != null)
			{
				// abort the request
				httpRequest.abort();
			}
			
			result.status = NO_CONNECTIVITY;
			// For an unsupported method this is the text built in createHttpMethod, such as
			// "Method PUT not supported".
			result.statusText = e.getMessage();
			
		}
		finally
		{
			// Runs on success and failure alike, so each call's client releases its connections.
			httpClient.getConnectionManager().shutdown();
		}
		
		return result;
	}
	
	private static void processHttpResponse(String url, org.apache.http.HttpResponse httpResponse, HttpResponse result) throws IOException
	{
		if (null != httpResponse)
		{
			// Non-2xx codes such as 404 are stored as-is, with no exception raised.
			result.status = httpResponse.getStatusLine().getStatusCode();
			result.statusText = httpResponse.getStatusLine().getReasonPhrase();
			// Header names come back lowercased, so response lookups need lowercase names.
			result.headers = HttpHeaders.parseHeaders(url, httpResponse.getAllHeaders());
			
			HttpEntity httpEntity = httpResponse.getEntity();
			// Starts as the raw entity and is swapped for a decompressing wrapper only when
			// Content-Encoding lists gzip.
			HttpEntity entityToRead = httpEntity;
			
			final Header encoding = httpEntity != null ? httpEntity.getContentEncoding() : null;
			if (encoding != null)
			{
				for (HeaderElement element : encoding.getElements())
				{
					// Content-Encoding may hold several comma-separated elements, and the match
					// ignores case.
					if (element.getName().equalsIgnoreCase("gzip"))
					{
						entityToRead = new GzipDecompressingEntity(httpResponse.getEntity());
						break;
					}
				}
			}
			
			// With no entity, as with many HEAD responses, data stays null.
			if (null != entityToRead)
			{
				final InputStream responseStream = entityToRead.getContent();
				result.data = readResponseStream(responseStream);
			}
		}
	}
	
	/**
	 * Collects the whole stream into memory in 1024-byte chunks. If read throws, the finally block
	 * still builds the bytes, but the exception propagates and they are discarded.
	 */
	private static byte[] readResponseStream(InputStream responseStream) throws IOException
	{
		byte[] result = null;
		ByteArrayOutputStream baos = null;
		try
		{
			int bufferSize = 1024;
			byte[] buffer = new byte[bufferSize];
			baos = new ByteArrayOutputStream();
		
			while(true)
			{
				int count = responseStream.read(buffer, 0, buffer.length);
				// A return of -1 marks end of stream; 0 is treated the same way.
				if (count <= 0)
				{
					break;
				}
				baos.write(buffer, 0, count);
			}
		}
		finally
		{
			if (null != baos)
			{
				baos.flush();
				result = baos.toByteArray();
				baos.close();
			}
		}
		
		return result;
	}
	
	private static HttpRequestBase createHttpMethod(String method, String url, byte[] body) throws Exception
	{
		HttpRequestBase httpRequest = null;
		if(HTTP_METHOD_GET.equalsIgnoreCase(method)) 
		{
			httpRequest = new HttpGet(url);
		} 
		else if(HTTP_METHOD_POST.equalsIgnoreCase(method)) 
		{
			HttpPost post = new HttpPost(url); 
			httpRequest = post;
			// A null body sends a POST with no entity.
			if(body != null) 
			{
				ByteArrayEntity bodyEntity = new ByteArrayEntity(body);
				post.setEntity(bodyEntity);
			}
		}
		else if(HTTP_METHOD_HEAD.equalsIgnoreCase(method))
		{
			httpRequest = new HttpHead(url);
		}
		else
		{
			throw new Exception("Method " + method + " not supported");
		}
		
		return httpRequest;
	}
	
	private static void setHeaders(String method, AbstractHttpMessage httpMessage, HttpHeaders headers) throws IOException 
	{
		// User-Agent
		if(sUserAgent != null)
		{
			// setHeader overwrites any existing header of that name instead of adding a second
			// one.
			httpMessage.setHeader("User-Agent", sUserAgent);
		}
		
		httpMessage.setHeader("Content-Language", "en-US");
		
		// Disable caching
		httpMessage.setHeader("Cache-Control", "no-store,no-cache");
		
		// Set Accept header
		httpMessage.setHeader("Accept", "*/*");
		
		// Gzip support
		if (httpMessage.containsHeader("Accept-Encoding") == false) {
			// A caller-supplied Accept-Encoding is copied later with setHeader and overrides this
			// default.
			httpMessage.addHeader("Accept-Encoding", "gzip");
		}
			
		// Set Content-Type
		if(HTTP_METHOD_POST.equals(method)
			  && (headers == null || headers.containsHeader("Content-Type") == false)) 
		{
			// The default applies only when the caller's headers have no "Content-Type" entry
			// under that exact name.
			httpMessage.setHeader("Content-Type", "application/x-www-form-urlencoded");
		}
		
		// copy the caller's headers onto the request
		if(headers != null)
		{
			HttpHeader[] allHeaders = headers.getHeaders();
			for(HttpHeader httpHeader : allHeaders)
			{
				if(StringUtil.isNullOrEmpty(httpHeader.name) == false && StringUtil.isNullOrEmpty(httpHeader.value) == false)
				{
					// Copied after the defaults, so caller values override them; for duplicate
					// names in the caller list, the last one wins.
					httpMessage.setHeader(httpHeader.name, httpHeader.value);
				}
			}
			
			// configure the "Cookie" header
			StringBuilder cookiesHeaderValue = new StringBuilder(256);
			// Cookies are joined with "; ", and a cookie with a null value is sent as its bare
			// name. For example a=1, b and c=3 give "a=1; b; c=3".
			for(HttpCookie httpCookie : headers.getCookies())
			{
				if(StringUtil.isNullOrEmpty(httpCookie.name) == false)
				{
					if(cookiesHeaderValue.length() > 0) 
					{
						cookiesHeaderValue.append(';');
						cookiesHeaderValue.append(' ');
					}
					cookiesHeaderValue.append(httpCookie.name);
					if(httpCookie.value != null) 
					{
						cookiesHeaderValue.append('=');
						cookiesHeaderValue.append(httpCookie.value);
					}
				}
			}
			// No Cookie header is set when no cookie had a name.
			if(cookiesHeaderValue.length() > 0) 
			{
				httpMessage.setHeader("Cookie", cookiesHeaderValue.toString());
			}
		}
	}
	
	/**
	 * Wraps a gzip-encoded entity so callers read decompressed bytes while other entity properties
	 * pass through.
	 */
	static class GzipDecompressingEntity extends HttpEntityWrapper
	{
		public GzipDecompressingEntity(final HttpEntity entity)
		{
			super(entity);
		}
	
		@Override
		public InputStream getContent() throws IOException, IllegalStateException
		{
			InputStream wrappedin = wrappedEntity.getContent();
			// GZIPInputStream reads the gzip header on construction, so a malformed body fails
			// here with an IOException.
			return new GZIPInputStream(wrappedin);
		}
	
		@Override
		public long getContentLength()
		{
			// length of ungzipped content is not known
			return -1;
		}
	}
}
