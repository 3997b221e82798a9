/*
 * Holds a TransitLinkInfo record of six optional int32 fields (routeID, tripID, nodeID, waitTime,
 * departTime, linkTime) and converts it to and from the protobuf wire format. The outer class's
 * static block builds the file descriptor and gives the nested message its descriptor and
 * reflection accessor table. Immutable messages come from two places: the parsing constructor,
 * reached through PARSER and the parseFrom overloads, or Builder.buildPartial. Message and builder
 * each keep a private bit mask of which fields were set. Serializing, sizing, equality, hashing
 * and merging all consult that mask, not the stored values.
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

public final class TransitLinkInfoProtobuf {
    /**
     * Private so the holder class is never instantiated; it only exposes static members and nested
     * types.
     */
    private TransitLinkInfoProtobuf() {
    }

    /**
     * Widens to the lite registry overload, so both entry points behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Empty because this descriptor declares no extensions, so there is nothing to add to the
     * registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view shared by the message and its Builder, so callers can read either one through
     * the same type. Each has method reports the presence bit, and each get method returns 0 when
     * that bit is clear.
     */
    public interface TransitLinkInfoOrBuilder extends MessageOrBuilder {

        boolean hasRouteID();

        int getRouteID();

        boolean hasTripID();

        int getTripID();

        boolean hasNodeID();

        int getNodeID();

        boolean hasWaitTime();

        int getWaitTime();

        boolean hasDepartTime();

        int getDepartTime();

        boolean hasLinkTime();

        int getLinkTime();
    }

    /**
     * Protobuf type {@code mapquest.protobuf.TransitLinkInfo}
     */
    public static final class TransitLinkInfo extends GeneratedMessageV3 implements TransitLinkInfoOrBuilder {
        // @@protoc_insertion_point(message_implements:mapquest.protobuf.TransitLinkInfo)
        private static final long serialVersionUID = 0L;

        /**
         * Used only by buildPartial, which fills the field values and the bit mask after this call
         * returns.
         */
        private TransitLinkInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every field at 0 with no presence bits set. Both DEFAULT_INSTANCE and the parsing
         * constructor, which calls this() first, begin from this state.
         */
        private TransitLinkInfo() {
            routeID_ = 0;
            tripID_ = 0;
            nodeID_ = 0;
            waitTime_ = 0;
            departTime_ = 0;
            linkTime_ = 0;
        }

        /**
         * Returns the tags the parsing constructor did not recognise, so writeTo can emit them
         * again unchanged.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until end of input and fills fields and presence bits as it goes. Whatever it
         * has read is kept on the exception, so callers can recover a partial message.
         */
        private TransitLinkInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input. Any other tag is (field number << 3) |
                    // wire type, so field 1 as a varint gives 1<<3|0 = 8.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are copied into unknownFields, and so is a known
                            // field number sent with a different wire type, such as tag 10 for
                            // field 1 length-delimited. A false return means an end-group tag was
                            // seen, which ends the loop.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // A repeated tag overwrites the earlier value, so routeID sent as 5
                            // and then 7 leaves 7, with the bit still set once.
                            bitField0_ |= 0x00000001;
                            routeID_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Tag 16 is field 2 as a varint (2<<3 = 16). The same rule on repeated
                            // values applies here and to the cases below.
                            bitField0_ |= 0x00000002;
                            tripID_ = input.readInt32();
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            nodeID_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            waitTime_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            departTime_ = input.readInt32();
                            break;
                        }
                        case 48: {
                            // Tag 48 is field 6 (6<<3 = 48), the highest field number this message
                            // knows.
                            bitField0_ |= 0x00000020;
                            linkTime_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message to the exception, so Builder.mergeFrom can
                // merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps a plain stream failure in the protobuf exception type, so the constructor
                // throws only that one checked type, still carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so unknownFields is never left unbuilt, even
                // on the partial message attached to an exception.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer class's static block sets up.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_mapquest_protobuf_TransitLinkInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // The table binds its reflective getters and setters to these two classes on first
            // use. Reflective access such as getField relies on this.
            return internal_static_mapquest_protobuf_TransitLinkInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            TransitLinkInfo.class,
                            TransitLinkInfo.Builder.class);
        }

        /**
         * Presence mask: 0x01 routeID, 0x02 tripID, 0x04 nodeID, 0x08 waitTime, 0x10 departTime,
         * 0x20 linkTime. The Builder uses the same layout, which buildPartial depends on.
         */
        private int bitField0_;

        /**
         * Wire field number. The parsing constructor matches it as tag 8 (1<<3 | varint).
         */
        public static final int ROUTEID_FIELD_NUMBER = 1;
        private int routeID_;

        @Override
        public boolean hasRouteID() {
            // True only if the field appeared in parsed input or was set on the builder. An
            // explicit 0 counts as present.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getRouteID() {
            // Returns 0 when the field is absent, so check hasRouteID to tell an absent field from
            // a stored 0.
            return routeID_;
        }

        public static final int TRIPID_FIELD_NUMBER = 2;
        private int tripID_;

        @Override
        public boolean hasTripID() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getTripID() {
            return tripID_;
        }

        public static final int NODEID_FIELD_NUMBER = 3;
        private int nodeID_;

        @Override
        public boolean hasNodeID() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public int getNodeID() {
            return nodeID_;
        }

        public static final int WAITTIME_FIELD_NUMBER = 4;
        private int waitTime_;

        @Override
        public boolean hasWaitTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public int getWaitTime() {
            return waitTime_;
        }

        public static final int DEPARTTIME_FIELD_NUMBER = 5;
        private int departTime_;

        @Override
        public boolean hasDepartTime() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getDepartTime() {
            return departTime_;
        }

        public static final int LINKTIME_FIELD_NUMBER = 6;
        private int linkTime_;

        @Override
        public boolean hasLinkTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public int getLinkTime() {
            return linkTime_;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Nothing in
         * this class stores 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields to check, so the first call stores 1 and every call returns
         * true.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, routeID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, tripID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, nodeID_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, waitTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, departTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(6, linkTime_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, routeID_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, tripID_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, nodeID_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, waitTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt32Size(5, departTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt32Size(6, linkTime_);
            }
            size += unknownFields.getSerializedSize();
            // Safe to cache because the message cannot change after it is built.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TransitLinkInfo)) {
                // Objects of another class go to the superclass's general comparison instead of
                // the field-by-field check below.
                return super.equals(obj);
            }
            TransitLinkInfo other = (TransitLinkInfo) obj;

            boolean result = true;
            result = result && (hasRouteID() == other.hasRouteID());
            if (hasRouteID()) {
                result = result && (getRouteID()
                        == other.getRouteID());
            }
            result = result && (hasTripID() == other.hasTripID());
            if (hasTripID()) {
                result = result && (getTripID()
                        == other.getTripID());
            }
            result = result && (hasNodeID() == other.hasNodeID());
            if (hasNodeID()) {
                result = result && (getNodeID()
                        == other.getNodeID());
            }
            result = result && (hasWaitTime() == other.hasWaitTime());
            if (hasWaitTime()) {
                result = result && (getWaitTime()
                        == other.getWaitTime());
            }
            result = result && (hasDepartTime() == other.hasDepartTime());
            if (hasDepartTime()) {
                result = result && (getDepartTime()
                        == other.getDepartTime());
            }
            result = result && (hasLinkTime() == other.hasLinkTime());
            if (hasLinkTime()) {
                result = result && (getLinkTime()
                        == other.getLinkTime());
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
            // Seeding with the descriptor hash keeps messages of different types, with the same
            // numbers, from hashing alike.
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasRouteID()) {
                hash = (37 * hash) + ROUTEID_FIELD_NUMBER;
                hash = (53 * hash) + getRouteID();
            }
            if (hasTripID()) {
                hash = (37 * hash) + TRIPID_FIELD_NUMBER;
                hash = (53 * hash) + getTripID();
            }
            if (hasNodeID()) {
                hash = (37 * hash) + NODEID_FIELD_NUMBER;
                hash = (53 * hash) + getNodeID();
            }
            if (hasWaitTime()) {
                hash = (37 * hash) + WAITTIME_FIELD_NUMBER;
                hash = (53 * hash) + getWaitTime();
            }
            if (hasDepartTime()) {
                hash = (37 * hash) + DEPARTTIME_FIELD_NUMBER;
                hash = (53 * hash) + getDepartTime();
            }
            if (hasLinkTime()) {
                hash = (37 * hash) + LINKTIME_FIELD_NUMBER;
                hash = (53 * hash) + getLinkTime();
            }
            // Unknown fields count toward the hash, in line with equals comparing them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static TransitLinkInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransitLinkInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransitLinkInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransitLinkInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransitLinkInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TransitLinkInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TransitLinkInfo parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TransitLinkInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TransitLinkInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static TransitLinkInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TransitLinkInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static TransitLinkInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // DEFAULT_INSTANCE.toBuilder() takes the equality branch and returns a plain new
            // Builder with no fields set.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TransitLinkInfo prototype) {
            // Starts empty and copies only the prototype's present fields and unknown fields.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so it skips the merge. Any other message
            // is copied field by field through mergeFrom.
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
         * Protobuf type {@code mapquest.protobuf.TransitLinkInfo}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:mapquest.protobuf.TransitLinkInfo)
                TransitLinkInfoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_mapquest_protobuf_TransitLinkInfo_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_mapquest_protobuf_TransitLinkInfo_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                TransitLinkInfo.class,
                                Builder.class);
            }

            /**
             * Builders are made only through newBuilder, toBuilder and newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TransitLinkInfo.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                routeID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                tripID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                nodeID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                waitTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                departTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                linkTime_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_mapquest_protobuf_TransitLinkInfo_descriptor;
            }

            @Override
            public TransitLinkInfo getDefaultInstanceForType() {
                return TransitLinkInfo.getDefaultInstance();
            }

            @Override
            public TransitLinkInfo build() {
                TransitLinkInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TransitLinkInfo buildPartial() {
                TransitLinkInfo result = new TransitLinkInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.routeID_ = routeID_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.tripID_ = tripID_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.nodeID_ = nodeID_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.waitTime_ = waitTime_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.departTime_ = departTime_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.linkTime_ = linkTime_;
                result.bitField0_ = to_bitField0_;
                // Tells the builder framework that a message was produced, before the result is
                // returned.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof TransitLinkInfo) {
                    return mergeFrom((TransitLinkInfo) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only present fields overwrite. For example, if the builder has routeID 3 and other
             * has only tripID 9, the result has routeID 3 and tripID 9. The identity test against
             * the default instance skips the work when there is nothing to merge.
             */
            public Builder mergeFrom(TransitLinkInfo other) {
                if (other == TransitLinkInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.hasRouteID()) {
                    setRouteID(other.getRouteID());
                }
                if (other.hasTripID()) {
                    setTripID(other.getTripID());
                }
                if (other.hasNodeID()) {
                    setNodeID(other.getNodeID());
                }
                if (other.hasWaitTime()) {
                    setWaitTime(other.getWaitTime());
                }
                if (other.hasDepartTime()) {
                    setDepartTime(other.getDepartTime());
                }
                if (other.hasLinkTime()) {
                    setLinkTime(other.getLinkTime());
                }
                // Unknown fields are merged, not replaced, so tags kept from both sources survive.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                TransitLinkInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TransitLinkInfo) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original stream failure when the protobuf
                    // exception only wraps one. Otherwise it rethrows the protobuf exception
                    // itself.
                    throw e.unwrapIOException();
                } finally {
                    // Guards the merge so a failure that carries no unfinished message adds
                    // nothing to the builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder-side presence mask with the same bit layout as the message's, which
             * buildPartial copies bit for bit.
             */
            private int bitField0_;

            private int routeID_;

            /**
             * <code>optional int32 routeID = 1;</code>
             */
            @Override
            public boolean hasRouteID() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional int32 routeID = 1;</code>
             */
            @Override
            public int getRouteID() {
                return routeID_;
            }

            /**
             * <code>optional int32 routeID = 1;</code>
             */
            public Builder setRouteID(int value) {
                // Any value, 0 included, marks the field present, so setRouteID(0) still writes
                // routeID on serialization.
                bitField0_ |= 0x00000001;
                routeID_ = value;
                // onChanged notifies a parent builder, if any, that this builder's contents
                // changed.
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 routeID = 1;</code>
             */
            public Builder clearRouteID() {
                // Drops the presence bit and zeroes the value, leaving the field absent from the
                // next built message.
                bitField0_ = (bitField0_ & ~0x00000001);
                routeID_ = 0;
                onChanged();
                return this;
            }

            private int tripID_;

            /**
             * <code>optional int32 tripID = 2;</code>
             */
            @Override
            public boolean hasTripID() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional int32 tripID = 2;</code>
             */
            @Override
            public int getTripID() {
                return tripID_;
            }

            /**
             * <code>optional int32 tripID = 2;</code>
             */
            public Builder setTripID(int value) {
                // Sets tripID's presence bit (0x02) as well as the value, so the field is written
                // even when the value is 0.
                bitField0_ |= 0x00000002;
                tripID_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 tripID = 2;</code>
             */
            public Builder clearTripID() {
                // Clears only tripID's bit and value. Other fields keep their presence.
                bitField0_ = (bitField0_ & ~0x00000002);
                tripID_ = 0;
                onChanged();
                return this;
            }

            private int nodeID_;

            /**
             * <code>optional int32 nodeID = 3;</code>
             */
            @Override
            public boolean hasNodeID() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional int32 nodeID = 3;</code>
             */
            @Override
            public int getNodeID() {
                return nodeID_;
            }

            /**
             * <code>optional int32 nodeID = 3;</code>
             */
            public Builder setNodeID(int value) {
                // Marks nodeID present through bit 0x04 and stores the value.
                bitField0_ |= 0x00000004;
                nodeID_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 nodeID = 3;</code>
             */
            public Builder clearNodeID() {
                // Removes nodeID so hasNodeID is false and getNodeID returns 0.
                bitField0_ = (bitField0_ & ~0x00000004);
                nodeID_ = 0;
                onChanged();
                return this;
            }

            private int waitTime_;

            /**
             * <code>optional int32 waitTime = 4;</code>
             */
            @Override
            public boolean hasWaitTime() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional int32 waitTime = 4;</code>
             */
            @Override
            public int getWaitTime() {
                return waitTime_;
            }

            /**
             * <code>optional int32 waitTime = 4;</code>
             */
            public Builder setWaitTime(int value) {
                // Marks waitTime present through bit 0x08. A negative value still serializes as a
                // ten-byte varint.
                bitField0_ |= 0x00000008;
                waitTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 waitTime = 4;</code>
             */
            public Builder clearWaitTime() {
                // Removes waitTime from this builder's output and equality checks.
                bitField0_ = (bitField0_ & ~0x00000008);
                waitTime_ = 0;
                onChanged();
                return this;
            }

            private int departTime_;

            /**
             * <code>optional int32 departTime = 5;</code>
             */
            @Override
            public boolean hasDepartTime() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional int32 departTime = 5;</code>
             */
            @Override
            public int getDepartTime() {
                return departTime_;
            }

            /**
             * <code>optional int32 departTime = 5;</code>
             */
            public Builder setDepartTime(int value) {
                // Marks departTime present through bit 0x10 and stores the value.
                bitField0_ |= 0x00000010;
                departTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 departTime = 5;</code>
             */
            public Builder clearDepartTime() {
                // Removes departTime, zeroing it so buildPartial copies 0.
                bitField0_ = (bitField0_ & ~0x00000010);
                departTime_ = 0;
                onChanged();
                return this;
            }

            private int linkTime_;

            /**
             * <code>optional int32 linkTime = 6;</code>
             */
            @Override
            public boolean hasLinkTime() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional int32 linkTime = 6;</code>
             */
            @Override
            public int getLinkTime() {
                return linkTime_;
            }

            /**
             * <code>optional int32 linkTime = 6;</code>
             */
            public Builder setLinkTime(int value) {
                // Marks linkTime present through bit 0x20, the highest bit this message uses.
                bitField0_ |= 0x00000020;
                linkTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int32 linkTime = 6;</code>
             */
            public Builder clearLinkTime() {
                // Removes linkTime and notifies any parent builder of the change.
                bitField0_ = (bitField0_ & ~0x00000020);
                linkTime_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:mapquest.protobuf.TransitLinkInfo)
        }

        // @@protoc_insertion_point(class_scope:mapquest.protobuf.TransitLinkInfo)
        private static final TransitLinkInfo DEFAULT_INSTANCE;

        static {
            // The shared empty message, with no fields present. newBuilder, toBuilder and the
            // mergeFrom short-circuit all compare against this exact instance.
            DEFAULT_INSTANCE = new TransitLinkInfo();
        }

        /**
         * Returns the one shared empty instance, so identity comparison against it is meaningful.
         */
        public static TransitLinkInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<TransitLinkInfo>
                PARSER = new AbstractParser<TransitLinkInfo>() {
            @Override
            public TransitLinkInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new TransitLinkInfo(input, extensionRegistry);
            }
        };

        /**
         * Returns the same PARSER instance that the parseFrom overloads use.
         */
        public static Parser<TransitLinkInfo> parser() {
            return PARSER;
        }

        @Override
        public Parser<TransitLinkInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public TransitLinkInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Set once in the static block below and shared by the message class and the builder class.
     */
    private static final Descriptors.Descriptor
            internal_static_mapquest_protobuf_TransitLinkInfo_descriptor;
    /**
     * Built in the static block from the descriptor and the camel-case field names. It is bound to
     * classes later by ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_TransitLinkInfo_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Stays null until the assigner below runs inside internalBuildGeneratedFileFrom.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor for this message type, split into string pieces and parsed by
        // the protobuf runtime.
        String[] descriptorData = {
                "\n\025TransitLinkInfo.proto\022\021mapquest.protob" +
                        "uf\"z\n\017TransitLinkInfo\022\017\n\007routeID\030\001 \001(\005\022\016\n" +
                        "\006tripID\030\002 \001(\005\022\016\n\006nodeID\030\003 \001(\005\022\020\n\010waitTim" +
                        "e\030\004 \001(\005\022\022\n\ndepartTime\030\005 \001(\005\022\020\n\blinkTime\030" +
                        "\006 \001(\005B>\n#com.solviren.android.guidance.m" +
                        "odelB\027TransitLinkInfoProtobuf"
        };
        // The callback receives the built file descriptor and stores it. It returns null because
        // there are no extensions to register.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    @Override
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Passes an empty dependency array because this file imports no other descriptor files.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        }, assigner);
        // Must follow the build step because getDescriptor() returns null until the assigner has
        // run. The first message type becomes the message's descriptor.
        internal_static_mapquest_protobuf_TransitLinkInfo_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are listed in field-number order. The accessor table uses each one to find the
        // matching has, get, set and clear methods by reflection, so renaming those methods would
        // break reflective access.
        internal_static_mapquest_protobuf_TransitLinkInfo_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_TransitLinkInfo_descriptor,
                new String[]{"RouteID", "TripID", "NodeID", "WaitTime", "DepartTime", "LinkTime",});
    }

    // @@protoc_insertion_point(outer_class_scope)
}
