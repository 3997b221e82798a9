/*
 * Defines lite protocol-buffer messages for a path-shape endpoint response. The response holds
 * repeated PathShape entries and Common.Failure entries. Each PathShape carries a required leg
 * token, travel means and quality, plus repeated coordinates and CongestionInfo spans, and each
 * span has a required length and severity. Bytes enter through each message's static PARSER. Its
 * private stream constructor reads tags until the end, routes unrecognised tags and unmapped enum
 * numbers into an unknownFields byte string, and freezes the lists. Builders assemble messages
 * with copy-on-write lists tracked by bits in bitField0_, and buildPartial hands those lists to
 * the immutable message. Each message memoizes its serialized size and initialization check, with
 * -1 meaning not yet computed; writeTo replays known fields in field-number order, followed by the
 * raw unknown bytes.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only groups the nested message, enum and interface types; the private constructor below keeps it
 * from being instantiated.
 */
public final class PathShapeProtos {
    private PathShapeProtos() {
    }

    /**
     * Empty: none of these types contributes an extension, so the registry is left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    /**
     * Wire numbers run from 1 to 3 and no constant has number 0, so a parsed 0 is treated as
     * unknown by valueOf and kept among the unknown fields.
     */
    public enum PathShapeQuality
            implements Internal.EnumLite {
        overlap(0, 1),
        offset(1, 2),
        bearing(2, 3),
        ;

        public static final int offset_VALUE = 2;
        public static final int overlap_VALUE = 1;
        public static final int bearing_VALUE = 3;
        /**
         * Forwards findValueByNumber to valueOf; internalGetValueMap exposes it to library code
         * that turns wire numbers into constants.
         */
        private static Internal.EnumLiteMap<PathShapeQuality> internalValueMap = new PathShapeProtos$PathShapeQuality$1();
        /**
         * The wire number that getNumber returns and that serialization writes.
         */
        private final int value;

        private PathShapeQuality(int index, int value) {
            this.value = value;
        }

        public static Internal.EnumLiteMap<PathShapeQuality> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Maps a wire number back to its constant; for example, 3 gives bearing. Any other number,
         * including 0 and negatives, gives null, which the PathShape parser treats as unknown
         * instead of failing.
         */
        public static PathShapeQuality valueOf(int number) {
            PathShapeQuality quality;
            switch (number) {
                case 1:
                    quality = overlap;
                    break;
                case 2:
                    quality = offset;
                    break;
                case 3:
                    quality = bearing;
                    break;
                default:
                    quality = null;
                    break;
            }
            return quality;
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }

    /**
     * Immutable response with two repeated fields: field 1 holds path shapes and field 2 holds
     * failures. It has no required fields of its own, but isInitialized fails if any contained
     * message fails its own check.
     */
    public static final class PathShapeEndpointResponse extends AbstractMessageLite<PathShapeEndpointResponse, PathShapeEndpointResponse.Builder>
            implements PathShapeProtos.PathShapeEndpointResponseOrBuilder {
        public static final int PATHSHAPES_FIELD_NUMBER = 1;
        public static final int FAILURES_FIELD_NUMBER = 2;
        /**
         * Each parse call constructs a fresh message from the stream; the AbstractParser helpers
         * around it add length-delimited reading and, for complete parses, the initialization
         * check.
         */
        public static Parser<PathShapeEndpointResponse> PARSER = new AbstractParser<PathShapeEndpointResponse>() {
            @Override
            public PathShapeEndpointResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PathShapeEndpointResponse(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance built by the no-init constructor; its lists stay null until the
         * static block below calls initFields, so nothing may read it earlier in class
         * initialization.
         */
        private static final PathShapeEndpointResponse defaultInstance = new PathShapeEndpointResponse(true);
        private static final long serialVersionUID = 0L;
        /**
         * Raw bytes of fields this class does not recognise, kept so writeTo can emit them
         * unchanged after the known fields.
         */
        private final ByteString unknownFields;
        private List<PathShapeProtos.PathShape> pathShapes_;
        private List<Common.Failure> failures_;
        /**
         * -1 means not yet checked, 0 means the check failed and 1 means it passed; isInitialized
         * fills it on first call.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs; caching is valid because the fields never change
         * after construction.
         */
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        /**
         * Reads tag after tag until it sees tag 0 (end of input) or an end-group tag, which
         * skipField reports with false. Lists start as the shared empty lists from initFields and
         * are replaced by a fresh ArrayList when the first matching element arrives.
         */
        private PathShapeEndpointResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            // Bit 1 marks pathShapes_ as replaced by a local ArrayList and bit 2 does the same for
            // failures_; the finally block wraps only lists whose bit is set.
            int mutableBitField = 0;
            // Skipped fields are re-encoded into this buffer with their original tag and bytes, so
            // they survive a later writeTo.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                        // nested PathShape; repeated occurrences append in stream order.
                        case 10:
                            if ((mutableBitField & 0x1) != 1) {
                                this.pathShapes_ = new ArrayList<>();
                                mutableBitField |= 1;
                            }
                            this.pathShapes_.add(input.readMessage(PathShape.PARSER, extensionRegistry));
                            break;
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2); each occurrence adds
                        // one Common.Failure.
                        case 18:
                            if ((mutableBitField & 0x2) != 2) {
                                this.failures_ = new ArrayList<>();
                                mutableBitField |= 2;
                            }
                            this.failures_.add(input.readMessage(Common.Failure.PARSER, extensionRegistry));
                            break;
                        default:
                            // skipField copies the unrecognised field into
                            // unknownFieldsCodedOutput; it returns false for an end-group tag,
                            // which ends this message.
                            if (!input.skipField(tag, unknownFieldsCodedOutput))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets Builder.mergeFrom recover the fields
                // that were read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are turned into InvalidProtocolBufferException, which still
                // carries the partial message, so callers handle one exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message attached to an
                // exception never exposes a mutable list.
                if ((mutableBitField & 0x1) == 1)
                    this.pathShapes_ = Collections.unmodifiableList(this.pathShapes_);
                if ((mutableBitField & 0x2) == 2)
                    this.failures_ = Collections.unmodifiableList(this.failures_);
                // unknownFields is final and must be assigned on every path; a failed flush is
                // ignored and whatever reached the buffer is kept.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * Copies only the unknown fields; buildPartial assigns both lists immediately afterwards,
         * so this constructor is meant to be used only there.
         */
        private PathShapeEndpointResponse(Builder builder) {
            super();
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used once, for defaultInstance; it leaves the lists null until the static block runs
         * initFields.
         */
        private PathShapeEndpointResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static PathShapeEndpointResponse getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Both fields start as the shared immutable empty list; a parse replaces a list only when
         * its field appears in the input.
         */
        private void initFields() {
            this.pathShapes_ = Collections.emptyList();
            this.failures_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * The new builder holds the prototype's lists by reference and copies them only when it
         * first edits them.
         */
        public static Builder newBuilder(PathShapeEndpointResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can share one stream; at a clean end of stream it returns null.
         */
        public static PathShapeEndpointResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PathShapeEndpointResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Parses the whole buffer as one message; through PARSER, a result that fails
         * isInitialized is reported as InvalidProtocolBufferException.
         */
        public static PathShapeEndpointResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PathShapeEndpointResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PathShapeEndpointResponse parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PathShapeEndpointResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PathShapeEndpointResponse parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PathShapeEndpointResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PathShapeEndpointResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PathShapeEndpointResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Satisfies the MessageLite return type; getDefaultInstanceForType_2 returns the same
         * object with its concrete type.
         */
        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public PathShapeEndpointResponse getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        @Override
        public Common.Failure getFailures(int index) {
            return this.failures_.get(index);
        }

        @Override
        public int getFailuresCount() {
            return this.failures_.size();
        }

        @Override
        public List<Common.Failure> getFailuresList() {
            // Returns the stored list itself, which is unmodifiable or the shared empty list, so
            // callers cannot change the message through it.
            return this.failures_;
        }

        public Common.FailureOrBuilder getFailuresOrBuilder(int index) {
            return this.failures_.get(index);
        }

        /**
         * The same list typed for the read-only interface; no copy is made.
         */
        public List<? extends Common.FailureOrBuilder> getFailuresOrBuilderList() {
            return this.failures_;
        }

        @Override
        public Parser<PathShapeEndpointResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public PathShapeProtos.PathShape getPathShapes(int index) {
            return this.pathShapes_.get(index);
        }

        @Override
        public int getPathShapesCount() {
            return this.pathShapes_.size();
        }

        @Override
        public List<PathShapeProtos.PathShape> getPathShapesList() {
            return this.pathShapes_;
        }

        public PathShapeProtos.PathShapeOrBuilder getPathShapesOrBuilder(int index) {
            return this.pathShapes_.get(index);
        }

        public List<? extends PathShapeProtos.PathShapeOrBuilder> getPathShapesOrBuilderList() {
            // Same list as getPathShapesList, typed for the read-only interface.
            return this.pathShapes_;
        }

        /**
         * Each element costs a one-byte tag, a varint length and its own bytes; for example, a
         * PathShape of 11 bytes adds 1 + 1 + 11 = 13. Raw unknown bytes are added, and the total
         * is cached.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                for (int k = 0; k < this.pathShapes_.size(); k++)
                    size += CodedOutputStream.computeMessageSize(1, this.pathShapes_.get(k));
                for (int j = 0; j < this.failures_.size(); j++)
                    size += CodedOutputStream.computeMessageSize(2, this.failures_.get(j));
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        /**
         * Checks nested messages in list order and stops at the first failure. The verdict is
         * memoized either way, so later calls never walk the lists again.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1)
                return true;
            if (memoized == 0)
                return false;
            for (int j = 0; j < getPathShapesCount(); j++) {
                if (!getPathShapes(j).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int k = 0; k < getFailuresCount(); k++) {
                if (!getFailures(k).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }


        /**
         * Computing the size first caches it here and in every nested message, which writeMessage
         * needs for each length prefix. Known fields go out in field-number order and unknown
         * bytes come last, so a re-serialized message places its unknown fields after the known
         * ones.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.pathShapes_.size(); i++)
                output.writeMessage(1, this.pathShapes_.get(i));
            for (int j = 0; j < this.failures_.size(); j++)
                output.writeMessage(2, this.failures_.get(j));
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart of the response. Lists start as shared empty lists and are copied
         * into a private ArrayList on the first edit; bit 1 of bitField0_ means pathShapes_ is
         * such a private copy, and bit 2 means the same for failures_.
         */
        public static final class Builder extends AbstractMessageLite.Builder<PathShapeEndpointResponse, Builder>
                implements PathShapeProtos.PathShapeEndpointResponseOrBuilder {
            /**
             * Collects the unknown bytes of every merged message; buildPartial passes it to the
             * new message by reference.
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
             * Hook for the generic merge in AbstractMessageLite.Builder, routed to the typed
             * mergeFrom.
             */
            @Override
            protected Builder internalMergeFrom(PathShapeEndpointResponse message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private List<PathShapeProtos.PathShape> pathShapes_ = Collections.emptyList();
            private List<Common.Failure> failures_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copy-on-write step: while bit 2 is clear the list may be shared with a built message
             * or be the empty list, so it is copied before any change; after that, edits go
             * straight to the copy.
             */
            private void ensureFailuresIsMutable() {
                if ((this.bitField0_ & 0x2) != 2) {
                    this.failures_ = new ArrayList<>(this.failures_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Same copy-on-write step for pathShapes_, keyed on bit 1.
             */
            private void ensurePathShapesIsMutable() {
                if ((this.bitField0_ & 0x1) != 1) {
                    this.pathShapes_ = new ArrayList<>(this.pathShapes_);
                    this.bitField0_ |= 1;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Copies a shared list first, then appends every element of values in iteration order.
             */
            public Builder addAllFailures(Iterable<? extends Common.Failure> values) {
                ensureFailuresIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.failures_);
                return this;
            }

            public Builder addAllPathShapes(Iterable<? extends PathShapeProtos.PathShape> values) {
                ensurePathShapesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.pathShapes_);
                return this;
            }

            /**
             * Builds the element at call time and inserts it at index, shifting later elements; an
             * index outside 0..size makes ArrayList throw IndexOutOfBoundsException.
             */
            public Builder addFailures(int index, Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                this.failures_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Null is rejected before the list is touched, so a failed call leaves the list
             * unchanged and uncopied.
             */
            public Builder addFailures(int index, Common.Failure failure) {
                if (failure == null)
                    throw new NullPointerException();
                ensureFailuresIsMutable();
                this.failures_.add(index, failure);
                return this;
            }

            public Builder addFailures(Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                this.failures_.add(builderForValue.build());
                return this;
            }

            public Builder addFailures(Common.Failure failure) {
                if (failure == null)
                    throw new NullPointerException();
                ensureFailuresIsMutable();
                this.failures_.add(failure);
                return this;
            }

            /**
             * Calls build() on the given builder, so a PathShape missing its leg token, means or
             * quality makes this throw instead of storing an element; later changes to that
             * builder do not reach the stored element.
             */
            public Builder addPathShapes(int index, PathShapeProtos.PathShape.Builder builderForValue) {
                ensurePathShapesIsMutable();
                this.pathShapes_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Unlike the builder overloads, this accepts any PathShape, even one that fails
             * isInitialized; such an element then makes build() throw.
             */
            public Builder addPathShapes(int index, PathShapeProtos.PathShape pathShape) {
                if (pathShape == null)
                    throw new NullPointerException();
                ensurePathShapesIsMutable();
                this.pathShapes_.add(index, pathShape);
                return this;
            }

            public Builder addPathShapes(PathShapeProtos.PathShape.Builder builderForValue) {
                ensurePathShapesIsMutable();
                this.pathShapes_.add(builderForValue.build());
                return this;
            }

            public Builder addPathShapes(PathShapeProtos.PathShape pathShape) {
                if (pathShape == null)
                    throw new NullPointerException();
                ensurePathShapesIsMutable();
                this.pathShapes_.add(pathShape);
                return this;
            }

            /**
             * Returns the message only if every nested message passes isInitialized and otherwise
             * throws the uninitialized-message exception. In both cases buildPartial has already
             * run, so the lists are already handed over.
             */
            @Override
            public PathShapeEndpointResponse build() {
                PathShapeEndpointResponse result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Hands the lists over without copying. A private list is first wrapped as
             * unmodifiable and its bit cleared, so a later edit through this builder copies the
             * list instead of changing the built message; repeated calls can therefore share one
             * list.
             */
            @Override
            public PathShapeEndpointResponse buildPartial() {
                PathShapeEndpointResponse result = new PathShapeEndpointResponse(this);
                int fromBitField0 = this.bitField0_;
                if ((0x1 & this.bitField0_) == 1) {
                    this.pathShapes_ = Collections.unmodifiableList(this.pathShapes_);
                    this.bitField0_ &= -2;
                }
                result.pathShapes_ = this.pathShapes_;
                if ((0x2 & this.bitField0_) == 2) {
                    this.failures_ = Collections.unmodifiableList(this.failures_);
                    this.bitField0_ &= -3;
                }
                result.failures_ = this.failures_;
                return result;
            }

            @Override
            public MessageLite.Builder clear() {
                return clear_2();
            }

            /**
             * Drops the references to the current lists and clears bits 1 and 2 (-2 is ~1, -3 is
             * ~2), so the next edit starts a fresh copy.
             */
            public Builder clear_2() {
                this.unknownFields = ByteString.EMPTY;
                this.pathShapes_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.failures_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clearFailures() {
                this.failures_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clearPathShapes() {
                this.pathShapes_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            @Override
            public Builder clone() {
                return clone_2();
            }

            /**
             * Copies by building a partial message and merging it into a new builder; as a result,
             * both builders share the same lists until one of them edits.
             */
            public Builder clone_2() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public PathShapeEndpointResponse getDefaultInstanceForType_2() {
                return PathShapeEndpointResponse.getDefaultInstance();
            }

            @Override
            public Common.Failure getFailures(int index) {
                return this.failures_.get(index);
            }

            @Override
            public int getFailuresCount() {
                return this.failures_.size();
            }

            /**
             * A read-only view of the builder's current list, not a copy.
             */
            @Override
            public List<Common.Failure> getFailuresList() {
                return Collections.unmodifiableList(this.failures_);
            }

            @Override
            public PathShapeProtos.PathShape getPathShapes(int index) {
                return this.pathShapes_.get(index);
            }

            @Override
            public int getPathShapesCount() {
                return this.pathShapes_.size();
            }

            @Override
            public List<PathShapeProtos.PathShape> getPathShapesList() {
                return Collections.unmodifiableList(this.pathShapes_);
            }

            /**
             * Same check as the message's, but not memoized, because the builder's contents can
             * change between calls.
             */
            @Override
            public final boolean isInitialized() {
                for (int j = 0; j < getPathShapesCount(); j++) {
                    if (!getPathShapes(j).isInitialized())
                        return false;
                }
                for (int k = 0; k < getFailuresCount(); k++) {
                    if (!getFailures(k).isInitialized())
                        return false;
                }
                return true;
            }

            /**
             * The merge sits in the finally block, after the catch has swapped in the unfinished
             * message, so partial data is merged and the exception still propagates to the caller.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PathShapeEndpointResponse parsedMessage = null;
                try {
                    parsedMessage = PathShapeEndpointResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (PathShapeEndpointResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            /**
             * Appends other's elements after this builder's. When this list is empty it simply
             * takes other's unmodifiable list and clears the private bit, so nothing is copied
             * until the next edit; merging the default instance is skipped because it holds
             * nothing.
             */
            public Builder mergeFrom(PathShapeEndpointResponse other) {
                if (other != PathShapeProtos.PathShapeEndpointResponse.getDefaultInstance()) {
                    if (!other.pathShapes_.isEmpty()) {
                        if (this.pathShapes_.isEmpty()) {
                            this.pathShapes_ = other.pathShapes_;
                            this.bitField0_ &= -2;
                        } else {
                            ensurePathShapesIsMutable();
                            this.pathShapes_.addAll(other.pathShapes_);
                        }
                    }
                    if (!other.failures_.isEmpty()) {
                        if (this.failures_.isEmpty()) {
                            this.failures_ = other.failures_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureFailuresIsMutable();
                            this.failures_.addAll(other.failures_);
                        }
                    }
                    // Unknown bytes are appended in merge order, so merging A and then B writes
                    // A's unknown fields before B's.
                    setUnknownFields(getUnknownFields().concat(other.unknownFields));
                }
                return this;
            }

            /**
             * Copies a shared list first, then removes; an index outside 0..size-1 makes ArrayList
             * throw.
             */
            public Builder removeFailures(int index) {
                ensureFailuresIsMutable();
                this.failures_.remove(index);
                return this;
            }

            public Builder removePathShapes(int index) {
                ensurePathShapesIsMutable();
                this.pathShapes_.remove(index);
                return this;
            }

            /**
             * Replaces the element at index with a freshly built one; index must be in 0..size-1.
             */
            public Builder setFailures(int index, Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                this.failures_.set(index, builderForValue.build());
                return this;
            }

            public Builder setFailures(int index, Common.Failure failure) {
                if (failure == null)
                    throw new NullPointerException();
                ensureFailuresIsMutable();
                this.failures_.set(index, failure);
                return this;
            }

            public Builder setPathShapes(int index, PathShapeProtos.PathShape.Builder builderForValue) {
                ensurePathShapesIsMutable();
                this.pathShapes_.set(index, builderForValue.build());
                return this;
            }

            public Builder setPathShapes(int index, PathShapeProtos.PathShape pathShape) {
                if (pathShape == null)
                    throw new NullPointerException();
                ensurePathShapesIsMutable();
                this.pathShapes_.set(index, pathShape);
                return this;
            }
        }
    }

    /**
     * One path shape: a required leg token (field 1), travel means (field 2) and quality (field
     * 3), plus repeated coordinates (field 4) and congestion spans (field 5).
     */
    public static final class PathShape extends AbstractMessageLite<PathShape, PathShape.Builder>
            implements PathShapeProtos.PathShapeOrBuilder {
        public static final int LEGTOKEN_FIELD_NUMBER = 1;
        public static final int MEANS_FIELD_NUMBER = 2;
        public static final int QUALITY_FIELD_NUMBER = 3;
        public static final int GEOMETRY_FIELD_NUMBER = 4;
        public static final int CONGESTIONINFO_FIELD_NUMBER = 5;
        public static Parser<PathShape> PARSER = new AbstractParser<PathShape>() {
            @Override
            public PathShape parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PathShape(input, extensionRegistry);
            }
        };
        private static final PathShape defaultInstance = new PathShape(true);
        private static final long serialVersionUID = 0L;
        private final ByteString unknownFields;
        /**
         * Bit 1 marks legToken_, bit 2 means_ and bit 4 quality_ as present; a field whose bit is
         * clear still holds its default and is neither counted nor written.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString. The getters convert it lazily and store the
         * converted form, so each conversion is paid at most once, with the String form kept only
         * when the bytes are valid UTF-8.
         */
        private Object legToken_;
        private Common.TravelMeans means_;
        private PathShapeProtos.PathShapeQuality quality_;
        private List<CoordinateProto.Coordinate> geometry_;
        private List<CongestionInfo> congestionInfo_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        static {
            defaultInstance.initFields();
        }

        /**
         * Same loop as the response parser. Scalar fields set their presence bit directly in
         * bitField0_, while list fields use the local mutableBitField bits 8 and 16.
         */
        private PathShape(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            boolean done = false;
            int mutableBitField = 0;
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Tag 10 is field 1 with wire type 2; the bytes are stored undecoded
                            // and become a String only when getLegToken is called.
                            ByteString legTokenBytes = input.readBytes();
                            this.bitField0_ |= 1;
                            this.legToken_ = legTokenBytes;
                            break;
                        }
                        // Tag 16 is field 2 as a varint (2 << 3 | 0); the number is mapped through
                        // Common.TravelMeans.valueOf.
                        case 16: {
                            int rawValue = input.readEnum();
                            Common.TravelMeans travelMeans = Common.TravelMeans.valueOf(rawValue);
                            // A number that Common.TravelMeans does not map leaves hasMeans false
                            // and the default DRIVE in place.
                            if (travelMeans == null) {
                                // unknown enum values are kept as unknown fields
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                            } else {
                                this.bitField0_ = (0x2 | this.bitField0_);
                                this.means_ = travelMeans;
                            }
                            break;
                        }
                        // Tag 24 is field 3 as a varint (3 << 3 | 0).
                        case 24: {
                            int rawValue = input.readEnum();
                            PathShapeProtos.PathShapeQuality quality = PathShapeProtos.PathShapeQuality.valueOf(rawValue);
                            // For example, a value of 0 or 4 has no PathShapeQuality constant, so
                            // hasQuality stays false and the pair is re-emitted from unknownFields
                            // by writeTo; the message then fails isInitialized.
                            if (quality == null) {
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                            } else {
                                this.bitField0_ = (0x4 | this.bitField0_);
                                this.quality_ = quality;
                            }
                            break;
                        }
                        // Tag 34 is field 4 with wire type 2; each occurrence adds one Coordinate,
                        // and bit 8 of mutableBitField marks the private list.
                        case 34:
                            if ((mutableBitField & 0x8) != 8) {
                                this.geometry_ = new ArrayList<>();
                                mutableBitField |= 8;
                            }
                            this.geometry_.add(input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry));
                            break;
                        // Tag 42 is field 5 with wire type 2; bit 16 tracks the congestion list.
                        case 42:
                            if ((mutableBitField & 0x10) != 16) {
                                this.congestionInfo_ = new ArrayList<>();
                                mutableBitField |= 16;
                            }
                            this.congestionInfo_.add(input.readMessage(CongestionInfo.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!input.skipField(tag, unknownFieldsCodedOutput))
                                done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes whichever lists were filled, even when parsing failed, before the
                // message can escape through an exception.
                if ((mutableBitField & 0x8) == 8)
                    this.geometry_ = Collections.unmodifiableList(this.geometry_);
                if ((mutableBitField & 0x10) == 16)
                    this.congestionInfo_ = Collections.unmodifiableList(this.congestionInfo_);
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        private PathShape(Builder builder) {
            super();
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private PathShape(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static PathShape getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Defaults used when a field is absent: an empty token, DRIVE, overlap and empty lists.
         * Getters return these when the matching has method is false.
         */
        private void initFields() {
            this.legToken_ = "";
            this.means_ = Common.TravelMeans.DRIVE;
            this.quality_ = PathShapeProtos.PathShapeQuality.overlap;
            this.geometry_ = Collections.emptyList();
            this.congestionInfo_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(PathShape prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static PathShape parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static PathShape parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PathShape parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PathShape parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PathShape parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PathShape parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PathShape parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static PathShape parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static PathShape parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PathShape parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public CongestionInfo getCongestionInfo(int index) {
            return this.congestionInfo_.get(index);
        }

        @Override
        public int getCongestionInfoCount() {
            return this.congestionInfo_.size();
        }

        @Override
        public List<CongestionInfo> getCongestionInfoList() {
            return this.congestionInfo_;
        }

        public CongestionInfoOrBuilder getCongestionInfoOrBuilder(int index) {
            return this.congestionInfo_.get(index);
        }

        public List<? extends CongestionInfoOrBuilder> getCongestionInfoOrBuilderList() {
            return this.congestionInfo_;
        }

        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public PathShape getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        @Override
        public CoordinateProto.Coordinate getGeometry(int index) {
            return this.geometry_.get(index);
        }

        @Override
        public int getGeometryCount() {
            return this.geometry_.size();
        }

        @Override
        public List<CoordinateProto.Coordinate> getGeometryList() {
            return this.geometry_;
        }

        public CoordinateProto.CoordinateOrBuilder getGeometryOrBuilder(int index) {
            return this.geometry_.get(index);
        }

        public List<? extends CoordinateProto.CoordinateOrBuilder> getGeometryOrBuilderList() {
            return this.geometry_;
        }

        /**
         * Decodes the stored bytes as UTF-8 on first use. The String replaces the bytes only if
         * they are valid UTF-8; otherwise the bytes stay, so getLegTokenBytes still returns them
         * exactly and each call decodes again.
         */
        @Override
        public String getLegToken() {
            Object ref = this.legToken_;
            if (ref instanceof String)
                return (String) ref;
            ByteString bytes = (ByteString) ref;
            String str = bytes.toStringUtf8();
            if (bytes.isValidUtf8())
                this.legToken_ = str;
            return str;
        }

        /**
         * Encodes a stored String to UTF-8 once and keeps the ByteString, so repeated
         * serialization does not re-encode.
         */
        @Override
        public ByteString getLegTokenBytes() {
            Object ref = this.legToken_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.legToken_ = bytes;
                return bytes;
            }
            return (ByteString) ref;
        }

        @Override
        public Common.TravelMeans getMeans() {
            return this.means_;
        }

        @Override
        public Parser<PathShape> getParserForType() {
            return PARSER;
        }

        @Override
        public PathShapeProtos.PathShapeQuality getQuality() {
            return this.quality_;
        }

        /**
         * Only fields whose bit is set are counted. For example, token "ab" costs 1 tag + 1 length
         * + 2 = 4 bytes, and quality bearing costs 1 + 1 = 2; each coordinate or span adds a tag,
         * a varint length and its body.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size == -1) {
                size = 0;
                if ((0x1 & this.bitField0_) == 1)
                    size += CodedOutputStream.computeBytesSize(1, getLegTokenBytes());
                if ((0x2 & this.bitField0_) == 2)
                    size += CodedOutputStream.computeEnumSize(2, this.means_.getNumber());
                if ((0x4 & this.bitField0_) == 4)
                    size += CodedOutputStream.computeEnumSize(3, this.quality_.getNumber());
                for (int m = 0; m < this.geometry_.size(); m++)
                    size += CodedOutputStream.computeMessageSize(4, this.geometry_.get(m));
                for (int k = 0; k < this.congestionInfo_.size(); k++)
                    size += CodedOutputStream.computeMessageSize(5, this.congestionInfo_.get(k));
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
            }
            return size;
        }

        @Override
        public boolean hasLegToken() {
            return (0x1 & this.bitField0_) == 1;
        }

        @Override
        public boolean hasMeans() {
            return (0x2 & this.bitField0_) == 2;
        }

        @Override
        public boolean hasQuality() {
            return (0x4 & this.bitField0_) == 4;
        }

        /**
         * Fails if any of the three required fields is missing, then checks each coordinate and
         * each congestion span in order; the first failure is memoized as 0.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1)
                return true;
            if (memoized == 0)
                return false;
            if (!hasLegToken()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMeans()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasQuality()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int j = 0; j < getGeometryCount(); j++) {
                if (!getGeometry(j).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int k = 0; k < getCongestionInfoCount(); k++) {
                if (!getCongestionInfo(k).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }


        /**
         * Writes present scalar fields in field-number order, then the two lists, then the unknown
         * bytes; the leading size call caches sizes throughout the tree before any length prefix
         * is written.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if ((0x1 & this.bitField0_) == 1)
                output.writeBytes(1, getLegTokenBytes());
            if ((0x2 & this.bitField0_) == 2)
                output.writeEnum(2, this.means_.getNumber());
            if ((0x4 & this.bitField0_) == 4)
                output.writeEnum(3, this.quality_.getNumber());
            for (int i = 0; i < this.geometry_.size(); i++)
                output.writeMessage(4, this.geometry_.get(i));
            for (int j = 0; j < this.congestionInfo_.size(); j++)
                output.writeMessage(5, this.congestionInfo_.get(j));
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Wire numbers are -1, 0, 1, 2 and 5; 3 and 4 have no constant. UNKNOWN (-1) is the
         * default, and because a negative enum number is encoded as a 10-byte varint, a present
         * UNKNOWN costs 11 bytes including its tag.
         */
        public static enum CongestionSeverity
                implements Internal.EnumLite {
            UNKNOWN(0, -1),
            GREEN(1, 0),
            YELLOW(2, 1),
            RED(3, 2),
            CLOSED(4, 5),
            ;

            public static final int UNKNOWN_VALUE = -1;
            public static final int GREEN_VALUE = 0;
            public static final int YELLOW_VALUE = 1;
            public static final int RED_VALUE = 2;
            public static final int CLOSED_VALUE = 5;
            private static Internal.EnumLiteMap<CongestionSeverity> internalValueMap = new PathShapeProtos$PathShape$CongestionSeverity$1();
            private final int value;

            private CongestionSeverity(int index, int value) {
                this.value = value;
            }

            public static Internal.EnumLiteMap<CongestionSeverity> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * For example, 5 gives CLOSED but 3 gives null, which the CongestionInfo parser keeps
             * as an unknown field instead of setting the severity.
             */
            public static CongestionSeverity valueOf(int number) {
                CongestionSeverity severity;
                switch (number) {
                    case -1:
                        severity = UNKNOWN;
                        break;
                    case 0:
                        severity = GREEN;
                        break;
                    case 1:
                        severity = YELLOW;
                        break;
                    case 2:
                        severity = RED;
                        break;
                    case 5:
                        severity = CLOSED;
                        break;
                    default:
                        severity = null;
                        break;
                }
                return severity;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Read interface shared by CongestionInfo and its Builder, so code can read either one
         * without knowing which it holds.
         */
        public interface CongestionInfoOrBuilder extends MessageLiteOrBuilder {
            double getLength();

            CongestionSeverity getSeverity();

            boolean hasLength();

            boolean hasSeverity();
        }

        /**
         * One congestion span: a double length (field 1, fixed 64-bit) and a severity (field 2),
         * both required. Bit 1 of bitField0_ marks length and bit 2 marks severity.
         */
        public static final class CongestionInfo extends AbstractMessageLite<CongestionInfo, CongestionInfo.Builder>
                implements PathShapeProtos.PathShape.CongestionInfoOrBuilder {
            public static final int LENGTH_FIELD_NUMBER = 1;
            public static final int SEVERITY_FIELD_NUMBER = 2;
            public static Parser<CongestionInfo> PARSER = new AbstractParser<CongestionInfo>() {
                @Override
                public CongestionInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new CongestionInfo(input, extensionRegistry);
                }
            };
            private static final CongestionInfo defaultInstance = new CongestionInfo(true);
            private static final long serialVersionUID = 0L;
            private final ByteString unknownFields;
            private int bitField0_;
            private double length_;
            private CongestionSeverity severity_;
            private byte memoizedIsInitialized;
            private int memoizedSerializedSize;

            static {
                defaultInstance.initFields();
            }

            /**
             * There are no lists here, so no mutable-bit tracking is needed; a scalar field that
             * appears twice simply overwrites the earlier value, and the last one wins.
             */
            private CongestionInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                initFields();
                boolean done = false;
                ByteString.Output unknownFieldsOutput = ByteString.newOutput();
                CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 9 is field 1 with wire type 1 (1 << 3 | 1), an 8-byte
                            // little-endian double.
                            case 9:
                                this.bitField0_ |= 1;
                                this.length_ = input.readDouble();
                                break;
                            // Tag 16 is field 2 as a varint.
                            case 16: {
                                int rawValue = input.readEnum();
                                CongestionSeverity severity = CongestionSeverity.valueOf(rawValue);
                                // An unmapped number such as 3 leaves hasSeverity false, so the
                                // span fails isInitialized after parsing.
                                if (severity == null) {
                                    unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                    unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                                } else {
                                    this.bitField0_ = (0x2 | this.bitField0_);
                                    this.severity_ = severity;
                                }
                                break;
                            }
                            default:
                                if (!input.skipField(tag, unknownFieldsCodedOutput))
                                    done = true;
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException ignored) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                }
            }

            private CongestionInfo(Builder builder) {
                super();
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                this.unknownFields = builder.getUnknownFields();
            }

            private CongestionInfo(boolean noInit) {
                this.memoizedIsInitialized = -1;
                this.memoizedSerializedSize = -1;
                this.unknownFields = ByteString.EMPTY;
            }

            public static CongestionInfo getDefaultInstance() {
                return defaultInstance;
            }

            /**
             * Length 0.0 and severity UNKNOWN are the values returned while the matching bit is
             * clear.
             */
            private void initFields() {
                this.length_ = 0.0D;
                this.severity_ = CongestionSeverity.UNKNOWN;
            }

            public static Builder newBuilder() {
                return Builder.create();
            }

            public static Builder newBuilder(CongestionInfo prototype) {
                return newBuilder().mergeFrom(prototype);
            }

            public static CongestionInfo parseDelimitedFrom(InputStream input)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input);
            }

            public static CongestionInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static CongestionInfo parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CongestionInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static CongestionInfo parseFrom(CodedInputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static CongestionInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static CongestionInfo parseFrom(InputStream input)
                    throws IOException {
                return PARSER.parseFrom(input);
            }

            public static CongestionInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static CongestionInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static CongestionInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public CongestionInfo getDefaultInstanceForType_2() {
                return defaultInstance;
            }

            @Override
            public double getLength() {
                return this.length_;
            }

            @Override
            public Parser<CongestionInfo> getParserForType() {
                return PARSER;
            }

            /**
             * With both fields set, for example length 120.5 and severity RED (2), the double
             * costs 1 + 8 and the enum 1 + 1, giving 11 bytes plus any unknown bytes.
             */
            @Override
            public int getSerializedSize() {
                int size = this.memoizedSerializedSize;
                if (size == -1) {
                    size = 0;
                    if ((0x1 & this.bitField0_) == 1)
                        size += CodedOutputStream.computeDoubleSize(1, this.length_);
                    if ((0x2 & this.bitField0_) == 2)
                        size += CodedOutputStream.computeEnumSize(2, this.severity_.getNumber());
                    size += this.unknownFields.size();
                    this.memoizedSerializedSize = size;
                }
                return size;
            }

            @Override
            public CongestionSeverity getSeverity() {
                return this.severity_;
            }

            @Override
            public boolean hasLength() {
                return (0x1 & this.bitField0_) == 1;
            }

            @Override
            public boolean hasSeverity() {
                return (0x2 & this.bitField0_) == 2;
            }

            /**
             * Both fields are required: a span parsed without a length, or with an unmapped
             * severity number, fails here.
             */
            @Override
            public final boolean isInitialized() {
                byte memoized = this.memoizedIsInitialized;
                if (memoized == 1)
                    return true;
                if (memoized == 0)
                    return false;
                if (!hasLength()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasSeverity()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            @Override
            public Builder toBuilder() {
                return newBuilder(this);
            }


            /**
             * Writes length, then severity, then the unknown bytes, each only if present.
             */
            @Override
            public void writeTo(CodedOutputStream output)
                    throws IOException {
                getSerializedSize();
                if ((0x1 & this.bitField0_) == 1)
                    output.writeDouble(1, this.length_);
                if ((0x2 & this.bitField0_) == 2)
                    output.writeEnum(2, this.severity_.getNumber());
                output.writeRawBytes(this.unknownFields);
            }

            /**
             * Holds only plain values and no lists, so building copies every field and the built
             * span is unaffected by later builder changes.
             */
            public static final class Builder extends AbstractMessageLite.Builder<CongestionInfo, Builder>
                    implements PathShapeProtos.PathShape.CongestionInfoOrBuilder {
                private ByteString unknownFields = ByteString.EMPTY;

                ByteString getUnknownFields() {
                    return unknownFields;
                }

                Builder setUnknownFields(ByteString unknownFields) {
                    this.unknownFields = unknownFields;
                    return this;
                }

                @Override
                protected Builder internalMergeFrom(CongestionInfo message) {
                    return mergeFrom(message);
                }

                private int bitField0_;
                private double length_;
                private PathShapeProtos.PathShape.CongestionSeverity severity_ = PathShapeProtos.PathShape.CongestionSeverity.UNKNOWN;

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private static Builder create() {
                    return new Builder();
                }

                private void maybeForceBuilderInitialization() {
                }

                @Override
                public CongestionInfo build() {
                    CongestionInfo result = buildPartial();
                    if (!result.isInitialized())
                        throw newUninitializedMessageException(result);
                    return result;
                }

                /**
                 * Values are copied even when their bit is clear, but the presence bits carry over
                 * unchanged, so an unset field is still reported as absent on the result.
                 */
                @Override
                public CongestionInfo buildPartial() {
                    CongestionInfo result = new CongestionInfo(this);
                    int toBitField0 = 0;
                    int fromBitField0 = this.bitField0_;
                    if ((fromBitField0 & 0x1) == 1)
                        toBitField0 = 1;
                    result.length_ = this.length_;
                    if ((fromBitField0 & 0x2) == 2)
                        toBitField0 |= 2;
                    result.severity_ = this.severity_;
                    result.bitField0_ = toBitField0;
                    return result;
                }

                @Override
                public MessageLite.Builder clear() {
                    return clear_2();
                }

                /**
                 * Restores the defaults and clears bits 1 and 2 (-2 is ~1, -3 is ~2).
                 */
                public Builder clear_2() {
                    this.unknownFields = ByteString.EMPTY;
                    this.length_ = 0.0D;
                    this.bitField0_ &= -2;
                    this.severity_ = PathShapeProtos.PathShape.CongestionSeverity.UNKNOWN;
                    this.bitField0_ &= -3;
                    return this;
                }

                /**
                 * Clears the presence bit as well as the value, so the span no longer passes
                 * isInitialized.
                 */
                public Builder clearLength() {
                    this.bitField0_ &= -2;
                    this.length_ = 0.0D;
                    return this;
                }

                public Builder clearSeverity() {
                    this.bitField0_ &= -3;
                    this.severity_ = PathShapeProtos.PathShape.CongestionSeverity.UNKNOWN;
                    return this;
                }

                @Override
                public Builder clone() {
                    return clone_2();
                }

                public Builder clone_2() {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public MessageLite getDefaultInstanceForType() {
                    return getDefaultInstanceForType_2();
                }

                public CongestionInfo getDefaultInstanceForType_2() {
                    return CongestionInfo.getDefaultInstance();
                }

                @Override
                public double getLength() {
                    return this.length_;
                }

                @Override
                public PathShapeProtos.PathShape.CongestionSeverity getSeverity() {
                    return this.severity_;
                }

                @Override
                public boolean hasLength() {
                    return (0x1 & this.bitField0_) == 1;
                }

                @Override
                public boolean hasSeverity() {
                    return (0x2 & this.bitField0_) == 2;
                }

                @Override
                public final boolean isInitialized() {
                    // Not memoized, because the builder's fields can change between calls.
                    return hasLength() && hasSeverity();
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    PathShapeProtos.PathShape.CongestionInfo parsedMessage = null;
                    try {
                        parsedMessage = CongestionInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // keep whatever was read before the failure
                        parsedMessage = (CongestionInfo) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null)
                            mergeFrom(parsedMessage);
                    }
                    return this;
                }

                /**
                 * Copies only the fields that are set in other, so a field set here survives a
                 * merge from a span that lacks it; when both have it, other's value wins.
                 */
                public Builder mergeFrom(CongestionInfo other) {
                    if (other != PathShapeProtos.PathShape.CongestionInfo.getDefaultInstance()) {
                        if (other.hasLength())
                            setLength(other.getLength());
                        if (other.hasSeverity())
                            setSeverity(other.getSeverity());
                        setUnknownFields(getUnknownFields().concat(other.unknownFields));
                    }
                    return this;
                }

                /**
                 * Accepts any double, including NaN and negative values; setting 0.0 still marks
                 * the field present.
                 */
                public Builder setLength(double length) {
                    this.bitField0_ |= 1;
                    this.length_ = length;
                    return this;
                }

                /**
                 * Rejects null. Setting UNKNOWN still marks severity present, whereas
                 * clearSeverity stores the same value but clears the bit.
                 */
                public Builder setSeverity(PathShapeProtos.PathShape.CongestionSeverity severity) {
                    if (severity == null)
                        throw new NullPointerException();
                    this.bitField0_ |= 2;
                    this.severity_ = severity;
                    return this;
                }
            }
        }

        /**
         * Mutable PathShape. In bitField0_, bits 1, 2 and 4 mark the required fields that are set,
         * and bits 8 and 16 mean geometry_ and congestionInfo_ are private copies this builder may
         * edit in place.
         */
        public static final class Builder extends AbstractMessageLite.Builder<PathShape, Builder>
                implements PathShapeProtos.PathShapeOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(PathShape message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            /**
             * String or ByteString, as in the message; mergeFrom copies the raw reference so it
             * never has to decode.
             */
            private Object legToken_ = "";
            private Common.TravelMeans means_ = Common.TravelMeans.DRIVE;
            private PathShapeProtos.PathShapeQuality quality_ = PathShapeProtos.PathShapeQuality.overlap;
            private List<CoordinateProto.Coordinate> geometry_ = Collections.emptyList();
            private List<PathShapeProtos.PathShape.CongestionInfo> congestionInfo_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copy-on-write for the congestion list, keyed on bit 16; a shared or empty list is
             * copied before the first change.
             */
            private void ensureCongestionInfoIsMutable() {
                if ((this.bitField0_ & 0x10) != 16) {
                    this.congestionInfo_ = new ArrayList<>(this.congestionInfo_);
                    this.bitField0_ |= 16;
                }
            }

            /**
             * Same copy-on-write step for geometry_, keyed on bit 8.
             */
            private void ensureGeometryIsMutable() {
                if ((this.bitField0_ & 0x8) != 8) {
                    this.geometry_ = new ArrayList<>(this.geometry_);
                    this.bitField0_ |= 8;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder addAllCongestionInfo(Iterable<? extends PathShapeProtos.PathShape.CongestionInfo> values) {
                ensureCongestionInfoIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.congestionInfo_);
                return this;
            }

            public Builder addAllGeometry(Iterable<? extends CoordinateProto.Coordinate> values) {
                ensureGeometryIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.geometry_);
                return this;
            }

            /**
             * build() on a CongestionInfo.Builder throws unless both length and severity are set,
             * so an incomplete span cannot enter the list this way; the plain-message overloads
             * accept any span.
             */
            public Builder addCongestionInfo(int index, PathShapeProtos.PathShape.CongestionInfo.Builder builderForValue) {
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.add(index, builderForValue.build());
                return this;
            }

            public Builder addCongestionInfo(int index, PathShapeProtos.PathShape.CongestionInfo congestionInfo) {
                if (congestionInfo == null)
                    throw new NullPointerException();
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.add(index, congestionInfo);
                return this;
            }

            public Builder addCongestionInfo(PathShapeProtos.PathShape.CongestionInfo.Builder builderForValue) {
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.add(builderForValue.build());
                return this;
            }

            public Builder addCongestionInfo(PathShapeProtos.PathShape.CongestionInfo congestionInfo) {
                if (congestionInfo == null)
                    throw new NullPointerException();
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.add(congestionInfo);
                return this;
            }

            public Builder addGeometry(int index, CoordinateProto.Coordinate.Builder builderForValue) {
                ensureGeometryIsMutable();
                this.geometry_.add(index, builderForValue.build());
                return this;
            }

            public Builder addGeometry(int index, CoordinateProto.Coordinate coordinate) {
                if (coordinate == null)
                    throw new NullPointerException();
                ensureGeometryIsMutable();
                this.geometry_.add(index, coordinate);
                return this;
            }

            public Builder addGeometry(CoordinateProto.Coordinate.Builder builderForValue) {
                ensureGeometryIsMutable();
                this.geometry_.add(builderForValue.build());
                return this;
            }

            public Builder addGeometry(CoordinateProto.Coordinate coordinate) {
                if (coordinate == null)
                    throw new NullPointerException();
                ensureGeometryIsMutable();
                this.geometry_.add(coordinate);
                return this;
            }

            @Override
            public PathShape build() {
                PathShape result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Presence bits 1, 2 and 4 are carried into the result's bitField0_, while list bits 8
             * and 16 stay in the builder. The builder's lists are wrapped and unmarked, so a later
             * edit copies them instead of touching the built message.
             */
            @Override
            public PathShape buildPartial() {
                PathShape result = new PathShape(this);
                int toBitField0 = 0;
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 0x1) == 1)
                    toBitField0 = 1;
                result.legToken_ = this.legToken_;
                if ((fromBitField0 & 0x2) == 2)
                    toBitField0 |= 2;
                result.means_ = this.means_;
                if ((fromBitField0 & 0x4) == 4)
                    toBitField0 |= 4;
                result.quality_ = this.quality_;
                if ((0x8 & this.bitField0_) == 8) {
                    this.geometry_ = Collections.unmodifiableList(this.geometry_);
                    this.bitField0_ &= -9;
                }
                result.geometry_ = this.geometry_;
                if ((0x10 & this.bitField0_) == 16) {
                    this.congestionInfo_ = Collections.unmodifiableList(this.congestionInfo_);
                    this.bitField0_ &= -17;
                }
                result.congestionInfo_ = this.congestionInfo_;
                result.bitField0_ = toBitField0;
                return result;
            }

            @Override
            public MessageLite.Builder clear() {
                return clear_2();
            }

            /**
             * Resets every field and clears its bit: -2, -3, -5, -9 and -17 are ~1, ~2, ~4, ~8 and
             * ~16.
             */
            public Builder clear_2() {
                this.unknownFields = ByteString.EMPTY;
                this.legToken_ = "";
                this.bitField0_ &= -2;
                this.means_ = Common.TravelMeans.DRIVE;
                this.bitField0_ &= -3;
                this.quality_ = PathShapeProtos.PathShapeQuality.overlap;
                this.bitField0_ &= -5;
                this.geometry_ = Collections.emptyList();
                this.bitField0_ &= -9;
                this.congestionInfo_ = Collections.emptyList();
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clearCongestionInfo() {
                this.congestionInfo_ = Collections.emptyList();
                this.bitField0_ &= -17;
                return this;
            }

            public Builder clearGeometry() {
                this.geometry_ = Collections.emptyList();
                this.bitField0_ &= -9;
                return this;
            }

            /**
             * Takes its default from the default instance, which is the empty string set by
             * initFields.
             */
            public Builder clearLegToken() {
                this.bitField0_ &= -2;
                this.legToken_ = PathShapeProtos.PathShape.getDefaultInstance().getLegToken();
                return this;
            }

            public Builder clearMeans() {
                this.bitField0_ &= -3;
                this.means_ = Common.TravelMeans.DRIVE;
                return this;
            }

            public Builder clearQuality() {
                this.bitField0_ &= -5;
                this.quality_ = PathShapeProtos.PathShapeQuality.overlap;
                return this;
            }

            @Override
            public Builder clone() {
                return clone_2();
            }

            public Builder clone_2() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public PathShapeProtos.PathShape.CongestionInfo getCongestionInfo(int index) {
                return this.congestionInfo_.get(index);
            }

            @Override
            public int getCongestionInfoCount() {
                return this.congestionInfo_.size();
            }

            @Override
            public List<PathShapeProtos.PathShape.CongestionInfo> getCongestionInfoList() {
                return Collections.unmodifiableList(this.congestionInfo_);
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public PathShape getDefaultInstanceForType_2() {
                return PathShape.getDefaultInstance();
            }

            @Override
            public CoordinateProto.Coordinate getGeometry(int index) {
                return this.geometry_.get(index);
            }

            @Override
            public int getGeometryCount() {
                return this.geometry_.size();
            }

            @Override
            public List<CoordinateProto.Coordinate> getGeometryList() {
                return Collections.unmodifiableList(this.geometry_);
            }

            /**
             * Same lazy caching as the message's getter: valid UTF-8 bytes are replaced by the
             * decoded String, and invalid bytes are kept and decoded on every call.
             */
            @Override
            public String getLegToken() {
                Object ref = this.legToken_;
                if (!(ref instanceof String)) {
                    ByteString bytes = (ByteString) ref;
                    String str = bytes.toStringUtf8();
                    if (bytes.isValidUtf8())
                        this.legToken_ = str;
                    return str;
                }
                return (String) ref;
            }

            @Override
            public ByteString getLegTokenBytes() {
                Object ref = this.legToken_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    this.legToken_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public Common.TravelMeans getMeans() {
                return this.means_;
            }

            @Override
            public PathShapeProtos.PathShapeQuality getQuality() {
                return this.quality_;
            }

            @Override
            public boolean hasLegToken() {
                return (0x1 & this.bitField0_) == 1;
            }

            @Override
            public boolean hasMeans() {
                return (0x2 & this.bitField0_) == 2;
            }

            @Override
            public boolean hasQuality() {
                return (0x4 & this.bitField0_) == 4;
            }

            /**
             * Same rules as the message's check, without memoization.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasLegToken() || !hasMeans() || !hasQuality())
                    return false;
                for (int j = 0; j < getGeometryCount(); j++) {
                    if (!getGeometry(j).isInitialized())
                        return false;
                }
                for (int k = 0; k < getCongestionInfoCount(); k++) {
                    if (!getCongestionInfo(k).isInitialized())
                        return false;
                }
                return true;
            }

            /**
             * As in the response builder, the finally block merges whatever was parsed, even the
             * unfinished message from a failed read, before the exception propagates.
             */
            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                PathShape parsedMessage = null;
                try {
                    parsedMessage = PathShape.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (PathShape) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            /**
             * Scalar fields set in other overwrite this builder's. Lists follow the
             * share-or-append rule: for example, 2 coordinates here plus 3 in other give 5, with
             * other's after this builder's.
             */
            public Builder mergeFrom(PathShape other) {
                if (other != PathShapeProtos.PathShape.getDefaultInstance()) {
                    // The stored form is taken directly rather than through getLegToken, so bytes
                    // that are not valid UTF-8 pass through unchanged.
                    if (other.hasLegToken()) {
                        this.bitField0_ |= 1;
                        this.legToken_ = other.legToken_;
                    }
                    if (other.hasMeans())
                        setMeans(other.getMeans());
                    if (other.hasQuality())
                        setQuality(other.getQuality());
                    if (!other.geometry_.isEmpty()) {
                        if (this.geometry_.isEmpty()) {
                            this.geometry_ = other.geometry_;
                            this.bitField0_ &= -9;
                        } else {
                            ensureGeometryIsMutable();
                            this.geometry_.addAll(other.geometry_);
                        }
                    }
                    if (!other.congestionInfo_.isEmpty()) {
                        if (this.congestionInfo_.isEmpty()) {
                            this.congestionInfo_ = other.congestionInfo_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureCongestionInfoIsMutable();
                            this.congestionInfo_.addAll(other.congestionInfo_);
                        }
                    }
                    setUnknownFields(getUnknownFields().concat(other.unknownFields));
                }
                return this;
            }

            public Builder removeCongestionInfo(int index) {
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.remove(index);
                return this;
            }

            public Builder removeGeometry(int index) {
                ensureGeometryIsMutable();
                this.geometry_.remove(index);
                return this;
            }

            public Builder setCongestionInfo(int index, PathShapeProtos.PathShape.CongestionInfo.Builder builderForValue) {
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.set(index, builderForValue.build());
                return this;
            }

            public Builder setCongestionInfo(int index, PathShapeProtos.PathShape.CongestionInfo congestionInfo) {
                if (congestionInfo == null)
                    throw new NullPointerException();
                ensureCongestionInfoIsMutable();
                this.congestionInfo_.set(index, congestionInfo);
                return this;
            }

            public Builder setGeometry(int index, CoordinateProto.Coordinate.Builder builderForValue) {
                ensureGeometryIsMutable();
                this.geometry_.set(index, builderForValue.build());
                return this;
            }

            public Builder setGeometry(int index, CoordinateProto.Coordinate coordinate) {
                if (coordinate == null)
                    throw new NullPointerException();
                ensureGeometryIsMutable();
                this.geometry_.set(index, coordinate);
                return this;
            }

            /**
             * Marks the token present even for an empty string, which isInitialized then accepts.
             */
            public Builder setLegToken(String legToken) {
                if (legToken == null)
                    throw new NullPointerException();
                this.bitField0_ |= 1;
                this.legToken_ = legToken;
                return this;
            }

            /**
             * Stores the bytes without a UTF-8 check; getLegToken decodes them later and keeps
             * them as bytes if they are not valid UTF-8.
             */
            public Builder setLegTokenBytes(ByteString legTokenBytes) {
                if (legTokenBytes == null)
                    throw new NullPointerException();
                this.bitField0_ |= 1;
                this.legToken_ = legTokenBytes;
                return this;
            }

            /**
             * Rejects null before changing anything; the bit is set only together with a real
             * value.
             */
            public Builder setMeans(Common.TravelMeans means) {
                if (means == null)
                    throw new NullPointerException();
                this.bitField0_ |= 2;
                this.means_ = means;
                return this;
            }

            /**
             * Rejects null; any constant marks quality present, including the default overlap.
             */
            public Builder setQuality(PathShapeProtos.PathShapeQuality quality) {
                if (quality == null)
                    throw new NullPointerException();
                this.bitField0_ |= 4;
                this.quality_ = quality;
                return this;
            }
        }
    }

    /**
     * Read interface shared by PathShape and its Builder.
     */
    public static abstract interface PathShapeOrBuilder extends MessageLiteOrBuilder {
        public abstract PathShapeProtos.PathShape.CongestionInfo getCongestionInfo(int index);

        public abstract int getCongestionInfoCount();

        public abstract List<PathShapeProtos.PathShape.CongestionInfo> getCongestionInfoList();

        public abstract CoordinateProto.Coordinate getGeometry(int index);

        public abstract int getGeometryCount();

        public abstract List<CoordinateProto.Coordinate> getGeometryList();

        public abstract String getLegToken();

        public abstract ByteString getLegTokenBytes();

        public abstract Common.TravelMeans getMeans();

        public abstract PathShapeProtos.PathShapeQuality getQuality();

        public abstract boolean hasLegToken();

        public abstract boolean hasMeans();

        public abstract boolean hasQuality();
    }

    /**
     * Read interface shared by the endpoint response and its Builder; the builder returns
     * read-only views, while the message returns its stored unmodifiable lists.
     */
    public static abstract interface PathShapeEndpointResponseOrBuilder extends MessageLiteOrBuilder {
        public abstract Common.Failure getFailures(int index);

        public abstract int getFailuresCount();

        public abstract List<Common.Failure> getFailuresList();

        public abstract PathShapeProtos.PathShape getPathShapes(int index);

        public abstract int getPathShapesCount();

        public abstract List<PathShapeProtos.PathShape> getPathShapesList();
    }
}
