package com.solviren.android.guidance.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.Collections;
import java.util.List;

public final class Guidance {

    /**
     * A single road or transit link of a route, with optional scalar fields that each have a has
     * method to tell an unset field from one set to its default value.
     */
    public static final class GLink extends GeneratedMessageLite<GLink, GLink.Builder> implements GLinkOrBuilder {
        /**
         * A single shared empty message; the builder starts from it, so it must stay unchanged for
         * as long as any code can see it.
         */
        private static final GLink DEFAULT_INSTANCE = new GLink();

        /**
         * Each constant's number is its wire value, so renumbering or reusing a number breaks
         * reading of data that is already stored or sent; add new kinds with new numbers.
         */
        public enum LinkType implements Internal.EnumLite {
            /**
             * <code>STREET = 0;</code>
             */
            STREET(0),
            /**
             * <code>RAIL = 1;</code>
             */
            RAIL(1),
            /**
             * <code>TRANSIT_CONNECTION = 2;</code>
             */
            TRANSIT_CONNECTION(2),
            /**
             * <code>RAMP = 3;</code>
             */
            RAMP(3),
            /**
             * <code>TURNLANE = 4;</code>
             */
            TURNLANE(4),
            /**
             * <code>INTERNAL = 5;</code>
             */
            INTERNAL(5),
            /**
             * <code>BUS = 6;</code>
             */
            BUS(6),
            /**
             * The lone semicolon ends the constant list; new constants go above it and need a
             * matching case in forNumber and a _VALUE constant.
             */
            ;

            /**
             * <code>STREET = 0;</code>
             */
            public static final int STREET_VALUE = 0;
            /**
             * <code>RAIL = 1;</code>
             */
            public static final int RAIL_VALUE = 1;
            /**
             * <code>TRANSIT_CONNECTION = 2;</code>
             */
            public static final int TRANSIT_CONNECTION_VALUE = 2;
            /**
             * <code>RAMP = 3;</code>
             */
            public static final int RAMP_VALUE = 3;
            /**
             * <code>TURNLANE = 4;</code>
             */
            public static final int TURNLANE_VALUE = 4;
            /**
             * <code>INTERNAL = 5;</code>
             */
            public static final int INTERNAL_VALUE = 5;
            /**
             * <code>BUS = 6;</code>
             */
            public static final int BUS_VALUE = 6;


            /**
             * Returns the wire number, which is also the matching _VALUE constant, for example 6
             * for BUS.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static LinkType valueOf(int value) {
                // Kept only for older callers; it behaves exactly like forNumber, null result
                // included.
                return forNumber(value);
            }

            public static LinkType forNumber(int value) {
                switch (value) {
                    case 0: return STREET;
                    case 1: return RAIL;
                    case 2: return TRANSIT_CONNECTION;
                    case 3: return RAMP;
                    case 4: return TURNLANE;
                    case 5: return INTERNAL;
                    case 6: return BUS;
                    // Numbers outside 0 to 6 give null rather than an exception, so every caller
                    // must check for null before using the result; a value from a newer schema
                    // lands here as null.
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<LinkType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup table that the protobuf runtime uses to turn wire numbers into constants; it
             * gives the same null for unknown numbers as forNumber.
             */
            private static final Internal.EnumLiteMap<
                    LinkType> internalValueMap =
                    new Internal.EnumLiteMap<LinkType>() {
                        public LinkType findValueByNumber(int number) {
                            return LinkType.forNumber(number);
                        }
                    };

            private final int value;

            private LinkType(int value) {
                this.value = value;
            }
        }

        /**
         * The numbers are wire values, as with LinkType; NONE is 0 and so is what a field with no
         * value set reads as.
         */
        public enum AutoUse implements Internal.EnumLite {
            /**
             * <code>NONE = 0;</code>
             */
            NONE(0),
            /**
             * <code>ONEWAYFORWARD = 1;</code>
             */
            ONEWAYFORWARD(1),
            /**
             * <code>ONEWAYREVERSE = 2;</code>
             */
            ONEWAYREVERSE(2),
            /**
             * <code>BOTH = 3;</code>
             */
            BOTH(3),
            /**
             * New constants go above this line together with a case in forNumber and a _VALUE
             * constant, or they will never be read back from the wire.
             */
            ;

