package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RouteControlPointProtobuf {

    private static final com.google.protobuf.Descriptors.Descriptor internal_static_mapquest_protobuf_RouteControlPoint_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_RouteControlPoint_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
            "\n\u0017RouteControlPoint.proto\u0012\u0011mapquest.protobuf\u001a\fLatL" +
            "ng.proto\"X\n\u0011RouteControlPoint\u0012%\n\u0002ll\u0018\u0001 \u0001" +
            "(\u000b2\u0019.mapquest.protobuf.LatLng\u0012\f\n\u0004bias\u0018\u0002 \u0001" +
            "(\u0001\u0012\u000e\n\u0006radius\u0018\u0003 \u0001(\u0001B@\n#com.mapquest.a" +
            "ndroid.guidance.modelB\u0019RouteControlPointProtobuf"
        };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
			public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                    LatLngProtobuf.getDescriptor(),
                }, assigner);

        internal_static_mapquest_protobuf_RouteControlPoint_descriptor =
                getDescriptor().getMessageTypes().get(0);

        internal_static_mapquest_protobuf_RouteControlPoint_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_RouteControlPoint_descriptor,
                new String[]{"Ll", "Bias", "Radius",});

        LatLngProtobuf.getDescriptor();
    }

    private RouteControlPointProtobuf() {
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class RouteControlPoint extends
            GeneratedMessageV3 implements
            RouteControlPointOrBuilder {
        public static final int LL_FIELD_NUMBER = 1;
        public static final int BIAS_FIELD_NUMBER = 2;
        public static final int RADIUS_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;
        private static final RouteControlPoint DEFAULT_INSTANCE = new RouteControlPoint();

        @Deprecated
        public static final Parser<RouteControlPoint> PARSER =
                new AbstractParser<RouteControlPoint>() {
                    @Override
					public RouteControlPoint parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RouteControlPoint(input, extensionRegistry);
                    }
                };
        private int bitField0_;
        private LatLngProtobuf.LatLng ll_;
        private double bias_;
        private double radius_;
        private byte memoizedIsInitialized = -1;

        private RouteControlPoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RouteControlPoint() {
            bias_ = 0;
            radius_ = 0;
        }

        private RouteControlPoint(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                    com.google.protobuf.UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.t();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            LatLngProtobuf.LatLng.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                                subBuilder = ll_.toBuilder();
                            }
                            ll_ =
                                    input
                                            .a(LatLngProtobuf.LatLng.PARSER,
                                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(ll_);
                                ll_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 17: {
                            bitField0_ |= 0x00000002;
                            bias_ = input.e();
                            break;
                        }
                        case 25: {
                            bitField0_ |= 0x00000004;
                            radius_ = input.e();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.a(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .a(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static RouteControlPoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RouteControlPointProtobuf.internal_static_mapquest_protobuf_RouteControlPoint_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RouteControlPoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static RouteControlPoint parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RouteControlPoint parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RouteControlPoint parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteControlPoint parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteControlPoint parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteControlPoint parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteControlPoint parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteControlPoint parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteControlPoint parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RouteControlPoint parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RouteControlPoint parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RouteControlPoint parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Parser<RouteControlPoint> parser() {
            return PARSER;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RouteControlPoint)) {
                return super.equals(obj);
            }
            RouteControlPoint other = (RouteControlPoint) obj;

            boolean result = true;
            result = result && (hasLl() == other.hasLl());
            if (hasLl()) {
                result = result && getLl().equals(other.getLl());
            }
            result = result && (hasBias() == other.hasBias());
            if (hasBias()) {
                result = result && (Double.doubleToLongBits(getBias()) == Double
                        .doubleToLongBits(other.getBias()));
            }
            result = result && (hasRadius() == other.hasRadius());
            if (hasRadius()) {
                result = result && (Double.doubleToLongBits(getRadius()) == Double
                        .doubleToLongBits(other.getRadius()));
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public double getBias() {
            return bias_;
        }

        @Override
        public LatLngProtobuf.LatLng getLl() {
            return ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
        }

        @Override
        public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
            return ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
        }

        @Override
        public Parser<RouteControlPoint> getParserForType() {
            return PARSER;
        }

        @Override
        public double getRadius() {
            return radius_;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .b(1, getLl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .b(2, bias_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .b(3, radius_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public boolean hasBias() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public boolean hasLl() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public boolean hasRadius() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasLl()) {
                hash = (37 * hash) + LL_FIELD_NUMBER;
                hash = (53 * hash) + getLl().hashCode();
            }
            if (hasBias()) {
                hash = (37 * hash) + BIAS_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .a(Double.doubleToLongBits(getBias()));
            }
            if (hasRadius()) {
                hash = (37 * hash) + RADIUS_FIELD_NUMBER;
                hash = (53 * hash) + Internal
                        .a(Double.doubleToLongBits(getRadius()));
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RouteControlPointProtobuf.internal_static_mapquest_protobuf_RouteControlPoint_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RouteControlPoint.class,
                            Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, getLl());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, bias_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, radius_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public RouteControlPoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                RouteControlPointOrBuilder {
            private int bitField0_;
            private LatLngProtobuf.LatLng ll_ = null;
            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> llBuilder_;
            private double bias_;
            private double radius_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RouteControlPointProtobuf.internal_static_mapquest_protobuf_RouteControlPoint_descriptor;
            }

            @Override
            public Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public RouteControlPoint build() {
                RouteControlPoint result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RouteControlPoint buildPartial() {
                RouteControlPoint result =
                        new RouteControlPoint(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                if (llBuilder_ == null) {
                    result.ll_ = ll_;
                } else {
                    result.ll_ = llBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.bias_ = bias_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.radius_ = radius_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                if (llBuilder_ == null) {
                    ll_ = null;
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                bias_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                radius_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clearBias() {
                bitField0_ = (bitField0_ & ~0x00000002);
                bias_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearLl() {
                if (llBuilder_ == null) {
                    ll_ = null;
                    onChanged();
                } else {
                    llBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            @Override
            public Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder clearRadius() {
                bitField0_ = (bitField0_ & ~0x00000004);
                radius_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public double getBias() {
                return bias_;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RouteControlPointProtobuf.internal_static_mapquest_protobuf_RouteControlPoint_descriptor;
            }

            @Override
            public LatLngProtobuf.LatLng getLl() {
                if (llBuilder_ == null) {
                    return ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
                } else {
                    return llBuilder_.getMessage();
                }
            }

            public LatLngProtobuf.LatLng.Builder getLlBuilder() {
                bitField0_ |= 0x00000001;
                onChanged();
                return getLlFieldBuilder().getBuilder();
            }

            @Override
            public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
                if (llBuilder_ != null) {
                    return llBuilder_.getMessageOrBuilder();
                } else {
                    return ll_ == null ?
                            LatLngProtobuf.LatLng.getDefaultInstance() : ll_;
                }
            }

            @Override
            public double getRadius() {
                return radius_;
            }

            @Override
            public boolean hasBias() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public boolean hasLl() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public boolean hasRadius() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return RouteControlPointProtobuf.internal_static_mapquest_protobuf_RouteControlPoint_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(RouteControlPoint.class,
                                Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof RouteControlPoint) {
                    return mergeFrom((RouteControlPoint) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RouteControlPoint parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RouteControlPoint) e
                            .a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder mergeFrom(RouteControlPoint other) {
                if (other == RouteControlPoint.getDefaultInstance()) {
                    return this;
                }
                if (other.hasLl()) {
                    mergeLl(other.getLl());
                }
                if (other.hasBias()) {
                    setBias(other.getBias());
                }
                if (other.hasRadius()) {
                    setRadius(other.getRadius());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeLl(LatLngProtobuf.LatLng value) {
                if (llBuilder_ == null) {
                    if (((bitField0_ & 0x00000001) == 0x00000001) && ll_ != null && ll_ != LatLngProtobuf.LatLng.getDefaultInstance()) {
                        ll_ =
                                LatLngProtobuf.LatLng.newBuilder(ll_).mergeFrom(value).buildPartial();
                    } else {
                        ll_ = value;
                    }
                    onChanged();
                } else {
                    llBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder setBias(double value) {
                bitField0_ |= 0x00000002;
                bias_ = value;
                onChanged();
                return this;
            }

            public Builder setLl(LatLngProtobuf.LatLng value) {
                if (llBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ll_ = value;
                    onChanged();
                } else {
                    llBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder setLl(
                    LatLngProtobuf.LatLng.Builder builderForValue) {
                if (llBuilder_ == null) {
                    ll_ = builderForValue.build();
                    onChanged();
                } else {
                    llBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000001;
                return this;
            }

            public Builder setRadius(double value) {
                bitField0_ |= 0x00000004;
                radius_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getLlFieldBuilder() {
                if (llBuilder_ == null) {
                    llBuilder_ =
                            new SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder>(getLl(),
                                    getParentForChildren(), isClean());
                    ll_ = null;
                }
                return llBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getLlFieldBuilder();
                }
            }
        }
    }

    public interface RouteControlPointOrBuilder
            extends
                MessageOrBuilder {
        double getBias();

        LatLngProtobuf.LatLng getLl();

        LatLngProtobuf.LatLngOrBuilder getLlOrBuilder();

        double getRadius();

        boolean hasBias();

        boolean hasLl();

        boolean hasRadius();
    }
}
