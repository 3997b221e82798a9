package com.solviren.android.common.model.time;

import org.apache.commons.lang3.time.StopWatch;

/**
 * Simple timer for tracking a countdown duration.  It's nothing more than a convenience wrapper
 * around {@link StopWatch}.  For example, assume you'd like to wait 500ms from the time the app is
 * launched before performing an action.  To regulate the flow, you could setup a polling loop.  A
 * countdown timer would reduce the need for the amount of additional loop analytics:
 * <p/>
 * <pre>
 * CountdownTimer countdownTimer = new CountdownTimer();
 * countdownTimer.start(500);
 * while (true) {
 *     if (countdownTimer.isExpired()) {
 *         // do something cool
 *     } else {
 *         Thread.sleep(50);
 *     }
 * }
 * </pre>
 * <p/>
 * See {@link StopWatch} for more information on configuring and behaviors.
 */
public class CountdownTimer {

    private final StopWatch mStopWatch = new StopWatch();
    /**
     * Defaults to 0, so a timer started with the no-argument start() is expired immediately.
     */
    private long mCountdownDurationMillis;

    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////

    private long calculateMinDurationMillis(long minDurationMillis) {
        // Keeps whichever is longer, the time still left or the requested minimum. For example,
        // with 800 ms remaining and a 500 ms minimum, the result is 800.
        return Math.max(getRemainingTimeMillis(), minDurationMillis);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns the target countdown duration as specified during {@link #start(long)}.
     *
     * @return a duration in {@literal ms}
     */
    public long getCountdownDurationMillis() {
        return mCountdownDurationMillis;
    }

    /**
     * Returns the elapsed time in {@literal ms} from the time {@link #start(long)} was first
     * called.
     * <p/>
     * If the stop watch has not been started, then {@code 0} is returned. If the stop watch has
     * been started but not stopped, then the time up until now is returned. If the stop watch has
     * been started and stopped, then the time between the start and the most recent stop is
     * returned.
     */
    public long getElapsedTimeMillis() {
        return mStopWatch.getTime();
    }

    /**
     * Returns the remaining duration.
     *
     * @return a duration in {@literal ms}.  The value may be larger zero indicating the timer
     * hasn't expired yet, zero indicating the timer is expired, or a negative number indicating the
     * amount time past the timer expiration.
     */
    public long getRemainingTimeMillis() {
        // Goes negative once the duration has passed; for example, a 500 ms countdown at 650 ms
        // elapsed gives -150.
        return getCountdownDurationMillis() - getElapsedTimeMillis();
    }

    /**
     * Returns the start time of the countdown timer.
     * <p/>
     * This is the  system time that the object was started, if the timer is running.
     */
    public long getStartTimeMillis() {
        return mStopWatch.getStartTime();
    }

    /**
     * Whether or not the expire point has been reached.
     *
     * @return {@code true} if the expire point has been reached, {@code false} otherwise
     */
    public boolean isExpired() {
        // Zero remaining already counts as expired, and so does a never-started timer with a zero
        // duration.
        return getRemainingTimeMillis() <= 0;
    }

    /**
     * {@link StopWatch#isStarted()}
     */
    public boolean isStarted() {
        return mStopWatch.isStarted();
    }

    /**
     * {@link StopWatch#isStopped()}
     */
    public boolean isStopped() {
        return mStopWatch.isStopped();
    }

    /**
     * {@link StopWatch#isSuspended()}
     */
    public boolean isSuspended() {
        return mStopWatch.isSuspended();
    }

    /**
     * Resets the internal {@link StopWatch}.  You'll probably want to {@link #start(long)} the
     * timer to start.  Note this won't change the countdown duration.
     */
    public void reset() {
        mStopWatch.reset();
    }

    /**
     * Convenience method for resetting and restarting the internal {@link StopWatch}.
     */
    public void restart() {
        restart(getCountdownDurationMillis());
    }

    /**
     * Restarts the countdown, but only if the current countdown duration is shorter than
     * {@code minDurationMillis}.
     * <p/>
     * For example, assume you'd like this countdown timer to be used as cancel prompt.  Every
     * interaction shows the prompt.  If the prompt is never restarted, then it'll timeout and
     * dismiss itself.  Some interactions will take longer than others, so you always consider the
     * last interaction and what the minimal timeout duration should be.
     *
     * @param minDurationMillis the minimum duration in {@literal ms}
     */
    public void restartMin(long minDurationMillis) {
        // The comparison uses the configured duration, not the time remaining, so a long countdown
        // that is nearly over is not extended.
        if (getCountdownDurationMillis() < minDurationMillis) {
            // Restarting resets the elapsed time, so the new duration counts from now.
            restart(calculateMinDurationMillis(minDurationMillis));
        }
    }

    /**
     * {@link StopWatch#resume()}.
     */
    public void resume() {
        mStopWatch.resume();
    }

    /**
     * Sets the current duration for this countdown timer.
     * <p/>
     * Unless the countdown duration is explicitly changed, then the last duration specified with
     * {@link #start(long)}.
     *
     * @param durationMillis the countdown duration in {@literal ms}
     */
    public void setCountdownDurationMillis(long durationMillis) {
        mCountdownDurationMillis = durationMillis;
    }

    /**
     * Convenience method for {@link #start(long)}.
     */
    public void start() {
        // Keeps the previously set duration; StopWatch throws if it is already running.
        mStopWatch.start();
    }

    /**
     * {@link StopWatch#stop()}
     */
    public void stop() {
        mStopWatch.stop();
    }

    /**
     * {@link StopWatch#suspend()}
     */
    public void suspend() {
        mStopWatch.suspend();
    }

    /**
     * Convenience method for resetting and beginning a new countdown timer.
     *
     * @param countdownDurationMillis the new countdown duration in {@literal ms}
     */
    public void restart(long countdownDurationMillis) {
        // Reset first; StopWatch refuses to start unless it is reset or never started.
        reset();
        start(countdownDurationMillis);
    }

    /**
     * Starts this countdown timer.  The stop watch will be automatically started.  All
     * {@link StopWatch} rules apply.
     *
     * @param countdownDurationMillis the countdown duration in {@literal ms}
     */
    public void start(long countdownDurationMillis) {
        // The duration must be set before starting so that expiry checks made right after start
        // see the new value.
        setCountdownDurationMillis(countdownDurationMillis);
        start();
    }
}
