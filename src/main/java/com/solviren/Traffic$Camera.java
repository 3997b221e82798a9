package com.solviren;

public final class Traffic$Camera extends
    com.google.protobuf.GeneratedMessageLite
    implements Traffic$CameraOrBuilder {
  // Use Traffic$Camera.newBuilder() to construct.
  private Traffic$Camera(Traffic$Camera$Builder builder) {
    super(builder);
  }
  private Traffic$Camera(boolean noInit) {}
  
  /**
   * Created once in the static block when the class loads; getDefaultInstance and
   * getDefaultInstanceForType both return this same object.
   */
  private static final Traffic$Camera defaultInstance;
  public static Traffic$Camera getDefaultInstance() {
    return defaultInstance;
  }
  
  public Traffic$Camera getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  // Presence bits of the optional fields, one per field number.
  int bitField0_;
  
  // optional string id = 1;
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Holds either a String or a ByteString, starting as "" from initFields; getId and getIdBytes
   * may overwrite it with the other form, so code reading the field directly must handle both
   * types.
   */
  java.lang.Object id_;
  public boolean hasId() {
    // Field n tests bit 1 << (n - 1): id is field 1 and bit 0x1, while view, field 11, uses 0x400.
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * A stored String is returned as is. A ByteString is turned into a String by its a(), and that
   * String is stored back into id_ only when Internal.a(bs) returns true; otherwise the bytes stay
   * and every later call converts again.
   */
  public String getId() {
    java.lang.Object ref = id_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        id_ = s;
      }
      return s;
    }
  }
  /**
   * Converts a stored String once with ByteString.a and keeps the result in id_, so
   * getSerializedSize and writeTo, which both call this, reuse the same bytes.
   */
  private com.google.protobuf.ByteString getIdBytes() {
    java.lang.Object ref = id_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a((String) ref);
      id_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional float lat = 2;
  public static final int LAT_FIELD_NUMBER = 2;
  float lat_;
  public boolean hasLat() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Returns lat_ whether or not hasLat is true, so an unset field reads as 0F and only hasLat
   * tells it apart from an explicit zero.
   */
  public float getLat() {
    return lat_;
  }
  
  // optional float lng = 3;
  public static final int LNG_FIELD_NUMBER = 3;
  float lng_;
  public boolean hasLng() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public float getLng() {
    return lng_;
  }
  
  // optional bool outOfService = 4;
  public static final int OUTOFSERVICE_FIELD_NUMBER = 4;
  boolean outOfService_;
  public boolean hasOutOfService() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public boolean getOutOfService() {
    return outOfService_;
  }
  
  // optional int32 updateFrequency = 5;
  public static final int UPDATEFREQUENCY_FIELD_NUMBER = 5;
  int updateFrequency_;
  public boolean hasUpdateFrequency() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getUpdateFrequency() {
    return updateFrequency_;
  }
  
  // optional string name = 6;
  public static final int NAME_FIELD_NUMBER = 6;
  /**
   * Uses the same String or ByteString storage and caching as id_, through getName and
   * getNameBytes.
   */
  java.lang.Object name_;
  public boolean hasName() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public String getName() {
    java.lang.Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        name_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getNameBytes() {
    java.lang.Object ref = name_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a((String) ref);
      name_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional bool useWhileDrivingProhibited = 7;
  public static final int USEWHILEDRIVINGPROHIBITED_FIELD_NUMBER = 7;
  boolean useWhileDrivingProhibited_;
  public boolean hasUseWhileDrivingProhibited() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  public boolean getUseWhileDrivingProhibited() {
    return useWhileDrivingProhibited_;
  }
  
  // optional bool feeToEndUserProhibited = 8;
  public static final int FEETOENDUSERPROHIBITED_FIELD_NUMBER = 8;
  boolean feeToEndUserProhibited_;
  public boolean hasFeeToEndUserProhibited() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  public boolean getFeeToEndUserProhibited() {
    return feeToEndUserProhibited_;
  }
  
  // optional bool sublicenseProhibited = 9;
  public static final int SUBLICENSEPROHIBITED_FIELD_NUMBER = 9;
  boolean sublicenseProhibited_;
  public boolean hasSublicenseProhibited() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  public boolean getSublicenseProhibited() {
    return sublicenseProhibited_;
  }
  
  // optional string copyrightNotice = 10;
  public static final int COPYRIGHTNOTICE_FIELD_NUMBER = 10;
  /**
   * Uses the same dual storage as id_; getCopyrightNotice and getCopyrightNoticeBytes may switch
   * its form.
   */
  java.lang.Object copyrightNotice_;
  public boolean hasCopyrightNotice() {
    return ((bitField0_ & 0x00000200) == 0x00000200);
  }
  public String getCopyrightNotice() {
    java.lang.Object ref = copyrightNotice_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        copyrightNotice_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getCopyrightNoticeBytes() {
    java.lang.Object ref = copyrightNotice_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a((String) ref);
      copyrightNotice_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string view = 11;
  public static final int VIEW_FIELD_NUMBER = 11;
  java.lang.Object view_;
  public boolean hasView() {
    return ((bitField0_ & 0x00000400) == 0x00000400);
  }
  public String getView() {
    java.lang.Object ref = view_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        view_ = s;
      }
      return s;
    }
  }
  private com.google.protobuf.ByteString getViewBytes() {
    java.lang.Object ref = view_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a((String) ref);
      view_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  /**
   * Gives every field its default of empty strings, 0F, false and 0. It leaves bitField0_ at zero,
   * so every has method on the default instance returns false.
   */
  private void initFields() {
    id_ = "";
    lat_ = 0F;
    lng_ = 0F;
    outOfService_ = false;
    updateFrequency_ = 0;
    name_ = "";
    useWhileDrivingProhibited_ = false;
    feeToEndUserProhibited_ = false;
    sublicenseProhibited_ = false;
    copyrightNotice_ = "";
    view_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * No field is required, so the first call stores 1 in memoizedIsInitialized and every call
   * returns true; -1 means not yet computed.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes each present field as a field number and value in ascending order from 1 to 11. A field
   * whose presence bit is clear is skipped even if its value differs from the default. String
   * fields are written as the bytes from the get*Bytes methods.
   */
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Runs for its side effects: it fills memoizedSerializedSize, and through the get*Bytes calls
    // it leaves each present string field stored as a ByteString that the writes below reuse.
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, getIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, lat_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, lng_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.a(4, outOfService_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.b(5, updateFrequency_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.a(6, getNameBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.a(7, useWhileDrivingProhibited_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.a(8, feeToEndUserProhibited_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.a(9, sublicenseProhibited_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      output.a(10, getCopyrightNoticeBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      output.a(11, getViewBytes());
    }
  }
  
  private int memoizedSerializedSize = -1;
  /**
   * Sums the encoded size of each present field, using the same bit tests and order as writeTo so
   * the total matches what writeTo emits. -1 means not computed; a message with no bits set yields
   * and caches 0.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, getIdBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .b(2, lat_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .b(3, lng_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .b(4, outOfService_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .f(5, updateFrequency_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .b(6, getNameBytes());
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .b(7, useWhileDrivingProhibited_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .b(8, feeToEndUserProhibited_);
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .b(9, sublicenseProhibited_);
    }
    if (((bitField0_ & 0x00000200) == 0x00000200)) {
      size += com.google.protobuf.CodedOutputStream
        .b(10, getCopyrightNoticeBytes());
    }
    if (((bitField0_ & 0x00000400) == 0x00000400)) {
      size += com.google.protobuf.CodedOutputStream
        .b(11, getViewBytes());
    }
    // Nothing in this class resets the cache, so the stored total reflects the fields as they were
    // at the first call.
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  /**
   * Java serialization writes whatever the superclass writeReplace returns in place of this
   * object.
   */
  @java.lang.Override
  protected java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    return super.writeReplace();
  }
  
  /**
   * Every parseFrom overload follows one path: a fresh builder from newBuilder merges the input,
   * with or without an extension registry, and buildParsed produces the message. Parse errors
   * surface as InvalidProtocolBufferException.
   */
  public static Traffic$Camera parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static Traffic$Camera parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static Traffic$Camera parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  public static Traffic$Camera parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(data, extensionRegistry)
             .buildParsed();
  }
  public static Traffic$Camera parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static Traffic$Camera parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  /**
   * Returns null instead of a message when the builder's mergeDelimitedFrom returns false;
   * otherwise it builds the message the same way parseFrom does.
   */
  public static Traffic$Camera parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    Traffic$Camera$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Traffic$Camera parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Traffic$Camera$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Traffic$Camera parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  public static Traffic$Camera parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Traffic$Camera$Builder newBuilder() { return Traffic$Camera$Builder.create(); }
  public Traffic$Camera$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from a fresh builder and merges the prototype into it, so the builder begins with the
   * prototype's present fields.
   */
  public static Traffic$Camera$Builder newBuilder(Traffic$Camera prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  /**
   * Passes this instance as the prototype to newBuilder.
   */
  public Traffic$Camera$Builder toBuilder() { return newBuilder(this); }
  
  static {
    // The noInit constructor skips builder state; initFields then supplies empty strings and
    // zeros. Because no presence bit is set, this instance serializes to zero bytes.
    defaultInstance = new Traffic$Camera(true);
    defaultInstance.initFields();
  }
}
