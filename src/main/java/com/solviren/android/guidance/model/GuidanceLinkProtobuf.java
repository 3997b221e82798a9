/*
 * Defines the protocol buffer descriptor and message type for a guidance link record. The record
 * has a fixed set of optional integer, float, boolean and enum fields, plus two repeated fields: a
 * list of nested GuidanceExit messages and a list of integers. The static initializer builds the
 * file descriptor from serialized data and the GuidanceExit file, and the message, its Builder and
 * both enums reach their descriptors through that result. Incoming bytes go through PARSER into
 * the private stream constructor, which fills the fields and a presence bitmask. Outgoing bytes go
 * through writeTo and getSerializedSize, which emit each scalar only when its presence bit is set.
 * Builder is the mutable side; its buildPartial copies the values and remaps the presence bits
 * into an immutable GuidanceLink.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the file-level descriptor and the nested types; it cannot be instantiated, and its
 * static state is filled once, when the class initializes.
 */
public final class GuidanceLinkProtobuf {
    /**
     * Descriptor of the single message type, taken as message type 0 of the file descriptor; the
     * message class and its Builder both return it.
     */
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_GuidanceLink_descriptor;
    /**
     * Reflection table that maps descriptor fields to the accessor methods of GuidanceLink and
     * Builder; it is bound lazily by ensureFieldAccessorsInitialized on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable
            internal_static_mapquest_protobuf_GuidanceLink_fieldAccessorTable;
    /**
     * Set from inside the assigner callback during static initialization; it stays null until
     * internalBuildGeneratedFileFrom has run.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor split into several string chunks that the library joins and
        // parses as one descriptor. The field numbers and types it declares must agree with the
        // tags the parser and writeTo below use, so the chunks cannot be changed independently of
        // that code.
        String[] descriptorData = {
                "\n\022GuidanceLink.proto\022\021mapquest.protobuf\032" + "\022GuidanceExit.proto\"\337\005\n\fGuidanceLink\022\r\n" +
                "\005GEFID\030\001 \001(",
                "\r\022\022\n\nshapeCount\030\002 \001(\r\022\016\n\006length\030\003 \001(\002\022\r"
                        + "\n\005speed\030\004 \001(\002\022\022\n\nspeedLimit\030\005 \001(\r\022D\n\013drivabil" +
                        "ity\030\006 \001" + "(\0162/.mapquest.protobuf.GuidanceLink.DrivabilityType\022\022"
                        + "\n\nshapeIndex\030\007 \001(\r\022\017\n\007refNode\030\010 \001(\r\022\017\n\007e",
                "ndNode\030\t \001(\r\022\022\n\nattributes\030\n \001(\r\022.\n\005exits" +
                        "\030\013 \003(\013" + "2\037.mapquest.protobuf.GuidanceExit\022\024\n\014beginTurnDir" +
                        "\030\014 \001" + "(\r\022\022\n\nendTurnDir\030\r \001(\r\022\027\n\017", "roadInfoIndices\030\016 \003(\r\022:" +
                        "\n\blinkType\030\017 \001(\0162(.mapquest.pr" + "otobuf.GuidanceLink.LinkType\022\020\n\010instruc" +
                        "t\030\020 \001(\r\022\030\n\020networkDirection\030\021 \001(\r\022\021\n\tspe",
                "edType\030\022 \001(\r\022\030\n\020recommendedSpeed\030\023 \001(\r\022\027\n" +
                        "\017schoolZoneSpe" + "ed\030\024 \001(\r\022\022\n\nroundabout\030\025 \001(\b\"" +
                        "K\n\017DrivabilityType\022\010\n\004NONE\020\000\022\021\n\rONE" + "WAYFORWARD\020\001\022\021\n\rONEWAYREVERSE\020\002\022\010\n\004B", "OTH\020\003\"g\n" +
                        "\010LinkType\022\n\n\006STREET\020\000\022\010\n\004RAIL\020\001\022\026\n" + "\022TRANSIT_CONNECTION\020\002" +
                        "\022\010\n\004RAMP\020\003\022\014\n\010TURNLANE\020\004" + "\022\014\n\010INTERNAL\020\005\022\007\n\003BUS\020", "\006B;\n#com.solviren.android.guidance.modelB\024GuidanceLinkProtobuf"
        };
        // The library passes the built FileDescriptor to this callback, which stores it in the
        // static field; it returns null, so no extension registry is handed back.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Builds the descriptor with the GuidanceExit file descriptor as its only dependency,
        // which the exits field needs to resolve its message type. The assigner runs inside this
        // call, so getDescriptor() returns a usable value only after it returns.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{GuidanceExitProtobuf.getDescriptor(),
        }, assigner);
        // Must come after the build call: before it, descriptor is still null and this lookup
        // would throw a NullPointerException.
        internal_static_mapquest_protobuf_GuidanceLink_descriptor = getDescriptor().getMessageTypes().get(0);
        // The entries are camel-case field names in descriptor order, which the library uses to
        // find the matching has, get and set methods by reflection; renaming an accessor below
        // requires the same change here.
        internal_static_mapquest_protobuf_GuidanceLink_fieldAccessorTable =
                new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_GuidanceLink_descriptor,
                        new String[]{"GEFID", "ShapeCount", "Length", "Speed", "SpeedLimit", "Drivability",
                                "ShapeIndex", "RefNode", "EndNode", "Attributes", "Exits", "BeginTurnDir",
                                "EndTurnDir", "RoadInfoIndices", "LinkType", "Instruct", "NetworkDirection",
                                "SpeedType", "RecommendedSpeed", "SchoolZoneSpeed", "Roundabout",});
        GuidanceExitProtobuf.getDescriptor();
    }

    /**
     * No instances: the class only carries static descriptor state and nested types.
     */
    private GuidanceLinkProtobuf() {
    }

    /**
     * Returns the file descriptor stored by the assigner. The message descriptor is read from it
     * during initialization, and both enum descriptors are read in turn from the message
     * descriptor.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Has an empty body because the file declares no extensions; the overload below funnels into
     * it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Casting to the lite type selects the overload above rather than recursing into this one.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the immutable GuidanceLink and its Builder, so code can read either
     * through one type. Each optional scalar has a has/get pair; in both implementations, get
     * returns the stored value or its default (zero, false or the enum constant numbered 0) when
     * has is false. The two repeated fields have list, count and indexed getters instead of a has
     * method.
     */
    public interface GuidanceLinkOrBuilder extends MessageOrBuilder {

        boolean hasGEFID();

        int getGEFID();

        boolean hasShapeCount();

        int getShapeCount();

        boolean hasLength();

        float getLength();

        boolean hasSpeed();

        float getSpeed();

        boolean hasSpeedLimit();

        int getSpeedLimit();

        boolean hasDrivability();

        /**
         * Returns an enum constant, not the raw number; both implementations map a number they do
         * not recognize to NONE.
         */
        GuidanceLink.DrivabilityType getDrivability();

        boolean hasShapeIndex();

        int getShapeIndex();

        boolean hasRefNode();

        int getRefNode();

        boolean hasEndNode();

        int getEndNode();

        boolean hasAttributes();

        int getAttributes();

        /**
         * Exits come as a list; an indexed read beyond its size throws IndexOutOfBoundsException.
         */
        List<GuidanceExitProtobuf.GuidanceExit> getExitsList();

        GuidanceExitProtobuf.GuidanceExit getExits(int paramInt);

        int getExitsCount();

        /**
         * Holds the same elements as getExitsList, but typed as the read-only interface, so a
         * Builder in field-builder mode can hand out live nested builders here.
         */
        List<? extends GuidanceExitProtobuf.GuidanceExitOrBuilder> getExitsOrBuilderList();

        GuidanceExitProtobuf.GuidanceExitOrBuilder getExitsOrBuilder(int paramInt);

        boolean hasBeginTurnDir();

        int getBeginTurnDir();

        boolean hasEndTurnDir();

        int getEndTurnDir();

        /**
         * Repeated integers carry no presence flag; an empty list stands for absence.
         */
        List<Integer> getRoadInfoIndicesList();

        int getRoadInfoIndicesCount();

        int getRoadInfoIndices(int paramInt);

        boolean hasLinkType();

        /**
         * Both implementations fall back to STREET when the stored number is unknown.
         */
        GuidanceLink.LinkType getLinkType();

        boolean hasInstruct();

        int getInstruct();

        boolean hasNetworkDirection();

        int getNetworkDirection();

        boolean hasSpeedType();

        int getSpeedType();

        boolean hasRecommendedSpeed();

        int getRecommendedSpeed();

        boolean hasSchoolZoneSpeed();

        int getSchoolZoneSpeed();

        boolean hasRoundabout();

        /**
         * Reads false both when unset and when explicitly set to false; hasRoundabout tells the
         * two apart.
         */
        boolean getRoundabout();
    }

    /**
     * Immutable message: its values are written only by the stream constructor and by
     * Builder.buildPartial, and the presence of each optional scalar is one bit of bitField0_.
     * Because the fields do not change afterwards, the serialized size and hash code are cached
     * after their first computation.
     */
    public static final class GuidanceLink extends GeneratedMessageV3 implements GuidanceLinkOrBuilder {
        /**
         * Wire field numbers. A tag read by the parser is the number shifted left by three bits
         * plus the wire type; for example, GEFID 1 with varint type 0 gives tag 8, and LENGTH 3
         * with 32-bit type 5 gives tag 29.
         */
        public static final int GEFID_FIELD_NUMBER = 1;

        public static final int SHAPECOUNT_FIELD_NUMBER = 2;

        public static final int LENGTH_FIELD_NUMBER = 3;

        public static final int SPEED_FIELD_NUMBER = 4;

        public static final int SPEEDLIMIT_FIELD_NUMBER = 5;

