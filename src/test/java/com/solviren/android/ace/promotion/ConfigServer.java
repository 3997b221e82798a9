package com.solviren.android.ace.promotion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * A loopback server that answers the app's config endpoints with JSON set by the test, with the
 * app's endpoints and request queue pointed at it.
 */
public final class ConfigServer {
    private final HttpServer mServer;
    private final Map<String, String> mBodies = new ConcurrentHashMap<>();

    public ConfigServer(Context context) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            // the endpoint set in use may put its paths under /dev
            String body = mBodies.get(exchange.getRequestURI().getPath().replaceFirst("^/dev/", "/"));
            byte[] bytes = (body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        mServer.start();
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:" + mServer.getAddress().getPort());
        NetworkHelper.forceInit(context, Volley.newRequestQueue(context));
    }

    public void answer(String path, String json) {
        mBodies.put(path, json);
    }

    public void stop() throws Exception {
        mServer.stop(0);
        System.clearProperty(ServiceUris.BASE_URL_PROPERTY);
        Constructor<?> initialSupplier = Class.forName(NetworkHelper.class.getName() + "$InitialRequestQueueSupplier")
                .getDeclaredConstructor();
        initialSupplier.setAccessible(true);
        Field supplier = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE_SUPPLIER");
        supplier.setAccessible(true);
        supplier.set(null, initialSupplier.newInstance());
        Field queue = NetworkHelper.class.getDeclaredField("REQUEST_QUEUE");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
