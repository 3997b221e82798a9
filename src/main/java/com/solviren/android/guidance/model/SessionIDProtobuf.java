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

public final class SessionIDProtobuf {
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_SessionID_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_SessionID_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u000fSessionID.proto\u0012\u0011mapquest.protobuf\"\u001e\n\tSessionID\u0012\u0011\n\tsessionID\u0018\u0001 \u0001(\tB8\n#com.mapquest.android.guidance.modelB\u0011SessionIDProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_mapquest_protobuf_SessionID_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_SessionID_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_SessionID_descriptor, new String[]{"SessionID"});
    }

    private SessionIDProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public interface SessionIDOrBuilder extends MessageOrBuilder {
        boolean hasSessionID();

        String getSessionID();

        ByteString getSessionIDBytes();
    }

    public static final class SessionID extends GeneratedMessageV3 implements SessionIDProtobuf.SessionIDOrBuilder {
        public static final int SESSIONID_FIELD_NUMBER = 1;
        private static final SessionIDProtobuf.SessionID DEFAULT_INSTANCE = new SessionIDProtobuf.SessionID();
        @Deprecated
        public static final Parser<SessionIDProtobuf.SessionID> PARSER = new AbstractParser<SessionIDProtobuf.SessionID>() {
            public SessionIDProtobuf.SessionID parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SessionIDProtobuf.SessionID(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private volatile Object sessionID_;
        private byte memoizedIsInitialized;

        private SessionID(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.sessionID_ = "";
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        ByteString bytes = input.readBytes();
                        this.bitField0_ |= 1;
                        this.sessionID_ = bytes;
                        break;
                    default:
                        if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        private SessionID(GeneratedMessageV3.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private SessionID() {
            this.memoizedIsInitialized = -1;
            this.sessionID_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_mapquest_protobuf_SessionID_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_mapquest_protobuf_SessionID_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionIDProtobuf.SessionID.class, SessionIDProtobuf.SessionID.Builder.class);
        }

        public boolean hasSessionID() {
            return (this.bitField0_ & 1) == 1;
        }

        public String getSessionID() {
            Object ref = this.sessionID_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.sessionID_ = value;
                }

                return value;
            }
        }

        public ByteString getSessionIDBytes() {
            Object ref = this.sessionID_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.sessionID_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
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
                GeneratedMessageV3.writeString(output, 1, this.sessionID_);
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
                    size += GeneratedMessageV3.computeStringSize(1, this.sessionID_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SessionIDProtobuf.SessionID)) {
                return super.equals(obj);
            } else {
                SessionIDProtobuf.SessionID other = (SessionIDProtobuf.SessionID)obj;
                boolean result = true;
                result = result && this.hasSessionID() == other.hasSessionID();
                if (this.hasSessionID()) {
                    result = result && this.getSessionID().equals(other.getSessionID());
                }

                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                if (this.hasSessionID()) {
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.getSessionID().hashCode();
                }

                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        public static SessionIDProtobuf.SessionID parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SessionIDProtobuf.SessionID parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SessionIDProtobuf.SessionID parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SessionIDProtobuf.SessionID parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SessionIDProtobuf.SessionID parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SessionIDProtobuf.SessionID parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SessionIDProtobuf.SessionID parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SessionIDProtobuf.SessionID parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SessionIDProtobuf.SessionID parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SessionIDProtobuf.SessionID parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SessionIDProtobuf.SessionID parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SessionIDProtobuf.SessionID parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public SessionIDProtobuf.SessionID.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SessionIDProtobuf.SessionID.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionIDProtobuf.SessionID.Builder newBuilder(SessionIDProtobuf.SessionID prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public SessionIDProtobuf.SessionID.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SessionIDProtobuf.SessionID.Builder() : (new SessionIDProtobuf.SessionID.Builder()).mergeFrom(this);
        }

        protected SessionIDProtobuf.SessionID.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            SessionIDProtobuf.SessionID.Builder builder = new SessionIDProtobuf.SessionID.Builder(parent);
            return builder;
        }

        public static SessionIDProtobuf.SessionID getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SessionIDProtobuf.SessionID> parser() {
            return PARSER;
        }

        public Parser<SessionIDProtobuf.SessionID> getParserForType() {
            return PARSER;
        }

        public SessionIDProtobuf.SessionID getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<SessionIDProtobuf.SessionID.Builder> implements SessionIDProtobuf.SessionIDOrBuilder {
            private int bitField0_;
            private Object sessionID_;

            public static final Descriptors.Descriptor getDescriptor() {
                return SessionIDProtobuf.internal_static_mapquest_protobuf_SessionID_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SessionIDProtobuf.internal_static_mapquest_protobuf_SessionID_fieldAccessorTable.ensureFieldAccessorsInitialized(SessionIDProtobuf.SessionID.class, SessionIDProtobuf.SessionID.Builder.class);
            }

            private Builder() {
                this.sessionID_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.sessionID_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (SessionIDProtobuf.SessionID.alwaysUseFieldBuilders) {
                    ;
                }

            }

            public SessionIDProtobuf.SessionID.Builder clear() {
                super.clear();
                this.sessionID_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SessionIDProtobuf.internal_static_mapquest_protobuf_SessionID_descriptor;
            }

            public SessionIDProtobuf.SessionID getDefaultInstanceForType() {
                return SessionIDProtobuf.SessionID.getDefaultInstance();
            }

            public SessionIDProtobuf.SessionID build() {
                SessionIDProtobuf.SessionID result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message)result);
                } else {
                    return result;
                }
            }

            public SessionIDProtobuf.SessionID buildPartial() {
                SessionIDProtobuf.SessionID result = new SessionIDProtobuf.SessionID(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }

                result.sessionID_ = this.sessionID_;
                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public SessionIDProtobuf.SessionID.Builder clone() {
                return super.clone();
            }

            public SessionIDProtobuf.SessionID.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public SessionIDProtobuf.SessionID.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public SessionIDProtobuf.SessionID.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public SessionIDProtobuf.SessionID.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public SessionIDProtobuf.SessionID.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public SessionIDProtobuf.SessionID.Builder mergeFrom(Message other) {
                if (other instanceof SessionIDProtobuf.SessionID) {
                    return this.mergeFrom((SessionIDProtobuf.SessionID)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public SessionIDProtobuf.SessionID.Builder mergeFrom(SessionIDProtobuf.SessionID other) {
                if (other == SessionIDProtobuf.SessionID.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasSessionID()) {
                        this.bitField0_ |= 1;
                        this.sessionID_ = other.sessionID_;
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

            public SessionIDProtobuf.SessionID.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SessionIDProtobuf.SessionID parsedMessage = null;

                try {
                    parsedMessage = SessionIDProtobuf.SessionID.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (SessionIDProtobuf.SessionID)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasSessionID() {
                return (this.bitField0_ & 1) == 1;
            }

            public String getSessionID() {
                Object ref = this.sessionID_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString)ref;
                    String value = bytes.toStringUtf8();
                    if (bytes.isValidUtf8()) {
                        this.sessionID_ = value;
                    }

                    return value;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getSessionIDBytes() {
                Object ref = this.sessionID_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.sessionID_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public SessionIDProtobuf.SessionID.Builder setSessionID(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.sessionID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public SessionIDProtobuf.SessionID.Builder clearSessionID() {
                this.bitField0_ &= -2;
                this.sessionID_ = SessionIDProtobuf.SessionID.getDefaultInstance().getSessionID();
                this.onChanged();
                return this;
            }

            public SessionIDProtobuf.SessionID.Builder setSessionIDBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.sessionID_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public final SessionIDProtobuf.SessionID.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final SessionIDProtobuf.SessionID.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