        public static final int DRIVABILITY_FIELD_NUMBER = 6;

        public static final int SHAPEINDEX_FIELD_NUMBER = 7;

        public static final int REFNODE_FIELD_NUMBER = 8;

        public static final int ENDNODE_FIELD_NUMBER = 9;

        public static final int ATTRIBUTES_FIELD_NUMBER = 10;

        public static final int EXITS_FIELD_NUMBER = 11;

        public static final int BEGINTURNDIR_FIELD_NUMBER = 12;

        public static final int ENDTURNDIR_FIELD_NUMBER = 13;

        public static final int ROADINFOINDICES_FIELD_NUMBER = 14;

        public static final int LINKTYPE_FIELD_NUMBER = 15;

        public static final int INSTRUCT_FIELD_NUMBER = 16;

        public static final int NETWORKDIRECTION_FIELD_NUMBER = 17;

        public static final int SPEEDTYPE_FIELD_NUMBER = 18;

        public static final int RECOMMENDEDSPEED_FIELD_NUMBER = 19;

        public static final int SCHOOLZONESPEED_FIELD_NUMBER = 20;

        /**
         * Roundabout is number 21, so its varint tag is 21 * 8 = 168; tags above 127 take two
         * bytes on the wire, but readTag returns the whole value.
         */
        public static final int ROUNDABOUT_FIELD_NUMBER = 21;

        /**
         * Entry point for every parseFrom overload. parsePartialFrom delegates to the private
         * stream constructor, and the library's parseFrom wrappers add the isInitialized check on
         * the result; parser() and getParserForType() return this same object.
         */
        @Deprecated
        public static final Parser<GuidanceLink> PARSER = new AbstractParser<GuidanceLink>() {
            public GuidanceLinkProtobuf.GuidanceLink parsePartialFrom(CodedInputStream input,
                                                                      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GuidanceLinkProtobuf.GuidanceLink(input, extensionRegistry);
            }
        };
        /**
         * Shared empty message built with the no-argument constructor; none of its presence bits
         * are set, so each of its has methods returns false. toBuilder compares against it by
         * identity.
         */
        private static final GuidanceLink DEFAULT_INSTANCE = new GuidanceLink();
        private static final long serialVersionUID = 0L;
        /**
         * Presence bits for the 19 optional scalar fields in the message layout: 0x1 for GEFID
         * through 0x200 for attributes, then 0x400 for beginTurnDir up to 0x40000 for roundabout.
         * The repeated fields have no bit here, which is why this layout differs from the
         * Builder's.
         */
        private int bitField0_;

        private int gEFID_;

        private int shapeCount_;

        private float length_;

        private float speed_;

        private int speedLimit_;

        /**
         * Holds the enum's raw wire number rather than the constant; the parser stores only
         * numbers that DrivabilityType recognizes, and getDrivability converts the number back.
         */
        private int drivability_;

        private int shapeIndex_;

        private int refNode_;

        private int endNode_;

        private int attributes_;

        /**
         * Starts as the immutable empty list; after parsing or building it is wrapped as
         * unmodifiable, so the getters can return it directly.
         */
        private List<GuidanceExitProtobuf.GuidanceExit> exits_;

        private int beginTurnDir_;

        private int endTurnDir_;

        /**
         * Boxed Integers with the same immutability as exits_; the indexed getter unboxes them.
         */
        private List<Integer> roadInfoIndices_;

        /**
         * Raw LinkType number, stored and read back like drivability_.
         */
        private int linkType_;

        private int instruct_;

        private int networkDirection_;

        private int speedType_;

        private int recommendedSpeed_;

        private int schoolZoneSpeed_;

