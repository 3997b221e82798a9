package com.garrobex.adtechhelper.manifest.provider;

import android.content.Context;

import org.apache.commons.io.IOUtils;
import com.garvevo.mobilesdk.commons.log.SDKLogger;
import com.garrobex.adtechhelper.manifest.Manifest;
import com.garrobex.adtechhelper.manifest.parser.ManifestParser;

/**
 *
 * @exclude
 *
 * Loads the Manifest file packaged within an App's raw resources. If loaded, then the Manifest will be
 * cached in memory and subsequent `loadManifest()` calls will return the cached Manifest.
 */
public class BundledManifestProvider {

  public BundledManifestProvider(Context context) {
    this.context = context.getApplicationContext();
  }

  private Context context;

  private Manifest manifest;

  private final static SDKLogger logger = SDKLogger.getInstance(BundledManifestProvider.class);

   /**
   * Load the manifest file that is packaged within the app.
   *
   * @return Manifest provided, or 'null' if the manifest could not be provided.
   */
  public Manifest loadManifest() {
    // Once a valid manifest loads it is returned on every call; after a failure or wrong version,
    // each call retries the load.
    if (manifest == null) {
      try {

        // Looks up the app's R.raw class by reflection, so apps without an aol_ad_manifest
        // resource just fall into the catch and return null.
        Class<?> c = Class.forName(context.getPackageName() + ".R$raw");

        Integer jsonFileId = (Integer) c.getField("aol_ad_manifest").get(null);
        String json = IOUtils.toString(context.getResources().openRawResource(jsonFileId));
        manifest = new ManifestParser().parse(json);

        // A manifest of another version is discarded so it is never delivered.
        if(!manifest.isVersionThree()) {
          logger.w("Can't to load bundled manifest. The version is invalid: expected version is 3.");
          manifest = null;
          return null;
        }

      } catch (Throwable t) {
        // Logged at debug level because having no bundled manifest is a normal case.
        logger.d("Failed to load bundled manifest.", t);
      }
    }

    return manifest;
  }

}
