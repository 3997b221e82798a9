package com.solviren.tracking;

import android.content.Context;
import android.util.Log;

import com.solviren.tracking.core.LocationTrackingManager;
import com.solviren.tracking.dataclient.LocationDatabaseClient;
import com.solviren.tracking.dataclient.TraceReceiverClient;
import com.solviren.tracking.logging.LogUtil;
import com.solviren.tracking.model.LocationTrace;
import com.solviren.tracking.model.TrackingLocation;
import com.solviren.tracking.reporting.TrackingLocationReporter;
import com.solviren.tracking.storage.PersistentLocationStore;
import com.solviren.tracking.transformation.TrackingLocationTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Class capable of tracking location, buffering the results, and periodically uploading them to a
 * remote web service.
 *
 */
public final class LocationTracker {

  /**
   * Notified only when tracking stops, never when it starts.
   */
  public interface TrackingStateListener {

    void onTrackingStopped(boolean userInitiatedStop);
  }

  private static final long ONE_SECOND_IN_MILLISECONDS = 1000;
  private static final long FIFTEEN_SECONDS_IN_MILLISECONDS = 15000;
  /**
   * 60 * 60 * 1000 = 3,600,000 ms, the inclusive upper bound for active update intervals.
   */
  private static final long ONE_HOUR_IN_MILLISECONDS = 60 * 60 * 1000;
  private static final float DEFAULT_MINIMUM_UPDATE_DISTANCE = 0.0f;
  private static final String LOGGING_TAG = LogUtil.generateLoggingTag(LocationTracker.class);
  /**
   * 1,000 ms, which is also the lowest interval the range check accepts.
   */
  private static final long DEFAULT_LOCATION_UPDATE_INTERVAL_DURATION =
          TimeUnit.SECONDS.toMillis(1);
  /**
   * 60,000 ms between reports unless the builder sets otherwise.
   */
  private static final long DEFAULT_REPORTING_INTERVAL_DURATION = TimeUnit.MINUTES.toMillis(1);

  private TraceManager mTraceManager;

  private LocationTrackingManager<TrackingLocation> mTrackingManager;

  /**
   * Written at the end of every constructor run, so the most recently built tracker wins. Null
   * until the first build.
   */
  private static LocationTracker sInstance;

  /**
   * True only between a successful start and the next stop, or after initialize() restores both
   * listening and reporting.
   */
  private boolean mTracking;

  private List<TrackingStateListener> mTrackingStateListeners = new ArrayList<>();

  /**
   * One database client is shared by the trace manager, the persistent store and the reporter, so
   * all three read and write the same traces.
   */
  private LocationTracker(Builder builder) {
    LocationDatabaseClient locationDatabaseClient =
            new LocationDatabaseClient(builder.mContext);

    mTraceManager = new TraceManager(
            builder.mContext,
            builder.mDeviceId,
            builder.mProperties,
            locationDatabaseClient
    );
    // Setting the tracking ID ends any current trace, so the first trace created already carries
    // it.
    mTraceManager.setTrackingId(builder.mTrackingId);

    TraceReceiverClient.ForbiddenUploadListener forbiddenUploadListener =
            new TraceReceiverClient.ForbiddenUploadListener() {

              @Override
              public void onUploadForbidden() {
                // A refused upload stops tracking as not user-initiated, so listeners receive
                // false.
                stopTracking(false);
              }

            };

    TrackingLocationReporter reporter =
            new TrackingLocationReporter(builder.mContext, builder.mAccessKey,
                    forbiddenUploadListener, mTraceManager, locationDatabaseClient);

    LocationTrackingManager.Builder<TrackingLocation> trackingManagerBuilder =
            LocationTrackingManager.singletonBuilder(builder.mContext,
                    new TrackingLocationTransformer(builder.mAdditionalObservationProvider),
                    new PersistentLocationStore(mTraceManager, locationDatabaseClient), reporter);

    // Both values are set together by withActiveLocationUpdatesDuringPassiveListening, so they are
    // either both null or both present.
    if (builder.mActiveLocationUpdateIntervalDuration != null
            && builder.mWakeForLocationUpdates != null) {
      trackingManagerBuilder.withActiveUpdatesDuringPassiveListening(
              builder.mActiveLocationUpdateIntervalDuration, builder.mWakeForLocationUpdates);
    }

    trackingManagerBuilder.withReportingInterval(builder.mReportingIntervalDuration);
    trackingManagerBuilder.withWakeForReporting(builder.mWakeForReporting);

    // A null distance leaves the tracking manager's own default in place. The same applies to the
    // interval below.
    if (builder.mPassiveListeningMinimumLocationUpdateDistance != null) {
      trackingManagerBuilder
              .withPassiveListeningMinimumLocationUpdateDistance(
                      builder.mPassiveListeningMinimumLocationUpdateDistance);
    }

    if (builder.mPassiveListeningMinimumLocationUpdateIntervalDuration != null) {
      trackingManagerBuilder.withPassiveListeningMinimumLocationUpdateIntervalDuration(
              builder.mPassiveListeningMinimumLocationUpdateIntervalDuration
      );
    }

    // Active and passive listening share one strategy: GPS first, then network.
    trackingManagerBuilder.withActiveListeningLocationProviderDeterminationStrategy(
            PreferredLocationProviderDeterminationStrategy.INSTANCE
    );

    trackingManagerBuilder.withPassiveListeningLocationProviderDeterminationStrategy(
            PreferredLocationProviderDeterminationStrategy.INSTANCE
    );

    // False unless a Builder subclass overrides isReinitializationAllowed().
    mTrackingManager = trackingManagerBuilder.build(builder.isReinitializationAllowed());

    // Published last, after the manager is built. If any step above throws, getInstance() keeps
    // returning the previous tracker.
    sInstance = this;
  }

