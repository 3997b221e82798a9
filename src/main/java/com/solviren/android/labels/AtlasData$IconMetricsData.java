/*
 * Protobuf lite message with four required ints, x, y, w and h (fields 1 to 4), and an optional
 * string name (field 5). Presence bits 0x1, 0x2, 0x4, 0x8 and 0x10 of bitField0_ mark which fields
 * are set, in that field order. name_ holds either a String or a ByteString and switches form on
 * demand depending on which getter last ran. Each parse entry point goes through a builder and
 * buildParsed, and the results of isInitialized and getSerializedSize are cached once computed.
 */
package com.solviren.android.labels;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class AtlasData$IconMetricsData extends GeneratedMessageLite implements AtlasData$IconMetricsDataOrBuilder {
  private AtlasData$IconMetricsData(AtlasData$IconMetricsData$Builder builder) {
    super(builder);
  }
  /**
   * Leaves the fields unset; its only caller is the static block, which then calls initFields to
   * give the defaults.
   */
  private AtlasData$IconMetricsData(boolean noInit) {}
  
  private static final AtlasData$IconMetricsData defaultInstance;
  public static AtlasData$IconMetricsData getDefaultInstance() {
    return defaultInstance;
  }
  
  public final AtlasData$IconMetricsData getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final int X_FIELD_NUMBER = 1;
  /**
   * x_, y_, w_ and h_ each hold a value only while their bit in bitField0_ is set; otherwise the
   * getters return the initFields default of 0.
   */
  int x_;
  public final boolean hasX() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public final int getX() {
    return x_;
  }
  
  // required int32 y = 2;
  public static final int Y_FIELD_NUMBER = 2;
  int y_;
  public final boolean hasY() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public final int getY() {
    return y_;
  }
  
  // required int32 w = 3;
  public static final int W_FIELD_NUMBER = 3;
  int w_;
  public final boolean hasW() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public final int getW() {
    return w_;
  }
  
  // required int32 h = 4;
  public static final int H_FIELD_NUMBER = 4;
  int h_;
  public final boolean hasH() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public final int getH() {
    return h_;
  }
  
  // optional string name = 5;
  public static final int NAME_FIELD_NUMBER = 5;
  /**
   * Typed as Object because it holds either a String or a ByteString. initFields starts it as the
   * empty String, and the two getters below convert between the forms and store the converted
   * result back.
   */
  Object name_;
  public final boolean hasName() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * A String is returned directly. A ByteString is converted on each call, and the String replaces
   * it in name_ only when Internal.a(bs) is true; otherwise the bytes stay and later calls convert
   * again.
   */
  public final String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.a();
      if (Internal.a(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * Private form used for writing and sizing. A stored String is converted with ByteString.a and
   * the bytes replace it in name_, so afterwards getName converts back from bytes.
   */
  private ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.a((String) ref);
      name_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  
  private void initFields() {
    x_ = 0;
    y_ = 0;
    w_ = 0;
    h_ = 0;
    name_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Only the four required bits are checked, and name may be absent. For example, a message with
   * x, y and w but no h returns false, and that result is cached as 0 for all later calls.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasX()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasY()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasW()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasH()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fills the size cache before writing, and the returned value is discarded. Present fields are
    // then written in the order 1 to 5, with name written in its byte form.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.b(1, x_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.b(2, y_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.b(3, w_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.b(4, h_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(5, getNameBytes());
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * The cache uses -1 for not yet computed, so a size of 0 for an empty message is still cached
   * after the first call.
   */
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .f(1, x_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .f(2, y_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .f(3, w_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .f(4, h_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      // getNameBytes is called here as well, so computing the size can switch name_ from String to
      // ByteString.
      size += CodedOutputStream
        .b(5, getNameBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  protected final Object writeReplace() {
    return super.writeReplace();
  }
  
  public static AtlasData$IconMetricsData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Returns null when the builder's mergeDelimitedFrom returns false; other parse failures surface
   * as exceptions from the builder.
   */
  public static AtlasData$IconMetricsData parseDelimitedFrom(InputStream input)
      throws IOException {
    AtlasData$IconMetricsData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AtlasData$IconMetricsData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    AtlasData$IconMetricsData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static AtlasData$IconMetricsData parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static AtlasData$IconMetricsData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static AtlasData$IconMetricsData$Builder newBuilder() { return AtlasData$IconMetricsData$Builder.create(); }
  public final AtlasData$IconMetricsData$Builder newBuilderForType() { return newBuilder(); }
  public static AtlasData$IconMetricsData$Builder newBuilder(AtlasData$IconMetricsData prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final AtlasData$IconMetricsData$Builder toBuilder() { return newBuilder(this); }
  
  int bitField0_;
  static {
    // bitField0_ stays 0 here, so the default instance has no required fields marked and
    // isInitialized returns false for it.
    defaultInstance = new AtlasData$IconMetricsData(true);
    defaultInstance.initFields();
  }
}
