/*
 * Fires tracking URLs with plain HTTP GETs, one after another. Each URL's body is read and
 * discarded, then its connection is closed. An error on one URL is logged and does not stop the
 * rest.
 */
package com.solviren.android.geofencing.util;

import com.solviren.android.commoncore.log.L;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class UrlTrackingUtil {

    /**
     * Only the read is bounded; no connect timeout is set.
     */
    private static final int READ_TIMEOUT_MS = 1000;

    private static void close(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    public static void trackUrl(String url) {
        trackUrls(Collections.singletonList(url));
    }

    public static void trackUrls(List<String> tracks) {
        HttpURLConnection connection = null;
        // A failure on one URL is logged and the loop continues with the next.
        for (String url : tracks) {
            try {
                connection = ((HttpURLConnection) (new URL(url)).openConnection());
                connection.setReadTimeout(READ_TIMEOUT_MS);
                InputStream inputstream = connection.getInputStream();
                // drain the response body
                do {
                    // read returns -1 at end of stream, and the loop also stops at the first zero
                    // byte.
                    if (inputstream.read() <= 0) {
                        break;
                    }
                } while (true);
                L.i("Track sent to " + url);
            } catch (MalformedURLException e) {
                L.e("Encountered malformed url: " + url, e);
            } catch (IOException e) {
                L.e("Encountered an error when tracking to URL: " + url, e);
            } finally {
                // Runs whether or not the request succeeded, so each connection is disconnected
                // before the next URL is opened.
                close(connection);
            }
        }

    }
}
