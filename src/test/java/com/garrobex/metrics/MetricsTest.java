package com.garrobex.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.solviren.android.ace.endpoints.ServiceUris;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {

    private HttpServer server;
    private final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        server.start();
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        server.stop(0);
    }

    private String next() throws InterruptedException {
        String uri = requests.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request arrived", uri);
        return uri;
    }

    @Test
    public void sessionPingsGoToTheConfiguredServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // before a start, events are dropped
        Metrics.trackEvent("early");

        Metrics.start3(context);
        String first = next();
        String second = next();
        String start = first.contains("nm=start") ? first : second;
        String firstLaunch = first.contains("nm=start") ? second : first;
        assertTrue(start, start.startsWith("/metrics/ping?"));
        assertTrue(start, start.contains("ap_ev=start"));
        assertTrue(firstLaunch, firstLaunch.contains("nm=firstLaunch"));
        assertFalse(context.getSharedPreferences("MetricsPrefs", Context.MODE_PRIVATE)
                .getBoolean(AOLMetrics.FIRST_LAUNCH_KEY, true));

        Metrics.trackEvent("route_planned", Collections.singletonMap("mode", "car & bike"));
        String event = next();
        assertTrue(event, event.contains("nm=route_planned"));
        assertTrue(event, event.contains("&mode=car+%26+bike"));

        Metrics.stop();
        String stop = next();
        assertTrue(stop, stop.contains("ap_ev=stop"));

        // the early event and nothing else was left unsent
        assertEquals(null, requests.poll(300, TimeUnit.MILLISECONDS));
    }
}
