/*
 * Lists five time modes whose wire numbers equal their declaration indexes, 0 through 4, and
 * translates them through getNumber, valueOf and the internalValueMap adapter.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Extrouteoptions$LegOptions$TimeType
  implements EnumLite
{
  NONE(0, 0),
  CURRENT(1, 1),
  STARTATSPECIFIED(2, 2),
  ENDATSPECIFIED(3, 3),
  RELATIVETIME(4, 4);

  public static final int CURRENT_VALUE = 1;
  public static final int ENDATSPECIFIED_VALUE = 3;
  public static final int NONE_VALUE = 0;
  public static final int RELATIVETIME_VALUE = 4;
  public static final int STARTATSPECIFIED_VALUE = 2;

  private static EnumLiteMap<Extrouteoptions$LegOptions$TimeType> internalValueMap = new Extrouteoptions$LegOptions$TimeType$1();

  private final int value;

  /**
   * Index and value coincide for every constant here, yet only value is stored and written.
   */
  Extrouteoptions$LegOptions$TimeType(int index, int value)
  {
    this.value = value;
  }

  public static EnumLiteMap<Extrouteoptions$LegOptions$TimeType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Unlike the other enums in this package, 0 is a valid number here and maps to NONE; numbers
   * below 0 or above 4 return null.
   */
  public static Extrouteoptions$LegOptions$TimeType valueOf(int number)
  {
    Extrouteoptions$LegOptions$TimeType type;
    switch (number)
    {
    case 0:
      type = NONE;
      break;
    case 1:
      type = CURRENT;
      break;
    case 2:
      type = STARTATSPECIFIED;
      break;
    case 3:
      type = ENDATSPECIFIED;
      break;
    case 4:
      type = RELATIVETIME;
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
