/*
 * Exposes QueueImpl's execute, submit and schedule as public methods, with a package-private
 * constructor so only this package creates plain queues.
 */
package com.yahoo.actorkit;

import java.util.concurrent.Future;

public class Queue extends QueueImpl {

    Queue(String tag, QueueBase queue, boolean concurrent) {
        super(tag, queue, concurrent);
    }

    @Override
    public void execute(Runnable runnable) {
        super.execute(runnable);
    }

    @Override
    public Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    public Future<Void> schedule(Runnable runnable, long timeout) {
        return super.schedule(runnable, timeout);
    }
}
