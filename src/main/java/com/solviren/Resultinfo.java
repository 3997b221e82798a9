/*
 * Non-instantiable holder whose extension-registration method has an empty body.
 */
package com.solviren;

import com.google.protobuf.ExtensionRegistryLite;

public final class Resultinfo {

    private Resultinfo() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}
