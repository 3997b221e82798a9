/*
 * Holds a protobuf-lite message of four optional float fields, minimum and maximum latitude and
 * longitude, with a mutable Builder and a read interface that both classes implement. Values reach
 * a Builder through its setters, a merge from another message, or wire parsing through the static
 * parseFrom and parseDelimitedFrom methods; buildPartial then copies them into a new message. Each
 * field's presence lives in one bit of bitField0_, and getSerializedSize, writeTo and the has
 * methods act only on fields whose bit is set. One shared default instance with no bits set stands
 * for the empty message.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * The private constructor blocks instances; the outer class only groups the message, its builder
 * and the shared read interface.
 */
public final class Boundingbox {
    private Boundingbox() {
    }

    /**
     * Does nothing, as no extensions are declared here, but callers may still pass a registry to
     * it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionregistrylite) {
    }

    /**
     * No method of this class changes a field after buildPartial fills it, which is what lets the
     * size and initialization results be cached.
     */
    public static final class BoundingBox extends GeneratedMessageLite implements BoundingBoxOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Field numbers used on the wire; they match the tags read in Builder.mergeFrom, for
         * example field 3 inside tag 29.
         */
        public static final int MAXLAT_FIELD_NUMBER = 3;
        public static final int MAXLNG_FIELD_NUMBER = 4;
        public static final int MINLAT_FIELD_NUMBER = 1;
        public static final int MINLNG_FIELD_NUMBER = 2;
        private static final BoundingBox defaultInstance;
        /**
         * Presence bits: 1 minLat, 2 minLng, 4 maxLat, 8 maxLng; a message with only minLat and
         * maxLat set holds 5.
         */
        int bitField0_;
        float maxLat_;
        float maxLng_;
        float minLat_;
        float minLng_;
        /**
         * -1 until isInitialized first runs, then 1.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs, then the cached byte count.
         */
        private int memoizedSerializedSize;

        static {
            // Builds the shared empty message without a builder; initFields zeroes the four values
            // while bitField0_ stays 0, so every has method on it returns false.
            defaultInstance = new BoundingBox(true);
            defaultInstance.initFields();
        }

