package com.solviren.android.guidance.model;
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

/**
 * Outer holder for the guidance message types. Each nested message keeps one immutable shared
 * default instance and a builder that copies before it changes anything.
 */
public final class Guidance {
    // Route Selection
    public interface RouteSelectionOrBuilder extends MessageLiteOrBuilder {
        boolean hasType();
        String getType();
        ByteString getTypeBytes();
        boolean hasDescription();
        String getDescription();
        ByteString getDescriptionBytes();
        boolean hasReason();
        String getReason();
        ByteString getReasonBytes();
        boolean hasReasonType();
        RouteSelection.RerouteReason getReasonType();
        boolean hasTimeSavings();
        int getTimeSavings();
        boolean hasCurrentRouteTime();
        int getCurrentRouteTime();
        boolean hasPercentSavings();
        float getPercentSavings();
        boolean hasRerouteFrom();
        String getRerouteFrom();
        ByteString getRerouteFromBytes();
        boolean hasRerouteTo();
        String getRerouteTo();
        ByteString getRerouteToBytes();
    }
    public final static class RouteSelection extends GeneratedMessageLite<RouteSelection, RouteSelection.Builder>
        implements RouteSelectionOrBuilder {
        /**
         * Wire numbers for the reroute reason. They must stay stable, because encoded data stores
         * the number and not the name.
         */
        public enum RerouteReason implements Internal.EnumLite {
            NO_REROUTE(0),
            CLOSED(1),
            CLOSED_CONSTRUCTION(2),
            CLOSED_ACCIDENT(3),
            CONGESTION(4),
            CONGESTION_CONSTRUCTION(5),
            CONGESTION_ACCIDENT(6),
            NEW_PATH(7);
            public static final int NO_REROUTE_VALUE = 0;
            public static final int CLOSED_VALUE = 1;
            public static final int CLOSED_CONSTRUCTION_VALUE = 2;
            public static final int CLOSED_ACCIDENT_VALUE = 3;
            public static final int CONGESTION_VALUE = 4;
            public static final int CONGESTION_CONSTRUCTION_VALUE = 5;
            public static final int CONGESTION_ACCIDENT_VALUE = 6;
            public static final int NEW_PATH_VALUE = 7;
            public final int getNumber() {
                return value;
            }
            @Deprecated
            public static RerouteReason valueOf(int value) {
                return forNumber(value);
            }
            /**
             * Returns null for any number not listed here, e.g. 8 or -1. Callers must handle null
             * rather than expect an exception.
             */
            public static RerouteReason forNumber(int value) {
                switch (value) {
                    case NO_REROUTE_VALUE: return NO_REROUTE;
                    case CLOSED_VALUE: return CLOSED;
                    case CLOSED_CONSTRUCTION_VALUE: return CLOSED_CONSTRUCTION;
                    case CLOSED_ACCIDENT_VALUE: return CLOSED_ACCIDENT;
                    case CONGESTION_VALUE: return CONGESTION;
                    case CONGESTION_CONSTRUCTION_VALUE: return CONGESTION_CONSTRUCTION;
                    case CONGESTION_ACCIDENT_VALUE: return CONGESTION_ACCIDENT;
                    case NEW_PATH_VALUE: return NEW_PATH;
                    default: return null;
                }
            }
            public static Internal.EnumLiteMap<RerouteReason> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup table the runtime uses to turn wire numbers into constants. It delegates to
             * forNumber, so the two cannot disagree.
             */
            private static final Internal.EnumLiteMap<RerouteReason> internalValueMap =
                new Internal.EnumLiteMap<RerouteReason>() {
                    public RerouteReason findValueByNumber(int number) {
                        return RerouteReason.forNumber(number);
                    }
                };
            private RerouteReason(int value) {
                this.value = value;
            }

            private final int value;
        }
        /**
         * Shared starting point for every RouteSelection builder. It must never be mutated.
         */
        private static final RouteSelection DEFAULT_INSTANCE = new RouteSelection();

        public static final class Builder extends GeneratedMessageLite.Builder<RouteSelection, Builder> implements RouteSelectionOrBuilder {
            /**
             * Builders start from the shared default. Each setter and clear calls copyOnWrite
             * first, so the default and any message already built stay unchanged.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public Builder clearType() {
                copyOnWrite();
                ((RouteSelection) instance).clearType();
                return this;
            }
            public boolean hasType() {
                return instance.hasType();
            }
            public String getType() {
                return instance.getType();
            }
            public ByteString getTypeBytes() {
                return instance.getTypeBytes();
            }
            public Builder setType(String value) {
                copyOnWrite();
                ((RouteSelection) instance).setType(value);
                return this;
            }
            public Builder setTypeBytes(ByteString value) {
                copyOnWrite();
                ((RouteSelection) instance).setTypeBytes(value);
                return this;
            }
            public Builder clearDescription() {
                copyOnWrite();
                ((RouteSelection) instance).clearDescription();
                return this;
            }
            public boolean hasDescription() {
                return instance.hasDescription();
            }
            public String getDescription() {
                return instance.getDescription();
            }
            public ByteString getDescriptionBytes() {
                return instance.getDescriptionBytes();
            }
            public Builder setDescription(String value) {
                copyOnWrite();
                ((RouteSelection) instance).setDescription(value);
                return this;
            }
            public Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                ((RouteSelection) instance).setDescriptionBytes(value);
                return this;
            }
            public Builder clearReason() {
                copyOnWrite();
                ((RouteSelection) instance).clearReason();
                return this;
            }
            public boolean hasReason() {
                return instance.hasReason();
            }
            public String getReason() {
                return instance.getReason();
            }
            public ByteString getReasonBytes() {
                return instance.getReasonBytes();
            }
            public Builder setReason(String value) {
                copyOnWrite();
                ((RouteSelection) instance).setReason(value);
                return this;
            }
            public Builder setReasonBytes(ByteString value) {
                copyOnWrite();
                ((RouteSelection) instance).setReasonBytes(value);
                return this;
            }
            public Builder clearReasonType() {
                copyOnWrite();
                ((RouteSelection) instance).clearReasonType();
                return this;
            }
            public boolean hasReasonType() {
                return instance.hasReasonType();
            }
            public RerouteReason getReasonType() {
                return instance.getReasonType();
            }
            public Builder setReasonType(RerouteReason value) {
                copyOnWrite();
                ((RouteSelection) instance).setReasonType(value);
                return this;
            }
            public Builder clearTimeSavings() {
                copyOnWrite();
                ((RouteSelection) instance).clearTimeSavings();
                return this;
            }
            public boolean hasTimeSavings() {
                return instance.hasTimeSavings();
            }
            public int getTimeSavings() {
                return instance.getTimeSavings();
            }
            public Builder setTimeSavings(int value) {
                copyOnWrite();
                ((RouteSelection) instance).setTimeSavings(value);
                return this;
            }
            public Builder clearCurrentRouteTime() {
                copyOnWrite();
                ((RouteSelection) instance).clearCurrentRouteTime();
                return this;
            }
            public boolean hasCurrentRouteTime() {
                return instance.hasCurrentRouteTime();
            }
            public int getCurrentRouteTime() {
                return instance.getCurrentRouteTime();
            }
            public Builder setCurrentRouteTime(int value) {
                copyOnWrite();
                ((RouteSelection) instance).setCurrentRouteTime(value);
                return this;
            }
            public Builder clearPercentSavings() {
                copyOnWrite();
                ((RouteSelection) instance).clearPercentSavings();
                return this;
            }
            public boolean hasPercentSavings() {
                return instance.hasPercentSavings();
            }
            public float getPercentSavings() {
                return instance.getPercentSavings();
            }
            public Builder setPercentSavings(float value) {
                copyOnWrite();
                ((RouteSelection) instance).setPercentSavings(value);
                return this;
            }
            public Builder clearRerouteFrom() {
                copyOnWrite();
                ((RouteSelection) instance).clearRerouteFrom();
                return this;
            }
            public boolean hasRerouteFrom() {
                return instance.hasRerouteFrom();
            }
            public String getRerouteFrom() {
                return instance.getRerouteFrom();
            }
            public ByteString getRerouteFromBytes() {
                return instance.getRerouteFromBytes();
            }
            public Builder setRerouteFrom(String value) {
                copyOnWrite();
                ((RouteSelection) instance).setRerouteFrom(value);
                return this;
            }
            public Builder setRerouteFromBytes(ByteString value) {
                copyOnWrite();
                ((RouteSelection) instance).setRerouteFromBytes(value);
                return this;
            }
            public Builder clearRerouteTo() {
                copyOnWrite();
                ((RouteSelection) instance).clearRerouteTo();
                return this;
            }
            public boolean hasRerouteTo() {
                return instance.hasRerouteTo();
            }
            public String getRerouteTo() {
                return instance.getRerouteTo();
            }
            public ByteString getRerouteToBytes() {
                return instance.getRerouteToBytes();
            }
            public Builder setRerouteTo(String value) {
                copyOnWrite();
                ((RouteSelection) instance).setRerouteTo(value);
                return this;
            }
            public Builder setRerouteToBytes(ByteString value) {
                copyOnWrite();
                ((RouteSelection) instance).setRerouteToBytes(value);
                return this;
            }
        }
    }

    // GRoad
    public interface GRoadOrBuilder extends MessageLiteOrBuilder {
        boolean hasName();
        String getName();
        ByteString getNameBytes();
        boolean hasStdName();
        String getStdName();
        ByteString getStdNameBytes();
        boolean hasSign();
        RoadSign getSign();
    }
    /**
     * Road message with three optional fields: name (field 1), stdName (field 2) and sign (field
     * 3). Presence is tracked in bitField0_, not by comparing values with their defaults.
     */
    public final static class GRoad extends GeneratedMessageLite<GRoad, GRoad.Builder> implements GRoadOrBuilder {
        private GRoad() {}
        /**
         * Presence bits: 0x1 is name, 0x2 is stdName and 0x4 is sign. Each setter sets its bit and
         * each clear removes it. A field set to "" still counts as present.
         */
        private int bitField0_;
        public static final int NAME_FIELD_NUMBER = 1;
        private String name_ = "";
        public boolean hasName() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public static final int STDNAME_FIELD_NUMBER = 2;
        private String stdName_ = "";
        public boolean hasStdName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public static final int SIGN_FIELD_NUMBER = 3;
        private RoadSign sign_;
        public boolean hasSign() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        protected final Object dynamicMethod(
            final MethodToInvoke method,
            final Object arg0, final Object arg1) {
            // Single entry point the lite runtime uses for creation, merging, parsing and parser
            // lookup. Any other method value ends in UnsupportedOperationException.
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GRoad();
                case IS_INITIALIZED:
                    // A non-null result marks the message as initialized. No field here is
                    // required, so the answer is always yes.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    GRoad other = (GRoad) arg1;
                    name_ = visitor.a(
                        hasName(), name_,
                        other.hasName(), other.name_);
                    stdName_ = visitor.a(
                        hasStdName(), stdName_,
                        other.hasStdName(), other.stdName_);
                    sign_ = visitor.a(sign_, other.sign_);
                    // Presence bits are ORed in only when merging, so a field set on either side
                    // stays marked present afterwards.
                    if (visitor == MergeFromVisitor
                        .a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until end of input (tag 0) or until an unknown-field handler asks to
                // stop. When the loop ends, control falls through to the next case, which returns
                // DEFAULT_INSTANCE.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.t();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags for unknown fields are kept in unknownFields, so they are
                                // written out again unchanged by writeTo.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is (field 1 << 3) | wire type 2, a length-delimited
                                // value. If name appears again, the last value wins.
                                case 10: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000001;
                                    name_ = s;
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, for stdName. If it repeats, the last
                                // value wins as well.
                                case 18: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000002;
                                    stdName_ = s;
                                    break;
                                }
                                // Tag 26 is (3 << 3) | 2, for sign. When sign is already present,
                                // the newly read sign is merged into the existing one, not swapped
                                // in for it. So a sign split across several field-3 entries adds
                                // up into one.
                                case 26: {
                                    RoadSign.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                        subBuilder = sign_.toBuilder();
                                    }
                                    sign_ = input.a(RoadSign.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(sign_);
                                        sign_ = subBuilder.buildPartial_2();
                                    }
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked lazy creation. PARSER is volatile, so a thread that sees a
                    // non-null value also sees a fully built parser. At most one instance is kept.
                    if (PARSER == null) {
                        synchronized (GRoad.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<GRoad>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
            }
            throw new UnsupportedOperationException();
        }
        private static final GRoad DEFAULT_INSTANCE;
        private static volatile Parser<GRoad> PARSER;
        /**
         * The size is cached in memoizedSerializedSize, where -1 means not yet computed. This is
         * only sound because built messages are not changed later. Only fields whose presence bit
         * is set add to the total.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.b(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.b(2, getStdName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.b(3, getSign());
            }
            size += unknownFields.b();
            memoizedSerializedSize = size;
            return size;
        }
        /**
         * Writes the fields in ascending field-number order and then the retained unknown fields.
         * The same presence checks as getSerializedSize must apply, or the cached size will not
         * match the bytes written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, getStdName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, getSign());
            }
            unknownFields.a(output);
        }
        public String getName() {
            return name_;
        }
        public ByteString getNameBytes() {
            return ByteString.a(name_);
        }
        public String getStdName() {
            return stdName_;
        }
        public ByteString getStdNameBytes() {
            return ByteString.a(stdName_);
        }
        public RoadSign getSign() {
            // A cleared or never-set sign is held as null, but readers always get a non-null
            // default RoadSign. Use hasSign to tell "absent" from "default".
            return sign_ == null ? RoadSign.getDefaultInstance() : sign_;
        }
        /**
         * Null is rejected with NullPointerException. Use clearName to remove the field.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            name_ = value;
        }
        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            // Stores the decoded string, so getNameBytes re-encodes name_ on each call.
            name_ = value.k();
        }
        private void clearName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            // Resets the value to the default instance's name. The default is never set, so that
            // is the empty string.
            name_ = getDefaultInstance().getName();
        }
        private void setStdName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            stdName_ = value;
        }
        private void setStdNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            stdName_ = value.k();
        }
        private void clearStdName() {
            bitField0_ = (bitField0_ & ~0x00000002);
            stdName_ = getDefaultInstance().getStdName();
        }
        private void setSign(RoadSign value) {
            if (value == null) {
                throw new NullPointerException();
            }
            sign_ = value;
            bitField0_ |= 0x00000004;
        }
        /**
         * The builder is built at once, so later changes to builderForValue do not reach this
         * message.
         */
        private void setSign(RoadSign.Builder builderForValue) {
            sign_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }
        /**
         * Merges field by field when a non-default sign is already held. Otherwise the given value
         * simply replaces it. Either way, sign is then marked present.
         */
        private void mergeSign(RoadSign value) {
            if (sign_ != null && sign_ != RoadSign.getDefaultInstance()) {
                sign_ = RoadSign.newBuilder(sign_).mergeFrom(value).buildPartial_2();
            } else {
                sign_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * Sets sign_ back to null, which getSign then reports as the default RoadSign.
         */
        private void clearSign() {
            sign_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        static {
            // The default is frozen once during class init. Builders and parsers rely on it never
            // changing.
            DEFAULT_INSTANCE = new GRoad();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GRoad getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Parser<GRoad> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        public static Builder newBuilder() {
            // Builder starting from the empty default message.
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies prototype into a fresh builder. Later builder changes do not touch prototype.
         */
        public static Builder newBuilder(GRoad prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * All parseFrom variants parse into a new message from the shared default. Malformed input
         * raises InvalidProtocolBufferException, or IOException for the stream variants.
         */
        public static GRoad parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GRoad) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GRoad parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return (GRoad) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GRoad parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GRoad parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GRoad parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GRoad parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GRoad parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GRoad parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a length prefix before the message bytes, as written by a delimited write.
         */
        public static GRoad parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GRoad parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GRoad parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GRoad parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static final class Builder
            extends
            GeneratedMessageLite.Builder<
                GRoad, Builder>
            implements
            GRoadOrBuilder {
            /**
             * Private, so builders are made only through newBuilder or toBuilder.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            public Builder clearName() {
                copyOnWrite();
                ((GRoad) instance).clearName();
                return this;
            }
            public boolean hasName() {
                return instance.hasName();
            }
            public String getName() {
                return instance.getName();
            }
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(String value) {
                copyOnWrite();
                ((GRoad) instance).setName(value);
                return this;
            }
            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((GRoad) instance).setNameBytes(value);
                return this;
            }
            public Builder clearStdName() {
                copyOnWrite();
                ((GRoad) instance).clearStdName();
                return this;
            }
            public boolean hasStdName() {
                return instance.hasStdName();
            }
            public String getStdName() {
                return instance.getStdName();
            }
            public ByteString getStdNameBytes() {
                return instance.getStdNameBytes();
            }
            public Builder setStdName(String value) {
                copyOnWrite();
                ((GRoad) instance).setStdName(value);
                return this;
            }
            public Builder setStdNameBytes(ByteString value) {
                copyOnWrite();
                ((GRoad) instance).setStdNameBytes(value);
                return this;
            }
            public Builder clearSign() {
                copyOnWrite();
                ((GRoad) instance).clearSign();
                return this;
            }
            public boolean hasSign() {
                return instance.hasSign();
            }
            public RoadSign getSign() {
                return instance.getSign();
            }
            public Builder setSign(RoadSign value) {
                copyOnWrite();
                ((GRoad) instance).setSign(value);
                return this;
            }
            public Builder setSign(
                RoadSign.Builder builderForValue) {
                copyOnWrite();
                ((GRoad) instance).setSign(builderForValue);
                return this;
            }
            /**
             * Merges into any sign already set rather than replacing it. Use setSign to overwrite
             * it completely.
             */
            public Builder mergeSign(RoadSign value) {
                copyOnWrite();
                ((GRoad) instance).mergeSign(value);
                return this;
            }
        }
    }
}
