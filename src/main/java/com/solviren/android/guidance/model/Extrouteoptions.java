/*
 * Defines two immutable protocol buffer lite messages: ExtRouteOptions holds optional scalar, enum
 * and string settings plus repeated int, string and nested-message lists, and LegOptions is the
 * repeated nested entry. In each message every singular field has a presence bit in a private
 * bitmask, and only private mutators change a message; the public Builder reaches them after a
 * copy-on-write step. Bytes enter through the static parseFrom helpers, which run the tag switch
 * in dynamicMethod's MERGE_FROM_STREAM case. Bytes leave through writeTo, which writes fields in
 * field-number order once getSerializedSize has summed and cached their sizes. Each message has a
 * shared default instance, frozen in a static initializer, that serves as the prototype for
 * builders and parsers. The nested enums map wire numbers to constants and return null for unknown
 * numbers, which the parsers keep as unknown fields so they are written back out.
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
 * Holder for the two message types, their enums and their read-only interfaces; the private
 * constructor means it is never instantiated and only its static members and nested types are
 * used.
 */
public final class Extrouteoptions {
    private Extrouteoptions() {
    }

    /**
     * Registers nothing: the body is empty, so the registry passed in comes back unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Immutable message whose fields change only through the private mutators below, which are
     * reached from Builder after copyOnWrite. Singular fields record presence in bitField0_. The
     * five repeated fields are lists that start as shared empty lists and are replaced by a
     * private copy before the first write.
     */
    public static final class ExtRouteOptions extends GeneratedMessageLite<ExtRouteOptions, ExtRouteOptions.Builder> implements ExtRouteOptionsOrBuilder {
        /**
         * The field-number constants are not read by the parser, getSerializedSize or writeTo,
         * which all use literal numbers and tags (tag = number << 3 | wire type), so a renumbering
         * has to be made in all of those places as well.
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
        /**
         * Shared all-unset instance returned by getDefaultInstance and used as the prototype by
         * newBuilder and the parse helpers; the static block at the end of the class freezes its
         * lists.
         */
        private static final ExtRouteOptions DEFAULT_INSTANCE = new ExtRouteOptions();
        public static final int PERCENTSAVINGSTHRESHOLD_FIELD_NUMBER = 12;
        public static final int ROUTENUMBER_FIELD_NUMBER = 31;
        public static final int ROUTETYPE_FIELD_NUMBER = 1;
        /**
         * Created on first use in the GET_PARSER case; volatile so that a parser published by one
         * thread is seen fully built by the others in the double-checked lock.
         */
        private static volatile Parser<ExtRouteOptions> PARSER;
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
        /**
         * Scalar field values count only when their bit in bitField0_ is set, but the getters
         * return them either way, so an unset numeric field reads as 0 or false.
         */
        private double conditionsAheadDistance_;
        private double cyclingRoadFactor_;
        private boolean doReverseGeocode_;
        private boolean enableFishbone_;
        private double filterZoneFactor_;
        private int generalizeAfter_;
        private double generalize_;
        private int maneuverPenalty_;
        private double maxWalkingDistance_;
        private double percentSavingsThreshold_;
        private int routeNumber_;
        private double timeSavingsThreshold_;
        private int transferPenalty_;
        private int transferTime_;
        private double urbanAvoidanceFactor_;
        private boolean useTraffic_;
        private double walkingSpeed_;
        /**
         * One presence bit per singular field, bits 0 through 27: routeType is bit 0 (value 1),
         * units bit 1 (2), and conditionsAheadDistance bit 27 (134217728). Repeated fields have no
         * bit, and an empty list counts as absent.
         */
        private int bitField0_;
        private int avoidManeuverDuration_;
        private boolean avoidTimedConditions_;
        private boolean countryBoundaryDisplay_;
        private boolean destinationManeuverDisplay_;
        private boolean enhancedNarrative_;
        private boolean sideOfStreetDisplay_;
        private boolean stateBoundaryDisplay_;
        /**
         * Byte counts of the three packed int payloads, without their tag or length prefix; -1
         * until getSerializedSize runs, after which writeTo uses them as the length prefixes.
         */
        private int mustAvoidLinkIdMemoizedSerializedSize = -1;
        private int tryAvoidLinkIdMemoizedSerializedSize = -1;
        private int avoidTripIdMemoizedSerializedSize = -1;
        /**
         * routeType_ and units_ start at 1 instead of 0, so an unset message reports FASTEST and
         * MILES, and the clear methods put 1 back to keep that.
         */
        private int routeType_ = 1;
        private int units_ = 1;
        private Internal.ProtobufList<String> avoidAttribute_;
        private Internal.IntList mustAvoidLinkId_;
        private Internal.IntList tryAvoidLinkId_;
        /**
         * Starts at 1 like the other enum fields, which getNarrType maps to NONE.
         */
        private int narrType_ = 1;
        /**
         * Kept non-null: both setters reject null and clearLocale copies the default instance's
         * value, so getLocale never returns null.
         */
        private String locale_ = "";
        private Internal.IntList avoidTripId_;
        /**
         * Nested entries, each encoded as its own length-delimited LegOptions message under field
         * 33.
         */
        private Internal.ProtobufList<LegOptions> legOption_;

        /**
         * All lists begin as the library's shared empty lists so a message with no repeated values
         * allocates nothing; the ensure...IsMutable helpers swap in a writable copy the first time
         * a value is added.
         */
        private ExtRouteOptions() {
            mustAvoidLinkId_ = emptyIntList();
            tryAvoidLinkId_ = emptyIntList();
            avoidAttribute_ = emptyProtobufList();
            avoidTripId_ = emptyIntList();
            legOption_ = emptyProtobufList();
        }

        /**
         * Makes the list writable first, then appends each element of the iterable in iteration
         * order after any existing entries.
         */
        private void addAllAvoidAttribute(Iterable<String> iterable) {
            ensureAvoidAttributeIsMutable();
            AbstractMessageLite.addAll(iterable, avoidAttribute_);
        }

        /**
         * Same order as the single-element add: make the int list writable, then append each value
         * unboxed.
         */
        private void addAllAvoidTripId(Iterable<? extends Integer> iterable) {
            ensureAvoidTripIdIsMutable();
            AbstractMessageLite.addAll(iterable, avoidTripId_);
        }

        /**
         * Appends the given entries in order; it is called by the builder's addAllLegOption after
         * copyOnWrite.
         */
        private void addAllLegOption(Iterable<? extends LegOptions> iterable) {
            ensureLegOptionIsMutable();
            AbstractMessageLite.addAll(iterable, legOption_);
        }

        /**
         * Appends to the list that writeTo emits as one packed run under field 5.
         */
        private void addAllMustAvoidLinkId(Iterable<? extends Integer> iterable) {
            ensureMustAvoidLinkIdIsMutable();
            AbstractMessageLite.addAll(iterable, mustAvoidLinkId_);
        }

        /**
         * Appends to the list that writeTo emits as one packed run under field 6.
         */
        private void addAllTryAvoidLinkId(Iterable<? extends Integer> iterable) {
            ensureTryAvoidLinkIdIsMutable();
            AbstractMessageLite.addAll(iterable, tryAvoidLinkId_);
        }

        /**
         * The null check comes before the list is copied or touched, so a rejected call leaves the
         * message as it was.
         */
        private void addAvoidAttribute(String avoidAttribute) {
            if (avoidAttribute == null) {
                throw new NullPointerException();
            } else {
                ensureAvoidAttributeIsMutable();
                avoidAttribute_.add(avoidAttribute);
            }
        }

        /**
         * The bytes are decoded to a String before storage, so getAvoidAttributeBytes later
         * re-encodes a new ByteString rather than returning this one.
         */
        private void addAvoidAttributeBytes(ByteString avoidAttribute) {
            if (avoidAttribute == null) {
                throw new NullPointerException();
            } else {
                ensureAvoidAttributeIsMutable();
                avoidAttribute_.add(avoidAttribute.toStringUtf8());
            }
        }

        /**
         * Appends a raw int; the packed size for field 30 is worked out from these values in
         * getSerializedSize.
         */
        private void addAvoidTripId(int avoidTripId) {
            ensureAvoidTripIdIsMutable();
            avoidTripId_.addInt(avoidTripId);
        }

        /**
         * Appends at the end; a null entry is refused before the list is made writable.
         */
        private void addLegOption(LegOptions legOption) {
            if (legOption == null) {
                throw new NullPointerException();
            } else {
                ensureLegOptionIsMutable();
                legOption_.add(legOption);
            }
        }

        /**
         * Inserts at index and shifts later entries up; an index outside 0 to size throws from the
         * list after the copy has been made.
         */
        private void addLegOption(int index, LegOptions legOption) {
            if (legOption == null) {
                throw new NullPointerException();
            } else {
                ensureLegOptionIsMutable();
                legOption_.add(index, legOption);
            }
        }

        /**
         * build() runs at the moment of the call, so later changes to the passed builder do not
         * reach the stored entry.
         */
        private void addLegOption(LegOptions.Builder builderForValue) {
            ensureLegOptionIsMutable();
            legOption_.add(builderForValue.build());
        }

        /**
         * Inserts the built entry at index; as in the other builder overload, the entry is a
         * snapshot taken now.
         */
        private void addLegOption(int index, LegOptions.Builder builderForValue) {
            ensureLegOptionIsMutable();
            legOption_.add(index, builderForValue.build());
        }

        /**
         * Values are plain int32; a negative one costs 10 bytes in the packed run because int32
         * varints are sign-extended to 64 bits.
         */
        private void addMustAvoidLinkId(int mustAvoidLinkId) {
            ensureMustAvoidLinkIdIsMutable();
            mustAvoidLinkId_.addInt(mustAvoidLinkId);
        }

        /**
         * Appends to the list written as a packed run under tag 50.
         */
        private void addTryAvoidLinkId(int tryAvoidLinkId) {
            ensureTryAvoidLinkIdIsMutable();
            tryAvoidLinkId_.addInt(tryAvoidLinkId);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so the old list object,
         * which may be frozen, is never modified.
         */
        private void clearAvoidAttribute() {
            avoidAttribute_ = emptyProtobufList();
        }

        /**
         * -33 is ~32, so only bit 5 is cleared; the value goes back to 0 so the getter matches an
         * unset message.
         */
        private void clearAvoidManeuverDuration() {
            bitField0_ &= -33;
            avoidManeuverDuration_ = 0;
        }

        /**
         * -1025 is ~1024 and clears bit 10 only.
         */
        private void clearAvoidTimedConditions() {
            bitField0_ &= -1025;
            avoidTimedConditions_ = false;
        }

        /**
         * Clearing leaves no packed run for field 30, so getSerializedSize then adds neither tag
         * nor length.
         */
        private void clearAvoidTripId() {
            avoidTripId_ = emptyIntList();
        }

        /**
         * -134217729 is ~134217728, the top bit in use (bit 27).
         */
        private void clearConditionsAheadDistance() {
            bitField0_ &= -134217729;
            conditionsAheadDistance_ = 0.0D;
        }

        /**
         * -262145 is ~262144 and clears bit 18.
         */
        private void clearCountryBoundaryDisplay() {
            bitField0_ &= -262145;
            countryBoundaryDisplay_ = false;
        }

        /**
         * -8193 is ~8192 and clears bit 13.
         */
        private void clearCyclingRoadFactor() {
            bitField0_ &= -8193;
            cyclingRoadFactor_ = 0.0D;
        }

        /**
         * -131073 is ~131072 and clears bit 17.
         */
        private void clearDestinationManeuverDisplay() {
            bitField0_ &= -131073;
            destinationManeuverDisplay_ = false;
        }

        /**
         * -5 is ~4 and clears bit 2.
         */
        private void clearDoReverseGeocode() {
            bitField0_ &= -5;
            doReverseGeocode_ = false;
        }

        /**
         * -65 is ~64 and clears bit 6.
         */
        private void clearEnableFishbone() {
            bitField0_ &= -65;
            enableFishbone_ = false;
        }

        /**
         * -524289 is ~524288 and clears bit 19.
         */
        private void clearEnhancedNarrative() {
            bitField0_ &= -524289;
            enhancedNarrative_ = false;
        }

        /**
         * -4097 is ~4096 and clears bit 12.
         */
        private void clearFilterZoneFactor() {
            bitField0_ &= -4097;
            filterZoneFactor_ = 0.0D;
        }

        /**
         * -17 is ~16 and clears bit 4, the presence bit for field 8.
         */
        private void clearGeneralize() {
            bitField0_ &= -17;
            generalize_ = 0.0D;
        }

        /**
         * -9 is ~8 and clears bit 3, the presence bit for field 7.
         */
        private void clearGeneralizeAfter() {
            bitField0_ &= -9;
            generalizeAfter_ = 0;
        }

        /**
         * Replaces the list of entries with the shared empty list; no entry object is altered.
         */
        private void clearLegOption() {
            legOption_ = emptyProtobufList();
        }

        /**
         * Clears bit 16 (-65537 is ~65536) and takes the value from the default instance, so a
         * cleared message reports exactly what an unset one does.
         */
        private void clearLocale() {
            bitField0_ &= -65537;
            locale_ = getDefaultInstance().getLocale();
        }

        /**
         * -2049 is ~2048 and clears bit 11.
         */
        private void clearManeuverPenalty() {
            bitField0_ &= -2049;
            maneuverPenalty_ = 0;
        }

        /**
         * -4194305 is ~4194304 and clears bit 22.
         */
        private void clearMaxWalkingDistance() {
            bitField0_ &= -4194305;
            maxWalkingDistance_ = 0.0D;
        }

        /**
         * Swaps in the shared empty list; the cached packed size is recomputed only if the cached
         * total has not yet been computed.
         */
        private void clearMustAvoidLinkId() {
            mustAvoidLinkId_ = emptyIntList();
        }

        /**
         * -32769 is ~32768 and clears bit 15; the value returns to 1 rather than 0 to match the
         * field initializer, which getNarrType reads as NONE.
         */
        private void clearNarrType() {
            bitField0_ &= -32769;
            narrType_ = 1;
        }

        /**
         * -257 is ~256 and clears bit 8.
         */
        private void clearPercentSavingsThreshold() {
            bitField0_ &= -257;
            percentSavingsThreshold_ = 0.0D;
        }

        /**
         * -67108865 is ~67108864 and clears bit 26.
         */
        private void clearRouteNumber() {
            bitField0_ &= -67108865;
            routeNumber_ = 0;
        }

        /**
         * -2 is ~1 and clears bit 0; the value goes back to 1, read as FASTEST.
         */
        private void clearRouteType() {
            bitField0_ &= -2;
            routeType_ = 1;
        }

        /**
         * -2097153 is ~2097152 and clears bit 21.
         */
        private void clearSideOfStreetDisplay() {
            bitField0_ &= -2097153;
            sideOfStreetDisplay_ = false;
        }

        /**
         * -1048577 is ~1048576 and clears bit 20.
         */
        private void clearStateBoundaryDisplay() {
            bitField0_ &= -1048577;
            stateBoundaryDisplay_ = false;
        }

        /**
         * -513 is ~512 and clears bit 9.
         */
        private void clearTimeSavingsThreshold() {
            bitField0_ &= -513;
            timeSavingsThreshold_ = 0.0D;
        }

        /**
         * -8388609 is ~8388608 and clears bit 23.
         */
        private void clearTransferPenalty() {
            bitField0_ &= -8388609;
            transferPenalty_ = 0;
        }

        /**
         * -16777217 is ~16777216 and clears bit 24.
         */
        private void clearTransferTime() {
            bitField0_ &= -16777217;
            transferTime_ = 0;
        }

        /**
         * Swaps in the shared empty list for field 6.
         */
        private void clearTryAvoidLinkId() {
            tryAvoidLinkId_ = emptyIntList();
        }

        /**
         * -3 is ~2 and clears bit 1; the value returns to 1, read as MILES.
         */
        private void clearUnits() {
            bitField0_ &= -3;
            units_ = 1;
        }

        /**
         * -16385 is ~16384 and clears bit 14.
         */
        private void clearUrbanAvoidanceFactor() {
            bitField0_ &= -16385;
            urbanAvoidanceFactor_ = 0.0D;
        }

        /**
         * -129 is ~128 and clears bit 7.
         */
        private void clearUseTraffic() {
            bitField0_ &= -129;
            useTraffic_ = false;
        }

        /**
         * -33554433 is ~33554432 and clears bit 25.
         */
        private void clearWalkingSpeed() {
            bitField0_ &= -33554433;
            walkingSpeed_ = 0.0D;
        }

        /**
         * A list is unmodifiable while it is still the shared empty list or after MAKE_IMMUTABLE
         * froze it; copying only then lets repeated adds reuse one writable list.
         */
        private void ensureAvoidAttributeIsMutable() {
            if (!avoidAttribute_.isModifiable()) {
                avoidAttribute_ = mutableCopy(this.avoidAttribute_);
            }

        }

        /**
         * Same copy-before-write rule for the field 30 list; every mutator of that list calls it
         * first.
         */
        private void ensureAvoidTripIdIsMutable() {
            if (!avoidTripId_.isModifiable()) {
                avoidTripId_ = mutableCopy(this.avoidTripId_);
            }

        }

        /**
         * Same rule for the nested-entry list; set, add and remove all pass through here.
         */
        private void ensureLegOptionIsMutable() {
            if (!legOption_.isModifiable()) {
                legOption_ = mutableCopy(this.legOption_);
            }

        }

        /**
         * Same rule for the field 5 list.
         */
        private void ensureMustAvoidLinkIdIsMutable() {
            if (!mustAvoidLinkId_.isModifiable()) {
                mustAvoidLinkId_ = mutableCopy(this.mustAvoidLinkId_);
            }

        }

        /**
         * Same rule for the field 6 list.
         */
        private void ensureTryAvoidLinkIdIsMutable() {
            if (!tryAvoidLinkId_.isModifiable()) {
                tryAvoidLinkId_ = mutableCopy(this.tryAvoidLinkId_);
            }

        }

        /**
         * The returned instance is frozen and shared, so every caller gets the same object with
         * nothing set.
         */
        public static ExtRouteOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Starts a builder from the all-unset default through the base class's toBuilder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from the default and merges other in through the VISIT case, so set fields of
         * other are copied and its lists appended.
         */
        public static Builder newBuilder(ExtRouteOptions other) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(other);
        }

