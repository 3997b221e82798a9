package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class SearchCriteriaProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_SearchCriteria_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_SearchCriteria_fieldAccessorTable;

    public interface SearchCriteriaOrBuilder extends GeneratedMessageV3.ExtendableMessageOrBuilder<SearchCriteria> {
        int getMaxMatches();

        boolean hasMaxMatches();
    }

    private SearchCriteriaProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class SearchCriteria extends GeneratedMessageV3.ExtendableMessage<SearchCriteria> implements SearchCriteriaOrBuilder {
        public static final int MAXMATCHES_FIELD_NUMBER = 1;
        private static final SearchCriteria DEFAULT_INSTANCE = new SearchCriteria();
        @Deprecated
        public static final Parser<SearchCriteria> PARSER = new AbstractParser<SearchCriteria>() {
            public SearchCriteria parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SearchCriteria(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int maxMatches_;
        private byte memoizedIsInitialized;

        private SearchCriteria() {
            this.memoizedIsInitialized = (byte) -1;
            this.maxMatches_ = 0;
        }

        private SearchCriteria(GeneratedMessageV3.ExtendableBuilder<SearchCriteria, ?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private SearchCriteria(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 8: field 1 (maxMatches) as a varint.
                            if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.maxMatches_ = input.readInt32();
                                continue;
                            }
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.setUnfinishedMessage(this);
                        throw e3;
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
            return SearchCriteriaProtobuf.internal_static_mapquest_protobuf_SearchCriteria_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return SearchCriteriaProtobuf.internal_static_mapquest_protobuf_SearchCriteria_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchCriteria.class, Builder.class);
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasMaxMatches() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getMaxMatches() {
            return this.maxMatches_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            if (extensionsAreInitialized()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            GeneratedMessageV3.ExtendableMessage.ExtensionWriter extensionWriter = newExtensionWriter();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.maxMatches_);
            }
            // Writes all extensions up to the highest allowed field number (2^29).
            extensionWriter.writeUntil(536870912, output);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.maxMatches_);
            }
            size = ((size + extensionsSerializedSize()) + this.unknownFields.getSerializedSize());
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SearchCriteria)) {
                return super.equals(obj);
            }
            boolean z;
            SearchCriteria other = (SearchCriteria) obj;
            if (hasMaxMatches() == other.hasMaxMatches()) {
                z = true;
            } else {
                z = false;
            }
            if (hasMaxMatches()) {
                if (!z || getMaxMatches() != other.getMaxMatches()) {
                    z = false;
                }
            }
            if (z && this.unknownFields.equals(other.unknownFields)) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                z = getExtensionFields().equals(other.getExtensionFields());
            }
            return z;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasMaxMatches()) {
                hash = ((hash * 37) + 1) * 53;
                hash += getMaxMatches();
            }
            hash = (hashFields(hash, getExtensionFields()) * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static SearchCriteria parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SearchCriteria parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SearchCriteria parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SearchCriteria parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SearchCriteria parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SearchCriteria parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SearchCriteria parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SearchCriteria parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SearchCriteria parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SearchCriteria parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SearchCriteria parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SearchCriteria parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SearchCriteria prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static SearchCriteria getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public SearchCriteria getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SearchCriteria> parser() {
            return PARSER;
        }

        public Parser<SearchCriteria> getParserForType() {
            return PARSER;
        }

        public static final class Builder extends GeneratedMessageV3.ExtendableBuilder<SearchCriteria, Builder> implements SearchCriteriaOrBuilder {
            private int bitField0_;
            private int maxMatches_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return SearchCriteriaProtobuf.internal_static_mapquest_protobuf_SearchCriteria_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return SearchCriteriaProtobuf.internal_static_mapquest_protobuf_SearchCriteria_fieldAccessorTable.ensureFieldAccessorsInitialized(SearchCriteria.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (SearchCriteria.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.maxMatches_ = 0;
                this.bitField0_ &= ~1;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return SearchCriteriaProtobuf.internal_static_mapquest_protobuf_SearchCriteria_descriptor;
            }

            public SearchCriteria getDefaultInstanceForType() {
                return SearchCriteria.getDefaultInstance();
            }

            public SearchCriteria build() {
                SearchCriteria result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException((Message) result);
                }
                return result;
            }

            public SearchCriteria buildPartial() {
                SearchCriteria result = new SearchCriteria(this);
                int toBitField0 = (this.bitField0_ & 1) == 1 ? 1 : 0;
                result.maxMatches_ = this.maxMatches_;
                result.bitField0_ = toBitField0;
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

            public <Type> Builder setExtension(GeneratedMessage.GeneratedExtension<SearchCriteria, Type> extension, Type value) {
                return super.setExtension(extension, value);
            }

            public <Type> Builder setExtension(GeneratedMessage.GeneratedExtension<SearchCriteria, List<Type>> extension, int index, Type value) {
                return super.setExtension(extension, index, value);
            }

            public <Type> Builder addExtension(GeneratedMessage.GeneratedExtension<SearchCriteria, List<Type>> extension, Type value) {
                return super.addExtension(extension, value);
            }

            public <Type> Builder clearExtension(GeneratedMessage.GeneratedExtension<SearchCriteria, ?> extension) {
                return super.clearExtension(extension);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof SearchCriteria) {
                    return mergeFrom((SearchCriteria) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SearchCriteria other) {
                if (other == SearchCriteria.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMaxMatches()) {
                    setMaxMatches(other.getMaxMatches());
                }
                mergeExtensionFields(other);
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                if (!extensionsAreInitialized()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SearchCriteria parsedMessage = null;
                try {
                    parsedMessage = SearchCriteria.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SearchCriteria) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public boolean hasMaxMatches() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getMaxMatches() {
                return this.maxMatches_;
            }

            public Builder setMaxMatches(int value) {
                this.bitField0_ |= 1;
                this.maxMatches_ = value;
                onChanged();
                return this;
            }

            public Builder clearMaxMatches() {
                this.bitField0_ &= ~1;
                this.maxMatches_ = 0;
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
    }

    static {
        String[] strArr = new String[]{"\n\u0014SearchCriteria.proto\u0012\u0011mapquest.protobuf\".\n\u000eSearchCriteria\u0012\u0012\n\nmaxMatches\u0018\u0001 \u0001(\u0005*\b\bd\u0010\u0080\u0080\u0080\u0080\u0002B=\n#com.mapquest.android.guidance.modelB\u0016SearchCriteriaProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                SearchCriteriaProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0], assigner);
        internal_static_mapquest_protobuf_SearchCriteria_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_SearchCriteria_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_SearchCriteria_descriptor, new String[]{"MaxMatches"});
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
