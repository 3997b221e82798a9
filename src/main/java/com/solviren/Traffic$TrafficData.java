/*
 * Protobuf-lite message bundling up to three optional sub-messages: an incident list (field 1), a
 * camera list (field 2) and an XD flow list (field 3). Presence of each is one bit in bitField0_,
 * and writeTo and getSerializedSize include a field only when its bit is set. Parsing and builder
 * creation follow the same fresh-builder, merge and buildParsed path as the other message classes.
 * The default instance points each field at the matching type's own default instance, set in the
 * static block at the end.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Traffic$TrafficData extends GeneratedMessageLite implements Traffic$TrafficDataOrBuilder {
  private static final long serialVersionUID = 0L;
  private static final Traffic$TrafficData defaultInstance = new Traffic$TrafficData(true);
  public static final int INCIDENTLIST_FIELD_NUMBER = 1;
  Traffic$IncidentList incidentList_;
  public static final int CAMERALIST_FIELD_NUMBER = 2;
  Traffic$CameraList cameraList_;
  public static final int XDFLOWLIST_FIELD_NUMBER = 3;
  Traffic$XDFlowList xdFlowList_;
  /**
   * Presence bits: 1 for incidentList_, 2 for cameraList_, 4 for xdFlowList_. For example 5 (1 |
   * 4) marks incidents and XD flows present and cameras absent.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Traffic$TrafficData(Traffic$TrafficData$Builder builder) {
    super(builder);
  }

  private Traffic$TrafficData(boolean noInit) {
  }

  public static Traffic$TrafficData getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Traffic$TrafficData getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final boolean hasIncidentList() {
    return (this.bitField0_ & 1) == 1;
  }

  @Override
  public final Traffic$IncidentList getIncidentList() {
    // Check hasIncidentList first, since this getter ignores bitField0_.
    return this.incidentList_;
  }

  @Override
  public final boolean hasCameraList() {
    return (this.bitField0_ & 2) == 2;
  }

  @Override
  public final Traffic$CameraList getCameraList() {
    return this.cameraList_;
  }

  @Override
  public final boolean hasXdFlowList() {
    return (this.bitField0_ & 4) == 4;
  }

  @Override
  public final Traffic$XDFlowList getXdFlowList() {
    return this.xdFlowList_;
  }

  private void initFields() {
    // Only the default instance gets these values here, so its getters return the sub-messages'
    // defaults rather than null.
    this.incidentList_ = Traffic$IncidentList.getDefaultInstance();
    this.cameraList_ = Traffic$CameraList.getDefaultInstance();
    this.xdFlowList_ = Traffic$XDFlowList.getDefaultInstance();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // Nothing is required, so the first call caches 1 and every call returns true.
    if (isInitialized != -1) {
      if (isInitialized == 1) {
        return true;
      }
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills memoizedSerializedSize before any field is written.
    getSerializedSize();
    // Fields are written in ascending field-number order, 1, 2 then 3, each only if its presence
    // bit is set.
    if ((this.bitField0_ & 1) == 1) {
      output.a(1, this.incidentList_);
    }
    if ((this.bitField0_ & 2) == 2) {
      output.a(2, this.cameraList_);
    }
    if ((this.bitField0_ & 4) == 4) {
      output.a(3, this.xdFlowList_);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 1) == 1) {
      // The first present field assigns rather than adds; with bitField0_ = 2 this branch is
      // skipped and size gets only the camera term. The cached total is never reset.
      size = 0 + CodedOutputStream.b(1, this.incidentList_);
    }
    if ((this.bitField0_ & 2) == 2) {
      size += CodedOutputStream.b(2, this.cameraList_);
    }
    if ((this.bitField0_ & 4) == 4) {
      size += CodedOutputStream.b(3, this.xdFlowList_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public static Traffic$TrafficData parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  /**
   * Returns null when mergeDelimitedFrom reports false, which in protobuf means the stream was
   * already exhausted.
   */
  public static Traffic$TrafficData parseDelimitedFrom(InputStream input) throws IOException {
    Traffic$TrafficData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$TrafficData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Traffic$TrafficData$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$TrafficData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$TrafficData$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$TrafficData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static Traffic$TrafficData$Builder newBuilder() {
    return Traffic$TrafficData$Builder.create();
  }

  @Override
  public final Traffic$TrafficData$Builder newBuilderForType() {
    return newBuilder();
  }

  public static Traffic$TrafficData$Builder newBuilder(Traffic$TrafficData prototype) {
    // Copies prototype's contents into a fresh builder; toBuilder reuses this with the current
    // instance.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final Traffic$TrafficData$Builder toBuilder() {
    return newBuilder(this);
  }

  @Override
  protected final Object writeReplace() {
    // Delegates Java serialization replacement to the protobuf superclass.
    return super.writeReplace();
  }

  static {
    // Runs after defaultInstance is created by its field initializer, filling in the three
    // sub-message defaults.
    defaultInstance.initFields();
  }
}
