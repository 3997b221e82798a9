/*
 * Runs work as a serial actor over a parent queue and tracks which thread is currently acting for
 * it. tryRunInline makes the calling thread the owner and sets the thread-local current actor
 * while a body is dispatched, and execute, deliver and DeferredQueue all rely on that ownership.
 * DeferredQueue holds work back until resume, then submits it to the actor in arrival order.
 */
package com.yahoo.actorkit;

import java.util.Deque;
import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public class Actor extends QueueImpl {

    /**
     * Set and restored by tryRunInline, so code running inside nested actors sees the innermost
     * one.
     */
    private static final ThreadLocal<Actor> currentActor = new ThreadLocal<>();

    public static Actor current() {
        return currentActor.get();
    }


    public Actor(String tag, QueueBase queue) {
        super(tag, queue, false);
    }

    @Override
    protected void execute(Runnable runnable) {
        synchronized (this) {
            // The owner is already inside this actor, so queueing and waiting for its own slot
            // would block forever; plain runnables run at once instead.
            if (ownerThread == Thread.currentThread()) {
                if (runnable instanceof Task) {
                    if (target != null) {
                        target.execute(runnable);
                    }
                } else {
                    runnable.run();
                }
                return;
            }
        }
        super.execute(runnable);
    }

    @Override
    protected Future<Void> submit(Runnable runnable) {
        return super.submit(runnable);
    }

    @Override
    protected Future<Void> schedule(Runnable runnable, long timeout) {
        return super.schedule(runnable, timeout);
    }

    private Thread ownerThread;

    @Override
    protected boolean tryRunInline(Runnable runnable) {
        // Saving the previous actor and owner lets nesting unwind, e.g. actor A dispatching into
        // actor B on one thread is restored to A when B finishes.
        Actor prevActor;
        Thread prevOwner;
        synchronized (this) {
            // switch context
            prevActor = currentActor.get();
            currentActor.set(this);
            prevOwner = ownerThread;
            ownerThread = Thread.currentThread();
        }
        try {
            dispatch(runnable);
        } finally {
            // restore context
            synchronized (this) {
                ownerThread = prevOwner;
                currentActor.set(prevActor);
            }
        }
        // Always true, so dispatch stops climbing the chain at this actor.
        return true;
    }

    @Override
    protected void deliver(Runnable runnable) {
        // QueueImpl.execute passes its marker task here when syncFlush is set, so a thread that
        // already owns this actor completes the marker instead of waiting on it.
        if (Thread.currentThread() == ownerThread) {
            runnable.run();
        }
    }


    protected DeferredQueue createDeferredQueue(String tag) {
        return new DeferredQueue(tag, this);
    }

    public class DeferredQueue extends QueueBase {
        private Deque<Runnable> pending = new LinkedList<>();
        /**
         * Starts at one, so the queue stays suspended until the first resume.
         */
        private int suspendCount = 1;

        public DeferredQueue(String tag, Actor actor) {
            super(tag, actor, true);
        }

        @Override
        public void onTaskDone(Runnable runnable) {
            // Tasks this queue owns are handed up, so their completion frees the target's slot.
            target.onTaskDone(runnable);
        }

        @Override
        public void execute(Runnable runnable) throws CancellationException {
            boolean resume;
            synchronized (this) {
                resume = suspendCount == 0;
            }
            if (resume) {
                target.execute(runnable);
                return;
            }

            // Marker owned by the actor: once resume submits it and it runs, this caller holds the
            // actor's slot until onTaskDone in the finally block.
            Task task = new Task(this.target, NO_OP);
            synchronized (this) {
                // Rechecked under the lock because resume may have flushed pending since the first
                // check.
                resume = suspendCount == 0;
                if (!resume) {
                    pending.add(task);
                }
            }
            if (resume) {
                target.execute(runnable);
                return;
            }
            while (!task.isDone()) {
                try {
                    task.get();
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception ignored) {
                }
            }
            try {
                // This inner queue's tryRunInline is the base one and returns false, so dispatch
                // hands the runnable to the actor's tryRunInline.
                if (!tryRunInline(runnable)) {
                    dispatch(runnable);
                }
            } finally {
                task.owner.onTaskDone(task);
            }
        }

        @Override
        public synchronized Future<Void> submit(Runnable runnable) {
            Future<Void> future;
            if (suspendCount == 0) {
                future = target.submit(runnable);
            } else {
                // Owned by the actor, so its completion frees the actor's slot directly.
                Task task = new Task(target, runnable) {
                    @Override
                    protected void done() {
                        owner.onTaskDone(this);
                    }
                };
                pending.add(task);
                future = task;
            }
            return future;
        }

        @Override
        public synchronized Future<Void> schedule(Runnable runnable, long delay) {
            // Delayed work is not held back by suspension; this queue is the owner, so its
            // onTaskDone passes completion on to the target.
            Task task = new Task(this, runnable) {
                @Override
                protected void done() {
                    owner.onTaskDone(this);
                }
            };
            return target.schedule(task, delay);
        }

        public synchronized void resume() {
            assert (suspendCount > 0);
            if (suspendCount > 0) {
                suspendCount--;
                if (suspendCount == 0) {
                    for (Runnable runnable : pending) {
                        target.submit(runnable);
                    }
                    pending = new LinkedList<>();
                }
            }
        }
    }
}
