package com.solviren.android.mapquest3d;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.os.Build;

import com.solviren.android.common.util.ApiUtil;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

/**
 * Generic class to safely queue a runnable with a {@link com.solviren.android.mapquest3d.MapQuest3DSurfaceView}.
 * This ensures that the GL Context is available, and reattempts the event if necessary.
 */
public class GlContextSafeQueue {
    /**
     * Four seconds between attempts when the caller gives no interval; a caller's interval is
     * raised to at least one second.
     */
    private static final int DEFAULT_RETRY_INTERVAL_MS = 4000;
    /**
     * A lower bound on every retry delay, so an interval of zero or a negative one cannot make
     * retries spin.
     */
    private static final int MINIMUM_RETRY_INTERVAL_MS = 1000;
    /**
     * Sentinel for numRetries meaning retry until the event runs; any other negative count behaves
     * like zero, with no retries.
     */
    public static final int INFINITE_RETRIES = -1;
    static final String LOG_TAG = GlContextSafeQueue.class.getName();

    /**
     * Held weakly so a queued event never keeps a destroyed surface view alive; once it is
     * collected, attempts are silently dropped.
     */
    private WeakReference<MapQuest3DSurfaceView> mSurfaceViewReference;

    public GlContextSafeQueue(MapQuest3DSurfaceView surfaceView) {
        mSurfaceViewReference = new WeakReference<>(surfaceView);
    }

    /**
     * Queues a runnable on the surface view event queue if the surface view still exists and has a renderer.
     * @param event The {@link GlContextSafeRunnable} to queue.
     */
    final void attemptToQueue(GlContextSafeRunnable event) {
        // The view can be collected between attempts, so every attempt reads the reference afresh.
        MapQuest3DSurfaceView surfaceView = mSurfaceViewReference.get();
        if (surfaceView != null) {
            if (surfaceView.getRenderer() != null) {
                surfaceView.queueEvent(event);
            } else {
                // The message is built but never logged, so with no renderer the event is dropped
                // without any trace and without a retry.
                new StringBuilder().append("dropped event ").append(event.getName())
                                                            .append(" because renderer was null");
            }
        }
    }

    /**
     * Called from the GL thread when no context was present; posting with a delay on the view
     * brings the retry back through the view's message queue, not the GL thread.
     */
    final void attemptToRequeue(final GlContextSafeRunnable event) {
        MapQuest3DSurfaceView surfaceView = mSurfaceViewReference.get();
        if (surfaceView != null) {
            surfaceView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attemptToQueue(event);
                }
            }, event.getInterval());
        }
    }

    /**
     * EGL14 exists only from API 17 on; older devices fall back to the EGL10 binding of the same
     * query.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final boolean hasGlContext() {
        if (ApiUtil.hasJellyBeanMr1()) {
            android.opengl.EGLContext context = EGL14.eglGetCurrentContext();
            return !context.equals(EGL14.EGL_NO_CONTEXT);
        } else {
            EGL10 egl = (EGL10) EGLContext.getEGL();
            EGLContext context = egl.eglGetCurrentContext();
            return !context.equals(EGL10.EGL_NO_CONTEXT);
        }
    }

    /**
     * Equivalent to {@link MapQuest3DSurfaceView#queueEvent(Runnable)} except it will
     * re-attempt the event in 4 seconds if an OpenGl context is not present (until it runs).
     * @param event the runnable to run
     * @param description name of the event
     */
    public void queueEvent(Runnable event, String description) {
        queueEvent(event, description, DEFAULT_RETRY_INTERVAL_MS, INFINITE_RETRIES);
    }

    /**
     * Equivalent to {@link MapQuest3DSurfaceView#queueEvent(Runnable)} except it will
     * re-attempt the event at interval milliseconds if an OpenGl context is not present. The
     * event will be retried numRetries times before being discarded.
     * @param event the runnable to run
     * @param description name of the event
     * @param interval in milliseconds between re-attempts
     * @param numRetries to attempt before discarding the event.
     */
    public void queueEvent(Runnable event, String description, int interval, int numRetries) {
        // Each call builds a fresh wrapper with its own retry budget, so one event's retries never
        // affect another's.
        GlContextSafeRunnable runnable = new GlContextSafeRunnable(this, event, description, interval, numRetries);
        attemptToQueue(runnable);
    }

    /**
     * Wraps a runnable so it runs only once a GL context is current; otherwise it schedules itself
     * again until its retry budget runs out.
     */
    public static class GlContextSafeRunnable implements Runnable {
        final GlContextSafeQueue queue;

        private RetryManager mRetryManager;
        private Runnable mRunnable;
        private int mIntervalInMs;
        private String mName;

        GlContextSafeRunnable(GlContextSafeQueue queue, Runnable runnable, String name, int interval, int numRetries) {
            this.queue = queue;
            mRunnable = runnable;
            mName = name;
            // An interval of 200 becomes 1000.
            mIntervalInMs = Math.max(interval, MINIMUM_RETRY_INTERVAL_MS);
            mRetryManager = RetryManager.get(numRetries);
        }

        private void handleFailedToRun() {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append("could not perform event ")
                      .append(mName).append(" because OpenGl context was not available, ");

            // With numRetries 2 the event can fail three times: the first two failures requeue it
            // and the third discards it.
            if (mRetryManager.shouldRetry()) {
                logMessage.append("attempting to requeue");
                queue.attemptToRequeue(this);
                // The count is spent after the requeue is posted, which is safe because the
                // requeued run is delayed and always happens later on another thread's schedule.
                mRetryManager.onRetry();
            } else {
                logMessage.append("discarding event");
            }
        }

        public int getInterval() {
            return mIntervalInMs;
        }

        public String getName() {
            return mName;
        }

        @Override
        public void run() {
            if (queue.hasGlContext()) {
                mRunnable.run();
            } else {
                handleFailedToRun();
            }
        }
    }

    abstract static class RetryManager {
        public static RetryManager get(int numRetries) {
            // Only the exact sentinel gives unlimited retries; every other value is a countdown.
            return numRetries == INFINITE_RETRIES ? new InfiniteRetries() : new FiniteRetries(numRetries);
        }

        public abstract boolean shouldRetry();
        public abstract void onRetry();
    }

    static class FiniteRetries extends RetryManager {
        private int mNumRetries;

        public FiniteRetries(int numRetries) {
            mNumRetries = numRetries;
        }

        @Override
        public boolean shouldRetry() {
            // A count that starts at zero or below never allows a retry.
            return mNumRetries > 0;
        }

        @Override
        public void onRetry() {
            mNumRetries--;
        }
    }

    static class InfiniteRetries extends RetryManager {
        @Override
        public boolean shouldRetry() {
            return true;
        }

        @Override
        public void onRetry() {
        }
    }
}
