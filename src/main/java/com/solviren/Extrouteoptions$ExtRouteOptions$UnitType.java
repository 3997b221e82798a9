/*
 * Defines the two distance units, MILES numbered 1 and KILOMETERS numbered 2, with lookups both
 * ways through getNumber, valueOf and internalValueMap.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Extrouteoptions$ExtRouteOptions$UnitType
  implements EnumLite
{
  MILES(0, 1),
  KILOMETERS(1, 2);

  public static final int KILOMETERS_VALUE = 2;
  public static final int MILES_VALUE = 1;

  private static EnumLiteMap<Extrouteoptions$ExtRouteOptions$UnitType> internalValueMap = new Extrouteoptions$ExtRouteOptions$UnitType$1();

  private final int value;

  Extrouteoptions$ExtRouteOptions$UnitType(int index, int value)
  {
    this.value = value;
  }

  public static EnumLiteMap<Extrouteoptions$ExtRouteOptions$UnitType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Only 1 and 2 resolve; every other input, including 0, returns null rather than a default unit.
   */
  public static Extrouteoptions$ExtRouteOptions$UnitType valueOf(int number)
  {
    Extrouteoptions$ExtRouteOptions$UnitType type;
    switch (number)
    {
    case 1:
      type = MILES;
      break;
    case 2:
      type = KILOMETERS;
      break;
    default:
      type = null;
      break;
    }
    return type;
  }

  @Override
  public final int getNumber()
  {
    return this.value;
  }
}
