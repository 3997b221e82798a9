package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.Collections;

/**
 * Outer holder for the guidance message types. It has no state of its own.
 */
public final class Guidance {

    /**
     * Generated lite message for one guidance node. Each singular field tracks whether it is
     * present separately from its value, so a has method can return false while the matching
     * getter still returns a default.
     */
    public static final class GNode extends
            GeneratedMessageLite<
                    GNode, GNode.Builder> implements
            GNodeOrBuilder {
        /**
         * Shared empty message that every new Builder starts from. Its fields are never changed by
         * the builder: each mutator copies the instance first, so this object keeps reporting
         * every field as unset.
         */
        private static final GNode DEFAULT_INSTANCE = new GNode();

        /**
         * Builder for {@link GNode}. Every mutator copies the wrapped instance before
         * changing it and then delegates to the message's private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GNode, Builder> implements
                GNodeOrBuilder {
            /**
             * Private, so builders are obtained only through the message class rather than
             * constructed directly.
             */
            private Builder() {
                // Starting from the default instance means a fresh builder reports every has
                // method as false and every repeated field as empty until something is set.
                super(GNode.DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<Integer>
            getLinkIdList() {
                // The list is wrapped as read-only so callers cannot change the builder's contents
                // behind its back. All changes must go through setLinkId, addLinkId, addAllLinkId
                // or clearLinkId, which copy before writing.
                return Collections.unmodifiableList(
                        instance.getLinkIdList());
            }

            @Override
            public int getLinkIdCount() {
                return instance.getLinkIdCount();
            }

            @Override
            public int getLinkId(int index) {
                return instance.getLinkId(index);
            }

            public Builder setLinkId(
                    int index, int value) {
                // copyOnWrite must run before the write. Without it a change could reach an
                // instance that was already handed out by build() or that is still the shared
                // default.
                copyOnWrite();
                // The index must already exist in the list. This replaces an element and does not
                // grow the list.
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
                // All values are appended in iteration order after any existing entries.
                // Duplicates are kept, because the list is not a set.
                copyOnWrite();
                instance.addAllLinkId(values);
                return this;
            }

            /**
             * Clearing leaves an empty list, not an unset field. Afterwards getLinkIdCount returns
             * 0.
             */
            public Builder clearLinkId() {
                copyOnWrite();
                instance.clearLinkId();
                return this;
            }

            @Override
            public boolean hasRailroad() {
                return instance.hasRailroad();
            }

            @Override
            public boolean getRailroad() {
                return instance.getRailroad();
            }

            public Builder setRailroad(boolean value) {
                copyOnWrite();
                instance.setRailroad(value);
                return this;
            }

            /**
             * Clearing makes hasRailroad false again. It does not simply store false, so an
             * explicit false and an unset value remain distinguishable.
             */
            public Builder clearRailroad() {
                copyOnWrite();
                instance.clearRailroad();
                return this;
            }

            @Override
            public boolean hasName() {
                return instance.hasName();
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(
                    String value) {
                copyOnWrite();
                // Sets the text form of the name. getName and getNameBytes then both reflect the
                // same value.
                instance.setName(value);
                return this;
            }

            /**
             * After clearing, hasName is false. Use this rather than setting an empty name when
             * the field should be absent.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            /**
             * Alternative to setName that takes the raw bytes. Both setters write the same field,
             * so whichever is called last wins.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public boolean hasManeuverType() {
                return instance.hasManeuverType();
            }

            @Override
            public ManeuverType getManeuverType() {
                return instance.getManeuverType();
            }

            /**
             * Stores the given constant as this node's maneuver type. clearManeuverType removes it
             * so that hasManeuverType is false again.
             */
            public Builder setManeuverType(ManeuverType value) {
                copyOnWrite();
                instance.setManeuverType(value);
                return this;
            }

            public Builder clearManeuverType() {
                copyOnWrite();
                instance.clearManeuverType();
                return this;
            }

            @Override
            public java.util.List<String>
            getRoadNamesList() {
                // Same read-only wrapping as the link id list. Edits go through the builder's
                // setRoadNames, addRoadNames and related methods.
                return Collections.unmodifiableList(
                        instance.getRoadNamesList());
            }

            @Override
            public int getRoadNamesCount() {
                return instance.getRoadNamesCount();
            }

            @Override
            public String getRoadNames(int index) {
                return instance.getRoadNames(index);
            }

            @Override
            public ByteString
            getRoadNamesBytes(int index) {
                return instance.getRoadNamesBytes(index);
            }

            public Builder setRoadNames(
                    int index, String value) {
                copyOnWrite();
                // Replaces the name at an existing index only. Use addRoadNames to append a new
                // entry.
                instance.setRoadNames(index, value);
                return this;
            }

            public Builder addRoadNames(
                    String value) {
                copyOnWrite();
                instance.addRoadNames(value);
                return this;
            }

            public Builder addAllRoadNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllRoadNames(values);
                return this;
            }

            public Builder clearRoadNames() {
                copyOnWrite();
                instance.clearRoadNames();
                return this;
            }

            /**
             * Appends the raw bytes as one more entry in the same list that addRoadNames uses, so
             * string and byte additions are interleaved in the order they are called.
             */
            public Builder addRoadNamesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addRoadNamesBytes(value);
                return this;
            }

            @Override
            public java.util.List<String>
            getTurnNamesList() {
                // Read-only view, for the same reason as the road names list.
                return Collections.unmodifiableList(
                        instance.getTurnNamesList());
            }

            @Override
            public int getTurnNamesCount() {
                return instance.getTurnNamesCount();
            }

            @Override
            public String getTurnNames(int index) {
                return instance.getTurnNames(index);
            }

            @Override
            public ByteString
            getTurnNamesBytes(int index) {
                return instance.getTurnNamesBytes(index);
            }

            public Builder setTurnNames(
                    int index, String value) {
                copyOnWrite();
                instance.setTurnNames(index, value);
                return this;
            }

            public Builder addTurnNames(
                    String value) {
                copyOnWrite();
                instance.addTurnNames(value);
                return this;
            }

            public Builder addAllTurnNames(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllTurnNames(values);
                return this;
            }

            public Builder clearTurnNames() {
                copyOnWrite();
                instance.clearTurnNames();
                return this;
            }

            public Builder addTurnNamesBytes(
                    ByteString value) {
                // Shares the turn names list with addTurnNames, so entries keep call order
                // regardless of which form added them.
                copyOnWrite();
                instance.addTurnNamesBytes(value);
                return this;
            }

            @Override
            public boolean hasTurnCost() {
                return instance.hasTurnCost();
            }

            @Override
            public int getTurnCost() {
                return instance.getTurnCost();
            }

            /**
             * The turn cost is a plain int, and this method stores it as given. Negative values
             * are not rejected here.
             */
            public Builder setTurnCost(int value) {
                copyOnWrite();
                instance.setTurnCost(value);
                return this;
            }

            public Builder clearTurnCost() {
                copyOnWrite();
                instance.clearTurnCost();
                return this;
            }

            @Override
            public boolean hasListViewText() {
                return instance.hasListViewText();
            }

            @Override
            public String getListViewText() {
                return instance.getListViewText();
            }

            @Override
            public ByteString
            getListViewTextBytes() {
                return instance.getListViewTextBytes();
            }

            public Builder setListViewText(
                    String value) {
                copyOnWrite();
                instance.setListViewText(value);
                return this;
            }

            public Builder clearListViewText() {
                copyOnWrite();
                instance.clearListViewText();
                return this;
            }

            public Builder setListViewTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setListViewTextBytes(value);
                return this;
            }

            @Override
            public boolean hasPreTts() {
                return instance.hasPreTts();
            }

            @Override
            public String getPreTts() {
                return instance.getPreTts();
            }

            @Override
            public ByteString
            getPreTtsBytes() {
                return instance.getPreTtsBytes();
            }

            public Builder setPreTts(
                    String value) {
                copyOnWrite();
                instance.setPreTts(value);
                return this;
            }

            public Builder clearPreTts() {
                copyOnWrite();
                instance.clearPreTts();
                return this;
            }

            public Builder setPreTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasPostTts() {
                return instance.hasPostTts();
            }

            @Override
            public String getPostTts() {
                return instance.getPostTts();
            }

            @Override
            public ByteString
            getPostTtsBytes() {
                return instance.getPostTtsBytes();
            }

            public Builder setPostTts(
                    String value) {
                copyOnWrite();
                instance.setPostTts(value);
                return this;
            }

            public Builder clearPostTts() {
                copyOnWrite();
                instance.clearPostTts();
                return this;
            }

            public Builder setPostTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPostTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }

