package com.solviren.android.guidance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.solviren.android.common.model.Address;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The guidance request for a route session, as the service receives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuidanceFromSessionTaskTest {

    private HttpServer mServer;
    private final List<String> mQueries = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            mQueries.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void aRetriedRequestStillAsksForTheConditionsAhead() {
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/guidance/v1";
        GuidanceFromSessionTask task = new GuidanceFromSessionTask.Builder(url, "session-1", "key-1",
                new ArrayList<Address>()).conditionsAheadDistance(25.5).build();

        // the network monitor sends a clone when it retries a request
        assertNull(task.clone().networkCall());

        assertEquals(1, mQueries.size());
        assertEquals("outFormat=proto&key=key-1&sessionId=session-1&conditionsAheadDistance=25.5", mQueries.get(0));
    }
}
