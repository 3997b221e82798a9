/*
 * Holds a geographic bounding box as four optional float fields (minimum and maximum latitude and
 * longitude) on the protobuf lite runtime, with a builder, parsers and a wire encoder. A 4-bit
 * presence mask records which fields were set, so an explicit 0.0 can be told apart from an absent
 * field. The builder edits a private instance through the message's private setters and clearers,
 * and the runtime routes parsing, merging and builder creation through dynamicMethod. The shared
 * immutable default instance is the starting point for every builder and parser.
 */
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

public final class Boundingbox {
    private Boundingbox() {
    }

    /**
     * Has an empty body, so calling it adds nothing to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }


    public static final class BoundingBox extends GeneratedMessageLite<BoundingBox, BoundingBox.Builder> implements BoundingBoxOrBuilder {
        /**
         * Wire field numbers, which differ from declaration order: minLat is 1, minLng 2, maxLat
         * 3, maxLng 4, and writeTo and getSerializedSize emit fields in that numeric order.
         */
        public static final int MAXLAT_FIELD_NUMBER = 3;
        public static final int MAXLNG_FIELD_NUMBER = 4;
        public static final int MINLAT_FIELD_NUMBER = 1;
        public static final int MINLNG_FIELD_NUMBER = 2;
        /**
         * Shared by all callers and frozen in the static block below, so it must never be mutated
         * directly; builders and parsers only read it as a template.
         */
        private static final BoundingBox DEFAULT_INSTANCE = new BoundingBox();
        /**
         * Created lazily in the GET_PARSER case; volatile so the double-checked locking there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<BoundingBox> PARSER;
        /**
         * Presence bits: 1 is minLat, 2 minLng, 4 maxLat and 8 maxLng; each setter and each parsed
         * tag sets one bit, each clearer removes it.
         */
        private int bitField0;
        private float maxLat_;
        private float maxLng_;
        private float minLat_;
        private float minLng_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Mutates its private instance only after copyOnWrite, so messages already handed out by
         * build() are not changed by later builder calls.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<BoundingBox, Builder> implements BoundingBoxOrBuilder {
            private Builder() {
                // Starts from the frozen default, which is why each mutator calls copyOnWrite
                // before touching the instance.
                super(BoundingBox.DEFAULT_INSTANCE);
            }

            public Builder clearMaxLat() {
                // Without this copy the clear could land on the shared default or on an already
                // built message.
                copyOnWrite();
                this.instance.clearMaxLat();
                return this;
            }

            public Builder clearMaxLng() {
                copyOnWrite();
                this.instance.clearMaxLng();
                return this;
            }

            public Builder clearMinLat() {
                copyOnWrite();
                this.instance.clearMinLat();
                return this;
            }

            public Builder clearMinLng() {
                copyOnWrite();
                this.instance.clearMinLng();
                return this;
            }

            public float getMaxLat() {
                return this.instance.getMaxLat();
            }

            public float getMaxLng() {
                return this.instance.getMaxLng();
            }

            public float getMinLat() {
                return this.instance.getMinLat();
            }

            public float getMinLng() {
                return this.instance.getMinLng();
            }

            public boolean hasMaxLat() {
                return this.instance.hasMaxLat();
            }

            public boolean hasMaxLng() {
                return this.instance.hasMaxLng();
            }

            public boolean hasMinLat() {
                return this.instance.hasMinLat();
            }

            public boolean hasMinLng() {
                return this.instance.hasMinLng();
            }

            public Builder setMaxLat(float value) {
                copyOnWrite();
                this.instance.setMaxLat(value);
                return this;
            }

            public Builder setMaxLng(float value) {
                copyOnWrite();
                this.instance.setMaxLng(value);
                return this;
            }

            public Builder setMinLat(float value) {
                copyOnWrite();
                this.instance.setMinLat(value);
                return this;
            }

            public Builder setMinLng(float value) {
                copyOnWrite();
                this.instance.setMinLng(value);
                return this;
            }
        }

        private BoundingBox() {
        }

        private void clearMaxLat() {
            // -5 is the bitwise complement of 4, so only the maxLat presence bit is dropped; for
            // example, mask 15 becomes 11.
            this.bitField0 &= -5;
            this.maxLat_ = 0.0f;
        }

        private void clearMaxLng() {
            // -9 is the complement of 8 and drops only the maxLng bit, after which hasMaxLng is
            // false and writeTo skips field 4.
            this.bitField0 &= -9;
            this.maxLng_ = 0.0f;
        }

        private void clearMinLat() {
            // -2 is the complement of 1, clearing just the minLat bit.
            this.bitField0 &= -2;
            this.minLat_ = 0.0f;
        }

        private void clearMinLng() {
            // -3 is the complement of 2, clearing just the minLng bit.
            this.bitField0 &= -3;
            this.minLng_ = 0.0f;
        }

