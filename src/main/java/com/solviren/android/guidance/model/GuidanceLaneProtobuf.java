/*
 * Defines a protocol buffer message for one guidance lane. It holds an int sequence, a lane type,
 * a divider type, a turn-direction integer and a connected flag, and it comes with three
 * number-backed enums, an immutable message class, a mutable Builder and a read-only interface
 * that both share. Every parseFrom and parseDelimitedFrom overload reaches PARSER, which runs the
 * stream-reading constructor; that constructor fills the fields and sets one presence bit per
 * field in bitField0_. Builders use the same bit layout, and buildPartial copies their values into
 * a new message. writeTo and getSerializedSize handle only fields whose bit is set, then any
 * unknown fields kept from parsing. Descriptor and reflection calls rely on the static block at
 * the end of the outer class, which the JVM runs the first time that class is used.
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

/**
 * Outer holder for the message type, its read interface and the file-level descriptor state; every
 * member is static, and the private constructor below means it is never instantiated.
 */
public final class GuidanceLaneProtobuf {
    private GuidanceLaneProtobuf() {}
    /**
     * Widens the full registry to its lite form and delegates to the overload below, whose body is
     * empty, so a call to either overload leaves the registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code mapquest.protobuf.GuidanceLane}
     */
    public static final class GuidanceLane extends
            GeneratedMessageV3 implements
            GuidanceLaneOrBuilder {
        /**
         * Protobuf enum {@code mapquest.protobuf.GuidanceLane.LaneType}
         */
        public enum LaneType
                implements ProtocolMessageEnum {
            /**
             * <code>NOT_SPECIFIED = 0;</code>
             */
            NOT_SPECIFIED(0),
            /**
             * <code>EXIT_ENTRANCE = 2;</code>
             */
            EXIT_ENTRANCE(2),
            /**
             * <code>SHOULDER_EMERGENCY = 3;</code>
             */
            SHOULDER_EMERGENCY(3),
            /**
             * <code>PARKING = 4;</code>
             */
            PARKING(4),
            /**
             * <code>HOV = 6;</code>
             */
            HOV(6),
            /**
             * The wire numbers skip 1 and 5, so forNumber returns null for those. Declaration
             * order sets the ordinals (NOT_SPECIFIED 0 through HOV 4), and getValueDescriptor uses
             * them as indexes, so this order must match the value order in the enum descriptor.
             */
            ;

            /**
             * <code>NOT_SPECIFIED = 0;</code>
             */
            public static final int NOT_SPECIFIED_VALUE = 0;
            /**
             * <code>EXIT_ENTRANCE = 2;</code>
             */
            public static final int EXIT_ENTRANCE_VALUE = 2;
            /**
             * <code>SHOULDER_EMERGENCY = 3;</code>
             */
            public static final int SHOULDER_EMERGENCY_VALUE = 3;
            /**
             * <code>PARKING = 4;</code>
             */
            public static final int PARKING_VALUE = 4;
            /**
             * <code>HOV = 6;</code>
             */
            public static final int HOV_VALUE = 6;


            /**
             * Returns the wire number, not the ordinal; for example HOV has ordinal 4 but returns
             * 6, and 6 is what writeEnum puts on the wire.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LaneType valueOf(int value) {
                // Kept only as a forwarder to forNumber; the parsing constructor still calls it,
                // so an unknown number reaches it as null.
                return forNumber(value);
            }

            /**
             * Maps a wire number to a constant by an exact switch, so any other number, such as 1,
             * 5 or a negative value, yields null rather than an exception; getLaneType replaces
             * that null with NOT_SPECIFIED.
             */
            public static LaneType forNumber(int value) {
                switch (value) {
                    case 0: return NOT_SPECIFIED;
                    case 2: return EXIT_ENTRANCE;
                    case 3: return SHOULDER_EMERGENCY;
                    case 4: return PARKING;
                    case 6: return HOV;
                    default: return null;
                }
            }

            /**
             * Exposes the number-to-constant lookup as an EnumLiteMap object, so library code can
             * resolve wire numbers without reflection.
             */
            public static Internal.EnumLiteMap<LaneType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Created once per class load; every lookup goes through forNumber, so both paths give
             * the same answer, including null for unlisted numbers.
             */
            private static final Internal.EnumLiteMap<
                    LaneType> internalValueMap =
                    new Internal.EnumLiteMap<LaneType>() {
                        public LaneType findValueByNumber(int number) {
                            return LaneType.forNumber(number);
                        }
                    };

            /**
             * Looks up the descriptor value by ordinal, which is correct only while the constant
             * order above matches the order of values in the enum descriptor.
             */
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 0 picks the first enum nested in the message descriptor, which must be
                // this LaneType for the lookup to be right.
                return GuidanceLaneProtobuf.GuidanceLane.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached because values() returns a fresh array copy on each call;
             * valueOf(EnumValueDescriptor) indexes into this cache.
             */
            private static final LaneType[] VALUES = values();

            public static LaneType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Compares by reference, so a value descriptor taken from any other enum is
                // rejected, even if its index would be in range.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // The descriptor index equals the constant's ordinal because both follow
                // declaration order; for example, index 2 gives SHOULDER_EMERGENCY.
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private LaneType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GuidanceLane.LaneType)
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.GuidanceLane.DividerType}
         */
        public enum DividerType
                implements ProtocolMessageEnum {
            /**
             * <code>NO_DIVIDER = 0;</code>
             */
            NO_DIVIDER(0),
            /**
             * <code>INTERRUPTED_LONG = 1;</code>
             */
            INTERRUPTED_LONG(1),
            /**
             * <code>DOUBLE_SOLID = 2;</code>
             */
            DOUBLE_SOLID(2),
            /**
             * <code>SINGLE_SOLID = 3;</code>
             */
            SINGLE_SOLID(3),
            /**
             * <code>SINGLE_SOLID_AND_INTERRUPTED = 4;</code>
             */
            SINGLE_SOLID_AND_INTERRUPTED(4),
            /**
             * <code>INTERRUPTED_AND_SOLID = 5;</code>
             */
            INTERRUPTED_AND_SOLID(5),
            /**
             * <code>INTERRUPTED_SHORT = 6;</code>
             */
            INTERRUPTED_SHORT(6),
            /**
             * <code>TOLL_BOOTH = 15;</code>
             */
            TOLL_BOOTH(15),
            /**
             * <code>UNKNOWN = 99;</code>
             */
            UNKNOWN(99),
            /**
             * Numbers run 0 to 6 and then jump to 15 and 99, so ordinals and numbers differ from
             * TOLL_BOOTH onward: TOLL_BOOTH has ordinal 7 but number 15, and UNKNOWN has ordinal 8
             * but number 99.
             */
            ;

            /**
             * <code>NO_DIVIDER = 0;</code>
             */
            public static final int NO_DIVIDER_VALUE = 0;
            /**
             * <code>INTERRUPTED_LONG = 1;</code>
             */
            public static final int INTERRUPTED_LONG_VALUE = 1;
            /**
             * <code>DOUBLE_SOLID = 2;</code>
             */
            public static final int DOUBLE_SOLID_VALUE = 2;
            /**
             * <code>SINGLE_SOLID = 3;</code>
             */
            public static final int SINGLE_SOLID_VALUE = 3;
            /**
             * <code>SINGLE_SOLID_AND_INTERRUPTED = 4;</code>
             */
            public static final int SINGLE_SOLID_AND_INTERRUPTED_VALUE = 4;
            /**
             * <code>INTERRUPTED_AND_SOLID = 5;</code>
             */
            public static final int INTERRUPTED_AND_SOLID_VALUE = 5;
            /**
             * <code>INTERRUPTED_SHORT = 6;</code>
             */
            public static final int INTERRUPTED_SHORT_VALUE = 6;
            /**
             * <code>TOLL_BOOTH = 15;</code>
             */
            public static final int TOLL_BOOTH_VALUE = 15;
            /**
             * <code>UNKNOWN = 99;</code>
             */
            public static final int UNKNOWN_VALUE = 99;


            /**
             * Returns the wire number used by writeEnum and stored in dividerType_, not the
             * ordinal.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DividerType valueOf(int value) {
                // Forwarder to forNumber; the parsing constructor calls it to decide whether a
                // field 3 value is recognized.
                return forNumber(value);
            }

            /**
             * Matches only the nine listed numbers; gaps such as 7 through 14 and everything
             * except 99 above 15 return null, which getDividerType turns into NO_DIVIDER.
             */
            public static DividerType forNumber(int value) {
                switch (value) {
                    case 0: return NO_DIVIDER;
                    case 1: return INTERRUPTED_LONG;
                    case 2: return DOUBLE_SOLID;
                    case 3: return SINGLE_SOLID;
                    case 4: return SINGLE_SOLID_AND_INTERRUPTED;
                    case 5: return INTERRUPTED_AND_SOLID;
                    case 6: return INTERRUPTED_SHORT;
                    case 15: return TOLL_BOOTH;
                    case 99: return UNKNOWN;
                    default: return null;
                }
            }

            /**
             * Shares the same forNumber lookup with library code through the EnumLiteMap
             * interface.
             */
            public static Internal.EnumLiteMap<DividerType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    DividerType> internalValueMap =
                    new Internal.EnumLiteMap<DividerType>() {
                        public DividerType findValueByNumber(int number) {
                            return DividerType.forNumber(number);
                        }
                    };

            /**
             * Ordinal-based lookup; TOLL_BOOTH resolves to descriptor value index 7 even though
             * its number is 15.
             */
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 1 must be this DividerType within the message's nested enums, after
                // LaneType at index 0.
                return GuidanceLaneProtobuf.GuidanceLane.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Cached copy of values() so that descriptor-to-constant lookups do not allocate.
             */
            private static final DividerType[] VALUES = values();

            public static DividerType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Reference check against this enum's descriptor; a value descriptor from LaneType
                // or TurnDirectionFlags throws IllegalArgumentException.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // Maps descriptor position to ordinal, for example index 8 to UNKNOWN.
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private DividerType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GuidanceLane.DividerType)
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.GuidanceLane.TurnDirectionFlags}
         */
        public enum TurnDirectionFlags
                implements ProtocolMessageEnum {
            /**
             * <code>NO_DIRECTION_INDICATED = 0;</code>
             */
            NO_DIRECTION_INDICATED(0),
            /**
             * <code>STRAIGHT = 1;</code>
             */
            STRAIGHT(1),
            /**
             * <code>SLIGHT_RIGHT = 2;</code>
             */
            SLIGHT_RIGHT(2),
            /**
             * <code>RIGHT = 4;</code>
             */
            RIGHT(4),
            /**
             * <code>SHARP_RIGHT = 8;</code>
             */
            SHARP_RIGHT(8),
            /**
             * <code>U_TURN_LEFT = 16;</code>
             */
            U_TURN_LEFT(16),
            /**
             * <code>SHARP_LEFT = 32;</code>
             */
            SHARP_LEFT(32),
            /**
             * <code>LEFT = 64;</code>
             */
            LEFT(64),
            /**
             * <code>SLIGHT_LEFT = 128;</code>
             */
            SLIGHT_LEFT(128),
            /**
             * <code>U_TURN_RIGHT = 256;</code>
             */
            U_TURN_RIGHT(256),
            /**
             * Each number except NO_DIRECTION_INDICATED is a distinct single power of two from 1
             * to 256, so several of them can be added into one int without overlap; for example,
             * STRAIGHT plus LEFT is 1 + 64 = 65.
             */
            ;

            /**
             * <code>NO_DIRECTION_INDICATED = 0;</code>
             */
            public static final int NO_DIRECTION_INDICATED_VALUE = 0;
            /**
             * <code>STRAIGHT = 1;</code>
             */
            public static final int STRAIGHT_VALUE = 1;
            /**
             * <code>SLIGHT_RIGHT = 2;</code>
             */
            public static final int SLIGHT_RIGHT_VALUE = 2;
            /**
             * <code>RIGHT = 4;</code>
             */
            public static final int RIGHT_VALUE = 4;
            /**
             * <code>SHARP_RIGHT = 8;</code>
             */
            public static final int SHARP_RIGHT_VALUE = 8;
            /**
             * <code>U_TURN_LEFT = 16;</code>
             */
            public static final int U_TURN_LEFT_VALUE = 16;
            /**
             * <code>SHARP_LEFT = 32;</code>
             */
            public static final int SHARP_LEFT_VALUE = 32;
            /**
             * <code>LEFT = 64;</code>
             */
            public static final int LEFT_VALUE = 64;
            /**
             * <code>SLIGHT_LEFT = 128;</code>
             */
            public static final int SLIGHT_LEFT_VALUE = 128;
            /**
             * <code>U_TURN_RIGHT = 256;</code>
             */
            public static final int U_TURN_RIGHT_VALUE = 256;


            /**
             * Returns the single-bit wire number, for example 128 for SLIGHT_LEFT, whose ordinal
             * is 8.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static TurnDirectionFlags valueOf(int value) {
                // Forwarder to forNumber, with the same null result for any value that is not
                // exactly one listed number.
                return forNumber(value);
            }

            /**
             * Matches one constant at a time, so a combined value such as 65 (1 + 64) returns
             * null. The message's turnDirection field is a plain int and is never passed through
             * this lookup during parsing, so combined values reach callers unchanged.
             */
            public static TurnDirectionFlags forNumber(int value) {
                switch (value) {
                    case 0: return NO_DIRECTION_INDICATED;
                    case 1: return STRAIGHT;
                    case 2: return SLIGHT_RIGHT;
                    case 4: return RIGHT;
                    case 8: return SHARP_RIGHT;
                    case 16: return U_TURN_LEFT;
                    case 32: return SHARP_LEFT;
                    case 64: return LEFT;
                    case 128: return SLIGHT_LEFT;
                    case 256: return U_TURN_RIGHT;
                    default: return null;
                }
            }

            /**
             * Gives library code the forNumber lookup through the EnumLiteMap interface.
             */
            public static Internal.EnumLiteMap<TurnDirectionFlags>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Single static instance; findValueByNumber inherits the exact-match behavior, so
             * combined flag values map to null.
             */
            private static final Internal.EnumLiteMap<
                    TurnDirectionFlags> internalValueMap =
                    new Internal.EnumLiteMap<TurnDirectionFlags>() {
                        public TurnDirectionFlags findValueByNumber(int number) {
                            return TurnDirectionFlags.forNumber(number);
                        }
                    };

            /**
             * Ordinal lookup; U_TURN_RIGHT, ordinal 9, resolves to the tenth descriptor value even
             * though its number is 256.
             */
            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 2 must be this TurnDirectionFlags, the third enum nested in the message
                // descriptor.
                return GuidanceLaneProtobuf.GuidanceLane.getDescriptor().getEnumTypes().get(2);
            }

            /**
             * Cached constants for descriptor-based lookups, avoiding the array copy values()
             * makes on each call.
             */
            private static final TurnDirectionFlags[] VALUES = values();

            public static TurnDirectionFlags valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                // Rejects value descriptors that belong to any other enum type, compared by
                // reference.
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // Converts a descriptor index to its constant by ordinal position.
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private TurnDirectionFlags(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GuidanceLane.TurnDirectionFlags)
        }

        // Use GuidanceLane.newBuilder() to construct.
        private GuidanceLane(GeneratedMessageV3.Builder<?> builder) {
            // Used only by buildPartial, which then overwrites the five field values and
            // bitField0_ on the new instance.
            super(builder);
        }
        /**
         * Starts every field at its zero value with no presence bit set; this runs for
         * DEFAULT_INSTANCE and as the first step of the parsing constructor.
         */
        private GuidanceLane() {
            sequence_ = 0;
            laneType_ = 0;
            dividerType_ = 0;
            turnDirection_ = 0;
            isConnected_ = false;
        }

        /**
         * Returns the fields that parsing did not recognize, so they can be written back out and
         * compared in equals.
         */
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Reads one message from the stream until end of input or a stop signal from
         * parseUnknownField, filling fields and presence bits as tags arrive. A later occurrence
         * of the same tag overwrites the earlier value.
         */
        private GuidanceLane(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the defaults so that fields missing from the input read as 0 or false.
            this();
            // Collects unrecognized tags and unknown enum numbers so they survive a parse and
            // re-serialize round trip.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs (field number << 3) | wire type, and readTag returns 0 at end of
                    // input, which case 0 turns into loop exit.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Although default is written before the numbered cases, a Java switch
                        // matches by value, so it runs only for tags not listed; it stores the
                        // field in unknownFields and ends the loop when parseUnknownField returns
                        // false.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
                        case 8: {
                            // The bit is set even if the value read is 0, which is how hasSequence
                            // tells an explicit zero from an absent field.
                            bitField0_ |= 0x00000001;
                            sequence_ = input.readInt32();
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 = 16).
                        case 16: {
                            int rawValue = input.readEnum();
                            // An unlisted number, for example 5, goes into unknownFields as field
                            // 2, so writeTo emits it again; laneType_ and its presence bit stay
                            // untouched, and hasLaneType reports false.
                            LaneType value = LaneType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                laneType_ = rawValue;
                            }
                            break;
                        }
                        // Tag 24 is field 3 as a varint (3 << 3 = 24); unknown divider numbers
                        // take the same unknown-field path as lane types.
                        case 24: {
                            int rawValue = input.readEnum();
                            DividerType value = DividerType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                            } else {
                                bitField0_ |= 0x00000004;
                                dividerType_ = rawValue;
                            }
                            break;
                        }
                        // Tag 32 is field 4 (4 << 3 = 32); the value is stored as a raw int with
                        // no enum check, so any number, combined flags included, is kept.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            turnDirection_ = input.readInt32();
                            break;
                        }
                        // Tag 40 is field 5 (5 << 3 = 40); readBool treats any nonzero varint as
                        // true.
                        case 40: {
                            bitField0_ |= 0x00000010;
                            isConnected_ = input.readBool();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was parsed so far, so callers such as
                // Builder.mergeFrom(CodedInputStream, ...) can recover the fields read before the
                // error.
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e) {
                // Wraps other I/O failures in the protobuf exception type and attaches the partial
                // message in the same way.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // Runs on success and on failure, so even an unfinished message carries a built
                // unknown-field set rather than none.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Message descriptor, filled in by the outer class's static block.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return GuidanceLaneProtobuf.internal_static_mapquest_protobuf_GuidanceLane_descriptor;
        }

        /**
         * Binds the field accessor table to this class and its Builder on first use; reflective
         * getField and setField depend on it.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GuidanceLaneProtobuf.internal_static_mapquest_protobuf_GuidanceLane_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GuidanceLane.class, GuidanceLane.Builder.class);
        }

        /**
         * Presence bits: 0x01 sequence, 0x02 laneType, 0x04 dividerType, 0x08 turnDirection, 0x10
         * isConnected. Here they are set only by the parsing constructor and by buildPartial.
         */
        private int bitField0_;
        public static final int SEQUENCE_FIELD_NUMBER = 1;
        private int sequence_;
        /**
         * <code>optional int32 sequence = 1;</code>
         */
        public boolean hasSequence() {
            // True only when sequence was parsed or set on a builder, even if its value is 0.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 sequence = 1;</code>
         */
        public int getSequence() {
            // Returns 0 when the field is absent, so check hasSequence to tell a missing value
            // from an explicit 0.
            return sequence_;
        }

        public static final int LANETYPE_FIELD_NUMBER = 2;
        private int laneType_;
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
         */
        public boolean hasLaneType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
         */
        public LaneType getLaneType() {
            // Both an absent field (laneType_ is 0) and NOT_SPECIFIED give NOT_SPECIFIED, so only
            // hasLaneType separates them.
            LaneType result = LaneType.valueOf(laneType_);
            return result == null ? LaneType.NOT_SPECIFIED : result;
        }

        public static final int DIVIDERTYPE_FIELD_NUMBER = 3;
        private int dividerType_;
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
         */
        public boolean hasDividerType() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
         */
        public DividerType getDividerType() {
            // Falls back to NO_DIVIDER for an absent field or an unrecognized stored number.
            DividerType result = DividerType.valueOf(dividerType_);
            return result == null ? DividerType.NO_DIVIDER : result;
        }

        public static final int TURNDIRECTION_FIELD_NUMBER = 4;
        private int turnDirection_;
        /**
         * <code>optional uint32 turnDirection = 4;</code>
         */
        public boolean hasTurnDirection() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional uint32 turnDirection = 4;</code>
         */
        public int getTurnDirection() {
            // Returns the raw int; because the TurnDirectionFlags numbers are distinct powers of
            // two, a combined value such as 65 can be tested bit by bit, for example (value & 64)
            // != 0.
            return turnDirection_;
        }

        public static final int ISCONNECTED_FIELD_NUMBER = 5;
        private boolean isConnected_;
        /**
         * <code>optional bool isConnected = 5;</code>
         */
        public boolean hasIsConnected() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional bool isConnected = 5;</code>
         */
        public boolean getIsConnected() {
            // Returns false when the field is absent; hasIsConnected separates that case from an
            // explicit false.
            return isConnected_;
        }

        /**
         * Cache of the initialization check: -1 means not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field has a requirement to check, and nothing in this class stores 0, so the
            // first call records 1 and every call returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in ascending field-number order and then appends the unknown
         * fields, so an unrecognized enum number read at parse time reappears in the output.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, sequence_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(2, laneType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeEnum(3, dividerType_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, turnDirection_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBool(5, isConnected_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The size is cached in memoizedSize, with -1 meaning not yet computed; caching is valid
         * because a built message's fields do not change.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Tag plus varint, for example field 1 with value 5 takes 1 + 1 = 2 bytes; a
                // negative int32 is sign-extended to 10 varint bytes, for 11 in total.
                size += CodedOutputStream
                        .computeInt32Size(1, sequence_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeEnumSize(2, laneType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeEnumSize(3, dividerType_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeInt32Size(4, turnDirection_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // A bool always takes 2 bytes here: one tag byte and one value byte.
                size += CodedOutputStream
                        .computeBoolSize(5, isConnected_);
            }
            // Unknown fields are counted so that this size matches exactly what writeTo produces.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when each field has the same presence and, if present, the same
         * value, and their unknown-field sets are equal.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GuidanceLane)) {
                // Any other kind of object falls back to the superclass comparison.
                return super.equals(obj);
            }
            GuidanceLane other = (GuidanceLane) obj;

            boolean result = true;
            result = result && (hasSequence() == other.hasSequence());
            if (hasSequence()) {
                result = result && (getSequence()
                        == other.getSequence());
            }
            result = result && (hasLaneType() == other.hasLaneType());
            if (hasLaneType()) {
                // Compares the stored numbers directly rather than the getter results.
                result = result && laneType_ == other.laneType_;
            }
            result = result && (hasDividerType() == other.hasDividerType());
            if (hasDividerType()) {
                result = result && dividerType_ == other.dividerType_;
            }
            result = result && (hasTurnDirection() == other.hasTurnDirection());
            if (hasTurnDirection()) {
                result = result && (getTurnDirection()
                        == other.getTurnDirection());
            }
            result = result && (hasIsConnected() == other.hasIsConnected());
            if (hasIsConnected()) {
                result = result && (getIsConnected()
                        == other.getIsConnected());
            }
            // A message that kept an unrecognized enum number as an unknown field therefore
            // differs from one that did not, even if all known fields match.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            // The cache field uses 0 to mean not computed, so a hash that happens to equal 0 is
            // worked out again on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Mixes in the descriptor hash and, for each present field, its field number and
            // value, so the same value in two different fields gives different hashes.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasSequence()) {
                hash = (37 * hash) + SEQUENCE_FIELD_NUMBER;
                hash = (53 * hash) + getSequence();
            }
            if (hasLaneType()) {
                hash = (37 * hash) + LANETYPE_FIELD_NUMBER;
                hash = (53 * hash) + laneType_;
            }
            if (hasDividerType()) {
                hash = (37 * hash) + DIVIDERTYPE_FIELD_NUMBER;
                hash = (53 * hash) + dividerType_;
            }
            if (hasTurnDirection()) {
                hash = (37 * hash) + TURNDIRECTION_FIELD_NUMBER;
                hash = (53 * hash) + getTurnDirection();
            }
            if (hasIsConnected()) {
                hash = (37 * hash) + ISCONNECTED_FIELD_NUMBER;
                hash = (53 * hash) + Internal.hashBoolean(
                        getIsConnected());
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Each parseFrom overload hands its input to PARSER; malformed bytes raise
         * InvalidProtocolBufferException.
         */
        public static GuidanceLane parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GuidanceLane parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GuidanceLane parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GuidanceLane parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static GuidanceLane parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static GuidanceLane parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through parseWithIOException, which lets a plain IOException from the
         * stream through as is.
         */
        public static GuidanceLane parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GuidanceLane parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then parses that many bytes, so several messages
         * can be read one after another from a single stream.
         */
        public static GuidanceLane parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static GuidanceLane parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static GuidanceLane parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static GuidanceLane parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Gives a blank builder for this type, the same as newBuilder().
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }
        /**
         * DEFAULT_INSTANCE.toBuilder() takes the blank-builder branch, so the result has no fields
         * set.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies only the fields present in prototype, plus its unknown fields, into a new
         * builder.
         */
        public static Builder newBuilder(GuidanceLane prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() {
            // The default instance has nothing to copy, so a plain new Builder is enough; any
            // other message is merged in.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builds a builder tied to a parent, for use when this message is edited inside an
         * enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mapquest.protobuf.GuidanceLane}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                GuidanceLaneOrBuilder {
            /**
             * Same message descriptor the message class uses.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return GuidanceLaneProtobuf.internal_static_mapquest_protobuf_GuidanceLane_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the same accessor table with Builder.class so reflective setters reach
                // this builder's methods.
                return GuidanceLaneProtobuf.internal_static_mapquest_protobuf_GuidanceLane_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                GuidanceLane.class, Builder.class);
            }

            // Construct using com.solviren.android.guidance.model.GuidanceLaneProtobuf.GuidanceLane.newBuilder()
            private Builder() {
                // Both constructors call this hook; the check it makes has an empty body.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                }
            }
            /**
             * super.clear() resets state held by the base class, then each of the five fields
             * returns to its default with its presence bit cleared.
             */
            public Builder clear() {
                super.clear();
                sequence_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                laneType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                dividerType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                turnDirection_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                isConnected_ = false;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return GuidanceLaneProtobuf.internal_static_mapquest_protobuf_GuidanceLane_descriptor;
            }

            public GuidanceLane getDefaultInstanceForType() {
                return GuidanceLane.getDefaultInstance();
            }

            /**
             * Wraps buildPartial with an initialization check; that check returns true for this
             * message, so this call does not throw for missing fields.
             */
            public GuidanceLane build() {
                GuidanceLane result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies all five values, set or not, but carries over only the bits that are set, so
             * an unset field keeps its default-valued copy and still reports has false. Builder
             * and message use the same bit masks.
             */
            public GuidanceLane buildPartial() {
                GuidanceLane result = new GuidanceLane(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.sequence_ = sequence_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.laneType_ = laneType_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.dividerType_ = dividerType_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.turnDirection_ = turnDirection_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.isConnected_ = isConnected_;
                // The bits are assigned after all values are copied, so the new message reports
                // presence exactly as the builder did.
                result.bitField0_ = to_bitField0_;
                // Lets the base class know that a message was built from this builder's state.
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }
            public Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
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
            /**
             * A GuidanceLane goes to the typed merge below; any other Message goes through the
             * base class's descriptor-driven merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof GuidanceLane) {
                    return mergeFrom((GuidanceLane)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(GuidanceLane other) {
                // The default instance has no fields, so the merge is skipped by a reference
                // check.
                if (other == GuidanceLane.getDefaultInstance()) return this;
                // Only present fields overwrite; if this builder has sequence 3 and other lacks
                // sequence, the builder keeps 3.
                if (other.hasSequence()) {
                    setSequence(other.getSequence());
                }
                if (other.hasLaneType()) {
                    // Goes through getLaneType, so the number stored is the constant's number; a
                    // parsed message only ever holds recognized numbers in laneType_.
                    setLaneType(other.getLaneType());
                }
                if (other.hasDividerType()) {
                    setDividerType(other.getDividerType());
                }
                if (other.hasTurnDirection()) {
                    setTurnDirection(other.getTurnDirection());
                }
                if (other.hasIsConnected()) {
                    setIsConnected(other.getIsConnected());
                }
                // Unknown fields are merged rather than replaced, so entries from both sides are
                // kept.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * No field carries a requirement, so the builder always reports itself as initialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the stream into a temporary message and merges it into this builder.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GuidanceLane parsedMessage = null;
                try {
                    parsedMessage = GuidanceLane.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partial message from the exception before rethrowing; the finally
                    // block below then merges it, so fields read before the error still land in
                    // this builder.
                    parsedMessage = (GuidanceLane) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException if the protobuf exception was wrapping
                    // one; otherwise the protobuf exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence bits, using the same masks as the message's bitField0_.
             */
            private int bitField0_;

            private int sequence_ ;
            /**
             * <code>optional int32 sequence = 1;</code>
             */
            public boolean hasSequence() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional int32 sequence = 1;</code>
             */
            public int getSequence() {
                return sequence_;
            }
            /**
             * <code>optional int32 sequence = 1;</code>
             */
            public Builder setSequence(int value) {
                // Sets the presence bit even for 0, so after setSequence(0) the built message
                // reports hasSequence true.
                bitField0_ |= 0x00000001;
                sequence_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 sequence = 1;</code>
             */
            public Builder clearSequence() {
                // Clears both the bit and the value, so the built message reports the field absent
                // and reads 0.
                bitField0_ = (bitField0_ & ~0x00000001);
                sequence_ = 0;
                onChanged();
                return this;
            }

            private int laneType_ = 0;
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
             */
            public boolean hasLaneType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
             */
            public LaneType getLaneType() {
                // Maps an unrecognized or default stored number to NOT_SPECIFIED, the same as the
                // message getter.
                LaneType result = LaneType.valueOf(laneType_);
                return result == null ? LaneType.NOT_SPECIFIED : result;
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
             */
            public Builder setLaneType(LaneType value) {
                // Rejects null with NullPointerException; only listed constants can be set here,
                // so the builder never holds an unlisted lane number.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                // Stores the wire number, for example 6 for HOV, not the ordinal.
                laneType_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
             */
            public Builder clearLaneType() {
                // Resets to 0, which reads back as NOT_SPECIFIED with hasLaneType false.
                bitField0_ = (bitField0_ & ~0x00000002);
                laneType_ = 0;
                onChanged();
                return this;
            }

            private int dividerType_ = 0;
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
             */
            public boolean hasDividerType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
             */
            public DividerType getDividerType() {
                // Unrecognized or unset values read as NO_DIVIDER.
                DividerType result = DividerType.valueOf(dividerType_);
                return result == null ? DividerType.NO_DIVIDER : result;
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
             */
            public Builder setDividerType(DividerType value) {
                // Null is rejected before any state changes, so a failed call leaves the bit and
                // value as they were.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                // Stores the wire number, for example 15 for TOLL_BOOTH, whose ordinal is 7.
                dividerType_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
             */
            public Builder clearDividerType() {
                // Resets to 0 (NO_DIVIDER) and marks the field absent.
                bitField0_ = (bitField0_ & ~0x00000004);
                dividerType_ = 0;
                onChanged();
                return this;
            }

            private int turnDirection_ ;
            /**
             * <code>optional uint32 turnDirection = 4;</code>
             */
            public boolean hasTurnDirection() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional uint32 turnDirection = 4;</code>
             */
            public int getTurnDirection() {
                return turnDirection_;
            }
            /**
             * <code>optional uint32 turnDirection = 4;</code>
             */
            public Builder setTurnDirection(int value) {
                // Accepts any int, including combined flag values such as 65 and values no enum
                // constant uses, with no validation.
                bitField0_ |= 0x00000008;
                turnDirection_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional uint32 turnDirection = 4;</code>
             */
            public Builder clearTurnDirection() {
                // Clears presence and resets the value to 0, so getTurnDirection returns 0
                // afterward.
                bitField0_ = (bitField0_ & ~0x00000008);
                turnDirection_ = 0;
                onChanged();
                return this;
            }

            private boolean isConnected_ ;
            /**
             * <code>optional bool isConnected = 5;</code>
             */
            public boolean hasIsConnected() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional bool isConnected = 5;</code>
             */
            public boolean getIsConnected() {
                return isConnected_;
            }
            /**
             * <code>optional bool isConnected = 5;</code>
             */
            public Builder setIsConnected(boolean value) {
                // Marks the field present even when the value is false, so it is written to the
                // wire.
                bitField0_ |= 0x00000010;
                isConnected_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool isConnected = 5;</code>
             */
            public Builder clearIsConnected() {
                // Resets to false and clears presence, so the field is left out of serialization.
                bitField0_ = (bitField0_ & ~0x00000010);
                isConnected_ = false;
                onChanged();
                return this;
            }
            /**
             * Replaces, rather than merges, the unknown fields by delegating to the base builder.
             */
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Merges the given unknown fields into the existing ones through the base builder;
             * mergeFrom(GuidanceLane) calls this.
             */
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }


            // @@protoc_insertion_point(builder_scope:mapquest.protobuf.GuidanceLane)
        }

        // @@protoc_insertion_point(class_scope:mapquest.protobuf.GuidanceLane)
        private static final GuidanceLane DEFAULT_INSTANCE;
        static {
            // Created with the no-arg constructor, so every field is at its zero value with no
            // presence bit set; newBuilder and mergeFrom compare against this instance by
            // reference.
            DEFAULT_INSTANCE = new GuidanceLane();
        }

        public static GuidanceLane getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parsePartialFrom call builds a new message through the stream constructor, and
         * every static parseFrom and Builder.mergeFrom goes through this object.
         */
        @Deprecated public static final Parser<GuidanceLane>
                PARSER = new AbstractParser<GuidanceLane>() {
            public GuidanceLane parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GuidanceLane(input, extensionRegistry);
            }
        };

        /**
         * Non-deprecated way to reach the same parser instance.
         */
        public static Parser<GuidanceLane> parser() {
            return PARSER;
        }

        @Override
        public Parser<GuidanceLane> getParserForType() {
            // Returns the shared parser so generic library code can parse this type from a message
            // instance.
            return PARSER;
        }

        public GuidanceLane getDefaultInstanceForType() {
            // Returns the shared empty instance, the same one getDefaultInstance returns.
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read accessors shared by the message and its Builder, so code that only reads fields can
     * accept either one.
     */
    public interface GuidanceLaneOrBuilder extends
            // @@protoc_insertion_point(interface_extends:mapquest.protobuf.GuidanceLane)
            MessageOrBuilder {

        /**
         * <code>optional int32 sequence = 1;</code>
         */
        boolean hasSequence();
        /**
         * <code>optional int32 sequence = 1;</code>
         */
        int getSequence();

        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
         */
        boolean hasLaneType();
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.LaneType laneType = 2;</code>
         */
        GuidanceLane.LaneType getLaneType();

        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
         */
        boolean hasDividerType();
        /**
         * <code>optional .mapquest.protobuf.GuidanceLane.DividerType dividerType = 3;</code>
         */
        GuidanceLane.DividerType getDividerType();

        /**
         * <code>optional uint32 turnDirection = 4;</code>
         */
        boolean hasTurnDirection();
        /**
         * <code>optional uint32 turnDirection = 4;</code>
         */
        int getTurnDirection();

        /**
         * <code>optional bool isConnected = 5;</code>
         */
        boolean hasIsConnected();
        /**
         * <code>optional bool isConnected = 5;</code>
         */
        boolean getIsConnected();
    }
    /**
     * Message descriptor and accessor table, each assigned once in the static block below, after
     * the file descriptor exists.
     */
    private static final Descriptors.Descriptor
            internal_static_mapquest_protobuf_GuidanceLane_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_GuidanceLane_fieldAccessorTable;

    /**
     * Returns the file descriptor that the static block built; the message and enum getDescriptor
     * methods start from it.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * static block.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // The serialized file descriptor split into string chunks; the field numbers, enum numbers
        // and declaration order used throughout this class must agree with what it describes,
        // since accessors and enum lookups index into the descriptor built from it.
        String[] descriptorData = {
                "\n\022GuidanceLane.proto\022\021mapquest.protobuf\"" +
                        "\264\005\n\014GuidanceLane\022\020\n\010sequence\030\001 \001(\005\022:\n\010lan" +
                        "eType\030\002 \001(\0162(.mapquest.protobuf.Guidance" +
                        "Lane.LaneType\022@\n\013dividerType\030\003 \001(\0162+.map" +
                        "quest.protobuf.GuidanceLane.DividerType" +
                        "\022\025\n\rturnDirection\030\004 \001(\r\022\023\n\013isConnected\030\005" +
                        " \001(\010\"^\n\010LaneType\022\021\n\rNOT_SPECIFIED\020\000\022\021\n\rE" +
                        "XIT_ENTRANCE\020\002\022\026\n\022SHOULDER_EMERGENCY\020\003\022" +
                        "\013\n\007PARKING\020\004\022\007\n\003HOV\020\006\"\310\001\n\013DividerType\022\016" +
                        "\n\nNO_DIVIDER\020\000\022\024\n\020INTERRUPTED_LONG\020\001\022\020\n" +
                        "\014DOUBLE_SOLID\020\002\022\020\n\014SINGLE_SOLID\020\003\022 \n\034SI" +
                        "NGLE_SOLID_AND_INTERRUPTED\020\004\022\031\n\025INTERRU" +
                        "PTED_AND_SOLID\020\005\022\025\n\021INTERRUPTED_SHORT\020\006" +
                        "\022\016\n\nTOLL_BOOTH\020\017\022\013\n\007UNKNOWN\020c\"\274\001\n\022TurnD" +
                        "irectionFlags\022\032\n\026NO_DIRECTION_INDICATED" +
                        "\020\000\022\014\n\010STRAIGHT\020\001\022\020\n\014SLIGHT_RIGHT\020\002\022\t\n\005RI" +
                        "GHT\020\004\022\017\n\013SHARP_RIGHT\020\010\022\017\n\013U_TURN_LEFT\020\020\022" +
                        "\016\n\nSHARP_LEFT\020 \022\010\n\004LEFT\020@\022\020\n\013SLIGHT_LEFT" +
                        "\020\200\001\022\021\n\014U_TURN_RIGHT\020\200\002B;\n#com.solviren." +
                        "android.guidance.modelB\024GuidanceLaneProt" +
                        "obuf"
        };
        // The callback receives the built root descriptor and stores it in descriptor; returning
        // null means no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the string data with an empty dependency array and calls
        // the assigner before returning.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        // Index 0 takes the first message type in the file, which must be GuidanceLane for the
        // accessors to bind correctly.
        internal_static_mapquest_protobuf_GuidanceLane_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names are suffixes of the accessor methods (Sequence maps to getSequence,
        // hasSequence, setSequence) and are listed in field-number order, 1 through 5.
        internal_static_mapquest_protobuf_GuidanceLane_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_GuidanceLane_descriptor,
                new String[] { "Sequence", "LaneType", "DividerType", "TurnDirection", "IsConnected", });
    }

    // @@protoc_insertion_point(outer_class_scope)
}
