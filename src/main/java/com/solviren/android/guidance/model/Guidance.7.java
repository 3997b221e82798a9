package com.solviren.android.guidance.model;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder class for the message types of this package; it holds no state of its own.
 */
public final class Guidance {

    /**
     * Lite protobuf message for one guidance node. Each optional scalar or string field has one
     * presence bit in bitField0_. Repeated fields (linkId_, roadNames_, turnNames_) have no
     * presence bit; an empty list counts as absent.
     */
    public static final class GNode extends GeneratedMessageLite<GNode, GNode.Builder> implements GNodeOrBuilder {
        /**
         * Created lazily in GET_PARSER with double-checked locking. It is volatile so that another
         * thread never sees a half-built parser.
         */
        private static volatile Parser<GNode> PARSER = null;
        /**
         * Shared default instance. It supplies the defaults for the clear methods and backs
         * parsing and new builders, so it must not be changed after class load.
         */
        private static final GNode DEFAULT_INSTANCE = new GNode();
        private boolean advanceTtsEnabled_;
        /**
         * Presence bits by field: 1 maneuverType, 2 type, 4 turnCost, 8 departureTime, 16 name, 32
         * roadDensity, 64 advanceTtsEnabled, 128 advanceTts, 256 preTts, 512 postTts, 1024
         * listViewText, 2048 previousIntersectionNote, 4096 nextIntersectionNote, 8192
         * goneTooFarEndNote, 16384 landmarkPoiNote, 32768 railroad.
         */
        private int bitField0_;
        private int departureTime_;
        private int maneuverType_;
        private boolean railroad_;
        private int roadDensity_;
        private int turnCost_;
        private int type_;
        /**
         * Starts as the shared empty list. Writers must call ensureLinkIdIsMutable first, so the
         * shared instance is never changed.
         */
        private Internal.IntList linkId_ = GeneratedMessageLite.emptyIntList();
        /**
         * String fields start as "" rather than null. Getters can therefore return them directly,
         * and the setters reject null.
         */
        private String name_ = "";
        private String advanceTts_ = "";
        private String preTts_ = "";
        private String postTts_ = "";
        private String listViewText_ = "";
        private String previousIntersectionNote_ = "";
        private String nextIntersectionNote_ = "";
        private String goneTooFarEndNote_ = "";
        private String landmarkPoiNote_ = "";
        private Internal.ProtobufList<String> roadNames_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<String> turnNames_ = GeneratedMessageLite.emptyProtobufList();

        /**
         * Rejects null before touching the list, so a failed call leaves turnNames_ unchanged.
         */
        private void addTurnNamesBytes(ByteString values) {
            if (values == null) {
                throw new NullPointerException();
            }
            ensureTurnNamesIsMutable();
            this.turnNames_.add(values.k());
        }

        private void clearAdvanceTts() {
            // The mask -129 is ~128, so only the advanceTts presence bit is cleared. Each clear
            // method uses the complement of its own setter's bit, and the two must stay paired.
            this.bitField0_ &= -129;
            // Resets to the default instance's value instead of a literal, so it always matches
            // what an unset field reads as.
            this.advanceTts_ = getDefaultInstance().getAdvanceTts();
        }

        private void clearAdvanceTtsEnabled() {
            this.bitField0_ &= -65;
            this.advanceTtsEnabled_ = false;
        }

        private void clearDepartureTime() {
            // -9 is ~8. Clearing presence and value together keeps has/get consistent.
            this.bitField0_ &= -9;
            this.departureTime_ = 0;
        }

        private void clearGoneTooFarEndNote() {
            this.bitField0_ &= -8193;
            this.goneTooFarEndNote_ = getDefaultInstance().getGoneTooFarEndNote();
        }

        private void clearLandmarkPoiNote() {
            this.bitField0_ &= -16385;
            this.landmarkPoiNote_ = getDefaultInstance().getLandmarkPoiNote();
        }

        private void clearLinkId() {
            // Repeated fields have no presence bit to clear. Swapping in the shared empty list is
            // enough, and later writes copy it first.
            this.linkId_ = GeneratedMessageLite.emptyIntList();
        }

        private void clearListViewText() {
            this.bitField0_ &= -1025;
            this.listViewText_ = getDefaultInstance().getListViewText();
        }

        private void clearManeuverType() {
            // -2 is ~1, the lowest bit, which belongs to maneuverType.
            this.bitField0_ &= -2;
            this.maneuverType_ = 0;
        }

