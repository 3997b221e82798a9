/*
 * Defines two protobuf-lite wire messages, SpeedOnPathResults and PathTimesResult, and the LinkDir
 * enum that both use. Each message keeps its fields in private state, with a bitField0_ presence
 * mask for its two singular fields. Public getters read that state, while every change goes
 * through a nested Builder, which calls copyOnWrite and then the private setters. Parsing starts
 * in the static parseFrom overloads, which pass DEFAULT_INSTANCE to GeneratedMessageLite, and that
 * runtime then calls dynamicMethod with MERGE_FROM_STREAM to decode each tag into a field. Writing
 * first runs getSerializedSize, which caches the total size and each packed list's payload size,
 * and then writeTo emits the fields in ascending field order using those cached lengths.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Groups the nested message, builder, enum and interface types. It has no state of its own and
 * cannot be instantiated, because its only constructor is private.
 */
public final class Speedonpath {
   private Speedonpath() {}
   /**
    * The body is empty, so no extension is ever added and the registry passed in is left
    * unchanged.
    */
   public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
   }
   /**
    * Read-only view shared by SpeedOnPathResults and its Builder, so code can read fields from a
    * built message or from one still being filled in. Each repeated field exposes a list getter, a
    * count and an indexed getter. The indexed getters throw for an index outside 0 to count minus
    * one.
    */
   public interface SpeedOnPathResultsOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Reports whether field 1 was set or parsed. getResultCode alone cannot tell an explicit
     * SUCCESS from an unset field, because both return SUCCESS.
     */
    boolean hasResultCode();
    SpeedOnPathResults.ResultCode getResultCode();

    /**
     * Strings of field 2, in the order they were added or parsed. Duplicates are kept.
     */
    java.util.List<String>
        getResultMessageList();
    int getResultMessageCount();
    String getResultMessage(int index);
    /**
     * Returns the UTF-8 encoding of the string at that index, built anew on each call.
     */
    ByteString
        getResultMessageBytes(int index);

    /**
     * True once a summary has been set, merged or parsed. getPathTimes returns a default summary
     * instead of null when this is false.
     */
    boolean hasPathTimes();
    Pathtimesummary.PathTimesSummary getPathTimes();

    /**
     * These are the lists of fields 4 to 10. Nothing in this interface ties their lengths
     * together, so a caller that pairs entries by index has to compare the counts first.
     */
    java.util.List<Integer> getRealTimeSpeedList();
    int getRealTimeSpeedCount();
    int getRealTimeSpeed(int index);

    java.util.List<Integer> getHistoricalSpeedList();
    int getHistoricalSpeedCount();
    int getHistoricalSpeed(int index);

    java.util.List<Integer> getReferenceSpeedList();
    int getReferenceSpeedCount();
    int getReferenceSpeed(int index);

    java.util.List<Integer> getTurnCostList();
    int getTurnCostCount();
    int getTurnCost(int index);

    /**
     * Link lengths are 32-bit floats, stored and written as four bytes each.
     */
    java.util.List<Float> getLinkLengthList();
    int getLinkLengthCount();
    float getLinkLength(int index);

    /**
     * Directions are stored as wire numbers and converted to LinkDir on each read.
     */
    java.util.List<LinkDir> getLinkDirectionList();
    int getLinkDirectionCount();
    LinkDir getLinkDirection(int index);

    java.util.List<Integer> getLinkIdList();
    int getLinkIdCount();
    int getLinkId(int index);
  }
  /**
   * Message with ten fields: a result code, result strings, a nested path-time summary and seven
   * repeated lists, six of them 32-bit ints and one of floats. Builder calls its private setters
   * after copyOnWrite, so a message already returned by build() does not change when the builder
   * is edited again.
   */
  public  static final class SpeedOnPathResults extends
      GeneratedMessageLite<
          SpeedOnPathResults, SpeedOnPathResults.Builder> implements
      SpeedOnPathResultsOrBuilder {
    /**
     * Puts every repeated field on a shared, immutable empty list. The ensure...IsMutable helpers
     * and the parser swap in a modifiable copy before the first add, so the shared empty lists are
     * never written to.
     */
    private SpeedOnPathResults() {
      resultMessage_ = emptyProtobufList();
      realTimeSpeed_ = emptyIntList();
      historicalSpeed_ = emptyIntList();
      referenceSpeed_ = emptyIntList();
      turnCost_ = emptyIntList();
      linkLength_ = emptyFloatList();
      linkDirection_ = emptyIntList();
      linkId_ = emptyIntList();
    }
    /**
     * Outcome codes with explicit wire numbers: 0 for success and 500 to 505 for failures. The
     * same names carry different numbers in PathTimesResult.ResultCode; for example,
     * NO_MATCHING_LINKS is 501 here and 506 there. A code therefore cannot be carried from one
     * message to the other by its number.
     */
    public enum ResultCode
        implements Internal.EnumLite {
      SUCCESS(0),
      INVALID_COVERAGE(500),
      NO_MATCHING_LINKS(501),
      SESSION_ERROR(502),
      INSUFFICIENT_LINKS(503),
      UNCONNECTED_LINKS(504),
      INVALID_LINKS(505),
      ;

      /**
       * Plain int copies of each constant's wire number. Each one equals getNumber of the constant
       * with the same name.
       */
      public static final int SUCCESS_VALUE = 0;
      public static final int INVALID_COVERAGE_VALUE = 500;
      public static final int NO_MATCHING_LINKS_VALUE = 501;
      public static final int SESSION_ERROR_VALUE = 502;
      public static final int INSUFFICIENT_LINKS_VALUE = 503;
      public static final int UNCONNECTED_LINKS_VALUE = 504;
      public static final int INVALID_LINKS_VALUE = 505;


      /**
       * Wire number stored by setResultCode and written by writeTo.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResultCode valueOf(int value) {
        // Delegates unchanged, so an unknown number such as 506 returns null here as well.
        return forNumber(value);
      }

      /**
       * Maps a wire number back to its constant and returns null, without throwing, for any number
       * outside the seven listed, for example 1 or 506. The parser uses that null to send the
       * value to unknown fields instead of storing it.
       */
      public static ResultCode forNumber(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 500: return INVALID_COVERAGE;
          case 501: return NO_MATCHING_LINKS;
          case 502: return SESSION_ERROR;
          case 503: return INSUFFICIENT_LINKS;
          case 504: return UNCONNECTED_LINKS;
          case 505: return INVALID_LINKS;
          default: return null;
        }
      }

      /**
       * Exposes the number lookup to the protobuf runtime as an EnumLiteMap.
       */
      public static Internal.EnumLiteMap<ResultCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Stateless lookup object shared by all callers. It adds nothing beyond forNumber, so
       * unknown numbers give null here too.
       */
      private static final Internal.EnumLiteMap<
          ResultCode> internalValueMap =
            new Internal.EnumLiteMap<ResultCode>() {
              public ResultCode findValueByNumber(int number) {
                return ResultCode.forNumber(number);
              }
            };

      /**
       * Wire number, fixed when the constant is created.
       */
      private final int value;

      private ResultCode(int value) {
        this.value = value;
      }
    }

    /**
     * Field number 1. On the wire it becomes tag byte 8, which is (1 << 3) combined with varint
     * type 0.
     */
    public static final int RESULTCODE_FIELD_NUMBER = 1;
    /**
     * Holds the raw wire number. It is 0 while the field is unset, and getResultCode reads 0 as
     * SUCCESS.
     */
    private int resultCode_;
    /**
     * Bit 0x1 of bitField0_ records that the code is present, separately from its value, so an
     * explicit SUCCESS still returns true here.
     */
    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Converts the stored number to a constant. If forNumber finds no match, SUCCESS is returned
     * instead of null, so this method never returns null.
     */
    public SpeedOnPathResults.ResultCode getResultCode() {
      SpeedOnPathResults.ResultCode result = SpeedOnPathResults.ResultCode.forNumber(resultCode_);
      return result == null ? SpeedOnPathResults.ResultCode.SUCCESS : result;
    }
    /**
     * Rejects null with NullPointerException before changing anything, then sets the presence bit
     * and stores the number.
     */
    private void setResultCode(SpeedOnPathResults.ResultCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      resultCode_ = value.getNumber();
    }
    /**
     * Clears only bit 0x1 and resets the number to 0. The pathTimes bit 0x2 is left as it was.
     */
    private void clearResultCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      resultCode_ = 0;
    }

    /**
     * Field 2 uses tag byte 18, which is (2 << 3) combined with length-delimited type 2. Each
     * string is written as its own tagged record, never packed.
     */
    public static final int RESULTMESSAGE_FIELD_NUMBER = 2;
    /**
     * Never null: it starts as the empty list, and clearResultMessage puts the empty list back.
     */
    private Internal.ProtobufList<String> resultMessage_;
    /**
     * Returns the stored list itself, not a copy. After the message is built, the list is frozen
     * by MAKE_IMMUTABLE, so callers cannot add to it through this reference.
     */
    public java.util.List<String>
        getResultMessageList() {
      return resultMessage_;
    }
    public int getResultMessageCount() {
      return resultMessage_.size();
    }
    public String getResultMessage(int index) {
      return resultMessage_.get(index);
    }
    public ByteString
        getResultMessageBytes(int index) {
      // Encodes the string to a new UTF-8 ByteString on every call, so repeated calls allocate
      // each time; getResultMessage avoids that cost.
      return ByteString.copyFromUtf8(resultMessage_.get(index));
    }
    /**
     * Copy on first write: replaces an unmodifiable list with a modifiable copy holding the same
     * strings, so set and add never touch the shared empty list or a frozen one.
     */
    private void ensureResultMessageIsMutable() {
      if (!resultMessage_.isModifiable()) {
        resultMessage_ = GeneratedMessageLite.mutableCopy(resultMessage_);
       }
    }
    /**
     * Throws NullPointerException for a null value before copying, then replaces the entry at
     * index. An index outside the current size throws and does not grow the list.
     */
    private void setResultMessage(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.set(index, value);
    }
    /**
     * Appends one string after the null check. Duplicates are allowed, and order is kept.
     */
    private void addResultMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.add(value);
    }
    /**
     * Makes the list modifiable, then appends every value in iteration order.
     */
    private void addAllResultMessage(
        Iterable<String> values) {
      ensureResultMessageIsMutable();
      AbstractMessageLite.addAll(
          values, resultMessage_);
    }
    /**
     * Installs the shared empty list instead of emptying the current list in place, so a list
     * handed out earlier keeps its contents.
     */
    private void clearResultMessage() {
      resultMessage_ = emptyProtobufList();
    }
    /**
     * Decodes the bytes as UTF-8 and stores the resulting String. The list always holds Strings,
     * never raw bytes, so getResultMessageBytes re-encodes on each read.
     */
    private void addResultMessageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.add(value.toStringUtf8());
    }

    /**
     * Field 3 uses tag byte 26: a nested PathTimesSummary written with a length prefix.
     */
    public static final int PATHTIMES_FIELD_NUMBER = 3;
    /**
     * Null until a summary is set or parsed. getPathTimes hides that null behind the default
     * summary.
     */
    private Pathtimesummary.PathTimesSummary pathTimes_;
    public boolean hasPathTimes() {
      // Presence of the summary is bit 0x2.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Pathtimesummary.PathTimesSummary getPathTimes() {
      // Falls back to the shared default summary, so callers never get null, even when
      // hasPathTimes is false.
      return pathTimes_ == null ? Pathtimesummary.PathTimesSummary.getDefaultInstance() : pathTimes_;
    }
    /**
     * Rejects null before any change, then stores the summary by reference and sets bit 0x2.
     */
    private void setPathTimes(Pathtimesummary.PathTimesSummary value) {
      if (value == null) {
        throw new NullPointerException();
      }
      pathTimes_ = value;
      bitField0_ |= 0x00000002;
    }
    /**
     * Builds the summary from the builder at call time, so later edits to that builder do not
     * reach this field.
     */
    private void setPathTimes(
        Pathtimesummary.PathTimesSummary.Builder builderForValue) {
      pathTimes_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * If a non-default summary is already stored, the incoming summary is merged into a copy of it
     * through a builder. Otherwise the incoming value simply replaces the field, so merging into
     * an unset field acts like setPathTimes. Bit 0x2 is set in both cases.
     */
    private void mergePathTimes(Pathtimesummary.PathTimesSummary value) {
      if (pathTimes_ != null &&
          pathTimes_ != Pathtimesummary.PathTimesSummary.getDefaultInstance()) {
        pathTimes_ =
          Pathtimesummary.PathTimesSummary.newBuilder(pathTimes_).mergeFrom(value).buildPartial();
      } else {
        pathTimes_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Resets the field to null and clears bit 0x2, so getPathTimes again returns the default
     * summary.
     */
    private void clearPathTimes() {  pathTimes_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Field 4 is written packed under tag byte 34, which is (4 << 3) | 2. The parser also accepts
     * the unpacked tag 32.
     */
    public static final int REALTIMESPEED_FIELD_NUMBER = 4;
    /**
     * Holds unboxed ints. getRealTimeSpeedList hands out this same list as a List<Integer>.
     */
    private Internal.IntList realTimeSpeed_;
    public java.util.List<Integer>
        getRealTimeSpeedList() {
      return realTimeSpeed_;
    }
    public int getRealTimeSpeedCount() {
      return realTimeSpeed_.size();
    }
    public int getRealTimeSpeed(int index) {
      // Reads one value without boxing. It throws for an index outside 0 to count minus one.
      return realTimeSpeed_.getInt(index);
    }
    /**
     * Follows the same copy-on-first-write rule as the result strings, applied to the int list.
     */
    private void ensureRealTimeSpeedIsMutable() {
      if (!realTimeSpeed_.isModifiable()) {
        realTimeSpeed_ = GeneratedMessageLite.mutableCopy(realTimeSpeed_);
       }
    }
    /**
     * Overwrites one existing entry. It cannot grow the list, so an index equal to the size
     * throws.
     */
    private void setRealTimeSpeed(
        int index, int value) {
      ensureRealTimeSpeedIsMutable();
      realTimeSpeed_.setInt(index, value);
    }
    private void addRealTimeSpeed(int value) {
      ensureRealTimeSpeedIsMutable();
      realTimeSpeed_.addInt(value);
    }
    private void addAllRealTimeSpeed(
        Iterable<? extends Integer> values) {
      ensureRealTimeSpeedIsMutable();
      AbstractMessageLite.addAll(
          values, realTimeSpeed_);
    }
    /**
     * Installs the shared empty list instead of clearing the current one in place.
     */
    private void clearRealTimeSpeed() {
      realTimeSpeed_ = emptyIntList();
    }
    /**
     * Payload byte count of the packed list. getSerializedSize writes it and writeTo reads it as
     * the length prefix. It is -1 only before the first size computation.
     */
    private int realTimeSpeedMemoizedSerializedSize = -1;

    /**
     * Field 5 is packed under tag byte 42. Its list, helpers and cached payload size work exactly
     * like those of field 4.
     */
    public static final int HISTORICALSPEED_FIELD_NUMBER = 5;
    private Internal.IntList historicalSpeed_;
    public java.util.List<Integer>
        getHistoricalSpeedList() {
      return historicalSpeed_;
    }
    public int getHistoricalSpeedCount() {
      return historicalSpeed_.size();
    }
    public int getHistoricalSpeed(int index) {
      return historicalSpeed_.getInt(index);
    }
    private void ensureHistoricalSpeedIsMutable() {
      if (!historicalSpeed_.isModifiable()) {
        historicalSpeed_ = GeneratedMessageLite.mutableCopy(historicalSpeed_);
       }
    }
    private void setHistoricalSpeed(
        int index, int value) {
      ensureHistoricalSpeedIsMutable();
      historicalSpeed_.setInt(index, value);
    }
    private void addHistoricalSpeed(int value) {
      ensureHistoricalSpeedIsMutable();
      historicalSpeed_.addInt(value);
    }
    private void addAllHistoricalSpeed(
        Iterable<? extends Integer> values) {
      ensureHistoricalSpeedIsMutable();
      AbstractMessageLite.addAll(
          values, historicalSpeed_);
    }
    private void clearHistoricalSpeed() {
      historicalSpeed_ = emptyIntList();
    }
    /**
     * Cached packed payload length for field 5, filled in by getSerializedSize.
     */
    private int historicalSpeedMemoizedSerializedSize = -1;

    /**
     * Field 6 is packed under tag byte 50, with the same storage and helpers as the other int
     * lists.
     */
    public static final int REFERENCESPEED_FIELD_NUMBER = 6;
    private Internal.IntList referenceSpeed_;
    public java.util.List<Integer>
        getReferenceSpeedList() {
      return referenceSpeed_;
    }
    public int getReferenceSpeedCount() {
      return referenceSpeed_.size();
    }
    public int getReferenceSpeed(int index) {
      return referenceSpeed_.getInt(index);
    }
    private void ensureReferenceSpeedIsMutable() {
      if (!referenceSpeed_.isModifiable()) {
        referenceSpeed_ = GeneratedMessageLite.mutableCopy(referenceSpeed_);
       }
    }
    private void setReferenceSpeed(
        int index, int value) {
      ensureReferenceSpeedIsMutable();
      referenceSpeed_.setInt(index, value);
    }
    private void addReferenceSpeed(int value) {
      ensureReferenceSpeedIsMutable();
      referenceSpeed_.addInt(value);
    }
    private void addAllReferenceSpeed(
        Iterable<? extends Integer> values) {
      ensureReferenceSpeedIsMutable();
      AbstractMessageLite.addAll(
          values, referenceSpeed_);
    }
    private void clearReferenceSpeed() {
      referenceSpeed_ = emptyIntList();
    }
    /**
     * Cached packed payload length for field 6.
     */
    private int referenceSpeedMemoizedSerializedSize = -1;

    /**
     * Field 7 is packed under tag byte 58.
     */
    public static final int TURNCOST_FIELD_NUMBER = 7;
    private Internal.IntList turnCost_;
    public java.util.List<Integer>
        getTurnCostList() {
      return turnCost_;
    }
    public int getTurnCostCount() {
      return turnCost_.size();
    }
    public int getTurnCost(int index) {
      return turnCost_.getInt(index);
    }
    private void ensureTurnCostIsMutable() {
      if (!turnCost_.isModifiable()) {
        turnCost_ = GeneratedMessageLite.mutableCopy(turnCost_);
       }
    }
    private void setTurnCost(
        int index, int value) {
      ensureTurnCostIsMutable();
      turnCost_.setInt(index, value);
    }
    private void addTurnCost(int value) {
      ensureTurnCostIsMutable();
      turnCost_.addInt(value);
    }
    private void addAllTurnCost(
        Iterable<? extends Integer> values) {
      ensureTurnCostIsMutable();
      AbstractMessageLite.addAll(
          values, turnCost_);
    }
    private void clearTurnCost() {
      turnCost_ = emptyIntList();
    }
    /**
     * Cached packed payload length for field 7.
     */
    private int turnCostMemoizedSerializedSize = -1;

    /**
     * Field 8 is packed under tag byte 66. Values are fixed 4-byte floats, so the payload length
     * is always 4 times the count.
     */
    public static final int LINKLENGTH_FIELD_NUMBER = 8;
    /**
     * Holds unboxed floats. The list getter exposes them as List<Float>.
     */
    private Internal.FloatList linkLength_;
    public java.util.List<Float>
        getLinkLengthList() {
      return linkLength_;
    }
    public int getLinkLengthCount() {
      return linkLength_.size();
    }
    public float getLinkLength(int index) {
      return linkLength_.getFloat(index);
    }
    private void ensureLinkLengthIsMutable() {
      if (!linkLength_.isModifiable()) {
        linkLength_ = GeneratedMessageLite.mutableCopy(linkLength_);
       }
    }
    private void setLinkLength(
        int index, float value) {
      ensureLinkLengthIsMutable();
      linkLength_.setFloat(index, value);
    }
    private void addLinkLength(float value) {
      ensureLinkLengthIsMutable();
      linkLength_.addFloat(value);
    }
    private void addAllLinkLength(
        Iterable<? extends Float> values) {
      ensureLinkLengthIsMutable();
      AbstractMessageLite.addAll(
          values, linkLength_);
    }
    /**
     * Installs the shared empty float list.
     */
    private void clearLinkLength() {
      linkLength_ = emptyFloatList();
    }
    /**
     * Cached packed payload length for field 8; for 3 floats it is 12.
     */
    private int linkLengthMemoizedSerializedSize = -1;

    /**
     * Field 9 is packed under tag byte 74 and holds LinkDir values by their numbers.
     */
    public static final int LINKDIRECTION_FIELD_NUMBER = 9;
    /**
     * Stores wire numbers, not enum objects. The setters and the parser only add numbers that
     * LinkDir.forNumber recognises.
     */
    private Internal.IntList linkDirection_;
    /**
     * Turns a stored number back into a LinkDir. An unrecognised number becomes LINK_REVERSE
     * instead of null.
     */
    private static final Internal.ListAdapter.Converter<
        Integer, LinkDir> linkDirection_converter_ =
            new Internal.ListAdapter.Converter<Integer, LinkDir>() {
              @Override
              public LinkDir convert(Integer value) {
                LinkDir result = LinkDir.forNumber(value);
                return result == null ? LinkDir.LINK_REVERSE : result;
              }
            };
    /**
     * Returns a new converting view over the int list on each call. Entries are converted as they
     * are read, not copied up front.
     */
    public java.util.List<LinkDir> getLinkDirectionList() {
      return new Internal.ListAdapter<Integer, LinkDir>(linkDirection_, linkDirection_converter_);
    }
    public int getLinkDirectionCount() {
      return linkDirection_.size();
    }
    /**
     * Converts a single entry through the same converter, so the result matches the list view.
     */
    public LinkDir getLinkDirection(int index) {
      return linkDirection_converter_.convert(linkDirection_.getInt(index));
    }
    private void ensureLinkDirectionIsMutable() {
      if (!linkDirection_.isModifiable()) {
        linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
       }
    }
    /**
     * Rejects null before touching the list, then stores the constant's number at index.
     */
    private void setLinkDirection(
        int index, LinkDir value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkDirectionIsMutable();
      linkDirection_.setInt(index, value.getNumber());
    }
    private void addLinkDirection(LinkDir value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkDirectionIsMutable();
      linkDirection_.addInt(value.getNumber());
    }
    /**
     * Adds each value's number in turn. A null element throws NullPointerException partway
     * through, and the elements before it stay added.
     */
    private void addAllLinkDirection(
        Iterable<? extends LinkDir> values) {
      ensureLinkDirectionIsMutable();
      for (LinkDir value : values) {
        linkDirection_.addInt(value.getNumber());
      }
    }
    private void clearLinkDirection() {
      linkDirection_ = emptyIntList();
    }
    /**
     * Cached packed payload length for field 9. It starts at 0, and getSerializedSize overwrites
     * it before writeTo reads it.
     */
    private int linkDirectionMemoizedSerializedSize;

    /**
     * Field 10 is packed under tag byte 82.
     */
    public static final int LINKID_FIELD_NUMBER = 10;
    private Internal.IntList linkId_;
    public java.util.List<Integer>
        getLinkIdList() {
      return linkId_;
    }
    public int getLinkIdCount() {
      return linkId_.size();
    }
    public int getLinkId(int index) {
      return linkId_.getInt(index);
    }
    private void ensureLinkIdIsMutable() {
      if (!linkId_.isModifiable()) {
        linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
       }
    }
    private void setLinkId(
        int index, int value) {
      ensureLinkIdIsMutable();
      linkId_.setInt(index, value);
    }
    private void addLinkId(int value) {
      ensureLinkIdIsMutable();
      linkId_.addInt(value);
    }
    private void addAllLinkId(
        Iterable<? extends Integer> values) {
      ensureLinkIdIsMutable();
      AbstractMessageLite.addAll(
          values, linkId_);
    }
    private void clearLinkId() {
      linkId_ = emptyIntList();
    }
    /**
     * Cached packed payload length for field 10.
     */
    private int linkIdMemoizedSerializedSize = -1;

    /**
     * Emits fields 1 to 10 in ascending order, then any unknown fields kept from parsing. Singular
     * fields are written only when their presence bit is set. Each non-empty list of fields 4 to
     * 10 gets one tag, one length prefix taken from its cached payload size, and then its raw
     * values without tags.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // packed field sizes are cached by getSerializedSize()
      getSerializedSize();
      // The result code is written only when set, so an unset code and an explicit SUCCESS differ
      // on the wire.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, resultCode_);
      }
      // Each string gets its own record with tag 2.
      for (int i = 0; i < resultMessage_.size(); i++) {
        output.writeString(2, resultMessage_.get(i));
      }
      // Uses getPathTimes, so the write never sees null once the bit is set.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, getPathTimes());
      }
      // The tag 34 byte and the payload length are written as raw varints, followed by the values.
      // An empty list writes nothing at all, not even a zero length.
      if (getRealTimeSpeedList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(realTimeSpeedMemoizedSerializedSize);
      }
      for (int i = 0; i < realTimeSpeed_.size(); i++) {
        output.writeInt32NoTag(realTimeSpeed_.getInt(i));
      }
      if (getHistoricalSpeedList().size() > 0) {
        output.writeUInt32NoTag(42);
        output.writeUInt32NoTag(historicalSpeedMemoizedSerializedSize);
      }
      for (int i = 0; i < historicalSpeed_.size(); i++) {
        output.writeInt32NoTag(historicalSpeed_.getInt(i));
      }
      if (getReferenceSpeedList().size() > 0) {
        output.writeUInt32NoTag(50);
        output.writeUInt32NoTag(referenceSpeedMemoizedSerializedSize);
      }
      for (int i = 0; i < referenceSpeed_.size(); i++) {
        output.writeInt32NoTag(referenceSpeed_.getInt(i));
      }
      if (getTurnCostList().size() > 0) {
        output.writeUInt32NoTag(58);
        output.writeUInt32NoTag(turnCostMemoizedSerializedSize);
      }
      for (int i = 0; i < turnCost_.size(); i++) {
        output.writeInt32NoTag(turnCost_.getInt(i));
      }
      // Each float is written as 4 little-endian bytes, which matches the 4-per-value length used
      // for the prefix.
      if (getLinkLengthList().size() > 0) {
        output.writeUInt32NoTag(66);
        output.writeUInt32NoTag(linkLengthMemoizedSerializedSize);
      }
      for (int i = 0; i < linkLength_.size(); i++) {
        output.writeFloatNoTag(linkLength_.getFloat(i));
      }
      if (getLinkDirectionList().size() > 0) {
        output.writeUInt32NoTag(74);
        output.writeUInt32NoTag(linkDirectionMemoizedSerializedSize);
      }
      // Direction numbers are written as varints; 0 and 1 take one byte each.
      for (int i = 0; i < linkDirection_.size(); i++) {
        output.writeEnumNoTag(linkDirection_.getInt(i));
      }
      if (getLinkIdList().size() > 0) {
        output.writeUInt32NoTag(82);
        output.writeUInt32NoTag(linkIdMemoizedSerializedSize);
      }
      for (int i = 0; i < linkId_.size(); i++) {
        output.writeInt32NoTag(linkId_.getInt(i));
      }
      // Unknown fields come last, including enum numbers that the parser moved there because they
      // were out of range.
      unknownFields.writeTo(output);
    }

    /**
     * Returns the cached total when one exists. Otherwise it adds up each field's encoded size and
     * stores both the total and each packed list's payload size. For example, result code 500
     * costs 1 tag byte plus a 2-byte varint, 3 bytes. A realTimeSpeed list [5, 300] has a payload
     * of 1 + 2 = 3 bytes, plus 1 tag byte and 1 length byte, 5 bytes in all.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // A cached total means an earlier call has also filled in every packed-size field, so
      // writeTo can use them.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeEnumSize includes the 1-byte tag.
        size += CodedOutputStream.computeEnumSize(1, resultCode_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < resultMessage_.size(); i++) {
          // computeStringSizeNoTag counts the UTF-8 bytes plus their length varint; for example,
          // "ok" costs 3 bytes.
          dataSize += CodedOutputStream.computeStringSizeNoTag(resultMessage_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per string, since tag 18 fits in a single byte.
        size += 1 * getResultMessageList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Counts the tag, the length prefix and the nested message's own size.
        size += CodedOutputStream.computeMessageSize(3, getPathTimes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < realTimeSpeed_.size(); i++) {
          // Negative int32 values encode as 10-byte varints, so each negative entry adds 10 bytes
          // to the payload.
          dataSize += CodedOutputStream.computeInt32SizeNoTag(realTimeSpeed_.getInt(i));
        }
        size += dataSize;
        // The tag and length prefix are counted only when the list has entries, matching what
        // writeTo emits.
        if (!getRealTimeSpeedList().isEmpty()) {
          size += 1;
          // Size of the length prefix; for example, a 200-byte payload needs a 2-byte varint.
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored whether or not the list is empty, as 0 when it is, so writeTo always finds a
        // current value.
        realTimeSpeedMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < historicalSpeed_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(historicalSpeed_.getInt(i));
        }
        size += dataSize;
        if (!getHistoricalSpeedList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        historicalSpeedMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < referenceSpeed_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(referenceSpeed_.getInt(i));
        }
        size += dataSize;
        if (!getReferenceSpeedList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        referenceSpeedMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < turnCost_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(turnCost_.getInt(i));
        }
        size += dataSize;
        if (!getTurnCostList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        turnCostMemoizedSerializedSize = dataSize;
      }
      {
        // No loop is needed, because every float is 4 bytes; 3 lengths give 12.
        int dataSize = 4 * getLinkLengthList().size();
        size += dataSize;
        if (!getLinkLengthList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        linkLengthMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < linkDirection_.size(); i++) {
          // Each recognised direction number encodes in one byte.
          dataSize += CodedOutputStream.computeEnumSizeNoTag(linkDirection_.getInt(i));
        }
        size += dataSize;
        if (!getLinkDirectionList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        linkDirectionMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < linkId_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(linkId_.getInt(i));
        }
        size += dataSize;
        if (!getLinkIdList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        linkIdMemoizedSerializedSize = dataSize;
      }
      // Unknown fields kept from parsing count toward the size as well.
      size += unknownFields.getSerializedSize();
      // Cached here, so later calls skip every loop above.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE to GeneratedMessageLite, which creates a
     * fresh instance and fills it through dynamicMethod with MERGE_FROM_STREAM. Malformed input
     * ends in InvalidProtocolBufferException.
     */
    public static SpeedOnPathResults parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed through; the nested summary reader in MERGE_FROM_STREAM receives it.
     */
    public static SpeedOnPathResults parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SpeedOnPathResults parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SpeedOnPathResults parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses the whole array as a single message.
     */
    public static SpeedOnPathResults parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static SpeedOnPathResults parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. parseDelimitedFrom handles streams that hold
     * several messages.
     */
    public static SpeedOnPathResults parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SpeedOnPathResults parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    /**
     * Reads from an existing coded stream until the end of input or a zero tag.
     */
    public static SpeedOnPathResults parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static SpeedOnPathResults parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can follow
     * one another in one stream.
     */
    public static SpeedOnPathResults parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SpeedOnPathResults parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts a builder from the empty default message.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges the prototype in, so every set field of the prototype is
     * carried over, lists included.
     */
    public static Builder newBuilder(SpeedOnPathResults prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for the message. Each setter calls copyOnWrite before changing the wrapped
     * instance and then returns this for chaining. Getters read directly from the wrapped
     * instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          SpeedOnPathResults, Builder> implements
        SpeedOnPathResultsOrBuilder {
      // Construct using [SpeedOnPathResults.newBuilder()]
      private Builder() {
        // Begins by wrapping the frozen default; the first copyOnWrite replaces it with a fresh
        // modifiable copy.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasResultCode() {
        return instance.hasResultCode();
      }
      public SpeedOnPathResults.ResultCode getResultCode() {
        return instance.getResultCode();
      }
      /**
       * Like every mutator below, it runs copyOnWrite first, so a message already returned by
       * build() keeps its value.
       */
      public Builder setResultCode(SpeedOnPathResults.ResultCode value) {
        copyOnWrite();
        instance.setResultCode(value);
        return this;
      }
      public Builder clearResultCode() {
        copyOnWrite();
        instance.clearResultCode();
        return this;
      }

      /**
       * Wraps the list read-only, so callers cannot skip copyOnWrite by editing the list directly.
       */
      public java.util.List<String>
          getResultMessageList() {
        return java.util.Collections.unmodifiableList(
            instance.getResultMessageList());
      }
      public int getResultMessageCount() {
        return instance.getResultMessageCount();
      }
      public String getResultMessage(int index) {
        return instance.getResultMessage(index);
      }
      public ByteString
          getResultMessageBytes(int index) {
        return instance.getResultMessageBytes(index);
      }
      /**
       * The order matters: copyOnWrite has to run before the private setter, or the write could
       * land in an instance shared with a built message.
       */
      public Builder setResultMessage(
          int index, String value) {
        copyOnWrite();
        instance.setResultMessage(index, value);
        return this;
      }
      public Builder addResultMessage(
          String value) {
        copyOnWrite();
        instance.addResultMessage(value);
        return this;
      }
      public Builder addAllResultMessage(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllResultMessage(values);
        return this;
      }
      public Builder clearResultMessage() {
        copyOnWrite();
        instance.clearResultMessage();
        return this;
      }
      /**
       * The bytes are decoded to a String inside the instance method.
       */
      public Builder addResultMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.addResultMessageBytes(value);
        return this;
      }

      public boolean hasPathTimes() {
        return instance.hasPathTimes();
      }
      public Pathtimesummary.PathTimesSummary getPathTimes() {
        return instance.getPathTimes();
      }
      public Builder setPathTimes(Pathtimesummary.PathTimesSummary value) {
        copyOnWrite();
        instance.setPathTimes(value);
        return this;
        }
      /**
       * The builder argument is built immediately, so later edits to it do not reach this message.
       */
      public Builder setPathTimes(
          Pathtimesummary.PathTimesSummary.Builder builderForValue) {
        copyOnWrite();
        instance.setPathTimes(builderForValue);
        return this;
      }
      /**
       * Merges into a present non-default summary, or replaces the field when no such summary is
       * set.
       */
      public Builder mergePathTimes(Pathtimesummary.PathTimesSummary value) {
        copyOnWrite();
        instance.mergePathTimes(value);
        return this;
      }
      public Builder clearPathTimes() {
        copyOnWrite();
        instance.clearPathTimes();
        return this;
      }

      /**
       * Read-only wrapper, as for the result strings.
       */
      public java.util.List<Integer>
          getRealTimeSpeedList() {
        return java.util.Collections.unmodifiableList(
            instance.getRealTimeSpeedList());
      }
      public int getRealTimeSpeedCount() {
        return instance.getRealTimeSpeedCount();
      }
      public int getRealTimeSpeed(int index) {
        return instance.getRealTimeSpeed(index);
      }
      public Builder setRealTimeSpeed(
          int index, int value) {
        copyOnWrite();
        instance.setRealTimeSpeed(index, value);
        return this;
      }
      /**
       * Appends one value; the list is made modifiable inside the instance first if needed.
       */
      public Builder addRealTimeSpeed(int value) {
        copyOnWrite();
        instance.addRealTimeSpeed(value);
        return this;
      }
      public Builder addAllRealTimeSpeed(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllRealTimeSpeed(values);
        return this;
      }
      public Builder clearRealTimeSpeed() {
        copyOnWrite();
        instance.clearRealTimeSpeed();
        return this;
      }

      public java.util.List<Integer>
          getHistoricalSpeedList() {
        return java.util.Collections.unmodifiableList(
            instance.getHistoricalSpeedList());
      }
      public int getHistoricalSpeedCount() {
        return instance.getHistoricalSpeedCount();
      }
      public int getHistoricalSpeed(int index) {
        return instance.getHistoricalSpeed(index);
      }
      public Builder setHistoricalSpeed(
          int index, int value) {
        copyOnWrite();
        instance.setHistoricalSpeed(index, value);
        return this;
      }
      public Builder addHistoricalSpeed(int value) {
        copyOnWrite();
        instance.addHistoricalSpeed(value);
        return this;
      }
      public Builder addAllHistoricalSpeed(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllHistoricalSpeed(values);
        return this;
      }
      public Builder clearHistoricalSpeed() {
        copyOnWrite();
        instance.clearHistoricalSpeed();
        return this;
      }

      public java.util.List<Integer>
          getReferenceSpeedList() {
        return java.util.Collections.unmodifiableList(
            instance.getReferenceSpeedList());
      }
      public int getReferenceSpeedCount() {
        return instance.getReferenceSpeedCount();
      }
      public int getReferenceSpeed(int index) {
        return instance.getReferenceSpeed(index);
      }
      public Builder setReferenceSpeed(
          int index, int value) {
        copyOnWrite();
        instance.setReferenceSpeed(index, value);
        return this;
      }
      public Builder addReferenceSpeed(int value) {
        copyOnWrite();
        instance.addReferenceSpeed(value);
        return this;
      }
      public Builder addAllReferenceSpeed(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllReferenceSpeed(values);
        return this;
      }
      public Builder clearReferenceSpeed() {
        copyOnWrite();
        instance.clearReferenceSpeed();
        return this;
      }

      public java.util.List<Integer>
          getTurnCostList() {
        return java.util.Collections.unmodifiableList(
            instance.getTurnCostList());
      }
      public int getTurnCostCount() {
        return instance.getTurnCostCount();
      }
      public int getTurnCost(int index) {
        return instance.getTurnCost(index);
      }
      public Builder setTurnCost(
          int index, int value) {
        copyOnWrite();
        instance.setTurnCost(index, value);
        return this;
      }
      public Builder addTurnCost(int value) {
        copyOnWrite();
        instance.addTurnCost(value);
        return this;
      }
      public Builder addAllTurnCost(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllTurnCost(values);
        return this;
      }
      public Builder clearTurnCost() {
        copyOnWrite();
        instance.clearTurnCost();
        return this;
      }

      public java.util.List<Float>
          getLinkLengthList() {
        return java.util.Collections.unmodifiableList(
            instance.getLinkLengthList());
      }
      public int getLinkLengthCount() {
        return instance.getLinkLengthCount();
      }
      public float getLinkLength(int index) {
        return instance.getLinkLength(index);
      }
      /**
       * Overwrites an existing float and throws for an index beyond the current count.
       */
      public Builder setLinkLength(
          int index, float value) {
        copyOnWrite();
        instance.setLinkLength(index, value);
        return this;
      }
      public Builder addLinkLength(float value) {
        copyOnWrite();
        instance.addLinkLength(value);
        return this;
      }
      public Builder addAllLinkLength(
          Iterable<? extends Float> values) {
        copyOnWrite();
        instance.addAllLinkLength(values);
        return this;
      }
      public Builder clearLinkLength() {
        copyOnWrite();
        instance.clearLinkLength();
        return this;
      }

      /**
       * Not wrapped, because the instance already returns a view that converts numbers on each
       * read.
       */
      public java.util.List<LinkDir> getLinkDirectionList() {
        return instance.getLinkDirectionList();
      }
      public int getLinkDirectionCount() {
        return instance.getLinkDirectionCount();
      }
      public LinkDir getLinkDirection(int index) {
        return instance.getLinkDirection(index);
      }
      public Builder setLinkDirection(
          int index, LinkDir value) {
        copyOnWrite();
        instance.setLinkDirection(index, value);
        return this;
      }
      public Builder addLinkDirection(LinkDir value) {
        copyOnWrite();
        instance.addLinkDirection(value);
        return this;
      }
      /**
       * A null element stops the loop partway, after copyOnWrite has run.
       */
      public Builder addAllLinkDirection(
          Iterable<? extends LinkDir> values) {
        copyOnWrite();
        instance.addAllLinkDirection(values);
        return this;
      }
      public Builder clearLinkDirection() {
        copyOnWrite();
        instance.clearLinkDirection();
        return this;
      }

      /**
       * Read-only wrapper over the link id list.
       */
      public java.util.List<Integer>
          getLinkIdList() {
        return java.util.Collections.unmodifiableList(
            instance.getLinkIdList());
      }
      public int getLinkIdCount() {
        return instance.getLinkIdCount();
      }
      public int getLinkId(int index) {
        return instance.getLinkId(index);
      }
      public Builder setLinkId(
          int index, int value) {
        copyOnWrite();
        instance.setLinkId(index, value);
        return this;
      }
      /**
       * Appends one link id after copyOnWrite.
       */
      public Builder addLinkId(int value) {
        copyOnWrite();
        instance.addLinkId(value);
        return this;
      }
      public Builder addAllLinkId(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllLinkId(values);
        return this;
      }
      public Builder clearLinkId() {
        copyOnWrite();
        instance.clearLinkId();
        return this;
      }
    }

    /**
     * Single entry point that the protobuf-lite runtime calls for creating instances, freezing,
     * merging, parsing, returning the default and looking up the parser. The MethodToInvoke value
     * selects the branch, and arg0 and arg1 mean different things in each branch.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Creates a fresh instance with every list on a shared empty list.
          return new SpeedOnPathResults();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // IS_INITIALIZED below always returns a non-null object, so this branch always yields
            // 1.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED: {
          // Returns a non-null object, which the runtime reads as fully initialised.
          return DEFAULT_INSTANCE;
        }
        // Freezes each repeated list in place. This runs for the default instance in the static
        // block, and the runtime calls it when a message is built. After that, adds have to go
        // through a modifiable copy.
        case MAKE_IMMUTABLE: {
          resultMessage_.makeImmutable();
          realTimeSpeed_.makeImmutable();
          historicalSpeed_.makeImmutable();
          referenceSpeed_.makeImmutable();
          turnCost_.makeImmutable();
          linkLength_.makeImmutable();
          linkDirection_.makeImmutable();
          linkId_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message. Each field is combined using the
          // visitor's rule; for example, when merging, the other message's lists are appended to
          // this one's.
          Visitor visitor = (Visitor) arg0;
          SpeedOnPathResults other = (SpeedOnPathResults) arg1;
          // The presence flags of both sides are passed, so the visitor can decide which value
          // wins.
          resultCode_ = visitor.visitInt(hasResultCode(), resultCode_,
              other.hasResultCode(), other.resultCode_);
          resultMessage_= visitor.visitList(
              resultMessage_, other.resultMessage_);
          // The nested summaries are combined by the visitor, for example merged field by field
          // during a merge.
          pathTimes_ = visitor.visitMessage(pathTimes_, other.pathTimes_);
          realTimeSpeed_ = visitor.visitIntList(
              realTimeSpeed_, other.realTimeSpeed_);
          historicalSpeed_ = visitor.visitIntList(
              historicalSpeed_, other.historicalSpeed_);
          referenceSpeed_ = visitor.visitIntList(
              referenceSpeed_, other.referenceSpeed_);
          turnCost_ = visitor.visitIntList(turnCost_, other.turnCost_);
          linkLength_ = visitor.visitFloatList(linkLength_, other.linkLength_);
          linkDirection_ = visitor.visitIntList(
              linkDirection_, other.linkDirection_);
          linkId_ = visitor.visitIntList(linkId_, other.linkId_);
          // Presence bits are combined only for a merge; other visitors leave bitField0_
          // unchanged.
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the input stream, and arg1 is the registry passed on to nested messages.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Reads one tag per pass. A tag of 0 means end of input and ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unrecognised tags are kept as unknown fields. A false result, such as for an
                  // end-group tag, ends this message.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint. A number that ResultCode does not know, such as 7,
                // goes to unknown fields and leaves the presence bit and the stored code
                // unchanged.
                case 8: {
                  int rawValue = input.readEnum();
                    if (SpeedOnPathResults.ResultCode.forNumber(rawValue) == null) {
                      super.mergeVarintField(1, rawValue);
                    } else {
                      bitField0_ |= 0x00000001;
                      resultCode_ = rawValue;
                    }
                  break;
                }
                // Tag 18 carries one result string, which is appended, so repeated tags
                // accumulate.
                case 18: {
                  String s = input.readString();
                  if (!resultMessage_.isModifiable()) {
                    resultMessage_ = GeneratedMessageLite.mutableCopy(resultMessage_);
                  }
                  resultMessage_.add(s);
                  break;
                }
                // Tag 26 carries the nested summary. If one was already read, the new one is
                // merged into it, so two occurrences combine instead of the last one replacing the
                // first.
                case 26: {
                  Pathtimesummary.PathTimesSummary.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = pathTimes_.toBuilder();
                  }
                  pathTimes_ = input.readMessage(Pathtimesummary.PathTimesSummary.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pathTimes_);
                    pathTimes_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 32 carries one unpacked value; it is accepted even though writeTo always
                // packs this field.
                case 32: {
                  if (!realTimeSpeed_.isModifiable()) {
                    realTimeSpeed_ = GeneratedMessageLite.mutableCopy(realTimeSpeed_);
                  }
                  realTimeSpeed_.addInt(input.readInt32());
                  break;
                }
                // Tag 34 carries a packed block. Its length prefix becomes a read limit, and
                // values are read until that limit is reached; popLimit then restores the outer
                // limit so the following fields are read normally.
                case 34: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  // The copy is made only for a non-empty block, so a zero-length block leaves the
                  // shared empty list untouched.
                  if (!realTimeSpeed_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    realTimeSpeed_ = GeneratedMessageLite.mutableCopy(realTimeSpeed_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    realTimeSpeed_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 5 arrives as tag 40 when unpacked and tag 42 when packed, and is handled
                // like field 4.
                case 40: {
                  if (!historicalSpeed_.isModifiable()) {
                    historicalSpeed_ = GeneratedMessageLite.mutableCopy(historicalSpeed_);
                  }
                  historicalSpeed_.addInt(input.readInt32());
                  break;
                }
                case 42: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!historicalSpeed_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    historicalSpeed_ = GeneratedMessageLite.mutableCopy(historicalSpeed_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    historicalSpeed_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 6 arrives as tag 48 when unpacked and tag 50 when packed.
                case 48: {
                  if (!referenceSpeed_.isModifiable()) {
                    referenceSpeed_ = GeneratedMessageLite.mutableCopy(referenceSpeed_);
                  }
                  referenceSpeed_.addInt(input.readInt32());
                  break;
                }
                case 50: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!referenceSpeed_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    referenceSpeed_ = GeneratedMessageLite.mutableCopy(referenceSpeed_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    referenceSpeed_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Field 7 arrives as tag 56 when unpacked and tag 58 when packed.
                case 56: {
                  if (!turnCost_.isModifiable()) {
                    turnCost_ = GeneratedMessageLite.mutableCopy(turnCost_);
                  }
                  turnCost_.addInt(input.readInt32());
                  break;
                }
                case 58: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!turnCost_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    turnCost_ = GeneratedMessageLite.mutableCopy(turnCost_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    turnCost_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 69 is field 8 with wire type 5: one 4-byte float per tag.
                case 69: {
                  if (!linkLength_.isModifiable()) {
                    linkLength_ = GeneratedMessageLite.mutableCopy(linkLength_);
                  }
                  linkLength_.addFloat(input.readFloat());
                  break;
                }
                // Tag 66 carries packed floats. length / 4 sizes the new copy up front; for
                // example, a 12-byte block reserves room for 3 more floats.
                case 66: {
                  int length = input.readRawVarint32();
                  int limit = input.pushLimit(length);
                  int alloc = length / 4;
                  if (!linkLength_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    linkLength_ = linkLength_.mutableCopyWithCapacity(linkLength_.size() + alloc);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    linkLength_.addFloat(input.readFloat());
                  }
                  input.popLimit(limit);
                  break;
                }
                // Tag 72 carries one direction as a varint. Numbers other than 0 and 1 go to
                // unknown fields under field 9 instead of into the list.
                case 72: {
                    if (!linkDirection_.isModifiable()) {
                      linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
                    }
                    int rawValue = input.readEnum();
                      if (LinkDir.forNumber(rawValue) == null) {
                        super.mergeVarintField(9, rawValue);
                      } else {
                        linkDirection_.addInt(rawValue);
                      }
                    break;
                  }
                // Tag 74 carries packed directions, each checked like tag 72, so one block can be
                // split between the list and unknown fields.
                case 74: {
                    if (!linkDirection_.isModifiable()) {
                      linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
                    }
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    while(input.getBytesUntilLimit() > 0) {
                      int rawValue = input.readEnum();
                        if (LinkDir.forNumber(rawValue) == null) {
                          super.mergeVarintField(9, rawValue);
                        } else {
                          linkDirection_.addInt(rawValue);
                        }
                      }
                    input.popLimit(oldLimit);
                  break;
                }
                // Field 10 arrives as tag 80 when unpacked and tag 82 when packed.
                case 80: {
                  if (!linkId_.isModifiable()) {
                    linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
                  }
                  linkId_.addInt(input.readInt32());
                  break;
                }
                case 82: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!linkId_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    linkId_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Parse errors are rethrown wrapped in a RuntimeException, with this partly filled
            // message attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            // Other I/O errors are first turned into an InvalidProtocolBufferException carrying
            // the same message text.
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM once the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read without a lock, and callers
          // synchronise only while it is still null, so the class keeps one parser.
          if (PARSER == null) {    synchronized (SpeedOnPathResults.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<
                    SpeedOnPathResults>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        } default: throw new UnsupportedOperationException(); }
    }

    /**
     * Presence mask: bit 0x1 is for resultCode_ and bit 0x2 for pathTimes_. Repeated fields have
     * no bit and count as present when non-empty.
     */
    private int bitField0_;
    /**
     * Shared empty message; newBuilder and every parseFrom start from it.
     */
    private static final SpeedOnPathResults DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new SpeedOnPathResults();
      // Freezing it here makes every shared default list unmodifiable before any builder or parser
      // copies it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static SpeedOnPathResults getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by the GET_PARSER branch.
     */
    private static volatile Parser<SpeedOnPathResults> PARSER;

    public static Parser<SpeedOnPathResults> parser() {
      // Goes through the default instance and ends up in the GET_PARSER branch.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Message with the same first three fields as SpeedOnPathResults plus only a direction list as
   * field 4 and a link id list as field 5. Its storage, builder, sizing and parsing follow the
   * same rules, but the tags move: directions use 32 and 34, and link ids use 40 and 42.
   */
  public  static final class PathTimesResult extends
      GeneratedMessageLite<
          PathTimesResult, PathTimesResult.Builder> implements
      PathTimesResultOrBuilder {
    /**
     * Has only three lists, each starting on a shared empty list.
     */
    private PathTimesResult() {
      resultMessage_ = emptyProtobufList();
      linkDirection_ = emptyIntList();
      linkId_ = emptyIntList();
    }
    /**
     * Uses 0 and 501 to 506 in a different order from SpeedOnPathResults.ResultCode:
     * INSUFFICIENT_LINKS is 501 here but 503 there, and 500 is not a valid code here.
     */
    public enum ResultCode
        implements Internal.EnumLite {
      SUCCESS(0),
      INSUFFICIENT_LINKS(501),
      SESSION_ERROR(502),
      UNCONNECTED_LINKS(503),
      INVALID_LINKS(504),
      INVALID_COVERAGE(505),
      NO_MATCHING_LINKS(506),
      ;

      public static final int SUCCESS_VALUE = 0;
      public static final int INSUFFICIENT_LINKS_VALUE = 501;
      public static final int SESSION_ERROR_VALUE = 502;
      public static final int UNCONNECTED_LINKS_VALUE = 503;
      public static final int INVALID_LINKS_VALUE = 504;
      public static final int INVALID_COVERAGE_VALUE = 505;
      public static final int NO_MATCHING_LINKS_VALUE = 506;


      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static ResultCode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for 500 and for any other number not listed.
       */
      public static ResultCode forNumber(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 501: return INSUFFICIENT_LINKS;
          case 502: return SESSION_ERROR;
          case 503: return UNCONNECTED_LINKS;
          case 504: return INVALID_LINKS;
          case 505: return INVALID_COVERAGE;
          case 506: return NO_MATCHING_LINKS;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ResultCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          ResultCode> internalValueMap =
            new Internal.EnumLiteMap<ResultCode>() {
              public ResultCode findValueByNumber(int number) {
                return ResultCode.forNumber(number);
              }
            };

      private final int value;

      private ResultCode(int value) {
        this.value = value;
      }
    }

    /**
     * Uses tag byte 8 for the code, the same as in the other message.
     */
    public static final int RESULTCODE_FIELD_NUMBER = 1;
    private int resultCode_;
    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Unset or unknown numbers read as SUCCESS, so use hasResultCode to tell an explicit success
     * apart.
     */
    public PathTimesResult.ResultCode getResultCode() {
      PathTimesResult.ResultCode result = PathTimesResult.ResultCode.forNumber(resultCode_);
      return result == null ? PathTimesResult.ResultCode.SUCCESS : result;
    }
    /**
     * Rejects null before setting bit 0x1 and storing the number.
     */
    private void setResultCode(PathTimesResult.ResultCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      resultCode_ = value.getNumber();
    }
    private void clearResultCode() {
      bitField0_ = (bitField0_ & ~0x00000001);
      resultCode_ = 0;
    }

    /**
     * Field 2 again uses tag 18: one record per string, never packed.
     */
    public static final int RESULTMESSAGE_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> resultMessage_;
    public java.util.List<String>
        getResultMessageList() {
      return resultMessage_;
    }
    public int getResultMessageCount() {
      return resultMessage_.size();
    }
    public String getResultMessage(int index) {
      return resultMessage_.get(index);
    }
    public ByteString
        getResultMessageBytes(int index) {
      // Encodes a new UTF-8 ByteString on each call.
      return ByteString.copyFromUtf8(resultMessage_.get(index));
    }
    private void ensureResultMessageIsMutable() {
      if (!resultMessage_.isModifiable()) {
        resultMessage_ = GeneratedMessageLite.mutableCopy(resultMessage_);
       }
    }
    private void setResultMessage(
        int index, String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.set(index, value);
    }
    private void addResultMessage(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.add(value);
    }
    private void addAllResultMessage(
        Iterable<String> values) {
      ensureResultMessageIsMutable();
      AbstractMessageLite.addAll(
          values, resultMessage_);
    }
    /**
     * Installs the shared empty list instead of clearing the current one in place.
     */
    private void clearResultMessage() {
      resultMessage_ = emptyProtobufList();
    }
    private void addResultMessageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessageIsMutable();
      resultMessage_.add(value.toStringUtf8());
    }

    /**
     * The nested summary uses tag 26 and is handled as in SpeedOnPathResults.
     */
    public static final int PATHTIMES_FIELD_NUMBER = 3;
    private Pathtimesummary.PathTimesSummary pathTimes_;
    public boolean hasPathTimes() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns the default summary instead of null while the field is unset.
     */
    public Pathtimesummary.PathTimesSummary getPathTimes() {
      return pathTimes_ == null ? Pathtimesummary.PathTimesSummary.getDefaultInstance() : pathTimes_;
    }
    private void setPathTimes(Pathtimesummary.PathTimesSummary value) {
      if (value == null) {
        throw new NullPointerException();
      }
      pathTimes_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setPathTimes(
        Pathtimesummary.PathTimesSummary.Builder builderForValue) {
      pathTimes_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }
    /**
     * Merges into an existing non-default summary or replaces it, and sets bit 0x2 either way.
     */
    private void mergePathTimes(Pathtimesummary.PathTimesSummary value) {
      if (pathTimes_ != null &&
          pathTimes_ != Pathtimesummary.PathTimesSummary.getDefaultInstance()) {
        pathTimes_ =
          Pathtimesummary.PathTimesSummary.newBuilder(pathTimes_).mergeFrom(value).buildPartial();
      } else {
        pathTimes_ = value;
      }
      bitField0_ |= 0x00000002;
    }
    /**
     * Resets the field to null and clears bit 0x2.
     */
    private void clearPathTimes() {  pathTimes_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    /**
     * Field 4 here holds directions, so its packed tag 34 carries direction numbers rather than
     * the speeds that field 4 holds in SpeedOnPathResults.
     */
    public static final int LINKDIRECTION_FIELD_NUMBER = 4;
    private Internal.IntList linkDirection_;
    /**
     * Unrecognised numbers convert to LINK_REVERSE, as in the other message.
     */
    private static final Internal.ListAdapter.Converter<
        Integer, LinkDir> linkDirection_converter_ =
            new Internal.ListAdapter.Converter<Integer, LinkDir>() {
              @Override
              public LinkDir convert(Integer value) {
                LinkDir result = LinkDir.forNumber(value);
                return result == null ? LinkDir.LINK_REVERSE : result;
              }
            };
    /**
     * Builds a new converting view on each call.
     */
    public java.util.List<LinkDir> getLinkDirectionList() {
      return new Internal.ListAdapter<Integer, LinkDir>(linkDirection_, linkDirection_converter_);
    }
    public int getLinkDirectionCount() {
      return linkDirection_.size();
    }
    public LinkDir getLinkDirection(int index) {
      return linkDirection_converter_.convert(linkDirection_.getInt(index));
    }
    private void ensureLinkDirectionIsMutable() {
      if (!linkDirection_.isModifiable()) {
        linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
       }
    }
    private void setLinkDirection(
        int index, LinkDir value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkDirectionIsMutable();
      linkDirection_.setInt(index, value.getNumber());
    }
    private void addLinkDirection(LinkDir value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkDirectionIsMutable();
      linkDirection_.addInt(value.getNumber());
    }
    /**
     * A null element throws partway through, and the elements before it stay added.
     */
    private void addAllLinkDirection(
        Iterable<? extends LinkDir> values) {
      ensureLinkDirectionIsMutable();
      for (LinkDir value : values) {
        linkDirection_.addInt(value.getNumber());
      }
    }
    private void clearLinkDirection() {
      linkDirection_ = emptyIntList();
    }
    /**
     * Cached payload length for field 4. It starts at 0 and is set by getSerializedSize before
     * writeTo reads it.
     */
    private int linkDirectionMemoizedSerializedSize;

    /**
     * Field 5 holds link ids, packed under tag 42.
     */
    public static final int LINKID_FIELD_NUMBER = 5;
    private Internal.IntList linkId_;
    public java.util.List<Integer>
        getLinkIdList() {
      return linkId_;
    }
    public int getLinkIdCount() {
      return linkId_.size();
    }
    public int getLinkId(int index) {
      return linkId_.getInt(index);
    }
    private void ensureLinkIdIsMutable() {
      if (!linkId_.isModifiable()) {
        linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
       }
    }
    private void setLinkId(
        int index, int value) {
      ensureLinkIdIsMutable();
      linkId_.setInt(index, value);
    }
    private void addLinkId(int value) {
      ensureLinkIdIsMutable();
      linkId_.addInt(value);
    }
    private void addAllLinkId(
        Iterable<? extends Integer> values) {
      ensureLinkIdIsMutable();
      AbstractMessageLite.addAll(
          values, linkId_);
    }
    private void clearLinkId() {
      linkId_ = emptyIntList();
    }
    /**
     * Cached payload length for field 5.
     */
    private int linkIdMemoizedSerializedSize = -1;

    /**
     * Writes fields 1 to 5 in order and then the unknown fields. Only non-empty lists get a tag
     * and a length prefix.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // packed field sizes are cached by getSerializedSize()
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, resultCode_);
      }
      for (int i = 0; i < resultMessage_.size(); i++) {
        output.writeString(2, resultMessage_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, getPathTimes());
      }
      // Writes tag 34 with the cached length, then one byte per direction.
      if (getLinkDirectionList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(linkDirectionMemoizedSerializedSize);
      }
      for (int i = 0; i < linkDirection_.size(); i++) {
        output.writeEnumNoTag(linkDirection_.getInt(i));
      }
      // Writes tag 42 and the cached length, then each id as a varint.
      if (getLinkIdList().size() > 0) {
        output.writeUInt32NoTag(42);
        output.writeUInt32NoTag(linkIdMemoizedSerializedSize);
      }
      for (int i = 0; i < linkId_.size(); i++) {
        output.writeInt32NoTag(linkId_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    /**
     * Uses the same scheme as SpeedOnPathResults. For example, directions [0, 1] cost 2 + 1 + 1 =
     * 4 bytes and link ids [7] cost 1 + 1 + 1 = 3 bytes, 7 in total before the other fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeEnumSize(1, resultCode_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < resultMessage_.size(); i++) {
          dataSize += CodedOutputStream.computeStringSizeNoTag(resultMessage_.get(i));
        }
        size += dataSize;
        size += 1 * getResultMessageList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeMessageSize(3, getPathTimes());
      }
      {
        int dataSize = 0;
        for (int i = 0; i < linkDirection_.size(); i++) {
          // 0 and 1 take one byte each.
          dataSize += CodedOutputStream.computeEnumSizeNoTag(linkDirection_.getInt(i));
        }
        size += dataSize;
        if (!getLinkDirectionList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        linkDirectionMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < linkId_.size(); i++) {
          dataSize += CodedOutputStream.computeInt32SizeNoTag(linkId_.getInt(i));
        }
        size += dataSize;
        if (!getLinkIdList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        linkIdMemoizedSerializedSize = dataSize;
      }
      // Unknown fields count toward the cached total.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Like the other message's overloads, these hand DEFAULT_INSTANCE to GeneratedMessageLite,
     * which parses into a fresh instance.
     */
    public static PathTimesResult parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PathTimesResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PathTimesResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PathTimesResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PathTimesResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PathTimesResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PathTimesResult parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PathTimesResult parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }


    public static PathTimesResult parseFrom(CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PathTimesResult parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length and then exactly that many bytes.
     */
    public static PathTimesResult parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PathTimesResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from the default and merges in every set field of the prototype.
     */
    public static Builder newBuilder(PathTimesResult prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end, with the same copyOnWrite-then-set order as SpeedOnPathResults.Builder.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PathTimesResult, Builder> implements
        PathTimesResultOrBuilder {
      // Construct using [PathTimesResult.newBuilder()]
      private Builder() {
        // Wraps the frozen default until the first copyOnWrite.
        super(DEFAULT_INSTANCE);
      }


      public boolean hasResultCode() {
        return instance.hasResultCode();
      }
      public PathTimesResult.ResultCode getResultCode() {
        return instance.getResultCode();
      }
      /**
       * copyOnWrite runs first, so a message already built keeps its old code.
       */
      public Builder setResultCode(PathTimesResult.ResultCode value) {
        copyOnWrite();
        instance.setResultCode(value);
        return this;
      }
      public Builder clearResultCode() {
        copyOnWrite();
        instance.clearResultCode();
        return this;
      }

      public java.util.List<String>
          getResultMessageList() {
        // Read-only wrapper, so the list cannot be changed behind copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getResultMessageList());
      }
      public int getResultMessageCount() {
        return instance.getResultMessageCount();
      }
      public String getResultMessage(int index) {
        return instance.getResultMessage(index);
      }
      public ByteString
          getResultMessageBytes(int index) {
        return instance.getResultMessageBytes(index);
      }
      public Builder setResultMessage(
          int index, String value) {
        copyOnWrite();
        instance.setResultMessage(index, value);
        return this;
      }
      public Builder addResultMessage(
          String value) {
        copyOnWrite();
        instance.addResultMessage(value);
        return this;
      }
      public Builder addAllResultMessage(
          Iterable<String> values) {
        copyOnWrite();
        instance.addAllResultMessage(values);
        return this;
      }
      public Builder clearResultMessage() {
        copyOnWrite();
        instance.clearResultMessage();
        return this;
      }
      public Builder addResultMessageBytes(
          ByteString value) {
        copyOnWrite();
        instance.addResultMessageBytes(value);
        return this;
      }

      public boolean hasPathTimes() {
        return instance.hasPathTimes();
      }
      public Pathtimesummary.PathTimesSummary getPathTimes() {
        return instance.getPathTimes();
      }
      /**
       * Stores the summary by reference after copyOnWrite.
       */
      public Builder setPathTimes(Pathtimesummary.PathTimesSummary value) {
        copyOnWrite();
        instance.setPathTimes(value);
        return this;
        }
      public Builder setPathTimes(
          Pathtimesummary.PathTimesSummary.Builder builderForValue) {
        copyOnWrite();
        instance.setPathTimes(builderForValue);
        return this;
      }
      public Builder mergePathTimes(Pathtimesummary.PathTimesSummary value) {
        copyOnWrite();
        instance.mergePathTimes(value);
        return this;
      }
      public Builder clearPathTimes() {
        copyOnWrite();
        instance.clearPathTimes();
        return this;
      }

      /**
       * The direction view comes from the instance and is not wrapped again.
       */
      public java.util.List<LinkDir> getLinkDirectionList() {
        return instance.getLinkDirectionList();
      }
      public int getLinkDirectionCount() {
        return instance.getLinkDirectionCount();
      }
      public LinkDir getLinkDirection(int index) {
        return instance.getLinkDirection(index);
      }
      public Builder setLinkDirection(
          int index, LinkDir value) {
        copyOnWrite();
        instance.setLinkDirection(index, value);
        return this;
      }
      public Builder addLinkDirection(LinkDir value) {
        copyOnWrite();
        instance.addLinkDirection(value);
        return this;
      }
      public Builder addAllLinkDirection(
          Iterable<? extends LinkDir> values) {
        copyOnWrite();
        instance.addAllLinkDirection(values);
        return this;
      }
      public Builder clearLinkDirection() {
        copyOnWrite();
        instance.clearLinkDirection();
        return this;
      }

      public java.util.List<Integer>
          getLinkIdList() {
        // Read-only wrapper over the link ids.
        return java.util.Collections.unmodifiableList(
            instance.getLinkIdList());
      }
      public int getLinkIdCount() {
        return instance.getLinkIdCount();
      }
      public int getLinkId(int index) {
        return instance.getLinkId(index);
      }
      public Builder setLinkId(
          int index, int value) {
        copyOnWrite();
        instance.setLinkId(index, value);
        return this;
      }
      public Builder addLinkId(int value) {
        copyOnWrite();
        instance.addLinkId(value);
        return this;
      }
      public Builder addAllLinkId(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllLinkId(values);
        return this;
      }
      public Builder clearLinkId() {
        copyOnWrite();
        instance.clearLinkId();
        return this;
      }
    }

    /**
     * Same runtime entry point as in SpeedOnPathResults, covering this message's five fields.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PathTimesResult();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // IS_INITIALIZED returns a non-null object, so this branch always yields 1.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the three lists in place.
        case MAKE_IMMUTABLE: {
          resultMessage_.makeImmutable();
          linkDirection_.makeImmutable();
          linkId_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // arg0 is the visitor and arg1 the other message. Presence bits are combined only for a
        // merge.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PathTimesResult other = (PathTimesResult) arg1;
          resultCode_ = visitor.visitInt(hasResultCode(), resultCode_,
              other.hasResultCode(), other.resultCode_);
          resultMessage_= visitor.visitList(
              resultMessage_, other.resultMessage_);
          pathTimes_ = visitor.visitMessage(pathTimes_, other.pathTimes_);
          linkDirection_ = visitor.visitIntList(
              linkDirection_, other.linkDirection_);
          linkId_ = visitor.visitIntList(linkId_, other.linkId_);
          if (visitor == MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Decodes tags until a zero tag or an end-group result from parseUnknownField.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8: an unknown code number goes to unknown fields and leaves the stored code
                // unchanged.
                case 8: {
                  int rawValue = input.readEnum();
                    if (PathTimesResult.ResultCode.forNumber(rawValue) == null) {
                      super.mergeVarintField(1, rawValue);
                    } else {
                      bitField0_ |= 0x00000001;
                      resultCode_ = rawValue;
                    }
                  break;
                }
                case 18: {
                  String s = input.readString();
                  if (!resultMessage_.isModifiable()) {
                    resultMessage_ = GeneratedMessageLite.mutableCopy(resultMessage_);
                  }
                  resultMessage_.add(s);
                  break;
                }
                // Tag 26: a second summary is merged into the first instead of replacing it.
                case 26: {
                  Pathtimesummary.PathTimesSummary.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = pathTimes_.toBuilder();
                  }
                  pathTimes_ = input.readMessage(Pathtimesummary.PathTimesSummary.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(pathTimes_);
                    pathTimes_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                // Tag 32 here carries a single direction. Numbers other than 0 and 1 go to unknown
                // field 4.
                case 32: {
                    if (!linkDirection_.isModifiable()) {
                      linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
                    }
                    int rawValue = input.readEnum();
                      if (LinkDir.forNumber(rawValue) == null) {
                        super.mergeVarintField(4, rawValue);
                      } else {
                        linkDirection_.addInt(rawValue);
                      }
                    break;
                  }
                // Tag 34 carries packed directions, each checked the same way, so one block can be
                // split between the list and unknown fields.
                case 34: {
                    if (!linkDirection_.isModifiable()) {
                      linkDirection_ = GeneratedMessageLite.mutableCopy(linkDirection_);
                    }
                    int oldLimit = input.pushLimit(input.readRawVarint32());
                    while(input.getBytesUntilLimit() > 0) {
                      int rawValue = input.readEnum();
                        if (LinkDir.forNumber(rawValue) == null) {
                          super.mergeVarintField(4, rawValue);
                        } else {
                          linkDirection_.addInt(rawValue);
                        }
                      }
                    input.popLimit(oldLimit);
                  break;
                }
                // Tag 40 carries one unpacked link id.
                case 40: {
                  if (!linkId_.isModifiable()) {
                    linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
                  }
                  linkId_.addInt(input.readInt32());
                  break;
                }
                // Tag 42 carries packed link ids, read until the pushed limit and then popped.
                case 42: {
                  int limit = input.pushLimit(input.readRawVarint32());
                  if (!linkId_.isModifiable()
                      && input.getBytesUntilLimit() > 0) {
                    linkId_ = GeneratedMessageLite.mutableCopy(linkId_);
                  }
                  while (input.getBytesUntilLimit() > 0) {
                    linkId_.addInt(input.readInt32());
                  }
                  input.popLimit(limit);
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the rethrown parse error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by falling through after the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser under a lock the first time and reuses it afterwards.
          if (PARSER == null) {    synchronized (PathTimesResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<
                    PathTimesResult>(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        } default: throw new UnsupportedOperationException(); }
    }

    /**
     * Bit 0x1 marks the result code and bit 0x2 the summary.
     */
    private int bitField0_;
    private static final PathTimesResult DEFAULT_INSTANCE;
    static {
      // The default is created and then frozen, so its lists are never modified.
      DEFAULT_INSTANCE = new PathTimesResult();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PathTimesResult getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PathTimesResult> PARSER;

    public static Parser<PathTimesResult> parser() {
      // Goes through the default instance to the GET_PARSER branch.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by PathTimesResult and its Builder.
   */
  public interface PathTimesResultOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasResultCode();
    PathTimesResult.ResultCode getResultCode();

    java.util.List<String>
        getResultMessageList();
    int getResultMessageCount();
    String getResultMessage(int index);
    ByteString
        getResultMessageBytes(int index);

    boolean hasPathTimes();
    Pathtimesummary.PathTimesSummary getPathTimes();

    java.util.List<LinkDir> getLinkDirectionList();
    int getLinkDirectionCount();
    LinkDir getLinkDirection(int index);

    java.util.List<Integer> getLinkIdList();
    int getLinkIdCount();
    int getLinkId(int index);
  }

  /**
   * Direction of a link, with wire numbers 0 and 1. Both messages store it by number and read
   * unrecognised numbers back as LINK_REVERSE.
   */
  public enum LinkDir
      implements Internal.EnumLite {
    LINK_REVERSE(0),
    LINK_FORWARD(1),
    ;

    public static final int LINK_REVERSE_VALUE = 0;
    public static final int LINK_FORWARD_VALUE = 1;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LinkDir valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for anything but 0 or 1; both parsers use that null to move the value to
     * unknown fields.
     */
    public static LinkDir forNumber(int value) {
      switch (value) {
        case 0: return LINK_REVERSE;
        case 1: return LINK_FORWARD;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<LinkDir>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Stateless lookup that delegates to forNumber.
     */
    private static final Internal.EnumLiteMap<
        LinkDir> internalValueMap =
          new Internal.EnumLiteMap<LinkDir>() {
            public LinkDir findValueByNumber(int number) {
              return LinkDir.forNumber(number);
            }
          };

    private final int value;

    /**
     * Fixes the wire number for the constant.
     */
    private LinkDir(int value) {
      this.value = value;
    }
  }
}
