/*
 * Holds a summary of a path as an immutable protocol buffer message with five optional fields: two
 * floats named distance and time, a nested bounding box, a third float and an int. Each field has
 * a presence bit in bitField0_. The setters raise that bit, the clear methods lower it, and
 * writeTo, getSerializedSize and the stream parser check it, so an unset field is left off the
 * wire and reads back as zero or the default box. Callers build values through Builder, which
 * copies the instance before each change. They read bytes back through the parseFrom overloads,
 * which run through dynamicMethod with DEFAULT_INSTANCE as the prototype.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Outer holder class that cannot be instantiated; it only groups the message, its Builder and the
 * read interface.
 */
public final class Pathtimesummary {
    private Pathtimesummary() {}
    /**
     * The body is empty, so calling this adds nothing to the registry.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public static final class PathTimesSummary extends
            com.google.protobuf.GeneratedMessageLite<
                    PathTimesSummary, PathTimesSummary.Builder> implements
            PathTimesSummaryOrBuilder {
        private PathTimesSummary() {
        }
        /**
         * Presence bits: 0x1 distance, 0x2 time, 0x4 bbox, 0x8 currentConditionTime and 0x10
         * trafficAge. A field counts as set only when its bit is on, even if its stored value is
         * zero.
         */
        private int bitField0_;
        public static final int DISTANCE_FIELD_NUMBER = 1;
        private float distance_;

        public boolean hasDistance() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns 0 when the field was never set; hasDistance is the only way to tell an unset
         * field from an explicit 0.
         */
        public float getDistance() {
            return distance_;
        }

        /**
         * Private, so only Builder and the stream parser can change a message; the bit is raised
         * before the value is stored.
         */
        private void setDistance(float value) {
            bitField0_ |= 0x00000001;
            distance_ = value;
        }

        /**
         * Lowers the bit as well as zeroing the value, so writeTo and getSerializedSize skip the
         * field afterwards.
         */
        private void clearDistance() {
            bitField0_ = (bitField0_ & ~0x00000001);
            distance_ = 0F;
        }
        public static final int TIME_FIELD_NUMBER = 2;
        private float time_;

        public boolean hasTime() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        public float getTime() {
            return time_;
        }

        private void setTime(float value) {
            bitField0_ |= 0x00000002;
            time_ = value;
        }

        private void clearTime() {
            bitField0_ = (bitField0_ & ~0x00000002);
            time_ = 0F;
        }
        public static final int BBOX_FIELD_NUMBER = 3;
        private Boundingbox.BoundingBox bbox_;

        public boolean hasBbox() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        public Boundingbox.BoundingBox getBbox() {
            // When the box is unset or cleared, this returns the shared default box instead of
            // null, so callers can chain reads without a null check.
            return bbox_ == null ? Boundingbox.BoundingBox.getDefaultInstance() : bbox_;
        }

        /**
         * Rejects null with NullPointerException; clearBbox is the way to unset the field.
         */
        private void setBbox(Boundingbox.BoundingBox value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bbox_ = value;
            bitField0_ |= 0x00000004;
        }

        /**
         * Builds the value at call time, so later changes to builderForValue do not reach this
         * message.
         */
        private void setBbox(
                Boundingbox.BoundingBox.Builder builderForValue) {
            bbox_ = builderForValue.build();
            bitField0_ |= 0x00000004;
        }

