/*
 * Defines two nested protocol buffer lite message types and their builders: an outer response
 * holding a repeated list of leg messages and a repeated list of failure messages, and an inner
 * leg message holding an optional token plus a repeated list of maneuver messages. Parsing starts
 * at each static PARSER, which calls a private stream constructor; that constructor reads tags in
 * a loop, collects repeated elements into lists that it freezes as unmodifiable at the end, and
 * keeps unrecognised fields as raw bytes. Builders accumulate state in copy-on-write lists guarded
 * by bit flags and produce immutable messages through buildPartial. build additionally rejects a
 * leg that has no token, or any message whose nested elements report themselves uninitialized.
 * Serialization reuses a memoized size and writes fields in field-number order, followed by the
 * saved unknown bytes.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the message types only; the private constructor keeps it from being instantiated.
 */
public final class ManeuverResponseProtos {
   private ManeuverResponseProtos() {
   }

   /**
    * The body is empty, so calling this leaves the given registry exactly as it was.
    */
   public static void registerAllExtensions(ExtensionRegistryLite registry) {
   }

   /**
    * Immutable outer message whose two repeated fields are reachable through the getters, the
    * parse entry points and the nested Builder.
    */
   public static final class ManeuverEndpointResponse extends AbstractMessageLite<ManeuverEndpointResponse, ManeuverEndpointResponse.Builder> implements ManeuverEndpointResponseOrBuilder {
      /**
       * Every static parse method below delegates to this parser. AbstractParser's non-partial
       * variants call parsePartialFrom and then check isInitialized, so a stream missing a leg
       * token fails there rather than in the constructor.
       */
      public static Parser<ManeuverEndpointResponse> PARSER = new AbstractParser<ManeuverEndpointResponse>() {
         @Override
         public ManeuverEndpointResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ManeuverEndpointResponse(input, extensionRegistry);
         }
      };
      /**
       * Field numbers combine with wire type 2 (length-delimited) into the tags the stream
       * constructor switches on: (1 << 3) | 2 = 10 for legs and (2 << 3) | 2 = 18 for failures.
       */
      public static final int LEGS_FIELD_NUMBER = 1;
      public static final int FAILURES_FIELD_NUMBER = 2;
      /**
       * Built with the noInit constructor, so its lists stay null until the static block at the
       * end of this class calls initFields.
       */
      private static final ManeuverEndpointResponse defaultInstance = new ManeuverEndpointResponse(true);
      private static final long serialVersionUID = 0L;
      /**
       * -1 means "not yet computed"; getSerializedSize fills it on first use and returns the
       * cached value afterwards.
       */
      private int memoizedSerializedSize;
      private List<ManeuverResponse> legs_;
      private List<Common.Failure> failures_;
      /**
       * Raw bytes of every field the parser did not recognise, kept so that writeTo can emit them
       * again unchanged.
       */
      private final ByteString unknownFields;
      /**
       * Tri-state cache for isInitialized: -1 unknown, 0 known false, 1 known true.
       */
      private byte memoizedIsInitialized;

      /**
       * Reads one message from the stream until tag 0 or an end-group tag. Repeated elements are
       * appended in stream order, so legs interleaved with failures keep their relative order
       * within each list.
       */
      private ManeuverEndpointResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         // Starts both lists as shared empty lists, so a message with no legs or failures on the
         // wire still returns size 0 rather than null.
         this.initFields();
         ByteString.Output unknownFieldsOutput = ByteString.newOutput();
         CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
         boolean done = false;
         // bit 1: legs_ is a fresh mutable list, bit 2: failures_ is a fresh mutable list
         int mutableBitField = 0;

