/*
 * Holds three protocol-buffer lite messages for transit guidance: TransitCost (a currency with
 * low, high and average amounts), TransitNode (coordinate, time zone, name, towards text and side
 * of way) and TransitPlanLeg, which nests two TransitNode values, a TransitCost and an optional
 * vendor alongside timing, token and route fields. Bytes enter through each class's PARSER, whose
 * private stream constructor sets a bit in bitField0_ for every field it reads and keeps
 * unrecognized tags in unknownFields. A Builder gathers values and presence bits; buildPartial
 * copies both into a new message, and build also rejects missing required fields. writeTo emits
 * only fields whose bit is set, then the saved unknown bytes.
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

/**
 * Holder with a private constructor, so it is never instantiated; every message, builder and
 * reader interface is a static nested type.
 */
public final class TransitProto
{
  private TransitProto()
  { }
  
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  { }
  
  /**
   * A built instance keeps its field values: they are assigned only in the private constructors
   * and by Builder.buildPartial before the instance is returned. Only currency is required. Low,
   * high and average are optional doubles whose presence is tracked apart from their value, so a
   * sent 0.0 and an absent field are told apart through the has-methods.
   */
  public static final class TransitCost extends AbstractMessageLite<TransitCost, TransitCost.Builder>
    implements TransitProto.TransitCostOrBuilder
  {
    /**
     * Presence bits: 0x1 currency, 0x2 low, 0x4 high, 0x8 average. A getter returns the default
     * when its bit is clear, so callers need the matching has-method to tell absent from zero.
     */
    private int bitField0_;
    /**
     * Wire field numbers. Each combines with a wire type into the tag the parser switches on; for
     * example, field 1 as a varint gives (1 << 3) | 0 = 8.
     */
    public static final int CURRENCY_FIELD_NUMBER = 1;
    private CurrencyProto.Currency currency_;
    public static final int LOW_FIELD_NUMBER = 2;
    private double low_;
    public static final int HIGH_FIELD_NUMBER = 3;
    private double high_;
    public static final int AVERAGE_FIELD_NUMBER = 4;
    
    /**
     * Every static parseFrom overload goes through this object. parsePartialFrom builds via the
     * stream constructor without checking required fields; the AbstractParser parseFrom methods
     * run isInitialized afterwards and throw InvalidProtocolBufferException when currency is
     * missing.
     */
    public static Parser<TransitCost> PARSER = new AbstractParser<TransitCost>()
    {
      public TransitProto.TransitCost parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new TransitProto.TransitCost(input, extensionRegistry);
      }
    };
    private double average_;
    /**
     * Raw bytes of fields this class does not recognize, plus currency numbers the Currency enum
     * lacks. writeTo appends them unchanged, so a parse-then-write round trip keeps them.
     */
    private final ByteString unknownFields;
    /**
     * Made with the no-init constructor, so its fields stay null until the static block below runs
     * initFields. It has no presence bits set, serves as the shared empty value, and is the
     * identity shortcut tested in Builder.mergeFrom.
     */
    private static final TransitCost defaultInstance = new TransitCost(true);
    private static final long serialVersionUID = 0L;
    
    static
    {
      defaultInstance.initFields();
    }
    
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true. Keeping the answer works
     * because fields are set before the instance is handed out and are not reassigned later.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 until the first call computes it.
     */
    private int memoizedSerializedSize = -1;
    
