/*
 * Models a route shape result (a result code, result message strings, a list of LatLng points and
 * three lists of int indexes) and converts it to and from the protobuf wire format. RouteShape is
 * the immutable message: its private stream constructor, reached through PARSER and the parseFrom
 * overloads, fills the fields and then freezes the lists it created, while writeTo and
 * getSerializedSize emit and measure the same fields. RouteShape.Builder is the mutable side, and
 * it shares lists with built messages by copy-on-write: bits in its bitField0_ record which lists
 * it owns and may change in place. The file descriptor and the reflection accessor table are built
 * once in the outer class's static block, which needs LatLngProtobuf's descriptor because the
 * points are LatLng messages.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLng;
import com.solviren.android.guidance.model.LatLngProtobuf.LatLngOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holder class that is never instantiated; it groups the message types with the file descriptor
 * built in its static block.
 */
public final class RouteShapeProtobuf {
  private RouteShapeProtobuf() {}
  /**
   * Registers extensions into a full registry by delegating to the lite overload;
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the other overload
   * instead of recursing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Empty body: this file declares no extensions, so nothing is added to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Read-only view implemented by both RouteShape and RouteShape.Builder, so code that only reads
   * the fields can take either one without building a message first.
   */
  public interface RouteShapeOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
     */
    boolean hasResultCode();
    /**
     * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
     */
    RouteShape.RouteShapeResultsCode getResultCode();

    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    List<String>
        getResultMessagesList();
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    int getResultMessagesCount();
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    String getResultMessages(int index);
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    ByteString
        getResultMessagesBytes(int index);

    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    List<LatLng>
        getShapePtsList();
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    LatLng getShapePts(int index);
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    int getShapePtsCount();
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    List<? extends LatLngOrBuilder>
        getShapePtsOrBuilderList();
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    LatLngOrBuilder getShapePtsOrBuilder(
        int index);

    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    List<Integer> getSegmentShapeIndexesList();
    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    int getSegmentShapeIndexesCount();
    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    int getSegmentShapeIndexes(int index);

    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    List<Integer> getLegManeuverIndexesList();
    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    int getLegManeuverIndexesCount();
    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    int getLegManeuverIndexes(int index);

    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    List<Integer> getManeuverShapeIndexesList();
    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    int getManeuverShapeIndexesCount();
    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    int getManeuverShapeIndexes(int index);
  }

  /**
   * Protobuf type {@code mapquest.protobuf.RouteShape}
   */
  public  static final class RouteShape extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:mapquest.protobuf.RouteShape)
      RouteShapeOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use RouteShape.newBuilder() to construct.
    private RouteShape(GeneratedMessageV3.Builder<?> builder) {
      // Only superclass state is taken from the builder here; buildPartial assigns every field of
      // the new message right after this call returns.
      super(builder);
    }
    /**
     * Empty defaults used by DEFAULT_INSTANCE and as the first step of the parse constructor;
     * bitField0_ stays 0, so hasResultCode reports false and every list is the shared empty list.
     */
    private RouteShape() {
      resultCode_ = 0;
      resultMessages_ = LazyStringArrayList.e;
      shapePts_ = java.util.Collections.emptyList();
      segmentShapeIndexes_ = java.util.Collections.emptyList();
      legManeuverIndexes_ = java.util.Collections.emptyList();
      maneuverShapeIndexes_ = java.util.Collections.emptyList();
    }

    /**
     * Returns the set filled during parsing, which holds unmatched tags and enum numbers that
     * RouteShapeResultsCode does not know, so writeTo can emit them again.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    private RouteShape(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Starts from the empty defaults so that any field absent from the input keeps its shared
      // empty list or zero code.
      this();
      // Local ownership bits for this parse: 0x2 resultMessages, 0x4 shapePts, 0x8
      // segmentShapeIndexes, 0x10 legManeuverIndexes and 0x20 maneuverShapeIndexes; a set bit
      // means that list was replaced by a fresh list that the finally block must freeze.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Reads records until a zero tag, a false result from parseUnknownField, or an exception
        // ends the loop.
        while (!done) {
          int tag = input.t();
          // Each case value is a protobuf wire tag, field number times 8 plus wire type; for
          // example 8 is field 1 as a varint, 18 is field 2 as length-delimited (2*8+2), and 26 is
          // field 3 (3*8+2).
          switch (tag) {
            // A zero tag ends the loop and the message is complete.
            case 0:
              done = true;
              break;
            // Tags matched by no case are kept in unknownFields by parseUnknownField, which also
            // stops the loop when it returns false; the position of default among the cases does
            // not affect matching.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Field 1, the result code, arrives as a varint enum number.
            case 8: {
              int rawValue = input.f();
                  RouteShapeResultsCode value = RouteShapeResultsCode.valueOf(rawValue);
              // A number RouteShapeResultsCode does not know, such as 5, is stored as an unknown
              // varint under field 1 instead of in resultCode_, so hasResultCode stays false while
              // the number is still written back by writeTo.
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                // Sets the presence bit on this message; hasResultCode, writeTo, equals and
                // hashCode all test it.
                bitField0_ |= 0x00000001;
                resultCode_ = rawValue;
              }
              break;
            }
            case 18: {
              ByteString bs = input.d();
              // The first string record swaps the shared empty default for a new list owned by
              // this parse; later records append to it in arrival order.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                resultMessages_ = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              resultMessages_.a(bs);
              break;
            }
            // Field 3 holds nested LatLng messages, parsed with LatLng.PARSER using the same
            // extension registry and appended in wire order.
            case 26: {
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                shapePts_ = new java.util.ArrayList<LatLng>();
                mutable_bitField0_ |= 0x00000004;
              }
              shapePts_.add(
                  input.a(LatLng.PARSER, extensionRegistry));
              break;
            }
            // Tag 32 (4*8+0) is the unpacked form of field 4, one value per record.
            case 32: {
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                segmentShapeIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000008;
              }
              segmentShapeIndexes_.add(input.j());
              break;
            }
            // Tag 34 (4*8+2) is the packed form of field 4, with many values in one
            // length-delimited record; the list is created only when bit 0x8 is unset, so packed
            // and unpacked records of the same field append to one list in arrival order.
            case 34: {
              int length = input.c(input.o());
              if (!((mutable_bitField0_ & 0x00000008) == 0x00000008) && input.a() > 0) {
                segmentShapeIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000008;
              }
              // Appends packed values until the record's length is used up, after which the loop
              // ends and reading resumes after that record.
              while (input.a() > 0) {
                segmentShapeIndexes_.add(input.j());
              }
              input.b(length);
              break;
            }
            // Tags 40 and 42 are the unpacked and packed forms of field 5, handled exactly like
            // field 4 but under ownership bit 0x10.
            case 40: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                legManeuverIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              legManeuverIndexes_.add(input.j());
              break;
            }
            case 42: {
              int length = input.c(input.o());
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010) && input.a() > 0) {
                legManeuverIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000010;
              }
              while (input.a() > 0) {
                legManeuverIndexes_.add(input.j());
              }
              input.b(length);
              break;
            }
            // Tags 48 and 50 are the unpacked and packed forms of field 6, handled like field 4
            // under ownership bit 0x20.
            case 48: {
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                maneuverShapeIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000020;
              }
              maneuverShapeIndexes_.add(input.j());
              break;
            }
            case 50: {
              int length = input.c(input.o());
              if (!((mutable_bitField0_ & 0x00000020) == 0x00000020) && input.a() > 0) {
                maneuverShapeIndexes_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000020;
              }
              while (input.a() > 0) {
                maneuverShapeIndexes_.add(input.j());
              }
              input.b(length);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.a(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).a(this);
      } finally {
        // The finally block runs on success and on failure alike, so even a partly parsed message
        // ends up with frozen lists; lists this parse never touched are still the shared defaults
        // and need no wrapping.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          resultMessages_ = resultMessages_.j();
        }
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          shapePts_ = java.util.Collections.unmodifiableList(shapePts_);
        }
        if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
          segmentShapeIndexes_ = java.util.Collections.unmodifiableList(segmentShapeIndexes_);
        }
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          legManeuverIndexes_ = java.util.Collections.unmodifiableList(legManeuverIndexes_);
        }
        if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
          maneuverShapeIndexes_ = java.util.Collections.unmodifiableList(maneuverShapeIndexes_);
        }
        // Unknown fields are built only after the loop, capturing every unmatched record and every
        // unrecognised enum number in one set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the message descriptor that the outer class's static block stores.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return RouteShapeProtobuf.internal_static_mapquest_protobuf_RouteShape_descriptor;
    }

    /**
     * Reflection table that links field names to RouteShape and Builder accessors;
     * ensureFieldAccessorsInitialized binds it to these two classes before it is returned.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return RouteShapeProtobuf.internal_static_mapquest_protobuf_RouteShape_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RouteShape.class, Builder.class);
    }

    /**
     * Protobuf enum {@code mapquest.protobuf.RouteShape.RouteShapeResultsCode}
     */
    public enum RouteShapeResultsCode
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0),
      /**
       * <code>INVALID_SESSION = 1;</code>
       */
      INVALID_SESSION(1),
      ;

      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;
      /**
       * <code>INVALID_SESSION = 1;</code>
       */
      public static final int INVALID_SESSION_VALUE = 1;


      /**
       * Returns the wire number stored at construction rather than the ordinal; the two happen to
       * match for both constants, but forNumber and the serializer go by this number.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static RouteShapeResultsCode valueOf(int value) {
        // Kept for older callers; the parse constructor and both getResultCode methods still route
        // through it to forNumber.
        return forNumber(value);
      }

      /**
       * Maps 0 to SUCCESS and 1 to INVALID_SESSION and returns null for any other number, which
       * callers treat as an unknown value.
       */
      public static RouteShapeResultsCode forNumber(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return INVALID_SESSION;
          default: return null;
        }
      }

      /**
       * Number-to-constant lookup handed to the protobuf runtime; it delegates to forNumber, so it
       * also returns null for unknown numbers.
       */
      public static Internal.EnumLiteMap<RouteShapeResultsCode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          RouteShapeResultsCode> internalValueMap =
            new Internal.EnumLiteMap<RouteShapeResultsCode>() {
              public RouteShapeResultsCode findValueByNumber(int number) {
                return RouteShapeResultsCode.forNumber(number);
              }
            };

      /**
       * Uses ordinal() as the index into the descriptor's value list, so the constant declaration
       * order must match the order of the values in the descriptor.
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
       * The result-code enum is read as the first enum type nested in the RouteShape descriptor.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return RouteShape.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), so valueOf(EnumValueDescriptor) does not allocate a new array on
       * each call.
       */
      private static final RouteShapeResultsCode[] VALUES = values();

      /**
       * Rejects descriptors belonging to another enum type with IllegalArgumentException, then
       * maps the descriptor's index to a constant by declaration order; index 1 yields
       * INVALID_SESSION.
       */
      public static RouteShapeResultsCode valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * The wire number of the constant, as returned by getNumber.
       */
      private final int value;

      private RouteShapeResultsCode(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:mapquest.protobuf.RouteShape.RouteShapeResultsCode)
    }

    /**
     * In the message only bit 0x1 is used, marking that resultCode was present; list presence is
     * judged by whether a list is empty instead.
     */
    private int bitField0_;
    public static final int RESULTCODE_FIELD_NUMBER = 1;
    /**
     * Holds the raw enum number; 0 both when unset and when SUCCESS was sent, so hasResultCode is
     * the only way to tell the two apart.
     */
    private int resultCode_;
    /**
     * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
     */
    public boolean hasResultCode() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
     */
    public RouteShapeResultsCode getResultCode() {
      // Any number forNumber does not know falls back to SUCCESS; an unset code also holds 0 and
      // therefore also reads as SUCCESS.
      RouteShapeResultsCode result = RouteShapeResultsCode.valueOf(resultCode_);
      return result == null ? RouteShapeResultsCode.SUCCESS : result;
    }

    public static final int RESULTMESSAGES_FIELD_NUMBER = 2;
    private LazyStringList resultMessages_;
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    public ProtocolStringList
        getResultMessagesList() {
      // Returns the field list itself, which was frozen by the parse constructor or handed over by
      // buildPartial.
      return resultMessages_;
    }
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    public int getResultMessagesCount() {
      return resultMessages_.size();
    }
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    public String getResultMessages(int index) {
      return resultMessages_.get(index);
    }
    /**
     * <code>repeated string resultMessages = 2;</code>
     */
    public ByteString
        getResultMessagesBytes(int index) {
      return resultMessages_.h(index);
    }

    public static final int SHAPEPTS_FIELD_NUMBER = 3;
    /**
     * Points in wire order; after construction this list is either an unmodifiable wrapper or the
     * shared empty list.
     */
    private List<LatLng> shapePts_;
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    public List<LatLng> getShapePtsList() {
      return shapePts_;
    }
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    public List<? extends LatLngOrBuilder>
        getShapePtsOrBuilderList() {
      // Returns the same list under the OrBuilder element type, which works because each LatLng
      // implements LatLngOrBuilder.
      return shapePts_;
    }
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    public int getShapePtsCount() {
      return shapePts_.size();
    }
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    public LatLng getShapePts(int index) {
      return shapePts_.get(index);
    }
    /**
     * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
     */
    public LatLngOrBuilder getShapePtsOrBuilder(
        int index) {
      return shapePts_.get(index);
    }

    public static final int SEGMENTSHAPEINDEXES_FIELD_NUMBER = 4;
    /**
     * Field 4 values; like the other two index lists it holds boxed Integers that are unboxed by
     * the indexed getter.
     */
    private List<Integer> segmentShapeIndexes_;
    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    public List<Integer>
        getSegmentShapeIndexesList() {
      return segmentShapeIndexes_;
    }
    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    public int getSegmentShapeIndexesCount() {
      return segmentShapeIndexes_.size();
    }
    /**
     * <code>repeated int32 segmentShapeIndexes = 4;</code>
     */
    public int getSegmentShapeIndexes(int index) {
      // Unboxes the element; an index outside 0 to count minus 1 throws IndexOutOfBoundsException
      // from the list.
      return segmentShapeIndexes_.get(index);
    }

    public static final int LEGMANEUVERINDEXES_FIELD_NUMBER = 5;
    private List<Integer> legManeuverIndexes_;
    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    public List<Integer>
        getLegManeuverIndexesList() {
      return legManeuverIndexes_;
    }
    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    public int getLegManeuverIndexesCount() {
      return legManeuverIndexes_.size();
    }
    /**
     * <code>repeated int32 legManeuverIndexes = 5;</code>
     */
    public int getLegManeuverIndexes(int index) {
      return legManeuverIndexes_.get(index);
    }

    public static final int MANEUVERSHAPEINDEXES_FIELD_NUMBER = 6;
    private List<Integer> maneuverShapeIndexes_;
    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    public List<Integer>
        getManeuverShapeIndexesList() {
      return maneuverShapeIndexes_;
    }
    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    public int getManeuverShapeIndexesCount() {
      return maneuverShapeIndexes_.size();
    }
    /**
     * <code>repeated int32 maneuverShapeIndexes = 6;</code>
     */
    public int getManeuverShapeIndexes(int index) {
      return maneuverShapeIndexes_.get(index);
    }

    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true; this message has no required fields,
     * so the first call stores 1 and later calls return at once.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in ascending field number, then the unknown fields; resultCode is written
     * only when its presence bit is set, while an empty list writes nothing.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, resultCode_);
      }
      // Each string goes out as its own record under field number 2, in list order.
      for (int i = 0; i < resultMessages_.size(); i++) {
        GeneratedMessageV3.writeString(output, 2, resultMessages_.i(i));
      }
      for (int i = 0; i < shapePts_.size(); i++) {
        output.a(3, shapePts_.get(i));
      }
      // Each index value is passed with its field number one element at a time, as the size
      // computation below assumes with one tag byte per element.
      for (int i = 0; i < segmentShapeIndexes_.size(); i++) {
        output.c(4, segmentShapeIndexes_.get(i));
      }
      for (int i = 0; i < legManeuverIndexes_.size(); i++) {
        output.c(5, legManeuverIndexes_.get(i));
      }
      for (int i = 0; i < maneuverShapeIndexes_.size(); i++) {
        output.c(6, maneuverShapeIndexes_.get(i));
      }
      // Unknown fields go last, including unrecognised result codes kept during parsing.
      unknownFields.writeTo(output);
    }

    /**
     * The size is cached in memoizedSize, where -1 means not yet computed; the cache is never
     * cleared, which relies on the message's fields not changing after construction.
     */
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream.g(1, resultCode_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < resultMessages_.size(); i++) {
          dataSize += computeStringSizeNoTag(resultMessages_.i(i));
        }
        size += dataSize;
        // Adds one tag byte per string, because tag 18 (field 2, wire type 2) is below 128 and
        // fits in one varint byte; strings "ab" and "c" give 3 plus 2 bytes of data and 2 tag
        // bytes, 7 in all.
        size += 1 * getResultMessagesList().size();
      }
      for (int i = 0; i < shapePts_.size(); i++) {
        size += CodedOutputStream.b(3, shapePts_.get(i));
      }
      {
        int dataSize = 0;
        for (int i = 0; i < segmentShapeIndexes_.size(); i++) {
          dataSize += CodedOutputStream
            .h(segmentShapeIndexes_.get(i));
        }
        size += dataSize;
        // Adds one tag byte per value: tag 32 for field 4 fits in one byte, so three values add 3
        // bytes on top of their varint data.
        size += 1 * getSegmentShapeIndexesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < legManeuverIndexes_.size(); i++) {
          dataSize += CodedOutputStream
            .h(legManeuverIndexes_.get(i));
        }
        size += dataSize;
        // Same one-byte-per-value tag count for field 5, whose tag 40 is also below 128.
        size += 1 * getLegManeuverIndexesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < maneuverShapeIndexes_.size(); i++) {
          dataSize += CodedOutputStream
            .h(maneuverShapeIndexes_.get(i));
        }
        size += dataSize;
        // Same for field 6, whose tag 48 fits in one byte.
        size += 1 * getManeuverShapeIndexesList().size();
      }
      // Unknown fields count toward the size because writeTo emits them as well.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // An object of another type is passed on to the superclass comparison rather than simply
      // reported unequal.
      if (!(obj instanceof RouteShape)) {
        return super.equals(obj);
      }
      RouteShape other = (RouteShape) obj;

      boolean result = true;
      // Both messages must agree on presence of the result code, and the stored numbers are
      // compared only when it is present.
      result = result && (hasResultCode() == other.hasResultCode());
      if (hasResultCode()) {
        result = result && resultCode_ == other.resultCode_;
      }
      // Lists compare by List.equals, so order matters: points A,B do not equal points B,A.
      result = result && getResultMessagesList()
          .equals(other.getResultMessagesList());
      result = result && getShapePtsList()
          .equals(other.getShapePtsList());
      result = result && getSegmentShapeIndexesList()
          .equals(other.getSegmentShapeIndexesList());
      result = result && getLegManeuverIndexesList()
          .equals(other.getLegManeuverIndexesList());
      result = result && getManeuverShapeIndexesList()
          .equals(other.getManeuverShapeIndexesList());
      // Unknown fields take part too, so two messages differing only in an unrecognised result
      // code are not equal.
      result = result && unknownFields.equals(other.unknownFields);
      return result;
    }

    @Override
    public int hashCode() {
      // Zero means not yet computed; a message whose real hash is 0 is simply recomputed on each
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Each present field mixes in its field number and then its value: with resultCode
      // INVALID_SESSION the hash becomes 37*h+1 and then 53 times that plus 1.
      if (hasResultCode()) {
        hash = (37 * hash) + RESULTCODE_FIELD_NUMBER;
        hash = (53 * hash) + resultCode_;
      }
      // Empty lists are skipped, so an empty and an absent list hash alike, in line with equals
      // treating them as the same empty list.
      if (getResultMessagesCount() > 0) {
        hash = (37 * hash) + RESULTMESSAGES_FIELD_NUMBER;
        hash = (53 * hash) + getResultMessagesList().hashCode();
      }
      if (getShapePtsCount() > 0) {
        hash = (37 * hash) + SHAPEPTS_FIELD_NUMBER;
        hash = (53 * hash) + getShapePtsList().hashCode();
      }
      if (getSegmentShapeIndexesCount() > 0) {
        hash = (37 * hash) + SEGMENTSHAPEINDEXES_FIELD_NUMBER;
        hash = (53 * hash) + getSegmentShapeIndexesList().hashCode();
      }
      if (getLegManeuverIndexesCount() > 0) {
        hash = (37 * hash) + LEGMANEUVERINDEXES_FIELD_NUMBER;
        hash = (53 * hash) + getLegManeuverIndexesList().hashCode();
      }
      if (getManeuverShapeIndexesCount() > 0) {
        hash = (37 * hash) + MANEUVERSHAPEINDEXES_FIELD_NUMBER;
        hash = (53 * hash) + getManeuverShapeIndexesList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * The byte-based overloads all delegate to PARSER and report malformed data as
     * InvalidProtocolBufferException.
     */
    public static RouteShape parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteShape parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouteShape parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteShape parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RouteShape parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RouteShape parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so read failures reach the caller as
     * IOException.
     */
    public static RouteShape parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RouteShape parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * The delimited variants read a varint length prefix first and then exactly that many bytes as
     * one message, so several messages can share one stream.
     */
    public static RouteShape parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static RouteShape parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RouteShape parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static RouteShape parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, which toBuilder turns into a fresh empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RouteShape prototype) {
      // Copies the prototype's fields into a new builder through mergeFrom(RouteShape).
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it skips the merge; any other message is
      // merged into a new builder.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent builder, so changes made here notify that parent.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mapquest.protobuf.RouteShape}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:mapquest.protobuf.RouteShape)
        RouteShapeOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return RouteShapeProtobuf.internal_static_mapquest_protobuf_RouteShape_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return RouteShapeProtobuf.internal_static_mapquest_protobuf_RouteShape_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RouteShape.class, Builder.class);
      }

      // Construct using com.solviren.android.guidance.model.RouteShapeProtobuf.RouteShape.newBuilder()
      private Builder() {
        // Shared setup for both constructors; it only matters when the runtime flag forces field
        // builders.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // With alwaysUseFieldBuilders set, the points switch to a RepeatedFieldBuilderV3 at once
        // instead of on first use.
        if (RouteShape.alwaysUseFieldBuilders) {
          getShapePtsFieldBuilder();
        }
      }
      /**
       * Resets each field to its default and clears its bit; points held by a field builder are
       * cleared inside it, because shapePts_ is null in that mode.
       */
      public Builder clear() {
        super.clear();
        resultCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        resultMessages_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00000002);
        if (shapePtsBuilder_ == null) {
          shapePts_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          shapePtsBuilder_.clear();
        }
        segmentShapeIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        legManeuverIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        maneuverShapeIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return RouteShapeProtobuf.internal_static_mapquest_protobuf_RouteShape_descriptor;
      }

      public RouteShape getDefaultInstanceForType() {
        return RouteShape.getDefaultInstance();
      }

      /**
       * isInitialized always returns true here, so in practice this throws nothing beyond what
       * buildPartial throws.
       */
      public RouteShape build() {
        RouteShape result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public RouteShape buildPartial() {
        RouteShape result = new RouteShape(this);
        // Only the resultCode presence bit carries over to the message; the other builder bits are
        // list ownership flags that mean nothing there.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Copied whether set or not; when unset it holds 0 and the cleared presence bit tells
        // readers it was absent.
        result.resultCode_ = resultCode_;
        // A list the builder owns is frozen and handed to the message, and ownership is dropped so
        // the next edit copies first: after adding "a" and building, adding "b" leaves the built
        // message with just "a".
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          resultMessages_ = resultMessages_.j();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.resultMessages_ = resultMessages_;
        if (shapePtsBuilder_ == null) {
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            shapePts_ = java.util.Collections.unmodifiableList(shapePts_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.shapePts_ = shapePts_;
        } else {
          // In field-builder mode the points list comes from the field builder's build() rather
          // than from shapePts_.
          result.shapePts_ = shapePtsBuilder_.build();
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          segmentShapeIndexes_ = java.util.Collections.unmodifiableList(segmentShapeIndexes_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.segmentShapeIndexes_ = segmentShapeIndexes_;
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          legManeuverIndexes_ = java.util.Collections.unmodifiableList(legManeuverIndexes_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.legManeuverIndexes_ = legManeuverIndexes_;
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          maneuverShapeIndexes_ = java.util.Collections.unmodifiableList(maneuverShapeIndexes_);
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.maneuverShapeIndexes_ = maneuverShapeIndexes_;
        result.bitField0_ = to_bitField0_;
        // Tells the superclass a message was built from this state, as required after each build.
        onBuilt();
        return result;
      }

      /**
       * These overrides only narrow the return type to Builder so that calls can chain.
       */
      public Builder clone() {
        return (Builder) super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      /**
       * A RouteShape takes the typed merge below; any other Message goes through the superclass's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RouteShape) {
          return mergeFrom((RouteShape)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(RouteShape other) {
        // Identity check only: merging the default instance changes nothing, while an equal but
        // distinct empty message still runs the field checks.
        if (other == RouteShape.getDefaultInstance()) return this;
        // A present result code overwrites this builder's code; an absent one leaves it as it was.
        if (other.hasResultCode()) {
          setResultCode(other.getResultCode());
        }
        // Repeated fields append: own ["x"] merged with other ["y","z"] gives ["x","y","z"]; when
        // this list is empty it adopts the other's frozen list as is and clears the ownership bit,
        // so a later edit copies it first.
        if (!other.resultMessages_.isEmpty()) {
          if (resultMessages_.isEmpty()) {
            resultMessages_ = other.resultMessages_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureResultMessagesIsMutable();
            resultMessages_.addAll(other.resultMessages_);
          }
          onChanged();
        }
        // The points need two paths because once a field builder exists it holds them and
        // shapePts_ is null.
        if (shapePtsBuilder_ == null) {
          if (!other.shapePts_.isEmpty()) {
            if (shapePts_.isEmpty()) {
              shapePts_ = other.shapePts_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureShapePtsIsMutable();
              shapePts_.addAll(other.shapePts_);
            }
            onChanged();
          }
        } else {
          if (!other.shapePts_.isEmpty()) {
            // An empty field builder is discarded in favour of the other's frozen list, and it is
            // recreated only when alwaysUseFieldBuilders requires it.
            if (shapePtsBuilder_.isEmpty()) {
              shapePtsBuilder_.dispose();
              shapePtsBuilder_ = null;
              shapePts_ = other.shapePts_;
              bitField0_ = (bitField0_ & ~0x00000004);
              shapePtsBuilder_ = 
                RouteShape.alwaysUseFieldBuilders ?
                   getShapePtsFieldBuilder() : null;
            } else {
              // A non-empty field builder appends the other's points after its own.
              shapePtsBuilder_.addAllMessages(other.shapePts_);
            }
          }
        }
        if (!other.segmentShapeIndexes_.isEmpty()) {
          if (segmentShapeIndexes_.isEmpty()) {
            segmentShapeIndexes_ = other.segmentShapeIndexes_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureSegmentShapeIndexesIsMutable();
            segmentShapeIndexes_.addAll(other.segmentShapeIndexes_);
          }
          onChanged();
        }
        if (!other.legManeuverIndexes_.isEmpty()) {
          if (legManeuverIndexes_.isEmpty()) {
            legManeuverIndexes_ = other.legManeuverIndexes_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureLegManeuverIndexesIsMutable();
            legManeuverIndexes_.addAll(other.legManeuverIndexes_);
          }
          onChanged();
        }
        if (!other.maneuverShapeIndexes_.isEmpty()) {
          if (maneuverShapeIndexes_.isEmpty()) {
            maneuverShapeIndexes_ = other.maneuverShapeIndexes_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureManeuverShapeIndexesIsMutable();
            maneuverShapeIndexes_.addAll(other.maneuverShapeIndexes_);
          }
          onChanged();
        }
        // Unknown fields are merged as well, so unrecognised result codes carry over from other.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message and then merges it; in the catch path parsedMessage is whatever
       * RouteShape the exception hands back, and the finally block merges it when non-null, so
       * fields read before a failure still reach this builder before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RouteShape parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RouteShape) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0x1 marks resultCode as set; bits 0x2 through 0x20 mark that this builder owns a
       * private mutable copy of the matching list and may change it in place.
       */
      private int bitField0_;

      /**
       * Raw enum number; 0 until setResultCode stores a constant's number.
       */
      private int resultCode_ = 0;
      /**
       * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
       */
      public boolean hasResultCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
       */
      public RouteShapeResultsCode getResultCode() {
        // Same fallback as in the message: an unset or unknown number reads as SUCCESS.
        RouteShapeResultsCode result = RouteShapeResultsCode.valueOf(resultCode_);
        return result == null ? RouteShapeResultsCode.SUCCESS : result;
      }
      /**
       * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
       */
      public Builder setResultCode(RouteShapeResultsCode value) {
        // Null is refused before any state changes; the constant is stored by its wire number.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        resultCode_ = value.getNumber();
        onChanged();
        return this;
      }
      /**
       * <code>optional .mapquest.protobuf.RouteShape.RouteShapeResultsCode resultCode = 1;</code>
       */
      public Builder clearResultCode() {
        // Clears presence and resets the number to 0, so getResultCode then returns SUCCESS and
        // hasResultCode false.
        bitField0_ = (bitField0_ & ~0x00000001);
        resultCode_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as the shared empty list and is replaced by a private copy on the first edit.
       */
      private LazyStringList resultMessages_ = LazyStringArrayList.e;
      /**
       * Copy-on-write: when the ownership bit is clear the list may be shared with a built message
       * or a merged one, so it is copied before the first change and the bit is set.
       */
      private void ensureResultMessagesIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          resultMessages_ = new LazyStringArrayList(resultMessages_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public ProtocolStringList
          getResultMessagesList() {
        return resultMessages_.j();
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public int getResultMessagesCount() {
        return resultMessages_.size();
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public String getResultMessages(int index) {
        return resultMessages_.get(index);
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public ByteString
          getResultMessagesBytes(int index) {
        return resultMessages_.h(index);
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public Builder setResultMessages(
          int index, String value) {
        // Null is refused before the list is copied or changed, so a failed call leaves the
        // builder as it was; an index out of range throws from List.set after the copy.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public Builder addResultMessages(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public Builder addAllResultMessages(
          Iterable<String> values) {
        // The copy is made before appending, so a list shared with a built message is not altered;
        // values are appended in iteration order.
        ensureResultMessagesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, resultMessages_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public Builder clearResultMessages() {
        // Returns to the shared empty list and drops ownership, so the next add makes a fresh
        // copy.
        resultMessages_ = LazyStringArrayList.e;
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      /**
       * <code>repeated string resultMessages = 2;</code>
       */
      public Builder addResultMessagesBytes(
          ByteString value) {
        // Byte-string form of add, with the same null refusal and copy-before-write step as
        // addResultMessages.
        if (value == null) {
    throw new NullPointerException();
  }
  ensureResultMessagesIsMutable();
        resultMessages_.a(value);
        onChanged();
        return this;
      }

      /**
       * Holds the points until a field builder is created; from then on it is null and
       * shapePtsBuilder_ holds them.
       */
      private List<LatLng> shapePts_ =
        java.util.Collections.emptyList();
      /**
       * Same copy-on-write rule as the other lists, using ownership bit 0x4.
       */
      private void ensureShapePtsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          shapePts_ = new java.util.ArrayList<LatLng>(shapePts_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Null until a nested builder is requested or alwaysUseFieldBuilders forces it; every points
       * method checks it first to pick which store to use.
       */
      private RepeatedFieldBuilderV3<
          LatLng, LatLng.Builder, LatLngOrBuilder> shapePtsBuilder_;

      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public List<LatLng> getShapePtsList() {
        if (shapePtsBuilder_ == null) {
          // Returns an unmodifiable view, so callers cannot change the list without going through
          // the ownership check; the view still shows later edits made through this builder.
          return java.util.Collections.unmodifiableList(shapePts_);
        } else {
          return shapePtsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public int getShapePtsCount() {
        if (shapePtsBuilder_ == null) {
          return shapePts_.size();
        } else {
          return shapePtsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public LatLng getShapePts(int index) {
        if (shapePtsBuilder_ == null) {
          return shapePts_.get(index);
        } else {
          return shapePtsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder setShapePts(
          int index, LatLng value) {
        // The null check covers only the plain list path; in field-builder mode the value goes
        // straight to setMessage.
        if (shapePtsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShapePtsIsMutable();
          shapePts_.set(index, value);
          onChanged();
        } else {
          shapePtsBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder setShapePts(
          int index, LatLng.Builder builderForValue) {
        if (shapePtsBuilder_ == null) {
          ensureShapePtsIsMutable();
          // The value is built at call time, so later changes to builderForValue are not seen by
          // this builder.
          shapePts_.set(index, builderForValue.build());
          onChanged();
        } else {
          shapePtsBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder addShapePts(LatLng value) {
        if (shapePtsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShapePtsIsMutable();
          shapePts_.add(value);
          onChanged();
        } else {
          shapePtsBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder addShapePts(
          int index, LatLng value) {
        if (shapePtsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureShapePtsIsMutable();
          shapePts_.add(index, value);
          onChanged();
        } else {
          shapePtsBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder addShapePts(
          LatLng.Builder builderForValue) {
        if (shapePtsBuilder_ == null) {
          ensureShapePtsIsMutable();
          shapePts_.add(builderForValue.build());
          onChanged();
        } else {
          shapePtsBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder addShapePts(
          int index, LatLng.Builder builderForValue) {
        if (shapePtsBuilder_ == null) {
          ensureShapePtsIsMutable();
          shapePts_.add(index, builderForValue.build());
          onChanged();
        } else {
          shapePtsBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder addAllShapePts(
          Iterable<? extends LatLng> values) {
        if (shapePtsBuilder_ == null) {
          ensureShapePtsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, shapePts_);
          onChanged();
        } else {
          shapePtsBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder clearShapePts() {
        // Back to the shared empty list with ownership dropped, or in field-builder mode the field
        // builder is emptied.
        if (shapePtsBuilder_ == null) {
          shapePts_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          shapePtsBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public Builder removeShapePts(int index) {
        if (shapePtsBuilder_ == null) {
          ensureShapePtsIsMutable();
          // Removal shifts later points down by one; an index out of range throws from
          // List.remove.
          shapePts_.remove(index);
          onChanged();
        } else {
          shapePtsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public LatLng.Builder getShapePtsBuilder(
          int index) {
        // Forces field-builder mode, after which shapePts_ stays null and every points method goes
        // through shapePtsBuilder_.
        return getShapePtsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public LatLngOrBuilder getShapePtsOrBuilder(
          int index) {
        if (shapePtsBuilder_ == null) {
          return shapePts_.get(index);  } else {
          return shapePtsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public List<? extends LatLngOrBuilder>
           getShapePtsOrBuilderList() {
        if (shapePtsBuilder_ != null) {
          return shapePtsBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(shapePts_);
        }
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public LatLng.Builder addShapePtsBuilder() {
        // Appends a default LatLng and returns its builder; edits to it appear in the next build
        // of this RouteShape.
        return getShapePtsFieldBuilder().addBuilder(
            LatLng.getDefaultInstance());
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public LatLng.Builder addShapePtsBuilder(
          int index) {
        return getShapePtsFieldBuilder().addBuilder(
            index, LatLng.getDefaultInstance());
      }
      /**
       * <code>repeated .mapquest.protobuf.LatLng shapePts = 3;</code>
       */
      public List<LatLng.Builder>
           getShapePtsBuilderList() {
        return getShapePtsFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder lazily from the current list, passing the ownership bit so it
       * knows whether it may change that list in place, plus the parent and clean state for change
       * notification.
       */
      private RepeatedFieldBuilderV3<
          LatLng, LatLng.Builder, LatLngOrBuilder>
          getShapePtsFieldBuilder() {
        if (shapePtsBuilder_ == null) {
          shapePtsBuilder_ = new RepeatedFieldBuilderV3<
              LatLng, LatLng.Builder, LatLngOrBuilder>(
                  shapePts_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          // Dropping the plain list leaves the field builder as the single holder of the points.
          shapePts_ = null;
        }
        return shapePtsBuilder_;
      }

      /**
       * Field 4 values, shared until the first edit and guarded by ownership bit 0x8.
       */
      private List<Integer> segmentShapeIndexes_ = java.util.Collections.emptyList();
      /**
       * Copies the list into a new ArrayList before the first change so a message built earlier
       * keeps its own values.
       */
      private void ensureSegmentShapeIndexesIsMutable() {
        if (!((bitField0_ & 0x00000008) == 0x00000008)) {
          segmentShapeIndexes_ = new java.util.ArrayList<Integer>(segmentShapeIndexes_);
          bitField0_ |= 0x00000008;
         }
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public List<Integer>
          getSegmentShapeIndexesList() {
        return java.util.Collections.unmodifiableList(segmentShapeIndexes_);
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public int getSegmentShapeIndexesCount() {
        return segmentShapeIndexes_.size();
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public int getSegmentShapeIndexes(int index) {
        return segmentShapeIndexes_.get(index);
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public Builder setSegmentShapeIndexes(
          int index, int value) {
        // Values are boxed into the list; an index outside 0 to count minus 1 throws
        // IndexOutOfBoundsException after the copy is made.
        ensureSegmentShapeIndexesIsMutable();
        segmentShapeIndexes_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public Builder addSegmentShapeIndexes(int value) {
        ensureSegmentShapeIndexesIsMutable();
        segmentShapeIndexes_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public Builder addAllSegmentShapeIndexes(
          Iterable<? extends Integer> values) {
        ensureSegmentShapeIndexesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, segmentShapeIndexes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 segmentShapeIndexes = 4;</code>
       */
      public Builder clearSegmentShapeIndexes() {
        // Back to the shared empty list; the next add copies again.
        segmentShapeIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
        return this;
      }

      /**
       * Field 5 values, handled by the same copy-on-write rules under ownership bit 0x10.
       */
      private List<Integer> legManeuverIndexes_ = java.util.Collections.emptyList();
      private void ensureLegManeuverIndexesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          legManeuverIndexes_ = new java.util.ArrayList<Integer>(legManeuverIndexes_);
          bitField0_ |= 0x00000010;
         }
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public List<Integer>
          getLegManeuverIndexesList() {
        return java.util.Collections.unmodifiableList(legManeuverIndexes_);
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public int getLegManeuverIndexesCount() {
        return legManeuverIndexes_.size();
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public int getLegManeuverIndexes(int index) {
        return legManeuverIndexes_.get(index);
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public Builder setLegManeuverIndexes(
          int index, int value) {
        // Copy first, then replace the element at index; a bad index throws from List.set.
        ensureLegManeuverIndexesIsMutable();
        legManeuverIndexes_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public Builder addLegManeuverIndexes(int value) {
        ensureLegManeuverIndexesIsMutable();
        legManeuverIndexes_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public Builder addAllLegManeuverIndexes(
          Iterable<? extends Integer> values) {
        ensureLegManeuverIndexesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, legManeuverIndexes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 legManeuverIndexes = 5;</code>
       */
      public Builder clearLegManeuverIndexes() {
        // Resets to the shared empty list and clears bit 0x10.
        legManeuverIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
        return this;
      }

      /**
       * Field 6 values, handled by the same copy-on-write rules under ownership bit 0x20.
       */
      private List<Integer> maneuverShapeIndexes_ = java.util.Collections.emptyList();
      private void ensureManeuverShapeIndexesIsMutable() {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          maneuverShapeIndexes_ = new java.util.ArrayList<Integer>(maneuverShapeIndexes_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public List<Integer>
          getManeuverShapeIndexesList() {
        return java.util.Collections.unmodifiableList(maneuverShapeIndexes_);
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public int getManeuverShapeIndexesCount() {
        return maneuverShapeIndexes_.size();
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public int getManeuverShapeIndexes(int index) {
        return maneuverShapeIndexes_.get(index);
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public Builder setManeuverShapeIndexes(
          int index, int value) {
        // Copy first, then replace the element at index; a bad index throws from List.set.
        ensureManeuverShapeIndexesIsMutable();
        maneuverShapeIndexes_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public Builder addManeuverShapeIndexes(int value) {
        ensureManeuverShapeIndexesIsMutable();
        maneuverShapeIndexes_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public Builder addAllManeuverShapeIndexes(
          Iterable<? extends Integer> values) {
        ensureManeuverShapeIndexesIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, maneuverShapeIndexes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated int32 maneuverShapeIndexes = 6;</code>
       */
      public Builder clearManeuverShapeIndexes() {
        // Resets to the shared empty list and clears bit 0x20.
        maneuverShapeIndexes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }
      /**
       * Both unknown-field methods just delegate; being final, they cannot be overridden further.
       */
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:mapquest.protobuf.RouteShape)
    }

    // @@protoc_insertion_point(class_scope:mapquest.protobuf.RouteShape)
    private static final RouteShape DEFAULT_INSTANCE;
    static {
      // Built once through the no-arg constructor, so every field holds its empty default;
      // newBuilder and mergeFrom compare against this instance.
      DEFAULT_INSTANCE = new RouteShape();
    }

    public static RouteShape getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each parse creates a new message through the stream constructor; parser() and
     * getParserForType return this same object.
     */
    @Deprecated public static final Parser<RouteShape>
        PARSER = new AbstractParser<RouteShape>() {
      public RouteShape parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RouteShape(input, extensionRegistry);
      }
    };

    public static Parser<RouteShape> parser() {
      return PARSER;
    }

    @Override
    public Parser<RouteShape> getParserForType() {
      return PARSER;
    }

    public RouteShape getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both fields are assigned exactly once, in the static block below, before any message code
   * reads them.
   */
  private static final Descriptors.Descriptor
    internal_static_mapquest_protobuf_RouteShape_descriptor;
  private static final 
    GeneratedMessageV3.FieldAccessorTable
      internal_static_mapquest_protobuf_RouteShape_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final because it is assigned from inside the assigner callback rather than directly in the
   * static block.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized, escaped file descriptor split across string pieces; it must stay byte-exact,
    // because the field numbers, types and names used throughout this file are read from it.
    String[] descriptorData = {
      "\n\020RouteShape.proto\022\021mapquest.protobuf\032\014L" +
      "atLng.proto\"\254\002\n\nRouteShape\022G\n\nresultCode" +
      "\030\001 \001(\01623.mapquest.protobuf.RouteShape.Ro" +
      "uteShapeResultsCode\022\026\n\016resultMessages\030\002 " +
      "\003(\t\022+\n\010shapePts\030\003 \003(\0132\031.mapquest.protobu" +
      "f.LatLng\022\033\n\023segmentShapeIndexes\030\004 \003(\005\022\032\n" +
      "\022legManeuverIndexes\030\005 \003(\005\022\034\n\024maneuverShap" +
      "eIndexes\030\006 \003(\005\"9\n\025RouteShapeResultsCode\022" +
      "\013\n\007SUCCESS\020\000\022\023\n\017INVALID_SESSION\020\001B9\n#com",
      ".mapquest.android.guidance.modelB\022RouteS" +
      "hapeProtobuf"
    };
    // Stores the built file descriptor once the library has assembled it
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          // Keeps the assembled root descriptor; returning null means there is no extension
          // registry to fill.
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            return null;
          }
        };
    // Builds the file descriptor with LatLngProtobuf's descriptor as its dependency, since
    // shapePts refers to the LatLng message type.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          com.solviren.android.guidance.model.LatLngProtobuf.getDescriptor(),
        }, assigner);
    // The RouteShape message descriptor is read as the first message type of the file.
    internal_static_mapquest_protobuf_RouteShape_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Names are listed in field-number order, 1 to 6; the table derives accessor names such as
    // hasResultCode and getResultCode from them and finds those methods by reflection, so renaming
    // an accessor breaks reflective access.
    internal_static_mapquest_protobuf_RouteShape_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_mapquest_protobuf_RouteShape_descriptor,
        new String[] { "ResultCode", "ResultMessages", "ShapePts", "SegmentShapeIndexes", "LegManeuverIndexes", "ManeuverShapeIndexes", });
    com.solviren.android.guidance.model.LatLngProtobuf.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
