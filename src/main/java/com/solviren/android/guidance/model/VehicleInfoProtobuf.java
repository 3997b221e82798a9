/*
 * Defines an immutable vehicle-profile message with seven optional fields: a vehicle kind, a fuel
 * kind, city and highway mileage, curb and load weight, and a driver style. It also holds the
 * builder, parser and enum types used to create, read and write the message in the protocol
 * buffers binary format. Each field's presence is tracked by one bit in bitField0_, both in the
 * message and in its Builder. Setters set the bit; serialization, equality and hashing consult it;
 * buildPartial copies it into the new message. Bytes come in through the static parseFrom
 * overloads, which reach the private stream constructor via PARSER, and go out through writeTo,
 * whose byte count getSerializedSize predicts.
 */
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Holds the message type and the descriptor state it shares; the private constructor below keeps
 * the holder itself from being instantiated.
 */
public final class VehicleInfoProtobuf {
  private VehicleInfoProtobuf() {}
  /**
   * Casts to the lite type so both registry kinds end in the same overload.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * No extensions are declared in this file, so there is nothing to add to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only view shared by VehicleInfo and its Builder, so callers can read either through one
   * type. Each hasX reports whether the field was explicitly set; each getX returns the stored
   * value, or a default when it is unset.
   */
  public interface VehicleInfoOrBuilder extends
      MessageOrBuilder {

    boolean hasType();
    VehicleInfo.VehicleType getType();

    boolean hasFuelType();
    VehicleInfo.FuelType getFuelType();

    boolean hasCityMpg();
    float getCityMpg();

    boolean hasHighwayMpg();
    float getHighwayMpg();

    boolean hasCurbWeight();
    float getCurbWeight();

    boolean hasLoadWeight();
    float getLoadWeight();

    boolean hasDriverStyle();
    VehicleInfo.DriverStyle getDriverStyle();
  }
  /**
   * Immutable once constructed, which lets the serialized size and hash code be cached in the
   * memoized fields of the base class.
   */
  public static final class VehicleInfo extends
      GeneratedMessageV3 implements
      VehicleInfoOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial, which copies the field values and presence bits in after this
     * runs; unknown fields come from the builder through the superclass.
     */
    private VehicleInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its default and no presence bit. fuelType_ starts at 1 because FuelType
     * has no value 0, so Diesel is its default. This all-default state is both DEFAULT_INSTANCE
     * and the starting point for parsing.
     */
    private VehicleInfo() {
      type_ = 0;
      fuelType_ = 1;
      cityMpg_ = 0F;
      highwayMpg_ = 0F;
      curbWeight_ = 0F;
      loadWeight_ = 0F;
      driverStyle_ = 0;
    }

