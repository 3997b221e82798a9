/*
 * Collects events in an unbounded blocking queue. When more than BATCH_SIZE events are waiting and
 * no batch is in flight, it starts a new thread. That thread drains the queue into drainList,
 * joins each event's toString text with the platform line separator, and POSTs the text as the
 * form field "event_messages" to middlewareUrl plus "/event". drainList is cleared after every
 * attempt, whatever the outcome. processQueueFlag keeps logEvent from starting a second thread
 * while one is running.
 */
package com.solviren.android.common.eventlog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * Queues AceEvents and sends them in batches via HTTP POST to the configured middle tier
 *
 */
public class QueuedMiddletierStrategy implements IEventLogStrategy {

    private static final String LOG_TAG = "mq.android.eventlog.queuedmidtier";
    /**
     * Sending starts only when the queue is strictly larger than this, so on the 26th waiting
     * event.
     */
    private static final int BATCH_SIZE = 25;
    private final LinkedBlockingQueue<AceEvent> queue;
    private boolean processQueueFlag = false;
    /**
     * Holds the batch being sent; when it is empty, no transmission is in progress.
     */
    private List<AceEvent> drainList = new ArrayList<AceEvent>();
    private String middlewareUrl;

    public QueuedMiddletierStrategy(String middleware) {
        middlewareUrl = middleware;
        queue = new LinkedBlockingQueue<AceEvent>();
    }

    final void processQueue() {
        // drainTo moves every event queued at this moment. Events added during transmission stay
        // queued until a later logEvent triggers again.
        int drained = queue.drainTo(drainList);
        new StringBuilder().append("Draining queue: ").append(drained);
        StringBuilder result = new StringBuilder();
        for (AceEvent nae : drainList) {
            result.append(nae.toString());
            result.append(System.getProperty("line.separator"));
        }
        transmitMessage(result.toString());
        // Cleared only after transmitMessage returns, so no second thread starts while a send is
        // running.
        processQueueFlag = false;
    }

    private void startProcessThread() {
        new StringBuilder().append("Starting queue monitor: ").append(queue.size());
        Thread t = new Thread() {
            @Override
            public void run() {
                processQueue();
            }
        };
        t.start();
    }

    private void transmitMessage(String messages) {
        try {
            String url = middlewareUrl + "/event";
            new StringBuilder().append("Sending queued events to middle tier: ").append(url);
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(url);
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("event_messages", messages));
            // The batch is sent as a URL-encoded form body in UTF-8.
            post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            HttpResponse res = client.execute(post);
            int statusCode = res.getStatusLine().getStatusCode();
            // Both branches clear the batch, so a rejected batch is dropped and never resent.
            if (statusCode == 200) {
                drainList.clear();
            } else {
                new StringBuilder().append("Error transmitting messages to mid tier: ").append(statusCode);
                drainList.clear();
            }
        } catch (Exception e) {
            new StringBuilder().append("Unable to send log messages:").append(e.getMessage());
            // A batch that fails with an exception is dropped in the same way.
            drainList.clear();
            e.printStackTrace();
        }
    }

    @Override
    public void logEvent(AceEvent event) {
        queue.add(event);
        new StringBuilder().append("Added Event, ").append(event.action().name()).append(": ").append(queue.size()).append(",")
                .append(processQueueFlag);
        // Both conditions must hold: more than BATCH_SIZE waiting, and the previous batch already
        // cleared.
        if ((queue.size() > BATCH_SIZE) && drainList.isEmpty()) {
            if (!processQueueFlag) {
                processQueueFlag = true;
                startProcessThread();
            }
        }
    }
}
