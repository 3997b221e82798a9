package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Traffic {
    /**
     * Lite protobuf message for one traffic incident. Which optional fields were set is recorded
     * as bits in bitField0_, apart from the repeated xd_segment_id list, which has no bit. Setters
     * are private, so outside code cannot change a field directly.
     */
    public  static final class Incident extends GeneratedMessageLite<Incident, Incident.Builder> implements IncidentOrBuilder {
        private static volatile Parser<Incident> PARSER;
        /**
         * Presence bits follow the order of the singular fields, not their field numbers. id
         * (field 1) is 0x1 and full_desc (11) is 0x400. Repeated field 12 takes no bit, so
         * distance (13) is 0x800 and position2 (25) is 0x00800000. A new bit must keep the same
         * value in its setter, its parse case and its has method.
         */
        private int bitField0_;

        private int code_;
        /**
         * <code>optional int32 code = 9;</code>
         */
        @Override
        public int getCode() {
            return code_;
        }

        private String crossRoad1_ = "";
        /**
         * <code>optional string cross_road1 = 22;</code>
         */
        @Override
        public String getCrossRoad1() {
            return crossRoad1_;
        }

        /**
         * <code>optional string cross_road1 = 22;</code>
         */
        @Override
        public ByteString getCrossRoad1Bytes() {
            return ByteString.a(crossRoad1_);
        }

        private String crossRoad2_ = "";
        /**
         * <code>optional string cross_road2 = 23;</code>
         */
        @Override
        public String getCrossRoad2() {
            return crossRoad2_;
        }

        /**
         * <code>optional string cross_road2 = 23;</code>
         */
        @Override
        public ByteString getCrossRoad2Bytes() {
            return ByteString.a(crossRoad2_);
        }

        private float delayFromFreeFlow_;
        /**
         * <code>optional float delay_from_free_flow = 16;</code>
         */
        @Override
        public float getDelayFromFreeFlow() {
            return delayFromFreeFlow_;
        }

        private float delayFromTypical_;
        /**
         * <code>optional float delay_from_typical = 15;</code>
         */
        @Override
        public float getDelayFromTypical() {
            return delayFromTypical_;
        }

        private String direction_ = "";
        /**
         * <code>optional string direction = 19;</code>
         */
        @Override
        public String getDirection() {
            return direction_;
        }

        /**
         * <code>optional string direction = 19;</code>
         */
        @Override
        public ByteString getDirectionBytes() {
            return ByteString.a(direction_);
        }

        private float distance_;
        /**
         * <code>optional float distance = 13;</code>
         */
        @Override
        public float getDistance() {
            return distance_;
        }

        private String endTime_ = "";
        /**
         * <code>optional string end_time = 8;</code>
         */
        @Override
        public String getEndTime() {
            return endTime_;
        }

        /**
         * <code>optional string end_time = 8;</code>
         */
        @Override
        public ByteString getEndTimeBytes() {
            return ByteString.a(endTime_);
        }

        private String eventText_ = "";
        /**
         * <code>optional string event_text = 17;</code>
         */
        @Override
        public String getEventText() {
            return eventText_;
        }

        /**
         * <code>optional string event_text = 17;</code>
         */
        @Override
        public ByteString getEventTextBytes() {
            return ByteString.a(eventText_);
        }

        /**
         * <code>optional string event_text = 17;</code>
         */
        private void setEventTextBytes(ByteString value) {
            // A null is rejected before the presence bit is touched, so a failed call leaves both
            // the bit and the value unchanged. The other object setters follow the same rule.
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x00008000 is bit 15, the presence bit for event_text (field 17).
            bitField0_ |= 0x00008000;
            eventText_ = value.k();
        }

        private String fromLocation_ = "";
        /**
         * <code>optional string from_location = 20;</code>
         */
        @Override
        public String getFromLocation() {
            return fromLocation_;
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        @Override
        public ByteString getFromLocationBytes() {
            return ByteString.a(fromLocation_);
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        private void setFromLocation(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x00040000 is bit 18, for from_location (field 20).
            bitField0_ |= 0x00040000;
            fromLocation_ = value;
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        private void setFromLocationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            fromLocation_ = value.k();
        }

        private String fullDesc_ = "";
        /**
         * <code>optional string full_desc = 11;</code>
         */
        @Override
        public String getFullDesc() {
            return fullDesc_;
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        @Override
        public ByteString getFullDescBytes() {
            return ByteString.a(fullDesc_);
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        private void setFullDesc(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            fullDesc_ = value;
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        private void setFullDescBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            fullDesc_ = value.k();
        }

        private String iconUrl_ = "";
        /**
         * <code>optional string icon_url = 14;</code>
         */
        @Override
        public String getIconUrl() {
            return iconUrl_;
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        @Override
        public ByteString getIconUrlBytes() {
            return ByteString.a(iconUrl_);
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        private void setIconUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            iconUrl_ = value;
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        private void setIconUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            iconUrl_ = value.k();
        }

        private String id_ = "";
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            return id_;
        }

        /**
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString getIdBytes() {
            return ByteString.a(id_);
        }

        /**
         * <code>string id = 1;</code>
         */
        private void setId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        /**
         * <code>string id = 1;</code>
         */
        private void setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value.k();
        }

        private boolean impacting_;
        /**
         * <code>optional bool impacting = 6;</code>
         */
        @Override
        public boolean getImpacting() {
            return impacting_;
        }

        /**
         * <code>optional bool impacting = 6;</code>
         */
        private void setImpacting(boolean value) {
            // Setting false still sets the presence bit, so an explicit false differs from an
            // unset field.
            bitField0_ |= 0x00000020;
            impacting_ = value;
        }

        private float lat_;
        /**
         * <code>optional float lat = 3;</code>
         */
        @Override
        public float getLat() {
            return lat_;
        }

        /**
         * <code>optional float lat = 3;</code>
         */
        private void setLat(float value) {
            bitField0_ |= 0x00000004;
            lat_ = value;
        }

        private float lng_;
        /**
         * <code>optional float lng = 4;</code>
         */
        @Override
        public float getLng() {
            return lng_;
        }

        /**
         * <code>optional float lng = 4;</code>
         */
        private void setLng(float value) {
            bitField0_ |= 0x00000008;
            lng_ = value;
        }

        private String position1_ = "";
        /**
         * <code>optional string position1 = 24;</code>
         */
        @Override
        public String getPosition1() {
            return position1_;
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        @Override
        public ByteString getPosition1Bytes() {
            return ByteString.a(position1_);
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        private void setPosition1(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // 0x00400000 is bit 22, for position1 (field 24).
            bitField0_ |= 0x00400000;
            position1_ = value;
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        private void setPosition1Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00400000;
            position1_ = value.k();
        }

        private String position2_ = "";
        /**
         * <code>optional string position2 = 25;</code>
         */
        @Override
        public String getPosition2() {
            return position2_;
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        @Override
        public ByteString getPosition2Bytes() {
            return ByteString.a(position2_);
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        private void setPosition2(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00800000;
            position2_ = value;
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        private void setPosition2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00800000;
            position2_ = value.k();
        }

        private String roadName_ = "";
        /**
         * <code>optional string road_name = 18;</code>
         */
        @Override
        public String getRoadName() {
            return roadName_;
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        @Override
        public ByteString getRoadNameBytes() {
            return ByteString.a(roadName_);
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        private void setRoadName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            roadName_ = value;
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        private void setRoadNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            roadName_ = value.k();
        }

        private int severity_;
        /**
         * <code>optional int32 severity = 5;</code>
         */
        private void setSeverity(int value) {
            bitField0_ |= 0x00000010;
            severity_ = value;
        }

        private String shortDesc_ = "";
        /**
         * <code>optional string short_desc = 10;</code>
         */
        private void setShortDesc(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            shortDesc_ = value;
        }

        /**
         * <code>optional string short_desc = 10;</code>
         */
        private void setShortDescBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            shortDesc_ = value.k();
        }

        private String startTime_ = "";
        /**
         * <code>optional string start_time = 7;</code>
         */
        private void setStartTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            startTime_ = value;
        }

        /**
         * <code>optional string start_time = 7;</code>
         */
        private void setStartTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            startTime_ = value.k();
        }

        private String toLocation_ = "";
        /**
         * <code>optional string to_location = 21;</code>
         */
        private void setToLocation(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            toLocation_ = value;
        }

        /**
         * <code>optional string to_location = 21;</code>
         */
        private void setToLocationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            toLocation_ = value.k();
        }

        /**
         * type_ starts at 1, not 0, so an Incident whose type was never set or parsed holds number
         * 1.
         */
        private int type_ = 1;
        /**
         * <code>IncidentType type = 2;</code>
         */
        private void setType(IncidentType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            // Only the enum's number is stored. Parsing can also place a raw number here, so type_
            // is an int rather than an IncidentType.
            type_ = value.getNumber();
        }

        private Internal.IntList xdSegmentId_ = emptyIntList();

        /**
         * <code>repeated int32 xd_segment_id = 12;</code>
         */
        private void setXdSegmentId(
                int index, int value) {
            // The list is prepared before the indexed write, so the write does not go to the list
            // that was handed out before.
            ensureXdSegmentIdIsMutable();
            xdSegmentId_.a(index, value);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // A fresh empty Incident, separate from DEFAULT_INSTANCE.
                case NEW_MUTABLE_INSTANCE: {
                    return new Incident();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Only the list needs handling here, since every other field is a primitive or
                    // an immutable String.
                    xdSegmentId_.g();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Incident other = (Incident) arg1;
                    id_ = visitor.a(
                            hasId(), id_,
                            other.hasId(), other.id_);
                    type_ = visitor.a(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    lat_ = visitor.a(
                            hasLat(), lat_,
                            other.hasLat(), other.lat_);
                    lng_ = visitor.a(
                            hasLng(), lng_,
                            other.hasLng(), other.lng_);
                    severity_ = visitor.a(
                            hasSeverity(), severity_,
                            other.hasSeverity(), other.severity_);
                    impacting_ = visitor.a(
                            hasImpacting(), impacting_,
                            other.hasImpacting(), other.impacting_);
                    startTime_ = visitor.a(
                            hasStartTime(), startTime_,
                            other.hasStartTime(), other.startTime_);
                    endTime_ = visitor.a(
                            hasEndTime(), endTime_,
                            other.hasEndTime(), other.endTime_);
                    code_ = visitor.a(
                            hasCode(), code_,
                            other.hasCode(), other.code_);
                    shortDesc_ = visitor.a(
                            hasShortDesc(), shortDesc_,
                            other.hasShortDesc(), other.shortDesc_);
                    fullDesc_ = visitor.a(
                            hasFullDesc(), fullDesc_,
                            other.hasFullDesc(), other.fullDesc_);
                    // The repeated list is visited in its field-number place between full_desc and
                    // distance, with no presence check, because it has no presence bit.
                    xdSegmentId_ = visitor.a(xdSegmentId_, other.xdSegmentId_);
                    distance_ = visitor.a(
                            hasDistance(), distance_,
                            other.hasDistance(), other.distance_);
                    iconUrl_ = visitor.a(
                            hasIconUrl(), iconUrl_,
                            other.hasIconUrl(), other.iconUrl_);
                    delayFromTypical_ = visitor.a(
                            hasDelayFromTypical(), delayFromTypical_,
                            other.hasDelayFromTypical(), other.delayFromTypical_);
                    delayFromFreeFlow_ = visitor.a(
                            hasDelayFromFreeFlow(), delayFromFreeFlow_,
                            other.hasDelayFromFreeFlow(), other.delayFromFreeFlow_);
                    eventText_ = visitor.a(
                            hasEventText(), eventText_,
                            other.hasEventText(), other.eventText_);
                    roadName_ = visitor.a(
                            hasRoadName(), roadName_,
                            other.hasRoadName(), other.roadName_);
                    direction_ = visitor.a(
                            hasDirection(), direction_,
                            other.hasDirection(), other.direction_);
                    fromLocation_ = visitor.a(
                            hasFromLocation(), fromLocation_,
                            other.hasFromLocation(), other.fromLocation_);
                    toLocation_ = visitor.a(
                            hasToLocation(), toLocation_,
                            other.hasToLocation(), other.toLocation_);
                    crossRoad1_ = visitor.a(
                            hasCrossRoad1(), crossRoad1_,
                            other.hasCrossRoad1(), other.crossRoad1_);
                    crossRoad2_ = visitor.a(
                            hasCrossRoad2(), crossRoad2_,
                            other.hasCrossRoad2(), other.crossRoad2_);
                    position1_ = visitor.a(
                            hasPosition1(), position1_,
                            other.hasPosition1(), other.position1_);
                    position2_ = visitor.a(
                            hasPosition2(), position2_,
                            other.hasPosition2(), other.position2_);
                    // Presence bits are OR'd together only for the merge visitor, and only after
                    // every field has been visited. A field set in either message then stays
                    // marked as set.
                    if (visitor == MergeFromVisitor.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.t();
                            // Each case value is the field number shifted left by three bits, OR'd
                            // with the wire type. For example, 10 = 1<<3 | 2 is the
                            // length-delimited string id, 16 = 2<<3 | 0 is the varint type, and 29
                            // = 3<<3 | 5 is the 32-bit float lat.
                            switch (tag) {
                                // A tag of 0 ends the loop, and control then falls through to the
                                // default-instance return below.
                                case 0:
                                    done = true;
                                    break;
                                // The position of the default label does not matter in a Java
                                // switch, because an exact case always wins. Unrecognised tags are
                                // kept as unknown fields, and parsing stops when parseUnknownField
                                // returns false.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000001;
                                    id_ = s;
                                    break;
                                }
                                case 16: {
                                    int rawValue = input.f();
                                    // A number with no IncidentType constant is kept as an unknown
                                    // varint under field 2 rather than dropped. type_ and its
                                    // presence bit are left as they were.
                                    if (IncidentType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(2, rawValue);
                                    }
                                    else {
                                        bitField0_ |= 0x00000002;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                case 29: {
                                    bitField0_ |= 0x00000004;
                                    lat_ = input.i();
                                    break;
                                }
                                case 37: {
                                    bitField0_ |= 0x00000008;
                                    lng_ = input.i();
                                    break;
                                }
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    severity_ = input.u();
                                    break;
                                }
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    impacting_ = input.c();
                                    break;
                                }
                                case 58: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000040;
                                    startTime_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000080;
                                    endTime_ = s;
                                    break;
                                }
                                case 72: {
                                    bitField0_ |= 0x00000100;
                                    code_ = input.u();
                                    break;
                                }
                                case 82: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000200;
                                    shortDesc_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000400;
                                    fullDesc_ = s;
                                    break;
                                }
                                // Field 12 can arrive in two forms. 96 = 12<<3 | 0 carries one
                                // value per tag, and 98 = 12<<3 | 2 carries a packed,
                                // length-prefixed run. Both forms append to the same list, so a
                                // parser must accept either.
                                case 96: {
                                    if (!xdSegmentId_.h()) {
                                        xdSegmentId_ = GeneratedMessageLite.mutableCopy(xdSegmentId_);
                                    }
                                    xdSegmentId_.d(input.u());
                                    break;
                                }
                                // A packed run is a length prefix followed by varints. Values are
                                // read until that length is used up.
                                case 98: {
                                    int length = input.o();
                                    int limit = input.c(length);
                                    if (!xdSegmentId_.h() && input.a() > 0) {
                                        xdSegmentId_ = GeneratedMessageLite.mutableCopy(xdSegmentId_);
                                    }
                                    while (input.a() > 0) {
                                        xdSegmentId_.d(input.u());
                                    }
                                    // The earlier limit is put back after the packed run, so the
                                    // fields that follow are read from the whole message again.
                                    input.b(limit);
                                    break;
                                }
                                // 109 = 13<<3 | 5, a 32-bit float; 133 = 16<<3 | 5 is
                                // delay_from_free_flow the same way.
                                case 109: {
                                    bitField0_ |= 0x00000800;
                                    distance_ = input.i();
                                    break;
                                }
                                case 114: {
                                    String s = input.s();
                                    bitField0_ |= 0x00001000;
                                    iconUrl_ = s;
                                    break;
                                }
                                case 125: {
                                    bitField0_ |= 0x00002000;
                                    delayFromTypical_ = input.i();
                                    break;
                                }
                                case 133: {
                                    bitField0_ |= 0x00004000;
                                    delayFromFreeFlow_ = input.i();
                                    break;
                                }
                                // 138 = 17<<3 | 2; the string fields up to 202 = 25<<3 | 2 follow
                                // the same pattern.
                                case 138: {
                                    String s = input.s();
                                    bitField0_ |= 0x00008000;
                                    eventText_ = s;
                                    break;
                                }
                                case 146: {
                                    String s = input.s();
                                    bitField0_ |= 0x00010000;
                                    roadName_ = s;
                                    break;
                                }
                                case 154: {
                                    String s = input.s();
                                    bitField0_ |= 0x00020000;
                                    direction_ = s;
                                    break;
                                }
                                case 162: {
                                    String s = input.s();
                                    bitField0_ |= 0x00040000;
                                    fromLocation_ = s;
                                    break;
                                }
                                case 170: {
                                    String s = input.s();
                                    bitField0_ |= 0x00080000;
                                    toLocation_ = s;
                                    break;
                                }
                                case 178: {
                                    String s = input.s();
                                    bitField0_ |= 0x00100000;
                                    crossRoad1_ = s;
                                    break;
                                }
                                case 186: {
                                    String s = input.s();
                                    bitField0_ |= 0x00200000;
                                    crossRoad2_ = s;
                                    break;
                                }
                                case 194: {
                                    String s = input.s();
                                    bitField0_ |= 0x00400000;
                                    position1_ = s;
                                    break;
                                }
                                case 202: {
                                    String s = input.s();
                                    bitField0_ |= 0x00800000;
                                    position2_ = s;
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            throw new RuntimeException(e);
                        }
                        catch (IOException e) {
                            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
                                    e.getMessage());
                            ex.a(this);
                            throw new RuntimeException(ex);
                        }
                    }
                }
                // after parsing, fall through to return the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so other threads see a fully
                    // built parser. The second check inside the lock stops two threads from each
                    // building one.
                    if (PARSER == null) {    synchronized (Incident.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Incident>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value without a case above.
            throw new UnsupportedOperationException();
        }


        /**
         * Built once when the class loads. GET_DEFAULT_INSTANCE, IS_INITIALIZED and the parser all
         * hand back or use this one object.
         */
        private static final Incident DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Incident();
        }

    }
}
