/*
 * Maps an int to the matching ExitType by delegating to ExitType.valueOf, so an unknown number
 * gives null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$GExit$ExitType$1
implements EnumLiteMap<Guidance$GExit$ExitType> {

    @Override
    public final Guidance$GExit$ExitType findValueByNumber(int n) {
        return Guidance$GExit$ExitType.valueOf(n);
    }
}