        public static BoundingBox getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BoundingBox prototype) {
            // Copies only the fields whose presence bits are set in prototype, through the VISIT
            // merge below, onto a fresh copy of the default.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static BoundingBox parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static BoundingBox parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BoundingBox parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BoundingBox parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BoundingBox parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BoundingBox parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static BoundingBox parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BoundingBox parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BoundingBox parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static BoundingBox parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static BoundingBox parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static BoundingBox parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<BoundingBox> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setMaxLat(float value) {
            // Sets the presence bit even for 0.0f, so an explicit zero is still serialized.
            this.bitField0 |= 4;
            this.maxLat_ = value;
        }

        private void setMaxLng(float value) {
            this.bitField0 |= 8;
            this.maxLng_ = value;
        }

        private void setMinLat(float value) {
            this.bitField0 |= 1;
            this.minLat_ = value;
        }

        private void setMinLng(float value) {
            this.bitField0 |= 2;
            this.minLng_ = value;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            boolean done = false;
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Answers 1 whenever the IS_INITIALIZED case returns a non-null value, which
                    // it does unconditionally, since no field of this message is required.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    BoundingBox other = (BoundingBox) arg1;
                    // Each visitFloat call gets both presence flags and both values, so the
                    // visitor can choose per field; merging with MergeFromVisitor takes other's
                    // value where other has it set.
                    this.minLat_ = visitor.visitFloat(hasMinLat(), this.minLat_, other.hasMinLat(), other.minLat_);
                    this.minLng_ = visitor.visitFloat(hasMinLng(), this.minLng_, other.hasMinLng(), other.minLng_);
                    this.maxLat_ = visitor.visitFloat(hasMaxLat(), this.maxLat_, other.hasMaxLat(), other.maxLat_);
                    this.maxLng_ = visitor.visitFloat(hasMaxLng(), this.maxLng_, other.hasMaxLng(), other.maxLng_);
                    // The presence bits are combined only for a merge, so a field set in either
                    // message counts as present afterwards.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    // Reads tags until end of input (tag 0) or until parseUnknownField declines a
                    // tag, so fields may arrive in any order and repeats overwrite earlier values.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A tag is the field number shifted left by 3 plus the wire type;
                                // 13 = (1 << 3) | 5, where 5 is the 32-bit fixed type used for
                                // floats. 21, 29 and 37 follow the same rule for fields 2, 3 and
                                // 4.
                                case 13:
                                    this.bitField0 |= 1;
                                    this.minLat_ = input.readFloat();
                                    break;
                                case 21:
                                    this.bitField0 |= 2;
                                    this.minLng_ = input.readFloat();
                                    break;
                                case 29:
                                    this.bitField0 |= 4;
                                    this.maxLat_ = input.readFloat();
                                    break;
                                case 37:
                                    this.bitField0 |= 8;
                                    this.maxLng_ = input.readFloat();
                                    break;
                                default:
                                    // Unrecognised tags are kept in unknownFields, so data from
                                    // newer schemas survives a parse and write round trip; a false
                                    // result ends the loop.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled message is attached before rethrowing, so callers
                            // can see which fields were read before the failure.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // Plain I/O failures are rewrapped as protocol errors carrying the
                            // partial message, then thrown unchecked like the case above.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    break;
                case NEW_BUILDER:
                    return new Builder();
                case NEW_MUTABLE_INSTANCE:
                    return new BoundingBox();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<BoundingBox> parser = PARSER;
                    if (parser == null) {
                        // Rechecks PARSER under the class lock so that two racing threads still
                        // install a single parser instance.
                        synchronized (BoundingBox.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
            return null;
        }

        public float getMaxLat() {
            return this.maxLat_;
        }

        public float getMaxLng() {
            return this.maxLng_;
        }

        public float getMinLat() {
            return this.minLat_;
        }

        public float getMinLng() {
            return this.minLng_;
        }

        public int getSerializedSize() {
            // -1 marks a size not yet computed; any other value is returned as is, so later calls
            // reuse the first result.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) == 1) {
                // Each present float costs a 1-byte tag plus 4 bytes; with all four fields set and
                // no unknown fields, size is 4 × 5 = 20 bytes.
                size = 0 + CodedOutputStream.computeFloatSize(1, this.minLat_);
            }
            if ((this.bitField0 & 2) == 2) {
                size += CodedOutputStream.computeFloatSize(2, this.minLng_);
            }
            if ((this.bitField0 & 4) == 4) {
                size += CodedOutputStream.computeFloatSize(3, this.maxLat_);
            }
            if ((this.bitField0 & 8) == 8) {
                size += CodedOutputStream.computeFloatSize(4, this.maxLng_);
            }
            // Unknown fields kept during parsing count toward the size and are written back out by
            // writeTo.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean hasMaxLat() {
            return (this.bitField0 & 4) == 4;
        }

        public boolean hasMaxLng() {
            return (this.bitField0 & 8) == 8;
        }

        public boolean hasMinLat() {
            return (this.bitField0 & 1) == 1;
        }

        public boolean hasMinLng() {
            return (this.bitField0 & 2) == 2;
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order 1 to 4, so an
         * empty message with no unknown fields encodes to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                output.writeFloat(1, this.minLat_);
            }
            if ((this.bitField0 & 2) == 2) {
                output.writeFloat(2, this.minLng_);
            }
            if ((this.bitField0 & 4) == 4) {
                output.writeFloat(3, this.maxLat_);
            }
            if ((this.bitField0 & 8) == 8) {
                output.writeFloat(4, this.maxLng_);
            }
            // Re-emits any unrecognised fields captured while parsing, after the known ones.
            this.unknownFields.writeTo(output);
        }
    }

    /**
     * Read-only view shared by the message and its builder, so code can read the box without
     * knowing which of the two it holds.
     */
    public interface BoundingBoxOrBuilder extends MessageLiteOrBuilder {
        float getMaxLat();

        float getMaxLng();

        float getMinLat();

        float getMinLng();

        boolean hasMaxLat();

        boolean hasMaxLng();

        boolean hasMinLat();

        boolean hasMinLng();
    }
}
