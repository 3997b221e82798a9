/*
 * Fetches a URL through a file cache and uses HTTP revalidation to keep the cached copy current.
 * If the cached copy is fresh and passes the Cacheable check, it is returned without a request.
 * Otherwise a GET is sent, with conditional headers when a cached stream is still held.
 * keepHeaders then copies the response's freshness data into the FileInfo. A 200 response is
 * staged in a temp file and checked before it replaces the entry, and a 304 response reuses the
 * cached copy. Any other status or a failure falls back to the stale copy through useStaleResult.
 * The overloads without a cache argument share the static CACHE.
 */
package com.solviren.android.vector.util;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.vector.TileCache;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class CachedDownloader {
	
	/**
	 * Timeouts are in milliseconds; getHttpConnectionParams also uses them as fallbacks for
	 * non-positive arguments.
	 */
	private static final int CONNECTION_TIMEOUT = 5000,
							 READ_TIMEOUT = 5000,
							 SOCKET_BUFFER_SIZE = 8 * 1024;
	private static final TileCache CACHE = new TileCache();
	
	
	/**
	 * A null map adds nothing, so the request then goes out unconditional.
	 */
	private static void addHeaders(HttpGet get, Map<String, String> headers)
	{
		if (null != headers) {
			Iterator<Entry<String, String>> it = headers.entrySet().iterator();
			while(it.hasNext()) {
				Entry<String, String> entry = it.next();
				get.addHeader(entry.getKey(), entry.getValue());
			}
		}
	}
	
	/**
	 * Uses the 5000 ms defaults for both timeouts.
	 */
	public static Object download(TileCache cache, FileInfo info, String url, Cacheable object)
	{
		return download(cache, info, url, object, READ_TIMEOUT, CONNECTION_TIMEOUT);
	}
	
	public static Object download(TileCache cache, FileInfo info, String url, Cacheable object,
								  int connectionTimeout, int readTimeout)
	{
		Object result = null;
		InputStream cache_is = null, download_is = null;
		HttpResponse response = null;
		FileInfo temp_info = null;
		
		cache_is = cache.readFromFile(info);
		
		// A fresh entry that fails validation has had its stream read, so it is dropped and its
		// file is deleted. A stale entry keeps its unread stream for the conditional request and
		// the 304 branch.
		if (null != cache_is) { /* cache exists */
			if (!info.isStale()) { /* is cache stale? */
				result = object.validate(cache_is);
				if (null != result) { /* does cache validate? */
					L.d("Returning (" + url + ") from cache: still fresh");
					return result;
				}
				
				cache_is = null;
				cache.removeFile(info);
			}
		}
		
		HttpParams params = getHttpConnectionParams(connectionTimeout, readTimeout);
		HttpClient client = new DefaultHttpClient(params);
		HttpGet request = new HttpGet(url);
		
		try {
			Map<String, String> headers = null != cache_is ? makeHeaders(info) : null;
			addHeaders(request, headers);
			// A non-null cache_is that is stale still sends conditional headers, so the server may
			// answer 304; without a cached copy no conditional headers are sent.
			response = client.execute(request);
			// Header parsing problems are only logged, so the response is still handled. info is
			// updated for every status, errors included.
			try {
				keepHeaders(response, info);
			} catch (Exception e) {L.e(e);}
			
			switch(response.getStatusLine().getStatusCode()) {
			case HttpStatus.SC_OK:
				HttpEntity entity = null;
				
				L.d("Returning (" + url + ") from remote");
				
				entity = response.getEntity();
				
				// The new body replaces the cached copy, so the old stream is closed.
				if (null != cache_is) {
					try {
						cache_is.close();
					} catch (Exception e) {L.e(e);}
				}
				
				if (null == entity) {
					throw new Exception("HttpEntity was null, no content");
				}

				download_is = entity.getContent();
				// The download is validated from the temp file before moveFile, so a bad body
				// never overwrites a good entry. The temp file is deleted when validation fails.
				temp_info = cache.writeToTempFile(download_is);
				
				result = object.validate(cache.readFromFile(temp_info, false));
				if (null == result) { /* does the temp file validate? */
					cache.removeFile(temp_info);
				}
				else {
					cache.moveFile(temp_info, info);
					// This is the same writeToFile(info) call that the 304 branch uses to touch
					// the entry after keepHeaders reset accessed.
					cache.writeToFile(info);
				}

				break;
			case HttpStatus.SC_NOT_MODIFIED:
				L.d("Returning (" + url + ") from cache: not modified");
				result = object.validate(cache_is);
				if (null != result) {
					cache.writeToFile(info); /* 'touch' file */
				}
				break;
			default:
				// Statuses other than 200 and 304, such as 404 or 500, fall back to whatever is
				// cached, even if it is stale.
				result = useStaleResult(cache, info, object, cache_is);
				break;
			}
		} catch (SocketTimeoutException e) {
			L.d("(" + url + ") resulted in a socket timeout", e);
			// The cache file is reopened because cache_is may already be closed (200 branch) or
			// partly read.
			cache_is = cache.readFromFile(info);
			result = useStaleResult(cache, info, object, cache_is);
		} catch (Exception e) {
			L.w("Attempt to get (" + url + ") failed", e);
			// abort releases the connection before the fallback to the cache.
			request.abort();
			
			cache_is = cache.readFromFile(info);
			result = useStaleResult(cache, info, object, cache_is);
		}

		return result;
	}

	public static Object download(FileInfo info, String url, Cacheable object)
	{
		return download(CACHE, info, url, object, CONNECTION_TIMEOUT, READ_TIMEOUT);
	}
	
	public static Object download(FileInfo info, String url, Cacheable object, int connectionTimeout, int readTimeout)
	{
		return download(CACHE, info, url, object, connectionTimeout, readTimeout);
	}
	
	public static TileCache getCache()
	{
		return CACHE;
	}
	
	/**
	 * Sets HTTP/1.1 and disables Expect: 100-continue. For example, readTimeout 0 becomes a 5000
	 * ms socket timeout.
	 */
	private static HttpParams getHttpConnectionParams(int connectionTimeout, int readTimeout) {
		HttpParams params = new BasicHttpParams();
		
		HttpConnectionParams.setSocketBufferSize(params, SOCKET_BUFFER_SIZE);
		
		// Set some other settings.
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "utf-8");
		HttpProtocolParams.setUseExpectContinue(params, false);
		
		HttpConnectionParams.setConnectionTimeout(params, connectionTimeout > 0 ? connectionTimeout : CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, readTimeout > 0 ? readTimeout : READ_TIMEOUT);

		return params;
	}
	
	/**
	 * Returns false only when encoding or URI.create throws; the exception is logged.
	 */
	public static boolean isValidURL(String url)
	{
		boolean retVal = true;
		
		try {
			url = URLEncoder.encode(url, "UTF-8");
			URI.create(url);
		} catch (Exception e) {
			L.e(e);
			retVal = false;
		}
		
		return retVal;
	}
	
	/**
	 * Records when the entry was refreshed and how long it stays fresh. A Cache-Control max-age is
	 * parsed after Expires, so it overrides Expires; for example max-age=300 gives a maxAge of
	 * 300000 ms. maxAge is not cleared first, so with neither header the previous value stays. A
	 * value of 0, such as from max-age=0, becomes the 15-minute default.
	 */
	private static void keepHeaders(HttpResponse response, FileInfo info)
	{
		Header header = null;
		
		/* info.accessed will contain the time the cache was last accessed...
		 * which in this case will be now
		 */
		info.accessed = System.currentTimeMillis();
		
		// Get Last-Modified value
		header = response.getFirstHeader("Last-Modified");
		// lastMod defaults to now, and a parsable Last-Modified header replaces it.
		info.lastMod = header != null ? info.accessed : info.accessed;
		try {
			if (null != header) {
				Date date = DateUtils.parseDate(header.getValue());
				info.lastMod = date.getTime();
			}
		} catch (Exception e) {L.e(e);}
		
		// Get ETag value
		header = response.getFirstHeader("ETag");
		// A missing ETag header keeps the previously stored ETag.
		if (null != header) {
			info.etag = header.getValue();
		}
		
		// Get Expires value
		header = response.getFirstHeader("Expires");
		if (null != header) {
			try {
				Date date = DateUtils.parseDate(header.getValue());
				// This is Expires minus now, so a past Expires yields a negative maxAge and the
				// entry is immediately stale.
				info.maxAge = (date.getTime() - info.accessed);
			} catch (Exception e) {L.e(e);}
		}
		
		// Get Max-Age value
		try {
			Header[] hdrs = response.getHeaders("Cache-Control");
			for (Header curr: hdrs) {
				if (curr.getValue().contains("max-age")) {
					// Takes the text after the last '='. Text left after the number makes
					// parseLong throw, which is logged and ends the loop.
					String limitStr = curr.getValue().substring(curr.getValue().lastIndexOf('=') + 1);
					long limit = Long.parseLong(limitStr);
					
					info.maxAge = limit * 1000;
				}
			}
		} catch (Exception e) {L.e(e);}
		
		if (0 == info.maxAge) {
			info.maxAge = FileInfo.DEFAULT_MAX_AGE;
		}
	}
	
	/**
	 * The ETag takes priority. Without one, lastMod is sent as an HTTP date; a lastMod of 0 sends
	 * the epoch.
	 */
	private static Map<String, String> makeHeaders(FileInfo info)
	{
		Map<String, String> retVal = new HashMap<String, String>();
		
		if (null != info.etag) {
			retVal.put("If-None-Match", info.etag);
		}
		else {
			String dateStr = DateUtils.formatDate(new Date(info.lastMod));
			retVal.put("If-Modified-Since", dateStr);
		}
		
		return retVal;
	}
	
	public static void setCacheDir(String dir)
	{
		// Locks CACHE so that concurrent setup calls don't overlap.
		synchronized(CACHE) {
			CACHE.setupPersistentCache(dir);
		}
	}
	
	/**
	 * A null stream yields null. An entry that fails validation is deleted so it is not served
	 * again.
	 */
	private static Object useStaleResult(TileCache cache, FileInfo info, Cacheable object, InputStream stream)
	{
		Object result = null;
		if (null != stream) {
			result = object.validate(stream);
			if (null == result) {
				cache.removeFile(info);
			}
		}
		
		return result;
	}

}
