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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SignProtobuf {
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_Sign_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_Sign_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] data = {"\n\nSign.proto\u0012\u0011mapquest.protobuf\u001a\rHeading.proto\"d\n\u0004Sign\u0012\f\n\u0004type\u0018\u0001 \u0001(\u0003\u0012\f\n\u0004text\u0018\u0002 \u0001(\t\u0012\u0011\n\textraText\u0018\u0003 \u0001(\t\u0012-\n\tdirection\u0018\u0004 \u0001(\u000e2\u001a.mapquest.protobuf.HeadingB3\n#com" + "" + ".mapquest.android.guidance.modelB\f" + "SignProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                SignProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(data, new Descriptors.FileDescriptor[]{HeadingProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_Sign_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        Descriptors.Descriptor descriptor2 = internal_static_mapquest_protobuf_Sign_descriptor;
        internal_static_mapquest_protobuf_Sign_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Type", "Text", "ExtraText", "Direction"});
        HeadingProtobuf.getDescriptor();
    }

    private SignProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class Sign extends GeneratedMessageV3 implements SignOrBuilder {
        public static final int DIRECTION_FIELD_NUMBER = 4;
        public static final int EXTRATEXT_FIELD_NUMBER = 3;
        public static final int TEXT_FIELD_NUMBER = 2;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final Sign DEFAULT_INSTANCE = new Sign();
        @Deprecated
        public static final Parser<Sign> PARSER = new AbstractParser<Sign>() {
            public Sign parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Sign(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int direction_;
        private volatile Object extraText_;
        private byte memoizedIsInitialized = -1;
        private volatile Object text_;
        private long type_;

        private Sign(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Sign() {
            this.type_ = 0L;
            this.text_ = "";
            this.extraText_ = "";
            this.direction_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Sign(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.t();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.type_ = input.k();
                        } else if (tag == 18) {
                            ByteString bs = input.d();
                            this.bitField0_ |= 2;
                            this.text_ = bs;
                        } else if (tag == 26) {
                            ByteString bs2 = input.d();
                            this.bitField0_ |= 4;
                            this.extraText_ = bs2;
                        } else if (tag == 32) {
                            int rawValue = input.f();
                            if (HeadingProtobuf.Heading.valueOf(rawValue) == null) {
                                // Unrecognized enum numbers are kept as unknown fields
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                this.bitField0_ |= 8;
                                this.direction_ = rawValue;
                            }
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.a(this);
                        throw e;
                    } catch (IOException e3) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e3);
                        wrapped.a(this);
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return SignProtobuf.internal_static_mapquest_protobuf_Sign_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SignProtobuf.internal_static_mapquest_protobuf_Sign_fieldAccessorTable.ensureFieldAccessorsInitialized(Sign.class, Builder.class);
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getType() {
            return this.type_;
        }

        public boolean hasText() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getText() {
            Object ref = this.text_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.k();
            if (bs.c()) {
                this.text_ = s;
            }
            return s;
        }

        public ByteString getTextBytes() {
            Object ref = this.text_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.text_ = b;
            return b;
        }

        public boolean hasExtraText() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getExtraText() {
            Object ref = this.extraText_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.k();
            if (bs.c()) {
                this.extraText_ = s;
            }
            return s;
        }

        public ByteString getExtraTextBytes() {
            Object ref = this.extraText_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.extraText_ = b;
            return b;
        }

        public boolean hasDirection() {
            return (this.bitField0_ & 8) == 8;
        }

        public HeadingProtobuf.Heading getDirection() {
            HeadingProtobuf.Heading result = HeadingProtobuf.Heading.valueOf(this.direction_);
            return result == null ? HeadingProtobuf.Heading.HEADING_NULL : result;
        }

        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.b(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.text_);
            }
            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.extraText_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.direction_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.e(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.text_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.extraText_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.g(4, this.direction_);
            }
            int serializedSize = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        public boolean equals(Object obj) {
            boolean result;
            Object obj2 = obj;
            if (obj2 == this) {
                return true;
            }
            if (!(obj2 instanceof Sign)) {
                return super.equals(obj);
            }
            Sign other = (Sign) obj2;
            if (hasType() != other.hasType()) {
                result = false;
            } else {
                result = true;
            }
            if (hasType()) {
                result = result && getType() == other.getType();
            }
            if (result && hasText() != other.hasText()) {
                result = false;
            }
            if (hasText()) {
                result = result && getText().equals(other.getText());
            }
            if (result && hasExtraText() != other.hasExtraText()) {
                result = false;
            }
            if (hasExtraText()) {
                result = result && getExtraText().equals(other.getExtraText());
            }
            if (result && hasDirection() != other.hasDirection()) {
                result = false;
            }
            if (hasDirection()) {
                result = result && this.direction_ == other.direction_;
            }
            if (!result || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result;
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                result = (((hash * 37) + 1) * 53) + Internal.a(getType());
            } else {
                result = hash;
            }
            if (hasText()) {
                result = (((result * 37) + 2) * 53) + getText().hashCode();
            }
            if (hasExtraText()) {
                result = (((result * 37) + 3) * 53) + getExtraText().hashCode();
            }
            if (hasDirection()) {
                result = (((result * 37) + 4) * 53) + this.direction_;
            }
            int hash2 = (result * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static Sign parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sign parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sign parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sign parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sign parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Sign parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Sign parseFrom(InputStream input) throws IOException {
            return (Sign) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Sign parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sign) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sign parseDelimitedFrom(InputStream input) throws IOException {
            return (Sign) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Sign parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sign) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Sign parseFrom(CodedInputStream input) throws IOException {
            return (Sign) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Sign parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Sign) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Sign prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Sign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Sign> parser() {
            return PARSER;
        }

        public Parser<Sign> getParserForType() {
            return PARSER;
        }

        public Sign getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SignOrBuilder {
            private int bitField0_;
            private int direction_ = 0;
            private Object extraText_ = "";
            private Object text_ = "";
            private long type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SignProtobuf.internal_static_mapquest_protobuf_Sign_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SignProtobuf.internal_static_mapquest_protobuf_Sign_fieldAccessorTable.ensureFieldAccessorsInitialized(Sign.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = Sign.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= -2;
                this.text_ = "";
                this.bitField0_ &= -3;
                this.extraText_ = "";
                this.bitField0_ &= -5;
                this.direction_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SignProtobuf.internal_static_mapquest_protobuf_Sign_descriptor;
            }

            public Sign getDefaultInstanceForType() {
                return Sign.getDefaultInstance();
            }

            public Sign build() {
                Sign result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Sign buildPartial() {
                Sign result = new Sign(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.text_ = this.text_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.extraText_ = this.extraText_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.direction_ = this.direction_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Sign) {
                    return mergeFrom((Sign) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Sign other) {
                if (other == Sign.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasText()) {
                    this.bitField0_ |= 2;
                    this.text_ = other.text_;
                    onChanged();
                }
                if (other.hasExtraText()) {
                    this.bitField0_ |= 4;
                    this.extraText_ = other.extraText_;
                    onChanged();
                }
                if (other.hasDirection()) {
                    setDirection(other.getDirection());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Sign partialMessage = null;
                Sign parsedMessage;
                try {
                    try {
                        parsedMessage = (Sign) Sign.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        partialMessage = (Sign) e.a();
                        throw e.b();
                    }
                } catch (Throwable th) {
                    // Keep whatever was read before the failure
                    if (partialMessage != null) {
                        mergeFrom(partialMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getType() {
                return this.type_;
            }

            public Builder setType(long value) {
                this.bitField0_ |= 1;
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0L;
                onChanged();
                return this;
            }

            public boolean hasText() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getText() {
                Object ref = this.text_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    this.text_ = s;
                }
                return s;
            }

            public ByteString getTextBytes() {
                Object ref = this.text_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.text_ = b;
                return b;
            }

            public Builder setText(String value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.text_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearText() {
                this.bitField0_ &= -3;
                this.text_ = Sign.getDefaultInstance().getText();
                onChanged();
                return this;
            }

            public Builder setTextBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.text_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasExtraText() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getExtraText() {
                Object ref = this.extraText_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    this.extraText_ = s;
                }
                return s;
            }

            public ByteString getExtraTextBytes() {
                Object ref = this.extraText_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.extraText_ = b;
                return b;
            }

            public Builder setExtraText(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.extraText_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearExtraText() {
                this.bitField0_ &= -5;
                this.extraText_ = Sign.getDefaultInstance().getExtraText();
                onChanged();
                return this;
            }

            public Builder setExtraTextBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.extraText_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasDirection() {
                return (this.bitField0_ & 8) == 8;
            }

            public HeadingProtobuf.Heading getDirection() {
                HeadingProtobuf.Heading result = HeadingProtobuf.Heading.valueOf(this.direction_);
                return result == null ? HeadingProtobuf.Heading.HEADING_NULL : result;
            }

            public Builder setDirection(HeadingProtobuf.Heading value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.direction_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDirection() {
                this.bitField0_ &= -9;
                this.direction_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public interface SignOrBuilder extends MessageOrBuilder {
        HeadingProtobuf.Heading getDirection();

        String getExtraText();

        ByteString getExtraTextBytes();

        String getText();

        ByteString getTextBytes();

        long getType();

        boolean hasDirection();

        boolean hasExtraText();

        boolean hasText();

        boolean hasType();
    }
}
