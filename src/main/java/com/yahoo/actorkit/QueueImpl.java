/*
 * Buffers tasks and hands them to its target, one at a time when not concurrent. submit enqueues a
 * task whose completion calls onTaskDone, which frees the slot, drains the next task and reports
 * upward. execute is synchronous: it queues a marker task, waits until the marker has run, runs
 * the caller's runnable on the calling thread while the marker still holds the slot, then releases
 * it.
 */
package com.yahoo.actorkit;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public class QueueImpl extends QueueBase {

    private final Deque<Task> queue = new LinkedList<>();

    QueueImpl(String tag, QueueBase queue, boolean concurrent) {
        super(tag, queue, concurrent);
    }

    @Override
    protected void execute(Runnable runnable) throws CancellationException {
        Task task = new Task(this, NO_OP);
        synchronized (this) {
            this.queue.add(task);
            drain();
        }
        // Without this, a caller whose thread already owns an actor above could wait for a marker
        // that only that same thread can run.
        if (syncFlush) {
            // let every target run the marker task if it owns the current thread
            QueueBase queue = target;
            while (queue != null) {
                queue.deliver(task);
                queue = queue.target;
            }
        }
        // Only cancellation ends the wait early; other exceptions from get are ignored and the
        // wait resumes.
        while (!task.isDone()) {
            try {
                task.get();
            } catch (CancellationException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
        try {
            if (!tryRunInline(runnable)) {
                dispatch(runnable);
            }
        } finally {
            // Releasing here rather than when the marker ran keeps a non-concurrent queue from
            // starting other work while the runnable runs.
            onTaskDone(task);
        }
    }

    @Override
    protected Future<Void> submit(Runnable runnable) {
        final Task task;
        // A Task handed up from a child queue keeps its owner, so completion is reported to that
        // child, which passes it on up to this queue.
        if (runnable instanceof Task) {
            task = (Task) runnable;
        } else {
            task = new Task(this, runnable) {
                @Override
                protected void done() {
                    owner.onTaskDone(this);
                }
            };
        }
        synchronized (this) {
            this.queue.add(task);
            drain();
        }
        return task;
    }

    @Override
    protected Future<Void> schedule(Runnable runnable, long timeout) {
        final Task task;
        if (runnable instanceof Task) {
            task = (Task) runnable;
        } else {
            task = new Task(this, runnable) {
                @Override
                protected void done() {
                    owner.onTaskDone(this);
                }
            };
        }
        // Delays are handled up the target chain; the root ExecutorQueue overrides this to use its
        // timer.
        if (target != null) {
            Future<Void> future = target.schedule(task, timeout);
            assert(future == task);
        }
        return task;
    }

    @Override
    protected boolean tryRunInline(Runnable runnable) {
        // do not execute task inline
        return false;
    }

    protected boolean offerTask(Task task) {
        if (target != null) {
            Future<Void> future = target.submit(task);
            assert(future == task);
        }
        return true;
    }

    @Override
    protected void onTaskDone(Runnable runnable) {
        synchronized (this) {
            // Only the task holding the slot clears it; any other finished task still triggers a
            // drain and an upward report.
            if (current == runnable) {
                current = null;
            }
        }
        drain();
        // A task handed up may hold the target's slot too.
        if (target != null) {
            target.onTaskDone(runnable);
        }
    }


    // internal state
    private Task current;


    // hands queued tasks to the target; a non-concurrent queue runs one task at a time
    private synchronized void drain() {
        // check concurrent queues
        if (this.concurrent) {
            // Offers every waiting task, skipping any already done such as cancelled ones; on
            // rejection the task returns to the head and the rest wait for the next drain.
            while (this.queue.size() > 0) {
                Task task = this.queue.remove();
                if (!task.isDone()) {
                    this.current = task;
                    if (!offerTask(task)) {
                        this.current = null;
                        this.queue.addFirst(task);
                        return;
                    }
                }
            }
            return;
        }

        // scheduled non-concurrent queue
        if (current == null) {
            // A new task is offered only once onTaskDone has cleared the previous one, e.g.
            // submitting A then B hands B over only after A completes.
            if (queue.size() > 0) {
                Task task = this.queue.remove();
                if (!task.isDone()) {
                    this.current = task;
                    if (!offerTask(task)) {
                        this.current = null;
                        this.queue.addFirst(task);
                    }
                }
            }
        }
    }
}
