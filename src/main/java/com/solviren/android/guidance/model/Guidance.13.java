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

public final class Guidance {

    public static final class Summary extends GeneratedMessageLite<Summary, Summary.Builder> implements SummaryOrBuilder {
        /**
         * Presence bits, one per optional field: 1 distance, 2 defaultTime, 4 currentTime, 8 bbox,
         * 16 fuelUsed, 32 dstStart, 64 dstEnd. Each setter sets its bit and each clear removes it.
         */
        private int bitField0_;
        public static final int DISTANCE_FIELD_NUMBER = 1;
        private float distance_;
        public static final int DEFAULTTIME_FIELD_NUMBER = 2;
        private int defaultTime_;
        public static final int CURRENTTIME_FIELD_NUMBER = 3;
        private int currentTime_;
        public static final int BBOX_FIELD_NUMBER = 4;
        private Boundingbox.BoundingBox bbox_;
        public static final int FUELUSED_FIELD_NUMBER = 5;
        private float fuelUsed_;
        public static final int DSTSTART_FIELD_NUMBER = 6;
        private String dstStart_ = "";
        public static final int DSTEND_FIELD_NUMBER = 7;
        private String dstEnd_ = "";
        private static volatile Parser<Summary> PARSER;
        private static final Summary DEFAULT_INSTANCE = new Summary();

        static {
            // The shared default instance is frozen once at class load, so it can be handed out
            // freely and used as the base for every builder.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Summary() {
        }

        @Override
        public boolean hasDistance() {
            return ((this.bitField0_ & 1) == 1);
        }

        @Override
        public float getDistance() {
            return this.distance_;
        }

        private void setDistance(float value) {
            this.bitField0_ |= 1;
            this.distance_ = value;
        }


        private void clearDistance() {
            // -2 is every bit except bit 1 (…11111110), so only distance's presence is dropped.
            // The other clear methods use -3, -5, -9, -17, -33 and -65 the same way for bits 2 to
            // 64.
            this.bitField0_ = (this.bitField0_ & -2);
            this.distance_ = 0.0f;
        }

        @Override
        public boolean hasDefaultTime() {
            return ((this.bitField0_ & 2) == 2);
        }

        @Override
        public int getDefaultTime() {
            return this.defaultTime_;
        }

        private void setDefaultTime(int value) {
            this.bitField0_ |= 2;
            this.defaultTime_ = value;
        }


        private void clearDefaultTime() {
            this.bitField0_ = (this.bitField0_ & -3);
            this.defaultTime_ = 0;
        }

        @Override
        public boolean hasCurrentTime() {
            return ((this.bitField0_ & 4) == 4);
        }

        @Override
        public int getCurrentTime() {
            return this.currentTime_;
        }

        private void setCurrentTime(int value) {
            this.bitField0_ |= 4;
            this.currentTime_ = value;
        }


        private void clearCurrentTime() {
            this.bitField0_ = (this.bitField0_ & -5);
            this.currentTime_ = 0;
        }

        @Override
        public boolean hasBbox() {
            return ((this.bitField0_ & 8) == 8);
        }

        @Override
        public Boundingbox.BoundingBox getBbox() {
            // An unset bbox reads as the shared default instance, never null, so callers can chain
            // getters without a null check.
            return this.bbox_ == null ? Boundingbox.BoundingBox.getDefaultInstance() : this.bbox_;
        }

        private void setBbox(Boundingbox.BoundingBox value) {
            // A null bbox is rejected, because a null reference would be read back as "unset" even
            // though bit 8 was set.
            if (value == null)
                throw new NullPointerException();
            this.bbox_ = value;
            this.bitField0_ |= 8;
        }

        private void setBbox(Boundingbox.BoundingBox.Builder builderForValue) {
            this.bbox_ = builderForValue.build();
            this.bitField0_ |= 8;
        }

        private void mergeBbox(Boundingbox.BoundingBox value) {
            // Merging into the shared default instance would change a value every message relies
            // on. In that case, or when bbox is absent, the incoming value simply replaces it.
            if (this.bbox_ != null && this.bbox_ != Boundingbox.BoundingBox.getDefaultInstance()) {
                this.bbox_ = ((Boundingbox.BoundingBox) Boundingbox.BoundingBox.newBuilder(this.bbox_).mergeFrom(value).buildPartial_2());
            } else {
                this.bbox_ = value;
            }
            this.bitField0_ |= 8;
        }

        private void clearBbox() {
            this.bbox_ = null;
            this.bitField0_ &= -9;
        }

