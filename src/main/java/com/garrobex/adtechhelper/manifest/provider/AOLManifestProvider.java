package com.garrobex.adtechhelper.manifest.provider;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garvevo.mobilesdk.commons.monitors.DeviceMonitors;
import com.garvevo.mobilesdk.commons.monitors.NetworkMonitor;
import com.garrobex.adtechhelper.AOLAdConfiguration;
import com.garrobex.adtechhelper.manifest.Manifest;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 *
 * Provider for the Manifest for AOL Ad SDK
 *
 */
public class AOLManifestProvider {

  static final SDKLogger logger = SDKLogger.getInstance(AOLManifestProvider.class);
  /**
   * Single process-wide instance, created once by initialize and never replaced.
   */
  private static AOLManifestProvider instance;

  private CopyOnWriteArraySet<ManifestProviderCallback> callbacks = new CopyOnWriteArraySet<ManifestProviderCallback>();

  private BundledManifestProvider bundledProvider;
  private RemoteManifestProvider remoteProvider;
  private Timer refreshTimer;
  private AtomicBoolean refreshSuppressed = new AtomicBoolean(false);
  /**
   * Tracks connectivity so refreshManifest can choose remote or cache without querying the monitor
   * each time.
   */
  AtomicBoolean networkOnline = new AtomicBoolean();
  /**
   * Once set, a later reconnect does not start another request; the flag is never reset in this
   * class.
   */
  AtomicBoolean remoteRequested = new AtomicBoolean(false);
  private Manifest manifest = null;
  AsyncManifestCache cache;
  private DeviceMonitors deviceMonitors;
  private AOLAdConfiguration configuration;


  private AOLManifestProvider(final Context context, AOLAdConfiguration configuration) {

    this.bundledProvider = new BundledManifestProvider(context);
    this.remoteProvider = new RemoteManifestProvider(context, configuration);
    this.cache = new AsyncManifestCache(context);
    this.configuration = configuration;

    deviceMonitors =  new DeviceMonitors(context.getApplicationContext());
    deviceMonitors.getNetworkMonitor().startListeningNetworkState();

    // Seeded before the listener is registered so refreshManifest has a valid value even if no
    // state change arrives.
    networkOnline.set(deviceMonitors.getNetworkMonitor().isDeviceConnected());

    deviceMonitors.getNetworkMonitor().registerNetworkMonitorListener(
            new NetworkMonitor.NetworkMonitorListener() {
              @Override
              public void onNetworkStateChanged(boolean isDeviceConnected) {
                networkOnline.set(isDeviceConnected);

                // Triggers the first remote fetch when the device comes online after starting
                // offline, but only if no fetch was ever started.
                if(networkOnline.get() && !remoteRequested.get()) {
                  requestRemoteManifest();
                }
              }
            }
    );
  }

  /**
   * Initialize the Provider with given configuration. This method should be called once prior to
   * getInstance() calls.
   *
   * @param context   Application context.
   * @param configuration
   */
  public final static synchronized void initialize(Context context, AOLAdConfiguration configuration) {
    // Later calls are ignored, including ones with a different configuration.
    if (AOLManifestProvider.instance == null) {
      AOLManifestProvider.instance = new AOLManifestProvider(context, configuration);
    }
  }

  /**
   * Initialize the Provider with default AOLAdConfiguration. This method should be called once prior to
   * getInstance() calls.
   *
   * @param context   Application context.
   */
  public final static synchronized void initializeDefault(Context context) {
    initialize(context, new AOLAdConfiguration());
  }

  /**
   * Get the initialized Provider. The {@link #initialize(Context, AOLAdConfiguration)} or ({@link
   * #initializeDefault(Context)} must have first been called.
   *
   * @return Provider.
   */
  public final static synchronized AOLManifestProvider getInstance() {
    if (AOLManifestProvider.instance == null) {
      throw new IllegalStateException("AOLManifestProvider has not been initialized.");
    }
    return AOLManifestProvider.instance;
  }

