/*
 * Blocking HTTP GET and POST helpers built on Apache HttpClient, plus stream-to-string and
 * query-string parsing. Each request creates a fresh DefaultHttpClient configured by
 * getHttpConnectionParams. GET calls funnel through executeAsHttpResponse, with executeAsStream
 * unwrapping gzip bodies and execute or runRequest turning them into strings. GETs let exceptions
 * propagate after aborting the request, while the POST path catches errors and reports them, like
 * unaccepted statuses and empty responses, as a null stream.
 */
package com.solviren.android.common.util;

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
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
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

public class HttpUtil {

    /**
     * Both timeouts are in milliseconds and also serve as the fallbacks for non-positive values in
     * getHttpConnectionParams.
     */
    private static final int READ_TIMEOUT = 3000;
    public static final String ACCEPT_HEADER = "Accept";
    public static final int CONNECTION_TIMEOUT = 10000; //10 seconds

    /**
     * Decodes as UTF-8 in 1024-character chunks and closes the input stream even when reading
     * fails; a null stream yields an empty string.
     */
    public static String convertStreamToString(InputStream inputStream) throws IOException {
        if (inputStream != null) {
            Writer writer = new StringWriter();

            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "UTF-8"));
                int n;
                while ((n = reader.read(buffer)) != -1) {
                    writer.write(buffer, 0, n);
                }
            } finally {
                inputStream.close();
            }
            return writer.toString();
        } else {
            return "";
        }
    }

    public static String execute(String url) throws Exception {
        // Delegates through execute(url, null, timeout) to executeAsStream and
        // executeAsHttpResponse.
        return execute(url, CONNECTION_TIMEOUT);
    }

    public static HttpResponse executeAsHttpResponse(String url, Map<String, String> headers, int timeout) throws Exception {
        // The one timeout value sets both the connect and the read timeout, and no status check
        // happens here, so error responses are returned like successful ones.
        HttpClient client = new DefaultHttpClient(getHttpConnectionParams(timeout, timeout));
        HttpResponse response;
        HttpGet get = new HttpGet(url);
        try {
            if (headers != null) {
                for (String key : headers.keySet())
                    get.addHeader(key, headers.get(key));
            }

            response = client.execute(get);
            return response;
        } catch (Exception e) {
            String msg = "Error while retrieving response from " + url + ", " + e;
            // Aborting releases the connection before the original exception is rethrown to the
            // caller.
            get.abort();
            throw e;
        }
    }

    public static InputStream executeAsStream(String url) throws Exception {
        // Passes READ_TIMEOUT as the single timeout, so this call also connects with a 3000 ms
        // limit instead of CONNECTION_TIMEOUT.
        return executeAsStream(url, null, READ_TIMEOUT);
    }

    public static InputStream executePostAsStream(String url, Map<String, String> params){
        return executePostAsStream(url, null, params, null);
    }

    private static HttpParams getHttpConnectionParams(int connectionTimeout, int readTimeout) {
        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);
        HttpProtocolParams.setVersion(httpParameters, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(httpParameters, "utf-8");
        HttpProtocolParams.setUseExpectContinue(httpParameters, false);
        // A value of zero or less falls back to the defaults: a timeout of 0 gives a 10000 ms
        // connect and a 3000 ms read timeout.
        HttpConnectionParams.setConnectionTimeout(httpParameters, connectionTimeout > 0 ? connectionTimeout : CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, readTimeout > 0 ? readTimeout : READ_TIMEOUT);
        return httpParameters;
    }

    public static Map<String, String> getQueryMap(String query) {
        // Splits on '&' and then on the first '=', so "a=1&b=x=y" yields a=1 and b="x=y"; values
        // are not URL-decoded, a repeated key keeps its last value, and each pair must contain '='
        // or the [1] index throws.
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            map.put(param.split("=", 2)[0], param.split("=", 2)[1]);
        }
        return map;
    }

    private static boolean isGZIPEncoded(HttpEntity entity) {
        final Header contentEncoding = entity.getContentEncoding();
        if (contentEncoding != null) {
            // Content-Encoding may list several codings; any element named gzip, in any case,
            // counts.
            HeaderElement[] codecs = contentEncoding.getElements();
            for (HeaderElement codec : codecs) {
                if (codec.getName().equalsIgnoreCase("gzip")) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String runPost(String url, Map<String, String> params) {
        InputStream inputStream = executePostAsStream(url, params);
        // A null stream here covers errors, unaccepted statuses and 204 responses alike, all
        // reported as null.
        if (inputStream != null) {
            try {
                String result = convertStreamToString(inputStream);
                inputStream.close();
                return result;
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    public static String execute(String url, int timeout) throws Exception {
        return execute(url, null, timeout);
    }

    public static InputStream executeAsStream(String url, Map<String, String> headers, int timeout) throws Exception {

        HttpResponse response = executeAsHttpResponse(url, headers, timeout);
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            InputStream instream = null;
            // The body is wrapped in a GZIPInputStream when Content-Encoding says gzip, so callers
            // always read decoded bytes; a response without an entity gives null.
            if (isGZIPEncoded(entity)) {
                instream = new GZIPInputStream(entity.getContent());
            } else {
                instream = entity.getContent();
            }
            return instream;
        }
        return null;
    }

    public static InputStream executePostAsStream(String url, Map<String, String> params, int timeout) {
        return executePostAsStream(url, null, params, timeout, null);
    }

    public static String execute(String url, Map<String, String> headers, int timeout) throws Exception {
        String response = null;
        // A null stream from executeAsStream becomes an empty string, so a bodiless response is
        // indistinguishable from an empty body.
        response = convertStreamToString(executeAsStream(url, headers, timeout));
        return response;
    }

    public static InputStream executePostAsStream(String url, Map<String, String> headers, Map<String, String> params, String body) {
        return executePostAsStream(url, headers, params, READ_TIMEOUT, body);
    }

    /*
     * Does a POST and returns inputStream from response, or null on error or when there is no content.
     **/
    public static InputStream executePostAsStream(String url, Map<String, String> headers, Map<String, String> params,
                                                 int timeout, String body) {
        // Unlike the GET path, the connect timeout is always CONNECTION_TIMEOUT and the timeout
        // argument sets only the read timeout.
        HttpClient client = new DefaultHttpClient(getHttpConnectionParams(CONNECTION_TIMEOUT, timeout));
        HttpPost post = new HttpPost(url);
        if (headers != null) {
            for (String key : headers.keySet())
                post.addHeader(key, headers.get(key));
        }

        if (body != null) {
            // The body uses the platform default charset, and when params is non-null the form
            // entity set below replaces this body.
            post.setEntity(new ByteArrayEntity(body.getBytes()));
        }

        try {
            if (params != null) {
                List<NameValuePair> nvps = new ArrayList<NameValuePair>(params.size());
                for (String key : params.keySet()) {
                    nvps.add(new BasicNameValuePair(key, params.get(key)));
                }
                post.setEntity(new UrlEncodedFormEntity(nvps));
            }

            HttpResponse response = client.execute(post);
            StatusLine status = response.getStatusLine();
            final int statusCode = status.getStatusCode();
            String msg = "StatusCode: " + statusCode;
            // Only 200, 201 and 204 are accepted; 204 and every other status return null, and an
            // accepted response without an entity also returns null.
            if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_NO_CONTENT
                    || statusCode == HttpStatus.SC_CREATED) {

                if (statusCode == HttpStatus.SC_NO_CONTENT) {
                    return null;
                }

                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    return entity.getContent();
                }
            } else { //some other status code we're not handling, return null
                msg = "Error " + statusCode + " while retrieving response from " + url;
                return null;
            }

            return null;
        } catch (Exception e) {
            String msg = "Error while retrieving response from " + url;
            // Any failure aborts the request and is turned into a null return instead of an
            // exception.
            post.abort();
            return null;
        }
    }

    public static InputStream executeAsStream(String url, int timeout) throws Exception {
        return executeAsStream(url, null, timeout);
    }

    public static String runRequest(String url) throws Exception {
        return runRequest(url, null);
    }

    /**
     * Runs a GET and returns the body of a 200 response; any other status gives null.
     */
    public static String runRequest(String url, Map<String, String> headers) throws Exception {
        HttpResponse response = executeAsHttpResponse(url, headers, CONNECTION_TIMEOUT);
        // Unlike execute, this checks the status, so non-200 responses give null instead of an
        // error body.
        if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
            return null;
        }
        HttpEntity entity = response.getEntity();
        if (entity == null) {
            return null;
        }
        // The same gzip detection as executeAsStream, and the stream is closed by
        // convertStreamToString.
        return convertStreamToString(isGZIPEncoded(entity) ? new GZIPInputStream(entity.getContent()) : entity.getContent());
    }
}