        @Override
        public boolean hasFuelUsed() {
            return ((this.bitField0_ & 0x10) == 16);
        }

        @Override
        public float getFuelUsed() {
            return this.fuelUsed_;
        }

        private void setFuelUsed(float value) {
            this.bitField0_ |= 16;
            this.fuelUsed_ = value;
        }


        private void clearFuelUsed() {
            this.bitField0_ &= -17;
            this.fuelUsed_ = 0.0f;
        }

        @Override
        public boolean hasDstStart() {
            return ((this.bitField0_ & 0x20) == 32);
        }

        @Override
        public String getDstStart() {
            return this.dstStart_;
        }

        @Override
        public ByteString getDstStartBytes() {
            return ByteString.a(this.dstStart_);
        }

        private void setDstStart(String value) {
            if (value == null)
                throw new NullPointerException();
            // The null check comes before the bit is set, so a rejected value leaves both presence
            // and value unchanged.
            this.bitField0_ |= 32;
            this.dstStart_ = value;
        }

        private void setDstStartBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 32;
            this.dstStart_ = value.k();
        }

        private void clearDstStart() {
            this.bitField0_ &= -33;
            // Clearing restores the default instance's value, the empty string, rather than null,
            // so getDstStart never returns null.
            this.dstStart_ = getDefaultInstance().getDstStart();
        }

        @Override
        public boolean hasDstEnd() {
            return ((this.bitField0_ & 0x40) == 64);
        }

        @Override
        public String getDstEnd() {
            return this.dstEnd_;
        }

        @Override
        public ByteString getDstEndBytes() {
            return ByteString.a(this.dstEnd_);
        }

        private void setDstEnd(String value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 64;
            this.dstEnd_ = value;
        }

