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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteMatrixResultsProtobuf {
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_RouteMatrixResults_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_RouteMatrixResults_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n" +
                        "\u0018RouteMatrixResults.proto\u0012\u0011mapquest.protobuf\"\u00a5\u0003\n" +
                        "\u0012RouteMatrixResults\u0012\f\n" +
                        "\u0004time\u0018\u0001 \u0003(\u0005\u0012\u0010\n" +
                        "\bdistance\u0018\u0002 \u0003(\u0005\u0012P\n" +
                        "\n" +
                        "resultCode\u0018\u0003 \u0001(\u000e2<.mapquest.protobuf.RouteMatrixResults.RouteMatrixResultsCode\u0012\u0010\n" +
                        "\ballToAll\u0018\u0004 \u0001(\b\u0012\u0015\n" +
                        "\rlocationCount\u0018\u0005 \u0001(\u0005\u0012\u0014\n" +
                        "\fcoverageName\u0018\u0006 \u0001(\t\u0012\u0016\n" +
                        "\u000eresultMessages\u0018\u0007 \u0003(\t\"\u00c5\u0001\n" +
                        "\u0016RouteMatrixResultsCode\u0012\u001a\n" +
                        "\rNOT_SPECIFIED\u0010\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u000b\n" +
                        "\u0007SUCCESS\u0010\u0000\u0012\u0014\n" +
                        "\u0010INVALID_LOCATION\u0010\u0001\u0012\u0011\n" +
                        "\rROUTE_FAILURE\u0010\u0002\u0012\u0014\n" +
                        "\u0010NO_DATASET_FOUND\u0010\u0003",
                "\u0012\u0012\n" +
                        "\u000eINVALID_OPTION\u0010\u0004\u0012\u0013\n" +
                        "\u000fPARTIAL_SUCCESS\u0010\u0005\u0012\u001a\n" +
                        "\u0016EXCEEDED_MAX_LOCATIONS\u0010\u0006BA\n" +
                        "#com.solviren.android.guidance.modelB\u001aRouteMatrixResultsProtobuf"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RouteMatrixResultsProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_mapquest_protobuf_RouteMatrixResults_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_RouteMatrixResults_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_mapquest_protobuf_RouteMatrixResults_descriptor,
                new String[]{"Time", "Distance", "ResultCode", "AllToAll", "LocationCount", "CoverageName", "ResultMessages", });
    }

    private RouteMatrixResultsProtobuf() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return RouteMatrixResultsProtobuf.descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        RouteMatrixResultsProtobuf.registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    public interface RouteMatrixResultsOrBuilder extends MessageOrBuilder {
        List<Integer> getTimeList();

        int getTimeCount();

        int getTime(int i);

        List<Integer> getDistanceList();

        int getDistanceCount();

        int getDistance(int i);

        boolean hasResultCode();

        RouteMatrixResults.RouteMatrixResultsCode getResultCode();

        boolean hasAllToAll();

        boolean getAllToAll();

        boolean hasLocationCount();

        int getLocationCount();

        boolean hasCoverageName();

        String getCoverageName();

        ByteString getCoverageNameBytes();

        List<String> getResultMessagesList();

        int getResultMessagesCount();

        String getResultMessages(int i);

        ByteString getResultMessagesBytes(int i);
    }

    public static final class RouteMatrixResults extends GeneratedMessageV3 implements RouteMatrixResultsOrBuilder {
        public static final int TIME_FIELD_NUMBER = 1;
        public static final int DISTANCE_FIELD_NUMBER = 2;
        public static final int RESULTCODE_FIELD_NUMBER = 3;
        public static final int ALLTOALL_FIELD_NUMBER = 4;
        public static final int LOCATIONCOUNT_FIELD_NUMBER = 5;
        public static final int COVERAGENAME_FIELD_NUMBER = 6;
        public static final int RESULTMESSAGES_FIELD_NUMBER = 7;
        @Deprecated
        public static final Parser<RouteMatrixResults> PARSER;
        private static final RouteMatrixResults DEFAULT_INSTANCE;
        private static final long serialVersionUID = 0L;

        static {
            PARSER = new AbstractParser<RouteMatrixResults>() {
                @Override
                public RouteMatrixResults parsePartialFrom(final CodedInputStream input,
                                                           final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    return new RouteMatrixResults(input, extensionRegistry);
                }
            };
            DEFAULT_INSTANCE = new RouteMatrixResults();
        }

        private List<Integer> time_;
        private List<Integer> distance_;
        private int resultCode_;
        private boolean allToAll_;
        private int locationCount_;
        private volatile Object coverageName_;
        private LazyStringList resultMessages_;
        private int bitField0_;
        private byte memoizedIsInitialized;

        private RouteMatrixResults(final GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private RouteMatrixResults() {
            this.memoizedIsInitialized = -1;
            this.time_ = Collections.emptyList();
            this.distance_ = Collections.emptyList();
            this.resultCode_ = -1;
            this.allToAll_ = false;
            this.locationCount_ = 0;
            this.coverageName_ = "";
            this.resultMessages_ = LazyStringArrayList.EMPTY;
        }

        private RouteMatrixResults(final CodedInputStream input,
                                   final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        case 8: {
                            if ((mutable_bitField0_ & 0x1) != 0x1) {
                                this.time_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x1;
                            }
                            this.time_.add(input.readInt32());
                            break;
                        }
                        case 10: {
                            final int length = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 0x1) != 0x1 && input.getBytesUntilLimit() > 0) {
                                this.time_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.time_.add(input.readInt32());
                            }
                            input.popLimit(length);
                            break;
                        }
                        case 16: {
                            if ((mutable_bitField0_ & 0x2) != 0x2) {
                                this.distance_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x2;
                            }
                            this.distance_.add(input.readInt32());
                            break;
                        }
                        case 18: {
                            final int length = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 0x2) != 0x2 && input.getBytesUntilLimit() > 0) {
                                this.distance_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x2;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.distance_.add(input.readInt32());
                            }
                            input.popLimit(length);
                            break;
                        }
                        case 24: {
                            final int rawValue = input.readEnum();
                            final RouteMatrixResultsCode value = RouteMatrixResultsCode.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x1;
                            this.resultCode_ = rawValue;
                            break;
                        }
                        case 32: {
                            this.bitField0_ |= 0x2;
                            this.allToAll_ = input.readBool();
                            break;
                        }
                        case 40: {
                            this.bitField0_ |= 0x4;
                            this.locationCount_ = input.readInt32();
                            break;
                        }
                        case 50: {
                            final ByteString bs = input.readBytes();
                            this.bitField0_ |= 0x8;
                            this.coverageName_ = bs;
                            break;
                        }
                        case 58: {
                            final ByteString bs = input.readBytes();
                            if ((mutable_bitField0_ & 0x40) != 0x40) {
                                this.resultMessages_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 0x40;
                            }
                            this.resultMessages_.add(bs);
                            break;
                        }
                        default: {
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e2) {
                final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                if ((mutable_bitField0_ & 0x1) == 0x1) {
                    this.time_ = Collections.unmodifiableList(this.time_);
                }
                if ((mutable_bitField0_ & 0x2) == 0x2) {
                    this.distance_ = Collections.unmodifiableList(this.distance_);
                }
                if ((mutable_bitField0_ & 0x40) == 0x40) {
                    this.resultMessages_ = this.resultMessages_.getUnmodifiableView();
                }
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static RouteMatrixResults getDefaultInstance() {
            return RouteMatrixResults.DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return RouteMatrixResultsProtobuf.internal_static_mapquest_protobuf_RouteMatrixResults_descriptor;
        }

        public static Parser<RouteMatrixResults> parser() {
            return RouteMatrixResults.PARSER;
        }

        public static RouteMatrixResults parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data);
        }

        public static RouteMatrixResults parseFrom(final ByteBuffer data,
                                                   final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteMatrixResults parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data);
        }

        public static RouteMatrixResults parseFrom(final ByteString data,
                                                   final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteMatrixResults parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data);
        }

        public static RouteMatrixResults parseFrom(final byte[] data,
                                                   final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return RouteMatrixResults.PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteMatrixResults parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(RouteMatrixResults.PARSER, input);
        }

        public static RouteMatrixResults parseFrom(final InputStream input,
                                                   final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(RouteMatrixResults.PARSER, input, extensionRegistry);
        }

        public static RouteMatrixResults parseDelimitedFrom(final InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(RouteMatrixResults.PARSER, input);
        }

        public static RouteMatrixResults parseDelimitedFrom(final InputStream input,
                                                            final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(RouteMatrixResults.PARSER, input, extensionRegistry);
        }

        public static RouteMatrixResults parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(RouteMatrixResults.PARSER, input);
        }

        public static RouteMatrixResults parseFrom(final CodedInputStream input,
                                                   final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(RouteMatrixResults.PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return RouteMatrixResults.DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final RouteMatrixResults prototype) {
            return RouteMatrixResults.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return (this == RouteMatrixResults.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public RouteMatrixResults getDefaultInstanceForType() {
            return RouteMatrixResults.DEFAULT_INSTANCE;
        }

        @Override
        public Parser<RouteMatrixResults> getParserForType() {
            return RouteMatrixResults.PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public List<Integer> getTimeList() {
            return this.time_;
        }

        @Override
        public int getTimeCount() {
            return this.time_.size();
        }

        @Override
        public int getTime(final int index) {
            return this.time_.get(index);
        }

        @Override
        public List<Integer> getDistanceList() {
            return this.distance_;
        }

        @Override
        public int getDistanceCount() {
            return this.distance_.size();
        }

        @Override
        public int getDistance(final int index) {
            return this.distance_.get(index);
        }

        @Override
        public boolean hasResultCode() {
            return (this.bitField0_ & 0x1) == 0x1;
        }

        @Override
        public RouteMatrixResultsCode getResultCode() {
            final RouteMatrixResultsCode result = RouteMatrixResultsCode.valueOf(this.resultCode_);
            return (result == null) ? RouteMatrixResultsCode.NOT_SPECIFIED : result;
        }

        @Override
        public boolean hasAllToAll() {
            return (this.bitField0_ & 0x2) == 0x2;
        }

        @Override
        public boolean getAllToAll() {
            return this.allToAll_;
        }

        @Override
        public boolean hasLocationCount() {
            return (this.bitField0_ & 0x4) == 0x4;
        }

        @Override
        public int getLocationCount() {
            return this.locationCount_;
        }

        @Override
        public boolean hasCoverageName() {
            return (this.bitField0_ & 0x8) == 0x8;
        }

        @Override
        public String getCoverageName() {
            final Object ref = this.coverageName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            final ByteString bs = (ByteString) ref;
            final String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.coverageName_ = s;
            }
            return s;
        }

        @Override
        public ByteString getCoverageNameBytes() {
            final Object ref = this.coverageName_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String) ref);
                this.coverageName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public ProtocolStringList getResultMessagesList() {
            return this.resultMessages_;
        }

        @Override
        public int getResultMessagesCount() {
            return this.resultMessages_.size();
        }

        @Override
        public String getResultMessages(final int index) {
            return this.resultMessages_.get(index);
        }

        @Override
        public ByteString getResultMessagesBytes(final int index) {
            return this.resultMessages_.getByteString(index);
        }

        @Override
        public final boolean isInitialized() {
            final byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.time_.size(); ++i) {
                output.writeInt32(1, this.time_.get(i));
            }
            for (int i = 0; i < this.distance_.size(); ++i) {
                output.writeInt32(2, this.distance_.get(i));
            }
            if ((this.bitField0_ & 0x1) == 0x1) {
                output.writeEnum(3, this.resultCode_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                output.writeBool(4, this.allToAll_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                output.writeInt32(5, this.locationCount_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                GeneratedMessageV3.writeString(output, 6, this.coverageName_);
            }
            for (int i = 0; i < this.resultMessages_.size(); ++i) {
                GeneratedMessageV3.writeString(output, 7, this.resultMessages_.getRaw(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            int dataSize = 0;
            for (int i = 0; i < this.time_.size(); ++i) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.time_.get(i));
            }
            size += dataSize;
            size += 1 * this.getTimeList().size();
            dataSize = 0;
            for (int j = 0; j < this.distance_.size(); ++j) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.distance_.get(j));
            }
            size += dataSize;
            size += 1 * this.getDistanceList().size();
            if ((this.bitField0_ & 0x1) == 0x1) {
                size += CodedOutputStream.computeEnumSize(3, this.resultCode_);
            }
            if ((this.bitField0_ & 0x2) == 0x2) {
                size += CodedOutputStream.computeBoolSize(4, this.allToAll_);
            }
            if ((this.bitField0_ & 0x4) == 0x4) {
                size += CodedOutputStream.computeInt32Size(5, this.locationCount_);
            }
            if ((this.bitField0_ & 0x8) == 0x8) {
                size += GeneratedMessageV3.computeStringSize(6, this.coverageName_);
            }
            int dataSize2 = 0;
            for (int i = 0; i < this.resultMessages_.size(); ++i) {
                dataSize2 += GeneratedMessageV3.computeStringSizeNoTag(this.resultMessages_.getRaw(i));
            }
            size += dataSize2;
            size += 1 * this.getResultMessagesList().size();
            size += this.unknownFields.getSerializedSize();
            return this.memoizedSize = size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RouteMatrixResults)) {
                return super.equals(obj);
            }
            final RouteMatrixResults other = (RouteMatrixResults) obj;
            boolean result = this.getTimeList().equals(other.getTimeList());
            result = (result && this.getDistanceList().equals(other.getDistanceList()));
            result = (result && this.hasResultCode() == other.hasResultCode());
            if (this.hasResultCode()) {
                result = (result && this.resultCode_ == other.resultCode_);
            }
            result = (result && this.hasAllToAll() == other.hasAllToAll());
            if (this.hasAllToAll()) {
                result = (result && this.getAllToAll() == other.getAllToAll());
            }
            result = (result && this.hasLocationCount() == other.hasLocationCount());
            if (this.hasLocationCount()) {
                result = (result && this.getLocationCount() == other.getLocationCount());
            }
            result = (result && this.hasCoverageName() == other.hasCoverageName());
            if (this.hasCoverageName()) {
                result = (result && this.getCoverageName().equals(other.getCoverageName()));
            }
            result = (result && this.getResultMessagesList().equals(other.getResultMessagesList()));
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.getTimeCount() > 0) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getTimeList().hashCode();
            }
            if (this.getDistanceCount() > 0) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getDistanceList().hashCode();
            }
            if (this.hasResultCode()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.resultCode_;
            }
            if (this.hasAllToAll()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + Internal.hashBoolean(this.getAllToAll());
            }
            if (this.hasLocationCount()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getLocationCount();
            }
            if (this.hasCoverageName()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getCoverageName().hashCode();
            }
            if (this.getResultMessagesCount() > 0) {
                hash = 37 * hash + 7;
                hash = 53 * hash + this.getResultMessagesList().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            return this.memoizedHashCode = hash;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RouteMatrixResultsProtobuf.internal_static_mapquest_protobuf_RouteMatrixResults_fieldAccessorTable.ensureFieldAccessorsInitialized(RouteMatrixResults.class, Builder.class);
        }

        public enum RouteMatrixResultsCode implements ProtocolMessageEnum {
            NOT_SPECIFIED(-1),
            SUCCESS(0),
            INVALID_LOCATION(1),
            ROUTE_FAILURE(2),
            NO_DATASET_FOUND(3),
            INVALID_OPTION(4),
            PARTIAL_SUCCESS(5),
            EXCEEDED_MAX_LOCATIONS(6);

            public static final int NOT_SPECIFIED_VALUE = -1;
            public static final int SUCCESS_VALUE = 0;
            public static final int INVALID_LOCATION_VALUE = 1;
            public static final int ROUTE_FAILURE_VALUE = 2;
            public static final int NO_DATASET_FOUND_VALUE = 3;
            public static final int INVALID_OPTION_VALUE = 4;
            public static final int PARTIAL_SUCCESS_VALUE = 5;
            public static final int EXCEEDED_MAX_LOCATIONS_VALUE = 6;
            private static final Internal.EnumLiteMap<RouteMatrixResultsCode> internalValueMap;
            private static final RouteMatrixResultsCode[] VALUES;

            static {
                internalValueMap = new Internal.EnumLiteMap<RouteMatrixResultsCode>() {
                    @Override
                    public RouteMatrixResultsCode findValueByNumber(final int number) {
                        return RouteMatrixResultsCode.forNumber(number);
                    }
                };
                VALUES = values();
            }

            private final int value;

            RouteMatrixResultsCode(final int value) {
                this.value = value;
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static RouteMatrixResultsCode valueOf(final int value) {
                return forNumber(value);
            }

            public static RouteMatrixResultsCode forNumber(final int value) {
                switch (value) {
                    case -1: {
                        return RouteMatrixResultsCode.NOT_SPECIFIED;
                    }
                    case 0: {
                        return RouteMatrixResultsCode.SUCCESS;
                    }
                    case 1: {
                        return RouteMatrixResultsCode.INVALID_LOCATION;
                    }
                    case 2: {
                        return RouteMatrixResultsCode.ROUTE_FAILURE;
                    }
                    case 3: {
                        return RouteMatrixResultsCode.NO_DATASET_FOUND;
                    }
                    case 4: {
                        return RouteMatrixResultsCode.INVALID_OPTION;
                    }
                    case 5: {
                        return RouteMatrixResultsCode.PARTIAL_SUCCESS;
                    }
                    case 6: {
                        return RouteMatrixResultsCode.EXCEEDED_MAX_LOCATIONS;
                    }
                    default: {
                        return null;
                    }
                }
            }

            public static Internal.EnumLiteMap<RouteMatrixResultsCode> internalGetValueMap() {
                return RouteMatrixResultsCode.internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RouteMatrixResults.getDescriptor().getEnumTypes().get(0);
            }

            public static RouteMatrixResultsCode valueOf(final Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return RouteMatrixResultsCode.VALUES[desc.getIndex()];
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RouteMatrixResultsOrBuilder {
            private List<Integer> time_;
            private List<Integer> distance_;
            private int resultCode_;
            private boolean allToAll_;
            private int locationCount_;
            private Object coverageName_;
            private LazyStringList resultMessages_;
            private int bitField0_;

            private Builder() {
                this.time_ = Collections.emptyList();
                this.distance_ = Collections.emptyList();
                this.resultCode_ = -1;
                this.coverageName_ = "";
                this.resultMessages_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder(final GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.time_ = Collections.emptyList();
                this.distance_ = Collections.emptyList();
                this.resultCode_ = -1;
                this.coverageName_ = "";
                this.resultMessages_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return RouteMatrixResultsProtobuf.internal_static_mapquest_protobuf_RouteMatrixResults_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RouteMatrixResultsProtobuf.internal_static_mapquest_protobuf_RouteMatrixResults_fieldAccessorTable.ensureFieldAccessorsInitialized(RouteMatrixResults.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.time_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                this.distance_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFD;
                this.resultCode_ = -1;
                this.bitField0_ &= 0xFFFFFFFB;
                this.allToAll_ = false;
                this.bitField0_ &= 0xFFFFFFF7;
                this.locationCount_ = 0;
                this.bitField0_ &= 0xFFFFFFEF;
                this.coverageName_ = "";
                this.bitField0_ &= 0xFFFFFFDF;
                this.resultMessages_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFBF;
                return this;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field,
                                    final Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field,
                                            final int index, final Object value) {
                return super.setRepeatedField(field, index,
                        value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field,
                                            final Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return RouteMatrixResultsProtobuf.internal_static_mapquest_protobuf_RouteMatrixResults_descriptor;
            }

            @Override
            public RouteMatrixResults getDefaultInstanceForType() {
                return RouteMatrixResults.getDefaultInstance();
            }

            @Override
            public RouteMatrixResults build() {
                final RouteMatrixResults result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public RouteMatrixResults buildPartial() {
                final RouteMatrixResults result = new RouteMatrixResults(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((this.bitField0_ & 0x1) == 0x1) {
                    this.time_ = Collections.unmodifiableList(this.time_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.time_ = this.time_;
                if ((this.bitField0_ & 0x2) == 0x2) {
                    this.distance_ = Collections.unmodifiableList(this.distance_);
                    this.bitField0_ &= 0xFFFFFFFD;
                }
                result.distance_ = this.distance_;
                if ((from_bitField0_ & 0x4) == 0x4) {
                    to_bitField0_ |= 0x1;
                }
                result.resultCode_ = this.resultCode_;
                if ((from_bitField0_ & 0x8) == 0x8) {
                    to_bitField0_ |= 0x2;
                }
                result.allToAll_ = this.allToAll_;
                if ((from_bitField0_ & 0x10) == 0x10) {
                    to_bitField0_ |= 0x4;
                }
                result.locationCount_ = this.locationCount_;
                if ((from_bitField0_ & 0x20) == 0x20) {
                    to_bitField0_ |= 0x8;
                }
                result.coverageName_ = this.coverageName_;
                if ((this.bitField0_ & 0x40) == 0x40) {
                    this.resultMessages_ = this.resultMessages_.getUnmodifiableView();
                    this.bitField0_ &= 0xFFFFFFBF;
                }
                result.resultMessages_ = this.resultMessages_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(final Message other) {
                if (other instanceof RouteMatrixResults) {
                    return this.mergeFrom((RouteMatrixResults) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(final RouteMatrixResults other) {
                if (other == RouteMatrixResults.getDefaultInstance()) {
                    return this;
                }
                if (!other.time_.isEmpty()) {
                    if (this.time_.isEmpty()) {
                        this.time_ = other.time_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        this.ensureTimeIsMutable();
                        this.time_.addAll(other.time_);
                    }
                    this.onChanged();
                }
                if (!other.distance_.isEmpty()) {
                    if (this.distance_.isEmpty()) {
                        this.distance_ = other.distance_;
                        this.bitField0_ &= 0xFFFFFFFD;
                    } else {
                        this.ensureDistanceIsMutable();
                        this.distance_.addAll(other.distance_);
                    }
                    this.onChanged();
                }
                if (other.hasResultCode()) {
                    this.setResultCode(other.getResultCode());
                }
                if (other.hasAllToAll()) {
                    this.setAllToAll(other.getAllToAll());
                }
                if (other.hasLocationCount()) {
                    this.setLocationCount(other.getLocationCount());
                }
                if (other.hasCoverageName()) {
                    this.bitField0_ |= 0x20;
                    this.coverageName_ = other.coverageName_;
                    this.onChanged();
                }
                if (!other.resultMessages_.isEmpty()) {
                    if (this.resultMessages_.isEmpty()) {
                        this.resultMessages_ = other.resultMessages_;
                        this.bitField0_ &= 0xFFFFFFBF;
                    } else {
                        this.ensureResultMessagesIsMutable();
                        this.resultMessages_.addAll(other.resultMessages_);
                    }
                    this.onChanged();
                }
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(final CodedInputStream input,
                                     final ExtensionRegistryLite extensionRegistry) throws IOException {
                RouteMatrixResults parsedMessage = null;
                try {
                    parsedMessage = RouteMatrixResults.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RouteMatrixResults) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureTimeIsMutable() {
                if ((this.bitField0_ & 0x1) != 0x1) {
                    this.time_ = new ArrayList<Integer>(this.time_);
                    this.bitField0_ |= 0x1;
                }
            }

            @Override
            public List<Integer> getTimeList() {
                return Collections.unmodifiableList(this.time_);
            }

            @Override
            public int getTimeCount() {
                return this.time_.size();
            }

            @Override
            public int getTime(final int index) {
                return this.time_.get(index);
            }

            public Builder setTime(final int index, final int value) {
                this.ensureTimeIsMutable();
                this.time_.set(index, value);
                this.onChanged();
                return this;
            }

            public Builder addTime(final int value) {
                this.ensureTimeIsMutable();
                this.time_.add(value);
                this.onChanged();
                return this;
            }

            public Builder addAllTime(final Iterable<? extends Integer> values) {
                this.ensureTimeIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.time_);
                this.onChanged();
                return this;
            }

            public Builder clearTime() {
                this.time_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                this.onChanged();
                return this;
            }

            private void ensureDistanceIsMutable() {
                if ((this.bitField0_ & 0x2) != 0x2) {
                    this.distance_ = new ArrayList<Integer>(this.distance_);
                    this.bitField0_ |= 0x2;
                }
            }

            @Override
            public List<Integer> getDistanceList() {
                return Collections.unmodifiableList(this.distance_);
            }

            @Override
            public int getDistanceCount() {
                return this.distance_.size();
            }

            @Override
            public int getDistance(final int index) {
                return this.distance_.get(index);
            }

            public Builder setDistance(final int index, final int value) {
                this.ensureDistanceIsMutable();
                this.distance_.set(index, value);
                this.onChanged();
                return this;
            }

            public Builder addDistance(final int value) {
                this.ensureDistanceIsMutable();
                this.distance_.add(value);
                this.onChanged();
                return this;
            }

            public Builder addAllDistance(final Iterable<? extends Integer> values) {
                this.ensureDistanceIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.distance_);
                this.onChanged();
                return this;
            }

            public Builder clearDistance() {
                this.distance_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFD;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasResultCode() {
                return (this.bitField0_ & 0x4) == 0x4;
            }

            @Override
            public RouteMatrixResultsCode getResultCode() {
                final RouteMatrixResultsCode result = RouteMatrixResultsCode.valueOf(this.resultCode_);
                return (result == null) ? RouteMatrixResultsCode.NOT_SPECIFIED : result;
            }

            public Builder setResultCode(final RouteMatrixResultsCode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x4;
                this.resultCode_ = value.getNumber();
                this.onChanged();
                return this;
            }

            public Builder clearResultCode() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.resultCode_ = -1;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasAllToAll() {
                return (this.bitField0_ & 0x8) == 0x8;
            }

            @Override
            public boolean getAllToAll() {
                return this.allToAll_;
            }

            public Builder setAllToAll(final boolean value) {
                this.bitField0_ |= 0x8;
                this.allToAll_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAllToAll() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.allToAll_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasLocationCount() {
                return (this.bitField0_ & 0x10) == 0x10;
            }

            @Override
            public int getLocationCount() {
                return this.locationCount_;
            }

            public Builder setLocationCount(final int value) {
                this.bitField0_ |= 0x10;
                this.locationCount_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearLocationCount() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.locationCount_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasCoverageName() {
                return (this.bitField0_ & 0x20) == 0x20;
            }

            @Override
            public String getCoverageName() {
                final Object ref = this.coverageName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.coverageName_ = s;
                }
                return s;
            }

            @Override
            public ByteString getCoverageNameBytes() {
                final Object ref = this.coverageName_;
                if (ref instanceof String) {
                    final ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.coverageName_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setCoverageName(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.coverageName_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearCoverageName() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.coverageName_ = RouteMatrixResults.getDefaultInstance().getCoverageName();
                this.onChanged();
                return this;
            }

            public Builder setCoverageNameBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.coverageName_ = value;
                this.onChanged();
                return this;
            }

            private void ensureResultMessagesIsMutable() {
                if ((this.bitField0_ & 0x40) != 0x40) {
                    this.resultMessages_ = new LazyStringArrayList(this.resultMessages_);
                    this.bitField0_ |= 0x40;
                }
            }

            @Override
            public ProtocolStringList getResultMessagesList() {
                return this.resultMessages_.getUnmodifiableView();
            }

            @Override
            public int getResultMessagesCount() {
                return this.resultMessages_.size();
            }

            @Override
            public String getResultMessages(final int index) {
                return this.resultMessages_.get(index);
            }

            @Override
            public ByteString getResultMessagesBytes(final int index) {
                return this.resultMessages_.getByteString(index);
            }

            public Builder setResultMessages(final int index, final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureResultMessagesIsMutable();
                this.resultMessages_.set(index, value);
                this.onChanged();
                return this;
            }

            public Builder addResultMessages(final String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureResultMessagesIsMutable();
                this.resultMessages_.add(value);
                this.onChanged();
                return this;
            }

            public Builder addAllResultMessages(final Iterable<String> values) {
                this.ensureResultMessagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.resultMessages_);
                this.onChanged();
                return this;
            }

            public Builder clearResultMessages() {
                this.resultMessages_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= 0xFFFFFFBF;
                this.onChanged();
                return this;
            }

            public Builder addResultMessagesBytes(final ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensureResultMessagesIsMutable();
                this.resultMessages_.add(value);
                this.onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
