/*
 * Defines a lite protocol-buffer message for one location on a route: coordinates and a display
 * position, a type, side of street, address parts, geocode quality strings, a road link id,
 * time-zone data and a repeated list of admin areas. RouteLocation keeps each value in a private
 * field and tracks which singular fields are set in one has-bit word. Its private setters are
 * reached only through the nested Builder, which copies the shared instance before each change.
 * Bytes come in through the parseFrom family, which hands DEFAULT_INSTANCE to the library;
 * dynamicMethod's NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM cases then build and fill a fresh
 * instance. Output goes through writeTo and getSerializedSize, which walk the fields in the same
 * order and must stay in step.
 */
package com.solviren.android.guidance.model;

/**
 * Holder type only: the private constructor below keeps it from being instantiated, and the
 * message, its three enums, its Builder and the read interface are all nested inside it.
 */
public final class Routelocation {

  private Routelocation() {}

  /**
   * Has nothing to add to the registry because the message declares no extensions, so the body is
   * empty and a call with any registry, null included, does nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code com.solviren.android.guidance.RouteLocation}
   */
  public static final class RouteLocation extends
          com.google.protobuf.GeneratedMessageLite<
                  RouteLocation, RouteLocation.Builder> implements
          RouteLocationOrBuilder {
    /**
     * Private, so instances come only from DEFAULT_INSTANCE's static block and from the
     * NEW_MUTABLE_INSTANCE case of dynamicMethod. The field initializers give every enum field the
     * number 1 and every string field its declared initial value, and they leave every has-bit
     * clear.
     */
    private RouteLocation() {
    }

    /**
     * Protobuf enum {@code com.solviren.android.guidance.RouteLocation.LocationType}
     */
    public enum LocationType
            implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNKNOWN = 1;</code>
       */
      UNKNOWN(1),
      /**
       * <code>STOP = 2;</code>
       */
      STOP(2),
      /**
       * <code>VIA = 3;</code>
       */
      VIA(3),
      /**
       * <code>TRANSIT_STOP = 4;</code>
       */
      TRANSIT_STOP(4),
      /**
       * The numbers start at 1, so no constant maps to 0. A stored or received 0, or any number
       * above 4, comes back from forNumber as null and is handled as unknown.
       */
      ;

      /**
       * <code>UNKNOWN = 1;</code>
       */
      public static final int UNKNOWN_VALUE = 1;
      /**
       * <code>STOP = 2;</code>
       */
      public static final int STOP_VALUE = 2;
      /**
       * <code>VIA = 3;</code>
       */
      public static final int VIA_VALUE = 3;
      /**
       * <code>TRANSIT_STOP = 4;</code>
       */
      public static final int TRANSIT_STOP_VALUE = 4;


      /**
       * Returns the wire number given at construction, for example 4 for TRANSIT_STOP. setType
       * stores this number rather than the constant, and writeTo sends it as an enum varint.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static LocationType valueOf(int value) {
        // Gives the same result as forNumber, including null for any number outside 1 to 4, so
        // callers moving to forNumber see no change in behaviour.
        return forNumber(value);
      }

      /**
       * Maps a wire number back to its constant with a plain switch. For anything else, such as 0
       * or 7, it returns null instead of throwing, and both the stream reader and getType rely on
       * that null to spot numbers this enum does not define.
       */
      public static LocationType forNumber(int value) {
        switch (value) {
          case 1:
            return UNKNOWN;
          case 2:
            return STOP;
          case 3:
            return VIA;
          case 4:
            return TRANSIT_STOP;
          default:
            return null;
        }
      }

      /**
       * Exposes the single shared lookup object that the protobuf runtime can use to resolve
       * numbers of this enum without knowing the enum type.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<LocationType>
      internalGetValueMap() {
        return internalValueMap;
      }

      /**
       * A stateless anonymous map that only delegates to forNumber, so it returns the same null
       * for unknown numbers and needs no table of its own.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
              LocationType> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<LocationType>() {
                public LocationType findValueByNumber(int number) {
                  return LocationType.forNumber(number);
                }
              };

      /**
       * The wire number of the constant, fixed at construction and read back by getNumber; it is
       * the value kept in the message's int field, not the ordinal.
       */
      private final int value;

      private LocationType(int value) {
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code com.solviren.android.guidance.RouteLocation.SideOfStreet}
     */
    public enum SideOfStreet
            implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>NONE = 1;</code>
       */
      NONE(1),
      /**
       * <code>LEFT = 2;</code>
       */
      LEFT(2),
      /**
       * <code>RIGHT = 3;</code>
       */
      RIGHT(3),
      /**
       * As with LocationType, numbering starts at 1, so a 0 or any number above 3 has no constant
       * and reads back from forNumber as null.
       */
      ;

      /**
       * <code>NONE = 1;</code>
       */
      public static final int NONE_VALUE = 1;
      /**
       * <code>LEFT = 2;</code>
       */
      public static final int LEFT_VALUE = 2;
      /**
       * <code>RIGHT = 3;</code>
       */
      public static final int RIGHT_VALUE = 3;


      /**
       * Returns the wire number, for example 3 for RIGHT; setSideOfStreet stores this int, and
       * writeTo emits it under field 10.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static SideOfStreet valueOf(int value) {
        // Delegates unchanged, so it returns null for numbers outside 1 to 3 just as forNumber
        // does.
        return forNumber(value);
      }

      /**
       * Translates 1, 2 and 3 into NONE, LEFT and RIGHT and gives null otherwise; getSideOfStreet
       * turns that null into NONE, while the stream reader diverts such numbers to the
       * unknown-field set.
       */
      public static SideOfStreet forNumber(int value) {
        switch (value) {
          case 1:
            return NONE;
          case 2:
            return LEFT;
          case 3:
            return RIGHT;
          default:
            return null;
        }
      }

      /**
       * Returns the one shared lookup object, so repeated calls hand back the same instance.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<SideOfStreet>
      internalGetValueMap() {
        return internalValueMap;
      }

      /**
       * Delegates each lookup to forNumber and keeps no state, so it is safe to share across
       * threads.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
              SideOfStreet> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<SideOfStreet>() {
                public SideOfStreet findValueByNumber(int number) {
                  return SideOfStreet.forNumber(number);
                }
              };

      /**
       * The number passed to the constructor; it is final, so a constant's wire number cannot
       * change at run time.
       */
      private final int value;

      private SideOfStreet(int value) {
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code com.solviren.android.guidance.RouteLocation.LocationSource}
     */
    public enum LocationSource
            implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>UNDEFINED = 1;</code>
       */
      UNDEFINED(1),
      /**
       * <code>GEOCODE = 2;</code>
       */
      GEOCODE(2),
      /**
       * <code>CLICK = 3;</code>
       */
      CLICK(3),
      /**
       * <code>PR_STREET = 4;</code>
       */
      PR_STREET(4),
      /**
       * Numbering again starts at 1; a received 0 or a number above 4 has no constant here and is
       * kept only among the unknown fields.
       */
      ;

      /**
       * <code>UNDEFINED = 1;</code>
       */
      public static final int UNDEFINED_VALUE = 1;
      /**
       * <code>GEOCODE = 2;</code>
       */
      public static final int GEOCODE_VALUE = 2;
      /**
       * <code>CLICK = 3;</code>
       */
      public static final int CLICK_VALUE = 3;
      /**
       * <code>PR_STREET = 4;</code>
       */
      public static final int PR_STREET_VALUE = 4;


      /**
       * Returns the wire number, for example 2 for GEOCODE, which is what setSource writes into
       * the message's int field.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static LocationSource valueOf(int value) {
        // Delegates to forNumber, so its null result for unknown numbers is the same.
        return forNumber(value);
      }

      /**
       * Maps 1 to 4 onto the four constants and returns null for anything else. getSource relies
       * on the null to fall back to UNDEFINED, and the stream reader relies on it to divert the
       * number to unknown fields.
       */
      public static LocationSource forNumber(int value) {
        switch (value) {
          case 1:
            return UNDEFINED;
          case 2:
            return GEOCODE;
          case 3:
            return CLICK;
          case 4:
            return PR_STREET;
          default:
            return null;
        }
      }

      /**
       * Returns the shared lookup object for this enum; there is one per enum type.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<LocationSource>
      internalGetValueMap() {
        return internalValueMap;
      }

      /**
       * A stateless delegate to forNumber, matching the maps of the other two enums.
       */
      private static final com.google.protobuf.Internal.EnumLiteMap<
              LocationSource> internalValueMap =
              new com.google.protobuf.Internal.EnumLiteMap<LocationSource>() {
                public LocationSource findValueByNumber(int number) {
                  return LocationSource.forNumber(number);
                }
              };

      /**
       * The constant's wire number, set once in the constructor.
       */
      private final int value;

      private LocationSource(int value) {
        this.value = value;
      }
    }

