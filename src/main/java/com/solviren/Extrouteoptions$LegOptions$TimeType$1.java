/*
 * Adapts TimeType.valueOf to EnumLiteMap so a parsed time-type number becomes its constant, or
 * null when nothing matches.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Extrouteoptions$LegOptions$TimeType$1
  implements EnumLiteMap<Extrouteoptions$LegOptions$TimeType>
{
  @Override
  public final Extrouteoptions$LegOptions$TimeType findValueByNumber(int number)
  {
    return Extrouteoptions$LegOptions$TimeType.valueOf(number);
  }
}
