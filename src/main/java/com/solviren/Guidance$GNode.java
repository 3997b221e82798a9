/*
 * Holds one guidance node message in protocol buffer lite form: a maneuver and node kind, turn
 * cost, a list of link ids, departure time, road density, and a set of text and speech strings.
 * Each scalar, enum and string field has a bit in bitField0_. The has* methods test these bits,
 * and getSerializedSize and writeTo use them to decide what to emit. The link id list has no bit
 * and counts as present when it is non-empty. String fields hold either a String or a ByteString
 * and are converted lazily in both directions. getSerializedSize must run before the link ids are
 * written, because it caches the packed length that writeTo emits.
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
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class Guidance$GNode extends GeneratedMessageLite
    implements Guidance$GNodeOrBuilder
{
    /**
     * writeTo and getSerializedSize do not read these constants; they pass literal tag numbers, so
     * changing a value here leaves the encoding as it was.
     */
    public static final int MANEUVERTYPE_FIELD_NUMBER = 1;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int TURNCOST_FIELD_NUMBER = 3;
    public static final int LINKID_FIELD_NUMBER = 5;
    public static final int DEPARTURETIME_FIELD_NUMBER = 7;
    public static final int NAME_FIELD_NUMBER = 8;
    public static final int ROADDENSITY_FIELD_NUMBER = 9;
    public static final int ADVANCETTSENABLED_FIELD_NUMBER = 10;
    public static final int ADVANCETTS_FIELD_NUMBER = 11;
    public static final int PRETTS_FIELD_NUMBER = 12;
    public static final int POSTTTS_FIELD_NUMBER = 13;
    public static final int LISTVIEWTEXT_FIELD_NUMBER = 14;
    public static final int PREVIOUSINTERSECTIONNOTE_FIELD_NUMBER = 15;
    public static final int NEXTINTERSECTIONNOTE_FIELD_NUMBER = 16;
    public static final int GONETOOFARENDNOTE_FIELD_NUMBER = 17;
    public static final int LANDMARKPOINOTE_FIELD_NUMBER = 18;
    private static final long serialVersionUID = 0L;

private Guidance$GNode(Guidance$GNode$Builder builder)
{
    super(builder);
}

/**
 * Called by the static block to build defaultInstance; it bypasses the builder and leaves every
 * field at its Java default until initFields runs.
 */
private Guidance$GNode(boolean noInit)
{
}

/**
 * Converts a String value to a ByteString and stores it back in the field, so later size and write
 * calls reuse the same bytes. Each private *Bytes getter below follows this pattern for its own
 * field.
 */
