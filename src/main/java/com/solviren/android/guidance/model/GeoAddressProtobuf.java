/*
 * Defines the GeoAddress protocol buffer message: an immutable value holding two optional LatLng
 * points, several strings, unsigned and signed integers, a double, two booleans and three enum
 * fields, plus a Builder that creates and edits instances. Bytes come in through PARSER. Its
 * private constructor reads tagged fields one at a time, sets one presence bit per field in
 * bitField0_, and keeps anything it does not recognise in an UnknownFieldSet. writeTo and
 * getSerializedSize walk the same bits, so only present fields are written, followed by the
 * unknown ones. The Builder keeps its own bit set and copies values and bits into a new message in
 * buildPartial. A static block builds the file descriptor that the enums, the reflection table and
 * the child extension on Address all read, so it must finish before any descriptor-based call.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

import java.nio.ByteBuffer;

/**
 * Holds only static members: the GeoAddress message, its read interface, the file and message
 * descriptors, and the helpers that register the child extension. The private constructor below
 * keeps the class from being instantiated.
 */
@SuppressWarnings("ALL")
public final class GeoAddressProtobuf {
    @SuppressWarnings("ALL")
    private GeoAddressProtobuf() {
    }

    /**
     * Adds the child extension to the given registry; child lets an Address message carry a
     * GeoAddress under field number 100. Pass a registry holding it when parsing Address data, or
     * field 100 stays an unknown field instead of becoming a typed GeoAddress.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
        registry.add(GeoAddress.child);
    }

    /**
     * Overload for the full registry. ExtensionRegistry extends ExtensionRegistryLite, so the cast
     * only selects the overload above, and the same single extension is added.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code mapquest.protobuf.GeoAddress}
     */
    public static final class GeoAddress extends
            GeneratedMessageV3 implements GeoAddressOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Protobuf enum {@code mapquest.protobuf.GeoAddress.LocationType}
         */
        public enum LocationType
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>UNKNOWN = 1;</code>
             */
            UNKNOWN(1),
            /**
             * <code>STOP = 2;</code>
             */
            STOP(2),
            /**
             * <code>VIA = 3;</code>
             */
            VIA(3),
            /**
             * <code>TRANSIT_STOP = 4;</code>
             */
            TRANSIT_STOP(4),
            /**
             * Ends the constant list. The wire numbers run from 1 to 4, so 0 is not a LocationType
             * number and forNumber(0) yields null.
             */
            ;

            /**
             * <code>UNKNOWN = 1;</code>
             */
            public static final int UNKNOWN_VALUE = 1;
            /**
             * <code>STOP = 2;</code>
             */
            public static final int STOP_VALUE = 2;
            /**
             * <code>VIA = 3;</code>
             */
            public static final int VIA_VALUE = 3;
            /**
             * <code>TRANSIT_STOP = 4;</code>
             */
            public static final int TRANSIT_STOP_VALUE = 4;


            /**
             * Returns the wire number, not the ordinal. UNKNOWN has ordinal 0 but number 1, and
             * this number is what setLocationType stores in locationType_ and what writeEnum later
             * puts on the wire.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LocationType valueOf(int value) {
                // Older name for the same lookup as forNumber, including null for numbers outside
                // 1 to 4; the parsing constructor calls this form for field 6.
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant with a switch instead of an array index, so a
             * large or negative number needs no bounds check. For example, 3 gives VIA and 7 gives
             * null. The parser relies on that null to route the value into the unknown fields.
             */
            public static LocationType forNumber(int value) {
                switch (value) {
                    case 1:
                        return UNKNOWN;
                    case 2:
                        return STOP;
                    case 3:
                        return VIA;
                    case 4:
                        return TRANSIT_STOP;
                    default:
                        return null;
                }
            }

            /**
             * Exposes the shared number-to-constant map that the protobuf runtime uses when it
             * resolves this enum by number.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<LocationType>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * One stateless map shared by every caller. Each lookup goes straight to forNumber, so
             * unknown numbers give null here as well.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    LocationType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LocationType>() {
                        public LocationType findValueByNumber(int number) {
                            return LocationType.forNumber(number);
                        }
                    };

            /**
             * Picks the descriptor value by ordinal, which works only while the constants stay in
             * the same order as the values in the enum descriptor. Reordering the constants here
             * would pair each one with the wrong descriptor entry.
             */
            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * LocationType is the first enum declared inside GeoAddress, so it sits at index 0 of
             * the message descriptor's enum types; SideOfStreet and LocationSource use indexes 1
             * and 2.
             */
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return GeoAddress.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached because values() returns a new copy of the array on each call; the descriptor
             * lookup below indexes into this copy.
             */
            private static final LocationType[] VALUES = values();

            /**
             * Throws IllegalArgumentException for a value descriptor from any other enum type.
             * Otherwise the descriptor's index, which follows declaration order, picks the
             * constant: index 2 gives VIA.
             */
            public static LocationType valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Wire number given in each constant's declaration; it is final, so getNumber stays
             * stable.
             */
            private final int value;

