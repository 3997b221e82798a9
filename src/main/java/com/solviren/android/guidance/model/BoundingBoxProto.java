/*
 * Holds a protocol-buffers lite message with two Coordinate fields, lowerLeft and upperRight,
 * together with its builder and a read-only interface that both implement. Bytes become a message
 * through PARSER and the private stream constructor, which reads tagged fields, merges repeated
 * occurrences and keeps unrecognised bytes. In-memory messages are assembled through Builder,
 * whose buildPartial copies field values and presence bits into a new message. Presence is tracked
 * in bitField0_, bit 0 for lowerLeft and bit 1 for upperRight, and the has, write and size methods
 * all read those bits. The immutable message caches its serialized size and its initialization
 * check in memo fields.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder type only; the private constructor keeps it from being instantiated.
 */
public final class BoundingBoxProto {
    private BoundingBoxProto() {
    }

    /**
     * This message declares no extensions, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class BoundingBox extends AbstractMessageLite<BoundingBox, BoundingBox.Builder> implements BoundingBoxOrBuilder {
        /**
         * Created with the no-init constructor, so its Coordinate fields stay null until the
         * static block below fills them.
         */
        private static final BoundingBox defaultInstance = new BoundingBox(true);
        public static final int LOWERLEFT_FIELD_NUMBER = 1;
        public static final int UPPERRIGHT_FIELD_NUMBER = 2;
        /**
         * Returns whatever the stream constructor read without checking required fields; the
         * parseFrom methods of AbstractParser add that check and throw when either Coordinate is
         * missing.
         */
        public static Parser<BoundingBox> PARSER = new AbstractParser<BoundingBox>() {
            public BoundingBox parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new BoundingBox(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits: 1 means lowerLeft was set and 2 means upperRight was set; a getter alone
         * cannot tell, since an unset field holds the default Coordinate.
         */
        private int bitField0_;
        private CoordinateProto.Coordinate lowerLeft_;
        private CoordinateProto.Coordinate upperRight_;
        /**
         * Raw bytes of fields whose tags this type does not recognise, kept so that writeTo can
         * emit them again unchanged.
         */
        private final ByteString unknownFields;
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 known false, 1 known true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached result of getSerializedSize, with -1 meaning not yet computed; this is sound only
         * because the message does not change after it is built.
         */
        private int memoizedSerializedSize = -1;

        static {
            // Must run after defaultInstance is assigned, which the textual order of static
            // initializers guarantees.
            defaultInstance.initFields();
        }

        private BoundingBox(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs first so an absent field reads as the default Coordinate rather than null.
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop.
                    int tag = input.readTag();
                    // Tag 10 is field 1 (lowerLeft), tag 18 is field 2 (upperRight)
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Each tag equals the field number shifted left by three, ORed with wire
                        // type 2 for length-delimited data: 1<<3|2 is 10 and 2<<3|2 is 18.
                        case 10: {
                            CoordinateProto.Coordinate.Builder subBuilder = null;
                            // If lowerLeft already appeared earlier in the same input, the new
                            // occurrence is merged onto the earlier one instead of replacing it,
                            // following protobuf's merge rule for repeated singular message
                            // fields.
                            if (1 == (this.bitField0_ & 1)) {
                                subBuilder = this.lowerLeft_.toBuilder();
                            }
                            this.lowerLeft_ = input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.lowerLeft_);
                                this.lowerLeft_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 1;
                            break;
                        }
                        case 18: {
                            CoordinateProto.Coordinate.Builder subBuilder = null;
                            if (2 == (this.bitField0_ & 2)) {
                                subBuilder = this.upperRight_.toBuilder();
                            }
                            this.upperRight_ = input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.upperRight_);
                                this.upperRight_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                        }
                        default:
                            // skipField copies the unrecognised field into the unknown-field
                            // output; it returns false on an end-group tag, which also stops
                            // parsing.
                            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                // Attaches the partly filled message so a caller such as Builder.mergeFrom can
                // still recover the fields read before the error.
                throw invalidProtocolBufferException.setUnfinishedMessage(this);
            } catch (IOException ioException) {
                // Other I/O failures are rewrapped so every parse error reaches the caller as
                // InvalidProtocolBufferException carrying the unfinished message.
                throw new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Sits in finally so the final unknownFields field is assigned on every path,
                // including when parsing throws; a failed flush is ignored.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * Only the unknown fields are set here; buildPartial assigns the Coordinates and presence
         * bits right after construction.
         */
        private BoundingBox(Builder builder) {
            super();
            this.unknownFields = builder.getUnknownFields();
        }

        private BoundingBox(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static Builder newBuilder(BoundingBoxProto.BoundingBox prototype) {
            // Uses merge, so the new builder receives the prototype's presence bits and unknown
            // fields as well as its values.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message.
         */
        public static BoundingBoxProto.BoundingBox parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static BoundingBoxProto.BoundingBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static BoundingBoxProto.BoundingBox getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static BoundingBoxProto.BoundingBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BoundingBoxProto.BoundingBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        private void initFields() {
            this.lowerLeft_ = CoordinateProto.Coordinate.getDefaultInstance();
            this.upperRight_ = CoordinateProto.Coordinate.getDefaultInstance();
        }

        public BoundingBoxProto.BoundingBox getDefaultInstanceForType() {
            return defaultInstance;
        }

        public CoordinateProto.Coordinate getLowerLeft() {
            return this.lowerLeft_;
        }

        /**
         * Use this rather than a null check, because getLowerLeft never returns null here; it
         * returns the default Coordinate when the field is unset.
         */
        public boolean hasLowerLeft() {
            return (1 == (this.bitField0_ & 1));
        }

        public CoordinateProto.Coordinate getUpperRight() {
            return this.upperRight_;
        }

        public boolean hasUpperRight() {
            return (2 == (this.bitField0_ & 2));
        }

        public Parser<BoundingBox> getParserForType() {
            return PARSER;
        }

        /**
         * Requires both fields to be present and each Coordinate to pass its own check; once the
         * result is stored, later calls just read the memo. Example: a message with only lowerLeft
         * fails at hasUpperRight, stores 0 and returns false at once on every later call.
         */
        public final boolean isInitialized() {
            int isInitialized = this.memoizedIsInitialized;
            if (1 == isInitialized){
                return true;
            }
            if (isInitialized == 0) {
                return false;
            } else if (!hasLowerLeft()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!hasUpperRight()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getLowerLeft().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!getUpperRight().isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect of filling memoizedSerializedSize before any bytes are
            // written.
            getSerializedSize();
            if (1 == (this.bitField0_ & 1)) {
                output.writeMessage(1, this.lowerLeft_);
            }
            if (2 == (this.bitField0_ & 2)) {
                output.writeMessage(2, this.upperRight_);
            }

            // Unknown bytes go after the known fields, so fields unrecognised here survive a
            // parse-and-write round trip.
            output.writeRawBytes(this.unknownFields);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (-1 != size){
                return size;
            }

            // Each present field costs its tag, its length varint and its body; for example, a
            // 10-byte lowerLeft adds 1 + 1 + 10 = 12, and an unset field adds nothing.
            size = 0;
            if (1 == (this.bitField0_ & 1)){
                size += CodedOutputStream.computeMessageSize(1, this.lowerLeft_);
            }

            if (2 == (this.bitField0_ & 2)){
                size += CodedOutputStream.computeMessageSize(2, this.upperRight_);
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }


        public BoundingBoxProto.BoundingBox.Builder newBuilderForType() {
            return newBuilder();
        }

        public BoundingBoxProto.BoundingBox.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends AbstractMessageLite.Builder<BoundingBoxProto.BoundingBox, BoundingBoxProto.BoundingBox.Builder> implements BoundingBoxProto.BoundingBoxOrBuilder {
            /**
             * Unknown bytes gathered by merges, passed to the message through the constructor that
             * takes a builder.
             */
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            /**
             * Hook that the AbstractMessageLite.Builder base class calls when it merges a message
             * of this type.
             */
            @Override
            protected Builder internalMergeFrom(BoundingBox message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private CoordinateProto.Coordinate lowerLeft_;
            private CoordinateProto.Coordinate upperRight_;

            /**
             * Starts with both fields at the default Coordinate and no presence bits set, the same
             * state clear() restores.
             */
            private Builder() {
                this.lowerLeft_ = CoordinateProto.Coordinate.getDefaultInstance();
                this.upperRight_ = CoordinateProto.Coordinate.getDefaultInstance();
                maybeForceBuilderInitialization();
            }

            private static BoundingBoxProto.BoundingBox.Builder create() {
                return new BoundingBoxProto.BoundingBox.Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            public BoundingBoxProto.BoundingBox.Builder clear() {
                unknownFields = ByteString.EMPTY;
                this.lowerLeft_ = CoordinateProto.Coordinate.getDefaultInstance();
                // 0xFFFFFFFE clears only bit 0, the lowerLeft presence bit; 0xFFFFFFFD below
                // clears only bit 1.
                this.bitField0_ &= 0xFFFFFFFE;
                this.upperRight_ = CoordinateProto.Coordinate.getDefaultInstance();
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }

            public BoundingBoxProto.BoundingBox.Builder clone() {
                // Takes a snapshot with buildPartial, so an incomplete builder can be cloned
                // without throwing.
                return create().mergeFrom(buildPartial());
            }

            public BoundingBoxProto.BoundingBox getDefaultInstanceForType() {
                return BoundingBoxProto.BoundingBox.getDefaultInstance();
            }

            /**
             * Throws through newUninitializedMessageException when either field is unset or fails
             * its own initialization check.
             */
            public BoundingBoxProto.BoundingBox build() {
                BoundingBoxProto.BoundingBox result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }

                return result;
            }

            /**
             * Both Coordinate references are copied whether set or not; only the translated bits
             * decide what has and the writers report.
             */
            public BoundingBoxProto.BoundingBox buildPartial() {
                BoundingBoxProto.BoundingBox result = new BoundingBoxProto.BoundingBox(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if (1 == (from_bitField0_ & 1)){
                    to_bitField0_ |= 1;
                }

                result.lowerLeft_ = this.lowerLeft_;
                if (2 == (from_bitField0_ & 2)){
                    to_bitField0_ |= 2;
                }

                result.upperRight_ = this.upperRight_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public BoundingBoxProto.BoundingBox.Builder mergeFrom(BoundingBoxProto.BoundingBox other) {
                // Identity check against the default instance, which has no presence bits and no
                // unknown bytes, so merging it would change nothing.
                if (other == BoundingBoxProto.BoundingBox.getDefaultInstance()){
                    return this;
                }
                if (other.hasLowerLeft()){
                    mergeLowerLeft(other.getLowerLeft());
                }

                if (other.hasUpperRight()){
                    mergeUpperRight(other.getUpperRight());
                }

                // The other message's unknown bytes are appended after those this builder already
                // holds.
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Same rule as the message's isInitialized but computed on every call, since builder
             * state can change between calls.
             */
            public final boolean isInitialized() {
                if (!hasLowerLeft()) {
                    return false;
                } else if (hasUpperRight()) {
                    if (!getLowerLeft().isInitialized()) {
                        return false;
                    } else if (!getUpperRight().isInitialized()) {
                        return false;
                    }

                    return true;
                } else {
                    return false;
                }
            }

            /**
             * The finally block merges whatever was parsed, including the partial message
             * recovered from a failure, before the exception continues to the caller.
             */
            public BoundingBoxProto.BoundingBox.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                BoundingBoxProto.BoundingBox parsedMessage = null;

                try {
                    parsedMessage = BoundingBoxProto.BoundingBox.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    parsedMessage = (BoundingBoxProto.BoundingBox) invalidProtocolBufferException.getUnfinishedMessage();
                    throw invalidProtocolBufferException;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }

                return this;
            }

            public boolean hasLowerLeft() {
                return (1 == (this.bitField0_ & 1));
            }

            public CoordinateProto.Coordinate getLowerLeft() {
                return this.lowerLeft_;
            }

            /**
             * Rejects null explicitly, since a null field would break later size and write calls.
             */
            public BoundingBoxProto.BoundingBox.Builder setLowerLeft(CoordinateProto.Coordinate value) {
                if (value == null){
                    throw new NullPointerException();
                }

                this.lowerLeft_ = value;
                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Stores the builder's build() result and marks lowerLeft present.
             */
            public BoundingBoxProto.BoundingBox.Builder setLowerLeft(CoordinateProto.Coordinate.Builder builderForValue) {
                this.lowerLeft_ = builderForValue.build();
                this.bitField0_ |= 1;
                return this;
            }

            public BoundingBoxProto.BoundingBox.Builder mergeLowerLeft(CoordinateProto.Coordinate value) {
                // Merges field by field only when a non-default value is already present;
                // otherwise the incoming value is stored as is, which is what happens the first
                // time a field is merged into an empty builder.
                if ((1 == (this.bitField0_ & 1)) && this.lowerLeft_ != CoordinateProto.Coordinate.getDefaultInstance()) {
                    this.lowerLeft_ = CoordinateProto.Coordinate.newBuilder(this.lowerLeft_).mergeFrom(value).buildPartial();
                } else {
                    this.lowerLeft_ = value;
                }

                this.bitField0_ |= 1;
                return this;
            }

            /**
             * Restores the default Coordinate and clears bit 0, so hasLowerLeft becomes false.
             */
            public BoundingBoxProto.BoundingBox.Builder clearLowerLeft() {
                this.lowerLeft_ = CoordinateProto.Coordinate.getDefaultInstance();
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            public boolean hasUpperRight() {
                return (2 == (this.bitField0_ & 2));
            }

            public CoordinateProto.Coordinate getUpperRight() {
                return this.upperRight_;
            }

            public BoundingBoxProto.BoundingBox.Builder setUpperRight(CoordinateProto.Coordinate value) {
                if (value == null){
                    throw new NullPointerException();
                }

                this.upperRight_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            public BoundingBoxProto.BoundingBox.Builder setUpperRight(CoordinateProto.Coordinate.Builder builderForValue) {
                this.upperRight_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Same merge-or-replace rule as mergeLowerLeft, applied to bit 1 and upperRight.
             */
            public BoundingBoxProto.BoundingBox.Builder mergeUpperRight(CoordinateProto.Coordinate value) {
                if ((2 == (this.bitField0_ & 2)) && this.upperRight_ != CoordinateProto.Coordinate.getDefaultInstance()) {
                    this.upperRight_ = CoordinateProto.Coordinate.newBuilder(this.upperRight_).mergeFrom(value).buildPartial();
                } else {
                    this.upperRight_ = value;
                }

                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Restores the default Coordinate and clears bit 1, so hasUpperRight becomes false.
             */
            public BoundingBoxProto.BoundingBox.Builder clearUpperRight() {
                this.upperRight_ = CoordinateProto.Coordinate.getDefaultInstance();
                this.bitField0_ &= 0xFFFFFFFD;
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code that only reads fields can
     * accept either.
     */
    public static interface BoundingBoxOrBuilder extends MessageLiteOrBuilder {
        boolean hasLowerLeft();

        CoordinateProto.Coordinate getLowerLeft();

        boolean hasUpperRight();

        CoordinateProto.Coordinate getUpperRight();
    }
}
