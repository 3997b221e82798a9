/*
 * Represents a route-selection message for the protobuf lite runtime, with nine optional fields
 * whose presence is recorded one bit each in bitField0_. Instances come from the nested builder
 * through newBuilder, or from the static parseFrom and parseDelimitedFrom methods, each of which
 * merges input into a fresh builder and then calls buildParsed. Each text field holds either a
 * String or a ByteString, and getters and serialization convert it lazily and store the converted
 * form back. getSerializedSize memoizes the encoded length. writeTo first fills that cache, then
 * emits the present fields in field-number order under the same bit tests.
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

public final class Guidance$RouteSelection extends GeneratedMessageLite implements Guidance$RouteSelectionOrBuilder {
   /**
    * Wire field numbers: field n is present when bit 1 << (n - 1) of bitField0_ is set, so TYPE
    * (4) maps to bit 8 and DESCRIPTION (9) to bit 256.
    */
   public static final int CURRENTROUTETIME_FIELD_NUMBER = 3;
   public static final int DESCRIPTION_FIELD_NUMBER = 9;
   public static final int PERCENTSAVINGS_FIELD_NUMBER = 2;
   public static final int REASONTYPE_FIELD_NUMBER = 7;
   public static final int REASON_FIELD_NUMBER = 8;
   public static final int REROUTEFROM_FIELD_NUMBER = 5;
   public static final int REROUTETO_FIELD_NUMBER = 6;
   public static final int TIMESAVINGS_FIELD_NUMBER = 1;
   public static final int TYPE_FIELD_NUMBER = 4;
   /**
    * Shared empty message returned by both getDefaultInstance and getDefaultInstanceForType, built
    * once in the static block.
    */
   private static final Guidance$RouteSelection defaultInstance;
   private static final long serialVersionUID = 0L;
   /**
    * Presence mask: 1 timeSavings, 2 percentSavings, 4 currentRouteTime, 8 type, 16 rerouteFrom,
    * 32 rerouteTo, 64 reasonType, 128 reason, 256 description; a value of 9 means only fields 1
    * and 4 are present.
    */
   int bitField0_;
   int currentRouteTime_;
   /**
    * Text fields such as this one are typed Object because they hold either a String or a
    * ByteString, whichever was produced last by a getter or by serialization.
    */
   Object description_;
   float percentSavings_;
   Guidance$RouteSelection$RerouteReason reasonType_;
   Object reason_;
   Object rerouteFrom_;
   Object rerouteTo_;
   int timeSavings_;
   Object type_;
   /**
    * -1 means not yet computed and 1 means initialized; isInitialized fills it on first call.
    */
   private byte memoizedIsInitialized;
   /**
    * Cached result of getSerializedSize, with -1 meaning not yet computed.
    */
   private int memoizedSerializedSize;

   static {
      // The default instance is assigned before initFields runs; bitField0_ is never set, so every
      // has method reports false even though the getters return zeros, empty strings and
      // NO_REROUTE.
      Guidance$RouteSelection instance = new Guidance$RouteSelection(true);
      defaultInstance = instance;
      instance.initFields();
   }

   /**
    * Starts both caches at -1 so size and initialization are computed on first use.
    */
   private Guidance$RouteSelection(Guidance$RouteSelection$Builder builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Used only by the static block; field values come from the initFields call made afterwards.
    */
   private Guidance$RouteSelection(boolean noInit) {
      this.memoizedIsInitialized = (byte)-1;
      this.memoizedSerializedSize = -1;
   }

   public static Guidance$RouteSelection getDefaultInstance() {
      return defaultInstance;
   }

   /**
    * Returns the ByteString form for serialization; if the field still holds a String, it converts
    * it once through ByteString.a and stores the result so later size and write passes reuse it.
    */
   private ByteString getDescriptionBytes() {
      Object value = this.description_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.description_ = bytes;
      }

      return bytes;
   }

   /**
    * Same String-to-ByteString swap as getDescriptionBytes, applied to reason_.
    */
   private ByteString getReasonBytes() {
      Object value = this.reason_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.reason_ = bytes;
      }

      return bytes;
   }

   /**
    * Same lazy conversion, applied to rerouteFrom_.
    */
   private ByteString getRerouteFromBytes() {
      Object value = this.rerouteFrom_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.rerouteFrom_ = bytes;
      }

      return bytes;
   }

   /**
    * Same lazy conversion, applied to rerouteTo_.
    */
   private ByteString getRerouteToBytes() {
      Object value = this.rerouteTo_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.rerouteTo_ = bytes;
      }

      return bytes;
   }

   /**
    * Same lazy conversion, applied to type_.
    */
   private ByteString getTypeBytes() {
      Object value = this.type_;
      ByteString bytes;
      if(!(value instanceof String)) {
         bytes = (ByteString)value;
      } else {
         bytes = ByteString.a((String)value);
         this.type_ = bytes;
      }

      return bytes;
   }

   /**
    * Sets the default values; one shared empty string backs all five text fields, and reasonType_
    * starts at NO_REROUTE rather than null.
    */
   private void initFields() {
      this.timeSavings_ = 0;
      this.percentSavings_ = 0.0F;
      this.currentRouteTime_ = 0;
      String empty = "";
      this.type_ = empty;
      this.rerouteFrom_ = empty;
      this.rerouteTo_ = empty;
      this.reasonType_ = Guidance$RouteSelection$RerouteReason.NO_REROUTE;
      this.reason_ = empty;
      this.description_ = empty;
   }

   public static Guidance$RouteSelection$Builder newBuilder() {
      return Guidance$RouteSelection$Builder.create();
   }

   /**
    * Copies an existing message into a new builder through mergeFrom, so the copy can be edited
    * without touching the source.
    */
   public static Guidance$RouteSelection$Builder newBuilder(Guidance$RouteSelection selection) {
      return newBuilder().mergeFrom(selection);
   }

   /**
    * Returns null instead of throwing when mergeDelimitedFrom reports false; any other read
    * failure propagates as IOException.
    */
   public static Guidance$RouteSelection parseDelimitedFrom(InputStream stream) throws IOException {
      Guidance$RouteSelection$Builder builder = newBuilder();
      Guidance$RouteSelection result;
      if(builder.mergeDelimitedFrom(stream)) {
         result = builder.buildParsed();
      } else {
         result = null;
      }

      return result;
   }

   public static Guidance$RouteSelection parseDelimitedFrom(InputStream stream, ExtensionRegistryLite registry) throws IOException {
      Guidance$RouteSelection$Builder builder = newBuilder();
      Guidance$RouteSelection result;
      if(builder.mergeDelimitedFrom(stream, registry)) {
         result = builder.buildParsed();
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Each parseFrom overload merges into a fresh builder and finishes with buildParsed; the
    * registry variants only pass the extension registry through.
    */
   public static Guidance$RouteSelection parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static Guidance$RouteSelection parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
   }

   public static Guidance$RouteSelection parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
      try {
         return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(stream)).buildParsed();
      } catch (InvalidProtocolBufferException e) {
         throw e;
      } catch (IOException e) {
         // Any other IOException is converted, keeping only its message and not the original
         // exception as cause.
         throw new InvalidProtocolBufferException(e.getMessage());
      }
   }

   public static Guidance$RouteSelection parseFrom(CodedInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      try {
         return newBuilder().mergeFrom(stream, registry).buildParsed();
      } catch (InvalidProtocolBufferException e) {
         throw e;
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage());
      }
   }

   public static Guidance$RouteSelection parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      try {
         return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(stream)).buildParsed();
      } catch (InvalidProtocolBufferException e) {
         throw e;
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage());
      }
   }

   public static Guidance$RouteSelection parseFrom(InputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      try {
         return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(stream, registry)).buildParsed();
      } catch (InvalidProtocolBufferException e) {
         throw e;
      } catch (IOException e) {
         throw new InvalidProtocolBufferException(e.getMessage());
      }
   }

   public static Guidance$RouteSelection parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(data)).buildParsed();
   }

   public static Guidance$RouteSelection parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      return ((Guidance$RouteSelection$Builder)newBuilder().mergeFrom(data, registry)).buildParsed();
   }

   public final int getCurrentRouteTime() {
      return this.currentRouteTime_;
   }

   public final Guidance$RouteSelection getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * If the field holds a ByteString, it decodes it with bytes.a(); the String is stored back only
    * when Internal.a(bytes) is true, otherwise the next call decodes again.
    */
   public final String getDescription() {
      Object value = this.description_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.description_ = text;
         }
      }

      return text;
   }

   public final float getPercentSavings() {
      return this.percentSavings_;
   }

   /**
    * Same decode-and-maybe-cache pattern as getDescription, for reason_.
    */
   public final String getReason() {
      Object value = this.reason_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.reason_ = text;
         }
      }

      return text;
   }

   /**
    * Returns NO_REROUTE when the value came from defaults; check hasReasonType to tell absent from
    * explicitly set.
    */
   public final Guidance$RouteSelection$RerouteReason getReasonType() {
      return this.reasonType_;
   }

   /**
    * Same decode-and-maybe-cache pattern, for rerouteFrom_.
    */
   public final String getRerouteFrom() {
      Object value = this.rerouteFrom_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.rerouteFrom_ = text;
         }
      }

      return text;
   }

   /**
    * Same decode-and-maybe-cache pattern, for rerouteTo_.
    */
   public final String getRerouteTo() {
      Object value = this.rerouteTo_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.rerouteTo_ = text;
         }
      }

      return text;
   }

   /**
    * Sums one tagged term per present field, testing the same bits in the same order as writeTo;
    * with bitField0_ = 9, only timeSavings (field 1) and type (field 4) are counted.
    */
   public final int getSerializedSize() {
      int cached = this.memoizedSerializedSize;
      if(cached != -1) {
         return cached;
      } else {
         int size;
         // The first present field starts the sum from zero; the later checks add to it.
         if((1 & this.bitField0_) == 1) {
            size = 0 + CodedOutputStream.e(1, this.timeSavings_);
         } else {
            size = 0;
         }

         if((2 & this.bitField0_) == 2) {
            size += CodedOutputStream.b(2, this.percentSavings_);
         }

         if((4 & this.bitField0_) == 4) {
            size += CodedOutputStream.e(3, this.currentRouteTime_);
         }

         if((8 & this.bitField0_) == 8) {
            // Text fields go through their Bytes accessor here, so computing the size also
            // converts any String forms to ByteString.
            size += CodedOutputStream.b(4, this.getTypeBytes());
         }

         if((16 & this.bitField0_) == 16) {
            size += CodedOutputStream.b(5, this.getRerouteFromBytes());
         }

         if((32 & this.bitField0_) == 32) {
            size += CodedOutputStream.b(6, this.getRerouteToBytes());
         }

         if((64 & this.bitField0_) == 64) {
            // The enum is sized by its numeric value from getNumber, matching how writeTo emits
            // field 7.
            size += CodedOutputStream.g(7, this.reasonType_.getNumber());
         }

         if((128 & this.bitField0_) == 128) {
            size += CodedOutputStream.b(8, this.getReasonBytes());
         }

         if((256 & this.bitField0_) == 256) {
            size += CodedOutputStream.b(9, this.getDescriptionBytes());
         }

         // Stores the total so later calls, including the one inside writeTo, return immediately.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   public final int getTimeSavings() {
      return this.timeSavings_;
   }

   public final String getType() {
      Object value = this.type_;
      String text;
      if(value instanceof String) {
         text = (String)value;
      } else {
         ByteString bytes = (ByteString)value;
         text = bytes.a();
         if(Internal.a(bytes)) {
            this.type_ = text;
         }
      }

      return text;
   }

   /**
    * Each has method tests a single bit of bitField0_; for example, currentRouteTime is field 3
    * and uses bit 4.
    */
   public final boolean hasCurrentRouteTime() {
      return (4 & this.bitField0_) == 4;
   }

   public final boolean hasDescription() {
      return (256 & this.bitField0_) == 256;
   }

   public final boolean hasPercentSavings() {
      return (2 & this.bitField0_) == 2;
   }

   public final boolean hasReason() {
      return (128 & this.bitField0_) == 128;
   }

   public final boolean hasReasonType() {
      return (64 & this.bitField0_) == 64;
   }

   public final boolean hasRerouteFrom() {
      return (16 & this.bitField0_) == 16;
   }

   public final boolean hasRerouteTo() {
      return (32 & this.bitField0_) == 32;
   }

   public final boolean hasTimeSavings() {
      return (1 & this.bitField0_) == 1;
   }

   public final boolean hasType() {
      return (8 & this.bitField0_) == 8;
   }

   /**
    * There are no required fields to check: the first call stores 1 and returns true, and later
    * calls read the cached byte.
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

   /**
    * Returns an empty builder; toBuilder below instead returns one pre-filled with this message's
    * fields.
    */
   public final Guidance$RouteSelection$Builder newBuilderForType() {
      return newBuilder();
   }

   public final Guidance$RouteSelection$Builder toBuilder() {
      return newBuilder(this);
   }

   /**
    * Delegates Java serialization replacement to GeneratedMessageLite.
    */
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public final void writeTo(CodedOutputStream stream) throws IOException {
      // Called for its side effects: it fills the size cache and converts text fields to
      // ByteString before any bytes are written.
      this.getSerializedSize();
      // Fields are written in field-number order under the same bit tests as getSerializedSize; a
      // change to either method must be mirrored in the other.
      if((1 & this.bitField0_) == 1) {
         stream.a(1, this.timeSavings_);
      }

      if((2 & this.bitField0_) == 2) {
         stream.a(2, this.percentSavings_);
      }

      if((4 & this.bitField0_) == 4) {
         stream.a(3, this.currentRouteTime_);
      }

      if((8 & this.bitField0_) == 8) {
         stream.a(4, this.getTypeBytes());
      }

      if((16 & this.bitField0_) == 16) {
         stream.a(5, this.getRerouteFromBytes());
      }

      if((32 & this.bitField0_) == 32) {
         stream.a(6, this.getRerouteToBytes());
      }

      // Field 7 is written as the enum's numeric value, the same value the size calculation used.
      if((64 & this.bitField0_) == 64) {
         stream.c(7, this.reasonType_.getNumber());
      }

      if((128 & this.bitField0_) == 128) {
         stream.a(8, this.getReasonBytes());
      }

      if((256 & this.bitField0_) == 256) {
         stream.a(9, this.getDescriptionBytes());
      }

   }
}
