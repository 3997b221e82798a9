/*
 * Exposes UnitType.valueOf through EnumLiteMap so protobuf parsing can resolve a unit number to
 * MILES, KILOMETERS or null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Extrouteoptions$ExtRouteOptions$UnitType$1
  implements EnumLiteMap<Extrouteoptions$ExtRouteOptions$UnitType>
{
  @Override
  public final Extrouteoptions$ExtRouteOptions$UnitType findValueByNumber(int number)
  {
    return Extrouteoptions$ExtRouteOptions$UnitType.valueOf(number);
  }
}
