/*
 * Maps an int to the matching AutoUse by delegating to AutoUse.valueOf, so an unknown number gives
 * null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$GLink$AutoUse$1
implements EnumLiteMap<Guidance$GLink$AutoUse> {

    @Override
    public final Guidance$GLink$AutoUse findValueByNumber(int n) {
        return Guidance$GLink$AutoUse.valueOf(n);
    }
}