  /**
   * Start tracking location using the default location update interval duration and minimum
   * location update distance. Accuracy of received locations is dependent on the location
   * providers enabled on the device. Client applications are encouraged to provide the user with
   * adequate messaging regarding the types of location providers which are enabled.
   *
   * @see #startTrackingActively(long, float)
   * @see #startTrackingPassively()
   */
  public void startTrackingActively() {
    // 1,000 ms and 0 m, the lowest values the range checks accept.
    startTrackingActively(DEFAULT_LOCATION_UPDATE_INTERVAL_DURATION,
            DEFAULT_MINIMUM_UPDATE_DISTANCE);
  }

  /**
   * Start tracking location. Accuracy of received locations is dependent on the location providers
   * enabled on the device. Client applications are encouraged to provide the user with adequate
   * messaging regarding the types of location providers which are enabled.
   *
   * @param locationUpdateIntervalDuration minimum interval duration between location updates, in
   *                                       milliseconds. Must be between one second and one hour,
   *                                       inclusive.
   * @param minimumLocationDistance        minimum distance between location updates, in meters.
   *                                       Must be at least zero.
   * @return true if tracking has been successfully initialized, otherwise false.
   * @throws IllegalArgumentException for a {@code locationUpdateIntervalDuration} or {@code
   *                                  minimumLocationDistance} value outside of the expected range.
   * @throws SecurityException        if the application does not have appropriate location
   *                                  permissions.
   * @see #startTrackingPassively()
   */
  public synchronized boolean startTrackingActively(
          long locationUpdateIntervalDuration, float minimumLocationDistance) {
    boolean trackingStarted = false;

    // A repeated start returns false even though tracking is running. Callers should check
    // isTracking() rather than the return value alone.
    if (mTracking) {
      Log.w(LOGGING_TAG, "Ignoring call to start tracking while already tracking.");
    } else {
      // Arguments are validated only when not already tracking, so bad values pass silently during
      // a repeated call.
      assertActiveLocationUpdateIntervalDurationInRange(locationUpdateIntervalDuration);
      assertMinimumLocationDistanceInRange(minimumLocationDistance);

      // Changing the mode ends the current trace. This happens even if listening then fails to
      // start.
      mTraceManager.setMode(LocationTrace.Mode.ACTIVE);

      // Reporting starts only after listening succeeds. On failure nothing runs and mTracking
      // stays false.
      if (!mTrackingManager.startListeningActively(locationUpdateIntervalDuration,
              minimumLocationDistance)) {
        Log.w(LOGGING_TAG,
                "Tracking could not be started. No suitable, enabled location provider found.");
      } else {
        mTrackingManager.startReporting();
        mTracking = true;
        trackingStarted = true;
      }
    }

    return trackingStarted;
  }

  /**
   * Start passive tracking likely using the default reporting interval duration. Accuracy and
   * requested frequency of received locations is dependent on requests made by other applications.
   *
   * @see #startTrackingActively(long, float)
   * @see #stopTracking()
   */
  public synchronized void startTrackingPassively() {
    // Unlike the active start, there is no provider check and no result: passive start always
    // marks tracking as on.
    if (mTracking) {
      Log.w(LOGGING_TAG, "Ignoring call to start tracking while already tracking.");
    } else {
      mTraceManager.setMode(LocationTrace.Mode.PASSIVE);
      mTrackingManager.startReporting();
      mTrackingManager.startListeningPassively();
      mTracking = true;
    }
  }