        private void setDstEndBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            this.bitField0_ |= 64;
            this.dstEnd_ = value.k();
        }

        private void clearDstEnd() {
            this.bitField0_ &= -65;
            this.dstEnd_ = getDefaultInstance().getDstEnd();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in ascending field-number order, and only when their presence bit
            // is set. A field explicitly set to 0 or "" is still written, because presence is
            // tracked apart from the value.
            if ((this.bitField0_ & 0x1) == 1) {
                output.a(1, this.distance_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                output.f(2, this.defaultTime_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                output.f(3, this.currentTime_);
            }
            // getBbox() is used rather than bbox_ so that a set bit with a null reference would
            // still write the default instance.
            if ((this.bitField0_ & 0x8) == 8) {
                output.a(4, getBbox());
            }
            if ((this.bitField0_ & 0x10) == 16) {
                output.a(5, this.fuelUsed_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                output.a(6, getDstStart());
            }
            if ((this.bitField0_ & 0x40) == 64) {
                output.a(7, getDstEnd());
            }
            this.unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. The
            // cache is valid only while the message is not mutated after the first call, which the
            // copy-on-write builder arranges.
            int size = this.memoizedSerializedSize;
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += CodedOutputStream.b(1, this.distance_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += CodedOutputStream.k(2, this.defaultTime_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += CodedOutputStream.k(3, this.currentTime_);
            }
            if ((this.bitField0_ & 0x8) == 8) {
                size += CodedOutputStream.b(4, getBbox());
            }
            if ((this.bitField0_ & 0x10) == 16) {
                size += CodedOutputStream.b(5, this.fuelUsed_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                size += CodedOutputStream.b(6, getDstStart());
            }
            if ((this.bitField0_ & 0x40) == 64) {
                size += CodedOutputStream.b(7, getDstEnd());
            }
            // Unknown fields count toward the size just as writeTo emits them. The two methods
            // must list the same fields in the same order, or length prefixes will not match the
            // bytes written.
            size += this.unknownFields.b();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Summary();
                // Returning a non-null value signals that the message is initialized. No field
                // here is required, so every instance passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Summary other = (Summary) arg1;
                    this.distance_ = visitor.a(hasDistance(), this.distance_, other.hasDistance(), other.distance_);
                    this.defaultTime_ = visitor.a(hasDefaultTime(), this.defaultTime_, other.hasDefaultTime(), other.defaultTime_);
                    this.currentTime_ = visitor.a(hasCurrentTime(), this.currentTime_, other.hasCurrentTime(), other.currentTime_);
                    // bbox has no has-flag argument: presence of the nested message is judged by
                    // its reference, while bit 8 is carried by the OR below.
                    this.bbox_ = visitor.a(this.bbox_, other.bbox_);
                    this.fuelUsed_ = visitor.a(hasFuelUsed(), this.fuelUsed_, other.hasFuelUsed(), other.fuelUsed_);
                    this.dstStart_ = visitor.a(hasDstStart(), this.dstStart_, other.hasDstStart(), other.dstStart_);
                    this.dstEnd_ = visitor.a(hasDstEnd(), this.dstEnd_, other.hasDstEnd(), other.dstEnd_);
                    // The presence bits are OR-ed only for a merge visit. A field set in either
                    // message stays set afterwards, and no presence bit is ever removed by a
                    // merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tagged fields until end of input or an unparseable tag
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type as (field << 3) |
                            // type. A returned 0 ends the loop, since no valid field uses number
                            // 0.
                            int tag = input.t();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), the 32-bit
                                // fixed form used for a float. A distance written any other way
                                // falls to the default branch instead.
                                case 13:
                                    this.bitField0_ |= 1;
                                    this.distance_ = input.i();
                                    break;
                                // Tag 16 is field 2 with wire type 0 (2 << 3), the varint form.
                                // Tag 24 below is field 3 the same way.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.defaultTime_ = input.u();
                                    break;
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.currentTime_ = input.u();
                                    break;
                                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), a
                                // length-delimited nested message. If bbox was already present,
                                // the new value is merged onto the old one rather than replacing
                                // it, so repeated occurrences of field 4 combine.
                                case 34: {
                                    Boundingbox.BoundingBox.Builder subBuilder = null;
                                    // The presence bit is tested rather than bbox_ being null.
                                    // After clearBbox both are reset together, so the two agree,
                                    // but only the bit is kept in sync by every setter.
                                    if ((this.bitField0_ & 8) == 8) {
                                        subBuilder = (Boundingbox.BoundingBox.Builder) this.bbox_.toBuilder();
                                    }
                                    this.bbox_ = input.a(Boundingbox.BoundingBox.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.bbox_);
                                        this.bbox_ = (Boundingbox.BoundingBox) subBuilder.buildPartial_2();
                                    }
                                    this.bitField0_ |= 8;
                                    break;
                                }
                                // Tag 45 is field 5 with wire type 5 (5 << 3 | 5), a fixed 32-bit
                                // float.
                                case 45:
                                    this.bitField0_ |= 16;
                                    this.fuelUsed_ = input.i();
                                    break;
                                // Tag 50 is field 6 and tag 58 is field 7, both wire type 2 (6 <<
                                // 3 | 2, 7 << 3 | 2), length-delimited strings. A later occurrence
                                // overwrites an earlier one.
                                case 50: {
                                    String s = input.s();
                                    this.bitField0_ |= 32;
                                    this.dstStart_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.s();
                                    this.bitField0_ |= 64;
                                    this.dstEnd_ = s;
                                    break;
                                }
                                // Unrecognised tags are kept in unknownFields so writeTo can emit
                                // them again. Parsing stops only when the unknown-field handler
                                // returns false.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException, so callers see one exception type
                            // for every read failure.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // The parser is created lazily with double-checked locking. PARSER is volatile
                    // so that other threads see a fully built parser.
                    if (PARSER == null) {
                        synchronized (Summary.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // GET_DEFAULT_INSTANCE and MERGE_FROM_STREAM both exit the switch and reach this line.
            // For a stream merge the return value is not what carries the result, since this
            // instance has already been filled in.
            return DEFAULT_INSTANCE;
        }

        public static Summary parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Summary parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Summary parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Summary parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Summary parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Summary parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Summary parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.<Summary>parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Summary parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Summary parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Summary parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Summary parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return (Summary) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Summary parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Summary) GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the immutable default instance. copyOnWrite in each mutator
            // copies it before the first change, so the default itself is never altered.
            return ((Builder) DEFAULT_INSTANCE.toBuilder());
        }
        public static Builder newBuilder(Summary prototype) {
            return ((Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
        }

        public static Summary getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Summary> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Builder holds a Summary in `instance`. Reads go straight to it, and writes go through
         * the private setters after a copy.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Summary, Builder> implements Guidance.SummaryOrBuilder {
            private Builder() {
                super(Guidance.Summary.DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasDistance() {
                return ((Summary) this.instance).hasDistance();
            }

            @Override
            public float getDistance() {
                return ((Summary) this.instance).getDistance();
            }

            public Builder setDistance(float value) {
                // Every mutator calls copyOnWrite first. A message already built from this builder
                // is then left untouched by later changes.
                copyOnWrite();
                ((Summary) this.instance).setDistance(value);
                return this;
            }

            public Builder clearDistance() {
                copyOnWrite();
                ((Summary) this.instance).clearDistance();
                return this;
            }


            @Override
            public boolean hasDefaultTime() {
                return ((Summary) this.instance).hasDefaultTime();
            }

            @Override
            public int getDefaultTime() {
                return ((Summary) this.instance).getDefaultTime();
            }

            public Builder setDefaultTime(int value) {
                copyOnWrite();
                ((Summary) this.instance).setDefaultTime(value);
                return this;
            }

            public Builder clearDefaultTime() {
                copyOnWrite();
                ((Summary) this.instance).clearDefaultTime();
                return this;
            }


            @Override
            public boolean hasCurrentTime() {
                return ((Summary) this.instance).hasCurrentTime();
            }

            @Override
            public int getCurrentTime() {
                return ((Summary) this.instance).getCurrentTime();
            }

            public Builder setCurrentTime(int value) {
                copyOnWrite();
                ((Summary) this.instance).setCurrentTime(value);
                return this;
            }

            public Builder clearCurrentTime() {
                copyOnWrite();
                ((Summary) this.instance).clearCurrentTime();
                return this;
            }


            @Override
            public boolean hasBbox() {
                return ((Summary) this.instance).hasBbox();
            }

            @Override
            public Boundingbox.BoundingBox getBbox() {
                return ((Summary) this.instance).getBbox();
            }

            public Builder setBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                ((Summary) this.instance).setBbox(value);
                return this;
            }

            public Builder setBbox(Boundingbox.BoundingBox.Builder builderForValue) {
                copyOnWrite();
                ((Summary) this.instance).setBbox(builderForValue);
                return this;
            }

            public Builder mergeBbox(Boundingbox.BoundingBox value) {
                copyOnWrite();
                ((Summary) this.instance).mergeBbox(value);
                return this;
            }

            public Builder clearBbox() {
                copyOnWrite();
                ((Summary) this.instance).clearBbox();
                return this;
            }


            @Override
            public boolean hasFuelUsed() {
                return ((Summary) this.instance).hasFuelUsed();
            }

            @Override
            public float getFuelUsed() {
                return ((Summary) this.instance).getFuelUsed();
            }

            public Builder setFuelUsed(float value) {
                copyOnWrite();
                ((Summary) this.instance).setFuelUsed(value);
                return this;
            }

            public Builder clearFuelUsed() {
                copyOnWrite();
                ((Summary) this.instance).clearFuelUsed();
                return this;
            }


            @Override
            public boolean hasDstStart() {
                return ((Summary) this.instance).hasDstStart();
            }

            @Override
            public String getDstStart() {
                return ((Summary) this.instance).getDstStart();
            }

            @Override
            public ByteString getDstStartBytes() {
                return ((Summary) this.instance).getDstStartBytes();
            }

            public Builder setDstStart(String value) {
                copyOnWrite();
                ((Summary) this.instance).setDstStart(value);
                return this;
            }

            public Builder setDstStartBytes(ByteString value) {
                copyOnWrite();
                ((Summary) this.instance).setDstStartBytes(value);
                return this;
            }

            public Builder clearDstStart() {
                copyOnWrite();
                ((Summary) this.instance).clearDstStart();
                return this;
            }

            @Override
            public boolean hasDstEnd() {
                return ((Summary) this.instance).hasDstEnd();
            }

            @Override
            public String getDstEnd() {
                return ((Summary) this.instance).getDstEnd();
            }

            @Override
            public ByteString getDstEndBytes() {
                return ((Summary) this.instance).getDstEndBytes();
            }

            public Builder setDstEnd(String value) {
                copyOnWrite();
                ((Summary) this.instance).setDstEnd(value);
                return this;
            }

            public Builder setDstEndBytes(ByteString value) {
                copyOnWrite();
                ((Summary) this.instance).setDstEndBytes(value);
                return this;
            }

            public Builder clearDstEnd() {
                copyOnWrite();
                ((Summary) this.instance).clearDstEnd();
                return this;
            }
        }
    }

    public interface SummaryOrBuilder extends MessageLiteOrBuilder {
        boolean hasDistance();

        float getDistance();

        boolean hasDefaultTime();

        int getDefaultTime();

        boolean hasCurrentTime();

        int getCurrentTime();

        boolean hasBbox();

        Boundingbox.BoundingBox getBbox();

        boolean hasFuelUsed();

        float getFuelUsed();

        boolean hasDstStart();

        String getDstStart();

        ByteString getDstStartBytes();

        boolean hasDstEnd();

        String getDstEnd();

        ByteString getDstEndBytes();
    }
}
