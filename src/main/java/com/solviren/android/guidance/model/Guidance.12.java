package com.solviren.android.guidance.model;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the guidance messages. It only groups the nested message type and its read-only
 * interface; it has no state of its own.
 */
public final class Guidance {

    public static final class GuidanceResult extends
            GeneratedMessageLite<GuidanceResult, GuidanceResult.Builder> implements
            GuidanceResultOrBuilder {
        /**
         * Shared empty prototype. The parseFrom overloads pass it to the protobuf runtime as the
         * template for new messages, and every Builder starts from it. It must never be mutated,
         * because every caller sees the same object.
         */
        private static final GuidanceResult DEFAULT_INSTANCE = new GuidanceResult();
        /**
         * Repeated fields start as the runtime's shared empty list. The ensure...IsMutable call
         * before each write swaps in a private, writable list, so the shared empty list is never
         * modified.
         */
        private Internal.ProtobufList<Routelocation.RouteLocation> location_ = emptyProtobufList();
        private Internal.ProtobufList<GNode> node_ = emptyProtobufList();
        private Internal.ProtobufList<GLink> link_ = emptyProtobufList();
        private Internal.ProtobufList<GRoad> road_ = emptyProtobufList();

        /**
         * Reads a complete message until the stream ends, resolving extensions through
         * extensionRegistry. Malformed input surfaces as an IOException, not as a partly filled
         * message.
         */
        public static GuidanceResult parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the value at call time and stores that snapshot. Later changes to builderForValue
         * do not reach this list. The index must be between 0 and the current size, or the list
         * add throws.
         */
        private void addLink(final int index, final GLink.Builder builderForValue) {
            // Must run before the add: the field may still hold the shared empty list or the
            // immutable list of a parsed message.
            ensureLinkIsMutable();
            link_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink. ensureLocationIsMutable must come first for
         * the same reason.
         */
        private void addLocation(final int index, final Routelocation.RouteLocation.Builder builderForValue) {
            ensureLocationIsMutable();
            location_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink, for the node list.
         */
        private void addNode(final int index, final GNode.Builder builderForValue) {
            ensureNodeIsMutable();
            node_.add(index, builderForValue.build());
        }

        /**
         * Same snapshot and index rules as addLink, for the road list.
         */
        private void addRoad(final int index, final GRoad.Builder builderForValue) {
            ensureRoadIsMutable();
            road_.add(index, builderForValue.build());
        }

        /**
         * Reads from an already positioned CodedInputStream with no extension registry. Unknown
         * extension fields are kept only as unknown data.
         */
        public static GuidanceResult parseFrom(final CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Same as the single-argument overload, but extension fields found in the input are
         * resolved through extensionRegistry.
         */
        public static GuidanceResult parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Mutable front end over a single message instance. Every setter calls copyOnWrite before
         * touching instance. The runtime then works on a private copy, so a message already
         * returned from build() or shared elsewhere does not change under its holder. Dropping
         * that call from any new setter would let the write leak into built messages.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GuidanceResult, Builder> implements
                GuidanceResultOrBuilder {
            /**
             * Private: builders are obtained through the runtime and always start from the empty
             * DEFAULT_INSTANCE.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public boolean hasSessionId() {
                return instance.hasSessionId();
            }

            public String getSessionId() {
                return instance.getSessionId();
            }

            public ByteString getSessionIdBytes() {
                return instance.getSessionIdBytes();
            }

            public Builder setSessionId(final String value) {
                // Copy before write, so any message already built from this builder keeps its old
                // session id.
                copyOnWrite();
                instance.setSessionId(value);
                return this;
            }

            /**
             * Resets the field to unset, so hasSessionId returns false afterwards and the getter
             * returns the field default.
             */
            public Builder clearSessionId() {
                copyOnWrite();
                instance.clearSessionId();
                return this;
            }

            /**
             * Byte form of setSessionId. The bytes are stored as given, without a String round
             * trip.
             */
            public Builder setSessionIdBytes(final ByteString value) {
                copyOnWrite();
                instance.setSessionIdBytes(value);
                return this;
            }

            /**
             * Returns a read-only view. Callers must go through the add, set and remove methods so
             * that copyOnWrite runs; writing through the list is rejected.
             */
            public List<Routelocation.RouteLocation> getLocationList() {
                return Collections.unmodifiableList(
                        instance.getLocationList());
            }

            public int getLocationCount() {
                return instance.getLocationCount();
            }

            /**
             * Throws if index is outside 0 to getLocationCount() - 1.
             */
            public Routelocation.RouteLocation getLocation(final int index) {
                return instance.getLocation(index);
            }

            /**
             * Replaces an existing element only. The index must already exist, so this cannot grow
             * the list.
             */
            public Builder setLocation(
                    final int index, final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.setLocation(index, value);
                return this;
            }

            public Builder setLocation(
                    final int index, final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.setLocation(index, builderForValue);
                return this;
            }

            /**
             * Appends at the end. Use the indexed overload to insert before an existing element.
             */
            public Builder addLocation(final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.addLocation(value);
                return this;
            }

            public Builder addLocation(
                    final int index, final Routelocation.RouteLocation value) {
                copyOnWrite();
                instance.addLocation(index, value);
                return this;
            }

            public Builder addLocation(
                    final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.addLocation(builderForValue);
                return this;
            }

            public Builder addLocation(
                    final int index, final Routelocation.RouteLocation.Builder builderForValue) {
                copyOnWrite();
                instance.addLocation(index, builderForValue);
                return this;
            }

            /**
             * Appends every element of values in iteration order. Existing entries are kept, not
             * replaced.
             */
            public Builder addAllLocation(
                    final Iterable<? extends Routelocation.RouteLocation> values) {
                copyOnWrite();
                instance.addAllLocation(values);
                return this;
            }

            /**
             * Empties the location list. The other repeated fields are left as they are.
             */
            public Builder clearLocation() {
                copyOnWrite();
                instance.clearLocation();
                return this;
            }

            /**
             * Shifts later elements down by one, so stored positions above index become stale.
             */
            public Builder removeLocation(final int index) {
                copyOnWrite();
                instance.removeLocation(index);
                return this;
            }

            public boolean hasSummary() {
                return instance.hasSummary();
            }

            public Summary getSummary() {
                return instance.getSummary();
            }

            public Builder setSummary(final Summary value) {
                copyOnWrite();
                instance.setSummary(value);
                return this;
            }

            public Builder setSummary(
                    final Summary.Builder builderForValue) {
                copyOnWrite();
                instance.setSummary(builderForValue);
                return this;
            }

            /**
             * Merges field by field into any summary already set: set fields in value overwrite,
             * repeated fields append. Use setSummary to replace the whole summary.
             */
            public Builder mergeSummary(final Summary value) {
                copyOnWrite();
                instance.mergeSummary(value);
                return this;
            }

            public Builder clearSummary() {
                copyOnWrite();
                instance.clearSummary();
                return this;
            }

            public boolean hasResultInfo() {
                return instance.hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return instance.getResultInfo();
            }

            public Builder setResultInfo(final Resultinfo.ResultInfo value) {
                copyOnWrite();
                instance.setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(
                    final Resultinfo.ResultInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setResultInfo(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeResultInfo(final Resultinfo.ResultInfo value) {
                copyOnWrite();
                instance.mergeResultInfo(value);
                return this;
            }

            public Builder clearResultInfo() {
                copyOnWrite();
                instance.clearResultInfo();
                return this;
            }

            public boolean hasRouteSelection() {
                return instance.hasRouteSelection();
            }

            public RouteSelection getRouteSelection() {
                return instance.getRouteSelection();
            }

            public Builder setRouteSelection(final RouteSelection value) {
                copyOnWrite();
                instance.setRouteSelection(value);
                return this;
            }

            public Builder setRouteSelection(
                    final RouteSelection.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteSelection(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeRouteSelection(final RouteSelection value) {
                copyOnWrite();
                instance.mergeRouteSelection(value);
                return this;
            }

            public Builder clearRouteSelection() {
                copyOnWrite();
                instance.clearRouteSelection();
                return this;
            }

            /**
             * Read-only view, like getLocationList. Writes go through the node methods below.
             */
            public List<GNode> getNodeList() {
                return Collections.unmodifiableList(
                        instance.getNodeList());
            }

            public int getNodeCount() {
                return instance.getNodeCount();
            }

            public GNode getNode(final int index) {
                return instance.getNode(index);
            }

            /**
             * Replaces only an existing node; the index must be below getNodeCount().
             */
            public Builder setNode(
                    final int index, final GNode value) {
                copyOnWrite();
                instance.setNode(index, value);
                return this;
            }

            public Builder setNode(
                    final int index, final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.setNode(index, builderForValue);
                return this;
            }

            public Builder addNode(final GNode value) {
                copyOnWrite();
                instance.addNode(value);
                return this;
            }

            public Builder addNode(
                    final int index, final GNode value) {
                copyOnWrite();
                instance.addNode(index, value);
                return this;
            }

            public Builder addNode(
                    final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.addNode(builderForValue);
                return this;
            }

            public Builder addNode(
                    final int index, final GNode.Builder builderForValue) {
                copyOnWrite();
                instance.addNode(index, builderForValue);
                return this;
            }

            public Builder addAllNode(
                    final Iterable<? extends GNode> values) {
                copyOnWrite();
                instance.addAllNode(values);
                return this;
            }

            public Builder clearNode() {
                copyOnWrite();
                instance.clearNode();
                return this;
            }

            /**
             * Later nodes move down one place, so indexes held elsewhere that point past index
             * must be adjusted.
             */
            public Builder removeNode(final int index) {
                copyOnWrite();
                instance.removeNode(index);
                return this;
            }

            /**
             * Read-only view. The link list is changed only through the methods below.
             */
            public List<GLink> getLinkList() {
                return Collections.unmodifiableList(
                        instance.getLinkList());
            }

            public int getLinkCount() {
                return instance.getLinkCount();
            }

            public GLink getLink(final int index) {
                return instance.getLink(index);
            }

            public Builder setLink(
                    final int index, final GLink value) {
                copyOnWrite();
                instance.setLink(index, value);
                return this;
            }

            public Builder setLink(
                    final int index, final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.setLink(index, builderForValue);
                return this;
            }

            public Builder addLink(final GLink value) {
                copyOnWrite();
                instance.addLink(value);
                return this;
            }

            public Builder addLink(
                    final int index, final GLink value) {
                copyOnWrite();
                instance.addLink(index, value);
                return this;
            }

            public Builder addLink(
                    final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.addLink(builderForValue);
                return this;
            }

            public Builder addLink(
                    final int index, final GLink.Builder builderForValue) {
                copyOnWrite();
                instance.addLink(index, builderForValue);
                return this;
            }

            public Builder addAllLink(
                    final Iterable<? extends GLink> values) {
                copyOnWrite();
                instance.addAllLink(values);
                return this;
            }

            public Builder clearLink() {
                copyOnWrite();
                instance.clearLink();
                return this;
            }

            /**
             * Later links move down one place.
             */
            public Builder removeLink(final int index) {
                copyOnWrite();
                instance.removeLink(index);
                return this;
            }

            /**
             * Read-only view. The road list is changed only through the methods below.
             */
            public List<GRoad> getRoadList() {
                return Collections.unmodifiableList(
                        instance.getRoadList());
            }

            public int getRoadCount() {
                return instance.getRoadCount();
            }

            public GRoad getRoad(final int index) {
                return instance.getRoad(index);
            }

            public Builder setRoad(
                    final int index, final GRoad value) {
                copyOnWrite();
                instance.setRoad(index, value);
                return this;
            }

            public Builder setRoad(
                    final int index, final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.setRoad(index, builderForValue);
                return this;
            }

            public Builder addRoad(final GRoad value) {
                copyOnWrite();
                instance.addRoad(value);
                return this;
            }

            public Builder addRoad(
                    final int index, final GRoad value) {
                copyOnWrite();
                instance.addRoad(index, value);
                return this;
            }

            public Builder addRoad(
                    final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.addRoad(builderForValue);
                return this;
            }

            public Builder addRoad(
                    final int index, final GRoad.Builder builderForValue) {
                copyOnWrite();
                instance.addRoad(index, builderForValue);
                return this;
            }

            public Builder addAllRoad(
                    final Iterable<? extends GRoad> values) {
                copyOnWrite();
                instance.addAllRoad(values);
                return this;
            }

            public Builder clearRoad() {
                copyOnWrite();
                instance.clearRoad();
                return this;
            }

            /**
             * Later roads move down one place.
             */
            public Builder removeRoad(final int index) {
                copyOnWrite();
                instance.removeRoad(index);
                return this;
            }

            public boolean hasConditionsAhead() {
                return instance.hasConditionsAhead();
            }

            public Conditionsahead.ConditionsAhead getConditionsAhead() {
                return instance.getConditionsAhead();
            }

            public Builder setConditionsAhead(final Conditionsahead.ConditionsAhead value) {
                copyOnWrite();
                instance.setConditionsAhead(value);
                return this;
            }

            public Builder setConditionsAhead(
                    final Conditionsahead.ConditionsAhead.Builder builderForValue) {
                copyOnWrite();
                instance.setConditionsAhead(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeConditionsAhead(final Conditionsahead.ConditionsAhead value) {
                copyOnWrite();
                instance.mergeConditionsAhead(value);
                return this;
            }

            public Builder clearConditionsAhead() {
                copyOnWrite();
                instance.clearConditionsAhead();
                return this;
            }

            public boolean hasGeneralizedShape() {
                return instance.hasGeneralizedShape();
            }

            public String getGeneralizedShape() {
                return instance.getGeneralizedShape();
            }

            public ByteString getGeneralizedShapeBytes() {
                return instance.getGeneralizedShapeBytes();
            }

            public Builder setGeneralizedShape(final String value) {
                copyOnWrite();
                instance.setGeneralizedShape(value);
                return this;
            }

            /**
             * Byte form of setGeneralizedShape. The bytes are stored without conversion.
             */
            public Builder setGeneralizedShapeBytes(final ByteString value) {
                copyOnWrite();
                instance.setGeneralizedShapeBytes(value);
                return this;
            }

            public Builder clearGeneralizedShape() {
                copyOnWrite();
                instance.clearGeneralizedShape();
                return this;
            }

            /**
             * Separate from getLinkCount. This is a stored scalar field, not the size of the link
             * list, and nothing here keeps the two in step.
             */
            public boolean hasRouteLinkCount() {
                return instance.hasRouteLinkCount();
            }

            public int getRouteLinkCount() {
                return instance.getRouteLinkCount();
            }

            /**
             * Marks the field as present even when value is 0, so hasRouteLinkCount returns true
             * afterwards.
             */
            public Builder setRouteLinkCount(final int value) {
                copyOnWrite();
                instance.setRouteLinkCount(value);
                return this;
            }

            /**
             * Unsets the field. After this, getRouteLinkCount returns the default and
             * hasRouteLinkCount returns false.
             */
            public Builder clearRouteLinkCount() {
                copyOnWrite();
                instance.clearRouteLinkCount();
                return this;
            }

            public boolean hasShape() {
                return instance.hasShape();
            }

            public String getShape() {
                return instance.getShape();
            }

            public ByteString getShapeBytes() {
                return instance.getShapeBytes();
            }

            public Builder setShape(final String value) {
                copyOnWrite();
                instance.setShape(value);
                return this;
            }

            /**
             * Byte form of setShape.
             */
            public Builder setShapeBytes(final ByteString value) {
                copyOnWrite();
                instance.setShapeBytes(value);
                return this;
            }

            public Builder clearShape() {
                copyOnWrite();
                instance.clearShape();
                return this;
            }

            public boolean hasOptions() {
                return instance.hasOptions();
            }

            public Extrouteoptions.ExtRouteOptions getOptions() {
                return instance.getOptions();
            }

            public Builder setOptions(final Extrouteoptions.ExtRouteOptions value) {
                copyOnWrite();
                instance.setOptions(value);
                return this;
            }

            public Builder setOptions(
                    final Extrouteoptions.ExtRouteOptions.Builder builderForValue) {
                copyOnWrite();
                instance.setOptions(builderForValue);
                return this;
            }

            /**
             * Merge, not replace; see mergeSummary for the rules.
             */
            public Builder mergeOptions(final Extrouteoptions.ExtRouteOptions value) {
                copyOnWrite();
                instance.mergeOptions(value);
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                instance.clearOptions();
                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can accept
     * either one. For singular fields, has... tells an unset field apart from one explicitly set
     * to its default value.
     */
    public static interface GuidanceResultOrBuilder extends MessageLiteOrBuilder {

        public boolean hasSessionId();

        public String getSessionId();

        public ByteString getSessionIdBytes();

        public List<Routelocation.RouteLocation> getLocationList();

        public Routelocation.RouteLocation getLocation(int index);

        public int getLocationCount();

        public boolean hasSummary();

        public Summary getSummary();

        public boolean hasResultInfo();

        public Resultinfo.ResultInfo getResultInfo();

        public boolean hasRouteSelection();

        public RouteSelection getRouteSelection();

        public List<GNode> getNodeList();

        public GNode getNode(int index);

        public int getNodeCount();

        public List<GLink> getLinkList();

        public GLink getLink(int index);

        public int getLinkCount();

        public List<GRoad> getRoadList();

        public GRoad getRoad(int index);

        public int getRoadCount();

        public boolean hasConditionsAhead();

        public Conditionsahead.ConditionsAhead getConditionsAhead();

        public boolean hasGeneralizedShape();

        public String getGeneralizedShape();

        public ByteString getGeneralizedShapeBytes();

        /**
         * Presence flag for the route link count. A value of 0 alone cannot tell "unset" from "set
         * to zero".
         */
        public boolean hasRouteLinkCount();

        public int getRouteLinkCount();

        public boolean hasShape();

        public String getShape();

        public ByteString getShapeBytes();

        public boolean hasOptions();

        public Extrouteoptions.ExtRouteOptions getOptions();
    }
}
