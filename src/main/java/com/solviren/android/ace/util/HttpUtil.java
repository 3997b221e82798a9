package com.solviren.android.ace.util;

import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Helper Utility for working with HTTP requests.
 */
@Instrumented
public class HttpUtil {    
    
    public static final String ACCEPT_HEADER = "Accept";
    /**
     * In milliseconds; also used as the fallback when a connection timeout of zero or less is
     * passed.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    /**
     * In milliseconds; the fallback socket read timeout, and the value the short overloads pass
     * in.
     */
    private static final int READ_TIMEOUT = 3000;

    /**
     * Given an {@link InputStream}, read the entire contents and return
     * the {@link InputStream} content returned as a String.
     * 
     * @param is Stream of data to consume as a String
     * @return String containing the contents of the {@link InputStream} if any exist.
     * @throws IOException Thrown if problems read the {@link InputStream} occurred.
     */
    public static String convertStreamToString(InputStream is) throws IOException {
        // A null stream gives an empty string, not an exception.
        if (is != null) {
            Writer buffer = new StringWriter();
            char[] buff = new char[1024];
            try {
                Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                int n;
                while ((n = in.read(buff)) != -1) {
                    buffer.write(buff, 0, n);
                }
            } finally {
                // Closes the stream even when reading fails; the reader wrapping it is not closed
                // on its own.
                is.close();
            }
            return buffer.toString();
        } else {
            return "";
        }
    }
    
    /**
     * Helper method to run an http GET request and return the results.
     * @param urlPath to make the http request against
     * @return <code>String</code> equivalent of that http GET call.
     * @throws Exception Exceptions thrown while executing the request.
     */
    public static String execute(String urlPath) throws Exception {
    	return execute(urlPath, CONNECTION_TIMEOUT);
    }

    /**
     * Executes the given HTTP GET request, awaits and returns the response
     * as an {@link HttpResponse}.
     * <p>In general, an HTTP response contains a status, headers, and a
     * response body returned by the server.</p>
     * 
     * @param urlPath expected to exist and be a valid http address string
     * representation. Will be used as target of this HTTP request
     * @param headers to be set on this HTTP GET Request
     * @param connectionTimeout used for both connecting and reading. If set to 0 or less,
     * the defaults {@link #CONNECTION_TIMEOUT} and {@link #READ_TIMEOUT} are used.
     * @return an <code>HttpResponse</code>
     * @throws Exception Exceptions thrown while executing the request.
     */
    public static HttpResponse executeAsHttpResponse(String urlPath, Map<String, String> headers, int connectionTimeout) throws Exception {
    	// Create http-client which handles processing of HTTP Requests.
    	DefaultHttpClient httpclient = new DefaultHttpClient(getHttpConnectionParams(connectionTimeout, connectionTimeout));
    	// Create an http GET request, which represents our URL.
    	HttpGet httpget = new HttpGet(urlPath);
    	try {
    		if (headers != null) {
    			for (String header : headers.keySet()) {
    				httpget.addHeader(header, headers.get(header));
    			}
    		}
    		// The request runs through the New Relic wrapper so it is recorded.
    		return ApacheInstrumentation.execute(httpclient, httpget);
    	} catch (Exception e) {
    		// Aborts the request so its connection is released before the exception is thrown
    		// again.
    		httpget.abort();
    		new StringBuilder("Error while retrieving response from ").append(urlPath).append(", ").append(e);
    		throw e;
    	}
    }
    
    /**
     * Passes READ_TIMEOUT as the timeout, so a GET made this way waits 3000 ms to connect instead
     * of the 10000 ms default.
     */
    public static InputStream executeAsStream(String urlPath) throws Exception {
    	return executeAsStream(urlPath, null, READ_TIMEOUT);
    }
    
    public static InputStream executePostAsStream(String urlPath, Map<String, String> params) {
    	return executePostAsStream(urlPath, null, params, null);
    }
    
    /**
     * Basic HTTP Parameterization to be used in {@link #executeAsHttpResponse(String, Map, int)} operations.
     * 
     * @param connectionTimeout to be set when establishing a network connection
     * @param readTimeout to be set when reading data from a socket
     * @return parameters sent to this http request
     */
    private static HttpParams getHttpConnectionParams(int connectionTimeout, 
    		int readTimeout) {
		HttpParams httpParameters = new BasicHttpParams();
		
		// Set the buffer size
		HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
		// Set the HTTP protocol version
		HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
		// Set encoding to utf-8
		HttpProtocolParams.setContentCharset(httpParameters, "utf-8");
		// Disable the "Expect: 100-continue" handshake
		HttpProtocolParams.setUseExpectContinue(httpParameters, false);
		// Set the timeout in milliseconds until a connection is established.
		if (connectionTimeout <= 0) {
			// Zero or less means use the default instead of an unlimited wait.
			connectionTimeout = CONNECTION_TIMEOUT;
		}
		HttpConnectionParams.setConnectionTimeout(httpParameters, connectionTimeout);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		if (readTimeout <= 0) {
			readTimeout = READ_TIMEOUT;
		}
		HttpConnectionParams.setSoTimeout(httpParameters, readTimeout);
		
		return httpParameters;
	}
    
