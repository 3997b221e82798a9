/*
 * Collects events as JSON in memory and hands them in batches to a NetworkSerializer. Buffer and
 * callback state change only in runnables submitted to this actor. addEvent decides when to flush;
 * flushToDisk swaps out the buffer, passes it to the serializer, and on its answer notifies every
 * callback queued meanwhile.
 */
package com.yahoo.uda.yi13n.impl;

import com.yahoo.actorkit.Actor;
import com.yahoo.actorkit.QueueBase;
import com.yahoo.uda.yi13n.internal.Callback;
import com.yahoo.uda.yi13n.internal.Event;

import java.util.ArrayList;
import java.util.Properties;

import org.json.JSONArray;

public class MemoryBuffer extends Actor {
    protected NetworkSerializer serializer;
    protected JSONArray buffer;
    protected ArrayList<Callback.FlushCallback> pendingFlushCallbacks;

    protected int maxEvents;

    /**
     * While it is 5 or less, a buffer of minEventsToFlush events is flushed, giving up to six
     * small early batches before flushes wait for maxEvents.
     */
    protected int flushCount = 0;
    private final int minEventsToFlush = 3;

    public MemoryBuffer(QueueBase impl, final NetworkSerializer networkSerializer,
            final Properties config) {
        super("NetworkSerializer", impl);

        submit(new Runnable() {
            @Override
            public void run() {
                MemoryBuffer.this.serializer = networkSerializer;
                buffer = new JSONArray();
                pendingFlushCallbacks = new ArrayList<Callback.FlushCallback>();
                try {
                    // A missing, non-numeric or non-positive value leaves the cap at 100, e.g.
                    // "abc" is logged and replaced by 100.
                    if (config.containsKey("YI13NConfigOptionInMemoryMaxEvents")) {
                        maxEvents = Integer.parseInt(config.get("YI13NConfigOptionInMemoryMaxEvents")
                                .toString());
                    }
                } catch (Exception ex) {
                    Logger.error(
                            "MemoryBuffer",
                            "Max in-memory event count value not passed in correctly");
                }
                if (maxEvents <= 0) {
                    maxEvents = 100;
                }
            }
        });
    }

    protected void addEvent(final Event event) {
        final MemoryBuffer self = this;

        submit(new Runnable() {
            @Override
            public void run() {
                if (event != null) {
                    buffer.put(event.toJson());
                    Logger.debug("MemoryBuffer", "Event has been added to the event buffer");
                }
                if (flushCount <= 5 && buffer.length() >= minEventsToFlush) {
                    self.flushToDisk(null);
                    flushCount++;
                }
                if (buffer.length() >= maxEvents) {
                    self.flushToDisk(null);
                }
            }
        });
    }

    protected void flushToDisk(final Callback.FlushCallback cb) {
        Logger.debug("MemoryBuffer", "FlushToDisk has been triggered");

        final MemoryBuffer self = this;

        submit(new Runnable() {
            @Override
            public void run() {
                // A callback arriving while another waits is only queued, and it is answered
                // together with that one when the write in flight reports.
                if (cb != null) {
                    pendingFlushCallbacks.add(cb);
                }

                if (pendingFlushCallbacks.size() > 1) {
                    return;
                }

                // With a waiting callback, even an empty buffer is passed on, so the serializer
                // answers it with 0.
                if (buffer.length() <= 0 && pendingFlushCallbacks.isEmpty()) {
                    return;
                }

                // Swapped before the write, so events added meanwhile go into the next batch.
                final JSONArray events = buffer;
                buffer = new JSONArray();

                serializer.writeEvents(events, new Callback.FlushCallback() {

                    @Override
                    public void onFlushed(final int result) {
                        // Resubmitted so the callback list is read and cleared on this actor's
                        // queue; every queued callback gets the same result.
                        self.submit(new Runnable() {

                            @Override
                            public void run() {
                                for (Callback.FlushCallback flushCallback : pendingFlushCallbacks) {
                                    flushCallback.onFlushed(result);
                                }

                                pendingFlushCallbacks.clear();
                            }
                        });
                    }
                });
            }
        });
    }
}
