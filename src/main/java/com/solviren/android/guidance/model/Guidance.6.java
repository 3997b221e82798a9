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
            return (GExit) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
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
            this.exitNumber_ = value.k();
        }

        private void setSignText(String value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.signText_ = value;
        }

        private void setSignTextBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 8;
            this.signText_ = value.k();
        }

        private void setStdExitNumber(String value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.stdExitNumber_ = value;
        }

        private void setStdExitNumberBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 4;
            this.stdExitNumber_ = value.k();
        }

        private void setStdSignText(String value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.stdSignText_ = value;
        }

        private void setStdSignTextBytes(ByteString value) {
            value.getClass();
            this.bitField0_ |= 16;
            this.stdSignText_ = value.k();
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
                ((GExit) this.instance).clearExitNumber();
                return this;
            }

            public Builder clearSignText() {
                copyOnWrite();
                ((GExit) this.instance).clearSignText();
                return this;
            }

            public Builder clearStdExitNumber() {
                copyOnWrite();
                ((GExit) this.instance).clearStdExitNumber();
                return this;
            }

            public Builder clearStdSignText() {
                copyOnWrite();
                ((GExit) this.instance).clearStdSignText();
                return this;
            }

            public Builder clearType() {
                copyOnWrite();
                ((GExit) this.instance).clearType();
                return this;
            }

            public String getExitNumber() {
                return ((GExit) this.instance).getExitNumber();
            }

            public ByteString getExitNumberBytes() {
                return ((GExit) this.instance).getExitNumberBytes();
            }

            public String getSignText() {
                return ((GExit) this.instance).getSignText();
            }

            public ByteString getSignTextBytes() {
                return ((GExit) this.instance).getSignTextBytes();
            }

            public String getStdExitNumber() {
                return ((GExit) this.instance).getStdExitNumber();
            }

            public ByteString getStdExitNumberBytes() {
                return ((GExit) this.instance).getStdExitNumberBytes();
            }

            public String getStdSignText() {
                return ((GExit) this.instance).getStdSignText();
            }

            public ByteString getStdSignTextBytes() {
                return ((GExit) this.instance).getStdSignTextBytes();
            }

            public ExitType getType() {
                return ((GExit) this.instance).getType();
            }

            public boolean hasExitNumber() {
                return ((GExit) this.instance).hasExitNumber();
            }

            public boolean hasSignText() {
                return ((GExit) this.instance).hasSignText();
            }

            public boolean hasStdExitNumber() {
                return ((GExit) this.instance).hasStdExitNumber();
            }

            public boolean hasStdSignText() {
                return ((GExit) this.instance).hasStdSignText();
            }

            public boolean hasType() {
                return ((GExit) this.instance).hasType();
            }

            public Builder setExitNumber(String value) {
                copyOnWrite();
                ((GExit) this.instance).setExitNumber(value);
                return this;
            }

            public Builder setExitNumberBytes(ByteString value) {
                copyOnWrite();
                ((GExit) this.instance).setExitNumberBytes(value);
                return this;
            }

            public Builder setSignText(String value) {
                copyOnWrite();
                ((GExit) this.instance).setSignText(value);
                return this;
            }

            public Builder setSignTextBytes(ByteString value) {
                copyOnWrite();
                ((GExit) this.instance).setSignTextBytes(value);
                return this;
            }

            public Builder setStdExitNumber(String value) {
                copyOnWrite();
                ((GExit) this.instance).setStdExitNumber(value);
                return this;
            }

            public Builder setStdExitNumberBytes(ByteString value) {
                copyOnWrite();
                ((GExit) this.instance).setStdExitNumberBytes(value);
                return this;
            }

            public Builder setStdSignText(String value) {
                copyOnWrite();
                ((GExit) this.instance).setStdSignText(value);
                return this;
            }

            public Builder setStdSignTextBytes(ByteString value) {
                copyOnWrite();
                ((GExit) this.instance).setStdSignTextBytes(value);
                return this;
            }

            public Builder setType(ExitType value) {
                copyOnWrite();
                ((GExit) this.instance).setType(value);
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
                    this.type_ = visitor.a(hasType(), this.type_, other.hasType(), other.type_);
                    this.exitNumber_ = visitor.a(hasExitNumber(), this.exitNumber_, other.hasExitNumber(),
                            other.exitNumber_);
                    this.stdExitNumber_ = visitor.a(hasStdExitNumber(), this.stdExitNumber_, other.hasStdExitNumber(),
                            other.stdExitNumber_);
                    this.signText_ = visitor.a(hasSignText(), this.signText_, other.hasSignText(), other.signText_);
                    this.stdSignText_ = visitor.a(hasStdSignText(), this.stdSignText_, other.hasStdSignText(),
                            other.stdSignText_);
                    // Presence bits are combined only for a merge; for other visitors the field
                    // values are set above but bitField0_ is left as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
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
                                int tag = input.t();
                                if (tag != 0) {
                                    // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); the string
                                    // fields use wire type 2, so field 2 is 18, field 3 is 26,
                                    // field 4 is 34 and field 5 is 42.
                                    if (tag == 8) {
                                        int rawValue = input.f();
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
                                        String value = input.s();
                                        this.bitField0_ |= 2;
                                        this.exitNumber_ = value;
                                        continue;
                                    }
                                    if (tag == 26) {
                                        String value = input.s();
                                        this.bitField0_ |= 4;
                                        this.stdExitNumber_ = value;
                                        continue;
                                    }
                                    if (tag == 34) {
                                        String value = input.s();
                                        this.bitField0_ |= 8;
                                        this.signText_ = value;
                                        continue;
                                    }
                                    if (tag == 42) {
                                        String value = input.s();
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
                                e.a(this);
                                throw new RuntimeException(e);
                            } catch (IOException e) {
                                // Plain I/O failures are converted to
                                // InvalidProtocolBufferException so every parse failure leaves
                                // this loop the same way.
                                String message = e.getMessage();
                                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(message);
                                wrapped.a(this);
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
            return ByteString.a(this.exitNumber_);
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
            int size2 = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.g(1, this.type_) : 0;
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.b(2, getExitNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.b(3, getStdExitNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.b(4, getSignText());
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.b(5, getStdSignText());
            }
            // Unknown fields, including unrecognised ExitType numbers kept while parsing, add to
            // the size.
            int size3 = size2 + this.unknownFields.b();
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public String getSignText() {
            return this.signText_;
        }

        public ByteString getSignTextBytes() {
            return ByteString.a(this.signText_);
        }

        public String getStdExitNumber() {
            return this.stdExitNumber_;
        }

        public ByteString getStdExitNumberBytes() {
            return ByteString.a(this.stdExitNumber_);
        }

        public String getStdSignText() {
            return this.stdSignText_;
        }

        public ByteString getStdSignTextBytes() {
            return ByteString.a(this.stdSignText_);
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
                output.a(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, getExitNumber());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.a(3, getStdExitNumber());
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, getSignText());
            }
            if ((this.bitField0_ & 16) == 16) {
                output.a(5, getStdSignText());
            }
            this.unknownFields.a(output);
        }

        public static Builder newBuilder(GExit prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static GExit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GExit) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GExit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GExit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GExit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GExit parseFrom(InputStream input) throws IOException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GExit parseFrom(CodedInputStream input) throws IOException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GExit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (GExit) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
    }

    public interface GExitOrBuilder extends MessageLiteOrBuilder {
        String getExitNumber();

        ByteString getExitNumberBytes();

        String getSignText();

        ByteString getSignTextBytes();

        String getStdExitNumber();

        ByteString getStdExitNumberBytes();

        String getStdSignText();

        ByteString getStdSignTextBytes();

        GExit.ExitType getType();

        boolean hasExitNumber();

        boolean hasSignText();

        boolean hasStdExitNumber();

        boolean hasStdSignText();

        boolean hasType();
    }

    /**
     * Message with repeated linkId, roadNames and turnNames fields alongside singular fields
     * tracked by bitField0_.
     */
    public static final class GNode extends GeneratedMessageLite<GNode, GNode.Builder> implements GNodeOrBuilder {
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
            this.linkId_.d(value);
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
            this.roadNames_.add(value.k());
        }

        private void addTurnNames(String value) {
            value.getClass();
            ensureTurnNamesIsMutable();
            this.turnNames_.add(value);
        }
    }
}