    /**
     * Has-bit word for the singular fields. Field numbers 1 to 20 use bits 0 to 19 in order and
     * fields 22 to 26 use bits 20 to 24, so 25 of the 32 bits are in use. The repeated adminArea
     * field has no bit; its presence is its list size. Setters OR a bit in, clears AND it out, and
     * writeTo and getSerializedSize include a field only when its bit is set.
     */
    private int bitField0_;
    /**
     * The field number forms the upper part of the wire tag: with float's fixed 32-bit wire type 5
     * it gives the tag 1*8+5 = 13, which is the case the stream reader matches.
     */
    public static final int LAT_FIELD_NUMBER = 1;
    private float lat_;
    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    @Override
    public boolean hasLat() {
      // Tests bit 0. A latitude set explicitly to 0 still reports true, which is the only way to
      // tell a real 0 from a missing value.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    @Override
    public float getLat() {
      // Returns the stored float whether or not it was set; with bit 0 clear it is 0, so callers
      // that need to know should check hasLat first.
      return lat_;
    }
    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    private void setLat(float value) {
      // The bit is set together with the value, so writeTo emits field 1 even when the value is 0.
      bitField0_ |= 0x00000001;
      lat_ = value;
    }
    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    private void clearLat() {
      // Clearing both the bit and the value makes hasLat read false, makes getLat read 0, and
      // makes writeTo and getSerializedSize skip field 1.
      bitField0_ = (bitField0_ & ~0x00000001);
      lat_ = 0F;
    }

    /**
     * Also a fixed 32-bit float, so its tag is 2*8+5 = 21 and it always takes four bytes of data
     * when present.
     */
    public static final int LNG_FIELD_NUMBER = 2;
    private float lng_;
    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    @Override
    public boolean hasLng() {
      // Tests bit 1 (mask 0x00000002); it stays independent of the latitude bit, so a message can
      // carry a latitude without a longitude.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    @Override
    public float getLng() {
      return lng_;
    }
    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    private void setLng(float value) {
      // Marks bit 1 before storing, so a longitude of 0 is still written.
      bitField0_ |= 0x00000002;
      lng_ = value;
    }
    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    private void clearLng() {
      // Restores 0 and clears bit 1, returning the field to its state in a fresh instance.
      bitField0_ = (bitField0_ & ~0x00000002);
      lng_ = 0F;
    }

    /**
     * The tag is 3*8+5 = 29; the display pair is stored and sent separately from lat and lng, with
     * its own presence bits.
     */
    public static final int DISPLAYLAT_FIELD_NUMBER = 3;
    private float displayLat_;
    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    @Override
    public boolean hasDisplayLat() {
      // Tests bit 2 (mask 0x00000004).
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    @Override
    public float getDisplayLat() {
      return displayLat_;
    }
    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    private void setDisplayLat(float value) {
      bitField0_ |= 0x00000004;
      displayLat_ = value;
    }
    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    private void clearDisplayLat() {
      bitField0_ = (bitField0_ & ~0x00000004);
      displayLat_ = 0F;
    }

    /**
     * The tag is 4*8+5 = 37, the last of the four float fields that use fixed four-byte encoding.
     */
    public static final int DISPLAYLNG_FIELD_NUMBER = 4;
    private float displayLng_;
    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    @Override
    public boolean hasDisplayLng() {
      // Tests bit 3 (mask 0x00000008).
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    @Override
    public float getDisplayLng() {
      return displayLng_;
    }
    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    private void setDisplayLng(float value) {
      bitField0_ |= 0x00000008;
      displayLng_ = value;
    }
    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    private void clearDisplayLng() {
      bitField0_ = (bitField0_ & ~0x00000008);
      displayLng_ = 0F;
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    /**
     * The tag is 5*8 = 40 on the varint wire type 0. The stored number starts at 1, UNKNOWN's
     * number, so an unset field reads as UNKNOWN while hasType stays false.
     */
    private int type_ = 1;
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    @Override
    public boolean hasType() {
      // Tests bit 4 (mask 0x00000010). It is false for a fresh instance even though getType
      // already returns UNKNOWN, so presence must be checked here rather than inferred from the
      // value.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    @Override
    public LocationType getType() {
      // Converts the stored number back to a constant; if forNumber gives null, the fallback
      // returns UNKNOWN, so this getter never returns null.
      LocationType result = LocationType.forNumber(type_);
      return result == null ? LocationType.UNKNOWN : result;
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    private void setType(LocationType value) {
      // Rejects null before anything changes, so neither the bit nor the stored number moves when
      // it throws.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000010;
      // Stores the number rather than the constant, which is the form writeTo, getSerializedSize
      // and the VISIT case work with.
      type_ = value.getNumber();
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    private void clearType() {
      bitField0_ = (bitField0_ & ~0x00000010);
      // Restores 1, the same value as the field initializer, so a cleared field reads UNKNOWN
      // again.
      type_ = 1;
    }

    /**
     * A bool on the varint wire type, so the tag is 6*8 = 48 and the value takes a single byte.
     */
    public static final int DRAGPOINT_FIELD_NUMBER = 6;
    private boolean dragPoint_;
    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    @Override
    public boolean hasDragPoint() {
      // Tests bit 5 (mask 0x00000020); a stored false with this bit set is still written, unlike
      // an unset field.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    @Override
    public boolean getDragPoint() {
      return dragPoint_;
    }
    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    private void setDragPoint(boolean value) {
      bitField0_ |= 0x00000020;
      dragPoint_ = value;
    }
    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    private void clearDragPoint() {
      bitField0_ = (bitField0_ & ~0x00000020);
      // Resets to false and clears bit 5, so the field is omitted from output again.
      dragPoint_ = false;
    }

    public static final int SOURCE_FIELD_NUMBER = 7;
    /**
     * The tag is 7*8 = 56. The initial 1 is UNDEFINED's number, so an unset source reads
     * UNDEFINED.
     */
    private int source_ = 1;
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    @Override
    public boolean hasSource() {
      // Tests bit 6 (mask 0x00000040).
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    @Override
    public LocationSource getSource() {
      // Same fallback scheme as getType: a number unknown to LocationSource becomes UNDEFINED, so
      // the result is never null.
      LocationSource result = LocationSource.forNumber(source_);
      return result == null ? LocationSource.UNDEFINED : result;
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    private void setSource(LocationSource value) {
      // Null is refused before the bit is set, so a failed call leaves the field unchanged.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      source_ = value.getNumber();
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    private void clearSource() {
      bitField0_ = (bitField0_ & ~0x00000040);
      source_ = 1;
    }

    public static final int STREET_FIELD_NUMBER = 8;
    /**
     * A length-delimited string, wire type 2, so the tag is 8*8+2 = 66; the text is stored as a
     * Java String and encoded only on output.
     */
    private java.lang.String street_ = "";
    /**
     * <code>optional string street = 8;</code>
     */
    @Override
    public boolean hasStreet() {
      // Tests bit 7 (mask 0x00000080). This is how an explicitly set empty street is told apart
      // from no street at all.
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string street = 8;</code>
     */
    @Override
    public java.lang.String getStreet() {
      return street_;
    }
    /**
     * <code>optional string street = 8;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getStreetBytes() {
      // Encodes the String to UTF-8 on every call, so each call builds a new ByteString; hold on
      // to the result if it is needed repeatedly.
      return com.google.protobuf.ByteString.copyFromUtf8(street_);
    }
    /**
     * <code>optional string street = 8;</code>
     */
    private void setStreet(
            java.lang.String value) {
      // The null check comes first, so a null argument neither sets bit 7 nor replaces the stored
      // text.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      street_ = value;
    }
    /**
     * <code>optional string street = 8;</code>
     */
    private void clearStreet() {
      bitField0_ = (bitField0_ & ~0x00000080);
      // Resets to the default instance's value, which is the same value the field declaration
      // starts with, and clears bit 7.
      street_ = getDefaultInstance().getStreet();
    }
    /**
     * <code>optional string street = 8;</code>
     */
    private void setStreetBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000080;
      // Decodes the bytes as UTF-8 and keeps only the resulting String; later byte requests
      // re-encode that String.
      street_ = value.toStringUtf8();
    }

    public static final int POSTALCODE_FIELD_NUMBER = 9;
    /**
     * The tag is 9*8+2 = 74; it uses the same string scheme as street, with bit 8 for presence.
     */
    private java.lang.String postalCode_ = "";
    /**
     * <code>optional string postalCode = 9;</code>
     */
    @Override
    public boolean hasPostalCode() {
      // Tests bit 8 (mask 0x00000100).
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string postalCode = 9;</code>
     */
    @Override
    public java.lang.String getPostalCode() {
      return postalCode_;
    }
    /**
     * <code>optional string postalCode = 9;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getPostalCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(postalCode_);
    }
    /**
     * <code>optional string postalCode = 9;</code>
     */
    private void setPostalCode(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      postalCode_ = value;
    }
    /**
     * <code>optional string postalCode = 9;</code>
     */
    private void clearPostalCode() {
      bitField0_ = (bitField0_ & ~0x00000100);
      postalCode_ = getDefaultInstance().getPostalCode();
    }
    /**
     * <code>optional string postalCode = 9;</code>
     */
    private void setPostalCodeBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000100;
      postalCode_ = value.toStringUtf8();
    }

    public static final int SIDEOFSTREET_FIELD_NUMBER = 10;
    /**
     * The tag is 10*8 = 80. It starts at 1, NONE's number, so an unset side of street reads NONE.
     */
    private int sideOfStreet_ = 1;
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    @Override
    public boolean hasSideOfStreet() {
      // Tests bit 9 (mask 0x00000200).
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    @Override
    public SideOfStreet getSideOfStreet() {
      // Any number SideOfStreet does not define falls back to NONE, so the getter never returns
      // null.
      SideOfStreet result = SideOfStreet.forNumber(sideOfStreet_);
      return result == null ? SideOfStreet.NONE : result;
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    private void setSideOfStreet(SideOfStreet value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000200;
      // Stores the constant's number, for example 2 for LEFT, and bit 9 is set just before.
      sideOfStreet_ = value.getNumber();
    }
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    private void clearSideOfStreet() {
      bitField0_ = (bitField0_ & ~0x00000200);
      sideOfStreet_ = 1;
    }

    public static final int COUNTRY_FIELD_NUMBER = 11;
    /**
     * The tag is 11*8+2 = 90, with presence in bit 10.
     */
    private java.lang.String country_ = "";
    /**
     * <code>optional string country = 11;</code>
     */
    @Override
    public boolean hasCountry() {
      // Tests bit 10 (mask 0x00000400).
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional string country = 11;</code>
     */
    @Override
    public java.lang.String getCountry() {
      return country_;
    }
    /**
     * <code>optional string country = 11;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCountryBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(country_);
    }
    /**
     * <code>optional string country = 11;</code>
     */
    private void setCountry(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      country_ = value;
    }
    /**
     * <code>optional string country = 11;</code>
     */
    private void clearCountry() {
      bitField0_ = (bitField0_ & ~0x00000400);
      country_ = getDefaultInstance().getCountry();
    }
    /**
     * <code>optional string country = 11;</code>
     */
    private void setCountryBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000400;
      country_ = value.toStringUtf8();
    }

    public static final int STATE_FIELD_NUMBER = 12;
    /**
     * The tag is 12*8+2 = 98, with presence in bit 11.
     */
    private java.lang.String state_ = "";
    /**
     * <code>optional string state = 12;</code>
     */
    @Override
    public boolean hasState() {
      // Tests bit 11 (mask 0x00000800).
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional string state = 12;</code>
     */
    @Override
    public java.lang.String getState() {
      return state_;
    }
    /**
     * <code>optional string state = 12;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getStateBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(state_);
    }
    /**
     * <code>optional string state = 12;</code>
     */
    private void setState(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      state_ = value;
    }
    /**
     * <code>optional string state = 12;</code>
     */
    private void clearState() {
      bitField0_ = (bitField0_ & ~0x00000800);
      state_ = getDefaultInstance().getState();
    }
    /**
     * <code>optional string state = 12;</code>
     */
    private void setStateBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000800;
      state_ = value.toStringUtf8();
    }

    public static final int COUNTY_FIELD_NUMBER = 13;
    /**
     * The tag is 13*8+2 = 106, with presence in bit 12.
     */
    private java.lang.String county_ = "";
    /**
     * <code>optional string county = 13;</code>
     */
    @Override
    public boolean hasCounty() {
      // Tests bit 12 (mask 0x00001000).
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional string county = 13;</code>
     */
    @Override
    public java.lang.String getCounty() {
      return county_;
    }
    /**
     * <code>optional string county = 13;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCountyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(county_);
    }
    /**
     * <code>optional string county = 13;</code>
     */
    private void setCounty(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      county_ = value;
    }
    /**
     * <code>optional string county = 13;</code>
     */
    private void clearCounty() {
      bitField0_ = (bitField0_ & ~0x00001000);
      county_ = getDefaultInstance().getCounty();
    }
    /**
     * <code>optional string county = 13;</code>
     */
    private void setCountyBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00001000;
      county_ = value.toStringUtf8();
    }

    public static final int CITY_FIELD_NUMBER = 14;
    /**
     * The tag is 14*8+2 = 114, with presence in bit 13.
     */
    private java.lang.String city_ = "";
    /**
     * <code>optional string city = 14;</code>
     */
    @Override
    public boolean hasCity() {
      // Tests bit 13 (mask 0x00002000).
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional string city = 14;</code>
     */
    @Override
    public java.lang.String getCity() {
      return city_;
    }
    /**
     * <code>optional string city = 14;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(city_);
    }
    /**
     * <code>optional string city = 14;</code>
     */
    private void setCity(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      city_ = value;
    }
    /**
     * <code>optional string city = 14;</code>
     */
    private void clearCity() {
      bitField0_ = (bitField0_ & ~0x00002000);
      city_ = getDefaultInstance().getCity();
    }
    /**
     * <code>optional string city = 14;</code>
     */
    private void setCityBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00002000;
      city_ = value.toStringUtf8();
    }

    public static final int GEOCODEQUALITYCODE_FIELD_NUMBER = 15;
    /**
     * The tag is 15*8+2 = 122, the last tag in this message that fits in a single varint byte.
     */
    private java.lang.String geocodeQualityCode_ = "";
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    @Override
    public boolean hasGeocodeQualityCode() {
      // Tests bit 14 (mask 0x00004000).
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    @Override
    public java.lang.String getGeocodeQualityCode() {
      return geocodeQualityCode_;
    }
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getGeocodeQualityCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(geocodeQualityCode_);
    }
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    private void setGeocodeQualityCode(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00004000;
      geocodeQualityCode_ = value;
    }
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    private void clearGeocodeQualityCode() {
      bitField0_ = (bitField0_ & ~0x00004000);
      geocodeQualityCode_ = getDefaultInstance().getGeocodeQualityCode();
    }
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    private void setGeocodeQualityCodeBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00004000;
      geocodeQualityCode_ = value.toStringUtf8();
    }

    public static final int GEOCODEQUALITY_FIELD_NUMBER = 16;
    /**
     * The tag is 16*8+2 = 130, the first tag over 127, so from this field on every tag takes two
     * varint bytes on the wire.
     */
    private java.lang.String geocodeQuality_ = "";
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    @Override
    public boolean hasGeocodeQuality() {
      // Tests bit 15 (mask 0x00008000).
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    @Override
    public java.lang.String getGeocodeQuality() {
      return geocodeQuality_;
    }
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getGeocodeQualityBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(geocodeQuality_);
    }
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    private void setGeocodeQuality(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      geocodeQuality_ = value;
    }
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    private void clearGeocodeQuality() {
      bitField0_ = (bitField0_ & ~0x00008000);
      geocodeQuality_ = getDefaultInstance().getGeocodeQuality();
    }
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    private void setGeocodeQualityBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00008000;
      geocodeQuality_ = value.toStringUtf8();
    }

    public static final int LINKID_FIELD_NUMBER = 17;
    /**
     * A uint64 on the wire held in a Java long, with tag 17*8 = 136. Values of 2^63 and above come
     * back as negative longs because the 64 bits are kept as they are.
     */
    private long linkId_;
    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    @Override
    public boolean hasLinkId() {
      // Tests bit 16 (mask 0x00010000).
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    @Override
    public long getLinkId() {
      return linkId_;
    }
    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    private void setLinkId(long value) {
      bitField0_ |= 0x00010000;
      // Any long is accepted, since the 64 bits are written as they are; a negative long stands
      // for a large unsigned value.
      linkId_ = value;
    }
    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    private void clearLinkId() {
      bitField0_ = (bitField0_ & ~0x00010000);
      linkId_ = 0L;
    }

    public static final int PREFERREDCOMPASSDIR_FIELD_NUMBER = 18;
    /**
     * A uint32 held in a Java int, with tag 18*8 = 144. Nothing here limits the value to a compass
     * range; whatever int is set is sent.
     */
    private int preferredCompassDir_;
    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    @Override
    public boolean hasPreferredCompassDir() {
      // Tests bit 17 (mask 0x00020000).
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    @Override
    public int getPreferredCompassDir() {
      return preferredCompassDir_;
    }
    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    private void setPreferredCompassDir(int value) {
      bitField0_ |= 0x00020000;
      preferredCompassDir_ = value;
    }
    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    private void clearPreferredCompassDir() {
      bitField0_ = (bitField0_ & ~0x00020000);
      preferredCompassDir_ = 0;
    }

    public static final int SOURCEID_FIELD_NUMBER = 19;
    /**
     * The tag is 19*8+2 = 154, with presence in bit 18.
     */
    private java.lang.String sourceId_ = "";
    /**
     * <code>optional string sourceId = 19;</code>
     */
    @Override
    public boolean hasSourceId() {
      // Tests bit 18 (mask 0x00040000).
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    /**
     * <code>optional string sourceId = 19;</code>
     */
    @Override
    public java.lang.String getSourceId() {
      return sourceId_;
    }
    /**
     * <code>optional string sourceId = 19;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getSourceIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sourceId_);
    }
    /**
     * <code>optional string sourceId = 19;</code>
     */
    private void setSourceId(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00040000;
      sourceId_ = value;
    }
    /**
     * <code>optional string sourceId = 19;</code>
     */
    private void clearSourceId() {
      bitField0_ = (bitField0_ & ~0x00040000);
      sourceId_ = getDefaultInstance().getSourceId();
    }
    /**
     * <code>optional string sourceId = 19;</code>
     */
    private void setSourceIdBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00040000;
      sourceId_ = value.toStringUtf8();
    }

    public static final int RESULTCODE_FIELD_NUMBER = 20;
    /**
     * The tag is 20*8+2 = 162, with presence in bit 19, the last bit before the gap left by the
     * repeated field 21.
     */
    private java.lang.String resultCode_ = "";
    /**
     * <code>optional string resultCode = 20;</code>
     */
    @Override
    public boolean hasResultCode() {
      // Tests bit 19 (mask 0x00080000).
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    /**
     * <code>optional string resultCode = 20;</code>
     */
    @Override
    public java.lang.String getResultCode() {
      return resultCode_;
    }
    /**
     * <code>optional string resultCode = 20;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getResultCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(resultCode_);
    }
    /**
     * <code>optional string resultCode = 20;</code>
     */
    private void setResultCode(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00080000;
      resultCode_ = value;
    }
    /**
     * <code>optional string resultCode = 20;</code>
     */
    private void clearResultCode() {
      bitField0_ = (bitField0_ & ~0x00080000);
      resultCode_ = getDefaultInstance().getResultCode();
    }
    /**
     * <code>optional string resultCode = 20;</code>
     */
    private void setResultCodeBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00080000;
      resultCode_ = value.toStringUtf8();
    }

    public static final int ADMINAREA_FIELD_NUMBER = 21;
    /**
     * Repeated strings with tag 21*8+2 = 170, one record per element. The list starts as the
     * library's shared empty list, which cannot be modified, so every write path first goes
     * through ensureAdminAreaIsMutable or the same check in the stream reader.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> adminArea_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    @Override
    public java.util.List<java.lang.String>
    getAdminAreaList() {
      // Returns the backing list itself, not a copy, so the caller sees later changes on this
      // instance. The Builder wraps it as unmodifiable before handing it out.
      return adminArea_;
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    @Override
    public int getAdminAreaCount() {
      // The list size doubles as the field's presence: 0 means no adminArea records are written.
      return adminArea_.size();
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    @Override
    public java.lang.String getAdminArea(int index) {
      // Indexes straight into the list, so an index outside 0 to count-1 fails in the list's get.
      return adminArea_.get(index);
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getAdminAreaBytes(int index) {
      // Encodes the chosen element to UTF-8 on each call; the list keeps only Strings.
      return com.google.protobuf.ByteString.copyFromUtf8(
              adminArea_.get(index));
    }
    private void ensureAdminAreaIsMutable() {
      // Replaces a read-only list with a mutable copy before any change. This protects the shared
      // empty list and any list frozen by MAKE_IMMUTABLE, and the copy happens at most once per
      // instance because the new list is modifiable.
      if (!adminArea_.isModifiable()) {
        adminArea_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(adminArea_);
      }
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    private void setAdminArea(
            int index, java.lang.String value) {
      // Null is rejected before the list is copied or touched, so a failed call leaves the element
      // in place.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAdminAreaIsMutable();
      // Replaces an existing slot only; the index must already exist, since set does not grow the
      // list.
      adminArea_.set(index, value);
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    private void addAdminArea(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAdminAreaIsMutable();
      // Appends at the end, keeping input order; duplicates are kept as separate entries and
      // written as separate records.
      adminArea_.add(value);
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    private void addAllAdminArea(
            java.lang.Iterable<java.lang.String> values) {
      // The list is made mutable before the library call, even if the iterable turns out to be
      // empty.
      ensureAdminAreaIsMutable();
      // The library helper appends the iterable's elements in iteration order.
      com.google.protobuf.AbstractMessageLite.addAll(
              values, adminArea_);
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    private void clearAdminArea() {
      // Swaps in the shared empty list instead of clearing in place, so a list that may be
      // read-only is never modified; the next add makes a fresh mutable copy.
      adminArea_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    }
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    private void addAdminAreaBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAdminAreaIsMutable();
      // Stores the decoded String, so getAdminAreaBytes later re-encodes it rather than returning
      // these bytes.
      adminArea_.add(value.toStringUtf8());
    }

    public static final int OBSERVESDST_FIELD_NUMBER = 22;
    /**
     * A bool with tag 22*8 = 176, using bit 20, the first bit after the gap left by the repeated
     * field.
     */
    private boolean observesDST_;
    /**
     * <code>optional bool observesDST = 22;</code>
     */
    @Override
    public boolean hasObservesDST() {
      // Tests bit 20 (mask 0x00100000).
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    /**
     * <code>optional bool observesDST = 22;</code>
     */
    @Override
    public boolean getObservesDST() {
      return observesDST_;
    }
    /**
     * <code>optional bool observesDST = 22;</code>
     */
    private void setObservesDST(boolean value) {
      bitField0_ |= 0x00100000;
      observesDST_ = value;
    }
    /**
     * <code>optional bool observesDST = 22;</code>
     */
    private void clearObservesDST() {
      bitField0_ = (bitField0_ & ~0x00100000);
      observesDST_ = false;
    }

    public static final int GMTOFFSET_FIELD_NUMBER = 23;
    /**
     * A signed int32 with tag 23*8 = 184. As a plain varint, a negative value such as -5 is
     * sign-extended and takes ten bytes on the wire.
     */
    private int gmtOffset_;
    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    @Override
    public boolean hasGmtOffset() {
      // Tests bit 21 (mask 0x00200000); an offset of 0 that was set explicitly still reports true
      // here.
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    @Override
    public int getGmtOffset() {
      return gmtOffset_;
    }
    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    private void setGmtOffset(int value) {
      bitField0_ |= 0x00200000;
      gmtOffset_ = value;
    }
    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    private void clearGmtOffset() {
      bitField0_ = (bitField0_ & ~0x00200000);
      gmtOffset_ = 0;
    }

    public static final int TIMEZONE_FIELD_NUMBER = 24;
    /**
     * The tag is 24*8+2 = 194, with presence in bit 22.
     */
    private java.lang.String timezone_ = "";
    /**
     * <code>optional string timezone = 24;</code>
     */
    @Override
    public boolean hasTimezone() {
      // Tests bit 22 (mask 0x00400000).
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    /**
     * <code>optional string timezone = 24;</code>
     */
    @Override
    public java.lang.String getTimezone() {
      return timezone_;
    }
    /**
     * <code>optional string timezone = 24;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getTimezoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timezone_);
    }
    /**
     * <code>optional string timezone = 24;</code>
     */
    private void setTimezone(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00400000;
      timezone_ = value;
    }
    /**
     * <code>optional string timezone = 24;</code>
     */
    private void clearTimezone() {
      bitField0_ = (bitField0_ & ~0x00400000);
      timezone_ = getDefaultInstance().getTimezone();
    }
    /**
     * <code>optional string timezone = 24;</code>
     */
    private void setTimezoneBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00400000;
      timezone_ = value.toStringUtf8();
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 25;
    /**
     * The tag is 25*8+2 = 202, with presence in bit 23.
     */
    private java.lang.String description_ = "";
    /**
     * <code>optional string description = 25;</code>
     */
    @Override
    public boolean hasDescription() {
      // Tests bit 23 (mask 0x00800000).
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    /**
     * <code>optional string description = 25;</code>
     */
    @Override
    public java.lang.String getDescription() {
      return description_;
    }
    /**
     * <code>optional string description = 25;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getDescriptionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }
    /**
     * <code>optional string description = 25;</code>
     */
    private void setDescription(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00800000;
      description_ = value;
    }
    /**
     * <code>optional string description = 25;</code>
     */
    private void clearDescription() {
      bitField0_ = (bitField0_ & ~0x00800000);
      description_ = getDefaultInstance().getDescription();
    }
    /**
     * <code>optional string description = 25;</code>
     */
    private void setDescriptionBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00800000;
      description_ = value.toStringUtf8();
    }

    public static final int MQID_FIELD_NUMBER = 26;
    /**
     * The tag is 26*8+2 = 210, with presence in bit 24, the highest bit this message uses.
     */
    private java.lang.String mqid_ = "";
    /**
     * <code>optional string mqid = 26;</code>
     */
    @Override
    public boolean hasMqid() {
      // Tests bit 24 (mask 0x01000000).
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    /**
     * <code>optional string mqid = 26;</code>
     */
    @Override
    public java.lang.String getMqid() {
      return mqid_;
    }
    /**
     * <code>optional string mqid = 26;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getMqidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(mqid_);
    }
    /**
     * <code>optional string mqid = 26;</code>
     */
    private void setMqid(
            java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x01000000;
      mqid_ = value;
    }
    /**
     * <code>optional string mqid = 26;</code>
     */
    private void clearMqid() {
      bitField0_ = (bitField0_ & ~0x01000000);
      mqid_ = getDefaultInstance().getMqid();
    }
    /**
     * <code>optional string mqid = 26;</code>
     */
    private void setMqidBytes(
            com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x01000000;
      mqid_ = value.toStringUtf8();
    }

    /**
     * Writes the set fields in ascending field-number order, each guarded by its has-bit, then
     * appends unknownFields. Those hold anything the reader did not recognise, including enum
     * numbers outside the known sets. getSerializedSize must count exactly what this method
     * writes.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes tag 13 and then the four float bytes, so every set latitude costs five bytes
        // whatever its value.
        output.writeFloat(1, lat_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeFloat(2, lng_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeFloat(3, displayLat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeFloat(4, displayLng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Writes the stored number as an enum varint. Only known numbers ever reach type_, so
        // unrecognised ones are re-emitted later through unknownFields instead.
        output.writeEnum(5, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBool(6, dragPoint_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, source_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Goes through getStreet, which returns the same field, so the has-bit alone decides
        // whether an empty string is sent.
        output.writeString(8, getStreet());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeString(9, getPostalCode());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeEnum(10, sideOfStreet_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeString(11, getCountry());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeString(12, getState());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeString(13, getCounty());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeString(14, getCity());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeString(15, getGeocodeQualityCode());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeString(16, getGeocodeQuality());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // writeInt64 carries the long's 64 bits unchanged, which is the same varint a uint64
        // writer would produce, so a value read back from the wire round-trips.
        output.writeInt64(17, linkId_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        // A uint32 field written with writeInt32, which matches readInt32 in the reader, so
        // non-negative values up to Integer.MAX_VALUE round-trip.
        output.writeInt32(18, preferredCompassDir_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        output.writeString(19, getSourceId());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        output.writeString(20, getResultCode());
      }
      // This field has no has-bit: each element becomes its own tag-170 record, and an empty list
      // writes nothing.
      for (int i = 0; i < adminArea_.size(); i++) {
        output.writeString(21, adminArea_.get(i));
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        output.writeBool(22, observesDST_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        output.writeInt32(23, gmtOffset_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        output.writeString(24, getTimezone());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        output.writeString(25, getDescription());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        output.writeString(26, getMqid());
      }
      // Unknown fields go last, after field 26, so unrecognised enum values and foreign fields
      // survive a read-then-write cycle.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The cached size is -1 until the first call and then holds the computed sum, so later calls
      // return at once.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeFloatSize counts the one-byte tag 13 plus four fixed bytes, so this adds 5
        // whatever the latitude is.
        size += com.google.protobuf.CodedOutputStream.computeFloatSize(1, lat_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream.computeFloatSize(2, lng_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream.computeFloatSize(3, displayLat_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += com.google.protobuf.CodedOutputStream.computeFloatSize(4, displayLng_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // The tag 40 and a stored number from 1 to 4 each take one byte, so a set type adds 2.
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(5, type_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(6, dragPoint_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(7, source_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        // Adds tag, length varint and UTF-8 bytes; for example a street of "Main" adds 1 + 1 + 4 =
        // 6.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(8, getStreet());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(9, getPostalCode());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += com.google.protobuf.CodedOutputStream.computeEnumSize(10, sideOfStreet_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(11, getCountry());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(12, getState());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(13, getCounty());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(14, getCity());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(15, getGeocodeQualityCode());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Tag 130 needs two bytes, so the same four-letter text here adds 2 + 1 + 4 = 7, one more
        // than the equivalent text in fields 8 to 15.
        size += com.google.protobuf.CodedOutputStream.computeStringSize(16, getGeocodeQuality());
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        // Uses the varint length of the 64 bits plus the two-byte tag 136; a link id of 1 adds 3
        // bytes.
        size += com.google.protobuf.CodedOutputStream.computeInt64Size(17, linkId_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        // Mirrors writeInt32 in writeTo; a compass direction of 90 adds 2 bytes of tag plus 1 byte
        // of value.
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(18, preferredCompassDir_);
      }
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(19, getSourceId());
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(20, getResultCode());
      }
      {
        // Element bodies are summed without their tags, and the tags are added after. For two
        // entries "Ohio" and "US" the data is (1+4) + (1+2) = 8 bytes, then 2*2 = 4 bytes of tags,
        // 12 bytes in total.
        int dataSize = 0;
        for (int i = 0; i < adminArea_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(adminArea_.get(i));
        }
        // An empty list contributes 0 here and 0 in the tag step, matching writeTo, which writes
        // nothing for it.
        size += dataSize;
        // each adminArea entry carries a two-byte tag
        size += 2 * getAdminAreaList().size();
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += com.google.protobuf.CodedOutputStream.computeBoolSize(22, observesDST_);
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        // A negative offset is costly: -5 adds 2 bytes of tag plus 10 of sign-extended varint, 12
        // in all, while 3600 adds only 2 + 2 = 4.
        size += com.google.protobuf.CodedOutputStream.computeInt32Size(23, gmtOffset_);
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(24, getTimezone());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(25, getDescription());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += com.google.protobuf.CodedOutputStream.computeStringSize(26, getMqid());
      }
      // Unknown fields are counted last, matching their position at the end of writeTo.
      size += unknownFields.getSerializedSize();
      // Caches the total so the next call returns early at the -1 check.
      memoizedSerializedSize = size;
      return size;
    }

    public static RouteLocation parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parseFrom overload passes DEFAULT_INSTANCE to the library as the prototype; the
      // message is then created through NEW_MUTABLE_INSTANCE and filled through MERGE_FROM_STREAM.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static RouteLocation parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // The registry is forwarded to the library together with the data; this message declares no
      // extensions of its own.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteLocation parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses the whole array as one message, so trailing bytes are read as further fields rather
      // than ignored.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }
    public static RouteLocation parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RouteLocation parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      // Reads the stream to its end as a single message; use parseDelimitedFrom when several
      // messages share one stream.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static RouteLocation parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteLocation parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      // Reads a varint length prefix first and then only that many bytes, so consecutive messages
      // written with their lengths can be read one after another.
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RouteLocation parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RouteLocation parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      // Reads from the coded stream's current position, so the caller controls where the message
      // starts.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
    }
    public static RouteLocation parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RouteLocation parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses from the ByteBuffer's content through the same DEFAULT_INSTANCE prototype as the
      // other overloads.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
    }

    public static RouteLocation parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
      // Starts from the frozen default instance; the builder's first change copies it, so the
      // shared default itself is never modified.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RouteLocation prototype) {
      // Merges the prototype into a fresh builder: fields set in the prototype overwrite the
      // defaults, and its adminArea entries are appended to the empty list.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.solviren.android.guidance.RouteLocation}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RouteLocation, Builder> implements
            RouteLocationOrBuilder {
      // Construct using Routelocation.RouteLocation.newBuilder()
      private Builder() {
        // The builder's instance starts as the default instance. Every setter below calls
        // copyOnWrite before touching it, so messages already handed out, and the default itself,
        // keep their values. Getters read straight from instance without copying.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * Latitude
       * </pre>
       *
       * <code>optional float lat = 1;</code>
       */
      @Override
      public boolean hasLat() {
        // Reads presence from the current instance, which reflects every setter called so far on
        // this builder.
        return instance.hasLat();
      }
      /**
       * <pre>
       * Latitude
       * </pre>
       *
       * <code>optional float lat = 1;</code>
       */
      @Override
      public float getLat() {
        // Returns 0 while bit 0 is clear, exactly as the message getter does.
        return instance.getLat();
      }
      /**
       * <pre>
       * Latitude
       * </pre>
       *
       * <code>optional float lat = 1;</code>
       */
      public Builder setLat(float value) {
        // copyOnWrite must run first: without it the private setter would write into an instance
        // that may be shared with built messages.
        copyOnWrite();
        instance.setLat(value);
        // Returns the same builder so that calls can be chained.
        return this;
      }
      /**
       * <pre>
       * Latitude
       * </pre>
       *
       * <code>optional float lat = 1;</code>
       */
      public Builder clearLat() {
        // Also copies before clearing, even when lat was never set, since the instance may be
        // shared.
        copyOnWrite();
        instance.clearLat();
        return this;
      }

      /**
       * <pre>
       * Longitude
       * </pre>
       *
       * <code>optional float lng = 2;</code>
       */
      @Override
      public boolean hasLng() {
        return instance.hasLng();
      }
      /**
       * <pre>
       * Longitude
       * </pre>
       *
       * <code>optional float lng = 2;</code>
       */
      @Override
      public float getLng() {
        return instance.getLng();
      }
      /**
       * <pre>
       * Longitude
       * </pre>
       *
       * <code>optional float lng = 2;</code>
       */
      public Builder setLng(float value) {
        copyOnWrite();
        // Sets bit 1 on the builder's own copy; a message built earlier from this builder keeps
        // its old longitude.
        instance.setLng(value);
        return this;
      }
      /**
       * <pre>
       * Longitude
       * </pre>
       *
       * <code>optional float lng = 2;</code>
       */
      public Builder clearLng() {
        copyOnWrite();
        instance.clearLng();
        return this;
      }

      /**
       * <pre>
       * Display Latitude
       * </pre>
       *
       * <code>optional float displayLat = 3;</code>
       */
      @Override
      public boolean hasDisplayLat() {
        return instance.hasDisplayLat();
      }
      /**
       * <pre>
       * Display Latitude
       * </pre>
       *
       * <code>optional float displayLat = 3;</code>
       */
      @Override
      public float getDisplayLat() {
        return instance.getDisplayLat();
      }
      /**
       * <pre>
       * Display Latitude
       * </pre>
       *
       * <code>optional float displayLat = 3;</code>
       */
      public Builder setDisplayLat(float value) {
        copyOnWrite();
        // Display coordinates are set independently of lat and lng; nothing here keeps the two
        // pairs in step.
        instance.setDisplayLat(value);
        return this;
      }
      /**
       * <pre>
       * Display Latitude
       * </pre>
       *
       * <code>optional float displayLat = 3;</code>
       */
      public Builder clearDisplayLat() {
        copyOnWrite();
        instance.clearDisplayLat();
        return this;
      }

      /**
       * <pre>
       * Display Longitude
       * </pre>
       *
       * <code>optional float displayLng = 4;</code>
       */
      @Override
      public boolean hasDisplayLng() {
        return instance.hasDisplayLng();
      }
      /**
       * <pre>
       * Display Longitude
       * </pre>
       *
       * <code>optional float displayLng = 4;</code>
       */
      @Override
      public float getDisplayLng() {
        return instance.getDisplayLng();
      }
      /**
       * <pre>
       * Display Longitude
       * </pre>
       *
       * <code>optional float displayLng = 4;</code>
       */
      public Builder setDisplayLng(float value) {
        copyOnWrite();
        // Same copy-then-set order as the other float setters, with bit 3 set in the copy.
        instance.setDisplayLng(value);
        return this;
      }
      /**
       * <pre>
       * Display Longitude
       * </pre>
       *
       * <code>optional float displayLng = 4;</code>
       */
      public Builder clearDisplayLng() {
        copyOnWrite();
        instance.clearDisplayLng();
        return this;
      }

      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
       */
      @Override
      public boolean hasType() {
        return instance.hasType();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
       */
      @Override
      public LocationType getType() {
        // Goes through the message getter, so a builder with no type set returns UNKNOWN.
        return instance.getType();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
       */
      public Builder setType(LocationType value) {
        // A null value still triggers the copy before the instance's setter throws
        // NullPointerException; the copied fields keep their previous values.
        copyOnWrite();
        instance.setType(value);
        return this;
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
       */
      public Builder clearType() {
        copyOnWrite();
        // Restores number 1 and clears bit 4 in the builder's copy, so the built message omits
        // field 5.
        instance.clearType();
        return this;
      }

      /**
       * <pre>
       * Is this a draggable point
       * </pre>
       *
       * <code>optional bool dragPoint = 6;</code>
       */
      @Override
      public boolean hasDragPoint() {
        return instance.hasDragPoint();
      }
      /**
       * <pre>
       * Is this a draggable point
       * </pre>
       *
       * <code>optional bool dragPoint = 6;</code>
       */
      @Override
      public boolean getDragPoint() {
        return instance.getDragPoint();
      }
      /**
       * <pre>
       * Is this a draggable point
       * </pre>
       *
       * <code>optional bool dragPoint = 6;</code>
       */
      public Builder setDragPoint(boolean value) {
        copyOnWrite();
        // Any boolean is accepted; setting false still marks bit 5, so false is then written.
        instance.setDragPoint(value);
        return this;
      }
      /**
       * <pre>
       * Is this a draggable point
       * </pre>
       *
       * <code>optional bool dragPoint = 6;</code>
       */
      public Builder clearDragPoint() {
        copyOnWrite();
        instance.clearDragPoint();
        return this;
      }

      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
       */
      @Override
      public boolean hasSource() {
        return instance.hasSource();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
       */
      @Override
      public LocationSource getSource() {
        // Returns UNDEFINED when the source is unset, because the instance getter supplies that
        // fallback.
        return instance.getSource();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
       */
      public Builder setSource(LocationSource value) {
        copyOnWrite();
        // Stores the constant's number in the copy; null throws from the instance setter after the
        // copy has been made.
        instance.setSource(value);
        return this;
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
       */
      public Builder clearSource() {
        copyOnWrite();
        instance.clearSource();
        return this;
      }

      /**
       * <code>optional string street = 8;</code>
       */
      @Override
      public boolean hasStreet() {
        return instance.hasStreet();
      }
      /**
       * <code>optional string street = 8;</code>
       */
      @Override
      public java.lang.String getStreet() {
        // Returns the String held by the current instance; no encoding takes place until the bytes
        // getter or output is used.
        return instance.getStreet();
      }
      /**
       * <code>optional string street = 8;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getStreetBytes() {
        // Each call encodes afresh through the instance, so two calls give equal but separate
        // ByteStrings.
        return instance.getStreetBytes();
      }
      /**
       * <code>optional string street = 8;</code>
       */
      public Builder setStreet(
              java.lang.String value) {
        copyOnWrite();
        // Copies first, then stores the String as given; null throws inside the instance setter.
        instance.setStreet(value);
        return this;
      }
      /**
       * <code>optional string street = 8;</code>
       */
      public Builder clearStreet() {
        copyOnWrite();
        // Resets street to the default instance's value and clears bit 7 in the copy.
        instance.clearStreet();
        return this;
      }
      /**
       * <code>optional string street = 8;</code>
       */
      public Builder setStreetBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The bytes are decoded to a String immediately; the builder keeps no reference to the
        // ByteString.
        instance.setStreetBytes(value);
        return this;
      }

      /**
       * <code>optional string postalCode = 9;</code>
       */
      @Override
      public boolean hasPostalCode() {
        return instance.hasPostalCode();
      }
      /**
       * <code>optional string postalCode = 9;</code>
       */
      @Override
      public java.lang.String getPostalCode() {
        return instance.getPostalCode();
      }
      /**
       * <code>optional string postalCode = 9;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getPostalCodeBytes() {
        return instance.getPostalCodeBytes();
      }
      /**
       * <code>optional string postalCode = 9;</code>
       */
      public Builder setPostalCode(
              java.lang.String value) {
        copyOnWrite();
        // Same copy-then-set pattern as street, with bit 8 for presence.
        instance.setPostalCode(value);
        return this;
      }
      /**
       * <code>optional string postalCode = 9;</code>
       */
      public Builder clearPostalCode() {
        copyOnWrite();
        instance.clearPostalCode();
        return this;
      }
      /**
       * <code>optional string postalCode = 9;</code>
       */
      public Builder setPostalCodeBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPostalCodeBytes(value);
        return this;
      }

      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
       */
      @Override
      public boolean hasSideOfStreet() {
        return instance.hasSideOfStreet();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
       */
      @Override
      public SideOfStreet getSideOfStreet() {
        // Falls back to NONE when the stored number is not one of 1 to 3.
        return instance.getSideOfStreet();
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
       */
      public Builder setSideOfStreet(SideOfStreet value) {
        copyOnWrite();
        // Stores the constant's number, for example 3 for RIGHT, in the builder's copy.
        instance.setSideOfStreet(value);
        return this;
      }
      /**
       * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
       */
      public Builder clearSideOfStreet() {
        copyOnWrite();
        instance.clearSideOfStreet();
        return this;
      }

      /**
       * <code>optional string country = 11;</code>
       */
      @Override
      public boolean hasCountry() {
        return instance.hasCountry();
      }
      /**
       * <code>optional string country = 11;</code>
       */
      @Override
      public java.lang.String getCountry() {
        return instance.getCountry();
      }
      /**
       * <code>optional string country = 11;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getCountryBytes() {
        return instance.getCountryBytes();
      }
      /**
       * <code>optional string country = 11;</code>
       */
      public Builder setCountry(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 10 in the copy; the text is not checked against any list of country values.
        instance.setCountry(value);
        return this;
      }
      /**
       * <code>optional string country = 11;</code>
       */
      public Builder clearCountry() {
        copyOnWrite();
        instance.clearCountry();
        return this;
      }
      /**
       * <code>optional string country = 11;</code>
       */
      public Builder setCountryBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryBytes(value);
        return this;
      }

      /**
       * <code>optional string state = 12;</code>
       */
      @Override
      public boolean hasState() {
        return instance.hasState();
      }
      /**
       * <code>optional string state = 12;</code>
       */
      @Override
      public java.lang.String getState() {
        return instance.getState();
      }
      /**
       * <code>optional string state = 12;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getStateBytes() {
        return instance.getStateBytes();
      }
      /**
       * <code>optional string state = 12;</code>
       */
      public Builder setState(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 11 in the copy and stores the text as given.
        instance.setState(value);
        return this;
      }
      /**
       * <code>optional string state = 12;</code>
       */
      public Builder clearState() {
        copyOnWrite();
        instance.clearState();
        return this;
      }
      /**
       * <code>optional string state = 12;</code>
       */
      public Builder setStateBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setStateBytes(value);
        return this;
      }

      /**
       * <code>optional string county = 13;</code>
       */
      @Override
      public boolean hasCounty() {
        return instance.hasCounty();
      }
      /**
       * <code>optional string county = 13;</code>
       */
      @Override
      public java.lang.String getCounty() {
        return instance.getCounty();
      }
      /**
       * <code>optional string county = 13;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getCountyBytes() {
        return instance.getCountyBytes();
      }
      /**
       * <code>optional string county = 13;</code>
       */
      public Builder setCounty(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 12 in the copy and stores the text as given.
        instance.setCounty(value);
        return this;
      }
      /**
       * <code>optional string county = 13;</code>
       */
      public Builder clearCounty() {
        copyOnWrite();
        instance.clearCounty();
        return this;
      }
      /**
       * <code>optional string county = 13;</code>
       */
      public Builder setCountyBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountyBytes(value);
        return this;
      }

      /**
       * <code>optional string city = 14;</code>
       */
      @Override
      public boolean hasCity() {
        return instance.hasCity();
      }
      /**
       * <code>optional string city = 14;</code>
       */
      @Override
      public java.lang.String getCity() {
        return instance.getCity();
      }
      /**
       * <code>optional string city = 14;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getCityBytes() {
        return instance.getCityBytes();
      }
      /**
       * <code>optional string city = 14;</code>
       */
      public Builder setCity(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 13 in the copy and stores the text as given.
        instance.setCity(value);
        return this;
      }
      /**
       * <code>optional string city = 14;</code>
       */
      public Builder clearCity() {
        copyOnWrite();
        instance.clearCity();
        return this;
      }
      /**
       * <code>optional string city = 14;</code>
       */
      public Builder setCityBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityBytes(value);
        return this;
      }

      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      @Override
      public boolean hasGeocodeQualityCode() {
        return instance.hasGeocodeQualityCode();
      }
      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      @Override
      public java.lang.String getGeocodeQualityCode() {
        return instance.getGeocodeQualityCode();
      }
      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getGeocodeQualityCodeBytes() {
        return instance.getGeocodeQualityCodeBytes();
      }
      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      public Builder setGeocodeQualityCode(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 14 in the copy; the code string is stored as given, with no parsing.
        instance.setGeocodeQualityCode(value);
        return this;
      }
      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      public Builder clearGeocodeQualityCode() {
        copyOnWrite();
        instance.clearGeocodeQualityCode();
        return this;
      }
      /**
       * <code>optional string geocodeQualityCode = 15;</code>
       */
      public Builder setGeocodeQualityCodeBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGeocodeQualityCodeBytes(value);
        return this;
      }

      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      @Override
      public boolean hasGeocodeQuality() {
        return instance.hasGeocodeQuality();
      }
      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      @Override
      public java.lang.String getGeocodeQuality() {
        return instance.getGeocodeQuality();
      }
      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getGeocodeQualityBytes() {
        return instance.getGeocodeQualityBytes();
      }
      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      public Builder setGeocodeQuality(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 15 in the copy; on output this field uses the two-byte tag 130.
        instance.setGeocodeQuality(value);
        return this;
      }
      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      public Builder clearGeocodeQuality() {
        copyOnWrite();
        instance.clearGeocodeQuality();
        return this;
      }
      /**
       * <code>optional string geocodeQuality = 16;</code>
       */
      public Builder setGeocodeQualityBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGeocodeQualityBytes(value);
        return this;
      }

      /**
       * <pre>
       * Road Segment Link ID
       * </pre>
       *
       * <code>optional uint64 linkId = 17;</code>
       */
      @Override
      public boolean hasLinkId() {
        return instance.hasLinkId();
      }
      /**
       * <pre>
       * Road Segment Link ID
       * </pre>
       *
       * <code>optional uint64 linkId = 17;</code>
       */
      @Override
      public long getLinkId() {
        // Returns the raw long, so link ids of 2^63 and above appear negative here.
        return instance.getLinkId();
      }
      /**
       * <pre>
       * Road Segment Link ID
       * </pre>
       *
       * <code>optional uint64 linkId = 17;</code>
       */
      public Builder setLinkId(long value) {
        copyOnWrite();
        // Accepts any long, since its 64 bits are written unchanged as the uint64 value.
        instance.setLinkId(value);
        return this;
      }
      /**
       * <pre>
       * Road Segment Link ID
       * </pre>
       *
       * <code>optional uint64 linkId = 17;</code>
       */
      public Builder clearLinkId() {
        copyOnWrite();
        instance.clearLinkId();
        return this;
      }

      /**
       * <pre>
       * Preferred Direction being traveled when at this location
       * </pre>
       *
       * <code>optional uint32 preferredCompassDir = 18;</code>
       */
      @Override
      public boolean hasPreferredCompassDir() {
        return instance.hasPreferredCompassDir();
      }
      /**
       * <pre>
       * Preferred Direction being traveled when at this location
       * </pre>
       *
       * <code>optional uint32 preferredCompassDir = 18;</code>
       */
      @Override
      public int getPreferredCompassDir() {
        return instance.getPreferredCompassDir();
      }
      /**
       * <pre>
       * Preferred Direction being traveled when at this location
       * </pre>
       *
       * <code>optional uint32 preferredCompassDir = 18;</code>
       */
      public Builder setPreferredCompassDir(int value) {
        copyOnWrite();
        // Any int is accepted and stored in the copy with bit 17 set.
        instance.setPreferredCompassDir(value);
        return this;
      }
      /**
       * <pre>
       * Preferred Direction being traveled when at this location
       * </pre>
       *
       * <code>optional uint32 preferredCompassDir = 18;</code>
       */
      public Builder clearPreferredCompassDir() {
        copyOnWrite();
        instance.clearPreferredCompassDir();
        return this;
      }

      /**
       * <code>optional string sourceId = 19;</code>
       */
      @Override
      public boolean hasSourceId() {
        return instance.hasSourceId();
      }
      /**
       * <code>optional string sourceId = 19;</code>
       */
      @Override
      public java.lang.String getSourceId() {
        return instance.getSourceId();
      }
      /**
       * <code>optional string sourceId = 19;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getSourceIdBytes() {
        return instance.getSourceIdBytes();
      }
      /**
       * <code>optional string sourceId = 19;</code>
       */
      public Builder setSourceId(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 18 in the copy; the id is stored as a String and not interpreted.
        instance.setSourceId(value);
        return this;
      }
      /**
       * <code>optional string sourceId = 19;</code>
       */
      public Builder clearSourceId() {
        copyOnWrite();
        instance.clearSourceId();
        return this;
      }
      /**
       * <code>optional string sourceId = 19;</code>
       */
      public Builder setSourceIdBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSourceIdBytes(value);
        return this;
      }

      /**
       * <code>optional string resultCode = 20;</code>
       */
      @Override
      public boolean hasResultCode() {
        return instance.hasResultCode();
      }
      /**
       * <code>optional string resultCode = 20;</code>
       */
      @Override
      public java.lang.String getResultCode() {
        return instance.getResultCode();
      }
      /**
       * <code>optional string resultCode = 20;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getResultCodeBytes() {
        return instance.getResultCodeBytes();
      }
      /**
       * <code>optional string resultCode = 20;</code>
       */
      public Builder setResultCode(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 19 in the copy and stores the text as given.
        instance.setResultCode(value);
        return this;
      }
      /**
       * <code>optional string resultCode = 20;</code>
       */
      public Builder clearResultCode() {
        copyOnWrite();
        instance.clearResultCode();
        return this;
      }
      /**
       * <code>optional string resultCode = 20;</code>
       */
      public Builder setResultCodeBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setResultCodeBytes(value);
        return this;
      }

      /**
       * <code>repeated string adminArea = 21;</code>
       */
      @Override
      public java.util.List<java.lang.String>
      getAdminAreaList() {
        // Wrapped as unmodifiable, so callers cannot change the builder's list behind copyOnWrite;
        // changes must go through the add and set methods.
        return java.util.Collections.unmodifiableList(
                instance.getAdminAreaList());
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      @Override
      public int getAdminAreaCount() {
        // Counts entries on the current instance, including those added through this builder so
        // far.
        return instance.getAdminAreaCount();
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      @Override
      public java.lang.String getAdminArea(int index) {
        // Bounds are those of the instance's list; an index equal to the count fails.
        return instance.getAdminArea(index);
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getAdminAreaBytes(int index) {
        return instance.getAdminAreaBytes(index);
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      public Builder setAdminArea(
              int index, java.lang.String value) {
        copyOnWrite();
        // Copies first, then replaces the element at an existing index; null throws from the
        // instance method.
        instance.setAdminArea(index, value);
        return this;
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      public Builder addAdminArea(
              java.lang.String value) {
        copyOnWrite();
        // Appends to the copy's list, which is made mutable on the first add.
        instance.addAdminArea(value);
        return this;
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      public Builder addAllAdminArea(
              java.lang.Iterable<java.lang.String> values) {
        copyOnWrite();
        // Appends every element of values in order after the existing entries.
        instance.addAllAdminArea(values);
        return this;
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      public Builder clearAdminArea() {
        copyOnWrite();
        // Replaces the copy's list with the shared empty list, so the built message writes no
        // field 21.
        instance.clearAdminArea();
        return this;
      }
      /**
       * <code>repeated string adminArea = 21;</code>
       */
      public Builder addAdminAreaBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        // The bytes are decoded and appended as a String.
        instance.addAdminAreaBytes(value);
        return this;
      }

      /**
       * <code>optional bool observesDST = 22;</code>
       */
      @Override
      public boolean hasObservesDST() {
        return instance.hasObservesDST();
      }
      /**
       * <code>optional bool observesDST = 22;</code>
       */
      @Override
      public boolean getObservesDST() {
        return instance.getObservesDST();
      }
      /**
       * <code>optional bool observesDST = 22;</code>
       */
      public Builder setObservesDST(boolean value) {
        copyOnWrite();
        // Sets bit 20 in the copy, so false is written once it has been set explicitly.
        instance.setObservesDST(value);
        return this;
      }
      /**
       * <code>optional bool observesDST = 22;</code>
       */
      public Builder clearObservesDST() {
        copyOnWrite();
        instance.clearObservesDST();
        return this;
      }

      /**
       * <code>optional int32 gmtOffset = 23;</code>
       */
      @Override
      public boolean hasGmtOffset() {
        return instance.hasGmtOffset();
      }
      /**
       * <code>optional int32 gmtOffset = 23;</code>
       */
      @Override
      public int getGmtOffset() {
        return instance.getGmtOffset();
      }
      /**
       * <code>optional int32 gmtOffset = 23;</code>
       */
      public Builder setGmtOffset(int value) {
        copyOnWrite();
        // A negative offset is accepted and later written as a ten-byte varint.
        instance.setGmtOffset(value);
        return this;
      }
      /**
       * <code>optional int32 gmtOffset = 23;</code>
       */
      public Builder clearGmtOffset() {
        copyOnWrite();
        instance.clearGmtOffset();
        return this;
      }

      /**
       * <code>optional string timezone = 24;</code>
       */
      @Override
      public boolean hasTimezone() {
        return instance.hasTimezone();
      }
      /**
       * <code>optional string timezone = 24;</code>
       */
      @Override
      public java.lang.String getTimezone() {
        return instance.getTimezone();
      }
      /**
       * <code>optional string timezone = 24;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getTimezoneBytes() {
        return instance.getTimezoneBytes();
      }
      /**
       * <code>optional string timezone = 24;</code>
       */
      public Builder setTimezone(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 22 in the copy; the zone text is not checked here.
        instance.setTimezone(value);
        return this;
      }
      /**
       * <code>optional string timezone = 24;</code>
       */
      public Builder clearTimezone() {
        copyOnWrite();
        instance.clearTimezone();
        return this;
      }
      /**
       * <code>optional string timezone = 24;</code>
       */
      public Builder setTimezoneBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimezoneBytes(value);
        return this;
      }

      /**
       * <code>optional string description = 25;</code>
       */
      @Override
      public boolean hasDescription() {
        return instance.hasDescription();
      }
      /**
       * <code>optional string description = 25;</code>
       */
      @Override
      public java.lang.String getDescription() {
        return instance.getDescription();
      }
      /**
       * <code>optional string description = 25;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getDescriptionBytes() {
        return instance.getDescriptionBytes();
      }
      /**
       * <code>optional string description = 25;</code>
       */
      public Builder setDescription(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 23 in the copy and stores the text as given.
        instance.setDescription(value);
        return this;
      }
      /**
       * <code>optional string description = 25;</code>
       */
      public Builder clearDescription() {
        copyOnWrite();
        instance.clearDescription();
        return this;
      }
      /**
       * <code>optional string description = 25;</code>
       */
      public Builder setDescriptionBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDescriptionBytes(value);
        return this;
      }

      /**
       * <code>optional string mqid = 26;</code>
       */
      @Override
      public boolean hasMqid() {
        return instance.hasMqid();
      }
      /**
       * <code>optional string mqid = 26;</code>
       */
      @Override
      public java.lang.String getMqid() {
        return instance.getMqid();
      }
      /**
       * <code>optional string mqid = 26;</code>
       */
      @Override
      public com.google.protobuf.ByteString
      getMqidBytes() {
        return instance.getMqidBytes();
      }
      /**
       * <code>optional string mqid = 26;</code>
       */
      public Builder setMqid(
              java.lang.String value) {
        copyOnWrite();
        // Sets bit 24, the highest bit used, in the copy.
        instance.setMqid(value);
        return this;
      }
      /**
       * <code>optional string mqid = 26;</code>
       */
      public Builder clearMqid() {
        copyOnWrite();
        instance.clearMqid();
        return this;
      }
      /**
       * <code>optional string mqid = 26;</code>
       */
      public Builder setMqidBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMqidBytes(value);
        return this;
      }
    }

    /**
     * The entry point the lite runtime uses for per-message operations. Each MethodToInvoke case
     * supplies one piece: a blank instance, initialization answers, freezing, a builder,
     * field-by-field visiting, stream parsing, the default instance or the parser. Any other
     * request throws UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh instance whose field initializers give enum numbers of 1, initial strings, an
          // empty shared list and no has-bits.
          return new RouteLocation();
        }
        case GET_MEMOIZED_IS_INITIALIZED:
            // Asks IS_INITIALIZED, which below returns the non-null DEFAULT_INSTANCE, so this
            // yields 1, meaning initialized. The message has no required fields to check.
            return dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.FALSE, null) == null ? (byte) 0 : (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
            // Nothing is stored, since the answer never changes; the arguments are ignored.
            return null;
        case IS_INITIALIZED: {
          // The non-null result is read as "initialized" by the memoized case above.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the repeated list, so any later change must first go through a mutable copy.
          adminArea_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          // Each call gives a new builder whose instance starts as the default instance.
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          // arg0 is the visitor and arg1 the other message. For a merge, each singular field takes
          // the other's value when the other has it set and keeps its own otherwise.
          RouteLocation other = (RouteLocation) arg1;
          // For example, under a merge a lat of 1.5 stays 1.5 when other's bit 0 is clear, but
          // becomes 2.0 when other has lat 2.0 set.
          lat_ = visitor.visitFloat(hasLat(), lat_,
                  other.hasLat(), other.lat_);
          lng_ = visitor.visitFloat(hasLng(), lng_,
                  other.hasLng(), other.lng_);
          displayLat_ = visitor.visitFloat(hasDisplayLat(), displayLat_,
                  other.hasDisplayLat(), other.displayLat_);
          displayLng_ = visitor.visitFloat(hasDisplayLng(), displayLng_,
                  other.hasDisplayLng(), other.displayLng_);
          type_ = visitor.visitInt(hasType(), type_,
                  other.hasType(), other.type_);
          dragPoint_ = visitor.visitBoolean(hasDragPoint(), dragPoint_,
                  other.hasDragPoint(), other.dragPoint_);
          source_ = visitor.visitInt(hasSource(), source_,
                  other.hasSource(), other.source_);
          street_ = visitor.visitString(hasStreet(), street_,
                  other.hasStreet(), other.street_);
          postalCode_ = visitor.visitString(hasPostalCode(), postalCode_,
                  other.hasPostalCode(), other.postalCode_);
          sideOfStreet_ = visitor.visitInt(hasSideOfStreet(), sideOfStreet_,
                  other.hasSideOfStreet(), other.sideOfStreet_);
          country_ = visitor.visitString(hasCountry(), country_,
                  other.hasCountry(), other.country_);
          state_ = visitor.visitString(hasState(), state_,
                  other.hasState(), other.state_);
          county_ = visitor.visitString(hasCounty(), county_,
                  other.hasCounty(), other.county_);
          city_ = visitor.visitString(hasCity(), city_,
                  other.hasCity(), other.city_);
          geocodeQualityCode_ = visitor.visitString(hasGeocodeQualityCode(), geocodeQualityCode_,
                  other.hasGeocodeQualityCode(), other.geocodeQualityCode_);
          geocodeQuality_ = visitor.visitString(hasGeocodeQuality(), geocodeQuality_,
                  other.hasGeocodeQuality(), other.geocodeQuality_);
          linkId_ = visitor.visitLong(hasLinkId(), linkId_,
                  other.hasLinkId(), other.linkId_);
          preferredCompassDir_ = visitor.visitInt(hasPreferredCompassDir(), preferredCompassDir_,
                  other.hasPreferredCompassDir(), other.preferredCompassDir_);
          sourceId_ = visitor.visitString(hasSourceId(), sourceId_,
                  other.hasSourceId(), other.sourceId_);
          resultCode_ = visitor.visitString(hasResultCode(), resultCode_,
                  other.hasResultCode(), other.resultCode_);
          // Lists carry no has-bit; under a merge, other's entries are appended after this
          // message's entries.
          adminArea_ = visitor.visitList(adminArea_,
                  other.adminArea_);
          observesDST_ = visitor.visitBoolean(hasObservesDST(), observesDST_,
                  other.hasObservesDST(), other.observesDST_);
          gmtOffset_ = visitor.visitInt(hasGmtOffset(), gmtOffset_,
                  other.hasGmtOffset(), other.gmtOffset_);
          timezone_ = visitor.visitString(hasTimezone(), timezone_,
                  other.hasTimezone(), other.timezone_);
          description_ = visitor.visitString(hasDescription(), description_,
                  other.hasDescription(), other.description_);
          mqid_ = visitor.visitString(hasMqid(), mqid_,
                  other.hasMqid(), other.mqid_);
          // Only a merge combines presence: ORing other's bits marks every field set in either
          // message, for example 0x00000001 | 0x00000080 = 0x00000081 when this has lat and other
          // has street. Other visitors leave bitField0_ as it is.
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the input stream and arg1 the extension registry, passed in by the library's
          // parse call.
          com.google.protobuf.CodedInputStream input =
                  (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                  (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of the input, and case 0 then ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Written before the field cases but matched only when no other label fits, since
                // switch order does not affect matching. parseUnknownField keeps the record among
                // the unknown fields and returns false on an end-group tag, which also stops the
                // loop.
                default: {
                  if (!parseUnknownField(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 13 is field 1 with wire type 5: four bytes holding a float.
                case 13: {
                  bitField0_ |= 0x00000001;
                  lat_ = input.readFloat();
                  break;
                }
                case 21: {
                  bitField0_ |= 0x00000002;
                  lng_ = input.readFloat();
                  break;
                }
                case 29: {
                  bitField0_ |= 0x00000004;
                  displayLat_ = input.readFloat();
                  break;
                }
                case 37: {
                  bitField0_ |= 0x00000008;
                  displayLng_ = input.readFloat();
                  break;
                }
                case 40: {
                  // For tag 40 the number is read and then checked. A raw 9, for example, is not a
                  // LocationType, so it goes to the unknown fields under field 5 while type_ and
                  // bit 4 stay as they were; writeTo then re-emits it and getType keeps its
                  // previous answer.
                  int rawValue = input.readEnum();
                  if (LocationType.forNumber(rawValue) == null) {
                    super.mergeVarintField(5, rawValue);
                  } else {
                    bitField0_ |= 0x00000010;
                    type_ = rawValue;
                  }
                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000020;
                  dragPoint_ = input.readBool();
                  break;
                }
                case 56: {
                  // Same scheme for tag 56: numbers outside 1 to 4 are kept only as unknown
                  // varints for field 7.
                  int rawValue = input.readEnum();
                  if (LocationSource.forNumber(rawValue) == null) {
                    super.mergeVarintField(7, rawValue);
                  } else {
                    bitField0_ |= 0x00000040;
                    source_ = rawValue;
                  }
                  break;
                }
                case 66: {
                  // Tag 66 is field 8 as a length-delimited string; the String is read before the
                  // bit is set.
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000080;
                  street_ = s;
                  break;
                }
                case 74: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000100;
                  postalCode_ = s;
                  break;
                }
                case 80: {
                  // Tag 80: numbers SideOfStreet does not define go to the unknown fields for
                  // field 10, and sideOfStreet_ is left unchanged.
                  int rawValue = input.readEnum();
                  if (SideOfStreet.forNumber(rawValue) == null) {
                    super.mergeVarintField(10, rawValue);
                  } else {
                    bitField0_ |= 0x00000200;
                    sideOfStreet_ = rawValue;
                  }
                  break;
                }
                case 90: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000400;
                  country_ = s;
                  break;
                }
                case 98: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00000800;
                  state_ = s;
                  break;
                }
                case 106: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00001000;
                  county_ = s;
                  break;
                }
                case 114: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00002000;
                  city_ = s;
                  break;
                }
                case 122: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00004000;
                  geocodeQualityCode_ = s;
                  break;
                }
                case 130: {
                  // 130 is the first tag here whose varint takes two bytes; readTag has already
                  // combined them, so the case matches the full number.
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00008000;
                  geocodeQuality_ = s;
                  break;
                }
                case 136: {
                  bitField0_ |= 0x00010000;
                  // readInt64 yields the raw 64 bits, mirroring writeInt64 in writeTo.
                  linkId_ = input.readInt64();
                  break;
                }
                case 144: {
                  bitField0_ |= 0x00020000;
                  // Reads the varint into an int, the counterpart of writeInt32 on output.
                  preferredCompassDir_ = input.readInt32();
                  break;
                }
                case 154: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00040000;
                  sourceId_ = s;
                  break;
                }
                case 162: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00080000;
                  resultCode_ = s;
                  break;
                }
                case 170: {
                  // Each tag-170 record adds one element; repeated records grow the list in input
                  // order, and duplicates are kept.
                  java.lang.String s = input.readString();
                  // The list may still be the shared empty list or a frozen one, so it is copied
                  // before the first add.
                  if (!adminArea_.isModifiable()) {
                    adminArea_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(adminArea_);
                  }
                  adminArea_.add(s);
                  break;
                }
                case 176: {
                  // Tag 176 is field 22; this and the later tags each take two varint bytes.
                  bitField0_ |= 0x00100000;
                  observesDST_ = input.readBool();
                  break;
                }
                case 184: {
                  bitField0_ |= 0x00200000;
                  // A negative offset arrives as a ten-byte varint and reads back as the same
                  // negative int.
                  gmtOffset_ = input.readInt32();
                  break;
                }
                case 194: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00400000;
                  timezone_ = s;
                  break;
                }
                case 202: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x00800000;
                  description_ = s;
                  break;
                }
                case 210: {
                  java.lang.String s = input.readString();
                  bitField0_ |= 0x01000000;
                  // Tag 210 is field 26, the highest field number; anything above it falls to the
                  // default case.
                  mqid_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled instance to the exception so the caller can inspect what
            // was read, then wraps it in a RuntimeException because dynamicMethod declares no
            // checked exceptions.
            e.setUnfinishedMessage(this);
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            // Any other IOException is turned into InvalidProtocolBufferException with the same
            // message, so callers find a single exception type inside the wrapper.
            com.google.protobuf.InvalidProtocolBufferException ex =
                    new com.google.protobuf.InvalidProtocolBufferException(
                            e.getMessage());
            ex.setUnfinishedMessage(this);
            throw new RuntimeException(ex);
          }
        }
        // Also reached by falling through from MERGE_FROM_STREAM once the loop ends without error,
        // so a completed stream merge returns DEFAULT_INSTANCE from here; the fallthrough warning
        // suppressed above covers this.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation: the unlocked read skips the lock once PARSER exists, and the
          // second check inside the lock keeps two threads from both creating one. PARSER is
          // volatile, so the stored parser is seen fully built.
          if (PARSER == null) {
            synchronized (RouteLocation.class) {
              if (PARSER == null) {
                PARSER =
                        new DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          // Requests this message does not handle fail loudly rather than returning null.
          throw new UnsupportedOperationException();
      }
    }
    /**
     * Built once at class load and frozen at once. It is the prototype for parsing, the starting
     * point of every builder and the source of the default string values used by the clear
     * methods.
     */
    private static final RouteLocation DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new RouteLocation();
      // Freezing runs the MAKE_IMMUTABLE case, which locks the shared default's list against later
      // adds.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static RouteLocation getDefaultInstance() {
      // Returns the one shared frozen instance; every getter on it returns the field defaults.
      return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request creates it; volatile so the double-checked
     * read in that case works.
     */
    private static volatile com.google.protobuf.Parser<RouteLocation> PARSER;

    public static com.google.protobuf.Parser<RouteLocation> parser() {
      // Goes through getParserForType, which reaches the GET_PARSER case, so the parser is made on
      // first use.
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view shared by RouteLocation and its Builder: both implement these has, get, count
   * and bytes methods, so code that only reads can accept either. The Builder answers each call
   * from its current instance.
   */
  public interface RouteLocationOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    boolean hasLat();
    /**
     * <pre>
     * Latitude
     * </pre>
     *
     * <code>optional float lat = 1;</code>
     */
    float getLat();

    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    boolean hasLng();
    /**
     * <pre>
     * Longitude
     * </pre>
     *
     * <code>optional float lng = 2;</code>
     */
    float getLng();

    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    boolean hasDisplayLat();
    /**
     * <pre>
     * Display Latitude
     * </pre>
     *
     * <code>optional float displayLat = 3;</code>
     */
    float getDisplayLat();

    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    boolean hasDisplayLng();
    /**
     * <pre>
     * Display Longitude
     * </pre>
     *
     * <code>optional float displayLng = 4;</code>
     */
    float getDisplayLng();

    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    boolean hasType();
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationType type = 5 [default = UNKNOWN];</code>
     */
    RouteLocation.LocationType getType();

    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    boolean hasDragPoint();
    /**
     * <pre>
     * Is this a draggable point
     * </pre>
     *
     * <code>optional bool dragPoint = 6;</code>
     */
    boolean getDragPoint();

    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    boolean hasSource();
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.LocationSource source = 7 [default = UNDEFINED];</code>
     */
    RouteLocation.LocationSource getSource();

    /**
     * <code>optional string street = 8;</code>
     */
    boolean hasStreet();
    /**
     * <code>optional string street = 8;</code>
     */
    java.lang.String getStreet();
    /**
     * <code>optional string street = 8;</code>
     */
    com.google.protobuf.ByteString
    getStreetBytes();

    /**
     * <code>optional string postalCode = 9;</code>
     */
    boolean hasPostalCode();
    /**
     * <code>optional string postalCode = 9;</code>
     */
    java.lang.String getPostalCode();
    /**
     * <code>optional string postalCode = 9;</code>
     */
    com.google.protobuf.ByteString
    getPostalCodeBytes();

    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    boolean hasSideOfStreet();
    /**
     * <code>optional .com.solviren.android.guidance.RouteLocation.SideOfStreet sideOfStreet = 10 [default = NONE];</code>
     */
    RouteLocation.SideOfStreet getSideOfStreet();

    /**
     * <code>optional string country = 11;</code>
     */
    boolean hasCountry();
    /**
     * <code>optional string country = 11;</code>
     */
    java.lang.String getCountry();
    /**
     * <code>optional string country = 11;</code>
     */
    com.google.protobuf.ByteString
    getCountryBytes();

    /**
     * <code>optional string state = 12;</code>
     */
    boolean hasState();
    /**
     * <code>optional string state = 12;</code>
     */
    java.lang.String getState();
    /**
     * <code>optional string state = 12;</code>
     */
    com.google.protobuf.ByteString
    getStateBytes();

    /**
     * <code>optional string county = 13;</code>
     */
    boolean hasCounty();
    /**
     * <code>optional string county = 13;</code>
     */
    java.lang.String getCounty();
    /**
     * <code>optional string county = 13;</code>
     */
    com.google.protobuf.ByteString
    getCountyBytes();

    /**
     * <code>optional string city = 14;</code>
     */
    boolean hasCity();
    /**
     * <code>optional string city = 14;</code>
     */
    java.lang.String getCity();
    /**
     * <code>optional string city = 14;</code>
     */
    com.google.protobuf.ByteString
    getCityBytes();

    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    boolean hasGeocodeQualityCode();
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    java.lang.String getGeocodeQualityCode();
    /**
     * <code>optional string geocodeQualityCode = 15;</code>
     */
    com.google.protobuf.ByteString
    getGeocodeQualityCodeBytes();

    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    boolean hasGeocodeQuality();
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    java.lang.String getGeocodeQuality();
    /**
     * <code>optional string geocodeQuality = 16;</code>
     */
    com.google.protobuf.ByteString
    getGeocodeQualityBytes();

    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    boolean hasLinkId();
    /**
     * <pre>
     * Road Segment Link ID
     * </pre>
     *
     * <code>optional uint64 linkId = 17;</code>
     */
    long getLinkId();

    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    boolean hasPreferredCompassDir();
    /**
     * <pre>
     * Preferred Direction being traveled when at this location
     * </pre>
     *
     * <code>optional uint32 preferredCompassDir = 18;</code>
     */
    int getPreferredCompassDir();

    /**
     * <code>optional string sourceId = 19;</code>
     */
    boolean hasSourceId();
    /**
     * <code>optional string sourceId = 19;</code>
     */
    java.lang.String getSourceId();
    /**
     * <code>optional string sourceId = 19;</code>
     */
    com.google.protobuf.ByteString
    getSourceIdBytes();

    /**
     * <code>optional string resultCode = 20;</code>
     */
    boolean hasResultCode();
    /**
     * <code>optional string resultCode = 20;</code>
     */
    java.lang.String getResultCode();
    /**
     * <code>optional string resultCode = 20;</code>
     */
    com.google.protobuf.ByteString
    getResultCodeBytes();

    /**
     * <code>repeated string adminArea = 21;</code>
     */
    java.util.List<java.lang.String>
    getAdminAreaList();
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    int getAdminAreaCount();
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    java.lang.String getAdminArea(int index);
    /**
     * <code>repeated string adminArea = 21;</code>
     */
    com.google.protobuf.ByteString
    getAdminAreaBytes(int index);

    /**
     * <code>optional bool observesDST = 22;</code>
     */
    boolean hasObservesDST();
    /**
     * <code>optional bool observesDST = 22;</code>
     */
    boolean getObservesDST();

    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    boolean hasGmtOffset();
    /**
     * <code>optional int32 gmtOffset = 23;</code>
     */
    int getGmtOffset();

    /**
     * <code>optional string timezone = 24;</code>
     */
    boolean hasTimezone();
    /**
     * <code>optional string timezone = 24;</code>
     */
    java.lang.String getTimezone();
    /**
     * <code>optional string timezone = 24;</code>
     */
    com.google.protobuf.ByteString
    getTimezoneBytes();

    /**
     * <code>optional string description = 25;</code>
     */
    boolean hasDescription();
    /**
     * <code>optional string description = 25;</code>
     */
    java.lang.String getDescription();
    /**
     * <code>optional string description = 25;</code>
     */
    com.google.protobuf.ByteString
    getDescriptionBytes();

    /**
     * <code>optional string mqid = 26;</code>
     */
    boolean hasMqid();
    /**
     * <code>optional string mqid = 26;</code>
     */
    java.lang.String getMqid();
    /**
     * <code>optional string mqid = 26;</code>
     */
    com.google.protobuf.ByteString
    getMqidBytes();
  }
}
