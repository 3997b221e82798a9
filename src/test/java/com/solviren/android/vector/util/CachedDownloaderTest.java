package com.solviren.android.vector.util;

import static org.junit.Assert.assertEquals;

import com.solviren.android.vector.TileCache;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A style resource fetched through the file cache from a server that answers conditional
 * requests by ETag.
 */
@RunWith(RobolectricTestRunner.class)
public class CachedDownloaderTest {

    private HttpServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** Serves "good" with ETag "v2"; a request naming ETag "v1" is answered 304. */
    private String startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            if ("\"v1\"".equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                exchange.sendResponseHeaders(304, -1);
            } else {
                byte[] body = "good".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("ETag", "\"v2\"");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        mServer.start();
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/style.json";
    }

    @Test
    public void damagedFreshCopyIsDownloadedAgain() throws Exception {
        String url = startServer();
        TileCache cache = new TileCache();
        // a fresh copy of ETag "v1" whose bytes are damaged
        FileInfo stored = new FileInfo("style.json");
        cache.moveFile(cache.writeToTempFile(new ByteArrayInputStream(new byte[] {0, 1})), stored);
        stored.accessed = System.currentTimeMillis();
        stored.maxAge = 60000;
        stored.etag = "\"v1\"";
        cache.writeToFile(stored);
        Cacheable goodOnly = new Cacheable() {
            @Override
            public Object validate(InputStream is) {
                if (is == null) {
                    return null;
                }
                String text = new Scanner(is, "UTF-8").useDelimiter("\\A").next();
                return "good".equals(text) ? text : null;
            }

            @Override
            public boolean download() {
                return true;
            }
        };

        assertEquals("good", CachedDownloader.download(cache, new FileInfo("style.json"), url, goodOnly));
    }
}
