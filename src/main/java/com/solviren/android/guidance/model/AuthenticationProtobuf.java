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

public final class AuthenticationProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_Authentication_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_Authentication_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0014Authentication.proto\u0012\u0011mapquest.protobuf\"Z\n\u000eAuthentication\u0012\u0010\n\bpassword\u0018\u0001 \u0001(\t\u0012\u0010\n\bclientId\u0018\u0002 \u0001(\t\u0012\r\n\u0005xInfo\u0018\u0003 \u0001(\t\u0012\u0015\n\rclientVersion\u0018\u0004 \u0001(\tB=\n#com.mapquest.android.guidance.modelB\u0016AuthenticationProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AuthenticationProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_mapquest_protobuf_Authentication_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_Authentication_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_Authentication_descriptor,
                new String[]{"Password", "ClientId", "XInfo", "ClientVersion"});
    }

    private AuthenticationProtobuf() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface AuthenticationOrBuilder extends MessageOrBuilder {
        String getClientId();

        ByteString getClientIdBytes();

        String getClientVersion();

        ByteString getClientVersionBytes();

        String getPassword();

        ByteString getPasswordBytes();

        String getXInfo();

        ByteString getXInfoBytes();

        boolean hasClientId();

        boolean hasClientVersion();

        boolean hasPassword();

        boolean hasXInfo();
    }

    public static final class Authentication extends GeneratedMessageV3 implements AuthenticationOrBuilder {
        public static final int CLIENTID_FIELD_NUMBER = 2;
        public static final int CLIENTVERSION_FIELD_NUMBER = 4;
        public static final int PASSWORD_FIELD_NUMBER = 1;
        public static final int XINFO_FIELD_NUMBER = 3;
        private static final Authentication DEFAULT_INSTANCE = new Authentication();
        @Deprecated
        public static final Parser<Authentication> PARSER = new AbstractParser<Authentication>() {
            @Override
            public Authentication parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Authentication(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private volatile Object clientId_;
        private volatile Object clientVersion_;
        private byte memoizedIsInitialized;
        private volatile Object password_;
        private volatile Object xInfo_;

        private Authentication() {
            super();
            this.memoizedIsInitialized = ((byte) -1);
            this.password_ = "";
            this.clientId_ = "";
            this.xInfo_ = "";
            this.clientVersion_ = "";
        }

        private Authentication(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while(!done) {
                    int tag = input.readTag();
                    // Tag 0 marks the end of the input
                    if(tag == 0) {
                        done = true;
                        continue;
                    }

                    switch(tag) {
                        case 10: {
                            ByteString password = input.readBytes();
                            this.bitField0_ |= 1;
                            this.password_ = password;
                            continue;
                        }
                        case 18: {
                            ByteString clientId = input.readBytes();
                            this.bitField0_ |= 2;
                            this.clientId_ = clientId;
                            continue;
                        }
                        case 26: {
                            ByteString xInfo = input.readBytes();
                            this.bitField0_ |= 4;
                            this.xInfo_ = xInfo;
                            continue;
                        }
                        case 34: {
                            ByteString clientVersion = input.readBytes();
                            this.bitField0_ |= 8;
                            this.clientVersion_ = clientVersion;
                            continue;
                        }
                        default: {
                            if(!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }

                            continue;
                        }
                    }
                }
            }
            catch(InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            }
            catch(IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            }
            finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }

        private Authentication(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = ((byte) -1);
        }

        public static Authentication getDefaultInstance() {
            return Authentication.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AuthenticationProtobuf.internal_static_mapquest_protobuf_Authentication_descriptor;
        }

        public static Builder newBuilder() {
            return Authentication.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Authentication prototype) {
            return Authentication.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Authentication parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Authentication.PARSER, input);
        }

        public static Authentication parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(Authentication.PARSER, input, extensionRegistry);
        }

        public static Authentication parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data);
        }

        public static Authentication parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Authentication parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data);
        }

        public static Authentication parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Authentication parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data);
        }

        public static Authentication parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return Authentication.PARSER.parseFrom(data, extensionRegistry);
        }

        public static Authentication parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Authentication.PARSER, input);
        }

        public static Authentication parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(Authentication.PARSER, input, extensionRegistry);
        }

        public static Authentication parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(Authentication.PARSER, input);
        }

        public static Authentication parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(Authentication.PARSER, input, extensionRegistry);
        }

        public static Parser<Authentication> parser() {
            return Authentication.PARSER;
        }

        @Override
        public boolean equals(Object obj) {
            if(obj == this) {
                return true;
            }

            if(!(obj instanceof Authentication)) {
                return super.equals(obj);
            }

            Authentication other = (Authentication) obj;
            boolean result = this.hasPassword() == other.hasPassword();
            if(this.hasPassword()) {
                result = result && this.getPassword().equals(other.getPassword());
            }

            result = result && this.hasClientId() == other.hasClientId();
            if(this.hasClientId()) {
                result = result && this.getClientId().equals(other.getClientId());
            }

            result = result && this.hasXInfo() == other.hasXInfo();
            if(this.hasXInfo()) {
                result = result && this.getXInfo().equals(other.getXInfo());
            }

            result = result && this.hasClientVersion() == other.hasClientVersion();
            if(this.hasClientVersion()) {
                result = result && this.getClientVersion().equals(other.getClientVersion());
            }

            return result && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public String getClientId() {
            Object ref = this.clientId_;
            if((ref instanceof String)) {
                return ((String)ref);
            }

            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.clientId_ = s;
            }

            return s;
        }

        @Override
        public ByteString getClientIdBytes() {
            Object ref = this.clientId_;
            if((ref instanceof String)) {
                ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                this.clientId_ = bytes;
                return bytes;
            }

            return ((ByteString)ref);
        }

        @Override
        public String getClientVersion() {
            Object ref = this.clientVersion_;
            if((ref instanceof String)) {
                return ((String)ref);
            }

            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.clientVersion_ = s;
            }

            return s;
        }

        @Override
        public ByteString getClientVersionBytes() {
            Object ref = this.clientVersion_;
            if((ref instanceof String)) {
                ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                this.clientVersion_ = bytes;
                return bytes;
            }

            return ((ByteString)ref);
        }

        @Override
        public Authentication getDefaultInstanceForType() {
            return Authentication.DEFAULT_INSTANCE;
        }

        @Override
        public Parser<Authentication> getParserForType() {
            return Authentication.PARSER;
        }

        @Override
        public String getPassword() {
            Object ref = this.password_;
            if((ref instanceof String)) {
                return ((String)ref);
            }

            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.password_ = s;
            }

            return s;
        }

        @Override
        public ByteString getPasswordBytes() {
            Object ref = this.password_;
            if((ref instanceof String)) {
                ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                this.password_ = bytes;
                return bytes;
            }

            return ((ByteString)ref);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if(size != -1) {
                return size;
            }

            size = 0 + (((this.bitField0_ & 1) == 1) ? GeneratedMessageV3.computeStringSize(1, this.password_) : 0) + (((this.bitField0_ & 2) == 2) ? GeneratedMessageV3.computeStringSize(2, this.clientId_) : 0) + (((this.bitField0_ & 4) == 4) ? GeneratedMessageV3.computeStringSize(3, this.xInfo_) : 0) + (((this.bitField0_ & 8) == 8) ? GeneratedMessageV3.computeStringSize(4, this.clientVersion_) : 0) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public String getXInfo() {
            Object ref = this.xInfo_;
            if((ref instanceof String)) {
                return ((String)ref);
            }

            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if(bytes.isValidUtf8()) {
                this.xInfo_ = s;
            }

            return s;
        }

        @Override
        public ByteString getXInfoBytes() {
            Object ref = this.xInfo_;
            if((ref instanceof String)) {
                ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                this.xInfo_ = bytes;
                return bytes;
            }

            return ((ByteString)ref);
        }

        @Override
        public boolean hasClientId() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasClientVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasPassword() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasXInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int hashCode() {
            int hash = this.memoizedHashCode;
            if(hash != 0) {
                return hash;
            }

            hash = 779 + Authentication.getDescriptor().hashCode();
            if(this.hasPassword()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getPassword().hashCode();
            }

            if(this.hasClientId()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getClientId().hashCode();
            }

            if(this.hasXInfo()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getXInfo().hashCode();
            }

            if(this.hasClientVersion()) {
                hash = hash * 37 + 4;
                hash = hash * 53 + this.getClientVersion().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AuthenticationProtobuf.internal_static_mapquest_protobuf_Authentication_fieldAccessorTable.ensureFieldAccessorsInitialized(Authentication.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte initialized = this.memoizedIsInitialized;
            if(initialized == 1) {
                return true;
            }

            if(initialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = ((byte)1);
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return Authentication.newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            if(this == Authentication.DEFAULT_INSTANCE) {
                return new Builder();
            }

            return new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if((this.bitField0_ & 1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.password_);
            }

            if((this.bitField0_ & 2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.clientId_);
            }

            if((this.bitField0_ & 4) == 4) {
                GeneratedMessageV3.writeString(output, 3, this.xInfo_);
            }

            if((this.bitField0_ & 8) == 8) {
                GeneratedMessageV3.writeString(output, 4, this.clientVersion_);
            }

            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AuthenticationOrBuilder {
            private int bitField0_;
            private Object password_ = "";
            private Object clientId_ = "";
            private Object xInfo_ = "";
            private Object clientVersion_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return AuthenticationProtobuf.internal_static_mapquest_protobuf_Authentication_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if(Authentication.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Authentication build() {
                Authentication result = this.buildPartial();
                if(!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }

                return result;
            }

            @Override
            public Authentication buildPartial() {
                Authentication result = new Authentication(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                if((fromBits & 1) == 1) {
                    toBits |= 1;
                }

                result.password_ = this.password_;
                if((fromBits & 2) == 2) {
                    toBits |= 2;
                }

                result.clientId_ = this.clientId_;
                if((fromBits & 4) == 4) {
                    toBits |= 4;
                }

                result.xInfo_ = this.xInfo_;
                if((fromBits & 8) == 8) {
                    toBits |= 8;
                }

                result.clientVersion_ = this.clientVersion_;
                result.bitField0_ = toBits;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.password_ = "";
                this.bitField0_ &= ~1;
                this.clientId_ = "";
                this.bitField0_ &= ~2;
                this.xInfo_ = "";
                this.bitField0_ &= ~4;
                this.clientVersion_ = "";
                this.bitField0_ &= ~8;
                return this;
            }

            public Builder clearClientId() {
                this.bitField0_ &= ~2;
                this.clientId_ = Authentication.getDefaultInstance().getClientId();
                this.onChanged();
                return this;
            }

            public Builder clearClientVersion() {
                this.bitField0_ &= ~8;
                this.clientVersion_ = Authentication.getDefaultInstance().getClientVersion();
                this.onChanged();
                return this;
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder clearPassword() {
                this.bitField0_ &= ~1;
                this.password_ = Authentication.getDefaultInstance().getPassword();
                this.onChanged();
                return this;
            }

            public Builder clearXInfo() {
                this.bitField0_ &= ~4;
                this.xInfo_ = Authentication.getDefaultInstance().getXInfo();
                this.onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public String getClientId() {
                Object ref = this.clientId_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    if(bytes.isValidUtf8()) {
                        this.clientId_ = s;
                    }

                    return s;
                }

                return ((String)ref);
            }

            @Override
            public ByteString getClientIdBytes() {
                Object ref = this.clientId_;
                if((ref instanceof String)) {
                    ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                    this.clientId_ = bytes;
                    return bytes;
                }

                return ((ByteString)ref);
            }

            @Override
            public String getClientVersion() {
                Object ref = this.clientVersion_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    if(bytes.isValidUtf8()) {
                        this.clientVersion_ = s;
                    }

                    return s;
                }

                return ((String)ref);
            }

            @Override
            public ByteString getClientVersionBytes() {
                Object ref = this.clientVersion_;
                if((ref instanceof String)) {
                    ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                    this.clientVersion_ = bytes;
                    return bytes;
                }

                return ((ByteString)ref);
            }

            @Override
            public Authentication getDefaultInstanceForType() {
                return Authentication.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return AuthenticationProtobuf.internal_static_mapquest_protobuf_Authentication_descriptor;
            }

            @Override
            public String getPassword() {
                Object ref = this.password_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    if(bytes.isValidUtf8()) {
                        this.password_ = s;
                    }

                    return s;
                }

                return ((String)ref);
            }

            @Override
            public ByteString getPasswordBytes() {
                Object ref = this.password_;
                if((ref instanceof String)) {
                    ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                    this.password_ = bytes;
                    return bytes;
                }

                return ((ByteString)ref);
            }

            @Override
            public String getXInfo() {
                Object ref = this.xInfo_;
                if(!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String s = bytes.toStringUtf8();
                    if(bytes.isValidUtf8()) {
                        this.xInfo_ = s;
                    }

                    return s;
                }

                return ((String)ref);
            }

            @Override
            public ByteString getXInfoBytes() {
                Object ref = this.xInfo_;
                if((ref instanceof String)) {
                    ByteString bytes = ByteString.copyFromUtf8(((String)ref));
                    this.xInfo_ = bytes;
                    return bytes;
                }

                return ((ByteString)ref);
            }

            @Override
            public boolean hasClientId() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasClientVersion() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasPassword() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasXInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return AuthenticationProtobuf.internal_static_mapquest_protobuf_Authentication_fieldAccessorTable.ensureFieldAccessorsInitialized(Authentication.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if((other instanceof Authentication)) {
                    return this.mergeFrom((Authentication) other);
                }

                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Authentication other) {
                if(other == Authentication.getDefaultInstance()) {
                    return this;
                }

                if(other.hasPassword()) {
                    this.bitField0_ |= 1;
                    this.password_ = other.password_;
                    this.onChanged();
                }

                if(other.hasClientId()) {
                    this.bitField0_ |= 2;
                    this.clientId_ = other.clientId_;
                    this.onChanged();
                }

                if(other.hasXInfo()) {
                    this.bitField0_ |= 4;
                    this.xInfo_ = other.xInfo_;
                    this.onChanged();
                }

                if(other.hasClientVersion()) {
                    this.bitField0_ |= 8;
                    this.clientVersion_ = other.clientVersion_;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Authentication parsed = null;
                try {
                    parsed = Authentication.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch(InvalidProtocolBufferException e) {
                    // Keep whatever was read before the failure
                    parsed = (Authentication) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if(parsed != null) {
                        this.mergeFrom(parsed);
                    }
                }

                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public Builder setClientId(String value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 2;
                this.clientId_ = value;
                this.onChanged();
                return this;
            }

            public Builder setClientIdBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 2;
                this.clientId_ = value;
                this.onChanged();
                return this;
            }

            public Builder setClientVersion(String value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 8;
                this.clientVersion_ = value;
                this.onChanged();
                return this;
            }

            public Builder setClientVersionBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 8;
                this.clientVersion_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder setPassword(String value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 1;
                this.password_ = value;
                this.onChanged();
                return this;
            }

            public Builder setPasswordBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 1;
                this.password_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public Builder setXInfo(String value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 4;
                this.xInfo_ = value;
                this.onChanged();
                return this;
            }

            public Builder setXInfoBytes(ByteString value) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.bitField0_ |= 4;
                this.xInfo_ = value;
                this.onChanged();
                return this;
            }
        }
    }

}
