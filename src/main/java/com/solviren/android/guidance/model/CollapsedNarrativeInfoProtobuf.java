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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protocol buffer for the CollapsedNarrativeInfo.
 */
public final class CollapsedNarrativeInfoProtobuf {
    private CollapsedNarrativeInfoProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_CollapsedNarrativeInfo_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = new String[]{"\n\u001cCollapsedNarrativeInfo.proto\u0012\u0011mapquest.protobuf\"l\n\u0016CollapsedNarrativeInfo\u0012\u0011\n\torigIndex\u0018\u0001 \u0001(\u0005\u0012\u0015\n\rorigNarrative\u0018\u0002 \u0001(\t\u0012\u0011\n\tdestIndex\u0018\u0003 \u0001(\u0005\u0012\u0015\n\rdestNarrative\u0018\u0004 \u0001(\tBE\n#com.mapquest.android.guidance.modelB\u001eCollapsedNarrativeInfoProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CollapsedNarrativeInfoProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_CollapsedNarrativeInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor, new String[]{"OrigIndex", "OrigNarrative", "DestIndex", "DestNarrative"});
    }

    public static final class CollapsedNarrativeInfo extends GeneratedMessageV3 implements CollapsedNarrativeInfoOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int ORIGINDEX_FIELD_NUMBER = 1;
        private int origIndex_;
        public static final int ORIGNARRATIVE_FIELD_NUMBER = 2;
        private volatile Object origNarrative_;
        public static final int DESTINDEX_FIELD_NUMBER = 3;
        private int destIndex_;
        public static final int DESTNARRATIVE_FIELD_NUMBER = 4;
        private volatile Object destNarrative_;
        private byte memoizedIsInitialized;
        private static final CollapsedNarrativeInfo DEFAULT_INSTANCE = new CollapsedNarrativeInfo();
        @Deprecated
        public static final Parser<CollapsedNarrativeInfo> PARSER = new AbstractParser<CollapsedNarrativeInfo>() {
            public CollapsedNarrativeInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CollapsedNarrativeInfo(input, extensionRegistry);
            }
        };

        private CollapsedNarrativeInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private CollapsedNarrativeInfo() {
            this.memoizedIsInitialized = -1;
            this.origIndex_ = 0;
            this.origNarrative_ = "";
            this.destIndex_ = 0;
            this.destNarrative_ = "";
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CollapsedNarrativeInfoProtobuf.internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CollapsedNarrativeInfoProtobuf.internal_static_mapquest_protobuf_CollapsedNarrativeInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CollapsedNarrativeInfo.class, Builder.class);
        }

        public boolean hasOrigIndex() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getOrigIndex() {
            return this.origIndex_;
        }

        public boolean hasOrigNarrative() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getOrigNarrative() {
            Object ref = this.origNarrative_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                String value = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.origNarrative_ = value;
                }

                return value;
            }
        }

        public ByteString getOrigNarrativeBytes() {
            Object ref = this.origNarrative_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.origNarrative_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasDestIndex() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getDestIndex() {
            return this.destIndex_;
        }

        public boolean hasDestNarrative() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getDestNarrative() {
            Object ref = this.destNarrative_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                String value = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.destNarrative_ = value;
                }

                return value;
            }
        }

        public ByteString getDestNarrativeBytes() {
            Object ref = this.destNarrative_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.destNarrative_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.origIndex_);
            }

            if ((this.bitField0_ & 2) == 2) {
                writeString(output, 2, this.origNarrative_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.destIndex_);
            }

            if ((this.bitField0_ & 8) == 8) {
                writeString(output, 4, this.destNarrative_);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.origIndex_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += computeStringSize(2, this.origNarrative_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeInt32Size(3, this.destIndex_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += computeStringSize(4, this.destNarrative_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof CollapsedNarrativeInfo)) {
                return super.equals(obj);
            } else {
                CollapsedNarrativeInfo other = (CollapsedNarrativeInfo) obj;
                boolean result = this.hasOrigIndex() == other.hasOrigIndex();
                if (this.hasOrigIndex()) {
                    result = result && this.getOrigIndex() == other.getOrigIndex();
                }

                result = result && this.hasOrigNarrative() == other.hasOrigNarrative();
                if (this.hasOrigNarrative()) {
                    result = result && this.getOrigNarrative().equals(other.getOrigNarrative());
                }

                result = result && this.hasDestIndex() == other.hasDestIndex();
                if (this.hasDestIndex()) {
                    result = result && this.getDestIndex() == other.getDestIndex();
                }

                result = result && this.hasDestNarrative() == other.hasDestNarrative();
                if (this.hasDestNarrative()) {
                    result = result && this.getDestNarrative().equals(other.getDestNarrative());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 779 + getDescriptor().hashCode();
                if (this.hasOrigIndex()) {
                    hash = hash * 37 + 1;
                    hash = hash * 53 + this.getOrigIndex();
                }

                if (this.hasOrigNarrative()) {
                    hash = hash * 37 + 2;
                    hash = hash * 53 + this.getOrigNarrative().hashCode();
                }

                if (this.hasDestIndex()) {
                    hash = hash * 37 + 3;
                    hash = hash * 53 + this.getDestIndex();
                }

                if (this.hasDestNarrative()) {
                    hash = hash * 37 + 4;
                    hash = hash * 53 + this.getDestNarrative().hashCode();
                }

                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static CollapsedNarrativeInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CollapsedNarrativeInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CollapsedNarrativeInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CollapsedNarrativeInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CollapsedNarrativeInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CollapsedNarrativeInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CollapsedNarrativeInfo parseFrom(InputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static CollapsedNarrativeInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CollapsedNarrativeInfo parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedWithIOException(PARSER, input);
        }

        public static CollapsedNarrativeInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CollapsedNarrativeInfo parseFrom(CodedInputStream input) throws IOException {
            return parseWithIOException(PARSER, input);
        }

        public static CollapsedNarrativeInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CollapsedNarrativeInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static CollapsedNarrativeInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CollapsedNarrativeInfo> parser() {
            return PARSER;
        }

        public Parser<CollapsedNarrativeInfo> getParserForType() {
            return PARSER;
        }

        public CollapsedNarrativeInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private CollapsedNarrativeInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        ByteString bytes;
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.origIndex_ = input.readInt32();
                                break;
                            case 18:
                                bytes = input.readBytes();
                                this.bitField0_ |= 2;
                                this.origNarrative_ = bytes;
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.destIndex_ = input.readInt32();
                                break;
                            case 34:
                                bytes = input.readBytes();
                                this.bitField0_ |= 8;
                                this.destNarrative_ = bytes;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                        wrapped.setUnfinishedMessage(this);
                        throw wrapped;
                    }
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CollapsedNarrativeInfoOrBuilder {
            private int bitField0_;
            private int origIndex_;
            private Object origNarrative_;
            private int destIndex_;
            private Object destNarrative_;

            public static final Descriptors.Descriptor getDescriptor() {
                return CollapsedNarrativeInfoProtobuf.internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CollapsedNarrativeInfoProtobuf.internal_static_mapquest_protobuf_CollapsedNarrativeInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(CollapsedNarrativeInfo.class, Builder.class);
            }

            private Builder() {
                this.origNarrative_ = "";
                this.destNarrative_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.origNarrative_ = "";
                this.destNarrative_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CollapsedNarrativeInfo.alwaysUseFieldBuilders) {
                }

            }

            public Builder clear() {
                super.clear();
                this.origIndex_ = 0;
                this.bitField0_ &= -2;
                this.origNarrative_ = "";
                this.bitField0_ &= -3;
                this.destIndex_ = 0;
                this.bitField0_ &= -5;
                this.destNarrative_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CollapsedNarrativeInfoProtobuf.internal_static_mapquest_protobuf_CollapsedNarrativeInfo_descriptor;
            }

            public CollapsedNarrativeInfo getDefaultInstanceForType() {
                return CollapsedNarrativeInfo.getDefaultInstance();
            }

            public CollapsedNarrativeInfo build() {
                CollapsedNarrativeInfo result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public CollapsedNarrativeInfo buildPartial() {
                CollapsedNarrativeInfo result = new CollapsedNarrativeInfo(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }

                result.origIndex_ = this.origIndex_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }

                result.origNarrative_ = this.origNarrative_;
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }

                result.destIndex_ = this.destIndex_;
                if ((fromBitField0 & 8) == 8) {
                    toBitField0 |= 8;
                }

                result.destNarrative_ = this.destNarrative_;
                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CollapsedNarrativeInfo) {
                    return this.mergeFrom((CollapsedNarrativeInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(CollapsedNarrativeInfo other) {
                if (other == CollapsedNarrativeInfo.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasOrigIndex()) {
                        this.setOrigIndex(other.getOrigIndex());
                    }

                    if (other.hasOrigNarrative()) {
                        this.bitField0_ |= 2;
                        this.origNarrative_ = other.origNarrative_;
                        this.onChanged();
                    }

                    if (other.hasDestIndex()) {
                        this.setDestIndex(other.getDestIndex());
                    }

                    if (other.hasDestNarrative()) {
                        this.bitField0_ |= 8;
                        this.destNarrative_ = other.destNarrative_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CollapsedNarrativeInfo parsedMessage = null;

                try {
                    parsedMessage = CollapsedNarrativeInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CollapsedNarrativeInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasOrigIndex() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getOrigIndex() {
                return this.origIndex_;
            }

            public Builder setOrigIndex(int value) {
                this.bitField0_ |= 1;
                this.origIndex_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOrigIndex() {
                this.bitField0_ &= -2;
                this.origIndex_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasOrigNarrative() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getOrigNarrative() {
                Object ref = this.origNarrative_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString) ref;
                    String value = bytes.toStringUtf8();
                    if (bytes.isValidUtf8()) {
                        this.origNarrative_ = value;
                    }

                    return value;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getOrigNarrativeBytes() {
                Object ref = this.origNarrative_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.origNarrative_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setOrigNarrative(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.origNarrative_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearOrigNarrative() {
                this.bitField0_ &= -3;
                this.origNarrative_ = getDefaultInstance().getOrigNarrative();
                this.onChanged();
                return this;
            }

            public Builder setOrigNarrativeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.origNarrative_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasDestIndex() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getDestIndex() {
                return this.destIndex_;
            }

            public Builder setDestIndex(int value) {
                this.bitField0_ |= 4;
                this.destIndex_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearDestIndex() {
                this.bitField0_ &= -5;
                this.destIndex_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasDestNarrative() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getDestNarrative() {
                Object ref = this.destNarrative_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString) ref;
                    String value = bytes.toStringUtf8();
                    if (bytes.isValidUtf8()) {
                        this.destNarrative_ = value;
                    }

                    return value;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDestNarrativeBytes() {
                Object ref = this.destNarrative_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.destNarrative_ = bytes;
                    return bytes;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setDestNarrative(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.destNarrative_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearDestNarrative() {
                this.bitField0_ &= -9;
                this.destNarrative_ = getDefaultInstance().getDestNarrative();
                this.onChanged();
                return this;
            }

            public Builder setDestNarrativeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.destNarrative_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface CollapsedNarrativeInfoOrBuilder extends MessageOrBuilder {
        boolean hasOrigIndex();

        int getOrigIndex();

        boolean hasOrigNarrative();

        String getOrigNarrative();

        ByteString getOrigNarrativeBytes();

        boolean hasDestIndex();

        int getDestIndex();

        boolean hasDestNarrative();

        String getDestNarrative();

        ByteString getDestNarrativeBytes();
    }
}
