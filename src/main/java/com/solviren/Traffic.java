/*
 * Holds no instances because its constructor is private; registerAllExtensions adds nothing to the
 * registry.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Traffic {

  private Traffic(){}

  public static void registerAllExtensions(ExtensionRegistryLite registry){
  }
}
