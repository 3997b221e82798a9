/*
 * Maps a wire number to a Severity by delegating to valueOf, so numbers outside 0 to 6 give null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Conditionsahead$CongestionInfo$Severity$1
        implements EnumLiteMap<Conditionsahead$CongestionInfo$Severity> {

    @Override
    public final Conditionsahead$CongestionInfo$Severity findValueByNumber(int number) {
        return Conditionsahead$CongestionInfo$Severity.valueOf(number);
    }

}
