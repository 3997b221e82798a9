/*
 * Base for a chain of queues, each forwarding to a parent target up to a root that runs the work.
 * Task wraps a body so that running it lets its owning queue run the body inline or dispatch it,
 * and only then completes the future. syncFlush defaults to the parent's value.
 */
package com.yahoo.actorkit;

import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class QueueBase {

    protected final String tag;
    protected final QueueBase target;
    protected final boolean concurrent;
    protected final boolean syncFlush;

    QueueBase(String tag, QueueBase queue, boolean concurrent) {
        this(tag, queue, concurrent, (queue == null) ? false : queue.syncFlush);
    }

    QueueBase(String tag, QueueBase queue, boolean concurrent, boolean syncFlush) {
        this.tag = tag;
        this.target = queue;
        this.concurrent = concurrent;
        this.syncFlush = syncFlush;
    }


    protected abstract Future<Void> schedule(Runnable runnable, long timeout);

    protected abstract void execute(Runnable runnable) throws CancellationException;

    protected abstract Future<Void> submit(Runnable runnable);

    protected abstract void onTaskDone(Runnable runnable);

    /**
     * Walks up from the parent and lets the first queue that accepts run the body inline; if none
     * does, it runs on the calling thread.
     */
    protected final boolean dispatch(Runnable runnable) {
        // traverse target
        QueueBase queue = target;
        while (queue != null) {
            if (queue.tryRunInline(runnable)) {
                return true;
            }
            queue = queue.target;
        }
        runnable.run();
        return true;
    }

    protected boolean tryRunInline(Runnable runnable) {
        return false;
    }

    protected void deliver(Runnable runnable) {
    }


    // internal
    static Runnable NO_OP = new Runnable() {
        @Override
        public void run() {
        }
    };

    protected class Task extends FutureTask<Void> {
        public final QueueBase owner;
        private Runnable body;
        private TimerTask timerTask;

        Task(QueueBase actor, Runnable body) {
            // The future itself wraps NO_OP; the real body runs in run before completion, so get
            // returns only after the body has finished.
            super(NO_OP, null);
            this.owner = actor;
            this.body = body;
        }

        @Override
        public synchronized boolean cancel(boolean mayInterruptIfRunning) {
            super.cancel(mayInterruptIfRunning);
            if (timerTask != null) {
                timerTask.cancel();
            }
            // Reports true even if the task had already completed.
            return true;
        }

        public synchronized void setTimerTask(TimerTask timerTask) {
            // If the task was cancelled before its timer was attached, the timer is cancelled at
            // once so it never fires.
            if (!isDone()) {
                this.timerTask = timerTask;
            } else {
                timerTask.cancel();
            }
        }

        @Override
        public synchronized void run() {
            if (body != NO_OP) {
                if (!this.owner.tryRunInline(body)) {
                    this.owner.dispatch(body);
                }
            }
            super.run();
        }
    }
}
