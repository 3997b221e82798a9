/*
 * Lookup object that turns a wire number into a node-type constant by delegating to
 * Guidance$GNode$NodeType.valueOf.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$GNode$NodeType$1 implements EnumLiteMap<Guidance$GNode$NodeType> {
    Guidance$GNode$NodeType$1() {
    }

    public final Guidance$GNode$NodeType findValueByNumber(int i) {
        return Guidance$GNode$NodeType.valueOf(i);
    }
}
