/*
 * Defines a protocol buffer message with two optional float fields, speed and weight, along with
 * the code to build, parse, serialize, compare and hash it. The static block turns the embedded
 * serialized schema into a FileDescriptor. The message, its Builder and the reflective field
 * accessor table all read that descriptor through static fields of the outer class. Values come in
 * through a Builder's setters or through PARSER, which runs the stream constructor. Both paths
 * record presence in bitField0_, and writeTo, getSerializedSize, equals and hashCode check those
 * bits, so an unset field is never written, compared or hashed. The message class has no setters,
 * so changes go through toBuilder(), the setters and build().
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SpeedWeightProtobuf
{

    /**
     * Descriptor of the only message type in the schema, taken as index 0 of the file's message
     * types in the static block; SpeedWeight and Builder both return it from their descriptor
     * methods.
     */
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_SpeedWeight_descriptor;
    /**
     * Reflection table: the names "Speed" and "Weight" are resolved to the matching
     * get/set/has/clear methods of SpeedWeight and Builder the first time
     * ensureFieldAccessorsInitialized runs.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_SpeedWeight_fieldAccessorTable;
    /**
     * Not final because it is assigned inside the assigner callback, not directly by the static
     * block.
     */
    private static Descriptors.FileDescriptor descriptor;

    static
    {
        // Serialized schema for this file, split across string literals and parsed by
        // internalBuildGeneratedFileFrom; changing any character changes or breaks the schema that
        // the descriptor, the field numbers and the accessor names below rely on.
        String as[] = {
                "\n\021SpeedWeight.proto\022\021mapquest.protobuf\",\n\013SpeedWeight\022\r\n\005speed\030\001"
                        + " \001(\002\022\016\n\006weight\030\002 \001(\002B:\n#com.solviren.android.guidance.modelB\023"
                        + "SpeedWeightProtobuf"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner internaldescriptorassigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {

            // Called while the file descriptor is being built, to hand back the finished
            // descriptor; returning null supplies no extension registry.
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor filedescriptor)
            {
                SpeedWeightProtobuf.descriptor = filedescriptor;
                return null;
            }

        };
        // The empty array means the schema depends on no other descriptor files; this call must
        // run before the next line, because getDescriptor() returns null until the callback has
        // stored the descriptor.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(as, new Descriptors.FileDescriptor[]{
        }, internaldescriptorassigner);
        internal_static_mapquest_protobuf_SpeedWeight_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_SpeedWeight_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_SpeedWeight_descriptor, new String[]{
                "Speed", "Weight"
        });
    }

    private SpeedWeightProtobuf()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Casts and delegates to the Lite overload, whose body is empty, so calling either overload
     * leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistry extensionregistry)
    {
        registerAllExtensions((ExtensionRegistryLite) extensionregistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionregistrylite)
    {
    }

    public static final class SpeedWeight extends GeneratedMessageV3 implements SpeedWeightOrBuilder
    {

        /**
         * Shared empty instance with both fields unset and zero; getDefaultInstance returns it and
         * newBuilder starts from it.
         */
        private static final SpeedWeight DEFAULT_INSTANCE = new SpeedWeight();
        public static final int SPEED_FIELD_NUMBER = 1;
        @Deprecated
        public static final Parser<SpeedWeight> PARSER = new AbstractParser<SpeedWeight>()
        {

            public SpeedWeight parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                    throws InvalidProtocolBufferException
            {
                return new SpeedWeight(codedinputstream, extensionregistrylite);
            }

        };
        public static final int WEIGHT_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits: value 1 marks speed as set and value 2 marks weight; a field whose bit is
         * clear counts as absent even if its float holds a value.
         */
        private int bitField0_;
        private float speed_;
        private float weight_;
        /**
         * -1 means not yet checked and 1 means checked and valid; isInitialized fills it in on
         * first use.
         */
        private byte memoizedIsInitialized;

        public static SpeedWeight getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return SpeedWeightProtobuf.internal_static_mapquest_protobuf_SpeedWeight_descriptor;
        }

        public static Builder newBuilder()
        {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SpeedWeight speedweight)
        {
            // DEFAULT_INSTANCE.toBuilder() yields an empty builder, so the result holds exactly
            // the fields set in the argument.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(speedweight);
        }

        public static SpeedWeight parseDelimitedFrom(InputStream inputstream)
                throws IOException
        {
            // Reads a varint length prefix before the message body, so a stream with several
            // messages written back to back can be read one message per call; the plain
            // InputStream parseFrom reads to the end of the stream instead.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputstream);
        }

        public static SpeedWeight parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputstream, extensionregistrylite);
        }

        public static SpeedWeight parseFrom(ByteBuffer bytebuffer)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(bytebuffer);
        }

        public static SpeedWeight parseFrom(ByteBuffer bytebuffer, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(bytebuffer, extensionregistrylite);
        }

        public static SpeedWeight parseFrom(ByteString bytestring)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(bytestring);
        }

        public static SpeedWeight parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(bytestring, extensionregistrylite);
        }

        public static SpeedWeight parseFrom(byte[] abyte0)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(abyte0);
        }

        public static SpeedWeight parseFrom(byte[] abyte0, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(abyte0, extensionregistrylite);
        }

        public static SpeedWeight parseFrom(InputStream inputstream)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputstream);
        }

        public static SpeedWeight parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, inputstream, extensionregistrylite);
        }

        public static SpeedWeight parseFrom(CodedInputStream codedinputstream)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedinputstream);
        }

        public static SpeedWeight parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, codedinputstream, extensionregistrylite);
        }

        public static Parser<SpeedWeight> parser()
        {
            return PARSER;
        }

        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof SpeedWeight))
            {
                // An object of another type falls back to GeneratedMessageV3's equality rather
                // than returning false directly.
                return super.equals(obj);
            }
            SpeedWeight other = (SpeedWeight) obj;
            boolean flag = true;
            boolean flag1;
            // Presence must match field by field before values count: two messages with speed
            // 1.0f, where only one has weight set, compare unequal. Values are compared as bit
            // patterns, so NaN equals NaN but 0.0f and -0.0f differ.
            if (hasSpeed() == other.hasSpeed())
            {
                flag1 = true;
            }
            else
            {
                flag1 = false;
            }
            if (hasSpeed())
            {
                flag1 = flag1 && Float.floatToIntBits(getSpeed()) == Float.floatToIntBits(other.getSpeed());
            }
            if (flag1 && hasWeight() == other.hasWeight())
            {
                flag1 = flag;
            }
            else
            {
                flag1 = false;
            }
            if (hasWeight())
            {
                flag1 = flag1 && Float.floatToIntBits(getWeight()) == Float.floatToIntBits(other.getWeight());
            }
            if (!flag1)
            {
                return false;
            }
            // Unrecognized fields kept from parsing also take part, so two messages that differ
            // only in unknown data are unequal.
            return unknownFields.equals(other.unknownFields);
        }

        public SpeedWeight getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

        public Parser<SpeedWeight> getParserForType()
        {
            return PARSER;
        }

        public int getSerializedSize()
        {
            // memoizedSize is inherited and holds -1 until the first computation; the cached value
            // stays valid because a built message is not changed afterwards.
            int j = memoizedSize;
            if (j != -1)
            {
                return j;
            }
            j = 0;
            if ((bitField0_ & 1) == 1)
            {
                // A present float costs one tag byte plus four value bytes, so speed alone gives
                // 5, and both fields with no unknown fields give 10.
                j = 0 + CodedOutputStream.computeFloatSize(1, speed_);
            }
            int i = j;
            if ((bitField0_ & 2) == 2)
            {
                i = j + CodedOutputStream.computeFloatSize(2, weight_);
            }
            // Unknown fields are counted because writeTo writes them back out.
            i += unknownFields.getSerializedSize();
            memoizedSize = i;
            return i;
        }

        /**
         * Returns 0.0 when speed is unset, so only hasSpeed() tells an explicit 0.0 apart from
         * absence.
         */
        public float getSpeed()
        {
            return speed_;
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        public float getWeight()
        {
            return weight_;
        }

        public boolean hasSpeed()
        {
            return (bitField0_ & 1) == 1;
        }

        public boolean hasWeight()
        {
            return (bitField0_ & 2) == 2;
        }

        public int hashCode()
        {
            // Zero means not yet computed, so a hash that truly comes out as 0 is recomputed on
            // every call without changing the result.
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            // Mixing each field number in before its bits makes speed 2.5 with no weight hash
            // differently from weight 2.5 with no speed.
            int i = 779 + getDescriptor().hashCode();
            if (hasSpeed())
            {
                // For speed 1.0f, floatToIntBits gives 1065353216, which is added to (i * 37 + 1)
                // * 53.
                i = (i * 37 + 1) * 53 + Float.floatToIntBits(getSpeed());
            }
            if (hasWeight())
            {
                i = (i * 37 + 2) * 53 + Float.floatToIntBits(getWeight());
            }
            i = i * 29 + unknownFields.hashCode();
            memoizedHashCode = i;
            return i;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
        {
            // Shares the outer class's table, so the message and its Builder resolve reflective
            // field access through the same accessors.
            return SpeedWeightProtobuf.internal_static_mapquest_protobuf_SpeedWeight_fieldAccessorTable.ensureFieldAccessorsInitialized(SpeedWeight.class, Builder.class);
        }

        public final boolean isInitialized()
        {
            // The field starts at -1 and is only ever set to 1 here, so the first call stores 1
            // and returns true, and every later call returns true from the first branch.
            byte byte0 = memoizedIsInitialized;
            if (byte0 == 1)
            {
                return true;
            }
            if (byte0 == 0)
            {
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent)
        {
            return new Builder(builderparent);
        }

        public Builder toBuilder()
        {
            Builder builder;
            // Skips the merge for the default instance because it has no set fields or unknown
            // data to copy.
            if (this == DEFAULT_INSTANCE)
            {
                builder = new Builder();
            }
            else
            {
                builder = (new Builder()).mergeFrom(this);
            }
            return builder;
        }

        /**
         * Writes only the fields whose presence bits are set, in field-number order, then the
         * retained unknown fields unchanged, so data this class does not recognize survives a
         * parse-and-write round trip.
         */
        public void writeTo(CodedOutputStream codedoutputstream)
                throws IOException
        {
            if ((bitField0_ & 1) == 1)
            {
                codedoutputstream.writeFloat(1, speed_);
            }
            if ((bitField0_ & 2) == 2)
            {
                codedoutputstream.writeFloat(2, weight_);
            }
            unknownFields.writeTo(codedoutputstream);
        }

        /**
         * Shared by DEFAULT_INSTANCE and the stream constructor; it leaves bitField0_ at 0, so
         * nothing starts out present.
         */
        private SpeedWeight()
        {
            speed_ = 0.0F;
            weight_ = 0.0F;
            memoizedIsInitialized = -1;
        }

        /**
         * Reads tags until readTag returns 0 at the end of input, or until parseUnknownField
         * returns false; tags other than those of the two known fields are collected in builder1.
         */
        private SpeedWeight(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException
        {
            this();
            UnknownFieldSet.Builder builder1 = UnknownFieldSet.newBuilder();
            boolean flag = false;
            while (!flag)
            {
                try
                {
                    try
                    {
                        int j = codedinputstream.readTag();
                        // A zero tag falls through to the flag assignment below and ends the loop.
                        if (j != 0)
                        {
                            // tag 13: field 1 (speed), fixed32
                            if (j == 13)
                            {
                                // 13 is (1 << 3) | 5, and 21 is (2 << 3) | 5, where 5 is the
                                // 32-bit wire type; if a field appears twice, the later value
                                // overwrites the earlier one.
                                bitField0_ = bitField0_ | 1;
                                speed_ = codedinputstream.readFloat();
                                continue;
                            }
                            // tag 21: field 2 (weight), fixed32
                            if (j == 21)
                            {
                                bitField0_ = bitField0_ | 2;
                                weight_ = codedinputstream.readFloat();
                                continue;
                            }
                            // Any other tag is stored in builder1 so that writeTo can emit it
                            // again.
                            if (parseUnknownField(codedinputstream, builder1, extensionregistrylite, j))
                            {
                                continue;
                            }
                        }
                        flag = true;
                    }
                    catch (InvalidProtocolBufferException invalidprotocolbufferexception)
                    {
                        // Attaches this partly filled message so that Builder.mergeFrom can keep
                        // the fields read before the error.
                        invalidprotocolbufferexception.setUnfinishedMessage(this);
                        throw invalidprotocolbufferexception;
                    }
                    catch (IOException ioexception)
                    {
                        // A plain IOException is wrapped so that the constructor's only checked
                        // exception stays InvalidProtocolBufferException.
                        InvalidProtocolBufferException invalidprotocolbufferexception1 = new InvalidProtocolBufferException(ioexception);
                        invalidprotocolbufferexception1.setUnfinishedMessage(this);
                        throw invalidprotocolbufferexception1;
                    }
                }
                catch (Throwable throwable)
                {
                    // Runs on every failure path as well, so the unfinished message attached above
                    // also carries the unknown fields collected before the error.
                    unknownFields = builder1.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            unknownFields = builder1.build();
            makeExtensionsImmutable();
        }

        /**
         * Used by buildPartial; the caller then copies the values and presence bits straight into
         * the new instance.
         */
        private SpeedWeight(GeneratedMessageV3.Builder<?> builder)
        {
            super(builder);
            memoizedIsInitialized = -1;
        }

        /**
         * Mutable counterpart with its own values and presence bits; setters and clear methods
         * update them and call onChanged, and buildPartial copies them into a new SpeedWeight.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements SpeedWeightOrBuilder
        {

            private int bitField0_;
            private float speed_;
            private float weight_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return SpeedWeightProtobuf.internal_static_mapquest_protobuf_SpeedWeight_descriptor;
            }

            private void maybeForceBuilderInitialization()
            {
                boolean flag = SpeedWeight.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fielddescriptor, Object obj)
            {
                return super.addRepeatedField(fielddescriptor, obj);
            }

            /**
             * SpeedWeight.isInitialized always returns true, so the exception branch is never
             * taken and build gives the same result as buildPartial.
             */
            public SpeedWeight build()
            {
                SpeedWeight speedweight = buildPartial();
                if (!speedweight.isInitialized())
                {
                    throw newUninitializedMessageException((Message) speedweight);
                }
                else
                {
                    return speedweight;
                }
            }

            public SpeedWeight buildPartial()
            {
                // Values are copied every time, but presence bits only for fields set in the
                // builder; with only weight set, j ends as 2, speed_ is copied as 0.0 and
                // hasSpeed() is false on the result.
                SpeedWeight speedweight = new SpeedWeight(this);
                int j = bitField0_;
                int i = 0;
                if ((j & 1) == 1)
                {
                    i = 0 | 1;
                }
                speedweight.speed_ = speed_;
                j = i;
                if ((bitField0_ & 2) == 2)
                {
                    j = i | 2;
                }
                speedweight.weight_ = weight_;
                speedweight.bitField0_ = j;
                onBuilt();
                return speedweight;
            }

            public Builder clear()
            {
                super.clear();
                speed_ = 0.0F;
                // -2 has every bit set except bit 0, so it clears only the speed flag; -3 likewise
                // clears only the weight flag.
                bitField0_ = bitField0_ & -2;
                weight_ = 0.0F;
                bitField0_ = bitField0_ & -3;
                return this;
            }


            public Builder clearField(Descriptors.FieldDescriptor fielddescriptor)
            {
                return super.clearField(fielddescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofdescriptor)
            {
                return super.clearOneof(oneofdescriptor);
            }

            public Builder clearSpeed()
            {
                bitField0_ = bitField0_ & -2;
                speed_ = 0.0F;
                onChanged();
                return this;
            }

            public Builder clearWeight()
            {
                bitField0_ = bitField0_ & -3;
                weight_ = 0.0F;
                onChanged();
                return this;
            }

            public Builder clone()
            {
                return super.clone();
            }

            public SpeedWeight getDefaultInstanceForType()
            {
                return SpeedWeight.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return SpeedWeightProtobuf.internal_static_mapquest_protobuf_SpeedWeight_descriptor;
            }

            public float getSpeed()
            {
                return speed_;
            }

            public float getWeight()
            {
                return weight_;
            }

            public boolean hasSpeed()
            {
                return (bitField0_ & 1) == 1;
            }

            public boolean hasWeight()
            {
                return (bitField0_ & 2) == 2;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return SpeedWeightProtobuf.internal_static_mapquest_protobuf_SpeedWeight_fieldAccessorTable.ensureFieldAccessorsInitialized(SpeedWeight.class, Builder.class);
            }

            public final boolean isInitialized()
            {
                return true;
            }

            public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                    throws IOException
            {
                // Stays null unless parsing fails with an unfinished message attached, which tells
                // the catch block whether there is anything to salvage.
                SpeedWeight partial = null;
                SpeedWeight speedweight;
                try
                {
                    try
                    {
                        speedweight = SpeedWeight.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
                    }
                    catch (InvalidProtocolBufferException invalidprotocolbufferexception)
                    {
                        partial = (SpeedWeight) invalidprotocolbufferexception.getUnfinishedMessage();
                        // unwrapIOException rethrows the original IOException when the parse error
                        // had wrapped one.
                        throw invalidprotocolbufferexception.unwrapIOException();
                    }
                }
                catch (Throwable throwable)
                {
                    // keep whatever was read before the failure
                    if (partial != null)
                    {
                        // Fields read before the error are merged into this builder before the
                        // exception propagates, so the builder is left partly updated.
                        mergeFrom(partial);
                    }
                    throw throwable;
                }
                if (speedweight != null)
                {
                    mergeFrom(speedweight);
                }
                return this;
            }

            public Builder mergeFrom(Message message)
            {
                if (message instanceof SpeedWeight)
                {
                    return mergeFrom((SpeedWeight) message);
                } else
                {
                    super.mergeFrom(message);
                    return this;
                }
            }

            public Builder mergeFrom(SpeedWeight speedweight)
            {
                // The default instance has no set fields and no unknown data, so merging it would
                // change nothing.
                if (speedweight == SpeedWeight.getDefaultInstance())
                {
                    return this;
                }
                // Only fields present in the source overwrite this builder: a builder with speed 5
                // merged with a source that has only weight 2 ends with speed 5 and weight 2.
                if (speedweight.hasSpeed())
                {
                    setSpeed(speedweight.getSpeed());
                }
                if (speedweight.hasWeight())
                {
                    setWeight(speedweight.getWeight());
                }
                // Unknown fields are combined with any already held rather than replacing them.
                mergeUnknownFields(speedweight.unknownFields);
                onChanged();
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownfieldset)
            {
                return super.mergeUnknownFields(unknownfieldset);
            }

            public Builder setField(Descriptors.FieldDescriptor fielddescriptor, Object obj)
            {
                return super.setField(fielddescriptor, obj);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fielddescriptor, int i, Object obj)
            {
                return super.setRepeatedField(fielddescriptor, i, obj);
            }

            /**
             * The presence bit is set even for 0.0, so an explicit zero is still written out and
             * reported by hasSpeed().
             */
            public Builder setSpeed(float f)
            {
                bitField0_ = bitField0_ | 1;
                speed_ = f;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownfieldset)
            {
                return super.setUnknownFields(unknownfieldset);
            }

            public Builder setWeight(float f)
            {
                bitField0_ = bitField0_ | 2;
                weight_ = f;
                onChanged();
                return this;
            }

            /**
             * Private; callers obtain builders through newBuilder() or toBuilder().
             */
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderparent)
            {
                super(builderparent);
                maybeForceBuilderInitialization();
            }

        }

    }

    public interface SpeedWeightOrBuilder extends MessageOrBuilder
    {

        public abstract float getSpeed();

        public abstract float getWeight();

        public abstract boolean hasSpeed();

        public abstract boolean hasWeight();
    }

}
