/*
 * Holds one icon's placement in an atlas as a protobuf lite message: the integers x, y, w and h,
 * plus an optional name. The stream constructor sets a presence bit in bitField0_ as each tag
 * arrives, and isInitialized requires all four numbers. writeTo and getSerializedSize emit only
 * present fields, plus the preserved unknown bytes. The name is stored as either a String or a
 * ByteString and is converted lazily in whichever direction a caller asks for.
 */
package com.solviren.android.vector.model.labels;

import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString$Output;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class AtlasData$IconMetricsData extends
    GeneratedMessageLite implements
    AtlasData$IconMetricsDataOrBuilder {
  // Use AtlasData$IconMetricsData.newBuilder() to construct.
  private AtlasData$IconMetricsData(GeneratedMessageLite$Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used by the static block, which then sets defaults through initFields.
   */
  private AtlasData$IconMetricsData(boolean noInit) { this.unknownFields = ByteString.a;
  }

  private static final AtlasData$IconMetricsData defaultInstance;
  public static AtlasData$IconMetricsData getDefaultInstance() {
    return defaultInstance;
  }

  public AtlasData$IconMetricsData getDefaultInstanceForType() {
    return defaultInstance;
  }

  final ByteString unknownFields;
  /**
   * Tags 8, 16, 24 and 32 are fields 1 to 4 as varints, (n << 3) | 0. Tag 42 is field 5
   * length-delimited, (5 << 3) | 2. No field repeats, so unlike the atlas message nothing needs
   * freezing in finally.
   */
  private AtlasData$IconMetricsData(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    ByteString$Output unknownFieldsOutput =
        ByteString.i();
    CodedOutputStream unknownFieldsCodedOutput =
      CodedOutputStream.a(unknownFieldsOutput);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Unmatched tags go to parseUnknownField with the unknown-field output, and a false
          // result ends the loop.
          default: {
            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            x_ = input.m();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            y_ = input.m();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            w_ = input.m();
            break;
          }
          case 32: {
            bitField0_ |= 0x00000008;
            h_ = input.m();
            break;
          }
          case 42: {
            bitField0_ |= 0x00000010;
            // The name is stored in the form read from the stream here, and getName converts it
            // only when asked.
            name_ = input.l();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.a(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).a(this);
    } finally {
      // A failure to complete the unknown-field output is ignored, and unknownFields is still
      // assigned in the inner finally.
      try {
        unknownFieldsCodedOutput.a();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.a();
      }
      makeExtensionsImmutable();
    }
  }
  public static Parser<AtlasData$IconMetricsData> PARSER =
      new AtlasData$IconMetricsData$1();

  @Override
  public Parser<AtlasData$IconMetricsData> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 x, 0x2 y, 0x4 w, 0x8 h, 0x10 name.
   */
  int bitField0_;
  public static final int X_FIELD_NUMBER = 1;
  int x_;
  public boolean hasX() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getX() {
    return x_;
  }

  public static final int Y_FIELD_NUMBER = 2;
  int y_;
  public boolean hasY() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public int getY() {
    return y_;
  }

  public static final int W_FIELD_NUMBER = 3;
  int w_;
  public boolean hasW() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public int getW() {
    return w_;
  }

  public static final int H_FIELD_NUMBER = 4;
  int h_;
  public boolean hasH() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public int getH() {
    return h_;
  }

  public static final int NAME_FIELD_NUMBER = 5;
  /**
   * Holds either a String or a ByteString. The two getters may swap in the other form, so the
   * field's runtime type can change after construction while the value stays the same.
   */
  Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * Turns stored bytes into a String through bs.f(). That String replaces the bytes only when
   * bs.g() is true; otherwise every later call repeats the conversion.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.f();
      if (bs.g()) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * The reverse of getName: a stored String goes through ByteString.a and the result replaces it.
   * writeTo and getSerializedSize therefore reuse the same bytes.
   */
  public ByteString
      getNameBytes() {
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

  /**
   * Values reported for unset fields: zeros and an empty name. The presence bits stay clear.
   */
  private void initFields() {
    x_ = 0;
    y_ = 0;
    w_ = 0;
    h_ = 0;
    name_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * x, y, w and h are all required, and name is optional. A message with x, y and w but no h is
   * incomplete, and an atlas holding it then fails its own isInitialized check.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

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

  /**
   * Fills the size cache first, then writes present fields in field-number order. The name goes
   * out through getNameBytes, which may replace a stored String with bytes.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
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
    output.c(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Computed once and cached. It mirrors writeTo field for field and also takes the name from
   * getNameBytes, so both see the same encoded bytes.
   */
  public int getSerializedSize() {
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
      size += CodedOutputStream
        .b(5, getNameBytes());
    }
    size += unknownFields.a();
    memoizedSerializedSize = size;
    return size;
  }

  private static final long serialVersionUID = 0L;
  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Every parse overload forwards to PARSER, passing extensionRegistry along where one is given.
   */
  public static AtlasData$IconMetricsData parseFrom(
      ByteString data) {
    return PARSER.parseFrom(data);
  }
  public static AtlasData$IconMetricsData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AtlasData$IconMetricsData parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }
  public static AtlasData$IconMetricsData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AtlasData$IconMetricsData parseFrom(InputStream input) {
    return PARSER.parseFrom(input);
  }
  public static AtlasData$IconMetricsData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited variants expect a length prefix before the message bytes.
   */
  public static AtlasData$IconMetricsData parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static AtlasData$IconMetricsData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static AtlasData$IconMetricsData parseFrom(
      CodedInputStream input) {
    return PARSER.parseFrom(input);
  }
  public static AtlasData$IconMetricsData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * newBuilder(prototype) and toBuilder start a builder already merged with an existing message.
   */
  public static AtlasData$IconMetricsData$Builder newBuilder() { return AtlasData$IconMetricsData$Builder.create(); }
  public AtlasData$IconMetricsData$Builder newBuilderForType() { return newBuilder(); }
  public static AtlasData$IconMetricsData$Builder newBuilder(AtlasData$IconMetricsData prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public AtlasData$IconMetricsData$Builder toBuilder() { return newBuilder(this); }

  static {
    // The default instance gets the initFields values, with no presence bits set.
    defaultInstance = new AtlasData$IconMetricsData(true);
    defaultInstance.initFields();
  }
}
