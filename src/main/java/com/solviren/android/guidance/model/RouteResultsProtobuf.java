/*
 * Holds a route result as a protocol buffer message: its locations, trek routes, result code and
 * messages, metadata, bounding box, session ID, phrases and assorted scalar values. A RouteResults
 * comes either from the parsing constructor, which reads tagged fields from a CodedInputStream
 * into private fields plus a presence bitmask, or from a Builder, whose buildPartial copies its
 * state into a new message and renumbers the presence bits. The message and its Builder both
 * implement RouteResultsOrBuilder, so read-only code can accept either. Serialization, size,
 * equality and hashing all walk the fields in field-number order and consult the presence bits;
 * the immutable message memoizes its size and hash. A static block builds the file descriptor and
 * the reflection accessor table that getDescriptor and internalGetFieldAccessorTable hand out.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.BoundingBoxProtobuf.BoundingBox;
import com.solviren.android.guidance.model.DistanceUnitsProtobuf.DistanceUnits;
import com.solviren.android.guidance.model.LocationProtobuf.Location;
import com.solviren.android.guidance.model.RouteMetaDataProtobuf.RouteMetaData;
import com.solviren.android.guidance.model.RouteResultsCodeProtobuf.RouteResultsCode;
import com.solviren.android.guidance.model.SessionIDProtobuf.SessionID;
import com.solviren.android.guidance.model.TrekRouteProtobuf.TrekRoute;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder for the message type and the static descriptor state; the private constructor keeps
 * it from being instantiated, so everything here is reached through static members.
 */
