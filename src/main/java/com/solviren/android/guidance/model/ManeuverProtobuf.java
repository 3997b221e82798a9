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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ManeuverProtobuf {
   private static Descriptors.FileDescriptor descriptor;
   private static final Descriptors.Descriptor internal_static_mapquest_protobuf_Maneuver_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_Maneuver_fieldAccessorTable;

   // Builds the file descriptor of Maneuver.proto from its serialized form.
   static {
      String[] descriptorData = {"\n\u000eManeuver.proto\u0012\u0011mapquest.protobuf\u001a\rHeading.proto\u001a\fLatLng.proto\u001a\u0012ManeuverNote.proto\u001a\nSign.proto\u001a\u0015TransitLinkInfo.proto\"\u00cf\r\n\bManeuver\u0012\u0011\n\tnarrative\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007streets\u0018\u0002 \u0003(\t\u00126\n\bturnType\u0018\u0003 \u0001(\u000e2$.mapquest.protobuf.Maneuver.TurnType\u0012\u0010\n\bdistance\u0018\u0004 \u0001(\u0002\u0012\f\n\u0004time\u0018\u0005 \u0001(\u0005\u0012-\n\tdirection\u0018\u0006 \u0001(\u000e2\u001a.mapquest.protobuf.Heading\u0012.\n\u000bshapePoints\u0018\u0007 \u0003(\u000b2\u0019.mapquest.protobuf.LatLng\u0012\u000e\n\u0006GEFIDs\u0018\b \u0003(\r\u0012\u0012\n\nattributes\u0018\t \u0001(\r\u0012&\n\u0005signs\u0018\n \u0003",
            "(\u000b2\u0017.mapquest.protobuf.Sign\u00126\n\rmaneuverNotes\u0018\u000b \u0003(\u000b2\u001f.mapquest.protobuf.ManeuverNote\u0012\u0019\n\u0011directionOfTravel\u0018\f \u0003(\u0005\u0012\u0019\n\u0011intersectionCount\u0018\r \u0001(\b\u00127\n\u0004mode\u0018\u000e \u0001(\u000e2).mapquest.protobuf.Maneuver.TransportMode\u0012\u0014\n\fdepartNodeID\u0018\u000f \u0001(\r\u0012\u0019\n\u0011transitConnection\u0018\u0010 \u0001(\b\u0012<\n\u0010transitLinkInfos\u0018\u0011 \u0003(\u000b2\".mapquest.protobuf.TransitLinkInfo\u0012\u0017\n\u000farteryDistances\u0018\u0012 \u0003(\u0001\"\u008d\u0005\n\bTurnType\u0012\u0016\n\u0012TURN_TYPE_STRAIGHT\u0010\0\u0012\u001a\n\u0016TURN_TYPE_SLIGHT_RIGHT\u0010\u0001\u0012\u0013\n\u000fT",
            "URN_TYPE_RIGHT\u0010\u0002\u0012\u0019\n\u0015TURN_TYPE_SHARP_RIGHT\u0010\u0003\u0012\u0015\n\u0011TURN_TYPE_REVERSE\u0010\u0004\u0012\u0018\n\u0014TURN_TYPE_SHARP_LEFT\u0010\u0005\u0012\u0012\n\u000eTURN_TYPE_LEFT\u0010\u0006\u0012\u0019\n\u0015TURN_TYPE_SLIGHT_LEFT\u0010\u0007\u0012\u0019\n\u0015TURN_TYPE_RIGHT_UTURN\u0010\b\u0012\u0018\n\u0014TURN_TYPE_LEFT_UTURN\u0010\t\u0012\u0019\n\u0015TURN_TYPE_RIGHT_MERGE\u0010\n\u0012\u0018\n\u0014TURN_TYPE_LEFT_MERGE\u0010\u000b\u0012\u001b\n\u0017TURN_TYPE_RIGHT_ON_RAMP\u0010\f\u0012\u001a\n\u0016TURN_TYPE_LEFT_ON_RAMP\u0010\r\u0012\u001c\n\u0018TURN_TYPE_RIGHT_OFF_RAMP\u0010\u000e\u0012\u001b\n\u0017TURN_TYPE_LEFT_OFF_RAMP\u0010\u000f\u0012\u0018\n\u0014TURN_TYPE_RIGHT_FORK\u0010\u0010\u0012\u0017\n\u0013TURN_TYPE",
            "_LEFT_FORK\u0010\u0011\u0012\u001b\n\u0017TURN_TYPE_STRAIGHT_FORK\u0010\u0012\u0012\u001a\n\u0016TURN_TYPE_TAKE_TRANSIT\u0010\u0013\u0012\u001e\n\u001aTURN_TYPE_TRANSFER_TRANSIT\u0010\u0014\u0012\u001a\n\u0016TURN_TYPE_POST_TRANSIT\u0010\u0015\u0012\u001b\n\u0017TURN_TYPE_ENTER_TRANSIT\u0010\u0016\u0012\u001a\n\u0016TURN_TYPE_EXIT_TRANSIT\u0010\u0017\"\u00e2\u0002\n\tAttribute\u0012\u001b\n\u0017ATTRIBUTE_PORTIONS_TOLL\u0010\u0001\u0012\u001e\n\u001aATTRIBUTE_PORTIONS_UNPAVED\u0010\u0002\u0012,\n(ATTRIBUTE_POSSIBLE_SEASONAL_ROAD_CLOSURE\u0010\u0004\u0012\u0012\n\u000eATTRIBUTE_GATE\u0010\b\u0012\u0013\n\u000fATTRIBUTE_FERRY\u0010\u0010\u0012\u0016\n\u0012ATTRIBUTE_AVOID_ID\u0010 \u0012\u001b\n\u0017ATTRIBUTE_CTRY_CROSSING\u0010",
            "@\u0012\u001d\n\u0018ATTRIBUTE_LIMITED_ACCESS\u0010\u0080\u0001\u0012\u001e\n\u0019ATTRIBUTE_PORTIONS_STAIRS\u0010\u0080\u0002\u0012\u001f\n\u001aATTRIBUTE_TRANSPONDER_ONLY\u0010\u0080\u0004\u0012\u0015\n\u0010ATTRIBUTE_BRIDGE\u0010\u0080\b\u0012\u0015\n\u0010ATTRIBUTE_TUNNEL\u0010\u0080\u0010\"x\n\rTransportMode\u0012\u0012\n\u000eTRANSPORT_AUTO\u0010\0\u0012\u0015\n\u0011TRANSPORT_WALKING\u0010\u0001\u0012\u0015\n\u0011TRANSPORT_BICYCLE\u0010\u0002\u0012\u0012\n\u000eTRANSPORT_RAIL\u0010\u0003\u0012\u0011\n\rTRANSPORT_BUS\u0010\u0004B7\n#com.mapquest.android.guidance.modelB\u0010ManeuverProtobuf"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            ManeuverProtobuf.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[]{HeadingProtobuf.getDescriptor(), LatLngProtobuf.getDescriptor(),
            ManeuverNoteProtobuf.getDescriptor(), SignProtobuf.getDescriptor(),
            TransitLinkInfoProtobuf.getDescriptor()}, assigner);
      internal_static_mapquest_protobuf_Maneuver_descriptor = getDescriptor().getMessageTypes().get(0);
      internal_static_mapquest_protobuf_Maneuver_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_Maneuver_descriptor,
            new String[]{"Narrative", "Streets", "TurnType", "Distance", "Time", "Direction", "ShapePoints",
            "GEFIDs", "Attributes", "Signs", "ManeuverNotes", "DirectionOfTravel", "IntersectionCount", "Mode",
            "DepartNodeID", "TransitConnection", "TransitLinkInfos", "ArteryDistances"});
      HeadingProtobuf.getDescriptor();
      LatLngProtobuf.getDescriptor();
      ManeuverNoteProtobuf.getDescriptor();
      SignProtobuf.getDescriptor();
      TransitLinkInfoProtobuf.getDescriptor();
   }

   private ManeuverProtobuf() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite) registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class Maneuver extends GeneratedMessageV3 implements ManeuverProtobuf.ManeuverOrBuilder {
      private static final long serialVersionUID = 0L;
      private static final ManeuverProtobuf.Maneuver DEFAULT_INSTANCE;
      @Deprecated
      public static final Parser<ManeuverProtobuf.Maneuver> PARSER;
      private int bitField0_;
      public static final int NARRATIVE_FIELD_NUMBER = 1;
      private volatile Object narrative_;
      public static final int STREETS_FIELD_NUMBER = 2;
      private LazyStringList streets_;
      public static final int TURNTYPE_FIELD_NUMBER = 3;
      private int turnType_;
      public static final int DISTANCE_FIELD_NUMBER = 4;
      private float distance_;
      public static final int TIME_FIELD_NUMBER = 5;
      private int time_;
      public static final int DIRECTION_FIELD_NUMBER = 6;
      private int direction_;
      public static final int SHAPEPOINTS_FIELD_NUMBER = 7;
      private List<LatLngProtobuf.LatLng> shapePoints_;
      public static final int GEFIDS_FIELD_NUMBER = 8;
      private List<Integer> gEFIDs_;
      public static final int ATTRIBUTES_FIELD_NUMBER = 9;
      private int attributes_;
      public static final int SIGNS_FIELD_NUMBER = 10;
      private List<SignProtobuf.Sign> signs_;
      public static final int MANEUVERNOTES_FIELD_NUMBER = 11;
      private List<ManeuverNoteProtobuf.ManeuverNote> maneuverNotes_;
      public static final int DIRECTIONOFTRAVEL_FIELD_NUMBER = 12;
      private List<Integer> directionOfTravel_;
      public static final int INTERSECTIONCOUNT_FIELD_NUMBER = 13;
      private boolean intersectionCount_;
      public static final int MODE_FIELD_NUMBER = 14;
      private int mode_;
      public static final int DEPARTNODEID_FIELD_NUMBER = 15;
      private int departNodeID_;
      public static final int TRANSITCONNECTION_FIELD_NUMBER = 16;
      private boolean transitConnection_;
      public static final int TRANSITLINKINFOS_FIELD_NUMBER = 17;
      private List<TransitLinkInfoProtobuf.TransitLinkInfo> transitLinkInfos_;
      public static final int ARTERYDISTANCES_FIELD_NUMBER = 18;
      private List<Double> arteryDistances_;
      private byte memoizedIsInitialized;
      public boolean hasNarrative() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getNarrative() {
         Object ref = this.narrative_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.k();
            if (bs.c()) {
               this.narrative_ = s;
            }
            return s;
         }
      }

      public ByteString getNarrativeBytes() {
         Object ref = this.narrative_;
         if (ref instanceof String) {
            ByteString b = ByteString.a((String)ref);
            this.narrative_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ProtocolStringList getStreetsList() {
         return this.streets_;
      }

      public int getStreetsCount() {
         return this.streets_.size();
      }

      public String getStreets(int index) {
         return this.streets_.get(index);
      }

      public ByteString getStreetsBytes(int index) {
         return this.streets_.h(index);
      }

      public boolean hasTurnType() {
         return (this.bitField0_ & 2) == 2;
      }

      public ManeuverProtobuf.Maneuver.TurnType getTurnType() {
         ManeuverProtobuf.Maneuver.TurnType result = ManeuverProtobuf.Maneuver.TurnType.valueOf(this.turnType_);
         return result == null ? ManeuverProtobuf.Maneuver.TurnType.TURN_TYPE_STRAIGHT : result;
      }

      public boolean hasDistance() {
         return (this.bitField0_ & 4) == 4;
      }

      public float getDistance() {
         return this.distance_;
      }

      public boolean hasTime() {
         return (this.bitField0_ & 8) == 8;
      }

      public int getTime() {
         return this.time_;
      }

      public boolean hasDirection() {
         return (this.bitField0_ & 16) == 16;
      }

      public HeadingProtobuf.Heading getDirection() {
         HeadingProtobuf.Heading result = HeadingProtobuf.Heading.valueOf(this.direction_);
         return result == null ? HeadingProtobuf.Heading.HEADING_NULL : result;
      }

      public List<LatLngProtobuf.LatLng> getShapePointsList() {
         return this.shapePoints_;
      }

      public List<? extends LatLngProtobuf.LatLngOrBuilder> getShapePointsOrBuilderList() {
         return this.shapePoints_;
      }

      public int getShapePointsCount() {
         return this.shapePoints_.size();
      }

      public LatLngProtobuf.LatLng getShapePoints(int index) {
         return this.shapePoints_.get(index);
      }

      public LatLngProtobuf.LatLngOrBuilder getShapePointsOrBuilder(int index) {
         return this.shapePoints_.get(index);
      }

      public List<Integer> getGEFIDsList() {
         return this.gEFIDs_;
      }

      public int getGEFIDsCount() {
         return this.gEFIDs_.size();
      }

      public int getGEFIDs(int index) {
         return this.gEFIDs_.get(index);
      }

      public boolean hasAttributes() {
         return (this.bitField0_ & 32) == 32;
      }

      public int getAttributes() {
         return this.attributes_;
      }

      public List<SignProtobuf.Sign> getSignsList() {
         return this.signs_;
      }

      public List<? extends SignProtobuf.SignOrBuilder> getSignsOrBuilderList() {
         return this.signs_;
      }

      public int getSignsCount() {
         return this.signs_.size();
      }

      public SignProtobuf.Sign getSigns(int index) {
         return this.signs_.get(index);
      }

      public SignProtobuf.SignOrBuilder getSignsOrBuilder(int index) {
         return this.signs_.get(index);
      }

      public List<ManeuverNoteProtobuf.ManeuverNote> getManeuverNotesList() {
         return this.maneuverNotes_;
      }

      public List<? extends ManeuverNoteProtobuf.ManeuverNoteOrBuilder> getManeuverNotesOrBuilderList() {
         return this.maneuverNotes_;
      }

      public int getManeuverNotesCount() {
         return this.maneuverNotes_.size();
      }

      public ManeuverNoteProtobuf.ManeuverNote getManeuverNotes(int index) {
         return this.maneuverNotes_.get(index);
      }

      public ManeuverNoteProtobuf.ManeuverNoteOrBuilder getManeuverNotesOrBuilder(int index) {
         return this.maneuverNotes_.get(index);
      }

      public List<Integer> getDirectionOfTravelList() {
         return this.directionOfTravel_;
      }

      public int getDirectionOfTravelCount() {
         return this.directionOfTravel_.size();
      }

      public int getDirectionOfTravel(int index) {
         return this.directionOfTravel_.get(index);
      }

      public boolean hasIntersectionCount() {
         return (this.bitField0_ & 64) == 64;
      }

      public boolean getIntersectionCount() {
         return this.intersectionCount_;
      }

      public boolean hasMode() {
         return (this.bitField0_ & 128) == 128;
      }

      public ManeuverProtobuf.Maneuver.TransportMode getMode() {
         ManeuverProtobuf.Maneuver.TransportMode result = ManeuverProtobuf.Maneuver.TransportMode.valueOf(this.mode_);
         return result == null ? ManeuverProtobuf.Maneuver.TransportMode.TRANSPORT_AUTO : result;
      }

      public boolean hasDepartNodeID() {
         return (this.bitField0_ & 256) == 256;
      }

      public int getDepartNodeID() {
         return this.departNodeID_;
      }

      public boolean hasTransitConnection() {
         return (this.bitField0_ & 512) == 512;
      }

      public boolean getTransitConnection() {
         return this.transitConnection_;
      }

      public List<TransitLinkInfoProtobuf.TransitLinkInfo> getTransitLinkInfosList() {
         return this.transitLinkInfos_;
      }

      public List<? extends TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder> getTransitLinkInfosOrBuilderList() {
         return this.transitLinkInfos_;
      }

      public int getTransitLinkInfosCount() {
         return this.transitLinkInfos_.size();
      }

      public TransitLinkInfoProtobuf.TransitLinkInfo getTransitLinkInfos(int index) {
         return this.transitLinkInfos_.get(index);
      }

      public TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder getTransitLinkInfosOrBuilder(int index) {
         return this.transitLinkInfos_.get(index);
      }

      public List<Double> getArteryDistancesList() {
         return this.arteryDistances_;
      }

      public int getArteryDistancesCount() {
         return this.arteryDistances_.size();
      }

      public double getArteryDistances(int index) {
         return this.arteryDistances_.get(index);
      }

      private Maneuver(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private Maneuver() {
         this.memoizedIsInitialized = -1;
         this.narrative_ = "";
         this.streets_ = LazyStringArrayList.e;
         this.turnType_ = 0;
         this.distance_ = 0.0F;
         this.time_ = 0;
         this.direction_ = 0;
         this.shapePoints_ = Collections.emptyList();
         this.gEFIDs_ = Collections.emptyList();
         this.attributes_ = 0;
         this.signs_ = Collections.emptyList();
         this.maneuverNotes_ = Collections.emptyList();
         this.directionOfTravel_ = Collections.emptyList();
         this.intersectionCount_ = false;
         this.mode_ = 0;
         this.departNodeID_ = 0;
         this.transitConnection_ = false;
         this.transitLinkInfos_ = Collections.emptyList();
         this.arteryDistances_ = Collections.emptyList();
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private Maneuver(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;
            while (!done) {
               int tag = input.t();
               ByteString bs;
               int rawValue;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               case 10:
                  bs = input.d();
                  this.bitField0_ |= 1;
                  this.narrative_ = bs;
                  break;
               case 18:
                  bs = input.d();
                  if ((mutable_bitField0_ & 2) != 2) {
                     this.streets_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 2;
                  }

                  this.streets_.a(bs);
                  break;
               case 24: {
                  rawValue = input.f();
                  ManeuverProtobuf.Maneuver.TurnType value = ManeuverProtobuf.Maneuver.TurnType.valueOf(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(3, rawValue);
                  } else {
                     this.bitField0_ |= 2;
                     this.turnType_ = rawValue;
                  }
                  break;
               }
               case 37:
                  this.bitField0_ |= 4;
                  this.distance_ = input.i();
                  break;
               case 40:
                  this.bitField0_ |= 8;
                  this.time_ = input.j();
                  break;
               case 48: {
                  rawValue = input.f();
                  HeadingProtobuf.Heading value = HeadingProtobuf.Heading.valueOf(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(6, rawValue);
                  } else {
                     this.bitField0_ |= 16;
                     this.direction_ = rawValue;
                  }
                  break;
               }
               case 58:
                  if ((mutable_bitField0_ & 64) != 64) {
                     this.shapePoints_ = new ArrayList();
                     mutable_bitField0_ |= 64;
                  }

                  this.shapePoints_.add(input.a(LatLngProtobuf.LatLng.PARSER, extensionRegistry));
                  break;
               case 64:
                  if ((mutable_bitField0_ & 128) != 128) {
                     this.gEFIDs_ = new ArrayList();
                     mutable_bitField0_ |= 128;
                  }

                  this.gEFIDs_.add(input.u());
                  break;
               case 66: {
                  // packed encoding
                  int length = input.o();
                  int limit = input.c(length);
                  if ((mutable_bitField0_ & 128) != 128 && input.a() > 0) {
                     this.gEFIDs_ = new ArrayList();
                     mutable_bitField0_ |= 128;
                  }

                  while(input.a() > 0) {
                     this.gEFIDs_.add(input.u());
                  }

                  input.b(limit);
                  break;
               }
               case 72:
                  this.bitField0_ |= 32;
                  this.attributes_ = input.u();
                  break;
               case 82:
                  if ((mutable_bitField0_ & 512) != 512) {
                     this.signs_ = new ArrayList();
                     mutable_bitField0_ |= 512;
                  }

                  this.signs_.add(input.a(SignProtobuf.Sign.PARSER, extensionRegistry));
                  break;
               case 90:
                  if ((mutable_bitField0_ & 1024) != 1024) {
                     this.maneuverNotes_ = new ArrayList();
                     mutable_bitField0_ |= 1024;
                  }

                  this.maneuverNotes_.add(input.a(ManeuverNoteProtobuf.ManeuverNote.PARSER, extensionRegistry));
                  break;
               case 96:
                  if ((mutable_bitField0_ & 2048) != 2048) {
                     this.directionOfTravel_ = new ArrayList();
                     mutable_bitField0_ |= 2048;
                  }

                  this.directionOfTravel_.add(input.j());
                  break;
               case 98: {
                  // packed encoding
                  int length = input.o();
                  int limit = input.c(length);
                  if ((mutable_bitField0_ & 2048) != 2048 && input.a() > 0) {
                     this.directionOfTravel_ = new ArrayList();
                     mutable_bitField0_ |= 2048;
                  }

                  while(input.a() > 0) {
                     this.directionOfTravel_.add(input.j());
                  }

                  input.b(limit);
                  break;
               }
               case 104:
                  this.bitField0_ |= 64;
                  this.intersectionCount_ = input.c();
                  break;
               case 112: {
                  rawValue = input.f();
                  ManeuverProtobuf.Maneuver.TransportMode value = ManeuverProtobuf.Maneuver.TransportMode.valueOf(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(14, rawValue);
                  } else {
                     this.bitField0_ |= 128;
                     this.mode_ = rawValue;
                  }
                  break;
               }
               case 120:
                  this.bitField0_ |= 256;
                  this.departNodeID_ = input.u();
                  break;
               case 128:
                  this.bitField0_ |= 512;
                  this.transitConnection_ = input.c();
                  break;
               case 138:
                  if ((mutable_bitField0_ & 65536) != 65536) {
                     this.transitLinkInfos_ = new ArrayList();
                     mutable_bitField0_ |= 65536;
                  }

                  this.transitLinkInfos_.add(input.a(TransitLinkInfoProtobuf.TransitLinkInfo.PARSER, extensionRegistry));
                  break;
               case 145:
                  if ((mutable_bitField0_ & 131072) != 131072) {
                     this.arteryDistances_ = new ArrayList();
                     mutable_bitField0_ |= 131072;
                  }

                  this.arteryDistances_.add(input.e());
                  break;
               case 146: {
                  // packed encoding
                  int length = input.o();
                  int limit = input.c(length);
                  if ((mutable_bitField0_ & 131072) != 131072 && input.a() > 0) {
                     this.arteryDistances_ = new ArrayList();
                     mutable_bitField0_ |= 131072;
                  }

                  while(input.a() > 0) {
                     this.arteryDistances_.add(input.e());
                  }

                  input.b(limit);
                  break;
               }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            e.a(this);
            throw e;
         } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
            wrapped.a(this);
            throw wrapped;
         } finally {
            if ((mutable_bitField0_ & 2) == 2) {
               this.streets_ = this.streets_.j();
            }

            if ((mutable_bitField0_ & 128) == 128) {
               this.gEFIDs_ = Collections.unmodifiableList(this.gEFIDs_);
            }

            if ((mutable_bitField0_ & 512) == 512) {
               this.signs_ = Collections.unmodifiableList(this.signs_);
            }

            if ((mutable_bitField0_ & 1024) == 1024) {
               this.maneuverNotes_ = Collections.unmodifiableList(this.maneuverNotes_);
            }

            if ((mutable_bitField0_ & 64) == 64) {
               this.shapePoints_ = Collections.unmodifiableList(this.shapePoints_);
            }

            if ((mutable_bitField0_ & 2048) == 2048) {
               this.directionOfTravel_ = Collections.unmodifiableList(this.directionOfTravel_);
            }

            if ((mutable_bitField0_ & 65536) == 65536) {
               this.transitLinkInfos_ = Collections.unmodifiableList(this.transitLinkInfos_);
            }

            if ((mutable_bitField0_ & 131072) == 131072) {
               this.arteryDistances_ = Collections.unmodifiableList(this.arteryDistances_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return ManeuverProtobuf.internal_static_mapquest_protobuf_Maneuver_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return ManeuverProtobuf.internal_static_mapquest_protobuf_Maneuver_fieldAccessorTable.ensureFieldAccessorsInitialized(ManeuverProtobuf.Maneuver.class, ManeuverProtobuf.Maneuver.Builder.class);
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized == 1) {
            return true;
         } else if (isInitialized == 0) {
            return false;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
         if ((this.bitField0_ & 1) == 1) {
            GeneratedMessageV3.writeString(output, 1, this.narrative_);
         }

         int i;
         for(i = 0; i < this.streets_.size(); ++i) {
            GeneratedMessageV3.writeString(output, 2, this.streets_.i(i));
         }

         if ((this.bitField0_ & 2) == 2) {
            output.a(3, this.turnType_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.a(4, this.distance_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.c(5, this.time_);
         }

         if ((this.bitField0_ & 16) == 16) {
            output.a(6, this.direction_);
         }

         for(i = 0; i < this.shapePoints_.size(); ++i) {
            output.a(7, this.shapePoints_.get(i));
         }

         for(i = 0; i < this.gEFIDs_.size(); ++i) {
            output.f(8, this.gEFIDs_.get(i).intValue());
         }

         if ((this.bitField0_ & 32) == 32) {
            output.f(9, this.attributes_);
         }

         for(i = 0; i < this.signs_.size(); ++i) {
            output.a(10, this.signs_.get(i));
         }

         for(i = 0; i < this.maneuverNotes_.size(); ++i) {
            output.a(11, this.maneuverNotes_.get(i));
         }

         for(i = 0; i < this.directionOfTravel_.size(); ++i) {
            output.c(12, this.directionOfTravel_.get(i).intValue());
         }

         if ((this.bitField0_ & 64) == 64) {
            output.a(13, this.intersectionCount_);
         }

         if ((this.bitField0_ & 128) == 128) {
            output.a(14, this.mode_);
         }

         if ((this.bitField0_ & 256) == 256) {
            output.f(15, this.departNodeID_);
         }

         if ((this.bitField0_ & 512) == 512) {
            output.a(16, this.transitConnection_);
         }

         for(i = 0; i < this.transitLinkInfos_.size(); ++i) {
            output.a(17, this.transitLinkInfos_.get(i));
         }

         for(i = 0; i < this.arteryDistances_.size(); ++i) {
            output.a(18, this.arteryDistances_.get(i).doubleValue());
         }

         this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
         int size = this.memoizedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += GeneratedMessageV3.computeStringSize(1, this.narrative_);
            }

            int dataSize = 0;

            int i;
            for(i = 0; i < this.streets_.size(); ++i) {
               dataSize += computeStringSizeNoTag(this.streets_.i(i));
            }

            size += dataSize;
            size += 1 * this.getStreetsList().size();
            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.g(3, this.turnType_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.b(4, this.distance_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.i(5, this.time_);
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.g(6, this.direction_);
            }

            for(i = 0; i < this.shapePoints_.size(); ++i) {
               size += CodedOutputStream.b(7, this.shapePoints_.get(i));
            }

            dataSize = 0;

            for(i = 0; i < this.gEFIDs_.size(); ++i) {
               dataSize += CodedOutputStream.n(this.gEFIDs_.get(i).intValue());
            }

            size += dataSize;
            size += 1 * this.getGEFIDsList().size();
            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.k(9, this.attributes_);
            }

            for(i = 0; i < this.signs_.size(); ++i) {
               size += CodedOutputStream.b(10, this.signs_.get(i));
            }

            for(i = 0; i < this.maneuverNotes_.size(); ++i) {
               size += CodedOutputStream.b(11, this.maneuverNotes_.get(i));
            }

            dataSize = 0;

            for(i = 0; i < this.directionOfTravel_.size(); ++i) {
               dataSize += CodedOutputStream.h(this.directionOfTravel_.get(i).intValue());
            }

            size += dataSize;
            size += 1 * this.getDirectionOfTravelList().size();
            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.b(13, this.intersectionCount_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += CodedOutputStream.g(14, this.mode_);
            }

            if ((this.bitField0_ & 256) == 256) {
               size += CodedOutputStream.k(15, this.departNodeID_);
            }

            if ((this.bitField0_ & 512) == 512) {
               size += CodedOutputStream.b(16, this.transitConnection_);
            }

            for(i = 0; i < this.transitLinkInfos_.size(); ++i) {
               size += CodedOutputStream.b(17, this.transitLinkInfos_.get(i));
            }

            dataSize = 8 * this.getArteryDistancesList().size();
            size += dataSize;
            size += 2 * this.getArteryDistancesList().size();
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(final Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof ManeuverProtobuf.Maneuver)) {
            return super.equals(obj);
         } else {
            ManeuverProtobuf.Maneuver other = (ManeuverProtobuf.Maneuver)obj;
            boolean result = true;
            result = result && this.hasNarrative() == other.hasNarrative();
            if (this.hasNarrative()) {
               result = result && this.getNarrative().equals(other.getNarrative());
            }

            result = result && this.getStreetsList().equals(other.getStreetsList());
            result = result && this.hasTurnType() == other.hasTurnType();
            if (this.hasTurnType()) {
               result = result && this.turnType_ == other.turnType_;
            }

            result = result && this.hasDistance() == other.hasDistance();
            if (this.hasDistance()) {
               result = result && Float.floatToIntBits(this.getDistance()) == Float.floatToIntBits(other.getDistance());
            }

            result = result && this.hasTime() == other.hasTime();
            if (this.hasTime()) {
               result = result && this.getTime() == other.getTime();
            }

            result = result && this.hasDirection() == other.hasDirection();
            if (this.hasDirection()) {
               result = result && this.direction_ == other.direction_;
            }

            result = result && this.getShapePointsList().equals(other.getShapePointsList());
            result = result && this.getGEFIDsList().equals(other.getGEFIDsList());
            result = result && this.hasAttributes() == other.hasAttributes();
            if (this.hasAttributes()) {
               result = result && this.getAttributes() == other.getAttributes();
            }

            result = result && this.getSignsList().equals(other.getSignsList());
            result = result && this.getManeuverNotesList().equals(other.getManeuverNotesList());
            result = result && this.getDirectionOfTravelList().equals(other.getDirectionOfTravelList());
            result = result && this.hasIntersectionCount() == other.hasIntersectionCount();
            if (this.hasIntersectionCount()) {
               result = result && this.getIntersectionCount() == other.getIntersectionCount();
            }

            result = result && this.hasMode() == other.hasMode();
            if (this.hasMode()) {
               result = result && this.mode_ == other.mode_;
            }

            result = result && this.hasDepartNodeID() == other.hasDepartNodeID();
            if (this.hasDepartNodeID()) {
               result = result && this.getDepartNodeID() == other.getDepartNodeID();
            }

            result = result && this.hasTransitConnection() == other.hasTransitConnection();
            if (this.hasTransitConnection()) {
               result = result && this.getTransitConnection() == other.getTransitConnection();
            }

            result = result && this.getTransitLinkInfosList().equals(other.getTransitLinkInfosList());
            result = result && this.getArteryDistancesList().equals(other.getArteryDistancesList());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
         }
      }

      public int hashCode() {
         if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
         } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasNarrative()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.getNarrative().hashCode();
            }

            if (this.getStreetsCount() > 0) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getStreetsList().hashCode();
            }

            if (this.hasTurnType()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.turnType_;
            }

            if (this.hasDistance()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + Float.floatToIntBits(this.getDistance());
            }

            if (this.hasTime()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getTime();
            }

            if (this.hasDirection()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + this.direction_;
            }

            if (this.getShapePointsCount() > 0) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getShapePointsList().hashCode();
            }

            if (this.getGEFIDsCount() > 0) {
               hash = 37 * hash + 8;
               hash = 53 * hash + this.getGEFIDsList().hashCode();
            }

            if (this.hasAttributes()) {
               hash = 37 * hash + 9;
               hash = 53 * hash + this.getAttributes();
            }

            if (this.getSignsCount() > 0) {
               hash = 37 * hash + 10;
               hash = 53 * hash + this.getSignsList().hashCode();
            }

            if (this.getManeuverNotesCount() > 0) {
               hash = 37 * hash + 11;
               hash = 53 * hash + this.getManeuverNotesList().hashCode();
            }

            if (this.getDirectionOfTravelCount() > 0) {
               hash = 37 * hash + 12;
               hash = 53 * hash + this.getDirectionOfTravelList().hashCode();
            }

            if (this.hasIntersectionCount()) {
               hash = 37 * hash + 13;
               hash = 53 * hash + Internal.a(this.getIntersectionCount());
            }

            if (this.hasMode()) {
               hash = 37 * hash + 14;
               hash = 53 * hash + this.mode_;
            }

            if (this.hasDepartNodeID()) {
               hash = 37 * hash + 15;
               hash = 53 * hash + this.getDepartNodeID();
            }

            if (this.hasTransitConnection()) {
               hash = 37 * hash + 16;
               hash = 53 * hash + Internal.a(this.getTransitConnection());
            }

            if (this.getTransitLinkInfosCount() > 0) {
               hash = 37 * hash + 17;
               hash = 53 * hash + this.getTransitLinkInfosList().hashCode();
            }

            if (this.getArteryDistancesCount() > 0) {
               hash = 37 * hash + 18;
               hash = 53 * hash + this.getArteryDistancesList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static ManeuverProtobuf.Maneuver parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (ManeuverProtobuf.Maneuver)PARSER.parseFrom(data, extensionRegistry);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(InputStream input) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static ManeuverProtobuf.Maneuver parseDelimitedFrom(InputStream input) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static ManeuverProtobuf.Maneuver parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(CodedInputStream input) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static ManeuverProtobuf.Maneuver parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (ManeuverProtobuf.Maneuver)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public ManeuverProtobuf.Maneuver.Builder newBuilderForType() {
         return newBuilder();
      }

      public static ManeuverProtobuf.Maneuver.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static ManeuverProtobuf.Maneuver.Builder newBuilder(ManeuverProtobuf.Maneuver prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public ManeuverProtobuf.Maneuver.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new ManeuverProtobuf.Maneuver.Builder() : (new ManeuverProtobuf.Maneuver.Builder()).mergeFrom(this);
      }

      protected ManeuverProtobuf.Maneuver.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         ManeuverProtobuf.Maneuver.Builder builder = new ManeuverProtobuf.Maneuver.Builder(parent);
         return builder;
      }

      public static ManeuverProtobuf.Maneuver getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<ManeuverProtobuf.Maneuver> parser() {
         return PARSER;
      }

      public Parser<ManeuverProtobuf.Maneuver> getParserForType() {
         return PARSER;
      }

      public ManeuverProtobuf.Maneuver getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      static {
         DEFAULT_INSTANCE = new ManeuverProtobuf.Maneuver();
         PARSER = new AbstractParser<ManeuverProtobuf.Maneuver>() {
            public ManeuverProtobuf.Maneuver parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new ManeuverProtobuf.Maneuver(input, extensionRegistry);
            }
         };
      }

      public static final class Builder extends GeneratedMessageV3.Builder<ManeuverProtobuf.Maneuver.Builder> implements ManeuverProtobuf.ManeuverOrBuilder {
         private int bitField0_;
         private Object narrative_;
         private LazyStringList streets_;
         private int turnType_;
         private float distance_;
         private int time_;
         private int direction_;
         private List<LatLngProtobuf.LatLng> shapePoints_;
         private RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> shapePointsBuilder_;
         private List<Integer> gEFIDs_;
         private int attributes_;
         private List<SignProtobuf.Sign> signs_;
         private RepeatedFieldBuilderV3<SignProtobuf.Sign, SignProtobuf.Sign.Builder, SignProtobuf.SignOrBuilder> signsBuilder_;
         private List<ManeuverNoteProtobuf.ManeuverNote> maneuverNotes_;
         private RepeatedFieldBuilderV3<ManeuverNoteProtobuf.ManeuverNote, ManeuverNoteProtobuf.ManeuverNote.Builder, ManeuverNoteProtobuf.ManeuverNoteOrBuilder> maneuverNotesBuilder_;
         private List<Integer> directionOfTravel_;
         private boolean intersectionCount_;
         private int mode_;
         private int departNodeID_;
         private boolean transitConnection_;
         private List<TransitLinkInfoProtobuf.TransitLinkInfo> transitLinkInfos_;
         private RepeatedFieldBuilderV3<TransitLinkInfoProtobuf.TransitLinkInfo, TransitLinkInfoProtobuf.TransitLinkInfo.Builder, TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder> transitLinkInfosBuilder_;
         private List<Double> arteryDistances_;

         public static final Descriptors.Descriptor getDescriptor() {
            return ManeuverProtobuf.internal_static_mapquest_protobuf_Maneuver_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ManeuverProtobuf.internal_static_mapquest_protobuf_Maneuver_fieldAccessorTable.ensureFieldAccessorsInitialized(ManeuverProtobuf.Maneuver.class, ManeuverProtobuf.Maneuver.Builder.class);
         }

         private Builder() {
            this.narrative_ = "";
            this.streets_ = LazyStringArrayList.e;
            this.turnType_ = 0;
            this.direction_ = 0;
            this.shapePoints_ = Collections.emptyList();
            this.gEFIDs_ = Collections.emptyList();
            this.signs_ = Collections.emptyList();
            this.maneuverNotes_ = Collections.emptyList();
            this.directionOfTravel_ = Collections.emptyList();
            this.mode_ = 0;
            this.transitLinkInfos_ = Collections.emptyList();
            this.arteryDistances_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.narrative_ = "";
            this.streets_ = LazyStringArrayList.e;
            this.turnType_ = 0;
            this.direction_ = 0;
            this.shapePoints_ = Collections.emptyList();
            this.gEFIDs_ = Collections.emptyList();
            this.signs_ = Collections.emptyList();
            this.maneuverNotes_ = Collections.emptyList();
            this.directionOfTravel_ = Collections.emptyList();
            this.mode_ = 0;
            this.transitLinkInfos_ = Collections.emptyList();
            this.arteryDistances_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (ManeuverProtobuf.Maneuver.alwaysUseFieldBuilders) {
               this.getShapePointsFieldBuilder();
               this.getSignsFieldBuilder();
               this.getManeuverNotesFieldBuilder();
               this.getTransitLinkInfosFieldBuilder();
            }

         }

         public ManeuverProtobuf.Maneuver.Builder clear() {
            super.clear();
            this.narrative_ = "";
            this.bitField0_ &= -2;
            this.streets_ = LazyStringArrayList.e;
            this.bitField0_ &= -3;
            this.turnType_ = 0;
            this.bitField0_ &= -5;
            this.distance_ = 0.0F;
            this.bitField0_ &= -9;
            this.time_ = 0;
            this.bitField0_ &= -17;
            this.direction_ = 0;
            this.bitField0_ &= -33;
            if (this.shapePointsBuilder_ == null) {
               this.shapePoints_ = Collections.emptyList();
               this.bitField0_ &= -65;
            } else {
               this.shapePointsBuilder_.clear();
            }

            this.gEFIDs_ = Collections.emptyList();
            this.bitField0_ &= -129;
            this.attributes_ = 0;
            this.bitField0_ &= -257;
            if (this.signsBuilder_ == null) {
               this.signs_ = Collections.emptyList();
               this.bitField0_ &= -513;
            } else {
               this.signsBuilder_.clear();
            }

            if (this.maneuverNotesBuilder_ == null) {
               this.maneuverNotes_ = Collections.emptyList();
               this.bitField0_ &= -1025;
            } else {
               this.maneuverNotesBuilder_.clear();
            }

            this.directionOfTravel_ = Collections.emptyList();
            this.bitField0_ &= -2049;
            this.intersectionCount_ = false;
            this.bitField0_ &= -4097;
            this.mode_ = 0;
            this.bitField0_ &= -8193;
            this.departNodeID_ = 0;
            this.bitField0_ &= -16385;
            this.transitConnection_ = false;
            this.bitField0_ &= -32769;
            if (this.transitLinkInfosBuilder_ == null) {
               this.transitLinkInfos_ = Collections.emptyList();
               this.bitField0_ &= -65537;
            } else {
               this.transitLinkInfosBuilder_.clear();
            }

            this.arteryDistances_ = Collections.emptyList();
            this.bitField0_ &= -131073;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return ManeuverProtobuf.internal_static_mapquest_protobuf_Maneuver_descriptor;
         }

         public ManeuverProtobuf.Maneuver getDefaultInstanceForType() {
            return ManeuverProtobuf.Maneuver.getDefaultInstance();
         }

         public ManeuverProtobuf.Maneuver build() {
            ManeuverProtobuf.Maneuver result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public ManeuverProtobuf.Maneuver buildPartial() {
            ManeuverProtobuf.Maneuver result = new ManeuverProtobuf.Maneuver(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.narrative_ = this.narrative_;
            if ((this.bitField0_ & 2) == 2) {
               this.streets_ = this.streets_.j();
               this.bitField0_ &= -3;
            }

            result.streets_ = this.streets_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 2;
            }

            result.turnType_ = this.turnType_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 4;
            }

            result.distance_ = this.distance_;
            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 8;
            }

            result.time_ = this.time_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 16;
            }

            result.direction_ = this.direction_;
            if (this.shapePointsBuilder_ == null) {
               if ((this.bitField0_ & 64) == 64) {
                  this.shapePoints_ = Collections.unmodifiableList(this.shapePoints_);
                  this.bitField0_ &= -65;
               }

               result.shapePoints_ = this.shapePoints_;
            } else {
               result.shapePoints_ = this.shapePointsBuilder_.build();
            }

            if ((this.bitField0_ & 128) == 128) {
               this.gEFIDs_ = Collections.unmodifiableList(this.gEFIDs_);
               this.bitField0_ &= -129;
            }

            result.gEFIDs_ = this.gEFIDs_;
            if ((from_bitField0_ & 256) == 256) {
               to_bitField0_ |= 32;
            }

            result.attributes_ = this.attributes_;
            if (this.signsBuilder_ == null) {
               if ((this.bitField0_ & 512) == 512) {
                  this.signs_ = Collections.unmodifiableList(this.signs_);
                  this.bitField0_ &= -513;
               }

               result.signs_ = this.signs_;
            } else {
               result.signs_ = this.signsBuilder_.build();
            }

            if (this.maneuverNotesBuilder_ == null) {
               if ((this.bitField0_ & 1024) == 1024) {
                  this.maneuverNotes_ = Collections.unmodifiableList(this.maneuverNotes_);
                  this.bitField0_ &= -1025;
               }

               result.maneuverNotes_ = this.maneuverNotes_;
            } else {
               result.maneuverNotes_ = this.maneuverNotesBuilder_.build();
            }

            if ((this.bitField0_ & 2048) == 2048) {
               this.directionOfTravel_ = Collections.unmodifiableList(this.directionOfTravel_);
               this.bitField0_ &= -2049;
            }

            result.directionOfTravel_ = this.directionOfTravel_;
            if ((from_bitField0_ & 4096) == 4096) {
               to_bitField0_ |= 64;
            }

            result.intersectionCount_ = this.intersectionCount_;
            if ((from_bitField0_ & 8192) == 8192) {
               to_bitField0_ |= 128;
            }

            result.mode_ = this.mode_;
            if ((from_bitField0_ & 16384) == 16384) {
               to_bitField0_ |= 256;
            }

            result.departNodeID_ = this.departNodeID_;
            if ((from_bitField0_ & 32768) == 32768) {
               to_bitField0_ |= 512;
            }

            result.transitConnection_ = this.transitConnection_;
            if (this.transitLinkInfosBuilder_ == null) {
               if ((this.bitField0_ & 65536) == 65536) {
                  this.transitLinkInfos_ = Collections.unmodifiableList(this.transitLinkInfos_);
                  this.bitField0_ &= -65537;
               }

               result.transitLinkInfos_ = this.transitLinkInfos_;
            } else {
               result.transitLinkInfos_ = this.transitLinkInfosBuilder_.build();
            }

            if ((this.bitField0_ & 131072) == 131072) {
               this.arteryDistances_ = Collections.unmodifiableList(this.arteryDistances_);
               this.bitField0_ &= -131073;
            }

            result.arteryDistances_ = this.arteryDistances_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public ManeuverProtobuf.Maneuver.Builder clone() {
            return (ManeuverProtobuf.Maneuver.Builder)super.clone();
         }

         public ManeuverProtobuf.Maneuver.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (ManeuverProtobuf.Maneuver.Builder)super.setField(field, value);
         }

         public ManeuverProtobuf.Maneuver.Builder clearField(Descriptors.FieldDescriptor field) {
            return (ManeuverProtobuf.Maneuver.Builder)super.clearField(field);
         }

         public ManeuverProtobuf.Maneuver.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (ManeuverProtobuf.Maneuver.Builder)super.clearOneof(oneof);
         }

         public ManeuverProtobuf.Maneuver.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ManeuverProtobuf.Maneuver.Builder)super.setRepeatedField(field, index, value);
         }

         public ManeuverProtobuf.Maneuver.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (ManeuverProtobuf.Maneuver.Builder)super.addRepeatedField(field, value);
         }

         public ManeuverProtobuf.Maneuver.Builder mergeFrom(Message other) {
            if (other instanceof ManeuverProtobuf.Maneuver) {
               return this.mergeFrom((ManeuverProtobuf.Maneuver)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder mergeFrom(ManeuverProtobuf.Maneuver other) {
            if (other == ManeuverProtobuf.Maneuver.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasNarrative()) {
                  this.bitField0_ |= 1;
                  this.narrative_ = other.narrative_;
                  this.onChanged();
               }

               if (!other.streets_.isEmpty()) {
                  if (this.streets_.isEmpty()) {
                     this.streets_ = other.streets_;
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureStreetsIsMutable();
                     this.streets_.addAll(other.streets_);
                  }

                  this.onChanged();
               }

               if (other.hasTurnType()) {
                  this.setTurnType(other.getTurnType());
               }

               if (other.hasDistance()) {
                  this.setDistance(other.getDistance());
               }

               if (other.hasTime()) {
                  this.setTime(other.getTime());
               }

               if (other.hasDirection()) {
                  this.setDirection(other.getDirection());
               }

               if (this.shapePointsBuilder_ == null) {
                  if (!other.shapePoints_.isEmpty()) {
                     if (this.shapePoints_.isEmpty()) {
                        this.shapePoints_ = other.shapePoints_;
                        this.bitField0_ &= -65;
                     } else {
                        this.ensureShapePointsIsMutable();
                        this.shapePoints_.addAll(other.shapePoints_);
                     }

                     this.onChanged();
                  }
               } else if (!other.shapePoints_.isEmpty()) {
                  if (this.shapePointsBuilder_.isEmpty()) {
                     this.shapePointsBuilder_.dispose();
                     this.shapePointsBuilder_ = null;
                     this.shapePoints_ = other.shapePoints_;
                     this.bitField0_ &= -65;
                     this.shapePointsBuilder_ = ManeuverProtobuf.Maneuver.alwaysUseFieldBuilders ? this.getShapePointsFieldBuilder() : null;
                  } else {
                     this.shapePointsBuilder_.addAllMessages(other.shapePoints_);
                  }
               }

               if (!other.gEFIDs_.isEmpty()) {
                  if (this.gEFIDs_.isEmpty()) {
                     this.gEFIDs_ = other.gEFIDs_;
                     this.bitField0_ &= -129;
                  } else {
                     this.ensureGEFIDsIsMutable();
                     this.gEFIDs_.addAll(other.gEFIDs_);
                  }

                  this.onChanged();
               }

               if (other.hasAttributes()) {
                  this.setAttributes(other.getAttributes());
               }

               if (this.signsBuilder_ == null) {
                  if (!other.signs_.isEmpty()) {
                     if (this.signs_.isEmpty()) {
                        this.signs_ = other.signs_;
                        this.bitField0_ &= -513;
                     } else {
                        this.ensureSignsIsMutable();
                        this.signs_.addAll(other.signs_);
                     }

                     this.onChanged();
                  }
               } else if (!other.signs_.isEmpty()) {
                  if (this.signsBuilder_.isEmpty()) {
                     this.signsBuilder_.dispose();
                     this.signsBuilder_ = null;
                     this.signs_ = other.signs_;
                     this.bitField0_ &= -513;
                     this.signsBuilder_ = ManeuverProtobuf.Maneuver.alwaysUseFieldBuilders ? this.getSignsFieldBuilder() : null;
                  } else {
                     this.signsBuilder_.addAllMessages(other.signs_);
                  }
               }

               if (this.maneuverNotesBuilder_ == null) {
                  if (!other.maneuverNotes_.isEmpty()) {
                     if (this.maneuverNotes_.isEmpty()) {
                        this.maneuverNotes_ = other.maneuverNotes_;
                        this.bitField0_ &= -1025;
                     } else {
                        this.ensureManeuverNotesIsMutable();
                        this.maneuverNotes_.addAll(other.maneuverNotes_);
                     }

                     this.onChanged();
                  }
               } else if (!other.maneuverNotes_.isEmpty()) {
                  if (this.maneuverNotesBuilder_.isEmpty()) {
                     this.maneuverNotesBuilder_.dispose();
                     this.maneuverNotesBuilder_ = null;
                     this.maneuverNotes_ = other.maneuverNotes_;
                     this.bitField0_ &= -1025;
                     this.maneuverNotesBuilder_ = ManeuverProtobuf.Maneuver.alwaysUseFieldBuilders ? this.getManeuverNotesFieldBuilder() : null;
                  } else {
                     this.maneuverNotesBuilder_.addAllMessages(other.maneuverNotes_);
                  }
               }

               if (!other.directionOfTravel_.isEmpty()) {
                  if (this.directionOfTravel_.isEmpty()) {
                     this.directionOfTravel_ = other.directionOfTravel_;
                     this.bitField0_ &= -2049;
                  } else {
                     this.ensureDirectionOfTravelIsMutable();
                     this.directionOfTravel_.addAll(other.directionOfTravel_);
                  }

                  this.onChanged();
               }

               if (other.hasIntersectionCount()) {
                  this.setIntersectionCount(other.getIntersectionCount());
               }

               if (other.hasMode()) {
                  this.setMode(other.getMode());
               }

               if (other.hasDepartNodeID()) {
                  this.setDepartNodeID(other.getDepartNodeID());
               }

               if (other.hasTransitConnection()) {
                  this.setTransitConnection(other.getTransitConnection());
               }

               if (this.transitLinkInfosBuilder_ == null) {
                  if (!other.transitLinkInfos_.isEmpty()) {
                     if (this.transitLinkInfos_.isEmpty()) {
                        this.transitLinkInfos_ = other.transitLinkInfos_;
                        this.bitField0_ &= -65537;
                     } else {
                        this.ensureTransitLinkInfosIsMutable();
                        this.transitLinkInfos_.addAll(other.transitLinkInfos_);
                     }

                     this.onChanged();
                  }
               } else if (!other.transitLinkInfos_.isEmpty()) {
                  if (this.transitLinkInfosBuilder_.isEmpty()) {
                     this.transitLinkInfosBuilder_.dispose();
                     this.transitLinkInfosBuilder_ = null;
                     this.transitLinkInfos_ = other.transitLinkInfos_;
                     this.bitField0_ &= -65537;
                     this.transitLinkInfosBuilder_ = ManeuverProtobuf.Maneuver.alwaysUseFieldBuilders ? this.getTransitLinkInfosFieldBuilder() : null;
                  } else {
                     this.transitLinkInfosBuilder_.addAllMessages(other.transitLinkInfos_);
                  }
               }

               if (!other.arteryDistances_.isEmpty()) {
                  if (this.arteryDistances_.isEmpty()) {
                     this.arteryDistances_ = other.arteryDistances_;
                     this.bitField0_ &= -131073;
                  } else {
                     this.ensureArteryDistancesIsMutable();
                     this.arteryDistances_.addAll(other.arteryDistances_);
                  }

                  this.onChanged();
               }

               this.mergeUnknownFields(other.unknownFields);
               this.onChanged();
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public ManeuverProtobuf.Maneuver.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ManeuverProtobuf.Maneuver parsedMessage = null;

            try {
               parsedMessage = (ManeuverProtobuf.Maneuver)ManeuverProtobuf.Maneuver.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // keep whatever was parsed before the failure
               parsedMessage = (ManeuverProtobuf.Maneuver)e.a();
               throw e.b();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasNarrative() {
            return (this.bitField0_ & 1) == 1;
         }

         public String getNarrative() {
            Object ref = this.narrative_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.k();
               if (bs.c()) {
                  this.narrative_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getNarrativeBytes() {
            Object ref = this.narrative_;
            if (ref instanceof String) {
               ByteString b = ByteString.a((String)ref);
               this.narrative_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder setNarrative(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.narrative_ = value;
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder clearNarrative() {
            this.bitField0_ &= -2;
            this.narrative_ = ManeuverProtobuf.Maneuver.getDefaultInstance().getNarrative();
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder setNarrativeBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.narrative_ = value;
               this.onChanged();
               return this;
            }
         }

         private void ensureStreetsIsMutable() {
            if ((this.bitField0_ & 2) != 2) {
               this.streets_ = new LazyStringArrayList(this.streets_);
               this.bitField0_ |= 2;
            }

         }

         public ProtocolStringList getStreetsList() {
            return this.streets_.j();
         }

         public int getStreetsCount() {
            return this.streets_.size();
         }

         public String getStreets(int index) {
            return this.streets_.get(index);
         }

         public ByteString getStreetsBytes(int index) {
            return this.streets_.h(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setStreets(int index, String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureStreetsIsMutable();
               this.streets_.set(index, value);
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder addStreets(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureStreetsIsMutable();
               this.streets_.add(value);
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder addAllStreets(Iterable<String> values) {
            this.ensureStreetsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.streets_);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearStreets() {
            this.streets_ = LazyStringArrayList.e;
            this.bitField0_ &= -3;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addStreetsBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.ensureStreetsIsMutable();
               this.streets_.a(value);
               this.onChanged();
               return this;
            }
         }

         public boolean hasTurnType() {
            return (this.bitField0_ & 4) == 4;
         }

         public ManeuverProtobuf.Maneuver.TurnType getTurnType() {
            ManeuverProtobuf.Maneuver.TurnType result = ManeuverProtobuf.Maneuver.TurnType.valueOf(this.turnType_);
            return result == null ? ManeuverProtobuf.Maneuver.TurnType.TURN_TYPE_STRAIGHT : result;
         }

         public ManeuverProtobuf.Maneuver.Builder setTurnType(ManeuverProtobuf.Maneuver.TurnType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.turnType_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder clearTurnType() {
            this.bitField0_ &= -5;
            this.turnType_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDistance() {
            return (this.bitField0_ & 8) == 8;
         }

         public float getDistance() {
            return this.distance_;
         }

         public ManeuverProtobuf.Maneuver.Builder setDistance(float value) {
            this.bitField0_ |= 8;
            this.distance_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearDistance() {
            this.bitField0_ &= -9;
            this.distance_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasTime() {
            return (this.bitField0_ & 16) == 16;
         }

         public int getTime() {
            return this.time_;
         }

         public ManeuverProtobuf.Maneuver.Builder setTime(int value) {
            this.bitField0_ |= 16;
            this.time_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearTime() {
            this.bitField0_ &= -17;
            this.time_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDirection() {
            return (this.bitField0_ & 32) == 32;
         }

         public HeadingProtobuf.Heading getDirection() {
            HeadingProtobuf.Heading result = HeadingProtobuf.Heading.valueOf(this.direction_);
            return result == null ? HeadingProtobuf.Heading.HEADING_NULL : result;
         }

         public ManeuverProtobuf.Maneuver.Builder setDirection(HeadingProtobuf.Heading value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 32;
               this.direction_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder clearDirection() {
            this.bitField0_ &= -33;
            this.direction_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureShapePointsIsMutable() {
            if ((this.bitField0_ & 64) != 64) {
               this.shapePoints_ = new ArrayList(this.shapePoints_);
               this.bitField0_ |= 64;
            }

         }

         public List<LatLngProtobuf.LatLng> getShapePointsList() {
            return this.shapePointsBuilder_ == null ? Collections.unmodifiableList(this.shapePoints_) : this.shapePointsBuilder_.getMessageList();
         }

         public int getShapePointsCount() {
            return this.shapePointsBuilder_ == null ? this.shapePoints_.size() : this.shapePointsBuilder_.getCount();
         }

         public LatLngProtobuf.LatLng getShapePoints(int index) {
            return this.shapePointsBuilder_ == null ? this.shapePoints_.get(index) : this.shapePointsBuilder_.getMessage(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setShapePoints(int index, LatLngProtobuf.LatLng value) {
            if (this.shapePointsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureShapePointsIsMutable();
               this.shapePoints_.set(index, value);
               this.onChanged();
            } else {
               this.shapePointsBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder setShapePoints(int index, LatLngProtobuf.LatLng.Builder builderForValue) {
            if (this.shapePointsBuilder_ == null) {
               this.ensureShapePointsIsMutable();
               this.shapePoints_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.shapePointsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addShapePoints(LatLngProtobuf.LatLng value) {
            if (this.shapePointsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureShapePointsIsMutable();
               this.shapePoints_.add(value);
               this.onChanged();
            } else {
               this.shapePointsBuilder_.addMessage(value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addShapePoints(int index, LatLngProtobuf.LatLng value) {
            if (this.shapePointsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureShapePointsIsMutable();
               this.shapePoints_.add(index, value);
               this.onChanged();
            } else {
               this.shapePointsBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addShapePoints(LatLngProtobuf.LatLng.Builder builderForValue) {
            if (this.shapePointsBuilder_ == null) {
               this.ensureShapePointsIsMutable();
               this.shapePoints_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.shapePointsBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addShapePoints(int index, LatLngProtobuf.LatLng.Builder builderForValue) {
            if (this.shapePointsBuilder_ == null) {
               this.ensureShapePointsIsMutable();
               this.shapePoints_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.shapePointsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllShapePoints(Iterable<? extends LatLngProtobuf.LatLng> values) {
            if (this.shapePointsBuilder_ == null) {
               this.ensureShapePointsIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.shapePoints_);
               this.onChanged();
            } else {
               this.shapePointsBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearShapePoints() {
            if (this.shapePointsBuilder_ == null) {
               this.shapePoints_ = Collections.emptyList();
               this.bitField0_ &= -65;
               this.onChanged();
            } else {
               this.shapePointsBuilder_.clear();
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder removeShapePoints(int index) {
            if (this.shapePointsBuilder_ == null) {
               this.ensureShapePointsIsMutable();
               this.shapePoints_.remove(index);
               this.onChanged();
            } else {
               this.shapePointsBuilder_.remove(index);
            }

            return this;
         }

         public LatLngProtobuf.LatLng.Builder getShapePointsBuilder(int index) {
            return (LatLngProtobuf.LatLng.Builder)this.getShapePointsFieldBuilder().getBuilder(index);
         }

         public LatLngProtobuf.LatLngOrBuilder getShapePointsOrBuilder(int index) {
            return this.shapePointsBuilder_ == null ? this.shapePoints_.get(index) : (LatLngProtobuf.LatLngOrBuilder)this.shapePointsBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends LatLngProtobuf.LatLngOrBuilder> getShapePointsOrBuilderList() {
            return this.shapePointsBuilder_ != null ? this.shapePointsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.shapePoints_);
         }

         public LatLngProtobuf.LatLng.Builder addShapePointsBuilder() {
            return (LatLngProtobuf.LatLng.Builder)this.getShapePointsFieldBuilder().addBuilder(LatLngProtobuf.LatLng.getDefaultInstance());
         }

         public LatLngProtobuf.LatLng.Builder addShapePointsBuilder(int index) {
            return (LatLngProtobuf.LatLng.Builder)this.getShapePointsFieldBuilder().addBuilder(index, LatLngProtobuf.LatLng.getDefaultInstance());
         }

         public List<LatLngProtobuf.LatLng.Builder> getShapePointsBuilderList() {
            return this.getShapePointsFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getShapePointsFieldBuilder() {
            if (this.shapePointsBuilder_ == null) {
               this.shapePointsBuilder_ = new RepeatedFieldBuilderV3(this.shapePoints_, (this.bitField0_ & 64) == 64, this.getParentForChildren(), this.isClean());
               this.shapePoints_ = null;
            }

            return this.shapePointsBuilder_;
         }

         private void ensureGEFIDsIsMutable() {
            if ((this.bitField0_ & 128) != 128) {
               this.gEFIDs_ = new ArrayList(this.gEFIDs_);
               this.bitField0_ |= 128;
            }

         }

         public List<Integer> getGEFIDsList() {
            return Collections.unmodifiableList(this.gEFIDs_);
         }

         public int getGEFIDsCount() {
            return this.gEFIDs_.size();
         }

         public int getGEFIDs(int index) {
            return this.gEFIDs_.get(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setGEFIDs(int index, int value) {
            this.ensureGEFIDsIsMutable();
            this.gEFIDs_.set(index, value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addGEFIDs(int value) {
            this.ensureGEFIDsIsMutable();
            this.gEFIDs_.add(value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllGEFIDs(Iterable<? extends Integer> values) {
            this.ensureGEFIDsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.gEFIDs_);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearGEFIDs() {
            this.gEFIDs_ = Collections.emptyList();
            this.bitField0_ &= -129;
            this.onChanged();
            return this;
         }

         public boolean hasAttributes() {
            return (this.bitField0_ & 256) == 256;
         }

         public int getAttributes() {
            return this.attributes_;
         }

         public ManeuverProtobuf.Maneuver.Builder setAttributes(int value) {
            this.bitField0_ |= 256;
            this.attributes_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearAttributes() {
            this.bitField0_ &= -257;
            this.attributes_ = 0;
            this.onChanged();
            return this;
         }

         private void ensureSignsIsMutable() {
            if ((this.bitField0_ & 512) != 512) {
               this.signs_ = new ArrayList(this.signs_);
               this.bitField0_ |= 512;
            }

         }

         public List<SignProtobuf.Sign> getSignsList() {
            return this.signsBuilder_ == null ? Collections.unmodifiableList(this.signs_) : this.signsBuilder_.getMessageList();
         }

         public int getSignsCount() {
            return this.signsBuilder_ == null ? this.signs_.size() : this.signsBuilder_.getCount();
         }

         public SignProtobuf.Sign getSigns(int index) {
            return this.signsBuilder_ == null ? this.signs_.get(index) : this.signsBuilder_.getMessage(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setSigns(int index, SignProtobuf.Sign value) {
            if (this.signsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSignsIsMutable();
               this.signs_.set(index, value);
               this.onChanged();
            } else {
               this.signsBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder setSigns(int index, SignProtobuf.Sign.Builder builderForValue) {
            if (this.signsBuilder_ == null) {
               this.ensureSignsIsMutable();
               this.signs_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.signsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addSigns(SignProtobuf.Sign value) {
            if (this.signsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSignsIsMutable();
               this.signs_.add(value);
               this.onChanged();
            } else {
               this.signsBuilder_.addMessage(value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addSigns(int index, SignProtobuf.Sign value) {
            if (this.signsBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureSignsIsMutable();
               this.signs_.add(index, value);
               this.onChanged();
            } else {
               this.signsBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addSigns(SignProtobuf.Sign.Builder builderForValue) {
            if (this.signsBuilder_ == null) {
               this.ensureSignsIsMutable();
               this.signs_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.signsBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addSigns(int index, SignProtobuf.Sign.Builder builderForValue) {
            if (this.signsBuilder_ == null) {
               this.ensureSignsIsMutable();
               this.signs_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.signsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllSigns(Iterable<? extends SignProtobuf.Sign> values) {
            if (this.signsBuilder_ == null) {
               this.ensureSignsIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.signs_);
               this.onChanged();
            } else {
               this.signsBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearSigns() {
            if (this.signsBuilder_ == null) {
               this.signs_ = Collections.emptyList();
               this.bitField0_ &= -513;
               this.onChanged();
            } else {
               this.signsBuilder_.clear();
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder removeSigns(int index) {
            if (this.signsBuilder_ == null) {
               this.ensureSignsIsMutable();
               this.signs_.remove(index);
               this.onChanged();
            } else {
               this.signsBuilder_.remove(index);
            }

            return this;
         }

         public SignProtobuf.Sign.Builder getSignsBuilder(int index) {
            return (SignProtobuf.Sign.Builder)this.getSignsFieldBuilder().getBuilder(index);
         }

         public SignProtobuf.SignOrBuilder getSignsOrBuilder(int index) {
            return this.signsBuilder_ == null ? this.signs_.get(index) : (SignProtobuf.SignOrBuilder)this.signsBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends SignProtobuf.SignOrBuilder> getSignsOrBuilderList() {
            return this.signsBuilder_ != null ? this.signsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.signs_);
         }

         public SignProtobuf.Sign.Builder addSignsBuilder() {
            return (SignProtobuf.Sign.Builder)this.getSignsFieldBuilder().addBuilder(SignProtobuf.Sign.getDefaultInstance());
         }

         public SignProtobuf.Sign.Builder addSignsBuilder(int index) {
            return (SignProtobuf.Sign.Builder)this.getSignsFieldBuilder().addBuilder(index, SignProtobuf.Sign.getDefaultInstance());
         }

         public List<SignProtobuf.Sign.Builder> getSignsBuilderList() {
            return this.getSignsFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<SignProtobuf.Sign, SignProtobuf.Sign.Builder, SignProtobuf.SignOrBuilder> getSignsFieldBuilder() {
            if (this.signsBuilder_ == null) {
               this.signsBuilder_ = new RepeatedFieldBuilderV3(this.signs_, (this.bitField0_ & 512) == 512, this.getParentForChildren(), this.isClean());
               this.signs_ = null;
            }

            return this.signsBuilder_;
         }

         private void ensureManeuverNotesIsMutable() {
            if ((this.bitField0_ & 1024) != 1024) {
               this.maneuverNotes_ = new ArrayList(this.maneuverNotes_);
               this.bitField0_ |= 1024;
            }

         }

         public List<ManeuverNoteProtobuf.ManeuverNote> getManeuverNotesList() {
            return this.maneuverNotesBuilder_ == null ? Collections.unmodifiableList(this.maneuverNotes_) : this.maneuverNotesBuilder_.getMessageList();
         }

         public int getManeuverNotesCount() {
            return this.maneuverNotesBuilder_ == null ? this.maneuverNotes_.size() : this.maneuverNotesBuilder_.getCount();
         }

         public ManeuverNoteProtobuf.ManeuverNote getManeuverNotes(int index) {
            return this.maneuverNotesBuilder_ == null ? this.maneuverNotes_.get(index) : this.maneuverNotesBuilder_.getMessage(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setManeuverNotes(int index, ManeuverNoteProtobuf.ManeuverNote value) {
            if (this.maneuverNotesBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.set(index, value);
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder setManeuverNotes(int index, ManeuverNoteProtobuf.ManeuverNote.Builder builderForValue) {
            if (this.maneuverNotesBuilder_ == null) {
               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addManeuverNotes(ManeuverNoteProtobuf.ManeuverNote value) {
            if (this.maneuverNotesBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.add(value);
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.addMessage(value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addManeuverNotes(int index, ManeuverNoteProtobuf.ManeuverNote value) {
            if (this.maneuverNotesBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.add(index, value);
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addManeuverNotes(ManeuverNoteProtobuf.ManeuverNote.Builder builderForValue) {
            if (this.maneuverNotesBuilder_ == null) {
               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addManeuverNotes(int index, ManeuverNoteProtobuf.ManeuverNote.Builder builderForValue) {
            if (this.maneuverNotesBuilder_ == null) {
               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllManeuverNotes(Iterable<? extends ManeuverNoteProtobuf.ManeuverNote> values) {
            if (this.maneuverNotesBuilder_ == null) {
               this.ensureManeuverNotesIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.maneuverNotes_);
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearManeuverNotes() {
            if (this.maneuverNotesBuilder_ == null) {
               this.maneuverNotes_ = Collections.emptyList();
               this.bitField0_ &= -1025;
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.clear();
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder removeManeuverNotes(int index) {
            if (this.maneuverNotesBuilder_ == null) {
               this.ensureManeuverNotesIsMutable();
               this.maneuverNotes_.remove(index);
               this.onChanged();
            } else {
               this.maneuverNotesBuilder_.remove(index);
            }

            return this;
         }

         public ManeuverNoteProtobuf.ManeuverNote.Builder getManeuverNotesBuilder(int index) {
            return (ManeuverNoteProtobuf.ManeuverNote.Builder)this.getManeuverNotesFieldBuilder().getBuilder(index);
         }

         public ManeuverNoteProtobuf.ManeuverNoteOrBuilder getManeuverNotesOrBuilder(int index) {
            return this.maneuverNotesBuilder_ == null ? this.maneuverNotes_.get(index) : (ManeuverNoteProtobuf.ManeuverNoteOrBuilder)this.maneuverNotesBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends ManeuverNoteProtobuf.ManeuverNoteOrBuilder> getManeuverNotesOrBuilderList() {
            return this.maneuverNotesBuilder_ != null ? this.maneuverNotesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.maneuverNotes_);
         }

         public ManeuverNoteProtobuf.ManeuverNote.Builder addManeuverNotesBuilder() {
            return (ManeuverNoteProtobuf.ManeuverNote.Builder)this.getManeuverNotesFieldBuilder().addBuilder(ManeuverNoteProtobuf.ManeuverNote.getDefaultInstance());
         }

         public ManeuverNoteProtobuf.ManeuverNote.Builder addManeuverNotesBuilder(int index) {
            return (ManeuverNoteProtobuf.ManeuverNote.Builder)this.getManeuverNotesFieldBuilder().addBuilder(index, ManeuverNoteProtobuf.ManeuverNote.getDefaultInstance());
         }

         public List<ManeuverNoteProtobuf.ManeuverNote.Builder> getManeuverNotesBuilderList() {
            return this.getManeuverNotesFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<ManeuverNoteProtobuf.ManeuverNote, ManeuverNoteProtobuf.ManeuverNote.Builder, ManeuverNoteProtobuf.ManeuverNoteOrBuilder> getManeuverNotesFieldBuilder() {
            if (this.maneuverNotesBuilder_ == null) {
               this.maneuverNotesBuilder_ = new RepeatedFieldBuilderV3(this.maneuverNotes_, (this.bitField0_ & 1024) == 1024, this.getParentForChildren(), this.isClean());
               this.maneuverNotes_ = null;
            }

            return this.maneuverNotesBuilder_;
         }

         private void ensureDirectionOfTravelIsMutable() {
            if ((this.bitField0_ & 2048) != 2048) {
               this.directionOfTravel_ = new ArrayList(this.directionOfTravel_);
               this.bitField0_ |= 2048;
            }

         }

         public List<Integer> getDirectionOfTravelList() {
            return Collections.unmodifiableList(this.directionOfTravel_);
         }

         public int getDirectionOfTravelCount() {
            return this.directionOfTravel_.size();
         }

         public int getDirectionOfTravel(int index) {
            return this.directionOfTravel_.get(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setDirectionOfTravel(int index, int value) {
            this.ensureDirectionOfTravelIsMutable();
            this.directionOfTravel_.set(index, value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addDirectionOfTravel(int value) {
            this.ensureDirectionOfTravelIsMutable();
            this.directionOfTravel_.add(value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllDirectionOfTravel(Iterable<? extends Integer> values) {
            this.ensureDirectionOfTravelIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.directionOfTravel_);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearDirectionOfTravel() {
            this.directionOfTravel_ = Collections.emptyList();
            this.bitField0_ &= -2049;
            this.onChanged();
            return this;
         }

         public boolean hasIntersectionCount() {
            return (this.bitField0_ & 4096) == 4096;
         }

         public boolean getIntersectionCount() {
            return this.intersectionCount_;
         }

         public ManeuverProtobuf.Maneuver.Builder setIntersectionCount(boolean value) {
            this.bitField0_ |= 4096;
            this.intersectionCount_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearIntersectionCount() {
            this.bitField0_ &= -4097;
            this.intersectionCount_ = false;
            this.onChanged();
            return this;
         }

         public boolean hasMode() {
            return (this.bitField0_ & 8192) == 8192;
         }

         public ManeuverProtobuf.Maneuver.TransportMode getMode() {
            ManeuverProtobuf.Maneuver.TransportMode result = ManeuverProtobuf.Maneuver.TransportMode.valueOf(this.mode_);
            return result == null ? ManeuverProtobuf.Maneuver.TransportMode.TRANSPORT_AUTO : result;
         }

         public ManeuverProtobuf.Maneuver.Builder setMode(ManeuverProtobuf.Maneuver.TransportMode value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8192;
               this.mode_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public ManeuverProtobuf.Maneuver.Builder clearMode() {
            this.bitField0_ &= -8193;
            this.mode_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDepartNodeID() {
            return (this.bitField0_ & 16384) == 16384;
         }

         public int getDepartNodeID() {
            return this.departNodeID_;
         }

         public ManeuverProtobuf.Maneuver.Builder setDepartNodeID(int value) {
            this.bitField0_ |= 16384;
            this.departNodeID_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearDepartNodeID() {
            this.bitField0_ &= -16385;
            this.departNodeID_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasTransitConnection() {
            return (this.bitField0_ & 32768) == 32768;
         }

         public boolean getTransitConnection() {
            return this.transitConnection_;
         }

         public ManeuverProtobuf.Maneuver.Builder setTransitConnection(boolean value) {
            this.bitField0_ |= 32768;
            this.transitConnection_ = value;
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearTransitConnection() {
            this.bitField0_ &= -32769;
            this.transitConnection_ = false;
            this.onChanged();
            return this;
         }

         private void ensureTransitLinkInfosIsMutable() {
            if ((this.bitField0_ & 65536) != 65536) {
               this.transitLinkInfos_ = new ArrayList(this.transitLinkInfos_);
               this.bitField0_ |= 65536;
            }

         }

         public List<TransitLinkInfoProtobuf.TransitLinkInfo> getTransitLinkInfosList() {
            return this.transitLinkInfosBuilder_ == null ? Collections.unmodifiableList(this.transitLinkInfos_) : this.transitLinkInfosBuilder_.getMessageList();
         }

         public int getTransitLinkInfosCount() {
            return this.transitLinkInfosBuilder_ == null ? this.transitLinkInfos_.size() : this.transitLinkInfosBuilder_.getCount();
         }

         public TransitLinkInfoProtobuf.TransitLinkInfo getTransitLinkInfos(int index) {
            return this.transitLinkInfosBuilder_ == null ? this.transitLinkInfos_.get(index) : this.transitLinkInfosBuilder_.getMessage(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setTransitLinkInfos(int index, TransitLinkInfoProtobuf.TransitLinkInfo value) {
            if (this.transitLinkInfosBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.set(index, value);
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.setMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder setTransitLinkInfos(int index, TransitLinkInfoProtobuf.TransitLinkInfo.Builder builderForValue) {
            if (this.transitLinkInfosBuilder_ == null) {
               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.set(index, builderForValue.build());
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addTransitLinkInfos(TransitLinkInfoProtobuf.TransitLinkInfo value) {
            if (this.transitLinkInfosBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.add(value);
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.addMessage(value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addTransitLinkInfos(int index, TransitLinkInfoProtobuf.TransitLinkInfo value) {
            if (this.transitLinkInfosBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.add(index, value);
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.addMessage(index, value);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addTransitLinkInfos(TransitLinkInfoProtobuf.TransitLinkInfo.Builder builderForValue) {
            if (this.transitLinkInfosBuilder_ == null) {
               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.add(builderForValue.build());
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.addMessage(builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addTransitLinkInfos(int index, TransitLinkInfoProtobuf.TransitLinkInfo.Builder builderForValue) {
            if (this.transitLinkInfosBuilder_ == null) {
               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.add(index, builderForValue.build());
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllTransitLinkInfos(Iterable<? extends TransitLinkInfoProtobuf.TransitLinkInfo> values) {
            if (this.transitLinkInfosBuilder_ == null) {
               this.ensureTransitLinkInfosIsMutable();
               AbstractMessageLite.Builder.addAll(values, this.transitLinkInfos_);
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.addAllMessages(values);
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearTransitLinkInfos() {
            if (this.transitLinkInfosBuilder_ == null) {
               this.transitLinkInfos_ = Collections.emptyList();
               this.bitField0_ &= -65537;
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.clear();
            }

            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder removeTransitLinkInfos(int index) {
            if (this.transitLinkInfosBuilder_ == null) {
               this.ensureTransitLinkInfosIsMutable();
               this.transitLinkInfos_.remove(index);
               this.onChanged();
            } else {
               this.transitLinkInfosBuilder_.remove(index);
            }

            return this;
         }

         public TransitLinkInfoProtobuf.TransitLinkInfo.Builder getTransitLinkInfosBuilder(int index) {
            return (TransitLinkInfoProtobuf.TransitLinkInfo.Builder)this.getTransitLinkInfosFieldBuilder().getBuilder(index);
         }

         public TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder getTransitLinkInfosOrBuilder(int index) {
            return this.transitLinkInfosBuilder_ == null ? this.transitLinkInfos_.get(index) : (TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder)this.transitLinkInfosBuilder_.getMessageOrBuilder(index);
         }

         public List<? extends TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder> getTransitLinkInfosOrBuilderList() {
            return this.transitLinkInfosBuilder_ != null ? this.transitLinkInfosBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.transitLinkInfos_);
         }

         public TransitLinkInfoProtobuf.TransitLinkInfo.Builder addTransitLinkInfosBuilder() {
            return (TransitLinkInfoProtobuf.TransitLinkInfo.Builder)this.getTransitLinkInfosFieldBuilder().addBuilder(TransitLinkInfoProtobuf.TransitLinkInfo.getDefaultInstance());
         }

         public TransitLinkInfoProtobuf.TransitLinkInfo.Builder addTransitLinkInfosBuilder(int index) {
            return (TransitLinkInfoProtobuf.TransitLinkInfo.Builder)this.getTransitLinkInfosFieldBuilder().addBuilder(index, TransitLinkInfoProtobuf.TransitLinkInfo.getDefaultInstance());
         }

         public List<TransitLinkInfoProtobuf.TransitLinkInfo.Builder> getTransitLinkInfosBuilderList() {
            return this.getTransitLinkInfosFieldBuilder().getBuilderList();
         }

         private RepeatedFieldBuilderV3<TransitLinkInfoProtobuf.TransitLinkInfo, TransitLinkInfoProtobuf.TransitLinkInfo.Builder, TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder> getTransitLinkInfosFieldBuilder() {
            if (this.transitLinkInfosBuilder_ == null) {
               this.transitLinkInfosBuilder_ = new RepeatedFieldBuilderV3(this.transitLinkInfos_, (this.bitField0_ & 65536) == 65536, this.getParentForChildren(), this.isClean());
               this.transitLinkInfos_ = null;
            }

            return this.transitLinkInfosBuilder_;
         }

         private void ensureArteryDistancesIsMutable() {
            if ((this.bitField0_ & 131072) != 131072) {
               this.arteryDistances_ = new ArrayList(this.arteryDistances_);
               this.bitField0_ |= 131072;
            }

         }

         public List<Double> getArteryDistancesList() {
            return Collections.unmodifiableList(this.arteryDistances_);
         }

         public int getArteryDistancesCount() {
            return this.arteryDistances_.size();
         }

         public double getArteryDistances(int index) {
            return this.arteryDistances_.get(index);
         }

         public ManeuverProtobuf.Maneuver.Builder setArteryDistances(int index, double value) {
            this.ensureArteryDistancesIsMutable();
            this.arteryDistances_.set(index, value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addArteryDistances(double value) {
            this.ensureArteryDistancesIsMutable();
            this.arteryDistances_.add(value);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder addAllArteryDistances(Iterable<? extends Double> values) {
            this.ensureArteryDistancesIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.arteryDistances_);
            this.onChanged();
            return this;
         }

         public ManeuverProtobuf.Maneuver.Builder clearArteryDistances() {
            this.arteryDistances_ = Collections.emptyList();
            this.bitField0_ &= -131073;
            this.onChanged();
            return this;
         }

         public final ManeuverProtobuf.Maneuver.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (ManeuverProtobuf.Maneuver.Builder)super.setUnknownFields(unknownFields);
         }

         public final ManeuverProtobuf.Maneuver.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (ManeuverProtobuf.Maneuver.Builder)super.mergeUnknownFields(unknownFields);
         }
      }

      public static enum Attribute implements ProtocolMessageEnum {
         ATTRIBUTE_PORTIONS_TOLL(0, 1),
         ATTRIBUTE_PORTIONS_UNPAVED(1, 2),
         ATTRIBUTE_POSSIBLE_SEASONAL_ROAD_CLOSURE(2, 4),
         ATTRIBUTE_GATE(3, 8),
         ATTRIBUTE_FERRY(4, 16),
         ATTRIBUTE_AVOID_ID(5, 32),
         ATTRIBUTE_CTRY_CROSSING(6, 64),
         ATTRIBUTE_LIMITED_ACCESS(7, 128),
         ATTRIBUTE_PORTIONS_STAIRS(8, 256),
         ATTRIBUTE_TRANSPONDER_ONLY(9, 512),
         ATTRIBUTE_BRIDGE(10, 1024),
         ATTRIBUTE_TUNNEL(11, 2048);

         public static final int ATTRIBUTE_PORTIONS_TOLL_VALUE = 1;
         public static final int ATTRIBUTE_PORTIONS_UNPAVED_VALUE = 2;
         public static final int ATTRIBUTE_POSSIBLE_SEASONAL_ROAD_CLOSURE_VALUE = 4;
         public static final int ATTRIBUTE_GATE_VALUE = 8;
         public static final int ATTRIBUTE_FERRY_VALUE = 16;
         public static final int ATTRIBUTE_AVOID_ID_VALUE = 32;
         public static final int ATTRIBUTE_CTRY_CROSSING_VALUE = 64;
         public static final int ATTRIBUTE_LIMITED_ACCESS_VALUE = 128;
         public static final int ATTRIBUTE_PORTIONS_STAIRS_VALUE = 256;
         public static final int ATTRIBUTE_TRANSPONDER_ONLY_VALUE = 512;
         public static final int ATTRIBUTE_BRIDGE_VALUE = 1024;
         public static final int ATTRIBUTE_TUNNEL_VALUE = 2048;
         private static final Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.Attribute> internalValueMap = new Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.Attribute>() {
            public ManeuverProtobuf.Maneuver.Attribute findValueByNumber(int number) {
               return ManeuverProtobuf.Maneuver.Attribute.forNumber(number);
            }
         };
         private static final ManeuverProtobuf.Maneuver.Attribute[] VALUES = values();
         private final int index;
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         @Deprecated
         public static ManeuverProtobuf.Maneuver.Attribute valueOf(int value) {
            return forNumber(value);
         }

         public static ManeuverProtobuf.Maneuver.Attribute forNumber(int value) {
            switch(value) {
            case 1:
               return ATTRIBUTE_PORTIONS_TOLL;
            case 2:
               return ATTRIBUTE_PORTIONS_UNPAVED;
            case 4:
               return ATTRIBUTE_POSSIBLE_SEASONAL_ROAD_CLOSURE;
            case 8:
               return ATTRIBUTE_GATE;
            case 16:
               return ATTRIBUTE_FERRY;
            case 32:
               return ATTRIBUTE_AVOID_ID;
            case 64:
               return ATTRIBUTE_CTRY_CROSSING;
            case 128:
               return ATTRIBUTE_LIMITED_ACCESS;
            case 256:
               return ATTRIBUTE_PORTIONS_STAIRS;
            case 512:
               return ATTRIBUTE_TRANSPONDER_ONLY;
            case 1024:
               return ATTRIBUTE_BRIDGE;
            case 2048:
               return ATTRIBUTE_TUNNEL;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.Attribute> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)ManeuverProtobuf.Maneuver.getDescriptor().getEnumTypes().get(1);
         }

         public static ManeuverProtobuf.Maneuver.Attribute valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         private Attribute(int index, int value) {
            this.index = index;
            this.value = value;
         }
      }

      public static enum TransportMode implements ProtocolMessageEnum {
         TRANSPORT_AUTO(0, 0),
         TRANSPORT_WALKING(1, 1),
         TRANSPORT_BICYCLE(2, 2),
         TRANSPORT_RAIL(3, 3),
         TRANSPORT_BUS(4, 4);

         public static final int TRANSPORT_AUTO_VALUE = 0;
         public static final int TRANSPORT_WALKING_VALUE = 1;
         public static final int TRANSPORT_BICYCLE_VALUE = 2;
         public static final int TRANSPORT_RAIL_VALUE = 3;
         public static final int TRANSPORT_BUS_VALUE = 4;
         private static final Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TransportMode> internalValueMap = new Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TransportMode>() {
            public ManeuverProtobuf.Maneuver.TransportMode findValueByNumber(int number) {
               return ManeuverProtobuf.Maneuver.TransportMode.forNumber(number);
            }
         };
         private static final ManeuverProtobuf.Maneuver.TransportMode[] VALUES = values();
         private final int index;
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         @Deprecated
         public static ManeuverProtobuf.Maneuver.TransportMode valueOf(int value) {
            return forNumber(value);
         }

         public static ManeuverProtobuf.Maneuver.TransportMode forNumber(int value) {
            switch(value) {
            case 0:
               return TRANSPORT_AUTO;
            case 1:
               return TRANSPORT_WALKING;
            case 2:
               return TRANSPORT_BICYCLE;
            case 3:
               return TRANSPORT_RAIL;
            case 4:
               return TRANSPORT_BUS;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TransportMode> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)ManeuverProtobuf.Maneuver.getDescriptor().getEnumTypes().get(2);
         }

         public static ManeuverProtobuf.Maneuver.TransportMode valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         private TransportMode(int index, int value) {
            this.index = index;
            this.value = value;
         }
      }

      public static enum TurnType implements ProtocolMessageEnum {
         TURN_TYPE_STRAIGHT(0, 0),
         TURN_TYPE_SLIGHT_RIGHT(1, 1),
         TURN_TYPE_RIGHT(2, 2),
         TURN_TYPE_SHARP_RIGHT(3, 3),
         TURN_TYPE_REVERSE(4, 4),
         TURN_TYPE_SHARP_LEFT(5, 5),
         TURN_TYPE_LEFT(6, 6),
         TURN_TYPE_SLIGHT_LEFT(7, 7),
         TURN_TYPE_RIGHT_UTURN(8, 8),
         TURN_TYPE_LEFT_UTURN(9, 9),
         TURN_TYPE_RIGHT_MERGE(10, 10),
         TURN_TYPE_LEFT_MERGE(11, 11),
         TURN_TYPE_RIGHT_ON_RAMP(12, 12),
         TURN_TYPE_LEFT_ON_RAMP(13, 13),
         TURN_TYPE_RIGHT_OFF_RAMP(14, 14),
         TURN_TYPE_LEFT_OFF_RAMP(15, 15),
         TURN_TYPE_RIGHT_FORK(16, 16),
         TURN_TYPE_LEFT_FORK(17, 17),
         TURN_TYPE_STRAIGHT_FORK(18, 18),
         TURN_TYPE_TAKE_TRANSIT(19, 19),
         TURN_TYPE_TRANSFER_TRANSIT(20, 20),
         TURN_TYPE_POST_TRANSIT(21, 21),
         TURN_TYPE_ENTER_TRANSIT(22, 22),
         TURN_TYPE_EXIT_TRANSIT(23, 23);

         public static final int TURN_TYPE_STRAIGHT_VALUE = 0;
         public static final int TURN_TYPE_SLIGHT_RIGHT_VALUE = 1;
         public static final int TURN_TYPE_RIGHT_VALUE = 2;
         public static final int TURN_TYPE_SHARP_RIGHT_VALUE = 3;
         public static final int TURN_TYPE_REVERSE_VALUE = 4;
         public static final int TURN_TYPE_SHARP_LEFT_VALUE = 5;
         public static final int TURN_TYPE_LEFT_VALUE = 6;
         public static final int TURN_TYPE_SLIGHT_LEFT_VALUE = 7;
         public static final int TURN_TYPE_RIGHT_UTURN_VALUE = 8;
         public static final int TURN_TYPE_LEFT_UTURN_VALUE = 9;
         public static final int TURN_TYPE_RIGHT_MERGE_VALUE = 10;
         public static final int TURN_TYPE_LEFT_MERGE_VALUE = 11;
         public static final int TURN_TYPE_RIGHT_ON_RAMP_VALUE = 12;
         public static final int TURN_TYPE_LEFT_ON_RAMP_VALUE = 13;
         public static final int TURN_TYPE_RIGHT_OFF_RAMP_VALUE = 14;
         public static final int TURN_TYPE_LEFT_OFF_RAMP_VALUE = 15;
         public static final int TURN_TYPE_RIGHT_FORK_VALUE = 16;
         public static final int TURN_TYPE_LEFT_FORK_VALUE = 17;
         public static final int TURN_TYPE_STRAIGHT_FORK_VALUE = 18;
         public static final int TURN_TYPE_TAKE_TRANSIT_VALUE = 19;
         public static final int TURN_TYPE_TRANSFER_TRANSIT_VALUE = 20;
         public static final int TURN_TYPE_POST_TRANSIT_VALUE = 21;
         public static final int TURN_TYPE_ENTER_TRANSIT_VALUE = 22;
         public static final int TURN_TYPE_EXIT_TRANSIT_VALUE = 23;
         private static final Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TurnType> internalValueMap = new Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TurnType>() {
            public ManeuverProtobuf.Maneuver.TurnType findValueByNumber(int number) {
               return ManeuverProtobuf.Maneuver.TurnType.forNumber(number);
            }
         };
         private static final ManeuverProtobuf.Maneuver.TurnType[] VALUES = values();
         private final int index;
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         @Deprecated
         public static ManeuverProtobuf.Maneuver.TurnType valueOf(int value) {
            return forNumber(value);
         }

         public static ManeuverProtobuf.Maneuver.TurnType forNumber(int value) {
            switch(value) {
            case 0:
               return TURN_TYPE_STRAIGHT;
            case 1:
               return TURN_TYPE_SLIGHT_RIGHT;
            case 2:
               return TURN_TYPE_RIGHT;
            case 3:
               return TURN_TYPE_SHARP_RIGHT;
            case 4:
               return TURN_TYPE_REVERSE;
            case 5:
               return TURN_TYPE_SHARP_LEFT;
            case 6:
               return TURN_TYPE_LEFT;
            case 7:
               return TURN_TYPE_SLIGHT_LEFT;
            case 8:
               return TURN_TYPE_RIGHT_UTURN;
            case 9:
               return TURN_TYPE_LEFT_UTURN;
            case 10:
               return TURN_TYPE_RIGHT_MERGE;
            case 11:
               return TURN_TYPE_LEFT_MERGE;
            case 12:
               return TURN_TYPE_RIGHT_ON_RAMP;
            case 13:
               return TURN_TYPE_LEFT_ON_RAMP;
            case 14:
               return TURN_TYPE_RIGHT_OFF_RAMP;
            case 15:
               return TURN_TYPE_LEFT_OFF_RAMP;
            case 16:
               return TURN_TYPE_RIGHT_FORK;
            case 17:
               return TURN_TYPE_LEFT_FORK;
            case 18:
               return TURN_TYPE_STRAIGHT_FORK;
            case 19:
               return TURN_TYPE_TAKE_TRANSIT;
            case 20:
               return TURN_TYPE_TRANSFER_TRANSIT;
            case 21:
               return TURN_TYPE_POST_TRANSIT;
            case 22:
               return TURN_TYPE_ENTER_TRANSIT;
            case 23:
               return TURN_TYPE_EXIT_TRANSIT;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<ManeuverProtobuf.Maneuver.TurnType> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)ManeuverProtobuf.Maneuver.getDescriptor().getEnumTypes().get(0);
         }

         public static ManeuverProtobuf.Maneuver.TurnType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         private TurnType(int index, int value) {
            this.index = index;
            this.value = value;
         }
      }
   }

   public interface ManeuverOrBuilder extends MessageOrBuilder {
      boolean hasNarrative();

      String getNarrative();

      ByteString getNarrativeBytes();

      List<String> getStreetsList();

      int getStreetsCount();

      String getStreets(int index);

      ByteString getStreetsBytes(int index);

      boolean hasTurnType();

      ManeuverProtobuf.Maneuver.TurnType getTurnType();

      boolean hasDistance();

      float getDistance();

      boolean hasTime();

      int getTime();

      boolean hasDirection();

      HeadingProtobuf.Heading getDirection();

      List<LatLngProtobuf.LatLng> getShapePointsList();

      LatLngProtobuf.LatLng getShapePoints(int index);

      int getShapePointsCount();

      List<? extends LatLngProtobuf.LatLngOrBuilder> getShapePointsOrBuilderList();

      LatLngProtobuf.LatLngOrBuilder getShapePointsOrBuilder(int index);

      List<Integer> getGEFIDsList();

      int getGEFIDsCount();

      int getGEFIDs(int index);

      boolean hasAttributes();

      int getAttributes();

      List<SignProtobuf.Sign> getSignsList();

      SignProtobuf.Sign getSigns(int index);

      int getSignsCount();

      List<? extends SignProtobuf.SignOrBuilder> getSignsOrBuilderList();

      SignProtobuf.SignOrBuilder getSignsOrBuilder(int index);

      List<ManeuverNoteProtobuf.ManeuverNote> getManeuverNotesList();

      ManeuverNoteProtobuf.ManeuverNote getManeuverNotes(int index);

      int getManeuverNotesCount();

      List<? extends ManeuverNoteProtobuf.ManeuverNoteOrBuilder> getManeuverNotesOrBuilderList();

      ManeuverNoteProtobuf.ManeuverNoteOrBuilder getManeuverNotesOrBuilder(int index);

      List<Integer> getDirectionOfTravelList();

      int getDirectionOfTravelCount();

      int getDirectionOfTravel(int index);

      boolean hasIntersectionCount();

      boolean getIntersectionCount();

      boolean hasMode();

      ManeuverProtobuf.Maneuver.TransportMode getMode();

      boolean hasDepartNodeID();

      int getDepartNodeID();

      boolean hasTransitConnection();

      boolean getTransitConnection();

      List<TransitLinkInfoProtobuf.TransitLinkInfo> getTransitLinkInfosList();

      TransitLinkInfoProtobuf.TransitLinkInfo getTransitLinkInfos(int index);

      int getTransitLinkInfosCount();

      List<? extends TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder> getTransitLinkInfosOrBuilderList();

      TransitLinkInfoProtobuf.TransitLinkInfoOrBuilder getTransitLinkInfosOrBuilder(int index);

      List<Double> getArteryDistancesList();

      int getArteryDistancesCount();

      double getArteryDistances(int index);
   }
}
