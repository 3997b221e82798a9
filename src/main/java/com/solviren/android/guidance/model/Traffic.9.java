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

public final class Traffic {

    public static final class IncidentList extends GeneratedMessageLite<IncidentList, IncidentList.Builder> implements IncidentListOrBuilder {
        public static final int INCIDENT_FIELD_NUMBER = 1;
        private static final IncidentList DEFAULT_INSTANCE;
        private static volatile Parser<IncidentList> PARSER;

        static {
            DEFAULT_INSTANCE = new IncidentList();
            DEFAULT_INSTANCE.makeImmutable();
        }
        private Internal.ProtobufList<Incident> incident_ = emptyProtobufList();
        private IncidentList() {
        }
        private void addAllIncident(Iterable<? extends Incident> values) {
            ensureIncidentIsMutable();
            AbstractMessageLite.addAll(values, this.incident_);
        }
        /**
         * Null elements are rejected before the list is copied or changed, so a failed add leaves
         * the message as it was.
         */
        private void addIncident(Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.add(value);
        }
        private void addIncident(int index, Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.add(index, value);
        }
        /**
         * There is no explicit null check here. A null builder fails with NullPointerException at
         * value.build() before the list is touched.
         */
        private void addIncident(Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.add(value.build());
        }
        private void addIncident(int index, Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.add(index, value.build());
        }
        /**
         * Reassigned rather than cleared in place, because the current list may still be shared.
         */
        private void clearIncident() {
            this.incident_ = emptyProtobufList();
        }
        /**
         * Copies the list before the first mutation when the h() check fails, so a list shared
         * with a built or default message is never changed in place.
         */
        private void ensureIncidentIsMutable() {
            if (!this.incident_.h()) {
                this.incident_ = mutableCopy(this.incident_);
            }
        }
        public static IncidentList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from an empty builder and merges prototype into it; prototype itself is not
         * modified.
         */
        public static Builder newBuilder(IncidentList prototype) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
        /**
         * Reads a length prefix first, then exactly that many bytes as one IncidentList. This
         * allows several messages to sit back to back in one stream.
         */
        public static IncidentList parseDelimitedFrom(InputStream input) throws IOException {
            return (IncidentList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentList) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IncidentList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(InputStream input) throws IOException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IncidentList parseFrom(CodedInputStream input) throws IOException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentList) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Parser<IncidentList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Copies first if needed, so removing from a shared list never affects another message.
         */
        private void removeIncident(int index) {
            ensureIncidentIsMutable();
            this.incident_.remove(index);
        }
        /**
         * The index must already exist in the list. Null is rejected before the copy-before-mutate
         * step.
         */
        private void setIncident(int index, Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.set(index, value);
        }
        private void setIncident(int index, Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.set(index, value.build());
        }
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // A fresh, still-mutable instance; it is not DEFAULT_INSTANCE, which is immutable.
                case NEW_MUTABLE_INSTANCE: {
                    return new IncidentList();
                }
                // A non-null result reports the message as initialized. IncidentList has no field
                // that must be set.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    this.incident_.g();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IncidentList other = (IncidentList) arg1;
                    this.incident_ = visitor.a(this.incident_, other.incident_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.t();
                            switch (tag) {
                                // Tag 0 marks the end of input.
                                case 0:
                                    done = true;

                                    break;
                                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3)
                                // | 2. Each occurrence appends one Incident, so repeated entries
                                // are kept in stream order, duplicates included.
                                case 10:
                                    // The same guard as ensureIncidentIsMutable, written inline:
                                    // the list is copied before the first add if the h() check
                                    // fails.
                                    if (!this.incident_.h()) {
                                        this.incident_ = GeneratedMessageLite.mutableCopy(this.incident_);
                                    }
                                    this.incident_.add(input.a(Incident.parser(), extensionRegistry));

                                    break;
                                default:
                                    // An unrecognised tag is handed to parseUnknownField. A false
                                    // result ends the loop, just as tag 0 does.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }

                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // An IOException is first re-wrapped as
                            // InvalidProtocolBufferException, so both failure paths carry the same
                            // exception type inside the RuntimeException.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking. PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and at most one parser is ever
                    // stored.
                    if (PARSER == null) {
                        synchronized (IncidentList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }
        
        @Override
        public Incident getIncident(int index) {
            return this.incident_.get(index);
        }
        
        @Override
        public int getIncidentCount() {
            return this.incident_.size();
        }

        @Override
        public List<Incident> getIncidentList() {
            return this.incident_;
        }
        
        public IncidentOrBuilder getIncidentOrBuilder(int index) {
            return this.incident_.get(index);
        }
        
        public List<? extends IncidentOrBuilder> getIncidentOrBuilderList() {
            return this.incident_;
        }
        
        @Override
        public int getSerializedSize() {
            // The size is computed once and cached. This relies on the message not changing after
            // the first call; all mutators are private and reached only through
            // Builder.copyOnWrite.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // This must count exactly what writeTo emits: each incident as field 1, then
            // unknownFields.
            for (int i = 0; i < this.incident_.size(); i++) {
                size += CodedOutputStream.b(1, this.incident_.get(i));
            }
            size += this.unknownFields.b();
            this.memoizedSerializedSize = size;
            return size;
        }
        
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, followed by unknownFields.
            // getSerializedSize depends on this same layout.
            for (int i = 0; i < this.incident_.size(); i++) {
                output.a(1, this.incident_.get(i));
            }
            this.unknownFields.a(output);
        }

        /**
         * Every mutator calls copyOnWrite before touching instance, so messages already built from
         * this builder keep their contents.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<IncidentList, Builder> implements IncidentListOrBuilder {

            private Builder() {
                super(IncidentList.DEFAULT_INSTANCE);
            }

            /**
             * Elements are appended in iteration order after any existing incidents.
             */
            public Builder addAllIncident(Iterable<? extends Incident> values) {
                copyOnWrite();
                ((IncidentList) instance).addAllIncident(values);
                return this;
            }

            public Builder addIncident(Incident value) {
                copyOnWrite();
                ((IncidentList) instance).addIncident(value);
                return this;
            }

            public Builder addIncident(int index, Incident value) {
                copyOnWrite();
                ((IncidentList) instance).addIncident(index, value);
                return this;
            }

            public Builder addIncident(Incident.Builder value) {
                copyOnWrite();
                ((IncidentList) instance).addIncident(value);
                return this;
            }

            public Builder addIncident(int index, Incident.Builder value) {
                copyOnWrite();
                ((IncidentList) instance).addIncident(index, value);
                return this;
            }

            public Builder clearIncident() {
                copyOnWrite();
                ((IncidentList) instance).clearIncident();
                return this;
            }

            @Override
            public Incident getIncident(int index) {
                return instance.getIncident(index);
            }

            @Override
            public int getIncidentCount() {
                return instance.getIncidentCount();
            }

            /**
             * Wrapped read-only so callers cannot change instance directly and bypass copyOnWrite.
             */
            @Override
            public List<Incident> getIncidentList() {
                return Collections.unmodifiableList(((IncidentList) instance).getIncidentList());
            }

            public Builder removeIncident(int index) {
                copyOnWrite();
                ((IncidentList) instance).removeIncident(index);
                return this;
            }

            public Builder setIncident(int index, Incident value) {
                copyOnWrite();
                ((IncidentList) instance).setIncident(index, value);
                return this;
            }

            public Builder setIncident(int index, Incident.Builder value) {
                copyOnWrite();
                ((IncidentList) instance).setIncident(index, value);
                return this;
            }
        }
    }

