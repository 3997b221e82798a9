package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CongestionInfoProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_CongestionInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_CongestionInfo_fieldAccessorTable;

    public static final class CongestionInfo extends GeneratedMessageV3 implements CongestionInfoOrBuilder {
        public static final int LENGTH_FIELD_NUMBER = 2;
        public static final int SECONDS_FIELD_NUMBER = 1;
        public static final int SEVERITY_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0;
        private static final CongestionInfo DEFAULT_INSTANCE = new CongestionInfo();
        @Deprecated
        public static final Parser<CongestionInfo> PARSER = new AbstractParser<CongestionInfo>() {
            @Override
            public CongestionInfo parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CongestionInfo(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private float length_;
        private int seconds_;
        private int severity_;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CongestionInfoOrBuilder {
            private int bitField0_;
            private float length_;
            private int seconds_;
            private int severity_;

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.addRepeatedField(fieldDescriptor, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
                return super.setField(fieldDescriptor, value);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
                return super.setRepeatedField(fieldDescriptor, index, value);
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return CongestionInfoProtobuf.internal_static_mapquest_protobuf_CongestionInfo_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CongestionInfoProtobuf.internal_static_mapquest_protobuf_CongestionInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CongestionInfo.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = CongestionInfo.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.seconds_ = 0;
                this.bitField0_ &= -2;
                this.length_ = 0.0f;
                this.bitField0_ &= -3;
                this.severity_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return CongestionInfoProtobuf.internal_static_mapquest_protobuf_CongestionInfo_descriptor;
            }

            @Override
            public CongestionInfo getDefaultInstanceForType() {
                return CongestionInfo.getDefaultInstance();
            }

            @Override
            public CongestionInfo build() {
                CongestionInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public CongestionInfo buildPartial() {
                CongestionInfo result = new CongestionInfo(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.seconds_ = this.seconds_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.length_ = this.length_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.severity_ = this.severity_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CongestionInfo) {
                    return mergeFrom((CongestionInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CongestionInfo other) {
                if (other == CongestionInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSeconds()) {
                    setSeconds(other.getSeconds());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (other.hasSeverity()) {
                    setSeverity(other.getSeverity());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CongestionInfo parsedMessage = null;
                try {
                    parsedMessage = CongestionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was read before the failure.
                    parsedMessage = (CongestionInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasSeconds() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getSeconds() {
                return this.seconds_;
            }

            public Builder setSeconds(int value) {
                this.bitField0_ |= 1;
                this.seconds_ = value;
                onChanged();
                return this;
            }

            public Builder clearSeconds() {
                this.bitField0_ &= -2;
                this.seconds_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasLength() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public float getLength() {
                return this.length_;
            }

            public Builder setLength(float value) {
                this.bitField0_ |= 2;
                this.length_ = value;
                onChanged();
                return this;
            }

            public Builder clearLength() {
                this.bitField0_ &= -3;
                this.length_ = 0.0f;
                onChanged();
                return this;
            }

            @Override
            public boolean hasSeverity() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public Severity getSeverity() {
                Severity result = Severity.valueOf(this.severity_);
                return result == null ? Severity.FREE_FLOW : result;
            }

            public Builder setSeverity(Severity value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.severity_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSeverity() {
                this.bitField0_ &= -5;
                this.severity_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public enum Severity implements ProtocolMessageEnum {
            FREE_FLOW(0),
            SLOW(1),
            STOP_AND_GO(2),
            SPARE1(3),
            SPARE2(4),
            CLOSED(5),
            NO_SPEEDS(6);
            
            public static final int CLOSED_VALUE = 5;
            public static final int FREE_FLOW_VALUE = 0;
            public static final int NO_SPEEDS_VALUE = 6;
            public static final int SLOW_VALUE = 1;
            public static final int SPARE1_VALUE = 3;
            public static final int SPARE2_VALUE = 4;
            public static final int STOP_AND_GO_VALUE = 2;
            private static final Severity[] VALUES = values();
            private static final com.google.protobuf.Internal.EnumLiteMap<Severity> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<Severity>() {
                @Override
                public Severity findValueByNumber(int number) {
                    return Severity.forNumber(number);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Severity valueOf(int number) {
                return forNumber(number);
            }

            public static Severity forNumber(int number) {
                if (number == 0) {
                    return FREE_FLOW;
                }
                if (number == 1) {
                    return SLOW;
                }
                if (number == 2) {
                    return STOP_AND_GO;
                }
                if (number == 3) {
                    return SPARE1;
                }
                if (number == 4) {
                    return SPARE2;
                }
                if (number == 5) {
                    return CLOSED;
                }
                if (number != 6) {
                    return null;
                }
                return NO_SPEEDS;
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Severity> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return CongestionInfo.getDescriptor().getEnumTypes().get(0);
            }

            public static Severity valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private Severity(int value) {
                this.value = value;
            }
        }

        private CongestionInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private CongestionInfo() {
            this.seconds_ = 0;
            this.length_ = 0.0f;
            this.severity_ = 0;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CongestionInfoProtobuf.internal_static_mapquest_protobuf_CongestionInfo_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CongestionInfoProtobuf.internal_static_mapquest_protobuf_CongestionInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CongestionInfo.class, Builder.class);
        }

        @Override
        public boolean hasSeconds() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getSeconds() {
            return this.seconds_;
        }

        @Override
        public boolean hasLength() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public float getLength() {
            return this.length_;
        }

        @Override
        public boolean hasSeverity() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public Severity getSeverity() {
            Severity result = Severity.valueOf(this.severity_);
            return result == null ? Severity.FREE_FLOW : result;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.seconds_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeFloat(2, this.length_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(3, this.severity_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.seconds_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeFloatSize(2, this.length_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeEnumSize(3, this.severity_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CongestionInfo)) {
                return super.equals(obj);
            }
            CongestionInfo other = (CongestionInfo) obj;
            if (!(hasSeconds() == other.hasSeconds()) || (hasSeconds() && getSeconds() != other.getSeconds())) {
                return false;
            }
            if (!(hasLength() == other.hasLength()) || (hasLength() && Float.floatToIntBits(getLength()) != Float.floatToIntBits(other.getLength()))) {
                return false;
            }
            if (!(hasSeverity() == other.hasSeverity()) || (hasSeverity() && this.severity_ != other.severity_)) {
                return false;
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasSeconds()) {
                hash = (((hash * 37) + 1) * 53) + getSeconds();
            }
            if (hasLength()) {
                hash = (((hash * 37) + 2) * 53) + Float.floatToIntBits(getLength());
            }
            if (hasSeverity()) {
                hash = (((hash * 37) + 3) * 53) + this.severity_;
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static CongestionInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CongestionInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CongestionInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CongestionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CongestionInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CongestionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CongestionInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CongestionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CongestionInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CongestionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CongestionInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CongestionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CongestionInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CongestionInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CongestionInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<CongestionInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public CongestionInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private CongestionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.seconds_ = input.readInt32();
                    } else if (tag == 21) {
                        this.bitField0_ |= 2;
                        this.length_ = input.readFloat();
                    } else if (tag == 24) {
                        int rawValue = input.readEnum();
                        // Numbers the enum doesn't know are kept as unknown fields.
                        if (Severity.valueOf(rawValue) == null) {
                            unknownFieldsBuilder.mergeVarintField(3, rawValue);
                        } else {
                            this.bitField0_ |= 4;
                            this.severity_ = rawValue;
                        }
                    } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e2) {
                InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                e3.setUnfinishedMessage(this);
                throw e3;
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                makeExtensionsImmutable();
            }
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }
    }

    public interface CongestionInfoOrBuilder extends MessageOrBuilder {
        float getLength();

        int getSeconds();

        CongestionInfo.Severity getSeverity();

        boolean hasLength();

        boolean hasSeconds();

        boolean hasSeverity();
    }

    private CongestionInfoProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {"\n\u0014CongestionInfo.proto\u0012\u0011mapquest.protobuf\"\u00d8\u0001\n\u000eCongestionInfo\u0012\u000f\n\u0007seconds\u0018\u0001 \u0001(\r\u0012\u000e\n\u0006length\u0018\u0002 \u0001(\u0002\u0012<\n\bseverity\u0018\u0003 \u0001(\u000e2*.mapquest.protobuf.CongestionInfo.Severity\"g\n\bSeverity\u0012\r\n\tFREE_FLOW\u0010\u0000\u0012\b\n\u0004SLOW\u0010\u0001\u0012\u000f\n\u000bSTOP_AND_GO\u0010\u0002\u0012\n\n\u0006SPARE1\u0010\u0003\u0012\n\n\u0006SPARE2\u0010\u0004\u0012\n\n\u0006CLOSED\u0010\u0005\u0012\r\n\tNO_SPEEDS\u0010\u0006B=\n#com.mapquest.android.guidance.modelB\u0016CongestionInfoProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CongestionInfoProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        Descriptors.Descriptor descriptor2 = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_CongestionInfo_descriptor = descriptor2;
        internal_static_mapquest_protobuf_CongestionInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Seconds", "Length", "Severity"});
    }
}
