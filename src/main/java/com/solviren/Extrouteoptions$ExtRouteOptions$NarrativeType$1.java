/*
 * Adapts NarrativeType.valueOf to the EnumLiteMap interface, so protobuf code can turn a wire
 * number into a constant, or null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Extrouteoptions$ExtRouteOptions$NarrativeType$1
  implements EnumLiteMap<Extrouteoptions$ExtRouteOptions$NarrativeType>
{
  @Override
  public final Extrouteoptions$ExtRouteOptions$NarrativeType findValueByNumber(int number)
  {
    return Extrouteoptions$ExtRouteOptions$NarrativeType.valueOf(number);
  }
}
