package com.solviren.android.guidance.model;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.List;

public final class Guidance {


    public static final class GNode extends com.google.protobuf.GeneratedMessageLite<
            GNode, GNode.Builder> implements GNodeOrBuilder {
        /**
         * Shared empty message that every parseFrom overload uses as the prototype for the parsed
         * result.
         */
        private static final GNode DEFAULT_INSTANCE = new GNode();
        private int bitField0_;

        private int maneuverType_;
        @Override
        public boolean hasManeuverType() {
            // Each optional field has one presence bit in bitField0_; for example, bit 0x04 marks
            // turnCost. writeTo and getSerializedSize use the same masks, so a field is only
            // emitted when its bit is set.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        private int type_;
        @Override
        public boolean hasType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        @Override
        public NodeType getType() {
            NodeType result = NodeType.forNumber(type_);
            // A type number with no matching enum constant reads as NODE_STREET instead of null.
            return result == null ? NodeType.NODE_STREET : result;
        }

        private int turnCost_;
        @Override
        public boolean hasTurnCost() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        @Override
        public int getTurnCost() {
            return turnCost_;
        }

        private Internal.IntList linkId_ = GeneratedMessageLite.emptyIntList();

        private int departureTime_;

        @Override
        public boolean hasDepartureTime() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        private int roadDensity_;

        @Override
        public boolean hasRoadDensity() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        private boolean advanceTtsEnabled_;

        @Override
        public boolean hasAdvanceTtsEnabled() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public boolean hasAdvanceTts() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public boolean hasPreTts() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public boolean hasPostTts() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public boolean hasListViewText() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public boolean hasPreviousIntersectionNote() {
            return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public boolean hasNextIntersectionNote() {
            return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public boolean hasGoneTooFarEndNote() {
            return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public boolean hasLandmarkPoiNote() {
            return ((bitField0_ & 0x00004000) == 0x00004000);
        }

        private boolean railroad_;

        @Override
        public boolean hasRailroad() {
            return ((bitField0_ & 0x00008000) == 0x00008000);
        }

        /**
         * Repeated string fields have no presence bits; an empty list writes nothing.
         */
        private Internal.ProtobufList<String> roadNames_ = GeneratedMessageLite.emptyProtobufList();

        private Internal.ProtobufList<String> turnNames_ = GeneratedMessageLite.emptyProtobufList();

        @Override
        public List<String> getTurnNamesList() {
            return turnNames_;
        }

        @Override
        public String getTurnNames(int index) {
            return turnNames_.get(index);
        }

        @Override
        public ByteString getTurnNamesBytes(int index) {
            return ByteString.a(turnNames_.get(index));
        }

        @Override
        public int getTurnNamesCount() {
            return turnNames_.size();
        }

        /**
         * Holds the packed link-id payload length between getSerializedSize and writeTo; -1 until
         * computed.
         */
        private int linkIdMemoizedSerializedSize = -1;

        public static GNode parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static GNode parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static GNode parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);

        }

        public static GNode parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return (GNode) com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GNode parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GNode parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // Computes the sizes first because the packed link-id header below writes
            // linkIdMemoizedSerializedSize, which only getSerializedSize sets; without this call
            // it would still be -1.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.a(1, maneuverType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.a(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.f(3, turnCost_);
            }
            // packed link ids: tag, then byte length, then the values
            if (getLinkIdList().size() > 0) {
                // 42 is the tag for field 5 with wire type 2 (5 << 3 | 2), the length-delimited
                // form that a packed repeated field uses.
                output.e(42);
                // The byte length of the packed values, not the element count; it must match what
                // the loop below writes or a reader will misparse later fields.
                output.e(linkIdMemoizedSerializedSize);
            }
            // Runs whether or not the header was written; with an empty list it writes nothing, so
            // no block appears at all.
            for (int i = 0; i < linkId_.size(); i++) {
                // Each id is written with no tag of its own, as a bare varint inside the packed
                // block.
                output.e(linkId_.f(i));
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.f(7, departureTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.a(8, getName());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.f(9, roadDensity_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.a(10, advanceTtsEnabled_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.a(11, getAdvanceTts());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.a(12, getPreTts());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.a(13, getPostTts());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.a(14, getListViewText());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.a(15, getPreviousIntersectionNote());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.a(16, getNextIntersectionNote());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.a(17, getGoneTooFarEndNote());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.a(18, getLandmarkPoiNote());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.a(19, railroad_);
            }
            for (int i = 0; i < roadNames_.size(); i++) {
                output.a(20, roadNames_.get(i));
            }
            for (int i = 0; i < turnNames_.size(); i++) {
                output.a(21, turnNames_.get(i));
            }
            // Fields the parser did not recognise are written back last, so a parse-and-write
            // round trip keeps them.
            unknownFields.a(output);
        }

        @Override
        public int getSerializedSize() {
            // The size is cached after the first call; a value of -1 means it has not been
            // computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.g(1, maneuverType_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.g(2, type_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.k(3, turnCost_);
            }
            {
                // Sums only the varint sizes of the link ids; the tag and length prefix are added
                // separately below.
                int dataSize = 0;
                for (int i = 0; i < linkId_.size(); i++) {
                    dataSize += CodedOutputStream.n(linkId_.f(i));
                }
                size += dataSize;
                // An empty packed field takes no bytes, so the one-byte tag and the length varint
                // are counted only when ids exist.
                if (!getLinkIdList().isEmpty()) {
                    // The tag 42 fits in a single varint byte.
                    size += 1;
                    size += CodedOutputStream.h(dataSize);
                }
                // Stored even when zero, so writeTo always sees the size from the latest
                // computation.
                linkIdMemoizedSerializedSize = dataSize;
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.k(7, departureTime_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.b(8, getName());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream.k(9, roadDensity_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream.b(10, advanceTtsEnabled_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream.b(11, getAdvanceTts());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream.b(12, getPreTts());
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream.b(13, getPostTts());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream.b(14, getListViewText());
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                size += CodedOutputStream.b(15, getPreviousIntersectionNote());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                size += CodedOutputStream.b(16, getNextIntersectionNote());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                size += CodedOutputStream.b(17, getGoneTooFarEndNote());
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                size += CodedOutputStream.b(18, getLandmarkPoiNote());
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                size += CodedOutputStream.b(19, railroad_);
            }
            {
                int dataSize = 0;
                for (int i = 0; i < roadNames_.size(); i++) {
                    dataSize += CodedOutputStream.a(roadNames_.get(i));
                }
                size += dataSize;
                // Field numbers 20 and 21 need a two-byte tag, since only field numbers up to 15
                // fit in one byte. For example, three road names add 6 bytes on top of their
                // length-prefixed contents.
                size += 2 * getRoadNamesList().size();
            }
            {
                int dataSize = 0;
                for (int i = 0; i < turnNames_.size(); i++) {
                    dataSize += CodedOutputStream.a(turnNames_.get(i));
                }
                size += dataSize;
                // Same rule as for road names: each turn name carries its own two-byte tag for
                // field 21.
                size += 2 * getTurnNamesList().size();
            }
            // Unknown fields count toward the total, matching what writeTo emits for them.
            size += unknownFields.b();
            // The cache is never reset here, so the message must not change after the size is
            // first computed.
            memoizedSerializedSize = size;
            return size;
        }

        public static Builder newBuilder(GNode prototype) {
            // Starts from the default instance and copies in every field set on the prototype,
            // giving a builder with the same contents.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }
    }
}
