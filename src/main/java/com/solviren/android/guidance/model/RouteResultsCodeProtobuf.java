package com.solviren.android.guidance.model;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class RouteResultsCodeProtobuf {
    private static Descriptors.FileDescriptor descriptor;

    private RouteResultsCodeProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public enum RouteResultsCode implements ProtocolMessageEnum {
        SUCCESS(0),
        INVALID_LOCATION(1),
        ROUTE_FAILURE(2),
        NO_DATASET_FOUND(3),
        INVALID_START_TIME(4),
        MULTIMODAL_NO_TIME(5),
        EXCEED_WALK_ORIG(6),
        EXCEED_WALK_DEST(7);
        
        public static final int EXCEED_WALK_DEST_VALUE = 7;
        public static final int EXCEED_WALK_ORIG_VALUE = 6;
        public static final int INVALID_LOCATION_VALUE = 1;
        public static final int INVALID_START_TIME_VALUE = 4;
        public static final int MULTIMODAL_NO_TIME_VALUE = 5;
        public static final int NO_DATASET_FOUND_VALUE = 3;
        public static final int ROUTE_FAILURE_VALUE = 2;
        public static final int SUCCESS_VALUE = 0;
        private static final RouteResultsCode[] VALUES = values();
        private static final Internal.EnumLiteMap<RouteResultsCode> internalValueMap = new Internal.EnumLiteMap<RouteResultsCode>() {
            public RouteResultsCode findValueByNumber(int number) {
                return RouteResultsCode.forNumber(number);
            }
        };
        private final int value;

        RouteResultsCode(int value) {
            this.value = value;
        }

        @Deprecated
        public static RouteResultsCode valueOf(int value) {
            return forNumber(value);
        }

        public static RouteResultsCode forNumber(int value) {
            switch (value) {
                case 0:
                    return SUCCESS;
                case 1:
                    return INVALID_LOCATION;
                case 2:
                    return ROUTE_FAILURE;
                case 3:
                    return NO_DATASET_FOUND;
                case 4:
                    return INVALID_START_TIME;
                case 5:
                    return MULTIMODAL_NO_TIME;
                case 6:
                    return EXCEED_WALK_ORIG;
                case 7:
                    return EXCEED_WALK_DEST;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RouteResultsCode> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return value;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return RouteResultsCodeProtobuf.getDescriptor().getEnumTypes().get(0);
        }

        public static RouteResultsCode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() == getDescriptor()) {
                return VALUES[desc.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
    }

    static {
        String[] strArr = new String[]{"\n\u0016RouteResultsCode.proto\u0012\u0011mapquest.protobuf*\u00ba\u0001\n\u0010RouteResultsCode\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\u0014\n\u0010INVALID_LOCATION\u0010\u0001\u0012\u0011\n\rROUTE_FAILURE\u0010\u0002\u0012\u0014\n\u0010NO_DATASET_FOUND\u0010\u0003\u0012\u0016\n\u0012INVALID_START_TIME\u0010\u0004\u0012\u0016\n\u0012MULTIMODAL_NO_TIME\u0010\u0005\u0012\u0014\n\u0010EXCEED_WALK_ORIG\u0010\u0006\u0012\u0014\n\u0010EXCEED_WALK_DEST\u0010\u0007B?\n#com.mapquest.android.guidance.modelB\u0018RouteResultsCodeProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RouteResultsCodeProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
