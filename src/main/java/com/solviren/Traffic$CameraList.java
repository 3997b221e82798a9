/*
 * Wraps a repeated list of Traffic$Camera messages under field number 1 and serializes it in the
 * protobuf lite format. Reads go straight to the camera_ list, while writeTo and getSerializedSize
 * walk it in list order, one field-1 entry per camera. Instances come from
 * Traffic$CameraList$Builder through newBuilder, toBuilder or the parse methods, all of which end
 * in buildParsed. The shared default instance holds an empty list.
 */
package com.solviren;

public final class Traffic$CameraList extends
    com.google.protobuf.GeneratedMessageLite
    implements Traffic$CameraListOrBuilder {
  // Use Traffic$CameraList.newBuilder() to construct.
  private Traffic$CameraList(Traffic$CameraList$Builder builder) {
    super(builder);
  }
  private Traffic$CameraList(boolean noInit) {}
  
  private static final Traffic$CameraList defaultInstance;
  public static Traffic$CameraList getDefaultInstance() {
    return defaultInstance;
  }
  
  public Traffic$CameraList getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final int CAMERA_FIELD_NUMBER = 1;
  /**
   * A repeated field has no presence bit, so an empty list means no cameras and produces no
   * output.
   */
  java.util.List<Traffic$Camera> camera_;
  /**
   * Returns camera_ itself rather than a copy; getCameraOrBuilderList returns the same list, typed
   * as the read interface.
   */
  public java.util.List<Traffic$Camera> getCameraList() {
    return camera_;
  }
  public java.util.List<? extends Traffic$CameraOrBuilder>
      getCameraOrBuilderList() {
    return camera_;
  }
  /**
   * Counts the list directly, so the default instance reports 0.
   */
  public int getCameraCount() { return camera_.size(); }
  /**
   * Indexes camera_ directly, so an index outside 0 to getCameraCount() - 1 throws
   * IndexOutOfBoundsException under the List contract.
   */
  public Traffic$Camera getCamera(int index) {
    return camera_.get(index);
  }
  public Traffic$CameraOrBuilder getCameraOrBuilder(
      int index) {
    return camera_.get(index);
  }
  
  private void initFields() {
    // Collections.emptyList is a shared immutable empty list, so the default instance holds zero
    // cameras.
    camera_ = java.util.Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  /**
   * No required fields are checked, so after the first call caches 1, every call returns true.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes one field-1 entry per camera in list order; a list of three cameras produces three
   * entries, and an empty list writes nothing.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fills memoizedSerializedSize before any bytes are written.
    getSerializedSize();
    for (int i = 0; i < camera_.size(); i++) {
      output.a(1, camera_.get(i));
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * Adds the field-1 size of each camera in list order. -1 marks the total as not computed, and
   * the result is cached, so an empty list caches 0.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    for (int i = 0; i < camera_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, camera_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  public static Traffic$CameraList parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static Traffic$CameraList parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static Traffic$CameraList parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static Traffic$CameraList parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static Traffic$CameraList parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static Traffic$CameraList parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Returns null rather than a list when mergeDelimitedFrom returns false.
   */
  public static Traffic$CameraList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Traffic$CameraList$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Traffic$CameraList parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Traffic$CameraList$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Traffic$CameraList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static Traffic$CameraList parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Traffic$CameraList$Builder newBuilder() { return Traffic$CameraList$Builder.create(); }
  public Traffic$CameraList$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Merges the prototype into a fresh builder; toBuilder uses this with the current instance.
   */
  public static Traffic$CameraList$Builder newBuilder(Traffic$CameraList prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Traffic$CameraList$Builder toBuilder() { return newBuilder(this); }
  
  static {
    // Created without builder state, then given an empty camera list by initFields.
    defaultInstance = new Traffic$CameraList(true);
    defaultInstance.initFields();
  }
}
