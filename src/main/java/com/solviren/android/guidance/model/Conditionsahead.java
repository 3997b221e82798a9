/*
 * Defines two protocol buffer lite message types, ConditionsAhead and CongestionInfo, plus a
 * Severity enum. Each message keeps its fields in private members and uses a bit mask to record
 * which optional scalars were set. Callers read through public getters, while changes go only
 * through each nested Builder, which calls copyOnWrite and then the message's private setters.
 * writeTo and getSerializedSize walk the fields in field-number order and emit only set optionals
 * plus every list element. Parsing runs through the MERGE_FROM_STREAM loop in dynamicMethod, which
 * matches wire tags to fields and nests CongestionInfo and Traffic.Incident messages by value.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

/**
 * Stateless holder that only nests the message, builder and interface types; its private
 * constructor keeps it from being instantiated.
 */
public final class Conditionsahead {
  private Conditionsahead() {}
  /**
   * Has an empty body, so the registry passed in is left unchanged, and the parse overloads that
   * accept a registry work whether or not this is called first.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view implemented by both ConditionsAhead and its Builder, so code that only reads
   * fields can accept either. For each optional scalar, the has method reports presence, while the
   * get method returns 0, 0F or the empty string when the field is absent.
   */
  public interface ConditionsAheadOrBuilder extends
      // @@protoc_insertion_point(interface_extends:ConditionsAhead)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    boolean hasCurrentConditionsTime();
    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    int getCurrentConditionsTime();

    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    boolean hasDelayFromFreeFlow();
    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    int getDelayFromFreeFlow();

    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    boolean hasDelayFromExpected();
    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    int getDelayFromExpected();

    /**
     * <code>optional float length = 4;</code>
     */
    boolean hasLength();
    /**
     * <code>optional float length = 4;</code>
     */
    float getLength();

    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    java.util.List<CongestionInfo> 
        getCongestionInfoList();
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    CongestionInfo getCongestionInfo(int index);
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    int getCongestionInfoCount();

    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    java.util.List<Traffic.Incident> 
        getImpactingIncidentList();
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    Traffic.Incident getImpactingIncident(int index);
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    int getImpactingIncidentCount();

    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    boolean hasNextCheckInterval();
    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    int getNextCheckInterval();

    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    boolean hasTrafficImpact();
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    String getTrafficImpact();
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    com.google.protobuf.ByteString
        getTrafficImpactBytes();

    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    boolean hasStatusCode();
    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    int getStatusCode();

