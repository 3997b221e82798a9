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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CorridorPathCostResultsProtobuf {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_CorridorPathCostResults_fieldAccessorTable;

    static {
        String[] descriptorStrings = new String[]{"\n\u001dCorridorPathCostResults.proto\u0012\u0011mapquest.protobuf\u001a\fLatLng.proto\"\u0093\u0003\n\u0017CorridorPathCostResults\u0012\u0010\n\btimeCost\u0018\u0001 \u0003(\u0005\u0012\u0014\n\fdistanceCost\u0018\u0002 \u0003(\u0005\u00120\n\roriginLatLngs\u0018\u0003 \u0003(\u000b2\u0019.mapquest.protobuf.LatLng\u0012I\n\nresultCode\u0018\u0004 \u0001(\u000e25.mapquest.protobuf.CorridorPathCostResults.ResultCode\u0012\u0016\n\u000eresultMessages\u0018\u0005 \u0003(\t\"\u00ba\u0001\n\nResultCode\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\u0013\n\u000fPARTIAL_SUCCESS\u0010\u0001\u0012\u0015\n\u0011EXCEEDED_MAX_POIS\u0010\u0002\u0012\u0011\n\rNOT_SPECIFIED\u0010\u0003\u0012\u001b\n\u0017EXCEEDED_MAX_SEARCHTIME\u0010\u0004\u0012\u001b\n\u0017EXCEEDED_MAX_SEARCHDIST\u0010\u0005\u0012\u000b\n\u0007FAILURE\u0010\u0006\u0012\u000b\n\u0007NO_POIS\u0010\u0007\u0012\f\n\bNO_NODES\u0010\bBF\n#com.mapquest.android.guidance.modelB\u001fCorridorPathCostResultsProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                CorridorPathCostResultsProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorStrings, new Descriptors.FileDescriptor[]{LatLngProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_CorridorPathCostResults_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor, new String[]{"TimeCost", "DistanceCost", "OriginLatLngs", "ResultCode", "ResultMessages"});
        LatLngProtobuf.getDescriptor();
    }

    private CorridorPathCostResultsProtobuf() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class CorridorPathCostResults extends GeneratedMessageV3 implements CorridorPathCostResultsOrBuilder {
        public static final int DISTANCECOST_FIELD_NUMBER = 2;
        public static final int ORIGINLATLNGS_FIELD_NUMBER = 3;
        public static final int RESULTCODE_FIELD_NUMBER = 4;
        public static final int RESULTMESSAGES_FIELD_NUMBER = 5;
        public static final int TIMECOST_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private static final CorridorPathCostResults DEFAULT_INSTANCE = new CorridorPathCostResults();
        @Deprecated
        public static final Parser<CorridorPathCostResults> PARSER = new AbstractParser<CorridorPathCostResults>() {
            public CorridorPathCostResults parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new CorridorPathCostResults(codedInputStream, extensionRegistryLite);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int bitField0_;
        private List<Integer> distanceCost_;
        private List<LatLngProtobuf.LatLng> originLatLngs_;
        private int resultCode_;
        private LazyStringList resultMessages_;
        private List<Integer> timeCost_;

        public enum ResultCode implements ProtocolMessageEnum {
            SUCCESS(0),
            PARTIAL_SUCCESS(1),
            EXCEEDED_MAX_POIS(2),
            NOT_SPECIFIED(3),
            EXCEEDED_MAX_SEARCHTIME(4),
            EXCEEDED_MAX_SEARCHDIST(5),
            FAILURE(6),
            NO_POIS(7),
            NO_NODES(8);
            
            public static final int EXCEEDED_MAX_POIS_VALUE = 2;
            public static final int EXCEEDED_MAX_SEARCHDIST_VALUE = 5;
            public static final int EXCEEDED_MAX_SEARCHTIME_VALUE = 4;
            public static final int FAILURE_VALUE = 6;
            public static final int NOT_SPECIFIED_VALUE = 3;
            public static final int NO_NODES_VALUE = 8;
            public static final int NO_POIS_VALUE = 7;
            public static final int PARTIAL_SUCCESS_VALUE = 1;
            public static final int SUCCESS_VALUE = 0;
            private static final Internal.EnumLiteMap<ResultCode> internalValueMap = new Internal.EnumLiteMap<ResultCode>() {
                public ResultCode findValueByNumber(int number) {
                    return ResultCode.forNumber(number);
                }
            };
            private static final ResultCode[] VALUES = values();
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static ResultCode valueOf(int value) {
                return forNumber(value);
            }

            public static ResultCode forNumber(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return PARTIAL_SUCCESS;
                    case 2:
                        return EXCEEDED_MAX_POIS;
                    case 3:
                        return NOT_SPECIFIED;
                    case 4:
                        return EXCEEDED_MAX_SEARCHTIME;
                    case 5:
                        return EXCEEDED_MAX_SEARCHDIST;
                    case 6:
                        return FAILURE;
                    case 7:
                        return NO_POIS;
                    case 8:
                        return NO_NODES;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ResultCode> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return CorridorPathCostResults.getDescriptor().getEnumTypes().get(0);
            }

            public static ResultCode valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private ResultCode(int value) {
                this.value = value;
            }
        }

        private CorridorPathCostResults(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.t();
                        if (tag == 0) {
                            // end of input
                            done = true;
                        } else if (tag == 8) {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.timeCost_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.timeCost_.add(Integer.valueOf(input.j()));
                        } else if (tag == 10) {
                            // packed encoding of timeCost
                            int limit = input.c(input.o());
                            if ((mutable_bitField0_ & 1) != 1 && input.a() > 0) {
                                this.timeCost_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            while (input.a() > 0) {
                                this.timeCost_.add(Integer.valueOf(input.j()));
                            }
                            input.b(limit);
                        } else if (tag == 16) {
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.distanceCost_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.distanceCost_.add(Integer.valueOf(input.j()));
                        } else if (tag == 18) {
                            // packed encoding of distanceCost
                            int limit2 = input.c(input.o());
                            if ((mutable_bitField0_ & 2) != 2 && input.a() > 0) {
                                this.distanceCost_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            while (input.a() > 0) {
                                this.distanceCost_.add(Integer.valueOf(input.j()));
                            }
                            input.b(limit2);
                        } else if (tag == 26) {
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.originLatLngs_ = new ArrayList<>();
                                mutable_bitField0_ |= 4;
                            }
                            this.originLatLngs_.add(input.a(LatLngProtobuf.LatLng.PARSER, extensionRegistry));
                        } else if (tag == 32) {
                            int rawValue = input.f();
                            if (ResultCode.valueOf(rawValue) == null) {
                                unknownFields.mergeVarintField(4, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.resultCode_ = rawValue;
                            }
                        } else if (tag == 42) {
                            ByteString bs = input.d();
                            if ((mutable_bitField0_ & 16) != 16) {
                                this.resultMessages_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 16;
                            }
                            this.resultMessages_.a(bs);
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.a(this);
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                        wrapped.a(this);
                        throw wrapped;
                    }
                }
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.timeCost_ = Collections.unmodifiableList(this.timeCost_);
                }
                if ((mutable_bitField0_ & 2) == 2) {
                    this.distanceCost_ = Collections.unmodifiableList(this.distanceCost_);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.originLatLngs_ = Collections.unmodifiableList(this.originLatLngs_);
                }
                if ((mutable_bitField0_ & 16) == 16) {
                    this.resultMessages_ = this.resultMessages_.j();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return CorridorPathCostResultsProtobuf.internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return CorridorPathCostResultsProtobuf.internal_static_mapquest_protobuf_CorridorPathCostResults_fieldAccessorTable.ensureFieldAccessorsInitialized(CorridorPathCostResults.class, Builder.class);
        }

        public Parser<CorridorPathCostResults> getParserForType() {
            return PARSER;
        }

        private CorridorPathCostResults() {
            this.timeCost_ = Collections.emptyList();
            this.distanceCost_ = Collections.emptyList();
            this.originLatLngs_ = Collections.emptyList();
            this.resultCode_ = 0;
            this.resultMessages_ = LazyStringArrayList.e;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public List<Integer> getTimeCostList() {
            return this.timeCost_;
        }

        public int getTimeCostCount() {
            return this.timeCost_.size();
        }

        public int getTimeCost(int index) {
            return this.timeCost_.get(index).intValue();
        }

        public List<Integer> getDistanceCostList() {
            return this.distanceCost_;
        }

        public int getDistanceCostCount() {
            return this.distanceCost_.size();
        }

        public int getDistanceCost(int index) {
            return this.distanceCost_.get(index).intValue();
        }

        public List<LatLngProtobuf.LatLng> getOriginLatLngsList() {
            return this.originLatLngs_;
        }

        public List<? extends LatLngProtobuf.LatLngOrBuilder> getOriginLatLngsOrBuilderList() {
            return this.originLatLngs_;
        }

        public int getOriginLatLngsCount() {
            return this.originLatLngs_.size();
        }

        public LatLngProtobuf.LatLng getOriginLatLngs(int index) {
            return this.originLatLngs_.get(index);
        }

        public LatLngProtobuf.LatLngOrBuilder getOriginLatLngsOrBuilder(int index) {
            return this.originLatLngs_.get(index);
        }

        public boolean hasResultCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public ResultCode getResultCode() {
            ResultCode result = ResultCode.valueOf(this.resultCode_);
            return result == null ? ResultCode.SUCCESS : result;
        }

        public ProtocolStringList getResultMessagesList() {
            return this.resultMessages_;
        }

        public int getResultMessagesCount() {
            return this.resultMessages_.size();
        }

        public String getResultMessages(int index) {
            return this.resultMessages_.get(index);
        }

        public ByteString getResultMessagesBytes(int index) {
            return this.resultMessages_.h(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.timeCost_.size(); i++) {
                output.c(1, this.timeCost_.get(i).intValue());
            }
            for (int i2 = 0; i2 < this.distanceCost_.size(); i2++) {
                output.c(2, this.distanceCost_.get(i2).intValue());
            }
            for (int i3 = 0; i3 < this.originLatLngs_.size(); i3++) {
                output.a(3, this.originLatLngs_.get(i3));
            }
            if ((this.bitField0_ & 1) == 1) {
                output.a(4, this.resultCode_);
            }
            for (int i4 = 0; i4 < this.resultMessages_.size(); i4++) {
                GeneratedMessageV3.writeString(output, 5, this.resultMessages_.i(i4));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.timeCost_.size(); i++) {
                dataSize += CodedOutputStream.h(this.timeCost_.get(i).intValue());
            }
            int size2 = dataSize + (getTimeCostList().size() * 1);
            int distanceDataSize = 0;
            for (int i2 = 0; i2 < this.distanceCost_.size(); i2++) {
                distanceDataSize += CodedOutputStream.h(this.distanceCost_.get(i2).intValue());
            }
            size2 = size2 + distanceDataSize + (getDistanceCostList().size() * 1);
            for (int i3 = 0; i3 < this.originLatLngs_.size(); i3++) {
                size2 += CodedOutputStream.b(3, this.originLatLngs_.get(i3));
            }
            if ((this.bitField0_ & 1) == 1) {
                size2 += CodedOutputStream.g(4, this.resultCode_);
            }
            int dataSize2 = 0;
            for (int i4 = 0; i4 < this.resultMessages_.size(); i4++) {
                dataSize2 += computeStringSizeNoTag(this.resultMessages_.i(i4));
            }
            int size3 = size2 + dataSize2 + (getResultMessagesList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            boolean z;
            boolean z2;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CorridorPathCostResults)) {
                return super.equals(obj);
            }
            CorridorPathCostResults other = (CorridorPathCostResults) obj;
            if (!getTimeCostList().equals(other.getTimeCostList()) || !getDistanceCostList().equals(other.getDistanceCostList()) || !getOriginLatLngsList().equals(other.getOriginLatLngsList()) || hasResultCode() != other.hasResultCode()) {
                z = false;
            } else {
                z = true;
            }
            if (hasResultCode() && (!z || this.resultCode_ != other.resultCode_)) {
                z2 = false;
            } else {
                z2 = z;
            }
            if (!z2 || !getResultMessagesList().equals(other.getResultMessagesList()) || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getTimeCostCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getTimeCostList().hashCode();
            }
            if (getDistanceCostCount() > 0) {
                hash = (((hash * 37) + 2) * 53) + getDistanceCostList().hashCode();
            }
            if (getOriginLatLngsCount() > 0) {
                hash = (((hash * 37) + 3) * 53) + getOriginLatLngsList().hashCode();
            }
            if (hasResultCode()) {
                hash = (((hash * 37) + 4) * 53) + this.resultCode_;
            }
            if (getResultMessagesCount() > 0) {
                hash = (((hash * 37) + 5) * 53) + getResultMessagesList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static CorridorPathCostResults parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data);
        }

        public static CorridorPathCostResults parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data, extensionRegistry);
        }

        public static CorridorPathCostResults parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data);
        }

        public static CorridorPathCostResults parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data, extensionRegistry);
        }

        public static CorridorPathCostResults parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data);
        }

        public static CorridorPathCostResults parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CorridorPathCostResults) PARSER.parseFrom(data, extensionRegistry);
        }

        public static CorridorPathCostResults parseFrom(InputStream input) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CorridorPathCostResults parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CorridorPathCostResults parseDelimitedFrom(InputStream input) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CorridorPathCostResults parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CorridorPathCostResults parseFrom(CodedInputStream input) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CorridorPathCostResults parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CorridorPathCostResults) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CorridorPathCostResults prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static CorridorPathCostResults getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public CorridorPathCostResults getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CorridorPathCostResultsOrBuilder {
            private int bitField0_;
            private List<Integer> distanceCost_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> originLatLngsBuilder_;
            private List<LatLngProtobuf.LatLng> originLatLngs_ = Collections.emptyList();
            private int resultCode_ = 0;
            private LazyStringList resultMessages_ = LazyStringArrayList.e;
            private List<Integer> timeCost_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return CorridorPathCostResultsProtobuf.internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return CorridorPathCostResultsProtobuf.internal_static_mapquest_protobuf_CorridorPathCostResults_fieldAccessorTable.ensureFieldAccessorsInitialized(CorridorPathCostResults.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (CorridorPathCostResults.alwaysUseFieldBuilders) {
                    getOriginLatLngsFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.timeCost_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.distanceCost_ = Collections.emptyList();
                this.bitField0_ &= -3;
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.originLatLngs_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                this.resultCode_ = 0;
                this.bitField0_ &= -9;
                this.resultMessages_ = LazyStringArrayList.e;
                this.bitField0_ &= -17;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return CorridorPathCostResultsProtobuf.internal_static_mapquest_protobuf_CorridorPathCostResults_descriptor;
            }

            public CorridorPathCostResults getDefaultInstanceForType() {
                return CorridorPathCostResults.getDefaultInstance();
            }

            public CorridorPathCostResults build() {
                CorridorPathCostResults result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public CorridorPathCostResults buildPartial() {
                CorridorPathCostResults result = new CorridorPathCostResults(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 1) == 1) {
                    this.timeCost_ = Collections.unmodifiableList(this.timeCost_);
                    this.bitField0_ &= -2;
                }
                result.timeCost_ = this.timeCost_;
                if ((this.bitField0_ & 2) == 2) {
                    this.distanceCost_ = Collections.unmodifiableList(this.distanceCost_);
                    this.bitField0_ &= -3;
                }
                result.distanceCost_ = this.distanceCost_;
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        this.originLatLngs_ = Collections.unmodifiableList(this.originLatLngs_);
                        this.bitField0_ &= -5;
                    }
                    result.originLatLngs_ = this.originLatLngs_;
                } else {
                    result.originLatLngs_ = repeatedFieldBuilderV3.build();
                }
                // builder bit 8 (resultCode) maps to message bit 1
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ = 0 | 1;
                }
                result.resultCode_ = this.resultCode_;
                if ((this.bitField0_ & 16) == 16) {
                    this.resultMessages_ = this.resultMessages_.j();
                    this.bitField0_ &= -17;
                }
                result.resultMessages_ = this.resultMessages_;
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

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CorridorPathCostResults) {
                    return mergeFrom((CorridorPathCostResults) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CorridorPathCostResults other) {
                if (other == CorridorPathCostResults.getDefaultInstance()) {
                    return this;
                }
                if (!other.timeCost_.isEmpty()) {
                    if (this.timeCost_.isEmpty()) {
                        this.timeCost_ = other.timeCost_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureTimeCostIsMutable();
                        this.timeCost_.addAll(other.timeCost_);
                    }
                    onChanged();
                }
                if (!other.distanceCost_.isEmpty()) {
                    if (this.distanceCost_.isEmpty()) {
                        this.distanceCost_ = other.distanceCost_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureDistanceCostIsMutable();
                        this.distanceCost_.addAll(other.distanceCost_);
                    }
                    onChanged();
                }
                if (this.originLatLngsBuilder_ == null) {
                    if (!other.originLatLngs_.isEmpty()) {
                        if (this.originLatLngs_.isEmpty()) {
                            this.originLatLngs_ = other.originLatLngs_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureOriginLatLngsIsMutable();
                            this.originLatLngs_.addAll(other.originLatLngs_);
                        }
                        onChanged();
                    }
                } else if (!other.originLatLngs_.isEmpty()) {
                    if (this.originLatLngsBuilder_.isEmpty()) {
                        this.originLatLngsBuilder_.dispose();
                        this.originLatLngsBuilder_ = null;
                        this.originLatLngs_ = other.originLatLngs_;
                        this.bitField0_ &= -5;
                        this.originLatLngsBuilder_ = CorridorPathCostResults.alwaysUseFieldBuilders ? getOriginLatLngsFieldBuilder() : null;
                    } else {
                        this.originLatLngsBuilder_.addAllMessages(other.originLatLngs_);
                    }
                }
                if (other.hasResultCode()) {
                    setResultCode(other.getResultCode());
                }
                if (!other.resultMessages_.isEmpty()) {
                    if (this.resultMessages_.isEmpty()) {
                        this.resultMessages_ = other.resultMessages_;
                        this.bitField0_ &= -17;
                    } else {
                        ensureResultMessagesIsMutable();
                        this.resultMessages_.addAll(other.resultMessages_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CorridorPathCostResults parsedMessage = null;
                try {
                    parsedMessage = (CorridorPathCostResults) CorridorPathCostResults.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (CorridorPathCostResults) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureTimeCostIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.timeCost_ = new ArrayList(this.timeCost_);
                    this.bitField0_ |= 1;
                }
            }

            public List<Integer> getTimeCostList() {
                return Collections.unmodifiableList(this.timeCost_);
            }

            public int getTimeCostCount() {
                return this.timeCost_.size();
            }

            public int getTimeCost(int index) {
                return this.timeCost_.get(index).intValue();
            }

            public Builder setTimeCost(int index, int value) {
                ensureTimeCostIsMutable();
                this.timeCost_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addTimeCost(int value) {
                ensureTimeCostIsMutable();
                this.timeCost_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllTimeCost(Iterable<? extends Integer> values) {
                ensureTimeCostIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.timeCost_);
                onChanged();
                return this;
            }

            public Builder clearTimeCost() {
                this.timeCost_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            private void ensureDistanceCostIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.distanceCost_ = new ArrayList(this.distanceCost_);
                    this.bitField0_ |= 2;
                }
            }

            public List<Integer> getDistanceCostList() {
                return Collections.unmodifiableList(this.distanceCost_);
            }

            public int getDistanceCostCount() {
                return this.distanceCost_.size();
            }

            public int getDistanceCost(int index) {
                return this.distanceCost_.get(index).intValue();
            }

            public Builder setDistanceCost(int index, int value) {
                ensureDistanceCostIsMutable();
                this.distanceCost_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addDistanceCost(int value) {
                ensureDistanceCostIsMutable();
                this.distanceCost_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllDistanceCost(Iterable<? extends Integer> values) {
                ensureDistanceCostIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.distanceCost_);
                onChanged();
                return this;
            }

            public Builder clearDistanceCost() {
                this.distanceCost_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            private void ensureOriginLatLngsIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.originLatLngs_ = new ArrayList(this.originLatLngs_);
                    this.bitField0_ |= 4;
                }
            }

            public List<LatLngProtobuf.LatLng> getOriginLatLngsList() {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.originLatLngs_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            public int getOriginLatLngsCount() {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.originLatLngs_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            public LatLngProtobuf.LatLng getOriginLatLngs(int index) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.originLatLngs_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setOriginLatLngs(int index, LatLngProtobuf.LatLng value) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOriginLatLngsIsMutable();
                        this.originLatLngs_.set(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setOriginLatLngs(int index, LatLngProtobuf.LatLng.Builder builderForValue) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOriginLatLngsIsMutable();
                    this.originLatLngs_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addOriginLatLngs(LatLngProtobuf.LatLng value) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOriginLatLngsIsMutable();
                        this.originLatLngs_.add(value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addOriginLatLngs(int index, LatLngProtobuf.LatLng value) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value != null) {
                        ensureOriginLatLngsIsMutable();
                        this.originLatLngs_.add(index, value);
                        onChanged();
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addOriginLatLngs(LatLngProtobuf.LatLng.Builder builderForValue) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOriginLatLngsIsMutable();
                    this.originLatLngs_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addOriginLatLngs(int index, LatLngProtobuf.LatLng.Builder builderForValue) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOriginLatLngsIsMutable();
                    this.originLatLngs_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllOriginLatLngs(Iterable<? extends LatLngProtobuf.LatLng> values) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOriginLatLngsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.originLatLngs_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearOriginLatLngs() {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.originLatLngs_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeOriginLatLngs(int index) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureOriginLatLngsIsMutable();
                    this.originLatLngs_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public LatLngProtobuf.LatLng.Builder getOriginLatLngsBuilder(int index) {
                return (LatLngProtobuf.LatLng.Builder) getOriginLatLngsFieldBuilder().getBuilder(index);
            }

            public LatLngProtobuf.LatLngOrBuilder getOriginLatLngsOrBuilder(int index) {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.originLatLngs_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            public List<? extends LatLngProtobuf.LatLngOrBuilder> getOriginLatLngsOrBuilderList() {
                RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> repeatedFieldBuilderV3 = this.originLatLngsBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.originLatLngs_);
            }

            public LatLngProtobuf.LatLng.Builder addOriginLatLngsBuilder() {
                return (LatLngProtobuf.LatLng.Builder) getOriginLatLngsFieldBuilder().addBuilder(LatLngProtobuf.LatLng.getDefaultInstance());
            }

            public LatLngProtobuf.LatLng.Builder addOriginLatLngsBuilder(int index) {
                return (LatLngProtobuf.LatLng.Builder) getOriginLatLngsFieldBuilder().addBuilder(index, LatLngProtobuf.LatLng.getDefaultInstance());
            }

            public List<LatLngProtobuf.LatLng.Builder> getOriginLatLngsBuilderList() {
                return getOriginLatLngsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getOriginLatLngsFieldBuilder() {
                if (this.originLatLngsBuilder_ == null) {
                    this.originLatLngsBuilder_ = new RepeatedFieldBuilderV3<>(this.originLatLngs_, (this.bitField0_ & 4) == 4, getParentForChildren(), isClean());
                    this.originLatLngs_ = null;
                }
                return this.originLatLngsBuilder_;
            }

            public boolean hasResultCode() {
                return (this.bitField0_ & 8) == 8;
            }

            public ResultCode getResultCode() {
                ResultCode result = ResultCode.valueOf(this.resultCode_);
                return result == null ? ResultCode.SUCCESS : result;
            }

            public Builder setResultCode(ResultCode value) {
                if (value != null) {
                    this.bitField0_ |= 8;
                    this.resultCode_ = value.getNumber();
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearResultCode() {
                this.bitField0_ &= -9;
                this.resultCode_ = 0;
                onChanged();
                return this;
            }

            private void ensureResultMessagesIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.resultMessages_ = new LazyStringArrayList(this.resultMessages_);
                    this.bitField0_ |= 16;
                }
            }

            public ProtocolStringList getResultMessagesList() {
                return this.resultMessages_.j();
            }

            public int getResultMessagesCount() {
                return this.resultMessages_.size();
            }

            public String getResultMessages(int index) {
                return this.resultMessages_.get(index);
            }

            public ByteString getResultMessagesBytes(int index) {
                return this.resultMessages_.h(index);
            }

            public Builder setResultMessages(int index, String value) {
                if (value != null) {
                    ensureResultMessagesIsMutable();
                    this.resultMessages_.set(index, value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addResultMessages(String value) {
                if (value != null) {
                    ensureResultMessagesIsMutable();
                    this.resultMessages_.add(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addAllResultMessages(Iterable<String> values) {
                ensureResultMessagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.resultMessages_);
                onChanged();
                return this;
            }

            public Builder clearResultMessages() {
                this.resultMessages_ = LazyStringArrayList.e;
                this.bitField0_ &= -17;
                onChanged();
                return this;
            }

            public Builder addResultMessagesBytes(ByteString value) {
                if (value != null) {
                    ensureResultMessagesIsMutable();
                    this.resultMessages_.a(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }
        }

        private CorridorPathCostResults(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }
    }

    public interface CorridorPathCostResultsOrBuilder extends MessageOrBuilder {
        int getDistanceCost(int i);

        int getDistanceCostCount();

        List<Integer> getDistanceCostList();

        LatLngProtobuf.LatLng getOriginLatLngs(int i);

        int getOriginLatLngsCount();

        List<LatLngProtobuf.LatLng> getOriginLatLngsList();

        LatLngProtobuf.LatLngOrBuilder getOriginLatLngsOrBuilder(int i);

        List<? extends LatLngProtobuf.LatLngOrBuilder> getOriginLatLngsOrBuilderList();

        CorridorPathCostResults.ResultCode getResultCode();

        String getResultMessages(int i);

        ByteString getResultMessagesBytes(int i);

        int getResultMessagesCount();

        List<String> getResultMessagesList();

        int getTimeCost(int i);

        int getTimeCostCount();

        List<Integer> getTimeCostList();

        boolean hasResultCode();
    }
}
