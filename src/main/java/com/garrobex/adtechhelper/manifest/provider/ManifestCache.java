package com.garrobex.adtechhelper.manifest.provider;

import android.content.Context;

import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garrobex.adtechhelper.manifest.Manifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 *
 * @exclude
 *
 * Storage for the manifest within the App's files directory. This cache
 * is used to provide manifest data when the network is not available and to store a
 * fresh remote manifest.
 *
 */
public class ManifestCache {

  private Manifest cachedManifest;

  File cacheFile = null;

  static final SDKLogger logger = SDKLogger.getInstance(ManifestCache.class);

  /**
   * Constructor.
   *
   * @param context Context used to determine the app's storage location.
   */
  public ManifestCache(final Context context) {
    this.cacheFile = new File(context.getFilesDir(), "cached_manifest");

    // Create the cache file in the background; readers and writers wait on the latch.
    if (!cacheFile.exists()) {
      // The latch exists only when the file had to be created; when it is null, readers and
      // writers skip waiting.
      creationLatch = new CountDownLatch(1);

      Thread t = new Thread("CreateCacheManifestFileThread") {
        @Override
        public void run() {
          try {
            cacheFile.createNewFile();
          } catch (IOException e) {
            logger.e("Failed to create cached file.", e);
            // Nulling the file makes later reads return null and writes skip storing.
            cacheFile = null;
          } finally {
            // ensure that latch always gets called. So other threads do not need to wait for
            // full timeout.
            creationLatch.countDown();
          }
        }
      };

      t.start();
    }
  }

  CountDownLatch creationLatch;

  /**
   * Read the cached Manifest.
   *
   * @return Manifest Cached manifest or null.
   */
  @SuppressWarnings("resource")
  public synchronized Manifest readManifest() {

    if (creationLatch != null) {
      try {
        // Waits at most 5 seconds; on timeout the read proceeds and may fail and return null.
        creationLatch.await(5, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        // no-op as there is nothing to do.
      }
    }

    Manifest manifest = null;

    // The in-memory copy set by writeManifest wins over the file.
    if (cachedManifest != null) {
      return cachedManifest;
    }

    if (cacheFile != null) {

      ObjectInputStream stream = null;
      try {
        stream = new ObjectInputStream(new FileInputStream(cacheFile));
        manifest = (Manifest) stream.readObject();

        // A stored manifest of another version deletes the file so it is not read again.
        if(!manifest.isVersionThree()) {
          logger.w("Can't to load cached manifest. The version is invalid: expected version is 3. Deleting the cached manifest.");
          clear(manifest);
          return null;
        }

        return manifest;

      } catch (Throwable t) {
        // Any read or cast failure, including an empty newly created file, returns null rather
        // than throwing.
        logger.w("Failed to read manifest from cache", t);
      } finally {
        if (stream != null) {
          try {
            stream.close();
          } catch (IOException e) { /* no op */
          }
        }
      }
    }

    return null;
  }

  /**
   * Delete the cached Manifest file.
   */
  public synchronized void clear(Manifest manifest) {
    // The manifest argument is not used; the file is deleted regardless.
    if (cacheFile.exists()) {
      cacheFile.delete();
    }
  }

  /**
   * Write the given Manifest to disk cache.
   * @param manifest Manifest to be written synchronously to disk.
   */

  @SuppressWarnings("resource")
  public synchronized void writeManifest(Manifest manifest) {

    // A manifest of another version is never written, so the file keeps whatever was stored
    // before.
    if(!manifest.isVersionThree()) {
      logger.w("Can't to store manifest in cache. The version is invalid: expected version is 3.");
    } else {

      if (creationLatch != null) {
        try {
          creationLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
          // no-op as there is nothing to do.
        }
      }

      if (cacheFile != null) {
        ObjectOutputStream stream = null;
        try {
          stream = new ObjectOutputStream(new FileOutputStream(cacheFile));
          stream.writeObject(manifest);
          stream.flush();

          // cache the value as well -- this cache will be used first.
          this.cachedManifest = manifest;

        } catch (Throwable t) {
          logger.e("Failed to store manifest in cache", t);
        } finally {
          if (stream != null) {
            try {
              stream.close();
            } catch (IOException e) {  /* no op */ }
          }
        }
      }
    }
  }

}