        private boolean roundabout_;

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, and 0 would mean
         * false.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Parses one message from the stream until tag 0, which marks the end of input or of a
         * length limit, or until an end-group tag that parseUnknownField rejects. Each known tag
         * sets its presence bit and value, and repeated fields accumulate in freshly allocated
         * lists. A scalar seen twice keeps its last value, because each case overwrites the field.
         */
        private GuidanceLink(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Starts from the default values, so fields absent from the input read as zero, false,
            // the enum constant numbered 0, or an empty list.
            this();
            // Local flags, not presence bits: 0x400 marks that exits_ has been replaced by a
            // private ArrayList, and 0x2000 marks the same for roadInfoIndices_.
            int mutable_bitField0_ = 0;
            // Collects tags this schema does not know, plus enum numbers outside the known
            // constants, so they survive a re-serialization.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Unknown field numbers land here; parseUnknownField stores them and
                        // returns false only for an end-group tag, which stops the loop.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // readTag returns 0 at the end of the stream or of the pushed limit.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 0x1;
                            this.gEFID_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 0x2;
                            this.shapeCount_ = input.readInt32();
                            break;
                        // Tag 29 is field 3 with wire type 5, a 4-byte float.
                        case 29:
                            this.bitField0_ |= 0x4;
                            this.length_ = input.readFloat();
                            break;
                        case 37:
                            this.bitField0_ |= 0x8;
                            this.speed_ = input.readFloat();
                            break;
                        case 40:
                            this.bitField0_ |= 0x10;
                            this.speedLimit_ = input.readInt32();
                            break;
                        // An enum number outside DrivabilityType, for example 9, is kept as
                        // unknown field 6 instead of being stored, so hasDrivability stays false.
                        case 48:
                            int rawValue = input.readEnum();
                            DrivabilityType value = GuidanceLinkProtobuf.GuidanceLink.DrivabilityType.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(6, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x20;
                            this.drivability_ = rawValue;
                            break;
                        case 56:
                            this.bitField0_ |= 0x40;
                            this.shapeIndex_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 0x80;
                            this.refNode_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.endNode_ = input.readInt32();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.attributes_ = input.readInt32();
                            break;
                        // Tag 90 is field 11 with wire type 2: one length-delimited GuidanceExit
                        // per occurrence.
                        case 90:
                            // The first exit replaces the shared empty list with a private
                            // ArrayList; the local flag then keeps later exits appending to that
                            // same list.
                            if ((mutable_bitField0_ & 0x400) != 1024) {
                                this.exits_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x400;
                            }
                            this.exits_.add(input.readMessage(GuidanceExitProtobuf.GuidanceExit.PARSER,
                                    extensionRegistry));
                            break;
                        case 96:
                            this.bitField0_ |= 1024;
                            this.beginTurnDir_ = input.readInt32();
                            break;
                        case 104:
                            this.bitField0_ |= 2048;
                            this.endTurnDir_ = input.readInt32();
                            break;
                        // Tag 112 is an unpacked roadInfoIndices element: one varint per tag.
                        case 112:
                            if ((mutable_bitField0_ & 0x2000) != 8192) {
                                this.roadInfoIndices_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x2000;
                            }
                            this.roadInfoIndices_.add(Integer.valueOf(input.readInt32()));
                            break;
                        // Tag 114 is the packed form of field 14, a length prefix followed by
                        // varints. pushLimit confines the reads to that length so the loop stops
                        // at the end of the block, and popLimit restores the outer limit.
                        case 114:
                            int length = input.pushLimit(input.readRawVarint32());
                            // Allocates only when the block is non-empty and no list exists yet;
                            // if unpacked elements came earlier, the packed ones append to the
                            // same list, and a zero-length block allocates nothing.
                            if ((mutable_bitField0_ & 0x2000) != 8192 && input.getBytesUntilLimit() > 0) {
                                this.roadInfoIndices_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x2000;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.roadInfoIndices_.add(Integer.valueOf(input.readInt32()));
                            }
                            input.popLimit(length);
                            break;
                        // An unknown LinkType number is kept as unknown field 15, which leaves
                        // hasLinkType false.
                        case 120:
                            int rawValue2 = input.readEnum();
                            LinkType value2 = GuidanceLinkProtobuf.GuidanceLink.LinkType.valueOf(rawValue2);
                            if (value2 == null) {
                                unknownFields.mergeVarintField(15, rawValue2);
                                break;
                            }
                            this.bitField0_ |= 4096;
                            this.linkType_ = rawValue2;
                            break;
                        // From field 16 on, tags such as 16 * 8 = 128 need two varint bytes.
                        case 128:
                            this.bitField0_ |= 8192;
                            this.instruct_ = input.readInt32();
                            break;
                        case 136:
                            this.bitField0_ |= 16384;
                            this.networkDirection_ = input.readInt32();
                            break;
                        case 144:
                            this.bitField0_ |= 32768;
                            this.speedType_ = input.readInt32();
                            break;
                        case 152:
                            this.bitField0_ |= 65536;
                            this.recommendedSpeed_ = input.readInt32();
                            break;
                        case 160:
                            this.bitField0_ |= 131072;
                            this.schoolZoneSpeed_ = input.readInt32();
                            break;
                        case 168:
                            this.bitField0_ |= 262144;
                            this.roundabout_ = input.readBool();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so Builder.mergeFrom can
                // still merge what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so callers see a single exception type, again
                // carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x400) == 1024)
                    this.exits_ = Collections.unmodifiableList(this.exits_);
                if ((mutable_bitField0_ & 0x2000) == 8192)
                    this.roadInfoIndices_ = Collections.unmodifiableList(this.roadInfoIndices_);
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by buildPartial, which then copies each field in directly; the superclass takes
         * over the builder's unknown fields.
         */
        private GuidanceLink(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Writes the defaults explicitly; it backs DEFAULT_INSTANCE and is the first step of the
         * parsing constructor.
         */
        private GuidanceLink() {
            this.gEFID_ = 0;
            this.shapeCount_ = 0;
            this.length_ = 0.0F;
            this.speed_ = 0.0F;
            this.speedLimit_ = 0;
            this.drivability_ = 0;
            this.shapeIndex_ = 0;
            this.refNode_ = 0;
            this.endNode_ = 0;
            this.attributes_ = 0;
            this.exits_ = Collections.emptyList();
            this.beginTurnDir_ = 0;
            this.endTurnDir_ = 0;
            this.roadInfoIndices_ = Collections.emptyList();
            this.linkType_ = 0;
            this.instruct_ = 0;
            this.networkDirection_ = 0;
            this.speedType_ = 0;
            this.recommendedSpeed_ = 0;
            this.schoolZoneSpeed_ = 0;
            this.roundabout_ = false;
        }

        /**
         * Fields with unrecognized numbers, or unrecognized enum values, collected during parsing
         * or merging.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Static lookup of the descriptor held by the outer class; both enums derive their
         * descriptors from it.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return GuidanceLinkProtobuf.internal_static_mapquest_protobuf_GuidanceLink_descriptor;
        }

        public static Parser<GuidanceLink> parser() {
            return PARSER;
        }

        /**
         * Binds the accessor table to this class and to Builder on first use; later calls reuse
         * that binding.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return GuidanceLinkProtobuf.internal_static_mapquest_protobuf_GuidanceLink_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GuidanceLinkProtobuf.GuidanceLink.class,
                            Builder.class);
        }

        public boolean hasGEFID() {
            // Bit 0x1 is set by the parser or copied from the builder; the default instance
            // returns false.
            return ((this.bitField0_ & 0x1) == 1);
        }

        public int getGEFID() {
            return this.gEFID_;
        }

        public boolean hasShapeCount() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        public int getShapeCount() {
            return this.shapeCount_;
        }

        public boolean hasLength() {
            return ((this.bitField0_ & 0x4) == 4);
        }

        public float getLength() {
            return this.length_;
        }

        public boolean hasSpeed() {
            return ((this.bitField0_ & 0x8) == 8);
        }

        public float getSpeed() {
            return this.speed_;
        }

        public boolean hasSpeedLimit() {
            return ((this.bitField0_ & 0x10) == 16);
        }

        public int getSpeedLimit() {
            return this.speedLimit_;
        }

        public boolean hasDrivability() {
            return ((this.bitField0_ & 0x20) == 32);
        }

        /**
         * Converts the stored number back to a constant. A number forNumber does not know yields
         * NONE, and so does an unset field, because drivability_ starts at 0.
         */
        public DrivabilityType getDrivability() {
            DrivabilityType result = DrivabilityType.valueOf(this.drivability_);
            return (result == null) ? DrivabilityType.NONE : result;
        }

        public boolean hasShapeIndex() {
            return ((this.bitField0_ & 0x40) == 64);
        }

        public int getShapeIndex() {
            return this.shapeIndex_;
        }

        public boolean hasRefNode() {
            return ((this.bitField0_ & 0x80) == 128);
        }

        public int getRefNode() {
            return this.refNode_;
        }

        public boolean hasEndNode() {
            return ((this.bitField0_ & 256) == 256);
        }

        public int getEndNode() {
            return this.endNode_;
        }

        public boolean hasAttributes() {
            return ((this.bitField0_ & 512) == 512);
        }

        public int getAttributes() {
            return this.attributes_;
        }

        /**
         * Returns the internal list directly; it is either empty or wrapped as unmodifiable, so
         * callers cannot alter the message through it.
         */
        public List<GuidanceExitProtobuf.GuidanceExit> getExitsList() {
            return this.exits_;
        }

        public List<? extends GuidanceExitProtobuf.GuidanceExitOrBuilder> getExitsOrBuilderList() {
            return this.exits_;
        }

        /**
         * There is no has method for exits; the repeated field is absent exactly when this count
         * is 0.
         */
        public int getExitsCount() {
            return this.exits_.size();
        }

        public GuidanceExitProtobuf.GuidanceExit getExits(int index) {
            return this.exits_.get(index);
        }

        public GuidanceExitProtobuf.GuidanceExitOrBuilder getExitsOrBuilder(int index) {
            return this.exits_.get(index);
        }

        public boolean hasBeginTurnDir() {
            // beginTurnDir uses bit 0x400 here; in the Builder that bit tracks exits list
            // mutability, and beginTurnDir sits at 0x800.
            return ((this.bitField0_ & 0x400) == 1024);
        }

        public int getBeginTurnDir() {
            return this.beginTurnDir_;
        }

        public boolean hasEndTurnDir() {
            // endTurnDir is message bit 0x800, which corresponds to Builder bit 0x1000.
            return ((this.bitField0_ & 0x800) == 2048);
        }

        public int getEndTurnDir() {
            return this.endTurnDir_;
        }

        public List<Integer> getRoadInfoIndicesList() {
            return this.roadInfoIndices_;
        }

        public int getRoadInfoIndicesCount() {
            return this.roadInfoIndices_.size();
        }

        /**
         * Unboxes the stored Integer; an index outside 0 to count - 1 throws
         * IndexOutOfBoundsException.
         */
        public int getRoadInfoIndices(int index) {
            return this.roadInfoIndices_.get(index).intValue();
        }

        public boolean hasLinkType() {
            return ((this.bitField0_ & 0x1000) == 4096);
        }

        /**
         * An unknown or unset number falls back to STREET, the constant numbered 0.
         */
        public LinkType getLinkType() {
            LinkType result = LinkType.valueOf(this.linkType_);
            return (result == null) ? LinkType.STREET : result;
        }

        public boolean hasInstruct() {
            // instruct is bit 0x2000 in the message but 0x8000 in the Builder; buildPartial
            // translates between the two.
            return ((this.bitField0_ & 0x2000) == 8192);
        }

        public int getInstruct() {
            return this.instruct_;
        }

        public boolean hasNetworkDirection() {
            // networkDirection is message bit 0x4000, which corresponds to Builder bit 0x10000.
            return ((this.bitField0_ & 0x4000) == 16384);
        }

        public int getNetworkDirection() {
            return this.networkDirection_;
        }

        public boolean hasSpeedType() {
            return ((this.bitField0_ & 0x8000) == 32768);
        }

        public int getSpeedType() {
            return this.speedType_;
        }

        public boolean hasRecommendedSpeed() {
            return ((this.bitField0_ & 0x10000) == 65536);
        }

        public int getRecommendedSpeed() {
            return this.recommendedSpeed_;
        }

        public boolean hasSchoolZoneSpeed() {
            return ((this.bitField0_ & 0x20000) == 131072);
        }

        public int getSchoolZoneSpeed() {
            return this.schoolZoneSpeed_;
        }

        public boolean hasRoundabout() {
            // roundabout has the highest message bit, 0x40000, the 19th presence bit.
            return ((this.bitField0_ & 0x40000) == 262144);
        }

        public boolean getRoundabout() {
            return this.roundabout_;
        }

        /**
         * The method checks no fields: the first call stores 1 and returns true, and later calls
         * return the cached answer.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes fields in ascending number order, each optional scalar only when its presence bit
         * is set, so an explicitly set zero is written but an unset field is not. Unknown fields
         * go last.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1)
                output.writeInt32(1, this.gEFID_);
            if ((this.bitField0_ & 0x2) == 2)
                output.writeInt32(2, this.shapeCount_);
            if ((this.bitField0_ & 0x4) == 4)
                output.writeFloat(3, this.length_);
            if ((this.bitField0_ & 0x8) == 8)
                output.writeFloat(4, this.speed_);
            if ((this.bitField0_ & 0x10) == 16)
                output.writeInt32(5, this.speedLimit_);
            if ((this.bitField0_ & 0x20) == 32)
                output.writeEnum(6, this.drivability_);
            if ((this.bitField0_ & 0x40) == 64)
                output.writeInt32(7, this.shapeIndex_);
            if ((this.bitField0_ & 0x80) == 128)
                output.writeInt32(8, this.refNode_);
            if ((this.bitField0_ & 0x100) == 256)
                output.writeInt32(9, this.endNode_);
            if ((this.bitField0_ & 0x200) == 512)
                output.writeInt32(10, this.attributes_);
            // Exits are written without any presence check; an empty list writes nothing.
            int i;
            for (i = 0; i < this.exits_.size(); i++)
                output.writeMessage(11, this.exits_.get(i));
            if ((this.bitField0_ & 0x400) == 1024)
                output.writeInt32(12, this.beginTurnDir_);
            if ((this.bitField0_ & 0x800) == 2048)
                output.writeInt32(13, this.endTurnDir_);
            // Written unpacked, one tag per value, even though the parser also accepts the packed
            // form; getSerializedSize counts one tag byte per element to match.
            for (i = 0; i < this.roadInfoIndices_.size(); i++)
                output.writeInt32(14, this.roadInfoIndices_.get(i).intValue());
            if ((this.bitField0_ & 0x1000) == 4096)
                output.writeEnum(15, this.linkType_);
            if ((this.bitField0_ & 0x2000) == 8192)
                output.writeInt32(16, this.instruct_);
            if ((this.bitField0_ & 0x4000) == 16384)
                output.writeInt32(17, this.networkDirection_);
            if ((this.bitField0_ & 0x8000) == 32768)
                output.writeInt32(18, this.speedType_);
            if ((this.bitField0_ & 0x10000) == 65536)
                output.writeInt32(19, this.recommendedSpeed_);
            if ((this.bitField0_ & 0x20000) == 131072)
                output.writeInt32(20, this.schoolZoneSpeed_);
            if ((this.bitField0_ & 0x40000) == 262144)
                output.writeBool(21, this.roundabout_);
            // Unknown fields from parsing are written out again, so data this schema does not know
            // passes through.
            this.unknownFields.writeTo(output);
        }

        /**
         * Computes the exact number of bytes writeTo produces and caches it in memoizedSize, where
         * -1 means not yet computed; since the fields do not change after construction, the cached
         * value stays valid.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_ & 0x1) == 1)
                size += CodedOutputStream.computeInt32Size(1, this.gEFID_);
            if ((this.bitField0_ & 0x2) == 2)
                size += CodedOutputStream.computeInt32Size(2, this.shapeCount_);
            if ((this.bitField0_ & 0x4) == 4)
                size += CodedOutputStream.computeFloatSize(3, this.length_);
            if ((this.bitField0_ & 0x8) == 8)
                size += CodedOutputStream.computeFloatSize(4, this.speed_);
            if ((this.bitField0_ & 0x10) == 16)
                size += CodedOutputStream.computeInt32Size(5, this.speedLimit_);
            if ((this.bitField0_ & 0x20) == 32)
                size += CodedOutputStream.computeEnumSize(6, this.drivability_);
            if ((this.bitField0_ & 0x40) == 64)
                size += CodedOutputStream.computeInt32Size(7, this.shapeIndex_);
            if ((this.bitField0_ & 0x80) == 128)
                size += CodedOutputStream.computeInt32Size(8, this.refNode_);
            if ((this.bitField0_ & 0x100) == 256)
                size += CodedOutputStream.computeInt32Size(9, this.endNode_);
            if ((this.bitField0_ & 0x200) == 512)
                size += CodedOutputStream.computeInt32Size(10, this.attributes_);
            for (int i = 0; i < this.exits_.size(); i++)
                size += CodedOutputStream.computeMessageSize(11, this.exits_.get(i));
            if ((this.bitField0_ & 0x400) == 1024)
                size += CodedOutputStream.computeInt32Size(12, this.beginTurnDir_);
            if ((this.bitField0_ & 0x800) == 2048)
                size += CodedOutputStream.computeInt32Size(13, this.endTurnDir_);
            // Sizes of the roadInfoIndices varints without tags; for example, values 3 and 300
            // take 1 and 2 bytes, so dataSize is 3.
            int dataSize = 0;
            int j;
            for (j = 0; j < this.roadInfoIndices_.size(); j++)
                dataSize += CodedOutputStream.computeInt32SizeNoTag(this.roadInfoIndices_.get(j)
                        .intValue());
            size += dataSize;
            // Adds one tag byte per element, because field 14's tag 112 fits in a single varint
            // byte; for the example list the field totals 3 + 2 = 5 bytes.
            size += 1 * getRoadInfoIndicesList().size();
            if ((this.bitField0_ & 0x1000) == 4096)
                size += CodedOutputStream.computeEnumSize(15, this.linkType_);
            if ((this.bitField0_ & 0x2000) == 8192)
                size += CodedOutputStream.computeInt32Size(16, this.instruct_);
            if ((this.bitField0_ & 0x4000) == 16384)
                size += CodedOutputStream.computeInt32Size(17, this.networkDirection_);
            if ((this.bitField0_ & 0x8000) == 32768)
                size += CodedOutputStream.computeInt32Size(18, this.speedType_);
            if ((this.bitField0_ & 0x10000) == 65536)
                size += CodedOutputStream.computeInt32Size(19, this.recommendedSpeed_);
            if ((this.bitField0_ & 0x20000) == 131072)
                size += CodedOutputStream.computeInt32Size(20, this.schoolZoneSpeed_);
            if ((this.bitField0_ & 0x40000) == 262144)
                size += CodedOutputStream.computeBoolSize(21, this.roundabout_);
            // Unknown fields count too, because writeTo emits them.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Two messages are equal when each optional field has the same presence and, where
         * present, the same value, the exit and index lists are equal element by element, and the
         * unknown fields match. Objects of other message types are compared by the superclass.
         */
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            if (!(obj instanceof GuidanceLink))
                return super.equals(obj);
            GuidanceLink other = (GuidanceLink) obj;
            boolean result = true;
            result = (result && hasGEFID() == other.hasGEFID());
            if (hasGEFID())
                result = (result && getGEFID() == other.getGEFID());
            result = (result && hasShapeCount() == other.hasShapeCount());
            if (hasShapeCount())
                result = (result && getShapeCount() == other.getShapeCount());
            // Floats compare by bit pattern, so two NaNs with the same bits are equal, while 0.0
            // and -0.0 are not.
            result = (result && hasLength() == other.hasLength());
            if (hasLength())
                result = (result && Float.floatToIntBits(getLength()) == Float.floatToIntBits(other.getLength()));
            result = (result && hasSpeed() == other.hasSpeed());
            if (hasSpeed())
                result = (result && Float.floatToIntBits(getSpeed()) == Float.floatToIntBits(other.getSpeed()));
            result = (result && hasSpeedLimit() == other.hasSpeedLimit());
            if (hasSpeedLimit())
                result = (result && getSpeedLimit() == other.getSpeedLimit());
            // Enums compare by their raw stored number, not through getDrivability's fallback.
            result = (result && hasDrivability() == other.hasDrivability());
            if (hasDrivability())
                result = (result && this.drivability_ == other.drivability_);
            result = (result && hasShapeIndex() == other.hasShapeIndex());
            if (hasShapeIndex())
                result = (result && getShapeIndex() == other.getShapeIndex());
            result = (result && hasRefNode() == other.hasRefNode());
            if (hasRefNode())
                result = (result && getRefNode() == other.getRefNode());
            result = (result && hasEndNode() == other.hasEndNode());
            if (hasEndNode())
                result = (result && getEndNode() == other.getEndNode());
            result = (result && hasAttributes() == other.hasAttributes());
            if (hasAttributes())
                result = (result && getAttributes() == other.getAttributes());
            // Lists have no presence bits, so an empty list and an absent list are the same thing.
            result = (result && getExitsList().equals(other.getExitsList()));
            result = (result && hasBeginTurnDir() == other.hasBeginTurnDir());
            if (hasBeginTurnDir())
                result = (result && getBeginTurnDir() == other.getBeginTurnDir());
            result = (result && hasEndTurnDir() == other.hasEndTurnDir());
            if (hasEndTurnDir())
                result = (result && getEndTurnDir() == other.getEndTurnDir());
            result = (result && getRoadInfoIndicesList().equals(other.getRoadInfoIndicesList()));
            result = (result && hasLinkType() == other.hasLinkType());
            if (hasLinkType())
                result = (result && this.linkType_ == other.linkType_);
            result = (result && hasInstruct() == other.hasInstruct());
            if (hasInstruct())
                result = (result && getInstruct() == other.getInstruct());
            result = (result && hasNetworkDirection() == other.hasNetworkDirection());
            if (hasNetworkDirection())
                result = (result && getNetworkDirection() == other.getNetworkDirection());
            result = (result && hasSpeedType() == other.hasSpeedType());
            if (hasSpeedType())
                result = (result && getSpeedType() == other.getSpeedType());
            result = (result && hasRecommendedSpeed() == other.hasRecommendedSpeed());
            if (hasRecommendedSpeed())
                result = (result && getRecommendedSpeed() == other.getRecommendedSpeed());
            result = (result && hasSchoolZoneSpeed() == other.hasSchoolZoneSpeed());
            if (hasSchoolZoneSpeed())
                result = (result && getSchoolZoneSpeed() == other.getSchoolZoneSpeed());
            result = (result && hasRoundabout() == other.hasRoundabout());
            if (hasRoundabout())
                result = (result && getRoundabout() == other.getRoundabout());
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        /**
         * Mixes in each present field as 37 * hash + field number, then 53 * hash + value, and
         * caches the result, with 0 marking an empty cache. For a message with only GEFID = 5 set,
         * hash starts at 41, becomes 19 * 41 + the descriptor hash, then 37 * h + 1, then 53 * h +
         * 5, and finally 29 * h + the unknown-field hash.
         */
        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0)
                return memoizedHashCode;
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasGEFID()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + getGEFID();
            }
            if (hasShapeCount()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + getShapeCount();
            }
            if (hasLength()) {
                hash = 37 * hash + 3;
                // Uses the float's bit pattern, so the hash agrees with equals on NaN and signed
                // zero.
                hash = 53 * hash + Float.floatToIntBits(getLength());
            }
            if (hasSpeed()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + Float.floatToIntBits(getSpeed());
            }
            if (hasSpeedLimit()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getSpeedLimit();
            }
            if (hasDrivability()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.drivability_;
            }
            if (hasShapeIndex()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getShapeIndex();
            }
            if (hasRefNode()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + getRefNode();
            }
            if (hasEndNode()) {
                hash = 37 * hash + 9;
                hash = 53 * hash + getEndNode();
            }
            if (hasAttributes()) {
                hash = 37 * hash + 10;
                hash = 53 * hash + getAttributes();
            }
            // Lists contribute only when non-empty, matching equals, where an empty list equals an
            // absent one.
            if (getExitsCount() > 0) {
                hash = 37 * hash + 11;
                hash = 53 * hash + getExitsList().hashCode();
            }
            if (hasBeginTurnDir()) {
                hash = 37 * hash + 12;
                hash = 53 * hash + getBeginTurnDir();
            }
            if (hasEndTurnDir()) {
                hash = 37 * hash + 13;
                hash = 53 * hash + getEndTurnDir();
            }
            if (getRoadInfoIndicesCount() > 0) {
                hash = 37 * hash + 14;
                hash = 53 * hash + getRoadInfoIndicesList().hashCode();
            }
            if (hasLinkType()) {
                hash = 37 * hash + 15;
                hash = 53 * hash + this.linkType_;
            }
            if (hasInstruct()) {
                hash = 37 * hash + 16;
                hash = 53 * hash + getInstruct();
            }
            if (hasNetworkDirection()) {
                hash = 37 * hash + 17;
                hash = 53 * hash + getNetworkDirection();
            }
            if (hasSpeedType()) {
                hash = 37 * hash + 18;
                hash = 53 * hash + getSpeedType();
            }
            if (hasRecommendedSpeed()) {
                hash = 37 * hash + 19;
                hash = 53 * hash + getRecommendedSpeed();
            }
            if (hasSchoolZoneSpeed()) {
                hash = 37 * hash + 20;
                hash = 53 * hash + getSchoolZoneSpeed();
            }
            if (hasRoundabout()) {
                hash = 37 * hash + 21;
                // Internal.hashBoolean turns the flag into an int that can be mixed in.
                hash = 53 * hash + Internal.hashBoolean(getRoundabout());
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public Parser<GuidanceLink> getParserForType() {
            return PARSER;
        }

        public GuidanceLink getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * For the default instance the merge is skipped, since it holds nothing to copy; otherwise
         * a new builder is filled from this message's present fields and lists.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Variant used when this message sits inside another builder; the parent receives change
         * notifications.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static GuidanceLink getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Goes through DEFAULT_INSTANCE.toBuilder(), which yields a fresh empty Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts empty and merges the prototype, so only its present fields and non-empty lists
         * are copied.
         */
        public static Builder newBuilder(GuidanceLink prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Every parseFrom overload delegates to PARSER, whose wrappers also reject a result that
         * fails isInitialized; for this message that check passes.
         */
        public static GuidanceLink parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceLink parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GuidanceLink parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceLink parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GuidanceLink parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GuidanceLink parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws
                InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Stream variants go through parseWithIOException, so an I/O failure surfaces as a plain
         * IOException rather than InvalidProtocolBufferException.
         */
        public static GuidanceLink parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GuidanceLink parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can follow one another in one stream; returns null when the stream is already at its
         * end.
         */
        public static GuidanceLink parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static GuidanceLink parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from the current position of an existing CodedInputStream until its end or its
         * current limit.
         */
        public static GuidanceLink parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static GuidanceLink parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws
                IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Maps the drivability field's wire numbers 0 to 3 to constants. forNumber returns null
         * for any other number, and each caller decides the fallback.
         */
        public enum DrivabilityType implements ProtocolMessageEnum {
            NONE(0),

            ONEWAYFORWARD(1),

            ONEWAYREVERSE(2),

            BOTH(3);

            public static final int NONE_VALUE = 0;

            public static final int ONEWAYFORWARD_VALUE = 1;

            public static final int ONEWAYREVERSE_VALUE = 2;

            public static final int BOTH_VALUE = 3;

            /**
             * Lookup object the library uses to convert wire numbers; it delegates to forNumber.
             */
            private static final Internal.EnumLiteMap<DrivabilityType> internalValueMap =
                    new Internal.EnumLiteMap<DrivabilityType>() {
                        public GuidanceLinkProtobuf.GuidanceLink.DrivabilityType findValueByNumber(int number) {
                            return GuidanceLinkProtobuf.GuidanceLink.DrivabilityType.forNumber(number);
                        }
                    };

            /**
             * Cached copy of values() in declaration order, indexed by the descriptor value index
             * in valueOf.
             */
            private static final DrivabilityType[] VALUES = values();

            private final int value;

            DrivabilityType(int value) {
                this.value = value;
            }

            /**
             * Returns null for numbers outside 0 to 3, for example forNumber(4); the parser turns
             * such a number into an unknown field.
             */
            public static DrivabilityType forNumber(int value) {
                switch (value) {
                    case 0:
                        return NONE;
                    case 1:
                        return ONEWAYFORWARD;
                    case 2:
                        return ONEWAYREVERSE;
                    case 3:
                        return BOTH;
                }
                return null;
            }

            /**
             * The first enum nested in the message descriptor; the order matters, because LinkType
             * takes index 1.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GuidanceLinkProtobuf.GuidanceLink.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<DrivabilityType> internalGetValueMap() {
                return internalValueMap;
            }

            public final int getNumber() {
                return this.value;
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Behaves the same as forNumber, including null for unknown numbers; the message, the
             * Builder and the parser call this form.
             */
            @Deprecated
            public static DrivabilityType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Rejects descriptors of other enum types, then relies on the descriptor's value index
             * matching the constant's declaration order.
             */
            public static DrivabilityType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }

            /**
             * Uses ordinal() as the descriptor index, the inverse of valueOf(EnumValueDescriptor).
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
        }

        /**
         * Wire numbers 0 to 6 for the link type field; 0 (STREET) is both the default and the
         * getters' fallback for unknown numbers.
         */
        public enum LinkType implements ProtocolMessageEnum {
            STREET(0),

            RAIL(1),

            TRANSIT_CONNECTION(2),

            RAMP(3),

            TURNLANE(4),

            INTERNAL(5),

            BUS(6);

            public static final int STREET_VALUE = 0;

            public static final int RAIL_VALUE = 1;

            public static final int TRANSIT_CONNECTION_VALUE = 2;

            public static final int RAMP_VALUE = 3;

            public static final int TURNLANE_VALUE = 4;

            public static final int INTERNAL_VALUE = 5;

            public static final int BUS_VALUE = 6;

            private static final Internal.EnumLiteMap<LinkType> internalValueMap =
                    new Internal.EnumLiteMap<LinkType>() {
                        public GuidanceLinkProtobuf.GuidanceLink.LinkType findValueByNumber(int number) {
                            return GuidanceLinkProtobuf.GuidanceLink.LinkType.forNumber(number);
                        }
                    };

            private static final LinkType[] VALUES = values();

            private final int value;

            LinkType(int value) {
                this.value = value;
            }

            /**
             * Returns null for numbers outside 0 to 6, for example 7.
             */
            public static LinkType forNumber(int value) {
                switch (value) {
                    case 0:
                        return STREET;
                    case 1:
                        return RAIL;
                    case 2:
                        return TRANSIT_CONNECTION;
                    case 3:
                        return RAMP;
                    case 4:
                        return TURNLANE;
                    case 5:
                        return INTERNAL;
                    case 6:
                        return BUS;
                }
                return null;
            }

            /**
             * The second enum in the message descriptor, at index 1.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return GuidanceLinkProtobuf.GuidanceLink.getDescriptor().getEnumTypes().get(1);
            }

            public static Internal.EnumLiteMap<LinkType> internalGetValueMap() {
                return internalValueMap;
            }

            public final int getNumber() {
                return this.value;
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Deprecated
            public static LinkType valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Same type check and index lookup as DrivabilityType.valueOf.
             */
            public static LinkType valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }
        }

        /**
         * Mutable counterpart used to assemble a GuidanceLink. Its presence bitmask reserves 0x400
         * and 0x2000 for whether the exits and index lists are private copies, so the scalar bits
         * from beginTurnDir onward sit one or two positions higher than in the message. The lists
         * are copy-on-write: an empty or borrowed list is copied before its first change. Once
         * nested builders are requested, a RepeatedFieldBuilderV3 takes over the exits.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder>
                implements GuidanceLinkProtobuf.GuidanceLinkOrBuilder {
            /**
             * Layout: 0x1 to 0x200 as in the message, 0x400 exits list is private, 0x800
             * beginTurnDir, 0x1000 endTurnDir, 0x2000 roadInfoIndices list is private, then 0x4000
             * linkType through 0x100000 roundabout.
             */
            private int bitField0_;

            private int gEFID_;

            private int shapeCount_;

            private float length_;

            private float speed_;

            private int speedLimit_;

            /**
             * Raw enum number; 0 means NONE until setDrivability stores another number.
             */
            private int drivability_ = 0;

            private int shapeIndex_;

            private int refNode_;

            private int endNode_;

            private int attributes_;

            /**
             * Starts as the shared immutable empty list and may later point at a list borrowed
             * from another message; bit 0x400 tells when it is a private ArrayList that can be
             * changed in place. It is set to null once exitsBuilder_ exists.
             */
            private List<GuidanceExitProtobuf.GuidanceExit> exits_ = Collections.emptyList();

            /**
             * Null until nested builders are requested; once created, it owns the exits, and each
             * exits method routes through it instead of exits_.
             */
            private RepeatedFieldBuilderV3<GuidanceExitProtobuf.GuidanceExit, GuidanceExitProtobuf.GuidanceExit.
                    Builder, GuidanceExitProtobuf.GuidanceExitOrBuilder> exitsBuilder_;

            private int beginTurnDir_;

            private int endTurnDir_;

            /**
             * Copy-on-write like exits_, guarded by bit 0x2000; plain integers have no field
             * builder.
             */
            private List<Integer> roadInfoIndices_ = Collections.emptyList();

            /**
             * Raw LinkType number; 0 means STREET.
             */
            private int linkType_ = 0;

            private int instruct_;

            private int networkDirection_;

            private int speedType_;

            private int recommendedSpeed_;

            private int schoolZoneSpeed_;

            private boolean roundabout_;

            /**
             * Starts empty; the field initializers above supply the list and enum defaults.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Child builder of another builder: its changes are reported to the parent.
             */
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return GuidanceLinkProtobuf.internal_static_mapquest_protobuf_GuidanceLink_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return GuidanceLinkProtobuf.internal_static_mapquest_protobuf_GuidanceLink_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(GuidanceLinkProtobuf.GuidanceLink.class,
                                GuidanceLinkProtobuf.GuidanceLink.Builder.class);
            }

            /**
             * Creates the exits field builder up front only when the library's
             * alwaysUseFieldBuilders flag is set; otherwise it is created on demand.
             */
            private void maybeForceBuilderInitialization() {
                if (GuidanceLinkProtobuf.GuidanceLink.alwaysUseFieldBuilders) {
                    getExitsFieldBuilder();
                }
            }

            /**
             * Resets every field to its default and clears each presence bit with a mask that has
             * only that bit off; for example, 0xFFFFFFFE clears 0x1. The list masks also mark the
             * lists as no longer private, so the shared empty list is not changed in place.
             */
            public Builder clear() {
                super.clear();
                this.gEFID_ = 0;
                this.bitField0_ &= 0xFFFFFFFE;
                this.shapeCount_ = 0;
                this.bitField0_ &= 0xFFFFFFFD;
                this.length_ = 0.0F;
                this.bitField0_ &= 0xFFFFFFFB;
                this.speed_ = 0.0F;
                this.bitField0_ &= 0xFFFFFFF7;
                this.speedLimit_ = 0;
                this.bitField0_ &= 0xFFFFFFEF;
                this.drivability_ = 0;
                this.bitField0_ &= 0xFFFFFFDF;
                this.shapeIndex_ = 0;
                this.bitField0_ &= 0xFFFFFFBF;
                this.refNode_ = 0;
                this.bitField0_ &= 0xFFFFFF7F;
                this.endNode_ = 0;
                this.bitField0_ &= 0xFFFFFEFF;
                this.attributes_ = 0;
                this.bitField0_ &= 0xFFFFFDFF;
                // With a field builder, its list is cleared in place and exits_ stays null.
                if (this.exitsBuilder_ == null) {
                    this.exits_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFBFF;
                } else {
                    this.exitsBuilder_.clear();
                }
                this.beginTurnDir_ = 0;
                this.bitField0_ &= 0xFFFFF7FF;
                this.endTurnDir_ = 0;
                this.bitField0_ &= 0xFFFFEFFF;
                this.roadInfoIndices_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFDFFF;
                this.linkType_ = 0;
                this.bitField0_ &= 0xFFFFBFFF;
                this.instruct_ = 0;
                this.bitField0_ &= 0xFFFF7FFF;
                this.networkDirection_ = 0;
                this.bitField0_ &= 0xFFFEFFFF;
                this.speedType_ = 0;
                this.bitField0_ &= 0xFFFDFFFF;
                this.recommendedSpeed_ = 0;
                this.bitField0_ &= 0xFFFBFFFF;
                this.schoolZoneSpeed_ = 0;
                this.bitField0_ &= 0xFFF7FFFF;
                this.roundabout_ = false;
                this.bitField0_ &= 0xFFEFFFFF;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return GuidanceLinkProtobuf.internal_static_mapquest_protobuf_GuidanceLink_descriptor;
            }

            public GuidanceLinkProtobuf.GuidanceLink getDefaultInstanceForType() {
                return GuidanceLinkProtobuf.GuidanceLink.getDefaultInstance();
            }

            /**
             * Calls buildPartial and then the initialization check, which passes here because
             * isInitialized checks no fields.
             */
            public GuidanceLinkProtobuf.GuidanceLink build() {
                GuidanceLinkProtobuf.GuidanceLink result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Copies every value into a new message, including the values of unset fields, which
             * are their defaults. Presence is rebuilt bit by bit because the two layouts differ:
             * Builder bit 0x800 becomes message bit 0x400, 0x1000 becomes 0x800, and 0x4000 to
             * 0x100000 move down two positions to 0x1000 to 0x40000.
             */
            public GuidanceLinkProtobuf.GuidanceLink buildPartial() {
                // Passing the builder lets the superclass take over its unknown fields.
                GuidanceLinkProtobuf.GuidanceLink result = new GuidanceLinkProtobuf.GuidanceLink((GeneratedMessageV3.Builder) this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.gEFID_ = this.gEFID_;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.shapeCount_ = this.shapeCount_;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                result.length_ = this.length_;
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                result.speed_ = this.speed_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.speedLimit_ = this.speedLimit_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.drivability_ = this.drivability_;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                result.shapeIndex_ = this.shapeIndex_;
                if ((from_bitField0_ & 0x80) == 128)
                    to_bitField0_ |= 0x80;
                result.refNode_ = this.refNode_;
                if ((from_bitField0_ & 0x100) == 256)
                    to_bitField0_ |= 0x100;
                result.endNode_ = this.endNode_;
                if ((from_bitField0_ & 0x200) == 512)
                    to_bitField0_ |= 0x200;
                result.attributes_ = this.attributes_;
                // The message and the builder then share the exits list. Wrapping it as
                // unmodifiable and clearing the builder's private bit forces the builder to copy
                // before its next change, so later edits do not leak into the built message.
                if (this.exitsBuilder_ == null) {
                    if ((this.bitField0_ & 0x400) == 1024) {
                        this.exits_ = Collections.unmodifiableList(this.exits_);
                        this.bitField0_ &= 0xFFFFFBFF;
                    }
                    result.exits_ = this.exits_;
                } else {
                    // With a field builder, build() produces the list of built exit messages.
                    result.exits_ = this.exitsBuilder_.build();
                }
                if ((from_bitField0_ & 0x800) == 2048)
                    to_bitField0_ |= 0x400;
                result.beginTurnDir_ = this.beginTurnDir_;
                if ((from_bitField0_ & 0x1000) == 4096)
                    to_bitField0_ |= 0x800;
                result.endTurnDir_ = this.endTurnDir_;
                // The index list, which has no field builder, follows the same sharing scheme.
                if ((this.bitField0_ & 0x2000) == 8192) {
                    this.roadInfoIndices_ = Collections.unmodifiableList(this.roadInfoIndices_);
                    this.bitField0_ &= 0xFFFFDFFF;
                }
                result.roadInfoIndices_ = this.roadInfoIndices_;
                if ((from_bitField0_ & 0x4000) == 16384)
                    to_bitField0_ |= 0x1000;
                result.linkType_ = this.linkType_;
                if ((from_bitField0_ & 0x8000) == 32768)
                    to_bitField0_ |= 0x2000;
                result.instruct_ = this.instruct_;
                if ((from_bitField0_ & 0x10000) == 65536)
                    to_bitField0_ |= 0x4000;
                result.networkDirection_ = this.networkDirection_;
                if ((from_bitField0_ & 0x20000) == 131072)
                    to_bitField0_ |= 0x8000;
                result.speedType_ = this.speedType_;
                if ((from_bitField0_ & 0x40000) == 262144)
                    to_bitField0_ |= 0x10000;
                result.recommendedSpeed_ = this.recommendedSpeed_;
                if ((from_bitField0_ & 0x80000) == 524288)
                    to_bitField0_ |= 0x20000;
                result.schoolZoneSpeed_ = this.schoolZoneSpeed_;
                if ((from_bitField0_ & 0x100000) == 1048576)
                    to_bitField0_ |= 0x40000;
                result.roundabout_ = this.roundabout_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Uses the typed merge for a GuidanceLink and otherwise the superclass's reflective
             * merge by descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof GuidanceLinkProtobuf.GuidanceLink)
                    return mergeFrom((GuidanceLinkProtobuf.GuidanceLink) other);
                super.mergeFrom(other);
                return this;
            }

            /**
             * Overwrites each scalar that the other message has set and appends its list elements
             * to this builder's lists; fields unset there are left unchanged. Merging the default
             * instance would change nothing, so it returns early.
             */
            public Builder mergeFrom(GuidanceLinkProtobuf.GuidanceLink other) {
                if (other == GuidanceLinkProtobuf.GuidanceLink.getDefaultInstance())
                    return this;
                if (other.hasGEFID())
                    setGEFID(other.getGEFID());
                if (other.hasShapeCount())
                    setShapeCount(other.getShapeCount());
                if (other.hasLength())
                    setLength(other.getLength());
                if (other.hasSpeed())
                    setSpeed(other.getSpeed());
                if (other.hasSpeedLimit())
                    setSpeedLimit(other.getSpeedLimit());
                if (other.hasDrivability())
                    setDrivability(other.getDrivability());
                if (other.hasShapeIndex())
                    setShapeIndex(other.getShapeIndex());
                if (other.hasRefNode())
                    setRefNode(other.getRefNode());
                if (other.hasEndNode())
                    setEndNode(other.getEndNode());
                if (other.hasAttributes())
                    setAttributes(other.getAttributes());
                // Without a field builder, an empty own list simply borrows the other's immutable
                // list and is marked not private; otherwise this list is copied if needed and the
                // other's exits are appended.
                if (this.exitsBuilder_ == null) {
                    if (!other.exits_.isEmpty()) {
                        if (this.exits_.isEmpty()) {
                            this.exits_ = other.exits_;
                            this.bitField0_ &= 0xFFFFFBFF;
                        } else {
                            ensureExitsIsMutable();
                            this.exits_.addAll(other.exits_);
                        }
                        onChanged();
                    }
                } else if (!other.exits_.isEmpty()) {
                    // If the field builder is empty, it is dropped and the other's list is
                    // borrowed as above; a new field builder is created at once only under
                    // alwaysUseFieldBuilders.
                    if (this.exitsBuilder_.isEmpty()) {
                        this.exitsBuilder_.dispose();
                        this.exitsBuilder_ = null;
                        this.exits_ = other.exits_;
                        this.bitField0_ &= 0xFFFFFBFF;
                        this.exitsBuilder_ = GuidanceLinkProtobuf.GuidanceLink.alwaysUseFieldBuilders ?
                                getExitsFieldBuilder() : null;
                    } else {
                        // Otherwise the other message's exits are appended through the field
                        // builder.
                        this.exitsBuilder_.addAllMessages(other.exits_);
                    }
                }
                if (other.hasBeginTurnDir())
                    setBeginTurnDir(other.getBeginTurnDir());
                if (other.hasEndTurnDir())
                    setEndTurnDir(other.getEndTurnDir());
                // The index list follows the same borrow-or-append rule; for example, merging [1,
                // 2] into [5] gives [5, 1, 2].
                if (!other.roadInfoIndices_.isEmpty()) {
                    if (this.roadInfoIndices_.isEmpty()) {
                        this.roadInfoIndices_ = other.roadInfoIndices_;
                        this.bitField0_ &= 0xFFFFDFFF;
                    } else {
                        ensureRoadInfoIndicesIsMutable();
                        this.roadInfoIndices_.addAll(other.roadInfoIndices_);
                    }
                    onChanged();
                }
                if (other.hasLinkType())
                    setLinkType(other.getLinkType());
                if (other.hasInstruct())
                    setInstruct(other.getInstruct());
                if (other.hasNetworkDirection())
                    setNetworkDirection(other.getNetworkDirection());
                if (other.hasSpeedType())
                    setSpeedType(other.getSpeedType());
                if (other.hasRecommendedSpeed())
                    setRecommendedSpeed(other.getRecommendedSpeed());
                if (other.hasSchoolZoneSpeed())
                    setSchoolZoneSpeed(other.getSchoolZoneSpeed());
                if (other.hasRoundabout())
                    setRoundabout(other.getRoundabout());
                // The other message's unknown fields are merged with this builder's.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Returns true without checking any field.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full message and merges it in. On a parse error, the partial message
             * attached to the exception is merged in the finally block before the error is
             * rethrown, so fields read before the failure are kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GuidanceLinkProtobuf.GuidanceLink parsedMessage = null;
                try {
                    parsedMessage = GuidanceLinkProtobuf.GuidanceLink.PARSER.parsePartialFrom(input,
                            extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GuidanceLinkProtobuf.GuidanceLink) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException if the error wrapped
                    // one.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasGEFID() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            public int getGEFID() {
                return this.gEFID_;
            }

            /**
             * Each setter sets the presence bit, so a value of 0 still counts as present and is
             * serialized; onChanged notifies a parent builder, if there is one.
             */
            public Builder setGEFID(int value) {
                this.bitField0_ |= 0x1;
                this.gEFID_ = value;
                onChanged();
                return this;
            }

            /**
             * Clearing both drops the bit and restores the default, so hasGEFID turns false and
             * getGEFID returns 0.
             */
            public Builder clearGEFID() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.gEFID_ = 0;
                onChanged();
                return this;
            }

            public boolean hasShapeCount() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public int getShapeCount() {
                return this.shapeCount_;
            }

            public Builder setShapeCount(int value) {
                this.bitField0_ |= 0x2;
                this.shapeCount_ = value;
                onChanged();
                return this;
            }

            public Builder clearShapeCount() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.shapeCount_ = 0;
                onChanged();
                return this;
            }

            public boolean hasLength() {
                return ((this.bitField0_ & 0x4) == 4);
            }

            public float getLength() {
                return this.length_;
            }

            public Builder setLength(float value) {
                this.bitField0_ |= 0x4;
                this.length_ = value;
                onChanged();
                return this;
            }

            public Builder clearLength() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.length_ = 0.0F;
                onChanged();
                return this;
            }

