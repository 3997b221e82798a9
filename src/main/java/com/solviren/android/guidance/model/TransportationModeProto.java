/*
 * Defines a protocol buffer enum of transportation modes, pairing each constant with the integer
 * number used on the wire. valueOf(int) and the internal value map turn a number back into a
 * constant, and getNumber() goes the other way.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class TransportationModeProto
{
    public enum TransportationMode implements Internal.EnumLite
    {
        TM_Unknown(0, 0),
        TM_LightRail(1, 1),
        TM_Subway(2, 2),
        TM_Rail(3, 3),
        TM_Bus(4, 4),
        TM_Ferry(5, 5),
        TM_CableCar(6, 6),
        TM_Gondola(7, 7),
        TM_Funicular(8, 8),
        TM_Drive(9, 9),
        TM_Walk(10, 10),
        TM_Bike(11, 11),
        TM_RideShare(12, 12),
        TM_CarShare(13, 13),
        TM_BikeShare(14, 14);

        /**
         * Each constant's number as a compile-time int, usable where the enum constant itself
         * cannot be, such as switch labels on raw integers.
         */
        public static final int TM_BikeShare_VALUE = 14;
        public static final int TM_Bike_VALUE = 11;
        public static final int TM_Bus_VALUE = 4;
        public static final int TM_CableCar_VALUE = 6;
        public static final int TM_CarShare_VALUE = 13;
        public static final int TM_Drive_VALUE = 9;
        public static final int TM_Ferry_VALUE = 5;
        public static final int TM_Funicular_VALUE = 8;
        public static final int TM_Gondola_VALUE = 7;
        public static final int TM_LightRail_VALUE = 1;
        public static final int TM_Rail_VALUE = 3;
        public static final int TM_RideShare_VALUE = 12;
        public static final int TM_Subway_VALUE = 2;
        public static final int TM_Unknown_VALUE = 0;
        public static final int TM_Walk_VALUE = 10;
        /**
         * Parsing code looks up enum numbers through this map, which delegates to valueOf and
         * therefore also yields null for numbers it does not know.
         */
        private static Internal.EnumLiteMap<TransportationMode> internalValueMap = new Internal.EnumLiteMap<TransportationMode>()
        {

            public TransportationMode findValueByNumber(int number)
            {
                return TransportationMode.valueOf(number);
            }

        };
        /**
         * Wire number of the constant; for each constant here it equals the ordinal, so TM_Walk is
         * 10 either way.
         */
        private final int value;

        public static Internal.EnumLiteMap<TransportationMode> internalGetValueMap()
        {
            return internalValueMap;
        }

        /**
         * Returns null for any number outside 0 to 14, for example 15 or -1, so callers must check
         * for null before use.
         */
        public static TransportationMode valueOf(int number)
        {
            switch (number)
            {
            case 0:
                return TM_Unknown;
            case 1:
                return TM_LightRail;
            case 2:
                return TM_Subway;
            case 3:
                return TM_Rail;
            case 4:
                return TM_Bus;
            case 5:
                return TM_Ferry;
            case 6:
                return TM_CableCar;
            case 7:
                return TM_Gondola;
            case 8:
                return TM_Funicular;
            case 9:
                return TM_Drive;
            case 10:
                return TM_Walk;
            case 11:
                return TM_Bike;
            case 12:
                return TM_RideShare;
            case 13:
                return TM_CarShare;
            case 14:
                return TM_BikeShare;
            default:
                return null;
            }
        }

        public final int getNumber()
        {
            return value;
        }

        TransportationMode(int index, int value)
        {
            this.value = value;
        }
    }


    private TransportationModeProto()
    {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionregistrylite)
    {
    }
}
