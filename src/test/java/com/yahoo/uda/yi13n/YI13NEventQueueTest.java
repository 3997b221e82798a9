package com.yahoo.uda.yi13n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.yahoo.actorkit.ExecutorQueue;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.uda.yi13n.impl.Uploader;
import com.yahoo.uda.yi13n.impl.YI13NImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YI13NEventQueueTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private YI13N yi13n;

    @After
    public void tearDown() throws Exception {
        if (yi13n != null) {
            Field scheduler = YI13NImpl.class.getDeclaredField("flushScheduler");
            scheduler.setAccessible(true);
            ((ScheduledExecutorService) scheduler.get(yi13n)).shutdownNow();
            stopQueue(yi13n);
            Field cookies = BCookieProviderFactory.class.getDeclaredField("instance");
            cookies.setAccessible(true);
            stopQueue(cookies.get(null));
        }
        reset(YI13NFactory.class, "instance");
        reset(BCookieProviderFactory.class, "instance");
        // The cookie provider's privacy cookie opened the privacy traps manager for this app.
        reset(Class.forName("com.quatador.mobile.privacy.PrivacyTrapsManager"), "instance");
        // Its clients (the stopped cookie provider) would no longer answer.
        reset(Class.forName("com.quatador.mobile.privacy.PrivacyManager"), "instance");
    }

    /** Stops the threads of the executor queue an actor runs on. */
    private static void stopQueue(Object actor) throws Exception {
        Field target = QueueBase.class.getDeclaredField("target");
        target.setAccessible(true);
        Field executor = ExecutorQueue.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(target.get(actor))).shutdownNow();
    }

    private static void reset(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The batch files the serializer has written, as text. */
    private List<String> batches() throws Exception {
        List<String> texts = new ArrayList<>();
        List<File> dirs = new ArrayList<>();
        dirs.add(app.getFilesDir());
        while (!dirs.isEmpty()) {
            File[] files = dirs.remove(0).listFiles();
            if (files == null) continue;
            for (File file : files) {
                if (file.isDirectory()) dirs.add(file);
                else if (file.getName().endsWith(".YI13N")) {
                    texts.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return texts;
    }

    @Test
    public void eventIsHeldUntilTheDataIsInThenBatchedToDisk() throws Exception {
        Properties config = new Properties();
        config.setProperty("appspid", "1197000001");
        config.setProperty("devmode", YI13N.DevMode.STAGING.toString());
        // Every device has an Android id; the B cookie is derived from it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        yi13n = YI13NFactory.initialize(app, config);

        PageParams params = new PageParams();
        params.setParam("sec", "navigation");
        yi13n.logEvent("route_started", params);
        ((YI13NImpl) yi13n).flush();
        Thread.sleep(500);
        // Held: no batch is written before the app, device, network and cookie data are in.
        assertEquals(0, batches().size());

        final int[] code = {-1};
        CountDownLatch refreshed = new CountDownLatch(1);
        yi13n.forceRefresh(result -> {
            code[0] = result;
            refreshed.countDown();
        });
        assertTrue(refreshed.await(20, TimeUnit.SECONDS));
        assertEquals(0, code[0]);
        // uploads go to the host devmode names
        Field uploader = YI13NImpl.class.getDeclaredField("uploader");
        uploader.setAccessible(true);
        Field url = Uploader.class.getDeclaredField("yqlUrl");
        url.setAccessible(true);
        String yqlUrl = (String) url.get(uploader.get(yi13n));
        assertTrue(yqlUrl, yqlUrl.startsWith("https://staging.analytics.query.example/"));

        // The held event and flush run once the data is in: one batch of the one event.
        List<String> written = batches();
        for (int i = 0; i < 100 && written.isEmpty(); i++) {
            Thread.sleep(100);
            written = batches();
        }
        assertEquals(1, written.size());
        JSONObject record = new JSONObject(written.get(0));
        assertEquals(1, record.getInt("fileversion"));
        assertTrue(record.getString("body").startsWith("q="));

        // Nothing new is logged, so a further flush writes no batch.
        ((YI13NImpl) yi13n).flush();
        Thread.sleep(500);
        assertEquals(1, batches().size());
    }
}
