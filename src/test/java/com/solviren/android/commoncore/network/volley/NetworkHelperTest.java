package com.solviren.android.commoncore.network.volley;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkHelperTest {

    private HttpServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/hello", exchange -> {
            byte[] body = "hi there".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(202, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        mServer.start();
        resetToUninitialized();
    }

    /** Other tests of the same sandbox may have initialized the shared queue already. */
    private static void resetToUninitialized() throws Exception {
        String name = NetworkHelper.class.getName();
        Constructor<?> initial = Class.forName(name + "$InitialRequestQueueSupplier").getDeclaredConstructor();
        initial.setAccessible(true);
        Method set = NetworkHelper.class.getDeclaredMethod("setRequestQueueSupplier", Class.forName(name + "$RequestQueueSupplier"));
        set.setAccessible(true);
        set.invoke(null, initial.newInstance());
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    @Test
    public void defaultQueueRunsRequestsAndReportsThemToTheLogger() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try {
            NetworkHelper.requestQueue();
            fail("queue handed out before init");
        } catch (IllegalStateException expected) {
            // not initialized yet
        }

        final CountDownLatch responded = new CountDownLatch(1);
        final AtomicReference<Request<?>> made = new AtomicReference<>();
        final AtomicReference<ResponseStatistics> statistics = new AtomicReference<>();
        NetworkHelper.init(context, new NetworkLogger() {
            @Override
            public void onRequestMade(Request<?> request) {
                made.set(request);
            }

            @Override
            public void onResponseReceived(ResponseStatistics stats) {
                statistics.set(stats);
                responded.countDown();
            }
        });
        RequestQueue queue = NetworkHelper.requestQueue();
        NetworkHelper.init(context, null);
        assertSame("a second init keeps the first queue", queue, NetworkHelper.requestQueue());

        final AtomicReference<String> body = new AtomicReference<>();
        String url = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/hello";
        StringRequest request = new StringRequest(Request.Method.GET, url, body::set, error -> fail(error.toString()));
        request.setShouldCache(false);
        queue.add(request);

        assertTrue(responded.await(10, TimeUnit.SECONDS));
        assertSame(request, made.get());
        assertEquals(202, statistics.get().getStatusCode());
        assertEquals(url, statistics.get().getUri().toString());
        for (int i = 0; i < 100 && body.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("hi there", body.get());
    }
}
