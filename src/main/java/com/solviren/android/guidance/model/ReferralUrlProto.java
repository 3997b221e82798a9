/*
 * Holds a protobuf-lite message with a platform enum (field 1) and a URL string (field 2), plus
 * the wire bytes of any fields it does not recognise. Bytes become a message through the parsing
 * constructor behind PARSER, which every static parseFrom and parseDelimitedFrom overload
 * delegates to. Code builds messages through Builder: buildPartial copies the values and presence
 * bits, and build also requires both fields to be present. Presence is tracked by one bit per
 * field in bitField0_ (0x1 platform, 0x2 url), which the has methods, writeTo, getSerializedSize
 * and mergeFrom all test. The URL is held as either a String or its UTF-8 ByteString and is
 * converted lazily in whichever direction a getter asks for.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ReferralUrlProto {
    /**
     * Private constructor: the outer class only groups the nested types and is never instantiated.
     */
    private ReferralUrlProto() {
    }

    /**
     * Does nothing, since no extensions are declared here; the registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read accessors shared by the message and its Builder, so read-only code can accept either.
     */
    public interface ReferralUrlOrBuilder extends MessageLiteOrBuilder {

        boolean hasPlatform();

        ReferralPlatformProto.ReferralPlatform getPlatform();

        boolean hasUrl();

        String getUrl();

        ByteString getUrlBytes();
    }

    public static final class ReferralUrl extends AbstractMessageLite<ReferralUrl, ReferralUrl.Builder>
            implements ReferralUrlOrBuilder {
        /**
         * Used by buildPartial, which sets the field values and presence bits on the result
         * itself; only the builder's unknown bytes are taken here.
         */
        private ReferralUrl(Builder builder) {
            super();
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Creates the default instance with empty unknown bytes; the static initializer then sets
         * the field defaults through initFields.
         */
        private ReferralUrl(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Both fields are unset here (no presence bits), reading as RP_Web and "".
         * Builder.mergeFrom returns early when handed this exact object.
         */
        private static final ReferralUrl defaultInstance;

        public static ReferralUrl getDefaultInstance() {
            return defaultInstance;
        }

        private final ByteString unknownFields;

        /**
         * Protobuf tags are field number shifted left by three, ORed with the wire type, so 8 is
         * field 1 as a varint and 18 is field 2 as length-delimited bytes.
         */
        private ReferralUrl(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Runs first so that fields absent from the input read as the defaults rather than
            // null.
            initFields();
            // Unrecognised fields are re-encoded into this buffer so that writeTo can emit them
            // again.
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input, which ends the loop through case
                    // 0.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            // Appears before the numbered cases, but a Java switch selects by
                            // value, so this branch runs only for tags other than 0, 8 and 18.
                            // skipField copies the field into the unknown buffer and returns false
                            // on an end-group tag, which also ends this message.
                            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            // valueOf returns null for a number with no enum constant. For
                            // example, if 99 had no constant, the bytes 8 then 99 are kept as
                            // unknown data and hasPlatform stays false.
                            ReferralPlatformProto.ReferralPlatform value = ReferralPlatformProto.ReferralPlatform.valueOf(rawValue);
                            if (value == null) {
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                platform_ = value;
                            }
                            break;
                        }
                        case 18: {
                            // Kept as raw bytes; UTF-8 decoding waits until getUrl, so invalid
                            // UTF-8 does not fail the parse.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            url_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can still merge the
                // fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped into the same exception type with the partial
                // message attached.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    // Flushing moves bytes still buffered in the coded stream into
                    // unknownFieldsOutput before it is snapshotted. A flush failure is ignored,
                    // and the snapshot is taken either way.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * parsePartialFrom skips the required-field check. AbstractParser's parseFrom methods
         * apply that check afterwards and reject a result missing either field.
         */
        public static Parser<ReferralUrl> PARSER =
                new AbstractParser<ReferralUrl>() {
                    public ReferralUrl parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ReferralUrl(input, extensionRegistry);
                    }
                };

        /**
         * Bit 0x1 means platform was set and bit 0x2 means url was set.
         */
        private int bitField0_;

        public static final int PLATFORM_FIELD_NUMBER = 1;
        private ReferralPlatformProto.ReferralPlatform platform_;

        public boolean hasPlatform() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns RP_Web when unset, so only hasPlatform distinguishes an explicit RP_Web from
         * absence.
         */
        public ReferralPlatformProto.ReferralPlatform getPlatform() {
            return platform_;
        }

        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString, depending on which getter ran last.
         */
        private Object url_;

        public boolean hasUrl() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes are
         * decoded again on each call, and getUrlBytes still returns them unchanged.
         */
        public String getUrl() {
            Object ref = url_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    url_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String once and stores the bytes, so later size and write calls reuse
         * them.
         */
        public ByteString getUrlBytes() {
            Object ref = url_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                url_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the default values without touching the presence bits.
         */
        private void initFields() {
            platform_ = ReferralPlatformProto.ReferralPlatform.RP_Web;
            url_ = "";
        }

        /**
         * Holds -1 while not yet computed, 0 for false and 1 for true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires both fields. For example, a message parsed from input holding only field 2
         * returns false and caches 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }

            if (!hasPlatform()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and caches the size before writing; the returned value is not used here.
            getSerializedSize();
            // Present fields are written in field-number order, then the unknown bytes.
            // Unrecognised input fields therefore come out after the known ones, wherever they
            // appeared in the input.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeEnum(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getUrlBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;

        /**
         * For platform set to an enum number below 128 and url "abc", this gives 2 bytes (tag,
         * value) plus 5 bytes (tag, length, 3 bytes), which is 7 plus the unknown bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeEnumSize(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getUrlBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;


        public static ReferralUrl parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReferralUrl parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReferralUrl parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ReferralUrl parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReferralUrl parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ReferralUrl parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ReferralUrl parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ReferralUrl parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ReferralUrl parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static ReferralUrl parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }

        public Builder newBuilderForType() { return newBuilder(); }

        /**
         * Starts from an empty builder and copies only the fields the prototype has set, plus its
         * unknown bytes.
         */
        public static Builder newBuilder(ReferralUrl prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() { return newBuilder(this); }

        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public ReferralUrl getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        public Parser<ReferralUrl> getParserForType() {
            return PARSER;
        }

        /**
         * Mutable counterpart of the message, with its own presence bits and URL representation.
         * build and buildPartial turn its state into a message.
         */
        public static final class Builder extends
                AbstractMessageLite.Builder<
                        ReferralUrl,
                        Builder>
                implements ReferralUrlOrBuilder {
            /**
             * Accumulated by mergeFrom and handed to the message by the Builder-taking
             * constructor.
             */
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(ReferralUrl message) {
                return mergeFrom(message);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            public MessageLite.Builder clear() {
                return clear_2();
            }

            /**
             * Resets both fields to their defaults, clears both presence bits and drops the
             * unknown bytes.
             */
            public Builder clear_2() {
                unknownFields = ByteString.EMPTY;
                platform_ = ReferralPlatformProto.ReferralPlatform.RP_Web;
                bitField0_ = (bitField0_ & ~0x00000001);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return clone_2();
            }

            /**
             * Goes through buildPartial, so cloning works even while a required field is missing.
             */
            public Builder clone_2() {
                return create().mergeFrom(buildPartial());
            }

            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public ReferralUrl getDefaultInstanceForType_2() {
                return ReferralUrl.getDefaultInstance();
            }

            /**
             * Throws through newUninitializedMessageException when either field is unset, whereas
             * buildPartial returns the incomplete message.
             */
            public ReferralUrl build() {
                ReferralUrl result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not they are set, and only the presence bits decide
             * has. The result holds the same url_ object as the builder, in String or ByteString
             * form.
             */
            public ReferralUrl buildPartial() {
                ReferralUrl result = new ReferralUrl(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.url_ = url_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Only fields present in other overwrite this builder. Unknown bytes are appended, so
             * merging the same message twice repeats them.
             */
            public Builder mergeFrom(ReferralUrl other) {
                if (other == ReferralUrl.getDefaultInstance()) return this;
                if (other.hasPlatform()) {
                    setPlatform(other.getPlatform());
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000002;
                    // Copies the raw field so whichever representation other holds carries over
                    // without conversion.
                    url_ = other.url_;
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                if (!hasPlatform()) {
                    return false;
                }
                if (!hasUrl()) {
                    return false;
                }
                return true;
            }

            /**
             * On a parse error, the finally block still merges the partial message, and only then
             * is the exception rethrown. A caller therefore sees the fields read before the
             * failure.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ReferralUrl parsedMessage = null;
                try {
                    parsedMessage = ReferralUrl.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (ReferralUrl) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            /**
             * Starts at RP_Web with the presence bit clear until setPlatform runs.
             */
            private ReferralPlatformProto.ReferralPlatform platform_ = ReferralPlatformProto.ReferralPlatform.RP_Web;

            public boolean hasPlatform() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public ReferralPlatformProto.ReferralPlatform getPlatform() {
                return platform_;
            }

            /**
             * Rejects null and marks the field present, even when the value equals the default.
             */
            public Builder setPlatform(ReferralPlatformProto.ReferralPlatform value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                platform_ = value;

                return this;
            }

            /**
             * Clears the presence bit and restores RP_Web.
             */
            public Builder clearPlatform() {
                bitField0_ = (bitField0_ & ~0x00000001);
                platform_ = ReferralPlatformProto.ReferralPlatform.RP_Web;

                return this;
            }

            private Object url_ = "";

            public boolean hasUrl() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same lazy decoding as the message's getUrl, caching the String only for valid UTF-8.
             */
            public String getUrl() {
                Object ref = url_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        url_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public Builder setUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                url_ = value;

                return this;
            }
            /**
             * Resets to the default instance's URL, the empty string, and clears the presence bit.
             */
            public Builder clearUrl() {
                bitField0_ = (bitField0_ & ~0x00000002);
                url_ = getDefaultInstance().getUrl();
                return this;
            }
            /**
             * Replaces a held String with its UTF-8 bytes and returns them; a held ByteString is
             * returned as is.
             */
            public ByteString getUrlBytes() {
                Object ref = url_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    url_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Stores the bytes without checking UTF-8, so invalid data surfaces only when getUrl
             * decodes it.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                url_ = value;

                return this;
            }
        }

        static {
            // Builds the shared default once, then fills in RP_Web and "" without setting any
            // presence bits.
            defaultInstance = new ReferralUrl(true);
            defaultInstance.initFields();
        }
    }

}
