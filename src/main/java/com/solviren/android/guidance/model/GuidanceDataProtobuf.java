/*
 * Defines a protocol-buffer-lite message that carries a routing or guidance result: a result code
 * and messages, lists of nodes, links, shape points, names, roads and locations, a set of scalar
 * fields, and several nested messages. Each scalar or nested field has a presence bit in
 * bitField0_, and those bits decide what getSerializedSize and writeTo emit. The MERGE_FROM_STREAM
 * branch of dynamicMethod reads tags in any order and sets the same bits. The Builder works by
 * calling copyOnWrite and then the message's private mutators, which copy a repeated list before
 * they change it. A nested StatusCode enum maps sparse numbers to constants, and the
 * GuidanceDataOrBuilder interface is the read-only view that the message and its Builder both
 * implement.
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
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a container for the message class, its builder, the status enum and the read
 * interface; it holds no state of its own.
 */
public final class GuidanceDataProtobuf {
    /**
     * The constructor is private and nothing in this class calls it, so no instance of the
     * container is ever created.
     */
    private GuidanceDataProtobuf() {
    }

    /**
     * The body is empty because the message declares no extensions, so calling this with any
     * registry has no effect.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * An instance is read-only through its public API. All changes go through the private
     * mutators, which the Builder reaches after copyOnWrite, or through the parsing and visiting
     * branches of dynamicMethod.
     */
    public static final class GuidanceData extends GeneratedMessageLite<GuidanceData, GuidanceData.Builder> implements GuidanceDataOrBuilder {
        /**
         * The shared prototype for this type. The static block makes it immutable, newBuilder and
         * the Builder constructor start from it, every parseFrom overload passes it to the
         * library, and the clear methods for string fields read their reset value from it.
         */
        private static final GuidanceData DEFAULT_INSTANCE = new GuidanceData();
        /**
         * Field 18 holds a nested message, so it uses wire type 2 and its tag is (18 << 3) | 2 =
         * 146, which is the case the parser matches.
         */
        public static final int BOUNDINGBOX_FIELD_NUMBER = 18;
        /**
         * Field 24 is length-delimited, so its tag is (24 << 3) | 2 = 194.
         */
        public static final int CONDITIONSAHEAD_FIELD_NUMBER = 24;
        /**
         * Field 19 is a string, so its tag is (19 << 3) | 2 = 154.
         */
        public static final int COVERAGEDATA_FIELD_NUMBER = 19;
        /**
         * Field 14 is a string, so its tag is (14 << 3) | 2 = 114.
         */
        public static final int COVERAGENAME_FIELD_NUMBER = 14;
        /**
         * Field 12 is a varint, so its tag is 12 << 3 = 96, with wire type 0 adding nothing.
         */
        public static final int CURRENTCONDITIONTIME_FIELD_NUMBER = 12;
        /**
         * Field 11 is a varint, so its tag is 11 << 3 = 88.
         */
        public static final int DEFAULTTIME_FIELD_NUMBER = 11;
        /**
         * Field 17 is a float and uses the 32-bit wire type 5, so its tag is (17 << 3) | 5 = 141.
         */
        public static final int DISTANCE_FIELD_NUMBER = 17;
        /**
         * Field 22 is a string, so its tag is (22 << 3) | 2 = 178.
         */
        public static final int ENCODEDSHAPE_FIELD_NUMBER = 22;
        /**
         * Field 13 is a double and uses the 64-bit wire type 1, so its tag is (13 << 3) | 1 = 105.
         */
        public static final int FUELUSED_FIELD_NUMBER = 13;
        /**
         * Repeated message field 5 gives tag (5 << 3) | 2 = 42, and each element is written under
         * that tag.
         */
        public static final int LINKS_FIELD_NUMBER = 5;
        /**
         * Repeated message field 15 gives tag (15 << 3) | 2 = 122, which is the last
         * length-delimited tag that still fits in one varint byte.
         */
        public static final int LOCATIONS_FIELD_NUMBER = 15;
        /**
         * Repeated string field 7 gives tag 58, which fits in one byte; getSerializedSize relies
         * on that when it adds one byte per element.
         */
        public static final int NAMES_FIELD_NUMBER = 7;
        /**
         * Repeated message field 4 gives tag (4 << 3) | 2 = 34.
         */
        public static final int NODES_FIELD_NUMBER = 4;
        /**
         * Field 16 gives tag (16 << 3) | 2 = 130. Since 130 is over 127, this tag and every later
         * one takes two varint bytes on the wire.
         */
        public static final int OPTIONS_FIELD_NUMBER = 16;
        /**
         * Created lazily in the GET_PARSER branch. It is volatile so the double-checked locking
         * there publishes a fully built parser to other threads.
         */
        private static volatile Parser<GuidanceData> PARSER;
        /**
         * Field 1 is an enum sent as a varint, so its tag is 1 << 3 = 8.
         */
        public static final int RESULTCODE_FIELD_NUMBER = 1;
        /**
         * Field 25 is a nested message, so its tag is (25 << 3) | 2 = 202, the highest tag this
         * parser handles.
         */
        public static final int RESULTINFO_FIELD_NUMBER = 25;
        /**
         * Repeated string field 2 gives tag (2 << 3) | 2 = 18, a single byte, which explains the
         * "* 1" in the size calculation.
         */
        public static final int RESULTMESSAGES_FIELD_NUMBER = 2;
        /**
         * Field 10 gives tag (10 << 3) | 2 = 82. No constant uses 9, so a field-9 tag reaches the
         * parser's default branch and is kept as an unknown field.
         */
        public static final int ROADS_FIELD_NUMBER = 10;
        /**
         * Field 3 is a varint, so its tag is 3 << 3 = 24.
         */
        public static final int ROUTELINKCOUNT_FIELD_NUMBER = 3;
        /**
         * Field 23 is a nested message, so its tag is (23 << 3) | 2 = 186.
         */
        public static final int ROUTESELECTION_FIELD_NUMBER = 23;
        /**
         * Field 20 is a nested message, so its tag is (20 << 3) | 2 = 162.
         */
        public static final int SESSIONID_FIELD_NUMBER = 20;
        /**
         * Repeated message field 6 gives tag (6 << 3) | 2 = 50.
         */
        public static final int SHAPE_FIELD_NUMBER = 6;
        /**
         * Field 21 is an enum varint, so its tag is 21 << 3 = 168.
         */
        public static final int STATUSCODE_FIELD_NUMBER = 21;
        /**
         * Repeated string field 8 gives tag (8 << 3) | 2 = 66, one byte per element.
         */
        public static final int STDNAMES_FIELD_NUMBER = 8;
        /**
         * Presence bits for the sixteen singular fields: 1 resultCode, 2 routeLinkCount, 4
         * defaultTime, 8 currentConditionTime, 16 fuelUsed, 32 coverageName, 64 options, 128
         * distance, 256 boundingBox, 512 coverageData, 1024 sessionID, 2048 statusCode, 4096
         * encodedShape, 8192 routeSelection, 16384 conditionsAhead, 32768 resultInfo. Repeated
         * fields have no bit, because their emptiness alone decides whether anything is written.
         */
        private int bitField0_;
        /**
         * Stays null until set, merged or parsed. getBoundingBox hides the null by returning the
         * type's default instance.
         */
        private BoundingBoxProtobuf.BoundingBox boundingBox_;
        private ConditionsAheadProtobuf.ConditionsAheadResponse conditionsAhead_;
        private String coverageData_;
        private String coverageName_;
        private int currentConditionTime_;
        private int defaultTime_;
        private float distance_;
        private String encodedShape_;
        private double fuelUsed_;
        /**
         * May be an immutable list, for example the empty list or one frozen by MAKE_IMMUTABLE, so
         * ensureLinksIsMutable must run before any in-place change.
         */
        private Internal.ProtobufList<GuidanceLinkProtobuf.GuidanceLink> links_;
        private Internal.ProtobufList<LocationProtobuf.Location> locations_;
        /**
         * Cached result of the IS_INITIALIZED check: -1 means not yet computed, 1 means
         * initialized and 0 means not initialized.
         */
        private byte memoizedIsInitialized = -1;
        private Internal.ProtobufList<String> names_;
        private Internal.ProtobufList<GuidanceNodeProtobuf.GuidanceNode> nodes_;
        private RouteOptionsProtobuf.RouteOptions options_;
        /**
         * Holds the raw enum number, not the enum constant. getResultCode converts it back and
         * falls back to SUCCESS when the number has no constant.
         */
        private int resultCode_;
        private ResultInfoProtobuf.ResultInfo resultInfo_;
        private Internal.ProtobufList<String> resultMessages_;
        private Internal.ProtobufList<GuidanceRoadInfoProtobuf.GuidanceRoadInfo> roads_;
        private int routeLinkCount_;
        private RouteSelectionProtobuf.RouteSelection routeSelection_;
        private SessionIDProtobuf.SessionID sessionID_;
        private Internal.ProtobufList<LatLngProtobuf.LatLng> shape_;
        /**
         * Holds the raw StatusCode number. The parser stores it only after StatusCode.forNumber
         * recognises it.
         */
        private int statusCode_;
        private Internal.ProtobufList<String> stdNames_;

        /**
         * Starts strings as "" and lists as empty protobuf lists, so the getters for those fields
         * never return null; nested message fields stay null and their getters substitute default
         * instances.
         */
        private GuidanceData() {
            this.resultMessages_ = emptyProtobufList();
            this.nodes_ = emptyProtobufList();
            this.links_ = emptyProtobufList();
            this.shape_ = emptyProtobufList();
            this.names_ = emptyProtobufList();
            this.stdNames_ = emptyProtobufList();
            this.roads_ = emptyProtobufList();
            this.coverageName_ = "";
            this.locations_ = emptyProtobufList();
            this.coverageData_ = "";
            this.encodedShape_ = "";
        }

        /**
         * Makes links_ mutable first and then appends every element of the iterable through the
         * library's AbstractMessageLite.addAll. Element checking is left to that call.
         */
        private void addAllLinks(Iterable<? extends GuidanceLinkProtobuf.GuidanceLink> iterable) {
            ensureLinksIsMutable();
            AbstractMessageLite.addAll(iterable, this.links_);
        }

        private void addAllLocations(Iterable<? extends LocationProtobuf.Location> iterable) {
            ensureLocationsIsMutable();
            AbstractMessageLite.addAll(iterable, this.locations_);
        }

        /**
         * String lists share the same pattern; names_ must pass ensureNamesIsMutable before the
         * library appends to it.
         */
        private void addAllNames(Iterable<String> iterable) {
            ensureNamesIsMutable();
            AbstractMessageLite.addAll(iterable, this.names_);
        }

        private void addAllNodes(Iterable<? extends GuidanceNodeProtobuf.GuidanceNode> iterable) {
            ensureNodesIsMutable();
            AbstractMessageLite.addAll(iterable, this.nodes_);
        }

        private void addAllResultMessages(Iterable<String> iterable) {
            ensureResultMessagesIsMutable();
            AbstractMessageLite.addAll(iterable, this.resultMessages_);
        }

        private void addAllRoads(Iterable<? extends GuidanceRoadInfoProtobuf.GuidanceRoadInfo> iterable) {
            ensureRoadsIsMutable();
            AbstractMessageLite.addAll(iterable, this.roads_);
        }

        private void addAllShape(Iterable<? extends LatLngProtobuf.LatLng> iterable) {
            ensureShapeIsMutable();
            AbstractMessageLite.addAll(iterable, this.shape_);
        }

        private void addAllStdNames(Iterable<String> iterable) {
            ensureStdNamesIsMutable();
            AbstractMessageLite.addAll(iterable, this.stdNames_);
        }