        private void clearName() {
            this.bitField0_ &= -17;
            this.name_ = getDefaultInstance().getName();
        }

        private void clearNextIntersectionNote() {
            this.bitField0_ &= -4097;
            this.nextIntersectionNote_ = getDefaultInstance().getNextIntersectionNote();
        }

        private void clearPostTts() {
            this.bitField0_ &= -513;
            this.postTts_ = getDefaultInstance().getPostTts();
        }

        private void clearPreTts() {
            this.bitField0_ &= -257;
            this.preTts_ = getDefaultInstance().getPreTts();
        }

        private void clearPreviousIntersectionNote() {
            this.bitField0_ &= -2049;
            this.previousIntersectionNote_ = getDefaultInstance().getPreviousIntersectionNote();
        }

        private void clearRailroad() {
            // -32769 is ~32768, the highest bit in use, which belongs to railroad.
            this.bitField0_ &= -32769;
            this.railroad_ = false;
        }

        private void clearRoadDensity() {
            this.bitField0_ &= -33;
            this.roadDensity_ = 0;
        }

        private void clearRoadNames() {
            this.roadNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearTurnCost() {
            this.bitField0_ &= -5;
            this.turnCost_ = 0;
        }

        private void clearTurnNames() {
            this.turnNames_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearType() {
            this.bitField0_ &= -3;
            this.type_ = 0;
        }

        private void ensureLinkIdIsMutable() {
            // The list is copied only when h() is false. After a copy, later writes change this
            // message's own list and never a shared or frozen one.
            if (!this.linkId_.h()) {
                this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
            }
        }

        private void ensureRoadNamesIsMutable() {
            if (!this.roadNames_.h()) {
                this.roadNames_ = GeneratedMessageLite.mutableCopy(this.roadNames_);
            }
        }

        private void ensureTurnNamesIsMutable() {
            if (!this.turnNames_.h()) {
                this.turnNames_ = GeneratedMessageLite.mutableCopy(this.turnNames_);
            }
        }

        /**
         * Returns the single shared instance. Callers must treat it as read-only.
         */
        public static GNode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A builder made from the default instance starts with every field unset.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a length prefix and then one message, so several GNodes can be read one after
         * another from the same stream.
         */
        public static GNode parseDelimitedFrom(InputStream input) throws IOException {
            return (GNode) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GNode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (GNode) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Parser<GNode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAdvanceTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The presence bit is set before the value is stored. A field set to "" still counts
            // as present.
            this.bitField0_ |= 128;
            this.advanceTts_ = value;
        }

        private void setAdvanceTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 128;
            this.advanceTts_ = value.k();
        }

        private void setAdvanceTtsEnabled(boolean value) {
            // A value of false still marks the field present, so "set to false" is distinguishable
            // from "never set".
            this.bitField0_ |= 64;
            this.advanceTtsEnabled_ = value;
        }

        private void setDepartureTime(int value) {
            this.bitField0_ |= 8;
            this.departureTime_ = value;
        }

        private void setGoneTooFarEndNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8192;
            this.goneTooFarEndNote_ = value;
        }

        private void setGoneTooFarEndNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 8192;
            this.goneTooFarEndNote_ = value.k();
        }