            /**
             * <code>NONE = 0;</code>
             */
            public static final int NONE_VALUE = 0;
            /**
             * <code>ONEWAYFORWARD = 1;</code>
             */
            public static final int ONEWAYFORWARD_VALUE = 1;
            /**
             * <code>ONEWAYREVERSE = 2;</code>
             */
            public static final int ONEWAYREVERSE_VALUE = 2;
            /**
             * <code>BOTH = 3;</code>
             */
            public static final int BOTH_VALUE = 3;


            /**
             * Returns the wire number, for example 3 for BOTH.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static AutoUse valueOf(int value) {
                return forNumber(value);
            }

            public static AutoUse forNumber(int value) {
                switch (value) {
                    case 0: return NONE;
                    case 1: return ONEWAYFORWARD;
                    case 2: return ONEWAYREVERSE;
                    case 3: return BOTH;
                    // Numbers outside 0 to 3 give null rather than an exception, so callers must
                    // handle null, for example a driveability code of 4 from a newer sender.
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<AutoUse>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Same role as the LinkType table: maps wire numbers to AutoUse constants and gives
             * null for unknown ones.
             */
            private static final Internal.EnumLiteMap<
                    AutoUse> internalValueMap =
                    new Internal.EnumLiteMap<AutoUse>() {
                        public AutoUse findValueByNumber(int number) {
                            return AutoUse.forNumber(number);
                        }
                    };

            private final int value;

            private AutoUse(int value) {
                this.value = value;
            }
        }

        /**
         * Builds GLink messages; every setter returns this so calls can be chained, and every
         * getter reads the current working message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GLink, Builder> implements
                GLinkOrBuilder {
            private Builder() {
                // The builder starts from the shared empty default message and only gets a private
                // copy on its first change, so a builder that is never changed allocates nothing.
                super(DEFAULT_INSTANCE);
            }


            /**
             * Tells whether the link id was set, since getLinkId alone can't tell an unset field
             * from one set to 0.
             */
            public boolean hasLinkId() {
                return instance.hasLinkId();
            }
            public int getLinkId() {
                return instance.getLinkId();
            }
            public Builder setLinkId(int value) {
                // copyOnWrite must run before each change so a message already handed out by
                // build(), or the shared default instance, is never changed behind its holder's
                // back; dropping it would let one builder corrupt other messages.
                copyOnWrite();
                instance.setLinkId(value);
                return this;
            }
            /**
             * Clearing makes hasLinkId false again; it is not the same as setting 0.
             */
            public Builder clearLinkId() {
                copyOnWrite();
                instance.clearLinkId();
                return this;
            }

            public boolean hasShapeIndex() {
                return instance.hasShapeIndex();
            }
            public int getShapeIndex() {
                return instance.getShapeIndex();
            }
            public Builder setShapeIndex(int value) {
                copyOnWrite();
                instance.setShapeIndex(value);
                return this;
            }
            public Builder clearShapeIndex() {
                copyOnWrite();
                instance.clearShapeIndex();
                return this;
            }

            public boolean hasShapeCount() {
                return instance.hasShapeCount();
            }
            public int getShapeCount() {
                return instance.getShapeCount();
            }
            public Builder setShapeCount(int value) {
                copyOnWrite();
                instance.setShapeCount(value);
                return this;
            }
            public Builder clearShapeCount() {
                copyOnWrite();
                instance.clearShapeCount();
                return this;
            }

            public boolean hasLength() {
                return instance.hasLength();
            }
            public float getLength() {
                return instance.getLength();
            }
            public Builder setLength(float value) {
                copyOnWrite();
                instance.setLength(value);
                return this;
            }
            public Builder clearLength() {
                copyOnWrite();
                instance.clearLength();
                return this;
            }

            public boolean hasSpeed() {
                return instance.hasSpeed();
            }
            public float getSpeed() {
                return instance.getSpeed();
            }
            public Builder setSpeed(float value) {
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }
            public Builder clearSpeed() {
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }

            public boolean hasSpeedLimit() {
                return instance.hasSpeedLimit();
            }
            public int getSpeedLimit() {
                return instance.getSpeedLimit();
            }
            public Builder setSpeedLimit(int value) {
                copyOnWrite();
                instance.setSpeedLimit(value);
                return this;
            }
            public Builder clearSpeedLimit() {
                copyOnWrite();
                instance.clearSpeedLimit();
                return this;
            }

