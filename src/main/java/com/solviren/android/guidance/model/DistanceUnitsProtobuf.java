package com.solviren.android.guidance.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class DistanceUnitsProtobuf {
    private static Descriptors.FileDescriptor descriptor;

    private DistanceUnitsProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0013DistanceUnits.proto\u0012\u0011mapquest.protobuf*6\n\rDistanceUnits\u0012\t\n\u0005MILES\u0010\u0000\u0012\u000e\n\nKILOMETERS\u0010\u0001\u0012\n\n\u0006PIXELS\u0010\u0002B<\n#com.mapquest.android.guidance.modelB\u0015DistanceUnitsProtobuf"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                DistanceUnitsProtobuf.descriptor = root;
                return null;
            }
        });
    }

    public enum DistanceUnits implements ProtocolMessageEnum {
        MILES(0),
        KILOMETERS(1),
        PIXELS(2);
        
        public static final int KILOMETERS_VALUE = 1;
        public static final int MILES_VALUE = 0;
        public static final int PIXELS_VALUE = 2;
        private static final Internal.EnumLiteMap<DistanceUnits> internalValueMap = new Internal.EnumLiteMap<DistanceUnits>() {
            public DistanceUnits findValueByNumber(int number) {
                return DistanceUnits.forNumber(number);
            }
        };
        private static final DistanceUnits[] VALUES = values();
        private final int value;

        private DistanceUnits(int value) {
            this.value = value;
        }

        @Deprecated
        public static DistanceUnits valueOf(int value) {
            return forNumber(value);
        }

        public static DistanceUnits forNumber(int value) {
            switch (value) {
                case 0:
                    return MILES;
                case 1:
                    return KILOMETERS;
                case 2:
                    return PIXELS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DistanceUnits> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return this.value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return DistanceUnitsProtobuf.getDescriptor().getEnumTypes().get(0);
        }

        public static DistanceUnits valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

}
