/*
 * Holds protocol-buffer lite message types for a coverage response: each AgencyMeans pairs an id
 * string, required for validity, with a repeated list of Common.TravelMeans values, and
 * CoverageEndpointResponse carries repeated AgencyMeans entries and repeated Common.Failure
 * entries. Bytes reach either message through its static PARSER, whose private stream constructor
 * reads tags until the input ends, keeps unrecognised fields as raw bytes and wraps the lists it
 * created as unmodifiable. Messages do not change once built; edits go through the nested Builder,
 * which copies a list on its first change and hands it over frozen in buildPartial. Size and
 * initialization results are memoized on the message, and writeTo emits fields in field-number
 * order followed by the kept unknown bytes.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as a namespace for the nested message, builder and interface types; the private
 * constructor keeps it from being instantiated.
 */
public final class CoverageProtos {
    private CoverageProtos() {
    }

    /**
     * No extensions are declared for these messages, so the registry is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Immutable message with an id (field 1) that may be absent on the wire but is required for
     * validity, and a repeated TravelMeans list (field 2); isInitialized reports false until id
     * has been set, which makes Builder.build throw.
     */
    public static final class AgencyMeans extends AbstractMessageLite<AgencyMeans, AgencyMeans.Builder> implements AgencyMeansOrBuilder {
        /**
         * Shared empty instance built with the no-init constructor; the static block below fills
         * its fields, and Builder.mergeFrom compares against it by identity to skip merging.
         */
        private static final AgencyMeans defaultInstance = new AgencyMeans(true);
        public static final int ID_FIELD_NUMBER = 1;
        public static final int MEANS_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Every static parse method below delegates here; parsePartialFrom runs the stream
         * constructor, which does not check that id is present, while the library's
         * AbstractParser.parseFrom variants add that check and reject an id-less message.
         */
        public static Parser<AgencyMeans> PARSER = new AbstractParser<AgencyMeans>() {
            public CoverageProtos.AgencyMeans parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoverageProtos.AgencyMeans(input, extensionRegistry);
            }
        };
        /**
         * Bit 0 is the has-bit for id; it is set while parsing or copied from the builder in
         * buildPartial.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString: parsing stores the raw bytes, and getId and
         * getIdBytes swap in whichever form was last requested so repeated calls of the same kind
         * avoid reconversion.
         */
        private Object id_;
        private List<Common.TravelMeans> means_;
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized;
        /**
         * Cached byte count from getSerializedSize, -1 until first computed; caching holds because
         * the message's content does not change after it is built.
         */
        private int memoizedSerializedSize;
        /**
         * Raw bytes of fields this parser does not handle, plus TravelMeans values with
         * unrecognised numbers; writeTo appends them unchanged after the known fields.
         */
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Parses one message by reading tags until tag 0 (end of input or of an enclosing limit)
         * or an end-group tag that skipField rejects. A tag is (field number << 3) | wire type, so
         * 10 is field 1 as bytes, 16 is field 2 as a single varint and 18 is field 2 in packed,
         * length-delimited form.
         */
        private AgencyMeans(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // Records whether means_ has been replaced by a fresh ArrayList during this parse; bit
            // 1 (value 2) plays the same role as the builder's private-list bit.
            int mutable_bitField0_ = 0;
            // Unhandled fields are copied into this buffer as they are skipped, so they survive a
            // parse and re-serialize round trip.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // skipField copies the field into unknownFieldsCodedOutput and returns
                        // false only for an end-group tag, which ends this message.
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                    case 10: {
                        // Stored as raw bytes; conversion to String is deferred until getId is
                        // called.
                        ByteString id = input.readBytes();
                        bitField0_ |= 1;
                        id_ = id;
                        break;
                    }
                    case 16: {
                        // Unpacked form: one enum varint follows each tag. A number with no
                        // TravelMeans constant is not dropped but re-encoded into the
                        // unknown-field bytes.
                        int rawValue = input.readEnum();
                        Common.TravelMeans value = Common.TravelMeans.valueOf(rawValue);
                        if (value == null) {
                            unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                            unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                            break;
                        }
                        // means_ starts as the shared immutable empty list from initFields, so it
                        // is replaced by an ArrayList before the first add and only once per
                        // parse.
                        if ((mutable_bitField0_ & 0x2) != 2) {
                            means_ = new ArrayList<Common.TravelMeans>();
                            mutable_bitField0_ |= 2;
                        }
                        means_.add(value);
                        break;
                    }
                    case 18: {
                        // packed encoding: read values until the pushed limit is reached
                        int length = input.pushLimit(input.readRawVarint32());
                        while (true) {
                            // getBytesUntilLimit reaches 0 once the payload is consumed, so an
                            // empty packed field of length 0 adds nothing.
                            if (!(input.getBytesUntilLimit() > 0)) {
                                break;
                            }
                            int rawValue = input.readEnum();
                            Common.TravelMeans value = Common.TravelMeans.valueOf(rawValue);
                            if (value == null) {
                                unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                                unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                                // continue keeps reading the remaining packed values after an
                                // unrecognised one instead of leaving the loop.
                                continue;
                            }
                            if ((mutable_bitField0_ & 0x2) != 2) {
                                means_ = new ArrayList<Common.TravelMeans>();
                                mutable_bitField0_ |= 2;
                            }
                            means_.add(value);
                        }
                        input.popLimit(length);
                        break;
                    }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially filled message so Builder.mergeFrom can still merge what
                // was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other stream failures are rewrapped as InvalidProtocolBufferException, still
                // carrying the partial message, so callers handle a single exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so a partial message handed out through the
                // exception also exposes a read-only list.
                if ((mutable_bitField0_ & 2) == 2) {
                    means_ = Collections.unmodifiableList(means_);
                }
                try {
                    // Flushing moves buffered bytes into unknownFieldsOutput before they are
                    // captured; an IOException here is swallowed and whatever reached the buffer
                    // is kept.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e3) {
                } finally {
                    // Set in the innermost finally so the final field receives a value on every
                    // path out of the constructor.
                    unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * Used by Builder.buildPartial, which assigns id_, means_ and bitField0_ directly after
         * this constructor returns.
         */
        private AgencyMeans(Builder builder) {
            super();
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance; id_ and means_ stay null until the static block calls
         * initFields.
         */
        private AgencyMeans(boolean noInit) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = ByteString.EMPTY;
        }

        /**
         * Returns the shared singleton, whose getters yield defaults: empty id, hasId false and no
         * means.
         */
        public static AgencyMeans getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Defaults are an empty id and the shared immutable empty list; the parsing constructor
         * calls this first so absent fields read as these values.
         */
        private void initFields() {
            id_ = "";
            means_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts a builder holding prototype's set id, its means and its unknown bytes, copied in
         * through mergeFrom.
         */
        public static Builder newBuilder(AgencyMeans prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can follow one another in a stream.
         */
        public static AgencyMeans parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AgencyMeans parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Each parseFrom overload forwards to PARSER, which throws InvalidProtocolBufferException
         * when the bytes are malformed or id is missing.
         */
        public static AgencyMeans parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AgencyMeans parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AgencyMeans parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AgencyMeans parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AgencyMeans parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AgencyMeans parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AgencyMeans parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AgencyMeans parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Returns the same singleton as getDefaultInstanceForType_2, typed as MessageLite for the
         * interface.
         */
        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public AgencyMeans getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        /**
         * When id_ holds bytes, decodes them as UTF-8 and caches the String only if the bytes are
         * valid UTF-8, so invalid bytes are decoded again on each call and getIdBytes keeps
         * returning the original bytes.
         */
        public String getId() {
            Object ref = id_;
            if ((ref instanceof String)) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    id_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes and caches the bytes when id_ holds a String; alternating getId and getIdBytes
         * calls therefore convert every time, because each replaces the cached form.
         */
        public ByteString getIdBytes() {
            Object ref = id_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                id_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getMeansCount() - 1.
         */
        public Common.TravelMeans getMeans(int index) {
            return means_.get(index);
        }

        public int getMeansCount() {
            return means_.size();
        }

        /**
         * Returns the stored list itself; it is either an unmodifiable view or the shared empty
         * list, so callers cannot alter the message through it.
         */
        public List<Common.TravelMeans> getMeansList() {
            return means_;
        }

        public Parser<AgencyMeans> getParserForType() {
            return PARSER;
        }

        /**
         * Field 1 counts only when its has-bit is set. Each enum costs one tag byte plus its
         * varint, matching writeTo's unpacked output: id "ab" gives 1 tag + 1 length + 2 = 4
         * bytes, and two enums with numbers under 128 give 2 + 2 = 4, so 8 plus any unknown bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getIdBytes());
            }
            int dataSize = 0;
            for (int i = 0; i < means_.size(); i++) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag(means_.get(i).getNumber());
            }
            size += dataSize;
            // One tag byte per element, because field 2 with wire type 0 encodes as the single
            // byte 16.
            size += 1 * means_.size();
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        public boolean hasId() {
            return (bitField0_ & 1) == 1;
        }

        /**
         * Only id is required; the verdict is stored in memoizedIsInitialized, so the check runs
         * once per message.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The new builder starts from this message's values; edits on it never reach this message,
         * because its lists are copied on their first change.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }


        /**
         * Computing the size first fills the cache; the bytes written must total that count,
         * because an enclosing message writes it as this message's length prefix.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 0x1) == 1) {
                output.writeBytes(1, getIdBytes());
            }
            // Writes each value with its own tag 16 rather than packed under tag 18; the parser
            // accepts both forms.
            for (int i = 0; i < means_.size(); i++) {
                output.writeEnum(2, means_.get(i).getNumber());
            }
            // Appended last, so unknown fields parsed earlier reappear after the known ones rather
            // than in their original position.
            output.writeRawBytes(unknownFields);
        }

        /**
         * Mutable counterpart of AgencyMeans; bit 0 of bitField0_ is the id has-bit and bit 1
         * marks that means_ is a private ArrayList this builder may change in place.
         */
        public static final class Builder extends AbstractMessageLite.Builder<AgencyMeans, Builder> implements AgencyMeansOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            /**
             * Called by the library's generic merge path; routes to the typed mergeFrom below.
             */
            @Override
            protected Builder internalMergeFrom(AgencyMeans message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private Object id_ = "";
            private List<Common.TravelMeans> means_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copy-on-write: means_ may be the shared empty list or a list shared with a built or
             * merged message, so it is copied into a fresh ArrayList before the first change, and
             * bit 1 prevents copying again.
             */
            private void ensureMeansIsMutable() {
                if ((bitField0_ & 0x2) != 2) {
                    means_ = new ArrayList<Common.TravelMeans>(means_);
                    bitField0_ |= 2;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            public Builder addAllMeans(Iterable<? extends Common.TravelMeans> values) {
                ensureMeansIsMutable();
                // Appends each value to the list, which ensureMeansIsMutable has just made
                // private, using the library helper.
                AbstractMessageLite.Builder.addAll(values, means_);
                return this;
            }

            public Builder addMeans(Common.TravelMeans value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMeansIsMutable();
                means_.add(value);
                return this;
            }

            /**
             * Throws UninitializedMessageException when id was never set; buildPartial has already
             * run by then, so the builder's list has been handed over frozen either way.
             */
            public AgencyMeans build() {
                AgencyMeans result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Copies only the id has-bit into the result. If the list was private (bit 1), it is
             * wrapped unmodifiable and bit 1 is cleared, so message and builder share it and the
             * next builder edit copies it instead of changing the built message.
             */
            public AgencyMeans buildPartial() {
                AgencyMeans result = new AgencyMeans(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.id_ = id_;
                if ((bitField0_ & 0x2) == 2) {
                    means_ = Collections.unmodifiableList(means_);
                    bitField0_ &= -3;
                }
                result.means_ = means_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            public MessageLite.Builder clear() {
                return clear_2();
            }

            /**
             * -2 and -3 are ~1 and ~2, clearing bit 0 (id set) and bit 1 (private list); for
             * example 3 & -2 = 2, then 2 & -3 = 0.
             */
            public Builder clear_2() {
                this.unknownFields = ByteString.EMPTY;
                id_ = "";
                bitField0_ &= -2;
                means_ = Collections.emptyList();
                bitField0_ &= -3;
                return this;
            }

            public Builder clearId() {
                bitField0_ &= -2;
                // Resets id to the default instance's value, the empty string, and clears its
                // has-bit.
                id_ = AgencyMeans.getDefaultInstance().getId();
                return this;
            }

            public Builder clearMeans() {
                means_ = Collections.emptyList();
                bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return clone_2();
            }

            /**
             * Builds a partial message and merges it into a new builder; both builders then share
             * the frozen list until either one edits it.
             */
            public Builder clone_2() {
                return create().mergeFrom(buildPartial());
            }

            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public AgencyMeans getDefaultInstanceForType_2() {
                return AgencyMeans.getDefaultInstance();
            }

            /**
             * Same lazy UTF-8 decoding and conditional caching as the message's getId, applied to
             * the builder's own id_.
             */
            public String getId() {
                Object ref = id_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        id_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getIdBytes() {
                Object ref = id_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    id_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Common.TravelMeans getMeans(int index) {
                return means_.get(index);
            }

            public int getMeansCount() {
                return means_.size();
            }

            /**
             * Wraps the list in an unmodifiable view on each call, so callers cannot change it
             * without going through ensureMeansIsMutable.
             */
            public List<Common.TravelMeans> getMeansList() {
                return Collections.unmodifiableList(means_);
            }

            public boolean hasId() {
                return (bitField0_ & 0x1) == 1;
            }

            /**
             * Not memoized, since the builder can change between calls; it requires only that id
             * was set.
             */
            public final boolean isInitialized() {
                return hasId();
            }

            /**
             * If parsing fails, the partial message carried by the exception is still merged in
             * the finally block before the exception propagates, so the builder keeps fields read
             * before the error.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AgencyMeans parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AgencyMeans) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A set id overwrites this builder's id and means are appended, so [A] merged with [B,
             * C] gives [A, B, C]. When this builder's list is empty it adopts other's list
             * directly and clears bit 1, so a later edit copies it. Unknown bytes are
             * concatenated.
             */
            public Builder mergeFrom(AgencyMeans other) {
                if (other == AgencyMeans.getDefaultInstance())
                    return this;
                if (other.hasId()) {
                    bitField0_ |= 1;
                    id_ = other.id_;
                }

                if (!other.means_.isEmpty())
                    if (means_.isEmpty()) {
                        means_ = other.means_;
                        bitField0_ &= -3;
                    } else {
                        ensureMeansIsMutable();
                        means_.addAll(other.means_);
                    }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Stores the String as given; conversion to bytes waits for getIdBytes or
             * serialization.
             */
            public Builder setId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;

                return this;
            }

            /**
             * Stores the bytes without checking them; getId later decodes them and caches the
             * String only when they are valid UTF-8.
             */
            public Builder setIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                id_ = value;

                return this;
            }

            /**
             * Replaces an existing element; an index outside 0 to getMeansCount() - 1 throws
             * IndexOutOfBoundsException after the list has been made private.
             */
            public Builder setMeans(int index, Common.TravelMeans value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMeansIsMutable();
                means_.set(index, value);

                return this;
            }
        }
    }

    /**
     * Read accessors shared by AgencyMeans and its Builder, so code can read either one through
     * this type.
     */
    public interface AgencyMeansOrBuilder extends MessageLiteOrBuilder {
        public abstract String getId();

        public abstract ByteString getIdBytes();

        public abstract Common.TravelMeans getMeans(int index);

        public abstract int getMeansCount();

        public abstract List<Common.TravelMeans> getMeansList();

        public abstract boolean hasId();
    }

    /**
     * Immutable response message with two repeated message fields and no required fields of its
     * own; it is initialized only when every nested AgencyMeans and every nested Failure is
     * initialized.
     */
    public static final class CoverageEndpointResponse extends AbstractMessageLite<CoverageEndpointResponse, CoverageEndpointResponse.Builder> implements CoverageEndpointResponseOrBuilder {
        private static final CoverageEndpointResponse defaultInstance = new CoverageEndpointResponse(true);
        public static final int AGENCIES_FIELD_NUMBER = 1;
        public static final int FAILURES_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Nested AgencyMeans and Failure entries are parsed through their own PARSER objects
         * inside this parser's loop.
         */
        public static Parser<CoverageEndpointResponse> PARSER = new AbstractParser<CoverageEndpointResponse>() {
            public CoverageProtos.CoverageEndpointResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CoverageProtos.CoverageEndpointResponse(input, extensionRegistry);
            }
        };
        /**
         * Unmodifiable view or the shared empty list; each element is an AgencyMeans parsed from
         * one length-delimited field 1 entry.
         */
        private List<CoverageProtos.AgencyMeans> agencies_;
        private List<Common.Failure> failures_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Same tag loop as AgencyMeans: 10 is field 1 and 18 is field 2, both length-delimited
         * nested messages. readMessage parses nested messages partially, so an AgencyMeans without
         * an id is accepted here and reported later by isInitialized.
         */
        private CoverageEndpointResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // Bit 0 marks that agencies_ is a fresh ArrayList and bit 1 the same for failures_,
            // each set on the first entry of its field.
            int mutable_bitField0_ = 0;
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                    case 10:
                        if ((mutable_bitField0_ & 0x1) != 1) {
                            agencies_ = new ArrayList<CoverageProtos.AgencyMeans>();
                            mutable_bitField0_ |= 1;
                        }
                        // Repeated entries accumulate in wire order; a duplicate entry is kept as
                        // another element, not merged with an earlier one.
                        agencies_.add(input.readMessage(CoverageProtos.AgencyMeans.PARSER, extensionRegistry));
                        break;
                    case 18:
                        if ((mutable_bitField0_ & 0x2) != 2) {
                            failures_ = new ArrayList<Common.Failure>();
                            mutable_bitField0_ |= 2;
                        }
                        failures_.add(input.readMessage(Common.Failure.PARSER, extensionRegistry));
                        break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Each list is wrapped only if it was created, leaving untouched fields on the
                // shared empty list; this also runs when parsing fails.
                if ((mutable_bitField0_ & 0x1) == 1) {
                    agencies_ = Collections.unmodifiableList(agencies_);
                }
                if ((mutable_bitField0_ & 0x2) == 2) {
                    failures_ = Collections.unmodifiableList(failures_);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    unknownFields = unknownFieldsOutput.toByteString();
                }
            }
        }

        /**
         * Lists are filled in by Builder.buildPartial; no has-bit field exists because the message
         * has no singular field.
         */
        private CoverageEndpointResponse(Builder builder) {
            super();
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = builder.getUnknownFields();
        }

        private CoverageEndpointResponse(boolean noInit) {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            unknownFields = ByteString.EMPTY;
        }

        public static CoverageEndpointResponse getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            agencies_ = Collections.emptyList();
            failures_ = Collections.emptyList();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(CoverageEndpointResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static CoverageEndpointResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CoverageEndpointResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CoverageEndpointResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CoverageEndpointResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CoverageEndpointResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CoverageEndpointResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CoverageEndpointResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static CoverageEndpointResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CoverageEndpointResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CoverageEndpointResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public CoverageProtos.AgencyMeans getAgencies(int index) {
            return agencies_.get(index);
        }

        public int getAgenciesCount() {
            return agencies_.size();
        }

        /**
         * Returns the stored list, which is an unmodifiable view or the shared empty list.
         */
        public List<CoverageProtos.AgencyMeans> getAgenciesList() {
            return agencies_;
        }

        /**
         * Returns the same element as getAgencies; the wider return type lets callers treat
         * messages and builders alike.
         */
        public CoverageProtos.AgencyMeansOrBuilder getAgenciesOrBuilder(int index) {
            return agencies_.get(index);
        }

        public List<? extends CoverageProtos.AgencyMeansOrBuilder> getAgenciesOrBuilderList() {
            return agencies_;
        }

        public MessageLite getDefaultInstanceForType() {
            return getDefaultInstanceForType_2();
        }

        public CoverageEndpointResponse getDefaultInstanceForType_2() {
            return defaultInstance;
        }

        public Common.Failure getFailures(int index) {
            return failures_.get(index);
        }

        public int getFailuresCount() {
            return failures_.size();
        }

        public List<Common.Failure> getFailuresList() {
            return failures_;
        }

        public Common.FailureOrBuilder getFailuresOrBuilder(int index) {
            return failures_.get(index);
        }

        public List<? extends Common.FailureOrBuilder> getFailuresOrBuilderList() {
            return failures_;
        }

        public Parser<CoverageEndpointResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Each entry costs its tag byte, a varint length and the nested message's own size; an
         * AgencyMeans of 8 bytes, for example, adds 1 + 1 + 8 = 10.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < agencies_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, agencies_.get(i));
            }
            for (int i = 0; i < failures_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, failures_.get(i));
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Checks agencies first, then failures, stopping at the first uninitialized entry; an
         * empty response counts as initialized, and the verdict is memoized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < getAgenciesCount(); i++) {
                if (!getAgencies(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getFailuresCount(); i++) {
                if (!getFailures(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }


        /**
         * Writes every agency, then every failure, each as tag, length and nested bytes, then the
         * kept unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            for (int i = 0; i < agencies_.size(); i++) {
                output.writeMessage(1, agencies_.get(i));
            }
            for (int i = 0; i < failures_.size(); i++) {
                output.writeMessage(2, failures_.get(i));
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Builder for the response; bit 0 marks a private agencies_ list and bit 1 a private
         * failures_ list, each copied on first edit by the ensure methods.
         */
        public static final class Builder extends AbstractMessageLite.Builder<CoverageEndpointResponse, Builder> implements CoverageProtos.CoverageEndpointResponseOrBuilder {
            private ByteString unknownFields = ByteString.EMPTY;

            ByteString getUnknownFields() {
                return unknownFields;
            }

            Builder setUnknownFields(ByteString unknownFields) {
                this.unknownFields = unknownFields;
                return this;
            }

            @Override
            protected Builder internalMergeFrom(CoverageEndpointResponse message) {
                return mergeFrom(message);
            }

            private int bitField0_;
            private List<CoverageProtos.AgencyMeans> agencies_ = Collections.emptyList();
            private List<Common.Failure> failures_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copies the list into a fresh ArrayList on the first change, so a list shared with a
             * built message is never modified.
             */
            private void ensureAgenciesIsMutable() {
                if ((bitField0_ & 0x1) != 1) {
                    agencies_ = new ArrayList<CoverageProtos.AgencyMeans>(agencies_);
                    bitField0_ |= 1;
                }
            }

            private void ensureFailuresIsMutable() {
                if ((bitField0_ & 0x2) != 2) {
                    failures_ = new ArrayList<Common.Failure>(failures_);
                    bitField0_ |= 2;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Calls build on the nested builder, so an AgencyMeans builder without an id throws
             * UninitializedMessageException here rather than at the response's build.
             */
            public Builder addAgencies(int index, CoverageProtos.AgencyMeans.Builder builderForValue) {
                ensureAgenciesIsMutable();
                agencies_.add(index, builderForValue.build());

                return this;
            }

            /**
             * index must lie in 0 to getAgenciesCount(); entries at or after it shift right.
             */
            public Builder addAgencies(int index, CoverageProtos.AgencyMeans value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAgenciesIsMutable();
                agencies_.add(index, value);

                return this;
            }

            public Builder addAgencies(CoverageProtos.AgencyMeans.Builder builderForValue) {
                ensureAgenciesIsMutable();
                agencies_.add(builderForValue.build());

                return this;
            }

            public Builder addAgencies(CoverageProtos.AgencyMeans value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAgenciesIsMutable();
                agencies_.add(value);

                return this;
            }

            /**
             * Appends in iteration order through the library helper after making the list private.
             */
            public Builder addAllAgencies(Iterable<? extends CoverageProtos.AgencyMeans> values) {
                ensureAgenciesIsMutable();
                AbstractMessageLite.Builder.addAll(values, agencies_);
                return this;
            }

            public Builder addAllFailures(Iterable<? extends Common.Failure> values) {
                ensureFailuresIsMutable();
                AbstractMessageLite.Builder.addAll(values, failures_);
                return this;
            }

            /**
             * The Failure is built at insert time, so whatever checks Failure.Builder.build
             * applies happen here.
             */
            public Builder addFailures(int index, Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                failures_.add(index, builderForValue.build());

                return this;
            }

            public Builder addFailures(int index, Common.Failure value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailuresIsMutable();
                failures_.add(index, value);

                return this;
            }

            public Builder addFailures(Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                failures_.add(builderForValue.build());

                return this;
            }

            public Builder addFailures(Common.Failure value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailuresIsMutable();
                failures_.add(value);

                return this;
            }

            public CoverageEndpointResponse build() {
                CoverageEndpointResponse result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * No has-bits to copy. Each private list is frozen and its bit cleared, so the result
             * and the builder share it until the next builder edit copies it.
             */
            public CoverageEndpointResponse buildPartial() {
                CoverageEndpointResponse result = new CoverageEndpointResponse(this);
                int from_bitField0_ = bitField0_;
                if ((bitField0_ & 0x1) == 1) {
                    agencies_ = Collections.unmodifiableList(agencies_);
                    bitField0_ &= -2;
                }
                result.agencies_ = agencies_;
                if ((bitField0_ & 0x2) == 2) {
                    failures_ = Collections.unmodifiableList(failures_);
                    bitField0_ &= -3;
                }
                result.failures_ = failures_;
                return result;
            }

            public MessageLite.Builder clear() {
                return clear_2();
            }

            /**
             * Clears both lists, both private-list bits and the unknown bytes; -2 clears bit 0 and
             * -3 clears bit 1.
             */
            public Builder clear_2() {
                this.unknownFields = ByteString.EMPTY;
                agencies_ = Collections.emptyList();
                bitField0_ &= -2;
                failures_ = Collections.emptyList();
                bitField0_ &= -3;
                return this;
            }

            public Builder clearAgencies() {
                agencies_ = Collections.emptyList();
                bitField0_ &= -2;
                return this;
            }

            public Builder clearFailures() {
                failures_ = Collections.emptyList();
                bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return clone_2();
            }

            /**
             * Copies by building a partial response and merging it into a new builder, so
             * uninitialized nested entries are carried over without error.
             */
            public Builder clone_2() {
                return create().mergeFrom(buildPartial());
            }

            public CoverageProtos.AgencyMeans getAgencies(int index) {
                return agencies_.get(index);
            }

            public int getAgenciesCount() {
                return agencies_.size();
            }

            public List<CoverageProtos.AgencyMeans> getAgenciesList() {
                return Collections.unmodifiableList(agencies_);
            }

            public MessageLite getDefaultInstanceForType() {
                return getDefaultInstanceForType_2();
            }

            public CoverageEndpointResponse getDefaultInstanceForType_2() {
                return CoverageEndpointResponse.getDefaultInstance();
            }

            public Common.Failure getFailures(int index) {
                return failures_.get(index);
            }

            public int getFailuresCount() {
                return failures_.size();
            }

            public List<Common.Failure> getFailuresList() {
                return Collections.unmodifiableList(failures_);
            }

            /**
             * Recomputed on each call because the builder can change; it applies the same rule as
             * the message's isInitialized.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getAgenciesCount(); i++) {
                    if (!getAgencies(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i = 0; i < getFailuresCount(); i++) {
                    if (!getFailures(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges whatever was parsed before a failure, then rethrows, so the builder can end
             * up holding part of the input.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CoverageEndpointResponse parsedMessage = null;
                try {
                    parsedMessage = CoverageEndpointResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CoverageEndpointResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Appends other's agencies and failures after this builder's own, so agencies [A]
             * merged with [B] give [A, B]; an empty list adopts other's list directly and clears
             * its private bit so later edits copy it.
             */
            public Builder mergeFrom(CoverageEndpointResponse other) {
                if (other == CoverageEndpointResponse.getDefaultInstance())
                    return this;
                if (!other.agencies_.isEmpty())
                    if (agencies_.isEmpty()) {
                        agencies_ = other.agencies_;
                        bitField0_ &= -2;
                    } else {
                        ensureAgenciesIsMutable();
                        agencies_.addAll(other.agencies_);
                    }
                if (!other.failures_.isEmpty())
                    if (failures_.isEmpty()) {
                        failures_ = other.failures_;
                        bitField0_ &= -3;
                    } else {
                        ensureFailuresIsMutable();
                        failures_.addAll(other.failures_);
                    }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Removes the entry and shifts later ones left; an out-of-range index throws
             * IndexOutOfBoundsException after the list has been copied.
             */
            public Builder removeAgencies(int index) {
                ensureAgenciesIsMutable();
                agencies_.remove(index);

                return this;
            }

            public Builder removeFailures(int index) {
                ensureFailuresIsMutable();
                failures_.remove(index);

                return this;
            }

            /**
             * Builds the AgencyMeans first, so an id-less builder throws before any element is
             * replaced.
             */
            public Builder setAgencies(int index, CoverageProtos.AgencyMeans.Builder builderForValue) {
                ensureAgenciesIsMutable();
                agencies_.set(index, builderForValue.build());

                return this;
            }

            public Builder setAgencies(int index, CoverageProtos.AgencyMeans value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAgenciesIsMutable();
                agencies_.set(index, value);

                return this;
            }

            public Builder setFailures(int index, Common.Failure.Builder builderForValue) {
                ensureFailuresIsMutable();
                failures_.set(index, builderForValue.build());

                return this;
            }

            public Builder setFailures(int index, Common.Failure value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureFailuresIsMutable();
                failures_.set(index, value);

                return this;
            }
        }
    }

    /**
     * Read accessors shared by CoverageEndpointResponse and its Builder; the builder's list
     * getters return fresh unmodifiable views, while the message returns its stored list.
     */
    public interface CoverageEndpointResponseOrBuilder
            extends MessageLiteOrBuilder {
        public abstract CoverageProtos.AgencyMeans getAgencies(int index);

        public abstract int getAgenciesCount();

        public abstract List<CoverageProtos.AgencyMeans> getAgenciesList();

        public abstract Common.Failure getFailures(int index);

        public abstract int getFailuresCount();

        public abstract List<Common.Failure> getFailuresList();
    }
}