        /**
         * Rejects null explicitly, so a null element can never enter links_ and later break
         * getSerializedSize or writeTo when they iterate the list.
         */
        private void addLinks(GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
            if (guidanceLink == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            this.links_.add(guidanceLink);
        }

        private void addLocations(LocationProtobuf.Location location) {
            if (location == null) {
                throw new NullPointerException();
            }
            ensureLocationsIsMutable();
            this.locations_.add(location);
        }

        private void addNames(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureNamesIsMutable();
            this.names_.add(str);
        }

        /**
         * names_ holds String elements, so the ByteString is turned into the String that k()
         * yields before it is appended. This is the byte-based counterpart of addNames.
         */
        private void addNamesBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            ensureNamesIsMutable();
            this.names_.add(byteString.k());
        }

        private void addNodes(GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
            if (guidanceNode == null) {
                throw new NullPointerException();
            }
            ensureNodesIsMutable();
            this.nodes_.add(guidanceNode);
        }

        private void addResultMessages(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureResultMessagesIsMutable();
            this.resultMessages_.add(str);
        }

        /**
         * Same conversion as addNamesBytes but for resultMessages_, which is written under field
         * 2.
         */
        private void addResultMessagesBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            ensureResultMessagesIsMutable();
            this.resultMessages_.add(byteString.k());
        }

        private void addRoads(GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
            if (guidanceRoadInfo == null) {
                throw new NullPointerException();
            }
            ensureRoadsIsMutable();
            this.roads_.add(guidanceRoadInfo);
        }

        private void addShape(LatLngProtobuf.LatLng latLng) {
            if (latLng == null) {
                throw new NullPointerException();
            }
            ensureShapeIsMutable();
            this.shape_.add(latLng);
        }

        private void addStdNames(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureStdNamesIsMutable();
            this.stdNames_.add(str);
        }

