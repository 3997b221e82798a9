/*
 * Protobuf-lite message holding a repeated list of Traffic$Incident entries under field number 1.
 * Every parseFrom and parseDelimitedFrom overload creates a fresh builder, merges the input into
 * it and finishes with buildParsed, while newBuilder(prototype) and toBuilder instead merge an
 * existing message into a new builder. The shared default instance is constructed with no fields
 * set and gets its empty list only in the static block at the end. getSerializedSize caches its
 * result and writeTo calls it first, so an instance must not change once its size has been read.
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

public final class Traffic$IncidentList extends GeneratedMessageLite implements Traffic$IncidentListOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Built with the noInit constructor, so its incident_ stays null until the static block at the
   * bottom calls initFields; static initializers run in textual order.
   */
  private static final Traffic$IncidentList defaultInstance = new Traffic$IncidentList(true);
  public static final int INCIDENT_FIELD_NUMBER = 1;
  /**
   * Package-private, so other classes in com.solviren can set it directly; the getters below hand
   * out this same list object, not a copy.
   */
  List<Traffic$Incident> incident_;
  /**
   * -1 means not yet checked and 1 means initialized; isInitialized only ever stores 1.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Traffic$IncidentList(Traffic$IncidentList$Builder builder) {
    super(builder);
  }

  /**
   * The boolean is ignored and only selects this constructor, which sets no fields.
   */
  private Traffic$IncidentList(boolean noInit) {
  }

  public static Traffic$IncidentList getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final Traffic$IncidentList getDefaultInstanceForType() {
    return defaultInstance;
  }

  @Override
  public final List<Traffic$Incident> getIncidentList() {
    return this.incident_;
  }

  @Override
  public final int getIncidentCount() {
    return this.incident_.size();
  }

  @Override
  public final Traffic$Incident getIncident(int index) {
    return this.incident_.get(index);
  }

  public final List<? extends Traffic$IncidentOrBuilder> getIncidentOrBuilderList() {
    return this.incident_;
  }

  /**
   * Same element as getIncident(index); the index must lie in 0 to getIncidentCount() - 1.
   */
  public final Traffic$IncidentOrBuilder getIncidentOrBuilder(int index) {
    return this.incident_.get(index);
  }

  private void initFields() {
    this.incident_ = Collections.emptyList();
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = this.memoizedIsInitialized;
    // No required fields are checked, so the first call caches 1 and every call returns true.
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
    // Called only to fill memoizedSerializedSize before writing; its return value is dropped.
    getSerializedSize();
    for (int i = 0; i < this.incident_.size(); i++) {
      // Elements go out in list order, each with field number 1; an empty list writes nothing.
      output.a(1, this.incident_.get(i));
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    // Sums each element's contribution; an empty list gives 0, which is cached and, being not -1,
    // returned as is by later calls.
    for (int i = 0; i < this.incident_.size(); i++) {
      size += CodedOutputStream.b(1, this.incident_.get(i));
    }
    this.memoizedSerializedSize = size;
    return size;
  }

  public static Traffic$IncidentList parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // Malformed input surfaces as InvalidProtocolBufferException; the other overloads differ only
    // in input type and the optional extension registry.
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static Traffic$IncidentList parseDelimitedFrom(InputStream input) throws IOException {
    Traffic$IncidentList$Builder builder = newBuilder();
    // A false result yields null instead of an empty message; in protobuf this means the stream
    // was already at its end.
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$IncidentList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    Traffic$IncidentList$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    }
    return null;
  }

  public static Traffic$IncidentList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return ((Traffic$IncidentList$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$IncidentList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static Traffic$IncidentList$Builder newBuilder() {
    return Traffic$IncidentList$Builder.create();
  }

  @Override
  public final Traffic$IncidentList$Builder newBuilderForType() {
    return newBuilder();
  }

  public static Traffic$IncidentList$Builder newBuilder(Traffic$IncidentList prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  @Override
  public final Traffic$IncidentList$Builder toBuilder() {
    return newBuilder(this);
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  static {
    // Gives the default instance an empty list, so getIncidentCount on it returns 0 instead of
    // throwing NullPointerException.
    defaultInstance.initFields();
  }
}
