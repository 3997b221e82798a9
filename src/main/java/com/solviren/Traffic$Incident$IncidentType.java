/*
 * Lists six incident kinds, each carrying a wire number from 1 to 6 that getNumber returns.
 * valueOf maps a number back to its constant, and internalGetValueMap exposes the same lookup as
 * an EnumLiteMap.
 */
package com.solviren;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;

public enum Traffic$Incident$IncidentType
      implements EnumLite {
    /**
     * The second argument is the wire number; the constants run 1 to 6, and none uses 0.
     */
    CONSTRUCTION(0, 1),
    EVENT(1, 2),
    CONGESTION(2, 3),
    INCIDENTS(3, 4),
    USER_REPORTED(4, 5),
    POLICE(5, 6),
    ;
    
    public static final int CONSTRUCTION_VALUE = 1;
    public static final int EVENT_VALUE = 2;
    public static final int CONGESTION_VALUE = 3;
    public static final int INCIDENTS_VALUE = 4;
    public static final int USER_REPORTED_VALUE = 5;
    public static final int POLICE_VALUE = 6;
    
    
    public final int getNumber() { return value; }
    
    /**
     * Maps wire numbers 1 to 6 to their constants, so 6 gives POLICE; any other number, including
     * 0 and 7, gives null.
     */
    public static Traffic$Incident$IncidentType valueOf(int value) {
      switch (value) {
        case 1: return CONSTRUCTION;
        case 2: return EVENT;
        case 3: return CONGESTION;
        case 4: return INCIDENTS;
        case 5: return USER_REPORTED;
        case 6: return POLICE;
        default: return null;
      }
    }
    
    public static EnumLiteMap<Traffic$Incident$IncidentType>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static EnumLiteMap<Traffic$Incident$IncidentType>
        internalValueMap =
          new Traffic$Incident$IncidentType$1();
    
    private final int value;
    
    /**
     * Only the second argument is stored, so POLICE(5, 6) reports 6 from getNumber.
     */
    private Traffic$Incident$IncidentType(int index, int value) {
      this.value = value;
    }
  }
