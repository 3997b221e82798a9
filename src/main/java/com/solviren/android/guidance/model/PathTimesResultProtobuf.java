/*
 * Defines the protocol-buffer message PathTimesResult: an optional result code, a repeated list of
 * result strings, an optional nested PathTimesSummary, and packed repeated lists of link
 * directions and link ids. A static initializer builds the file descriptor from embedded
 * serialized data and the descriptors of LinkDirProtobuf and PathTimesSummaryProtobuf, then
 * derives the message descriptor and the field accessor table that reflection uses. Read-only
 * PathTimesResult instances come either from PARSER, which runs the stream-reading constructor, or
 * from Builder.buildPartial, which hands the builder's values over. Presence of the scalar and
 * nested fields is tracked in bit masks, and repeated fields share an empty default list until the
 * first write replaces it with a private copy.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.ProtocolStringList;
import com.solviren.android.guidance.model.LinkDirProtobuf.LinkDir;
import com.solviren.android.guidance.model.PathTimesSummaryProtobuf.PathTimesSummary;
import com.solviren.android.guidance.model.PathTimesSummaryProtobuf.PathTimesSummaryOrBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class for the generated message, its builder, its read interface and the file-level
 * descriptor; it has a private constructor and is never instantiated.
 */
public final class PathTimesResultProtobuf
{
    private PathTimesResultProtobuf()
    {
    }

    /**
     * Returns the file descriptor that the static initializer at the end of the class stores
     * through its assigner.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Reflection table that maps the five field names to their getters and setters; created in the
     * static initializer and completed lazily by ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_PathTimesResult_fieldAccessorTable;

    /**
     * Assigned only from the assigner callback inside the static initializer.
     */
    private static Descriptors.FileDescriptor descriptor;

    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_PathTimesResult_descriptor;

    /**
     * Forwards to the lite overload; neither overload registers anything because this file
     * declares no extensions.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry)
    {
        registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry)
    {
    }

    /**
     * Protobuf type {@code mapquest.protobuf.PathTimesResult}
     */
    public static final class PathTimesResult extends com.google.protobuf.GeneratedMessageV3 implements PathTimesResultOrBuilder
    {
        // Use PathTimesResult.newBuilder() to construct.
        private PathTimesResult(com.google.protobuf.GeneratedMessageV3.Builder<?> builder)
        {
            // Used only by Builder.buildPartial, which then assigns every field and the presence
            // bits directly on the new instance.
            super(builder);
        }

        /**
         * Sets every field to its empty default; used for DEFAULT_INSTANCE and as the starting
         * state of the parsing constructor, which calls this() before reading.
         */
        private PathTimesResult()
        {
            resultCode_ = 0;
            resultMessage_ = com.google.protobuf.LazyStringArrayList.e;
            linkDirection_ = Collections.emptyList();
            linkId_ = Collections.emptyList();
        }

        /**
         * Fields the parser did not recognise are kept here so writeTo can emit them again
         * unchanged.
         */
        @Override
        public final com.google.protobuf.UnknownFieldSet getUnknownFields()
        {
            return unknownFields;
        }