  /**
   * Stop tracking location. Previously buffered locations will be reported.
   */
  public void stopTracking() {
    stopTracking(true);
  }

  /**
   * Runs under the same lock as the start methods, so a stop from an upload callback cannot
   * interleave with a start.
   */
  private synchronized void stopTracking(boolean userInitiatedStop) {
    if (!mTracking) {
      Log.w(LOGGING_TAG, "Ignoring call to stop tracking while not tracking.");
    } else {
      mTrackingManager.stopListening();
      // The flag is passed through, so a forbidden-upload stop is reported to the manager as not
      // user-initiated.
      mTrackingManager.stopReporting(userInitiatedStop);
      mTracking = false;
      // Listeners run while the lock is held and after mTracking is cleared, so isTracking() from
      // a listener returns false.
      notifyTrackingStateListeners(userInitiatedStop);
    }
  }

  /**
   * Start a new session ID. Generally session IDs should not be reused for multiple, independent
   * trips or periods of tracking. This method is only necessary to call if session IDs were
   * previously ended with a call to {@link #endSession()}.
   *
   * @see #endSession()
   */
  public void startNewSession() {
    // A fresh random UUID. Setting it ends the current trace, so new locations start a new trace.
    mTraceManager.setSessionId(UUID.randomUUID());
  }

  /**
   * End the current session ID.
   *
   * @see #startNewSession()
   */
  public void endSession() {
    // Traces created until the next startNewSession() carry a null session ID.
    mTraceManager.setSessionId(null);
  }

  /**
   * Accepts 1,000 through 3,600,000 ms inclusive.
   */
  private static void assertActiveLocationUpdateIntervalDurationInRange(long duration) {
    ArgumentValidator.assertInRange(duration, ONE_SECOND_IN_MILLISECONDS,
            ONE_HOUR_IN_MILLISECONDS,
            "Location update interval duration must be between one second and one hour.");
  }

  private static void assertPassiveListeningActiveLocationUpdateIntervalDurationInRange(
          long duration) {
    // At least 15,000 ms, with no upper bound.
    ArgumentValidator.assertMinimum(duration, FIFTEEN_SECONDS_IN_MILLISECONDS,
            "When listening for locations passively, active location updates can be " +
                    "requested no more frequently than every 15 seconds.");
  }

  private static void assertReportingIntervalDurationInRange(long duration) {
    ArgumentValidator.assertMinimum(duration, ONE_SECOND_IN_MILLISECONDS,
            "Reporting interval duration must at least one second.");
  }

  private static void assertMinimumLocationDistanceInRange(float distance) {
    // The default distance of 0.0 doubles as the lower bound.
    ArgumentValidator.assertMinimum(distance, DEFAULT_MINIMUM_UPDATE_DISTANCE,
            "Minimum location distance must be at least zero.");
  }

  /**
   * Used for the passive minimum interval duration: any value of 0 or more is accepted.
   */
  private static void assertMinimumLocationAgeInRange(long minimumLocationAge) {
    ArgumentValidator.assertMinimum(minimumLocationAge, 0L,
            "Minimum location age must be at least zero.");
  }

  /**
   * @return true if location is currently being tracked, otherwise false.
   */
  public synchronized boolean isTracking() {
    return mTracking;
  }

  /**
   * Get the singleton instance of this class.
   *
   * @return the singleton instance of this class or null if no instance of this class has been
   * instantiated.
   */
  public static LocationTracker getInstance() {
    return sInstance;
  }

  /**
   * Listeners must not add or remove listeners from inside the callback. The ArrayList iterator
   * would throw ConcurrentModificationException.
   */
  private void notifyTrackingStateListeners(boolean userInitiatedStop) {
    for (TrackingStateListener trackingStateListener : mTrackingStateListeners) {
      trackingStateListener.onTrackingStopped(userInitiatedStop);
    }
  }

  /**
   * Initialize the tracking manager and restore the tracking state. Listening restored without
   * reporting, or reporting restored without listening, is cancelled.
   */
  private void initialize() {
    // Listening and reporting must both be restored to count as tracking. Either one alone is
    // cancelled so the state never stays half-running.
    mTrackingManager.initialize();
    if (mTrackingManager.isListening()) {
      if (mTrackingManager.isReporting()) {
        mTracking = true;
      } else {
        Log.e(LOGGING_TAG,
                "Location listening restored without reporting. Cancelling location updates.");
        mTrackingManager.stopListening();
      }
    } else if (mTrackingManager.isReporting()) {
      Log.i(LOGGING_TAG,
              "Reporting restored without location listening. Cancelling reporting.");
      // Cancelled as user-initiated. Listeners are not notified because mTracking was never set.
      mTrackingManager.stopReporting(true);
    }
  }

