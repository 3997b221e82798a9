/*
 * Defines the SpeedOnPathResults protocol buffer message, together with its ResultCode enum, its
 * Builder and a read-only view interface that both implement. The message holds an optional result
 * code, repeated strings, an optional nested PathTimesSummary, and repeated lists of int32,
 * uint32, float and LinkDir values, numbered as fields 1 to 10. Every static parseFrom and
 * parseDelimitedFrom method goes through PARSER into the stream-reading constructor, which fills
 * the fields tag by tag, keeps unrecognized tags and enum numbers in the unknown-field set, and
 * wraps each numeric list it filled as unmodifiable. Builder keeps its own mutable copies of the
 * lists and hands them to the message in buildPartial, copying again before any later edit.
 * writeTo first calls getSerializedSize, because that method stores the payload sizes that writeTo
 * needs as length prefixes for the packed lists.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.PathTimesSummaryProtobuf.PathTimesSummary;
import com.solviren.android.guidance.model.PathTimesSummaryProtobuf.PathTimesSummaryOrBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer holder class that is never instantiated; it only nests the message type, its view
 * interface and the descriptor state that the static initializer at the bottom builds once when
 * the class loads.
 */
public final class SpeedOnPathResultsProtobuf {

    /**
     * The private constructor keeps callers from creating instances of this holder class.
     */
    private SpeedOnPathResultsProtobuf() {
    }

