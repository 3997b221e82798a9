/*
 * Protobuf-lite message for one XD flow entry with four optional scalar fields: segment id (field
 * 1), speed (2), color (3) and a long-term closure flag (4). Each field's presence is one bit in
 * bitField0_, and the getters return the stored value without checking it. writeTo and
 * getSerializedSize visit the present fields in field-number order, with the size computed once
 * and cached. Parsing and builder creation go through a fresh builder, a merge and buildParsed, as
 * in the other message classes.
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

public final class Traffic$XDFlow extends GeneratedMessageLite implements Traffic$XDFlowOrBuilder {
  private static final long serialVersionUID = 0L;
  private static final Traffic$XDFlow defaultInstance = new Traffic$XDFlow(true);
  public static final int XDSEGMENTID_FIELD_NUMBER = 1;
  int xdSegmentId_;
  public static final int SPEED_FIELD_NUMBER = 2;
  int speed_;
  public static final int COLOR_FIELD_NUMBER = 3;
  int color_;
  public static final int LONGTERMCLOSURE_FIELD_NUMBER = 4;
  boolean longTermClosure_;
  /**
   * Presence bits: 1 xdSegmentId_, 2 speed_, 4 color_, 8 longTermClosure_. For example 9 (1 | 8)
   * means only the segment id and the closure flag are written.
   */
  int bitField0_;
  private byte memoizedIsInitialized = -1;
  /**
   * -1 until getSerializedSize first runs; the cached value is never cleared, so fields must not
   * change after that.
   */
  private int memoizedSerializedSize = -1;

  private Traffic$XDFlow(Traffic$XDFlow$Builder builder) {
    super(builder);
  }

  private Traffic$XDFlow(boolean noInit) {
  }

  public static Traffic$XDFlow getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Traffic$XDFlow getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final boolean hasXdSegmentId() {
    return (this.bitField0_ & 1) == 1;
  }

  @Override
  public final int getXdSegmentId() {
    // Returns the stored value even when hasXdSegmentId is false; on the default instance that is
    // 0.
    return this.xdSegmentId_;
  }

  @Override
  public final boolean hasSpeed() {
    return (this.bitField0_ & 2) == 2;
  }

  @Override
  public final int getSpeed() {
    return this.speed_;
  }

  @Override
  public final boolean hasColor() {
    return (this.bitField0_ & 4) == 4;
  }

  @Override
  public final int getColor() {
    return this.color_;
  }

  @Override
  public final boolean hasLongTermClosure() {
    return (this.bitField0_ & 8) == 8;
  }

  @Override
  public final boolean getLongTermClosure() {
    // On the default instance this is false, which cannot be told from an explicit false without
    // hasLongTermClosure.
    return this.longTermClosure_;
  }

  private void initFields() {
    // Zero and false defaults, applied only to the shared default instance by the static block
    // below.
    this.xdSegmentId_ = 0;
    this.speed_ = 0;
    this.color_ = 0;
    this.longTermClosure_ = false;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // No required fields, so the first call caches 1 and later calls return true.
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
    getSerializedSize();
    if ((this.bitField0_ & 1) == 1) {
      // The segment id uses a different write method from speed and color below; each write call
      // must stay matched with its size call in getSerializedSize, or the written bytes and the
      // reported size disagree.
      output.b(1, this.xdSegmentId_);
    }
    if ((this.bitField0_ & 2) == 2) {
      output.a(2, this.speed_);
    }
    if ((this.bitField0_ & 4) == 4) {
      output.a(3, this.color_);
    }
    if ((this.bitField0_ & 8) == 8) {
      // Last field written; the order of presence checks matches getSerializedSize.
      output.a(4, this.longTermClosure_);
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
      // First term assigns rather than adds. With bitField0_ = 6 this is skipped and size is the
      // speed term plus the color term.
      size = 0 + CodedOutputStream.f(1, this.xdSegmentId_);
    }
    if ((this.bitField0_ & 2) == 2) {
      size += CodedOutputStream.e(2, this.speed_);
    }
    if ((this.bitField0_ & 4) == 4) {
      size += CodedOutputStream.e(3, this.color_);
    }
    if ((this.bitField0_ & 8) == 8) {
      // The boolean has its own size method; keep it paired with the boolean write in writeTo.
      size += CodedOutputStream.b(4, this.longTermClosure_);
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public static Traffic$XDFlow parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static Traffic$XDFlow parseDelimitedFrom(InputStream input) throws IOException {
    Traffic$XDFlow$Builder builder = newBuilder();
    // A false result from mergeDelimitedFrom returns null, which in protobuf means the input
    // stream had already ended.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$XDFlow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Traffic$XDFlow$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$XDFlow parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$XDFlow$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$XDFlow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static Traffic$XDFlow$Builder newBuilder() {
    return Traffic$XDFlow$Builder.create();
  }

  @Override
  public final Traffic$XDFlow$Builder newBuilderForType() {
    return newBuilder();
  }

  public static Traffic$XDFlow$Builder newBuilder(Traffic$XDFlow prototype) {
    // Copies prototype into a fresh builder; toBuilder uses this with the current instance.
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final Traffic$XDFlow$Builder toBuilder() {
    return newBuilder(this);
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  static {
    // Applies the zero and false defaults to the instance created by the field initializer at the
    // top.
    defaultInstance.initFields();
  }
}