  /**
   * A class used to create and initialize a new {@code LocationTracker}. In general a call to
   * {@link LocationTracker.Builder#buildAndInitialize()} should immediately follow construction of
   * this {@code Builder}.
   */
  public static class Builder {

    private Context mContext;
    private String mAccessKey;
    private AdditionalObservationProvider mAdditionalObservationProvider;

    /**
     * One minute between reports, with wakeful reporting on by default.
     */
    private long mReportingIntervalDuration = DEFAULT_REPORTING_INTERVAL_DURATION;
    private boolean mWakeForReporting = true;

    /**
     * Boxed types so that null can mean "not configured".
     */
    private Long mActiveLocationUpdateIntervalDuration;
    private Boolean mWakeForLocationUpdates;

    private Float mPassiveListeningMinimumLocationUpdateDistance;

    private Long mPassiveListeningMinimumLocationUpdateIntervalDuration;

    /**
     * TraceManager keeps this map itself, not a copy, so later withProperty calls on this builder
     * also reach it.
     */
    private Map<String, Object> mProperties = new HashMap<>();

    /**
     * Null means TraceManager falls back to the Android ID, and then to the advertising ID if that
     * can be retrieved.
     */
    private String mDeviceId;
    private String mTrackingId;


    /**
     * Create a new builder instance.
     *
     * @param context   application context for initialization.
     * @param accessKey access key for uploading tracking data.
     */
    public Builder(Context context, String accessKey) {
      ArgumentValidator.assertNotNull(context, "A context is required.");
      // A null or blank key fails here, before any tracker state exists.
      ArgumentValidator.assertNotBlank(accessKey, "A Northwind access key is required.");
      mContext = context;
      mAccessKey = accessKey;
    }

    /**
     * Configure the tracker to update active location information while listening for location
     * updates passively. By default the tracker will only obtain location fixes while actively
     * tracking.
     *
     * @param activeLocationUpdateIntervalDuration interval duration for active location updates.
     * @param wakeForActiveLocationUpdates         whether or not to "wake" the device to perform
     *                                             these active location updates.
     * @return this instance.
     * @throws IllegalArgumentException if {@code activeLocationUpdateIntervalDuration} is less than
     *                                  15 seconds.
     */
    public Builder withActiveLocationUpdatesDuringPassiveListening(
            long activeLocationUpdateIntervalDuration, boolean wakeForActiveLocationUpdates) {
      // Validated before assignment, so a rejected call leaves the builder unchanged.
      assertPassiveListeningActiveLocationUpdateIntervalDurationInRange(
              activeLocationUpdateIntervalDuration);
      mActiveLocationUpdateIntervalDuration = activeLocationUpdateIntervalDuration;
      mWakeForLocationUpdates = wakeForActiveLocationUpdates;
      return this;
    }

    /**
     * Set the interval duration for how often reporting should occur. The default interval
     * duration is one minute.
     *
     * @param reportingIntervalDuration the minimum interval duration between location reporting.
     * @return this instance.
     * @throws IllegalArgumentException if {@code reportingIntervalDuration} is less than one
     *                                  second.
     */
    public Builder withReportingIntervalDuration(long reportingIntervalDuration) {
      assertReportingIntervalDurationInRange(reportingIntervalDuration);
      mReportingIntervalDuration = reportingIntervalDuration;
      return this;
    }

    /**
     * Configure the location tracker to "wake" the device for reporting. By default, wakeful
     * reporting is currently enabled, which means that if the tracker is in a sleep state, it will
     * be "woken up", in order to report data. If false, then data will only be reported while in a
     * "wakeful" state.
     *
     * @param wakeForReporting whether or not to "wake" the device for reporting.
     * @return this instance.
     */
    public Builder withWakeForReporting(boolean wakeForReporting) {
      mWakeForReporting = wakeForReporting;
      return this;
    }

    /**
     * Set the minimum distance, in meters, which must be traveled between updates when listening
     * for location updates passively.
     *
     * @param minimumDistance minimum distance between location updates, in meters.
     * @return this instance.
     * @throws IllegalArgumentException if {@code minimumDistance} is less than zero.
     * @see LocationTracker#startTrackingPassively()
     */
    public Builder withPassiveListeningMinimumLocationUpdateDistance(float minimumDistance) {
      assertMinimumLocationDistanceInRange(minimumDistance);
      mPassiveListeningMinimumLocationUpdateDistance = minimumDistance;
      return this;
    }

