package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RouteSelectionProtobuf {
    private RouteSelectionProtobuf() {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface RouteSelectionOrBuilder extends MessageOrBuilder {
        int getCurrentRouteTime();

        String getDescription();

        ByteString getDescriptionBytes();

        float getPercentSavings();

        String getReason();

        ByteString getReasonBytes();

        RouteSelection.RerouteReason getReasonType();

        String getRerouteFrom();

        ByteString getRerouteFromBytes();

        String getRerouteTo();

        ByteString getRerouteToBytes();

        int getTimeSavings();

        String getType();

        ByteString getTypeBytes();

        boolean hasCurrentRouteTime();

        boolean hasDescription();

        boolean hasPercentSavings();

        boolean hasReason();

        boolean hasReasonType();

        boolean hasRerouteFrom();

        boolean hasRerouteTo();

        boolean hasTimeSavings();

        boolean hasType();
    }

    /**
     * Protobuf type {@code mapquest.protobuf.RouteSelection}
     */
    public static final class RouteSelection extends
            GeneratedMessageV3 implements
            RouteSelectionOrBuilder {
        // Use RouteSelection.newBuilder() to construct.
        private RouteSelection(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RouteSelection() {
            timeSavings_ = 0;
            percentSavings_ = 0F;
            currentRouteTime_ = 0;
            type_ = "";
            rerouteFrom_ = "";
            rerouteTo_ = "";
            reasonType_ = 0;
            reason_ = "";
            description_ = "";
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return unknownFields;
        }

        private RouteSelection(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0 :
                            done = true;
                            break;
                        default : {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8 : {
                            bitField0_ |= 0x00000001;
                            timeSavings_ = input.readInt32();
                            break;
                        }
                        case 21 : {
                            bitField0_ |= 0x00000002;
                            percentSavings_ = input.readFloat();
                            break;
                        }
                        case 24 : {
                            bitField0_ |= 0x00000004;
                            currentRouteTime_ = input.readInt32();
                            break;
                        }
                        case 34 : {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            type_ = bs;
                            break;
                        }
                        case 42 : {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            rerouteFrom_ = bs;
                            break;
                        }
                        case 50 : {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            rerouteTo_ = bs;
                            break;
                        }
                        case 56 : {
                            int rawValue = input.readEnum();

                            RerouteReason value = RerouteReason.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(7, rawValue);
                            } else {
                                bitField0_ |= 0x00000040;
                                reasonType_ = rawValue;
                            }
                            break;
                        }
                        case 66 : {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            reason_ = bs;
                            break;
                        }
                        case 74 : {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000100;
                            description_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return RouteSelectionProtobuf.internal_static_mapquest_protobuf_RouteSelection_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RouteSelectionProtobuf.internal_static_mapquest_protobuf_RouteSelection_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RouteSelectionProtobuf.RouteSelection.class,
                            RouteSelectionProtobuf.RouteSelection.Builder.class);
        }

        private int bitField0_;
        public static final int TIMESAVINGS_FIELD_NUMBER = 1;
        private int timeSavings_;

        /**
         * <code>optional int32 timeSavings = 1;</code>
         */
        public boolean hasTimeSavings() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 timeSavings = 1;</code>
         */
        public int getTimeSavings() {
            return timeSavings_;
        }

        public static final int PERCENTSAVINGS_FIELD_NUMBER = 2;
        private float percentSavings_;

        /**
         * <code>optional float percentSavings = 2;</code>
         */
        public boolean hasPercentSavings() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional float percentSavings = 2;</code>
         */
        public float getPercentSavings() {
            return percentSavings_;
        }

        public static final int CURRENTROUTETIME_FIELD_NUMBER = 3;
        private int currentRouteTime_;

        /**
         * <code>optional int32 currentRouteTime = 3;</code>
         */
        public boolean hasCurrentRouteTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional int32 currentRouteTime = 3;</code>
         */
        public int getCurrentRouteTime() {
            return currentRouteTime_;
        }

        public static final int TYPE_FIELD_NUMBER = 4;
        private volatile Object type_;

        /**
         * <code>optional string type = 4;</code>
         */
        public boolean hasType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional string type = 4;</code>
         */
        public String getType() {
            Object ref = type_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    type_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string type = 4;</code>
         */
        public ByteString
        getTypeBytes() {
            Object ref = type_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                type_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REROUTEFROM_FIELD_NUMBER = 5;
        private volatile Object rerouteFrom_;

        /**
         * <code>optional string rerouteFrom = 5;</code>
         */
        public boolean hasRerouteFrom() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string rerouteFrom = 5;</code>
         */
        public String getRerouteFrom() {
            Object ref = rerouteFrom_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    rerouteFrom_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string rerouteFrom = 5;</code>
         */
        public ByteString
        getRerouteFromBytes() {
            Object ref = rerouteFrom_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                rerouteFrom_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REROUTETO_FIELD_NUMBER = 6;
        private volatile Object rerouteTo_;

        /**
         * <code>optional string rerouteTo = 6;</code>
         */
        public boolean hasRerouteTo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional string rerouteTo = 6;</code>
         */
        public String getRerouteTo() {
            Object ref = rerouteTo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    rerouteTo_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string rerouteTo = 6;</code>
         */
        public ByteString
        getRerouteToBytes() {
            Object ref = rerouteTo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                rerouteTo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int REASONTYPE_FIELD_NUMBER = 7;
        private int reasonType_;

        /**
         * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
         */
        public boolean hasReasonType() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
         */
        public RerouteReason getReasonType() {
            RerouteReason result = RerouteReason.valueOf(reasonType_);
            return result == null ? RerouteReason.NO_REROUTE : result;
        }

        public static final int REASON_FIELD_NUMBER = 8;
        private volatile Object reason_;

        /**
         * <code>optional string reason = 8;</code>
         */
        public boolean hasReason() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional string reason = 8;</code>
         */
        public String getReason() {
            Object ref = reason_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    reason_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string reason = 8;</code>
         */
        public ByteString
        getReasonBytes() {
            Object ref = reason_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 9;
        private volatile Object description_;

        /**
         * <code>optional string description = 9;</code>
         */
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional string description = 9;</code>
         */
        public String getDescription() {
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    description_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string description = 9;</code>
         */
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, type_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, rerouteFrom_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, rerouteTo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeEnum(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                GeneratedMessageV3.writeString(output, 8, reason_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                GeneratedMessageV3.writeString(output, 9, description_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeFloatSize(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, type_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, rerouteFrom_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, rerouteTo_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeEnumSize(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += GeneratedMessageV3.computeStringSize(8, reason_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += GeneratedMessageV3.computeStringSize(9, description_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RouteSelectionProtobuf.RouteSelection)) {
                return super.equals(obj);
            }
            RouteSelectionProtobuf.RouteSelection other = (RouteSelectionProtobuf.RouteSelection) obj;

            boolean result = true;
            result = result && (hasTimeSavings() == other.hasTimeSavings());
            if (hasTimeSavings()) {
                result = result && (getTimeSavings()
                        == other.getTimeSavings());
            }
            result = result && (hasPercentSavings() == other.hasPercentSavings());
            if (hasPercentSavings()) {
                result = result && (Float.floatToIntBits(getPercentSavings())
                        == Float.floatToIntBits(
                        other.getPercentSavings()));
            }
            result = result && (hasCurrentRouteTime() == other.hasCurrentRouteTime());
            if (hasCurrentRouteTime()) {
                result = result && (getCurrentRouteTime()
                        == other.getCurrentRouteTime());
            }
            result = result && (hasType() == other.hasType());
            if (hasType()) {
                result = result && getType()
                        .equals(other.getType());
            }
            result = result && (hasRerouteFrom() == other.hasRerouteFrom());
            if (hasRerouteFrom()) {
                result = result && getRerouteFrom()
                        .equals(other.getRerouteFrom());
            }
            result = result && (hasRerouteTo() == other.hasRerouteTo());
            if (hasRerouteTo()) {
                result = result && getRerouteTo()
                        .equals(other.getRerouteTo());
            }
            result = result && (hasReasonType() == other.hasReasonType());
            if (hasReasonType()) {
                result = result && reasonType_ == other.reasonType_;
            }
            result = result && (hasReason() == other.hasReason());
            if (hasReason()) {
                result = result && getReason()
                        .equals(other.getReason());
            }
            result = result && (hasDescription() == other.hasDescription());
            if (hasDescription()) {
                result = result && getDescription()
                        .equals(other.getDescription());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasTimeSavings()) {
                hash = (37 * hash) + TIMESAVINGS_FIELD_NUMBER;
                hash = (53 * hash) + getTimeSavings();
            }
            if (hasPercentSavings()) {
                hash = (37 * hash) + PERCENTSAVINGS_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(
                        getPercentSavings());
            }
            if (hasCurrentRouteTime()) {
                hash = (37 * hash) + CURRENTROUTETIME_FIELD_NUMBER;
                hash = (53 * hash) + getCurrentRouteTime();
            }
            if (hasType()) {
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + getType().hashCode();
            }
            if (hasRerouteFrom()) {
                hash = (37 * hash) + REROUTEFROM_FIELD_NUMBER;
                hash = (53 * hash) + getRerouteFrom().hashCode();
            }
            if (hasRerouteTo()) {
                hash = (37 * hash) + REROUTETO_FIELD_NUMBER;
                hash = (53 * hash) + getRerouteTo().hashCode();
            }
            if (hasReasonType()) {
                hash = (37 * hash) + REASONTYPE_FIELD_NUMBER;
                hash = (53 * hash) + reasonType_;
            }
            if (hasReason()) {
                hash = (37 * hash) + REASON_FIELD_NUMBER;
                hash = (53 * hash) + getReason().hashCode();
            }
            if (hasDescription()) {
                hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
                hash = (53 * hash) + getDescription().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RouteSelectionProtobuf.RouteSelection parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static RouteSelectionProtobuf.RouteSelection parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static RouteSelectionProtobuf.RouteSelection parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RouteSelectionProtobuf.RouteSelection prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.RouteSelection}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RouteSelectionProtobuf.RouteSelectionOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return RouteSelectionProtobuf.internal_static_mapquest_protobuf_RouteSelection_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RouteSelectionProtobuf.internal_static_mapquest_protobuf_RouteSelection_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RouteSelectionProtobuf.RouteSelection.class,
                                RouteSelectionProtobuf.RouteSelection.Builder.class);
            }

            // Construct using RouteSelection.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                timeSavings_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                percentSavings_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000002);
                currentRouteTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                type_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                rerouteFrom_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                rerouteTo_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                reasonType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                reason_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                description_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return RouteSelectionProtobuf.internal_static_mapquest_protobuf_RouteSelection_descriptor;
            }

            public RouteSelectionProtobuf.RouteSelection getDefaultInstanceForType() {
                return RouteSelectionProtobuf.RouteSelection.getDefaultInstance();
            }

            public RouteSelectionProtobuf.RouteSelection build() {
                RouteSelectionProtobuf.RouteSelection result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RouteSelectionProtobuf.RouteSelection buildPartial() {
                RouteSelectionProtobuf.RouteSelection result = new RouteSelectionProtobuf.RouteSelection(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.timeSavings_ = timeSavings_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.percentSavings_ = percentSavings_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.currentRouteTime_ = currentRouteTime_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.rerouteFrom_ = rerouteFrom_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.rerouteTo_ = rerouteTo_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.reasonType_ = reasonType_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.reason_ = reason_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.description_ = description_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index,
                    Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RouteSelectionProtobuf.RouteSelection) {
                    return mergeFrom((RouteSelectionProtobuf.RouteSelection) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(RouteSelectionProtobuf.RouteSelection other) {
                if (other == RouteSelectionProtobuf.RouteSelection.getDefaultInstance()) {
                    return this;
                }
                if (other.hasTimeSavings()) {
                    setTimeSavings(other.getTimeSavings());
                }
                if (other.hasPercentSavings()) {
                    setPercentSavings(other.getPercentSavings());
                }
                if (other.hasCurrentRouteTime()) {
                    setCurrentRouteTime(other.getCurrentRouteTime());
                }
                if (other.hasType()) {
                    bitField0_ |= 0x00000008;
                    type_ = other.type_;
                    onChanged();
                }
                if (other.hasRerouteFrom()) {
                    bitField0_ |= 0x00000010;
                    rerouteFrom_ = other.rerouteFrom_;
                    onChanged();
                }
                if (other.hasRerouteTo()) {
                    bitField0_ |= 0x00000020;
                    rerouteTo_ = other.rerouteTo_;
                    onChanged();
                }
                if (other.hasReasonType()) {
                    setReasonType(other.getReasonType());
                }
                if (other.hasReason()) {
                    bitField0_ |= 0x00000080;
                    reason_ = other.reason_;
                    onChanged();
                }
                if (other.hasDescription()) {
                    bitField0_ |= 0x00000100;
                    description_ = other.description_;
                    onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RouteSelectionProtobuf.RouteSelection parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RouteSelectionProtobuf.RouteSelection) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private int timeSavings_;

            /**
             * <code>optional int32 timeSavings = 1;</code>
             */
            public boolean hasTimeSavings() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional int32 timeSavings = 1;</code>
             */
            public int getTimeSavings() {
                return timeSavings_;
            }

            /**
             * <code>optional int32 timeSavings = 1;</code>
             */
            public Builder setTimeSavings(int value) {
                bitField0_ |= 0x00000001;
                timeSavings_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 timeSavings = 1;</code>
             */
            public Builder clearTimeSavings() {
                bitField0_ = (bitField0_ & ~0x00000001);
                timeSavings_ = 0;
                onChanged();
                return this;
            }

            private float percentSavings_;

            /**
             * <code>optional float percentSavings = 2;</code>
             */
            public boolean hasPercentSavings() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional float percentSavings = 2;</code>
             */
            public float getPercentSavings() {
                return percentSavings_;
            }

            /**
             * <code>optional float percentSavings = 2;</code>
             */
            public Builder setPercentSavings(float value) {
                bitField0_ |= 0x00000002;
                percentSavings_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional float percentSavings = 2;</code>
             */
            public Builder clearPercentSavings() {
                bitField0_ = (bitField0_ & ~0x00000002);
                percentSavings_ = 0F;
                onChanged();
                return this;
            }

            private int currentRouteTime_;

            /**
             * <code>optional int32 currentRouteTime = 3;</code>
             */
            public boolean hasCurrentRouteTime() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional int32 currentRouteTime = 3;</code>
             */
            public int getCurrentRouteTime() {
                return currentRouteTime_;
            }

            /**
             * <code>optional int32 currentRouteTime = 3;</code>
             */
            public Builder setCurrentRouteTime(int value) {
                bitField0_ |= 0x00000004;
                currentRouteTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 currentRouteTime = 3;</code>
             */
            public Builder clearCurrentRouteTime() {
                bitField0_ = (bitField0_ & ~0x00000004);
                currentRouteTime_ = 0;
                onChanged();
                return this;
            }

            private Object type_ = "";

            /**
             * <code>optional string type = 4;</code>
             */
            public boolean hasType() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional string type = 4;</code>
             */
            public String getType() {
                Object ref = type_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        type_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string type = 4;</code>
             */
            public ByteString
            getTypeBytes() {
                Object ref = type_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    type_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string type = 4;</code>
             */
            public Builder setType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                type_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string type = 4;</code>
             */
            public Builder clearType() {
                bitField0_ = (bitField0_ & ~0x00000008);
                type_ = getDefaultInstance().getType();
                onChanged();
                return this;
            }

            /**
             * <code>optional string type = 4;</code>
             */
            public Builder setTypeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                type_ = value;
                onChanged();
                return this;
            }

            private Object rerouteFrom_ = "";

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public boolean hasRerouteFrom() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public String getRerouteFrom() {
                Object ref = rerouteFrom_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        rerouteFrom_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public ByteString
            getRerouteFromBytes() {
                Object ref = rerouteFrom_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    rerouteFrom_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public Builder setRerouteFrom(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                rerouteFrom_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public Builder clearRerouteFrom() {
                bitField0_ = (bitField0_ & ~0x00000010);
                rerouteFrom_ = getDefaultInstance().getRerouteFrom();
                onChanged();
                return this;
            }

            /**
             * <code>optional string rerouteFrom = 5;</code>
             */
            public Builder setRerouteFromBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                rerouteFrom_ = value;
                onChanged();
                return this;
            }

            private Object rerouteTo_ = "";

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public boolean hasRerouteTo() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public String getRerouteTo() {
                Object ref = rerouteTo_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        rerouteTo_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public ByteString
            getRerouteToBytes() {
                Object ref = rerouteTo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    rerouteTo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public Builder setRerouteTo(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                rerouteTo_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public Builder clearRerouteTo() {
                bitField0_ = (bitField0_ & ~0x00000020);
                rerouteTo_ = getDefaultInstance().getRerouteTo();
                onChanged();
                return this;
            }

            /**
             * <code>optional string rerouteTo = 6;</code>
             */
            public Builder setRerouteToBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                rerouteTo_ = value;
                onChanged();
                return this;
            }

            private int reasonType_ = 0;

            /**
             * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
             */
            public boolean hasReasonType() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
             */
            public RerouteReason getReasonType() {
                RerouteReason result = RerouteReason.valueOf(reasonType_);
                return result == null ? RerouteReason.NO_REROUTE
                        : result;
            }

            /**
             * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
             */
            public Builder setReasonType(
                    RerouteReason value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                reasonType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.RouteSelection.RerouteReason reasonType = 7;</code>
             */
            public Builder clearReasonType() {
                bitField0_ = (bitField0_ & ~0x00000040);
                reasonType_ = 0;
                onChanged();
                return this;
            }

            private Object reason_ = "";

            /**
             * <code>optional string reason = 8;</code>
             */
            public boolean hasReason() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional string reason = 8;</code>
             */
            public String getReason() {
                Object ref = reason_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        reason_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string reason = 8;</code>
             */
            public ByteString
            getReasonBytes() {
                Object ref = reason_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    reason_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string reason = 8;</code>
             */
            public Builder setReason(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                reason_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string reason = 8;</code>
             */
            public Builder clearReason() {
                bitField0_ = (bitField0_ & ~0x00000080);
                reason_ = getDefaultInstance().getReason();
                onChanged();
                return this;
            }

            /**
             * <code>optional string reason = 8;</code>
             */
            public Builder setReasonBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                reason_ = value;
                onChanged();
                return this;
            }

            private Object description_ = "";

            /**
             * <code>optional string description = 9;</code>
             */
            public boolean hasDescription() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional string description = 9;</code>
             */
            public String getDescription() {
                Object ref = description_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        description_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string description = 9;</code>
             */
            public ByteString
            getDescriptionBytes() {
                Object ref = description_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    description_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>optional string description = 9;</code>
             */
            public Builder setDescription(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                description_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string description = 9;</code>
             */
            public Builder clearDescription() {
                bitField0_ = (bitField0_ & ~0x00000100);
                description_ = getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            /**
             * <code>optional string description = 9;</code>
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                description_ = value;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.RouteSelection.RerouteReason}
         */
        public enum RerouteReason
                implements ProtocolMessageEnum {
            /**
             * <code>NO_REROUTE = 0;</code>
             */
            NO_REROUTE(0),
            /**
             * <code>CLOSED = 1;</code>
             */
            CLOSED(1),
            /**
             * <code>CLOSED_CONSTRUCTION = 2;</code>
             */
            CLOSED_CONSTRUCTION(2),
            /**
             * <code>CLOSED_ACCIDENT = 3;</code>
             */
            CLOSED_ACCIDENT(3),
            /**
             * <code>CONGESTION = 4;</code>
             */
            CONGESTION(4),
            /**
             * <code>CONGESTION_CONSTRUCTION = 5;</code>
             */
            CONGESTION_CONSTRUCTION(5),
            /**
             * <code>CONGESTION_ACCIDENT = 6;</code>
             */
            CONGESTION_ACCIDENT(6),
            /**
             * <code>NEW_PATH = 7;</code>
             */
            NEW_PATH(7),
            ;

            /**
             * <code>NO_REROUTE = 0;</code>
             */
            public static final int NO_REROUTE_VALUE = 0;
            /**
             * <code>CLOSED = 1;</code>
             */
            public static final int CLOSED_VALUE = 1;
            /**
             * <code>CLOSED_CONSTRUCTION = 2;</code>
             */
            public static final int CLOSED_CONSTRUCTION_VALUE = 2;
            /**
             * <code>CLOSED_ACCIDENT = 3;</code>
             */
            public static final int CLOSED_ACCIDENT_VALUE = 3;
            /**
             * <code>CONGESTION = 4;</code>
             */
            public static final int CONGESTION_VALUE = 4;
            /**
             * <code>CONGESTION_CONSTRUCTION = 5;</code>
             */
            public static final int CONGESTION_CONSTRUCTION_VALUE = 5;
            /**
             * <code>CONGESTION_ACCIDENT = 6;</code>
             */
            public static final int CONGESTION_ACCIDENT_VALUE = 6;
            /**
             * <code>NEW_PATH = 7;</code>
             */
            public static final int NEW_PATH_VALUE = 7;

            public final int getNumber() {
                return value;
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static RerouteReason valueOf(int value) {
                return forNumber(value);
            }

            /**
             * @param value The numeric wire value of the corresponding enum entry.
             * @return The enum associated with the given numeric wire value.
             */
            public static RerouteReason forNumber(int value) {
                switch (value) {
                    case 0 :
                        return NO_REROUTE;
                    case 1 :
                        return CLOSED;
                    case 2 :
                        return CLOSED_CONSTRUCTION;
                    case 3 :
                        return CLOSED_ACCIDENT;
                    case 4 :
                        return CONGESTION;
                    case 5 :
                        return CONGESTION_CONSTRUCTION;
                    case 6 :
                        return CONGESTION_ACCIDENT;
                    case 7 :
                        return NEW_PATH;
                    default :
                        return null;
                }
            }

            public static Internal.EnumLiteMap<RerouteReason>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    RerouteReason> internalValueMap =
                    new Internal.EnumLiteMap<RerouteReason>() {
                        public RerouteReason findValueByNumber(int number) {
                            return RerouteReason.forNumber(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return
                        RouteSelectionProtobuf.RouteSelection.getDescriptor().getEnumTypes().get(0);
            }

            private static final RerouteReason[] VALUES = values();

            public static RerouteReason valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private RerouteReason(int value) {
                this.value = value;
            }
        }

        private static final RouteSelectionProtobuf.RouteSelection DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new RouteSelectionProtobuf.RouteSelection();
        }

        public static RouteSelectionProtobuf.RouteSelection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<RouteSelection>
                PARSER = new AbstractParser<RouteSelection>() {
            public RouteSelection parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new RouteSelection(input, extensionRegistry);
            }
        };

        public static Parser<RouteSelection> parser() {
            return PARSER;
        }

        @Override
        public Parser<RouteSelection>
        getParserForType() {
            return PARSER;
        }

        public RouteSelectionProtobuf.RouteSelection getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n" +
                        "\u0014RouteSelection.proto\u0012\u0011mapquest.protobuf\"\u00a7\u0003\n" +
                        "\u000eRouteSelection\u0012\u0013\n" +
                        "\u000btimeSavings\u0018\u0001 \u0001(\u0005\u0012\u0016\n" +
                        "\u000epercentSavings\u0018\u0002 \u0001(\u0002\u0012\u0018\n" +
                        "\u0010currentRouteTime\u0018\u0003 \u0001(\u0005\u0012\f\n" +
                        "\u0004type\u0018\u0004 \u0001(\t\u0012\u0013\n" +
                        "\u000brerouteFrom\u0018\u0005 \u0001(\t\u0012\u0011\n" +
                        "\trerouteTo\u0018\u0006 \u0001(\t\u0012C\n" +
                        "\n" +
                        "reasonType\u0018\u0007 \u0001(\u000e2/.mapquest.protobuf.RouteSelection.RerouteReason\u0012\u000e\n" +
                        "\u0006reason\u0018\b \u0001(\t\u0012\u0013\n" +
                        "\u000bdescription\u0018\t " +
                        "\u0001(\t\"\u00ad\u0001\n" +
                        "\rRerouteReason\u0012\u000e\n" +
                        "\n" +
                        "NO_REROUTE\u0010\u0000\u0012\n" +
                        "\n" +
                        "\u0006CLOSED\u0010\u0001\u0012\u0017\n" +
                        "\u0013CLOSED_CONSTRUCTION\u0010\u0002\u0012\u0013\n" +
                        "\u000fCLOSED_ACCIDENT\u0010\u0003\u0012\u000e\n" +
                        "\n" +
                        "CONGESTION\u0010\u0004\u0012",
                "\u001b\n" +
                        "\u0017CONGESTION_CONSTRUCTION\u0010\u0005\u0012\u0017\n" +
                        "\u0013CONGESTION_ACCIDENT\u0010\u0006\u0012\f\n" +
                        "\bNEW_PATH\u0010\u0007B=\n" +
                        "#com.solviren.android.guidance.modelB\u0016RouteSelectionProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
    }

    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_RouteSelection_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_RouteSelection_fieldAccessorTable;

    static {
        internal_static_mapquest_protobuf_RouteSelection_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_RouteSelection_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_RouteSelection_descriptor,
                new String[]{"TimeSavings", "PercentSavings", "CurrentRouteTime", "Type", "RerouteFrom",
                        "RerouteTo", "ReasonType", "Reason", "Description",});
    }
}
