/*
 * Defines a protocol buffer message with three optional fields: an int32 zone (field 1) and two
 * floats, minFactor (field 2) and maxFactor (field 3). It also holds the immutable message class,
 * its mutable Builder and a parser. The outer static initializer builds the file descriptor from
 * its embedded serialized form and derives the message descriptor and field accessor table; the
 * reflective methods of both message and builder read these. Data enters either through PARSER,
 * whose constructor reads tagged fields from a CodedInputStream, or through Builder setters, after
 * which buildPartial copies the builder state into a new FilterZone. One bit per field in
 * bitField0_ records presence, and serialization, equality, hashing and merging all test those
 * bits before the values.
 */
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
 * Holder for the descriptor state and the nested message types; the private constructor keeps it
 * from being instantiated.
 */
public final class FilterZoneProtobuf {

    private FilterZoneProtobuf() {
    }

    /**
     * The file declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // The cast picks the ExtensionRegistryLite overload; without it this call would resolve to
        // this same method and recurse forever.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Assigned exactly once, from the assigner callback during static initialization. It cannot be
     * final because an anonymous inner class assigns it.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * The descriptor of the one message type in this file, taken as index 0 of the file's message
     * types.
     */
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_FilterZone_descriptor;
    /**
     * Maps each field to its getter, setter and has-method so that reflective access through the
     * descriptor works.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_FilterZone_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The serialized file descriptor, split across string literals. The protobuf runtime joins
        // and parses it; it is not meant to be edited by hand.
        String[] descriptorData = {"\n\020FilterZone.proto\022\021mapquest.protobuf\"@\n\nFilterZone\022\f\n\004zone\030\001 \001(" +
                "\005\022\021\n\tminFactor\030\002 \001(\002\022\021\n\tmaxFactor\030\003 \001(\002B9\n" +
                "#com.solviren.android.guidance.modelB\022FilterZoneProtobuf"};
        // Callback that receives the built FileDescriptor and keeps it. Returning null tells the
        // runtime that no extension registry is needed.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // The empty dependency array means this descriptor imports no other proto files.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_mapquest_protobuf_FilterZone_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names Zone, MinFactor and MaxFactor are bound to hasZone, getZone and so on by
        // reflection, in the descriptor's field order. Renaming an accessor without updating this
        // array breaks reflective access.
        internal_static_mapquest_protobuf_FilterZone_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_FilterZone_descriptor, new String[]{"Zone", "MinFactor", "MaxFactor",});
    }

    /**
     * Read-only view shared by FilterZone and its Builder, so code that only reads values can
     * accept either one.
     */
    public interface FilterZoneOrBuilder extends MessageOrBuilder {

        /**
         * <code>optional int32 zone = 1;</code>
         */
        boolean hasZone();

        /**
         * <code>optional int32 zone = 1;</code>
         */
        int getZone();

        /**
         * <code>optional float minFactor = 2;</code>
         */
        boolean hasMinFactor();

        /**
         * <code>optional float minFactor = 2;</code>
         */
        float getMinFactor();

        /**
         * <code>optional float maxFactor = 3;</code>
         */
        boolean hasMaxFactor();

        /**
         * <code>optional float maxFactor = 3;</code>
         */
        float getMaxFactor();
    }

