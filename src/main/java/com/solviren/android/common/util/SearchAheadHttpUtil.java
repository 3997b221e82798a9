/*
 * Runs an HTTP request through HttpUtil, parses the response body as JSON with a
 * SearchAheadParser, and returns the parsed SearchAheadResponse with all response headers
 * attached.
 */
package com.solviren.android.common.util;

import com.solviren.android.common.search.SearchAheadParser;
import com.solviren.android.common.search.SearchAheadResponse;
import com.solviren.android.commoncore.log.L;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.apache.http.HttpResponse;

public class SearchAheadHttpUtil {

    public static SearchAheadResponse executeAsSearchAheadReponse(String url, Map<String, String> pHeaders,
                                                                  int nTimeoutLengthMillis) throws IOException {
        final HttpResponse httpResponse;
        try {
            httpResponse = HttpUtil.executeAsHttpResponse(url, pHeaders, nTimeoutLengthMillis);
        } catch (Exception e) {
            L.e("Exception while executing http request ",e);
            // Any failure of the request itself is logged and gives null, while an IOException
            // raised later, while reading the body, passes to the caller.
            return null;
        }

        SearchAheadResponse result = null;
        // A null HttpResponse also gives a null result.
        if (httpResponse != null) {
            final InputStream is = httpResponse.getEntity().getContent();
            final String response = HttpUtil.convertStreamToString(is);
            // Each call uses its own parser so concurrent requests do not share parser state.
            final SearchAheadParser parser = new SearchAheadParser();
            parser.parseJson(response);
            result = parser.getResult();
            result.setHeaders(httpResponse.getAllHeaders());
        }
        return result;
    }
}
