/*
 * Defines protobuf-lite message and enum types for the guidance model: three messages (Agency,
 * LegTime, Failure), each with a Builder and a read-only interface, plus three enums that map wire
 * numbers to constants. Bytes come in through each message's static PARSER, whose parsePartialFrom
 * runs a private stream constructor. That constructor reads tagged fields, records their presence
 * in bitField0_, and keeps unrecognised fields as raw bytes. Bytes go out through writeTo, which
 * emits only fields whose presence bit is set and then those raw bytes. Builders collect values
 * and presence bits, buildPartial copies both into a new message, and build also rejects a message
 * whose required fields are unset.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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
import java.io.ObjectStreamException;

/**
 * Holder for the nested message, builder, interface and enum types; the private constructor stops
 * instances of the holder itself, so its members are reached only as Common.X.
 */
public final class Common {
    private Common() {
    }

    /**
     * None of the types here declare extensions, so the body leaves the registry as it was;
     * callers may still pass a registry to the parse overloads, which hand it on to the stream
     * constructors.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Enum whose wire numbers run 0 to 13 with no gaps; the second constructor argument is the
     * wire number, and for this enum it equals the first, so UNKNOWN is both the first constant
     * and wire number 0.
     */
    public enum VehicleType implements Internal.EnumLite {
        UNKNOWN(0, 0),
        AUTOMOBILE(1, 1),
        AUTOMOBILE_RENTAL(2, 2),
        FOOT(3, 3),
        CYCLE(4, 4),
        CYCLE_RENTAL(5, 5),
        STREETCAR(6, 6),
        METRO_RAILCAR(7, 7),
        REGIONAL_RAILCAR(8, 8),
        BUS(9, 9),
        FERRY(10, 10),
        CABLECAR(11, 11),
        GONDOLA(12, 12),
        FUNICULAR(13, 13);