    /**
     * Protobuf type {@code mapquest.protobuf.FilterZone}
     */
    public static final class FilterZone extends GeneratedMessageV3 implements FilterZoneOrBuilder {
        /**
         * Used by buildPartial, which copies the values and presence bits into the new instance
         * after this constructor returns.
         */
        private FilterZone(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Builds the default state: every value is zero and no presence bit is set, so every
         * has-method returns false.
         */
        private FilterZone() {
            zone_ = 0;
            minFactor_ = 0F;
            maxFactor_ = 0F;
        }

        /**
         * Parses fields until the input ends. Each tag is fieldNumber << 3 | wireType: zone is 1
         * << 3 | 0 = 8 (varint), minFactor is 2 << 3 | 5 = 21 and maxFactor is 3 << 3 | 5 = 29
         * (32-bit fixed). If a field number appears twice, the later value overwrites the earlier
         * one. Tags not listed here are kept in unknownFields, so they survive being serialized
         * again.
         */
        private FilterZone(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField returns false when it meets an end-group tag,
                            // which also ends this message.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // The bit is set before the value is read, so if the read fails, the
                            // partial message already reports the field as present.
                            bitField0_ |= 0x00000001;
                            zone_ = input.readInt32();
                            break;
                        }
                        case 21: {
                            bitField0_ |= 0x00000002;
                            minFactor_ = input.readFloat();
                            break;
                        }
                        case 29: {
                            bitField0_ |= 0x00000004;
                            maxFactor_ = input.readFloat();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that callers such as Builder.mergeFrom can
                // recover the fields read before the error.
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e) {
                // Other I/O errors are wrapped so this constructor only throws
                // InvalidProtocolBufferException, which is what the parser's signature allows.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // Runs on success and on failure, so even a partial message carries the unknown
                // fields collected so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return FilterZoneProtobuf.internal_static_mapquest_protobuf_FilterZone_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the accessor table to this class and its Builder
         * on first use.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return FilterZoneProtobuf.internal_static_mapquest_protobuf_FilterZone_fieldAccessorTable.ensureFieldAccessorsInitialized(FilterZone.class, FilterZone.Builder.class);
        }

        /**
         * Presence bits: 0x1 is zone, 0x2 is minFactor and 0x4 is maxFactor. For example, a value
         * of 5 means zone and maxFactor are set.
         */
        private int bitField0_;

        public static final int ZONE_FIELD_NUMBER = 1;
        private int zone_;
        /**
         * <code>optional int32 zone = 1;</code>
         */
        public boolean hasZone() {
            // Presence lets callers tell an explicit 0 apart from an absent field; getZone returns
            // 0 in both cases.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional int32 zone = 1;</code>
         */
        public int getZone() {
            return zone_;
        }

        public static final int MINFACTOR_FIELD_NUMBER = 2;
        private float minFactor_;
        /**
         * <code>optional float minFactor = 2;</code>
         */
        public boolean hasMinFactor() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional float minFactor = 2;</code>
         */
        public float getMinFactor() {
            return minFactor_;
        }

        public static final int MAXFACTOR_FIELD_NUMBER = 3;
        private float maxFactor_;
        /**
         * <code>optional float maxFactor = 3;</code>
         */
        public boolean hasMaxFactor() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional float maxFactor = 3;</code>
         */
        public float getMaxFactor() {
            return maxFactor_;
        }

        /**
         * -1 means not yet checked and 1 means initialized. No code shown ever stores 0, so
         * isInitialized returns true.
         */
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

        /**
         * Writes only the fields whose bit is set, in field-number order, then the unknown fields.
         * An absent field writes nothing, even though its getter returns 0.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, zone_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, minFactor_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, maxFactor_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize, where -1 means not yet computed; the fields are not reassigned
         * after parsing or buildPartial finishes. Example: zone = 1 costs one tag byte plus one
         * varint byte, 2 in all; a float costs one tag byte plus 4 bytes, 5 in all. So zone plus
         * minFactor is 7 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeInt32Size(1, zone_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeFloatSize(2, minFactor_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeFloatSize(3, maxFactor_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof FilterZone)) {
                return super.equals(obj);
            }
            FilterZone other = (FilterZone) obj;

            boolean result = true;
            result = result && (hasZone() == other.hasZone());
            if (hasZone()) {
                result = result && (getZone()
                        == other.getZone());
            }
            result = result && (hasMinFactor() == other.hasMinFactor());
            if (hasMinFactor()) {
                result = result && (Float.floatToIntBits(getMinFactor()) == Float.floatToIntBits(other.getMinFactor()));
            }
            result = result && (hasMaxFactor() == other.hasMaxFactor());
            if (hasMaxFactor()) {
                result = result && (Float.floatToIntBits(getMaxFactor()) == Float.floatToIntBits(other.getMaxFactor()));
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
            if (hasZone()) {
                hash = (37 * hash) + ZONE_FIELD_NUMBER;
                hash = (53 * hash) + getZone();
            }
            if (hasMinFactor()) {
                hash = (37 * hash) + MINFACTOR_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(getMinFactor());
            }
            if (hasMaxFactor()) {
                hash = (37 * hash) + MAXFACTOR_FIELD_NUMBER;
                hash = (53 * hash) + Float.floatToIntBits(getMaxFactor());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The byte-based overloads delegate to PARSER and report bad input as
         * InvalidProtocolBufferException.
         */
        public static FilterZone parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FilterZone parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FilterZone parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FilterZone parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FilterZone parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static FilterZone parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static FilterZone parseFrom(InputStream input) throws IOException {
            // parseWithIOException unwraps an I/O failure from the stream, so callers get an
            // IOException rather than a wrapped one.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FilterZone parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can follow one another in a single stream.
         */
        public static FilterZone parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static FilterZone parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static FilterZone parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static FilterZone parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // Starts from the default instance, which yields a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(FilterZone prototype) {
            // Copies only the fields the prototype has set, plus its unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance has nothing set, so merging it is skipped and a plain Builder
            // is returned.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.FilterZone}
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FilterZoneOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return FilterZoneProtobuf.internal_static_mapquest_protobuf_FilterZone_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                // Uses the same accessor table as the message class, so reflective setters on the
                // builder reach setZone and the others.
                return FilterZoneProtobuf.internal_static_mapquest_protobuf_FilterZone_fieldAccessorTable.ensureFieldAccessorsInitialized(FilterZone.class, FilterZone.Builder.class);
            }

            // Construct using com.solviren.android.guidance.model.FilterZoneProtobuf.FilterZone.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * super.clear resets the unknown fields. Each value returns to 0 and its presence bit
             * is cleared, matching the default instance.
             */
            public Builder clear() {
                super.clear();
                zone_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                minFactor_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000002);
                maxFactor_ = 0F;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return FilterZoneProtobuf.internal_static_mapquest_protobuf_FilterZone_descriptor;
            }

            public FilterZone getDefaultInstanceForType() {
                return FilterZone.getDefaultInstance();
            }

            public FilterZone build() {
                // Because isInitialized always returns true for this message, build never throws
                // and behaves like buildPartial.
                FilterZone result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public FilterZone buildPartial() {
                // Values are copied whether set or not, but only the set bits carry over. An unset
                // field therefore arrives as 0 with its has-method returning false.
                FilterZone result = new FilterZone(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.zone_ = zone_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.minFactor_ = minFactor_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.maxFactor_ = maxFactor_;
                result.bitField0_ = to_bitField0_;
                // onBuilt tells the base builder a message was produced, so later edits can be
                // tracked by any parent builder.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                // Only FilterZone gets the typed field-by-field merge; other message types go to
                // the base class's reflective merge.
                if (other instanceof FilterZone) {
                    return mergeFrom((FilterZone) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(FilterZone other) {
                // Merge rule: each field set in other overwrites this builder's value, and unset
                // fields leave it alone. For example, a builder with zone = 2 merged with a
                // message holding only minFactor = 0.5 ends with zone 2 and minFactor 0.5. The
                // default instance is skipped because it sets nothing.
                if (other == FilterZone.getDefaultInstance()) return this;
                if (other.hasZone()) {
                    setZone(other.getZone());
                }
                if (other.hasMinFactor()) {
                    setMinFactor(other.getMinFactor());
                }
                if (other.hasMaxFactor()) {
                    setMaxFactor(other.getMaxFactor());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * The parse result is merged in the finally block, so fields read before a parse error
             * still land in this builder before the unwrapped IOException is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                FilterZone parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FilterZone) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same bit layout as the message's bitField0_, which is what lets
             * buildPartial copy the bits one for one.
             */
            private int bitField0_;

            private int zone_;
            /**
             * <code>optional int32 zone = 1;</code>
             */
            public boolean hasZone() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional int32 zone = 1;</code>
             */
            public int getZone() {
                return zone_;
            }

            /**
             * <code>optional int32 zone = 1;</code>
             */
            public Builder setZone(int value) {
                // Setting a field, even to 0, marks it present, so writeTo will serialize it.
                bitField0_ |= 0x00000001;
                zone_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 zone = 1;</code>
             */
            public Builder clearZone() {
                // Clears the bit and resets the value, so the field is neither reported present
                // nor serialized.
                bitField0_ = (bitField0_ & ~0x00000001);
                zone_ = 0;
                onChanged();
                return this;
            }

            private float minFactor_;
            /**
             * <code>optional float minFactor = 2;</code>
             */
            public boolean hasMinFactor() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional float minFactor = 2;</code>
             */
            public float getMinFactor() {
                return minFactor_;
            }

            /**
             * <code>optional float minFactor = 2;</code>
             */
            public Builder setMinFactor(float value) {
                // Setting marks minFactor present even for 0F or NaN; equals later compares the
                // bits of the stored value.
                bitField0_ |= 0x00000002;
                minFactor_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional float minFactor = 2;</code>
             */
            public Builder clearMinFactor() {
                bitField0_ = (bitField0_ & ~0x00000002);
                minFactor_ = 0F;
                onChanged();
                return this;
            }

            private float maxFactor_;
            /**
             * <code>optional float maxFactor = 3;</code>
             */
            public boolean hasMaxFactor() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional float maxFactor = 3;</code>
             */
            public float getMaxFactor() {
                return maxFactor_;
            }

            /**
             * <code>optional float maxFactor = 3;</code>
             */
            public Builder setMaxFactor(float value) {
                // Setting marks maxFactor present; there is no range check against minFactor here.
                bitField0_ |= 0x00000004;
                maxFactor_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional float maxFactor = 3;</code>
             */
            public Builder clearMaxFactor() {
                bitField0_ = (bitField0_ & ~0x00000004);
                maxFactor_ = 0F;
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
         * A shared instance with nothing set; every call to getDefaultInstance returns this same
         * object, which mergeFrom tests for by identity.
         */
        private static final FilterZone DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new FilterZone();
        }

        public static FilterZone getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public FilterZone getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<FilterZone>
                PARSER = new AbstractParser<FilterZone>() {
            // Returns whatever the parse constructor reads, without any required-field check;
            // every parseFrom overload ends up here.
            public FilterZone parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new FilterZone(input, extensionRegistry);
            }
        };

        public static Parser<FilterZone> parser() {
            // The same shared PARSER object that every parseFrom overload uses.
            return PARSER;
        }

        @Override
        public Parser<FilterZone> getParserForType() {
            return PARSER;
        }

    }

}
