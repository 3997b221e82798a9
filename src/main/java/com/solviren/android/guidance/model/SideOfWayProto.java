/*
 * Defines the side-of-way values (unknown, left, right) as a protobuf lite enum, converting
 * between wire numbers and constants with valueOf and getNumber; internalValueMap exposes the same
 * number lookup to protobuf runtime code.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class SideOfWayProto {
    private SideOfWayProto() {
    }

    /**
     * No extensions are declared here, so registration leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static enum SideOfWay implements Internal.EnumLite {
        SOW_Unknown(0, 0),
        SOW_Left(1, 1),
        SOW_Right(2, 2);

        public static final int SOW_Unknown_VALUE = 0;
        public static final int SOW_Left_VALUE = 1;
        public static final int SOW_Right_VALUE = 2;

        private static Internal.EnumLiteMap<SideOfWayProto.SideOfWay> internalValueMap = new Internal.EnumLiteMap<SideOfWayProto.SideOfWay>() {
            public SideOfWayProto.SideOfWay findValueByNumber(int number) {
                return SideOfWayProto.SideOfWay.valueOf(number);
            }
        };
        private final int value;

        /**
         * The index argument is discarded; only value is kept and returned by getNumber.
         */
        private SideOfWay(int index, int value) {
            this.value = value;
        }

        /**
         * Unrecognized numbers yield null rather than an exception, e.g. valueOf(3) returns null,
         * so callers must check.
         */
        public static SideOfWayProto.SideOfWay valueOf(int value) {
            switch(value) {
            case 0:
                return SOW_Unknown;
            case 1:
                return SOW_Left;
            case 2:
                return SOW_Right;
            default:
                return null;
            }
        }

        public static Internal.EnumLiteMap<SideOfWayProto.SideOfWay> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }
    }
}
