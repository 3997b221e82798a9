package com.solviren.android.eventlog;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

/**
 * A strategy for queueing and bulk transmission of messages to a middle tier.
 * 
 * This class runs a queue of event logs.  Whenever a message arrives, the
 * queue size is checked.  If we exceed a threshold, then the queue is drained
 * and submitted to a local queue monitor for processing.  This keeps the
 * number of connections to the middle tier low.
 *
 */
public class QueuedMiddletierStrategy implements IEventLogStrategy {

  private static final String LOG_TAG = "mq.android.eventlog.queuedmidtier";
  /**
   * A send starts only once the queue holds more than 25 events, so 26 are needed for the first
   * batch.
   */
  private static final int BATCH_SIZE = 25;

  // Base url of the middleware
  private String middlewareUrl;

  // Our queue...
  private final LinkedBlockingQueue<EventLog> queue;
  /**
   * Read and written from the caller and the worker thread without synchronization.
   */
  private boolean processQueueFlag = false; // Has the queue processor thread been started
  private List<EventLog> drainList = new ArrayList<EventLog>(); // Used to drain the queue

  /**
   * Create a new queue based listener targeting a particular
   * middletier
   * 
   * @param middlewareUrl
   */
  public QueuedMiddletierStrategy(String middlewareUrl) {
    this.middlewareUrl = middlewareUrl;
    queue = new LinkedBlockingQueue<EventLog>();
  }

  /**
   * Log the event...
   */
  @Override
  public void logEvent(EventLog eventLog) {
    // If we've exceeded the mark, spin a message queue editing thread
    queue.add(eventLog);
    Log.d(LOG_TAG, "Added Event, " + eventLog.getAction().name() + ": " + queue.size() + "," + processQueueFlag);
    // At most one worker runs at a time; while a batch is pending, new events only pile up in the
    // queue.
    if (queue.size() > BATCH_SIZE && drainList.isEmpty() && !processQueueFlag) {
      processQueueFlag = true;
      startProcessThread();
    }
  }

  /**
   * Start a thread for processing our queue.
   */
  private void startProcessThread() {
    Log.d(LOG_TAG, "Starting queue monitor: " + queue.size());
    Thread queueMonitorThread = new Thread() {
      public void run() {
        processQueue();
      }
    };
    queueMonitorThread.start();
  }

  /**
   * Drain the queue and send its contents as one message.
   */
  private void processQueue() {
    // Moves everything queued so far, which may exceed BATCH_SIZE if events kept arriving.
    int cnt = queue.drainTo(drainList);
    Log.d(LOG_TAG, "Draining queue: " + cnt);

    StringBuilder messageBuilder = new StringBuilder();
    for (EventLog el : drainList) {
      messageBuilder.append(el.toString());
      messageBuilder.append(System.getProperty("line.separator"));
    }
    Log.d(LOG_TAG, messageBuilder.toString());
    transmitMessage(messageBuilder.toString());
    // Cleared only after sending, letting the next event above start a new worker.
    processQueueFlag = false;
  }


  /**
   * Go ahead and send the message to the middle tier...
   * 
   * Keep in mind that this uses our event_messages api
   * entry:
   * 
   * /event
   * 
   * @param message
   */
  private void transmitMessage(String message) {
    try {

      // Event data goes as one form field, each event on its own line.
      String url = middlewareUrl + "/event";
      Log.d(LOG_TAG, "Sending queued events to middle tier: " + url);

      // Create a post handler...
      DefaultHttpClient httpclient = new DefaultHttpClient();
      HttpPost httppost = new HttpPost(url);

      // Setup the parameters and the content...
      List<NameValuePair> nvps = new ArrayList<NameValuePair>();
      nvps.add(new BasicNameValuePair("event_messages", message));
      httppost.setEntity(new UrlEncodedFormEntity(nvps, HTTP.UTF_8));

      // Execute the request
      HttpResponse response = httpclient.execute(httppost);
      int statusCode = response.getStatusLine().getStatusCode();
      // The batch is dropped on success, on a bad status and on an exception alike; nothing is
      // resent.
      if (statusCode == HttpStatus.SC_OK) {
        drainList.clear();
      } else {
        Log.w(LOG_TAG, "Error transmitting messages to mid tier: " + statusCode);
        drainList.clear();
      }
    } catch (Exception e) {
      Log.e(LOG_TAG, "Unable to send log messages:" + e.getMessage());
      drainList.clear();
      e.printStackTrace();
    }

  }


}
