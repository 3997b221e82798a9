/*
 * Defines three driving styles numbered 1 to 3 and converts between constant and number through
 * getNumber and valueOf, with internalValueMap offering the same lookup to protobuf.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Extrouteoptions$LegOptions$DrivingStyle
  implements EnumLite
{
  CAUTIOUS(0, 1),
  NORMAL(1, 2),
  AGGRESSIVE(2, 3);

  public static final int AGGRESSIVE_VALUE = 3;
  public static final int CAUTIOUS_VALUE = 1;
  public static final int NORMAL_VALUE = 2;

  private static EnumLiteMap<Extrouteoptions$LegOptions$DrivingStyle> internalValueMap = new Extrouteoptions$LegOptions$DrivingStyle$1();

  private final int value;

  /**
   * Stores only the wire number; the index argument is unused, so CAUTIOUS at index 0 reports 1.
   */
  Extrouteoptions$LegOptions$DrivingStyle(int index, int value)
  {
    this.value = value;
  }

  public static EnumLiteMap<Extrouteoptions$LegOptions$DrivingStyle> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Numbers outside 1 to 3 produce null. For example, valueOf(0) is null even though CAUTIOUS is
   * the first constant.
   */
  public static Extrouteoptions$LegOptions$DrivingStyle valueOf(int number)
  {
    Extrouteoptions$LegOptions$DrivingStyle style;
    switch (number)
    {
    case 1:
      style = CAUTIOUS;
      break;
    case 2:
      style = NORMAL;
      break;
    case 3:
      style = AGGRESSIVE;
      break;
    default:
      style = null;
      break;
    }
    return style;
  }

  @Override
  public final int getNumber()
  {
    return this.value;
  }
}
