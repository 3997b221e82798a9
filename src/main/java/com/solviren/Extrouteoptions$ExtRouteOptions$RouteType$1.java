/*
 * Wraps RouteType.valueOf as an EnumLiteMap, giving protobuf a number-to-constant lookup that
 * yields null for unknown numbers.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Extrouteoptions$ExtRouteOptions$RouteType$1
  implements EnumLiteMap<Extrouteoptions$ExtRouteOptions$RouteType>
{
  @Override
  public final Extrouteoptions$ExtRouteOptions$RouteType findValueByNumber(int number)
  {
    return Extrouteoptions$ExtRouteOptions$RouteType.valueOf(number);
  }
}
