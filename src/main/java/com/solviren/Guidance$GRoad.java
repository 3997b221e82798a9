/*
 * Holds one road record with three optional fields, two strings and a nested RoadSign message, and
 * converts it to and from protobuf-lite wire data. Each string sits in one Object field that holds
 * either a String or a ByteString, and the getters swap the stored form on demand. Bits of
 * bitField0_ decide which fields count as present. writeTo and getSerializedSize test the same
 * bits in the same order, so the cached size matches what is written. Every parseFrom overload
 * goes through a fresh builder from newBuilder(), and the shared default instance is built once in
 * the static block.
 */
package com.solviren;

import com.google.protobuf.GeneratedMessageLite;

public final class Guidance$GRoad extends GeneratedMessageLite
    implements Guidance$GRoadOrBuilder {
  // Use Guidance$GRoad.newBuilder() to construct.
  private Guidance$GRoad(Guidance$GRoad$Builder builder) {
    super(builder);
  }
  /**
   * Builds an instance with nothing set; only the static block calls it, and initFields must run
   * afterwards or name_, stdName_ and sign_ stay null.
   */
  private Guidance$GRoad(boolean noInit) {}
  
  /**
   * Shared empty instance returned by both default getters. Its bitField0_ stays 0, so every hasX
   * method on it returns false while the getters still return empty strings and RoadSign's
   * default.
   */
  private static final Guidance$GRoad defaultInstance;
  public static Guidance$GRoad getDefaultInstance() {
    return defaultInstance;
  }
  
  public final Guidance$GRoad getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Presence bits: 0x1 marks name, 0x2 stdName and 0x4 sign. Nothing in this class assigns it, and
   * writeTo ignores a field whose bit is clear. For example, bitField0_ = 0x5 writes name and sign
   * but skips stdName even though stdName_ holds a value.
   */
  int bitField0_;
  
  // optional string name = 1;
  public static final int NAME_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString. getName and getNameBytes may each replace one form with
   * the other, so code that reads the field directly must handle both types.
   */
  java.lang.Object name_;
  /**
   * <code>optional string name = 1;</code>
   */
  public final boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional string name = 1;</code>
   */
  public final java.lang.String getName() {
    // A stored String is returned as is. Otherwise the ByteString is converted, and the String is
    // cached back into name_ only when Internal.a(bs) is true. When it is false, name_ keeps the
    // bytes and every call converts again.
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string name = 1;</code>
   */
  private com.google.protobuf.ByteString getNameBytes() {
    // Replaces a stored String with the ByteString built from it. writeTo and getSerializedSize
    // both call this, so the second call reuses the cached object instead of converting again.
    java.lang.Object ref = name_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a(
              (java.lang.String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string stdName = 2;
  public static final int STDNAME_FIELD_NUMBER = 2;
  /**
   * Same String-or-ByteString scheme as name_, under presence bit 0x2.
   */
  java.lang.Object stdName_;
  /**
   * <code>optional string stdName = 2;</code>
   */
  public final boolean hasStdName() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional string stdName = 2;</code>
   */
  public final java.lang.String getStdName() {
    java.lang.Object ref = stdName_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        stdName_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string stdName = 2;</code>
   */
  private com.google.protobuf.ByteString getStdNameBytes() {
    java.lang.Object ref = stdName_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a(
              (java.lang.String) ref);
      stdName_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional RoadSign sign = 3;
  public static final int SIGN_FIELD_NUMBER = 3;
  /**
   * Nested message. On the default instance it holds RoadSign's default, so getSign does not
   * return null there even though hasSign is false.
   */
  Guidance$RoadSign sign_;
  /**
   * <code>optional RoadSign sign = 3;</code>
   */
  public final boolean hasSign() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional RoadSign sign = 3;</code>
   */
  public final Guidance$RoadSign getSign() {
    return sign_;
  }
  
  /**
   * Runs only on the default instance. It leaves bitField0_ untouched, so the defaults can be read
   * but are not marked present.
   */
  private void initFields() {
    name_ = "";
    stdName_ = "";
    sign_ = Guidance$RoadSign.getDefaultInstance();
  }
  /**
   * -1 means not yet checked. No field is tested, so the first call settles on 1 and every call
   * returns true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called first so memoizedSerializedSize is filled before any field is written; its return
    // value is not used here.
    getSerializedSize();
    // Fields are written in field-number order 1, 2, 3, each only when its bit is set.
    // getSerializedSize must test the same bits, or its size will disagree with the bytes written.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, getStdNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, sign_);
    }
  }
  
  /**
   * -1 marks the size as not yet computed. After the first call the sum is kept and returned
   * without reading the fields again.
   */
  private int memoizedSerializedSize = -1;
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    // Sums the encoded length of each present field. Absent fields add nothing, so the default
    // instance yields 0.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .b(2, getStdNameBytes());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .b(3, sign_);
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected final java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    // Hands the choice of the Java serialization replacement object to GeneratedMessageLite; this
    // class adds nothing to it.
    return super.writeReplace();
  }
  
  public static Guidance$GRoad parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each overload merges the input into a fresh builder and then calls buildParsed. Any
    // InvalidProtocolBufferException raised along the way passes straight out to the caller.
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static Guidance$GRoad parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GRoad parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static Guidance$GRoad parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GRoad parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static Guidance$GRoad parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(input, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GRoad parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Returns null when mergeDelimitedFrom reports false. Callers reading a run of delimited
    // records must test for null rather than wait for an exception.
    Guidance$GRoad$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Guidance$GRoad parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Guidance$GRoad$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Guidance$GRoad parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return ((Guidance$GRoad$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static Guidance$GRoad parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Guidance$GRoad$Builder newBuilder() { return Guidance$GRoad$Builder.create(); }
  public final Guidance$GRoad$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from a fresh builder and merges prototype into it. toBuilder passes this, so the
   * builder begins with this message's contents.
   */
  public static Guidance$GRoad$Builder newBuilder(Guidance$GRoad prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final Guidance$GRoad$Builder toBuilder() { return newBuilder(this); }
  
  
  static {
    // Uses the no-init constructor and then initFields, so the shared instance gets empty strings
    // and RoadSign's default instead of nulls.
    defaultInstance = new Guidance$GRoad(true);
    defaultInstance.initFields();
  }
}
