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
import com.solviren.android.guidance.model.Resultinfo.Copyright;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the message type and its accessor interface; the private
 * constructor keeps it from being instantiated.
 */
public final class ResultInfoProtobuf {
    private ResultInfoProtobuf() {
    }

    /**
     * The body is empty, so calling it leaves the given registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    /**
     * Read-only accessor contract implemented by both ResultInfo and its Builder, so code that
     * only reads fields can take either one.
     */
    public interface ResultInfoOrBuilder extends MessageLiteOrBuilder {
        Copyright getCopyright();

        String getCoverageData();

        ByteString getCoverageDataBytes();

        String getMessage(int i);

        ByteString getMessageBytes(int i);

        int getMessageCount();

        List<String> getMessageList();

        boolean getReroute();

        ResultInfo.StatusCode getStatusCode();

        boolean hasCopyright();

        boolean hasCoverageData();

        boolean hasReroute();

        boolean hasStatusCode();
    }

    /**
     * Immutable-once-built message. Every mutator is private and reached only through Builder, and
     * presence of each optional field is tracked in bitField0_ rather than inferred from the field
     * value.
     */
    public static final class ResultInfo extends GeneratedMessageLite<ResultInfo, ResultInfo.Builder> implements ResultInfoOrBuilder {
        public static final int COPYRIGHT_FIELD_NUMBER = 1;
        public static final int COVERAGEDATA_FIELD_NUMBER = 5;
        /**
         * Shared empty prototype that the parsers, newBuilder and GET_DEFAULT_INSTANCE all start
         * from; the static block makes it immutable once the class loads.
         */
        private static final ResultInfo DEFAULT_INSTANCE = new ResultInfo();
        public static final int MESSAGE_FIELD_NUMBER = 3;
        /**
         * Created lazily in the GET_PARSER branch under a class lock; volatile lets the unlocked
         * first check see a fully constructed parser.
         */
        private static volatile Parser<ResultInfo> PARSER = null;
        public static final int REROUTE_FIELD_NUMBER = 4;
        public static final int STATUSCODE_FIELD_NUMBER = 2;
        private int bitField0_;
        private Copyright copyright_;
        private String coverageData_ = "";
        /**
         * Starts as the library's shared empty list and is replaced by a mutable copy before the
         * first write (see ensureMessageIsMutable).
         */
        private Internal.ProtobufList<String> message_ = GeneratedMessageLite.emptyProtobufList();
        private boolean reroute_;
        /**
         * Raw wire number of the status; the setter and the parser store only numbers that
         * forNumber recognises.
         */
        private int statusCode_;

        private ResultInfo() {
        }

        /**
         * Status values with explicit wire numbers that are not contiguous, which is why lookup
         * goes through forNumber rather than ordinal().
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
             * Adapter the protobuf runtime uses to turn wire numbers into constants; it defers to
             * forNumber, so unknown numbers map to null.
             */
            private static final Internal.EnumLiteMap<StatusCode> internalValueMap = new Internal.EnumLiteMap<StatusCode>() {
                public StatusCode findValueByNumber(int number) {
                    return StatusCode.forNumber(number);
                }
            };
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            /**
             * Deprecated alias kept for callers using the older name; it behaves exactly like
             * forNumber.
             */
            @Deprecated
            public static StatusCode valueOf(int value2) {
                return forNumber(value2);
            }

