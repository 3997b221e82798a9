/*
 * Immutable protobuf-lite message holding repeated field 1 as a list of Traffic$XDFlow entries.
 * Every static parse method sends its input through a fresh builder and finishes with buildParsed.
 * Serialized size and initialization status are computed lazily and cached in fields that use -1
 * to mean not yet computed. writeTo walks the same list as getSerializedSize, element by element
 * under field number 1, and the getters read that list directly.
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
import java.util.Collections;
import java.util.List;

public final class Traffic$XDFlowList extends GeneratedMessageLite
  implements Traffic$XDFlowListOrBuilder
{
  /**
   * Shared empty instance, built with the no-init constructor and then given an empty list by the
   * static block below, so its xdFlow_ starts as an empty immutable list rather than null.
   */
  private static final Traffic$XDFlowList defaultInstance = new Traffic$XDFlowList(true);
  public static final int XDFLOW_FIELD_NUMBER = 1;
  private static final long serialVersionUID = 0L;
  /**
   * Cache for isInitialized, where -1 means not yet checked and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * -1 marks the size as not yet computed, and getSerializedSize replaces it on its first call.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Entries of repeated field 1 in order, read directly by every getter and by writeTo.
   */
  List<Traffic$XDFlow> xdFlow_;

  static
  {
    defaultInstance.initFields();
  }

  private Traffic$XDFlowList(Traffic$XDFlowList$Builder builder)
  {
    super(builder);
  }

  /**
   * Leaves xdFlow_ unset; this private constructor serves only the default instance, which the
   * static block then initializes.
   */
  private Traffic$XDFlowList(boolean noInit)
  {
  }

  public static Traffic$XDFlowList getDefaultInstance()
  {
    return defaultInstance;
  }

  private void initFields()
  {
    this.xdFlow_ = Collections.emptyList();
  }

  public static Traffic$XDFlowList$Builder newBuilder()
  {
    return Traffic$XDFlowList$Builder.create();
  }

  public static Traffic$XDFlowList$Builder newBuilder(Traffic$XDFlowList prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Returns null instead of a message when mergeDelimitedFrom returns false, which in protobuf
   * means the stream ended before a length prefix was read.
   */
  public static Traffic$XDFlowList parseDelimitedFrom(InputStream input)
    throws IOException
  {
    Traffic$XDFlowList$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input))
      return builder.buildParsed();
    return null;
  }

  public static Traffic$XDFlowList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Traffic$XDFlowList$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry))
      return builder.buildParsed();
    return null;
  }

  /**
   * Each parseFrom overload merges the whole input into a new builder and finishes with
   * buildParsed, so parse errors surface as InvalidProtocolBufferException.
   */
  public static Traffic$XDFlowList parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$XDFlowList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$XDFlowList$Builder)newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public final Traffic$XDFlowList getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  /**
   * Adds up, for each element, the value CodedOutputStream.b gives for field 1, then caches the
   * total; an empty list gives 0, which is cached as well because only -1 triggers a recount.
   */
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size == -1)
    {
      size = 0;
      for (int i = 0; i < this.xdFlow_.size(); i++)
        size += CodedOutputStream.b(1, this.xdFlow_.get(i));
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  public final Traffic$XDFlow getXdFlow(int index)
  {
    return this.xdFlow_.get(index);
  }

  public final int getXdFlowCount()
  {
    return this.xdFlow_.size();
  }

  /**
   * Returns the held list itself, and on the default instance that list is
   * Collections.emptyList(), which rejects modification.
   */
  public final List<Traffic$XDFlow> getXdFlowList()
  {
    return this.xdFlow_;
  }

  public final Traffic$XDFlowOrBuilder getXdFlowOrBuilder(int index)
  {
    return this.xdFlow_.get(index);
  }

  public final List<? extends Traffic$XDFlowOrBuilder> getXdFlowOrBuilderList()
  {
    return this.xdFlow_;
  }

  /**
   * The first call stores 1 and returns true, and later calls return true only while the cache
   * holds 1; no field checks are made.
   */
  public final boolean isInitialized()
  {
    boolean initialized = true;
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1)
    {
      if (isInitialized != 1)
        initialized = false;
    }
    else
    {
      this.memoizedIsInitialized = 1;
    }
    return initialized;
  }

  public final Traffic$XDFlowList$Builder newBuilderForType()
  {
    return newBuilder();
  }

  /**
   * Starts a new builder and merges this message into it.
   */
  public final Traffic$XDFlowList$Builder toBuilder()
  {
    return newBuilder(this);
  }

  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called only to fill memoizedSerializedSize before any element is written; its return value
    // is ignored.
    getSerializedSize();
    // Writes the elements in list order, each under field number 1, matching the order
    // getSerializedSize counted.
    for (int i = 0; i < this.xdFlow_.size(); i++)
      output.a(1, this.xdFlow_.get(i));
  }
}
