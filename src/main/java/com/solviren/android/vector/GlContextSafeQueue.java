/*
 * Runs tasks on the surface view's GL thread only when an EGL context is current there. queueEvent
 * wraps each task and hands it to the view's event queue. When the wrapper runs without a context,
 * its RetryManager decides whether to post a delayed requeue through the view or to drop the task
 * with a warning. The view is held weakly, so once it is collected, queueing and requeueing
 * silently do nothing.
 */
package com.solviren.android.vector;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.os.Build;

import com.solviren.android.commoncore.log.L;
import com.solviren.android.common.util.ApiUtil;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class GlContextSafeQueue {

    public class GlContextSafeRunnable implements Runnable {

        final GlContextSafeQueue queue;
        private final Runnable mRunnable;
        private final String mName;
        private final RetryManager mRetryManager;
        private final int mIntervalInMs;

        GlContextSafeRunnable(GlContextSafeQueue queue, Runnable runnable, String name, int intervalInMs, int retryCount) {
            this.queue = queue;
            mRunnable = runnable;
            mName = name;
            // The interval is clamped to at least one second: 200 becomes 1000.
            mIntervalInMs = Math.max(intervalInMs, MINIMUM_RETRY_INTERVAL_MS);
            mRetryManager = RetryManager.get(retryCount);
        }

        /**
         * With retryCount 2, the first failure requeues and drops the count to 1, the second
         * requeues and drops it to 0, and the third discards. Because the same wrapper object is
         * requeued, the count carries across attempts; retryCount 0 discards on the first failure.
         */
        private void handleFailedToRun() {
            StringBuilder builder = new StringBuilder().append("could not perform event ");
            builder.append(mName);
            builder.append(" because OpenGl context was not available, ");
            if (mRetryManager.shouldRetry()) {
                builder.append("attempting to requeue");
                queue.attemptToRequeue(this);
                mRetryManager.onRetry();
            } else {
                builder.append("discarding event");
            }
            L.w(builder.toString());
        }

        public int getInterval() {
            return mIntervalInMs;
        }

        public String getName() {
            return mName;
        }

        @Override
        public void run() {
            // hasGlContext checks the calling thread, which is the thread this run executes on.
            if (queue.hasGlContext()) {
                mRunnable.run();
            } else {
                handleFailedToRun();
            }
        }
    }

    private static final int DEFAULT_RETRY_INTERVAL_MS = 4 * 1000;
    public static final int INFINITE_RETRIES = -1;
    private static final int MINIMUM_RETRY_INTERVAL_MS = 1000;
    private final WeakReference<MapQuest3DSurfaceView> mSurfaceViewReference;

    public GlContextSafeQueue(MapQuest3DSurfaceView surfaceView) {
        mSurfaceViewReference = new WeakReference<MapQuest3DSurfaceView>(surfaceView);
    }

    /**
     * Drops the task silently when the view has been collected, and with a warning when the view
     * has no renderer.
     */
    final void attemptToQueue(GlContextSafeRunnable runnable) {
        MapQuest3DSurfaceView surfaceView = mSurfaceViewReference.get();
        if (surfaceView == null) {
            return;
        }
        if (surfaceView.getRenderer() != null) {
            surfaceView.queueEvent(runnable);
        } else {
            L.w("dropped event " + runnable.getName() + " because renderer was null");
        }
    }

    /**
     * Waits the task's interval via the view's postDelayed, then goes through attemptToQueue
     * again, including its renderer check.
     */
    final void attemptToRequeue(final GlContextSafeRunnable runnable) {
        MapQuest3DSurfaceView surfaceView = mSurfaceViewReference.get();
        if (surfaceView == null) {
            return;
        }
        surfaceView.postDelayed(new Runnable() {

            public void run() {
                attemptToQueue(runnable);
            }
        }, runnable.getInterval());
    }

    /**
     * Uses the EGL14 query on API 17 and later and falls back to EGL10 on older devices.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    final boolean hasGlContext() {
        if (ApiUtil.hasJellyBeanMr1()) {
            return !EGL14.eglGetCurrentContext().equals(EGL14.EGL_NO_CONTEXT);
        }
        return !((EGL10) EGLContext.getEGL()).eglGetCurrentContext().equals(EGL10.EGL_NO_CONTEXT);
    }

    /**
     * Defaults to a four-second retry interval and unlimited retries.
     */
    public void queueEvent(Runnable runnable, String name) {
        queueEvent(runnable, name, DEFAULT_RETRY_INTERVAL_MS, INFINITE_RETRIES);
    }

    public void queueEvent(Runnable runnable, String name, int intervalInMs, int retryCount) {
        attemptToQueue(new GlContextSafeRunnable(this, runnable, name, intervalInMs, retryCount));
    }

    static abstract class RetryManager {

        /**
         * Only -1 selects unlimited retries; any other value, including other negatives, gives a
         * finite count, and a count of 0 or below never retries.
         */
        public static RetryManager get(int retryCount) {
            if (retryCount == INFINITE_RETRIES) {
                return new InfiniteRetries();
            }
            return new FiniteRetries(retryCount);
        }

        public abstract void onRetry();

        public abstract boolean shouldRetry();
    }

    static class FiniteRetries extends RetryManager {

        /**
         * Remaining retries, decremented once per requeue.
         */
        private int mNumRetries;

        public FiniteRetries(int numRetries) {
            mNumRetries = numRetries;
        }

        public void onRetry() {
            mNumRetries--;
        }

        public boolean shouldRetry() {
            return (mNumRetries > 0);
        }
    }

    static class InfiniteRetries extends RetryManager {

        InfiniteRetries() {
        }

        public void onRetry() {
        }

        public boolean shouldRetry() {
            return true;
        }
    }
}