private ByteString getAdvanceTtsBytes()
{
    Object obj = advanceTts_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        advanceTts_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

public static Guidance$GNode getDefaultInstance()
{
    return defaultInstance;
}

private ByteString getGoneTooFarEndNoteBytes()
{
    Object obj = goneTooFarEndNote_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        goneTooFarEndNote_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getLandmarkPoiNoteBytes()
{
    Object obj = landmarkPoiNote_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        landmarkPoiNote_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getListViewTextBytes()
{
    Object obj = listViewText_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        listViewText_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getNameBytes()
{
    Object obj = name_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        name_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getNextIntersectionNoteBytes()
{
    Object obj = nextIntersectionNote_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        nextIntersectionNote_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getPostTtsBytes()
{
    Object obj = postTts_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        postTts_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getPreTtsBytes()
{
    Object obj = preTts_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        preTts_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

private ByteString getPreviousIntersectionNoteBytes()
{
    Object obj = previousIntersectionNote_;
    if (obj instanceof String)
    {
        obj = ByteString.a((String)obj);
        previousIntersectionNote_ = obj;
        return ((ByteString) (obj));
    } else
    {
        return (ByteString)obj;
    }
}

/**
 * Gives each field its empty value: the first enum constants, zero, false, an empty list and empty
 * strings. bitField0_ is left at 0, so every has* method stays false on the default instance.
 */
private void initFields()
{
    maneuverType_ = Guidance$GNode$ManeuverType.MN_NONE;
    type_ = Guidance$GNode$NodeType.NODE_STREET;
    turnCost_ = 0;
    linkId_ = Collections.emptyList();
    departureTime_ = 0;
    name_ = "";
    roadDensity_ = 0;
    advanceTtsEnabled_ = false;
    advanceTts_ = "";
    preTts_ = "";
    postTts_ = "";
    listViewText_ = "";
    previousIntersectionNote_ = "";
    nextIntersectionNote_ = "";
    goneTooFarEndNote_ = "";
    landmarkPoiNote_ = "";
}

public static Guidance$GNode$Builder newBuilder()
{
    return Guidance$GNode$Builder.create();
}

/**
 * Returns a fresh builder with gnode merged in through mergeFrom; toBuilder relies on this to
 * start from an existing message.
 */
public static Guidance$GNode$Builder newBuilder(Guidance$GNode gnode)
{
    return newBuilder().mergeFrom(gnode);
}

/**
 * Returns null instead of a message when mergeDelimitedFrom reports false, so a caller reading a
 * sequence can stop on null rather than catching an exception.
 */
public static Guidance$GNode parseDelimitedFrom(InputStream inputstream)
    throws IOException
{
    Guidance$GNode$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(inputstream))
        return builder.buildParsed();
    else
        return null;
}

public static Guidance$GNode parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
    throws IOException
{
    Guidance$GNode$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(inputstream, extensionregistrylite))
        return builder.buildParsed();
    else
        return null;
}

public static Guidance$GNode parseFrom(ByteString bytestring)
    throws InvalidProtocolBufferException
{
    // Like every parseFrom overload, it merges into a fresh builder and finishes with buildParsed;
    // an exception from the merge step stops before any message is built.
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(bytestring)).buildParsed();
}

public static Guidance$GNode parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
    throws InvalidProtocolBufferException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(bytestring, extensionregistrylite)).buildParsed();
}

public static Guidance$GNode parseFrom(CodedInputStream codedinputstream)
    throws IOException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(codedinputstream)).buildParsed();
}

public static Guidance$GNode parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
    throws IOException
{
    return newBuilder().mergeFrom(codedinputstream, extensionregistrylite).buildParsed();
}

public static Guidance$GNode parseFrom(InputStream inputstream)
    throws IOException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(inputstream)).buildParsed();
}

public static Guidance$GNode parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
    throws IOException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(inputstream, extensionregistrylite)).buildParsed();
}

public static Guidance$GNode parseFrom(byte bytes[])
    throws InvalidProtocolBufferException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(bytes)).buildParsed();
}

public static Guidance$GNode parseFrom(byte bytes[], ExtensionRegistryLite extensionregistrylite)
    throws InvalidProtocolBufferException
{
    return ((Guidance$GNode$Builder)newBuilder().mergeFrom(bytes, extensionregistrylite)).buildParsed();
}

/**
 * Returns a stored String as is. For a ByteString, it produces the String with bytestring.a() and
 * writes it back only when Internal.a(bytestring) is true; otherwise every call converts again.
 * The other public String getters work the same way.
 */
public final String getAdvanceTts()
{
    Object obj = advanceTts_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        advanceTts_ = s;
    return s;
}

public final boolean getAdvanceTtsEnabled()
{
    return advanceTtsEnabled_;
}

public final Guidance$GNode getDefaultInstanceForType()
{
    return defaultInstance;
}

public final int getDepartureTime()
{
    return departureTime_;
}

public final String getGoneTooFarEndNote()
{
    Object obj = goneTooFarEndNote_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        goneTooFarEndNote_ = s;
    return s;
}

public final String getLandmarkPoiNote()
{
    Object obj = landmarkPoiNote_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        landmarkPoiNote_ = s;
    return s;
}

