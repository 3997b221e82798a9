/*
 * Defines the ReferralPlatform enum, which maps three platform constants to the wire numbers 0, 1
 * and 2 and back again, and returns null for any other number.
 */
package com.solviren.android.guidance.model;

public final class ReferralPlatformProto {
    private ReferralPlatformProto() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Each constant carries a fixed wire number. A new constant also needs a case in valueOf, or
     * lookups of its number return null.
     */
    public enum ReferralPlatform
            implements com.google.protobuf.Internal.EnumLite {
        RP_Web(0),
        RP_Ios(1),
        RP_Android(2),
        ;

        public static final int RP_Web_VALUE = 0;
        public static final int RP_Ios_VALUE = 1;
        public static final int RP_Android_VALUE = 2;


        /**
         * Returns the wire number rather than the ordinal, so reordering the constants does not
         * change what is written.
         */
        public final int getNumber() {
            return value;
        }

        /**
         * Returns the constant for the given wire number, or null if the number is unknown.
         */
        public static ReferralPlatform valueOf(int value) {
            switch (value) {
                case 0: return RP_Web;
                case 1: return RP_Ios;
                case 2: return RP_Android;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<ReferralPlatform>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Number-to-constant lookup that delegates to valueOf, so an unknown number comes back as
         * null.
         */
        private static com.google.protobuf.Internal.EnumLiteMap<ReferralPlatform>
                internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ReferralPlatform>() {
                    public ReferralPlatform findValueByNumber(int number) {
                        return ReferralPlatform.valueOf(number);
                    }
                };

        private final int value;

        private ReferralPlatform(int value) {
            this.value = value;
        }
    }
}
