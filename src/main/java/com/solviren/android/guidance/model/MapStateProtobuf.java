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

public final class MapStateProtobuf {
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_MapState_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_MapState_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] data = {
                "\n" +
                        "\u000eMapState.proto\u0012\u0011mapquest.protobuf\u001a\fLatLng.proto\"\u0090\u0001\n\bMapState\u0012\u000f\n\u0007mapName\u0018\u0001 \u0001(\t\u0012\u0014\n\fcoverageName\u0018\u0002 \u0001(\t\u0012)\n\u0006center\u0018\u0003 \u0001(\u000b2\u0019.mapquest.protobuf.LatLng\u0012\u0010\n\bmapWidth\u0018\u0004 \u0001(\u0001\u0012\u0011\n\tmapHeight\u0018\u0005 \u0001(\u0001\u0012\r\n\u0005scale\u0018\u0006 \u0001(\u0005B7\n#com.mapquest.android.guidance.modelB\u0010MapStateProtobuf"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                MapStateProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(data, new Descriptors.FileDescriptor[]{LatLngProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_MapState_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_MapState_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_MapState_descriptor, new String[]{"MapName", "CoverageName", "Center", "MapWidth", "MapHeight", "Scale"});
        LatLngProtobuf.getDescriptor();
    }

    private MapStateProtobuf() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface MapStateOrBuilder extends MessageOrBuilder {
        boolean hasMapName();

        String getMapName();

        ByteString getMapNameBytes();

        boolean hasCoverageName();

        String getCoverageName();

        ByteString getCoverageNameBytes();

        boolean hasCenter();

        LatLngProtobuf.LatLng getCenter();

        LatLngProtobuf.LatLngOrBuilder getCenterOrBuilder();

        boolean hasMapWidth();

        double getMapWidth();

        boolean hasMapHeight();

        double getMapHeight();

        boolean hasScale();

        int getScale();
    }

    public static final class MapState extends GeneratedMessageV3 implements MapStateOrBuilder {
        public static final int MAPNAME_FIELD_NUMBER = 1;
        public static final int COVERAGENAME_FIELD_NUMBER = 2;
        public static final int CENTER_FIELD_NUMBER = 3;
        public static final int MAPWIDTH_FIELD_NUMBER = 4;
        public static final int MAPHEIGHT_FIELD_NUMBER = 5;
        public static final int SCALE_FIELD_NUMBER = 6;
        private static final MapState DEFAULT_INSTANCE = new MapState();
        @Deprecated
        public static final Parser<MapState> PARSER = new AbstractParser<MapState>() {
            public MapState parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MapState(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        private volatile Object mapName_;
        private volatile Object coverageName_;
        private LatLngProtobuf.LatLng center_;
        private double mapWidth_;
        private double mapHeight_;
        private int scale_;
        private byte memoizedIsInitialized = -1;
        private MapState(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private MapState() {
            this.mapName_ = "";
            this.coverageName_ = "";
            this.mapWidth_ = 0.0D;
            this.mapHeight_ = 0.0D;
            this.scale_ = 0;
        }

        private MapState(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.t();
                    switch (tag) {
                        case 0:
                            done = true;
                            continue;
                        case 10:
                            ByteString bs = input.d();
                            this.bitField0_ |= 0x1;
                            this.mapName_ = bs;
                            continue;
                        case 18:
                            ByteString bs2 = input.d();
                            this.bitField0_ |= 0x2;
                            this.coverageName_ = bs2;
                            continue;
                        case 26:
                            LatLngProtobuf.LatLng.Builder subBuilder = null;
                            if ((this.bitField0_ & 0x4) == 4) {
                                subBuilder = this.center_.toBuilder();
                            }
                            this.center_ = input.a(LatLngProtobuf.LatLng.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.center_);
                                this.center_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 0x4;
                            continue;
                        case 33:
                            this.bitField0_ |= 0x8;
                            this.mapWidth_ = input.e();
                            continue;
                        case 41:
                            this.bitField0_ |= 0x10;
                            this.mapHeight_ = input.e();
                            continue;
                        case 48:
                            this.bitField0_ |= 0x20;
                            this.scale_ = input.j();
                            continue;
                    }
                    if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.a(this);
                throw e;
            } catch (IOException e2) {
                InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2);
                invalidProtocolBufferException.a(this);
                throw invalidProtocolBufferException;
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MapStateProtobuf.internal_static_mapquest_protobuf_MapState_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return MapStateProtobuf.internal_static_mapquest_protobuf_MapState_fieldAccessorTable.ensureFieldAccessorsInitialized(MapState.class, Builder.class);
        }

        public boolean hasMapName() {
            return (this.bitField0_ & 0x1) == 1;
        }

        public String getMapName() {
            Object ref = this.mapName_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;

            String s = bs.k();

            if (bs.c()) {
                this.mapName_ = s;
            }
            return s;
        }

        public ByteString getMapNameBytes() {
            Object ref = this.mapName_;
            if (ref instanceof String) {
                ByteString b = ByteString.a((String) ref);
                this.mapName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasCoverageName() {
            return (this.bitField0_ & 0x2) == 2;
        }

        public String getCoverageName() {
            Object ref = this.coverageName_;
            if (ref instanceof String) {
                return (String) ref;
            }

            ByteString bs = (ByteString) ref;

            String s = bs.k();

            if (bs.c()) {
                this.coverageName_ = s;
            }
            return s;
        }

        public ByteString getCoverageNameBytes() {
            Object ref = this.coverageName_;
            if (ref instanceof String) {
                ByteString b = ByteString.a((String) ref);
                this.coverageName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public boolean hasCenter() {
            return (this.bitField0_ & 0x4) == 4;
        }

        public LatLngProtobuf.LatLng getCenter() {
            return this.center_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.center_;
        }

        public LatLngProtobuf.LatLngOrBuilder getCenterOrBuilder() {
            return this.center_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.center_;
        }

        public boolean hasMapWidth() {
            return (this.bitField0_ & 0x8) == 8;
        }

        public double getMapWidth() {
            return this.mapWidth_;
        }

        public boolean hasMapHeight() {
            return (this.bitField0_ & 0x10) == 16;
        }

        public double getMapHeight() {
            return this.mapHeight_;
        }

        public boolean hasScale() {
            return (this.bitField0_ & 0x20) == 32;
        }

        public int getScale() {
            return this.scale_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1) {
                GeneratedMessageV3.writeString(output, 1, this.mapName_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                GeneratedMessageV3.writeString(output, 2, this.coverageName_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                output.a(3, getCenter());
            }
            if ((this.bitField0_ & 0x8) == 8) {
                output.a(4, this.mapWidth_);
            }
            if ((this.bitField0_ & 0x10) == 16) {
                output.a(5, this.mapHeight_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                output.c(6, this.scale_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                size += GeneratedMessageV3.computeStringSize(1, this.mapName_);
            }
            if ((this.bitField0_ & 0x2) == 2) {
                size += GeneratedMessageV3.computeStringSize(2, this.coverageName_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += CodedOutputStream.b(3, getCenter());
            }
            if ((this.bitField0_ & 0x8) == 8) {
                size += CodedOutputStream.b(4, this.mapWidth_);
            }
            if ((this.bitField0_ & 0x10) == 16) {
                size += CodedOutputStream.b(5, this.mapHeight_);
            }
            if ((this.bitField0_ & 0x20) == 32) {
                size += CodedOutputStream.i(6, this.scale_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof MapState)) {
                return super.equals(obj);
            }
            MapState other = (MapState) obj;

            boolean result = (hasMapName() == other.hasMapName());
            if (hasMapName()) {
                result = (result && getMapName().equals(other.getMapName()));
            }
            result = (result && hasCoverageName() == other.hasCoverageName());
            if (hasCoverageName()) {
                result = (result && getCoverageName().equals(other.getCoverageName()));
            }
            result = (result && hasCenter() == other.hasCenter());
            if (hasCenter()) {
                result = (result && getCenter().equals(other.getCenter()));
            }
            result = (result && hasMapWidth() == other.hasMapWidth());
            if (hasMapWidth()) {
                result = (result && Double.doubleToLongBits(getMapWidth()) == Double.doubleToLongBits(other.getMapWidth()));
            }
            result = (result && hasMapHeight() == other.hasMapHeight());
            if (hasMapHeight()) {
                result = (result && Double.doubleToLongBits(getMapHeight()) == Double.doubleToLongBits(other.getMapHeight()));
            }
            result = (result && hasScale() == other.hasScale());
            if (hasScale()) {
                result = (result && getScale() == other.getScale());
            }
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasMapName()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getMapName().hashCode();
            }
            if (hasCoverageName()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getCoverageName().hashCode();
            }
            if (hasCenter()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + getCenter().hashCode();
            }
            if (hasMapWidth()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.a(Double.doubleToLongBits(getMapWidth()));
            }
            if (hasMapHeight()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + Internal.a(Double.doubleToLongBits(getMapHeight()));
            }
            if (hasScale()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getScale();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static MapState parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data);
        }

        public static MapState parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MapState parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data);
        }

        public static MapState parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MapState parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data);
        }

        public static MapState parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (MapState) PARSER.parseFrom(data, extensionRegistry);
        }

        public static MapState parseFrom(InputStream input) throws IOException {
            return (MapState) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MapState parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MapState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static MapState parseDelimitedFrom(InputStream input) throws IOException {
            return (MapState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static MapState parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MapState) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static MapState parseFrom(CodedInputStream input) throws IOException {
            return (MapState) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static MapState parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (MapState) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(MapState prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static MapState getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MapState> parser() {
            return PARSER;
        }

        public Parser<MapState> getParserForType() {
            return PARSER;
        }

        public MapState getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MapStateProtobuf.MapStateOrBuilder {
            private int bitField0_;

            private Object mapName_ = "";

            private Object coverageName_ = "";

            private LatLngProtobuf.LatLng center_ = null;

            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> centerBuilder_;

            private double mapWidth_;

            private double mapHeight_;

            private int scale_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return MapStateProtobuf.internal_static_mapquest_protobuf_MapState_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return MapStateProtobuf.internal_static_mapquest_protobuf_MapState_fieldAccessorTable.ensureFieldAccessorsInitialized(MapState.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (MapState.alwaysUseFieldBuilders) {
                    getCenterFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.mapName_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.coverageName_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                if (this.centerBuilder_ == null) {
                    this.center_ = null;
                } else {
                    this.centerBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                this.mapWidth_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFF7;
                this.mapHeight_ = 0.0D;
                this.bitField0_ &= 0xFFFFFFEF;
                this.scale_ = 0;
                this.bitField0_ &= 0xFFFFFFDF;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MapStateProtobuf.internal_static_mapquest_protobuf_MapState_descriptor;
            }

            public MapState getDefaultInstanceForType() {
                return MapState.getDefaultInstance();
            }

            public MapState build() {
                MapState result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public MapState buildPartial() {
                MapState result = new MapState(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.mapName_ = this.mapName_;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.coverageName_ = this.coverageName_;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                if (this.centerBuilder_ == null) {
                    result.center_ = this.center_;
                } else {
                    result.center_ = (LatLngProtobuf.LatLng) this.centerBuilder_.build();
                }
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                result.mapWidth_ = this.mapWidth_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.mapHeight_ = this.mapHeight_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.scale_ = this.scale_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof MapState) {
                    return mergeFrom((MapState) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public boolean hasMapName() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            public String getMapName() {
                Object ref = this.mapName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.k();
                    if (bs.c())
                        this.mapName_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getMapNameBytes() {
                Object ref = this.mapName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    this.mapName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setMapName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.mapName_ = value;
                onChanged();
                return this;
            }

            public Builder clearMapName() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.mapName_ = MapState.getDefaultInstance().getMapName();
                onChanged();
                return this;
            }

            public Builder setMapNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.mapName_ = value;
                onChanged();
                return this;
            }

            public boolean hasCoverageName() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public String getCoverageName() {
                Object ref = this.coverageName_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.k();
                    if (bs.c())
                        this.coverageName_ = s;
                    return s;
                }
                return (String) ref;
            }

            public ByteString getCoverageNameBytes() {
                Object ref = this.coverageName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.a((String) ref);
                    this.coverageName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCoverageName(String value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x2;
                this.coverageName_ = value;
                onChanged();
                return this;
            }

            public Builder clearCoverageName() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.coverageName_ = MapState.getDefaultInstance().getCoverageName();
                onChanged();
                return this;
            }

            public Builder setCoverageNameBytes(ByteString value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x2;
                this.coverageName_ = value;
                onChanged();
                return this;
            }

            public boolean hasCenter() {
                return ((this.bitField0_ & 0x4) == 4);
            }

            public LatLngProtobuf.LatLng getCenter() {
                if (this.centerBuilder_ == null) {
                    return (this.center_ == null) ? LatLngProtobuf.LatLng.getDefaultInstance() : this.center_;
                }
                return (LatLngProtobuf.LatLng) this.centerBuilder_.getMessage();
            }

            public Builder setCenter(LatLngProtobuf.LatLng value) {
                if (this.centerBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    this.center_ = value;
                    onChanged();
                } else {
                    this.centerBuilder_.setMessage(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder setCenter(LatLngProtobuf.LatLng.Builder builderForValue) {
                if (this.centerBuilder_ == null) {
                    this.center_ = builderForValue.build();
                    onChanged();
                } else {
                    this.centerBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder mergeCenter(LatLngProtobuf.LatLng value) {
                if (this.centerBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) == 4 && this.center_ != null && this.center_ != LatLngProtobuf.LatLng.getDefaultInstance()) {
                        this.center_ = LatLngProtobuf.LatLng.newBuilder(this.center_).mergeFrom(value).buildPartial();
                    } else {
                        this.center_ = value;
                    }
                    onChanged();
                } else {
                    this.centerBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 0x4;
                return this;
            }

            public Builder clearCenter() {
                if (this.centerBuilder_ == null) {
                    this.center_ = null;
                    onChanged();
                } else {
                    this.centerBuilder_.clear();
                }
                this.bitField0_ &= 0xFFFFFFFB;
                return this;
            }

            public LatLngProtobuf.LatLng.Builder getCenterBuilder() {
                this.bitField0_ |= 0x4;
                onChanged();
                return (LatLngProtobuf.LatLng.Builder) getCenterFieldBuilder().getBuilder();
            }

            public LatLngProtobuf.LatLngOrBuilder getCenterOrBuilder() {
                if (this.centerBuilder_ != null) {
                    return (LatLngProtobuf.LatLngOrBuilder) this.centerBuilder_.getMessageOrBuilder();
                }
                return (this.center_ == null) ? LatLngProtobuf.LatLng.getDefaultInstance() : this.center_;
            }

            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getCenterFieldBuilder() {
                if (this.centerBuilder_ == null) {
                    this.centerBuilder_ = new SingleFieldBuilderV3(getCenter(), getParentForChildren(), isClean());
                    this.center_ = null;
                }
                return this.centerBuilder_;
            }

            public boolean hasMapWidth() {
                return ((this.bitField0_ & 0x8) == 8);
            }

            public double getMapWidth() {
                return this.mapWidth_;
            }

            public Builder setMapWidth(double value) {
                this.bitField0_ |= 0x8;
                this.mapWidth_ = value;
                onChanged();
                return this;
            }

            public Builder clearMapWidth() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.mapWidth_ = 0.0D;
                onChanged();
                return this;
            }

            public boolean hasMapHeight() {
                return ((this.bitField0_ & 0x10) == 16);
            }

            public double getMapHeight() {
                return this.mapHeight_;
            }

            public Builder setMapHeight(double value) {
                this.bitField0_ |= 0x10;
                this.mapHeight_ = value;
                onChanged();
                return this;
            }

            public Builder clearMapHeight() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.mapHeight_ = 0.0D;
                onChanged();
                return this;
            }

            public boolean hasScale() {
                return ((this.bitField0_ & 0x20) == 32);
            }

            public int getScale() {
                return this.scale_;
            }

            public Builder setScale(int value) {
                this.bitField0_ |= 0x20;
                this.scale_ = value;
                onChanged();
                return this;
            }

            public Builder clearScale() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.scale_ = 0;
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(MapState other) {
                if (other == MapState.getDefaultInstance())
                    return this;
                if (other.hasMapName()) {
                    this.bitField0_ |= 0x1;
                    this.mapName_ = other.mapName_;
                    onChanged();
                }
                if (other.hasCoverageName()) {
                    this.bitField0_ |= 0x2;
                    this.coverageName_ = other.coverageName_;
                    onChanged();
                }
                if (other.hasCenter()) {
                    mergeCenter(other.getCenter());
                }
                if (other.hasMapWidth()) {
                    setMapWidth(other.getMapWidth());
                }
                if (other.hasMapHeight()) {
                    setMapHeight(other.getMapHeight());
                }
                if (other.hasScale()) {
                    setScale(other.getScale());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MapState parsedMessage = null;
                try {
                    parsedMessage = (MapState) MapState.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MapState) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