public final class RouteResultsProtobuf {
  private RouteResultsProtobuf() {}
  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads end in the
   * same empty body below and calling either one registers nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by RouteResults and its Builder. Repeated fields expose a List, a count
   * and indexed access, plus OrBuilder views for message-typed elements; singular optional fields
   * pair a has-method with a getter that still returns a default when the field is absent.
   */
  public interface RouteResultsOrBuilder extends
      MessageOrBuilder {

    List<Location> 
        getLocationsList();
    Location getLocations(int index);
    int getLocationsCount();
    List<? extends LocationProtobuf.LocationOrBuilder>
        getLocationsOrBuilderList();
    LocationProtobuf.LocationOrBuilder getLocationsOrBuilder(
        int index);

    boolean hasResultCode();
    RouteResultsCode getResultCode();

    /**
     * String fields come with a Bytes twin that returns the same value as a ByteString;
     * implementations keep whichever form they last produced and convert on demand.
     */
    boolean hasCoverageName();
    String getCoverageName();
    ByteString
        getCoverageNameBytes();

    List<String>
        getResultMessagesList();
    int getResultMessagesCount();
    String getResultMessages(int index);
    ByteString
        getResultMessagesBytes(int index);

    List<TrekRoute> 
        getTrekRouteCollectionList();
    TrekRoute getTrekRouteCollection(int index);
    int getTrekRouteCollectionCount();
    List<? extends TrekRouteProtobuf.TrekRouteOrBuilder>
        getTrekRouteCollectionOrBuilderList();
    TrekRouteProtobuf.TrekRouteOrBuilder getTrekRouteCollectionOrBuilder(
        int index);

    boolean hasMetaData();
    RouteMetaData getMetaData();
    RouteMetaDataProtobuf.RouteMetaDataOrBuilder getMetaDataOrBuilder();

    boolean hasBoundingBox();
    BoundingBox getBoundingBox();
    BoundingBoxProtobuf.BoundingBoxOrBuilder getBoundingBoxOrBuilder();

    /**
     * Elements are plain ints, so unlike the message-typed repeated fields there are no OrBuilder
     * views for this one.
     */
    List<Integer> getLocationSequenceList();
    int getLocationSequenceCount();
    int getLocationSequence(int index);

    boolean hasNarrativeDistanceUnitType();
    DistanceUnits getNarrativeDistanceUnitType();

    boolean hasLanguage();
    String getLanguage();
    ByteString
        getLanguageBytes();

    boolean hasPasses();
    int getPasses();

    boolean hasSessionID();
    SessionID getSessionID();
    SessionIDProtobuf.SessionIDOrBuilder getSessionIDOrBuilder();

    List<String>
        getLandmarkPhrasesList();
    int getLandmarkPhrasesCount();
    String getLandmarkPhrases(int index);
    ByteString
        getLandmarkPhrasesBytes(int index);

    boolean hasFuelUsed();
    double getFuelUsed();

    boolean hasCurrentConditionTime();
    int getCurrentConditionTime();

    boolean hasCoverageData();
    String getCoverageData();
    ByteString
        getCoverageDataBytes();
  }
  /**
   * Instances are immutable once constructed: repeated fields end up unmodifiable, and bitField0_
   * records presence of the eleven singular optional fields, bit 0x1 for resultCode, 0x2
   * coverageName, 0x4 metaData, 0x8 boundingBox, 0x10 narrativeDistanceUnitType, 0x20 language,
   * 0x40 passes, 0x80 sessionID, 0x100 fuelUsed, 0x200 currentConditionTime and 0x400
   * coverageData.
   */
  public static final class RouteResults extends
      GeneratedMessageV3 implements
      RouteResultsOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used only by Builder.buildPartial, which assigns every field of the new instance directly
     * right after this call.
     */
    private RouteResults(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Puts every field at its empty or zero value and leaves bitField0_ at 0, so nothing reads as
     * present; this is how DEFAULT_INSTANCE is made and the first step of the parsing constructor.
     */
    private RouteResults() {
      locations_ = java.util.Collections.emptyList();
      resultCode_ = 0;
      coverageName_ = "";
      resultMessages_ = LazyStringArrayList.e;
      trekRouteCollection_ = java.util.Collections.emptyList();
      locationSequence_ = java.util.Collections.emptyList();
      narrativeDistanceUnitType_ = 0;
      language_ = "";
      passes_ = 0;
      landmarkPhrases_ = LazyStringArrayList.e;
      fuelUsed_ = 0D;
      currentConditionTime_ = 0;
      coverageData_ = "";
    }

    /**
     * Holds the fields the parser did not recognize, including enum numbers with no matching
     * constant, so writeTo can emit them again and equals and hashCode take them into account.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads fields until a tag of 0 ends the loop or parseUnknownField returns false. Every field
     * may appear any number of times: repeated fields append, singular scalars and strings keep
     * the last value, and singular messages merge with the earlier occurrence.
     */
    private RouteResults(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Marks which repeated fields received a fresh ArrayList during this parse, using the
      // Builder's bit positions (0x1 locations, 0x8 resultMessages, 0x10 trekRouteCollection, 0x80
      // locationSequence, 0x1000 landmarkPhrases); the finally block uses the same bits to freeze
      // exactly those lists.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.t();
          // Each case value is a protocol buffer tag, the field number shifted left three bits and
          // ORed with the wire type; for example 16 is 2<<3|0 (resultCode as a varint), 113 is
          // 14<<3|1 (fuelUsed as a 64-bit value) and 130 is 16<<3|2 (coverageData
          // length-delimited).
          switch (tag) {
            case 0:
              done = true;
              break;
            // Java matches cases by value, so placing default first does not change dispatch;
            // unrecognized tags go to parseUnknownField, and a false return from it stops the
            // loop.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 length-delimited. The list is allocated on the first occurrence
            // only, so the shared empty list set by the no-arg constructor is never mutated and
            // later occurrences append in wire order.
            case 10: {
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                locations_ = new java.util.ArrayList<Location>();
                mutable_bitField0_ |= 0x00000001;
              }
              locations_.add(
                  input.a(Location.PARSER, extensionRegistry));
              break;
            }
            // An enum number with no RouteResultsCode constant is kept as an unknown varint under
            // field 2 instead of being dropped; in that case the presence bit stays clear, so
            // hasResultCode returns false for such a message.
            case 16: {
              int rawValue = input.f();
              RouteResultsCode value = RouteResultsCode.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                resultCode_ = rawValue;
              }
              break;
            }
            // The string is stored as its raw ByteString and only decoded when getCoverageName is
            // first called.
            case 26: {
              ByteString bs = input.d();
              bitField0_ |= 0x00000002;
              coverageName_ = bs;
              break;
            }
            // Tag 34 is field 4; each occurrence appends one entry to resultMessages_, whose list
            // is replaced on first use just like locations_.
            case 34: {
              ByteString bs = input.d();
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                resultMessages_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000008;
              }
              resultMessages_.a(bs);
              break;
            }
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                trekRouteCollection_ = new java.util.ArrayList<TrekRoute>();
                mutable_bitField0_ |= 0x00000010;
              }
              trekRouteCollection_.add(
                  input.a(TrekRoute.PARSER, extensionRegistry));
              break;
            }
            // When metaData was already seen (bit 0x4), the earlier value is turned into a builder
            // and the new one merged into it, so a field split across several occurrences combines
            // instead of the last occurrence replacing the rest.
            case 50: {
              RouteMetaData.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = metaData_.toBuilder();
              }
              metaData_ = input.a(RouteMetaData.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(metaData_);
                metaData_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Same merge-on-repeat handling as metaData, keyed on bit 0x8 for boundingBox.
            case 58: {
              BoundingBox.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = boundingBox_.toBuilder();
              }
              boundingBox_ = input.a(BoundingBox.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(boundingBox_);
                boundingBox_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            // Tag 64 is field 8 sent unpacked, one value per tag; tag 66 below is the same field
            // length-delimited. Both share mutable bit 0x80, so a stream that mixes the two
            // encodings appends into one list.
            case 64: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                locationSequence_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              locationSequence_.add(input.j());
              break;
            }
            case 66: {
              // packed encoding of locationSequence
              int length = input.o();
              int limit = input.c(length);
              // The list is replaced only while its mutable bit is still clear, so entries read
              // earlier through case 64 or an earlier case 66 are kept and appended to.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080) && input.a() > 0) {
                locationSequence_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000080;
              }
              while (input.a() > 0) {
                locationSequence_.add(input.j());
              }
              input.b(limit);
              break;
            }
            // Unrecognized DistanceUnits numbers are kept as unknown field 9, mirroring the
            // resultCode handling; hasNarrativeDistanceUnitType then stays false.
            case 72: {
              int rawValue = input.f();
              DistanceUnits value = DistanceUnits.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(9, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                narrativeDistanceUnitType_ = rawValue;
              }
              break;
            }
            case 82: {
              ByteString bs = input.d();
              bitField0_ |= 0x00000020;
              language_ = bs;
              break;
            }
            case 88: {
              bitField0_ |= 0x00000040;
              passes_ = input.j();
              break;
            }
            // Tag 98 is field 12; repeated occurrences merge into the earlier SessionID through
            // its builder, as for metaData.
            case 98: {
              SessionID.Builder subBuilder = null;
              if (((bitField0_ & 0x00000080) == 0x00000080)) {
                subBuilder = sessionID_.toBuilder();
              }
              sessionID_ = input.a(SessionID.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(sessionID_);
                sessionID_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000080;
              break;
            }
            // Tag 106 is field 13; landmark phrases collect under mutable bit 0x1000, the
            // Builder's position for this field.
            case 106: {
              ByteString bs = input.d();
              if (!((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
                landmarkPhrases_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00001000;
              }
              landmarkPhrases_.a(bs);
              break;
            }
            // Tag 113 carries wire type 1, the fixed 64-bit encoding that holds the double.
            case 113: {
              bitField0_ |= 0x00000100;
              fuelUsed_ = input.e();
              break;
            }
            case 120: {
              bitField0_ |= 0x00000200;
              currentConditionTime_ = input.j();
              break;
            }
            case 130: {
              ByteString bs = input.d();
              bitField0_ |= 0x00000400;
              coverageData_ = bs;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        e.a(this);
        throw e;
      } catch (IOException e) {
        // Any other IOException is wrapped, so InvalidProtocolBufferException is the only checked
        // exception this constructor lets out.
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(
            e);
        wrapped.a(this);
        throw wrapped;
      } finally {
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          locations_ = java.util.Collections.unmodifiableList(locations_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          resultMessages_ = resultMessages_.j();
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          trekRouteCollection_ = java.util.Collections.unmodifiableList(trekRouteCollection_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          locationSequence_ = java.util.Collections.unmodifiableList(locationSequence_);
        }
        if (((mutable_bitField0_ & 0x00001000) == 0x00001000)) {
          landmarkPhrases_ = landmarkPhrases_.j();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block sets up.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RouteResultsProtobuf.internal_static_mapquest_protobuf_RouteResults_descriptor;
    }

    /**
     * Binds the reflection accessors for RouteResults and Builder; ensureFieldAccessorsInitialized
     * resolves them from the field names given in the static block.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RouteResultsProtobuf.internal_static_mapquest_protobuf_RouteResults_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RouteResults.class, Builder.class);
    }

    private int bitField0_;
    public static final int LOCATIONS_FIELD_NUMBER = 1;
    private List<Location> locations_;

    /**
     * Returns the stored list without copying; lists from the parsing constructor are
     * unmodifiable, and a message that never had locations holds the empty list from the no-arg
     * constructor.
     */
    public List<Location> getLocationsList() {
      return locations_;
    }

    /**
     * The same list serves as the OrBuilder view, since every Location is itself a
     * LocationOrBuilder.
     */
    public List<? extends LocationProtobuf.LocationOrBuilder>
        getLocationsOrBuilderList() {
      return locations_;
    }

    public int getLocationsCount() {
      return locations_.size();
    }

    public Location getLocations(int index) {
      return locations_.get(index);
    }

    public LocationProtobuf.LocationOrBuilder getLocationsOrBuilder(
        int index) {
      return locations_.get(index);
    }

    public static final int RESULTCODE_FIELD_NUMBER = 2;
    private int resultCode_;

    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Maps the stored number back to a constant; when none matches, SUCCESS is returned, so this
     * getter never returns null. Use hasResultCode to tell an absent field from a present one.
     */
    public RouteResultsCode getResultCode() {
      RouteResultsCode result = RouteResultsCode.valueOf(resultCode_);
      return result == null ? RouteResultsCode.SUCCESS : result;
    }

    public static final int COVERAGENAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; volatile so that a representation swapped in by one
     * thread's getter is visible to others.
     */
    private volatile Object coverageName_;

    public boolean hasCoverageName() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * A String is returned as is; a ByteString is decoded, and the decoded String replaces the
     * bytes only when the check on bs passes, otherwise each call decodes again.
     */
    public String getCoverageName() {
      Object ref = coverageName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.k();
        if (bs.c()) {
          coverageName_ = s;
        }
        return s;
      }
    }

    /**
     * The reverse conversion: a String is encoded once and the ByteString replaces it, so the
     * field flips to whichever form was requested last.
     */
    public ByteString
        getCoverageNameBytes() {
      Object ref = coverageName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.a((String) ref);
        coverageName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int RESULTMESSAGES_FIELD_NUMBER = 4;
    /**
     * Entries may be held as strings or bytes; getResultMessages returns the String form and
     * getResultMessagesBytes the ByteString form of the same entry.
     */
    private LazyStringList resultMessages_;

    public ProtocolStringList
        getResultMessagesList() {
      return resultMessages_;
    }

    public int getResultMessagesCount() {
      return resultMessages_.size();
    }

    public String getResultMessages(int index) {
      return resultMessages_.get(index);
    }

    public ByteString
        getResultMessagesBytes(int index) {
      return resultMessages_.h(index);
    }

    public static final int TREKROUTECOLLECTION_FIELD_NUMBER = 5;
    private List<TrekRoute> trekRouteCollection_;

    public List<TrekRoute> getTrekRouteCollectionList() {
      return trekRouteCollection_;
    }

    public List<? extends TrekRouteProtobuf.TrekRouteOrBuilder>
        getTrekRouteCollectionOrBuilderList() {
      return trekRouteCollection_;
    }

    public int getTrekRouteCollectionCount() {
      return trekRouteCollection_.size();
    }

    public TrekRoute getTrekRouteCollection(int index) {
      return trekRouteCollection_.get(index);
    }

    public TrekRouteProtobuf.TrekRouteOrBuilder getTrekRouteCollectionOrBuilder(
        int index) {
      return trekRouteCollection_.get(index);
    }

    public static final int METADATA_FIELD_NUMBER = 6;
    /**
     * Null when the field was never read or set; getMetaData substitutes the default instance, so
     * callers never see null and must use hasMetaData to tell absent from present-but-empty.
     */
    private RouteMetaData metaData_;

    public boolean hasMetaData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public RouteMetaData getMetaData() {
      return metaData_ == null ? RouteMetaData.getDefaultInstance() : metaData_;
    }

    public RouteMetaDataProtobuf.RouteMetaDataOrBuilder getMetaDataOrBuilder() {
      return metaData_ == null ? RouteMetaData.getDefaultInstance() : metaData_;
    }

    public static final int BOUNDINGBOX_FIELD_NUMBER = 7;
    /**
     * Null when absent, with the same default-instance substitution in both getters below.
     */
    private BoundingBox boundingBox_;

    public boolean hasBoundingBox() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public BoundingBox getBoundingBox() {
      return boundingBox_ == null ? BoundingBox.getDefaultInstance() : boundingBox_;
    }

    public BoundingBoxProtobuf.BoundingBoxOrBuilder getBoundingBoxOrBuilder() {
      return boundingBox_ == null ? BoundingBox.getDefaultInstance() : boundingBox_;
    }

    public static final int LOCATIONSEQUENCE_FIELD_NUMBER = 8;
    private List<Integer> locationSequence_;

    public List<Integer>
        getLocationSequenceList() {
      return locationSequence_;
    }

    public int getLocationSequenceCount() {
      return locationSequence_.size();
    }

    public int getLocationSequence(int index) {
      // Auto-unboxes the stored Integer; an index outside the list throws as List.get does.
      return locationSequence_.get(index);
    }

    public static final int NARRATIVEDISTANCEUNITTYPE_FIELD_NUMBER = 9;
    private int narrativeDistanceUnitType_;

    public boolean hasNarrativeDistanceUnitType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public DistanceUnits getNarrativeDistanceUnitType() {
      DistanceUnits result = DistanceUnits.valueOf(narrativeDistanceUnitType_);
      // Falls back to MILES when the stored number matches no DistanceUnits constant, so the
      // getter never returns null.
      return result == null ? DistanceUnits.MILES : result;
    }

    public static final int LANGUAGE_FIELD_NUMBER = 10;
    /**
     * Same String-or-ByteString holder as coverageName_, with the same lazy conversion in both
     * getters.
     */
    private volatile Object language_;

    public boolean hasLanguage() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public String getLanguage() {
      Object ref = language_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.k();
        if (bs.c()) {
          language_ = s;
        }
        return s;
      }
    }

    public ByteString
        getLanguageBytes() {
      Object ref = language_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.a((String) ref);
        language_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PASSES_FIELD_NUMBER = 11;
    private int passes_;

    public boolean hasPasses() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public int getPasses() {
      return passes_;
    }

    public static final int SESSIONID_FIELD_NUMBER = 12;
    /**
     * Null when absent; both getters substitute SessionID's default instance.
     */
    private SessionID sessionID_;

    public boolean hasSessionID() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public SessionID getSessionID() {
      return sessionID_ == null ? SessionID.getDefaultInstance() : sessionID_;
    }

    public SessionIDProtobuf.SessionIDOrBuilder getSessionIDOrBuilder() {
      return sessionID_ == null ? SessionID.getDefaultInstance() : sessionID_;
    }

    public static final int LANDMARKPHRASES_FIELD_NUMBER = 13;
    /**
     * Lazily converted string list, handled like resultMessages_.
     */
    private LazyStringList landmarkPhrases_;

    public ProtocolStringList
        getLandmarkPhrasesList() {
      return landmarkPhrases_;
    }

    public int getLandmarkPhrasesCount() {
      return landmarkPhrases_.size();
    }

    public String getLandmarkPhrases(int index) {
      return landmarkPhrases_.get(index);
    }

    public ByteString
        getLandmarkPhrasesBytes(int index) {
      return landmarkPhrases_.h(index);
    }

    public static final int FUELUSED_FIELD_NUMBER = 14;
    private double fuelUsed_;

    public boolean hasFuelUsed() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public double getFuelUsed() {
      return fuelUsed_;
    }

    public static final int CURRENTCONDITIONTIME_FIELD_NUMBER = 15;
    private int currentConditionTime_;

    public boolean hasCurrentConditionTime() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public int getCurrentConditionTime() {
      return currentConditionTime_;
    }

    public static final int COVERAGEDATA_FIELD_NUMBER = 16;
    /**
     * Same String-or-ByteString holder as coverageName_; field 16 is the highest field number in
     * this message.
     */
    private volatile Object coverageData_;

    public boolean hasCoverageData() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public String getCoverageData() {
      Object ref = coverageData_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.k();
        if (bs.c()) {
          coverageData_ = s;
        }
        return s;
      }
    }

    public ByteString
        getCoverageDataBytes() {
      Object ref = coverageData_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.a((String) ref);
        coverageData_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Caches isInitialized: -1 means not yet computed, 0 false, 1 true; the message cannot change,
     * so the first answer stays valid.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Only the Location elements are checked; no other field of this message affects the result.
      for (int i = 0; i < getLocationsCount(); i++) {
        if (!getLocations(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in field-number order: repeated fields emit one entry per element, singular
     * fields only when their presence bit is set, and the unknown fields collected while parsing
     * come last.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < locations_.size(); i++) {
        output.a(1, locations_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(2, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        GeneratedMessageV3.writeString(output, 3, coverageName_);
      }
      for (int i = 0; i < resultMessages_.size(); i++) {
        GeneratedMessageV3.writeString(output, 4, resultMessages_.i(i));
      }
      for (int i = 0; i < trekRouteCollection_.size(); i++) {
        output.a(5, trekRouteCollection_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Goes through getMetaData rather than the field, though the presence bit already means
        // metaData_ was assigned.
        output.a(6, getMetaData());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(7, getBoundingBox());
      }
      for (int i = 0; i < locationSequence_.size(); i++) {
        output.c(8, locationSequence_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(9, narrativeDistanceUnitType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        GeneratedMessageV3.writeString(output, 10, language_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.c(11, passes_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(12, getSessionID());
      }
      for (int i = 0; i < landmarkPhrases_.size(); i++) {
        GeneratedMessageV3.writeString(output, 13, landmarkPhrases_.i(i));
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(14, fuelUsed_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.c(15, currentConditionTime_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        GeneratedMessageV3.writeString(output, 16, coverageData_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed; the first call stores the total, and later calls
     * return it without walking the fields again.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < locations_.size(); i++) {
        size += CodedOutputStream
          .b(1, locations_.get(i));
      }
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .g(2, resultCode_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += GeneratedMessageV3.computeStringSize(3, coverageName_);
      }
      {
        // Each entry costs its length-prefixed bytes plus one tag byte, since field 4's tag, 34,
        // is below 128; for the entries "ab" and "c" that is (1+2)+(1+1)=5 data bytes plus 2 tag
        // bytes, 7 in all.
        int dataSize = 0;
        for (int i = 0; i < resultMessages_.size(); i++) {
          dataSize += computeStringSizeNoTag(resultMessages_.i(i));
        }
        size += dataSize;
        size += 1 * getResultMessagesList().size();
      }
      for (int i = 0; i < trekRouteCollection_.size(); i++) {
        size += CodedOutputStream
          .b(5, trekRouteCollection_.get(i));
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .b(6, getMetaData());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .b(7, getBoundingBox());
      }
      {
        // Adds one tag byte per element because writeTo gives every value its own field-8 tag, 64,
        // which fits in one byte; no packed length prefix is counted.
        int dataSize = 0;
        for (int i = 0; i < locationSequence_.size(); i++) {
          dataSize += CodedOutputStream
            .h(locationSequence_.get(i));
        }
        size += dataSize;
        size += 1 * getLocationSequenceList().size();
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .g(9, narrativeDistanceUnitType_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += GeneratedMessageV3.computeStringSize(10, language_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .i(11, passes_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .b(12, getSessionID());
      }
      {
        // Field 13's tag is 106, still one byte, so the same one-byte-per-entry term applies to
        // landmark phrases.
        int dataSize = 0;
        for (int i = 0; i < landmarkPhrases_.size(); i++) {
          dataSize += computeStringSizeNoTag(landmarkPhrases_.i(i));
        }
        size += dataSize;
        size += 1 * getLandmarkPhrasesList().size();
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .b(14, fuelUsed_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .i(15, currentConditionTime_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += GeneratedMessageV3.computeStringSize(16, coverageData_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Another RouteResults is equal when every field agrees: repeated fields by list equality,
     * singular fields first by presence and then by value only when present, and finally the
     * unknown fields. Any other type goes to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof RouteResults)) {
        return super.equals(obj);
      }
      RouteResults other = (RouteResults) obj;

      boolean result = true;
      result = result && getLocationsList()
          .equals(other.getLocationsList());
      result = result && (hasResultCode() == other.hasResultCode());
      if (hasResultCode()) {
        // Compares the raw stored numbers rather than the mapped constants, so two numbers that
        // would both map to the fallback constant still count as different.
        result = result && (resultCode_ == other.resultCode_);
      }
      result = result && (hasCoverageName() == other.hasCoverageName());
      if (hasCoverageName()) {
        result = result && getCoverageName()
            .equals(other.getCoverageName());
      }
      result = result && getResultMessagesList()
          .equals(other.getResultMessagesList());
      result = result && getTrekRouteCollectionList()
          .equals(other.getTrekRouteCollectionList());
      result = result && (hasMetaData() == other.hasMetaData());
      if (hasMetaData()) {
        result = result && getMetaData()
            .equals(other.getMetaData());
      }
      result = result && (hasBoundingBox() == other.hasBoundingBox());
      if (hasBoundingBox()) {
        result = result && getBoundingBox()
            .equals(other.getBoundingBox());
      }
      result = result && getLocationSequenceList()
          .equals(other.getLocationSequenceList());
      result = result && (hasNarrativeDistanceUnitType() == other.hasNarrativeDistanceUnitType());
      if (hasNarrativeDistanceUnitType()) {
        result = result && (narrativeDistanceUnitType_ == other.narrativeDistanceUnitType_);
      }
      result = result && (hasLanguage() == other.hasLanguage());
      if (hasLanguage()) {
        result = result && getLanguage()
            .equals(other.getLanguage());
      }
      result = result && (hasPasses() == other.hasPasses());
      if (hasPasses()) {
        result = result && (getPasses()
            == other.getPasses());
      }
      result = result && (hasSessionID() == other.hasSessionID());
      if (hasSessionID()) {
        result = result && getSessionID()
            .equals(other.getSessionID());
      }
      result = result && getLandmarkPhrasesList()
          .equals(other.getLandmarkPhrasesList());
      result = result && (hasFuelUsed() == other.hasFuelUsed());
      if (hasFuelUsed()) {
        // Compares bit patterns, so two NaN values are equal while 0.0 and -0.0 are not, which
        // keeps equals consistent with hashCode.
        result = result && (Double.doubleToLongBits(getFuelUsed()) == Double.doubleToLongBits(other.getFuelUsed()));
      }
      result = result && (hasCurrentConditionTime() == other.hasCurrentConditionTime());
      if (hasCurrentConditionTime()) {
        result = result && (getCurrentConditionTime()
            == other.getCurrentConditionTime());
      }
      result = result && (hasCoverageData() == other.hasCoverageData());
      if (hasCoverageData()) {
        result = result && getCoverageData()
            .equals(other.getCoverageData());
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * A memoized value of 0 means not yet computed, so a message whose hash works out to exactly 0
     * recomputes it on every call. The seed 41 is mixed with the descriptor's hash, then each
     * present or non-empty field adds 37 times the running hash plus its field number and 53 times
     * that plus its value's hash, and the unknown fields finish with a factor of 29.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getLocationsCount() > 0) {
        hash = (37 * hash) + LOCATIONS_FIELD_NUMBER;
        hash = (53 * hash) + getLocationsList().hashCode();
      }
      if (hasResultCode()) {
        hash = (37 * hash) + RESULTCODE_FIELD_NUMBER;
        // Hashes the raw number, matching equals, which compares resultCode_ directly.
        hash = (53 * hash) + resultCode_;
      }
      if (hasCoverageName()) {
        hash = (37 * hash) + COVERAGENAME_FIELD_NUMBER;
        hash = (53 * hash) + getCoverageName().hashCode();
      }
      if (getResultMessagesCount() > 0) {
        hash = (37 * hash) + RESULTMESSAGES_FIELD_NUMBER;
        hash = (53 * hash) + getResultMessagesList().hashCode();
      }
      if (getTrekRouteCollectionCount() > 0) {
        hash = (37 * hash) + TREKROUTECOLLECTION_FIELD_NUMBER;
        hash = (53 * hash) + getTrekRouteCollectionList().hashCode();
      }
      if (hasMetaData()) {
        hash = (37 * hash) + METADATA_FIELD_NUMBER;
        hash = (53 * hash) + getMetaData().hashCode();
      }
      if (hasBoundingBox()) {
        hash = (37 * hash) + BOUNDINGBOX_FIELD_NUMBER;
        hash = (53 * hash) + getBoundingBox().hashCode();
      }
      if (getLocationSequenceCount() > 0) {
        hash = (37 * hash) + LOCATIONSEQUENCE_FIELD_NUMBER;
        hash = (53 * hash) + getLocationSequenceList().hashCode();
      }
      if (hasNarrativeDistanceUnitType()) {
        hash = (37 * hash) + NARRATIVEDISTANCEUNITTYPE_FIELD_NUMBER;
        hash = (53 * hash) + narrativeDistanceUnitType_;
      }
      if (hasLanguage()) {
        hash = (37 * hash) + LANGUAGE_FIELD_NUMBER;
        hash = (53 * hash) + getLanguage().hashCode();
      }
      if (hasPasses()) {
        hash = (37 * hash) + PASSES_FIELD_NUMBER;
        hash = (53 * hash) + getPasses();
      }
      if (hasSessionID()) {
        hash = (37 * hash) + SESSIONID_FIELD_NUMBER;
        hash = (53 * hash) + getSessionID().hashCode();
      }
      if (getLandmarkPhrasesCount() > 0) {
        hash = (37 * hash) + LANDMARKPHRASES_FIELD_NUMBER;
        hash = (53 * hash) + getLandmarkPhrasesList().hashCode();
      }
      if (hasFuelUsed()) {
        hash = (37 * hash) + FUELUSED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.a(
            Double.doubleToLongBits(getFuelUsed()));
      }
      if (hasCurrentConditionTime()) {
        hash = (37 * hash) + CURRENTCONDITIONTIME_FIELD_NUMBER;
        hash = (53 * hash) + getCurrentConditionTime();
      }
      if (hasCoverageData()) {
        hash = (37 * hash) + COVERAGEDATA_FIELD_NUMBER;
        hash = (53 * hash) + getCoverageData().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the byte-based ones throw only
     * InvalidProtocolBufferException, while the stream-based ones go through parseWithIOException
     * so an I/O failure surfaces as IOException.
     */
    public static RouteResults parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteResults parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouteResults parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteResults parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouteResults parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteResults parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouteResults parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RouteResults parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Delimited parsing first reads a varint length and then parses exactly that many bytes, which
     * allows several messages to follow one another on one stream.
     */
    public static RouteResults parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RouteResults parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RouteResults parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RouteResults parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder takes the branch that returns a plain new Builder, so this yields
     * an empty builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RouteResults prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing to copy, so it skips mergeFrom; any other message is merged
     * into a fresh Builder.
     */
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * A builder created with a parent reports changes to that parent through onChanged, which is
     * how a RouteResults nested in another builder's tree stays in sync.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * The Builder's bitField0_ uses one bit per field in field-number order, 0x1 for locations up
     * to 0x8000 for coverageData. For the five repeated fields the bit means the list is a private
     * mutable copy; for the rest it means presence. buildPartial turns this layout into the
     * message's.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        RouteResultsOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RouteResultsProtobuf.internal_static_mapquest_protobuf_RouteResults_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RouteResultsProtobuf.internal_static_mapquest_protobuf_RouteResults_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RouteResults.class, Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * alwaysUseFieldBuilders is a GeneratedMessageV3 flag; when it is set, the five
       * message-typed fields get their nested field builders up front instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (alwaysUseFieldBuilders) {
          internalGetLocationsFieldBuilder();
          internalGetTrekRouteCollectionFieldBuilder();
          internalGetMetaDataFieldBuilder();
          internalGetBoundingBoxFieldBuilder();
          internalGetSessionIDFieldBuilder();
        }
      }
      /**
       * Fields that already have a nested field builder are cleared through that builder rather
       * than replaced, because the builder owns their value while it exists; each presence or
       * mutable bit is cleared at its Builder position.
       */
      public Builder clear() {
        super.clear();
        if (locationsBuilder_ == null) {
          locations_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          locationsBuilder_.clear();
        }
        resultCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        coverageName_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        resultMessages_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00000008);
        if (trekRouteCollectionBuilder_ == null) {
          trekRouteCollection_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
        } else {
          trekRouteCollectionBuilder_.clear();
        }
        if (metaDataBuilder_ == null) {
          metaData_ = null;
        } else {
          metaDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        if (boundingBoxBuilder_ == null) {
          boundingBox_ = null;
        } else {
          boundingBoxBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        locationSequence_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        narrativeDistanceUnitType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        language_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        passes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        if (sessionIDBuilder_ == null) {
          sessionID_ = null;
        } else {
          sessionIDBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        landmarkPhrases_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00001000);
        fuelUsed_ = 0D;
        bitField0_ = (bitField0_ & ~0x00002000);
        currentConditionTime_ = 0;
        bitField0_ = (bitField0_ & ~0x00004000);
        coverageData_ = "";
        bitField0_ = (bitField0_ & ~0x00008000);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RouteResultsProtobuf.internal_static_mapquest_protobuf_RouteResults_descriptor;
      }

      public RouteResults getDefaultInstanceForType() {
        return RouteResults.getDefaultInstance();
      }

      /**
       * Unlike buildPartial, throws when any Location element reports itself uninitialized, the
       * only check isInitialized makes.
       */
      public RouteResults build() {
        RouteResults result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the Builder's state into a new message and packs presence into the message's
       * layout: for example, Builder bits 0x2 (resultCode) and 0x200 (language) become message
       * bits 0x1 and 0x20. Lists that were mutable are wrapped unmodifiable and their bits
       * cleared, so the next edit on this Builder copies first and never touches the list the
       * message now holds.
       */
      public RouteResults buildPartial() {
        RouteResults result = new RouteResults(this);
        // Presence is read from this snapshot while the list bits in bitField0_ are cleared along
        // the way.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (locationsBuilder_ == null) {
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            locations_ = java.util.Collections.unmodifiableList(locations_);
            bitField0_ = (bitField0_ & ~0x00000001);
          }
          result.locations_ = locations_;
        } else {
          result.locations_ = locationsBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000001;
        }
        result.resultCode_ = resultCode_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.coverageName_ = coverageName_;
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          resultMessages_ = resultMessages_.j();
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.resultMessages_ = resultMessages_;
        if (trekRouteCollectionBuilder_ == null) {
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            trekRouteCollection_ = java.util.Collections.unmodifiableList(trekRouteCollection_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.trekRouteCollection_ = trekRouteCollection_;
        } else {
          result.trekRouteCollection_ = trekRouteCollectionBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000004;
        }
        if (metaDataBuilder_ == null) {
          result.metaData_ = metaData_;
        } else {
          result.metaData_ = metaDataBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000008;
        }
        if (boundingBoxBuilder_ == null) {
          result.boundingBox_ = boundingBox_;
        } else {
          result.boundingBox_ = boundingBoxBuilder_.build();
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          locationSequence_ = java.util.Collections.unmodifiableList(locationSequence_);
          bitField0_ = (bitField0_ & ~0x00000080);
        }
        result.locationSequence_ = locationSequence_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000010;
        }
        result.narrativeDistanceUnitType_ = narrativeDistanceUnitType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000020;
        }
        result.language_ = language_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000040;
        }
        result.passes_ = passes_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000080;
        }
        if (sessionIDBuilder_ == null) {
          result.sessionID_ = sessionID_;
        } else {
          result.sessionID_ = sessionIDBuilder_.build();
        }
        if (((bitField0_ & 0x00001000) == 0x00001000)) {
          landmarkPhrases_ = landmarkPhrases_.j();
          bitField0_ = (bitField0_ & ~0x00001000);
        }
        result.landmarkPhrases_ = landmarkPhrases_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000100;
        }
        result.fuelUsed_ = fuelUsed_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00000200;
        }
        result.currentConditionTime_ = currentConditionTime_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.coverageData_ = coverageData_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * A RouteResults takes the typed merge below; any other Message falls back to the reflective
       * merge in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RouteResults) {
          return mergeFrom((RouteResults)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merging the default instance changes nothing, so it returns early. Repeated fields append,
       * singular message fields merge field by field, and scalars, enums and strings that are
       * present in other overwrite this Builder's values.
       */
      public Builder mergeFrom(RouteResults other) {
        if (other == RouteResults.getDefaultInstance()) return this;
        if (locationsBuilder_ == null) {
          if (!other.locations_.isEmpty()) {
            // With an empty list here, other's list is shared rather than copied and the mutable
            // bit is cleared, so the next edit goes through ensureLocationsIsMutable and copies
            // it, leaving other unchanged.
            if (locations_.isEmpty()) {
              locations_ = other.locations_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensureLocationsIsMutable();
              locations_.addAll(other.locations_);
            }
            onChanged();
          }
        } else {
          if (!other.locations_.isEmpty()) {
            // An empty field builder is disposed of and the incoming list adopted directly; a new
            // field builder is made only when alwaysUseFieldBuilders is set, otherwise the field
            // goes back to plain-list mode.
            if (locationsBuilder_.isEmpty()) {
              locationsBuilder_.dispose();
              locationsBuilder_ = null;
              locations_ = other.locations_;
              bitField0_ = (bitField0_ & ~0x00000001);
              locationsBuilder_ = 
                alwaysUseFieldBuilders ? internalGetLocationsFieldBuilder() : null;
            } else {
              locationsBuilder_.addAllMessages(other.locations_);
            }
          }
        }
        if (other.hasResultCode()) {
          setResultCode(other.getResultCode());
        }
        // Copies the stored object as is, String or ByteString, without decoding it.
        if (other.hasCoverageName()) {
          bitField0_ |= 0x00000004;
          coverageName_ = other.coverageName_;
          onChanged();
        }
        if (!other.resultMessages_.isEmpty()) {
          if (resultMessages_.isEmpty()) {
            resultMessages_ = other.resultMessages_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureResultMessagesIsMutable();
            resultMessages_.addAll(other.resultMessages_);
          }
          onChanged();
        }
        if (trekRouteCollectionBuilder_ == null) {
          if (!other.trekRouteCollection_.isEmpty()) {
            if (trekRouteCollection_.isEmpty()) {
              trekRouteCollection_ = other.trekRouteCollection_;
              bitField0_ = (bitField0_ & ~0x00000010);
            } else {
              ensureTrekRouteCollectionIsMutable();
              trekRouteCollection_.addAll(other.trekRouteCollection_);
            }
            onChanged();
          }
        } else {
          if (!other.trekRouteCollection_.isEmpty()) {
            if (trekRouteCollectionBuilder_.isEmpty()) {
              trekRouteCollectionBuilder_.dispose();
              trekRouteCollectionBuilder_ = null;
              trekRouteCollection_ = other.trekRouteCollection_;
              bitField0_ = (bitField0_ & ~0x00000010);
              trekRouteCollectionBuilder_ = 
                alwaysUseFieldBuilders ? internalGetTrekRouteCollectionFieldBuilder() : null;
            } else {
              trekRouteCollectionBuilder_.addAllMessages(other.trekRouteCollection_);
            }
          }
        }
        if (other.hasMetaData()) {
          mergeMetaData(other.getMetaData());
        }
        if (other.hasBoundingBox()) {
          mergeBoundingBox(other.getBoundingBox());
        }
        if (!other.locationSequence_.isEmpty()) {
          if (locationSequence_.isEmpty()) {
            locationSequence_ = other.locationSequence_;
            bitField0_ = (bitField0_ & ~0x00000080);
          } else {
            ensureLocationSequenceIsMutable();
            locationSequence_.addAll(other.locationSequence_);
          }
          onChanged();
        }
        if (other.hasNarrativeDistanceUnitType()) {
          setNarrativeDistanceUnitType(other.getNarrativeDistanceUnitType());
        }
        if (other.hasLanguage()) {
          bitField0_ |= 0x00000200;
          language_ = other.language_;
          onChanged();
        }
        if (other.hasPasses()) {
          setPasses(other.getPasses());
        }
        if (other.hasSessionID()) {
          mergeSessionID(other.getSessionID());
        }
        if (!other.landmarkPhrases_.isEmpty()) {
          if (landmarkPhrases_.isEmpty()) {
            landmarkPhrases_ = other.landmarkPhrases_;
            bitField0_ = (bitField0_ & ~0x00001000);
          } else {
            ensureLandmarkPhrasesIsMutable();
            landmarkPhrases_.addAll(other.landmarkPhrases_);
          }
          onChanged();
        }
        if (other.hasFuelUsed()) {
          setFuelUsed(other.getFuelUsed());
        }
        if (other.hasCurrentConditionTime()) {
          setCurrentConditionTime(other.getCurrentConditionTime());
        }
        if (other.hasCoverageData()) {
          bitField0_ |= 0x00008000;
          coverageData_ = other.coverageData_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not memoized, because the builder's contents can still change between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getLocationsCount(); i++) {
          if (!getLocations(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Parses without the initialization check, and the finally block merges parsedMessage
       * whenever it is non-null, on the exception path too, before the exception leaves; a failed
       * parse can therefore still add fields to this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RouteResults parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RouteResults) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private List<Location> locations_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the first edit replaces a shared or unmodifiable list with a private
       * ArrayList and sets bit 0x1; later edits reuse that copy.
       */
      private void ensureLocationsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          locations_ = new java.util.ArrayList<Location>(locations_);
          bitField0_ |= 0x00000001;
         }
      }

      /**
       * Null until a nested builder is needed. Once created it owns the elements and locations_ is
       * set to null, so every accessor below checks this field first and uses whichever side is
       * live.
       */
      private RepeatedFieldBuilderV3<
          Location, Location.Builder, LocationProtobuf.LocationOrBuilder> locationsBuilder_;

      /**
       * Returns an unmodifiable view of the live list, so later edits through this builder show
       * through it.
       */
      public List<Location> getLocationsList() {
        if (locationsBuilder_ == null) {
          return java.util.Collections.unmodifiableList(locations_);
        } else {
          return locationsBuilder_.getMessageList();
        }
      }

      public int getLocationsCount() {
        if (locationsBuilder_ == null) {
          return locations_.size();
        } else {
          return locationsBuilder_.getCount();
        }
      }

      public Location getLocations(int index) {
        if (locationsBuilder_ == null) {
          return locations_.get(index);
        } else {
          return locationsBuilder_.getMessage(index);
        }
      }

      /**
       * The null check applies only in plain-list mode; with a field builder the value goes
       * straight to setMessage.
       */
      public Builder setLocations(
          int index, Location value) {
        if (locationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocationsIsMutable();
          locations_.set(index, value);
          onChanged();
        } else {
          locationsBuilder_.setMessage(index, value);
        }
        return this;
      }

      /**
       * The element is built right away, so later changes to builderForValue do not reach the
       * stored Location.
       */
      public Builder setLocations(
          int index, Location.Builder builderForValue) {
        if (locationsBuilder_ == null) {
          ensureLocationsIsMutable();
          locations_.set(index, builderForValue.build());
          onChanged();
        } else {
          locationsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addLocations(Location value) {
        if (locationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocationsIsMutable();
          locations_.add(value);
          onChanged();
        } else {
          locationsBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * Inserts at index and shifts later elements up; an index beyond the current size throws as
       * List.add does.
       */
      public Builder addLocations(
          int index, Location value) {
        if (locationsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureLocationsIsMutable();
          locations_.add(index, value);
          onChanged();
        } else {
          locationsBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addLocations(
          Location.Builder builderForValue) {
        if (locationsBuilder_ == null) {
          ensureLocationsIsMutable();
          locations_.add(builderForValue.build());
          onChanged();
        } else {
          locationsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addLocations(
          int index, Location.Builder builderForValue) {
        if (locationsBuilder_ == null) {
          ensureLocationsIsMutable();
          locations_.add(index, builderForValue.build());
          onChanged();
        } else {
          locationsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllLocations(
          Iterable<? extends Location> values) {
        if (locationsBuilder_ == null) {
          ensureLocationsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, locations_);
          onChanged();
        } else {
          locationsBuilder_.addAllMessages(values);
        }
        return this;
      }

      /**
       * Restores the shared empty list and clears the mutable bit, so the next add makes a fresh
       * copy again.
       */
      public Builder clearLocations() {
        if (locationsBuilder_ == null) {
          locations_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
        } else {
          locationsBuilder_.clear();
        }
        return this;
      }

      public Builder removeLocations(int index) {
        if (locationsBuilder_ == null) {
          ensureLocationsIsMutable();
          locations_.remove(index);
          onChanged();
        } else {
          locationsBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Calling this switches the field into field-builder mode for the life of the Builder, and
       * the returned Location.Builder edits the element in place.
       */
      public Location.Builder getLocationsBuilder(
          int index) {
        return internalGetLocationsFieldBuilder().getBuilder(index);
      }

      public LocationProtobuf.LocationOrBuilder getLocationsOrBuilder(
          int index) {
        if (locationsBuilder_ == null) {
          return locations_.get(index);  } else {
          return locationsBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends LocationProtobuf.LocationOrBuilder>
           getLocationsOrBuilderList() {
        if (locationsBuilder_ != null) {
          return locationsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(locations_);
        }
      }

      public Location.Builder addLocationsBuilder() {
        return internalGetLocationsFieldBuilder().addBuilder(
            Location.getDefaultInstance());
      }

      public Location.Builder addLocationsBuilder(
          int index) {
        return internalGetLocationsFieldBuilder().addBuilder(
            index, Location.getDefaultInstance());
      }

      public List<Location.Builder>
           getLocationsBuilderList() {
        return internalGetLocationsFieldBuilder().getBuilderList();
      }

      /**
       * Hands the current list and whether it is already a private copy to RepeatedFieldBuilderV3,
       * then nulls locations_ so the field builder is the only owner of the elements from then on.
       */
      private RepeatedFieldBuilderV3<
          Location, Location.Builder, LocationProtobuf.LocationOrBuilder>
          internalGetLocationsFieldBuilder() {
        if (locationsBuilder_ == null) {
          locationsBuilder_ = new RepeatedFieldBuilderV3<
              Location, Location.Builder, LocationProtobuf.LocationOrBuilder>(
                  locations_,
                  ((bitField0_ & 0x00000001) == 0x00000001),
                  getParentForChildren(),
                  isClean());
          locations_ = null;
        }
        return locationsBuilder_;
      }

      private int resultCode_ = 0;

      public boolean hasResultCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public RouteResultsCode getResultCode() {
        RouteResultsCode result = RouteResultsCode.valueOf(resultCode_);
        return result == null ? RouteResultsCode.SUCCESS : result;
      }

      /**
       * Stores the enum's number rather than the constant, matching how the parsing constructor
       * stores it.
       */
      public Builder setResultCode(RouteResultsCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        resultCode_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * Clears presence and stores 0, so getResultCode afterwards returns whatever constant 0 maps
       * to, or SUCCESS if none does.
       */
      public Builder clearResultCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        resultCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * String or ByteString, converted lazily by the getters below just as in the message class.
       */
      private Object coverageName_ = "";

      public boolean hasCoverageName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public String getCoverageName() {
        Object ref = coverageName_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.k();
          if (bs.c()) {
            coverageName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getCoverageNameBytes() {
        Object ref = coverageName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.a((String) ref);
          coverageName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setCoverageName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverageName_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's value, which is the empty string the no-arg constructor
       * sets, and clears the presence bit.
       */
      public Builder clearCoverageName() {
        bitField0_ = (bitField0_ & ~0x00000004);
        coverageName_ = getDefaultInstance().getCoverageName();
        onChanged();
        return this;
      }

      /**
       * The bytes are stored as given and only decoded when getCoverageName is called.
       */
      public Builder setCoverageNameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        coverageName_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared list that clear and clearResultMessages also restore;
       * ensureResultMessagesIsMutable copies it into a new LazyStringArrayList before the first
       * write and sets bit 0x8.
       */
      private LazyStringList resultMessages_ = LazyStringArrayList.e;
      private void ensureResultMessagesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          resultMessages_ = new LazyStringArrayList(resultMessages_);
          bitField0_ |= 0x00000008;
         }
      }

      public ProtocolStringList
          getResultMessagesList() {
        return resultMessages_.j();
      }

      public int getResultMessagesCount() {
        return resultMessages_.size();
      }

      public String getResultMessages(int index) {
        return resultMessages_.get(index);
      }

      public ByteString
          getResultMessagesBytes(int index) {
        return resultMessages_.h(index);
      }

      /**
       * A null value is rejected before the list is copied, so a failed call leaves the builder
       * unchanged.
       */
      public Builder setResultMessages(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addResultMessages(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.add(value);
        onChanged();
        return this;
      }

      /**
       * Makes the list mutable first, then appends every value in iteration order.
       */
      public Builder addAllResultMessages(
          Iterable<String> values) {
        ensureResultMessagesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, resultMessages_);
        onChanged();
        return this;
      }

      public Builder clearResultMessages() {
        resultMessages_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }

      public Builder addResultMessagesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.a(value);
        onChanged();
        return this;
      }

      /**
       * Plain list used until a field builder takes over, following the same ownership rule as
       * locations_.
       */
      private List<TrekRoute> trekRouteCollection_ =
        java.util.Collections.emptyList();
      private void ensureTrekRouteCollectionIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          trekRouteCollection_ = new java.util.ArrayList<TrekRoute>(trekRouteCollection_);
          bitField0_ |= 0x00000010;
         }
      }

      private RepeatedFieldBuilderV3<
          TrekRoute, TrekRoute.Builder, TrekRouteProtobuf.TrekRouteOrBuilder> trekRouteCollectionBuilder_;

      public List<TrekRoute> getTrekRouteCollectionList() {
        if (trekRouteCollectionBuilder_ == null) {
          return java.util.Collections.unmodifiableList(trekRouteCollection_);
        } else {
          return trekRouteCollectionBuilder_.getMessageList();
        }
      }

      public int getTrekRouteCollectionCount() {
        if (trekRouteCollectionBuilder_ == null) {
          return trekRouteCollection_.size();
        } else {
          return trekRouteCollectionBuilder_.getCount();
        }
      }

      public TrekRoute getTrekRouteCollection(int index) {
        if (trekRouteCollectionBuilder_ == null) {
          return trekRouteCollection_.get(index);
        } else {
          return trekRouteCollectionBuilder_.getMessage(index);
        }
      }

      /**
       * Replaces the element at index; in plain-list mode the null check runs before the
       * copy-on-write step.
       */
      public Builder setTrekRouteCollection(
          int index, TrekRoute value) {
        if (trekRouteCollectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.set(index, value);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setTrekRouteCollection(
          int index, TrekRoute.Builder builderForValue) {
        if (trekRouteCollectionBuilder_ == null) {
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.set(index, builderForValue.build());
          onChanged();
        } else {
          trekRouteCollectionBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addTrekRouteCollection(TrekRoute value) {
        if (trekRouteCollectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.add(value);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addTrekRouteCollection(
          int index, TrekRoute value) {
        if (trekRouteCollectionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.add(index, value);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addTrekRouteCollection(
          TrekRoute.Builder builderForValue) {
        if (trekRouteCollectionBuilder_ == null) {
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.add(builderForValue.build());
          onChanged();
        } else {
          trekRouteCollectionBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addTrekRouteCollection(
          int index, TrekRoute.Builder builderForValue) {
        if (trekRouteCollectionBuilder_ == null) {
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.add(index, builderForValue.build());
          onChanged();
        } else {
          trekRouteCollectionBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllTrekRouteCollection(
          Iterable<? extends TrekRoute> values) {
        if (trekRouteCollectionBuilder_ == null) {
          ensureTrekRouteCollectionIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, trekRouteCollection_);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearTrekRouteCollection() {
        if (trekRouteCollectionBuilder_ == null) {
          trekRouteCollection_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.clear();
        }
        return this;
      }

      public Builder removeTrekRouteCollection(int index) {
        if (trekRouteCollectionBuilder_ == null) {
          ensureTrekRouteCollectionIsMutable();
          trekRouteCollection_.remove(index);
          onChanged();
        } else {
          trekRouteCollectionBuilder_.remove(index);
        }
        return this;
      }

      /**
       * Like getLocationsBuilder, this switches the field into field-builder mode for good.
       */
      public TrekRoute.Builder getTrekRouteCollectionBuilder(
          int index) {
        return internalGetTrekRouteCollectionFieldBuilder().getBuilder(index);
      }

      public TrekRouteProtobuf.TrekRouteOrBuilder getTrekRouteCollectionOrBuilder(
          int index) {
        if (trekRouteCollectionBuilder_ == null) {
          return trekRouteCollection_.get(index);  } else {
          return trekRouteCollectionBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends TrekRouteProtobuf.TrekRouteOrBuilder>
           getTrekRouteCollectionOrBuilderList() {
        if (trekRouteCollectionBuilder_ != null) {
          return trekRouteCollectionBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(trekRouteCollection_);
        }
      }

      public TrekRoute.Builder addTrekRouteCollectionBuilder() {
        return internalGetTrekRouteCollectionFieldBuilder().addBuilder(
            TrekRoute.getDefaultInstance());
      }

      public TrekRoute.Builder addTrekRouteCollectionBuilder(
          int index) {
        return internalGetTrekRouteCollectionFieldBuilder().addBuilder(
            index, TrekRoute.getDefaultInstance());
      }

      public List<TrekRoute.Builder>
           getTrekRouteCollectionBuilderList() {
        return internalGetTrekRouteCollectionFieldBuilder().getBuilderList();
      }

      /**
       * Passes the list and its mutable flag (bit 0x10) to the new field builder, then nulls
       * trekRouteCollection_ so only one side holds the elements.
       */
      private RepeatedFieldBuilderV3<
          TrekRoute, TrekRoute.Builder, TrekRouteProtobuf.TrekRouteOrBuilder>
          internalGetTrekRouteCollectionFieldBuilder() {
        if (trekRouteCollectionBuilder_ == null) {
          trekRouteCollectionBuilder_ = new RepeatedFieldBuilderV3<
              TrekRoute, TrekRoute.Builder, TrekRouteProtobuf.TrekRouteOrBuilder>(
                  trekRouteCollection_,
                  ((bitField0_ & 0x00000010) == 0x00000010),
                  getParentForChildren(),
                  isClean());
          trekRouteCollection_ = null;
        }
        return trekRouteCollectionBuilder_;
      }

      /**
       * Plain value used until metaDataBuilder_ exists; after that metaData_ stays null and the
       * field builder holds the value.
       */
      private RouteMetaData metaData_ = null;
      private SingleFieldBuilderV3<
          RouteMetaData, RouteMetaData.Builder, RouteMetaDataProtobuf.RouteMetaDataOrBuilder> metaDataBuilder_;

      public boolean hasMetaData() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      public RouteMetaData getMetaData() {
        if (metaDataBuilder_ == null) {
          return metaData_ == null ? RouteMetaData.getDefaultInstance() : metaData_;
        } else {
          return metaDataBuilder_.getMessage();
        }
      }

      /**
       * The presence bit 0x20 is set on both paths, after the value is stored.
       */
      public Builder setMetaData(RouteMetaData value) {
        if (metaDataBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          metaData_ = value;
          onChanged();
        } else {
          metaDataBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      public Builder setMetaData(
          RouteMetaData.Builder builderForValue) {
        if (metaDataBuilder_ == null) {
          metaData_ = builderForValue.build();
          onChanged();
        } else {
          metaDataBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * When metaData is present and not the default instance, the two values are combined through
       * a new builder; otherwise value simply replaces the field. Either way the field is marked
       * present.
       */
      public Builder mergeMetaData(RouteMetaData value) {
        if (metaDataBuilder_ == null) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              metaData_ != null &&
              metaData_ != RouteMetaData.getDefaultInstance()) {
            metaData_ =
              RouteMetaData.newBuilder(metaData_).mergeFrom(value).buildPartial();
          } else {
            metaData_ = value;
          }
          onChanged();
        } else {
          metaDataBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      public Builder clearMetaData() {
        if (metaDataBuilder_ == null) {
          metaData_ = null;
          onChanged();
        } else {
          metaDataBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Marks the field present immediately, so even an untouched returned builder makes
       * hasMetaData true and puts field 6 into the built message.
       */
      public RouteMetaData.Builder getMetaDataBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return internalGetMetaDataFieldBuilder().getBuilder();
      }

      public RouteMetaDataProtobuf.RouteMetaDataOrBuilder getMetaDataOrBuilder() {
        if (metaDataBuilder_ != null) {
          return metaDataBuilder_.getMessageOrBuilder();
        } else {
          return metaData_ == null ?
              RouteMetaData.getDefaultInstance() : metaData_;
        }
      }

      /**
       * Seeds the field builder with getMetaData, the default instance when absent, then nulls
       * metaData_ since the field builder now owns the value.
       */
      private SingleFieldBuilderV3<
          RouteMetaData, RouteMetaData.Builder, RouteMetaDataProtobuf.RouteMetaDataOrBuilder>
          internalGetMetaDataFieldBuilder() {
        if (metaDataBuilder_ == null) {
          metaDataBuilder_ = new SingleFieldBuilderV3<
              RouteMetaData, RouteMetaData.Builder, RouteMetaDataProtobuf.RouteMetaDataOrBuilder>(
                  getMetaData(),
                  getParentForChildren(),
                  isClean());
          metaData_ = null;
        }
        return metaDataBuilder_;
      }

      private BoundingBox boundingBox_ = null;
      private SingleFieldBuilderV3<
          BoundingBox, BoundingBox.Builder, BoundingBoxProtobuf.BoundingBoxOrBuilder> boundingBoxBuilder_;

      public boolean hasBoundingBox() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      public BoundingBox getBoundingBox() {
        if (boundingBoxBuilder_ == null) {
          return boundingBox_ == null ? BoundingBox.getDefaultInstance() : boundingBox_;
        } else {
          return boundingBoxBuilder_.getMessage();
        }
      }

      public Builder setBoundingBox(BoundingBox value) {
        if (boundingBoxBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          boundingBox_ = value;
          onChanged();
        } else {
          boundingBoxBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder setBoundingBox(
          BoundingBox.Builder builderForValue) {
        if (boundingBoxBuilder_ == null) {
          boundingBox_ = builderForValue.build();
          onChanged();
        } else {
          boundingBoxBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      /**
       * Same merge rule as mergeMetaData, using presence bit 0x40.
       */
      public Builder mergeBoundingBox(BoundingBox value) {
        if (boundingBoxBuilder_ == null) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              boundingBox_ != null &&
              boundingBox_ != BoundingBox.getDefaultInstance()) {
            boundingBox_ =
              BoundingBox.newBuilder(boundingBox_).mergeFrom(value).buildPartial();
          } else {
            boundingBox_ = value;
          }
          onChanged();
        } else {
          boundingBoxBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder clearBoundingBox() {
        if (boundingBoxBuilder_ == null) {
          boundingBox_ = null;
          onChanged();
        } else {
          boundingBoxBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      /**
       * Like getMetaDataBuilder, this marks the field present before any edit is made.
       */
      public BoundingBox.Builder getBoundingBoxBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return internalGetBoundingBoxFieldBuilder().getBuilder();
      }

      public BoundingBoxProtobuf.BoundingBoxOrBuilder getBoundingBoxOrBuilder() {
        if (boundingBoxBuilder_ != null) {
          return boundingBoxBuilder_.getMessageOrBuilder();
        } else {
          return boundingBox_ == null ?
              BoundingBox.getDefaultInstance() : boundingBox_;
        }
      }

      private SingleFieldBuilderV3<
          BoundingBox, BoundingBox.Builder, BoundingBoxProtobuf.BoundingBoxOrBuilder>
          internalGetBoundingBoxFieldBuilder() {
        if (boundingBoxBuilder_ == null) {
          boundingBoxBuilder_ = new SingleFieldBuilderV3<
              BoundingBox, BoundingBox.Builder, BoundingBoxProtobuf.BoundingBoxOrBuilder>(
                  getBoundingBox(),
                  getParentForChildren(),
                  isClean());
          boundingBox_ = null;
        }
        return boundingBoxBuilder_;
      }

      /**
       * Copy-on-write list guarded by bit 0x80; unlike the message-typed lists it never switches
       * to a field builder.
       */
      private List<Integer> locationSequence_ = java.util.Collections.emptyList();
      private void ensureLocationSequenceIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          locationSequence_ = new java.util.ArrayList<Integer>(locationSequence_);
          bitField0_ |= 0x00000080;
         }
      }

      /**
       * An unmodifiable view of the live list, so it reflects later edits made through this
       * builder.
       */
      public List<Integer>
          getLocationSequenceList() {
        return java.util.Collections.unmodifiableList(locationSequence_);
      }

      public int getLocationSequenceCount() {
        return locationSequence_.size();
      }

      public int getLocationSequence(int index) {
        return locationSequence_.get(index);
      }

      /**
       * Boxes the value into the private ArrayList; an index outside the list throws as
       * ArrayList.set does.
       */
      public Builder setLocationSequence(
          int index, int value) {
        ensureLocationSequenceIsMutable();
        locationSequence_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addLocationSequence(int value) {
        ensureLocationSequenceIsMutable();
        locationSequence_.add(value);
        onChanged();
        return this;
      }

      /**
       * Appends every value in iteration order after the copy-on-write step.
       */
      public Builder addAllLocationSequence(
          Iterable<? extends Integer> values) {
        ensureLocationSequenceIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, locationSequence_);
        onChanged();
        return this;
      }

      public Builder clearLocationSequence() {
        locationSequence_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000080);
        onChanged();
        return this;
      }

      private int narrativeDistanceUnitType_ = 0;

      public boolean hasNarrativeDistanceUnitType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      public DistanceUnits getNarrativeDistanceUnitType() {
        DistanceUnits result = DistanceUnits.valueOf(narrativeDistanceUnitType_);
        return result == null ? DistanceUnits.MILES : result;
      }

      /**
       * Stores the constant's number; a null constant is rejected before any state changes.
       */
      public Builder setNarrativeDistanceUnitType(DistanceUnits value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        narrativeDistanceUnitType_ = value.getNumber();
        onChanged();
        return this;
      }

      public Builder clearNarrativeDistanceUnitType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        narrativeDistanceUnitType_ = 0;
        onChanged();
        return this;
      }

      private Object language_ = "";

      public boolean hasLanguage() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }

      public String getLanguage() {
        Object ref = language_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.k();
          if (bs.c()) {
            language_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getLanguageBytes() {
        Object ref = language_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.a((String) ref);
          language_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setLanguage(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        language_ = value;
        onChanged();
        return this;
      }

      public Builder clearLanguage() {
        bitField0_ = (bitField0_ & ~0x00000200);
        language_ = getDefaultInstance().getLanguage();
        onChanged();
        return this;
      }

      public Builder setLanguageBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        language_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at the int default 0 with presence clear.
       */
      private int passes_ ;

      public boolean hasPasses() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }

      public int getPasses() {
        return passes_;
      }

      /**
       * Any int is accepted, including 0 and negatives; presence is set even for 0, so hasPasses
       * turns true and the value is written out.
       */
      public Builder setPasses(int value) {
        bitField0_ |= 0x00000400;
        passes_ = value;
        onChanged();
        return this;
      }

      public Builder clearPasses() {
        bitField0_ = (bitField0_ & ~0x00000400);
        passes_ = 0;
        onChanged();
        return this;
      }

      private SessionID sessionID_ = null;
      private SingleFieldBuilderV3<
          SessionID, SessionID.Builder, SessionIDProtobuf.SessionIDOrBuilder> sessionIDBuilder_;

      public boolean hasSessionID() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }

      public SessionID getSessionID() {
        if (sessionIDBuilder_ == null) {
          return sessionID_ == null ? SessionID.getDefaultInstance() : sessionID_;
        } else {
          return sessionIDBuilder_.getMessage();
        }
      }

      public Builder setSessionID(SessionID value) {
        if (sessionIDBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          sessionID_ = value;
          onChanged();
        } else {
          sessionIDBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      public Builder setSessionID(
          SessionID.Builder builderForValue) {
        if (sessionIDBuilder_ == null) {
          sessionID_ = builderForValue.build();
          onChanged();
        } else {
          sessionIDBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      /**
       * Same merge rule as mergeMetaData, using presence bit 0x800.
       */
      public Builder mergeSessionID(SessionID value) {
        if (sessionIDBuilder_ == null) {
          if (((bitField0_ & 0x00000800) == 0x00000800) &&
              sessionID_ != null &&
              sessionID_ != SessionID.getDefaultInstance()) {
            sessionID_ =
              SessionID.newBuilder(sessionID_).mergeFrom(value).buildPartial();
          } else {
            sessionID_ = value;
          }
          onChanged();
        } else {
          sessionIDBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000800;
        return this;
      }

      public Builder clearSessionID() {
        if (sessionIDBuilder_ == null) {
          sessionID_ = null;
          onChanged();
        } else {
          sessionIDBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      /**
       * Marks sessionID present before handing out the nested builder.
       */
      public SessionID.Builder getSessionIDBuilder() {
        bitField0_ |= 0x00000800;
        onChanged();
        return internalGetSessionIDFieldBuilder().getBuilder();
      }

      public SessionIDProtobuf.SessionIDOrBuilder getSessionIDOrBuilder() {
        if (sessionIDBuilder_ != null) {
          return sessionIDBuilder_.getMessageOrBuilder();
        } else {
          return sessionID_ == null ?
              SessionID.getDefaultInstance() : sessionID_;
        }
      }

      private SingleFieldBuilderV3<
          SessionID, SessionID.Builder, SessionIDProtobuf.SessionIDOrBuilder>
          internalGetSessionIDFieldBuilder() {
        if (sessionIDBuilder_ == null) {
          sessionIDBuilder_ = new SingleFieldBuilderV3<
              SessionID, SessionID.Builder, SessionIDProtobuf.SessionIDOrBuilder>(
                  getSessionID(),
                  getParentForChildren(),
                  isClean());
          sessionID_ = null;
        }
        return sessionIDBuilder_;
      }

      /**
       * Same copy-on-write string list as resultMessages_, guarded by bit 0x1000.
       */
      private LazyStringList landmarkPhrases_ = LazyStringArrayList.e;
      private void ensureLandmarkPhrasesIsMutable() {
        if (!((bitField0_ & 0x00001000) == 0x00001000)) {
          landmarkPhrases_ = new LazyStringArrayList(landmarkPhrases_);
          bitField0_ |= 0x00001000;
         }
      }

      public ProtocolStringList
          getLandmarkPhrasesList() {
        return landmarkPhrases_.j();
      }

      public int getLandmarkPhrasesCount() {
        return landmarkPhrases_.size();
      }

      public String getLandmarkPhrases(int index) {
        return landmarkPhrases_.get(index);
      }

      public ByteString
          getLandmarkPhrasesBytes(int index) {
        return landmarkPhrases_.h(index);
      }

      public Builder setLandmarkPhrases(
          int index, String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLandmarkPhrasesIsMutable();
        landmarkPhrases_.set(index, value);
        onChanged();
        return this;
      }

      public Builder addLandmarkPhrases(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLandmarkPhrasesIsMutable();
        landmarkPhrases_.add(value);
        onChanged();
        return this;
      }

      public Builder addAllLandmarkPhrases(
          Iterable<String> values) {
        ensureLandmarkPhrasesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, landmarkPhrases_);
        onChanged();
        return this;
      }

      public Builder clearLandmarkPhrases() {
        landmarkPhrases_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00001000);
        onChanged();
        return this;
      }

      /**
       * Appends the bytes as they are; they become a String only when read through
       * getLandmarkPhrases.
       */
      public Builder addLandmarkPhrasesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureLandmarkPhrasesIsMutable();
        landmarkPhrases_.a(value);
        onChanged();
        return this;
      }

      /**
       * Starts at 0.0 with presence clear.
       */
      private double fuelUsed_ ;

      public boolean hasFuelUsed() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }

      public double getFuelUsed() {
        return fuelUsed_;
      }

      /**
       * Any double is stored as given and the presence bit set, so NaN and 0.0 both count as
       * present.
       */
      public Builder setFuelUsed(double value) {
        bitField0_ |= 0x00002000;
        fuelUsed_ = value;
        onChanged();
        return this;
      }

      public Builder clearFuelUsed() {
        bitField0_ = (bitField0_ & ~0x00002000);
        fuelUsed_ = 0D;
        onChanged();
        return this;
      }

      private int currentConditionTime_ ;

      public boolean hasCurrentConditionTime() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }

      public int getCurrentConditionTime() {
        return currentConditionTime_;
      }

      /**
       * Any int is accepted; the presence bit 0x4000 is set regardless of the value.
       */
      public Builder setCurrentConditionTime(int value) {
        bitField0_ |= 0x00004000;
        currentConditionTime_ = value;
        onChanged();
        return this;
      }

      public Builder clearCurrentConditionTime() {
        bitField0_ = (bitField0_ & ~0x00004000);
        currentConditionTime_ = 0;
        onChanged();
        return this;
      }

      private Object coverageData_ = "";

      public boolean hasCoverageData() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }

      public String getCoverageData() {
        Object ref = coverageData_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.k();
          if (bs.c()) {
            coverageData_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      public ByteString
          getCoverageDataBytes() {
        Object ref = coverageData_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.a((String) ref);
          coverageData_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setCoverageData(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        coverageData_ = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's empty string and clears bit 0x8000.
       */
      public Builder clearCoverageData() {
        bitField0_ = (bitField0_ & ~0x00008000);
        coverageData_ = getDefaultInstance().getCoverageData();
        onChanged();
        return this;
      }

      public Builder setCoverageDataBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00008000;
        coverageData_ = value;
        onChanged();
        return this;
      }

      /**
       * These overrides only narrow the return type to Builder so calls can be chained.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Built once in the static initializer with every field empty and no presence bits;
     * newBuilder, toBuilder and mergeFrom compare against it by identity.
     */
    private static final RouteResults DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RouteResults();
    }

    public static RouteResults getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parser() and getParserForType return this same instance.
     */
    @Deprecated
    public static final Parser<RouteResults>
        PARSER = new AbstractParser<RouteResults>() {
      // Builds the message through the parsing constructor without any initialization check;
      // AbstractParser's parseFrom methods call this and then check the result.
      public RouteResults parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RouteResults(input, extensionRegistry);
      }
    };

    public static Parser<RouteResults> parser() {
      return PARSER;
    }

    @Override
    public Parser<RouteResults> getParserForType() {
      return PARSER;
    }

    public RouteResults getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both set exactly once in the outer static block and read by the message's and Builder's
   * descriptor methods.
   */
  private static final Descriptors.Descriptor
    internal_static_mapquest_protobuf_RouteResults_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_mapquest_protobuf_RouteResults_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned by the assigner callback while the file descriptor is being built.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // serialized RouteResults.proto file descriptor
    String[] descriptorData = {
      "\n\022RouteResults.proto\022\021mapquest.protobuf\032" +
      "\021BoundingBox.proto\032\023DistanceUnits.proto\032" +
      "\016Location.proto\032\017TrekRoute.proto\032\023RouteM" +
      "etaData.proto\032\026RouteResultsCode.proto\032\017S" +
      "essionID.proto\"\332\004\n\014RouteResults\022.\n\tlocat" +
      "ions\030\001 \003(\0132\033.mapquest.protobuf.Location\022" +
      "7\n\nresultCode\030\002 \001(\0162#.mapquest.protobuf." +
      "RouteResultsCode\022\024\n\014coverageName\030\003 \001(\t\022\026" +
      "\n\016resultMessages\030\004 \003(\t\0229\n\023trekRouteColle" +
      "ction\030\005 \003(\0132\034.mapquest.protobuf.TrekRout" +
      "e\0222\n\010metaData\030\006 \001(\0132 .mapquest.protobuf." +
      "RouteMetaData\0223\n\013boundingBox\030\007 \001(\0132\036.mapq" +
      "uest.protobuf.BoundingBox\022\030\n\020locationSeq" +
      "uence\030\010 \003(\005\022C\n\031narrativeDistanceUnitType" +
      "\030\t \001(\0162 .mapquest.protobuf.DistanceUnits" +
      "\022\020\n\010language\030\n \001(\t\022\016\n\006passes\030\013 \001(\005\022/\n\tse" +
      "ssionID\030\014 \001(\0132\034.mapquest.protobuf.Sessio" +
      "nID\022\027\n\017landmarkPhrases\030\r \003(\t\022\020\n\010fuelUsed" +
      "\030\016 \001(\001\022\034\n\024currentConditionTime\030\017 \001(\005\022\024\n\014" +
      "coverageData\030\020 \001(\tB;\n#com.solviren.andro" +
      "id.guidance.modelB\024RouteResultsProtobuf"
    };
    // The callback stores the built root into descriptor and returns null, so no extension
    // registry is handed back.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // The seven dependency descriptors are evaluated before the call as array elements, which runs
    // their own static setup first; the resulting root reaches descriptor through the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          BoundingBoxProtobuf.getDescriptor(),
          DistanceUnitsProtobuf.getDescriptor(),
          LocationProtobuf.getDescriptor(),
          TrekRouteProtobuf.getDescriptor(),
          RouteMetaDataProtobuf.getDescriptor(),
          RouteResultsCodeProtobuf.getDescriptor(),
          SessionIDProtobuf.getDescriptor(),
        }, assigner);
    // Takes the first message type declared in the file as this message's descriptor.
    internal_static_mapquest_protobuf_RouteResults_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The sixteen names follow field numbers 1 to 16; the accessor table resolves reflection
    // methods from them, so "CoverageName" maps to getCoverageName, hasCoverageName,
    // setCoverageName and so on. Renaming an accessor without changing its entry here breaks
    // reflective access.
    internal_static_mapquest_protobuf_RouteResults_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_mapquest_protobuf_RouteResults_descriptor,
        new String[] { "Locations", "ResultCode", "CoverageName", "ResultMessages", "TrekRouteCollection", "MetaData", "BoundingBox", "LocationSequence", "NarrativeDistanceUnitType", "Language", "Passes", "SessionID", "LandmarkPhrases", "FuelUsed", "CurrentConditionTime", "CoverageData", });
    BoundingBoxProtobuf.getDescriptor();
    DistanceUnitsProtobuf.getDescriptor();
    LocationProtobuf.getDescriptor();
    TrekRouteProtobuf.getDescriptor();
    RouteMetaDataProtobuf.getDescriptor();
    RouteResultsCodeProtobuf.getDescriptor();
    SessionIDProtobuf.getDescriptor();
  }

}
