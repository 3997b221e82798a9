/*
 * Protobuf lite message holding a required int id (field 1) and a repeated list of IconMetricsData
 * (field 2). Each parse entry point creates a builder, merges the input and calls buildParsed.
 * Presence of id is tracked in bit 0x1 of bitField0_. The results of isInitialized and
 * getSerializedSize are cached on first call, so the message is treated as fixed once built. A
 * shared default instance with id 0 and no metrics is created when the class loads.
 */
package com.solviren.android.labels;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class AtlasData$IconAtlasData extends GeneratedMessageLite implements AtlasData$IconAtlasDataOrBuilder {
  private AtlasData$IconAtlasData(AtlasData$IconAtlasData$Builder builder) {
    super(builder);
  }
  /**
   * Leaves the fields unset; its only caller is the static block, which then calls initFields.
   */
  private AtlasData$IconAtlasData(boolean noInit) {}
  
  private static final AtlasData$IconAtlasData defaultInstance;
  public static AtlasData$IconAtlasData getDefaultInstance() {
    return defaultInstance;
  }
  
  public final AtlasData$IconAtlasData getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Holds a value only when bit 0x1 of bitField0_ is set; otherwise it keeps the initFields value
   * 0, and getId returns 0 with hasId false.
   */
  int id_;
  public final boolean hasId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public final int getId() {
    return id_;
  }
  
  // repeated IconMetricsData metrics = 2;
  public static final int METRICS_FIELD_NUMBER = 2;
  /**
   * getMetricsList and getMetricsOrBuilderList return this field itself, which initFields sets to
   * an empty list. Indexed access follows List.get and throws IndexOutOfBoundsException for an
   * out-of-range index.
   */
  List<AtlasData$IconMetricsData> metrics_;
  public final List<AtlasData$IconMetricsData> getMetricsList() {
    return metrics_;
  }
  public final List<? extends AtlasData$IconMetricsDataOrBuilder> 
      getMetricsOrBuilderList() {
    return metrics_;
  }
  public final int getMetricsCount() { return metrics_.size(); }
  public final AtlasData$IconMetricsData getMetrics(int index) {
    return metrics_.get(index);
  }
  public final AtlasData$IconMetricsDataOrBuilder getMetricsOrBuilder(
      int index) {
    return metrics_.get(index);
  }
  
  private void initFields() {
    id_ = 0;
    metrics_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Caches -1 for not yet checked, 0 for false and 1 for true. A missing id fails, and every
   * metric must also pass its own isInitialized check, while an empty list passes. For example, an
   * id with one metric lacking h gives false.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    for (int i = 0; i < getMetricsCount(); i++) {
      if (!getMetrics(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Computes and caches the total size before anything is written; the returned value is
    // discarded. Fields are then written in number order, and only the present ones are written.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.b(1, id_);
    }
    for (AtlasData$IconMetricsData element : getMetricsList()) {
      output.a(2, element);
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * A cached value of -1 means not yet computed, and a computed size of 0 for an empty message is
   * cached like any other size.
   */
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .f(1, id_);
    }
    for (AtlasData$IconMetricsData element : getMetricsList()) {
      size += CodedOutputStream
        .b(2, element);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  protected final Object writeReplace() {
    return super.writeReplace();
  }
  
  /**
   * Each of the parseFrom overloads runs newBuilder, then mergeFrom, then buildParsed; they differ
   * only in their input type and an optional extension registry.
   */
  public static AtlasData$IconAtlasData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Returns null, instead of throwing, whenever the builder's mergeDelimitedFrom returns false, so
   * callers must check for null.
   */
  public static AtlasData$IconAtlasData parseDelimitedFrom(InputStream input)
      throws IOException {
    AtlasData$IconAtlasData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AtlasData$IconAtlasData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AtlasData$IconAtlasData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AtlasData$IconAtlasData parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AtlasData$IconAtlasData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static AtlasData$IconAtlasData$Builder newBuilder() { return AtlasData$IconAtlasData$Builder.create(); }
  public final AtlasData$IconAtlasData$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts a fresh builder and merges the prototype into it; toBuilder uses this with the current
   * message.
   */
  public static AtlasData$IconAtlasData$Builder newBuilder(AtlasData$IconAtlasData prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final AtlasData$IconAtlasData$Builder toBuilder() { return newBuilder(this); }
  
  int bitField0_;
  static {
    // bitField0_ stays 0 here, so the default instance reports hasId false and isInitialized
    // false.
    defaultInstance = new AtlasData$IconAtlasData(true);
    defaultInstance.initFields();
  }
}
