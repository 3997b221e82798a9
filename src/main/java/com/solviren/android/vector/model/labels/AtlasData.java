/*
 * Holds no state and cannot be instantiated, and registerAllExtensions adds nothing to the
 * registry.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.ExtensionRegistryLite;

public final class AtlasData {
  private AtlasData() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
