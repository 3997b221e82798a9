package com.garrobex.adtechhelper.manifest.provider;

import android.content.Context;

import com.garrobex.adtechhelper.manifest.Manifest;

/**
 *
 * @exclude
 *
 * Storage for the manifest within the App's files directory. This cache
 * is used to provide manifest data when the network is not available and to store a
 * fresh remote manifest.
 *
 */
public class AsyncManifestCache {

  ManifestCache manifestCache;

  public AsyncManifestCache(Context context) {
    manifestCache = new ManifestCache(context);
  }


  /**
   * Store the given Manifest to disk on a background thread.
   *
   * @param manifest Manifest to be stored to disk.
   */
  public void storeManifestAsync(Manifest manifest) {
    // Each store starts its own thread; concurrent writes are serialized by ManifestCache's
    // synchronized methods.
    Thread thread = new Thread("UpdateManifestThread") {
      @Override
      public void run() {
        manifestCache.writeManifest(manifest);
      }
    };

    thread.start();
  }

  /**
   * Load the stored Manifest from disk in a background and deliver it to callback.
   *
   * @param callback Recipient of the loaded Manifest.
   */
  public void loadManifestAsync(final ManifestProviderCallback callback) {

    Thread t = new Thread("ProvideManifestFromCacheThread") {

      @Override
      public void run() {
        Manifest manifest = manifestCache.readManifest();
        // Runs on the background thread, so the callback is not on the UI thread; onError is never
        // called from here.
        callback.onManifest(manifest);
      }

    };
    t.start();
  }
}
