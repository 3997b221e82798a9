/*
 * Holds one icon atlas message as a protobuf lite object: an id, a list of per-icon metrics, image
 * bytes, a dpi, a storage type, and h and w values. The private stream constructor fills fields
 * tag by tag and records each optional field that is present as a bit in bitField0_. The has
 * methods read those bits. writeTo and getSerializedSize emit only fields whose bits are set,
 * followed by unrecognised bytes kept in unknownFields. Builders come from newBuilder and
 * toBuilder, and a shared default instance carries the initFields values.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AtlasData$IconAtlasData extends
    GeneratedMessageLite implements
    AtlasData$IconAtlasDataOrBuilder {
  // Use AtlasData$IconAtlasData.newBuilder() to construct.
  private AtlasData$IconAtlasData(GeneratedMessageLite$Builder builder) {
    super(builder);
    // Carries over the unrecognised bytes the builder collected, so writeTo emits them again.
    this.unknownFields = builder.getUnknownFields();
  }
  /**
   * Used by the static block, which sets field values afterwards through initFields.
   */
  private AtlasData$IconAtlasData(boolean noInit) {
    this.unknownFields = ByteString.a;
  }

  private static final AtlasData$IconAtlasData defaultInstance;
  public static AtlasData$IconAtlasData getDefaultInstance() {
    return defaultInstance;
  }

  public AtlasData$IconAtlasData getDefaultInstanceForType() {
    return defaultInstance;
  }

  final ByteString unknownFields;
  /**
   * Reads tags until tag 0 ends the input, or until parseUnknownField returns false. Each tag is
   * the field number shifted left three bits, OR'd with the wire type. So 8 is field 1 as a
   * varint, 18 and 26 are fields 2 and 3 length-delimited, 37 is field 4 as fixed 32-bit, and 40,
   * 48 and 56 are fields 5 to 7 as varints.
   */
  private AtlasData$IconAtlasData(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Tracks only whether metrics_ was replaced by a fresh list during this parse. It is separate
    // from bitField0_, where 0x2 means the image is present.
    int mutable_bitField0_ = 0;
    // Collects the bytes of unrecognised fields and unknown enum numbers; the finally block turns
    // them into unknownFields.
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
          // Any tag not matched by a case is handed to parseUnknownField with the unknown-field
          // output. A false result stops the loop.
          default: {
            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                   extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            id_ = input.m();
            break;
          }
          case 18: {
            // The first metrics record replaces the shared empty list from initFields with an
            // ArrayList. Later records append to it, so three tag-18 records give a list of three.
            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
              metrics_ = new ArrayList<AtlasData$IconMetricsData>();
              mutable_bitField0_ |= 0x00000002;
            }
            metrics_.add(input.a(AtlasData$IconMetricsData.PARSER, extensionRegistry));
            break;
          }
          case 26: {
            bitField0_ |= 0x00000002;
            image_ = input.l();
            break;
          }
          // 37 is (4 << 3) | 5, a fixed 32-bit value, which matches the float dpi_.
          case 37: {
            bitField0_ |= 0x00000004;
            dpi_ = input.c();
            break;
          }
          case 40: {
            // A number with no constant, for example 2, goes with its tag to the unknown-field
            // output instead of dataType_. dataType_ then keeps PNG, its presence bit stays clear,
            // and writeTo still emits the number through unknownFields.
            int rawValue = input.n();
            AtlasData$IconAtlasData$raw_data_type value = AtlasData$IconAtlasData$raw_data_type.valueOf(rawValue);
            if (value == null) {
              unknownFieldsCodedOutput.p(tag);
              unknownFieldsCodedOutput.p(rawValue);
            } else {
              bitField0_ |= 0x00000008;
              dataType_ = value;
            }
            break;
          }
          case 48: {
            bitField0_ |= 0x00000010;
            h_ = input.m();
            break;
          }
          case 56: {
            bitField0_ |= 0x00000020;
            w_ = input.m();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.a(this);
    } catch (IOException e) {
      // Any other I/O failure is rethrown as InvalidProtocolBufferException carrying the original
      // message text.
      throw new InvalidProtocolBufferException(
          e.getMessage()).a(this);
    } finally {
      // This runs even when parsing throws. A list built during this parse is wrapped
      // unmodifiable, while an untouched list stays the empty list from initFields.
      if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
        metrics_ = Collections.unmodifiableList(metrics_);
      }
      // A failure here is ignored, and the inner finally still assigns unknownFields from whatever
      // was collected.
      try {
        unknownFieldsCodedOutput.a();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.a();
      }
      makeExtensionsImmutable();
    }
  }
  /**
   * The shared parser that every static parseFrom and parseDelimitedFrom overload forwards to,
   * also returned by getParserForType.
   */
  public static Parser<AtlasData$IconAtlasData> PARSER =
      new AtlasData$IconAtlasData$1();

  @Override
  public Parser<AtlasData$IconAtlasData> getParserForType() {
    return PARSER;
  }

  /**
   * Presence bits: 0x1 id, 0x2 image, 0x4 dpi, 0x8 dataType, 0x10 h, 0x20 w. Metrics has no bit,
   * because its presence is simply its size.
   */
  int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  int id_;
  public boolean hasId() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public int getId() {
    return id_;
  }

  public static final int METRICS_FIELD_NUMBER = 2;
  /**
   * After initFields or parsing, this is either the shared empty list or an unmodifiable list. The
   * getters return it directly.
   */
  List<AtlasData$IconMetricsData> metrics_;
  public List<AtlasData$IconMetricsData> getMetricsList() {
    return metrics_;
  }
  /**
   * Returns the same list object as getMetricsList, typed through the OrBuilder interface.
   */
  public List<? extends AtlasData$IconMetricsDataOrBuilder>
      getMetricsOrBuilderList() {
    return metrics_;
  }
  public int getMetricsCount() {
    return metrics_.size();
  }
  /**
   * Throws IndexOutOfBoundsException when index lies outside 0 to getMetricsCount() - 1.
   */
  public AtlasData$IconMetricsData getMetrics(int index) {
    return metrics_.get(index);
  }
  public AtlasData$IconMetricsDataOrBuilder getMetricsOrBuilder(
      int index) {
    return metrics_.get(index);
  }

  public static final int IMAGE_FIELD_NUMBER = 3;
  ByteString image_;
  public boolean hasImage() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public ByteString getImage() {
    return image_;
  }

  public static final int DPI_FIELD_NUMBER = 4;
  float dpi_;
  public boolean hasDpi() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public float getDpi() {
    return dpi_;
  }

  public static final int DATA_TYPE_FIELD_NUMBER = 5;
  AtlasData$IconAtlasData$raw_data_type dataType_;
  public boolean hasDataType() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  public AtlasData$IconAtlasData$raw_data_type getDataType() {
    return dataType_;
  }

  public static final int H_FIELD_NUMBER = 6;
  int h_;
  public boolean hasH() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public int getH() {
    return h_;
  }

  public static final int W_FIELD_NUMBER = 7;
  int w_;
  public boolean hasW() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  public int getW() {
    return w_;
  }

  /**
   * Sets the values reported for unset fields: zeros, an empty metrics list, the ByteString.a
   * constant for image, and PNG. It leaves bitField0_ alone, so the has methods keep returning
   * false.
   */
  private void initFields() {
    id_ = 0;
    metrics_ = Collections.emptyList();
    image_ = ByteString.a;
    dpi_ = 0.0F;
    dataType_ = AtlasData$IconAtlasData$raw_data_type.PNG;
    h_ = 0;
    w_ = 0;
  }
  /**
   * Cached verdict of isInitialized: -1 means not yet computed, 0 means incomplete, 1 means
   * complete.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Requires id and image to be present and every metrics entry to be initialized, while dpi,
   * dataType, h and w are optional. After the first call, the verdict is served from the cache.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    if (!hasId()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasImage()) {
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

  /**
   * Calls getSerializedSize first so the size cache is filled before any bytes are written. Fields
   * then go out in field-number order, each metrics entry separately, and the unknown bytes last.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.b(1, id_);
    }
    for (int i = 0; i < metrics_.size(); i++) {
      output.b(2, metrics_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(3, image_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(4, dpi_);
    }
    // The enum is written as its wire number, 0 for PNG or 1 for RAW, not as a name.
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.c(5, dataType_.getNumber());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.b(6, h_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.b(7, w_);
    }
    output.c(unknownFields);
  }

  /**
   * -1 means not computed yet; otherwise the first computed total is returned on every later call.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Adds up the encoded length of each present field, every metrics element and the unknown bytes.
   * It must stay in step with writeTo field for field, or the cached size will not match what is
   * written.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .f(1, id_);
    }
    for (int i = 0; i < metrics_.size(); i++) {
      size += CodedOutputStream
        .d(2, metrics_.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .b(3, image_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .b(4, dpi_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .g(5, dataType_.getNumber());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .f(6, h_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutputStream
        .f(7, w_);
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
   * Every parse overload forwards to PARSER. The variants that take extensionRegistry pass it
   * along unchanged.
   */
  public static AtlasData$IconAtlasData parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AtlasData$IconAtlasData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AtlasData$IconAtlasData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AtlasData$IconAtlasData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AtlasData$IconAtlasData parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static AtlasData$IconAtlasData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  /**
   * The delimited variants read a length prefix before the message, so several messages can follow
   * one another in one stream.
   */
  public static AtlasData$IconAtlasData parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static AtlasData$IconAtlasData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static AtlasData$IconAtlasData parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input);
  }
  public static AtlasData$IconAtlasData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * Builders come from AtlasData$IconAtlasData$Builder. newBuilder(prototype) and toBuilder start
   * one with an existing message's contents merged in.
   */
  public static AtlasData$IconAtlasData$Builder newBuilder() { return AtlasData$IconAtlasData$Builder.create(); }
  public AtlasData$IconAtlasData$Builder newBuilderForType() { return newBuilder(); }
  public static AtlasData$IconAtlasData$Builder newBuilder(AtlasData$IconAtlasData prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public AtlasData$IconAtlasData$Builder toBuilder() { return newBuilder(this); }

  static {
    // Built without field setup and then given the initFields values, so the default instance
    // reports every default and has no presence bits set.
    defaultInstance = new AtlasData$IconAtlasData(true);
    defaultInstance.initFields();
  }
}
