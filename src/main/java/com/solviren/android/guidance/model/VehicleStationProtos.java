/*
 * Defines protocol-buffer lite message classes for a response that carries a list of vehicle
 * stations and a list of failures, where each station holds an id, a coordinate, vehicle counts, a
 * list of vehicles, an optional description and an agency, and each vehicle holds a fuel level and
 * an id. Bytes enter through each class's PARSER, whose private stream constructor reads tags into
 * fields and produces an immutable message. Builders collect values and hand them to a message
 * through buildPartial, and build then checks the required fields through isInitialized. Presence
 * is tracked in bitField0_ masks, and lists are shared between builders and messages until a
 * builder copies one before changing it.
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
 * Static holder for the message types; the private constructor keeps it from being instantiated.
 */
public final class VehicleStationProtos {
  private VehicleStationProtos() {}
  /**
   * Declares no extensions here, so this registers nothing; it exists so callers can pass any
   * registry through uniformly.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Read-only accessors shared by the response message and its builder, so code that only reads
   * can accept either one.
   */
  public interface VehicleStationResponseOrBuilder
      extends MessageLiteOrBuilder {

    // repeated .VehicleStation stations = 1;
    List<VehicleStation> getStationsList();
    VehicleStation getStations(int index);
    int getStationsCount();

    // repeated .Failure failures = 2;
    List<Common.Failure> getFailuresList();
    Common.Failure getFailures(int index);
    int getFailuresCount();
  }
  /**
   * Top-level message with two repeated fields and no required fields of its own; its validity
   * depends only on the stations and failures it holds.
   */
  public static final class VehicleStationResponse extends AbstractMessageLite<VehicleStationResponse, VehicleStationResponse.Builder>
      implements VehicleStationResponseOrBuilder {
    // Use VehicleStationResponse.newBuilder() to construct.
    private VehicleStationResponse(Builder builder) {
      super();
      // Only the unknown bytes are taken here; buildPartial assigns the two list fields right
      // after this constructor returns.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to create the shared default instance; the list fields stay
     * null until initFields runs there.
     */
    private VehicleStationResponse(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty message; Builder.mergeFrom compares against it by identity to skip merging an
     * empty source.
     */
    private static final VehicleStationResponse defaultInstance;
    public static VehicleStationResponse getDefaultInstance() {
      return defaultInstance;
    }

    public VehicleStationResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Raw bytes of every field whose tag this class does not handle, kept so writeTo can emit them
     * again and unrecognised data survives a parse and reserialise.
     */
    private final ByteString unknownFields;
    private VehicleStationResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets both lists to the shared empty list first, so a field that is absent from the input
      // reads as empty rather than null.
      initFields();
      // Local bits record which list this parse replaced with its own ArrayList: 0x1 for stations
      // and 0x2 for failures; the finally block uses them to wrap only those lists.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input; otherwise the tag is the field number
          // shifted left by three, ORed with the wire type.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is (1 << 3) | 2: field 1 with the length-delimited wire type, which is one
            // embedded station.
            case 10: {
              // The first station swaps the shared empty list for a new ArrayList and sets the
              // bit; later occurrences of field 1 append, so stations keep their input order.
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                stations_ = new ArrayList<VehicleStation>();
                mutable_bitField0_ |= 0x00000001;
              }
              stations_.add(input.readMessage(VehicleStation.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is (2 << 3) | 2: field 2, length-delimited, which is one embedded failure; it
            // follows the same first-allocate-then-append pattern as stations.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                failures_ = new ArrayList<Common.Failure>();
                mutable_bitField0_ |= 0x00000002;
              }
              failures_.add(input.readMessage(Common.Failure.PARSER, extensionRegistry));
              break;
            }
            // Any other tag is copied, with its value, into the unknown-field stream; skipField
            // returns false for an end-group tag, which ends the loop.
            default: {
              if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message to the exception so Builder.mergeFrom can still merge
        // whatever fields were read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Wraps other I/O errors so this constructor throws only InvalidProtocolBufferException,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message handed out through an
        // exception holds unmodifiable lists.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          stations_ = Collections.unmodifiableList(stations_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = Collections.unmodifiableList(failures_);
        }
        try {
          // Flushing moves bytes still buffered in the coded stream into unknownFieldsOutput;
          // without it, toByteString could miss the last skipped fields.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
          // flush failures are ignored; collected bytes are kept below
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }
    /**
     * parsePartialFrom builds a message without checking required fields; the parseFrom variants
     * of the library's AbstractParser run that check after calling it.
     */
    public static Parser<VehicleStationResponse> PARSER =
        new AbstractParser<VehicleStationResponse>() {
      public VehicleStationResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VehicleStationResponse(input, extensionRegistry);
      }
    };

    public Parser<VehicleStationResponse> getParserForType() {
      return PARSER;
    }

    // repeated .VehicleStation stations = 1;
    public static final int STATIONS_FIELD_NUMBER = 1;
    private List<VehicleStation> stations_;
    /**
     * Returns the stored list itself; in every path shown it is the shared empty list, an
     * unmodifiable wrapper, or a list taken from another built message.
     */
    public List<VehicleStation> getStationsList() {
      return stations_;
    }
    /**
     * Returns the same list typed as read-only views; this works because each VehicleStation
     * implements VehicleStationOrBuilder.
     */
    public List<? extends VehicleStationOrBuilder>
        getStationsOrBuilderList() {
      return stations_;
    }
    public int getStationsCount() {
      return stations_.size();
    }
    public VehicleStation getStations(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getStationsCount() - 1.
      return stations_.get(index);
    }
    public VehicleStationOrBuilder getStationsOrBuilder(
        int index) {
      return stations_.get(index);
    }

    // repeated .Failure failures = 2;
    public static final int FAILURES_FIELD_NUMBER = 2;
    private List<Common.Failure> failures_;
    public List<Common.Failure> getFailuresList() {
      return failures_;
    }
    public List<? extends Common.FailureOrBuilder>
        getFailuresOrBuilderList() {
      return failures_;
    }
    public int getFailuresCount() {
      return failures_.size();
    }
    public Common.Failure getFailures(int index) {
      return failures_.get(index);
    }
    public Common.FailureOrBuilder getFailuresOrBuilder(
        int index) {
      return failures_.get(index);
    }

    private void initFields() {
      // Both lists start as the shared immutable empty list, so no allocation happens for messages
      // with no entries.
      stations_ = Collections.emptyList();
      failures_ = Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true; caching
     * holds because a built message's fields are not reassigned afterwards.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // The response is valid only if each nested station and each failure is valid; for example,
      // one station with no agency makes this return false and stores 0.
      for (int i = 0; i < getStationsCount(); i++) {
        if (!getStations(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      for (int i = 0; i < getFailuresCount(); i++) {
        if (!getFailures(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the size first fills the size caches of this message and its nested messages
      // before any bytes are written.
      getSerializedSize();
      // Output order is fixed: every station under field 1, then every failure under field 2, then
      // the unknown bytes, whatever order the fields had in the input.
      for (int i = 0; i < stations_.size(); i++) {
        output.writeMessage(1, stations_.get(i));
      }
      for (int i = 0; i < failures_.size(); i++) {
        output.writeMessage(2, failures_.get(i));
      }
      output.writeRawBytes(unknownFields);
    }

    /**
     * Cached byte count of writeTo's output; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < stations_.size(); i++) {
        // Each entry adds its tag, a length varint and its body; a station whose body is 20 bytes
        // adds 1 + 1 + 20 = 22.
        size += CodedOutputStream
          .computeMessageSize(1, stations_.get(i));
      }
      for (int i = 0; i < failures_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, failures_.get(i));
      }
      // Unknown bytes are counted as-is because writeTo emits them raw, with no extra tag or
      // length.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }


    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Each parseFrom overload hands its input to PARSER, which throws if any station or failure
      // lacks a required field after parsing.
      return PARSER.parseFrom(data);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the whole stream as one message, so the stream must end where the message ends.
     */
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, which lets several
      // messages sit back to back in one stream.
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call creates a new empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse prototype) {
      // Copies the prototype through mergeFrom, so its lists are shared by reference until the new
      // builder changes them.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Mutable accumulator for a response; here bitField0_ bits do not mean presence but mean that
     * the builder owns a private, mutable copy of that list.
     */
    public static final class Builder extends
        AbstractMessageLite.Builder<
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse, Builder>
        implements com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponseOrBuilder {
        /**
         * Unknown bytes collected from merged messages; buildPartial passes them to the message
         * through the private constructor.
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
        protected Builder internalMergeFrom(VehicleStationResponse message) {
            return mergeFrom(message);
        }

      // Construct using com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // Resets to the shared empty lists and clears both ownership bits, so the next add or set
        // copies into a fresh ArrayList rather than writing into the shared list.
        unknownFields = ByteString.EMPTY;
        stations_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        failures_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // buildPartial freezes the current lists, so the clone and this builder share them until
        // either one changes a list and copies it first.
        return create().mergeFrom(buildPartial());
      }

      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse getDefaultInstanceForType() {
        return com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when any station or failure is missing a required
       * field; buildPartial skips this check.
       */
      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse build() {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Hands the current lists to the new message without copying them; wrapping a list the
       * builder owns and clearing its bit makes later builder edits go to a new copy, so they do
       * not reach the built message.
       */
      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse buildPartial() {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse result = new com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          stations_ = Collections.unmodifiableList(stations_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.stations_ = stations_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = Collections.unmodifiableList(failures_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.failures_ = failures_;
        return result;
      }

      public Builder mergeFrom(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse other) {
        // Identity comparison with the default instance: an empty source is skipped without
        // touching the lists or the unknown bytes.
        if (other == com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse.getDefaultInstance()) return this;
        // Stations are appended, not replaced; with 2 stations here and 3 in other, the builder
        // ends with 5, its own 2 first.
        if (!other.stations_.isEmpty()) {
          // When this builder has none, it adopts other's immutable list by reference and clears
          // the ownership bit, so a later edit copies before writing.
          if (stations_.isEmpty()) {
            stations_ = other.stations_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureStationsIsMutable();
            stations_.addAll(other.stations_);
          }

        }
        if (!other.failures_.isEmpty()) {
          if (failures_.isEmpty()) {
            failures_ = other.failures_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureFailuresIsMutable();
            failures_.addAll(other.failures_);
          }

        }
        // Unknown bytes are concatenated in merge order, so repeated merges keep all of them.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Not cached, unlike the message version, because the builder's lists keep changing.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getStationsCount(); i++) {
          if (!getStations(i).isInitialized()) {

            return false;
          }
        }
        for (int i = 0; i < getFailuresCount(); i++) {
          if (!getFailures(i).isInitialized()) {

            return false;
          }
        }
        return true;
      }

      /**
       * Parses a full message from the stream and merges it into this builder; if parsing fails,
       * the fields read before the error are merged anyway and then the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse parsedMessage = null;
        try {
          parsedMessage = VehicleStationResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Bit 0x1 means stations_ is this builder's own ArrayList, bit 0x2 the same for failures_; a
       * clear bit means the list may be shared and must be copied before any change.
       */
      private int bitField0_;

      // repeated .VehicleStation stations = 1;
      private List<VehicleStation> stations_ = Collections.emptyList();
      /**
       * Copy on write: the first change after a share copies the list into a new ArrayList and
       * marks it owned; later changes then go straight to that copy.
       */
      private void ensureStationsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          stations_ = new ArrayList<VehicleStation>(stations_);
          bitField0_ |= 0x00000001;
        }
      }

      public List<VehicleStation> getStationsList() {
        // Returns a read-only view of the list held at this moment; a later copy on write gives
        // the builder a new list that this view does not show.
        return Collections.unmodifiableList(stations_);
      }
      public int getStationsCount() {
        return stations_.size();
      }
      public VehicleStation getStations(int index) {
        return stations_.get(index);
      }
      /**
       * Rejects null; the index must already exist, since set does not grow the list.
       */
      public Builder setStations(
          int index, VehicleStation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStationsIsMutable();
        stations_.set(index, value);

        return this;
      }
      /**
       * Calls build() on the given builder, so an incomplete station throws here instead of being
       * stored.
       */
      public Builder setStations(
          int index, VehicleStation.Builder builderForValue) {
        ensureStationsIsMutable();
        stations_.set(index, builderForValue.build());

        return this;
      }
      public Builder addStations(VehicleStation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStationsIsMutable();
        stations_.add(value);

        return this;
      }
      public Builder addStations(
          int index, VehicleStation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureStationsIsMutable();
        stations_.add(index, value);

        return this;
      }
      public Builder addStations(
          VehicleStation.Builder builderForValue) {
        ensureStationsIsMutable();
        stations_.add(builderForValue.build());

        return this;
      }
      public Builder addStations(
          int index, VehicleStation.Builder builderForValue) {
        ensureStationsIsMutable();
        stations_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Makes sure the list is owned first, then appends through the base builder's addAll.
       */
      public Builder addAllStations(
          Iterable<? extends VehicleStation> values) {
        ensureStationsIsMutable();
        super.addAll(values, stations_);

        return this;
      }
      public Builder clearStations() {
        // Returns to the shared empty list and clears the ownership bit instead of emptying the
        // current list, which may still be shared with a built message.
        stations_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }
      public Builder removeStations(int index) {
        // Copies before removing so a message built earlier keeps its entry; an index outside the
        // list throws.
        ensureStationsIsMutable();
        stations_.remove(index);

        return this;
      }

      // repeated .Failure failures = 2;
      private List<Common.Failure> failures_ = Collections.emptyList();
      /**
       * Same copy-on-write rule as for stations, using ownership bit 0x2.
       */
      private void ensureFailuresIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = new ArrayList<Common.Failure>(failures_);
          bitField0_ |= 0x00000002;
        }
      }

      public List<Common.Failure> getFailuresList() {
        return Collections.unmodifiableList(failures_);
      }
      public int getFailuresCount() {
        return failures_.size();
      }
      public Common.Failure getFailures(int index) {
        return failures_.get(index);
      }
      /**
       * Same rules as setStations: null is rejected and the index must already exist.
       */
      public Builder setFailures(
          int index, Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.set(index, value);

        return this;
      }
      /**
       * Building the failure here throws if it lacks required fields.
       */
      public Builder setFailures(
          int index, Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.set(index, builderForValue.build());

        return this;
      }
      public Builder addFailures(Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.add(value);

        return this;
      }
      public Builder addFailures(
          int index, Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.add(index, value);

        return this;
      }
      public Builder addFailures(
          Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.add(builderForValue.build());

        return this;
      }
      public Builder addFailures(
          int index, Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Owns the list first, then appends all values through the base builder's addAll.
       */
      public Builder addAllFailures(
          Iterable<? extends Common.Failure> values) {
        ensureFailuresIsMutable();
        super.addAll(values, failures_);

        return this;
      }
      public Builder clearFailures() {
        // Points back at the shared empty list rather than clearing a list that may be shared.
        failures_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }
      public Builder removeFailures(int index) {
        // Copies before removing so earlier built messages are unaffected.
        ensureFailuresIsMutable();
        failures_.remove(index);

        return this;
      }
    }

    static {
      // Creates the default instance without field setup and then fills its lists with initFields;
      // this runs when the class is initialised, before getDefaultInstance can return it.
      defaultInstance = new VehicleStationResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only accessors shared by a station message and its builder; the has methods report
   * presence, separately from the getters' default values.
   */
  public interface VehicleStationOrBuilder
      extends MessageLiteOrBuilder {

    // required string id = 1;
    boolean hasId();
    String getId();
    ByteString getIdBytes();

    // required .Coordinate geometry = 2;
    boolean hasGeometry();
    CoordinateProto.Coordinate getGeometry();

    // required int32 availableVehicles = 3;
    boolean hasAvailableVehicles();
    int getAvailableVehicles();

    // required int32 totalVehicles = 4;
    boolean hasTotalVehicles();
    int getTotalVehicles();

    // repeated .VehicleStation.Vehicle vehicles = 5;
    List<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> getVehiclesList();
    com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle getVehicles(int index);
    int getVehiclesCount();

    // optional string locationDescription = 6;
    boolean hasLocationDescription();
    String getLocationDescription();
    ByteString getLocationDescriptionBytes();

    // required .Agency agency = 7;
    boolean hasAgency();
    Common.Agency getAgency();
  }
  /**
   * One station; id, geometry, availableVehicles, totalVehicles and agency are required,
   * locationDescription is optional, and vehicles is a repeated list.
   */
  public static final class VehicleStation extends AbstractMessageLite<VehicleStation, VehicleStation.Builder>
      implements VehicleStationOrBuilder {
    // Use VehicleStation.newBuilder() to construct.
    private VehicleStation(Builder builder) {
      super();
      // Takes only the unknown bytes from the builder; buildPartial sets every other field and the
      // presence bits directly.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block; fields are set afterwards by initFields.
     */
    private VehicleStation(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    private static final VehicleStation defaultInstance;
    public static VehicleStation getDefaultInstance() {
      return defaultInstance;
    }

    public VehicleStation getDefaultInstanceForType() {
      return defaultInstance;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Bytes of fields whose tags this class does not handle, re-emitted unchanged by writeTo.
     */
    private final ByteString unknownFields;
    private VehicleStation(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Field defaults are set before reading, so absent optional or required fields read as "",
      // 0, an empty list or a default nested message.
      initFields();
      // Local bit 0x10 here marks that vehicles_ became a fresh ArrayList during this parse; it is
      // separate from the message's bitField0_, where 0x10 marks locationDescription.
      int mutable_bitField0_ = 0;
      ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1, length-delimited: the id is kept as raw bytes and turned into a
            // String only when getId is first called.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              id_ = bs;
              break;
            }
            // Tag 18 is field 2, the geometry; if a geometry was already read, the new one is
            // merged into it rather than replacing it, so two partial occurrences combine their
            // fields.
            case 18: {
              CoordinateProto.Coordinate.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = geometry_.toBuilder();
              }
              geometry_ = input.readMessage(CoordinateProto.Coordinate.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(geometry_);
                geometry_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            // Tag 24 is (3 << 3) | 0: field 3 as a varint int32; a repeated occurrence overwrites
            // the earlier value.
            case 24: {
              bitField0_ |= 0x00000004;
              availableVehicles_ = input.readInt32();
              break;
            }
            // Tag 32 is (4 << 3) | 0: field 4, read the same way as field 3.
            case 32: {
              bitField0_ |= 0x00000008;
              totalVehicles_ = input.readInt32();
              break;
            }
            // Tag 42 is (5 << 3) | 2: one embedded vehicle; the first allocates the list, later
            // ones append in input order.
            case 42: {
              if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                vehicles_ = new ArrayList<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle>();
                mutable_bitField0_ |= 0x00000010;
              }
              vehicles_.add(input.readMessage(Vehicle.PARSER, extensionRegistry));
              break;
            }
            // Tag 50 is (6 << 3) | 2: the optional description, stored as raw bytes; its presence
            // bit in the message is 0x10.
            case 50: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              locationDescription_ = bs;
              break;
            }
            // Tag 58 is (7 << 3) | 2: the agency, merged into an earlier one if present, with
            // presence bit 0x20.
            case 58: {
              Common.Agency.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = agency_.toBuilder();
              }
              agency_ = input.readMessage(Common.Agency.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(agency_);
                agency_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            default: {
              if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                done = true;
              }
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
        // Only a list this parse allocated is wrapped; an untouched list is still the shared
        // immutable empty list.
        if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
          vehicles_ = Collections.unmodifiableList(vehicles_);
        }
        try {
          // Flushes buffered unknown bytes before they are collected into unknownFields.
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
          // flush failures are ignored; collected bytes are kept below
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }
    /**
     * Parses without the required-field check; the library's parseFrom variants apply it
     * afterwards.
     */
    public static Parser<VehicleStation> PARSER =
        new AbstractParser<VehicleStation>() {
      public VehicleStation parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new VehicleStation(input, extensionRegistry);
      }
    };

    public Parser<VehicleStation> getParserForType() {
      return PARSER;
    }

    /**
     * Read-only accessors for a vehicle entry and its builder.
     */
    public interface VehicleOrBuilder
        extends MessageLiteOrBuilder {

      // required int32 fuelLevel = 1;
      boolean hasFuelLevel();
      int getFuelLevel();

      // required string id = 2;
      boolean hasId();
      String getId();
      ByteString getIdBytes();
    }
    /**
     * One vehicle inside a station, with two required fields: fuelLevel (field 1) and id (field
     * 2).
     */
    public static final class Vehicle extends AbstractMessageLite<Vehicle, Vehicle.Builder>
        implements VehicleOrBuilder {
      // Use Vehicle.newBuilder() to construct.
      private Vehicle(Builder builder) {
        super();
        // Copies only the unknown bytes; buildPartial then assigns the fields and presence bits.
        this.unknownFields = builder.getUnknownFields();
      }
      private Vehicle(boolean noInit) {
        this.unknownFields = ByteString.EMPTY;
      }

      private static final Vehicle defaultInstance;
      public static Vehicle getDefaultInstance() {
        return defaultInstance;
      }

      public Vehicle getDefaultInstanceForType() {
        return defaultInstance;
      }

      private static final long serialVersionUID = 0L;
      private final ByteString unknownFields;
      /**
       * Reads a single vehicle; there are no lists, so no local mutability bits are needed.
       */
      private Vehicle(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        ByteString.Output unknownFieldsOutput = ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(unknownFieldsOutput);
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 8 is (1 << 3) | 0: fuelLevel as a varint int32.
              case 8: {
                bitField0_ |= 0x00000001;
                fuelLevel_ = input.readInt32();
                break;
              }
              // Tag 18 is (2 << 3) | 2: id as raw bytes, decoded lazily.
              case 18: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000002;
                id_ = bs;
                break;
              }
              default: {
                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
                }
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
            // flush failures are ignored; collected bytes are kept below
          } finally {
            unknownFields = unknownFieldsOutput.toByteString();
          }
        }
      }
      /**
       * Parser entry point used for each embedded vehicle when a station is parsed.
       */
      public static Parser<Vehicle> PARSER =
          new AbstractParser<Vehicle>() {
        public Vehicle parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Vehicle(input, extensionRegistry);
        }
      };

      public Parser<Vehicle> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 for fuelLevel, 0x2 for id.
       */
      private int bitField0_;
      // required int32 fuelLevel = 1;
      public static final int FUELLEVEL_FIELD_NUMBER = 1;
      /**
       * Holds 0 when absent; use hasFuelLevel to tell an explicit 0 from a missing value.
       */
      private int fuelLevel_;
      public boolean hasFuelLevel() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getFuelLevel() {
        return fuelLevel_;
      }

      // required string id = 2;
      public static final int ID_FIELD_NUMBER = 2;
      /**
       * Holds either a String or a ByteString; the getters convert between the two and store the
       * result.
       */
      private java.lang.Object id_;
      public boolean hasId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes bytes as UTF-8 and stores the String only when the bytes are valid UTF-8; invalid
       * bytes stay raw, so getIdBytes still returns them exactly as received.
       */
      public String getId() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            id_ = s;
          }
          return s;
        }
      }
      /**
       * Encodes a stored String once and keeps the bytes in its place, so repeated serialisation
       * does not re-encode.
       */
      public ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      private void initFields() {
        fuelLevel_ = 0;
        id_ = "";
      }
      private byte memoizedIsInitialized = -1;
      /**
       * Returns false while fuelLevel or id is missing, and caches that answer in
       * memoizedIsInitialized.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasFuelLevel()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasId()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        getSerializedSize();
        // Only present fields are written, so an explicitly set fuelLevel of 0 is written but an
        // unset one is not.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, fuelLevel_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getIdBytes());
        }
        output.writeRawBytes(unknownFields);
      }

      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Tag byte plus a varint: 50 takes 1 + 1 = 2 bytes, 300 takes 1 + 2 = 3, and a negative
          // value such as -1 takes 1 + 10 = 11.
          size += CodedOutputStream
            .computeInt32Size(1, fuelLevel_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // Tag, length varint and UTF-8 bytes: an id "ab" takes 1 + 1 + 2 = 4 bytes.
          size += CodedOutputStream
            .computeBytesSize(2, getIdBytes());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
      }


      /**
       * Each static parse method sends its input to PARSER, which rejects a vehicle missing
       * fuelLevel or id.
       */
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(InputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a length-prefixed vehicle, so several can be read one after another from the same
       * stream.
       */
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseDelimitedFrom(InputStream input)
          throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          CodedInputStream input)
          throws IOException {
        return PARSER.parseFrom(input);
      }
      public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Each call returns a new empty builder.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder whose presence bits match the message's bits exactly: 0x1 fuelLevel, 0x2 id.
       */
      public static final class Builder extends
          AbstractMessageLite.Builder<
            com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle, Builder>
          implements com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.VehicleOrBuilder {
          /**
           * Unknown bytes gathered by mergeFrom and passed on by buildPartial.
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
          protected Builder internalMergeFrom(Vehicle message) {
              return mergeFrom(message);
          }

        // Construct using com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }
        private static Builder create() {
          return new Builder();
        }

        public Builder clear() {
          // Clears both values and their presence bits, so build would throw until both are set
          // again.
          unknownFields = ByteString.EMPTY;
          fuelLevel_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          id_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        public Builder clone() {
          // The clone gets its own field values; the id object itself is shared, which works
          // because both String and ByteString are immutable.
          return create().mergeFrom(buildPartial());
        }

        public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle getDefaultInstanceForType() {
          return com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.getDefaultInstance();
        }

        /**
         * Throws unless both fuelLevel and id have been set.
         */
        public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle build() {
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies each value and translates presence bit by bit; with matching layouts, builder
         * bits 0x3 become message bits 0x3.
         */
        public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle buildPartial() {
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle result = new com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.fuelLevel_ = fuelLevel_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.id_ = id_;
          result.bitField0_ = to_bitField0_;
          return result;
        }

        /**
         * Fields present in other overwrite this builder's values; absent ones leave them
         * untouched.
         */
        public Builder mergeFrom(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle other) {
          if (other == com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.getDefaultInstance()) return this;
          if (other.hasFuelLevel()) {
            setFuelLevel(other.getFuelLevel());
          }
          if (other.hasId()) {
            bitField0_ |= 0x00000002;
            // Copies the stored object as-is, String or ByteString, so no decode or encode happens
            // during the merge.
            id_ = other.id_;
          }
          setUnknownFields(getUnknownFields().concat(other.unknownFields));
          return this;
        }

        /**
         * Same required-field rule as the message, recomputed on each call because the builder can
         * change.
         */
        public final boolean isInitialized() {
          if (!hasFuelLevel()) {

            return false;
          }
          if (!hasId()) {

            return false;
          }
          return true;
        }

        /**
         * Merges whatever was parsed even when parsing fails part way, then rethrows the error.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle parsedMessage = null;
          try {
            parsedMessage = Vehicle.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        private int bitField0_;

        // required int32 fuelLevel = 1;
        private int fuelLevel_;
        public boolean hasFuelLevel() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getFuelLevel() {
          return fuelLevel_;
        }
        /**
         * Accepts any int, negative values included, and marks the field present.
         */
        public Builder setFuelLevel(int value) {
          bitField0_ |= 0x00000001;
          fuelLevel_ = value;

          return this;
        }
        public Builder clearFuelLevel() {
          // Clears presence and restores 0, so hasFuelLevel then returns false.
          bitField0_ = (bitField0_ & ~0x00000001);
          fuelLevel_ = 0;

          return this;
        }

        // required string id = 2;
        private Object id_ = "";
        public boolean hasId() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Same lazy decode as the message getter: the String is stored only for valid UTF-8.
         */
        public String getId() {
          java.lang.Object ref = id_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              id_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getIdBytes() {
          java.lang.Object ref = id_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            id_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Rejects null; the value is kept as a String until getIdBytes encodes it.
         */
        public Builder setId(String value) {
          if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
          id_ = value;

          return this;
        }
        public Builder clearId() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // Restores the default instance's id, which initFields set to "".
          id_ = getDefaultInstance().getId();

          return this;
        }
        /**
         * Stores the bytes without checking UTF-8; getId decodes them later.
         */
        public Builder setIdBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          id_ = value;

          return this;
        }
      }

      static {
        // Creates and fills the shared default vehicle when the class is initialised.
        defaultInstance = new Vehicle(true);
        defaultInstance.initFields();
      }
    }

    /**
     * Message presence bits: 0x1 id, 0x2 geometry, 0x4 availableVehicles, 0x8 totalVehicles, 0x10
     * locationDescription, 0x20 agency; vehicles has no bit because list size shows presence.
     */
    private int bitField0_;
    // required string id = 1;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * String or ByteString, converted and stored by the getters below.
     */
    private java.lang.Object id_;
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Decodes lazily; invalid UTF-8 bytes are left stored as bytes so they reserialise unchanged.
     */
    public String getId() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          id_ = s;
        }
        return s;
      }
    }
    /**
     * Replaces a stored String with its encoded bytes so later size and write calls reuse them.
     */
    public ByteString
        getIdBytes() {
      java.lang.Object ref = id_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required .Coordinate geometry = 2;
    public static final int GEOMETRY_FIELD_NUMBER = 2;
    /**
     * Holds the default Coordinate rather than null when absent; hasGeometry tells the two cases
     * apart.
     */
    private CoordinateProto.Coordinate geometry_;
    public boolean hasGeometry() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public CoordinateProto.Coordinate getGeometry() {
      return geometry_;
    }

    // required int32 availableVehicles = 3;
    public static final int AVAILABLEVEHICLES_FIELD_NUMBER = 3;
    /**
     * 0 when absent; hasAvailableVehicles distinguishes an explicit 0.
     */
    private int availableVehicles_;
    public boolean hasAvailableVehicles() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getAvailableVehicles() {
      return availableVehicles_;
    }

    // required int32 totalVehicles = 4;
    public static final int TOTALVEHICLES_FIELD_NUMBER = 4;
    private int totalVehicles_;
    public boolean hasTotalVehicles() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getTotalVehicles() {
      return totalVehicles_;
    }

    // repeated .VehicleStation.Vehicle vehicles = 5;
    public static final int VEHICLES_FIELD_NUMBER = 5;
    /**
     * Immutable after construction: the shared empty list, an unmodifiable wrapper, or a list
     * adopted from another built message.
     */
    private List<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> vehicles_;
    public List<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> getVehiclesList() {
      return vehicles_;
    }
    public List<? extends com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.VehicleOrBuilder>
        getVehiclesOrBuilderList() {
      return vehicles_;
    }
    public int getVehiclesCount() {
      return vehicles_.size();
    }
    public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle getVehicles(int index) {
      return vehicles_.get(index);
    }
    public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.VehicleOrBuilder getVehiclesOrBuilder(
        int index) {
      return vehicles_.get(index);
    }

    // optional string locationDescription = 6;
    public static final int LOCATIONDESCRIPTION_FIELD_NUMBER = 6;
    /**
     * Optional; getLocationDescription returns "" when absent, so check hasLocationDescription to
     * tell absent from empty.
     */
    private java.lang.Object locationDescription_;
    public boolean hasLocationDescription() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getLocationDescription() {
      java.lang.Object ref = locationDescription_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          locationDescription_ = s;
        }
        return s;
      }
    }
    public ByteString
        getLocationDescriptionBytes() {
      java.lang.Object ref = locationDescription_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        locationDescription_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required .Agency agency = 7;
    public static final int AGENCY_FIELD_NUMBER = 7;
    /**
     * Holds the default Agency when absent.
     */
    private Common.Agency agency_;
    public boolean hasAgency() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public Common.Agency getAgency() {
      return agency_;
    }

    /**
     * Sets every field to its default so the parser and the default instance start from the same
     * state.
     */
    private void initFields() {
      id_ = "";
      geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
      availableVehicles_ = 0;
      totalVehicles_ = 0;
      vehicles_ = Collections.emptyList();
      locationDescription_ = "";
      agency_ = Common.Agency.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the five required presence bits first, then recurses into geometry, each vehicle and
     * agency; a station whose only defect is a vehicle without an id returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasGeometry()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAvailableVehicles()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTotalVehicles()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAgency()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getGeometry().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getVehiclesCount(); i++) {
        if (!getVehicles(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (!getAgency().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills size caches, including those of nested messages, before writing.
      getSerializedSize();
      // Fields are written in field-number order with unknown bytes last, whatever order they
      // arrived in.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, geometry_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt32(3, availableVehicles_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(4, totalVehicles_);
      }
      // Each vehicle is written as its own field-5 entry; an empty list writes nothing.
      for (int i = 0; i < vehicles_.size(); i++) {
        output.writeMessage(5, vehicles_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getLocationDescriptionBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(7, agency_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums the same fields writeTo emits, under the same presence checks, and caches the total.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getIdBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(2, geometry_);
      }
      // Example: availableVehicles 12 adds 1 tag byte + 1 value byte = 2.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, availableVehicles_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, totalVehicles_);
      }
      for (int i = 0; i < vehicles_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(5, vehicles_.get(i));
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(6, getLocationDescriptionBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeMessageSize(7, agency_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }


    /**
     * Every static parse overload delegates to PARSER and throws if any required field, here or
     * nested, is missing.
     */
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed station, so stations can follow each other in one stream.
     */
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder presence bits differ from the message's: 0x1 id, 0x2 geometry, 0x4
     * availableVehicles, 0x8 totalVehicles, 0x10 marks vehicles_ as owned and mutable, 0x20
     * locationDescription, 0x40 agency.
     */
    public static final class Builder extends
        AbstractMessageLite.Builder<
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation, Builder>
        implements com.solviren.android.guidance.model.VehicleStationProtos.VehicleStationOrBuilder {
        /**
         * Unknown bytes accumulated across merges and passed to the built message.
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
        protected Builder internalMergeFrom(VehicleStation message) {
            return mergeFrom(message);
        }

      // Construct using com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        // Resets every field to its default and clears all seven bits, so a cleared builder needs
        // all required fields set again before build.
        unknownFields = ByteString.EMPTY;
        id_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        availableVehicles_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        totalVehicles_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        vehicles_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        locationDescription_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        agency_ = Common.Agency.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }

      public Builder clone() {
        // Freezes the vehicle list through buildPartial, then merges the result into a new builder
        // that shares that list until it copies.
        return create().mergeFrom(buildPartial());
      }

      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation getDefaultInstanceForType() {
        return com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.getDefaultInstance();
      }

      /**
       * Throws UninitializedMessageException when a required field here or in a nested message is
       * missing.
       */
      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation build() {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies fields into the new message and remaps presence bits to the message layout; for
       * example, builder bits 0x01 | 0x20 | 0x40 (id, description, agency) become message bits
       * 0x01 | 0x10 | 0x20 = 0x31.
       */
      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation buildPartial() {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation result = new com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.id_ = id_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.geometry_ = geometry_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.availableVehicles_ = availableVehicles_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.totalVehicles_ = totalVehicles_;
        // An owned vehicle list is wrapped and its bit cleared, so the builder copies before its
        // next change and the built message keeps its own contents.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          vehicles_ = Collections.unmodifiableList(vehicles_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.vehicles_ = vehicles_;
        // Builder bit 0x20 for locationDescription becomes message bit 0x10.
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.locationDescription_ = locationDescription_;
        // Builder bit 0x40 for agency becomes message bit 0x20.
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.agency_ = agency_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Scalars and strings present in other overwrite this builder's values, nested messages are
       * merged field by field, and vehicles are appended after the existing ones.
       */
      public Builder mergeFrom(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation other) {
        if (other == com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.getDefaultInstance()) return this;
        if (other.hasId()) {
          bitField0_ |= 0x00000001;
          id_ = other.id_;
        }
        if (other.hasGeometry()) {
          mergeGeometry(other.getGeometry());
        }
        if (other.hasAvailableVehicles()) {
          setAvailableVehicles(other.getAvailableVehicles());
        }
        if (other.hasTotalVehicles()) {
          setTotalVehicles(other.getTotalVehicles());
        }
        if (!other.vehicles_.isEmpty()) {
          // With no vehicles yet, the builder adopts other's immutable list by reference and marks
          // it not owned, so the first edit copies it.
          if (vehicles_.isEmpty()) {
            vehicles_ = other.vehicles_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureVehiclesIsMutable();
            vehicles_.addAll(other.vehicles_);
          }

        }
        // Builder bit 0x20 is set here because other's presence is read through
        // hasLocationDescription, which checks the message's bit 0x10.
        if (other.hasLocationDescription()) {
          bitField0_ |= 0x00000020;
          locationDescription_ = other.locationDescription_;
        }
        if (other.hasAgency()) {
          mergeAgency(other.getAgency());
        }
        // Unknown bytes are concatenated in merge order.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same rules as the message's isInitialized, recomputed on every call since the builder can
       * change.
       */
      public final boolean isInitialized() {
        if (!hasId()) {

          return false;
        }
        if (!hasGeometry()) {

          return false;
        }
        if (!hasAvailableVehicles()) {

          return false;
        }
        if (!hasTotalVehicles()) {

          return false;
        }
        if (!hasAgency()) {

          return false;
        }
        if (!getGeometry().isInitialized()) {

          return false;
        }
        for (int i = 0; i < getVehiclesCount(); i++) {
          if (!getVehicles(i).isInitialized()) {

            return false;
          }
        }
        if (!getAgency().isInitialized()) {

          return false;
        }
        return true;
      }

      /**
       * Parses a station from the stream and merges it; on failure the fields read so far are
       * merged before the exception is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation parsedMessage = null;
        try {
          parsedMessage = VehicleStation.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Uses the builder bit layout described on the class, not the message's.
       */
      private int bitField0_;

      // required string id = 1;
      private Object id_ = "";
      public boolean hasId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Decodes raw bytes lazily and stores the String only when the bytes are valid UTF-8.
       */
      public String getId() {
        java.lang.Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            id_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getIdBytes() {
        java.lang.Object ref = id_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks id present with builder bit 0x1.
       */
      public Builder setId(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;

        return this;
      }
      /**
       * Restores the default "" and clears presence, so build will throw until id is set again.
       */
      public Builder clearId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();

        return this;
      }
      /**
       * Stores the raw bytes without UTF-8 validation.
       */
      public Builder setIdBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        id_ = value;

        return this;
      }

      // required .Coordinate geometry = 2;
      private CoordinateProto.Coordinate geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
      public boolean hasGeometry() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public CoordinateProto.Coordinate getGeometry() {
        return geometry_;
      }
      /**
       * Replaces any earlier geometry entirely; use mergeGeometry to combine fields instead.
       */
      public Builder setGeometry(CoordinateProto.Coordinate value) {
        if (value == null) {
          throw new NullPointerException();
        }
        geometry_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * Calls build() on the given builder, so an incomplete coordinate throws here.
       */
      public Builder setGeometry(
          CoordinateProto.Coordinate.Builder builderForValue) {
        geometry_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }
      /**
       * If a non-default geometry is already set, value's present fields override it field by
       * field and its other fields are kept; otherwise value is stored as it is.
       */
      public Builder mergeGeometry(CoordinateProto.Coordinate value) {
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            geometry_ != CoordinateProto.Coordinate.getDefaultInstance()) {
          geometry_ =
            CoordinateProto.Coordinate.newBuilder(geometry_).mergeFrom(value).buildPartial();
        } else {
          geometry_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }
      public Builder clearGeometry() {
        // Restores the default Coordinate and clears presence, making the station invalid until a
        // geometry is set again.
        geometry_ = CoordinateProto.Coordinate.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      // required int32 availableVehicles = 3;
      private int availableVehicles_;
      public boolean hasAvailableVehicles() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getAvailableVehicles() {
        return availableVehicles_;
      }
      /**
       * No range check is made: negative counts, or availableVehicles larger than totalVehicles,
       * are accepted as given.
       */
      public Builder setAvailableVehicles(int value) {
        bitField0_ |= 0x00000004;
        availableVehicles_ = value;

        return this;
      }
      public Builder clearAvailableVehicles() {
        bitField0_ = (bitField0_ & ~0x00000004);
        availableVehicles_ = 0;

        return this;
      }

      // required int32 totalVehicles = 4;
      private int totalVehicles_;
      public boolean hasTotalVehicles() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public int getTotalVehicles() {
        return totalVehicles_;
      }
      /**
       * Same as setAvailableVehicles: any int is stored and marked present.
       */
      public Builder setTotalVehicles(int value) {
        bitField0_ |= 0x00000008;
        totalVehicles_ = value;

        return this;
      }
      public Builder clearTotalVehicles() {
        bitField0_ = (bitField0_ & ~0x00000008);
        totalVehicles_ = 0;

        return this;
      }

      // repeated .VehicleStation.Vehicle vehicles = 5;
      private List<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> vehicles_ = Collections.emptyList();
      /**
       * Copy on write for vehicles, using builder bit 0x10; a list shared with a message or
       * another builder is copied before the first change.
       */
      private void ensureVehiclesIsMutable() {
        if (!((bitField0_ & 0x00000010) == 0x00000010)) {
          vehicles_ = new ArrayList<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle>(vehicles_);
          bitField0_ |= 0x00000010;
        }
      }

      /**
       * Read-only view of the list held now; a later copy on write leaves this view on the old
       * list.
       */
      public List<com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> getVehiclesList() {
        return Collections.unmodifiableList(vehicles_);
      }
      public int getVehiclesCount() {
        return vehicles_.size();
      }
      public com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle getVehicles(int index) {
        return vehicles_.get(index);
      }
      /**
       * Rejects null; the index must already exist in the list.
       */
      public Builder setVehicles(
          int index, com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehiclesIsMutable();
        vehicles_.set(index, value);

        return this;
      }
      /**
       * Builds the vehicle first, so one missing fuelLevel or id throws here.
       */
      public Builder setVehicles(
          int index,
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.Builder builderForValue) {
        ensureVehiclesIsMutable();
        vehicles_.set(index, builderForValue.build());

        return this;
      }
      /**
       * Appends after copying the list if it is shared.
       */
      public Builder addVehicles(com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehiclesIsMutable();
        vehicles_.add(value);

        return this;
      }
      public Builder addVehicles(
          int index, com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureVehiclesIsMutable();
        vehicles_.add(index, value);

        return this;
      }
      public Builder addVehicles(
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.Builder builderForValue) {
        ensureVehiclesIsMutable();
        vehicles_.add(builderForValue.build());

        return this;
      }
      public Builder addVehicles(
          int index,
          com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle.Builder builderForValue) {
        ensureVehiclesIsMutable();
        vehicles_.add(index, builderForValue.build());

        return this;
      }
      /**
       * Takes ownership of the list first, then appends through the base builder's addAll.
       */
      public Builder addAllVehicles(
          Iterable<? extends com.solviren.android.guidance.model.VehicleStationProtos.VehicleStation.Vehicle> values) {
        ensureVehiclesIsMutable();
        super.addAll(values, vehicles_);

        return this;
      }
      public Builder clearVehicles() {
        // Switches back to the shared empty list rather than clearing a list that may be shared
        // with a built message.
        vehicles_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);

        return this;
      }
      public Builder removeVehicles(int index) {
        // Copies a shared list before removing; an index outside the list throws.
        ensureVehiclesIsMutable();
        vehicles_.remove(index);

        return this;
      }

      // optional string locationDescription = 6;
      private Object locationDescription_ = "";
      public boolean hasLocationDescription() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getLocationDescription() {
        java.lang.Object ref = locationDescription_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            locationDescription_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getLocationDescriptionBytes() {
        java.lang.Object ref = locationDescription_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          locationDescription_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks the optional field present with builder bit 0x20.
       */
      public Builder setLocationDescription(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        locationDescription_ = value;

        return this;
      }
      /**
       * Clears presence and restores "", the default instance's value.
       */
      public Builder clearLocationDescription() {
        bitField0_ = (bitField0_ & ~0x00000020);
        locationDescription_ = getDefaultInstance().getLocationDescription();

        return this;
      }
      /**
       * Stores raw bytes without checking UTF-8; getLocationDescription decodes them later.
       */
      public Builder setLocationDescriptionBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        locationDescription_ = value;

        return this;
      }

      // required .Agency agency = 7;
      private Common.Agency agency_ = Common.Agency.getDefaultInstance();
      public boolean hasAgency() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public Common.Agency getAgency() {
        return agency_;
      }
      /**
       * Replaces any earlier agency and marks bit 0x40.
       */
      public Builder setAgency(Common.Agency value) {
        if (value == null) {
          throw new NullPointerException();
        }
        agency_ = value;

        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Building the given builder throws if the agency lacks required fields.
       */
      public Builder setAgency(
          Common.Agency.Builder builderForValue) {
        agency_ = builderForValue.build();

        bitField0_ |= 0x00000040;
        return this;
      }
      /**
       * Merges into an already set, non-default agency field by field, with value winning;
       * otherwise stores value directly.
       */
      public Builder mergeAgency(Common.Agency value) {
        if (((bitField0_ & 0x00000040) == 0x00000040) &&
            agency_ != Common.Agency.getDefaultInstance()) {
          agency_ =
            Common.Agency.newBuilder(agency_).mergeFrom(value).buildPartial();
        } else {
          agency_ = value;
        }

        bitField0_ |= 0x00000040;
        return this;
      }
      public Builder clearAgency() {
        // Restores the default Agency and clears bit 0x40, so build will throw until an agency is
        // set again.
        agency_ = Common.Agency.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000040);
        return this;
      }
    }

    static {
      // Creates and fills the shared default station when the class is initialised; initFields
      // supplies its default geometry and agency.
      defaultInstance = new VehicleStation(true);
      defaultInstance.initFields();
    }
  }

}
