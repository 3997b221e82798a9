/*
 * Lists five route kinds whose wire numbers run from 1 to 5, and translates in both directions
 * between constants and those numbers through getNumber, valueOf and the shared internalValueMap.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Extrouteoptions$ExtRouteOptions$RouteType
  implements EnumLite
{
  FASTEST(0, 1),
  SHORTEST(1, 2),
  PEDESTRIAN(2, 3),
  BICYCLE(3, 4),
  MULTIMODAL(4, 5);

  public static final int BICYCLE_VALUE = 4;
  public static final int FASTEST_VALUE = 1;
  public static final int MULTIMODAL_VALUE = 5;
  public static final int PEDESTRIAN_VALUE = 3;
  public static final int SHORTEST_VALUE = 2;

  private static EnumLiteMap<Extrouteoptions$ExtRouteOptions$RouteType> internalValueMap = new Extrouteoptions$ExtRouteOptions$RouteType$1();

  private final int value;

  /**
   * The index argument is discarded; value, which is one more than the index for every constant
   * here, is the number that gets written.
   */
  Extrouteoptions$ExtRouteOptions$RouteType(int index, int value)
  {
    this.value = value;
  }

  public static EnumLiteMap<Extrouteoptions$ExtRouteOptions$RouteType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Maps 1 through 5 to FASTEST through MULTIMODAL. Any other number, such as 0 or 6, falls to the
   * default branch and yields null, which callers must check.
   */
  public static Extrouteoptions$ExtRouteOptions$RouteType valueOf(int number)
  {
    Extrouteoptions$ExtRouteOptions$RouteType type;
    switch (number)
    {
    case 1:
      type = FASTEST;
      break;
    case 2:
      type = SHORTEST;
      break;
    case 3:
      type = PEDESTRIAN;
      break;
    case 4:
      type = BICYCLE;
      break;
    case 5:
      type = MULTIMODAL;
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
