/*
 * Represents one traffic incident as a protobuf-lite message with 24 singular fields and one
 * repeated integer field, and converts it to and from the wire format. Instances come from a
 * builder: newBuilder, toBuilder and the parseFrom/parseDelimitedFrom helpers each merge input
 * into a fresh builder and then call buildParsed. The shared default instance is filled instead by
 * initFields from the static block. bitField0_ records which singular fields are set, and
 * getSerializedSize and writeTo walk the fields in the same ascending order under the same bits.
 * writeTo must run getSerializedSize first, because that call stores the packed field's payload
 * size, which writeTo writes as a length prefix.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Traffic$Incident extends GeneratedMessageLite implements Traffic$IncidentOrBuilder
{
  /**
   * Wire field numbers, matching the numbers passed to CodedOutputStream in getSerializedSize and
   * writeTo; for example DISTANCE is 13 and distance_ is sized and written as field 13.
   */
  public static final int CODE_FIELD_NUMBER = 9;
  public static final int CROSSROAD1_FIELD_NUMBER = 22;
  public static final int CROSSROAD2_FIELD_NUMBER = 23;
  public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 16;
  public static final int DELAYFROMTYPICAL_FIELD_NUMBER = 15;
  public static final int DIRECTION_FIELD_NUMBER = 19;
  public static final int DISTANCE_FIELD_NUMBER = 13;
  public static final int ENDTIME_FIELD_NUMBER = 8;
  public static final int EVENTTEXT_FIELD_NUMBER = 17;
  public static final int FROMLOCATION_FIELD_NUMBER = 20;
  public static final int FULLDESC_FIELD_NUMBER = 11;
  public static final int ICONURL_FIELD_NUMBER = 14;
  public static final int ID_FIELD_NUMBER = 1;
  public static final int IMPACTING_FIELD_NUMBER = 6;
  public static final int LAT_FIELD_NUMBER = 3;
  public static final int LNG_FIELD_NUMBER = 4;
  public static final int POSITION1_FIELD_NUMBER = 24;
  public static final int POSITION2_FIELD_NUMBER = 25;
  public static final int ROADNAME_FIELD_NUMBER = 18;
  public static final int SEVERITY_FIELD_NUMBER = 5;
  public static final int SHORTDESC_FIELD_NUMBER = 10;
  public static final int STARTTIME_FIELD_NUMBER = 7;
  public static final int TOLOCATION_FIELD_NUMBER = 21;
  public static final int TYPE_FIELD_NUMBER = 2;
  public static final int XDSEGMENTID_FIELD_NUMBER = 12;
  private static final long serialVersionUID = 0L;
  /**
   * Built through the no-init constructor, so no builder is involved and its fields start null;
   * the static block below must run initFields on it before any getter is used.
   */
  private static final Traffic$Incident defaultInstance = new Traffic$Incident(true);
  /**
   * One presence bit per singular field. Fields 1 to 11 use bit (number minus 1); repeated field
   * 12 has no bit, so fields 13 to 25 use bit (number minus 2). For example distance (13) is 0x800
   * and position2 (25) is 0x800000.
   */
  int bitField0_;
  int code_;
  /**
   * The text fields are declared Object because each holds either a String or a ByteString; the
   * paired getters swap the representation and cache the result back into the field.
   */
  Object crossRoad1_;
  Object crossRoad2_;
  float delayFromFreeFlow_;
  float delayFromTypical_;
  Object direction_;
  float distance_;
  Object endTime_;
  Object eventText_;
  Object fromLocation_;
  Object fullDesc_;
  Object iconUrl_;
  Object id_;
  boolean impacting_;
  float lat_;
  float lng_;
  Object position1_;
  Object position2_;
  Object roadName_;
  int severity_;
  Object shortDesc_;
  Object startTime_;
  Object toLocation_;
  Traffic$Incident$IncidentType type_;
  /**
   * Repeated field 12 has no presence bit, so whether it is written depends only on whether this
   * list is empty.
   */
  List<Integer> xdSegmentId_;
  /**
   * Payload byte count of packed field 12, excluding its tag and length prefix; it is -1 until
   * getSerializedSize runs, and writeTo emits it as the length prefix.
   */
  private int xdSegmentIdMemoizedSerializedSize = -1;
  /**
   * Cached result of isInitialized: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Total encoded size cached by getSerializedSize; -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    // Gives the default instance empty strings, zero numbers, the CONSTRUCTION type and an empty
    // list; bitField0_ stays 0, so every has-method on it returns false.
    defaultInstance.initFields();
  }

  private Traffic$Incident(Traffic$Incident$Builder builder)
  {
    super(builder);
  }

  /**
   * Called only for the default instance; it assigns nothing, leaving initFields in the static
   * block to supply the values.
   */
  private Traffic$Incident(boolean noInit)
  {
  }

  /**
   * Returns the field as a ByteString for size and write passes. If the field still holds a
   * String, the result of ByteString.a replaces it, so later passes reuse that ByteString instead
   * of converting again. The other Bytes getters below follow the same pattern.
   */
  private ByteString getCrossRoad1Bytes()
  {
    Object ref = this.crossRoad1_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.crossRoad1_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getCrossRoad2Bytes()
  {
    Object ref = this.crossRoad2_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.crossRoad2_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  public static Traffic$Incident getDefaultInstance()
  {
    return defaultInstance;
  }

  private ByteString getDirectionBytes()
  {
    Object ref = this.direction_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.direction_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getEndTimeBytes()
  {
    Object ref = this.endTime_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.endTime_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getEventTextBytes()
  {
    Object ref = this.eventText_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.eventText_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getFromLocationBytes()
  {
    Object ref = this.fromLocation_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.fromLocation_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getFullDescBytes()
  {
    Object ref = this.fullDesc_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.fullDesc_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getIconUrlBytes()
  {
    Object ref = this.iconUrl_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.iconUrl_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getIdBytes()
  {
    Object ref = this.id_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.id_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getPosition1Bytes()
  {
    Object ref = this.position1_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.position1_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getPosition2Bytes()
  {
    Object ref = this.position2_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.position2_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getRoadNameBytes()
  {
    Object ref = this.roadName_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.roadName_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getShortDescBytes()
  {
    Object ref = this.shortDesc_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.shortDesc_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getStartTimeBytes()
  {
    Object ref = this.startTime_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.startTime_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  private ByteString getToLocationBytes()
  {
    Object ref = this.toLocation_;
    if ((ref instanceof String))
    {
      ByteString bytes = ByteString.a((String)ref);
      this.toLocation_ = bytes;
      return bytes;
    }
    return (ByteString)ref;
  }

  /**
   * Sets every field to its default value. It does not touch bitField0_, so setting a field here
   * never marks it as present.
   */
  private void initFields()
  {
    this.id_ = "";
    this.type_ = Traffic$Incident$IncidentType.CONSTRUCTION;
    this.lat_ = 0.0F;
    this.lng_ = 0.0F;
    this.severity_ = 0;
    this.impacting_ = false;
    this.startTime_ = "";
    this.endTime_ = "";
    this.code_ = 0;
    this.shortDesc_ = "";
    this.fullDesc_ = "";
    this.xdSegmentId_ = Collections.emptyList();
    this.distance_ = 0.0F;
    this.iconUrl_ = "";
    this.delayFromTypical_ = 0.0F;
    this.delayFromFreeFlow_ = 0.0F;
    this.eventText_ = "";
    this.roadName_ = "";
    this.direction_ = "";
    this.fromLocation_ = "";
    this.toLocation_ = "";
    this.crossRoad1_ = "";
    this.crossRoad2_ = "";
    this.position1_ = "";
    this.position2_ = "";
  }

  public static Traffic$Incident$Builder newBuilder()
  {
    // Every builder path in this class starts here, including parsing, copying and
    // newBuilderForType.
    return Traffic$Incident$Builder.create();
  }

  public static Traffic$Incident$Builder newBuilder(Traffic$Incident incident)
  {
    // Copies a message by merging it into an empty builder; toBuilder relies on this.
    return newBuilder().mergeFrom(incident);
  }

  public static Traffic$Incident parseDelimitedFrom(InputStream stream)
    throws IOException
  {
    Traffic$Incident$Builder builder = newBuilder();
    // When mergeDelimitedFrom returns false, the method returns null rather than a message, so
    // callers reading a sequence of delimited messages must check for null.
    if (builder.mergeDelimitedFrom(stream))
      return builder.buildParsed();
    return null;
  }

  public static Traffic$Incident parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry)
    throws IOException
  {
    Traffic$Incident$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(stream, registry))
      return builder.buildParsed();
    return null;
  }

  public static Traffic$Incident parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    // Every parseFrom overload follows the same path: merge the input into a fresh builder, then
    // call buildParsed. The cast narrows the value returned by mergeFrom to this message's builder
    // type.
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$Incident parseFrom(ByteString data, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
  }

  public static Traffic$Incident parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Traffic$Incident parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(input, registry).buildParsed();
  }

  public static Traffic$Incident parseFrom(InputStream stream)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(stream)).buildParsed();
  }

  public static Traffic$Incident parseFrom(InputStream stream, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(stream, registry)).buildParsed();
  }

  public static Traffic$Incident parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Traffic$Incident parseFrom(byte[] data, ExtensionRegistryLite registry)
    throws InvalidProtocolBufferException
  {
    return ((Traffic$Incident$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
  }

  public final int getCode()
  {
    return this.code_;
  }

  public final String getCrossRoad1()
  {
    // A cached String is returned directly. Otherwise the ByteString is converted with bytes.a(),
    // and the String is stored back only when Internal.a(bytes) returns true; in the other case
    // every call converts again. The other String getters below work the same way.
    Object ref = this.crossRoad1_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.crossRoad1_ = str;
    return str;
  }

  public final String getCrossRoad2()
  {
    Object ref = this.crossRoad2_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.crossRoad2_ = str;
    return str;
  }

  public final Traffic$Incident getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  public final float getDelayFromFreeFlow()
  {
    return this.delayFromFreeFlow_;
  }

  public final float getDelayFromTypical()
  {
    return this.delayFromTypical_;
  }

  public final String getDirection()
  {
    Object ref = this.direction_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.direction_ = str;
    return str;
  }

  public final float getDistance()
  {
    return this.distance_;
  }

  public final String getEndTime()
  {
    Object ref = this.endTime_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.endTime_ = str;
    return str;
  }

  public final String getEventText()
  {
    Object ref = this.eventText_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.eventText_ = str;
    return str;
  }

  public final String getFromLocation()
  {
    Object ref = this.fromLocation_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.fromLocation_ = str;
    return str;
  }

  public final String getFullDesc()
  {
    Object ref = this.fullDesc_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.fullDesc_ = str;
    return str;
  }

  public final String getIconUrl()
  {
    Object ref = this.iconUrl_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.iconUrl_ = str;
    return str;
  }

  public final String getId()
  {
    Object ref = this.id_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.id_ = str;
    return str;
  }

  public final boolean getImpacting()
  {
    return this.impacting_;
  }

  public final float getLat()
  {
    return this.lat_;
  }

  public final float getLng()
  {
    return this.lng_;
  }

  public final String getPosition1()
  {
    Object ref = this.position1_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.position1_ = str;
    return str;
  }

  public final String getPosition2()
  {
    Object ref = this.position2_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.position2_ = str;
    return str;
  }

  public final String getRoadName()
  {
    Object ref = this.roadName_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.roadName_ = str;
    return str;
  }

  public final int getSerializedSize()
  {
    // Index for the packed-field loop further down.
    int i = 0;
    int memoized = this.memoizedSerializedSize;
    // A cached size is returned without rechecking any field.
    if (memoized != -1)
      return memoized;
    int size;
    // Each guarded term adds a field's encoded size only when its presence bit is set, so a
    // message with bitField0_ equal to 0 and an empty list has size 0.
    if ((0x1 & this.bitField0_) == 1)
      size = 0 + CodedOutputStream.b(1, getIdBytes());
    else
      size = 0;
    if ((0x2 & this.bitField0_) == 2)
      size += CodedOutputStream.g(2, this.type_.getNumber());
    if ((0x4 & this.bitField0_) == 4)
      size += CodedOutputStream.b(3, this.lat_);
    if ((0x8 & this.bitField0_) == 8)
      size += CodedOutputStream.b(4, this.lng_);
    if ((0x10 & this.bitField0_) == 16)
      size += CodedOutputStream.f(5, this.severity_);
    if ((0x20 & this.bitField0_) == 32)
      size += CodedOutputStream.b(6, this.impacting_);
    if ((0x40 & this.bitField0_) == 64)
      size += CodedOutputStream.b(7, getStartTimeBytes());
    if ((0x80 & this.bitField0_) == 128)
      size += CodedOutputStream.b(8, getEndTimeBytes());
    if ((0x100 & this.bitField0_) == 256)
      size += CodedOutputStream.f(9, this.code_);
    if ((0x200 & this.bitField0_) == 512)
      size += CodedOutputStream.b(10, getShortDescBytes());
    if ((0x400 & this.bitField0_) == 1024)
      size += CodedOutputStream.b(11, getFullDescBytes());
    // field 12 is packed: tag byte plus length prefix plus the varint payload
    int dataSize = 0;
    while (i < this.xdSegmentId_.size())
    {
      // Adds up the encoded size of each element; for three elements dataSize is the sum of three
      // per-element sizes, which is the payload length only.
      dataSize += CodedOutputStream.e(((Integer)this.xdSegmentId_.get(i)).intValue());
      i++;
    }
    int total = size + dataSize;
    // An empty list adds neither a tag nor a length prefix, matching writeTo, which skips both in
    // that case; the 1 counts the single tag byte.
    if (!getXdSegmentIdList().isEmpty())
      total = total + 1 + CodedOutputStream.d(dataSize);
    // Stored even when 0, so writeTo always finds a current value after calling this method.
    this.xdSegmentIdMemoizedSerializedSize = dataSize;
    if ((0x800 & this.bitField0_) == 2048)
      total += CodedOutputStream.b(13, this.distance_);
    if ((0x1000 & this.bitField0_) == 4096)
      total += CodedOutputStream.b(14, getIconUrlBytes());
    if ((0x2000 & this.bitField0_) == 8192)
      total += CodedOutputStream.b(15, this.delayFromTypical_);
    if ((0x4000 & this.bitField0_) == 16384)
      total += CodedOutputStream.b(16, this.delayFromFreeFlow_);
    if ((0x8000 & this.bitField0_) == 32768)
      total += CodedOutputStream.b(17, getEventTextBytes());
    if ((0x10000 & this.bitField0_) == 65536)
      total += CodedOutputStream.b(18, getRoadNameBytes());
    if ((0x20000 & this.bitField0_) == 131072)
      total += CodedOutputStream.b(19, getDirectionBytes());
    if ((0x40000 & this.bitField0_) == 262144)
      total += CodedOutputStream.b(20, getFromLocationBytes());
    if ((0x80000 & this.bitField0_) == 524288)
      total += CodedOutputStream.b(21, getToLocationBytes());
    if ((0x100000 & this.bitField0_) == 1048576)
      total += CodedOutputStream.b(22, getCrossRoad1Bytes());
    if ((0x200000 & this.bitField0_) == 2097152)
      total += CodedOutputStream.b(23, getCrossRoad2Bytes());
    if ((0x400000 & this.bitField0_) == 4194304)
      total += CodedOutputStream.b(24, getPosition1Bytes());
    if ((0x800000 & this.bitField0_) == 8388608)
      total += CodedOutputStream.b(25, getPosition2Bytes());
    // Cached, so every call after the first, including the one at the start of writeTo, returns at
    // once.
    this.memoizedSerializedSize = total;
    return total;
  }

  public final int getSeverity()
  {
    return this.severity_;
  }

  public final String getShortDesc()
  {
    Object ref = this.shortDesc_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.shortDesc_ = str;
    return str;
  }

  public final String getStartTime()
  {
    Object ref = this.startTime_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.startTime_ = str;
    return str;
  }

  public final String getToLocation()
  {
    Object ref = this.toLocation_;
    if ((ref instanceof String))
      return (String)ref;
    ByteString bytes = (ByteString)ref;
    String str = bytes.a();
    if (Internal.a(bytes))
      this.toLocation_ = str;
    return str;
  }

  public final Traffic$Incident$IncidentType getType()
  {
    return this.type_;
  }

  /**
   * List.get throws IndexOutOfBoundsException for an index outside 0 to count minus 1; the Integer
   * is then unboxed.
   */
  public final int getXdSegmentId(int index)
  {
    return ((Integer)this.xdSegmentId_.get(index)).intValue();
  }

  public final int getXdSegmentIdCount()
  {
    return this.xdSegmentId_.size();
  }

  public final List<Integer> getXdSegmentIdList()
  {
    // Returns the stored list itself, with no copy made here; for the default instance it is
    // Collections.emptyList(), which rejects modification.
    return this.xdSegmentId_;
  }

  public final boolean hasCode()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  public final boolean hasCrossRoad1()
  {
    return (0x100000 & this.bitField0_) == 1048576;
  }

  public final boolean hasCrossRoad2()
  {
    return (0x200000 & this.bitField0_) == 2097152;
  }

  public final boolean hasDelayFromFreeFlow()
  {
    return (0x4000 & this.bitField0_) == 16384;
  }

  public final boolean hasDelayFromTypical()
  {
    return (0x2000 & this.bitField0_) == 8192;
  }

  public final boolean hasDirection()
  {
    return (0x20000 & this.bitField0_) == 131072;
  }

  public final boolean hasDistance()
  {
    // Bit 0x800 belongs to field 13, not 12, because the repeated field 12 has no presence bit.
    return (0x800 & this.bitField0_) == 2048;
  }

  public final boolean hasEndTime()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  public final boolean hasEventText()
  {
    return (0x8000 & this.bitField0_) == 32768;
  }

  public final boolean hasFromLocation()
  {
    return (0x40000 & this.bitField0_) == 262144;
  }

  public final boolean hasFullDesc()
  {
    return (0x400 & this.bitField0_) == 1024;
  }

  public final boolean hasIconUrl()
  {
    return (0x1000 & this.bitField0_) == 4096;
  }

  public final boolean hasId()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  public final boolean hasImpacting()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  public final boolean hasLat()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  public final boolean hasLng()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  public final boolean hasPosition1()
  {
    return (0x400000 & this.bitField0_) == 4194304;
  }

  public final boolean hasPosition2()
  {
    return (0x800000 & this.bitField0_) == 8388608;
  }

  public final boolean hasRoadName()
  {
    return (0x10000 & this.bitField0_) == 65536;
  }

  public final boolean hasSeverity()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  public final boolean hasShortDesc()
  {
    return (0x200 & this.bitField0_) == 512;
  }

  public final boolean hasStartTime()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  public final boolean hasToLocation()
  {
    return (0x80000 & this.bitField0_) == 524288;
  }

  public final boolean hasType()
  {
    // Bit 0x2 is field 2; all the has-methods test one bit of bitField0_ following the mapping
    // described there.
    return (0x2 & this.bitField0_) == 2;
  }

  public final boolean isInitialized()
  {
    byte initialized = this.memoizedIsInitialized;
    if (initialized != -1)
      return initialized == 1;
    // No field is checked, so the first call stores 1, and this call and every later one return
    // true.
    this.memoizedIsInitialized = 1;
    return true;
  }

  public final Traffic$Incident$Builder newBuilderForType()
  {
    return newBuilder();
  }

  public final Traffic$Incident$Builder toBuilder()
  {
    // Returns a new builder preloaded with this message's field values through
    // newBuilder(Traffic$Incident).
    return newBuilder(this);
  }

  protected final Object writeReplace()
  {
    // Java serialization writes whatever the superclass's writeReplace returns in place of this
    // object.
    return super.writeReplace();
  }

  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called for its side effect: it fills xdSegmentIdMemoizedSerializedSize, which the length
    // prefix for field 12 below reads. Without this call a fresh message would write -1 there.
    getSerializedSize();
    // Fields are written in the same ascending order and under the same bits as in
    // getSerializedSize, so the number of bytes written equals the computed size.
    if ((0x1 & this.bitField0_) == 1)
      output.a(1, getIdBytes());
    if ((0x2 & this.bitField0_) == 2)
      output.c(2, this.type_.getNumber());
    if ((0x4 & this.bitField0_) == 4)
      output.a(3, this.lat_);
    if ((0x8 & this.bitField0_) == 8)
      output.a(4, this.lng_);
    if ((0x10 & this.bitField0_) == 16)
      output.b(5, this.severity_);
    if ((0x20 & this.bitField0_) == 32)
      output.a(6, this.impacting_);
    if ((0x40 & this.bitField0_) == 64)
      output.a(7, getStartTimeBytes());
    if ((0x80 & this.bitField0_) == 128)
      output.a(8, getEndTimeBytes());
    if ((0x100 & this.bitField0_) == 256)
      output.b(9, this.code_);
    if ((0x200 & this.bitField0_) == 512)
      output.a(10, getShortDescBytes());
    if ((0x400 & this.bitField0_) == 1024)
      output.a(11, getFullDescBytes());
    // 98 is the tag of packed field 12 (length-delimited)
    if (getXdSegmentIdList().size() > 0)
    {
      // 98 equals 12 times 8 plus 2, where 2 is the length-delimited wire type; the next call
      // writes the payload length computed earlier.
      output.i(98);
      output.i(this.xdSegmentIdMemoizedSerializedSize);
    }
    // Elements are written without tags of their own; when the list is empty the loop does
    // nothing, and no trace of field 12 appears in the output.
    for (int i = 0; i < this.xdSegmentId_.size(); i++)
      output.i(((Integer)this.xdSegmentId_.get(i)).intValue());
    if ((0x800 & this.bitField0_) == 2048)
      output.a(13, this.distance_);
    if ((0x1000 & this.bitField0_) == 4096)
      output.a(14, getIconUrlBytes());
    if ((0x2000 & this.bitField0_) == 8192)
      output.a(15, this.delayFromTypical_);
    if ((0x4000 & this.bitField0_) == 16384)
      output.a(16, this.delayFromFreeFlow_);
    if ((0x8000 & this.bitField0_) == 32768)
      output.a(17, getEventTextBytes());
    if ((0x10000 & this.bitField0_) == 65536)
      output.a(18, getRoadNameBytes());
    if ((0x20000 & this.bitField0_) == 131072)
      output.a(19, getDirectionBytes());
    if ((0x40000 & this.bitField0_) == 262144)
      output.a(20, getFromLocationBytes());
    if ((0x80000 & this.bitField0_) == 524288)
      output.a(21, getToLocationBytes());
    if ((0x100000 & this.bitField0_) == 1048576)
      output.a(22, getCrossRoad1Bytes());
    if ((0x200000 & this.bitField0_) == 2097152)
      output.a(23, getCrossRoad2Bytes());
    if ((0x400000 & this.bitField0_) == 4194304)
      output.a(24, getPosition1Bytes());
    // Field 25 is the last one written; the output stream is not flushed in this method.
    if ((0x800000 & this.bitField0_) == 8388608)
      output.a(25, getPosition2Bytes());
  }
}
