/*
 * Holds one route location as a lite protocol-buffer message: float coordinates, enum-typed kind,
 * source and side of street, address and quality strings, a repeated admin-area list and time-zone
 * data, each tied to a wire field number. Presence of every single-valued field is tracked by one
 * bit in bitField0_, and getSerializedSize and writeTo both walk the same bits in field-number
 * order, so the two must stay in step. String fields hold either a String or a ByteString and are
 * switched lazily by their accessors. Messages come from the static parse methods, which merge
 * input into a fresh builder and call buildParsed.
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
import java.util.List;

public final class Routelocation$RouteLocation extends GeneratedMessageLite implements Routelocation$RouteLocationOrBuilder {
    /**
     * Wire field numbers; writeTo and getSerializedSize use the same numbers as literals, so
     * changing a constant here does not change the encoding.
     */
    public static final int ADMINAREA_FIELD_NUMBER = 21;
    public static final int CITY_FIELD_NUMBER = 14;
    public static final int COUNTRY_FIELD_NUMBER = 11;
    public static final int COUNTY_FIELD_NUMBER = 13;
    public static final int DISPLAYLAT_FIELD_NUMBER = 3;
    public static final int DISPLAYLNG_FIELD_NUMBER = 4;
    public static final int DRAGPOINT_FIELD_NUMBER = 6;
    public static final int GEOCODEQUALITYCODE_FIELD_NUMBER = 15;
    public static final int GEOCODEQUALITY_FIELD_NUMBER = 16;
    public static final int GMTOFFSET_FIELD_NUMBER = 23;
    public static final int LAT_FIELD_NUMBER = 1;
    public static final int LINKID_FIELD_NUMBER = 17;
    public static final int LNG_FIELD_NUMBER = 2;
    public static final int OBSERVESDST_FIELD_NUMBER = 22;
    public static final int POSTALCODE_FIELD_NUMBER = 9;
    public static final int PREFERREDCOMPASSDIR_FIELD_NUMBER = 18;
    public static final int RESULTCODE_FIELD_NUMBER = 20;
    public static final int SIDEOFSTREET_FIELD_NUMBER = 10;
    public static final int SOURCEID_FIELD_NUMBER = 19;
    public static final int SOURCE_FIELD_NUMBER = 7;
    public static final int STATE_FIELD_NUMBER = 12;
    public static final int STREET_FIELD_NUMBER = 8;
    public static final int TIMEZONE_FIELD_NUMBER = 24;
    public static final int TYPE_FIELD_NUMBER = 5;
    private static final long serialVersionUID = 0;
    /**
     * Shared message with every field at its default, built with the no-init constructor and
     * filled by the static block; both default-instance getters return it.
     */
    private static final Routelocation$RouteLocation defaultInstance = new Routelocation$RouteLocation(true);
    /**
     * Repeated field 21; it has no presence bit and every entry is sized and written.
     */
    LazyStringList adminArea_;
    /**
     * Presence bits: the bit with value 1<<k marks field k+1 for k from 0 to 19, and bits 20 to 22
     * mark fields 22 to 24, since field 21 is the list. For example bitField0_ = 5 (values 1 and
     * 4) means only lat and displayLat are sized and written.
     */
    int bitField0_;
    /**
     * Each Object-typed string field holds either a String or a ByteString; the String getters and
     * the private get...Bytes helpers replace one form with the other in place.
     */
    Object city_;
    Object country_;
    Object county_;
    float displayLat_;
    float displayLng_;
    boolean dragPoint_;
    Object geocodeQualityCode_;
    Object geocodeQuality_;
    int gmtOffset_;
    float lat_;
    long linkId_;
    float lng_;
    boolean observesDST_;
    Object postalCode_;
    int preferredCompassDir_;
    Object resultCode_;
    Routelocation$RouteLocation$SideOfStreet sideOfStreet_;
    Object sourceId_;
    Routelocation$RouteLocation$LocationSource source_;
    Object state_;
    Object street_;
    Object timezone_;
    Routelocation$RouteLocation$LocationType type_;
    /**
     * -1 means not yet computed; isInitialized stores 1 here on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize stores its total here and returns it on later
     * calls.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Runs after defaultInstance is assigned, because static initializers run in declaration
        // order; the no-init constructor left its fields unset.
        defaultInstance.initFields();
    }

    /**
     * Returns city_ as a ByteString; if the field still holds a String, the result of ByteString.a
     * replaces it, so later calls skip the conversion. The other private get...Bytes helpers
     * follow the same pattern for their own field.
     */
    private ByteString getCityBytes() {
        Object obj = city_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        city_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getCountryBytes() {
        Object obj = country_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        country_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getCountyBytes() {
        Object obj = county_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        county_ = copyFromUtf8;
        return copyFromUtf8;
    }

    public static Routelocation$RouteLocation getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Each call creates a separate builder through create.
     */
    public static Routelocation$RouteLocation$Builder newBuilder() {
        return Routelocation$RouteLocation$Builder.create();
    }

    /**
     * Starts a fresh builder and merges every field of prototype into it; toBuilder goes through
     * here.
     */
    public static Routelocation$RouteLocation$Builder newBuilder(Routelocation$RouteLocation prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    private ByteString getGeocodeQualityBytes() {
        Object obj = geocodeQuality_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        geocodeQuality_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getGeocodeQualityCodeBytes() {
        Object obj = geocodeQualityCode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        geocodeQualityCode_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getPostalCodeBytes() {
        Object obj = postalCode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        postalCode_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getResultCodeBytes() {
        Object obj = resultCode_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        resultCode_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getSourceIdBytes() {
        Object obj = sourceId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        sourceId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getStateBytes() {
        Object obj = state_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        state_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getStreetBytes() {
        Object obj = street_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        street_ = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getTimezoneBytes() {
        Object obj = timezone_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.a((String) obj);
        timezone_ = copyFromUtf8;
        return copyFromUtf8;
    }

    /**
     * Sets every field to its default: enum fields start at the constant whose wire number is 1
     * (UNKNOWN, UNDEFINED, NONE) and strings at the empty String. bitField0_ is not touched, so
     * every has method of the default instance returns false.
     */
    private void initFields() {
        lat_ = 0.0f;
        lng_ = 0.0f;
        displayLat_ = 0.0f;
        displayLng_ = 0.0f;
        type_ = Routelocation$RouteLocation$LocationType.UNKNOWN;
        dragPoint_ = false;
        source_ = Routelocation$RouteLocation$LocationSource.UNDEFINED;
        street_ = "";
        postalCode_ = "";
        sideOfStreet_ = Routelocation$RouteLocation$SideOfStreet.NONE;
        country_ = "";
        state_ = "";
        county_ = "";
        city_ = "";
        geocodeQualityCode_ = "";
        geocodeQuality_ = "";
        linkId_ = 0;
        preferredCompassDir_ = 0;
        sourceId_ = "";
        resultCode_ = "";
        adminArea_ = LazyStringArrayList.a;
        observesDST_ = false;
        gmtOffset_ = 0;
        timezone_ = "";
    }

    /**
     * Reads one length-prefixed message from input; returns null instead of a message when
     * mergeDelimitedFrom returns false.
     */
    public static Routelocation$RouteLocation parseDelimitedFrom(InputStream input) throws IOException {
        Routelocation$RouteLocation$Builder newBuilder = newBuilder();
        if (newBuilder.mergeDelimitedFrom(input)) {
            return newBuilder.buildParsed();
        }
        return null;
    }

    /**
     * Same as the one-argument form, with extensionRegistry handed to mergeDelimitedFrom.
     */
    public static Routelocation$RouteLocation parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Routelocation$RouteLocation$Builder newBuilder = newBuilder();
        if (newBuilder.mergeDelimitedFrom(input, extensionRegistry)) {
            return newBuilder.buildParsed();
        }
        return null;
    }

    /**
     * Each parseFrom overload merges its input into a fresh builder and finishes with buildParsed;
     * the cast restores the builder type so buildParsed can be called.
     */
    public static Routelocation$RouteLocation parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Routelocation$RouteLocation parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Routelocation$RouteLocation$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    /**
     * Only super(builder) runs here; this constructor sets none of the fields itself.
     */
    private Routelocation$RouteLocation(Routelocation$RouteLocation$Builder builder) {
        super(builder);
    }

    /**
     * Leaves every field at its Java default: null references, zeros and bitField0_ 0. The default
     * instance is built with it, and the static block then calls initFields.
     */
    private Routelocation$RouteLocation(boolean noInit) {
    }

    /**
     * Casts the list element at index to String.
     */
    public final String getAdminArea(int index) {
        return (String) adminArea_.get(index);
    }

    /**
     * Counts every admin-area entry; the list has no separate presence bit.
     */
    public final int getAdminAreaCount() {
        return adminArea_.size();
    }

    /**
     * Returns the adminArea_ field itself rather than a copy.
     */
    public final List<String> getAdminAreaList() {
        return adminArea_;
    }

    /**
     * Returns city_ as a String. A stored ByteString is converted with bs.a(), and the String is
     * written back only when Internal.a(bs) is true; otherwise the conversion is repeated on each
     * call. The other String getters follow the same pattern.
     */
    public final String getCity() {
        Object obj = city_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            city_ = s;
        }
        return s;
    }

    public final String getCountry() {
        Object obj = country_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            country_ = s;
        }
        return s;
    }

    public final String getCounty() {
        Object obj = county_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            county_ = s;
        }
        return s;
    }

    public final Routelocation$RouteLocation getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final float getDisplayLat() {
        return displayLat_;
    }

    public final float getDisplayLng() {
        return displayLng_;
    }

    public final boolean getDragPoint() {
        return dragPoint_;
    }

    public final String getGeocodeQuality() {
        Object obj = geocodeQuality_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            geocodeQuality_ = s;
        }
        return s;
    }

    public final String getGeocodeQualityCode() {
        Object obj = geocodeQualityCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            geocodeQualityCode_ = s;
        }
        return s;
    }

    public final int getGmtOffset() {
        return gmtOffset_;
    }

    public final float getLat() {
        return lat_;
    }

    public final long getLinkId() {
        return linkId_;
    }

    public final float getLng() {
        return lng_;
    }

    public final boolean getObservesDST() {
        return observesDST_;
    }

    public final String getPostalCode() {
        Object obj = postalCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            postalCode_ = s;
        }
        return s;
    }

    public final int getPreferredCompassDir() {
        return preferredCompassDir_;
    }

    public final String getResultCode() {
        Object obj = resultCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            resultCode_ = s;
        }
        return s;
    }

    /**
     * Adds up the encoded size of each field whose presence bit is set, in field-number order, and
     * caches the sum in memoizedSerializedSize; once cached, the stored value is returned without
     * checking the fields again.
     */
    public final int getSerializedSize() {
        int i;
        int size;
        int size2 = memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        // Bit 1 is field 1 (lat); the running total starts here at either its size or 0.
        if ((bitField0_ & 1) == 1) {
            i = CodedOutputStream.b(1, lat_) + 0;
        } else {
            i = 0;
        }
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.b(2, lng_);
        }
        if ((bitField0_ & 4) == 4) {
            i += CodedOutputStream.b(3, displayLat_);
        }
        if ((bitField0_ & 8) == 8) {
            i += CodedOutputStream.b(4, displayLng_);
        }
        if ((bitField0_ & 16) == 16) {
            // Enum fields are sized from getNumber, the wire number, so TYPE STOP counts as 2
            // rather than its ordinal 1.
            i += CodedOutputStream.g(5, type_.getNumber());
        }
        if ((bitField0_ & 32) == 32) {
            i += CodedOutputStream.b(6, dragPoint_);
        }
        if ((bitField0_ & 64) == 64) {
            i += CodedOutputStream.g(7, source_.getNumber());
        }
        if ((bitField0_ & 128) == 128) {
            // Calling a get...Bytes helper here also leaves the field holding its ByteString form.
            i += CodedOutputStream.b(8, getStreetBytes());
        }
        if ((bitField0_ & 256) == 256) {
            i += CodedOutputStream.b(9, getPostalCodeBytes());
        }
        if ((bitField0_ & 512) == 512) {
            i += CodedOutputStream.g(10, sideOfStreet_.getNumber());
        }
        if ((bitField0_ & 1024) == 1024) {
            i += CodedOutputStream.b(11, getCountryBytes());
        }
        if ((bitField0_ & 2048) == 2048) {
            i += CodedOutputStream.b(12, getStateBytes());
        }
        if ((bitField0_ & 4096) == 4096) {
            i += CodedOutputStream.b(13, getCountyBytes());
        }
        if ((bitField0_ & 8192) == 8192) {
            i += CodedOutputStream.b(14, getCityBytes());
        }
        if ((bitField0_ & 16384) == 16384) {
            i += CodedOutputStream.b(15, getGeocodeQualityCodeBytes());
        }
        if ((bitField0_ & 32768) == 32768) {
            i += CodedOutputStream.b(16, getGeocodeQualityBytes());
        }
        if ((bitField0_ & 65536) == 65536) {
            i += CodedOutputStream.b(17, linkId_);
        }
        if ((bitField0_ & 131072) == 131072) {
            i += CodedOutputStream.f(18, preferredCompassDir_);
        }
        if ((bitField0_ & 262144) == 262144) {
            i += CodedOutputStream.b(19, getSourceIdBytes());
        }
        if ((bitField0_ & 524288) == 524288) {
            i += CodedOutputStream.b(20, getResultCodeBytes());
        }
        // Sums the sizes of the admin-area entries alone, with no presence check; an empty list
        // adds 0.
        int i2 = 0;
        for (int i3 = 0; i3 < adminArea_.size(); i3++) {
            i2 += CodedOutputStream.b(adminArea_.a(i3));
        }
        // each adminArea entry carries a two-byte tag (field 21)
        int size3 = i + i2 + (getAdminAreaList().size() * 2);
        // Fields 22 to 24 follow the list, matching the order in writeTo. For example, with no
        // bits set and two admin-area entries, the total is the two entry sizes plus 4.
        if ((bitField0_ & 1048576) == 1048576) {
            size3 += CodedOutputStream.b(22, observesDST_);
        }
        if ((bitField0_ & 2097152) == 2097152) {
            size3 += CodedOutputStream.f(23, gmtOffset_);
        }
        if ((bitField0_ & 4194304) == 4194304) {
            size = size3 + CodedOutputStream.b(24, getTimezoneBytes());
        } else {
            size = size3;
        }
        // A later change to the fields is not reflected, because a cached value short-circuits the
        // whole computation.
        memoizedSerializedSize = size;
        return size;
    }

    public final Routelocation$RouteLocation$SideOfStreet getSideOfStreet() {
        return sideOfStreet_;
    }

    public final Routelocation$RouteLocation$LocationSource getSource() {
        return source_;
    }

    public final String getSourceId() {
        Object obj = sourceId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            sourceId_ = s;
        }
        return s;
    }

    public final String getState() {
        Object obj = state_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            state_ = s;
        }
        return s;
    }

    public final String getStreet() {
        Object obj = street_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            street_ = s;
        }
        return s;
    }

    public final String getTimezone() {
        Object obj = timezone_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString bs = (ByteString) obj;
        String s = bs.a();
        if (Internal.a(bs)) {
            timezone_ = s;
        }
        return s;
    }

    public final Routelocation$RouteLocation$LocationType getType() {
        return type_;
    }

    /**
     * Each has method tests one bit of bitField0_; the bit-to-field mapping is given on that
     * field.
     */
    public final boolean hasCity() {
        return (bitField0_ & 8192) == 8192;
    }

    public final boolean hasCountry() {
        return (bitField0_ & 1024) == 1024;
    }

    public final boolean hasCounty() {
        return (bitField0_ & 4096) == 4096;
    }

    public final boolean hasDisplayLat() {
        return (bitField0_ & 4) == 4;
    }

    public final boolean hasDisplayLng() {
        return (bitField0_ & 8) == 8;
    }

    public final boolean hasDragPoint() {
        return (bitField0_ & 32) == 32;
    }

    public final boolean hasGeocodeQuality() {
        return (bitField0_ & 32768) == 32768;
    }

    public final boolean hasGeocodeQualityCode() {
        return (bitField0_ & 16384) == 16384;
    }

    public final boolean hasGmtOffset() {
        return (bitField0_ & 2097152) == 2097152;
    }

    public final boolean hasLat() {
        return (bitField0_ & 1) == 1;
    }

    public final boolean hasLinkId() {
        return (bitField0_ & 65536) == 65536;
    }

    public final boolean hasLng() {
        return (bitField0_ & 2) == 2;
    }

    public final boolean hasObservesDST() {
        return (bitField0_ & 1048576) == 1048576;
    }

    public final boolean hasPostalCode() {
        return (bitField0_ & 256) == 256;
    }

    public final boolean hasPreferredCompassDir() {
        return (bitField0_ & 131072) == 131072;
    }

    public final boolean hasResultCode() {
        return (bitField0_ & 524288) == 524288;
    }

    public final boolean hasSideOfStreet() {
        return (bitField0_ & 512) == 512;
    }

    public final boolean hasSource() {
        return (bitField0_ & 64) == 64;
    }

    public final boolean hasSourceId() {
        return (bitField0_ & 262144) == 262144;
    }

    public final boolean hasState() {
        return (bitField0_ & 2048) == 2048;
    }

    public final boolean hasStreet() {
        return (bitField0_ & 128) == 128;
    }

    public final boolean hasTimezone() {
        return (bitField0_ & 4194304) == 4194304;
    }

    public final boolean hasType() {
        return (bitField0_ & 16) == 16;
    }

    /**
     * No field is checked, so the first call stores 1 and returns true, and each later call reads
     * 1 and returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public final Routelocation$RouteLocation$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies this message's fields into a new builder through newBuilder(prototype).
     */
    public final Routelocation$RouteLocation$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Java serialization hook; returns whatever replacement object the superclass supplies.
     */
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Writes each present field with the same bit tests and in the same order as
     * getSerializedSize, so a change to one must be mirrored in the other.
     */
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called only for its side effects: it caches the total size, and each present string
        // field ends up holding its ByteString form before writing starts. The returned size is
        // ignored.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            output.a(1, lat_);
        }
        if ((bitField0_ & 2) == 2) {
            output.a(2, lng_);
        }
        if ((bitField0_ & 4) == 4) {
            output.a(3, displayLat_);
        }
        if ((bitField0_ & 8) == 8) {
            output.a(4, displayLng_);
        }
        if ((bitField0_ & 16) == 16) {
            // Enum fields are written by wire number and only when their presence bit is set.
            output.c(5, type_.getNumber());
        }
        if ((bitField0_ & 32) == 32) {
            output.a(6, dragPoint_);
        }
        if ((bitField0_ & 64) == 64) {
            output.c(7, source_.getNumber());
        }
        if ((bitField0_ & 128) == 128) {
            output.a(8, getStreetBytes());
        }
        if ((bitField0_ & 256) == 256) {
            output.a(9, getPostalCodeBytes());
        }
        if ((bitField0_ & 512) == 512) {
            output.c(10, sideOfStreet_.getNumber());
        }
        if ((bitField0_ & 1024) == 1024) {
            output.a(11, getCountryBytes());
        }
        if ((bitField0_ & 2048) == 2048) {
            output.a(12, getStateBytes());
        }
        if ((bitField0_ & 4096) == 4096) {
            output.a(13, getCountyBytes());
        }
        if ((bitField0_ & 8192) == 8192) {
            output.a(14, getCityBytes());
        }
        if ((bitField0_ & 16384) == 16384) {
            output.a(15, getGeocodeQualityCodeBytes());
        }
        if ((bitField0_ & 32768) == 32768) {
            output.a(16, getGeocodeQualityBytes());
        }
        if ((bitField0_ & 65536) == 65536) {
            output.a(17, linkId_);
        }
        if ((bitField0_ & 131072) == 131072) {
            output.b(18, preferredCompassDir_);
        }
        if ((bitField0_ & 262144) == 262144) {
            output.a(19, getSourceIdBytes());
        }
        if ((bitField0_ & 524288) == 524288) {
            output.a(20, getResultCodeBytes());
        }
        // Every admin-area entry is written under field 21 whatever bitField0_ holds; an empty
        // list writes nothing.
        for (int i = 0; i < adminArea_.size(); i++) {
            output.a(21, adminArea_.a(i));
        }
        if ((bitField0_ & 1048576) == 1048576) {
            output.a(22, observesDST_);
        }
        if ((bitField0_ & 2097152) == 2097152) {
            output.b(23, gmtOffset_);
        }
        if ((bitField0_ & 4194304) == 4194304) {
            output.a(24, getTimezoneBytes());
        }
    }
}