         try {
            while(!done) {
               // readTag returns 0 at end of input, which the first case turns into loop exit.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // The first leg replaces the shared immutable empty list with a private
                  // ArrayList. The bit test makes later legs append to that same list instead of
                  // discarding earlier ones.
                  if((mutableBitField & 1) != 1) {
                     this.legs_ = new ArrayList<>();
                     mutableBitField |= 1;
                  }

                  this.legs_.add(input.readMessage(ManeuverResponse.PARSER, extensionRegistry));
                  break;
               case 18:
                  // Same lazy-list step as for legs, tracked by the second bit so the two lists
                  // are handled independently.
                  if((mutableBitField & 2) != 2) {
                     this.failures_ = new ArrayList<>();
                     mutableBitField |= 2;
                  }

                  this.failures_.add(input.readMessage(Common.Failure.PARSER, extensionRegistry));
                  break;
               default:
                  // skipField copies the unrecognised field into the unknown-field buffer; it
                  // returns false on an end-group tag, which ends this message.
                  if(!input.skipField(tag, unknownFieldsCodedOutput)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so Builder.mergeFrom can still merge what was
            // decoded before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are rewrapped so every failure reaching callers has the protobuf
            // exception type and carries the partial message.
            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even a partial message handed out through the
            // exception exposes only unmodifiable lists.
            if((mutableBitField & 1) == 1) {
               this.legs_ = Collections.unmodifiableList(this.legs_);
            }

            if((mutableBitField & 2) == 2) {
               this.failures_ = Collections.unmodifiableList(this.failures_);
            }

            // Flushing pushes any bytes still buffered in the coded stream into
            // unknownFieldsOutput before the snapshot. A flush error is ignored, and the inner
            // finally still assigns the final field in every path.
            try {
               unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
               ;
            } finally {
               this.unknownFields = unknownFieldsOutput.toByteString();
            }

         }
      }

      /**
       * Lists are not set here; buildPartial assigns them right after construction. Only the
       * builder's unknown bytes are carried over at this point.
       */
      private ManeuverEndpointResponse(Builder builder) {
         super();
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      /**
       * Used only for the shared default instance, with no unknown bytes and lists left null until
       * initFields runs in the static block.
       */
      private ManeuverEndpointResponse(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = ByteString.EMPTY;
      }

      public static ManeuverEndpointResponse getDefaultInstance() {
         return defaultInstance;
      }

      public ManeuverEndpointResponse getDefaultInstanceForType() {
         return this.getDefaultInstanceForType_2();
      }

      public ManeuverEndpointResponse getDefaultInstanceForType_2() {
         return defaultInstance;
      }

      private void initFields() {
         this.legs_ = Collections.emptyList();
         this.failures_ = Collections.emptyList();
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      /**
       * Copies the prototype through mergeFrom. Because mergeFrom adopts non-empty lists by
       * reference into an empty builder, nothing is copied until the builder is first mutated.
       */
      public static Builder newBuilder(ManeuverEndpointResponse prototype) {
         return newBuilder().mergeFrom(prototype);
      }

      /**
       * Reads a varint length prefix first and then exactly that many bytes, so several messages
       * can be read back to back from one stream.
       */
      public static ManeuverEndpointResponse parseDelimitedFrom(InputStream input) throws IOException {
         return PARSER.parseDelimitedFrom(input);
      }

      public static ManeuverEndpointResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static ManeuverEndpointResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ManeuverEndpointResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      public static ManeuverEndpointResponse parseFrom(CodedInputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static ManeuverEndpointResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static ManeuverEndpointResponse parseFrom(InputStream input) throws IOException {
         return PARSER.parseFrom(input);
      }

      public static ManeuverEndpointResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         return PARSER.parseFrom(input, extensionRegistry);
      }

      public static ManeuverEndpointResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data);
      }

      public static ManeuverEndpointResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(data, extensionRegistry);
      }

      @Override
      public int getLegsCount() {
         // Leg accessors return the stored list directly; it is either a shared empty list, the
         // parser's unmodifiable list, or a list frozen by buildPartial, so callers cannot change
         // it.
         return this.legs_.size();
      }

      @Override
      public ManeuverResponse getLegs(int index) {
         return this.legs_.get(index);
      }

      @Override
      public List<ManeuverResponse> getLegsList() {
         return this.legs_;
      }

      /**
       * Messages serve as their own read view, so this returns the same element that getLegs does.
       */
      public ManeuverResponseOrBuilder getLegsOrBuilder(int index) {
         return this.legs_.get(index);
      }

      public List<? extends ManeuverResponseOrBuilder> getLegsOrBuilderList() {
         return this.legs_;
      }

      @Override
      public int getFailuresCount() {
         return this.failures_.size();
      }

      @Override
      public Common.Failure getFailures(int index) {
         return this.failures_.get(index);
      }

      @Override
      public List<Common.Failure> getFailuresList() {
         return this.failures_;
      }

      public Common.FailureOrBuilder getFailuresOrBuilder(int index) {
         return this.failures_.get(index);
      }

      public List<? extends Common.FailureOrBuilder> getFailuresOrBuilderList() {
         return this.failures_;
      }

      @Override
      public Parser<ManeuverEndpointResponse> getParserForType() {
         return PARSER;
      }

