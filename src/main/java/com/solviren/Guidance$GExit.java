/*
 * Represents an exit record made of a type plus four text fields (exitNumber, stdExitNumber,
 * signText, stdSignText), read through Guidance$GExitOrBuilder and written by writeTo. One bit of
 * bitField0_ per field records whether that field is present: the has* methods read it, and
 * getSerializedSize and writeTo skip any field whose bit is clear. The public String getters and
 * the private byte getters convert a text field between String and ByteString and store the result
 * back in place. The static parseFrom and parseDelimitedFrom methods merge input into a new
 * builder and then call buildParsed.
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

public final class Guidance$GExit extends GeneratedMessageLite implements Guidance$GExitOrBuilder {
    /**
     * These are the field numbers writeTo puts with each value: type is 1, and the four text
     * fields are 2 to 5 in the order exitNumber, stdExitNumber, signText, stdSignText.
     */
    public static final int EXITNUMBER_FIELD_NUMBER = 2;
    public static final int SIGNTEXT_FIELD_NUMBER = 4;
    public static final int STDEXITNUMBER_FIELD_NUMBER = 3;
    public static final int STDSIGNTEXT_FIELD_NUMBER = 5;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Shared instance made with the builder-less constructor; its fields stay null until the
     * static block below runs initFields.
     */
    private static final Guidance$GExit defaultInstance = new Guidance$GExit(true);
    private static final long serialVersionUID = 0L;
    /**
     * Holds one presence bit per field: 1 type, 2 exitNumber, 4 stdExitNumber, 8 signText, 16
     * stdSignText. The bits do not match the field numbers, so bit 8 belongs to field 4.
     */
    int bitField0_;
    /**
     * Typed as Object because it holds either a String or a ByteString; both getter families check
     * which one it is before using it.
     */
    Object exitNumber_;
    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; getSerializedSize replaces it with the computed total and returns
     * that total on every later call.
     */
    private int memoizedSerializedSize = -1;
    Object signText_;
    Object stdExitNumber_;
    Object stdSignText_;
    Guidance$GExit$ExitType type_;

    static {
        defaultInstance.initFields();
    }

    /**
     * Hands the builder to the GeneratedMessageLite superclass constructor and sets no field here.
     */
    private Guidance$GExit(Guidance$GExit$Builder builder) {
        super(builder);
    }

    /**
     * Used only for defaultInstance; the boolean is ignored and no field is set.
     */
    private Guidance$GExit(boolean bl) {
    }

    public static Guidance$GExit getDefaultInstance() {
        return defaultInstance;
    }

    // String fields hold either a String or a ByteString; the encoded form is cached on first use.
    private ByteString getExitNumberBytes() {
        Object object = this.exitNumber_;
        if (object instanceof String) {
            ByteString byteString = ByteString.a((String) object);
            this.exitNumber_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * Same String-to-ByteString caching as getExitNumberBytes, applied to signText_.
     */
    private ByteString getSignTextBytes() {
        Object object = this.signText_;
        if (object instanceof String) {
            ByteString byteString = ByteString.a((String) object);
            this.signText_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    private ByteString getStdExitNumberBytes() {
        Object object = this.stdExitNumber_;
        if (object instanceof String) {
            ByteString byteString = ByteString.a((String) object);
            this.stdExitNumber_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    private ByteString getStdSignTextBytes() {
        Object object = this.stdSignText_;
        if (object instanceof String) {
            ByteString byteString = ByteString.a((String) object);
            this.stdSignText_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * Sets type to BRANCH and each of the four text fields to empty text. No presence bit is
     * touched, so every has* method still returns false on the default instance.
     */
    private void initFields() {
        this.type_ = Guidance$GExit$ExitType.BRANCH;
        this.exitNumber_ = "";
        this.stdExitNumber_ = "";
        this.signText_ = "";
        this.stdSignText_ = "";
    }

    public static Guidance$GExit$Builder newBuilder() {
        return Guidance$GExit$Builder.create();
    }

    public static Guidance$GExit$Builder newBuilder(Guidance$GExit gExit) {
        // Starts a fresh builder and copies the given message into it; toBuilder relies on this.
        return newBuilder().mergeFrom(gExit);
    }

    /**
     * Returns null, not an empty message, when mergeDelimitedFrom reports false, so callers must
     * check the result.
     */
    public static Guidance$GExit parseDelimitedFrom(InputStream inputStream) throws IOException {
        Guidance$GExit$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static Guidance$GExit parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        Guidance$GExit$Builder builder = newBuilder();
        if (builder.mergeDelimitedFrom(inputStream, extensionRegistryLite)) {
            return builder.buildParsed();
        }
        return null;
    }

    public static Guidance$GExit parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        // Merges the input into a new builder and finishes with buildParsed; the parseFrom
        // overloads differ only in the input type and in whether an extension registry is passed.
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(byteString)).buildParsed();
    }

    public static Guidance$GExit parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(byteString, extensionRegistryLite)).buildParsed();
    }

    public static Guidance$GExit parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(codedInputStream)).buildParsed();
    }

    public static Guidance$GExit parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(codedInputStream, extensionRegistryLite).buildParsed();
    }

    public static Guidance$GExit parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(inputStream)).buildParsed();
    }

    public static Guidance$GExit parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(inputStream, extensionRegistryLite)).buildParsed();
    }

    public static Guidance$GExit parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(bytes)).buildParsed();
    }

    public static Guidance$GExit parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return ((Guidance$GExit$Builder) newBuilder().mergeFrom(bytes, extensionRegistryLite)).buildParsed();
    }

    @Override
    public final Guidance$GExit getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final String getExitNumber() {
        Object object = this.exitNumber_;
        if (object instanceof String) {
            return (String) object;
        }
        // The field holds bytes, for instance after getSerializedSize or writeTo has run; they are
        // turned into a String with a().
        ByteString byteString = (ByteString) object;
        String string = byteString.a();
        // Only cache the decoded text when the bytes were valid UTF-8.
        if (Internal.a(byteString)) {
            this.exitNumber_ = string;
        }
        // The String is returned even when it was not cached, so such a field is converted again
        // on every call.
        return string;
    }

    @Override
    public final int getSerializedSize() {
        int n;
        // Returns the cached total if one exists; memoizedSerializedSize is written nowhere else
        // in this class, so the first computed total is kept.
        int n2 = this.memoizedSerializedSize;
        if (n2 != -1) {
            return n2;
        }
        n2 = 0;
        // Adds a term only for fields whose presence bit is set. For example, with bitField0_ = 9
        // (bits 1 and 8), the total is CodedOutputStream.g(1, type number) plus
        // CodedOutputStream.b(4, signText bytes), and the other three fields add nothing.
        if ((this.bitField0_ & 1) == 1) {
            n2 = 0 + CodedOutputStream.g(1, this.type_.getNumber());
        }
        n = n2;
        if ((this.bitField0_ & 2) == 2) {
            // Calling the private byte getter here also leaves exitNumber_ stored as a ByteString.
            n = n2 + CodedOutputStream.b(2, this.getExitNumberBytes());
        }
        n2 = n;
        if ((this.bitField0_ & 4) == 4) {
            n2 = n + CodedOutputStream.b(3, this.getStdExitNumberBytes());
        }
        n = n2;
        if ((this.bitField0_ & 8) == 8) {
            n = n2 + CodedOutputStream.b(4, this.getSignTextBytes());
        }
        n2 = n;
        if ((this.bitField0_ & 16) == 16) {
            n2 = n + CodedOutputStream.b(5, this.getStdSignTextBytes());
        }
        this.memoizedSerializedSize = n2;
        return n2;
    }

    /**
     * Uses the same lazy String caching as getExitNumber, applied to signText_; stdExitNumber_ and
     * stdSignText_ below follow the same steps.
     */
    @Override
    public final String getSignText() {
        Object object = this.signText_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.a();
        if (Internal.a(byteString)) {
            this.signText_ = string;
        }
        return string;
    }

    @Override
    public final String getStdExitNumber() {
        Object object = this.stdExitNumber_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.a();
        if (Internal.a(byteString)) {
            this.stdExitNumber_ = string;
        }
        return string;
    }

    @Override
    public final String getStdSignText() {
        Object object = this.stdSignText_;
        if (object instanceof String) {
            return (String) object;
        }
        ByteString byteString = (ByteString) object;
        String string = byteString.a();
        if (Internal.a(byteString)) {
            this.stdSignText_ = string;
        }
        return string;
    }

    /**
     * Returns type_ without checking bit 1; use hasType to tell a set value from a default one.
     */
    @Override
    public final Guidance$GExit$ExitType getType() {
        return this.type_;
    }

    /**
     * Each has* method tests one bit of bitField0_; here bit 2 marks exitNumber.
     */
    @Override
    public final boolean hasExitNumber() {
        if ((this.bitField0_ & 2) == 2) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasSignText() {
        if ((this.bitField0_ & 8) == 8) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasStdExitNumber() {
        if ((this.bitField0_ & 4) == 4) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasStdSignText() {
        if ((this.bitField0_ & 16) == 16) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasType() {
        if ((this.bitField0_ & 1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * No field is checked for presence, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte by = this.memoizedIsInitialized;
        if (by != -1) {
            if (by == 1) {
                return true;
            }
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Guidance$GExit$Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Guidance$GExit$Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Delegates to GeneratedMessageLite, so Java serialization uses the replacement object the
     * superclass provides.
     */
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Called for its side effects: it fills memoizedSerializedSize and, through the private
        // byte getters, leaves each set text field stored as a ByteString before the writes below.
        this.getSerializedSize();
        // Writes fields in order 1 to 5, each only when its presence bit is set; with bitField0_ =
        // 0, nothing is written.
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.c(1, this.type_.getNumber());
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.a(2, this.getExitNumberBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.a(3, this.getStdExitNumberBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            codedOutputStream.a(4, this.getSignTextBytes());
        }
        if ((this.bitField0_ & 16) == 16) {
            codedOutputStream.a(5, this.getStdSignTextBytes());
        }
    }

}
