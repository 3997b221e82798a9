/*
 * Carries per-leg routing settings as a protobuf lite message: nine scalar fields tracked by
 * presence bits in bitField0_, plus a repeated list of doubles. Messages come from the builder
 * through newBuilder or the parse methods, and a shared default instance holds the initFields
 * values. getSerializedSize sums and caches the encoded length. writeTo emits the present fields
 * in field-number order using the same bit checks. The time field is held as a String or a
 * ByteString and converted on demand.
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
import java.util.Collections;
import java.util.List;

public final class Extrouteoptions$LegOptions extends GeneratedMessageLite
  implements Extrouteoptions$LegOptionsOrBuilder
{
  /**
   * Field numbers must match the literals in getSerializedSize and writeTo. arteryWeight, number
   * 3, is the only repeated field and has no presence bit.
   */
  public static final int ARTERYWEIGHT_FIELD_NUMBER = 3;
  public static final int DOWMASK_FIELD_NUMBER = 8;
  public static final int DRIVINGSTYLE_FIELD_NUMBER = 4;
  public static final int HIGHWAYFUELEFFICIENCY_FIELD_NUMBER = 5;
  public static final int LEG_FIELD_NUMBER = 1;
  public static final int PREFERREDCOMPASSDIRECTION_FIELD_NUMBER = 2;
  public static final int TIMETYPE_FIELD_NUMBER = 6;
  public static final int TIME_FIELD_NUMBER = 7;
  public static final int TOLERANCEAFTER_FIELD_NUMBER = 10;
  public static final int TOLERANCEBEFORE_FIELD_NUMBER = 9;
  private static final long serialVersionUID = 0L;
  /**
   * Created with the no-init constructor and filled by initFields in the static block below, which
   * must stay after this line so it does not run on null.
   */
  private static final Extrouteoptions$LegOptions defaultInstance = new Extrouteoptions$LegOptions(true);
  List<Double> arteryWeight_;
  /**
   * Bits 0x1 through 0x100 mark leg, preferredCompassDirection, drivingStyle,
   * highwayFuelEfficiency, timeType, time, dowMask, toleranceBefore and toleranceAfter, in that
   * order.
   */
  int bitField0_;
  int dowMask_;
  Extrouteoptions$LegOptions$DrivingStyle drivingStyle_;
  double highwayFuelEfficiency_;
  int leg_;
  int preferredCompassDirection_;
  Extrouteoptions$LegOptions$TimeType timeType_;
  /**
   * Holds a String or a ByteString; getTime and getTimeBytes may swap one form for the other.
   */
  Object time_;
  int toleranceAfter_;
  int toleranceBefore_;
  private byte memoizedIsInitialized = -1;
  /**
   * Stays -1 until getSerializedSize first runs; after that the stored total is returned without
   * recomputation, so fields must not change.
   */
  private int memoizedSerializedSize = -1;

  static
  {
    defaultInstance.initFields();
  }

  private Extrouteoptions$LegOptions(Extrouteoptions$LegOptions$Builder builder)
  {
    super(builder);
  }

  private Extrouteoptions$LegOptions(boolean noInit)
  {
  }

  public static Extrouteoptions$LegOptions getDefaultInstance()
  {
    return defaultInstance;
  }

  /**
   * Converts a String time_ once through ByteString.a and stores the result, so repeated calls
   * reuse it until getTime puts a String back.
   */
  private ByteString getTimeBytes()
  {
    Object time = this.time_;
    ByteString bytes;
    if (time instanceof String)
    {
      bytes = ByteString.a((String) time);
      this.time_ = bytes;
    }
    else
      bytes = (ByteString) time;
    return bytes;
  }

  /**
   * Defaults are zero, 0.0, an empty string, an immutable empty list, and the first constant of
   * each enum (CAUTIOUS and NONE). Presence bits stay clear.
   */
  private void initFields()
  {
    this.leg_ = 0;
    this.preferredCompassDirection_ = 0;
    this.arteryWeight_ = Collections.emptyList();
    this.drivingStyle_ = Extrouteoptions$LegOptions$DrivingStyle.CAUTIOUS;
    this.highwayFuelEfficiency_ = 0.0D;
    this.timeType_ = Extrouteoptions$LegOptions$TimeType.NONE;
    this.time_ = "";
    this.dowMask_ = 0;
    this.toleranceBefore_ = 0;
    this.toleranceAfter_ = 0;
  }

  public static Extrouteoptions$LegOptions$Builder newBuilder()
  {
    return Extrouteoptions$LegOptions$Builder.create();
  }

  public static Extrouteoptions$LegOptions$Builder newBuilder(Extrouteoptions$LegOptions prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }

  public static Extrouteoptions$LegOptions parseDelimitedFrom(InputStream input)
    throws IOException
  {
    Extrouteoptions$LegOptions$Builder builder = newBuilder();
    // A false result from mergeDelimitedFrom gives null instead of a message.
    return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
  }

  public static Extrouteoptions$LegOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Extrouteoptions$LegOptions$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
  }

  public static Extrouteoptions$LegOptions parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Extrouteoptions$LegOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  /**
   * The catch order matters. InvalidProtocolBufferException, a subclass of IOException, is
   * rethrown as is, while any other IOException is rewrapped with only its message, dropping the
   * original cause and stack.
   */
  public static Extrouteoptions$LegOptions parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    try
    {
      return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    catch (InvalidProtocolBufferException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public static Extrouteoptions$LegOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    try
    {
      return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }
    catch (InvalidProtocolBufferException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  /**
   * Uses the same wrapping as above, so a failed stream read reaches the caller as
   * InvalidProtocolBufferException.
   */
  public static Extrouteoptions$LegOptions parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    try
    {
      return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(input)).buildParsed();
    }
    catch (InvalidProtocolBufferException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public static Extrouteoptions$LegOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    try
    {
      return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(input, extensionRegistry)).buildParsed();
    }
    catch (InvalidProtocolBufferException e)
    {
      throw e;
    }
    catch (IOException e)
    {
      throw new InvalidProtocolBufferException(e.getMessage());
    }
  }

  public static Extrouteoptions$LegOptions parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(data)).buildParsed();
  }

  public static Extrouteoptions$LegOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return ((Extrouteoptions$LegOptions$Builder) newBuilder().mergeFrom(data, extensionRegistry)).buildParsed();
  }

  /**
   * Unboxes the Double at index; an out-of-range index throws from List.get.
   */
  @Override
  public final double getArteryWeight(int index)
  {
    return this.arteryWeight_.get(index).doubleValue();
  }

  @Override
  public final int getArteryWeightCount()
  {
    return this.arteryWeight_.size();
  }

  @Override
  public final List<Double> getArteryWeightList()
  {
    return this.arteryWeight_;
  }

  @Override
  public final Extrouteoptions$LegOptions getDefaultInstanceForType()
  {
    return defaultInstance;
  }

  @Override
  public final int getDowMask()
  {
    return this.dowMask_;
  }

  @Override
  public final Extrouteoptions$LegOptions$DrivingStyle getDrivingStyle()
  {
    return this.drivingStyle_;
  }

  @Override
  public final double getHighwayFuelEfficiency()
  {
    return this.highwayFuelEfficiency_;
  }

  @Override
  public final int getLeg()
  {
    return this.leg_;
  }

  @Override
  public final int getPreferredCompassDirection()
  {
    return this.preferredCompassDirection_;
  }

  @Override
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size == -1)
    {
      // fieldsSize holds field 1 alone, then the conditional expression adds field 2 before the
      // artery weights join the total. For example, with leg and three weights set and nothing
      // else, size is f(1, leg) + 3 × 8 + 3 × 1, that is f(1, leg) + 27.
      int fieldsSize = 0;
      if ((this.bitField0_ & 1) == 1)
        fieldsSize = CodedOutputStream.f(1, this.leg_) + 0;
      // each artery weight is an 8-byte double plus a 1-byte tag
      size = ((this.bitField0_ & 2) == 2 ? fieldsSize + CodedOutputStream.h(2, this.preferredCompassDirection_) : fieldsSize)
          + getArteryWeightList().size() * 8 + getArteryWeightList().size() * 1;
      // The remaining scalars each add the amount CodedOutputStream returns for their field number
      // when their bit is set; these checks must mirror writeTo.
      if ((this.bitField0_ & 0x4) == 4)
        size += CodedOutputStream.g(4, this.drivingStyle_.getNumber());
      if ((this.bitField0_ & 0x8) == 8)
        size += CodedOutputStream.b(5, this.highwayFuelEfficiency_);
      if ((this.bitField0_ & 0x10) == 16)
        size += CodedOutputStream.g(6, this.timeType_.getNumber());
      if ((this.bitField0_ & 0x20) == 32)
        size += CodedOutputStream.b(7, getTimeBytes());
      if ((this.bitField0_ & 0x40) == 64)
        size += CodedOutputStream.f(8, this.dowMask_);
      if ((this.bitField0_ & 0x80) == 128)
        size += CodedOutputStream.f(9, this.toleranceBefore_);
      if ((this.bitField0_ & 0x100) == 256)
        size += CodedOutputStream.f(10, this.toleranceAfter_);
      this.memoizedSerializedSize = size;
    }
    return size;
  }

  /**
   * A String is returned directly. A ByteString is converted with bytes.a() on every call until
   * the result gets cached.
   */
  @Override
  public final String getTime()
  {
    Object time = this.time_;
    String result;
    if (time instanceof String)
      result = (String) time;
    else
    {
      ByteString bytes = (ByteString) time;
      result = bytes.a();
      // cache the decoded string only when the bytes are valid UTF-8
      if (Internal.a(bytes))
        this.time_ = result;
    }
    return result;
  }

  @Override
  public final Extrouteoptions$LegOptions$TimeType getTimeType()
  {
    return this.timeType_;
  }

  @Override
  public final int getToleranceAfter()
  {
    return this.toleranceAfter_;
  }

  @Override
  public final int getToleranceBefore()
  {
    return this.toleranceBefore_;
  }

  /**
   * Presence comes from bitField0_ alone, so a dowMask explicitly set to 0 still reports true.
   */
  @Override
  public final boolean hasDowMask()
  {
    return (0x40 & this.bitField0_) == 64;
  }

  @Override
  public final boolean hasDrivingStyle()
  {
    return (0x4 & this.bitField0_) == 4;
  }

  @Override
  public final boolean hasHighwayFuelEfficiency()
  {
    return (0x8 & this.bitField0_) == 8;
  }

  @Override
  public final boolean hasLeg()
  {
    return (0x1 & this.bitField0_) == 1;
  }

  @Override
  public final boolean hasPreferredCompassDirection()
  {
    return (0x2 & this.bitField0_) == 2;
  }

  @Override
  public final boolean hasTime()
  {
    return (0x20 & this.bitField0_) == 32;
  }

  @Override
  public final boolean hasTimeType()
  {
    return (0x10 & this.bitField0_) == 16;
  }

  @Override
  public final boolean hasToleranceAfter()
  {
    return (0x100 & this.bitField0_) == 256;
  }

  @Override
  public final boolean hasToleranceBefore()
  {
    return (0x80 & this.bitField0_) == 128;
  }

  /**
   * Always yields true: the cache moves from -1 to 1 on first use, and no path stores anything
   * else.
   */
  @Override
  public final boolean isInitialized()
  {
    boolean initialized = true;
    byte memoized = this.memoizedIsInitialized;
    if (memoized != -1)
    {
      if (memoized != 1)
        initialized = false;
    }
    else
      this.memoizedIsInitialized = 1;
    return initialized;
  }

  @Override
  public final Extrouteoptions$LegOptions$Builder newBuilderForType()
  {
    return newBuilder();
  }

  /**
   * Copies this message into a new builder through newBuilder(prototype); the message itself is
   * left untouched.
   */
  @Override
  public final Extrouteoptions$LegOptions$Builder toBuilder()
  {
    return newBuilder(this);
  }

  @Override
  protected final Object writeReplace()
  {
    return super.writeReplace();
  }

  @Override
  public final void writeTo(CodedOutputStream output)
    throws IOException
  {
    // The size pass runs first. The writes below then repeat its bit checks field by field, so a
    // field added to one method must be added to the other.
    getSerializedSize();
    if ((this.bitField0_ & 1) == 1)
      output.b(1, this.leg_);
    if ((this.bitField0_ & 2) == 2)
      output.d(2, this.preferredCompassDirection_);
    // Artery weights are written one tagged double per element in list order, with no length
    // prefix, matching the per-element size counted earlier.
    for (int index = 0; index < this.arteryWeight_.size(); index++)
      output.a(3, this.arteryWeight_.get(index).doubleValue());
    if ((this.bitField0_ & 0x4) == 4)
      output.c(4, this.drivingStyle_.getNumber());
    if ((this.bitField0_ & 0x8) == 8)
      output.a(5, this.highwayFuelEfficiency_);
    if ((this.bitField0_ & 0x10) == 16)
      output.c(6, this.timeType_.getNumber());
    if ((this.bitField0_ & 0x20) == 32)
      output.a(7, getTimeBytes());
    if ((this.bitField0_ & 0x40) == 64)
      output.b(8, this.dowMask_);
    if ((this.bitField0_ & 0x80) == 128)
      output.b(9, this.toleranceBefore_);
    if ((this.bitField0_ & 0x100) == 256)
      output.b(10, this.toleranceAfter_);
  }
}
