package com.yahoo.mobile.client.android.snoopy;

import com.yahoo.actorkit.ExecutorQueue;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProviderFactory;
import com.yahoo.uda.yi13n.YI13NFactory;
import com.yahoo.uda.yi13n.impl.YI13NImpl;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

/** For tests that start Snoopy: the batches YI13N wrote, and stopping what the start left running. */
public final class SnoopyRun {
    private SnoopyRun() {
    }

    /** Flushes YI13N until a written batch holds the text, then returns the decoded batches. */
    public static String awaitBatchWith(File filesDir, String text) throws Exception {
        String all = "";
        for (int i = 0; i < 200 && !all.contains(text); i++) {
            ((YI13NImpl) YI13NFactory.getInstance()).flush();
            Thread.sleep(100);
            all = batches(filesDir);
        }
        return all;
    }

    /** Every .YI13N batch file under the directory, decoded from q=INSERT ... VALUES('gzip+base64'). */
    static String batches(File dir) throws Exception {
        StringBuilder texts = new StringBuilder();
        List<File> dirs = new ArrayList<>();
        dirs.add(dir);
        while (!dirs.isEmpty()) {
            File[] files = dirs.remove(0).listFiles();
            if (files == null) continue;
            for (File file : files) {
                if (file.isDirectory()) {
                    dirs.add(file);
                } else if (file.getName().endsWith(".YI13N")) {
                    String body = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getString("body");
                    String query = URLDecoder.decode(body.substring("q=".length()), "UTF-8");
                    String payload = query.substring(query.indexOf("('") + 2, query.lastIndexOf("')"));
                    try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(payload, Base64.DEFAULT)))) {
                        texts.append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
                    }
                }
            }
        }
        return texts.toString();
    }

    /** Stops the YI13N and cookie threads and drops the singletons a start made. */
    public static void stop() throws Exception {
        Field yi13n = YI13NFactory.class.getDeclaredField("instance");
        yi13n.setAccessible(true);
        Object tracker = yi13n.get(null);
        if (tracker != null) {
            Field scheduler = YI13NImpl.class.getDeclaredField("flushScheduler");
            scheduler.setAccessible(true);
            ((ScheduledExecutorService) scheduler.get(tracker)).shutdownNow();
            stopQueue(tracker);
        }
        Field cookies = BCookieProviderFactory.class.getDeclaredField("instance");
        cookies.setAccessible(true);
        if (cookies.get(null) != null) {
            stopQueue(cookies.get(null));
        }
        reset(YI13NFactory.class, "instance");
        reset(YSNYI13NUtil.class, "instance");
        reset(YSNSnoopy.class, "instance");
        reset(BCookieProviderFactory.class, "instance");
        reset(Class.forName("com.quatador.mobile.privacy.PrivacyTrapsManager"), "instance");
        // Its clients (the stopped cookie provider) would no longer answer.
        reset(Class.forName("com.quatador.mobile.privacy.PrivacyManager"), "instance");
    }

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
}
