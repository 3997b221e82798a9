/*
 * Holds a protobuf-lite message with ten numbered fields: seven single values whose presence is
 * tracked by bits in bitField0_, two repeated message lists and one repeated string list.
 * Instances come from builders, either directly or through the static parseFrom and
 * parseDelimitedFrom overloads, which merge input into a fresh builder and call buildParsed.
 * getSerializedSize computes the encoded size once and caches it, and writeTo emits the present
 * fields in field-number order after filling that cache. trafficImpact_ is shared by
 * getTrafficImpact and getTrafficImpactBytes, which store back the form they convert to.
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
import java.util.Collections;
import java.util.List;

public final class Conditionsahead$ConditionsAhead extends GeneratedMessageLite implements
        Conditionsahead$ConditionsAheadOrBuilder {

    /**
     * Wire field numbers; getSerializedSize and writeTo use the literals 1 to 10 directly instead
     * of these constants, so renumbering a field means editing both methods too.
     */
    public static final int CURRENTCONDITIONSTIME_FIELD_NUMBER = 1;
    public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 2;
    public static final int DELAYFROMEXPECTED_FIELD_NUMBER = 3;
    public static final int LENGTH_FIELD_NUMBER = 4;
    public static final int CONGESTIONINFO_FIELD_NUMBER = 5;
    public static final int IMPACTINGINCIDENT_FIELD_NUMBER = 6;
    public static final int NEXTCHECKINTERVAL_FIELD_NUMBER = 7;
    public static final int TRAFFICIMPACT_FIELD_NUMBER = 8;
    public static final int STATUSCODE_FIELD_NUMBER = 9;
    public static final int MESSAGE_FIELD_NUMBER = 10;
    /**
     * Shared instance with every field at its initFields value and no presence bit set;
     * getDefaultInstance and getDefaultInstanceForType both return it.
     */
    private static final Conditionsahead$ConditionsAhead defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * No field here is required, so nothing is checked: the first call caches 1 in
     * memoizedIsInitialized and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    static {
        // The noInit constructor leaves the lists and strings null, so initFields must run before
        // the instance is used or the list getters would throw NullPointerException.
        defaultInstance = new Conditionsahead$ConditionsAhead(true);
        defaultInstance.initFields();
    }

    /**
     * Presence bits: 1 currentConditionsTime_, 2 delayFromFreeFlow_, 4 delayFromExpected_, 8
     * length_, 16 nextCheckInterval_, 32 trafficImpact_, 64 statusCode_. For example 33 (1 + 32)
     * means only fields 1 and 8 are sized and written.
     */
    int bitField0_;
    int currentConditionsTime_;
    int delayFromFreeFlow_;
    int delayFromExpected_;
    float length_;
    /**
     * The three list fields have no presence bit; an empty list means nothing is written for that
     * field number.
     */
    List<Conditionsahead$CongestionInfo> congestionInfo_;
    List<Traffic$Incident> impactingIncident_;
    int nextCheckInterval_;
    LazyStringList message_;
    int statusCode_;
    /**
     * Holds either a String or a ByteString; the two trafficImpact getters convert between them
     * and store the converted form back here.
     */
    Object trafficImpact_;
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize fills it; it is never reset, so fields must not change after the
     * first size or write call.
     */
    private int memoizedSerializedSize;

    private Conditionsahead$ConditionsAhead(Conditionsahead$ConditionsAhead$Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the static default instance; the flag is not read and fields keep Java
     * defaults until initFields runs.
     */
    private Conditionsahead$ConditionsAhead(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static Conditionsahead$ConditionsAhead getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Converts a String value through ByteString.a on the first call and stores the ByteString, so
     * later size and write calls reuse it without converting again.
     */
    private ByteString getTrafficImpactBytes() {
        Object ref = this.trafficImpact_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b = ByteString.a((String) ref);
            this.trafficImpact_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Sets zero numbers, empty lists from Collections.emptyList, an empty trafficImpact_ String
     * and message_ from LazyStringArrayList.a; bitField0_ is not touched, so no field counts as
     * present.
     */
    private void initFields() {
        this.currentConditionsTime_ = 0;
        this.delayFromFreeFlow_ = 0;
        this.delayFromExpected_ = 0;
        this.length_ = 0.0F;
        this.congestionInfo_ = Collections.emptyList();
        this.impactingIncident_ = Collections.emptyList();
        this.nextCheckInterval_ = 0;
        this.trafficImpact_ = "";
        this.statusCode_ = 0;
        this.message_ = LazyStringArrayList.a;
    }

    public static Conditionsahead$ConditionsAhead$Builder newBuilder() {
        return Conditionsahead$ConditionsAhead$Builder.create();
    }

    public static Conditionsahead$ConditionsAhead$Builder newBuilder(
            Conditionsahead$ConditionsAhead prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Returns null instead of a message when mergeDelimitedFrom returns false, which in protobuf
     * means the stream was already at its end.
     */
    public static Conditionsahead$ConditionsAhead parseDelimitedFrom(InputStream input)
            throws IOException {
        Conditionsahead$ConditionsAhead$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Conditionsahead$ConditionsAhead parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        Conditionsahead$ConditionsAhead$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    /**
     * Each parseFrom overload merges into a new builder and calls buildParsed; the cast narrows
     * the type mergeFrom returns so buildParsed can be called.
     */
    public static Conditionsahead$ConditionsAhead parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder()
                .mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(input, extensionRegistry))
                .buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Conditionsahead$ConditionsAhead parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Conditionsahead$ConditionsAhead$Builder) newBuilder().mergeFrom(data, extensionRegistry))
                .buildParsed();
    }

    @Override
    public final Conditionsahead$CongestionInfo getCongestionInfo(int i) {
        // An index outside 0 to getCongestionInfoCount() minus 1 throws IndexOutOfBoundsException,
        // per the List contract.
        return this.congestionInfo_.get(i);
    }

    @Override
    public final int getCongestionInfoCount() {
        return this.congestionInfo_.size();
    }

    @Override
    public final List<Conditionsahead$CongestionInfo> getCongestionInfoList() {
        // Returns the stored list itself, not a copy; for the default instance it is the empty
        // list from initFields.
        return this.congestionInfo_;
    }

    public final Conditionsahead$CongestionInfoOrBuilder getCongestionInfoOrBuilder(int i) {
        return this.congestionInfo_.get(i);
    }

    public final List<? extends Conditionsahead$CongestionInfoOrBuilder> getCongestionInfoOrBuilderList() {
        return this.congestionInfo_;
    }

    @Override
    public final int getCurrentConditionsTime() {
        return this.currentConditionsTime_;
    }

    @Override
    public final Conditionsahead$ConditionsAhead getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final int getDelayFromExpected() {
        return this.delayFromExpected_;
    }

    @Override
    public final int getDelayFromFreeFlow() {
        return this.delayFromFreeFlow_;
    }

    @Override
    public final Traffic$Incident getImpactingIncident(int i) {
        return this.impactingIncident_.get(i);
    }

    @Override
    public final int getImpactingIncidentCount() {
        return this.impactingIncident_.size();
    }

    @Override
    public final List<Traffic$Incident> getImpactingIncidentList() {
        return this.impactingIncident_;
    }

    public final Traffic$IncidentOrBuilder getImpactingIncidentOrBuilder(int i) {
        return this.impactingIncident_.get(i);
    }

    public final List<? extends Traffic$IncidentOrBuilder> getImpactingIncidentOrBuilderList() {
        return this.impactingIncident_;
    }

    @Override
    public final float getLength() {
        return this.length_;
    }

    @Override
    public final String getMessage(int i) {
        return this.message_.get(i);
    }

    @Override
    public final int getMessageCount() {
        return this.message_.size();
    }

    @Override
    public final List<String> getMessageList() {
        return this.message_;
    }

    @Override
    public final int getNextCheckInterval() {
        return this.nextCheckInterval_;
    }

    /**
     * Sums the size of each present single field and every list element, in the order writeTo
     * emits them, and caches the total; later calls return the cache without reading the fields.
     */
    @Override
    public final int getSerializedSize() {
        int messageIndex = 0;
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Only set bits contribute: with bitField0_ equal to 5, fields 1 and 3 are counted and
            // field 2 is skipped.
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.h(1, this.currentConditionsTime_);
            }

            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.h(2, this.delayFromFreeFlow_);
            }

            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.h(3, this.delayFromExpected_);
            }

            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.b(4, this.length_);
            }

            int i;
            for (i = 0; i < this.congestionInfo_.size(); ++i) {
                size += CodedOutputStream.b(5, this.congestionInfo_.get(i));
            }

            for (i = 0; i < this.impactingIncident_.size(); ++i) {
                size += CodedOutputStream.b(6, this.impactingIncident_.get(i));
            }

            // Fields 7 and 9 use a different size helper from fields 1 to 3, and writeTo pairs its
            // write calls the same way, so a field moved between groups must change in both
            // methods.
            if ((this.bitField0_ & 16) == 16) {
                size += CodedOutputStream.f(7, this.nextCheckInterval_);
            }

            if ((this.bitField0_ & 32) == 32) {
                size += CodedOutputStream.b(8, this.getTrafficImpactBytes());
            }

            if ((this.bitField0_ & 64) == 64) {
                size += CodedOutputStream.f(9, this.statusCode_);
            }

            // here i accumulates the payload size of all message strings
            for (i = 0; messageIndex < this.message_.size(); ++messageIndex) {
                i += CodedOutputStream.b(this.message_.a(messageIndex));
            }

            size += i;
            // Adds one per string for its field-10 tag, which fits in one byte under protobuf
            // encoding; three strings add 3 on top of the loop's sum.
            size += this.getMessageList().size() * 1;
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final int getStatusCode() {
        return this.statusCode_;
    }

    @Override
    public final String getTrafficImpact() {
        // When trafficImpact_ holds a ByteString, the String comes from bs.a() on each call until
        // it is stored back below.
        Object ref = this.trafficImpact_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.a();
            // The String replaces the ByteString only when Internal.a accepts the bytes; otherwise
            // every later call converts again.
            if (Internal.a(bs)) {
                this.trafficImpact_ = s;
            }

            return s;
        }
    }

    /**
     * Each has method tests the same bit of bitField0_ that getSerializedSize and writeTo check
     * for that field.
     */
    @Override
    public final boolean hasCurrentConditionsTime() {
        return (this.bitField0_ & 1) == 1;
    }

    @Override
    public final boolean hasDelayFromExpected() {
        return (this.bitField0_ & 4) == 4;
    }

    @Override
    public final boolean hasDelayFromFreeFlow() {
        return (this.bitField0_ & 2) == 2;
    }

    @Override
    public final boolean hasLength() {
        return (this.bitField0_ & 8) == 8;
    }

    @Override
    public final boolean hasNextCheckInterval() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final boolean hasStatusCode() {
        return (this.bitField0_ & 64) == 64;
    }

    @Override
    public final boolean hasTrafficImpact() {
        return (this.bitField0_ & 32) == 32;
    }

    @Override
    public final Conditionsahead$ConditionsAhead$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Conditionsahead$ConditionsAhead$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Java serialization calls writeReplace; this passes straight through to GeneratedMessageLite.
     */
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called only to fill memoizedSerializedSize before any bytes are written; the returned
        // size is ignored.
        this.getSerializedSize();
        // Fields go out in field-number order 1 to 10, each single field only when its bit is set,
        // matching getSerializedSize.
        if ((this.bitField0_ & 1) == 1) {
            output.d(1, this.currentConditionsTime_);
        }

        if ((this.bitField0_ & 2) == 2) {
            output.d(2, this.delayFromFreeFlow_);
        }

        if ((this.bitField0_ & 4) == 4) {
            output.d(3, this.delayFromExpected_);
        }

        if ((this.bitField0_ & 8) == 8) {
            output.a(4, this.length_);
        }

        int i;
        for (i = 0; i < this.congestionInfo_.size(); ++i) {
            output.a(5, this.congestionInfo_.get(i));
        }

        for (i = 0; i < this.impactingIncident_.size(); ++i) {
            output.a(6, this.impactingIncident_.get(i));
        }

        if ((this.bitField0_ & 16) == 16) {
            output.b(7, this.nextCheckInterval_);
        }

        if ((this.bitField0_ & 32) == 32) {
            output.a(8, this.getTrafficImpactBytes());
        }

        if ((this.bitField0_ & 64) == 64) {
            output.b(9, this.statusCode_);
        }

        // Each string becomes its own field-10 entry in list order; an empty list writes nothing.
        for (i = 0; i < this.message_.size(); ++i) {
            output.a(10, this.message_.a(i));
        }

    }

}
