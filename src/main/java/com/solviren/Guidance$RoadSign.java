/*
 * Holds one road sign as a lite protobuf message, with an integer type, a main text, an extra text
 * and a compass direction. Presence of each field is tracked by one bit in bitField0_. The has
 * methods test those bits, and the serialization methods use them to skip unset fields. Text
 * fields are stored as either a String or a ByteString and converted lazily, with the converted
 * form cached back into the field. Parsing goes through a fresh builder and buildParsed, and the
 * serialized size is computed once and memoized.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Guidance$RoadSign extends GeneratedMessageLite implements Guidance$RoadSignOrBuilder {
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int TEXT_FIELD_NUMBER = 2;
    public static final int EXTRATEXT_FIELD_NUMBER = 3;
    public static final int DIRECTION_FIELD_NUMBER = 4;
    private static final Guidance$RoadSign defaultInstance;
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 1 type, 2 text, 4 extraText, 8 direction. For example, a value of 5 means
     * type and extraText were set, while text and direction fall back to their defaults.
     */
    int bitField0_;
    int type_;
    /**
     * Holds a String or a ByteString; getText and getTextBytes each store back the form they
     * produced, so a repeated call of the same kind skips the conversion.
     */
    Object text_;
    Object extraText_;
    Guidance$RoadSign$SignDirection direction_;
    /**
     * -1 means not yet computed, 1 means initialized, and any other value is read as not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; afterwards the stored total is reused, so later
     * changes to the fields are not reflected in it.
     */
    private int memoizedSerializedSize = -1;

    private Guidance$RoadSign(Guidance$RoadSign$Builder builder) {
        super(builder);
    }

    /**
     * Used only by the static block for the default instance, which gets its values from
     * initFields instead of a builder.
     */
    private Guidance$RoadSign(boolean noInit) {
    }

    public static Guidance$RoadSign getDefaultInstance() {
        return defaultInstance;
    }

    public final Guidance$RoadSign getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final boolean hasType() {
        return (this.bitField0_ & 1) == 1;
    }

    public final int getType() {
        return this.type_;
    }

    public final boolean hasText() {
        return (this.bitField0_ & 2) == 2;
    }

    /**
     * When the field holds bytes, the string from bs.a() is cached back only if Internal.a(bs)
     * returns true; otherwise the bytes stay and are converted again on each call.
     */
    public final String getText() {
        Object ref = this.text_;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            s = bs.a();
            if (Internal.a(bs)) {
                this.text_ = s;
            }
        }
        return s;
    }

    /**
     * Converts a stored String with ByteString.a and caches the result in text_; writeTo and
     * getSerializedSize both read the text through here.
     */
    private ByteString getTextBytes() {
        Object ref = this.text_;
        ByteString b;
        if (ref instanceof String) {
            b = ByteString.a((String) ref);
            this.text_ = b;
        } else {
            b = (ByteString) ref;
        }
        return b;
    }

    public final boolean hasExtraText() {
        return (this.bitField0_ & 4) == 4;
    }

    public final String getExtraText() {
        Object ref = this.extraText_;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            s = bs.a();
            if (Internal.a(bs)) {
                this.extraText_ = s;
            }
        }
        return s;
    }

    private ByteString getExtraTextBytes() {
        Object ref = this.extraText_;
        ByteString b;
        if (ref instanceof String) {
            b = ByteString.a((String) ref);
            this.extraText_ = b;
        } else {
            b = (ByteString) ref;
        }
        return b;
    }

    public final boolean hasDirection() {
        return (this.bitField0_ & 8) == 8;
    }

    public final Guidance$RoadSign$SignDirection getDirection() {
        return this.direction_;
    }

    /**
     * Sets the values getters return for unset fields: 0, empty strings and DIR_NONE. The presence
     * bits are left clear.
     */
    private void initFields() {
        this.type_ = 0;
        this.text_ = "";
        this.extraText_ = "";
        this.direction_ = Guidance$RoadSign$SignDirection.DIR_NONE;
    }

    /**
     * No field checks exist, so the first call stores 1 and returns true; later calls answer from
     * the stored byte.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        boolean initialized;
        if (isInitialized != -1) {
            initialized = isInitialized == 1;
        } else {
            this.memoizedIsInitialized = 1;
            initialized = true;
        }
        return initialized;
    }

    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first fills memoizedSerializedSize and, through getTextBytes, leaves
        // both text fields in byte form before they are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.b(1, this.type_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getTextBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.a(3, getExtraTextBytes());
        }
        // direction_ is dereferenced for its number, so it must be non-null whenever bit 8 is set.
        if ((this.bitField0_ & 8) == 8) {
            output.c(4, this.direction_.getNumber());
        }
    }

    public final int getSerializedSize() {
        int size;
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            size = size2;
        } else {
            // Adds each present field's size under the same presence bits as writeTo, so unset
            // fields add nothing and a message with no bits set sizes to 0.
            size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.f(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.b(2, getTextBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.b(3, getExtraTextBytes());
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.g(4, this.direction_.getNumber());
            }
            this.memoizedSerializedSize = size2;
            size = size2;
        }
        return size;
    }

    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Every parseFrom overload merges its input into a new builder and finishes with buildParsed
     * on that builder.
     */
    public static Guidance$RoadSign parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }

    /**
     * Returns null, rather than a message, when mergeDelimitedFrom returns false.
     */
    public static Guidance$RoadSign parseDelimitedFrom(InputStream input) throws IOException {
        Guidance$RoadSign$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Guidance$RoadSign parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Guidance$RoadSign$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Guidance$RoadSign parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return ((Guidance$RoadSign$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Guidance$RoadSign parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Guidance$RoadSign$Builder newBuilder() {
        return Guidance$RoadSign$Builder.create();
    }

    public final Guidance$RoadSign$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a new builder seeded from prototype through mergeFrom; toBuilder uses this for the
     * current message.
     */
    public static Guidance$RoadSign$Builder newBuilder(Guidance$RoadSign prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final Guidance$RoadSign$Builder toBuilder() {
        return newBuilder(this);
    }

    static {
        // Built in the static block so it exists before any getDefaultInstance call. No presence
        // bits are set on it, so every has method returns false.
        defaultInstance = new Guidance$RoadSign(true);
        defaultInstance.initFields();
    }
}
