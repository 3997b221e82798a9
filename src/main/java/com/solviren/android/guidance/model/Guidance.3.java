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

public final class Guidance {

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
            return com.google.protobuf.ByteString.a(text_);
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
            text_ = value.k();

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
            return com.google.protobuf.ByteString.a(extraText_);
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
            extraText_ = value.k();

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
                output.f(1, type_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                output.a(2, getText());
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                output.a(3, getExtraText());
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                output.a(4, direction_);
            }
            // Unknown fields are written last so that data this class does not model survives a
            // round trip.
            unknownFields.a(output);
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
                size += CodedOutputStream.k(1, type_);
            }
            if ((bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream.b(2, getText());
            }
            if ((bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream.b(3, getExtraText());
            }
            if ((bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputStream.g(4, direction_);
            }
            // Unknown fields kept from parsing, including unrecognized direction numbers, add to
            // the size. This keeps the size in step with what writeTo emits.
            size += unknownFields.b();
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
                    type_ = visitor.a(hasType(), type_, other.hasType(), other.type_);
                    text_ = visitor.a(hasText(), text_, other.hasText(), other.text_);
                    extraText_ = visitor.a(hasExtraText(), extraText_, other.hasExtraText(), other.extraText_);
                    direction_ = visitor.a(hasDirection(), direction_, other.hasDirection(), other.direction_);
                    // Presence bits are OR-ed only during a merge. Any field set in other becomes
                    // present here, and fields already set stay present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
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
                            int tag = input.t();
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
                                    type_ = input.u();
                                    break;
                                }
                                // Tag 18 is field 2 with wire type 2 (2 << 3 | 2,
                                // length-delimited).
                                case 18: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000002;
                                    text_ = s;
                                    break;
                                }
                                // Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
                                case 26: {
                                    String s = input.s();
                                    bitField0_ |= 0x00000004;
                                    extraText_ = s;
                                    break;
                                }
                                // Tag 32 is field 4 with wire type 0 (4 << 3 | 0). A number
                                // outside 0..8 is not stored in direction_ and its bit stays
                                // clear, so hasDirection() reports false for it while the raw
                                // value still travels with the message.
                                case 32: {
                                    int rawValue = input.f();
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
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (java.io.IOException e) {
                            // Other I/O failures are rewrapped as a protocol exception first, so
                            // callers see a single failure type.
                            com.google.protobuf.InvalidProtocolBufferException wrapped =
                                    new com.google.protobuf.InvalidProtocolBufferException(
                                            e.getMessage());
                            wrapped.a(this);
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
     * Link record whose scalar fields share one presence bit field: 0x1 linkId up through 0x4000
     * schoolZoneSpeed, in field-number order. The exit and nameIndex lists, fields 11 and 14, take
     * no presence bit; an empty list means absent.
     */
    public static final class GLink extends
            GeneratedMessageLite<GLink, GLink.Builder> implements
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
            if (!exit_.h()) {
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
            if (!nameIndex_.h()) {
                nameIndex_ =
                        GeneratedMessageLite.mutableCopy(nameIndex_);
            }
        }

        /**
         * Values are stored as primitive ints in an IntList, so no boxing happens per element.
         */
        private void addNameIndex(int value) {
            ensureNameIndexIsMutable();
            nameIndex_.d(value);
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
    }

}
