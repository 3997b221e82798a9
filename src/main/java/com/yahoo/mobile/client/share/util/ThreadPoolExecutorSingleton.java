/*
 * Exposes one lazily created ScheduledExecutorService that delegates to a
 * ScheduledThreadPoolExecutor whose threads come from NamedThreadFactory. Every task-accepting
 * method first rejects a null task with NullPointerException, then wraps the task in
 * ThrowingRunnable or ThrowingCallable. These wrappers catch any Exception from the task and post
 * it to the UI thread through UiThreadUtils. The shutdown and termination methods pass straight
 * through, so shutting down affects every caller of getInstance.
 */
package com.yahoo.mobile.client.share.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * This is an implementation of the singleton pattern used to manage a fixed thread
 * pool.  It "wraps" a {@link ScheduledThreadPoolExecutor}.
 */
public class ThreadPoolExecutorSingleton implements ScheduledExecutorService {

    private static final int processorCount = Runtime.getRuntime().availableProcessors();
    /**
     * Read once at class load; for example 4 available processors give 5 core threads, and a
     * ScheduledThreadPoolExecutor keeps that core size as its thread count.
     */
    private static final int poolSize = processorCount + 1;
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed instance.
     */
    private static volatile ThreadPoolExecutorSingleton instance = null;
    private ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(poolSize,
            new NamedThreadFactory("ThreadPoolExecutorSingleton-ThreadPool"));

    public static ThreadPoolExecutorSingleton getInstance() {
        // The unlocked check skips locking once the instance exists; the second check inside the
        // lock stops two racing threads from each building a pool.
        if (instance == null) {
            synchronized (ThreadPoolExecutorSingleton.class) {
                if (instance == null) {
                    instance = new ThreadPoolExecutorSingleton();
                }
            }
        }
        return instance;
    }

    @Override
    public void shutdown() {
        executor.shutdown();
    }

    @Override
    public void execute(Runnable command) {
        if (command == null) {
            throw new NullPointerException("Runnable null");
        }
        executor.execute(new ThrowingRunnable(command));
    }

    @Override
    public List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        if (task == null) {
            throw new NullPointerException("Callable null");
        }
        return executor.submit(new ThrowingCallable<T>(task));
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        if (task == null) {
            throw new NullPointerException("Runnable null");
        }
        return executor.submit(new ThrowingRunnable(task), result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        if (task == null) {
            throw new NullPointerException("Runnable null");
        }
        // The returned Future completes normally even when the task threw, since ThrowingRunnable
        // catches the Exception before the executor sees it.
        return executor.submit(new ThrowingRunnable(task));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(wrapCallables(tasks));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
        TimeUnit unit) throws InterruptedException {
        // Same wrapping as wrapCallables, except that a null collection fails with
        // NullPointerException at tasks.size() instead of becoming an empty list.
        List<Callable<T>> list = new ArrayList<Callable<T>>(tasks.size());
        for (Callable<T> task : tasks) {
            if (task == null) {
                throw new NullPointerException("Callable null");
            }
            list.add(new ThrowingCallable<T>(task));
        }
        return executor.invokeAll(list, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
        throws InterruptedException, ExecutionException {
        // A null or empty collection becomes an empty list, which invokeAny rejects with
        // IllegalArgumentException. If the first task to finish threw, ThrowingCallable has turned
        // that into a null result, so null is returned.
        return executor.invokeAny(wrapCallables(tasks));
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout,
        TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(wrapCallables(tasks), timeout, unit);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        if (command == null) {
            throw new NullPointerException("Runnable null");
        }
        return executor.schedule(new ThrowingRunnable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        if (callable == null) {
            throw new NullPointerException("Callable null");
        }
        return executor.schedule(new ThrowingCallable<V>(callable), delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay,
        long period, TimeUnit unit) {
        if (command == null) {
            throw new NullPointerException("Runnable null");
        }
        // Because the wrapper catches Exception, a failed run does not suppress later runs, which
        // the executor would otherwise do for a periodic task that throws.
        return executor.scheduleAtFixedRate(new ThrowingRunnable(command), initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay,
        long delay, TimeUnit unit) {
        if (command == null) {
            throw new NullPointerException("Runnable null");
        }
        return executor.scheduleWithFixedDelay(new ThrowingRunnable(command), initialDelay, delay, unit);
    }

    /**
     * This wraps each {@link Callable} in a {@link ThrowingCallable} that will propagate uncaught exceptions
     * to the main (UI) thread of the application.
     */
    private <T> List<Callable<T>> wrapCallables(Collection<? extends Callable<T>> tasks) {
        List<Callable<T>> list;
        // A null collection is treated as empty, while a null element fails the whole call before
        // any task is submitted.
        if (tasks == null) {
            list = new ArrayList<Callable<T>>(0);
        } else {
            list = new ArrayList<Callable<T>>(tasks.size());
            for (Callable<T> task : tasks) {
                if (task == null) {
                    throw new NullPointerException("Callable null");
                }
                list.add(new ThrowingCallable<T>(task));
            }
        }
        return list;
    }

    /**
     * This is a {@link Runnable} that will propagate uncaught exceptions that may occur
     * whilst this is being executed.
     */
    private class ThrowingRunnable implements Runnable {
        Runnable runnable;

        public ThrowingRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                // Only Exception is caught; an Error thrown by the task passes on to the executor.
                runnable.run();
            } catch (Exception e) {
                // propagate uncaught exceptions, rethrowing the original exception unwrapped
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cast to a type parameter is unchecked after erasure, so even a
                        // checked exception is rethrown as itself on the UI thread without
                        // wrapping.
                        this.<RuntimeException>rethrow(e);
                    }

                    @SuppressWarnings("unchecked")
                    private <E extends Throwable> void rethrow(Throwable thrown) throws E {
                        throw (E) thrown;
                    }
                });
            }
        }
    }

    /**
     * This is a {@link Callable} that will propagate uncaught exceptions that may occur
     * whilst this is being executed.
     */
    private class ThrowingCallable<T> implements Callable<T> {

        private Callable<T> callable;

        public ThrowingCallable(Callable<T> callable) {
            this.callable = callable;
        }

        @Override
        public T call() throws Exception {
            // Stays null if the task throws, so the Future of a failing task completes with null
            // rather than with an ExecutionException.
            T result = null;
            try {
                result = callable.call();
            } catch (Exception e) {
                // propagate uncaught exceptions
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike ThrowingRunnable, the exception reaches the UI thread wrapped in
                        // a RuntimeException.
                        throw new RuntimeException(e);
                    }
                });
            }
            return result;
        }
    }
}