/**
 * Throws IndexOutOfBoundsException from List.get when i is outside 0 to getLinkIdCount() - 1.
 */
public final int getLinkId(int i)
{
    return linkId_.get(i).intValue();
}

public final int getLinkIdCount()
{
    return linkId_.size();
}

/**
 * Hands back the field's own list object, which is Collections.emptyList() on the default
 * instance.
 */
public final List<Integer> getLinkIdList()
{
    return linkId_;
}

public final String getListViewText()
{
    Object obj = listViewText_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        listViewText_ = s;
    return s;
}

public final Guidance$GNode$ManeuverType getManeuverType()
{
    return maneuverType_;
}

public final String getName()
{
    Object obj = name_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        name_ = s;
    return s;
}

public final String getNextIntersectionNote()
{
    Object obj = nextIntersectionNote_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        nextIntersectionNote_ = s;
    return s;
}

public final String getPostTts()
{
    Object obj = postTts_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        postTts_ = s;
    return s;
}

public final String getPreTts()
{
    Object obj = preTts_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        preTts_ = s;
    return s;
}

public final String getPreviousIntersectionNote()
{
    Object obj = previousIntersectionNote_;
    if (obj instanceof String)
        return (String)obj;
    ByteString bytestring = (ByteString)obj;
    String s = bytestring.a();
    if (Internal.a(bytestring))
        previousIntersectionNote_ = s;
    return s;
}

public final int getRoadDensity()
{
    return roadDensity_;
}

/**
 * Computes the encoded length once and caches it in memoizedSerializedSize, where -1 means not yet
 * computed. The cached value assumes no field changes after the first call.
 */
public final int getSerializedSize()
{
    int i = memoizedSerializedSize;
    if (i != -1)
        return i;
    // The running total moves between i, j and k. Each step adds a field's size only when its
    // presence bit is set, in field-number order, and the final total ends in i.
    int j = 0;
    if ((bitField0_ & 1) == 1)
        j = CodedOutputStream.g(1, maneuverType_.getNumber()) + 0;
    i = j;
    if ((bitField0_ & 2) == 2)
        i = j + CodedOutputStream.g(2, type_.getNumber());
    j = i;
    if ((bitField0_ & 4) == 4)
        j = i + CodedOutputStream.f(3, turnCost_);
    // k is reused here to sum CodedOutputStream.e over every link id, giving the packed payload
    // length. With an empty list, k stays 0 and no tag or prefix is counted.
    int k = 0;
    i = 0;
    do
    {
        if (i >= linkId_.size())
            break;
        k += CodedOutputStream.e(linkId_.get(i).intValue());
        i++;
    } while (true);
    i = j + k;
    // packed link ids: one tag byte plus the length prefix
    if (!getLinkIdList().isEmpty())
        i = i + 1 + CodedOutputStream.d(k);
    // Stored for writeTo, which emits this value as the length prefix; with no link ids it becomes
    // 0.
    linkIdMemoizedSerializedSize = k;
    j = i;
    if ((bitField0_ & 8) == 8)
        j = i + CodedOutputStream.f(7, departureTime_);
    k = j;
    // Calling getNameBytes here replaces a String in name_ with its ByteString, and writeTo then
    // reuses those bytes. The same holds for each string field below.
    if ((bitField0_ & 0x10) == 16)
        k = j + CodedOutputStream.b(8, getNameBytes());
    j = k;
    if ((bitField0_ & 0x20) == 32)
        j = k + CodedOutputStream.f(9, roadDensity_);
    i = j;
    if ((bitField0_ & 0x40) == 64)
        i = j + CodedOutputStream.b(10, advanceTtsEnabled_);
    j = i;
    if ((bitField0_ & 0x80) == 128)
        j = i + CodedOutputStream.b(11, getAdvanceTtsBytes());
    i = j;
    if ((bitField0_ & 0x100) == 256)
        i = j + CodedOutputStream.b(12, getPreTtsBytes());
    j = i;
    if ((bitField0_ & 0x200) == 512)
        j = i + CodedOutputStream.b(13, getPostTtsBytes());
    k = j;
    if ((bitField0_ & 0x400) == 1024)
        k = j + CodedOutputStream.b(14, getListViewTextBytes());
    i = k;
    if ((bitField0_ & 0x800) == 2048)
        i = k + CodedOutputStream.b(15, getPreviousIntersectionNoteBytes());
    j = i;
    if ((bitField0_ & 0x1000) == 4096)
        j = i + CodedOutputStream.b(16, getNextIntersectionNoteBytes());
    k = j;
    if ((bitField0_ & 0x2000) == 8192)
        k = j + CodedOutputStream.b(17, getGoneTooFarEndNoteBytes());
    i = k;
    if ((bitField0_ & 0x4000) == 16384)
        i = k + CodedOutputStream.b(18, getLandmarkPoiNoteBytes());
    memoizedSerializedSize = i;
    return i;
}