	public static Map<String, String> getQueryMap(String query) {
		// Expects "a=1&b=2" and gives {a=1, b=2}. A pair with no "=" or an empty value throws an
		// index error, a repeated name keeps the last value, and values are not URL-decoded.
		String[] params = query.split("&");
		Map<String, String> map = new HashMap<String, String>();
		for (String param : params) {
			String name = param.split("=")[0];
			String value = param.split("=")[1];
			map.put(name, value);
		}
		return map;
	}

	private static boolean isGZIPEncoded(HttpEntity httpEntity) {
		  Header contentEncoding = httpEntity.getContentEncoding();
		  if (contentEncoding != null) {
		    HeaderElement[] codecs = contentEncoding.getElements();
		    // A Content-Encoding header can list several codings; any gzip entry counts, ignoring
		    // case.
		    for (HeaderElement codec : codecs) {
		        if (codec.getName().equalsIgnoreCase("gzip")) {
		            return true;
		        }
		    }
		  }
		  return false;
	}

    /**
     * Returns null when the request fails, returns no body, or cannot be read, so callers cannot
     * tell these cases apart.
     */
    public static String runPost(String postUrl, Map<String, String> params) {
		InputStream response = executePostAsStream(postUrl, params);
		if (response != null) {
			String responseStr;
			try {
				responseStr = HttpUtil.convertStreamToString(response);
				response.close();
				return responseStr;
			} catch (IOException e) {
				return null;
			}
		} else {
			return null;
		}
	}

    public static String execute(String url, int connectionTimeout) throws Exception {
        return execute(url, null, connectionTimeout);
    }
    
	public static InputStream executeAsStream(String url, Map<String, String> headers, int connectionTimeout) throws Exception {
	    HttpResponse httpResponse = executeAsHttpResponse(url, headers, connectionTimeout);

        HttpEntity responseEntity = httpResponse.getEntity();
        InputStream input = null;
        
        // Returns null when the response has no entity; gzip bodies are unwrapped here so callers
        // always read plain bytes.
        if (responseEntity != null) {
        	if (isGZIPEncoded(responseEntity)) {
        		input = new GZIPInputStream(responseEntity.getContent());
        	} else {
        		input = responseEntity.getContent();
        	}
        }
        return input;
	}

	public static InputStream executePostAsStream(String url, Map<String, String> params, int connectionTimeout) {
		return executePostAsStream(url, null, params, connectionTimeout, null);
	}
	
	public static String execute(String urlPath, Map<String, String> headers, int connectionTimeout) throws Exception {
    	return HttpUtil.convertStreamToString(executeAsStream(urlPath, headers, connectionTimeout));
    }

	public static InputStream executePostAsStream(String url, Map<String, String> headers, Map<String, String> params, String content) {
		return executePostAsStream(url, headers, params, READ_TIMEOUT, content);
	}

    public static InputStream executePostAsStream(String urlPath, Map<String, String> headers, 
            Map<String, String> params, int connectionTimeout, String content) {
        int responseCode = 0;
        // The connect timeout is always the default here; only the read timeout comes from the
        // argument.
        DefaultHttpClient httpclient = new DefaultHttpClient(getHttpConnectionParams(CONNECTION_TIMEOUT,
                connectionTimeout));
        HttpPost httppost = new HttpPost(urlPath);
        
        if (headers != null) {
            for (String header : headers.keySet()) {
                httppost.addHeader(header, headers.get(header));
            }
        }
        
        if (content != null) {
            // Encodes with the platform default charset.
            httppost.setEntity(new ByteArrayEntity(content.getBytes()));
        }
        
        try {
            // When params is given, its form entity replaces any raw content set above.
            if (params != null) {
                List<NameValuePair> nvps = new ArrayList<NameValuePair>(params.size());
                for (String key : params.keySet()) {
                    nvps.add(new BasicNameValuePair(key, params.get(key)));
                }
                httppost.setEntity(new UrlEncodedFormEntity(nvps));
            }
                        
            HttpResponse response = ApacheInstrumentation.execute(httpclient, httppost);
            responseCode = response.getStatusLine().getStatusCode();
            new StringBuilder("StatusCode: ").append(responseCode);
            // Only 200, 201 and 204 count as success; every other status returns null.
            if (responseCode != 200 && responseCode != 204 && responseCode != 201 /*Created*/) {
                new StringBuilder("Error ").append(responseCode).append(" while retrieving response from ").append(urlPath);
                return null;
            }
            // 204 has no body, so null is returned on success as well.
            if (responseCode == 204) {
                return null;
            } 
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                return entity.getContent();
            }
        } catch (Exception e) {
            httppost.abort();
            new StringBuilder("Error while retrieving response from ").append(urlPath);
        }
        
        return null;
    }

}
