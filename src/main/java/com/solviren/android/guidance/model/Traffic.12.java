package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

/**
 * Holds the Incident message type together with its shared read interface.
 */
public final class Traffic {
  /**
   * This is the read side shared by a built Incident and its Builder. Code that only reads fields
   * can accept either one.
   */
  public interface IncidentOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * Each single-valued field comes as a has/get pair. A get still returns a default (0, false or
     * an empty string) when the field was never set. Check the has method wherever that default
     * must be told apart from a real value.
     */
    boolean hasLat();
    float getLat();

    boolean hasLng();
    float getLng();

    boolean hasSeverity();
    int getSeverity();

    boolean hasDelayFromFreeFlow();
    float getDelayFromFreeFlow();

    boolean hasDelayFromTypical();
    float getDelayFromTypical();

    boolean hasDistance();
    float getDistance();

    boolean hasFullDesc();
    String getFullDesc();
    /**
     * This is the same field as getFullDesc, returned as bytes instead of a String. Every text
     * field below has the same pair of getters.
     */
    ByteString
        getFullDescBytes();

    boolean hasShortDesc();
    String getShortDesc();
    ByteString
        getShortDescBytes();

    boolean hasEventText();
    String getEventText();
    ByteString
        getEventTextBytes();

    boolean hasRoadName();
    String getRoadName();
    ByteString
        getRoadNameBytes();

    boolean hasStartTime();
    String getStartTime();
    ByteString
        getStartTimeBytes();

    boolean hasEndTime();
    String getEndTime();
    ByteString
        getEndTimeBytes();

    boolean hasType();
    Incident.IncidentType getType();

    boolean hasDirection();
    String getDirection();
    ByteString
        getDirectionBytes();

    boolean hasImpacting();
    boolean getImpacting();

    boolean hasIconUrl();
    String getIconUrl();
    ByteString
        getIconUrlBytes();

    boolean hasFromLocation();
    String getFromLocation();
    ByteString
        getFromLocationBytes();

    boolean hasToLocation();
    String getToLocation();
    ByteString
        getToLocationBytes();

    boolean hasCode();
    int getCode();

    boolean hasId();
    String getId();
    ByteString
        getIdBytes();

    /**
     * A repeated field has no has method. An empty list with count 0 means no segment ids.
     */
    List<Integer> getXdSegmentIdList();
    int getXdSegmentIdCount();
    /**
     * The index counts from 0 and must be below getXdSegmentIdCount().
     */
    int getXdSegmentId(int index);

    boolean hasCrossRoad1();
    String getCrossRoad1();
    ByteString
        getCrossRoad1Bytes();

    boolean hasCrossRoad2();
    String getCrossRoad2();
    ByteString
        getCrossRoad2Bytes();

    boolean hasPosition1();
    String getPosition1();
    ByteString
        getPosition1Bytes();