            private LocationType(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GeoAddress.LocationType)
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.GeoAddress.SideOfStreet}
         */
        public enum SideOfStreet
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>NONE = 1;</code>
             */
            NONE(1),
            /**
             * <code>LEFT = 2;</code>
             */
            LEFT(2),
            /**
             * <code>RIGHT = 3;</code>
             */
            RIGHT(3),
            /**
             * Ends the constant list. Numbers run from 1 to 3, and as with LocationType, 0 has no
             * constant.
             */
            ;

            /**
             * <code>NONE = 1;</code>
             */
            public static final int NONE_VALUE = 1;
            /**
             * <code>LEFT = 2;</code>
             */
            public static final int LEFT_VALUE = 2;
            /**
             * <code>RIGHT = 3;</code>
             */
            public static final int RIGHT_VALUE = 3;


            /**
             * Returns 1, 2 or 3: the number the Builder stores in sideOfStreet_ and the writer
             * emits for field 8.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static SideOfStreet valueOf(int value) {
                // Older-named alias of forNumber; the parsing constructor calls it for field 8.
                return forNumber(value);
            }

            /**
             * Switches over the three numbers. Any other value, such as 0 or 4, gives null: the
             * parser turns that into an unknown varint for field 8, and getSideOfStreet turns it
             * into NONE.
             */
            public static SideOfStreet forNumber(int value) {
                switch (value) {
                    case 1:
                        return NONE;
                    case 2:
                        return LEFT;
                    case 3:
                        return RIGHT;
                    default:
                        return null;
                }
            }

            /**
             * Returns the shared lookup map built just below.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<SideOfStreet>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Stateless lookup that delegates to forNumber, shared by every caller.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    SideOfStreet> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<SideOfStreet>() {
                        public SideOfStreet findValueByNumber(int number) {
                            return SideOfStreet.forNumber(number);
                        }
                    };

            /**
             * Relies on the constant order NONE, LEFT, RIGHT matching the descriptor's value
             * order, because the ordinal is used as the list index.
             */
            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Second enum declared inside GeoAddress, hence index 1.
             */
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return GeoAddress.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Cached copy of values() for the descriptor lookup below, avoiding a new array on
             * each call.
             */
            private static final SideOfStreet[] VALUES = values();

            /**
             * Throws IllegalArgumentException when the descriptor belongs to another enum.
             * Otherwise the descriptor index picks the constant, so index 1 gives LEFT.
             */
            public static SideOfStreet valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Wire number taken from the constant's declaration.
             */
            private final int value;

            private SideOfStreet(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GeoAddress.SideOfStreet)
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.GeoAddress.LocationSource}
         */
        public enum LocationSource
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>UNDEFINED = 1;</code>
             */
            UNDEFINED(1),
            /**
             * <code>GEOCODE = 2;</code>
             */
            GEOCODE(2),
            /**
             * <code>CLICK = 3;</code>
             */
            CLICK(3),
            /**
             * <code>PR_STREET = 4;</code>
             */
            PR_STREET(4),
            /**
             * Ends the list of four sources, numbered 1 to 4; 0 has no constant.
             */
            ;

            /**
             * <code>UNDEFINED = 1;</code>
             */
            public static final int UNDEFINED_VALUE = 1;
            /**
             * <code>GEOCODE = 2;</code>
             */
            public static final int GEOCODE_VALUE = 2;
            /**
             * <code>CLICK = 3;</code>
             */
            public static final int CLICK_VALUE = 3;
            /**
             * <code>PR_STREET = 4;</code>
             */
            public static final int PR_STREET_VALUE = 4;


            /**
             * Returns the wire number, for example 2 for GEOCODE, which differs from its ordinal
             * 1.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LocationSource valueOf(int value) {
                // Older-named alias kept beside forNumber; the parser uses it for field 9.
                return forNumber(value);
            }

            /**
             * Switches from number to constant, giving null for anything outside 1 to 4.
             * getLocationSource falls back to UNDEFINED when this yields null.
             */
            public static LocationSource forNumber(int value) {
                switch (value) {
                    case 1:
                        return UNDEFINED;
                    case 2:
                        return GEOCODE;
                    case 3:
                        return CLICK;
                    case 4:
                        return PR_STREET;
                    default:
                        return null;
                }
            }

            /**
             * Hands out the shared map the runtime uses for number lookups.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<LocationSource>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Single stateless instance whose lookups go through forNumber.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    LocationSource> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<LocationSource>() {
                        public LocationSource findValueByNumber(int number) {
                            return LocationSource.forNumber(number);
                        }
                    };

            /**
             * Indexed by ordinal, so the four constants must keep the descriptor's value order.
             */
            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Third enum declared in GeoAddress, so index 2.
             */
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                return GeoAddress.getDescriptor().getEnumTypes().get(2);
            }

            /**
             * Cached values() array for the descriptor-based lookup.
             */
            private static final LocationSource[] VALUES = values();

            /**
             * Uses the same guard as the other enums: a foreign descriptor throws, otherwise its
             * index selects the constant, so index 3 gives PR_STREET.
             */
            public static LocationSource valueOf(com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private LocationSource(int value) {
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:mapquest.protobuf.GeoAddress.LocationSource)
        }

        // Use GeoAddress.newBuilder() to construct.
        private GeoAddress(GeneratedMessageV3.Builder<?> builder) {
            // Called only by Builder.buildPartial. The superclass constructor takes the builder's
            // unknown fields, and buildPartial then assigns every field value and the has-bits
            // directly on the new instance.
            super(builder);
        }

        /**
         * Sets every field to its declared default without setting any has-bit. A message built
         * here reports hasX() false for all nineteen fields, while the getters still return
         * defaults such as "XXXXX" for resultCode and -1 for distAlong and prefCompassDir. Both
         * the default instance and the parsing constructor start from this state; ll_ and
         * displayLL_ stay null.
         */
        private GeoAddress() {
            resultCode_ = "XXXXX";
            gEFID_ = 0;
            distAlong_ = -1D;
            sourceId_ = "";
            // Enum fields hold the raw wire number. 1 means UNKNOWN here, and likewise NONE for
            // sideOfStreet and UNDEFINED for locationSource below.
            locationType_ = 1;
            dragPoint_ = false;
            sideOfStreet_ = 1;
            locationSource_ = 1;
            prefCompassDir_ = -1L;
            description_ = "";
            routeLinkID_ = 0;
            geocodeQualityCode_ = "";
            geocodeQuality_ = "";
            observesDST_ = false;
            gmtOffset_ = 0;
            timezone_ = "";
            mqid_ = "";
        }

        /**
         * Shared empty instance. newBuilder, toBuilder and Builder.mergeFrom compare against it by
         * identity to skip needless work.
         */
        private static final GeoAddress DEFAULT_INSTANCE = new GeoAddress();

        /**
         * Returns the shared instance, whose getters give the defaults set by the no-argument
         * constructor and whose has-methods all return false.
         */
        public static GeoAddress getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        public GeoAddress getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @java.lang.Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parsing constructor behind PARSER. It starts from the defaults, then reads one tag per
         * loop pass. Each tag is the field number shifted left three bits, ORed with the wire
         * type: 10 is field 1 length-delimited, 24 is field 3 varint, and 33 is field 4 fixed
         * 64-bit. Any tag not listed goes to the unknown-field builder, and a field that appears
         * twice is read twice, with later scalars overwriting earlier ones.
         */
        private GeoAddress(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            // Collects unrecognised fields and out-of-range enum numbers. It is built in the
            // finally block, so even a failed parse leaves a consistent set on the unfinished
            // message.
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means readTag reached the end of the input or of the current
                        // length limit, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Unlisted tags are kept as unknown fields. parseUnknownField returns
                        // false when it meets an end-group tag, and that also ends this message.
                        // Java picks the default label only when no case label matches, whatever
                        // its position in the switch.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Field 1, a nested LatLng. If ll was already seen, the new occurrence is
                        // merged into the earlier one instead of replacing it, so input holding
                        // the field twice yields the field-by-field union, with the later
                        // occurrence winning where both set a value.
                        case 10: {
                            com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = ll_.toBuilder();
                            }
                            ll_ = input.readMessage(com.solviren.android.guidance.model.LatLngProtobuf.LatLng.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ll_);
                                ll_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Field 2 (tag 18) is kept as raw bytes; UTF-8 decoding waits until
                        // getResultCode is first called, so unread strings cost no decode.
                        case 18: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            resultCode_ = bs;
                            break;
                        }
                        // Field 3 (tag 24) is read as uint32 into a Java int, so values above
                        // 2147483647 come back negative; for example, 4294967295 reads as -1.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            gEFID_ = input.readUInt32();
                            break;
                        }
                        // Field 4 (tag 33, that is 4 << 3 | 1) is a fixed eight-byte double.
                        case 33: {
                            bitField0_ |= 0x00000008;
                            distAlong_ = input.readDouble();
                            break;
                        }
                        // Field 5 (tag 42) is kept as raw bytes and decoded lazily, like
                        // resultCode.
                        case 42: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            sourceId_ = bs;
                            break;
                        }
                        // Field 6 (tag 48), an enum. A number LocationType does not know, say 9,
                        // is not stored: it goes into the unknown fields under number 6, the
                        // has-bit stays clear, and writeTo later re-emits it from there.
                        case 48: {
                            int rawValue = input.readEnum();
                            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType value = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(6, rawValue);
                            } else {
                                bitField0_ |= 0x00000020;
                                locationType_ = rawValue;
                            }
                            break;
                        }
                        // Field 7 (tag 56), a boolean varint.
                        case 56: {
                            bitField0_ |= 0x00000040;
                            dragPoint_ = input.readBool();
                            break;
                        }
                        // Field 8 (tag 64). An unknown SideOfStreet number is kept as unknown
                        // varint field 8, and hasSideOfStreet stays false.
                        case 64: {
                            int rawValue = input.readEnum();
                            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet value = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(8, rawValue);
                            } else {
                                bitField0_ |= 0x00000080;
                                sideOfStreet_ = rawValue;
                            }
                            break;
                        }
                        // Field 9 (tag 72). An unknown LocationSource number is kept as unknown
                        // varint field 9, leaving locationSource_ at its default 1.
                        case 72: {
                            int rawValue = input.readEnum();
                            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource value = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(9, rawValue);
                            } else {
                                bitField0_ |= 0x00000100;
                                locationSource_ = rawValue;
                            }
                            break;
                        }
                        // Field 10 (tag 80), a signed int64 varint. Negative values such as the
                        // default -1 take ten bytes on the wire.
                        case 80: {
                            bitField0_ |= 0x00000200;
                            prefCompassDir_ = input.readInt64();
                            break;
                        }
                        // Field 11 (tag 90), the second LatLng, merged with an earlier occurrence
                        // the same way as ll.
                        case 90: {
                            com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                                subBuilder = displayLL_.toBuilder();
                            }
                            displayLL_ = input.readMessage(com.solviren.android.guidance.model.LatLngProtobuf.LatLng.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(displayLL_);
                                displayLL_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000400;
                            break;
                        }
                        // Field 12 (tag 98), raw bytes decoded on first use.
                        case 98: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000800;
                            description_ = bs;
                            break;
                        }
                        // Field 13 (tag 104), a uint32 held in an int, with the same sign wrap as
                        // GEFID.
                        case 104: {
                            bitField0_ |= 0x00001000;
                            routeLinkID_ = input.readUInt32();
                            break;
                        }
                        // Field 14 (tag 114), raw bytes.
                        case 114: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00002000;
                            geocodeQualityCode_ = bs;
                            break;
                        }
                        // Field 15 (tag 122), raw bytes.
                        case 122: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00004000;
                            geocodeQuality_ = bs;
                            break;
                        }
                        // Field 16 (tag 128). From here on the tag needs a two-byte varint, since
                        // 16 << 3 is above 127.
                        case 128: {
                            bitField0_ |= 0x00008000;
                            observesDST_ = input.readBool();
                            break;
                        }
                        // Field 17 (tag 136), a uint32 held in an int.
                        case 136: {
                            bitField0_ |= 0x00010000;
                            gmtOffset_ = input.readUInt32();
                            break;
                        }
                        // Field 18 (tag 146), raw bytes.
                        case 146: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00020000;
                            timezone_ = bs;
                            break;
                        }
                        // Field 19 (tag 154), raw bytes. Its has-bit 0x00040000 is 1 << 18, the
                        // last of the nineteen bits in use.
                        case 154: {
                            com.google.protobuf.ByteString bs = input.readBytes();
                            bitField0_ |= 0x00040000;
                            mqid_ = bs;
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers can recover the fields read before
                // the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are wrapped, so callers see only
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the unknown fields read so far are
                // attached before any exception leaves the constructor.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Reads the message descriptor set up in the outer class's static block; the first access
         * therefore triggers that block.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return GeoAddressProtobuf.internal_static_mapquest_protobuf_GeoAddress_descriptor;
        }

        /**
         * Reflection table that maps descriptor fields to the accessor methods of GeoAddress and
         * Builder. ensureFieldAccessorsInitialized binds it to those two classes the first time it
         * is used.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return GeoAddressProtobuf.internal_static_mapquest_protobuf_GeoAddress_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GeoAddress.class, Builder.class);
        }

        /**
         * Parser shared by every parseFrom overload and by Builder.mergeFrom. parsePartialFrom
         * builds the message through the private parsing constructor and skips the initialisation
         * check.
         */
        @java.lang.Deprecated
        public static final com.google.protobuf.Parser<GeoAddress> PARSER =
                new com.google.protobuf.AbstractParser<GeoAddress>() {
                    public GeoAddress parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new GeoAddress(input, extensionRegistry);
                    }
                };

        /**
         * Same object as PARSER, for callers that use the method form.
         */
        public static com.google.protobuf.Parser<GeoAddress> parser() {
            return PARSER;
        }

        @java.lang.Override
        public com.google.protobuf.Parser<GeoAddress> getParserForType() {
            return PARSER;
        }

        /**
         * One presence bit per field, bit n-1 for field n: 0x00000001 for ll up to 0x00040000 for
         * mqid. Only the parsing constructor and Builder.buildPartial write it, so a message's
         * presence never changes after construction.
         */
        private int bitField0_;
        public static final int LL_FIELD_NUMBER = 1;
        /**
         * Null until a LatLng is parsed or copied in; the getters substitute LatLng's default
         * instance.
         */
        private com.solviren.android.guidance.model.LatLngProtobuf.LatLng ll_;

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        public boolean hasLl() {
            // Presence comes from the bit alone; ll_ itself is not checked.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        public com.solviren.android.guidance.model.LatLngProtobuf.LatLng getLl() {
            // Never returns null. An absent ll gives LatLng's default instance, so check hasLl to
            // tell an absent point from an empty one.
            return ll_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
        }

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        public com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
            // Same null handling as getLl. The stored LatLng serves as its own read view.
            return ll_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
        }

        public static final int RESULTCODE_FIELD_NUMBER = 2;
        /**
         * Holds either a String or the ByteString read from the wire, and the getters below swap
         * in the other form once they convert it. volatile makes the swapped reference visible to
         * other threads that read this message.
         */
        private volatile Object resultCode_;

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        public boolean hasResultCode() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        public String getResultCode() {
            // Decodes the bytes on the first call. The String replaces the bytes only when they
            // are valid UTF-8; otherwise each call decodes again, which keeps the original bytes
            // intact for getResultCodeBytes and writeTo.
            Object ref = resultCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    resultCode_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        public com.google.protobuf.ByteString
        getResultCodeBytes() {
            // Reverse conversion: a String is encoded once and the ByteString is cached, so
            // repeated serialisation does not encode it again.
            Object ref = resultCode_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                resultCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int GEFID_FIELD_NUMBER = 3;
        private int gEFID_;

        /**
         * <code>optional uint32 GEFID = 3;</code>
         */
        public boolean hasGEFID() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>optional uint32 GEFID = 3;</code>
         */
        public int getGEFID() {
            // The wire type is uint32 but the value is a Java int. Read it with
            // Integer.toUnsignedLong when it may exceed 2147483647.
            return gEFID_;
        }

        public static final int DISTALONG_FIELD_NUMBER = 4;
        /**
         * Double with declared default -1. An absent value and an explicit -1 differ only in
         * hasDistAlong.
         */
        private double distAlong_;

        /**
         * <code>optional double distAlong = 4 [default = -1];</code>
         */
        public boolean hasDistAlong() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>optional double distAlong = 4 [default = -1];</code>
         */
        public double getDistAlong() {
            return distAlong_;
        }

        public static final int SOURCEID_FIELD_NUMBER = 5;
        /**
         * String-or-bytes holder like resultCode_, with an empty default.
         */
        private volatile Object sourceId_;

        /**
         * <code>optional string sourceId = 5;</code>
         */
        public boolean hasSourceId() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional string sourceId = 5;</code>
         */
        public String getSourceId() {
            // Same lazy decode as getResultCode, cached only when the bytes are valid UTF-8.
            Object ref = sourceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sourceId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string sourceId = 5;</code>
         */
        public com.google.protobuf.ByteString
        getSourceIdBytes() {
            // Caches the UTF-8 encoding of a String value for later writes.
            Object ref = sourceId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                sourceId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int LOCATIONTYPE_FIELD_NUMBER = 6;
        /**
         * Raw enum number; it stays 1 unless parsing or a builder stored another known number.
         */
        private int locationType_;

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
         */
        public boolean hasLocationType() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
         */
        public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType getLocationType() {
            // Converts the stored number with valueOf and falls back to UNKNOWN when no constant
            // matches, so it never returns null.
            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType.valueOf(locationType_);
            return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType.UNKNOWN : result;
        }

        public static final int DRAGPOINT_FIELD_NUMBER = 7;
        private boolean dragPoint_;

        /**
         * <code>optional bool dragPoint = 7;</code>
         */
        public boolean hasDragPoint() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <code>optional bool dragPoint = 7;</code>
         */
        public boolean getDragPoint() {
            return dragPoint_;
        }

        public static final int SIDEOFSTREET_FIELD_NUMBER = 8;
        /**
         * Raw SideOfStreet number, default 1 (NONE).
         */
        private int sideOfStreet_;

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
         */
        public boolean hasSideOfStreet() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
         */
        public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet getSideOfStreet() {
            // Falls back to NONE when the stored number has no constant.
            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet.valueOf(sideOfStreet_);
            return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet.NONE : result;
        }

        public static final int LOCATIONSOURCE_FIELD_NUMBER = 9;
        /**
         * Raw LocationSource number, default 1 (UNDEFINED).
         */
        private int locationSource_;

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
         */
        public boolean hasLocationSource() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
         */
        public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource getLocationSource() {
            // Falls back to UNDEFINED for an unmatched number, so callers never get null.
            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource.valueOf(locationSource_);
            return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource.UNDEFINED : result;
        }

        public static final int PREFCOMPASSDIR_FIELD_NUMBER = 10;
        /**
         * Signed 64-bit field with declared default -1.
         */
        private long prefCompassDir_;

        /**
         * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
         */
        public boolean hasPrefCompassDir() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        /**
         * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
         */
        public long getPrefCompassDir() {
            return prefCompassDir_;
        }

        public static final int DISPLAYLL_FIELD_NUMBER = 11;
        /**
         * Second optional LatLng, null until set, with the same default-instance substitution as
         * ll_.
         */
        private com.solviren.android.guidance.model.LatLngProtobuf.LatLng displayLL_;

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        public boolean hasDisplayLL() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        public com.solviren.android.guidance.model.LatLngProtobuf.LatLng getDisplayLL() {
            // Returns LatLng's default instance when absent, never null; use hasDisplayLL to test
            // presence.
            return displayLL_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : displayLL_;
        }

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        public com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getDisplayLLOrBuilder() {
            return displayLL_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : displayLL_;
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 12;
        /**
         * String-or-bytes holder for field 12.
         */
        private volatile Object description_;

        /**
         * <code>optional string description = 12;</code>
         */
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        /**
         * <code>optional string description = 12;</code>
         */
        public String getDescription() {
            // Decodes lazily and caches the String only for valid UTF-8.
            Object ref = description_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    description_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string description = 12;</code>
         */
        public com.google.protobuf.ByteString
        getDescriptionBytes() {
            // Encodes a String value once and caches the bytes.
            Object ref = description_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int ROUTELINKID_FIELD_NUMBER = 13;
        /**
         * uint32 stored in an int; large values appear negative.
         */
        private int routeLinkID_;

        /**
         * <code>optional uint32 routeLinkID = 13;</code>
         */
        public boolean hasRouteLinkID() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * <code>optional uint32 routeLinkID = 13;</code>
         */
        public int getRouteLinkID() {
            return routeLinkID_;
        }

        public static final int GEOCODEQUALITYCODE_FIELD_NUMBER = 14;
        /**
         * String-or-bytes holder for field 14.
         */
        private volatile Object geocodeQualityCode_;

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        public boolean hasGeocodeQualityCode() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        public String getGeocodeQualityCode() {
            // Same lazy decode as the other string getters: decode, then cache only if the bytes
            // are valid UTF-8.
            Object ref = geocodeQualityCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    geocodeQualityCode_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        public com.google.protobuf.ByteString
        getGeocodeQualityCodeBytes() {
            // Encodes once and caches the result in place of the String.
            Object ref = geocodeQualityCode_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                geocodeQualityCode_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int GEOCODEQUALITY_FIELD_NUMBER = 15;
        /**
         * String-or-bytes holder for field 15.
         */
        private volatile Object geocodeQuality_;

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        public boolean hasGeocodeQuality() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        public String getGeocodeQuality() {
            // Decodes on first use; invalid UTF-8 is decoded again on each call instead of being
            // cached.
            Object ref = geocodeQuality_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    geocodeQuality_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        public com.google.protobuf.ByteString
        getGeocodeQualityBytes() {
            // Returns the bytes directly when held, otherwise encodes and caches them.
            Object ref = geocodeQuality_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                geocodeQuality_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int OBSERVESDST_FIELD_NUMBER = 16;
        private boolean observesDST_;

        /**
         * <code>optional bool observesDST = 16;</code>
         */
        public boolean hasObservesDST() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        /**
         * <code>optional bool observesDST = 16;</code>
         */
        public boolean getObservesDST() {
            return observesDST_;
        }

        public static final int GMTOFFSET_FIELD_NUMBER = 17;
        /**
         * uint32 held in an int, so bit patterns above 2147483647 read as negative.
         */
        private int gmtOffset_;

        /**
         * <code>optional uint32 gmtOffset = 17;</code>
         */
        public boolean hasGmtOffset() {
            return ((bitField0_ & 0x00010000) == 0x00010000);
        }

        /**
         * <code>optional uint32 gmtOffset = 17;</code>
         */
        public int getGmtOffset() {
            return gmtOffset_;
        }

        public static final int TIMEZONE_FIELD_NUMBER = 18;
        /**
         * String-or-bytes holder for field 18.
         */
        private volatile Object timezone_;

        /**
         * <code>optional string timezone = 18;</code>
         */
        public boolean hasTimezone() {
            return ((bitField0_ & 0x00020000) == 0x00020000);
        }

        /**
         * <code>optional string timezone = 18;</code>
         */
        public String getTimezone() {
            // Lazy decode, cached only on valid UTF-8.
            Object ref = timezone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    timezone_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string timezone = 18;</code>
         */
        public com.google.protobuf.ByteString
        getTimezoneBytes() {
            // Encodes and caches on first byte request.
            Object ref = timezone_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                timezone_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int MQID_FIELD_NUMBER = 19;
        /**
         * String-or-bytes holder for field 19, the last field, with has-bit 0x00040000.
         */
        private volatile Object mqid_;

        /**
         * <code>optional string mqid = 19;</code>
         */
        public boolean hasMqid() {
            return ((bitField0_ & 0x00040000) == 0x00040000);
        }

        /**
         * <code>optional string mqid = 19;</code>
         */
        public String getMqid() {
            // Lazy decode like the other string fields.
            Object ref = mqid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mqid_ = s;
                }
                return s;
            }
        }

        /**
         * <code>optional string mqid = 19;</code>
         */
        public com.google.protobuf.ByteString
        getMqidBytes() {
            // Encodes and caches on first byte request.
            Object ref = mqid_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                mqid_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * child is declared inside GeoAddress but extends Address.
         * newMessageScopedGeneratedExtension receives GeoAddress's default instance as the scope,
         * index 0 into the extensions that the scope's descriptor declares, and GeoAddress as the
         * value type, and resolves the extension's descriptor from those. The number 100 lies
         * outside this message's own fields 1 to 19.
         */
        public static final int CHILD_FIELD_NUMBER = 100;
        /**
         * <code>extend .mapquest.protobuf.Address { .mapquest.protobuf.GeoAddress child = 100; }</code>
         */
        public static final
        com.google.protobuf.GeneratedMessage.GeneratedExtension<
                com.solviren.android.guidance.model.AddressProtobuf.Address,
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress> child = com.google.protobuf.GeneratedMessage
                .newMessageScopedGeneratedExtension(
                        com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.getDefaultInstance(),
                        0,
                        com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.class,
                        com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.getDefaultInstance());

        /**
         * Memo for isInitialized: -1 means unknown, 1 means yes, 0 means no.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Only ever stores 1, so every path returns true. No check here can fail, and
         * Builder.build therefore never throws an uninitialised-message error for this type.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, each gated by its has-bit, then the unknown
         * fields, which include out-of-range enum numbers kept by the parser. A field whose bit is
         * clear is skipped even if its value differs from the default.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeMessage(1, getLl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // writeString accepts either form held in resultCode_: a ByteString is written as
                // is and a String is encoded.
                GeneratedMessageV3.writeString(output, 2, resultCode_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeUInt32(3, gEFID_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeDouble(4, distAlong_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, sourceId_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Writes the raw number. Only numbers the enum knows reach this point, because the
                // parser keeps unknown ones out of locationType_ and the setters store
                // getNumber().
                output.writeEnum(6, locationType_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(7, dragPoint_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeEnum(8, sideOfStreet_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeEnum(9, locationSource_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // With prefCompassDir at -1, this emits tag byte 80 followed by a ten-byte varint.
                output.writeInt64(10, prefCompassDir_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeMessage(11, getDisplayLL());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                GeneratedMessageV3.writeString(output, 12, description_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeUInt32(13, routeLinkID_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                GeneratedMessageV3.writeString(output, 14, geocodeQualityCode_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                GeneratedMessageV3.writeString(output, 15, geocodeQuality_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBool(16, observesDST_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeUInt32(17, gmtOffset_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                GeneratedMessageV3.writeString(output, 18, timezone_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                GeneratedMessageV3.writeString(output, 19, mqid_);
            }
            // Unknown fields go last, so an out-of-range locationType read from input is
            // re-emitted after field 19 instead of in its original position.
            getUnknownFields().writeTo(output);
        }

        /**
         * Computes the number of bytes writeTo will produce and memoises it in memoizedSize, where
         * -1 means not yet computed. The cache stays valid because a message's fields never change
         * after construction.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            // Each term counts the tag plus the payload. A ll point whose encoding is 18 bytes
            // adds one tag byte, one length byte and 18, giving 20.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(1, getLl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += GeneratedMessageV3.computeStringSize(2, resultCode_);
            }
            // GEFID = 5 adds 2 bytes: one tag byte and one varint byte. A value that reads as a
            // negative int counts as five varint bytes, since it is sized as unsigned.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(3, gEFID_);
            }
            // Always 9 bytes: the one-byte tag 33 plus eight bytes of double.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(4, distAlong_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, sourceId_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Enum number 1 costs 2 bytes; computeEnumSize sizes the raw number.
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(6, locationType_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(7, dragPoint_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(8, sideOfStreet_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(9, locationSource_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                // The default -1 costs 11 bytes: one tag byte and ten varint bytes, because
                // negative int64 values are sign-extended to 64 bits.
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(10, prefCompassDir_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(11, getDisplayLL());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += GeneratedMessageV3.computeStringSize(12, description_);
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(13, routeLinkID_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += GeneratedMessageV3.computeStringSize(14, geocodeQualityCode_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += GeneratedMessageV3.computeStringSize(15, geocodeQuality_);
            }
            // Field 16 needs a two-byte tag, so a present observesDST costs 3 bytes.
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(16, observesDST_);
            }
            // Fields 17 to 19 also take two-byte tags.
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeUInt32Size(17, gmtOffset_);
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                size += GeneratedMessageV3.computeStringSize(18, timezone_);
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                size += GeneratedMessageV3.computeStringSize(19, mqid_);
            }
            // Unknown fields are counted too, matching what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Value equality. Any object that is not a GeoAddress falls through to the superclass
         * comparison. Otherwise each field must agree on presence and, when present, on value, and
         * the unknown fields must be equal.
         */
        @java.lang.Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress)) {
                return super.equals(obj);
            }
            com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress other = (com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress) obj;

            boolean result = true;
            // Presence is compared first, so a message with ll set to the empty point differs from
            // one without ll.
            result = result && (hasLl() == other.hasLl());
            if (hasLl()) {
                result = result && getLl()
                        .equals(other.getLl());
            }
            result = result && (hasResultCode() == other.hasResultCode());
            if (hasResultCode()) {
                result = result && getResultCode()
                        .equals(other.getResultCode());
            }
            result = result && (hasGEFID() == other.hasGEFID());
            if (hasGEFID()) {
                result = result && (getGEFID()
                        == other.getGEFID());
            }
            result = result && (hasDistAlong() == other.hasDistAlong());
            if (hasDistAlong()) {
                // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, unlike ==.
                result = result && (Double.doubleToLongBits(getDistAlong()) == Double.doubleToLongBits(other.getDistAlong()));
            }
            result = result && (hasSourceId() == other.hasSourceId());
            if (hasSourceId()) {
                result = result && getSourceId()
                        .equals(other.getSourceId());
            }
            result = result && (hasLocationType() == other.hasLocationType());
            if (hasLocationType()) {
                // Enums are compared by raw number; both sides hold numbers the enum knows.
                result = result && locationType_ == other.locationType_;
            }
            result = result && (hasDragPoint() == other.hasDragPoint());
            if (hasDragPoint()) {
                result = result && (getDragPoint()
                        == other.getDragPoint());
            }
            result = result && (hasSideOfStreet() == other.hasSideOfStreet());
            if (hasSideOfStreet()) {
                result = result && sideOfStreet_ == other.sideOfStreet_;
            }
            result = result && (hasLocationSource() == other.hasLocationSource());
            if (hasLocationSource()) {
                result = result && locationSource_ == other.locationSource_;
            }
            result = result && (hasPrefCompassDir() == other.hasPrefCompassDir());
            if (hasPrefCompassDir()) {
                result = result && (getPrefCompassDir()
                        == other.getPrefCompassDir());
            }
            result = result && (hasDisplayLL() == other.hasDisplayLL());
            if (hasDisplayLL()) {
                result = result && getDisplayLL()
                        .equals(other.getDisplayLL());
            }
            result = result && (hasDescription() == other.hasDescription());
            if (hasDescription()) {
                result = result && getDescription()
                        .equals(other.getDescription());
            }
            result = result && (hasRouteLinkID() == other.hasRouteLinkID());
            if (hasRouteLinkID()) {
                result = result && (getRouteLinkID()
                        == other.getRouteLinkID());
            }
            result = result && (hasGeocodeQualityCode() == other.hasGeocodeQualityCode());
            if (hasGeocodeQualityCode()) {
                result = result && getGeocodeQualityCode()
                        .equals(other.getGeocodeQualityCode());
            }
            result = result && (hasGeocodeQuality() == other.hasGeocodeQuality());
            if (hasGeocodeQuality()) {
                result = result && getGeocodeQuality()
                        .equals(other.getGeocodeQuality());
            }
            result = result && (hasObservesDST() == other.hasObservesDST());
            if (hasObservesDST()) {
                result = result && (getObservesDST()
                        == other.getObservesDST());
            }
            result = result && (hasGmtOffset() == other.hasGmtOffset());
            if (hasGmtOffset()) {
                result = result && (getGmtOffset()
                        == other.getGmtOffset());
            }
            result = result && (hasTimezone() == other.hasTimezone());
            if (hasTimezone()) {
                result = result && getTimezone()
                        .equals(other.getTimezone());
            }
            result = result && (hasMqid() == other.hasMqid());
            if (hasMqid()) {
                result = result && getMqid()
                        .equals(other.getMqid());
            }
            // Unknown fields count, so two messages that kept different out-of-range enum numbers
            // are unequal even if all known fields match.
            result = result &&
                    getUnknownFields().equals(other.getUnknownFields());
            return result;
        }

        /**
         * Memoised in memoizedHashCode, where 0 means not computed, so a hash that happens to be 0
         * is recomputed on each call. The mix follows equals: only present fields contribute, each
         * salted with its field number.
         */
        @java.lang.Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Seed 41, then 19 times the descriptor's hash, so messages of different types with
            // equal fields tend to hash differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasLl()) {
                // For each field: multiply by 37 and add the field number, then multiply by 53 and
                // add the value's hash; hasLl therefore mixes in 1 before the LatLng hash.
                hash = (37 * hash) + LL_FIELD_NUMBER;
                hash = (53 * hash) + getLl().hashCode();
            }
            if (hasResultCode()) {
                hash = (37 * hash) + RESULTCODE_FIELD_NUMBER;
                hash = (53 * hash) + getResultCode().hashCode();
            }
            if (hasGEFID()) {
                hash = (37 * hash) + GEFID_FIELD_NUMBER;
                hash = (53 * hash) + getGEFID();
            }
            if (hasDistAlong()) {
                hash = (37 * hash) + DISTALONG_FIELD_NUMBER;
                // hashLong folds the 64 bits of the double's bit pattern into an int, consistent
                // with equals comparing doubleToLongBits.
                hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                        Double.doubleToLongBits(getDistAlong()));
            }
            if (hasSourceId()) {
                hash = (37 * hash) + SOURCEID_FIELD_NUMBER;
                hash = (53 * hash) + getSourceId().hashCode();
            }
            if (hasLocationType()) {
                hash = (37 * hash) + LOCATIONTYPE_FIELD_NUMBER;
                // Enums hash by raw number rather than by the constant's identity hash, so the
                // value is the same across runs.
                hash = (53 * hash) + locationType_;
            }
            if (hasDragPoint()) {
                hash = (37 * hash) + DRAGPOINT_FIELD_NUMBER;
                hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                        getDragPoint());
            }
            if (hasSideOfStreet()) {
                hash = (37 * hash) + SIDEOFSTREET_FIELD_NUMBER;
                hash = (53 * hash) + sideOfStreet_;
            }
            if (hasLocationSource()) {
                hash = (37 * hash) + LOCATIONSOURCE_FIELD_NUMBER;
                hash = (53 * hash) + locationSource_;
            }
            if (hasPrefCompassDir()) {
                hash = (37 * hash) + PREFCOMPASSDIR_FIELD_NUMBER;
                hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                        getPrefCompassDir());
            }
            if (hasDisplayLL()) {
                hash = (37 * hash) + DISPLAYLL_FIELD_NUMBER;
                hash = (53 * hash) + getDisplayLL().hashCode();
            }
            if (hasDescription()) {
                hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
                hash = (53 * hash) + getDescription().hashCode();
            }
            if (hasRouteLinkID()) {
                hash = (37 * hash) + ROUTELINKID_FIELD_NUMBER;
                hash = (53 * hash) + getRouteLinkID();
            }
            if (hasGeocodeQualityCode()) {
                hash = (37 * hash) + GEOCODEQUALITYCODE_FIELD_NUMBER;
                hash = (53 * hash) + getGeocodeQualityCode().hashCode();
            }
            if (hasGeocodeQuality()) {
                hash = (37 * hash) + GEOCODEQUALITY_FIELD_NUMBER;
                hash = (53 * hash) + getGeocodeQuality().hashCode();
            }
            if (hasObservesDST()) {
                hash = (37 * hash) + OBSERVESDST_FIELD_NUMBER;
                hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                        getObservesDST());
            }
            if (hasGmtOffset()) {
                hash = (37 * hash) + GMTOFFSET_FIELD_NUMBER;
                hash = (53 * hash) + getGmtOffset();
            }
            if (hasTimezone()) {
                hash = (37 * hash) + TIMEZONE_FIELD_NUMBER;
                hash = (53 * hash) + getTimezone().hashCode();
            }
            if (hasMqid()) {
                hash = (37 * hash) + MQID_FIELD_NUMBER;
                hash = (53 * hash) + getMqid().hashCode();
            }
            // Unknown fields enter last with factor 29, matching their place in equals.
            hash = (29 * hash) + getUnknownFields().hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom variant goes through PARSER. The ByteBuffer, ByteString and byte[] forms
         * throw InvalidProtocolBufferException on malformed data.
         */
        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Variant that takes a registry; the parser passes it down into the nested LatLng reads
         * for fields 1 and 11.
         */
        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The InputStream forms use parseWithIOException, so a stream failure surfaces as its
         * original IOException instead of being wrapped.
         */
        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * The delimited form reads a varint length prefix first and then only that many bytes, so
         * several messages can share one stream. It returns null when the stream is already at its
         * end.
         */
        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads up to the end of the stream or up to its current limit.
         */
        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Starts a fresh Builder; toBuilder sees the default instance and skips the merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a Builder preloaded with every present field of prototype, merged through
         * Builder.mergeFrom.
         */
        public static Builder newBuilder(com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The identity check avoids merging the default instance, which would add nothing.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used by the runtime when a GeoAddress is edited as a nested field; the parent receives
         * this builder's change notifications.
         */
        @java.lang.Override
        protected Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.GeoAddress}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddressOrBuilder {
            /**
             * Same message descriptor as GeoAddress.getDescriptor, exposed statically on the
             * builder.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return GeoAddressProtobuf.internal_static_mapquest_protobuf_GeoAddress_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return GeoAddressProtobuf.internal_static_mapquest_protobuf_GeoAddress_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.class, Builder.class);
            }

            // Construct using com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.newBuilder()
            private Builder() {
                // Plain builder with no parent. Nested field builders are created lazily unless
                // the runtime flag forces them.
                maybeForceBuilderInitialization();
            }

            /**
             * Child builder whose edits are reported to parent.
             */
            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the library's alwaysUseFieldBuilders flag is on, creates both LatLng field
             * builders now, which moves any ll_ or displayLL_ value into them.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLlFieldBuilder();
                    getDisplayLLFieldBuilder();
                }
            }

            /**
             * Restores every field to the value the message's no-argument constructor uses and
             * clears all nineteen has-bits. Existing nested builders are kept but emptied, and
             * resultCode goes back to "XXXXX", not the empty string.
             */
            public Builder clear() {
                super.clear();
                if (llBuilder_ == null) {
                    ll_ = null;
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                resultCode_ = "XXXXX";
                bitField0_ = (bitField0_ & ~0x00000002);
                gEFID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                distAlong_ = -1D;
                bitField0_ = (bitField0_ & ~0x00000008);
                sourceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                locationType_ = 1;
                bitField0_ = (bitField0_ & ~0x00000020);
                dragPoint_ = false;
                bitField0_ = (bitField0_ & ~0x00000040);
                sideOfStreet_ = 1;
                bitField0_ = (bitField0_ & ~0x00000080);
                locationSource_ = 1;
                bitField0_ = (bitField0_ & ~0x00000100);
                prefCompassDir_ = -1L;
                bitField0_ = (bitField0_ & ~0x00000200);
                if (displayLLBuilder_ == null) {
                    displayLL_ = null;
                } else {
                    displayLLBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000400);
                description_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                routeLinkID_ = 0;
                bitField0_ = (bitField0_ & ~0x00001000);
                geocodeQualityCode_ = "";
                bitField0_ = (bitField0_ & ~0x00002000);
                geocodeQuality_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                observesDST_ = false;
                bitField0_ = (bitField0_ & ~0x00008000);
                gmtOffset_ = 0;
                bitField0_ = (bitField0_ & ~0x00010000);
                timezone_ = "";
                bitField0_ = (bitField0_ & ~0x00020000);
                mqid_ = "";
                bitField0_ = (bitField0_ & ~0x00040000);
                return this;
            }

            /**
             * Copies through the superclass, typed as Builder.
             */
            public Builder clone() {
                return super.clone();
            }

            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return GeoAddressProtobuf.internal_static_mapquest_protobuf_GeoAddress_descriptor;
            }

            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress getDefaultInstanceForType() {
                return com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.getDefaultInstance();
            }

            /**
             * buildPartial followed by the initialisation check, which cannot fail here because
             * isInitialized always returns true.
             */
            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress build() {
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value into a new message regardless of presence, but sets a has-bit
             * only where this builder's bit is set. An unset field therefore carries the builder's
             * value, normally its default, yet reports absent. Strings pass over in whichever form
             * they hold, String or ByteString, without conversion.
             */
            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress buildPartial() {
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress result = new com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Once a nested builder exists it owns the value, and build() yields its current
                // message.
                if (llBuilder_ == null) {
                    result.ll_ = ll_;
                } else {
                    result.ll_ = llBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.resultCode_ = resultCode_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.gEFID_ = gEFID_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.distAlong_ = distAlong_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.sourceId_ = sourceId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.locationType_ = locationType_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.dragPoint_ = dragPoint_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.sideOfStreet_ = sideOfStreet_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.locationSource_ = locationSource_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.prefCompassDir_ = prefCompassDir_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                if (displayLLBuilder_ == null) {
                    result.displayLL_ = displayLL_;
                } else {
                    result.displayLL_ = displayLLBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.description_ = description_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.routeLinkID_ = routeLinkID_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.geocodeQualityCode_ = geocodeQualityCode_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.geocodeQuality_ = geocodeQuality_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.observesDST_ = observesDST_;
                if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
                    to_bitField0_ |= 0x00010000;
                }
                result.gmtOffset_ = gmtOffset_;
                if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
                    to_bitField0_ |= 0x00020000;
                }
                result.timezone_ = timezone_;
                if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
                    to_bitField0_ |= 0x00040000;
                }
                result.mqid_ = mqid_;
                // All has-bits land in one write after the values are copied.
                result.bitField0_ = to_bitField0_;
                // Tells the runtime that the current state has been built.
                onBuilt();
                return result;
            }

            /**
             * This override and the four after it are the reflective edit entry points; each only
             * narrows the return type to Builder and delegates.
             */
            @java.lang.Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @java.lang.Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @java.lang.Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @java.lang.Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @java.lang.Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Fast typed path for another GeoAddress. Any other Message type goes through the
             * superclass's reflective merge, which matches fields by descriptor.
             */
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress) {
                    return mergeFrom((com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies each field present in other and leaves fields that other lacks untouched.
             * Nested points are merged field by field, scalars and enums overwrite through their
             * setters, and strings copy the held object directly, so nothing is decoded or
             * encoded. Merging the default instance returns at once.
             */
            public Builder mergeFrom(com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress other) {
                if (other == com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.getDefaultInstance()) return this;
                if (other.hasLl()) {
                    // mergeLl combines the two points instead of replacing ll.
                    mergeLl(other.getLl());
                }
                if (other.hasResultCode()) {
                    bitField0_ |= 0x00000002;
                    // Copies the raw object, which may be a ByteString that stays undecoded.
                    resultCode_ = other.resultCode_;
                    onChanged();
                }
                if (other.hasGEFID()) {
                    setGEFID(other.getGEFID());
                }
                if (other.hasDistAlong()) {
                    setDistAlong(other.getDistAlong());
                }
                if (other.hasSourceId()) {
                    bitField0_ |= 0x00000010;
                    sourceId_ = other.sourceId_;
                    onChanged();
                }
                if (other.hasLocationType()) {
                    // other.getLocationType never returns null, so the setter's null check does
                    // not fire here.
                    setLocationType(other.getLocationType());
                }
                if (other.hasDragPoint()) {
                    setDragPoint(other.getDragPoint());
                }
                if (other.hasSideOfStreet()) {
                    setSideOfStreet(other.getSideOfStreet());
                }
                if (other.hasLocationSource()) {
                    setLocationSource(other.getLocationSource());
                }
                if (other.hasPrefCompassDir()) {
                    setPrefCompassDir(other.getPrefCompassDir());
                }
                if (other.hasDisplayLL()) {
                    mergeDisplayLL(other.getDisplayLL());
                }
                if (other.hasDescription()) {
                    bitField0_ |= 0x00000800;
                    description_ = other.description_;
                    onChanged();
                }
                if (other.hasRouteLinkID()) {
                    setRouteLinkID(other.getRouteLinkID());
                }
                if (other.hasGeocodeQualityCode()) {
                    bitField0_ |= 0x00002000;
                    geocodeQualityCode_ = other.geocodeQualityCode_;
                    onChanged();
                }
                if (other.hasGeocodeQuality()) {
                    bitField0_ |= 0x00004000;
                    geocodeQuality_ = other.geocodeQuality_;
                    onChanged();
                }
                if (other.hasObservesDST()) {
                    setObservesDST(other.getObservesDST());
                }
                if (other.hasGmtOffset()) {
                    setGmtOffset(other.getGmtOffset());
                }
                if (other.hasTimezone()) {
                    bitField0_ |= 0x00020000;
                    timezone_ = other.timezone_;
                    onChanged();
                }
                if (other.hasMqid()) {
                    bitField0_ |= 0x00040000;
                    mqid_ = other.mqid_;
                    onChanged();
                }
                // Appends the unknown fields of other, then one more onChanged covers the whole
                // merge.
                this.mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            /**
             * No field can leave the builder incomplete, so this returns true unconditionally.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the stream into a separate message, then merges it into this builder.
             */
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress parsedMessage = null;
                try {
                    parsedMessage = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // On a parse error the unfinished message still holds the fields read so far.
                    // The finally block merges them before the exception propagates, so this
                    // builder keeps partial data even though the call fails; unwrapIOException
                    // rethrows the underlying IOException when there is one.
                    parsedMessage = (com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * The builder's own presence bits, with the same layout as the message's: bit n-1 for
             * field n.
             */
            private int bitField0_;

            /**
             * Plain value used until getLlFieldBuilder creates llBuilder_. After that llBuilder_
             * owns the point and ll_ stays null.
             */
            private com.solviren.android.guidance.model.LatLngProtobuf.LatLng ll_ = null;
            private SingleFieldBuilderV3<
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> llBuilder_;

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public boolean hasLl() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng getLl() {
                // Reads from whichever side currently owns the value, substituting the empty point
                // when nothing is set.
                if (llBuilder_ == null) {
                    return ll_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
                } else {
                    return llBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public Builder setLl(com.solviren.android.guidance.model.LatLngProtobuf.LatLng value) {
                // On the direct path a null value throws NullPointerException; once a field
                // builder exists, setMessage takes the value instead. Either way the has-bit is
                // set.
                if (llBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ll_ = value;
                    onChanged();
                } else {
                    llBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public Builder setLl(
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder builderForValue) {
                // Builds builderForValue now, so later edits to that builder do not reach this
                // field.
                if (llBuilder_ == null) {
                    ll_ = builderForValue.build();
                    onChanged();
                } else {
                    llBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public Builder mergeLl(com.solviren.android.guidance.model.LatLngProtobuf.LatLng value) {
                // If a non-default ll is already present, the two points are merged into a new
                // one, with fields set in value winning; otherwise value replaces ll outright. For
                // example, a stored point with one field set, merged with a point setting a
                // different field, yields a point with both.
                if (llBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) &&
                            ll_ != null &&
                            ll_ != com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance()) {
                        ll_ =
                                com.solviren.android.guidance.model.LatLngProtobuf.LatLng.newBuilder(ll_).mergeFrom(value).buildPartial();
                    } else {
                        ll_ = value;
                    }
                    onChanged();
                } else {
                    llBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public Builder clearLl() {
                // Clears the value on whichever side holds it and drops the has-bit.
                if (llBuilder_ == null) {
                    ll_ = null;
                    onChanged();
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder getLlBuilder() {
                // Marks ll present before handing out the nested builder, since edits made through
                // it bypass this class's setters.
                bitField0_ |= 0x00000001;
                onChanged();
                return getLlFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
                // Returns the live nested-builder view when one exists, so the result can change
                // as that builder is edited.
                if (llBuilder_ != null) {
                    return llBuilder_.getMessageOrBuilder();
                } else {
                    return ll_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
                }
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
             */
            private SingleFieldBuilderV3<
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder>
            getLlFieldBuilder() {
                // Created once and seeded with the current point; ll_ is then nulled so the nested
                // builder is the only holder of the value.
                if (llBuilder_ == null) {
                    llBuilder_ = new SingleFieldBuilderV3<
                            com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder>(
                            getLl(),
                            getParentForChildren(),
                            isClean());
                    ll_ = null;
                }
                return llBuilder_;
            }

            /**
             * Starts at the declared default "XXXXX", matching the message.
             */
            private Object resultCode_ = "XXXXX";

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public boolean hasResultCode() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public String getResultCode() {
                // Lazy decode with caching only on valid UTF-8, as in the message.
                Object ref = resultCode_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        resultCode_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public com.google.protobuf.ByteString
            getResultCodeBytes() {
                // Encodes a String once and caches the bytes.
                Object ref = resultCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    resultCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public Builder setResultCode(
                    String value) {
                // Null is refused because the field has no null state; use clearResultCode to
                // unset it.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public Builder clearResultCode() {
                // Drops the has-bit and restores "XXXXX" from the default instance.
                bitField0_ = (bitField0_ & ~0x00000002);
                resultCode_ = getDefaultInstance().getResultCode();
                onChanged();
                return this;
            }

            /**
             * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
             */
            public Builder setResultCodeBytes(
                    com.google.protobuf.ByteString value) {
                // Stores the bytes without checking UTF-8; getResultCode decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                resultCode_ = value;
                onChanged();
                return this;
            }

            /**
             * Default 0 for field 3.
             */
            private int gEFID_;

            /**
             * <code>optional uint32 GEFID = 3;</code>
             */
            public boolean hasGEFID() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional uint32 GEFID = 3;</code>
             */
            public int getGEFID() {
                return gEFID_;
            }

            /**
             * <code>optional uint32 GEFID = 3;</code>
             */
            public Builder setGEFID(int value) {
                // Accepts any int; negative ints stand for uint32 values above 2147483647.
                bitField0_ |= 0x00000004;
                gEFID_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 GEFID = 3;</code>
             */
            public Builder clearGEFID() {
                // Resets to 0 and clears presence.
                bitField0_ = (bitField0_ & ~0x00000004);
                gEFID_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts at the declared default -1.
             */
            private double distAlong_ = -1D;

            /**
             * <code>optional double distAlong = 4 [default = -1];</code>
             */
            public boolean hasDistAlong() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>optional double distAlong = 4 [default = -1];</code>
             */
            public double getDistAlong() {
                return distAlong_;
            }

            /**
             * <code>optional double distAlong = 4 [default = -1];</code>
             */
            public Builder setDistAlong(double value) {
                // Sets the value and presence, so setting -1 still makes hasDistAlong true.
                bitField0_ |= 0x00000008;
                distAlong_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional double distAlong = 4 [default = -1];</code>
             */
            public Builder clearDistAlong() {
                // Back to -1 with presence cleared.
                bitField0_ = (bitField0_ & ~0x00000008);
                distAlong_ = -1D;
                onChanged();
                return this;
            }

            /**
             * String-or-bytes holder, empty by default.
             */
            private Object sourceId_ = "";

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public boolean hasSourceId() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public String getSourceId() {
                // Same decode-and-cache rule as getResultCode.
                Object ref = sourceId_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        sourceId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public com.google.protobuf.ByteString
            getSourceIdBytes() {
                Object ref = sourceId_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    sourceId_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public Builder setSourceId(
                    String value) {
                // Refuses null; clearSourceId is the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                sourceId_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public Builder clearSourceId() {
                // Restores the empty default and clears presence.
                bitField0_ = (bitField0_ & ~0x00000010);
                sourceId_ = getDefaultInstance().getSourceId();
                onChanged();
                return this;
            }

            /**
             * <code>optional string sourceId = 5;</code>
             */
            public Builder setSourceIdBytes(
                    com.google.protobuf.ByteString value) {
                // Stores the bytes without checking them.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                sourceId_ = value;
                onChanged();
                return this;
            }

            /**
             * Raw number, 1 (UNKNOWN) by default.
             */
            private int locationType_ = 1;

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
             */
            public boolean hasLocationType() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
             */
            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType getLocationType() {
                // Never null: numbers without a constant read as UNKNOWN.
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType.valueOf(locationType_);
                return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType.UNKNOWN : result;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
             */
            public Builder setLocationType(com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationType value) {
                // Stores the constant's wire number, so TRANSIT_STOP becomes 4; null is refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                locationType_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
             */
            public Builder clearLocationType() {
                // Back to number 1 with presence cleared.
                bitField0_ = (bitField0_ & ~0x00000020);
                locationType_ = 1;
                onChanged();
                return this;
            }

            private boolean dragPoint_;

            /**
             * <code>optional bool dragPoint = 7;</code>
             */
            public boolean hasDragPoint() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <code>optional bool dragPoint = 7;</code>
             */
            public boolean getDragPoint() {
                return dragPoint_;
            }

            /**
             * <code>optional bool dragPoint = 7;</code>
             */
            public Builder setDragPoint(boolean value) {
                // Sets presence even for false, so hasDragPoint tells an explicit false apart from
                // absence.
                bitField0_ |= 0x00000040;
                dragPoint_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool dragPoint = 7;</code>
             */
            public Builder clearDragPoint() {
                bitField0_ = (bitField0_ & ~0x00000040);
                dragPoint_ = false;
                onChanged();
                return this;
            }

            /**
             * Raw SideOfStreet number, default 1.
             */
            private int sideOfStreet_ = 1;

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
             */
            public boolean hasSideOfStreet() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
             */
            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet getSideOfStreet() {
                // NONE when the number has no constant.
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet.valueOf(sideOfStreet_);
                return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet.NONE : result;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
             */
            public Builder setSideOfStreet(com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.SideOfStreet value) {
                // Stores getNumber(), so RIGHT becomes 3; null is refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                sideOfStreet_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
             */
            public Builder clearSideOfStreet() {
                // Resets to 1 (NONE) and clears presence.
                bitField0_ = (bitField0_ & ~0x00000080);
                sideOfStreet_ = 1;
                onChanged();
                return this;
            }

            /**
             * Raw LocationSource number, default 1.
             */
            private int locationSource_ = 1;

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
             */
            public boolean hasLocationSource() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
             */
            public com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource getLocationSource() {
                // UNDEFINED when the number has no constant.
                com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource result = com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource.valueOf(locationSource_);
                return result == null ? com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource.UNDEFINED : result;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
             */
            public Builder setLocationSource(com.solviren.android.guidance.model.GeoAddressProtobuf.GeoAddress.LocationSource value) {
                // Stores the wire number, so CLICK becomes 3; null is refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                locationSource_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
             */
            public Builder clearLocationSource() {
                // Resets to 1 (UNDEFINED) and clears presence.
                bitField0_ = (bitField0_ & ~0x00000100);
                locationSource_ = 1;
                onChanged();
                return this;
            }

            /**
             * Declared default -1.
             */
            private long prefCompassDir_ = -1L;

            /**
             * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
             */
            public boolean hasPrefCompassDir() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            /**
             * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
             */
            public long getPrefCompassDir() {
                return prefCompassDir_;
            }

            /**
             * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
             */
            public Builder setPrefCompassDir(long value) {
                // Accepts any long; negative values cost ten varint bytes on the wire.
                bitField0_ |= 0x00000200;
                prefCompassDir_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
             */
            public Builder clearPrefCompassDir() {
                // Back to -1 and absent.
                bitField0_ = (bitField0_ & ~0x00000200);
                prefCompassDir_ = -1L;
                onChanged();
                return this;
            }

            /**
             * Same ownership rule as ll_: null once displayLLBuilder_ exists.
             */
            private com.solviren.android.guidance.model.LatLngProtobuf.LatLng displayLL_ = null;
            private SingleFieldBuilderV3<
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> displayLLBuilder_;

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public boolean hasDisplayLL() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng getDisplayLL() {
                // Reads from the nested builder if there is one, otherwise from the plain value or
                // the empty point.
                if (displayLLBuilder_ == null) {
                    return displayLL_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : displayLL_;
                } else {
                    return displayLLBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public Builder setDisplayLL(com.solviren.android.guidance.model.LatLngProtobuf.LatLng value) {
                // Null is refused on the plain path; the has-bit is set either way.
                if (displayLLBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    displayLL_ = value;
                    onChanged();
                } else {
                    displayLLBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public Builder setDisplayLL(
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder builderForValue) {
                // Takes a snapshot of builderForValue now.
                if (displayLLBuilder_ == null) {
                    displayLL_ = builderForValue.build();
                    onChanged();
                } else {
                    displayLLBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public Builder mergeDisplayLL(com.solviren.android.guidance.model.LatLngProtobuf.LatLng value) {
                // Merges into an existing non-default point, otherwise replaces it; the rules are
                // the same as in mergeLl.
                if (displayLLBuilder_ == null) {
                    if (((bitField0_ & 0x00000400) == 0x00000400) &&
                            displayLL_ != null &&
                            displayLL_ != com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance()) {
                        displayLL_ =
                                com.solviren.android.guidance.model.LatLngProtobuf.LatLng.newBuilder(displayLL_).mergeFrom(value).buildPartial();
                    } else {
                        displayLL_ = value;
                    }
                    onChanged();
                } else {
                    displayLLBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000400;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public Builder clearDisplayLL() {
                // Clears whichever side holds the point and drops presence.
                if (displayLLBuilder_ == null) {
                    displayLL_ = null;
                    onChanged();
                } else {
                    displayLLBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLng.Builder getDisplayLLBuilder() {
                // Marks displayLL present before exposing the nested builder.
                bitField0_ |= 0x00000400;
                onChanged();
                return getDisplayLLFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            public com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getDisplayLLOrBuilder() {
                // Live view when a nested builder exists.
                if (displayLLBuilder_ != null) {
                    return displayLLBuilder_.getMessageOrBuilder();
                } else {
                    return displayLL_ == null ? com.solviren.android.guidance.model.LatLngProtobuf.LatLng.getDefaultInstance() : displayLL_;
                }
            }

            /**
             * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
             */
            private SingleFieldBuilderV3<
                    com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder>
            getDisplayLLFieldBuilder() {
                // Created lazily and seeded from the current point; displayLL_ is nulled so the
                // builder owns the value.
                if (displayLLBuilder_ == null) {
                    displayLLBuilder_ = new SingleFieldBuilderV3<
                            com.solviren.android.guidance.model.LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder>(
                            getDisplayLL(),
                            getParentForChildren(),
                            isClean());
                    displayLL_ = null;
                }
                return displayLLBuilder_;
            }

            /**
             * String-or-bytes holder for field 12.
             */
            private Object description_ = "";

            /**
             * <code>optional string description = 12;</code>
             */
            public boolean hasDescription() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }

            /**
             * <code>optional string description = 12;</code>
             */
            public String getDescription() {
                // Decodes bytes on demand and caches only valid UTF-8.
                Object ref = description_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        description_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string description = 12;</code>
             */
            public com.google.protobuf.ByteString
            getDescriptionBytes() {
                Object ref = description_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    description_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string description = 12;</code>
             */
            public Builder setDescription(
                    String value) {
                // Null refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                description_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string description = 12;</code>
             */
            public Builder clearDescription() {
                // Empty default restored and presence cleared.
                bitField0_ = (bitField0_ & ~0x00000800);
                description_ = getDefaultInstance().getDescription();
                onChanged();
                return this;
            }

            /**
             * <code>optional string description = 12;</code>
             */
            public Builder setDescriptionBytes(
                    com.google.protobuf.ByteString value) {
                // Bytes stored without checking.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                description_ = value;
                onChanged();
                return this;
            }

            /**
             * uint32 field held in an int.
             */
            private int routeLinkID_;

            /**
             * <code>optional uint32 routeLinkID = 13;</code>
             */
            public boolean hasRouteLinkID() {
                return ((bitField0_ & 0x00001000) == 0x00001000);
            }

            /**
             * <code>optional uint32 routeLinkID = 13;</code>
             */
            public int getRouteLinkID() {
                return routeLinkID_;
            }

            /**
             * <code>optional uint32 routeLinkID = 13;</code>
             */
            public Builder setRouteLinkID(int value) {
                // Negative ints stand for large unsigned values; for example, -2 means 4294967294.
                bitField0_ |= 0x00001000;
                routeLinkID_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 routeLinkID = 13;</code>
             */
            public Builder clearRouteLinkID() {
                bitField0_ = (bitField0_ & ~0x00001000);
                routeLinkID_ = 0;
                onChanged();
                return this;
            }

            /**
             * String-or-bytes holder for field 14.
             */
            private Object geocodeQualityCode_ = "";

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public boolean hasGeocodeQualityCode() {
                return ((bitField0_ & 0x00002000) == 0x00002000);
            }

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public String getGeocodeQualityCode() {
                Object ref = geocodeQualityCode_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        geocodeQualityCode_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public com.google.protobuf.ByteString
            getGeocodeQualityCodeBytes() {
                Object ref = geocodeQualityCode_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    geocodeQualityCode_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public Builder setGeocodeQualityCode(
                    String value) {
                // Null refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                geocodeQualityCode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public Builder clearGeocodeQualityCode() {
                // Restores the empty default from the default instance.
                bitField0_ = (bitField0_ & ~0x00002000);
                geocodeQualityCode_ = getDefaultInstance().getGeocodeQualityCode();
                onChanged();
                return this;
            }

            /**
             * <code>optional string geocodeQualityCode = 14;</code>
             */
            public Builder setGeocodeQualityCodeBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00002000;
                geocodeQualityCode_ = value;
                onChanged();
                return this;
            }

            /**
             * String-or-bytes holder for field 15.
             */
            private Object geocodeQuality_ = "";

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public boolean hasGeocodeQuality() {
                return ((bitField0_ & 0x00004000) == 0x00004000);
            }

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public String getGeocodeQuality() {
                Object ref = geocodeQuality_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        geocodeQuality_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public com.google.protobuf.ByteString
            getGeocodeQualityBytes() {
                Object ref = geocodeQuality_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    geocodeQuality_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public Builder setGeocodeQuality(
                    String value) {
                // Null refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                geocodeQuality_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public Builder clearGeocodeQuality() {
                // Restores the empty default and clears presence.
                bitField0_ = (bitField0_ & ~0x00004000);
                geocodeQuality_ = getDefaultInstance().getGeocodeQuality();
                onChanged();
                return this;
            }

            /**
             * <code>optional string geocodeQuality = 15;</code>
             */
            public Builder setGeocodeQualityBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00004000;
                geocodeQuality_ = value;
                onChanged();
                return this;
            }

            private boolean observesDST_;

            /**
             * <code>optional bool observesDST = 16;</code>
             */
            public boolean hasObservesDST() {
                return ((bitField0_ & 0x00008000) == 0x00008000);
            }

            /**
             * <code>optional bool observesDST = 16;</code>
             */
            public boolean getObservesDST() {
                return observesDST_;
            }

            /**
             * <code>optional bool observesDST = 16;</code>
             */
            public Builder setObservesDST(boolean value) {
                // Records presence even for false.
                bitField0_ |= 0x00008000;
                observesDST_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional bool observesDST = 16;</code>
             */
            public Builder clearObservesDST() {
                bitField0_ = (bitField0_ & ~0x00008000);
                observesDST_ = false;
                onChanged();
                return this;
            }

            /**
             * uint32 held in an int.
             */
            private int gmtOffset_;

            /**
             * <code>optional uint32 gmtOffset = 17;</code>
             */
            public boolean hasGmtOffset() {
                return ((bitField0_ & 0x00010000) == 0x00010000);
            }

            /**
             * <code>optional uint32 gmtOffset = 17;</code>
             */
            public int getGmtOffset() {
                return gmtOffset_;
            }

            /**
             * <code>optional uint32 gmtOffset = 17;</code>
             */
            public Builder setGmtOffset(int value) {
                // Accepts any int; read it back as unsigned with Integer.toUnsignedLong if needed.
                bitField0_ |= 0x00010000;
                gmtOffset_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional uint32 gmtOffset = 17;</code>
             */
            public Builder clearGmtOffset() {
                bitField0_ = (bitField0_ & ~0x00010000);
                gmtOffset_ = 0;
                onChanged();
                return this;
            }

            /**
             * String-or-bytes holder for field 18.
             */
            private Object timezone_ = "";

            /**
             * <code>optional string timezone = 18;</code>
             */
            public boolean hasTimezone() {
                return ((bitField0_ & 0x00020000) == 0x00020000);
            }

            /**
             * <code>optional string timezone = 18;</code>
             */
            public String getTimezone() {
                Object ref = timezone_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        timezone_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string timezone = 18;</code>
             */
            public com.google.protobuf.ByteString
            getTimezoneBytes() {
                Object ref = timezone_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    timezone_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string timezone = 18;</code>
             */
            public Builder setTimezone(
                    String value) {
                // Null refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00020000;
                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string timezone = 18;</code>
             */
            public Builder clearTimezone() {
                // Restores the empty default and clears presence.
                bitField0_ = (bitField0_ & ~0x00020000);
                timezone_ = getDefaultInstance().getTimezone();
                onChanged();
                return this;
            }

            /**
             * <code>optional string timezone = 18;</code>
             */
            public Builder setTimezoneBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00020000;
                timezone_ = value;
                onChanged();
                return this;
            }

            /**
             * String-or-bytes holder for field 19.
             */
            private Object mqid_ = "";

            /**
             * <code>optional string mqid = 19;</code>
             */
            public boolean hasMqid() {
                return ((bitField0_ & 0x00040000) == 0x00040000);
            }

            /**
             * <code>optional string mqid = 19;</code>
             */
            public String getMqid() {
                Object ref = mqid_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        mqid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>optional string mqid = 19;</code>
             */
            public com.google.protobuf.ByteString
            getMqidBytes() {
                Object ref = mqid_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    mqid_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>optional string mqid = 19;</code>
             */
            public Builder setMqid(
                    String value) {
                // Null refused.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00040000;
                mqid_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>optional string mqid = 19;</code>
             */
            public Builder clearMqid() {
                // Restores the empty default and clears the last has-bit, 0x00040000.
                bitField0_ = (bitField0_ & ~0x00040000);
                mqid_ = getDefaultInstance().getMqid();
                onChanged();
                return this;
            }

            /**
             * <code>optional string mqid = 19;</code>
             */
            public Builder setMqidBytes(
                    com.google.protobuf.ByteString value) {
                // Stores the bytes unchecked; decoding happens in getMqid.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00040000;
                mqid_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the unknown fields wholesale, typed as Builder.
             */
            @java.lang.Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            /**
             * Appends to the unknown fields, as mergeFrom(GeoAddress) does with those of other.
             */
            @java.lang.Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            // @@protoc_insertion_point(builder_scope:mapquest.protobuf.GeoAddress)
        }

        // @@protoc_insertion_point(class_scope:mapquest.protobuf.GeoAddress)
    }

    /**
     * Read-only view shared by GeoAddress and its Builder, so code that only reads fields can
     * accept either. In both implementations, hasX reports presence and getX returns the value or
     * its declared default, never null.
     */
    public interface GeoAddressOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        boolean hasLl();

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        com.solviren.android.guidance.model.LatLngProtobuf.LatLng getLl();

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 1;</code>
         */
        com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getLlOrBuilder();

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        boolean hasResultCode();

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        String getResultCode();

        /**
         * <code>optional string resultCode = 2 [default = "XXXXX"];</code>
         */
        com.google.protobuf.ByteString
        getResultCodeBytes();

        /**
         * <code>optional uint32 GEFID = 3;</code>
         */
        boolean hasGEFID();

        /**
         * <code>optional uint32 GEFID = 3;</code>
         */
        int getGEFID();

        /**
         * <code>optional double distAlong = 4 [default = -1];</code>
         */
        boolean hasDistAlong();

        /**
         * <code>optional double distAlong = 4 [default = -1];</code>
         */
        double getDistAlong();

        /**
         * <code>optional string sourceId = 5;</code>
         */
        boolean hasSourceId();

        /**
         * <code>optional string sourceId = 5;</code>
         */
        String getSourceId();

        /**
         * <code>optional string sourceId = 5;</code>
         */
        com.google.protobuf.ByteString
        getSourceIdBytes();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
         */
        boolean hasLocationType();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationType locationType = 6 [default = UNKNOWN];</code>
         */
        GeoAddress.LocationType getLocationType();

        /**
         * <code>optional bool dragPoint = 7;</code>
         */
        boolean hasDragPoint();

        /**
         * <code>optional bool dragPoint = 7;</code>
         */
        boolean getDragPoint();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
         */
        boolean hasSideOfStreet();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.SideOfStreet sideOfStreet = 8 [default = NONE];</code>
         */
        GeoAddress.SideOfStreet getSideOfStreet();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
         */
        boolean hasLocationSource();

        /**
         * <code>optional .mapquest.protobuf.GeoAddress.LocationSource locationSource = 9 [default = UNDEFINED];</code>
         */
        GeoAddress.LocationSource getLocationSource();

        /**
         * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
         */
        boolean hasPrefCompassDir();

        /**
         * <code>optional int64 prefCompassDir = 10 [default = -1];</code>
         */
        long getPrefCompassDir();

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        boolean hasDisplayLL();

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        com.solviren.android.guidance.model.LatLngProtobuf.LatLng getDisplayLL();

        /**
         * <code>optional .mapquest.protobuf.LatLng displayLL = 11;</code>
         */
        com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder getDisplayLLOrBuilder();

        /**
         * <code>optional string description = 12;</code>
         */
        boolean hasDescription();

        /**
         * <code>optional string description = 12;</code>
         */
        String getDescription();

        /**
         * <code>optional string description = 12;</code>
         */
        com.google.protobuf.ByteString
        getDescriptionBytes();

        /**
         * <code>optional uint32 routeLinkID = 13;</code>
         */
        boolean hasRouteLinkID();

        /**
         * <code>optional uint32 routeLinkID = 13;</code>
         */
        int getRouteLinkID();

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        boolean hasGeocodeQualityCode();

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        String getGeocodeQualityCode();

        /**
         * <code>optional string geocodeQualityCode = 14;</code>
         */
        com.google.protobuf.ByteString
        getGeocodeQualityCodeBytes();

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        boolean hasGeocodeQuality();

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        String getGeocodeQuality();

        /**
         * <code>optional string geocodeQuality = 15;</code>
         */
        com.google.protobuf.ByteString
        getGeocodeQualityBytes();

        /**
         * <code>optional bool observesDST = 16;</code>
         */
        boolean hasObservesDST();

        /**
         * <code>optional bool observesDST = 16;</code>
         */
        boolean getObservesDST();

        /**
         * <code>optional uint32 gmtOffset = 17;</code>
         */
        boolean hasGmtOffset();

        /**
         * <code>optional uint32 gmtOffset = 17;</code>
         */
        int getGmtOffset();

        /**
         * <code>optional string timezone = 18;</code>
         */
        boolean hasTimezone();

        /**
         * <code>optional string timezone = 18;</code>
         */
        String getTimezone();

        /**
         * <code>optional string timezone = 18;</code>
         */
        com.google.protobuf.ByteString
        getTimezoneBytes();

        /**
         * <code>optional string mqid = 19;</code>
         */
        boolean hasMqid();

        /**
         * <code>optional string mqid = 19;</code>
         */
        String getMqid();

        /**
         * <code>optional string mqid = 19;</code>
         */
        com.google.protobuf.ByteString
        getMqidBytes();
    }

    /**
     * Message descriptor, assigned in the static block; GeoAddress and Builder both read it.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_mapquest_protobuf_GeoAddress_descriptor;
    /**
     * Reflection table built in the static block from the descriptor and the accessor names listed
     * there.
     */
    private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_GeoAddress_fieldAccessorTable;

    /**
     * File descriptor for the whole schema; the first access runs the static block, which builds
     * it.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback rather than directly.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor, kept as string literals that the library joins and parses.
        // It has to agree with the field numbers and accessors in this class, so it is not meant
        // to be edited by hand.
        String[] descriptorData = {
                "\n\020GeoAddress.proto\022\021mapquest.protobuf\032\rA" +
                        "ddress.proto\032\014LatLng.proto\"\337\006\n\nGeoAddress" +
                        "\022%\n\002ll\030\001 \001(\0132\031.mapquest.protobuf.LatLng\022\031" +
                        "\n\nresultCode\030\002 \001(\t:\005XXXXX\022\r\n\005GEFID\030\003 \001(\r" +
                        "\022\025\n\tdistAlong\030\004 \001(\001:\002-1\022\020\n\010sourceId\030\005 \001(" +
                        "\t\022I\n\014locationType\030\006 \001(\0162*.mapquest.proto" +
                        "buf.GeoAddress.LocationType:\007UNKNOWN\022\021\n\t" +
                        "dragPoint\030\007 \001(\010\022@\n\014sideOfStreet\030\010 \001(\0162*." +
                        "mapquest.protobuf.GeoAddress.SideOfStreet" +
                        "\022D\n\016locationSource\030\t \001(\0162,.mapquest.proto" +
                        "buf.GeoAddress.LocationSource\022\032\n\016prefCom" +
                        "passDir\030\n \001(\003:\002-1\022,\n\tdisplayLL\030\013 \001(\0132\031.m" +
                        "apquest.protobuf.LatLng\022\023\n\013description\030\014" +
                        " \001(\t\022\023\n\013routeLinkID\030\r \001(\r\022\032\n\022geocodeQualit" +
                        "yCode\030\016 \001(\t\022\026\n\016geocodeQuality\030\017 \001(\t\022\023\n\013ob" +
                        "servesDST\030\020 \001(\010\022\021\n\tgmtOffset\030\021 \001(\r\022\020\n\010tim" +
                        "ezone\030\022 \001(\t\022\014\n\004mqid\030\023 \001(\t\"@\n\014LocationTyp" +
                        "e\022\013\n\007UNKNOWN\020\001\022\010\n\004STOP\020\002\022\007\n\003VIA\020\003\022\020\n\014TRAN" +
                        "SIT_STOP\020\004\"-\n\014SideOfStreet\022\010\n\004NONE\020\001\022\010\n\004" +
                        "LEFT\020\002\022\t\n\005RIGHT\020\003\"F\n\016LocationSource\022\r\n\tUN" +
                        "DEFINED\020\001\022\013\n\007GEOCODE\020\002\022\t\n\005CLICK\020\003\022\r\n\tPR_S" +
                        "TREET\020\0042H\n\005child\022\032.mapquest.protobuf.Addr" +
                        "ess\030d \001(\0132\035.mapquest.protobuf.GeoAddressB" +
                        "9\n#com.solviren.android.guidance.modelB\022G",
                "eoAddressProtobuf"
        };
        // Callback the library invokes with the built root descriptor. Storing it here is what
        // makes getDescriptor return a value; returning null hands no extension registry back.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the file descriptor from the serialized data and resolves references to types in
        // the two dependency files. Their descriptors are passed in, which also initialises those
        // classes first.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                                com.solviren.android.guidance.model.AddressProtobuf.getDescriptor(),
                                com.solviren.android.guidance.model.LatLngProtobuf.getDescriptor(),
                        }, assigner);
        // GeoAddress is the first message in this file, hence index 0.
        internal_static_mapquest_protobuf_GeoAddress_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are listed in field order and must match the accessor suffixes: "Ll" binds hasLl,
        // getLl and setLl, and "GEFID" binds getGEFID. A mismatch would break reflective access to
        // that field.
        internal_static_mapquest_protobuf_GeoAddress_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_GeoAddress_descriptor,
                new String[]{"Ll", "ResultCode", "GEFID", "DistAlong", "SourceId", "LocationType", "DragPoint", "SideOfStreet", "LocationSource", "PrefCompassDir", "DisplayLL", "Description", "RouteLinkID", "GeocodeQualityCode", "GeocodeQuality", "ObservesDST", "GmtOffset", "Timezone", "Mqid",});
        com.solviren.android.guidance.model.AddressProtobuf.getDescriptor();
        com.solviren.android.guidance.model.LatLngProtobuf.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