    /**
     * Set the minimum age, in milliseconds, that the location fix must be in order to be
     * considered for updates. Minimum duration matters only when tracking is in the passive
     * listening mode.
     *
     * @param minimumDuration minimum duration between location updates.
     * @return this instance.
     * @throws IllegalArgumentException if {@code minimumDuration} is less than zero.
     */
    public Builder withPassiveListeningMinimumLocationUpdateIntervalDuration(
            long minimumDuration) {
      assertMinimumLocationAgeInRange(minimumDuration);
      mPassiveListeningMinimumLocationUpdateIntervalDuration = minimumDuration;
      return this;

    }

    /**
     * Set an application-defined, symbolic identifier for a particular tracking operation. For
     * example, if this build is intended to create a {@code LocationTracker} for tracking location
     * during the course of a directions request, then this method should be called with the
     * directions request ID as an argument.
     *
     * @param trackingId symbolic identifier for the tracking operation.
     * @return this instance.
     */
    public Builder withTrackingId(String trackingId) {
      mTrackingId = trackingId;
      return this;
    }

    /**
     * Set a long-valued, application-defined property with the specified name. These properties
     * are recorded on the remote server in association with the data collected from this tracker.
     *
     * @param name  property name.
     * @param value long-valued property value.
     */
    public Builder withProperty(String name, long value) {
      // A repeated name replaces the earlier value, whatever its type. The same holds for the
      // other overloads.
      mProperties.put(name, value);
      return this;
    }

    /**
     * Set a double-valued, application-defined property with the specified name. These properties
     * are recorded on the remote server in association with the data collected from this tracker.
     *
     * @param name  property name.
     * @param value double-valued property value.
     */
    public Builder withProperty(String name, double value) {
      mProperties.put(name, value);
      return this;
    }


    /**
     * Set a String-valued, application-defined property with the specified name. These properties
     * are recorded on the remote server in association with the data collected from this tracker.
     *
     * @param name  property name.
     * @param value String-valued property value.
     */
    public Builder withProperty(String name, String value) {
      mProperties.put(name, value);
      return this;
    }

    /**
     * Set application-defined device ID. If specified, this ID will be associated with the tracking
     * data on the remote server. Otherwise, the device's Android ID will be used for that purpose.
     * Client applications which choose to store sensitive data in the <b>devId</b> field should
     * carefully consider the privacy implications (for themselves, their users, and their
     * organization) of doing so.
     *
     * @param deviceId an application-specific identifier for the device.
     */
    public Builder withDeviceId(String deviceId) {
      // A non-null ID marks traces as USER and skips the advertising ID lookup.
      mDeviceId = deviceId;
      return this;
    }

    /**
     * Set a {@link AdditionalObservationProvider} to be associated with each {@code
     * TrackingLocation} before it is persisted to disk.
     *
     * @return this instance.
     */
    public Builder withAdditionalObservationProvider(
            AdditionalObservationProvider additionalObservationProvider) {
      mAdditionalObservationProvider = additionalObservationProvider;
      return this;
    }

    /**
     * Create the {@link LocationTracker} singleton and initialize it.
     *
     * @return the new {@code LocationTracker}.
     * @see LocationTracker.Builder#isReinitializationAllowed()
     */
    public LocationTracker buildAndInitialize() {
      // The constructor has already published the instance, so getInstance() can return it before
      // initialize() restores its state.
      LocationTracker instance = new LocationTracker(this);
      instance.initialize();
      return instance;
    }

    /**
     * Determine whether or not the singleton instance may be reinitialized. By default,
     * reinitialization is not allowed.
     *
     * @return true if the singleton instance may be reinitialized.
     * @see #buildAndInitialize()
     * @see LocationTracker#getInstance()
     */
    protected boolean isReinitializationAllowed() {
      // Subclasses override this to allow the manager singleton to be rebuilt.
      return false;
    }
  }

  public void addTrackingStateListener(TrackingStateListener trackingStateListener) {
    // There is no duplicate check: a listener added twice is notified twice.
    mTrackingStateListeners.add(trackingStateListener);
  }

  public void removeTrackingStateListener(TrackingStateListener trackingStateListener) {
    // Removes one occurrence only.
    mTrackingStateListeners.remove(trackingStateListener);
  }
}