        /**
         * These constants repeat each constant's wire number as a compile-time int, so callers can
         * switch on a raw number read elsewhere without first calling valueOf.
         */
        public static final int AUTOMOBILE_VALUE = 1;
        public static final int AUTOMOBILE_RENTAL_VALUE = 2;
        public static final int FOOT_VALUE = 3;
        public static final int CYCLE_VALUE = 4;
        public static final int CYCLE_RENTAL_VALUE = 5;
        public static final int STREETCAR_VALUE = 6;
        public static final int METRO_RAILCAR_VALUE = 7;
        public static final int REGIONAL_RAILCAR_VALUE = 8;
        public static final int BUS_VALUE = 9;
        public static final int FERRY_VALUE = 10;
        public static final int CABLECAR_VALUE = 11;
        public static final int GONDOLA_VALUE = 12;
        public static final int FUNICULAR_VALUE = 13;
        public static final int UNKNOWN_VALUE = 0;
        /**
         * Lookup object returned by internalGetValueMap for the protobuf runtime; it simply
         * delegates to valueOf, so an unrecognised number yields null rather than an exception.
         */
        private static Internal.EnumLiteMap<VehicleType> internalValueMap = new Internal.EnumLiteMap<VehicleType>() {
            @Override
            public VehicleType findValueByNumber(int number) {
                return VehicleType.valueOf(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * The index argument is not stored; only value is kept, and value is what getNumber
         * reports and what a message would write to the wire for this constant.
         */
        private VehicleType(int index, int value) {
            this.value = value;
        }

        /**
         * Maps a wire number back to its constant by a plain switch; for example 9 gives BUS and
         * 13 gives FUNICULAR. Any number outside 0 to 13, including negative ones, falls past the
         * switch and returns null, so callers must check for null before using the result.
         */
        public static VehicleType valueOf(int value) {
            switch (value) {
                case 0: {
                    return UNKNOWN;
                }
                case 1: {
                    return AUTOMOBILE;
                }
                case 2: {
                    return AUTOMOBILE_RENTAL;
                }
                case 3: {
                    return FOOT;
                }
                case 4: {
                    return CYCLE;
                }
                case 5: {
                    return CYCLE_RENTAL;
                }
                case 6: {
                    return STREETCAR;
                }
                case 7: {
                    return METRO_RAILCAR;
                }
                case 8: {
                    return REGIONAL_RAILCAR;
                }
                case 9: {
                    return BUS;
                }
                case 10: {
                    return FERRY;
                }
                case 11: {
                    return CABLECAR;
                }
                case 12: {
                    return GONDOLA;
                }
                case 13: {
                    return FUNICULAR;
                }
            }
            return null;
        }

        /**
         * Hands the runtime the shared lookup object defined above; the same instance is returned
         * on each call.
         */
        public static Internal.EnumLiteMap<VehicleType> internalGetValueMap() {
            return internalValueMap;
        }

    }

    /**
     * Message with two string fields, id (field 1) and name (field 2), and isInitialized requires
     * both. Presence is kept in bitField0_, with 0x1 for id and 0x2 for name. Values can arrive
     * from the stream constructor or from Builder.buildPartial.
     */
    public

            static final class Agency extends AbstractMessageLite<Agency, Agency.Builder> implements AgencyOrBuilder {
        /**
         * Shared empty instance created in the static block. Its strings are empty and no presence
         * bits are set, so its isInitialized returns false, and Builder.mergeFrom recognises it by
         * identity and skips it.
         */
        private static final Agency defaultInstance;
        /**
         * Used by each static parseFrom overload and by Builder.mergeFrom. parsePartialFrom runs
         * the stream constructor, which checks no required fields; the parser's non-partial parse
         * methods apply that check afterwards and reject a message lacking id or name.
         */
        public static Parser<Agency> PARSER = new AbstractParser<Agency>() {
            @Override
            public Agency parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Agency(input, extensionRegistry);
            }
        };
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Raw bytes of fields the stream constructor did not recognise. writeTo re-emits them
         * unchanged after the known fields, and getSerializedSize counts their length, so a round
         * trip through this class keeps them intact.
         */
        private final ByteString unknownFields;
        /**
         * Presence bits, where 0x1 means id was parsed or set and 0x2 means name was. A field
         * whose bit is clear is left out by writeTo and getSerializedSize even if its stored value
         * is non-empty.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. getId and getIdBytes convert between the two on
         * demand and store the converted form back, so the field's runtime type can change between
         * calls.
         */
        private Object id_;
        private Object name_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means a required field is missing,
         * and 1 means both are present.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 until getSerializedSize first runs. After that the stored byte count is returned
         * directly, which relies on the presence bits and values not changing once the message is
         * handed out.
         */
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;

        /**
         * Copies only the builder's unknown fields. The field values and presence bits are
         * assigned by buildPartial right after this constructor returns.
         */
        private Agency(Builder builder) {
            super();
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static block to make defaultInstance. The flag is never read, and the
         * fields stay null until initFields is called on the result.
         */
        private Agency(boolean noInit) {
            unknownFields = ByteString.EMPTY;
        }

        public static Agency getDefaultInstance() {
            return defaultInstance;
        }

        public Agency getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tag and value pairs until readTag returns 0 or skipField reports an end-group tag.
         * Each tag packs (field number << 3) | wire type: 10 is field 1 and 18 is field 2, both of
         * wire type 2 (length-delimited). If a tag repeats, the later value overwrites the earlier
         * one, so the last occurrence wins.
         */
        private Agency(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Sets empty strings first so that a field absent from the input still has a non-null
            // value; bitField0_ stays 0 for it.
            initFields();
            // skipField copies unrecognised fields into this buffer through unknownOut, and the
            // finally block turns it into the unknownFields byte string.
            ByteString.Output unknownFields = ByteString.newOutput();
            CodedOutputStream unknownOut = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, including when a length limit set
                    // on the stream has been reached, and the case below treats that as the end of
                    // the message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Receives any tag not matched by a case, including a known field number
                        // sent with an unexpected wire type, since that produces a different tag
                        // value. Java matches case labels whatever their position, so placing
                        // default first changes nothing.
                        default: {
                            // skipField returns false for an end-group tag, and the loop then
                            // stops as if the message had ended.
                            if (!input.skipField(tag, unknownOut)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // The bytes are stored without UTF-8 checking; decoding waits until
                            // getId is called, and a message that only re-serialises them never
                            // decodes them at all.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            id_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 2;
                            name_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rewrapped as an InvalidProtocolBufferException that
                // keeps only the original message text, with the partial message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so a partial message attached to an exception
                // also carries the unknown fields read so far. A failure of flush is ignored, and
                // the inner finally still assigns unknownFields on that path.
                try {
                    unknownOut.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
            }
        }

        /**
         * Resets values only, not bitField0_, so fields given defaults here still report as
         * absent.
         */
        private void initFields() {
            id_ = "";
            name_ = "";
        }

        /**
         * Presence depends only on bit 0x1, not on the value, so an id explicitly set to the empty
         * string still reports true.
         */
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public String getId() {
            // Decodes bytes to String on demand. The String is cached only when bs.isValidUtf8() is true, so
            // bytes that fail the check are decoded again on every call rather than stored in an
            // altered form.
            Object ref = id_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    id_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getIdBytes() {
            Object ref = id_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Works like getId for field 2. The two fields keep separate storage, so decoding or
         * encoding one has no effect on the other.
         */
        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    name_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Returns the same static PARSER that the static parseFrom overloads use.
         */
        @Override
        public Parser<Agency> getParserForType() {
            return PARSER;
        }

        /**
         * Returns a fresh empty builder, unrelated to this instance's values; toBuilder is the
         * method that copies them.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields whose presence bits are set in prototype, plus its unknown
         * fields. Passing the default instance gives an empty builder, because mergeFrom returns
         * early for that exact object.
         */
        public static Builder newBuilder(Agency prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Both id and name are required. For example, a message parsed from bytes holding only tag
         * 10 has bitField0_ 0x1; hasName fails, 0 is cached, and every later call returns false
         * without re-checking. The cache holds because bitField0_ is set only in the stream
         * constructor and in buildPartial, before the message reaches callers.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before writing; the write below does not use the
            // returned value.
            getSerializedSize();
            // Writes fields in field-number order, each only when its presence bit is set, and
            // then the unknown bytes exactly as they were read.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getNameBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Sums the encoded length of each present field plus the unknown bytes. For example, id
         * "ab" and name "xyz" give (1 tag + 1 length + 2) + (1 + 1 + 3) = 9 bytes, which is cached
         * for later calls.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getNameBytes());
            }
            // The unknown bytes are counted at their raw length, because writeTo copies them out
            // with writeRawBytes and adds no tag or length of its own.
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each static parseFrom overload delegates to PARSER. A complete parse then also checks
         * required fields and throws if id or name is missing, unlike Builder.mergeFrom, which
         * accepts partial data.
         */
        public static Agency parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Agency parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Agency parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Agency parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Agency parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Agency parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo.
         * If the stream is already at its end, the parser returns null instead of throwing, so
         * callers reading a sequence can stop on null.
         */
        public static Agency parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Agency parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position until readTag yields 0, so the stream must end
         * where the message ends, or carry a length limit, for the read to stop at the right
         * place.
         */
        public static Agency parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Agency parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }


        /**
         * Returns a new builder with no presence bits set and empty strings.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }


        static {
            // Builds the shared empty instance through the flag constructor, then initFields
            // replaces its null references with empty strings, so the getters on the default
            // instance return "".
            defaultInstance = new Agency(true);
            defaultInstance.initFields();
        }

        /**
         * Mutable accumulator for an Agency: setters store values and raise presence bits,
         * buildPartial copies both into a new message, and build also insists on id and name. The
         * builder can be reused after a build, because it passes on references to String or
         * ByteString values, which cannot be changed.
         */
        public static final class Builder extends AbstractMessageLite.Builder<Agency, Builder> implements AgencyOrBuilder {
            /**
             * Collects the unknown bytes of each message merged in, by concatenation in merge
             * order; clear resets it to empty.
             */
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            /**
             * Hook the protobuf base builder calls when merging a message of this type; it routes
             * to the typed mergeFrom below.
             */
            @Override
            protected Builder internalMergeFrom(Agency message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private Object id_ = "";
            private Object name_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Agency has no nested message fields, so there is nothing to create ahead of time and
             * the body is empty.
             */
            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Puts the builder back to the state of a new one: empty strings, no presence bits and
             * no unknown fields.
             */
            @Override
            public Builder clear() {
                unknownFields = ByteString.EMPTY;
                id_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            /**
             * Copies through buildPartial rather than build, so a clone can be made even while id
             * or name is unset. It keeps the same presence bits and unknown fields.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Agency getDefaultInstanceForType() {
                return Agency.getDefaultInstance();
            }

            @Override
            public Common.Agency build() {
                Agency result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Common.Agency buildPartial() {
                Agency result = new Agency(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.id_ = id_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name_ = name_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields present in other, and absent fields keep the builder's
             * current values. The identity check skips the default instance, and other's unknown
             * bytes are appended after the builder's own.
             */
            public Builder mergeFrom(Agency other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasId()) {
                    bitField0_ |= 0x00000001;
                    id_ = other.id_;
                }
                if (other.hasName()) {
                    bitField0_ |= 0x00000002;
                    name_ = other.name_;
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasId()) {

                    return false;
                }
                if (!hasName()) {

                    return false;
                }
                return true;
            }

            /**
             * If parsing fails, the partial message attached to the exception is merged in the
             * finally block before the exception propagates, so the builder keeps the fields read
             * up to the error. Required fields are not checked here.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Agency parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Agency) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        id_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getIdBytes() {
                Object ref = id_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException. An empty string is accepted and still marks
             * id as present, which is enough for build.
             */
            public Builder setId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;

                return this;
            }

            /**
             * Clears the presence bit and takes the value from the default instance, which is the
             * empty string, so a later build without setId fails.
             */
            public Builder clearId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                id_ = getDefaultInstance().getId();
                return this;
            }

            /**
             * Stores the bytes as given, without UTF-8 checking. writeTo sends them out unchanged,
             * and getId decides later whether they can be cached as a String.
             */
            public Builder setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                id_ = value;

                return this;
            }

            @Override
            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        name_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Same contract as setId, for field 2 and presence bit 0x2.
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;

                return this;
            }

            /**
             * Clears bit 0x2 and restores the empty default, so build fails until a name is set
             * again.
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = getDefaultInstance().getName();
                return this;
            }

            /**
             * Same contract as setIdBytes, for the name field.
             */
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;

                return this;
            }

        }


    }

