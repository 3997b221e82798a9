/*
 * Holds routing options as a protobuf lite message: scalar fields whose presence is tracked by
 * bits in bitField0_, four repeated lists of strings or integers, and a list of nested LegOptions.
 * Instances come from a builder through newBuilder or the static parse methods, while a shared
 * default instance carries the initFields values. getSerializedSize computes and caches the
 * encoded length, together with the payload lengths of the three packed integer lists. writeTo
 * calls it first so those cached lengths exist, then emits each present field in field-number
 * order. The locale is held as either a String or a ByteString and switched between the two on
 * demand.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Extrouteoptions$ExtRouteOptions extends GeneratedMessageLite
  implements Extrouteoptions$ExtRouteOptionsOrBuilder
{
  /**
   * These are the wire field numbers, and they must match the literals passed to CodedOutputStream
   * in getSerializedSize and writeTo; for example, locale uses 20 in both.
   */
  public static final int AVOIDATTRIBUTE_FIELD_NUMBER = 4;
  public static final int AVOIDMANEUVERDURATION_FIELD_NUMBER = 9;
  public static final int AVOIDTIMEDCONDITIONS_FIELD_NUMBER = 14;
  public static final int AVOIDTRIPID_FIELD_NUMBER = 30;
  public static final int CONDITIONSAHEADDISTANCE_FIELD_NUMBER = 32;
  public static final int COUNTRYBOUNDARYDISPLAY_FIELD_NUMBER = 22;
  public static final int CYCLINGROADFACTOR_FIELD_NUMBER = 17;
  public static final int DESTINATIONMANEUVERDISPLAY_FIELD_NUMBER = 21;
  public static final int DOREVERSEGEOCODE_FIELD_NUMBER = 3;
  public static final int ENABLEFISHBONE_FIELD_NUMBER = 10;
  public static final int ENHANCEDNARRATIVE_FIELD_NUMBER = 23;
  public static final int FILTERZONEFACTOR_FIELD_NUMBER = 16;
  public static final int GENERALIZEAFTER_FIELD_NUMBER = 7;
  public static final int GENERALIZE_FIELD_NUMBER = 8;
  public static final int LEGOPTION_FIELD_NUMBER = 33;
  public static final int LOCALE_FIELD_NUMBER = 20;
  public static final int MANEUVERPENALTY_FIELD_NUMBER = 15;
  public static final int MAXWALKINGDISTANCE_FIELD_NUMBER = 26;
  public static final int MUSTAVOIDLINKID_FIELD_NUMBER = 5;
  public static final int NARRTYPE_FIELD_NUMBER = 19;
  public static final int PERCENTSAVINGSTHRESHOLD_FIELD_NUMBER = 12;
  public static final int ROUTENUMBER_FIELD_NUMBER = 31;
  public static final int ROUTETYPE_FIELD_NUMBER = 1;
  public static final int SIDEOFSTREETDISPLAY_FIELD_NUMBER = 25;
  public static final int STATEBOUNDARYDISPLAY_FIELD_NUMBER = 24;
  public static final int TIMESAVINGSTHRESHOLD_FIELD_NUMBER = 13;
  public static final int TRANSFERPENALTY_FIELD_NUMBER = 27;
  public static final int TRANSFERTIME_FIELD_NUMBER = 28;
  public static final int TRYAVOIDLINKID_FIELD_NUMBER = 6;
  public static final int UNITS_FIELD_NUMBER = 2;
  public static final int URBANAVOIDANCEFACTOR_FIELD_NUMBER = 18;
  public static final int USETRAFFIC_FIELD_NUMBER = 11;
  public static final int WALKINGSPEED_FIELD_NUMBER = 29;
  private static final long serialVersionUID = 0L;
  /**
   * Built with the no-init constructor, so its enums, lists and locale stay null until the static
   * block below runs initFields.
   */
  private static final Extrouteoptions$ExtRouteOptions defaultInstance = new Extrouteoptions$ExtRouteOptions(true);
  LazyStringList avoidAttribute_;
  int avoidManeuverDuration_;
  boolean avoidTimedConditions_;
  /**
   * Written as a packed list under field 30, with its payload length cached in
   * avoidTripIdMemoizedSerializedSize.
   */
  List<Integer> avoidTripId_;
  /**
   * Holds one presence bit per scalar field in ascending field-number order, from bit 0
   * (routeType, 0x1) to bit 27 (conditionsAheadDistance, 0x8000000). Repeated fields have no bit;
   * they are written only when they hold elements.
   */
  int bitField0_;
  double conditionsAheadDistance_;
  boolean countryBoundaryDisplay_;
  double cyclingRoadFactor_;
  boolean destinationManeuverDisplay_;
  boolean doReverseGeocode_;
  boolean enableFishbone_;
  boolean enhancedNarrative_;
  double filterZoneFactor_;
  int generalizeAfter_;
  double generalize_;
  /**
   * Has no presence bit; every element is sized and written under field 33 in list order.
   */
  List<Extrouteoptions$LegOptions> legOption_;
  /**
   * Holds either a String or a ByteString. getLocaleBytes and getLocale may each replace it with
   * the other form, so any code reading it must handle both types.
   */
  Object locale_;
  int maneuverPenalty_;
  double maxWalkingDistance_;
  List<Integer> mustAvoidLinkId_;
  Extrouteoptions$ExtRouteOptions$NarrativeType narrType_;
  double percentSavingsThreshold_;
  int routeNumber_;
  Extrouteoptions$ExtRouteOptions$RouteType routeType_;
  boolean sideOfStreetDisplay_;
  boolean stateBoundaryDisplay_;
  double timeSavingsThreshold_;
  int transferPenalty_;
  int transferTime_;
  List<Integer> tryAvoidLinkId_;
  Extrouteoptions$ExtRouteOptions$UnitType units_;
  double urbanAvoidanceFactor_;
  boolean useTraffic_;
  double walkingSpeed_;
  /**
   * These hold the payload byte counts of the three packed lists; getSerializedSize fills them and
   * writeTo reads them as length prefixes. A value of -1 means not yet computed.
   */
  private int mustAvoidLinkIdMemoizedSerializedSize = -1;
  private int tryAvoidLinkIdMemoizedSerializedSize = -1;
  private int avoidTripIdMemoizedSerializedSize = -1;
  /**
   * Stays -1 until isInitialized first runs and is then 1; no code here stores any other value.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * A value of -1 means unknown. Once set, it is returned as is, so fields must not change after
   * the first size computation.
   */
  private int memoizedSerializedSize = -1;

  /**
   * Must stay after the assignment of defaultInstance, because static initializers run in text
   * order; moved earlier, it would call initFields on null.
   */
  static
  {
    defaultInstance.initFields();
  }

  private Extrouteoptions$ExtRouteOptions(Extrouteoptions$ExtRouteOptions$Builder builder)
  {
    super(builder);
  }

  /**
   * Leaves every field at its Java default. It is called only to build defaultInstance, which
   * initFields then fills.
   */
  private Extrouteoptions$ExtRouteOptions(boolean noInit)
  {
  }

  public static Extrouteoptions$ExtRouteOptions getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Supplies the ByteString form used for sizing and writing. A String locale_ is replaced by the
   * ByteString that ByteString.a returns, so later calls reuse it until getLocale swaps a String
   * back in; a ByteString is returned as is.
   */
  private ByteString getLocaleBytes()
  {
    Object locale = this.locale_;
    ByteString bytes;
    if (locale instanceof String)
    {
      bytes = ByteString.a((String) locale);
      this.locale_ = bytes;
    }
    else
      bytes = (ByteString) locale;
    return bytes;
  }

  /**
   * Sets each field to its default: the first enum constant (FASTEST, MILES, NONE), false, zero,
   * an empty locale string, LazyStringArrayList.a for avoidAttribute_, and immutable empty lists
   * from Collections.emptyList for the rest. bitField0_ is left untouched, so none of these
   * defaults counts as present.
   */
  private void initFields()
  {
    this.routeType_ = Extrouteoptions$ExtRouteOptions$RouteType.FASTEST;
    this.units_ = Extrouteoptions$ExtRouteOptions$UnitType.MILES;
    this.doReverseGeocode_ = false;
    this.avoidAttribute_ = LazyStringArrayList.a;
    this.mustAvoidLinkId_ = Collections.emptyList();
    this.tryAvoidLinkId_ = Collections.emptyList();
    this.generalizeAfter_ = 0;
    this.generalize_ = 0.0D;
    this.avoidManeuverDuration_ = 0;
    this.enableFishbone_ = false;
    this.useTraffic_ = false;
    this.percentSavingsThreshold_ = 0.0D;
    this.timeSavingsThreshold_ = 0.0D;
    this.avoidTimedConditions_ = false;
    this.maneuverPenalty_ = 0;
    this.filterZoneFactor_ = 0.0D;
    this.cyclingRoadFactor_ = 0.0D;
    this.urbanAvoidanceFactor_ = 0.0D;
    this.narrType_ = Extrouteoptions$ExtRouteOptions$NarrativeType.NONE;
    this.locale_ = "";
    this.destinationManeuverDisplay_ = false;
    this.countryBoundaryDisplay_ = false;
    this.enhancedNarrative_ = false;
    this.stateBoundaryDisplay_ = false;
    this.sideOfStreetDisplay_ = false;
    this.maxWalkingDistance_ = 0.0D;
    this.transferPenalty_ = 0;
    this.transferTime_ = 0;
    this.walkingSpeed_ = 0.0D;
    this.avoidTripId_ = Collections.emptyList();
    this.routeNumber_ = 0;
    this.conditionsAheadDistance_ = 0.0D;
    this.legOption_ = Collections.emptyList();
  }

  /**
   * Each call returns a new, separate builder, so parse methods never share builder state.
   */
  public static Extrouteoptions$ExtRouteOptions$Builder newBuilder()
  {
    return Extrouteoptions$ExtRouteOptions$Builder.create();
  }

  /**
   * Starts a fresh builder and merges the prototype into it; toBuilder relies on this to copy a
   * message.
   */
  public static Extrouteoptions$ExtRouteOptions$Builder newBuilder(Extrouteoptions$ExtRouteOptions prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  /**
   * Returns null instead of a message when mergeDelimitedFrom reports false, so callers must check
   * for null before use.
   */
  public static Extrouteoptions$ExtRouteOptions parseDelimitedFrom(InputStream input)
    throws IOException
  {
    Extrouteoptions$ExtRouteOptions$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
  }

  public static Extrouteoptions$ExtRouteOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Extrouteoptions$ExtRouteOptions$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
  }

  /**
   * Every parseFrom overload follows one pattern: a fresh builder, a merge from the given source,
   * then buildParsed. The cast narrows the merge result back to this message's builder type.
   */
  public static Extrouteoptions$ExtRouteOptions parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Extrouteoptions$ExtRouteOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$ExtRouteOptions$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  @Override
  public final String getAvoidAttribute(int index)
  {
    return this.avoidAttribute_.get(index);
  }

  @Override
  public final int getAvoidAttributeCount()
  {
    return this.avoidAttribute_.size();
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  @Override
  public final List<String> getAvoidAttributeList()
  {
    return this.avoidAttribute_;
  }

  @Override
  public final int getAvoidManeuverDuration()
  {
    return this.avoidManeuverDuration_;
  }

  @Override
  public final boolean getAvoidTimedConditions()
  {
    return this.avoidTimedConditions_;
  }

  /**
   * Unboxes the element at index; an index outside 0 to count minus 1 throws from List.get.
   */
  @Override
  public final int getAvoidTripId(int index)
  {
    return this.avoidTripId_.get(index).intValue();
  }

  @Override
  public final int getAvoidTripIdCount()
  {
    return this.avoidTripId_.size();
  }

  @Override
  public final List<Integer> getAvoidTripIdList()
  {
    return this.avoidTripId_;
  }

  @Override
  public final double getConditionsAheadDistance()
  {
    return this.conditionsAheadDistance_;
  }

  @Override
  public final boolean getCountryBoundaryDisplay()
  {
    return this.countryBoundaryDisplay_;
  }

  @Override
  public final double getCyclingRoadFactor()
  {
    return this.cyclingRoadFactor_;
  }

  /**
   * Returns the shared static default, the same object as getDefaultInstance, whatever this
   * message holds.
   */
  @Override
  public final Extrouteoptions$ExtRouteOptions getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public final boolean getDestinationManeuverDisplay()
  {
    return this.destinationManeuverDisplay_;
  }

  @Override
  public final boolean getDoReverseGeocode()
  {
    return this.doReverseGeocode_;
  }

  @Override
  public final boolean getEnableFishbone()
  {
    return this.enableFishbone_;
  }

  @Override
  public final boolean getEnhancedNarrative()
  {
    return this.enhancedNarrative_;
  }

  @Override
  public final double getFilterZoneFactor()
  {
    return this.filterZoneFactor_;
  }

  @Override
  public final double getGeneralize()
  {
    return this.generalize_;
  }

  @Override
  public final int getGeneralizeAfter()
  {
    return this.generalizeAfter_;
  }

  @Override
  public final Extrouteoptions$LegOptions getLegOption(int index)
  {
    return this.legOption_.get(index);
  }

  @Override
  public final int getLegOptionCount()
  {
    return this.legOption_.size();
  }

  @Override
  public final List<Extrouteoptions$LegOptions> getLegOptionList()
  {
    return this.legOption_;
  }

  /**
   * Returns the same element as getLegOption, typed as the read-only LegOptionsOrBuilder view.
   */
  public final Extrouteoptions$LegOptionsOrBuilder getLegOptionOrBuilder(int index)
  {
    return this.legOption_.get(index);
  }

  public final List<? extends Extrouteoptions$LegOptionsOrBuilder> getLegOptionOrBuilderList()
  {
    return this.legOption_;
  }

  /**
   * A String locale_ is returned directly. A ByteString is converted with bytes.a() and that
   * result is returned even when it is not cached, in which case the next call converts again.
   */
  @Override
  public final String getLocale()
  {
    Object locale = this.locale_;
    String result;
    if (locale instanceof String)
      result = (String) locale;
    else
    {
      ByteString bytes = (ByteString) locale;
      result = bytes.a();
      // cache the decoded string only when the bytes are valid UTF-8
      if (Internal.a(bytes))
        this.locale_ = result;
    }
    return result;
  }

  @Override
  public final int getManeuverPenalty()
  {
    return this.maneuverPenalty_;
  }

  @Override
  public final double getMaxWalkingDistance()
  {
    return this.maxWalkingDistance_;
  }

  @Override
  public final int getMustAvoidLinkId(int index)
  {
    return this.mustAvoidLinkId_.get(index).intValue();
  }

  @Override
  public final int getMustAvoidLinkIdCount()
  {
    return this.mustAvoidLinkId_.size();
  }

  @Override
  public final List<Integer> getMustAvoidLinkIdList()
  {
    return this.mustAvoidLinkId_;
  }

  @Override
  public final Extrouteoptions$ExtRouteOptions$NarrativeType getNarrType()
  {
    return this.narrType_;
  }

  @Override
  public final double getPercentSavingsThreshold()
  {
    return this.percentSavingsThreshold_;
  }

  @Override
  public final int getRouteNumber()
  {
    return this.routeNumber_;
  }

  @Override
  public final Extrouteoptions$ExtRouteOptions$RouteType getRouteType()
  {
    return this.routeType_;
  }

  @Override
  public final int getSerializedSize()
  {
    // The cached total is reused whenever it is not -1. The three packed-list lengths are
    // refreshed only on this first pass, and writeTo depends on them.
    int size = this.memoizedSerializedSize;
    if (size == -1)
    {
      // Each present scalar adds the amount CodedOutputStream reports for its field number and
      // value, and absent fields add nothing. These bit checks must mirror those in writeTo.
      if ((this.bitField0_ & 1) == 1)
        size = CodedOutputStream.g(1, this.routeType_.getNumber()) + 0;
      else
        size = 0;
      if ((this.bitField0_ & 2) == 2)
        size += CodedOutputStream.g(2, this.units_.getNumber());
      if ((this.bitField0_ & 4) == 4)
        size += CodedOutputStream.b(3, this.doReverseGeocode_);
      int dataSize = 0;
      for (int index = 0; index < this.avoidAttribute_.size(); index++)
        dataSize += CodedOutputStream.b(this.avoidAttribute_.a(index));
      // Every string adds its own data term plus one tag byte. For example, three attributes add
      // their three data sizes plus 3.
      size = size + dataSize + getAvoidAttributeList().size() * 1;
      dataSize = 0;
      for (int index = 0; index < this.mustAvoidLinkId_.size(); index++)
        dataSize += CodedOutputStream.e(this.mustAvoidLinkId_.get(index).intValue());
      size += dataSize;
      // A packed list adds a tag byte and a length prefix only when it is non-empty. An empty list
      // adds nothing, matching writeTo, which also skips the header.
      if (!getMustAvoidLinkIdList().isEmpty())
      {
        size++;
        size += CodedOutputStream.d(dataSize);
      }
      // Only the payload length is stored, without tag or prefix, because writeTo emits exactly
      // this number as the length prefix for field 5.
      this.mustAvoidLinkIdMemoizedSerializedSize = dataSize;
      dataSize = 0;
      for (int index = 0; index < this.tryAvoidLinkId_.size(); index++)
        dataSize += CodedOutputStream.e(this.tryAvoidLinkId_.get(index).intValue());
      size += dataSize;
      if (!getTryAvoidLinkIdList().isEmpty())
      {
        size++;
        size += CodedOutputStream.d(dataSize);
      }
      this.tryAvoidLinkIdMemoizedSerializedSize = dataSize;
      // The scalar fields between the packed lists are counted in field-number order, from 7 to
      // 29, under the same masks that writeTo uses.
      if ((this.bitField0_ & 0x8) == 8)
        size += CodedOutputStream.f(7, this.generalizeAfter_);
      if ((this.bitField0_ & 0x10) == 16)
        size += CodedOutputStream.b(8, this.generalize_);
      if ((this.bitField0_ & 0x20) == 32)
        size += CodedOutputStream.h(9, this.avoidManeuverDuration_);
      if ((this.bitField0_ & 0x40) == 64)
        size += CodedOutputStream.b(10, this.enableFishbone_);
      if ((this.bitField0_ & 0x80) == 128)
        size += CodedOutputStream.b(11, this.useTraffic_);
      if ((this.bitField0_ & 0x100) == 256)
        size += CodedOutputStream.b(12, this.percentSavingsThreshold_);
      if ((this.bitField0_ & 0x200) == 512)
        size += CodedOutputStream.b(13, this.timeSavingsThreshold_);
      if ((this.bitField0_ & 0x400) == 1024)
        size += CodedOutputStream.b(14, this.avoidTimedConditions_);
      if ((this.bitField0_ & 0x800) == 2048)
        size += CodedOutputStream.f(15, this.maneuverPenalty_);
      if ((this.bitField0_ & 0x1000) == 4096)
        size += CodedOutputStream.b(16, this.filterZoneFactor_);
      if ((this.bitField0_ & 0x2000) == 8192)
        size += CodedOutputStream.b(17, this.cyclingRoadFactor_);
      if ((this.bitField0_ & 0x4000) == 16384)
        size += CodedOutputStream.b(18, this.urbanAvoidanceFactor_);
      if ((this.bitField0_ & 0x8000) == 32768)
        size += CodedOutputStream.g(19, this.narrType_.getNumber());
      if ((this.bitField0_ & 0x10000) == 65536)
        size += CodedOutputStream.b(20, getLocaleBytes());
      if ((this.bitField0_ & 0x20000) == 131072)
        size += CodedOutputStream.b(21, this.destinationManeuverDisplay_);
      if ((this.bitField0_ & 0x40000) == 262144)
        size += CodedOutputStream.b(22, this.countryBoundaryDisplay_);
      if ((this.bitField0_ & 0x80000) == 524288)
        size += CodedOutputStream.b(23, this.enhancedNarrative_);
      if ((this.bitField0_ & 0x100000) == 1048576)
        size += CodedOutputStream.b(24, this.stateBoundaryDisplay_);
      if ((this.bitField0_ & 0x200000) == 2097152)
        size += CodedOutputStream.b(25, this.sideOfStreetDisplay_);
      if ((this.bitField0_ & 0x400000) == 4194304)
        size += CodedOutputStream.b(26, this.maxWalkingDistance_);
      if ((this.bitField0_ & 0x800000) == 8388608)
        size += CodedOutputStream.h(27, this.transferPenalty_);
      if ((this.bitField0_ & 0x1000000) == 16777216)
        size += CodedOutputStream.h(28, this.transferTime_);
      if ((this.bitField0_ & 0x2000000) == 33554432)
        size += CodedOutputStream.b(29, this.walkingSpeed_);
      dataSize = 0;
      for (int index = 0; index < this.avoidTripId_.size(); index++)
        dataSize += CodedOutputStream.e(this.avoidTripId_.get(index).intValue());
      size += dataSize;
      // As with fields 5 and 6, the header is counted only for a non-empty list; the cached
      // payload length below feeds writeTo's prefix for field 30.
      if (!getAvoidTripIdList().isEmpty())
      {
        // the tag of field 30 takes two bytes
        size += 2;
        size += CodedOutputStream.d(dataSize);
      }
      this.avoidTripIdMemoizedSerializedSize = dataSize;
      if ((this.bitField0_ & 0x4000000) == 67108864)
        size += CodedOutputStream.f(31, this.routeNumber_);
      if ((this.bitField0_ & 0x8000000) == 134217728)
        size += CodedOutputStream.b(32, this.conditionsAheadDistance_);
      // Nested legs have no presence bit, so each element adds the size reported for field 33,
      // whatever bitField0_ holds.
      for (int index = 0; index < this.legOption_.size(); index++)
        size = CodedOutputStream.b(33, this.legOption_.get(index)) + size;
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  public final boolean getSideOfStreetDisplay()
  {
    return this.sideOfStreetDisplay_;
  }

  @Override
  public final boolean getStateBoundaryDisplay()
  {
    return this.stateBoundaryDisplay_;
  }

  @Override
  public final double getTimeSavingsThreshold()
  {
    return this.timeSavingsThreshold_;
  }

  @Override
  public final int getTransferPenalty()
  {
    return this.transferPenalty_;
  }

  @Override
  public final int getTransferTime()
  {
    return this.transferTime_;
  }

  @Override
  public final int getTryAvoidLinkId(int index)
  {
    return this.tryAvoidLinkId_.get(index).intValue();
  }

  @Override
  public final int getTryAvoidLinkIdCount()
  {
    return this.tryAvoidLinkId_.size();
  }

  @Override
  public final List<Integer> getTryAvoidLinkIdList()
  {
    return this.tryAvoidLinkId_;
  }

  @Override
  public final Extrouteoptions$ExtRouteOptions$UnitType getUnits()
  {
    return this.units_;
  }

  @Override
  public final double getUrbanAvoidanceFactor()
  {
    return this.urbanAvoidanceFactor_;
  }

  @Override
  public final boolean getUseTraffic()
  {
    return this.useTraffic_;
  }

  @Override
  public final double getWalkingSpeed()
  {
    return this.walkingSpeed_;
  }

  /**
   * Each has method tests a single bit of bitField0_. Presence is separate from the value, so a
   * field explicitly set to 0 or false still reports true once its bit is set.
   */
  @Override
  public final boolean hasAvoidManeuverDuration()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  @Override
  public final boolean hasAvoidTimedConditions()
  {
    return (0x400 & this.bitField0_) == 1024;
  }

  @Override
  public final boolean hasConditionsAheadDistance()
  {
    return (0x8000000 & this.bitField0_) == 134217728;
  }

  @Override
  public final boolean hasCountryBoundaryDisplay()
  {
    return (0x40000 & this.bitField0_) == 262144;
  }

  @Override
  public final boolean hasCyclingRoadFactor()
  {
    return (0x2000 & this.bitField0_) == 8192;
  }

  @Override
  public final boolean hasDestinationManeuverDisplay()
  {
    return (0x20000 & this.bitField0_) == 131072;
  }

  @Override
  public final boolean hasDoReverseGeocode()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  @Override
  public final boolean hasEnableFishbone()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  @Override
  public final boolean hasEnhancedNarrative()
  {
    return (0x80000 & this.bitField0_) == 524288;
  }

  @Override
  public final boolean hasFilterZoneFactor()
  {
    return (0x1000 & this.bitField0_) == 4096;
  }

  @Override
  public final boolean hasGeneralize()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  @Override
  public final boolean hasGeneralizeAfter()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  @Override
  public final boolean hasLocale()
  {
    // 0x10000 is bit 16, which belongs to the seventeenth scalar field, locale; the same mask
    // guards field 20 in getSerializedSize and writeTo.
    return (0x10000 & this.bitField0_) == 65536;
  }

  @Override
  public final boolean hasManeuverPenalty()
  {
    return (0x800 & this.bitField0_) == 2048;
  }

  @Override
  public final boolean hasMaxWalkingDistance()
  {
    return (0x400000 & this.bitField0_) == 4194304;
  }

  @Override
  public final boolean hasNarrType()
  {
    return (0x8000 & this.bitField0_) == 32768;
  }

  @Override
  public final boolean hasPercentSavingsThreshold()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  @Override
  public final boolean hasRouteNumber()
  {
    return (0x4000000 & this.bitField0_) == 67108864;
  }

  @Override
  public final boolean hasRouteType()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  public final boolean hasSideOfStreetDisplay()
  {
    return (0x200000 & this.bitField0_) == 2097152;
  }

  @Override
  public final boolean hasStateBoundaryDisplay()
  {
    return (0x100000 & this.bitField0_) == 1048576;
  }

  @Override
  public final boolean hasTimeSavingsThreshold()
  {
    return (0x200 & this.bitField0_) == 512;
  }

  @Override
  public final boolean hasTransferPenalty()
  {
    return (0x800000 & this.bitField0_) == 8388608;
  }

  @Override
  public final boolean hasTransferTime()
  {
    return (0x1000000 & this.bitField0_) == 16777216;
  }

  @Override
  public final boolean hasUnits()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public final boolean hasUrbanAvoidanceFactor()
  {
    return (0x4000 & this.bitField0_) == 16384;
  }

  @Override
  public final boolean hasUseTraffic()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  @Override
  public final boolean hasWalkingSpeed()
  {
    return (0x2000000 & this.bitField0_) == 33554432;
  }

  /**
   * Always ends true. The cache starts at -1, becomes 1 on the first call, and nothing here stores
   * any other value, so no field is checked as required.
   */
  @Override
  public final boolean isInitialized()
  {
    boolean initialized = true;
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
    {
      if (memoized != 1)
        initialized = false;
    }
    else
      this.memoizedIsInitialized = 1;
    return initialized;
  }

  /**
   * Returns an empty builder, unlike toBuilder, which starts from this message's values.
   */
  @Override
  public final Extrouteoptions$ExtRouteOptions$Builder newBuilderForType()
  {
    return newBuilder();
  }

  @Override
  public final Extrouteoptions$ExtRouteOptions$Builder toBuilder()
  {
    return newBuilder(this);
  }

  /**
   * Delegates Java serialization replacement to GeneratedMessageLite unchanged.
   */
  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Called for its side effect: it fills the three packed-list lengths written below, which
    // would still be -1 on a message that was never sized.
    getSerializedSize();
    // Fields are written in ascending field-number order, each under the same presence bit that
    // getSerializedSize checks, so the two methods must change together.
    if ((this.bitField0_ & 1) == 1)
      output.c(1, this.routeType_.getNumber());
    if ((this.bitField0_ & 2) == 2)
      output.c(2, this.units_.getNumber());
    if ((this.bitField0_ & 4) == 4)
      output.a(3, this.doReverseGeocode_);
    for (int index = 0; index < this.avoidAttribute_.size(); index++)
      output.a(4, this.avoidAttribute_.a(index));
    // The header goes out only for a non-empty list, and the elements then follow with no
    // per-element tag. 42 is 5 × 8 + 2: the field number shifted left by three bits plus the
    // length-delimited wire type.
    if (getMustAvoidLinkIdList().size() > 0)
    {
      // packed tag of field 5
      output.i(42);
      output.i(this.mustAvoidLinkIdMemoizedSerializedSize);
    }
    for (int index = 0; index < this.mustAvoidLinkId_.size(); index++)
      output.i(this.mustAvoidLinkId_.get(index).intValue());
    if (getTryAvoidLinkIdList().size() > 0)
    {
      // packed tag of field 6
      output.i(50);
      output.i(this.tryAvoidLinkIdMemoizedSerializedSize);
    }
    for (int index = 0; index < this.tryAvoidLinkId_.size(); index++)
      output.i(this.tryAvoidLinkId_.get(index).intValue());
    if ((this.bitField0_ & 0x8) == 8)
      output.b(7, this.generalizeAfter_);
    if ((this.bitField0_ & 0x10) == 16)
      output.a(8, this.generalize_);
    if ((this.bitField0_ & 0x20) == 32)
      output.d(9, this.avoidManeuverDuration_);
    if ((this.bitField0_ & 0x40) == 64)
      output.a(10, this.enableFishbone_);
    if ((this.bitField0_ & 0x80) == 128)
      output.a(11, this.useTraffic_);
    if ((this.bitField0_ & 0x100) == 256)
      output.a(12, this.percentSavingsThreshold_);
    if ((this.bitField0_ & 0x200) == 512)
      output.a(13, this.timeSavingsThreshold_);
    if ((this.bitField0_ & 0x400) == 1024)
      output.a(14, this.avoidTimedConditions_);
    if ((this.bitField0_ & 0x800) == 2048)
      output.b(15, this.maneuverPenalty_);
    if ((this.bitField0_ & 0x1000) == 4096)
      output.a(16, this.filterZoneFactor_);
    if ((this.bitField0_ & 0x2000) == 8192)
      output.a(17, this.cyclingRoadFactor_);
    if ((this.bitField0_ & 0x4000) == 16384)
      output.a(18, this.urbanAvoidanceFactor_);
    if ((this.bitField0_ & 0x8000) == 32768)
      output.c(19, this.narrType_.getNumber());
    if ((this.bitField0_ & 0x10000) == 65536)
      output.a(20, getLocaleBytes());
    if ((this.bitField0_ & 0x20000) == 131072)
      output.a(21, this.destinationManeuverDisplay_);
    if ((this.bitField0_ & 0x40000) == 262144)
      output.a(22, this.countryBoundaryDisplay_);
    if ((this.bitField0_ & 0x80000) == 524288)
      output.a(23, this.enhancedNarrative_);
    if ((this.bitField0_ & 0x100000) == 1048576)
      output.a(24, this.stateBoundaryDisplay_);
    if ((this.bitField0_ & 0x200000) == 2097152)
      output.a(25, this.sideOfStreetDisplay_);
    if ((this.bitField0_ & 0x400000) == 4194304)
      output.a(26, this.maxWalkingDistance_);
    if ((this.bitField0_ & 0x800000) == 8388608)
      output.d(27, this.transferPenalty_);
    if ((this.bitField0_ & 0x1000000) == 16777216)
      output.d(28, this.transferTime_);
    if ((this.bitField0_ & 0x2000000) == 33554432)
      output.a(29, this.walkingSpeed_);
    // 242 is 30 × 8 + 2, and since it is 128 or more it needs two bytes, which is why the size
    // pass adds 2 for this tag.
    if (getAvoidTripIdList().size() > 0)
    {
      // packed tag of field 30
      output.i(242);
      output.i(this.avoidTripIdMemoizedSerializedSize);
    }
    for (int index = 0; index < this.avoidTripId_.size(); index++)
      output.i(this.avoidTripId_.get(index).intValue());
    if ((this.bitField0_ & 0x4000000) == 67108864)
      output.b(31, this.routeNumber_);
    if ((this.bitField0_ & 0x8000000) == 134217728)
      output.a(32, this.conditionsAheadDistance_);
    // Every nested leg is written under field 33 in list order, regardless of bitField0_.
    for (int index = 0; index < this.legOption_.size(); index++)
      output.a(33, this.legOption_.get(index));
  }
}