        private void setLandmarkPoiNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16384;
            this.landmarkPoiNote_ = value;
        }

        private void setLandmarkPoiNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16384;
            this.landmarkPoiNote_ = value.k();
        }

        /**
         * The index must already exist, because this replaces an element rather than appending. An
         * out-of-range index fails in the list call after the list has already been made mutable.
         */
        private void setLinkId(int index, int value) {
            ensureLinkIdIsMutable();
            this.linkId_.a(index, value);
        }

        private void setListViewText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1024;
            this.listViewText_ = value;
        }

        private void setListViewTextBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1024;
            this.listViewText_ = value.k();
        }

        /**
         * Only the enum's number is stored. That lets parsing keep raw values, and getManeuverType
         * maps them back.
         */
        private void setManeuverType(ManeuverType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.maneuverType_ = value.getNumber();
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.name_ = value;
        }

        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 16;
            this.name_ = value.k();
        }

        private void setNextIntersectionNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.nextIntersectionNote_ = value;
        }

        private void setNextIntersectionNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 4096;
            this.nextIntersectionNote_ = value.k();
        }

        private void setPostTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.postTts_ = value;
        }

        private void setPostTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 512;
            this.postTts_ = value.k();
        }

        private void setPreTts(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 256;
            this.preTts_ = value;
        }

        private void setPreTtsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 256;
            this.preTts_ = value.k();
        }

        private void setPreviousIntersectionNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2048;
            this.previousIntersectionNote_ = value;
        }

        private void setPreviousIntersectionNoteBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2048;
            this.previousIntersectionNote_ = value.k();
        }

        private void setRailroad(boolean value) {
            this.bitField0_ |= 32768;
            this.railroad_ = value;
        }

        private void setRoadDensity(int value) {
            this.bitField0_ |= 32;
            this.roadDensity_ = value;
        }

        /**
         * The null check runs before the copy-on-write step, so a rejected call never copies the
         * list.
         */
        private void setRoadNames(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureRoadNamesIsMutable();
            this.roadNames_.set(index, value);
        }

        private void setTurnCost(int value) {
            this.bitField0_ |= 4;
            this.turnCost_ = value;
        }

        private void setTurnNames(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTurnNamesIsMutable();
            this.turnNames_.set(index, value);
        }

        private void setType(NodeType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 2;
            this.type_ = value.getNumber();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GNode();
                case IS_INITIALIZED:
                    // Always reports the default instance. No field here is required, so every
                    // message counts as initialized.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes all three repeated lists. Any later write must go through a copy,
                    // which the ensure*IsMutable methods and the parse cases provide.
                    this.linkId_.g();
                    this.roadNames_.g();
                    this.turnNames_.g();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    GNode other = (GNode) arg1;
                    // The visitor decides each field from both presence flags. For example, when
                    // merging, a field set only in other takes other's value.
                    this.maneuverType_ = visitor.a(hasManeuverType(), this.maneuverType_, other.hasManeuverType(), other.maneuverType_);
                    this.type_ = visitor.a(hasType(), this.type_, other.hasType(), other.type_);
                    this.turnCost_ = visitor.a(hasTurnCost(), this.turnCost_, other.hasTurnCost(), other.turnCost_);
                    // Repeated fields are passed without presence flags. When merging, the lists
                    // are combined rather than replaced.
                    this.linkId_ = visitor.a(this.linkId_, other.linkId_);
                    this.departureTime_ = visitor.a(hasDepartureTime(), this.departureTime_, other.hasDepartureTime(), other.departureTime_);
                    this.name_ = visitor.a(hasName(), this.name_, other.hasName(), other.name_);
                    this.roadDensity_ = visitor.a(hasRoadDensity(), this.roadDensity_, other.hasRoadDensity(), other.roadDensity_);
                    this.advanceTtsEnabled_ = visitor.a(hasAdvanceTtsEnabled(), this.advanceTtsEnabled_, other.hasAdvanceTtsEnabled(), other.advanceTtsEnabled_);
                    this.advanceTts_ = visitor.a(hasAdvanceTts(), this.advanceTts_, other.hasAdvanceTts(), other.advanceTts_);
                    this.preTts_ = visitor.a(hasPreTts(), this.preTts_, other.hasPreTts(), other.preTts_);
                    this.postTts_ = visitor.a(hasPostTts(), this.postTts_, other.hasPostTts(), other.postTts_);
                    this.listViewText_ = visitor.a(hasListViewText(), this.listViewText_, other.hasListViewText(), other.listViewText_);
                    this.previousIntersectionNote_ = visitor.a(hasPreviousIntersectionNote(), this.previousIntersectionNote_, other.hasPreviousIntersectionNote(), other.previousIntersectionNote_);
                    this.nextIntersectionNote_ = visitor.a(hasNextIntersectionNote(), this.nextIntersectionNote_, other.hasNextIntersectionNote(), other.nextIntersectionNote_);
                    this.goneTooFarEndNote_ = visitor.a(hasGoneTooFarEndNote(), this.goneTooFarEndNote_, other.hasGoneTooFarEndNote(), other.goneTooFarEndNote_);
                    this.landmarkPoiNote_ = visitor.a(hasLandmarkPoiNote(), this.landmarkPoiNote_, other.hasLandmarkPoiNote(), other.landmarkPoiNote_);
                    this.railroad_ = visitor.a(hasRailroad(), this.railroad_, other.hasRailroad(), other.railroad_);
                    this.roadNames_ = visitor.a(this.roadNames_, other.roadNames_);
                    this.turnNames_ = visitor.a(this.turnNames_, other.turnNames_);
                    // Presence bits are OR-ed only for the merge visitor. Other visitors leave
                    // this message's bits as they are.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // A tag is (field number << 3) | wire type. For example, 8 = field 1
                            // varint, 42 = field 5 length-delimited, and 130 = field 16
                            // length-delimited. A tag of 0 marks the end of input.
                            int t = input.t();
                            switch (t) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    int rawValue = input.f();
                                    // A number that matches no ManeuverType is not stored in the
                                    // field. It goes to the unknown fields instead, so it survives
                                    // re-serialization while hasManeuverType stays false.
                                    if (ManeuverType.forNumber(rawValue) != null) {
                                        this.bitField0_ |= 1;
                                        this.maneuverType_ = rawValue;
                                        break;
                                    } else {
                                        super.mergeVarintField(1, rawValue);
                                        break;
                                    }
                                case 16:
                                    int rawValue2 = input.f();
                                    // Same rule for NodeType: unrecognised numbers go to the
                                    // unknown fields under field 2.
                                    if (NodeType.forNumber(rawValue2) != null) {
                                        this.bitField0_ |= 2;
                                        this.type_ = rawValue2;
                                        break;
                                    } else {
                                        super.mergeVarintField(2, rawValue2);
                                        break;
                                    }
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.turnCost_ = input.u();
                                    break;
                                // Field 5 may arrive unpacked (tag 40, one varint per tag) or
                                // packed (tag 42). Both forms must be accepted and append to the
                                // same list.
                                case 40:
                                    if (!this.linkId_.h()) {
                                        this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
                                    }
                                    this.linkId_.d(input.u());
                                    break;
                                case 42:
                                    // Limits reading to the packed block's length. The loop below
                                    // stops at that boundary, and the saved limit is restored
                                    // afterwards.
                                    int length = input.c(input.o());
                                    // An empty packed block does not trigger a copy, so a frozen
                                    // empty list stays shared.
                                    if (!this.linkId_.h() && input.a() > 0) {
                                        this.linkId_ = GeneratedMessageLite.mutableCopy(this.linkId_);
                                    }
                                    while (input.a() > 0) {
                                        this.linkId_.d(input.u());
                                    }
                                    // Restores the outer limit. Without this, parsing of the
                                    // remaining fields would stop at the end of the packed block.
                                    input.b(length);
                                    break;
                                case 56:
                                    this.bitField0_ |= 8;
                                    this.departureTime_ = input.u();
                                    break;
                                case 66:
                                    // The string is read before the bit is set. If the read
                                    // throws, name_ keeps its old value and presence is not
                                    // marked.
                                    String s = input.s();
                                    this.bitField0_ |= 16;
                                    this.name_ = s;
                                    break;
                                case 72:
                                    this.bitField0_ |= 32;
                                    this.roadDensity_ = input.u();
                                    break;
                                case 80:
                                    this.bitField0_ |= 64;
                                    this.advanceTtsEnabled_ = input.c();
                                    break;
                                case 90:
                                    String s2 = input.s();
                                    this.bitField0_ |= 128;
                                    this.advanceTts_ = s2;
                                    break;
                                case 98:
                                    String s3 = input.s();
                                    this.bitField0_ |= 256;
                                    this.preTts_ = s3;
                                    break;
                                case 106:
                                    String s4 = input.s();
                                    this.bitField0_ |= 512;
                                    this.postTts_ = s4;
                                    break;
                                case 114:
                                    String s5 = input.s();
                                    this.bitField0_ |= 1024;
                                    this.listViewText_ = s5;
                                    break;
                                case 122:
                                    String s6 = input.s();
                                    this.bitField0_ |= 2048;
                                    this.previousIntersectionNote_ = s6;
                                    break;
                                case 130:
                                    String s7 = input.s();
                                    this.bitField0_ |= 4096;
                                    this.nextIntersectionNote_ = s7;
                                    break;
                                case 138:
                                    String s8 = input.s();
                                    this.bitField0_ |= 8192;
                                    this.goneTooFarEndNote_ = s8;
                                    break;
                                case 146:
                                    String s9 = input.s();
                                    this.bitField0_ |= 16384;
                                    this.landmarkPoiNote_ = s9;
                                    break;
                                case 152:
                                    this.bitField0_ |= 32768;
                                    this.railroad_ = input.c();
                                    break;
                                case 162:
                                    String s10 = input.s();
                                    // Repeated strings append in wire order, so duplicates are
                                    // kept.
                                    if (!this.roadNames_.h()) {
                                        this.roadNames_ = GeneratedMessageLite.mutableCopy(this.roadNames_);
                                    }
                                    this.roadNames_.add(s10);
                                    break;
                                case 170:
                                    String s11 = input.s();
                                    if (!this.turnNames_.h()) {
                                        this.turnNames_ = GeneratedMessageLite.mutableCopy(this.turnNames_);
                                    }
                                    this.turnNames_.add(s11);
                                    break;
                                default:
                                    // Unknown tags are stored so they round-trip. A false result
                                    // means an end-group tag, which ends this message.
                                    if (parseUnknownField(t, input)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Attaches the partially parsed message to the exception and wraps it
                            // unchecked, because this method cannot throw checked exceptions.
                            e.a(this);
                            throw new RuntimeException(e);
                        } catch (IOException e2) {
                            // A plain I/O failure is converted into a protocol exception, so
                            // callers see one failure type either way.
                            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                            invalidProtocolBufferException.a(this);
                            throw new RuntimeException(invalidProtocolBufferException);
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: the unlocked read is the fast path, and the locked
                    // re-check stops two threads from each creating a parser.
                    if (PARSER == null) {
                        synchronized (GNode.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // Reached after stream merge and GET_DEFAULT_INSTANCE.
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getAdvanceTts() {
            return this.advanceTts_;
        }

        @Override
        public ByteString getAdvanceTtsBytes() {
            // Encodes the current string each time it is called; the result is not cached.
            return ByteString.a(this.advanceTts_);
        }

        @Override
        public boolean getAdvanceTtsEnabled() {
            return this.advanceTtsEnabled_;
        }

        @Override
        public int getDepartureTime() {
            return this.departureTime_;
        }

        @Override
        public String getGoneTooFarEndNote() {
            return this.goneTooFarEndNote_;
        }

        @Override
        public ByteString getGoneTooFarEndNoteBytes() {
            return ByteString.a(this.goneTooFarEndNote_);
        }

        @Override
        public String getLandmarkPoiNote() {
            return this.landmarkPoiNote_;
        }

        @Override
        public ByteString getLandmarkPoiNoteBytes() {
            return ByteString.a(this.landmarkPoiNote_);
        }

        @Override
        public int getLinkId(int index) {
            // Returns the unboxed element. An out-of-range index fails in the list.
            return this.linkId_.f(index);
        }

        @Override
        public int getLinkIdCount() {
            return this.linkId_.size();
        }

        @Override
        public List<Integer> getLinkIdList() {
            // Returns the backing list itself rather than a copy.
            return this.linkId_;
        }

        @Override
        public String getListViewText() {
            return this.listViewText_;
        }

        @Override
        public ByteString getListViewTextBytes() {
            return ByteString.a(this.listViewText_);
        }

        @Override
        public ManeuverType getManeuverType() {
            ManeuverType result = ManeuverType.forNumber(this.maneuverType_);
            // Stored numbers with no matching enum constant read as MN_NONE. Parsing never stores
            // such a number, but the fallback keeps this getter from returning null.
            return result == null ? ManeuverType.MN_NONE : result;
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.a(this.name_);
        }

        @Override
        public String getNextIntersectionNote() {
            return this.nextIntersectionNote_;
        }

        @Override
        public ByteString getNextIntersectionNoteBytes() {
            return ByteString.a(this.nextIntersectionNote_);
        }

        @Override
        public String getPostTts() {
            return this.postTts_;
        }

        @Override
        public ByteString getPostTtsBytes() {
            return ByteString.a(this.postTts_);
        }

        @Override
        public String getPreTts() {
            return this.preTts_;
        }

        @Override
        public ByteString getPreTtsBytes() {
            return ByteString.a(this.preTts_);
        }

        @Override
        public String getPreviousIntersectionNote() {
            return this.previousIntersectionNote_;
        }

        @Override
        public ByteString getPreviousIntersectionNoteBytes() {
            return ByteString.a(this.previousIntersectionNote_);
        }

        @Override
        public boolean getRailroad() {
            return this.railroad_;
        }

        @Override
        public int getRoadDensity() {
            return this.roadDensity_;
        }

        @Override
        public String getRoadNames(int index) {
            return this.roadNames_.get(index);
        }

        @Override
        public ByteString getRoadNamesBytes(int index) {
            return ByteString.a(this.roadNames_.get(index));
        }

        @Override
        public int getRoadNamesCount() {
            return this.roadNames_.size();
        }

        @Override
        public List<String> getRoadNamesList() {
            // Returns the backing list itself rather than a copy.
            return this.roadNames_;
        }
    }
}
