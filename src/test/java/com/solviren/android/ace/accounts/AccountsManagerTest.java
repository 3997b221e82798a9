package com.solviren.android.ace.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.solviren.android.ace.endpoints.ServiceUris;
import com.solviren.android.commoncore.network.volley.NetworkHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Log in, log out and the token check that refreshes an expired token, through AccountsManager and
 * LoginStatusManager against a small accounts server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountsManagerTest {

    private Context mContext;
    private HttpServer mServer;
    /** path -> status and body the server answers with */
    private final Map<String, Object[]> mAnswers = Collections.synchronizedMap(new HashMap<>());
    /** "path body" of every request the server got */
    private final List<String> mRequests = Collections.synchronizedList(new ArrayList<>());
    private static List<String> REQUESTS;
    private final List<LoginStatusManager.LoginStatus> mStatuses = new ArrayList<>();
    private int mTerminations;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        REQUESTS = mRequests;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
        System.setProperty(ServiceUris.BASE_URL_PROPERTY, "http://127.0.0.1:" + mServer.getAddress().getPort());
        NetworkHelper.forceInit(mContext, Volley.newRequestQueue(mContext));
        mAnswers.put("/accounts/token/revoke", new Object[]{200, "{}"});
    }

    @After
    public void tearDown() throws Exception {
        AccountsManager.setInstance(null);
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

    private void answer(HttpExchange exchange) throws IOException {
        // the endpoint set in use may put its paths under /dev
        String path = exchange.getRequestURI().getPath().replaceFirst("^/dev/", "/");
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        mRequests.add(path + " " + body);
        Object[] answer = mAnswers.getOrDefault(path, new Object[]{404, "{}"});
        byte[] bytes = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) answer[0], bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; requests: " + REQUESTS);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private SharedPreferences loginStore() {
        return mContext.getSharedPreferences(mContext.getPackageName() + "_mqAccountLoginStore", Context.MODE_PRIVATE);
    }

    private AccountsManager initialize() {
        return AccountsManager.initialize(mContext,
                (oldStatus, newStatus) -> mStatuses.add(newStatus),
                () -> mTerminations++);
    }

    private static final class LoginResult implements AccountsManager.LoginCallbacks {
        Boolean succeeded;
        LoginPerformer.LoginFailureReason failure;

        @Override
        public void onLoginFailed(LoginPerformer.LoginFailureReason failureReason) {
            succeeded = false;
            failure = failureReason;
        }

        @Override
        public void onLoginSucceeded() {
            succeeded = true;
        }
    }

    @Test
    public void logInStoresTheTokensAndLogOutRevokesAndClearsThem() throws Exception {
        mAnswers.put("/accounts/auth/email", new Object[]{200, "{\"access_token\":\"token-1\",\"refresh_token\":\"refresh-1\"}"});
        AccountsManager accounts = initialize();
        assertFalse(accounts.isLoggedIn());

        LoginResult result = new LoginResult();
        accounts.performLogin("driver@example.com", "secret", result);
        waitFor(() -> result.succeeded != null);

        assertTrue(result.failure + " " + mRequests, result.succeeded);
        assertTrue(accounts.isLoggedIn());
        assertEquals(LoginStatusManager.LoginStatus.LOGGED_IN_VERIFIED, mStatuses.get(mStatuses.size() - 1));
        assertTrue(mRequests.get(0).contains("\"email\":\"driver@example.com\""));
        assertEquals("token-1", loginStore().getString("auth_token_key", null));
        assertEquals("refresh-1", loginStore().getString("refresh_token_key", null));

        accounts.logOut();
        waitFor(() -> mRequests.stream().anyMatch(r -> r.startsWith("/accounts/token/revoke")));

        assertFalse(accounts.isLoggedIn());
        assertEquals(LoginStatusManager.LoginStatus.LOGGED_OUT, mStatuses.get(mStatuses.size() - 1));
        assertTrue(mRequests.stream().anyMatch(r -> r.equals("/accounts/token/revoke {\"token\":\"token-1\"}")));
        assertNull(loginStore().getString("auth_token_key", null));
        AccountsManager.onDestroy();
    }

    @Test
    public void aRejectedPasswordIsAnAuthenticationFailureAndLeavesTheUserLoggedOut() throws Exception {
        mAnswers.put("/accounts/auth/email", new Object[]{401, "{}"});
        AccountsManager accounts = initialize();

        LoginResult result = new LoginResult();
        accounts.performLogin("driver@example.com", "wrong", result);
        waitFor(() -> result.succeeded != null);

        assertFalse(result.succeeded);
        assertEquals(LoginPerformer.LoginFailureReason.AUTHENTICATION_FAILURE, result.failure);
        assertFalse(accounts.isLoggedIn());
        AccountsManager.onDestroy();
    }

    @Test
    public void aRejectedTokenIsRefreshedAtStart() throws Exception {
        loginStore().edit().putString("auth_token_key", "old-token").putString("refresh_token_key", "refresh-1").commit();
        mAnswers.put("/accounts/token/validate", new Object[]{401, "{}"});
        mAnswers.put("/accounts/token/refresh", new Object[]{200, "{\"access_token\":\"new-token\"}"});

        AccountsManager accounts = initialize();
        waitFor(() -> mStatuses.contains(LoginStatusManager.LoginStatus.LOGGED_IN_VERIFIED));

        assertTrue(accounts.isLoggedIn());
        assertEquals("new-token", loginStore().getString("auth_token_key", null));
        assertTrue(mRequests.stream().anyMatch(r -> r.equals("/accounts/token/refresh {\"refresh_token\":\"refresh-1\"}")));
        assertEquals(0, mTerminations);
        AccountsManager.onDestroy();
    }

    @Test
    public void aRejectedRefreshEndsTheSession() throws Exception {
        loginStore().edit().putString("auth_token_key", "old-token").putString("refresh_token_key", "refresh-1").commit();
        mAnswers.put("/accounts/token/validate", new Object[]{401, "{}"});
        mAnswers.put("/accounts/token/refresh", new Object[]{401, "{}"});

        AccountsManager accounts = initialize();
        waitFor(() -> mTerminations == 1);

        assertFalse(accounts.isLoggedIn());
        assertEquals(LoginStatusManager.LoginStatus.LOGGED_OUT, mStatuses.get(mStatuses.size() - 1));
        assertNull(loginStore().getString("refresh_token_key", null));
        AccountsManager.onDestroy();
    }
}
