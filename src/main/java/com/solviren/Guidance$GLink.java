/*
 * Protocol buffer lite message for a link: scalar fields, a driveability enum, a link-type enum, a
 * repeated list of exits and a packed repeated list of name indices. Every static parse method
 * creates a fresh builder, merges the input and finishes with buildParsed, and the getters read
 * the fields directly. Each singular field's presence is one bit in bitField0_. getSerializedSize
 * computes and caches the encoded length and also caches the packed nameIndex payload size.
 * writeTo relies on that cached payload size, so it calls getSerializedSize first.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class Guidance$GLink extends GeneratedMessageLite implements Guidance$GLinkOrBuilder {
    /**
     * Tag numbers of the fields; getSerializedSize and writeTo use the same numbers as literals,
     * so changing a constant here alone does not change the encoding.
     */
    public static final int ATTRIBUTES_FIELD_NUMBER = 10;
    public static final int BEGINNODE_FIELD_NUMBER = 8;
    public static final int BEGINTURNDIR_FIELD_NUMBER = 12;
    public static final int DRIVEABILITY_FIELD_NUMBER = 6;
    public static final int ENDNODE_FIELD_NUMBER = 9;
    public static final int ENDTURNDIR_FIELD_NUMBER = 13;
    public static final int EXIT_FIELD_NUMBER = 11;
    public static final int LENGTH_FIELD_NUMBER = 3;
    public static final int LINKID_FIELD_NUMBER = 1;
    public static final int NAMEINDEX_FIELD_NUMBER = 14;
    public static final int SHAPECOUNT_FIELD_NUMBER = 2;
    public static final int SHAPEINDEX_FIELD_NUMBER = 7;
    public static final int SPEEDLIMIT_FIELD_NUMBER = 5;
    public static final int SPEED_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 15;
    private static final long serialVersionUID = 0;
    /**
     * Shared instance holding only defaults; built in the static block and returned by
     * getDefaultInstance and getDefaultInstanceForType.
     */
    private static final Guidance$GLink defaultInstance;
    int attributes_;
    int beginNode_;
    int beginTurnDir_;
    /**
     * Presence bits for singular fields: 1 linkId, 2 shapeCount, 4 length, 8 speed, 16 speedLimit,
     * 32 driveability, 64 shapeIndex, 128 beginNode, 256 endNode, 512 attributes, 1024
     * beginTurnDir, 2048 endTurnDir, 4096 type; the repeated exit and nameIndex fields have no bit
     * and are emitted whenever non-empty.
     */
    int bitField0_;
    Guidance$GLink$AutoUse driveability_;
    int endNode_;
    int endTurnDir_;
    List<Guidance$GExit> exit_;
    float length_;
    int linkId_;
    List<Integer> nameIndex_;
    /**
     * Byte size of the packed nameIndex payload without its tag and length prefix; -1 until
     * getSerializedSize fills it, after which writeTo emits it as the length prefix.
     */
    private int nameIndexMemoizedSerializedSize;
    int shapeCount_;
    int shapeIndex_;
    int speedLimit_;
    float speed_;
    Guidance$GLink$LinkType type_;
    /**
     * -1 means not yet computed, 1 true, 0 false; see isInitialized.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 means not yet computed; nothing in this class resets it once set, so field values must
     * not change after the first size call.
     */
    private int memoizedSerializedSize;

    static {
        // The boolean constructor bypasses the builder, so initFields must run before the instance
        // is handed out; otherwise the enum and list fields would stay null.
        defaultInstance = new Guidance$GLink(true);
        defaultInstance.initFields();
    }

    private Guidance$GLink(Guidance$GLink$Builder builder) {
        super(builder);
        this.nameIndexMemoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for the default instance; the flag is not read.
     */
    private Guidance$GLink(boolean z) {
        this.nameIndexMemoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static Guidance$GLink getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Sets every field to its default; the lists must not be null because getSerializedSize and
     * writeTo call size() on them unconditionally.
     */
    private void initFields() {
        this.linkId_ = 0;
        this.shapeCount_ = 0;
        this.length_ = 0.0f;
        this.speed_ = 0.0f;
        this.speedLimit_ = 0;
        this.driveability_ = Guidance$GLink$AutoUse.NONE;
        this.shapeIndex_ = 0;
        this.beginNode_ = 0;
        this.endNode_ = 0;
        this.attributes_ = 0;
        this.exit_ = Collections.emptyList();
        this.beginTurnDir_ = 0;
        this.endTurnDir_ = 0;
        this.nameIndex_ = Collections.emptyList();
        this.type_ = Guidance$GLink$LinkType.STREET;
    }

    public static Guidance$GLink$Builder newBuilder() {
        return Guidance$GLink$Builder.create();
    }

    /**
     * Copies a message into a new builder by merging it, which is the path toBuilder takes.
     */
    public static Guidance$GLink$Builder newBuilder(Guidance$GLink guidance$GLink) {
        return newBuilder().mergeFrom(guidance$GLink);
    }

    /**
     * Reads one length-prefixed message and returns null instead of a message when
     * mergeDelimitedFrom reports false.
     */
    public static Guidance$GLink parseDelimitedFrom(InputStream inputStream) throws IOException {
        Guidance$GLink$Builder newBuilder = newBuilder();
        if (newBuilder.mergeDelimitedFrom(inputStream)) {
            return newBuilder.buildParsed();
        }
        return null;
    }

    public static Guidance$GLink parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Guidance$GLink$Builder newBuilder = newBuilder();
        if (newBuilder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
            return newBuilder.buildParsed();
        }
        return null;
    }

    /**
     * Every parseFrom overload builds a fresh builder, merges the input and finishes with
     * buildParsed; the casts only narrow the merge result back to this builder type.
     */
    public static Guidance$GLink parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(byteString)).buildParsed();
    }

    public static Guidance$GLink parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
    }

    public static Guidance$GLink parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
    }

    public static Guidance$GLink parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
    }

    public static Guidance$GLink parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static Guidance$GLink parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
    }

    public static Guidance$GLink parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static Guidance$GLink parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GLink$Builder) newBuilder().mergeFrom(bytes, extensionRegistryLite)).buildParsed();
    }

    public final int getAttributes() {
        return this.attributes_;
    }

    public final int getBeginNode() {
        return this.beginNode_;
    }

    public final int getBeginTurnDir() {
        return this.beginTurnDir_;
    }

    public final Guidance$GLink getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final Guidance$GLink$AutoUse getDriveability() {
        return this.driveability_;
    }

    public final int getEndNode() {
        return this.endNode_;
    }

    public final int getEndTurnDir() {
        return this.endTurnDir_;
    }

    /**
     * Throws IndexOutOfBoundsException for i outside 0..getExitCount()-1, as List.get does.
     */
    public final Guidance$GExit getExit(int i) {
        return this.exit_.get(i);
    }

    public final int getExitCount() {
        return this.exit_.size();
    }

    public final List<Guidance$GExit> getExitList() {
        return this.exit_;
    }

    /**
     * Returns the same element as getExit, typed as the read interface.
     */
    public final Guidance$GExitOrBuilder getExitOrBuilder(int i) {
        return this.exit_.get(i);
    }

    public final List<? extends Guidance$GExitOrBuilder> getExitOrBuilderList() {
        return this.exit_;
    }

    public final float getLength() {
        return this.length_;
    }

    public final int getLinkId() {
        return this.linkId_;
    }

    /**
     * Unboxes the stored Integer; i must lie in 0..getNameIndexCount()-1.
     */
    public final int getNameIndex(int i) {
        return this.nameIndex_.get(i).intValue();
    }

    public final int getNameIndexCount() {
        return this.nameIndex_.size();
    }

    public final List<Integer> getNameIndexList() {
        return this.nameIndex_;
    }

    /**
     * Adds one size term per present singular field and one per exit, then the packed nameIndex
     * block, then type, and caches the total in memoizedSerializedSize.
     */
    public final int getSerializedSize() {
        // A value other than -1 is a cached result and is returned without recomputing.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2;
        // i collects only the packed nameIndex payload, while i2 collects everything else.
        i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i2 = 0 + CodedOutputStream.f(1, this.linkId_);
        } else {
            i2 = 0;
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += CodedOutputStream.f(2, this.shapeCount_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i2 += CodedOutputStream.b(3, this.length_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i2 += CodedOutputStream.b(4, this.speed_);
        }
        if ((this.bitField0_ & 16) == 16) {
            i2 += CodedOutputStream.f(5, this.speedLimit_);
        }
        if ((this.bitField0_ & 32) == 32) {
            i2 += CodedOutputStream.g(6, this.driveability_.getNumber());
        }
        if ((this.bitField0_ & 64) == 64) {
            i2 += CodedOutputStream.f(7, this.shapeIndex_);
        }
        if ((this.bitField0_ & 128) == 128) {
            i2 += CodedOutputStream.f(8, this.beginNode_);
        }
        if ((this.bitField0_ & 256) == 256) {
            i2 += CodedOutputStream.f(9, this.endNode_);
        }
        if ((this.bitField0_ & 512) == 512) {
            i2 += CodedOutputStream.f(10, this.attributes_);
        }
        // Each exit adds its own term under tag 11, with no presence bit involved.
        for (int i3 = 0; i3 < this.exit_.size(); i3++) {
            i2 += CodedOutputStream.b(11, this.exit_.get(i3));
        }
        if ((this.bitField0_ & 1024) == 1024) {
            i2 += CodedOutputStream.f(12, this.beginTurnDir_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            i2 += CodedOutputStream.f(13, this.endTurnDir_);
        }
        // Element sizes are summed without per-element tags because the list is packed.
        for (int i3 = 0; i3 < this.nameIndex_.size(); i3++) {
            i += CodedOutputStream.e(this.nameIndex_.get(i3).intValue());
        }
        int i4 = i2 + i;
        // An empty list adds nothing, not even a header. If the element sizes sum to 6, the total
        // grows by 6 plus 1 tag byte plus the size of the prefix that encodes 6.
        if (!getNameIndexList().isEmpty()) {
            // one byte for the packed field tag plus the length prefix
            i4 = (i4 + 1) + CodedOutputStream.d(i);
        }
        // Stored even when 0 because writeTo emits it as the length prefix.
        this.nameIndexMemoizedSerializedSize = i;
        // Field 15 is the last term, so the total now covers every field writeTo emits.
        if ((this.bitField0_ & 4096) == 4096) {
            i4 += CodedOutputStream.g(15, this.type_.getNumber());
        }
        this.memoizedSerializedSize = i4;
        return i4;
    }

    public final int getShapeCount() {
        return this.shapeCount_;
    }

    public final int getShapeIndex() {
        return this.shapeIndex_;
    }

    public final float getSpeed() {
        return this.speed_;
    }

    public final int getSpeedLimit() {
        return this.speedLimit_;
    }

    public final Guidance$GLink$LinkType getType() {
        return this.type_;
    }

    public final boolean hasAttributes() {
        return (this.bitField0_ & 512) == 512;
    }

    public final boolean hasBeginNode() {
        return (this.bitField0_ & 128) == 128;
    }

    public final boolean hasBeginTurnDir() {
        return (this.bitField0_ & 1024) == 1024;
    }

    public final boolean hasDriveability() {
        return (this.bitField0_ & 32) == 32;
    }

    public final boolean hasEndNode() {
        return (this.bitField0_ & 256) == 256;
    }

    public final boolean hasEndTurnDir() {
        return (this.bitField0_ & 2048) == 2048;
    }

    public final boolean hasLength() {
        return (this.bitField0_ & 4) == 4;
    }

    public final boolean hasLinkId() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean hasShapeCount() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean hasShapeIndex() {
        return (this.bitField0_ & 64) == 64;
    }

    public final boolean hasSpeed() {
        return (this.bitField0_ & 8) == 8;
    }

    public final boolean hasSpeedLimit() {
        return (this.bitField0_ & 16) == 16;
    }

    public final boolean hasType() {
        return (this.bitField0_ & 4096) == 4096;
    }

    /**
     * No fields are checked, so the first call records 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized != (byte) -1) {
            return initialized == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    public final Guidance$GLink$Builder newBuilderForType() {
        return newBuilder();
    }

    public final Guidance$GLink$Builder toBuilder() {
        return newBuilder(this);
    }

    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Emits the fields in the same order and under the same presence conditions that
     * getSerializedSize uses to count them.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effect of filling nameIndexMemoizedSerializedSize, which the packed
        // header below uses as its length; without this call that length could still be -1.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.b(1, this.linkId_);
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.b(2, this.shapeCount_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.a(3, this.length_);
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.a(4, this.speed_);
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.b(5, this.speedLimit_);
        }
        if ((this.bitField0_ & 32) == 32) {
            codedOutputStream.c(6, this.driveability_.getNumber());
        }
        if ((this.bitField0_ & 64) == 64) {
            codedOutputStream.b(7, this.shapeIndex_);
        }
        if ((this.bitField0_ & 128) == 128) {
            codedOutputStream.b(8, this.beginNode_);
        }
        if ((this.bitField0_ & 256) == 256) {
            codedOutputStream.b(9, this.endNode_);
        }
        if ((this.bitField0_ & 512) == 512) {
            codedOutputStream.b(10, this.attributes_);
        }
        // Exits are written one by one under tag 11, and none are written when the list is empty.
        for (int i = 0; i < this.exit_.size(); i++) {
            codedOutputStream.a(11, this.exit_.get(i));
        }
        if ((this.bitField0_ & 1024) == 1024) {
            codedOutputStream.b(12, this.beginTurnDir_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            codedOutputStream.b(13, this.endTurnDir_);
        }
        // The header tag is 114 = 14 << 3 | 2 (field 14, length-delimited). It is written only for
        // a non-empty list, matching the size count, and the untagged elements follow it.
        if (getNameIndexList().size() > 0) {
            // packed tag of field 14, then the payload length
            codedOutputStream.i(114);
            codedOutputStream.i(this.nameIndexMemoizedSerializedSize);
        }
        for (int i2 = 0; i2 < this.nameIndex_.size(); i2++) {
            codedOutputStream.i(this.nameIndex_.get(i2).intValue());
        }
        // Type goes last, after the packed block.
        if ((this.bitField0_ & 4096) == 4096) {
            codedOutputStream.c(15, this.type_.getNumber());
        }
    }
}
