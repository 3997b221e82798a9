/*
 * Turns a batch of buffered events into one record and writes it to a file through the
 * VNodeDataProvider, then reports the write result to the caller's callback. The events and batch
 * parameters are gzipped, Base64-encoded, wrapped in an INSERT statement and URL-encoded as a q=
 * form field. That string becomes the record's body, next to fileversion 1 and the _di device id.
 * A batch number kept in SharedPreferences is bumped per batch, and all work runs in tasks
 * submitted to this actor, starting with the load queued by the constructor.
 */
package com.yahoo.uda.yi13n.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.data.bcookieprovider.BCookieProvider;
import com.yahoo.data.bcookieprovider.CookieData;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.Utils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkSerializer extends Actor {
    /**
     * Static, so it is shared by every instance; each initialize task sets it to the app package
     * name plus I13NBATCH.
     */
    private static String prefsName = "";

    private Properties config;
    private String filePath;
    private long batchNumber = 1;
    /**
     * Refreshed by each buildPayload call, then read for _di.
     */
    private CookieData cookieData;
    private final Context context;

    private SharedPreferences.Editor prefsEditor;

    private VNodeDataProvider vNodeDataProvider;
    private BCookieProvider cookieProvider;

    public NetworkSerializer(QueueBase impl, final Properties config, final String filePath,
            final Context context, final VNodeDataProvider provider,
            final BCookieProvider cookieProvider) {
        super("NetworkSerializer", impl);

        this.context = context;
        this.config = config;
        this.filePath = filePath;
        this.vNodeDataProvider = provider;
        this.cookieProvider = cookieProvider;

        initialize();
    }

    private void initialize() {
        submit(new Runnable() {
            @Override
            public void run() {
                prefsName = Utils.getAppPackageName(context) + "I13NBATCH";
                // If the load throws, batchNumber falls back to 1. If getting the editor throws,
                // prefsEditor stays null, and saveBatchNumber then silently does nothing.
                batchNumber = loadBatchNumber();

                try {
                    prefsEditor = context.getApplicationContext()
                            .getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
                } catch (Exception e) {
                }
            }
        });
    }

    public void writeEvents(final JSONArray events, final Callback.FlushCallback cb) {
        final NetworkSerializer self = this;

        submit(new Runnable() {
            @Override
            public void run() {
                // A null or empty batch writes no file, and the callback gets 0 at once.
                if (events == null || events.length() == 0) {
                    if (cb != null) {
                        cb.onFlushed(0);
                    }

                    return;
                }

                // buildPayload must run before _di is read, since it refreshes cookieData. A
                // JSONException leaves the record partly filled, and it is still written.
                JSONObject record = new JSONObject();
                try {
                    record.put("fileversion", 1);
                    record.put("body", buildPayload(events));
                    record.put("_di", cookieData.deviceId);
                } catch (JSONException e) {
                }

                // The write result is resubmitted onto this actor before the callback sees it.
                String filename = System.currentTimeMillis() + ".YI13N";
                vNodeDataProvider.writeFile(filename, record, new Callback.FileContentWriteCallback() {
                    @Override
                    public void onWriteResult(final int result) {
                        self.submit(new Runnable() {
                            @Override
                            public void run() {
                                if (cb != null) {
                                    cb.onFlushed(result);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private String buildPayload(JSONArray events) {
        cookieData = cookieProvider.getCachedCookieData();
        StringBuilder sb = new StringBuilder();
        JSONObject record = new JSONObject();
        try {
            // Post-increment: a stored 5 sends bp with 5 and saves 6 at once, so the number is
            // used up even if later steps fail.
            JSONObject bp = Utils.createTransferParams(cookieData, batchNumber++);
            saveBatchNumber();

            record.put("r", events);
            record.put("bp", bp);

            Logger.debug("NetworkSerializer",
                    "JSON Written into file : " + record.toString());

            Logger.debug("NetworkSerializer",
                    "Batch param : " + bp.toString());

            String rBody = new String(record.toString().getBytes("UTF-8"), "UTF-8");

            ByteArrayOutputStream memoryBuffer = new ByteArrayOutputStream();
            // The anonymous subclass sets the inherited deflater's level in its initializer, with
            // a 4096-byte buffer in front.
            BufferedOutputStream compressedBuffer = new BufferedOutputStream(
                    new GZIPOutputStream(memoryBuffer) {
                        {
                            // use the default compression level
                            def.setLevel(Deflater.DEFAULT_COMPRESSION);
                        }
                    }, 4096);

            compressedBuffer.write(rBody.getBytes("UTF-8"));
            // close flushes the buffer and finishes the gzip stream with its trailer; reading
            // memoryBuffer before this would give truncated data.
            compressedBuffer.close();

            byte[] zipped = memoryBuffer.toByteArray();

            // Base64.DEFAULT breaks lines every 76 characters, and URLEncoder later turns those
            // newlines into %0A.
            String payload = Base64.encodeToString(zipped, Base64.DEFAULT);

            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("INSERT INTO ").append("data.track2")
                    .append(" (").append("trackdata").append(") VALUES ('")
                    .append(payload).append("')");

            String queryString = queryStringBuilder.toString();

            // If an exception is thrown earlier, sb stays empty and the body is an empty string.
            sb.append(URLEncoder.encode("q", "UTF-8"));
            sb.append("=");
            sb.append(URLEncoder.encode(queryString, "UTF-8"));
        } catch (Exception e1) {
            Logger.error("NetworkSerializer",
                    "Error happened when constructing payload : ", e1);
        }

        return sb.toString();
    }

    /**
     * apply saves asynchronously; failures, including a null editor, are swallowed.
     */
    private void saveBatchNumber() {
        try {
            prefsEditor.putLong("I13NBATCHNUM", batchNumber);
            prefsEditor.apply();
        } catch (Exception e) {
        }
    }

    private long loadBatchNumber() {
        long loadedNumber = 1;

        try {
            loadedNumber = context.getApplicationContext()
                    .getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                    .getLong("I13NBATCHNUM", 1);
        } catch (Exception e) {
        }

        return loadedNumber;
    }
}
