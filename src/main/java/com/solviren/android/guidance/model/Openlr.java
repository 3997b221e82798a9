/*
 * Holds protocol-buffer lite messages for a road-location model, with a builder and parser for
 * each message. A segment-list message holds segment messages. Each segment carries an int32 id, a
 * version string, a location reference and connectivity data. A location reference holds a first
 * coordinate, a last coordinate, any number of intermediate coordinates and two float offsets, and
 * each coordinate nests line and path properties. Bytes enter through the static parseFrom
 * overloads, which drive the MERGE_FROM_STREAM case of dynamicMethod, and leave through writeTo,
 * whose field order getSerializedSize mirrors. Builders change a message only by calling
 * copyOnWrite and then that message's private mutators.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the nested enum, message and read-interface types; it keeps no state, and the
 * private constructor below means it is never instantiated.
 */
public final class Openlr {
    private Openlr() {
    }

    /**
     * Leaves the registry unchanged, because none of the message types here declares extensions;
     * callers may still invoke it without effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Form-of-way codes used by the fow field of the line properties message. Each constant keeps
     * the wire number passed to its constructor, 0 through 7, and no constant exists for any other
     * number.
     */
    public enum OLRFormOfWay implements Internal.EnumLite {
        OLRFOW_UNDEFINED(0),
        OLRFOW_MOTORWAY(1),
        OLRFOW_MULTIPLE_CARRIAGEWAY(2),
        OLRFOW_SINGLE_CARRIAGEWAY(3),
        OLRFOW_ROUNDABOUT(4),
        OLRFOW_TRAFFICSQUARE(5),
        OLRFOW_SLIPROAD(6),
        OLRFOW_OTHER(7);

        /**
         * The same wire numbers as int constants, usable where a plain int is needed, for example
         * as switch labels on a raw value read from the stream; each equals its constant's
         * getNumber result.
         */
        public static final int OLRFOW_MOTORWAY_VALUE = 1;
        public static final int OLRFOW_MULTIPLE_CARRIAGEWAY_VALUE = 2;
        public static final int OLRFOW_OTHER_VALUE = 7;
        public static final int OLRFOW_ROUNDABOUT_VALUE = 4;
        public static final int OLRFOW_SINGLE_CARRIAGEWAY_VALUE = 3;
        public static final int OLRFOW_SLIPROAD_VALUE = 6;
        public static final int OLRFOW_TRAFFICSQUARE_VALUE = 5;
        public static final int OLRFOW_UNDEFINED_VALUE = 0;
        /**
         * Wire number of this constant, fixed at construction; it is what writeEnum puts on the
         * wire and what forNumber maps back from.
         */
        private final int value;

        /**
         * Lookup adapter handed to the protobuf runtime through internalGetValueMap; it only
         * forwards to forNumber, so an unknown number produces null here as well.
         */
        private static final Internal.EnumLiteMap<OLRFormOfWay> internalValueMap = new Internal.EnumLiteMap<OLRFormOfWay>() {
            public OLRFormOfWay findValueByNumber(int number) {
                return OLRFormOfWay.forNumber(number);
            }
        };

        /**
         * Maps a wire number to its constant with a switch, e.g. forNumber(4) returns
         * OLRFOW_ROUNDABOUT, while forNumber(8) or forNumber(-1) reaches the default branch and
         * returns null. getFow and the fow parsing step both rely on that null to spot numbers
         * with no constant.
         */
        public static OLRFormOfWay forNumber(int number) {
            switch (number) {
                case 0:
                    return OLRFOW_UNDEFINED;
                case 1:
                    return OLRFOW_MOTORWAY;
                case 2:
                    return OLRFOW_MULTIPLE_CARRIAGEWAY;
                case 3:
                    return OLRFOW_SINGLE_CARRIAGEWAY;
                case 4:
                    return OLRFOW_ROUNDABOUT;
                case 5:
                    return OLRFOW_TRAFFICSQUARE;
                case 6:
                    return OLRFOW_SLIPROAD;
                case 7:
                    return OLRFOW_OTHER;
                default:
                    return null;
            }
        }

        /**
         * Exposes the shared lookup adapter so runtime code can resolve numbers without knowing
         * this enum's constants.
         */
        public static Internal.EnumLiteMap<OLRFormOfWay> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns the stored wire number, e.g. 6 for OLRFOW_SLIPROAD; setFow stores exactly this
         * value in the message.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Deprecated alias that behaves exactly like forNumber, including the null result for a
         * number without a constant.
         */
        @Deprecated
        public static OLRFormOfWay valueOf(int number) {
            return forNumber(number);
        }

        private OLRFormOfWay(int value) {
            this.value = value;
        }
    }

    /**
     * Top-level list message with a single repeated field, number 1, of segment messages. It has
     * no presence bits, since a repeated field counts as present exactly when it is non-empty.
     */
    public static final class InrixXDSegments extends GeneratedMessageLite<InrixXDSegments, InrixXDSegments.Builder> implements InrixXDSegmentsOrBuilder {
        /**
         * Shared empty instance; the static block freezes it, every parseFrom overload passes it
         * to the runtime as the type prototype, and every builder starts from it.
         */
        private static final InrixXDSegments DEFAULT_INSTANCE = new InrixXDSegments();
        /**
         * Created lazily in the GET_PARSER case; volatile so the double-checked locking there
         * hands other threads a fully constructed parser.
         */
        private static volatile Parser<InrixXDSegments> PARSER;
        /**
         * Wire field number of the segment list; the parse loop's tag 10 is this number shifted
         * left by three with wire type 2.
         */
        public static final int XDSEGMENT_FIELD_NUMBER = 1;
        /**
         * Starts as the shared immutable empty list; the first add or set replaces it with a
         * private modifiable copy through ensureXdSegmentIsMutable, so no two messages ever write
         * to the same list.
         */
        private Internal.ProtobufList<InrixXDSegment> xdSegment_ = emptyProtobufList();

        private InrixXDSegments() {
        }

        @Override
        public List<InrixXDSegment> getXdSegmentList() {
            // Returns the backing list itself, not a copy; for a built message the MAKE_IMMUTABLE
            // case has frozen it, so writes through the returned list fail instead of changing the
            // message.
            return this.xdSegment_;
        }

        /**
         * Same backing list, typed as the read interface that each segment message implements, so
         * readers that accept either messages or builders can use it.
         */
        public List<? extends InrixXDSegmentOrBuilder> getXdSegmentOrBuilderList() {
            return this.xdSegment_;
        }

        /**
         * Count of segments held, zero for a freshly built or cleared message.
         */
        public int getXdSegmentCount() {
            return this.xdSegment_.size();
        }

        /**
         * Leaves bounds checking to the list, so an index outside 0 to count minus 1 throws
         * IndexOutOfBoundsException.
         */
        public InrixXDSegment getXdSegment(int index) {
            return this.xdSegment_.get(index);
        }

        public InrixXDSegmentOrBuilder getXdSegmentOrBuilder(int index) {
            return this.xdSegment_.get(index);
        }

        /**
         * Copy-before-write guard: a list that is not modifiable, whether the shared empty list or
         * one frozen by makeImmutable, is swapped for a modifiable copy. Every list mutator below
         * calls this first, so frozen lists are never written.
         */
        private void ensureXdSegmentIsMutable() {
            if (!this.xdSegment_.isModifiable()) {
                this.xdSegment_ = GeneratedMessageLite.mutableCopy(this.xdSegment_);
            }
        }

