/*
 * Represents a route summary message for the protobuf lite runtime, with seven optional fields,
 * one of them a nested Boundingbox$BoundingBox, and presence tracked per field in bitField0_. New
 * instances come from the builder or from the static parse methods, which merge into a fresh
 * builder and call buildParsed. The two text fields switch lazily between String and ByteString
 * form as getters or serialization touch them. getSerializedSize caches the encoded length, and
 * writeTo fills that cache before emitting the present fields in field-number order.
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

public final class Guidance$Summary extends GeneratedMessageLite implements Guidance$SummaryOrBuilder {
   /**
    * Field n is present when bit 1 << (n - 1) of bitField0_ is set; BBOX (4) maps to bit 8 and
    * DSTEND (7) to bit 64.
    */
   public static final int BBOX_FIELD_NUMBER = 4;
   public static final int CURRENTTIME_FIELD_NUMBER = 3;
   public static final int DEFAULTTIME_FIELD_NUMBER = 2;
   public static final int DISTANCE_FIELD_NUMBER = 1;
   public static final int DSTEND_FIELD_NUMBER = 7;
   public static final int DSTSTART_FIELD_NUMBER = 6;
   public static final int FUELUSED_FIELD_NUMBER = 5;
   private static final Guidance$Summary defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Nested message field; it defaults to the bounding box's shared default instance rather than
    * null.
    */
   Boundingbox$BoundingBox bbox_;
   /**
    * Presence mask: 1 distance, 2 defaultTime, 4 currentTime, 8 bbox, 16 fuelUsed, 32 dstStart, 64
    * dstEnd.
    */
   int bitField0_;
   int currentTime_;
   int defaultTime_;
   float distance_;
   /**
    * Holds either a String or a ByteString; dstStart_ follows the same rule.
    */
   Object dstEnd_;
   Object dstStart_;
   float fuelUsed_;
   /**
    * -1 means not yet computed; isInitialized stores 1 on its first call.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;

   static {
      // The default instance gets its values from initFields, but bitField0_ stays 0, so every has
      // method on it returns false.
      Guidance$Summary instance = new Guidance$Summary(true);
      defaultInstance = instance;
      instance.initFields();
   }

   private Guidance$Summary(Guidance$Summary$Builder builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only by the static block, which calls initFields right after construction.
    */
   private Guidance$Summary(boolean noInit) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   public static Guidance$Summary getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Returns the ByteString form, converting a stored String once through ByteString.a and keeping
    * the result for later size and write passes.
    */
   private ByteString getDstEndBytes() {
      Object value = this.dstEnd_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.dstEnd_ = bytes;
      }

      return bytes;
   }

   /**
    * Same lazy String-to-ByteString swap, applied to dstStart_.
    */
   private ByteString getDstStartBytes() {
      Object value = this.dstStart_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.dstStart_ = bytes;
      }

      return bytes;
   }

   /**
    * Numbers start at zero, bbox_ at the bounding box default instance, and both text fields share
    * one empty string.
    */
   private void initFields() {
      this.distance_ = 0.0F;
      this.defaultTime_ = 0;
      this.currentTime_ = 0;
      this.bbox_ = Boundingbox$BoundingBox.getDefaultInstance();
      this.fuelUsed_ = 0.0F;
      String empty = "";
      this.dstStart_ = empty;
      this.dstEnd_ = empty;
   }

   public static Guidance$Summary$Builder newBuilder() {
      return Guidance$Summary$Builder.create();
   }

   public static Guidance$Summary$Builder newBuilder(Guidance$Summary summary) {
      return newBuilder().mergeFrom(summary);
   }

   /**
    * Returns null rather than throwing when mergeDelimitedFrom reports false.
    */
   public static Guidance$Summary parseDelimitedFrom(InputStream stream) throws IOException {
      Guidance$Summary$Builder builder = newBuilder();
      Guidance$Summary result;
      if(builder.mergeDelimitedFrom(stream)) {
         result = builder.buildParsed();
      } else {
         result = null;
      }

      return result;
   }

   public static Guidance$Summary parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      Guidance$Summary$Builder builder = newBuilder();
      Guidance$Summary result;
      if(builder.mergeDelimitedFrom(stream, registry)) {
         result = builder.buildParsed();
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Each parseFrom overload builds through a fresh builder and buildParsed; the registry variants
    * only forward the registry.
    */
   public static Guidance$Summary parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static Guidance$Summary parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
   }

   public static Guidance$Summary parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(stream)).buildParsed();
   }

   public static Guidance$Summary parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(stream, registry).buildParsed();
   }

   public static Guidance$Summary parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(stream)).buildParsed();
   }

   public static Guidance$Summary parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(stream, registry)).buildParsed();
   }

   public static Guidance$Summary parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static Guidance$Summary parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return ((Guidance$Summary$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
   }

   /**
    * On a message without bbox, this returns the bounding box default instance rather than null;
    * use hasBbox to check presence.
    */
   public final Boundingbox$BoundingBox getBbox() {
      return this.bbox_;
   }

   public final int getCurrentTime() {
      return this.currentTime_;
   }

   public final Guidance$Summary getDefaultInstanceForType() {
      return defaultInstance;
   }

   public final int getDefaultTime() {
      return this.defaultTime_;
   }

   public final float getDistance() {
      return this.distance_;
   }

   /**
    * A ByteString value is decoded with bytes.a() and stored back as a String only when
    * Internal.a(bytes) is true, otherwise it is decoded again on each call.
    */
   public final String getDstEnd() {
      Object value = this.dstEnd_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.dstEnd_ = text;
         }
      }

      return text;
   }

   /**
    * Same decode-and-maybe-cache pattern as getDstEnd, for dstStart_.
    */
   public final String getDstStart() {
      Object value = this.dstStart_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.dstStart_ = text;
         }
      }

      return text;
   }

   public final float getFuelUsed() {
      return this.fuelUsed_;
   }

   /**
    * Adds one tagged term per present field, with the same bits and order as writeTo; with
    * bitField0_ = 9, only distance and bbox are counted.
    */
   public final int getSerializedSize() {
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         int size;
         if((1 & this.bitField0_) == 1) {
            size = 0 + CodedOutputStream.b(1, this.distance_);
         } else {
            size = 0;
         }

         if((2 & this.bitField0_) == 2) {
            size += CodedOutputStream.f(2, this.defaultTime_);
         }

         if((4 & this.bitField0_) == 4) {
            size += CodedOutputStream.f(3, this.currentTime_);
         }

         if((8 & this.bitField0_) == 8) {
            // bbox_ is counted as a whole nested message, so its size follows from its own fields.
            size += CodedOutputStream.b(4, this.bbox_);
         }

         if((16 & this.bitField0_) == 16) {
            size += CodedOutputStream.b(5, this.fuelUsed_);
         }

         if((32 & this.bitField0_) == 32) {
            // Computing the size also converts the text fields to ByteString through their Bytes
            // accessors.
            size += CodedOutputStream.b(6, this.getDstStartBytes());
         }

         if((64 & this.bitField0_) == 64) {
            size += CodedOutputStream.b(7, this.getDstEndBytes());
         }

         // Caches the total, so the call at the start of writeTo costs nothing after the first
         // computation.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   /**
    * Each has method tests one bit; bbox is field 4 and uses bit 8.
    */
   public final boolean hasBbox() {
      return (8 & this.bitField0_) == 8;
   }

   public final boolean hasCurrentTime() {
      return (4 & this.bitField0_) == 4;
   }

   public final boolean hasDefaultTime() {
      return (2 & this.bitField0_) == 2;
   }

   public final boolean hasDistance() {
      return (1 & this.bitField0_) == 1;
   }

   public final boolean hasDstEnd() {
      return (64 & this.bitField0_) == 64;
   }

   public final boolean hasDstStart() {
      return (32 & this.bitField0_) == 32;
   }

   public final boolean hasFuelUsed() {
      return (16 & this.bitField0_) == 16;
   }

   /**
    * There are no required fields: the first call caches 1 and returns true, and later calls read
    * that byte.
    */
   public final boolean isInitialized() {
      byte state = this.memoizedIsInitialized;
      boolean initialized;
      if(state != -1) {
         if(state == 1) {
            initialized = true;
         } else {
            initialized = false;
         }
      } else {
         this.memoizedIsInitialized = 1;
         initialized = true;
      }

      return initialized;
   }

   public final Guidance$Summary$Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Returns a builder pre-filled from this message through newBuilder(this).mergeFrom.
    */
   public final Guidance$Summary$Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Delegates Java serialization replacement to GeneratedMessageLite.
    */
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public final void writeTo(CodedOutputStream stream) throws IOException {
      // Fills the size cache and the ByteString forms of the text fields before writing; the
      // returned size is not used here.
      this.getSerializedSize();
      // Writes fields in field-number order under the same bit tests as getSerializedSize, so any
      // change must be made in both places.
      if((1 & this.bitField0_) == 1) {
         stream.a(1, this.distance_);
      }

      if((2 & this.bitField0_) == 2) {
         stream.b(2, this.defaultTime_);
      }

      if((4 & this.bitField0_) == 4) {
         stream.b(3, this.currentTime_);
      }

      if((8 & this.bitField0_) == 8) {
         stream.a(4, this.bbox_);
      }

      if((16 & this.bitField0_) == 16) {
         stream.a(5, this.fuelUsed_);
      }

      if((32 & this.bitField0_) == 32) {
         stream.a(6, this.getDstStartBytes());
      }

      if((64 & this.bitField0_) == 64) {
         stream.a(7, this.getDstEndBytes());
      }

   }
}
