/*
 * Maps an int to the matching LinkType by delegating to LinkType.valueOf, so an unknown number
 * gives null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$GLink$LinkType$1
implements EnumLiteMap<Guidance$GLink$LinkType> {

    @Override
    public final Guidance$GLink$LinkType findValueByNumber(int n) {
        return Guidance$GLink$LinkType.valueOf(n);
    }
}
