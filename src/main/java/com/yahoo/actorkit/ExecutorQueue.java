/*
 * Root concurrent queue that runs tasks on a bounded thread pool and fires delayed tasks from one
 * shared daemon timer.
 */
package com.yahoo.actorkit;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorQueue extends Queue {

    static private Timer timer = new Timer("ExecutorQueue Global Timer", true);

    public ExecutorQueue(String tag, int maxThreads) {
        super(tag, null, true);

        // The work queue holds four tasks per allowed thread, e.g. 64 for maxThreads 16; once it
        // is full and all threads are busy, execute rejects.
        BlockingQueue<Runnable> queue = new ArrayBlockingQueue<>(maxThreads * 4);
        executor = new ThreadPoolExecutor(8, maxThreads, 1000, TimeUnit.MILLISECONDS, queue);
    }

    @Override
    public Future<Void> schedule(Runnable runnable, long timeout) {
        final Task task;
        if (runnable instanceof Task) {
            task = (Task) runnable;
        } else {
            task = new Task(this, runnable);
        }
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // When the delay ends, the task goes to its owner, so it re-enters that queue's
                // ordering rather than running directly.
                task.owner.submit(task);
            }
        };
        task.setTimerTask(timerTask);
        timer.schedule(timerTask, timeout);
        return task;
    }


    Executor executor;

    @Override
    protected synchronized boolean offerTask(Task task) {
        boolean submitted;
        try {
            executor.execute(task);
            submitted = true;
        } catch (Exception ignored) {
            submitted = false;
        }
        return submitted;
    }


}
