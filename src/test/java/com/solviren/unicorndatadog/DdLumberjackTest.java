package com.solviren.unicorndatadog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DdLumberjackTest {
    private HttpServer server;
    private final LinkedBlockingQueue<String[]> posts = new LinkedBlockingQueue<>();
    private Application context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/", exchange -> {
            posts.add(new String[] {exchange.getRequestURI().toString(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] response = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(202, response.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response);
            }
        });
        server.start();
        System.setProperty(DdLumberjack.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(DdLumberjack.BASE_URL_PROPERTY);
    }

    private DdLumberjack lumberjack() {
        return new DdLumberjack(context, "dd-key", "host-1", "observer", 2, 2);
    }

    @Test
    public void logPostsEventWithPriorityAndTags() throws Exception {
        lumberjack().log(Log.ERROR, "scan failed", Collections.singletonList(new Pair<>("sdk", "observer")));
        String[] post = posts.poll(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/events?api_key=dd-key", post[0]);
        JSONObject event = new JSONObject(post[1]);
        assertEquals("scan failed", event.getString("title"));
        assertEquals("error", event.getString("alert_type"));
        assertEquals("normal", event.getString("priority"));
        assertEquals("host-1", event.getString("host"));
        assertEquals("sdk:observer", event.getJSONArray("tags").getString(0));
    }

    @Test
    public void longMessageIsSplitIntoChunksOfAtMost4000() throws Exception {
        StringBuilder message = new StringBuilder();
        for (int i = 0; i < 5000; i++) {
            message.append('x');
        }
        message.append("\nlast line");
        lumberjack().log(Log.INFO, message.toString(), null);
        String[] texts = new String[3];
        for (int i = 0; i < 3; i++) {
            texts[i] = new JSONObject(posts.poll(10, TimeUnit.SECONDS)[1]).getString("text");
        }
        Arrays.sort(texts, (a, b) -> b.length() - a.length());
        assertEquals(4000, texts[0].length());
        assertEquals(1000, texts[1].length());
        assertEquals("last line", texts[2]);
    }

    @Test
    public void storedSeriesAreSentByTheNextLumberjack() throws Exception {
        DdLumberjack first = lumberjack();
        first.addMatrixToSeries(new DdMetric("observer.scans",
                Collections.singletonList(new DdPoint(1700000000L, 3)), "host-1", null));
        first.storeSeries();

        DdLumberjack second = lumberjack();
        second.sendSeries();
        String[] post = posts.poll(10, TimeUnit.SECONDS);
        assertEquals("/api/v1/series?api_key=dd-key", post[0]);
        JSONArray series = new JSONObject(post[1]).getJSONArray("series");
        assertEquals(1, series.length());
        assertEquals("observer.scans", series.getJSONObject(0).getString("metric"));
        assertEquals(3, series.getJSONObject(0).getJSONArray("points").getJSONArray(0).getInt(1));

        second.sendSeries();
        assertTrue("nothing left to send", posts.poll(500, TimeUnit.MILLISECONDS) == null);
    }
}