        /**
         * Called only by buildPartial, which fills the fields right after this constructor
         * returns.
         */
        private BoundingBox(Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        /**
         * Called only to create the default instance, without a builder.
         */
        private BoundingBox(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
        }

        public static BoundingBox getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            minLat_ = 0.0F;
            minLng_ = 0.0F;
            maxLat_ = 0.0F;
            maxLng_ = 0.0F;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder pre-filled with only the fields that are set in the given message.
         */
        public static Builder newBuilder(BoundingBox boundingbox) {
            return newBuilder().mergeFrom(boundingbox);
        }

        /**
         * Returns null rather than throwing when mergeDelimitedFrom reports false, so a caller
         * reading a sequence of messages must check for null; otherwise the message is finished
         * through buildParsed.
         */
        public static BoundingBox parseDelimitedFrom(InputStream inputstream) throws IOException {
            Builder newBuilder = newBuilder();
            Builder builder;
            if (newBuilder.mergeDelimitedFrom(inputstream))
                builder = newBuilder;
            else
                builder = null;
            return builder != null ? builder.buildParsed() : null;
        }

        public static BoundingBox parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws IOException {
            Builder newBuilder = newBuilder();
            Builder builder;
            if (newBuilder.mergeDelimitedFrom(inputstream, extensionregistrylite))
                builder = newBuilder;
            else
                builder = null;
            return builder != null ? builder.buildParsed() : null;
        }

        /**
         * Each parseFrom overload merges the input into a fresh builder and finishes with
         * buildParsed, so every failure reaches the caller as InvalidProtocolBufferException.
         */
        public static BoundingBox parseFrom(ByteString bytestring) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bytestring)).buildParsed();
        }

        public static BoundingBox parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bytestring, extensionregistrylite)).buildParsed();
        }

        public static BoundingBox parseFrom(CodedInputStream codedinputstream) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(codedinputstream)).buildParsed();
        }

        public static BoundingBox parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(codedinputstream, extensionregistrylite).buildParsed();
        }

        public static BoundingBox parseFrom(InputStream inputstream) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(inputstream)).buildParsed();
        }

        public static BoundingBox parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(inputstream, extensionregistrylite)).buildParsed();
        }

        public static BoundingBox parseFrom(byte bytes[]) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bytes)).buildParsed();
        }

        public static BoundingBox parseFrom(byte bytes[], ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(bytes, extensionregistrylite)).buildParsed();
        }

        public final BoundingBox getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the stored value even when hasMaxLat is false, in which case it is 0.0F; the
         * other getters behave the same way.
         */
        public final float getMaxLat() {
            return maxLat_;
        }

        public final float getMaxLng() {
            return maxLng_;
        }

        public final float getMinLat() {
            return minLat_;
        }

        public final float getMinLng() {
            return minLng_;
        }

        /**
         * Computed once and then cached, with -1 meaning not yet computed. Only fields whose
         * presence bit is set contribute, so with bitField0_ equal to 1 only the minLat term from
         * CodedOutputStream.b is added, and an empty message sizes to 0.
         */
        public final int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1)
                size += CodedOutputStream.b(1, minLat_);
            if ((bitField0_ & 2) == 2)
                size += CodedOutputStream.b(2, minLng_);
            if ((bitField0_ & 4) == 4)
                size += CodedOutputStream.b(3, maxLat_);
            if ((bitField0_ & 8) == 8)
                size += CodedOutputStream.b(4, maxLng_);
            memoizedSerializedSize = size;
            return size;
        }

        public final boolean hasMaxLat() {
            return (bitField0_ & 4) == 4;
        }

        public final boolean hasMaxLng() {
            return (bitField0_ & 8) == 8;
        }

        public final boolean hasMinLat() {
            return (bitField0_ & 1) == 1;
        }

        public final boolean hasMinLng() {
            return (bitField0_ & 2) == 2;
        }

        /**
         * Only -1 and 1 are ever stored in memoizedIsInitialized, so the first call records 1 and
         * every call returns true.
         */
        public final boolean isInitialized() {
            byte initialized = memoizedIsInitialized;
            if (initialized == -1) {
                initialized = 1;
                memoizedIsInitialized = 1;
            } else if (initialized == 1)
                initialized = 1;
            else
                initialized = 0;
            return initialized == 1;
        }

        public final Builder newBuilderForType() {
            return newBuilder();
        }

        public final Builder toBuilder() {
            return newBuilder(this);
        }

        protected final Object writeReplace() {
            return super.writeReplace();
        }

        /**
         * Writes the set fields in field-number order 1 to 4 and skips any field whose bit is
         * clear, so an unset field is left out rather than written as 0.
         */
        public final void writeTo(CodedOutputStream codedoutputstream) throws IOException {
            boolean present = true;
            // Fills memoizedSerializedSize before any bytes are written, so a later size query
            // reuses the cached value.
            getSerializedSize();
            boolean writeMinLat;
            if ((bitField0_ & 1) == 1)
                writeMinLat = true;
            else
                writeMinLat = false;
            if (writeMinLat) {
                codedoutputstream.a(1, minLat_);
            }
            boolean writeMinLng;
            if ((bitField0_ & 2) == 2)
                writeMinLng = true;
            else
                writeMinLng = false;
            if (writeMinLng) {
                codedoutputstream.a(2, minLng_);
            }
            boolean writeMaxLat;
            if ((bitField0_ & 4) == 4)
                writeMaxLat = true;
            else
                writeMaxLat = false;
            if (writeMaxLat) {
                codedoutputstream.a(3, maxLat_);
            }
            boolean writeMaxLng;
            if ((bitField0_ & 8) == 8)
                writeMaxLng = present;
            else
                writeMaxLng = false;
            if (writeMaxLng) {
                codedoutputstream.a(4, maxLng_);
            }
        }

        /**
         * Mutable staging area whose presence bits use the same layout as the message; setters and
         * merges set bits, and nothing in this class clears them.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<BoundingBox, Builder> implements BoundingBoxOrBuilder {
            private int bitField0_;
            private float maxLat_;
            private float maxLng_;
            private float minLat_;
            private float minLng_;

            private static Builder create() {
                return new Builder();
            }

            /**
             * Because BoundingBox.isInitialized always yields true, this returns the partial
             * message and the throw is never taken.
             */
            public BoundingBox build() {
                BoundingBox boundingbox = buildPartial();
                if (!boundingbox.isInitialized())
                    throw newUninitializedMessageException(boundingbox);
                else
                    return boundingbox;
            }

            /**
             * Parse-path twin of build: an uninitialized result would surface as
             * InvalidProtocolBufferException, which is what the parse methods declare.
             */
            private BoundingBox buildParsed() throws InvalidProtocolBufferException {
                BoundingBox boundingbox = buildPartial();
                if (!boundingbox.isInitialized())
                    throw newUninitializedMessageException(boundingbox).asInvalidProtocolBufferException();
                else
                    return boundingbox;
            }

            /**
             * All four values are copied whether or not their bit is set, but only the set bits
             * carry over. An unset value in the builder is always 0.0F, since only setters and
             * merges change values and they also set the bit.
             */
            public BoundingBox buildPartial() {
                BoundingBox boundingbox = new BoundingBox(this);
                int fromBitField = bitField0_;
                int toBitField = 0;
                if ((fromBitField & 1) == 1)
                    toBitField |= 1;
                boundingbox.minLat_ = minLat_;
                if ((fromBitField & 2) == 2)
                    toBitField |= 2;
                boundingbox.minLng_ = minLng_;
                if ((fromBitField & 4) == 4)
                    toBitField |= 4;
                boundingbox.maxLat_ = maxLat_;
                if ((fromBitField & 8) == 8)
                    toBitField |= 8;
                boundingbox.maxLng_ = maxLng_;
                boundingbox.bitField0_ = toBitField;
                return boundingbox;
            }

            /**
             * Copies by building a snapshot and merging it into a new builder; only set fields are
             * copied, and the skipped ones are 0.0F in both builders.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public BoundingBox getDefaultInstanceForType() {
                return BoundingBox.getDefaultInstance();
            }

            public float getMaxLat() {
                return maxLat_;
            }

            public float getMaxLng() {
                return maxLng_;
            }

            public float getMinLat() {
                return minLat_;
            }

            public float getMinLng() {
                return minLng_;
            }

            public boolean hasMaxLat() {
                return (bitField0_ & 4) == 4;
            }

            public boolean hasMaxLng() {
                return (bitField0_ & 8) == 8;
            }

            public boolean hasMinLat() {
                return (bitField0_ & 1) == 1;
            }

            public boolean hasMinLng() {
                return (bitField0_ & 2) == 2;
            }

            /**
             * Reports ready at every point, so build accepts even a builder with nothing set.
             */
            public boolean isInitialized() {
                return true;
            }

            /**
             * The default-instance check compares identity. For any other source, each field whose
             * bit is set overwrites this builder's value and sets its bit, while unset fields
             * leave current values alone; merging a message with only maxLng 2.5 into a builder
             * holding minLat 1.0 yields both values.
             */
            public Builder mergeFrom(BoundingBox boundingbox) {
                int copyMaxLng = 1;
                if (boundingbox == BoundingBox.getDefaultInstance()) {
                    return this;
                } else {
                    if (boundingbox.hasMinLat())
                        setMinLat(boundingbox.getMinLat());
                    if (boundingbox.hasMinLng())
                        setMinLng(boundingbox.getMinLng());
                    if (boundingbox.hasMaxLat())
                        setMaxLat(boundingbox.getMaxLat());
                    if (!boundingbox.hasMaxLng())
                        copyMaxLng = 0;
                    if (copyMaxLng != 0)
                        setMaxLng(boundingbox.getMaxLng());
                    return this;
                }
            }

            /**
             * Reads tags until tag 0, or until parseUnknownField returns false. Each known tag is
             * (field number << 3) | 5, the 32-bit wire type, so field 1 gives 13 and field 4 gives
             * 37. A repeated field overwrites the earlier value, so the last occurrence wins.
             */
            public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) throws InvalidProtocolBufferException {
                do {
                    int tag = codedinputstream.a();
                    switch (tag) {
                        // Unrecognized tags go to parseUnknownField; a false result ends the merge
                        // and keeps the values read so far.
                        default:
                            if (!parseUnknownField(codedinputstream, extensionregistrylite, tag))
                                return this;
                            break;

                        case 0:
                            return this;

                        // field 1, fixed32 (float)
                        case 13:
                            bitField0_ |= 1;
                            minLat_ = codedinputstream.b();
                            break;

                        // field 2, fixed32 (float)
                        case 21:
                            bitField0_ |= 2;
                            minLng_ = codedinputstream.b();
                            break;

                        // field 3, fixed32 (float)
                        case 29:
                            bitField0_ |= 4;
                            maxLat_ = codedinputstream.b();
                            break;

                        // field 4, fixed32 (float)
                        case 37:
                            bitField0_ |= 8;
                            maxLng_ = codedinputstream.b();
                            break;
                    }
                } while (true);
            }

            /**
             * Every setter records presence, so setting 0.0F still makes the has method true and
             * the field is written on output.
             */
            public Builder setMaxLat(float value) {
                bitField0_ |= 4;
                maxLat_ = value;
                return this;
            }

            public Builder setMaxLng(float value) {
                bitField0_ |= 8;
                maxLng_ = value;
                return this;
            }

            public Builder setMinLat(float value) {
                bitField0_ |= 1;
                minLat_ = value;
                return this;
            }

            public Builder setMinLng(float value) {
                bitField0_ |= 2;
                minLng_ = value;
                return this;
            }

            private Builder() {
            }
        }

    }

    /**
     * Read API shared by the message and its Builder, so code can inspect either one; a get method
     * returns 0.0F for a field whose has method is false.
     */
    public static interface BoundingBoxOrBuilder extends MessageLiteOrBuilder {

        public abstract float getMaxLat();

        public abstract float getMaxLng();

        public abstract float getMinLat();

        public abstract float getMinLng();

        public abstract boolean hasMaxLat();

        public abstract boolean hasMaxLng();

        public abstract boolean hasMinLat();

        public abstract boolean hasMinLng();
    }

}