    /**
     * The read API shared by the message and its Builder, so callers can accept either type.
     */
    public interface IncidentListOrBuilder extends MessageLiteOrBuilder {
        Incident getIncident(int i);
        int getIncidentCount();
        List<Incident> getIncidentList();
    }

    /**
     * Apart from xdSegmentId, every field is singular with a presence bit in bitField0_. The
     * string fields start as "" rather than null.
     */
    public static final class Incident extends GeneratedMessageLite<Incident, Incident.Builder> implements IncidentOrBuilder {
        public static final int CODE_FIELD_NUMBER = 9;
        public static final int CROSSROAD1_FIELD_NUMBER = 22;
        public static final int CROSSROAD2_FIELD_NUMBER = 23;
        public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 16;
        public static final int DELAYFROMTYPICAL_FIELD_NUMBER = 15;
        public static final int DIRECTION_FIELD_NUMBER = 19;
        public static final int DISTANCE_FIELD_NUMBER = 13;
        public static final int ENDTIME_FIELD_NUMBER = 8;
        public static final int EVENTTEXT_FIELD_NUMBER = 17;
        public static final int FROMLOCATION_FIELD_NUMBER = 20;
        public static final int FULLDESC_FIELD_NUMBER = 11;
        public static final int ICONURL_FIELD_NUMBER = 14;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMPACTING_FIELD_NUMBER = 6;
        public static final int LAT_FIELD_NUMBER = 3;
        public static final int LNG_FIELD_NUMBER = 4;
        public static final int POSITION1_FIELD_NUMBER = 24;
        public static final int POSITION2_FIELD_NUMBER = 25;
        public static final int ROADNAME_FIELD_NUMBER = 18;
        public static final int SEVERITY_FIELD_NUMBER = 5;
        public static final int SHORTDESC_FIELD_NUMBER = 10;
        public static final int STARTTIME_FIELD_NUMBER = 7;
        public static final int TOLOCATION_FIELD_NUMBER = 21;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int XDSEGMENTID_FIELD_NUMBER = 12;
        private static final Incident DEFAULT_INSTANCE;
        private static volatile Parser<Incident> PARSER;