            @Override
            public NodeType getType() {
                return instance.getType();
            }

            /**
             * Stores one NodeType constant. Only values that exist in that enum can be passed.
             */
            public Builder setType(NodeType value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }

            /**
             * Clearing makes hasType false. This is different from setting NODE_STREET, even
             * though that constant's number is 0.
             */
            public Builder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasAdvanceTts() {
                return instance.hasAdvanceTts();
            }

            @Override
            public String getAdvanceTts() {
                return instance.getAdvanceTts();
            }

            @Override
            public ByteString
            getAdvanceTtsBytes() {
                return instance.getAdvanceTtsBytes();
            }

            public Builder setAdvanceTts(
                    String value) {
                copyOnWrite();
                instance.setAdvanceTts(value);
                return this;
            }

            public Builder clearAdvanceTts() {
                copyOnWrite();
                instance.clearAdvanceTts();
                return this;
            }

            public Builder setAdvanceTtsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdvanceTtsBytes(value);
                return this;
            }

            @Override
            public boolean hasAdvanceTtsEnabled() {
                return instance.hasAdvanceTtsEnabled();
            }

            @Override
            public boolean getAdvanceTtsEnabled() {
                return instance.getAdvanceTtsEnabled();
            }

            /**
             * Separate from advanceTts itself: a node can carry advance text while this flag is
             * false, or the flag without any text.
             */
            public Builder setAdvanceTtsEnabled(boolean value) {
                copyOnWrite();
                instance.setAdvanceTtsEnabled(value);
                return this;
            }

            public Builder clearAdvanceTtsEnabled() {
                copyOnWrite();
                instance.clearAdvanceTtsEnabled();
                return this;
            }

            @Override
            public boolean hasDepartureTime() {
                return instance.hasDepartureTime();
            }

            @Override
            public int getDepartureTime() {
                return instance.getDepartureTime();
            }

            /**
             * Stored as a plain int. No range is checked here.
             */
            public Builder setDepartureTime(int value) {
                copyOnWrite();
                instance.setDepartureTime(value);
                return this;
            }

            public Builder clearDepartureTime() {
                copyOnWrite();
                instance.clearDepartureTime();
                return this;
            }

            @Override
            public boolean hasGoneTooFarEndNote() {
                return instance.hasGoneTooFarEndNote();
            }

            @Override
            public String getGoneTooFarEndNote() {
                return instance.getGoneTooFarEndNote();
            }

            @Override
            public ByteString
            getGoneTooFarEndNoteBytes() {
                return instance.getGoneTooFarEndNoteBytes();
            }

            public Builder setGoneTooFarEndNote(
                    String value) {
                copyOnWrite();
                instance.setGoneTooFarEndNote(value);
                return this;
            }

            public Builder clearGoneTooFarEndNote() {
                copyOnWrite();
                instance.clearGoneTooFarEndNote();
                return this;
            }

            public Builder setGoneTooFarEndNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setGoneTooFarEndNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasLandmarkPoiNote() {
                return instance.hasLandmarkPoiNote();
            }

            @Override
            public String getLandmarkPoiNote() {
                return instance.getLandmarkPoiNote();
            }

            @Override
            public ByteString
            getLandmarkPoiNoteBytes() {
                return instance.getLandmarkPoiNoteBytes();
            }

            public Builder setLandmarkPoiNote(
                    String value) {
                copyOnWrite();
                instance.setLandmarkPoiNote(value);
                return this;
            }

            public Builder clearLandmarkPoiNote() {
                copyOnWrite();
                instance.clearLandmarkPoiNote();
                return this;
            }

            public Builder setLandmarkPoiNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLandmarkPoiNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasNextIntersectionNote() {
                return instance.hasNextIntersectionNote();
            }

            @Override
            public String getNextIntersectionNote() {
                return instance.getNextIntersectionNote();
            }

            @Override
            public ByteString
            getNextIntersectionNoteBytes() {
                return instance.getNextIntersectionNoteBytes();
            }

            public Builder setNextIntersectionNote(
                    String value) {
                copyOnWrite();
                instance.setNextIntersectionNote(value);
                return this;
            }

            public Builder clearNextIntersectionNote() {
                copyOnWrite();
                instance.clearNextIntersectionNote();
                return this;
            }

            public Builder setNextIntersectionNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNextIntersectionNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasPreviousIntersectionNote() {
                return instance.hasPreviousIntersectionNote();
            }

            @Override
            public String getPreviousIntersectionNote() {
                return instance.getPreviousIntersectionNote();
            }

            @Override
            public ByteString
            getPreviousIntersectionNoteBytes() {
                return instance.getPreviousIntersectionNoteBytes();
            }

            public Builder setPreviousIntersectionNote(
                    String value) {
                copyOnWrite();
                instance.setPreviousIntersectionNote(value);
                return this;
            }

            public Builder clearPreviousIntersectionNote() {
                copyOnWrite();
                instance.clearPreviousIntersectionNote();
                return this;
            }

            public Builder setPreviousIntersectionNoteBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPreviousIntersectionNoteBytes(value);
                return this;
            }

            @Override
            public boolean hasRoadDensity() {
                return instance.hasRoadDensity();
            }

            @Override
            public int getRoadDensity() {
                return instance.getRoadDensity();
            }

            /**
             * Stored as given, with no bounds check in the builder.
             */
            public Builder setRoadDensity(int value) {
                copyOnWrite();
                instance.setRoadDensity(value);
                return this;
            }

            public Builder clearRoadDensity() {
                copyOnWrite();
                instance.clearRoadDensity();
                return this;
            }
        }

        public enum NodeType implements Internal.EnumLite {
            /**
             * The numbers passed to these constructors are the values written on the wire.
             * Changing or reusing one changes how stored or transmitted messages decode, so
             * existing numbers must stay fixed.
             */
            NODE_STREET(0),
            NODE_RAIL(1),
            NODE_BUS(2),
            NODE_EGRESS(3),
            NODE_EXIT(4);

            /**
             * <code>NODE_STREET = 0;</code>
             */
            public static final int NODE_STREET_VALUE = 0;
            /**
             * <code>NODE_RAIL = 1;</code>
             */
            public static final int NODE_RAIL_VALUE = 1;
            /**
             * <code>NODE_BUS = 2;</code>
             */
            public static final int NODE_BUS_VALUE = 2;
            /**
             * <code>NODE_EGRESS = 3;</code>
             */
            public static final int NODE_EGRESS_VALUE = 3;
            /**
             * <code>NODE_EXIT = 4;</code>
             */
            public static final int NODE_EXIT_VALUE = 4;

            /**
             * This lookup is what the protobuf runtime is handed for converting numbers to
             * constants. It only forwards to forNumber, so both always agree, and unknown numbers
             * come back as null through this path too.
             */
            private static final Internal.EnumLiteMap<
                    NodeType> internalValueMap =
                    new Internal.EnumLiteMap<NodeType>() {
                        @Override
                        public NodeType findValueByNumber(int number) {
                            return NodeType.forNumber(number);
                        }
                    };

            /**
             * The wire number for this constant, fixed at construction and never changed
             * afterwards.
             */
            private final int value;

            private NodeType(int value) {
                this.value = value;
            }

            /**
             * Maps a wire number back to a constant. Any number outside 0 to 4 gives null rather
             * than an exception, so callers must handle null. Adding a constant means adding a
             * case here as well as a constructor argument, or the new number will decode to null.
             */
            public static NodeType forNumber(int value) {
                switch (value) {
                    case 0:
                        return NODE_STREET;
                    case 1:
                        return NODE_RAIL;
                    case 2:
                        return NODE_BUS;
                    case 3:
                        return NODE_EGRESS;
                    case 4:
                        return NODE_EXIT;
                    default:
                        // Null here is the only signal that a number is unknown. A caller that
                        // parses a newer message could receive a value this enum does not list and
                        // must not dereference the result blindly.
                        return null;
                }
            }

            public static Internal.EnumLiteMap<NodeType>
            internalGetValueMap() {
                // Returns the single shared map instance; nothing here creates a new map per call.
                return internalValueMap;
            }

            /**
             * Returns the wire number, not the ordinal. The two happen to coincide for the current
             * constants, but only this value is the one that is serialized.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static NodeType valueOf(int value) {
                // Kept only as an alias for forNumber, with the same null result for unknown
                // numbers. New code should call forNumber directly.
                return forNumber(value);
            }
        }
    }

}