    /**
     * Starts from the initFields defaults so that absent fields read as defaults, then reads tags
     * until tag 0 or an end-group tag reported by skipField. Each known tag sets its presence bit
     * and stores the value; a field that appears twice keeps the later value.
     */
    private TransitCost(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      initFields();
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
      boolean done = false;
      try
      {
        while (!done)
        {
          // readTag returns 0 when the input is exhausted, which the case 0 branch turns into loop
          // exit.
          int tag = input.readTag();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          // Field numbers not listed below, or a known number with an unexpected wire type, land
          // here. skipField copies the field's bytes into the unknown-field stream and returns
          // false only for an end-group tag, which ends this message. Java matches case labels by
          // value, so this default placed before the later cases still catches only tags none of
          // them name.
          default: 
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          // Tag 8 is field 1 (currency) with varint wire type 0.
          case 8: 
            int rawValue = input.readEnum();
            CurrencyProto.Currency value = CurrencyProto.Currency.valueOf(rawValue);
            // Unrecognized enum numbers are kept as unknown fields
            if (value == null)
            {
              // Tag and number are re-encoded as varints; an unknown currency number 300, for
              // instance, is stored as bytes 0x08, 0xAC, 0x02. The presence bit stays clear, so
              // getCurrency keeps its default and the message fails isInitialized because currency
              // is required.
              unknownFieldsCodedOutput.writeUInt32NoTag(tag);
              unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
            }
            else
            {
              this.bitField0_ |= 0x1;
              this.currency_ = value;
            }
            break;
          // 17 = (2 << 3) | 1: field 2 (low) with the fixed 64-bit wire type used for doubles.
          // Tags 25 and 33 are fields 3 and 4 built the same way.
          case 17: 
            this.bitField0_ |= 0x2;
            this.low_ = input.readDouble();
            break;
          case 25: 
            this.bitField0_ |= 0x4;
            this.high_ = input.readDouble();
            break;
          // As the last case it needs no break; control leaves the switch and the loop reads the
          // next tag.
          case 33: 
            this.bitField0_ |= 0x8;
            this.average_ = input.readDouble();
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaching this partly filled message lets Builder.mergeFrom(CodedInputStream) recover
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Other I/O failures are rewrapped as InvalidProtocolBufferException, so callers see one
        // exception type that still carries the partial message.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // The nested finally blocks make the final unknownFields field get assigned on every exit
        // path, including when flush itself throws.
        try
        {
          unknownFieldsCodedOutput.flush();
        }
        catch (IOException e) {}finally
        {
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }
    
    /**
     * Reached only from Builder.buildPartial, which sets the field values and bitField0_ right
     * after this returns. Here the builder's unknown bytes are taken as the same ByteString
     * object.
     */
    private TransitCost(Builder builder)
    {
      super();
      this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * Used only for defaultInstance. Fields stay null here and are filled by the static block's
     * initFields call.
     */
    private TransitCost(boolean noInit)
    {
      this.unknownFields = ByteString.EMPTY;
    }
    
    public static TransitCost getDefaultInstance()
    {
      return defaultInstance;
    }
    
    public TransitCost getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    /**
     * Tests bit 0x1 by masking and comparing with the bit's own value, the pattern every
     * has-method here uses. With bitField0_ = 0b1010, (0b1010 & 0x1) is 0, so the result is false.
     */
    public boolean hasCurrency()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    /**
     * Returns Currency_USD from initFields when field 1 was absent or held an unknown number, so
     * check hasCurrency before treating the value as read from input.
     */
    public CurrencyProto.Currency getCurrency()
    {
      return this.currency_;
    }
    
    public boolean hasLow()
    {
      return (this.bitField0_ & 0x2) == 2;
    }
    
    /**
     * 0.0 when low was not sent; hasLow tells that apart from a sent 0.0. getHigh and getAverage
     * behave the same way.
     */
    public double getLow()
    {
      return this.low_;
    }
    
    public boolean hasHigh()
    {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    public double getHigh()
    {
      return this.high_;
    }
    
    public boolean hasAverage()
    {
      return (this.bitField0_ & 0x8) == 8;
    }
    
    public double getAverage()
    {
      return this.average_;
    }
    
    /**
     * Defaults shared by the parse path and defaultInstance. The Builder repeats them in its field
     * initializers, clear and clear-methods, so a change here must be mirrored there.
     */
    private void initFields()
    {
      this.currency_ = CurrencyProto.Currency.Currency_USD;
      this.low_ = 0.0D;
      this.high_ = 0.0D;
      this.average_ = 0.0D;
    }
    
    /**
     * Only currency is required. A parsed message lacking field 1, or whose field 1 held an
     * unknown enum number, reports false, which makes build and the parseFrom methods throw.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      if (!hasCurrency())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Calls getSerializedSize first so that the size is cached before writing. Fields go out in
     * field-number order, each only if its bit is set, followed by the unknown bytes verbatim.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeEnum(1, this.currency_.getNumber());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeDouble(2, this.low_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeDouble(3, this.high_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeDouble(4, this.average_);
      }
      output.writeRawBytes(this.unknownFields);
    }
    
    /**
     * Sums tag-plus-value sizes of the present fields. With currency (number below 128) and low
     * set: 1 tag byte + 1 varint byte, plus 1 tag byte + 8 double bytes, gives 11, plus
     * unknownFields.size(). The result is memoized.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeEnumSize(1, this.currency_.getNumber());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeDoubleSize(2, this.low_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeDoubleSize(3, this.high_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeDoubleSize(4, this.average_);
      }
      size += this.unknownFields.size();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    
    /**
     * Returns a fresh builder with no presence bits set and all default values.
     */
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    /**
     * Merges the prototype into an empty builder, so its present fields and unknown bytes carry
     * over. Passing the default instance returns the empty builder unchanged.
     */
    public static Builder newBuilder(TransitCost prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    /**
     * Returns an editable copy; setters on it change only the builder, not this message.
     */
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * The parse overloads all delegate to PARSER and differ only in input source and whether an
     * extension registry is passed. Each rejects a result that lacks currency.
     */
    public static TransitCost parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitCost parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitCost parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitCost parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitCost parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitCost parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on one stream. It returns null when the stream ends before any prefix.
     */
    public static TransitCost parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }
    
    public static TransitCost parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    /**
     * Reads until tag 0 or an end-group tag, so a stream carrying more data after this message
     * must be limited to the message's bytes first.
     */
    public static TransitCost parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitCost parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Exposes the same PARSER the static methods use, for code that only holds the message through
     * its base type.
     */
    public Parser<TransitCost> getParserForType()
    {
      return PARSER;
    }
    
    /**
     * Mutable counterpart of TransitCost. Setters store a value and raise its presence bit,
     * clear-methods reset both, and build or buildPartial snapshot the current state into a new
     * message. Later edits on the builder do not reach messages already built.
     */
    public static final class Builder
      extends AbstractMessageLite.Builder<TransitProto.TransitCost, Builder>
      implements TransitProto.TransitCostOrBuilder
    {
        /**
         * Unknown bytes gathered from merged messages; mergeFrom appends to them and clear empties
         * them.
         */
        private ByteString unknownFields = ByteString.EMPTY;

        /**
         * Package-visible so that the TransitCost(Builder) constructor can take the bytes during
         * buildPartial.
         */
        ByteString getUnknownFields() {
            return unknownFields;
        }

        Builder setUnknownFields(ByteString unknownFields) {
            this.unknownFields = unknownFields;
            return this;
        }

        /**
         * Hook through which AbstractMessageLite.Builder's generic merge reaches the typed
         * mergeFrom below.
         */
        @Override
        protected Builder internalMergeFrom(TransitCost message) {
            return mergeFrom(message);
        }

      private int bitField0_;
      /**
       * Starts at Currency_USD to match initFields, with bit 0x1 still clear, so hasCurrency is
       * false until a setter or merge runs.
       */
      private CurrencyProto.Currency currency_ = CurrencyProto.Currency.Currency_USD;
      
      private double low_;
      
      private double high_;
      private double average_;
      
      /**
       * The initialization hook it calls has an empty body, so construction only runs the field
       * initializers.
       */
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {}
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * Each mask clears one bit: 0xFFFFFFFE is ~0x1 (currency), 0xFFFFFFFD is ~0x2 (low),
       * 0xFFFFFFFB is ~0x4 (high) and 0xFFFFFFF7 is ~0x8 (average). Values return to the same
       * defaults initFields uses, and unknown bytes are dropped.
       */
      public Builder clear()
      {
        unknownFields = ByteString.EMPTY;
        this.currency_ = CurrencyProto.Currency.Currency_USD;
        this.bitField0_ &= 0xFFFFFFFE;
        this.low_ = 0.0D;
        this.bitField0_ &= 0xFFFFFFFD;
        this.high_ = 0.0D;
        this.bitField0_ &= 0xFFFFFFFB;
        this.average_ = 0.0D;
        this.bitField0_ &= 0xFFFFFFF7;
        return this;
      }
      
      /**
       * Snapshots with buildPartial and merges the snapshot into a fresh builder, so the copy
       * keeps present fields and unknown bytes even while currency is missing, which build would
       * reject.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }
      
      /**
       * Hands back the shared default message, the same instance mergeFrom compares against.
       */
      public TransitProto.TransitCost getDefaultInstanceForType()
      {
        return TransitProto.TransitCost.getDefaultInstance();
      }
      
      /**
       * Throws the exception from newUninitializedMessageException when currency was never set;
       * buildPartial returns the message without that check.
       */
      public TransitProto.TransitCost build()
      {
        TransitProto.TransitCost result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Copies every value but only the bits that are set, so an unset field carries its default
       * and the result's getters match the builder's. For example, bitField0_ = 0x5 yields a
       * message where currency and high are present and low and average are absent.
       */
      public TransitProto.TransitCost buildPartial()
      {
        TransitProto.TransitCost result = new TransitProto.TransitCost(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.currency_ = this.currency_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.low_ = this.low_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.high_ = this.high_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 0x8;
        }
        result.average_ = this.average_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Computed on each call and not cached, since the builder's state can change between calls.
       */
      public final boolean isInitialized()
      {
        return hasCurrency();
      }
      
      /**
       * Parses without the required-field check and merges the result. On a parse error the
       * finally block still merges the fields read before the failure and the exception then
       * propagates, so the builder may hold a partial update.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        TransitProto.TransitCost parsedMessage = null;
        try
        {
          parsedMessage = TransitProto.TransitCost.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (TransitProto.TransitCost)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Only fields present in other overwrite this builder's values; absent ones are left alone.
       * Unknown bytes are appended, so merging the same message twice duplicates them. The
       * identity test returns early for the shared default instance.
       */
      public Builder mergeFrom(TransitProto.TransitCost other)
      {
        if (other == TransitProto.TransitCost.getDefaultInstance()) {
          return this;
        }
        if (other.hasCurrency()) {
          setCurrency(other.getCurrency());
        }
        if (other.hasLow()) {
          setLow(other.getLow());
        }
        if (other.hasHigh()) {
          setHigh(other.getHigh());
        }
        if (other.hasAverage()) {
          setAverage(other.getAverage());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public boolean hasCurrency()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public CurrencyProto.Currency getCurrency()
      {
        return this.currency_;
      }
      
      /**
       * Null is rejected with NullPointerException rather than stored, because writeTo and
       * getSerializedSize call getNumber on the stored value.
       */
      public Builder setCurrency(CurrencyProto.Currency value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x1;
        this.currency_ = value;
        return this;
      }
      
      /**
       * Resets the value to Currency_USD and clears bit 0x1, so getCurrency still returns a value
       * while hasCurrency is false and build fails.
       */
      public Builder clearCurrency()
      {
        this.bitField0_ &= 0xFFFFFFFE;
        this.currency_ = CurrencyProto.Currency.Currency_USD;
        return this;
      }
      
      public boolean hasLow()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      
      public double getLow()
      {
        return this.low_;
      }
      
      /**
       * Any double is accepted, NaN and infinities included. Setting 0.0 still marks the field
       * present, so it is written out as 9 bytes.
       */
      public Builder setLow(double value)
      {
        this.bitField0_ |= 0x2;
        this.low_ = value;
        return this;
      }
      
      /**
       * Clears bit 0x2 and resets the value to 0.0, so the field is left out of writeTo again.
       */
      public Builder clearLow()
      {
        this.bitField0_ &= 0xFFFFFFFD;
        this.low_ = 0.0D;
        return this;
      }
      
      public boolean hasHigh()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public double getHigh()
      {
        return this.high_;
      }
      
      public Builder setHigh(double value)
      {
        this.bitField0_ |= 0x4;
        this.high_ = value;
        return this;
      }
      
      public Builder clearHigh()
      {
        this.bitField0_ &= 0xFFFFFFFB;
        this.high_ = 0.0D;
        return this;
      }
      
      public boolean hasAverage()
      {
        return (this.bitField0_ & 0x8) == 8;
      }
      
      public double getAverage()
      {
        return this.average_;
      }
      
      /**
       * Sets bit 0x8; the value is not compared with low or high, so an average outside that range
       * is stored as given.
       */
      public Builder setAverage(double value)
      {
        this.bitField0_ |= 0x8;
        this.average_ = value;
        return this;
      }
      
      public Builder clearAverage()
      {
        this.bitField0_ &= 0xFFFFFFF7;
        this.average_ = 0.0D;
        return this;
      }
    }
  }
  
  /**
   * Read-only view implemented by both TransitCost and its Builder, so code can read either one
   * without building first.
   */
  public static abstract interface TransitCostOrBuilder
    extends MessageLiteOrBuilder
  {
    public abstract boolean hasCurrency();
    
    public abstract CurrencyProto.Currency getCurrency();
    
    public abstract boolean hasLow();
    
    public abstract double getLow();
    
    public abstract boolean hasHigh();
    
    public abstract double getHigh();
    
    public abstract boolean hasAverage();
    
    public abstract double getAverage();
  }
  
  /**
   * Coordinate and time zone are required; name, towards and side of way are optional. The three
   * text fields are held as Object, holding either a String or the raw ByteString read from the
   * wire, and are converted lazily in either direction by their getters.
   */
  public static final class TransitNode extends AbstractMessageLite<TransitNode, TransitNode.Builder>
    implements TransitProto.TransitNodeOrBuilder
  {
    /**
     * Presence bits: 0x1 coordinate, 0x2 time zone, 0x4 name, 0x8 towards, 0x10 side of way.
     */
    private int bitField0_;
    public static final int COORDINATE_FIELD_NUMBER = 1;
    private CoordinateProto.Coordinate coordinate_;
    public static final int TIMEZONE_FIELD_NUMBER = 2;
    /**
     * Holds a String after a decode or a setter, or a ByteString after parsing or a
     * getTimeZoneBytes call; name_ and towards_ work the same way.
     */
    private Object timeZone_;
    public static final int NAME_FIELD_NUMBER = 3;
    private Object name_;
    public static final int TOWARDS_FIELD_NUMBER = 4;
    
    /**
     * Same role as TransitCost.PARSER; the parse overloads use it and isInitialized decides
     * whether they accept the result.
     */
    public static Parser<TransitNode> PARSER = new AbstractParser<TransitNode>()
    {
      public TransitProto.TransitNode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new TransitProto.TransitNode(input, extensionRegistry);
      }
    };
    /**
     * Text field 4, stored as String or ByteString like timeZone_.
     */
    private Object towards_;
    public static final int SIDEOFWAY_FIELD_NUMBER = 5;
    /**
     * Unrecognized fields and side-of-way numbers unknown to SideOfWay, written back unchanged by
     * writeTo.
     */
    private final ByteString unknownFields;
    /**
     * Filled by the static block below; its coordinate is the Coordinate default instance and its
     * text fields are empty Strings.
     */
    private static final TransitNode defaultInstance = new TransitNode(true);
    private static final long serialVersionUID = 0L;
    
    static
    {
      defaultInstance.initFields();
    }
    
    /**
     * Defaults to SOW_Unknown through initFields; an unknown number in the input leaves it there
     * with bit 0x10 clear.
     */
    private SideOfWayProto.SideOfWay sideOfWay_;
    private byte memoizedIsInitialized = -1;
    
    /**
     * Follows the same tag loop as TransitCost's stream constructor, with sub-message and string
     * cases added.
     */
    private TransitNode(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      initFields();
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          // Declared afresh each pass and used only by tag 10, where it holds an earlier
          // coordinate to merge into.
          CoordinateProto.Coordinate.Builder subBuilder = null;
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          // Tag 10 is field 1 with the length-delimited wire type. If coordinate already appeared
          // earlier in the same input, the new occurrence is merged onto the earlier one instead
          // of replacing it, as protobuf encoding specifies for repeated occurrences of a singular
          // message field.
          case 10: 
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.coordinate_.toBuilder();
            }
            // readMessage reads the length prefix and parses exactly that many bytes through
            // Coordinate's parser without its required-field check; this class's isInitialized
            // checks the coordinate later.
            this.coordinate_ = input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(this.coordinate_);
              this.coordinate_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x1;
            break;
          case 18: 
          {
            // Bytes are stored as read without UTF-8 validation; decoding waits until getTimeZone
            // is called. Tags 26 and 34 handle name and towards the same way.
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x2;
            this.timeZone_ = bs;
            break;
          }
          case 26: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x4;
            this.name_ = bs;
            break;
          }
          case 34: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x8;
            this.towards_ = bs;
            break;
          }
          // Tag 40 is field 5 (side of way) with varint wire type 0.
          case 40: 
            int rawValue = input.readEnum();
            SideOfWayProto.SideOfWay value = SideOfWayProto.SideOfWay.valueOf(rawValue);
            // Unrecognized enum numbers are kept as unknown fields
            if (value == null)
            {
              unknownFieldsCodedOutput.writeUInt32NoTag(tag);
              unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
            }
            else
            {
              this.bitField0_ |= 0x10;
              this.sideOfWay_ = value;
            }
            break;
          // Here the default sits last, unlike TransitCost; both forms behave alike because Java
          // selects the case by label value.
          default: 
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        try
        {
          unknownFieldsCodedOutput.flush();
        }
        catch (IOException e) {}finally
        {
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }
    
    /**
     * Reached only from Builder.buildPartial, which fills fields and bits right after; only the
     * builder's unknown bytes are taken here.
     */
    private TransitNode(Builder builder)
    {
      super();
      this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * Used only for defaultInstance; its fields are filled by the static block's initFields.
     */
    private TransitNode(boolean noInit)
    {
      this.unknownFields = ByteString.EMPTY;
    }
    
    public static TransitNode getDefaultInstance()
    {
      return defaultInstance;
    }
    
    public TransitNode getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    /**
     * Bit 0x1 is raised by tag 10 while parsing or by setCoordinate or mergeCoordinate on the
     * builder.
     */
    public boolean hasCoordinate()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    /**
     * Returns the Coordinate default instance when coordinate was absent, not null.
     */
    public CoordinateProto.Coordinate getCoordinate()
    {
      return this.coordinate_;
    }
    
    public boolean hasTimeZone()
    {
      return (this.bitField0_ & 0x2) == 2;
    }
    
    /**
     * Decodes the stored bytes on each call. The resulting String replaces the bytes only when
     * bs.isValidUtf8() holds; otherwise the bytes are kept so they can be written back exactly as read.
     */
    public String getTimeZone()
    {
      // Each conversion replaces the stored form, so the field can flip between String and
      // ByteString as getTimeZone and getTimeZoneBytes alternate.
      Object ref = this.timeZone_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.timeZone_ = s;
      }
      return s;
    }
    
    /**
     * Encodes a stored String to UTF-8 once and keeps the ByteString in its place, so writeTo and
     * getSerializedSize reuse one encoding. A later getTimeZone decodes it back.
     */
    public ByteString getTimeZoneBytes()
    {
      Object ref = this.timeZone_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.timeZone_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public boolean hasName()
    {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    /**
     * Same lazy decode as getTimeZone. For bytes that are not valid UTF-8, such as a lone 0xFF,
     * each call decodes again with replacement characters while writeTo still emits the original
     * bytes.
     */
    public String getName()
    {
      Object ref = this.name_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.name_ = s;
      }
      return s;
    }
    
    public ByteString getNameBytes()
    {
      Object ref = this.name_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.name_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public boolean hasTowards()
    {
      return (this.bitField0_ & 0x8) == 8;
    }
    
    /**
     * Same lazy decode as getTimeZone, applied to field 4.
     */
    public String getTowards()
    {
      Object ref = this.towards_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.towards_ = s;
      }
      return s;
    }
    
    public ByteString getTowardsBytes()
    {
      Object ref = this.towards_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.towards_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    /**
     * 0x10 is bit 4, and the comparison value 16 is that same bit written in decimal.
     */
    public boolean hasSideOfWay()
    {
      return (this.bitField0_ & 0x10) == 16;
    }
    
    public SideOfWayProto.SideOfWay getSideOfWay()
    {
      return this.sideOfWay_;
    }
    
    /**
     * Nested default comes from Coordinate's shared default instance; the text defaults start as
     * String objects and are turned into ByteString only when a Bytes getter runs.
     */
    private void initFields()
    {
      this.coordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
      this.timeZone_ = "";
      this.name_ = "";
      this.towards_ = "";
      this.sideOfWay_ = SideOfWayProto.SideOfWay.SOW_Unknown;
    }
    
    /**
     * Requires coordinate and time zone to be present and the coordinate to pass its own
     * isInitialized. The presence tests come first, so a missing field returns before the nested
     * check runs.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      if (!hasCoordinate())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTimeZone())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!getCoordinate().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * getSerializedSize runs first to fill the size caches, including the nested coordinate's,
     * which writeMessage uses for field 1's length prefix. Text fields go out through their Bytes
     * getters, which may replace a stored String with its encoding.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeMessage(1, this.coordinate_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeBytes(2, getTimeZoneBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeBytes(3, getNameBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeBytes(4, getTowardsBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        output.writeEnum(5, this.sideOfWay_.getNumber());
      }
      output.writeRawBytes(this.unknownFields);
    }
    
    /**
     * Declared after the methods but still set to -1 when each instance is constructed, before any
     * constructor body runs.
     */
    private int memoizedSerializedSize = -1;
    
    /**
     * Counts each present field's tag and payload. A 13-character ASCII time zone costs 1 tag byte
     * + 1 length byte + 13 = 15 bytes via computeBytesSize; the coordinate adds its own size plus
     * tag and length prefix.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeMessageSize(1, this.coordinate_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeBytesSize(2, getTimeZoneBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeBytesSize(3, getNameBytes());
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeBytesSize(4, getTowardsBytes());
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeEnumSize(5, this.sideOfWay_.getNumber());
      }
      size += this.unknownFields.size();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    public static Builder newBuilder(TransitNode prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * The parse overloads behave as TransitCost's and reject results lacking coordinate or time
     * zone, or with an incomplete coordinate.
     */
    public static TransitNode parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitNode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitNode parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitNode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitNode parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitNode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads one length-prefixed TransitNode and returns null when the stream ends before any
     * prefix.
     */
    public static TransitNode parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }
    
    public static TransitNode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static TransitNode parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitNode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public Parser<TransitNode> getParserForType()
    {
      return PARSER;
    }
    
    /**
     * Mutable counterpart of TransitNode. Text fields hold String or ByteString just as in the
     * message, and the coordinate can be set, replaced from a builder, or merged field by field.
     */
    public static final class Builder
      extends AbstractMessageLite.Builder<TransitProto.TransitNode, Builder>
      implements TransitProto.TransitNodeOrBuilder
    {
        /**
         * Unknown bytes gathered from merged messages and handed to the message by buildPartial.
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
        protected Builder internalMergeFrom(TransitNode message) {
            return mergeFrom(message);
        }

      private int bitField0_;
      /**
       * Starts as the shared Coordinate default with bit 0x1 clear; mergeCoordinate treats that
       * instance as empty and replaces it.
       */
      private CoordinateProto.Coordinate coordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
      
      /**
       * Text fields start as empty Strings, matching initFields.
       */
      private Object timeZone_ = "";
      private Object name_ = "";
      private Object towards_ = "";
      private SideOfWayProto.SideOfWay sideOfWay_ = SideOfWayProto.SideOfWay.SOW_Unknown;
      
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {}
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * 0xFFFFFFEF is ~0x10 and removes side of way; the coordinate reset points back at the
       * shared Coordinate default instance, and unknown bytes are dropped.
       */
      public Builder clear()
      {
        unknownFields = ByteString.EMPTY;
        this.coordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFE;
        this.timeZone_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        this.name_ = "";
        this.bitField0_ &= 0xFFFFFFFB;
        this.towards_ = "";
        this.bitField0_ &= 0xFFFFFFF7;
        this.sideOfWay_ = SideOfWayProto.SideOfWay.SOW_Unknown;
        this.bitField0_ &= 0xFFFFFFEF;
        return this;
      }
      
      /**
       * Snapshots via buildPartial, so cloning works while required fields are still missing.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }
      
      public TransitProto.TransitNode getDefaultInstanceForType()
      {
        return TransitProto.TransitNode.getDefaultInstance();
      }
      
      /**
       * Fails when coordinate or time zone was never set, or when the coordinate lacks its own
       * required fields.
       */
      public TransitProto.TransitNode build()
      {
        TransitProto.TransitNode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Text fields are passed on in whichever form they currently hold; both String and
       * ByteString cannot be changed in place, so message and builder can share them.
       */
      public TransitProto.TransitNode buildPartial()
      {
        TransitProto.TransitNode result = new TransitProto.TransitNode(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.coordinate_ = this.coordinate_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.timeZone_ = this.timeZone_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.name_ = this.name_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 0x8;
        }
        result.towards_ = this.towards_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.sideOfWay_ = this.sideOfWay_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Same three checks as the message's isInitialized, computed afresh each call.
       */
      public final boolean isInitialized()
      {
        if (!hasCoordinate()) {
          return false;
        }
        if (!hasTimeZone()) {
          return false;
        }
        if (!getCoordinate().isInitialized()) {
          return false;
        }
        return true;
      }
      
      /**
       * On a parse error the fields read so far are merged before the exception propagates, as in
       * TransitCost.Builder.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        TransitProto.TransitNode parsedMessage = null;
        try
        {
          parsedMessage = TransitProto.TransitNode.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (TransitProto.TransitNode)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Coordinate is merged field by field through mergeCoordinate; the three text fields copy
       * other's stored Object directly, with no String/ByteString conversion; side of way goes
       * through setSideOfWay.
       */
      public Builder mergeFrom(TransitProto.TransitNode other)
      {
        if (other == TransitProto.TransitNode.getDefaultInstance()) {
          return this;
        }
        if (other.hasCoordinate()) {
          mergeCoordinate(other.getCoordinate());
        }
        if (other.hasTimeZone())
        {
          this.bitField0_ |= 0x2;
          this.timeZone_ = other.timeZone_;
        }
        if (other.hasName())
        {
          this.bitField0_ |= 0x4;
          this.name_ = other.name_;
        }
        if (other.hasTowards())
        {
          this.bitField0_ |= 0x8;
          this.towards_ = other.towards_;
        }
        if (other.hasSideOfWay()) {
          setSideOfWay(other.getSideOfWay());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public boolean hasCoordinate()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public CoordinateProto.Coordinate getCoordinate()
      {
        return this.coordinate_;
      }
      
      /**
       * Null is rejected; the value replaces any earlier coordinate outright rather than being
       * merged.
       */
      public Builder setCoordinate(CoordinateProto.Coordinate value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.coordinate_ = value;
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * Calls build on the given builder, so a coordinate builder missing its required fields
       * throws here instead of being stored.
       */
      public Builder setCoordinate(CoordinateProto.Coordinate.Builder builderForValue)
      {
        this.coordinate_ = builderForValue.build();
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * When a coordinate other than the shared default is already present, value's set fields are
       * layered onto it through a Coordinate builder; otherwise value replaces it. Either way bit
       * 0x1 ends up set, even if value is the default instance.
       */
      public Builder mergeCoordinate(CoordinateProto.Coordinate value)
      {
        if (((this.bitField0_ & 0x1) == 1) && (this.coordinate_ != CoordinateProto.Coordinate.getDefaultInstance())) {
          this.coordinate_ = CoordinateProto.Coordinate.newBuilder(this.coordinate_).mergeFrom(value).buildPartial();
        } else {
          this.coordinate_ = value;
        }
        this.bitField0_ |= 0x1;
        return this;
      }
      
      /**
       * Resets to the Coordinate default and clears bit 0x1, so build fails until a coordinate is
       * supplied again.
       */
      public Builder clearCoordinate()
      {
        this.coordinate_ = CoordinateProto.Coordinate.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
      }
      
      public boolean hasTimeZone()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      
      /**
       * Same lazy decode as the message getter, with the String test inverted.
       */
      public String getTimeZone()
      {
        Object ref = this.timeZone_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.timeZone_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTimeZoneBytes()
      {
        Object ref = this.timeZone_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.timeZone_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Stores the String as given; encoding waits until getTimeZoneBytes or buildPartial followed
       * by writeTo needs the bytes.
       */
      public Builder setTimeZone(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.timeZone_ = value;
        return this;
      }
      
      /**
       * Resets to the default instance's time zone, an empty String from initFields, and clears
       * bit 0x2. Because the field is required, build fails until a time zone is set again.
       */
      public Builder clearTimeZone()
      {
        this.bitField0_ &= 0xFFFFFFFD;
        this.timeZone_ = TransitProto.TransitNode.getDefaultInstance().getTimeZone();
        return this;
      }
      
      /**
       * Stores the bytes without checking that they are valid UTF-8; they are written back exactly
       * as given.
       */
      public Builder setTimeZoneBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.timeZone_ = value;
        return this;
      }
      
      public boolean hasName()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public String getName()
      {
        Object ref = this.name_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.name_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getNameBytes()
      {
        Object ref = this.name_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.name_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Name is optional, so unlike the time zone setters it has no bearing on build succeeding.
       */
      public Builder setName(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.name_ = value;
        return this;
      }
      
      public Builder clearName()
      {
        this.bitField0_ &= 0xFFFFFFFB;
        this.name_ = TransitProto.TransitNode.getDefaultInstance().getName();
        return this;
      }
      
      /**
       * Like setTimeZoneBytes, the bytes are kept unchecked and decoded only when getName runs.
       */
      public Builder setNameBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.name_ = value;
        return this;
      }
      
      public boolean hasTowards()
      {
        return (this.bitField0_ & 0x8) == 8;
      }
      
      public String getTowards()
      {
        Object ref = this.towards_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.towards_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTowardsBytes()
      {
        Object ref = this.towards_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.towards_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Optional text field 4; null is rejected before bit 0x8 is set.
       */
      public Builder setTowards(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x8;
        this.towards_ = value;
        return this;
      }
      
      /**
       * Clears bit 0x8, so towards is left out of the output again.
       */
      public Builder clearTowards()
      {
        this.bitField0_ &= 0xFFFFFFF7;
        this.towards_ = TransitProto.TransitNode.getDefaultInstance().getTowards();
        return this;
      }
      
      public Builder setTowardsBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x8;
        this.towards_ = value;
        return this;
      }
      
      public boolean hasSideOfWay()
      {
        return (this.bitField0_ & 0x10) == 16;
      }
      
      public SideOfWayProto.SideOfWay getSideOfWay()
      {
        return this.sideOfWay_;
      }
      
      /**
       * Null is rejected, since writeTo calls getNumber on the stored value.
       */
      public Builder setSideOfWay(SideOfWayProto.SideOfWay value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x10;
        this.sideOfWay_ = value;
        return this;
      }
      
      /**
       * Resets to SOW_Unknown and clears bit 0x10; an explicitly set SOW_Unknown would instead be
       * written out.
       */
      public Builder clearSideOfWay()
      {
        this.bitField0_ &= 0xFFFFFFEF;
        this.sideOfWay_ = SideOfWayProto.SideOfWay.SOW_Unknown;
        return this;
      }
    }
  }
  
  /**
   * Read-only view shared by TransitNode and its Builder. Each text field has a Bytes accessor
   * next to its String one, so callers can reach raw wire bytes without a decode.
   */
  public static abstract interface TransitNodeOrBuilder
    extends MessageLiteOrBuilder
  {
    public abstract boolean hasCoordinate();
    
    public abstract CoordinateProto.Coordinate getCoordinate();
    
    public abstract boolean hasTimeZone();
    
    public abstract String getTimeZone();
    
    public abstract ByteString getTimeZoneBytes();
    
    public abstract boolean hasName();
    
    public abstract String getName();
    
    public abstract ByteString getNameBytes();
    
    public abstract boolean hasTowards();
    
    public abstract String getTowards();
    
    public abstract ByteString getTowardsBytes();
    
    public abstract boolean hasSideOfWay();
    
    public abstract SideOfWayProto.SideOfWay getSideOfWay();
  }
  
  /**
   * One leg of a plan. Mode, departure, arrival, cost, traversal length, traversal begin,
   * traversal duration, wait begin, wait duration and leg token are required. Vendor and route
   * name are optional, and vendor is checked for completeness only when present.
   */
  public static final class TransitPlanLeg extends AbstractMessageLite<TransitPlanLeg, TransitPlanLeg.Builder>
    implements TransitProto.TransitPlanLegOrBuilder
  {
    /**
     * Twelve presence bits in field order, from 0x1 for mode to 0x800 for route name. No field is
     * numbered 10, so bit 0x200 belongs to field 11 (leg token) and bit 0x400 to field 12
     * (vendor).
     */
    private int bitField0_;
    public static final int MODE_FIELD_NUMBER = 1;
    private TransportationModeProto.TransportationMode mode_;
    public static final int DEPARTURE_FIELD_NUMBER = 2;
    private TransitNode departure_;
    public static final int ARRIVAL_FIELD_NUMBER = 3;
    private TransitNode arrival_;
    public static final int COST_FIELD_NUMBER = 4;
    private TransitCost cost_;
    /**
     * Field 5 is a double; fields 7 and 9 below are sint32 and fields 6, 8, 11 and 13 are text.
     */
    public static final int TRAVERSALLENGTH_FIELD_NUMBER = 5;
    
    /**
     * Same role as the other PARSER objects; parse overloads accept a result only if all ten
     * required fields and the nested required messages are complete.
     */
    public static Parser<TransitPlanLeg> PARSER = new AbstractParser<TransitPlanLeg>()
    {
      public TransitProto.TransitPlanLeg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new TransitProto.TransitPlanLeg(input, extensionRegistry);
      }
    };
    public static final int TRAVERSALBEGIN_FIELD_NUMBER = 6;
    private final ByteString unknownFields;
    private static final TransitPlanLeg defaultInstance = new TransitPlanLeg(true);
    private static final long serialVersionUID = 0L;
    /**
     * Declared among the static members but still an instance field, defaulting to 0.0 through
     * initFields.
     */
    private double traversalLength_;
    
    static
    {
      defaultInstance.initFields();
    }
    
    /**
     * String or ByteString, as with TransitNode's text fields; waitBegin_, legToken_ and
     * routeName_ follow the same scheme.
     */
    private Object traversalBegin_;
    public static final int TRAVERSALDURATION_FIELD_NUMBER = 7;
    /**
     * Encoded as sint32 (zigzag), so small negative values take one byte: -1 goes out as 1 and 1
     * as 2. waitDuration_ is encoded the same way.
     */
    private int traversalDuration_;
    public static final int WAITBEGIN_FIELD_NUMBER = 8;
    private Object waitBegin_;
    public static final int WAITDURATION_FIELD_NUMBER = 9;
    private int waitDuration_;
    /**
     * Field number 10 is unused; input carrying tag 82 (field 10, length-delimited) falls to the
     * default branch and is kept in unknownFields.
     */
    public static final int LEGTOKEN_FIELD_NUMBER = 11;
    private Object legToken_;
    public static final int VENDOR_FIELD_NUMBER = 12;
    /**
     * Optional nested message; its default is VendorProto.Vendor's shared default instance.
     */
    private VendorProto.Vendor vendor_;
    public static final int ROUTENAME_FIELD_NUMBER = 13;
    private Object routeName_;
    /**
     * Same -1/0/1 cache as in TransitCost, covering the longer list of required checks.
     */
    private byte memoizedIsInitialized = -1;
    
    /**
     * Follows the same tag loop as the other stream constructors. The three sub-message cases and
     * vendor merge repeated occurrences onto the value read earlier.
     */
    private TransitPlanLeg(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      initFields();
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
      boolean done = false;
      try
      {
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          // Tag 8 is field 1 (mode) as a varint; unknown mode numbers keep bit 0x1 clear, which
          // fails isInitialized because mode is required.
          case 8: 
            int rawValue = input.readEnum();
            TransportationModeProto.TransportationMode value = TransportationModeProto.TransportationMode.valueOf(rawValue);
            // Unrecognized enum numbers are kept as unknown fields
            if (value == null)
            {
              unknownFieldsCodedOutput.writeUInt32NoTag(tag);
              unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
            }
            else
            {
              this.bitField0_ |= 0x1;
              this.mode_ = value;
            }
            break;
          // Tag 18 is field 2 (departure). A second departure in the same input merges onto the
          // first, so fields only the first one sent survive.
          case 18: 
          {
            TransitProto.TransitNode.Builder subBuilder = null;
            if ((this.bitField0_ & 0x2) == 2) {
              subBuilder = this.departure_.toBuilder();
            }
            // Parsed without the nested required-field check; isInitialized later checks departure
            // through getDeparture().isInitialized().
            this.departure_ = input.readMessage(TransitNode.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(this.departure_);
              this.departure_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x2;
            break;
          }
          // Tag 26 is field 3 (arrival), merged on repeats in the same way as departure.
          case 26: 
          {
            TransitProto.TransitNode.Builder subBuilder = null;
            if ((this.bitField0_ & 0x4) == 4) {
              subBuilder = this.arrival_.toBuilder();
            }
            this.arrival_ = input.readMessage(TransitNode.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(this.arrival_);
              this.arrival_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x4;
            break;
          }
          // Tag 34 is field 4 (cost). A repeated cost keeps earlier low, high or average values
          // the later occurrence omits.
          case 34: 
          {
            TransitCost.Builder subBuilder = null;
            if ((this.bitField0_ & 0x8) == 8) {
              subBuilder = this.cost_.toBuilder();
            }
            this.cost_ = input.readMessage(TransitCost.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(this.cost_);
              this.cost_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x8;
            break;
          }
          // 41 = (5 << 3) | 1: field 5 as a fixed 64-bit double.
          case 41: 
            this.bitField0_ |= 0x10;
            this.traversalLength_ = input.readDouble();
            break;
          // 50 = (6 << 3) | 2: field 6 as length-delimited bytes, stored without UTF-8 validation.
          case 50: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x20;
            this.traversalBegin_ = bs;
            break;
          }
          // 56 = (7 << 3) | 0. readSInt32 undoes the zigzag encoding, so a raw varint 3 becomes
          // -2.
          case 56: 
            this.bitField0_ |= 0x40;
            this.traversalDuration_ = input.readSInt32();
            break;
          case 66: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x80;
            this.waitBegin_ = bs;
            break;
          }
          // 72 = (9 << 3) | 0: wait duration, zigzag-decoded as above.
          case 72: 
            this.bitField0_ |= 0x100;
            this.waitDuration_ = input.readSInt32();
            break;
          // 90 = (11 << 3) | 2: leg token, stored as raw bytes.
          case 90: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x200;
            this.legToken_ = bs;
            break;
          }
          // 98 = (12 << 3) | 2: vendor. The 0x400 bit is compared with 1024, its decimal value, to
          // detect an earlier occurrence to merge onto.
          case 98: 
          {
            VendorProto.Vendor.Builder subBuilder = null;
            if ((this.bitField0_ & 0x400) == 1024) {
              subBuilder = this.vendor_.toBuilder();
            }
            this.vendor_ = input.readMessage(VendorProto.Vendor.PARSER, extensionRegistry);
            if (subBuilder != null)
            {
              subBuilder.mergeFrom(this.vendor_);
              this.vendor_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 0x400;
            break;
          }
          // 106 = (13 << 3) | 2: route name, the last field.
          case 106: 
          {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x800;
            this.routeName_ = bs;
            break;
          }
          // Catches field 10 and any other unlisted tag, storing them as unknown bytes or ending
          // the message on an end-group tag.
          default: 
            if (!input.skipField(tag, unknownFieldsCodedOutput)) {
              done = true;
            }
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // The partially built leg travels with the exception so a builder merging from the stream
        // keeps what was read.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        try
        {
          unknownFieldsCodedOutput.flush();
        }
        catch (IOException e) {}finally
        {
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }
    
    /**
     * Reached only from Builder.buildPartial; only the unknown bytes are taken here and the rest
     * is assigned by the caller.
     */
    private TransitPlanLeg(Builder builder)
    {
      super();
      this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * Used only for defaultInstance, whose nested defaults are filled by the static block.
     */
    private TransitPlanLeg(boolean noInit)
    {
      this.unknownFields = ByteString.EMPTY;
    }
    
    public static TransitPlanLeg getDefaultInstance()
    {
      return defaultInstance;
    }
    
    public TransitPlanLeg getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    public boolean hasMode()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    
    public TransportationModeProto.TransportationMode getMode()
    {
      return this.mode_;
    }
    
    public boolean hasDeparture()
    {
      return (this.bitField0_ & 0x2) == 2;
    }
    
    public TransitNode getDeparture()
    {
      return this.departure_;
    }
    
    public boolean hasArrival()
    {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    public TransitNode getArrival()
    {
      return this.arrival_;
    }
    
    public boolean hasCost()
    {
      return (this.bitField0_ & 0x8) == 8;
    }
    
    public TransitCost getCost()
    {
      return this.cost_;
    }
    
    public boolean hasTraversalLength()
    {
      return (this.bitField0_ & 0x10) == 16;
    }
    
    public double getTraversalLength()
    {
      return this.traversalLength_;
    }
    
    public boolean hasTraversalBegin()
    {
      return (this.bitField0_ & 0x20) == 32;
    }
    
    /**
     * Same lazy decode as TransitNode.getTimeZone, applied to field 6.
     */
    public String getTraversalBegin()
    {
      Object ref = this.traversalBegin_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.traversalBegin_ = s;
      }
      return s;
    }
    
    /**
     * Caches the UTF-8 encoding in place of the String so writeTo and getSerializedSize reuse it.
     */
    public ByteString getTraversalBeginBytes()
    {
      Object ref = this.traversalBegin_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.traversalBegin_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public boolean hasTraversalDuration()
    {
      return (this.bitField0_ & 0x40) == 64;
    }
    
    /**
     * 0 when absent; since the field is required, hasTraversalDuration tells a sent 0 from a
     * missing value.
     */
    public int getTraversalDuration()
    {
      return this.traversalDuration_;
    }
    
    public boolean hasWaitBegin()
    {
      return (this.bitField0_ & 0x80) == 128;
    }
    
    public String getWaitBegin()
    {
      Object ref = this.waitBegin_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.waitBegin_ = s;
      }
      return s;
    }
    
    public ByteString getWaitBeginBytes()
    {
      Object ref = this.waitBegin_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.waitBegin_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public boolean hasWaitDuration()
    {
      return (this.bitField0_ & 0x100) == 256;
    }
    
    /**
     * Returns the decoded sint32; 0 also stands for absent, so check hasWaitDuration.
     */
    public int getWaitDuration()
    {
      return this.waitDuration_;
    }
    
    public boolean hasLegToken()
    {
      return (this.bitField0_ & 0x200) == 512;
    }
    
    public String getLegToken()
    {
      Object ref = this.legToken_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.legToken_ = s;
      }
      return s;
    }
    
    public ByteString getLegTokenBytes()
    {
      Object ref = this.legToken_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.legToken_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    /**
     * Bit 0x400 is tested against 1024, the same bit in decimal.
     */
    public boolean hasVendor()
    {
      return (this.bitField0_ & 0x400) == 1024;
    }
    
    public VendorProto.Vendor getVendor()
    {
      return this.vendor_;
    }
    
    public boolean hasRouteName()
    {
      return (this.bitField0_ & 0x800) == 2048;
    }
    
    public String getRouteName()
    {
      Object ref = this.routeName_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.routeName_ = s;
      }
      return s;
    }
    
    public ByteString getRouteNameBytes()
    {
      Object ref = this.routeName_;
      if ((ref instanceof String))
      {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.routeName_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    /**
     * The nested defaults call the other message classes' getDefaultInstance, so initializing
     * TransitPlanLeg also initializes TransitNode and TransitCost.
     */
    private void initFields()
    {
      this.mode_ = TransportationModeProto.TransportationMode.TM_Unknown;
      this.departure_ = TransitNode.getDefaultInstance();
      this.arrival_ = TransitNode.getDefaultInstance();
      this.cost_ = TransitCost.getDefaultInstance();
      this.traversalLength_ = 0.0D;
      this.traversalBegin_ = "";
      this.traversalDuration_ = 0;
      this.waitBegin_ = "";
      this.waitDuration_ = 0;
      this.legToken_ = "";
      this.vendor_ = VendorProto.Vendor.getDefaultInstance();
      this.routeName_ = "";
    }
    
    /**
     * Checks the ten required presence bits in field order, then the three required nested
     * messages, then vendor only if present; route name is not checked. The first failure caches
     * 0.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }
      if (!hasMode())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeparture())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasArrival())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCost())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTraversalLength())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTraversalBegin())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTraversalDuration())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWaitBegin())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasWaitDuration())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLegToken())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      // The nested checks run only after all presence checks pass, so a missing field reports
      // false without touching the nested messages.
      if (!getDeparture().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!getArrival().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!getCost().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      // An absent vendor is accepted; a present one must pass its own isInitialized.
      if ((hasVendor()) && (!getVendor().isInitialized()))
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Field numbers jump from 9 to 11 on the wire, matching LEGTOKEN_FIELD_NUMBER. Unknown bytes,
     * including any field 10 read earlier, go last.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeEnum(1, this.mode_.getNumber());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeMessage(2, this.departure_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeMessage(3, this.arrival_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        output.writeMessage(4, this.cost_);
      }
      if ((this.bitField0_ & 0x10) == 16) {
        output.writeDouble(5, this.traversalLength_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        output.writeBytes(6, getTraversalBeginBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        output.writeSInt32(7, this.traversalDuration_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        output.writeBytes(8, getWaitBeginBytes());
      }
      if ((this.bitField0_ & 0x100) == 256) {
        output.writeSInt32(9, this.waitDuration_);
      }
      if ((this.bitField0_ & 0x200) == 512) {
        output.writeBytes(11, getLegTokenBytes());
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        output.writeMessage(12, this.vendor_);
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        output.writeBytes(13, getRouteNameBytes());
      }
      output.writeRawBytes(this.unknownFields);
    }
    
    /**
     * Size cache, -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;
    
    /**
     * Nested messages count their own size plus tag and length prefix through computeMessageSize;
     * a cost whose own size is 11 adds 1 + 1 + 11 = 13 bytes. Text fields are measured through
     * their Bytes getters, which cache the encoding.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeEnumSize(1, this.mode_.getNumber());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeMessageSize(2, this.departure_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeMessageSize(3, this.arrival_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += CodedOutputStream.computeMessageSize(4, this.cost_);
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += CodedOutputStream.computeDoubleSize(5, this.traversalLength_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        size += CodedOutputStream.computeBytesSize(6, getTraversalBeginBytes());
      }
      if ((this.bitField0_ & 0x40) == 64) {
        size += CodedOutputStream.computeSInt32Size(7, this.traversalDuration_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        size += CodedOutputStream.computeBytesSize(8, getWaitBeginBytes());
      }
      if ((this.bitField0_ & 0x100) == 256) {
        size += CodedOutputStream.computeSInt32Size(9, this.waitDuration_);
      }
      if ((this.bitField0_ & 0x200) == 512) {
        size += CodedOutputStream.computeBytesSize(11, getLegTokenBytes());
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        size += CodedOutputStream.computeMessageSize(12, this.vendor_);
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        size += CodedOutputStream.computeBytesSize(13, getRouteNameBytes());
      }
      size += this.unknownFields.size();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    
    /**
     * Fresh builder with all twelve presence bits clear.
     */
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    /**
     * Copies the prototype's present fields and unknown bytes into an empty builder through
     * mergeFrom.
     */
    public static Builder newBuilder(TransitPlanLeg prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * Parse overloads delegate to PARSER and reject incomplete legs as described for
     * isInitialized.
     */
    public static TransitPlanLeg parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitPlanLeg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitPlanLeg parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static TransitPlanLeg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static TransitPlanLeg parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitPlanLeg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Reads one length-prefixed leg; null when the stream ends before any prefix.
     */
    public static TransitPlanLeg parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }
    
    public static TransitPlanLeg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static TransitPlanLeg parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static TransitPlanLeg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public Parser<TransitPlanLeg> getParserForType()
    {
      return PARSER;
    }
    
    /**
     * Mutable counterpart of TransitPlanLeg. Nested departure, arrival, cost and vendor can be
     * set, set from a builder or merged; text fields hold String or ByteString as in the message.
     */
    public static final class Builder
      extends AbstractMessageLite.Builder<TransitProto.TransitPlanLeg, Builder>
      implements TransitProto.TransitPlanLegOrBuilder
    {
        private ByteString unknownFields = ByteString.EMPTY;

        ByteString getUnknownFields() {
            return unknownFields;
        }

        Builder setUnknownFields(ByteString unknownFields) {
            this.unknownFields = unknownFields;
            return this;
        }

        @Override
        protected Builder internalMergeFrom(TransitPlanLeg message) {
            return mergeFrom(message);
        }

      /**
       * Same bit layout as the message's bitField0_, 0x1 mode through 0x800 route name.
       */
      private int bitField0_;
      private TransportationModeProto.TransportationMode mode_ = TransportationModeProto.TransportationMode.TM_Unknown;
      
      private TransitProto.TransitNode departure_ = TransitProto.TransitNode.getDefaultInstance();
      private TransitProto.TransitNode arrival_ = TransitProto.TransitNode.getDefaultInstance();
      private TransitProto.TransitCost cost_ = TransitProto.TransitCost.getDefaultInstance();
      private double traversalLength_;
      /**
       * Text fields start as empty Strings, matching initFields.
       */
      private Object traversalBegin_ = "";
      private int traversalDuration_;
      private Object waitBegin_ = "";
      private int waitDuration_;
      private Object legToken_ = "";
      private VendorProto.Vendor vendor_ = VendorProto.Vendor.getDefaultInstance();
      private Object routeName_ = "";
      
      private Builder()
      {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {}
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * Twelve masks, one per field; for example 0xFFFFFEFF is ~0x100 and drops wait duration, and
       * 0xFFFFF7FF is ~0x800 and drops route name. Unknown bytes are cleared too.
       */
      public Builder clear()
      {
        unknownFields = ByteString.EMPTY;
        this.mode_ = TransportationModeProto.TransportationMode.TM_Unknown;
        this.bitField0_ &= 0xFFFFFFFE;
        this.departure_ = TransitProto.TransitNode.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFD;
        this.arrival_ = TransitProto.TransitNode.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFB;
        this.cost_ = TransitProto.TransitCost.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFF7;
        this.traversalLength_ = 0.0D;
        this.bitField0_ &= 0xFFFFFFEF;
        this.traversalBegin_ = "";
        this.bitField0_ &= 0xFFFFFFDF;
        this.traversalDuration_ = 0;
        this.bitField0_ &= 0xFFFFFFBF;
        this.waitBegin_ = "";
        this.bitField0_ &= 0xFFFFFF7F;
        this.waitDuration_ = 0;
        this.bitField0_ &= 0xFFFFFEFF;
        this.legToken_ = "";
        this.bitField0_ &= 0xFFFFFDFF;
        this.vendor_ = VendorProto.Vendor.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFBFF;
        this.routeName_ = "";
        this.bitField0_ &= 0xFFFFF7FF;
        return this;
      }
      
      /**
       * Snapshots via buildPartial, so incomplete legs can be copied.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }
      
      public TransitProto.TransitPlanLeg getDefaultInstanceForType()
      {
        return TransitProto.TransitPlanLeg.getDefaultInstance();
      }
      
      /**
       * Throws when any required field or required nested message is incomplete, or when a present
       * vendor is incomplete.
       */
      public TransitProto.TransitPlanLeg build()
      {
        TransitProto.TransitPlanLeg result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Nested departure, arrival, cost and vendor are shared with the builder by reference. Later
       * builder setters and merges replace the reference instead of altering the shared message.
       */
      public TransitProto.TransitPlanLeg buildPartial()
      {
        TransitProto.TransitPlanLeg result = new TransitProto.TransitPlanLeg(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.mode_ = this.mode_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.departure_ = this.departure_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.arrival_ = this.arrival_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 0x8;
        }
        result.cost_ = this.cost_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 0x10;
        }
        result.traversalLength_ = this.traversalLength_;
        if ((from_bitField0_ & 0x20) == 32) {
          to_bitField0_ |= 0x20;
        }
        result.traversalBegin_ = this.traversalBegin_;
        if ((from_bitField0_ & 0x40) == 64) {
          to_bitField0_ |= 0x40;
        }
        result.traversalDuration_ = this.traversalDuration_;
        if ((from_bitField0_ & 0x80) == 128) {
          to_bitField0_ |= 0x80;
        }
        result.waitBegin_ = this.waitBegin_;
        if ((from_bitField0_ & 0x100) == 256) {
          to_bitField0_ |= 0x100;
        }
        result.waitDuration_ = this.waitDuration_;
        if ((from_bitField0_ & 0x200) == 512) {
          to_bitField0_ |= 0x200;
        }
        result.legToken_ = this.legToken_;
        if ((from_bitField0_ & 0x400) == 1024) {
          to_bitField0_ |= 0x400;
        }
        result.vendor_ = this.vendor_;
        if ((from_bitField0_ & 0x800) == 2048) {
          to_bitField0_ |= 0x800;
        }
        result.routeName_ = this.routeName_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Same order of checks as the message's isInitialized, recomputed on every call.
       */
      public final boolean isInitialized()
      {
        if (!hasMode()) {
          return false;
        }
        if (!hasDeparture()) {
          return false;
        }
        if (!hasArrival()) {
          return false;
        }
        if (!hasCost()) {
          return false;
        }
        if (!hasTraversalLength()) {
          return false;
        }
        if (!hasTraversalBegin()) {
          return false;
        }
        if (!hasTraversalDuration()) {
          return false;
        }
        if (!hasWaitBegin()) {
          return false;
        }
        if (!hasWaitDuration()) {
          return false;
        }
        if (!hasLegToken()) {
          return false;
        }
        if (!getDeparture().isInitialized()) {
          return false;
        }
        if (!getArrival().isInitialized()) {
          return false;
        }
        if (!getCost().isInitialized()) {
          return false;
        }
        // An unset vendor passes; a set one must be complete.
        if ((hasVendor()) && (!getVendor().isInitialized())) {
          return false;
        }
        return true;
      }
      
      /**
       * On a parse error the fields read so far are merged before the exception propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        TransitProto.TransitPlanLeg parsedMessage = null;
        try
        {
          parsedMessage = TransitProto.TransitPlanLeg.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (TransitProto.TransitPlanLeg)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      /**
       * Departure, arrival, cost and vendor are merged, not replaced. Mode and the numeric fields
       * go through their setters, and the four text fields copy other's stored reference and set
       * their bits directly.
       */
      public Builder mergeFrom(TransitProto.TransitPlanLeg other)
      {
        if (other == TransitProto.TransitPlanLeg.getDefaultInstance()) {
          return this;
        }
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (other.hasDeparture()) {
          mergeDeparture(other.getDeparture());
        }
        if (other.hasArrival()) {
          mergeArrival(other.getArrival());
        }
        if (other.hasCost()) {
          mergeCost(other.getCost());
        }
        if (other.hasTraversalLength()) {
          setTraversalLength(other.getTraversalLength());
        }
        // Copies the stored String or ByteString without converting, so raw bytes stay raw.
        if (other.hasTraversalBegin())
        {
          this.bitField0_ |= 0x20;
          this.traversalBegin_ = other.traversalBegin_;
        }
        if (other.hasTraversalDuration()) {
          setTraversalDuration(other.getTraversalDuration());
        }
        if (other.hasWaitBegin())
        {
          this.bitField0_ |= 0x80;
          this.waitBegin_ = other.waitBegin_;
        }
        if (other.hasWaitDuration()) {
          setWaitDuration(other.getWaitDuration());
        }
        if (other.hasLegToken())
        {
          this.bitField0_ |= 0x200;
          this.legToken_ = other.legToken_;
        }
        if (other.hasVendor()) {
          mergeVendor(other.getVendor());
        }
        if (other.hasRouteName())
        {
          this.bitField0_ |= 0x800;
          this.routeName_ = other.routeName_;
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public boolean hasMode()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public TransportationModeProto.TransportationMode getMode()
      {
        return this.mode_;
      }
      
      /**
       * Null is rejected, since writeTo calls getNumber on the stored mode.
       */
      public Builder setMode(TransportationModeProto.TransportationMode value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x1;
        this.mode_ = value;
        return this;
      }
      
      /**
       * Resets to TM_Unknown with bit 0x1 cleared; mode is required, so build fails afterwards.
       */
      public Builder clearMode()
      {
        this.bitField0_ &= 0xFFFFFFFE;
        this.mode_ = TransportationModeProto.TransportationMode.TM_Unknown;
        return this;
      }
      
      public boolean hasDeparture()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      
      public TransitProto.TransitNode getDeparture()
      {
        return this.departure_;
      }
      
      /**
       * Replaces any earlier departure outright; use mergeDeparture to combine.
       */
      public Builder setDeparture(TransitProto.TransitNode value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.departure_ = value;
        this.bitField0_ |= 0x2;
        return this;
      }
      
      /**
       * Calls build on the given node builder, so an incomplete node throws here.
       */
      public Builder setDeparture(TransitProto.TransitNode.Builder builderForValue)
      {
        this.departure_ = builderForValue.build();
        this.bitField0_ |= 0x2;
        return this;
      }
      
      /**
       * Merging into an unset departure simply adopts value. Merging a node carrying only a name
       * onto one with coordinate and time zone yields all three fields.
       */
      public Builder mergeDeparture(TransitProto.TransitNode value)
      {
        if (((this.bitField0_ & 0x2) == 2) && (this.departure_ != TransitProto.TransitNode.getDefaultInstance())) {
          this.departure_ = TransitProto.TransitNode.newBuilder(this.departure_).mergeFrom(value).buildPartial();
        } else {
          this.departure_ = value;
        }
        this.bitField0_ |= 0x2;
        return this;
      }
      
      public Builder clearDeparture()
      {
        this.departure_ = TransitProto.TransitNode.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
      }
      
      public boolean hasArrival()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public TransitProto.TransitNode getArrival()
      {
        return this.arrival_;
      }
      
      public Builder setArrival(TransitProto.TransitNode value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.arrival_ = value;
        this.bitField0_ |= 0x4;
        return this;
      }
      
      public Builder setArrival(TransitProto.TransitNode.Builder builderForValue)
      {
        this.arrival_ = builderForValue.build();
        this.bitField0_ |= 0x4;
        return this;
      }
      
      /**
       * Same rule as mergeDeparture: adopt when unset or default, otherwise layer value's present
       * fields onto the current arrival.
       */
      public Builder mergeArrival(TransitProto.TransitNode value)
      {
        if (((this.bitField0_ & 0x4) == 4) && (this.arrival_ != TransitProto.TransitNode.getDefaultInstance())) {
          this.arrival_ = TransitProto.TransitNode.newBuilder(this.arrival_).mergeFrom(value).buildPartial();
        } else {
          this.arrival_ = value;
        }
        this.bitField0_ |= 0x4;
        return this;
      }
      
      public Builder clearArrival()
      {
        this.arrival_ = TransitProto.TransitNode.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFFB;
        return this;
      }
      
      public boolean hasCost()
      {
        return (this.bitField0_ & 0x8) == 8;
      }
      
      public TransitProto.TransitCost getCost()
      {
        return this.cost_;
      }
      
      public Builder setCost(TransitProto.TransitCost value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.cost_ = value;
        this.bitField0_ |= 0x8;
        return this;
      }
      
      public Builder setCost(TransitProto.TransitCost.Builder builderForValue)
      {
        this.cost_ = builderForValue.build();
        this.bitField0_ |= 0x8;
        return this;
      }
      
      /**
       * Layers value's present cost fields onto a non-default current cost; for example, merging a
       * cost with only high onto one with currency and low keeps all three.
       */
      public Builder mergeCost(TransitProto.TransitCost value)
      {
        if (((this.bitField0_ & 0x8) == 8) && (this.cost_ != TransitProto.TransitCost.getDefaultInstance())) {
          this.cost_ = TransitProto.TransitCost.newBuilder(this.cost_).mergeFrom(value).buildPartial();
        } else {
          this.cost_ = value;
        }
        this.bitField0_ |= 0x8;
        return this;
      }
      
      public Builder clearCost()
      {
        this.cost_ = TransitProto.TransitCost.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFFF7;
        return this;
      }
      
      public boolean hasTraversalLength()
      {
        return (this.bitField0_ & 0x10) == 16;
      }
      
      public double getTraversalLength()
      {
        return this.traversalLength_;
      }
      
      /**
       * Any double is accepted; the value is written even when it is 0.0.
       */
      public Builder setTraversalLength(double value)
      {
        this.bitField0_ |= 0x10;
        this.traversalLength_ = value;
        return this;
      }
      
      public Builder clearTraversalLength()
      {
        this.bitField0_ &= 0xFFFFFFEF;
        this.traversalLength_ = 0.0D;
        return this;
      }
      
      public boolean hasTraversalBegin()
      {
        return (this.bitField0_ & 0x20) == 32;
      }
      
      public String getTraversalBegin()
      {
        Object ref = this.traversalBegin_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.traversalBegin_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTraversalBeginBytes()
      {
        Object ref = this.traversalBegin_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.traversalBegin_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setTraversalBegin(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x20;
        this.traversalBegin_ = value;
        return this;
      }
      
      /**
       * Resets to the empty default and clears bit 0x20; the field is required, so build fails
       * until it is set again.
       */
      public Builder clearTraversalBegin()
      {
        this.bitField0_ &= 0xFFFFFFDF;
        this.traversalBegin_ = TransitProto.TransitPlanLeg.getDefaultInstance().getTraversalBegin();
        return this;
      }
      
      public Builder setTraversalBeginBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x20;
        this.traversalBegin_ = value;
        return this;
      }
      
      public boolean hasTraversalDuration()
      {
        return (this.bitField0_ & 0x40) == 64;
      }
      
      public int getTraversalDuration()
      {
        return this.traversalDuration_;
      }
      
      /**
       * Any int is accepted. Zigzag keeps negative values short: -1 needs 1 byte instead of the 10
       * a plain int32 takes.
       */
      public Builder setTraversalDuration(int value)
      {
        this.bitField0_ |= 0x40;
        this.traversalDuration_ = value;
        return this;
      }
      
      public Builder clearTraversalDuration()
      {
        this.bitField0_ &= 0xFFFFFFBF;
        this.traversalDuration_ = 0;
        return this;
      }
      
      public boolean hasWaitBegin()
      {
        return (this.bitField0_ & 0x80) == 128;
      }
      
      public String getWaitBegin()
      {
        Object ref = this.waitBegin_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.waitBegin_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getWaitBeginBytes()
      {
        Object ref = this.waitBegin_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.waitBegin_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Required text field 8; null is rejected before bit 0x80 is set.
       */
      public Builder setWaitBegin(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x80;
        this.waitBegin_ = value;
        return this;
      }
      
      public Builder clearWaitBegin()
      {
        this.bitField0_ &= 0xFFFFFF7F;
        this.waitBegin_ = TransitProto.TransitPlanLeg.getDefaultInstance().getWaitBegin();
        return this;
      }
      
      public Builder setWaitBeginBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x80;
        this.waitBegin_ = value;
        return this;
      }
      
      public boolean hasWaitDuration()
      {
        return (this.bitField0_ & 0x100) == 256;
      }
      
      public int getWaitDuration()
      {
        return this.waitDuration_;
      }
      
      /**
       * Sets bit 0x100; a value of 0 still counts as present and satisfies the required-field
       * check.
       */
      public Builder setWaitDuration(int value)
      {
        this.bitField0_ |= 0x100;
        this.waitDuration_ = value;
        return this;
      }
      
      public Builder clearWaitDuration()
      {
        this.bitField0_ &= 0xFFFFFEFF;
        this.waitDuration_ = 0;
        return this;
      }
      
      public boolean hasLegToken()
      {
        return (this.bitField0_ & 0x200) == 512;
      }
      
      public String getLegToken()
      {
        Object ref = this.legToken_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.legToken_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getLegTokenBytes()
      {
        Object ref = this.legToken_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.legToken_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setLegToken(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x200;
        this.legToken_ = value;
        return this;
      }
      
      /**
       * Clears bit 0x200; leg token is required, so build fails until it is set again.
       */
      public Builder clearLegToken()
      {
        this.bitField0_ &= 0xFFFFFDFF;
        this.legToken_ = TransitProto.TransitPlanLeg.getDefaultInstance().getLegToken();
        return this;
      }
      
      public Builder setLegTokenBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x200;
        this.legToken_ = value;
        return this;
      }
      
      public boolean hasVendor()
      {
        return (this.bitField0_ & 0x400) == 1024;
      }
      
      public VendorProto.Vendor getVendor()
      {
        return this.vendor_;
      }
      
      /**
       * Replaces any earlier vendor outright; null is rejected.
       */
      public Builder setVendor(VendorProto.Vendor value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.vendor_ = value;
        this.bitField0_ |= 0x400;
        return this;
      }
      
      /**
       * Calls build on the vendor builder, so an incomplete vendor throws here rather than at the
       * leg's build.
       */
      public Builder setVendor(VendorProto.Vendor.Builder builderForValue)
      {
        this.vendor_ = builderForValue.build();
        this.bitField0_ |= 0x400;
        return this;
      }
      
      /**
       * Adopts value when no non-default vendor is present, otherwise merges value's fields onto
       * the current vendor through a Vendor builder.
       */
      public Builder mergeVendor(VendorProto.Vendor value)
      {
        if (((this.bitField0_ & 0x400) == 1024) && (this.vendor_ != VendorProto.Vendor.getDefaultInstance())) {
          this.vendor_ = VendorProto.Vendor.newBuilder(this.vendor_).mergeFrom(value).buildPartial();
        } else {
          this.vendor_ = value;
        }
        this.bitField0_ |= 0x400;
        return this;
      }
      
      public Builder clearVendor()
      {
        this.vendor_ = VendorProto.Vendor.getDefaultInstance();
        this.bitField0_ &= 0xFFFFFBFF;
        return this;
      }
      
      public boolean hasRouteName()
      {
        return (this.bitField0_ & 0x800) == 2048;
      }
      
      public String getRouteName()
      {
        Object ref = this.routeName_;
        if (!(ref instanceof String))
        {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.routeName_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getRouteNameBytes()
      {
        Object ref = this.routeName_;
        if ((ref instanceof String))
        {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.routeName_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      public Builder setRouteName(String value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x800;
        this.routeName_ = value;
        return this;
      }
      
      /**
       * Route name is optional, so clearing it leaves build able to succeed.
       */
      public Builder clearRouteName()
      {
        this.bitField0_ &= 0xFFFFF7FF;
        this.routeName_ = TransitProto.TransitPlanLeg.getDefaultInstance().getRouteName();
        return this;
      }
      
      /**
       * Stores the bytes unchecked; they are decoded only when getRouteName runs.
       */
      public Builder setRouteNameBytes(ByteString value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x800;
        this.routeName_ = value;
        return this;
      }
    }
  }
  
  /**
   * Read-only view shared by TransitPlanLeg and its Builder, including Bytes accessors for the
   * four text fields.
   */
  public static abstract interface TransitPlanLegOrBuilder
    extends MessageLiteOrBuilder
  {
    public abstract boolean hasMode();
    
    public abstract TransportationModeProto.TransportationMode getMode();
    
    public abstract boolean hasDeparture();
    
    public abstract TransitProto.TransitNode getDeparture();
    
    public abstract boolean hasArrival();
    
    public abstract TransitProto.TransitNode getArrival();
    
    public abstract boolean hasCost();
    
    public abstract TransitProto.TransitCost getCost();
    
    public abstract boolean hasTraversalLength();
    
    public abstract double getTraversalLength();
    
    public abstract boolean hasTraversalBegin();
    
    public abstract String getTraversalBegin();
    
    public abstract ByteString getTraversalBeginBytes();
    
    public abstract boolean hasTraversalDuration();
    
    public abstract int getTraversalDuration();
    
    public abstract boolean hasWaitBegin();
    
    public abstract String getWaitBegin();
    
    public abstract ByteString getWaitBeginBytes();
    
    public abstract boolean hasWaitDuration();
    
    public abstract int getWaitDuration();
    
    public abstract boolean hasLegToken();
    
    public abstract String getLegToken();
    
    public abstract ByteString getLegTokenBytes();
    
    public abstract boolean hasVendor();
    
    public abstract VendorProto.Vendor getVendor();
    
    public abstract boolean hasRouteName();
    
    public abstract String getRouteName();
    
    public abstract ByteString getRouteNameBytes();
  }
}