        static {
            DEFAULT_INSTANCE = new Incident();
            DEFAULT_INSTANCE.makeImmutable();
        }
        /**
         * One presence bit per singular field, in field-number order starting at bit 0.
         * xdSegmentId (field 12) is repeated and takes no bit, so distance (13) gets bit 11.
         */
        private int bitField0_;
        private int code_;
        private float delayFromFreeFlow_;
        private float delayFromTypical_;
        private String direction_;
        private float distance_;
        private String endTime_;
        private String eventText_;
        private String fromLocation_;
        private String fullDesc_;
        private String iconUrl_;
        private String id_;
        private boolean impacting_;
        private float lat_;
        private float lng_;
        private String roadName_;
        private int severity_;
        private String shortDesc_;
        private String startTime_;
        private String toLocation_;
        private int type_;
        private Internal.IntList xdSegmentId_;
        /**
         * Only valid while xdSegmentId_ is unchanged; it is reset to -1 only by the constructor.
         */
        private int xdSegmentIdMemoizedSerializedSize;
        private String crossRoad1_;
        private String crossRoad2_;
        private String position1_;
        private String position2_;

        private Incident() {
            // -1 means not yet computed, the same sentinel getSerializedSize uses for
            // memoizedSerializedSize.
            this.xdSegmentIdMemoizedSerializedSize = -1;
            this.id_ = "";
            // type_ starts at 1, not 0; clearType restores the same value.
            this.type_ = 1;
            this.startTime_ = "";
            this.endTime_ = "";
            this.shortDesc_ = "";
            this.fullDesc_ = "";
            this.xdSegmentId_ = emptyIntList();
            this.iconUrl_ = "";
            this.eventText_ = "";
            this.roadName_ = "";
            this.direction_ = "";
            this.fromLocation_ = "";
            this.toLocation_ = "";
            this.crossRoad1_ = "";
            this.crossRoad2_ = "";
            this.position1_ = "";
            this.position2_ = "";
        }

