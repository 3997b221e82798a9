/*
 * Holds one complete guidance answer and serializes it in protobuf-lite form: four repeated
 * message lists (locations, nodes, links, roads), several optional nested messages, three optional
 * strings and an int32 count. Optional fields record their presence in bitField0_, while repeated
 * fields have no bits and are written whenever their list has elements. writeTo first triggers
 * getSerializedSize and then walks the fields in field-number order, using the same tests as the
 * size method, so the two must be changed together. Strings live in Object fields that switch
 * between String and ByteString as getters are called. Every parseFrom overload feeds its input to
 * a fresh builder and returns buildParsed's result.
 */
package com.solviren;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class Guidance$GuidanceResult extends GeneratedMessageLite
    implements Guidance$GuidanceResultOrBuilder {
  // Use Guidance$GuidanceResult.newBuilder() to construct.
  private Guidance$GuidanceResult(Guidance$GuidanceResult$Builder builder) {
    super(builder);
  }
  /**
   * Builds an instance with nothing set; only the static block calls it, and initFields must
   * follow or every field stays null.
   */
  private Guidance$GuidanceResult(boolean noInit) {}
  
  /**
   * Shared default. Its bitField0_ is 0, its four lists are empty and routeLinkCount_ is 0, so
   * every hasX is false and every count is 0.
   */
  private static final Guidance$GuidanceResult defaultInstance;
  public static Guidance$GuidanceResult getDefaultInstance() {
    return defaultInstance;
  }
  
  public final Guidance$GuidanceResult getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  /**
   * Presence bits: 0x1 options, 0x2 summary, 0x4 shape, 0x8 routeLinkCount, 0x10 routeSelection,
   * 0x20 conditionsAhead, 0x40 resultInfo, 0x80 generalizedShape, 0x100 sessionId. The four lists
   * use no bit. Bits follow the order of the optional fields, not their field numbers, so options
   * (field 2) takes 0x1 and sessionId (field 14) takes 0x100.
   */
  int bitField0_;
  
  // repeated RouteLocation location = 1;
  public static final int LOCATION_FIELD_NUMBER = 1;
  /**
   * getLocationList and getLocationOrBuilderList both return this field itself, so they give the
   * same list object. On the default instance it is Collections.emptyList().
   */
  List<Routelocation$RouteLocation> location_;
  /**
   * <code>repeated RouteLocation location = 1;</code>
   */
  public final List<Routelocation$RouteLocation> getLocationList() {
    return location_;
  }
  /**
   * <code>repeated RouteLocation location = 1;</code>
   */
  public final List<? extends Routelocation$RouteLocationOrBuilder> 
      getLocationOrBuilderList() {
    return location_;
  }
  /**
   * <code>repeated RouteLocation location = 1;</code>
   */
  public final int getLocationCount() {
    // Count and indexed access go straight to the list. On the default instance getLocation(0)
    // throws IndexOutOfBoundsException, so check getLocationCount first.
    return location_.size();
  }
  /**
   * <code>repeated RouteLocation location = 1;</code>
   */
  public final Routelocation$RouteLocation getLocation(int index) {
    return location_.get(index);
  }
  /**
   * <code>repeated RouteLocation location = 1;</code>
   */
  public final Routelocation$RouteLocationOrBuilder getLocationOrBuilder(
      int index) {
    return location_.get(index);
  }
  
  // optional ExtRouteOptions options = 2;
  public static final int OPTIONS_FIELD_NUMBER = 2;
  /**
   * Nested message. hasOptions reads bit 0x1 rather than comparing options_ to the default,
   * because initFields stores that same default when the field is unset.
   */
  Extrouteoptions$ExtRouteOptions options_;
  /**
   * <code>optional ExtRouteOptions options = 2;</code>
   */
  public final boolean hasOptions() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * <code>optional ExtRouteOptions options = 2;</code>
   */
  public final Extrouteoptions$ExtRouteOptions getOptions() {
    return options_;
  }
  
  // optional Summary summary = 3;
  public static final int SUMMARY_FIELD_NUMBER = 3;
  Guidance$Summary summary_;
  /**
   * <code>optional Summary summary = 3;</code>
   */
  public final boolean hasSummary() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * <code>optional Summary summary = 3;</code>
   */
  public final Guidance$Summary getSummary() {
    return summary_;
  }
  
  // repeated GNode node = 4;
  public static final int NODE_FIELD_NUMBER = 4;
  /**
   * Same list pattern as location_. writeTo writes each element under field number 4, one entry
   * per element, in list order.
   */
  List<Guidance$GNode> node_;
  /**
   * <code>repeated GNode node = 4;</code>
   */
  public final List<Guidance$GNode> getNodeList() {
    return node_;
  }
  /**
   * <code>repeated GNode node = 4;</code>
   */
  public final List<? extends Guidance$GNodeOrBuilder> 
      getNodeOrBuilderList() {
    return node_;
  }
  /**
   * <code>repeated GNode node = 4;</code>
   */
  public final int getNodeCount() {
    return node_.size();
  }
  /**
   * <code>repeated GNode node = 4;</code>
   */
  public final Guidance$GNode getNode(int index) {
    return node_.get(index);
  }
  /**
   * <code>repeated GNode node = 4;</code>
   */
  public final Guidance$GNodeOrBuilder getNodeOrBuilder(
      int index) {
    return node_.get(index);
  }
  
  // repeated GLink link = 5;
  public static final int LINK_FIELD_NUMBER = 5;
  /**
   * Same list pattern again, written under field number 5 after every node entry.
   */
  List<Guidance$GLink> link_;
  /**
   * <code>repeated GLink link = 5;</code>
   */
  public final List<Guidance$GLink> getLinkList() {
    return link_;
  }
  /**
   * <code>repeated GLink link = 5;</code>
   */
  public final List<? extends Guidance$GLinkOrBuilder> 
      getLinkOrBuilderList() {
    return link_;
  }
  /**
   * <code>repeated GLink link = 5;</code>
   */
  public final int getLinkCount() {
    return link_.size();
  }
  /**
   * <code>repeated GLink link = 5;</code>
   */
  public final Guidance$GLink getLink(int index) {
    return link_.get(index);
  }
  /**
   * <code>repeated GLink link = 5;</code>
   */
  public final Guidance$GLinkOrBuilder getLinkOrBuilder(
      int index) {
    return link_.get(index);
  }
  
  // optional string shape = 6;
  public static final int SHAPE_FIELD_NUMBER = 6;
  /**
   * String-or-ByteString holder like the others. Its presence bit is 0x4 even though it is field
   * 6.
   */
  java.lang.Object shape_;
  /**
   * <code>optional string shape = 6;</code>
   */
  public final boolean hasShape() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  /**
   * <code>optional string shape = 6;</code>
   */
  public final java.lang.String getShape() {
    // A stored String is returned directly. Otherwise the ByteString is converted, and shape_ is
    // overwritten with the String only when Internal.a(bs) is true; if not, each later call
    // converts the bytes again.
    java.lang.Object ref = shape_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        shape_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string shape = 6;</code>
   */
  private com.google.protobuf.ByteString getShapeBytes() {
    // Caches the ByteString made from a stored String, so the back-to-back calls from
    // getSerializedSize and writeTo build it once.
    java.lang.Object ref = shape_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a(
              (java.lang.String) ref);
      shape_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // repeated GRoad road = 8;
  public static final int ROAD_FIELD_NUMBER = 8;
  /**
   * Road records are written under field number 8, after the shape string (field 6), which keeps
   * the output in ascending field order.
   */
  List<Guidance$GRoad> road_;
  /**
   * <code>repeated GRoad road = 8;</code>
   */
  public final List<Guidance$GRoad> getRoadList() {
    return road_;
  }
  /**
   * <code>repeated GRoad road = 8;</code>
   */
  public final List<? extends Guidance$GRoadOrBuilder> 
      getRoadOrBuilderList() {
    return road_;
  }
  /**
   * <code>repeated GRoad road = 8;</code>
   */
  public final int getRoadCount() {
    return road_.size();
  }
  /**
   * <code>repeated GRoad road = 8;</code>
   */
  public final Guidance$GRoad getRoad(int index) {
    return road_.get(index);
  }
  /**
   * <code>repeated GRoad road = 8;</code>
   */
  public final Guidance$GRoadOrBuilder getRoadOrBuilder(
      int index) {
    return road_.get(index);
  }
  
  // optional int32 routeLinkCount = 9;
  public static final int ROUTELINKCOUNT_FIELD_NUMBER = 9;
  /**
   * Defaults to 0. writeTo emits it only when bit 0x8 is set, so an explicitly flagged 0 is
   * written and any value without the bit is not.
   */
  int routeLinkCount_;
  /**
   * <code>optional int32 routeLinkCount = 9;</code>
   */
  public final boolean hasRouteLinkCount() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * <code>optional int32 routeLinkCount = 9;</code>
   */
  public final int getRouteLinkCount() {
    return routeLinkCount_;
  }
  
  // optional RouteSelection routeSelection = 10;
  public static final int ROUTESELECTION_FIELD_NUMBER = 10;
  /**
   * Flagged by bit 0x10 and written as field 10. While unset, getRouteSelection returns
   * RouteSelection's default, not null.
   */
  Guidance$RouteSelection routeSelection_;
  /**
   * <code>optional RouteSelection routeSelection = 10;</code>
   */
  public final boolean hasRouteSelection() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  /**
   * <code>optional RouteSelection routeSelection = 10;</code>
   */
  public final Guidance$RouteSelection getRouteSelection() {
    return routeSelection_;
  }
  
  // optional ConditionsAhead conditionsAhead = 11;
  public static final int CONDITIONSAHEAD_FIELD_NUMBER = 11;
  /**
   * Flagged by bit 0x20 and written as field 11. While unset, the getter returns ConditionsAhead's
   * default.
   */
  Conditionsahead$ConditionsAhead conditionsAhead_;
  /**
   * <code>optional ConditionsAhead conditionsAhead = 11;</code>
   */
  public final boolean hasConditionsAhead() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }
  /**
   * <code>optional ConditionsAhead conditionsAhead = 11;</code>
   */
  public final Conditionsahead$ConditionsAhead getConditionsAhead() {
    return conditionsAhead_;
  }
  
  // optional ResultInfo resultInfo = 12;
  public static final int RESULTINFO_FIELD_NUMBER = 12;
  /**
   * Flagged by bit 0x40 and written as field 12. While unset, the getter returns ResultInfo's
   * default.
   */
  Resultinfo$ResultInfo resultInfo_;
  /**
   * <code>optional ResultInfo resultInfo = 12;</code>
   */
  public final boolean hasResultInfo() {
    return ((bitField0_ & 0x00000040) == 0x00000040);
  }
  /**
   * <code>optional ResultInfo resultInfo = 12;</code>
   */
  public final Resultinfo$ResultInfo getResultInfo() {
    return resultInfo_;
  }
  
  // optional string generalizedShape = 13;
  public static final int GENERALIZEDSHAPE_FIELD_NUMBER = 13;
  /**
   * String-or-ByteString holder under bit 0x80, read and cached the same way as shape_.
   */
  java.lang.Object generalizedShape_;
  /**
   * <code>optional string generalizedShape = 13;</code>
   */
  public final boolean hasGeneralizedShape() {
    return ((bitField0_ & 0x00000080) == 0x00000080);
  }
  /**
   * <code>optional string generalizedShape = 13;</code>
   */
  public final java.lang.String getGeneralizedShape() {
    java.lang.Object ref = generalizedShape_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        generalizedShape_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string generalizedShape = 13;</code>
   */
  private com.google.protobuf.ByteString getGeneralizedShapeBytes() {
    java.lang.Object ref = generalizedShape_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a(
              (java.lang.String) ref);
      generalizedShape_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  // optional string sessionId = 14;
  public static final int SESSIONID_FIELD_NUMBER = 14;
  /**
   * Uses 0x100, the highest presence bit in this message, and follows the same
   * String-or-ByteString caching as the other strings.
   */
  java.lang.Object sessionId_;
  /**
   * <code>optional string sessionId = 14;</code>
   *
   * <pre>
   * Session identifier.
   * </pre>
   */
  public final boolean hasSessionId() {
    return ((bitField0_ & 0x00000100) == 0x00000100);
  }
  /**
   * <code>optional string sessionId = 14;</code>
   *
   * <pre>
   * Session identifier.
   * </pre>
   */
  public final java.lang.String getSessionId() {
    java.lang.Object ref = sessionId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.a();
      if (com.google.protobuf.Internal.a(bs)) {
        sessionId_ = s;
      }
      return s;
    }
  }
  /**
   * <code>optional string sessionId = 14;</code>
   *
   * <pre>
   * Session identifier.
   * </pre>
   */
  private com.google.protobuf.ByteString getSessionIdBytes() {
    java.lang.Object ref = sessionId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.a(
              (java.lang.String) ref);
      sessionId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }
  
  /**
   * Gives every field a non-null start: shared empty lists, empty strings, 0, and each nested
   * type's default instance. Collections.emptyList() rejects add, so code that fills a list must
   * first replace the field with a mutable list.
   */
  private void initFields() {
    location_ = java.util.Collections.emptyList();
    options_ = Extrouteoptions$ExtRouteOptions.getDefaultInstance();
    summary_ = Guidance$Summary.getDefaultInstance();
    node_ = java.util.Collections.emptyList();
    link_ = java.util.Collections.emptyList();
    shape_ = "";
    road_ = java.util.Collections.emptyList();
    routeLinkCount_ = 0;
    routeSelection_ = Guidance$RouteSelection.getDefaultInstance();
    conditionsAhead_ = Conditionsahead$ConditionsAhead.getDefaultInstance();
    resultInfo_ = Resultinfo$ResultInfo.getDefaultInstance();
    generalizedShape_ = "";
    sessionId_ = "";
  }
  /**
   * -1 means not yet checked. No required field is tested, so the first call stores 1 and every
   * call returns true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Called first so memoizedSerializedSize is set before writing starts; the returned value is
    // discarded.
    getSerializedSize();
    // Repeated fields take no presence test. They write one entry per element in list order, and
    // an empty list writes nothing.
    for (int i = 0; i < location_.size(); i++) {
      output.a(1, location_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(2, options_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(3, summary_);
    }
    for (int i = 0; i < node_.size(); i++) {
      output.a(4, node_.get(i));
    }
    for (int i = 0; i < link_.size(); i++) {
      output.a(5, link_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(6, getShapeBytes());
    }
    for (int i = 0; i < road_.size(); i++) {
      output.a(8, road_.get(i));
    }
    // The int field is written with output.b and sized with CodedOutputStream.f, unlike the
    // message and string fields; keep the two calls paired if its type changes.
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.b(9, routeLinkCount_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(10, routeSelection_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.a(11, conditionsAhead_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      output.a(12, resultInfo_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      output.a(13, getGeneralizedShapeBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      output.a(14, getSessionIdBytes());
    }
  }
  
  /**
   * -1 marks the size as not computed. The first result is stored and returned on every later call
   * without reading the fields again.
   */
  private int memoizedSerializedSize = -1;
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    // Mirrors writeTo test for test. For example, with two locations, bit 0x1 set and nothing
    // else, the size is the two field-1 entries plus the one field-2 entry.
    size = 0;
    for (int i = 0; i < location_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(1, location_.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += com.google.protobuf.CodedOutputStream
        .b(2, options_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += com.google.protobuf.CodedOutputStream
        .b(3, summary_);
    }
    for (int i = 0; i < node_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(4, node_.get(i));
    }
    for (int i = 0; i < link_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(5, link_.get(i));
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += com.google.protobuf.CodedOutputStream
        .b(6, getShapeBytes());
    }
    for (int i = 0; i < road_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .b(8, road_.get(i));
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += com.google.protobuf.CodedOutputStream
        .f(9, routeLinkCount_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += com.google.protobuf.CodedOutputStream
        .b(10, routeSelection_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += com.google.protobuf.CodedOutputStream
        .b(11, conditionsAhead_);
    }
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      size += com.google.protobuf.CodedOutputStream
        .b(12, resultInfo_);
    }
    if (((bitField0_ & 0x00000080) == 0x00000080)) {
      size += com.google.protobuf.CodedOutputStream
        .b(13, getGeneralizedShapeBytes());
    }
    if (((bitField0_ & 0x00000100) == 0x00000100)) {
      size += com.google.protobuf.CodedOutputStream
        .b(14, getSessionIdBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  private static final long serialVersionUID = 0L;
  @java.lang.Override
  protected final java.lang.Object writeReplace()
      throws java.io.ObjectStreamException {
    // Hands the choice of the Java serialization replacement object to GeneratedMessageLite.
    return super.writeReplace();
  }
  
  public static Guidance$GuidanceResult parseFrom(
      com.google.protobuf.ByteString data) {
    // Each overload merges the input into a fresh builder and returns buildParsed's message.
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(byte[] data) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(data, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(java.io.InputStream input) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(input, extensionRegistry))
             .buildParsed();
  }
  public static Guidance$GuidanceResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Returns null when mergeDelimitedFrom reports false, so a caller looping over delimited
    // records should stop on null.
    Guidance$GuidanceResult$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Guidance$GuidanceResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    Guidance$GuidanceResult$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return builder.buildParsed();
    } else {
      return null;
    }
  }
  public static Guidance$GuidanceResult parseFrom(
      com.google.protobuf.CodedInputStream input) {
    return ((Guidance$GuidanceResult$Builder) newBuilder().mergeFrom(input)).buildParsed();
  }
  public static Guidance$GuidanceResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
    return newBuilder().mergeFrom(input, extensionRegistry)
             .buildParsed();
  }
  
  public static Guidance$GuidanceResult$Builder newBuilder() { return Guidance$GuidanceResult$Builder.create(); }
  public final Guidance$GuidanceResult$Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from a fresh builder and merges prototype into it; toBuilder passes this.
   */
  public static Guidance$GuidanceResult$Builder newBuilder(Guidance$GuidanceResult prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public final Guidance$GuidanceResult$Builder toBuilder() { return newBuilder(this); }
  
  
  static {
    // The no-init constructor followed by initFields gives the shared instance empty lists, empty
    // strings and nested defaults instead of nulls.
    defaultInstance = new Guidance$GuidanceResult(true);
    defaultInstance.initFields();
  }
}
