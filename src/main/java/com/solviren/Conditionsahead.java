/*
 * Cannot be instantiated; registerAllExtensions leaves the given registry unchanged.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Conditionsahead {
  private Conditionsahead() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
