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

public final class Resultinfo$ResultInfo extends GeneratedMessageLite
        implements Resultinfo$ResultInfoOrBuilder {
    /**
     * Shared empty instance, built once in the static block with every presence bit clear.
     */
    private static final Resultinfo$ResultInfo defaultInstance;
    private static final long serialVersionUID = 0L;
    public static final int COPYRIGHT_FIELD_NUMBER = 1;
    public static final int COVERAGEDATA_FIELD_NUMBER = 5;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int REROUTE_FIELD_NUMBER = 4;
    public static final int STATUSCODE_FIELD_NUMBER = 2;
    Resultinfo$Copyright copyright_;
    Object coverageData_;
    /**
     * Repeated field. Its size is the only presence signal, since it has no bit in bitField0_.
     */
    LazyStringList message_;
    boolean reroute_;
    Resultinfo$ResultInfo$StatusCode statusCode_;
    int bitField0_;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance = new Resultinfo$ResultInfo(true);
        defaultInstance.initFields();
    }

    private Resultinfo$ResultInfo(Resultinfo$ResultInfo$Builder builder) {
        super(builder);
    }

    /**
     * Called only from the static block for the default instance. It leaves fields unset until
     * initFields runs.
     */
    private Resultinfo$ResultInfo(boolean noInit) {
    }

    /**
     * Converts a String coverageData_ to a ByteString once and stores it, so repeated sizing and
     * writing reuse the stored bytes.
     */
    private ByteString getCoverageDataBytes() {
        Object value = this.coverageData_;
        if ((value instanceof String)) {
            ByteString bytes = ByteString.a((String) value);
            this.coverageData_ = bytes;
            return bytes;
        }
        return (ByteString) value;
    }

    public static Resultinfo$ResultInfo getDefaultInstance() {
        return defaultInstance;
    }

    private void initFields() {
        this.copyright_ = Resultinfo$Copyright.getDefaultInstance();
        this.statusCode_ = Resultinfo$ResultInfo$StatusCode.SUCCESS;
        this.message_ = LazyStringArrayList.a;
        this.reroute_ = false;
        this.coverageData_ = "";
    }

    public static Resultinfo$ResultInfo$Builder newBuilder() {
        return Resultinfo$ResultInfo$Builder.create();
    }

    public static Resultinfo$ResultInfo$Builder newBuilder(Resultinfo$ResultInfo info) {
        return newBuilder().mergeFrom(info);
    }

    /**
     * Returns null instead of a message when mergeDelimitedFrom reports false. Otherwise the
     * merged builder is finished with buildParsed.
     */
    public static Resultinfo$ResultInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        Resultinfo$ResultInfo$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static Resultinfo$ResultInfo parseDelimitedFrom(InputStream input,
                                                           ExtensionRegistryLite registry)
            throws IOException {
        Resultinfo$ResultInfo$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(input, registry)) {
            return builder.buildParsed();
        }
        return null;
    }

    /**
     * Every parseFrom overload merges its input into a new builder and then calls buildParsed.
     */
    public static Resultinfo$ResultInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(ByteString data,
                                                  ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(data, registry))
                .buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(CodedInputStream input,
                                                  ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(input, registry)
                .buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(InputStream input,
                                                  ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(input, registry))
                .buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(data)).buildParsed();
    }

    public static Resultinfo$ResultInfo parseFrom(byte[] data,
                                                  ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        return ((Resultinfo$ResultInfo$Builder) newBuilder().mergeFrom(data, registry))
                .buildParsed();
    }

    @Override
    public final Resultinfo$Copyright getCopyright() {
        return this.copyright_;
    }

    /**
     * Returns the String form. A stored ByteString is written back as a String only when
     * Internal.a accepts the bytes; otherwise it is converted again on each call.
     */
    @Override
    public final String getCoverageData() {
        Object value = this.coverageData_;
        if ((value instanceof String)) {
            return (String) value;
        }
        ByteString bytes = (ByteString) value;
        String str = bytes.a();
        if (Internal.a(bytes))
            this.coverageData_ = str;
        return str;
    }

    @Override
    public final Resultinfo$ResultInfo getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Valid indexes run from 0 to getMessageCount() - 1.
     */
    @Override
    public final String getMessage(int index) {
        return this.message_.get(index);
    }

    @Override
    public final int getMessageCount() {
        return this.message_.size();
    }

    /**
     * Returns the stored list object itself, not a copy.
     */
    @Override
    public final List<String> getMessageList() {
        return this.message_;
    }

    @Override
    public final boolean getReroute() {
        return this.reroute_;
    }

    /**
     * Adds the present optional fields and every message entry, then caches the total. For
     * example, with messages "ab" and "c", the two per-entry sizes from CodedOutputStream.b are
     * added plus 2 tag bytes. A status of ROUTE_FAILURE is sized from its number 503, not from its
     * index 6.
     */
    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((0x1 & this.bitField0_) == 1) {
            size = 0 + CodedOutputStream.b(1, this.copyright_);
        }
        if ((0x2 & this.bitField0_) == 2) {
            size += CodedOutputStream.g(2, this.statusCode_.getNumber());
        }
        int messagesSize = 0;
        for (int k = 0; k < this.message_.size(); k++) {
            messagesSize += CodedOutputStream.b(this.message_.a(k));
        }
        // one tag byte per repeated message entry
        size = size + messagesSize + 1 * getMessageList().size();
        if ((0x4 & this.bitField0_) == 4) {
            size += CodedOutputStream.b(4, this.reroute_);
        }
        if ((0x8 & this.bitField0_) == 8) {
            size += CodedOutputStream.b(5, getCoverageDataBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Resultinfo$ResultInfo$StatusCode getStatusCode() {
        return this.statusCode_;
    }

    @Override
    public final boolean hasCopyright() {
        return (0x1 & this.bitField0_) == 1;
    }

    @Override
    public final boolean hasCoverageData() {
        return (0x8 & this.bitField0_) == 8;
    }

    @Override
    public final boolean hasReroute() {
        return (0x4 & this.bitField0_) == 4;
    }

    @Override
    public final boolean hasStatusCode() {
        return (0x2 & this.bitField0_) == 2;
    }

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
    public final Resultinfo$ResultInfo$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Resultinfo$ResultInfo$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Writes fields in numeric order, 1 to 5, the same order getSerializedSize counts them.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Computes and caches the size before any field is written. The returned value is not used
        // here.
        getSerializedSize();
        if ((0x1 & this.bitField0_) == 1) {
            output.a(1, this.copyright_);
        }
        if ((0x2 & this.bitField0_) == 2) {
            output.c(2, this.statusCode_.getNumber());
        }
        // Writes every list entry under field 3 in list order, with no presence check.
        for (int i = 0; i < this.message_.size(); i++) {
            output.a(3, this.message_.a(i));
        }
        if ((0x4 & this.bitField0_) == 4) {
            output.a(4, this.reroute_);
        }
        if ((0x8 & this.bitField0_) == 8) {
            output.a(5, getCoverageDataBytes());
        }
    }
}