    /**
     * Message with three string fields and two doubles. traversalBegin (field 2) and traversalEnd
     * (field 3) are required by isInitialized, while waitBegin (field 1), waitDuration (field 4)
     * and traversalDuration (field 5) are optional. Presence bits run from 0x1 to 0x10 in
     * field-number order.
     */
    public static final class LegTime extends AbstractMessageLite<LegTime, LegTime.Builder> implements LegTimeOrBuilder {
        private static final LegTime defaultInstance;
        public static Parser<LegTime> PARSER = new AbstractParser<LegTime>() {
            @Override
            public LegTime parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LegTime(input, extensionRegistry);
            }
        };
        public static final int WAITBEGIN_FIELD_NUMBER = 1;
        public static final int TRAVERSALBEGIN_FIELD_NUMBER = 2;
        public static final int TRAVERSALEND_FIELD_NUMBER = 3;
        public static final int WAITDURATION_FIELD_NUMBER = 4;
        public static final int TRAVERSALDURATION_FIELD_NUMBER = 5;
        private final ByteString unknownFields;
        private int bitField0_;
        /**
         * Each of the three string slots holds a String or a ByteString and is converted lazily by
         * its pair of getters, as in Agency.
         */
        private Object waitBegin_;
        private Object traversalBegin_;
        private Object traversalEnd_;
        /**
         * The doubles have no lazy form. 0.0 is the default and presence is tracked separately, so
         * an explicit 0.0 and an absent value differ only in bitField0_.
         */
        private double waitDuration_;
        private double traversalDuration_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;