        /**
         * Reads one message from the stream, dispatching on each tag; in the wire format a tag is
         * field number × 8 + wire type, so 8, 32 and 40 are fields 1, 4 and 5 as single varints,
         * 18 and 26 are the length-delimited fields 2 and 3, and 34 and 42 are the packed forms of
         * fields 4 and 5.
         */
        private PathTimesResult(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
        {
            this();
            // Local mask, separate from bitField0_, recording which repeated lists this parse
            // replaced with fresh mutable lists: 0x2 for resultMessage_, 0x8 for linkDirection_,
            // 0x10 for linkId_; the finally block wraps only those lists.
            int mutable_bitField0_ = 0;
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
            try
            {
                boolean done = false;
                // The loop ends on tag 0, which marks the end of input in the wire format, or when
                // unknown-field handling reports that it cannot continue.
                while (!done)
                {
                    int tag = input.t();
                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;
                        // Any tag not listed below is handed to parseUnknownField, which stores it
                        // in the local unknownFields builder; a false result ends parsing.
                        default:
                        {
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        // Field 1 as a varint; a number with no ResultCode constant, for example
                        // 7, is kept as unknown field 1 instead of in resultCode_, so
                        // hasResultCode stays false for it.
                        case 8:
                        {
                            int rawValue = input.f();
                            ResultCode value = ResultCode.valueOf(rawValue);
                            if (value == null)
                            {
                                unknownFields.mergeVarintField(1, rawValue);
                            }
                            else
                            {
                                // Bit 0x1 of bitField0_ marks resultCode as present for
                                // hasResultCode, equals, hashCode and writeTo.
                                bitField0_ |= 0x00000001;
                                resultCode_ = rawValue;
                            }
                            break;
                        }
                        // Field 2: each occurrence appends one entry, and the first occurrence
                        // swaps the shared empty default for a new list so the default is never
                        // written to.
                        case 18:
                        {
                            com.google.protobuf.ByteString bs = input.d();
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002))
                            {
                                resultMessage_ = new com.google.protobuf.LazyStringArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            resultMessage_.a(bs);
                            break;
                        }
                        // Field 3: when the field was already seen, the new occurrence is merged
                        // into the earlier value rather than replacing it, which is the
                        // protocol-buffer rule for a repeated embedded message field.
                        case 26:
                            PathTimesSummary.Builder subBuilder = null;
                            // In the message, bit 0x2 of bitField0_ marks pathTimes as present;
                            // the builder uses 0x4 for the same field and buildPartial translates
                            // between the two.
                            if (((bitField0_ & 0x00000002) == 0x00000002))
                            {
                                subBuilder = pathTimes_.toBuilder();
                            }
                            pathTimes_ = input.a(PathTimesSummary.PARSER, extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(pathTimes_);
                                pathTimes_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000002;
                            break;
                        // Field 4 in unpacked form carries one value; numbers LinkDir does not
                        // know go to unknown field 4 and are left out of linkDirection_.
                        case 32:
                        {
                            int rawValue = input.f();
                            LinkDir value = LinkDir.valueOf(rawValue);
                            if (value == null)
                            {
                                unknownFields.mergeVarintField(4, rawValue);
                            }
                            else
                            {
                                if (!((mutable_bitField0_ & 0x00000008) == 0x00000008))
                                {
                                    linkDirection_ = new ArrayList<Integer>();
                                    mutable_bitField0_ |= 0x00000008;
                                }
                                linkDirection_.add(rawValue);
                            }
                            break;
                        }
                        // Field 4 in packed form: all values share one length-delimited block, and
                        // each value inside it is checked against LinkDir the same way as the
                        // unpacked case.
                        case 34:
                        {
                            int length = input.o();
                            int oldLimit = input.c(length);
                            while (input.a() > 0)
                            {
                                int rawValue = input.f();
                                LinkDir value = LinkDir.valueOf(rawValue);
                                if (value == null)
                                {
                                    unknownFields.mergeVarintField(4, rawValue);
                                }
                                else
                                {
                                    if (!((mutable_bitField0_ & 0x00000008) == 0x00000008))
                                    {
                                        linkDirection_ = new ArrayList<Integer>();
                                        mutable_bitField0_ |= 0x00000008;
                                    }
                                    linkDirection_.add(rawValue);
                                }
                            }
                            // Restores the value saved when the packed block began, so reading
                            // continues with the tags after the block.
                            input.b(oldLimit);
                            break;
                        }
                        // Field 5 in unpacked form: one link id per tag, added to a list created
                        // on first use.
                        case 40:
                        {
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010))
                            {
                                linkId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            linkId_.add(input.u());
                            break;
                        }
                        // Field 5 in packed form: all ids share one length-delimited block; no
                        // enum check is needed because the field is a plain unsigned integer.
                        case 42:
                        {
                            int length = input.o();
                            int oldLimit = input.c(length);
                            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.a() > 0)
                            {
                                linkId_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000010;
                            }
                            while (input.a() > 0)
                            {
                                linkId_.add(input.u());
                            }
                            input.b(oldLimit);
                            break;
                        }
                    }
                }
            }
            catch (com.google.protobuf.InvalidProtocolBufferException e)
            {
                throw e.a(this);
            }
            catch (java.io.IOException e)
            {
                throw new com.google.protobuf.InvalidProtocolBufferException(e).a(this);
            }
            finally
            {
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002))
                {
                    resultMessage_ = resultMessage_.j();
                }
                // Only lists created during this parse are wrapped with
                // Collections.unmodifiableList; untouched fields still point at the shared empty
                // defaults.
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008))
                {
                    linkDirection_ = Collections.unmodifiableList(linkDirection_);
                }
                if (((mutable_bitField0_ & 0x00000010) == 0x00000010))
                {
                    linkId_ = Collections.unmodifiableList(linkId_);
                }
                // Builds the unknown fields gathered during parsing into the message's own set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return PathTimesResultProtobuf.internal_static_mapquest_protobuf_PathTimesResult_descriptor;
        }

        /**
         * Returns the shared accessor table, initialised on first use with the message and builder
         * classes so reflective get and set calls resolve to the generated methods.
         */
        protected FieldAccessorTable internalGetFieldAccessorTable()
        {
            return PathTimesResultProtobuf.internal_static_mapquest_protobuf_PathTimesResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PathTimesResult.class, Builder.class);
        }

        /**
         * Protobuf enum {@code mapquest.protobuf.PathTimesResult.ResultCode}
         */
        public enum ResultCode implements com.google.protobuf.ProtocolMessageEnum
        {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0),
            /**
             * <code>INSUFFICIENT_LINKS = 501;</code>
             */
            INSUFFICIENT_LINKS(501),
            /**
             * <code>SESSION_ERROR = 502;</code>
             */
            SESSION_ERROR(502),
            /**
             * <code>UNCONNECTED_LINKS = 503;</code>
             */
            UNCONNECTED_LINKS(503),
            /**
             * <code>INVALID_LINKS = 504;</code>
             */
            INVALID_LINKS(504),
            /**
             * <code>INVALID_COVERAGE = 505;</code>
             */
            INVALID_COVERAGE(505),
            /**
             * <code>NO_MATCHING_LINKS = 506;</code>
             */
            NO_MATCHING_LINKS(506),
            ;

            /**
             * Cached copy of values(), so valueOf(EnumValueDescriptor) can index it without
             * allocating a new array each call.
             */
            private static final ResultCode[] VALUES = values();

            /**
             * <code>SUCCESS = 0;</code>
             */
            public static final int SUCCESS_VALUE = 0;

            /**
             * <code>INSUFFICIENT_LINKS = 501;</code>
             */
            public static final int INSUFFICIENT_LINKS_VALUE = 501;

            /**
             * <code>SESSION_ERROR = 502;</code>
             */
            public static final int SESSION_ERROR_VALUE = 502;

            /**
             * <code>UNCONNECTED_LINKS = 503;</code>
             */
            public static final int UNCONNECTED_LINKS_VALUE = 503;

            /**
             * <code>INVALID_LINKS = 504;</code>
             */
            public static final int INVALID_LINKS_VALUE = 504;

            /**
             * <code>INVALID_COVERAGE = 505;</code>
             */
            public static final int INVALID_COVERAGE_VALUE = 505;

            /**
             * <code>NO_MATCHING_LINKS = 506;</code>
             */
            public static final int NO_MATCHING_LINKS_VALUE = 506;


            /**
             * Number-to-constant lookup handed to the protocol-buffer runtime; it delegates to
             * forNumber and so yields null for unknown numbers.
             */
            private static final com.google.protobuf.Internal.EnumLiteMap<ResultCode> internalValueMap = new Internal.EnumLiteMap<ResultCode>()
            {
                @Override
                public ResultCode findValueByNumber(int number)
                {
                    return ResultCode.forNumber(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ResultCode valueOf(int value)
            {
                return forNumber(value);
            }

            /**
             * Maps a wire number to its constant: 0 and 501 through 506 are known, and any other
             * number, such as 500 or 507, returns null, which callers must handle.
             */
            public static ResultCode forNumber(int value)
            {
                switch (value)
                {
                    case 0:
                        return SUCCESS;
                    case 501:
                        return INSUFFICIENT_LINKS;
                    case 502:
                        return SESSION_ERROR;
                    case 503:
                        return UNCONNECTED_LINKS;
                    case 504:
                        return INVALID_LINKS;
                    case 505:
                        return INVALID_COVERAGE;
                    case 506:
                        return NO_MATCHING_LINKS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ResultCode> internalGetValueMap()
            {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                // Relies on ordinal matching the descriptor's value index, so reordering the
                // constants would return the wrong descriptor.
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                // This enum is the first, and only, enum type nested in the message descriptor.
                return PathTimesResult.getDescriptor().getEnumTypes().get(0);
            }

            public static ResultCode valueOf(Descriptors.EnumValueDescriptor desc)
            {
                // Rejects descriptors that belong to another enum type, since their index would
                // select an unrelated constant from VALUES.
                if (desc.getType() != getDescriptor())
                {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int value;

            private ResultCode(int value)
            {
                this.value = value;
            }
        }

        /**
         * Presence bits of the built message: 0x1 for resultCode and 0x2 for pathTimes; repeated
         * fields need no bit because an empty list means absent.
         */
        private int bitField0_;
        public static final int RESULTCODE_FIELD_NUMBER = 1;
        /**
         * Holds the raw wire number; the parser stores only numbers ResultCode recognises, and the
         * builder stores only numbers taken from a constant.
         */
        private int resultCode_;

        /**
         * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
         *
         * @return Whether the resultCode field is set.
         */
        @Override
        public boolean hasResultCode()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
         *
         * @return The resultCode.
         */
        @Override
        public ResultCode getResultCode()
        {
            // When the field is unset, resultCode_ is 0 and maps to SUCCESS, so callers that need
            // to tell "unset" from "SUCCESS" must check hasResultCode first.
            ResultCode result = ResultCode.valueOf(resultCode_);
            return result == null ? ResultCode.SUCCESS : result;
        }

        public static final int RESULTMESSAGE_FIELD_NUMBER = 2;
        private com.google.protobuf.LazyStringList resultMessage_;

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @return A list containing the resultMessage.
         */
        public ProtocolStringList getResultMessageList()
        {
            // Returns the internal list itself; after parsing or building it is in its read-only
            // form.
            return resultMessage_;
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @return The count of resultMessage.
         */
        public int getResultMessageCount()
        {
            return resultMessage_.size();
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The resultMessage at the given index.
         */
        public String getResultMessage(int index)
        {
            return resultMessage_.get(index);
        }

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the resultMessage at the given index.
         */
        public com.google.protobuf.ByteString getResultMessageBytes(int index)
        {
            return resultMessage_.h(index);
        }

        public static final int PATHTIMES_FIELD_NUMBER = 3;
        private PathTimesSummary pathTimes_;

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         *
         * @return Whether the pathTimes field is set.
         */
        @Override
        public boolean hasPathTimes()
        {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         *
         * @return The pathTimes.
         */
        @Override
        public PathTimesSummary getPathTimes()
        {
            // A null pathTimes_ means the field was never set; returning the default instance
            // means callers never see null and must use hasPathTimes to tell absence apart.
            return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
        }

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        @Override
        public PathTimesSummaryOrBuilder getPathTimesOrBuilder()
        {
            return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
        }

        public static final int LINKDIRECTION_FIELD_NUMBER = 4;
        /**
         * Stores enum wire numbers rather than LinkDir constants, so the packed encoding and
         * unknown-value handling work on plain integers.
         */
        private List<Integer> linkDirection_;
        /**
         * Turns a stored number into a LinkDir; a number LinkDir.valueOf does not recognise comes
         * back as LINK_REVERSE instead of null.
         */
        private static final com.google.protobuf.Internal.ListAdapter.Converter<Integer, LinkDir> linkDirection_converter_ = new Internal.ListAdapter.Converter<Integer, LinkDir>()
        {
            @Override
            public LinkDir convert(Integer from)
            {
                LinkDir result = LinkDir.valueOf(from);
                return result == null ? LinkDir.LINK_REVERSE : result;
            }
        };

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @return A list containing the linkDirection.
         */
        @Override
        public List<LinkDir> getLinkDirectionList()
        {
            // Builds a new view over the stored integers on each call, converting every element
            // through linkDirection_converter_ when read.
            return new com.google.protobuf.Internal.ListAdapter<Integer, LinkDir>(linkDirection_, linkDirection_converter_);
        }

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @return The count of linkDirection.
         */
        @Override
        public int getLinkDirectionCount()
        {
            return linkDirection_.size();
        }

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @param index The index of the element to return.
         * @return The linkDirection at the given index.
         */
        @Override
        public LinkDir getLinkDirection(int index)
        {
            return linkDirection_converter_.convert(linkDirection_.get(index));
        }

        /**
         * Byte count of the packed linkDirection payload, filled in by getSerializedSize and read
         * by writeTo as the block's length prefix.
         */
        private int linkDirectionMemoizedSerializedSize;

        public static final int LINKID_FIELD_NUMBER = 5;
        private List<Integer> linkId_;

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @return A list containing the linkId.
         */
        @Override
        public List<Integer> getLinkIdList()
        {
            return linkId_;
        }

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @return The count of linkId.
         */
        @Override
        public int getLinkIdCount()
        {
            return linkId_.size();
        }

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @param index The index of the element to return.
         * @return The linkId at the given index.
         */
        @Override
        public int getLinkId(int index)
        {
            return linkId_.get(index);
        }

        /**
         * Byte count of the packed linkId payload, kept the same way as
         * linkDirectionMemoizedSerializedSize.
         */
        private int linkIdMemoizedSerializedSize = -1;

        /**
         * Cached result of isInitialized: -1 means not yet computed, 1 true, 0 false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The message has no required fields, so the first call stores 1 and every call returns
         * true; the branch for 0 is never reached.
         */
        @Override
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException
        {
            // Must run before writing because it fills linkDirectionMemoizedSerializedSize and
            // linkIdMemoizedSerializedSize, which are written below as the packed block lengths.
            getSerializedSize();
            // Fields are emitted in field-number order, and optional fields only when their
            // presence bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                output.a(1, resultCode_);
            }
            for (int i = 0; i < resultMessage_.size(); i++)
            {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 2, resultMessage_.i(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                output.a(3, getPathTimes());
            }
            // The packed header is written only for a non-empty list; 34 and 42 are the same
            // packed tag values the parsing constructor accepts for fields 4 and 5.
            if (getLinkDirectionList().size() > 0)
            {
                output.e(34);
                output.e(linkDirectionMemoizedSerializedSize);
            }
            for (int i = 0; i < linkDirection_.size(); i++)
            {
                output.a(linkDirection_.get(i));
            }
            if (getLinkIdList().size() > 0)
            {
                output.e(42);
                output.e(linkIdMemoizedSerializedSize);
            }
            for (int i = 0; i < linkId_.size(); i++)
            {
                output.e(linkId_.get(i));
            }
            // Unknown fields go last so values this code did not recognise survive a parse and
            // re-serialise round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize()
        {
            // memoizedSize is -1 until computed; the fields never change after construction, so
            // the cached total stays valid.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                size += com.google.protobuf.CodedOutputStream
                        .g(1, resultCode_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < resultMessage_.size(); i++)
                {
                    // computeStringSizeNoTag counts the length prefix plus the UTF-8 bytes; for
                    // strings "ab" and "xyz" that is 3 + 4 = 7 bytes.
                    dataSize += computeStringSizeNoTag(resultMessage_.i(i));
                }
                size += dataSize;
                // Adds one byte per entry for the tag of field 2, which fits in a single byte; the
                // example above grows from 7 to 9 bytes.
                size += 1 * getResultMessageList().size();
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                size += com.google.protobuf.CodedOutputStream
                        .b(3, getPathTimes());
            }
            {
                int dataSize = 0;
                for (int i = 0; i < linkDirection_.size(); i++)
                {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .f(linkDirection_.get(i));
                }
                size += dataSize;
                // An empty list contributes nothing, matching writeTo, which skips the header for
                // an empty list.
                if (!getLinkDirectionList().isEmpty())
                {
                    // One byte for tag 34 plus the size of the length varint; for three values of
                    // one varint byte each the block costs 1 + 1 + 3 = 5 bytes.
                    size += 1;
                    size += com.google.protobuf.CodedOutputStream
                            .n(dataSize);
                }
                // Stored even when the list is empty, so writeTo always sees the value computed in
                // this same pass.
                linkDirectionMemoizedSerializedSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < linkId_.size(); i++)
                {
                    dataSize += com.google.protobuf.CodedOutputStream
                            .n(linkId_.get(i));
                }
                size += dataSize;
                // For link ids 1, 2 and 300 the packed payload holds 1, 1 and 2 varint bytes, so
                // the block adds 1 tag byte + 1 length byte + 4 = 6 bytes.
                if (!getLinkIdList().isEmpty())
                {
                    size += 1;
                    size += com.google.protobuf.CodedOutputStream
                            .h(dataSize);
                }
                linkIdMemoizedSerializedSize = dataSize;
            }
            size += unknownFields.getSerializedSize();
            // The cache is filled only after the full total, including unknown fields, has been
            // added up.
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            // Objects of another type are passed to the superclass comparison instead of answering
            // false directly.
            if (!(obj instanceof PathTimesResult))
            {
                return super.equals(obj);
            }
            PathTimesResult other = (PathTimesResult) obj;
            boolean result = true;
            // Presence is compared before value, so an unset resultCode and one explicitly set to
            // SUCCESS count as different even though both read as SUCCESS.
            result = result && (hasResultCode() == other.hasResultCode());
            if (hasResultCode())
            {
                result = result && resultCode_ == other.resultCode_;
            }
            result = result && getResultMessageList().equals(other.getResultMessageList());
            result = result && (hasPathTimes() == other.hasPathTimes());
            if (hasPathTimes())
            {
                result = result && getPathTimes().equals(other.getPathTimes());
            }
            // Link directions are compared as raw wire numbers, not through the converter.
            result = result && linkDirection_.equals(other.linkDirection_);
            result = result && getLinkIdList().equals(other.getLinkIdList());
            // Two messages equal in every known field still differ if their unknown fields differ.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode()
        {
            // A cached value of 0 means not yet computed, so a message whose hash really is 0 is
            // recomputed on each call.
            if (memoizedHashCode != 0)
            {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasResultCode())
            {
                // Each present field mixes in its field number before its value, so the same value
                // in different fields changes the hash differently.
                hash = (37 * hash) + RESULTCODE_FIELD_NUMBER;
                hash = (53 * hash) + resultCode_;
            }
            if (getResultMessageCount() > 0)
            {
                hash = (37 * hash) + RESULTMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getResultMessageList().hashCode();
            }
            if (hasPathTimes())
            {
                hash = (37 * hash) + PATHTIMES_FIELD_NUMBER;
                hash = (53 * hash) + getPathTimes().hashCode();
            }
            if (getLinkDirectionCount() > 0)
            {
                hash = (37 * hash) + LINKDIRECTION_FIELD_NUMBER;
                hash = (53 * hash) + linkDirection_.hashCode();
            }
            if (getLinkIdCount() > 0)
            {
                hash = (37 * hash) + LINKID_FIELD_NUMBER;
                hash = (53 * hash) + getLinkIdList().hashCode();
            }
            // Unknown fields take part in the hash, keeping it consistent with equals.
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static PathTimesResult parseFrom(final java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException
        {
            // Every parseFrom overload goes through PARSER, which in turn runs the parsing
            // constructor.
            return PARSER.parseFrom(data);
        }

        public static PathTimesResult parseFrom(final java.nio.ByteBuffer data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PathTimesResult parseFrom(final com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PathTimesResult parseFrom(final com.google.protobuf.ByteString data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PathTimesResult parseFrom(final byte[] data) throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static PathTimesResult parseFrom(final byte[] data, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PathTimesResult parseFrom(final java.io.InputStream input) throws java.io.IOException
        {
            // The InputStream and CodedInputStream overloads use parseWithIOException, so stream
            // failures reach the caller as IOException instead of being wrapped.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PathTimesResult parseFrom(final java.io.InputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PathTimesResult parseDelimitedFrom(final java.io.InputStream input) throws java.io.IOException
        {
            // Reads a varint length prefix first and parses exactly that many bytes, so several
            // messages can be read one after another from the same stream.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PathTimesResult parseDelimitedFrom(final java.io.InputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException
        {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PathTimesResult parseFrom(final com.google.protobuf.CodedInputStream input) throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PathTimesResult parseFrom(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException
        {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static Builder newBuilder()
        {
            // toBuilder on the default instance yields a fresh empty Builder without any merge.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(final PathTimesResult prototype)
        {
            // Starts from an empty builder and copies in every field of prototype through
            // mergeFrom.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder()
        {
            // The default instance has nothing to copy, so it skips the merge; any other instance
            // is merged into a new builder.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(final BuilderParent parent)
        {
            // The parent lets a builder nested inside another message's builder report changes
            // upward.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code mapquest.protobuf.PathTimesResult}
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements PathTimesResultOrBuilder
        {
            public static final Descriptors.Descriptor getDescriptor()
            {
                return PathTimesResultProtobuf.internal_static_mapquest_protobuf_PathTimesResult_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable()
            {
                return PathTimesResultProtobuf.internal_static_mapquest_protobuf_PathTimesResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PathTimesResult.class, Builder.class);
            }

            // Construct using com.solviren.android.guidance.model.PathTimesResultProtobuf.PathTimesResult.newBuilder()
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private Builder(final BuilderParent parent)
            {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When the runtime flag alwaysUseFieldBuilders is set, the nested pathTimes builder is
             * created at once instead of on first demand.
             */
            private void maybeForceBuilderInitialization()
            {
                if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders)
                {
                    getPathTimesFieldBuilder();
                }
            }

            @Override
            public Builder clear()
            {
                // Resets every field to the state of a new builder, including the shared empty
                // lists and every bit of bitField0_.
                super.clear();
                resultCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                resultMessage_ = com.google.protobuf.LazyStringArrayList.e;
                bitField0_ = (bitField0_ & ~0x00000002);
                // When a nested field builder exists it is cleared in place rather than dropped,
                // so anything holding it sees the reset.
                if (pathTimesBuilder_ == null)
                {
                    pathTimes_ = null;
                }
                else
                {
                    pathTimesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                linkDirection_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                linkId_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType()
            {
                return PathTimesResultProtobuf.internal_static_mapquest_protobuf_PathTimesResult_descriptor;
            }

            @Override
            public PathTimesResult getDefaultInstanceForType()
            {
                return PathTimesResult.getDefaultInstance();
            }

            @Override
            public PathTimesResult build()
            {
                // Never throws in practice, because isInitialized on the message always returns
                // true.
                PathTimesResult result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PathTimesResult buildPartial()
            {
                // Copies the builder's fields into a new message, translating the builder's
                // pathTimes bit 0x4 to the message's bit 0x2.
                PathTimesResult result = new PathTimesResult(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001))
                {
                    to_bitField0_ |= 0x00000001;
                }
                // resultCode_ is copied even when unset, in which case it is 0 and the presence
                // bit stays clear.
                result.resultCode_ = resultCode_;
                // Freezes the builder's private list and clears its mutable bit; the message and
                // builder then share one list, and the next builder write copies it again, so
                // later edits never reach the built message.
                if (((bitField0_ & 0x00000002) == 0x00000002))
                {
                    resultMessage_ = resultMessage_.j();
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.resultMessage_ = resultMessage_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004))
                {
                    to_bitField0_ |= 0x00000002;
                }
                if (pathTimesBuilder_ == null)
                {
                    result.pathTimes_ = pathTimes_;
                }
                else
                {
                    // With a nested field builder present, its current state is built into a
                    // message for the result.
                    result.pathTimes_ = pathTimesBuilder_.build();
                }
                // Same handover as for resultMessage_: the list is wrapped read-only and shared,
                // and the mutable bit is cleared so the builder copies before any further change.
                if (((bitField0_ & 0x00000008) == 0x00000008))
                {
                    linkDirection_ = Collections.unmodifiableList(linkDirection_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.linkDirection_ = linkDirection_;
                if (((bitField0_ & 0x00000010) == 0x00000010))
                {
                    linkId_ = Collections.unmodifiableList(linkId_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.linkId_ = linkId_;
                result.bitField0_ = to_bitField0_;
                // Tells the builder base that a message was built, so later changes are reported
                // to any parent again.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone()
            {
                return super.clone();
            }

            @Override
            public Builder setField(final Descriptors.FieldDescriptor field, final Object value)
            {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(final Descriptors.FieldDescriptor field)
            {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(final Descriptors.OneofDescriptor oneof)
            {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value)
            {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value)
            {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(final Message other)
            {
                // A PathTimesResult takes the typed field-by-field merge below; any other message
                // falls back to the reflective merge of the superclass.
                if (other instanceof PathTimesResult)
                {
                    return mergeFrom((PathTimesResult) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(final PathTimesResult other)
            {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == PathTimesResult.getDefaultInstance()) return this;
                if (other.hasResultCode())
                {
                    // A result code set in other overwrites this builder's code; an unset one
                    // leaves it alone.
                    setResultCode(other.getResultCode());
                }
                if (!other.resultMessage_.isEmpty())
                {
                    // With an empty list of its own, the builder adopts other's list by reference
                    // and clears its mutable bit, so the first later write makes a private copy
                    // instead of changing other.
                    if (resultMessage_.isEmpty())
                    {
                        resultMessage_ = other.resultMessage_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    else
                    {
                        ensureResultMessageIsMutable();
                        // Otherwise entries are appended, for example ["a"] merged with ["b","c"]
                        // gives ["a","b","c"].
                        resultMessage_.addAll(other.resultMessage_);
                    }
                    onChanged();
                }
                if (other.hasPathTimes())
                {
                    // A nested value present in other is merged field by field into any existing
                    // value rather than replacing it.
                    mergePathTimes(other.getPathTimes());
                }
                // Link directions and ids follow the same adopt-or-append rule, so ids [1,2]
                // merged with [3] give [1,2,3].
                if (!other.linkDirection_.isEmpty())
                {
                    if (linkDirection_.isEmpty())
                    {
                        linkDirection_ = other.linkDirection_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    else
                    {
                        ensureLinkDirectionIsMutable();
                        linkDirection_.addAll(other.linkDirection_);
                    }
                    onChanged();
                }
                if (!other.linkId_.isEmpty())
                {
                    if (linkId_.isEmpty())
                    {
                        linkId_ = other.linkId_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    }
                    else
                    {
                        ensureLinkIdIsMutable();
                        linkId_.addAll(other.linkId_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized()
            {
                return true;
            }

            @Override
            public Builder mergeFrom(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException
            {
                PathTimesResult parsedMessage = null;
                try
                {
                    // Parses a whole message first and then merges it into this builder through
                    // mergeFrom(PathTimesResult).
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (com.google.protobuf.InvalidProtocolBufferException e)
                {
                    parsedMessage = (PathTimesResult) e.a();
                    throw e.b();
                }
                finally
                {
                    // The merge runs whenever parsedMessage is non-null, including on the error
                    // path, before the exception leaves the method.
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder bits: 0x1 resultCode set, 0x2 resultMessage_ is a private mutable list, 0x4
             * pathTimes set, 0x8 and 0x10 linkDirection_ and linkId_ are private mutable lists.
             */
            private int bitField0_;

            private int resultCode_ = 0;

            /**
             * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
             *
             * @return Whether the resultCode field is set.
             */
            @Override
            public boolean hasResultCode()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
             *
             * @return The resultCode.
             */
            @Override
            public ResultCode getResultCode()
            {
                ResultCode result = ResultCode.valueOf(resultCode_);
                return result == null ? ResultCode.SUCCESS : result;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
             *
             * @param value The resultCode to set.
             * @return This builder for chaining.
             */
            public Builder setResultCode(final ResultCode value)
            {
                // Rejects null so resultCode_ always holds the number of a real ResultCode
                // constant.
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                resultCode_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearResultCode()
            {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Besides clearing the presence bit, the value goes back to 0 so a build after
                // clearing copies the default.
                resultCode_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list and is copied by ensureResultMessageIsMutable before
             * the first change.
             */
            private com.google.protobuf.LazyStringList resultMessage_ = com.google.protobuf.LazyStringArrayList.e;

            /**
             * Copies the current list into a new one the first time it is about to change, so
             * lists shared with a built message or with another builder are never modified.
             */
            private void ensureResultMessageIsMutable()
            {
                if (!((bitField0_ & 0x00000002) == 0x00000002))
                {
                    resultMessage_ = new com.google.protobuf.LazyStringArrayList(resultMessage_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @return A list containing the resultMessage.
             */
            public ProtocolStringList getResultMessageList()
            {
                return resultMessage_.j();
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @return The count of resultMessage.
             */
            public int getResultMessageCount()
            {
                return resultMessage_.size();
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param index The index of the element to return.
             * @return The resultMessage at the given index.
             */
            public String getResultMessage(int index)
            {
                return resultMessage_.get(index);
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the resultMessage at the given index.
             */
            public com.google.protobuf.ByteString getResultMessageBytes(int index)
            {
                return resultMessage_.h(index);
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param index The index to set the value at.
             * @param value The resultMessage to set.
             * @return This builder for chaining.
             */
            public Builder setResultMessage(int index, final String value)
            {
                // Null is rejected before the list is copied or touched; an index outside the list
                // fails inside the list's set call.
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param value The resultMessage to add.
             * @return This builder for chaining.
             */
            public Builder addResultMessage(final String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param values The resultMessage to add.
             * @return This builder for chaining.
             */
            public Builder addAllResultMessage(final Iterable<String> values)
            {
                // Copies the list first, then appends each value from the iterable in order.
                ensureResultMessageIsMutable();
                AbstractMessageLite.Builder.addAll(values, resultMessage_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearResultMessage()
            {
                // Drops back to the shared empty list instead of emptying the current one, which
                // may be shared with a built message.
                resultMessage_ = com.google.protobuf.LazyStringArrayList.e;
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
                return this;
            }

            /**
             * <code>repeated string resultMessage = 2;</code>
             *
             * @param value The bytes of the resultMessage to add.
             * @return This builder for chaining.
             */
            public Builder addResultMessageBytes(final com.google.protobuf.ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureResultMessageIsMutable();
                resultMessage_.a(value);
                onChanged();
                return this;
            }

            private PathTimesSummary pathTimes_ = null;
            /**
             * Two storage modes: pathTimes_ holds a plain message until getPathTimesFieldBuilder
             * is called, after which pathTimesBuilder_ owns the value and pathTimes_ stays null.
             */
            private com.google.protobuf.SingleFieldBuilderV3<PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder> pathTimesBuilder_;

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             *
             * @return Whether the pathTimes field is set.
             */
            public boolean hasPathTimes()
            {
                // Reads the builder's bit 0x4, not the 0x2 the message uses for the same field.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             *
             * @return The pathTimes.
             */
            @Override
            public PathTimesSummary getPathTimes()
            {
                // Reads whichever storage mode is active; with neither set it returns the default
                // instance rather than null.
                if (pathTimesBuilder_ == null)
                {
                    return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
                }
                else
                {
                    return pathTimesBuilder_.getMessage();
                }
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder setPathTimes(final PathTimesSummary value)
            {
                if (pathTimesBuilder_ == null)
                {
                    // Null is rejected only in plain mode here; with a field builder active the
                    // value is passed to setMessage as it is.
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    pathTimes_ = value;
                    onChanged();
                }
                else
                {
                    pathTimesBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder setPathTimes(final PathTimesSummary.Builder builderForValue)
            {
                // The given builder is built right away, so later changes to builderForValue do
                // not reach this builder.
                if (pathTimesBuilder_ == null)
                {
                    pathTimes_ = builderForValue.build();
                    onChanged();
                }
                else
                {
                    pathTimesBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder mergePathTimes(final PathTimesSummary value)
            {
                if (pathTimesBuilder_ == null)
                {
                    // Merges into an existing value only when the field is set and holds something
                    // other than null or the default instance; otherwise the incoming value simply
                    // replaces it.
                    if (((bitField0_ & 0x00000004) == 0x00000004) && pathTimes_ != null && pathTimes_ != PathTimesSummary.getDefaultInstance())
                    {
                        // For example an existing summary with one field set, merged with a
                        // summary setting another field, yields a summary with both set.
                        pathTimes_ = PathTimesSummary.newBuilder(pathTimes_).mergeFrom(value).buildPartial();
                    }
                    else
                    {
                        pathTimes_ = value;
                    }
                    onChanged();
                }
                else
                {
                    pathTimesBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public Builder clearPathTimes()
            {
                if (pathTimesBuilder_ == null)
                {
                    // In plain mode the value is dropped; with a field builder it is cleared in
                    // place, and either way the presence bit is removed.
                    pathTimes_ = null;
                    onChanged();
                }
                else
                {
                    pathTimesBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            public PathTimesSummary.Builder getPathTimesBuilder()
            {
                // Marks pathTimes present at once, so it counts as set after this call even if the
                // returned builder is never changed.
                bitField0_ |= 0x00000004;
                onChanged();
                return getPathTimesFieldBuilder().getBuilder();
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            @Override
            public PathTimesSummaryOrBuilder getPathTimesOrBuilder()
            {
                // Prefers the field builder's view when one exists, so callers see edits made
                // through getPathTimesBuilder.
                if (pathTimesBuilder_ != null)
                {
                    return pathTimesBuilder_.getMessageOrBuilder();
                }
                else
                {
                    return pathTimes_ == null ? PathTimesSummary.getDefaultInstance() : pathTimes_;
                }
            }

            /**
             * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
             */
            private com.google.protobuf.SingleFieldBuilderV3<PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder> getPathTimesFieldBuilder()
            {
                // Created once, seeded with the current value, after which pathTimes_ is nulled so
                // only the field builder holds the value.
                if (pathTimesBuilder_ == null)
                {
                    pathTimesBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<PathTimesSummary, PathTimesSummary.Builder, PathTimesSummaryOrBuilder>(getPathTimes(), getParentForChildren(), isClean());
                    pathTimes_ = null;
                }
                return pathTimesBuilder_;
            }

            /**
             * Stores LinkDir wire numbers, copied into a private list by
             * ensureLinkDirectionIsMutable before the first change.
             */
            private List<Integer> linkDirection_ = Collections.emptyList();

            private void ensureLinkDirectionIsMutable()
            {
                if (!((bitField0_ & 0x00000008) == 0x00000008))
                {
                    linkDirection_ = new ArrayList<Integer>(linkDirection_);
                    bitField0_ |= 0x00000008;
                }
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @return A list containing the linkDirection.
             */
            @Override
            public List<LinkDir> getLinkDirectionList()
            {
                // A fresh converting view over the current list, so it reflects later changes made
                // through this builder.
                return new com.google.protobuf.Internal.ListAdapter<Integer, LinkDir>(linkDirection_, linkDirection_converter_);
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @return The count of linkDirection.
             */
            @Override
            public int getLinkDirectionCount()
            {
                return linkDirection_.size();
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @param index The index of the element to return.
             * @return The linkDirection at the given index.
             */
            @Override
            public LinkDir getLinkDirection(int index)
            {
                return linkDirection_converter_.convert(linkDirection_.get(index));
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @param index The index to set the value at.
             * @param value The linkDirection to set.
             * @return This builder for chaining.
             */
            public Builder setLinkDirection(int index, final LinkDir value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                // Copy happens before the set, so a list shared with a built message is never
                // altered; an index outside the list fails in the list's set call.
                ensureLinkDirectionIsMutable();
                linkDirection_.set(index, value.getNumber());
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @param value The linkDirection to add.
             * @return This builder for chaining.
             */
            public Builder addLinkDirection(final LinkDir value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureLinkDirectionIsMutable();
                linkDirection_.add(value.getNumber());
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @param values The linkDirection to add.
             * @return This builder for chaining.
             */
            public Builder addAllLinkDirection(final Iterable<? extends LinkDir> values)
            {
                ensureLinkDirectionIsMutable();
                // Each element is converted with getNumber, so a null element throws
                // NullPointerException after earlier elements were already added.
                for (final LinkDir value : values)
                {
                    linkDirection_.add(value.getNumber());
                }
                onChanged();
                return this;
            }

            /**
             * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLinkDirection()
            {
                // Drops back to the shared empty list rather than clearing the current one in
                // place.
                linkDirection_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }

            /**
             * Raw link id values, copied into a private list by ensureLinkIdIsMutable before the
             * first change.
             */
            private List<Integer> linkId_ = Collections.emptyList();

            private void ensureLinkIdIsMutable()
            {
                if (!((bitField0_ & 0x00000010) == 0x00000010))
                {
                    linkId_ = new ArrayList<Integer>(linkId_);
                    bitField0_ |= 0x00000010;
                }
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @return A list containing the linkId.
             */
            @Override
            public List<Integer> getLinkIdList()
            {
                // Wraps the list read-only so callers cannot bypass ensureLinkIdIsMutable and
                // change a list shared with a built message.
                return Collections.unmodifiableList(linkId_);
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @return The count of linkId.
             */
            public int getLinkIdCount()
            {
                return linkId_.size();
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @param index The index of the element to return.
             * @return The linkId at the given index.
             */
            public int getLinkId(int index)
            {
                return linkId_.get(index);
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @param index The index to set the value at.
             * @param value The linkId to set.
             * @return This builder for chaining.
             */
            public Builder setLinkId(int index, final int value)
            {
                // Any int is accepted; the field is unsigned on the wire, so negative ints are
                // carried as their 32-bit pattern.
                ensureLinkIdIsMutable();
                linkId_.set(index, value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @param value The linkId to add.
             * @return This builder for chaining.
             */
            public Builder addLinkId(final int value)
            {
                ensureLinkIdIsMutable();
                linkId_.add(value);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @param values The linkId to add.
             * @return This builder for chaining.
             */
            public Builder addAllLinkId(final Iterable<? extends Integer> values)
            {
                ensureLinkIdIsMutable();
                // Copies the list first, then appends every value from the iterable through the
                // library helper.
                AbstractMessageLite.Builder.addAll(values, linkId_);
                onChanged();
                return this;
            }

            /**
             * <code>repeated uint32 linkId = 5 [packed = true];</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearLinkId()
            {
                linkId_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields)
            {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final com.google.protobuf.UnknownFieldSet unknownFields)
            {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        /**
         * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType;
         * mergeFrom and toBuilder compare against it by identity.
         */
        private static final PathTimesResult DEFAULT_INSTANCE;

        static
        {
            DEFAULT_INSTANCE = new PathTimesResult();
        }

        public static PathTimesResult getDefaultInstance()
        {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parsePartialFrom call builds a new message through the stream-reading constructor;
         * the deprecated public field and parser() both return this same instance.
         */
        @Deprecated
        public static final com.google.protobuf.Parser<PathTimesResult> PARSER = new com.google.protobuf.AbstractParser<PathTimesResult>()
        {
            @Override
            public PathTimesResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
            {
                return new PathTimesResult(input, extensionRegistry);
            }
        };

        public static com.google.protobuf.Parser<PathTimesResult> parser()
        {
            return PARSER;
        }

        @Override
        public com.google.protobuf.Parser<PathTimesResult> getParserForType()
        {
            return PARSER;
        }

        @Override
        public PathTimesResult getDefaultInstanceForType()
        {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Read-only view implemented by both PathTimesResult and its Builder, so code that only reads
     * fields can take either one.
     */
    public interface PathTimesResultOrBuilder extends com.google.protobuf.MessageOrBuilder
    {

        /**
         * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
         *
         * @return Whether the resultCode field is set.
         */
        boolean hasResultCode();

        /**
         * <code>optional .mapquest.protobuf.PathTimesResult.ResultCode resultCode = 1;</code>
         *
         * @return The resultCode.
         */
        PathTimesResult.ResultCode getResultCode();

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @return A list containing the resultMessage.
         */
        java.util.List<String> getResultMessageList();

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @return The count of resultMessage.
         */
        int getResultMessageCount();

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The resultMessage at the given index.
         */
        String getResultMessage(int index);

        /**
         * <code>repeated string resultMessage = 2;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the resultMessage at the given index.
         */
        com.google.protobuf.ByteString getResultMessageBytes(int index);

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         *
         * @return Whether the pathTimes field is set.
         */
        boolean hasPathTimes();

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         *
         * @return The pathTimes.
         */
        PathTimesSummary getPathTimes();

        /**
         * <code>optional .mapquest.protobuf.PathTimesSummary pathTimes = 3;</code>
         */
        PathTimesSummaryOrBuilder getPathTimesOrBuilder();

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @return A list containing the linkDirection.
         */
        List<LinkDir> getLinkDirectionList();

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @return The count of linkDirection.
         */
        int getLinkDirectionCount();

        /**
         * <code>repeated .mapquest.protobuf.LinkDir linkDirection = 4 [packed = true];</code>
         *
         * @param index The index of the element to return.
         * @return The linkDirection at the given index.
         */
        LinkDir getLinkDirection(int index);

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @return A list containing the linkId.
         */
        List<Integer> getLinkIdList();

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @return The count of linkId.
         */
        int getLinkIdCount();

        /**
         * <code>repeated uint32 linkId = 5 [packed = true];</code>
         *
         * @param index The index of the element to return.
         * @return The linkId at the given index.
         */
        int getLinkId(int index);

    }

    /**
     * Runs once on class load: the file descriptor must exist before the message descriptor and
     * accessor table can be taken from it, which is why those two assignments come after the build
     * call.
     */
    static
    {
        // Serialized file descriptor whose field numbers, types and enum values must stay in step
        // with the constants and tag values used throughout this class.
        final String[] descriptorData = {"\n\025PathTimesResult.proto\022\021mapquest." + "protobuf\032\rLinkDir.proto\032\026PathTimesSum" + "mary.proto\"\222\003\n\017PathTimesResult\022A\n\nresu" + "ltCode\030\001 \001(\0162-.mapquest.protobuf.PathT" + "imesResult.ResultCode\022\025\n\rresultMessage\030" + "\002 \003(\t\0226\n\tpathTimes\030\003 \001(\0132#.mapquest.pro" + "tobuf.PathTimesSummary\0225\n\rlinkDirection" + "\030\004 \003(\0162\032.mapquest.protobuf.LinkDirB\002\020\001\022" + "\022\n\006linkId\030\005 \003(\rB\002\020\001\"\241\001\n\nResultCode\022\013\n\007S" + "UCCESS\020\000\022\027\n\022INSUFFICIENT_LINKS\020\365\003\022\022\n\rSE" + "SSION_ERROR\020\366\003\022\026\n\021UNCONNECTED_LINKS\020\367\003\022" + "\022\n\rINVALID_LINKS\020\370\003\022\025\n\020INVALID_COVERAGE" + "\020\371\003\022\026\n\021NO_MATCHING_LINKS\020\372\003B>\n#com.mapqu" + "est.android.guidance.modelB\027PathTimesRe" + "sultProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                // Stores the built descriptor for getDescriptor; returning null means there are no
                // extensions to register.
                descriptor = root;
                return null;
            }
        };
        // The dependency descriptors passed here must be built first, because this file's fields
        // refer to the LinkDir enum and the PathTimesSummary message.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{LinkDirProtobuf.getDescriptor(), PathTimesSummaryProtobuf.getDescriptor(),}, assigner);
        // The message is the first message type in the file descriptor, so index 0 selects it.
        internal_static_mapquest_protobuf_PathTimesResult_descriptor = getDescriptor().getMessageTypes().get(0);
        // Names are listed in field-number order and must match the generated accessor names, such
        // as ResultCode for getResultCode and hasResultCode, or reflective access cannot find
        // them.
        internal_static_mapquest_protobuf_PathTimesResult_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_PathTimesResult_descriptor, new String[]{"ResultCode", "ResultMessage", "PathTimes", "LinkDirection", "LinkId",});
        // Touches both dependency descriptors again after setup, which makes sure those classes
        // have finished initialising.
        LinkDirProtobuf.getDescriptor();
        PathTimesSummaryProtobuf.getDescriptor();
    }
}