        /**
         * Appends after any existing ids. Each element is unboxed into the int list, so a null
         * element fails with NullPointerException.
         */
        private void addAllXdSegmentId(Iterable<? extends Integer> values) {
            ensureXdSegmentIdIsMutable();
            AbstractMessageLite.addAll(values, this.xdSegmentId_);
        }
        private void addXdSegmentId(int value) {
            ensureXdSegmentIdIsMutable();
            this.xdSegmentId_.d(value);
        }
        private void clearCode() {
            // Presence bits: setCode sets 256 (bit 8), and -257 is ~256, so this clears only that
            // bit. From field 13 on, bit = field number - 2, e.g. crossRoad1 (22) uses 1 << 20 =
            // 1048576, cleared with -1048577.
            this.bitField0_ &= -257;
            this.code_ = 0;
        }
        private void clearCrossRoad1() {
            this.bitField0_ &= -1048577;
            this.crossRoad1_ = getDefaultInstance().getCrossRoad1();
        }
        private void clearCrossRoad2() {
            this.bitField0_ &= -2097153;
            this.crossRoad2_ = getDefaultInstance().getCrossRoad2();
        }
        private void clearDelayFromFreeFlow() {
            this.bitField0_ &= -16385;
            this.delayFromFreeFlow_ = 0.0f;
        }
        private void clearDelayFromTypical() {
            this.bitField0_ &= -8193;
            this.delayFromTypical_ = 0.0f;
        }
        private void clearDirection() {
            this.bitField0_ &= -131073;
            this.direction_ = getDefaultInstance().getDirection();
        }
        private void clearDistance() {
            this.bitField0_ &= -2049;
            this.distance_ = 0.0f;
        }
        private void clearEndTime() {
            this.bitField0_ &= -129;
            this.endTime_ = getDefaultInstance().getEndTime();
        }
        private void clearEventText() {
            this.bitField0_ &= -32769;
            this.eventText_ = getDefaultInstance().getEventText();
        }
        private void clearFromLocation() {
            this.bitField0_ &= -262145;
            this.fromLocation_ = getDefaultInstance().getFromLocation();
        }
        private void clearFullDesc() {
            this.bitField0_ &= -1025;
            this.fullDesc_ = getDefaultInstance().getFullDesc();
        }
        private void clearIconUrl() {
            this.bitField0_ &= -4097;
            this.iconUrl_ = getDefaultInstance().getIconUrl();
        }
        private void clearId() {
            this.bitField0_ &= -2;
            this.id_ = getDefaultInstance().getId();
        }
        private void clearImpacting() {
            this.bitField0_ &= -33;
            this.impacting_ = false;
        }
        private void clearLat() {
            this.bitField0_ &= -5;
            this.lat_ = 0.0f;
        }
        private void clearLng() {
            this.bitField0_ &= -9;
            this.lng_ = 0.0f;
        }
        private void clearPosition1() {
            this.bitField0_ &= -4194305;
            this.position1_ = getDefaultInstance().getPosition1();
        }
        private void clearPosition2() {
            this.bitField0_ &= -8388609;
            this.position2_ = getDefaultInstance().getPosition2();
        }
        private void clearRoadName() {
            this.bitField0_ &= -65537;
            this.roadName_ = getDefaultInstance().getRoadName();
        }
        private void clearSeverity() {
            this.bitField0_ &= -17;
            this.severity_ = 0;
        }
        private void clearShortDesc() {
            this.bitField0_ &= -513;
            this.shortDesc_ = getDefaultInstance().getShortDesc();
        }
        private void clearStartTime() {
            this.bitField0_ &= -65;
            this.startTime_ = getDefaultInstance().getStartTime();
        }
        private void clearToLocation() {
            this.bitField0_ &= -524289;
            this.toLocation_ = getDefaultInstance().getToLocation();
        }
        /**
         * Resets to 1, not 0, to match the constructor default. Changing either one alone would
         * make a cleared message differ from a new one.
         */
        private void clearType() {
            this.bitField0_ &= -3;
            this.type_ = 1;
        }
        /**
         * Reassigned to a fresh empty list for the same reason as clearIncident. No presence bit
         * is touched, because repeated fields have none.
         */
        private void clearXdSegmentId() {
            this.xdSegmentId_ = emptyIntList();
        }
        /**
         * Same copy-before-mutate rule as ensureIncidentIsMutable, applied to the int list.
         */
        private void ensureXdSegmentIdIsMutable() {
            if (!this.xdSegmentId_.h()) {
                this.xdSegmentId_ = GeneratedMessageLite.mutableCopy(this.xdSegmentId_);
            }
        }
        public static Incident getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Incident parseDelimitedFrom(InputStream input) throws IOException {
            return (Incident) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Incident parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Incident) parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Parser<Incident> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Sets the presence bit even when value equals the default 0, so an explicit 0 stays
         * distinguishable from unset.
         */
        private void setCode(int value) {
            this.bitField0_ |= 256;
            this.code_ = value;
        }
        /**
         * Nulls are rejected before the presence bit is set, so a failed call leaves both the bit
         * and the field unchanged.
         */
        private void setCrossRoad1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1048576;
            this.crossRoad1_ = value;
        }
        /**
         * Sets the same presence bit as setCrossRoad1. The field is stored as a String derived
         * from the bytes.
         */
        private void setCrossRoad1Bytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1048576;
            this.crossRoad1_ = value.k();
        }
        private void setCrossRoad2(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2097152;
            this.crossRoad2_ = value;
        }
        private void setCrossRoad2Bytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2097152;
            this.crossRoad2_ = value.k();
        }
        /**
         * The presence bit is set for any float, including 0.0f.
         */
        private void setDelayFromFreeFlow(float value) {
            this.bitField0_ |= 16384;
            this.delayFromFreeFlow_ = value;
        }
        private void setDelayFromTypical(float value) {
            this.bitField0_ |= 8192;
            this.delayFromTypical_ = value;
        }
        private void setDirection(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 131072;
            this.direction_ = value;
        }
        private void setDirectionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 131072;
            this.direction_ = value.k();
        }
        /**
         * Setting 0.0f still marks distance as present; only clearDistance removes the bit.
         */
        private void setDistance(float value) {
            this.bitField0_ |= 2048;
            this.distance_ = value;
        }
        private void setEndTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.endTime_ = value;
        }
        private void setEndTimeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.endTime_ = value.k();
        }
        private void setEventText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32768;
            this.eventText_ = value;
        }
    }

}
