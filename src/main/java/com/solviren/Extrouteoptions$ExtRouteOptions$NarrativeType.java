/*
 * Enumerates four narrative choices. Each constant pairs a declaration index with the wire number
 * that getNumber returns and valueOf maps back, and internalValueMap hands the same lookup to
 * protobuf through the $1 adapter.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Extrouteoptions$ExtRouteOptions$NarrativeType
  implements EnumLite
{
  NONE(0, 1),
  TEXT(1, 2),
  HTML(2, 3),
  MICROFORMAT(3, 4);

  public static final int HTML_VALUE = 3;
  public static final int MICROFORMAT_VALUE = 4;
  public static final int NONE_VALUE = 1;
  public static final int TEXT_VALUE = 2;

  private static EnumLiteMap<Extrouteoptions$ExtRouteOptions$NarrativeType> internalValueMap = new Extrouteoptions$ExtRouteOptions$NarrativeType$1();

  private final int value;

  /**
   * Only the second argument is kept and the index is dropped, so NONE reports 1, not 0.
   */
  Extrouteoptions$ExtRouteOptions$NarrativeType(int index, int value)
  {
    this.value = value;
  }

  public static EnumLiteMap<Extrouteoptions$ExtRouteOptions$NarrativeType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Unknown numbers give null, not an exception. For example, valueOf(0) returns null because no
   * constant here carries 0, and valueOf(5) returns null as well.
   */
  public static Extrouteoptions$ExtRouteOptions$NarrativeType valueOf(int number)
  {
    Extrouteoptions$ExtRouteOptions$NarrativeType type;
    switch (number)
    {
    case 1:
      type = NONE;
      break;
    case 2:
      type = TEXT;
      break;
    case 3:
      type = HTML;
      break;
    case 4:
      type = MICROFORMAT;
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
