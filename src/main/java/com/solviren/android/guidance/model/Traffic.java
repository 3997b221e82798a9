/*
 * Holds protobuf-lite message classes for traffic data: camera lists, incident lists, path-link
 * incident indexes and flow segments, plus response wrappers that pair them with a ResultInfo and,
 * in two of them, a url string. Each message keeps its optional fields behind a bitField0_
 * presence mask, returns a default instance in place of an unset sub-message, and is changed only
 * through a Builder that calls copyOnWrite before each private mutator. Bytes come in through the
 * static parseFrom overloads, which route through GeneratedMessageLite into the MERGE_FROM_STREAM
 * case of each dynamicMethod. Bytes go out through writeTo, whose field order and length prefixes
 * getSerializedSize mirrors and caches. Wrappers nest the lists and the lists nest the leaf
 * messages, so parsing recurses through readMessage and passes the same extension registry down.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder with no state of its own. Its behaviour lives in the nested message, builder and
 * OrBuilder types, which refer to each other by simple name: CameraResponse and TrafficData hold
 * CameraList, both response types and TrafficData hold IncidentList, TrafficData holds XDFlowList,
 * and the lists hold Camera, Incident and XDFlow.
 */
public final class Traffic {

    /**
     * Private and empty, so the holder is never instantiated and serves only as a namespace for
     * the nested types.
     */
    private Traffic() {
    }

    /**
     * The body is empty, so the registry passed in is left unchanged. The parse paths still accept
     * a registry and hand it down through readMessage to nested messages, but no message in this
     * file looks anything up in it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * Response holding an optional CameraList as field 1 and an optional ResultInfo as field 2,
     * each tracked by one bit of bitField0_. All mutators are private and are reached only through
     * Builder, which calls copyOnWrite first, so a message already returned by build() does not
     * change. Parsing enters through the static parseFrom overloads, which pass DEFAULT_INSTANCE
     * to GeneratedMessageLite, and ends in the MERGE_FROM_STREAM case of dynamicMethod.
     */
    public static final class CameraResponse extends GeneratedMessageLite<CameraResponse, CameraResponse.Builder> implements CameraResponseOrBuilder {
        /**
         * Single shared empty message, created by this field initializer when the class loads and
         * frozen by makeImmutable in the static block further down. Every parseFrom, newBuilder
         * and the lazy parser use it as their template, so it has to exist before any of them
         * runs, and the initializer guarantees that.
         */
        private static final CameraResponse DEFAULT_INSTANCE = new CameraResponse();
        /**
         * Wire field numbers. writeTo and getSerializedSize use 1 and 2 literally, and the parser
         * matches tags 10 and 18, which are these numbers shifted left by three with wire type 2
         * (length-delimited) ORed in: 1 << 3 | 2 = 10 and 2 << 3 | 2 = 18.
         */
        public static final int CAMERALIST_FIELD_NUMBER = 1;
        public static final int RESULTINFO_FIELD_NUMBER = 2;
        /**
         * Created lazily by the GET_PARSER case under double-checked locking. The volatile
         * modifier makes the fully built parser visible to threads that read the field without
         * entering the synchronized block.
         */
        private static volatile Parser<CameraResponse> PARSER;
        /**
         * Presence mask: value 1 means cameraList_ was set and value 2 means resultInfo_ was set.
         * Setters, mergers and the parser OR a bit in, clear methods AND it out with its
         * complement, and writeTo and getSerializedSize emit only fields whose bit is on.
         */
        private int bitField0_;
        /**
         * Null until a setter, merger or the parser stores a list. getCameraList substitutes the
         * default instance, so readers never see null but must call hasCameraList to tell an
         * explicitly set empty list from an absent one.
         */
        private CameraList cameraList_;
        private Resultinfo.ResultInfo resultInfo_;

        private CameraResponse() {
        }

        /**
         * Reads bit 1 of bitField0_ rather than testing cameraList_, so a field set to an empty
         * CameraList still reports true and a cleared one reports false.
         */
        public boolean hasCameraList() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Falls back to CameraList.getDefaultInstance() when nothing is stored, keeping the result
         * non-null for fresh, cleared and default messages alike.
         */
        public CameraList getCameraList() {
            return this.cameraList_ == null ? CameraList.getDefaultInstance() : this.cameraList_;
        }

        /**
         * Rejects null with NullPointerException before touching any state, so a failed call
         * leaves both cameraList_ and bit 1 exactly as they were.
         */
        private void setCameraList(CameraList value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.cameraList_ = value;
                this.bitField0_ |= 1;
            }
        }