      @Override
      public int getSerializedSize() {
         // Repeat calls return the cached size; this is valid because every field is fixed once
         // the message is built.
         int size = this.memoizedSerializedSize;
         if(size != -1) {
            return size;
         } else {
            size = 0;

            for(int i = 0; i < this.legs_.size(); ++i) {
               // Each leg costs one tag byte, a varint length and its body; a 20-byte leg adds 1 +
               // 1 + 20 = 22.
               size += CodedOutputStream.computeMessageSize(1, this.legs_.get(i));
            }

            for(int i = 0; i < this.failures_.size(); ++i) {
               // Failures are counted the same way under field 2; a 130-byte failure needs a
               // two-byte length varint, adding 1 + 2 + 130 = 133.
               size += CodedOutputStream.computeMessageSize(2, this.failures_.get(i));
            }

            // Unknown bytes are counted verbatim, matching the raw write at the end of writeTo.
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      @Override
      public final boolean isInitialized() {
         boolean initialized = false;
         byte isInitialized = this.memoizedIsInitialized;
         if(isInitialized != 1) {
            if(isInitialized == 0) {
               return initialized;
            } else {
               // The first uninitialized leg short-circuits the scan and caches 0; failures are
               // checked only when every leg has passed.
               for(int i = 0; i < this.getLegsCount(); ++i) {
                  if(!this.getLegs(i).isInitialized()) {
                     this.memoizedIsInitialized = 0;
                     return initialized;
                  }
               }

               for(int i = 0; i < this.getFailuresCount(); ++i) {
                  if(!this.getFailures(i).isInitialized()) {
                     this.memoizedIsInitialized = 0;
                     return initialized;
                  }
               }

               this.memoizedIsInitialized = 1;
               return true;
            }
         } else {
            return true;
         }
      }

      @Override
      public Builder newBuilderForType() {
         return newBuilder();
      }

      @Override
      public Builder toBuilder() {
         return newBuilder(this);
      }


      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
         // Computing the size first memoizes sizes down the whole tree, so the length prefix
         // writeMessage emits for each element reuses cached values instead of recomputing them.
         this.getSerializedSize();

         int i;
         // Known fields go out grouped by field number, legs before failures, regardless of how
         // they were interleaved in the parsed input.
         for(i = 0; i < this.legs_.size(); ++i) {
            output.writeMessage(1, this.legs_.get(i));
         }

         for(i = 0; i < this.failures_.size(); ++i) {
            output.writeMessage(2, this.failures_.get(i));
         }

         // Unknown fields are appended after all known fields, so a round trip can reorder them
         // relative to the original bytes.
         output.writeRawBytes(this.unknownFields);
      }

      static {
         // Must run after defaultInstance is assigned; it gives the default its empty lists so
         // accessors on it never see null.
         defaultInstance.initFields();
      }

      /**
       * Immutable leg message holding an optional token and a repeated list of maneuvers, with the
       * same parse, size and write pattern as the outer message.
       */
      public static final class ManeuverResponse extends AbstractMessageLite<ManeuverResponse, ManeuverResponse.Builder> implements ManeuverResponseOrBuilder {
         /**
          * Field 1 is read as length-delimited bytes under tag 10, and field 2 as nested messages
          * under tag 18.
          */
         public static final int LEGTOKEN_FIELD_NUMBER = 1;
         public static final int MANEUVERS_FIELD_NUMBER = 2;
         public static Parser<ManeuverResponse> PARSER = new AbstractParser<ManeuverResponse>() {
            @Override
            public ManeuverResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
               return new ManeuverResponse(input, extensionRegistry);
            }
         };
         private static final ManeuverResponse defaultInstance = new ManeuverResponse(true);
         private static final long serialVersionUID = 0L;
         /**
          * Bit 1 records that legToken_ was set, from the wire or from a builder; hasLegToken and
          * serialization consult only this bit, not the token's content.
          */
         private int bitField0_;
         /**
          * Holds either a String or a ByteString; the two token getters swap between these forms
          * and cache the result.
          */
         private Object legToken_;
         private List<ManeuverProto.Maneuver> maneuvers_;
         private int memoizedSerializedSize;
         private final ByteString unknownFields;
         private byte memoizedIsInitialized;

         /**
          * Same loop as the outer constructor. A repeated token tag simply overwrites the earlier
          * value, so the last occurrence wins.
          */
         private ManeuverResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            // bit 2: maneuvers_ is a fresh mutable list
            int mutableBitField = 0;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // The bytes are stored without any UTF-8 check; decoding is deferred until
                     // getLegToken is called.
                     ByteString legToken = input.readBytes();
                     this.bitField0_ |= 1;
                     this.legToken_ = legToken;
                     break;
                  case 18:
                     if((mutableBitField & 2) != 2) {
                        this.maneuvers_ = new ArrayList<>();
                        mutableBitField |= 2;
                     }

                     // Maneuvers accumulate in a list created lazily on the first element, as the
                     // comment on the local bit field describes.
                     this.maneuvers_.add(input.readMessage(ManeuverProto.Maneuver.PARSER, extensionRegistry));
                     break;
                  default:
                     if(!input.skipField(tag, unknownFieldsCodedOutput)) {
                        done = true;
                     }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
               // Only the maneuver list needs freezing; the token is held as an immutable
               // ByteString or String.
               if((mutableBitField & 2) == 2) {
                  this.maneuvers_ = Collections.unmodifiableList(this.maneuvers_);
               }

               try {
                  unknownFieldsCodedOutput.flush();
               } catch (IOException e) {
                  ;
               } finally {
                  this.unknownFields = unknownFieldsOutput.toByteString();
               }

            }
         }

         private ManeuverResponse(Builder builder) {
            super();
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
         }

         /**
          * Reserved for the default instance; token and list are filled in by initFields in this
          * class's static block.
          */
         private ManeuverResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
         }

         public static ManeuverResponse getDefaultInstance() {
            return defaultInstance;
         }

         public ManeuverResponse getDefaultInstanceForType() {
            return this.getDefaultInstanceForType_2();
         }

         public ManeuverResponse getDefaultInstanceForType_2() {
            return defaultInstance;
         }

         private void initFields() {
            // An absent token reads as the empty string, while hasLegToken stays false.
            this.legToken_ = "";
            this.maneuvers_ = Collections.emptyList();
         }

         public static Builder newBuilder() {
            return Builder.create();
         }

         public static Builder newBuilder(ManeuverResponse prototype) {
            return newBuilder().mergeFrom(prototype);
         }

         public static ManeuverResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
         }

         public static ManeuverResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
         }

         public static ManeuverResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
         }

         public static ManeuverResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
         }

         public static ManeuverResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
         }

         public static ManeuverResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
         }

         public static ManeuverResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
         }

         public static ManeuverResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
         }

         public static ManeuverResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
         }

         public static ManeuverResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
         }

         @Override
         public String getLegToken() {
            Object legToken = this.legToken_;
            if(legToken instanceof String) {
               return (String)legToken;
            } else {
               ByteString bytes = (ByteString)legToken;
               String decoded = bytes.toStringUtf8();
               if(bytes.isValidUtf8()) {
                  this.legToken_ = decoded;
               }

               return decoded;
            }
         }

         @Override
         public ByteString getLegTokenBytes() {
            Object legToken = this.legToken_;
            if(legToken instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)legToken);
               this.legToken_ = bytes;
               return bytes;
            } else {
               return (ByteString)legToken;
            }
         }

         @Override
         public int getManeuversCount() {
            return this.maneuvers_.size();
         }

         @Override
         public ManeuverProto.Maneuver getManeuvers(int index) {
            return this.maneuvers_.get(index);
         }

         @Override
         public List<ManeuverProto.Maneuver> getManeuversList() {
            return this.maneuvers_;
         }

         public ManeuverProto.ManeuverOrBuilder getManeuversOrBuilder(int index) {
            return this.maneuvers_.get(index);
         }

         public List<? extends ManeuverProto.ManeuverOrBuilder> getManeuversOrBuilderList() {
            return this.maneuvers_;
         }

         @Override
         public Parser<ManeuverResponse> getParserForType() {
            return PARSER;
         }

         @Override
         public boolean hasLegToken() {
            return (this.bitField0_ & 1) == 1;
         }

         @Override
         public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if(size != -1) {
               return size;
            } else {
               int fieldsSize = 0;
               if((this.bitField0_ & 1) == 1) {
                  // Only a present token is sized; a 2-byte token "ab" costs 1 tag byte + 1 length
                  // byte + 2 = 4.
                  fieldsSize = CodedOutputStream.computeBytesSize(1, this.getLegTokenBytes()) + 0;
               }

               for(int i = 0; i < this.maneuvers_.size(); ++i) {
                  fieldsSize += CodedOutputStream.computeMessageSize(2, this.maneuvers_.get(i));
               }

               size = fieldsSize + this.unknownFields.size();
               this.memoizedSerializedSize = size;
               return size;
            }
         }

         @Override
         public final boolean isInitialized() {
            boolean initialized = false;
            byte isInitialized = this.memoizedIsInitialized;
            if(isInitialized != 1) {
               if(isInitialized == 0) {
                  return initialized;
               } else if(!this.hasLegToken()) {
                  this.memoizedIsInitialized = 0;
                  return initialized;
               } else {
                  for(int i = 0; i < this.getManeuversCount(); ++i) {
                     if(!this.getManeuvers(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return initialized;
                     }
                  }

                  this.memoizedIsInitialized = 1;
                  return true;
               }
            } else {
               return true;
            }
         }

         @Override
         public Builder newBuilderForType() {
            return newBuilder();
         }

         @Override
         public Builder toBuilder() {
            return newBuilder(this);
         }


         @Override
         public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if((this.bitField0_ & 1) == 1) {
               // Written only when the presence bit is set; getLegTokenBytes may turn a cached
               // String back into bytes as a side effect.
               output.writeBytes(1, this.getLegTokenBytes());
            }

            for(int i = 0; i < this.maneuvers_.size(); ++i) {
               output.writeMessage(2, this.maneuvers_.get(i));
            }

            output.writeRawBytes(this.unknownFields);
         }

         static {
            defaultInstance.initFields();
         }

         /**
          * Mutable builder for a leg. bitField0_ bit 1 marks the token as set, and bit 2 marks
          * maneuvers_ as a private list this builder may change in place.
          */
         public static final class Builder extends AbstractMessageLite.Builder<ManeuverResponse, Builder> implements ManeuverResponseOrBuilder {
             /**
              * Unknown bytes are carried from merged messages into the next buildPartial through
              * the message's builder constructor.
              */
             private ByteString unknownFields = ByteString.EMPTY;

             ByteString getUnknownFields() {
                 return unknownFields;
             }

             Builder setUnknownFields(ByteString unknownFields) {
                 this.unknownFields = unknownFields;
                 return this;
             }

             @Override
             protected Builder internalMergeFrom(ManeuverResponse message) {
                 return mergeFrom(message);
             }

            private int bitField0_;
            private Object legToken_;
            private List<ManeuverProto.Maneuver> maneuvers_;

            private Builder() {
               this.legToken_ = "";
               this.maneuvers_ = Collections.emptyList();
               this.maybeForceBuilderInitialization();
            }

            private static Builder create() {
               return new Builder();
            }

            /**
             * Copy-on-write guard: until bit 2 is set, maneuvers_ may be an immutable empty list
             * or a list shared with a built message, so the list is copied before its first
             * change.
             */
            private void ensureManeuversIsMutable() {
               if((this.bitField0_ & 2) != 2) {
                  this.maneuvers_ = new ArrayList<>(this.maneuvers_);
                  this.bitField0_ |= 2;
               }

            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Appends the values in iteration order after making the list private to this builder.
             */
            public Builder addAllManeuvers(Iterable<? extends ManeuverProto.Maneuver> values) {
               this.ensureManeuversIsMutable();
               addAll(values, this.maneuvers_);
               return this;
            }

            /**
             * Stores the message that builderForValue.build() returns at call time, not the
             * builder itself, so later edits to that builder are not seen here.
             */
            public Builder addManeuvers(int index, ManeuverProto.Maneuver.Builder builderForValue) {
               this.ensureManeuversIsMutable();
               this.maneuvers_.add(index, builderForValue.build());
               return this;
            }

            public Builder addManeuvers(int index, ManeuverProto.Maneuver value) {
               // Nulls are rejected before the list is touched; the index must lie in 0..size as
               // ArrayList.add requires.
               if(value == null) {
                  throw new NullPointerException();
               } else {
                  this.ensureManeuversIsMutable();
                  this.maneuvers_.add(index, value);
                  return this;
               }
            }

            public Builder addManeuvers(ManeuverProto.Maneuver.Builder builderForValue) {
               this.ensureManeuversIsMutable();
               this.maneuvers_.add(builderForValue.build());
               return this;
            }

            public Builder addManeuvers(ManeuverProto.Maneuver value) {
               if(value == null) {
                  throw new NullPointerException();
               } else {
                  this.ensureManeuversIsMutable();
                  this.maneuvers_.add(value);
                  return this;
               }
            }

            @Override
            public ManeuverResponse build() {
               ManeuverResponse result = this.buildPartial();
               // Wraps buildPartial and throws an UninitializedMessageException when the token is
               // missing or a maneuver reports itself uninitialized.
               if(!result.isInitialized()) {
                  throw newUninitializedMessageException(result);
               } else {
                  return result;
               }
            }

            @Override
            public ManeuverResponse buildPartial() {
               // Copies only the token presence bit into the result. Builder bit 2 describes list
               // ownership, not message state, so it is not carried over.
               ManeuverResponse result = new ManeuverResponse(this);
               int resultBitField = 0;
               if((this.bitField0_ & 1) == 1) {
                  resultBitField = 1;
               }

               result.legToken_ = this.legToken_;
               if((this.bitField0_ & 2) == 2) {
                  // Freezes the list and clears bit 2, so the message and builder share the list.
                  // A later builder change then copies the list first instead of altering the
                  // built message; for example, build, then addManeuvers, leaves the first
                  // message's count unchanged.
                  this.maneuvers_ = Collections.unmodifiableList(this.maneuvers_);
                  this.bitField0_ &= -3;
               }

               result.maneuvers_ = this.maneuvers_;
               result.bitField0_ = resultBitField;
               return result;
            }

            @Override
            public Builder clear() {
               return this.clear_2();
            }

            public Builder clear_2() {
               // Resets unknown bytes, token and list, and clears both bits so the next list
               // change starts from a fresh private copy.
               unknownFields = ByteString.EMPTY;
               this.legToken_ = "";
               this.bitField0_ &= -2;
               this.maneuvers_ = Collections.emptyList();
               this.bitField0_ &= -3;
               return this;
            }

            public Builder clearLegToken() {
               this.bitField0_ &= -2;
               // Restores the default empty token along with clearing bit 1, so getLegToken
               // returns "" and hasLegToken returns false afterwards.
               this.legToken_ = ManeuverResponse.getDefaultInstance().getLegToken();
               return this;
            }

            public Builder clearManeuvers() {
               this.maneuvers_ = Collections.emptyList();
               this.bitField0_ &= -3;
               return this;
            }

            @Override
            public Builder clone() {
               return this.clone_2();
            }

            public Builder clone_2() {
               // Clones by building a partial message and merging it into a new builder. As a side
               // effect, this builder's list is frozen and will be copied on its next change.
               return create().mergeFrom(this.buildPartial());
            }

            @Override
            public ManeuverResponse getDefaultInstanceForType() {
               return this.getDefaultInstanceForType_2();
            }

            public ManeuverResponse getDefaultInstanceForType_2() {
               return ManeuverResponse.getDefaultInstance();
            }

            @Override
            public String getLegToken() {
               Object legToken = this.legToken_;
               if(!(legToken instanceof String)) {
                  ByteString bytes = (ByteString)legToken;
                  String decoded = bytes.toStringUtf8();
                  if(bytes.isValidUtf8()) {
                     this.legToken_ = decoded;
                  }

                  return decoded;
               } else {
                  return (String)legToken;
               }
            }

            @Override
            public ByteString getLegTokenBytes() {
               Object legToken = this.legToken_;
               if(legToken instanceof String) {
                  ByteString bytes = ByteString.copyFromUtf8((String)legToken);
                  this.legToken_ = bytes;
                  return bytes;
               } else {
                  return (ByteString)legToken;
               }
            }

            @Override
            public int getManeuversCount() {
               return this.maneuvers_.size();
            }

            @Override
            public ManeuverProto.Maneuver getManeuvers(int index) {
               return this.maneuvers_.get(index);
            }

            @Override
            public List<ManeuverProto.Maneuver> getManeuversList() {
               // Returns a read-only view, so callers cannot bypass ensureManeuversIsMutable and
               // its ownership bit.
               return Collections.unmodifiableList(this.maneuvers_);
            }

            @Override
            public boolean hasLegToken() {
               return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean isInitialized() {
               boolean initialized = false;
               if(!this.hasLegToken()) {
                  return initialized;
               } else {
                  for(int i = 0; i < this.getManeuversCount(); ++i) {
                     if(!this.getManeuvers(i).isInitialized()) {
                        return initialized;
                     }
                  }

                  return true;
               }
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
               ManeuverResponse parsedMessage = null;

               try {
                  parsedMessage = ManeuverResponse.PARSER.parsePartialFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  parsedMessage = (ManeuverResponse)e.getUnfinishedMessage();
                  throw e;
               } finally {
                  if(parsedMessage != null) {
                     this.mergeFrom(parsedMessage);
                  }

               }

               return this;
            }

            public Builder mergeFrom(ManeuverResponse other) {
               // Merging the shared default instance is skipped outright, since it carries no set
               // fields or unknown bytes.
               if(other != ManeuverResponse.getDefaultInstance()) {
                  // A present token in other replaces this builder's token and sets bit 1; an
                  // absent one leaves the current token untouched.
                  if(other.hasLegToken()) {
                     this.bitField0_ |= 1;
                     this.legToken_ = other.legToken_;
                  }

                  if(!other.maneuvers_.isEmpty()) {
                     // An empty builder adopts other's list by reference and clears bit 2 so a
                     // later change copies it. Otherwise the elements are appended; for example, 2
                     // existing maneuvers merged with 3 give 5, in that order.
                     if(this.maneuvers_.isEmpty()) {
                        this.maneuvers_ = other.maneuvers_;
                        this.bitField0_ &= -3;
                     } else {
                        this.ensureManeuversIsMutable();
                        this.maneuvers_.addAll(other.maneuvers_);
                     }
                  }

                  // Unknown bytes accumulate by concatenation, so merging twice keeps both copies.
                  this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
               }

               return this;
            }

            public Builder removeManeuvers(int index) {
               // The list is copied first if shared; an out-of-range index throws from
               // ArrayList.remove.
               this.ensureManeuversIsMutable();
               this.maneuvers_.remove(index);
               return this;
            }

            public Builder setLegToken(String value) {
               if(value == null) {
                  throw new NullPointerException();
               } else {
                  // Storing the String directly means getLegTokenBytes will encode and cache it on
                  // first use.
                  this.bitField0_ |= 1;
                  this.legToken_ = value;
                  return this;
               }
            }

            public Builder setLegTokenBytes(ByteString value) {
               // The bytes are stored as given without a UTF-8 check; validity is only tested
               // later, in getLegToken.
               if(value == null) {
                  throw new NullPointerException();
               } else {
                  this.bitField0_ |= 1;
                  this.legToken_ = value;
                  return this;
               }
            }

            public Builder setManeuvers(int index, ManeuverProto.Maneuver.Builder builderForValue) {
               // Replaces the element at index with the message built at call time; the index must
               // already exist in the list.
               this.ensureManeuversIsMutable();
               this.maneuvers_.set(index, builderForValue.build());
               return this;
            }

            public Builder setManeuvers(int index, ManeuverProto.Maneuver value) {
               if(value == null) {
                  throw new NullPointerException();
               } else {
                  this.ensureManeuversIsMutable();
                  this.maneuvers_.set(index, value);
                  return this;
               }
            }
         }
      }

      /**
       * Read view shared by the leg message and its builder, so code can inspect either one
       * through the same calls.
       */
      public interface ManeuverResponseOrBuilder extends MessageLiteOrBuilder {
         String getLegToken();

         ByteString getLegTokenBytes();

         ManeuverProto.Maneuver getManeuvers(int index);

         int getManeuversCount();

         List<ManeuverProto.Maneuver> getManeuversList();

         boolean hasLegToken();
      }

      /**
       * Mutable builder for the outer message. Bit 1 of bitField0_ marks legs_ and bit 2 marks
       * failures_ as private lists this builder may change in place.
       */
      public static final class Builder extends AbstractMessageLite.Builder<ManeuverEndpointResponse, Builder> implements ManeuverEndpointResponseOrBuilder {
          private ByteString unknownFields = ByteString.EMPTY;

          ByteString getUnknownFields() {
              return unknownFields;
          }

          Builder setUnknownFields(ByteString unknownFields) {
              this.unknownFields = unknownFields;
              return this;
          }

          @Override
          protected Builder internalMergeFrom(ManeuverEndpointResponse message) {
              return mergeFrom(message);
          }

         private int bitField0_;
         private List<ManeuverResponse> legs_;
         private List<Common.Failure> failures_;

         private Builder() {
            this.legs_ = Collections.emptyList();
            this.failures_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
         }

         private static Builder create() {
            return new Builder();
         }

         /**
          * Copies legs_ into a new ArrayList before the first change, because until bit 1 is set
          * it may be an immutable empty list or a list shared with a built message.
          */
         private void ensureLegsIsMutable() {
            if((this.bitField0_ & 1) != 1) {
               this.legs_ = new ArrayList<>(this.legs_);
               this.bitField0_ |= 1;
            }

         }

         /**
          * Same copy-on-write guard for the failures list, driven by bit 2.
          */
         private void ensureFailuresIsMutable() {
            if((this.bitField0_ & 2) != 2) {
               this.failures_ = new ArrayList<>(this.failures_);
               this.bitField0_ |= 2;
            }

         }

         private void maybeForceBuilderInitialization() {
         }

         @Override
         public Builder clear() {
            return this.clear_2();
         }

         public Builder clear_2() {
            // Drops unknown bytes and both lists, and clears both ownership bits so later changes
            // start from fresh copies.
            unknownFields = ByteString.EMPTY;
            this.legs_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.failures_ = Collections.emptyList();
            this.bitField0_ &= -3;
            return this;
         }

         public Builder clearFailures() {
            this.failures_ = Collections.emptyList();
            this.bitField0_ &= -3;
            return this;
         }

         public Builder clearLegs() {
            this.legs_ = Collections.emptyList();
            this.bitField0_ &= -2;
            return this;
         }

         @Override
         public Builder clone() {
            return this.clone_2();
         }

         public Builder clone_2() {
            // Goes through buildPartial, so both of this builder's lists end up frozen and are
            // copied again on their next change.
            return create().mergeFrom(this.buildPartial());
         }

         @Override
         public ManeuverEndpointResponse getDefaultInstanceForType() {
            return this.getDefaultInstanceForType_2();
         }

         public ManeuverEndpointResponse getDefaultInstanceForType_2() {
            return ManeuverEndpointResponse.getDefaultInstance();
         }

         @Override
         public ManeuverEndpointResponse build() {
            ManeuverEndpointResponse result = this.buildPartial();
            // No presence bits exist at this level; a build fails only when some leg or failure
            // reports itself uninitialized.
            if(!result.isInitialized()) {
               throw newUninitializedMessageException(result);
            } else {
               return result;
            }
         }

         @Override
         public ManeuverEndpointResponse buildPartial() {
            ManeuverEndpointResponse result = new ManeuverEndpointResponse(this);
            // Freezes each list that this builder owns and clears its bit, so the built message
            // and the builder share the list and the next builder change copies it.
            if((this.bitField0_ & 1) == 1) {
               this.legs_ = Collections.unmodifiableList(this.legs_);
               this.bitField0_ &= -2;
            }

            result.legs_ = this.legs_;
            if((this.bitField0_ & 2) == 2) {
               this.failures_ = Collections.unmodifiableList(this.failures_);
               this.bitField0_ &= -3;
            }

            result.failures_ = this.failures_;
            return result;
         }

         @Override
         public final boolean isInitialized() {
            boolean initialized = false;

            for(int i = 0; i < this.getLegsCount(); ++i) {
               if(!this.getLegs(i).isInitialized()) {
                  return initialized;
               }
            }

            for(int i = 0; i < this.getFailuresCount(); ++i) {
               if(!this.getFailures(i).isInitialized()) {
                  return initialized;
               }
            }

            return true;
         }

         @Override
         public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ManeuverEndpointResponse parsedMessage = null;

            try {
               parsedMessage = ManeuverEndpointResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               parsedMessage = (ManeuverEndpointResponse)e.getUnfinishedMessage();
               throw e;
            } finally {
               if(parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         }

         public Builder mergeFrom(ManeuverEndpointResponse other) {
            if(other != ManeuverEndpointResponse.getDefaultInstance()) {
               // An empty legs list adopts other's list by reference with bit 1 cleared; a
               // non-empty one is made private and extended, keeping existing legs first.
               if(!other.legs_.isEmpty()) {
                  if(this.legs_.isEmpty()) {
                     this.legs_ = other.legs_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureLegsIsMutable();
                     this.legs_.addAll(other.legs_);
                  }
               }

               // Failures follow the same adopt-or-append rule under bit 2, independently of what
               // happened to legs.
               if(!other.failures_.isEmpty()) {
                  if(this.failures_.isEmpty()) {
                     this.failures_ = other.failures_;
                     this.bitField0_ &= -3;
                  } else {
                     this.ensureFailuresIsMutable();
                     this.failures_.addAll(other.failures_);
                  }
               }

               // Unknown bytes from each merged message are appended after those already
               // collected.
               this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
            }

            return this;
         }

         public Builder addAllLegs(Iterable<? extends ManeuverResponse> values) {
            // Appends every value in iteration order after making the legs list private to this
            // builder.
            this.ensureLegsIsMutable();
            addAll(values, this.legs_);
            return this;
         }

         public Builder addLegs(int index, ManeuverResponse.Builder builderForValue) {
            // Inserts the leg that builderForValue.build() returns at call time, so a leg whose
            // builder lacks a token fails here instead of at the outer build.
            this.ensureLegsIsMutable();
            this.legs_.add(index, builderForValue.build());
            return this;
         }

         public Builder addLegs(int index, ManeuverResponse value) {
            // Null legs are rejected before the list is copied or changed.
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLegsIsMutable();
               this.legs_.add(index, value);
               return this;
            }
         }

         public Builder addLegs(ManeuverResponse.Builder builderForValue) {
            this.ensureLegsIsMutable();
            this.legs_.add(builderForValue.build());
            return this;
         }

         public Builder addLegs(ManeuverResponse value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLegsIsMutable();
               this.legs_.add(value);
               return this;
            }
         }

         public Builder addFailures(int index, Common.Failure.Builder builderForValue) {
            this.ensureFailuresIsMutable();
            this.failures_.add(index, builderForValue.build());
            return this;
         }

         public Builder addFailures(int index, Common.Failure value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureFailuresIsMutable();
               this.failures_.add(index, value);
               return this;
            }
         }

         public Builder addFailures(Common.Failure.Builder builderForValue) {
            this.ensureFailuresIsMutable();
            this.failures_.add(builderForValue.build());
            return this;
         }

         public Builder addFailures(Common.Failure value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureFailuresIsMutable();
               this.failures_.add(value);
               return this;
            }
         }

         public Builder addAllFailures(Iterable<? extends Common.Failure> values) {
            this.ensureFailuresIsMutable();
            addAll(values, this.failures_);
            return this;
         }

         public Builder setLegs(int index, ManeuverResponse.Builder builderForValue) {
            // Replaces an existing position only; an index equal to the size throws instead of
            // appending.
            this.ensureLegsIsMutable();
            this.legs_.set(index, builderForValue.build());
            return this;
         }

         public Builder setLegs(int index, ManeuverResponse value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureLegsIsMutable();
               this.legs_.set(index, value);
               return this;
            }
         }

         public Builder removeLegs(int index) {
            // The list is copied first if it is shared, so removing from the builder never alters
            // an already built message.
            this.ensureLegsIsMutable();
            this.legs_.remove(index);
            return this;
         }

         public Builder setFailures(int index, Common.Failure.Builder builderForValue) {
            this.ensureFailuresIsMutable();
            this.failures_.set(index, builderForValue.build());
            return this;
         }

         public Builder setFailures(int index, Common.Failure value) {
            if(value == null) {
               throw new NullPointerException();
            } else {
               this.ensureFailuresIsMutable();
               this.failures_.set(index, value);
               return this;
            }
         }

         public Builder removeFailures(int index) {
            // Same copy-before-remove rule for failures; an out-of-range index throws from
            // ArrayList.remove.
            this.ensureFailuresIsMutable();
            this.failures_.remove(index);
            return this;
         }

         @Override
         public int getLegsCount() {
            return this.legs_.size();
         }

         @Override
         public ManeuverResponse getLegs(int index) {
            return this.legs_.get(index);
         }

         @Override
         public List<ManeuverResponse> getLegsList() {
            // Wrapped as a read-only view so callers cannot change the list without going through
            // the ownership bits.
            return Collections.unmodifiableList(this.legs_);
         }

         @Override
         public int getFailuresCount() {
            return this.failures_.size();
         }

         @Override
         public Common.Failure getFailures(int index) {
            return this.failures_.get(index);
         }

         @Override
         public List<Common.Failure> getFailuresList() {
            // Read-only view of failures for the same reason as the legs view.
            return Collections.unmodifiableList(this.failures_);
         }
      }
   }

   /**
    * Read view shared by the outer message and its builder, listing the count, index and
    * whole-list accessors for both repeated fields.
    */
   public interface ManeuverEndpointResponseOrBuilder extends MessageLiteOrBuilder {
      int getLegsCount();

      ManeuverEndpointResponse.ManeuverResponse getLegs(int index);

      List<ManeuverEndpointResponse.ManeuverResponse> getLegsList();

      int getFailuresCount();

      Common.Failure getFailures(int index);

      List<Common.Failure> getFailuresList();
   }
}
