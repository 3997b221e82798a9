package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.Internal;
import com.google.protobuf.AbstractMessageLite;
import java.util.List;
import java.util.Collections;

/**
 * This class only holds the generated message types and cannot be instantiated.
 */
public final class Guidance {

    private Guidance() {

    }

    /**
     * There are no extensions in this file, so nothing is registered.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * This is the read-only view shared by RouteSelection and its builder. Every field is
     * optional, and each has-method tells an unset field apart from one set to its default.
     */
    public interface RouteSelectionOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTimeSavings();

        int getTimeSavings();

        boolean hasPercentSavings();

        float getPercentSavings();

        boolean hasCurrentRouteTime();

        int getCurrentRouteTime();

        boolean hasType();

        String getType();

        ByteString
        getTypeBytes();

        boolean hasRerouteFrom();

        String getRerouteFrom();

        ByteString
        getRerouteFromBytes();

        boolean hasRerouteTo();

        String getRerouteTo();

        ByteString
        getRerouteToBytes();

        boolean hasReasonType();

        RouteSelection.RerouteReason getReasonType();

        boolean hasReason();

        String getReason();

        ByteString
        getReasonBytes();

        boolean hasDescription();

        String getDescription();

        ByteString
        getDescriptionBytes();
    }

    /**
     * This is an immutable route-selection message with nine optional fields, numbered 1 to 9 on
     * the wire.
     */
    public static final class RouteSelection extends
            GeneratedMessageLite<
                    RouteSelection, RouteSelection.Builder> implements
            RouteSelectionOrBuilder {
        /**
         * Presence bits, one per field. Bit 0x1 is field 1 (timeSavings) and so on through 0x100
         * for field 9 (description). A field's has-method is true only when its bit is set.
         */
        private int bitField0_;

        /**
         * String fields start as "" rather than null, so getters never return null even when the
         * field is unset.
         */
        private RouteSelection() {
            type_ = "";
            rerouteFrom_ = "";
            rerouteTo_ = "";
            reason_ = "";
            description_ = "";
        }

        public static final int TIMESAVINGS_FIELD_NUMBER = 1;
        private int timeSavings_;
        /**
         * True only after a set call or a parsed field 1. The getter returns 0 when the field is
         * unset.
         */
        public boolean hasTimeSavings() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getTimeSavings() {
            return timeSavings_;
        }
        private void setTimeSavings(int value) {
            bitField0_ |= 0x00000001;
            timeSavings_ = value;
        }
        private void clearTimeSavings() {
            bitField0_ = (bitField0_ & ~0x00000001);
            timeSavings_ = 0;
        }

        public static final int PERCENTSAVINGS_FIELD_NUMBER = 2;
        private float percentSavings_;
        public boolean hasPercentSavings() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public float getPercentSavings() {
            return percentSavings_;
        }
        private void setPercentSavings(float value) {
            bitField0_ |= 0x00000002;
            percentSavings_ = value;
        }
        private void clearPercentSavings() {
            bitField0_ = (bitField0_ & ~0x00000002);
            percentSavings_ = 0F;
        }

        public static final int CURRENTROUTETIME_FIELD_NUMBER = 3;
        private int currentRouteTime_;
        public boolean hasCurrentRouteTime() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        public int getCurrentRouteTime() {
            return currentRouteTime_;
        }
        private void setCurrentRouteTime(int value) {
            bitField0_ |= 0x00000004;
            currentRouteTime_ = value;
        }
        private void clearCurrentRouteTime() {
            bitField0_ = (bitField0_ & ~0x00000004);
            currentRouteTime_ = 0;
        }

        public static final int TYPE_FIELD_NUMBER = 4;
        private String type_;
        public boolean hasType() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        public String getType() {
            return type_;
        }
        public ByteString
        getTypeBytes() {
            return ByteString.copyFromUtf8(type_);
        }
        private void setType(
                String value) {
            // Null is rejected before the presence bit is set, so a failed call leaves the message
            // unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            type_ = value;
        }
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            // The reset value comes from the default instance, which holds the constructor's empty
            // string.
            type_ = com.solviren.android.guidance.model.Guidance.RouteSelection.getDefaultInstance().getType();
        }
        private void setTypeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            // The bytes are converted to a String at set time. getTypeBytes re-encodes that String
            // on every call.
            type_ = value.toStringUtf8();
        }

        public static final int REROUTEFROM_FIELD_NUMBER = 5;
        private String rerouteFrom_;
        public boolean hasRerouteFrom() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        public String getRerouteFrom() {
            return rerouteFrom_;
        }
        public ByteString
        getRerouteFromBytes() {
            return ByteString.copyFromUtf8(rerouteFrom_);
        }
        private void setRerouteFrom(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            rerouteFrom_ = value;
        }
        private void clearRerouteFrom() {
            bitField0_ = (bitField0_ & ~0x00000010);
            rerouteFrom_ = com.solviren.android.guidance.model.Guidance.RouteSelection.getDefaultInstance().getRerouteFrom();
        }
        private void setRerouteFromBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000010;
            rerouteFrom_ = value.toStringUtf8();
        }

        public static final int REROUTETO_FIELD_NUMBER = 6;
        private String rerouteTo_;
        public boolean hasRerouteTo() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        public String getRerouteTo() {
            return rerouteTo_;
        }
        public ByteString
        getRerouteToBytes() {
            return ByteString.copyFromUtf8(rerouteTo_);
        }
        private void setRerouteTo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            rerouteTo_ = value;
        }
        private void clearRerouteTo() {
            bitField0_ = (bitField0_ & ~0x00000020);
            rerouteTo_ = com.solviren.android.guidance.model.Guidance.RouteSelection.getDefaultInstance().getRerouteTo();
        }
        private void setRerouteToBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            rerouteTo_ = value.toStringUtf8();
        }

        public static final int REASONTYPE_FIELD_NUMBER = 7;
        private int reasonType_;
        public boolean hasReasonType() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * A stored number with no matching enum constant is read as NO_REROUTE, so callers never
         * get null here. hasReasonType can still be true in that case.
         */
        public RouteSelection.RerouteReason getReasonType() {
            RerouteReason result = RerouteReason.forNumber(reasonType_);
            return result == null ? RerouteReason.NO_REROUTE : result;
        }
        private void setReasonType(RerouteReason value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            // Only the wire number is stored, which keeps the field an int like the parsed form.
            reasonType_ = value.getNumber();
        }
        private void clearReasonType() {
            bitField0_ = (bitField0_ & ~0x00000040);
            // Zero is written directly here, whereas the string fields reset from the default
            // instance.
            reasonType_ = 0;
        }

        public static final int REASON_FIELD_NUMBER = 8;
        private String reason_;
        public boolean hasReason() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        public String getReason() {
            return reason_;
        }
        public ByteString
        getReasonBytes() {
            return ByteString.copyFromUtf8(reason_);
        }
        private void setReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            reason_ = value;
        }
        private void clearReason() {
            bitField0_ = (bitField0_ & ~0x00000080);
            reason_ = com.solviren.android.guidance.model.Guidance.RouteSelection.getDefaultInstance().getReason();
        }
        private void setReasonBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            reason_ = value.toStringUtf8();
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 9;
        private String description_;
        public boolean hasDescription() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        public String getDescription() {
            return description_;
        }
        public ByteString
        getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }
        private void setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            description_ = value;
        }
        private void clearDescription() {
            bitField0_ = (bitField0_ & ~0x00000100);
            description_ = com.solviren.android.guidance.model.Guidance.RouteSelection.getDefaultInstance().getDescription();
        }
        private void setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000100;
            description_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A field is written only when its presence bit is set. An explicitly set zero or
            // empty string is still written, while an unset field is omitted even if it holds the
            // same value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeString(4, getType());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(5, getRerouteFrom());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getRerouteTo());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeEnum(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(8, getReason());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(9, getDescription());
            }
            // Unknown fields are appended last, after all known fields in field-number order.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, where -1 means not yet computed. This
            // relies on the message not changing after the size is first asked for. The setters
            // here are private, so only builders and parsing write the fields.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeFloatSize(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt32Size(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeStringSize(4, getType());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeStringSize(5, getRerouteFrom());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeStringSize(6, getRerouteTo());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeEnumSize(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeStringSize(8, getReason());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeStringSize(9, getDescription());
            }
            // Unknown fields count toward the size just as writeTo emits them. Leaving them out
            // would make the size disagree with the bytes actually written.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static RouteSelection parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            // Parsing starts from DEFAULT_INSTANCE as a template. Malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RouteSelection parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RouteSelection parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RouteSelection parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RouteSelection parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static RouteSelection parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static RouteSelection parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RouteSelection parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * This reads a varint length prefix first, then exactly that many bytes as the message.
         */
        public static RouteSelection parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static RouteSelection parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static RouteSelection parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static RouteSelection parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder starts from the immutable default instance, so every field begins unset.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RouteSelection prototype) {
            // The prototype is merged field by field, so only fields set on the prototype are
            // copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RouteSelection();
                }
                // This returns a non-null value. With no required fields, every instance counts as
                // initialized.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields, so there is nothing extra to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    RouteSelection other = (RouteSelection) arg1;
                    // Each pair of has-flags lets the visitor decide per field, for example
                    // keeping this value when only this side has the field set.
                    timeSavings_ = visitor.visitInt(
                            hasTimeSavings(), timeSavings_,
                            other.hasTimeSavings(), other.timeSavings_);
                    percentSavings_ = visitor.visitFloat(
                            hasPercentSavings(), percentSavings_,
                            other.hasPercentSavings(), other.percentSavings_);
                    currentRouteTime_ = visitor.visitInt(
                            hasCurrentRouteTime(), currentRouteTime_,
                            other.hasCurrentRouteTime(), other.currentRouteTime_);
                    type_ = visitor.visitString(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    rerouteFrom_ = visitor.visitString(
                            hasRerouteFrom(), rerouteFrom_,
                            other.hasRerouteFrom(), other.rerouteFrom_);
                    rerouteTo_ = visitor.visitString(
                            hasRerouteTo(), rerouteTo_,
                            other.hasRerouteTo(), other.rerouteTo_);
                    reasonType_ = visitor.visitInt(
                            hasReasonType(), reasonType_,
                            other.hasReasonType(), other.reasonType_);
                    reason_ = visitor.visitString(
                            hasReason(), reason_,
                            other.hasReason(), other.reason_);
                    description_ = visitor.visitString(
                            hasDescription(), description_,
                            other.hasDescription(), other.description_);
                    // Only a merge ORs in the other message's presence bits. For any other
                    // visitor, this message's own bitField0_ is left as is.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input =
                            (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // Each tag is the field number shifted left three bits, joined with
                            // the wire type. For example, 8 = 1<<3|0 is a varint for field 1, 21 =
                            // 2<<3|5 is a 32-bit fixed float for field 2, and 34 = 4<<3|2 is a
                            // length-delimited string for field 4. A tag of 0 means the input has
                            // ended.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unrecognized tags are stored in unknownFields so they
                                    // survive a round trip. A false return means an end-group tag
                                    // was read, so parsing of this message stops there.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Case order inside the switch does not matter. The default branch
                                // placed first still only catches tags not listed below.
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    timeSavings_ = input.readInt32();
                                    break;
                                }
                                case 21: {
                                    bitField0_ |= 0x00000002;
                                    percentSavings_ = input.readFloat();
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    currentRouteTime_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    // The string is read before the presence bit is set. If the
                                    // read throws, the field keeps both its old value and its old
                                    // bit.
                                    String s = input.readString();
                                    bitField0_ |= 0x00000008;
                                    type_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000010;
                                    rerouteFrom_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000020;
                                    rerouteTo_ = s;
                                    break;
                                }
                                case 56: {
                                    int rawValue = input.readEnum();
                                    // A number not in RerouteReason is kept as an unknown varint
                                    // for field 7 rather than dropped. The presence bit stays
                                    // clear and reasonType_ is untouched, so re-serializing keeps
                                    // the raw value while getReasonType reports whatever was there
                                    // before.
                                    if (RerouteReason.forNumber(rawValue) == null) {
                                        super.mergeVarintField(7, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000040;
                                        reasonType_ = rawValue;
                                    }
                                    break;
                                }
                                case 66: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    reason_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000100;
                                    description_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly filled message is attached to the exception so a caller can
                        // inspect what was read. The exception is wrapped in a RuntimeException
                        // because dynamicMethod cannot throw checked exceptions.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException so
                        // callers see a single parse-failure type.
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                // falls through: a finished merge returns the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // The parser is created lazily with double-checked locking. PARSER is volatile
                    // so other threads never see a half-built parser.
                    if (PARSER == null) {    synchronized (RouteSelection.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<RouteSelection>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is unsupported for this message.
            throw new UnsupportedOperationException();
        }


        /**
         * The shared default instance is made immutable once at class load. It backs every parse,
         * builder and reset above, so it must never be changed.
         */
        private static final RouteSelection DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RouteSelection();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RouteSelection getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<RouteSelection> PARSER;

        public static Parser<RouteSelection> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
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
                instance.clearType();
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
                instance.setType(value);
                return this;
            }
            public Builder setTypeBytes(ByteString value) {
                copyOnWrite();
                instance.setTypeBytes(value);
                return this;
            }
            public Builder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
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
                instance.setDescription(value);
                return this;
            }
            public Builder setDescriptionBytes(ByteString value) {
                copyOnWrite();
                instance.setDescriptionBytes(value);
                return this;
            }
            public Builder clearReason() {
                copyOnWrite();
                instance.clearReason();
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
                instance.setReason(value);
                return this;
            }
            public Builder setReasonBytes(ByteString value) {
                copyOnWrite();
                instance.setReasonBytes(value);
                return this;
            }
            public Builder clearReasonType() {
                copyOnWrite();
                instance.clearReasonType();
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
                instance.setReasonType(value);
                return this;
            }
            public Builder clearTimeSavings() {
                copyOnWrite();
                instance.clearTimeSavings();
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
                instance.setTimeSavings(value);
                return this;
            }
            public Builder clearCurrentRouteTime() {
                copyOnWrite();
                instance.clearCurrentRouteTime();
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
                instance.setCurrentRouteTime(value);
                return this;
            }
            public Builder clearPercentSavings() {
                copyOnWrite();
                instance.clearPercentSavings();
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
                instance.setPercentSavings(value);
                return this;
            }
            public Builder clearRerouteFrom() {
                copyOnWrite();
                instance.clearRerouteFrom();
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
                instance.setRerouteFrom(value);
                return this;
            }
            public Builder setRerouteFromBytes(ByteString value) {
                copyOnWrite();
                instance.setRerouteFromBytes(value);
                return this;
            }
            public Builder clearRerouteTo() {
                copyOnWrite();
                instance.clearRerouteTo();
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
                instance.setRerouteTo(value);
                return this;
            }
            public Builder setRerouteToBytes(ByteString value) {
                copyOnWrite();
                instance.setRerouteToBytes(value);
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
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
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
                    name_ = visitor.visitString(
                        hasName(), name_,
                        other.hasName(), other.name_);
                    stdName_ = visitor.visitString(
                        hasStdName(), stdName_,
                        other.hasStdName(), other.stdName_);
                    sign_ = visitor.visitMessage(sign_, other.sign_);
                    // Presence bits are ORed in only when merging, so a field set on either side
                    // stays marked present afterwards.
                    if (visitor == MergeFromVisitor
                        .INSTANCE) {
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
                            int tag = input.readTag();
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
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    name_ = s;
                                    break;
                                }
                                // Tag 18 is (2 << 3) | 2, for stdName. If it repeats, the last
                                // value wins as well.
                                case 18: {
                                    String s = input.readString();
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
                                    sign_ = input.readMessage(RoadSign.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(sign_);
                                        sign_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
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
                size += CodedOutputStream.computeStringSize(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeStringSize(2, getStdName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeMessageSize(3, getSign());
            }
            size += unknownFields.getSerializedSize();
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
                output.writeString(1, getName());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeString(2, getStdName());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, getSign());
            }
            unknownFields.writeTo(output);
        }
        public String getName() {
            return name_;
        }
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        public String getStdName() {
            return stdName_;
        }
        public ByteString getStdNameBytes() {
            return ByteString.copyFromUtf8(stdName_);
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
            name_ = value.toStringUtf8();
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
            stdName_ = value.toStringUtf8();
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
                sign_ = RoadSign.newBuilder(sign_).mergeFrom(value).buildPartial();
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
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GRoad parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
                instance.clearName();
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
                instance.setName(value);
                return this;
            }
            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }
            public Builder clearStdName() {
                copyOnWrite();
                instance.clearStdName();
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
                instance.setStdName(value);
                return this;
            }
            public Builder setStdNameBytes(ByteString value) {
                copyOnWrite();
                instance.setStdNameBytes(value);
                return this;
            }
            public Builder clearSign() {
                copyOnWrite();
                instance.clearSign();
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
                instance.setSign(value);
                return this;
            }
            public Builder setSign(
                RoadSign.Builder builderForValue) {
                copyOnWrite();
                instance.setSign(builderForValue);
                return this;
            }
            /**
             * Merges into any sign already set rather than replacing it. Use setSign to overwrite
             * it completely.
             */
            public Builder mergeSign(RoadSign value) {
                copyOnWrite();
                instance.mergeSign(value);
                return this;
            }
        }
    }

    public interface RoadSignOrBuilder extends
            MessageLiteOrBuilder {
        RoadSign.SignDirection getDirection();

        String getExtraText();

        ByteString getExtraTextBytes();

        String getText();

        ByteString getTextBytes();

        int getType();

        boolean hasDirection();

        boolean hasExtraText();

        boolean hasText();

        boolean hasType();
    }


    /**
     * Immutable message holding a sign's type, main text, extra text and direction, each optional
     * with its own presence bit. Changes are made through Builder.
     */
    public static final class RoadSign extends
            GeneratedMessageLite<RoadSign, RoadSign.Builder> implements
            RoadSignOrBuilder {
        /**
         * Strings start as "" rather than null, so the getters never return null for a field that
         * was never set.
         */
        private RoadSign() {
            text_ = "";
            extraText_ = "";
        }

        public enum SignDirection
                implements Internal.EnumLite {
            /**
             * <code>DIR_NONE = 0;</code>
             */
            DIR_NONE(0),
            /**
             * <code>DIR_N = 1;</code>
             */
            DIR_N(1),
            /**
             * <code>DIR_NW = 2;</code>
             */
            DIR_NW(2),
            /**
             * <code>DIR_NE = 3;</code>
             */
            DIR_NE(3),
            /**
             * <code>DIR_S = 4;</code>
             */
            DIR_S(4),
            /**
             * <code>DIR_SE = 5;</code>
             */
            DIR_SE(5),
            /**
             * <code>DIR_SW = 6;</code>
             */
            DIR_SW(6),
            /**
             * <code>DIR_W = 7;</code>
             */
            DIR_W(7),
            /**
             * <code>DIR_E = 8;</code>
             */
            DIR_E(8),
            ;

            /**
             * <code>DIR_NONE = 0;</code>
             */
            public static final int DIR_NONE_VALUE = 0;
            /**
             * <code>DIR_N = 1;</code>
             */
            public static final int DIR_N_VALUE = 1;
            /**
             * <code>DIR_NW = 2;</code>
             */
            public static final int DIR_NW_VALUE = 2;
            /**
             * <code>DIR_NE = 3;</code>
             */
            public static final int DIR_NE_VALUE = 3;
            /**
             * <code>DIR_S = 4;</code>
             */
            public static final int DIR_S_VALUE = 4;
            /**
             * <code>DIR_SE = 5;</code>
             */
            public static final int DIR_SE_VALUE = 5;
            /**
             * <code>DIR_SW = 6;</code>
             */
            public static final int DIR_SW_VALUE = 6;
            /**
             * <code>DIR_W = 7;</code>
             */
            public static final int DIR_W_VALUE = 7;
            /**
             * <code>DIR_E = 8;</code>
             */
            public static final int DIR_E_VALUE = 8;


            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static SignDirection valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null for any number outside 0..8. Callers must handle that null;
             * getDirection() and stream parsing both do.
             */
            public static SignDirection forNumber(int value) {
                switch (value) {
                    case 0:
                        return DIR_NONE;
                    case 1:
                        return DIR_N;
                    case 2:
                        return DIR_NW;
                    case 3:
                        return DIR_NE;
                    case 4:
                        return DIR_S;
                    case 5:
                        return DIR_SE;
                    case 6:
                        return DIR_SW;
                    case 7:
                        return DIR_W;
                    case 8:
                        return DIR_E;
                    default:
                        return null;
                }
            }

            /**
             * Used by the protobuf runtime to turn wire numbers back into constants. It goes
             * through forNumber, so it shares that null result for unknown numbers.
             */
            public static Internal.EnumLiteMap<SignDirection>
            internalGetValueMap() {
                return internalValueMap;
            }

            private static final Internal.EnumLiteMap<
                    SignDirection> internalValueMap =
                    new Internal.EnumLiteMap<SignDirection>() {
                        public SignDirection findValueByNumber(int number) {
                            return SignDirection.forNumber(number);
                        }
                    };

            private final int value;

            SignDirection(int value) {
                this.value = value;
            }
        }

        /**
         * One presence bit per optional field: 0x1 for type, 0x2 for text, 0x4 for extraText, 0x8
         * for direction. Every has*, set*, clear*, writeTo and getSerializedSize relies on this
         * mapping, so a field's bit must stay the same in all of them.
         */
        private int bitField0_;

        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;

        public boolean hasType() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        public int getType() {
            return type_;
        }

        private void setType(int value) {
            bitField0_ |= 0x00000001;
            type_ = value;
        }

        /**
         * Clearing sets the value back to 0 as well as dropping the bit, so a later unconditional
         * read gives 0 rather than a stale number.
         */
        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            type_ = 0;
        }

        public static final int TEXT_FIELD_NUMBER = 2;
        private String text_;

        public boolean hasText() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public String getText() {
            return text_;
        }

        public com.google.protobuf.ByteString
        getTextBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(text_);
        }

        /**
         * Null is refused because this field's absence is shown by the presence bit, not by a null
         * string.
         */
        private void setText(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            text_ = value;
        }

        /**
         * The bytes are converted to a String when they are stored. Only the text form is kept,
         * and later serialization encodes it again.
         */
        private void setTextBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            text_ = value.toStringUtf8();

        }

        /**
         * Resets text to the default instance's value, which is "", and drops the presence bit.
         * After this hasText() is false while getText() still returns "".
         */
        private void clearText() {
            bitField0_ = (bitField0_ & ~0x00000002);
            text_ = getDefaultInstance().getText();
        }

        public static final int EXTRATEXT_FIELD_NUMBER = 3;
        private String extraText_;

        public boolean hasExtraText() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public String getExtraText() {
            return extraText_;
        }

        public com.google.protobuf.ByteString
        getExtraTextBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(extraText_);
        }

        private void setExtraText(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            extraText_ = value;
        }

        private void setExtraTextBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000004;
            extraText_ = value.toStringUtf8();

        }

        /**
         * Same reset as clearText: extraText becomes "" and hasExtraText() turns false.
         */
        private void clearExtraText() {
            bitField0_ = (bitField0_ & ~0x00000004);
            extraText_ = getDefaultInstance().getExtraText();
        }

        public static final int DIRECTION_FIELD_NUMBER = 4;
        private int direction_;

        public boolean hasDirection() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * Unknown direction numbers fall back to {@link SignDirection#DIR_NONE}.
         */
        public SignDirection getDirection() {
            SignDirection result = SignDirection.forNumber(direction_);
            return result == null ? SignDirection.DIR_NONE : result;
        }

        /**
         * Only known constants can be passed here, so a direction set through this path always
         * maps back through forNumber.
         */
        private void setDirection(SignDirection value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000008;
            direction_ = value.getNumber();
        }

        /**
         * direction_ becomes 0, which maps to DIR_NONE, and hasDirection() turns false.
         */
        private void clearDirection() {
            bitField0_ = (bitField0_ & ~0x00000008);
            direction_ = 0;
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order 1 to 4, followed
         * by any unknown fields. An unset field is left out entirely, even if its value is
         * non-default.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                output.writeEnum(1, type_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.writeString(2, getText());
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.writeString(3, getExtraText());
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                output.writeEnum(4, direction_);
            }
            // Unknown fields are written last so that data this class does not model survives a
            // round trip.
            unknownFields.writeTo(output);
        }

        /**
         * The size is computed once and cached. This is sound only because a built message does
         * not change after that point; every mutation goes through the Builder's copy.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value of -1 means no size has been cached yet.
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream.computeEnumSize(1, type_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.computeStringSize(2, getText());
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.computeStringSize(3, getExtraText());
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.computeEnumSize(4, direction_);
            }
            // Unknown fields kept from parsing, including unrecognized direction numbers, add to
            // the size. This keeps the size in step with what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static RoadSign parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoadSign parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoadSign parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RoadSign parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RoadSign parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RoadSign parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoadSign parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static RoadSign parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a length prefix first, then exactly that many bytes as one message, so several
         * messages can follow each other on one stream.
         */
        public static RoadSign parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RoadSign parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RoadSign parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static RoadSign parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        /**
         * Builders start from the default instance; copyOnWrite in each setter keeps that shared
         * instance untouched.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the defaults, then merges prototype, so only fields present in prototype are
         * copied.
         */
        public static Builder newBuilder(RoadSign prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Shared, frozen, empty instance. It seeds every Builder and parse, and backs the clear*
         * resets of the string fields. It must be built and made immutable before any use, which
         * the static initializer guarantees.
         */
        private static final RoadSign DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new RoadSign();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static RoadSign getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RoadSign> PARSER;

        public static com.google.protobuf.Parser<RoadSign> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point the runtime calls for creation, merging, parsing and parser lookup
         * on this type.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new RoadSign();
                }
                // A non-null result means the message counts as initialized. RoadSign has no
                // required fields, so this case always answers yes.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Combines this message with other field by field through the visitor. The result
                // is this instance, now changed.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RoadSign other = (RoadSign) arg1;
                    type_ = visitor.visitInt(hasType(), type_, other.hasType(), other.type_);
                    text_ = visitor.visitString(hasText(), text_, other.hasText(), other.text_);
                    extraText_ = visitor.visitString(hasExtraText(), extraText_, other.hasExtraText(), other.extraText_);
                    direction_ = visitor.visitInt(hasDirection(), direction_, other.hasDirection(), other.direction_);
                    // Presence bits are OR-ed only during a merge. Any field set in other becomes
                    // present here, and fields already set stay present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tag after tag into this mutable instance until the input ends. When a
                // field number repeats, the later value overwrites the earlier one. No return sits
                // at the end of this case, so control falls through and returns the default
                // instance.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 marks the end of the input, so the loop stops here.
                                case 0: {
                                    done = true;
                                    break;
                                }
                                default: {
                                    // Tags that no case matches go through parseUnknownField. A
                                    // false result ends the loop, so parsing stops there rather
                                    // than reading past it.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0).
                                case 8: {
                                    bitField0_ |= 0x00000001;
                                    type_ = input.readInt32();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2,
                                // length-delimited).
                                case 18: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000002;
                                    text_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
                                case 26: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000004;
                                    extraText_ = s;
                                    break;
                                }
                                // Tag 32 is field 4 with wire type 0 (4 << 3 | 0). A number
                                // outside 0..8 is not stored in direction_ and its bit stays
                                // clear, so hasDirection() reports false for it while the raw
                                // value still travels with the message.
                                case 32: {
                                    int rawValue = input.readEnum();
                                    // Unknown enum numbers are kept as unknown fields.
                                    if (SignDirection.forNumber(rawValue) == null) {
                                        super.mergeVarintField(4, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000008;
                                        direction_ = rawValue;
                                    }
                                    break;
                                }
                            }
                        } catch (
                                com.google.protobuf.InvalidProtocolBufferException e) {
                            // The partly filled message is attached to the exception before it is
                            // rethrown. The unchecked wrapper lets the exception leave
                            // dynamicMethod, which declares no checked exceptions.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (java.io.IOException e) {
                            // Other I/O failures are rewrapped as a protocol exception first, so
                            // callers see a single failure type.
                            com.google.protobuf.InvalidProtocolBufferException wrapped =
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked lazy creation. PARSER is volatile, so a thread that sees it
                // non-null also sees a fully built parser. The second check inside the lock stops
                // two threads from each building one.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (RoadSign.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<RoadSign>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Any method kind not handled above is rejected.
            throw new UnsupportedOperationException();
        }

        /**
         * Mutable front for RoadSign. Each setter and clearer calls copyOnWrite first, so an
         * instance already handed out is never changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RoadSign, Builder> implements
                RoadSignOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasType() {
                return instance.hasType();
            }

            public int getType() {
                return instance.getType();
            }

            public Builder setType(int value) {
                // Must come before the change; otherwise the write could land on a message that
                // other code already holds.
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public boolean hasText() {
                return instance.hasText();
            }

            public String getText() {
                return instance.getText();
            }

            public com.google.protobuf.ByteString
            getTextBytes() {
                return instance.getTextBytes();
            }

            public Builder setText(
                    String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }

            public Builder setTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }

            public boolean hasExtraText() {
                return instance.hasExtraText();
            }

            public String getExtraText() {
                return instance.getExtraText();
            }

            public com.google.protobuf.ByteString
            getExtraTextBytes() {
                return instance.getExtraTextBytes();
            }

            public Builder setExtraText(
                    String value) {
                copyOnWrite();
                instance.setExtraText(value);
                return this;
            }

            public Builder setExtraTextBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setExtraTextBytes(value);
                return this;
            }

            public Builder clearExtraText() {
                copyOnWrite();
                instance.clearExtraText();
                return this;
            }

            public boolean hasDirection() {
                return instance.hasDirection();
            }

            public SignDirection getDirection() {
                return instance.getDirection();
            }

            public Builder setDirection(SignDirection value) {
                copyOnWrite();
                instance.setDirection(value);
                return this;
            }

            public Builder clearDirection() {
                copyOnWrite();
                instance.clearDirection();
                return this;
            }
        }
    }

    /**
     * Tags: 1..17
     */
    public static final class GLink extends
        GeneratedMessageLite<
            GLink, GLink.Builder> implements
        GLinkOrBuilder {
        /**
         * Both lists start as shared empty lists; the first add or remove replaces them with a
         * mutable copy.
         */
        private GLink() {
            exit_ = emptyProtobufList();
            nameIndex_ = emptyIntList();
        }

        private int bitField0_;

        public static final int LINKID_FIELD_NUMBER = 1;
        private int linkId_;

        private void clearLinkId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            linkId_ = 0;
        }

        public static final int SHAPECOUNT_FIELD_NUMBER = 2;
        private int shapeCount_;

        private void clearShapeCount() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shapeCount_ = 0;
        }

        public static final int LENGTH_FIELD_NUMBER = 3;
        private float length_;

        private void clearLength() {
            bitField0_ = (bitField0_ & ~0x00000004);
            length_ = 0F;
        }

        public static final int SPEED_FIELD_NUMBER = 4;
        private float speed_;

        private void clearSpeed() {
            bitField0_ = (bitField0_ & ~0x00000008);
            speed_ = 0F;
        }

        public static final int SPEEDLIMIT_FIELD_NUMBER = 5;
        private int speedLimit_;

        private void clearSpeedLimit() {
            bitField0_ = (bitField0_ & ~0x00000010);
            speedLimit_ = 0;
        }

        public static final int DRIVEABILITY_FIELD_NUMBER = 6;
        private int driveability_;

        /**
         * Stores the constant's number, so only values with a defined constant can be set this
         * way.
         */
        private void setDriveability(AutoUse value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000020;
            driveability_ = value.getNumber();
        }

        private void clearDriveability() {
            bitField0_ = (bitField0_ & ~0x00000020);
            driveability_ = 0;
        }

        public static final int SHAPEINDEX_FIELD_NUMBER = 7;
        private int shapeIndex_;

        private void clearShapeIndex() {
            bitField0_ = (bitField0_ & ~0x00000040);
            shapeIndex_ = 0;
        }

        public static final int BEGINNODE_FIELD_NUMBER = 8;
        private int beginNode_;

        private void setBeginNode(int value) {
            bitField0_ |= 0x00000080;
            beginNode_ = value;
        }

        private void clearBeginNode() {
            bitField0_ = (bitField0_ & ~0x00000080);
            beginNode_ = 0;
        }

        public static final int ENDNODE_FIELD_NUMBER = 9;
        private int endNode_;

        private void setEndNode(int value) {
            bitField0_ |= 0x00000100;
            endNode_ = value;
        }

        private void clearEndNode() {
            bitField0_ = (bitField0_ & ~0x00000100);
            endNode_ = 0;
        }

        public static final int ATTRIBUTES_FIELD_NUMBER = 10;
        private int attributes_;

        private void setAttributes(int value) {
            bitField0_ |= 0x00000200;
            attributes_ = value;
        }

        private void clearAttributes() {
            bitField0_ = (bitField0_ & ~0x00000200);
            attributes_ = 0;
        }

        public static final int EXIT_FIELD_NUMBER = 11;
        private Internal.ProtobufList<GExit> exit_;

        /**
         * Shared or frozen lists are copied before any change, so the default instance and already
         * built messages never see edits.
         */
        private void ensureExitIsMutable() {
            if (!exit_.isModifiable()) {
                exit_ =
                        GeneratedMessageLite.mutableCopy(exit_);
            }
        }

        /**
         * Null elements are refused so the list never holds a null message.
         */
        private void addExit(GExit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExitIsMutable();
            exit_.add(value);
        }

        private void addAllExit(
                Iterable<? extends GExit> values) {
            ensureExitIsMutable();
            AbstractMessageLite.addAll(
                    values, exit_);
        }

        /**
         * Clearing swaps in the shared empty list instead of emptying the current one in place,
         * which could still be shared.
         */
        private void clearExit() {
            exit_ = emptyProtobufList();
        }

        /**
         * Throws for an index outside the list, as the list's own remove does.
         */
        private void removeExit(int index) {
            ensureExitIsMutable();
            exit_.remove(index);
        }

        public static final int BEGINTURNDIR_FIELD_NUMBER = 12;
        private int beginTurnDir_;

        private void setBeginTurnDir(int value) {
            bitField0_ |= 0x00000400;
            beginTurnDir_ = value;
        }

        private void clearBeginTurnDir() {
            bitField0_ = (bitField0_ & ~0x00000400);
            beginTurnDir_ = 0;
        }

        public static final int ENDTURNDIR_FIELD_NUMBER = 13;
        private int endTurnDir_;

        private void setEndTurnDir(int value) {
            bitField0_ |= 0x00000800;
            endTurnDir_ = value;
        }

        private void clearEndTurnDir() {
            bitField0_ = (bitField0_ & ~0x00000800);
            endTurnDir_ = 0;
        }

        public static final int NAMEINDEX_FIELD_NUMBER = 14;
        private Internal.IntList nameIndex_;

        /**
         * Separate cached size for the nameIndex list, where -1 means not yet computed.
         */
        private int nameIndexMemoizedSerializedSize = -1;

        private void ensureNameIndexIsMutable() {
            if (!nameIndex_.isModifiable()) {
                nameIndex_ =
                        GeneratedMessageLite.mutableCopy(nameIndex_);
            }
        }

        /**
         * Values are stored as primitive ints in an IntList, so no boxing happens per element.
         */
        private void addNameIndex(int value) {
            ensureNameIndexIsMutable();
            nameIndex_.addInt(value);
        }

        private void addAllNameIndex(
                Iterable<? extends Integer> values) {
            ensureNameIndexIsMutable();
            AbstractMessageLite.addAll(
                    values, nameIndex_);
        }

        private void clearNameIndex() {
            nameIndex_ = emptyIntList();
        }

        /**
         * Same field name as RoadSign's type, but here it is field 15 with presence bit 0x1000.
         */
        public static final int TYPE_FIELD_NUMBER = 15;
        private int type_;

        private void clearType() {
            bitField0_ = (bitField0_ & ~0x00001000);
            type_ = 0;
        }

        public static final int RECOMMENDEDSPEED_FIELD_NUMBER = 16;
        private int recommendedSpeed_;

        private void clearRecommendedSpeed() {
            bitField0_ = (bitField0_ & ~0x00002000);
            recommendedSpeed_ = 0;
        }

        public static final int SCHOOLZONESPEED_FIELD_NUMBER = 17;
        private int schoolZoneSpeed_;

        private void clearSchoolZoneSpeed() {
            bitField0_ = (bitField0_ & ~0x00004000);
            schoolZoneSpeed_ = 0;
        }

        /**
         * Frozen empty GLink used as the starting point for builders and parsing.
         */
        private static final GLink DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GLink();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static GLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GLink.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GLink parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GLink parseFrom(ByteBuffer byteBuffer)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        /**
         * Created lazily and shared; volatile so every thread sees a parser only after it is fully
         * built.
         */
        private static volatile com.google.protobuf.Parser<GLink> PARSER;

        public static com.google.protobuf.Parser<GLink> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * <pre>
         * Link ID
         * </pre>
         */
        @Override
        public boolean hasLinkId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getLinkId() {
            return linkId_;
        }

        private void setLinkId(int value) {
            bitField0_ |= 0x00000001;
            linkId_ = value;
        }

        /**
         * <pre>
         * Shape count
         * </pre>
         */
        @Override
        public boolean hasShapeCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getShapeCount() {
            return shapeCount_;
        }

        private void setShapeCount(int value) {
            bitField0_ |= 0x00000002;
            shapeCount_ = value;
        }

        /**
         * <pre>
         * Link length
         * </pre>
         */
        @Override
        public boolean hasLength() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public float getLength() {
            return length_;
        }

        private void setLength(float value) {
            bitField0_ |= 0x00000004;
            length_ = value;
        }

        /**
         * <pre>
         * Speed of link
         * </pre>
         */
        @Override
        public boolean hasSpeed() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public float getSpeed() {
            return speed_;
        }

        private void setSpeed(float value) {
            bitField0_ |= 0x00000008;
            speed_ = value;
        }

        /**
         * <pre>
         * The speed limit of this link
         * </pre>
         */
        @Override
        public boolean hasSpeedLimit() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getSpeedLimit() {
            return speedLimit_;
        }

        private void setSpeedLimit(int value) {
            bitField0_ |= 0x00000010;
            speedLimit_ = value;
        }

        /**
         * <pre>
         * Driveability of this link, NONE when unset or unknown
         * </pre>
         */
        @Override
        public boolean hasDriveability() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * An unset field and an unknown stored number both read as NONE. Use hasDriveability() to
         * tell these cases apart from a real NONE.
         */
        @Override
        public AutoUse getDriveability() {
            AutoUse result = AutoUse.forNumber(driveability_);
            return result == null ? AutoUse.NONE : result;
        }

        /**
         * <pre>
         * Shape index of this link
         * </pre>
         */
        @Override
        public boolean hasShapeIndex() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public int getShapeIndex() {
            return shapeIndex_;
        }

        private void setShapeIndex(int value) {
            bitField0_ |= 0x00000040;
            shapeIndex_ = value;
        }

        /**
         * <pre>
         * Begin node of this link
         * </pre>
         */
        @Override
        public boolean hasBeginNode() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public int getBeginNode() {
            return beginNode_;
        }

        /**
         * <pre>
         * End node of this link
         * </pre>
         */
        @Override
        public boolean hasEndNode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public int getEndNode() {
            return endNode_;
        }

        /**
         * <pre>
         * Misc attributes for this link
         * </pre>
         */
        @Override
        public boolean hasAttributes() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public int getAttributes() {
            return attributes_;
        }

        /**
         * <pre>
         * Exits of this link
         * </pre>
         */
        @Override
        public List<GExit> getExitList() {
            return exit_;
        }

        public List<? extends GExitOrBuilder>
        getExitOrBuilderList() {
            return exit_;
        }

        @Override
        public int getExitCount() {
            return exit_.size();
        }

        @Override
        public GExit getExit(int index) {
            return exit_.get(index);
        }

        public GExitOrBuilder getExitOrBuilder(
            int index) {
            return exit_.get(index);
        }

        /**
         * A null exit is rejected. The list itself is copied on first write if it is still shared
         * or frozen.
         */
        private void setExit(
            int index, GExit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExitIsMutable();
            exit_.set(index, value);
        }

        /**
         * builderForValue must not be null; the exit is built at the moment of the call, so later
         * edits to the builder do not reach this list.
         */
        private void setExit(
            int index, GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.set(index, builderForValue.build());
        }

        private void addExit(
            int index, GExit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExitIsMutable();
            exit_.add(index, value);
        }

        private void addExit(
            GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.add(builderForValue.build());
        }

        private void addExit(
            int index, GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.add(index, builderForValue.build());
        }

        /**
         * <pre>
         * Turn direction onto link
         * </pre>
         */
        @Override
        public boolean hasBeginTurnDir() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public int getBeginTurnDir() {
            return beginTurnDir_;
        }

        /**
         * <pre>
         * Turn direction off of link
         * </pre>
         */
        @Override
        public boolean hasEndTurnDir() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public int getEndTurnDir() {
            return endTurnDir_;
        }

        /**
         * <pre>
         * Name indexes of the link
         * </pre>
         */
        @Override
        public List<Integer>
        getNameIndexList() {
            return nameIndex_;
        }

        @Override
        public int getNameIndexCount() {
            return nameIndex_.size();
        }

        @Override
        public int getNameIndex(int index) {
            return nameIndex_.getInt(index);
        }

        private void setNameIndex(
            int index, int value) {
            ensureNameIndexIsMutable();
            nameIndex_.setInt(index, value);
        }

        /**
         * <pre>
         * The type of this link, STREET when unset or unknown
         * </pre>
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * An unset field and an unknown number both read as STREET. Use hasType() to tell these
         * cases apart from a real STREET.
         */
        @Override
        public LinkType getType() {
            LinkType result = LinkType.forNumber(type_);
            return result == null ? LinkType.STREET : result;
        }

        /**
         * A null LinkType is rejected before the presence bit is set, so a failed call leaves the
         * message unchanged.
         */
        private void setType(LinkType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            type_ = value.getNumber();
        }

        /**
         * <pre>
         * Recommended speed of link
         * </pre>
         */
        @Override
        public boolean hasRecommendedSpeed() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public int getRecommendedSpeed() {
            return recommendedSpeed_;
        }

        private void setRecommendedSpeed(int value) {
            bitField0_ |= 0x00002000;
            recommendedSpeed_ = value;
        }

        /**
         * <pre>
         * Speed in school zones
         * </pre>
         */
        @Override
        public boolean hasSchoolZoneSpeed() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public int getSchoolZoneSpeed() {
            return schoolZoneSpeed_;
        }

        private void setSchoolZoneSpeed(int value) {
            bitField0_ |= 0x00004000;
            schoolZoneSpeed_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GLink();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // After MAKE_IMMUTABLE, both lists are frozen. Parsing or setters must copy them
                // before changing them again, which is what the mutability checks do.
                case MAKE_IMMUTABLE:
                    exit_.makeImmutable();
                    nameIndex_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new GLink.Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GLink other = (GLink) arg1;
                    linkId_ = visitor.visitInt(hasLinkId(), linkId_, other.hasLinkId(), other.linkId_);
                    shapeCount_ = visitor.visitInt(hasShapeCount(), shapeCount_, other.hasShapeCount(), other.shapeCount_);
                    length_ = visitor.visitFloat(hasLength(), length_, other.hasLength(), other.length_);
                    speed_ = visitor.visitFloat(hasSpeed(), speed_, other.hasSpeed(), other.speed_);
                    speedLimit_ = visitor.visitInt(hasSpeedLimit(), speedLimit_, other.hasSpeedLimit(), other.speedLimit_);
                    driveability_ = visitor.visitInt(hasDriveability(), driveability_, other.hasDriveability(),
                        other.driveability_);
                    shapeIndex_ = visitor.visitInt(hasShapeIndex(), shapeIndex_, other.hasShapeIndex(), other.shapeIndex_);
                    beginNode_ = visitor.visitInt(hasBeginNode(), beginNode_, other.hasBeginNode(), other.beginNode_);
                    endNode_ = visitor.visitInt(hasEndNode(), endNode_, other.hasEndNode(), other.endNode_);
                    attributes_ = visitor.visitInt(hasAttributes(), attributes_, other.hasAttributes(), other.attributes_);
                    exit_ = visitor.visitList(exit_, other.exit_);
                    beginTurnDir_ = visitor.visitInt(hasBeginTurnDir(), beginTurnDir_, other.hasBeginTurnDir(),
                        other.beginTurnDir_);
                    endTurnDir_ = visitor.visitInt(hasEndTurnDir(), endTurnDir_, other.hasEndTurnDir(), other.endTurnDir_);
                    nameIndex_ = visitor.visitIntList(nameIndex_, other.nameIndex_);
                    type_ = visitor.visitInt(hasType(), type_, other.hasType(), other.type_);
                    recommendedSpeed_ = visitor.visitInt(hasRecommendedSpeed(), recommendedSpeed_,
                        other.hasRecommendedSpeed(), other.recommendedSpeed_);
                    schoolZoneSpeed_ = visitor.visitInt(hasSchoolZoneSpeed(), schoolZoneSpeed_,
                        other.hasSchoolZoneSpeed(), other.schoolZoneSpeed_);
                    // Presence bits are combined only for a merge. For a merge, a field set on
                    // either side stays set.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 marks the end of input. It is never a valid field
                                // tag, because field numbers start at 1.
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    bitField0_ |= 0x00000001;
                                    linkId_ = input.readInt32();
                                    break;
                                case 16:
                                    bitField0_ |= 0x00000002;
                                    shapeCount_ = input.readInt32();
                                    break;
                                // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), a fixed 32-bit
                                // float. Tag 37 is field 4 in the same form, for speed.
                                case 29:
                                    bitField0_ |= 0x00000004;
                                    length_ = input.readFloat();
                                    break;
                                case 37:
                                    bitField0_ |= 0x00000008;
                                    speed_ = input.readFloat();
                                    break;
                                case 40:
                                    bitField0_ |= 0x00000010;
                                    speedLimit_ = input.readInt32();
                                    break;
                                // Tag 48 is field 6 as a varint. A number that AutoUse does not
                                // know is not stored in driveability_ and its presence bit stays
                                // clear, so hasDriveability() is false and getDriveability()
                                // returns NONE. The raw value is still kept with the unknown
                                // fields, so it is written back out on serialization.
                                case 48: {
                                    int rawValue = input.readEnum();
                                    if (AutoUse.forNumber(rawValue) == null) {
                                        // unknown enum values are kept as unknown fields
                                        super.mergeVarintField(6, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000020;
                                        driveability_ = rawValue;
                                    }
                                    break;
                                }
                                case 56:
                                    bitField0_ |= 0x00000040;
                                    shapeIndex_ = input.readInt32();
                                    break;
                                case 64:
                                    bitField0_ |= 0x00000080;
                                    beginNode_ = input.readInt32();
                                    break;
                                case 72:
                                    bitField0_ |= 0x00000100;
                                    endNode_ = input.readInt32();
                                    break;
                                case 80:
                                    bitField0_ |= 0x00000200;
                                    attributes_ = input.readInt32();
                                    break;
                                // Tag 90 is field 11, length-delimited, holding one GExit. Each
                                // occurrence adds one exit, so repeated tags build up the list in
                                // stream order.
                                case 90:
                                    // A list parsed earlier may have been made immutable, so a
                                    // mutable copy is taken before the first add.
                                    if (!exit_.isModifiable()) {
                                        exit_ = GeneratedMessageLite.mutableCopy(exit_);
                                    }
                                    exit_.add(input.readMessage(GExit.parser(), extensionRegistry));
                                    break;
                                case 96:
                                    bitField0_ |= 0x00000400;
                                    beginTurnDir_ = input.readInt32();
                                    break;
                                case 104:
                                    bitField0_ |= 0x00000800;
                                    endTurnDir_ = input.readInt32();
                                    break;
                                // Tag 112 is field 14 with wire type 0 (14 << 3 | 0), the unpacked
                                // form of the same list. Parsers must accept both forms, and
                                // either form appends to the same list.
                                case 112:
                                    if (!nameIndex_.isModifiable()) {
                                        nameIndex_ = GeneratedMessageLite.mutableCopy(nameIndex_);
                                    }
                                    nameIndex_.addInt(input.readInt32());
                                    break;
                                case 114: {
                                    // packed name indexes
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    // The list is copied only when the block actually holds data,
                                    // so an empty packed block leaves a shared empty list
                                    // untouched.
                                    if (!nameIndex_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        nameIndex_ = GeneratedMessageLite.mutableCopy(nameIndex_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        nameIndex_.addInt(input.readInt32());
                                    }
                                    input.popLimit(limit);
                                    break;
                                }
                                // Tag 120 is field 15 as a varint, handled like driveability. An
                                // unknown LinkType number goes to the unknown fields, and
                                // getType() then falls back to STREET.
                                case 120: {
                                    int rawValue = input.readEnum();
                                    if (LinkType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(15, rawValue);
                                    } else {
                                        bitField0_ |= 0x00001000;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                // Fields 16 and 17 have tags 128 and 136, which no longer fit in
                                // one byte. Their tag numbers are still field << 3, for example 16
                                // << 3 = 128.
                                case 128:
                                    bitField0_ |= 0x00002000;
                                    recommendedSpeed_ = input.readInt32();
                                    break;
                                case 136:
                                    bitField0_ |= 0x00004000;
                                    schoolZoneSpeed_ = input.readInt32();
                                    break;
                                // Any other tag is kept as an unknown field. Parsing stops when
                                // the helper returns false, which happens at an end-group tag.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // The parser is created lazily with double-checked locking. The volatile field
                // makes sure other threads see a fully built parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (GLink.class) {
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

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // This call has no use for its return value; it fills nameIndexMemoizedSerializedSize,
            // which the packed name index header below depends on.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, linkId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, shapeCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeFloat(4, speed_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt32(5, speedLimit_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeEnum(6, driveability_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, shapeIndex_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, beginNode_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(9, endNode_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, attributes_);
            }
            // Exits are written one tag 11 entry per element, in list order, so a reparse produces
            // the same order.
            for (int i = 0; i < exit_.size(); i++) {
                output.writeMessage(11, exit_.get(i));
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(12, beginTurnDir_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeInt32(13, endTurnDir_);
            }
            // Name indexes are always written in packed form: tag 114 first, then the byte length
            // that getSerializedSize stored in nameIndexMemoizedSerializedSize, then each value.
            // This is why writeTo begins by calling getSerializedSize. Without that call the
            // stored length could still be -1 on the first write.
            if (getNameIndexList().size() > 0) {
                output.writeUInt32NoTag(114);
                output.writeUInt32NoTag(nameIndexMemoizedSerializedSize);
            }
            for (int i = 0; i < nameIndex_.size(); i++) {
                output.writeInt32NoTag(nameIndex_.getInt(i));
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeEnum(15, type_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeInt32(16, recommendedSpeed_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(17, schoolZoneSpeed_);
            }
            // Unknown fields kept during parsing, including unrecognised enum numbers, are written
            // last.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is computed once and cached. The message is not changed after it is built,
            // so the cached value stays valid; -1 means it has not been computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeInt32Size(1, linkId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeInt32Size(2, shapeCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeFloatSize(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeFloatSize(4, speed_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .computeInt32Size(5, speedLimit_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeEnumSize(6, driveability_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeInt32Size(7, shapeIndex_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeInt32Size(8, beginNode_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeInt32Size(9, endNode_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeInt32Size(10, attributes_);
            }
            for (int i = 0; i < exit_.size(); i++) {
                size += CodedOutputStream
                    .computeMessageSize(11, exit_.get(i));
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeInt32Size(12, beginTurnDir_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .computeInt32Size(13, endTurnDir_);
            }
            {
                // dataSize counts only the packed values. For example, three indexes that each
                // take one byte give dataSize 3, and the field then adds 1 byte for tag 114 plus 1
                // byte for the length, 5 bytes in all. An empty list adds nothing and writes no
                // header.
                int dataSize = 0;
                for (int i = 0; i < nameIndex_.size(); i++) {
                    dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(nameIndex_.getInt(i));
                }
                size += dataSize;
                if (!getNameIndexList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
                }
                nameIndexMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .computeEnumSize(15, type_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                    .computeInt32Size(16, recommendedSpeed_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                    .computeInt32Size(17, schoolZoneSpeed_);
            }
            // The unknown fields count toward the size so that it matches what writeTo emits.
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        public static GLink parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static GLink parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static GLink parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static GLink parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The stream starts with a varint length prefix; only that many bytes are parsed as this
         * message.
         */
        public static GLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GLink parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static GLink parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The returned builder starts from the default instance, and prototype's set fields and
         * lists are merged into it.
         */
        public static GLink.Builder newBuilder(GLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Each constant's number is its wire value, so renumbering or reusing a number breaks
         * reading of data that is already stored or sent; add new kinds with new numbers.
         */
        public enum LinkType implements Internal.EnumLite {
            /**
             * <code>STREET = 0;</code>
             */
            STREET(0),
            /**
             * <code>RAIL = 1;</code>
             */
            RAIL(1),
            /**
             * <code>TRANSIT_CONNECTION = 2;</code>
             */
            TRANSIT_CONNECTION(2),
            /**
             * <code>RAMP = 3;</code>
             */
            RAMP(3),
            /**
             * <code>TURNLANE = 4;</code>
             */
            TURNLANE(4),
            /**
             * <code>INTERNAL = 5;</code>
             */
            INTERNAL(5),
            /**
             * <code>BUS = 6;</code>
             */
            BUS(6),
            /**
             * The lone semicolon ends the constant list; new constants go above it and need a
             * matching case in forNumber and a _VALUE constant.
             */
            ;

            /**
             * <code>STREET = 0;</code>
             */
            public static final int STREET_VALUE = 0;
            /**
             * <code>RAIL = 1;</code>
             */
            public static final int RAIL_VALUE = 1;
            /**
             * <code>TRANSIT_CONNECTION = 2;</code>
             */
            public static final int TRANSIT_CONNECTION_VALUE = 2;
            /**
             * <code>RAMP = 3;</code>
             */
            public static final int RAMP_VALUE = 3;
            /**
             * <code>TURNLANE = 4;</code>
             */
            public static final int TURNLANE_VALUE = 4;
            /**
             * <code>INTERNAL = 5;</code>
             */
            public static final int INTERNAL_VALUE = 5;
            /**
             * <code>BUS = 6;</code>
             */
            public static final int BUS_VALUE = 6;


            /**
             * Returns the wire number, which is also the matching _VALUE constant, for example 6
             * for BUS.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LinkType valueOf(int value) {
                // Kept only for older callers; it behaves exactly like forNumber, null result
                // included.
                return forNumber(value);
            }

            public static LinkType forNumber(int value) {
                switch (value) {
                    case 0: return STREET;
                    case 1: return RAIL;
                    case 2: return TRANSIT_CONNECTION;
                    case 3: return RAMP;
                    case 4: return TURNLANE;
                    case 5: return INTERNAL;
                    case 6: return BUS;
                    // Numbers outside 0 to 6 give null rather than an exception, so every caller
                    // must check for null before using the result; a value from a newer schema
                    // lands here as null.
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LinkType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup table that the protobuf runtime uses to turn wire numbers into constants; it
             * gives the same null for unknown numbers as forNumber.
             */
            private static final Internal.EnumLiteMap<
                    LinkType> internalValueMap =
                    new Internal.EnumLiteMap<LinkType>() {
                        public LinkType findValueByNumber(int number) {
                            return LinkType.forNumber(number);
                        }
                    };

            private final int value;

            private LinkType(int value) {
                this.value = value;
            }
        }

        /**
         * The numbers are wire values, as with LinkType; NONE is 0 and so is what a field with no
         * value set reads as.
         */
        public enum AutoUse implements Internal.EnumLite {
            /**
             * <code>NONE = 0;</code>
             */
            NONE(0),
            /**
             * <code>ONEWAYFORWARD = 1;</code>
             */
            ONEWAYFORWARD(1),
            /**
             * <code>ONEWAYREVERSE = 2;</code>
             */
            ONEWAYREVERSE(2),
            /**
             * <code>BOTH = 3;</code>
             */
            BOTH(3),
            /**
             * New constants go above this line together with a case in forNumber and a _VALUE
             * constant, or they will never be read back from the wire.
             */
            ;

            /**
             * <code>NONE = 0;</code>
             */
            public static final int NONE_VALUE = 0;
            /**
             * <code>ONEWAYFORWARD = 1;</code>
             */
            public static final int ONEWAYFORWARD_VALUE = 1;
            /**
             * <code>ONEWAYREVERSE = 2;</code>
             */
            public static final int ONEWAYREVERSE_VALUE = 2;
            /**
             * <code>BOTH = 3;</code>
             */
            public static final int BOTH_VALUE = 3;


            /**
             * Returns the wire number, for example 3 for BOTH.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static AutoUse valueOf(int value) {
                return forNumber(value);
            }

            public static AutoUse forNumber(int value) {
                switch (value) {
                    case 0: return NONE;
                    case 1: return ONEWAYFORWARD;
                    case 2: return ONEWAYREVERSE;
                    case 3: return BOTH;
                    // Numbers outside 0 to 3 give null rather than an exception, so callers must
                    // handle null, for example a driveability code of 4 from a newer sender.
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<AutoUse>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Same role as the LinkType table: maps wire numbers to AutoUse constants and gives
             * null for unknown ones.
             */
            private static final Internal.EnumLiteMap<
                    AutoUse> internalValueMap =
                    new Internal.EnumLiteMap<AutoUse>() {
                        public AutoUse findValueByNumber(int number) {
                            return AutoUse.forNumber(number);
                        }
                    };

            private final int value;

            private AutoUse(int value) {
                this.value = value;
            }
        }

        /**
         * Builds GLink messages; every setter returns this so calls can be chained, and every
         * getter reads the current working message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GLink, Builder> implements
                GLinkOrBuilder {
            private Builder() {
                // The builder starts from the shared empty default message and only gets a private
                // copy on its first change, so a builder that is never changed allocates nothing.
                super(DEFAULT_INSTANCE);
            }


            /**
             * Tells whether the link id was set, since getLinkId alone can't tell an unset field
             * from one set to 0.
             */
            public boolean hasLinkId() {
                return instance.hasLinkId();
            }
            public int getLinkId() {
                return instance.getLinkId();
            }
            public Builder setLinkId(int value) {
                // copyOnWrite must run before each change so a message already handed out by
                // build(), or the shared default instance, is never changed behind its holder's
                // back; dropping it would let one builder corrupt other messages.
                copyOnWrite();
                instance.setLinkId(value);
                return this;
            }
            /**
             * Clearing makes hasLinkId false again; it is not the same as setting 0.
             */
            public Builder clearLinkId() {
                copyOnWrite();
                instance.clearLinkId();
                return this;
            }

            public boolean hasShapeIndex() {
                return instance.hasShapeIndex();
            }
            public int getShapeIndex() {
                return instance.getShapeIndex();
            }
            public Builder setShapeIndex(int value) {
                copyOnWrite();
                instance.setShapeIndex(value);
                return this;
            }
            public Builder clearShapeIndex() {
                copyOnWrite();
                instance.clearShapeIndex();
                return this;
            }

            public boolean hasShapeCount() {
                return instance.hasShapeCount();
            }
            public int getShapeCount() {
                return instance.getShapeCount();
            }
            public Builder setShapeCount(int value) {
                copyOnWrite();
                instance.setShapeCount(value);
                return this;
            }
            public Builder clearShapeCount() {
                copyOnWrite();
                instance.clearShapeCount();
                return this;
            }

            public boolean hasLength() {
                return instance.hasLength();
            }
            public float getLength() {
                return instance.getLength();
            }
            public Builder setLength(float value) {
                copyOnWrite();
                instance.setLength(value);
                return this;
            }
            public Builder clearLength() {
                copyOnWrite();
                instance.clearLength();
                return this;
            }

            public boolean hasSpeed() {
                return instance.hasSpeed();
            }
            public float getSpeed() {
                return instance.getSpeed();
            }
            public Builder setSpeed(float value) {
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }
            public Builder clearSpeed() {
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }

            public boolean hasSpeedLimit() {
                return instance.hasSpeedLimit();
            }
            public int getSpeedLimit() {
                return instance.getSpeedLimit();
            }
            public Builder setSpeedLimit(int value) {
                copyOnWrite();
                instance.setSpeedLimit(value);
                return this;
            }
            public Builder clearSpeedLimit() {
                copyOnWrite();
                instance.clearSpeedLimit();
                return this;
            }

            public boolean hasSchoolZoneSpeed() {
                return instance.hasSchoolZoneSpeed();
            }
            public int getSchoolZoneSpeed() {
                return instance.getSchoolZoneSpeed();
            }
            public Builder setSchoolZoneSpeed(int value) {
                copyOnWrite();
                instance.setSchoolZoneSpeed(value);
                return this;
            }
            public Builder clearSchoolZoneSpeed() {
                copyOnWrite();
                instance.clearSchoolZoneSpeed();
                return this;
            }

            public boolean hasRecommendedSpeed() {
                return instance.hasRecommendedSpeed();
            }
            public int getRecommendedSpeed() {
                return instance.getRecommendedSpeed();
            }
            public Builder setRecommendedSpeed(int value) {
                copyOnWrite();
                instance.setRecommendedSpeed(value);
                return this;
            }
            public Builder clearRecommendedSpeed() {
                copyOnWrite();
                instance.clearRecommendedSpeed();
                return this;
            }

            /**
             * Reports whether a type was set; an unset type can't be told apart from STREET by
             * getType alone.
             */
            public boolean hasType() {
                return instance.hasType();
            }
            public LinkType getType() {
                return instance.getType();
            }
            /**
             * Takes a LinkType constant rather than a raw number, so only known values can be set
             * from here.
             */
            public Builder setType(LinkType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public boolean hasAttributes() {
                return instance.hasAttributes();
            }
            public int getAttributes() {
                return instance.getAttributes();
            }
            public Builder setAttributes(int value) {
                copyOnWrite();
                instance.setAttributes(value);
                return this;
            }
            public Builder clearAttributes() {
                copyOnWrite();
                instance.clearAttributes();
                return this;
            }

            public boolean hasBeginNode() {
                return instance.hasBeginNode();
            }
            public int getBeginNode() {
                return instance.getBeginNode();
            }
            public Builder setBeginNode(int value) {
                copyOnWrite();
                instance.setBeginNode(value);
                return this;
            }
            public Builder clearBeginNode() {
                copyOnWrite();
                instance.clearBeginNode();
                return this;
            }

            public boolean hasEndNode() {
                return instance.hasEndNode();
            }
            public int getEndNode() {
                return instance.getEndNode();
            }
            public Builder setEndNode(int value) {
                copyOnWrite();
                instance.setEndNode(value);
                return this;
            }
            public Builder clearEndNode() {
                copyOnWrite();
                instance.clearEndNode();
                return this;
            }

            public boolean hasDriveability() {
                return instance.hasDriveability();
            }
            public AutoUse getDriveability() {
                return instance.getDriveability();
            }
            /**
             * Takes an AutoUse constant, so only the four known values can be set through the
             * builder.
             */
            public Builder setDriveability(AutoUse value) {
                copyOnWrite();
                instance.setDriveability(value);
                return this;
            }
            public Builder clearDriveability() {
                copyOnWrite();
                instance.clearDriveability();
                return this;
            }

            public boolean hasBeginTurnDir() {
                return instance.hasBeginTurnDir();
            }
            public int getBeginTurnDir() {
                return instance.getBeginTurnDir();
            }
            public Builder setBeginTurnDir(int value) {
                copyOnWrite();
                instance.setBeginTurnDir(value);
                return this;
            }
            public Builder clearBeginTurnDir() {
                copyOnWrite();
                instance.clearBeginTurnDir();
                return this;
            }

            public boolean hasEndTurnDir() {
                return instance.hasEndTurnDir();
            }
            public int getEndTurnDir() {
                return instance.getEndTurnDir();
            }
            public Builder setEndTurnDir(int value) {
                copyOnWrite();
                instance.setEndTurnDir(value);
                return this;
            }
            public Builder clearEndTurnDir() {
                copyOnWrite();
                instance.clearEndTurnDir();
                return this;
            }

            public List<Integer>
                getNameIndexList() {
                // The list is wrapped so a caller can't change the builder's contents without
                // going through copyOnWrite; it reflects the builder at the time of the call and
                // is not a separate copy.
                return Collections.unmodifiableList(
                    instance.getNameIndexList());
            }
            public int getNameIndexCount() {
                return instance.getNameIndexCount();
            }
            /**
             * @param index The index to retrieve.
             * @return The nameIndex at the given index.
             */
            public int getNameIndex(int index) {
                return instance.getNameIndex(index);
            }
            /**
             * @param index The index to set the value at.
             * @param value The nameIndex to set.
             * @return This builder for chaining.
             */
            public Builder setNameIndex(
                int index, int value) {
                // The index must already exist in the list; this replaces a value and never grows
                // the list.
                copyOnWrite();
                instance.setNameIndex(index, value);
                return this;
            }
            /**
             * @param value The nameIndex to add.
             * @return This builder for chaining.
             */
            public Builder addNameIndex(int value) {
                copyOnWrite();
                instance.addNameIndex(value);
                return this;
            }
            /**
             * @param values The nameIndex to add.
             * @return This builder for chaining.
             */
            public Builder addAllNameIndex(
                Iterable<? extends Integer> values) {
                // Values are added in iteration order after the existing ones.
                copyOnWrite();
                instance.addAllNameIndex(values);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearNameIndex() {
                copyOnWrite();
                instance.clearNameIndex();
                return this;
            }

            public List<GExit> getExitList() {
                // Read-only view for the same reason as the name index list; changes must go
                // through the setters and adders below so the copy step still runs.
                return Collections.unmodifiableList(
                    instance.getExitList());
            }
            public int getExitCount() {
                return instance.getExitCount();
            }
            public GExit getExit(int index) {
                return instance.getExit(index);
            }
            public Builder setExit(
                int index, GExit value) {
                // Replaces the exit at an existing position; use addExit to grow the list.
                copyOnWrite();
                instance.setExit(index, value);
                return this;
            }
            public Builder setExit(
                int index, GExit.Builder builderForValue) {
                copyOnWrite();
                instance.setExit(index, builderForValue);
                return this;
            }
            public Builder addExit(GExit value) {
                copyOnWrite();
                instance.addExit(value);
                return this;
            }
            public Builder addExit(
                int index, GExit value) {
                // Inserts at the given position and shifts later exits up by one, for example
                // index 0 on a list of two makes three with the new exit first.
                copyOnWrite();
                instance.addExit(index, value);
                return this;
            }
            public Builder addExit(
                GExit.Builder builderForValue) {
                copyOnWrite();
                instance.addExit(builderForValue);
                return this;
            }
            public Builder addExit(
                int index, GExit.Builder builderForValue) {
                copyOnWrite();
                instance.addExit(index, builderForValue);
                return this;
            }
            public Builder addAllExit(
                Iterable<? extends GExit> values) {
                copyOnWrite();
                instance.addAllExit(values);
                return this;
            }
            public Builder removeExit(int index) {
                // Later exits shift down by one, so indexes kept from before the removal point one
                // exit further along.
                copyOnWrite();
                instance.removeExit(index);
                return this;
            }
        }
    }

    public interface GExitOrBuilder extends
        MessageLiteOrBuilder {

        /**
         * <pre>
         * Exit number string
         * </pre>
         */
        boolean hasExitNumber();

        String getExitNumber();

        ByteString
        getExitNumberBytes();

        /**
         * <pre>
         * Type of exit
         * </pre>
         */
        boolean hasType();

        GExit.ExitType getType();

        /**
         * <pre>
         * Standardized exit number
         * </pre>
         */
        boolean hasStdExitNumber();

        String getStdExitNumber();

        ByteString
        getStdExitNumberBytes();

        /**
         * <pre>
         * Sign text of exit
         * </pre>
         */
        boolean hasSignText();

        String getSignText();

        ByteString
        getSignTextBytes();

        /**
         * <pre>
         * Standardized sign text
         * </pre>
         */
        boolean hasStdSignText();

        String getStdSignText();

        ByteString
        getStdSignTextBytes();
    }

    /**
     * Read side shared by GLink and its builder, so code can accept either one.
     */
    public interface GLinkOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasLinkId();
        int getLinkId();

        boolean hasShapeIndex();
        int getShapeIndex();

        boolean hasShapeCount();
        int getShapeCount();

        boolean hasLength();
        float getLength();

        boolean hasSpeed();
        float getSpeed();

        boolean hasSpeedLimit();
        int getSpeedLimit();

        boolean hasSchoolZoneSpeed();
        int getSchoolZoneSpeed();

        boolean hasRecommendedSpeed();
        int getRecommendedSpeed();

        boolean hasType();
        GLink.LinkType getType();

        boolean hasAttributes();
        int getAttributes();

        boolean hasBeginNode();
        int getBeginNode();

        boolean hasEndNode();
        int getEndNode();

        boolean hasDriveability();
        GLink.AutoUse getDriveability();

        boolean hasBeginTurnDir();
        int getBeginTurnDir();

        boolean hasEndTurnDir();
        int getEndTurnDir();

        List<Integer> getNameIndexList();
        int getNameIndexCount();
        int getNameIndex(int index);

        List<GExit>
            getExitList();
        GExit getExit(int index);
        int getExitCount();
    }

    /**
     * Immutable message with five optional fields; which ones are present is tracked in bitField0_
     * with bits 1 (type), 2 (exitNumber), 4 (stdExitNumber), 8 (signText) and 16 (stdSignText).
     */
    public static final class GExit extends GeneratedMessageLite<GExit, GExit.Builder> implements GExitOrBuilder {
        public static final int EXITNUMBER_FIELD_NUMBER = 2;
        private static final GExit DEFAULT_INSTANCE = new GExit();
        public static final int SIGNTEXT_FIELD_NUMBER = 4;
        public static final int STDEXITNUMBER_FIELD_NUMBER = 3;
        public static final int STDSIGNTEXT_FIELD_NUMBER = 5;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static volatile Parser<GExit> PARSER;
        private int bitField0_;
        private String exitNumber_ = "";
        private String signText_ = "";
        private String stdExitNumber_ = "";
        private String stdSignText_ = "";
        private int type_;

        static {
            // The shared default instance is frozen once at class load, since every builder and
            // parser starts from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private GExit() {
        }

        private void clearExitNumber() {
            // Each mask clears one presence bit: -3 clears bit 2 (exitNumber), -5 bit 4
            // (stdExitNumber), -9 bit 8 (signText), -17 bit 16 (stdSignText), -2 bit 1 (type).
            this.bitField0_ &= -3;
            // Clearing also restores the default value, so a later getter returns the same thing
            // as on a fresh message.
            this.exitNumber_ = getDefaultInstance().getExitNumber();
        }

        private void clearSignText() {
            this.bitField0_ &= -9;
            this.signText_ = getDefaultInstance().getSignText();
        }

        private void clearStdExitNumber() {
            this.bitField0_ &= -5;
            this.stdExitNumber_ = getDefaultInstance().getStdExitNumber();
        }

        private void clearStdSignText() {
            this.bitField0_ &= -17;
            this.stdSignText_ = getDefaultInstance().getStdSignText();
        }

        private void clearType() {
            this.bitField0_ &= -2;
            this.type_ = 0;
        }

        public static GExit getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GExit parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GExit> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setExitNumber(String value) {
            // getClass() throws NullPointerException on a null argument, so no setter ever stores
            // null.
            value.getClass();
            this.bitField0_ |= 2;
            this.exitNumber_ = value;
        }

        private void setExitNumberBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 2;
            this.exitNumber_ = value.toStringUtf8();
        }

        private void setSignText(String value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.signText_ = value;
        }

        private void setSignTextBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.signText_ = value.toStringUtf8();
        }

        private void setStdExitNumber(String value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.stdExitNumber_ = value;
        }

        private void setStdExitNumberBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.stdExitNumber_ = value.toStringUtf8();
        }

        private void setStdSignText(String value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.stdSignText_ = value;
        }

        private void setStdSignTextBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.stdSignText_ = value.toStringUtf8();
        }

        /**
         * Stores the enum's wire number, not the constant, so unknown numbers read from the wire
         * can share the same field.
         */
        private void setType(ExitType value) {
            value.getClass();
            this.bitField0_ |= 1;
            this.type_ = value.getNumber();
        }

        /**
         * Builder mutations call copyOnWrite() first, so a built message that shares the instance
         * is never changed afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<GExit, Builder> implements GExitOrBuilder {
            private Builder() {
                super(GExit.DEFAULT_INSTANCE);
            }

            public Builder clearExitNumber() {
                copyOnWrite();
                this.instance.clearExitNumber();
                return this;
            }

            public Builder clearSignText() {
                copyOnWrite();
                this.instance.clearSignText();
                return this;
            }

            public Builder clearStdExitNumber() {
                copyOnWrite();
                this.instance.clearStdExitNumber();
                return this;
            }

            public Builder clearStdSignText() {
                copyOnWrite();
                this.instance.clearStdSignText();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                this.instance.clearType();
                return this;
            }

            public String getExitNumber() {
                return this.instance.getExitNumber();
            }

            public ByteString getExitNumberBytes() {
                return this.instance.getExitNumberBytes();
            }

            public String getSignText() {
                return this.instance.getSignText();
            }

            public ByteString getSignTextBytes() {
                return this.instance.getSignTextBytes();
            }

            public String getStdExitNumber() {
                return this.instance.getStdExitNumber();
            }

            public ByteString getStdExitNumberBytes() {
                return this.instance.getStdExitNumberBytes();
            }

            public String getStdSignText() {
                return this.instance.getStdSignText();
            }

            public ByteString getStdSignTextBytes() {
                return this.instance.getStdSignTextBytes();
            }

            public ExitType getType() {
                return this.instance.getType();
            }

            public boolean hasExitNumber() {
                return this.instance.hasExitNumber();
            }

            public boolean hasSignText() {
                return this.instance.hasSignText();
            }

            public boolean hasStdExitNumber() {
                return this.instance.hasStdExitNumber();
            }

            public boolean hasStdSignText() {
                return this.instance.hasStdSignText();
            }

            public boolean hasType() {
                return this.instance.hasType();
            }

            public Builder setExitNumber(String value) {
                copyOnWrite();
                this.instance.setExitNumber(value);
                return this;
            }

            public Builder setExitNumberBytes(ByteString value) {
                copyOnWrite();
                this.instance.setExitNumberBytes(value);
                return this;
            }

            public Builder setSignText(String value) {
                copyOnWrite();
                this.instance.setSignText(value);
                return this;
            }

            public Builder setSignTextBytes(ByteString value) {
                copyOnWrite();
                this.instance.setSignTextBytes(value);
                return this;
            }

            public Builder setStdExitNumber(String value) {
                copyOnWrite();
                this.instance.setStdExitNumber(value);
                return this;
            }

            public Builder setStdExitNumberBytes(ByteString value) {
                copyOnWrite();
                this.instance.setStdExitNumberBytes(value);
                return this;
            }

            public Builder setStdSignText(String value) {
                copyOnWrite();
                this.instance.setStdSignText(value);
                return this;
            }

            public Builder setStdSignTextBytes(ByteString value) {
                copyOnWrite();
                this.instance.setStdSignTextBytes(value);
                return this;
            }

            public Builder setType(ExitType value) {
                copyOnWrite();
                this.instance.setType(value);
                return this;
            }
        }

        public enum ExitType implements Internal.EnumLite {
            BRANCH(0),
            TOWARDS(1),
            NUMBER(2),
            STRAIGHTON(3);

            public static final int BRANCH_VALUE = 0;
            public static final int NUMBER_VALUE = 2;
            public static final int STRAIGHTON_VALUE = 3;
            public static final int TOWARDS_VALUE = 1;
            private static final Internal.EnumLiteMap<ExitType> internalValueMap = new Internal.EnumLiteMap<ExitType>() {
                @Override
                public ExitType findValueByNumber(int number) {
                    return ExitType.forNumber(number);
                }
            };
            private final int value;

            ExitType(int value) {
                this.value = value;
            }

            /**
             * Returns null for any number outside 0 to 3; callers treat null as "unknown" rather
             * than failing.
             */
            public static ExitType forNumber(int value) {
                if (value == 0) {
                    return BRANCH;
                }
                if (value == 1) {
                    return TOWARDS;
                }
                if (value == 2) {
                    return NUMBER;
                }
                if (value != 3) {
                    return null;
                }
                return STRAIGHTON;
            }

            public static Internal.EnumLiteMap<ExitType> internalGetValueMap() {
                return internalValueMap;
            }

            @Deprecated
            public static ExitType valueOf(int value) {
                return forNumber(value);
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GExit();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    // Returns the default instance as a non-null marker, since this message has no
                    // required fields.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GExit other = (GExit) arg1;
                    // Each field is passed both sides' presence flags so the visitor can decide
                    // per field which value wins.
                    this.type_ = visitor.visitInt(hasType(), this.type_, other.hasType(), other.type_);
                    this.exitNumber_ = visitor.visitString(hasExitNumber(), this.exitNumber_, other.hasExitNumber(),
                            other.exitNumber_);
                    this.stdExitNumber_ = visitor.visitString(hasStdExitNumber(), this.stdExitNumber_, other.hasStdExitNumber(),
                            other.stdExitNumber_);
                    this.signText_ = visitor.visitString(hasSignText(), this.signText_, other.hasSignText(), other.signText_);
                    this.stdSignText_ = visitor.visitString(hasStdSignText(), this.stdSignText_, other.hasStdSignText(),
                            other.stdSignText_);
                    // Presence bits are combined only for a merge; for other visitors the field
                    // values are set above but bitField0_ is left as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads tagged fields until the end of input or an unparsable tag.
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 marks end of input; any other tag falls through to the
                                // field checks, and a tag that matches no field and that
                                // parseUnknownField declines ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); the string
                                    // fields use wire type 2, so field 2 is 18, field 3 is 26,
                                    // field 4 is 34 and field 5 is 42.
                                    if (tag == 8) {
                                        int rawValue = input.readEnum();
                                        // A type number with no ExitType constant is kept among
                                        // the unknown fields rather than dropped, so it is written
                                        // back out unchanged and hasType() stays false for it.
                                        if (ExitType.forNumber(rawValue) == null) {
                                            super.mergeVarintField(1, rawValue);
                                            continue;
                                        }
                                        // Presence bit 1 is set only once the number is known to
                                        // map to an ExitType.
                                        this.bitField0_ = 1 | this.bitField0_;
                                        this.type_ = rawValue;
                                        continue;
                                    }
                                    if (tag == 18) {
                                        String value = input.readString();
                                        this.bitField0_ |= 2;
                                        this.exitNumber_ = value;
                                        continue;
                                    }
                                    if (tag == 26) {
                                        String value = input.readString();
                                        this.bitField0_ |= 4;
                                        this.stdExitNumber_ = value;
                                        continue;
                                    }
                                    if (tag == 34) {
                                        String value = input.readString();
                                        this.bitField0_ |= 8;
                                        this.signText_ = value;
                                        continue;
                                    }
                                    if (tag == 42) {
                                        String value = input.readString();
                                        this.bitField0_ |= 16;
                                        this.stdSignText_ = value;
                                        continue;
                                    }
                                    if (parseUnknownField(tag, input)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // The partly filled message is attached to the exception before it
                                // is rethrown wrapped in a RuntimeException, so a caller sees the
                                // fields read so far.
                                e.setUnfinishedMessage(this);
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // Plain I/O failures are converted to
                                // InvalidProtocolBufferException so every parse failure leaves
                                // this loop the same way.
                                String message = e.getMessage();
                                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
                                wrapped.setUnfinishedMessage(this);
                                throw new RuntimeException(wrapped);
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked creation on the volatile PARSER field, so concurrent first
                    // callers all get one parser.
                    if (PARSER == null) {
                        synchronized (GExit.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both reach this return.
            return DEFAULT_INSTANCE;
        }

        public String getExitNumber() {
            return this.exitNumber_;
        }

        public ByteString getExitNumberBytes() {
            return ByteString.copyFromUtf8(this.exitNumber_);
        }

        @Override
        public int getSerializedSize() {
            // A value of -1 means the size has not been computed yet; any other value is returned
            // as cached, so it must be reset if fields change after the first call.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Only fields whose presence bit is set count toward the size, matching exactly what
            // writeTo emits; a field set to an empty string still counts when its bit is set.
            int size2 = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeStringSize(2, getExitNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.computeStringSize(3, getStdExitNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.computeStringSize(4, getSignText());
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeStringSize(5, getStdSignText());
            }
            // Unknown fields, including unrecognised ExitType numbers kept while parsing, add to
            // the size.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public String getSignText() {
            return this.signText_;
        }

        public ByteString getSignTextBytes() {
            return ByteString.copyFromUtf8(this.signText_);
        }

        public String getStdExitNumber() {
            return this.stdExitNumber_;
        }

        public ByteString getStdExitNumberBytes() {
            return ByteString.copyFromUtf8(this.stdExitNumber_);
        }

        public String getStdSignText() {
            return this.stdSignText_;
        }

        public ByteString getStdSignTextBytes() {
            return ByteString.copyFromUtf8(this.stdSignText_);
        }

        /**
         * An unrecognised stored number reads back as BRANCH, the zero value, even though the raw
         * number is kept for serialisation.
         */
        public ExitType getType() {
            ExitType result = ExitType.forNumber(this.type_);
            return result == null ? ExitType.BRANCH : result;
        }

        public boolean hasExitNumber() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasSignText() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasStdExitNumber() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasStdSignText() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set, then any unknown fields are appended.
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getExitNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeString(3, getStdExitNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(4, getSignText());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeString(5, getStdSignText());
            }
            this.unknownFields.writeTo(output);
        }

        public static Builder newBuilder(GExit prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static GExit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GExit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GExit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GExit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GExit parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    /**
     * Generated lite message for one guidance node. Each singular field tracks whether it is
     * present separately from its value, so a has method can return false while the matching
     * getter still returns a default.
     */
    public static final class GNode extends
            GeneratedMessageLite<
                    GNode, GNode.Builder> implements
            GNodeOrBuilder {
        public static final int ADVANCETTSENABLED_FIELD_NUMBER = 10;
        public static final int ADVANCETTS_FIELD_NUMBER = 11;
        private static final GNode DEFAULT_INSTANCE = new GNode();
        public static final int DEPARTURETIME_FIELD_NUMBER = 7;
        public static final int GONETOOFARENDNOTE_FIELD_NUMBER = 17;
        public static final int LANDMARKPOINOTE_FIELD_NUMBER = 18;
        public static final int LINKID_FIELD_NUMBER = 5;
        public static final int LISTVIEWTEXT_FIELD_NUMBER = 14;
        public static final int MANEUVERTYPE_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 8;
        public static final int NEXTINTERSECTIONNOTE_FIELD_NUMBER = 16;
        private static volatile Parser<GNode> PARSER = null;
        public static final int POSTTTS_FIELD_NUMBER = 13;
        public static final int PRETTS_FIELD_NUMBER = 12;
        public static final int PREVIOUSINTERSECTIONNOTE_FIELD_NUMBER = 15;
        public static final int RAILROAD_FIELD_NUMBER = 19;
        public static final int ROADDENSITY_FIELD_NUMBER = 9;
        public static final int ROADNAMES_FIELD_NUMBER = 20;
        public static final int TURNCOST_FIELD_NUMBER = 3;
        public static final int TURNNAMES_FIELD_NUMBER = 21;
        public static final int TYPE_FIELD_NUMBER = 2;
        private boolean advanceTtsEnabled_;
        private int bitField0_;
        private int departureTime_;
        /**
         * Cached byte size of the packed linkId payload; -1 means not yet computed.
         */
        private int linkIdMemoizedSerializedSize = -1;
        private Internal.IntList linkId_ = emptyIntList();
        private int maneuverType_;
        private String name_ = "";
        private String advanceTts_ = "";
        private String preTts_ = "";
        private String postTts_ = "";
        private String listViewText_ = "";
        private String previousIntersectionNote_ = "";
        private String nextIntersectionNote_ = "";
        private String goneTooFarEndNote_ = "";
        private String landmarkPoiNote_ = "";
        private boolean railroad_;
        private int roadDensity_;
        private Internal.ProtobufList<String> roadNames_ = emptyProtobufList();
        private int turnCost_;
        private Internal.ProtobufList<String> turnNames_ = emptyProtobufList();
        private int type_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private GNode() {
        }

        private void addAllLinkId(Iterable<? extends Integer> values) {
            // The list is made mutable before adding, since a list shared with the default or a
            // built message must not be changed in place.
            ensureLinkIdIsMutable();
            AbstractMessageLite.addAll(values, this.linkId_);
        }

        private void addAllRoadNames(Iterable<String> values) {
            ensureRoadNamesIsMutable();
            AbstractMessageLite.addAll(values, this.roadNames_);
        }

        private void addAllTurnNames(Iterable<String> values) {
            ensureTurnNamesIsMutable();
            AbstractMessageLite.addAll(values, this.turnNames_);
        }

        private void addLinkId(int value) {
            ensureLinkIdIsMutable();
            this.linkId_.addInt(value);
        }

        private void addRoadNames(String value) {
            // Rejects null before the list is touched, so a null argument leaves the list
            // unchanged.
            value.getClass();
            ensureRoadNamesIsMutable();
            this.roadNames_.add(value);
        }

        private void addRoadNamesBytes(ByteString value) {
            value.getClass();
            ensureRoadNamesIsMutable();
            // Byte input is decoded to a String before it is stored, so the list only ever holds
            // Strings.
            this.roadNames_.add(value.toStringUtf8());
        }

        private void addTurnNames(String value) {
            value.getClass();
            ensureTurnNamesIsMutable();
            this.turnNames_.add(value);
        }

        /**
         * Rejects null before touching the list, so a failed call leaves turnNames_ unchanged.
         */
        private void addTurnNamesBytes(ByteString values) {
            if (values == null) {
                throw new NullPointerException();
            }
            ensureTurnNamesIsMutable();
            this.turnNames_.add(values.toStringUtf8());
        }

        private void clearAdvanceTts() {
            // The mask -129 is ~128, so only the advanceTts presence bit is cleared. Each clear
            // method uses the complement of its own setter's bit, and the two must stay paired.
            this.bitField0_ &= -129;
            // Resets to the default instance's value instead of a literal, so it always matches
            // what an unset field reads as.
            this.advanceTts_ = getDefaultInstance().getAdvanceTts();
        }

        private void clearAdvanceTtsEnabled() {
            this.bitField0_ &= -65;
            this.advanceTtsEnabled_ = false;
        }

        private void clearDepartureTime() {
            // -9 is ~8. Clearing presence and value together keeps has/get consistent.
            this.bitField0_ &= -9;
            this.departureTime_ = 0;
        }

        private void clearGoneTooFarEndNote() {
            this.bitField0_ &= -8193;
            this.goneTooFarEndNote_ = getDefaultInstance().getGoneTooFarEndNote();
        }

        private void clearLandmarkPoiNote() {
            this.bitField0_ &= -16385;
            this.landmarkPoiNote_ = getDefaultInstance().getLandmarkPoiNote();
        }

        private void clearLinkId() {
            // Repeated fields have no presence bit to clear. Swapping in the shared empty list is
            // enough, and later writes copy it first.
            this.linkId_ = GeneratedMessageLite.emptyIntList();
        }

        private void clearListViewText() {
            this.bitField0_ &= -1025;
            this.listViewText_ = getDefaultInstance().getListViewText();
        }

        private void clearManeuverType() {
            // -2 is ~1, the lowest bit, which belongs to maneuverType.
            this.bitField0_ &= -2;
            this.maneuverType_ = 0;
        }

        private void clearName() {
            this.bitField0_ &= -17;
            this.name_ = getDefaultInstance().getName();
        }

        private void clearNextIntersectionNote() {
            this.bitField0_ &= -4097;
            this.nextIntersectionNote_ = getDefaultInstance().getNextIntersectionNote();
        }

        private void clearPostTts() {
            this.bitField0_ &= -513;
            this.postTts_ = getDefaultInstance().getPostTts();
        }

        private void clearPreTts() {
            this.bitField0_ &= -257;
            this.preTts_ = getDefaultInstance().getPreTts();
        }

        private void clearPreviousIntersectionNote() {
            this.bitField0_ &= -2049;
            this.previousIntersectionNote_ = getDefaultInstance().getPreviousIntersectionNote();
        }

        private void clearRailroad() {
            // -32769 is ~32768, the highest bit in use, which belongs to railroad.
            this.bitField0_ &= -32769;
            this.railroad_ = false;
        }

        private void clearRoadDensity() {
            this.bitField0_ &= -33;
            this.roadDensity_ = 0;
        }

        private void clearRoadNames() {
            this.roadNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearTurnCost() {
            this.bitField0_ &= -5;
            this.turnCost_ = 0;
        }

        private void clearTurnNames() {
            this.turnNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearType() {
            this.bitField0_ &= -3;
            this.type_ = 0;
        }

        private void ensureLinkIdIsMutable() {
            // The list is copied only when h() is false. After a copy, later writes change this
            // message's own list and never a shared or frozen one.
            if (!this.linkId_.isModifiable()) {
                this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
            }
        }

        private void ensureRoadNamesIsMutable() {
            if (!this.roadNames_.isModifiable()) {
                this.roadNames_ = GeneratedMessageLite.mutableCopy(this.roadNames_);
            }
        }

        private void ensureTurnNamesIsMutable() {
            if (!this.turnNames_.isModifiable()) {
                this.turnNames_ = GeneratedMessageLite.mutableCopy(this.turnNames_);
            }
        }

        /**
         * Returns the single shared instance. Callers must treat it as read-only.
         */
        public static GNode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A builder made from the default instance starts with every field unset.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a length prefix and then one message, so several GNodes can be read one after
         * another from the same stream.
         */
        public static GNode parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GNode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAdvanceTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The presence bit is set before the value is stored. A field set to "" still counts
            // as present.
            this.bitField0_ |= 128;
            this.advanceTts_ = value;
        }

        private void setAdvanceTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.advanceTts_ = value.toStringUtf8();
        }

        private void setAdvanceTtsEnabled(boolean value) {
            // A value of false still marks the field present, so "set to false" is distinguishable
            // from "never set".
            this.bitField0_ |= 64;
            this.advanceTtsEnabled_ = value;
        }

        private void setDepartureTime(int value) {
            this.bitField0_ |= 8;
            this.departureTime_ = value;
        }

        private void setGoneTooFarEndNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8192;
            this.goneTooFarEndNote_ = value;
        }

        private void setGoneTooFarEndNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8192;
            this.goneTooFarEndNote_ = value.toStringUtf8();
        }

        private void setLandmarkPoiNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16384;
            this.landmarkPoiNote_ = value;
        }

        private void setLandmarkPoiNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16384;
            this.landmarkPoiNote_ = value.toStringUtf8();
        }

        /**
         * The index must already exist, because this replaces an element rather than appending. An
         * out-of-range index fails in the list call after the list has already been made mutable.
         */
        private void setLinkId(int index, int value) {
            ensureLinkIdIsMutable();
            this.linkId_.setInt(index, value);
        }

        private void setListViewText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1024;
            this.listViewText_ = value;
        }

        private void setListViewTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1024;
            this.listViewText_ = value.toStringUtf8();
        }

        /**
         * Only the enum's number is stored. That lets parsing keep raw values, and getManeuverType
         * maps them back.
         */
        private void setManeuverType(ManeuverType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.maneuverType_ = value.getNumber();
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.name_ = value.toStringUtf8();
        }

        private void setNextIntersectionNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.nextIntersectionNote_ = value;
        }

        private void setNextIntersectionNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.nextIntersectionNote_ = value.toStringUtf8();
        }

        private void setPostTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.postTts_ = value;
        }

        private void setPostTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.postTts_ = value.toStringUtf8();
        }

        private void setPreTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 256;
            this.preTts_ = value;
        }

        private void setPreTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 256;
            this.preTts_ = value.toStringUtf8();
        }

        private void setPreviousIntersectionNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2048;
            this.previousIntersectionNote_ = value;
        }

        private void setPreviousIntersectionNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2048;
            this.previousIntersectionNote_ = value.toStringUtf8();
        }

        private void setRailroad(boolean value) {
            this.bitField0_ |= 32768;
            this.railroad_ = value;
        }

        private void setRoadDensity(int value) {
            this.bitField0_ |= 32;
            this.roadDensity_ = value;
        }

        /**
         * The null check runs before the copy-on-write step, so a rejected call never copies the
         * list.
         */
        private void setRoadNames(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadNamesIsMutable();
            this.roadNames_.set(index, value);
        }

        private void setTurnCost(int value) {
            this.bitField0_ |= 4;
            this.turnCost_ = value;
        }

        private void setTurnNames(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTurnNamesIsMutable();
            this.turnNames_.set(index, value);
        }

        private void setType(NodeType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.type_ = value.getNumber();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GNode();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    // Always reports the default instance. No field here is required, so every
                    // message counts as initialized.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes all three repeated lists. Any later write must go through a copy,
                    // which the ensure*IsMutable methods and the parse cases provide.
                    this.linkId_.makeImmutable();
                    this.roadNames_.makeImmutable();
                    this.turnNames_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GNode other = (GNode) arg1;
                    // The visitor decides each field from both presence flags. For example, when
                    // merging, a field set only in other takes other's value.
                    this.maneuverType_ = visitor.visitInt(hasManeuverType(), this.maneuverType_, other.hasManeuverType(), other.maneuverType_);
                    this.type_ = visitor.visitInt(hasType(), this.type_, other.hasType(), other.type_);
                    this.turnCost_ = visitor.visitInt(hasTurnCost(), this.turnCost_, other.hasTurnCost(), other.turnCost_);
                    // Repeated fields are passed without presence flags. When merging, the lists
                    // are combined rather than replaced.
                    this.linkId_ = visitor.visitIntList(this.linkId_, other.linkId_);
                    this.departureTime_ = visitor.visitInt(hasDepartureTime(), this.departureTime_, other.hasDepartureTime(), other.departureTime_);
                    this.name_ = visitor.visitString(hasName(), this.name_, other.hasName(), other.name_);
                    this.roadDensity_ = visitor.visitInt(hasRoadDensity(), this.roadDensity_, other.hasRoadDensity(), other.roadDensity_);
                    this.advanceTtsEnabled_ = visitor.visitBoolean(hasAdvanceTtsEnabled(), this.advanceTtsEnabled_, other.hasAdvanceTtsEnabled(), other.advanceTtsEnabled_);
                    this.advanceTts_ = visitor.visitString(hasAdvanceTts(), this.advanceTts_, other.hasAdvanceTts(), other.advanceTts_);
                    this.preTts_ = visitor.visitString(hasPreTts(), this.preTts_, other.hasPreTts(), other.preTts_);
                    this.postTts_ = visitor.visitString(hasPostTts(), this.postTts_, other.hasPostTts(), other.postTts_);
                    this.listViewText_ = visitor.visitString(hasListViewText(), this.listViewText_, other.hasListViewText(), other.listViewText_);
                    this.previousIntersectionNote_ = visitor.visitString(hasPreviousIntersectionNote(), this.previousIntersectionNote_, other.hasPreviousIntersectionNote(), other.previousIntersectionNote_);
                    this.nextIntersectionNote_ = visitor.visitString(hasNextIntersectionNote(), this.nextIntersectionNote_, other.hasNextIntersectionNote(), other.nextIntersectionNote_);
                    this.goneTooFarEndNote_ = visitor.visitString(hasGoneTooFarEndNote(), this.goneTooFarEndNote_, other.hasGoneTooFarEndNote(), other.goneTooFarEndNote_);
                    this.landmarkPoiNote_ = visitor.visitString(hasLandmarkPoiNote(), this.landmarkPoiNote_, other.hasLandmarkPoiNote(), other.landmarkPoiNote_);
                    this.railroad_ = visitor.visitBoolean(hasRailroad(), this.railroad_, other.hasRailroad(), other.railroad_);
                    this.roadNames_ = visitor.visitList(this.roadNames_, other.roadNames_);
                    this.turnNames_ = visitor.visitList(this.turnNames_, other.turnNames_);
                    // Presence bits are OR-ed only for the merge visitor. Other visitors leave
                    // this message's bits as they are.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. For example, 8 = field 1
                            // varint, 42 = field 5 length-delimited, and 130 = field 16
                            // length-delimited. A tag of 0 marks the end of input.
                            int t = input.readTag();
                            switch (t) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    int rawValue = input.readEnum();
                                    // A number that matches no ManeuverType is not stored in the
                                    // field. It goes to the unknown fields instead, so it survives
                                    // re-serialization while hasManeuverType stays false.
                                    if (ManeuverType.forNumber(rawValue) != null) {
                                        this.bitField0_ |= 1;
                                        this.maneuverType_ = rawValue;
                                        break;
                                    } else {
                                        super.mergeVarintField(1, rawValue);
                                        break;
                                    }
                                case 16:
                                    int rawValue2 = input.readEnum();
                                    // Same rule for NodeType: unrecognised numbers go to the
                                    // unknown fields under field 2.
                                    if (NodeType.forNumber(rawValue2) != null) {
                                        this.bitField0_ |= 2;
                                        this.type_ = rawValue2;
                                        break;
                                    } else {
                                        super.mergeVarintField(2, rawValue2);
                                        break;
                                    }
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.turnCost_ = input.readInt32();
                                    break;
                                // Field 5 may arrive unpacked (tag 40, one varint per tag) or
                                // packed (tag 42). Both forms must be accepted and append to the
                                // same list.
                                case 40:
                                    if (!this.linkId_.isModifiable()) {
                                        this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
                                    }
                                    this.linkId_.addInt(input.readInt32());
                                    break;
                                case 42:
                                    // Limits reading to the packed block's length. The loop below
                                    // stops at that boundary, and the saved limit is restored
                                    // afterwards.
                                    int length = input.pushLimit(input.readRawVarint32());
                                    // An empty packed block does not trigger a copy, so a frozen
                                    // empty list stays shared.
                                    if (!this.linkId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.linkId_.addInt(input.readInt32());
                                    }
                                    // Restores the outer limit. Without this, parsing of the
                                    // remaining fields would stop at the end of the packed block.
                                    input.popLimit(length);
                                    break;
                                case 56:
                                    this.bitField0_ |= 8;
                                    this.departureTime_ = input.readInt32();
                                    break;
                                case 66:
                                    // The string is read before the bit is set. If the read
                                    // throws, name_ keeps its old value and presence is not
                                    // marked.
                                    String s = input.readString();
                                    this.bitField0_ |= 16;
                                    this.name_ = s;
                                    break;
                                case 72:
                                    this.bitField0_ |= 32;
                                    this.roadDensity_ = input.readInt32();
                                    break;
                                case 80:
                                    this.bitField0_ |= 64;
                                    this.advanceTtsEnabled_ = input.readBool();
                                    break;
                                case 90:
                                    String s2 = input.readString();
                                    this.bitField0_ |= 128;
                                    this.advanceTts_ = s2;
                                    break;
                                case 98:
                                    String s3 = input.readString();
                                    this.bitField0_ |= 256;
                                    this.preTts_ = s3;
                                    break;
                                case 106:
                                    String s4 = input.readString();
                                    this.bitField0_ |= 512;
                                    this.postTts_ = s4;
                                    break;
                                case 114:
                                    String s5 = input.readString();
                                    this.bitField0_ |= 1024;
                                    this.listViewText_ = s5;
                                    break;
                                case 122:
                                    String s6 = input.readString();
                                    this.bitField0_ |= 2048;
                                    this.previousIntersectionNote_ = s6;
                                    break;
                                case 130:
                                    String s7 = input.readString();
                                    this.bitField0_ |= 4096;
                                    this.nextIntersectionNote_ = s7;
                                    break;
                                case 138:
                                    String s8 = input.readString();
                                    this.bitField0_ |= 8192;
                                    this.goneTooFarEndNote_ = s8;
                                    break;
                                case 146:
                                    String s9 = input.readString();
                                    this.bitField0_ |= 16384;
                                    this.landmarkPoiNote_ = s9;
                                    break;
                                case 152:
                                    this.bitField0_ |= 32768;
                                    this.railroad_ = input.readBool();
                                    break;
                                case 162:
                                    String s10 = input.readString();
                                    // Repeated strings append in wire order, so duplicates are
                                    // kept.
                                    if (!this.roadNames_.isModifiable()) {
                                        this.roadNames_ = GeneratedMessageLite.mutableCopy(this.roadNames_);
                                    }
                                    this.roadNames_.add(s10);
                                    break;
                                case 170:
                                    String s11 = input.readString();
                                    if (!this.turnNames_.isModifiable()) {
                                        this.turnNames_ = GeneratedMessageLite.mutableCopy(this.turnNames_);
                                    }
                                    this.turnNames_.add(s11);
                                    break;
                                default:
                                    // Unknown tags are stored so they round-trip. A false result
                                    // means an end-group tag, which ends this message.
                                    if (parseUnknownField(t, input)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partially parsed message to the exception and wraps it
                            // unchecked, because this method cannot throw checked exceptions.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // A plain I/O failure is converted into a protocol exception, so
                            // callers see one failure type either way.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read is the fast path, and the locked
                    // re-check stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (GNode.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after stream merge and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getAdvanceTts() {
            return this.advanceTts_;
        }

        @Override
        public ByteString getAdvanceTtsBytes() {
            // Encodes the current string each time it is called; the result is not cached.
            return ByteString.copyFromUtf8(this.advanceTts_);
        }

        @Override
        public boolean getAdvanceTtsEnabled() {
            return this.advanceTtsEnabled_;
        }

        @Override
        public int getDepartureTime() {
            return this.departureTime_;
        }

        @Override
        public String getGoneTooFarEndNote() {
            return this.goneTooFarEndNote_;
        }

        @Override
        public ByteString getGoneTooFarEndNoteBytes() {
            return ByteString.copyFromUtf8(this.goneTooFarEndNote_);
        }

        @Override
        public String getLandmarkPoiNote() {
            return this.landmarkPoiNote_;
        }

        @Override
        public ByteString getLandmarkPoiNoteBytes() {
            return ByteString.copyFromUtf8(this.landmarkPoiNote_);
        }

        @Override
        public int getLinkId(int index) {
            // Returns the unboxed element. An out-of-range index fails in the list.
            return this.linkId_.getInt(index);
        }

        @Override
        public int getLinkIdCount() {
            return this.linkId_.size();
        }

        @Override
        public List<Integer> getLinkIdList() {
            // Returns the backing list itself rather than a copy.
            return this.linkId_;
        }

        @Override
        public String getListViewText() {
            return this.listViewText_;
        }

        @Override
        public ByteString getListViewTextBytes() {
            return ByteString.copyFromUtf8(this.listViewText_);
        }

        @Override
        public ManeuverType getManeuverType() {
            ManeuverType result = ManeuverType.forNumber(this.maneuverType_);
            // Stored numbers with no matching enum constant read as MN_NONE. Parsing never stores
            // such a number, but the fallback keeps this getter from returning null.
            return result == null ? ManeuverType.MN_NONE : result;
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        @Override
        public String getNextIntersectionNote() {
            return this.nextIntersectionNote_;
        }

        @Override
        public ByteString getNextIntersectionNoteBytes() {
            return ByteString.copyFromUtf8(this.nextIntersectionNote_);
        }

        @Override
        public String getPostTts() {
            return this.postTts_;
        }

        @Override
        public ByteString getPostTtsBytes() {
            return ByteString.copyFromUtf8(this.postTts_);
        }

        @Override
        public String getPreTts() {
            return this.preTts_;
        }

        @Override
        public ByteString getPreTtsBytes() {
            return ByteString.copyFromUtf8(this.preTts_);
        }

        @Override
        public String getPreviousIntersectionNote() {
            return this.previousIntersectionNote_;
        }

        @Override
        public ByteString getPreviousIntersectionNoteBytes() {
            return ByteString.copyFromUtf8(this.previousIntersectionNote_);
        }

        @Override
        public boolean getRailroad() {
            return this.railroad_;
        }

        @Override
        public int getRoadDensity() {
            return this.roadDensity_;
        }

        @Override
        public String getRoadNames(int index) {
            return this.roadNames_.get(index);
        }

        @Override
        public ByteString getRoadNamesBytes(int index) {
            return ByteString.copyFromUtf8(this.roadNames_.get(index));
        }

        @Override
        public int getRoadNamesCount() {
            return this.roadNames_.size();
        }

        @Override
        public List<String> getRoadNamesList() {
            // Returns the backing list itself rather than a copy.
            return this.roadNames_;
        }
        @Override
        public boolean hasManeuverType() {
            // Each optional field has one presence bit in bitField0_; for example, bit 0x04 marks
            // turnCost. writeTo and getSerializedSize use the same masks, so a field is only
            // emitted when its bit is set.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public NodeType getType() {
            NodeType result = NodeType.forNumber(type_);
            // A type number with no matching enum constant reads as NODE_STREET instead of null.
            return result == null ? NodeType.NODE_STREET : result;
        }
        @Override
        public boolean hasTurnCost() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public int getTurnCost() {
            return turnCost_;
        }

        @Override
        public boolean hasDepartureTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public boolean hasRoadDensity() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        public boolean hasAdvanceTtsEnabled() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public boolean hasAdvanceTts() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public boolean hasPreTts() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public boolean hasPostTts() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public boolean hasListViewText() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public boolean hasPreviousIntersectionNote() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public boolean hasNextIntersectionNote() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public boolean hasGoneTooFarEndNote() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public boolean hasLandmarkPoiNote() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public boolean hasRailroad() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        @Override
        public List<String> getTurnNamesList() {
            return turnNames_;
        }

        @Override
        public String getTurnNames(int index) {
            return turnNames_.get(index);
        }

        @Override
        public ByteString getTurnNamesBytes(int index) {
            return ByteString.copyFromUtf8(turnNames_.get(index));
        }

        @Override
        public int getTurnNamesCount() {
            return turnNames_.size();
        }

        public static GNode parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static GNode parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GNode parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static GNode parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GNode parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes the sizes first because the packed link-id header below writes
            // linkIdMemoizedSerializedSize, which only getSerializedSize sets; without this call
            // it would still be -1.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, maneuverType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, turnCost_);
            }
            // packed link ids: tag, then byte length, then the values
            if (getLinkIdList().size() > 0) {
                // 42 is the tag for field 5 with wire type 2 (5 << 3 | 2), the length-delimited
                // form that a packed repeated field uses.
                output.writeUInt32NoTag(42);
                // The byte length of the packed values, not the element count; it must match what
                // the loop below writes or a reader will misparse later fields.
                output.writeUInt32NoTag(linkIdMemoizedSerializedSize);
            }
            // Runs whether or not the header was written; with an empty list it writes nothing, so
            // no block appears at all.
            for (int i = 0; i < linkId_.size(); i++) {
                // Each id is written with no tag of its own, as a bare varint inside the packed
                // block.
                output.writeInt32NoTag(linkId_.getInt(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(7, departureTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeString(8, getName());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt32(9, roadDensity_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(10, advanceTtsEnabled_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeString(11, getAdvanceTts());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeString(12, getPreTts());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeString(13, getPostTts());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeString(14, getListViewText());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeString(15, getPreviousIntersectionNote());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeString(16, getNextIntersectionNote());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeString(17, getGoneTooFarEndNote());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeString(18, getLandmarkPoiNote());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeBool(19, railroad_);
            }
            for (int i = 0; i < roadNames_.size(); i++) {
                output.writeString(20, roadNames_.get(i));
            }
            for (int i = 0; i < turnNames_.size(); i++) {
                output.writeString(21, turnNames_.get(i));
            }
            // Fields the parser did not recognise are written back last, so a parse-and-write
            // round trip keeps them.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first call; a value of -1 means it has not been
            // computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeEnumSize(1, maneuverType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeEnumSize(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeInt32Size(3, turnCost_);
            }
            {
                // Sums only the varint sizes of the link ids; the tag and length prefix are added
                // separately below.
                int dataSize = 0;
                for (int i = 0; i < linkId_.size(); i++) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(linkId_.getInt(i));
                }
                size += dataSize;
                // An empty packed field takes no bytes, so the one-byte tag and the length varint
                // are counted only when ids exist.
                if (!getLinkIdList().isEmpty()) {
                    // The tag 42 fits in a single varint byte.
                    size += 1;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                // Stored even when zero, so writeTo always sees the size from the latest
                // computation.
                linkIdMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeInt32Size(7, departureTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeStringSize(8, getName());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.computeInt32Size(9, roadDensity_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.computeBoolSize(10, advanceTtsEnabled_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.computeStringSize(11, getAdvanceTts());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.computeStringSize(12, getPreTts());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.computeStringSize(13, getPostTts());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.computeStringSize(14, getListViewText());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.computeStringSize(15, getPreviousIntersectionNote());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream.computeStringSize(16, getNextIntersectionNote());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream.computeStringSize(17, getGoneTooFarEndNote());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream.computeStringSize(18, getLandmarkPoiNote());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream.computeBoolSize(19, railroad_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < roadNames_.size(); i++) {
                    dataSize += CodedOutputStream.computeStringSizeNoTag(roadNames_.get(i));
                }
                size += dataSize;
                // Field numbers 20 and 21 need a two-byte tag, since only field numbers up to 15
                // fit in one byte. For example, three road names add 6 bytes on top of their
                // length-prefixed contents.
                size += 2 * getRoadNamesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < turnNames_.size(); i++) {
                    dataSize += CodedOutputStream.computeStringSizeNoTag(turnNames_.get(i));
                }
                size += dataSize;
                // Same rule as for road names: each turn name carries its own two-byte tag for
                // field 21.
                size += 2 * getTurnNamesList().size();
            }
            // Unknown fields count toward the total, matching what writeTo emits for them.
            size += unknownFields.getSerializedSize();
            // The cache is never reset here, so the message must not change after the size is
            // first computed.
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder(GNode prototype) {
            // Starts from the default instance and copies in every field set on the prototype,
            // giving a builder with the same contents.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for {@link GNode}. Every mutator copies the wrapped instance before
         * changing it and then delegates to the message's private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GNode, Builder> implements
                GNodeOrBuilder {
            /**
             * Private, so builders are obtained only through the message class rather than
             * constructed directly.
             */
            private Builder() {
                // Starting from the default instance means a fresh builder reports every has
                // method as false and every repeated field as empty until something is set.
                super(GNode.DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<Integer>
            getLinkIdList() {
                // The list is wrapped as read-only so callers cannot change the builder's contents
                // behind its back. All changes must go through setLinkId, addLinkId, addAllLinkId
                // or clearLinkId, which copy before writing.
                return Collections.unmodifiableList(
                        instance.getLinkIdList());
            }

            @Override
            public int getLinkIdCount() {
                return instance.getLinkIdCount();
            }

            @Override
            public int getLinkId(int index) {
                return instance.getLinkId(index);
            }

            public Builder setLinkId(
                    int index, int value) {
                // copyOnWrite must run before the write. Without it a change could reach an
                // instance that was already handed out by build() or that is still the shared
                // default.
                copyOnWrite();
                // The index must already exist in the list. This replaces an element and does not
                // grow the list.
                instance.setLinkId(index, value);
                return this;
            }

            public Builder addLinkId(int value) {
                copyOnWrite();
                instance.addLinkId(value);
                return this;
            }

            public Builder addAllLinkId(
                    Iterable<? extends Integer> values) {
                // All values are appended in iteration order after any existing entries.
                // Duplicates are kept, because the list is not a set.
                copyOnWrite();
                instance.addAllLinkId(values);
                return this;
            }

            /**
             * Clearing leaves an empty list, not an unset field. Afterwards getLinkIdCount returns
             * 0.
             */
            public Builder clearLinkId() {
                copyOnWrite();
                instance.clearLinkId();
                return this;
            }

            @Override
            public boolean hasRailroad() {
                return instance.hasRailroad();
            }

            @Override
            public boolean getRailroad() {
                return instance.getRailroad();
            }

            public Builder setRailroad(boolean value) {
                copyOnWrite();
                instance.setRailroad(value);
                return this;
            }

            /**
             * Clearing makes hasRailroad false again. It does not simply store false, so an
             * explicit false and an unset value remain distinguishable.
             */
            public Builder clearRailroad() {
                copyOnWrite();
                instance.clearRailroad();
                return this;
            }

            @Override
            public boolean hasName() {
                return instance.hasName();
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(
                    String value) {
                copyOnWrite();
                // Sets the text form of the name. getName and getNameBytes then both reflect the
                // same value.
                instance.setName(value);
                return this;
            }

            /**
             * After clearing, hasName is false. Use this rather than setting an empty name when
             * the field should be absent.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * Alternative to setName that takes the raw bytes. Both setters write the same field,
             * so whichever is called last wins.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public boolean hasManeuverType() {
                return instance.hasManeuverType();
            }

            @Override
            public ManeuverType getManeuverType() {
                return instance.getManeuverType();
            }

            /**
             * Stores the given constant as this node's maneuver type. clearManeuverType removes it
             * so that hasManeuverType is false again.
             */
            public Builder setManeuverType(ManeuverType value) {
                copyOnWrite();
                instance.setManeuverType(value);
                return this;
            }

            public Builder clearManeuverType() {
                copyOnWrite();
                instance.clearManeuverType();
                return this;
            }

            @Override
            public java.util.List<String>
            getRoadNamesList() {
                // Same read-only wrapping as the link id list. Edits go through the builder's
                // setRoadNames, addRoadNames and related methods.
                return Collections.unmodifiableList(
                        instance.getRoadNamesList());
            }

            @Override
            public int getRoadNamesCount() {
                return instance.getRoadNamesCount();
            }

            @Override
            public String getRoadNames(int index) {
                return instance.getRoadNames(index);
            }

            @Override
            public ByteString
            getRoadNamesBytes(int index) {
                return instance.getRoadNamesBytes(index);
            }

            public Builder setRoadNames(
                    int index, String value) {
                copyOnWrite();
                // Replaces the name at an existing index only. Use addRoadNames to append a new
                // entry.
                instance.setRoadNames(index, value);
                return this;
            }

            public Builder addRoadNames(
                    String value) {
                copyOnWrite();
                instance.addRoadNames(value);
                return this;
            }

            public Builder addAllRoadNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllRoadNames(values);
                return this;
            }

            public Builder clearRoadNames() {
                copyOnWrite();
                instance.clearRoadNames();
                return this;
            }

            /**
             * Appends the raw bytes as one more entry in the same list that addRoadNames uses, so
             * string and byte additions are interleaved in the order they are called.
             */
            public Builder addRoadNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addRoadNamesBytes(value);
                return this;
            }

            @Override
            public java.util.List<String>
            getTurnNamesList() {
                // Read-only view, for the same reason as the road names list.
                return Collections.unmodifiableList(
                        instance.getTurnNamesList());
            }

            @Override
            public int getTurnNamesCount() {
                return instance.getTurnNamesCount();
            }

            @Override
            public String getTurnNames(int index) {
                return instance.getTurnNames(index);
            }

            @Override
            public ByteString
            getTurnNamesBytes(int index) {
                return instance.getTurnNamesBytes(index);
            }

            public Builder setTurnNames(
                    int index, String value) {
                copyOnWrite();
                instance.setTurnNames(index, value);
                return this;
            }

            public Builder addTurnNames(
                    String value) {
                copyOnWrite();
                instance.addTurnNames(value);
                return this;
            }

            public Builder addAllTurnNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllTurnNames(values);
                return this;
            }

            public Builder clearTurnNames() {
                copyOnWrite();
                instance.clearTurnNames();
                return this;
            }

            public Builder addTurnNamesBytes(
                    ByteString value) {
                // Shares the turn names list with addTurnNames, so entries keep call order
                // regardless of which form added them.
                copyOnWrite();
                instance.addTurnNamesBytes(value);
                return this;
            }

            @Override
            public boolean hasTurnCost() {
                return instance.hasTurnCost();
            }

            @Override
            public int getTurnCost() {
                return instance.getTurnCost();
            }

            /**
             * The turn cost is a plain int, and this method stores it as given. Negative values
             * are not rejected here.
             */
            public Builder setTurnCost(int value) {
                copyOnWrite();
                instance.setTurnCost(value);
                return this;
            }

            public Builder clearTurnCost() {
                copyOnWrite();
                instance.clearTurnCost();
                return this;
            }

            @Override
            public boolean hasListViewText() {
                return instance.hasListViewText();
            }

            @Override
            public String getListViewText() {
                return instance.getListViewText();
            }

            @Override
            public ByteString
            getListViewTextBytes() {
                return instance.getListViewTextBytes();
            }

            public Builder setListViewText(
                    String value) {
                copyOnWrite();
                instance.setListViewText(value);
                return this;
            }

            public Builder clearListViewText() {
                copyOnWrite();
                instance.clearListViewText();
                return this;
            }

            public Builder setListViewTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setListViewTextBytes(value);
                return this;
            }

            @Override
            public boolean hasPreTts() {
                return instance.hasPreTts();
            }

            @Override
            public String getPreTts() {
                return instance.getPreTts();
            }

            @Override
            public ByteString
            getPreTtsBytes() {
                return instance.getPreTtsBytes();
            }

            public Builder setPreTts(
                    String value) {
                copyOnWrite();
                instance.setPreTts(value);
                return this;
            }

            public Builder clearPreTts() {
                copyOnWrite();
                instance.clearPreTts();
                return this;
            }

            public Builder setPreTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasPostTts() {
                return instance.hasPostTts();
            }

            @Override
            public String getPostTts() {
                return instance.getPostTts();
            }

            @Override
            public ByteString
            getPostTtsBytes() {
                return instance.getPostTtsBytes();
            }

            public Builder setPostTts(
                    String value) {
                copyOnWrite();
                instance.setPostTts(value);
                return this;
            }

            public Builder clearPostTts() {
                copyOnWrite();
                instance.clearPostTts();
                return this;
            }

            public Builder setPostTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPostTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public NodeType getType() {
                return instance.getType();
            }

            /**
             * Stores one NodeType constant. Only values that exist in that enum can be passed.
             */
            public Builder setType(NodeType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * Clearing makes hasType false. This is different from setting NODE_STREET, even
             * though that constant's number is 0.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasAdvanceTts() {
                return instance.hasAdvanceTts();
            }

            @Override
            public String getAdvanceTts() {
                return instance.getAdvanceTts();
            }

            @Override
            public ByteString
            getAdvanceTtsBytes() {
                return instance.getAdvanceTtsBytes();
            }

            public Builder setAdvanceTts(
                    String value) {
                copyOnWrite();
                instance.setAdvanceTts(value);
                return this;
            }

            public Builder clearAdvanceTts() {
                copyOnWrite();
                instance.clearAdvanceTts();
                return this;
            }

            public Builder setAdvanceTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdvanceTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasAdvanceTtsEnabled() {
                return instance.hasAdvanceTtsEnabled();
            }

            @Override
            public boolean getAdvanceTtsEnabled() {
                return instance.getAdvanceTtsEnabled();
            }

            /**
             * Separate from advanceTts itself: a node can carry advance text while this flag is
             * false, or the flag without any text.
             */
            public Builder setAdvanceTtsEnabled(boolean value) {
                copyOnWrite();
                instance.setAdvanceTtsEnabled(value);
                return this;
            }

            public Builder clearAdvanceTtsEnabled() {
                copyOnWrite();
                instance.clearAdvanceTtsEnabled();
                return this;
            }

            @Override
            public boolean hasDepartureTime() {
                return instance.hasDepartureTime();
            }

            @Override
            public int getDepartureTime() {
                return instance.getDepartureTime();
            }

            /**
             * Stored as a plain int. No range is checked here.
             */
            public Builder setDepartureTime(int value) {
                copyOnWrite();
                instance.setDepartureTime(value);
                return this;
            }

            public Builder clearDepartureTime() {
                copyOnWrite();
                instance.clearDepartureTime();
                return this;
            }

            @Override
            public boolean hasGoneTooFarEndNote() {
                return instance.hasGoneTooFarEndNote();
            }

            @Override
            public String getGoneTooFarEndNote() {
                return instance.getGoneTooFarEndNote();
            }

            @Override
            public ByteString
            getGoneTooFarEndNoteBytes() {
                return instance.getGoneTooFarEndNoteBytes();
            }

            public Builder setGoneTooFarEndNote(
                    String value) {
                copyOnWrite();
                instance.setGoneTooFarEndNote(value);
                return this;
            }

            public Builder clearGoneTooFarEndNote() {
                copyOnWrite();
                instance.clearGoneTooFarEndNote();
                return this;
            }

            public Builder setGoneTooFarEndNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGoneTooFarEndNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasLandmarkPoiNote() {
                return instance.hasLandmarkPoiNote();
            }

            @Override
            public String getLandmarkPoiNote() {
                return instance.getLandmarkPoiNote();
            }

            @Override
            public ByteString
            getLandmarkPoiNoteBytes() {
                return instance.getLandmarkPoiNoteBytes();
            }

            public Builder setLandmarkPoiNote(
                    String value) {
                copyOnWrite();
                instance.setLandmarkPoiNote(value);
                return this;
            }

            public Builder clearLandmarkPoiNote() {
                copyOnWrite();
                instance.clearLandmarkPoiNote();
                return this;
            }

            public Builder setLandmarkPoiNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLandmarkPoiNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasNextIntersectionNote() {
                return instance.hasNextIntersectionNote();
            }

            @Override
            public String getNextIntersectionNote() {
                return instance.getNextIntersectionNote();
            }

            @Override
            public ByteString
            getNextIntersectionNoteBytes() {
                return instance.getNextIntersectionNoteBytes();
            }

            public Builder setNextIntersectionNote(
                    String value) {
                copyOnWrite();
                instance.setNextIntersectionNote(value);
                return this;
            }

            public Builder clearNextIntersectionNote() {
                copyOnWrite();
                instance.clearNextIntersectionNote();
                return this;
            }

            public Builder setNextIntersectionNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNextIntersectionNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasPreviousIntersectionNote() {
                return instance.hasPreviousIntersectionNote();
            }

            @Override
            public String getPreviousIntersectionNote() {
                return instance.getPreviousIntersectionNote();
            }

            @Override
            public ByteString
            getPreviousIntersectionNoteBytes() {
                return instance.getPreviousIntersectionNoteBytes();
            }

            public Builder setPreviousIntersectionNote(
                    String value) {
                copyOnWrite();
                instance.setPreviousIntersectionNote(value);
                return this;
            }

            public Builder clearPreviousIntersectionNote() {
                copyOnWrite();
                instance.clearPreviousIntersectionNote();
                return this;
            }

            public Builder setPreviousIntersectionNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreviousIntersectionNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasRoadDensity() {
                return instance.hasRoadDensity();
            }

            @Override
            public int getRoadDensity() {
                return instance.getRoadDensity();
            }

            /**
             * Stored as given, with no bounds check in the builder.
             */
            public Builder setRoadDensity(int value) {
                copyOnWrite();
                instance.setRoadDensity(value);
                return this;
            }

            public Builder clearRoadDensity() {
                copyOnWrite();
                instance.clearRoadDensity();
                return this;
            }
        }

        public enum NodeType implements Internal.EnumLite {
            /**
             * The numbers passed to these constructors are the values written on the wire.
             * Changing or reusing one changes how stored or transmitted messages decode, so
             * existing numbers must stay fixed.
             */
            NODE_STREET(0),
            NODE_RAIL(1),
            NODE_BUS(2),
            NODE_EGRESS(3),
            NODE_EXIT(4);

            /**
             * <code>NODE_STREET = 0;</code>
             */
            public static final int NODE_STREET_VALUE = 0;
            /**
             * <code>NODE_RAIL = 1;</code>
             */
            public static final int NODE_RAIL_VALUE = 1;
            /**
             * <code>NODE_BUS = 2;</code>
             */
            public static final int NODE_BUS_VALUE = 2;
            /**
             * <code>NODE_EGRESS = 3;</code>
             */
            public static final int NODE_EGRESS_VALUE = 3;
            /**
             * <code>NODE_EXIT = 4;</code>
             */
            public static final int NODE_EXIT_VALUE = 4;

            /**
             * This lookup is what the protobuf runtime is handed for converting numbers to
             * constants. It only forwards to forNumber, so both always agree, and unknown numbers
             * come back as null through this path too.
             */
            private static final Internal.EnumLiteMap<
                    NodeType> internalValueMap =
                    new Internal.EnumLiteMap<NodeType>() {
                        @Override
                        public NodeType findValueByNumber(int number) {
                            return NodeType.forNumber(number);
                        }
                    };

            /**
             * The wire number for this constant, fixed at construction and never changed
             * afterwards.
             */
            private final int value;

            private NodeType(int value) {
                this.value = value;
            }

            /**
             * Maps a wire number back to a constant. Any number outside 0 to 4 gives null rather
             * than an exception, so callers must handle null. Adding a constant means adding a
             * case here as well as a constructor argument, or the new number will decode to null.
             */
            public static NodeType forNumber(int value) {
                switch (value) {
                    case 0:
                        return NODE_STREET;
                    case 1:
                        return NODE_RAIL;
                    case 2:
                        return NODE_BUS;
                    case 3:
                        return NODE_EGRESS;
                    case 4:
                        return NODE_EXIT;
                    default:
                        // Null here is the only signal that a number is unknown. A caller that
                        // parses a newer message could receive a value this enum does not list and
                        // must not dereference the result blindly.
                        return null;
                }
            }

            public static Internal.EnumLiteMap<NodeType>
            internalGetValueMap() {
                // Returns the single shared map instance; nothing here creates a new map per call.
                return internalValueMap;
            }

            /**
             * Returns the wire number, not the ordinal. The two happen to coincide for the current
             * constants, but only this value is the one that is serialized.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static NodeType valueOf(int value) {
                // Kept only as an alias for forNumber, with the same null result for unknown
                // numbers. New code should call forNumber directly.
                return forNumber(value);
            }
        }

        public enum ManeuverType
                implements Internal.EnumLite {
            /**
             * Numbers are part of the wire format and must never be renumbered or reused.
             */
            MN_NONE(0),
            MN_STRAIGHT(1),
            MN_BECOMES(2),
            MN_SLIGHT_LEFT(3),
            MN_LEFT(4),
            MN_SHARP_LEFT(5),
            MN_SLIGHT_RIGHT(6),
            MN_RIGHT(7),
            MN_SHARP_RIGHT(8),
            MN_STAY_LEFT(9),
            MN_STAY_RIGHT(10),
            MN_STAY_STRAIGHT(11),
            MN_UTURN(12),
            MN_UTURN_LEFT(13),
            MN_UTURN_RIGHT(14),
            MN_EXIT_LEFT(15),
            MN_EXIT_RIGHT(16),
            MN_RAMP_LEFT(17),
            MN_RAMP_RIGHT(18),
            MN_RAMP_STRAIGHT(19),
            MN_MERGE_LEFT(20),
            MN_MERGE_RIGHT(21),
            MN_MERGE_STRAIGHT(22),
            MN_ENTERING(23),
            MN_DESTINATION(24),
            MN_DESTINATION_LEFT(25),
            MN_DESTINATION_RIGHT(26),
            MN_ROUNDABOUT1(27),
            MN_ROUNDABOUT2(28),
            MN_ROUNDABOUT3(29),
            MN_ROUNDABOUT4(30),
            MN_ROUNDABOUT5(31),
            MN_ROUNDABOUT6(32),
            MN_ROUNDABOUT7(33),
            MN_ROUNDABOUT8(34),
            MN_TRANSIT_TAKE(35),
            MN_TRANSIT_TRANSFER(36),
            MN_TRANSIT_ENTER(37),
            MN_TRANSIT_EXIT(38),
            MN_TRANSIT_REMAIN_ON(39),
            ;

            /**
             * These constants mirror the enum numbers so they can be used where a compile-time int
             * is needed, such as switch labels.
             */
            public static final int MN_BECOMES_VALUE = 2;
            public static final int MN_DESTINATION_LEFT_VALUE = 25;
            public static final int MN_DESTINATION_RIGHT_VALUE = 26;
            public static final int MN_DESTINATION_VALUE = 24;
            public static final int MN_ENTERING_VALUE = 23;
            public static final int MN_EXIT_LEFT_VALUE = 15;
            public static final int MN_EXIT_RIGHT_VALUE = 16;
            public static final int MN_LEFT_VALUE = 4;
            public static final int MN_MERGE_LEFT_VALUE = 20;
            public static final int MN_MERGE_RIGHT_VALUE = 21;
            public static final int MN_MERGE_STRAIGHT_VALUE = 22;
            public static final int MN_NONE_VALUE = 0;
            public static final int MN_RAMP_LEFT_VALUE = 17;
            public static final int MN_RAMP_RIGHT_VALUE = 18;
            public static final int MN_RAMP_STRAIGHT_VALUE = 19;
            public static final int MN_RIGHT_VALUE = 7;
            public static final int MN_ROUNDABOUT1_VALUE = 27;
            public static final int MN_ROUNDABOUT2_VALUE = 28;
            public static final int MN_ROUNDABOUT3_VALUE = 29;
            public static final int MN_ROUNDABOUT4_VALUE = 30;
            public static final int MN_ROUNDABOUT5_VALUE = 31;
            public static final int MN_ROUNDABOUT6_VALUE = 32;
            public static final int MN_ROUNDABOUT7_VALUE = 33;
            public static final int MN_ROUNDABOUT8_VALUE = 34;
            public static final int MN_SHARP_LEFT_VALUE = 5;
            public static final int MN_SHARP_RIGHT_VALUE = 8;
            public static final int MN_SLIGHT_LEFT_VALUE = 3;
            public static final int MN_SLIGHT_RIGHT_VALUE = 6;
            public static final int MN_STAY_LEFT_VALUE = 9;
            public static final int MN_STAY_RIGHT_VALUE = 10;
            public static final int MN_STAY_STRAIGHT_VALUE = 11;
            public static final int MN_STRAIGHT_VALUE = 1;
            public static final int MN_TRANSIT_ENTER_VALUE = 37;
            public static final int MN_TRANSIT_EXIT_VALUE = 38;
            public static final int MN_TRANSIT_REMAIN_ON_VALUE = 39;
            public static final int MN_TRANSIT_TAKE_VALUE = 35;
            public static final int MN_TRANSIT_TRANSFER_VALUE = 36;
            public static final int MN_UTURN_LEFT_VALUE = 13;
            public static final int MN_UTURN_RIGHT_VALUE = 14;
            public static final int MN_UTURN_VALUE = 12;

            /**
             * Returns the wire number fixed in the constructor, for example 12 for MN_UTURN.
             */
            public final int getNumber() { return value; }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ManeuverType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant; numbers outside 0 to 39 give null, so callers
             * must handle unknown values sent by newer peers.
             */
            public static ManeuverType forNumber(int value) {
                switch (value) {
                    case 0: return MN_NONE;
                    case 1: return MN_STRAIGHT;
                    case 2: return MN_BECOMES;
                    case 3: return MN_SLIGHT_LEFT;
                    case 4: return MN_LEFT;
                    case 5: return MN_SHARP_LEFT;
                    case 6: return MN_SLIGHT_RIGHT;
                    case 7: return MN_RIGHT;
                    case 8: return MN_SHARP_RIGHT;
                    case 9: return MN_STAY_LEFT;
                    case 10: return MN_STAY_RIGHT;
                    case 11: return MN_STAY_STRAIGHT;
                    case 12: return MN_UTURN;
                    case 13: return MN_UTURN_LEFT;
                    case 14: return MN_UTURN_RIGHT;
                    case 15: return MN_EXIT_LEFT;
                    case 16: return MN_EXIT_RIGHT;
                    case 17: return MN_RAMP_LEFT;
                    case 18: return MN_RAMP_RIGHT;
                    case 19: return MN_RAMP_STRAIGHT;
                    case 20: return MN_MERGE_LEFT;
                    case 21: return MN_MERGE_RIGHT;
                    case 22: return MN_MERGE_STRAIGHT;
                    case 23: return MN_ENTERING;
                    case 24: return MN_DESTINATION;
                    case 25: return MN_DESTINATION_LEFT;
                    case 26: return MN_DESTINATION_RIGHT;
                    case 27: return MN_ROUNDABOUT1;
                    case 28: return MN_ROUNDABOUT2;
                    case 29: return MN_ROUNDABOUT3;
                    case 30: return MN_ROUNDABOUT4;
                    case 31: return MN_ROUNDABOUT5;
                    case 32: return MN_ROUNDABOUT6;
                    case 33: return MN_ROUNDABOUT7;
                    case 34: return MN_ROUNDABOUT8;
                    case 35: return MN_TRANSIT_TAKE;
                    case 36: return MN_TRANSIT_TRANSFER;
                    case 37: return MN_TRANSIT_ENTER;
                    case 38: return MN_TRANSIT_EXIT;
                    case 39: return MN_TRANSIT_REMAIN_ON;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ManeuverType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    ManeuverType> internalValueMap =
                        new Internal.EnumLiteMap<ManeuverType>() {
                // Lookups go through forNumber, so unknown numbers also yield null here.
                public ManeuverType findValueByNumber(int number) {
                    return ManeuverType.forNumber(number);
                }
            };

            /**
             * The number sent on the wire for this constant, fixed at creation.
             */
            private final int value;

            private ManeuverType(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Read-side view shared by a node message and its builder; has methods report presence
     * separately from the value.
     */
    public interface GNodeOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasType();
        GNode.NodeType getType();

        java.util.List<String>
        getTurnNamesList();
        int getTurnNamesCount();
        String getTurnNames(int index);
        com.google.protobuf.ByteString
            getTurnNamesBytes(int index);

        java.util.List<Integer> getLinkIdList();
        int getLinkIdCount();
        int getLinkId(int index);

        boolean hasDepartureTime();
        int getDepartureTime();

        boolean hasTurnCost();
        int getTurnCost();

        boolean hasAdvanceTtsEnabled();
        boolean getAdvanceTtsEnabled();

        boolean hasManeuverType();
        GNode.ManeuverType getManeuverType();

        boolean hasRoadDensity();
        int getRoadDensity();

        java.util.List<String>
        getRoadNamesList();
        int getRoadNamesCount();
        String getRoadNames(int index);
        com.google.protobuf.ByteString
            getRoadNamesBytes(int index);

        boolean hasAdvanceTts();
        String getAdvanceTts();
        com.google.protobuf.ByteString
            getAdvanceTtsBytes();

        boolean hasGoneTooFarEndNote();
        String getGoneTooFarEndNote();
        com.google.protobuf.ByteString
            getGoneTooFarEndNoteBytes();

        boolean hasLandmarkPoiNote();
        String getLandmarkPoiNote();
        com.google.protobuf.ByteString
            getLandmarkPoiNoteBytes();

        boolean hasListViewText();
        String getListViewText();
        com.google.protobuf.ByteString
            getListViewTextBytes();

        boolean hasName();
        String getName();
        com.google.protobuf.ByteString
            getNameBytes();

        boolean hasNextIntersectionNote();
        String getNextIntersectionNote();
        com.google.protobuf.ByteString
            getNextIntersectionNoteBytes();

        boolean hasPostTts();
        String getPostTts();
        com.google.protobuf.ByteString
            getPostTtsBytes();

        boolean hasPreTts();
        String getPreTts();
        com.google.protobuf.ByteString
            getPreTtsBytes();

        boolean hasPreviousIntersectionNote();
        String getPreviousIntersectionNote();
        com.google.protobuf.ByteString
            getPreviousIntersectionNoteBytes();

        boolean hasRailroad();
        boolean getRailroad();
    }
    public static final class GuidanceResult
            extends GeneratedMessageLite<
                GuidanceResult, GuidanceResult.Builder> implements
                GuidanceResultOrBuilder {

        private static volatile Parser<GuidanceResult> PARSER;
        private static final GuidanceResult DEFAULT_INSTANCE = new GuidanceResult();

        static {
            // The shared default instance is frozen once at class load, so its lists and fields
            // cannot be altered through any caller holding it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private GuidanceResult() {
            // Repeated fields start as the shared empty list and strings as empty, so getters
            // never return null on a fresh message.
            location_ = emptyProtobufList();
            node_ = emptyProtobufList();
            link_ = emptyProtobufList();
            shape_ = "";
            road_ = emptyProtobufList();
            generalizedShape_ = "";
            sessionId_ = "";
        }
        /**
         * Presence bits for the singular fields; repeated fields carry no bit and are judged by
         * their size.
         */
        private int bitField0_;
        public static final int LOCATION_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Routelocation.RouteLocation> location_;

        public static final int OPTIONS_FIELD_NUMBER = 2;
        private Extrouteoptions.ExtRouteOptions options_;

        public static final int SUMMARY_FIELD_NUMBER = 3;
        private Summary summary_;

        public static final int NODE_FIELD_NUMBER = 4;
        private Internal.ProtobufList<GNode> node_;

        public static final int LINK_FIELD_NUMBER = 5;
        private Internal.ProtobufList<GLink> link_;

        public static final int SHAPE_FIELD_NUMBER = 6;
        private String shape_;

        /**
         * Field number 7 is not used by this message; numbers must stay as they are for wire
         * compatibility.
         */
        public static final int ROAD_FIELD_NUMBER = 8;
        private Internal.ProtobufList<GRoad> road_;

        public static final int ROUTELINKCOUNT_FIELD_NUMBER = 9;
        private int routeLinkCount_;

        public static final int ROUTESELECTION_FIELD_NUMBER = 10;
        private RouteSelection routeSelection_;

        public static final int CONDITIONSAHEAD_FIELD_NUMBER = 11;
        private Conditionsahead.ConditionsAhead conditionsAhead_;

        public static final int RESULTINFO_FIELD_NUMBER = 12;
        private Resultinfo.ResultInfo resultInfo_;

        public static final int GENERALIZEDSHAPE_FIELD_NUMBER = 13;
        private String generalizedShape_;

        public static final int SESSIONID_FIELD_NUMBER = 14;
        private String sessionId_;

        private void setLocation(
                int index, Routelocation.RouteLocation value) {
            // Null elements are rejected before the list is touched, so a failed call leaves the
            // list unchanged.
            if (value == null) {
                throw new NullPointerException();
            }
            // The list may still be the shared immutable one from the default or a parsed message,
            // so it is copied before the first change.
            ensureLocationIsMutable();
            location_.set(index, value);
        }
        // Replaces the list with a modifiable copy when it is still immutable.
        private void ensureLocationIsMutable() {
            // The copy happens once; later edits reuse the now modifiable list.
            if (!location_.isModifiable()) {
                location_ = mutableCopy(location_);
            }
        }

        private void addLocation(Routelocation.RouteLocation value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLocationIsMutable();
            location_.add(value);
        }
        private void removeLocation(int index) {
            ensureLocationIsMutable();
            location_.remove(index);
        }

        /**
         * The list is made modifiable first, then all values are appended in iteration order.
         */
        private void addAllLocation(
                Iterable<? extends Routelocation.RouteLocation> values) {
            ensureLocationIsMutable();
            AbstractMessageLite.addAll(
                    values, location_);
        }
        private void clearLocation() {
            // Clearing swaps in the shared empty list rather than emptying the current one, so any
            // list previously handed out is not altered.
            location_ = emptyProtobufList();
        }

        private void setOptions(Extrouteoptions.ExtRouteOptions value) {
            if (value == null) {
                throw new NullPointerException();
            }
            options_ = value;
            bitField0_ |= 1;
        }
        private void mergeOptions(Extrouteoptions.ExtRouteOptions value) {
            // Merges into the current options only when a real, non-default value is present;
            // otherwise the incoming message replaces it outright, so merging into an unset field
            // never builds a needless copy of the default instance.
            if (options_ != null
                    && options_ != Extrouteoptions.ExtRouteOptions.getDefaultInstance()) {
                // buildPartial is used so the merged result is kept even if it lacks required
                // fields; a merge here never throws for missing fields.
                options_ = Extrouteoptions.ExtRouteOptions.newBuilder(options_)
                        .mergeFrom(value).buildPartial();
            } else {
                options_ = value;
            }
            // The presence bit is set on both branches, so after any merge hasOptions-style checks
            // report the field as set, even when the merged value equals the default.
            bitField0_ |= 1;
        }
        private void clearOptions() {
            // Clearing stores null rather than the default instance, and drops bit 1 so presence
            // reads as unset.
            options_ = null;
            bitField0_ &= ~1;
        }

        private void mergeSummary(Summary value) {
            // Same merge rule as options: an unset or default summary is replaced, while a
            // populated one is merged field by field with the incoming value winning.
            if (summary_ != null && summary_ != Summary.getDefaultInstance()) {
                summary_ = Summary.newBuilder(summary_).mergeFrom(value).buildPartial();
            } else {
                summary_ = value;
            }
            // Bit 2 marks summary presence; each singular field owns one bit of bitField0_, in
            // field order: options 1, summary 2, shape 4, routeLinkCount 8, routeSelection 0x10,
            // conditionsAhead 0x20, resultInfo 0x40, generalizedShape 0x80, sessionId 0x100.
            bitField0_ |= 2;
        }
        private void clearSummary() {
            summary_ = null;
            bitField0_ &= ~2;
        }

        /**
         * Replaces the node at index; index must be within the current size or the list throws.
         */
        private void setNode(
                int index, GNode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNodeIsMutable();
            node_.set(index, value);
        }
        private void ensureNodeIsMutable() {
            if (!node_.isModifiable()) {
                node_ = mutableCopy(node_);
            }
        }
        private void addNode(GNode value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNodeIsMutable();
            node_.add(value);
        }
        private void removeNode(int index) {
            ensureNodeIsMutable();
            node_.remove(index);
        }
        /**
         * Appends every node in order after making the list modifiable.
         */
        private void addAllNode(
                Iterable<? extends GNode> values) {
            ensureNodeIsMutable();
            AbstractMessageLite.addAll(
                    values, node_);
        }
        /**
         * Resets to the shared empty list instead of mutating the old one.
         */
        private void clearNode() {
            node_ = emptyProtobufList();
        }

        /**
         * Replaces the link at index, rejecting null before copying the list.
         */
        private void setLink(
                int index, GLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkIsMutable();
            link_.set(index, value);
        }
        private void ensureLinkIsMutable() {
            if (!link_.isModifiable()) {
                link_ = mutableCopy(link_);
            }
        }
        private void addLink(GLink value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLinkIsMutable();
            link_.add(value);
        }
        private void removeLink(int index) {
            ensureLinkIsMutable();
            link_.remove(index);
        }
        /**
         * Appends every link in order after making the list modifiable.
         */
        private void addAllLink(
                Iterable<? extends GLink> values) {
            ensureLinkIsMutable();
            AbstractMessageLite.addAll(
                    values, link_);
        }
        private void clearLink() {
            link_ = emptyProtobufList();
        }

        private void setShape(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The presence bit is set even for an empty string, so an explicitly set empty shape
            // still reads as present.
            bitField0_ |= 4;
            shape_ = value;
        }
        private void clearShape() {
            bitField0_ &= ~4;
            // Clearing restores the default instance's value and drops bit 4, so presence and
            // value agree.
            shape_ = getDefaultInstance().getShape();
        }
        private void setShapeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 4;
            // Stores the bytes as a string; bit 4 is set as with setShape.
            shape_ = value.toStringUtf8();
        }

        /**
         * Replaces the road at index, rejecting null before copying the list.
         */
        private void setRoad(
                int index, GRoad value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadIsMutable();
            road_.set(index, value);
        }
        private void ensureRoadIsMutable() {
            if (!road_.isModifiable()) {
                road_ = mutableCopy(road_);
            }
        }
        private void addRoad(GRoad value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadIsMutable();
            road_.add(value);
        }
        private void removeRoad(int index) {
            ensureRoadIsMutable();
            road_.remove(index);
        }
        /**
         * Appends every road in order after making the list modifiable.
         */
        private void addAllRoad(
                Iterable<? extends GRoad> values) {
            ensureRoadIsMutable();
            AbstractMessageLite.addAll(
                    values, road_);
        }
        private void clearRoad() {
            road_ = emptyProtobufList();
        }

        private void setRouteLinkCount(int value) {
            // Any int is accepted, zero included; bit 8 alone tells a set zero from an unset one.
            bitField0_ |= 8;
            routeLinkCount_ = value;
        }
        private void clearRouteLinkCount() {
            bitField0_ &= ~8;
            // Clearing resets both the bit and the value, so getters return 0 as for a never-set
            // field.
            routeLinkCount_ = 0;
        }

        private void setRouteSelection(RouteSelection value) {
            if (value == null) {
                throw new NullPointerException();
            }
            routeSelection_ = value;
            bitField0_ |= 0x10;
        }
        private void mergeRouteSelection(RouteSelection value) {
            // An unset or default selection is replaced outright; otherwise the incoming value is
            // merged into a copy, leaving the previous object untouched.
            if (routeSelection_ != null && routeSelection_ != RouteSelection.getDefaultInstance()) {
                routeSelection_ = RouteSelection.newBuilder(routeSelection_).mergeFrom(value)
                        .buildPartial();
            } else {
                routeSelection_ = value;
            }
            bitField0_ |= 0x10;
        }
        private void clearRouteSelection() {
            routeSelection_ = null;
            bitField0_ &= ~0x10;
        }

        private void setConditionsAhead(Conditionsahead.ConditionsAhead value) {
            if (value == null) {
                throw new NullPointerException();
            }
            conditionsAhead_ = value;
            bitField0_ |= 0x20;
        }
        private void mergeConditionsAhead(Conditionsahead.ConditionsAhead value) {
            // Same replace-or-merge rule as the other message fields; bit 0x20 is set in either
            // case.
            if (conditionsAhead_ != null
                    && conditionsAhead_ != Conditionsahead.ConditionsAhead.getDefaultInstance()) {
                conditionsAhead_ = Conditionsahead.ConditionsAhead.newBuilder(conditionsAhead_)
                        .mergeFrom(value).buildPartial();
            } else {
                conditionsAhead_ = value;
            }
            bitField0_ |= 0x20;
        }
        private void clearConditionsAhead() {
            conditionsAhead_ = null;
            bitField0_ &= ~0x20;
        }

        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            resultInfo_ = value;
            bitField0_ |= 0x40;
        }
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            // Same replace-or-merge rule; bit 0x40 records that result info is present afterward.
            if (resultInfo_ != null && resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
                resultInfo_ = Resultinfo.ResultInfo.newBuilder(resultInfo_).mergeFrom(value)
                        .buildPartial();
            } else {
                resultInfo_ = value;
            }
            bitField0_ |= 0x40;
        }
        private void clearResultInfo() {
            resultInfo_ = null;
            bitField0_ &= ~0x40;
        }

        private void setGeneralizedShape(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The bit is set before the string is stored; both always change together here.
            bitField0_ |= 0x80;
            generalizedShape_ = value;
        }
        private void clearGeneralizedShape() {
            bitField0_ &= ~0x80;
            // Restores the default value and drops bit 0x80.
            generalizedShape_ = getDefaultInstance().getGeneralizedShape();
        }
        private void setGeneralizedShapeBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x80;
            generalizedShape_ = value.toStringUtf8();
        }

        private void setSessionId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bit 0x100 records that a session id was set, even to an empty string.
            bitField0_ |= 0x100;
            sessionId_ = value;
        }
        private void clearSessionId() {
            bitField0_ &= ~0x100;
            // Restores the default value and drops bit 0x100.
            sessionId_ = getDefaultInstance().getSessionId();
        }
        private void setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x100;
            sessionId_ = value.toStringUtf8();
        }

        public static GuidanceResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GuidanceResult.Builder newBuilder() {
            // Every builder starts from the frozen default instance, so new messages begin with
            // all fields unset.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GuidanceResult parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a length prefix and then exactly that many bytes, so several messages can be
            // read one after another from one stream.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GuidanceResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Parses the buffer's remaining bytes as one whole message; malformed input throws
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GuidanceResult> parser() {
            // The parser is obtained from the default instance and shared by all callers.
            return DEFAULT_INSTANCE.getParserForType();
        }
    public List<Routelocation.RouteLocation> getLocationList() {
      return location_;
    }
    public List<? extends Routelocation.RouteLocationOrBuilder>
        getLocationOrBuilderList() {
      return location_;
    }
    public int getLocationCount() {
      return location_.size();
    }
    public Routelocation.RouteLocation getLocation(int index) {
      return location_.get(index);
    }
    public Routelocation.RouteLocationOrBuilder getLocationOrBuilder(
        int index) {
      return location_.get(index);
    }

    /**
     * The builder is built before storing, so later edits to the builder do not affect the stored
     * element. An index outside the list makes set throw.
     */
    private void setLocation(
        int index, Routelocation.RouteLocation.Builder builderForValue) {
      ensureLocationIsMutable();
      location_.set(index, builderForValue.build());
    }
    private void addLocation(
        int index, Routelocation.RouteLocation value) {
      // Null elements are rejected up front because repeated fields cannot hold null. The same
      // rule applies to addNode and addLink.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLocationIsMutable();
      location_.add(index, value);
    }
    private void addLocation(
        Routelocation.RouteLocation.Builder builderForValue) {
      ensureLocationIsMutable();
      location_.add(builderForValue.build());
    }
    public boolean hasOptions() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Extrouteoptions.ExtRouteOptions getOptions() {
      // Returns the default ExtRouteOptions when unset, never null. Check hasOptions() to tell
      // "absent" from "present but empty".
      return options_ == null ? Extrouteoptions.ExtRouteOptions.getDefaultInstance() : options_;
    }
    private void setOptions(
        Extrouteoptions.ExtRouteOptions.Builder builderForValue) {
      options_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Summary getSummary() {
      return summary_ == null ? Summary.getDefaultInstance() : summary_;
    }
    /**
     * Null is rejected before any state changes, so a failed call leaves summary_ and its bit
     * unchanged.
     */
    private void setSummary(Summary value) {
      if (value == null) {
        throw new NullPointerException();
      }
      summary_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setSummary(
        Summary.Builder builderForValue) {
      summary_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    public List<GNode> getNodeList() {
      return node_;
    }
    public List<? extends GNodeOrBuilder>
        getNodeOrBuilderList() {
      return node_;
    }
    public int getNodeCount() {
      return node_.size();
    }
    public GNode getNode(int index) {
      return node_.get(index);
    }
    public GNodeOrBuilder getNodeOrBuilder(
        int index) {
      return node_.get(index);
    }

    private void setNode(
        int index, GNode.Builder builderForValue) {
      ensureNodeIsMutable();
      node_.set(index, builderForValue.build());
    }
    private void addNode(
        int index, GNode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNodeIsMutable();
      node_.add(index, value);
    }
    private void addNode(
        GNode.Builder builderForValue) {
      ensureNodeIsMutable();
      node_.add(builderForValue.build());
    }
    public List<GLink> getLinkList() {
      return link_;
    }
    public List<? extends GLinkOrBuilder>
        getLinkOrBuilderList() {
      return link_;
    }
    public int getLinkCount() {
      return link_.size();
    }
    public GLink getLink(int index) {
      return link_.get(index);
    }
    public GLinkOrBuilder getLinkOrBuilder(
        int index) {
      return link_.get(index);
    }

    private void setLink(
        int index, GLink.Builder builderForValue) {
      ensureLinkIsMutable();
      link_.set(index, builderForValue.build());
    }
    private void addLink(
        int index, GLink value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkIsMutable();
      link_.add(index, value);
    }
    private void addLink(
        GLink.Builder builderForValue) {
      ensureLinkIsMutable();
      link_.add(builderForValue.build());
    }
    public boolean hasShape() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getShape() {
      return shape_;
    }
    public ByteString
        getShapeBytes() {
      return ByteString.copyFromUtf8(shape_);
    }
    @Override
    public List<GRoad> getRoadList() {
      return road_;
    }
    public List<? extends GRoadOrBuilder>
        getRoadOrBuilderList() {
      return road_;
    }
    @Override
    public int getRoadCount() {
      return road_.size();
    }
    @Override
    public GRoad getRoad(int index) {
      return road_.get(index);
    }
    public GRoadOrBuilder getRoadOrBuilder(
        int index) {
      return road_.get(index);
    }

    private void setRoad(
        int index, GRoad.Builder builderForValue) {
      ensureRoadIsMutable();
      road_.set(index, builderForValue.build());
    }
    private void addRoad(
        int index, GRoad value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRoadIsMutable();
      road_.add(index, value);
    }
    private void addRoad(
        GRoad.Builder builderForValue) {
      ensureRoadIsMutable();
      road_.add(builderForValue.build());
    }
    public boolean hasRouteLinkCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRouteLinkCount() {
      return routeLinkCount_;
    }
    public boolean hasRouteSelection() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public RouteSelection getRouteSelection() {
      return routeSelection_ == null ? RouteSelection.getDefaultInstance() : routeSelection_;
    }
    private void setRouteSelection(
        RouteSelection.Builder builderForValue) {
      routeSelection_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }
    public boolean hasConditionsAhead() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Conditionsahead.ConditionsAhead getConditionsAhead() {
      return conditionsAhead_ == null ? Conditionsahead.ConditionsAhead.getDefaultInstance() : conditionsAhead_;
    }
    private void setConditionsAhead(Conditionsahead.ConditionsAhead.Builder builderForValue) {
      conditionsAhead_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }
    public boolean hasResultInfo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public Resultinfo.ResultInfo getResultInfo() {
      return resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : resultInfo_;
    }
    private void setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
      resultInfo_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }
    public boolean hasGeneralizedShape() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getGeneralizedShape() {
      return generalizedShape_;
    }
    public ByteString
        getGeneralizedShapeBytes() {
      return ByteString.copyFromUtf8(generalizedShape_);
    }
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getSessionId() {
      return sessionId_;
    }
    public ByteString
        getSessionIdBytes() {
      return ByteString.copyFromUtf8(sessionId_);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number, with unknown fields appended last. Field 7
      // is never written. Repeated fields write one entry per element, so an empty list writes
      // nothing.
      for (int i = 0; i < location_.size(); i++) {
        output.writeMessage(1, location_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(2, getOptions());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, getSummary());
      }
      for (int i = 0; i < node_.size(); i++) {
        output.writeMessage(4, node_.get(i));
      }
      for (int i = 0; i < link_.size(); i++) {
        output.writeMessage(5, link_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeString(6, getShape());
      }
      for (int i = 0; i < road_.size(); i++) {
        output.writeMessage(8, road_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // routeLinkCount_ is written only when its bit is set, even if it holds 0. A value that is
        // present and zero therefore still round-trips as present.
        output.writeInt32(9, routeLinkCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(10, getRouteSelection());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(11, getConditionsAhead());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeMessage(12, getResultInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(13, getGeneralizedShape());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(14, getSessionId());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, with -1 meaning not yet computed. The message
      // must not change after this point or the cached size becomes stale.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < location_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(1, location_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeMessageSize(2, getOptions());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, getSummary());
      }
      for (int i = 0; i < node_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(4, node_.get(i));
      }
      for (int i = 0; i < link_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, link_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeStringSize(6, getShape());
      }
      for (int i = 0; i < road_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(8, road_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(9, routeLinkCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeMessageSize(10, getRouteSelection());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(11, getConditionsAhead());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeMessageSize(12, getResultInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeStringSize(13, getGeneralizedShape());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeStringSize(14, getSessionId());
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    public static GuidanceResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GuidanceResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GuidanceResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GuidanceResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder and merges the prototype in, so only the prototype's set fields
     * carry over.
     */
    public static Builder newBuilder(GuidanceResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GuidanceResult();
        }
        // Returns the non-null default instance as the "initialized" answer. No field of this
        // message is checked for presence.
        case GET_MEMOIZED_IS_INITIALIZED:
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the four repeated lists so the message can be shared. Any later mutator must go
        // through an ensure...IsMutable call first.
        case MAKE_IMMUTABLE: {
          location_.makeImmutable();
          node_.makeImmutable();
          link_.makeImmutable();
          road_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GuidanceResult other = (GuidanceResult) arg1;
          location_= visitor.visitList(location_, other.location_);
          options_ = visitor.visitMessage(options_, other.options_);
          summary_ = visitor.visitMessage(summary_, other.summary_);
          node_= visitor.visitList(node_, other.node_);
          link_= visitor.visitList(link_, other.link_);
          shape_ = visitor.visitString(
              hasShape(), shape_,
              other.hasShape(), other.shape_);
          road_= visitor.visitList(road_, other.road_);
          routeLinkCount_ = visitor.visitInt(
              hasRouteLinkCount(), routeLinkCount_,
              other.hasRouteLinkCount(), other.routeLinkCount_);
          routeSelection_ = visitor.visitMessage(routeSelection_, other.routeSelection_);
          conditionsAhead_ = visitor.visitMessage(conditionsAhead_, other.conditionsAhead_);
          resultInfo_ = visitor.visitMessage(resultInfo_, other.resultInfo_);
          generalizedShape_ = visitor.visitString(
              hasGeneralizedShape(), generalizedShape_,
              other.hasGeneralizedShape(), other.generalizedShape_);
          sessionId_ = visitor.visitString(
              hasSessionId(), sessionId_,
              other.hasSessionId(), other.sessionId_);
          // Only a merge ORs in the other message's presence bits. Other visitors leave bitField0_
          // as it is, so the fields already copied above keep this message's presence state.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                // Tag 0 marks the end of input. Unknown tags are kept in unknownFields. A false
                // return from parseUnknownField, for example on an end-group tag, also stops the
                // loop.
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Repeated fields start as the shared immutable empty list. The first element
                  // parsed forces a mutable copy, so the default instance is never changed. The
                  // same pattern applies to node_, link_ and road_.
                  if (!location_.isModifiable()) {
                    location_ = mutableCopy(location_);
                  }
                  location_.add(
                      input.readMessage(Routelocation.RouteLocation.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  // A second occurrence of an already present message field is merged into the
                  // earlier value, not allowed to replace it. The old value is kept in a builder,
                  // the new one is merged on top, and buildPartial skips any required-field check.
                  Extrouteoptions.ExtRouteOptions.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = options_.toBuilder();
                  }
                  options_ = input.readMessage(Extrouteoptions.ExtRouteOptions.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(options_);
                    options_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 26: {
                  Summary.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = summary_.toBuilder();
                  }
                  summary_ = input.readMessage(Summary.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(summary_);
                    summary_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 34: {
                  if (!node_.isModifiable()) {
                    node_ = mutableCopy(node_);
                  }
                  node_.add(
                      input.readMessage(GNode.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  if (!link_.isModifiable()) {
                    link_ = mutableCopy(link_);
                  }
                  link_.add(
                      input.readMessage(GLink.parser(), extensionRegistry));
                  break;
                }
                case 50: {
                  String s = input.readString();
                  // The presence bit is set only after input.s() returns, so a read that throws
                  // leaves shape_ and its bit unchanged. Later occurrences of the tag overwrite
                  // earlier ones.
                  bitField0_ |= 0x00000004;
                  shape_ = s;
                  break;
                }
                case 66: {
                  if (!road_.isModifiable()) {
                    road_ = mutableCopy(road_);
                  }
                  road_.add(
                      input.readMessage(GRoad.parser(), extensionRegistry));
                  break;
                }
                case 72: {
                  // Field 9 is a varint. Its bit is set before the read, unlike the string fields,
                  // so a failed read can leave the bit set while routeLinkCount_ still holds its
                  // old value.
                  bitField0_ |= 0x00000008;
                  routeLinkCount_ = input.readInt32();
                  break;
                }
                case 82: {
                  RouteSelection.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = routeSelection_.toBuilder();
                  }
                  routeSelection_ = input.readMessage(RouteSelection.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(routeSelection_);
                    routeSelection_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 90: {
                  Conditionsahead.ConditionsAhead.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = conditionsAhead_.toBuilder();
                  }
                  conditionsAhead_ = input.readMessage(Conditionsahead.ConditionsAhead.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(conditionsAhead_);
                    conditionsAhead_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
                  break;
                }
                case 98: {
                  Resultinfo.ResultInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = resultInfo_.toBuilder();
                  }
                  resultInfo_ = input.readMessage(Resultinfo.ResultInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(resultInfo_);
                    resultInfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                case 106: {
                  String s = input.readString();
                  bitField0_ |= 0x00000080;
                  generalizedShape_ = s;
                  break;
                }
                case 114: {
                  String s = input.readString();
                  bitField0_ |= 0x00000100;
                  sessionId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Any parse failure surfaces as a RuntimeException that wraps an
            // InvalidProtocolBufferException tied to this partly filled message. Plain
            // IOExceptions are converted the same way, so callers see one failure type.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser.
          if (PARSER == null) {    synchronized (GuidanceResult.class) {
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

        /**
         * Reads a complete message until the stream ends, resolving extensions through
         * extensionRegistry. Malformed input surfaces as an IOException, not as a partly filled
         * message.
         */
        public static GuidanceResult parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the value at call time and stores that snapshot. Later changes to builderForValue
         * do not reach this list. The index must be between 0 and the current size, or the list
         * add throws.
         */
        private void addLink(final int index, final GLink.Builder builderForValue) {
            // Must run before the add: the field may still hold the shared empty list or the
            // immutable list of a parsed message.
            ensureLinkIsMutable();
            link_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink. ensureLocationIsMutable must come first for
         * the same reason.
         */
        private void addLocation(final int index, final Routelocation.RouteLocation.Builder builderForValue) {
            ensureLocationIsMutable();
            location_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink, for the node list.
         */
        private void addNode(final int index, final GNode.Builder builderForValue) {
            ensureNodeIsMutable();
            node_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink, for the road list.
         */
        private void addRoad(final int index, final GRoad.Builder builderForValue) {
            ensureRoadIsMutable();
            road_.add(index, builderForValue.build());
        }

        /**
         * Reads from an already positioned CodedInputStream with no extension registry. Unknown
         * extension fields are kept only as unknown data.
         */
        public static GuidanceResult parseFrom(final CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Same as the single-argument overload, but extension fields found in the input are
         * resolved through extensionRegistry.
         */
        public static GuidanceResult parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Mutable front end over a single message instance. Every setter calls copyOnWrite before
         * touching instance. The runtime then works on a private copy, so a message already
         * returned from build() or shared elsewhere does not change under its holder. Dropping
         * that call from any new setter would let the write leak into built messages.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GuidanceResult, Builder> implements
                GuidanceResultOrBuilder {
            /**
             * Private: builders are obtained through the runtime and always start from the empty
             * DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasSessionId() {
                return instance.hasSessionId();
            }

            public String getSessionId() {
                return instance.getSessionId();
            }

            public ByteString getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            public Builder setSessionId(final String value) {
                // Copy before write, so any message already built from this builder keeps its old
                // session id.
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }

            /**
             * Resets the field to unset, so hasSessionId returns false afterwards and the getter
             * returns the field default.
             */
            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }

            /**
             * Byte form of setSessionId. The bytes are stored as given, without a String round
             * trip.
             */
            public Builder setSessionIdBytes(final ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            /**
             * Returns a read-only view. Callers must go through the add, set and remove methods so
             * that copyOnWrite runs; writing through the list is rejected.
             */
            public List<Routelocation.RouteLocation> getLocationList() {
                return Collections.unmodifiableList(
                        instance.getLocationList());
            }

            public int getLocationCount() {
                return instance.getLocationCount();
            }

            /**
             * Throws if index is outside 0 to getLocationCount() - 1.
             */
            public Routelocation.RouteLocation getLocation(final int index) {
                return instance.getLocation(index);
            }

            /**
             * Replaces an existing element only. The index must already exist, so this cannot grow
             * the list.
             */
            public Builder setLocation(
                    final int index, final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.setLocation(index, value);
                return this;
            }

            public Builder setLocation(
                    final int index, final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.setLocation(index, builderForValue);
                return this;
            }

            /**
             * Appends at the end. Use the indexed overload to insert before an existing element.
             */
            public Builder addLocation(final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.addLocation(value);
                return this;
            }

            public Builder addLocation(
                    final int index, final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.addLocation(index, value);
                return this;
            }

            public Builder addLocation(
                    final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.addLocation(builderForValue);
                return this;
            }

            public Builder addLocation(
                    final int index, final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.addLocation(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values in iteration order. Existing entries are kept, not
             * replaced.
             */
            public Builder addAllLocation(
                    final Iterable<? extends Routelocation.RouteLocation> values) {
                copyOnWrite();
                instance.addAllLocation(values);
                return this;
            }

            /**
             * Empties the location list. The other repeated fields are left as they are.
             */
            public Builder clearLocation() {
                copyOnWrite();
                instance.clearLocation();
                return this;
            }

            /**
             * Shifts later elements down by one, so stored positions above index become stale.
             */
            public Builder removeLocation(final int index) {
                copyOnWrite();
                instance.removeLocation(index);
                return this;
            }

            public boolean hasSummary() {
                return instance.hasSummary();
            }

            public Summary getSummary() {
                return instance.getSummary();
            }

            public Builder setSummary(final Summary value) {
                copyOnWrite();
                instance.setSummary(value);
                return this;
            }

            public Builder setSummary(
                    final Summary.Builder builderForValue) {
                copyOnWrite();
                instance.setSummary(builderForValue);
                return this;
            }

            /**
             * Merges field by field into any summary already set: set fields in value overwrite,
             * repeated fields append. Use setSummary to replace the whole summary.
             */
            public Builder mergeSummary(final Summary value) {
                copyOnWrite();
                instance.mergeSummary(value);
                return this;
            }

            public Builder clearSummary() {
                copyOnWrite();
                instance.clearSummary();
                return this;
            }

            public boolean hasResultInfo() {
                return instance.hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return instance.getResultInfo();
            }

            public Builder setResultInfo(final Resultinfo.ResultInfo value) {
                copyOnWrite();
                instance.setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(
                    final Resultinfo.ResultInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setResultInfo(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeResultInfo(final Resultinfo.ResultInfo value) {
                copyOnWrite();
                instance.mergeResultInfo(value);
                return this;
            }

            public Builder clearResultInfo() {
                copyOnWrite();
                instance.clearResultInfo();
                return this;
            }

            public boolean hasRouteSelection() {
                return instance.hasRouteSelection();
            }

            public RouteSelection getRouteSelection() {
                return instance.getRouteSelection();
            }

            public Builder setRouteSelection(final RouteSelection value) {
                copyOnWrite();
                instance.setRouteSelection(value);
                return this;
            }

            public Builder setRouteSelection(
                    final RouteSelection.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteSelection(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeRouteSelection(final RouteSelection value) {
                copyOnWrite();
                instance.mergeRouteSelection(value);
                return this;
            }

            public Builder clearRouteSelection() {
                copyOnWrite();
                instance.clearRouteSelection();
                return this;
            }

            /**
             * Read-only view, like getLocationList. Writes go through the node methods below.
             */
            public List<GNode> getNodeList() {
                return Collections.unmodifiableList(
                        instance.getNodeList());
            }

            public int getNodeCount() {
                return instance.getNodeCount();
            }

            public GNode getNode(final int index) {
                return instance.getNode(index);
            }

            /**
             * Replaces only an existing node; the index must be below getNodeCount().
             */
            public Builder setNode(
                    final int index, final GNode value) {
                copyOnWrite();
                instance.setNode(index, value);
                return this;
            }

            public Builder setNode(
                    final int index, final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.setNode(index, builderForValue);
                return this;
            }

            public Builder addNode(final GNode value) {
                copyOnWrite();
                instance.addNode(value);
                return this;
            }

            public Builder addNode(
                    final int index, final GNode value) {
                copyOnWrite();
                instance.addNode(index, value);
                return this;
            }

            public Builder addNode(
                    final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.addNode(builderForValue);
                return this;
            }

            public Builder addNode(
                    final int index, final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.addNode(index, builderForValue);
                return this;
            }

            public Builder addAllNode(
                    final Iterable<? extends GNode> values) {
                copyOnWrite();
                instance.addAllNode(values);
                return this;
            }

            public Builder clearNode() {
                copyOnWrite();
                instance.clearNode();
                return this;
            }

            /**
             * Later nodes move down one place, so indexes held elsewhere that point past index
             * must be adjusted.
             */
            public Builder removeNode(final int index) {
                copyOnWrite();
                instance.removeNode(index);
                return this;
            }

            /**
             * Read-only view. The link list is changed only through the methods below.
             */
            public List<GLink> getLinkList() {
                return Collections.unmodifiableList(
                        instance.getLinkList());
            }

            public int getLinkCount() {
                return instance.getLinkCount();
            }

            public GLink getLink(final int index) {
                return instance.getLink(index);
            }

            public Builder setLink(
                    final int index, final GLink value) {
                copyOnWrite();
                instance.setLink(index, value);
                return this;
            }

            public Builder setLink(
                    final int index, final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.setLink(index, builderForValue);
                return this;
            }

            public Builder addLink(final GLink value) {
                copyOnWrite();
                instance.addLink(value);
                return this;
            }

            public Builder addLink(
                    final int index, final GLink value) {
                copyOnWrite();
                instance.addLink(index, value);
                return this;
            }

            public Builder addLink(
                    final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.addLink(builderForValue);
                return this;
            }

            public Builder addLink(
                    final int index, final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.addLink(index, builderForValue);
                return this;
            }

            public Builder addAllLink(
                    final Iterable<? extends GLink> values) {
                copyOnWrite();
                instance.addAllLink(values);
                return this;
            }

            public Builder clearLink() {
                copyOnWrite();
                instance.clearLink();
                return this;
            }

            /**
             * Later links move down one place.
             */
            public Builder removeLink(final int index) {
                copyOnWrite();
                instance.removeLink(index);
                return this;
            }

            /**
             * Read-only view. The road list is changed only through the methods below.
             */
            public List<GRoad> getRoadList() {
                return Collections.unmodifiableList(
                        instance.getRoadList());
            }

            public int getRoadCount() {
                return instance.getRoadCount();
            }

            public GRoad getRoad(final int index) {
                return instance.getRoad(index);
            }

            public Builder setRoad(
                    final int index, final GRoad value) {
                copyOnWrite();
                instance.setRoad(index, value);
                return this;
            }

            public Builder setRoad(
                    final int index, final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.setRoad(index, builderForValue);
                return this;
            }

            public Builder addRoad(final GRoad value) {
                copyOnWrite();
                instance.addRoad(value);
                return this;
            }

            public Builder addRoad(
                    final int index, final GRoad value) {
                copyOnWrite();
                instance.addRoad(index, value);
                return this;
            }

            public Builder addRoad(
                    final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.addRoad(builderForValue);
                return this;
            }

            public Builder addRoad(
                    final int index, final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.addRoad(index, builderForValue);
                return this;
            }

            public Builder addAllRoad(
                    final Iterable<? extends GRoad> values) {
                copyOnWrite();
                instance.addAllRoad(values);
                return this;
            }

            public Builder clearRoad() {
                copyOnWrite();
                instance.clearRoad();
                return this;
            }

            /**
             * Later roads move down one place.
             */
            public Builder removeRoad(final int index) {
                copyOnWrite();
                instance.removeRoad(index);
                return this;
            }

            public boolean hasConditionsAhead() {
                return instance.hasConditionsAhead();
            }

            public Conditionsahead.ConditionsAhead getConditionsAhead() {
                return instance.getConditionsAhead();
            }

            public Builder setConditionsAhead(final Conditionsahead.ConditionsAhead value) {
                copyOnWrite();
                instance.setConditionsAhead(value);
                return this;
            }

            public Builder setConditionsAhead(
                    final Conditionsahead.ConditionsAhead.Builder builderForValue) {
                copyOnWrite();
                instance.setConditionsAhead(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeConditionsAhead(final Conditionsahead.ConditionsAhead value) {
                copyOnWrite();
                instance.mergeConditionsAhead(value);
                return this;
            }

            public Builder clearConditionsAhead() {
                copyOnWrite();
                instance.clearConditionsAhead();
                return this;
            }

            public boolean hasGeneralizedShape() {
                return instance.hasGeneralizedShape();
            }

            public String getGeneralizedShape() {
                return instance.getGeneralizedShape();
            }

            public ByteString getGeneralizedShapeBytes() {
                return instance.getGeneralizedShapeBytes();
            }

            public Builder setGeneralizedShape(final String value) {
                copyOnWrite();
                instance.setGeneralizedShape(value);
                return this;
            }

            /**
             * Byte form of setGeneralizedShape. The bytes are stored without conversion.
             */
            public Builder setGeneralizedShapeBytes(final ByteString value) {
                copyOnWrite();
                instance.setGeneralizedShapeBytes(value);
                return this;
            }

            public Builder clearGeneralizedShape() {
                copyOnWrite();
                instance.clearGeneralizedShape();
                return this;
            }

            /**
             * Separate from getLinkCount. This is a stored scalar field, not the size of the link
             * list, and nothing here keeps the two in step.
             */
            public boolean hasRouteLinkCount() {
                return instance.hasRouteLinkCount();
            }

            public int getRouteLinkCount() {
                return instance.getRouteLinkCount();
            }

            /**
             * Marks the field as present even when value is 0, so hasRouteLinkCount returns true
             * afterwards.
             */
            public Builder setRouteLinkCount(final int value) {
                copyOnWrite();
                instance.setRouteLinkCount(value);
                return this;
            }

            /**
             * Unsets the field. After this, getRouteLinkCount returns the default and
             * hasRouteLinkCount returns false.
             */
            public Builder clearRouteLinkCount() {
                copyOnWrite();
                instance.clearRouteLinkCount();
                return this;
            }

            public boolean hasShape() {
                return instance.hasShape();
            }

            public String getShape() {
                return instance.getShape();
            }

            public ByteString getShapeBytes() {
                return instance.getShapeBytes();
            }

            public Builder setShape(final String value) {
                copyOnWrite();
                instance.setShape(value);
                return this;
            }

            /**
             * Byte form of setShape.
             */
            public Builder setShapeBytes(final ByteString value) {
                copyOnWrite();
                instance.setShapeBytes(value);
                return this;
            }

            public Builder clearShape() {
                copyOnWrite();
                instance.clearShape();
                return this;
            }

            public boolean hasOptions() {
                return instance.hasOptions();
            }

            public Extrouteoptions.ExtRouteOptions getOptions() {
                return instance.getOptions();
            }

            public Builder setOptions(final Extrouteoptions.ExtRouteOptions value) {
                copyOnWrite();
                instance.setOptions(value);
                return this;
            }

            public Builder setOptions(
                    final Extrouteoptions.ExtRouteOptions.Builder builderForValue) {
                copyOnWrite();
                instance.setOptions(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeOptions(final Extrouteoptions.ExtRouteOptions value) {
                copyOnWrite();
                instance.mergeOptions(value);
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                instance.clearOptions();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can accept
     * either one. For singular fields, has... tells an unset field apart from one explicitly set
     * to its default value.
     */
    public static interface GuidanceResultOrBuilder extends MessageLiteOrBuilder {

        public boolean hasSessionId();

        public String getSessionId();

        public ByteString getSessionIdBytes();

        public List<Routelocation.RouteLocation> getLocationList();

        public Routelocation.RouteLocation getLocation(int index);

        public int getLocationCount();

        public boolean hasSummary();

        public Summary getSummary();

        public boolean hasResultInfo();

        public Resultinfo.ResultInfo getResultInfo();

        public boolean hasRouteSelection();

        public RouteSelection getRouteSelection();

        public List<GNode> getNodeList();

        public GNode getNode(int index);

        public int getNodeCount();

        public List<GLink> getLinkList();

        public GLink getLink(int index);

        public int getLinkCount();

        public List<GRoad> getRoadList();

        public GRoad getRoad(int index);

        public int getRoadCount();

        public boolean hasConditionsAhead();

        public Conditionsahead.ConditionsAhead getConditionsAhead();

        public boolean hasGeneralizedShape();

        public String getGeneralizedShape();

        public ByteString getGeneralizedShapeBytes();

        /**
         * Presence flag for the route link count. A value of 0 alone cannot tell "unset" from "set
         * to zero".
         */
        public boolean hasRouteLinkCount();

        public int getRouteLinkCount();

        public boolean hasShape();

        public String getShape();

        public ByteString getShapeBytes();

        public boolean hasOptions();

        public Extrouteoptions.ExtRouteOptions getOptions();
    }

    public static final class Summary extends GeneratedMessageLite<Summary, Summary.Builder> implements SummaryOrBuilder {
        /**
         * Presence bits, one per optional field: 1 distance, 2 defaultTime, 4 currentTime, 8 bbox,
         * 16 fuelUsed, 32 dstStart, 64 dstEnd. Each setter sets its bit and each clear removes it.
         */
        private int bitField0_;
        public static final int DISTANCE_FIELD_NUMBER = 1;
        private float distance_;
        public static final int DEFAULTTIME_FIELD_NUMBER = 2;
        private int defaultTime_;
        public static final int CURRENTTIME_FIELD_NUMBER = 3;
        private int currentTime_;
        public static final int BBOX_FIELD_NUMBER = 4;
        private Boundingbox.BoundingBox bbox_;
        public static final int FUELUSED_FIELD_NUMBER = 5;
        private float fuelUsed_;
        public static final int DSTSTART_FIELD_NUMBER = 6;
        private String dstStart_ = "";
        public static final int DSTEND_FIELD_NUMBER = 7;
        private String dstEnd_ = "";
        private static volatile Parser<Summary> PARSER;
        private static final Summary DEFAULT_INSTANCE = new Summary();

        static {
            // The shared default instance is frozen once at class load, so it can be handed out
            // freely and used as the base for every builder.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Summary() {
        }

        @Override
        public boolean hasDistance() {
            return ((this.bitField0_ & 1) == 1);
        }

        @Override
        public float getDistance() {
            return this.distance_;
        }

        private void setDistance(float value) {
            this.bitField0_ |= 1;
            this.distance_ = value;
        }


        private void clearDistance() {
            // -2 is every bit except bit 1 (…11111110), so only distance's presence is dropped.
            // The other clear methods use -3, -5, -9, -17, -33 and -65 the same way for bits 2 to
            // 64.
            this.bitField0_ = (this.bitField0_ & -2);
            this.distance_ = 0.0f;
        }

        @Override
        public boolean hasDefaultTime() {
            return ((this.bitField0_ & 2) == 2);
        }

        @Override
        public int getDefaultTime() {
            return this.defaultTime_;
        }

        private void setDefaultTime(int value) {
            this.bitField0_ |= 2;
            this.defaultTime_ = value;
        }


        private void clearDefaultTime() {
            this.bitField0_ = (this.bitField0_ & -3);
            this.defaultTime_ = 0;
        }

        @Override
        public boolean hasCurrentTime() {
            return ((this.bitField0_ & 4) == 4);
        }

        @Override
        public int getCurrentTime() {
            return this.currentTime_;
        }

        private void setCurrentTime(int value) {
            this.bitField0_ |= 4;
            this.currentTime_ = value;
        }


        private void clearCurrentTime() {
            this.bitField0_ = (this.bitField0_ & -5);
            this.currentTime_ = 0;
        }

        @Override
        public boolean hasBbox() {
            return ((this.bitField0_ & 8) == 8);
        }

        @Override
        public Boundingbox.BoundingBox getBbox() {
            // An unset bbox reads as the shared default instance, never null, so callers can chain
            // getters without a null check.
            return this.bbox_ == null ? Boundingbox.BoundingBox.getDefaultInstance() : this.bbox_;
        }

        private void setBbox(Boundingbox.BoundingBox value) {
            // A null bbox is rejected, because a null reference would be read back as "unset" even
            // though bit 8 was set.
            if (value == null)
                throw new NullPointerException();
            this.bbox_ = value;
            this.bitField0_ |= 8;
        }

        private void setBbox(Boundingbox.BoundingBox.Builder builderForValue) {
            this.bbox_ = builderForValue.build();
            this.bitField0_ |= 8;
        }

        private void mergeBbox(Boundingbox.BoundingBox value) {
            // Merging into the shared default instance would change a value every message relies
            // on. In that case, or when bbox is absent, the incoming value simply replaces it.
            if (this.bbox_ != null && this.bbox_ != Boundingbox.BoundingBox.getDefaultInstance()) {
                this.bbox_ = Boundingbox.BoundingBox.newBuilder(this.bbox_).mergeFrom(value).buildPartial();
            } else {
                this.bbox_ = value;
            }
            this.bitField0_ |= 8;
        }

        private void clearBbox() {
            this.bbox_ = null;
            this.bitField0_ &= -9;
        }

        @Override
        public boolean hasFuelUsed() {
            return ((this.bitField0_ & 0x10) == 16);
        }

        @Override
        public float getFuelUsed() {
            return this.fuelUsed_;
        }

        private void setFuelUsed(float value) {
            this.bitField0_ |= 16;
            this.fuelUsed_ = value;
        }


        private void clearFuelUsed() {
            this.bitField0_ &= -17;
            this.fuelUsed_ = 0.0f;
        }

        @Override
        public boolean hasDstStart() {
            return ((this.bitField0_ & 0x20) == 32);
        }

        @Override
        public String getDstStart() {
            return this.dstStart_;
        }

        @Override
        public ByteString getDstStartBytes() {
            return ByteString.copyFromUtf8(this.dstStart_);
        }

        private void setDstStart(String value) {
            if (value == null)
                throw new NullPointerException();
            // The null check comes before the bit is set, so a rejected value leaves both presence
            // and value unchanged.
            this.bitField0_ |= 32;
            this.dstStart_ = value;
        }

        private void setDstStartBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 32;
            this.dstStart_ = value.toStringUtf8();
        }

        private void clearDstStart() {
            this.bitField0_ &= -33;
            // Clearing restores the default instance's value, the empty string, rather than null,
            // so getDstStart never returns null.
            this.dstStart_ = getDefaultInstance().getDstStart();
        }

        @Override
        public boolean hasDstEnd() {
            return ((this.bitField0_ & 0x40) == 64);
        }

        @Override
        public String getDstEnd() {
            return this.dstEnd_;
        }

        @Override
        public ByteString getDstEndBytes() {
            return ByteString.copyFromUtf8(this.dstEnd_);
        }

        private void setDstEnd(String value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 64;
            this.dstEnd_ = value;
        }

        private void setDstEndBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 64;
            this.dstEnd_ = value.toStringUtf8();
        }

        private void clearDstEnd() {
            this.bitField0_ &= -65;
            this.dstEnd_ = getDefaultInstance().getDstEnd();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, and only when their presence bit
            // is set. A field explicitly set to 0 or "" is still written, because presence is
            // tracked apart from the value.
            if ((this.bitField0_ & 0x1) == 1) {
                output.writeFloat(1, this.distance_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                output.writeInt32(2, this.defaultTime_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                output.writeInt32(3, this.currentTime_);
            }
            // getBbox() is used rather than bbox_ so that a set bit with a null reference would
            // still write the default instance.
            if ((this.bitField0_ & 0x8) == 8) {
                output.writeMessage(4, getBbox());
            }
            if ((this.bitField0_ & 0x10) == 16) {
                output.writeFloat(5, this.fuelUsed_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                output.writeString(6, getDstStart());
            }
            if ((this.bitField0_ & 0x40) == 64) {
                output.writeString(7, getDstEnd());
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. The
            // cache is valid only while the message is not mutated after the first call, which the
            // copy-on-write builder arranges.
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.computeFloatSize(1, this.distance_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.defaultTime_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.currentTime_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                size += CodedOutputStream.computeMessageSize(4, getBbox());
            }
            if ((this.bitField0_ & 0x10) == 16) {
                size += CodedOutputStream.computeFloatSize(5, this.fuelUsed_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                size += CodedOutputStream.computeStringSize(6, getDstStart());
            }
            if ((this.bitField0_ & 0x40) == 64) {
                size += CodedOutputStream.computeStringSize(7, getDstEnd());
            }
            // Unknown fields count toward the size just as writeTo emits them. The two methods
            // must list the same fields in the same order, or length prefixes will not match the
            // bytes written.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Summary();
                // Returning a non-null value signals that the message is initialized. No field
                // here is required, so every instance passes.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Summary other = (Summary) arg1;
                    this.distance_ = visitor.visitFloat(hasDistance(), this.distance_, other.hasDistance(), other.distance_);
                    this.defaultTime_ = visitor.visitInt(hasDefaultTime(), this.defaultTime_, other.hasDefaultTime(), other.defaultTime_);
                    this.currentTime_ = visitor.visitInt(hasCurrentTime(), this.currentTime_, other.hasCurrentTime(), other.currentTime_);
                    // bbox has no has-flag argument: presence of the nested message is judged by
                    // its reference, while bit 8 is carried by the OR below.
                    this.bbox_ = visitor.visitMessage(this.bbox_, other.bbox_);
                    this.fuelUsed_ = visitor.visitFloat(hasFuelUsed(), this.fuelUsed_, other.hasFuelUsed(), other.fuelUsed_);
                    this.dstStart_ = visitor.visitString(hasDstStart(), this.dstStart_, other.hasDstStart(), other.dstStart_);
                    this.dstEnd_ = visitor.visitString(hasDstEnd(), this.dstEnd_, other.hasDstEnd(), other.dstEnd_);
                    // The presence bits are OR-ed only for a merge visit. A field set in either
                    // message stays set afterwards, and no presence bit is ever removed by a
                    // merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tagged fields until end of input or an unparseable tag
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. A returned 0 ends the loop, since no valid field uses number
                            // 0.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), the 32-bit
                                // fixed form used for a float. A distance written any other way
                                // falls to the default branch instead.
                                case 13:
                                    this.bitField0_ |= 1;
                                    this.distance_ = input.readFloat();
                                    break;
                                // Tag 16 is field 2 with wire type 0 (2 << 3), the varint form.
                                // Tag 24 below is field 3 the same way.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.defaultTime_ = input.readInt32();
                                    break;
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.currentTime_ = input.readInt32();
                                    break;
                                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), a
                                // length-delimited nested message. If bbox was already present,
                                // the new value is merged onto the old one rather than replacing
                                // it, so repeated occurrences of field 4 combine.
                                case 34: {
                                    Boundingbox.BoundingBox.Builder subBuilder = null;
                                    // The presence bit is tested rather than bbox_ being null.
                                    // After clearBbox both are reset together, so the two agree,
                                    // but only the bit is kept in sync by every setter.
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = this.bbox_.toBuilder();
                                    }
                                    this.bbox_ = input.readMessage(Boundingbox.BoundingBox.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.bbox_);
                                        this.bbox_ = subBuilder.buildPartial();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                }
                                // Tag 45 is field 5 with wire type 5 (5 << 3 | 5), a fixed 32-bit
                                // float.
                                case 45:
                                    this.bitField0_ |= 16;
                                    this.fuelUsed_ = input.readFloat();
                                    break;
                                // Tag 50 is field 6 and tag 58 is field 7, both wire type 2 (6 <<
                                // 3 | 2, 7 << 3 | 2), length-delimited strings. A later occurrence
                                // overwrites an earlier one.
                                case 50: {
                                    String s = input.readString();
                                    this.bitField0_ |= 32;
                                    this.dstStart_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readString();
                                    this.bitField0_ |= 64;
                                    this.dstEnd_ = s;
                                    break;
                                }
                                // Unrecognised tags are kept in unknownFields so writeTo can emit
                                // them again. Parsing stops only when the unknown-field handler
                                // returns false.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException, so callers see one exception type
                            // for every read failure.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The parser is created lazily with double-checked locking. PARSER is volatile
                    // so that other threads see a fully built parser.
                    if (PARSER == null) {
                        synchronized (Summary.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both exit the switch and reach this line.
            // For a stream merge the return value is not what carries the result, since this
            // instance has already been filled in.
            return DEFAULT_INSTANCE;
        }

        public static Summary parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Summary parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Summary parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Summary parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Summary parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Summary parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Summary parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Summary parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Summary parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Summary parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Summary parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Summary parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the immutable default instance. copyOnWrite in each mutator
            // copies it before the first change, so the default itself is never altered.
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(Summary prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Summary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Summary> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder holds a Summary in `instance`. Reads go straight to it, and writes go through
         * the private setters after a copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Summary, Builder> implements Guidance.SummaryOrBuilder {
            private Builder() {
                super(Guidance.Summary.DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasDistance() {
                return this.instance.hasDistance();
            }

            @Override
            public float getDistance() {
                return this.instance.getDistance();
            }

            public Builder setDistance(float value) {
                // Every mutator calls copyOnWrite first. A message already built from this builder
                // is then left untouched by later changes.
                copyOnWrite();
                this.instance.setDistance(value);
                return this;
            }

            public Builder clearDistance() {
                copyOnWrite();
                this.instance.clearDistance();
                return this;
            }


            @Override
            public boolean hasDefaultTime() {
                return this.instance.hasDefaultTime();
            }

            @Override
            public int getDefaultTime() {
                return this.instance.getDefaultTime();
            }

            public Builder setDefaultTime(int value) {
                copyOnWrite();
                this.instance.setDefaultTime(value);
                return this;
            }

            public Builder clearDefaultTime() {
                copyOnWrite();
                this.instance.clearDefaultTime();
                return this;
            }


            @Override
            public boolean hasCurrentTime() {
                return this.instance.hasCurrentTime();
            }

            @Override
            public int getCurrentTime() {
                return this.instance.getCurrentTime();
            }

            public Builder setCurrentTime(int value) {
                copyOnWrite();
                this.instance.setCurrentTime(value);
                return this;
            }

            public Builder clearCurrentTime() {
                copyOnWrite();
                this.instance.clearCurrentTime();
                return this;
            }


            @Override
            public boolean hasBbox() {
                return this.instance.hasBbox();
            }

            @Override
            public Boundingbox.BoundingBox getBbox() {
                return this.instance.getBbox();
            }

            public Builder setBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                this.instance.setBbox(value);
                return this;
            }

            public Builder setBbox(Boundingbox.BoundingBox.Builder builderForValue) {
                copyOnWrite();
                this.instance.setBbox(builderForValue);
                return this;
            }

            public Builder mergeBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                this.instance.mergeBbox(value);
                return this;
            }

            public Builder clearBbox() {
                copyOnWrite();
                this.instance.clearBbox();
                return this;
            }


            @Override
            public boolean hasFuelUsed() {
                return this.instance.hasFuelUsed();
            }

            @Override
            public float getFuelUsed() {
                return this.instance.getFuelUsed();
            }

            public Builder setFuelUsed(float value) {
                copyOnWrite();
                this.instance.setFuelUsed(value);
                return this;
            }

            public Builder clearFuelUsed() {
                copyOnWrite();
                this.instance.clearFuelUsed();
                return this;
            }


            @Override
            public boolean hasDstStart() {
                return this.instance.hasDstStart();
            }

            @Override
            public String getDstStart() {
                return this.instance.getDstStart();
            }

            @Override
            public ByteString getDstStartBytes() {
                return this.instance.getDstStartBytes();
            }

            public Builder setDstStart(String value) {
                copyOnWrite();
                this.instance.setDstStart(value);
                return this;
            }

            public Builder setDstStartBytes(ByteString value) {
                copyOnWrite();
                this.instance.setDstStartBytes(value);
                return this;
            }

            public Builder clearDstStart() {
                copyOnWrite();
                this.instance.clearDstStart();
                return this;
            }

            @Override
            public boolean hasDstEnd() {
                return this.instance.hasDstEnd();
            }

            @Override
            public String getDstEnd() {
                return this.instance.getDstEnd();
            }

            @Override
            public ByteString getDstEndBytes() {
                return this.instance.getDstEndBytes();
            }

            public Builder setDstEnd(String value) {
                copyOnWrite();
                this.instance.setDstEnd(value);
                return this;
            }

            public Builder setDstEndBytes(ByteString value) {
                copyOnWrite();
                this.instance.setDstEndBytes(value);
                return this;
            }

            public Builder clearDstEnd() {
                copyOnWrite();
                this.instance.clearDstEnd();
                return this;
            }
        }
    }

    public interface SummaryOrBuilder extends MessageLiteOrBuilder {
        boolean hasDistance();

        float getDistance();

        boolean hasDefaultTime();

        int getDefaultTime();

        boolean hasCurrentTime();

        int getCurrentTime();

        boolean hasBbox();

        Boundingbox.BoundingBox getBbox();

        boolean hasFuelUsed();

        float getFuelUsed();

        boolean hasDstStart();

        String getDstStart();

        ByteString getDstStartBytes();

        boolean hasDstEnd();

        String getDstEnd();

        ByteString getDstEndBytes();
    }
}
