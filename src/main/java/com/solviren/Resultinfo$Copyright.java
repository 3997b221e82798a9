/*
 * Protocol buffer lite message holding three optional strings: text (field 1), image URL (field 2)
 * and image alt text (field 3). Each field's presence is one bit of bitField0_. Both
 * getSerializedSize and writeTo handle only the fields whose bit is set, and they go in
 * field-number order. Each string field stores either a String or a ByteString, and it switches to
 * whichever form was last asked for, through the public getters or the private byte helpers.
 * Instances come from the Builder or from the static parse methods. Every parse method merges its
 * input into a fresh Builder and finishes with buildParsed.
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

public final class Resultinfo$Copyright extends GeneratedMessageLite
        implements Resultinfo$CopyrightOrBuilder {
    /**
     * Shared empty instance, built once in the static block. Its strings are all empty and no
     * presence bit is set, so every has-method on it returns false.
     */
    private static final Resultinfo$Copyright defaultInstance;
    private static final long serialVersionUID = 0L;
    public static final int IMAGEALTTEXT_FIELD_NUMBER = 3;
    public static final int IMAGEURL_FIELD_NUMBER = 2;
    public static final int TEXT_FIELD_NUMBER = 1;
    /**
     * Presence bits: 0x1 is text, 0x2 is image URL and 0x4 is image alt text. A field is sized and
     * written only when its bit is set.
     */
    int bitField0_;
    /**
     * Each of the three string fields holds either a String or a ByteString. The getters and the
     * private byte helpers convert the value and store the new form back in place.
     */
    Object imageAltText_;
    Object imageUrl_;
    Object text_;
    /**
     * Caches for isInitialized and getSerializedSize. The value -1 means not yet computed.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new Resultinfo$Copyright(true);
        defaultInstance.initFields();
    }

    private Resultinfo$Copyright(Resultinfo$Copyright$Builder builder) {
        super(builder);
    }

    /**
     * Called only from the static block for the default instance. It leaves the fields null until
     * initFields runs.
     */
    private Resultinfo$Copyright(boolean noInit) {
    }

    public static Resultinfo$Copyright getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Gives the alt text as a ByteString for sizing and writing. When the field still holds a
     * String, it is converted once and the field is overwritten, so later calls return the stored
     * ByteString directly.
     */
    private ByteString getImageAltTextBytes() {
        Object value = this.imageAltText_;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.a((String) value);
            this.imageAltText_ = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Same one-time String-to-ByteString replacement as getImageAltTextBytes, applied to the image
     * URL.
     */
    private ByteString getImageUrlBytes() {
        Object value = this.imageUrl_;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.a((String) value);
            this.imageUrl_ = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Same one-time String-to-ByteString replacement as getImageAltTextBytes, applied to the text.
     */
    private ByteString getTextBytes() {
        Object value = this.text_;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.a((String) value);
            this.text_ = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    /**
     * Sets all three strings to empty. It does not touch bitField0_, so the empty values are
     * treated as absent.
     */
    private void initFields() {
        this.text_ = "";
        this.imageUrl_ = "";
        this.imageAltText_ = "";
    }

    public static Resultinfo$Copyright$Builder newBuilder() {
        return Resultinfo$Copyright$Builder.create();
    }

    /**
     * Starts a builder that already holds the given message's fields, merged in through mergeFrom.
     */
    public static Resultinfo$Copyright$Builder newBuilder(Resultinfo$Copyright copyright) {
        return newBuilder().mergeFrom(copyright);
    }

    /**
     * Returns null instead of a message when mergeDelimitedFrom reports false. Otherwise the
     * merged builder is finished with buildParsed.
     */
    public static Resultinfo$Copyright parseDelimitedFrom(InputStream input)
            throws IOException {
        Resultinfo$Copyright$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static Resultinfo$Copyright parseDelimitedFrom(InputStream input,
                                                          ExtensionRegistryLite registry)
            throws IOException {
        Resultinfo$Copyright$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Every parseFrom overload follows the same path: it merges the input into a new builder, then
     * calls buildParsed.
     */
    public static Resultinfo$Copyright parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(ByteString data,
                                                 ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(data, registry))
                .buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(CodedInputStream input,
                                                 ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(input, registry)
                .buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(InputStream input,
                                                 ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(input, registry))
                .buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Resultinfo$Copyright parseFrom(byte[] data,
                                                 ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$Copyright$Builder) newBuilder().mergeFrom(data, registry))
                .buildParsed();
    }

    @Override
    public final Resultinfo$Copyright getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Returns the String form. A stored ByteString is converted on each call. The String is
     * written back into the field only when Internal.a accepts the bytes; otherwise the field
     * keeps the ByteString and later calls convert again.
     */
    @Override
    public final String getImageAltText() {
        Object value = this.imageAltText_;
        if ((value instanceof String)) {
            return (String) value;
        }
        ByteString bytes = (ByteString) value;
        String str = bytes.a();
        if (Internal.a(bytes)) {
            this.imageAltText_ = str;
        }
        return str;
    }

    @Override
    public final String getImageUrl() {
        Object value = this.imageUrl_;
        if ((value instanceof String)) {
            return (String) value;
        }
        ByteString bytes = (ByteString) value;
        String str = bytes.a();
        if (Internal.a(bytes)) {
            this.imageUrl_ = str;
        }
        return str;
    }

    /**
     * Adds one term per present field, then caches the total. Once cached, the stored value is
     * returned without looking at the fields again. For example, with only bit 0x1 set, the result
     * is just the field-1 term for the text bytes.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((0x1 & this.bitField0_) == 1) {
            size = 0 + CodedOutputStream.b(1, getTextBytes());
        }
        if ((0x2 & this.bitField0_) == 2) {
            size += CodedOutputStream.b(2, getImageUrlBytes());
        }
        if ((0x4 & this.bitField0_) == 4) {
            size += CodedOutputStream.b(3, getImageAltTextBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final String getText() {
        Object value = this.text_;
        if ((value instanceof String)) {
            return (String) value;
        }
        ByteString bytes = (ByteString) value;
        String str = bytes.a();
        if (Internal.a(bytes)) {
            this.text_ = str;
        }
        return str;
    }

    @Override
    public final boolean hasImageAltText() {
        return (0x4 & this.bitField0_) == 4;
    }

    @Override
    public final boolean hasImageUrl() {
        return (0x2 & this.bitField0_) == 2;
    }

    @Override
    public final boolean hasText() {
        return (0x1 & this.bitField0_) == 1;
    }

    /**
     * No field is required, so this always yields true. The first call stores 1 in the byte cache
     * and later calls read it.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != -1) {
            return initialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Resultinfo$Copyright$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Resultinfo$Copyright$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Writes present fields in field-number order, 1 to 3. This matches the order
     * getSerializedSize counts them.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size before any field is written. The returned value is not used
        // here.
        getSerializedSize();
        if ((0x1 & this.bitField0_) == 1) {
            output.a(1, getTextBytes());
        }
        if ((0x2 & this.bitField0_) == 2) {
            output.a(2, getImageUrlBytes());
        }
        if ((0x4 & this.bitField0_) == 4) {
            output.a(3, getImageAltTextBytes());
        }
    }
}