            public boolean hasSpeed() {
                return ((this.bitField0_ & 0x8) == 8);
            }

            public float getSpeed() {
                return this.speed_;
            }

            public Builder setSpeed(float value) {
                this.bitField0_ |= 0x8;
                this.speed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeed() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.speed_ = 0.0F;
                onChanged();
                return this;
            }

            public boolean hasSpeedLimit() {
                return ((this.bitField0_ & 0x10) == 16);
            }

            public int getSpeedLimit() {
                return this.speedLimit_;
            }

            public Builder setSpeedLimit(int value) {
                this.bitField0_ |= 0x10;
                this.speedLimit_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeedLimit() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.speedLimit_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDrivability() {
                return ((this.bitField0_ & 0x20) == 32);
            }

            /**
             * Reads the stored number back as a constant: NONE for 0 or for an unknown number.
             */
            public GuidanceLinkProtobuf.GuidanceLink.DrivabilityType getDrivability() {
                GuidanceLinkProtobuf.GuidanceLink.DrivabilityType result = GuidanceLinkProtobuf.GuidanceLink.DrivabilityType.valueOf(this.drivability_);
                return (result == null) ? GuidanceLinkProtobuf.GuidanceLink.DrivabilityType.NONE : result;
            }

            /**
             * Stores the enum's number; a null value is rejected with NullPointerException before
             * any state changes.
             */
            public Builder setDrivability(GuidanceLinkProtobuf.GuidanceLink.DrivabilityType value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x20;
                this.drivability_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearDrivability() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.drivability_ = 0;
                onChanged();
                return this;
            }

            public boolean hasShapeIndex() {
                return ((this.bitField0_ & 0x40) == 64);
            }

            public int getShapeIndex() {
                return this.shapeIndex_;
            }

            public Builder setShapeIndex(int value) {
                this.bitField0_ |= 0x40;
                this.shapeIndex_ = value;
                onChanged();
                return this;
            }

            public Builder clearShapeIndex() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.shapeIndex_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRefNode() {
                return ((this.bitField0_ & 0x80) == 128);
            }

            public int getRefNode() {
                return this.refNode_;
            }

            public Builder setRefNode(int value) {
                this.bitField0_ |= 0x80;
                this.refNode_ = value;
                onChanged();
                return this;
            }

            public Builder clearRefNode() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.refNode_ = 0;
                onChanged();
                return this;
            }

