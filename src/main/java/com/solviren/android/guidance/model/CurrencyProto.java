/*
 * Holds a protobuf-lite enum with one currency constant, numbered 0, and an empty extension hook;
 * valueOf maps wire numbers back to constants, and internalGetValueMap hands that lookup to
 * protobuf code.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;

public final class CurrencyProto {
    private CurrencyProto() {
    }

    /**
     * Does nothing, since no extensions are declared here.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum Currency implements Internal.EnumLite {
        Currency_USD(0);
        
        public static final int Currency_USD_VALUE = 0;
        /**
         * Delegates to valueOf, so unknown numbers also map to null here.
         */
        private static Internal.EnumLiteMap<Currency> internalValueMap = new Internal.EnumLiteMap<Currency>() {
            public Currency findValueByNumber(int number) {
                return Currency.valueOf(number);
            }
        };
        private final int value;

        private Currency(int value) {
            this.value = value;
        }

        public static Internal.EnumLiteMap<Currency> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        /**
         * Any number other than 0 returns null, so decoders must handle an absent constant.
         */
        public static Currency valueOf(int value) {
            switch (value) {
                case 0:
                    return Currency_USD;
                default:
                    return null;
            }
        }
    }

}
