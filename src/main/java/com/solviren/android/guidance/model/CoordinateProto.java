/*
 * Holds a protocol-buffer lite message of two doubles (longitude and latitude) and an optional
 * zigzag-encoded int (altitude), plus a builder for it. Bytes enter through PARSER, which runs the
 * private stream constructor to fill an immutable Coordinate and keeps any unrecognized fields as
 * raw bytes. The Builder collects values and presence bits and copies them into a new Coordinate
 * in buildPartial. writeTo and getSerializedSize turn a Coordinate back into bytes, unknown fields
 * included. Both the message and the builder track presence in a bit mask, and build refuses a
 * result unless longitude and latitude are both present.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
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

public final class CoordinateProto {
    private CoordinateProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class Coordinate extends AbstractMessageLite<Coordinate, Coordinate.Builder> implements CoordinateOrBuilder {
        public static final int ALTITUDE_FIELD_NUMBER = 3;
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        /**
         * Every static parse method delegates here; parsePartialFrom does not itself enforce the
         * required fields, so a partial message can come back before any isInitialized check.
         */
        public static Parser<Coordinate> PARSER = new AbstractParser<Coordinate>() {
            @Override
            public Coordinate parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Coordinate(input, extensionRegistry);
            }
        };
        /**
         * Shared empty instance returned by getDefaultInstance; mergeFrom recognizes it by
         * identity and skips it.
         */
        private static final Coordinate defaultInstance = new Coordinate(true);
        private static final long serialVersionUID = 0;
        /**
         * Read as a zigzag sint32 and written the same way, so small negative altitudes stay short
         * on the wire.
         */
        private int altitude_;
        /**
         * Presence mask: bit 1 marks longitude, bit 2 latitude, bit 4 altitude; a field whose bit
         * is clear is neither counted by getSerializedSize nor written by writeTo.
         */
        private int bitField0_;
        /**
         * Cache for isInitialized: -1 not yet checked, 0 missing a required field, 1 complete.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize, -1 until first computed; the instance is not changed after
         * building, so the cached value stays valid.
         */
        private int memoizedSerializedSize;
        private double latitude_;
        private double longitude_;
        /**
         * Raw bytes of fields this message does not recognize, kept so writeTo can emit them again
         * unchanged.
         */
        private final ByteString unknownFields;

        static {
            // Runs after the noInit constructor, which sets no field values of its own.
            defaultInstance.initFields();
        }

        /**
         * Reads tags until the stream ends or an end-group tag makes skipField return false,
         * recording a presence bit for each known field it reads.
         */
        private Coordinate(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type, so 9 is
                    // field 1 as a 64-bit value, 17 is field 2 as a 64-bit value, and 24 is field
                    // 3 as a varint.
                    int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 0:
                            // readTag returns 0 at the end of the input.
                            done = true;
                            break;
                        case 9:
                            // A repeated field number overwrites the earlier value, so the last
                            // occurrence in the bytes wins.
                            this.bitField0_ |= 1;
                            this.longitude_ = codedInputStream.readDouble();
                            break;
                        case 17:
                            this.bitField0_ |= 2;
                            this.latitude_ = codedInputStream.readDouble();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.altitude_ = codedInputStream.readSInt32();
                            break;
                        default:
                            // Unknown tags are copied, tag and payload, into the unknown-field
                            // buffer instead of being dropped.
                            if (!codedInputStream.skipField(tag, unknownFieldsCodedOutput)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets callers such as Builder.mergeFrom keep
                // the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are rethrown as the protocol-buffer exception type, with the
                // same partial message attached.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                    // flushing into an in-memory buffer; nothing to handle
                } finally {
                    // Runs even when parsing fails, so the final field is always assigned before
                    // the exception leaves the constructor.
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * Field values and presence bits are copied in afterwards by Builder.buildPartial; only
         * the unknown fields come from the builder here.
         */
        private Coordinate(Builder builder) {
            super();
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; it starts with no presence bits and an empty
         * unknown-field buffer.
         */
        private Coordinate(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static Coordinate getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.longitude_ = 0.0d;
            this.latitude_ = 0.0d;
            this.altitude_ = 0;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(Coordinate coordinate) {
            // Starts a fresh builder and copies in only the fields that are present in the given
            // message.
            return newBuilder().mergeFrom(coordinate);
        }

        public static Coordinate parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Coordinate parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Coordinate parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Coordinate parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Coordinate parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Coordinate parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Coordinate parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static Coordinate parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Coordinate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Coordinate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        @Override
        public int getAltitude() {
            return this.altitude_;
        }

        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public Coordinate getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        @Override
        public double getLatitude() {
            return this.latitude_;
        }

        @Override
        public double getLongitude() {
            return this.longitude_;
        }

        @Override
        public Parser<Coordinate> getParserForType() {
            return PARSER;
        }

        /**
         * Adds up the encoded length of each present field plus the unknown bytes and caches the
         * total; for example longitude and latitude alone give 9 + 9 = 18 bytes (one tag byte and
         * eight data bytes each).
         */
        @Override
        public int getSerializedSize() {
            int sizeWithAltitude;
            int memoizedSize = this.memoizedSerializedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) == 1) {
                fieldsSize = 0 + CodedOutputStream.computeDoubleSize(1, this.longitude_);
            }
            if ((this.bitField0_ & 2) == 2) {
                fieldsSize += CodedOutputStream.computeDoubleSize(2, this.latitude_);
            }
            if ((this.bitField0_ & 4) == 4) {
                // An altitude of -1 zigzags to 1 and takes 1 tag byte plus 1 data byte; 100
                // zigzags to 200, which needs two varint bytes, so 3 in all.
                sizeWithAltitude = fieldsSize + CodedOutputStream.computeSInt32Size(3, this.altitude_);
            } else {
                sizeWithAltitude = fieldsSize;
            }
            int size = this.unknownFields.size() + sizeWithAltitude;
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean hasAltitude() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasLatitude() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasLongitude() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Only longitude and latitude are required; altitude may be absent and the message still
         * counts as complete.
         */
        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            // A cached value of 1 returns at once; a cached 0 returns false without checking the
            // fields again.
            if (memoized != 1) {
                if (memoized == 0) {
                    return false;
                }
                if (!hasLongitude()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else if (!hasLatitude()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
            } else {
                return true;
            }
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
         * Fields go out in field-number order, each only if its presence bit is set, followed by
         * the unknown bytes as they were read.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeDouble(1, this.longitude_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeDouble(2, this.latitude_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeSInt32(3, this.altitude_);
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart of Coordinate; its setters and clearers keep the presence mask in
         * step with the stored values.
         */
        public static final class Builder extends AbstractMessageLite.Builder<Coordinate, Builder> implements CoordinateOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(Coordinate message) {
                return mergeFrom(message);
            }

            private int altitude_;
            private int bitField0_;
            private double latitude_;
            private double longitude_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Coordinate build() {
                Coordinate buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public Coordinate buildPartial() {
                // Starts from the longitude bit and drops it if the builder lacks it, then ORs in
                // the latitude and altitude bits; values are copied whether or not their bits are
                // set.
                int toBitField0 = 1;
                Coordinate coordinate = new Coordinate(this);
                int fromBitField0 = this.bitField0_;
                if ((fromBitField0 & 1) != 1) {
                    toBitField0 = 0;
                }
                coordinate.longitude_ = this.longitude_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                coordinate.latitude_ = this.latitude_;
                if ((fromBitField0 & 4) == 4) {
                    toBitField0 |= 4;
                }
                coordinate.altitude_ = this.altitude_;
                coordinate.bitField0_ = toBitField0;
                return coordinate;
            }

            @Override
            public MessageLite.Builder clear() {
                return clear_2();
            }

            public Builder clear_2() {
                this.unknownFields = ByteString.EMPTY;
                this.longitude_ = 0.0d;
                // -2 is ~1, so this clears only the longitude bit; likewise -3 clears latitude and
                // -5 clears altitude.
                this.bitField0_ &= -2;
                this.latitude_ = 0.0d;
                this.bitField0_ &= -3;
                this.altitude_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clearAltitude() {
                this.bitField0_ &= -5;
                this.altitude_ = 0;
                return this;
            }

            public Builder clearLatitude() {
                this.bitField0_ &= -3;
                this.latitude_ = 0.0d;
                return this;
            }

            public Builder clearLongitude() {
                this.bitField0_ &= -2;
                this.longitude_ = 0.0d;
                return this;
            }

            @Override
            public Builder clone() {
                return clone_2();
            }

            public Builder clone_2() {
                // Going through buildPartial lets a builder that is still missing required fields
                // be cloned without an exception.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public int getAltitude() {
                return this.altitude_;
            }

            @Override
            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public Coordinate getDefaultInstanceForType_2() {
                return Coordinate.getDefaultInstance();
            }

            @Override
            public double getLatitude() {
                return this.latitude_;
            }

            @Override
            public double getLongitude() {
                return this.longitude_;
            }

            @Override
            public boolean hasAltitude() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasLatitude() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasLongitude() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean isInitialized() {
                // Unlike the message, the builder computes this every call, since its fields can
                // still change.
                return hasLongitude() && hasLatitude();
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                Coordinate parsedMessage = null;
                try {
                    parsedMessage = Coordinate.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was read before the failure
                    parsedMessage = (Coordinate) e.getUnfinishedMessage();
                    // The finally block still runs before the exception leaves, so the fields read
                    // before the failure are merged.
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Values from the other message replace this builder's only where the other message
             * marks them present; unknown bytes are appended, not replaced.
             */
            public Builder mergeFrom(Coordinate coordinate) {
                // Identity check: merging the shared default instance changes nothing, since it
                // has no presence bits or unknown bytes.
                if (coordinate != Coordinate.getDefaultInstance()) {
                    if (coordinate.hasLongitude()) {
                        setLongitude(coordinate.getLongitude());
                    }
                    if (coordinate.hasLatitude()) {
                        setLatitude(coordinate.getLatitude());
                    }
                    if (coordinate.hasAltitude()) {
                        setAltitude(coordinate.getAltitude());
                    }
                    setUnknownFields(getUnknownFields().concat(coordinate.unknownFields));
                }
                return this;
            }

            public Builder setAltitude(int altitude) {
                this.bitField0_ |= 4;
                this.altitude_ = altitude;
                return this;
            }

            public Builder setLatitude(double latitude) {
                this.bitField0_ |= 2;
                this.latitude_ = latitude;
                return this;
            }

            public Builder setLongitude(double longitude) {
                this.bitField0_ |= 1;
                this.longitude_ = longitude;
                return this;
            }
        }
    }

    /**
     * Read-only view shared by Coordinate and its Builder, so code can read values and presence
     * bits from either one.
     */
    public interface CoordinateOrBuilder extends MessageLiteOrBuilder {
        int getAltitude();

        double getLatitude();

        double getLongitude();

        boolean hasAltitude();

        boolean hasLatitude();

        boolean hasLongitude();
    }
}