        private LegTime(Builder builder) {
            super();
            unknownFields = builder.getUnknownFields();
        }

        private LegTime(boolean noInit) {
            unknownFields = ByteString.EMPTY;
        }

        public static LegTime getDefaultInstance() {
            return defaultInstance;
        }

        public LegTime getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Same loop as Agency's stream constructor. The doubles use wire type 1 (fixed 64-bit), so
         * field 4 has tag (4 << 3) | 1 = 33 and field 5 has tag 41. A double sent with any other
         * wire type falls to the default branch and is kept as an unknown field.
         */
        private LegTime(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFields = ByteString.newOutput();
            CodedOutputStream unknownOut = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag, unknownOut)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            waitBegin_ = bs;
                            break;
                        }
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 2;
                            traversalBegin_ = bs;
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 4;
                            traversalEnd_ = bs;
                            break;
                        }
                        // readDouble consumes exactly eight bytes, little-endian, so no length
                        // prefix is read for this field.
                        case 33: {

                            bitField0_ |= 8;
                            waitDuration_ = input.readDouble();
                            break;
                        }
                        case 41: {

                            bitField0_ |= 16;
                            traversalDuration_ = input.readDouble();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownOut.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
            }
        }

        /**
         * Empties the strings and zeroes both durations without touching bitField0_, so all five
         * fields still report as absent.
         */
        private void initFields() {
            waitBegin_ = "";
            traversalBegin_ = "";
            traversalEnd_ = "";
            waitDuration_ = 0D;
            traversalDuration_ = 0D;
        }

        @Override
        public boolean hasWaitBegin() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public String getWaitBegin() {
            Object ref = waitBegin_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    waitBegin_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getWaitBeginBytes() {
            Object ref = waitBegin_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                waitBegin_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasTraversalBegin() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public String getTraversalBegin() {
            Object ref = traversalBegin_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    traversalBegin_ = s;
                }
                return s;
            }
        }

        /**
         * Stores the UTF-8 encoding in place of the String, so getSerializedSize and writeTo share
         * one encoding of traversalBegin.
         */
        @Override
        public ByteString getTraversalBeginBytes() {
            Object ref = traversalBegin_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                traversalBegin_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasTraversalEnd() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public String getTraversalEnd() {
            Object ref = traversalEnd_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    traversalEnd_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getTraversalEndBytes() {
            Object ref = traversalEnd_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                traversalEnd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasWaitDuration() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Returns 0.0 when the field is absent; use hasWaitDuration to tell absence apart from an
         * explicit zero.
         */
        @Override
        public double getWaitDuration() {
            return waitDuration_;
        }

        @Override
        public boolean hasTraversalDuration() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns 0.0 when the field is absent, as for waitDuration; hasTraversalDuration tells
         * the two cases apart.
         */
        @Override
        public double getTraversalDuration() {
            return traversalDuration_;
        }

        @Override
        public Parser<LegTime> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(LegTime prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Only traversalBegin and traversalEnd are checked. A LegTime with just those two set
         * passes even with no wait data and no durations.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasTraversalBegin()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasTraversalEnd()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields 1 to 5 in order, each only when its bit is set. A double goes out as a
         * one-byte tag followed by eight fixed bytes, and the unknown bytes come last.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getWaitBeginBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTraversalBeginBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getTraversalEndBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeDouble(4, waitDuration_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeDouble(5, traversalDuration_);
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Each present double adds 9 bytes, 1 for the tag and 8 for the value. For example,
         * traversalBegin "a", traversalEnd "b" and traversalDuration set give 3 + 3 + 9 = 15
         * bytes, plus any unknown bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getWaitBeginBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getTraversalBeginBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getTraversalEndBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeDoubleSize(4, waitDuration_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeDoubleSize(5, traversalDuration_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each static overload delegates to PARSER; complete parses reject input that lacks
         * traversalBegin or traversalEnd.
         */
        public static LegTime parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LegTime parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LegTime parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LegTime parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LegTime parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LegTime parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then that many bytes; it returns null when the stream
         * is already at its end.
         */
        public static LegTime parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static LegTime parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static LegTime parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static LegTime parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return Builder.create();
        }


        static {
            // Creates the shared empty instance, with empty strings, 0.0 durations and no presence
            // bits.
            defaultInstance = new LegTime(true);
            defaultInstance.initFields();
        }


        /**
         * Accumulates LegTime values with their presence bits. build needs only traversalBegin and
         * traversalEnd, and buildPartial copies all five values whether or not their bits are set.
         */
        public static final class Builder extends AbstractMessageLite.Builder<LegTime, Builder> implements LegTimeOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(LegTime message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private Object waitBegin_ = "";
            private Object traversalBegin_ = "";
            private Object traversalEnd_ = "";
            /**
             * Java starts these at 0.0, the same default that clear and the clear methods restore.
             */
            private double waitDuration_;
            private double traversalDuration_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each value together with its presence bit and drops the unknown bytes,
             * leaving the builder as a new one.
             */
            @Override
            public Builder clear() {
                unknownFields = ByteString.EMPTY;
                waitBegin_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                traversalBegin_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                traversalEnd_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                waitDuration_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000008);
                traversalDuration_ = 0D;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public LegTime getDefaultInstanceForType() {
                return LegTime.getDefaultInstance();
            }

            @Override
            public Common.LegTime build() {
                LegTime result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * For example, after only setTraversalBegin and setTraversalEnd, from_bitField0_ is
             * 0x6 and result.bitField0_ becomes 0x6. Both durations are copied as 0.0, yet
             * hasWaitDuration and hasTraversalDuration report false.
             */
            @Override
            public Common.LegTime buildPartial() {
                LegTime result = new LegTime(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.waitBegin_ = waitBegin_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.traversalBegin_ = traversalBegin_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.traversalEnd_ = traversalEnd_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.waitDuration_ = waitDuration_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.traversalDuration_ = traversalDuration_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * String fields are copied in their stored form with their bits raised directly, while
             * the doubles go through their setters, which raise the same bits. In both cases only
             * fields present in other change.
             */
            public Builder mergeFrom(LegTime other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasWaitBegin()) {
                    bitField0_ |= 0x00000001;
                    waitBegin_ = other.waitBegin_;
                }
                if (other.hasTraversalBegin()) {
                    bitField0_ |= 0x00000002;
                    traversalBegin_ = other.traversalBegin_;
                }
                if (other.hasTraversalEnd()) {
                    bitField0_ |= 0x00000004;
                    traversalEnd_ = other.traversalEnd_;
                }
                if (other.hasWaitDuration()) {
                    setWaitDuration(other.getWaitDuration());
                }
                if (other.hasTraversalDuration()) {
                    setTraversalDuration(other.getTraversalDuration());
                }
                // Appends other's unknown bytes after the builder's own, so merging two messages
                // keeps both sets.
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Computed fresh on each call from the builder's current bits, checking the same two
             * fields as the message.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasTraversalBegin()) {

                    return false;
                }
                if (!hasTraversalEnd()) {

                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the partial LegTime from the exception is merged before the
             * rethrow, so fields read before the fault stay in the builder.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                LegTime parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LegTime) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasWaitBegin() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public String getWaitBegin() {
                Object ref = waitBegin_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        waitBegin_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getWaitBeginBytes() {
                Object ref = waitBegin_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    waitBegin_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * waitBegin is optional for build, but setting it, even to an empty string, makes
             * writeTo emit field 1.
             */
            public Builder setWaitBegin(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                waitBegin_ = value;

                return this;
            }

            /**
             * Clears bit 0x1 and restores the empty default, so field 1 is left out of the next
             * build's output.
             */
            public Builder clearWaitBegin() {
                bitField0_ = (bitField0_ & ~0x00000001);
                waitBegin_ = getDefaultInstance().getWaitBegin();
                return this;
            }

            public Builder setWaitBeginBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                waitBegin_ = value;

                return this;
            }

            @Override
            public boolean hasTraversalBegin() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public String getTraversalBegin() {
                Object ref = traversalBegin_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        traversalBegin_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTraversalBeginBytes() {
                Object ref = traversalBegin_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    traversalBegin_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * One of the two values build requires; null is rejected with NullPointerException,
             * and an empty string counts as set.
             */
            public Builder setTraversalBegin(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                traversalBegin_ = value;

                return this;
            }

            public Builder clearTraversalBegin() {
                bitField0_ = (bitField0_ & ~0x00000002);
                traversalBegin_ = getDefaultInstance().getTraversalBegin();
                return this;
            }

            /**
             * Stores the bytes without UTF-8 checking and counts them as set for build.
             */
            public Builder setTraversalBeginBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                traversalBegin_ = value;

                return this;
            }

            @Override
            public boolean hasTraversalEnd() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public String getTraversalEnd() {
                Object ref = traversalEnd_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        traversalEnd_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getTraversalEndBytes() {
                Object ref = traversalEnd_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    traversalEnd_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * The other value build requires; its presence bit is 0x4, and null is rejected.
             */
            public Builder setTraversalEnd(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                traversalEnd_ = value;

                return this;
            }

            /**
             * Removing traversalEnd makes build fail until it is set again.
             */
            public Builder clearTraversalEnd() {
                bitField0_ = (bitField0_ & ~0x00000004);
                traversalEnd_ = getDefaultInstance().getTraversalEnd();
                return this;
            }

            public Builder setTraversalEndBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                traversalEnd_ = value;

                return this;
            }

            @Override
            public boolean hasWaitDuration() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public double getWaitDuration() {
                return waitDuration_;
            }

            /**
             * Stores any double, including negative values and NaN, and raises bit 0x8, so the
             * value is written on the next serialisation.
             */
            public Builder setWaitDuration(double value) {
                bitField0_ |= 0x00000008;
                waitDuration_ = value;

                return this;
            }

            /**
             * Clears bit 0x8 and restores 0.0, so the field is left out of the next build.
             */
            public Builder clearWaitDuration() {
                bitField0_ = (bitField0_ & ~0x00000008);
                waitDuration_ = 0D;
                return this;
            }

            @Override
            public boolean hasTraversalDuration() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public double getTraversalDuration() {
                return traversalDuration_;
            }

            /**
             * Stores the value and raises bit 0x10; like waitDuration, it is optional for build.
             */
            public Builder setTraversalDuration(double value) {
                bitField0_ |= 0x00000010;
                traversalDuration_ = value;

                return this;
            }

            public Builder clearTraversalDuration() {
                bitField0_ = (bitField0_ & ~0x00000010);
                traversalDuration_ = 0D;
                return this;
            }

        }


    }

    /**
     * Message with means (field 1, string), status (field 2, int32) and messageText (field 3,
     * string), and isInitialized requires all three. Presence bits are 0x1, 0x2 and 0x4 in field
     * order.
     */
    public

            static final class Failure extends AbstractMessageLite<Failure, Failure.Builder> implements FailureOrBuilder {
        private static final Failure defaultInstance;
        public static Parser<Failure> PARSER = new AbstractParser<Failure>() {
            @Override
            public Failure parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Failure(input, extensionRegistry);
            }
        };
        public static final int MEANS_FIELD_NUMBER = 1;
        public static final int STATUS_FIELD_NUMBER = 2;
        public static final int MESSAGETEXT_FIELD_NUMBER = 3;
        private final ByteString unknownFields;
        private int bitField0_;
        private Object means_;
        /**
         * Kept as a plain int with no enum mapping, so any 32-bit value read from the wire is kept
         * as it is.
         */
        private int status_;
        private Object messageText_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private static final long serialVersionUID = 0L;

        private Failure(Builder builder) {
            super();
            unknownFields = builder.getUnknownFields();
        }

        private Failure(boolean noInit) {
            unknownFields = ByteString.EMPTY;
        }

        public static Failure getDefaultInstance() {
            return defaultInstance;
        }

        public Failure getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * status arrives as a varint, and field 2 with wire type 0 gives tag 16. The string fields
         * 1 and 3 use tags 10 and 26, and everything else is kept as unknown bytes.
         */
        private Failure(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFields = ByteString.newOutput();
            CodedOutputStream unknownOut = CodedOutputStream.newInstance(unknownFields);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!input.skipField(tag, unknownOut)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 1;
                            means_ = bs;
                            break;
                        }
                        case 16: {

                            bitField0_ |= 2;
                            // readInt32 decodes the varint and keeps its low 32 bits, so a
                            // negative status written as a ten-byte varint reads back as the same
                            // negative int.
                            status_ = input.readInt32();
                            break;
                        }
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 4;
                            messageText_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownOut.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
            }
        }

        private void initFields() {
            means_ = "";
            status_ = 0;
            messageText_ = "";
        }

        @Override
        public boolean hasMeans() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public String getMeans() {
            Object ref = means_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    means_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getMeansBytes() {
            Object ref = means_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                means_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 when absent; hasStatus distinguishes a status explicitly set to 0 from a
         * missing one.
         */
        @Override
        public int getStatus() {
            return status_;
        }

        @Override
        public boolean hasMessageText() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public String getMessageText() {
            Object ref = messageText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    messageText_ = s;
                }
                return s;
            }
        }

        @Override
        public ByteString getMessageTextBytes() {
            Object ref = messageText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                messageText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<Failure> getParserForType() {
            return PARSER;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(Failure prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * All three fields are required; the first missing one makes the cached result 0.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasMeans()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMessageText()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes means, status and messageText in that order, each only when present, with status
         * as a varint after its tag.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getMeansBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, status_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMessageTextBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * computeInt32Size counts a negative status as a ten-byte varint plus its tag. For
         * example, means "x", status 3 and messageText "ok" give 3 + 2 + 4 = 9 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getMeansBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, status_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getMessageTextBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }


        /**
         * Each static overload delegates to PARSER, and complete parses reject a Failure that
         * lacks any of its three fields.
         */
        public static Failure parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Failure parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Failure parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Failure parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Failure parseFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Failure parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a length-prefixed Failure, returning null when the stream is already at its end.
         */
        public static Failure parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Failure parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Failure parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Failure parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }


        public static Builder newBuilder() {
            return Builder.create();
        }


        static {
            // Creates the shared empty Failure: empty strings, status 0 and no presence bits.
            defaultInstance = new Failure(true);
            defaultInstance.initFields();
        }


        /**
         * Accumulates Failure values with their presence bits. build needs all three fields set,
         * while buildPartial accepts any subset.
         */
        public static final class Builder extends AbstractMessageLite.Builder<Failure, Builder> implements FailureOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(Failure message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private Object means_ = "";
            private int status_;
            private Object messageText_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // Resets each value together with its bit and drops the unknown bytes.
                unknownFields = ByteString.EMPTY;
                means_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                messageText_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Failure getDefaultInstanceForType() {
                return Failure.getDefaultInstance();
            }

            @Override
            public Common.Failure build() {
                Failure result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies status_ and both strings whatever their bits, and moves only the bits that
             * are set into the result.
             */
            @Override
            public Common.Failure buildPartial() {
                Failure result = new Failure(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.means_ = means_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.messageText_ = messageText_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * status goes through setStatus, which raises bit 0x2, while the string fields copy
             * their stored form and raise their bits directly.
             */
            public Builder mergeFrom(Failure other) {
                if (other == getDefaultInstance()) return this;
                if (other.hasMeans()) {
                    bitField0_ |= 0x00000001;
                    means_ = other.means_;
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasMessageText()) {
                    bitField0_ |= 0x00000004;
                    messageText_ = other.messageText_;
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Computed fresh from the builder's bits on each call, checking the same three fields
             * as the message.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasMeans()) {

                    return false;
                }
                if (!hasStatus()) {

                    return false;
                }
                if (!hasMessageText()) {

                    return false;
                }
                return true;
            }

            /**
             * A partly parsed Failure from the exception is merged before the rethrow, keeping any
             * fields decoded before the error.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Failure parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Failure) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasMeans() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public String getMeans() {
                Object ref = means_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        means_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getMeansBytes() {
                Object ref = means_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    means_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; any other string, including an empty one, marks means as present.
             */
            public Builder setMeans(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                means_ = value;

                return this;
            }

            public Builder clearMeans() {
                bitField0_ = (bitField0_ & ~0x00000001);
                means_ = getDefaultInstance().getMeans();
                return this;
            }

            public Builder setMeansBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                means_ = value;

                return this;
            }

            @Override
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public int getStatus() {
                return status_;
            }

            /**
             * Any int is accepted, including 0. The presence bit, not the value, is what satisfies
             * build.
             */
            public Builder setStatus(int value) {
                bitField0_ |= 0x00000002;
                status_ = value;

                return this;
            }

            /**
             * Clears bit 0x2 and sets status back to 0, so build fails until a status is set
             * again.
             */
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000002);
                status_ = 0;
                return this;
            }

            @Override
            public boolean hasMessageText() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public String getMessageText() {
                Object ref = messageText_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        messageText_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            @Override
            public ByteString getMessageTextBytes() {
                Object ref = messageText_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    messageText_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected; the value is stored as a String and encoded only when
             * getMessageTextBytes is called.
             */
            public Builder setMessageText(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                messageText_ = value;

                return this;
            }

            /**
             * Clears bit 0x4 and restores the empty default, so build fails until messageText is
             * set again.
             */
            public Builder clearMessageText() {
                bitField0_ = (bitField0_ & ~0x00000004);
                messageText_ = getDefaultInstance().getMessageText();
                return this;
            }

            public Builder setMessageTextBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                messageText_ = value;

                return this;
            }

        }


    }

    /**
     * Read-only view implemented by both Agency and Agency.Builder, so code that only reads id and
     * name can accept either one.
     */
    public interface AgencyOrBuilder extends MessageLiteOrBuilder {


        boolean hasId();

        String getId();

        ByteString
        getIdBytes();

        boolean hasName();

        String getName();

        ByteString
        getNameBytes();
    }

    /**
     * Read-only view implemented by both LegTime and its Builder; the has methods are the only way
     * to tell an absent field from its default.
     */
    public interface LegTimeOrBuilder extends MessageLiteOrBuilder {


        boolean hasWaitBegin();

        String getWaitBegin();

        ByteString
        getWaitBeginBytes();

        boolean hasTraversalBegin();

        String getTraversalBegin();

        ByteString
        getTraversalBeginBytes();

        boolean hasTraversalEnd();

        String getTraversalEnd();

        ByteString
        getTraversalEndBytes();

        boolean hasWaitDuration();

        double getWaitDuration();

        boolean hasTraversalDuration();

        double getTraversalDuration();
    }

    /**
     * Read-only view implemented by both Failure and its Builder; getStatus returns 0 when
     * hasStatus is false.
     */
    public interface FailureOrBuilder extends MessageLiteOrBuilder {


        boolean hasMeans();

        String getMeans();

        ByteString
        getMeansBytes();

        boolean hasStatus();

        int getStatus();

        boolean hasMessageText();

        String getMessageText();

        ByteString
        getMessageTextBytes();
    }



    /**
     * Unlike VehicleType, the first constructor argument and the wire value differ by one here:
     * DRIVE is first with index 0 but has wire number 1. No constant has wire number 0.
     */
    public enum TravelMeans implements Internal.EnumLite {
        DRIVE(0, 1),
        WALK(1, 2),
        BIKE(2, 3),
        TRANSIT(3, 4),
        CARSHARE(4, 5),
        RIDESHARE(5, 6),
        BIKESHARE(6, 7);

        public static final int DRIVE_VALUE = 1;
        public static final int WALK_VALUE = 2;
        public static final int BIKE_VALUE = 3;
        public static final int TRANSIT_VALUE = 4;
        public static final int CARSHARE_VALUE = 5;
        public static final int RIDESHARE_VALUE = 6;
        public static final int BIKESHARE_VALUE = 7;
        private static Internal.EnumLiteMap<TravelMeans> internalValueMap = new Internal.EnumLiteMap<TravelMeans>() {
            @Override
            public TravelMeans findValueByNumber(int number) {
                return TravelMeans.valueOf(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return value;
        }

        private TravelMeans(int index, int value) {
            this.value = value;
        }

        /**
         * Numbers 1 to 7 map to the constants in declaration order. Anything else, including 0,
         * returns null, so a caller with a zero or unknown number must handle null.
         */
        public static TravelMeans valueOf(int value) {
            switch (value) {
                case 1: {
                    return DRIVE;
                }
                case 2: {
                    return WALK;
                }
                case 3: {
                    return BIKE;
                }
                case 4: {
                    return TRANSIT;
                }
                case 5: {
                    return CARSHARE;
                }
                case 6: {
                    return RIDESHARE;
                }
                case 7: {
                    return BIKESHARE;
                }
            }
            return null;
        }

        public static Internal.EnumLiteMap<TravelMeans> internalGetValueMap() {
            return internalValueMap;
        }

    }

    /**
     * Three-value enum with wire numbers 0 to 2, where SOW_Unknown takes number 0.
     */
    public enum SideOfWay implements Internal.EnumLite {
        SOW_Unknown(0, 0),
        SOW_Left(1, 1),
        SOW_Right(2, 2);

        public static final int SOW_Unknown_VALUE = 0;
        public static final int SOW_Left_VALUE = 1;
        public static final int SOW_Right_VALUE = 2;
        private static Internal.EnumLiteMap<SideOfWay> internalValueMap = new Internal.EnumLiteMap<SideOfWay>() {
            @Override
            public SideOfWay findValueByNumber(int number) {
                return SideOfWay.valueOf(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return value;
        }

        private SideOfWay(int index, int value) {
            this.value = value;
        }

        /**
         * Returns null for any number other than 0, 1 or 2.
         */
        public static SideOfWay valueOf(int value) {
            switch (value) {
                case 0: {
                    return SOW_Unknown;
                }
                case 1: {
                    return SOW_Left;
                }
                case 2: {
                    return SOW_Right;
                }
            }
            return null;
        }

        public static Internal.EnumLiteMap<SideOfWay> internalGetValueMap() {
            return internalValueMap;
        }

    }

}