            public boolean hasEndNode() {
                return ((this.bitField0_ & 0x100) == 256);
            }

            public int getEndNode() {
                return this.endNode_;
            }

            public Builder setEndNode(int value) {
                this.bitField0_ |= 0x100;
                this.endNode_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndNode() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.endNode_ = 0;
                onChanged();
                return this;
            }

            public boolean hasAttributes() {
                return ((this.bitField0_ & 0x200) == 512);
            }

            public int getAttributes() {
                return this.attributes_;
            }

            public Builder setAttributes(int value) {
                this.bitField0_ |= 0x200;
                this.attributes_ = value;
                onChanged();
                return this;
            }

            public Builder clearAttributes() {
                this.bitField0_ &= 0xFFFFFDFF;
                this.attributes_ = 0;
                onChanged();
                return this;
            }

            /**
             * Copies the current list into a private ArrayList the first time the builder changes
             * it, then marks it with bit 0x400. The copy is needed because exits_ may be the
             * shared empty list or a list borrowed from a message.
             */
            private void ensureExitsIsMutable() {
                if ((this.bitField0_ & 0x400) != 1024) {
                    this.exits_ = new ArrayList<>(this.exits_);
                    this.bitField0_ |= 0x400;
                }
            }

            /**
             * Read-only view; without a field builder, the internal list is wrapped so callers
             * cannot bypass the copy-on-write bookkeeping.
             */
            public List<GuidanceExitProtobuf.GuidanceExit> getExitsList() {
                if (this.exitsBuilder_ == null)
                    return Collections.unmodifiableList(this.exits_);
                return this.exitsBuilder_.getMessageList();
            }

