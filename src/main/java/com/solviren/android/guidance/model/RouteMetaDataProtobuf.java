/*
 * Defines an immutable protocol-buffer message holding two ordered lists of Waypoint messages, a
 * location list (field 1) and a computed list (field 2), together with its mutable Builder, its
 * parser and its descriptor. Bytes enter through the static parseFrom methods or
 * Builder.mergeFrom, which both reach the stream constructor through PARSER, and leave through
 * writeTo and getSerializedSize. A Builder either edits plain lists, copying them on first write,
 * or switches for good to a per-field RepeatedFieldBuilderV3, and buildPartial hands the result
 * its lists. The outer static block builds the file descriptor and the field accessor table that
 * the reflective getDescriptor and internalGetFieldAccessorTable calls read.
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
import com.solviren.android.guidance.model.WaypointProtobuf.Waypoint;
import com.solviren.android.guidance.model.WaypointProtobuf.WaypointOrBuilder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message type, its read interface and the shared descriptor state; it is never
 * instantiated and only exposes static members.
 */
public final class RouteMetaDataProtobuf {

    /**
     * @return descriptor
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        // Returns the file descriptor that the static initializer at the end of this class stores
        // through the descriptor assigner, so it is set as soon as the class has loaded.
        return descriptor;
    }

    /**
     * Private so the holder cannot be instantiated; all of its useful members are static.
     */
    private RouteMetaDataProtobuf() {

    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // Casts to the lite registry and delegates, so both registry kinds end up in the same
        // method, which adds nothing because this message declares no extensions.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * @param registry registry
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message value: both lists are fixed after construction, which lets
     * getSerializedSize and hashCode cache their results; it is created by the stream constructor,
     * by Builder.buildPartial or as the shared default instance.
     */
    public static final class RouteMetaData extends GeneratedMessageV3 implements
            RouteMetaDataOrBuilder {

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        public java.util.List<Waypoint> getLocationWaypointsList() {
            // Returns the stored list itself rather than a copy; after parsing it is an
            // unmodifiable wrapper or the shared empty list, so callers must treat it as
            // read-only.
            return locationWaypoints_;
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        public java.util.List<? extends WaypointOrBuilder> getLocationWaypointsOrBuilderList() {
            // Same list object as the plain getter, typed as the read interface, because each
            // Waypoint also implements WaypointOrBuilder.
            return locationWaypoints_;
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        public int getLocationWaypointsCount() {
            // Counts the location waypoints, zero for the default instance or when the field was
            // absent in the parsed bytes.
            return locationWaypoints_.size();
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        public Waypoint getLocationWaypoints(int index) {
            // An index outside 0 to count minus 1 throws IndexOutOfBoundsException from the
            // underlying list; no range check is done here.
            return locationWaypoints_.get(index);
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        public WaypointOrBuilder getLocationWaypointsOrBuilder(
                int index) {
            // Hands back the Waypoint itself, since on an immutable message there is no separate
            // builder to expose.
            return locationWaypoints_.get(index);
        }

        /**
         * Field number of the computed list; hashCode mixes it in, and on the wire it gives the
         * tag 2 << 3 | 2 = 18 that the parsing constructor switches on.
         */
        public static final int COMPUTEDWAYPOINTS_FIELD_NUMBER = 2;
        /**
         * Computed waypoints in wire order; set once by a constructor or by buildPartial and not
         * changed afterwards.
         */
        private List<Waypoint> computedWaypoints_;

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        public java.util.List<Waypoint> getComputedWaypointsList() {
            // Returns the stored list directly, with the same read-only expectation as the
            // location list getter.
            return computedWaypoints_;
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        public java.util.List<? extends WaypointOrBuilder> getComputedWaypointsOrBuilderList() {
            return computedWaypoints_;
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        public int getComputedWaypointsCount() {
            // Zero when no field 2 entries were read or built.
            return computedWaypoints_.size();
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        public Waypoint getComputedWaypoints(int index) {
            // An index outside the list throws IndexOutOfBoundsException from the list itself.
            return computedWaypoints_.get(index);
        }

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        public WaypointOrBuilder getComputedWaypointsOrBuilder(
                int index) {
            return computedWaypoints_.get(index);
        }

        /**
         * Field number of the location list; its length-delimited wire tag is 1 << 3 | 2 = 10.
         */
        public static final int LOCATIONWAYPOINTS_FIELD_NUMBER = 1;

        /**
         * Location waypoints in wire order; like the computed list, assigned only during
         * construction or buildPartial.
         */
        private List<Waypoint> locationWaypoints_;

        /**
         * Cached answer of isInitialized: -1 means not yet computed, 1 means true and 0 means
         * false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by buildPartial, which assigns both list fields right after this call, so they are
         * not left unset when the message is returned.
         */
        private RouteMetaData(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts both lists as the shared immutable empty list; the default instance and the
         * parsing constructor both begin from this state.
         */
        private RouteMetaData() {
            locationWaypoints_ = Collections.emptyList();
            computedWaypoints_ = Collections.emptyList();
        }

        /**
         * Reads one message from the stream until the end tag, appending each repeated entry in
         * arrival order and keeping any unrecognised fields so they are written back unchanged.
         */
        private RouteMetaData(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Bit 0x1 or 0x2 records that the matching list has been replaced by a private
            // ArrayList, so the empty default list is never mutated and the finally block knows
            // which lists to wrap.
            int mutable_bitField0_ = 0;
            // Collects fields with numbers other than 1 and 2 so that writeTo and
            // getSerializedSize can reproduce them.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 means the input is exhausted, which ends the loop in the case 0
                    // branch.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // parseUnknownField returns false on an end-group tag, which also ends
                            // this message; otherwise the field is stored in unknownFields and
                            // reading continues.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with the length-delimited wire type, one location
                        // waypoint per occurrence.
                        case 10: {
                            // On the first field 1 entry the immutable empty list is swapped for
                            // an ArrayList; for example three field 1 entries produce one new list
                            // holding three waypoints.
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                locationWaypoints_ = new ArrayList<Waypoint>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Reads a length prefix and parses exactly that many bytes as a
                            // Waypoint, so a nested message cannot consume the following fields.
                            locationWaypoints_.add(input.readMessage(Waypoint.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 18 is field 2 with the length-delimited wire type, one computed
                        // waypoint per occurrence.
                        case 18: {
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                computedWaypoints_ = new ArrayList<Waypoint>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            // Appends in stream order; duplicates are kept, since a repeated field
                            // has no uniqueness rule.
                            computedWaypoints_.add(input.readMessage(Waypoint.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly read message to the exception so callers such as
                // Builder.mergeFrom can still merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps other I/O failures in the protocol exception type so that parsers see a
                // single exception type carrying the unfinished message.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so both the returned message and an unfinished
                // one hold unmodifiable lists and later code cannot modify them.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    locationWaypoints_ = Collections.unmodifiableList(locationWaypoints_);
                }
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    computedWaypoints_ = Collections.unmodifiableList(computedWaypoints_);
                }
                // Freezes the unknown fields read so far; this also happens on failure, so an
                // unfinished message carries them too.
                this.unknownFields = unknownFields.build();
                // Declares the message finished for the base class's extension handling; it is
                // called last so it follows all field assignments.
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the unknown fields captured at parse time, or those given to the builder;
         * writeTo emits them after the known fields.
         */
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * @return descriptor
         */
        public static final Descriptors.Descriptor getDescriptor() {
            // Reads the outer static field, which the outer class's static initializer sets before
            // this nested type can be used through it.
            return internal_static_mapquest_protobuf_RouteMetaData_descriptor;
        }

        /**
         * Supplies the reflective accessor table and binds it to this class and its Builder on
         * first use; setField and getField in the base class depend on it.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_mapquest_protobuf_RouteMetaData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RouteMetaData.class,
                            Builder.class);
        }

        /**
         * With no required fields, this always ends by caching 1 and returning true; the value 0
         * is never stored by this code.
         */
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

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes all location entries before any computed entries, each as a tag plus
            // length-prefixed Waypoint, in the same order that getSerializedSize sums them.
            for (int i = 0; i < locationWaypoints_.size(); i++) {
                output.writeMessage(1, locationWaypoints_.get(i));
            }
            for (int i = 0; i < computedWaypoints_.size(); i++) {
                output.writeMessage(2, computedWaypoints_.get(i));
            }
            // Unknown fields are written last, after both known lists, so their bytes survive a
            // round trip.
            unknownFields.writeTo(output);
        }

        /**
         * @return size
         */
        public int getSerializedSize() {
            // memoizedSize is -1 until the first call; since the message is immutable, the cached
            // size stays correct.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            for (int i = 0; i < locationWaypoints_.size(); i++) {
                // Each entry costs the tag, the varint length and the Waypoint's own size; for a
                // 20-byte waypoint that is 1 + 1 + 20 = 22 bytes.
                size += CodedOutputStream
                        .computeMessageSize(1, locationWaypoints_.get(i));
            }
            for (int i = 0; i < computedWaypoints_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, computedWaypoints_.get(i));
            }
            // Adds the bytes of the unknown fields, because writeTo emits them too and the two
            // totals must agree.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            // Same reference short-circuits without comparing lists.
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RouteMetaData)) {
                // For non-RouteMetaData arguments the base class performs the comparison.
                return super.equals(obj);
            }
            RouteMetaData other = (RouteMetaData) obj;

            // Two messages are equal when both lists are equal element by element in order and the
            // unknown fields match.
            boolean result = true;
            result = result && getLocationWaypointsList()
                    .equals(other.getLocationWaypointsList());
            result = result && getComputedWaypointsList()
                    .equals(other.getComputedWaypointsList());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // Zero marks "not computed"; a hash that happens to be 0 is simply recomputed each
            // time, which still gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seeds with the descriptor hash; with both lists empty the result is 29 * (19 * 41 +
            // d) + u, that is 29 * (779 + d) + u, where d and u are the descriptor and
            // unknown-field hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Empty lists add nothing, so a message whose lists were set to empty hashes the same
            // as the default; the field number is mixed in first so the two lists contribute
            // differently.
            if (getLocationWaypointsCount() > 0) {
                hash = (37 * hash) + LOCATIONWAYPOINTS_FIELD_NUMBER;
                hash = (53 * hash) + getLocationWaypointsList().hashCode();
            }
            if (getComputedWaypointsCount() > 0) {
                hash = (37 * hash) + COMPUTEDWAYPOINTS_FIELD_NUMBER;
                hash = (53 * hash) + getComputedWaypointsList().hashCode();
            }
            // The unknown fields are mixed in last, consistent with equals comparing them.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * @param data bytebuffer
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Parses one complete message from the buffer's remaining bytes; malformed data raises
            // InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        /**
         * @param data bytebuffer
         * @param extensionRegistry extensionregistrylite
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Same as the previous overload, with the registry passed down to each nested Waypoint
            // parse.
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * @param data bytestring
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parses the whole ByteString as one message.
            return PARSER.parseFrom(data);
        }

        /**
         * @param data bytestring
         * @param extensionRegistry extensionregistrylite
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * @param data byte[]
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Treats the whole array as one message; trailing bytes count as more fields, not as a
            // separate message.
            return PARSER.parseFrom(data);
        }

        /**
         * @param data byte[]
         * @param extensionRegistry extensionregistrylite
         * @return parsefrom
         * @throws InvalidProtocolBufferException exception
         */
        public static RouteMetaData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * @param input inputstream
         * @return parsefrom
         * @throws IOException exception
         */
        public static RouteMetaData parseFrom(java.io.InputStream input)
                throws IOException {
            // Reads the stream to its end as one message, rethrowing stream errors as plain
            // IOException instead of the protocol exception type.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * @param input inputstream
         * @param extensionRegistry extensionregistryLite
         * @return parsefrom
         * @throws IOException exception
         */
        public static RouteMetaData parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * @param input inputstream
         * @return parseDelimitedFrom
         * @throws IOException exception
         */
        public static RouteMetaData parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            // Reads a varint length prefix and then exactly that many bytes, so several messages
            // can follow each other in one stream; at a clean end of stream the result is null.
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * @param input inputstream
         * @param extensionRegistry extensionregistrylite
         * @return parseDelimitedFrom
         * @throws IOException exception
         */
        public static RouteMetaData parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * @param input codeinputstream
         * @return parsefrom
         * @throws IOException exception
         */
        public static RouteMetaData parseFrom(
                CodedInputStream input)
                throws IOException {
            // Parses from an existing coded stream, letting the caller share one stream and its
            // limits across several reads.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        /**
         * @param input codeinputstream
         * @param extensionRegistry  extensionregistrylite
         * @return parsefrom
         * @throws IOException exception
         */
        public static RouteMetaData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * @return newbuilder
         */
        public Builder newBuilderForType() {
            // A new empty builder, not one copied from this message; use toBuilder to start from
            // the current values.
            return newBuilder();
        }

        /**
         * @return Builder
         */
        public static Builder newBuilder() {
            // The default instance has no data, so toBuilder gives a fresh empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * @param prototype routemetadata
         * @return newbuilderfortype
         */
        public static Builder newBuilder(RouteMetaData prototype) {
            // Copies the prototype's lists and unknown fields into a fresh builder; a prototype
            // equal to the default instance by reference is skipped by mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * @return tobuilder
         */
        public Builder toBuilder() {
            // Skips the merge for the default instance because it has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(
                BuilderParent parent) {
            // A builder attached to a parent builder, so edits made to it are reported to that
            // parent through onChanged.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.RouteMetaData}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RouteMetaDataOrBuilder {

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public java.util.List<Waypoint> getLocationWaypointsList() {
                // Unmodifiable view of the builder's current list; if the builder already owns a
                // private ArrayList, later edits to this builder show through the view.
                if (locationWaypointsBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(locationWaypoints_);
                } else {
                    return locationWaypointsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public int getLocationWaypointsCount() {
                // Reads from whichever store is active: the plain list, or the field builder after
                // it has been created.
                if (locationWaypointsBuilder_ == null) {
                    return locationWaypoints_.size();
                } else {
                    return locationWaypointsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Waypoint getLocationWaypoints(int index) {
                // Out-of-range indexes throw from the active store.
                if (locationWaypointsBuilder_ == null) {
                    return locationWaypoints_.get(index);
                } else {
                    return locationWaypointsBuilder_.getMessage(index);
                }
            }

            /**
             * Plain-list store of the location field; null once getLocationWaypointsFieldBuilder
             * has moved the data into locationWaypointsBuilder_, after which every accessor goes
             * through the field builder.
             */
            private List<Waypoint> locationWaypoints_ = Collections.emptyList();

            /**
             * Lazily created per-element builder store; while it is null the plain list is
             * authoritative, and once created it stays for the life of this Builder except during
             * mergeFrom.
             */
            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Waypoint, Waypoint.Builder, WaypointOrBuilder> locationWaypointsBuilder_;

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder setLocationWaypoints(
                    int index, Waypoint value) {
                if (locationWaypointsBuilder_ == null) {
                    // Null is rejected before the list is touched, so a failed call leaves the
                    // builder unchanged.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Copies the list first if it may be shared with a built or merged message, so
                    // that message is not altered.
                    ensureLocationWaypointsIsMutable();
                    locationWaypoints_.set(index, value);
                    // Notifies a parent builder, if any, that this one changed, and marks cached
                    // state as stale.
                    onChanged();
                } else {
                    // In field builder mode the field builder performs the replacement and the
                    // change notification.
                    locationWaypointsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * @return descriptor
             */
            public static final Descriptors.Descriptor getDescriptor() {
                // Static copy of the message's descriptor accessor, reading the same outer field.
                return internal_static_mapquest_protobuf_RouteMetaData_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_mapquest_protobuf_RouteMetaData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                RouteMetaData.class,
                                RouteMetaData.Builder.class);
            }

            private Builder() {
                // Optionally creates both field builders at once, so later calls take the
                // field-builder branches from the start.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // Registers the parent before the optional field builder setup, because the field
                // builders are created with getParentForChildren.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Only when this flag is set are the field builders created eagerly; otherwise
                // they are created on the first call that needs per-element builders.
                if (RouteMetaData.alwaysUseFieldBuilders) {
                    getLocationWaypointsFieldBuilder();
                    getComputedWaypointsFieldBuilder();
                }
            }

            /**
             * @return Builder
             */
            public Builder clear() {
                // Resets the unknown fields held by the base class before both lists are emptied.
                super.clear();
                // In list mode the shared empty list is restored and the ownership bit cleared, so
                // the next write makes a fresh copy.
                if (locationWaypointsBuilder_ == null) {
                    locationWaypoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    locationWaypointsBuilder_.clear();
                }
                if (computedWaypointsBuilder_ == null) {
                    computedWaypoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    computedWaypointsBuilder_.clear();
                }
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_mapquest_protobuf_RouteMetaData_descriptor;
            }

            public RouteMetaData getDefaultInstanceForType() {
                return RouteMetaData.getDefaultInstance();
            }

            /**
             * Since the message's isInitialized always returns true, this never throws and behaves
             * like buildPartial.
             */
            public RouteMetaData build() {
                RouteMetaData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public RouteMetaData buildPartial() {
                // The result gets the unknown fields from the base constructor; its lists are
                // filled in below.
                RouteMetaData result = new RouteMetaData(this);
                if (locationWaypointsBuilder_ == null) {
                    // If the builder owns a mutable list, the list is wrapped and given to the
                    // result and the ownership bit is cleared, so any later edit here copies it
                    // instead of changing the built message.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        locationWaypoints_ = Collections.unmodifiableList(locationWaypoints_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.locationWaypoints_ = locationWaypoints_;
                } else {
                    // In field builder mode the field builder assembles the list of built Waypoint
                    // messages.
                    result.locationWaypoints_ = locationWaypointsBuilder_.build();
                }
                if (computedWaypointsBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        computedWaypoints_ = Collections.unmodifiableList(computedWaypoints_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.computedWaypoints_ = computedWaypoints_;
                } else {
                    result.computedWaypoints_ = computedWaypointsBuilder_.build();
                }
                // Lets the base class record that a message has been built, so later changes are
                // reported again.
                onBuilt();
                return result;
            }

            public Builder clone() {
                // Overridden only to narrow the return type to Builder so chained calls keep this
                // type; the same holds for the reflective overrides that follow.
                return super.clone();
            }

            /**
             * @param field descriptor
             * @return Builder
             */
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                // Reflective clear: the base class uses the field accessor table to find the
                // matching clear method.
                return super.clearField(field);
            }

            /**
             * @param oneof descriptor
             * @return Builder
             */
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                // Reflective setter: the value is matched to the field through the accessor table,
                // so the list fields are written through their normal setters.
                return super.setField(field, value);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                // Replaces, not merges, the unknown fields written after the known lists.
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * @param other meytadata
             * @return Builder
             */
            public Builder mergeFrom(Message other) {
                // A RouteMetaData takes the typed, cheaper merge below; any other message is
                // merged field by field through descriptors in the base class.
                if (other instanceof RouteMetaData) {
                    return mergeFrom((RouteMetaData) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * @param other other metadata
             * @return Builder
             */
            public Builder mergeFrom(RouteMetaData other) {
                // Merging the default instance would change nothing, so it returns at once; the
                // check is by reference.
                if (other == RouteMetaData.getDefaultInstance()) {
                    return this;
                }
                if (locationWaypointsBuilder_ == null) {
                    // An empty other list changes nothing, so neither copying nor a change
                    // notification happens.
                    if (!other.locationWaypoints_.isEmpty()) {
                        // An empty local list simply shares the other message's list with the
                        // ownership bit cleared, deferring any copy until a later write.
                        if (locationWaypoints_.isEmpty()) {
                            locationWaypoints_ = other.locationWaypoints_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            // Otherwise the list is made private and extended; for example 2 local
                            // plus 3 incoming entries give 5, with the local ones first.
                            ensureLocationWaypointsIsMutable();
                            locationWaypoints_.addAll(other.locationWaypoints_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.locationWaypoints_.isEmpty()) {
                        // An empty field builder is dropped in favour of sharing the other list
                        // directly, which avoids wrapping each element in a builder.
                        if (locationWaypointsBuilder_.isEmpty()) {
                            locationWaypointsBuilder_.dispose();
                            locationWaypointsBuilder_ = null;
                            locationWaypoints_ = other.locationWaypoints_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            // The field builder is recreated at once only when the flag forces
                            // eager field builders; otherwise list mode is used until one is
                            // requested.
                            locationWaypointsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getLocationWaypointsFieldBuilder() : null;
                        } else {
                            // A non-empty field builder keeps its entries and appends the incoming
                            // ones after them.
                            locationWaypointsBuilder_.addAllMessages(other.locationWaypoints_);
                        }
                    }
                }
                // Same rules as for the location list, applied to the computed list and its
                // ownership bit 0x2.
                if (computedWaypointsBuilder_ == null) {
                    if (!other.computedWaypoints_.isEmpty()) {
                        if (computedWaypoints_.isEmpty()) {
                            computedWaypoints_ = other.computedWaypoints_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureComputedWaypointsIsMutable();
                            computedWaypoints_.addAll(other.computedWaypoints_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.computedWaypoints_.isEmpty()) {
                        if (computedWaypointsBuilder_.isEmpty()) {
                            computedWaypointsBuilder_.dispose();
                            computedWaypointsBuilder_ = null;
                            computedWaypoints_ = other.computedWaypoints_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            computedWaypointsBuilder_ =
                                    GeneratedMessageV3.alwaysUseFieldBuilders ?
                                            getComputedWaypointsFieldBuilder() : null;
                        } else {
                            computedWaypointsBuilder_.addAllMessages(other.computedWaypoints_);
                        }
                    }
                }
                // The other message's unknown fields are combined with those already held, field
                // by field.
                this.mergeUnknownFields(other.unknownFields);
                // A final change notification so a parent sees this merge even when only the
                // unknown fields changed.
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                // No required fields, so a builder is always ready to build.
                return true;
            }

            /**
             * @param input codeinputstream
             * @param extensionRegistry extensionregistrylite
             * @return Builder
             * @throws java.io.IOException exception
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RouteMetaData parsedMessage = null;
                try {
                    // Parses a whole message first and merges it afterwards, so a successful parse
                    // appends to the lists already in the builder rather than replacing them.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partly read message from the parsing constructor is
                    // recovered, and the original I/O cause is rethrown when there is one.
                    parsedMessage = (RouteMetaData) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Runs on success and failure, so fields read before an error still end up in
                    // this builder.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Ownership bits: 0x1 means locationWaypoints_ is an ArrayList private to this
             * builder, 0x2 the same for computedWaypoints_; a clear bit means the list may be
             * shared and must be copied before any write.
             */
            private int bitField0_;

            private void ensureLocationWaypointsIsMutable() {
                // Copies only once per ownership period; after that, writes go straight into the
                // private list.
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    locationWaypoints_ = new ArrayList<Waypoint>(locationWaypoints_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder setLocationWaypoints(
                    int index, Waypoint.Builder builderForValue) {
                if (locationWaypointsBuilder_ == null) {
                    ensureLocationWaypointsIsMutable();
                    // The nested builder is built at once, so later edits to it do not reach this
                    // list.
                    locationWaypoints_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    locationWaypointsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder addLocationWaypoints(Waypoint value) {
                if (locationWaypointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLocationWaypointsIsMutable();
                    locationWaypoints_.add(value);
                    onChanged();
                } else {
                    locationWaypointsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder addAllLocationWaypoints(
                    Iterable<? extends Waypoint> values) {
                if (locationWaypointsBuilder_ == null) {
                    ensureLocationWaypointsIsMutable();
                    // The library helper appends each element and, when an element is null, raises
                    // NullPointerException instead of storing it.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, locationWaypoints_);
                    onChanged();
                } else {
                    locationWaypointsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder clearLocationWaypoints() {
                if (locationWaypointsBuilder_ == null) {
                    // Resets to the shared empty list instead of clearing, so a list already
                    // handed to a built message is left unchanged.
                    locationWaypoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    locationWaypointsBuilder_.clear();
                }
                return this;
            }

            public Builder removeLocationWaypoints(int index) {
                if (locationWaypointsBuilder_ == null) {
                    ensureLocationWaypointsIsMutable();
                    // Removal shifts later entries down by one; an index outside the list throws.
                    locationWaypoints_.remove(index);
                    onChanged();
                } else {
                    locationWaypointsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder addLocationWaypoints(
                    int index, Waypoint value) {
                if (locationWaypointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureLocationWaypointsIsMutable();
                    locationWaypoints_.add(index, value);
                    onChanged();
                } else {
                    locationWaypointsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder addLocationWaypoints(
                    Waypoint.Builder builderForValue) {
                if (locationWaypointsBuilder_ == null) {
                    ensureLocationWaypointsIsMutable();
                    locationWaypoints_.add(builderForValue.build());
                    onChanged();
                } else {
                    locationWaypointsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public Builder addLocationWaypoints(
                    int index, Waypoint.Builder builderForValue) {
                if (locationWaypointsBuilder_ == null) {
                    ensureLocationWaypointsIsMutable();
                    locationWaypoints_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    locationWaypointsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * @param index int
             * @return Waypoint.Builder
             */
            public Waypoint.Builder getLocationWaypointsBuilder(
                    int index) {
                // Switches this field to field builder mode permanently and returns a live builder
                // whose edits appear in the next build.
                return getLocationWaypointsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public WaypointOrBuilder getLocationWaypointsOrBuilder(
                    int index) {
                if (locationWaypointsBuilder_ == null) {
                    return locationWaypoints_.get(index);
                } else {
                    return locationWaypointsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             */
            public java.util.List<? extends WaypointOrBuilder>
            getLocationWaypointsOrBuilderList() {
                if (locationWaypointsBuilder_ != null) {
                    // After the switch, the field builder returns elements that may be messages or
                    // builders depending on which entries were opened for editing.
                    return locationWaypointsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(locationWaypoints_);
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             *
             * @return Waypoint.builder
             */
            public Waypoint.Builder addLocationWaypointsBuilder() {
                // Appends an empty Waypoint and returns its builder, so the caller fills in the
                // new element in place.
                return getLocationWaypointsFieldBuilder().addBuilder(
                        Waypoint.getDefaultInstance());
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             *
             * @param index int
             * @return Waypoint.Builder
             */
            public Waypoint.Builder addLocationWaypointsBuilder(
                    int index) {
                return getLocationWaypointsFieldBuilder().addBuilder(
                        index, Waypoint.getDefaultInstance());
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
             *
             * @return java.util.List
             */
            public java.util.List<Waypoint.Builder>
            getLocationWaypointsBuilderList() {
                // Live list of per-element builders; calling it also forces field builder mode.
                return getLocationWaypointsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Waypoint, Waypoint.Builder, WaypointOrBuilder>
            getLocationWaypointsFieldBuilder() {
                if (locationWaypointsBuilder_ == null) {
                    // Hands the current list and its ownership bit to the field builder, so it
                    // copies the list before editing unless this builder already owned it.
                    locationWaypointsBuilder_ =
                            new com.google.protobuf.RepeatedFieldBuilderV3<
                                    Waypoint, Waypoint.Builder, WaypointOrBuilder>(
                                    locationWaypoints_,
                                    ((bitField0_ & 0x00000001) == 0x00000001),
                                    getParentForChildren(),
                                    isClean());
                    // Nulling the plain list prevents both stores from holding data at the same
                    // time; every accessor now takes the field-builder branch.
                    locationWaypoints_ = null;
                }
                return locationWaypointsBuilder_;
            }

            /**
             * Plain-list store of the computed field, governed by bit 0x2 and emptied to null once
             * its field builder exists.
             */
            private List<Waypoint> computedWaypoints_ = Collections.emptyList();

            /**
             * Same copy-on-first-write rule as the location list, tracked by bit 0x2.
             */
            private void ensureComputedWaypointsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    computedWaypoints_ = new ArrayList<Waypoint>(computedWaypoints_);
                    bitField0_ |= 0x00000002;
                }
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Waypoint, Waypoint.Builder, WaypointOrBuilder> computedWaypointsBuilder_;

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public java.util.List<Waypoint> getComputedWaypointsList() {
                if (computedWaypointsBuilder_ == null) {
                    // Unmodifiable view of the builder's own computed list, or the field builder's
                    // message list once one exists.
                    return java.util.Collections.unmodifiableList(computedWaypoints_);
                } else {
                    return computedWaypointsBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public int getComputedWaypointsCount() {
                if (computedWaypointsBuilder_ == null) {
                    return computedWaypoints_.size();
                } else {
                    return computedWaypointsBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Waypoint getComputedWaypoints(int index) {
                if (computedWaypointsBuilder_ == null) {
                    return computedWaypoints_.get(index);
                } else {
                    return computedWaypointsBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Builder setComputedWaypoints(
                    int index, Waypoint value) {
                // Null is rejected in list mode before anything changes; an index outside the list
                // throws from set.
                if (computedWaypointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.set(index, value);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Builder setComputedWaypoints(
                    int index, Waypoint.Builder builderForValue) {
                if (computedWaypointsBuilder_ == null) {
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    computedWaypointsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @return Builder
             */
            public Builder addComputedWaypoints(Waypoint value) {
                // Appends at the end; the same Waypoint may be added more than once.
                if (computedWaypointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.add(value);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @param index int
             * @return Builder
             */
            public Builder addComputedWaypoints(
                    int index, Waypoint value) {
                if (computedWaypointsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureComputedWaypointsIsMutable();
                    // Inserts before the existing entry at index; index equal to the size appends.
                    computedWaypoints_.add(index, value);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Builder addComputedWaypoints(
                    Waypoint.Builder builderForValue) {
                if (computedWaypointsBuilder_ == null) {
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.add(builderForValue.build());
                    onChanged();
                } else {
                    computedWaypointsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @param index int
             * @return Builder
             */
            public Builder addComputedWaypoints(
                    int index, Waypoint.Builder builderForValue) {
                if (computedWaypointsBuilder_ == null) {
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    computedWaypointsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Builder addAllComputedWaypoints(
                    Iterable<? extends Waypoint> values) {
                if (computedWaypointsBuilder_ == null) {
                    ensureComputedWaypointsIsMutable();
                    // Iterates the given values into the private list after it has been made
                    // mutable, so a shared list is never extended.
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, computedWaypoints_);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Builder clearComputedWaypoints() {
                if (computedWaypointsBuilder_ == null) {
                    // Restores the shared empty list and clears bit 0x2, matching
                    // clearLocationWaypoints.
                    computedWaypoints_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @param index int
             * @return Builder
             */
            public Builder removeComputedWaypoints(int index) {
                if (computedWaypointsBuilder_ == null) {
                    ensureComputedWaypointsIsMutable();
                    computedWaypoints_.remove(index);
                    onChanged();
                } else {
                    computedWaypointsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @param index int
             * @return Waypoint.builder
             */
            public Waypoint.Builder getComputedWaypointsBuilder(
                    int index) {
                // Forces field builder mode for the computed list and returns the live builder at
                // index.
                return getComputedWaypointsFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public WaypointOrBuilder getComputedWaypointsOrBuilder(
                    int index) {
                if (computedWaypointsBuilder_ == null) {
                    return computedWaypoints_.get(index);
                } else {
                    return computedWaypointsBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public java.util.List<? extends WaypointOrBuilder>
            getComputedWaypointsOrBuilderList() {
                if (computedWaypointsBuilder_ != null) {
                    return computedWaypointsBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(computedWaypoints_);
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             */
            public Waypoint.Builder addComputedWaypointsBuilder() {
                // Appends a default Waypoint and returns its builder, so the new entry is edited
                // in place.
                return getComputedWaypointsFieldBuilder().addBuilder(
                        Waypoint.getDefaultInstance());
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @param index int
             * @return Waypoint.builder
             */
            public Waypoint.Builder addComputedWaypointsBuilder(
                    int index) {
                return getComputedWaypointsFieldBuilder().addBuilder(
                        index, Waypoint.getDefaultInstance());
            }

            /**
             * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
             *
             * @return java.util.List
             */
            public java.util.List<Waypoint.Builder>
            getComputedWaypointsBuilderList() {
                return getComputedWaypointsFieldBuilder().getBuilderList();
            }

            private com.google.protobuf.RepeatedFieldBuilderV3<
                    Waypoint, Waypoint.Builder, WaypointOrBuilder>
            getComputedWaypointsFieldBuilder() {
                if (computedWaypointsBuilder_ == null) {
                    // Moves the computed list and its ownership bit into a new field builder tied
                    // to this builder's parent notification.
                    computedWaypointsBuilder_ =
                            new com.google.protobuf.RepeatedFieldBuilderV3<
                                    Waypoint, Waypoint.Builder, WaypointOrBuilder>(
                                    computedWaypoints_,
                                    ((bitField0_ & 0x00000002) == 0x00000002),
                                    getParentForChildren(),
                                    isClean());
                    // The plain list is dropped so only the field builder holds computed entries
                    // from now on.
                    computedWaypoints_ = null;
                }
                return computedWaypointsBuilder_;
            }
        }

        private static final long serialVersionUID = 0L;

        private static final RouteMetaData DEFAULT_INSTANCE;

        static {
            // The shared empty message used by getDefaultInstance and toBuilder and recognised by
            // mergeFrom through a reference comparison.
            DEFAULT_INSTANCE = new RouteMetaData();
        }

        /**
         * @return getDefaultInstance()
         */
        public static RouteMetaData getDefaultInstance() {
            // Always the same instance, with both lists empty and no unknown fields.
            return DEFAULT_INSTANCE;
        }

        /**
         * Public parser instance shared by every parseFrom overload, parser() and
         * getParserForType.
         */
        @Deprecated
        public static final Parser<RouteMetaData> PARSER =
                new AbstractParser<RouteMetaData>() {
                    public RouteMetaData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // Each partial parse builds a new message through the stream constructor,
                        // which never checks required fields.
                        return new RouteMetaData(input, extensionRegistry);
                    }
                };

        /**
         * @return parser
         */
        public static Parser<RouteMetaData> parser() {
            // Preferred accessor for the shared parser; it returns the same object as the PARSER
            // field.
            return PARSER;
        }

        @java.lang.Override
        public Parser<RouteMetaData> getParserForType() {
            return PARSER;
        }

        /**
         * The instance method form of getDefaultInstance, used by code that has only a message
         * object.
         */
        public RouteMetaData getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view shared by RouteMetaData and its Builder, so code that only reads both lists
     * can accept either.
     */
    public interface RouteMetaDataOrBuilder extends
            // @@protoc_insertion_point(interface_extends:mapquest.protobuf.RouteMetaData)
            MessageOrBuilder {

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        java.util.List<Waypoint>
        getLocationWaypointsList();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        Waypoint
        getLocationWaypoints(int index);

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        int getLocationWaypointsCount();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        java.util.List<? extends WaypointOrBuilder>
        getLocationWaypointsOrBuilderList();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint locationWaypoints = 1;</code>
         */
        WaypointOrBuilder getLocationWaypointsOrBuilder(
                int index);

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         *
         * @return list
         */
        java.util.List<Waypoint>
        getComputedWaypointsList();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        Waypoint getComputedWaypoints(int index);

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        int getComputedWaypointsCount();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         */
        java.util.List<? extends WaypointOrBuilder>
        getComputedWaypointsOrBuilderList();

        /**
         * <code>repeated .mapquest.protobuf.Waypoint computedWaypoints = 2;</code>
         *
         * @param index int
         * @return waypointorbuilder
         */
        WaypointOrBuilder getComputedWaypointsOrBuilder(
                int index);
    }

    /**
     * Message descriptor taken from the file descriptor as its first message type during static
     * initialization.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_mapquest_protobuf_RouteMetaData_descriptor;
    /**
     * Reflection table mapping the descriptor's two fields to the accessor methods on the message
     * and its Builder.
     */
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_RouteMetaData_fieldAccessorTable;

    /**
     * File descriptor set through the assigner callback while the static block runs; it is not
     * final for that reason.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor, stored as string fragments that the protobuf runtime decodes
        // into the descriptor tree.
        String[] descriptorData = {
                "\n\023RouteMetaData.proto\022\021mapquest.protobuf"
                        + "\032\016Waypoint.proto\"\177\n\rRouteMetaData\0226\n\021loc"
                        + "ationWaypoints\030\001 \003(\0132\033.mapquest.protobuf"
                        + ".Waypoint\0226\n\021computedWaypoints\030\002 \003(\0132\033.m"
                        + "apquest.protobuf.WaypointB<\n#com.mapques"
                        + "t.android.guidance.modelB\025RouteMetaDataP"
                        + "rotobuf"
        };
        // Callback the runtime invokes with the built file descriptor; returning null means there
        // are no extensions to register.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        // Stores the built descriptor so getDescriptor is set before the message
                        // descriptor is looked up below.
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with the Waypoint file descriptor as its dependency; the
        // dependency must be available here, otherwise the Waypoint field type cannot be resolved.
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new com.google.protobuf.Descriptors.FileDescriptor[] {
                        WaypointProtobuf.getDescriptor(),
                }, assigner);
        // Index 0 because the serialized file declares a single message type.
        internal_static_mapquest_protobuf_RouteMetaData_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are the camel-case field stems, which the runtime joins with prefixes such as
        // get and set to find the accessor methods for reflection.
        internal_static_mapquest_protobuf_RouteMetaData_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_RouteMetaData_descriptor,
                new String[]{"LocationWaypoints", "ComputedWaypoints",});
        // Forces the Waypoint descriptor class to initialize, so that the dependency is ready
        // before either message is used through reflection.
        WaypointProtobuf.getDescriptor();
    }

}
