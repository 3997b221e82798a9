/*
 * Defines one protocol buffer message, a note attached to a route maneuver: a note type from an
 * enum of 41 codes, an impact level, an int rule id, three string fields and an optional LatLng
 * coordinate. An immutable ManeuverNote is filled in one of two ways: by its parsing constructor,
 * which PARSER and every static parseFrom overload reach, or by its Builder, whose buildPartial
 * copies values and presence bits into a new instance. A bit mask, bitField0_, records which of
 * the seven optional fields are present, and writeTo, getSerializedSize, equals and hashCode look
 * only at fields whose bit is set. The static block at the end builds the descriptor from a
 * serialized form plus LatLngProtobuf's descriptor. Reflection accessors and enum descriptors read
 * that result, so the block must complete before any of them are used.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLng;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holder class that is never instantiated, because its constructor is private; callers use only
 * its static members and nested types.
 */
public final class ManeuverNoteProtobuf {
    private ManeuverNoteProtobuf() {}

    /**
     * The body is empty, so the registry is left unchanged; the ExtensionRegistry overload below
     * funnels into this one.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the Lite overload instead of calling this method again, because
        // ExtensionRegistry is a subtype of ExtensionRegistryLite and would otherwise resolve to
        // the more specific overload.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf type {@code mapquest.protobuf.ManeuverNote}
     */
    public  static final class ManeuverNote extends
            com.google.protobuf.GeneratedMessageV3 implements
            ManeuverNoteOrBuilder {
        /**
         * Fixed at zero so Java serialization does not derive an id from the class shape.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Called only from Builder.buildPartial, which afterwards writes each field value and the
         * presence mask directly into the new instance.
         */
        private ManeuverNote(
                com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
        /**
         * Sets the defaults: both enum fields 0, which means INVALID and NONE, ruleID 0 and empty
         * strings, with bitField0_ left at 0. DEFAULT_INSTANCE is made with this constructor, and
         * the parsing constructor starts from it via this().
         */
        private ManeuverNote() {
            type_ = 0;
            impactType_ = 0;
            ruleID_ = 0;
            text_ = "";
            startTime_ = "";
            endTime_ = "";
        }

        /**
         * Returns the set captured while parsing. It holds fields with unmatched tags and enum
         * numbers the enums do not know, and writeTo writes it out again, so that data survives a
         * read followed by a write.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }
        /**
         * Reads tags in a loop until tag 0 appears or the unknown-field handler returns false. A
         * tag is the field number times 8 plus the wire type: 8 is field 1 as a varint, 34 is
         * field 4 length-delimited, and 58 is field 7 length-delimited. If a scalar or string
         * field appears twice, the later value replaces the earlier one, while repeated ll
         * occurrences are merged.
         */
        private ManeuverNote(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // No field number maps to tag 0, so this value cannot collide with a real
                    // field and serves as the stop signal.
                    int tag = input.t();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed below goes to the unknown-field set. That includes a
                        // known field number sent with a different wire type, such as field 1 as
                        // tag 10. A false result stops the loop.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Enum field 1. The int valueOf overload returns null for numbers outside
                        // 0..40. A raw 41, for example, is kept as an unknown varint under field 1
                        // and hasType stays false, so getType still reports INVALID.
                        case 8: {
                            int rawValue = input.f();
                            ManeuverNoteType value = ManeuverNoteType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                // The presence bit is set only for a recognised number, which is
                                // why an unknown enum value never makes hasType true.
                                bitField0_ |= 0x00000001;
                                type_ = rawValue;
                            }
                            break;
                        }
                        // Same scheme for field 2, but the accepted range is 0..3. A raw 7 is
                        // stored as unknown field 2 and leaves hasImpactType false.
                        case 16: {
                            int rawValue = input.f();
                            ImpactType value = ImpactType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                impactType_ = rawValue;
                            }
                            break;
                        }
                        // Field 3 is a plain int32 with no range check; a repeated occurrence
                        // overwrites the earlier value.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            ruleID_ = input.j();
                            break;
                        }
                        // String fields keep the raw ByteString here. Conversion to String is
                        // deferred until getText is first called, and that call may then store the
                        // String in place of the bytes.
                        case 34: {
                            ByteString bs = input.d();
                            bitField0_ |= 0x00000008;
                            text_ = bs;
                            break;
                        }
                        // Same deferred handling for startTime, field 5.
                        case 42: {
                            ByteString bs = input.d();
                            bitField0_ |= 0x00000010;
                            startTime_ = bs;
                            break;
                        }
                        // Same deferred handling for endTime, field 6.
                        case 50: {
                            ByteString bs = input.d();
                            bitField0_ |= 0x00000020;
                            endTime_ = bs;
                            break;
                        }
                        // Field 7, a nested LatLng. If an earlier occurrence already set ll, the
                        // old value is copied into a builder, the new one is merged over it and
                        // the result is rebuilt. Fields from both occurrences survive, and the
                        // later occurrence's set fields take precedence.
                        case 58: {
                            LatLng.Builder subBuilder = null;
                            // Bit 0x40 is already set only if field 7 was seen earlier in this
                            // same input.
                            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                                subBuilder = ll_.toBuilder();
                            }
                            ll_ = input.a(LatLng.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ll_);
                                ll_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the merge, so the first occurrence takes the
                            // plain-assignment path above.
                            bitField0_ |= 0x00000040;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e).a(this);
            } finally {
                // Runs on success and on failure, so unknownFields is always assigned even when
                // parsing throws.
                this.unknownFields = unknownFields.build();
                // The base-class finishing step also runs on both paths.
                makeExtensionsImmutable();
            }
        }
        /**
         * Returns message type 0 of the file descriptor, which the outer class's static block
         * extracts. Referencing that static field makes Java initialize the outer class first.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ManeuverNoteProtobuf.internal_static_mapquest_protobuf_ManeuverNote_descriptor;
        }

        /**
         * Binds the reflective accessors to ManeuverNote and Builder on first use and returns the
         * same table afterwards. The camel-case names listed in the static block must match the
         * hasX, getX and setX methods for this binding to find them.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ManeuverNoteProtobuf.internal_static_mapquest_protobuf_ManeuverNote_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ManeuverNote.class, Builder.class);
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.ManeuverNote.ManeuverNoteType}
         */
        public enum ManeuverNoteType
                implements ProtocolMessageEnum {
            /**
             * <code>INVALID = 0;</code>
             */
            INVALID(0),
            /**
             * <code>TOLL = 1;</code>
             */
            TOLL(1),
            /**
             * <code>UNDER_CONSTRUCTION = 2;</code>
             */
            UNDER_CONSTRUCTION(2),
            /**
             * <code>UNPAVED = 3;</code>
             */
            UNPAVED(3),
            /**
             * <code>CLOSED_SEASONALLY = 4;</code>
             */
            CLOSED_SEASONALLY(4),
            /**
             * <code>CHECK_FERRY_SCHEDULE_FARES = 5;</code>
             */
            CHECK_FERRY_SCHEDULE_FARES(5),
            /**
             * <code>GATE_ACCESS = 6;</code>
             */
            GATE_ACCESS(6),
            /**
             * <code>GENERAL_TIMED_TURN_RESTRICTION = 7;</code>
             */
            GENERAL_TIMED_TURN_RESTRICTION(7),
            /**
             * <code>SEE_MAP = 8;</code>
             */
            SEE_MAP(8),
            /**
             * <code>ADMIN_BOUNDARY = 9;</code>
             */
            ADMIN_BOUNDARY(9),
            /**
             * <code>TIMED_DRIVING_MANEUVER_RESTRICTION = 10;</code>
             */
            TIMED_DRIVING_MANEUVER_RESTRICTION(10),
            /**
             * <code>TIMED_DRIVING_ACCESS_RESTRICTION = 11;</code>
             */
            TIMED_DRIVING_ACCESS_RESTRICTION(11),
            /**
             * <code>TIMED_HOV_ACCESS_RESTRCTION = 12;</code>
             *
             * <pre>
             * HOV = High Occupancy Vehicle. Typically refers to a carpool lane.
             * </pre>
             */
            TIMED_HOV_ACCESS_RESTRCTION(12),
            /**
             * <code>TIMED_SEASONAL_ACCESS_RESTRICTION = 13;</code>
             */
            TIMED_SEASONAL_ACCESS_RESTRICTION(13),
            /**
             * <code>TIMED_DIRECTION_OF_TRAVEL_RESTRICTION = 14;</code>
             */
            TIMED_DIRECTION_OF_TRAVEL_RESTRICTION(14),
            /**
             * <code>TOLL_BOOTH = 15;</code>
             */
            TOLL_BOOTH(15),
            /**
             * <code>HISTORIC_TRAFFIC = 16;</code>
             */
            HISTORIC_TRAFFIC(16),
            /**
             * <code>CURRENT_TRAFFIC = 17;</code>
             */
            CURRENT_TRAFFIC(17),
            /**
             * <code>CURRENT_INCIDENT = 18;</code>
             */
            CURRENT_INCIDENT(18),
            /**
             * <code>PRIVATE_ROAD = 19;</code>
             */
            PRIVATE_ROAD(19),
            /**
             * <code>SCHEDULED_EVENT = 20;</code>
             */
            SCHEDULED_EVENT(20),
            /**
             * <code>WEATHER = 21;</code>
             */
            WEATHER(21),
            /**
             * <code>LANDMARK_POI = 22;</code>
             *
             * <pre>
             * POI = Point Of Interest
             * </pre>
             */
            LANDMARK_POI(22),
            /**
             * <code>LANDMARK_AOI = 23;</code>
             *
             * <pre>
             * AOI = Area Of Interest
             * </pre>
             */
            LANDMARK_AOI(23),
            /**
             * <code>PREVIOUS_INTERSECTION = 24;</code>
             */
            PREVIOUS_INTERSECTION(24),
            /**
             * <code>NEXT_INTERSECTION = 25;</code>
             */
            NEXT_INTERSECTION(25),
            /**
             * <code>GONE_TOO_FAR_END = 26;</code>
             */
            GONE_TOO_FAR_END(26),
            /**
             * <code>TRANSPONDER_ACCESS_ONLY = 27;</code>
             */
            TRANSPONDER_ACCESS_ONLY(27),
            /**
             * <code>CONGESTED_CHARGE_ZONE = 28;</code>
             */
            CONGESTED_CHARGE_ZONE(28),
            /**
             * <code>CHECK_RAIL_SCHEDULE_FARES = 29;</code>
             */
            CHECK_RAIL_SCHEDULE_FARES(29),
            /**
             * <code>CALCULATED_WAYPOINT = 30;</code>
             */
            CALCULATED_WAYPOINT(30),
            /**
             * <code>GENERIC = 31;</code>
             */
            GENERIC(31),
            /**
             * <code>TRANSIT_DEPART = 32;</code>
             */
            TRANSIT_DEPART(32),
            /**
             * <code>TRANSIT_ARRIVE = 33;</code>
             */
            TRANSIT_ARRIVE(33),
            /**
             * <code>TRANSIT_STOPS = 34;</code>
             */
            TRANSIT_STOPS(34),
            /**
             * <code>TRANSIT_PREVIOUS_STOP = 35;</code>
             */
            TRANSIT_PREVIOUS_STOP(35),
            /**
             * <code>STAIRS = 36;</code>
             */
            STAIRS(36),
            /**
             * <code>TRANSIT_WAIT_TIME = 37;</code>
             */
            TRANSIT_WAIT_TIME(37),
            /**
             * <code>TBD_2 = 38;</code>
             */
            TBD_2(38),
            /**
             * <code>TBD_3 = 39;</code>
             */
            TBD_3(39),
            /**
             * <code>TBD_4 = 40;</code>
             */
            TBD_4(40),
            /**
             * Ends the constant list. Each constant's number must agree with the switch in
             * forNumber, and the declaration order must agree with the descriptor's value list,
             * because getValueDescriptor and valueOf(EnumValueDescriptor) both index by position.
             */
            ;

            /**
             * <code>INVALID = 0;</code>
             */
            public static final int INVALID_VALUE = 0;
            /**
             * <code>TOLL = 1;</code>
             */
            public static final int TOLL_VALUE = 1;
            /**
             * <code>UNDER_CONSTRUCTION = 2;</code>
             */
            public static final int UNDER_CONSTRUCTION_VALUE = 2;
            /**
             * <code>UNPAVED = 3;</code>
             */
            public static final int UNPAVED_VALUE = 3;
            /**
             * <code>CLOSED_SEASONALLY = 4;</code>
             */
            public static final int CLOSED_SEASONALLY_VALUE = 4;
            /**
             * <code>CHECK_FERRY_SCHEDULE_FARES = 5;</code>
             */
            public static final int CHECK_FERRY_SCHEDULE_FARES_VALUE = 5;
            /**
             * <code>GATE_ACCESS = 6;</code>
             */
            public static final int GATE_ACCESS_VALUE = 6;
            /**
             * <code>GENERAL_TIMED_TURN_RESTRICTION = 7;</code>
             */
            public static final int GENERAL_TIMED_TURN_RESTRICTION_VALUE = 7;
            /**
             * <code>SEE_MAP = 8;</code>
             */
            public static final int SEE_MAP_VALUE = 8;
            /**
             * <code>ADMIN_BOUNDARY = 9;</code>
             */
            public static final int ADMIN_BOUNDARY_VALUE = 9;
            /**
             * <code>TIMED_DRIVING_MANEUVER_RESTRICTION = 10;</code>
             */
            public static final int TIMED_DRIVING_MANEUVER_RESTRICTION_VALUE = 10;
            /**
             * <code>TIMED_DRIVING_ACCESS_RESTRICTION = 11;</code>
             */
            public static final int TIMED_DRIVING_ACCESS_RESTRICTION_VALUE = 11;
            /**
             * <code>TIMED_HOV_ACCESS_RESTRCTION = 12;</code>
             *
             * <pre>
             * HOV = High Occupancy Vehicle. Typically refers to a carpool lane.
             * </pre>
             */
            public static final int TIMED_HOV_ACCESS_RESTRCTION_VALUE = 12;
            /**
             * <code>TIMED_SEASONAL_ACCESS_RESTRICTION = 13;</code>
             */
            public static final int TIMED_SEASONAL_ACCESS_RESTRICTION_VALUE = 13;
            /**
             * <code>TIMED_DIRECTION_OF_TRAVEL_RESTRICTION = 14;</code>
             */
            public static final int TIMED_DIRECTION_OF_TRAVEL_RESTRICTION_VALUE = 14;
            /**
             * <code>TOLL_BOOTH = 15;</code>
             */
            public static final int TOLL_BOOTH_VALUE = 15;
            /**
             * <code>HISTORIC_TRAFFIC = 16;</code>
             */
            public static final int HISTORIC_TRAFFIC_VALUE = 16;
            /**
             * <code>CURRENT_TRAFFIC = 17;</code>
             */
            public static final int CURRENT_TRAFFIC_VALUE = 17;
            /**
             * <code>CURRENT_INCIDENT = 18;</code>
             */
            public static final int CURRENT_INCIDENT_VALUE = 18;
            /**
             * <code>PRIVATE_ROAD = 19;</code>
             */
            public static final int PRIVATE_ROAD_VALUE = 19;
            /**
             * <code>SCHEDULED_EVENT = 20;</code>
             */
            public static final int SCHEDULED_EVENT_VALUE = 20;
            /**
             * <code>WEATHER = 21;</code>
             */
            public static final int WEATHER_VALUE = 21;
            /**
             * <code>LANDMARK_POI = 22;</code>
             *
             * <pre>
             * POI = Point Of Interest
             * </pre>
             */
            public static final int LANDMARK_POI_VALUE = 22;
            /**
             * <code>LANDMARK_AOI = 23;</code>
             *
             * <pre>
             * AOI = Area Of Interest
             * </pre>
             */
            public static final int LANDMARK_AOI_VALUE = 23;
            /**
             * <code>PREVIOUS_INTERSECTION = 24;</code>
             */
            public static final int PREVIOUS_INTERSECTION_VALUE = 24;
            /**
             * <code>NEXT_INTERSECTION = 25;</code>
             */
            public static final int NEXT_INTERSECTION_VALUE = 25;
            /**
             * <code>GONE_TOO_FAR_END = 26;</code>
             */
            public static final int GONE_TOO_FAR_END_VALUE = 26;
            /**
             * <code>TRANSPONDER_ACCESS_ONLY = 27;</code>
             */
            public static final int TRANSPONDER_ACCESS_ONLY_VALUE = 27;
            /**
             * <code>CONGESTED_CHARGE_ZONE = 28;</code>
             */
            public static final int CONGESTED_CHARGE_ZONE_VALUE = 28;
            /**
             * <code>CHECK_RAIL_SCHEDULE_FARES = 29;</code>
             */
            public static final int CHECK_RAIL_SCHEDULE_FARES_VALUE = 29;
            /**
             * <code>CALCULATED_WAYPOINT = 30;</code>
             */
            public static final int CALCULATED_WAYPOINT_VALUE = 30;
            /**
             * <code>GENERIC = 31;</code>
             */
            public static final int GENERIC_VALUE = 31;
            /**
             * <code>TRANSIT_DEPART = 32;</code>
             */
            public static final int TRANSIT_DEPART_VALUE = 32;
            /**
             * <code>TRANSIT_ARRIVE = 33;</code>
             */
            public static final int TRANSIT_ARRIVE_VALUE = 33;
            /**
             * <code>TRANSIT_STOPS = 34;</code>
             */
            public static final int TRANSIT_STOPS_VALUE = 34;
            /**
             * <code>TRANSIT_PREVIOUS_STOP = 35;</code>
             */
            public static final int TRANSIT_PREVIOUS_STOP_VALUE = 35;
            /**
             * <code>STAIRS = 36;</code>
             */
            public static final int STAIRS_VALUE = 36;
            /**
             * <code>TRANSIT_WAIT_TIME = 37;</code>
             */
            public static final int TRANSIT_WAIT_TIME_VALUE = 37;
            /**
             * <code>TBD_2 = 38;</code>
             */
            public static final int TBD_2_VALUE = 38;
            /**
             * <code>TBD_3 = 39;</code>
             */
            public static final int TBD_3_VALUE = 39;
            /**
             * <code>TBD_4 = 40;</code>
             */
            public static final int TBD_4_VALUE = 40;


            /**
             * Returns the wire number given at construction, for example 12 for
             * TIMED_HOV_ACCESS_RESTRCTION. setType stores this number rather than the ordinal.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ManeuverNoteType valueOf(int value) {
                // Delegates to forNumber, so it also returns null for numbers outside 0..40; the
                // parsing constructor and both getType methods call this form.
                return forNumber(value);
            }

            /**
             * Because this is an explicit switch, a negative number or one above 40 yields null
             * rather than an array exception. Callers must handle that null, as getType does by
             * substituting INVALID.
             */
            public static ManeuverNoteType forNumber(int value) {
                switch (value) {
                    case 0: return INVALID;
                    case 1: return TOLL;
                    case 2: return UNDER_CONSTRUCTION;
                    case 3: return UNPAVED;
                    case 4: return CLOSED_SEASONALLY;
                    case 5: return CHECK_FERRY_SCHEDULE_FARES;
                    case 6: return GATE_ACCESS;
                    case 7: return GENERAL_TIMED_TURN_RESTRICTION;
                    case 8: return SEE_MAP;
                    case 9: return ADMIN_BOUNDARY;
                    case 10: return TIMED_DRIVING_MANEUVER_RESTRICTION;
                    case 11: return TIMED_DRIVING_ACCESS_RESTRICTION;
                    case 12: return TIMED_HOV_ACCESS_RESTRCTION;
                    case 13: return TIMED_SEASONAL_ACCESS_RESTRICTION;
                    case 14: return TIMED_DIRECTION_OF_TRAVEL_RESTRICTION;
                    case 15: return TOLL_BOOTH;
                    case 16: return HISTORIC_TRAFFIC;
                    case 17: return CURRENT_TRAFFIC;
                    case 18: return CURRENT_INCIDENT;
                    case 19: return PRIVATE_ROAD;
                    case 20: return SCHEDULED_EVENT;
                    case 21: return WEATHER;
                    case 22: return LANDMARK_POI;
                    case 23: return LANDMARK_AOI;
                    case 24: return PREVIOUS_INTERSECTION;
                    case 25: return NEXT_INTERSECTION;
                    case 26: return GONE_TOO_FAR_END;
                    case 27: return TRANSPONDER_ACCESS_ONLY;
                    case 28: return CONGESTED_CHARGE_ZONE;
                    case 29: return CHECK_RAIL_SCHEDULE_FARES;
                    case 30: return CALCULATED_WAYPOINT;
                    case 31: return GENERIC;
                    case 32: return TRANSIT_DEPART;
                    case 33: return TRANSIT_ARRIVE;
                    case 34: return TRANSIT_STOPS;
                    case 35: return TRANSIT_PREVIOUS_STOP;
                    case 36: return STAIRS;
                    case 37: return TRANSIT_WAIT_TIME;
                    case 38: return TBD_2;
                    case 39: return TBD_3;
                    case 40: return TBD_4;
                    default: return null;
                }
            }

            /**
             * Exposes internalValueMap so library code can turn numbers back into constants; the
             * lookup goes through forNumber.
             */
            public static Internal.EnumLiteMap<ManeuverNoteType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * A stateless lookup shared by all callers that simply forwards to forNumber, so
             * unknown numbers come back as null.
             */
            private static final Internal.EnumLiteMap<
                    ManeuverNoteType> internalValueMap =
                    new Internal.EnumLiteMap<ManeuverNoteType>() {
                        public ManeuverNoteType findValueByNumber(int number) {
                            return ManeuverNoteType.forNumber(number);
                        }
                    };

            /**
             * Uses ordinal() as the index into the descriptor's value list, so constant order must
             * match the descriptor even though wire numbers are looked up separately.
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
             * ManeuverNoteType is nested enum 0 of the message descriptor; reordering the enums
             * inside the descriptor would make this index point at the wrong type.
             */
            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                return ManeuverNote.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), because every values() call allocates a new array.
             */
            private static final ManeuverNoteType[] VALUES = values();

            /**
             * Throws IllegalArgumentException for a descriptor from any other enum type. Otherwise
             * it returns VALUES at the descriptor's index, which for a matching descriptor lies
             * within 0..40.
             */
            public static ManeuverNoteType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * The wire number, fixed per constant. It is kept separately from ordinal(), although
             * the two coincide here because the numbers run 0 to 40 without gaps.
             */
            private final int value;

            private ManeuverNoteType(int value) {
                this.value = value;
            }
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.ManeuverNote.ImpactType}
         */
        public enum ImpactType
                implements ProtocolMessageEnum {
            /**
             * <code>NONE = 0;</code>
             */
            NONE(0),
            /**
             * <code>MINOR = 1;</code>
             */
            MINOR(1),
            /**
             * <code>MODERATE = 2;</code>
             */
            MODERATE(2),
            /**
             * <code>SEVERE = 3;</code>
             */
            SEVERE(3),
            /**
             * Ends the ImpactType list. Its four numbers, 0..3, must stay in step with forNumber
             * and with the descriptor's value order.
             */
            ;

            /**
             * <code>NONE = 0;</code>
             */
            public static final int NONE_VALUE = 0;
            /**
             * <code>MINOR = 1;</code>
             */
            public static final int MINOR_VALUE = 1;
            /**
             * <code>MODERATE = 2;</code>
             */
            public static final int MODERATE_VALUE = 2;
            /**
             * <code>SEVERE = 3;</code>
             */
            public static final int SEVERE_VALUE = 3;


            /**
             * The wire number that setImpactType stores in impactType_, for example 2 for
             * MODERATE.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ImpactType valueOf(int value) {
                // Same as forNumber, returning null for anything outside 0..3. The parsing
                // constructor relies on that null to send unknown impact numbers to the
                // unknown-field set.
                return forNumber(value);
            }

            /**
             * A value such as -1 or 4 returns null, and getImpactType turns that into NONE.
             */
            public static ImpactType forNumber(int value) {
                switch (value) {
                    case 0: return NONE;
                    case 1: return MINOR;
                    case 2: return MODERATE;
                    case 3: return SEVERE;
                    default: return null;
                }
            }

            /**
             * Lets library code map numbers back to ImpactType constants through forNumber.
             */
            public static Internal.EnumLiteMap<ImpactType>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Stateless and shared; unknown numbers yield null.
             */
            private static final Internal.EnumLiteMap<
                    ImpactType> internalValueMap =
                    new Internal.EnumLiteMap<ImpactType>() {
                        public ImpactType findValueByNumber(int number) {
                            return ImpactType.forNumber(number);
                        }
                    };

            /**
             * Position-based, like ManeuverNoteType.getValueDescriptor, so NONE through SEVERE
             * must be declared in descriptor order.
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
                // Index 1 because ImpactType is the second enum nested in the ManeuverNote
                // descriptor.
                return ManeuverNote.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Cached so valueOf(EnumValueDescriptor) does not allocate a new array per call.
             */
            private static final ImpactType[] VALUES = values();

            /**
             * Throws IllegalArgumentException for a value descriptor of another enum; otherwise it
             * returns VALUES at that descriptor's index.
             */
            public static ImpactType valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Wire number per constant; it equals the ordinal here because the values run 0 to 3.
             */
            private final int value;

            private ImpactType(int value) {
                this.value = value;
            }
        }

        /**
         * Presence mask: 0x01 type, 0x02 impactType, 0x04 ruleID, 0x08 text, 0x10 startTime, 0x20
         * endTime, 0x40 ll. A field whose bit is clear still holds its default value, but writeTo,
         * getSerializedSize, equals and hashCode skip it.
         */
        private int bitField0_;
        /**
         * Field numbers are also mixed into hashCode, so equal values in different fields hash
         * differently.
         */
        public static final int TYPE_FIELD_NUMBER = 1;
        /**
         * Raw enum number. Only numbers that forNumber accepts reach it, because the parser
         * diverts the rest and setType takes a constant.
         */
        private int type_;
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
         */
        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
         */
        public ManeuverNoteType getType() {
            // Falls back to INVALID for any number forNumber does not know, so the result is never
            // null; an absent field has type_ 0, which is INVALID anyway.
            ManeuverNoteType result = ManeuverNoteType.valueOf(type_);
            return result == null ? ManeuverNoteType.INVALID : result;
        }

        public static final int IMPACTTYPE_FIELD_NUMBER = 2;
        private int impactType_;
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
         */
        public boolean hasImpactType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
         */
        public ImpactType getImpactType() {
            // Returns NONE both when the field is absent and when the number is unknown;
            // hasImpactType tells an explicit NONE from absence.
            ImpactType result = ImpactType.valueOf(impactType_);
            return result == null ? ImpactType.NONE : result;
        }

        public static final int RULEID_FIELD_NUMBER = 3;
        private int ruleID_;
        /**
         * <code>optional int32 ruleID = 3;</code>
         */
        public boolean hasRuleID() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional int32 ruleID = 3;</code>
         */
        public int getRuleID() {
            // Returns 0 when the field is absent; hasRuleID distinguishes a real 0 from absence.
            return ruleID_;
        }

        public static final int TEXT_FIELD_NUMBER = 4;
        /**
         * Holds either a String or the ByteString read from the input. It is volatile, so the form
         * swap made by getText or getTextBytes is visible to other threads reading the same
         * message.
         */
        private volatile Object text_;
        /**
         * <code>optional string text = 4;</code>
         */
        public boolean hasText() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string text = 4;</code>
         */
        public String getText() {
            // A stored String is returned as is. Otherwise the bytes are converted, and the String
            // replaces them only when bs.c() returns true, so later calls may convert again.
            Object ref = text_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    text_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string text = 4;</code>
         */
        public ByteString
        getTextBytes() {
            // The reverse swap: a String is converted once and the ByteString is stored in its
            // place. text_ therefore flips between the two forms depending on which getter ran
            // last, and writeTo and getSerializedSize accept either form.
            Object ref = text_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.a(
                                (String) ref);
                text_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int STARTTIME_FIELD_NUMBER = 5;
        /**
         * Same String-or-ByteString storage as text_, here for field 5.
         */
        private volatile Object startTime_;
        /**
         * <code>optional string startTime = 5;</code>
         */
        public boolean hasStartTime() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional string startTime = 5;</code>
         */
        public String getStartTime() {
            // Same rule as getText: the decoded String is cached only when bs.c() is true.
            Object ref = startTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    startTime_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string startTime = 5;</code>
         */
        public ByteString
        getStartTimeBytes() {
            // Stores the byte form in startTime_ in place of a String, as getTextBytes does for
            // text_.
            Object ref = startTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.a(
                                (String) ref);
                startTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int ENDTIME_FIELD_NUMBER = 6;
        /**
         * Same two-form storage as text_, here for field 6.
         */
        private volatile Object endTime_;
        /**
         * <code>optional string endTime = 6;</code>
         */
        public boolean hasEndTime() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string endTime = 6;</code>
         */
        public String getEndTime() {
            // Decodes on demand and caches the String only when bs.c() is true.
            Object ref = endTime_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    endTime_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string endTime = 6;</code>
         */
        public ByteString
        getEndTimeBytes() {
            // Converts a stored String once and keeps the bytes from then on.
            Object ref = endTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.a(
                                (String) ref);
                endTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LL_FIELD_NUMBER = 7;
        /**
         * Stays null unless the input contained field 7 or a builder supplied a value. The getters
         * below substitute LatLng's default instance, so they never return null.
         */
        private LatLng ll_;
        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        public boolean hasLl() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        public LatLng getLl() {
            // An absent ll reads as LatLng.getDefaultInstance(); only hasLl tells that apart from
            // an explicitly set empty LatLng.
            return ll_ == null ? LatLng.getDefaultInstance() : ll_;
        }
        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        public LatLngOrBuilder getLlOrBuilder() {
            // Same fallback as getLl, exposed through the read-only interface.
            return ll_ == null ? LatLng.getDefaultInstance() : ll_;
        }

        /**
         * Three-state cache: -1 means not yet checked, 1 initialized, 0 not initialized. No field
         * here is required, so the first call stores 1 and every call returns true.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order, 1 through 7, then the unknown fields
         * captured during parsing, so unrecognised data follows the known fields.
         * getSerializedSize tests the same bits in the same way, so a field added to one method
         * must be added to the other.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, impactType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.c(3, ruleID_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                GeneratedMessageV3.writeString(output, 4, text_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                GeneratedMessageV3.writeString(output, 5, startTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                GeneratedMessageV3.writeString(output, 6, endTime_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                // Goes through getLl, so a null ll_ yields the default LatLng instead of a
                // NullPointerException.
                output.a(7, getLl());
            }
            // Unknown fields are written last, after every known field.
            unknownFields.writeTo(output);
        }

        /**
         * The size is cached in memoizedSize, where -1 means not yet computed. A built message
         * does not change, so the first result stays valid. Each term is guarded by the same bit
         * check as in writeTo.
         */
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .g(1, type_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .g(2, impactType_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .i(3, ruleID_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += GeneratedMessageV3.computeStringSize(4, text_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += GeneratedMessageV3.computeStringSize(5, startTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += GeneratedMessageV3.computeStringSize(6, endTime_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .b(7, getLl());
            }
            // Unknown fields are counted too, matching the last step of writeTo.
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Two notes are equal only when the same fields are present, every present value matches
         * and the unknown-field sets match; absent fields are ignored. Enum fields compare raw
         * numbers and strings compare decoded String values, so a text held as bytes equals the
         * same text held as a String.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ManeuverNote)) {
                // An object of another type is handed to the superclass comparison rather than
                // rejected here.
                return super.equals(obj);
            }
            ManeuverNote other = (ManeuverNote) obj;

            boolean result = true;
            result = result && (hasType() == other.hasType());
            if (hasType()) {
                result = result && type_ == other.type_;
            }
            result = result && (hasImpactType() == other.hasImpactType());
            if (hasImpactType()) {
                result = result && impactType_ == other.impactType_;
            }
            result = result && (hasRuleID() == other.hasRuleID());
            if (hasRuleID()) {
                result = result && (getRuleID()
                        == other.getRuleID());
            }
            result = result && (hasText() == other.hasText());
            if (hasText()) {
                // getText decodes bytes when needed, so comparing two parsed notes can cache
                // Strings in both of them.
                result = result && getText()
                        .equals(other.getText());
            }
            result = result && (hasStartTime() == other.hasStartTime());
            if (hasStartTime()) {
                result = result && getStartTime()
                        .equals(other.getStartTime());
            }
            result = result && (hasEndTime() == other.hasEndTime());
            if (hasEndTime()) {
                result = result && getEndTime()
                        .equals(other.getEndTime());
            }
            result = result && (hasLl() == other.hasLl());
            if (hasLl()) {
                result = result && getLl()
                        .equals(other.getLl());
            }
            // Unknown fields take part, so two notes that differ only in an unrecognised field are
            // not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Cached in memoizedHashCode, where 0 means not computed, so a hash that really equals 0
         * is recomputed on each call. Starting from 41, the descriptor hash is mixed in; then each
         * present field applies 37*hash plus its field number and 53*hash plus its value. If hash
         * is h just before ruleID 5, that step leaves 53*(37*h+3)+5, with int overflow wrapping
         * silently.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasType()) {
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                // Enums hash by raw number, consistent with equals comparing type_ directly.
                hash = (53 * hash) + type_;
            }
            if (hasImpactType()) {
                hash = (37 * hash) + IMPACTTYPE_FIELD_NUMBER;
                hash = (53 * hash) + impactType_;
            }
            if (hasRuleID()) {
                hash = (37 * hash) + RULEID_FIELD_NUMBER;
                hash = (53 * hash) + getRuleID();
            }
            if (hasText()) {
                hash = (37 * hash) + TEXT_FIELD_NUMBER;
                hash = (53 * hash) + getText().hashCode();
            }
            if (hasStartTime()) {
                hash = (37 * hash) + STARTTIME_FIELD_NUMBER;
                hash = (53 * hash) + getStartTime().hashCode();
            }
            if (hasEndTime()) {
                hash = (37 * hash) + ENDTIME_FIELD_NUMBER;
                hash = (53 * hash) + getEndTime().hashCode();
            }
            if (hasLl()) {
                hash = (37 * hash) + LL_FIELD_NUMBER;
                hash = (53 * hash) + getLl().hashCode();
            }
            // Unknown fields are mixed in last, mirroring their part in equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Every parseFrom and parseDelimitedFrom overload routes to PARSER, whose parsePartialFrom
         * runs the parsing constructor. The ByteBuffer, ByteString and byte[] forms declare only
         * InvalidProtocolBufferException.
         */
        public static ManeuverNote parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ManeuverNote parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ManeuverNote parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ManeuverNote parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ManeuverNote parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ManeuverNote parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Stream variants go through GeneratedMessageV3 helpers and declare IOException, since
         * reading the stream itself can fail.
         */
        public static ManeuverNote parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ManeuverNote parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * The delimited form expects a length prefix before the message bytes, so several notes
         * can be read one after another from one stream.
         */
        public static ManeuverNote parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static ManeuverNote parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Same as the InputStream form but reads from an already wrapped CodedInputStream.
         */
        public static ManeuverNote parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static ManeuverNote parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Every new builder starts from DEFAULT_INSTANCE.toBuilder(), which returns an empty
         * Builder without merging anything.
         */
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies only the prototype's present fields into a fresh builder through mergeFrom;
         * absent fields keep their defaults.
         */
        public static Builder newBuilder(ManeuverNote prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Merging the default instance would change nothing, so it gets a bare Builder; any other
         * instance is copied field by field through mergeFrom.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Used when this note sits inside another message's builder: the parent passed in lets
         * onChanged notify the enclosing builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code mapquest.protobuf.ManeuverNote}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ManeuverNoteOrBuilder {
            /**
             * Same descriptor as ManeuverNote.getDescriptor; both read the outer class's static
             * field.
             */
            public static final Descriptors.Descriptor
            getDescriptor() {
                return ManeuverNoteProtobuf.internal_static_mapquest_protobuf_ManeuverNote_descriptor;
            }

            /**
             * Same accessor table as the message uses, bound to both classes on first use.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ManeuverNoteProtobuf.internal_static_mapquest_protobuf_ManeuverNote_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ManeuverNote.class, Builder.class);
            }

            /**
             * Private; callers obtain builders through newBuilder or toBuilder.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the base-class flag alwaysUseFieldBuilders is on, the nested LatLng field
             * builder is created at once, which moves any ll_ value into llBuilder_.
             */
            private void maybeForceBuilderInitialization() {
                if (ManeuverNote.alwaysUseFieldBuilders) {
                    getLlFieldBuilder();
                }
            }
            /**
             * Resets every field to its default and clears all seven presence bits. The nested
             * LatLng is reset in whichever holder is active, ll_ or llBuilder_. Each value is
             * cleared together with its bit, so no bit claims a value that has gone.
             */
            public Builder clear() {
                super.clear();
                type_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                impactType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                ruleID_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                text_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                startTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                endTime_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                if (llBuilder_ == null) {
                    ll_ = null;
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return ManeuverNoteProtobuf.internal_static_mapquest_protobuf_ManeuverNote_descriptor;
            }

            /**
             * The shared empty note, as for the message.
             */
            public ManeuverNote getDefaultInstanceForType() {
                return ManeuverNote.getDefaultInstance();
            }

            /**
             * Runs buildPartial, then checks isInitialized. That check always passes for this
             * message, so build and buildPartial return the same result here.
             */
            public ManeuverNote build() {
                ManeuverNote result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every field value, present or not, into a new message and rebuilds the mask
             * bit by bit; together the seven checks copy bits 0x01 through 0x40. An absent field
             * therefore carries its default into the message, hidden by its clear bit. onBuilt is
             * the base-class step that runs after building.
             */
            public ManeuverNote buildPartial() {
                ManeuverNote result = new ManeuverNote(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.impactType_ = impactType_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.ruleID_ = ruleID_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.text_ = text_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.startTime_ = startTime_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.endTime_ = endTime_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                if (llBuilder_ == null) {
                    // Without a field builder, the same immutable LatLng reference is shared, and
                    // it may be null.
                    result.ll_ = ll_;
                } else {
                    // Building from llBuilder_ captures the nested builder's current state as a
                    // message for this result.
                    result.ll_ = llBuilder_.build();
                }
                // Replaces whatever mask the new message had, so presence in the result comes only
                // from this builder.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * These overrides only narrow the return type to Builder so calls can keep chaining;
             * the behaviour is the base class's.
             */
            public Builder clone() {
                return (Builder) super.clone();
            }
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
             * A ManeuverNote is merged through the typed overload below; any other Message goes to
             * the reflective base-class merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ManeuverNote) {
                    return mergeFrom((ManeuverNote)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Copies only fields present in other; each one overwrites this builder's value and
             * sets its bit. Enums pass through setType and setImpactType, strings are copied in
             * whatever String or ByteString form other holds, and ll is merged rather than
             * replaced. Unknown fields from other are merged in as well.
             */
            public Builder mergeFrom(ManeuverNote other) {
                // An identity check: only the shared DEFAULT_INSTANCE returns early. A separate
                // empty note runs through the merge with the same outcome.
                if (other == ManeuverNote.getDefaultInstance()) return this;
                if (other.hasType()) {
                    // other.getType() never returns null, so setType's null check does not fire on
                    // this path.
                    setType(other.getType());
                }
                if (other.hasImpactType()) {
                    setImpactType(other.getImpactType());
                }
                if (other.hasRuleID()) {
                    setRuleID(other.getRuleID());
                }
                if (other.hasText()) {
                    bitField0_ |= 0x00000008;
                    text_ = other.text_;
                    onChanged();
                }
                if (other.hasStartTime()) {
                    bitField0_ |= 0x00000010;
                    startTime_ = other.startTime_;
                    onChanged();
                }
                if (other.hasEndTime()) {
                    bitField0_ |= 0x00000020;
                    endTime_ = other.endTime_;
                    onChanged();
                }
                if (other.hasLl()) {
                    // mergeLl combines other's LatLng with any LatLng already present instead of
                    // replacing it.
                    mergeLl(other.getLl());
                }
                // Unknown fields are merged in, so data the enums or tags did not match is carried
                // over as well.
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Always true, because no field is required, so build never throws the
             * uninitialized-message exception.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a whole note with PARSER, then merges it into this builder. If parsing
             * throws, the catch block assigns parsedMessage from the exception and rethrows. The
             * finally block runs before the exception leaves the method and merges parsedMessage
             * whenever it is non-null.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ManeuverNote parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ManeuverNote) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder's own presence mask, with the same bit layout as the message's bitField0_;
             * buildPartial copies it across.
             */
            private int bitField0_;

            /**
             * Raw enum number, 0 by default, which getType reads as INVALID.
             */
            private int type_ = 0;
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
             */
            public boolean hasType() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
             */
            public ManeuverNoteType getType() {
                // Never returns null: an unexpected number also falls back to INVALID.
                ManeuverNoteType result = ManeuverNoteType.valueOf(type_);
                return result == null ? ManeuverNoteType.INVALID : result;
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
             */
            public Builder setType(ManeuverNoteType value) {
                // Null is rejected with NullPointerException; clearType is the way to remove the
                // field, and it also resets the stored number to 0.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                // Stores the wire number rather than the constant, matching what the parser stores
                // in the message.
                type_ = value.getNumber();
                // onChanged lets a parent builder, if any, know this builder changed.
                onChanged();
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
             */
            public Builder clearType() {
                // Clearing both the bit and the value keeps buildPartial from carrying a stale
                // number into the message.
                bitField0_ = (bitField0_ & ~0x00000001);
                type_ = 0;
                onChanged();
                return this;
            }

            /**
             * Raw ImpactType number, 0 by default, which reads back as NONE.
             */
            private int impactType_ = 0;
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
             */
            public boolean hasImpactType() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
             */
            public ImpactType getImpactType() {
                // Falls back to NONE for any number forNumber rejects.
                ImpactType result = ImpactType.valueOf(impactType_);
                return result == null ? ImpactType.NONE : result;
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
             */
            public Builder setImpactType(ImpactType value) {
                // Null throws NullPointerException; use clearImpactType to remove the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                // Stores the wire number, for example 3 for SEVERE.
                impactType_ = value.getNumber();
                onChanged();
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
             */
            public Builder clearImpactType() {
                // Resets the bit and the number together, as clearType does.
                bitField0_ = (bitField0_ & ~0x00000002);
                impactType_ = 0;
                onChanged();
                return this;
            }

            /**
             * Defaults to 0 through Java field initialization.
             */
            private int ruleID_ ;
            /**
             * <code>optional int32 ruleID = 3;</code>
             */
            public boolean hasRuleID() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional int32 ruleID = 3;</code>
             */
            public int getRuleID() {
                return ruleID_;
            }
            /**
             * <code>optional int32 ruleID = 3;</code>
             */
            public Builder setRuleID(int value) {
                // Any int is accepted, including 0 and negatives. Setting 0 still marks the field
                // present, so it is written out and counts in equals.
                bitField0_ |= 0x00000004;
                ruleID_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 ruleID = 3;</code>
             */
            public Builder clearRuleID() {
                // Clearing the bit keeps the 0 out of serialization.
                bitField0_ = (bitField0_ & ~0x00000004);
                ruleID_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same two-form storage as the message's text_, but not volatile.
             */
            private Object text_ = "";
            /**
             * <code>optional string text = 4;</code>
             */
            public boolean hasText() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional string text = 4;</code>
             */
            public String getText() {
                // Decodes bytes on demand and caches the String only when bs.c() is true; a stored
                // String is returned directly.
                Object ref = text_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.k();
                    if (bs.c()) {
                        text_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string text = 4;</code>
             */
            public ByteString
            getTextBytes() {
                // Converts a stored String to bytes and keeps them; buildPartial then hands the
                // message whichever form is stored.
                Object ref = text_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.a(
                                    (String) ref);
                    text_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string text = 4;</code>
             */
            public Builder setText(
                    String value) {
                // Null is rejected. An empty string is accepted and marks text present, unlike
                // clearText, which clears the bit.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                text_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string text = 4;</code>
             */
            public Builder clearText() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resets to the default instance's text, the empty string set by the message's
                // no-argument constructor.
                text_ = getDefaultInstance().getText();
                onChanged();
                return this;
            }
            /**
             * <code>optional string text = 4;</code>
             */

            public Builder setTextBytes(
                    ByteString value) {
                // Stores the bytes as given; decoding to a String waits until getText is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                text_ = value;
                onChanged();
                return this;
            }

            /**
             * Same String-or-ByteString storage as text_, for startTime; the methods below follow
             * the text pattern exactly.
             */
            private Object startTime_ = "";
            /**
             * <code>optional string startTime = 5;</code>
             */
            public boolean hasStartTime() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional string startTime = 5;</code>
             */
            public String getStartTime() {
                // Decodes on demand and caches the String only when bs.c() is true.
                Object ref = startTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.k();
                    if (bs.c()) {
                        startTime_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string startTime = 5;</code>
             */
            public ByteString
            getStartTimeBytes() {
                // Converts and keeps the byte form in place of a String.
                Object ref = startTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.a(
                                    (String) ref);
                    startTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string startTime = 5;</code>
             */
            public Builder setStartTime(
                    String value) {
                // Null throws; an empty string still marks startTime present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                startTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string startTime = 5;</code>
             */
            public Builder clearStartTime() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Resets to the default instance's empty startTime and clears the bit.
                startTime_ = getDefaultInstance().getStartTime();
                onChanged();
                return this;
            }
            /**
             * <code>optional string startTime = 5;</code>
             */

            public Builder setStartTimeBytes(
                    ByteString value) {
                // Stores the bytes unchanged; getStartTime decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                startTime_ = value;
                onChanged();
                return this;
            }

            /**
             * Same two-form storage for endTime.
             */
            private Object endTime_ = "";
            /**
             * <code>optional string endTime = 6;</code>
             */
            public boolean hasEndTime() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional string endTime = 6;</code>
             */
            public String getEndTime() {
                // Decodes on demand and caches the String only when bs.c() is true.
                Object ref = endTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.k();
                    if (bs.c()) {
                        endTime_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string endTime = 6;</code>
             */
            public ByteString
            getEndTimeBytes() {
                // Converts and keeps the byte form.
                Object ref = endTime_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.a(
                                    (String) ref);
                    endTime_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string endTime = 6;</code>
             */
            public Builder setEndTime(
                    String value) {
                // Null throws; an empty string still marks endTime present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                endTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string endTime = 6;</code>
             */
            public Builder clearEndTime() {
                bitField0_ = (bitField0_ & ~0x00000020);
                // Resets to the default instance's empty endTime and clears the bit.
                endTime_ = getDefaultInstance().getEndTime();
                onChanged();
                return this;
            }
            /**
             * <code>optional string endTime = 6;</code>
             */

            public Builder setEndTimeBytes(
                    ByteString value) {
                // Stores the bytes unchanged; getEndTime decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                endTime_ = value;
                onChanged();
                return this;
            }

            /**
             * ll lives in one of two places: ll_ while no field builder exists, or llBuilder_ once
             * getLlFieldBuilder has created one, at which point ll_ is set to null. Every accessor
             * below checks llBuilder_ first for that reason.
             */
            private LatLng ll_ = null;
            private SingleFieldBuilderV3<
                    LatLng, LatLng.Builder, LatLngOrBuilder> llBuilder_;

            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public boolean hasLl() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public LatLng getLl() {
                // Returns the default LatLng when nothing is set, so callers never receive null.
                if (llBuilder_ == null) {
                    return ll_ == null ? LatLng.getDefaultInstance() : ll_;
                } else {
                    return llBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public Builder setLl(LatLng value) {
                // On the direct path a null value throws NullPointerException; with a field
                // builder active, the value goes to its setMessage. Either way the presence bit is
                // set afterwards.
                if (llBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ll_ = value;
                    onChanged();
                } else {
                    llBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public Builder setLl(
                    LatLng.Builder builderForValue) {
                // builderForValue is built right away, so later edits to that builder do not reach
                // this note.
                if (llBuilder_ == null) {
                    ll_ = builderForValue.build();
                    onChanged();
                } else {
                    llBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public Builder mergeLl(LatLng value) {
                // When ll is already present and not the default instance, the stored and incoming
                // LatLngs are merged into a new one; otherwise the incoming value simply becomes
                // ll. Merging into a set ll keeps the stored fields that value leaves unset.
                if (llBuilder_ == null) {
                    if (((bitField0_ & 0x00000040) == 0x00000040) &&
                            ll_ != null &&
                            ll_ != LatLng.getDefaultInstance()) {
                        ll_ =
                                LatLng.newBuilder(ll_).mergeFrom(value).buildPartial();
                    } else {
                        ll_ = value;
                    }
                    onChanged();
                } else {
                    llBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000040;
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public Builder clearLl() {
                // Resets whichever holder is active and clears the bit. An existing field builder
                // is kept but emptied, so a later getLlBuilder reuses it.
                if (llBuilder_ == null) {
                    ll_ = null;
                    onChanged();
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public LatLng.Builder getLlBuilder() {
                // Marks ll present before handing out the nested builder. Asking for the builder
                // alone therefore makes ll appear in the built message, as the default LatLng if
                // left unedited.
                bitField0_ |= 0x00000040;
                onChanged();
                return getLlFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            public LatLngOrBuilder getLlOrBuilder() {
                // Prefers the field builder's view, so callers see edits made through getLlBuilder
                // that are not yet built.
                if (llBuilder_ != null) {
                    return llBuilder_.getMessageOrBuilder();
                } else {
                    return ll_ == null ?
                            LatLng.getDefaultInstance() : ll_;
                }
            }
            /**
             * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
             */
            private SingleFieldBuilderV3<
                    LatLng, LatLng.Builder, LatLngOrBuilder>
            getLlFieldBuilder() {
                // Created lazily from the current value via getLl and attached to this builder as
                // parent, so nested edits propagate through onChanged. ll_ is then set to null,
                // leaving the field builder as the only holder.
                if (llBuilder_ == null) {
                    llBuilder_ = new SingleFieldBuilderV3<
                            LatLng, LatLng.Builder, LatLngOrBuilder>(
                            getLl(),
                            getParentForChildren(),
                            isClean());
                    ll_ = null;
                }
                return llBuilder_;
            }
            /**
             * Both overrides only narrow the return type to Builder.
             */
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
         * Shared empty note, created once in the static block with every field at its default and
         * no bits set. newBuilder starts from it, and mergeFrom compares against it by identity.
         */
        private static final ManeuverNote DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ManeuverNote();
        }

        /**
         * Every call returns the same instance.
         */
        public static ManeuverNote getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Used by every parseFrom overload and by Builder.mergeFrom(CodedInputStream); its
         * parsePartialFrom simply runs the parsing constructor.
         */
        @Deprecated public static final Parser<ManeuverNote>
                PARSER = new AbstractParser<ManeuverNote>() {
            public ManeuverNote parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ManeuverNote(input, extensionRegistry);
            }
        };

        /**
         * Returns the same PARSER object through a method instead of the deprecated field.
         */
        public static Parser<ManeuverNote> parser() {
            return PARSER;
        }

        @Override
        public Parser<ManeuverNote> getParserForType() {
            return PARSER;
        }

        /**
         * The same shared instance as getDefaultInstance.
         */
        public ManeuverNote getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view that both ManeuverNote and its Builder implement, so code that only reads a
     * note can accept either one without building first.
     */
    public interface ManeuverNoteOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
         */
        boolean hasType();
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ManeuverNoteType type = 1;</code>
         */
        ManeuverNote.ManeuverNoteType getType();

        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
         */
        boolean hasImpactType();
        /**
         * <code>optional .mapquest.protobuf.ManeuverNote.ImpactType impactType = 2;</code>
         */
        ManeuverNote.ImpactType getImpactType();

        /**
         * <code>optional int32 ruleID = 3;</code>
         */
        boolean hasRuleID();
        /**
         * <code>optional int32 ruleID = 3;</code>
         */
        int getRuleID();

        /**
         * <code>optional string text = 4;</code>
         */
        boolean hasText();
        /**
         * <code>optional string text = 4;</code>
         */
        String getText();
        /**
         * <code>optional string text = 4;</code>
         */
        ByteString
        getTextBytes();

        /**
         * <code>optional string startTime = 5;</code>
         */
        boolean hasStartTime();
        /**
         * <code>optional string startTime = 5;</code>
         */
        String getStartTime();
        /**
         * <code>optional string startTime = 5;</code>
         */
        ByteString
        getStartTimeBytes();

        /**
         * <code>optional string endTime = 6;</code>
         */
        boolean hasEndTime();
        /**
         * <code>optional string endTime = 6;</code>
         */
        String getEndTime();
        /**
         * <code>optional string endTime = 6;</code>
         */
        ByteString
        getEndTimeBytes();

        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        boolean hasLl();
        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        LatLng getLl();
        /**
         * <code>optional .mapquest.protobuf.LatLng ll = 7;</code>
         */
        LatLngOrBuilder getLlOrBuilder();
    }
    /**
     * Both fields are set once in the static block below; every getDescriptor and
     * internalGetFieldAccessorTable call depends on that block having run.
     */
    private static final Descriptors.Descriptor
            internal_static_mapquest_protobuf_ManeuverNote_descriptor;
    private static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_ManeuverNote_fieldAccessorTable;

    /**
     * Returns the file descriptor that the assigner stored during static initialization.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Not final because it is assigned inside the assigner's anonymous class, where a static final
     * field of the enclosing class cannot be assigned.
     */
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // A serialized file descriptor held as string literals; internalBuildGeneratedFileFrom
        // turns it into the FileDescriptor used for reflection. It must describe the same fields
        // and enum values as the Java code above, because the message and enum descriptors are
        // looked up from it by index.
        String[] descriptorData = {
                "\n\022ManeuverNote.proto\022\021mapquest.protobuf\032" +
                        "\014LatLng.proto\"\333\t\n\014ManeuverNote\022>\n\004type\030\001" +
                        " \001(\01620.mapquest.protobuf.ManeuverNote.M" +
                        "aneuverNoteType\022>\n\nimpactType\030\002 \001(\0162*.m" +
                        "apquest.protobuf.ManeuverNote.ImpactType" +
                        "\022\016\n\006ruleID\030\003 \001(\005\022\014\n\004text\030\004 \001(\t\022\021\n\tstartT" +
                        "ime\030\005 \001(\t\022\017\n\007endTime\030\006 \001(\t\022%\n\002ll\030\007 \001(\0132\031" +
                        ".mapquest.protobuf.LatLng\"\244\007\n\020ManeuverNo" +
                        "teType\022\013\n\007INVALID\020\000\022\010\n\004TOLL\020\001\022\026\n\022UNDER_C" +
                        "ONSTRUCTION\020\002\022\013\n\007UNPAVED\020\003\022\025\n\021CLOSED_SEA" +
                        "SONALLY\020\004\022\036\n\032CHECK_FERRY_SCHEDULE_FARES\020" +
                        "\005\022\017\n\013GATE_ACCESS\020\006\022\"\n\036GENERAL_TIMED_TURN_" +
                        "RESTRICTION\020\007\022\013\n\007SEE_MAP\020\010\022\022\n\016ADMIN_BOUND" +
                        "ARY\020\t\022&\n\"TIMED_DRIVING_MANEUVER_RESTRICTI" +
                        "ON\020\n\022$\n TIMED_DRIVING_ACCESS_RESTRICTION\020" +
                        "\013\022\037\n\033TIMED_HOV_ACCESS_RESTRCTION\020\014\022%\n!TIM" +
                        "ED_SEASONAL_ACCESS_RESTRICTION\020\r\022)\n%TIME" +
                        "D_DIRECTION_OF_TRAVEL_RESTRICTION\020\016\022\016\n\nTO" +
                        "LL_BOOTH\020\017\022\024\n\020HISTORIC_TRAFFIC\020\020\022\023\n\017CURRE" +
                        "NT_TRAFFIC\020\021\022\024\n\020CURRENT_INCIDENT\020\022\022\020\n\014PR" +
                        "IVATE_ROAD\020\023\022\023\n\017SCHEDULED_EVENT\020\024\022\013\n\007WEA" +
                        "THER\020\025\022\020\n\014LANDMARK_POI\020\026\022\020\n\014LANDMARK_AOI\020" +
                        "\027\022\031\n\025PREVIOUS_INTERSECTION\020\030\022\025\n\021NEXT_INTE" +
                        "RSECTION\020\031\022\024\n\020GONE_TOO_FAR_END\020\032\022\033\n\027TRAN" +
                        "SPONDER_ACCESS_ONLY\020\033\022\031\n\025CONGESTED_CHARG" +
                        "E_ZONE\020\034\022\035\n\031CHECK_RAIL_SCHEDULE_FARES\020\035\022\027" +
                        "\n\023CALCULATED_WAYPOINT\020\036\022\013\n\007GENERIC\020\037\022\022\n\016T" +
                        "RANSIT_DEPART\020 \022\022\n\016TRANSIT_ARRIVE\020!\022\021\n\rT" +
                        "RANSIT_STOPS\020\"\022\031\n\025TRANSIT_PREVIOUS_STOP\020" +
                        "#\022\n\n\006STAIRS\020$\022\025\n\021TRANSIT_WAIT_TIME\020%\022\t\n\005T" +
                        "BD_2\020&\022\t\n\005TBD_3\020\'\022\t\n\005TBD_4\020(\";\n\nImpactTy" +
                        "pe\022\010\n\004NONE\020\000\022\t\n\005MINOR\020\001\022\014\n\010MODERATE\020\002\022\n\n" +
                        "\006SEVERE\020\003B;\n#com.solviren.android.guidan" +
                        "ce.modelB\024ManeuverNoteProtobuf"
        };
        // Callback the library runs once the descriptor is built. It stores the root in the
        // descriptor field and returns null, so no extension registry is supplied.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // LatLngProtobuf's descriptor is passed as a dependency because field ll refers to the
        // LatLng message type.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                LatLngProtobuf.getDescriptor(),
                        }, assigner);
        // ManeuverNote is message type 0 in this file descriptor.
        internal_static_mapquest_protobuf_ManeuverNote_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The camel-case names correspond, in field-number order, to the hasX, getX and setX
        // methods that reflection will call; the name Ll matches hasLl and getLl.
        internal_static_mapquest_protobuf_ManeuverNote_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_ManeuverNote_descriptor,
                new String[] { "Type", "ImpactType", "RuleID", "Text", "StartTime", "EndTime", "Ll", });
        // The result is discarded; the call makes sure LatLngProtobuf's static setup has run by
        // the time this block finishes.
        LatLngProtobuf.getDescriptor();
    }
}
