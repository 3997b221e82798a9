package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Container for the message types below; the private constructor keeps it from being instantiated,
 * so it works only as a namespace for the nested classes and interfaces.
 */
public final class Resultinfo {
    private Resultinfo() {}
    /**
     * The body is empty, so passing a registry leaves it as it was; none of the types here declare
     * extensions that would need adding to it.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public static final class Copyright extends
        com.google.protobuf.GeneratedMessageLite<
            Copyright,  Copyright.Builder> implements
        CopyrightOrBuilder {
      /**
       * Starts every string at the value the default instance also holds, so a getter on an unset
       * field returns that value and never null; use the has methods to tell set from unset.
       */
      private Copyright() {
        text_ = "";
        imageUrl_ = "";
        imageAltText_ = "";
      }
      /**
       * Presence mask: 0x1 marks text, 0x2 imageUrl and 0x4 imageAltText. A field whose bit is
       * clear is left out of both writeTo and getSerializedSize. Each field needs its own distinct
       * bit, or one has check would report another field's state.
       */
      private int bitField0_;
      public static final int TEXT_FIELD_NUMBER = 1;
      private java.lang.String text_;
      /**
       * <code>optional string text = 1;</code>
       */
      public boolean hasText() {
        // True only after setText, setTextBytes, a merge or parsing tag 10 has set bit 0x1;
        // clearText turns it off again.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string text = 1;</code>
       */
      public java.lang.String getText() {
        return text_;
      }
      /**
       * <code>optional string text = 1;</code>
       */
      public com.google.protobuf.ByteString
          getTextBytes() {
        // Encodes the stored string to UTF-8 on each call, so every call builds a new ByteString
        // and none is kept between calls.
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
      }
      /**
       * <code>optional string text = 1;</code>
       */
      private void setText(
          java.lang.String value) {
        // Null is refused before the presence bit is touched, so a failed call leaves both the bit
        // and the old string as they were.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        text_ = value;
      }
      /**
       * <code>optional string text = 1;</code>
       */
      private void clearText() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Clears bit 0x1 and restores the default instance's value, so afterwards hasText is false
        // and getText matches a message where text was never set.
        text_ = getDefaultInstance().getText();
      }
      /**
       * <code>optional string text = 1;</code>
       */
      private void setTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        // Decodes the bytes as UTF-8 through ByteString.toStringUtf8 and stores the resulting
        // string; the text is checked nowhere else in this method.
        text_ = value.toStringUtf8();
      }
      public static final int IMAGEURL_FIELD_NUMBER = 2;
      private java.lang.String imageUrl_;
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      public boolean hasImageUrl() {
        // Same presence test as hasText, using bit 0x2 for field 2.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      public java.lang.String getImageUrl() {
        return imageUrl_;
      }
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      public com.google.protobuf.ByteString
          getImageUrlBytes() {
        // Like getTextBytes, a fresh UTF-8 encoding is made on every call.
        return com.google.protobuf.ByteString.copyFromUtf8(imageUrl_);
      }
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      private void setImageUrl(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Same order as setText: reject null, set bit 0x2, then store the value.
        bitField0_ |= 0x00000002;
        imageUrl_ = value;
      }
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      private void clearImageUrl() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Turns bit 0x2 off and resets the string to the default instance's value, so serialising
        // afterwards omits field 2.
        imageUrl_ = getDefaultInstance().getImageUrl();
      }
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      private void setImageUrlBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        imageUrl_ = value.toStringUtf8();
      }
      public static final int IMAGEALTTEXT_FIELD_NUMBER = 3;
      private java.lang.String imageAltText_;
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      public boolean hasImageAltText() {
        // Bit 0x4 is the last one this message uses; a new optional field would take the next free
        // bit, 0x8.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      public java.lang.String getImageAltText() {
        return imageAltText_;
      }
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      public com.google.protobuf.ByteString
          getImageAltTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(imageAltText_);
      }
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      private void setImageAltText(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        // Stores the value only after the null check has passed and bit 0x4 is set.
        imageAltText_ = value;
      }
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      private void clearImageAltText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Resets field 3 to its default and drops it from the wire by clearing bit 0x4.
        imageAltText_ = getDefaultInstance().getImageAltText();
      }
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      private void setImageAltTextBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        imageAltText_ = value.toStringUtf8();
      }
      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fields go out in field-number order 1, 2, 3, each only when its presence bit is set;
        // writeString emits the tag, a length prefix and then the UTF-8 bytes.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeString(1, getText());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeString(2, getImageUrl());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeString(3, getImageAltText());
        }
        // Unknown fields kept during parsing are written after the known ones, so bytes this class
        // does not recognise survive a parse and re-serialise round trip.
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // cached after the first computation
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // The total must equal exactly what writeTo emits, field for field. Example: text "ab"
        // alone costs 1 tag byte, 1 length byte and 2 data bytes, so 4.
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeStringSize(1, getText());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeStringSize(2, getImageUrl());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeStringSize(3, getImageAltText());
        }
        // Unknown fields are counted as well, because writeTo writes them too.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        // Entry point the protobuf lite runtime calls for each lifecycle step; the MethodToInvoke
        // value chooses the branch and arg0 and arg1 carry whatever that branch needs.
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Copyright();
          }
          case GET_MEMOIZED_IS_INITIALIZED:
              // Runs the IS_INITIALIZED branch and maps null to 0 and anything else to 1. That
              // branch returns the non-null default instance, so the answer here is 1.
              return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
              // Nothing is stored, since the initialized answer above does not change.
              return null;
          case IS_INITIALIZED: {
            // A non-null result reports the message as initialized; none of the fields here are
            // required, so there is nothing to check.
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Strings cannot change once made, so there is nothing to freeze here; ResultInfo's
            // version of this branch freezes its list.
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            // Each visitString call receives both sides' presence and values and returns the value
            // to keep, so the visitor alone decides whether the other message's field replaces
            // this one's.
            Visitor visitor = (Visitor) arg0;
            Copyright other = (Copyright) arg1;
            text_ = visitor.visitString(
                hasText(), text_,
                other.hasText(), other.text_);
            imageUrl_ = visitor.visitString(
                hasImageUrl(), imageUrl_,
                other.hasImageUrl(), other.imageUrl_);
            imageAltText_ = visitor.visitString(
                hasImageAltText(), imageAltText_,
                other.hasImageAltText(), other.imageAltText_);
            // Presence bits are combined only for the merge visitor, so after a merge a field
            // counts as set if it was set on either side; any other visitor leaves this message's
            // bits as they were.
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              // Reads tags until the end of input, which readTag reports as 0, or until
              // parseUnknownField returns false. Each tag is the field number shifted left by
              // three, or-ed with the wire type.
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Placing default before the numbered cases does not change matching; Java takes
                  // it only when no case label equals the tag.
                  default: {
                    // Tags this class does not know are saved as unknown fields so writeTo can
                    // emit them again; a false return ends the loop.
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // 10 is (1 << 3) | 2, field 1 as a length-delimited value. If field 1 occurs
                  // twice, the later string replaces the earlier one.
                  case 10: {
                    java.lang.String s = input.readString();
                    bitField0_ |= 0x00000001;
                    text_ = s;
                    break;
                  }
                  // 18 is (2 << 3) | 2, the imageUrl string.
                  case 18: {
                    java.lang.String s = input.readString();
                    bitField0_ |= 0x00000002;
                    imageUrl_ = s;
                    break;
                  }
                  // 26 is (3 << 3) | 2, the imageAltText string.
                  case 26: {
                    java.lang.String s = input.readString();
                    bitField0_ |= 0x00000004;
                    imageAltText_ = s;
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              // Attaches the partly filled message to the exception and wraps it in an unchecked
              // exception, because dynamicMethod declares no checked exceptions.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              // Any other I/O failure becomes an InvalidProtocolBufferException with the same
              // message text, so callers get one exception type that also carries the unfinished
              // message.
              com.google.protobuf.InvalidProtocolBufferException unfinished =
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage());
              unfinished.setUnfinishedMessage(this);
              throw new RuntimeException(unfinished);
            }
          }
          // Also reached when the MERGE_FROM_STREAM loop ends, because that case has no return of
          // its own; the default instance returned here is not the parsed data, which stays in
          // this object.
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking: PARSER is volatile, so the first caller creates the parser
            // under the class lock and later callers read it without taking the lock.
            if (PARSER == null) {    synchronized (Copyright.class) {
              if (PARSER == null) {
                // The parser is built around the default instance and serves every later parse of
                // this type.
                PARSER =
                    new DefaultInstanceBasedParser<Copyright>(DEFAULT_INSTANCE);
              }
            }
            }
            return PARSER;
          }
        }
        // Any MethodToInvoke value without a branch above ends here and is refused.
        throw new UnsupportedOperationException();
      }

      /**
       * Holds its state in the inherited instance field. Getters read that instance directly; each
       * setter calls copyOnWrite, changes the instance through the message's private setter, and
       * returns this so calls can be chained.
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              Copyright, Builder> implements
          CopyrightOrBuilder {
        // Construct using com.solviren.android.guidance.model.Resultinfo.Copyright.newBuilder()
        private Builder() {
          // Starts from the shared default instance. copyOnWrite gives the builder its own copy
          // before the first change, so the default instance itself is not modified.
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional string text = 1;</code>
         */
        public boolean hasText() {
          // Reads go straight to the current instance, so a value set earlier on this builder
          // shows up at once.
          return instance.hasText();
        }
        /**
         * <code>optional string text = 1;</code>
         */
        public java.lang.String getText() {
          return instance.getText();
        }
        /**
         * <code>optional string text = 1;</code>
         */
        public com.google.protobuf.ByteString
            getTextBytes() {
          return instance.getTextBytes();
        }
        /**
         * <code>optional string text = 1;</code>
         */
        public Builder setText(
            java.lang.String value) {
          // The copy has to come first; otherwise the setter could change an instance that a
          // message built earlier from this builder still shares.
          copyOnWrite();
          instance.setText(value);
          return this;
        }
        /**
         * <code>optional string text = 1;</code>
         */
        public Builder clearText() {
          copyOnWrite();
          instance.clearText();
          return this;
        }
        /**
         * <code>optional string text = 1;</code>
         */
        public Builder setTextBytes(
            com.google.protobuf.ByteString value) {
          // Takes raw bytes and leaves their UTF-8 decoding to the message's setTextBytes, which
          // also refuses null.
          copyOnWrite();
          instance.setTextBytes(value);
          return this;
        }

        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public boolean hasImageUrl() {
          return instance.hasImageUrl();
        }
        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public java.lang.String getImageUrl() {
          return instance.getImageUrl();
        }
        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public com.google.protobuf.ByteString
            getImageUrlBytes() {
          return instance.getImageUrlBytes();
        }
        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public Builder setImageUrl(
            java.lang.String value) {
          // Same copy-then-set pattern as setText, for field 2.
          copyOnWrite();
          instance.setImageUrl(value);
          return this;
        }
        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public Builder clearImageUrl() {
          // Copies first, then clears bit 0x2 and resets the URL on the copy.
          copyOnWrite();
          instance.clearImageUrl();
          return this;
        }
        /**
         * <code>optional string imageUrl = 2;</code>
         */
        public Builder setImageUrlBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setImageUrlBytes(value);
          return this;
        }

        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public boolean hasImageAltText() {
          return instance.hasImageAltText();
        }
        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public java.lang.String getImageAltText() {
          return instance.getImageAltText();
        }
        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public com.google.protobuf.ByteString
            getImageAltTextBytes() {
          return instance.getImageAltTextBytes();
        }
        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public Builder setImageAltText(
            java.lang.String value) {
          // Copy-then-set for field 3; a null value reaches the message's setter and throws there.
          copyOnWrite();
          instance.setImageAltText(value);
          return this;
        }
        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public Builder clearImageAltText() {
          copyOnWrite();
          instance.clearImageAltText();
          return this;
        }
        /**
         * <code>optional string imageAltText = 3;</code>
         */
        public Builder setImageAltTextBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setImageAltTextBytes(value);
          return this;
        }
      }

      private static final Copyright DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new Copyright();
        // Frozen straight after construction, before any caller can reach it through
        // getDefaultInstance.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Copyright getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Filled in lazily by the GET_PARSER branch; volatile so the double-checked lock publishes a
       * fully built parser to other threads.
       */
      private static volatile com.google.protobuf.Parser<Copyright> PARSER;

      public static com.google.protobuf.Parser<Copyright> parser() {
        // Goes through the default instance's getParserForType, which reaches the same lazily
        // created PARSER.
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static Builder newBuilder() {
        // Each call returns a new builder seeded from the default instance, so builders never
        // share state.
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(Copyright prototype) {
        // Copies every set field of prototype into a new builder; fields not set in prototype keep
        // their default values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static Copyright parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        // Every parseFrom overload passes the default instance as the prototype; the library makes
        // a new mutable message and fills it through the MERGE_FROM_STREAM branch.
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Copyright parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Copyright parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Copyright parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Copyright parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Copyright parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Copyright parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Copyright parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Copyright parseDelimitedFrom(InputStream input)
          throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes as one message, so
        // several messages can follow each other in one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Copyright parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Copyright parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Copyright parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
    }
    public interface CopyrightOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional string text = 1;</code>
       */
      boolean hasText();
      /**
       * <code>optional string text = 1;</code>
       */
      java.lang.String getText();
      /**
       * <code>optional string text = 1;</code>
       */
      com.google.protobuf.ByteString
          getTextBytes();

      /**
       * <code>optional string imageUrl = 2;</code>
       */
      boolean hasImageUrl();
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      java.lang.String getImageUrl();
      /**
       * <code>optional string imageUrl = 2;</code>
       */
      com.google.protobuf.ByteString
          getImageUrlBytes();

      /**
       * <code>optional string imageAltText = 3;</code>
       */
      boolean hasImageAltText();
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      java.lang.String getImageAltText();
      /**
       * <code>optional string imageAltText = 3;</code>
       */
      com.google.protobuf.ByteString
          getImageAltTextBytes();
    }
    /**
     * Result message with five fields. bitField0_ tracks presence for the four singular fields;
     * the repeated string list has no presence bit and is simply empty or not.
     */
    public static final class ResultInfo extends
        com.google.protobuf.GeneratedMessageLite<
            ResultInfo, ResultInfo.Builder> implements
        ResultInfoOrBuilder {
      private ResultInfo() {
        // Starts the list as the library's empty protobuf list, which isModifiable reports as not
        // modifiable, so the first add goes through a mutable copy first.
        message_ = emptyProtobufList();
        coverageData_ = "";
      }
      /**
       * Status values with numeric wire codes. The numbers have gaps, so forNumber maps them with
       * a switch and does not use the ordinal.
       */
      public enum StatusCode
          implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>SUCCESS = 0;</code>
         */
        SUCCESS(0),
        /**
         * <code>INPUT_ERROR = 400;</code>
         */
        INPUT_ERROR(400),
        /**
         * <code>REGISTRY_ERROR = 403;</code>
         */
        REGISTRY_ERROR(403),
        /**
         * <code>ERROR = 500;</code>
         */
        ERROR(500),
        /**
         * <code>SESSION_ERROR = 501;</code>
         */
        SESSION_ERROR(501),
        /**
         * <code>INVALID_COVERAGE = 502;</code>
         */
        INVALID_COVERAGE(502),
        /**
         * <code>ROUTE_FAILURE = 503;</code>
         */
        ROUTE_FAILURE(503),
        /**
         * <code>INVALID_LOCATION = 504;</code>
         */
        INVALID_LOCATION(504),
        /**
         * <code>PATH_TIMES_ERROR = 505;</code>
         */
        PATH_TIMES_ERROR(505),
        /**
         * <code>LOCATION_AMBIGUITIES = 610;</code>
         */
        LOCATION_AMBIGUITIES(610),
        /**
         * <code>LOCATION_ERROR = 612;</code>
         */
        LOCATION_ERROR(612),
        ;

        /**
         * <code>SUCCESS = 0;</code>
         */
        public static final int SUCCESS_VALUE = 0;
        /**
         * <code>INPUT_ERROR = 400;</code>
         */
        public static final int INPUT_ERROR_VALUE = 400;
        /**
         * <code>REGISTRY_ERROR = 403;</code>
         */
        public static final int REGISTRY_ERROR_VALUE = 403;
        /**
         * <code>ERROR = 500;</code>
         */
        public static final int ERROR_VALUE = 500;
        /**
         * <code>SESSION_ERROR = 501;</code>
         */
        public static final int SESSION_ERROR_VALUE = 501;
        /**
         * <code>INVALID_COVERAGE = 502;</code>
         */
        public static final int INVALID_COVERAGE_VALUE = 502;
        /**
         * <code>ROUTE_FAILURE = 503;</code>
         */
        public static final int ROUTE_FAILURE_VALUE = 503;
        /**
         * <code>INVALID_LOCATION = 504;</code>
         */
        public static final int INVALID_LOCATION_VALUE = 504;
        /**
         * <code>PATH_TIMES_ERROR = 505;</code>
         */
        public static final int PATH_TIMES_ERROR_VALUE = 505;
        /**
         * <code>LOCATION_AMBIGUITIES = 610;</code>
         */
        public static final int LOCATION_AMBIGUITIES_VALUE = 610;
        /**
         * <code>LOCATION_ERROR = 612;</code>
         */
        public static final int LOCATION_ERROR_VALUE = 612;


        /**
         * Returns the wire number, not the ordinal: ERROR gives 500 although its ordinal is 3.
         */
        public final int getNumber() {
          return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static StatusCode valueOf(int value) {
          // Kept only as another name for forNumber, with the same null result for unknown
          // numbers.
          return forNumber(value);
        }

        /**
         * Maps a wire number back to its constant. Any number outside the eleven listed, such as
         * 404, gives null, which callers must handle.
         */
        public static StatusCode forNumber(int value) {
          switch (value) {
            case 0: return SUCCESS;
            case 400: return INPUT_ERROR;
            case 403: return REGISTRY_ERROR;
            case 500: return ERROR;
            case 501: return SESSION_ERROR;
            case 502: return INVALID_COVERAGE;
            case 503: return ROUTE_FAILURE;
            case 504: return INVALID_LOCATION;
            case 505: return PATH_TIMES_ERROR;
            case 610: return LOCATION_AMBIGUITIES;
            case 612: return LOCATION_ERROR;
            default: return null;
          }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<StatusCode>
            internalGetValueMap() {
          return internalValueMap;
        }
        /**
         * Lookup table the protobuf runtime can use to turn enum numbers into constants; it calls
         * forNumber and so also returns null for unknown numbers.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
            StatusCode> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<StatusCode>() {
                public StatusCode findValueByNumber(int number) {
                  return StatusCode.forNumber(number);
                }
              };

        private final int value;

        private StatusCode(int value) {
          this.value = value;
        }
      }

      private int bitField0_;
      public static final int COPYRIGHT_FIELD_NUMBER = 1;
      private Copyright copyright_;
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      public boolean hasCopyright() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      public Copyright getCopyright() {
        return copyright_ == null ? Copyright.getDefaultInstance() : copyright_;
      }
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      private void setCopyright(Copyright value) {
        if (value == null) {
          throw new NullPointerException();
        }
        copyright_ = value;
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      private void setCopyright(Copyright.Builder builderForValue) {
        // Builds the builder's current state at call time; later changes to that builder do not
        // reach this field.
        copyright_ = builderForValue.build();
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      private void mergeCopyright(Copyright value) {
        if (copyright_ != null &&
            copyright_ != Copyright.getDefaultInstance()) {
          copyright_ =
            Copyright.newBuilder(copyright_).mergeFrom(value).buildPartial();
        } else {
          copyright_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      private void clearCopyright() {  copyright_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static final int STATUSCODE_FIELD_NUMBER = 2;
      /**
       * Stored as the raw number and not as the enum, so writeEnum can write it directly.
       * setStatusCode, clearStatusCode and the parse loop store only numbers that forNumber
       * accepts.
       */
      private int statusCode_;
      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      public boolean hasStatusCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      public StatusCode getStatusCode() {
        // With nothing set, statusCode_ is 0, which forNumber maps to SUCCESS; the fallback also
        // turns any number forNumber rejects into SUCCESS.
        StatusCode result = StatusCode.forNumber(statusCode_);
        return result == null ? StatusCode.SUCCESS : result;
      }
      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      private void setStatusCode(StatusCode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        // Stores the constant's wire number; for example INVALID_COVERAGE stores 502.
        statusCode_ = value.getNumber();
      }
      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      private void clearStatusCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Resets to 0, the number of SUCCESS, so getStatusCode then reports SUCCESS with
        // hasStatusCode false.
        statusCode_ = 0;
      }

      public static final int MESSAGE_FIELD_NUMBER = 3;
      private com.google.protobuf.Internal.ProtobufList<java.lang.String> message_;
      /**
       * <code>repeated string message = 3;</code>
       */
      public java.util.List<java.lang.String>
          getMessageList() {
        // Returns the backing list itself. Once MAKE_IMMUTABLE has frozen it, changes through it
        // are refused; the Builder's version also wraps it in an unmodifiable view.
        return message_;
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      public int getMessageCount() {
        return message_.size();
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      public java.lang.String getMessage(int index) {
        // Index checks are left to the list's get, which throws for an index outside 0 to count
        // minus 1.
        return message_.get(index);
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      public com.google.protobuf.ByteString
          getMessageBytes(int index) {
        // Each call encodes the chosen element to UTF-8 again.
        return com.google.protobuf.ByteString.copyFromUtf8(
            message_.get(index));
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void ensureMessageIsMutable() {
        // Swaps a frozen list, including the empty list from the constructor, for a modifiable
        // copy before any change; later calls find it modifiable and skip the copy.
        if (!message_.isModifiable()) {
          message_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(message_);
         }
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void setMessage(
          int index, java.lang.String value) {
        // Null is refused before the copy is made, so a failed call leaves the list untouched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageIsMutable();
        message_.set(index, value);
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void addMessage(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageIsMutable();
        message_.add(value);
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void addAllMessage(
          java.lang.Iterable<java.lang.String> values) {
        // Makes the list modifiable first, then appends values in their iteration order through
        // AbstractMessageLite.addAll.
        ensureMessageIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, message_);
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void clearMessage() {
        // Puts the empty protobuf list in place and leaves the old list untouched, since it may be
        // frozen; the next add makes a modifiable copy again.
        message_ = emptyProtobufList();
      }
      /**
       * <code>repeated string message = 3;</code>
       */
      private void addMessageBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMessageIsMutable();
        message_.add(value.toStringUtf8());
      }

      public static final int REROUTE_FIELD_NUMBER = 4;
      /**
       * Defaults to false; hasReroute is the only way to tell an explicit false from an unset
       * field.
       */
      private boolean reroute_;
      /**
       * <code>optional bool reroute = 4;</code>
       */
      public boolean hasReroute() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional bool reroute = 4;</code>
       */
      public boolean getReroute() {
        return reroute_;
      }
      /**
       * <code>optional bool reroute = 4;</code>
       */
      private void setReroute(boolean value) {
        // A primitive boolean cannot be null, so this setter has no null check, unlike the string
        // setters.
        bitField0_ |= 0x00000004;
        reroute_ = value;
      }
      /**
       * <code>optional bool reroute = 4;</code>
       */
      private void clearReroute() {
        bitField0_ = (bitField0_ & ~0x00000004);
        reroute_ = false;
      }

      public static final int COVERAGEDATA_FIELD_NUMBER = 5;
      private java.lang.String coverageData_;
      /**
       * <code>optional string coverageData = 5;</code>
       */
      public boolean hasCoverageData() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string coverageData = 5;</code>
       */
      public java.lang.String getCoverageData() {
        // Unlike the list getter, this hands back a string that cannot change.
        return coverageData_;
      }
      /**
       * <code>optional string coverageData = 5;</code>
       */
      public com.google.protobuf.ByteString
          getCoverageDataBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(coverageData_);
      }
      /**
       * <code>optional string coverageData = 5;</code>
       */
      private void setCoverageData(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        coverageData_ = value;
      }
      /**
       * <code>optional string coverageData = 5;</code>
       */
      private void clearCoverageData() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Clears bit 0x8 and restores the default instance's value, so field 5 is left out of the
        // next writeTo.
        coverageData_ = getDefaultInstance().getCoverageData();
      }
      /**
       * <code>optional string coverageData = 5;</code>
       */
      private void setCoverageDataBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        coverageData_ = value.toStringUtf8();
      }

      @Override
      public void writeTo(CodedOutputStream output)
                          throws IOException {
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeMessage(1, getCopyright());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // Writes the stored number, which holds only values forNumber accepts.
          output.writeEnum(2, statusCode_);
        }
        // Each element is written under tag 3 in list order; an empty list writes nothing because
        // the list has no presence bit.
        for (int i = 0; i < message_.size(); i++) {
          output.writeString(3, message_.get(i));
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBool(4, reroute_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeString(5, getCoverageData());
        }
        unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
        // cached after the first computation
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream.computeMessageSize(1, getCopyright());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream.computeEnumSize(2, statusCode_);
        }
        {
          // Example: the list ["hi", "x"] costs (1 + 2) + (1 + 1) = 5 bytes of length prefixes and
          // text; the per-element tag bytes below add 2, for 7.
          int dataSize = 0;
          for (int i = 0; i < message_.size(); i++) {
            dataSize += CodedOutputStream.computeStringSizeNoTag(message_.get(i));
          }
          size += dataSize;
          // one tag byte per repeated element
          size += 1 * getMessageList().size();
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream.computeBoolSize(4, reroute_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream.computeStringSize(5, getCoverageData());
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ResultInfo();
          }
          case GET_MEMOIZED_IS_INITIALIZED:
              return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
              return null;
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            // Freezes the repeated list so a frozen message's list refuses changes through
            // getMessageList; the other fields hold values that are not changed in place.
            message_.makeImmutable();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            ResultInfo other = (ResultInfo) arg1;
            copyright_ = visitor.visitMessage(copyright_, other.copyright_);
            statusCode_ = visitor.visitInt(
                hasStatusCode(), statusCode_,
                other.hasStatusCode(), other.statusCode_);
            // How the two lists combine is up to the visitor; the repeated field has no bit, so
            // the union below does not cover it.
            message_ = visitor.visitList(
                message_, other.message_);
            reroute_ = visitor.visitBoolean(
                hasReroute(), reroute_,
                other.hasReroute(), other.reroute_);
            coverageData_ = visitor.visitString(
                hasCoverageData(), coverageData_,
                other.hasCoverageData(), other.coverageData_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .INSTANCE) {
              // Combines presence only for a merge, so a field set on either side counts as set
              // afterwards.
              bitField0_ |= other.bitField0_;
            }
            return this;
          }
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            try {
              boolean done = false;
              while (!done) {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 10: {
                    Copyright.Builder subBuilder = null;
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                      subBuilder = copyright_.toBuilder();
                    }
                    copyright_ = input.readMessage(Copyright.parser(), extensionRegistry);
                    if (subBuilder != null) {
                      subBuilder.mergeFrom(copyright_);
                      copyright_ = subBuilder.buildPartial();
                    }
                    bitField0_ |= 0x00000001;
                    break;
                  }
                  // 16 is (2 << 3) | 0, a varint carrying the status number.
                  case 16: {
                    int rawValue = input.readEnum();
                    // Unknown enum numbers are not stored in statusCode_; mergeVarintField keeps
                    // them as an unknown field 2 so writeTo emits them again. Example: on a new
                    // message, wire value 999 leaves hasStatusCode false and getStatusCode
                    // reporting SUCCESS.
                    if (StatusCode.forNumber(rawValue) == null) {
                      super.mergeVarintField(2, rawValue);
                    } else {
                      bitField0_ |= 0x00000002;
                      statusCode_ = rawValue;
                    }
                    break;
                  }
                  // 26 is (3 << 3) | 2. Each occurrence appends one string, so the list keeps the
                  // order seen on the wire.
                  case 26: {
                    java.lang.String s = input.readString();
                    // Does the same job as ensureMessageIsMutable: the first string read forces a
                    // copy of the frozen empty list.
                    if (!message_.isModifiable()) {
                      message_ =
                          com.google.protobuf.GeneratedMessageLite.mutableCopy(message_);
                    }
                    message_.add(s);
                    break;
                  }
                  // 32 is (4 << 3) | 0, a varint read as a boolean.
                  case 32: {
                    bitField0_ |= 0x00000004;
                    reroute_ = input.readBool();
                    break;
                  }
                  // 42 is (5 << 3) | 2, the coverage string; a later occurrence replaces an
                  // earlier one.
                  case 42: {
                    java.lang.String s = input.readString();
                    bitField0_ |= 0x00000008;
                    coverageData_ = s;
                    break;
                  }
                }
              }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              com.google.protobuf.InvalidProtocolBufferException unfinished =
                  new com.google.protobuf.InvalidProtocolBufferException(
                      e.getMessage());
              unfinished.setUnfinishedMessage(this);
              throw new RuntimeException(unfinished);
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (ResultInfo.class) {
              if (PARSER == null) {
                PARSER =
                    new DefaultInstanceBasedParser<ResultInfo>(DEFAULT_INSTANCE);
              }
            }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              ResultInfo, Builder> implements
          ResultInfoOrBuilder {
        // Construct using com.solviren.android.guidance.model.Resultinfo.ResultInfo.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public boolean hasCopyright() {
          return instance.hasCopyright();
        }
        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public Copyright getCopyright() {
          return instance.getCopyright();
        }
        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public Builder setCopyright(Copyright value) {
          copyOnWrite();
          // The message's setter refuses null after the copy has been made, so the copy is then
          // simply left unchanged.
          instance.setCopyright(value);
          return this;
          }
        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public Builder setCopyright(
            Copyright.Builder builderForValue) {
          copyOnWrite();
          instance.setCopyright(builderForValue);
          return this;
        }
        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public Builder mergeCopyright(Copyright value) {
          copyOnWrite();
          instance.mergeCopyright(value);
          return this;
        }
        /**
         * <code>optional Copyright copyright = 1;</code>
         */
        public Builder clearCopyright() {
          copyOnWrite();
          instance.clearCopyright();
          return this;
        }

        /**
         * <code>optional StatusCode statusCode = 2;</code>
         */
        public boolean hasStatusCode() {
          return instance.hasStatusCode();
        }
        /**
         * <code>optional StatusCode statusCode = 2;</code>
         */
        public StatusCode getStatusCode() {
          return instance.getStatusCode();
        }
        /**
         * <code>optional StatusCode statusCode = 2;</code>
         */
        public Builder setStatusCode(StatusCode value) {
          copyOnWrite();
          instance.setStatusCode(value);
          return this;
          }
        /**
         * <code>optional StatusCode statusCode = 2;</code>
         */
        public Builder clearStatusCode() {
          copyOnWrite();
          instance.clearStatusCode();
          return this;
        }

        /**
         * <code>repeated string message = 3;</code>
         */
        public java.util.List<java.lang.String>
            getMessageList() {
          // The unmodifiable wrapper forces callers to change elements through the builder, whose
          // methods copy the instance first.
          return java.util.Collections.unmodifiableList(
              instance.getMessageList());
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public int getMessageCount() {
          return instance.getMessageCount();
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public java.lang.String getMessage(int index) {
          return instance.getMessage(index);
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public com.google.protobuf.ByteString
            getMessageBytes(int index) {
          return instance.getMessageBytes(index);
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public Builder setMessage(
            int index, java.lang.String value) {
          copyOnWrite();
          // index must already exist in the list; the message's setter does not grow it.
          instance.setMessage(index, value);
          return this;
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public Builder addMessage(
            java.lang.String value) {
          copyOnWrite();
          instance.addMessage(value);
          return this;
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public Builder addAllMessage(
            java.lang.Iterable<java.lang.String> values) {
          copyOnWrite();
          // The whole iterable is appended in one call after a single copy of the instance.
          instance.addAllMessage(values);
          return this;
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public Builder clearMessage() {
          copyOnWrite();
          // Replaces the list on the copy, leaving any message built earlier with its own list.
          instance.clearMessage();
          return this;
        }
        /**
         * <code>repeated string message = 3;</code>
         */
        public Builder addMessageBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.addMessageBytes(value);
          return this;
        }

        /**
         * <code>optional bool reroute = 4;</code>
         */
        public boolean hasReroute() {
          return instance.hasReroute();
        }
        /**
         * <code>optional bool reroute = 4;</code>
         */
        public boolean getReroute() {
          return instance.getReroute();
        }
        /**
         * <code>optional bool reroute = 4;</code>
         */
        public Builder setReroute(boolean value) {
          copyOnWrite();
          // Sets bit 0x4 on the copy even when value is false, so hasReroute becomes true.
          instance.setReroute(value);
          return this;
          }
        /**
         * <code>optional bool reroute = 4;</code>
         */
        public Builder clearReroute() {
          copyOnWrite();
          instance.clearReroute();
          return this;
        }

        /**
         * <code>optional string coverageData = 5;</code>
         */
        public boolean hasCoverageData() {
          return instance.hasCoverageData();
        }
        /**
         * <code>optional string coverageData = 5;</code>
         */
        public java.lang.String getCoverageData() {
          return instance.getCoverageData();
        }
        /**
         * <code>optional string coverageData = 5;</code>
         */
        public com.google.protobuf.ByteString
            getCoverageDataBytes() {
          return instance.getCoverageDataBytes();
        }
        /**
         * <code>optional string coverageData = 5;</code>
         */
        public Builder setCoverageData(
            java.lang.String value) {
          copyOnWrite();
          // Null reaches the message's setter, which throws before changing bit 0x8.
          instance.setCoverageData(value);
          return this;
        }
        /**
         * <code>optional string coverageData = 5;</code>
         */
        public Builder clearCoverageData() {
          copyOnWrite();
          instance.clearCoverageData();
          return this;
        }
        /**
         * <code>optional string coverageData = 5;</code>
         */
        public Builder setCoverageDataBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setCoverageDataBytes(value);
          return this;
        }
      }
      /**
       * Shared empty ResultInfo; getDefaultInstance, parser setup and newBuilder all start from
       * it.
       */
      private static final ResultInfo DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ResultInfo();
        // makeImmutable runs the MAKE_IMMUTABLE branch, which freezes this instance's empty list.
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static ResultInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Created on first use by the GET_PARSER branch and read without locking after that.
       */
      private static volatile com.google.protobuf.Parser<ResultInfo> PARSER;

      public static com.google.protobuf.Parser<ResultInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(ResultInfo prototype) {
        // Merges every set field of prototype, including its list elements, into a new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static ResultInfo parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        // Each overload hands the default instance to the library, which builds a new message and
        // fills it through MERGE_FROM_STREAM.
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ResultInfo parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ResultInfo parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ResultInfo parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ResultInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static ResultInfo parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static ResultInfo parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ResultInfo parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ResultInfo parseDelimitedFrom(InputStream input)
          throws IOException {
        // Reads a varint length first, then exactly that many bytes as one ResultInfo, so several
        // results can share one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static ResultInfo parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static ResultInfo parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static ResultInfo parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
    }
    /**
     * Read-only view of the five fields shared by ResultInfo and its Builder.
     */
    public interface ResultInfoOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      boolean hasCopyright();
      /**
       * <code>optional Copyright copyright = 1;</code>
       */
      Copyright getCopyright();

      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      boolean hasStatusCode();
      /**
       * <code>optional StatusCode statusCode = 2;</code>
       */
      ResultInfo.StatusCode getStatusCode();

      /**
       * <code>repeated string message = 3;</code>
       */
      java.util.List<java.lang.String>
          getMessageList();
      /**
       * <code>repeated string message = 3;</code>
       */
      int getMessageCount();
      /**
       * <code>repeated string message = 3;</code>
       */
      java.lang.String getMessage(int index);
      /**
       * <code>repeated string message = 3;</code>
       */
      com.google.protobuf.ByteString
          getMessageBytes(int index);

      /**
       * <code>optional bool reroute = 4;</code>
       */
      boolean hasReroute();
      /**
       * <code>optional bool reroute = 4;</code>
       */
      boolean getReroute();

      /**
       * <code>optional string coverageData = 5;</code>
       */
      boolean hasCoverageData();
      /**
       * <code>optional string coverageData = 5;</code>
       */
      java.lang.String getCoverageData();
      /**
       * <code>optional string coverageData = 5;</code>
       */
      com.google.protobuf.ByteString
          getCoverageDataBytes();
    }
}