    /**
     * Casts the full registry to its lite form and delegates; both overloads leave the registry
     * unchanged because this file declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * Protobuf type {@code mapquest.protobuf.SpeedOnPathResults}
     */
    public  static final class SpeedOnPathResults extends
            GeneratedMessageV3 implements SpeedOnPathResultsOrBuilder {
        private static final long serialVersionUID = 0L;
        // Use SpeedOnPathResults.newBuilder() to construct.
        private SpeedOnPathResults(GeneratedMessageV3.Builder<?> builder) {
            // Used by Builder.buildPartial, which assigns every field and the presence bits of the
            // new message directly after this call.
            super(builder);
        }

        /**
         * Sets up the empty state shared by DEFAULT_INSTANCE and by the parsing constructor, which
         * starts here: resultCode_ is 0, which getResultCode reports as SUCCESS, and each numeric
         * list is the immutable Collections.emptyList(), so appending to one throws until it is
         * swapped for an ArrayList.
         */
        private SpeedOnPathResults() {
            resultCode_ = 0;
            resultMessage_ = LazyStringArrayList.e;
            realTimeSpeed_ = java.util.Collections.emptyList();
            historicalSpeed_ = java.util.Collections.emptyList();
            referenceSpeed_ = java.util.Collections.emptyList();
            turnCost_ = java.util.Collections.emptyList();
            linkLength_ = java.util.Collections.emptyList();
            linkDirection_ = java.util.Collections.emptyList();
            linkId_ = java.util.Collections.emptyList();
        }

        /**
         * Returns the set assembled at the end of parsing, which holds fields with unrecognized
         * tags plus result codes and link directions whose numbers have no matching enum constant.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads fields until tag 0 or until parseUnknownField returns false; each case is one wire
         * tag, so a field may appear several times and in any order, and the repeated lists grow
         * in the order their values arrive.
         */
        private  SpeedOnPathResults(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Local bits that record which lists this constructor has already replaced with a
            // fresh ArrayList or LazyStringArrayList; they use the same positions as the Builder
            // (0x2 strings, 0x8 up to 0x200 for the numeric lists), while bitField0_ records the
            // presence of the two optional fields.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // Each case value is a protobuf tag, field number shifted left by three plus
                    // the wire type: for example 26 is 3 << 3 | 2, a length-delimited field 3, and
                    // 32 is 4 << 3 | 0, a single varint of field 4.
                    int tag = input.t();
                    switch (tag) {
                        // 0 is not a valid field tag, so it ends the loop and the message keeps
                        // whatever was read so far.
                        case 0:
                            done = true;
                            break;
                        // Tags this message does not know are stored in unknownFields by
                        // parseUnknownField so they can be written back out; when that call
                        // returns false, the loop stops.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 as a varint; a number with no ResultCode constant, such
                        // as 506, is kept as unknown varint field 1 and hasResultCode stays false,
                        // whereas 503 is stored and sets presence bit 0x1.
                        case 8: {
                            int rawValue = input.f();
                            ResultCode value =
                                    ResultCode.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                resultCode_ = rawValue;
                            }
                            break;
                        }
                        // Tag 18 is field 2, one string per occurrence; the first occurrence
                        // replaces the shared empty list with a new LazyStringArrayList, and later
                        // occurrences append in wire order.
                        case 18: {
                            ByteString bs = input.d();
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                resultMessage_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            resultMessage_.a(bs);
                            break;
                        }
                        // Tag 26 is field 3; when the field has already been seen, the new
                        // occurrence is merged into the earlier value through a builder instead of
                        // replacing it, which is how protobuf combines repeated copies of a
                        // singular message field.
                        case 26: {
                            PathTimesSummary.Builder subBuilder = null;
                            // Presence is checked through bitField0_ 0x2, the message-side bit for
                            // pathTimes, not the builder-side 0x4.
                            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                                subBuilder = pathTimes_.toBuilder();
                            }
                            pathTimes_ = input.a(PathTimesSummary.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(pathTimes_);
                                pathTimes_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 32 is field 4 as a single varint; the parser accepts this unpacked
                        // form as well as the packed block under tag 34, and both append to the
                        // same list.
                        case 32: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                realTimeSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            realTimeSpeed_.add(input.j());
                            break;
                        }
                        // Tag 34 is field 4 as a packed block, one length-prefixed run of varints;
                        // for example the speeds 5, 300 and 7 arrive as a single block of 4
                        // payload bytes, because 300 takes two varint bytes. The list is only
                        // allocated when the block has content, so an empty block leaves the
                        // shared empty list in place.
                        case 34: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.a() > 0) {
                                realTimeSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            while (input.a() > 0) {
                                realTimeSpeed_.add(input.j());
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 40 is field 5 as a single varint; it follows the same pattern as
                        // field 4 but appends to historicalSpeed_.
                        case 40: {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                                historicalSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            historicalSpeed_.add(input.j());
                            break;
                        }
                        // Tag 42 is the packed block of field 5, read value by value until
                        // input.a() is no longer positive, then input.b(length) is called.
                        case 42: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.a() > 0) {
                                historicalSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            while (input.a() > 0) {
                                historicalSpeed_.add(input.j());
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 48 is field 6 as a single varint, appended to referenceSpeed_ after
                        // the list is allocated on first use.
                        case 48: {
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                                referenceSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            referenceSpeed_.add(input.j());
                            break;
                        }
                        // Tag 50 is the packed form of field 6; an empty block allocates nothing.
                        case 50: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000020) == 0x00000020) && input.a() > 0) {
                                referenceSpeed_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000020;
                            }
                            while (input.a() > 0) {
                                referenceSpeed_.add(input.j());
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 56 is field 7, declared uint32 but held in a Java int, so values
                        // above 2147483647 appear negative; for example 4294967295 reads back as
                        // -1.
                        case 56: {
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                                turnCost_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            turnCost_.add(input.u());
                            break;
                        }
                        // Tag 58 is the packed form of field 7, read with the same per-value call
                        // as the single form above.
                        case 58: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000040) == 0x00000040) && input.a() > 0) {
                                turnCost_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000040;
                            }
                            while (input.a() > 0) {
                                turnCost_.add(input.u());
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 66 is field 8 as a packed block of 32-bit floats, each taking
                        // exactly 4 bytes, so a 12-byte block holds three lengths.
                        case 66: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.a() > 0) {
                                linkLength_ = new ArrayList<Float>();
                                mutable_bitField0_ |= 0x00000080;
                            }
                            while (input.a() > 0) {
                                linkLength_.add(input.i());
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 69 is 8 << 3 | 5, a single fixed 32-bit float of field 8; this is
                        // the only list whose unpacked form uses wire type 5 rather than a varint,
                        // which is why its case is numbered 69 and appears after the packed case
                        // 66.
                        case 69: {
                            if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                                linkLength_ = new ArrayList<Float>();
                                mutable_bitField0_ |= 0x00000080;
                            }
                            linkLength_.add(input.i());
                            break;
                        }
                        // Tag 72 is field 9 as a single varint; numbers with no LinkDir constant
                        // go to unknown field 9 instead of the list, so the list can hold fewer
                        // entries than the wire carried and the other lists need not line up with
                        // it index by index.
                        case 72: {
                            int rawValue = input.f();
                            LinkDirProtobuf.LinkDir value =
                                    LinkDirProtobuf.LinkDir.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(9, rawValue);
                            } else {
                                if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                                    linkDirection_ = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000100;
                                }
                                linkDirection_.add(rawValue);
                            }
                            break;
                        }
                        // Tag 74 is the packed form of field 9; each value is checked on its own,
                        // and the list is only allocated once a known direction turns up, so a
                        // block of only unknown numbers leaves it empty.
                        case 74: {
                            int length = input.c(input.o());
                            while (input.a() > 0) {
                                int rawValue = input.f();
                                LinkDirProtobuf.LinkDir value =
                                        LinkDirProtobuf.LinkDir.valueOf(rawValue);
                                if (value == null) {
                                    unknownFields.mergeVarintField(9, rawValue);
                                } else {
                                    if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                                        linkDirection_ = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000100;
                                    }
                                    linkDirection_.add(rawValue);
                                }
                            }
                            input.b(length);
                            break;
                        }
                        // Tag 80 is field 10 as a single varint; like turnCost it is declared
                        // uint32 but stored as a signed int.
                        case 80: {
                            if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                                linkId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000200;
                            }
                            linkId_.add(input.u());
                            break;
                        }
                        // Tag 82 is the packed form of field 10, allocating the list only when the
                        // block has content.
                        case 82: {
                            int length = input.c(input.o());
                            if (!((mutable_bitField0_ & 0x00000200) == 0x00000200) && input.a() > 0) {
                                linkId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000200;
                            }
                            while (input.a() > 0) {
                                linkId_.add(input.u());
                            }
                            input.b(length);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Calls a(this) on the exception and rethrows it; the finally block below still
                // runs before the exception leaves the constructor, so this object has its lists
                // wrapped and unknown fields built at that point.
                e.a(this);
                throw e;
            } catch (java.io.IOException e) {
                // Any other IOException is wrapped in an InvalidProtocolBufferException, so
                // callers of the parser only need to handle that one exception type from this
                // constructor.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.a(this);
                throw wrapped;
            } finally {
                // Runs after both success and failure. resultMessage_ is replaced by
                // resultMessage_.j() and each numeric list this constructor allocated is wrapped
                // in Collections.unmodifiableList; lists that were never allocated still hold the
                // immutable empty list.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    resultMessage_ = resultMessage_.j();
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    realTimeSpeed_ = java.util.Collections.unmodifiableList(realTimeSpeed_);
                }
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                    historicalSpeed_ = java.util.Collections.unmodifiableList(historicalSpeed_);
                }
                if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                    referenceSpeed_ = java.util.Collections.unmodifiableList(referenceSpeed_);
                }
                if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                    turnCost_ = java.util.Collections.unmodifiableList(turnCost_);
                }
                if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                    linkLength_ = java.util.Collections.unmodifiableList(linkLength_);
                }
                if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                    linkDirection_ = java.util.Collections.unmodifiableList(linkDirection_);
                }
                if (((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                    linkId_ = java.util.Collections.unmodifiableList(linkId_);
                }
                // The unknown-field builder collected in the loop becomes the message's
                // unknownFields only here, after all tags have been read.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the message descriptor that the outer static initializer stores; it is set
         * before any instance can exist because it is assigned during class initialization.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SpeedOnPathResultsProtobuf.internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor;
        }

        /**
         * The accessor table lets reflection-based code reach each field by name;
         * ensureFieldAccessorsInitialized binds it to this class and Builder the first time it is
         * used.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SpeedOnPathResultsProtobuf.internal_static_mapquest_protobuf_SpeedOnPathResults_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SpeedOnPathResults.class, Builder.class);
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.SpeedOnPathResults.ResultCode}
         */
        public enum ResultCode
                implements ProtocolMessageEnum {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0),
            /**
             * <code>INVALID_COVERAGE = 500;</code>
             */
            INVALID_COVERAGE(500),
            /**
             * <code>NO_MATCHING_LINKS = 501;</code>
             */
            NO_MATCHING_LINKS(501),
            /**
             * <code>SESSION_ERROR = 502;</code>
             */
            SESSION_ERROR(502),
            /**
             * <code>INSUFFICIENT_LINKS = 503;</code>
             */
            INSUFFICIENT_LINKS(503),
            /**
             * <code>UNCONNECTED_LINKS = 504;</code>
             */
            UNCONNECTED_LINKS(504),
            /**
             * <code>INVALID_LINKS = 505;</code>
             */
            INVALID_LINKS(505),
            /**
             * The declaration order of the constants matters: getValueDescriptor looks values up
             * by ordinal() and valueOf(EnumValueDescriptor) indexes VALUES by the descriptor
             * index, so both assume the constants appear in the same order as in the enum
             * descriptor.
             */
            ;

            /**
             * <code>SUCCESS = 0;</code>
             */
            public static final int SUCCESS_VALUE = 0;
            /**
             * <code>INVALID_COVERAGE = 500;</code>
             */
            public static final int INVALID_COVERAGE_VALUE = 500;
            /**
             * <code>NO_MATCHING_LINKS = 501;</code>
             */
            public static final int NO_MATCHING_LINKS_VALUE = 501;
            /**
             * <code>SESSION_ERROR = 502;</code>
             */
            public static final int SESSION_ERROR_VALUE = 502;
            /**
             * <code>INSUFFICIENT_LINKS = 503;</code>
             */
            public static final int INSUFFICIENT_LINKS_VALUE = 503;
            /**
             * <code>UNCONNECTED_LINKS = 504;</code>
             */
            public static final int UNCONNECTED_LINKS_VALUE = 504;
            /**
             * <code>INVALID_LINKS = 505;</code>
             */
            public static final int INVALID_LINKS_VALUE = 505;


            /**
             * Returns the wire number given in the constructor, for example 502 for SESSION_ERROR.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ResultCode valueOf(int value) {
                // Kept as a deprecated alias of forNumber; the parsing constructor and
                // getResultCode in this file still call it.
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant; only 0 and 500 to 505 are known, so any other
             * number, such as 1 or 506, returns null, and callers treat null as an unknown value.
             */
            public static ResultCode forNumber(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 500:
                        return INVALID_COVERAGE;
                    case 501:
                        return NO_MATCHING_LINKS;
                    case 502:
                        return SESSION_ERROR;
                    case 503:
                        return INSUFFICIENT_LINKS;
                    case 504:
                        return UNCONNECTED_LINKS;
                    case 505:
                        return INVALID_LINKS;
                    default:
                        return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup through the EnumLiteMap interface for library
             * code that resolves enum values generically.
             */
            public static Internal.EnumLiteMap<ResultCode>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * A single shared map instance whose lookup simply forwards to forNumber, so it has no
             * state of its own.
             */
            private static final Internal.EnumLiteMap<
                    ResultCode> internalValueMap =
                    new Internal.EnumLiteMap<ResultCode>() {
                        public ResultCode findValueByNumber(int number) {
                            return ResultCode.forNumber(number);
                        }
                    };

            /**
             * Finds this constant's descriptor by its position, which relies on declaration order
             * matching the descriptor order.
             */
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Returns the first enum type nested in the message descriptor; index 0 is used
             * because ResultCode is the only enum declared inside the message.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return SpeedOnPathResults.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * values() returns a new array on every call in Java, so the array is built once here
             * and reused by valueOf(EnumValueDescriptor).
             */
            private static final ResultCode[] VALUES = values();

            /**
             * Converts a reflective descriptor back to a constant; a descriptor taken from any
             * other enum type throws IllegalArgumentException instead of returning a wrong
             * constant.
             */
            public static ResultCode valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private ResultCode(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.SpeedOnPathResults.ResultCode)
        }

        /**
         * Presence bits for the two optional fields: 0x1 for resultCode and 0x2 for pathTimes.
         * Repeated fields have no presence bit; an empty list counts as absent.
         */
        private int bitField0_;
        public static final int RESULTCODE_FIELD_NUMBER = 1;
        /**
         * Stored as the raw wire number rather than the enum, so getResultCode converts it on
         * every call.
         */
        private int resultCode_;

        /**
         * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
         */
        public boolean hasResultCode() {
            // Lets callers tell an explicitly sent SUCCESS from an absent field, since
            // getResultCode returns SUCCESS in both cases.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
         */
        public ResultCode getResultCode() {
            // Converts the stored number; if it has no constant, SUCCESS is returned, so this
            // getter never returns null.
            ResultCode result = ResultCode.valueOf(resultCode_);
            return result == null ? ResultCode.SUCCESS : result;
        }

        public static final int RESULTMESSAGE_FIELD_NUMBER = 2;
        /**
         * Holds the repeated strings of field 2; outside parsing and Builder.buildPartial it is
         * only read.
         */
        private LazyStringList resultMessage_;

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        public ProtocolStringList
        getResultMessageList() {
            // Returns the stored list itself rather than a copy.
            return resultMessage_;
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        public int getResultMessageCount() {
            // Counts the strings of field 2; 0 when the field was absent or never filled.
            return resultMessage_.size();
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        public String getResultMessage(int index) {
            return resultMessage_.get(index);
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        public ByteString
        getResultMessageBytes(int index) {
            return resultMessage_.h(index);
        }

        public static final int PATHTIMES_FIELD_NUMBER = 3;
        /**
         * Null when the field was never set; the getters below substitute the default instance.
         */
        private PathTimesSummary pathTimes_;

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        public boolean hasPathTimes() {
            // Reads message-side bit 0x2, which the parser and Builder.buildPartial both set for
            // this field.
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        public PathTimesSummary getPathTimes() {
            // Never returns null: when the field is absent it returns PathTimesSummary's default
            // instance, so callers must use hasPathTimes to tell an absent field from an empty
            // one.
            return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
        }

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        public PathTimesSummaryOrBuilder
        getPathTimesOrBuilder() {
            // Returns the same object as getPathTimes, typed as the read-only view.
            return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
        }

        public static final int REALTIMESPEED_FIELD_NUMBER = 4;
        /**
         * After construction this list is either the immutable empty list or an unmodifiable
         * wrapper, so callers cannot change the message through it.
         */
        private List<Integer> realTimeSpeed_;

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        public List<Integer>
        getRealTimeSpeedList() {
            // The list is returned as is; the wrapping done during parsing or buildPartial
            // prevents changes through this reference.
            return realTimeSpeed_;
        }

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        public int getRealTimeSpeedCount() {
            return realTimeSpeed_.size();
        }

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        public int getRealTimeSpeed(int index) {
            // Unboxes one element; an index outside 0 to count minus one throws
            // IndexOutOfBoundsException from the list.
            return realTimeSpeed_.get(index);
        }

        /**
         * Payload size in bytes of the packed field 4 block, without its tag and length prefix; it
         * stays -1 until getSerializedSize runs, and writeTo reads it as the block's length.
         */
        private int realTimeSpeedMemoizedSerializedSize = -1;

        public static final int HISTORICALSPEED_FIELD_NUMBER = 5;
        private List<Integer> historicalSpeed_;

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        public List<Integer>
        getHistoricalSpeedList() {
            // Returns the list for field 5 unchanged; it is unmodifiable once the message is
            // built.
            return historicalSpeed_;
        }

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        public int getHistoricalSpeedCount() {
            return historicalSpeed_.size();
        }

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        public int getHistoricalSpeed(int index) {
            return historicalSpeed_.get(index);
        }

        /**
         * Payload byte count of the field 5 block, filled by getSerializedSize and read by
         * writeTo.
         */
        private int historicalSpeedMemoizedSerializedSize = -1;

        public static final int REFERENCESPEED_FIELD_NUMBER = 6;
        private List<Integer> referenceSpeed_;

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        public List<Integer>
        getReferenceSpeedList() {
            // Returns the list for field 6 as stored.
            return referenceSpeed_;
        }

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        public int getReferenceSpeedCount() {
            return referenceSpeed_.size();
        }

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        public int getReferenceSpeed(int index) {
            return referenceSpeed_.get(index);
        }

        /**
         * Payload byte count of the field 6 block, set by getSerializedSize before writeTo uses
         * it.
         */
        private int referenceSpeedMemoizedSerializedSize = -1;

        public static final int TURNCOST_FIELD_NUMBER = 7;
        /**
         * Field 7 values are uint32 on the wire but held as signed ints, so large values come back
         * negative.
         */
        private List<Integer> turnCost_;

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        public List<Integer>
        getTurnCostList() {
            // Returns the list for field 7 as stored; elements are signed Java ints.
            return turnCost_;
        }

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        public int getTurnCostCount() {
            return turnCost_.size();
        }

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        public int getTurnCost(int index) {
            return turnCost_.get(index);
        }

        /**
         * Payload byte count of the field 7 block, set by getSerializedSize.
         */
        private int turnCostMemoizedSerializedSize = -1;

        public static final int LINKLENGTH_FIELD_NUMBER = 8;
        /**
         * Field 8 holds 32-bit floats, each taking a fixed 4 bytes on the wire.
         */
        private List<Float> linkLength_;

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        public List<Float>
        getLinkLengthList() {
            return linkLength_;
        }

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        public int getLinkLengthCount() {
            return linkLength_.size();
        }

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        public float getLinkLength(int index) {
            return linkLength_.get(index);
        }

        /**
         * Payload byte count of the field 8 block, always four times the element count once
         * getSerializedSize has run.
         */
        private int linkLengthMemoizedSerializedSize = -1;

        public static final int LINKDIRECTION_FIELD_NUMBER = 9;
        /**
         * Stores link directions as raw wire numbers; the converter below turns them into LinkDir
         * values when they are read.
         */
        private List<Integer> linkDirection_;
        /**
         * Shared by the message and its Builder; a number with no LinkDir constant is returned as
         * LINK_REVERSE instead of null, so the list views never contain null.
         */
        private static final Internal.ListAdapter.Converter<
                Integer, LinkDirProtobuf.LinkDir> linkDirection_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, LinkDirProtobuf.LinkDir>() {
                    public LinkDirProtobuf.LinkDir convert(Integer from) {
                        LinkDirProtobuf.LinkDir result = LinkDirProtobuf.LinkDir.valueOf(from);
                        return result == null ? LinkDirProtobuf.LinkDir.LINK_REVERSE : result;
                    }
                };

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        public List<LinkDirProtobuf.LinkDir> getLinkDirectionList() {
            // Builds a new adapter view over the raw numbers on each call; elements are converted
            // only when they are read, and the result is compared by content, not identity.
            return new Internal.ListAdapter<
                    Integer, LinkDirProtobuf.LinkDir>(linkDirection_, linkDirection_converter_);
        }

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        public int getLinkDirectionCount() {
            // Counts raw entries, the same count the adapter view reports.
            return linkDirection_.size();
        }

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        public LinkDirProtobuf.LinkDir getLinkDirection(int index) {
            // Converts a single entry, applying the same LINK_REVERSE fallback as the list view.
            return linkDirection_converter_.convert(linkDirection_.get(index));
        }

        /**
         * Payload byte count of the field 9 block, set by getSerializedSize before writeTo reads
         * it; it has no -1 initializer, unlike the other size fields.
         */
        private int linkDirectionMemoizedSerializedSize;

        public static final int LINKID_FIELD_NUMBER = 10;
        /**
         * Field 10 holds uint32 values in signed ints, like turnCost.
         */
        private List<Integer> linkId_;

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        public List<Integer>
        getLinkIdList() {
            // Returns the list for field 10 as stored.
            return linkId_;
        }

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        public int getLinkIdCount() {
            return linkId_.size();
        }

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        public int getLinkId(int index) {
            return linkId_.get(index);
        }

        /**
         * Payload byte count of the field 10 block, set by getSerializedSize.
         */
        private int linkIdMemoizedSerializedSize = -1;

        /**
         * Cache for isInitialized: -1 means not yet checked, 1 true, 0 false; this class only ever
         * stores 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message declares no required fields, so the check always succeeds; the first call
         * caches 1 and later calls return at the first test.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in field-number order, then the unknown fields; the packed blocks depend
         * on sizes computed in advance.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // The return value is ignored; the call is needed because it fills the memoized
            // payload sizes written below as block lengths, and without it those fields could
            // still hold -1 or stale values.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Field 1 is written only when its presence bit is set, so an absent code writes
                // nothing while an explicit SUCCESS is written.
                output.a(1, resultCode_);
            }
            // Each string is written as its own field 2 record, since strings cannot be packed.
            for (int i = 0; i < resultMessage_.size(); i++) {
                GeneratedMessageV3.writeString(output, 2, resultMessage_.i(i));
            }
            // Field 3 is written only when message bit 0x2 is set, even though getPathTimes would
            // return a default instance otherwise.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(3, getPathTimes());
            }
            // Tag 34 and the block length are written only for a non-empty list; when the list is
            // empty, the loop below runs zero times and field 4 is left out entirely.
            if (getRealTimeSpeedList().size() > 0) {
                output.e(34);
                output.e(realTimeSpeedMemoizedSerializedSize);
            }
            for (int i = 0; i < realTimeSpeed_.size(); i++) {
                output.c(realTimeSpeed_.get(i));
            }
            // Tag 42 and the memoized length open the field 5 block only when it has values.
            if (getHistoricalSpeedList().size() > 0) {
                output.e(42);
                output.e(historicalSpeedMemoizedSerializedSize);
            }
            for (int i = 0; i < historicalSpeed_.size(); i++) {
                output.c(historicalSpeed_.get(i));
            }
            // Tag 50 opens the field 6 block only when the list is non-empty.
            if (getReferenceSpeedList().size() > 0) {
                output.e(50);
                output.e(referenceSpeedMemoizedSerializedSize);
            }
            for (int i = 0; i < referenceSpeed_.size(); i++) {
                output.c(referenceSpeed_.get(i));
            }
            // Tag 58 opens the field 7 block; its elements are written with e(...), the same call
            // used for linkId, while the int32 lists use c(...).
            if (getTurnCostList().size() > 0) {
                output.e(58);
                output.e(turnCostMemoizedSerializedSize);
            }
            for (int i = 0; i < turnCost_.size(); i++) {
                output.e(turnCost_.get(i));
            }
            // Tag 66 opens the field 8 block, whose length is four bytes per float; the float form
            // with tag 69 is never written.
            if (getLinkLengthList().size() > 0) {
                output.e(66);
                output.e(linkLengthMemoizedSerializedSize);
            }
            for (int i = 0; i < linkLength_.size(); i++) {
                output.a(linkLength_.get(i));
            }
            // Tag 74 opens the field 9 block; the raw stored numbers are written, not converted
            // enums.
            if (getLinkDirectionList().size() > 0) {
                output.e(74);
                output.e(linkDirectionMemoizedSerializedSize);
            }
            for (int i = 0; i < linkDirection_.size(); i++) {
                output.a(linkDirection_.get(i));
            }
            // Tag 82 opens the field 10 block only for a non-empty list.
            if (getLinkIdList().size() > 0) {
                output.e(82);
                output.e(linkIdMemoizedSerializedSize);
            }
            for (int i = 0; i < linkId_.size(); i++) {
                output.e(linkId_.get(i));
            }
            // Unknown fields go last, so tags and enum numbers this class did not recognize
            // survive a parse-then-write round trip.
            unknownFields.writeTo(output);
        }

        /**
         * Computes the encoded size once and caches it in memoizedSize, where -1 means not yet
         * computed; the cache stays valid because a built message's fields are not changed after
         * construction.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Adds field 1 only when present, matching the condition in writeTo.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .g(1, resultCode_);
            }
            {
                // Sums each string with its length prefix, then adds one tag byte per string,
                // since tag 18 fits in a single byte; two ASCII strings of 3 and 5 characters give
                // 4 + 6 + 2 = 12 bytes.
                int dataSize = 0;
                for (int i = 0; i < resultMessage_.size(); i++) {
                    dataSize += computeStringSizeNoTag(resultMessage_.i(i));
                }
                size += dataSize;
                size += 1 * getResultMessageList().size();
            }
            // Adds field 3 with its tag and length prefix only when the message-side presence bit
            // is set.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .b(3, getPathTimes());
            }
            {
                // For field 4, the data size sums each element's varint size; for [5, 300] that is
                // 1 + 2 = 3, and with the one-byte tag 34 and a one-byte length the field takes 5
                // bytes.
                int dataSize = 0;
                for (int i = 0; i < realTimeSpeed_.size(); i++) {
                    dataSize += CodedOutputStream
                            .h(realTimeSpeed_.get(i));
                }
                size += dataSize;
                if (!getRealTimeSpeedList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                // Stored even when the list is empty, leaving 0, so writeTo never sees a stale
                // value for this field.
                realTimeSpeedMemoizedSerializedSize = dataSize;
            }
            {
                // Field 5 follows the same recipe as field 4: element varint sizes, then one tag
                // byte and the length prefix when non-empty.
                int dataSize = 0;
                for (int i = 0; i < historicalSpeed_.size(); i++) {
                    dataSize += CodedOutputStream
                            .h(historicalSpeed_.get(i));
                }
                size += dataSize;
                if (!getHistoricalSpeedList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                historicalSpeedMemoizedSerializedSize = dataSize;
            }
            {
                // Field 6 is sized like field 4 and its payload size is memoized for writeTo.
                int dataSize = 0;
                for (int i = 0; i < referenceSpeed_.size(); i++) {
                    dataSize += CodedOutputStream
                            .h(referenceSpeed_.get(i));
                }
                size += dataSize;
                if (!getReferenceSpeedList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                referenceSpeedMemoizedSerializedSize = dataSize;
            }
            {
                // Field 7 sums per-element sizes with n(...), the same call used for linkId,
                // rather than the call used for the int32 speed lists.
                int dataSize = 0;
                for (int i = 0; i < turnCost_.size(); i++) {
                    dataSize += CodedOutputStream
                            .n(turnCost_.get(i));
                }
                size += dataSize;
                if (!getTurnCostList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                turnCostMemoizedSerializedSize = dataSize;
            }
            {
                // Floats need no loop because each takes 4 bytes; three lengths give a 12-byte
                // payload, and with tag and length byte the field takes 14 bytes.
                int dataSize = 0;
                dataSize = 4 * getLinkLengthList().size();
                size += dataSize;
                if (!getLinkLengthList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                linkLengthMemoizedSerializedSize = dataSize;
            }
            {
                // Field 9 sums the size of each raw direction number; its length prefix is sized
                // with n(...) where the other blocks use h(...).
                int dataSize = 0;
                for (int i = 0; i < linkDirection_.size(); i++) {
                    dataSize += CodedOutputStream
                            .f(linkDirection_.get(i));
                }
                size += dataSize;
                if (!getLinkDirectionList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .n(dataSize);
                }
                linkDirectionMemoizedSerializedSize = dataSize;
            }
            {
                // Field 10 is sized like field 7, and the payload size is kept for writeTo.
                int dataSize = 0;
                for (int i = 0; i < linkId_.size(); i++) {
                    dataSize += CodedOutputStream
                            .n(linkId_.get(i));
                }
                size += dataSize;
                if (!getLinkIdList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .h(dataSize);
                }
                linkIdMemoizedSerializedSize = dataSize;
            }
            // Unknown fields are counted last, matching the order in which writeTo emits them.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares field by field; for the optional fields, presence is compared first and values
         * only when present.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SpeedOnPathResults)) {
                // Objects of another type are handed to the superclass comparison instead of being
                // rejected outright.
                return super.equals(obj);
            }
            SpeedOnPathResults other = (SpeedOnPathResults) obj;

            boolean result = true;
            // Presence must match: a message with an explicit SUCCESS differs from one without a
            // result code, even though both report SUCCESS.
            result = result && (hasResultCode() == other.hasResultCode());
            if (hasResultCode()) {
                result = result && resultCode_ == other.resultCode_;
            }
            result = result && getResultMessageList()
                    .equals(other.getResultMessageList());
            result = result && (hasPathTimes() == other.hasPathTimes());
            if (hasPathTimes()) {
                result = result && getPathTimes()
                        .equals(other.getPathTimes());
            }
            result = result && getRealTimeSpeedList()
                    .equals(other.getRealTimeSpeedList());
            result = result && getHistoricalSpeedList()
                    .equals(other.getHistoricalSpeedList());
            result = result && getReferenceSpeedList()
                    .equals(other.getReferenceSpeedList());
            result = result && getTurnCostList()
                    .equals(other.getTurnCostList());
            result = result && getLinkLengthList()
                    .equals(other.getLinkLengthList());
            // Directions are compared as raw stored numbers, which avoids converting every entry
            // through the adapter.
            result = result && linkDirection_.equals(other.linkDirection_);
            result = result && getLinkIdList()
                    .equals(other.getLinkIdList());
            // Unknown fields take part, so two messages that differ only in an unrecognized field
            // are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Mixes the descriptor and each present field into a hash that is cached after the first
         * call.
         */
        @Override
        public int hashCode() {
            // 0 doubles as "not computed yet", so a hash that happens to be 0 is computed again on
            // each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // For a message with no fields set, the hash is 29 * (19 * 41 + d) + u, that is 29 *
            // (779 + d) + u, where d and u are the descriptor and unknown-field hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasResultCode()) {
                // Each present field first mixes in its field number and then its value, so equal
                // values in different fields give different hashes.
                hash = (37 * hash) + RESULTCODE_FIELD_NUMBER;
                hash = (53 * hash) + resultCode_;
            }
            // Repeated fields only contribute when non-empty, consistent with equals, where two
            // empty lists compare equal.
            if (getResultMessageCount() > 0) {
                hash = (37 * hash) + RESULTMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getResultMessageList().hashCode();
            }
            if (hasPathTimes()) {
                hash = (37 * hash) + PATHTIMES_FIELD_NUMBER;
                hash = (53 * hash) + getPathTimes().hashCode();
            }
            if (getRealTimeSpeedCount() > 0) {
                hash = (37 * hash) + REALTIMESPEED_FIELD_NUMBER;
                hash = (53 * hash) + getRealTimeSpeedList().hashCode();
            }
            if (getHistoricalSpeedCount() > 0) {
                hash = (37 * hash) + HISTORICALSPEED_FIELD_NUMBER;
                hash = (53 * hash) + getHistoricalSpeedList().hashCode();
            }
            if (getReferenceSpeedCount() > 0) {
                hash = (37 * hash) + REFERENCESPEED_FIELD_NUMBER;
                hash = (53 * hash) + getReferenceSpeedList().hashCode();
            }
            if (getTurnCostCount() > 0) {
                hash = (37 * hash) + TURNCOST_FIELD_NUMBER;
                hash = (53 * hash) + getTurnCostList().hashCode();
            }
            if (getLinkLengthCount() > 0) {
                hash = (37 * hash) + LINKLENGTH_FIELD_NUMBER;
                hash = (53 * hash) + getLinkLengthList().hashCode();
            }
            if (getLinkDirectionCount() > 0) {
                hash = (37 * hash) + LINKDIRECTION_FIELD_NUMBER;
                // Uses the raw number list, matching the comparison made in equals.
                hash = (53 * hash) + linkDirection_.hashCode();
            }
            if (getLinkIdCount() > 0) {
                hash = (37 * hash) + LINKID_FIELD_NUMBER;
                hash = (53 * hash) + getLinkIdList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER and report
         * malformed data as InvalidProtocolBufferException.
         */
        public static SpeedOnPathResults parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SpeedOnPathResults parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SpeedOnPathResults parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SpeedOnPathResults parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SpeedOnPathResults parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SpeedOnPathResults parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads go through GeneratedMessageV3.parseWithIOException and declare
         * IOException, because reading the stream itself can fail apart from malformed data.
         */
        public static SpeedOnPathResults parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SpeedOnPathResults parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many message bytes, so several
         * messages written one after another to a stream can be read back one at a time.
         */
        public static SpeedOnPathResults parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static SpeedOnPathResults parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from an already open CodedInputStream through the same PARSER.
         */
        public static SpeedOnPathResults parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static SpeedOnPathResults parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns a fresh empty builder, the same as the static newBuilder.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from DEFAULT_INSTANCE, for which toBuilder skips merging and returns an empty
         * Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype into a fresh builder through mergeFrom; its lists are taken by
         * reference and copied only when the builder first edits them.
         */
        public static Builder newBuilder(SpeedOnPathResults prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so merging is skipped for it; any other
         * message is merged into a new Builder.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Creates a builder attached to a parent, used when this message is edited as a nested
         * field of another builder so changes notify that parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.SpeedOnPathResults}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:mapquest.protobuf.SpeedOnPathResults)
                SpeedOnPathResultsOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return SpeedOnPathResultsProtobuf.internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor;
            }

            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SpeedOnPathResultsProtobuf.internal_static_mapquest_protobuf_SpeedOnPathResults_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                SpeedOnPathResults.class, Builder.class);
            }

            // Construct using com.solviren.android.guidance.model.SpeedOnPathResultsProtobuf.SpeedOnPathResults.newBuilder()
            private Builder() {
                // Creates the nested field builder up front only when the library flag
                // alwaysUseFieldBuilders asks for it.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When SpeedOnPathResults.alwaysUseFieldBuilders is set, the pathTimes field builder
             * is created immediately instead of on first use.
             */
            private void maybeForceBuilderInitialization() {
                if (SpeedOnPathResults.alwaysUseFieldBuilders) {
                    getPathTimesFieldBuilder();
                }
            }
            /**
             * Resets every field and its builder bit; after this, resultMessage_ and the numeric
             * lists are shared empty lists again, so the next add copies them first.
             */
            public Builder clear() {
                super.clear();
                resultCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                resultMessage_ = LazyStringArrayList.e;
                bitField0_ = (bitField0_ & ~0x00000002);
                // When a nested builder exists it is cleared in place rather than dropped, so it
                // stays attached to this builder.
                if (pathTimesBuilder_ == null) {
                    pathTimes_ = null;
                } else {
                    pathTimesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                realTimeSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                historicalSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                referenceSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                turnCost_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                linkLength_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                linkDirection_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                linkId_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return SpeedOnPathResultsProtobuf.internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor;
            }

            public SpeedOnPathResults getDefaultInstanceForType() {
                return SpeedOnPathResults.getDefaultInstance();
            }

            /**
             * Because isInitialized always returns true for this message, build never throws here
             * and returns the same result as buildPartial.
             */
            public SpeedOnPathResults build() {
                SpeedOnPathResults result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies the builder's state into a new message; the lists are handed over rather than
             * copied, and the builder's ownership bits are cleared so that it copies before its
             * next edit.
             */
            public SpeedOnPathResults buildPartial() {
                SpeedOnPathResults result = new SpeedOnPathResults(this);
                // Builder and message use different bit layouts: builder bit 0x1 maps to message
                // bit 0x1 for resultCode, and builder bit 0x4 maps to message bit 0x2 for
                // pathTimes.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The raw number is copied even when the presence bit is clear; it is then 0
                // unless set and cleared again.
                result.resultCode_ = resultCode_;
                // If this builder owns a mutable string list, it is replaced by resultMessage_.j()
                // and the ownership bit is cleared before the message gets the same reference.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    resultMessage_ = resultMessage_.j();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.resultMessage_ = resultMessage_;
                // Builder bit 0x4 marks pathTimes as present and becomes bit 0x2 in the message.
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                // The value comes from the nested field builder if one exists, otherwise from
                // pathTimes_, which may be null when the field is absent.
                if (pathTimesBuilder_ == null) {
                    result.pathTimes_ = pathTimes_;
                } else {
                    result.pathTimes_ = pathTimesBuilder_.build();
                }
                // The owned list is wrapped unmodifiable and the bit cleared, so the message and
                // builder share one read-only list; a later edit through the builder runs
                // ensureRealTimeSpeedIsMutable, which copies it, so the built message never
                // changes.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    realTimeSpeed_ = java.util.Collections.unmodifiableList(realTimeSpeed_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.realTimeSpeed_ = realTimeSpeed_;
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    historicalSpeed_ = java.util.Collections.unmodifiableList(historicalSpeed_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.historicalSpeed_ = historicalSpeed_;
                if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    referenceSpeed_ = java.util.Collections.unmodifiableList(referenceSpeed_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.referenceSpeed_ = referenceSpeed_;
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    turnCost_ = java.util.Collections.unmodifiableList(turnCost_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.turnCost_ = turnCost_;
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    linkLength_ = java.util.Collections.unmodifiableList(linkLength_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.linkLength_ = linkLength_;
                if (((bitField0_ & 0x00000100) == 0x00000100)) {
                    linkDirection_ = java.util.Collections.unmodifiableList(linkDirection_);
                    bitField0_ = (bitField0_ & ~0x00000100);
                }
                result.linkDirection_ = linkDirection_;
                if (((bitField0_ & 0x00000200) == 0x00000200)) {
                    linkId_ = java.util.Collections.unmodifiableList(linkId_);
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.linkId_ = linkId_;
                // The translated presence bits are assigned last, after all field values have been
                // copied.
                result.bitField0_ = to_bitField0_;
                // onBuilt tells the library the builder has produced a message, so later edits
                // again trigger change notifications to a parent.
                onBuilt();
                return result;
            }

            /**
             * Delegates to the library clone and narrows the result to this Builder type.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * These reflective overrides only delegate to the superclass and cast back to Builder
             * so calls can be chained.
             */
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * Messages of this exact type take the typed fast path; any other message is merged
             * reflectively by the superclass.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof SpeedOnPathResults) {
                    return mergeFrom((SpeedOnPathResults) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges another message into this builder: singular fields that are present
             * overwrite, the nested message is merged field by field, and every list is appended
             * to.
             */
            public Builder mergeFrom(SpeedOnPathResults other) {
                // Merging the default instance would change nothing, so it returns before doing
                // any work or firing change notifications.
                if (other == SpeedOnPathResults.getDefaultInstance()) return this;
                // An absent result code in other leaves this builder's value untouched; a present
                // one, even SUCCESS, replaces it.
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                // When this builder has no strings yet, it takes other's list by reference and
                // clears the ownership bit, so the next edit copies it; otherwise it makes its own
                // list mutable and appends.
                if (!other.resultMessage_.isEmpty()) {
                    if (resultMessage_.isEmpty()) {
                        resultMessage_ = other.resultMessage_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureResultMessageIsMutable();
                        resultMessage_.addAll(other.resultMessage_);
                    }
                    onChanged();
                }
                // Uses mergePathTimes, so fields set in both nested values are combined rather
                // than one value replacing the other.
                if (other.hasPathTimes()) {
                    mergePathTimes(other.getPathTimes());
                }
                // Lists are appended, not replaced: if this builder holds [30] and other holds
                // [40, 50], the result is [30, 40, 50].
                if (!other.realTimeSpeed_.isEmpty()) {
                    if (realTimeSpeed_.isEmpty()) {
                        realTimeSpeed_ = other.realTimeSpeed_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureRealTimeSpeedIsMutable();
                        realTimeSpeed_.addAll(other.realTimeSpeed_);
                    }
                    onChanged();
                }
                if (!other.historicalSpeed_.isEmpty()) {
                    if (historicalSpeed_.isEmpty()) {
                        historicalSpeed_ = other.historicalSpeed_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureHistoricalSpeedIsMutable();
                        historicalSpeed_.addAll(other.historicalSpeed_);
                    }
                    onChanged();
                }
                if (!other.referenceSpeed_.isEmpty()) {
                    if (referenceSpeed_.isEmpty()) {
                        referenceSpeed_ = other.referenceSpeed_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureReferenceSpeedIsMutable();
                        referenceSpeed_.addAll(other.referenceSpeed_);
                    }
                    onChanged();
                }
                if (!other.turnCost_.isEmpty()) {
                    if (turnCost_.isEmpty()) {
                        turnCost_ = other.turnCost_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureTurnCostIsMutable();
                        turnCost_.addAll(other.turnCost_);
                    }
                    onChanged();
                }
                if (!other.linkLength_.isEmpty()) {
                    if (linkLength_.isEmpty()) {
                        linkLength_ = other.linkLength_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        ensureLinkLengthIsMutable();
                        linkLength_.addAll(other.linkLength_);
                    }
                    onChanged();
                }
                // Directions are appended as raw numbers without conversion.
                if (!other.linkDirection_.isEmpty()) {
                    if (linkDirection_.isEmpty()) {
                        linkDirection_ = other.linkDirection_;
                        bitField0_ = (bitField0_ & ~0x00000100);
                    } else {
                        ensureLinkDirectionIsMutable();
                        linkDirection_.addAll(other.linkDirection_);
                    }
                    onChanged();
                }
                if (!other.linkId_.isEmpty()) {
                    if (linkId_.isEmpty()) {
                        linkId_ = other.linkId_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    } else {
                        ensureLinkIdIsMutable();
                        linkId_.addAll(other.linkId_);
                    }
                    onChanged();
                }
                // Unknown fields from other are merged in, and a final onChanged notifies any
                // parent builder.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * The message has no required fields, so the builder always reports itself complete.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it into this builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                SpeedOnPathResults parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The value of e.a() is cast to this message type; the finally block merges it
                    // when it is not null before the exception from e.b() propagates, so fields
                    // parsed before the error are kept.
                    parsedMessage = (SpeedOnPathResults) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder bits: 0x1 marks resultCode present, 0x4 marks pathTimes present, and 0x2 and
             * 0x8 to 0x200 mean the builder owns a private mutable copy of that list; a clear list
             * bit means the list may be shared and must be copied before writing.
             */
            private int bitField0_;

            /**
             * Holds the raw wire number; 0 means unset or SUCCESS, and only the presence bit tells
             * them apart.
             */
            private int resultCode_ = 0;

            /**
             * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
             */
            public boolean hasResultCode() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
             */
            public ResultCode getResultCode() {
                // Same fallback as the message getter: an unknown stored number reads as SUCCESS.
                ResultCode result = ResultCode.valueOf(resultCode_);
                return result == null ? ResultCode.SUCCESS : result;
            }

            /**
             * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
             */
            public Builder setResultCode(ResultCode value) {
                // Null is rejected, since an absent code is expressed with clearResultCode; the
                // constant's wire number is stored, not the constant itself.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                resultCode_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
             */
            public Builder clearResultCode() {
                // Returns the field to absent and the raw value to 0, so getResultCode reports
                // SUCCESS afterwards.
                bitField0_ = (bitField0_ & ~0x00000001);
                resultCode_ = 0;
                onChanged();
                return this;
            }


            /**
             * Starts as the shared constant assigned here; it is replaced by a private copy on the
             * first edit.
             */
            private LazyStringList resultMessage_ = LazyStringArrayList.e;

            /**
             * Copy-on-write: if the list is not yet owned, it is copied into a new
             * LazyStringArrayList and the bit set, so a list shared with a built message or
             * another builder is never modified.
             */
            private void ensureResultMessageIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    resultMessage_ = new LazyStringArrayList(resultMessage_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public ProtocolStringList
            getResultMessageList() {
                return resultMessage_.j();
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public int getResultMessageCount() {
                // Counts the strings currently held, whether or not the builder owns the list yet.
                return resultMessage_.size();
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public String getResultMessage(int index) {
                return resultMessage_.get(index);
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public ByteString
            getResultMessageBytes(int index) {
                return resultMessage_.h(index);
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public Builder setResultMessage(
                    int index, String value) {
                // Null strings are rejected before anything changes; the index must refer to an
                // existing element of the list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public Builder addResultMessage(
                    String value) {
                // Null is rejected before the list is copied, so a failed call leaves the builder
                // unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public Builder addAllResultMessage(
                    Iterable<String> values) {
                // The list is made mutable before the bulk add, then all given strings are
                // appended in iteration order.
                ensureResultMessageIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, resultMessage_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public Builder clearResultMessage() {
                // Going back to the shared constant and clearing the bit drops any owned copy; the
                // next add copies again.
                resultMessage_ = LazyStringArrayList.e;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             */
            public Builder addResultMessageBytes(
                    ByteString value) {
                // Appends the raw bytes through a(value) without converting them to a String
                // first; null is rejected beforehand.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.a(value);
                onChanged();
                return this;
            }

            /**
             * Until a nested field builder exists, this field holds the value, with null meaning
             * absent.
             */
            private PathTimesSummary pathTimes_ = null;
            /**
             * Once created, the nested field builder holds the value, and pathTimes_ is set to
             * null; every accessor below checks which of the two is in use.
             */
            private SingleFieldBuilderV3<
                    PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder> pathTimesBuilder_;

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public boolean hasPathTimes() {
                // Builder-side presence is bit 0x4, which buildPartial maps to message bit 0x2.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public PathTimesSummary getPathTimes() {
                // Reads from the nested field builder when it exists, otherwise returns pathTimes_
                // or the default instance when that is null.
                if (pathTimesBuilder_ == null) {
                    return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
                } else {
                    return pathTimesBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder setPathTimes(PathTimesSummary value) {
                // Null is rejected on the direct path; either way the presence bit is set
                // afterwards.
                if (pathTimesBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    pathTimes_ = value;
                    onChanged();
                } else {
                    pathTimesBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder setPathTimes(
                    PathTimesSummary.Builder builderForValue) {
                // The given builder is built first and only the resulting message is kept, so
                // later edits to that builder do not reach this one.
                if (pathTimesBuilder_ == null) {
                    pathTimes_ = builderForValue.build();
                    onChanged();
                } else {
                    pathTimesBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder mergePathTimes(PathTimesSummary value) {
                // Combines value with any existing nested message, or hands the merge to the
                // nested field builder when one exists.
                if (pathTimesBuilder_ == null) {
                    // Only a present, non-null and non-default existing value is merged field by
                    // field; otherwise value replaces it, because merging into an empty message
                    // would give the same result.
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            pathTimes_ != null &&
                            pathTimes_ != PathTimesSummary.getDefaultInstance()) {
                        pathTimes_ =
                                PathTimesSummary.newBuilder(pathTimes_).mergeFrom(value).buildPartial();
                    } else {
                        pathTimes_ = value;
                    }
                    onChanged();
                } else {
                    pathTimesBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder clearPathTimes() {
                // Clears in place when a nested field builder exists, so that builder stays
                // attached, then marks the field absent.
                if (pathTimesBuilder_ == null) {
                    pathTimes_ = null;
                    onChanged();
                } else {
                    pathTimesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public PathTimesSummary.Builder getPathTimesBuilder() {
                // Marks the field present before handing out the nested builder, so hasPathTimes
                // is true even if nothing is edited, and buildPartial then produces an empty
                // PathTimesSummary for this field.
                bitField0_ |= 0x00000004;
                onChanged();
                return getPathTimesFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public PathTimesSummaryOrBuilder
            getPathTimesOrBuilder() {
                // Returns the live nested builder's view when there is one, so callers see edits
                // not yet built.
                if (pathTimesBuilder_ != null) {
                    return pathTimesBuilder_.getMessageOrBuilder();
                } else {
                    return pathTimes_ == null ?
                            PathTimesSummary.getDefaultInstance() : pathTimes_;
                }
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            private SingleFieldBuilderV3<
                    PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder>
            getPathTimesFieldBuilder() {
                // Creates the nested builder lazily from the current value with this builder as
                // its parent and the current clean state; after that, pathTimes_ is no longer
                // used.
                if (pathTimesBuilder_ == null) {
                    pathTimesBuilder_ = new SingleFieldBuilderV3<
                            PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder>(
                            getPathTimes(),
                            getParentForChildren(),
                            isClean());
                    // Ownership of the value passes to the field builder, so pathTimes_ is cleared
                    // to keep only one place holding it.
                    pathTimes_ = null;
                }
                return pathTimesBuilder_;
            }

            /**
             * Starts as the immutable empty list and becomes an owned ArrayList on first edit.
             */
            private List<Integer> realTimeSpeed_ = java.util.Collections.emptyList();

            /**
             * Copies the list into a new ArrayList unless bit 0x8 says the builder already owns
             * it; this prevents changes to a list that a built message or merged message still
             * references.
             */
            private void ensureRealTimeSpeedIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    realTimeSpeed_ = new ArrayList<Integer>(realTimeSpeed_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public List<Integer>
            getRealTimeSpeedList() {
                // Returns a read-only wrapper around the current list; if a later edit swaps in a
                // new copy, the wrapper keeps showing the old list.
                return java.util.Collections.unmodifiableList(realTimeSpeed_);
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public int getRealTimeSpeedCount() {
                // Counts the elements of whichever list is currently held, owned or shared.
                return realTimeSpeed_.size();
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public int getRealTimeSpeed(int index) {
                return realTimeSpeed_.get(index);
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public Builder setRealTimeSpeed(
                    int index, int value) {
                // Makes the list private first; the index must refer to an existing element.
                ensureRealTimeSpeedIsMutable();
                realTimeSpeed_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public Builder addRealTimeSpeed(int value) {
                // Makes the list private first, so a list adopted from another message in
                // mergeFrom is not changed.
                ensureRealTimeSpeedIsMutable();
                realTimeSpeed_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public Builder addAllRealTimeSpeed(
                    Iterable<? extends Integer> values) {
                // The bulk add appends every element of values after making the list private.
                ensureRealTimeSpeedIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, realTimeSpeed_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
             */
            public Builder clearRealTimeSpeed() {
                // Drops any owned copy and clears bit 0x8, so the next add starts a new ArrayList.
                realTimeSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * Field 5 list with the same copy-on-write rules as realTimeSpeed_, controlled by bit
             * 0x10.
             */
            private List<Integer> historicalSpeed_ = java.util.Collections.emptyList();

            /**
             * Copies into a new ArrayList unless bit 0x10 is already set.
             */
            private void ensureHistoricalSpeedIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    historicalSpeed_ = new ArrayList<Integer>(historicalSpeed_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public List<Integer>
            getHistoricalSpeedList() {
                // Read-only wrapper over the field 5 list as it is at the time of the call.
                return java.util.Collections.unmodifiableList(historicalSpeed_);
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public int getHistoricalSpeedCount() {
                return historicalSpeed_.size();
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public int getHistoricalSpeed(int index) {
                return historicalSpeed_.get(index);
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public Builder setHistoricalSpeed(
                    int index, int value) {
                // Makes the list private, then replaces the element at index.
                ensureHistoricalSpeedIsMutable();
                historicalSpeed_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public Builder addHistoricalSpeed(int value) {
                // Appends after ensuring the builder owns the list.
                ensureHistoricalSpeedIsMutable();
                historicalSpeed_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public Builder addAllHistoricalSpeed(
                    Iterable<? extends Integer> values) {
                // Appends all given values after taking ownership of the list.
                ensureHistoricalSpeedIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, historicalSpeed_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
             */
            public Builder clearHistoricalSpeed() {
                // Resets field 5 to the shared empty list and clears its bit.
                historicalSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            /**
             * Field 6 list, controlled by bit 0x20.
             */
            private List<Integer> referenceSpeed_ = java.util.Collections.emptyList();

            /**
             * Copy-on-write for field 6, so a shared list is never changed.
             */
            private void ensureReferenceSpeedIsMutable() {
                if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                    referenceSpeed_ = new ArrayList<Integer>(referenceSpeed_);
                    bitField0_ |= 0x00000020;
                }
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public List<Integer>
            getReferenceSpeedList() {
                // Read-only wrapper over the field 6 list.
                return java.util.Collections.unmodifiableList(referenceSpeed_);
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public int getReferenceSpeedCount() {
                return referenceSpeed_.size();
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public int getReferenceSpeed(int index) {
                return referenceSpeed_.get(index);
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public Builder setReferenceSpeed(
                    int index, int value) {
                // Replaces an existing element after ensuring ownership.
                ensureReferenceSpeedIsMutable();
                referenceSpeed_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public Builder addReferenceSpeed(int value) {
                // Appends after ensuring ownership.
                ensureReferenceSpeedIsMutable();
                referenceSpeed_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public Builder addAllReferenceSpeed(
                    Iterable<? extends Integer> values) {
                // Bulk append after ensuring ownership.
                ensureReferenceSpeedIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, referenceSpeed_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
             */
            public Builder clearReferenceSpeed() {
                // Back to the shared empty list; bit 0x20 is cleared.
                referenceSpeed_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
                return this;
            }

            /**
             * Field 7 list, controlled by bit 0x40; values are uint32 on the wire and signed ints
             * here.
             */
            private List<Integer> turnCost_ = java.util.Collections.emptyList();

            /**
             * Copies the field 7 list before the first write unless bit 0x40 is set.
             */
            private void ensureTurnCostIsMutable() {
                if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                    turnCost_ = new ArrayList<Integer>(turnCost_);
                    bitField0_ |= 0x00000040;
                }
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public List<Integer>
            getTurnCostList() {
                // Read-only wrapper over the field 7 list.
                return java.util.Collections.unmodifiableList(turnCost_);
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public int getTurnCostCount() {
                return turnCost_.size();
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public int getTurnCost(int index) {
                return turnCost_.get(index);
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public Builder setTurnCost(
                    int index, int value) {
                // Any int is accepted; a negative value stands for a uint32 above 2147483647 when
                // written.
                ensureTurnCostIsMutable();
                turnCost_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public Builder addTurnCost(int value) {
                // Appends after ensuring ownership; negative ints are written as large unsigned
                // values.
                ensureTurnCostIsMutable();
                turnCost_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public Builder addAllTurnCost(
                    Iterable<? extends Integer> values) {
                // Bulk append after ensuring ownership.
                ensureTurnCostIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, turnCost_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 turnCost = 7 [packed = true];</code>
             */
            public Builder clearTurnCost() {
                // Resets field 7 and clears bit 0x40.
                turnCost_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
                return this;
            }

            /**
             * Field 8 float list, controlled by bit 0x80.
             */
            private List<Float> linkLength_ = java.util.Collections.emptyList();

            /**
             * Copies the float list before the first write unless bit 0x80 is set.
             */
            private void ensureLinkLengthIsMutable() {
                if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                    linkLength_ = new ArrayList<Float>(linkLength_);
                    bitField0_ |= 0x00000080;
                }
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public List<Float>
            getLinkLengthList() {
                // Read-only wrapper over the float list.
                return java.util.Collections.unmodifiableList(linkLength_);
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public int getLinkLengthCount() {
                return linkLength_.size();
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public float getLinkLength(int index) {
                return linkLength_.get(index);
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public Builder setLinkLength(
                    int index, float value) {
                // Replaces an existing float after ensuring ownership.
                ensureLinkLengthIsMutable();
                linkLength_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public Builder addLinkLength(float value) {
                // Appends a float after ensuring ownership; each one adds 4 bytes to the packed
                // block.
                ensureLinkLengthIsMutable();
                linkLength_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public Builder addAllLinkLength(
                    Iterable<? extends Float> values) {
                // Bulk append of floats after ensuring ownership.
                ensureLinkLengthIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, linkLength_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated float linkLength = 8 [packed = true];</code>
             */
            public Builder clearLinkLength() {
                // Resets field 8 and clears bit 0x80.
                linkLength_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
                return this;
            }

            /**
             * Field 9 held as raw wire numbers, controlled by bit 0x100.
             */
            private List<Integer> linkDirection_ = java.util.Collections.emptyList();

            /**
             * Copies the number list before the first write unless bit 0x100 is set.
             */
            private void ensureLinkDirectionIsMutable() {
                if (!((bitField0_ & 0x00000100) == 0x00000100)) {
                    linkDirection_ = new ArrayList<Integer>(linkDirection_);
                    bitField0_ |= 0x00000100;
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public List<LinkDirProtobuf.LinkDir> getLinkDirectionList() {
                // A new adapter over the current number list, converting entries on read with the
                // shared converter.
                return new Internal.ListAdapter<
                        Integer, LinkDirProtobuf.LinkDir>(linkDirection_, linkDirection_converter_);
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public int getLinkDirectionCount() {
                // Counts stored numbers, which equals the size of the adapter view.
                return linkDirection_.size();
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public LinkDirProtobuf.LinkDir getLinkDirection(int index) {
                // Converts one stored number, so an unknown number reads as LINK_REVERSE.
                return linkDirection_converter_.convert(linkDirection_.get(index));
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public Builder setLinkDirection(
                    int index, LinkDirProtobuf.LinkDir value) {
                // Null is rejected; the constant's wire number is stored, not the constant.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLinkDirectionIsMutable();
                linkDirection_.set(index, value.getNumber());
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public Builder addLinkDirection(LinkDirProtobuf.LinkDir value) {
                // Null is rejected before the list is copied; the wire number is appended.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLinkDirectionIsMutable();
                linkDirection_.add(value.getNumber());
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public Builder addAllLinkDirection(
                    Iterable<? extends LinkDirProtobuf.LinkDir> values) {
                // Takes ownership, then appends each constant's number; a null element throws from
                // getNumber after the elements before it have already been appended.
                ensureLinkDirectionIsMutable();
                for (LinkDirProtobuf.LinkDir value : values) {
                    linkDirection_.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
             */
            public Builder clearLinkDirection() {
                // Resets field 9 to the shared empty list and clears bit 0x100.
                linkDirection_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000100);
                onChanged();
                return this;
            }

            /**
             * Field 10 list, controlled by bit 0x200; values are uint32 held as signed ints.
             */
            private List<Integer> linkId_ = java.util.Collections.emptyList();

            /**
             * Copies the field 10 list before the first write unless bit 0x200 is set.
             */
            private void ensureLinkIdIsMutable() {
                if (!((bitField0_ & 0x00000200) == 0x00000200)) {
                    linkId_ = new ArrayList<Integer>(linkId_);
                    bitField0_ |= 0x00000200;
                }
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public List<Integer>
            getLinkIdList() {
                // Read-only wrapper over the field 10 list.
                return java.util.Collections.unmodifiableList(linkId_);
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public int getLinkIdCount() {
                return linkId_.size();
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public int getLinkId(int index) {
                return linkId_.get(index);
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public Builder setLinkId(
                    int index, int value) {
                // Replaces an existing element after ensuring ownership.
                ensureLinkIdIsMutable();
                linkId_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public Builder addLinkId(int value) {
                // Appends after ensuring ownership.
                ensureLinkIdIsMutable();
                linkId_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public Builder addAllLinkId(
                    Iterable<? extends Integer> values) {
                // Bulk append after ensuring ownership.
                ensureLinkIdIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, linkId_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 10 [packed = true];</code>
             */
            public Builder clearLinkId() {
                // Resets field 10 and clears bit 0x200.
                linkId_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                onChanged();
                return this;
            }

            /**
             * Final overrides that only delegate, fixing the return type to Builder.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:mapquest.protobuf.SpeedOnPathResults)
        }

        // @@protoc_insertion_point(class_scope:mapquest.protobuf.SpeedOnPathResults)
        private static final SpeedOnPathResults DEFAULT_INSTANCE;

        static {
            // Built once during class initialization from the no-argument constructor: no presence
            // bits, no strings and all lists empty.
            DEFAULT_INSTANCE = new SpeedOnPathResults();
        }

        /**
         * Every call returns the same shared instance, which is also what toBuilder checks against
         * by identity.
         */
        public static SpeedOnPathResults getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parsePartialFrom call runs the stream-reading constructor and returns a new
         * message; the public field is deprecated in favour of parser().
         */
        @Deprecated
        public static final Parser<SpeedOnPathResults>
                PARSER = new AbstractParser<SpeedOnPathResults>() {
            public SpeedOnPathResults parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SpeedOnPathResults(input, extensionRegistry);
            }
        };

        /**
         * Preferred access to the same parser instance.
         */
        public static Parser<SpeedOnPathResults> parser() {
            return PARSER;
        }

        /**
         * Returns the shared parser, so generic library code can parse this type.
         */
        @Override
        public Parser<SpeedOnPathResults> getParserForType() {
            return PARSER;
        }

        /**
         * Same shared default instance as getDefaultInstance.
         */
        public SpeedOnPathResults getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only accessors shared by the message and its Builder, so code that only reads can
     * accept either one; the list getters of the two differ in that the builder returns wrappers
     * over its current lists.
     */
    public interface SpeedOnPathResultsOrBuilder extends
            // @@protoc_insertion_point(interface_extends:mapquest.protobuf.SpeedOnPathResults)
            MessageOrBuilder {

        /**
         * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
         */
        boolean hasResultCode();

        /**
         * <code>optional .mapquest.protobuf.SpeedOnPathResults.ResultCode resultCode = 1;</code>
         */
        SpeedOnPathResults.ResultCode getResultCode();

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        List<String>
        getResultMessageList();

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        int getResultMessageCount();

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        String getResultMessage(int index);

        /**
         * <code>repeated string resultMessage = 2;</code>
         */
        ByteString
        getResultMessageBytes(int index);

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        boolean hasPathTimes();

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        PathTimesSummary getPathTimes();

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        PathTimesSummaryOrBuilder getPathTimesOrBuilder();

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        List<Integer> getRealTimeSpeedList();

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        int getRealTimeSpeedCount();

        /**
         * <code>repeated int32 realTimeSpeed = 4 [packed = true];</code>
         */
        int getRealTimeSpeed(int index);

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        List<Integer> getHistoricalSpeedList();

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        int getHistoricalSpeedCount();

        /**
         * <code>repeated int32 historicalSpeed = 5 [packed = true];</code>
         */
        int getHistoricalSpeed(int index);

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        List<Integer> getReferenceSpeedList();

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        int getReferenceSpeedCount();

        /**
         * <code>repeated int32 referenceSpeed = 6 [packed = true];</code>
         */
        int getReferenceSpeed(int index);

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        List<Integer> getTurnCostList();

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        int getTurnCostCount();

        /**
         * <code>repeated uint32 turnCost = 7 [packed = true];</code>
         */
        int getTurnCost(int index);

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        List<Float> getLinkLengthList();

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        int getLinkLengthCount();

        /**
         * <code>repeated float linkLength = 8 [packed = true];</code>
         */
        float getLinkLength(int index);

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        List<LinkDirProtobuf.LinkDir> getLinkDirectionList();

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        int getLinkDirectionCount();

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 9 [packed = true];</code>
         */
        LinkDirProtobuf.LinkDir getLinkDirection(int index);

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        List<Integer> getLinkIdList();

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        int getLinkIdCount();

        /**
         * <code>repeated uint32 linkId = 10 [packed = true];</code>
         */
        int getLinkId(int index);
    }

    /**
     * Assigned once in the static block below and read by every getDescriptor and accessor-table
     * lookup of the message and Builder.
     */
    private static final Descriptors.Descriptor
            internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_SpeedOnPathResults_fieldAccessorTable;

    /**
     * Returns the file-level descriptor stored by the assigner during static initialization.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Holds the serialized file descriptor as string parts, passed unchanged to the library,
        // which builds the descriptor tree from it.
        String[] descriptorData = {
                "\n\030SpeedOnPathResults.proto\022\021mapquest.pro" +
                        "tobuf\032\rLinkDir.proto\032\026PathTimesSummary.p" +
                        "roto\"\232\004\n\022SpeedOnPathResults\022D\n\nresultCod" +
                        "e\030\001 \001(\01620.mapquest.protobuf.SpeedOnPathR" +
                        "esults.ResultCode\022\025\n\rresultMessage\030\002 \003(" +
                        "\t\0226\n\tpathTimes\030\003 \001(\0132#.mapquest.protobu" +
                        "f.PathTimesSummary\022\031\n\rrealTimeSpeed\030\004 \003(" +
                        "\005B\002\020\001\022\033\n\017historicalSpeed\030\005 \003(\005B\002\020\001\022\032\n\016re" +
                        "ferenceSpeed\030\006 \003(\005B\002\020\001\022\024\n\010turnCost\030\007 \003(" +
                        "\rB\002\020\001\022\026\n\nlinkLength\030\010 \003(\002B\002\020\001\0225\n\rlinkDi" +
                        "rection\030\t \003(\0162\032.mapquest.protobuf.LinkDi",
                "rB\002\020\001\022\022\n\006linkId\030\n \003(\rB\002\020\001\"\241\001\n\nResultCode" +
                        "\022\013\n\007SUCCESS\020\000\022\025\n\020INVALID_COVERAGE\020\364\003\022\026\n\021" +
                        "NO_MATCHING_LINKS\020\365\003\022\022\n\rSESSION_ERROR\020" +
                        "\366\003\022\027\n\022INSUFFICIENT_LINKS\020\367\003\022\026\n\021UNCONNECT" +
                        "ED_LINKS\020\370\003\022\022\n\rINVALID_LINKS\020\371\003BA\n#com" +
                        ".mapquest.android.guidance.modelB\032Speed" +
                        "OnPathResultsProtobuf",
        };
        // Receives the built file descriptor, stores it in descriptor and returns null, as no
        // extensions need registering for this file.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and the descriptors of the two files
        // it depends on, which is why LinkDirProtobuf and PathTimesSummaryProtobuf must be
        // loadable first.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                LinkDirProtobuf.getDescriptor(),
                                PathTimesSummaryProtobuf.getDescriptor(),
                        }, assigner);
        // Index 0 selects the only message type defined in this file.
        internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are listed in field-number order from 1 to 10; the library uses each name to find
        // the matching get, set and has methods, so an entry out of order or misspelled breaks
        // reflective access to that field.
        internal_static_mapquest_protobuf_SpeedOnPathResults_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_SpeedOnPathResults_descriptor,
                new String[]{"ResultCode", "ResultMessage", "PathTimes", "RealTimeSpeed", "HistoricalSpeed", "ReferenceSpeed", "TurnCost", "LinkLength", "LinkDirection", "LinkId",});
        // The results are discarded; the calls only make sure both dependency classes are
        // initialized once this class is.
        LinkDirProtobuf.getDescriptor();
        PathTimesSummaryProtobuf.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
