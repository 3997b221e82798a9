/*
 * Defines the messages that carry a maneuver request and its answer, encoded in the
 * protocol-buffers lite wire format, plus the enum for maneuver kinds. ManeuverRequest holds a
 * request context and a token. ManeuverResponse holds a strategy string, a token and an ordered
 * list of Maneuver entries, each with a length, a type, a begin coordinate and two optional texts.
 * Bytes enter through each type's PARSER, which calls a private stream constructor, and leave
 * through writeTo and getSerializedSize. Values can also be assembled in a Builder and frozen with
 * build or buildPartial. Each message keeps presence bits in bitField0_, caches its size and
 * completeness check, and re-emits fields it did not recognise.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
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
 * Holder for the nested types; its private constructor keeps it from being instantiated, so it is
 * used only through its static members.
 */
public final class ManeuverProto {

    /**
     * The body is empty, so calling it adds nothing to the registry; the parse paths still accept
     * a registry and pass it down to the parsers of nested context and coordinate messages.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    private ManeuverProto() { }

    /**
     * Wire numbers 0 through 6 map one-to-one onto the constants in declaration order. getNumber
     * returns the second constructor argument, and that is what Maneuver.writeTo encodes. LEFT,
     * number 0, is also the fallback that initFields and clear assign when no type was read or
     * set.
     */
    public enum ManeuverType implements Internal.EnumLite {

        LEFT(0, 0),
        RIGHT(1, 1),
        STRAIGHT(2, 2),
        EMBARK(3, 3),
        DISEMBARK(4, 4),
        DEPART(5, 5),
        ARRIVE(6, 6),

        ;

        public static final int LEFT_VALUE = 0;
        public static final int RIGHT_VALUE = 1;
        public static final int STRAIGHT_VALUE = 2;
        public static final int EMBARK_VALUE = 3;
        public static final int DISEMBARK_VALUE = 4;
        public static final int DEPART_VALUE = 5;
        public static final int ARRIVE_VALUE = 6;


        public final int getNumber() {
            return value;
        }

        /**
         * Maps a wire number back to a constant by a plain switch. Any number outside 0..6,
         * negatives included, gives null. The Maneuver parser relies on that null to keep an
         * unrecognised value as unknown bytes instead of failing. Example: valueOf(4) gives
         * DISEMBARK and valueOf(7) gives null.
         */
        public static ManeuverType valueOf(int value) {
            switch (value) {
                case 0: return LEFT;
                case 1: return RIGHT;
                case 2: return STRAIGHT;
                case 3: return EMBARK;
                case 4: return DISEMBARK;
                case 5: return DEPART;
                case 6: return ARRIVE;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ManeuverType>
        internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Lookup object the protobuf runtime uses to turn enum numbers into constants; it
         * delegates to valueOf, so both accept exactly the same range.
         */
        private static Internal.EnumLiteMap<ManeuverType>
                internalValueMap =
                new Internal.EnumLiteMap<ManeuverType>() {
                    public ManeuverType findValueByNumber(int number) {
                        return ManeuverType.valueOf(number);
                    }
                };

        private final int value;

        private ManeuverType(int index, int value) {
            this.value = value;
        }
    }

/**
 * Read-only view shared by the message and its Builder, so code that only reads can take either.
 * has* reports the presence bit, while get* returns a default value even when the field is absent.
 */
public interface ManeuverRequestOrBuilder extends MessageLiteOrBuilder {
    
    boolean hasRequestContext();
    RequestContextProto.RequestContext getRequestContext();
    
    boolean hasToken();
    String getToken();
    ByteString getTokenBytes();
}
    /**
     * Immutable request message; isInitialized requires both fields. Its fields are assigned only
     * by the stream constructor or by Builder.buildPartial before the object is handed out, which
     * is what lets isInitialized and getSerializedSize cache their results.
     */
    public static final class ManeuverRequest extends AbstractMessageLite<ManeuverRequest, ManeuverRequest.Builder>
    implements ManeuverRequestOrBuilder {
  /**
   * Copies only the builder's unknown bytes; buildPartial assigns the remaining fields and the
   * presence mask directly after this constructor returns.
   */
  private ManeuverRequest(Builder builder) {
    super();
    unknownFields = builder.getUnknownFields();
  }
  /**
   * Called only from the static block below to make the default instance; unknown bytes start
   * empty and initFields then supplies the field defaults.
   */
  private ManeuverRequest(boolean noInit) {
    unknownFields = ByteString.EMPTY;
  }

  private static final ManeuverRequest defaultInstance;
  public static ManeuverRequest getDefaultInstance() {
    return defaultInstance;
  }

  public ManeuverRequest getDefaultInstanceForType() {
    return defaultInstance;
  }

    private final ByteString unknownFields;
  /**
   * Reads tags until end of input or an end-group tag, storing known fields and copying everything
   * else into unknownFields so writeTo can send it on unchanged. initFields runs first so a field
   * absent from the input still reads as its default.
   */
  private ManeuverRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    ByteString.Output unknownFieldsOutput = ByteString.newOutput();
    CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
        unknownFieldsOutput);
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 once the input is exhausted, which the case 0 branch turns into the
        // end of the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // skipField copies the skipped field, tag included, into the unknown-field output; a
            // false result means an end-group tag was met, which also ends this message.
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested message.
          // When field 1 occurs twice, the second copy is merged into the first through the
          // context's builder instead of simply replacing it.
          case 10: {
            RequestContextProto.RequestContext.Builder subBuilder = null;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
              subBuilder = requestContext_.toBuilder();
            }
            requestContext_ = input.readMessage(RequestContextProto.RequestContext.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(requestContext_);
              requestContext_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000001;
            break;
          }
          // Tag 18 is field 2, length-delimited (2 << 3 | 2). The raw bytes are stored without
          // UTF-8 checking; getToken decodes them later.
          case 18: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            token_ = bs;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike: flushing pushes any buffered skipped bytes into
      // unknownFieldsOutput before it is turned into the final ByteString.
      try {
        unknownFieldsCodedOutput.flush();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.toByteString();
      }
    }
  }
  