        /**
         * Stores the message that builderForValue.build() returns and turns on bit 1, replacing
         * any earlier list outright instead of merging into it.
         */
        private void setCameraList(CameraList.Builder builderForValue) {
            this.cameraList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * Combines value with what is stored. When nothing is stored, or the stored object is the
         * shared default instance, value is taken as is; otherwise a builder seeded with the
         * current list merges value in and buildPartial produces the result, so camera entries
         * from both lists are kept, the stored ones first. Bit 1 is set in either case.
         */
        private void mergeCameraList(CameraList value) {
            if (this.cameraList_ != null && this.cameraList_ != CameraList.getDefaultInstance()) {
                this.cameraList_ = CameraList.newBuilder(this.cameraList_).mergeFrom(value).buildPartial();
            } else {
                this.cameraList_ = value;
            }

            this.bitField0_ |= 1;
        }

        /**
         * Drops the stored list and clears bit 1. -2 is the two's-complement form of ~1, so the
         * AND removes only that bit: a bitField0_ of 3 (both fields present) becomes 2 and
         * resultInfo_ stays marked present.
         */
        private void clearCameraList() {
            this.cameraList_ = null;
            this.bitField0_ &= -2;
        }

        /**
         * True only while bit 2 is on; getResultInfo still returns a usable default instance when
         * this is false.
         */
        public boolean hasResultInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Returns Resultinfo.ResultInfo.getDefaultInstance() in place of null, mirroring
         * getCameraList.
         */
        public Resultinfo.ResultInfo getResultInfo() {
            return this.resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : this.resultInfo_;
        }

        /**
         * Null is refused with NullPointerException; otherwise value replaces any stored
         * ResultInfo and bit 2 is set.
         */
        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.resultInfo_ = value;
                this.bitField0_ |= 2;
            }
        }

        /**
         * Builds builderForValue and stores the result under bit 2, discarding whatever ResultInfo
         * was held before.
         */
        private void setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
            this.resultInfo_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        /**
         * Same rule as mergeCameraList: adopt value when the slot is null or holds the shared
         * default instance, otherwise merge value's set fields over the stored ones through a
         * builder and buildPartial, then set bit 2.
         */
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            if (this.resultInfo_ != null && this.resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
                this.resultInfo_ = Resultinfo.ResultInfo.newBuilder(this.resultInfo_).mergeFrom(value).buildPartial();
            } else {
                this.resultInfo_ = value;
            }

            this.bitField0_ |= 2;
        }

        /**
         * Nulls the field and masks with -3, which is ~2, so bit 2 goes and bit 1 stays; a
         * bitField0_ of 3 becomes 1.
         */
        private void clearResultInfo() {
            this.resultInfo_ = null;
            this.bitField0_ &= -3;
        }

        /**
         * Emits field 1 and then field 2, each only when its presence bit is on, and finally the
         * unknown fields kept from parsing, so tags this class does not recognise survive a
         * parse-and-write round trip. toByteArray sizes its buffer from getSerializedSize, so both
         * methods have to account for the same fields in the same way.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, this.getCameraList());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, this.getResultInfo());
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cached size when memoizedSerializedSize is not -1. Otherwise it sums the
         * sizes of exactly the fields writeTo would emit, adds the unknown fields and caches the
         * total; nothing in this class resets the cache, so it reflects the field values at the
         * first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    // computeMessageSize counts the one-byte tag, the varint length and the nested
                    // message's own size: a CameraList that serializes to 20 bytes contributes 1 +
                    // 1 + 20 = 22.
                    size += CodedOutputStream.computeMessageSize(1, this.getCameraList());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeMessageSize(2, this.getResultInfo());
                }

                // Unknown fields are counted last, matching where writeTo writes them.
                size += this.unknownFields.getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Every parseFrom overload hands DEFAULT_INSTANCE and the input to GeneratedMessageLite,
         * which creates a new mutable instance, runs it through MERGE_FROM_STREAM and returns it.
         * The ExtensionRegistryLite variants differ only in the registry forwarded to nested
         * readMessage calls.
         */
        public static CameraResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CameraResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CameraResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * The InputStream variants declare IOException rather than only
         * InvalidProtocolBufferException because reading the stream itself can fail.
         */
        public static CameraResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then parses exactly that many bytes, so several
         * CameraResponse messages can be read one after another from the same stream.
         */
        public static CameraResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from a caller-supplied CodedInputStream until it reports end of input or an
         * end-group tag, the two conditions on which MERGE_FROM_STREAM stops.
         */
        public static CameraResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Returns an empty builder: toBuilder on DEFAULT_INSTANCE obtains a Builder through the
         * NEW_BUILDER case of dynamicMethod and merges the empty default into it.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's present fields into a fresh builder; mergeFrom runs the VISIT case
         * with the merge visitor, which takes each of prototype's set sub-messages and ORs its
         * presence bits in.
         */
        public static Builder newBuilder(CameraResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single dispatch point that GeneratedMessageLite uses to create instances, check
         * initialization, freeze, merge, parse a stream and obtain the parser. Each MethodToInvoke
         * constant maps to one case here, and any other value throws
         * UnsupportedOperationException.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CameraResponse();
            case GET_MEMOIZED_IS_INITIALIZED:
                // Derives the cached answer from the IS_INITIALIZED case, which returns the
                // non-null DEFAULT_INSTANCE, so the byte returned is 1; the class checks no
                // required fields.
                return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Returns null and stores nothing, because the answer above is recomputed on every
                // request and depends only on DEFAULT_INSTANCE.
                return null;
            case IS_INITIALIZED:
                // A non-null result means initialized, so returning DEFAULT_INSTANCE reports every
                // CameraResponse as initialized regardless of which fields are set.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Nothing to freeze: the message has no repeated fields whose lists would need
                // makeImmutable.
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                // arg0 is the visitor and arg1 the message being visited against. With the merge
                // visitor, visitMessage merges other's sub-message into this one when both exist
                // and otherwise keeps whichever side is non-null.
                Visitor visitor = (Visitor) arg0;
                CameraResponse other = (CameraResponse) arg1;
                this.cameraList_ = visitor.visitMessage(this.cameraList_, other.cameraList_);
                this.resultInfo_ = visitor.visitMessage(this.resultInfo_, other.resultInfo_);
                // Presence bits are unioned only for the merge visitor, so after a merge a field
                // counts as present if either side had it; any other visitor leaves bitField0_
                // untouched.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }

                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream and arg1 the registry forwarded to nested readMessage
                // calls. Tags are read until readTag returns 0 at end of input or
                // parseUnknownField reports an end-group tag.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                // The outer while(true) runs the inner loop once. When the inner loop finishes,
                // the break below leaves the outer loop, and because this case has no return,
                // control falls into GET_DEFAULT_INSTANCE and DEFAULT_INSTANCE is returned.
                while (true) {
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited. If cameraList_ is already
                            // present, a second occurrence is merged into the first instead of
                            // replacing it: the old value's builder absorbs the newly read list,
                            // so camera entries from both occurrences are kept.
                            case 10:
                                CameraList.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.cameraList_.toBuilder();
                                }

                                // readMessage reads the length prefix, limits the stream to that
                                // many bytes and parses a nested CameraList with its own parser,
                                // recursing into CameraList's MERGE_FROM_STREAM.
                                this.cameraList_ = input.readMessage(CameraList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.cameraList_);
                                    this.cameraList_ = subBuilder.buildPartial();
                                }

                                this.bitField0_ |= 1;
                                break;
                            // Tag 18 is field 2, length-delimited; repeated occurrences merge
                            // under bit 2 exactly as for field 1.
                            case 18:
                                Resultinfo.ResultInfo.Builder subBuilder1 = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder1 = this.resultInfo_.toBuilder();
                                }

                                this.resultInfo_ = input.readMessage(Resultinfo.ResultInfo.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.resultInfo_);
                                    this.resultInfo_ = subBuilder1.buildPartial();
                                }

                                this.bitField0_ |= 2;
                                break;
                            // Unrecognised tags are stored as unknown fields so writeTo can
                            // re-emit them. parseUnknownField returns false on an end-group tag,
                            // which ends this message's loop.
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // tagged with the partially filled message and carried out inside a
                            // RuntimeException.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // A plain IOException is first turned into an
                            // InvalidProtocolBufferException carrying only its message text, so
                            // callers see one exception type; the partial message is attached in
                            // the same way.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    break;
                }
            // Reached both directly and by fall-through from MERGE_FROM_STREAM once a parse
            // completes.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists, and the second read inside the lock stops two threads that both saw null
                // from each creating a parser.
                if (PARSER == null) {
                    synchronized (CameraResponse.class) {
                        if (PARSER == null) {
                            // The parser creates its messages from DEFAULT_INSTANCE, the same
                            // template the static parseFrom overloads use.
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                throw new UnsupportedOperationException();
            }
        }

        static {
            // Freezes the shared default once, during class initialization, so the template handed
            // to every parser and builder cannot be altered afterwards.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object on every call, so comparing by reference against it is
         * meaningful, as the merge methods in this file do for their own sub-message types.
         */
        public static CameraResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * getParserForType is resolved by the library through the GET_PARSER case, so this returns
         * the lazily built PARSER.
         */
        public static Parser<CameraResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Mutable front end for CameraResponse. Every mutator calls copyOnWrite before invoking
         * the message's private method of the same name, so a message already returned by build()
         * is not changed by later builder calls; getters read straight from the instance under
         * construction.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<CameraResponse, Builder> implements CameraResponseOrBuilder {
            private Builder() {
                super(CameraResponse.DEFAULT_INSTANCE);
            }

            /**
             * Reads through to the instance under construction; reads make no copy.
             */
            public boolean hasCameraList() {
                return this.instance.hasCameraList();
            }

            public CameraList getCameraList() {
                return this.instance.getCameraList();
            }

            /**
             * copyOnWrite runs before the private setter so the change lands on an instance this
             * builder owns; a null value still throws from the message-side check.
             */
            public Builder setCameraList(CameraList value) {
                this.copyOnWrite();
                this.instance.setCameraList(value);
                return this;
            }

            /**
             * Builds builderForValue at once, so later changes to that builder are not reflected
             * here.
             */
            public Builder setCameraList(CameraList.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setCameraList(builderForValue);
                return this;
            }

            /**
             * The merge rule comes from the message's mergeCameraList: adopt when empty or
             * default, otherwise combine the camera entries.
             */
            public Builder mergeCameraList(CameraList value) {
                this.copyOnWrite();
                this.instance.mergeCameraList(value);
                return this;
            }

            /**
             * Returns the field to the unset state; getCameraList on this builder then yields the
             * default instance.
             */
            public Builder clearCameraList() {
                this.copyOnWrite();
                this.instance.clearCameraList();
                return this;
            }

            public boolean hasResultInfo() {
                return this.instance.hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return this.instance.getResultInfo();
            }

            /**
             * Null throws NullPointerException from the message's setter after copyOnWrite has
             * run.
             */
            public Builder setResultInfo(Resultinfo.ResultInfo value) {
                this.copyOnWrite();
                this.instance.setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
                this.copyOnWrite();
                this.instance.setResultInfo(builderForValue);
                return this;
            }

            /**
             * Merges into any existing ResultInfo through the message's mergeResultInfo rule
             * instead of replacing it.
             */
            public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
                this.copyOnWrite();
                this.instance.mergeResultInfo(value);
                return this;
            }

            /**
             * Nulls the ResultInfo and drops bit 2 on the builder's instance.
             */
            public Builder clearResultInfo() {
                this.copyOnWrite();
                this.instance.clearResultInfo();
                return this;
            }

        }
    }

    /**
     * Read-only accessor contract shared by CameraResponse and its Builder, so code that only
     * reads can accept either.
     */
    public interface CameraResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasCameraList();

        CameraList getCameraList();

        boolean hasResultInfo();

        Resultinfo.ResultInfo getResultInfo();
    }
    /**
     * Read contract shared by IncidentsOnPathResponse and its Builder: an optional incident list,
     * repeated path links, an optional url and an optional result info.
     */
    public interface IncidentsOnPathResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        boolean hasIncidentList();
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        Traffic.IncidentList getIncidentList();

        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        java.util.List<Traffic.PathLink> 
            getPathLinkList();
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        Traffic.PathLink getPathLink(int index);
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        int getPathLinkCount();

        /**
         * <code>optional string url = 3;</code>
         */
        boolean hasUrl();
        /**
         * <code>optional string url = 3;</code>
         */
        String getUrl();
        /**
         * <code>optional string url = 3;</code>
         */
        com.google.protobuf.ByteString
            getUrlBytes();

        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        boolean hasResultInfo();
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        Resultinfo.ResultInfo getResultInfo();
    }

    /**
     * Accessor contract for PathLink and its Builder: an optional int link id and a repeated list
     * of int indexes with list, count and positional access.
     */
    public interface PathLinkOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasLinkId();

        int getLinkId();

        java.util.List<Integer> getIncidentIndexList();

        int getIncidentIndexCount();

        int getIncidentIndex(int index);
    }

    /**
     * One link of a path and the indexes of the incidents on it. linkId has presence bit 1;
     * incidentIndex is repeated and accepts both packed and unpacked encodings.
     */
    public static final class PathLink extends GeneratedMessageLite<PathLink, PathLink.Builder> implements PathLinkOrBuilder {
        /**
         * Shared empty PathLink, frozen by the static block that follows. Static initializers run
         * in textual order, so it exists before makeImmutable is called and before any parser is
         * requested.
         */
        private static final PathLink DEFAULT_INSTANCE = new PathLink();
        /**
         * Field numbers as declared; the parser matches tag 8 for field 1 and tags 16 and 18 for
         * field 2 in its unpacked and packed forms.
         */
        public static final int INCIDENTINDEX_FIELD_NUMBER = 2;
        public static final int LINKID_FIELD_NUMBER = 1;
        /**
         * Explicit null initializer; it runs during class initialization, before any GET_PARSER
         * request can create the parser.
         */
        private static volatile Parser<PathLink> PARSER = null;
        /**
         * Only bit 1 is used, for linkId_; the repeated incidentIndex_ has no presence bit and is
         * written whenever it is non-empty.
         */
        private int bitField0_;
        /**
         * Starts as the library's shared empty IntList. ensureIncidentIndexIsMutable swaps in a
         * private copy before the first change, and MAKE_IMMUTABLE freezes it again.
         */
        private Internal.IntList incidentIndex_ = emptyIntList();
        private int linkId_;

        static {
            // Freezes the shared default during class initialization, after DEFAULT_INSTANCE has
            // been assigned above.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder for PathLink. Mutators call copyOnWrite and delegate to the message's private
         * methods, and getIncidentIndexList wraps the list in an unmodifiable view, so index
         * values change only through addIncidentIndex and clearIncidentIndex.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PathLink, Builder> implements PathLinkOrBuilder {
            private Builder() {
                super(PathLink.DEFAULT_INSTANCE);
            }

            public boolean hasLinkId() {
                return this.instance.hasLinkId();
            }

            public int getLinkId() {
                return this.instance.getLinkId();
            }

            /**
             * Copies on write, then stores the id and sets bit 1 on the builder's instance.
             */
            public Builder setLinkId(int value) {
                copyOnWrite();
                this.instance.setLinkId(value);
                return this;
            }

            public Builder clearLinkId() {
                copyOnWrite();
                this.instance.clearLinkId();
                return this;
            }

            /**
             * Wraps the instance's list so callers cannot add or remove through it; changes go
             * through the builder methods.
             */
            public java.util.List<Integer> getIncidentIndexList() {
                return Collections.unmodifiableList(this.instance.getIncidentIndexList());
            }

            public int getIncidentIndexCount() {
                return this.instance.getIncidentIndexCount();
            }

            public int getIncidentIndex(int index) {
                return this.instance.getIncidentIndex(index);
            }

            /**
             * Appends one index after copyOnWrite; duplicates and negative values are stored as
             * given, with no range check.
             */
            public Builder addIncidentIndex(int value) {
                copyOnWrite();
                this.instance.addIncidentIndex(value);
                return this;
            }

            /**
             * Replaces the list with the shared empty IntList; a later add makes a new mutable
             * copy.
             */
            public Builder clearIncidentIndex() {
                copyOnWrite();
                this.instance.clearIncidentIndex();
                return this;
            }
        }

        private PathLink() {
        }

        /**
         * Tests bit 1, so a link id explicitly set to 0 reads as present even though getLinkId
         * returns 0 in both cases.
         */
        public boolean hasLinkId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when unset, since the field default and clearLinkId both leave 0.
         */
        public int getLinkId() {
            return this.linkId_;
        }

        /**
         * Any int is accepted, including negatives, which writeInt32 later encodes as ten-byte
         * varints.
         */
        private void setLinkId(int value) {
            this.bitField0_ |= 1;
            this.linkId_ = value;
        }

        /**
         * Masks with -2, which is ~1, and resets the value to 0, restoring the unset state
         * exactly.
         */
        private void clearLinkId() {
            this.bitField0_ &= -2;
            this.linkId_ = 0;
        }

        /**
         * Hands out the stored list itself. Once the message is frozen by MAKE_IMMUTABLE the list
         * rejects modification, so callers cannot change the message through it.
         */
        public java.util.List<Integer> getIncidentIndexList() {
            return this.incidentIndex_;
        }

        /**
         * Counts entries, duplicates included; 0 for an empty list.
         */
        public int getIncidentIndexCount() {
            return this.incidentIndex_.size();
        }

        public int getIncidentIndex(int index) {
            // Reads by position without boxing; an index outside 0 to count minus one is rejected
            // by the list.
            return this.incidentIndex_.getInt(index);
        }

        /**
         * Copies only when the list is not modifiable, which is the case after construction, after
         * clearIncidentIndex and after freezing; later adds reuse the copy.
         */
        private void ensureIncidentIndexIsMutable() {
            if (!this.incidentIndex_.isModifiable()) {
                this.incidentIndex_ = GeneratedMessageLite.mutableCopy(this.incidentIndex_);
            }
        }

        /**
         * ensureIncidentIndexIsMutable has to run first, because the initial list is the shared
         * immutable empty list and adding to it would be refused.
         */
        private void addIncidentIndex(int value) {
            ensureIncidentIndexIsMutable();
            this.incidentIndex_.addInt(value);
        }

        /**
         * Drops all indexes by swapping in the shared empty list instead of clearing the old list
         * in place.
         */
        private void clearIncidentIndex() {
            this.incidentIndex_ = emptyIntList();
        }

        /**
         * Writes linkId as field 1 when bit 1 is set, then each index as its own field-2 varint
         * record (the unpacked form), then unknown fields. The parser accepts this form as well as
         * the packed one, so either encoding reads back.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.linkId_);
            }
            // One tag per element, so an empty list writes nothing for field 2.
            for (int i = 0; i < this.incidentIndex_.size(); i++) {
                output.writeInt32(2, this.incidentIndex_.getInt(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Mirrors writeTo's unpacked encoding and caches the total in memoizedSerializedSize,
         * where -1 means not yet computed.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeInt32Size(1, this.linkId_);
            }
            // Sum of the varint lengths of all indexes, tags excluded.
            int dataSize = 0;
            for (int i = 0; i < this.incidentIndex_.size(); i++) {
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.incidentIndex_.getInt(i));
            }
            // Adds one byte per element for the field-2 tag, which fits in one byte because 16 is
            // below 128. Example: indexes [3, 200] give dataSize 1 + 2 = 3, plus 2 tag bytes, so
            // field 2 costs 5 bytes.
            size += dataSize + getIncidentIndexList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse entry points; each delegates to GeneratedMessageLite with DEFAULT_INSTANCE as the
         * template and ends in MERGE_FROM_STREAM.
         */
        public static PathLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PathLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PathLink parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Empty builder obtained through DEFAULT_INSTANCE.toBuilder().
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder pre-filled by merging prototype: its indexes are appended to the empty list and
         * its link id copied if set.
         */
        public static Builder newBuilder(PathLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Same dispatch contract as the other messages; the PathLink-specific parts are the list
         * freeze, the int visits and decoding both packed and unpacked forms of field 2.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PathLink();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // IS_INITIALIZED returns a non-null object, so the cached flag is 1.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes incidentIndex_ so the list handed out by getIncidentIndexList
                    // rejects changes from then on.
                    this.incidentIndex_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    PathLink other = (PathLink) arg1;
                    // visitInt receives both presence flags; the merge visitor keeps this value
                    // unless other has the field set, in which case other's value wins.
                    this.linkId_ = visitor.visitInt(hasLinkId(), this.linkId_, other.hasLinkId(), other.linkId_);
                    // The merge visitor appends other's indexes after this message's own.
                    this.incidentIndex_ = visitor.visitIntList(this.incidentIndex_, other.incidentIndex_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Unions presence bits, so the merged message reports linkId as set if
                        // either input had it.
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until end of input or an end-group tag. arg1, the registry, is not
                // read here because this message parses no nested messages.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tag 8 is field 1 with wire type 0 (varint). A later occurrence
                                // overwrites an earlier one, the usual last-wins rule for scalars.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.linkId_ = input.readInt32();
                                    break;
                                // Tag 16 is field 2 in unpacked form: one varint per tag, appended
                                // in stream order.
                                case 16:
                                    ensureIncidentIndexIsMutable();
                                    this.incidentIndex_.addInt(input.readInt32());
                                    break;
                                // Tag 18 is field 2 packed (wire type 2): a length prefix followed
                                // by back-to-back varints. Example: the bytes 12 03 03 C8 01, in
                                // hex, give a length of 3 and the values 3 and 200.
                                case 18: {
                                    // pushLimit makes the stream report end at the packed block's
                                    // last byte, so the loop below stops exactly at the block
                                    // boundary; the previous limit it returns is kept for
                                    // popLimit.
                                    int limit = input.pushLimit(input.readRawVarint32());
                                    ensureIncidentIndexIsMutable();
                                    while (input.getBytesUntilLimit() > 0) {
                                        this.incidentIndex_.addInt(input.readInt32());
                                    }
                                    // Restores the enclosing limit so parsing continues with the
                                    // next field of this message.
                                    input.popLimit(limit);
                                    break;
                                }
                                // Unknown tags are preserved; false from parseUnknownField,
                                // meaning an end-group tag, ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The parse error is tagged with the partial message and tunnelled out
                            // as a RuntimeException, as in every message here.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // Leaves the switch; the method then returns DEFAULT_INSTANCE from its final
                    // statement.
                    break;
                }
                // Breaks to the same final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy, lock-guarded creation of the shared parser; the volatile field makes
                    // the published parser visible without locking on later calls.
                    if (PARSER == null) {
                        synchronized (PathLink.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Common exit for MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        /**
         * Frozen empty PathLink used as the parse and builder template.
         */
        public static PathLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delegates to getParserForType, which returns the PARSER built in GET_PARSER.
         */
        public static Parser<PathLink> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Response listing incidents along a path: an optional IncidentList as field 1, repeated
     * PathLink entries as field 2, an optional url string as field 3 and an optional ResultInfo as
     * field 4. Presence bits 0x1, 0x2 and 0x4 cover incidentList_, url_ and resultInfo_, while
     * pathLink_ is written whenever it has entries. Parsing, merging and freezing follow the same
     * dynamicMethod contract as the other messages.
     */
    public static final class IncidentsOnPathResponse extends
            com.google.protobuf.GeneratedMessageLite<
                IncidentsOnPathResponse, IncidentsOnPathResponse.Builder> implements
            IncidentsOnPathResponseOrBuilder {
        /**
         * Sets url_ to an empty string so getUrl never returns null, and pathLink_ to the shared
         * empty list that ensurePathLinkIsMutable copies before the first change.
         */
        private IncidentsOnPathResponse() {
        url_ = "";
        pathLink_ = emptyProtobufList();
      }
        /**
         * Presence mask: 0x1 for incidentList_, 0x2 for url_, 0x4 for resultInfo_. The repeated
         * pathLink_ has no bit.
         */
        private int bitField0_;
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        /**
         * Null until set; getIncidentList substitutes IncidentList's default instance.
         */
        private Traffic.IncidentList incidentList_;
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @Override
        public boolean hasIncidentList() {
          // Looks only at bit 0x1, so an explicitly set empty IncidentList still counts as present
          // and is written as a zero-length field 1.
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @Override
        public Traffic.IncidentList getIncidentList() {
          // Never null: falls back to the shared default instance when the field is unset or
          // cleared.
          return incidentList_ == null ? Traffic.IncidentList.getDefaultInstance() : incidentList_;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void setIncidentList(Traffic.IncidentList value) {
          // Null is rejected before any state changes.
          if (value == null) {
            throw new NullPointerException();
          }
          incidentList_ = value;
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void setIncidentList(
            Traffic.IncidentList.Builder builderForValue) {
          // Stores builderForValue.build() and sets bit 0x1, replacing any list stored before.
          incidentList_ = builderForValue.build();
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeIncidentList(Traffic.IncidentList value) {
          // The reference comparison, for which the warning is suppressed, treats a stored default
          // instance like an empty slot, and value is taken directly. Otherwise value is merged
          // into the stored list through a builder, appending its incidents, and buildPartial
          // returns the result; bit 0x1 is set either way.
          if (incidentList_ != null &&
              incidentList_ != Traffic.IncidentList.getDefaultInstance()) {
            incidentList_ =
              Traffic.IncidentList.newBuilder(incidentList_).mergeFrom(value).buildPartial();
          } else {
            incidentList_ = value;
          }
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void clearIncidentList() {  incidentList_ = null;
          // Nulls the field and clears bit 0x1 with ~0x1, leaving the url and resultInfo bits
          // intact.
          bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int PATHLINK_FIELD_NUMBER = 2;
        /**
         * Repeated field 2; starts as the shared empty list from the constructor and is frozen by
         * MAKE_IMMUTABLE.
         */
        private com.google.protobuf.Internal.ProtobufList<PathLink> pathLink_;
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public java.util.List<Traffic.PathLink> getPathLinkList() {
          // Returns the stored list. After freezing it rejects modification, so readers cannot
          // alter the message through it.
          return pathLink_;
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        public java.util.List<? extends PathLinkOrBuilder> 
            getPathLinkOrBuilderList() {
          // Same list typed by the read-only interface, for callers that only read.
          return pathLink_;
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public int getPathLinkCount() {
          // 0 when no link has been added or parsed.
          return pathLink_.size();
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public Traffic.PathLink getPathLink(int index) {
          // Positional read; an index outside 0 to count minus one is rejected by the list.
          return pathLink_.get(index);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        public PathLinkOrBuilder getPathLinkOrBuilder(
            int index) {
          return pathLink_.get(index);
        }
        /**
         * Copies only when the current list is not modifiable, that is the shared empty list or a
         * frozen one; the copy keeps the existing elements in order.
         */
        private void ensurePathLinkIsMutable() {
          if (!pathLink_.isModifiable()) {
            pathLink_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(pathLink_);
           }
        }

        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void setPathLink(
            int index, Traffic.PathLink value) {
          // Replaces the element at index after rejecting null; the index must already exist,
          // because set does not extend the list.
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          pathLink_.set(index, value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void setPathLink(
            int index, Traffic.PathLink.Builder builderForValue) {
          ensurePathLinkIsMutable();
          pathLink_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(Traffic.PathLink value) {
          // Appends after a null check; the list is made mutable first.
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          pathLink_.add(value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            int index, Traffic.PathLink value) {
          // Inserts at index and shifts later elements right; an index equal to the current count
          // appends.
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          pathLink_.add(index, value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            Traffic.PathLink.Builder builderForValue) {
          // Builds the builder now and appends the resulting message.
          ensurePathLinkIsMutable();
          pathLink_.add(builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            int index, Traffic.PathLink.Builder builderForValue) {
          ensurePathLinkIsMutable();
          pathLink_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addAllPathLink(
            Iterable<? extends Traffic.PathLink> values) {
          // Makes the list mutable, then appends every element of values in iteration order.
          ensurePathLinkIsMutable();
          com.google.protobuf.AbstractMessageLite.addAll(
              values, pathLink_);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void clearPathLink() {
          // Resets to the shared empty list; nothing is cleared in place.
          pathLink_ = emptyProtobufList();
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void removePathLink(int index) {
          // Removes by position, shifting later elements left.
          ensurePathLinkIsMutable();
          pathLink_.remove(index);
        }

        public static final int URL_FIELD_NUMBER = 3;
        /**
         * Holds the url string. It is empty by construction, so getUrl returns an empty string
         * when unset and hasUrl tells an explicitly set empty url apart.
         */
        private String url_;
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public boolean hasUrl() {
          // Bit 0x2 is set by setUrl, setUrlBytes and the parser's tag 26, and cleared by
          // clearUrl.
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public String getUrl() {
          // Returns an empty string rather than null when unset.
          return url_;
        }
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
            getUrlBytes() {
          // Encodes the current string as UTF-8 into a new ByteString on every call; nothing is
          // cached.
          return com.google.protobuf.ByteString.copyFromUtf8(url_);
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void setUrl(
            String value) {
          // Null is refused; otherwise bit 0x2 is set and the string stored as given.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          url_ = value;
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void clearUrl() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // Clears bit 0x2 and restores the default instance's url, which the constructor set to
          // an empty string.
          url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void setUrlBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          // Decodes the bytes as UTF-8 into url_ and sets bit 0x2, so getUrlBytes later re-encodes
          // from the decoded string.
          url_ = value.toStringUtf8();
        }

        public static final int RESULTINFO_FIELD_NUMBER = 4;
        /**
         * Optional field 4, null until set; getResultInfo substitutes ResultInfo's default
         * instance.
         */
        private Resultinfo.ResultInfo resultInfo_;
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @Override
        public boolean hasResultInfo() {
          // Bit 0x4, set by the setters, mergeResultInfo and the parser's tag 34.
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @Override
        public Resultinfo.ResultInfo getResultInfo() {
          // Never null; the default ResultInfo stands in when unset.
          return resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : resultInfo_;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void setResultInfo(Resultinfo.ResultInfo value) {
          // Null is rejected; otherwise value is stored under bit 0x4.
          if (value == null) {
            throw new NullPointerException();
          }
          resultInfo_ = value;
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void setResultInfo(
            Resultinfo.ResultInfo.Builder builderForValue) {
          resultInfo_ = builderForValue.build();
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
          // Same rule as mergeIncidentList, applied to ResultInfo: a null or default slot takes
          // value directly, otherwise value's set fields are merged over the stored ones.
          if (resultInfo_ != null &&
              resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
            resultInfo_ =
              Resultinfo.ResultInfo.newBuilder(resultInfo_).mergeFrom(value).buildPartial();
          } else {
            resultInfo_ = value;
          }
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void clearResultInfo() {  resultInfo_ = null;
          // Nulls the field and drops bit 0x4 only.
          bitField0_ = (bitField0_ & ~0x00000004);
        }

        /**
         * Parse entry points for the path response; every overload passes DEFAULT_INSTANCE and the
         * input to GeneratedMessageLite and ends in MERGE_FROM_STREAM below.
         */
        public static IncidentsOnPathResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(java.io.InputStream input)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed variants: a varint size is read first, then exactly that many bytes are
         * parsed.
         */
        public static IncidentsOnPathResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Empty builder, created through the NEW_BUILDER case.
         */
        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder seeded by merging prototype into an empty message, so prototype's path links are
         * appended to the builder's own list.
         */
        public static Builder newBuilder(IncidentsOnPathResponse prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code IncidentsOnPathResponse}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              IncidentsOnPathResponse, Builder> implements
            IncidentsOnPathResponseOrBuilder {
          /**
           * Hands DEFAULT_INSTANCE to the base builder as its template.
           */
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @Override
          public boolean hasIncidentList() {
            return instance.hasIncidentList();
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          @Override
          public Traffic.IncidentList getIncidentList() {
            return instance.getIncidentList();
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder setIncidentList(Traffic.IncidentList value) {
            // copyOnWrite precedes every mutator so a message returned by an earlier build() stays
            // unchanged; the same pattern repeats for each setter, merger and clearer below.
            copyOnWrite();
            instance.setIncidentList(value);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder setIncidentList(
              Traffic.IncidentList.Builder builderForValue) {
            copyOnWrite();
            instance.setIncidentList(builderForValue);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder mergeIncidentList(Traffic.IncidentList value) {
            // Merges into the stored incident list through the message's mergeIncidentList.
            copyOnWrite();
            instance.mergeIncidentList(value);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder clearIncidentList() {
            copyOnWrite();
            instance.clearIncidentList();
            return this;
          }

          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public java.util.List<Traffic.PathLink> getPathLinkList() {
            // Read-only view over the instance's list; additions go through addPathLink or
            // addAllPathLink.
            return java.util.Collections.unmodifiableList(
                instance.getPathLinkList());
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public int getPathLinkCount() {
            return instance.getPathLinkCount();
          }/**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public Traffic.PathLink getPathLink(int index) {
            return instance.getPathLink(index);
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder setPathLink(
              int index, Traffic.PathLink value) {
            // Replaces the link at index on the builder's instance; null throws from the
            // message-side check.
            copyOnWrite();
            instance.setPathLink(index, value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder setPathLink(
              int index, Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.setPathLink(index, builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(Traffic.PathLink value) {
            // Copies on write, then appends after the message-side null check.
            copyOnWrite();
            instance.addPathLink(value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              int index, Traffic.PathLink value) {
            copyOnWrite();
            instance.addPathLink(index, value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.addPathLink(builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              int index, Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.addPathLink(index, builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addAllPathLink(
              Iterable<? extends Traffic.PathLink> values) {
            // Appends all given links in order; copyOnWrite runs once for the whole batch.
            copyOnWrite();
            instance.addAllPathLink(values);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder clearPathLink() {
            // Resets the builder's links to the shared empty list.
            copyOnWrite();
            instance.clearPathLink();
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder removePathLink(int index) {
            // Removes by position after copyOnWrite.
            copyOnWrite();
            instance.removePathLink(index);
            return this;
          }

          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public boolean hasUrl() {
            return instance.hasUrl();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public String getUrl() {
            return instance.getUrl();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public com.google.protobuf.ByteString
              getUrlBytes() {
            return instance.getUrlBytes();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder setUrl(
              String value) {
            // Sets the url and its presence bit; null throws NullPointerException from the message
            // method.
            copyOnWrite();
            instance.setUrl(value);
            return this;
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder clearUrl() {
            // Returns the url to an empty string and marks it absent.
            copyOnWrite();
            instance.clearUrl();
            return this;
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder setUrlBytes(
              com.google.protobuf.ByteString value) {
            // Stores the UTF-8 decoding of value as the url.
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
          }

          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          @Override
          public boolean hasResultInfo() {
            return instance.hasResultInfo();
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          @Override
          public Resultinfo.ResultInfo getResultInfo() {
            return instance.getResultInfo();
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder setResultInfo(Resultinfo.ResultInfo value) {
            copyOnWrite();
            instance.setResultInfo(value);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder setResultInfo(
              Resultinfo.ResultInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setResultInfo(builderForValue);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
            // Merges into any existing ResultInfo instead of replacing it.
            copyOnWrite();
            instance.mergeResultInfo(value);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder clearResultInfo() {
            copyOnWrite();
            instance.clearResultInfo();
            return this;
          }
        }
        /**
         * Dispatch for IncidentsOnPathResponse; its message-specific work is freezing pathLink_,
         * visiting four fields and decoding tags 10, 18, 26 and 34.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new IncidentsOnPathResponse();
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // The IS_INITIALIZED case returns a non-null object, so this yields 1.
                return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case IS_INITIALIZED: {
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              // Freezes the pathLink_ list so the list returned by getPathLinkList rejects
              // changes.
              pathLink_.makeImmutable();
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case VISIT: {
              com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                  (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
              IncidentsOnPathResponse other = (IncidentsOnPathResponse) arg1;
              // Merge visitor semantics: sub-messages present on both sides are merged, and when
              // only one side has one, that one is kept.
              incidentList_ = visitor.visitMessage(incidentList_, other.incidentList_);
              // Appends other's path links after this message's own.
              pathLink_= visitor.visitList(pathLink_, other.pathLink_);
              // visitString receives both presence flags; other's url replaces this one only when
              // other has it set.
              url_ = visitor.visitString(
                  hasUrl(), url_,
                  other.hasUrl(), other.url_);
              resultInfo_ = visitor.visitMessage(resultInfo_, other.resultInfo_);
              if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  .INSTANCE) {
                // Unions presence bits, so the merged message reports each optional field present
                // if either input had it.
                bitField0_ |= other.bitField0_;
              }
              return this;
            }
            // Reads tags until readTag returns 0 at end of input or parseUnknownField meets an
            // end-group tag. The default branch being listed first does not change matching,
            // because a switch selects by value, not by position.
            case MERGE_FROM_STREAM: {
              CodedInputStream input = (CodedInputStream) arg0;
              ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
              boolean done = false;
              while (!done) {
                try {
                  int tag = input.readTag();
                  switch (tag) {
                    case 0:
                      done = true;
                      break;
                    default: {
                      if (!parseUnknownField(tag, input)) {
                        done = true;
                      }
                      break;
                    }
                    // Tag 10 is field 1, length-delimited. A repeated occurrence merges into the
                    // list already present, so incidents from both occurrences are kept.
                    case 10: {
                      Traffic.IncidentList.Builder subBuilder = null;
                      if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = incidentList_.toBuilder();
                      }
                      incidentList_ = input.readMessage(Traffic.IncidentList.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(incidentList_);
                        incidentList_ = subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000001;
                      break;
                    }
                    // Tag 18 is field 2: each occurrence parses one PathLink and appends it, after
                    // copying a shared or frozen list to a mutable one; no presence bit is
                    // touched.
                    case 18: {
                      if (!pathLink_.isModifiable()) {
                        pathLink_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(pathLink_);
                      }
                      pathLink_.add(input.readMessage(Traffic.PathLink.parser(), extensionRegistry));
                      break;
                    }
                    // Tag 26 is field 3: the string is read first and bit 0x2 set after; a later
                    // occurrence replaces the earlier string.
                    case 26: {
                      String s = input.readString();
                      bitField0_ |= 0x00000002;
                      url_ = s;
                      break;
                    }
                    // Tag 34 is field 4; as with field 1, a second occurrence merges into the
                    // first ResultInfo instead of replacing it.
                    case 34: {
                      Resultinfo.ResultInfo.Builder subBuilder = null;
                      if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        subBuilder = resultInfo_.toBuilder();
                      }
                      resultInfo_ = input.readMessage(Resultinfo.ResultInfo.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(resultInfo_);
                        resultInfo_ = subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000004;
                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  // The checked parse exception leaves dynamicMethod inside a RuntimeException
                  // with the partially parsed message attached.
                  e.setUnfinishedMessage(this);
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  // IOException is turned into InvalidProtocolBufferException with the same
                  // message text before wrapping.
                  InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
                      e.getMessage());
                  ex.setUnfinishedMessage(this);
                  throw new RuntimeException(ex);
                }
              }
            }
            // after parsing the stream, falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              // Double-checked lazy creation of the shared parser, locked on the class object.
              if (PARSER == null) {
                synchronized (IncidentsOnPathResponse.class) {
                  if (PARSER == null) {
                      PARSER = new DefaultInstanceBasedParser<IncidentsOnPathResponse>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
            default:
              // Any MethodToInvoke this class does not handle is rejected.
              throw new UnsupportedOperationException();
          }
        }

        /**
         * Sums the same fields writeTo emits, in the same order, and caches the result; -1 in
         * memoizedSerializedSize means not yet computed.
         */
        @Override
        public int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeMessageSize(1, getIncidentList());
          }
          // Each path link costs a one-byte tag, a varint length and its own size; a PathLink of 5
          // bytes adds 1 + 1 + 5 = 7.
          for (int i = 0; i < pathLink_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, pathLink_.get(i));
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // computeStringSize counts the tag, the UTF-8 byte length as a varint and the bytes; a
            // url of 20 ASCII characters adds 1 + 1 + 20 = 22.
            size += CodedOutputStream.computeStringSize(3, getUrl());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeMessageSize(4, getResultInfo());
          }
          size += unknownFields.getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        /**
         * Writes fields 1 to 4 in number order, skipping absent optional fields and emitting one
         * field-2 record per path link, then unknown fields; an empty pathLink_ writes nothing for
         * field 2.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeMessage(1, getIncidentList());
          }
          for (int i = 0; i < pathLink_.size(); i++) {
            output.writeMessage(2, pathLink_.get(i));
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeString(3, getUrl());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(4, getResultInfo());
          }
          unknownFields.writeTo(output);
        }

        /**
         * Declared without an initializer and assigned in the static block right after, which also
         * freezes it; GET_PARSER and the parse methods rely on it being set first.
         */
        private static final IncidentsOnPathResponse DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new IncidentsOnPathResponse();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static IncidentsOnPathResponse getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Lazily created by GET_PARSER; volatile for safe publication across threads.
         */
        private static volatile Parser<IncidentsOnPathResponse> PARSER;

        /**
         * Returns the same object as PARSER once created, through getParserForType.
         */
        public static Parser<IncidentsOnPathResponse> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }
    /**
     * Response wrapping an optional IncidentList as field 1, an optional url as field 2 and an
     * optional ResultInfo as field 3, tracked by bits 1, 2 and 4 of bitField0_. The numbering
     * differs from IncidentsOnPathResponse, where url is field 3 and ResultInfo field 4, so the
     * two types' bytes are not interchangeable even for fields with the same name.
     */
    public static final class IncidentResponse extends GeneratedMessageLite<IncidentResponse, IncidentResponse.Builder> implements IncidentResponseOrBuilder {
        /**
         * Created by the field initializer, before the static block below freezes it.
         */
        private static final IncidentResponse DEFAULT_INSTANCE = new IncidentResponse();
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        private static volatile Parser<IncidentResponse> PARSER = null;
        /**
         * RESULTINFO is field 3 and URL field 2, as the parser's tags 26 and 18 and the writeTo
         * calls both use.
         */
        public static final int RESULTINFO_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Bits: 1 for incidentList_, 2 for url_, 4 for resultInfo_.
         */
        private int bitField0_;
        private IncidentList incidentList_;
        private Resultinfo.ResultInfo resultInfo_;
        /**
         * Initialized to an empty string so getUrl is non-null before any set.
         */
        private String url_ = "";

        static {
            // Freezes the shared default during class initialization.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder whose mutators call copyOnWrite and delegate to the message's private methods;
         * reads go straight to the instance.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IncidentResponse, Builder> implements IncidentResponseOrBuilder {
            private Builder() {
                super(IncidentResponse.DEFAULT_INSTANCE);
            }

            public boolean hasIncidentList() {
                return this.instance.hasIncidentList();
            }

            public IncidentList getIncidentList() {
                return this.instance.getIncidentList();
            }

            /**
             * Null values throw from the message setter after copyOnWrite has run, leaving the
             * builder's fields unchanged.
             */
            public Builder setIncidentList(IncidentList value) {
                copyOnWrite();
                this.instance.setIncidentList(value);
                return this;
            }

            public Builder setIncidentList(com.solviren.android.guidance.model.Traffic.IncidentList.Builder builderForValue) {
                copyOnWrite();
                this.instance.setIncidentList(builderForValue);
                return this;
            }

            /**
             * Merges into the stored list following mergeIncidentList.
             */
            public Builder mergeIncidentList(IncidentList value) {
                copyOnWrite();
                this.instance.mergeIncidentList(value);
                return this;
            }

            public Builder clearIncidentList() {
                copyOnWrite();
                this.instance.clearIncidentList();
                return this;
            }

            public boolean hasUrl() {
                return this.instance.hasUrl();
            }

            public String getUrl() {
                return this.instance.getUrl();
            }

            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            /**
             * Sets the url and bit 2; null throws.
             */
            public Builder setUrl(String value) {
                copyOnWrite();
                this.instance.setUrl(value);
                return this;
            }

            /**
             * Stores the UTF-8 decoding of value under bit 2.
             */
            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                this.instance.setUrlBytes(value);
                return this;
            }

            /**
             * Restores the empty url and clears bit 2.
             */
            public Builder clearUrl() {
                copyOnWrite();
                this.instance.clearUrl();
                return this;
            }

            public boolean hasResultInfo() {
                return this.instance.hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return this.instance.getResultInfo();
            }

            public Builder setResultInfo(Resultinfo.ResultInfo value) {
                copyOnWrite();
                this.instance.setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder builderForValue) {
                copyOnWrite();
                this.instance.setResultInfo(builderForValue);
                return this;
            }

            /**
             * Merges ResultInfo fields into any stored one.
             */
            public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
                copyOnWrite();
                this.instance.mergeResultInfo(value);
                return this;
            }

            public Builder clearResultInfo() {
                copyOnWrite();
                this.instance.clearResultInfo();
                return this;
            }
        }

        /**
         * Empty: url_ gets its default from the field initializer and both sub-messages stay null.
         */
        private IncidentResponse() {
        }

        /**
         * Bit 1 is set by the setters, mergeIncidentList and the parser's tag 10.
         */
        public boolean hasIncidentList() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Default instance when unset, so never null.
         */
        public IncidentList getIncidentList() {
            return this.incidentList_ == null ? IncidentList.getDefaultInstance() : this.incidentList_;
        }

        /**
         * The guard is inverted compared with the sibling setters but the effect is the same:
         * non-null values are stored with bit 1, and null reaches the throw with nothing changed.
         */
        private void setIncidentList(IncidentList value) {
            if (value != null) {
                this.incidentList_ = value;
                this.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Builds and stores builderForValue's message under bit 1.
         */
        private void setIncidentList(com.solviren.android.guidance.model.Traffic.IncidentList.Builder builderForValue) {
            this.incidentList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * Takes value when nothing useful is stored (null or the default instance); otherwise
         * merges value into the stored list through a builder. Bit 1 is set either way.
         */
        private void mergeIncidentList(IncidentList value) {
            if (this.incidentList_ == null || this.incidentList_ == IncidentList.getDefaultInstance()) {
                this.incidentList_ = value;
            } else {
                this.incidentList_ = IncidentList.newBuilder(this.incidentList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        /**
         * Nulls the list; -2 is ~1, so only bit 1 clears.
         */
        private void clearIncidentList() {
            this.incidentList_ = null;
            this.bitField0_ &= -2;
        }

        /**
         * Bit 2 is set by setUrl, setUrlBytes and the parser's tag 18.
         */
        public boolean hasUrl() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Empty string when unset.
         */
        public String getUrl() {
            return this.url_;
        }

        /**
         * A fresh UTF-8 ByteString on every call.
         */
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        /**
         * Sets bit 2 before storing; null skips both and throws.
         */
        private void setUrl(String value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.url_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Decodes value as UTF-8 under bit 2; null throws.
         */
        private void setUrlBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.url_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * -3 is ~2, so only the url bit clears; the string reverts to the default instance's empty
         * url.
         */
        private void clearUrl() {
            this.bitField0_ &= -3;
            this.url_ = getDefaultInstance().getUrl();
        }

        /**
         * Bit 4 is set by the setters, mergeResultInfo and the parser's tag 26.
         */
        public boolean hasResultInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Default ResultInfo when unset.
         */
        public Resultinfo.ResultInfo getResultInfo() {
            return this.resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : this.resultInfo_;
        }

        /**
         * Stores a non-null value under bit 4 and throws on null.
         */
        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value != null) {
                this.resultInfo_ = value;
                this.bitField0_ |= 4;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Stores the built ResultInfo under bit 4.
         */
        private void setResultInfo(com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder builderForValue) {
            this.resultInfo_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        /**
         * Same adopt-or-merge rule as mergeIncidentList, applied to field 3.
         */
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            if (this.resultInfo_ == null || this.resultInfo_ == Resultinfo.ResultInfo.getDefaultInstance()) {
                this.resultInfo_ = value;
            } else {
                this.resultInfo_ = Resultinfo.ResultInfo.newBuilder(this.resultInfo_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        /**
         * -5 is ~4, so only bit 4 clears.
         */
        private void clearResultInfo() {
            this.resultInfo_ = null;
            this.bitField0_ &= -5;
        }

        /**
         * Writes the incident list as field 1, the url as field 2 and the ResultInfo as field 3,
         * each only when its bit is set, followed by unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeString(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, getResultInfo());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Returns the cached size when it is not -1; otherwise adds up the sizes of the present
         * fields and the unknown fields and caches the sum.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Assigning rather than adding is equivalent here, because i was just set to 0.
                i = 0 + CodedOutputStream.computeMessageSize(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.computeStringSize(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.computeMessageSize(3, getResultInfo());
            }
            i += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = i;
            return i;
        }

        /**
         * Parse entry points, all routed through GeneratedMessageLite with DEFAULT_INSTANCE as the
         * template.
         */
        public static IncidentResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Varint-length-prefixed variants for reading several messages from one stream.
         */
        public static IncidentResponse parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncidentResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Empty builder from the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder pre-filled by merging prototype's present fields.
         */
        public static Builder newBuilder(IncidentResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for IncidentResponse. It has no repeated field, so MAKE_IMMUTABLE has nothing
         * to freeze.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IncidentResponse();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // Yields 1 because IS_INITIALIZED returns a non-null instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    // Merge visitor: sub-messages combine, the url is taken from other only when
                    // other has it, and presence bits are unioned below.
                    Visitor visitor = (Visitor) arg0;
                    IncidentResponse other = (IncidentResponse) arg1;
                    this.incidentList_ = visitor.visitMessage(this.incidentList_, other.incidentList_);
                    this.url_ = visitor.visitString(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    this.resultInfo_ = visitor.visitMessage(this.resultInfo_, other.resultInfo_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until 0 or an end-group tag; the if-chain matches tags 10, 18 and 26
                // and passes everything else to parseUnknownField.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                com.solviren.android.guidance.model.Traffic.IncidentList.Builder subBuilder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = this.incidentList_.toBuilder();
                                }
                                this.incidentList_ = input.readMessage(IncidentList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.incidentList_);
                                    this.incidentList_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                String s = input.readString();
                                this.bitField0_ |= 2;
                                this.url_ = s;
                            } else if (tag == 26) {
                                com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    subBuilder2 = this.resultInfo_.toBuilder();
                                }
                                this.resultInfo_ = input.readMessage(Resultinfo.ResultInfo.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.resultInfo_);
                                    this.resultInfo_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // setUnfinishedMessage returns the exception itself, so tagging and
                            // wrapping fit in one statement.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // IOException becomes an InvalidProtocolBufferException with the same
                            // message before being wrapped.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // Falls out of the switch to the final return of DEFAULT_INSTANCE.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazy double-checked creation; the raw DefaultInstanceBasedParser type is
                    // assigned to the typed field without a type argument.
                    if (PARSER == null) {
                        synchronized (IncidentResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Exit shared by MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        public static IncidentResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IncidentResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Accessor contract for IncidentResponse and its Builder; the order of declarations does not
     * matter to callers.
     */
    public interface IncidentResponseOrBuilder extends MessageLiteOrBuilder {
        IncidentList getIncidentList();

        Resultinfo.ResultInfo getResultInfo();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasIncidentList();

        boolean hasResultInfo();

        boolean hasUrl();
    }
    /**
     * Accessor contract for TrafficData: three optional sub-message lists, each with a has and a
     * get method.
     */
    public interface TrafficDataOrBuilder extends MessageLiteOrBuilder {
        boolean hasIncidentList();

        IncidentList getIncidentList();

        boolean hasCameraList();

        CameraList getCameraList();

        boolean hasXdFlowList();

        XDFlowList getXdFlowList();
    }

    /**
     * Aggregate message bundling an optional IncidentList as field 1, CameraList as field 2 and
     * XDFlowList as field 3, tracked by bits 1, 2 and 4. Getters never return null, builders copy
     * on write, and parsing merges repeated occurrences of any sub-message into the first one.
     */
    public static final class TrafficData extends GeneratedMessageLite<TrafficData, TrafficData.Builder> implements TrafficDataOrBuilder {
        public static final int CAMERALIST_FIELD_NUMBER = 2;
        /**
         * Created here and frozen by the static block at the end of the class.
         */
        private static final TrafficData DEFAULT_INSTANCE = new TrafficData();
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        private static volatile Parser<TrafficData> PARSER = null;
        public static final int XDFLOWLIST_FIELD_NUMBER = 3;
        /**
         * Bits: 1 for incidentList_, 2 for cameraList_, 4 for xdFlowList_.
         */
        private int bitField0_;
        /**
         * All three sub-messages are null until set; getters supply default instances instead.
         */
        private CameraList cameraList_;
        private IncidentList incidentList_;
        private XDFlowList xdFlowList_;

        /**
         * No field needs a non-null default, so the constructor is empty.
         */
        private TrafficData() {
        }

        /**
         * Bit 1, set by the incident setters, merger and the parser's tag 10.
         */
        public boolean hasIncidentList() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * IncidentList default when unset.
         */
        public IncidentList getIncidentList() {
            return this.incidentList_ == null ? IncidentList.getDefaultInstance() : this.incidentList_;
        }

        /**
         * Rejects null; stores value under bit 1.
         */
        private void setIncidentList(IncidentList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.incidentList_ = value;
            this.bitField0_ |= 1;
        }

        private void setIncidentList(IncidentList.Builder builderForValue) {
            this.incidentList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        /**
         * Adopt or merge: an empty or default slot takes value; otherwise value's incidents are
         * appended to the stored ones through a builder and buildPartial.
         */
        private void mergeIncidentList(IncidentList value) {
            if (this.incidentList_ == null || this.incidentList_ == IncidentList.getDefaultInstance()) {
                this.incidentList_ = value;
            } else {
                this.incidentList_ = IncidentList.newBuilder(this.incidentList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        /**
         * -2 is ~1, so only the incident bit clears.
         */
        private void clearIncidentList() {
            this.incidentList_ = null;
            this.bitField0_ &= -2;
        }

        /**
         * Bit 2, set by the camera setters, merger and the parser's tag 18.
         */
        public boolean hasCameraList() {
            return (this.bitField0_ & 2) == 2;
        }

        public CameraList getCameraList() {
            return this.cameraList_ == null ? CameraList.getDefaultInstance() : this.cameraList_;
        }

        /**
         * Null check, then store under bit 2.
         */
        private void setCameraList(CameraList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cameraList_ = value;
            this.bitField0_ |= 2;
        }

        private void setCameraList(CameraList.Builder builderForValue) {
            this.cameraList_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        /**
         * Same adopt-or-merge rule for the camera list, under bit 2.
         */
        private void mergeCameraList(CameraList value) {
            if (this.cameraList_ == null || this.cameraList_ == CameraList.getDefaultInstance()) {
                this.cameraList_ = value;
            } else {
                this.cameraList_ = CameraList.newBuilder(this.cameraList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        /**
         * -3 is ~2; a bitField0_ of 7 (all present) becomes 5.
         */
        private void clearCameraList() {
            this.cameraList_ = null;
            this.bitField0_ &= -3;
        }

        /**
         * Bit 4, set by the flow setters, merger and the parser's tag 26.
         */
        public boolean hasXdFlowList() {
            return (this.bitField0_ & 4) == 4;
        }

        public XDFlowList getXdFlowList() {
            return this.xdFlowList_ == null ? XDFlowList.getDefaultInstance() : this.xdFlowList_;
        }

        /**
         * Null check, then store under bit 4.
         */
        private void setXdFlowList(XDFlowList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.xdFlowList_ = value;
            this.bitField0_ |= 4;
        }

        private void setXdFlowList(XDFlowList.Builder builderForValue) {
            this.xdFlowList_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        /**
         * Same adopt-or-merge rule for the flow list, under bit 4.
         */
        private void mergeXdFlowList(XDFlowList value) {
            if (this.xdFlowList_ == null || this.xdFlowList_ == XDFlowList.getDefaultInstance()) {
                this.xdFlowList_ = value;
            } else {
                this.xdFlowList_ = XDFlowList.newBuilder(this.xdFlowList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        /**
         * -5 is ~4; a bitField0_ of 7 becomes 3.
         */
        private void clearXdFlowList() {
            this.xdFlowList_ = null;
            this.bitField0_ &= -5;
        }

        /**
         * Emits the present sub-messages as fields 1, 2 and 3 in order, then unknown fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getCameraList());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, getXdFlowList());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached size computation split across several locals: size3 accumulates fields 1 and 2,
         * size adds field 3 when present, and size4 adds unknown fields before being cached.
         */
        public int getSerializedSize() {
            int size;
            int size2 = this.memoizedSerializedSize;
            if (size2 != -1) {
                return size2;
            }
            int size3 = 0;
            if ((this.bitField0_ & 1) == 1) {
                // Assigning is equivalent to adding here, since size3 starts at 0.
                size3 = 0 + CodedOutputStream.computeMessageSize(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                size3 += CodedOutputStream.computeMessageSize(2, getCameraList());
            }
            // Either branch leaves size holding the total for the present sub-messages.
            if ((this.bitField0_ & 4) == 4) {
                size = size3 + CodedOutputStream.computeMessageSize(3, getXdFlowList());
            } else {
                size = size3;
            }
            // Unknown fields are added last, then the total is cached so later calls return early.
            int size4 = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size4;
            return size4;
        }

        /**
         * Parse entry points delegating to GeneratedMessageLite with DEFAULT_INSTANCE.
         */
        public static TrafficData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrafficData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrafficData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrafficData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrafficData parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Explicitly qualified with GeneratedMessageLite; reads a varint size prefix, then that
         * many bytes.
         */
        public static TrafficData parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrafficData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteBuffer variants, otherwise the same as the byte-array ones.
         */
        public static TrafficData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static TrafficData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        /**
         * Empty builder.
         */
        public static TrafficData.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with prototype's present fields.
         */
        public static TrafficData.Builder newBuilder(TrafficData prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for TrafficData; each mutator copies on write and delegates, and each getter
         * reads the current instance.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<TrafficData, TrafficData.Builder> implements TrafficDataOrBuilder {
            private Builder() {
                super(TrafficData.DEFAULT_INSTANCE);
            }

            public boolean hasIncidentList() {
                return this.instance.hasIncidentList();
            }

            public IncidentList getIncidentList() {
                return this.instance.getIncidentList();
            }

            /**
             * Null throws from the message setter.
             */
            public TrafficData.Builder setIncidentList(IncidentList value) {
                copyOnWrite();
                this.instance.setIncidentList(value);
                return this;
            }

            public TrafficData.Builder setIncidentList(IncidentList.Builder builderForValue) {
                copyOnWrite();
                this.instance.setIncidentList(builderForValue);
                return this;
            }

            /**
             * Merges into the stored incident list following the message rule.
             */
            public TrafficData.Builder mergeIncidentList(IncidentList value) {
                copyOnWrite();
                this.instance.mergeIncidentList(value);
                return this;
            }

            public TrafficData.Builder clearIncidentList() {
                copyOnWrite();
                this.instance.clearIncidentList();
                return this;
            }

            public boolean hasCameraList() {
                return this.instance.hasCameraList();
            }

            public CameraList getCameraList() {
                return this.instance.getCameraList();
            }

            public TrafficData.Builder setCameraList(CameraList value) {
                copyOnWrite();
                this.instance.setCameraList(value);
                return this;
            }

            public TrafficData.Builder setCameraList(CameraList.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCameraList(builderForValue);
                return this;
            }

            /**
             * Merges camera entries into the stored list.
             */
            public TrafficData.Builder mergeCameraList(CameraList value) {
                copyOnWrite();
                this.instance.mergeCameraList(value);
                return this;
            }

            public TrafficData.Builder clearCameraList() {
                copyOnWrite();
                this.instance.clearCameraList();
                return this;
            }

            public boolean hasXdFlowList() {
                return this.instance.hasXdFlowList();
            }

            public XDFlowList getXdFlowList() {
                return this.instance.getXdFlowList();
            }

            public TrafficData.Builder setXdFlowList(XDFlowList value) {
                copyOnWrite();
                this.instance.setXdFlowList(value);
                return this;
            }

            public TrafficData.Builder setXdFlowList(XDFlowList.Builder builderForValue) {
                copyOnWrite();
                this.instance.setXdFlowList(builderForValue);
                return this;
            }

            /**
             * Merges flow entries into the stored list.
             */
            public TrafficData.Builder mergeXdFlowList(XDFlowList value) {
                copyOnWrite();
                this.instance.mergeXdFlowList(value);
                return this;
            }

            public TrafficData.Builder clearXdFlowList() {
                copyOnWrite();
                this.instance.clearXdFlowList();
                return this;
            }
        }

        /**
         * Dispatch for TrafficData: visiting three sub-messages and decoding tags 10, 18 and 26.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TrafficData();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1, because IS_INITIALIZED returns a non-null instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No repeated fields to freeze.
                    return null;
                case NEW_BUILDER:
                    return new TrafficData.Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TrafficData other = (TrafficData) arg1;
                    // The merge visitor combines each pair of sub-messages and keeps the non-null
                    // side when only one exists.
                    this.incidentList_ = visitor.visitMessage(this.incidentList_, other.incidentList_);
                    this.cameraList_ = visitor.visitMessage(this.cameraList_, other.cameraList_);
                    this.xdFlowList_ = visitor.visitMessage(this.xdFlowList_, other.xdFlowList_);
                    // Presence bits are unioned for merges only.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Parses until end of input or an end-group tag, then breaks to the final return.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // Tag 10 (field 1). A builder is taken only when field 1 is
                                // already present, so a second occurrence merges into the first.
                                IncidentList.Builder subBuilder = (this.bitField0_ & 1) == 1 ? this.incidentList_.toBuilder() : null;
                                this.incidentList_ = input.readMessage(IncidentList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.incidentList_);
                                    this.incidentList_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                // Tag 18 (field 2), with the same merge-on-repeat handling under
                                // bit 2.
                                CameraList.Builder subBuilder2 = (this.bitField0_ & 2) == 2 ? this.cameraList_.toBuilder() : null;
                                this.cameraList_ = input.readMessage(CameraList.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.cameraList_);
                                    this.cameraList_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                // Tag 26 (field 3), with the same handling under bit 4.
                                XDFlowList.Builder subBuilder3 = (this.bitField0_ & 4) == 4 ? this.xdFlowList_.toBuilder() : null;
                                this.xdFlowList_ = input.readMessage(XDFlowList.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(this.xdFlowList_);
                                    this.xdFlowList_ = subBuilder3.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Tags the exception with the partial message and wraps it, because
                            // dynamicMethod has no throws clause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                // Breaks to the final return.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy parser creation.
                    if (PARSER == null) {
                        synchronized (TrafficData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes DEFAULT_INSTANCE once during class initialization; it is assigned earlier in
            // the class, so it is non-null here.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TrafficData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TrafficData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

  /**
   * Accessor contract for XDFlow: four optional scalars, each with a has method backed by a
   * presence bit.
   */
  public interface XDFlowOrBuilder extends MessageLiteOrBuilder {
    int getColor();

    boolean getLongTermClosure();

    int getSpeed();

    int getXdSegmentId();

    boolean hasColor();

    boolean hasLongTermClosure();

    boolean hasSpeed();

    boolean hasXdSegmentId();
  }

  /**
   * Message holding a repeated list of XDFlow entries as field 1, with no scalar fields and so no
   * presence mask. The list is copied to a mutable form before the first change and frozen by
   * MAKE_IMMUTABLE.
   */
  public static final class XDFlowList extends
      GeneratedMessageLite<XDFlowList, XDFlowList.Builder> implements
      XDFlowListOrBuilder {
    /**
     * Assigned and frozen in the static block below.
     */
    private static final XDFlowList DEFAULT_INSTANCE;
    /**
     * Lazily created by GET_PARSER.
     */
    private static volatile Parser<XDFlowList> PARSER = null;
    public static final int XDFLOW_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list; ensureXdFlowIsMutable copies it before any modification.
     */
    private Internal.ProtobufList<XDFlow> xdFlow_ = emptyProtobufList();

    /**
     * Empty; the field initializer has already set xdFlow_.
     */
    private XDFlowList() {
    }

    /**
     * Positional read; out-of-range indexes are rejected by the list.
     */
    public XDFlow getXdFlow(int index) {
      return this.xdFlow_.get(index);
    }

    public int getXdFlowCount() {
      return this.xdFlow_.size();
    }

    /**
     * Returns the stored list itself; once frozen it rejects modification.
     */
    public List<XDFlow> getXdFlowList() {
      return this.xdFlow_;
    }

    /**
     * Same element typed by the read-only interface.
     */
    public XDFlowOrBuilder getXdFlowOrBuilder(int index) {
      return this.xdFlow_.get(index);
    }

    public List<? extends XDFlowOrBuilder> getXdFlowOrBuilderList() {
      return this.xdFlow_;
    }

    static {
      // Creates and freezes the shared default.
      DEFAULT_INSTANCE = new XDFlowList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static XDFlowList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * getParserForType resolves to PARSER through GET_PARSER.
     */
    public static Parser<XDFlowList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Builder for XDFlowList; every mutator copies on write, then delegates to the message's
     * private list method.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<XDFlowList, XDFlowList.Builder> implements
        XDFlowListOrBuilder {
      private Builder() {
        super(XDFlowList.DEFAULT_INSTANCE);
      }

      /**
       * Appends all values in iteration order.
       */
      public Builder addAllXdFlow(Iterable<? extends XDFlow> values) {
        copyOnWrite();
        this.instance.addAllXdFlow(values);
        return this;
      }

      /**
       * Inserts at index; a null value throws from the message method.
       */
      public Builder addXdFlow(int index, XDFlow value) {
        copyOnWrite();
        this.instance.addXdFlow(index, value);
        return this;
      }

      public Builder addXdFlow(XDFlow value) {
        copyOnWrite();
        this.instance.addXdFlow(value);
        return this;
      }

      public Builder addXdFlow(XDFlow.Builder builderForValue) {
        copyOnWrite();
        this.instance.addXdFlow(builderForValue);
        return this;
      }

      public Builder addXdFlow(int index, XDFlow.Builder builderForValue) {
        copyOnWrite();
        this.instance.addXdFlow(index, builderForValue);
        return this;
      }

      public Builder clearXdFlow() {
        copyOnWrite();
        this.instance.clearXdFlow();
        return this;
      }

      public XDFlow getXdFlow(int index) {
        return this.instance.getXdFlow(index);
      }

      public int getXdFlowCount() {
        return this.instance.getXdFlowCount();
      }

      /**
       * Unmodifiable view of the instance's list.
       */
      public List<XDFlow> getXdFlowList() {
        return Collections.unmodifiableList(this.instance.getXdFlowList());
      }

      /**
       * Removes by position.
       */
      public Builder removeXdFlow(int index) {
        copyOnWrite();
        this.instance.removeXdFlow(index);
        return this;
      }

      /**
       * Replaces the entry at an existing index.
       */
      public Builder setXdFlow(int index, XDFlow value) {
        copyOnWrite();
        this.instance.setXdFlow(index, value);
        return this;
      }

      public Builder setXdFlow(int index, XDFlow.Builder builderForValue) {
        copyOnWrite();
        this.instance.setXdFlow(index, builderForValue);
        return this;
      }
    }

    /**
     * Makes the list mutable, then appends every value.
     */
    private void addAllXdFlow(Iterable<? extends XDFlow> values) {
      ensureXdFlowIsMutable();
      AbstractMessageLite.addAll(values, this.xdFlow_);
    }

    /**
     * Null is rejected before the list is touched; the insert shifts later entries right.
     */
    private void addXdFlow(int index, XDFlow value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.add(index, value);
    }

    /**
     * Null check, mutable copy if needed, then append.
     */
    private void addXdFlow(XDFlow value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.add(value);
    }

    /**
     * Appends the message built from builderForValue.
     */
    private void addXdFlow(XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.add(builderForValue.build());
    }

    private void addXdFlow(int index, XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.add(index, builderForValue.build());
    }

    /**
     * Swaps in the shared empty list.
     */
    private void clearXdFlow() {
      this.xdFlow_ = emptyProtobufList();
    }

    /**
     * Copies only when the list is not modifiable, so repeated adds reuse one copy.
     */
    private void ensureXdFlowIsMutable() {
      if (!this.xdFlow_.isModifiable()) {
        this.xdFlow_ = mutableCopy(this.xdFlow_);
      }
    }

    /**
     * Removes by position after making the list mutable.
     */
    private void removeXdFlow(int index) {
      ensureXdFlowIsMutable();
      this.xdFlow_.remove(index);
    }

    /**
     * Null check, then replace at index.
     */
    private void setXdFlow(int index, XDFlow value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.set(index, value);
    }

    /**
     * Replaces at index with the built message.
     */
    private void setXdFlow(int index, XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.set(index, builderForValue.build());
    }

    /**
     * Dispatch for XDFlowList; the message-specific work is freezing the list, visiting it and
     * decoding tag 10.
     */
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new XDFlowList();
        case GET_MEMOIZED_IS_INITIALIZED:
            // 1, since IS_INITIALIZED returns a non-null instance.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          // Freezes xdFlow_ so the list handed out by getXdFlowList rejects changes.
          this.xdFlow_.makeImmutable();
          return null;
        case NEW_BUILDER:
          return new Builder();
        case VISIT:
          // The merge visitor appends other's entries after this message's own; with no presence
          // mask there is nothing to union, and both paths return this.
          this.xdFlow_ = ((Visitor) arg0).visitList(this.xdFlow_, ((XDFlowList) arg1).xdFlow_);
          if (arg0 != MergeFromVisitor.INSTANCE) {
            return this;
          }
          return this;
        // Parses until readTag returns 0 or an end-group tag; once done is set, the loop head
        // returns DEFAULT_INSTANCE directly.
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (true) {
            if (done) {
              return DEFAULT_INSTANCE;
            }
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1: each occurrence parses one XDFlow and appends it, after
                // copying a shared or frozen list.
                case 10:
                  if (!this.xdFlow_.isModifiable()) {
                    this.xdFlow_ = mutableCopy(this.xdFlow_);
                  }
                  this.xdFlow_.add(input.readMessage(XDFlow.parser(), extensionRegistry));
                  break;
                // Unknown tags are kept; false from parseUnknownField sets done, which the loop
                // head turns into the return.
                default:
                  if (parseUnknownField(tag, input)) {
                    break;
                  }
                  done = true;
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // Carries the parse error out in a RuntimeException with the partial message
              // attached.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
              e2.setUnfinishedMessage(this);
              throw new RuntimeException(e2);
            }
          }
        // Returns the shared default; reached only by a GET_DEFAULT_INSTANCE request, since the
        // parse case returns from inside its loop.
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked lazy parser creation.
          if (PARSER == null) {
            synchronized (XDFlowList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Cached sum of one length-delimited record per entry plus unknown fields. Example: two
     * entries of 8 bytes each give (1 + 1 + 8) * 2 = 20.
     */
    public int getSerializedSize() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      int size2 = 0;
      for (int i = 0; i < this.xdFlow_.size(); i++) {
        size2 += CodedOutputStream.computeMessageSize(1, this.xdFlow_.get(i));
      }
      size2 += this.unknownFields.getSerializedSize();
      this.memoizedSerializedSize = size2;
      return size2;
    }

    /**
     * Writes each entry as a field-1 record in list order, then unknown fields; an empty list
     * writes only the unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.xdFlow_.size(); i++) {
        output.writeMessage(1, this.xdFlow_.get(i));
      }
      this.unknownFields.writeTo(output);
    }

    /**
     * Varint-length-prefixed reads.
     */
    public static XDFlowList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Parse entry points routed through GeneratedMessageLite with DEFAULT_INSTANCE.
     */
    public static XDFlowList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XDFlowList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Empty builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Builder with prototype's entries appended.
     */
    public static Builder newBuilder(XDFlowList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
  }

  /**
   * Accessor contract for XDFlowList.
   */
  public interface XDFlowListOrBuilder extends MessageLiteOrBuilder {
    XDFlow getXdFlow(int i);

    int getXdFlowCount();

    List<XDFlow> getXdFlowList();
  }
    /**
     * Leaf message with four optional scalars: int32 fields 1 to 3 and a bool field 4, with
     * presence bits 1, 2, 4 and 8. Getters return 0 or false when a field is unset, so the has
     * methods are needed to tell an explicit zero from absence.
     */
    public static final class XDFlow extends GeneratedMessageLite<XDFlow, XDFlow.Builder> implements XDFlowOrBuilder {
        /**
         * Created here and frozen by the static block that follows.
         */
        private static final XDFlow DEFAULT_INSTANCE = new XDFlow();
        public static final int COLOR_FIELD_NUMBER = 3;
        public static final int LONGTERMCLOSURE_FIELD_NUMBER = 4;
        private static volatile Parser<XDFlow> PARSER = null;
        public static final int SPEED_FIELD_NUMBER = 2;
        public static final int XDSEGMENTID_FIELD_NUMBER = 1;
        /**
         * Bits: 1 for xdSegmentId_, 2 for speed_, 4 for color_, 8 for longTermClosure_.
         */
        private int bitField0_;
        /**
         * Scalar storage; each field holds 0 or false until set and returns to that value when
         * cleared.
         */
        private int color_;
        private boolean longTermClosure_;
        private int speed_;
        private int xdSegmentId_;

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder whose setters copy on write and delegate to the message's private setters.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<XDFlow, Builder> implements XDFlowOrBuilder {
            private Builder() {
                super(XDFlow.DEFAULT_INSTANCE);
            }

            public boolean hasXdSegmentId() {
                return this.instance.hasXdSegmentId();
            }

            public int getXdSegmentId() {
                return this.instance.getXdSegmentId();
            }

            /**
             * Any int, including 0 and negatives, is stored and marked present.
             */
            public Builder setXdSegmentId(int value) {
                copyOnWrite();
                this.instance.setXdSegmentId(value);
                return this;
            }

            public Builder clearXdSegmentId() {
                copyOnWrite();
                this.instance.clearXdSegmentId();
                return this;
            }

            public boolean hasSpeed() {
                return this.instance.hasSpeed();
            }

            public int getSpeed() {
                return this.instance.getSpeed();
            }

            public Builder setSpeed(int value) {
                copyOnWrite();
                this.instance.setSpeed(value);
                return this;
            }

            public Builder clearSpeed() {
                copyOnWrite();
                this.instance.clearSpeed();
                return this;
            }

            public boolean hasColor() {
                return this.instance.hasColor();
            }

            public int getColor() {
                return this.instance.getColor();
            }

            public Builder setColor(int value) {
                copyOnWrite();
                this.instance.setColor(value);
                return this;
            }

            public Builder clearColor() {
                copyOnWrite();
                this.instance.clearColor();
                return this;
            }

            public boolean hasLongTermClosure() {
                return this.instance.hasLongTermClosure();
            }

            public boolean getLongTermClosure() {
                return this.instance.getLongTermClosure();
            }

            /**
             * Setting false still marks the field present, so writeTo emits it.
             */
            public Builder setLongTermClosure(boolean value) {
                copyOnWrite();
                this.instance.setLongTermClosure(value);
                return this;
            }

            public Builder clearLongTermClosure() {
                copyOnWrite();
                this.instance.clearLongTermClosure();
                return this;
            }
        }

        /**
         * Scalars default to 0 and false, so the constructor is empty.
         */
        private XDFlow() {
        }

        /**
         * Bit 1, set by setXdSegmentId and the parser's tag 8.
         */
        public boolean hasXdSegmentId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * 0 when unset.
         */
        public int getXdSegmentId() {
            return this.xdSegmentId_;
        }

        /**
         * Sets bit 1, then stores the value.
         */
        private void setXdSegmentId(int value) {
            this.bitField0_ |= 1;
            this.xdSegmentId_ = value;
        }

        /**
         * -2 is ~1; clears the bit and restores 0.
         */
        private void clearXdSegmentId() {
            this.bitField0_ &= -2;
            this.xdSegmentId_ = 0;
        }

        /**
         * Bit 2, set by setSpeed and the parser's tag 16.
         */
        public boolean hasSpeed() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getSpeed() {
            return this.speed_;
        }

        /**
         * Sets bit 2 and stores speed_.
         */
        private void setSpeed(int value) {
            this.bitField0_ |= 2;
            this.speed_ = value;
        }

        /**
         * -3 is ~2; clears bit 2 and resets to 0.
         */
        private void clearSpeed() {
            this.bitField0_ &= -3;
            this.speed_ = 0;
        }

        /**
         * Bit 4, set by setColor and the parser's tag 24.
         */
        public boolean hasColor() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getColor() {
            return this.color_;
        }

        /**
         * Sets bit 4 and stores color_.
         */
        private void setColor(int value) {
            this.bitField0_ |= 4;
            this.color_ = value;
        }

        /**
         * -5 is ~4; clears bit 4 and resets to 0.
         */
        private void clearColor() {
            this.bitField0_ &= -5;
            this.color_ = 0;
        }

        /**
         * Bit 8, set by setLongTermClosure and the parser's tag 32.
         */
        public boolean hasLongTermClosure() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * false when unset.
         */
        public boolean getLongTermClosure() {
            return this.longTermClosure_;
        }

        /**
         * Sets bit 8; false is recorded as present.
         */
        private void setLongTermClosure(boolean value) {
            this.bitField0_ |= 8;
            this.longTermClosure_ = value;
        }

        /**
         * -9 is ~8: a bitField0_ of 15 becomes 7.
         */
        private void clearLongTermClosure() {
            this.bitField0_ &= -9;
            this.longTermClosure_ = false;
        }

        /**
         * Writes the present fields 1 to 4 in order, three int32 varints and a bool, then unknown
         * fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.xdSegmentId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.speed_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeInt32(3, this.color_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeBool(4, this.longTermClosure_);
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Cached total. Example: xdSegmentId 150 and longTermClosure true with the rest unset:
         * computeInt32Size(1, 150) is 1 + 2 = 3 and computeBoolSize(4, true) is 1 + 1 = 2, so 5
         * plus unknown fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                // A negative int32 takes ten bytes as a varint, so negative values dominate the
                // size.
                size += CodedOutputStream.computeInt32Size(1, this.xdSegmentId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeInt32Size(2, this.speed_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeInt32Size(3, this.color_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBoolSize(4, this.longTermClosure_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse entry points routed through GeneratedMessageLite.
         */
        public static XDFlow parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static XDFlow parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static XDFlow parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Empty builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Builder seeded with prototype's present fields.
         */
        public static Builder newBuilder(XDFlow prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Dispatch for XDFlow: four scalar visits and decoding of tags 8, 16, 24 and 32.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new XDFlow();
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1, as IS_INITIALIZED returns a non-null instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // No lists to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    XDFlow other = (XDFlow) arg1;
                    // The merge visitor takes other's value for each field other has set and keeps
                    // this value otherwise.
                    this.xdSegmentId_ = visitor.visitInt(hasXdSegmentId(), this.xdSegmentId_, other.hasXdSegmentId(),
                            other.xdSegmentId_);
                    this.speed_ = visitor.visitInt(hasSpeed(), this.speed_, other.hasSpeed(), other.speed_);
                    this.color_ = visitor.visitInt(hasColor(), this.color_, other.hasColor(), other.color_);
                    this.longTermClosure_ = visitor.visitBoolean(hasLongTermClosure(), this.longTermClosure_,
                            other.hasLongTermClosure(), other.longTermClosure_);
                    // Union of presence bits after a merge.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads tags until end of input or an end-group tag; scalars follow the
                // last-occurrence-wins rule.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags are (field number << 3) | wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 is field 1 as a varint: 1 << 3 is 8 and the varint wire type
                                // is 0.
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.xdSegmentId_ = input.readInt32();
                                    break;
                                // 16 is field 2, varint.
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.speed_ = input.readInt32();
                                    break;
                                // 24 is field 3, varint.
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.color_ = input.readInt32();
                                    break;
                                // 32 is field 4, varint; readBool treats any nonzero varint as
                                // true.
                                case 32:
                                    this.bitField0_ |= 8;
                                    this.longTermClosure_ = input.readBool();
                                    break;
                                // Unrecognised tags, including a field 1 to 4 sent with a
                                // different wire type, go to unknown fields.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial message attached.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // Breaks to the final return of DEFAULT_INSTANCE.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked lazy parser creation.
                    if (PARSER == null) {
                        synchronized (XDFlow.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Exit shared by parsing and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        public static XDFlow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<XDFlow> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Accessor contract for CameraList: a repeated list of Camera entries.
     */
    public interface CameraListOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      java.util.List<Camera> 
          getCameraList();
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      Camera getCamera(int index);
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      int getCameraCount();
    }
    /**
     * <pre>
     * Information about traffic cameras.
     * </pre>
     */
    public  static final class CameraList extends
        com.google.protobuf.GeneratedMessageLite<
            CameraList, CameraList.Builder> implements
        CameraListOrBuilder {
      /**
       * Sets camera_ to the shared empty list, which is copied before the first change.
       */
      private CameraList() {
        camera_ = emptyProtobufList();
      }
      /**
       * Field number of the repeated camera entries; the parser matches tag 10.
       */
      public static final int CAMERA_FIELD_NUMBER = 1;
      /**
       * Repeated Camera storage, frozen by MAKE_IMMUTABLE.
       */
      private Internal.ProtobufList<Camera> camera_;
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public java.util.List<Camera> getCameraList() {
        // Returns the stored list; frozen after build, so read-only for callers.
        return camera_;
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      public java.util.List<? extends CameraOrBuilder>
          getCameraOrBuilderList() {
        return camera_;
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public int getCameraCount() {
        // 0 for the default instance and for a list that was never filled.
        return camera_.size();
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public Camera getCamera(int index) {
        // Positional read; out-of-range indexes are rejected by the list.
        return camera_.get(index);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      public CameraOrBuilder getCameraOrBuilder(
          int index) {
        return camera_.get(index);
      }
      /**
       * Copies only when the list is not modifiable.
       */
      private void ensureCameraIsMutable() {
        if (!camera_.isModifiable()) {
          camera_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(camera_);
         }
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void setCamera(
          int index, Camera value) {
        // Rejects null, then replaces the entry at an existing index.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.set(index, value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void setCamera(
          int index, Camera.Builder builderForValue) {
        // Replaces at index with the built Camera.
        ensureCameraIsMutable();
        camera_.set(index, builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(Camera value) {
        // Null check, mutable copy if needed, then append.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.add(value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          int index, Camera value) {
        // Null check, then insert at index, shifting later entries.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.add(index, value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          Camera.Builder builderForValue) {
        // Appends the built Camera.
        ensureCameraIsMutable();
        camera_.add(builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          int index, Camera.Builder builderForValue) {
        // Inserts the built Camera at index.
        ensureCameraIsMutable();
        camera_.add(index, builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addAllCamera(
          Iterable<? extends Camera> values) {
        // Appends all values in iteration order.
        ensureCameraIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, camera_);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void clearCamera() {
        // Swaps in the shared empty list.
        camera_ = emptyProtobufList();
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void removeCamera(int index) {
        // Removes by position after making the list mutable.
        ensureCameraIsMutable();
        camera_.remove(index);
      }

      /**
       * One field-1 record per camera in list order, then unknown fields.
       */
      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        for (int i = 0; i < camera_.size(); i++) {
          output.writeMessage(1, camera_.get(i));
        }
        unknownFields.writeTo(output);
      }

      /**
       * Cached sum of tag, length varint and size for each camera, plus unknown fields.
       */
      @java.lang.Override
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < camera_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .computeMessageSize(1, camera_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * The unqualified parseFrom(DEFAULT_INSTANCE, ...) resolves to the inherited static
       * GeneratedMessageLite method, not to these overloads, because of its extra first parameter.
       */
      public static CameraList parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Varint-length-prefixed reads through the inherited static method.
       */
      public static CameraList parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CameraList parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Empty builder.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(CameraList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       * Information about traffic cameras.
       * </pre>
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            CameraList, Builder> implements
          CameraListOrBuilder {
        /**
         * The template is DEFAULT_INSTANCE.
         */
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public java.util.List<Camera> getCameraList() {
          // Read-only view of the instance's list.
          return Collections.unmodifiableList(
              instance.getCameraList());
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public int getCameraCount() {
          return instance.getCameraCount();
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public Camera getCamera(int index) {
          return instance.getCamera(index);
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder setCamera(
            int index, Camera value) {
          // Copies on write, then replaces at index; null throws from the message method.
          copyOnWrite();
          instance.setCamera(index, value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder setCamera(
            int index, Camera.Builder builderForValue) {
          copyOnWrite();
          instance.setCamera(index, builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(Camera value) {
          // Copies on write, then appends.
          copyOnWrite();
          instance.addCamera(value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            int index, Camera value) {
          copyOnWrite();
          instance.addCamera(index, value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            Camera.Builder builderForValue) {
          copyOnWrite();
          instance.addCamera(builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            int index, Camera.Builder builderForValue) {
          copyOnWrite();
          instance.addCamera(index, builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addAllCamera(
            Iterable<? extends Camera> values) {
          // One copyOnWrite for the whole batch, then every value is appended.
          copyOnWrite();
          instance.addAllCamera(values);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder clearCamera() {
          // Resets to the shared empty list.
          copyOnWrite();
          instance.clearCamera();
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder removeCamera(int index) {
          // Removes by position.
          copyOnWrite();
          instance.removeCamera(index);
          return this;
        }
      }
      /**
       * Dispatch for CameraList. MERGE_FROM_STREAM has no return, so after its try block completes
       * it falls into GET_DEFAULT_INSTANCE; methods without a case leave the switch and throw.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new CameraList();
          }
          case GET_MEMOIZED_IS_INITIALIZED:
              // 1, since IS_INITIALIZED returns a non-null instance.
              return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
              return null;
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Freezes camera_ so callers of getCameraList cannot change it.
            camera_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            CameraList other = (CameraList) arg1;
            // The merge visitor appends other's cameras after this message's own; there is no
            // presence mask to update.
            camera_= visitor.visitList(camera_,
                other.camera_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
            }
            return this;
          }
          // The try encloses the whole loop, so any exception ends parsing of this list and
          // propagates wrapped.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                // readTag returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Unknown tags are stored; false, meaning an end-group tag, ends the loop.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 10 is field 1: one Camera per occurrence, appended after copying the list
                  // if it is shared or frozen.
                  case 10: {
                    if (!camera_.isModifiable()) {
                      camera_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(camera_);
                    }
                    camera_.add(
                        input.readMessage(Camera.parser(), extensionRegistry));
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // Attaches the partial list and wraps the parse error.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              // IOException becomes InvalidProtocolBufferException with the same message before
              // wrapping.
              InvalidProtocolBufferException ex =
                  new InvalidProtocolBufferException(e.getMessage());
              ex.setUnfinishedMessage(this);
              throw new RuntimeException(ex);
            } finally {
            }
          }
          // Reached directly and, after a successful parse, by fall-through from
          // MERGE_FROM_STREAM.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked lazy parser creation; the raw parser type is assigned without a type
            // argument.
            if (PARSER == null) {
              synchronized (CameraList.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        // Every MethodToInvoke not handled by a case above ends here.
        throw new UnsupportedOperationException();
      }

      /**
       * Assigned in the static block below, then frozen.
       */
      private static final CameraList DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new CameraList();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static CameraList getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Volatile for safe publication of the lazily created parser.
       */
      private static volatile com.google.protobuf.Parser<CameraList> PARSER;

      public static com.google.protobuf.Parser<CameraList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    /**
     * Accessor contract for Camera: eleven optional fields, each with a has method; the string
     * fields also expose their UTF-8 bytes.
     */
    public interface CameraOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      boolean hasId();
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      String getId();
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      com.google.protobuf.ByteString
          getIdBytes();

      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      boolean hasLat();
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      float getLat();

      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      boolean hasLng();
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      float getLng();

      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      boolean hasOutOfService();
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      boolean getOutOfService();

      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      boolean hasUpdateFrequency();
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      int getUpdateFrequency();

      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      boolean hasName();
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      String getName();
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      com.google.protobuf.ByteString
          getNameBytes();

      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      boolean hasUseWhileDrivingProhibited();
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      boolean getUseWhileDrivingProhibited();

      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      boolean hasFeeToEndUserProhibited();
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      boolean getFeeToEndUserProhibited();

      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      boolean hasSublicenseProhibited();
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      boolean getSublicenseProhibited();

      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      boolean hasCopyrightNotice();
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      String getCopyrightNotice();
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      com.google.protobuf.ByteString
          getCopyrightNoticeBytes();

      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      boolean hasView();
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      String getView();
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      com.google.protobuf.ByteString
          getViewBytes();
    }
    /**
     * <pre>
     * Information about a traffic camera.
     * </pre>
     */
    public  static final class Camera extends
        com.google.protobuf.GeneratedMessageLite<
            Camera, Camera.Builder> implements
        CameraOrBuilder {
      /**
       * Initializes the four string fields to empty so their getters never return null.
       */
      private Camera() {
        id_ = "";
        name_ = "";
        copyrightNotice_ = "";
        view_ = "";
      }
      private int bitField0_;
      public static final int ID_FIELD_NUMBER = 1;
      /**
       * Field 1 string; empty by construction.
       */
      private String id_;
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void setId(
          String value) {
        // Null is rejected; otherwise bit 0x1 is set and the string stored.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
      }
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void clearId() {
        // Clears 0x1 and restores the default instance's id, the empty string set by the
        // constructor.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
      }
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void setIdBytes(
          com.google.protobuf.ByteString value) {
        // Stores the UTF-8 decoding of value under bit 0x1.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value.toStringUtf8();
      }

      public static final int LAT_FIELD_NUMBER = 2;
      /**
       * Field 2, a float written as four fixed bytes; 0 when unset.
       */
      private float lat_;
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      private void setLat(float value) {
        // Marks 0x2 present; any float, NaN included, is stored as given.
        bitField0_ |= 0x00000002;
        lat_ = value;
      }
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      private void clearLat() {
        // Clears 0x2 and resets to 0.
        bitField0_ = (bitField0_ & ~0x00000002);
        lat_ = 0F;
      }

      public static final int LNG_FIELD_NUMBER = 3;
      private float lng_;
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      private void setLng(float value) {
        // Marks 0x4 and stores lng_.
        bitField0_ |= 0x00000004;
        lng_ = value;
      }
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      private void clearLng() {
        // Clears 0x4 and resets to 0.
        bitField0_ = (bitField0_ & ~0x00000004);
        lng_ = 0F;
      }

      public static final int OUTOFSERVICE_FIELD_NUMBER = 4;
      /**
       * Field 4 bool; false when unset.
       */
      private boolean outOfService_;
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      private void setOutOfService(boolean value) {
        // Marks 0x8; false is recorded as present.
        bitField0_ |= 0x00000008;
        outOfService_ = value;
      }
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      private void clearOutOfService() {
        // Clears 0x8 and resets to false.
        bitField0_ = (bitField0_ & ~0x00000008);
        outOfService_ = false;
      }

      public static final int UPDATEFREQUENCY_FIELD_NUMBER = 5;
      /**
       * Field 5, written as uint32 but held in a Java int, so values of 2^31 and above read back
       * as negative ints.
       */
      private int updateFrequency_;
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      private void setUpdateFrequency(int value) {
        // Marks 0x10 and stores the raw int.
        bitField0_ |= 0x00000010;
        updateFrequency_ = value;
      }
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      private void clearUpdateFrequency() {
        // Clears 0x10 and resets to 0.
        bitField0_ = (bitField0_ & ~0x00000010);
        updateFrequency_ = 0;
      }

      public static final int NAME_FIELD_NUMBER = 6;
      /**
       * Field 6 string, empty by construction.
       */
      private String name_;
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void setName(
          String value) {
        // Null is rejected; marks 0x20.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        name_ = value;
      }
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void clearName() {
        // Clears 0x20 and restores the empty default.
        bitField0_ = (bitField0_ & ~0x00000020);
        name_ = getDefaultInstance().getName();
      }
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void setNameBytes(
          com.google.protobuf.ByteString value) {
        // UTF-8 decoding of value under 0x20.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        name_ = value.toStringUtf8();
      }

      public static final int USEWHILEDRIVINGPROHIBITED_FIELD_NUMBER = 7;
      private boolean useWhileDrivingProhibited_;
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      private void setUseWhileDrivingProhibited(boolean value) {
        // Marks 0x40.
        bitField0_ |= 0x00000040;
        useWhileDrivingProhibited_ = value;
      }
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      private void clearUseWhileDrivingProhibited() {
        // Clears 0x40 and resets to false.
        bitField0_ = (bitField0_ & ~0x00000040);
        useWhileDrivingProhibited_ = false;
      }

      public static final int FEETOENDUSERPROHIBITED_FIELD_NUMBER = 8;
      private boolean feeToEndUserProhibited_;
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      private void setFeeToEndUserProhibited(boolean value) {
        // Marks 0x80.
        bitField0_ |= 0x00000080;
        feeToEndUserProhibited_ = value;
      }
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      private void clearFeeToEndUserProhibited() {
        // Clears 0x80 and resets to false.
        bitField0_ = (bitField0_ & ~0x00000080);
        feeToEndUserProhibited_ = false;
      }

      public static final int SUBLICENSEPROHIBITED_FIELD_NUMBER = 9;
      private boolean sublicenseProhibited_;
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      private void setSublicenseProhibited(boolean value) {
        // Marks 0x100.
        bitField0_ |= 0x00000100;
        sublicenseProhibited_ = value;
      }
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      private void clearSublicenseProhibited() {
        // Clears 0x100 and resets to false.
        bitField0_ = (bitField0_ & ~0x00000100);
        sublicenseProhibited_ = false;
      }

      public static final int COPYRIGHTNOTICE_FIELD_NUMBER = 10;
      /**
       * Field 10 string, empty by construction.
       */
      private String copyrightNotice_;
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void setCopyrightNotice(
          String value) {
        // Null is rejected; marks 0x200.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        copyrightNotice_ = value;
      }
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void clearCopyrightNotice() {
        // Clears 0x200 and restores the empty default.
        bitField0_ = (bitField0_ & ~0x00000200);
        copyrightNotice_ = getDefaultInstance().getCopyrightNotice();
      }
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void setCopyrightNoticeBytes(
          com.google.protobuf.ByteString value) {
        // UTF-8 decoding under 0x200.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        copyrightNotice_ = value.toStringUtf8();
      }

      public static final int VIEW_FIELD_NUMBER = 11;
      /**
       * Field 11 string, empty by construction.
       */
      private String view_;
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void setView(
          String value) {
        // Null is rejected; marks 0x400.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        view_ = value;
      }
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void clearView() {
        // Clears 0x400 and restores the empty default.
        bitField0_ = (bitField0_ & ~0x00000400);
        view_ = getDefaultInstance().getView();
      }
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void setViewBytes(
          com.google.protobuf.ByteString value) {
        // UTF-8 decoding under 0x400.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        view_ = value.toStringUtf8();
      }

      /**
       * Unqualified calls resolve to the inherited static GeneratedMessageLite methods, with
       * DEFAULT_INSTANCE as template.
       */
      public static Camera parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      /**
       * Reads a varint size prefix, then parses that many bytes.
       */
      public static Camera parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      /**
       * Empty builder.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Assigned and frozen in the static block below.
       */
      private static final Camera DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Camera();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Camera getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Volatile; GET_PARSER reads it into a local before and inside the lock.
       */
      private static volatile com.google.protobuf.Parser<Camera> PARSER;

      public static com.google.protobuf.Parser<Camera> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public boolean hasId() {
            // Set by setId, setIdBytes and the parser's tag 10; an empty id that was set still
            // reports true.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public java.lang.String getId() {
            // Empty string when unset.
            return id_;
        }
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public ByteString
            getIdBytes() {
            // Fresh UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(id_);
        }
        /**
         * <code>optional float lat = 2;</code>
         */
        @Override
        public boolean hasLat() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional float lat = 2;</code>
         */
        @Override
        public float getLat() {
            // 0 when unset; hasLat tells a real 0 apart.
            return lat_;
        }
        /**
         * <code>optional float lng = 3;</code>
         */
        @Override
        public boolean hasLng() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional float lng = 3;</code>
         */
        @Override
        public float getLng() {
            return lng_;
        }
        /**
         * <code>optional bool out_of_service = 4;</code>
         */
        @Override
        public boolean hasOutOfService() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool out_of_service = 4;</code>
         */
        @Override
        public boolean getOutOfService() {
            // false when unset.
            return outOfService_;
        }
        /**
         * <code>optional uint32 update_frequency = 5;</code>
         */
        @Override
        public boolean hasUpdateFrequency() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional uint32 update_frequency = 5;</code>
         */
        @Override
        public int getUpdateFrequency() {
            // Raw int value of the uint32 field.
            return updateFrequency_;
        }
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public java.lang.String getName() {
            // Empty string when unset.
            return name_;
        }
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public ByteString
            getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * <code>optional bool use_while_driving_prohibited = 7;</code>
         */
        @Override
        public boolean hasUseWhileDrivingProhibited() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional bool use_while_driving_prohibited = 7;</code>
         */
        @Override
        public boolean getUseWhileDrivingProhibited() {
            return useWhileDrivingProhibited_;
        }
        /**
         * <code>optional bool fee_to_end_user_prohibited = 8;</code>
         */
        @Override
        public boolean hasFeeToEndUserProhibited() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional bool fee_to_end_user_prohibited = 8;</code>
         */
        @Override
        public boolean getFeeToEndUserProhibited() {
            return feeToEndUserProhibited_;
        }
        /**
         * <code>optional bool sublicense_prohibited = 9;</code>
         */
        @Override
        public boolean hasSublicenseProhibited() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional bool sublicense_prohibited = 9;</code>
         */
        @Override
        public boolean getSublicenseProhibited() {
            return sublicenseProhibited_;
        }
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public boolean hasCopyrightNotice() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public java.lang.String getCopyrightNotice() {
            return copyrightNotice_;
        }
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public ByteString
            getCopyrightNoticeBytes() {
            return ByteString.copyFromUtf8(copyrightNotice_);
        }
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public boolean hasView() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public java.lang.String getView() {
            return view_;
        }
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public ByteString
            getViewBytes() {
            return ByteString.copyFromUtf8(view_);
        }

        /**
         * Writes each present field in number order, 1 to 11, with its matching encoding (strings,
         * fixed 32-bit floats, bool and uint32 varints), then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // A float always takes four bytes after its tag.
                output.writeFloat(2, lat_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, lng_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, outOfService_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Written as an unsigned varint, so a negative Java int, which stands for a value
                // of 2^31 or more, takes five bytes rather than the ten an int32 would.
                output.writeUInt32(5, updateFrequency_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(7, useWhileDrivingProhibited_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBool(8, feeToEndUserProhibited_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBool(9, sublicenseProhibited_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeString(10, getCopyrightNotice());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeString(11, getView());
            }
            // Unknown fields last.
            unknownFields.writeTo(output);
        }

        /**
         * Cached sum that mirrors writeTo's choice of fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeStringSize(1, getId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // computeFloatSize is 1 tag byte plus 4 = 5.
                size += CodedOutputStream
                    .computeFloatSize(2, lat_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeFloatSize(3, lng_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBoolSize(4, outOfService_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // uint32 size is 1 tag byte plus the varint length; 300 gives 1 + 2 = 3.
                size += CodedOutputStream
                    .computeUInt32Size(5, updateFrequency_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeStringSize(6, getName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeBoolSize(7, useWhileDrivingProhibited_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeBoolSize(8, feeToEndUserProhibited_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeBoolSize(9, sublicenseProhibited_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeStringSize(10, getCopyrightNotice());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeStringSize(11, getView());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parse entry points through GeneratedMessageLite.
         */
        public static Camera parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static Camera parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Camera parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static Camera parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Camera parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static Camera parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Size-prefixed read with a registry.
         */
        public static Camera parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Camera parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static Camera parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Camera parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Builder seeded by merging prototype's present fields.
         */
        public static Builder newBuilder(Camera prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder for Camera; setters copy on write then delegate, and getters read the current
         * instance.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Camera, Builder> implements
            CameraOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string id = 1;</code>
             */
            public boolean hasId() {
              return instance.hasId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public java.lang.String getId() {
              return instance.getId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public ByteString
                getIdBytes() {
              return instance.getIdBytes();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setId(
                java.lang.String value) {
              // Null throws from the message setter.
              copyOnWrite();
              instance.setId(value);
              return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder clearId() {
              copyOnWrite();
              instance.clearId();
              return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setIdBytes(
                ByteString value) {
              copyOnWrite();
              instance.setIdBytes(value);
              return this;
            }

            /**
             * <code>optional float lat = 2;</code>
             */
            public boolean hasLat() {
              return instance.hasLat();
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public float getLat() {
              return instance.getLat();
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public Builder setLat(float value) {
              // Marks lat present on the builder's instance.
              copyOnWrite();
              instance.setLat(value);
              return this;
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public Builder clearLat() {
              copyOnWrite();
              instance.clearLat();
              return this;
            }

            /**
             * <code>optional float lng = 3;</code>
             */
            public boolean hasLng() {
              return instance.hasLng();
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public float getLng() {
              return instance.getLng();
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public Builder setLng(float value) {
              copyOnWrite();
              instance.setLng(value);
              return this;
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public Builder clearLng() {
              copyOnWrite();
              instance.clearLng();
              return this;
            }

            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public boolean hasOutOfService() {
              return instance.hasOutOfService();
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public boolean getOutOfService() {
              return instance.getOutOfService();
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public Builder setOutOfService(boolean value) {
              copyOnWrite();
              instance.setOutOfService(value);
              return this;
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public Builder clearOutOfService() {
              copyOnWrite();
              instance.clearOutOfService();
              return this;
            }

            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public boolean hasUpdateFrequency() {
              return instance.hasUpdateFrequency();
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public int getUpdateFrequency() {
              return instance.getUpdateFrequency();
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public Builder setUpdateFrequency(int value) {
              // Stores the raw int as the uint32 value.
              copyOnWrite();
              instance.setUpdateFrequency(value);
              return this;
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public Builder clearUpdateFrequency() {
              copyOnWrite();
              instance.clearUpdateFrequency();
              return this;
            }

            /**
             * <code>optional string name = 6;</code>
             */
            public boolean hasName() {
              return instance.hasName();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public java.lang.String getName() {
              return instance.getName();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public ByteString
                getNameBytes() {
              return instance.getNameBytes();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder setName(
                java.lang.String value) {
              copyOnWrite();
              instance.setName(value);
              return this;
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder clearName() {
              copyOnWrite();
              instance.clearName();
              return this;
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder setNameBytes(
                ByteString value) {
              copyOnWrite();
              instance.setNameBytes(value);
              return this;
            }

            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public boolean hasUseWhileDrivingProhibited() {
              return instance.hasUseWhileDrivingProhibited();
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public boolean getUseWhileDrivingProhibited() {
              return instance.getUseWhileDrivingProhibited();
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public Builder setUseWhileDrivingProhibited(boolean value) {
              copyOnWrite();
              instance.setUseWhileDrivingProhibited(value);
              return this;
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public Builder clearUseWhileDrivingProhibited() {
              copyOnWrite();
              instance.clearUseWhileDrivingProhibited();
              return this;
            }

            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public boolean hasFeeToEndUserProhibited() {
              return instance.hasFeeToEndUserProhibited();
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public boolean getFeeToEndUserProhibited() {
              return instance.getFeeToEndUserProhibited();
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public Builder setFeeToEndUserProhibited(boolean value) {
              copyOnWrite();
              instance.setFeeToEndUserProhibited(value);
              return this;
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public Builder clearFeeToEndUserProhibited() {
              copyOnWrite();
              instance.clearFeeToEndUserProhibited();
              return this;
            }

            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public boolean hasSublicenseProhibited() {
              return instance.hasSublicenseProhibited();
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public boolean getSublicenseProhibited() {
              return instance.getSublicenseProhibited();
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public Builder setSublicenseProhibited(boolean value) {
              copyOnWrite();
              instance.setSublicenseProhibited(value);
              return this;
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public Builder clearSublicenseProhibited() {
              copyOnWrite();
              instance.clearSublicenseProhibited();
              return this;
            }

            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public boolean hasCopyrightNotice() {
              return instance.hasCopyrightNotice();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public java.lang.String getCopyrightNotice() {
              return instance.getCopyrightNotice();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public ByteString
                getCopyrightNoticeBytes() {
              return instance.getCopyrightNoticeBytes();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder setCopyrightNotice(
                java.lang.String value) {
              copyOnWrite();
              instance.setCopyrightNotice(value);
              return this;
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder clearCopyrightNotice() {
              copyOnWrite();
              instance.clearCopyrightNotice();
              return this;
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder setCopyrightNoticeBytes(
                ByteString value) {
              copyOnWrite();
              instance.setCopyrightNoticeBytes(value);
              return this;
            }

            /**
             * <code>optional string view = 11;</code>
             */
            public boolean hasView() {
              return instance.hasView();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public java.lang.String getView() {
              return instance.getView();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public ByteString
                getViewBytes() {
              return instance.getViewBytes();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder setView(
                java.lang.String value) {
              copyOnWrite();
              instance.setView(value);
              return this;
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder clearView() {
              copyOnWrite();
              instance.clearView();
              return this;
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder setViewBytes(
                ByteString value) {
              copyOnWrite();
              instance.setViewBytes(value);
              return this;
            }
        }
        /**
         * Dispatch for Camera: eleven field visits, and a tag decoder in which recognised fields
         * continue the loop and only end of input or an end-group tag reach done = true.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Camera();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // 1, as IS_INITIALIZED returns a non-null instance.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            return null;
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Camera other = (Camera) arg1;
          // Merge visitor: each field takes other's value when other has it set, and keeps this
          // value otherwise.
          id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
          lat_ = visitor.visitFloat(hasLat(), lat_, other.hasLat(), other.lat_);
          lng_ = visitor.visitFloat(hasLng(), lng_, other.hasLng(), other.lng_);
          outOfService_ = visitor.visitBoolean(hasOutOfService(), outOfService_,
              other.hasOutOfService(), other.outOfService_);
          updateFrequency_ = visitor.visitInt(hasUpdateFrequency(), updateFrequency_,
              other.hasUpdateFrequency(), other.updateFrequency_);
          name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
          useWhileDrivingProhibited_ = visitor.visitBoolean(hasUseWhileDrivingProhibited(),
              useWhileDrivingProhibited_, other.hasUseWhileDrivingProhibited(),
              other.useWhileDrivingProhibited_);
          feeToEndUserProhibited_ = visitor.visitBoolean(hasFeeToEndUserProhibited(), feeToEndUserProhibited_,
              other.hasFeeToEndUserProhibited(), other.feeToEndUserProhibited_);
          sublicenseProhibited_ = visitor.visitBoolean(hasSublicenseProhibited(), sublicenseProhibited_,
              other.hasSublicenseProhibited(), other.sublicenseProhibited_);
          copyrightNotice_ = visitor.visitString(hasCopyrightNotice(), copyrightNotice_,
              other.hasCopyrightNotice(), other.copyrightNotice_);
          view_ = visitor.visitString(hasView(), view_, other.hasView(), other.view_);
          // Presence bits are unioned on merge.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        // Each recognised case ends with continue, which skips the done assignment after the
        // switch; case 0 and a false parseUnknownField break instead and reach it.
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // End of input: break leaves the switch and falls to the done assignment.
                case 0:
                  break;
                // 10 is field 1, a length-delimited string.
                case 10: {
                  String value = input.readString();
                  bitField0_ |= 0x00000001;
                  id_ = value;
                  continue;
                }
                // 21 is field 2 with wire type 5 (fixed 32-bit): 2 << 3 is 16, plus 5.
                case 21:
                  bitField0_ |= 0x00000002;
                  lat_ = input.readFloat();
                  continue;
                // 29 is field 3, fixed 32-bit.
                case 29:
                  bitField0_ |= 0x00000004;
                  lng_ = input.readFloat();
                  continue;
                // 32 is field 4, varint bool.
                case 32:
                  bitField0_ |= 0x00000008;
                  outOfService_ = input.readBool();
                  continue;
                // 40 is field 5, varint read as uint32.
                case 40:
                  bitField0_ |= 0x00000010;
                  updateFrequency_ = input.readUInt32();
                  continue;
                // 50 is field 6, string.
                case 50: {
                  String value = input.readString();
                  bitField0_ |= 0x00000020;
                  name_ = value;
                  continue;
                }
                // 56 is field 7, varint bool.
                case 56:
                  bitField0_ |= 0x00000040;
                  useWhileDrivingProhibited_ = input.readBool();
                  continue;
                // 64 is field 8, varint bool.
                case 64:
                  bitField0_ |= 0x00000080;
                  feeToEndUserProhibited_ = input.readBool();
                  continue;
                // 72 is field 9, varint bool.
                case 72:
                  bitField0_ |= 0x00000100;
                  sublicenseProhibited_ = input.readBool();
                  continue;
                // 82 is field 10, string.
                case 82: {
                  String value = input.readString();
                  bitField0_ |= 0x00000200;
                  copyrightNotice_ = value;
                  continue;
                }
                // 90 is field 11, string.
                case 90: {
                  String value = input.readString();
                  bitField0_ |= 0x00000400;
                  view_ = value;
                  continue;
                }
                // Unknown tags are stored and parsing continues; false breaks out to end the loop.
                default:
                  if (!parseUnknownField(tag, input)) {
                    break;
                  }
                  continue;
              }
              // End of input or an end-group tag stops the loop.
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // Partial message attached, then carried out as a RuntimeException.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
          // Leaves the switch to the final return.
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // Double-checked locking through a local: the volatile field is read once outside and once
        // inside the lock, and the new parser is published only after it is constructed.
        case GET_PARSER: {
                 Parser<Camera> parser = PARSER;
                 if (parser == null) {
                synchronized (Camera.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<Camera>(
                            DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
        }
        default:
          throw new UnsupportedOperationException();
        }
        // Exit for parsing and GET_DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
        }
    }

    /**
     * Message holding a repeated list of Incident entries as field 1. It has no presence mask; the
     * list is copied before any change and frozen by MAKE_IMMUTABLE.
     */
    public static final class IncidentList extends GeneratedMessageLite<IncidentList, IncidentList.Builder> implements IncidentListOrBuilder {
        public static final int INCIDENT_FIELD_NUMBER = 1;
        /**
         * Assigned and frozen in the static block.
         */
        private static final IncidentList DEFAULT_INSTANCE;
        private static volatile Parser<IncidentList> PARSER;

        static {
            DEFAULT_INSTANCE = new IncidentList();
            DEFAULT_INSTANCE.makeImmutable();
        }
        /**
         * Starts as the shared empty list.
         */
        private Internal.ProtobufList<Incident> incident_ = emptyProtobufList();
        /**
         * Empty; incident_ comes from the field initializer.
         */
        private IncidentList() {
        }
        /**
         * Appends all values in order after making the list mutable.
         */
        private void addAllIncident(Iterable<? extends Incident> values) {
            ensureIncidentIsMutable();
            AbstractMessageLite.addAll(values, this.incident_);
        }
        /**
         * Null check, then append.
         */
        private void addIncident(Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.add(value);
        }
        /**
         * Null check, then insert at index.
         */
        private void addIncident(int index, Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.add(index, value);
        }
        /**
         * Appends the message built from the builder.
         */
        private void addIncident(Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.add(value.build());
        }
        /**
         * Inserts the built message at index.
         */
        private void addIncident(int index, Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.add(index, value.build());
        }
        /**
         * Puts the shared empty list in place of the old one.
         */
        private void clearIncident() {
            this.incident_ = emptyProtobufList();
        }
        /**
         * Copies only when unmodifiable.
         */
        private void ensureIncidentIsMutable() {
            if (!this.incident_.isModifiable()) {
                this.incident_ = mutableCopy(this.incident_);
            }
        }
        public static IncidentList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Builder seeded with prototype's incidents.
         */
        public static Builder newBuilder(IncidentList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        /**
         * Size-prefixed reads through the inherited static method.
         */
        public static IncidentList parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The unqualified parseFrom with DEFAULT_INSTANCE resolves to the inherited static method.
         */
        public static IncidentList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static IncidentList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentList parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IncidentList parseFrom(CodedInputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Returns the lazily built PARSER.
         */
        public static Parser<IncidentList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Removes by position after the copy.
         */
        private void removeIncident(int index) {
            ensureIncidentIsMutable();
            this.incident_.remove(index);
        }
        /**
         * Null check, then replace at index.
         */
        private void setIncident(int index, Incident value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureIncidentIsMutable();
            this.incident_.set(index, value);
        }
        /**
         * Replaces at index with the built message.
         */
        private void setIncident(int index, Incident.Builder value) {
            ensureIncidentIsMutable();
            this.incident_.set(index, value.build());
        }
        /**
         * Dispatch for IncidentList; unhandled methods leave the switch and throw.
         */
        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new IncidentList();
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1, since IS_INITIALIZED returns a non-null instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes incident_.
                    this.incident_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    IncidentList other = (IncidentList) arg1;
                    // The merge visitor appends other's incidents; there are no presence bits.
                    this.incident_ = visitor.visitList(this.incident_, other.incident_);
                    return this;
                }
                // Loops until end of input or an end-group tag, then returns DEFAULT_INSTANCE
                // directly.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;

                                    break;
                                // Tag 10 is field 1: one Incident is appended per occurrence,
                                // after copying a shared or frozen list.
                                case 10:
                                    if (!this.incident_.isModifiable()) {
                                        this.incident_ = GeneratedMessageLite.mutableCopy(this.incident_);
                                    }
                                    this.incident_.add(input.readMessage(Incident.parser(), extensionRegistry));

                                    break;
                                // Unknown tags are stored; false ends the loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }

                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Partial list attached, error carried out wrapped.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e2.getMessage());
                            wrapped.setUnfinishedMessage(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    return DEFAULT_INSTANCE;
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked lazy parser creation.
                case GET_PARSER: {
                    if (PARSER == null) {
                        synchronized (IncidentList.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Unhandled MethodToInvoke values end here.
            throw new UnsupportedOperationException();
        }
        
        /**
         * Positional read.
         */
        @Override
        public Incident getIncident(int index) {
            return this.incident_.get(index);
        }
        
        @Override
        public int getIncidentCount() {
            return this.incident_.size();
        }

        /**
         * Stored list; read-only once frozen.
         */
        @Override
        public List<Incident> getIncidentList() {
            return this.incident_;
        }
        
        public IncidentOrBuilder getIncidentOrBuilder(int index) {
            return this.incident_.get(index);
        }
        
        public List<? extends IncidentOrBuilder> getIncidentOrBuilderList() {
            return this.incident_;
        }
        
        /**
         * Cached sum of one length-delimited record per incident plus unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.incident_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, this.incident_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }
        
        /**
         * One field-1 record per incident in order, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.incident_.size(); i++) {
                output.writeMessage(1, this.incident_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Builder for IncidentList; mutators copy on write and delegate.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<IncidentList, Builder> implements IncidentListOrBuilder {

            private Builder() {
                super(IncidentList.DEFAULT_INSTANCE);
            }

            /**
             * One copy for the whole batch, then every value is appended.
             */
            public Builder addAllIncident(Iterable<? extends Incident> values) {
                copyOnWrite();
                instance.addAllIncident(values);
                return this;
            }

            public Builder addIncident(Incident value) {
                copyOnWrite();
                instance.addIncident(value);
                return this;
            }

            public Builder addIncident(int index, Incident value) {
                copyOnWrite();
                instance.addIncident(index, value);
                return this;
            }

            public Builder addIncident(Incident.Builder value) {
                copyOnWrite();
                instance.addIncident(value);
                return this;
            }

            public Builder addIncident(int index, Incident.Builder value) {
                copyOnWrite();
                instance.addIncident(index, value);
                return this;
            }

            public Builder clearIncident() {
                copyOnWrite();
                instance.clearIncident();
                return this;
            }

            @Override
            public Incident getIncident(int index) {
                return instance.getIncident(index);
            }

            @Override
            public int getIncidentCount() {
                return instance.getIncidentCount();
            }

            @Override
            public List<Incident> getIncidentList() {
                // Read-only view of the instance's list.
                return Collections.unmodifiableList(instance.getIncidentList());
            }

            public Builder removeIncident(int index) {
                copyOnWrite();
                instance.removeIncident(index);
                return this;
            }

            public Builder setIncident(int index, Incident value) {
                copyOnWrite();
                instance.setIncident(index, value);
                return this;
            }

            public Builder setIncident(int index, Incident.Builder value) {
                copyOnWrite();
                instance.setIncident(index, value);
                return this;
            }
        }
    }

    /**
     * Accessor contract for IncidentList.
     */
    public interface IncidentListOrBuilder extends MessageLiteOrBuilder {
        Incident getIncident(int i);
        int getIncidentCount();
        List<Incident> getIncidentList();
    }
  /**
   * Leaf message for one incident: 24 optional scalar and string fields plus the repeated int32
   * field 12. Presence bits follow field order but skip field 12, so field n uses bit 2^(n-1)
   * below 12 and 2^(n-2) above it; crossRoad1, field 22, is 0x100000. The type field stores an
   * IncidentType number and reads back as the enum, and field 12 is written packed with its
   * payload length cached separately.
   */
  public static final class Incident extends
      GeneratedMessageLite<
          Incident, Incident.Builder> implements
      IncidentOrBuilder {
        /**
         * Field numbers; the parser's tags are these shifted left by three with the wire type
         * added.
         */
        public static final int CODE_FIELD_NUMBER = 9;
        public static final int CROSSROAD1_FIELD_NUMBER = 22;
        public static final int CROSSROAD2_FIELD_NUMBER = 23;
        public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 16;
        public static final int DELAYFROMTYPICAL_FIELD_NUMBER = 15;
        public static final int DIRECTION_FIELD_NUMBER = 19;
        public static final int DISTANCE_FIELD_NUMBER = 13;
        public static final int ENDTIME_FIELD_NUMBER = 8;
        public static final int EVENTTEXT_FIELD_NUMBER = 17;
        public static final int FROMLOCATION_FIELD_NUMBER = 20;
        public static final int FULLDESC_FIELD_NUMBER = 11;
        public static final int ICONURL_FIELD_NUMBER = 14;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMPACTING_FIELD_NUMBER = 6;
        public static final int LAT_FIELD_NUMBER = 3;
        public static final int LNG_FIELD_NUMBER = 4;
        public static final int POSITION1_FIELD_NUMBER = 24;
        public static final int POSITION2_FIELD_NUMBER = 25;
        public static final int ROADNAME_FIELD_NUMBER = 18;
        public static final int SEVERITY_FIELD_NUMBER = 5;
        public static final int SHORTDESC_FIELD_NUMBER = 10;
        public static final int STARTTIME_FIELD_NUMBER = 7;
        public static final int TOLOCATION_FIELD_NUMBER = 21;
        public static final int TYPE_FIELD_NUMBER = 2;
        public static final int XDSEGMENTID_FIELD_NUMBER = 12;
        /**
         * Assigned and frozen in the static block below.
         */
        private static final Incident DEFAULT_INSTANCE;
        private static volatile Parser<Incident> PARSER;

        static {
            // Construction applies the constructor's defaults, so the shared instance has empty
            // strings, type 1 and an empty segment list.
            DEFAULT_INSTANCE = new Incident();
            DEFAULT_INSTANCE.makeImmutable();
        }
        /**
         * 24 presence bits, from 0x1 (id) to 0x800000 (position2); field 12 has none.
         */
        private int bitField0_;
        private int code_;
        private float delayFromFreeFlow_;
        private float delayFromTypical_;
        private String direction_;
        private float distance_;
        private String endTime_;
        private String eventText_;
        private String fromLocation_;
        private String fullDesc_;
        private String iconUrl_;
        private String id_;
        private boolean impacting_;
        private float lat_;
        private float lng_;
        private String roadName_;
        private int severity_;
        private String shortDesc_;
        private String startTime_;
        private String toLocation_;
        private int type_;
        /**
         * Repeated field 12; the constructor sets the shared empty list.
         */
        private Internal.IntList xdSegmentId_;
        /**
         * Byte length of field 12's packed payload, written by getSerializedSize and read by
         * writeTo as the length prefix; -1 before the first size computation.
         */
        private int xdSegmentIdMemoizedSerializedSize;
        private String crossRoad1_;
        private String crossRoad2_;
        private String position1_;
        private String position2_;

        /**
         * Sets every string to empty, type_ to 1, the segment list to the shared empty list and
         * the packed-size cache to -1.
         */
        private Incident() {
            this.xdSegmentIdMemoizedSerializedSize = -1;
            this.id_ = "";
            // 1 is CONSTRUCTION's number, so getType returns CONSTRUCTION for a fresh message
            // while hasType stays false.
            this.type_ = 1;
            this.startTime_ = "";
            this.endTime_ = "";
            this.shortDesc_ = "";
            this.fullDesc_ = "";
            this.xdSegmentId_ = emptyIntList();
            this.iconUrl_ = "";
            this.eventText_ = "";
            this.roadName_ = "";
            this.direction_ = "";
            this.fromLocation_ = "";
            this.toLocation_ = "";
            this.crossRoad1_ = "";
            this.crossRoad2_ = "";
            this.position1_ = "";
            this.position2_ = "";
        }

        /**
         * Appends all values in order.
         */
        private void addAllXdSegmentId(Iterable<? extends Integer> values) {
            ensureXdSegmentIdIsMutable();
            AbstractMessageLite.addAll(values, this.xdSegmentId_);
        }
        /**
         * Appends one id after making the list mutable.
         */
        private void addXdSegmentId(int value) {
            ensureXdSegmentIdIsMutable();
            this.xdSegmentId_.addInt(value);
        }
        /**
         * -257 is ~0x100, code's bit; the value returns to 0.
         */
        private void clearCode() {
            this.bitField0_ &= -257;
            this.code_ = 0;
        }
        /**
         * -1048577 is ~0x100000, crossRoad1's bit; the default instance's empty string is
         * restored.
         */
        private void clearCrossRoad1() {
            this.bitField0_ &= -1048577;
            this.crossRoad1_ = getDefaultInstance().getCrossRoad1();
        }
        /**
         * -2097153 is ~0x200000, crossRoad2's bit.
         */
        private void clearCrossRoad2() {
            this.bitField0_ &= -2097153;
            this.crossRoad2_ = getDefaultInstance().getCrossRoad2();
        }
        /**
         * -16385 is ~0x4000, delayFromFreeFlow's bit.
         */
        private void clearDelayFromFreeFlow() {
            this.bitField0_ &= -16385;
            this.delayFromFreeFlow_ = 0.0f;
        }
        /**
         * -8193 is ~0x2000, delayFromTypical's bit.
         */
        private void clearDelayFromTypical() {
            this.bitField0_ &= -8193;
            this.delayFromTypical_ = 0.0f;
        }
        /**
         * -131073 is ~0x20000, direction's bit.
         */
        private void clearDirection() {
            this.bitField0_ &= -131073;
            this.direction_ = getDefaultInstance().getDirection();
        }
        /**
         * -2049 is ~0x800, distance's bit.
         */
        private void clearDistance() {
            this.bitField0_ &= -2049;
            this.distance_ = 0.0f;
        }
        /**
         * -129 is ~0x80, endTime's bit.
         */
        private void clearEndTime() {
            this.bitField0_ &= -129;
            this.endTime_ = getDefaultInstance().getEndTime();
        }
        /**
         * -32769 is ~0x8000, eventText's bit.
         */
        private void clearEventText() {
            this.bitField0_ &= -32769;
            this.eventText_ = getDefaultInstance().getEventText();
        }
        /**
         * -262145 is ~0x40000, fromLocation's bit.
         */
        private void clearFromLocation() {
            this.bitField0_ &= -262145;
            this.fromLocation_ = getDefaultInstance().getFromLocation();
        }
        /**
         * -1025 is ~0x400, fullDesc's bit.
         */
        private void clearFullDesc() {
            this.bitField0_ &= -1025;
            this.fullDesc_ = getDefaultInstance().getFullDesc();
        }
        /**
         * -4097 is ~0x1000, iconUrl's bit.
         */
        private void clearIconUrl() {
            this.bitField0_ &= -4097;
            this.iconUrl_ = getDefaultInstance().getIconUrl();
        }
        /**
         * -2 is ~0x1, id's bit.
         */
        private void clearId() {
            this.bitField0_ &= -2;
            this.id_ = getDefaultInstance().getId();
        }
        /**
         * -33 is ~0x20, impacting's bit.
         */
        private void clearImpacting() {
            this.bitField0_ &= -33;
            this.impacting_ = false;
        }
        /**
         * -5 is ~0x4, lat's bit.
         */
        private void clearLat() {
            this.bitField0_ &= -5;
            this.lat_ = 0.0f;
        }
        /**
         * -9 is ~0x8, lng's bit.
         */
        private void clearLng() {
            this.bitField0_ &= -9;
            this.lng_ = 0.0f;
        }
        /**
         * -4194305 is ~0x400000, position1's bit.
         */
        private void clearPosition1() {
            this.bitField0_ &= -4194305;
            this.position1_ = getDefaultInstance().getPosition1();
        }
        /**
         * -8388609 is ~0x800000, position2's bit.
         */
        private void clearPosition2() {
            this.bitField0_ &= -8388609;
            this.position2_ = getDefaultInstance().getPosition2();
        }
        /**
         * -65537 is ~0x10000, roadName's bit.
         */
        private void clearRoadName() {
            this.bitField0_ &= -65537;
            this.roadName_ = getDefaultInstance().getRoadName();
        }
        /**
         * -17 is ~0x10, severity's bit.
         */
        private void clearSeverity() {
            this.bitField0_ &= -17;
            this.severity_ = 0;
        }
        /**
         * -513 is ~0x200, shortDesc's bit.
         */
        private void clearShortDesc() {
            this.bitField0_ &= -513;
            this.shortDesc_ = getDefaultInstance().getShortDesc();
        }
        /**
         * -65 is ~0x40, startTime's bit.
         */
        private void clearStartTime() {
            this.bitField0_ &= -65;
            this.startTime_ = getDefaultInstance().getStartTime();
        }
        /**
         * -524289 is ~0x80000, toLocation's bit.
         */
        private void clearToLocation() {
            this.bitField0_ &= -524289;
            this.toLocation_ = getDefaultInstance().getToLocation();
        }
        /**
         * -3 is ~0x2; type_ returns to 1 (CONSTRUCTION), matching the constructor default.
         */
        private void clearType() {
            this.bitField0_ &= -3;
            this.type_ = 1;
        }
        /**
         * Swaps in the shared empty list; there is no presence bit to clear.
         */
        private void clearXdSegmentId() {
            this.xdSegmentId_ = emptyIntList();
        }
        /**
         * Copies only when unmodifiable.
         */
        private void ensureXdSegmentIdIsMutable() {
            if (!this.xdSegmentId_.isModifiable()) {
                this.xdSegmentId_ = GeneratedMessageLite.mutableCopy(this.xdSegmentId_);
            }
        }
        public static Incident getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Size-prefixed read.
         */
        public static Incident parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * ByteBuffer parse through the inherited static method.
         */
        public static Incident parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Parser<Incident> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * 256 is 0x100.
         */
        private void setCode(int value) {
            this.bitField0_ |= 256;
            this.code_ = value;
        }
        /**
         * 1048576 is 0x100000.
         */
        private void setCrossRoad1(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1048576;
            this.crossRoad1_ = value;
        }
        private void setCrossRoad1Bytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1048576;
            this.crossRoad1_ = value.toStringUtf8();
        }
        /**
         * 2097152 is 0x200000.
         */
        private void setCrossRoad2(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2097152;
            this.crossRoad2_ = value;
        }
        private void setCrossRoad2Bytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2097152;
            this.crossRoad2_ = value.toStringUtf8();
        }
        /**
         * 16384 is 0x4000.
         */
        private void setDelayFromFreeFlow(float value) {
            this.bitField0_ |= 16384;
            this.delayFromFreeFlow_ = value;
        }
        /**
         * 8192 is 0x2000.
         */
        private void setDelayFromTypical(float value) {
            this.bitField0_ |= 8192;
            this.delayFromTypical_ = value;
        }
        /**
         * 131072 is 0x20000.
         */
        private void setDirection(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 131072;
            this.direction_ = value;
        }
        private void setDirectionBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 131072;
            this.direction_ = value.toStringUtf8();
        }
        /**
         * 2048 is 0x800.
         */
        private void setDistance(float value) {
            this.bitField0_ |= 2048;
            this.distance_ = value;
        }
        /**
         * 128 is 0x80.
         */
        private void setEndTime(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.endTime_ = value;
        }
        private void setEndTimeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.endTime_ = value.toStringUtf8();
        }
        /**
         * 32768 is 0x8000.
         */
        private void setEventText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 32768;
            this.eventText_ = value;
        }
        /**
         * <code>optional int32 code = 9;</code>
         */
        @Override
        public int getCode() {
            // 0 when unset.
            return code_;
        }
        /**
         * <code>optional string cross_road1 = 22;</code>
         */
        @Override
        public String getCrossRoad1() {
            return crossRoad1_;
        }

        /**
         * <code>optional string cross_road1 = 22;</code>
         */
        @Override
        public ByteString getCrossRoad1Bytes() {
            // Fresh UTF-8 encoding on every call.
            return ByteString.copyFromUtf8(crossRoad1_);
        }
        /**
         * <code>optional string cross_road2 = 23;</code>
         */
        @Override
        public String getCrossRoad2() {
            return crossRoad2_;
        }

        /**
         * <code>optional string cross_road2 = 23;</code>
         */
        @Override
        public ByteString getCrossRoad2Bytes() {
            return ByteString.copyFromUtf8(crossRoad2_);
        }
        /**
         * <code>optional float delay_from_free_flow = 16;</code>
         */
        @Override
        public float getDelayFromFreeFlow() {
            // 0 when unset.
            return delayFromFreeFlow_;
        }
        /**
         * <code>optional float delay_from_typical = 15;</code>
         */
        @Override
        public float getDelayFromTypical() {
            return delayFromTypical_;
        }
        /**
         * <code>optional string direction = 19;</code>
         */
        @Override
        public String getDirection() {
            return direction_;
        }

        /**
         * <code>optional string direction = 19;</code>
         */
        @Override
        public ByteString getDirectionBytes() {
            return ByteString.copyFromUtf8(direction_);
        }
        /**
         * <code>optional float distance = 13;</code>
         */
        @Override
        public float getDistance() {
            return distance_;
        }
        /**
         * <code>optional string end_time = 8;</code>
         */
        @Override
        public String getEndTime() {
            return endTime_;
        }

        /**
         * <code>optional string end_time = 8;</code>
         */
        @Override
        public ByteString getEndTimeBytes() {
            return ByteString.copyFromUtf8(endTime_);
        }
        /**
         * <code>optional string event_text = 17;</code>
         */
        @Override
        public String getEventText() {
            return eventText_;
        }

        /**
         * <code>optional string event_text = 17;</code>
         */
        @Override
        public ByteString getEventTextBytes() {
            return ByteString.copyFromUtf8(eventText_);
        }

        /**
         * <code>optional string event_text = 17;</code>
         */
        private void setEventTextBytes(ByteString value) {
            // UTF-8 decoding under 0x8000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            eventText_ = value.toStringUtf8();
        }
        /**
         * <code>optional string from_location = 20;</code>
         */
        @Override
        public String getFromLocation() {
            return fromLocation_;
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        @Override
        public ByteString getFromLocationBytes() {
            return ByteString.copyFromUtf8(fromLocation_);
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        private void setFromLocation(
                String value) {
            // Null is rejected; marks 0x40000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            fromLocation_ = value;
        }

        /**
         * <code>optional string from_location = 20;</code>
         */
        private void setFromLocationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            fromLocation_ = value.toStringUtf8();
        }
        /**
         * <code>optional string full_desc = 11;</code>
         */
        @Override
        public String getFullDesc() {
            return fullDesc_;
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        @Override
        public ByteString getFullDescBytes() {
            return ByteString.copyFromUtf8(fullDesc_);
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        private void setFullDesc(
                String value) {
            // Null is rejected; marks 0x400.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            fullDesc_ = value;
        }

        /**
         * <code>optional string full_desc = 11;</code>
         */
        private void setFullDescBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000400;
            fullDesc_ = value.toStringUtf8();
        }
        /**
         * <code>optional string icon_url = 14;</code>
         */
        @Override
        public String getIconUrl() {
            return iconUrl_;
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        @Override
        public ByteString getIconUrlBytes() {
            return ByteString.copyFromUtf8(iconUrl_);
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        private void setIconUrl(
                String value) {
            // Null is rejected; marks 0x1000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            iconUrl_ = value;
        }

        /**
         * <code>optional string icon_url = 14;</code>
         */
        private void setIconUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            iconUrl_ = value.toStringUtf8();
        }
        /**
         * <code>string id = 1;</code>
         */
        @Override
        public String getId() {
            // Empty when unset.
            return id_;
        }

        /**
         * <code>string id = 1;</code>
         */
        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        /**
         * <code>string id = 1;</code>
         */
        private void setId(
                String value) {
            // Null is rejected; marks 0x1.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value;
        }

        /**
         * <code>string id = 1;</code>
         */
        private void setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            id_ = value.toStringUtf8();
        }
        /**
         * <code>optional bool impacting = 6;</code>
         */
        @Override
        public boolean getImpacting() {
            return impacting_;
        }

        /**
         * <code>optional bool impacting = 6;</code>
         */
        private void setImpacting(boolean value) {
            // Marks 0x20; false counts as present.
            bitField0_ |= 0x00000020;
            impacting_ = value;
        }
        /**
         * <code>optional float lat = 3;</code>
         */
        @Override
        public float getLat() {
            return lat_;
        }

        /**
         * <code>optional float lat = 3;</code>
         */
        private void setLat(float value) {
            // Marks 0x4.
            bitField0_ |= 0x00000004;
            lat_ = value;
        }
        /**
         * <code>optional float lng = 4;</code>
         */
        @Override
        public float getLng() {
            return lng_;
        }

        /**
         * <code>optional float lng = 4;</code>
         */
        private void setLng(float value) {
            // Marks 0x8.
            bitField0_ |= 0x00000008;
            lng_ = value;
        }
        /**
         * <code>optional string position1 = 24;</code>
         */
        @Override
        public String getPosition1() {
            return position1_;
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        @Override
        public ByteString getPosition1Bytes() {
            return ByteString.copyFromUtf8(position1_);
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        private void setPosition1(
                String value) {
            // Marks 0x400000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00400000;
            position1_ = value;
        }

        /**
         * <code>optional string position1 = 24;</code>
         */
        private void setPosition1Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00400000;
            position1_ = value.toStringUtf8();
        }
        /**
         * <code>optional string position2 = 25;</code>
         */
        @Override
        public String getPosition2() {
            return position2_;
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        @Override
        public ByteString getPosition2Bytes() {
            return ByteString.copyFromUtf8(position2_);
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        private void setPosition2(
                String value) {
            // Marks 0x800000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00800000;
            position2_ = value;
        }

        /**
         * <code>optional string position2 = 25;</code>
         */
        private void setPosition2Bytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00800000;
            position2_ = value.toStringUtf8();
        }
        /**
         * <code>optional string road_name = 18;</code>
         */
        @Override
        public String getRoadName() {
            return roadName_;
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        @Override
        public ByteString getRoadNameBytes() {
            return ByteString.copyFromUtf8(roadName_);
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        private void setRoadName(
                String value) {
            // Marks 0x10000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            roadName_ = value;
        }

        /**
         * <code>optional string road_name = 18;</code>
         */
        private void setRoadNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00010000;
            roadName_ = value.toStringUtf8();
        }
        /**
         * <code>optional int32 severity = 5;</code>
         */
        private void setSeverity(int value) {
            // Marks 0x10.
            bitField0_ |= 0x00000010;
            severity_ = value;
        }
        /**
         * <code>optional string short_desc = 10;</code>
         */
        private void setShortDesc(
                String value) {
            // Marks 0x200.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            shortDesc_ = value;
        }

        /**
         * <code>optional string short_desc = 10;</code>
         */
        private void setShortDescBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000200;
            shortDesc_ = value.toStringUtf8();
        }
        /**
         * <code>optional string start_time = 7;</code>
         */
        private void setStartTime(
                String value) {
            // Marks 0x40.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            startTime_ = value;
        }

        /**
         * <code>optional string start_time = 7;</code>
         */
        private void setStartTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000040;
            startTime_ = value.toStringUtf8();
        }
        /**
         * <code>optional string to_location = 21;</code>
         */
        private void setToLocation(
                String value) {
            // Marks 0x80000.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            toLocation_ = value;
        }

        /**
         * <code>optional string to_location = 21;</code>
         */
        private void setToLocationBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00080000;
            toLocation_ = value.toStringUtf8();
        }
        /**
         * <code>IncidentType type = 2;</code>
         */
        private void setType(IncidentType value) {
            // Stores the enum's number rather than the enum, so type_ matches what the parser
            // stores and what writeEnum emits; null is rejected.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000002;
            type_ = value.getNumber();
        }

        /**
         * <code>repeated int32 xd_segment_id = 12;</code>
         */
        private void setXdSegmentId(
                int index, int value) {
            // Replaces an existing index after making the list mutable.
            ensureXdSegmentIdIsMutable();
            xdSegmentId_.setInt(index, value);
        }

        /**
         * Dispatch for Incident; MERGE_FROM_STREAM falls through to GET_DEFAULT_INSTANCE after
         * parsing, and unhandled methods throw after the switch.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Incident();
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    // 1, because IS_INITIALIZED returns a non-null instance.
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the segment id list.
                    xdSegmentId_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Incident other = (Incident) arg1;
                    // Merge visitor: for each scalar or string, other's value replaces this one
                    // only if other has it set.
                    id_ = visitor.visitString(
                            hasId(), id_,
                            other.hasId(), other.id_);
                    // type_ is visited as a raw int, so the stored number is copied without an
                    // enum lookup.
                    type_ = visitor.visitInt(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    lat_ = visitor.visitFloat(
                            hasLat(), lat_,
                            other.hasLat(), other.lat_);
                    lng_ = visitor.visitFloat(
                            hasLng(), lng_,
                            other.hasLng(), other.lng_);
                    severity_ = visitor.visitInt(
                            hasSeverity(), severity_,
                            other.hasSeverity(), other.severity_);
                    impacting_ = visitor.visitBoolean(
                            hasImpacting(), impacting_,
                            other.hasImpacting(), other.impacting_);
                    startTime_ = visitor.visitString(
                            hasStartTime(), startTime_,
                            other.hasStartTime(), other.startTime_);
                    endTime_ = visitor.visitString(
                            hasEndTime(), endTime_,
                            other.hasEndTime(), other.endTime_);
                    code_ = visitor.visitInt(
                            hasCode(), code_,
                            other.hasCode(), other.code_);
                    shortDesc_ = visitor.visitString(
                            hasShortDesc(), shortDesc_,
                            other.hasShortDesc(), other.shortDesc_);
                    fullDesc_ = visitor.visitString(
                            hasFullDesc(), fullDesc_,
                            other.hasFullDesc(), other.fullDesc_);
                    // Appends other's segment ids after this message's own.
                    xdSegmentId_ = visitor.visitIntList(xdSegmentId_, other.xdSegmentId_);
                    distance_ = visitor.visitFloat(
                            hasDistance(), distance_,
                            other.hasDistance(), other.distance_);
                    iconUrl_ = visitor.visitString(
                            hasIconUrl(), iconUrl_,
                            other.hasIconUrl(), other.iconUrl_);
                    delayFromTypical_ = visitor.visitFloat(
                            hasDelayFromTypical(), delayFromTypical_,
                            other.hasDelayFromTypical(), other.delayFromTypical_);
                    delayFromFreeFlow_ = visitor.visitFloat(
                            hasDelayFromFreeFlow(), delayFromFreeFlow_,
                            other.hasDelayFromFreeFlow(), other.delayFromFreeFlow_);
                    eventText_ = visitor.visitString(
                            hasEventText(), eventText_,
                            other.hasEventText(), other.eventText_);
                    roadName_ = visitor.visitString(
                            hasRoadName(), roadName_,
                            other.hasRoadName(), other.roadName_);
                    direction_ = visitor.visitString(
                            hasDirection(), direction_,
                            other.hasDirection(), other.direction_);
                    fromLocation_ = visitor.visitString(
                            hasFromLocation(), fromLocation_,
                            other.hasFromLocation(), other.fromLocation_);
                    toLocation_ = visitor.visitString(
                            hasToLocation(), toLocation_,
                            other.hasToLocation(), other.toLocation_);
                    crossRoad1_ = visitor.visitString(
                            hasCrossRoad1(), crossRoad1_,
                            other.hasCrossRoad1(), other.crossRoad1_);
                    crossRoad2_ = visitor.visitString(
                            hasCrossRoad2(), crossRoad2_,
                            other.hasCrossRoad2(), other.crossRoad2_);
                    position1_ = visitor.visitString(
                            hasPosition1(), position1_,
                            other.hasPosition1(), other.position1_);
                    position2_ = visitor.visitString(
                            hasPosition2(), position2_,
                            other.hasPosition2(), other.position2_);
                    // Presence bits are unioned on merge.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parses until end of input or an end-group tag; each recognised tag sets its bit
                // and stores its value, and for scalars and strings the last occurrence wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Unknown tags are kept; false ends the loop. Placing this case
                                // before the others does not affect matching.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // 10 is field 1, string.
                                case 10: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000001;
                                    id_ = s;
                                    break;
                                }
                                // 16 is field 2, varint enum. A number with no IncidentType
                                // constant, say 9, is not stored in type_; it is kept as an
                                // unknown varint under field 2, so writeTo still emits it and
                                // hasType stays as it was.
                                case 16: {
                                    int rawValue = input.readEnum();
                                    if (IncidentType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(2, rawValue);
                                    }
                                    else {
                                        bitField0_ |= 0x00000002;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                // 29 is field 3, fixed 32-bit float.
                                case 29: {
                                    bitField0_ |= 0x00000004;
                                    lat_ = input.readFloat();
                                    break;
                                }
                                // 37 is field 4, fixed 32-bit float.
                                case 37: {
                                    bitField0_ |= 0x00000008;
                                    lng_ = input.readFloat();
                                    break;
                                }
                                // 40 is field 5, varint.
                                case 40: {
                                    bitField0_ |= 0x00000010;
                                    severity_ = input.readInt32();
                                    break;
                                }
                                // 48 is field 6, varint bool.
                                case 48: {
                                    bitField0_ |= 0x00000020;
                                    impacting_ = input.readBool();
                                    break;
                                }
                                // 58 is field 7, string.
                                case 58: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000040;
                                    startTime_ = s;
                                    break;
                                }
                                // 66 is field 8, string.
                                case 66: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000080;
                                    endTime_ = s;
                                    break;
                                }
                                // 72 is field 9, varint.
                                case 72: {
                                    bitField0_ |= 0x00000100;
                                    code_ = input.readInt32();
                                    break;
                                }
                                // 82 is field 10, string.
                                case 82: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000200;
                                    shortDesc_ = s;
                                    break;
                                }
                                // 90 is field 11, string.
                                case 90: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00000400;
                                    fullDesc_ = s;
                                    break;
                                }
                                // 96 is field 12 unpacked: one varint per tag, appended.
                                case 96: {
                                    if (!xdSegmentId_.isModifiable()) {
                                        xdSegmentId_ = GeneratedMessageLite.mutableCopy(xdSegmentId_);
                                    }
                                    xdSegmentId_.addInt(input.readInt32());
                                    break;
                                }
                                // 98 is field 12 packed. Example: the bytes 62 03 05 AC 02, in
                                // hex, give a length of 3 and the ids 5 and 300.
                                case 98: {
                                    int length = input.readRawVarint32();
                                    int limit = input.pushLimit(length);
                                    // Copies the list only if it is shared or frozen and the block
                                    // is non-empty; an empty packed block adds nothing, so it
                                    // needs no copy.
                                    if (!xdSegmentId_.isModifiable() && input.getBytesUntilLimit() > 0) {
                                        xdSegmentId_ = GeneratedMessageLite.mutableCopy(xdSegmentId_);
                                    }
                                    while (input.getBytesUntilLimit() > 0) {
                                        xdSegmentId_.addInt(input.readInt32());
                                    }
                                    // Restores the enclosing limit for the rest of the message.
                                    input.popLimit(limit);
                                    break;
                                }
                                // 109 is field 13 (13 * 8 + 5), fixed 32-bit.
                                case 109: {
                                    bitField0_ |= 0x00000800;
                                    distance_ = input.readFloat();
                                    break;
                                }
                                // 114 is field 14, string.
                                case 114: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00001000;
                                    iconUrl_ = s;
                                    break;
                                }
                                // 125 is field 15, fixed 32-bit.
                                case 125: {
                                    bitField0_ |= 0x00002000;
                                    delayFromTypical_ = input.readFloat();
                                    break;
                                }
                                // 133 is field 16: 128 + 5, the first tag here that needs two
                                // varint bytes.
                                case 133: {
                                    bitField0_ |= 0x00004000;
                                    delayFromFreeFlow_ = input.readFloat();
                                    break;
                                }
                                // 138 is field 17, string.
                                case 138: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00008000;
                                    eventText_ = s;
                                    break;
                                }
                                // 146 is field 18, string.
                                case 146: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00010000;
                                    roadName_ = s;
                                    break;
                                }
                                // 154 is field 19, string.
                                case 154: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00020000;
                                    direction_ = s;
                                    break;
                                }
                                // 162 is field 20, string.
                                case 162: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00040000;
                                    fromLocation_ = s;
                                    break;
                                }
                                // 170 is field 21, string.
                                case 170: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00080000;
                                    toLocation_ = s;
                                    break;
                                }
                                // 178 is field 22, string.
                                case 178: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00100000;
                                    crossRoad1_ = s;
                                    break;
                                }
                                // 186 is field 23, string.
                                case 186: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00200000;
                                    crossRoad2_ = s;
                                    break;
                                }
                                // 194 is field 24, string.
                                case 194: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00400000;
                                    position1_ = s;
                                    break;
                                }
                                // 202 is field 25, string.
                                case 202: {
                                    String s = input.readString();
                                    bitField0_ |= 0x00800000;
                                    position2_ = s;
                                    break;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e) {
                            // Partial message attached, parse error carried out wrapped.
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        }
                        catch (IOException e) {
                            // IOException is turned into InvalidProtocolBufferException before
                            // wrapping.
                            InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
                                    e.getMessage());
                            ex.setUnfinishedMessage(this);
                            throw new RuntimeException(ex);
                        }
                    }
                }
                // after parsing, fall through to return the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser creation.
                    if (PARSER == null) {    synchronized (Incident.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<Incident>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unhandled methods end here.
            throw new UnsupportedOperationException();
        }
    /**
     * Set by setId, setIdBytes and the parser's tag 10.
     */
    @Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    @Override
    public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Maps type_ to its constant; a number with no constant falls back to CONSTRUCTION (1), the
     * same value a fresh or cleared message holds.
     */
    @Override
    public IncidentType getType() {
      IncidentType result = IncidentType.forNumber(type_);
      return result == null ? IncidentType.CONSTRUCTION : result;
    }
    @Override
    public boolean hasLat() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    @Override
    public boolean hasLng() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    @Override
    public boolean hasSeverity() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * 0 when unset.
     */
    @Override
    public int getSeverity() {
      return severity_;
    }
    @Override
    public boolean hasImpacting() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    @Override
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    @Override
    public String getStartTime() {
      return startTime_;
    }
    @Override
    public ByteString getStartTimeBytes() {
      return ByteString.copyFromUtf8(startTime_);
    }
    @Override
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    @Override
    public boolean hasCode() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    @Override
    public boolean hasShortDesc() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    @Override
    public String getShortDesc() {
      return shortDesc_;
    }
    @Override
    public ByteString getShortDescBytes() {
      return ByteString.copyFromUtf8(shortDesc_);
    }
    @Override
    public boolean hasFullDesc() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Returns the stored list; read-only once frozen.
     */
    @Override
    public List<Integer>
        getXdSegmentIdList() {
      return xdSegmentId_;
    }
    @Override
    public int getXdSegmentIdCount() {
      return xdSegmentId_.size();
    }
    /**
     * Positional read without boxing.
     */
    @Override
    public int getXdSegmentId(int index) {
      return xdSegmentId_.getInt(index);
    }
    @Override
    public boolean hasDistance() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    @Override
    public boolean hasIconUrl() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    @Override
    public boolean hasDelayFromTypical() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    @Override
    public boolean hasDelayFromFreeFlow() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    @Override
    public boolean hasEventText() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    @Override
    public boolean hasRoadName() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    @Override
    public boolean hasDirection() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    @Override
    public boolean hasFromLocation() {
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    @Override
    public boolean hasToLocation() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    @Override
    public String getToLocation() {
      return toLocation_;
    }
    @Override
    public ByteString getToLocationBytes() {
      return ByteString.copyFromUtf8(toLocation_);
    }
    @Override
    public boolean hasCrossRoad1() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    @Override
    public boolean hasCrossRoad2() {
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    @Override
    public boolean hasPosition1() {
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    @Override
    public boolean hasPosition2() {
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }

    /**
     * Writes the present fields in number order, emitting field 12 packed between fields 11 and
     * 13, then unknown fields.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      // Called for its side effect: it fills xdSegmentIdMemoizedSerializedSize, which the packed
      // length prefix below needs.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeString(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Written as the raw stored number.
        output.writeEnum(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, lat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, lng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, severity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, impacting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeString(7, getStartTime());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeString(8, getEndTime());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt32(9, code_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeString(10, getShortDesc());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(11, getFullDesc());
      }
      // Packed field 12: tag 98 (length-delimited), then the byte length of the values
      if (getXdSegmentIdList().size() > 0) {
        output.writeUInt32NoTag(98);
        output.writeUInt32NoTag(xdSegmentIdMemoizedSerializedSize);
      }
      // Values follow without tags, each as a varint, after the tag and length written above.
      for (int i = 0; i < xdSegmentId_.size(); i++) {
        output.writeInt32NoTag(xdSegmentId_.getInt(i));
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // Fields 13 onward come after the packed block to keep number order.
        output.writeFloat(13, distance_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(14, getIconUrl());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeFloat(15, delayFromTypical_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeFloat(16, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeString(17, getEventText());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeString(18, getRoadName());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        output.writeString(19, getDirection());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeString(20, getFromLocation());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeString(21, getToLocation());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        // Field 22 and later have two-byte tags.
        output.writeString(22, getCrossRoad1());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeString(23, getCrossRoad2());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeString(24, getPosition1());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeString(25, getPosition2());
      }
      // Unknown fields, including enum numbers the parser did not recognise.
      unknownFields.writeTo(output);
    }

    /**
     * Cached size; also records field 12's packed payload length for writeTo.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.computeStringSize(1, getId());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Enum size counts the tag and the number as a varint: 1 + 1 = 2 for CONSTRUCTION.
        size += CodedOutputStream.computeEnumSize(2, type_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream.computeFloatSize(3, lat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream.computeFloatSize(4, lng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream.computeInt32Size(5, severity_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream.computeBoolSize(6, impacting_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream.computeStringSize(7, getStartTime());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream.computeStringSize(8, getEndTime());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream.computeInt32Size(9, code_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream.computeStringSize(10, getShortDesc());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream.computeStringSize(11, getFullDesc());
      }
      {
        // Payload bytes of all segment ids, tags excluded. Example: [5, 300] gives 1 + 2 = 3.
        int dataSize = 0;
        for (int i = 0; i < xdSegmentId_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(xdSegmentId_.getInt(i));
        }
        size += dataSize;
        // A non-empty list also needs the one-byte tag 98 and the length varint, so [5, 300] adds
        // 3 + 1 + 1 = 5 in total; an empty list adds nothing.
        if (!getXdSegmentIdList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Saved for writeTo's length prefix, even when the list is empty.
        xdSegmentIdMemoizedSerializedSize = dataSize;
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        // computeFloatSize is 1 tag byte plus 4.
        size += CodedOutputStream.computeFloatSize(13, distance_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream.computeStringSize(14, getIconUrl());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream.computeFloatSize(15, delayFromTypical_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // Field 16 has a two-byte tag, so this adds 6.
        size += CodedOutputStream.computeFloatSize(16, delayFromFreeFlow_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream.computeStringSize(17, getEventText());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream.computeStringSize(18, getRoadName());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream.computeStringSize(19, getDirection());
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream.computeStringSize(20, getFromLocation());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream.computeStringSize(21, getToLocation());
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        // Field 22's tag is 178, which takes two varint bytes.
        size += CodedOutputStream.computeStringSize(22, getCrossRoad1());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream.computeStringSize(23, getCrossRoad2());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += CodedOutputStream.computeStringSize(24, getPosition1());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += CodedOutputStream.computeStringSize(25, getPosition2());
      }
      // Unknown fields last, then the total is cached.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parse entry points through GeneratedMessageLite.
     */
    public static Incident parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Incident parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Incident parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Incident parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Incident parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Incident parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Incident parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Incident parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder seeded by merging prototype's present fields.
     */
    public static Incident.Builder newBuilder(Incident prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Incident type numbers 1 to 6; forNumber returns null for anything else, which the parser
     * uses to divert unknown numbers to unknown fields.
     */
    public enum IncidentType
        implements Internal.EnumLite {
      CONSTRUCTION(1),
      EVENT(2),
      CONGESTION(3),
      INCIDENTS(4),
      USER_REPORTED(5),
      POLICE(6),
      ;

      /**
       * Numeric constants equal to each constant's number.
       */
      public static final int CONSTRUCTION_VALUE = 1;
      public static final int EVENT_VALUE = 2;
      public static final int CONGESTION_VALUE = 3;
      public static final int INCIDENTS_VALUE = 4;
      public static final int USER_REPORTED_VALUE = 5;
      public static final int POLICE_VALUE = 6;


      /**
       * The number stored in Incident.type_ and written on the wire.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static IncidentType valueOf(int value) {
        // Same result as forNumber, including null for unknown numbers.
        return forNumber(value);
      }

      // Returns null for numbers that have no constant.
      public static IncidentType forNumber(int value) {
        // Example: 4 gives INCIDENTS, while 0 or 7 give null.
        switch (value) {
          case 1: return CONSTRUCTION;
          case 2: return EVENT;
          case 3: return CONGESTION;
          case 4: return INCIDENTS;
          case 5: return USER_REPORTED;
          case 6: return POLICE;
          default: return null;
        }
      }

      /**
       * Lookup-table form of forNumber for library code.
       */
      public static Internal.EnumLiteMap<IncidentType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          IncidentType> internalValueMap =
            new Internal.EnumLiteMap<IncidentType>() {
              @Override
              public IncidentType findValueByNumber(int number) {
                return IncidentType.forNumber(number);
              }
            };


      /**
       * Wire number given in each constant's declaration.
       */
      private final int value;

      private IncidentType(int value) {
        this.value = value;
      }
    }

    /**
     * Builder for Incident; every setter copies on write, then calls the message's private setter,
     * so null strings throw there.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Incident, Builder> implements
        IncidentOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasLat() {
        return instance.hasLat();
      }
      @Override
      public float getLat() {
        return instance.getLat();
      }
      /**
       * Marks lat present on the builder's instance.
       */
      public Builder setLat(float value) {
        copyOnWrite();
        instance.setLat(value);
        return this;
      }
      public Builder clearLat() {
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      @Override
      public boolean hasLng() {
        return instance.hasLng();
      }
      @Override
      public float getLng() {
        return instance.getLng();
      }
      public Builder setLng(float value) {
        copyOnWrite();
        instance.setLng(value);
        return this;
      }
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }

      @Override
      public boolean hasSeverity() {
        return instance.hasSeverity();
      }
      @Override
      public int getSeverity() {
        return instance.getSeverity();
      }
      public Builder setSeverity(int value) {
        copyOnWrite();
        instance.setSeverity(value);
        return this;
      }
      public Builder clearSeverity() {
        copyOnWrite();
        instance.clearSeverity();
        return this;
      }

      @Override
      public boolean hasDelayFromFreeFlow() {
        return instance.hasDelayFromFreeFlow();
      }
      @Override
      public float getDelayFromFreeFlow() {
        return instance.getDelayFromFreeFlow();
      }
      public Builder setDelayFromFreeFlow(float value) {
        copyOnWrite();
        instance.setDelayFromFreeFlow(value);
        return this;
      }
      public Builder clearDelayFromFreeFlow() {
        copyOnWrite();
        instance.clearDelayFromFreeFlow();
        return this;
      }

      @Override
      public boolean hasDelayFromTypical() {
        return instance.hasDelayFromTypical();
      }
      @Override
      public float getDelayFromTypical() {
        return instance.getDelayFromTypical();
      }
      public Builder setDelayFromTypical(float value) {
        copyOnWrite();
        instance.setDelayFromTypical(value);
        return this;
      }
      public Builder clearDelayFromTypical() {
        copyOnWrite();
        instance.clearDelayFromTypical();
        return this;
      }

      @Override
      public boolean hasDistance() {
        return instance.hasDistance();
      }
      @Override
      public float getDistance() {
        return instance.getDistance();
      }
      public Builder setDistance(float value) {
        copyOnWrite();
        instance.setDistance(value);
        return this;
      }
      public Builder clearDistance() {
        copyOnWrite();
        instance.clearDistance();
        return this;
      }

      @Override
      public boolean hasFullDesc() {
        return instance.hasFullDesc();
      }
      @Override
      public String getFullDesc() {
        return instance.getFullDesc();
      }
      @Override
      public ByteString
          getFullDescBytes() {
        return instance.getFullDescBytes();
      }
      public Builder setFullDesc(
          String value) {
        copyOnWrite();
        instance.setFullDesc(value);
        return this;
      }
      public Builder clearFullDesc() {
        copyOnWrite();
        instance.clearFullDesc();
        return this;
      }
      public Builder setFullDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFullDescBytes(value);
        return this;
      }

      @Override
      public boolean hasShortDesc() {
        return instance.hasShortDesc();
      }
      @Override
      public String getShortDesc() {
        return instance.getShortDesc();
      }
      @Override
      public ByteString
          getShortDescBytes() {
        return instance.getShortDescBytes();
      }
      public Builder setShortDesc(
          String value) {
        copyOnWrite();
        instance.setShortDesc(value);
        return this;
      }
      public Builder clearShortDesc() {
        copyOnWrite();
        instance.clearShortDesc();
        return this;
      }
      public Builder setShortDescBytes(
          ByteString value) {
        copyOnWrite();
        instance.setShortDescBytes(value);
        return this;
      }

      @Override
      public boolean hasEventText() {
        return instance.hasEventText();
      }
      @Override
      public String getEventText() {
        return instance.getEventText();
      }
      @Override
      public ByteString
          getEventTextBytes() {
        return instance.getEventTextBytes();
      }
      public Builder setEventText(
          String value) {
        copyOnWrite();
        instance.setEventText(value);
        return this;
      }
      public Builder clearEventText() {
        copyOnWrite();
        instance.clearEventText();
        return this;
      }
      public Builder setEventTextBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEventTextBytes(value);
        return this;
      }

      @Override
      public boolean hasRoadName() {
        return instance.hasRoadName();
      }
      @Override
      public String getRoadName() {
        return instance.getRoadName();
      }
      @Override
      public ByteString
          getRoadNameBytes() {
        return instance.getRoadNameBytes();
      }
      public Builder setRoadName(
          String value) {
        copyOnWrite();
        instance.setRoadName(value);
        return this;
      }
      public Builder clearRoadName() {
        copyOnWrite();
        instance.clearRoadName();
        return this;
      }
      public Builder setRoadNameBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRoadNameBytes(value);
        return this;
      }

      @Override
      public boolean hasStartTime() {
        return instance.hasStartTime();
      }
      @Override
      public String getStartTime() {
        return instance.getStartTime();
      }
      @Override
      public ByteString
          getStartTimeBytes() {
        return instance.getStartTimeBytes();
      }
      public Builder setStartTime(
          String value) {
        copyOnWrite();
        instance.setStartTime(value);
        return this;
      }
      public Builder clearStartTime() {
        copyOnWrite();
        instance.clearStartTime();
        return this;
      }
      public Builder setStartTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setStartTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasEndTime() {
        return instance.hasEndTime();
      }
      @Override
      public String getEndTime() {
        return instance.getEndTime();
      }
      @Override
      public ByteString
          getEndTimeBytes() {
        return instance.getEndTimeBytes();
      }
      public Builder setEndTime(
          String value) {
        copyOnWrite();
        instance.setEndTime(value);
        return this;
      }
      public Builder clearEndTime() {
        copyOnWrite();
        instance.clearEndTime();
        return this;
      }
      public Builder setEndTimeBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEndTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      @Override
      public IncidentType getType() {
        return instance.getType();
      }
      /**
       * Stores the constant's number; null throws.
       */
      public Builder setType(IncidentType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * Resets type to 1 and clears its bit.
       */
      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @Override
      public boolean hasDirection() {
        return instance.hasDirection();
      }
      @Override
      public String getDirection() {
        return instance.getDirection();
      }
      @Override
      public ByteString
          getDirectionBytes() {
        return instance.getDirectionBytes();
      }
      public Builder setDirection(
          String value) {
        copyOnWrite();
        instance.setDirection(value);
        return this;
      }
      public Builder clearDirection() {
        copyOnWrite();
        instance.clearDirection();
        return this;
      }
      public Builder setDirectionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setDirectionBytes(value);
        return this;
      }

      @Override
      public boolean hasImpacting() {
        return instance.hasImpacting();
      }
      @Override
      public boolean getImpacting() {
        return instance.getImpacting();
      }
      public Builder setImpacting(boolean value) {
        copyOnWrite();
        instance.setImpacting(value);
        return this;
      }
      public Builder clearImpacting() {
        copyOnWrite();
        instance.clearImpacting();
        return this;
      }

      @Override
      public boolean hasIconUrl() {
        return instance.hasIconUrl();
      }
      @Override
      public String getIconUrl() {
        return instance.getIconUrl();
      }
      @Override
      public ByteString
          getIconUrlBytes() {
        return instance.getIconUrlBytes();
      }
      public Builder setIconUrl(
          String value) {
        copyOnWrite();
        instance.setIconUrl(value);
        return this;
      }
      public Builder clearIconUrl() {
        copyOnWrite();
        instance.clearIconUrl();
        return this;
      }
      public Builder setIconUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIconUrlBytes(value);
        return this;
      }

      @Override
      public boolean hasFromLocation() {
        return instance.hasFromLocation();
      }
      @Override
      public String getFromLocation() {
        return instance.getFromLocation();
      }
      @Override
      public ByteString
          getFromLocationBytes() {
        return instance.getFromLocationBytes();
      }
      public Builder setFromLocation(
          String value) {
        copyOnWrite();
        instance.setFromLocation(value);
        return this;
      }
      public Builder clearFromLocation() {
        copyOnWrite();
        instance.clearFromLocation();
        return this;
      }
      public Builder setFromLocationBytes(
          ByteString value) {
        copyOnWrite();
        instance.setFromLocationBytes(value);
        return this;
      }

      @Override
      public boolean hasToLocation() {
        return instance.hasToLocation();
      }
      @Override
      public String getToLocation() {
        return instance.getToLocation();
      }
      @Override
      public ByteString
          getToLocationBytes() {
        return instance.getToLocationBytes();
      }
      public Builder setToLocation(
          String value) {
        copyOnWrite();
        instance.setToLocation(value);
        return this;
      }
      public Builder clearToLocation() {
        copyOnWrite();
        instance.clearToLocation();
        return this;
      }
      public Builder setToLocationBytes(
          ByteString value) {
        copyOnWrite();
        instance.setToLocationBytes(value);
        return this;
      }

      @Override
      public boolean hasCode() {
        return instance.hasCode();
      }
      @Override
      public int getCode() {
        return instance.getCode();
      }
      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      @Override
      public boolean hasId() {
        return instance.hasId();
      }
      @Override
      public String getId() {
        return instance.getId();
      }
      @Override
      public ByteString
          getIdBytes() {
        return instance.getIdBytes();
      }
      public Builder setId(
          String value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        copyOnWrite();
        instance.setIdBytes(value);
        return this;
      }

      // Read-only view of the instance's segment ids.
      @Override
      public List<Integer>
          getXdSegmentIdList() {
        return Collections.unmodifiableList(
            instance.getXdSegmentIdList());
      }
      @Override
      public int getXdSegmentIdCount() {
        return instance.getXdSegmentIdCount();
      }
      @Override
      public int getXdSegmentId(int index) {
        return instance.getXdSegmentId(index);
      }
      /**
       * Replaces an existing index; out-of-range indexes are rejected.
       */
      public Builder setXdSegmentId(
          int index, int value) {
        copyOnWrite();
        instance.setXdSegmentId(index, value);
        return this;
      }
      /**
       * Appends one id.
       */
      public Builder addXdSegmentId(int value) {
        copyOnWrite();
        instance.addXdSegmentId(value);
        return this;
      }
      /**
       * Appends all values in order.
       */
      public Builder addAllXdSegmentId(
          Iterable<? extends Integer> values) {
        copyOnWrite();
        instance.addAllXdSegmentId(values);
        return this;
      }
      /**
       * Clears the list.
       */
      public Builder clearXdSegmentId() {
        copyOnWrite();
        instance.clearXdSegmentId();
        return this;
      }

      @Override
      public boolean hasCrossRoad1() {
        return instance.hasCrossRoad1();
      }
      @Override
      public String getCrossRoad1() {
        return instance.getCrossRoad1();
      }
      @Override
      public ByteString
          getCrossRoad1Bytes() {
        return instance.getCrossRoad1Bytes();
      }
      public Builder setCrossRoad1(
          String value) {
        copyOnWrite();
        instance.setCrossRoad1(value);
        return this;
      }
      public Builder clearCrossRoad1() {
        copyOnWrite();
        instance.clearCrossRoad1();
        return this;
      }
      public Builder setCrossRoad1Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setCrossRoad1Bytes(value);
        return this;
      }

      @Override
      public boolean hasCrossRoad2() {
        return instance.hasCrossRoad2();
      }
      @Override
      public String getCrossRoad2() {
        return instance.getCrossRoad2();
      }
      @Override
      public ByteString
          getCrossRoad2Bytes() {
        return instance.getCrossRoad2Bytes();
      }
      public Builder setCrossRoad2(
          String value) {
        copyOnWrite();
        instance.setCrossRoad2(value);
        return this;
      }
      public Builder clearCrossRoad2() {
        copyOnWrite();
        instance.clearCrossRoad2();
        return this;
      }
      public Builder setCrossRoad2Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setCrossRoad2Bytes(value);
        return this;
      }

      @Override
      public boolean hasPosition1() {
        return instance.hasPosition1();
      }
      @Override
      public String getPosition1() {
        return instance.getPosition1();
      }
      @Override
      public ByteString
          getPosition1Bytes() {
        return instance.getPosition1Bytes();
      }
      public Builder setPosition1(
          String value) {
        copyOnWrite();
        instance.setPosition1(value);
        return this;
      }
      public Builder clearPosition1() {
        copyOnWrite();
        instance.clearPosition1();
        return this;
      }
      public Builder setPosition1Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setPosition1Bytes(value);
        return this;
      }

      @Override
      public boolean hasPosition2() {
        return instance.hasPosition2();
      }
      @Override
      public String getPosition2() {
        return instance.getPosition2();
      }
      @Override
      public ByteString
          getPosition2Bytes() {
        return instance.getPosition2Bytes();
      }
      public Builder setPosition2(
          String value) {
        copyOnWrite();
        instance.setPosition2(value);
        return this;
      }
      public Builder clearPosition2() {
        copyOnWrite();
        instance.clearPosition2();
        return this;
      }
      public Builder setPosition2Bytes(
          ByteString value) {
        copyOnWrite();
        instance.setPosition2Bytes(value);
        return this;
      }
    }
    }
  /**
   * Accessor contract for Incident and its Builder.
   */
  public interface IncidentOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasLat();
    float getLat();

    boolean hasLng();
    float getLng();

    boolean hasSeverity();
    int getSeverity();

    boolean hasDelayFromFreeFlow();
    float getDelayFromFreeFlow();

    boolean hasDelayFromTypical();
    float getDelayFromTypical();

    boolean hasDistance();
    float getDistance();

    boolean hasFullDesc();
    String getFullDesc();
    ByteString
        getFullDescBytes();

    boolean hasShortDesc();
    String getShortDesc();
    ByteString
        getShortDescBytes();

    boolean hasEventText();
    String getEventText();
    ByteString
        getEventTextBytes();

    boolean hasRoadName();
    String getRoadName();
    ByteString
        getRoadNameBytes();

    boolean hasStartTime();
    String getStartTime();
    ByteString
        getStartTimeBytes();

    boolean hasEndTime();
    String getEndTime();
    ByteString
        getEndTimeBytes();

    boolean hasType();
    /**
     * Enum view of the stored number.
     */
    Incident.IncidentType getType();

    boolean hasDirection();
    String getDirection();
    ByteString
        getDirectionBytes();

    boolean hasImpacting();
    boolean getImpacting();

    boolean hasIconUrl();
    String getIconUrl();
    ByteString
        getIconUrlBytes();

    boolean hasFromLocation();
    String getFromLocation();
    ByteString
        getFromLocationBytes();

    boolean hasToLocation();
    String getToLocation();
    ByteString
        getToLocationBytes();

    boolean hasCode();
    int getCode();

    boolean hasId();
    String getId();
    ByteString
        getIdBytes();

    /**
     * Accessors for the repeated field 12.
     */
    List<Integer> getXdSegmentIdList();
    int getXdSegmentIdCount();
    int getXdSegmentId(int index);

    boolean hasCrossRoad1();
    String getCrossRoad1();
    ByteString
        getCrossRoad1Bytes();

    boolean hasCrossRoad2();
    String getCrossRoad2();
    ByteString
        getCrossRoad2Bytes();

    boolean hasPosition1();
    String getPosition1();
    ByteString
        getPosition1Bytes();

    boolean hasPosition2();
    String getPosition2();
    ByteString
        getPosition2Bytes();
  }
}
