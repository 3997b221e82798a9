/*
 * Holds registerAllExtensions, which adds nothing to the given registry, behind a private
 * constructor.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Guidance {
  private Guidance() {}
  
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }
}
