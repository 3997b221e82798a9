/*
 * Non-instantiable holder whose registerAllExtensions leaves the given registry unchanged.
 */
package com.solviren.android.labels;

import com.google.protobuf.ExtensionRegistryLite;

public final class AtlasData {
  private AtlasData() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
