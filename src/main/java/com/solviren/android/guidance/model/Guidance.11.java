package com.solviren.android.guidance.model;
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
import java.util.List;

/**
 * Holder for the guidance message types. Each nested message keeps its optional scalar and
 * sub-message fields behind presence bits in bitField0_, so "has" reflects the bit, not whether
 * the stored value differs from its default.
 */
public final class Guidance {
  public interface GRoadOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasName();
    String getName();
    ByteString
        getNameBytes();

    boolean hasStdName();
    String getStdName();
    ByteString
        getStdNameBytes();

    boolean hasSign();
    RoadSign getSign();
  }
  /**
   * Message holding a computed route: locations, nodes, links and roads as repeated fields, plus
   * optional options, summary, shapes, selection, conditions, result info and a session id.
   */
  public static final class GuidanceResult extends
      GeneratedMessageLite<
          GuidanceResult, GuidanceResult.Builder> implements
      GuidanceResultOrBuilder {
    // Presence bits of the optional fields
    private int bitField0_;
    private Internal.ProtobufList<Routelocation.RouteLocation> location_ = emptyProtobufList();
    public List<Routelocation.RouteLocation> getLocationList() {
      return location_;
    }
    public List<? extends Routelocation.RouteLocationOrBuilder>
        getLocationOrBuilderList() {
      return location_;
    }
    public int getLocationCount() {
      return location_.size();
    }
    public Routelocation.RouteLocation getLocation(int index) {
      return location_.get(index);
    }
    public Routelocation.RouteLocationOrBuilder getLocationOrBuilder(
        int index) {
      return location_.get(index);
    }

    /**
     * The builder is built before storing, so later edits to the builder do not affect the stored
     * element. An index outside the list makes set throw.
     */
    private void setLocation(
        int index, Routelocation.RouteLocation.Builder builderForValue) {
      ensureLocationIsMutable();
      location_.set(index, builderForValue.build());
    }
    private void addLocation(
        int index, Routelocation.RouteLocation value) {
      // Null elements are rejected up front because repeated fields cannot hold null. The same
      // rule applies to addNode and addLink.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLocationIsMutable();
      location_.add(index, value);
    }
    private void addLocation(
        Routelocation.RouteLocation.Builder builderForValue) {
      ensureLocationIsMutable();
      location_.add(builderForValue.build());
    }

    private Extrouteoptions.ExtRouteOptions options_;
    public boolean hasOptions() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Extrouteoptions.ExtRouteOptions getOptions() {
      // Returns the default ExtRouteOptions when unset, never null. Check hasOptions() to tell
      // "absent" from "present but empty".
      return options_ == null ? Extrouteoptions.ExtRouteOptions.getDefaultInstance() : options_;
    }
    private void setOptions(
        Extrouteoptions.ExtRouteOptions.Builder builderForValue) {
      options_ = builderForValue.build();
      bitField0_ |= 0x00000001;
    }

    private Summary summary_;
    public boolean hasSummary() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public Summary getSummary() {
      return summary_ == null ? Summary.getDefaultInstance() : summary_;
    }
    /**
     * Null is rejected before any state changes, so a failed call leaves summary_ and its bit
     * unchanged.
     */
    private void setSummary(Summary value) {
      if (value == null) {
        throw new NullPointerException();
      }
      summary_ = value;
      bitField0_ |= 0x00000002;
    }
    private void setSummary(
        Summary.Builder builderForValue) {
      summary_ = builderForValue.build();
      bitField0_ |= 0x00000002;
    }

    private Internal.ProtobufList<GNode> node_ = emptyProtobufList();
    public List<GNode> getNodeList() {
      return node_;
    }
    public List<? extends GNodeOrBuilder>
        getNodeOrBuilderList() {
      return node_;
    }
    public int getNodeCount() {
      return node_.size();
    }
    public GNode getNode(int index) {
      return node_.get(index);
    }
    public GNodeOrBuilder getNodeOrBuilder(
        int index) {
      return node_.get(index);
    }

    private void setNode(
        int index, GNode.Builder builderForValue) {
      ensureNodeIsMutable();
      node_.set(index, builderForValue.build());
    }
    private void addNode(
        int index, GNode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureNodeIsMutable();
      node_.add(index, value);
    }
    private void addNode(
        GNode.Builder builderForValue) {
      ensureNodeIsMutable();
      node_.add(builderForValue.build());
    }

    private Internal.ProtobufList<GLink> link_ = emptyProtobufList();
    public List<GLink> getLinkList() {
      return link_;
    }
    public List<? extends GLinkOrBuilder>
        getLinkOrBuilderList() {
      return link_;
    }
    public int getLinkCount() {
      return link_.size();
    }
    public GLink getLink(int index) {
      return link_.get(index);
    }
    public GLinkOrBuilder getLinkOrBuilder(
        int index) {
      return link_.get(index);
    }

    private void setLink(
        int index, GLink.Builder builderForValue) {
      ensureLinkIsMutable();
      link_.set(index, builderForValue.build());
    }
    private void addLink(
        int index, GLink value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureLinkIsMutable();
      link_.add(index, value);
    }
    private void addLink(
        GLink.Builder builderForValue) {
      ensureLinkIsMutable();
      link_.add(builderForValue.build());
    }

    /**
     * String fields default to "" while their bit is clear. getShape() therefore never returns
     * null, but "" alone does not prove absence.
     */
    private String shape_ = "";
    public boolean hasShape() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getShape() {
      return shape_;
    }
    public ByteString
        getShapeBytes() {
      return ByteString.a(shape_);
    }

    private Internal.ProtobufList<GRoad> road_ = emptyProtobufList();
    @Override
    public List<GRoad> getRoadList() {
      return road_;
    }
    public List<? extends GRoadOrBuilder>
        getRoadOrBuilderList() {
      return road_;
    }
    @Override
    public int getRoadCount() {
      return road_.size();
    }
    @Override
    public GRoad getRoad(int index) {
      return road_.get(index);
    }
    public GRoadOrBuilder getRoadOrBuilder(
        int index) {
      return road_.get(index);
    }

    private void setRoad(
        int index, GRoad.Builder builderForValue) {
      ensureRoadIsMutable();
      road_.set(index, builderForValue.build());
    }
    private void addRoad(
        int index, GRoad value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureRoadIsMutable();
      road_.add(index, value);
    }
    private void addRoad(
        GRoad.Builder builderForValue) {
      ensureRoadIsMutable();
      road_.add(builderForValue.build());
    }

    private int routeLinkCount_;
    public boolean hasRouteLinkCount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getRouteLinkCount() {
      return routeLinkCount_;
    }

    private RouteSelection routeSelection_;
    public boolean hasRouteSelection() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public RouteSelection getRouteSelection() {
      return routeSelection_ == null ? RouteSelection.getDefaultInstance() : routeSelection_;
    }
    private void setRouteSelection(
        RouteSelection.Builder builderForValue) {
      routeSelection_ = builderForValue.build();
      bitField0_ |= 0x00000010;
    }

    private Conditionsahead.ConditionsAhead conditionsAhead_;
    public boolean hasConditionsAhead() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Conditionsahead.ConditionsAhead getConditionsAhead() {
      return conditionsAhead_ == null ? Conditionsahead.ConditionsAhead.getDefaultInstance() : conditionsAhead_;
    }
    private void setConditionsAhead(Conditionsahead.ConditionsAhead.Builder builderForValue) {
      conditionsAhead_ = builderForValue.build();
      bitField0_ |= 0x00000020;
    }

    private Resultinfo.ResultInfo resultInfo_;
    public boolean hasResultInfo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public Resultinfo.ResultInfo getResultInfo() {
      return resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : resultInfo_;
    }
    private void setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
      resultInfo_ = builderForValue.build();
      bitField0_ |= 0x00000040;
    }

    private String generalizedShape_ = "";
    public boolean hasGeneralizedShape() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getGeneralizedShape() {
      return generalizedShape_;
    }
    public ByteString
        getGeneralizedShapeBytes() {
      return ByteString.a(generalizedShape_);
    }

    private String sessionId_ = "";
    public boolean hasSessionId() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getSessionId() {
      return sessionId_;
    }
    public ByteString
        getSessionIdBytes() {
      return ByteString.a(sessionId_);
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fields are written in ascending field number, with unknown fields appended last. Field 7
      // is never written. Repeated fields write one entry per element, so an empty list writes
      // nothing.
      for (int i = 0; i < location_.size(); i++) {
        output.a(1, location_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(2, getOptions());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(3, getSummary());
      }
      for (int i = 0; i < node_.size(); i++) {
        output.a(4, node_.get(i));
      }
      for (int i = 0; i < link_.size(); i++) {
        output.a(5, link_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(6, getShape());
      }
      for (int i = 0; i < road_.size(); i++) {
        output.a(8, road_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // routeLinkCount_ is written only when its bit is set, even if it holds 0. A value that is
        // present and zero therefore still round-trips as present.
        output.f(9, routeLinkCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(10, getRouteSelection());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(11, getConditionsAhead());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(12, getResultInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(13, getGeneralizedShape());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(14, getSessionId());
      }
      unknownFields.a(output);
    }

    @Override
    public int getSerializedSize() {
      // The size is cached after the first call, with -1 meaning not yet computed. The message
      // must not change after this point or the cached size becomes stale.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < location_.size(); i++) {
        size += CodedOutputStream
          .b(1, location_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .b(2, getOptions());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .b(3, getSummary());
      }
      for (int i = 0; i < node_.size(); i++) {
        size += CodedOutputStream
          .b(4, node_.get(i));
      }
      for (int i = 0; i < link_.size(); i++) {
        size += CodedOutputStream
          .b(5, link_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .b(6, getShape());
      }
      for (int i = 0; i < road_.size(); i++) {
        size += CodedOutputStream
          .b(8, road_.get(i));
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .k(9, routeLinkCount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .b(10, getRouteSelection());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .b(11, getConditionsAhead());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .b(12, getResultInfo());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .b(13, getGeneralizedShape());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .b(14, getSessionId());
      }
      size += unknownFields.b();
      memoizedSerializedSize = size;
      return size;
    }

    public static GuidanceResult parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GuidanceResult parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GuidanceResult parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GuidanceResult parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GuidanceResult parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder and merges the prototype in, so only the prototype's set fields
     * carry over.
     */
    public static Builder newBuilder(GuidanceResult prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GuidanceResult();
        }
        // Returns the non-null default instance as the "initialized" answer. No field of this
        // message is checked for presence.
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Freezes the four repeated lists so the message can be shared. Any later mutator must go
        // through an ensure...IsMutable call first.
        case MAKE_IMMUTABLE: {
          location_.g();
          node_.g();
          link_.g();
          road_.g();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          GuidanceResult other = (GuidanceResult) arg1;
          location_= visitor.a(location_, other.location_);
          options_ = visitor.a(options_, other.options_);
          summary_ = visitor.a(summary_, other.summary_);
          node_= visitor.a(node_, other.node_);
          link_= visitor.a(link_, other.link_);
          shape_ = visitor.a(
              hasShape(), shape_,
              other.hasShape(), other.shape_);
          road_= visitor.a(road_, other.road_);
          routeLinkCount_ = visitor.a(
              hasRouteLinkCount(), routeLinkCount_,
              other.hasRouteLinkCount(), other.routeLinkCount_);
          routeSelection_ = visitor.a(routeSelection_, other.routeSelection_);
          conditionsAhead_ = visitor.a(conditionsAhead_, other.conditionsAhead_);
          resultInfo_ = visitor.a(resultInfo_, other.resultInfo_);
          generalizedShape_ = visitor.a(
              hasGeneralizedShape(), generalizedShape_,
              other.hasGeneralizedShape(), other.generalizedShape_);
          sessionId_ = visitor.a(
              hasSessionId(), sessionId_,
              other.hasSessionId(), other.sessionId_);
          // Only a merge ORs in the other message's presence bits. Other visitors leave bitField0_
          // as it is, so the fields already copied above keep this message's presence state.
          if (visitor == MergeFromVisitor.a) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.t();
              switch (tag) {
                // Tag 0 marks the end of input. Unknown tags are kept in unknownFields. A false
                // return from parseUnknownField, for example on an end-group tag, also stops the
                // loop.
                case 0:
                  done = true;
                  break;
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  // Repeated fields start as the shared immutable empty list. The first element
                  // parsed forces a mutable copy, so the default instance is never changed. The
                  // same pattern applies to node_, link_ and road_.
                  if (!location_.h()) {
                    location_ = mutableCopy(location_);
                  }
                  location_.add(
                      input.a(Routelocation.RouteLocation.parser(), extensionRegistry));
                  break;
                }
                case 18: {
                  // A second occurrence of an already present message field is merged into the
                  // earlier value, not allowed to replace it. The old value is kept in a builder,
                  // the new one is merged on top, and buildPartial skips any required-field check.
                  Extrouteoptions.ExtRouteOptions.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    subBuilder = options_.toBuilder();
                  }
                  options_ = input.a(Extrouteoptions.ExtRouteOptions.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(options_);
                    options_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000001;
                  break;
                }
                case 26: {
                  Summary.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    subBuilder = summary_.toBuilder();
                  }
                  summary_ = input.a(Summary.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(summary_);
                    summary_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 34: {
                  if (!node_.h()) {
                    node_ = mutableCopy(node_);
                  }
                  node_.add(
                      input.a(GNode.parser(), extensionRegistry));
                  break;
                }
                case 42: {
                  if (!link_.h()) {
                    link_ = mutableCopy(link_);
                  }
                  link_.add(
                      input.a(GLink.parser(), extensionRegistry));
                  break;
                }
                case 50: {
                  String s = input.s();
                  // The presence bit is set only after input.s() returns, so a read that throws
                  // leaves shape_ and its bit unchanged. Later occurrences of the tag overwrite
                  // earlier ones.
                  bitField0_ |= 0x00000004;
                  shape_ = s;
                  break;
                }
                case 66: {
                  if (!road_.h()) {
                    road_ = mutableCopy(road_);
                  }
                  road_.add(
                      input.a(GRoad.parser(), extensionRegistry));
                  break;
                }
                case 72: {
                  // Field 9 is a varint. Its bit is set before the read, unlike the string fields,
                  // so a failed read can leave the bit set while routeLinkCount_ still holds its
                  // old value.
                  bitField0_ |= 0x00000008;
                  routeLinkCount_ = input.u();
                  break;
                }
                case 82: {
                  RouteSelection.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    subBuilder = routeSelection_.toBuilder();
                  }
                  routeSelection_ = input.a(RouteSelection.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(routeSelection_);
                    routeSelection_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000010;
                  break;
                }
                case 90: {
                  Conditionsahead.ConditionsAhead.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000020) == 0x00000020)) {
                    subBuilder = conditionsAhead_.toBuilder();
                  }
                  conditionsAhead_ = input.a(Conditionsahead.ConditionsAhead.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(conditionsAhead_);
                    conditionsAhead_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000020;
                  break;
                }
                case 98: {
                  Resultinfo.ResultInfo.Builder subBuilder = null;
                  if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    subBuilder = resultInfo_.toBuilder();
                  }
                  resultInfo_ = input.a(Resultinfo.ResultInfo.parser(), extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(resultInfo_);
                    resultInfo_ = subBuilder.buildPartial();
                  }
                  bitField0_ |= 0x00000040;
                  break;
                }
                case 106: {
                  String s = input.s();
                  bitField0_ |= 0x00000080;
                  generalizedShape_ = s;
                  break;
                }
                case 114: {
                  String s = input.s();
                  bitField0_ |= 0x00000100;
                  sessionId_ = s;
                  break;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            // Any parse failure surfaces as a RuntimeException that wraps an
            // InvalidProtocolBufferException tied to this partly filled message. Plain
            // IOExceptions are converted the same way, so callers see one failure type.
            throw new RuntimeException(e.a(this));
          } catch (IOException e) {
            throw new RuntimeException(
                new InvalidProtocolBufferException(
                    e.getMessage()).a(this));
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null
          // also sees a fully built parser.
          if (PARSER == null) {    synchronized (GuidanceResult.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * The shared, empty, immutable instance. It is used for parsing, as the fallback for absent
     * sub-messages, and as the IS_INITIALIZED answer.
     */
    private static final GuidanceResult DEFAULT_INSTANCE =
        new GuidanceResult();

    private static volatile Parser<GuidanceResult> PARSER;
  }

}
