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

public final class PathFromRouteResultsProtobuf {

  private static Descriptors.FileDescriptor descriptor;

  private static final Descriptors.Descriptor internal_static_mapquest_protobuf_PathFromRouteResults_descriptor;

  private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_PathFromRouteResults_fieldAccessorTable;

  private PathFromRouteResultsProtobuf() {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  static {
    // Serialized descriptor of PathFromRouteResults.proto
    String[] descriptorData = {"\n\u001aPathFromRouteResults.proto\u0012\u0011mapquest.protobuf\"\u0083\u0003\n\u0014PathFromRouteResults\u0012\f\n\u0004time\u0018\u0001 \u0003(\u0005\u0012\u0010\n\bdistance\u0018\u0002 \u0003(\u0005\u0012\u0012\n\nexitPoints\u0018\u0003 \u0003(\u0001\u0012T\n\nresultCode\u0018\u0004 \u0001(\u000e2@.mapquest.protobuf.PathFromRouteResults.PathFromRouteResultsCode\u0012\u0016\n\u000eresultMessages\u0018\u0005 \u0003(\t\"\u00c8\u0001\n\u0018PathFromRouteResultsCode\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\u0013\n\u000fPARTIAL_SUCCESS\u0010\u0001\u0012\u0015\n\u0011EXCEEDED_MAX_POIS\u0010\u0002\u0012\u0011\n\rNOT_SPECIFIED\u0010\u0003\u0012\u001b\n\u0017EXCEEDED_MAX_SEARCHTIME\u0010\u0004\u0012\u001b\n\u0017EXCEEDED_MAX_SEARCHDIST\u0010\u0005\u0012\u000b\n",
        "\u0007FAILURE\u0010\u0006\u0012\u000b\n\u0007NO_POIS\u0010\u0007\u0012\f\n\bNO_NODES\u0010\bBC\n#com.mapquest.android.guidance.modelB\u001cPathFromRouteResultsProtobuf"};
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
        PathFromRouteResultsProtobuf.descriptor = root;
        return null;
      }
    };
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    internal_static_mapquest_protobuf_PathFromRouteResults_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_mapquest_protobuf_PathFromRouteResults_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_PathFromRouteResults_descriptor, new String[] { "Time", "Distance", "ExitPoints", "ResultCode", "ResultMessages" });
  }

  public static final class PathFromRouteResults extends GeneratedMessageV3
          implements PathFromRouteResultsProtobuf.PathFromRouteResultsOrBuilder {
    private static final long serialVersionUID = 0L;
    private int bitField0_;
    public static final int TIME_FIELD_NUMBER = 1;
    private List<Integer> time_;
    public static final int DISTANCE_FIELD_NUMBER = 2;
    private List<Integer> distance_;
    public static final int EXITPOINTS_FIELD_NUMBER = 3;
    private List<Double> exitPoints_;
    public static final int RESULTCODE_FIELD_NUMBER = 4;
    private int resultCode_;
    public static final int RESULTMESSAGES_FIELD_NUMBER = 5;
    private LazyStringList resultMessages_;
    private byte memoizedIsInitialized = -1;

    private PathFromRouteResults(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private PathFromRouteResults() {
      this.time_ = Collections.emptyList();
      this.distance_ = Collections.emptyList();
      this.exitPoints_ = Collections.emptyList();
      this.resultCode_ = 0;
      this.resultMessages_ = LazyStringArrayList.EMPTY;
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }
    private PathFromRouteResults(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      boolean done = false;
      // bits of the repeated fields that were replaced by mutable lists
      int mutableBits = 0;
      try {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
            case 0:
              done = true;
              break;
            default:
              if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              {
                done = true;
              }
              break;
            case 8:
              if ((mutableBits & 0x1) != 1) {
                this.time_ = new ArrayList<>();
                mutableBits |= 1;
              }
              this.time_.add(Integer.valueOf(input.readInt32()));
              break;
            case 10: {
              // packed encoding
              int limit = input.pushLimit(input.readRawVarint32());

              if (((mutableBits & 0x1) != 1) && (input.getBytesUntilLimit() > 0)) {
                this.time_ = new ArrayList<>();
                mutableBits |= 1;
              }
              while (input.getBytesUntilLimit() > 0) {
                this.time_.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 16:
              if ((mutableBits & 0x2) != 2) {
                this.distance_ = new ArrayList<>();
                mutableBits |= 2;
              }
              this.distance_.add(Integer.valueOf(input.readInt32()));
              break;
            case 18: {
              // packed encoding
              int limit = input.pushLimit(input.readRawVarint32());

              if (((mutableBits & 0x2) != 2) && (input.getBytesUntilLimit() > 0)) {
                this.distance_ = new ArrayList<>();
                mutableBits |= 2;
              }
              while (input.getBytesUntilLimit() > 0) {
                this.distance_.add(Integer.valueOf(input.readInt32()));
              }
              input.popLimit(limit);
              break;
            }
            case 32: {
              int rawValue = input.readEnum();
              PathFromRouteResultsCode value = PathFromRouteResultsCode.valueOf(rawValue);
              if (value == null) {
                unknownFieldsBuilder.mergeVarintField(4, rawValue);
              } else {
                this.bitField0_ |= 1;
                this.resultCode_ = rawValue;
              }
              break;
            }
            case 42: {
              ByteString bytes = input.readBytes();
              if ((mutableBits & 0x10) != 16) {
                this.resultMessages_ = new LazyStringArrayList();
                mutableBits |= 16;
              }
              this.resultMessages_.add(bytes);
              break;
            }
            case 25:
              if ((mutableBits & 0x4) != 4) {
                this.exitPoints_ = new ArrayList<>();
                mutableBits |= 4;
              }
              this.exitPoints_.add(Double.valueOf(input.readDouble()));
              break;
            case 26: {
              // packed encoding
              int limit = input.pushLimit(input.readRawVarint32());
              if (((mutableBits & 0x4) != 4) && (input.getBytesUntilLimit() > 0)) {
                this.exitPoints_ = new ArrayList<>();
                mutableBits |= 4;
              }
              while (input.getBytesUntilLimit() > 0) {
                this.exitPoints_.add(Double.valueOf(input.readDouble()));
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      }
      catch (InvalidProtocolBufferException e) {
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        if ((mutableBits & 0x1) == 1) {
          this.time_ = Collections.unmodifiableList(this.time_);
        }
        if ((mutableBits & 0x2) == 2) {
          this.distance_ = Collections.unmodifiableList(this.distance_);
        }
        if ((mutableBits & 0x4) == 4) {
          this.exitPoints_ = Collections.unmodifiableList(this.exitPoints_);
        }
        if ((mutableBits & 0x10) == 16) {
          this.resultMessages_ = this.resultMessages_.getUnmodifiableView();
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return PathFromRouteResultsProtobuf.internal_static_mapquest_protobuf_PathFromRouteResults_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return PathFromRouteResultsProtobuf.internal_static_mapquest_protobuf_PathFromRouteResults_fieldAccessorTable
              .ensureFieldAccessorsInitialized(PathFromRouteResults.class, Builder.class);
    }

    @Override
    public ProtocolStringList getResultMessagesList() {
      return this.resultMessages_;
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
    public int getTime(int index) {
      return this.time_.get(index).intValue();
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
    public int getDistance(int index) {
      return this.distance_.get(index).intValue();
    }

    @Override
    public List<Double> getExitPointsList() {
      return this.exitPoints_;
    }

    @Override
    public int getExitPointsCount() {
      return this.exitPoints_.size();
    }

    @Override
    public double getExitPoints(int index) {
      return this.exitPoints_.get(index).doubleValue();
    }

    @Override
    public boolean hasResultCode() {
      return (this.bitField0_ & 0x1) == 1;
    }

    @Override
    public PathFromRouteResultsCode getResultCode()
    {
      PathFromRouteResultsCode code = PathFromRouteResults.PathFromRouteResultsCode.valueOf(this.resultCode_);
      return code == null ? PathFromRouteResultsCode.SUCCESS : code;
    }

    @Override
    public int getResultMessagesCount() {
      return this.resultMessages_.size();
    }

    @Override
    public String getResultMessages(int index) {
      return this.resultMessages_.get(index);
    }

    @Override
    public ByteString getResultMessagesBytes(int index) {
      return this.resultMessages_.getByteString(index);
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.time_.size(); i++) {
        output.writeInt32(1, this.time_.get(i).intValue());
      }
      for (int i = 0; i < this.distance_.size(); i++) {
        output.writeInt32(2, this.distance_.get(i).intValue());
      }
      for (int i = 0; i < this.exitPoints_.size(); i++) {
        output.writeDouble(3, this.exitPoints_.get(i).doubleValue());
      }
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeEnum(4, this.resultCode_);
      }
      for (int i = 0; i < this.resultMessages_.size(); i++) {
        GeneratedMessageV3.writeString(output, 5, this.resultMessages_.getRaw(i));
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
      for (int i = 0; i < this.time_.size(); i++) {
        int element = this.time_.get(i).intValue();
        dataSize += CodedOutputStream.computeInt32SizeNoTag(element);
      }
      size += dataSize;
      size += 1 * getTimeList().size();
      dataSize = 0;
      for (int i = 0; i < this.distance_.size(); i++) {
        int element = this.distance_.get(i).intValue();
        dataSize += CodedOutputStream.computeInt32SizeNoTag(element);
      }
      size += dataSize;
      size += 1 * getDistanceList().size();

      size += 8 * getExitPointsList().size();
      size += 1 * getExitPointsList().size();
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeEnumSize(4, this.resultCode_);
      }
      dataSize = 0;
      for (int i = 0; i < this.resultMessages_.size(); i++) {
        dataSize += computeStringSizeNoTag(this.resultMessages_.getRaw(i));
      }
      size += dataSize;
      size += 1 * getResultMessagesList().size();
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PathFromRouteResults)) {
        return super.equals(obj);
      }
      PathFromRouteResults other = (PathFromRouteResults)obj;

      boolean result = getTimeList().equals(other.getTimeList());

      result = (result) && (getDistanceList().equals(other.getDistanceList()));

      result = (result) && (getExitPointsList().equals(other.getExitPointsList()));

      result = (result) && (hasResultCode() == other.hasResultCode());
      if (hasResultCode()) {
        result = (result) && (this.resultCode_ == other.resultCode_);
      }

      result = (result) && (getResultMessagesList().equals(other.getResultMessagesList()));

      result = (result) && (this.unknownFields.equals(other.unknownFields));
      return result;
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (getTimeCount() > 0) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getTimeList().hashCode();
      }
      if (getDistanceCount() > 0) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getDistanceList().hashCode();
      }
      if (getExitPointsCount() > 0) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getExitPointsList().hashCode();
      }
      if (hasResultCode()) {
        hash = 37 * hash + 4;
        hash = 53 * hash + this.resultCode_;
      }
      if (getResultMessagesCount() > 0) {
        hash = 37 * hash + 5;
        hash = 53 * hash + getResultMessagesList().hashCode();
      }
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static PathFromRouteResults parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PathFromRouteResults parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PathFromRouteResults parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PathFromRouteResults parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PathFromRouteResults parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PathFromRouteResults parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PathFromRouteResults parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PathFromRouteResults parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PathFromRouteResults parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PathFromRouteResults parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PathFromRouteResults parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PathFromRouteResults parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PathFromRouteResults prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static PathFromRouteResults getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PathFromRouteResults> parser() {
      return PARSER;
    }

    @Override
    public Parser<PathFromRouteResults> getParserForType()
    {
      return PARSER;
    }

    @Override
    public PathFromRouteResults getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    private static final PathFromRouteResults DEFAULT_INSTANCE = new PathFromRouteResults();
    @Deprecated
    public static final Parser<PathFromRouteResults> PARSER;

    static
    {
      PARSER = new AbstractParser<PathFromRouteResults>()
      {
        @Override
        public PathFromRouteResultsProtobuf.PathFromRouteResults parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new PathFromRouteResultsProtobuf.PathFromRouteResults(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements PathFromRouteResultsProtobuf.PathFromRouteResultsOrBuilder
    {
      private int bitField0_;
      private List<Integer> time_ = Collections.emptyList();
      private List<Integer> distance_ = Collections.emptyList();
      private List<Double> exitPoints_ = Collections.emptyList();
      private int resultCode_ = 0;
      private LazyStringList resultMessages_ = LazyStringArrayList.EMPTY;

      private void ensureTimeIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
          this.time_ = new ArrayList<>(this.time_);
          this.bitField0_ |= 1;
        }
      }

      private void ensureDistanceIsMutable()
      {
        if ((this.bitField0_ & 0x2) != 2) {
          this.distance_ = new ArrayList<>(this.distance_);
          this.bitField0_ |= 2;
        }
      }

      private void ensureExitPointsIsMutable()
      {
        if ((this.bitField0_ & 0x4) != 4) {
          this.exitPoints_ = new ArrayList<>(this.exitPoints_);
          this.bitField0_ |= 4;
        }
      }

      private void ensureResultMessagesIsMutable()
      {
        if ((this.bitField0_ & 0x10) != 16) {
          this.resultMessages_ = new LazyStringArrayList(this.resultMessages_);
          this.bitField0_ |= 16;
        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return PathFromRouteResultsProtobuf.internal_static_mapquest_protobuf_PathFromRouteResults_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return PathFromRouteResultsProtobuf.internal_static_mapquest_protobuf_PathFromRouteResults_fieldAccessorTable
                .ensureFieldAccessorsInitialized(PathFromRouteResults.class, Builder.class);
      }

      @Override
      public ProtocolStringList getResultMessagesList() {
        return this.resultMessages_.getUnmodifiableView();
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
      public int getTime(int index) {
        return this.time_.get(index).intValue();
      }

      public Builder setTime(int index, int value)
      {
        ensureTimeIsMutable();
        this.time_.set(index, Integer.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addTime(int value)
      {
        ensureTimeIsMutable();
        this.time_.add(Integer.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addAllTime(Iterable<? extends Integer> values)
      {
        ensureTimeIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.time_);
        onChanged();
        return this;
      }

      public Builder clearTime() {
        this.time_ = Collections.emptyList();
        this.bitField0_ &= -2;
        onChanged();
        return this;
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
      public int getDistance(int index) {
        return this.distance_.get(index).intValue();
      }

      public Builder setDistance(int index, int value)
      {
        ensureDistanceIsMutable();
        this.distance_.set(index, Integer.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addDistance(int value)
      {
        ensureDistanceIsMutable();
        this.distance_.add(Integer.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addAllDistance(Iterable<? extends Integer> values)
      {
        ensureDistanceIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.distance_);
        onChanged();
        return this;
      }

      public Builder clearDistance() {
        this.distance_ = Collections.emptyList();
        this.bitField0_ &= -3;
        onChanged();
        return this;
      }

      @Override
      public List<Double> getExitPointsList() {
        return Collections.unmodifiableList(this.exitPoints_);
      }

      @Override
      public int getExitPointsCount() {
        return this.exitPoints_.size();
      }

      @Override
      public double getExitPoints(int index) {
        return this.exitPoints_.get(index).doubleValue();
      }

      public Builder setExitPoints(int index, double value)
      {
        ensureExitPointsIsMutable();
        this.exitPoints_.set(index, Double.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addExitPoints(double value)
      {
        ensureExitPointsIsMutable();
        this.exitPoints_.add(Double.valueOf(value));
        onChanged();
        return this;
      }

      public Builder addAllExitPoints(Iterable<? extends Double> values)
      {
        ensureExitPointsIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.exitPoints_);
        onChanged();
        return this;
      }

      public Builder clearExitPoints() {
        this.exitPoints_ = Collections.emptyList();
        this.bitField0_ &= -5;
        onChanged();
        return this;
      }

      @Override
      public boolean hasResultCode() {
        return (this.bitField0_ & 0x8) == 8;
      }

      @Override
      public PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode getResultCode()
      {
        PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode code = PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode.valueOf(this.resultCode_);
        return code == null ? PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode.SUCCESS : code;
      }

      public Builder setResultCode(PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 8;
        this.resultCode_ = value.getNumber();
        onChanged();
        return this;
      }

      public Builder clearResultCode()
      {
        this.bitField0_ &= -9;
        this.resultCode_ = 0;
        onChanged();
        return this;
      }

      @Override
      public int getResultMessagesCount() {
        return this.resultMessages_.size();
      }

      @Override
      public String getResultMessages(int index) {
        return this.resultMessages_.get(index);
      }

      @Override
      public ByteString getResultMessagesBytes(int index) {
        return this.resultMessages_.getByteString(index);
      }

      public Builder setResultMessages(int index, String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureResultMessagesIsMutable();
        this.resultMessages_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addResultMessages(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureResultMessagesIsMutable();
        this.resultMessages_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllResultMessages(Iterable<String> values)
      {
        ensureResultMessagesIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.resultMessages_);
        onChanged();
        return this;
      }

      public Builder clearResultMessages() {
        this.resultMessages_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -17;
        onChanged();
        return this;
      }

      public Builder addResultMessagesBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureResultMessagesIsMutable();
        this.resultMessages_.add(value);
        onChanged();
        return this;
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if ((other instanceof PathFromRouteResultsProtobuf.PathFromRouteResults)) {
          return mergeFrom((PathFromRouteResultsProtobuf.PathFromRouteResults)other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(PathFromRouteResultsProtobuf.PathFromRouteResults other)
      {
        if (other == PathFromRouteResultsProtobuf.PathFromRouteResults.getDefaultInstance()) {
          return this;
        }
        if (!other.time_.isEmpty()) {
          if (this.time_.isEmpty()) {
            this.time_ = other.time_;
            this.bitField0_ &= -2;
          } else {
            ensureTimeIsMutable();
            this.time_.addAll(other.time_);
          }
          onChanged();
        }
        if (!other.distance_.isEmpty()) {
          if (this.distance_.isEmpty()) {
            this.distance_ = other.distance_;
            this.bitField0_ &= -3;
          } else {
            ensureDistanceIsMutable();
            this.distance_.addAll(other.distance_);
          }
          onChanged();
        }
        if (!other.exitPoints_.isEmpty()) {
          if (this.exitPoints_.isEmpty()) {
            this.exitPoints_ = other.exitPoints_;
            this.bitField0_ &= -5;
          } else {
            ensureExitPointsIsMutable();
            this.exitPoints_.addAll(other.exitPoints_);
          }
          onChanged();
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

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
      {
        PathFromRouteResultsProtobuf.PathFromRouteResults parsedMessage = null;
        try
        {
          parsedMessage = PathFromRouteResults.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PathFromRouteResultsProtobuf.PathFromRouteResults)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return super.mergeUnknownFields(unknownFields);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        if (PathFromRouteResults.alwaysUseFieldBuilders) {
          // no message-typed fields need nested builders
        }
      }

      @Override
      public Builder clear() { super.clear();
        this.time_ = Collections.emptyList();
        this.bitField0_ &= -2;
        this.distance_ = Collections.emptyList();
        this.bitField0_ &= -3;
        this.exitPoints_ = Collections.emptyList();
        this.bitField0_ &= -5;
        this.resultCode_ = 0;
        this.bitField0_ &= -9;
        this.resultMessages_ = LazyStringArrayList.EMPTY;
        this.bitField0_ &= -17;
        return this;
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return PathFromRouteResultsProtobuf.internal_static_mapquest_protobuf_PathFromRouteResults_descriptor;
      }

      @Override
      public PathFromRouteResultsProtobuf.PathFromRouteResults getDefaultInstanceForType() {
        return PathFromRouteResultsProtobuf.PathFromRouteResults.getDefaultInstance();
      }

      @Override
      public PathFromRouteResultsProtobuf.PathFromRouteResults build() {
        PathFromRouteResultsProtobuf.PathFromRouteResults result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public PathFromRouteResultsProtobuf.PathFromRouteResults buildPartial() {
        PathFromRouteResultsProtobuf.PathFromRouteResults result = new PathFromRouteResultsProtobuf.PathFromRouteResults(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((this.bitField0_ & 0x1) == 1) {
          this.time_ = Collections.unmodifiableList(this.time_);
          this.bitField0_ &= -2;
        }
        result.time_ = this.time_;
        if ((this.bitField0_ & 0x2) == 2) {
          this.distance_ = Collections.unmodifiableList(this.distance_);
          this.bitField0_ &= -3;
        }
        result.distance_ = this.distance_;
        if ((this.bitField0_ & 0x4) == 4) {
          this.exitPoints_ = Collections.unmodifiableList(this.exitPoints_);
          this.bitField0_ &= -5;
        }
        result.exitPoints_ = this.exitPoints_;
        if ((fromBitField0 & 0x8) == 8) {
          toBitField0 |= 1;
        }
        result.resultCode_ = this.resultCode_;
        if ((this.bitField0_ & 0x10) == 16) {
          this.resultMessages_ = this.resultMessages_.getUnmodifiableView();
          this.bitField0_ &= -17;
        }
        result.resultMessages_ = this.resultMessages_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone()
      {
        return super.clone();
      }
    }

    public static enum PathFromRouteResultsCode
            implements ProtocolMessageEnum
    {
      SUCCESS(0),
      PARTIAL_SUCCESS(1),
      EXCEEDED_MAX_POIS(2),
      NOT_SPECIFIED(3),
      EXCEEDED_MAX_SEARCHTIME(4),
      EXCEEDED_MAX_SEARCHDIST(5),
      FAILURE(6),
      NO_POIS(7),
      NO_NODES(8);

      public static final int PARTIAL_SUCCESS_VALUE = 1;
      public static final int EXCEEDED_MAX_POIS_VALUE = 2;
      public static final int NOT_SPECIFIED_VALUE = 3;
      public static final int EXCEEDED_MAX_SEARCHTIME_VALUE = 4;
      public static final int EXCEEDED_MAX_SEARCHDIST_VALUE = 5;
      public static final int FAILURE_VALUE = 6;
      public static final int NO_POIS_VALUE = 7;
      public static final int NO_NODES_VALUE = 8;
      public static final int SUCCESS_VALUE = 0;
      private final int value;
      private static final Internal.EnumLiteMap<PathFromRouteResultsCode> internalValueMap = new Internal.EnumLiteMap<PathFromRouteResultsCode>()
      {
        public PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode findValueByNumber(int number)
        {
          return PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode.forNumber(number);
        }
      };
      private static final PathFromRouteResultsCode[] VALUES;

      public final int getNumber()
      {
        return this.value;
      }

      @Deprecated
      public static PathFromRouteResultsCode valueOf(int value) {
        return forNumber(value);
      }

      public static PathFromRouteResultsCode forNumber(int value) {
        switch (value) { case 0:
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
          return NO_NODES; }
        return null;
      }

      public static Internal.EnumLiteMap<PathFromRouteResultsCode> internalGetValueMap()
      {
        return internalValueMap;
      }

      public final Descriptors.EnumValueDescriptor getValueDescriptor()
      {
        return getDescriptor().getValues().get(ordinal());
      }

      public final Descriptors.EnumDescriptor getDescriptorForType()
      {
        return getDescriptor();
      }

      public static final Descriptors.EnumDescriptor getDescriptor() {
        return PathFromRouteResultsProtobuf.PathFromRouteResults.getDescriptor().getEnumTypes().get(0);
      }

      public static PathFromRouteResultsCode valueOf(Descriptors.EnumValueDescriptor desc)
      {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private PathFromRouteResultsCode(int value)
      {
        this.value = value;
      }

      static
      {
        VALUES = values();
      }
    }
  }

  public static abstract interface PathFromRouteResultsOrBuilder extends MessageOrBuilder {
    public abstract List<Integer> getTimeList();

    public abstract int getTimeCount();

    public abstract int getTime(int index);

    public abstract List<Integer> getDistanceList();

    public abstract int getDistanceCount();

    public abstract int getDistance(int index);

    public abstract List<Double> getExitPointsList();

    public abstract int getExitPointsCount();

    public abstract double getExitPoints(int index);

    public abstract boolean hasResultCode();

    public abstract PathFromRouteResultsProtobuf.PathFromRouteResults.PathFromRouteResultsCode getResultCode();

    public abstract List<String> getResultMessagesList();

    public abstract int getResultMessagesCount();

    public abstract String getResultMessages(int index);

    public abstract ByteString getResultMessagesBytes(int index);
  }
}