  /**
   * Refresh the manifest. A given non-null manifest is delivered directly to the callbacks.
   * Otherwise the best available source is used: (1) a bundled manifest; (2) if no bundled
   * manifest is available and network is online, a remote manifest requested in the background;
   * (3) if no bundled manifest is available and network is offline, a cached manifest from
   * storage, which may be 'null'.
   *
   * A background download of a remote manifest will cause a scheduled refresh and storage of the
   * retrieved manifest in storage.
   *
   * @param manifest Manifest to deliver, or 'null' to load one.
   */
  public void refreshManifest(Manifest manifest) {

    if(manifest != null) {
      deliverManifest(manifest);
    } else {

      // unsuppress updating the manifest
      refreshSuppressed.set(false);

      // (1) Check if there is a bundled manifest provided and immediately deliver this
      // to the callback.
      Manifest bundledManifest = bundledProvider.loadManifest();
      logger.d("Check if there's a bundled manifest available.");

      if (bundledManifest != null) {
        logger.d("Provider has found a bundled manifest.");
        deliverManifest(bundledManifest);

      } else {

        logger.d("No bundled manifest available. Try to obtain a remote manifest.");
        // (2) If there is no bundled manifest, then check if the network is online.
        if (networkOnline.get()) {
          // (3) Download the a remote manifest in the background and provide to callback.
          requestRemoteManifest();
        } else {
          logger.d("Network is offline. Check if there's a cached manifest.");
          // (4) If the network is offline, then check if there is a cached manifest
          // that can be provided to the callback.
          cache.loadManifestAsync(new ManifestProviderCallback() {
            @Override
            public void onManifest(Manifest cachedManifest) {
              if (cachedManifest == null) {
                logger.w("There is no cached manifest.");
              } else {
                logger.d("Provider has found a cached manifest.");
              }
              // Delivered even when null, so callbacks learn that no manifest is available.
              deliverManifest(cachedManifest);
            }

            @Override
            public void onError(Throwable error) {
              deliverError(error);
            }
          });
        }
      }
    }
  }

  /**
   * Add ManifestProviderCallback to receive manifest refresh callbacks.
   *
   * @param callback The callback.
   */
  public void addCallback(ManifestProviderCallback callback) {
    callbacks.add(callback);

    // A late subscriber receives the last delivered manifest immediately, on the caller's thread.
    if (this.manifest != null) {
      callback.onManifest(this.manifest);
    }
  }

  /**
   * Remove ManifestProviderCallback to no longer receive manifest refresh callbacks.
   *
   * @param callback The callback.
   */
  public void removeCallback(ManifestProviderCallback callback) {
    callbacks.remove(callback);
  }

  /**
   * Retrieves the Manifest remotely. Delivers the Manifest to callbacks. Stores the manifest in
   * cache. Schedules a refresh of the manifest (will no-op if refresh is suppressed.). This remote
   * loading is done on a non-UI thread.
   */
  void requestRemoteManifest() {
    logger.d("Trigger the loading of a remote manifest.");

    // Set before the fetch starts so a network change during the fetch does not start a second
    // request.
    remoteRequested.set(true);

    remoteProvider.fetchManifestAsync(new ManifestProviderCallback() {
      @Override
      public void onManifest(Manifest manifest) {
        deliverManifest(manifest);
        // Stored after delivery so callbacks are not delayed by disk writes.
        cache.storeManifestAsync(manifest);
        scheduleRefresh();
      }

      @Override
      public void onError(Throwable error) {
         logger.w("Failed to retrieve a remote manifest.", error);
        // Retries after the same interval on failure, so a failed fetch does not stop periodic
        // refreshing.
        scheduleRefresh();
      }
    });
  }

  void scheduleRefresh() {
    if (refreshSuppressed.get()) {
      return;
    }

    // Cancels any pending timer so only one refresh is ever scheduled at a time.
    if (refreshTimer != null) {
      refreshTimer.cancel();
    }

    logger.d("Starting a new timer of " + configuration.getRefreshIntervalMillis() + " millis to refresh the manifest.");
    refreshTimer = new Timer();

    refreshTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Runs on the Timer thread, so callbacks from this path arrive off the UI thread.
        requestRemoteManifest();
      }
    }, configuration.getRefreshIntervalMillis());
  }

  private void deliverManifest(Manifest manifest) {
    // Remembered, even when null, so addCallback can replay it to later subscribers.
    this.manifest = manifest;

    // The copy-on-write set allows callbacks to add or remove themselves while this loop runs.
    for (ManifestProviderCallback c : callbacks) {
      c.onManifest(manifest);
    }
  }

  private void deliverError(Throwable error) {
    for (ManifestProviderCallback c : callbacks) {
      c.onError(error);
    }
  }
}