    boolean hasPosition2();
    String getPosition2();
    ByteString
        getPosition2Bytes();
  }
  /**
   * A built Incident is not changed afterwards. Changes go through Builder, which writes to its
   * own copy.
   */
  public static final class Incident extends
      GeneratedMessageLite<
          Incident, Incident.Builder> implements
      IncidentOrBuilder {

    /**
     * These numbers are the values written to the wire. Renumbering a constant changes how data
     * that is already stored or sent gets read back. A new constant needs a matching case in
     * forNumber and a matching _VALUE field.
     */
    public enum IncidentType
        implements Internal.EnumLite {
      /**
       * Numbering starts at 1 and no constant uses 0. So forNumber(0), like any number not listed
       * here, returns null.
       */
      CONSTRUCTION(1),
      EVENT(2),
      CONGESTION(3),
      INCIDENTS(4),
      USER_REPORTED(5),
      POLICE(6),
      ;

      /**
       * These constants copy the constructor arguments so the numbers can be used as switch case
       * labels. They must stay equal to the values in the constructors above.
       */
      public static final int CONSTRUCTION_VALUE = 1;
      public static final int EVENT_VALUE = 2;
      public static final int CONGESTION_VALUE = 3;
      public static final int INCIDENTS_VALUE = 4;
      public static final int USER_REPORTED_VALUE = 5;
      public static final int POLICE_VALUE = 6;


      /**
       * Returns the number given to the constructor. For example, POLICE gives 6.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static IncidentType valueOf(int value) {
        return forNumber(value);
      }

      // Returns null for numbers that have no constant.
      public static IncidentType forNumber(int value) {
        switch (value) {
          case 1: return CONSTRUCTION;
          case 2: return EVENT;
          case 3: return CONGESTION;
          case 4: return INCIDENTS;
          case 5: return USER_REPORTED;
          case 6: return POLICE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<IncidentType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * This is the number-to-constant lookup the protobuf runtime uses for this enum. It forwards
       * to forNumber, so a number with no constant maps to null.
       */
      private static final Internal.EnumLiteMap<
          IncidentType> internalValueMap =
            new Internal.EnumLiteMap<IncidentType>() {
              @Override
              public IncidentType findValueByNumber(int number) {
                return IncidentType.forNumber(number);
              }
            };


      /**
       * The wire number for this constant, fixed when the constant is created.
       */
      private final int value;

      private IncidentType(int value) {
        this.value = value;
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Incident, Builder> implements
        IncidentOrBuilder {
      /**
       * The constructor is private, so only code inside Incident can create a builder. Every
       * builder starts out holding the shared DEFAULT_INSTANCE, and copyOnWrite() keeps that
       * shared instance from being changed.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Builder getters read the builder's current instance, so they show every setter called so
       * far.
       */
      @Override
      public boolean hasLat() {
        return instance.hasLat();
      }
      @Override
      public float getLat() {
        return instance.getLat();
      }
      public Builder setLat(float value) {
        // copyOnWrite() must run before every change. A builder can share its instance with a
        // message that build() has already returned, so changing it in place would also change
        // that finished message. Every setter, clear and add method below follows the same order:
        // copy first, then write.
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      /**
       * A clear puts the field back in its unset state, so hasLat() reports false afterwards. The
       * other clear methods do the same for their fields.
       */
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      @Override
      public boolean hasLng() {
        return instance.hasLng();
      }
      @Override
      public float getLng() {
        return instance.getLng();
      }
      public Builder setLng(float value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }

      @Override
      public boolean hasSeverity() {
        return instance.hasSeverity();
      }
      @Override
      public int getSeverity() {
        return instance.getSeverity();
      }
      public Builder setSeverity(int value) {
        copyOnWrite();
        instance.setSeverity(value);
        return this;
      }
      public Builder clearSeverity() {
        copyOnWrite();
        instance.clearSeverity();
        return this;
      }

      @Override
      public boolean hasDelayFromFreeFlow() {
        return instance.hasDelayFromFreeFlow();
      }
      @Override
      public float getDelayFromFreeFlow() {
        return instance.getDelayFromFreeFlow();
      }
      public Builder setDelayFromFreeFlow(float value) {
        copyOnWrite();
        instance.setDelayFromFreeFlow(value);
        return this;
      }
      public Builder clearDelayFromFreeFlow() {
        copyOnWrite();
        instance.clearDelayFromFreeFlow();
        return this;
      }

      @Override
      public boolean hasDelayFromTypical() {
        return instance.hasDelayFromTypical();
      }
      @Override
      public float getDelayFromTypical() {
        return instance.getDelayFromTypical();
      }
      public Builder setDelayFromTypical(float value) {
        copyOnWrite();
        instance.setDelayFromTypical(value);
        return this;
      }
      public Builder clearDelayFromTypical() {
        copyOnWrite();
        instance.clearDelayFromTypical();
        return this;
      }

      @Override
      public boolean hasDistance() {
        return instance.hasDistance();
      }
      @Override
      public float getDistance() {
        return instance.getDistance();
      }
      public Builder setDistance(float value) {
        copyOnWrite();
        instance.setDistance(value);
        return this;
      }
      public Builder clearDistance() {
        copyOnWrite();
        instance.clearDistance();
        return this;
      }

      @Override
      public boolean hasFullDesc() {
        return instance.hasFullDesc();
      }
      @Override
      public String getFullDesc() {
        return instance.getFullDesc();
      }
      @Override
      public ByteString
          getFullDescBytes() {
        return instance.getFullDescBytes();
      }
      public Builder setFullDesc(
          String value) {
        copyOnWrite();
        instance.setFullDesc(value);
        return this;
      }
      public Builder clearFullDesc() {
        copyOnWrite();
        instance.clearFullDesc();
        return this;
      }
      /**
       * This is the byte form of setFullDesc. Both write the FullDesc field, so whichever call
       * comes later wins. The other Bytes setters pair up with their String setters in the same
       * way.
       */
      public Builder setFullDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFullDescBytes(value);
        return this;
      }

      @Override
      public boolean hasShortDesc() {
        return instance.hasShortDesc();
      }
      @Override
      public String getShortDesc() {
        return instance.getShortDesc();
      }
      @Override
      public ByteString
          getShortDescBytes() {
        return instance.getShortDescBytes();
      }
      public Builder setShortDesc(
          String value) {
        copyOnWrite();
        instance.setShortDesc(value);
        return this;
      }
      public Builder clearShortDesc() {
        copyOnWrite();
        instance.clearShortDesc();
        return this;
      }
      public Builder setShortDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setShortDescBytes(value);
        return this;
      }

      @Override
      public boolean hasEventText() {
        return instance.hasEventText();
      }
      @Override
      public String getEventText() {
        return instance.getEventText();
      }
      @Override
      public ByteString
          getEventTextBytes() {
        return instance.getEventTextBytes();
      }
      public Builder setEventText(
          String value) {
        copyOnWrite();
        instance.setEventText(value);
        return this;
      }
      public Builder clearEventText() {
        copyOnWrite();
        instance.clearEventText();
        return this;
      }
      public Builder setEventTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEventTextBytes(value);
        return this;
      }

      @Override
      public boolean hasRoadName() {
        return instance.hasRoadName();
      }
      @Override
      public String getRoadName() {
        return instance.getRoadName();
      }
      @Override
      public ByteString
          getRoadNameBytes() {
        return instance.getRoadNameBytes();
      }
      public Builder setRoadName(
          String value) {
        copyOnWrite();
        instance.setRoadName(value);
        return this;
      }
      public Builder clearRoadName() {
        copyOnWrite();
        instance.clearRoadName();
        return this;
      }
      public Builder setRoadNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRoadNameBytes(value);
        return this;
      }

      @Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      @Override
      public String getStartTime() {
        return instance.getStartTime();
      }
      @Override
      public ByteString
          getStartTimeBytes() {
        return instance.getStartTimeBytes();
      }
      public Builder setStartTime(
          String value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
      }
      public Builder clearStartTime() {
        copyOnWrite();
        instance.clearStartTime();
        return this;
      }
      public Builder setStartTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStartTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      @Override
      public String getEndTime() {
        return instance.getEndTime();
      }
      @Override
      public ByteString
          getEndTimeBytes() {
        return instance.getEndTimeBytes();
      }
      public Builder setEndTime(
          String value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }
      public Builder clearEndTime() {
        copyOnWrite();
        instance.clearEndTime();
        return this;
      }
      public Builder setEndTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEndTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      @Override
      public IncidentType getType() {
        return instance.getType();
      }
      /**
       * Takes one of the IncidentType constants. Numbers without a constant cannot be set through
       * this method.
       */
      public Builder setType(IncidentType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @Override
      public boolean hasDirection() {
        return instance.hasDirection();
      }
      @Override
      public String getDirection() {
        return instance.getDirection();
      }
      @Override
      public ByteString
          getDirectionBytes() {
        return instance.getDirectionBytes();
      }
      public Builder setDirection(
          String value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }
      public Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
        return this;
      }
      public Builder setDirectionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDirectionBytes(value);
        return this;
      }

      @Override
      public boolean hasImpacting() {
        return instance.hasImpacting();
      }
      @Override
      public boolean getImpacting() {
        return instance.getImpacting();
      }
      /**
       * An unset impacting field still reads as false. Use hasImpacting() to tell an explicit
       * false apart from no value at all.
       */
      public Builder setImpacting(boolean value) {
        copyOnWrite();
        instance.setImpacting(value);
        return this;
      }
      public Builder clearImpacting() {
        copyOnWrite();
        instance.clearImpacting();
        return this;
      }

      @Override
      public boolean hasIconUrl() {
        return instance.hasIconUrl();
      }
      @Override
      public String getIconUrl() {
        return instance.getIconUrl();
      }
      @Override
      public ByteString
          getIconUrlBytes() {
        return instance.getIconUrlBytes();
      }
      public Builder setIconUrl(
          String value) {
        copyOnWrite();
        instance.setIconUrl(value);
        return this;
      }
      public Builder clearIconUrl() {
        copyOnWrite();
        instance.clearIconUrl();
        return this;
      }
      public Builder setIconUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconUrlBytes(value);
        return this;
      }

      @Override
      public boolean hasFromLocation() {
        return instance.hasFromLocation();
      }
      @Override
      public String getFromLocation() {
        return instance.getFromLocation();
      }
      @Override
      public ByteString
          getFromLocationBytes() {
        return instance.getFromLocationBytes();
      }
      public Builder setFromLocation(
          String value) {
        copyOnWrite();
        instance.setFromLocation(value);
        return this;
      }
      public Builder clearFromLocation() {
        copyOnWrite();
        instance.clearFromLocation();
        return this;
      }
      public Builder setFromLocationBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFromLocationBytes(value);
        return this;
      }

      @Override
      public boolean hasToLocation() {
        return instance.hasToLocation();
      }
      @Override
      public String getToLocation() {
        return instance.getToLocation();
      }
      @Override
      public ByteString
          getToLocationBytes() {
        return instance.getToLocationBytes();
      }
      public Builder setToLocation(
          String value) {
        copyOnWrite();
        instance.setToLocation(value);
        return this;
      }
      public Builder clearToLocation() {
        copyOnWrite();
        instance.clearToLocation();
        return this;
      }
      public Builder setToLocationBytes(
          ByteString value) {
        copyOnWrite();
        instance.setToLocationBytes(value);
        return this;
      }

      @Override
      public boolean hasCode() {
        return instance.hasCode();
      }
      @Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @Override
      public boolean hasId() {
        return instance.hasId();
      }
      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      // Read-only view of the instance's segment ids.
      @Override
      public List<Integer>
          getXdSegmentIdList() {
        // The list is wrapped so it cannot be changed from outside. Changes made through the list
        // itself would skip copyOnWrite(), so all edits must go through the set, add and clear
        // methods.
        return Collections.unmodifiableList(
            instance.getXdSegmentIdList());
      }
      @Override
      public int getXdSegmentIdCount() {
        return instance.getXdSegmentIdCount();
      }
      @Override
      public int getXdSegmentId(int index) {
        return instance.getXdSegmentId(index);
      }
      /**
       * Replaces an entry that already exists. The index counts from 0 and must be below
       * getXdSegmentIdCount(). Use addXdSegmentId to make the list longer.
       */
      public Builder setXdSegmentId(
          int index, int value) {
        copyOnWrite();
        instance.setXdSegmentId(index, value);
        return this;
      }
      /**
       * Adds the value to the end of the list. A repeated field keeps its order and keeps
       * duplicate values.
       */
      public Builder addXdSegmentId(int value) {
        copyOnWrite();
        instance.addXdSegmentId(value);
        return this;
      }
      /**
       * Adds every value to the end, in iteration order. It does not replace what is already
       * there, so call clearXdSegmentId first if the list should be replaced.
       */
      public Builder addAllXdSegmentId(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllXdSegmentId(values);
        return this;
      }
      /**
       * Empties the segment id list. Afterwards getXdSegmentIdCount() is 0.
       */
      public Builder clearXdSegmentId() {
        copyOnWrite();
        instance.clearXdSegmentId();
        return this;
      }

      @Override
      public boolean hasCrossRoad1() {
        return instance.hasCrossRoad1();
      }
      @Override
      public String getCrossRoad1() {
        return instance.getCrossRoad1();
      }
      @Override
      public ByteString
          getCrossRoad1Bytes() {
        return instance.getCrossRoad1Bytes();
      }
      public Builder setCrossRoad1(
          String value) {
        copyOnWrite();
        instance.setCrossRoad1(value);
        return this;
      }
      public Builder clearCrossRoad1() {
        copyOnWrite();
        instance.clearCrossRoad1();
        return this;
      }
      public Builder setCrossRoad1Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setCrossRoad1Bytes(value);
        return this;
      }

      @Override
      public boolean hasCrossRoad2() {
        return instance.hasCrossRoad2();
      }
      @Override
      public String getCrossRoad2() {
        return instance.getCrossRoad2();
      }
      @Override
      public ByteString
          getCrossRoad2Bytes() {
        return instance.getCrossRoad2Bytes();
      }
      public Builder setCrossRoad2(
          String value) {
        copyOnWrite();
        instance.setCrossRoad2(value);
        return this;
      }
      public Builder clearCrossRoad2() {
        copyOnWrite();
        instance.clearCrossRoad2();
        return this;
      }
      public Builder setCrossRoad2Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setCrossRoad2Bytes(value);
        return this;
      }

      @Override
      public boolean hasPosition1() {
        return instance.hasPosition1();
      }
      @Override
      public String getPosition1() {
        return instance.getPosition1();
      }
      @Override
      public ByteString
          getPosition1Bytes() {
        return instance.getPosition1Bytes();
      }
      public Builder setPosition1(
          String value) {
        copyOnWrite();
        instance.setPosition1(value);
        return this;
      }
      public Builder clearPosition1() {
        copyOnWrite();
        instance.clearPosition1();
        return this;
      }
      public Builder setPosition1Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setPosition1Bytes(value);
        return this;
      }

      @Override
      public boolean hasPosition2() {
        return instance.hasPosition2();
      }
      @Override
      public String getPosition2() {
        return instance.getPosition2();
      }
      @Override
      public ByteString
          getPosition2Bytes() {
        return instance.getPosition2Bytes();
      }
      public Builder setPosition2(
          String value) {
        copyOnWrite();
        instance.setPosition2(value);
        return this;
      }
      public Builder clearPosition2() {
        copyOnWrite();
        instance.clearPosition2();
        return this;
      }
      public Builder setPosition2Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setPosition2Bytes(value);
        return this;
      }
    }

    // Shared default instance that builders start from.
    private static final Incident DEFAULT_INSTANCE = new Incident();
  }
}