public final int getTurnCost()
{
    return turnCost_;
}

public final Guidance$GNode$NodeType getType()
{
    return type_;
}

/**
 * Bits follow field order: 0x1 maneuverType, 0x2 type, 0x4 turnCost, 0x8 departureTime, then 0x10
 * through 0x4000 for name up to landmarkPoiNote. For example, bitField0_ = 0x14 makes hasName and
 * hasTurnCost true and all other has* methods false.
 */
public final boolean hasAdvanceTts()
{
    return (bitField0_ & 0x80) == 128;
}

public final boolean hasAdvanceTtsEnabled()
{
    return (bitField0_ & 0x40) == 64;
}

public final boolean hasDepartureTime()
{
    return (bitField0_ & 8) == 8;
}

public final boolean hasGoneTooFarEndNote()
{
    return (bitField0_ & 0x2000) == 8192;
}

public final boolean hasLandmarkPoiNote()
{
    return (bitField0_ & 0x4000) == 16384;
}

public final boolean hasListViewText()
{
    return (bitField0_ & 0x400) == 1024;
}

public final boolean hasManeuverType()
{
    return (bitField0_ & 1) == 1;
}

public final boolean hasName()
{
    return (bitField0_ & 0x10) == 16;
}

public final boolean hasNextIntersectionNote()
{
    return (bitField0_ & 0x1000) == 4096;
}

public final boolean hasPostTts()
{
    return (bitField0_ & 0x200) == 512;
}

public final boolean hasPreTts()
{
    return (bitField0_ & 0x100) == 256;
}

public final boolean hasPreviousIntersectionNote()
{
    return (bitField0_ & 0x800) == 2048;
}

public final boolean hasRoadDensity()
{
    return (bitField0_ & 0x20) == 32;
}

public final boolean hasTurnCost()
{
    return (bitField0_ & 4) == 4;
}

public final boolean hasType()
{
    return (bitField0_ & 2) == 2;
}

/**
 * No field is checked, so the first call caches 1 and returns true. A cached 1 returns true
 * afterwards, and since nothing else writes memoizedIsInitialized, the result is always true.
 */
public final boolean isInitialized()
{
    byte initialized = memoizedIsInitialized;
    if (initialized != -1)
    {
        boolean flag = false;
        if (initialized == 1)
            flag = true;
        return flag;
    } else
    {
        memoizedIsInitialized = 1;
        return true;
    }
}

public final Guidance$GNode$Builder newBuilderForType()
{
    return newBuilder();
}

public final Guidance$GNode$Builder toBuilder()
{
    return newBuilder(this);
}

/**
 * Hands Java serialization to GeneratedMessageLite's writeReplace; serialVersionUID is fixed at 0.
 */
protected final Object writeReplace()
    throws ObjectStreamException
{
    return super.writeReplace();
}

