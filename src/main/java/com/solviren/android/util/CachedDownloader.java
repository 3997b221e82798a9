package com.solviren.android.util;

import com.solviren.android.mapquest3d.TileCache;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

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

/**
 * Provides persistent caching for arbitrary objects downloaded from the web.
 */
public final class CachedDownloader {
    /**
     * Both timeouts are in milliseconds and are also used whenever a caller passes a value of zero
     * or less.
     */
    private static final int CONNECTION_TIMEOUT = 5000;
    private static final TileCache CACHE = new TileCache();
    private static final int READ_TIMEOUT = 5000;
    private static final String LOG_TAG = "mq.util.cacheddownloader";
    private static final int SOCKET_BUFFER_SIZE = 8 * 1024;

    private static final void addHeaders(HttpGet get, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                get.addHeader(e.getKey(), e.getValue());
            }
        }
    }

    /**
     * Downloads the resource at {@code url}, using the cached copy where possible.
     */
    public static final Object download(TileCache cache, FileInfo info, String url, Cacheable listener) {
        return download(cache, info, url, listener, CONNECTION_TIMEOUT, READ_TIMEOUT);
    }

    /**
     * Downloads the resource at {@code url}, using the cached copy where possible.
     *
     * @param connectionTimeout the TCP synchronous connection timeout, in milliseconds.
     * @param readTimeout       the TCP asynchronous read timeout, in milliseconds.
     */
    public static final Object download(TileCache cache, FileInfo info, String url, Cacheable listener, int connectionTimeout, int readTimeout) {

        //try the cache
        InputStream result = cache.readFromFile(info);
        // A fresh cached copy is returned without any network request if the listener accepts it.
        // A rejected copy is deleted and a download is tried.
        if (result != null && !info.isStale()) {
            Object validated = listener.validate(result);
            if (validated != null) {
                // cache contained a result that was still fresh, so use it.
                new StringBuilder("Returning (").append(url).append(") from cache: still fresh");
                return validated;
            }

            //clean it up
            result = null;
            cache.removeFile(info);
        }

        HttpParams params = getHttpConnectionParams(connectionTimeout, readTimeout);
        HttpClient client = new DefaultHttpClient(params);

        HttpGet get = new HttpGet(url);
        try {
            // When a cached copy is held, the request is conditional: it sends the stored ETag if
            // there is one, otherwise the stored Last-Modified time.
            if (result != null) {
                addHeaders(get, makeHeaders(info));
            }
            HttpResponse response = client.execute(get);

            try {
                // Freshness data from the response is stored even when it only partly parses, so a
                // failure here does not stop the download.
                keepHeaders(response, info);
            } catch (Exception ex) {
                // Certain fields didn't parse, etc
            }

            HttpEntity entity = null;

            switch (response.getStatusLine().getStatusCode()) {
                case HttpStatus.SC_NOT_MODIFIED:
                    //The existing cache entry is up to date.
                    new StringBuilder("Returning (").append(url).append(") from cache: not modified");
                    // A 304 reply reuses the stream read from the cache. If the entry was fresh
                    // but rejected, or missing, result is null here.
                    Object validated = listener.validate(result);
                    if (validated != null) {
                        //touch the existing disk entry since it's "valid"
                        cache.writeToFile(info);
                    }
                    return validated;
                case HttpStatus.SC_OK:
                    new StringBuilder("Returning (").append(url).append(") from remote");
                    entity = response.getEntity();
                    if (result != null) {
                        //close the current result and get the entity
                        try {
                            result.close();
                        } catch (Exception e2) {
                            // ignored
                        }

                    }
                    break;
                // Any other status falls back to the cached copy, if one exists.
                default:
                    return useStaleResult(cache, info, listener, result);
            }


            if (entity != null) {
                // Content goes to a temporary file first, so a body the listener rejects never
                // replaces the existing cache entry.
                FileInfo temp = cache.writeToTempFile(entity.getContent());
                result = cache.readFromFile(temp, false);
                Object validated = listener.validate(result);

                if (validated != null) {
                    //wrote to temp file, now link it to the input
                    cache.moveFile(temp, info);
                    //write the info as well for completeness
                    cache.writeToFile(info);
                    return validated;
                } else {
                    cache.removeFile(temp);
                    return validated;
                }
            } else {
                throw new Exception("HttpEntity was null, no content");
            }
        } catch (SocketTimeoutException ste) {
            new StringBuilder("(").append(url).append(") resulted in a socket timeout");
            return useStaleResult(cache, info, listener, result);
        } catch (Exception e) {
            new StringBuilder("Attempt to get (").append(url).append(") failed: ").append(e);
            // Aborting releases the connection after failures other than a timeout.
            get.abort();
            return useStaleResult(cache, info, listener, result);
        }

    }

    public static final Object download(FileInfo info, String url, Cacheable listener) {
        return download(CACHE, info, url, listener, CONNECTION_TIMEOUT, READ_TIMEOUT);
    }

    /**
     * Downloads the resource at {@code url} using the shared default cache.
     */
    public static final Object download(FileInfo info, String url, Cacheable listener, int connectionTimeout, int readTimeout) {
        return download(CACHE, info, url, listener, connectionTimeout, readTimeout);
    }

    public static TileCache getCache() {
        return CACHE;
    }

    /**
     * Creates the default httpconnectionParams
     */
    private static final HttpParams getHttpConnectionParams(int connectionTimeout, int readTimeout) {
        HttpParams result = new BasicHttpParams();

        HttpConnectionParams.setSocketBufferSize(result, SOCKET_BUFFER_SIZE);

        HttpProtocolParams.setVersion(result, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setContentCharset(result, "utf-8");
        HttpProtocolParams.setUseExpectContinue(result, false);

        // Timeout values of zero or less fall back to the 5000 ms defaults.
        HttpConnectionParams.setConnectionTimeout(result, connectionTimeout > 0 ? connectionTimeout
                : CONNECTION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(result, readTimeout > 0 ? readTimeout
                : READ_TIMEOUT);

        return result;
    }

    public static boolean isValidURL(String url2Check) {
        boolean returnVal = false;

        try {
            //check it against URI pattern
            URI uri = URI.create(url2Check);
            returnVal = true;
        } catch (Exception ae) {

        }

        return returnVal;
    }

    /**
     * If the response is valid, extract the relevant cache information for this object.
     */
    private static final void keepHeaders(HttpResponse response, FileInfo file) {

        //accessed is set to the local time; last mod falls back to it
        file.accessed = System.currentTimeMillis();
        Header lastMod = response.getFirstHeader("Last-Modified");

        result:
        {
            // If Last-Modified is missing or cannot be parsed, lastMod falls back to the access
            // time.
            long l = file.accessed;
            try {
                Date mod = DateUtils.parseDate(lastMod.getValue());
                l = mod.getTime();
            } catch (Exception ex) {
                // no usable Last-Modified header
            } finally {
                file.lastMod = l;
            }
        }


        Header etag = response.getFirstHeader("ETag");
        if (etag != null) {
            file.etag = etag.getValue();
        }

        //try and get the max age, if we fail, we tell it to stay in the cache for 15 mins
        Header expires = response.getFirstHeader("Expires");
        try {
            Date exp = DateUtils.parseDate(expires.getValue());
            // Turns an absolute expiry into an age relative to now. A past date gives a negative
            // max-age, which makes the entry stale at once.
            file.maxAge = exp.getTime() - file.accessed;
        } catch (Exception e1) {
            // no usable Expires header
        } finally {
            //try and get the cache control headers
            try {
                Header[] cacheControlHeaders = response.getHeaders("Cache-Control");
                for (Header cc : cacheControlHeaders) {
                    if (cc.getValue().contains("max-age")) {
                        // Takes the text after the last '='. With "public, max-age=60" that is
                        // "60", giving 60000 ms. If another directive with '=' follows, parseLong
                        // fails and that header is skipped.
                        String maxAgeString = cc.getValue().substring(cc.getValue().lastIndexOf('=') + 1);
                        long maxAge = Long.parseLong(maxAgeString);
                        // When both are present, Cache-Control max-age overrides the value taken
                        // from Expires.
                        file.maxAge = maxAge * 1000L; //convert seconds to milliseconds
                    }
                }
            } catch (Exception e2) {
                // no usable Cache-Control header
            }
            // Falls back to 15 minutes, but only when exactly zero. A value left over from an
            // earlier response is kept.
            if (file.maxAge == 0) {
                //if nothing suitable was found, use the default
                file.maxAge = FileInfo.DEFAULT_MAX_AGE;
            }
        }

    }

    /**
     * Returns a map of headers to send on the HTTP request
     *
     * @param info the cache data upon which the headers should be based
     * @return a map of headers
     */
    private static final Map<String, String> makeHeaders(FileInfo info) {
        Map<String, String> result = new HashMap<String, String>();

        // The ETag is preferred. Without one, a lastMod of 0 sends the 1970 epoch date.
        if (info.etag != null) {
            result.put("If-None-Match", info.etag);
        } else {
            result.put("If-Modified-Since", DateUtils.formatDate(new Date(info.lastMod)));
        }
        return result;
    }

    /**
     * Sets the default on-disk cache directory for all calls to {@code this.download()}
     *
     * @param dir the directory to persist cache data to
     */
    public static void setCacheDir(String dir) {
        // Locks on the shared cache so that changing its directory cannot run at the same time as
        // other code that locks on it.
        synchronized (CACHE) {
            CACHE.setupPersistentCache(dir);
        }
    }

    /**
     * Returns the cached result if the listener accepts it, otherwise null. A rejected copy is
     * removed from the cache.
     */
    private static final Object useStaleResult(TileCache cache, FileInfo gi, Cacheable listener, InputStream result) {
        Object validated = null;
        if (result != null) {
            validated = listener.validate(result);
            if (validated == null) {
                cache.removeFile(gi);
            }
        }
        return validated;
    }
}