        /**
         * Reads one length-prefixed message from the stream, which allows several messages to sit
         * back to back in one stream.
         */
        public static ExtRouteOptions parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * As the delimited overload above, with a registry passed down to the nested LegOptions
         * parser.
         */
        public static ExtRouteOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Each parse overload hands DEFAULT_INSTANCE to the library helper, which creates a new
         * instance and fills it through the MERGE_FROM_STREAM case.
         */
        public static ExtRouteOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * ByteString input with a registry; the registry reaches field 33 entries via readMessage.
         */
        public static ExtRouteOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * ByteString input without a registry.
         */
        public static ExtRouteOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns the parser built lazily in GET_PARSER, the same object on every call once
         * created.
         */
        public static Parser<ExtRouteOptions> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Reads from an already open CodedInputStream; limits pushed by an outer caller stay in
         * force.
         */
        public static ExtRouteOptions parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream input with a registry.
         */
        public static ExtRouteOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads the rest of the stream as one message, unlike parseDelimitedFrom, which reads only
         * the prefixed length.
         */
        public static ExtRouteOptions parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * InputStream input with a registry.
         */
        public static ExtRouteOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteBuffer input with a registry.
         */
        public static ExtRouteOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Whole byte array as one message.
         */
        public static ExtRouteOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Byte array with a registry for the nested entries.
         */
        public static ExtRouteOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Removes the entry at index and shifts later ones down; an out-of-range index throws
         * after the list has been made writable.
         */
        private void removeLegOption(int index) {
            ensureLegOptionIsMutable();
            legOption_.remove(index);
        }

        /**
         * Replaces an existing element; index must be below getAvoidAttributeCount, and null is
         * refused before any copy is made.
         */
        private void setAvoidAttribute(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                ensureAvoidAttributeIsMutable();
                avoidAttribute_.set(index, value);
            }
        }

        /**
         * Setting any value, 0 included, sets bit 5, so the field is written even when it equals
         * the default.
         */
        private void setAvoidManeuverDuration(int value) {
            bitField0_ |= 32;
            avoidManeuverDuration_ = value;
        }

        /**
         * Sets bit 10; setAvoidTimedConditions(false) still makes field 14 present and written as
         * false.
         */
        private void setAvoidTimedConditions(boolean value) {
            bitField0_ |= 1024;
            avoidTimedConditions_ = value;
        }

        /**
         * Overwrites the int at index in the field 30 list; the list is not grown.
         */
        private void setAvoidTripId(int index, int value) {
            ensureAvoidTripIdIsMutable();
            avoidTripId_.setInt(index, value);
        }

        /**
         * Bit 27 (134217728 is 1 << 27) marks field 32 present.
         */
        private void setConditionsAheadDistance(double value) {
            bitField0_ |= 134217728;
            conditionsAheadDistance_ = value;
        }

        /**
         * Bit 18 (262144 is 1 << 18).
         */
        private void setCountryBoundaryDisplay(boolean value) {
            bitField0_ |= 262144;
            countryBoundaryDisplay_ = value;
        }

        /**
         * Bit 13 (8192 is 1 << 13).
         */
        private void setCyclingRoadFactor(double value) {
            bitField0_ |= 8192;
            cyclingRoadFactor_ = value;
        }

        /**
         * Bit 17 (131072 is 1 << 17).
         */
        private void setDestinationManeuverDisplay(boolean value) {
            bitField0_ |= 131072;
            destinationManeuverDisplay_ = value;
        }

        /**
         * Bit 2 (4); false is still written once set.
         */
        private void setDoReverseGeocode(boolean value) {
            bitField0_ |= 4;
            doReverseGeocode_ = value;
        }

        /**
         * Bit 6 (64).
         */
        private void setEnableFishbone(boolean value) {
            bitField0_ |= 64;
            enableFishbone_ = value;
        }

        /**
         * Bit 19 (524288 is 1 << 19).
         */
        private void setEnhancedNarrative(boolean value) {
            bitField0_ |= 524288;
            enhancedNarrative_ = value;
        }

        /**
         * Bit 12 (4096 is 1 << 12).
         */
        private void setFilterZoneFactor(double value) {
            bitField0_ |= 4096;
            filterZoneFactor_ = value;
        }

        /**
         * Bit 4 (16) for field 8, a double written as eight fixed bytes.
         */
        private void setGeneralize(double value) {
            bitField0_ |= 16;
            generalize_ = value;
        }

        /**
         * Bit 3 (8) for field 7.
         */
        private void setGeneralizeAfter(int value) {
            bitField0_ |= 8;
            generalizeAfter_ = value;
        }

