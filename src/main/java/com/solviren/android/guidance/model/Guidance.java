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
            return ByteString.a(type_);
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
            type_ = value.k();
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
            return ByteString.a(rerouteFrom_);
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
            rerouteFrom_ = value.k();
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
            return ByteString.a(rerouteTo_);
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
            rerouteTo_ = value.k();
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
            return ByteString.a(reason_);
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
            reason_ = value.k();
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
            return ByteString.a(description_);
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
            description_ = value.k();
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // A field is written only when its presence bit is set. An explicitly set zero or
            // empty string is still written, while an unset field is omitted even if it holds the
            // same value.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.c(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.c(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.a(4, getType());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(5, getRerouteFrom());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.a(6, getRerouteTo());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.a(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.a(8, getReason());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.a(9, getDescription());
            }
            // Unknown fields are appended last, after all known fields in field-number order.
            unknownFields.a(output);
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
                        .i(1, timeSavings_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .b(2, percentSavings_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .i(3, currentRouteTime_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .b(4, getType());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .b(5, getRerouteFrom());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .b(6, getRerouteTo());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .g(7, reasonType_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .b(8, getReason());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .b(9, getDescription());
            }
            // Unknown fields count toward the size just as writeTo emits them. Leaving them out
            // would make the size disagree with the bytes actually written.
            size += unknownFields.b();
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
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(RouteSelection prototype) {
            // The prototype is merged field by field, so only fields set on the prototype are
            // copied.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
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
                    timeSavings_ = visitor.a(
                            hasTimeSavings(), timeSavings_,
                            other.hasTimeSavings(), other.timeSavings_);
                    percentSavings_ = visitor.a(
                            hasPercentSavings(), percentSavings_,
                            other.hasPercentSavings(), other.percentSavings_);
                    currentRouteTime_ = visitor.a(
                            hasCurrentRouteTime(), currentRouteTime_,
                            other.hasCurrentRouteTime(), other.currentRouteTime_);
                    type_ = visitor.a(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    rerouteFrom_ = visitor.a(
                            hasRerouteFrom(), rerouteFrom_,
                            other.hasRerouteFrom(), other.rerouteFrom_);
                    rerouteTo_ = visitor.a(
                            hasRerouteTo(), rerouteTo_,
                            other.hasRerouteTo(), other.rerouteTo_);
                    reasonType_ = visitor.a(
                            hasReasonType(), reasonType_,
                            other.hasReasonType(), other.reasonType_);
                    reason_ = visitor.a(
                            hasReason(), reason_,
                            other.hasReason(), other.reason_);
                    description_ = visitor.a(
                            hasDescription(), description_,
                            other.hasDescription(), other.description_);
                    // Only a merge ORs in the other message's presence bits. For any other
                    // visitor, this message's own bitField0_ is left as is.
                    if (visitor == MergeFromVisitor
                            .a) {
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
                            int tag = input.t();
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
                                    timeSavings_ = input.j();
                                    break;
                                }
                                case 21: {
                                    bitField0_ |= 0x00000002;
                                    percentSavings_ = input.i();
                                    break;
                                }
                                case 24: {
                                    bitField0_ |= 0x00000004;
                                    currentRouteTime_ = input.j();
                                    break;
                                }
                                case 34: {
                                    // The string is read before the presence bit is set. If the
                                    // read throws, the field keeps both its old value and its old
                                    // bit.
                                    String s = input.s();
                                    bitField0_ |= 0x00000008;
                                    type_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000010;
                                    rerouteFrom_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000020;
                                    rerouteTo_ = s;
                                    break;
                                }
                                case 56: {
                                    int rawValue = input.f();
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
                                    String s = input.s();
                                    bitField0_ |= 0x00000080;
                                    reason_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.s();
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
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException so
                        // callers see a single parse-failure type.
                        InvalidProtocolBufferException wrapped =
                                new InvalidProtocolBufferException(e.getMessage());
                        wrapped.a(this);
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
    }
}
