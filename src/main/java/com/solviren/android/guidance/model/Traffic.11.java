package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holder for the traffic message types; Incident is the only one here.
 */
public final class Traffic {
  /**
   * Incident message in protobuf lite form. Optional fields track presence in bitField0_, so a
   * field holding its default value is still told apart from one never set.
   */
  public static final class Incident extends
      GeneratedMessageLite<Incident, Incident.Builder> implements
      IncidentOrBuilder {
    /**
     * Shared empty instance used as the prototype for every parseFrom overload and for newBuilder.
     */
    private static final Incident DEFAULT_INSTANCE = new Incident();
    /**
     * Bit n-1 marks field n as set, up to field 11. Field 12 is repeated and has no bit, so field
     * 13 (distance) takes 0x800 and later fields stay one bit lower than their number.
     */
    private int bitField0_;
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Starts at 1 and is written only when bit 0x2 is set, so an unset type never reaches the
     * output.
     */
    private int type_ = 1;
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    @Override
    public IncidentType getType() {
      // Numbers with no matching constant, such as ones from a newer schema, read as CONSTRUCTION
      // instead of null.
      IncidentType result = IncidentType.forNumber(type_);
      return result == null ? IncidentType.CONSTRUCTION : result;
    }

    private float lat_;
    @Override
    public boolean hasLat() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    private float lng_;
    @Override
    public boolean hasLng() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    private int severity_;
    @Override
    public boolean hasSeverity() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    @Override
    public int getSeverity() {
      return severity_;
    }

    private boolean impacting_;
    @Override
    public boolean hasImpacting() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    private String startTime_ = "";
    @Override
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    @Override
    public String getStartTime() {
      return startTime_;
    }
    @Override
    public ByteString getStartTimeBytes() {
      return ByteString.a(startTime_);
    }
    @Override
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    private int code_;
    @Override
    public boolean hasCode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    private String shortDesc_ = "";
    @Override
    public boolean hasShortDesc() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    @Override
    public String getShortDesc() {
      return shortDesc_;
    }
    @Override
    public ByteString getShortDescBytes() {
      return ByteString.a(shortDesc_);
    }
    @Override
    public boolean hasFullDesc() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Starts empty; a repeated field is present exactly when the list has elements.
     */
    private Internal.IntList xdSegmentId_ = emptyIntList();
    @Override
    public List<Integer>
        getXdSegmentIdList() {
      return xdSegmentId_;
    }
    @Override
    public int getXdSegmentIdCount() {
      return xdSegmentId_.size();
    }
    @Override
    public int getXdSegmentId(int index) {
      return xdSegmentId_.f(index);
    }
    /**
     * Byte length of the packed values alone, without tag or length prefix. It stays -1 until
     * getSerializedSize runs, and writeTo reads it as the length prefix.
     */
    private int xdSegmentIdMemoizedSerializedSize = -1;
    @Override
    public boolean hasDistance() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    private float distance_;
    @Override
    public boolean hasIconUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    @Override
    public boolean hasDelayFromTypical() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    private float delayFromTypical_;
    @Override
    public boolean hasDelayFromFreeFlow() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    private float delayFromFreeFlow_;
    @Override
    public boolean hasEventText() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    @Override
    public boolean hasRoadName() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    @Override
    public boolean hasDirection() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    @Override
    public boolean hasFromLocation() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    @Override
    public boolean hasToLocation() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    private String toLocation_ = "";
    @Override
    public String getToLocation() {
      return toLocation_;
    }
    @Override
    public ByteString getToLocationBytes() {
      return ByteString.a(toLocation_);
    }
    @Override
    public boolean hasCrossRoad1() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    @Override
    public boolean hasCrossRoad2() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    @Override
    public boolean hasPosition1() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    @Override
    public boolean hasPosition2() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Must come first: this call fills xdSegmentIdMemoizedSerializedSize. Without it the packed
      // length prefix for field 12 could still be -1.
      getSerializedSize();
      // Fields are written in ascending field-number order, each only when its presence bit is
      // set.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, lat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, lng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.f(5, severity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(6, impacting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(7, getStartTime());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(8, getEndTime());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.f(9, code_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(10, getShortDesc());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.a(11, getFullDesc());
      }
      // Packed field 12: tag 98 (length-delimited), then the byte length of the values
      if (getXdSegmentIdList().size() > 0) {
        output.e(98);
        output.e(xdSegmentIdMemoizedSerializedSize);
      }
      // Writes only the values, with no per-value tags. An empty list writes nothing, matching the
      // skipped header above.
      for (int i = 0; i < xdSegmentId_.size(); i++) {
        output.e(xdSegmentId_.f(i));
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.a(13, distance_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.a(14, getIconUrl());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.a(15, delayFromTypical_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.a(16, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.a(17, getEventText());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.a(18, getRoadName());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.a(19, getDirection());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.a(20, getFromLocation());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.a(21, getToLocation());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.a(22, getCrossRoad1());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.a(23, getCrossRoad2());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.a(24, getPosition1());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.a(25, getPosition2());
      }
      // Unknown fields kept from parsing go last, so data from a newer schema survives a round
      // trip.
      unknownFields.a(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. After the first call the cached total is returned, which holds
      // only while the fields stay unchanged.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.b(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.g(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.b(3, lat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.b(4, lng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.k(5, severity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.b(6, impacting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.b(7, getStartTime());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.b(8, getEndTime());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.k(9, code_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.b(10, getShortDesc());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.b(11, getFullDesc());
      }
      {
        // Packed field 12 costs one tag byte, then the length prefix, then the values. For values
        // taking 4 bytes, a one-byte prefix gives 1 + 1 + 4 = 6 bytes.
        int dataSize = 0;
        for (int i = 0; i < xdSegmentId_.size(); i++) {
          dataSize += CodedOutputStream
            .n(xdSegmentId_.f(i));
        }
        size += dataSize;
        // An empty list adds neither tag nor prefix, matching writeTo.
        if (!getXdSegmentIdList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.h(dataSize);
        }
        // Stored even when the list is empty, so writeTo never sees -1 after this call.
        xdSegmentIdMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream.b(13, distance_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream.b(14, getIconUrl());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream.b(15, delayFromTypical_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream.b(16, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream.b(17, getEventText());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream.b(18, getRoadName());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream.b(19, getDirection());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream.b(20, getFromLocation());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream.b(21, getToLocation());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream.b(22, getCrossRoad1());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream.b(23, getCrossRoad2());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += CodedOutputStream.b(24, getPosition1());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += CodedOutputStream.b(25, getPosition2());
      }
      // Must match what writeTo emits for unknown fields, or the declared size would differ from
      // the bytes written.
      size += unknownFields.b();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parseFrom overloads throw InvalidProtocolBufferException on malformed input, not a
     * partly filled message.
     */
    public static Incident parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return (Incident) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Incident parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Incident parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Incident parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, so several messages can share one stream.
     */
    public static Incident parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Incident parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Incident parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Incident.Builder newBuilder(Incident prototype) {
      // Starts from the empty default and merges prototype in; the prototype itself is not
      // changed.
      return ((Incident.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }
  }
}
