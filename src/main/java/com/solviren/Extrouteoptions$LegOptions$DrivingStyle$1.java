/*
 * Routes EnumLiteMap lookups to DrivingStyle.valueOf, returning CAUTIOUS, NORMAL, AGGRESSIVE or
 * null for a wire number.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Extrouteoptions$LegOptions$DrivingStyle$1
  implements EnumLiteMap<Extrouteoptions$LegOptions$DrivingStyle>
{
  @Override
  public final Extrouteoptions$LegOptions$DrivingStyle findValueByNumber(int number)
  {
    return Extrouteoptions$LegOptions$DrivingStyle.valueOf(number);
  }
}