  /**
   * Each parse creates a fresh message through the stream constructor. The static parseFrom
   * overloads below all delegate here through the library's parser methods, which check
   * isInitialized on the result; parsePartialFrom itself does not.
   */
  public static Parser<ManeuverRequest> PARSER = new AbstractParser<ManeuverRequest>() {
    public ManeuverRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ManeuverRequest(input, extensionRegistry);
    }
  };
  
  @Override
  public Parser<ManeuverRequest> getParserForType() {
    return PARSER;
  }

  /**
   * Presence mask: 0x1 marks requestContext and 0x2 marks token. A field whose value equals its
   * default still counts as present once its bit is set.
   */
  private int bitField0_;
  public static final int REQUESTCONTEXT_FIELD_NUMBER = 1;
  private RequestContextProto.RequestContext requestContext_;
  public boolean hasRequestContext() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * Never null: initFields installs the default context before parsing, so an absent field yields
   * that default and hasRequestContext tells the two apart.
   */
  public RequestContextProto.RequestContext getRequestContext() {
    return requestContext_;
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private Object token_;
  public boolean hasToken() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getToken() {
    // The field holds either a String or the raw ByteString read from the wire. The decoded String
    // replaces the bytes only when bs.isValidUtf8() holds. Otherwise every call decodes again and the stored
    // bytes are left exactly as received, so writeTo sends them unchanged.
    Object ref = token_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        token_ = s;
      }
      return s;
    }
  }
  /**
   * A String value is encoded to UTF-8 and the bytes replace the String in the field, so repeated
   * serialisation does not re-encode. A later getToken decodes again. Example: a token of "ab"
   * becomes a 2-byte ByteString.
   */
  public ByteString getTokenBytes() {
    Object ref = token_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      token_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Sets field defaults for parsing and for the default instance; presence bits are left
   * untouched, so every has* stays false.
   */
  private void initFields() {
    requestContext_ = RequestContextProto.RequestContext.getDefaultInstance();
    token_ = "";
  }
  /**
   * Tri-state cache: -1 means not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;

    if (isInitialized != -1) return isInitialized == 1;
    // Both fields must be present and the nested context must itself be complete; a message
    // failing any of these checks makes build() throw.
    if (!hasRequestContext()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasToken()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getRequestContext().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

    /**
     * Fields go out in field-number order, followed by the retained unknown bytes. The leading
     * getSerializedSize call fills the size caches, including the nested context's, which
     * writeMessage needs for each length prefix.
     */
    public void writeTo(CodedOutputStream output)
    throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeMessage(1, requestContext_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTokenBytes());
    }
    // Unknown bytes from parsing are appended verbatim, so a parse-and-write round trip keeps
    // fields this type does not recognise.
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Adds each present field's tag, length prefix and payload, then the unknown bytes, and caches
   * the total. Example: with only token "abc" present, computeBytesSize gives 1 tag byte + 1
   * length byte + 3 = 5.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeMessageSize(1, requestContext_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getTokenBytes());
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

    private static final long serialVersionUID = 0L;

  public static ManeuverRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ManeuverRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ManeuverRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ManeuverRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ManeuverRequest parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ManeuverRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ManeuverRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ManeuverRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ManeuverRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ManeuverRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  /**
   * newBuilder(prototype) starts an empty builder and merges the prototype's present fields into
   * it; toBuilder does the same from this message.
   */
  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ManeuverRequest prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable counterpart of the message, with its own presence mask and field slots that
     * buildPartial copies into a new message. Unknown bytes accumulate across every merge.
     */
    public static final class Builder extends
      AbstractMessageLite.Builder<
        ManeuverRequest, Builder>
      implements ManeuverRequestOrBuilder {
        /**
         * Unknown bytes gathered from merged messages; buildPartial hands them to the message
         * constructor.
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
        protected Builder internalMergeFrom(ManeuverRequest message) {
            return mergeFrom(message);
        }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Restores every field default, clears all presence bits and drops accumulated unknown bytes,
     * so the builder can be reused from scratch.
     */
    public Builder clear() {
      unknownFields = ByteString.EMPTY;
      requestContext_ = RequestContextProto.RequestContext.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000001);
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    /**
     * Goes through buildPartial, so cloning works even while required fields are missing.
     */
    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public ManeuverRequest getDefaultInstanceForType() {
      return ManeuverRequest.getDefaultInstance();
    }

    /**
     * Same result as buildPartial, but throws when a required field or the nested context's
     * completeness is missing.
     */
    public ManeuverRequest build() {
      ManeuverRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Presence bits are copied one by one into a fresh mask. Field values are copied even when
     * their bit is clear, so an absent field carries its default. The message shares the field
     * objects with this builder.
     */
    public ManeuverRequest buildPartial() {
      ManeuverRequest result = new ManeuverRequest(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.requestContext_ = requestContext_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.token_ = token_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    /**
     * Merging the default instance is a no-op. A present token overwrites, a present context is
     * merged through mergeRequestContext, and fields absent from other leave this builder's values
     * alone. Unknown bytes are appended, so merging the same message twice repeats them.
     */
    public Builder mergeFrom(ManeuverRequest other) {
      if (other == ManeuverRequest.getDefaultInstance()) return this;
      if (other.hasRequestContext()) {
        mergeRequestContext(other.getRequestContext());
      }
      if (other.hasToken()) {
        bitField0_ |= 0x00000002;
        // Copies the stored form as is, String or ByteString, so merging never decodes or encodes
        // text.
        token_ = other.token_;
      }
      this.setUnknownFields(
          this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    /**
     * Same checks as the message version, recomputed each call because the builder can still
     * change.
     */
    public final boolean isInitialized() {
      if (!hasRequestContext()) {
        
        return false;
      }
      if (!hasToken()) {
        
        return false;
      }
      if (!getRequestContext().isInitialized()) {
        
        return false;
      }
      return true;
    }

    /**
     * Parses one whole message from the stream, then merges it. On a parse error the partial
     * message carried by the exception is merged in the finally block before the exception
     * propagates, so fields read before the failure remain in the builder.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ManeuverRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ManeuverRequest) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    
    private RequestContextProto.RequestContext requestContext_ = RequestContextProto.RequestContext.getDefaultInstance();
public boolean hasRequestContext() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
public RequestContextProto.RequestContext getRequestContext() {
      return requestContext_;
    }
/**
 * Rejects null; stores the value as given and sets the presence bit.
 */
public Builder setRequestContext(RequestContextProto.RequestContext value) {
      if (value == null) {
        throw new NullPointerException();
      }
      requestContext_ = value;

      bitField0_ |= 0x00000001;
      return this;
    }
/**
 * builderForValue.build() throws if the context is incomplete, in which case this builder is left
 * unchanged.
 */
public Builder setRequestContext(
        RequestContextProto.RequestContext.Builder builderForValue) {
      requestContext_ = builderForValue.build();

      bitField0_ |= 0x00000001;
      return this;
    }
/**
 * Merges only when a non-default context is already present; otherwise value replaces the slot
 * outright. Example: with no context set, mergeRequestContext(c) just stores c. The merge uses
 * buildPartial, so an incomplete result is accepted here and only caught by build().
 */
public Builder mergeRequestContext(RequestContextProto.RequestContext value) {
      if (((bitField0_ & 0x00000001) == 0x00000001) &&
          requestContext_ != RequestContextProto.RequestContext.getDefaultInstance()) {
        requestContext_ =
          RequestContextProto.RequestContext.newBuilder(requestContext_).mergeFrom(value).buildPartial();
      } else {
        requestContext_ = value;
      }

      bitField0_ |= 0x00000001;
      return this;
    }
/**
 * Restores the default context and clears bit 0x1, so hasRequestContext turns false.
 */
public Builder clearRequestContext() {
      requestContext_ = RequestContextProto.RequestContext.getDefaultInstance();

      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    
    private Object token_ = "";
public boolean hasToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
/**
 * This is the builder copy of the lazy String/ByteString field. The decoded String is cached only
 * when bs.isValidUtf8() holds.
 */
public String getToken() {
      Object ref = token_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          token_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
public ByteString getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
/**
 * Stores the String as is; setTokenBytes below stores raw bytes instead, which getToken decodes
 * lazily. Both reject null and set bit 0x2.
 */
public Builder setToken(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      token_ = value;

      return this;
    }
public Builder setTokenBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      token_ = value;

      return this;
    }
/**
 * The default instance's token is the empty string from initFields, so this resets the value as
 * well as clearing the presence bit.
 */
public Builder clearToken() {
      bitField0_ = (bitField0_ & ~0x00000002);
      token_ = getDefaultInstance().getToken();

      return this;
    }

  }

  static {
    // Built with the no-init constructor and filled by initFields. Its presence mask stays 0, so
    // it reports no fields and fails isInitialized. Its identity is what mergeFrom compares
    // against to skip work.
    defaultInstance = new ManeuverRequest(true);
    defaultInstance.initFields();
  }
  
}

/**
 * Read-only view of a response; the repeated maneuvers field is exposed as a list, by index and by
 * count.
 */
public interface ManeuverResponseOrBuilder extends MessageLiteOrBuilder {
    
    boolean hasStrategy();
    String getStrategy();
    ByteString getStrategyBytes();
    
    boolean hasToken();
    String getToken();
    ByteString getTokenBytes();
    
    List<Maneuver> getManeuversList();
    Maneuver getManeuvers(int index);
    int getManeuversCount();
}
    /**
     * Immutable response message. isInitialized requires strategy and token; maneuvers may be
     * empty, but each entry must itself be complete.
     */
    public static final class ManeuverResponse extends AbstractMessageLite<ManeuverResponse, ManeuverResponse.Builder>
    implements ManeuverResponseOrBuilder {
  private ManeuverResponse(Builder builder) {
    super();
    unknownFields = builder.getUnknownFields();
  }
  private ManeuverResponse(boolean noInit) {
    unknownFields = ByteString.EMPTY;
  }

  private static final ManeuverResponse defaultInstance;
  public static ManeuverResponse getDefaultInstance() {
    return defaultInstance;
  }

  public ManeuverResponse getDefaultInstanceForType() {
    return defaultInstance;
  }

    private final ByteString unknownFields;
  private ManeuverResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    // Local flag recording whether maneuvers_ has already been replaced by a growable list during
    // this parse; it is separate from bitField0_, which only tracks singular fields.
    int mutable_bitField0_ = 0;
    ByteString.Output unknownFieldsOutput = ByteString.newOutput();
    CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
        unknownFieldsOutput);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1, length-delimited; the strategy bytes are kept undecoded until
          // getStrategy.
          case 10: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000001;
            strategy_ = bs;
            break;
          }
          // Tag 18 is field 2, length-delimited; token bytes are stored raw as in ManeuverRequest.
          case 18: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000002;
            token_ = bs;
            break;
          }
          // Tag 26 is field 3, length-delimited. The first occurrence swaps the empty list from
          // initFields for an ArrayList; every occurrence appends one Maneuver, so list order
          // follows input order.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              maneuvers_ = new ArrayList<Maneuver>();
              mutable_bitField0_ |= 0x00000004;
            }
            maneuvers_.add(input.readMessage(Maneuver.PARSER, extensionRegistry));
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      // Wraps the list read-only once parsing stops, whether normally or by error; a response with
      // no maneuvers keeps the empty list from initFields.
      if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
        maneuvers_ = Collections.unmodifiableList(maneuvers_);
      }
      try {
        unknownFieldsCodedOutput.flush();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.toByteString();
      }
    }
  }
  
  public static Parser<ManeuverResponse> PARSER = new AbstractParser<ManeuverResponse>() {
    public ManeuverResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ManeuverResponse(input, extensionRegistry);
    }
  };
  
  @Override
  public Parser<ManeuverResponse> getParserForType() {
    return PARSER;
  }

  /**
   * Presence mask: 0x1 marks strategy and 0x2 marks token. The repeated field has no bit; an empty
   * list means none were present.
   */
  private int bitField0_;
  public static final int STRATEGY_FIELD_NUMBER = 1;
  private Object strategy_;
  public boolean hasStrategy() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  /**
   * The field holds either a String or the raw ByteString from the wire. It is switched to the
   * decoded String only when bs.isValidUtf8() holds. Otherwise the original bytes stay stored and are
   * decoded on each call.
   */
  public String getStrategy() {
    Object ref = strategy_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        strategy_ = s;
      }
      return s;
    }
  }
  /**
   * A String value is encoded to UTF-8 and the bytes replace it in the field, just as
   * getTokenBytes does.
   */
  public ByteString getStrategyBytes() {
    Object ref = strategy_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      strategy_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int TOKEN_FIELD_NUMBER = 2;
  private Object token_;
  public boolean hasToken() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  public String getToken() {
    Object ref = token_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        token_ = s;
      }
      return s;
    }
  }
  public ByteString getTokenBytes() {
    Object ref = token_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      token_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int MANEUVERS_FIELD_NUMBER = 3;
  private List<Maneuver> maneuvers_;
  /**
   * Returns the stored list itself; the OrBuilder variant below returns the same object under a
   * wider type.
   */
  public List<Maneuver> getManeuversList() {
    return maneuvers_;
  }
  public List<? extends ManeuverOrBuilder>
      getManeuversOrBuilderList() {
    return maneuvers_;
  }
  public int getManeuversCount() {
    return maneuvers_.size();
  }
  /**
   * Index must be in 0 to count minus 1; the list's get throws IndexOutOfBoundsException
   * otherwise.
   */
  public Maneuver getManeuvers(int index) {
    return maneuvers_.get(index);
  }
  public ManeuverOrBuilder getManeuversOrBuilder(
      int index) {
    return maneuvers_.get(index);
  }

  /**
   * Defaults: empty strings and an empty list, with no presence bits set.
   */
  private void initFields() {
    strategy_ = "";
    token_ = "";
    maneuvers_ = Collections.emptyList();
  }
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;

    if (isInitialized != -1) return isInitialized == 1;
    if (!hasStrategy()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasToken()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Checks each maneuver in list order and stops at the first incomplete one; an empty list
    // passes this step.
    for (int i = 0; i < getManeuversCount(); i++) {
      if (!getManeuvers(i).isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }

    /**
     * Each maneuver is written as its own field 3 entry in list order, so parsing the output
     * appends them back in the same order.
     */
    public void writeTo(CodedOutputStream output)
    throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(1, getStrategyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBytes(2, getTokenBytes());
    }
    for (int i = 0; i < maneuvers_.size(); i++) {
      output.writeMessage(3, maneuvers_.get(i));
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeBytesSize(1, getStrategyBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeBytesSize(2, getTokenBytes());
    }
    // Every entry costs a tag, a length prefix and its own size. Example: two maneuvers of 20
    // bytes each add 1 + 1 + 20 = 22 apiece, 44 in all.
    for (int i = 0; i < maneuvers_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(3, maneuvers_.get(i));
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

    private static final long serialVersionUID = 0L;

  public static ManeuverResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ManeuverResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ManeuverResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ManeuverResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ManeuverResponse parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ManeuverResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static ManeuverResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static ManeuverResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static ManeuverResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static ManeuverResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(ManeuverResponse prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for the response. Bit 0x4 of its mask means maneuvers_ is an ArrayList this builder
     * owns and may change; when the bit is clear the list may be shared with a built message or
     * another response and must be copied first.
     */
    public static final class Builder extends
      AbstractMessageLite.Builder<
        ManeuverResponse, Builder>
      implements ManeuverResponseOrBuilder {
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

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Resets the list to the shared empty list and clears the ownership bit, so the next edit
     * allocates a fresh ArrayList.
     */
    public Builder clear() {
      unknownFields = ByteString.EMPTY;
      strategy_ = "";
      bitField0_ = (bitField0_ & ~0x00000001);
      token_ = "";
      bitField0_ = (bitField0_ & ~0x00000002);
      maneuvers_ = Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public ManeuverResponse getDefaultInstanceForType() {
      return ManeuverResponse.getDefaultInstance();
    }

    public ManeuverResponse build() {
      ManeuverResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * If this builder owns the list, it wraps it read-only and gives up ownership, so message and
     * builder share one list. The next edit here copies it through ensureManeuversIsMutable,
     * leaving the built message unchanged.
     */
    public ManeuverResponse buildPartial() {
      ManeuverResponse result = new ManeuverResponse(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.strategy_ = strategy_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.token_ = token_;
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        maneuvers_ = Collections.unmodifiableList(maneuvers_);
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      result.maneuvers_ = maneuvers_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    /**
     * Strategy and token overwrite when present in other. An empty maneuver list adopts other's
     * list without copying and marks it not owned; a non-empty one is copied if needed and
     * extended. Example: [a] merged with [b, c] gives [a, b, c].
     */
    public Builder mergeFrom(ManeuverResponse other) {
      if (other == ManeuverResponse.getDefaultInstance()) return this;
      if (other.hasStrategy()) {
        bitField0_ |= 0x00000001;
        strategy_ = other.strategy_;
      }
      if (other.hasToken()) {
        bitField0_ |= 0x00000002;
        token_ = other.token_;
      }
      if (!other.maneuvers_.isEmpty()) {
        if (maneuvers_.isEmpty()) {
          maneuvers_ = other.maneuvers_;
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          ensureManeuversIsMutable();
          maneuvers_.addAll(other.maneuvers_);
        }
        
      }
      this.setUnknownFields(
          this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    /**
     * Same checks as the message version, recomputed on each call because the builder can still
     * change.
     */
    public final boolean isInitialized() {
      if (!hasStrategy()) {
        
        return false;
      }
      if (!hasToken()) {
        
        return false;
      }
      for (int i = 0; i < getManeuversCount(); i++) {
        if (!getManeuvers(i).isInitialized()) {
          
          return false;
        }
      }
      return true;
    }

    /**
     * Same flow as ManeuverRequest.Builder: whatever was parsed before an error is merged before
     * the exception propagates.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ManeuverResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ManeuverResponse) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bits 0x1 and 0x2 are presence for strategy and token; 0x4 is list ownership, not presence.
     */
    private int bitField0_;

    
    private Object strategy_ = "";
public boolean hasStrategy() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
public String getStrategy() {
      Object ref = strategy_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          strategy_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
public ByteString getStrategyBytes() {
      Object ref = strategy_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        strategy_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
/**
 * Stores the String unchecked apart from null; setStrategyBytes stores raw bytes that getStrategy
 * decodes later.
 */
public Builder setStrategy(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      strategy_ = value;

      return this;
    }
public Builder setStrategyBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      strategy_ = value;

      return this;
    }
/**
 * Resets to the default instance's empty strategy and clears bit 0x1.
 */
public Builder clearStrategy() {
      bitField0_ = (bitField0_ & ~0x00000001);
      strategy_ = getDefaultInstance().getStrategy();

      return this;
    }

    
    private Object token_ = "";
public boolean hasToken() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
public String getToken() {
      Object ref = token_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          token_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
public ByteString getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
public Builder setToken(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      token_ = value;

      return this;
    }
public Builder setTokenBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      token_ = value;

      return this;
    }
/**
 * Resets to the default instance's empty token and clears bit 0x2.
 */
public Builder clearToken() {
      bitField0_ = (bitField0_ & ~0x00000002);
      token_ = getDefaultInstance().getToken();

      return this;
    }

    
    private List<Maneuver> maneuvers_ = Collections.emptyList();
    /**
     * Copy-on-write step: before any change, a list not owned here is copied into a new ArrayList
     * and the ownership bit is set, so later edits reuse that copy.
     */
    private void ensureManeuversIsMutable() {
      if (!((bitField0_ & 0x00000004) == 0x00000004)) {
        maneuvers_ = new ArrayList<Maneuver>(maneuvers_);
        bitField0_ |= 0x00000004;
       }
    }

      /**
       * Read-only view, so callers cannot change the list without going through the methods that
       * call ensureManeuversIsMutable.
       */
      public List<Maneuver> getManeuversList() {
        return Collections.unmodifiableList(maneuvers_);
      }
      public int getManeuversCount() {
        return maneuvers_.size();
      }
      public Maneuver getManeuvers(int index) {
        return maneuvers_.get(index);
      }
      /**
       * Index must be in 0 to count minus 1, otherwise ArrayList.set throws; null values are
       * rejected first.
       */
      public Builder setManeuvers(
          int index, Maneuver value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.set(index, value);

        return this;
      }
      /**
       * builderForValue.build() throws on an incomplete maneuver, after the list may already have
       * been copied.
       */
      public Builder setManeuvers(
          int index, Maneuver.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.set(index, builderForValue.build());

        return this;
      }
      public Builder addManeuvers(Maneuver value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.add(value);

        return this;
      }
      /**
       * Inserts at index, which may range from 0 to count inclusive; later entries shift one place
       * right.
       */
      public Builder addManeuvers(
          int index, Maneuver value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureManeuversIsMutable();
        maneuvers_.add(index, value);

        return this;
      }
      public Builder addManeuvers(
          Maneuver.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.add(builderForValue.build());

        return this;
      }
      public Builder addManeuvers(
          int index, Maneuver.Builder builderForValue) {
        ensureManeuversIsMutable();
        maneuvers_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Appends values in iteration order after making the list owned.
       */
      public Builder addAllManeuvers(
          Iterable<? extends Maneuver> values) {
        ensureManeuversIsMutable();
        AbstractMessageLite.Builder.addAll(values, maneuvers_);
        return this;
      }

      /**
       * Removes the entry at index and shifts later entries left; out-of-range indexes throw from
       * ArrayList.remove.
       */
      public Builder removeManeuvers(int index) {
        ensureManeuversIsMutable();
        maneuvers_.remove(index);

        return this;
      }

  }

  static {
    // Default response: empty strings, empty list and no presence bits, so it fails isInitialized.
    defaultInstance = new ManeuverResponse(true);
    defaultInstance.initFields();
  }
  
}

    /**
     * Read-only view of one maneuver, shared by the message and its builder.
     */
    public interface ManeuverOrBuilder extends MessageLiteOrBuilder {
    
    boolean hasLength();
    double getLength();
    
    boolean hasType();
    ManeuverType getType();
    
    boolean hasBeginCoordinate();
    CoordinateProto.Coordinate getBeginCoordinate();
    
    boolean hasDescription();
    String getDescription();
    ByteString getDescriptionBytes();
    
    boolean hasSummary();
    String getSummary();
    ByteString getSummaryBytes();
}
    /**
     * Immutable maneuver. Length, type and begin coordinate are required by isInitialized;
     * description and summary are optional.
     */
    public static final class Maneuver extends AbstractMessageLite<Maneuver, Maneuver.Builder>
    implements ManeuverOrBuilder {
  private Maneuver(Builder builder) {
    super();
    unknownFields = builder.getUnknownFields();
  }
  private Maneuver(boolean noInit) {
    unknownFields = ByteString.EMPTY;
  }

  private static final Maneuver defaultInstance;
  public static Maneuver getDefaultInstance() {
    return defaultInstance;
  }

  public Maneuver getDefaultInstanceForType() {
    return defaultInstance;
  }

    private final ByteString unknownFields;
  private Maneuver(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    initFields();
    ByteString.Output unknownFieldsOutput = ByteString.newOutput();
    CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
        unknownFieldsOutput);
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
          // Tag 9 is field 1 with wire type 1, a fixed 64-bit value read as a double from 8
          // little-endian bytes.
          case 9: {
            bitField0_ |= 0x00000001;
            length_ = input.readDouble();
            break;
          }
          // Tag 16 is field 2 with wire type 0, a varint. A number valueOf does not know is
          // written back, tag then value, into the unknown bytes and the presence bit stays clear.
          // Example: a raw 9 leaves hasType false, so isInitialized fails unless a valid type
          // appears later.
          case 16: {
            int rawValue = input.readEnum();
            ManeuverType value = ManeuverType.valueOf(rawValue);
            if (value == null) {
              unknownFieldsCodedOutput.writeUInt32NoTag(tag);
              unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
            } else {
              bitField0_ |= 0x00000002;
              type_ = value;
            }
            break;
          }
          // Tag 26 is field 3, a nested coordinate; a repeated occurrence is merged into the
          // earlier one through the coordinate's builder.
          case 26: {
            CoordinateProto.Coordinate.Builder subBuilder = null;
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = beginCoordinate_.toBuilder();
            }
            beginCoordinate_ = input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(beginCoordinate_);
              beginCoordinate_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          // Tag 34 is field 4, length-delimited; description bytes are stored undecoded.
          case 34: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000008;
            description_ = bs;
            break;
          }
          // Tag 42 is field 5, length-delimited; summary bytes are stored undecoded and decoded
          // the same lazy way as description.
          case 42: {
            ByteString bs = input.readBytes();
            bitField0_ |= 0x00000010;
            summary_ = bs;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e.getMessage()).setUnfinishedMessage(this);
    } finally {
      try {
        unknownFieldsCodedOutput.flush();
      } catch (IOException e) {
      } finally {
        unknownFields = unknownFieldsOutput.toByteString();
      }
    }
  }
  
  public static Parser<Maneuver> PARSER = new AbstractParser<Maneuver>() {
    public Maneuver parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Maneuver(input, extensionRegistry);
    }
  };
  
  @Override
  public Parser<Maneuver> getParserForType() {
    return PARSER;
  }

  /**
   * Presence mask: 0x1 length, 0x2 type, 0x4 begin coordinate, 0x8 description, 0x10 summary.
   */
  private int bitField0_;
  public static final int LENGTH_FIELD_NUMBER = 1;
  private double length_;
  public boolean hasLength() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }
  public double getLength() {
    return length_;
  }

  public static final int TYPE_FIELD_NUMBER = 2;
  private ManeuverType type_;
  public boolean hasType() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }
  /**
   * Returns LEFT when absent; only hasType distinguishes a stored LEFT from a missing type.
   */
  public ManeuverType getType() {
    return type_;
  }

  public static final int BEGINCOORDINATE_FIELD_NUMBER = 3;
  private CoordinateProto.Coordinate beginCoordinate_;
  public boolean hasBeginCoordinate() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }
  public CoordinateProto.Coordinate getBeginCoordinate() {
    return beginCoordinate_;
  }

  public static final int DESCRIPTION_FIELD_NUMBER = 4;
  private Object description_;
  public boolean hasDescription() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }
  /**
   * The field is either a String or raw bytes. The decoded form is cached only when bs.isValidUtf8() holds,
   * and otherwise the bytes are kept as read.
   */
  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        description_ = s;
      }
      return s;
    }
  }
  public ByteString getDescriptionBytes() {
    Object ref = description_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      description_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int SUMMARY_FIELD_NUMBER = 5;
  private Object summary_;
  public boolean hasSummary() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }
  public String getSummary() {
    Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        summary_ = s;
      }
      return s;
    }
  }
  public ByteString getSummaryBytes() {
    Object ref = summary_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      summary_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults used before parsing and for the default instance: zero length, LEFT, the default
   * coordinate and empty texts.
   */
  private void initFields() {
    length_ = 0D;
    type_ = ManeuverType.LEFT;
    beginCoordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
    description_ = "";
    summary_ = "";
  }
  private byte memoizedIsInitialized = -1;
  /**
   * Checks only the three required fields and the coordinate's own completeness; description and
   * summary are never required.
   */
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;

    if (isInitialized != -1) return isInitialized == 1;
    if (!hasLength()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasType()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasBeginCoordinate()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!getBeginCoordinate().isInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

    /**
     * The enum goes out as its number from getNumber; unknown bytes, including any unrecognised
     * type values from parsing, follow the known fields.
     */
    public void writeTo(CodedOutputStream output)
    throws IOException {
    getSerializedSize();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeDouble(1, length_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeEnum(2, type_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, beginCoordinate_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeBytes(4, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeBytes(5, getSummaryBytes());
    }
    output.writeRawBytes(unknownFields);
  }

  private int memoizedSerializedSize = -1;
  /**
   * Example: a maneuver with only length and type ARRIVE set adds computeDoubleSize = 1 tag byte +
   * 8 = 9 and computeEnumSize = 1 + 1 byte for the number 6 = 2, so 11 in all plus unknown bytes.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .computeDoubleSize(1, length_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .computeEnumSize(2, type_.getNumber());
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream
        .computeMessageSize(3, beginCoordinate_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutputStream
        .computeBytesSize(4, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutputStream
        .computeBytesSize(5, getSummaryBytes());
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

    private static final long serialVersionUID = 0L;

  public static Maneuver parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Maneuver parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Maneuver parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Maneuver parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Maneuver parseFrom(InputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Maneuver parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }
  public static Maneuver parseDelimitedFrom(InputStream input)
      throws IOException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Maneuver parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseDelimitedFrom(input, extensionRegistry);
  }
  public static Maneuver parseFrom(
      CodedInputStream input)
      throws IOException {
    return PARSER.parseFrom(input);
  }
  public static Maneuver parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return PARSER.parseFrom(input, extensionRegistry);
  }

  public static Builder newBuilder() { return Builder.create(); }
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder(Maneuver prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder for a maneuver; its presence mask uses the same five bits as the message and
     * buildPartial copies them across.
     */
    public static final class Builder extends
      AbstractMessageLite.Builder<
        Maneuver, Builder>
      implements ManeuverOrBuilder {
        private ByteString unknownFields = ByteString.EMPTY;

        ByteString getUnknownFields() {
            return unknownFields;
        }

        Builder setUnknownFields(ByteString unknownFields) {
            this.unknownFields = unknownFields;
            return this;
        }

        @Override
        protected Builder internalMergeFrom(Maneuver message) {
            return mergeFrom(message);
        }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
    }
    private static Builder create() {
      return new Builder();
    }

    /**
     * Restores all five defaults, clears every presence bit and drops accumulated unknown bytes.
     */
    public Builder clear() {
      unknownFields = ByteString.EMPTY;
      length_ = 0D;
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = ManeuverType.LEFT;
      bitField0_ = (bitField0_ & ~0x00000002);
      beginCoordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
      bitField0_ = (bitField0_ & ~0x00000004);
      description_ = "";
      bitField0_ = (bitField0_ & ~0x00000008);
      summary_ = "";
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    public Builder clone() {
      return create().mergeFrom(buildPartial());
    }

    public Maneuver getDefaultInstanceForType() {
      return Maneuver.getDefaultInstance();
    }

    public Maneuver build() {
      Maneuver result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies each presence bit and each field value; absent fields carry their defaults into the
     * message.
     */
    public Maneuver buildPartial() {
      Maneuver result = new Maneuver(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.length_ = length_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.type_ = type_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.beginCoordinate_ = beginCoordinate_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.description_ = description_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.summary_ = summary_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    /**
     * Length and type go through their setters, the coordinate is merged through
     * mergeBeginCoordinate, and the texts copy their stored form as is. Fields absent from other
     * are left untouched here.
     */
    public Builder mergeFrom(Maneuver other) {
      if (other == Maneuver.getDefaultInstance()) return this;
      if (other.hasLength()) {
        setLength(other.getLength());
      }
      if (other.hasType()) {
        setType(other.getType());
      }
      if (other.hasBeginCoordinate()) {
        mergeBeginCoordinate(other.getBeginCoordinate());
      }
      if (other.hasDescription()) {
        bitField0_ |= 0x00000008;
        description_ = other.description_;
      }
      if (other.hasSummary()) {
        bitField0_ |= 0x00000010;
        summary_ = other.summary_;
      }
      this.setUnknownFields(
          this.getUnknownFields().concat(other.unknownFields));
      return this;
    }

    public final boolean isInitialized() {
      if (!hasLength()) {
        
        return false;
      }
      if (!hasType()) {
        
        return false;
      }
      if (!hasBeginCoordinate()) {
        
        return false;
      }
      if (!getBeginCoordinate().isInitialized()) {
        
        return false;
      }
      return true;
    }

    /**
     * Same flow as the other builders: fields parsed before an error are merged before the
     * exception propagates.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Maneuver parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Maneuver) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    
    private double length_ ;
public boolean hasLength() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
public double getLength() {
      return length_;
    }
/**
 * No range check, so any double, including negative values, is stored and marked present.
 */
public Builder setLength(double value) {
      bitField0_ |= 0x00000001;
      length_ = value;

      return this;
    }
public Builder clearLength() {
      bitField0_ = (bitField0_ & ~0x00000001);
      length_ = 0D;

      return this;
    }

    
    private ManeuverType type_ = ManeuverType.LEFT;
public boolean hasType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
public ManeuverType getType() {
      return type_;
    }
/**
 * Rejects null; any constant is accepted and marked present.
 */
public Builder setType(ManeuverType value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      type_ = value;

      return this;
    }
public Builder clearType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      type_ = ManeuverType.LEFT;

      return this;
    }

    
    private CoordinateProto.Coordinate beginCoordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
public boolean hasBeginCoordinate() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
public CoordinateProto.Coordinate getBeginCoordinate() {
      return beginCoordinate_;
    }
public Builder setBeginCoordinate(CoordinateProto.Coordinate value) {
      if (value == null) {
        throw new NullPointerException();
      }
      beginCoordinate_ = value;

      bitField0_ |= 0x00000004;
      return this;
    }
/**
 * builderForValue.build() throws on an incomplete coordinate before this builder changes.
 */
public Builder setBeginCoordinate(
        CoordinateProto.Coordinate.Builder builderForValue) {
      beginCoordinate_ = builderForValue.build();

      bitField0_ |= 0x00000004;
      return this;
    }
/**
 * Merges into the stored coordinate only when a non-default one is present; otherwise value
 * replaces it. buildPartial means an incomplete coordinate is accepted here and only rejected
 * later by build().
 */
public Builder mergeBeginCoordinate(CoordinateProto.Coordinate value) {
      if (((bitField0_ & 0x00000004) == 0x00000004) &&
          beginCoordinate_ != CoordinateProto.Coordinate.getDefaultInstance()) {
        beginCoordinate_ =
          CoordinateProto.Coordinate.newBuilder(beginCoordinate_).mergeFrom(value).buildPartial();
      } else {
        beginCoordinate_ = value;
      }

      bitField0_ |= 0x00000004;
      return this;
    }
/**
 * Restores the default coordinate and clears bit 0x4.
 */
public Builder clearBeginCoordinate() {
      beginCoordinate_ = CoordinateProto.Coordinate.getDefaultInstance();

      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    
    private Object description_ = "";
public boolean hasDescription() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
public String getDescription() {
      Object ref = description_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          description_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
public ByteString getDescriptionBytes() {
      Object ref = description_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        description_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
/**
 * Stores the String as given; setDescriptionBytes stores raw bytes decoded later by
 * getDescription.
 */
public Builder setDescription(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      description_ = value;

      return this;
    }
public Builder setDescriptionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      description_ = value;

      return this;
    }
/**
 * Resets to the default instance's empty description and clears bit 0x8.
 */
public Builder clearDescription() {
      bitField0_ = (bitField0_ & ~0x00000008);
      description_ = getDefaultInstance().getDescription();

      return this;
    }

    
    private Object summary_ = "";
public boolean hasSummary() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
public String getSummary() {
      Object ref = summary_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          summary_ = s;
        }
        return s;
      } else {
        return (String) ref;
      }
    }
public ByteString getSummaryBytes() {
      Object ref = summary_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        summary_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
/**
 * Stores the String as given; setSummaryBytes stores raw bytes decoded later by getSummary.
 */
public Builder setSummary(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      summary_ = value;

      return this;
    }
public Builder setSummaryBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      summary_ = value;

      return this;
    }
/**
 * Resets to the default instance's empty summary and clears bit 0x10.
 */
public Builder clearSummary() {
      bitField0_ = (bitField0_ & ~0x00000010);
      summary_ = getDefaultInstance().getSummary();

      return this;
    }

  }

  static {
    // Default maneuver with no presence bits set; mergeFrom compares against this object to skip
    // merging it.
    defaultInstance = new Maneuver(true);
    defaultInstance.initFields();
  }
  
}


}