            /**
             * Maps a wire number to its constant or returns null for anything not listed; for
             * example 503 gives ROUTE_FAILURE, while 404 falls to the default branch and yields
             * null.
             */
            public static StatusCode forNumber(int value2) {
                if (value2 == 0) {
                    return SUCCESS;
                }
                if (value2 == 400) {
                    return INPUT_ERROR;
                }
                if (value2 == 403) {
                    return REGISTRY_ERROR;
                }
                if (value2 == 610) {
                    return LOCATION_AMBIGUITIES;
                }
                if (value2 == 612) {
                    return LOCATION_ERROR;
                }
                switch (value2) {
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
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<StatusCode> internalGetValueMap() {
                return internalValueMap;
            }

            private StatusCode(int value2) {
                this.value = value2;
            }
        }

        public boolean hasCopyright() {
            return (this.bitField0_ & 1) == 1;
        }

        public Copyright getCopyright() {
            Copyright copyright = this.copyright_;
            return copyright == null ? Copyright.getDefaultInstance() : copyright;
        }

        /**
         * Rejects null with NullPointerException before touching state, so a failed call leaves
         * both the field and its presence bit unchanged.
         */
        private void setCopyright(Copyright value) {
            if (value != null) {
                this.copyright_ = value;
                this.bitField0_ |= 1;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Builds the nested message immediately, so later changes to builderForValue do not reach
         * this message.
         */
        private void setCopyright(Copyright.Builder builderForValue) {
            this.copyright_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergeCopyright(Copyright value) {
            Copyright copyright = this.copyright_;
            if (copyright == null || copyright == Copyright.getDefaultInstance()) {
                this.copyright_ = value;
            } else {
                this.copyright_ = Copyright.newBuilder(this.copyright_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearCopyright() {
            this.copyright_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasStatusCode() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Unset status reads as SUCCESS because statusCode_ defaults to 0, which forNumber maps to
         * SUCCESS; hasStatusCode is the only way to tell an explicit SUCCESS from no status at
         * all.
         */
        public StatusCode getStatusCode() {
            StatusCode result = StatusCode.forNumber(this.statusCode_);
            return result == null ? StatusCode.SUCCESS : result;
        }

        /**
         * Sets the presence bit and stores the enum's wire number, not its ordinal; null is
         * rejected without changing any state.
         */
        private void setStatusCode(StatusCode value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.statusCode_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Mask -3 clears bit 2 only, and the value returns to 0 so that writeTo and a later read
         * both behave as if the field had never been set.
         */
        private void clearStatusCode() {
            this.bitField0_ &= -3;
            this.statusCode_ = 0;
        }

        /**
         * Returns the internal list itself, not a copy; Builder wraps it in an unmodifiable view
         * before giving it out.
         */
        public List<String> getMessageList() {
            return this.message_;
        }

        public int getMessageCount() {
            return this.message_.size();
        }

        public String getMessage(int index) {
            return this.message_.get(index);
        }

        /**
         * Encodes the stored string to UTF-8 on every call; nothing is cached, so repeated calls
         * allocate each time.
         */
        public ByteString getMessageBytes(int index) {
            return ByteString.copyFromUtf8(this.message_.get(index));
        }

        /**
         * Copy-on-first-write for the repeated field: the default or frozen list is swapped for a
         * mutable copy, so writes never reach a list shared with another instance.
         */
        private void ensureMessageIsMutable() {
            if (!this.message_.isModifiable()) {
                this.message_ = GeneratedMessageLite.mutableCopy(this.message_);
            }
        }

        private void setMessage(int index, String value) {
            if (value != null) {
                ensureMessageIsMutable();
                this.message_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addMessage(String value) {
            if (value != null) {
                ensureMessageIsMutable();
                this.message_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Ensures mutability first, then appends every element of values in iteration order after
         * any existing entries.
         */
        private void addAllMessage(Iterable<String> values) {
            ensureMessageIsMutable();
            AbstractMessageLite.addAll(values, this.message_);
        }

        /**
         * Swaps in the shared empty list instead of clearing in place, so a list that may still be
         * referenced elsewhere is never emptied; the next add copies it again.
         */
        private void clearMessage() {
            this.message_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Stores the bytes decoded as UTF-8 text, so the list always holds Strings whichever add
         * method was used.
         */
        private void addMessageBytes(ByteString value) {
            if (value != null) {
                ensureMessageIsMutable();
                this.message_.add(value.toStringUtf8());
                return;
            }
            throw new NullPointerException();
        }

        public boolean hasReroute() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getReroute() {
            return this.reroute_;
        }

        private void setReroute(boolean value) {
            this.bitField0_ |= 4;
            this.reroute_ = value;
        }

        /**
         * Mask -5 clears bit 4 only and resets the flag to false, matching the unset state.
         */
        private void clearReroute() {
            this.bitField0_ &= -5;
            this.reroute_ = false;
        }

        public boolean hasCoverageData() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getCoverageData() {
            return this.coverageData_;
        }

        public ByteString getCoverageDataBytes() {
            return ByteString.copyFromUtf8(this.coverageData_);
        }

        private void setCoverageData(String value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.coverageData_ = value;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Mask -9 clears bit 8, and the value is taken back from the default instance so the unset
         * state matches a freshly created message.
         */
        private void clearCoverageData() {
            this.bitField0_ &= -9;
            this.coverageData_ = getDefaultInstance().getCoverageData();
        }

        private void setCoverageDataBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 8;
                this.coverageData_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Emits present fields in ascending field-number order, then each list entry as its own
         * field 3 record, then any unknown fields kept from parsing so they survive a round trip.
         * Unset optional fields produce no bytes at all.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getCopyright());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeEnum(2, this.statusCode_);
            }
            for (int i = 0; i < this.message_.size(); i++) {
                output.writeString(3, this.message_.get(i));
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(4, this.reroute_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.writeString(5, getCoverageData());
            }
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the byte count with the same presence checks as writeTo, and caches it in
         * memoizedSerializedSize, where -1 means not yet computed. Example: entries "ab" and "c"
         * give length-prefixed sizes 3 and 2, plus 2 tag bytes, 7 bytes in all for field 3.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getCopyright());
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.computeEnumSize(2, this.statusCode_);
            }
            int dataSize = 0;
            for (int i = 0; i < this.message_.size(); i++) {
                dataSize += CodedOutputStream.computeStringSizeNoTag(this.message_.get(i));
            }
            // One tag byte per repeated message entry
            int size3 = size2 + dataSize + (getMessageList().size() * 1);
            if ((this.bitField0_ & 4) == 4) {
                size3 += CodedOutputStream.computeBoolSize(4, this.reroute_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size3 += CodedOutputStream.computeStringSize(5, getCoverageData());
            }
            int size4 = size3 + this.unknownFields.getSerializedSize();
            // Caching is sound because a built message is not mutated afterwards; Builder's
            // copyOnWrite makes changes on a separate instance.
            this.memoizedSerializedSize = size4;
            return size4;
        }

        /**
         * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype, and the library builds
         * a new instance whose fields are filled by the MERGE_FROM_STREAM branch of dynamicMethod.
         */
        public static ResultInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ResultInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ResultInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then only that many bytes, which lets several
         * messages follow one another on the same stream.
         */
        public static ResultInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ResultInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ResultInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ResultInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ResultInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Starts from the empty prototype; copyOnWrite on the first mutation keeps the shared
         * default untouched.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies prototype's set fields onto a fresh builder through the library merge, which ends
         * up in the VISIT branch with the merge visitor.
         */
        public static Builder newBuilder(ResultInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every mutator calls copyOnWrite before delegating, so a message already returned by
         * build(), or the shared default, never sees later edits; read methods delegate directly
         * without copying.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ResultInfo, Builder> implements ResultInfoOrBuilder {
            private Builder() {
                super(ResultInfo.DEFAULT_INSTANCE);
            }

            public boolean hasCopyright() {
                return this.instance.hasCopyright();
            }

            public Copyright getCopyright() {
                return this.instance.getCopyright();
            }

            public Builder setCopyright(Copyright value) {
                copyOnWrite();
                this.instance.setCopyright(value);
                return this;
            }

            public Builder setCopyright(Copyright.Builder builderForValue) {
                copyOnWrite();
                this.instance.setCopyright(builderForValue);
                return this;
            }

            public Builder mergeCopyright(Copyright value) {
                copyOnWrite();
                this.instance.mergeCopyright(value);
                return this;
            }

            public Builder clearCopyright() {
                copyOnWrite();
                this.instance.clearCopyright();
                return this;
            }

            public boolean hasStatusCode() {
                return this.instance.hasStatusCode();
            }

            public StatusCode getStatusCode() {
                return this.instance.getStatusCode();
            }

            public Builder setStatusCode(StatusCode value) {
                copyOnWrite();
                this.instance.setStatusCode(value);
                return this;
            }

            public Builder clearStatusCode() {
                copyOnWrite();
                this.instance.clearStatusCode();
                return this;
            }

            /**
             * Unmodifiable view so callers cannot bypass copyOnWrite by editing the list they get
             * back.
             */
            public List<String> getMessageList() {
                return Collections.unmodifiableList(this.instance.getMessageList());
            }

            public int getMessageCount() {
                return this.instance.getMessageCount();
            }

            public String getMessage(int index) {
                return this.instance.getMessage(index);
            }

            public ByteString getMessageBytes(int index) {
                return this.instance.getMessageBytes(index);
            }

            public Builder setMessage(int index, String value) {
                copyOnWrite();
                this.instance.setMessage(index, value);
                return this;
            }

            public Builder addMessage(String value) {
                copyOnWrite();
                this.instance.addMessage(value);
                return this;
            }

            public Builder addAllMessage(Iterable<String> values) {
                copyOnWrite();
                this.instance.addAllMessage(values);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                this.instance.clearMessage();
                return this;
            }

            public Builder addMessageBytes(ByteString value) {
                copyOnWrite();
                this.instance.addMessageBytes(value);
                return this;
            }

            public boolean hasReroute() {
                return this.instance.hasReroute();
            }

            public boolean getReroute() {
                return this.instance.getReroute();
            }

            public Builder setReroute(boolean value) {
                copyOnWrite();
                this.instance.setReroute(value);
                return this;
            }

            public Builder clearReroute() {
                copyOnWrite();
                this.instance.clearReroute();
                return this;
            }

            public boolean hasCoverageData() {
                return this.instance.hasCoverageData();
            }

            public String getCoverageData() {
                return this.instance.getCoverageData();
            }

            public ByteString getCoverageDataBytes() {
                return this.instance.getCoverageDataBytes();
            }

            public Builder setCoverageData(String value) {
                copyOnWrite();
                this.instance.setCoverageData(value);
                return this;
            }

            public Builder clearCoverageData() {
                copyOnWrite();
                this.instance.clearCoverageData();
                return this;
            }

            public Builder setCoverageDataBytes(ByteString value) {
                copyOnWrite();
                this.instance.setCoverageDataBytes(value);
                return this;
            }
        }

        /**
         * Single dispatch point the protobuf lite runtime calls for instance creation, freezing,
         * merging, parsing and parser lookup; branches that break out of the switch all fall
         * through to returning DEFAULT_INSTANCE.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ResultInfo();
                case GET_MEMOIZED_IS_INITIALIZED:
                    return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the list needs freezing; the other fields hold Strings, primitives or a
                    // nested message that is already immutable.
                    this.message_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                // Field-by-field merge or copy driven by the supplied visitor; scalar fields pass
                // their presence flags so the visitor can decide which side wins.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ResultInfo other = (ResultInfo) arg1;
                    this.copyright_ = visitor.visitMessage(this.copyright_, other.copyright_);
                    this.statusCode_ = visitor.visitInt(hasStatusCode(), this.statusCode_, other.hasStatusCode(), other.statusCode_);
                    this.message_ = visitor.visitList(this.message_, other.message_);
                    this.reroute_ = visitor.visitBoolean(hasReroute(), this.reroute_, other.hasReroute(), other.reroute_);
                    this.coverageData_ = visitor.visitString(hasCoverageData(), this.coverageData_, other.hasCoverageData(), other.coverageData_);
                    // Only a merge combines presence, so after merging, any field set in either
                    // message counts as set.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                // Reads tags until the end of input (tag 0) or a tag that parseUnknownField
                // refuses. Each tag is the field number shifted left 3 bits, ORed with the wire
                // type, so field 1 length-delimited is 1*8+2=10.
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
                                Copyright.Builder builder = null;
                                if ((this.bitField0_ & 1) == 1) {
                                    builder = this.copyright_.toBuilder();
                                }
                                Copyright copyright = input.readMessage(Copyright.parser(), extensionRegistry);
                                this.copyright_ = copyright;
                                if (builder != null) {
                                    builder.mergeFrom(copyright);
                                    this.copyright_ = builder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 16) {
                                int rawValue = input.readEnum();
                                // Unknown enum values are kept as unknown varint fields
                                if (StatusCode.forNumber(rawValue) == null) {
                                    super.mergeVarintField(2, rawValue);
                                } else {
                                    this.bitField0_ |= 2;
                                    this.statusCode_ = rawValue;
                                }
                            } else if (tag == 26) {
                                String s = input.readString();
                                if (!this.message_.isModifiable()) {
                                    this.message_ = GeneratedMessageLite.mutableCopy(this.message_);
                                }
                                this.message_.add(s);
                            } else if (tag == 32) {
                                this.bitField0_ |= 4;
                                this.reroute_ = input.readBool();
                            } else if (tag == 42) {
                                String s2 = input.readString();
                                this.bitField0_ |= 8;
                                this.coverageData_ = s2;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.setUnfinishedMessage(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.setUnfinishedMessage(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                // Breaks out of the switch so the shared instance is returned at the end of the
                // method.
                case GET_DEFAULT_INSTANCE:
                    break;
                // Double-checked lazy creation: the unlocked test avoids locking once the parser
                // exists, and the second test under the lock stops two threads from each building
                // one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (ResultInfo.class) {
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
            // Freezes the shared prototype as soon as the class loads, so its list is read-only
            // and the first builder write is forced to copy it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static ResultInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Asks the default instance for its parser, which goes through the GET_PARSER branch
         * above.
         */
        public static Parser<ResultInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
