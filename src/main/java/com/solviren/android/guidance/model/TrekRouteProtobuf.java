package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo;
import com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfoOrBuilder;
import com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver;
import com.solviren.android.guidance.model.ManeuverProtobuf.ManeuverOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrekRouteProtobuf {
    private static final Descriptor internal_static_mapquest_protobuf_TrekRoute_descriptor;
    private static final FieldAccessorTable internal_static_mapquest_protobuf_TrekRoute_fieldAccessorTable;
    private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = new String[]{"\n\u000fTrekRoute.proto\u0012\u0011mapquest.protobuf\u001a\u001cCollapsedNarrativeInfo.proto\u001a\u000eManeuver.proto\"\u00df\u0001\n\tTrekRoute\u00121\n\fmaneuverList\u0018\u0001 \u0003(\u000b2\u001b.mapquest.protobuf.Maneuver\u0012\u0017\n\u000fendSideOfStreet\u0018\u0002 \u0001(\u0005\u0012\u0014\n\fisReversible\u0018\u0003 \u0001(\u0005\u0012\u0011\n\tleaveTime\u0018\u0004 \u0001(\t\u0012\u0012\n\narriveTime\u0018\u0005 \u0001(\t\u0012I\n\u0016collapsedNarrativeInfo\u0018\u0006 \u0001(\u000b2).mapquest.protobuf.CollapsedNarrativeInfoB8\n#com.mapquest.android.guidance.modelB\u0011TrekRouteProtobuf"};
        InternalDescriptorAssigner assigner = new InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                TrekRouteProtobuf.descriptor = root;
                return null;
            }
        };
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[]{CollapsedNarrativeInfoProtobuf.getDescriptor(), ManeuverProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_TrekRoute_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_TrekRoute_fieldAccessorTable = new FieldAccessorTable(internal_static_mapquest_protobuf_TrekRoute_descriptor, new String[]{"ManeuverList", "EndSideOfStreet", "IsReversible", "LeaveTime", "ArriveTime", "CollapsedNarrativeInfo"});
        CollapsedNarrativeInfoProtobuf.getDescriptor();
        ManeuverProtobuf.getDescriptor();
    }

    private TrekRouteProtobuf() {
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface TrekRouteOrBuilder extends MessageOrBuilder {
        String getArriveTime();

        ByteString getArriveTimeBytes();

        CollapsedNarrativeInfo getCollapsedNarrativeInfo();

        CollapsedNarrativeInfoOrBuilder getCollapsedNarrativeInfoOrBuilder();

        int getEndSideOfStreet();

        int getIsReversible();

        String getLeaveTime();

        ByteString getLeaveTimeBytes();

        Maneuver getManeuverList(int i);

        int getManeuverListCount();

        List<Maneuver> getManeuverListList();

        ManeuverOrBuilder getManeuverListOrBuilder(int i);

        List<? extends ManeuverOrBuilder> getManeuverListOrBuilderList();

        boolean hasArriveTime();

        boolean hasCollapsedNarrativeInfo();

        boolean hasEndSideOfStreet();

        boolean hasIsReversible();

        boolean hasLeaveTime();
    }

    public static final class TrekRoute extends GeneratedMessageV3 implements TrekRouteOrBuilder {
        public static final int ARRIVETIME_FIELD_NUMBER = 5;
        public static final int COLLAPSEDNARRATIVEINFO_FIELD_NUMBER = 6;
        public static final int ENDSIDEOFSTREET_FIELD_NUMBER = 2;
        public static final int ISREVERSIBLE_FIELD_NUMBER = 3;
        public static final int LEAVETIME_FIELD_NUMBER = 4;
        public static final int MANEUVERLIST_FIELD_NUMBER = 1;
        private static final TrekRoute DEFAULT_INSTANCE = new TrekRoute();
        @Deprecated
        public static final Parser<TrekRoute> PARSER = new AbstractParser<TrekRoute>() {
            public TrekRoute parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TrekRoute(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0;
        private volatile Object arriveTime_;
        private int bitField0_;
        private CollapsedNarrativeInfo collapsedNarrativeInfo_;
        private int endSideOfStreet_;
        private int isReversible_;
        private volatile Object leaveTime_;
        private List<Maneuver> maneuverList_;
        private byte memoizedIsInitialized;

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements TrekRouteOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<CollapsedNarrativeInfo, com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder, CollapsedNarrativeInfoOrBuilder> collapsedNarrativeInfoBuilder_;
            private CollapsedNarrativeInfo collapsedNarrativeInfo_;
            private int endSideOfStreet_;
            private int isReversible_;
            private RepeatedFieldBuilderV3<Maneuver, Maneuver.Builder, ManeuverOrBuilder> maneuverListBuilder_;
            private List<Maneuver> maneuverList_;
            private Object arriveTime_;
            private Object leaveTime_;

            public static final Descriptor getDescriptor() {
                return internal_static_mapquest_protobuf_TrekRoute_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_mapquest_protobuf_TrekRoute_fieldAccessorTable.ensureFieldAccessorsInitialized(TrekRoute.class, Builder.class);
            }

            private Builder() {
                this.maneuverList_ = Collections.emptyList();
                this.leaveTime_ = "";
                this.arriveTime_ = "";
                this.collapsedNarrativeInfo_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maneuverList_ = Collections.emptyList();
                this.leaveTime_ = "";
                this.arriveTime_ = "";
                this.collapsedNarrativeInfo_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (TrekRoute.alwaysUseFieldBuilders) {
                    getManeuverListFieldBuilder();
                    getCollapsedNarrativeInfoFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                if (this.maneuverListBuilder_ == null) {
                    this.maneuverList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.maneuverListBuilder_.clear();
                }
                this.endSideOfStreet_ = 0;
                this.bitField0_ &= -3;
                this.isReversible_ = 0;
                this.bitField0_ &= -5;
                this.leaveTime_ = "";
                this.bitField0_ &= -9;
                this.arriveTime_ = "";
                this.bitField0_ &= -17;
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    this.collapsedNarrativeInfo_ = null;
                } else {
                    this.collapsedNarrativeInfoBuilder_.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return internal_static_mapquest_protobuf_TrekRoute_descriptor;
            }

            public TrekRoute getDefaultInstanceForType() {
                return TrekRoute.getDefaultInstance();
            }

            public TrekRoute build() {
                TrekRoute result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public TrekRoute buildPartial() {
                int to_bitField0_ = 1;
                TrekRoute result = new TrekRoute(this);
                int bitField0_ = this.bitField0_;
                if (this.maneuverListBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.maneuverList_ = Collections.unmodifiableList(this.maneuverList_);
                        this.bitField0_ &= -2;
                    }
                    result.maneuverList_ = this.maneuverList_;
                } else {
                    result.maneuverList_ = this.maneuverListBuilder_.build();
                }
                if ((bitField0_ & 2) != 2) {
                    to_bitField0_ = 0;
                }
                result.endSideOfStreet_ = this.endSideOfStreet_;
                if ((bitField0_ & 4) == 4) {
                    to_bitField0_ |= 2;
                }
                result.isReversible_ = this.isReversible_;
                if ((bitField0_ & 8) == 8) {
                    to_bitField0_ |= 4;
                }
                result.leaveTime_ = this.leaveTime_;
                if ((bitField0_ & 16) == 16) {
                    to_bitField0_ |= 8;
                }
                result.arriveTime_ = this.arriveTime_;
                if ((bitField0_ & 32) == 32) {
                    to_bitField0_ |= 16;
                }
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    result.collapsedNarrativeInfo_ = this.collapsedNarrativeInfo_;
                } else {
                    result.collapsedNarrativeInfo_ = (CollapsedNarrativeInfo) this.collapsedNarrativeInfoBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TrekRoute) {
                    return mergeFrom((TrekRoute) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TrekRoute other) {
                if (other == TrekRoute.getDefaultInstance()) {
                    return this;
                }
                if (this.maneuverListBuilder_ == null) {
                    if (!other.maneuverList_.isEmpty()) {
                        if (this.maneuverList_.isEmpty()) {
                            this.maneuverList_ = other.maneuverList_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureManeuverListIsMutable();
                            this.maneuverList_.addAll(other.maneuverList_);
                        }
                        onChanged();
                    }
                } else if (!other.maneuverList_.isEmpty()) {
                    if (this.maneuverListBuilder_.isEmpty()) {
                        this.maneuverListBuilder_.dispose();
                        this.maneuverListBuilder_ = null;
                        this.maneuverList_ = other.maneuverList_;
                        this.bitField0_ &= -2;
                        this.maneuverListBuilder_ = TrekRoute.alwaysUseFieldBuilders ? getManeuverListFieldBuilder() : null;
                    } else {
                        this.maneuverListBuilder_.addAllMessages(other.maneuverList_);
                    }
                }
                if (other.hasEndSideOfStreet()) {
                    setEndSideOfStreet(other.getEndSideOfStreet());
                }
                if (other.hasIsReversible()) {
                    setIsReversible(other.getIsReversible());
                }
                if (other.hasLeaveTime()) {
                    this.bitField0_ |= 8;
                    this.leaveTime_ = other.leaveTime_;
                    onChanged();
                }
                if (other.hasArriveTime()) {
                    this.bitField0_ |= 16;
                    this.arriveTime_ = other.arriveTime_;
                    onChanged();
                }
                if (other.hasCollapsedNarrativeInfo()) {
                    mergeCollapsedNarrativeInfo(other.getCollapsedNarrativeInfo());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TrekRoute parsedMessage = null;
                try {
                    parsedMessage = TrekRoute.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (TrekRoute) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureManeuverListIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.maneuverList_ = new ArrayList<>(this.maneuverList_);
                    this.bitField0_ |= 1;
                }
            }

            public List<Maneuver> getManeuverListList() {
                if (this.maneuverListBuilder_ == null) {
                    return Collections.unmodifiableList(this.maneuverList_);
                }
                return this.maneuverListBuilder_.getMessageList();
            }

            public int getManeuverListCount() {
                if (this.maneuverListBuilder_ == null) {
                    return this.maneuverList_.size();
                }
                return this.maneuverListBuilder_.getCount();
            }

            public Maneuver getManeuverList(int index) {
                if (this.maneuverListBuilder_ == null) {
                    return this.maneuverList_.get(index);
                }
                return (Maneuver) this.maneuverListBuilder_.getMessage(index);
            }

            public Builder setManeuverList(int index, Maneuver value) {
                if (this.maneuverListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureManeuverListIsMutable();
                    this.maneuverList_.set(index, value);
                    onChanged();
                } else {
                    this.maneuverListBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setManeuverList(int index, com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder builderForValue) {
                if (this.maneuverListBuilder_ == null) {
                    ensureManeuverListIsMutable();
                    this.maneuverList_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.maneuverListBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addManeuverList(Maneuver value) {
                if (this.maneuverListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureManeuverListIsMutable();
                    this.maneuverList_.add(value);
                    onChanged();
                } else {
                    this.maneuverListBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addManeuverList(int index, Maneuver value) {
                if (this.maneuverListBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureManeuverListIsMutable();
                    this.maneuverList_.add(index, value);
                    onChanged();
                } else {
                    this.maneuverListBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addManeuverList(com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder builderForValue) {
                if (this.maneuverListBuilder_ == null) {
                    ensureManeuverListIsMutable();
                    this.maneuverList_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.maneuverListBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addManeuverList(int index, com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder builderForValue) {
                if (this.maneuverListBuilder_ == null) {
                    ensureManeuverListIsMutable();
                    this.maneuverList_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.maneuverListBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllManeuverList(Iterable<? extends Maneuver> values) {
                if (this.maneuverListBuilder_ == null) {
                    ensureManeuverListIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.maneuverList_);
                    onChanged();
                } else {
                    this.maneuverListBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder clearManeuverList() {
                if (this.maneuverListBuilder_ == null) {
                    this.maneuverList_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    this.maneuverListBuilder_.clear();
                }
                return this;
            }

            public Builder removeManeuverList(int index) {
                if (this.maneuverListBuilder_ == null) {
                    ensureManeuverListIsMutable();
                    this.maneuverList_.remove(index);
                    onChanged();
                } else {
                    this.maneuverListBuilder_.remove(index);
                }
                return this;
            }

            public com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder getManeuverListBuilder(int index) {
                return (com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder) getManeuverListFieldBuilder().getBuilder(index);
            }

            public ManeuverOrBuilder getManeuverListOrBuilder(int index) {
                if (this.maneuverListBuilder_ == null) {
                    return this.maneuverList_.get(index);
                }
                return (ManeuverOrBuilder) this.maneuverListBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ManeuverOrBuilder> getManeuverListOrBuilderList() {
                if (this.maneuverListBuilder_ != null) {
                    return this.maneuverListBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.maneuverList_);
            }

            public com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder addManeuverListBuilder() {
                return (com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder) getManeuverListFieldBuilder().addBuilder(com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.getDefaultInstance());
            }

            public com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder addManeuverListBuilder(int index) {
                return (com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder) getManeuverListFieldBuilder().addBuilder(index, com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.getDefaultInstance());
            }

            public List<com.solviren.android.guidance.model.ManeuverProtobuf.Maneuver.Builder> getManeuverListBuilderList() {
                return getManeuverListFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<Maneuver, Maneuver.Builder, ManeuverOrBuilder> getManeuverListFieldBuilder() {
                if (this.maneuverListBuilder_ == null) {
                    this.maneuverListBuilder_ = new RepeatedFieldBuilderV3(this.maneuverList_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                    this.maneuverList_ = null;
                }
                return this.maneuverListBuilder_;
            }

            public boolean hasEndSideOfStreet() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getEndSideOfStreet() {
                return this.endSideOfStreet_;
            }

            public Builder setEndSideOfStreet(int value) {
                this.bitField0_ |= 2;
                this.endSideOfStreet_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndSideOfStreet() {
                this.bitField0_ &= -3;
                this.endSideOfStreet_ = 0;
                onChanged();
                return this;
            }

            public boolean hasIsReversible() {
                return (this.bitField0_ & 4) == 4;
            }

            public int getIsReversible() {
                return this.isReversible_;
            }

            public Builder setIsReversible(int value) {
                this.bitField0_ |= 4;
                this.isReversible_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsReversible() {
                this.bitField0_ &= -5;
                this.isReversible_ = 0;
                onChanged();
                return this;
            }

            public boolean hasLeaveTime() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getLeaveTime() {
                Object ref = this.leaveTime_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.leaveTime_ = s;
                }
                return s;
            }

            public ByteString getLeaveTimeBytes() {
                Object ref = this.leaveTime_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.leaveTime_ = b;
                return b;
            }

            public Builder setLeaveTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.leaveTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearLeaveTime() {
                this.bitField0_ &= -9;
                this.leaveTime_ = TrekRoute.getDefaultInstance().getLeaveTime();
                onChanged();
                return this;
            }

            public Builder setLeaveTimeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 8;
                this.leaveTime_ = value;
                onChanged();
                return this;
            }

            public boolean hasArriveTime() {
                return (this.bitField0_ & 16) == 16;
            }

            public String getArriveTime() {
                Object ref = this.arriveTime_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.arriveTime_ = s;
                }
                return s;
            }

            public ByteString getArriveTimeBytes() {
                Object ref = this.arriveTime_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.arriveTime_ = b;
                return b;
            }

            public Builder setArriveTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.arriveTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearArriveTime() {
                this.bitField0_ &= -17;
                this.arriveTime_ = TrekRoute.getDefaultInstance().getArriveTime();
                onChanged();
                return this;
            }

            public Builder setArriveTimeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 16;
                this.arriveTime_ = value;
                onChanged();
                return this;
            }

            public boolean hasCollapsedNarrativeInfo() {
                return (this.bitField0_ & 32) == 32;
            }

            public CollapsedNarrativeInfo getCollapsedNarrativeInfo() {
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    return this.collapsedNarrativeInfo_ == null ? CollapsedNarrativeInfo.getDefaultInstance() : this.collapsedNarrativeInfo_;
                } else {
                    return (CollapsedNarrativeInfo) this.collapsedNarrativeInfoBuilder_.getMessage();
                }
            }

            public Builder setCollapsedNarrativeInfo(CollapsedNarrativeInfo value) {
                if (this.collapsedNarrativeInfoBuilder_ != null) {
                    this.collapsedNarrativeInfoBuilder_.setMessage(value);
                } else if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.collapsedNarrativeInfo_ = value;
                    onChanged();
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder setCollapsedNarrativeInfo(com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder builderForValue) {
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    this.collapsedNarrativeInfo_ = builderForValue.build();
                    onChanged();
                } else {
                    this.collapsedNarrativeInfoBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder mergeCollapsedNarrativeInfo(CollapsedNarrativeInfo value) {
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    if ((this.bitField0_ & 32) != 32 || this.collapsedNarrativeInfo_ == null || this.collapsedNarrativeInfo_ == CollapsedNarrativeInfo.getDefaultInstance()) {
                        this.collapsedNarrativeInfo_ = value;
                    } else {
                        this.collapsedNarrativeInfo_ = CollapsedNarrativeInfo.newBuilder(this.collapsedNarrativeInfo_).mergeFrom(value).buildPartial();
                    }
                    onChanged();
                } else {
                    this.collapsedNarrativeInfoBuilder_.mergeFrom(value);
                }
                this.bitField0_ |= 32;
                return this;
            }

            public Builder clearCollapsedNarrativeInfo() {
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    this.collapsedNarrativeInfo_ = null;
                    onChanged();
                } else {
                    this.collapsedNarrativeInfoBuilder_.clear();
                }
                this.bitField0_ &= -33;
                return this;
            }

            public com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder getCollapsedNarrativeInfoBuilder() {
                this.bitField0_ |= 32;
                onChanged();
                return (com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder) getCollapsedNarrativeInfoFieldBuilder().getBuilder();
            }

            public CollapsedNarrativeInfoOrBuilder getCollapsedNarrativeInfoOrBuilder() {
                if (this.collapsedNarrativeInfoBuilder_ != null) {
                    return (CollapsedNarrativeInfoOrBuilder) this.collapsedNarrativeInfoBuilder_.getMessageOrBuilder();
                }
                return this.collapsedNarrativeInfo_ == null ? CollapsedNarrativeInfo.getDefaultInstance() : this.collapsedNarrativeInfo_;
            }

            private SingleFieldBuilderV3<CollapsedNarrativeInfo, com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder, CollapsedNarrativeInfoOrBuilder> getCollapsedNarrativeInfoFieldBuilder() {
                if (this.collapsedNarrativeInfoBuilder_ == null) {
                    this.collapsedNarrativeInfoBuilder_ = new SingleFieldBuilderV3(getCollapsedNarrativeInfo(), getParentForChildren(), isClean());
                    this.collapsedNarrativeInfo_ = null;
                }
                return this.collapsedNarrativeInfoBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TrekRoute prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static TrekRoute getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private TrekRoute(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private TrekRoute() {
            this.memoizedIsInitialized = (byte) -1;
            this.maneuverList_ = Collections.emptyList();
            this.endSideOfStreet_ = 0;
            this.isReversible_ = 0;
            this.leaveTime_ = "";
            this.arriveTime_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TrekRoute(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.maneuverList_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.maneuverList_.add(input.a(Maneuver.PARSER, extensionRegistry));
                            break;
                        case 16:
                            this.bitField0_ |= 1;
                            this.endSideOfStreet_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 2;
                            this.isReversible_ = input.readInt32();
                            break;
                        case 34:
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.leaveTime_ = bs;
                            break;
                        case 42:
                            ByteString bs2 = input.readBytes();
                            this.bitField0_ |= 8;
                            this.arriveTime_ = bs2;
                            break;
                        case 50:
                            com.solviren.android.guidance.model.CollapsedNarrativeInfoProtobuf.CollapsedNarrativeInfo.Builder subBuilder = null;
                            if ((this.bitField0_ & 16) == 16) {
                                subBuilder = this.collapsedNarrativeInfo_.toBuilder();
                            }
                            this.collapsedNarrativeInfo_ = input.readMessage(CollapsedNarrativeInfo.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.collapsedNarrativeInfo_);
                                this.collapsedNarrativeInfo_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 16;
                            break;
                        default:
                            if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e2) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.maneuverList_ = Collections.unmodifiableList(this.maneuverList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptor getDescriptor() {
            return internal_static_mapquest_protobuf_TrekRoute_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_mapquest_protobuf_TrekRoute_fieldAccessorTable.ensureFieldAccessorsInitialized(TrekRoute.class, Builder.class);
        }

        public Parser<TrekRoute> getParserForType() {
            return PARSER;
        }

        public List<Maneuver> getManeuverListList() {
            return this.maneuverList_;
        }

        public List<? extends ManeuverOrBuilder> getManeuverListOrBuilderList() {
            return this.maneuverList_;
        }

        public int getManeuverListCount() {
            return this.maneuverList_.size();
        }

        public Maneuver getManeuverList(int index) {
            return this.maneuverList_.get(index);
        }

        public ManeuverOrBuilder getManeuverListOrBuilder(int index) {
            return this.maneuverList_.get(index);
        }

        public boolean hasEndSideOfStreet() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getEndSideOfStreet() {
            return this.endSideOfStreet_;
        }

        public boolean hasIsReversible() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getIsReversible() {
            return this.isReversible_;
        }

        public boolean hasLeaveTime() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getLeaveTime() {
            Object ref = this.leaveTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.leaveTime_ = s;
            return s;
        }

        public ByteString getLeaveTimeBytes() {
            Object ref = this.leaveTime_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.leaveTime_ = b;
            return b;
        }

        public boolean hasArriveTime() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getArriveTime() {
            Object ref = this.arriveTime_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.arriveTime_ = s;
            return s;
        }

        public ByteString getArriveTimeBytes() {
            Object ref = this.arriveTime_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.arriveTime_ = b;
            return b;
        }

        public boolean hasCollapsedNarrativeInfo() {
            return (this.bitField0_ & 16) == 16;
        }

        public CollapsedNarrativeInfo getCollapsedNarrativeInfo() {
            return this.collapsedNarrativeInfo_ == null ? CollapsedNarrativeInfo.getDefaultInstance() : this.collapsedNarrativeInfo_;
        }

        public CollapsedNarrativeInfoOrBuilder getCollapsedNarrativeInfoOrBuilder() {
            return this.collapsedNarrativeInfo_ == null ? CollapsedNarrativeInfo.getDefaultInstance() : this.collapsedNarrativeInfo_;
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
            for (int i = 0; i < this.maneuverList_.size(); i++) {
                output.a(1, this.maneuverList_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(2, this.endSideOfStreet_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(3, this.isReversible_);
            }
            if ((this.bitField0_ & 4) == 4) {
                writeString(output, 4, this.leaveTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                writeString(output, 5, this.arriveTime_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.writeMessage(6, getCollapsedNarrativeInfo());
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.maneuverList_.size(); i++) {
                size2 += CodedOutputStream.b(1, this.maneuverList_.get(i));
            }
            if ((this.bitField0_ & 1) == 1) {
                size2 += CodedOutputStream.computeInt32Size(2, this.endSideOfStreet_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeInt32Size(3, this.isReversible_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += computeStringSize(4, this.leaveTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += computeStringSize(5, this.arriveTime_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.computeMessageSize(6, getCollapsedNarrativeInfo());
            }
            int total = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = total;
            return total;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TrekRoute)) {
                return super.equals(obj);
            }
            TrekRoute other = (TrekRoute) obj;
            boolean result = (getManeuverListList().equals(other.getManeuverListList()) && hasEndSideOfStreet() == other.hasEndSideOfStreet()) && (!hasEndSideOfStreet() || getEndSideOfStreet() == other.getEndSideOfStreet());
            result = result && hasIsReversible() == other.hasIsReversible();
            if (result && hasIsReversible()) {
                result = getIsReversible() == other.getIsReversible();
            }
            result = result && hasLeaveTime() == other.hasLeaveTime();
            if (result && hasLeaveTime()) {
                result = getLeaveTime().equals(other.getLeaveTime());
            }
            result = result && hasArriveTime() == other.hasArriveTime();
            if (result && hasArriveTime()) {
                result = getArriveTime().equals(other.getArriveTime());
            }
            result = result && hasCollapsedNarrativeInfo() == other.hasCollapsedNarrativeInfo();
            if (result && hasCollapsedNarrativeInfo()) {
                result = getCollapsedNarrativeInfo().equals(other.getCollapsedNarrativeInfo());
            }
            if (!(result && this.unknownFields.equals(other.unknownFields))) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getManeuverListCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getManeuverListList().hashCode();
            }
            if (hasEndSideOfStreet()) {
                hash = (((hash * 37) + 2) * 53) + getEndSideOfStreet();
            }
            if (hasIsReversible()) {
                hash = (((hash * 37) + 3) * 53) + getIsReversible();
            }
            if (hasLeaveTime()) {
                hash = (((hash * 37) + 4) * 53) + getLeaveTime().hashCode();
            }
            if (hasArriveTime()) {
                hash = (((hash * 37) + 5) * 53) + getArriveTime().hashCode();
            }
            if (hasCollapsedNarrativeInfo()) {
                hash = (((hash * 37) + 6) * 53) + getCollapsedNarrativeInfo().hashCode();
            }
            hash = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static TrekRoute parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (TrekRoute) PARSER.parseFrom(data);
        }

        public static TrekRoute parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TrekRoute) PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrekRoute parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TrekRoute parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrekRoute parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TrekRoute parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrekRoute parseFrom(InputStream input) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TrekRoute parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrekRoute parseDelimitedFrom(InputStream input) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TrekRoute parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrekRoute parseFrom(CodedInputStream input) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TrekRoute parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrekRoute) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }
    }
}