        /**
         * When a non-default box is already present, value is merged into a copy of it. Fields set
         * in value overwrite the old ones and fields unset in value keep their old values.
         * Otherwise value replaces bbox_ outright. In both cases the presence bit ends up set.
         */
        private void mergeBbox(Boundingbox.BoundingBox value) {
            if (bbox_ != null &&
                    bbox_ != Boundingbox.BoundingBox.getDefaultInstance()) {
                bbox_ =
                        Boundingbox.BoundingBox.newBuilder(bbox_).mergeFrom(value).buildPartial();
            } else {
                bbox_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        /**
         * Nulling the reference makes getBbox fall back to the default instance.
         */
        private void clearBbox() {  bbox_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CURRENTCONDITIONTIME_FIELD_NUMBER = 4;
        private float currentConditionTime_;

        public boolean hasCurrentConditionTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public float getCurrentConditionTime() {
            return currentConditionTime_;
        }

        private void setCurrentConditionTime(float value) {
            bitField0_ |= 0x00000008;
            currentConditionTime_ = value;
        }

        private void clearCurrentConditionTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            currentConditionTime_ = 0F;
        }

        public static final int TRAFFICAGE_FIELD_NUMBER = 5;
        private int trafficAge_;

        public boolean hasTrafficAge() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        public int getTrafficAge() {
            return trafficAge_;
        }

        private void setTrafficAge(int value) {
            bitField0_ |= 0x00000010;
            trafficAge_ = value;
        }

        private void clearTrafficAge() {
            bitField0_ = (bitField0_ & ~0x00000010);
            trafficAge_ = 0;
        }

        /**
         * Writes only the fields whose presence bit is set, in field-number order. It then writes
         * the unknown fields kept from parsing, so fields this class does not recognise survive a
         * parse-and-write round trip.
         */
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeFloat(1, distance_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, time_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // getBbox is used rather than bbox_, so a set bit with a null reference would
                // still write the default box.
                output.writeMessage(3, getBbox());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeFloat(4, currentConditionTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // The int is written as a varint, so a negative trafficAge takes ten bytes while
                // small positive values take one or two.
                output.writeInt32(5, trafficAge_);
            }
            unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            // The value -1 marks a size that has not been computed yet; any other value is the
            // cached total from an earlier call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: with distance and time set, each float costs a one-byte tag plus four
            // bytes, which gives 10. Adding trafficAge = 300 adds a one-byte tag plus a two-byte
            // varint, for 13 in all.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(1, distance_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(2, time_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeMessageSize(3, getBbox());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeFloatSize(4, currentConditionTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(5, trafficAge_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Each parseFrom overload hands its input and DEFAULT_INSTANCE to the protobuf runtime,
         * which ends in the MERGE_FROM_STREAM case below. Malformed input raises
         * InvalidProtocolBufferException.
         */
        public static PathTimesSummary parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PathTimesSummary parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PathTimesSummary parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PathTimesSummary parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PathTimesSummary parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static PathTimesSummary parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PathTimesSummary parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PathTimesSummary parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from one stream.
         */
        public static PathTimesSummary parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PathTimesSummary parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PathTimesSummary parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static PathTimesSummary parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from an empty copy of the default instance with no presence bits set.
         */
        public static PathTimesSummary.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies every set field of prototype into the new builder by merging; the result is a
         * fresh builder, not a view of prototype.
         */
        public static PathTimesSummary.Builder newBuilder(PathTimesSummary prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front for PathTimesSummary. Each getter reads the wrapped instance. Each setter
         * first calls copyOnWrite, so messages already built from this builder keep their values,
         * and then returns this for chaining.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PathTimesSummary, PathTimesSummary.Builder> implements
                PathTimesSummaryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            public boolean hasDistance() {
                return instance.hasDistance();
            }

            public float getDistance() {
                return instance.getDistance();
            }

            public Builder setDistance(float value) {
                copyOnWrite();
                instance.setDistance(value);
                return this;
            }

            public Builder clearDistance() {
                copyOnWrite();
                instance.clearDistance();
                return this;
            }

            public boolean hasTime() {
                return instance.hasTime();
            }

            public float getTime() {
                return instance.getTime();
            }

            public Builder setTime(float value) {
                copyOnWrite();
                instance.setTime(value);
                return this;
            }

            public Builder clearTime() {
                copyOnWrite();
                instance.clearTime();
                return this;
            }

            public boolean hasBbox() {
                return instance.hasBbox();
            }

            public Boundingbox.BoundingBox getBbox() {
                return instance.getBbox();
            }

            /**
             * A null value reaches the message setter, which throws NullPointerException.
             */
            public Builder setBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                instance.setBbox(value);
                return this;
            }

            public Builder setBbox(
                    Boundingbox.BoundingBox.Builder builderForValue) {
                copyOnWrite();
                instance.setBbox(builderForValue);
                return this;
            }

            /**
             * Follows the message's mergeBbox rule: the new box is merged into an existing
             * non-default box, or replaces it otherwise.
             */
            public Builder mergeBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                instance.mergeBbox(value);
                return this;
            }

            public Builder clearBbox() {  copyOnWrite();
                instance.clearBbox();
                return this;
            }

            public boolean hasCurrentConditionTime() {
                return instance.hasCurrentConditionTime();
            }

            public float getCurrentConditionTime() {
                return instance.getCurrentConditionTime();
            }

            public Builder setCurrentConditionTime(float value) {
                copyOnWrite();
                instance.setCurrentConditionTime(value);
                return this;
            }

            public Builder clearCurrentConditionTime() {
                copyOnWrite();
                instance.clearCurrentConditionTime();
                return this;
            }

            public boolean hasTrafficAge() {
                return instance.hasTrafficAge();
            }

            public int getTrafficAge() {
                return instance.getTrafficAge();
            }

            public Builder setTrafficAge(int value) {
                copyOnWrite();
                instance.setTrafficAge(value);
                return this;
            }

            public Builder clearTrafficAge() {
                copyOnWrite();
                instance.clearTrafficAge();
                return this;
            }
        }
        /**
         * Single dispatch point the protobuf lite runtime calls for construction, merging, stream
         * parsing and parser lookup. The meaning of arg0 and arg1 depends on the case.
         */
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PathTimesSummary();
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    // IS_INITIALIZED returns DEFAULT_INSTANCE, which is never null, so this always
                    // yields 1 and every message counts as initialized.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // No list or map fields exist, so there is nothing to freeze.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new PathTimesSummary.Builder();
                }
                // arg0 is the visitor and arg1 the other message. Each scalar is resolved from
                // both values and their presence flags, and the box goes through visitMessage.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PathTimesSummary other = (PathTimesSummary) arg1;
                    distance_ = visitor.visitFloat(
                            hasDistance(), distance_,
                            other.hasDistance(), other.distance_);
                    time_ = visitor.visitFloat(
                            hasTime(), time_,
                            other.hasTime(), other.time_);
                    bbox_ = visitor.visitMessage(bbox_, other.bbox_);
                    currentConditionTime_ = visitor.visitFloat(
                            hasCurrentConditionTime(), currentConditionTime_,
                            other.hasCurrentConditionTime(), other.currentConditionTime_);
                    trafficAge_ = visitor.visitInt(
                            hasTrafficAge(), trafficAge_,
                            other.hasTrafficAge(), other.trafficAge_);
                    // Only a merge adds the other message's presence bits; any other visitor
                    // leaves bitField0_ unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // arg0 is the input stream and arg1 the extension registry; the loop reads tag by
                // tag until the end of input.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            // tag = (field number << 3) | wire type; 0 marks the end of input
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unrecognised tags are kept as unknown fields. When
                                // parseUnknownField returns false, the loop ends.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 13 = (1 << 3) | 5, meaning field 1 with the fixed 32-bit wire
                                // type, read as the distance float.
                                case 13: {
                                    bitField0_ |= 0x00000001;
                                    distance_ = input.readFloat();
                                    break;
                                }
                                // 21 = (2 << 3) | 5, meaning field 2 as a four-byte float.
                                case 21: {
                                    bitField0_ |= 0x00000002;
                                    time_ = input.readFloat();
                                    break;
                                }
                                // 26 = (3 << 3) | 2, meaning field 3 as a length-delimited
                                // embedded message. If a box was already read, the new one is
                                // merged into it rather than replacing it, so a box split across
                                // two entries keeps the fields from both.
                                case 26: {
                                    Boundingbox.BoundingBox.Builder subBuilder = null;
                                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                                        subBuilder = bbox_.toBuilder();
                                    }
                                    bbox_ = input.readMessage(Boundingbox.BoundingBox.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(bbox_);
                                        bbox_ = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 0x00000004;
                                    break;
                                }
                                // 37 = (4 << 3) | 5, meaning field 4 as a four-byte float.
                                case 37: {
                                    bitField0_ |= 0x00000008;
                                    currentConditionTime_ = input.readFloat();
                                    break;
                                }
                                // 40 = (5 << 3) | 0, meaning field 5 as a varint.
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    trafficAge_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message is attached before the exception is wrapped
                        // unchecked, so the fields read so far remain available to whoever unwraps
                        // it.
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // Other I/O errors are converted to InvalidProtocolBufferException, so
                        // callers see a single exception type with the partial message attached.
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked locking on the class creates the parser only once. PARSER is
                    // volatile, so other threads see the fully built parser.
                    if (PARSER == null) {    synchronized (PathTimesSummary.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<PathTimesSummary>(DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final PathTimesSummary DEFAULT_INSTANCE;
        static {
            // Built once at class load and frozen. It serves as the empty prototype for parsing
            // and newBuilder and as the fallback that getDefaultInstance returns.
            DEFAULT_INSTANCE = new PathTimesSummary();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PathTimesSummary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PathTimesSummary> PARSER;

        /**
         * Obtains the parser through the message, which reaches the GET_PARSER case above and
         * shares its single cached PARSER.
         */
        public static com.google.protobuf.Parser<PathTimesSummary> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    /**
     * Read-only view shared by the message and its Builder, so code can accept either one.
     */
    public interface PathTimesSummaryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasDistance();

        float getDistance();

        boolean hasTime();

        float getTime();

        boolean hasBbox();

        Boundingbox.BoundingBox getBbox();

        boolean hasCurrentConditionTime();

        float getCurrentConditionTime();

        boolean hasTrafficAge();

        int getTrafficAge();
    }
}
