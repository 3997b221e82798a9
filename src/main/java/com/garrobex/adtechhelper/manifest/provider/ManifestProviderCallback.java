package com.garrobex.adtechhelper.manifest.provider;

import com.garrobex.adtechhelper.manifest.Manifest;

/**
 * Callbacks may be invoked on background threads, depending on which source delivers.
 */
public interface ManifestProviderCallback {
  /**
   * Invoked when an instance of Manifest has been provided. The manifest may be 'null' when
   * no manifest is available.
   *
   * @param manifest    Loaded manifest instance.
   */
  public void onManifest(Manifest manifest);

  /**
   * Invoked when providing the manifest failed.
   *
   * @param e Exception describing the error.
   */
  public void onError(Throwable e);
}
