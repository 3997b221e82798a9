/*
 * Looks up an IncidentType for a wire number by delegating to valueOf, so an unknown number gives
 * null.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLiteMap;

final class Traffic$Incident$IncidentType$1 implements EnumLiteMap<Traffic$Incident$IncidentType> {
    public Traffic$Incident$IncidentType findValueByNumber(int number) {
      return Traffic$Incident$IncidentType.valueOf(number);
    }
  }
