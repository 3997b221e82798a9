/*
 * Resolves a wire number to a status code by delegating to the enum's valueOf, so unknown numbers
 * give null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Resultinfo$ResultInfo$StatusCode$1 implements EnumLiteMap<Resultinfo$ResultInfo$StatusCode> {
    @Override
    public final Resultinfo$ResultInfo$StatusCode findValueByNumber(int number) {
        return Resultinfo$ResultInfo$StatusCode.valueOf(number);
    }
}
