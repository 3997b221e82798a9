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

public final class GuidanceExitProtobuf {
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_GuidanceExit_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_GuidanceExit_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] stringArray = new String[]{"\n\u0012GuidanceExit.proto\u0012\u0011mapquest.protobuf\"\u0096\u0002\n\fGuidanceExit\u0012:\n\bexitType\u0018\u0001 \u0001(\u000e2(.mapquest.protobuf.GuidanceExit.ExitType\u0012\u0012\n\nexitNumber\u0018\u0002 \u0001(\t\u0012\u0015\n\rstdExitNumber\u0018\u0003 \u0001(\t\u0012\u0010\n\bsignText\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bstdSignText\u0018\u0005 \u0001(\t\u0012\u000e\n\u0006fromID\u0018\u0006 \u0001(\u0005\u0012\u0015\n\rexitDirection\u0018\u0007 \u0001(\u0005\u0012\u0010\n\bpriority\u0018\b \u0001(\u0005\"?\n\bExitType\u0012\n\n\u0006BRANCH\u0010\0\u0012\u000b\n\u0007TOWARDS\u0010\u0001\u0012\n\n\u0006NUMBER\u0010\u0002\u0012\u000e\n\nSTRAIGHTON\u0010\u0003B;\n#com.mapquest.android.guidance.modelB\u0014GuidanceExitProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(stringArray, new Descriptors.FileDescriptor[0], internalDescriptorAssigner);
        internal_static_mapquest_protobuf_GuidanceExit_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_GuidanceExit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_GuidanceExit_descriptor, new String[]{"ExitType", "ExitNumber", "StdExitNumber", "SignText", "StdSignText", "FromID", "ExitDirection", "Priority"});
    }

    private GuidanceExitProtobuf() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface GuidanceExitOrBuilder extends MessageOrBuilder {
        int getExitDirection();

        String getExitNumber();

        ByteString getExitNumberBytes();

        GuidanceExit.ExitType getExitType();

        int getFromID();

        int getPriority();

        String getSignText();

        ByteString getSignTextBytes();

        String getStdExitNumber();

        ByteString getStdExitNumberBytes();

        String getStdSignText();

        ByteString getStdSignTextBytes();

        boolean hasExitDirection();

        boolean hasExitNumber();

        boolean hasExitType();

        boolean hasFromID();

        boolean hasPriority();

        boolean hasSignText();

        boolean hasStdExitNumber();

        boolean hasStdSignText();
    }

    public static final class GuidanceExit extends GeneratedMessageV3 implements GuidanceExitOrBuilder {
        public static final int EXITDIRECTION_FIELD_NUMBER = 7;
        public static final int EXITNUMBER_FIELD_NUMBER = 2;
        public static final int EXITTYPE_FIELD_NUMBER = 1;
        public static final int FROMID_FIELD_NUMBER = 6;
        public static final int PRIORITY_FIELD_NUMBER = 8;
        public static final int SIGNTEXT_FIELD_NUMBER = 4;
        public static final int STDEXITNUMBER_FIELD_NUMBER = 3;
        public static final int STDSIGNTEXT_FIELD_NUMBER = 5;
        @Deprecated
        public static final Parser<GuidanceExit> PARSER = new AbstractParser<GuidanceExit>() {
            public GuidanceExit parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GuidanceExit(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private static final GuidanceExit DEFAULT_INSTANCE = new GuidanceExit();
        private int bitField0_;
        private int exitDirection_;
        private volatile Object exitNumber_;
        private int exitType_;
        private int fromID_;
        private byte memoizedIsInitialized = ((byte) -1);
        private int priority_;
        private volatile Object signText_;
        private volatile Object stdExitNumber_;
        private volatile Object stdSignText_;

        private GuidanceExit(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GuidanceExit() {
            this.exitType_ = 0;
            this.exitNumber_ = "";
            this.stdExitNumber_ = "";
            this.signText_ = "";
            this.stdSignText_ = "";
            this.fromID_ = 0;
            this.exitDirection_ = 0;
            this.priority_ = 0;
        }

        private GuidanceExit(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    ByteString bs;
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            if (ExitType.valueOf(rawValue) != null) {
                                this.bitField0_ |= 1;
                                this.exitType_ = rawValue;
                                break;
                            }
                            unknownFields.mergeVarintField(1, rawValue);
                            break;
                        case 18:
                            bs = input.readBytes();
                            this.bitField0_ |= 2;
                            this.exitNumber_ = bs;
                            break;
                        case 26:
                            bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.stdExitNumber_ = bs;
                            break;
                        case 34:
                            bs = input.readBytes();
                            this.bitField0_ |= 8;
                            this.signText_ = bs;
                            break;
                        case 42:
                            bs = input.readBytes();
                            this.bitField0_ |= 16;
                            this.stdSignText_ = bs;
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.fromID_ = input.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.exitDirection_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.priority_ = input.readInt32();
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return GuidanceExitProtobuf.internal_static_mapquest_protobuf_GuidanceExit_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return GuidanceExitProtobuf.internal_static_mapquest_protobuf_GuidanceExit_fieldAccessorTable.ensureFieldAccessorsInitialized(GuidanceExit.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasExitType() {
            return (this.bitField0_ & 1) == 1;
        }

        public ExitType getExitType() {
            ExitType result = ExitType.valueOf(this.exitType_);
            return result == null ? ExitType.BRANCH : result;
        }

        public boolean hasExitNumber() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getExitNumber() {
            Object ref = this.exitNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.exitNumber_ = s;
            }
            return s;
        }

        public ByteString getExitNumberBytes() {
            Object ref = this.exitNumber_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.exitNumber_ = b;
            return b;
        }

        public boolean hasStdExitNumber() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getStdExitNumber() {
            Object ref = this.stdExitNumber_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.stdExitNumber_ = s;
            }
            return s;
        }

        public ByteString getStdExitNumberBytes() {
            Object ref = this.stdExitNumber_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.stdExitNumber_ = b;
            return b;
        }

        public boolean hasSignText() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getSignText() {
            Object ref = this.signText_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.signText_ = s;
            }
            return s;
        }

        public ByteString getSignTextBytes() {
            Object ref = this.signText_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.signText_ = b;
            return b;
        }

        public boolean hasStdSignText() {
            return (this.bitField0_ & 16) == 16;
        }

        public String getStdSignText() {
            Object ref = this.stdSignText_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.stdSignText_ = s;
            }
            return s;
        }

        public ByteString getStdSignTextBytes() {
            Object ref = this.stdSignText_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.stdSignText_ = b;
            return b;
        }

        public boolean hasFromID() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getFromID() {
            return this.fromID_;
        }

        public boolean hasExitDirection() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getExitDirection() {
            return this.exitDirection_;
        }

        public boolean hasPriority() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getPriority() {
            return this.priority_;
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
                output.writeEnum(1, this.exitType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.exitNumber_);
            }
            if ((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.stdExitNumber_);
            }
            if ((this.bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 4, this.signText_);
            }
            if ((this.bitField0_ & 16) == 16) {
                GeneratedMessageV3.writeString(output, 5, this.stdSignText_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.fromID_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.exitDirection_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.priority_);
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
                size = 0 + CodedOutputStream.computeEnumSize(1, this.exitType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += GeneratedMessageV3.computeStringSize(2, this.exitNumber_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += GeneratedMessageV3.computeStringSize(3, this.stdExitNumber_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += GeneratedMessageV3.computeStringSize(4, this.signText_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += GeneratedMessageV3.computeStringSize(5, this.stdSignText_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.computeInt32Size(6, this.fromID_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.computeInt32Size(7, this.exitDirection_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.computeInt32Size(8, this.priority_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GuidanceExit)) {
                return super.equals(obj);
            }
            GuidanceExit other = (GuidanceExit) obj;
            boolean result = hasExitType() == other.hasExitType();
            if (hasExitType()) {
                result = (!result || this.exitType_ != other.exitType_) ? false : true;
            }
            result = (!result || hasExitNumber() != other.hasExitNumber()) ? false : true;
            if (hasExitNumber()) {
                if (result && getExitNumber().equals(other.getExitNumber())) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasStdExitNumber() != other.hasStdExitNumber()) ? false : true;
            if (hasStdExitNumber()) {
                if (result && getStdExitNumber().equals(other.getStdExitNumber())) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasSignText() != other.hasSignText()) ? false : true;
            if (hasSignText()) {
                if (result && getSignText().equals(other.getSignText())) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasStdSignText() != other.hasStdSignText()) ? false : true;
            if (hasStdSignText()) {
                if (result && getStdSignText().equals(other.getStdSignText())) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasFromID() != other.hasFromID()) ? false : true;
            if (hasFromID()) {
                if (result && getFromID() == other.getFromID()) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasExitDirection() != other.hasExitDirection()) ? false : true;
            if (hasExitDirection()) {
                if (result && getExitDirection() == other.getExitDirection()) {
                    result = true;
                } else {
                    result = false;
                }
            }
            result = (!result || hasPriority() != other.hasPriority()) ? false : true;
            if (hasPriority()) {
                if (!result || getPriority() != other.getPriority()) {
                    z = false;
                }
                result = z;
            }
            if (result) {
                if (!this.unknownFields.equals(other.unknownFields)) {
                    z = false;
                }
            } else {
                z = false;
            }
            return z;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = GuidanceExit.getDescriptor().hashCode() + 779;
            if (hasExitType()) {
                hash = (((hash * 37) + 1) * 53) + this.exitType_;
            }
            if (hasExitNumber()) {
                hash = (((hash * 37) + 2) * 53) + getExitNumber().hashCode();
            }
            if (hasStdExitNumber()) {
                hash = (((hash * 37) + 3) * 53) + getStdExitNumber().hashCode();
            }
            if (hasSignText()) {
                hash = (((hash * 37) + 4) * 53) + getSignText().hashCode();
            }
            if (hasStdSignText()) {
                hash = (((hash * 37) + 5) * 53) + getStdSignText().hashCode();
            }
            if (hasFromID()) {
                hash = (((hash * 37) + 6) * 53) + getFromID();
            }
            if (hasExitDirection()) {
                hash = (((hash * 37) + 7) * 53) + getExitDirection();
            }
            if (hasPriority()) {
                hash = (((hash * 37) + 8) * 53) + getPriority();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static GuidanceExit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceExit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GuidanceExit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceExit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GuidanceExit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceExit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GuidanceExit parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GuidanceExit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static GuidanceExit parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GuidanceExit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GuidanceExit parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GuidanceExit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(GuidanceExit prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static GuidanceExit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GuidanceExit> parser() {
            return PARSER;
        }

        public Parser<GuidanceExit> getParserForType() {
            return PARSER;
        }

        public GuidanceExit getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GuidanceExitOrBuilder {
            private int bitField0_;
            private int exitDirection_;
            private int fromID_;
            private int priority_;
            private int exitType_ = 0;
            private Object exitNumber_ = "";
            private Object stdExitNumber_ = "";
            private Object signText_ = "";
            private Object stdSignText_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GuidanceExitProtobuf.internal_static_mapquest_protobuf_GuidanceExit_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GuidanceExitProtobuf.internal_static_mapquest_protobuf_GuidanceExit_fieldAccessorTable.ensureFieldAccessorsInitialized(GuidanceExit.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                // This message has no nested message fields, so there are no field builders to create.
                if (GuidanceExit.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.exitType_ = 0;
                this.bitField0_ &= ~1;
                this.exitNumber_ = "";
                this.bitField0_ &= ~2;
                this.stdExitNumber_ = "";
                this.bitField0_ &= ~4;
                this.signText_ = "";
                this.bitField0_ &= ~8;
                this.stdSignText_ = "";
                this.bitField0_ &= ~16;
                this.fromID_ = 0;
                this.bitField0_ &= ~32;
                this.exitDirection_ = 0;
                this.bitField0_ &= ~64;
                this.priority_ = 0;
                this.bitField0_ &= ~128;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GuidanceExitProtobuf.internal_static_mapquest_protobuf_GuidanceExit_descriptor;
            }

            public GuidanceExit getDefaultInstanceForType() {
                return GuidanceExit.getDefaultInstance();
            }

            public GuidanceExit build() {
                GuidanceExit result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            public GuidanceExit buildPartial() {
                GuidanceExit result = new GuidanceExit(this);
                int fromBitField0_ = this.bitField0_;
                int toBitField0_ = 0;
                if ((fromBitField0_ & 1) == 1) {
                    toBitField0_ |= 1;
                }
                result.exitType_ = this.exitType_;
                if ((fromBitField0_ & 2) == 2) {
                    toBitField0_ |= 2;
                }
                result.exitNumber_ = this.exitNumber_;
                if ((fromBitField0_ & 4) == 4) {
                    toBitField0_ |= 4;
                }
                result.stdExitNumber_ = this.stdExitNumber_;
                if ((fromBitField0_ & 8) == 8) {
                    toBitField0_ |= 8;
                }
                result.signText_ = this.signText_;
                if ((fromBitField0_ & 16) == 16) {
                    toBitField0_ |= 16;
                }
                result.stdSignText_ = this.stdSignText_;
                if ((fromBitField0_ & 32) == 32) {
                    toBitField0_ |= 32;
                }
                result.fromID_ = this.fromID_;
                if ((fromBitField0_ & 64) == 64) {
                    toBitField0_ |= 64;
                }
                result.exitDirection_ = this.exitDirection_;
                if ((fromBitField0_ & 128) == 128) {
                    toBitField0_ |= 128;
                }
                result.priority_ = this.priority_;
                result.bitField0_ = toBitField0_;
                onBuilt();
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
                if (other instanceof GuidanceExit) {
                    return mergeFrom((GuidanceExit) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(GuidanceExit other) {
                if (other == GuidanceExit.getDefaultInstance()) {
                    return this;
                }
                if (other.hasExitType()) {
                    setExitType(other.getExitType());
                }
                if (other.hasExitNumber()) {
                    this.bitField0_ |= 2;
                    this.exitNumber_ = other.exitNumber_;
                    onChanged();
                }
                if (other.hasStdExitNumber()) {
                    this.bitField0_ |= 4;
                    this.stdExitNumber_ = other.stdExitNumber_;
                    onChanged();
                }
                if (other.hasSignText()) {
                    this.bitField0_ |= 8;
                    this.signText_ = other.signText_;
                    onChanged();
                }
                if (other.hasStdSignText()) {
                    this.bitField0_ |= 16;
                    this.stdSignText_ = other.stdSignText_;
                    onChanged();
                }
                if (other.hasFromID()) {
                    setFromID(other.getFromID());
                }
                if (other.hasExitDirection()) {
                    setExitDirection(other.getExitDirection());
                }
                if (other.hasPriority()) {
                    setPriority(other.getPriority());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GuidanceExit parsedMessage = null;
                try {
                    parsedMessage = GuidanceExit.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GuidanceExit) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasExitType() {
                return (this.bitField0_ & 1) == 1;
            }

            public ExitType getExitType() {
                ExitType result = ExitType.valueOf(this.exitType_);
                return result == null ? ExitType.BRANCH : result;
            }

            public Builder setExitType(ExitType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.exitType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearExitType() {
                this.bitField0_ &= ~1;
                this.exitType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasExitNumber() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getExitNumber() {
                Object ref = this.exitNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.exitNumber_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getExitNumberBytes() {
                Object ref = this.exitNumber_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.exitNumber_ = b;
                return b;
            }

            public Builder setExitNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.exitNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearExitNumber() {
                this.bitField0_ &= ~2;
                this.exitNumber_ = GuidanceExit.getDefaultInstance().getExitNumber();
                onChanged();
                return this;
            }

            public Builder setExitNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.exitNumber_ = value;
                onChanged();
                return this;
            }

            public boolean hasStdExitNumber() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getStdExitNumber() {
                Object ref = this.stdExitNumber_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.stdExitNumber_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getStdExitNumberBytes() {
                Object ref = this.stdExitNumber_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stdExitNumber_ = b;
                return b;
            }

            public Builder setStdExitNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.stdExitNumber_ = value;
                onChanged();
                return this;
            }

            public Builder clearStdExitNumber() {
                this.bitField0_ &= ~4;
                this.stdExitNumber_ = GuidanceExit.getDefaultInstance().getStdExitNumber();
                onChanged();
                return this;
            }

            public Builder setStdExitNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.stdExitNumber_ = value;
                onChanged();
                return this;
            }

            public boolean hasSignText() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getSignText() {
                Object ref = this.signText_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.signText_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getSignTextBytes() {
                Object ref = this.signText_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.signText_ = b;
                return b;
            }

            public Builder setSignText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.signText_ = value;
                onChanged();
                return this;
            }

            public Builder clearSignText() {
                this.bitField0_ &= ~8;
                this.signText_ = GuidanceExit.getDefaultInstance().getSignText();
                onChanged();
                return this;
            }

            public Builder setSignTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.signText_ = value;
                onChanged();
                return this;
            }

            public boolean hasStdSignText() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getStdSignText() {
                Object ref = this.stdSignText_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.stdSignText_ = s;
                    }
                    return s;
                }
                return (String) ref;
            }

            public ByteString getStdSignTextBytes() {
                Object ref = this.stdSignText_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.stdSignText_ = b;
                return b;
            }

            public Builder setStdSignText(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.stdSignText_ = value;
                onChanged();
                return this;
            }

            public Builder clearStdSignText() {
                this.bitField0_ &= ~16;
                this.stdSignText_ = GuidanceExit.getDefaultInstance().getStdSignText();
                onChanged();
                return this;
            }

            public Builder setStdSignTextBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.stdSignText_ = value;
                onChanged();
                return this;
            }

            public boolean hasFromID() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getFromID() {
                return this.fromID_;
            }

            public Builder setFromID(int value) {
                this.bitField0_ |= 32;
                this.fromID_ = value;
                onChanged();
                return this;
            }

            public Builder clearFromID() {
                this.bitField0_ &= ~32;
                this.fromID_ = 0;
                onChanged();
                return this;
            }

            public boolean hasExitDirection() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getExitDirection() {
                return this.exitDirection_;
            }

            public Builder setExitDirection(int value) {
                this.bitField0_ |= 64;
                this.exitDirection_ = value;
                onChanged();
                return this;
            }

            public Builder clearExitDirection() {
                this.bitField0_ &= ~64;
                this.exitDirection_ = 0;
                onChanged();
                return this;
            }

            public boolean hasPriority() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getPriority() {
                return this.priority_;
            }

            public Builder setPriority(int value) {
                this.bitField0_ |= 128;
                this.priority_ = value;
                onChanged();
                return this;
            }

            public Builder clearPriority() {
                this.bitField0_ &= ~128;
                this.priority_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public enum ExitType implements ProtocolMessageEnum {
            BRANCH(0),
            TOWARDS(1),
            NUMBER(2),
            STRAIGHTON(3);

            public static final int BRANCH_VALUE = 0;
            public static final int NUMBER_VALUE = 2;
            public static final int STRAIGHTON_VALUE = 3;
            public static final int TOWARDS_VALUE = 1;
            private static final Internal.EnumLiteMap<ExitType> internalValueMap = new Internal.EnumLiteMap<ExitType>() {
                public ExitType findValueByNumber(int number) {
                    return ExitType.forNumber(number);
                }
            };
            private static final ExitType[] VALUES = values();
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ExitType valueOf(int value) {
                return forNumber(value);
            }

            public static ExitType forNumber(int value) {
                switch (value) {
                    case 0:
                        return BRANCH;
                    case 1:
                        return TOWARDS;
                    case 2:
                        return NUMBER;
                    case 3:
                        return STRAIGHTON;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ExitType> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GuidanceExit.getDescriptor().getEnumTypes().get(0);
            }

            public static ExitType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private ExitType(int value) {
                this.value = value;
            }
        }
    }
}