        /**
         * Replaces the entry at index; the index must already exist, and null is refused first.
         */
        private void setLegOption(int index, LegOptions value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                ensureLegOptionIsMutable();
                legOption_.set(index, value);
            }
        }

        /**
         * Builds the passed builder now and stores the resulting message at index.
         */
        private void setLegOption(int index, LegOptions.Builder builderForValue) {
            ensureLegOptionIsMutable();
            legOption_.set(index, builderForValue.build());
        }

        /**
         * Null is rejected before bit 16 is set, so a failed call does not mark the locale
         * present.
         */
        private void setLocale(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 65536;
                locale_ = value;
            }
        }

        /**
         * Decodes the bytes as UTF-8 and marks bit 16; the stored value is the String, not the
         * ByteString.
         */
        private void setLocaleBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 65536;
                locale_ = value.toStringUtf8();
            }
        }

        /**
         * Bit 11 (2048).
         */
        private void setManeuverPenalty(int value) {
            bitField0_ |= 2048;
            maneuverPenalty_ = value;
        }

        /**
         * Bit 22 (4194304 is 1 << 22).
         */
        private void setMaxWalkingDistance(double value) {
            bitField0_ |= 4194304;
            maxWalkingDistance_ = value;
        }

        /**
         * Overwrites the int at index in the field 5 list.
         */
        private void setMustAvoidLinkId(int index, int value) {
            ensureMustAvoidLinkIdIsMutable();
            mustAvoidLinkId_.setInt(index, value);
        }

        /**
         * Only the enum's wire number is kept; for example TEXT stores 2, which getNarrType maps
         * back through forNumber.
         */
        private void setNarrType(NarrativeType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 32768;
                narrType_ = value.getNumber();
            }
        }

        /**
         * Bit 8 (256).
         */
        private void setPercentSavingsThreshold(double value) {
            bitField0_ |= 256;
            percentSavingsThreshold_ = value;
        }

        /**
         * Bit 26 (67108864 is 1 << 26).
         */
        private void setRouteNumber(int value) {
            bitField0_ |= 67108864;
            routeNumber_ = value;
        }

        /**
         * Stores the number; for example SHORTEST stores 2 and sets bit 0.
         */
        private void setRouteType(RouteType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 1;
                routeType_ = value.getNumber();
            }
        }

        /**
         * Bit 21 (2097152 is 1 << 21).
         */
        private void setSideOfStreetDisplay(boolean value) {
            bitField0_ |= 2097152;
            sideOfStreetDisplay_ = value;
        }

        /**
         * Bit 20 (1048576 is 1 << 20).
         */
        private void setStateBoundaryDisplay(boolean value) {
            bitField0_ |= 1048576;
            stateBoundaryDisplay_ = value;
        }

        /**
         * Bit 9 (512).
         */
        private void setTimeSavingsThreshold(double value) {
            bitField0_ |= 512;
            timeSavingsThreshold_ = value;
        }

        /**
         * Bit 23 (8388608 is 1 << 23).
         */
        private void setTransferPenalty(int value) {
            bitField0_ |= 8388608;
            transferPenalty_ = value;
        }

        /**
         * Bit 24 (16777216 is 1 << 24).
         */
        private void setTransferTime(int value) {
            bitField0_ |= 16777216;
            transferTime_ = value;
        }

        /**
         * Overwrites the int at index in the field 6 list.
         */
        private void setTryAvoidLinkId(int index, int value) {
            ensureTryAvoidLinkIdIsMutable();
            tryAvoidLinkId_.setInt(index, value);
        }

        /**
         * Stores the number; KILOMETERS stores 2 and sets bit 1.
         */
        private void setUnits(UnitType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 2;
                units_ = value.getNumber();
            }
        }

        /**
         * Bit 14 (16384 is 1 << 14).
         */
        private void setUrbanAvoidanceFactor(double value) {
            bitField0_ |= 16384;
            urbanAvoidanceFactor_ = value;
        }

        /**
         * Bit 7 (128).
         */
        private void setUseTraffic(boolean value) {
            bitField0_ |= 128;
            useTraffic_ = value;
        }

        /**
         * Bit 25 (33554432 is 1 << 25).
         */
        private void setWalkingSpeed(double value) {
            bitField0_ |= 33554432;
            walkingSpeed_ = value;
        }

        /**
         * Single entry point the lite runtime calls for instance creation, initialization checks,
         * freezing, builder creation, field-by-field visits, stream parsing and default and parser
         * lookup; any other request falls out of the switch to the UnsupportedOperationException
         * at the end.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ExtRouteOptions();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // IS_INITIALIZED returns the non-null DEFAULT_INSTANCE here, so this always
                    // yields 1: the message has no required fields to check.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    // Nothing is cached, since the answer above never changes.
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezes all five lists; scalar fields need no step because only the private
                // mutators write them.
                case MAKE_IMMUTABLE:
                    this.avoidAttribute_.makeImmutable();
                    this.mustAvoidLinkId_.makeImmutable();
                    this.tryAvoidLinkId_.makeImmutable();
                    this.avoidTripId_.makeImmutable();
                    this.legOption_.makeImmutable();
                    return null;
                // Gives the base class a fresh builder; toBuilder and newBuilder come through
                // here.
                case NEW_BUILDER:
                    return new Builder();
                // Walks every field in field-number order, pairing this message's value and
                // presence with other's; the visitor decides the result, for example taking
                // other's value when other has the field during a merge.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    ExtRouteOptions other = (ExtRouteOptions) arg1;
                    this.routeType_ = visitor.visitInt(this.hasRouteType(), this.routeType_, other.hasRouteType(), other.routeType_);
                    this.units_ = visitor.visitInt(this.hasUnits(), this.units_, other.hasUnits(), other.units_);
                    this.doReverseGeocode_ = visitor.visitBoolean(this.hasDoReverseGeocode(), this.doReverseGeocode_, other.hasDoReverseGeocode(), other.doReverseGeocode_);
                    // For lists the merge visitor appends other's entries to these; list fields
                    // need no presence bits.
                    this.avoidAttribute_ = visitor.visitList(this.avoidAttribute_, other.avoidAttribute_);
                    this.mustAvoidLinkId_ = visitor.visitIntList(this.mustAvoidLinkId_, other.mustAvoidLinkId_);
                    this.tryAvoidLinkId_ = visitor.visitIntList(this.tryAvoidLinkId_, other.tryAvoidLinkId_);
                    this.generalizeAfter_ = visitor.visitInt(this.hasGeneralizeAfter(), this.generalizeAfter_, other.hasGeneralizeAfter(), other.generalizeAfter_);
                    this.generalize_ = visitor.visitDouble(this.hasGeneralize(), this.generalize_, other.hasGeneralize(), other.generalize_);
                    this.avoidManeuverDuration_ = visitor.visitInt(this.hasAvoidManeuverDuration(), this.avoidManeuverDuration_, other.hasAvoidManeuverDuration(), other.avoidManeuverDuration_);
                    this.enableFishbone_ = visitor.visitBoolean(this.hasEnableFishbone(), this.enableFishbone_, other.hasEnableFishbone(), other.enableFishbone_);
                    this.useTraffic_ = visitor.visitBoolean(this.hasUseTraffic(), this.useTraffic_, other.hasUseTraffic(), other.useTraffic_);
                    this.percentSavingsThreshold_ = visitor.visitDouble(this.hasPercentSavingsThreshold(), this.percentSavingsThreshold_, other.hasPercentSavingsThreshold(), other.percentSavingsThreshold_);
                    this.timeSavingsThreshold_ = visitor.visitDouble(this.hasTimeSavingsThreshold(), this.timeSavingsThreshold_, other.hasTimeSavingsThreshold(), other.timeSavingsThreshold_);
                    this.avoidTimedConditions_ = visitor.visitBoolean(this.hasAvoidTimedConditions(), this.avoidTimedConditions_, other.hasAvoidTimedConditions(), other.avoidTimedConditions_);
                    this.maneuverPenalty_ = visitor.visitInt(this.hasManeuverPenalty(), this.maneuverPenalty_, other.hasManeuverPenalty(), other.maneuverPenalty_);
                    this.filterZoneFactor_ = visitor.visitDouble(this.hasFilterZoneFactor(), this.filterZoneFactor_, other.hasFilterZoneFactor(), other.filterZoneFactor_);
                    this.cyclingRoadFactor_ = visitor.visitDouble(this.hasCyclingRoadFactor(), this.cyclingRoadFactor_, other.hasCyclingRoadFactor(), other.cyclingRoadFactor_);
                    this.urbanAvoidanceFactor_ = visitor.visitDouble(this.hasUrbanAvoidanceFactor(), this.urbanAvoidanceFactor_, other.hasUrbanAvoidanceFactor(), other.urbanAvoidanceFactor_);
                    this.narrType_ = visitor.visitInt(this.hasNarrType(), this.narrType_, other.hasNarrType(), other.narrType_);
                    this.locale_ = visitor.visitString(this.hasLocale(), this.locale_, other.hasLocale(), other.locale_);
                    this.destinationManeuverDisplay_ = visitor.visitBoolean(this.hasDestinationManeuverDisplay(), this.destinationManeuverDisplay_, other.hasDestinationManeuverDisplay(), other.destinationManeuverDisplay_);
                    this.countryBoundaryDisplay_ = visitor.visitBoolean(this.hasCountryBoundaryDisplay(), this.countryBoundaryDisplay_, other.hasCountryBoundaryDisplay(), other.countryBoundaryDisplay_);
                    this.enhancedNarrative_ = visitor.visitBoolean(this.hasEnhancedNarrative(), this.enhancedNarrative_, other.hasEnhancedNarrative(), other.enhancedNarrative_);
                    this.stateBoundaryDisplay_ = visitor.visitBoolean(this.hasStateBoundaryDisplay(), this.stateBoundaryDisplay_, other.hasStateBoundaryDisplay(), other.stateBoundaryDisplay_);
                    this.sideOfStreetDisplay_ = visitor.visitBoolean(this.hasSideOfStreetDisplay(), this.sideOfStreetDisplay_, other.hasSideOfStreetDisplay(), other.sideOfStreetDisplay_);
                    this.maxWalkingDistance_ = visitor.visitDouble(this.hasMaxWalkingDistance(), this.maxWalkingDistance_, other.hasMaxWalkingDistance(), other.maxWalkingDistance_);
                    this.transferPenalty_ = visitor.visitInt(this.hasTransferPenalty(), this.transferPenalty_, other.hasTransferPenalty(), other.transferPenalty_);
                    this.transferTime_ = visitor.visitInt(this.hasTransferTime(), this.transferTime_, other.hasTransferTime(), other.transferTime_);
                    this.walkingSpeed_ = visitor.visitDouble(this.hasWalkingSpeed(), this.walkingSpeed_, other.hasWalkingSpeed(), other.walkingSpeed_);
                    this.avoidTripId_ = visitor.visitIntList(this.avoidTripId_, other.avoidTripId_);
                    this.routeNumber_ = visitor.visitInt(this.hasRouteNumber(), this.routeNumber_, other.hasRouteNumber(), other.routeNumber_);
                    this.conditionsAheadDistance_ = visitor.visitDouble(this.hasConditionsAheadDistance(), this.conditionsAheadDistance_, other.hasConditionsAheadDistance(), other.conditionsAheadDistance_);
                    this.legOption_ = visitor.visitList(this.legOption_, other.legOption_);
                    // Only a merge adopts other's presence bits; OR-ing keeps fields set on either
                    // side, e.g. bits 0b011 and 0b100 give 0b111, while other visitors only
                    // compare or hash and must leave the bits alone.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    return this;
                // Reads tags until tag 0 (end of input) or an end-group tag; each known tag sets
                // its value and presence bit, or appends to its list. Fields already present stay
                // unless the input overwrites them, so parsing into a filled message merges.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                    for (boolean done = false; !done; ) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint (1 << 3 | 0). An unknown enum
                                // number is kept as an unknown varint field 1, leaving routeType_
                                // and bit 0 untouched, so the number is still written back out
                                // through unknownFields.
                                case 8:
                                    int rawValue = input.readEnum();
                                    RouteType value = RouteType.forNumber(rawValue);
                                    if (value == null) {
                                        super.mergeVarintField(1, rawValue);
                                    } else {
                                        this.bitField0_ |= 1;
                                        this.routeType_ = rawValue;
                                    }
                                    break;
                                // Tag 16 is field 2 as a varint; unknown numbers are kept as an
                                // unknown field 2, as above.
                                case 16:
                                    rawValue = input.readEnum();
                                    UnitType unitType = UnitType.forNumber(rawValue);
                                    if (unitType == null) {
                                        super.mergeVarintField(2, rawValue);
                                    } else {
                                        this.bitField0_ |= 2;
                                        this.units_ = rawValue;
                                    }
                                    break;
                                // Tag 24 is field 3 as a varint bool.
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.doReverseGeocode_ = input.readBool();
                                    break;
                                // Tag 34 is field 4, length-delimited (4 << 3 | 2); each
                                // occurrence appends one decoded string.
                                case 34:
                                    String s1 = input.readString();
                                    if (!this.avoidAttribute_.isModifiable()) {
                                        this.avoidAttribute_ = mutableCopy(this.avoidAttribute_);
                                    }

                                    this.avoidAttribute_.add(s1);
                                    break;
                                // Tag 40 is field 5 sent one value at a time (wire type 0); tag 42
                                // is the same field packed. Both are accepted, though writeTo
                                // emits only the packed form.
                                case 40:
                                    if (!this.mustAvoidLinkId_.isModifiable()) {
                                        this.mustAvoidLinkId_ = mutableCopy(this.mustAvoidLinkId_);
                                    }

                                    this.mustAvoidLinkId_.addInt(input.readInt32());
                                    break;
                                case 42:
                                    // packed encoding
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    // The copy happens only if the packed run holds bytes, so a
                                    // zero-length run does not turn the shared empty list into a
                                    // copy.
                                    if (!this.mustAvoidLinkId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.mustAvoidLinkId_ = mutableCopy(this.mustAvoidLinkId_);
                                    }

                                    // Reads varints until the pushed limit is hit; popLimit then
                                    // restores the enclosing limit so reading continues after the
                                    // run.
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.mustAvoidLinkId_.addInt(input.readInt32());
                                    }

                                    input.popLimit(limit);
                                    break;
                                // Tag 48 is field 6, one value per tag.
                                case 48:
                                    if (!this.tryAvoidLinkId_.isModifiable()) {
                                        this.tryAvoidLinkId_ = mutableCopy(this.tryAvoidLinkId_);
                                    }

                                    this.tryAvoidLinkId_.addInt(input.readInt32());
                                    break;
                                // Tag 50 is field 6 packed (6 << 3 | 2); same limit handling as
                                // field 5.
                                case 50:
                                    limit = input.pushLimit(input.readRawVarint32());
                                    if (!this.tryAvoidLinkId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.tryAvoidLinkId_ = mutableCopy(this.tryAvoidLinkId_);
                                    }

                                    while (input.getBytesUntilLimit() > 0) {
                                        this.tryAvoidLinkId_.addInt(input.readInt32());
                                    }

                                    input.popLimit(limit);
                                    break;
                                // Tag 56 is field 7 as a varint.
                                case 56:
                                    this.bitField0_ |= 8;
                                    this.generalizeAfter_ = input.readInt32();
                                    break;
                                // Tag 65 is field 8 as a fixed 64-bit double (8 << 3 | 1).
                                case 65:
                                    this.bitField0_ |= 16;
                                    this.generalize_ = input.readDouble();
                                    break;
                                // Tag 72 is field 9.
                                case 72:
                                    this.bitField0_ |= 32;
                                    this.avoidManeuverDuration_ = input.readInt32();
                                    break;
                                // Tag 80 is field 10.
                                case 80:
                                    this.bitField0_ |= 64;
                                    this.enableFishbone_ = input.readBool();
                                    break;
                                // Tag 88 is field 11.
                                case 88:
                                    this.bitField0_ |= 128;
                                    this.useTraffic_ = input.readBool();
                                    break;
                                // Tag 97 is field 12, a fixed 64-bit double.
                                case 97:
                                    this.bitField0_ |= 256;
                                    this.percentSavingsThreshold_ = input.readDouble();
                                    break;
                                // Tag 105 is field 13, a fixed 64-bit double.
                                case 105:
                                    this.bitField0_ |= 512;
                                    this.timeSavingsThreshold_ = input.readDouble();
                                    break;
                                // Tag 112 is field 14.
                                case 112:
                                    this.bitField0_ |= 1024;
                                    this.avoidTimedConditions_ = input.readBool();
                                    break;
                                // Tag 120 is field 15, the last tag here that fits in one varint
                                // byte.
                                case 120:
                                    this.bitField0_ |= 2048;
                                    this.maneuverPenalty_ = input.readInt32();
                                    break;
                                // Tag 129 is field 16, a double (16 << 3 | 1); from here on each
                                // tag is two varint bytes on the wire.
                                case 129:
                                    this.bitField0_ |= 4096;
                                    this.filterZoneFactor_ = input.readDouble();
                                    break;
                                // Tag 137 is field 17, a double.
                                case 137:
                                    this.bitField0_ |= 8192;
                                    this.cyclingRoadFactor_ = input.readDouble();
                                    break;
                                // Tag 145 is field 18, a double.
                                case 145:
                                    this.bitField0_ |= 16384;
                                    this.urbanAvoidanceFactor_ = input.readDouble();
                                    break;
                                // Tag 152 is field 19 as a varint; unknown numbers are kept as an
                                // unknown field 19 and narrType_ stays as it was.
                                case 152:
                                    rawValue = input.readEnum();
                                    NarrativeType narrativeType = NarrativeType.forNumber(rawValue);
                                    if (narrativeType == null) {
                                        super.mergeVarintField(19, rawValue);
                                    } else {
                                        this.bitField0_ |= 32768;
                                        this.narrType_ = rawValue;
                                    }
                                    break;
                                // Tag 162 is field 20, length-delimited; a later occurrence
                                // replaces an earlier one.
                                case 162:
                                    String s0 = input.readString();
                                    this.bitField0_ |= 65536;
                                    this.locale_ = s0;
                                    break;
                                // Tag 168 is field 21.
                                case 168:
                                    this.bitField0_ |= 131072;
                                    this.destinationManeuverDisplay_ = input.readBool();
                                    break;
                                // Tag 176 is field 22.
                                case 176:
                                    this.bitField0_ |= 262144;
                                    this.countryBoundaryDisplay_ = input.readBool();
                                    break;
                                // Tag 184 is field 23.
                                case 184:
                                    this.bitField0_ |= 524288;
                                    this.enhancedNarrative_ = input.readBool();
                                    break;
                                // Tag 192 is field 24.
                                case 192:
                                    this.bitField0_ |= 1048576;
                                    this.stateBoundaryDisplay_ = input.readBool();
                                    break;
                                // Tag 200 is field 25.
                                case 200:
                                    this.bitField0_ |= 2097152;
                                    this.sideOfStreetDisplay_ = input.readBool();
                                    break;
                                // Tag 209 is field 26, a double.
                                case 209:
                                    this.bitField0_ |= 4194304;
                                    this.maxWalkingDistance_ = input.readDouble();
                                    break;
                                // Tag 216 is field 27.
                                case 216:
                                    this.bitField0_ |= 8388608;
                                    this.transferPenalty_ = input.readInt32();
                                    break;
                                // Tag 224 is field 28.
                                case 224:
                                    this.bitField0_ |= 16777216;
                                    this.transferTime_ = input.readInt32();
                                    break;
                                // Tag 233 is field 29, a double.
                                case 233:
                                    this.bitField0_ |= 33554432;
                                    this.walkingSpeed_ = input.readDouble();
                                    break;
                                // Tag 240 is field 30, one value per tag.
                                case 240:
                                    if (!this.avoidTripId_.isModifiable()) {
                                        this.avoidTripId_ = mutableCopy(this.avoidTripId_);
                                    }

                                    this.avoidTripId_.addInt(input.readInt32());
                                    break;
                                // Tag 242 is field 30 packed (30 << 3 | 2); same limit handling as
                                // the other packed runs.
                                case 242:
                                    limit = input.pushLimit(input.readRawVarint32());
                                    if (!this.avoidTripId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.avoidTripId_ = mutableCopy(this.avoidTripId_);
                                    }

                                    while (input.getBytesUntilLimit() > 0) {
                                        this.avoidTripId_.addInt(input.readInt32());
                                    }

                                    input.popLimit(limit);
                                    break;
                                // Tag 248 is field 31.
                                case 248:
                                    this.bitField0_ |= 67108864;
                                    this.routeNumber_ = input.readInt32();
                                    break;
                                // Tag 257 is field 32, a double (32 << 3 | 1).
                                case 257:
                                    this.bitField0_ |= 134217728;
                                    this.conditionsAheadDistance_ = input.readDouble();
                                    break;
                                // Tag 266 is field 33, length-delimited; the nested message is
                                // parsed by LegOptions' parser with the registry passed on, then
                                // appended.
                                case 266:
                                    if (!this.legOption_.isModifiable()) {
                                        this.legOption_ = mutableCopy(this.legOption_);
                                    }

                                    this.legOption_.add(input.readMessage(LegOptions.parser(), extensionRegistry));
                                    break;
                                // Unrecognised tags are stored by parseUnknownField so they
                                // survive a rewrite; it returns false only for an end-group tag,
                                // which ends this message.
                                default:
                                    if (!this.parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                // Reached by a direct request and also by fall-through from MERGE_FROM_STREAM once
                // its loop ends; either way the shared default is returned, and parsed data stays
                // in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked locking: the unsynchronised read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                case GET_PARSER:
                    Parser<ExtRouteOptions> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExtRouteOptions.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<ExtRouteOptions>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
            }

            throw new UnsupportedOperationException();
        }

        /**
         * Reads the stored list; an index outside 0 to count minus 1 throws from the list.
         */
        public String getAvoidAttribute(int index) {
            return avoidAttribute_.get(index);
        }

        /**
         * Encodes a new ByteString on each call, so repeated calls do not share one object.
         */
        public ByteString getAvoidAttributeBytes(int index) {
            return ByteString.copyFromUtf8(avoidAttribute_.get(index));
        }

        public int getAvoidAttributeCount() {
            return avoidAttribute_.size();
        }

        /**
         * Returns the stored list itself; on a message that went through MAKE_IMMUTABLE any change
         * through it throws.
         */
        public List<String> getAvoidAttributeList() {
            return avoidAttribute_;
        }

        public int getAvoidManeuverDuration() {
            return avoidManeuverDuration_;
        }

        public boolean getAvoidTimedConditions() {
            return avoidTimedConditions_;
        }

        /**
         * Returns the unboxed int at index.
         */
        public int getAvoidTripId(int index) {
            return avoidTripId_.getInt(index);
        }

        public int getAvoidTripIdCount() {
            return avoidTripId_.size();
        }

        /**
         * The stored IntList is returned as a List of Integer, so each element is boxed as it is
         * read.
         */
        public List<Integer> getAvoidTripIdList() {
            return avoidTripId_;
        }

        public double getConditionsAheadDistance() {
            return conditionsAheadDistance_;
        }

        public boolean getCountryBoundaryDisplay() {
            return countryBoundaryDisplay_;
        }

        public double getCyclingRoadFactor() {
            return cyclingRoadFactor_;
        }

        public boolean getDestinationManeuverDisplay() {
            return destinationManeuverDisplay_;
        }

        public boolean getDoReverseGeocode() {
            return doReverseGeocode_;
        }

        public boolean getEnableFishbone() {
            return enableFishbone_;
        }

        public boolean getEnhancedNarrative() {
            return enhancedNarrative_;
        }

        public double getFilterZoneFactor() {
            return filterZoneFactor_;
        }

        public double getGeneralize() {
            return generalize_;
        }

        public int getGeneralizeAfter() {
            return generalizeAfter_;
        }

        /**
         * Returns the stored entry; entries are messages and are not copied.
         */
        public LegOptions getLegOption(int index) {
            return legOption_.get(index);
        }

        public int getLegOptionCount() {
            return legOption_.size();
        }

        public List<LegOptions> getLegOptionList() {
            return legOption_;
        }

        /**
         * Same entry as getLegOption, typed as the read-only interface.
         */
        public LegOptionsOrBuilder getLegOptionOrBuilder(int index) {
            return legOption_.get(index);
        }

        /**
         * Same list as getLegOptionList, typed through the read-only interface.
         */
        public List<? extends LegOptionsOrBuilder> getLegOptionOrBuilderList() {
            return legOption_;
        }

        public String getLocale() {
            return locale_;
        }

        /**
         * Encodes the stored string to UTF-8 on every call.
         */
        public ByteString getLocaleBytes() {
            return ByteString.copyFromUtf8(locale_);
        }

        public int getManeuverPenalty() {
            return maneuverPenalty_;
        }

        public double getMaxWalkingDistance() {
            return maxWalkingDistance_;
        }

        public int getMustAvoidLinkId(int index) {
            return mustAvoidLinkId_.getInt(index);
        }

        public int getMustAvoidLinkIdCount() {
            return mustAvoidLinkId_.size();
        }

        /**
         * Stored list, unboxed to Integer on read.
         */
        public List<Integer> getMustAvoidLinkIdList() {
            return mustAvoidLinkId_;
        }

        /**
         * Maps the stored number back to a constant, for example 3 gives HTML; a number forNumber
         * does not know yields NONE instead of null.
         */
        public NarrativeType getNarrType() {
            NarrativeType value = NarrativeType.forNumber(this.narrType_);
            return value == null ? NarrativeType.NONE : value;
        }

        public double getPercentSavingsThreshold() {
            return percentSavingsThreshold_;
        }

        public int getRouteNumber() {
            return routeNumber_;
        }

        /**
         * For example 2 gives SHORTEST; an unknown number falls back to FASTEST, the same constant
         * the initial value 1 produces.
         */
        public RouteType getRouteType() {
            RouteType value = RouteType.forNumber(this.routeType_);
            return value == null ? RouteType.FASTEST : value;
        }

        /**
         * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means
         * not yet computed. The sum covers every set singular field, each repeated field, each
         * nested entry and the unknown fields, and along the way the three packed payload sizes
         * are stored for writeTo.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // computeEnumSize counts the tag and the varint value, e.g. field 1 holding 2
                // costs 1 + 1 = 2 bytes.
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.routeType_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeEnumSize(2, this.units_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.doReverseGeocode_);
                }

                // Strings are summed without tags first, each as length varint plus UTF-8 bytes;
                // e.g. "ab" and "c" give 3 + 2 = 5 bytes.
                int dataSize = 0;

                int i;
                for (i = 0; i < this.avoidAttribute_.size(); ++i) {
                    dataSize += CodedOutputStream.computeStringSizeNoTag(this.avoidAttribute_.get(i));
                }

                size += dataSize;
                // Then one byte per element for tag 34, which fits in one varint byte; the
                // two-string example grows to 7 bytes.
                size += this.getAvoidAttributeList().size() * 1;
                dataSize = 0;

                // Payload of the packed run: each value's varint length, e.g. values 1 and 300
                // give 1 + 2 = 3 bytes.
                for (i = 0; i < this.mustAvoidLinkId_.size(); ++i) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(this.mustAvoidLinkId_.getInt(i));
                }

                size += dataSize;
                // A non-empty run adds the one-byte tag 42 and the length prefix; for the payload
                // of 3 that is 3 + 1 + 1 = 5 bytes, and an empty list adds nothing, matching
                // writeTo.
                if (!this.getMustAvoidLinkIdList().isEmpty()) {
                    ++size;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }

                // Stored even when 0, so writeTo prefixes the run with exactly the length counted
                // here.
                this.mustAvoidLinkIdMemoizedSerializedSize = dataSize;
                dataSize = 0;

                // Same packed sizing for field 6, whose tag 50 is also one byte.
                for (i = 0; i < this.tryAvoidLinkId_.size(); ++i) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(this.tryAvoidLinkId_.getInt(i));
                }

                size += dataSize;
                if (!this.getTryAvoidLinkIdList().isEmpty()) {
                    ++size;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }

                this.tryAvoidLinkIdMemoizedSerializedSize = dataSize;
                // The remaining singular fields each add tag plus value only when their bit is
                // set, in the same order writeTo writes them.
                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeInt32Size(7, this.generalizeAfter_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    // A double always costs its one-byte tag plus 8 bytes, 9 in all, whatever its
                    // value.
                    size += CodedOutputStream.computeDoubleSize(8, this.generalize_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeInt32Size(9, this.avoidManeuverDuration_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeBoolSize(10, this.enableFishbone_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeBoolSize(11, this.useTraffic_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeDoubleSize(12, this.percentSavingsThreshold_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeDoubleSize(13, this.timeSavingsThreshold_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeBoolSize(14, this.avoidTimedConditions_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.computeInt32Size(15, this.maneuverPenalty_);
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    size += CodedOutputStream.computeDoubleSize(16, this.filterZoneFactor_);
                }

                if ((this.bitField0_ & 8192) == 8192) {
                    size += CodedOutputStream.computeDoubleSize(17, this.cyclingRoadFactor_);
                }

                if ((this.bitField0_ & 16384) == 16384) {
                    size += CodedOutputStream.computeDoubleSize(18, this.urbanAvoidanceFactor_);
                }

                if ((this.bitField0_ & 32768) == 32768) {
                    // Field 19's tag needs two varint bytes, which computeEnumSize includes.
                    size += CodedOutputStream.computeEnumSize(19, this.narrType_);
                }

                if ((this.bitField0_ & 65536) == 65536) {
                    // Counted through getLocale, matching the value writeTo writes.
                    size += CodedOutputStream.computeStringSize(20, this.getLocale());
                }

                if ((this.bitField0_ & 131072) == 131072) {
                    size += CodedOutputStream.computeBoolSize(21, this.destinationManeuverDisplay_);
                }

                if ((this.bitField0_ & 262144) == 262144) {
                    size += CodedOutputStream.computeBoolSize(22, this.countryBoundaryDisplay_);
                }

                if ((this.bitField0_ & 524288) == 524288) {
                    size += CodedOutputStream.computeBoolSize(23, this.enhancedNarrative_);
                }

                if ((this.bitField0_ & 1048576) == 1048576) {
                    size += CodedOutputStream.computeBoolSize(24, this.stateBoundaryDisplay_);
                }

                if ((this.bitField0_ & 2097152) == 2097152) {
                    size += CodedOutputStream.computeBoolSize(25, this.sideOfStreetDisplay_);
                }

                if ((this.bitField0_ & 4194304) == 4194304) {
                    size += CodedOutputStream.computeDoubleSize(26, this.maxWalkingDistance_);
                }

                if ((this.bitField0_ & 8388608) == 8388608) {
                    size += CodedOutputStream.computeInt32Size(27, this.transferPenalty_);
                }

                if ((this.bitField0_ & 16777216) == 16777216) {
                    size += CodedOutputStream.computeInt32Size(28, this.transferTime_);
                }

                if ((this.bitField0_ & 33554432) == 33554432) {
                    size += CodedOutputStream.computeDoubleSize(29, this.walkingSpeed_);
                }

                // Field 30 is packed too, but its tag 242 is above 127 and takes two varint bytes,
                // so 2 is added instead of 1.
                dataSize = 0;

                for (i = 0; i < this.avoidTripId_.size(); ++i) {
                    dataSize += CodedOutputStream.computeInt32SizeNoTag(this.avoidTripId_.getInt(i));
                }

                size += dataSize;
                if (!this.getAvoidTripIdList().isEmpty()) {
                    size += 2;
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }

                // Kept for the length prefix writeTo puts after tag 242.
                this.avoidTripIdMemoizedSerializedSize = dataSize;
                if ((this.bitField0_ & 67108864) == 67108864) {
                    size += CodedOutputStream.computeInt32Size(31, this.routeNumber_);
                }

                if ((this.bitField0_ & 134217728) == 134217728) {
                    size += CodedOutputStream.computeDoubleSize(32, this.conditionsAheadDistance_);
                }

                // Each entry costs its two-byte tag 266, a length varint and the entry's own
                // serialized size.
                for (i = 0; i < this.legOption_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(33, this.legOption_.get(i));
                }

                // Includes bytes kept from parsing, such as enum numbers forNumber did not
                // recognise.
                size += this.unknownFields.getSerializedSize();
                // Later calls return this cached total without recounting.
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public boolean getSideOfStreetDisplay() {
            return sideOfStreetDisplay_;
        }

        public boolean getStateBoundaryDisplay() {
            return stateBoundaryDisplay_;
        }

        public double getTimeSavingsThreshold() {
            return timeSavingsThreshold_;
        }

        public int getTransferPenalty() {
            return transferPenalty_;
        }

        public int getTransferTime() {
            return transferTime_;
        }

        public int getTryAvoidLinkId(int index) {
            return tryAvoidLinkId_.getInt(index);
        }

        public int getTryAvoidLinkIdCount() {
            return tryAvoidLinkId_.size();
        }

        public List<Integer> getTryAvoidLinkIdList() {
            return tryAvoidLinkId_;
        }

        /**
         * 2 gives KILOMETERS; 1 or any unknown number gives MILES.
         */
        public UnitType getUnits() {
            UnitType value = UnitType.forNumber(this.units_);
            return value == null ? UnitType.MILES : value;
        }

        public double getUrbanAvoidanceFactor() {
            return urbanAvoidanceFactor_;
        }

        public boolean getUseTraffic() {
            return useTraffic_;
        }

        public double getWalkingSpeed() {
            return walkingSpeed_;
        }

        /**
         * Each has method tests one bit of bitField0_; this one tests bit 5 (32).
         */
        public boolean hasAvoidManeuverDuration() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean hasAvoidTimedConditions() {
            return (this.bitField0_ & 1024) == 1024;
        }

        /**
         * Tests bit 27, the highest presence bit here.
         */
        public boolean hasConditionsAheadDistance() {
            return (this.bitField0_ & 134217728) == 134217728;
        }

        public boolean hasCountryBoundaryDisplay() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public boolean hasCyclingRoadFactor() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public boolean hasDestinationManeuverDisplay() {
            return (this.bitField0_ & 131072) == 131072;
        }

        /**
         * Tests bit 2 (4).
         */
        public boolean hasDoReverseGeocode() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasEnableFishbone() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasEnhancedNarrative() {
            return (this.bitField0_ & 524288) == 524288;
        }

        public boolean hasFilterZoneFactor() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public boolean hasGeneralize() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasGeneralizeAfter() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Tests bit 16; a locale set to any string, the default value included, reports true.
         */
        public boolean hasLocale() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public boolean hasManeuverPenalty() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public boolean hasMaxWalkingDistance() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        /**
         * Tests bit 15 (32768).
         */
        public boolean hasNarrType() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public boolean hasPercentSavingsThreshold() {
            return (this.bitField0_ & 256) == 256;
        }

        public boolean hasRouteNumber() {
            return (this.bitField0_ & 67108864) == 67108864;
        }

        /**
         * Tests bit 0; a message whose routeType_ reads FASTEST may still report false here.
         */
        public boolean hasRouteType() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasSideOfStreetDisplay() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        public boolean hasStateBoundaryDisplay() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        public boolean hasTimeSavingsThreshold() {
            return (this.bitField0_ & 512) == 512;
        }

        public boolean hasTransferPenalty() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        public boolean hasTransferTime() {
            return (this.bitField0_ & 16777216) == 16777216;
        }

        /**
         * Tests bit 1 (2).
         */
        public boolean hasUnits() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasUrbanAvoidanceFactor() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public boolean hasUseTraffic() {
            return (this.bitField0_ & 128) == 128;
        }

        /**
         * Tests bit 25 (33554432).
         */
        public boolean hasWalkingSpeed() {
            return (this.bitField0_ & 33554432) == 33554432;
        }

        /**
         * Writes set fields in ascending field number under the same conditions getSerializedSize
         * counts, so the bytes written equal the size it reported.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // computes the memoized packed sizes written below
            this.getSerializedSize();
            // Enum fields write their stored number.
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.routeType_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.units_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.doReverseGeocode_);
            }

            // Strings are never packed: each element gets its own tag 4.
            for (int i = 0; i < this.avoidAttribute_.size(); ++i) {
                output.writeString(4, this.avoidAttribute_.get(i));
            }

            // The packed run is written by hand as raw tag 42 and the length memoized above,
            // followed by the untagged values.
            if (this.getMustAvoidLinkIdList().size() > 0) {
                output.writeUInt32NoTag(42);
                output.writeUInt32NoTag(this.mustAvoidLinkIdMemoizedSerializedSize);
            }

            for (int i = 0; i < this.mustAvoidLinkId_.size(); ++i) {
                output.writeInt32NoTag(this.mustAvoidLinkId_.getInt(i));
            }

            // Same layout for field 6 under raw tag 50.
            if (this.getTryAvoidLinkIdList().size() > 0) {
                output.writeUInt32NoTag(50);
                output.writeUInt32NoTag(this.tryAvoidLinkIdMemoizedSerializedSize);
            }

            for (int i = 0; i < this.tryAvoidLinkId_.size(); ++i) {
                output.writeInt32NoTag(this.tryAvoidLinkId_.getInt(i));
            }

            // The singular fields between 7 and 29 follow, each only if its bit is set.
            if ((this.bitField0_ & 8) == 8) {
                output.writeInt32(7, this.generalizeAfter_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeDouble(8, this.generalize_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(9, this.avoidManeuverDuration_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeBool(10, this.enableFishbone_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeBool(11, this.useTraffic_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeDouble(12, this.percentSavingsThreshold_);
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeDouble(13, this.timeSavingsThreshold_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeBool(14, this.avoidTimedConditions_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.writeInt32(15, this.maneuverPenalty_);
            }

            if ((this.bitField0_ & 4096) == 4096) {
                output.writeDouble(16, this.filterZoneFactor_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                output.writeDouble(17, this.cyclingRoadFactor_);
            }

            if ((this.bitField0_ & 16384) == 16384) {
                output.writeDouble(18, this.urbanAvoidanceFactor_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                output.writeEnum(19, this.narrType_);
            }

            if ((this.bitField0_ & 65536) == 65536) {
                // Written through getLocale, matching the sizing.
                output.writeString(20, this.getLocale());
            }

            if ((this.bitField0_ & 131072) == 131072) {
                output.writeBool(21, this.destinationManeuverDisplay_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                output.writeBool(22, this.countryBoundaryDisplay_);
            }

            if ((this.bitField0_ & 524288) == 524288) {
                output.writeBool(23, this.enhancedNarrative_);
            }

            if ((this.bitField0_ & 1048576) == 1048576) {
                output.writeBool(24, this.stateBoundaryDisplay_);
            }

            if ((this.bitField0_ & 2097152) == 2097152) {
                output.writeBool(25, this.sideOfStreetDisplay_);
            }

            if ((this.bitField0_ & 4194304) == 4194304) {
                output.writeDouble(26, this.maxWalkingDistance_);
            }

            if ((this.bitField0_ & 8388608) == 8388608) {
                output.writeInt32(27, this.transferPenalty_);
            }

            if ((this.bitField0_ & 16777216) == 16777216) {
                output.writeInt32(28, this.transferTime_);
            }

            if ((this.bitField0_ & 33554432) == 33554432) {
                output.writeDouble(29, this.walkingSpeed_);
            }

            // Field 30 packed run: raw tag 242 (two varint bytes) then the memoized length.
            if (this.getAvoidTripIdList().size() > 0) {
                output.writeUInt32NoTag(242);
                output.writeUInt32NoTag(this.avoidTripIdMemoizedSerializedSize);
            }

            for (int i = 0; i < this.avoidTripId_.size(); ++i) {
                output.writeInt32NoTag(this.avoidTripId_.getInt(i));
            }

            if ((this.bitField0_ & 67108864) == 67108864) {
                output.writeInt32(31, this.routeNumber_);
            }

            if ((this.bitField0_ & 134217728) == 134217728) {
                output.writeDouble(32, this.conditionsAheadDistance_);
            }

            // Each entry is length-delimited under field 33; writeMessage asks the entry for its
            // own size.
            for (int i = 0; i < this.legOption_.size(); ++i) {
                output.writeMessage(33, this.legOption_.get(i));
            }

            // Unknown fields go last, so unrecognised data read earlier is written back after the
            // known fields.
            this.unknownFields.writeTo(output);
        }

        static {
            // Freezes the shared default's lists so no caller can change the instance every
            // builder and parser starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Public mutable face of the message: each mutator calls copyOnWrite and then the matching
         * private method on instance, returning this for chaining, and each reader forwards to
         * instance. copyOnWrite lets messages already returned by build stay unchanged when the
         * builder is used again.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ExtRouteOptions, Builder> implements ExtRouteOptionsOrBuilder {
            /**
             * The base class takes the default instance as its prototype for the working instance.
             */
            private Builder() {
                super(ExtRouteOptions.DEFAULT_INSTANCE);
            }

            /**
             * copyOnWrite runs before the list is touched, so a message built earlier keeps its
             * own list.
             */
            public ExtRouteOptions.Builder addAllLegOption(Iterable<? extends LegOptions> values) {
                super.copyOnWrite();
                this.instance.addAllLegOption(values);
                return this;
            }

            /**
             * Appends the given strings to the working instance's list.
             */
            public ExtRouteOptions.Builder addAllAvoidAttribute(Iterable<String> values) {
                super.copyOnWrite();
                this.instance.addAllAvoidAttribute(values);
                return this;
            }

            /**
             * Appends ints to the field 30 list.
             */
            public ExtRouteOptions.Builder addAllAvoidTripId(Iterable<? extends Integer> values) {
                super.copyOnWrite();
                this.instance.addAllAvoidTripId(values);
                return this;
            }

            /**
             * Appends ints to the field 5 list.
             */
            public ExtRouteOptions.Builder addAllMustAvoidLinkId(Iterable<? extends Integer> values) {
                super.copyOnWrite();
                this.instance.addAllMustAvoidLinkId(values);
                return this;
            }

            /**
             * Appends ints to the field 6 list.
             */
            public ExtRouteOptions.Builder addAllTryAvoidLinkId(Iterable<? extends Integer> values) {
                super.copyOnWrite();
                this.instance.addAllTryAvoidLinkId(values);
                return this;
            }

            /**
             * A null entry throws from the instance method after copyOnWrite has run.
             */
            public ExtRouteOptions.Builder addLegOption(LegOptions value) {
                super.copyOnWrite();
                this.instance.addLegOption(value);
                return this;
            }

            /**
             * Null throws from the instance method, leaving the list unchanged.
             */
            public ExtRouteOptions.Builder addAvoidAttribute(String value) {
                super.copyOnWrite();
                this.instance.addAvoidAttribute(value);
                return this;
            }

            /**
             * The bytes are decoded to a String inside the instance method.
             */
            public ExtRouteOptions.Builder addAvoidAttributeBytes(ByteString value) {
                super.copyOnWrite();
                this.instance.addAvoidAttributeBytes(value);
                return this;
            }

            public ExtRouteOptions.Builder addAvoidTripId(int value) {
                super.copyOnWrite();
                this.instance.addAvoidTripId(value);
                return this;
            }

            public ExtRouteOptions.Builder addMustAvoidLinkId(int value) {
                super.copyOnWrite();
                this.instance.addMustAvoidLinkId(value);
                return this;
            }

            public ExtRouteOptions.Builder addTryAvoidLinkId(int value) {
                super.copyOnWrite();
                this.instance.addTryAvoidLinkId(value);
                return this;
            }

            /**
             * Swaps the working instance's list for the shared empty one.
             */
            public ExtRouteOptions.Builder clearAvoidAttribute() {
                super.copyOnWrite();
                this.instance.clearAvoidAttribute();
                return this;
            }

            /**
             * The clear methods reset the value and drop its presence bit, so the field is no
             * longer written.
             */
            public ExtRouteOptions.Builder clearAvoidManeuverDuration() {
                super.copyOnWrite();
                this.instance.clearAvoidManeuverDuration();
                return this;
            }

            public ExtRouteOptions.Builder clearAvoidTimedConditions() {
                super.copyOnWrite();
                this.instance.clearAvoidTimedConditions();
                return this;
            }

            public ExtRouteOptions.Builder clearAvoidTripId() {
                super.copyOnWrite();
                this.instance.clearAvoidTripId();
                return this;
            }

            public ExtRouteOptions.Builder clearConditionsAheadDistance() {
                super.copyOnWrite();
                this.instance.clearConditionsAheadDistance();
                return this;
            }

            public ExtRouteOptions.Builder clearCountryBoundaryDisplay() {
                super.copyOnWrite();
                this.instance.clearCountryBoundaryDisplay();
                return this;
            }

            public ExtRouteOptions.Builder clearCyclingRoadFactor() {
                super.copyOnWrite();
                this.instance.clearCyclingRoadFactor();
                return this;
            }

            public ExtRouteOptions.Builder clearDestinationManeuverDisplay() {
                super.copyOnWrite();
                this.instance.clearDestinationManeuverDisplay();
                return this;
            }

            public ExtRouteOptions.Builder clearDoReverseGeocode() {
                super.copyOnWrite();
                this.instance.clearDoReverseGeocode();
                return this;
            }

            public ExtRouteOptions.Builder clearEnableFishbone() {
                super.copyOnWrite();
                this.instance.clearEnableFishbone();
                return this;
            }

            public ExtRouteOptions.Builder clearEnhancedNarrative() {
                super.copyOnWrite();
                this.instance.clearEnhancedNarrative();
                return this;
            }

            public ExtRouteOptions.Builder clearFilterZoneFactor() {
                super.copyOnWrite();
                this.instance.clearFilterZoneFactor();
                return this;
            }

            public ExtRouteOptions.Builder clearGeneralize() {
                super.copyOnWrite();
                this.instance.clearGeneralize();
                return this;
            }

            public ExtRouteOptions.Builder clearGeneralizeAfter() {
                super.copyOnWrite();
                this.instance.clearGeneralizeAfter();
                return this;
            }

            public ExtRouteOptions.Builder clearLegOption() {
                super.copyOnWrite();
                this.instance.clearLegOption();
                return this;
            }

            /**
             * Resets the locale to the default instance's value and clears bit 16.
             */
            public ExtRouteOptions.Builder clearLocale() {
                super.copyOnWrite();
                this.instance.clearLocale();
                return this;
            }

            public ExtRouteOptions.Builder clearManeuverPenalty() {
                super.copyOnWrite();
                this.instance.clearManeuverPenalty();
                return this;
            }

            public ExtRouteOptions.Builder clearMaxWalkingDistance() {
                super.copyOnWrite();
                this.instance.clearMaxWalkingDistance();
                return this;
            }

            public ExtRouteOptions.Builder clearMustAvoidLinkId() {
                super.copyOnWrite();
                this.instance.clearMustAvoidLinkId();
                return this;
            }

            /**
             * narrType returns to 1, read as NONE.
             */
            public ExtRouteOptions.Builder clearNarrType() {
                super.copyOnWrite();
                this.instance.clearNarrType();
                return this;
            }

            public ExtRouteOptions.Builder clearPercentSavingsThreshold() {
                super.copyOnWrite();
                this.instance.clearPercentSavingsThreshold();
                return this;
            }

            public ExtRouteOptions.Builder clearRouteNumber() {
                super.copyOnWrite();
                this.instance.clearRouteNumber();
                return this;
            }

            /**
             * routeType returns to 1, read as FASTEST.
             */
            public ExtRouteOptions.Builder clearRouteType() {
                super.copyOnWrite();
                this.instance.clearRouteType();
                return this;
            }

            public ExtRouteOptions.Builder clearSideOfStreetDisplay() {
                super.copyOnWrite();
                this.instance.clearSideOfStreetDisplay();
                return this;
            }

            public ExtRouteOptions.Builder clearStateBoundaryDisplay() {
                super.copyOnWrite();
                this.instance.clearStateBoundaryDisplay();
                return this;
            }

            public ExtRouteOptions.Builder clearTimeSavingsThreshold() {
                super.copyOnWrite();
                this.instance.clearTimeSavingsThreshold();
                return this;
            }

            public ExtRouteOptions.Builder clearTransferPenalty() {
                super.copyOnWrite();
                this.instance.clearTransferPenalty();
                return this;
            }

            public ExtRouteOptions.Builder clearTransferTime() {
                super.copyOnWrite();
                this.instance.clearTransferTime();
                return this;
            }

            public ExtRouteOptions.Builder clearTryAvoidLinkId() {
                super.copyOnWrite();
                this.instance.clearTryAvoidLinkId();
                return this;
            }

            /**
             * units returns to 1, read as MILES.
             */
            public ExtRouteOptions.Builder clearUnits() {
                super.copyOnWrite();
                this.instance.clearUnits();
                return this;
            }

            public ExtRouteOptions.Builder clearUrbanAvoidanceFactor() {
                super.copyOnWrite();
                this.instance.clearUrbanAvoidanceFactor();
                return this;
            }

            public ExtRouteOptions.Builder clearUseTraffic() {
                super.copyOnWrite();
                this.instance.clearUseTraffic();
                return this;
            }

            public ExtRouteOptions.Builder clearWalkingSpeed() {
                super.copyOnWrite();
                this.instance.clearWalkingSpeed();
                return this;
            }

            /**
             * Reads straight from the working instance; an out-of-range index throws.
             */
            public LegOptions getLegOption(int index) {
                return this.instance.getLegOption(index);
            }

            public String getAvoidAttribute(int index) {
                return this.instance.getAvoidAttribute(index);
            }

            public ByteString getAvoidAttributeBytes(int index) {
                return this.instance.getAvoidAttributeBytes(index);
            }

            public int getAvoidAttributeCount() {
                return this.instance.getAvoidAttributeCount();
            }

            /**
             * Wrapped as an unmodifiable view so callers cannot change the working list without
             * going through copyOnWrite.
             */
            public List<String> getAvoidAttributeList() {
                return Collections.unmodifiableList(this.instance.getAvoidAttributeList());
            }

            public int getAvoidManeuverDuration() {
                return this.instance.getAvoidManeuverDuration();
            }

            public boolean getAvoidTimedConditions() {
                return this.instance.getAvoidTimedConditions();
            }

            public int getAvoidTripId(int index) {
                return this.instance.getAvoidTripId(index);
            }

            public int getAvoidTripIdCount() {
                return this.instance.getAvoidTripIdCount();
            }

            /**
             * Unmodifiable view of the field 30 list.
             */
            public List<Integer> getAvoidTripIdList() {
                return Collections.unmodifiableList(this.instance.getAvoidTripIdList());
            }

            public double getConditionsAheadDistance() {
                return this.instance.getConditionsAheadDistance();
            }

            public boolean getCountryBoundaryDisplay() {
                return this.instance.getCountryBoundaryDisplay();
            }

            public double getCyclingRoadFactor() {
                return this.instance.getCyclingRoadFactor();
            }

            public boolean getDestinationManeuverDisplay() {
                return this.instance.getDestinationManeuverDisplay();
            }

            public boolean getDoReverseGeocode() {
                return this.instance.getDoReverseGeocode();
            }

            public boolean getEnableFishbone() {
                return this.instance.getEnableFishbone();
            }

            public boolean getEnhancedNarrative() {
                return this.instance.getEnhancedNarrative();
            }

            public double getFilterZoneFactor() {
                return this.instance.getFilterZoneFactor();
            }

            public double getGeneralize() {
                return this.instance.getGeneralize();
            }

            public int getGeneralizeAfter() {
                return this.instance.getGeneralizeAfter();
            }

            public int getLegOptionCount() {
                return this.instance.getLegOptionCount();
            }

            /**
             * Unmodifiable view of the entries; the entries themselves are messages.
             */
            public List<LegOptions> getLegOptionList() {
                return Collections.unmodifiableList(this.instance.getLegOptionList());
            }

            public String getLocale() {
                return this.instance.getLocale();
            }

            public ByteString getLocaleBytes() {
                return this.instance.getLocaleBytes();
            }

            public int getManeuverPenalty() {
                return this.instance.getManeuverPenalty();
            }

            public double getMaxWalkingDistance() {
                return this.instance.getMaxWalkingDistance();
            }

            public int getMustAvoidLinkId(int index) {
                return this.instance.getMustAvoidLinkId(index);
            }

            public int getMustAvoidLinkIdCount() {
                return this.instance.getMustAvoidLinkIdCount();
            }

            /**
             * Unmodifiable view of the field 5 list.
             */
            public List<Integer> getMustAvoidLinkIdList() {
                return Collections.unmodifiableList(this.instance.getMustAvoidLinkIdList());
            }

            /**
             * Same number-to-constant fallback as the message getter.
             */
            public NarrativeType getNarrType() {
                return this.instance.getNarrType();
            }

            public double getPercentSavingsThreshold() {
                return this.instance.getPercentSavingsThreshold();
            }

            public int getRouteNumber() {
                return this.instance.getRouteNumber();
            }

            public RouteType getRouteType() {
                return this.instance.getRouteType();
            }

            public boolean getSideOfStreetDisplay() {
                return this.instance.getSideOfStreetDisplay();
            }

            public boolean getStateBoundaryDisplay() {
                return this.instance.getStateBoundaryDisplay();
            }

            public double getTimeSavingsThreshold() {
                return this.instance.getTimeSavingsThreshold();
            }

            public int getTransferPenalty() {
                return this.instance.getTransferPenalty();
            }

            public int getTransferTime() {
                return this.instance.getTransferTime();
            }

            public int getTryAvoidLinkId(int index) {
                return this.instance.getTryAvoidLinkId(index);
            }

            public int getTryAvoidLinkIdCount() {
                return this.instance.getTryAvoidLinkIdCount();
            }

            /**
             * Unmodifiable view of the field 6 list.
             */
            public List<Integer> getTryAvoidLinkIdList() {
                return Collections.unmodifiableList(this.instance.getTryAvoidLinkIdList());
            }

            public UnitType getUnits() {
                return this.instance.getUnits();
            }

            public double getUrbanAvoidanceFactor() {
                return this.instance.getUrbanAvoidanceFactor();
            }

            public boolean getUseTraffic() {
                return this.instance.getUseTraffic();
            }

            public double getWalkingSpeed() {
                return this.instance.getWalkingSpeed();
            }

            /**
             * The has methods forward to the working instance's presence bits.
             */
            public boolean hasAvoidManeuverDuration() {
                return this.instance.hasAvoidManeuverDuration();
            }

            public boolean hasAvoidTimedConditions() {
                return this.instance.hasAvoidTimedConditions();
            }

            public boolean hasConditionsAheadDistance() {
                return this.instance.hasConditionsAheadDistance();
            }

            public boolean hasCountryBoundaryDisplay() {
                return this.instance.hasCountryBoundaryDisplay();
            }

            public boolean hasCyclingRoadFactor() {
                return this.instance.hasCyclingRoadFactor();
            }

            public boolean hasDestinationManeuverDisplay() {
                return this.instance.hasDestinationManeuverDisplay();
            }

            public boolean hasDoReverseGeocode() {
                return this.instance.hasDoReverseGeocode();
            }

            public boolean hasEnableFishbone() {
                return this.instance.hasEnableFishbone();
            }

            public boolean hasEnhancedNarrative() {
                return this.instance.hasEnhancedNarrative();
            }

            public boolean hasFilterZoneFactor() {
                return this.instance.hasFilterZoneFactor();
            }

            public boolean hasGeneralize() {
                return this.instance.hasGeneralize();
            }

            public boolean hasGeneralizeAfter() {
                return this.instance.hasGeneralizeAfter();
            }

            public boolean hasLocale() {
                return this.instance.hasLocale();
            }

            public boolean hasManeuverPenalty() {
                return this.instance.hasManeuverPenalty();
            }

            public boolean hasMaxWalkingDistance() {
                return this.instance.hasMaxWalkingDistance();
            }

            public boolean hasNarrType() {
                return this.instance.hasNarrType();
            }

            public boolean hasPercentSavingsThreshold() {
                return this.instance.hasPercentSavingsThreshold();
            }

            public boolean hasRouteNumber() {
                return this.instance.hasRouteNumber();
            }

            public boolean hasRouteType() {
                return this.instance.hasRouteType();
            }

            public boolean hasSideOfStreetDisplay() {
                return this.instance.hasSideOfStreetDisplay();
            }

            public boolean hasStateBoundaryDisplay() {
                return this.instance.hasStateBoundaryDisplay();
            }

            public boolean hasTimeSavingsThreshold() {
                return this.instance.hasTimeSavingsThreshold();
            }

            public boolean hasTransferPenalty() {
                return this.instance.hasTransferPenalty();
            }

            public boolean hasTransferTime() {
                return this.instance.hasTransferTime();
            }

            public boolean hasUnits() {
                return this.instance.hasUnits();
            }

            public boolean hasUrbanAvoidanceFactor() {
                return this.instance.hasUrbanAvoidanceFactor();
            }

            public boolean hasUseTraffic() {
                return this.instance.hasUseTraffic();
            }

            public boolean hasWalkingSpeed() {
                return this.instance.hasWalkingSpeed();
            }

            /**
             * Removes the entry at index from the working copy and shifts later entries down.
             */
            public ExtRouteOptions.Builder removeLegOption(int index) {
                super.copyOnWrite();
                this.instance.removeLegOption(index);
                return this;
            }

            /**
             * Replaces an existing string; null or an out-of-range index throws.
             */
            public ExtRouteOptions.Builder setAvoidAttribute(int index, String value) {
                super.copyOnWrite();
                this.instance.setAvoidAttribute(index, value);
                return this;
            }

            public ExtRouteOptions.Builder setAvoidManeuverDuration(int value) {
                super.copyOnWrite();
                this.instance.setAvoidManeuverDuration(value);
                return this;
            }

            public ExtRouteOptions.Builder setAvoidTimedConditions(boolean value) {
                super.copyOnWrite();
                this.instance.setAvoidTimedConditions(value);
                return this;
            }

            /**
             * Overwrites one int in the field 30 list; the index must already exist.
             */
            public ExtRouteOptions.Builder setAvoidTripId(int index, int value) {
                super.copyOnWrite();
                this.instance.setAvoidTripId(index, value);
                return this;
            }

            public ExtRouteOptions.Builder setConditionsAheadDistance(double value) {
                super.copyOnWrite();
                this.instance.setConditionsAheadDistance(value);
                return this;
            }

            public ExtRouteOptions.Builder setCountryBoundaryDisplay(boolean value) {
                super.copyOnWrite();
                this.instance.setCountryBoundaryDisplay(value);
                return this;
            }

            public ExtRouteOptions.Builder setCyclingRoadFactor(double value) {
                super.copyOnWrite();
                this.instance.setCyclingRoadFactor(value);
                return this;
            }

            public ExtRouteOptions.Builder setDestinationManeuverDisplay(boolean value) {
                super.copyOnWrite();
                this.instance.setDestinationManeuverDisplay(value);
                return this;
            }

            public ExtRouteOptions.Builder setDoReverseGeocode(boolean value) {
                super.copyOnWrite();
                this.instance.setDoReverseGeocode(value);
                return this;
            }

            public ExtRouteOptions.Builder setEnableFishbone(boolean value) {
                super.copyOnWrite();
                this.instance.setEnableFishbone(value);
                return this;
            }

            public ExtRouteOptions.Builder setEnhancedNarrative(boolean value) {
                super.copyOnWrite();
                this.instance.setEnhancedNarrative(value);
                return this;
            }

            public ExtRouteOptions.Builder setFilterZoneFactor(double value) {
                super.copyOnWrite();
                this.instance.setFilterZoneFactor(value);
                return this;
            }

            public ExtRouteOptions.Builder setGeneralize(double value) {
                super.copyOnWrite();
                this.instance.setGeneralize(value);
                return this;
            }

            public ExtRouteOptions.Builder setGeneralizeAfter(int value) {
                super.copyOnWrite();
                this.instance.setGeneralizeAfter(value);
                return this;
            }

            /**
             * Replaces an existing entry; null throws from the instance method.
             */
            public ExtRouteOptions.Builder setLegOption(int index, LegOptions value) {
                super.copyOnWrite();
                this.instance.setLegOption(index, value);
                return this;
            }

            /**
             * Null throws without marking the locale present.
             */
            public ExtRouteOptions.Builder setLocale(String value) {
                super.copyOnWrite();
                this.instance.setLocale(value);
                return this;
            }

            public ExtRouteOptions.Builder setLocaleBytes(ByteString value) {
                super.copyOnWrite();
                this.instance.setLocaleBytes(value);
                return this;
            }

            public ExtRouteOptions.Builder setManeuverPenalty(int value) {
                super.copyOnWrite();
                this.instance.setManeuverPenalty(value);
                return this;
            }

            public ExtRouteOptions.Builder setMaxWalkingDistance(double value) {
                super.copyOnWrite();
                this.instance.setMaxWalkingDistance(value);
                return this;
            }

            public ExtRouteOptions.Builder setMustAvoidLinkId(int index, int value) {
                super.copyOnWrite();
                this.instance.setMustAvoidLinkId(index, value);
                return this;
            }

            /**
             * Stores the constant's number, e.g. HTML stores 3.
             */
            public ExtRouteOptions.Builder setNarrType(NarrativeType value) {
                super.copyOnWrite();
                this.instance.setNarrType(value);
                return this;
            }

            public ExtRouteOptions.Builder setPercentSavingsThreshold(double value) {
                super.copyOnWrite();
                this.instance.setPercentSavingsThreshold(value);
                return this;
            }

            public ExtRouteOptions.Builder setRouteNumber(int value) {
                super.copyOnWrite();
                this.instance.setRouteNumber(value);
                return this;
            }

            /**
             * Null throws; otherwise bit 0 is set and the number stored.
             */
            public ExtRouteOptions.Builder setRouteType(RouteType value) {
                super.copyOnWrite();
                this.instance.setRouteType(value);
                return this;
            }

            public ExtRouteOptions.Builder setSideOfStreetDisplay(boolean value) {
                super.copyOnWrite();
                this.instance.setSideOfStreetDisplay(value);
                return this;
            }

            public ExtRouteOptions.Builder setStateBoundaryDisplay(boolean value) {
                super.copyOnWrite();
                this.instance.setStateBoundaryDisplay(value);
                return this;
            }

            public ExtRouteOptions.Builder setTimeSavingsThreshold(double value) {
                super.copyOnWrite();
                this.instance.setTimeSavingsThreshold(value);
                return this;
            }

            public ExtRouteOptions.Builder setTransferPenalty(int value) {
                super.copyOnWrite();
                this.instance.setTransferPenalty(value);
                return this;
            }

            public ExtRouteOptions.Builder setTransferTime(int value) {
                super.copyOnWrite();
                this.instance.setTransferTime(value);
                return this;
            }

            public ExtRouteOptions.Builder setTryAvoidLinkId(int index, int value) {
                super.copyOnWrite();
                this.instance.setTryAvoidLinkId(index, value);
                return this;
            }

            /**
             * Null throws; otherwise bit 1 is set and the number stored.
             */
            public ExtRouteOptions.Builder setUnits(UnitType value) {
                super.copyOnWrite();
                this.instance.setUnits(value);
                return this;
            }

            public ExtRouteOptions.Builder setUrbanAvoidanceFactor(double value) {
                super.copyOnWrite();
                this.instance.setUrbanAvoidanceFactor(value);
                return this;
            }

            public ExtRouteOptions.Builder setUseTraffic(boolean value) {
                super.copyOnWrite();
                this.instance.setUseTraffic(value);
                return this;
            }

            public ExtRouteOptions.Builder setWalkingSpeed(double value) {
                super.copyOnWrite();
                this.instance.setWalkingSpeed(value);
                return this;
            }

            /**
             * Inserts at index, shifting later entries up.
             */
            public ExtRouteOptions.Builder addLegOption(int index, LegOptions value) {
                super.copyOnWrite();
                this.instance.addLegOption(index, value);
                return this;
            }

            /**
             * The passed builder is built now; later edits to it are not seen.
             */
            public ExtRouteOptions.Builder setLegOption(int index, LegOptions.Builder builderForValue) {
                super.copyOnWrite();
                this.instance.setLegOption(index, builderForValue);
                return this;
            }

            /**
             * Appends a snapshot built from the passed builder.
             */
            public ExtRouteOptions.Builder addLegOption(LegOptions.Builder builderForValue) {
                super.copyOnWrite();
                this.instance.addLegOption(builderForValue);
                return this;
            }

            /**
             * Inserts a snapshot built from the passed builder at index.
             */
            public ExtRouteOptions.Builder addLegOption(int index, LegOptions.Builder builderForValue) {
                super.copyOnWrite();
                this.instance.addLegOption(index, builderForValue);
                return this;
            }
        }

        /**
         * Wire numbers 1 to 4 with no constant for 0; forNumber returns null for anything else,
         * which the parser keeps as an unknown field.
         */
        public static enum NarrativeType implements Internal.EnumLite {
            NONE(1),
            TEXT(2),
            HTML(3),
            MICROFORMAT(4);

            public static final int HTML_VALUE = 3;
            public static final int MICROFORMAT_VALUE = 4;
            public static final int NONE_VALUE = 1;
            public static final int TEXT_VALUE = 2;
            private static final Internal.EnumLiteMap<NarrativeType> internalValueMap;
            private final int value;

            static {
                // Lookup object the library uses to resolve numbers; it simply delegates to
                // forNumber.
                internalValueMap = new Internal.EnumLiteMap<NarrativeType>() {
                    public NarrativeType findValueByNumber(int number) {
                        return NarrativeType.forNumber(number);
                    }
                };
            }

            private NarrativeType(int value) {
                this.value = value;
            }

            /**
             * Kept as an alias of forNumber and marked deprecated.
             */
            @Deprecated
            public static NarrativeType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 4 gives MICROFORMAT and 0 gives null.
             */
            public static NarrativeType forNumber(int value) {
                switch (value) {
                    case 1:
                        return NONE;
                    case 2:
                        return TEXT;
                    case 3:
                        return HTML;
                    case 4:
                        return MICROFORMAT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<NarrativeType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Returns the wire number, the value stored in narrType_ and written by writeTo.
             */
            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Wire numbers 1 to 5; any other number maps to null in forNumber, and getRouteType then
         * returns FASTEST.
         */
        public static enum RouteType implements Internal.EnumLite {
            FASTEST(1),
            SHORTEST(2),
            PEDESTRIAN(3),
            BICYCLE(4),
            MULTIMODAL(5);

            public static final int BICYCLE_VALUE = 4;
            public static final int FASTEST_VALUE = 1;
            public static final int MULTIMODAL_VALUE = 5;
            public static final int PEDESTRIAN_VALUE = 3;
            public static final int SHORTEST_VALUE = 2;
            private static final Internal.EnumLiteMap<RouteType> internalValueMap;
            private final int value;

            static {
                // Resolves numbers for the library by calling forNumber.
                internalValueMap = new Internal.EnumLiteMap<RouteType>() {
                    public RouteType findValueByNumber(int number) {
                        return RouteType.forNumber(number);
                    }
                };
            }

            private RouteType(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias of forNumber.
             */
            @Deprecated
            public static RouteType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 5 gives MULTIMODAL and 6 gives null.
             */
            public static RouteType forNumber(int value) {
                switch (value) {
                    case 1:
                        return FASTEST;
                    case 2:
                        return SHORTEST;
                    case 3:
                        return PEDESTRIAN;
                    case 4:
                        return BICYCLE;
                    case 5:
                        return MULTIMODAL;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<RouteType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Wire number stored in routeType_.
             */
            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Only 1 and 2 have constants; getUnits turns any other number into MILES.
         */
        public static enum UnitType implements Internal.EnumLite {
            MILES(1),
            KILOMETERS(2);

            public static final int KILOMETERS_VALUE = 2;
            public static final int MILES_VALUE = 1;
            private static final Internal.EnumLiteMap<UnitType> internalValueMap;
            private final int value;

            static {
                // Resolves numbers for the library by calling forNumber.
                internalValueMap = new Internal.EnumLiteMap<UnitType>() {
                    public UnitType findValueByNumber(int number) {
                        return UnitType.forNumber(number);
                    }
                };
            }

            private UnitType(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias of forNumber.
             */
            @Deprecated
            public static UnitType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 2 gives KILOMETERS and 3 gives null.
             */
            public static UnitType forNumber(int value) {
                switch (value) {
                    case 1:
                        return MILES;
                    case 2:
                        return KILOMETERS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<UnitType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Wire number stored in units_.
             */
            public final int getNumber() {
                return this.value;
            }
        }
    }

    /**
     * Read-only view implemented by both the message and its Builder, so code can read values from
     * either without knowing which it holds.
     */
    public interface ExtRouteOptionsOrBuilder extends MessageLiteOrBuilder {
        String getAvoidAttribute(int index);

        ByteString getAvoidAttributeBytes(int index);

        int getAvoidAttributeCount();

        /**
         * On the message this is the stored list; on the Builder it is an unmodifiable view.
         */
        List<String> getAvoidAttributeList();

        int getAvoidManeuverDuration();

        boolean getAvoidTimedConditions();

        int getAvoidTripId(int index);

        int getAvoidTripIdCount();

        List<Integer> getAvoidTripIdList();

        double getConditionsAheadDistance();

        boolean getCountryBoundaryDisplay();

        double getCyclingRoadFactor();

        boolean getDestinationManeuverDisplay();

        boolean getDoReverseGeocode();

        boolean getEnableFishbone();

        boolean getEnhancedNarrative();

        double getFilterZoneFactor();

        double getGeneralize();

        int getGeneralizeAfter();

        /**
         * Indexed reads throw when the index is out of range.
         */
        LegOptions getLegOption(int index);

        int getLegOptionCount();

        List<LegOptions> getLegOptionList();

        String getLocale();

        ByteString getLocaleBytes();

        int getManeuverPenalty();

        double getMaxWalkingDistance();

        int getMustAvoidLinkId(int index);

        int getMustAvoidLinkIdCount();

        List<Integer> getMustAvoidLinkIdList();

        /**
         * Unknown stored numbers come back as a fallback constant, never null.
         */
        ExtRouteOptions.NarrativeType getNarrType();

        double getPercentSavingsThreshold();

        int getRouteNumber();

        ExtRouteOptions.RouteType getRouteType();

        boolean getSideOfStreetDisplay();

        boolean getStateBoundaryDisplay();

        double getTimeSavingsThreshold();

        int getTransferPenalty();

        int getTransferTime();

        int getTryAvoidLinkId(int index);

        int getTryAvoidLinkIdCount();

        List<Integer> getTryAvoidLinkIdList();

        ExtRouteOptions.UnitType getUnits();

        double getUrbanAvoidanceFactor();

        boolean getUseTraffic();

        double getWalkingSpeed();

        boolean hasAvoidManeuverDuration();

        boolean hasAvoidTimedConditions();

        boolean hasConditionsAheadDistance();

        boolean hasCountryBoundaryDisplay();

        boolean hasCyclingRoadFactor();

        boolean hasDestinationManeuverDisplay();

        boolean hasDoReverseGeocode();

        boolean hasEnableFishbone();

        boolean hasEnhancedNarrative();

        boolean hasFilterZoneFactor();

        boolean hasGeneralize();

        boolean hasGeneralizeAfter();

        boolean hasLocale();

        boolean hasManeuverPenalty();

        boolean hasMaxWalkingDistance();

        boolean hasNarrType();

        boolean hasPercentSavingsThreshold();

        boolean hasRouteNumber();

        boolean hasRouteType();

        boolean hasSideOfStreetDisplay();

        boolean hasStateBoundaryDisplay();

        boolean hasTimeSavingsThreshold();

        boolean hasTransferPenalty();

        boolean hasTransferTime();

        boolean hasUnits();

        boolean hasUrbanAvoidanceFactor();

        boolean hasUseTraffic();

        boolean hasWalkingSpeed();
    }

    /**
     * Immutable nested message with the same structure as the outer one: presence bits 0 to 9 in
     * bitField0_, one repeated double list, three enum fields and two strings, changed only
     * through its Builder.
     */
    public static final class LegOptions extends GeneratedMessageLite<LegOptions, LegOptions.Builder> implements LegOptionsOrBuilder {
        /**
         * As in the outer class, the field-number constants are not read by the parse or write
         * code, which use literal tags.
         */
        public static final int ARTERYWEIGHT_FIELD_NUMBER = 3;
        public static final int DATETYPE_FIELD_NUMBER = 8;
        public static final int DATE_FIELD_NUMBER = 11;
        public static final int DRIVINGSTYLE_FIELD_NUMBER = 4;
        public static final int HIGHWAYFUELEFFICIENCY_FIELD_NUMBER = 5;
        public static final int LEG_FIELD_NUMBER = 1;
        public static final int LOCALTIME_FIELD_NUMBER = 7;
        /**
         * Shared all-unset prototype, frozen by the static block below.
         */
        private static final LegOptions DEFAULT_INSTANCE = new LegOptions();
        public static final int PREFERREDCOMPASSDIRECTION_FIELD_NUMBER = 2;
        /**
         * Lazily created in GET_PARSER under double-checked locking.
         */
        private static volatile Parser<LegOptions> PARSER;
        public static final int TIMETYPE_FIELD_NUMBER = 6;
        public static final int TOLERANCEAFTER_FIELD_NUMBER = 10;
        public static final int TOLERANCEBEFORE_FIELD_NUMBER = 9;
        private double highwayFuelEfficiency_;
        private int leg_;
        /**
         * Presence bits: leg is bit 0 (1), preferredCompassDirection bit 1 (2), drivingStyle bit 2
         * (4), up to date at bit 9 (512).
         */
        private int bitField0_;
        /**
         * Starts at 1, read as CAUTIOUS; the other enum fields start at 0, read as USE_DMY and
         * NONE.
         */
        private int drivingStyle_ = 1;
        private int preferredCompassDirection_;
        /**
         * Kept non-null: the setters reject null and clearDate copies the default instance's
         * value.
         */
        private String date_ = "";
        private int dateType_;
        private String localTime_ = "";
        private int timeType_;
        private int toleranceAfter_;
        private int toleranceBefore_;
        /**
         * Weights are written one tag per value but may be read in either packed or unpacked form.
         */
        private Internal.DoubleList arteryWeight_;

        /**
         * Starts with the shared empty double list; ensureArteryWeightIsMutable copies it before
         * the first write.
         */
        private LegOptions() {
            this.arteryWeight_ = emptyDoubleList();
        }

        /**
         * Makes the list writable, then appends the values in iteration order.
         */
        private void addAllArteryWeight(Iterable<? extends Double> iterable) {
            ensureArteryWeightIsMutable();
            AbstractMessageLite.addAll(iterable, arteryWeight_);
        }

        /**
         * Appends one unboxed double.
         */
        private void addArteryWeight(double arteryWeight) {
            ensureArteryWeightIsMutable();
            arteryWeight_.addDouble(arteryWeight);
        }

        /**
         * Swaps in the shared empty list, leaving the old list object unchanged.
         */
        private void clearArteryWeight() {
            arteryWeight_ = emptyDoubleList();
        }

        /**
         * -513 is ~512 and clears bit 9; the value comes from the default instance so it matches
         * an unset message.
         */
        private void clearDate() {
            bitField0_ &= -513;
            date_ = getDefaultInstance().getDate();
        }

        /**
         * -65 is ~64 and clears bit 6; 0 reads as USE_DMY.
         */
        private void clearDateType() {
            bitField0_ &= -65;
            dateType_ = 0;
        }

        /**
         * -5 is ~4 and clears bit 2; the value returns to 1, read as CAUTIOUS.
         */
        private void clearDrivingStyle() {
            bitField0_ &= -5;
            drivingStyle_ = 1;
        }

        /**
         * -9 is ~8 and clears bit 3.
         */
        private void clearHighwayFuelEfficiency() {
            bitField0_ &= -9;
            highwayFuelEfficiency_ = 0.0D;
        }

        /**
         * -2 is ~1 and clears bit 0.
         */
        private void clearLeg() {
            bitField0_ &= -2;
            leg_ = 0;
        }

        /**
         * -33 is ~32 and clears bit 5, taking the value from the default instance.
         */
        private void clearLocalTime() {
            bitField0_ &= -33;
            localTime_ = getDefaultInstance().getLocalTime();
        }

        /**
         * -3 is ~2 and clears bit 1.
         */
        private void clearPreferredCompassDirection() {
            bitField0_ &= -3;
            preferredCompassDirection_ = 0;
        }

        /**
         * -17 is ~16 and clears bit 4; 0 reads as NONE.
         */
        private void clearTimeType() {
            bitField0_ &= -17;
            timeType_ = 0;
        }

        /**
         * -257 is ~256 and clears bit 8.
         */
        private void clearToleranceAfter() {
            bitField0_ &= -257;
            toleranceAfter_ = 0;
        }

        /**
         * -129 is ~128 and clears bit 7.
         */
        private void clearToleranceBefore() {
            bitField0_ &= -129;
            toleranceBefore_ = 0;
        }

        /**
         * Copies only while the list is the shared empty one or frozen, so later writes reuse the
         * same copy.
         */
        private void ensureArteryWeightIsMutable() {
            if (!this.arteryWeight_.isModifiable()) {
                this.arteryWeight_ = mutableCopy(this.arteryWeight_);
            }

        }

        /**
         * Shared frozen instance with nothing set.
         */
        public static LegOptions getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder starting from the unset default.
         */
        public static LegOptions.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded by merging other through VISIT.
         */
        public static LegOptions.Builder newBuilder(LegOptions other) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(other);
        }

        /**
         * Reads one length-prefixed message.
         */
        public static LegOptions parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LegOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Every parse overload passes DEFAULT_INSTANCE to the library helper, which fills a fresh
         * instance through MERGE_FROM_STREAM.
         */
        public static LegOptions parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LegOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LegOptions parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Returns the parser the outer message also uses for each field 33 entry.
         */
        public static Parser<LegOptions> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Parses from an open CodedInputStream within its current limit.
         */
        public static LegOptions parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LegOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Treats the rest of the stream as one message.
         */
        public static LegOptions parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LegOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LegOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Whole byte array as one message.
         */
        public static LegOptions parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LegOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Overwrites the double at index; the list is not grown.
         */
        private void setArteryWeight(int index, double value) {
            ensureArteryWeightIsMutable();
            arteryWeight_.setDouble(index, value);
        }

        /**
         * Null is rejected before bit 9 is set.
         */
        private void setDate(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 512;
                date_ = value;
            }
        }

        /**
         * Decodes UTF-8 and sets bit 9; the String is stored.
         */
        private void setDateBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 512;
                date_ = value.toStringUtf8();
            }
        }

        /**
         * Stores the constant's number, e.g. MONDAY stores 2, and sets bit 6.
         */
        private void setDateType(DateType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 64;
                dateType_ = value.getNumber();
            }
        }

        /**
         * Stores e.g. 3 for AGGRESSIVE and sets bit 2.
         */
        private void setDrivingStyle(DrivingStyle value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 4;
                drivingStyle_ = value.getNumber();
            }
        }

        /**
         * Bit 3 (8); a double written as eight fixed bytes.
         */
        private void setHighwayFuelEfficiency(double value) {
            bitField0_ |= 8;
            highwayFuelEfficiency_ = value;
        }

        /**
         * Bit 0; setting 0 still marks field 1 present.
         */
        private void setLeg(int value) {
            bitField0_ |= 1;
            leg_ = value;
        }

        /**
         * Null is rejected before bit 5 is set.
         */
        private void setLocalTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 32;
                localTime_ = value;
            }
        }

        /**
         * Decodes UTF-8 and sets bit 5.
         */
        private void setLocalTimeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 32;
                localTime_ = value.toStringUtf8();
            }
        }

        /**
         * Bit 1 (2).
         */
        private void setPreferredCompassDirection(int value) {
            bitField0_ |= 2;
            preferredCompassDirection_ = value;
        }

        /**
         * Stores e.g. 4 for RELATIVETIME and sets bit 4.
         */
        private void setTimeType(TimeType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                bitField0_ |= 16;
                timeType_ = value.getNumber();
            }
        }

        /**
         * Bit 8 (256).
         */
        private void setToleranceAfter(int value) {
            bitField0_ |= 256;
            toleranceAfter_ = value;
        }

        /**
         * Bit 7 (128).
         */
        private void setToleranceBefore(int value) {
            bitField0_ |= 128;
            toleranceBefore_ = value;
        }

        /**
         * Same dispatch as the outer message's dynamicMethod, for this message's fields.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LegOptions();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Always 1, since IS_INITIALIZED returns the non-null default and no field is
                    // required.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Only the weight list needs freezing.
                case MAKE_IMMUTABLE:
                    this.arteryWeight_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new LegOptions.Builder();
                // Visits fields in field-number order; the merge visitor takes other's value where
                // other has the field.
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    LegOptions other = (LegOptions) arg1;
                    this.leg_ = visitor.visitInt(this.hasLeg(), this.leg_, other.hasLeg(), other.leg_);
                    this.preferredCompassDirection_ = visitor.visitInt(this.hasPreferredCompassDirection(), this.preferredCompassDirection_, other.hasPreferredCompassDirection(), other.preferredCompassDirection_);
                    // The merge visitor appends other's weights to these.
                    this.arteryWeight_ = visitor.visitDoubleList(this.arteryWeight_, other.arteryWeight_);
                    this.drivingStyle_ = visitor.visitInt(this.hasDrivingStyle(), this.drivingStyle_, other.hasDrivingStyle(), other.drivingStyle_);
                    this.highwayFuelEfficiency_ = visitor.visitDouble(this.hasHighwayFuelEfficiency(), this.highwayFuelEfficiency_, other.hasHighwayFuelEfficiency(), other.highwayFuelEfficiency_);
                    this.timeType_ = visitor.visitInt(this.hasTimeType(), this.timeType_, other.hasTimeType(), other.timeType_);
                    this.localTime_ = visitor.visitString(this.hasLocalTime(), this.localTime_, other.hasLocalTime(), other.localTime_);
                    this.dateType_ = visitor.visitInt(this.hasDateType(), this.dateType_, other.hasDateType(), other.dateType_);
                    this.toleranceBefore_ = visitor.visitInt(this.hasToleranceBefore(), this.toleranceBefore_, other.hasToleranceBefore(), other.toleranceBefore_);
                    this.toleranceAfter_ = visitor.visitInt(this.hasToleranceAfter(), this.toleranceAfter_, other.hasToleranceAfter(), other.toleranceAfter_);
                    this.date_ = visitor.visitString(this.hasDate(), this.date_, other.hasDate(), other.date_);
                    // Presence bits are combined only during a merge, as in the outer message.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }

                    return this;
                // Same read loop as the outer message; the registry in arg1 is not read because
                // this message holds no nested messages.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;

                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 as a varint.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.leg_ = input.readInt32();
                                    break;
                                // Tag 16 is field 2 as a varint.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.preferredCompassDirection_ = input.readInt32();
                                    break;
                                // Tag 25 is field 3 as one fixed 64-bit double (3 << 3 | 1), the
                                // form writeTo produces.
                                case 25:
                                    if (!this.arteryWeight_.isModifiable()) {
                                        this.arteryWeight_ = mutableCopy(this.arteryWeight_);
                                    }

                                    this.arteryWeight_.addDouble(input.readDouble());
                                    break;
                                // Tag 26 is field 3 packed (3 << 3 | 2).
                                case 26:
                                    // packed encoding, eight bytes per value
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    // Reserves room for every double in the run at once: with 2
                                    // weights already held and a 24-byte run, capacity becomes 2 +
                                    // 24 / 8 = 5; an empty run makes no copy.
                                    if (!this.arteryWeight_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        this.arteryWeight_ = this.arteryWeight_.mutableCopyWithCapacity(this.arteryWeight_.size() + length / 8);
                                    }

                                    // Reads doubles until the run's limit, then popLimit restores
                                    // the outer limit.
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.arteryWeight_.addDouble(input.readDouble());
                                    }

                                    input.popLimit(limit);
                                    break;
                                // Tag 32 is field 4 as a varint; unknown numbers are kept as an
                                // unknown field 4 and drivingStyle_ stays as it was.
                                case 32:
                                    int rawValue = input.readEnum();
                                    DrivingStyle value = DrivingStyle.forNumber(rawValue);
                                    if (value == null) {
                                        super.mergeVarintField(4, rawValue);
                                    } else {
                                        this.bitField0_ |= 4;
                                        this.drivingStyle_ = rawValue;
                                    }
                                    break;
                                // Tag 41 is field 5, a fixed 64-bit double.
                                case 41:
                                    this.bitField0_ |= 8;
                                    this.highwayFuelEfficiency_ = input.readDouble();
                                    break;
                                // Tag 48 is field 6; unknown numbers are kept as an unknown field
                                // 6.
                                case 48:
                                    rawValue = input.readEnum();
                                    TimeType timeType = TimeType.forNumber(rawValue);
                                    if (timeType == null) {
                                        super.mergeVarintField(6, rawValue);
                                    } else {
                                        this.bitField0_ |= 16;
                                        this.timeType_ = rawValue;
                                    }
                                    break;
                                // Tag 58 is field 7, length-delimited; a later occurrence replaces
                                // an earlier one.
                                case 58:
                                    String s1 = input.readString();
                                    this.bitField0_ |= 32;
                                    this.localTime_ = s1;
                                    break;
                                // Tag 64 is field 8; unknown numbers are kept as an unknown field
                                // 8.
                                case 64:
                                    rawValue = input.readEnum();
                                    DateType dateType = DateType.forNumber(rawValue);
                                    if (dateType == null) {
                                        super.mergeVarintField(8, rawValue);
                                    } else {
                                        this.bitField0_ |= 64;
                                        this.dateType_ = rawValue;
                                    }
                                    break;
                                // Tag 72 is field 9.
                                case 72:
                                    this.bitField0_ |= 128;
                                    this.toleranceBefore_ = input.readInt32();
                                    break;
                                // Tag 80 is field 10.
                                case 80:
                                    this.bitField0_ |= 256;
                                    this.toleranceAfter_ = input.readInt32();
                                    break;
                                // Tag 90 is field 11, length-delimited.
                                case 90:
                                    String s0 = input.readString();
                                    this.bitField0_ |= 512;
                                    this.date_ = s0;
                                    break;
                                // Unrecognised tags are kept; false from parseUnknownField means
                                // an end-group tag, which ends the message.
                                default:
                                    if (!this.parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                // Also reached by fall-through from MERGE_FROM_STREAM; returns the shared default
                // while parsed data stays in this.
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                // Double-checked creation of the shared parser.
                case GET_PARSER:
                    Parser<LegOptions> parser = PARSER;
                    if (parser == null) {
                        synchronized (LegOptions.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<LegOptions>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
            }

            throw new UnsupportedOperationException();
        }

        /**
         * Unboxed double at index; an out-of-range index throws.
         */
        public double getArteryWeight(int index) {
            return arteryWeight_.getDouble(index);
        }

        public int getArteryWeightCount() {
            return arteryWeight_.size();
        }

        /**
         * Stored list, boxed to Double on read; frozen on built messages.
         */
        public List<Double> getArteryWeightList() {
            return arteryWeight_;
        }

        public String getDate() {
            return date_;
        }

        /**
         * Encodes a new ByteString on each call.
         */
        public ByteString getDateBytes() {
            return ByteString.copyFromUtf8(date_);
        }

        /**
         * For example 3 gives TUESDAY; an unknown number falls back to USE_DMY, the same as the
         * initial 0.
         */
        public DateType getDateType() {
            DateType value = DateType.forNumber(this.dateType_);
            return value == null ? DateType.USE_DMY : value;
        }

        /**
         * For example 2 gives NORMAL; an unknown number falls back to CAUTIOUS.
         */
        public DrivingStyle getDrivingStyle() {
            DrivingStyle value = DrivingStyle.forNumber(this.drivingStyle_);
            return value == null ? DrivingStyle.CAUTIOUS : value;
        }

        public double getHighwayFuelEfficiency() {
            return highwayFuelEfficiency_;
        }

        public int getLeg() {
            return leg_;
        }

        public String getLocalTime() {
            return localTime_;
        }

        /**
         * Encodes a new ByteString on each call.
         */
        public ByteString getLocalTimeBytes() {
            return ByteString.copyFromUtf8(localTime_);
        }

        public int getPreferredCompassDirection() {
            return preferredCompassDirection_;
        }

        /**
         * Caches the encoded length in memoizedSerializedSize, -1 meaning not yet computed; no
         * packed sizes need storing because writeTo writes the weights unpacked.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                // An int32 costs its one-byte tag plus 1 to 10 value bytes, 10 when negative.
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.leg_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.preferredCompassDirection_);
                }

                // Each weight costs 8 value bytes plus its own one-byte tag 25, e.g. 3 weights
                // take 3 * 9 = 27 bytes.
                size += this.getArteryWeightList().size() * 8;
                size += this.getArteryWeightList().size() * 1;
                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeEnumSize(4, this.drivingStyle_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeDoubleSize(5, this.highwayFuelEfficiency_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeEnumSize(6, this.timeType_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeStringSize(7, this.getLocalTime());
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeEnumSize(8, this.dateType_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeInt32Size(9, this.toleranceBefore_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeInt32Size(10, this.toleranceAfter_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeStringSize(11, this.getDate());
                }

                // Unknown fields, such as unrecognised enum numbers, are counted and written back.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * For example 2 gives STARTATSPECIFIED; an unknown number gives NONE.
         */
        public TimeType getTimeType() {
            TimeType value = TimeType.forNumber(this.timeType_);
            return value == null ? TimeType.NONE : value;
        }

        public int getToleranceAfter() {
            return toleranceAfter_;
        }

        public int getToleranceBefore() {
            return toleranceBefore_;
        }

        /**
         * Has methods test single bits; date is bit 9 (512).
         */
        public boolean hasDate() {
            return (this.bitField0_ & 512) == 512;
        }

        public boolean hasDateType() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasDrivingStyle() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasHighwayFuelEfficiency() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Tests bit 0; a leg of 0 set explicitly reports true.
         */
        public boolean hasLeg() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasLocalTime() {
            return (this.bitField0_ & 32) == 32;
        }

        public boolean hasPreferredCompassDirection() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasTimeType() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasToleranceAfter() {
            return (this.bitField0_ & 256) == 256;
        }

        public boolean hasToleranceBefore() {
            return (this.bitField0_ & 128) == 128;
        }

        /**
         * Writes set fields in field-number order; no getSerializedSize call is needed first
         * because there are no packed length prefixes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.leg_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.preferredCompassDirection_);
            }

            // Each weight gets its own tag 25 rather than one packed run, matching the 9 bytes per
            // weight counted in getSerializedSize.
            for (int i = 0; i < this.arteryWeight_.size(); ++i) {
                output.writeDouble(3, this.arteryWeight_.getDouble(i));
            }

            // Enums write their stored number.
            if ((this.bitField0_ & 4) == 4) {
                output.writeEnum(4, this.drivingStyle_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeDouble(5, this.highwayFuelEfficiency_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeEnum(6, this.timeType_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeString(7, this.getLocalTime());
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeEnum(8, this.dateType_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(9, this.toleranceBefore_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(10, this.toleranceAfter_);
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeString(11, this.getDate());
            }

            // Unknown fields go last, after the known fields.
            this.unknownFields.writeTo(output);
        }

        static {
            // Freezes the shared default's weight list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Same copy-on-write builder pattern as the outer Builder: each mutator runs copyOnWrite,
         * then forwards to the private method and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<LegOptions, LegOptions.Builder> implements LegOptionsOrBuilder {
            private Builder() {
                super(LegOptions.DEFAULT_INSTANCE);
            }

            /**
             * Appends to the working instance's weights after copyOnWrite.
             */
            public LegOptions.Builder addAllArteryWeight(Iterable<? extends Double> values) {
                super.copyOnWrite();
                this.instance.addAllArteryWeight(values);
                return this;
            }

            public LegOptions.Builder addArteryWeight(double value) {
                super.copyOnWrite();
                this.instance.addArteryWeight(value);
                return this;
            }

            /**
             * Swaps the weight list for the shared empty one.
             */
            public LegOptions.Builder clearArteryWeight() {
                super.copyOnWrite();
                this.instance.clearArteryWeight();
                return this;
            }

            /**
             * Resets date to the default instance's value and clears bit 9.
             */
            public LegOptions.Builder clearDate() {
                super.copyOnWrite();
                this.instance.clearDate();
                return this;
            }

            public LegOptions.Builder clearDateType() {
                super.copyOnWrite();
                this.instance.clearDateType();
                return this;
            }

            /**
             * drivingStyle returns to 1, read as CAUTIOUS.
             */
            public LegOptions.Builder clearDrivingStyle() {
                super.copyOnWrite();
                this.instance.clearDrivingStyle();
                return this;
            }

            public LegOptions.Builder clearHighwayFuelEfficiency() {
                super.copyOnWrite();
                this.instance.clearHighwayFuelEfficiency();
                return this;
            }

            public LegOptions.Builder clearLeg() {
                super.copyOnWrite();
                this.instance.clearLeg();
                return this;
            }

            public LegOptions.Builder clearLocalTime() {
                super.copyOnWrite();
                this.instance.clearLocalTime();
                return this;
            }

            public LegOptions.Builder clearPreferredCompassDirection() {
                super.copyOnWrite();
                this.instance.clearPreferredCompassDirection();
                return this;
            }

            public LegOptions.Builder clearTimeType() {
                super.copyOnWrite();
                this.instance.clearTimeType();
                return this;
            }

            public LegOptions.Builder clearToleranceAfter() {
                super.copyOnWrite();
                this.instance.clearToleranceAfter();
                return this;
            }

            public LegOptions.Builder clearToleranceBefore() {
                super.copyOnWrite();
                this.instance.clearToleranceBefore();
                return this;
            }

            public double getArteryWeight(int index) {
                return this.instance.getArteryWeight(index);
            }

            public int getArteryWeightCount() {
                return this.instance.getArteryWeightCount();
            }

            /**
             * Unmodifiable view so the weights cannot be changed without copyOnWrite.
             */
            public List<Double> getArteryWeightList() {
                return Collections.unmodifiableList(this.instance.getArteryWeightList());
            }

            public String getDate() {
                return this.instance.getDate();
            }

            public ByteString getDateBytes() {
                return this.instance.getDateBytes();
            }

            /**
             * Same fallback as the message getter: unknown numbers read as USE_DMY.
             */
            public DateType getDateType() {
                return this.instance.getDateType();
            }

            public DrivingStyle getDrivingStyle() {
                return this.instance.getDrivingStyle();
            }

            public double getHighwayFuelEfficiency() {
                return this.instance.getHighwayFuelEfficiency();
            }

            public int getLeg() {
                return this.instance.getLeg();
            }

            public String getLocalTime() {
                return this.instance.getLocalTime();
            }

            public ByteString getLocalTimeBytes() {
                return this.instance.getLocalTimeBytes();
            }

            public int getPreferredCompassDirection() {
                return this.instance.getPreferredCompassDirection();
            }

            public TimeType getTimeType() {
                return this.instance.getTimeType();
            }

            public int getToleranceAfter() {
                return this.instance.getToleranceAfter();
            }

            public int getToleranceBefore() {
                return this.instance.getToleranceBefore();
            }

            /**
             * The has methods forward to the working instance's bits.
             */
            public boolean hasDate() {
                return this.instance.hasDate();
            }

            public boolean hasDateType() {
                return this.instance.hasDateType();
            }

            public boolean hasDrivingStyle() {
                return this.instance.hasDrivingStyle();
            }

            public boolean hasHighwayFuelEfficiency() {
                return this.instance.hasHighwayFuelEfficiency();
            }

            public boolean hasLeg() {
                return this.instance.hasLeg();
            }

            public boolean hasLocalTime() {
                return this.instance.hasLocalTime();
            }

            public boolean hasPreferredCompassDirection() {
                return this.instance.hasPreferredCompassDirection();
            }

            public boolean hasTimeType() {
                return this.instance.hasTimeType();
            }

            public boolean hasToleranceAfter() {
                return this.instance.hasToleranceAfter();
            }

            public boolean hasToleranceBefore() {
                return this.instance.hasToleranceBefore();
            }

            /**
             * Overwrites an existing weight; the index must exist.
             */
            public LegOptions.Builder setArteryWeight(int index, double value) {
                super.copyOnWrite();
                this.instance.setArteryWeight(index, value);
                return this;
            }

            /**
             * Null throws without setting bit 9.
             */
            public LegOptions.Builder setDate(String value) {
                super.copyOnWrite();
                this.instance.setDate(value);
                return this;
            }

            public LegOptions.Builder setDateBytes(ByteString value) {
                super.copyOnWrite();
                this.instance.setDateBytes(value);
                return this;
            }

            /**
             * Null throws; otherwise the number is stored and bit 6 set.
             */
            public LegOptions.Builder setDateType(DateType value) {
                super.copyOnWrite();
                this.instance.setDateType(value);
                return this;
            }

            /**
             * Null throws; otherwise the number is stored and bit 2 set.
             */
            public LegOptions.Builder setDrivingStyle(DrivingStyle value) {
                super.copyOnWrite();
                this.instance.setDrivingStyle(value);
                return this;
            }

            public LegOptions.Builder setHighwayFuelEfficiency(double value) {
                super.copyOnWrite();
                this.instance.setHighwayFuelEfficiency(value);
                return this;
            }

            public LegOptions.Builder setLeg(int value) {
                super.copyOnWrite();
                this.instance.setLeg(value);
                return this;
            }

            public LegOptions.Builder setLocalTime(String value) {
                super.copyOnWrite();
                this.instance.setLocalTime(value);
                return this;
            }

            public LegOptions.Builder setLocalTimeBytes(ByteString value) {
                super.copyOnWrite();
                this.instance.setLocalTimeBytes(value);
                return this;
            }

            public LegOptions.Builder setPreferredCompassDirection(int value) {
                super.copyOnWrite();
                this.instance.setPreferredCompassDirection(value);
                return this;
            }

            /**
             * Null throws; otherwise the number is stored and bit 4 set.
             */
            public LegOptions.Builder setTimeType(TimeType value) {
                super.copyOnWrite();
                this.instance.setTimeType(value);
                return this;
            }

            public LegOptions.Builder setToleranceAfter(int value) {
                super.copyOnWrite();
                this.instance.setToleranceAfter(value);
                return this;
            }

            public LegOptions.Builder setToleranceBefore(int value) {
                super.copyOnWrite();
                this.instance.setToleranceBefore(value);
                return this;
            }
        }

        /**
         * Wire numbers 0 to 7: 0 is USE_DMY and 1 to 7 run from SUNDAY to SATURDAY; anything else
         * maps to null.
         */
        public static enum DateType implements Internal.EnumLite {
            USE_DMY(0),
            SUNDAY(1),
            MONDAY(2),
            TUESDAY(3),
            WEDNESDAY(4),
            THURSDAY(5),
            FRIDAY(6),
            SATURDAY(7);

            public static final int FRIDAY_VALUE = 6;
            public static final int MONDAY_VALUE = 2;
            public static final int SATURDAY_VALUE = 7;
            public static final int SUNDAY_VALUE = 1;
            public static final int THURSDAY_VALUE = 5;
            public static final int TUESDAY_VALUE = 3;
            public static final int USE_DMY_VALUE = 0;
            public static final int WEDNESDAY_VALUE = 4;
            private static final Internal.EnumLiteMap<DateType> internalValueMap;
            private final int value;

            static {
                // Resolves numbers for the library through forNumber.
                internalValueMap = new Internal.EnumLiteMap<DateType>() {
                    public DateType findValueByNumber(int number) {
                        return DateType.forNumber(number);
                    }
                };
            }

            private DateType(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias of forNumber.
             */
            @Deprecated
            public static DateType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 7 gives SATURDAY and 8 gives null.
             */
            public static DateType forNumber(int value) {
                switch (value) {
                    case 0:
                        return USE_DMY;
                    case 1:
                        return SUNDAY;
                    case 2:
                        return MONDAY;
                    case 3:
                        return TUESDAY;
                    case 4:
                        return WEDNESDAY;
                    case 5:
                        return THURSDAY;
                    case 6:
                        return FRIDAY;
                    case 7:
                        return SATURDAY;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<DateType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Wire number stored in dateType_.
             */
            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Wire numbers 1 to 3 with no constant for 0; getDrivingStyle turns unknown numbers into
         * CAUTIOUS.
         */
        public static enum DrivingStyle implements Internal.EnumLite {
            CAUTIOUS(1),
            NORMAL(2),
            AGGRESSIVE(3);

            public static final int AGGRESSIVE_VALUE = 3;
            public static final int CAUTIOUS_VALUE = 1;
            public static final int NORMAL_VALUE = 2;
            private static final Internal.EnumLiteMap<DrivingStyle> internalValueMap;
            private final int value;

            static {
                // Resolves numbers for the library through forNumber.
                internalValueMap = new Internal.EnumLiteMap<DrivingStyle>() {
                    public DrivingStyle findValueByNumber(int number) {
                        return DrivingStyle.forNumber(number);
                    }
                };
            }

            private DrivingStyle(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias of forNumber.
             */
            @Deprecated
            public static DrivingStyle valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 1 gives CAUTIOUS and 0 gives null.
             */
            public static DrivingStyle forNumber(int value) {
                switch (value) {
                    case 1:
                        return CAUTIOUS;
                    case 2:
                        return NORMAL;
                    case 3:
                        return AGGRESSIVE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<DrivingStyle> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Wire number stored in drivingStyle_.
             */
            public final int getNumber() {
                return this.value;
            }
        }

        /**
         * Wire numbers 0 to 4, with 0 as NONE, which is also what an unset timeType_ reads as.
         */
        public static enum TimeType implements Internal.EnumLite {
            NONE(0),
            CURRENT(1),
            STARTATSPECIFIED(2),
            ENDATSPECIFIED(3),
            RELATIVETIME(4);

            public static final int CURRENT_VALUE = 1;
            public static final int ENDATSPECIFIED_VALUE = 3;
            public static final int NONE_VALUE = 0;
            public static final int RELATIVETIME_VALUE = 4;
            public static final int STARTATSPECIFIED_VALUE = 2;
            private static final Internal.EnumLiteMap<TimeType> internalValueMap;
            private final int value;

            static {
                // Resolves numbers for the library through forNumber.
                internalValueMap = new Internal.EnumLiteMap<TimeType>() {
                    public TimeType findValueByNumber(int number) {
                        return TimeType.forNumber(number);
                    }
                };
            }

            private TimeType(int value) {
                this.value = value;
            }

            /**
             * Deprecated alias of forNumber.
             */
            @Deprecated
            public static TimeType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * For example 3 gives ENDATSPECIFIED and 5 gives null.
             */
            public static TimeType forNumber(int value) {
                switch (value) {
                    case 0:
                        return NONE;
                    case 1:
                        return CURRENT;
                    case 2:
                        return STARTATSPECIFIED;
                    case 3:
                        return ENDATSPECIFIED;
                    case 4:
                        return RELATIVETIME;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<TimeType> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Wire number stored in timeType_.
             */
            public final int getNumber() {
                return this.value;
            }
        }
    }

    /**
     * Read-only view shared by LegOptions and its Builder, so code can read an entry or a builder
     * in progress the same way.
     */
    public interface LegOptionsOrBuilder extends MessageLiteOrBuilder {
        double getArteryWeight(int index);

        int getArteryWeightCount();

        /**
         * On the Builder this is an unmodifiable view; on the message the stored list.
         */
        List<Double> getArteryWeightList();

        String getDate();

        ByteString getDateBytes();

        /**
         * Returns a constant, with USE_DMY for unknown numbers.
         */
        LegOptions.DateType getDateType();

        LegOptions.DrivingStyle getDrivingStyle();

        double getHighwayFuelEfficiency();

        int getLeg();

        String getLocalTime();

        ByteString getLocalTimeBytes();

        int getPreferredCompassDirection();

        LegOptions.TimeType getTimeType();

        int getToleranceAfter();

        int getToleranceBefore();

        boolean hasDate();

        boolean hasDateType();

        boolean hasDrivingStyle();

        boolean hasHighwayFuelEfficiency();

        boolean hasLeg();

        boolean hasLocalTime();

        boolean hasPreferredCompassDirection();

        boolean hasTimeType();

        boolean hasToleranceAfter();

        boolean hasToleranceBefore();
    }
}