            public int getExitsCount() {
                if (this.exitsBuilder_ == null)
                    return this.exits_.size();
                return this.exitsBuilder_.getCount();
            }

            public GuidanceExitProtobuf.GuidanceExit getExits(int index) {
                if (this.exitsBuilder_ == null)
                    return this.exits_.get(index);
                return this.exitsBuilder_.getMessage(index);
            }

            /**
             * Replaces the exit at index; null is rejected on the plain-list path, and an index
             * outside the list throws IndexOutOfBoundsException.
             */
            public Builder setExits(int index, GuidanceExitProtobuf.GuidanceExit value) {
                if (this.exitsBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureExitsIsMutable();
                    this.exits_.set(index, value);
                    onChanged();
                } else {
                    this.exitsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder immediately, so later changes to that builder do not reach
             * this one.
             */
            public Builder setExits(int index, GuidanceExitProtobuf.GuidanceExit.Builder builderForValue) {
                if (this.exitsBuilder_ == null) {
                    ensureExitsIsMutable();
                    this.exits_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.exitsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends one exit after making the list private; null is rejected on the plain-list
             * path.
             */
            public Builder addExits(GuidanceExitProtobuf.GuidanceExit value) {
                if (this.exitsBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureExitsIsMutable();
                    this.exits_.add(value);
                    onChanged();
                } else {
                    this.exitsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts the later exits up by one.
             */
            public Builder addExits(int index, GuidanceExitProtobuf.GuidanceExit value) {
                if (this.exitsBuilder_ == null) {
                    if (value == null)
                        throw new NullPointerException();
                    ensureExitsIsMutable();
                    this.exits_.add(index, value);
                    onChanged();
                } else {
                    this.exitsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addExits(GuidanceExitProtobuf.GuidanceExit.Builder builderForValue) {
                if (this.exitsBuilder_ == null) {
                    ensureExitsIsMutable();
                    this.exits_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.exitsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addExits(int index, GuidanceExitProtobuf.GuidanceExit.Builder builderForValue) {
                if (this.exitsBuilder_ == null) {
                    ensureExitsIsMutable();
                    this.exits_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.exitsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends each element of the iterable through the library helper, after making the
             * list private.
             */
            public Builder addAllExits(Iterable<? extends GuidanceExitProtobuf.GuidanceExit> values) {
                if (this.exitsBuilder_ == null) {
                    ensureExitsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.exits_);
                    onChanged();
                } else {
                    this.exitsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Drops back to the shared empty list and clears the private-copy bit; with a field
             * builder, that builder is emptied instead.
             */
            public Builder clearExits() {
                if (this.exitsBuilder_ == null) {
                    this.exits_ = Collections.emptyList();
                    this.bitField0_ &= 0xFFFFFBFF;
                    onChanged();
                } else {
                    this.exitsBuilder_.clear();
                }
                return this;
            }

            /**
             * Removes the exit at index and shifts the later ones down.
             */
            public Builder removeExits(int index) {
                if (this.exitsBuilder_ == null) {
                    ensureExitsIsMutable();
                    this.exits_.remove(index);
                    onChanged();
                } else {
                    this.exitsBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches the exits to field-builder mode for the rest of this builder's life and
             * returns a live nested builder whose edits appear in the next build.
             */
            public GuidanceExitProtobuf.GuidanceExit.Builder getExitsBuilder(int index) {
                return getExitsFieldBuilder().getBuilder(index);
            }

            public GuidanceExitProtobuf.GuidanceExitOrBuilder getExitsOrBuilder(int index) {
                if (this.exitsBuilder_ == null)
                    return this.exits_.get(index);
                return this.exitsBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends GuidanceExitProtobuf.GuidanceExitOrBuilder> getExitsOrBuilderList() {
                if (this.exitsBuilder_ != null)
                    return this.exitsBuilder_.getMessageOrBuilderList();
                return Collections.unmodifiableList(this.exits_);
            }

            /**
             * Appends a new exit that starts from the default instance and returns its builder.
             */
            public GuidanceExitProtobuf.GuidanceExit.Builder addExitsBuilder() {
                return getExitsFieldBuilder().addBuilder(GuidanceExitProtobuf.GuidanceExit.getDefaultInstance());
            }

            public GuidanceExitProtobuf.GuidanceExit.Builder addExitsBuilder(int index) {
                return getExitsFieldBuilder().addBuilder(index, GuidanceExitProtobuf.GuidanceExit.getDefaultInstance());
            }

            public List<GuidanceExitProtobuf.GuidanceExit.Builder> getExitsBuilderList() {
                return getExitsFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder from the current list, telling it whether that list is
             * already a private copy; exits_ is then set to null, so the field builder is the only
             * owner.
             */
            private RepeatedFieldBuilderV3<GuidanceExitProtobuf.GuidanceExit, GuidanceExitProtobuf.GuidanceExit.
                    Builder, GuidanceExitProtobuf.GuidanceExitOrBuilder> getExitsFieldBuilder() {
                if (this.exitsBuilder_ == null) {
                    this
                            .exitsBuilder_ = new RepeatedFieldBuilderV3<>(this.exits_,
                            ((this.bitField0_ & 0x400) == 1024), getParentForChildren(), isClean());

                    this.exits_ = null;
                }
                return this.exitsBuilder_;
            }

            public boolean hasBeginTurnDir() {
                // beginTurnDir sits at 0x800 here, one position above its message bit 0x400.
                return ((this.bitField0_ & 0x800) == 2048);
            }

            public int getBeginTurnDir() {
                return this.beginTurnDir_;
            }

            public Builder setBeginTurnDir(int value) {
                this.bitField0_ |= 0x800;
                this.beginTurnDir_ = value;
                onChanged();
                return this;
            }

            public Builder clearBeginTurnDir() {
                this.bitField0_ &= 0xFFFFF7FF;
                this.beginTurnDir_ = 0;
                onChanged();
                return this;
            }

            public boolean hasEndTurnDir() {
                // endTurnDir is Builder bit 0x1000, which buildPartial maps to message bit 0x800.
                return ((this.bitField0_ & 0x1000) == 4096);
            }

            public int getEndTurnDir() {
                return this.endTurnDir_;
            }

            public Builder setEndTurnDir(int value) {
                this.bitField0_ |= 0x1000;
                this.endTurnDir_ = value;
                onChanged();
                return this;
            }

            public Builder clearEndTurnDir() {
                this.bitField0_ &= 0xFFFFEFFF;
                this.endTurnDir_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same copy-on-first-change rule as for exits, using bit 0x2000.
             */
            private void ensureRoadInfoIndicesIsMutable() {
                if ((this.bitField0_ & 0x2000) != 8192) {
                    this.roadInfoIndices_ = new ArrayList<>(this.roadInfoIndices_);
                    this.bitField0_ |= 0x2000;
                }
            }

            /**
             * Wrapped so callers cannot change the list without going through the copy step.
             */
            public List<Integer> getRoadInfoIndicesList() {
                return Collections.unmodifiableList(this.roadInfoIndices_);
            }

            public int getRoadInfoIndicesCount() {
                return this.roadInfoIndices_.size();
            }

            public int getRoadInfoIndices(int index) {
                return this.roadInfoIndices_.get(index).intValue();
            }

            /**
             * Replaces the value at index after making the list private; an index outside the list
             * throws IndexOutOfBoundsException.
             */
            public Builder setRoadInfoIndices(int index, int value) {
                ensureRoadInfoIndicesIsMutable();
                this.roadInfoIndices_.set(index, Integer.valueOf(value));
                onChanged();
                return this;
            }

            /**
             * Appends one value after making the list private.
             */
            public Builder addRoadInfoIndices(int value) {
                ensureRoadInfoIndicesIsMutable();
                this.roadInfoIndices_.add(Integer.valueOf(value));
                onChanged();
                return this;
            }

            public Builder addAllRoadInfoIndices(Iterable<? extends Integer> values) {
                ensureRoadInfoIndicesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.roadInfoIndices_);
                onChanged();
                return this;
            }

            /**
             * Returns to the shared empty list and clears the private-copy bit.
             */
            public Builder clearRoadInfoIndices() {
                this.roadInfoIndices_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFDFFF;
                onChanged();
                return this;
            }

            public boolean hasLinkType() {
                // linkType is bit 0x4000 here, versus 0x1000 in the message.
                return ((this.bitField0_ & 0x4000) == 16384);
            }

            public GuidanceLinkProtobuf.GuidanceLink.LinkType getLinkType() {
                GuidanceLinkProtobuf.GuidanceLink.LinkType result = GuidanceLinkProtobuf.GuidanceLink.LinkType.valueOf(this.linkType_);
                return (result == null) ? GuidanceLinkProtobuf.GuidanceLink.LinkType.STREET : result;
            }

            /**
             * Rejects null and stores getNumber(); for example, RAMP stores 3.
             */
            public Builder setLinkType(GuidanceLinkProtobuf.GuidanceLink.LinkType value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x4000;
                this.linkType_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearLinkType() {
                this.bitField0_ &= 0xFFFFBFFF;
                this.linkType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasInstruct() {
                // instruct is Builder bit 0x8000, which maps to message bit 0x2000.
                return ((this.bitField0_ & 0x8000) == 32768);
            }

            public int getInstruct() {
                return this.instruct_;
            }

            public Builder setInstruct(int value) {
                this.bitField0_ |= 0x8000;
                this.instruct_ = value;
                onChanged();
                return this;
            }

            public Builder clearInstruct() {
                this.bitField0_ &= 0xFFFF7FFF;
                this.instruct_ = 0;
                onChanged();
                return this;
            }

            public boolean hasNetworkDirection() {
                // networkDirection is Builder bit 0x10000, which maps to message bit 0x4000.
                return ((this.bitField0_ & 0x10000) == 65536);
            }

            public int getNetworkDirection() {
                return this.networkDirection_;
            }

            public Builder setNetworkDirection(int value) {
                this.bitField0_ |= 0x10000;
                this.networkDirection_ = value;
                onChanged();
                return this;
            }

            public Builder clearNetworkDirection() {
                this.bitField0_ &= 0xFFFEFFFF;
                this.networkDirection_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSpeedType() {
                // speedType is Builder bit 0x20000, which maps to message bit 0x8000.
                return ((this.bitField0_ & 0x20000) == 131072);
            }

            public int getSpeedType() {
                return this.speedType_;
            }

            public Builder setSpeedType(int value) {
                this.bitField0_ |= 0x20000;
                this.speedType_ = value;
                onChanged();
                return this;
            }

            public Builder clearSpeedType() {
                this.bitField0_ &= 0xFFFDFFFF;
                this.speedType_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRecommendedSpeed() {
                // recommendedSpeed is Builder bit 0x40000, which maps to message bit 0x10000.
                return ((this.bitField0_ & 0x40000) == 262144);
            }

            public int getRecommendedSpeed() {
                return this.recommendedSpeed_;
            }

            public Builder setRecommendedSpeed(int value) {
                this.bitField0_ |= 0x40000;
                this.recommendedSpeed_ = value;
                onChanged();
                return this;
            }

            public Builder clearRecommendedSpeed() {
                this.bitField0_ &= 0xFFFBFFFF;
                this.recommendedSpeed_ = 0;
                onChanged();
                return this;
            }

            public boolean hasSchoolZoneSpeed() {
                // schoolZoneSpeed is Builder bit 0x80000, which maps to message bit 0x20000.
                return ((this.bitField0_ & 0x80000) == 524288);
            }

            public int getSchoolZoneSpeed() {
                return this.schoolZoneSpeed_;
            }

            public Builder setSchoolZoneSpeed(int value) {
                this.bitField0_ |= 0x80000;
                this.schoolZoneSpeed_ = value;
                onChanged();
                return this;
            }

            public Builder clearSchoolZoneSpeed() {
                this.bitField0_ &= 0xFFF7FFFF;
                this.schoolZoneSpeed_ = 0;
                onChanged();
                return this;
            }

            public boolean hasRoundabout() {
                // The highest Builder bit, 0x100000, which buildPartial maps to message bit
                // 0x40000.
                return ((this.bitField0_ & 0x100000) == 1048576);
            }

            public boolean getRoundabout() {
                return this.roundabout_;
            }

            public Builder setRoundabout(boolean value) {
                this.bitField0_ |= 0x100000;
                this.roundabout_ = value;
                onChanged();
                return this;
            }

            public Builder clearRoundabout() {
                this.bitField0_ &= 0xFFEFFFFF;
                this.roundabout_ = false;
                onChanged();
                return this;
            }

            /**
             * Replaces the unknown fields wholesale, whereas mergeUnknownFields combines them with
             * the existing ones.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
