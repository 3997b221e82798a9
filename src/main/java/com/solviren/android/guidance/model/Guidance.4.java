package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Guidance {

    public interface GExitOrBuilder extends
        MessageLiteOrBuilder {

        /**
         * <pre>
         * Exit number string
         * </pre>
         */
        boolean hasExitNumber();

        String getExitNumber();

        ByteString
        getExitNumberBytes();

        /**
         * <pre>
         * Type of exit
         * </pre>
         */
        boolean hasType();

        GExit.ExitType getType();

        /**
         * <pre>
         * Standardized exit number
         * </pre>
         */
        boolean hasStdExitNumber();

        String getStdExitNumber();

        ByteString
        getStdExitNumberBytes();

        /**
         * <pre>
         * Sign text of exit
         * </pre>
         */
        boolean hasSignText();

        String getSignText();

        ByteString
        getSignTextBytes();

        /**
         * <pre>
         * Standardized sign text
         * </pre>
         */
        boolean hasStdSignText();

        String getStdSignText();

        ByteString
        getStdSignTextBytes();
    }

    /**
     * Tags: 1..17
     */
    public static final class GLink extends
        GeneratedMessageLite<
            GLink, GLink.Builder> implements
        GLinkOrBuilder {
        private static volatile Parser<GLink> PARSER;
        private static final GLink DEFAULT_INSTANCE = new GLink();
        private int attributes_;
        private int beginNode_;
        private int beginTurnDir_;
        /**
         * One presence bit per optional scalar field, from 0x1 for field 1 (linkId) through 0x4000
         * for schoolZoneSpeed. The repeated fields, exit and nameIndex, have no bit; their
         * presence is their list size.
         */
        private int bitField0_;
        private int driveability_;
        private int endNode_;
        private int endTurnDir_;
        private float length_;
        private int linkId_;
        private int recommendedSpeed_;
        private int schoolZoneSpeed_;
        private int shapeCount_;
        private int shapeIndex_;
        private int speedLimit_;
        private float speed_;
        private int type_;
        /**
         * -1 means the packed byte length of the name indexes has not yet been computed by
         * getSerializedSize.
         */
        private int nameIndexMemoizedSerializedSize = -1;
        private Internal.ProtobufList<GExit> exit_ = GeneratedMessageLite.emptyProtobufList();
        /**
         * Name indexes are plain ints. They are read by position, and an index outside the list
         * size fails.
         */
        private Internal.IntList nameIndex_ = GeneratedMessageLite.emptyIntList();

        /**
         * <pre>
         * Link ID
         * </pre>
         */
        @Override
        public boolean hasLinkId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public int getLinkId() {
            return linkId_;
        }

        private void setLinkId(int value) {
            bitField0_ |= 0x00000001;
            linkId_ = value;
        }

        /**
         * <pre>
         * Shape count
         * </pre>
         */
        @Override
        public boolean hasShapeCount() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public int getShapeCount() {
            return shapeCount_;
        }

        private void setShapeCount(int value) {
            bitField0_ |= 0x00000002;
            shapeCount_ = value;
        }

        /**
         * <pre>
         * Link length
         * </pre>
         */
        @Override
        public boolean hasLength() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public float getLength() {
            return length_;
        }

        private void setLength(float value) {
            bitField0_ |= 0x00000004;
            length_ = value;
        }

        /**
         * <pre>
         * Speed of link
         * </pre>
         */
        @Override
        public boolean hasSpeed() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public float getSpeed() {
            return speed_;
        }

        private void setSpeed(float value) {
            bitField0_ |= 0x00000008;
            speed_ = value;
        }

        /**
         * <pre>
         * The speed limit of this link
         * </pre>
         */
        @Override
        public boolean hasSpeedLimit() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public int getSpeedLimit() {
            return speedLimit_;
        }

        private void setSpeedLimit(int value) {
            bitField0_ |= 0x00000010;
            speedLimit_ = value;
        }

        /**
         * <pre>
         * Driveability of this link, NONE when unset or unknown
         * </pre>
         */
        @Override
        public boolean hasDriveability() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * An unset field and an unknown stored number both read as NONE. Use hasDriveability() to
         * tell these cases apart from a real NONE.
         */
        @Override
        public AutoUse getDriveability() {
            AutoUse result = AutoUse.forNumber(driveability_);
            return result == null ? AutoUse.NONE : result;
        }

        /**
         * <pre>
         * Shape index of this link
         * </pre>
         */
        @Override
        public boolean hasShapeIndex() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public int getShapeIndex() {
            return shapeIndex_;
        }

        private void setShapeIndex(int value) {
            bitField0_ |= 0x00000040;
            shapeIndex_ = value;
        }

        /**
         * <pre>
         * Begin node of this link
         * </pre>
         */
        @Override
        public boolean hasBeginNode() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public int getBeginNode() {
            return beginNode_;
        }

        /**
         * <pre>
         * End node of this link
         * </pre>
         */
        @Override
        public boolean hasEndNode() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public int getEndNode() {
            return endNode_;
        }

        /**
         * <pre>
         * Misc attributes for this link
         * </pre>
         */
        @Override
        public boolean hasAttributes() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public int getAttributes() {
            return attributes_;
        }

        /**
         * <pre>
         * Exits of this link
         * </pre>
         */
        @Override
        public List<GExit> getExitList() {
            return exit_;
        }

        public List<? extends GExitOrBuilder>
        getExitOrBuilderList() {
            return exit_;
        }

        @Override
        public int getExitCount() {
            return exit_.size();
        }

        @Override
        public GExit getExit(int index) {
            return exit_.get(index);
        }

        public GExitOrBuilder getExitOrBuilder(
            int index) {
            return exit_.get(index);
        }

        /**
         * A null exit is rejected. The list itself is copied on first write if it is still shared
         * or frozen.
         */
        private void setExit(
            int index, GExit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExitIsMutable();
            exit_.set(index, value);
        }

        /**
         * builderForValue must not be null; the exit is built at the moment of the call, so later
         * edits to the builder do not reach this list.
         */
        private void setExit(
            int index, GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.set(index, builderForValue.build());
        }

        private void addExit(
            int index, GExit value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureExitIsMutable();
            exit_.add(index, value);
        }

        private void addExit(
            GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.add(builderForValue.build());
        }

        private void addExit(
            int index, GExit.Builder builderForValue) {
            ensureExitIsMutable();
            exit_.add(index, builderForValue.build());
        }

        /**
         * <pre>
         * Turn direction onto link
         * </pre>
         */
        @Override
        public boolean hasBeginTurnDir() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public int getBeginTurnDir() {
            return beginTurnDir_;
        }

        /**
         * <pre>
         * Turn direction off of link
         * </pre>
         */
        @Override
        public boolean hasEndTurnDir() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public int getEndTurnDir() {
            return endTurnDir_;
        }

        /**
         * <pre>
         * Name indexes of the link
         * </pre>
         */
        @Override
        public List<Integer>
        getNameIndexList() {
            return nameIndex_;
        }

        @Override
        public int getNameIndexCount() {
            return nameIndex_.size();
        }

        @Override
        public int getNameIndex(int index) {
            return nameIndex_.f(index);
        }

        private void setNameIndex(
            int index, int value) {
            ensureNameIndexIsMutable();
            nameIndex_.a(index, value);
        }

        /**
         * <pre>
         * The type of this link, STREET when unset or unknown
         * </pre>
         */
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        /**
         * An unset field and an unknown number both read as STREET. Use hasType() to tell these
         * cases apart from a real STREET.
         */
        @Override
        public LinkType getType() {
            LinkType result = LinkType.forNumber(type_);
            return result == null ? LinkType.STREET : result;
        }

        /**
         * A null LinkType is rejected before the presence bit is set, so a failed call leaves the
         * message unchanged.
         */
        private void setType(LinkType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00001000;
            type_ = value.getNumber();
        }

        /**
         * <pre>
         * Recommended speed of link
         * </pre>
         */
        @Override
        public boolean hasRecommendedSpeed() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public int getRecommendedSpeed() {
            return recommendedSpeed_;
        }

        private void setRecommendedSpeed(int value) {
            bitField0_ |= 0x00002000;
            recommendedSpeed_ = value;
        }

        /**
         * <pre>
         * Speed in school zones
         * </pre>
         */
        @Override
        public boolean hasSchoolZoneSpeed() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        @Override
        public int getSchoolZoneSpeed() {
            return schoolZoneSpeed_;
        }

        private void setSchoolZoneSpeed(int value) {
            bitField0_ |= 0x00004000;
            schoolZoneSpeed_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GLink();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // After MAKE_IMMUTABLE, both lists are frozen. Parsing or setters must copy them
                // before changing them again, which is what the mutability checks do.
                case MAKE_IMMUTABLE:
                    exit_.g();
                    nameIndex_.g();
                    return null;
                case NEW_BUILDER:
                    return new GLink.Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GLink other = (GLink) arg1;
                    linkId_ = visitor.a(hasLinkId(), linkId_, other.hasLinkId(), other.linkId_);
                    shapeCount_ = visitor.a(hasShapeCount(), shapeCount_, other.hasShapeCount(), other.shapeCount_);
                    length_ = visitor.a(hasLength(), length_, other.hasLength(), other.length_);
                    speed_ = visitor.a(hasSpeed(), speed_, other.hasSpeed(), other.speed_);
                    speedLimit_ = visitor.a(hasSpeedLimit(), speedLimit_, other.hasSpeedLimit(), other.speedLimit_);
                    driveability_ = visitor.a(hasDriveability(), driveability_, other.hasDriveability(),
                        other.driveability_);
                    shapeIndex_ = visitor.a(hasShapeIndex(), shapeIndex_, other.hasShapeIndex(), other.shapeIndex_);
                    beginNode_ = visitor.a(hasBeginNode(), beginNode_, other.hasBeginNode(), other.beginNode_);
                    endNode_ = visitor.a(hasEndNode(), endNode_, other.hasEndNode(), other.endNode_);
                    attributes_ = visitor.a(hasAttributes(), attributes_, other.hasAttributes(), other.attributes_);
                    exit_ = visitor.a(exit_, other.exit_);
                    beginTurnDir_ = visitor.a(hasBeginTurnDir(), beginTurnDir_, other.hasBeginTurnDir(),
                        other.beginTurnDir_);
                    endTurnDir_ = visitor.a(hasEndTurnDir(), endTurnDir_, other.hasEndTurnDir(), other.endTurnDir_);
                    nameIndex_ = visitor.a(nameIndex_, other.nameIndex_);
                    type_ = visitor.a(hasType(), type_, other.hasType(), other.type_);
                    recommendedSpeed_ = visitor.a(hasRecommendedSpeed(), recommendedSpeed_,
                        other.hasRecommendedSpeed(), other.recommendedSpeed_);
                    schoolZoneSpeed_ = visitor.a(hasSchoolZoneSpeed(), schoolZoneSpeed_,
                        other.hasSchoolZoneSpeed(), other.schoolZoneSpeed_);
                    // Presence bits are combined only for a merge. For a merge, a field set on
                    // either side stays set.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.t();
                            switch (tag) {
                                // A tag of 0 marks the end of input. It is never a valid field
                                // tag, because field numbers start at 1.
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    bitField0_ |= 0x00000001;
                                    linkId_ = input.u();
                                    break;
                                case 16:
                                    bitField0_ |= 0x00000002;
                                    shapeCount_ = input.u();
                                    break;
                                // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), a fixed 32-bit
                                // float. Tag 37 is field 4 in the same form, for speed.
                                case 29:
                                    bitField0_ |= 0x00000004;
                                    length_ = input.i();
                                    break;
                                case 37:
                                    bitField0_ |= 0x00000008;
                                    speed_ = input.i();
                                    break;
                                case 40:
                                    bitField0_ |= 0x00000010;
                                    speedLimit_ = input.u();
                                    break;
                                // Tag 48 is field 6 as a varint. A number that AutoUse does not
                                // know is not stored in driveability_ and its presence bit stays
                                // clear, so hasDriveability() is false and getDriveability()
                                // returns NONE. The raw value is still kept with the unknown
                                // fields, so it is written back out on serialization.
                                case 48: {
                                    int rawValue = input.f();
                                    if (AutoUse.forNumber(rawValue) == null) {
                                        // unknown enum values are kept as unknown fields
                                        super.mergeVarintField(6, rawValue);
                                    } else {
                                        bitField0_ |= 0x00000020;
                                        driveability_ = rawValue;
                                    }
                                    break;
                                }
                                case 56:
                                    bitField0_ |= 0x00000040;
                                    shapeIndex_ = input.u();
                                    break;
                                case 64:
                                    bitField0_ |= 0x00000080;
                                    beginNode_ = input.u();
                                    break;
                                case 72:
                                    bitField0_ |= 0x00000100;
                                    endNode_ = input.u();
                                    break;
                                case 80:
                                    bitField0_ |= 0x00000200;
                                    attributes_ = input.u();
                                    break;
                                // Tag 90 is field 11, length-delimited, holding one GExit. Each
                                // occurrence adds one exit, so repeated tags build up the list in
                                // stream order.
                                case 90:
                                    // A list parsed earlier may have been made immutable, so a
                                    // mutable copy is taken before the first add.
                                    if (!exit_.h()) {
                                        exit_ = GeneratedMessageLite.mutableCopy(exit_);
                                    }
                                    exit_.add(input.a(GExit.parser(), extensionRegistry));
                                    break;
                                case 96:
                                    bitField0_ |= 0x00000400;
                                    beginTurnDir_ = input.u();
                                    break;
                                case 104:
                                    bitField0_ |= 0x00000800;
                                    endTurnDir_ = input.u();
                                    break;
                                // Tag 112 is field 14 with wire type 0 (14 << 3 | 0), the unpacked
                                // form of the same list. Parsers must accept both forms, and
                                // either form appends to the same list.
                                case 112:
                                    if (!nameIndex_.h()) {
                                        nameIndex_ = GeneratedMessageLite.mutableCopy(nameIndex_);
                                    }
                                    nameIndex_.d(input.u());
                                    break;
                                case 114: {
                                    // packed name indexes
                                    int limit = input.c(input.o());
                                    // The list is copied only when the block actually holds data,
                                    // so an empty packed block leaves a shared empty list
                                    // untouched.
                                    if (!nameIndex_.h() && input.a() > 0) {
                                        nameIndex_ = GeneratedMessageLite.mutableCopy(nameIndex_);
                                    }
                                    while (input.a() > 0) {
                                        nameIndex_.d(input.u());
                                    }
                                    input.b(limit);
                                    break;
                                }
                                // Tag 120 is field 15 as a varint, handled like driveability. An
                                // unknown LinkType number goes to the unknown fields, and
                                // getType() then falls back to STREET.
                                case 120: {
                                    int rawValue = input.f();
                                    if (LinkType.forNumber(rawValue) == null) {
                                        super.mergeVarintField(15, rawValue);
                                    } else {
                                        bitField0_ |= 0x00001000;
                                        type_ = rawValue;
                                    }
                                    break;
                                }
                                // Fields 16 and 17 have tags 128 and 136, which no longer fit in
                                // one byte. Their tag numbers are still field << 3, for example 16
                                // << 3 = 128.
                                case 128:
                                    bitField0_ |= 0x00002000;
                                    recommendedSpeed_ = input.u();
                                    break;
                                case 136:
                                    bitField0_ |= 0x00004000;
                                    schoolZoneSpeed_ = input.u();
                                    break;
                                // Any other tag is kept as an unknown field. Parsing stops when
                                // the helper returns false, which happens at an end-group tag.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.a(this);
                        throw new RuntimeException(wrapped);
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // The parser is created lazily with double-checked locking. The volatile field
                // makes sure other threads see a fully built parser.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (GLink.class) {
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

        @Override
        public void writeTo(CodedOutputStream output)
            throws IOException {
            // This call has no use for its return value; it fills nameIndexMemoizedSerializedSize,
            // which the packed name index header below depends on.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.f(1, linkId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.f(2, shapeCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.a(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.a(4, speed_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.f(5, speedLimit_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.a(6, driveability_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.f(7, shapeIndex_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.f(8, beginNode_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.f(9, endNode_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.f(10, attributes_);
            }
            // Exits are written one tag 11 entry per element, in list order, so a reparse produces
            // the same order.
            for (int i = 0; i < exit_.size(); i++) {
                output.a(11, exit_.get(i));
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.f(12, beginTurnDir_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.f(13, endTurnDir_);
            }
            // Name indexes are always written in packed form: tag 114 first, then the byte length
            // that getSerializedSize stored in nameIndexMemoizedSerializedSize, then each value.
            // This is why writeTo begins by calling getSerializedSize. Without that call the
            // stored length could still be -1 on the first write.
            if (getNameIndexList().size() > 0) {
                output.e(114);
                output.e(nameIndexMemoizedSerializedSize);
            }
            for (int i = 0; i < nameIndex_.size(); i++) {
                output.e(nameIndex_.f(i));
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.a(15, type_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.f(16, recommendedSpeed_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.f(17, schoolZoneSpeed_);
            }
            // Unknown fields kept during parsing, including unrecognised enum numbers, are written
            // last.
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is computed once and cached. The message is not changed after it is built,
            // so the cached value stays valid; -1 means it has not been computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .k(1, linkId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .k(2, shapeCount_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .b(3, length_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .b(4, speed_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .k(5, speedLimit_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .g(6, driveability_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .k(7, shapeIndex_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .k(8, beginNode_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .k(9, endNode_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .k(10, attributes_);
            }
            for (int i = 0; i < exit_.size(); i++) {
                size += CodedOutputStream
                    .b(11, exit_.get(i));
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .k(12, beginTurnDir_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream
                    .k(13, endTurnDir_);
            }
            {
                // dataSize counts only the packed values. For example, three indexes that each
                // take one byte give dataSize 3, and the field then adds 1 byte for tag 114 plus 1
                // byte for the length, 5 bytes in all. An empty list adds nothing and writes no
                // header.
                int dataSize = 0;
                for (int i = 0; i < nameIndex_.size(); i++) {
                    dataSize += CodedOutputStream
                        .n(nameIndex_.f(i));
                }
                size += dataSize;
                if (!getNameIndexList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                        .h(dataSize);
                }
                nameIndexMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream
                    .g(15, type_);
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream
                    .k(16, recommendedSpeed_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream
                    .k(17, schoolZoneSpeed_);
            }
            // The unknown fields count toward the size so that it matches what writeTo emits.
            size += unknownFields.b();
            memoizedSerializedSize = size;
            return size;
        }

        public static GLink parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static GLink parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static GLink parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GLink parseFrom(InputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static GLink parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The stream starts with a varint length prefix; only that many bytes are parsed as this
         * message.
         */
        public static GLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GLink parseFrom(
            CodedInputStream input)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static GLink parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The returned builder starts from the default instance, and prototype's set fields and
         * lists are merged into it.
         */
        public static GLink.Builder newBuilder(GLink prototype) {
            return ((GLink.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
    }
}
