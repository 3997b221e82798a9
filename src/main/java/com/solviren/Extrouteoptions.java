/*
 * Holds a private constructor and an extension-registration hook that registers nothing.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Extrouteoptions {
    private Extrouteoptions() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }
}
