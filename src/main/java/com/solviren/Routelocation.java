/*
 * Holds a private constructor and registerAllExtensions, which leaves the given registry
 * unchanged.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Routelocation {
    private Routelocation() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