    /**
     * Holds what the parser read but did not map to a known field, including enum numbers with no
     * constant; writeTo emits them again.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor reached only through PARSER. It reads tags until end of input (tag 0) or
     * an end-group tag, storing each value and setting its presence bit. A field that appears more
     * than once ends up with its last value, since later reads overwrite earlier ones.
     */
    private VehicleInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starting from the defaults means any field absent from the input keeps its default value
      // and an unset bit.
      this();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits, OR the wire type: 8 = (1<<3)|0 is
          // field 1 as a varint, and 29 = (3<<3)|5 is field 3 as a 32-bit fixed value.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Catches every tag not listed below, including a known field sent with another wire
            // type, and keeps it in unknownFields; parseUnknownField returns false on an end-group
            // tag, which ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1 as a varint enum.
            case 8: {
              int rawValue = input.readEnum();
              VehicleType value = VehicleType.valueOf(rawValue);
              // A number with no VehicleType constant, such as 7, is not stored in type_; it goes
              // to unknown field 1, so hasType stays false but the value survives
              // re-serialization.
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                type_ = rawValue;
              }
              break;
            }
            // Field 2, 16 = (2<<3)|0. A number such as 2, which no FuelType uses, is sent to
            // unknown field 2 and fuelType_ keeps its default of 1.
            case 16: {
              int rawValue = input.readEnum();
              FuelType value = FuelType.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                bitField0_ |= 0x00000002;
                fuelType_ = rawValue;
              }
              break;
            }
            // Field 3 with wire type 5: readFloat consumes four bytes. The bit is set even when
            // the value read is 0.0, so presence differs from a zero value.
            case 29: {
              bitField0_ |= 0x00000004;
              cityMpg_ = input.readFloat();
              break;
            }
            // Field 4, 37 = (4<<3)|5.
            case 37: {
              bitField0_ |= 0x00000008;
              highwayMpg_ = input.readFloat();
              break;
            }
            // Field 5, 45 = (5<<3)|5.
            case 45: {
              bitField0_ |= 0x00000010;
              curbWeight_ = input.readFloat();
              break;
            }
            // Field 6, 53 = (6<<3)|5.
            case 53: {
              bitField0_ |= 0x00000020;
              loadWeight_ = input.readFloat();
              break;
            }
            // Field 7, 56 = (7<<3)|0, with the same unknown-number handling as field 1.
            case 56: {
              int rawValue = input.readEnum();
              DriverStyle value = DriverStyle.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000040;
                driverStyle_ = rawValue;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message travels with the exception, so a caller such as
        // Builder.mergeFrom can keep what was read before the failure.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        // Other I/O failures are wrapped so that this constructor only throws
        // InvalidProtocolBufferException, with the partial message attached the same way.
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e);
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Runs on success and on failure, so even the unfinished message handed to the exception
        // carries the unknown fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reading this static field of the outer class triggers the outer static initializer if it has
     * not run yet, so the descriptor is built before first use.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
      return VehicleInfoProtobuf.internal_static_mapquest_protobuf_VehicleInfo_descriptor;
    }

    /**
     * The table maps the seven field names to the has, get and set methods for reflective access;
     * ensureFieldAccessorsInitialized fills it on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return VehicleInfoProtobuf.internal_static_mapquest_protobuf_VehicleInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              VehicleInfo.class, VehicleInfo.Builder.class);
    }

    /**
     * Constant numbers are the wire values; NO_VEHICLE_TYPE (0) is what getType returns when the
     * field is unset.
     */
    public enum VehicleType
        implements ProtocolMessageEnum {

      NO_VEHICLE_TYPE(0),
      AUTOMOBILE(1),
      MOTORCYCLE(2),
      ;

      public static final int NO_VEHICLE_TYPE_VALUE = 0;
      public static final int AUTOMOBILE_VALUE = 1;
      public static final int MOTORCYCLE_VALUE = 2;

      /**
       * Returns the wire number, not the ordinal; the two coincide here only because the numbers
       * run 0, 1, 2 in declaration order.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /** @deprecated Use {@link #forNumber(int)} instead. */
      @Deprecated
      public static VehicleType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number not listed, such as 5 or -1, returns null. Callers use that null to route the
       * value to unknown fields or to fall back to a default.
       */
      public static VehicleType forNumber(int value) {
        switch (value) {
          case 0: return NO_VEHICLE_TYPE;
          case 1: return AUTOMOBILE;
          case 2: return MOTORCYCLE;
          default: return null;
        }
      }

      /**
       * Lets the library resolve wire numbers to constants; it delegates to forNumber, so an
       * unlisted number also yields null here.
       */
      public static Internal.EnumLiteMap<VehicleType>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          VehicleType> internalValueMap =
          new Internal.EnumLiteMap<VehicleType>() {
            public VehicleType findValueByNumber(int number) {
              return VehicleType.forNumber(number);
            }
          };

      /**
       * Uses ordinal() as the index, so the constant order here must match the value order in the
       * enum descriptor.
       */
      public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
      getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * Index 0 because VehicleType is the first enum nested in the message descriptor.
       */
      public static final Descriptors.EnumDescriptor
      getDescriptor() {
        return VehicleInfo.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), so valueOf(descriptor) does not build a new array on each call.
       */
      private static final VehicleType[] VALUES = values();

      /**
       * Rejects a value descriptor from any other enum type; otherwise the descriptor's position
       * picks the constant, so index 2 gives MOTORCYCLE.
       */
      public static VehicleType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private VehicleType(int value) {
        this.value = value;
      }

    }

    /**
     * Numbers are sparse (1, 3, 4, 5, 21, 25) and none is 0, so ordinal and number differ: E85 has
     * ordinal 4 but number 21. Diesel (1) is the default when the field is unset.
     */
    public enum FuelType
        implements ProtocolMessageEnum {

      Diesel(1),
      Regular(3),
      MidGrade(4),
      Premium(5),
      E85(21),
      BioDiesel(25),
      ;

      public static final int Diesel_VALUE = 1;
      public static final int Regular_VALUE = 3;
      public static final int MidGrade_VALUE = 4;
      public static final int Premium_VALUE = 5;
      public static final int E85_VALUE = 21;
      public static final int BioDiesel_VALUE = 25;

      /**
       * Returns the sparse wire number: Premium gives 5 although its ordinal is 3.
       */
      @Override
      public final int getNumber() {
        return value;
      }

      /** @deprecated Use {@link #forNumber(int)} instead. */
      @Deprecated
      public static FuelType valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Numbers between or outside the listed ones, such as 0, 2 or 22, return null.
       */
      public static FuelType forNumber(int value) {
        switch (value) {
          case 1: return Diesel;
          case 3: return Regular;
          case 4: return MidGrade;
          case 5: return Premium;
          case 21: return E85;
          case 25: return BioDiesel;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<FuelType>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          FuelType> internalValueMap =
          new Internal.EnumLiteMap<FuelType>() {
            public FuelType findValueByNumber(int number) {
              return FuelType.forNumber(number);
            }
          };

      /**
       * Indexed by ordinal, not by number, so E85 maps to value descriptor 4, not 21.
       */
      public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
      getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
      getDescriptor() {
        // Index 1: the second enum nested in the message descriptor.
        return VehicleInfo.getDescriptor().getEnumTypes().get(1);
      }

      private static final FuelType[] VALUES = values();

      /**
       * desc.getIndex() is a position, not a wire number, so index 5 yields BioDiesel, whose
       * number is 25.
       */
      public static FuelType valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private FuelType(int value) {
        this.value = value;
      }

    }

    /**
     * Numbers 0 to 3 match the ordinals; NO_DRIVER_STYLE (0) is the fallback returned when the
     * field is unset.
     */
    public enum DriverStyle
        implements ProtocolMessageEnum {

      NO_DRIVER_STYLE(0),
      CAUTIOUS(1),
      NORMAL(2),
      AGGRESSIVE(3),
      ;

      public static final int NO_DRIVER_STYLE_VALUE = 0;
      public static final int CAUTIOUS_VALUE = 1;
      public static final int NORMAL_VALUE = 2;
      public static final int AGGRESSIVE_VALUE = 3;

      @Override
      public final int getNumber() {
        return value;
      }

      /** @deprecated Use {@link #forNumber(int)} instead. */
      @Deprecated
      public static DriverStyle valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number outside 0 to 3, such as 4 or -1, returns null.
       */
      public static DriverStyle forNumber(int value) {
        switch (value) {
          case 0: return NO_DRIVER_STYLE;
          case 1: return CAUTIOUS;
          case 2: return NORMAL;
          case 3: return AGGRESSIVE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<DriverStyle>
      internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          DriverStyle> internalValueMap =
          new Internal.EnumLiteMap<DriverStyle>() {
            public DriverStyle findValueByNumber(int number) {
              return DriverStyle.forNumber(number);
            }
          };

      public final Descriptors.EnumValueDescriptor
      getValueDescriptor() {
        return getDescriptor().getValues().get(ordinal());
      }
      public final Descriptors.EnumDescriptor
      getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
      getDescriptor() {
        // Index 2: the third enum nested in the message descriptor.
        return VehicleInfo.getDescriptor().getEnumTypes().get(2);
      }

      private static final DriverStyle[] VALUES = values();

      /**
       * Same position rule as the other enums: index 3 gives AGGRESSIVE.
       */
      public static DriverStyle valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
              "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int value;

      private DriverStyle(int value) {
        this.value = value;
      }

    }

    /**
     * Presence bits, bit n-1 for field n: 0x01 type, 0x02 fuelType, 0x04 cityMpg, up to 0x40
     * driverStyle. Set by the parsing constructor, or copied in by buildPartial.
     */
    private int bitField0_;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;
    public boolean hasType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * type_ is kept as a raw int and turned into a constant on each read; a number with no
     * constant reads as NO_VEHICLE_TYPE.
     */
    public VehicleType getType() {
      @SuppressWarnings("deprecation")
      VehicleType result = VehicleType.valueOf(type_);
      return result == null ? VehicleType.NO_VEHICLE_TYPE : result;
    }

    public static final int FUELTYPE_FIELD_NUMBER = 2;
    private int fuelType_;
    public boolean hasFuelType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * An unset fuel type reads as Diesel because fuelType_ defaults to 1; only hasFuelType tells
     * that apart from an explicit Diesel.
     */
    public FuelType getFuelType() {
      @SuppressWarnings("deprecation")
      FuelType result = FuelType.valueOf(fuelType_);
      return result == null ? FuelType.Diesel : result;
    }

    public static final int CITYMPG_FIELD_NUMBER = 3;
    private float cityMpg_;
    public boolean hasCityMpg() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Returns 0.0 when unset; hasCityMpg is the only way to tell an unset field from a real zero.
     * The other float getters follow the same rule.
     */
    public float getCityMpg() {
      return cityMpg_;
    }

    public static final int HIGHWAYMPG_FIELD_NUMBER = 4;
    private float highwayMpg_;
    public boolean hasHighwayMpg() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public float getHighwayMpg() {
      return highwayMpg_;
    }

    public static final int CURBWEIGHT_FIELD_NUMBER = 5;
    private float curbWeight_;
    public boolean hasCurbWeight() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public float getCurbWeight() {
      return curbWeight_;
    }

    public static final int LOADWEIGHT_FIELD_NUMBER = 6;
    private float loadWeight_;
    public boolean hasLoadWeight() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getLoadWeight() {
      return loadWeight_;
    }

    public static final int DRIVERSTYLE_FIELD_NUMBER = 7;
    private int driverStyle_;
    public boolean hasDriverStyle() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public DriverStyle getDriverStyle() {
      @SuppressWarnings("deprecation")
      DriverStyle result = DriverStyle.valueOf(driverStyle_);
      return result == null ? DriverStyle.NO_DRIVER_STYLE : result;
    }

    /**
     * Cache of the check: -1 means not yet computed and 1 means true. With no required fields, the
     * first call stores 1 and the method returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only fields whose bit is set, in field-number order, then the unknown fields, so a
     * parsed message round-trips, including enum numbers it did not recognize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeEnum(2, fuelType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, cityMpg_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, highwayMpg_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeFloat(5, curbWeight_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeFloat(6, loadWeight_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, driverStyle_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed; caching holds because
     * the message cannot change after construction. Example: type AUTOMOBILE (1 tag byte + 1 value
     * byte = 2) and cityMpg set (1 tag byte + 4 = 5) give 7 bytes with no unknown fields.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(1, type_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(2, fuelType_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(3, cityMpg_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(4, highwayMpg_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(5, curbWeight_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream
            .computeFloatSize(6, loadWeight_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(7, driverStyle_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Objects that are not VehicleInfo go to the superclass comparison. A field is compared only
     * when both sides have it set, so a field explicitly set to its default is not equal to the
     * same field left unset.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof VehicleInfo)) {
        return super.equals(obj);
      }
      VehicleInfo other = (VehicleInfo) obj;

      boolean result = true;
      result = result && (hasType() == other.hasType());
      if (hasType()) {
        result = result && type_ == other.type_;
      }
      result = result && (hasFuelType() == other.hasFuelType());
      if (hasFuelType()) {
        result = result && fuelType_ == other.fuelType_;
      }
      result = result && (hasCityMpg() == other.hasCityMpg());
      if (hasCityMpg()) {
        // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0; hashCode uses
        // floatToIntBits too, which keeps the two consistent.
        result = result &&
            Float.floatToIntBits(getCityMpg())
            == Float.floatToIntBits(
            other.getCityMpg());
      }
      result = result && (hasHighwayMpg() == other.hasHighwayMpg());
      if (hasHighwayMpg()) {
        result = result &&
            Float.floatToIntBits(getHighwayMpg())
            == Float.floatToIntBits(
            other.getHighwayMpg());
      }
      result = result && (hasCurbWeight() == other.hasCurbWeight());
      if (hasCurbWeight()) {
        result = result &&
            Float.floatToIntBits(getCurbWeight())
            == Float.floatToIntBits(
            other.getCurbWeight());
      }
      result = result && (hasLoadWeight() == other.hasLoadWeight());
      if (hasLoadWeight()) {
        result = result &&
            Float.floatToIntBits(getLoadWeight())
            == Float.floatToIntBits(
            other.getLoadWeight());
      }
      result = result && (hasDriverStyle() == other.hasDriverStyle());
      if (hasDriverStyle()) {
        result = result && driverStyle_ == other.driverStyle_;
      }
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    /**
     * Cached in memoizedHashCode. Starts from the descriptor hash, then folds in each set field's
     * number (times 37) and value (times 53), then the unknown fields, so only set fields affect
     * the result.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasType()) {
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + type_;
      }
      if (hasFuelType()) {
        hash = (37 * hash) + FUELTYPE_FIELD_NUMBER;
        hash = (53 * hash) + fuelType_;
      }
      if (hasCityMpg()) {
        hash = (37 * hash) + CITYMPG_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
            getCityMpg());
      }
      if (hasHighwayMpg()) {
        hash = (37 * hash) + HIGHWAYMPG_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
            getHighwayMpg());
      }
      if (hasCurbWeight()) {
        hash = (37 * hash) + CURBWEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
            getCurbWeight());
      }
      if (hasLoadWeight()) {
        hash = (37 * hash) + LOADWEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + Float.floatToIntBits(
            getLoadWeight());
      }
      if (hasDriverStyle()) {
        hash = (37 * hash) + DRIVERSTYLE_FIELD_NUMBER;
        hash = (53 * hash) + driverStyle_;
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each byte-based overload delegates to PARSER and throws InvalidProtocolBufferException on
     * malformed input; the stream-based ones further down go through parseWithIOException, so
     * plain I/O errors surface as IOException.
     */
    public static VehicleInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VehicleInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VehicleInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VehicleInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VehicleInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static VehicleInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static VehicleInfo parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static VehicleInfo parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, so several
     * messages can be read in turn from one stream.
     */
    public static VehicleInfo parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static VehicleInfo parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static VehicleInfo parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static VehicleInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() returns a fresh empty Builder, so this starts with nothing set.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's set fields and its unknown fields into a fresh builder.
     */
    public static Builder newBuilder(VehicleInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The default instance has nothing set, so a plain new Builder already matches it and the
     * merge is skipped.
     */
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder attached to a parent, which is notified through onChanged whenever this
     * builder changes.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart with its own presence bits. Setters set a bit and call onChanged; build
     * and buildPartial copy the current state into a new VehicleInfo, so later builder changes do
     * not affect messages already built.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        VehicleInfoOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return VehicleInfoProtobuf.internal_static_mapquest_protobuf_VehicleInfo_descriptor;
      }

      @Override
      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return VehicleInfoProtobuf.internal_static_mapquest_protobuf_VehicleInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                VehicleInfo.class, VehicleInfo.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (VehicleInfo.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets each field to the same default as the message constructor, including fuelType_ = 1,
       * and clears every presence bit; super.clear() resets the unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        type_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        fuelType_ = 1;
        bitField0_ = (bitField0_ & ~0x00000002);
        cityMpg_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000004);
        highwayMpg_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000008);
        curbWeight_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000010);
        loadWeight_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000020);
        driverStyle_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return VehicleInfoProtobuf.internal_static_mapquest_protobuf_VehicleInfo_descriptor;
      }

      @Override
      public VehicleInfo getDefaultInstanceForType() {
        return VehicleInfo.getDefaultInstance();
      }

      /**
       * Never throws for this type, because isInitialized always returns true when there are no
       * required fields.
       */
      @Override
      public VehicleInfo build() {
        VehicleInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Every value is copied whether set or not, but only the bits that were set are carried
       * over. Unset fields therefore keep their default values in the result and report has as
       * false.
       */
      @Override
      public VehicleInfo buildPartial() {
        VehicleInfo result = new VehicleInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.type_ = type_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.fuelType_ = fuelType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.cityMpg_ = cityMpg_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.highwayMpg_ = highwayMpg_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.curbWeight_ = curbWeight_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.loadWeight_ = loadWeight_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.driverStyle_ = driverStyle_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Dispatches to the typed merge for VehicleInfo; any other message goes through the
       * reflective merge in the superclass.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof VehicleInfo) {
          return mergeFrom((VehicleInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field set in other overwrites this builder's value, and fields unset in other leave
       * it unchanged; unknown fields are merged rather than replaced. The default instance returns
       * at once because it has nothing set.
       */
      public Builder mergeFrom(VehicleInfo other) {
        if (other == VehicleInfo.getDefaultInstance()) return this;
        if (other.hasType()) {
          // Goes through the setter, so the bit is set and onChanged fires for each copied field.
          setType(other.getType());
        }
        if (other.hasFuelType()) {
          setFuelType(other.getFuelType());
        }
        if (other.hasCityMpg()) {
          setCityMpg(other.getCityMpg());
        }
        if (other.hasHighwayMpg()) {
          setHighwayMpg(other.getHighwayMpg());
        }
        if (other.hasCurbWeight()) {
          setCurbWeight(other.getCurbWeight());
        }
        if (other.hasLoadWeight()) {
          setLoadWeight(other.getLoadWeight());
        }
        if (other.hasDriverStyle()) {
          setDriverStyle(other.getDriverStyle());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * With no required fields, a builder is always complete.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and then merges it. If parsing fails, the finally block still
       * merges the partial message taken from the exception before the error is rethrown;
       * unwrapIOException rethrows the underlying IOException when the failure came from I/O.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        VehicleInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (VehicleInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, with the same layout as the message's bitField0_.
       */
      private int bitField0_;

      private int type_ = 0;
      public boolean hasType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public VehicleType getType() {
        @SuppressWarnings("deprecation")
        VehicleType result = VehicleType.valueOf(type_);
        return result == null ? VehicleType.NO_VEHICLE_TYPE : result;
      }
      /**
       * Rejects null with NullPointerException and stores the wire number, not the ordinal, so
       * setType(MOTORCYCLE) stores 2.
       */
      public Builder setType(VehicleType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        type_ = value.getNumber();
        onChanged();
        return this;
      }

      /**
       * Starts at 1 (Diesel) to match the message default, because FuelType has no 0.
       */
      private int fuelType_ = 1;
      public boolean hasFuelType() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public FuelType getFuelType() {
        @SuppressWarnings("deprecation")
        FuelType result = FuelType.valueOf(fuelType_);
        return result == null ? FuelType.Diesel : result;
      }
      /**
       * Stores the sparse wire number: setFuelType(E85) stores 21 and sets bit 0x02.
       */
      public Builder setFuelType(FuelType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        fuelType_ = value.getNumber();
        onChanged();
        return this;
      }

      private float cityMpg_ ;
      public boolean hasCityMpg() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public float getCityMpg() {
        return cityMpg_;
      }
      /**
       * Any float is stored as given, NaN and negatives included; the bit is set even for 0, so
       * the value is then written out.
       */
      public Builder setCityMpg(float value) {
        bitField0_ |= 0x00000004;
        cityMpg_ = value;
        onChanged();
        return this;
      }

      private float highwayMpg_ ;
      public boolean hasHighwayMpg() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public float getHighwayMpg() {
        return highwayMpg_;
      }
      public Builder setHighwayMpg(float value) {
        bitField0_ |= 0x00000008;
        highwayMpg_ = value;
        onChanged();
        return this;
      }

      private float curbWeight_ ;
      public boolean hasCurbWeight() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public float getCurbWeight() {
        return curbWeight_;
      }
      public Builder setCurbWeight(float value) {
        bitField0_ |= 0x00000010;
        curbWeight_ = value;
        onChanged();
        return this;
      }

      private float loadWeight_ ;
      public boolean hasLoadWeight() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public float getLoadWeight() {
        return loadWeight_;
      }
      public Builder setLoadWeight(float value) {
        bitField0_ |= 0x00000020;
        loadWeight_ = value;
        onChanged();
        return this;
      }

      private int driverStyle_ = 0;
      public boolean hasDriverStyle() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public DriverStyle getDriverStyle() {
        @SuppressWarnings("deprecation")
        DriverStyle result = DriverStyle.valueOf(driverStyle_);
        return result == null ? DriverStyle.NO_DRIVER_STYLE : result;
      }
      /**
       * Rejects null like the other enum setters; setDriverStyle(CAUTIOUS) stores 1 and sets bit
       * 0x40.
       */
      public Builder setDriverStyle(DriverStyle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        driverStyle_ = value.getNumber();
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


    }
    /**
     * parsePartialFrom builds through the stream constructor; the parseFrom methods inherited from
     * AbstractParser add the isInitialized check, which always passes for this type. The field is
     * deprecated in favour of parser().
     */
    @Deprecated
    public static final Parser<VehicleInfo> PARSER =
        new AbstractParser<VehicleInfo>() {
          public VehicleInfo parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new VehicleInfo(input, extensionRegistry);
          }
        };

    public static Parser<VehicleInfo> parser() {
      return PARSER;
    }

    @Override
    public Parser<VehicleInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public VehicleInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Built once in the static block as the all-default message with no bits set; newBuilder,
     * toBuilder and Builder.mergeFrom compare against it by identity.
     */
    private static final VehicleInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new VehicleInfo();
    }

    public static VehicleInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Message descriptor and its reflective accessor table, each assigned exactly once in the static
   * block below.
   */
  private static final Descriptors.Descriptor
      internal_static_mapquest_protobuf_VehicleInfo_descriptor;
  private static final
  GeneratedMessageV3.FieldAccessorTable
      internal_static_mapquest_protobuf_VehicleInfo_fieldAccessorTable;

  public static Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned inside the assigner callback rather than directly by the
   * initializer.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, kept as string pieces. It must stay in step with the field
    // numbers, enum constants and enum order used by the code above, since the descriptor lookups
    // index into it.
    String[] descriptorData = {
        "\n\021VehicleInfo.proto\022\021mapquest.protobuf\"\372\003" +
            "\n\013VehicleInfo\0228\n\004type\030\001 \001(\0162*.mapquest.p" +
            "rotobuf.VehicleInfo.VehicleType\0229\n\010fuelT" +
            "ype\030\002 \001(\0162\'.mapquest.protobuf.VehicleInf" +
            "o.FuelType\022\017\n\007cityMpg\030\003 \001(\002\022\022\n\nhighwayM" +
            "pg\030\004 \001(\002\022\022\n\ncurbWeight\030\005 \001(\002\022\022\n\nloadWeig" +
            "ht\030\006 \001(\002\022?\n\013driverStyle\030\007 \001(\0162*.mapquest" +
            ".protobuf.VehicleInfo.DriverStyle\"B\n\013Veh" +
            "icleType\022\023\n\017NO_VEHICLE_TYPE\020\000\022\016\n\nAUTOMOB" +
            "ILE\020\001\022\016\n\nMOTORCYCLE\020\002\"V\n\010FuelType\022\n\n\006Die" +
            "sel\020\001\022\013\n\007Regular\020\003\022\014\n\010MidGrade\020\004\022\013\n\007Prem" +
            "ium\020\005\022\007\n\003E85\020\025\022\r\n\tBioDiesel\020\031\"L\n\013DriverSt" +
            "yle\022\023\n\017NO_DRIVER_STYLE\020\000\022\014\n\010CAUTIOUS\020\001\022\n" +
            "\n\006NORMAL\020\002\022\016\n\nAGGRESSIVE\020\003B:\n#com.mapque" +
            "st.android.guidance.modelB\023VehicleInfoPr" +
            "otobuf"
    };
    // Callback through which the library hands back the built FileDescriptor; returning null means
    // no extension registry is requested.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the descriptor with no dependency files and calls the assigner, so descriptor is set
    // before the next statement reads it.
    Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new Descriptors.FileDescriptor[] {
            }, assigner);
    // Index 0 selects the first message type in the file, which the message and Builder descriptor
    // methods then return.
    internal_static_mapquest_protobuf_VehicleInfo_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // Names are given in field-number order; the table derives has, get and set method names from
    // them for reflective access, so they must match the accessor methods above.
    internal_static_mapquest_protobuf_VehicleInfo_fieldAccessorTable = new
        GeneratedMessageV3.FieldAccessorTable(
        internal_static_mapquest_protobuf_VehicleInfo_descriptor,
        new String[] { "Type", "FuelType", "CityMpg", "HighwayMpg", "CurbWeight", "LoadWeight", "DriverStyle", });
  }

  }