            public boolean hasSchoolZoneSpeed() {
                return instance.hasSchoolZoneSpeed();
            }
            public int getSchoolZoneSpeed() {
                return instance.getSchoolZoneSpeed();
            }
            public Builder setSchoolZoneSpeed(int value) {
                copyOnWrite();
                instance.setSchoolZoneSpeed(value);
                return this;
            }
            public Builder clearSchoolZoneSpeed() {
                copyOnWrite();
                instance.clearSchoolZoneSpeed();
                return this;
            }

            public boolean hasRecommendedSpeed() {
                return instance.hasRecommendedSpeed();
            }
            public int getRecommendedSpeed() {
                return instance.getRecommendedSpeed();
            }
            public Builder setRecommendedSpeed(int value) {
                copyOnWrite();
                instance.setRecommendedSpeed(value);
                return this;
            }
            public Builder clearRecommendedSpeed() {
                copyOnWrite();
                instance.clearRecommendedSpeed();
                return this;
            }

            /**
             * Reports whether a type was set; an unset type can't be told apart from STREET by
             * getType alone.
             */
            public boolean hasType() {
                return instance.hasType();
            }
            public LinkType getType() {
                return instance.getType();
            }
            /**
             * Takes a LinkType constant rather than a raw number, so only known values can be set
             * from here.
             */
            public Builder setType(LinkType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            public boolean hasAttributes() {
                return instance.hasAttributes();
            }
            public int getAttributes() {
                return instance.getAttributes();
            }
            public Builder setAttributes(int value) {
                copyOnWrite();
                instance.setAttributes(value);
                return this;
            }
            public Builder clearAttributes() {
                copyOnWrite();
                instance.clearAttributes();
                return this;
            }

            public boolean hasBeginNode() {
                return instance.hasBeginNode();
            }
            public int getBeginNode() {
                return instance.getBeginNode();
            }
            public Builder setBeginNode(int value) {
                copyOnWrite();
                instance.setBeginNode(value);
                return this;
            }
            public Builder clearBeginNode() {
                copyOnWrite();
                instance.clearBeginNode();
                return this;
            }

            public boolean hasEndNode() {
                return instance.hasEndNode();
            }
            public int getEndNode() {
                return instance.getEndNode();
            }
            public Builder setEndNode(int value) {
                copyOnWrite();
                instance.setEndNode(value);
                return this;
            }
            public Builder clearEndNode() {
                copyOnWrite();
                instance.clearEndNode();
                return this;
            }

            public boolean hasDriveability() {
                return instance.hasDriveability();
            }
            public AutoUse getDriveability() {
                return instance.getDriveability();
            }
            /**
             * Takes an AutoUse constant, so only the four known values can be set through the
             * builder.
             */
            public Builder setDriveability(AutoUse value) {
                copyOnWrite();
                instance.setDriveability(value);
                return this;
            }
            public Builder clearDriveability() {
                copyOnWrite();
                instance.clearDriveability();
                return this;
            }

            public boolean hasBeginTurnDir() {
                return instance.hasBeginTurnDir();
            }
            public int getBeginTurnDir() {
                return instance.getBeginTurnDir();
            }
            public Builder setBeginTurnDir(int value) {
                copyOnWrite();
                instance.setBeginTurnDir(value);
                return this;
            }
            public Builder clearBeginTurnDir() {
                copyOnWrite();
                instance.clearBeginTurnDir();
                return this;
            }

            public boolean hasEndTurnDir() {
                return instance.hasEndTurnDir();
            }
            public int getEndTurnDir() {
                return instance.getEndTurnDir();
            }
            public Builder setEndTurnDir(int value) {
                copyOnWrite();
                instance.setEndTurnDir(value);
                return this;
            }
            public Builder clearEndTurnDir() {
                copyOnWrite();
                instance.clearEndTurnDir();
                return this;
            }

            public List<Integer>
                getNameIndexList() {
                // The list is wrapped so a caller can't change the builder's contents without
                // going through copyOnWrite; it reflects the builder at the time of the call and
                // is not a separate copy.
                return Collections.unmodifiableList(
                    instance.getNameIndexList());
            }
            public int getNameIndexCount() {
                return instance.getNameIndexCount();
            }
            /**
             * @param index The index to retrieve.
             * @return The nameIndex at the given index.
             */
            public int getNameIndex(int index) {
                return instance.getNameIndex(index);
            }
            /**
             * @param index The index to set the value at.
             * @param value The nameIndex to set.
             * @return This builder for chaining.
             */
            public Builder setNameIndex(
                int index, int value) {
                // The index must already exist in the list; this replaces a value and never grows
                // the list.
                copyOnWrite();
                instance.setNameIndex(index, value);
                return this;
            }
            /**
             * @param value The nameIndex to add.
             * @return This builder for chaining.
             */
            public Builder addNameIndex(int value) {
                copyOnWrite();
                instance.addNameIndex(value);
                return this;
            }
            /**
             * @param values The nameIndex to add.
             * @return This builder for chaining.
             */
            public Builder addAllNameIndex(
                Iterable<? extends Integer> values) {
                // Values are added in iteration order after the existing ones.
                copyOnWrite();
                instance.addAllNameIndex(values);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearNameIndex() {
                copyOnWrite();
                instance.clearNameIndex();
                return this;
            }

            public List<GExit> getExitList() {
                // Read-only view for the same reason as the name index list; changes must go
                // through the setters and adders below so the copy step still runs.
                return Collections.unmodifiableList(
                    instance.getExitList());
            }
            public int getExitCount() {
                return instance.getExitCount();
            }
            public GExit getExit(int index) {
                return instance.getExit(index);
            }
            public Builder setExit(
                int index, GExit value) {
                // Replaces the exit at an existing position; use addExit to grow the list.
                copyOnWrite();
                instance.setExit(index, value);
                return this;
            }
            public Builder setExit(
                int index, GExit.Builder builderForValue) {
                copyOnWrite();
                instance.setExit(index, builderForValue);
                return this;
            }
            public Builder addExit(GExit value) {
                copyOnWrite();
                instance.addExit(value);
                return this;
            }
            public Builder addExit(
                int index, GExit value) {
                // Inserts at the given position and shifts later exits up by one, for example
                // index 0 on a list of two makes three with the new exit first.
                copyOnWrite();
                instance.addExit(index, value);
                return this;
            }
            public Builder addExit(
                GExit.Builder builderForValue) {
                copyOnWrite();
                instance.addExit(builderForValue);
                return this;
            }
            public Builder addExit(
                int index, GExit.Builder builderForValue) {
                copyOnWrite();
                instance.addExit(index, builderForValue);
                return this;
            }
            public Builder addAllExit(
                Iterable<? extends GExit> values) {
                copyOnWrite();
                instance.addAllExit(values);
                return this;
            }
            public Builder removeExit(int index) {
                // Later exits shift down by one, so indexes kept from before the removal point one
                // exit further along.
                copyOnWrite();
                instance.removeExit(index);
                return this;
            }
        }
    }

    /**
     * Read side shared by GLink and its builder, so code can accept either one.
     */
    public interface GLinkOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasLinkId();
        int getLinkId();

        boolean hasShapeIndex();
        int getShapeIndex();

        boolean hasShapeCount();
        int getShapeCount();

        boolean hasLength();
        float getLength();

        boolean hasSpeed();
        float getSpeed();

        boolean hasSpeedLimit();
        int getSpeedLimit();

        boolean hasSchoolZoneSpeed();
        int getSchoolZoneSpeed();

        boolean hasRecommendedSpeed();
        int getRecommendedSpeed();

        boolean hasType();
        GLink.LinkType getType();

        boolean hasAttributes();
        int getAttributes();

        boolean hasBeginNode();
        int getBeginNode();

        boolean hasEndNode();
        int getEndNode();

        boolean hasDriveability();
        GLink.AutoUse getDriveability();

        boolean hasBeginTurnDir();
        int getBeginTurnDir();

        boolean hasEndTurnDir();
        int getEndTurnDir();

        List<Integer> getNameIndexList();
        int getNameIndexCount();
        int getNameIndex(int index);

        List<GExit>
            getExitList();
        GExit getExit(int index);
        int getExitCount();
    }


}
