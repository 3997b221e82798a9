package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WaypointProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_Waypoint_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_Waypoint_fieldAccessorTable;

    public static final class Waypoint extends GeneratedMessageV3 implements WaypointOrBuilder {
        private static final Waypoint DEFAULT_INSTANCE;

        @Deprecated
        public static final Parser<Waypoint> PARSER;
        private static final long serialVersionUID = 0L;
        public static final int DATA_FIELD_NUMBER = 9;
        public static final int DISTANCE_FIELD_NUMBER = 4;
        public static final int INTERSECTINGLINKID_FIELD_NUMBER = 10;
        public static final int LEGINDEX_FIELD_NUMBER = 5;
        public static final int LINKINDEX_FIELD_NUMBER = 7;
        public static final int LL_FIELD_NUMBER = 2;
        public static final int MANEUVERINDEX_FIELD_NUMBER = 6;
        public static final int MANEUVERSHAPEINDEX_FIELD_NUMBER = 8;
        public static final int TIME_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int bitField0_;
        private volatile Object data_;
        private float distance_;
        private int intersectingLinkID_;
        private int legIndex_;
        private int linkIndex_;
        private LatLngProtobuf.LatLng ll_;
        private int maneuverIndex_;
        private int maneuverShapeIndex_;
        private byte memoizedIsInitialized = -1;
        private int time_;
        private int type_;

        public enum WaypointType implements ProtocolMessageEnum {
            INVALID(0),
            STOP_LOCATION(1),
            VIA_LOCATION(2),
            TIME_DISTANCE(3),
            DIVIDED_ROUTE(4),
            INTERSECTING_LINK(5),
            INTERSECTING_ROUTABLE_LINK(6),
            INTERSECTING_EXIT(7),
            INTERSECTING_REST_AREA(8);
            
            public static final int DIVIDED_ROUTE_VALUE = 4;
            public static final int INTERSECTING_EXIT_VALUE = 7;
            public static final int INTERSECTING_LINK_VALUE = 5;
            public static final int INTERSECTING_REST_AREA_VALUE = 8;
            public static final int INTERSECTING_ROUTABLE_LINK_VALUE = 6;
            public static final int INVALID_VALUE = 0;
            public static final int STOP_LOCATION_VALUE = 1;
            public static final int TIME_DISTANCE_VALUE = 3;
            public static final int VIA_LOCATION_VALUE = 2;
            private static final Internal.EnumLiteMap<WaypointType> internalValueMap;
            private static final WaypointType[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<WaypointType>() {
                    public WaypointType findValueByNumber(int number) {
                        return WaypointType.forNumber(number);
                    }
                };
                VALUES = values();
            }

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static WaypointType valueOf(int value) {
                return forNumber(value);
            }

            public static WaypointType forNumber(int value) {
                switch (value) {
                    case 0:
                        return INVALID;
                    case 1:
                        return STOP_LOCATION;
                    case 2:
                        return VIA_LOCATION;
                    case 3:
                        return TIME_DISTANCE;
                    case 4:
                        return DIVIDED_ROUTE;
                    case 5:
                        return INTERSECTING_LINK;
                    case 6:
                        return INTERSECTING_ROUTABLE_LINK;
                    case 7:
                        return INTERSECTING_EXIT;
                    case 8:
                        return INTERSECTING_REST_AREA;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<WaypointType> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) Waypoint.getDescriptor().getEnumTypes().get(0);
            }

            public static WaypointType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private WaypointType(int value) {
                this.value = value;
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements WaypointOrBuilder {
            private int bitField0_;
            private Object data_;
            private float distance_;
            private int intersectingLinkID_;
            private int legIndex_;
            private int linkIndex_;
            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> llBuilder_;
            private LatLngProtobuf.LatLng ll_;
            private int maneuverIndex_;
            private int maneuverShapeIndex_;
            private int time_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WaypointProtobuf.internal_static_mapquest_protobuf_Waypoint_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WaypointProtobuf.internal_static_mapquest_protobuf_Waypoint_fieldAccessorTable.ensureFieldAccessorsInitialized(Waypoint.class, Builder.class);
            }

            private Builder() {
                this.type_ = 0;
                this.ll_ = null;
                this.data_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.type_ = 0;
                this.ll_ = null;
                this.data_ = "";
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (Waypoint.alwaysUseFieldBuilders) {
                    getLlFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.type_ = 0;
                this.bitField0_ &= -2;
                if (this.llBuilder_ == null) {
                    this.ll_ = null;
                } else {
                    this.llBuilder_.clear();
                }
                this.bitField0_ &= -3;
                this.time_ = 0;
                this.bitField0_ &= -5;
                this.distance_ = 0.0f;
                this.bitField0_ &= -9;
                this.legIndex_ = 0;
                this.bitField0_ &= -17;
                this.maneuverIndex_ = 0;
                this.bitField0_ &= -33;
                this.linkIndex_ = 0;
                this.bitField0_ &= -65;
                this.maneuverShapeIndex_ = 0;
                this.bitField0_ &= -129;
                this.data_ = "";
                this.bitField0_ &= -257;
                this.intersectingLinkID_ = 0;
                this.bitField0_ &= -513;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return WaypointProtobuf.internal_static_mapquest_protobuf_Waypoint_descriptor;
            }

            public Waypoint getDefaultInstanceForType() {
                return Waypoint.getDefaultInstance();
            }

            public Waypoint build() {
                Waypoint result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public Waypoint buildPartial() {
                Waypoint result = new Waypoint(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.type_ = this.type_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                if (this.llBuilder_ == null) {
                    result.ll_ = this.ll_;
                } else {
                    result.ll_ = (LatLngProtobuf.LatLng) this.llBuilder_.build();
                }
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.time_ = this.time_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.distance_ = this.distance_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }
                result.legIndex_ = this.legIndex_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }
                result.maneuverIndex_ = this.maneuverIndex_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }
                result.linkIndex_ = this.linkIndex_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }
                result.maneuverShapeIndex_ = this.maneuverShapeIndex_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }
                result.data_ = this.data_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }
                result.intersectingLinkID_ = this.intersectingLinkID_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public AbstractMessageLite.Builder clone_2() {
                return clone();
            }

            @Override
            public MessageLite.Builder clone_3() {
                return clone();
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

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Waypoint) {
                    return mergeFrom((Waypoint) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Waypoint other) {
                if (other == Waypoint.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    setType(other.getType());
                }
                if (other.hasLl()) {
                    mergeLl(other.getLl());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasDistance()) {
                    setDistance(other.getDistance());
                }
                if (other.hasLegIndex()) {
                    setLegIndex(other.getLegIndex());
                }
                if (other.hasManeuverIndex()) {
                    setManeuverIndex(other.getManeuverIndex());
                }
                if (other.hasLinkIndex()) {
                    setLinkIndex(other.getLinkIndex());
                }
                if (other.hasManeuverShapeIndex()) {
                    setManeuverShapeIndex(other.getManeuverShapeIndex());
                }
                if (other.hasData()) {
                    this.bitField0_ |= 256;
                    this.data_ = other.data_;
                    onChanged();
                }
                if (other.hasIntersectingLinkID()) {
                    setIntersectingLinkID(other.getIntersectingLinkID());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            @Override
            public MessageLite.Builder mergeFrom_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return mergeFrom(input, extensionRegistry);
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Waypoint waypoint = null;
                Waypoint parsedMessage;
                try {
                    try {
                        parsedMessage = Waypoint.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        waypoint = (Waypoint) e.a();
                        throw e.b();
                    }
                } catch (Throwable th) {
                    // Keep whatever was parsed before the failure
                    if (waypoint != null) {
                        mergeFrom(waypoint);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            public WaypointType getType() {
                WaypointType result = WaypointType.valueOf(this.type_);
                return result == null ? WaypointType.INVALID : result;
            }

            public Builder setType(WaypointType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 0;
                onChanged();
                return this;
            }

            public boolean hasLl() {
                return (this.bitField0_ & 2) == 2;
            }

            public LatLngProtobuf.LatLng getLl() {
                if (this.llBuilder_ == null) {
                    return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
                } else {
                    return (LatLngProtobuf.LatLng) this.llBuilder_.getMessage();
                }
            }

            public Builder setLl(LatLngProtobuf.LatLng value) {
                if (this.llBuilder_ != null) {
                    this.llBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ll_ = value;
                    onChanged();
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder setLl(LatLngProtobuf.LatLng.Builder builderForValue) {
                if (this.llBuilder_ == null) {
                    this.ll_ = builderForValue.build();
                    onChanged();
                } else {
                    this.llBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder mergeLl(LatLngProtobuf.LatLng value) {
                if (this.llBuilder_ == null) {
                    if ((this.bitField0_ & 2) != 2 || this.ll_ == null || this.ll_ == LatLngProtobuf.LatLng.getDefaultInstance()) {
                        this.ll_ = value;
                    } else {
                        this.ll_ = LatLngProtobuf.LatLng.newBuilder(this.ll_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.llBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 2;
                return this;
            }

            public Builder clearLl() {
                if (this.llBuilder_ == null) {
                    this.ll_ = null;
                    onChanged();
                } else {
                    this.llBuilder_.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            public LatLngProtobuf.LatLng.Builder getLlBuilder() {
                this.bitField0_ |= 2;
                onChanged();
                return (LatLngProtobuf.LatLng.Builder) getLlFieldBuilder().getBuilder();
            }

            public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
                if (this.llBuilder_ != null) {
                    return (LatLngProtobuf.LatLngOrBuilder) this.llBuilder_.getMessageOrBuilder();
                }
                return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
            }

            private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getLlFieldBuilder() {
                if (this.llBuilder_ == null) {
                    this.llBuilder_ = new SingleFieldBuilderV3(getLl(), getParentForChildren(), isClean());
                    this.ll_ = null;
                }
                return this.llBuilder_;
            }

            public boolean hasTime() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getTime() {
                return this.time_;
            }

            public Builder setTime(int value) {
                this.bitField0_ |= 4;
                this.time_ = value;
                onChanged();
                return this;
            }

            public Builder clearTime() {
                this.bitField0_ &= -5;
                this.time_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDistance() {
                return (this.bitField0_ & 8) == 8;
            }

            public float getDistance() {
                return this.distance_;
            }

            public Builder setDistance(float value) {
                this.bitField0_ |= 8;
                this.distance_ = value;
                onChanged();
                return this;
            }

            public Builder clearDistance() {
                this.bitField0_ &= -9;
                this.distance_ = 0.0f;
                onChanged();
                return this;
            }

            public boolean hasLegIndex() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getLegIndex() {
                return this.legIndex_;
            }

            public Builder setLegIndex(int value) {
                this.bitField0_ |= 16;
                this.legIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearLegIndex() {
                this.bitField0_ &= -17;
                this.legIndex_ = 0;
                onChanged();
                return this;
            }

            public boolean hasManeuverIndex() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getManeuverIndex() {
                return this.maneuverIndex_;
            }

            public Builder setManeuverIndex(int value) {
                this.bitField0_ |= 32;
                this.maneuverIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearManeuverIndex() {
                this.bitField0_ &= -33;
                this.maneuverIndex_ = 0;
                onChanged();
                return this;
            }

            public boolean hasLinkIndex() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getLinkIndex() {
                return this.linkIndex_;
            }

            public Builder setLinkIndex(int value) {
                this.bitField0_ |= 64;
                this.linkIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearLinkIndex() {
                this.bitField0_ &= -65;
                this.linkIndex_ = 0;
                onChanged();
                return this;
            }

            public boolean hasManeuverShapeIndex() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getManeuverShapeIndex() {
                return this.maneuverShapeIndex_;
            }

            public Builder setManeuverShapeIndex(int value) {
                this.bitField0_ |= 128;
                this.maneuverShapeIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearManeuverShapeIndex() {
                this.bitField0_ &= -129;
                this.maneuverShapeIndex_ = 0;
                onChanged();
                return this;
            }

            public boolean hasData() {
                return (this.bitField0_ & 256) == 256;
            }

            public String getData() {
                Object ref = this.data_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.k();
                if (!bs.c()) {
                    return s;
                }
                this.data_ = s;
                return s;
            }

            public ByteString getDataBytes() {
                Object ref = this.data_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.data_ = b;
                return b;
            }

            public Builder setData(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.data_ = value;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.bitField0_ &= -257;
                this.data_ = Waypoint.getDefaultInstance().getData();
                onChanged();
                return this;
            }

            public Builder setDataBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 256;
                this.data_ = value;
                onChanged();
                return this;
            }

            public boolean hasIntersectingLinkID() {
                return (this.bitField0_ & 512) == 512;
            }

            public int getIntersectingLinkID() {
                return this.intersectingLinkID_;
            }

            public Builder setIntersectingLinkID(int value) {
                this.bitField0_ |= 512;
                this.intersectingLinkID_ = value;
                onChanged();
                return this;
            }

            public Builder clearIntersectingLinkID() {
                this.bitField0_ &= -513;
                this.intersectingLinkID_ = 0;
                onChanged();
                return this;
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Waypoint prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static Waypoint getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Waypoint> parser() {
            return PARSER;
        }

        public Parser<Waypoint> getParserForType() {
            return PARSER;
        }

        public Waypoint getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        private Waypoint(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Waypoint() {
            this.type_ = 0;
            this.time_ = 0;
            this.distance_ = 0.0f;
            this.legIndex_ = 0;
            this.maneuverIndex_ = 0;
            this.linkIndex_ = 0;
            this.maneuverShapeIndex_ = 0;
            this.data_ = "";
            this.intersectingLinkID_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private Waypoint(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        LatLngProtobuf.LatLng.Builder subBuilder;
                        int tag = input.t();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                int rawValue = input.f();
                                if (WaypointType.valueOf(rawValue) == null) {
                                    unknownFields.mergeVarintField(1, rawValue);
                                    break;
                                } else {
                                    this.bitField0_ |= 1;
                                    this.type_ = rawValue;
                                    break;
                                }
                            case 18:
                                subBuilder = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder = this.ll_.toBuilder();
                                }
                                this.ll_ = (LatLngProtobuf.LatLng) input.a(LatLngProtobuf.LatLng.PARSER, extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.ll_);
                                    this.ll_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.time_ = input.j();
                                break;
                            case 37:
                                this.bitField0_ |= 8;
                                this.distance_ = input.i();
                                break;
                            case 40:
                                this.bitField0_ |= 16;
                                this.legIndex_ = input.u();
                                break;
                            case 48:
                                this.bitField0_ |= 32;
                                this.maneuverIndex_ = input.u();
                                break;
                            case 56:
                                this.bitField0_ |= 64;
                                this.linkIndex_ = input.u();
                                break;
                            case 64:
                                this.bitField0_ |= 128;
                                this.maneuverShapeIndex_ = input.u();
                                break;
                            case 74:
                                ByteString bs = input.d();
                                this.bitField0_ |= 256;
                                this.data_ = bs;
                                break;
                            case 80:
                                this.bitField0_ |= 512;
                                this.intersectingLinkID_ = input.u();
                                break;
                            default:
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.a(this);
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                        wrapped.a(this);
                        throw wrapped;
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WaypointProtobuf.internal_static_mapquest_protobuf_Waypoint_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WaypointProtobuf.internal_static_mapquest_protobuf_Waypoint_fieldAccessorTable.ensureFieldAccessorsInitialized(Waypoint.class, Builder.class);
        }

        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        public WaypointType getType() {
            WaypointType result = WaypointType.valueOf(this.type_);
            return result == null ? WaypointType.INVALID : result;
        }

        public boolean hasLl() {
            return (this.bitField0_ & 2) == 2;
        }

        public LatLngProtobuf.LatLng getLl() {
            return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
        }

        public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
            return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
        }

        public boolean hasTime() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getTime() {
            return this.time_;
        }

        public boolean hasDistance() {
            return (this.bitField0_ & 8) == 8;
        }

        public float getDistance() {
            return this.distance_;
        }

        public boolean hasLegIndex() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getLegIndex() {
            return this.legIndex_;
        }

        public boolean hasManeuverIndex() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getManeuverIndex() {
            return this.maneuverIndex_;
        }

        public boolean hasLinkIndex() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getLinkIndex() {
            return this.linkIndex_;
        }

        public boolean hasManeuverShapeIndex() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getManeuverShapeIndex() {
            return this.maneuverShapeIndex_;
        }

        public boolean hasData() {
            return (this.bitField0_ & 256) == 256;
        }

        public String getData() {
            Object ref = this.data_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.k();
            if (bs.c()) {
                this.data_ = s;
            }
            return s;
        }

        public ByteString getDataBytes() {
            Object ref = this.data_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.data_ = b;
            return b;
        }

        public boolean hasIntersectingLinkID() {
            return (this.bitField0_ & 512) == 512;
        }

        public int getIntersectingLinkID() {
            return this.intersectingLinkID_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, getLl());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.c(3, this.time_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.distance_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.f(5, this.legIndex_);
            }
            if ((this.bitField0_ & 32) == 32) {
                output.f(6, this.maneuverIndex_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.f(7, this.linkIndex_);
            }
            if ((this.bitField0_ & 128) == 128) {
                output.f(8, this.maneuverShapeIndex_);
            }
            if ((this.bitField0_ & 256) == 256) {
                GeneratedMessageV3.writeString(output, 9, this.data_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.f(10, this.intersectingLinkID_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.g(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.b(2, getLl());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.i(3, this.time_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.b(4, this.distance_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.k(5, this.legIndex_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.k(6, this.maneuverIndex_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.k(7, this.linkIndex_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += CodedOutputStream.k(8, this.maneuverShapeIndex_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += computeStringSize(9, this.data_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size += CodedOutputStream.k(10, this.intersectingLinkID_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            boolean result;
            boolean z = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Waypoint)) {
                return super.equals(obj);
            }
            Waypoint other = (Waypoint) obj;
            if (hasType() != other.hasType()) {
                result = false;
            } else {
                result = true;
            }
            if (hasType()) {
                if (result && this.type_ == other.type_) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasLl() != other.hasLl()) {
                z = false;
            }
            result = result && z;
            if (hasLl()) {
                if (result && getLl().equals(other.getLl())) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasTime() != other.hasTime()) {
                z = false;
            }
            result = result && z;
            if (hasTime()) {
                if (result && getTime() == other.getTime()) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasDistance() != other.hasDistance()) {
                z = false;
            }
            result = result && z;
            if (hasDistance()) {
                if (!(result && Float.floatToIntBits(getDistance()) == Float.floatToIntBits(other.getDistance()))) {
                    z = false;
                }
                result = z;
            }
            if (hasLegIndex() != other.hasLegIndex()) {
                z = false;
            }
            result = result && z;
            if (hasLegIndex()) {
                if (result && getLegIndex() == other.getLegIndex()) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasManeuverIndex() != other.hasManeuverIndex()) {
                z = false;
            }
            result = result && z;
            if (hasManeuverIndex()) {
                if (result && getManeuverIndex() == other.getManeuverIndex()) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasLinkIndex() != other.hasLinkIndex()) {
                z = false;
            }
            result = result && z;
            if (hasLinkIndex()) {
                if (result && getLinkIndex() == other.getLinkIndex()) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasManeuverShapeIndex() != other.hasManeuverShapeIndex()) {
                z = false;
            }
            result = result && z;
            if (hasManeuverShapeIndex()) {
                if (result && getManeuverShapeIndex() == other.getManeuverShapeIndex()) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasData() != other.hasData()) {
                z = false;
            }
            result = result && z;
            if (hasData()) {
                if (result && getData().equals(other.getData())) {
                    z = true;
                } else {
                    z = false;
                }
                result = z;
            }
            if (hasIntersectingLinkID() != other.hasIntersectingLinkID()) {
                z = false;
            }
            result = result && z;
            if (hasIntersectingLinkID()) {
                if (!(result && getIntersectingLinkID() == other.getIntersectingLinkID())) {
                    z = false;
                }
                result = z;
            }
            if (!result || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (hasType()) {
                hash = (((hash * 37) + 1) * 53) + this.type_;
            }
            if (hasLl()) {
                hash = (((hash * 37) + 2) * 53) + getLl().hashCode();
            }
            if (hasTime()) {
                hash = (((hash * 37) + 3) * 53) + getTime();
            }
            if (hasDistance()) {
                hash = (((hash * 37) + 4) * 53) + Float.floatToIntBits(getDistance());
            }
            if (hasLegIndex()) {
                hash = (((hash * 37) + 5) * 53) + getLegIndex();
            }
            if (hasManeuverIndex()) {
                hash = (((hash * 37) + 6) * 53) + getManeuverIndex();
            }
            if (hasLinkIndex()) {
                hash = (((hash * 37) + 7) * 53) + getLinkIndex();
            }
            if (hasManeuverShapeIndex()) {
                hash = (((hash * 37) + 8) * 53) + getManeuverShapeIndex();
            }
            if (hasData()) {
                hash = (((hash * 37) + 9) * 53) + getData().hashCode();
            }
            if (hasIntersectingLinkID()) {
                hash = (((hash * 37) + 10) * 53) + getIntersectingLinkID();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Waypoint parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data);
        }

        public static Waypoint parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Waypoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data);
        }

        public static Waypoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Waypoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data);
        }

        public static Waypoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Waypoint) PARSER.parseFrom(data, extensionRegistry);
        }

        public static Waypoint parseFrom(InputStream input) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Waypoint parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Waypoint parseDelimitedFrom(InputStream input) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Waypoint parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Waypoint parseFrom(CodedInputStream input) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Waypoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Waypoint) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        static {
            DEFAULT_INSTANCE = new Waypoint();
            PARSER = new AbstractParser<Waypoint>() {
                public Waypoint parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new Waypoint(input, extensionRegistry);
                }
            };
        }
    }

    public static abstract interface WaypointOrBuilder extends MessageOrBuilder {
        public abstract String getData();

        public abstract ByteString getDataBytes();

        public abstract float getDistance();

        public abstract int getIntersectingLinkID();

        public abstract int getLegIndex();

        public abstract int getLinkIndex();

        public abstract LatLngProtobuf.LatLng getLl();

        public abstract LatLngProtobuf.LatLngOrBuilder getLlOrBuilder();

        public abstract int getManeuverIndex();

        public abstract int getManeuverShapeIndex();

        public abstract int getTime();

        public abstract WaypointProtobuf.Waypoint.WaypointType getType();

        public abstract boolean hasData();

        public abstract boolean hasDistance();

        public abstract boolean hasIntersectingLinkID();

        public abstract boolean hasLegIndex();

        public abstract boolean hasLinkIndex();

        public abstract boolean hasLl();

        public abstract boolean hasManeuverIndex();

        public abstract boolean hasManeuverShapeIndex();

        public abstract boolean hasTime();

        public abstract boolean hasType();
    }

    private WaypointProtobuf() {
    }

    static {
        // Serialized form of Waypoint.proto
        String[] descriptorData = {"\n\u000eWaypoint.proto\u0012\u0011mapquest.protobuf\u001a\fLatLng.proto\"\u00de\u0003\n\bWaypoint\u00126\n\u0004type\u0018\u0001 \u0001(\u000e2(.mapquest.protobuf.Waypoint.WaypointType\u0012%\n\u0002ll\u0018\u0002 \u0001(\u000b2\u0019.mapquest.protobuf.LatLng\u0012\f\n\u0004time\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bdistance\u0018\u0004 \u0001(\u0002\u0012\u0010\n\blegIndex\u0018\u0005 \u0001(\r\u0012\u0015\n\rmaneuverIndex\u0018\u0006 \u0001(\r\u0012\u0011\n\tlinkIndex\u0018\u0007 \u0001(\r\u0012\u001a\n\u0012maneuverShapeIndex\u0018\b \u0001(\r\u0012\f\n\u0004data\u0018\t \u0001(\t\u0012\u001a\n\u0012intersectingLinkID\u0018\n \u0001(\r\"\u00d0\u0001\n\fWaypointType\u0012\u000b\n\u0007INVALID\u0010\0\u0012\u0011\n\rSTOP_LOCATION\u0010\u0001\u0012\u0010\n\fVIA_LOCATION\u0010\u0002\u0012\u0011\n\rTIME_DISTA",
                "NCE\u0010\u0003\u0012\u0011\n\rDIVIDED_ROUTE\u0010\u0004\u0012\u0015\n\u0011INTERSECTING_LINK\u0010\u0005\u0012\u001e\n\u001aINTERSECTING_ROUTABLE_LINK\u0010\u0006\u0012\u0015\n\u0011INTERSECTING_EXIT\u0010\u0007\u0012\u001a\n\u0016INTERSECTING_REST_AREA\u0010\bB7\n#com.mapquest.android.guidance.modelB\u0010WaypointProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                WaypointProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{LatLngProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_Waypoint_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_Waypoint_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_Waypoint_descriptor, new String[]{"Type", "Ll", "Time", "Distance", "LegIndex", "ManeuverIndex", "LinkIndex", "ManeuverShapeIndex", "Data", "IntersectingLinkID"});
        LatLngProtobuf.getDescriptor();
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