        private void addStdNamesBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            ensureStdNamesIsMutable();
            this.stdNames_.add(byteString.k());
        }

        /**
         * Drops the nested message and masks bit 256 out with -257, which is ~256 in two's
         * complement, so hasBoundingBox becomes false and the field is no longer written.
         */
        private void clearBoundingBox() {
            this.boundingBox_ = null;
            this.bitField0_ &= -257;
        }

        /**
         * -16385 is ~16384, so only the conditionsAhead bit is cleared; getConditionsAhead then
         * returns the default instance.
         */
        private void clearConditionsAhead() {
            this.conditionsAhead_ = null;
            this.bitField0_ &= -16385;
        }

        /**
         * -513 is ~512. The value is reset from the default instance rather than left stale, so
         * getCoverageData matches a message that never had the field.
         */
        private void clearCoverageData() {
            this.bitField0_ &= -513;
            this.coverageData_ = getDefaultInstance().getCoverageData();
        }

        /**
         * -33 is ~32, which clears the coverageName bit; the string is then restored from the
         * default instance.
         */
        private void clearCoverageName() {
            this.bitField0_ &= -33;
            this.coverageName_ = getDefaultInstance().getCoverageName();
        }

        /**
         * -9 is ~8. Both the bit and the value are reset, so the field reads as 0 and is skipped
         * by writeTo.
         */
        private void clearCurrentConditionTime() {
            this.bitField0_ &= -9;
            this.currentConditionTime_ = 0;
        }

        /**
         * -5 is ~4, the defaultTime bit.
         */
        private void clearDefaultTime() {
            this.bitField0_ &= -5;
            this.defaultTime_ = 0;
        }

        /**
         * -129 is ~128, the distance bit; the float goes back to 0.0f.
         */
        private void clearDistance() {
            this.bitField0_ &= -129;
            this.distance_ = 0.0f;
        }

        /**
         * -4097 is ~4096, the encodedShape bit.
         */
        private void clearEncodedShape() {
            this.bitField0_ &= -4097;
            this.encodedShape_ = getDefaultInstance().getEncodedShape();
        }

        /**
         * -17 is ~16, the fuelUsed bit; the double goes back to 0.0d.
         */
        private void clearFuelUsed() {
            this.bitField0_ &= -17;
            this.fuelUsed_ = 0.0d;
        }

        /**
         * Repeated fields have no presence bit, so clearing means assigning a fresh empty list.
         * The previous list object is dropped rather than emptied in place.
         */
        private void clearLinks() {
            this.links_ = emptyProtobufList();
        }

        private void clearLocations() {
            this.locations_ = emptyProtobufList();
        }

        private void clearNames() {
            this.names_ = emptyProtobufList();
        }

        private void clearNodes() {
            this.nodes_ = emptyProtobufList();
        }

        /**
         * -65 is ~64. Nulling options_ makes getOptions fall back to the RouteOptions default
         * instance.
         */
        private void clearOptions() {
            this.options_ = null;
            this.bitField0_ &= -65;
        }

        /**
         * -2 is ~1, so only the lowest bit is cleared; the raw number goes back to 0, which
         * getResultCode maps to its constant.
         */
        private void clearResultCode() {
            this.bitField0_ &= -2;
            this.resultCode_ = 0;
        }

        /**
         * -32769 is ~32768, the highest presence bit in use.
         */
        private void clearResultInfo() {
            this.resultInfo_ = null;
            this.bitField0_ &= -32769;
        }

        private void clearResultMessages() {
            this.resultMessages_ = emptyProtobufList();
        }

        private void clearRoads() {
            this.roads_ = emptyProtobufList();
        }

        /**
         * -3 is ~2, the routeLinkCount bit.
         */
        private void clearRouteLinkCount() {
            this.bitField0_ &= -3;
            this.routeLinkCount_ = 0;
        }

        /**
         * -8193 is ~8192, the routeSelection bit.
         */
        private void clearRouteSelection() {
            this.routeSelection_ = null;
            this.bitField0_ &= -8193;
        }

        /**
         * -1025 is ~1024, the sessionID bit.
         */
        private void clearSessionID() {
            this.sessionID_ = null;
            this.bitField0_ &= -1025;
        }

        private void clearShape() {
            this.shape_ = emptyProtobufList();
        }

        /**
         * -2049 is ~2048. The raw number 0 maps to StatusCode.SUCCESS in getStatusCode.
         */
        private void clearStatusCode() {
            this.bitField0_ &= -2049;
            this.statusCode_ = 0;
        }

        private void clearStdNames() {
            this.stdNames_ = emptyProtobufList();
        }

        /**
         * Copy-on-write guard. When the list's h() check fails, links_ is swapped for
         * GeneratedMessageLite.mutableCopy of it, and each add, set and remove path on links_
         * calls this first. The parser repeats the same check inline under tag 42.
         */
        private void ensureLinksIsMutable() {
            if (!this.links_.h()) {
                this.links_ = GeneratedMessageLite.mutableCopy(this.links_);
            }
        }

        /**
         * Guard for locations_, which is the only list whose elements the IS_INITIALIZED check
         * inspects.
         */
        private void ensureLocationsIsMutable() {
            if (!this.locations_.h()) {
                this.locations_ = GeneratedMessageLite.mutableCopy(this.locations_);
            }
        }

        /**
         * Guard for names_; addNames, addNamesBytes, addAllNames and setNames all call it before
         * changing the list.
         */
        private void ensureNamesIsMutable() {
            if (!this.names_.h()) {
                this.names_ = GeneratedMessageLite.mutableCopy(this.names_);
            }
        }

        private void ensureNodesIsMutable() {
            if (!this.nodes_.h()) {
                this.nodes_ = GeneratedMessageLite.mutableCopy(this.nodes_);
            }
        }

        /**
         * Guard for resultMessages_; the parser repeats it inline under tag 18.
         */
        private void ensureResultMessagesIsMutable() {
            if (!this.resultMessages_.h()) {
                this.resultMessages_ = GeneratedMessageLite.mutableCopy(this.resultMessages_);
            }
        }

        private void ensureRoadsIsMutable() {
            if (!this.roads_.h()) {
                this.roads_ = GeneratedMessageLite.mutableCopy(this.roads_);
            }
        }

        private void ensureShapeIsMutable() {
            if (!this.shape_.h()) {
                this.shape_ = GeneratedMessageLite.mutableCopy(this.shape_);
            }
        }

        private void ensureStdNamesIsMutable() {
            if (!this.stdNames_.h()) {
                this.stdNames_ = GeneratedMessageLite.mutableCopy(this.stdNames_);
            }
        }

        /**
         * Returns the shared, immutable prototype, not a new empty message; callers get the same
         * object on every call.
         */
        public static GuidanceData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * When nothing is stored yet, or only the BoundingBox default instance, the argument is
         * stored as is. Otherwise a builder seeded with the current value merges the argument in
         * and buildPartial produces the result. Either way bit 256 is set afterwards.
         */
        private void mergeBoundingBox(BoundingBoxProtobuf.BoundingBox boundingBox) {
            if (this.boundingBox_ == null || this.boundingBox_ == BoundingBoxProtobuf.BoundingBox.getDefaultInstance()) {
                this.boundingBox_ = boundingBox;
            } else {
                this.boundingBox_ = BoundingBoxProtobuf.BoundingBox.newBuilder(this.boundingBox_).mergeFrom(boundingBox).buildPartial();
            }
            this.bitField0_ |= 256;
        }

        /**
         * Same merge rule as mergeBoundingBox, applied to the conditions-ahead response and ending
         * with bit 16384.
         */
        private void mergeConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse conditionsAheadResponse) {
            if (this.conditionsAhead_ == null || this.conditionsAhead_ == ConditionsAheadProtobuf.ConditionsAheadResponse.getDefaultInstance()) {
                this.conditionsAhead_ = conditionsAheadResponse;
            } else {
                this.conditionsAhead_ = ConditionsAheadProtobuf.ConditionsAheadResponse.newBuilder(this.conditionsAhead_).mergeFrom(conditionsAheadResponse).buildPartial();
            }
            this.bitField0_ |= 16384;
        }

        /**
         * Merges into the existing RouteOptions through its builder unless none, or only the
         * default, is present, then sets bit 64.
         */
        private void mergeOptions(RouteOptionsProtobuf.RouteOptions routeOptions) {
            if (this.options_ == null || this.options_ == RouteOptionsProtobuf.RouteOptions.getDefaultInstance()) {
                this.options_ = routeOptions;
            } else {
                this.options_ = RouteOptionsProtobuf.RouteOptions.newBuilder(this.options_).mergeFrom(routeOptions).buildPartial();
            }
            this.bitField0_ |= 64;
        }

        /**
         * Merges ResultInfo the same way and sets bit 32768.
         */
        private void mergeResultInfo(ResultInfoProtobuf.ResultInfo resultInfo) {
            if (this.resultInfo_ == null || this.resultInfo_ == ResultInfoProtobuf.ResultInfo.getDefaultInstance()) {
                this.resultInfo_ = resultInfo;
            } else {
                this.resultInfo_ = ResultInfoProtobuf.ResultInfo.newBuilder(this.resultInfo_).mergeFrom(resultInfo).buildPartial();
            }
            this.bitField0_ |= 32768;
        }

        /**
         * Merges RouteSelection the same way and sets bit 8192.
         */
        private void mergeRouteSelection(RouteSelectionProtobuf.RouteSelection routeSelection) {
            if (this.routeSelection_ == null || this.routeSelection_ == RouteSelectionProtobuf.RouteSelection.getDefaultInstance()) {
                this.routeSelection_ = routeSelection;
            } else {
                this.routeSelection_ = RouteSelectionProtobuf.RouteSelection.newBuilder(this.routeSelection_).mergeFrom(routeSelection).buildPartial();
            }
            this.bitField0_ |= 8192;
        }

        /**
         * Merges SessionID the same way and sets bit 1024.
         */
        private void mergeSessionID(SessionIDProtobuf.SessionID sessionID) {
            if (this.sessionID_ == null || this.sessionID_ == SessionIDProtobuf.SessionID.getDefaultInstance()) {
                this.sessionID_ = sessionID;
            } else {
                this.sessionID_ = SessionIDProtobuf.SessionID.newBuilder(this.sessionID_).mergeFrom(sessionID).buildPartial();
            }
            this.bitField0_ |= 1024;
        }

        /**
         * Starts from the frozen default instance, so a new builder begins with every bit clear
         * and every list empty.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Seeds a fresh builder and merges the given message in; the argument itself is not
         * changed.
         */
        public static Builder newBuilder(GuidanceData guidanceData) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(guidanceData);
        }

        /**
         * Reads a varint length prefix and then that many bytes, so several messages can be read
         * one after another from the same stream.
         */
        public static GuidanceData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Delimited read that also takes a registry; this message declares no extensions of its
         * own.
         */
        public static GuidanceData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE to the library, which builds the new
         * message and fills it through the MERGE_FROM_STREAM branch of dynamicMethod.
         */
        public static GuidanceData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static GuidanceData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static GuidanceData parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static GuidanceData parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static GuidanceData parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static GuidanceData parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static GuidanceData parseFrom(InputStream inputStream) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GuidanceData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static GuidanceData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GuidanceData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GuidanceData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * Returns the lazily created parser from the GET_PARSER branch, so repeated calls share
         * one instance.
         */
        public static Parser<GuidanceData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Makes the list mutable before removing; an index outside the list fails inside the
         * list's remove.
         */
        private void removeLinks(int i) {
            ensureLinksIsMutable();
            this.links_.remove(i);
        }

        private void removeLocations(int i) {
            ensureLocationsIsMutable();
            this.locations_.remove(i);
        }

        private void removeNodes(int i) {
            ensureNodesIsMutable();
            this.nodes_.remove(i);
        }

        private void removeRoads(int i) {
            ensureRoadsIsMutable();
            this.roads_.remove(i);
        }

        private void removeShape(int i) {
            ensureShapeIsMutable();
            this.shape_.remove(i);
        }

        /**
         * Unlike mergeBoundingBox, this replaces any existing value outright and rejects null
         * before setting bit 256.
         */
        private void setBoundingBox(BoundingBoxProtobuf.BoundingBox boundingBox) {
            if (boundingBox == null) {
                throw new NullPointerException();
            }
            this.boundingBox_ = boundingBox;
            this.bitField0_ |= 256;
        }

        private void setConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse conditionsAheadResponse) {
            if (conditionsAheadResponse == null) {
                throw new NullPointerException();
            }
            this.conditionsAhead_ = conditionsAheadResponse;
            this.bitField0_ |= 16384;
        }

        /**
         * The presence bit is set even for an empty string, so hasCoverageData turns true and
         * writeTo emits field 19 with zero length.
         */
        private void setCoverageData(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.coverageData_ = str;
        }

        /**
         * Byte-based setter that stores the String from k() and sets the same bit 512 as
         * setCoverageData.
         */
        private void setCoverageDataBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.coverageData_ = byteString.k();
        }

        private void setCoverageName(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.coverageName_ = str;
        }

        private void setCoverageNameBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32;
            this.coverageName_ = byteString.k();
        }

        /**
         * Setting 0 still sets bit 8, so the value is written; clearCurrentConditionTime is the
         * way to mark the field absent.
         */
        private void setCurrentConditionTime(int i) {
            this.bitField0_ |= 8;
            this.currentConditionTime_ = i;
        }

        private void setDefaultTime(int i) {
            this.bitField0_ |= 4;
            this.defaultTime_ = i;
        }

        /**
         * Bit 128 makes writeTo emit field 17 as four fixed bytes, whatever the float's value.
         */
        private void setDistance(float f) {
            this.bitField0_ |= 128;
            this.distance_ = f;
        }

        private void setEncodedShape(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.encodedShape_ = str;
        }

        private void setEncodedShapeBytes(ByteString byteString) {
            if (byteString == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.encodedShape_ = byteString.k();
        }

        /**
         * Bit 16 makes writeTo emit field 13 as eight fixed bytes.
         */
        private void setFuelUsed(double d) {
            this.bitField0_ |= 16;
            this.fuelUsed_ = d;
        }

        /**
         * Replaces the element at index i; the list's set fails for an index outside 0 to size-1.
         */
        private void setLinks(int i, GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
            if (guidanceLink == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            this.links_.set(i, guidanceLink);
        }

        private void setLocations(int i, LocationProtobuf.Location location) {
            if (location == null) {
                throw new NullPointerException();
            }
            ensureLocationsIsMutable();
            this.locations_.set(i, location);
        }

        private void setNames(int i, String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureNamesIsMutable();
            this.names_.set(i, str);
        }

        private void setNodes(int i, GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
            if (guidanceNode == null) {
                throw new NullPointerException();
            }
            ensureNodesIsMutable();
            this.nodes_.set(i, guidanceNode);
        }

        /**
         * Replaces options_ outright, with no merging, and sets bit 64.
         */
        private void setOptions(RouteOptionsProtobuf.RouteOptions routeOptions) {
            if (routeOptions == null) {
                throw new NullPointerException();
            }
            this.options_ = routeOptions;
            this.bitField0_ |= 64;
        }

        /**
         * Stores getNumber() of the constant, not the constant, so the field and the wire format
         * share the same integer.
         */
        private void setResultCode(RouteResultsCodeProtobuf.RouteResultsCode routeResultsCode) {
            if (routeResultsCode == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.resultCode_ = routeResultsCode.getNumber();
        }

        private void setResultInfo(ResultInfoProtobuf.ResultInfo resultInfo) {
            if (resultInfo == null) {
                throw new NullPointerException();
            }
            this.resultInfo_ = resultInfo;
            this.bitField0_ |= 32768;
        }

        private void setResultMessages(int i, String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureResultMessagesIsMutable();
            this.resultMessages_.set(i, str);
        }

        private void setRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
            if (guidanceRoadInfo == null) {
                throw new NullPointerException();
            }
            ensureRoadsIsMutable();
            this.roads_.set(i, guidanceRoadInfo);
        }

        /**
         * Bit 2 gates field 3 in both getSerializedSize and writeTo.
         */
        private void setRouteLinkCount(int i) {
            this.bitField0_ |= 2;
            this.routeLinkCount_ = i;
        }

        private void setRouteSelection(RouteSelectionProtobuf.RouteSelection routeSelection) {
            if (routeSelection == null) {
                throw new NullPointerException();
            }
            this.routeSelection_ = routeSelection;
            this.bitField0_ |= 8192;
        }

        private void setSessionID(SessionIDProtobuf.SessionID sessionID) {
            if (sessionID == null) {
                throw new NullPointerException();
            }
            this.sessionID_ = sessionID;
            this.bitField0_ |= 1024;
        }

        private void setShape(int i, LatLngProtobuf.LatLng latLng) {
            if (latLng == null) {
                throw new NullPointerException();
            }
            ensureShapeIsMutable();
            this.shape_.set(i, latLng);
        }

        /**
         * Stores the constant's number, for example 500 for ERROR, and sets bit 2048.
         */
        private void setStatusCode(StatusCode statusCode) {
            if (statusCode == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2048;
            this.statusCode_ = statusCode.getNumber();
        }

        private void setStdNames(int i, String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            ensureStdNamesIsMutable();
            this.stdNames_.set(i, str);
        }

        /**
         * The single entry point the protobuf-lite runtime calls for each per-type operation; the
         * enum argument chooses the branch, and obj and obj2 carry branch-specific inputs.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            // Loop flag for MERGE_FROM_STREAM, set after a tag-0 end of input or an unknown field
            // the runtime declines to skip.
            boolean done = false;
            switch (methodToInvoke) {
                // Returns a blank instance built by the private constructor, with lists empty and
                // bits clear.
                case NEW_MUTABLE_INSTANCE:
                    return new GuidanceData();
                // Answers with DEFAULT_INSTANCE for "initialized" and null for "not initialized",
                // using the cached byte when it is 0 or 1.
                case IS_INITIALIZED: {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    // obj says whether the answer may be cached; when it is false the check runs
                    // again on later calls.
                    boolean booleanValue = ((Boolean) obj).booleanValue();
                    // Only locations are checked. For example, with three locations where the
                    // second reports not initialized, the loop returns null at i = 1 and, if
                    // caching is allowed, stores 0.
                    for (int i = 0; i < getLocationsCount(); i++) {
                        if (!getLocations(i).isInitialized()) {
                            if (booleanValue) {
                                this.memoizedIsInitialized = (byte) 0;
                            }
                            return null;
                        }
                    }
                    if (booleanValue) {
                        this.memoizedIsInitialized = (byte) 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes each of the eight repeated lists through its g() method, so later
                // mutators must pass the ensure...IsMutable guards and copy first.
                case MAKE_IMMUTABLE:
                    this.resultMessages_.g();
                    this.nodes_.g();
                    this.links_.g();
                    this.shape_.g();
                    this.names_.g();
                    this.stdNames_.g();
                    this.roads_.g();
                    this.locations_.g();
                    return null;
                // Returns a Builder bound to DEFAULT_INSTANCE; the runtime uses it for toBuilder.
                case NEW_BUILDER:
                    return new Builder();
                // Hands each field pair to the visitor, which returns the value to keep. Singular
                // scalars also pass both presence flags, while nested messages and lists pass only
                // the two values.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) obj;
                    GuidanceData other = (GuidanceData) obj2;
                    this.resultCode_ = visitor.a(hasResultCode(), this.resultCode_, other.hasResultCode(), other.resultCode_);
                    this.resultMessages_ = visitor.a(this.resultMessages_, other.resultMessages_);
                    this.routeLinkCount_ = visitor.a(hasRouteLinkCount(), this.routeLinkCount_, other.hasRouteLinkCount(), other.routeLinkCount_);
                    this.nodes_ = visitor.a(this.nodes_, other.nodes_);
                    this.links_ = visitor.a(this.links_, other.links_);
                    this.shape_ = visitor.a(this.shape_, other.shape_);
                    this.names_ = visitor.a(this.names_, other.names_);
                    this.stdNames_ = visitor.a(this.stdNames_, other.stdNames_);
                    this.roads_ = visitor.a(this.roads_, other.roads_);
                    this.defaultTime_ = visitor.a(hasDefaultTime(), this.defaultTime_, other.hasDefaultTime(), other.defaultTime_);
                    this.currentConditionTime_ = visitor.a(hasCurrentConditionTime(), this.currentConditionTime_, other.hasCurrentConditionTime(), other.currentConditionTime_);
                    this.fuelUsed_ = visitor.a(hasFuelUsed(), this.fuelUsed_, other.hasFuelUsed(), other.fuelUsed_);
                    this.coverageName_ = visitor.a(hasCoverageName(), this.coverageName_, other.hasCoverageName(), other.coverageName_);
                    this.locations_ = visitor.a(this.locations_, other.locations_);
                    this.options_ = visitor.a(this.options_, other.options_);
                    this.distance_ = visitor.a(hasDistance(), this.distance_, other.hasDistance(), other.distance_);
                    this.boundingBox_ = visitor.a(this.boundingBox_, other.boundingBox_);
                    this.coverageData_ = visitor.a(hasCoverageData(), this.coverageData_, other.hasCoverageData(), other.coverageData_);
                    this.sessionID_ = visitor.a(this.sessionID_, other.sessionID_);
                    this.statusCode_ = visitor.a(hasStatusCode(), this.statusCode_, other.hasStatusCode(), other.statusCode_);
                    this.encodedShape_ = visitor.a(hasEncodedShape(), this.encodedShape_, other.hasEncodedShape(), other.encodedShape_);
                    this.routeSelection_ = visitor.a(this.routeSelection_, other.routeSelection_);
                    this.conditionsAhead_ = visitor.a(this.conditionsAhead_, other.conditionsAhead_);
                    this.resultInfo_ = visitor.a(this.resultInfo_, other.resultInfo_);
                    // Only for the merge visitor compared here are the other side's presence bits
                    // ORed in. For example, 0b101 on this side and 0b110 on the other gives 0b111,
                    // so a field set on either side stays present.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tag after tag until the input ends, storing known fields and handing
                // unknown ones to parseUnknownField. Repeated fields append and nested messages
                // merge, so fields from the stream add to existing content.
                case MERGE_FROM_STREAM: {
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    while (!done) {
                        try {
                            // Each tag packs (field number << 3) | wire type, and the cases below
                            // match those packed values.
                            int tag = codedInputStream.t();
                            switch (tag) {
                                // Tag 0 ends the input. The break leaves the switch and reaches
                                // done = true.
                                case 0:
                                    break;
                                // Field 1 enum. A number unknown to RouteResultsCode, say 999, is
                                // kept as an unknown varint under field 1 and the presence bit
                                // stays clear, so the value is not lost when the message is
                                // written again.
                                case 8: {
                                    int value = codedInputStream.f();
                                    if (RouteResultsCodeProtobuf.RouteResultsCode.forNumber(value) == null) {
                                        super.mergeVarintField(1, value);
                                        continue;
                                    }
                                    this.bitField0_ |= 1;
                                    this.resultCode_ = value;
                                    continue;
                                }
                                // Field 2 appends one string per occurrence, copying the list
                                // first when its h() check fails.
                                case 18: {
                                    String str = codedInputStream.s();
                                    if (!this.resultMessages_.h()) {
                                        this.resultMessages_ = GeneratedMessageLite.mutableCopy(this.resultMessages_);
                                    }
                                    this.resultMessages_.add(str);
                                    continue;
                                }
                                // Field 3 varint; a later occurrence overwrites an earlier one.
                                case 24:
                                    this.bitField0_ |= 2;
                                    this.routeLinkCount_ = codedInputStream.j();
                                    continue;
                                // Field 4: each occurrence parses one nested node message and
                                // appends it.
                                case 34:
                                    if (!this.nodes_.h()) {
                                        this.nodes_ = GeneratedMessageLite.mutableCopy(this.nodes_);
                                    }
                                    this.nodes_.add(codedInputStream.a(GuidanceNodeProtobuf.GuidanceNode.parser(), extensionRegistryLite));
                                    continue;
                                case 42:
                                    if (!this.links_.h()) {
                                        this.links_ = GeneratedMessageLite.mutableCopy(this.links_);
                                    }
                                    this.links_.add(codedInputStream.a(GuidanceLinkProtobuf.GuidanceLink.parser(), extensionRegistryLite));
                                    continue;
                                case 50:
                                    if (!this.shape_.h()) {
                                        this.shape_ = GeneratedMessageLite.mutableCopy(this.shape_);
                                    }
                                    this.shape_.add(codedInputStream.a(LatLngProtobuf.LatLng.parser(), extensionRegistryLite));
                                    continue;
                                // Field 7 appends a name string.
                                case 58: {
                                    String str = codedInputStream.s();
                                    if (!this.names_.h()) {
                                        this.names_ = GeneratedMessageLite.mutableCopy(this.names_);
                                    }
                                    this.names_.add(str);
                                    continue;
                                }
                                // Field 8 appends a string to stdNames_.
                                case 66: {
                                    String str = codedInputStream.s();
                                    if (!this.stdNames_.h()) {
                                        this.stdNames_ = GeneratedMessageLite.mutableCopy(this.stdNames_);
                                    }
                                    this.stdNames_.add(str);
                                    continue;
                                }
                                // Field 10 appends a parsed road entry.
                                case 82:
                                    if (!this.roads_.h()) {
                                        this.roads_ = GeneratedMessageLite.mutableCopy(this.roads_);
                                    }
                                    this.roads_.add(codedInputStream.a(GuidanceRoadInfoProtobuf.GuidanceRoadInfo.parser(), extensionRegistryLite));
                                    continue;
                                case 88:
                                    this.bitField0_ |= 4;
                                    this.defaultTime_ = codedInputStream.j();
                                    continue;
                                case 96:
                                    this.bitField0_ |= 8;
                                    this.currentConditionTime_ = codedInputStream.j();
                                    continue;
                                // Field 13 uses the 64-bit wire type, matching the double field.
                                case 105:
                                    this.bitField0_ |= 16;
                                    this.fuelUsed_ = codedInputStream.e();
                                    continue;
                                case 114: {
                                    String str = codedInputStream.s();
                                    this.bitField0_ |= 32;
                                    this.coverageName_ = str;
                                    continue;
                                }
                                // Field 15 appends a location. These are the elements the
                                // IS_INITIALIZED branch later checks.
                                case 122:
                                    if (!this.locations_.h()) {
                                        this.locations_ = GeneratedMessageLite.mutableCopy(this.locations_);
                                    }
                                    this.locations_.add(codedInputStream.a(LocationProtobuf.Location.parser(), extensionRegistryLite));
                                    continue;
                                // When options were already present (bit 64), the newly parsed
                                // value is merged into a builder of the old one. A field repeated
                                // in the stream therefore combines its contents instead of keeping
                                // only the last copy.
                                case 130: {
                                    RouteOptionsProtobuf.RouteOptions.Builder builder = (this.bitField0_ & 64) == 64 ? this.options_.toBuilder() : null;
                                    this.options_ = codedInputStream.a(RouteOptionsProtobuf.RouteOptions.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.options_);
                                        this.options_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 64;
                                    continue;
                                }
                                // Field 17 uses the 32-bit wire type, matching the float.
                                case 141:
                                    this.bitField0_ |= 128;
                                    this.distance_ = codedInputStream.i();
                                    continue;
                                // Same merge-if-present rule as tag 130, keyed on bit 256.
                                case 146: {
                                    BoundingBoxProtobuf.BoundingBox.Builder builder = (this.bitField0_ & 256) == 256 ? this.boundingBox_.toBuilder() : null;
                                    this.boundingBox_ = codedInputStream.a(BoundingBoxProtobuf.BoundingBox.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.boundingBox_);
                                        this.boundingBox_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 256;
                                    continue;
                                }
                                case 154: {
                                    String str = codedInputStream.s();
                                    this.bitField0_ |= 512;
                                    this.coverageData_ = str;
                                    continue;
                                }
                                case 162: {
                                    SessionIDProtobuf.SessionID.Builder builder = (this.bitField0_ & 1024) == 1024 ? this.sessionID_.toBuilder() : null;
                                    this.sessionID_ = codedInputStream.a(SessionIDProtobuf.SessionID.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.sessionID_);
                                        this.sessionID_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 1024;
                                    continue;
                                }
                                // Field 21 enum. Numbers absent from StatusCode.forNumber, for
                                // example 404, become unknown varints under field 21 and
                                // hasStatusCode stays false.
                                case 168: {
                                    int value = codedInputStream.f();
                                    if (StatusCode.forNumber(value) == null) {
                                        super.mergeVarintField(21, value);
                                        continue;
                                    }
                                    this.bitField0_ |= 2048;
                                    this.statusCode_ = value;
                                    continue;
                                }
                                case 178: {
                                    String str = codedInputStream.s();
                                    this.bitField0_ |= 4096;
                                    this.encodedShape_ = str;
                                    continue;
                                }
                                // Merge-if-present for field 23, keyed on bit 8192.
                                case 186: {
                                    RouteSelectionProtobuf.RouteSelection.Builder builder = (this.bitField0_ & 8192) == 8192 ? this.routeSelection_.toBuilder() : null;
                                    this.routeSelection_ = codedInputStream.a(RouteSelectionProtobuf.RouteSelection.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.routeSelection_);
                                        this.routeSelection_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 8192;
                                    continue;
                                }
                                case 194: {
                                    ConditionsAheadProtobuf.ConditionsAheadResponse.Builder builder = (this.bitField0_ & 16384) == 16384 ? this.conditionsAhead_.toBuilder() : null;
                                    this.conditionsAhead_ = codedInputStream.a(ConditionsAheadProtobuf.ConditionsAheadResponse.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.conditionsAhead_);
                                        this.conditionsAhead_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 16384;
                                    continue;
                                }
                                // Merge-if-present for field 25, keyed on bit 32768.
                                case 202: {
                                    ResultInfoProtobuf.ResultInfo.Builder builder = (this.bitField0_ & 32768) == 32768 ? this.resultInfo_.toBuilder() : null;
                                    this.resultInfo_ = codedInputStream.a(ResultInfoProtobuf.ResultInfo.parser(), extensionRegistryLite);
                                    if (builder != null) {
                                        builder.mergeFrom(this.resultInfo_);
                                        this.resultInfo_ = builder.buildPartial();
                                    }
                                    this.bitField0_ |= 32768;
                                    continue;
                                }
                                // Unrecognised tags, including any for field 9, go to
                                // parseUnknownField, which keeps them in unknownFields. A false
                                // return breaks out and ends the loop.
                                default:
                                    if (!parseUnknownField(tag, codedInputStream)) {
                                        break;
                                    }
                                    continue;
                            }
                            // Reached only by a break from the switch, that is at tag 0 or when
                            // parseUnknownField returns false; every handled case uses continue
                            // instead.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // After parsing ends, control falls to the final return of DEFAULT_INSTANCE
                    // rather than returning this.
                    break;
                }
                // Shares the method's final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked locking: read the volatile field once without the lock, and only
                // when it is null read it again under the class lock before creating the parser.
                case GET_PARSER:
                    Parser<GuidanceData> parser = PARSER;
                    if (parser == null) {
                        synchronized (GuidanceData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                // Any other operation the runtime asks for is refused.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Never returns null; an unset field reads as the BoundingBox default instance, so use
         * hasBoundingBox to tell unset from a set default.
         */
        @Override
        public BoundingBoxProtobuf.BoundingBox getBoundingBox() {
            return this.boundingBox_ == null ? BoundingBoxProtobuf.BoundingBox.getDefaultInstance() : this.boundingBox_;
        }

        @Override
        public ConditionsAheadProtobuf.ConditionsAheadResponse getConditionsAhead() {
            return this.conditionsAhead_ == null ? ConditionsAheadProtobuf.ConditionsAheadResponse.getDefaultInstance() : this.conditionsAhead_;
        }

        @Override
        public String getCoverageData() {
            return this.coverageData_;
        }

        /**
         * Encodes the stored String into a ByteString on each call; nothing is cached.
         */
        @Override
        public ByteString getCoverageDataBytes() {
            return ByteString.a(this.coverageData_);
        }

        @Override
        public String getCoverageName() {
            return this.coverageName_;
        }

        @Override
        public ByteString getCoverageNameBytes() {
            return ByteString.a(this.coverageName_);
        }

        @Override
        public int getCurrentConditionTime() {
            return this.currentConditionTime_;
        }

        @Override
        public int getDefaultTime() {
            return this.defaultTime_;
        }

        @Override
        public float getDistance() {
            return this.distance_;
        }

        @Override
        public String getEncodedShape() {
            return this.encodedShape_;
        }

        @Override
        public ByteString getEncodedShapeBytes() {
            return ByteString.a(this.encodedShape_);
        }

        @Override
        public double getFuelUsed() {
            return this.fuelUsed_;
        }

        @Override
        public GuidanceLinkProtobuf.GuidanceLink getLinks(int i) {
            return this.links_.get(i);
        }

        @Override
        public int getLinksCount() {
            return this.links_.size();
        }

        /**
         * Returns the backing list itself, not a wrapper; the Builder's version wraps it in an
         * unmodifiable view.
         */
        @Override
        public List<GuidanceLinkProtobuf.GuidanceLink> getLinksList() {
            return this.links_;
        }

        /**
         * Returns the same element as getLinks, typed as the OrBuilder interface.
         */
        public GuidanceLinkProtobuf.GuidanceLinkOrBuilder getLinksOrBuilder(int i) {
            return this.links_.get(i);
        }

        public List<? extends GuidanceLinkProtobuf.GuidanceLinkOrBuilder> getLinksOrBuilderList() {
            return this.links_;
        }

        @Override
        public LocationProtobuf.Location getLocations(int i) {
            return this.locations_.get(i);
        }

        @Override
        public int getLocationsCount() {
            return this.locations_.size();
        }

        @Override
        public List<LocationProtobuf.Location> getLocationsList() {
            return this.locations_;
        }

        public LocationProtobuf.LocationOrBuilder getLocationsOrBuilder(int i) {
            return this.locations_.get(i);
        }

        public List<? extends LocationProtobuf.LocationOrBuilder> getLocationsOrBuilderList() {
            return this.locations_;
        }

        @Override
        public String getNames(int i) {
            return this.names_.get(i);
        }

        @Override
        public ByteString getNamesBytes(int i) {
            return ByteString.a(this.names_.get(i));
        }

        @Override
        public int getNamesCount() {
            return this.names_.size();
        }

        @Override
        public List<String> getNamesList() {
            return this.names_;
        }

        @Override
        public GuidanceNodeProtobuf.GuidanceNode getNodes(int i) {
            return this.nodes_.get(i);
        }

        @Override
        public int getNodesCount() {
            return this.nodes_.size();
        }

        @Override
        public List<GuidanceNodeProtobuf.GuidanceNode> getNodesList() {
            return this.nodes_;
        }

        public GuidanceNodeProtobuf.GuidanceNodeOrBuilder getNodesOrBuilder(int i) {
            return this.nodes_.get(i);
        }

        public List<? extends GuidanceNodeProtobuf.GuidanceNodeOrBuilder> getNodesOrBuilderList() {
            return this.nodes_;
        }

        @Override
        public RouteOptionsProtobuf.RouteOptions getOptions() {
            return this.options_ == null ? RouteOptionsProtobuf.RouteOptions.getDefaultInstance() : this.options_;
        }

        /**
         * Converts the raw number back into a constant; a number without a constant reads as
         * SUCCESS.
         */
        @Override
        public RouteResultsCodeProtobuf.RouteResultsCode getResultCode() {
            RouteResultsCodeProtobuf.RouteResultsCode forNumber = RouteResultsCodeProtobuf.RouteResultsCode.forNumber(this.resultCode_);
            return forNumber == null ? RouteResultsCodeProtobuf.RouteResultsCode.SUCCESS : forNumber;
        }

        @Override
        public ResultInfoProtobuf.ResultInfo getResultInfo() {
            return this.resultInfo_ == null ? ResultInfoProtobuf.ResultInfo.getDefaultInstance() : this.resultInfo_;
        }

        @Override
        public String getResultMessages(int i) {
            return this.resultMessages_.get(i);
        }

        @Override
        public ByteString getResultMessagesBytes(int i) {
            return ByteString.a(this.resultMessages_.get(i));
        }

        @Override
        public int getResultMessagesCount() {
            return this.resultMessages_.size();
        }

        @Override
        public List<String> getResultMessagesList() {
            return this.resultMessages_;
        }

        @Override
        public GuidanceRoadInfoProtobuf.GuidanceRoadInfo getRoads(int i) {
            return this.roads_.get(i);
        }

        @Override
        public int getRoadsCount() {
            return this.roads_.size();
        }

        @Override
        public List<GuidanceRoadInfoProtobuf.GuidanceRoadInfo> getRoadsList() {
            return this.roads_;
        }

        public GuidanceRoadInfoProtobuf.GuidanceRoadInfoOrBuilder getRoadsOrBuilder(int i) {
            return this.roads_.get(i);
        }

        public List<? extends GuidanceRoadInfoProtobuf.GuidanceRoadInfoOrBuilder> getRoadsOrBuilderList() {
            return this.roads_;
        }

        @Override
        public int getRouteLinkCount() {
            return this.routeLinkCount_;
        }

        @Override
        public RouteSelectionProtobuf.RouteSelection getRouteSelection() {
            return this.routeSelection_ == null ? RouteSelectionProtobuf.RouteSelection.getDefaultInstance() : this.routeSelection_;
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed. The fields are visited in the same order and under the same presence
         * checks as writeTo, so the two agree.
         */
        @Override
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Field 1 counts only when bit 1 is set; otherwise the running total starts at 0.
            int g = (this.bitField0_ & 1) == 1 ? CodedOutputStream.g(1, this.resultCode_) + 0 : 0;
            int i2 = 0;
            // i2 sums the encoded sizes of the strings in resultMessages_ and leaves out their
            // tags.
            for (int i3 = 0; i3 < this.resultMessages_.size(); i3++) {
                i2 += CodedOutputStream.a(this.resultMessages_.get(i3));
            }
            // Adds one byte per element for tag 18. For example, three result messages add 3 bytes
            // on top of their encoded sizes.
            int size = g + i2 + (getResultMessagesList().size() * 1);
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.i(3, this.routeLinkCount_);
            }
            int i4 = size;
            // Each nested node adds the size of tag 34, a length prefix and its body.
            for (int i5 = 0; i5 < this.nodes_.size(); i5++) {
                i4 += CodedOutputStream.b(4, this.nodes_.get(i5));
            }
            for (int i6 = 0; i6 < this.links_.size(); i6++) {
                i4 += CodedOutputStream.b(5, this.links_.get(i6));
            }
            for (int i7 = 0; i7 < this.shape_.size(); i7++) {
                i4 += CodedOutputStream.b(6, this.shape_.get(i7));
            }
            int i8 = 0;
            for (int i9 = 0; i9 < this.names_.size(); i9++) {
                i8 += CodedOutputStream.a(this.names_.get(i9));
            }
            // Names add one tag byte each for tag 58, as with the result messages.
            int size2 = i4 + i8 + (getNamesList().size() * 1);
            int i10 = 0;
            for (int i11 = 0; i11 < this.stdNames_.size(); i11++) {
                i10 += CodedOutputStream.a(this.stdNames_.get(i11));
            }
            // stdNames_ add one tag byte each for tag 66.
            int size3 = size2 + i10 + (getStdNamesList().size() * 1);
            int i12 = size3;
            for (int i13 = 0; i13 < this.roads_.size(); i13++) {
                i12 += CodedOutputStream.b(10, this.roads_.get(i13));
            }
            if ((this.bitField0_ & 4) == 4) {
                i12 += CodedOutputStream.i(11, this.defaultTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                i12 += CodedOutputStream.i(12, this.currentConditionTime_);
            }
            if ((this.bitField0_ & 16) == 16) {
                // The double at field 13 counts when its presence bit is set, whether or not its
                // value is zero.
                i12 += CodedOutputStream.b(13, this.fuelUsed_);
            }
            if ((this.bitField0_ & 32) == 32) {
                i12 += CodedOutputStream.b(14, getCoverageName());
            }
            for (int i14 = 0; i14 < this.locations_.size(); i14++) {
                i12 += CodedOutputStream.b(15, this.locations_.get(i14));
            }
            // From field 16 on, tags take two bytes, and the library's size helpers account for
            // that.
            if ((this.bitField0_ & 64) == 64) {
                i12 += CodedOutputStream.b(16, getOptions());
            }
            if ((this.bitField0_ & 128) == 128) {
                i12 += CodedOutputStream.b(17, this.distance_);
            }
            if ((this.bitField0_ & 256) == 256) {
                i12 += CodedOutputStream.b(18, getBoundingBox());
            }
            if ((this.bitField0_ & 512) == 512) {
                i12 += CodedOutputStream.b(19, getCoverageData());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                i12 += CodedOutputStream.b(20, getSessionID());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                i12 += CodedOutputStream.g(21, this.statusCode_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                i12 += CodedOutputStream.b(22, getEncodedShape());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                i12 += CodedOutputStream.b(23, getRouteSelection());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                i12 += CodedOutputStream.b(24, getConditionsAhead());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                i12 += CodedOutputStream.b(25, getResultInfo());
            }
            // Adds the bytes of unknown fields kept by the parser, for example unrecognised enum
            // numbers, so the cached size matches what writeTo emits.
            int b = i12 + this.unknownFields.b();
            this.memoizedSerializedSize = b;
            return b;
        }

        @Override
        public SessionIDProtobuf.SessionID getSessionID() {
            return this.sessionID_ == null ? SessionIDProtobuf.SessionID.getDefaultInstance() : this.sessionID_;
        }

        @Override
        public LatLngProtobuf.LatLng getShape(int i) {
            return this.shape_.get(i);
        }

        @Override
        public int getShapeCount() {
            return this.shape_.size();
        }

        @Override
        public List<LatLngProtobuf.LatLng> getShapeList() {
            return this.shape_;
        }

        public LatLngProtobuf.LatLngOrBuilder getShapeOrBuilder(int i) {
            return this.shape_.get(i);
        }

        public List<? extends LatLngProtobuf.LatLngOrBuilder> getShapeOrBuilderList() {
            return this.shape_;
        }

        /**
         * Falls back to SUCCESS when the stored number has no StatusCode constant; with the
         * parser's checks that happens only for the initial 0, which maps to SUCCESS anyway.
         */
        @Override
        public StatusCode getStatusCode() {
            StatusCode forNumber = StatusCode.forNumber(this.statusCode_);
            return forNumber == null ? StatusCode.SUCCESS : forNumber;
        }

        @Override
        public String getStdNames(int i) {
            return this.stdNames_.get(i);
        }

        @Override
        public ByteString getStdNamesBytes(int i) {
            return ByteString.a(this.stdNames_.get(i));
        }

        @Override
        public int getStdNamesCount() {
            return this.stdNames_.size();
        }

        @Override
        public List<String> getStdNamesList() {
            return this.stdNames_;
        }

        /**
         * Tests bit 256 alone; a value set equal to the default instance still reads as present.
         */
        @Override
        public boolean hasBoundingBox() {
            return (this.bitField0_ & 256) == 256;
        }

        @Override
        public boolean hasConditionsAhead() {
            return (this.bitField0_ & 16384) == 16384;
        }

        @Override
        public boolean hasCoverageData() {
            return (this.bitField0_ & 512) == 512;
        }

        @Override
        public boolean hasCoverageName() {
            return (this.bitField0_ & 32) == 32;
        }

        @Override
        public boolean hasCurrentConditionTime() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public boolean hasDefaultTime() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasDistance() {
            return (this.bitField0_ & 128) == 128;
        }

        @Override
        public boolean hasEncodedShape() {
            return (this.bitField0_ & 4096) == 4096;
        }

        @Override
        public boolean hasFuelUsed() {
            return (this.bitField0_ & 16) == 16;
        }

        @Override
        public boolean hasOptions() {
            return (this.bitField0_ & 64) == 64;
        }

        @Override
        public boolean hasResultCode() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasResultInfo() {
            return (this.bitField0_ & 32768) == 32768;
        }

        @Override
        public boolean hasRouteLinkCount() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasRouteSelection() {
            return (this.bitField0_ & 8192) == 8192;
        }

        @Override
        public boolean hasSessionID() {
            return (this.bitField0_ & 1024) == 1024;
        }

        @Override
        public boolean hasStatusCode() {
            return (this.bitField0_ & 2048) == 2048;
        }

        /**
         * Writes the fields in ascending field number, singular ones only when their bit is set
         * and repeated ones once per element. The parser accepts any order, but getSerializedSize
         * must follow this same set of conditions.
         */
        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.a(1, this.resultCode_);
            }
            // Each string becomes its own field-2 record; the strings are not packed together.
            for (int i = 0; i < this.resultMessages_.size(); i++) {
                codedOutputStream.a(2, this.resultMessages_.get(i));
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.c(3, this.routeLinkCount_);
            }
            for (int i2 = 0; i2 < this.nodes_.size(); i2++) {
                codedOutputStream.a(4, this.nodes_.get(i2));
            }
            for (int i3 = 0; i3 < this.links_.size(); i3++) {
                codedOutputStream.a(5, this.links_.get(i3));
            }
            for (int i4 = 0; i4 < this.shape_.size(); i4++) {
                codedOutputStream.a(6, this.shape_.get(i4));
            }
            for (int i5 = 0; i5 < this.names_.size(); i5++) {
                codedOutputStream.a(7, this.names_.get(i5));
            }
            for (int i6 = 0; i6 < this.stdNames_.size(); i6++) {
                codedOutputStream.a(8, this.stdNames_.get(i6));
            }
            for (int i7 = 0; i7 < this.roads_.size(); i7++) {
                codedOutputStream.a(10, this.roads_.get(i7));
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.c(11, this.defaultTime_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.c(12, this.currentConditionTime_);
            }
            if ((this.bitField0_ & 16) == 16) {
                codedOutputStream.a(13, this.fuelUsed_);
            }
            if ((this.bitField0_ & 32) == 32) {
                codedOutputStream.a(14, getCoverageName());
            }
            for (int i8 = 0; i8 < this.locations_.size(); i8++) {
                codedOutputStream.a(15, this.locations_.get(i8));
            }
            if ((this.bitField0_ & 64) == 64) {
                codedOutputStream.a(16, getOptions());
            }
            if ((this.bitField0_ & 128) == 128) {
                codedOutputStream.a(17, this.distance_);
            }
            if ((this.bitField0_ & 256) == 256) {
                codedOutputStream.a(18, getBoundingBox());
            }
            if ((this.bitField0_ & 512) == 512) {
                codedOutputStream.a(19, getCoverageData());
            }
            if ((this.bitField0_ & 1024) == 1024) {
                codedOutputStream.a(20, getSessionID());
            }
            if ((this.bitField0_ & 2048) == 2048) {
                codedOutputStream.a(21, this.statusCode_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                codedOutputStream.a(22, getEncodedShape());
            }
            if ((this.bitField0_ & 8192) == 8192) {
                codedOutputStream.a(23, getRouteSelection());
            }
            if ((this.bitField0_ & 16384) == 16384) {
                codedOutputStream.a(24, getConditionsAhead());
            }
            if ((this.bitField0_ & 32768) == 32768) {
                codedOutputStream.a(25, getResultInfo());
            }
            // Unknown fields come last, after every known field, so data the parser could not
            // interpret goes back out unchanged.
            this.unknownFields.a(codedOutputStream);
        }

        /**
         * A mutable facade over a GuidanceData instance: mutators call copyOnWrite and then the
         * message's private method of the same name, and readers delegate straight to the
         * instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<GuidanceData, Builder> implements GuidanceDataOrBuilder {

            /**
             * copyOnWrite must come before the delegated call, so that the change lands on the
             * builder's own instance rather than on a message already handed out.
             */
            public Builder addAllLinks(Iterable<? extends GuidanceLinkProtobuf.GuidanceLink> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllLinks(iterable);
                return this;
            }

            public Builder addAllLocations(Iterable<? extends LocationProtobuf.Location> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllLocations(iterable);
                return this;
            }

            public Builder addAllNames(Iterable<String> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllNames(iterable);
                return this;
            }

            public Builder addAllNodes(Iterable<? extends GuidanceNodeProtobuf.GuidanceNode> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllNodes(iterable);
                return this;
            }

            public Builder addAllResultMessages(Iterable<String> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllResultMessages(iterable);
                return this;
            }

            public Builder addAllRoads(Iterable<? extends GuidanceRoadInfoProtobuf.GuidanceRoadInfo> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllRoads(iterable);
                return this;
            }

            public Builder addAllShape(Iterable<? extends LatLngProtobuf.LatLng> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllShape(iterable);
                return this;
            }

            public Builder addAllStdNames(Iterable<String> iterable) {
                copyOnWrite();
                ((GuidanceData) this.instance).addAllStdNames(iterable);
                return this;
            }

            /**
             * Delegates to the private addLinks, which throws NullPointerException for null.
             */
            public Builder addLinks(GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLinks(guidanceLink);
                return this;
            }

            /**
             * The builder argument is built at call time; later changes to that builder do not
             * reach this list.
             */
            public Builder addLinks(GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLinks(builder);
                return this;
            }

            /**
             * Inserts at index i and shifts later elements up; an index above the current size
             * fails inside the list.
             */
            public Builder addLinks(int i, GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLinks(i, guidanceLink);
                return this;
            }

            public Builder addLinks(int i, GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLinks(i, builder);
                return this;
            }

            public Builder addLocations(LocationProtobuf.Location location) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLocations(location);
                return this;
            }

            public Builder addLocations(LocationProtobuf.Location.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLocations(builder);
                return this;
            }

            public Builder addLocations(int i, LocationProtobuf.Location location) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLocations(i, location);
                return this;
            }

            public Builder addLocations(int i, LocationProtobuf.Location.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addLocations(i, builder);
                return this;
            }

            public Builder addNames(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNames(str);
                return this;
            }

            public Builder addNamesBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNamesBytes(byteString);
                return this;
            }

            public Builder addNodes(GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNodes(guidanceNode);
                return this;
            }

            public Builder addNodes(GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNodes(builder);
                return this;
            }

            public Builder addNodes(int i, GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNodes(i, guidanceNode);
                return this;
            }

            public Builder addNodes(int i, GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addNodes(i, builder);
                return this;
            }

            public Builder addResultMessages(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).addResultMessages(str);
                return this;
            }

            public Builder addResultMessagesBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).addResultMessagesBytes(byteString);
                return this;
            }

            public Builder addRoads(GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
                copyOnWrite();
                ((GuidanceData) this.instance).addRoads(guidanceRoadInfo);
                return this;
            }

            public Builder addRoads(GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addRoads(builder);
                return this;
            }

            public Builder addRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
                copyOnWrite();
                ((GuidanceData) this.instance).addRoads(i, guidanceRoadInfo);
                return this;
            }

            public Builder addRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addRoads(i, builder);
                return this;
            }

            public Builder addShape(LatLngProtobuf.LatLng latLng) {
                copyOnWrite();
                ((GuidanceData) this.instance).addShape(latLng);
                return this;
            }

            public Builder addShape(LatLngProtobuf.LatLng.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addShape(builder);
                return this;
            }

            public Builder addShape(int i, LatLngProtobuf.LatLng latLng) {
                copyOnWrite();
                ((GuidanceData) this.instance).addShape(i, latLng);
                return this;
            }

            public Builder addShape(int i, LatLngProtobuf.LatLng.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).addShape(i, builder);
                return this;
            }

            public Builder addStdNames(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).addStdNames(str);
                return this;
            }

            public Builder addStdNamesBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).addStdNamesBytes(byteString);
                return this;
            }

            /**
             * Clears the nested message and its presence bit on the builder's instance.
             */
            public Builder clearBoundingBox() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearBoundingBox();
                return this;
            }

            public Builder clearConditionsAhead() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearConditionsAhead();
                return this;
            }

            public Builder clearCoverageData() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearCoverageData();
                return this;
            }

            public Builder clearCoverageName() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearCoverageName();
                return this;
            }

            public Builder clearCurrentConditionTime() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearCurrentConditionTime();
                return this;
            }

            public Builder clearDefaultTime() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearDefaultTime();
                return this;
            }

            public Builder clearDistance() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearDistance();
                return this;
            }

            public Builder clearEncodedShape() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearEncodedShape();
                return this;
            }

            public Builder clearFuelUsed() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearFuelUsed();
                return this;
            }

            /**
             * Resets links_ to an empty list.
             */
            public Builder clearLinks() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearLinks();
                return this;
            }

            public Builder clearLocations() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearLocations();
                return this;
            }

            public Builder clearNames() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearNames();
                return this;
            }

            public Builder clearNodes() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearNodes();
                return this;
            }

            public Builder clearOptions() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearOptions();
                return this;
            }

            public Builder clearResultCode() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearResultCode();
                return this;
            }

            public Builder clearResultInfo() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearResultInfo();
                return this;
            }

            public Builder clearResultMessages() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearResultMessages();
                return this;
            }

            public Builder clearRoads() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearRoads();
                return this;
            }

            public Builder clearRouteLinkCount() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearRouteLinkCount();
                return this;
            }

            public Builder clearRouteSelection() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearRouteSelection();
                return this;
            }

            public Builder clearSessionID() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearSessionID();
                return this;
            }

            public Builder clearShape() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearShape();
                return this;
            }

            public Builder clearStatusCode() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearStatusCode();
                return this;
            }

            public Builder clearStdNames() {
                copyOnWrite();
                ((GuidanceData) this.instance).clearStdNames();
                return this;
            }

            /**
             * Readers skip copyOnWrite because they change nothing.
             */
            @Override
            public BoundingBoxProtobuf.BoundingBox getBoundingBox() {
                return ((GuidanceData) this.instance).getBoundingBox();
            }

            @Override
            public ConditionsAheadProtobuf.ConditionsAheadResponse getConditionsAhead() {
                return ((GuidanceData) this.instance).getConditionsAhead();
            }

            @Override
            public String getCoverageData() {
                return ((GuidanceData) this.instance).getCoverageData();
            }

            @Override
            public ByteString getCoverageDataBytes() {
                return ((GuidanceData) this.instance).getCoverageDataBytes();
            }

            @Override
            public String getCoverageName() {
                return ((GuidanceData) this.instance).getCoverageName();
            }

            @Override
            public ByteString getCoverageNameBytes() {
                return ((GuidanceData) this.instance).getCoverageNameBytes();
            }

            @Override
            public int getCurrentConditionTime() {
                return ((GuidanceData) this.instance).getCurrentConditionTime();
            }

            @Override
            public int getDefaultTime() {
                return ((GuidanceData) this.instance).getDefaultTime();
            }

            @Override
            public float getDistance() {
                return ((GuidanceData) this.instance).getDistance();
            }

            @Override
            public String getEncodedShape() {
                return ((GuidanceData) this.instance).getEncodedShape();
            }

            @Override
            public ByteString getEncodedShapeBytes() {
                return ((GuidanceData) this.instance).getEncodedShapeBytes();
            }

            @Override
            public double getFuelUsed() {
                return ((GuidanceData) this.instance).getFuelUsed();
            }

            @Override
            public GuidanceLinkProtobuf.GuidanceLink getLinks(int i) {
                return ((GuidanceData) this.instance).getLinks(i);
            }

            @Override
            public int getLinksCount() {
                return ((GuidanceData) this.instance).getLinksCount();
            }

            @Override
            public List<GuidanceLinkProtobuf.GuidanceLink> getLinksList() {
                // Wraps the list in an unmodifiable view, so callers cannot bypass copyOnWrite by
                // editing the list directly.
                return Collections.unmodifiableList(((GuidanceData) this.instance).getLinksList());
            }

            @Override
            public LocationProtobuf.Location getLocations(int i) {
                return ((GuidanceData) this.instance).getLocations(i);
            }

            @Override
            public int getLocationsCount() {
                return ((GuidanceData) this.instance).getLocationsCount();
            }

            @Override
            public List<LocationProtobuf.Location> getLocationsList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getLocationsList());
            }

            @Override
            public String getNames(int i) {
                return ((GuidanceData) this.instance).getNames(i);
            }

            @Override
            public ByteString getNamesBytes(int i) {
                return ((GuidanceData) this.instance).getNamesBytes(i);
            }

            @Override
            public int getNamesCount() {
                return ((GuidanceData) this.instance).getNamesCount();
            }

            @Override
            public List<String> getNamesList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getNamesList());
            }

            @Override
            public GuidanceNodeProtobuf.GuidanceNode getNodes(int i) {
                return ((GuidanceData) this.instance).getNodes(i);
            }

            @Override
            public int getNodesCount() {
                return ((GuidanceData) this.instance).getNodesCount();
            }

            @Override
            public List<GuidanceNodeProtobuf.GuidanceNode> getNodesList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getNodesList());
            }

            @Override
            public RouteOptionsProtobuf.RouteOptions getOptions() {
                return ((GuidanceData) this.instance).getOptions();
            }

            @Override
            public RouteResultsCodeProtobuf.RouteResultsCode getResultCode() {
                return ((GuidanceData) this.instance).getResultCode();
            }

            @Override
            public ResultInfoProtobuf.ResultInfo getResultInfo() {
                return ((GuidanceData) this.instance).getResultInfo();
            }

            @Override
            public String getResultMessages(int i) {
                return ((GuidanceData) this.instance).getResultMessages(i);
            }

            @Override
            public ByteString getResultMessagesBytes(int i) {
                return ((GuidanceData) this.instance).getResultMessagesBytes(i);
            }

            @Override
            public int getResultMessagesCount() {
                return ((GuidanceData) this.instance).getResultMessagesCount();
            }

            @Override
            public List<String> getResultMessagesList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getResultMessagesList());
            }

            @Override
            public GuidanceRoadInfoProtobuf.GuidanceRoadInfo getRoads(int i) {
                return ((GuidanceData) this.instance).getRoads(i);
            }

            @Override
            public int getRoadsCount() {
                return ((GuidanceData) this.instance).getRoadsCount();
            }

            @Override
            public List<GuidanceRoadInfoProtobuf.GuidanceRoadInfo> getRoadsList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getRoadsList());
            }

            @Override
            public int getRouteLinkCount() {
                return ((GuidanceData) this.instance).getRouteLinkCount();
            }

            @Override
            public RouteSelectionProtobuf.RouteSelection getRouteSelection() {
                return ((GuidanceData) this.instance).getRouteSelection();
            }

            @Override
            public SessionIDProtobuf.SessionID getSessionID() {
                return ((GuidanceData) this.instance).getSessionID();
            }

            @Override
            public LatLngProtobuf.LatLng getShape(int i) {
                return ((GuidanceData) this.instance).getShape(i);
            }

            @Override
            public int getShapeCount() {
                return ((GuidanceData) this.instance).getShapeCount();
            }

            @Override
            public List<LatLngProtobuf.LatLng> getShapeList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getShapeList());
            }

            @Override
            public StatusCode getStatusCode() {
                return ((GuidanceData) this.instance).getStatusCode();
            }

            @Override
            public String getStdNames(int i) {
                return ((GuidanceData) this.instance).getStdNames(i);
            }

            @Override
            public ByteString getStdNamesBytes(int i) {
                return ((GuidanceData) this.instance).getStdNamesBytes(i);
            }

            @Override
            public int getStdNamesCount() {
                return ((GuidanceData) this.instance).getStdNamesCount();
            }

            @Override
            public List<String> getStdNamesList() {
                return Collections.unmodifiableList(((GuidanceData) this.instance).getStdNamesList());
            }

            @Override
            public boolean hasBoundingBox() {
                return ((GuidanceData) this.instance).hasBoundingBox();
            }

            @Override
            public boolean hasConditionsAhead() {
                return ((GuidanceData) this.instance).hasConditionsAhead();
            }

            @Override
            public boolean hasCoverageData() {
                return ((GuidanceData) this.instance).hasCoverageData();
            }

            @Override
            public boolean hasCoverageName() {
                return ((GuidanceData) this.instance).hasCoverageName();
            }

            @Override
            public boolean hasCurrentConditionTime() {
                return ((GuidanceData) this.instance).hasCurrentConditionTime();
            }

            @Override
            public boolean hasDefaultTime() {
                return ((GuidanceData) this.instance).hasDefaultTime();
            }

            @Override
            public boolean hasDistance() {
                return ((GuidanceData) this.instance).hasDistance();
            }

            @Override
            public boolean hasEncodedShape() {
                return ((GuidanceData) this.instance).hasEncodedShape();
            }

            @Override
            public boolean hasFuelUsed() {
                return ((GuidanceData) this.instance).hasFuelUsed();
            }

            @Override
            public boolean hasOptions() {
                return ((GuidanceData) this.instance).hasOptions();
            }

            @Override
            public boolean hasResultCode() {
                return ((GuidanceData) this.instance).hasResultCode();
            }

            @Override
            public boolean hasResultInfo() {
                return ((GuidanceData) this.instance).hasResultInfo();
            }

            @Override
            public boolean hasRouteLinkCount() {
                return ((GuidanceData) this.instance).hasRouteLinkCount();
            }

            @Override
            public boolean hasRouteSelection() {
                return ((GuidanceData) this.instance).hasRouteSelection();
            }

            @Override
            public boolean hasSessionID() {
                return ((GuidanceData) this.instance).hasSessionID();
            }

            @Override
            public boolean hasStatusCode() {
                return ((GuidanceData) this.instance).hasStatusCode();
            }

            /**
             * Merges into any existing bounding box instead of replacing it; see the private
             * mergeBoundingBox for how the default instance is treated.
             */
            public Builder mergeBoundingBox(BoundingBoxProtobuf.BoundingBox boundingBox) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeBoundingBox(boundingBox);
                return this;
            }

            public Builder mergeConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse conditionsAheadResponse) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeConditionsAhead(conditionsAheadResponse);
                return this;
            }

            public Builder mergeOptions(RouteOptionsProtobuf.RouteOptions routeOptions) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeOptions(routeOptions);
                return this;
            }

            public Builder mergeResultInfo(ResultInfoProtobuf.ResultInfo resultInfo) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeResultInfo(resultInfo);
                return this;
            }

            public Builder mergeRouteSelection(RouteSelectionProtobuf.RouteSelection routeSelection) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeRouteSelection(routeSelection);
                return this;
            }

            public Builder mergeSessionID(SessionIDProtobuf.SessionID sessionID) {
                copyOnWrite();
                ((GuidanceData) this.instance).mergeSessionID(sessionID);
                return this;
            }

            /**
             * Removes the element at index i after copyOnWrite.
             */
            public Builder removeLinks(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).removeLinks(i);
                return this;
            }

            public Builder removeLocations(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).removeLocations(i);
                return this;
            }

            public Builder removeNodes(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).removeNodes(i);
                return this;
            }

            public Builder removeRoads(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).removeRoads(i);
                return this;
            }

            public Builder removeShape(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).removeShape(i);
                return this;
            }

            /**
             * Builds the given builder immediately. This overload has no explicit null check, so a
             * null builder fails when build is called.
             */
            public Builder setBoundingBox(BoundingBoxProtobuf.BoundingBox.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setBoundingBox(builder);
                return this;
            }

            /**
             * This overload throws NullPointerException itself for a null message.
             */
            public Builder setBoundingBox(BoundingBoxProtobuf.BoundingBox boundingBox) {
                copyOnWrite();
                ((GuidanceData) this.instance).setBoundingBox(boundingBox);
                return this;
            }

            public Builder setConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setConditionsAhead(builder);
                return this;
            }

            public Builder setConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse conditionsAheadResponse) {
                copyOnWrite();
                ((GuidanceData) this.instance).setConditionsAhead(conditionsAheadResponse);
                return this;
            }

            /**
             * Setting "" still marks the field present; clearCoverageData is the way to remove it.
             */
            public Builder setCoverageData(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setCoverageData(str);
                return this;
            }

            public Builder setCoverageDataBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).setCoverageDataBytes(byteString);
                return this;
            }

            public Builder setCoverageName(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setCoverageName(str);
                return this;
            }

            public Builder setCoverageNameBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).setCoverageNameBytes(byteString);
                return this;
            }

            /**
             * Marks field 12 present even for 0.
             */
            public Builder setCurrentConditionTime(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).setCurrentConditionTime(i);
                return this;
            }

            public Builder setDefaultTime(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).setDefaultTime(i);
                return this;
            }

            public Builder setDistance(float f) {
                copyOnWrite();
                ((GuidanceData) this.instance).setDistance(f);
                return this;
            }

            public Builder setEncodedShape(String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setEncodedShape(str);
                return this;
            }

            public Builder setEncodedShapeBytes(ByteString byteString) {
                copyOnWrite();
                ((GuidanceData) this.instance).setEncodedShapeBytes(byteString);
                return this;
            }

            public Builder setFuelUsed(double d) {
                copyOnWrite();
                ((GuidanceData) this.instance).setFuelUsed(d);
                return this;
            }

            public Builder setLinks(int i, GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setLinks(i, builder);
                return this;
            }

            public Builder setLinks(int i, GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
                copyOnWrite();
                ((GuidanceData) this.instance).setLinks(i, guidanceLink);
                return this;
            }

            public Builder setLocations(int i, LocationProtobuf.Location.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setLocations(i, builder);
                return this;
            }

            public Builder setLocations(int i, LocationProtobuf.Location location) {
                copyOnWrite();
                ((GuidanceData) this.instance).setLocations(i, location);
                return this;
            }

            public Builder setNames(int i, String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setNames(i, str);
                return this;
            }

            public Builder setNodes(int i, GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setNodes(i, builder);
                return this;
            }

            public Builder setNodes(int i, GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
                copyOnWrite();
                ((GuidanceData) this.instance).setNodes(i, guidanceNode);
                return this;
            }

            public Builder setOptions(RouteOptionsProtobuf.RouteOptions.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setOptions(builder);
                return this;
            }

            public Builder setOptions(RouteOptionsProtobuf.RouteOptions routeOptions) {
                copyOnWrite();
                ((GuidanceData) this.instance).setOptions(routeOptions);
                return this;
            }

            /**
             * Stores the constant's number; null is rejected in the private setter.
             */
            public Builder setResultCode(RouteResultsCodeProtobuf.RouteResultsCode routeResultsCode) {
                copyOnWrite();
                ((GuidanceData) this.instance).setResultCode(routeResultsCode);
                return this;
            }

            public Builder setResultInfo(ResultInfoProtobuf.ResultInfo.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setResultInfo(builder);
                return this;
            }

            public Builder setResultInfo(ResultInfoProtobuf.ResultInfo resultInfo) {
                copyOnWrite();
                ((GuidanceData) this.instance).setResultInfo(resultInfo);
                return this;
            }

            public Builder setResultMessages(int i, String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setResultMessages(i, str);
                return this;
            }

            public Builder setRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setRoads(i, builder);
                return this;
            }

            public Builder setRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
                copyOnWrite();
                ((GuidanceData) this.instance).setRoads(i, guidanceRoadInfo);
                return this;
            }

            public Builder setRouteLinkCount(int i) {
                copyOnWrite();
                ((GuidanceData) this.instance).setRouteLinkCount(i);
                return this;
            }

            public Builder setRouteSelection(RouteSelectionProtobuf.RouteSelection.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setRouteSelection(builder);
                return this;
            }

            public Builder setRouteSelection(RouteSelectionProtobuf.RouteSelection routeSelection) {
                copyOnWrite();
                ((GuidanceData) this.instance).setRouteSelection(routeSelection);
                return this;
            }

            public Builder setSessionID(SessionIDProtobuf.SessionID.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setSessionID(builder);
                return this;
            }

            public Builder setSessionID(SessionIDProtobuf.SessionID sessionID) {
                copyOnWrite();
                ((GuidanceData) this.instance).setSessionID(sessionID);
                return this;
            }

            public Builder setShape(int i, LatLngProtobuf.LatLng.Builder builder) {
                copyOnWrite();
                ((GuidanceData) this.instance).setShape(i, builder);
                return this;
            }

            public Builder setShape(int i, LatLngProtobuf.LatLng latLng) {
                copyOnWrite();
                ((GuidanceData) this.instance).setShape(i, latLng);
                return this;
            }

            /**
             * Stores statusCode.getNumber() and sets bit 2048.
             */
            public Builder setStatusCode(StatusCode statusCode) {
                copyOnWrite();
                ((GuidanceData) this.instance).setStatusCode(statusCode);
                return this;
            }

            public Builder setStdNames(int i, String str) {
                copyOnWrite();
                ((GuidanceData) this.instance).setStdNames(i, str);
                return this;
            }

            /**
             * Private, so builders come only from newBuilder or the NEW_BUILDER branch of
             * dynamicMethod; each starts from DEFAULT_INSTANCE.
             */
            private Builder() {
                super(GuidanceData.DEFAULT_INSTANCE);
            }
        }

        /**
         * The constants carry sparse numbers, so forNumber uses an explicit switch instead of an
         * index.
         */
        public enum StatusCode implements Internal.EnumLite {
            SUCCESS(0),
            INPUT_ERROR(400),
            REGISTRY_ERROR(403),
            ERROR(500),
            SESSION_ERROR(501),
            INVALID_COVERAGE(502),
            ROUTE_FAILURE(503),
            INVALID_LOCATION(504),
            PATH_TIMES_ERROR(505),
            LOCATION_AMBIGUITIES(610),
            LOCATION_ERROR(612);
            
            public static final int ERROR_VALUE = 500;
            public static final int INPUT_ERROR_VALUE = 400;
            public static final int INVALID_COVERAGE_VALUE = 502;
            public static final int INVALID_LOCATION_VALUE = 504;
            public static final int LOCATION_AMBIGUITIES_VALUE = 610;
            public static final int LOCATION_ERROR_VALUE = 612;
            public static final int PATH_TIMES_ERROR_VALUE = 505;
            public static final int REGISTRY_ERROR_VALUE = 403;
            public static final int ROUTE_FAILURE_VALUE = 503;
            public static final int SESSION_ERROR_VALUE = 501;
            public static final int SUCCESS_VALUE = 0;
            /**
             * The runtime looks enum values up through this map, which delegates to forNumber and
             * so yields null for unlisted numbers.
             */
            private static final Internal.EnumLiteMap<StatusCode> internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
                @Override
                public StatusCode findValueByNumber(int i) {
                    return StatusCode.forNumber(i);
                }
            };
            private final int value;

            StatusCode(int i) {
                this.value = i;
            }

            /**
             * Returns null for any number without a constant, for example 1 or 404. The parser
             * relies on that null to send such numbers to unknown fields.
             */
            public static StatusCode forNumber(int i) {
                switch (i) {
                    case 0:
                        return SUCCESS;
                    case 400:
                        return INPUT_ERROR;
                    case 403:
                        return REGISTRY_ERROR;
                    case 500:
                        return ERROR;
                    case 501:
                        return SESSION_ERROR;
                    case 502:
                        return INVALID_COVERAGE;
                    case 503:
                        return ROUTE_FAILURE;
                    case 504:
                        return INVALID_LOCATION;
                    case 505:
                        return PATH_TIMES_ERROR;
                    case 610:
                        return LOCATION_AMBIGUITIES;
                    case 612:
                        return LOCATION_ERROR;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * The number written on the wire and stored in statusCode_.
             */
            public final int getNumber() {
                return this.value;
            }

            /**
             * Deprecated alias that behaves exactly like forNumber, null included.
             */
            @Deprecated
            public static StatusCode valueOf(int i) {
                return forNumber(i);
            }
        }

        static {
            // Runs once when the class is initialised. It freezes the shared prototype's lists
            // before any builder or parser copies from it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Index insert. Like the append form it checks for null and copies the list first if
         * needed.
         */
        private void addLinks(int i, GuidanceLinkProtobuf.GuidanceLink guidanceLink) {
            if (guidanceLink == null) {
                throw new NullPointerException();
            }
            ensureLinksIsMutable();
            this.links_.add(i, guidanceLink);
        }

        private void addLocations(int i, LocationProtobuf.Location location) {
            if (location == null) {
                throw new NullPointerException();
            }
            ensureLocationsIsMutable();
            this.locations_.add(i, location);
        }

        private void addNodes(int i, GuidanceNodeProtobuf.GuidanceNode guidanceNode) {
            if (guidanceNode == null) {
                throw new NullPointerException();
            }
            ensureNodesIsMutable();
            this.nodes_.add(i, guidanceNode);
        }

        private void addRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo guidanceRoadInfo) {
            if (guidanceRoadInfo == null) {
                throw new NullPointerException();
            }
            ensureRoadsIsMutable();
            this.roads_.add(i, guidanceRoadInfo);
        }

        private void addShape(int i, LatLngProtobuf.LatLng latLng) {
            if (latLng == null) {
                throw new NullPointerException();
            }
            ensureShapeIsMutable();
            this.shape_.add(i, latLng);
        }

        /**
         * Stores builder.build() and sets bit 256. A later change to the builder does not reach
         * the stored message.
         */
        private void setBoundingBox(BoundingBoxProtobuf.BoundingBox.Builder builder) {
            this.boundingBox_ = builder.build();
            this.bitField0_ |= 256;
        }

        /**
         * Builds the response and sets bit 16384.
         */
        private void setConditionsAhead(ConditionsAheadProtobuf.ConditionsAheadResponse.Builder builder) {
            this.conditionsAhead_ = builder.build();
            this.bitField0_ |= 16384;
        }

        /**
         * Replaces element i with a freshly built link.
         */
        private void setLinks(int i, GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
            ensureLinksIsMutable();
            this.links_.set(i, builder.build());
        }

        private void setLocations(int i, LocationProtobuf.Location.Builder builder) {
            ensureLocationsIsMutable();
            this.locations_.set(i, builder.build());
        }

        private void setNodes(int i, GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
            ensureNodesIsMutable();
            this.nodes_.set(i, builder.build());
        }

        /**
         * Builds the options and sets bit 64.
         */
        private void setOptions(RouteOptionsProtobuf.RouteOptions.Builder builder) {
            this.options_ = builder.build();
            this.bitField0_ |= 64;
        }

        private void setResultInfo(ResultInfoProtobuf.ResultInfo.Builder builder) {
            this.resultInfo_ = builder.build();
            this.bitField0_ |= 32768;
        }

        private void setRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
            ensureRoadsIsMutable();
            this.roads_.set(i, builder.build());
        }

        private void setRouteSelection(RouteSelectionProtobuf.RouteSelection.Builder builder) {
            this.routeSelection_ = builder.build();
            this.bitField0_ |= 8192;
        }

        private void setSessionID(SessionIDProtobuf.SessionID.Builder builder) {
            this.sessionID_ = builder.build();
            this.bitField0_ |= 1024;
        }

        private void setShape(int i, LatLngProtobuf.LatLng.Builder builder) {
            ensureShapeIsMutable();
            this.shape_.set(i, builder.build());
        }

        /**
         * Appends a link built from the builder; there is no explicit null check here.
         */
        private void addLinks(GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
            ensureLinksIsMutable();
            this.links_.add(builder.build());
        }

        private void addLinks(int i, GuidanceLinkProtobuf.GuidanceLink.Builder builder) {
            ensureLinksIsMutable();
            this.links_.add(i, builder.build());
        }

        private void addLocations(LocationProtobuf.Location.Builder builder) {
            ensureLocationsIsMutable();
            this.locations_.add(builder.build());
        }

        /**
         * Inserts a location built from the builder at index i.
         */
        private void addLocations(int i, LocationProtobuf.Location.Builder builder) {
            ensureLocationsIsMutable();
            this.locations_.add(i, builder.build());
        }

        private void addNodes(GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
            ensureNodesIsMutable();
            this.nodes_.add(builder.build());
        }

        private void addNodes(int i, GuidanceNodeProtobuf.GuidanceNode.Builder builder) {
            ensureNodesIsMutable();
            this.nodes_.add(i, builder.build());
        }

        private void addRoads(GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
            ensureRoadsIsMutable();
            this.roads_.add(builder.build());
        }

        private void addRoads(int i, GuidanceRoadInfoProtobuf.GuidanceRoadInfo.Builder builder) {
            ensureRoadsIsMutable();
            this.roads_.add(i, builder.build());
        }

        private void addShape(LatLngProtobuf.LatLng.Builder builder) {
            ensureShapeIsMutable();
            this.shape_.add(builder.build());
        }

        private void addShape(int i, LatLngProtobuf.LatLng.Builder builder) {
            ensureShapeIsMutable();
            this.shape_.add(i, builder.build());
        }
    }

    /**
     * A read-only view shared by GuidanceData and its Builder, so code that only reads can accept
     * either type.
     */
    public interface GuidanceDataOrBuilder extends MessageLiteOrBuilder {
        /**
         * Implementations return the BoundingBox default instance when the field is unset, never
         * null.
         */
        BoundingBoxProtobuf.BoundingBox getBoundingBox();

        ConditionsAheadProtobuf.ConditionsAheadResponse getConditionsAhead();

        String getCoverageData();

        ByteString getCoverageDataBytes();

        String getCoverageName();

        ByteString getCoverageNameBytes();

        int getCurrentConditionTime();

        int getDefaultTime();

        float getDistance();

        String getEncodedShape();

        ByteString getEncodedShapeBytes();

        double getFuelUsed();

        GuidanceLinkProtobuf.GuidanceLink getLinks(int i);

        int getLinksCount();

        List<GuidanceLinkProtobuf.GuidanceLink> getLinksList();

        LocationProtobuf.Location getLocations(int i);

        int getLocationsCount();

        List<LocationProtobuf.Location> getLocationsList();

        String getNames(int i);

        ByteString getNamesBytes(int i);

        int getNamesCount();

        List<String> getNamesList();

        GuidanceNodeProtobuf.GuidanceNode getNodes(int i);

        int getNodesCount();

        List<GuidanceNodeProtobuf.GuidanceNode> getNodesList();

        RouteOptionsProtobuf.RouteOptions getOptions();

        /**
         * Implementations return SUCCESS for a stored number that has no constant.
         */
        RouteResultsCodeProtobuf.RouteResultsCode getResultCode();

        ResultInfoProtobuf.ResultInfo getResultInfo();

        String getResultMessages(int i);

        ByteString getResultMessagesBytes(int i);

        int getResultMessagesCount();

        List<String> getResultMessagesList();

        GuidanceRoadInfoProtobuf.GuidanceRoadInfo getRoads(int i);

        int getRoadsCount();

        List<GuidanceRoadInfoProtobuf.GuidanceRoadInfo> getRoadsList();

        int getRouteLinkCount();

        RouteSelectionProtobuf.RouteSelection getRouteSelection();

        SessionIDProtobuf.SessionID getSessionID();

        LatLngProtobuf.LatLng getShape(int i);

        int getShapeCount();

        List<LatLngProtobuf.LatLng> getShapeList();

        /**
         * Implementations return SUCCESS for a stored number that has no constant.
         */
        GuidanceData.StatusCode getStatusCode();

        String getStdNames(int i);

        ByteString getStdNamesBytes(int i);

        int getStdNamesCount();

        List<String> getStdNamesList();

        /**
         * True exactly when bit 256 is set.
         */
        boolean hasBoundingBox();

        boolean hasConditionsAhead();

        boolean hasCoverageData();

        boolean hasCoverageName();

        boolean hasCurrentConditionTime();

        boolean hasDefaultTime();

        boolean hasDistance();

        boolean hasEncodedShape();

        boolean hasFuelUsed();

        boolean hasOptions();

        boolean hasResultCode();

        boolean hasResultInfo();

        boolean hasRouteLinkCount();

        boolean hasRouteSelection();

        boolean hasSessionID();

        /**
         * True exactly when bit 2048 is set, even when the stored number is 0.
         */
        boolean hasStatusCode();
    }
}
