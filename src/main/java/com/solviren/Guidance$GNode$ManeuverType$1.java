/*
 * Lookup object that turns a wire number into a maneuver-type constant by delegating to valueOf,
 * so unknown numbers give null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Guidance$GNode$ManeuverType$1 implements EnumLiteMap<Guidance$GNode$ManeuverType> {
    Guidance$GNode$ManeuverType$1() {
    }

    public final Guidance$GNode$ManeuverType findValueByNumber(int i) {
        return Guidance$GNode$ManeuverType.valueOf(i);
    }
}
