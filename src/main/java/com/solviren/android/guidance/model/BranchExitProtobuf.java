package com.solviren.android.guidance.model;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BranchExitProtobuf {
   private static final Descriptors.Descriptor internal_static_mapquest_protobuf_BranchExit_descriptor;
   private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_BranchExit_fieldAccessorTable;
   private static Descriptors.FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u0010BranchExit.proto\u0012\u0011mapquest.protobuf\u001a\fLatLng.proto\"³\u0002\n\nBranchExit\u0012:\n\u0004type\u0018\u0001 \u0001(\u000e2,.mapquest.protobuf.BranchExit.BranchExitType\u0012\u001c\n\u0014originatingExitIndex\u0018\u0002 \u0001(\u0005\u0012\u0016\n\u000ebranchSequence\u0018\u0003 \u0001(\u0005\u0012%\n\u0002ll\u0018\u0004 \u0001(\u000b2\u0019.mapquest.protobuf.LatLng\u0012\f\n\u0004time\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bdistance\u0018\u0006 \u0001(\u0002\u0012\u000e\n\u0006linkID\u0018\u0007 \u0001(\r\u0012\f\n\u0004name\u0018\b \u0001(\t\u0012\u0016\n\u000ebranchRoadName\u0018\t \u0001(\t\"6\n\u000eBranchExitType\u0012\u000b\n\u0007INVALID\u0010\u0000\u0012\b\n\u0004EXIT\u0010\u0001\u0012\r\n\tREST_AREA\u0010\u0002B9\n#com.mapquest.android.guidance.modelB\u0012BranchExitProtobuf"};
      Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
            BranchExitProtobuf.descriptor = root;
            return null;
         }
      };
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{LatLngProtobuf.getDescriptor()}, assigner);
      internal_static_mapquest_protobuf_BranchExit_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
      internal_static_mapquest_protobuf_BranchExit_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_BranchExit_descriptor, new String[]{"Type", "OriginatingExitIndex", "BranchSequence", "Ll", "Time", "Distance", "LinkID", "Name", "BranchRoadName"});
      LatLngProtobuf.getDescriptor();
   }

   private BranchExitProtobuf() {
   }

   public static Descriptors.FileDescriptor getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
      registerAllExtensions((ExtensionRegistryLite)registry);
   }

   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   public static final class BranchExit extends GeneratedMessageV3 implements BranchExitProtobuf.BranchExitOrBuilder {
      public static final int TYPE_FIELD_NUMBER = 1;
      public static final int ORIGINATINGEXITINDEX_FIELD_NUMBER = 2;
      public static final int BRANCHSEQUENCE_FIELD_NUMBER = 3;
      public static final int LL_FIELD_NUMBER = 4;
      public static final int TIME_FIELD_NUMBER = 5;
      public static final int DISTANCE_FIELD_NUMBER = 6;
      public static final int LINKID_FIELD_NUMBER = 7;
      public static final int NAME_FIELD_NUMBER = 8;
      public static final int BRANCHROADNAME_FIELD_NUMBER = 9;
      private static final long serialVersionUID = 0L;
      private static final BranchExitProtobuf.BranchExit DEFAULT_INSTANCE = new BranchExitProtobuf.BranchExit();
      @Deprecated
      public static final Parser<BranchExitProtobuf.BranchExit> PARSER = new AbstractParser<BranchExitProtobuf.BranchExit>() {
         public BranchExitProtobuf.BranchExit parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BranchExitProtobuf.BranchExit(input, extensionRegistry);
         }
      };
      private int bitField0_;
      private int type_;
      private int originatingExitIndex_;
      private int branchSequence_;
      private LatLngProtobuf.LatLng ll_;
      private int time_;
      private float distance_;
      private int linkID_;
      private volatile Object name_;
      private volatile Object branchRoadName_;
      private byte memoizedIsInitialized;

      private BranchExit(GeneratedMessageV3.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
      }

      private BranchExit() {
         this.memoizedIsInitialized = -1;
         this.type_ = 0;
         this.originatingExitIndex_ = 0;
         this.branchSequence_ = 0;
         this.time_ = 0;
         this.distance_ = 0.0F;
         this.linkID_ = 0;
         this.name_ = "";
         this.branchRoadName_ = "";
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      private BranchExit(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this();
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.t();
               Object fieldBuilder;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  int rawValue = input.f();
                  BranchExitProtobuf.BranchExit.BranchExitType value = BranchExitProtobuf.BranchExit.BranchExitType.valueOf(rawValue);
                  if (value == null) {
                     unknownFields.mergeVarintField(1, rawValue);
                  } else {
                     this.bitField0_ |= 1;
                     this.type_ = rawValue;
                  }
                  break;
               case 16:
                  this.bitField0_ |= 2;
                  this.originatingExitIndex_ = input.j();
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.branchSequence_ = input.j();
                  break;
               case 34:
                  fieldBuilder = null;
                  if ((this.bitField0_ & 8) == 8) {
                     fieldBuilder = this.ll_.toBuilder();
                  }

                  this.ll_ = (LatLngProtobuf.LatLng)input.a(LatLngProtobuf.LatLng.PARSER, extensionRegistry);
                  if (fieldBuilder != null) {
                     ((LatLngProtobuf.LatLng.Builder)fieldBuilder).mergeFrom(this.ll_);
                     this.ll_ = ((LatLngProtobuf.LatLng.Builder)fieldBuilder).buildPartial();
                  }

                  this.bitField0_ |= 8;
                  break;
               case 40:
                  this.bitField0_ |= 16;
                  this.time_ = input.j();
                  break;
               case 53:
                  this.bitField0_ |= 32;
                  this.distance_ = input.i();
                  break;
               case 56:
                  this.bitField0_ |= 64;
                  this.linkID_ = input.u();
                  break;
               case 66:
                  ByteString bs1 = input.d();
                  this.bitField0_ |= 128;
                  this.name_ = bs1;
                  break;
               case 74:
                  ByteString bs = input.d();
                  this.bitField0_ |= 256;
                  this.branchRoadName_ = bs;
                  break;
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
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
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }

      public static final Descriptors.Descriptor getDescriptor() {
         return BranchExitProtobuf.internal_static_mapquest_protobuf_BranchExit_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return BranchExitProtobuf.internal_static_mapquest_protobuf_BranchExit_fieldAccessorTable.ensureFieldAccessorsInitialized(BranchExitProtobuf.BranchExit.class, BranchExitProtobuf.BranchExit.Builder.class);
      }

      public boolean hasType() {
         return (this.bitField0_ & 1) == 1;
      }

      public BranchExitProtobuf.BranchExit.BranchExitType getType() {
         BranchExitProtobuf.BranchExit.BranchExitType result = BranchExitProtobuf.BranchExit.BranchExitType.valueOf(this.type_);
         return result == null ? BranchExitProtobuf.BranchExit.BranchExitType.INVALID : result;
      }

      public boolean hasOriginatingExitIndex() {
         return (this.bitField0_ & 2) == 2;
      }

      public int getOriginatingExitIndex() {
         return this.originatingExitIndex_;
      }

      public boolean hasBranchSequence() {
         return (this.bitField0_ & 4) == 4;
      }

      public int getBranchSequence() {
         return this.branchSequence_;
      }

      public boolean hasLl() {
         return (this.bitField0_ & 8) == 8;
      }

      public LatLngProtobuf.LatLng getLl() {
         return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
      }

      public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
         return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
      }

      public boolean hasTime() {
         return (this.bitField0_ & 16) == 16;
      }

      public int getTime() {
         return this.time_;
      }

      public boolean hasDistance() {
         return (this.bitField0_ & 32) == 32;
      }

      public float getDistance() {
         return this.distance_;
      }

      public boolean hasLinkID() {
         return (this.bitField0_ & 64) == 64;
      }

      public int getLinkID() {
         return this.linkID_;
      }

      public boolean hasName() {
         return (this.bitField0_ & 128) == 128;
      }

      public String getName() {
         Object ref = this.name_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.k();
            if (bs.c()) {
               this.name_ = s;
            }

            return s;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.a((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasBranchRoadName() {
         return (this.bitField0_ & 256) == 256;
      }

      public String getBranchRoadName() {
         Object ref = this.branchRoadName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bs = (ByteString)ref;
            String s = bs.k();
            if (bs.c()) {
               this.branchRoadName_ = s;
            }

            return s;
         }
      }

      public ByteString getBranchRoadNameBytes() {
         Object ref = this.branchRoadName_;
         if (ref instanceof String) {
            ByteString b = ByteString.a((String)ref);
            this.branchRoadName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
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
            output.a(1, this.type_);
         }

         if ((this.bitField0_ & 2) == 2) {
            output.c(2, this.originatingExitIndex_);
         }

         if ((this.bitField0_ & 4) == 4) {
            output.c(3, this.branchSequence_);
         }

         if ((this.bitField0_ & 8) == 8) {
            output.a(4, this.getLl());
         }

         if ((this.bitField0_ & 16) == 16) {
            output.c(5, this.time_);
         }

         if ((this.bitField0_ & 32) == 32) {
            output.a(6, this.distance_);
         }

         if ((this.bitField0_ & 64) == 64) {
            output.f(7, this.linkID_);
         }

         if ((this.bitField0_ & 128) == 128) {
            GeneratedMessageV3.writeString(output, 8, this.name_);
         }

         if ((this.bitField0_ & 256) == 256) {
            GeneratedMessageV3.writeString(output, 9, this.branchRoadName_);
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
               size += CodedOutputStream.g(1, this.type_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.i(2, this.originatingExitIndex_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.i(3, this.branchSequence_);
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.b(4, this.getLl());
            }

            if ((this.bitField0_ & 16) == 16) {
               size += CodedOutputStream.i(5, this.time_);
            }

            if ((this.bitField0_ & 32) == 32) {
               size += CodedOutputStream.b(6, this.distance_);
            }

            if ((this.bitField0_ & 64) == 64) {
               size += CodedOutputStream.k(7, this.linkID_);
            }

            if ((this.bitField0_ & 128) == 128) {
               size += GeneratedMessageV3.computeStringSize(8, this.name_);
            }

            if ((this.bitField0_ & 256) == 256) {
               size += GeneratedMessageV3.computeStringSize(9, this.branchRoadName_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
         }
      }

      public boolean equals(Object obj) {
         if (obj == this) {
            return true;
         } else if (!(obj instanceof BranchExitProtobuf.BranchExit)) {
            return super.equals(obj);
         } else {
            BranchExitProtobuf.BranchExit other = (BranchExitProtobuf.BranchExit)obj;
            boolean result = this.hasType() == other.hasType();
            if (this.hasType()) {
               result = result && this.type_ == other.type_;
            }

            result = result && this.hasOriginatingExitIndex() == other.hasOriginatingExitIndex();
            if (this.hasOriginatingExitIndex()) {
               result = result && this.getOriginatingExitIndex() == other.getOriginatingExitIndex();
            }

            result = result && this.hasBranchSequence() == other.hasBranchSequence();
            if (this.hasBranchSequence()) {
               result = result && this.getBranchSequence() == other.getBranchSequence();
            }

            result = result && this.hasLl() == other.hasLl();
            if (this.hasLl()) {
               result = result && this.getLl().equals(other.getLl());
            }

            result = result && this.hasTime() == other.hasTime();
            if (this.hasTime()) {
               result = result && this.getTime() == other.getTime();
            }

            result = result && this.hasDistance() == other.hasDistance();
            if (this.hasDistance()) {
               result = result && Float.floatToIntBits(this.getDistance()) == Float.floatToIntBits(other.getDistance());
            }

            result = result && this.hasLinkID() == other.hasLinkID();
            if (this.hasLinkID()) {
               result = result && this.getLinkID() == other.getLinkID();
            }

            result = result && this.hasName() == other.hasName();
            if (this.hasName()) {
               result = result && this.getName().equals(other.getName());
            }

            result = result && this.hasBranchRoadName() == other.hasBranchRoadName();
            if (this.hasBranchRoadName()) {
               result = result && this.getBranchRoadName().equals(other.getBranchRoadName());
            }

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
            if (this.hasType()) {
               hash = 37 * hash + 1;
               hash = 53 * hash + this.type_;
            }

            if (this.hasOriginatingExitIndex()) {
               hash = 37 * hash + 2;
               hash = 53 * hash + this.getOriginatingExitIndex();
            }

            if (this.hasBranchSequence()) {
               hash = 37 * hash + 3;
               hash = 53 * hash + this.getBranchSequence();
            }

            if (this.hasLl()) {
               hash = 37 * hash + 4;
               hash = 53 * hash + this.getLl().hashCode();
            }

            if (this.hasTime()) {
               hash = 37 * hash + 5;
               hash = 53 * hash + this.getTime();
            }

            if (this.hasDistance()) {
               hash = 37 * hash + 6;
               hash = 53 * hash + Float.floatToIntBits(this.getDistance());
            }

            if (this.hasLinkID()) {
               hash = 37 * hash + 7;
               hash = 53 * hash + this.getLinkID();
            }

            if (this.hasName()) {
               hash = 37 * hash + 8;
               hash = 53 * hash + this.getName().hashCode();
            }

            if (this.hasBranchRoadName()) {
               hash = 37 * hash + 9;
               hash = 53 * hash + this.getBranchRoadName().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
         }
      }

      public static BranchExitProtobuf.BranchExit parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data, extensionRegistry);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data, extensionRegistry);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return (BranchExitProtobuf.BranchExit)PARSER.parseFrom(data, extensionRegistry);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(InputStream input) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static BranchExitProtobuf.BranchExit parseDelimitedFrom(InputStream input) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static BranchExitProtobuf.BranchExit parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(CodedInputStream input) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static BranchExitProtobuf.BranchExit parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return (BranchExitProtobuf.BranchExit)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public BranchExitProtobuf.BranchExit.Builder newBuilderForType() {
         return newBuilder();
      }

      public static BranchExitProtobuf.BranchExit.Builder newBuilder() {
         return DEFAULT_INSTANCE.toBuilder();
      }

      public static BranchExitProtobuf.BranchExit.Builder newBuilder(BranchExitProtobuf.BranchExit prototype) {
         return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public BranchExitProtobuf.BranchExit.Builder toBuilder() {
         return this == DEFAULT_INSTANCE ? new BranchExitProtobuf.BranchExit.Builder() : (new BranchExitProtobuf.BranchExit.Builder()).mergeFrom(this);
      }

      protected BranchExitProtobuf.BranchExit.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
         BranchExitProtobuf.BranchExit.Builder builder = new BranchExitProtobuf.BranchExit.Builder(parent);
         return builder;
      }

      public static BranchExitProtobuf.BranchExit getDefaultInstance() {
         return DEFAULT_INSTANCE;
      }

      public static Parser<BranchExitProtobuf.BranchExit> parser() {
         return PARSER;
      }

      public Parser<BranchExitProtobuf.BranchExit> getParserForType() {
         return PARSER;
      }

      public BranchExitProtobuf.BranchExit getDefaultInstanceForType() {
         return DEFAULT_INSTANCE;
      }

      public static enum BranchExitType implements ProtocolMessageEnum {
         INVALID(0),
         EXIT(1),
         REST_AREA(2);

         public static final int INVALID_VALUE = 0;
         public static final int EXIT_VALUE = 1;
         public static final int REST_AREA_VALUE = 2;
         private static final Internal.EnumLiteMap<BranchExitProtobuf.BranchExit.BranchExitType> internalValueMap = new Internal.EnumLiteMap<BranchExitProtobuf.BranchExit.BranchExitType>() {
            public BranchExitProtobuf.BranchExit.BranchExitType findValueByNumber(int number) {
               return BranchExitProtobuf.BranchExit.BranchExitType.forNumber(number);
            }
         };
         private static final BranchExitProtobuf.BranchExit.BranchExitType[] VALUES = values();
         private final int value;

         public final int getNumber() {
            return this.value;
         }

         @Deprecated
         public static BranchExitProtobuf.BranchExit.BranchExitType valueOf(int value) {
            return forNumber(value);
         }

         public static BranchExitProtobuf.BranchExit.BranchExitType forNumber(int value) {
            switch(value) {
            case 0:
               return INVALID;
            case 1:
               return EXIT;
            case 2:
               return REST_AREA;
            default:
               return null;
            }
         }

         public static Internal.EnumLiteMap<BranchExitProtobuf.BranchExit.BranchExitType> internalGetValueMap() {
            return internalValueMap;
         }

         public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
         }

         public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)BranchExitProtobuf.BranchExit.getDescriptor().getEnumTypes().get(0);
         }

         public static BranchExitProtobuf.BranchExit.BranchExitType valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[desc.getIndex()];
            }
         }

         private BranchExitType(int value) {
            this.value = value;
         }
      }

      public static final class Builder extends GeneratedMessageV3.Builder<BranchExitProtobuf.BranchExit.Builder> implements BranchExitProtobuf.BranchExitOrBuilder {
         private int bitField0_;
         private int type_;
         private int originatingExitIndex_;
         private int branchSequence_;
         private LatLngProtobuf.LatLng ll_;
         private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> llBuilder_;
         private int time_;
         private float distance_;
         private int linkID_;
         private Object name_;
         private Object branchRoadName_;

         public static final Descriptors.Descriptor getDescriptor() {
            return BranchExitProtobuf.internal_static_mapquest_protobuf_BranchExit_descriptor;
         }

         protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return BranchExitProtobuf.internal_static_mapquest_protobuf_BranchExit_fieldAccessorTable.ensureFieldAccessorsInitialized(BranchExitProtobuf.BranchExit.class, BranchExitProtobuf.BranchExit.Builder.class);
         }

         private Builder() {
            this.type_ = 0;
            this.ll_ = null;
            this.name_ = "";
            this.branchRoadName_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.type_ = 0;
            this.ll_ = null;
            this.name_ = "";
            this.branchRoadName_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (BranchExitProtobuf.BranchExit.alwaysUseFieldBuilders) {
               this.getLlFieldBuilder();
            }

         }

         public BranchExitProtobuf.BranchExit.Builder clear() {
            super.clear();
            this.type_ = 0;
            this.bitField0_ &= -2;
            this.originatingExitIndex_ = 0;
            this.bitField0_ &= -3;
            this.branchSequence_ = 0;
            this.bitField0_ &= -5;
            if (this.llBuilder_ == null) {
               this.ll_ = null;
            } else {
               this.llBuilder_.clear();
            }

            this.bitField0_ &= -9;
            this.time_ = 0;
            this.bitField0_ &= -17;
            this.distance_ = 0.0F;
            this.bitField0_ &= -33;
            this.linkID_ = 0;
            this.bitField0_ &= -65;
            this.name_ = "";
            this.bitField0_ &= -129;
            this.branchRoadName_ = "";
            this.bitField0_ &= -257;
            return this;
         }

         public Descriptors.Descriptor getDescriptorForType() {
            return BranchExitProtobuf.internal_static_mapquest_protobuf_BranchExit_descriptor;
         }

         public BranchExitProtobuf.BranchExit getDefaultInstanceForType() {
            return BranchExitProtobuf.BranchExit.getDefaultInstance();
         }

         public BranchExitProtobuf.BranchExit build() {
            BranchExitProtobuf.BranchExit result = this.buildPartial();
            if (!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         public BranchExitProtobuf.BranchExit buildPartial() {
            BranchExitProtobuf.BranchExit result = new BranchExitProtobuf.BranchExit(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if ((from_bitField0_ & 1) == 1) {
               to_bitField0_ |= 1;
            }

            result.type_ = this.type_;
            if ((from_bitField0_ & 2) == 2) {
               to_bitField0_ |= 2;
            }

            result.originatingExitIndex_ = this.originatingExitIndex_;
            if ((from_bitField0_ & 4) == 4) {
               to_bitField0_ |= 4;
            }

            result.branchSequence_ = this.branchSequence_;
            if ((from_bitField0_ & 8) == 8) {
               to_bitField0_ |= 8;
            }

            if (this.llBuilder_ == null) {
               result.ll_ = this.ll_;
            } else {
               result.ll_ = (LatLngProtobuf.LatLng)this.llBuilder_.build();
            }

            if ((from_bitField0_ & 16) == 16) {
               to_bitField0_ |= 16;
            }

            result.time_ = this.time_;
            if ((from_bitField0_ & 32) == 32) {
               to_bitField0_ |= 32;
            }

            result.distance_ = this.distance_;
            if ((from_bitField0_ & 64) == 64) {
               to_bitField0_ |= 64;
            }

            result.linkID_ = this.linkID_;
            if ((from_bitField0_ & 128) == 128) {
               to_bitField0_ |= 128;
            }

            result.name_ = this.name_;
            if ((from_bitField0_ & 256) == 256) {
               to_bitField0_ |= 256;
            }

            result.branchRoadName_ = this.branchRoadName_;
            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
         }

         public BranchExitProtobuf.BranchExit.Builder clone() {
            return (BranchExitProtobuf.BranchExit.Builder)super.clone();
         }

         public BranchExitProtobuf.BranchExit.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (BranchExitProtobuf.BranchExit.Builder)super.setField(field, value);
         }

         public BranchExitProtobuf.BranchExit.Builder clearField(Descriptors.FieldDescriptor field) {
            return (BranchExitProtobuf.BranchExit.Builder)super.clearField(field);
         }

         public BranchExitProtobuf.BranchExit.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (BranchExitProtobuf.BranchExit.Builder)super.clearOneof(oneof);
         }

         public BranchExitProtobuf.BranchExit.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (BranchExitProtobuf.BranchExit.Builder)super.setRepeatedField(field, index, value);
         }

         public BranchExitProtobuf.BranchExit.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (BranchExitProtobuf.BranchExit.Builder)super.addRepeatedField(field, value);
         }

         public BranchExitProtobuf.BranchExit.Builder mergeFrom(Message other) {
            if (other instanceof BranchExitProtobuf.BranchExit) {
               return this.mergeFrom((BranchExitProtobuf.BranchExit)other);
            } else {
               super.mergeFrom(other);
               return this;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder mergeFrom(BranchExitProtobuf.BranchExit other) {
            if (other == BranchExitProtobuf.BranchExit.getDefaultInstance()) {
               return this;
            } else {
               if (other.hasType()) {
                  this.setType(other.getType());
               }

               if (other.hasOriginatingExitIndex()) {
                  this.setOriginatingExitIndex(other.getOriginatingExitIndex());
               }

               if (other.hasBranchSequence()) {
                  this.setBranchSequence(other.getBranchSequence());
               }

               if (other.hasLl()) {
                  this.mergeLl(other.getLl());
               }

               if (other.hasTime()) {
                  this.setTime(other.getTime());
               }

               if (other.hasDistance()) {
                  this.setDistance(other.getDistance());
               }

               if (other.hasLinkID()) {
                  this.setLinkID(other.getLinkID());
               }

               if (other.hasName()) {
                  this.bitField0_ |= 128;
                  this.name_ = other.name_;
                  this.onChanged();
               }

               if (other.hasBranchRoadName()) {
                  this.bitField0_ |= 256;
                  this.branchRoadName_ = other.branchRoadName_;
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

         public BranchExitProtobuf.BranchExit.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            BranchExitProtobuf.BranchExit parsedMessage = null;

            try {
               parsedMessage = (BranchExitProtobuf.BranchExit)BranchExitProtobuf.BranchExit.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (BranchExitProtobuf.BranchExit)e.a();
               throw e.b();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
         }

         public BranchExitProtobuf.BranchExit.BranchExitType getType() {
            BranchExitProtobuf.BranchExit.BranchExitType result = BranchExitProtobuf.BranchExit.BranchExitType.valueOf(this.type_);
            return result == null ? BranchExitProtobuf.BranchExit.BranchExitType.INVALID : result;
         }

         public BranchExitProtobuf.BranchExit.Builder setType(BranchExitProtobuf.BranchExit.BranchExitType value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.type_ = value.getNumber();
               this.onChanged();
               return this;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder clearType() {
            this.bitField0_ &= -2;
            this.type_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasOriginatingExitIndex() {
            return (this.bitField0_ & 2) == 2;
         }

         public int getOriginatingExitIndex() {
            return this.originatingExitIndex_;
         }

         public BranchExitProtobuf.BranchExit.Builder setOriginatingExitIndex(int value) {
            this.bitField0_ |= 2;
            this.originatingExitIndex_ = value;
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearOriginatingExitIndex() {
            this.bitField0_ &= -3;
            this.originatingExitIndex_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasBranchSequence() {
            return (this.bitField0_ & 4) == 4;
         }

         public int getBranchSequence() {
            return this.branchSequence_;
         }

         public BranchExitProtobuf.BranchExit.Builder setBranchSequence(int value) {
            this.bitField0_ |= 4;
            this.branchSequence_ = value;
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearBranchSequence() {
            this.bitField0_ &= -5;
            this.branchSequence_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasLl() {
            return (this.bitField0_ & 8) == 8;
         }

         public LatLngProtobuf.LatLng getLl() {
            if (this.llBuilder_ == null) {
               return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
            } else {
               return (LatLngProtobuf.LatLng)this.llBuilder_.getMessage();
            }
         }

         public BranchExitProtobuf.BranchExit.Builder setLl(LatLngProtobuf.LatLng value) {
            if (this.llBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.ll_ = value;
               this.onChanged();
            } else {
               this.llBuilder_.setMessage(value);
            }

            this.bitField0_ |= 8;
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder setLl(LatLngProtobuf.LatLng.Builder builderForValue) {
            if (this.llBuilder_ == null) {
               this.ll_ = builderForValue.build();
               this.onChanged();
            } else {
               this.llBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 8;
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder mergeLl(LatLngProtobuf.LatLng value) {
            if (this.llBuilder_ == null) {
               if ((this.bitField0_ & 8) == 8 && this.ll_ != null && this.ll_ != LatLngProtobuf.LatLng.getDefaultInstance()) {
                  this.ll_ = LatLngProtobuf.LatLng.newBuilder(this.ll_).mergeFrom(value).buildPartial();
               } else {
                  this.ll_ = value;
               }

               this.onChanged();
            } else {
               this.llBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 8;
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearLl() {
            if (this.llBuilder_ == null) {
               this.ll_ = null;
               this.onChanged();
            } else {
               this.llBuilder_.clear();
            }

            this.bitField0_ &= -9;
            return this;
         }

         public LatLngProtobuf.LatLng.Builder getLlBuilder() {
            this.bitField0_ |= 8;
            this.onChanged();
            return (LatLngProtobuf.LatLng.Builder)this.getLlFieldBuilder().getBuilder();
         }

         public LatLngProtobuf.LatLngOrBuilder getLlOrBuilder() {
            if (this.llBuilder_ != null) {
               return (LatLngProtobuf.LatLngOrBuilder)this.llBuilder_.getMessageOrBuilder();
            } else {
               return this.ll_ == null ? LatLngProtobuf.LatLng.getDefaultInstance() : this.ll_;
            }
         }

         private SingleFieldBuilderV3<LatLngProtobuf.LatLng, LatLngProtobuf.LatLng.Builder, LatLngProtobuf.LatLngOrBuilder> getLlFieldBuilder() {
            if (this.llBuilder_ == null) {
               this.llBuilder_ = new SingleFieldBuilderV3(this.getLl(), this.getParentForChildren(), this.isClean());
               this.ll_ = null;
            }

            return this.llBuilder_;
         }

         public boolean hasTime() {
            return (this.bitField0_ & 16) == 16;
         }

         public int getTime() {
            return this.time_;
         }

         public BranchExitProtobuf.BranchExit.Builder setTime(int value) {
            this.bitField0_ |= 16;
            this.time_ = value;
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearTime() {
            this.bitField0_ &= -17;
            this.time_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDistance() {
            return (this.bitField0_ & 32) == 32;
         }

         public float getDistance() {
            return this.distance_;
         }

         public BranchExitProtobuf.BranchExit.Builder setDistance(float value) {
            this.bitField0_ |= 32;
            this.distance_ = value;
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearDistance() {
            this.bitField0_ &= -33;
            this.distance_ = 0.0F;
            this.onChanged();
            return this;
         }

         public boolean hasLinkID() {
            return (this.bitField0_ & 64) == 64;
         }

         public int getLinkID() {
            return this.linkID_;
         }

         public BranchExitProtobuf.BranchExit.Builder setLinkID(int value) {
            this.bitField0_ |= 64;
            this.linkID_ = value;
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder clearLinkID() {
            this.bitField0_ &= -65;
            this.linkID_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasName() {
            return (this.bitField0_ & 128) == 128;
         }

         public String getName() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.k();
               if (bs.c()) {
                  this.name_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
               ByteString b = ByteString.a((String)ref);
               this.name_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder setName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 128;
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder clearName() {
            this.bitField0_ &= -129;
            this.name_ = BranchExitProtobuf.BranchExit.getDefaultInstance().getName();
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder setNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 128;
               this.name_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasBranchRoadName() {
            return (this.bitField0_ & 256) == 256;
         }

         public String getBranchRoadName() {
            Object ref = this.branchRoadName_;
            if (!(ref instanceof String)) {
               ByteString bs = (ByteString)ref;
               String s = bs.k();
               if (bs.c()) {
                  this.branchRoadName_ = s;
               }

               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getBranchRoadNameBytes() {
            Object ref = this.branchRoadName_;
            if (ref instanceof String) {
               ByteString b = ByteString.a((String)ref);
               this.branchRoadName_ = b;
               return b;
            } else {
               return (ByteString)ref;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder setBranchRoadName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 256;
               this.branchRoadName_ = value;
               this.onChanged();
               return this;
            }
         }

         public BranchExitProtobuf.BranchExit.Builder clearBranchRoadName() {
            this.bitField0_ &= -257;
            this.branchRoadName_ = BranchExitProtobuf.BranchExit.getDefaultInstance().getBranchRoadName();
            this.onChanged();
            return this;
         }

         public BranchExitProtobuf.BranchExit.Builder setBranchRoadNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 256;
               this.branchRoadName_ = value;
               this.onChanged();
               return this;
            }
         }

         public final BranchExitProtobuf.BranchExit.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (BranchExitProtobuf.BranchExit.Builder)super.setUnknownFields(unknownFields);
         }

         public final BranchExitProtobuf.BranchExit.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (BranchExitProtobuf.BranchExit.Builder)super.mergeUnknownFields(unknownFields);
         }
      }
   }

   public interface BranchExitOrBuilder extends MessageOrBuilder {
      boolean hasType();

      BranchExitProtobuf.BranchExit.BranchExitType getType();

      boolean hasOriginatingExitIndex();

      int getOriginatingExitIndex();

      boolean hasBranchSequence();

      int getBranchSequence();

      boolean hasLl();

      LatLngProtobuf.LatLng getLl();

      LatLngProtobuf.LatLngOrBuilder getLlOrBuilder();

      boolean hasTime();

      int getTime();

      boolean hasDistance();

      float getDistance();

      boolean hasLinkID();

      int getLinkID();

      boolean hasName();

      String getName();

      ByteString getNameBytes();

      boolean hasBranchRoadName();

      String getBranchRoadName();

      ByteString getBranchRoadNameBytes();
   }
}
