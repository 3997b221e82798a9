package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLng;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BoundingBoxProtobuf {
    private static final com.google.protobuf.Descriptors.Descriptor internal_static_mapquest_protobuf_BoundingBox_descriptor;
    private static final FieldAccessorTable internal_static_mapquest_protobuf_BoundingBox_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    public interface BoundingBoxOrBuilder extends MessageOrBuilder {
        LatLng getLR();

        LatLngOrBuilder getLROrBuilder();

        LatLng getUL();

        LatLngOrBuilder getULOrBuilder();

        boolean hasLR();

        boolean hasUL();
    }

    public static final class BoundingBox extends GeneratedMessageV3 implements BoundingBoxOrBuilder {
        public static final int LR_FIELD_NUMBER = 2;
        public static final int UL_FIELD_NUMBER = 1;
        private static final BoundingBox DEFAULT_INSTANCE = new BoundingBox();
        private static final long serialVersionUID = 0;
        @Deprecated
        public static final Parser<BoundingBox> PARSER = new AbstractParser<BoundingBox>() {
            public BoundingBox parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BoundingBox(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private byte memoizedIsInitialized = (byte) -1;
        private LatLng lR_;
        private LatLng uL_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements BoundingBoxOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<LatLng, LatLng.Builder, LatLngOrBuilder> lRBuilder_;
            private SingleFieldBuilderV3<LatLng, LatLng.Builder, LatLngOrBuilder> uLBuilder_;
            private LatLng uL_;
            private LatLng lR_;

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public static final Descriptor getDescriptor() {
                return BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_fieldAccessorTable.ensureFieldAccessorsInitialized(BoundingBox.class, Builder.class);
            }

            private Builder() {
                this.uL_ = null;
                this.lR_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.uL_ = null;
                this.lR_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (BoundingBox.alwaysUseFieldBuilders) {
                    getULFieldBuilder();
                    getLRFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (this.uLBuilder_ == null) {
                    this.uL_ = null;
                } else {
                    this.uLBuilder_.clear();
                }
                this.bitField0_ &= -2;
                if (this.lRBuilder_ == null) {
                    this.lR_ = null;
                } else {
                    this.lRBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_descriptor;
            }

            public BoundingBox getDefaultInstanceForType() {
                return BoundingBox.getDefaultInstance();
            }

            public BoundingBox build() {
                BoundingBox result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public BoundingBox buildPartial() {
                BoundingBox result = new BoundingBox(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                if (this.uLBuilder_ == null) {
                    result.uL_ = this.uL_;
                } else {
                    result.uL_ = (LatLng) this.uLBuilder_.build();
                }
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.lRBuilder_ == null) {
                    result.lR_ = this.lR_;
                } else {
                    result.lR_ = (LatLng) this.lRBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof BoundingBox) {
                    return mergeFrom((BoundingBox) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(BoundingBox other) {
                if (other == BoundingBox.getDefaultInstance()) {
                    return this;
                }
                if (other.hasUL()) {
                    mergeUL(other.getUL());
                }
                if (other.hasLR()) {
                    mergeLR(other.getLR());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BoundingBox parsedMessage = null;
                try {
                    parsedMessage = (BoundingBox) BoundingBox.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (BoundingBox) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasUL() {
                return (this.bitField0_ & 1) == 1;
            }

            public LatLng getUL() {
                if (this.uLBuilder_ == null) {
                    return this.uL_ == null ? LatLng.getDefaultInstance() : this.uL_;
                } else {
                    return (LatLng) this.uLBuilder_.getMessage();
                }
            }

            public Builder setUL(LatLng value) {
                if (this.uLBuilder_ != null) {
                    this.uLBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.uL_ = value;
                    onChanged();
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder setUL(com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder builderForValue) {
                if (this.uLBuilder_ == null) {
                    this.uL_ = builderForValue.build();
                    onChanged();
                } else {
                    this.uLBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder mergeUL(LatLng value) {
                if (this.uLBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1 && this.uL_ != null && this.uL_ != LatLng.getDefaultInstance()) {
                        this.uL_ = LatLng.newBuilder(this.uL_).mergeFrom(value).buildPartial();
                    } else {
                        this.uL_ = value;
                    }
                    onChanged();
                } else {
                    this.uLBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                return this;
            }

            public Builder clearUL() {
                if (this.uLBuilder_ == null) {
                    this.uL_ = null;
                    onChanged();
                } else {
                    this.uLBuilder_.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder getULBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder) getULFieldBuilder().getBuilder();
            }

            public LatLngOrBuilder getULOrBuilder() {
                if (this.uLBuilder_ != null) {
                    return (LatLngOrBuilder) this.uLBuilder_.getMessageOrBuilder();
                }
                return this.uL_ == null ? LatLng.getDefaultInstance() : this.uL_;
            }

            private SingleFieldBuilderV3<LatLng, com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder, LatLngOrBuilder> getULFieldBuilder() {
                if (this.uLBuilder_ == null) {
                    this.uLBuilder_ = new SingleFieldBuilderV3(getUL(), getParentForChildren(), isClean());
                    this.uL_ = null;
                }
                return this.uLBuilder_;
            }

            public boolean hasLR() {
                return (this.bitField0_ & 2) == 2;
            }

            public LatLng getLR() {
                if (this.lRBuilder_ == null) {
                    return this.lR_ == null ? LatLng.getDefaultInstance() : this.lR_;
                } else {
                    return (LatLng) this.lRBuilder_.getMessage();
                }
            }

            public Builder setLR(LatLng value) {
                if (this.lRBuilder_ != null) {
                    this.lRBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.lR_ = value;
                    onChanged();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setLR(com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder builderForValue) {
                if (this.lRBuilder_ == null) {
                    this.lR_ = builderForValue.build();
                    onChanged();
                } else {
                    this.lRBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeLR(LatLng value) {
                if (this.lRBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2 && this.lR_ != null && this.lR_ != LatLng.getDefaultInstance()) {
                        this.lR_ = LatLng.newBuilder(this.lR_).mergeFrom(value).buildPartial();
                    } else {
                        this.lR_ = value;
                    }
                    onChanged();
                } else {
                    this.lRBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearLR() {
                if (this.lRBuilder_ == null) {
                    this.lR_ = null;
                    onChanged();
                } else {
                    this.lRBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder getLRBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder) getLRFieldBuilder().getBuilder();
            }

            public LatLngOrBuilder getLROrBuilder() {
                if (this.lRBuilder_ != null) {
                    return (LatLngOrBuilder) this.lRBuilder_.getMessageOrBuilder();
                }
                return this.lR_ == null ? LatLng.getDefaultInstance() : this.lR_;
            }

            private SingleFieldBuilderV3<LatLng, com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder, LatLngOrBuilder> getLRFieldBuilder() {
                if (this.lRBuilder_ == null) {
                    this.lRBuilder_ = new SingleFieldBuilderV3(getLR(), getParentForChildren(), isClean());
                    this.lR_ = null;
                }
                return this.lRBuilder_;
            }
        }

        public static BoundingBox parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data);
        }

        public static BoundingBox parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data);
        }

        public static BoundingBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data);
        }

        public static BoundingBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (BoundingBox) PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBox parseFrom(InputStream input) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BoundingBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BoundingBox parseDelimitedFrom(InputStream input) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BoundingBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BoundingBox parseFrom(CodedInputStream input) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BoundingBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (BoundingBox) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BoundingBox prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static BoundingBox getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<BoundingBox> parser() {
            return PARSER;
        }

        public Parser<BoundingBox> getParserForType() {
            return PARSER;
        }

        public BoundingBox getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private BoundingBox(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BoundingBox() {
            this.uL_ = null;
            this.lR_ = null;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BoundingBox(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    LatLng.Builder subBuilder;
                    int tag = input.t();
                    // tag 10 is field 1 (UL), tag 18 is field 2 (LR); 0 marks the end of input
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        subBuilder = null;
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.uL_.toBuilder();
                        }
                        this.uL_ = (LatLng) input.a(LatLng.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.uL_);
                            this.uL_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        subBuilder = null;
                        if ((this.bitField0_ & 2) == 2) {
                            subBuilder = this.lR_.toBuilder();
                        }
                        this.lR_ = (LatLng) input.a(LatLng.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.lR_);
                            this.lR_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 2;
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.a(this);
                throw e;
            } catch (IOException e2) {
                InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                e3.a(this);
                throw e3;
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_fieldAccessorTable.ensureFieldAccessorsInitialized(BoundingBox.class, Builder.class);
        }

        public boolean hasUL() {
            return (this.bitField0_ & 1) == 1;
        }

        public LatLng getUL() {
            return this.uL_ == null ? LatLng.getDefaultInstance() : this.uL_;
        }

        public LatLngOrBuilder getULOrBuilder() {
            return this.uL_ == null ? LatLng.getDefaultInstance() : this.uL_;
        }

        public boolean hasLR() {
            return (this.bitField0_ & 2) == 2;
        }

        public LatLng getLR() {
            return this.lR_ == null ? LatLng.getDefaultInstance() : this.lR_;
        }

        public LatLngOrBuilder getLROrBuilder() {
            return this.lR_ == null ? LatLng.getDefaultInstance() : this.lR_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, getUL());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, getLR());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.b(1, getUL());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.b(2, getLR());
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BoundingBox)) {
                return super.equals(obj);
            }
            boolean result;
            BoundingBox other = (BoundingBox) obj;
            if (hasUL() == other.hasUL()) {
                result = true;
            } else {
                result = false;
            }
            if (hasUL()) {
                if (!(result && getUL().equals(other.getUL()))) {
                    result = false;
                }
            }
            if (result && hasLR() == other.hasLR()) {
                result = true;
            } else {
                result = false;
            }
            if (hasLR()) {
                if (!(result && getLR().equals(other.getLR()))) {
                    result = false;
                }
            }
            return result && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (BoundingBoxProtobuf.internal_static_mapquest_protobuf_BoundingBox_descriptor.hashCode() + 779);
            if (hasUL()) {
                hash = ((hash * 37) + 1) * 53;
                hash += getUL().hashCode();
            }
            if (hasLR()) {
                hash = ((hash * 37) + 2) * 53;
                hash += getLR().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    private BoundingBoxProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static {
        // serialized form of BoundingBox.proto
        String[] descriptorData = new String[1];
        descriptorData[0] = "\n\u0011BoundingBox.proto\u0012\u0011mapquest.protobuf\u001a\fLatLng.proto\"[\n\u000bBoundingBox\u0012%\n\u0002UL\u0018\u0001 \u0001(\u000b2\u0019.mapquest.protobuf.LatLng\u0012%\n\u0002LR\u0018\u0002 \u0001(\u000b2\u0019.mapquest.protobuf.LatLngB:\n#com.mapquest.android.guidance.modelB\u0013BoundingBoxProtobuf";
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                BoundingBoxProtobuf.descriptor = root;
                return null;
            }
        };
        FileDescriptor[] fileDescriptorArr = new FileDescriptor[1];
        fileDescriptorArr[0] = LatLngProtobuf.getDescriptor();
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, fileDescriptorArr, assigner);
        internal_static_mapquest_protobuf_BoundingBox_descriptor = (Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_BoundingBox_fieldAccessorTable = new FieldAccessorTable(internal_static_mapquest_protobuf_BoundingBox_descriptor, new String[]{"UL", "LR"});
        LatLngProtobuf.getDescriptor();
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
