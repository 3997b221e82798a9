package com.yahoo.data.bcookieprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;

import com.yahoo.actorkit.ExecutorQueue;
import com.yahoo.actorkit.QueueBase;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BCookieProviderFactoryTest {
    private static final String ANDROID_ID = "9774d56d682e549c";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        Field instance = BCookieProviderFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object provider = instance.get(null);
        if (provider != null) {
            Field target = QueueBase.class.getDeclaredField("target");
            target.setAccessible(true);
            Field executor = ExecutorQueue.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ((ExecutorService) executor.get(target.get(provider))).shutdownNow();
        }
        instance.set(null, null);
        // The privacy cookie opened the privacy traps manager for this app.
        Field traps = Class.forName("com.quatador.mobile.privacy.PrivacyTrapsManager").getDeclaredField("instance");
        traps.setAccessible(true);
        traps.set(null, null);
        // The provider registered with the privacy manager; its stopped queue would not answer.
        Field privacy = Class.forName("com.quatador.mobile.privacy.PrivacyManager").getDeclaredField("instance");
        privacy.setAccessible(true);
        privacy.set(null, null);
    }

    /** The 13 base-32 characters of the first 64 bits of the id's SHA-1. */
    private static String expectedCookie(String id) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(id.getBytes(StandardCharsets.UTF_8));
        long bits = 0;
        for (int i = 0; i < 8; i++) {
            bits = (bits << 8) | (digest[i] & 0xff);
        }
        StringBuilder cookie = new StringBuilder();
        for (int shift = 60; shift >= 0; shift -= 5) {
            cookie.append("0123456789abcdefghijklmnopqrstuv".charAt((int) ((bits >>> shift) & 31)));
        }
        return cookie.toString();
    }

    @Test
    public void bCookieComesFromTheAndroidIdAndGoesOnlyToYahooHosts() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        BCookieProvider provider = BCookieProviderFactory.getInstance(app);

        CountDownLatch refreshed = new CountDownLatch(1);
        int[] status = {-1};
        provider.refresh((code, cookieProvider) -> {
            status[0] = code;
            refreshed.countDown();
        });
        assertTrue(refreshed.await(20, TimeUnit.SECONDS));
        assertEquals(0, status[0]);

        // The provider answers only off the main thread.
        CookieData[] cached = new CookieData[1];
        Thread reader = new Thread(() -> cached[0] = provider.getCachedCookieData());
        reader.start();
        reader.join(20000);
        CookieData data = cached[0];
        assertNotNull(data.bcookie);
        assertEquals("B", data.bcookie.getName());
        assertEquals(expectedCookie(ANDROID_ID), data.bcookie.getValue().substring(0, 13));

        String header = BCookieProviderFactory.getCookieHeader(data.cookieStore, Uri.parse("https://maps.yahoo.com/x"));
        assertTrue(header, header.contains("B=" + data.bcookie.getValue()));
        assertEquals("", BCookieProviderFactory.getCookieHeader(data.cookieStore, Uri.parse("https://example.org/x")));
    }
}