    /**
     * <code>repeated string message = 10;</code>
     */
    java.util.List<String>
        getMessageList();
    /**
     * <code>repeated string message = 10;</code>
     */
    int getMessageCount();
    /**
     * <code>repeated string message = 10;</code>
     */
    String getMessage(int index);
    /**
     * <code>repeated string message = 10;</code>
     */
    com.google.protobuf.ByteString
        getMessageBytes(int index);
  }
  /**
   * Protobuf type {@code ConditionsAhead}
   */
  public  static final class ConditionsAhead extends
      com.google.protobuf.GeneratedMessageLite<
          ConditionsAhead, ConditionsAhead.Builder> implements
      // @@protoc_insertion_point(message_implements:ConditionsAhead)
      ConditionsAheadOrBuilder {
    /**
     * Starts every list as the shared empty protobuf list and trafficImpact as an empty string, so
     * getters never return null; the first add on a list swaps in a mutable copy through the
     * matching ensure method.
     */
    private ConditionsAhead() {
      congestionInfo_ = emptyProtobufList();
      impactingIncident_ = emptyProtobufList();
      trafficImpact_ = "";
      message_ = emptyProtobufList();
    }
    /**
     * Presence bits for the seven optional scalars: 0x01 currentConditionsTime, 0x02
     * delayFromFreeFlow, 0x04 delayFromExpected, 0x08 length, 0x10 nextCheckInterval, 0x20
     * trafficImpact, 0x40 statusCode. Repeated fields take no bit; for them a non-empty list is
     * what gets written. For example, 0x21 means only currentConditionsTime and trafficImpact are
     * written.
     */
    private int bitField0_;
    /**
     * Field numbers become the tag number on the wire and must agree with the numbers used in
     * writeTo, getSerializedSize and the tag cases of MERGE_FROM_STREAM.
     */
    public static final int CURRENTCONDITIONSTIME_FIELD_NUMBER = 1;
    private int currentConditionsTime_;
    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    public boolean hasCurrentConditionsTime() {
      // Tests bit 0x01 instead of comparing the value to zero, so an explicitly set 0 still counts
      // as present and is serialized.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    public int getCurrentConditionsTime() {
      // Returns 0 when the field was never set; hasCurrentConditionsTime tells that apart from a
      // real 0.
      return currentConditionsTime_;
    }
    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    private void setCurrentConditionsTime(int value) {
      // Setting the bit marks the field for output by writeTo even when value is 0.
      bitField0_ |= 0x00000001;
      currentConditionsTime_ = value;
    }
    /**
     * <code>optional int32 currentConditionsTime = 1;</code>
     */
    private void clearCurrentConditionsTime() {
      // Masks off only this field's bit (0x21 becomes 0x20), leaving other presence flags as they
      // were, then resets the value so the getter reads 0 again.
      bitField0_ = (bitField0_ & ~0x00000001);
      currentConditionsTime_ = 0;
    }

    public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 2;
    private int delayFromFreeFlow_;
    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    public boolean hasDelayFromFreeFlow() {
      // Bit 0x02 guards delayFromFreeFlow; a set 0 is still written.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    public int getDelayFromFreeFlow() {
      return delayFromFreeFlow_;
    }
    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    private void setDelayFromFreeFlow(int value) {
      // Any int is accepted, negative values included.
      bitField0_ |= 0x00000002;
      delayFromFreeFlow_ = value;
    }
    /**
     * <code>optional int32 delayFromFreeFlow = 2;</code>
     */
    private void clearDelayFromFreeFlow() {
      // Clears bit 0x02 only; 0x07 becomes 0x05.
      bitField0_ = (bitField0_ & ~0x00000002);
      delayFromFreeFlow_ = 0;
    }

    public static final int DELAYFROMEXPECTED_FIELD_NUMBER = 3;
    private int delayFromExpected_;
    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    public boolean hasDelayFromExpected() {
      // Bit 0x04 guards delayFromExpected.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    public int getDelayFromExpected() {
      return delayFromExpected_;
    }
    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    private void setDelayFromExpected(int value) {
      bitField0_ |= 0x00000004;
      delayFromExpected_ = value;
    }
    /**
     * <code>optional int32 delayFromExpected = 3;</code>
     */
    private void clearDelayFromExpected() {
      // Clears bit 0x04 so writeTo skips field 3.
      bitField0_ = (bitField0_ & ~0x00000004);
      delayFromExpected_ = 0;
    }

    public static final int LENGTH_FIELD_NUMBER = 4;
    private float length_;
    /**
     * <code>optional float length = 4;</code>
     */
    public boolean hasLength() {
      // Bit 0x08 guards length; once set, a value of 0F or NaN still counts as present.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional float length = 4;</code>
     */
    public float getLength() {
      return length_;
    }
    /**
     * <code>optional float length = 4;</code>
     */
    private void setLength(float value) {
      bitField0_ |= 0x00000008;
      // Stores the float as given; no range check is made.
      length_ = value;
    }
    /**
     * <code>optional float length = 4;</code>
     */
    private void clearLength() {
      bitField0_ = (bitField0_ & ~0x00000008);
      length_ = 0F;
    }

    public static final int CONGESTIONINFO_FIELD_NUMBER = 5;
    /**
     * Holds CongestionInfo elements in wire order. After MAKE_IMMUTABLE the list refuses changes,
     * so every private mutator first goes through ensureCongestionInfoIsMutable.
     */
    private com.google.protobuf.Internal.ProtobufList<CongestionInfo> congestionInfo_;
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    public java.util.List<CongestionInfo> getCongestionInfoList() {
      // Returns the internal list itself, not a copy; the Builder wraps it in an unmodifiable view
      // before handing it out.
      return congestionInfo_;
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    public java.util.List<? extends CongestionInfoOrBuilder> 
        getCongestionInfoOrBuilderList() {
      // The same list seen through the read-only interface type; no conversion is made.
      return congestionInfo_;
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    public int getCongestionInfoCount() {
      // Returns 0 for the initial empty list.
      return congestionInfo_.size();
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    public CongestionInfo getCongestionInfo(int index) {
      // The index must lie in 0 to getCongestionInfoCount() minus 1; anything else fails in the
      // list's get.
      return congestionInfo_.get(index);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    public CongestionInfoOrBuilder getCongestionInfoOrBuilder(
        int index) {
      return congestionInfo_.get(index);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void ensureCongestionInfoIsMutable() {
      // Copies only when the current list is frozen, such as the shared empty list or one frozen
      // by MAKE_IMMUTABLE; once a mutable copy exists, later calls do nothing.
      if (!congestionInfo_.isModifiable()) {
        congestionInfo_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(congestionInfo_);
       }
    }

    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void setCongestionInfo(
        int index, CongestionInfo value) {
      // Rejects null before touching the list, so a failed call leaves the list unchanged and no
      // null element can reach writeTo.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCongestionInfoIsMutable();
      // Replaces the element in place; the index must already exist, so this cannot grow the list.
      congestionInfo_.set(index, value);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void setCongestionInfo(
        int index, CongestionInfo.Builder builderForValue) {
      ensureCongestionInfoIsMutable();
      // Builds the element right away and stores the built message, not the builder.
      congestionInfo_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void addCongestionInfo(CongestionInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCongestionInfoIsMutable();
      // Appends at the end; elements are serialized in this order.
      congestionInfo_.add(value);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void addCongestionInfo(
        int index, CongestionInfo value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureCongestionInfoIsMutable();
      // Inserts at index and shifts later elements right; an index equal to the current count
      // appends.
      congestionInfo_.add(index, value);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void addCongestionInfo(
        CongestionInfo.Builder builderForValue) {
      ensureCongestionInfoIsMutable();
      // The builder is built before adding, so what is stored is a message.
      congestionInfo_.add(builderForValue.build());
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void addCongestionInfo(
        int index, CongestionInfo.Builder builderForValue) {
      ensureCongestionInfoIsMutable();
      congestionInfo_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void addAllCongestionInfo(
        Iterable<? extends CongestionInfo> values) {
      ensureCongestionInfoIsMutable();
      // The library helper appends the values in iteration order after the list has been made
      // mutable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, congestionInfo_);
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void clearCongestionInfo() {
      // Points back at the shared empty list instead of clearing in place, so a list shared with
      // an earlier frozen message is not emptied.
      congestionInfo_ = emptyProtobufList();
    }
    /**
     * <code>repeated .CongestionInfo congestionInfo = 5;</code>
     */
    private void removeCongestionInfo(int index) {
      ensureCongestionInfoIsMutable();
      // Removes one element and shifts later ones left; the index rules match getCongestionInfo.
      congestionInfo_.remove(index);
    }

    public static final int IMPACTINGINCIDENT_FIELD_NUMBER = 6;
    /**
     * Same layout and mutation rules as congestionInfo_, but for Traffic.Incident elements written
     * under field 6.
     */
    private com.google.protobuf.Internal.ProtobufList<Traffic.Incident> impactingIncident_;
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    public java.util.List<Traffic.Incident> getImpactingIncidentList() {
      // Returns the internal list without copying, like getCongestionInfoList.
      return impactingIncident_;
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    public java.util.List<? extends Traffic.IncidentOrBuilder> 
        getImpactingIncidentOrBuilderList() {
      return impactingIncident_;
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    public int getImpactingIncidentCount() {
      // Returns 0 when no incidents have been added or parsed.
      return impactingIncident_.size();
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    public Traffic.Incident getImpactingIncident(int index) {
      return impactingIncident_.get(index);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    public Traffic.IncidentOrBuilder getImpactingIncidentOrBuilder(
        int index) {
      return impactingIncident_.get(index);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void ensureImpactingIncidentIsMutable() {
      if (!impactingIncident_.isModifiable()) {
        // Copies a frozen list before its first change, as ensureCongestionInfoIsMutable does.
        impactingIncident_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(impactingIncident_);
       }
    }

    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void setImpactingIncident(
        int index, Traffic.Incident value) {
      // Null is refused before the list is made mutable, so a failed call changes nothing.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureImpactingIncidentIsMutable();
      impactingIncident_.set(index, value);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void setImpactingIncident(
        int index, Traffic.Incident.Builder builderForValue) {
      ensureImpactingIncidentIsMutable();
      impactingIncident_.set(index, builderForValue.build());
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void addImpactingIncident(Traffic.Incident value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureImpactingIncidentIsMutable();
      impactingIncident_.add(value);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void addImpactingIncident(
        int index, Traffic.Incident value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureImpactingIncidentIsMutable();
      // Inserts at index; an index equal to the count appends.
      impactingIncident_.add(index, value);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void addImpactingIncident(
        Traffic.Incident.Builder builderForValue) {
      ensureImpactingIncidentIsMutable();
      impactingIncident_.add(builderForValue.build());
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void addImpactingIncident(
        int index, Traffic.Incident.Builder builderForValue) {
      ensureImpactingIncidentIsMutable();
      impactingIncident_.add(index, builderForValue.build());
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void addAllImpactingIncident(
        Iterable<? extends Traffic.Incident> values) {
      ensureImpactingIncidentIsMutable();
      // Appends the values in iteration order once the list is mutable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, impactingIncident_);
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void clearImpactingIncident() {
      // Swaps in the shared empty list rather than clearing a list that may be shared.
      impactingIncident_ = emptyProtobufList();
    }
    /**
     * <code>repeated .Incident impactingIncident = 6;</code>
     */
    private void removeImpactingIncident(int index) {
      ensureImpactingIncidentIsMutable();
      impactingIncident_.remove(index);
    }

    public static final int NEXTCHECKINTERVAL_FIELD_NUMBER = 7;
    /**
     * Uses bit 0x10, the fifth presence bit, because the repeated fields 5 and 6 take none.
     */
    private int nextCheckInterval_;
    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    public boolean hasNextCheckInterval() {
      // Presence is tracked apart from the value, so a set 0 is still written.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    public int getNextCheckInterval() {
      return nextCheckInterval_;
    }
    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    private void setNextCheckInterval(int value) {
      bitField0_ |= 0x00000010;
      // Any int is stored, including negatives, with no range check.
      nextCheckInterval_ = value;
    }
    /**
     * <code>optional uint32 nextCheckInterval = 7;</code>
     */
    private void clearNextCheckInterval() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Clears bit 0x10 and resets the value to 0.
      nextCheckInterval_ = 0;
    }

    public static final int TRAFFICIMPACT_FIELD_NUMBER = 8;
    /**
     * Kept as a String; the Bytes accessors convert to and from UTF-8 on each call rather than
     * caching an encoded form.
     */
    private String trafficImpact_;
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    public boolean hasTrafficImpact() {
      // Bit 0x20 guards trafficImpact, so a set empty string is still written.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    public String getTrafficImpact() {
      // Returns the stored String, which is the empty string when the field was never set.
      return trafficImpact_;
    }
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    public com.google.protobuf.ByteString
        getTrafficImpactBytes() {
      // Encodes the string afresh on every call, so each call pays for the UTF-8 conversion.
      return com.google.protobuf.ByteString.copyFromUtf8(trafficImpact_);
    }
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    private void setTrafficImpact(
        String value) {
      // Null is refused before the bit is set, so a failed call leaves presence unchanged.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      trafficImpact_ = value;
    }
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    private void clearTrafficImpact() {
      bitField0_ = (bitField0_ & ~0x00000020);
      // Resets to the default instance's value, the empty string set in its constructor, not to
      // null.
      trafficImpact_ = getDefaultInstance().getTrafficImpact();
    }
    /**
     * <code>optional string trafficImpact = 8;</code>
     */
    private void setTrafficImpactBytes(
        com.google.protobuf.ByteString value) {
      // A null ByteString is refused before any state changes.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      // Decodes the bytes as UTF-8 and keeps only the resulting String.
      trafficImpact_ = value.toStringUtf8();
    }

    public static final int STATUSCODE_FIELD_NUMBER = 9;
    private int statusCode_;
    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    public boolean hasStatusCode() {
      // Bit 0x40 guards statusCode.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    public int getStatusCode() {
      return statusCode_;
    }
    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    private void setStatusCode(int value) {
      bitField0_ |= 0x00000040;
      // Any int is stored with no range check.
      statusCode_ = value;
    }
    /**
     * <code>optional uint32 statusCode = 9;</code>
     */
    private void clearStatusCode() {
      bitField0_ = (bitField0_ & ~0x00000040);
      // Clears bit 0x40 so field 9 is left out of the output.
      statusCode_ = 0;
    }

    public static final int MESSAGE_FIELD_NUMBER = 10;
    /**
     * Repeated strings, one element for each occurrence of tag 82 on the wire; no presence bit
     * applies.
     */
    private com.google.protobuf.Internal.ProtobufList<String> message_;
    /**
     * <code>repeated string message = 10;</code>
     */
    public java.util.List<String>
        getMessageList() {
      // Returns the internal list itself; the Builder wraps it before exposing it.
      return message_;
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    public int getMessageCount() {
      return message_.size();
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    public String getMessage(int index) {
      // The index must be in range for message_.get.
      return message_.get(index);
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    public com.google.protobuf.ByteString
        getMessageBytes(int index) {
      // Encodes only the selected element, each time this is called.
      return com.google.protobuf.ByteString.copyFromUtf8(message_.get(index));
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    private void ensureMessageIsMutable() {
      // Copies a frozen list before its first change.
      if (!message_.isModifiable()) {
        message_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(message_);
       }
    }

    /**
     * <code>repeated string message = 10;</code>
     */
    private void setMessage(
        int index, String value) {
      // Null is refused before the list is touched.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMessageIsMutable();
      message_.set(index, value);
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    private void addMessage(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureMessageIsMutable();
      // Appends at the end, so strings are written in insertion order.
      message_.add(value);
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    private void addAllMessage(
        Iterable<String> values) {
      ensureMessageIsMutable();
      // Appends every value in iteration order after the list is made mutable.
      com.google.protobuf.AbstractMessageLite.addAll(
          values, message_);
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    private void clearMessage() {
      // Replaces the list with the shared empty list instead of clearing in place.
      message_ = emptyProtobufList();
    }
    /**
     * <code>repeated string message = 10;</code>
     */
    private void addMessageBytes(
        com.google.protobuf.ByteString value) {
      // A null ByteString is refused before the list is made mutable.
      if (value == null) {
    throw new NullPointerException();
  }
  ensureMessageIsMutable();
      // Converts to a String here, so getMessage later returns the decoded text, not the original
      // bytes.
      message_.add(value.toStringUtf8());
    }

    /**
     * Writes set optional scalars and every list element in ascending field-number order, then any
     * unknown fields kept from parsing, so re-serializing a parsed message keeps data this type
     * does not recognize. The bytes written must match the count from getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, currentConditionsTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, delayFromExpected_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, length_);
      }
      // Each element becomes its own length-delimited field 5 entry; an empty list writes nothing.
      for (int i = 0; i < congestionInfo_.size(); i++) {
        output.writeMessage(5, congestionInfo_.get(i));
      }
      // Incidents follow the congestion entries, keeping field order 5 then 6.
      for (int i = 0; i < impactingIncident_.size(); i++) {
        output.writeMessage(6, impactingIncident_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(7, nextCheckInterval_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Writes through getTrafficImpact, which returns the stored string.
        output.writeString(8, getTrafficImpact());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(9, statusCode_);
      }
      // One tag per string, which matches the per-element tag byte counted in getSerializedSize.
      for (int i = 0; i < message_.size(); i++) {
        output.writeString(10, message_.get(i));
      }
      // Unknown fields go last, after all known fields.
      unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means it
     * has not been computed yet.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Later calls return the cached value, which stays correct only if the message does not
      // change after the first call.
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Each scalar term counts its tag byte plus the varint, e.g. currentConditionsTime 300
        // costs 1 plus 2, which is 3 bytes; a negative int32 costs 1 plus 10.
        size += CodedOutputStream.computeInt32Size(1, currentConditionsTime_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeInt32Size(2, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeInt32Size(3, delayFromExpected_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // A float always takes 4 bytes plus the tag byte, 5 bytes in all, whatever its value.
        size += CodedOutputStream.computeFloatSize(4, length_);
      }
      for (int i = 0; i < congestionInfo_.size(); i++) {
        // Counts each element's tag, its length prefix and its own serialized size, so nested
        // sizes get computed and cached along the way.
        size += CodedOutputStream.computeMessageSize(5, congestionInfo_.get(i));
      }
      for (int i = 0; i < impactingIncident_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(6, impactingIncident_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeInt32Size(7, nextCheckInterval_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // Counts the tag, the length prefix and the UTF-8 bytes, so "abc" costs 1 plus 1 plus 3,
        // which is 5 bytes.
        size += CodedOutputStream.computeStringSize(8, getTrafficImpact());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeInt32Size(9, statusCode_);
      }
      // Sums each string's length prefix and UTF-8 bytes with no tags. For the messages "ab" and
      // "xyz" that is 3 plus 4, so dataSize is 7.
      int dataSize = 0;
      for (int i = 0; i < message_.size(); i++) {
        dataSize += CodedOutputStream.computeStringSizeNoTag(message_.get(i));
      }
      // With those two strings, 7 is added here and 2 tag bytes next, 9 bytes in all for field 10.
      size += dataSize;
      // one tag byte per repeated message entry
      size += 1 * getMessageList().size();
      // Adds the bytes of unknown fields kept from parsing.
      size += unknownFields.getSerializedSize();
      // Caches the total so the next call returns at once.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which parses into a fresh
     * instance through NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM; malformed input surfaces as
     * InvalidProtocolBufferException.
     */
    public static ConditionsAhead parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ConditionsAhead parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConditionsAhead parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConditionsAhead parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ConditionsAhead parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ConditionsAhead parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message.
     */
    public static ConditionsAhead parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConditionsAhead parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can be read
     * back one after another from one stream.
     */
    public static ConditionsAhead parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ConditionsAhead parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Parses from a caller-owned CodedInputStream, reading until a 0 tag or an end-group tag.
     */
    public static ConditionsAhead parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ConditionsAhead parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance; the builder copies before its first change, so
     * DEFAULT_INSTANCE itself is left as it is.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges prototype into a fresh builder: set optionals are copied, and its lists are appended
     * to the empty ones.
     */
    public static Builder newBuilder(ConditionsAhead prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code ConditionsAhead}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ConditionsAhead, Builder> implements
        // @@protoc_insertion_point(builder_implements:ConditionsAhead)
        ConditionsAheadOrBuilder {
      /**
       * Wraps DEFAULT_INSTANCE as the initial instance; the first setter goes through copyOnWrite,
       * so the shared default is never changed.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional int32 currentConditionsTime = 1;</code>
       */
      public boolean hasCurrentConditionsTime() {
        // Reads go straight to the wrapped instance without copying.
        return instance.hasCurrentConditionsTime();
      }
      /**
       * <code>optional int32 currentConditionsTime = 1;</code>
       */
      public int getCurrentConditionsTime() {
        return instance.getCurrentConditionsTime();
      }
      /**
       * <code>optional int32 currentConditionsTime = 1;</code>
       */
      public Builder setCurrentConditionsTime(int value) {
        // copyOnWrite must run before the private setter, so an instance already returned by build
        // is not changed under its holder.
        copyOnWrite();
        instance.setCurrentConditionsTime(value);
        return this;
      }
      /**
       * <code>optional int32 currentConditionsTime = 1;</code>
       */
      public Builder clearCurrentConditionsTime() {
        copyOnWrite();
        // Clears both the bit and the value on the current instance only.
        instance.clearCurrentConditionsTime();
        return this;
      }

      /**
       * <code>optional int32 delayFromFreeFlow = 2;</code>
       */
      public boolean hasDelayFromFreeFlow() {
        return instance.hasDelayFromFreeFlow();
      }
      /**
       * <code>optional int32 delayFromFreeFlow = 2;</code>
       */
      public int getDelayFromFreeFlow() {
        return instance.getDelayFromFreeFlow();
      }
      /**
       * <code>optional int32 delayFromFreeFlow = 2;</code>
       */
      public Builder setDelayFromFreeFlow(int value) {
        copyOnWrite();
        instance.setDelayFromFreeFlow(value);
        return this;
      }
      /**
       * <code>optional int32 delayFromFreeFlow = 2;</code>
       */
      public Builder clearDelayFromFreeFlow() {
        copyOnWrite();
        instance.clearDelayFromFreeFlow();
        return this;
      }

      /**
       * <code>optional int32 delayFromExpected = 3;</code>
       */
      public boolean hasDelayFromExpected() {
        return instance.hasDelayFromExpected();
      }
      /**
       * <code>optional int32 delayFromExpected = 3;</code>
       */
      public int getDelayFromExpected() {
        return instance.getDelayFromExpected();
      }
      /**
       * <code>optional int32 delayFromExpected = 3;</code>
       */
      public Builder setDelayFromExpected(int value) {
        copyOnWrite();
        instance.setDelayFromExpected(value);
        return this;
      }
      /**
       * <code>optional int32 delayFromExpected = 3;</code>
       */
      public Builder clearDelayFromExpected() {
        copyOnWrite();
        instance.clearDelayFromExpected();
        return this;
      }

      /**
       * <code>optional float length = 4;</code>
       */
      public boolean hasLength() {
        return instance.hasLength();
      }
      /**
       * <code>optional float length = 4;</code>
       */
      public float getLength() {
        return instance.getLength();
      }
      /**
       * <code>optional float length = 4;</code>
       */
      public Builder setLength(float value) {
        copyOnWrite();
        instance.setLength(value);
        return this;
      }
      /**
       * <code>optional float length = 4;</code>
       */
      public Builder clearLength() {
        copyOnWrite();
        instance.clearLength();
        return this;
      }

      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public java.util.List<CongestionInfo> getCongestionInfoList() {
        // Wraps the list in an unmodifiable view so callers cannot edit it without going through
        // copyOnWrite.
        return java.util.Collections.unmodifiableList(
            instance.getCongestionInfoList());
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public int getCongestionInfoCount() {
        return instance.getCongestionInfoCount();
      }/**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public CongestionInfo getCongestionInfo(int index) {
        // Delegates the index check to the instance's list.
        return instance.getCongestionInfo(index);
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder setCongestionInfo(
          int index, CongestionInfo value) {
        copyOnWrite();
        // A null value throws NullPointerException from the instance's check, after copyOnWrite
        // has already run.
        instance.setCongestionInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder setCongestionInfo(
          int index, CongestionInfo.Builder builderForValue) {
        copyOnWrite();
        // builderForValue is built inside the instance call, and the result is stored.
        instance.setCongestionInfo(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder addCongestionInfo(CongestionInfo value) {
        copyOnWrite();
        // Appends to the copied instance's list, making it mutable first if needed.
        instance.addCongestionInfo(value);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder addCongestionInfo(
          int index, CongestionInfo value) {
        copyOnWrite();
        // Inserts at index on the copied instance; an index equal to the count appends.
        instance.addCongestionInfo(index, value);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder addCongestionInfo(
          CongestionInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addCongestionInfo(builderForValue);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder addCongestionInfo(
          int index, CongestionInfo.Builder builderForValue) {
        copyOnWrite();
        instance.addCongestionInfo(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder addAllCongestionInfo(
          Iterable<? extends CongestionInfo> values) {
        copyOnWrite();
        // Appends all values in iteration order to the copied instance.
        instance.addAllCongestionInfo(values);
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder clearCongestionInfo() {
        copyOnWrite();
        // Replaces the list with the shared empty list on the copied instance.
        instance.clearCongestionInfo();
        return this;
      }
      /**
       * <code>repeated .CongestionInfo congestionInfo = 5;</code>
       */
      public Builder removeCongestionInfo(int index) {
        copyOnWrite();
        // Removes at index; an out-of-range index fails in the list.
        instance.removeCongestionInfo(index);
        return this;
      }

      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public java.util.List<Traffic.Incident> getImpactingIncidentList() {
        // Unmodifiable view; changes must go through the add, set and remove methods.
        return java.util.Collections.unmodifiableList(
            instance.getImpactingIncidentList());
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public int getImpactingIncidentCount() {
        return instance.getImpactingIncidentCount();
      }/**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Traffic.Incident getImpactingIncident(int index) {
        return instance.getImpactingIncident(index);
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder setImpactingIncident(
          int index, Traffic.Incident value) {
        copyOnWrite();
        // A null incident throws NullPointerException from the instance's check.
        instance.setImpactingIncident(index, value);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder setImpactingIncident(
          int index, Traffic.Incident.Builder builderForValue) {
        copyOnWrite();
        instance.setImpactingIncident(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder addImpactingIncident(Traffic.Incident value) {
        copyOnWrite();
        // Appends one incident after any already present.
        instance.addImpactingIncident(value);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder addImpactingIncident(
          int index, Traffic.Incident value) {
        copyOnWrite();
        instance.addImpactingIncident(index, value);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder addImpactingIncident(
          Traffic.Incident.Builder builderForValue) {
        copyOnWrite();
        instance.addImpactingIncident(builderForValue);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder addImpactingIncident(
          int index, Traffic.Incident.Builder builderForValue) {
        copyOnWrite();
        instance.addImpactingIncident(index, builderForValue);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder addAllImpactingIncident(
          Iterable<? extends Traffic.Incident> values) {
        copyOnWrite();
        // Appends the incidents in iteration order.
        instance.addAllImpactingIncident(values);
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder clearImpactingIncident() {
        copyOnWrite();
        // Resets to the shared empty list.
        instance.clearImpactingIncident();
        return this;
      }
      /**
       * <code>repeated .Incident impactingIncident = 6;</code>
       */
      public Builder removeImpactingIncident(int index) {
        copyOnWrite();
        instance.removeImpactingIncident(index);
        return this;
      }

      /**
       * <code>optional uint32 nextCheckInterval = 7;</code>
       */
      public boolean hasNextCheckInterval() {
        return instance.hasNextCheckInterval();
      }
      /**
       * <code>optional uint32 nextCheckInterval = 7;</code>
       */
      public int getNextCheckInterval() {
        return instance.getNextCheckInterval();
      }
      /**
       * <code>optional uint32 nextCheckInterval = 7;</code>
       */
      public Builder setNextCheckInterval(int value) {
        copyOnWrite();
        // The value is stored as given, and bit 0x10 is set.
        instance.setNextCheckInterval(value);
        return this;
      }
      /**
       * <code>optional uint32 nextCheckInterval = 7;</code>
       */
      public Builder clearNextCheckInterval() {
        copyOnWrite();
        instance.clearNextCheckInterval();
        return this;
      }

      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public boolean hasTrafficImpact() {
        return instance.hasTrafficImpact();
      }
      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public String getTrafficImpact() {
        return instance.getTrafficImpact();
      }
      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public com.google.protobuf.ByteString
          getTrafficImpactBytes() {
        return instance.getTrafficImpactBytes();
      }
      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public Builder setTrafficImpact(
          String value) {
        copyOnWrite();
        // A null value throws NullPointerException and leaves bit 0x20 unchanged.
        instance.setTrafficImpact(value);
        return this;
      }
      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public Builder clearTrafficImpact() {
        copyOnWrite();
        // Clears bit 0x20 so writeTo omits field 8, and resets the text to the empty default.
        instance.clearTrafficImpact();
        return this;
      }
      /**
       * <code>optional string trafficImpact = 8;</code>
       */
      public Builder setTrafficImpactBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // Decodes the bytes as UTF-8 and marks the field present.
        instance.setTrafficImpactBytes(value);
        return this;
      }

      /**
       * <code>optional uint32 statusCode = 9;</code>
       */
      public boolean hasStatusCode() {
        return instance.hasStatusCode();
      }
      /**
       * <code>optional uint32 statusCode = 9;</code>
       */
      public int getStatusCode() {
        return instance.getStatusCode();
      }
      /**
       * <code>optional uint32 statusCode = 9;</code>
       */
      public Builder setStatusCode(int value) {
        copyOnWrite();
        // Stores the value and sets bit 0x40.
        instance.setStatusCode(value);
        return this;
      }
      /**
       * <code>optional uint32 statusCode = 9;</code>
       */
      public Builder clearStatusCode() {
        copyOnWrite();
        instance.clearStatusCode();
        return this;
      }

      /**
       * <code>repeated string message = 10;</code>
       */
      public java.util.List<String>
          getMessageList() {
        // Returns an unmodifiable view; strings are added through addMessage or addAllMessage.
        return java.util.Collections.unmodifiableList(
            instance.getMessageList());
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public int getMessageCount() {
        return instance.getMessageCount();
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public String getMessage(int index) {
        return instance.getMessage(index);
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public com.google.protobuf.ByteString
          getMessageBytes(int index) {
        return instance.getMessageBytes(index);
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public Builder setMessage(
          int index, String value) {
        copyOnWrite();
        // Replaces an existing element only; a null value is refused.
        instance.setMessage(index, value);
        return this;
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public Builder addMessage(
          String value) {
        copyOnWrite();
        // Appends one string; a null value is refused.
        instance.addMessage(value);
        return this;
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public Builder addAllMessage(
          Iterable<String> values) {
        copyOnWrite();
        // Appends every string in iteration order.
        instance.addAllMessage(values);
        return this;
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public Builder clearMessage() {
        copyOnWrite();
        // Swaps in the shared empty list.
        instance.clearMessage();
        return this;
      }
      /**
       * <code>repeated string message = 10;</code>
       */
      public Builder addMessageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The bytes are decoded as UTF-8 at once, and getMessageBytes re-encodes the stored
        // String.
        instance.addMessageBytes(value);
        return this;
      }

      // @@protoc_insertion_point(builder_scope:ConditionsAhead)
    }
    /**
     * Single dispatch point the library calls for creation, freezing, merging, parsing and parser
     * lookup. Each MethodToInvoke value selects one case, and any value not handled here throws
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Fresh instance with empty lists, used as the target when parsing or copying.
          return new ConditionsAhead();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // Because IS_INITIALIZED returns the non-null DEFAULT_INSTANCE, this always yields 1;
            // the type has no required fields to check.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            // Nothing to store, since the answer above never changes.
            return null;
        case IS_INITIALIZED: {
          // A non-null result means initialized; with only optional and repeated fields, every
          // instance qualifies.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the three lists, so any later change on this instance must copy first; scalar
          // fields need no freezing because only private setters change them.
          congestionInfo_.makeImmutable();
          impactingIncident_.makeImmutable();
          message_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Combines this instance with other field by field; the visitor picks each result from
        // both presence flags and values, and a merge takes other's value where other has the
        // field set.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          ConditionsAhead other = (ConditionsAhead) arg1;
          // Scalars pass their presence flags, so an unset field in other does not overwrite a set
          // one here.
          currentConditionsTime_ = visitor.visitInt(
              hasCurrentConditionsTime(), currentConditionsTime_,
              other.hasCurrentConditionsTime(), other.currentConditionsTime_);
          delayFromFreeFlow_ = visitor.visitInt(
              hasDelayFromFreeFlow(), delayFromFreeFlow_,
              other.hasDelayFromFreeFlow(), other.delayFromFreeFlow_);
          delayFromExpected_ = visitor.visitInt(
              hasDelayFromExpected(), delayFromExpected_,
              other.hasDelayFromExpected(), other.delayFromExpected_);
          length_ = visitor.visitFloat(
              hasLength(), length_,
              other.hasLength(), other.length_);
          // Lists go through visitList, which for a merge appends other's elements after this
          // one's.
          congestionInfo_= visitor.visitList(
              congestionInfo_, other.congestionInfo_);
          impactingIncident_= visitor.visitList(
              impactingIncident_, other.impactingIncident_);
          nextCheckInterval_ = visitor.visitInt(
              hasNextCheckInterval(), nextCheckInterval_,
              other.hasNextCheckInterval(), other.nextCheckInterval_);
          trafficImpact_ = visitor.visitString(
              hasTrafficImpact(), trafficImpact_,
              other.hasTrafficImpact(), other.trafficImpact_);
          statusCode_ = visitor.visitInt(
              hasStatusCode(), statusCode_,
              other.hasStatusCode(), other.statusCode_);
          message_= visitor.visitList(
              message_, other.message_);
          // Only a merge ORs in other's presence bits (0x01 with 0x20 gives 0x21), so fields set
          // in either message read as set afterwards; other visitors leave bitField0_ as it is.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Reads tags until the input ends or an end-group tag appears; each tag is the field
        // number shifted left three bits, ORed with the wire type.
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, which ends the loop through case 0.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // It appears before the numbered cases, but Java matches by value, so any tag not
                // listed below lands here regardless of position.
                default: {
                  // Unknown tags are kept in unknownFields for later re-serialization; false means
                  // an end-group tag, which also stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                case 8: {
                  bitField0_ |= 0x00000001;
                  // A repeated tag 8 overwrites the earlier value, so the last one read wins.
                  currentConditionsTime_ = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint: 2 << 3 | 0.
                case 16: {
                  bitField0_ |= 0x00000002;
                  delayFromFreeFlow_ = input.readInt32();
                  break;
                }
                // Tag 24 is field 3 as a varint: 3 << 3 | 0.
                case 24: {
                  bitField0_ |= 0x00000004;
                  delayFromExpected_ = input.readInt32();
                  break;
                }
                // Tag 37 is field 4 with wire type 5, a fixed 32-bit value: 4 << 3 | 5 = 37, read
                // as a 4-byte float.
                case 37: {
                  bitField0_ |= 0x00000008;
                  length_ = input.readFloat();
                  break;
                }
                // Tag 42 is field 5, length-delimited: 5 << 3 | 2. Each occurrence appends one
                // element in input order, and a frozen list is copied before the first add.
                case 42: {
                  if (!congestionInfo_.isModifiable()) {
                    congestionInfo_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(congestionInfo_);
                  }
                  congestionInfo_.add(
                      input.readMessage(CongestionInfo.parser(), extensionRegistry));
                  break;
                }
                // Tag 50 is field 6, length-delimited, parsed with the Traffic.Incident parser and
                // appended the same way.
                case 50: {
                  if (!impactingIncident_.isModifiable()) {
                    impactingIncident_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(impactingIncident_);
                  }
                  impactingIncident_.add(
                      input.readMessage(Traffic.Incident.parser(), extensionRegistry));
                  break;
                }
                // Tag 56 is field 7 as a varint, read with readInt32 into nextCheckInterval_.
                case 56: {
                  bitField0_ |= 0x00000010;
                  nextCheckInterval_ = input.readInt32();
                  break;
                }
                case 66: {
                  // Tag 66 is field 8; if it appears more than once, the last string read wins.
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  trafficImpact_ = s;
                  break;
                }
                // Tag 72 is field 9 as a varint.
                case 72: {
                  bitField0_ |= 0x00000040;
                  statusCode_ = input.readInt32();
                  break;
                }
                // Tag 82 is field 10, length-delimited: 10 << 3 | 2; each string read is appended
                // to message_.
                case 82: {
                  String s = input.readString();
                  if (!message_.isModifiable()) {
                    message_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(message_);
                  }
                  message_.add(s);
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are rethrown inside a RuntimeException, with this partly filled
            // instance attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures become an InvalidProtocolBufferException carrying the same
            // unfinished message, then get wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through when the parse loop above ends without an exception, so
        // MERGE_FROM_STREAM returns DEFAULT_INSTANCE while the parsed values stay in this
        // instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the volatile PARSER is read without a lock, and only callers
          // that find it null synchronize, so exactly one parser gets stored.
          if (PARSER == null) {    synchronized (ConditionsAhead.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke not listed in the switch.
      throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:ConditionsAhead)
    private static final ConditionsAhead DEFAULT_INSTANCE;
    static {
      // Built once when the class loads and then frozen, so every builder and parse call can share
      // it as the empty template.
      DEFAULT_INSTANCE = new ConditionsAhead();
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared empty message, in which every has method is false and every list is
     * empty.
     */
    public static ConditionsAhead getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Created lazily by GET_PARSER; volatile so the unlocked read in the double check sees a fully
     * built parser.
     */
    private static volatile com.google.protobuf.Parser<ConditionsAhead> PARSER;

    public static com.google.protobuf.Parser<ConditionsAhead> parser() {
      // getParserForType reaches the GET_PARSER case in dynamicMethod.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  /**
   * Read-only view shared by CongestionInfo and its Builder over three optional fields.
   */
  public interface CongestionInfoOrBuilder extends
      // @@protoc_insertion_point(interface_extends:CongestionInfo)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    boolean hasSeconds();
    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    int getSeconds();

    /**
     * <code>optional float length = 2;</code>
     */
    boolean hasLength();
    /**
     * <code>optional float length = 2;</code>
     */
    float getLength();

    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    boolean hasSeverity();
    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    CongestionInfo.Severity getSeverity();
  }
  /**
   * Protobuf type {@code CongestionInfo}
   */
  public  static final class CongestionInfo extends
      com.google.protobuf.GeneratedMessageLite<
          CongestionInfo, CongestionInfo.Builder> implements
      // @@protoc_insertion_point(message_implements:CongestionInfo)
      CongestionInfoOrBuilder {
    /**
     * All fields start at zero with no presence bits set, and severity_ 0 reads as FREE_FLOW.
     */
    private CongestionInfo() {
    }
    /**
     * Protobuf enum {@code CongestionInfo.Severity}
     */
    public enum Severity
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>FREE_FLOW = 0;</code>
       */
      FREE_FLOW(0),
      /**
       * <code>SLOW = 1;</code>
       */
      SLOW(1),
      /**
       * <code>STOP_AND_GO = 2;</code>
       */
      STOP_AND_GO(2),
      /**
       * <code>SPARE1 = 3;</code>
       */
      SPARE1(3),
      /**
       * <code>SPARE2 = 4;</code>
       */
      SPARE2(4),
      /**
       * <code>CLOSED = 5;</code>
       */
      CLOSED(5),
      /**
       * <code>NO_SPEEDS = 6;</code>
       */
      NO_SPEEDS(6),
      /**
       * Ends the constant list; each constant's number is what getNumber returns and what
       * forNumber maps back to the constant.
       */
      ;

      /**
       * <code>FREE_FLOW = 0;</code>
       */
      public static final int FREE_FLOW_VALUE = 0;
      /**
       * <code>SLOW = 1;</code>
       */
      public static final int SLOW_VALUE = 1;
      /**
       * <code>STOP_AND_GO = 2;</code>
       */
      public static final int STOP_AND_GO_VALUE = 2;
      /**
       * <code>SPARE1 = 3;</code>
       */
      public static final int SPARE1_VALUE = 3;
      /**
       * <code>SPARE2 = 4;</code>
       */
      public static final int SPARE2_VALUE = 4;
      /**
       * <code>CLOSED = 5;</code>
       */
      public static final int CLOSED_VALUE = 5;
      /**
       * <code>NO_SPEEDS = 6;</code>
       */
      public static final int NO_SPEEDS_VALUE = 6;


      /**
       * Returns the wire number stored by the constructor, e.g. CLOSED gives 5.
       */
      public final int getNumber() {
        return value;
      }


      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Severity valueOf(int value) {
        // Same mapping as forNumber, including null for numbers it does not know.
        return forNumber(value);
      }

      /**
       * Maps 0 to 6 onto the constants and returns null for anything else, such as 7 or -1;
       * getSeverity and the parser both check for that null.
       */
      public static Severity forNumber(int value) {
        switch (value) {
          case 0: return FREE_FLOW;
          case 1: return SLOW;
          case 2: return STOP_AND_GO;
          case 3: return SPARE1;
          case 4: return SPARE2;
          case 5: return CLOSED;
          case 6: return NO_SPEEDS;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Severity>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup object given to the protobuf runtime; it forwards each number to forNumber.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
          Severity> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Severity>() {
              public Severity findValueByNumber(int number) {
                return Severity.forNumber(number);
              }
            };


      /**
       * Wire number of this constant, fixed at construction.
       */
      private final int value;

      private Severity(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:CongestionInfo.Severity)
    }

    /**
     * Presence bits: 0x01 seconds, 0x02 length, 0x04 severity.
     */
    private int bitField0_;
    public static final int SECONDS_FIELD_NUMBER = 1;
    private int seconds_;
    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    public boolean hasSeconds() {
      // Bit 0x01 guards seconds, so a set 0 is still written.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    public int getSeconds() {
      return seconds_;
    }
    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    private void setSeconds(int value) {
      bitField0_ |= 0x00000001;
      // Any int is stored with no range check.
      seconds_ = value;
    }
    /**
     * <code>optional uint32 seconds = 1;</code>
     */
    private void clearSeconds() {
      // Clears bit 0x01 (0x07 becomes 0x06) and resets the value.
      bitField0_ = (bitField0_ & ~0x00000001);
      seconds_ = 0;
    }

    public static final int LENGTH_FIELD_NUMBER = 2;
    private float length_;
    /**
     * <code>optional float length = 2;</code>
     */
    public boolean hasLength() {
      // Bit 0x02 guards length; a set 0F still counts as present.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional float length = 2;</code>
     */
    public float getLength() {
      return length_;
    }
    /**
     * <code>optional float length = 2;</code>
     */
    private void setLength(float value) {
      bitField0_ |= 0x00000002;
      length_ = value;
    }
    /**
     * <code>optional float length = 2;</code>
     */
    private void clearLength() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets to 0F and clears bit 0x02.
      length_ = 0F;
    }

    public static final int SEVERITY_FIELD_NUMBER = 3;
    /**
     * Holds the raw enum number rather than the constant, so the VISIT case can merge it with
     * visitInt.
     */
    private int severity_;
    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    public boolean hasSeverity() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    public CongestionInfo.Severity getSeverity() {
      // forNumber returns null for a number outside 0 to 6, and that case falls back to FREE_FLOW,
      // so the getter never returns null. An unset field holds 0, which also reads as FREE_FLOW.
      CongestionInfo.Severity result = CongestionInfo.Severity.forNumber(severity_);
      return result == null ? CongestionInfo.Severity.FREE_FLOW : result;
    }
    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    private void setSeverity(CongestionInfo.Severity value) {
      // Null is refused before any state changes.
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      // Stores the number (STOP_AND_GO becomes 2) and sets bit 0x04.
      severity_ = value.getNumber();
    }
    /**
     * <code>optional .CongestionInfo.Severity severity = 3;</code>
     */
    private void clearSeverity() {
      bitField0_ = (bitField0_ & ~0x00000004);
      // Back to 0, which getSeverity reads as FREE_FLOW.
      severity_ = 0;
    }

    /**
     * Writes up to three fields in field-number order, then unknown fields, which include severity
     * numbers the enum did not know during parsing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, seconds_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFloat(2, length_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // writeEnum encodes the stored number as a varint under field 3.
        output.writeEnum(3, severity_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Uses the same caching as ConditionsAhead: seconds 60, a set length and severity SLOW give 2
     * plus 5 plus 2, which is 9 bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeInt32Size(1, seconds_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream.computeFloatSize(2, length_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // The size of a severity number is its varint length plus the tag, 2 bytes for any of 0 to
        // 6.
        size += CodedOutputStream.computeEnumSize(3, severity_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parse overload passes DEFAULT_INSTANCE to the library, which fills a fresh instance
     * through MERGE_FROM_STREAM.
     */
    public static CongestionInfo parseFrom(java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CongestionInfo parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CongestionInfo parseFrom(com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CongestionInfo parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CongestionInfo parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static CongestionInfo parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CongestionInfo parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CongestionInfo parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes as one CongestionInfo.
     */
    public static CongestionInfo parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static CongestionInfo parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CongestionInfo parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static CongestionInfo parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the frozen empty default; the first change copies it.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies prototype's set fields into a fresh builder.
     */
    public static Builder newBuilder(CongestionInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code CongestionInfo}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CongestionInfo, Builder> implements
        // @@protoc_insertion_point(builder_implements:CongestionInfo)
        CongestionInfoOrBuilder {
      /**
       * Wraps DEFAULT_INSTANCE; setters copy before their first change.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional uint32 seconds = 1;</code>
       */
      public boolean hasSeconds() {
        return instance.hasSeconds();
      }
      /**
       * <code>optional uint32 seconds = 1;</code>
       */
      public int getSeconds() {
        return instance.getSeconds();
      }
      /**
       * <code>optional uint32 seconds = 1;</code>
       */
      public Builder setSeconds(int value) {
        // copyOnWrite runs before the private setter so an already built message stays unchanged.
        copyOnWrite();
        instance.setSeconds(value);
        return this;
      }
      /**
       * <code>optional uint32 seconds = 1;</code>
       */
      public Builder clearSeconds() {
        copyOnWrite();
        instance.clearSeconds();
        return this;
      }

      /**
       * <code>optional float length = 2;</code>
       */
      public boolean hasLength() {
        return instance.hasLength();
      }
      /**
       * <code>optional float length = 2;</code>
       */
      public float getLength() {
        return instance.getLength();
      }
      /**
       * <code>optional float length = 2;</code>
       */
      public Builder setLength(float value) {
        copyOnWrite();
        instance.setLength(value);
        return this;
      }
      /**
       * <code>optional float length = 2;</code>
       */
      public Builder clearLength() {
        copyOnWrite();
        instance.clearLength();
        return this;
      }

      /**
       * <code>optional .CongestionInfo.Severity severity = 3;</code>
       */
      public boolean hasSeverity() {
        return instance.hasSeverity();
      }
      /**
       * <code>optional .CongestionInfo.Severity severity = 3;</code>
       */
      public CongestionInfo.Severity getSeverity() {
        return instance.getSeverity();
      }
      /**
       * <code>optional .CongestionInfo.Severity severity = 3;</code>
       */
      public Builder setSeverity(CongestionInfo.Severity value) {
        copyOnWrite();
        // A null severity throws NullPointerException; clearSeverity is the way to unset it.
        instance.setSeverity(value);
        return this;
      }
      /**
       * <code>optional .CongestionInfo.Severity severity = 3;</code>
       */
      public Builder clearSeverity() {
        copyOnWrite();
        // Clears bit 0x04 and resets the number to 0.
        instance.clearSeverity();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:CongestionInfo)
    }
    /**
     * Same dispatch as in ConditionsAhead, with no lists to freeze or merge.
     */
    @Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new CongestionInfo();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // IS_INITIALIZED never returns null here, so this is always 1.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // There are no lists, so nothing needs freezing.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Merges the three scalars using their presence flags, as in ConditionsAhead.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          CongestionInfo other = (CongestionInfo) arg1;
          seconds_ = visitor.visitInt(
              hasSeconds(), seconds_,
              other.hasSeconds(), other.seconds_);
          length_ = visitor.visitFloat(
              hasLength(), length_,
              other.hasLength(), other.length_);
          // Severity merges as a plain int because it is stored as its number.
          severity_ = visitor.visitInt(
              hasSeverity(), severity_,
              other.hasSeverity(), other.severity_);
          // Only a merge ORs in other's presence bits.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are kept for re-serialization; false means an end-group tag,
                  // which stops the loop.
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint; the last occurrence wins.
                case 8: {
                  bitField0_ |= 0x00000001;
                  seconds_ = input.readInt32();
                  break;
                }
                // Tag 21 is field 2 with wire type 5: 2 << 3 | 5, read as a float.
                case 21: {
                  bitField0_ |= 0x00000002;
                  length_ = input.readFloat();
                  break;
                }
                case 24: {
                  // Tag 24 is field 3 as a varint. A number that forNumber does not know goes into
                  // the unknown fields under field 3 and leaves severity_ and its bit unchanged,
                  // so writeTo still outputs it but getSeverity does not see it.
                  int rawValue = input.readEnum();
                    if (Severity.forNumber(rawValue) == null) {
                      mergeVarintField(3, rawValue);
                    } else {
                  bitField0_ |= 0x00000004;
                  severity_ = rawValue;
                }
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Rethrows with this partly parsed instance attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
        // Also reached by fall-through after a parse that ends normally; the parsed values stay in
        // this instance.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking on the volatile PARSER, so only one parser is ever stored.
          if (PARSER == null) {    synchronized (CongestionInfo.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser(
                        DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      // Reached for any MethodToInvoke not handled above.
      throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:CongestionInfo)
    private static final CongestionInfo DEFAULT_INSTANCE;
    static {
      // Created and frozen at class load, then shared as the empty template.
      DEFAULT_INSTANCE = new CongestionInfo();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static CongestionInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Filled in lazily by GET_PARSER.
     */
    private static volatile com.google.protobuf.Parser<CongestionInfo> PARSER;

    public static com.google.protobuf.Parser<CongestionInfo> parser() {
      // getParserForType goes through the GET_PARSER case.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