public final void writeTo(CodedOutputStream codedoutputstream)
    throws IOException
{
    // Called for its side effect of filling linkIdMemoizedSerializedSize. On a fresh message, that
    // field would otherwise still be -1 when the length prefix below is written.
    getSerializedSize();
    if ((bitField0_ & 1) == 1)
        codedoutputstream.c(1, maneuverType_.getNumber());
    if ((bitField0_ & 2) == 2)
        codedoutputstream.c(2, type_.getNumber());
    if ((bitField0_ & 4) == 4)
        codedoutputstream.b(3, turnCost_);
    // The tag and prefix are written only for a non-empty list, and the ids then follow with no
    // per-element tag. This must match the packed count made in getSerializedSize.
    if (getLinkIdList().size() > 0)
    {
        // tag of field 5 with length-delimited wire type
        codedoutputstream.i(42);
        codedoutputstream.i(linkIdMemoizedSerializedSize);
    }
    for (int i = 0; i < linkId_.size(); i++)
        codedoutputstream.i(linkId_.get(i).intValue());

    // The remaining fields follow in ascending field number, under the same bits and in the same
    // order as getSerializedSize, so the two methods must be edited together.
    if ((bitField0_ & 8) == 8)
        codedoutputstream.b(7, departureTime_);
    if ((bitField0_ & 0x10) == 16)
        codedoutputstream.a(8, getNameBytes());
    if ((bitField0_ & 0x20) == 32)
        codedoutputstream.b(9, roadDensity_);
    if ((bitField0_ & 0x40) == 64)
        codedoutputstream.a(10, advanceTtsEnabled_);
    if ((bitField0_ & 0x80) == 128)
        codedoutputstream.a(11, getAdvanceTtsBytes());
    if ((bitField0_ & 0x100) == 256)
        codedoutputstream.a(12, getPreTtsBytes());
    if ((bitField0_ & 0x200) == 512)
        codedoutputstream.a(13, getPostTtsBytes());
    if ((bitField0_ & 0x400) == 1024)
        codedoutputstream.a(14, getListViewTextBytes());
    if ((bitField0_ & 0x800) == 2048)
        codedoutputstream.a(15, getPreviousIntersectionNoteBytes());
    if ((bitField0_ & 0x1000) == 4096)
        codedoutputstream.a(16, getNextIntersectionNoteBytes());
    if ((bitField0_ & 0x2000) == 8192)
        codedoutputstream.a(17, getGoneTooFarEndNoteBytes());
    if ((bitField0_ & 0x4000) == 16384)
        codedoutputstream.a(18, getLandmarkPoiNoteBytes());
}

/**
 * Typed Object because it holds either a String or a ByteString; the getters switch between the
 * two and cache the result. Every string field below is handled the same way.
 */
Object advanceTts_;
boolean advanceTtsEnabled_;
/**
 * Nothing in this class assigns bitField0_, so the default instance keeps 0 and reports no field
 * present.
 */
int bitField0_;
int departureTime_;
Object goneTooFarEndNote_;
Object landmarkPoiNote_;
List<Integer> linkId_;
Object listViewText_;
Guidance$GNode$ManeuverType maneuverType_;
Object name_;
Object nextIntersectionNote_;
Object postTts_;
Object preTts_;
Object previousIntersectionNote_;
int roadDensity_;
int turnCost_;
Guidance$GNode$NodeType type_;
private static final Guidance$GNode defaultInstance;
/**
 * Stays -1 until getSerializedSize stores the packed link id payload length, which writeTo then
 * reads.
 */
private int linkIdMemoizedSerializedSize = -1;
private byte memoizedIsInitialized = -1;
private int memoizedSerializedSize = -1;

/**
 * Runs after the instance field initializers have given the sentinels -1. It builds the shared
 * empty message that getDefaultInstance and getDefaultInstanceForType return.
 */
static
{
    defaultInstance = new Guidance$GNode(true);
    defaultInstance.initFields();
}
}