        /**
         * Replaces the element at index; null is rejected with NullPointerException before any
         * copy is made, so a failed call leaves the field exactly as it was.
         */
        private void setXdSegment(int index, InrixXDSegment value) {
            if (value != null) {
                ensureXdSegmentIsMutable();
                this.xdSegment_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores the result of builderForValue.build(), so later changes to that builder do not
         * reach this list; a null builder fails with NullPointerException on the build call, after
         * the list has already been copied.
         */
        private void setXdSegment(int index, InrixXDSegment.Builder builderForValue) {
            ensureXdSegmentIsMutable();
            this.xdSegment_.set(index, builderForValue.build());
        }

        /**
         * Appends at the end, keeping insertion order, which is also the order writeTo emits;
         * duplicates are allowed and kept.
         */
        private void addXdSegment(InrixXDSegment value) {
            if (value != null) {
                ensureXdSegmentIsMutable();
                this.xdSegment_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Inserts at index and shifts later elements right; an index equal to the current size
         * appends, and a larger one throws IndexOutOfBoundsException after the copy step.
         */
        private void addXdSegment(int index, InrixXDSegment value) {
            if (value != null) {
                ensureXdSegmentIsMutable();
                this.xdSegment_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Appends a snapshot built from the builder; the builder itself is not kept.
         */
        private void addXdSegment(InrixXDSegment.Builder builderForValue) {
            ensureXdSegmentIsMutable();
            this.xdSegment_.add(builderForValue.build());
        }

        private void addXdSegment(int index, InrixXDSegment.Builder builderForValue) {
            ensureXdSegmentIsMutable();
            this.xdSegment_.add(index, builderForValue.build());
        }

        /**
         * Bulk append through the runtime helper AbstractMessageLite.addAll, after the guard above
         * has made the target list modifiable.
         */
        private void addAllXdSegment(Iterable<? extends InrixXDSegment> values) {
            ensureXdSegmentIsMutable();
            AbstractMessageLite.addAll(values, this.xdSegment_);
        }

        /**
         * Points back at the shared empty list instead of clearing in place, so no copy is needed
         * and a frozen list is never modified.
         */
        private void clearXdSegment() {
            this.xdSegment_ = emptyProtobufList();
        }

        /**
         * Removes one element and shifts later ones left; an index outside 0 to count minus 1
         * throws after the list has been copied.
         */
        private void removeXdSegment(int index) {
            ensureXdSegmentIsMutable();
            this.xdSegment_.remove(index);
        }

        /**
         * Writes each segment as a length-delimited field 1 in list order, then any unknown fields
         * kept from parsing; getSerializedSize has to count exactly these bytes for length
         * prefixes to match.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.xdSegment_.size(); i++) {
                output.writeMessage(1, this.xdSegment_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Caches the result in memoizedSerializedSize, where -1 means not yet computed; caching is
         * sound because a built message no longer changes. Each segment costs one tag byte, a
         * varint length and its own size, so a 20-byte segment adds 1 + 1 + 20 = 22 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.xdSegment_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.xdSegment_.get(i));
            }
            // Unknown fields retained from parsing are re-emitted by writeTo, so their size is
            // added here too.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the type prototype;
         * the runtime fills a fresh instance through the MERGE_FROM_STREAM case and reports
         * malformed input as InvalidProtocolBufferException.
         */
        public static InrixXDSegments parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same as the overload above, with a registry passed through to nested parsing; since no
         * extensions are declared here, it affects nothing beyond being forwarded.
         */
        public static InrixXDSegments parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InrixXDSegments parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InrixXDSegments parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InrixXDSegments parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegments parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * written back to back on one stream can be read one at a time.
         */
        public static InrixXDSegments parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegments parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position until a zero tag or the end of the input.
         */
        public static InrixXDSegments parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegments parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InrixXDSegments parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InrixXDSegments parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * The new builder wraps the shared default; nothing is copied until the first mutation
         * runs copyOnWrite.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the empty default and merges the prototype in through the VISIT case, which
         * for this message appends every segment of the prototype.
         */
        public static Builder newBuilder(InrixXDSegments prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for the list message: each mutator calls copyOnWrite, forwards to the
         * private method of the same name on this.instance, and returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<InrixXDSegments, Builder> implements InrixXDSegmentsOrBuilder {
            private Builder() {
                // Begins with the shared default instance, which copyOnWrite replaces with a
                // private copy before any change.
                super(InrixXDSegments.DEFAULT_INSTANCE);
            }

            @Override
            public List<InrixXDSegment> getXdSegmentList() {
                // Wraps the list read-only so every change has to go through the builder methods,
                // which keep the copy-on-write rule.
                return Collections.unmodifiableList(this.instance.getXdSegmentList());
            }

            @Override
            public int getXdSegmentCount() {
                return this.instance.getXdSegmentCount();
            }

            public InrixXDSegment getXdSegment(int index) {
                return this.instance.getXdSegment(index);
            }

            /**
             * copyOnWrite must come before the change, so a message already returned by build()
             * keeps its list when this builder is reused afterwards.
             */
            public Builder setXdSegment(int index, InrixXDSegment value) {
                copyOnWrite();
                this.instance.setXdSegment(index, value);
                return this;
            }

            public Builder setXdSegment(int index, InrixXDSegment.Builder builderForValue) {
                copyOnWrite();
                this.instance.setXdSegment(index, builderForValue);
                return this;
            }

            public Builder addXdSegment(InrixXDSegment value) {
                copyOnWrite();
                this.instance.addXdSegment(value);
                return this;
            }

            public Builder addXdSegment(int index, InrixXDSegment value) {
                copyOnWrite();
                this.instance.addXdSegment(index, value);
                return this;
            }

            public Builder addXdSegment(InrixXDSegment.Builder builderForValue) {
                copyOnWrite();
                this.instance.addXdSegment(builderForValue);
                return this;
            }

            public Builder addXdSegment(int index, InrixXDSegment.Builder builderForValue) {
                copyOnWrite();
                this.instance.addXdSegment(index, builderForValue);
                return this;
            }

            /**
             * Copies on write, then appends all given segments in iteration order after the
             * existing ones.
             */
            public Builder addAllXdSegment(Iterable<? extends InrixXDSegment> values) {
                copyOnWrite();
                this.instance.addAllXdSegment(values);
                return this;
            }

            /**
             * Clears by pointing the instance back at the shared empty list; earlier built
             * messages keep their own lists.
             */
            public Builder clearXdSegment() {
                copyOnWrite();
                this.instance.clearXdSegment();
                return this;
            }

            public Builder removeXdSegment(int index) {
                copyOnWrite();
                this.instance.removeXdSegment(index);
                return this;
            }
        }

        /**
         * Single dispatch point through which the runtime creates instances, builders and parsers,
         * merges messages and parses streams; arg0 and arg1 carry case-specific inputs and the
         * returned object depends on the case.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InrixXDSegments();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always yields 1, initialized: the IS_INITIALIZED case returns the default
                    // instance, which is never null, so the comparison with null is false.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is cached for initialization, so storing the memoized answer is a
                    // no-op.
                    return null;
                case IS_INITIALIZED:
                    // A non-null answer means initialized, so returning the default instance
                    // reports every instance of this message as initialized.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the segment list so later writes must go through a fresh copy;
                    // elements are not frozen by this call.
                    this.xdSegment_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Lets the visitor combine this list with the other message's list; merging
                    // appends the other message's segments after this message's own.
                    this.xdSegment_ = ((GeneratedMessageLite.Visitor) arg0).visitList(this.xdSegment_, ((InrixXDSegments) arg1).xdSegment_);
                    GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                // Parses fields until a zero tag, the end of input, or a tag that
                // parseUnknownField declines; arg0 is the coded input and arg1 the extension
                // registry.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // readTag returns 0 at the end of the input, which is the normal way
                            // this loop stops.
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Same copy-before-write step as ensureXdSegmentIsMutable, needed
                                // because the field may still hold the shared empty list.
                                if (!this.xdSegment_.isModifiable()) {
                                    this.xdSegment_ = GeneratedMessageLite.mutableCopy(this.xdSegment_);
                                }
                                this.xdSegment_.add(input.readMessage(InrixXDSegment.parser(), extensionRegistry));
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partly filled message so callers can see what was
                            // parsed before the failure, then wraps it unchecked because
                            // dynamicMethod declares no checked exceptions.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            // Turns a plain I/O failure into InvalidProtocolBufferException
                            // carrying the same message, so both failure kinds leave in the same
                            // wrapped form.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    // A finished parse leaves the switch and reaches the final return, as
                    // GET_DEFAULT_INSTANCE does.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unsynchronized check avoids locking once the
                    // parser exists, and the second check inside the lock keeps two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (InrixXDSegments.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Shared exit for the cases that break out of the switch, returning the default
            // instance.
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared default, so no builder or merge can change the empty prototype
            // that parsing and every builder start from; it runs after the DEFAULT_INSTANCE field
            // above is initialized because static initializers run in text order.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static InrixXDSegments getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser through getParserForType, which ends up in the GET_PARSER case and so
         * shares its lazily created instance.
         */
        public static Parser<InrixXDSegments> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by the list message and its builder, so code that only reads segments can
     * accept either one.
     */
    public interface InrixXDSegmentsOrBuilder extends MessageLiteOrBuilder {
        InrixXDSegment getXdSegment(int i);

        int getXdSegmentCount();

        List<InrixXDSegment> getXdSegmentList();
    }

    /**
     * One segment: optional int32 id as field 1, location reference as field 2, connectivity as
     * field 3 and a version string as field 4.
     */
    public static final class InrixXDSegment extends GeneratedMessageLite<InrixXDSegment, InrixXDSegment.Builder> implements InrixXDSegmentOrBuilder {
        /**
         * Wire field numbers; each parse-loop tag equals its number shifted left by three plus the
         * wire type, e.g. connectivity's 3 gives (3 << 3) | 2 = 26.
         */
        public static final int CONNECTIVITY_FIELD_NUMBER = 3;
        private static final InrixXDSegment DEFAULT_INSTANCE = new InrixXDSegment();
        public static final int LOCATIONREFERENCE_FIELD_NUMBER = 2;
        private static volatile Parser<InrixXDSegment> PARSER;
        public static final int SEGMENTID_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 4;
        /**
         * Presence bits: 1 for segment id, 2 for location reference, 4 for connectivity, 8 for
         * version. writeTo emits a field only when its bit is set, so a field explicitly set to
         * its default value is still written.
         */
        private int bitField0_;
        /**
         * Null until set; getConnectivity substitutes the default instance, so readers see an
         * empty message rather than null.
         */
        private LinearConnectivity connectivity_;
        private OLRLocationReference locationReference_;
        private int segmentID_;
        /**
         * Starts as the empty string rather than null, and the setters reject null, so getVersion
         * does not return null.
         */
        private String version_ = "";

        private InrixXDSegment() {
        }

        @Override
        public boolean hasSegmentID() {
            // Tests only presence: an id explicitly set to 0 reports true, while getSegmentID
            // returns 0 whether the id is unset or set to 0.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getSegmentID() {
            return this.segmentID_;
        }

        /**
         * Sets the presence bit together with the value, so even 0 is then written by writeTo.
         */
        private void setSegmentID(int value) {
            this.bitField0_ |= 1;
            this.segmentID_ = value;
        }

        private void clearSegmentID() {
            // -2 is every bit except 1, so e.g. bits 0b1011 become 0b1010; the value is reset to 0
            // so the getter matches an unset field.
            this.bitField0_ &= -2;
            this.segmentID_ = 0;
        }

        @Override
        public boolean hasLocationReference() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public OLRLocationReference getLocationReference() {
            // Never returns null: an unset field yields the shared empty default instance, so only
            // hasLocationReference tells absent from present-but-empty.
            if (this.locationReference_ == null) {
                return OLRLocationReference.getDefaultInstance();
            }
            return this.locationReference_;
        }

        /**
         * Stores the given message itself and sets bit 2; null throws before anything changes.
         */
        private void setLocationReference(OLRLocationReference value) {
            if (value != null) {
                this.locationReference_ = value;
                this.bitField0_ |= 2;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores a snapshot built from the builder; later builder changes do not reach this field.
         */
        private void setLocationReference(OLRLocationReference.Builder builderForValue) {
            this.locationReference_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        /**
         * When nothing or only the default is stored, the value is taken as it is; otherwise a
         * builder seeded with the current value merges it in, so fields set in value overwrite and
         * repeated ones append. E.g. current first coordinate plus a value with only last set
         * keeps both.
         */
        private void mergeLocationReference(OLRLocationReference value) {
            if (this.locationReference_ == null || this.locationReference_ == OLRLocationReference.getDefaultInstance()) {
                this.locationReference_ = value;
            } else {
                // buildPartial finishes the merged message without the initialization check that
                // build performs.
                this.locationReference_ = OLRLocationReference.newBuilder(this.locationReference_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        /**
         * -3 clears only bit 2, and the field goes back to null so the getter falls back to the
         * default.
         */
        private void clearLocationReference() {
            this.locationReference_ = null;
            this.bitField0_ &= -3;
        }

        @Override
        public boolean hasConnectivity() {
            // Bit 4 records connectivity presence; getConnectivity alone cannot show it because it
            // returns the default when unset.
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public LinearConnectivity getConnectivity() {
            if (this.connectivity_ == null) {
                return LinearConnectivity.getDefaultInstance();
            }
            return this.connectivity_;
        }

        private void setConnectivity(LinearConnectivity value) {
            if (value != null) {
                this.connectivity_ = value;
                this.bitField0_ |= 4;
                return;
            }
            throw new NullPointerException();
        }

        private void setConnectivity(LinearConnectivity.Builder builderForValue) {
            this.connectivity_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        /**
         * Same merge rule as mergeLocationReference: a plain store when empty, otherwise a
         * field-by-field merge through a builder seeded with the current value.
         */
        private void mergeConnectivity(LinearConnectivity value) {
            if (this.connectivity_ == null || this.connectivity_ == LinearConnectivity.getDefaultInstance()) {
                this.connectivity_ = value;
            } else {
                this.connectivity_ = LinearConnectivity.newBuilder(this.connectivity_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        /**
         * -5 clears bit 4 only; the other presence bits are untouched.
         */
        private void clearConnectivity() {
            this.connectivity_ = null;
            this.bitField0_ &= -5;
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public String getVersion() {
            return this.version_;
        }

        /**
         * Encodes the string to UTF-8 on each call and returns a new ByteString, e.g. "v1" gives
         * two bytes.
         */
        @Override
        public ByteString getVersionBytes() {
            return ByteString.copyFromUtf8(this.version_);
        }

        /**
         * Rejects null before setting bit 8, so a failed call leaves presence unchanged.
         */
        private void setVersion(String value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.version_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Decodes the bytes as UTF-8 and keeps only the resulting String; getVersionBytes
         * re-encodes it later.
         */
        private void setVersionBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.version_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Clears bit 8 and restores the default instance's version, the empty string.
         */
        private void clearVersion() {
            this.bitField0_ &= -9;
            this.version_ = getDefaultInstance().getVersion();
        }

        /**
         * Writes present fields in number order 1 to 4, then unknown fields kept from parsing;
         * nested messages go through their getters, so each one is serialized by its own writeTo.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.segmentID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getLocationReference());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, getConnectivity());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getVersion());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Worked sizes: an id of 150 costs one tag byte plus two varint bytes, 3 in total; a
         * negative id costs 1 + 10 = 11 because int32 negatives are sign-extended to 64 bits;
         * version "v1" costs 1 + 1 + 2 = 4.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.segmentID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // A nested message costs a tag byte, a varint length and its own serialized size,
                // which that message memoizes in turn.
                size2 += CodedOutputStream.computeMessageSize(2, getLocationReference());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(3, getConnectivity());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeStringSize(4, getVersion());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses one segment from bytes; the parse-loop branches below decide how each field is
         * filled.
         */
        public static InrixXDSegment parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InrixXDSegment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InrixXDSegment parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InrixXDSegment parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static InrixXDSegment parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Length-prefixed read, so segments written with a delimited write can be read back one
         * after another from a single stream.
         */
        public static InrixXDSegment parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InrixXDSegment parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static InrixXDSegment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static InrixXDSegment parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static InrixXDSegment parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared default; the first mutation copies it.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Merges the prototype into an empty builder; only fields whose presence bits are set in
         * the prototype are copied.
         */
        public static Builder newBuilder(InrixXDSegment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for a segment: each mutator copies on write and forwards to the
         * message's private method of the same name, and getters read this.instance directly.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<InrixXDSegment, Builder> implements InrixXDSegmentOrBuilder {
            private Builder() {
                super(InrixXDSegment.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasSegmentID() {
                return this.instance.hasSegmentID();
            }

            @Override
            public int getSegmentID() {
                return this.instance.getSegmentID();
            }

            /**
             * Copies on write first so messages already returned by build() keep their id.
             */
            public Builder setSegmentID(int value) {
                copyOnWrite();
                this.instance.setSegmentID(value);
                return this;
            }

            public Builder clearSegmentID() {
                copyOnWrite();
                this.instance.clearSegmentID();
                return this;
            }

            @Override
            public boolean hasLocationReference() {
                return this.instance.hasLocationReference();
            }

            @Override
            public OLRLocationReference getLocationReference() {
                return this.instance.getLocationReference();
            }

            public Builder setLocationReference(OLRLocationReference value) {
                copyOnWrite();
                this.instance.setLocationReference(value);
                return this;
            }

            public Builder setLocationReference(OLRLocationReference.Builder builderForValue) {
                copyOnWrite();
                this.instance.setLocationReference(builderForValue);
                return this;
            }

            /**
             * Merges into the current location reference using the message-side rule; see
             * mergeLocationReference on the message.
             */
            public Builder mergeLocationReference(OLRLocationReference value) {
                copyOnWrite();
                this.instance.mergeLocationReference(value);
                return this;
            }

            public Builder clearLocationReference() {
                copyOnWrite();
                this.instance.clearLocationReference();
                return this;
            }

            @Override
            public boolean hasConnectivity() {
                return this.instance.hasConnectivity();
            }

            @Override
            public LinearConnectivity getConnectivity() {
                return this.instance.getConnectivity();
            }

            public Builder setConnectivity(LinearConnectivity value) {
                copyOnWrite();
                this.instance.setConnectivity(value);
                return this;
            }

            public Builder setConnectivity(LinearConnectivity.Builder builderForValue) {
                copyOnWrite();
                this.instance.setConnectivity(builderForValue);
                return this;
            }

            /**
             * Same copy-then-merge step for connectivity.
             */
            public Builder mergeConnectivity(LinearConnectivity value) {
                copyOnWrite();
                this.instance.mergeConnectivity(value);
                return this;
            }

            public Builder clearConnectivity() {
                copyOnWrite();
                this.instance.clearConnectivity();
                return this;
            }

            @Override
            public boolean hasVersion() {
                return this.instance.hasVersion();
            }

            @Override
            public String getVersion() {
                return this.instance.getVersion();
            }

            @Override
            public ByteString getVersionBytes() {
                return this.instance.getVersionBytes();
            }

            /**
             * Rejects null through the message-side setter, after copyOnWrite has already run.
             */
            public Builder setVersion(String value) {
                copyOnWrite();
                this.instance.setVersion(value);
                return this;
            }

            public Builder setVersionBytes(ByteString value) {
                copyOnWrite();
                this.instance.setVersionBytes(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                this.instance.clearVersion();
                return this;
            }
        }

        /**
         * Dispatch point for the segment message; the cases match the list message except for
         * VISIT and the field-by-field parsing.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new InrixXDSegment();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, since IS_INITIALIZED returns the default instance, which is never
                    // null.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    // Every segment counts as initialized; no field is checked.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No list fields to freeze, so this case only returns null.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    InrixXDSegment other = (InrixXDSegment) arg1;
                    // For a merge the visitor keeps this id unless other has one, going by the
                    // has-flags passed in; a present 0 on the other side still wins.
                    this.segmentID_ = visitor.visitInt(hasSegmentID(), this.segmentID_, other.hasSegmentID(), other.segmentID_);
                    // Nested messages are handed to the visitor as they are, null included, so a
                    // merge can combine them rather than simply replace them.
                    this.locationReference_ = visitor.visitMessage(this.locationReference_, other.locationReference_);
                    this.connectivity_ = visitor.visitMessage(this.connectivity_, other.connectivity_);
                    this.version_ = visitor.visitString(hasVersion(), this.version_, other.hasVersion(), other.version_);
                    // Presence bits are unioned only for a merge, so fields present on either side
                    // stay reported as present afterwards.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.segmentID_ = input.readInt32();
                            } else if (tag == 18) {
                                OLRLocationReference.Builder subBuilder = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder = this.locationReference_.toBuilder();
                                }
                                this.locationReference_ = input.readMessage(OLRLocationReference.parser(), extensionRegistry);
                                // subBuilder is non-null only when bit 2 was already set, so on
                                // first occurrence the parsed message is stored directly.
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.locationReference_);
                                    this.locationReference_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                LinearConnectivity.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    subBuilder2 = this.connectivity_.toBuilder();
                                }
                                this.connectivity_ = input.readMessage(LinearConnectivity.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.connectivity_);
                                    this.connectivity_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (tag == 34) {
                                String s = input.readString();
                                this.bitField0_ |= 8;
                                this.version_ = s;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial segment and wraps the error, as in the list
                            // message's parse loop.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy parser creation guarded by double-checked locking on the class, as in the
                // list message.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (InrixXDSegment.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty segment after its field initializer has run.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static InrixXDSegment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser obtained through GET_PARSER, shared by all callers.
         */
        public static Parser<InrixXDSegment> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view common to the segment message and its builder.
     */
    public interface InrixXDSegmentOrBuilder extends MessageLiteOrBuilder {
        LinearConnectivity getConnectivity();

        OLRLocationReference getLocationReference();

        int getSegmentID();

        String getVersion();

        ByteString getVersionBytes();

        boolean hasConnectivity();

        boolean hasLocationReference();

        boolean hasSegmentID();

        boolean hasVersion();
    }

    /**
     * Connectivity data: optional int32 ids for fields 1 and 2, floats for fields 3 and 4, and a
     * repeated string list for field 5. Bits 1, 2, 4 and 8 of bitField0_ track the four singular
     * fields; the list needs no bit.
     */
    public static final class LinearConnectivity extends GeneratedMessageLite<LinearConnectivity, LinearConnectivity.Builder> implements LinearConnectivityOrBuilder {
        private static final LinearConnectivity DEFAULT_INSTANCE = new LinearConnectivity();
        public static final int NEGATIVESEGMENTID_FIELD_NUMBER = 2;
        private static volatile Parser<LinearConnectivity> PARSER;
        public static final int POSITIVESEGMENTID_FIELD_NUMBER = 1;
        public static final int REFERENCESPEED_FIELD_NUMBER = 4;
        public static final int SEGMENTLENGTH_FIELD_NUMBER = 3;
        public static final int SEGMENTNAME_FIELD_NUMBER = 5;
        /**
         * Presence bits: 1 positive id, 2 negative id, 4 segment length, 8 reference speed.
         */
        private int bitField0_;
        private int negativeSegmentID_;
        private int positiveSegmentID_;
        private float referenceSpeed_;
        private float segmentLength_;
        /**
         * Names start as the shared immutable empty list and are copied on the first write, like
         * the segment list in the list message.
         */
        private Internal.ProtobufList<String> segmentName_ = GeneratedMessageLite.emptyProtobufList();

        private LinearConnectivity() {
        }

        @Override
        public boolean hasPositiveSegmentID() {
            // Presence test for field 1; the getter alone cannot distinguish unset from 0.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getPositiveSegmentID() {
            return this.positiveSegmentID_;
        }

        /**
         * Any int is accepted; a negative value costs ten bytes on the wire.
         */
        private void setPositiveSegmentID(int value) {
            this.bitField0_ |= 1;
            this.positiveSegmentID_ = value;
        }

        private void clearPositiveSegmentID() {
            // -2 clears bit 1 only, and the value goes back to 0.
            this.bitField0_ &= -2;
            this.positiveSegmentID_ = 0;
        }

        @Override
        public boolean hasNegativeSegmentID() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getNegativeSegmentID() {
            return this.negativeSegmentID_;
        }

        private void setNegativeSegmentID(int value) {
            this.bitField0_ |= 2;
            this.negativeSegmentID_ = value;
        }

        private void clearNegativeSegmentID() {
            // -3 clears bit 2 only.
            this.bitField0_ &= -3;
            this.negativeSegmentID_ = 0;
        }

        @Override
        public boolean hasSegmentLength() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public float getSegmentLength() {
            return this.segmentLength_;
        }

        /**
         * Any float is stored, including negative values and NaN; no range is checked here.
         */
        private void setSegmentLength(float value) {
            this.bitField0_ |= 4;
            this.segmentLength_ = value;
        }

        private void clearSegmentLength() {
            this.bitField0_ &= -5;
            // -5 clears bit 4 and the length returns to 0.0f.
            this.segmentLength_ = 0.0f;
        }

        @Override
        public boolean hasReferenceSpeed() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public float getReferenceSpeed() {
            return this.referenceSpeed_;
        }

        /**
         * Sets bit 8 so the speed is written even when it is 0.0f.
         */
        private void setReferenceSpeed(float value) {
            this.bitField0_ |= 8;
            this.referenceSpeed_ = value;
        }

        private void clearReferenceSpeed() {
            this.bitField0_ &= -9;
            // -9 clears bit 8 only.
            this.referenceSpeed_ = 0.0f;
        }

        @Override
        public List<String> getSegmentNameList() {
            // Returns the backing list; the MAKE_IMMUTABLE case freezes it on built messages.
            return this.segmentName_;
        }

        @Override
        public int getSegmentNameCount() {
            return this.segmentName_.size();
        }

        public String getSegmentName(int index) {
            return this.segmentName_.get(index);
        }

        /**
         * Encodes the selected name to UTF-8 on each call; an index out of range throws from the
         * list.
         */
        public ByteString getSegmentNameBytes(int index) {
            return ByteString.copyFromUtf8(this.segmentName_.get(index));
        }

        /**
         * Copy-before-write guard for the name list; every name mutator calls it before changing
         * the list.
         */
        private void ensureSegmentNameIsMutable() {
            if (!this.segmentName_.isModifiable()) {
                this.segmentName_ = GeneratedMessageLite.mutableCopy(this.segmentName_);
            }
        }

        /**
         * Null is rejected before the list is copied.
         */
        private void setSegmentName(int index, String value) {
            if (value != null) {
                ensureSegmentNameIsMutable();
                this.segmentName_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Appends one name; duplicate names are kept and written once each.
         */
        private void addSegmentName(String value) {
            if (value != null) {
                ensureSegmentNameIsMutable();
                this.segmentName_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Decodes the bytes as UTF-8 and appends the resulting String.
         */
        private void addSegmentNameBytes(ByteString value) {
            if (value != null) {
                ensureSegmentNameIsMutable();
                this.segmentName_.add(value.toStringUtf8());
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Bulk append through the runtime helper once the list is modifiable.
         */
        private void addAllSegmentName(Iterable<String> values) {
            ensureSegmentNameIsMutable();
            AbstractMessageLite.addAll(values, this.segmentName_);
        }

        /**
         * Points back at the shared empty list instead of clearing in place.
         */
        private void clearSegmentName() {
            this.segmentName_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Scalars go out in number order 1 to 4 when their bits are set, then one field-5 entry
         * per name in list order, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.positiveSegmentID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.negativeSegmentID_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeFloat(3, this.segmentLength_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeFloat(4, this.referenceSpeed_);
            }
            for (int i = 0; i < this.segmentName_.size(); i++) {
                output.writeString(5, this.segmentName_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Names are sized without tags first, then one tag byte is added per name because tag (5
         * << 3) | 2 = 42 fits in one byte. E.g. names "A" and "BC" give (1 + 1) + (1 + 2) = 5 data
         * bytes plus 2 tag bytes, 7 in total.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.positiveSegmentID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.negativeSegmentID_);
            }
            if ((this.bitField0_ & 4) == 4) {
                // A float always costs 1 tag byte + 4 data bytes = 5.
                size2 += CodedOutputStream.computeFloatSize(3, this.segmentLength_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeFloatSize(4, this.referenceSpeed_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.segmentName_.size(); i++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.segmentName_.get(i));
            }
            // getSegmentNameList returns segmentName_ itself, so its size equals the number of
            // names counted in the loop above.
            int size3 = size2 + dataSize + (getSegmentNameList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses connectivity from bytes through the shared default prototype.
         */
        public static LinearConnectivity parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LinearConnectivity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LinearConnectivity parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LinearConnectivity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LinearConnectivity parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LinearConnectivity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LinearConnectivity parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LinearConnectivity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LinearConnectivity parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LinearConnectivity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LinearConnectivity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LinearConnectivity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared empty connectivity.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies only the prototype's present scalars, and appends its names after an empty list.
         */
        public static Builder newBuilder(LinearConnectivity prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for connectivity; each mutator copies on write and then forwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LinearConnectivity, Builder> implements LinearConnectivityOrBuilder {
            private Builder() {
                super(LinearConnectivity.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPositiveSegmentID() {
                return this.instance.hasPositiveSegmentID();
            }

            @Override
            public int getPositiveSegmentID() {
                return this.instance.getPositiveSegmentID();
            }

            public Builder setPositiveSegmentID(int value) {
                copyOnWrite();
                this.instance.setPositiveSegmentID(value);
                return this;
            }

            public Builder clearPositiveSegmentID() {
                copyOnWrite();
                this.instance.clearPositiveSegmentID();
                return this;
            }

            @Override
            public boolean hasNegativeSegmentID() {
                return this.instance.hasNegativeSegmentID();
            }

            @Override
            public int getNegativeSegmentID() {
                return this.instance.getNegativeSegmentID();
            }

            public Builder setNegativeSegmentID(int value) {
                copyOnWrite();
                this.instance.setNegativeSegmentID(value);
                return this;
            }

            public Builder clearNegativeSegmentID() {
                copyOnWrite();
                this.instance.clearNegativeSegmentID();
                return this;
            }

            @Override
            public boolean hasSegmentLength() {
                return this.instance.hasSegmentLength();
            }

            @Override
            public float getSegmentLength() {
                return this.instance.getSegmentLength();
            }

            public Builder setSegmentLength(float value) {
                copyOnWrite();
                this.instance.setSegmentLength(value);
                return this;
            }

            public Builder clearSegmentLength() {
                copyOnWrite();
                this.instance.clearSegmentLength();
                return this;
            }

            @Override
            public boolean hasReferenceSpeed() {
                return this.instance.hasReferenceSpeed();
            }

            @Override
            public float getReferenceSpeed() {
                return this.instance.getReferenceSpeed();
            }

            public Builder setReferenceSpeed(float value) {
                copyOnWrite();
                this.instance.setReferenceSpeed(value);
                return this;
            }

            public Builder clearReferenceSpeed() {
                copyOnWrite();
                this.instance.clearReferenceSpeed();
                return this;
            }

            @Override
            public List<String> getSegmentNameList() {
                // Read-only wrapper so names change only through the builder's methods.
                return Collections.unmodifiableList(this.instance.getSegmentNameList());
            }

            @Override
            public int getSegmentNameCount() {
                return this.instance.getSegmentNameCount();
            }

            public String getSegmentName(int index) {
                return this.instance.getSegmentName(index);
            }

            public ByteString getSegmentNameBytes(int index) {
                return this.instance.getSegmentNameBytes(index);
            }

            public Builder setSegmentName(int index, String value) {
                copyOnWrite();
                this.instance.setSegmentName(index, value);
                return this;
            }

            /**
             * Copies on write, then appends through the message's null-checking add.
             */
            public Builder addSegmentName(String value) {
                copyOnWrite();
                this.instance.addSegmentName(value);
                return this;
            }

            public Builder addSegmentNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.addSegmentNameBytes(value);
                return this;
            }

            public Builder addAllSegmentName(Iterable<String> values) {
                copyOnWrite();
                this.instance.addAllSegmentName(values);
                return this;
            }

            /**
             * Resets names to the shared empty list in the builder's private copy.
             */
            public Builder clearSegmentName() {
                copyOnWrite();
                this.instance.clearSegmentName();
                return this;
            }
        }

        /**
         * Dispatch point for connectivity; only MAKE_IMMUTABLE, VISIT and the parse branches
         * differ from the other messages.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LinearConnectivity();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, for the same reason as in the other messages.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the name list so built messages cannot change it.
                    this.segmentName_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    LinearConnectivity other = (LinearConnectivity) arg1;
                    // Scalars merge by presence: other's value replaces this one only when other
                    // has the field set.
                    this.positiveSegmentID_ = visitor.visitInt(hasPositiveSegmentID(), this.positiveSegmentID_, other.hasPositiveSegmentID(), other.positiveSegmentID_);
                    this.negativeSegmentID_ = visitor.visitInt(hasNegativeSegmentID(), this.negativeSegmentID_, other.hasNegativeSegmentID(), other.negativeSegmentID_);
                    this.segmentLength_ = visitor.visitFloat(hasSegmentLength(), this.segmentLength_, other.hasSegmentLength(), other.segmentLength_);
                    this.referenceSpeed_ = visitor.visitFloat(hasReferenceSpeed(), this.referenceSpeed_, other.hasReferenceSpeed(), other.referenceSpeed_);
                    // Merging appends other's names after this message's names.
                    this.segmentName_ = visitor.visitList(this.segmentName_, other.segmentName_);
                    // Bits are ORed only for a merge, keeping presence from both sides.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.positiveSegmentID_ = input.readInt32();
                            } else if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.negativeSegmentID_ = input.readInt32();
                            } else if (tag == 29) {
                                this.bitField0_ |= 4;
                                this.segmentLength_ = input.readFloat();
                            } else if (tag == 37) {
                                this.bitField0_ |= 8;
                                this.referenceSpeed_ = input.readFloat();
                            } else if (tag == 42) {
                                String s = input.readString();
                                if (!this.segmentName_.isModifiable()) {
                                    this.segmentName_ = GeneratedMessageLite.mutableCopy(this.segmentName_);
                                }
                                this.segmentName_.add(s);
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial message and wraps the failure unchecked.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded parser creation, as in the other messages.
                    if (PARSER == null) {
                        synchronized (LinearConnectivity.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty connectivity instance at class initialization.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static LinearConnectivity getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LinearConnectivity> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by connectivity and its builder.
     */
    public interface LinearConnectivityOrBuilder extends MessageLiteOrBuilder {
        int getNegativeSegmentID();

        int getPositiveSegmentID();

        float getReferenceSpeed();

        float getSegmentLength();

        String getSegmentName(int i);

        ByteString getSegmentNameBytes(int i);

        int getSegmentNameCount();

        List<String> getSegmentNameList();

        boolean hasNegativeSegmentID();

        boolean hasPositiveSegmentID();

        boolean hasReferenceSpeed();

        boolean hasSegmentLength();
    }

    /**
     * Location reference: first coordinate as field 1, last as field 2, repeated intermediate
     * coordinates as field 3, and floats for negative offset (4) and positive offset (5).
     */
    public static final class OLRLocationReference extends GeneratedMessageLite<OLRLocationReference, OLRLocationReference.Builder> implements OLRLocationReferenceOrBuilder {
        public static final int FIRST_FIELD_NUMBER = 1;
        private static final OLRLocationReference DEFAULT_INSTANCE = new OLRLocationReference();
        public static final int INTERMEDIATE_FIELD_NUMBER = 3;
        public static final int LAST_FIELD_NUMBER = 2;
        public static final int NEGATIVEOFFSET_FIELD_NUMBER = 4;
        public static final int POSITIVEOFFSET_FIELD_NUMBER = 5;
        private static volatile Parser<OLRLocationReference> PARSER;
        /**
         * Presence bits: 1 first, 2 last, 4 negative offset, 8 positive offset; intermediates need
         * no bit.
         */
        private int bitField0_;
        private OLRCoordinate first_;
        /**
         * Intermediates start as the shared empty list and get a private copy on the first write.
         */
        private Internal.ProtobufList<OLRCoordinate> intermediate_ = emptyProtobufList();
        private OLRCoordinate last_;
        private float negativeOffset_;
        private float positiveOffset_;

        private OLRLocationReference() {
        }

        public boolean hasFirst() {
            // Presence of the first coordinate; getFirst returns the default instance when this is
            // false.
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Never null: falls back to the shared empty coordinate when unset.
         */
        public OLRCoordinate getFirst() {
            if (this.first_ == null) {
                return OLRCoordinate.getDefaultInstance();
            }
            return this.first_;
        }

        /**
         * Stores the given coordinate and sets bit 1; null throws first.
         */
        private void setFirst(OLRCoordinate value) {
            if (value != null) {
                this.first_ = value;
                this.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        private void setFirst(OLRCoordinate.Builder builderForValue) {
            this.first_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * A plain store when empty or default; otherwise a field-by-field merge. E.g. a stored
         * first with only lat set, merged with a value holding only lng, ends with both lat and
         * lng.
         */
        private void mergeFirst(OLRCoordinate value) {
            if (this.first_ == null || this.first_ == OLRCoordinate.getDefaultInstance()) {
                this.first_ = value;
            } else {
                this.first_ = OLRCoordinate.newBuilder(this.first_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        /**
         * Returns the field to null and clears bit 1 with mask -2.
         */
        private void clearFirst() {
            this.first_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasLast() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Same default fallback as getFirst, for the last coordinate.
         */
        public OLRCoordinate getLast() {
            if (this.last_ == null) {
                return OLRCoordinate.getDefaultInstance();
            }
            return this.last_;
        }

        private void setLast(OLRCoordinate value) {
            if (value != null) {
                this.last_ = value;
                this.bitField0_ |= 2;
                return;
            }
            throw new NullPointerException();
        }

        private void setLast(OLRCoordinate.Builder builderForValue) {
            this.last_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        /**
         * Same merge rule as mergeFirst, applied to the last coordinate.
         */
        private void mergeLast(OLRCoordinate value) {
            if (this.last_ == null || this.last_ == OLRCoordinate.getDefaultInstance()) {
                this.last_ = value;
            } else {
                this.last_ = OLRCoordinate.newBuilder(this.last_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        /**
         * -3 clears bit 2 only.
         */
        private void clearLast() {
            this.last_ = null;
            this.bitField0_ &= -3;
        }

        public List<OLRCoordinate> getIntermediateList() {
            // Backing list of intermediate coordinates in insertion order, frozen on built
            // messages.
            return this.intermediate_;
        }

        public List<? extends OLRCoordinateOrBuilder> getIntermediateOrBuilderList() {
            return this.intermediate_;
        }

        public int getIntermediateCount() {
            return this.intermediate_.size();
        }

        public OLRCoordinate getIntermediate(int index) {
            return this.intermediate_.get(index);
        }

        public OLRCoordinateOrBuilder getIntermediateOrBuilder(int index) {
            return this.intermediate_.get(index);
        }

        /**
         * Copy-before-write guard for the intermediate list; all list mutators call it first.
         */
        private void ensureIntermediateIsMutable() {
            if (!this.intermediate_.isModifiable()) {
                this.intermediate_ = GeneratedMessageLite.mutableCopy(this.intermediate_);
            }
        }

        /**
         * Null is rejected before the copy, so a failed set changes nothing.
         */
        private void setIntermediate(int index, OLRCoordinate value) {
            if (value != null) {
                ensureIntermediateIsMutable();
                this.intermediate_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void setIntermediate(int index, OLRCoordinate.Builder builderForValue) {
            ensureIntermediateIsMutable();
            this.intermediate_.set(index, builderForValue.build());
        }

        private void addIntermediate(OLRCoordinate value) {
            if (value != null) {
                ensureIntermediateIsMutable();
                this.intermediate_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Inserts at index; an index equal to the size appends.
         */
        private void addIntermediate(int index, OLRCoordinate value) {
            if (value != null) {
                ensureIntermediateIsMutable();
                this.intermediate_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addIntermediate(OLRCoordinate.Builder builderForValue) {
            ensureIntermediateIsMutable();
            this.intermediate_.add(builderForValue.build());
        }

        private void addIntermediate(int index, OLRCoordinate.Builder builderForValue) {
            ensureIntermediateIsMutable();
            this.intermediate_.add(index, builderForValue.build());
        }

        /**
         * Appends all given coordinates after the existing ones.
         */
        private void addAllIntermediate(Iterable<? extends OLRCoordinate> values) {
            ensureIntermediateIsMutable();
            AbstractMessageLite.addAll(values, this.intermediate_);
        }

        /**
         * Resets to the shared empty list rather than clearing in place.
         */
        private void clearIntermediate() {
            this.intermediate_ = emptyProtobufList();
        }

        /**
         * Removes one coordinate; later ones move one place left.
         */
        private void removeIntermediate(int index) {
            ensureIntermediateIsMutable();
            this.intermediate_.remove(index);
        }

        /**
         * Presence of the negative offset; the float getter returns 0.0f whether unset or set to
         * zero.
         */
        public boolean hasNegativeOffset() {
            return (this.bitField0_ & 4) == 4;
        }

        public float getNegativeOffset() {
            return this.negativeOffset_;
        }

        /**
         * Any float is stored; no range is checked here.
         */
        private void setNegativeOffset(float value) {
            this.bitField0_ |= 4;
            this.negativeOffset_ = value;
        }

        /**
         * -5 clears bit 4 and resets the offset to 0.0f.
         */
        private void clearNegativeOffset() {
            this.bitField0_ &= -5;
            this.negativeOffset_ = 0.0f;
        }

        public boolean hasPositiveOffset() {
            return (this.bitField0_ & 8) == 8;
        }

        public float getPositiveOffset() {
            return this.positiveOffset_;
        }

        private void setPositiveOffset(float value) {
            this.bitField0_ |= 8;
            this.positiveOffset_ = value;
        }

        /**
         * -9 clears bit 8 and resets the offset to 0.0f.
         */
        private void clearPositiveOffset() {
            this.bitField0_ &= -9;
            this.positiveOffset_ = 0.0f;
        }

        /**
         * Writes in field-number order 1 to 5, which puts intermediates after the last coordinate
         * on the wire; parsing stores each field separately, so only the order among intermediates
         * matters for the list.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getFirst());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getLast());
            }
            for (int i = 0; i < this.intermediate_.size(); i++) {
                output.writeMessage(3, this.intermediate_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeFloat(4, this.negativeOffset_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeFloat(5, this.positiveOffset_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * E.g. a reference with first and last of 10 bytes each, no intermediates and both offsets
         * set costs (1 + 1 + 10) * 2 + 5 + 5 = 34 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getFirst());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeMessageSize(2, getLast());
            }
            for (int i = 0; i < this.intermediate_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.intermediate_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeFloatSize(4, this.negativeOffset_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeFloatSize(5, this.positiveOffset_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses a location reference from bytes through the shared default prototype.
         */
        public static OLRLocationReference parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLocationReference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRLocationReference parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLocationReference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRLocationReference parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLocationReference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLocationReference parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLocationReference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLocationReference parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLocationReference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLocationReference parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLocationReference parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared empty location reference.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OLRLocationReference prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for a location reference; each mutator calls copyOnWrite, then
         * forwards to the message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<OLRLocationReference, Builder> implements OLRLocationReferenceOrBuilder {
            private Builder() {
                super(OLRLocationReference.DEFAULT_INSTANCE);
            }

            public boolean hasFirst() {
                return this.instance.hasFirst();
            }

            public OLRCoordinate getFirst() {
                return this.instance.getFirst();
            }

            public Builder setFirst(OLRCoordinate value) {
                copyOnWrite();
                this.instance.setFirst(value);
                return this;
            }

            public Builder setFirst(OLRCoordinate.Builder builderForValue) {
                copyOnWrite();
                this.instance.setFirst(builderForValue);
                return this;
            }

            /**
             * Copy on write, then the message-side merge of the first coordinate.
             */
            public Builder mergeFirst(OLRCoordinate value) {
                copyOnWrite();
                this.instance.mergeFirst(value);
                return this;
            }

            public Builder clearFirst() {
                copyOnWrite();
                this.instance.clearFirst();
                return this;
            }

            public boolean hasLast() {
                return this.instance.hasLast();
            }

            public OLRCoordinate getLast() {
                return this.instance.getLast();
            }

            public Builder setLast(OLRCoordinate value) {
                copyOnWrite();
                this.instance.setLast(value);
                return this;
            }

            public Builder setLast(OLRCoordinate.Builder builderForValue) {
                copyOnWrite();
                this.instance.setLast(builderForValue);
                return this;
            }

            public Builder mergeLast(OLRCoordinate value) {
                copyOnWrite();
                this.instance.mergeLast(value);
                return this;
            }

            public Builder clearLast() {
                copyOnWrite();
                this.instance.clearLast();
                return this;
            }

            public List<OLRCoordinate> getIntermediateList() {
                // Read-only wrapper over the instance's intermediate list.
                return Collections.unmodifiableList(this.instance.getIntermediateList());
            }

            public int getIntermediateCount() {
                return this.instance.getIntermediateCount();
            }

            public OLRCoordinate getIntermediate(int index) {
                return this.instance.getIntermediate(index);
            }

            public Builder setIntermediate(int index, OLRCoordinate value) {
                copyOnWrite();
                this.instance.setIntermediate(index, value);
                return this;
            }

            public Builder setIntermediate(int index, OLRCoordinate.Builder builderForValue) {
                copyOnWrite();
                this.instance.setIntermediate(index, builderForValue);
                return this;
            }

            public Builder addIntermediate(OLRCoordinate value) {
                copyOnWrite();
                this.instance.addIntermediate(value);
                return this;
            }

            public Builder addIntermediate(int index, OLRCoordinate value) {
                copyOnWrite();
                this.instance.addIntermediate(index, value);
                return this;
            }

            public Builder addIntermediate(OLRCoordinate.Builder builderForValue) {
                copyOnWrite();
                this.instance.addIntermediate(builderForValue);
                return this;
            }

            public Builder addIntermediate(int index, OLRCoordinate.Builder builderForValue) {
                copyOnWrite();
                this.instance.addIntermediate(index, builderForValue);
                return this;
            }

            /**
             * Copy on write, then bulk append of intermediates.
             */
            public Builder addAllIntermediate(Iterable<? extends OLRCoordinate> values) {
                copyOnWrite();
                this.instance.addAllIntermediate(values);
                return this;
            }

            public Builder clearIntermediate() {
                copyOnWrite();
                this.instance.clearIntermediate();
                return this;
            }

            public Builder removeIntermediate(int index) {
                copyOnWrite();
                this.instance.removeIntermediate(index);
                return this;
            }

            public boolean hasNegativeOffset() {
                return this.instance.hasNegativeOffset();
            }

            public float getNegativeOffset() {
                return this.instance.getNegativeOffset();
            }

            /**
             * Copy on write, then sets the negative offset and bit 4.
             */
            public Builder setNegativeOffset(float value) {
                copyOnWrite();
                this.instance.setNegativeOffset(value);
                return this;
            }

            public Builder clearNegativeOffset() {
                copyOnWrite();
                this.instance.clearNegativeOffset();
                return this;
            }

            public boolean hasPositiveOffset() {
                return this.instance.hasPositiveOffset();
            }

            public float getPositiveOffset() {
                return this.instance.getPositiveOffset();
            }

            public Builder setPositiveOffset(float value) {
                copyOnWrite();
                this.instance.setPositiveOffset(value);
                return this;
            }

            public Builder clearPositiveOffset() {
                copyOnWrite();
                this.instance.clearPositiveOffset();
                return this;
            }
        }

        /**
         * Dispatch point for the location reference.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OLRLocationReference();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, because IS_INITIALIZED returns the non-null default instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the intermediate list; single nested messages need no step here.
                    this.intermediate_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OLRLocationReference other = (OLRLocationReference) arg1;
                    // Nested coordinates are merged by the visitor, and intermediates from other
                    // are appended.
                    this.first_ = visitor.visitMessage(this.first_, other.first_);
                    this.last_ = visitor.visitMessage(this.last_, other.last_);
                    this.intermediate_ = visitor.visitList(this.intermediate_, other.intermediate_);
                    this.negativeOffset_ = visitor.visitFloat(hasNegativeOffset(), this.negativeOffset_, other.hasNegativeOffset(), other.negativeOffset_);
                    this.positiveOffset_ = visitor.visitFloat(hasPositiveOffset(), this.positiveOffset_, other.hasPositiveOffset(), other.positiveOffset_);
                    // Presence bits are unioned only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                OLRCoordinate.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.first_.toBuilder();
                                }
                                this.first_ = input.readMessage(OLRCoordinate.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.first_);
                                    this.first_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                OLRCoordinate.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder2 = this.last_.toBuilder();
                                }
                                this.last_ = input.readMessage(OLRCoordinate.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.last_);
                                    this.last_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                if (!this.intermediate_.isModifiable()) {
                                    this.intermediate_ = GeneratedMessageLite.mutableCopy(this.intermediate_);
                                }
                                this.intermediate_.add(input.readMessage(OLRCoordinate.parser(), extensionRegistry));
                            } else if (tag == 37) {
                                this.bitField0_ |= 4;
                                this.negativeOffset_ = input.readFloat();
                            } else if (tag == 45) {
                                this.bitField0_ |= 8;
                                this.positiveOffset_ = input.readFloat();
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial message and wraps the failure unchecked.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded parser creation.
                    if (PARSER == null) {
                        synchronized (OLRLocationReference.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty location reference.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OLRLocationReference getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OLRLocationReference> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by the location reference and its builder.
     */
    public interface OLRLocationReferenceOrBuilder extends MessageLiteOrBuilder {
        OLRCoordinate getFirst();

        OLRCoordinate getIntermediate(int i);

        int getIntermediateCount();

        List<OLRCoordinate> getIntermediateList();

        OLRCoordinate getLast();

        float getNegativeOffset();

        float getPositiveOffset();

        boolean hasFirst();

        boolean hasLast();

        boolean hasNegativeOffset();

        boolean hasPositiveOffset();
    }

    /**
     * Three optional scalars: int32 frc as field 1, int32 dnp as field 2, and a bool
     * againstDrivingDirection as field 3, with presence bits 1, 2 and 4.
     */
    public static final class OLRPathProperties extends GeneratedMessageLite<OLRPathProperties, OLRPathProperties.Builder> implements OLRPathPropertiesOrBuilder {
        public static final int AGAINSTDRIVINGDIRECTION_FIELD_NUMBER = 3;
        public static final int DNP_FIELD_NUMBER = 2;
        private static final OLRPathProperties DEFAULT_INSTANCE = new OLRPathProperties();
        public static final int FRC_FIELD_NUMBER = 1;
        private static volatile Parser<OLRPathProperties> PARSER;
        private boolean againstDrivingDirection_;
        /**
         * Presence bits: 1 frc, 2 dnp, 4 againstDrivingDirection.
         */
        private int bitField0_;
        private int dnp_;
        private int frc_;

        private OLRPathProperties() {
        }

        @Override
        public boolean hasFrc() {
            // Presence test; getFrc returns 0 both when unset and when set to 0.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getFrc() {
            return this.frc_;
        }

        /**
         * Any int is accepted and stored as given; no range is checked.
         */
        private void setFrc(int value) {
            this.bitField0_ |= 1;
            this.frc_ = value;
        }

        private void clearFrc() {
            this.bitField0_ &= -2;
            this.frc_ = 0;
        }

        @Override
        public boolean hasDnp() {
            // Presence test for dnp, bit 2.
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getDnp() {
            return this.dnp_;
        }

        private void setDnp(int value) {
            this.bitField0_ |= 2;
            this.dnp_ = value;
        }

        private void clearDnp() {
            // -3 clears bit 2 and resets dnp to 0.
            this.bitField0_ &= -3;
            this.dnp_ = 0;
        }

        @Override
        public boolean hasAgainstDrivingDirection() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Returns false both when unset and when set to false; only hasAgainstDrivingDirection
         * tells them apart.
         */
        @Override
        public boolean getAgainstDrivingDirection() {
            return this.againstDrivingDirection_;
        }

        /**
         * Sets bit 4 even for false, so an explicit false is still written.
         */
        private void setAgainstDrivingDirection(boolean value) {
            this.bitField0_ |= 4;
            this.againstDrivingDirection_ = value;
        }

        private void clearAgainstDrivingDirection() {
            this.bitField0_ &= -5;
            this.againstDrivingDirection_ = false;
        }

        /**
         * Present fields go out in number order, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.frc_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.dnp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.againstDrivingDirection_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * E.g. frc 3, dnp 200 and a bool set: (1 + 1) + (1 + 2) + (1 + 1) = 7 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.frc_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(2, this.dnp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeBoolSize(3, this.againstDrivingDirection_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses path properties from bytes through the shared default prototype.
         */
        public static OLRPathProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRPathProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRPathProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRPathProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRPathProperties parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRPathProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRPathProperties parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRPathProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRPathProperties parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRPathProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRPathProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRPathProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared empty path properties.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OLRPathProperties prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for path properties; copy on write, then forward.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<OLRPathProperties, Builder> implements OLRPathPropertiesOrBuilder {
            private Builder() {
                super(OLRPathProperties.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasFrc() {
                return this.instance.hasFrc();
            }

            @Override
            public int getFrc() {
                return this.instance.getFrc();
            }

            public Builder setFrc(int value) {
                copyOnWrite();
                this.instance.setFrc(value);
                return this;
            }

            public Builder clearFrc() {
                copyOnWrite();
                this.instance.clearFrc();
                return this;
            }

            @Override
            public boolean hasDnp() {
                return this.instance.hasDnp();
            }

            @Override
            public int getDnp() {
                return this.instance.getDnp();
            }

            public Builder setDnp(int value) {
                copyOnWrite();
                this.instance.setDnp(value);
                return this;
            }

            public Builder clearDnp() {
                copyOnWrite();
                this.instance.clearDnp();
                return this;
            }

            @Override
            public boolean hasAgainstDrivingDirection() {
                return this.instance.hasAgainstDrivingDirection();
            }

            @Override
            public boolean getAgainstDrivingDirection() {
                return this.instance.getAgainstDrivingDirection();
            }

            public Builder setAgainstDrivingDirection(boolean value) {
                copyOnWrite();
                this.instance.setAgainstDrivingDirection(value);
                return this;
            }

            public Builder clearAgainstDrivingDirection() {
                copyOnWrite();
                this.instance.clearAgainstDrivingDirection();
                return this;
            }
        }

        /**
         * Dispatch point for path properties.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OLRPathProperties();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, as IS_INITIALIZED returns the non-null default instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No list fields, so freezing has nothing to do.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OLRPathProperties other = (OLRPathProperties) arg1;
                    // Each scalar from other wins only when other has it set.
                    this.frc_ = visitor.visitInt(hasFrc(), this.frc_, other.hasFrc(), other.frc_);
                    this.dnp_ = visitor.visitInt(hasDnp(), this.dnp_, other.hasDnp(), other.dnp_);
                    this.againstDrivingDirection_ = visitor.visitBoolean(hasAgainstDrivingDirection(), this.againstDrivingDirection_, other.hasAgainstDrivingDirection(), other.againstDrivingDirection_);
                    // Bits are ORed only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                this.bitField0_ |= 1;
                                this.frc_ = input.readInt32();
                            } else if (tag == 16) {
                                this.bitField0_ |= 2;
                                this.dnp_ = input.readInt32();
                            } else if (tag == 24) {
                                this.bitField0_ |= 4;
                                this.againstDrivingDirection_ = input.readBool();
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded parser creation.
                    if (PARSER == null) {
                        synchronized (OLRPathProperties.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty path properties.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OLRPathProperties getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OLRPathProperties> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by path properties and their builder.
     */
    public interface OLRPathPropertiesOrBuilder extends MessageLiteOrBuilder {
        boolean getAgainstDrivingDirection();

        int getDnp();

        int getFrc();

        boolean hasAgainstDrivingDirection();

        boolean hasDnp();

        boolean hasFrc();
    }

    /**
     * Three optional fields: int32 frc as field 1, the form-of-way enum as field 2, and int32
     * bearing as field 3, with presence bits 1, 2 and 4.
     */
    public static final class OLRLineProperties extends GeneratedMessageLite<OLRLineProperties, OLRLineProperties.Builder> implements OLRLinePropertiesOrBuilder {
        public static final int BEARING_FIELD_NUMBER = 3;
        private static final OLRLineProperties DEFAULT_INSTANCE = new OLRLineProperties();
        public static final int FOW_FIELD_NUMBER = 2;
        public static final int FRC_FIELD_NUMBER = 1;
        private static volatile Parser<OLRLineProperties> PARSER;
        private int bearing_;
        private int bitField0_;
        /**
         * Holds the enum's wire number rather than the constant; setFow and the parser store only
         * numbers that have a constant.
         */
        private int fow_;
        private int frc_;

        private OLRLineProperties() {
        }

        @Override
        public boolean hasFrc() {
            // Presence test for frc, bit 1.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getFrc() {
            return this.frc_;
        }

        private void setFrc(int value) {
            this.bitField0_ |= 1;
            this.frc_ = value;
        }

        private void clearFrc() {
            this.bitField0_ &= -2;
            this.frc_ = 0;
        }

        @Override
        public boolean hasFow() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Maps the stored number back to a constant, e.g. fow_ 6 gives OLRFOW_SLIPROAD; a number
         * without a constant would come back as OLRFOW_UNDEFINED rather than null.
         */
        @Override
        public OLRFormOfWay getFow() {
            OLRFormOfWay result = OLRFormOfWay.forNumber(this.fow_);
            return result == null ? OLRFormOfWay.OLRFOW_UNDEFINED : result;
        }

        /**
         * Stores the constant's number and sets bit 2; null throws before either changes.
         */
        private void setFow(OLRFormOfWay value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.fow_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        private void clearFow() {
            this.bitField0_ &= -3;
            // 0 is OLRFOW_UNDEFINED's number, so a cleared field reads back as that constant.
            this.fow_ = 0;
        }

        @Override
        public boolean hasBearing() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getBearing() {
            // Returned as stored; no range check is made on bearing.
            return this.bearing_;
        }

        private void setBearing(int value) {
            this.bitField0_ |= 4;
            this.bearing_ = value;
        }

        private void clearBearing() {
            this.bitField0_ &= -5;
            this.bearing_ = 0;
        }

        /**
         * The enum goes out as its raw number through writeEnum; other fields follow number order.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.frc_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.fow_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.bearing_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * An enum costs like an int32 varint, e.g. fow 6 takes 1 + 1 = 2 bytes and bearing 300
         * takes 1 + 2 = 3.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.frc_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.fow_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeInt32Size(3, this.bearing_);
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses line properties from bytes through the shared default prototype.
         */
        public static OLRLineProperties parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLineProperties parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRLineProperties parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLineProperties parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRLineProperties parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLineProperties parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLineProperties parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLineProperties parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLineProperties parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRLineProperties parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRLineProperties parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRLineProperties parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared empty line properties.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OLRLineProperties prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for line properties; copy on write, then forward.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<OLRLineProperties, Builder> implements OLRLinePropertiesOrBuilder {
            private Builder() {
                super(OLRLineProperties.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasFrc() {
                return this.instance.hasFrc();
            }

            @Override
            public int getFrc() {
                return this.instance.getFrc();
            }

            public Builder setFrc(int value) {
                copyOnWrite();
                this.instance.setFrc(value);
                return this;
            }

            public Builder clearFrc() {
                copyOnWrite();
                this.instance.clearFrc();
                return this;
            }

            @Override
            public boolean hasFow() {
                return this.instance.hasFow();
            }

            @Override
            public OLRFormOfWay getFow() {
                return this.instance.getFow();
            }

            /**
             * Copy on write, then the null-checking message-side setFow.
             */
            public Builder setFow(OLRFormOfWay value) {
                copyOnWrite();
                this.instance.setFow(value);
                return this;
            }

            public Builder clearFow() {
                copyOnWrite();
                this.instance.clearFow();
                return this;
            }

            @Override
            public boolean hasBearing() {
                return this.instance.hasBearing();
            }

            @Override
            public int getBearing() {
                return this.instance.getBearing();
            }

            public Builder setBearing(int value) {
                copyOnWrite();
                this.instance.setBearing(value);
                return this;
            }

            public Builder clearBearing() {
                copyOnWrite();
                this.instance.clearBearing();
                return this;
            }
        }

        /**
         * Dispatch point for line properties.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OLRLineProperties();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, since IS_INITIALIZED returns the non-null default instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No list fields, so nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OLRLineProperties other = (OLRLineProperties) arg1;
                    this.frc_ = visitor.visitInt(hasFrc(), this.frc_, other.hasFrc(), other.frc_);
                    // fow is merged as a plain int, keeping the stored number as it is.
                    this.fow_ = visitor.visitInt(hasFow(), this.fow_, other.hasFow(), other.fow_);
                    this.bearing_ = visitor.visitInt(hasBearing(), this.bearing_, other.hasBearing(), other.bearing_);
                    // Bits are ORed only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 8) {
                                // Tag 8 is field 1 as a varint.
                                this.bitField0_ |= 1;
                                this.frc_ = input.readInt32();
                            } else if (tag == 16) {
                                // Tag 16 is (2 << 3) | 0, field 2 as a varint; the number is
                                // checked before anything is stored.
                                int value = input.readEnum();
                                // Unknown enum numbers are kept as unknown varint fields.
                                if (OLRFormOfWay.forNumber(value) == null) {
                                    // On this branch fow_ and bit 2 stay as they were, so hasFow
                                    // and getFow report the earlier state, while writeTo still
                                    // emits the number from unknownFields.
                                    super.mergeVarintField(2, value);
                                } else {
                                    this.bitField0_ |= 2;
                                    this.fow_ = value;
                                }
                            } else if (tag == 24) {
                                // Tag 24 is field 3 as a varint; the last bearing read wins.
                                this.bitField0_ |= 4;
                                this.bearing_ = input.readInt32();
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial message and wraps the failure unchecked.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded parser creation.
                    if (PARSER == null) {
                        synchronized (OLRLineProperties.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty line properties.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OLRLineProperties getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OLRLineProperties> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by line properties and their builder.
     */
    public interface OLRLinePropertiesOrBuilder extends MessageLiteOrBuilder {
        int getBearing();

        OLRFormOfWay getFow();

        int getFrc();

        boolean hasBearing();

        boolean hasFow();

        boolean hasFrc();
    }

    /**
     * Coordinate: float lat as field 1, float lng as field 2, nested line properties as field 4
     * and path properties as field 5; no branch handles field 3, so such a tag is kept as an
     * unknown field.
     */
    public static final class OLRCoordinate extends GeneratedMessageLite<OLRCoordinate, OLRCoordinate.Builder> implements OLRCoordinateOrBuilder {
        private static final OLRCoordinate DEFAULT_INSTANCE = new OLRCoordinate();
        public static final int LAT_FIELD_NUMBER = 1;
        public static final int LINEPROPERTIES_FIELD_NUMBER = 4;
        public static final int LNG_FIELD_NUMBER = 2;
        private static volatile Parser<OLRCoordinate> PARSER;
        public static final int PATHPROPERTIES_FIELD_NUMBER = 5;
        /**
         * Presence bits: 1 lat, 2 lng, 4 line properties, 8 path properties.
         */
        private int bitField0_;
        /**
         * Stored as a 32-bit float, which keeps roughly seven significant decimal digits.
         */
        private float lat_;
        private OLRLineProperties lineProperties_;
        private float lng_;
        private OLRPathProperties pathProperties_;

        private OLRCoordinate() {
        }

        @Override
        public boolean hasLat() {
            // Presence test; getLat returns 0.0f both when unset and when set to zero.
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public float getLat() {
            return this.lat_;
        }

        /**
         * Any float is accepted; no latitude range is checked here.
         */
        private void setLat(float value) {
            this.bitField0_ |= 1;
            this.lat_ = value;
        }

        private void clearLat() {
            this.bitField0_ &= -2;
            this.lat_ = 0.0f;
        }

        @Override
        public boolean hasLng() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public float getLng() {
            return this.lng_;
        }

        /**
         * Any float is accepted for longitude as well.
         */
        private void setLng(float value) {
            this.bitField0_ |= 2;
            this.lng_ = value;
        }

        private void clearLng() {
            this.bitField0_ &= -3;
            this.lng_ = 0.0f;
        }

        @Override
        public boolean hasLineProperties() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Never null: an unset field returns the shared empty line properties.
         */
        @Override
        public OLRLineProperties getLineProperties() {
            if (this.lineProperties_ == null) {
                return OLRLineProperties.getDefaultInstance();
            }
            return this.lineProperties_;
        }

        private void setLineProperties(OLRLineProperties value) {
            if (value != null) {
                this.lineProperties_ = value;
                this.bitField0_ |= 4;
                return;
            }
            throw new NullPointerException();
        }

        private void setLineProperties(OLRLineProperties.Builder builderForValue) {
            this.lineProperties_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        /**
         * A plain store when empty or default; otherwise a field-by-field merge, e.g. stored frc 2
         * merged with a value holding only bearing 90 keeps both.
         */
        private void mergeLineProperties(OLRLineProperties value) {
            if (this.lineProperties_ == null || this.lineProperties_ == OLRLineProperties.getDefaultInstance()) {
                this.lineProperties_ = value;
            } else {
                this.lineProperties_ = OLRLineProperties.newBuilder(this.lineProperties_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        /**
         * Field back to null; -5 clears bit 4 only.
         */
        private void clearLineProperties() {
            this.lineProperties_ = null;
            this.bitField0_ &= -5;
        }

        @Override
        public boolean hasPathProperties() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Never null, with the same default fallback for path properties.
         */
        @Override
        public OLRPathProperties getPathProperties() {
            if (this.pathProperties_ == null) {
                return OLRPathProperties.getDefaultInstance();
            }
            return this.pathProperties_;
        }

        private void setPathProperties(OLRPathProperties value) {
            if (value != null) {
                this.pathProperties_ = value;
                this.bitField0_ |= 8;
                return;
            }
            throw new NullPointerException();
        }

        private void setPathProperties(OLRPathProperties.Builder builderForValue) {
            this.pathProperties_ = builderForValue.build();
            this.bitField0_ |= 8;
        }

        /**
         * Same merge rule for path properties.
         */
        private void mergePathProperties(OLRPathProperties value) {
            if (this.pathProperties_ == null || this.pathProperties_ == OLRPathProperties.getDefaultInstance()) {
                this.pathProperties_ = value;
            } else {
                this.pathProperties_ = OLRPathProperties.newBuilder(this.pathProperties_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 8;
        }

        /**
         * -9 clears bit 8 only.
         */
        private void clearPathProperties() {
            this.pathProperties_ = null;
            this.bitField0_ &= -9;
        }

        /**
         * Writes fields 1, 2, 4 and 5 in that order when present, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeFloat(1, this.lat_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeFloat(2, this.lng_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(4, getLineProperties());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeMessage(5, getPathProperties());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * lat and lng cost 5 bytes each when present, so a coordinate with only those two set is
         * 10 bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeFloatSize(1, this.lat_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeFloatSize(2, this.lng_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeMessageSize(4, getLineProperties());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeMessageSize(5, getPathProperties());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        /**
         * Parses a coordinate from bytes through the shared default prototype.
         */
        public static OLRCoordinate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRCoordinate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRCoordinate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRCoordinate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static OLRCoordinate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRCoordinate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRCoordinate parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRCoordinate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRCoordinate parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static OLRCoordinate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static OLRCoordinate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static OLRCoordinate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder over the shared empty coordinate.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OLRCoordinate prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for a coordinate; copy on write, then forward.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<OLRCoordinate, Builder> implements OLRCoordinateOrBuilder {
            private Builder() {
                super(OLRCoordinate.DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasLat() {
                return this.instance.hasLat();
            }

            @Override
            public float getLat() {
                return this.instance.getLat();
            }

            public Builder setLat(float value) {
                copyOnWrite();
                this.instance.setLat(value);
                return this;
            }

            public Builder clearLat() {
                copyOnWrite();
                this.instance.clearLat();
                return this;
            }

            @Override
            public boolean hasLng() {
                return this.instance.hasLng();
            }

            @Override
            public float getLng() {
                return this.instance.getLng();
            }

            public Builder setLng(float value) {
                copyOnWrite();
                this.instance.setLng(value);
                return this;
            }

            public Builder clearLng() {
                copyOnWrite();
                this.instance.clearLng();
                return this;
            }

            @Override
            public boolean hasLineProperties() {
                return this.instance.hasLineProperties();
            }

            @Override
            public OLRLineProperties getLineProperties() {
                return this.instance.getLineProperties();
            }

            public Builder setLineProperties(OLRLineProperties value) {
                copyOnWrite();
                this.instance.setLineProperties(value);
                return this;
            }

            public Builder setLineProperties(OLRLineProperties.Builder builderForValue) {
                copyOnWrite();
                this.instance.setLineProperties(builderForValue);
                return this;
            }

            /**
             * Copy on write, then the message-side merge of line properties.
             */
            public Builder mergeLineProperties(OLRLineProperties value) {
                copyOnWrite();
                this.instance.mergeLineProperties(value);
                return this;
            }

            public Builder clearLineProperties() {
                copyOnWrite();
                this.instance.clearLineProperties();
                return this;
            }

            @Override
            public boolean hasPathProperties() {
                return this.instance.hasPathProperties();
            }

            @Override
            public OLRPathProperties getPathProperties() {
                return this.instance.getPathProperties();
            }

            public Builder setPathProperties(OLRPathProperties value) {
                copyOnWrite();
                this.instance.setPathProperties(value);
                return this;
            }

            public Builder setPathProperties(OLRPathProperties.Builder builderForValue) {
                copyOnWrite();
                this.instance.setPathProperties(builderForValue);
                return this;
            }

            public Builder mergePathProperties(OLRPathProperties value) {
                copyOnWrite();
                this.instance.mergePathProperties(value);
                return this;
            }

            public Builder clearPathProperties() {
                copyOnWrite();
                this.instance.clearPathProperties();
                return this;
            }
        }

        /**
         * Dispatch point for coordinates.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new OLRCoordinate();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, as IS_INITIALIZED returns the non-null default instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No list fields, so nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    OLRCoordinate other = (OLRCoordinate) arg1;
                    // Floats merge by presence: other's value wins only when other has it set.
                    this.lat_ = visitor.visitFloat(hasLat(), this.lat_, other.hasLat(), other.lat_);
                    this.lng_ = visitor.visitFloat(hasLng(), this.lng_, other.hasLng(), other.lng_);
                    // Nested property messages are merged by the visitor rather than replaced.
                    this.lineProperties_ = visitor.visitMessage(this.lineProperties_, other.lineProperties_);
                    this.pathProperties_ = visitor.visitMessage(this.pathProperties_, other.pathProperties_);
                    // Bits are ORed only for a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 13) {
                                this.bitField0_ |= 1;
                                this.lat_ = input.readFloat();
                            } else if (tag == 21) {
                                this.bitField0_ |= 2;
                                this.lng_ = input.readFloat();
                            } else if (tag == 34) {
                                OLRLineProperties.Builder subBuilder = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    subBuilder = this.lineProperties_.toBuilder();
                                }
                                this.lineProperties_ = input.readMessage(OLRLineProperties.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.lineProperties_);
                                    this.lineProperties_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (tag == 42) {
                                OLRPathProperties.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 8) == 8) {
                                    subBuilder2 = this.pathProperties_.toBuilder();
                                }
                                this.pathProperties_ = input.readMessage(OLRPathProperties.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.pathProperties_);
                                    this.pathProperties_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 8;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partial coordinate and wraps the failure unchecked.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException ioException) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(ioException.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded parser creation.
                    if (PARSER == null) {
                        synchronized (OLRCoordinate.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared empty coordinate that the getters above fall back to.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static OLRCoordinate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser shared through GET_PARSER; the location reference's parse loop uses it for its
         * first, last and intermediate coordinates.
         */
        public static Parser<OLRCoordinate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by the coordinate message and its builder.
     */
    public interface OLRCoordinateOrBuilder extends MessageLiteOrBuilder {
        float getLat();

        OLRLineProperties getLineProperties();

        float getLng();

        OLRPathProperties getPathProperties();

        boolean hasLat();

        boolean hasLineProperties();

        boolean hasLng();

        boolean hasPathProperties();
    }
}
