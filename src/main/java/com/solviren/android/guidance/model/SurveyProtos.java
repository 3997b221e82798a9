/*
 * Lite protocol buffer messages for a survey endpoint response: repeated Path and Failure entries,
 * each Path nesting TripNode and TripLeg lists plus a Cost. Each message parses itself in a
 * private constructor, setting a presence bit for each singular field it reads. Unknown fields and
 * unrecognized enum numbers are kept as raw bytes, which writeTo emits after the known fields.
 * Messages are immutable and come from a matching Builder, whose buildPartial copies values and
 * remaps presence bits and whose build also rejects unset required fields. Repeated lists are
 * shared with built messages and copied on a builder's next write.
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
 * Outer holder type: it cannot be instantiated and has no state, and all behavior lives in the
 * nested message, builder, interface and enum types.
 */
public final class SurveyProtos {

  private SurveyProtos() {
    //To prevent instantiation
  }

  /**
   * Has an empty body, so the registry passed in is left unchanged; the parsers here only pass
   * their registry through to nested readMessage calls.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Top-level message with two repeated message fields, paths as field 1 and failures as field 2.
   * It has no singular fields, so unlike the nested types it keeps no presence mask. Once
   * constructed its lists cannot change, which is what lets its size and validity checks be
   * cached.
   */
  public static final class SurveyEndpointResponse extends AbstractMessageLite<SurveyEndpointResponse, SurveyEndpointResponse.Builder>
      implements SurveyEndpointResponseOrBuilder {

    /**
     * Shared empty message returned by getDefaultInstance and getDefaultInstanceForType;
     * Builder.mergeFrom compares against it by identity and skips it outright.
     */
    private static final SurveyEndpointResponse defaultInstance;

    static {
      // The boolean constructor neither parses nor sets the lists, so initFields has to run right
      // after; otherwise both getters would hit null lists.
      defaultInstance = new SurveyEndpointResponse(true);
      defaultInstance.initFields();
    }

    /**
     * Entry point for all static parseFrom and parseDelimitedFrom overloads. parsePartialFrom
     * accepts missing required fields; AbstractParser's parseFrom wrappers then call isInitialized
     * and throw InvalidProtocolBufferException when it fails.
     */
    public static Parser<SurveyEndpointResponse> PARSER = new AbstractParser<SurveyEndpointResponse>() {
      public SurveyEndpointResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new SurveyEndpointResponse(input, extensionRegistry);
      }
    };

    private static final long serialVersionUID = 0L;
    /**
     * A tag is the field number shifted left three bits, ORed with the wire type. Field 1 with
     * wire type 2 (length-delimited) therefore gives 1 << 3 | 2 = 10, the 0xa case in the parsing
     * constructor.
     */
    public static final int PATHS_FIELD_NUMBER = 1;
    private List<Path> paths_;
    /**
     * Field 2 length-delimited gives tag 2 << 3 | 2 = 18, which is the 0x12 case in the parsing
     * constructor.
     */
    public static final int FAILURES_FIELD_NUMBER = 2;
    private List<Common.Failure> failures_;
    /**
     * Bytes of every field the parser could not match, copied exactly as read. writeTo appends
     * them after the known fields and getSerializedSize counts them, so unknown data survives a
     * parse and re-serialize cycle.
     */
    private final ByteString unknownFields;
    /**
     * -1 means not computed yet. Caching is sound only because neither the lists nor unknownFields
     * change after construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Three states: -1 not checked, 0 known to fail, 1 known to pass. A byte is enough because
     * only these values are stored.
     */
    private byte memoizedIsInitialized = -1;
    // For parsing

    private SurveyEndpointResponse(CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Start with empty lists so that a stream lacking field 1 or 2 still leaves non-null lists
      // behind.
      initFields();
      // Ownership bits local to this parse: 0x1 once paths_ has been swapped for a fresh
      // ArrayList, and 0x2 likewise for failures_. The finally block wraps only those lists, and
      // the empty defaults stay as they are.
      int mutable_bitField0_ = 0;
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      // Skipped fields are written through unknownFieldsCodedOutput into this in-memory buffer,
      // whose contents become unknownFields when the parse ends.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);
      boolean done = false;
      try {
        while (!done) {
          // readTag returns 0 at the end of the input or of the current length limit; tag 0 is
          // never a valid field tag, so the 0 case stops the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;

            // Each occurrence of tag 0xa carries one Path, and entries are appended in wire order,
            // so repeated occurrences accumulate instead of overwriting. The ArrayList is only
            // created on the first one.
            case 0xa: {
              if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                paths_ = new ArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              // readMessage reads a varint length, limits the stream to that many bytes and parses
              // the nested Path with Path.PARSER inside that window. A malformed nested Path
              // throws and aborts this parse as well.
              paths_.add(input.readMessage(Path.PARSER, extensionRegistry));
              break;
            }

            // Field 2 uses the same lazily created list pattern, with ownership bit 0x2 and
            // Common.Failure's parser.
            case 0x12: {
              if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                failures_ = new ArrayList();
                mutable_bitField0_ |= 0x00000002;
              }
              failures_.add(input.readMessage(Common.Failure.PARSER, extensionRegistry));
              break;
            }

            // Any other tag, including a known field number arriving with an unexpected wire type,
            // is copied verbatim into the unknown-field buffer. skipField returns false only for
            // an end-group tag, which ends the parse.
            default: {
              if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaching this partially filled message lets Builder.mergeFrom(CodedInputStream, ...)
        // recover what was read before the error and then rethrow.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are rewrapped so callers deal with one exception type, and they carry
        // the same partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike: any list this parse created is wrapped as
        // unmodifiable, so even a partial message handed out through the exception cannot be
        // changed through its getters.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          paths_ = Collections.unmodifiableList(paths_);
        }
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = Collections.unmodifiableList(failures_);
        }
        // flush moves buffered skipped bytes into unknownFieldsOutput; if it throws, the exception
        // is swallowed and the inner finally still captures whatever reached the buffer.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {

        } finally {
          // Set in a finally because the field is final and has to be assigned on every exit from
          // the constructor.
          unknownFields = unknownFieldsOutput.toByteString();
        }
      }
    }

    // Use SurveyEndpointResponse.newBuilder() to construct.

    private SurveyEndpointResponse(Builder builder) {
      // Only unknown fields come from the builder here; buildPartial assigns both lists on the new
      // object directly after this returns.
      super();
      unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer to make the default instance. unknownFields is empty and
     * both lists stay null until initFields runs.
     */
    private SurveyEndpointResponse(boolean noInit) {
      unknownFields = ByteString.EMPTY;
    }

    public static SurveyEndpointResponse getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Both lists become Collections.emptyList(), an immutable shared list, so a message with no
     * entries answers getPathsCount and getFailuresCount with 0.
     */
    private void initFields() {
      paths_ = Collections.emptyList();
      failures_ = Collections.emptyList();
    }

    public static SurveyEndpointResponse.Builder newBuilder() {
      return SurveyEndpointResponse.Builder.create();
    }

    /**
     * Seeds a fresh builder by merging. Because the new builder is empty, it adopts the
     * prototype's lists by reference and only copies them on its first write.
     */
    public static SurveyEndpointResponse.Builder newBuilder(SurveyEndpointResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * stored back to back in one stream. AbstractParser returns null instead of a message when the
     * stream is already at its end.
     */
    public static SurveyEndpointResponse parseDelimitedFrom(InputStream input) throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static SurveyEndpointResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Parses a complete buffer as one message; missing required fields in any nested Path or
     * Failure make it throw InvalidProtocolBufferException.
     */
    public static SurveyEndpointResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SurveyEndpointResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads until the CodedInputStream reports its end or its current limit, so any bytes after
     * this message must be bounded by the caller.
     */
    public static SurveyEndpointResponse parseFrom(CodedInputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static SurveyEndpointResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Consumes the whole stream as a single message. Unlike parseDelimitedFrom there is no length
     * prefix, so trailing data would be read as more fields.
     */
    public static SurveyEndpointResponse parseFrom(InputStream input) throws IOException {
      return PARSER.parseFrom(input);
    }

    public static SurveyEndpointResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Byte-array form of parseFrom; the registry overloads differ only in passing the registry
     * through to nested parsers.
     */
    public static SurveyEndpointResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static SurveyEndpointResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Returns the shared empty message regardless of this instance's contents.
     */
    public SurveyEndpointResponse getDefaultInstanceForType() {
      return defaultInstance;
    }


    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getPathsCount() - 1.
     */
    public SurveyEndpointResponse.Path getPaths(int index) {
      return paths_.get(index);
    }

    public int getPathsCount() {
      return paths_.size();
    }

    /**
     * Returns the internal list, not a copy. It is either an unmodifiable wrapper or the immutable
     * empty list, so attempts to change it throw UnsupportedOperationException.
     */
    public List<SurveyEndpointResponse.Path> getPathsList() {
      return paths_;
    }

    /**
     * A Path serves as its own PathOrBuilder, so this returns the same object as getPaths.
     */
    public PathOrBuilder getPathsOrBuilder(int index) {
      return paths_.get(index);
    }

    /**
     * Same list object as getPathsList, typed as read-only views.
     */
    public List<? extends PathOrBuilder> getPathsOrBuilderList() {
      return paths_;
    }


    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getFailuresCount() - 1.
     */
    public Common.Failure getFailures(int index) {
      return failures_.get(index);
    }

    public int getFailuresCount() {
      return failures_.size();
    }

    /**
     * The internal failures list itself, unmodifiable for the same reasons as getPathsList.
     */
    public List<Common.Failure> getFailuresList() {
      return failures_;
    }

    public Common.FailureOrBuilder getFailuresOrBuilder(int index) {
      return failures_.get(index);
    }

    public List<? extends Common.FailureOrBuilder> getFailuresOrBuilderList() {
      return failures_;
    }

    public Parser<SurveyEndpointResponse> getParserForType() {
      return PARSER;
    }

    /**
     * For every list element, adds its tag, its length varint and the element's own size, then
     * adds the unknown bytes and caches the sum. writeTo calls this first, so every nested size is
     * already cached when the length prefixes are written.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      // Example: a Path whose own size is 10 bytes adds 1 tag byte + 1 length byte + 10 = 12. A
      // 200-byte Path needs a 2-byte length, giving 203.
      for (int i = 0; i < paths_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(1, paths_.get(i));
      }
      for (int i = 0; i < failures_.size(); i++) {
        size += CodedOutputStream
            .computeMessageSize(2, failures_.get(i));
      }
      // Unknown bytes are counted raw, since they already include their own tags and lengths.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Passes only when every Path and every Failure passes its own check. With both lists empty
     * the loops do nothing and the message passes. The first answer is cached, which is sound
     * because the contents never change.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }
      for (int i = 0; i < getPathsCount(); i++) {
        if (!getPaths(i).isInitialized()) {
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

    /**
     * Returns a new empty builder; use toBuilder to start from this message's contents.
     */
    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Starts a builder that shares this message's lists until the builder's first write copies
     * them.
     */
    public SurveyEndpointResponse.Builder toBuilder() {
      return newBuilder(this);
    }


    /**
     * Calling getSerializedSize first caches the size of this message and every nested one, so the
     * writeMessage calls below can emit length prefixes without recomputing. Elements are written
     * in list order, paths before failures.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      for (int i = 0; i < paths_.size(); i++) {
        output.writeMessage(1, paths_.get(i));
      }
      for (int i = 0; i < failures_.size(); i++) {
        output.writeMessage(2, failures_.get(i));
      }
      // Unknown bytes, including enum numbers that no known constant matched during parsing, go
      // out last, after all known fields, whatever their position in the original input.
      output.writeRawBytes(unknownFields);
    }

    /**
     * Mutable counterpart of SurveyEndpointResponse. Its bitField0_ does not record presence: 0x1
     * and 0x2 mean paths_ or failures_ is an ArrayList this builder created and may change in
     * place. When a bit is clear, the list may be shared with a message or be the immutable empty
     * list, and it must be copied before any change.
     */
    public static final class Builder extends AbstractMessageLite.Builder<SurveyEndpointResponse, SurveyEndpointResponse.Builder>
        implements SurveyEndpointResponseOrBuilder {
        /**
         * Unknown bytes accumulated from merged messages; SurveyEndpointResponse's Builder
         * constructor copies this reference into the new message.
         */
        private ByteString unknownFields = ByteString.EMPTY;

        ByteString getUnknownFields() {
            return unknownFields;
        }

        /**
         * Replaces the bytes outright; mergeFrom concatenates first and then calls this.
         */
        Builder setUnknownFields(ByteString unknownFields) {
            this.unknownFields = unknownFields;
            return this;
        }

        /**
         * Hook that the library's generic merge path calls; it forwards to the typed mergeFrom
         * below.
         */
        @Override
        protected Builder internalMergeFrom(SurveyEndpointResponse message) {
            return mergeFrom(message);
        }

      private int bitField0_;

      // repeated .SurveyEndpointResponse.Path paths = 1;
      private List<SurveyEndpointResponse.Path> paths_ = Collections.emptyList();
      // repeated .Failure failures = 2;
      private List<Common.Failure> failures_ = Collections.emptyList();

      // Construct using SurveyEndpointResponse.newBuilder()
      private Builder() {
        // The hook it calls has an empty body, so a new builder holds exactly the field
        // initializer values.
        maybeForceBuilderInitialization();
      }

      private static SurveyEndpointResponse.Builder create() {
        return new SurveyEndpointResponse.Builder();
      }

      /**
       * Resets to the new-builder state. Clearing the ownership bits matters: with a bit left set,
       * the next add would go straight into Collections.emptyList() and throw
       * UnsupportedOperationException.
       */
      public SurveyEndpointResponse.Builder clear() {
        unknownFields = ByteString.EMPTY;
        paths_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        failures_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Builds a partial message and merges it into a fresh builder, so both builders end up
       * sharing the sealed lists. Whichever writes first copies them, and neither sees the other's
       * later changes.
       */
      public SurveyEndpointResponse.Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public SurveyEndpointResponse getDefaultInstanceForType() {
        return SurveyEndpointResponse.getDefaultInstance();
      }

      /**
       * Same as buildPartial, then throws UninitializedMessageException if a nested Path or
       * Failure lacks a required field. The lists are handed off and sealed before the check, so
       * this builder stays consistent and usable after the throw.
       */
      public SurveyEndpointResponse build() {
        SurveyEndpointResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Passes both lists to the new message without copying. An owned list is first wrapped as
       * unmodifiable and its bit cleared, so the next write on this builder copies it and the
       * built message stays unchanged.
       */
      public SurveyEndpointResponse buildPartial() {
        SurveyEndpointResponse result = new SurveyEndpointResponse(this);
        int from_bitField0_ = bitField0_;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          paths_ = Collections.unmodifiableList(paths_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.paths_ = paths_;
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = Collections.unmodifiableList(failures_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.failures_ = failures_;
        return result;
      }

      private void maybeForceBuilderInitialization() {
      }

      /**
       * Appends other's entries after this builder's, skipping the default instance by identity.
       * If this builder's list is empty, it adopts other's list by reference and marks it not
       * owned, deferring any copy. Otherwise it copies its own list once if needed and appends.
       */
      public SurveyEndpointResponse.Builder mergeFrom(SurveyEndpointResponse other) {
        if (other != SurveyEndpointResponse.getDefaultInstance()) {
          if (!other.paths_.isEmpty()) {
            if (paths_.isEmpty()) {
              // Example: this builder has no paths and other has 3, so paths_ now refers to
              // other's list. A later addPaths copies those 3 into a new ArrayList before
              // appending the fourth.
              paths_ = other.paths_;
              bitField0_ = (bitField0_ & ~0x00000001);
            } else {
              ensurePathsIsMutable();
              // Example: 2 existing paths plus 3 from other leave 5, with the existing 2 first.
              paths_.addAll(other.paths_);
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
          // Other's unknown bytes follow this builder's, so a later writeTo emits both sets in
          // merge order.
          this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
        }
        return this;
      }

      /**
       * Checks the same nested Paths and Failures as the message version but without caching,
       * since builder contents can change between calls.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getPathsCount(); i++) {
          if (!getPaths(i).isInitialized()) {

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
       * Parses one message from the stream and merges it in. If parsing fails, the partly read
       * message taken from the exception is still merged in the finally block before the exception
       * propagates, so the builder keeps whatever was read up to the error.
       */
      public SurveyEndpointResponse.Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        SurveyEndpointResponse parsedMessage = null;
        try {
          parsedMessage = SurveyEndpointResponse.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (SurveyEndpointResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Copy-on-write guard. If bit 0x1 is clear, paths_ may be the immutable empty list or a list
       * shared with a message, so it is replaced by a new ArrayList copy and the bit is set. Each
       * method that changes paths_ in place calls this first.
       */
      private void ensurePathsIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          paths_ = new ArrayList(paths_);
          bitField0_ |= 0x00000001;
        }
      }


      /**
       * A read-only view of the current list, not a snapshot. Changes made while this builder owns
       * the list show through the view, while a later copy-on-write leaves the view on the old
       * list.
       */
      public List<SurveyEndpointResponse.Path> getPathsList() {
        return Collections.unmodifiableList(paths_);
      }

      public int getPathsCount() {
        return paths_.size();
      }

      public SurveyEndpointResponse.Path getPaths(int index) {
        return paths_.get(index);
      }

      /**
       * Replaces the entry at index. A null value throws before the list is touched; an
       * out-of-range index throws IndexOutOfBoundsException from the list after the copy-on-write.
       */
      public SurveyEndpointResponse.Builder setPaths(
          int index, SurveyEndpointResponse.Path value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathsIsMutable();
        paths_.set(index, value);

        return this;
      }

      /**
       * Calls build() on the given builder, so a Path missing a required field throws
       * UninitializedMessageException here. The list may already have been copied by then, but its
       * contents are unchanged.
       */
      public SurveyEndpointResponse.Builder setPaths(
          int index, SurveyEndpointResponse.Path.Builder builderForValue) {
        ensurePathsIsMutable();
        paths_.set(index, builderForValue.build());

        return this;
      }

      /**
       * Appends after the current last entry; null throws NullPointerException before any copy.
       */
      public SurveyEndpointResponse.Builder addPaths(SurveyEndpointResponse.Path value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathsIsMutable();
        paths_.add(value);

        return this;
      }

      /**
       * Inserts at index and shifts later entries right. index may equal the current count to
       * append; anything larger throws IndexOutOfBoundsException.
       */
      public SurveyEndpointResponse.Builder addPaths(
          int index, SurveyEndpointResponse.Path value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePathsIsMutable();
        paths_.add(index, value);

        return this;
      }

      /**
       * Stores the Path built from the given builder, not the builder itself, so later edits to
       * that builder do not reach this list.
       */
      public SurveyEndpointResponse.Builder addPaths(
          SurveyEndpointResponse.Path.Builder builderForValue) {
        ensurePathsIsMutable();
        paths_.add(builderForValue.build());

        return this;
      }

      public SurveyEndpointResponse.Builder addPaths(
          int index, SurveyEndpointResponse.Path.Builder builderForValue) {
        ensurePathsIsMutable();
        paths_.add(index, builderForValue.build());

        return this;
      }

      /**
       * Makes paths_ owned, then appends every element of values in iteration order through the
       * library helper.
       */
      public SurveyEndpointResponse.Builder addAllPaths(
          Iterable<? extends SurveyEndpointResponse.Path> values) {
        ensurePathsIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, paths_);

        return this;
      }

      /**
       * Drops the list without copying it; clearing bit 0x1 makes the next write start from a new
       * ArrayList instead of the immutable empty list.
       */
      public SurveyEndpointResponse.Builder clearPaths() {
        paths_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);

        return this;
      }

      /**
       * Removes the entry at index and shifts later ones left; an out-of-range index throws
       * IndexOutOfBoundsException after the copy-on-write.
       */
      public SurveyEndpointResponse.Builder removePaths(int index) {
        ensurePathsIsMutable();
        paths_.remove(index);

        return this;
      }


      /**
       * Same copy-on-write guard as ensurePathsIsMutable, keyed on bit 0x2 for failures_.
       */
      private void ensureFailuresIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          failures_ = new ArrayList(failures_);
          bitField0_ |= 0x00000002;
        }
      }


      /**
       * Read-only view of the current failures list, with the same view-not-snapshot behavior as
       * getPathsList.
       */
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
       * Replaces the failure at index; null is rejected before the list is copied or changed.
       */
      public SurveyEndpointResponse.Builder setFailures(
          int index, Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.set(index, value);

        return this;
      }

      /**
       * Builds the given builder first, so an incomplete Failure throws here.
       */
      public SurveyEndpointResponse.Builder setFailures(
          int index, Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.set(index, builderForValue.build());

        return this;
      }

      /**
       * Appends one failure; null throws NullPointerException.
       */
      public SurveyEndpointResponse.Builder addFailures(Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.add(value);

        return this;
      }

      /**
       * Inserts at index; valid indexes run from 0 to the current count inclusive.
       */
      public SurveyEndpointResponse.Builder addFailures(
          int index, Common.Failure value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureFailuresIsMutable();
        failures_.add(index, value);

        return this;
      }

      public SurveyEndpointResponse.Builder addFailures(
          Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.add(builderForValue.build());

        return this;
      }

      public SurveyEndpointResponse.Builder addFailures(
          int index, Common.Failure.Builder builderForValue) {
        ensureFailuresIsMutable();
        failures_.add(index, builderForValue.build());

        return this;
      }

      /**
       * Makes failures_ owned, then appends all given failures in iteration order.
       */
      public SurveyEndpointResponse.Builder addAllFailures(
          Iterable<? extends Common.Failure> values) {
        ensureFailuresIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, failures_);

        return this;
      }

      /**
       * Resets failures_ to the immutable empty list and clears ownership bit 0x2, so the next
       * write copies into a fresh ArrayList.
       */
      public SurveyEndpointResponse.Builder clearFailures() {
        failures_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);

        return this;
      }

      /**
       * Removes the failure at index; later entries shift left by one.
       */
      public SurveyEndpointResponse.Builder removeFailures(int index) {
        ensureFailuresIsMutable();
        failures_.remove(index);

        return this;
      }

    }

    /**
     * Path message. Its nine singular fields have presence bits in bitField0_ in declaration
     * order, from 0x1 (description) to 0x100 (networkCongestion); tripNodes and tripLegs are
     * repeated and have none. isInitialized requires means, tripCost, totalTripTime, tripBegin,
     * tripEnd and networkCongestion, plus valid nested nodes, legs and cost.
     */
    public static final class Path extends AbstractMessageLite<Path, Path.Builder>
        implements PathOrBuilder {

      /**
       * Shared Path with every field at its initFields default and no presence bits, so it fails
       * isInitialized.
       */
      private static final Path defaultInstance;

      static {
        defaultInstance = new Path(true);
        defaultInstance.initFields();
      }

      /**
       * Used by SurveyEndpointResponse's parser for each field 1 entry and by every static Path
       * parse method here.
       */
      public static Parser<Path> PARSER = new AbstractParser<Path>() {
        public Path parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Path(input, extensionRegistry);
        }
      };

      private static final long serialVersionUID = 0L;
      /**
       * Presence mask of the message. Its bit layout differs from Path.Builder's, which also holds
       * list ownership bits at 0x8 and 0x10; Builder.buildPartial translates between the two.
       */
      private int bitField0_;
      /**
       * Path field numbers start at 2. Nothing reads field 1, so a field 1 on the wire ends up in
       * unknownFields.
       */
      public static final int DESCRIPTION_FIELD_NUMBER = 2;
      /**
       * Holds either a String or the raw ByteString read from the wire; getDescription and
       * getDescriptionBytes convert between the two forms and store the result.
       */
      private Object description_;
      public static final int MEANS_FIELD_NUMBER = 3;
      private Common.TravelMeans means_;
      public static final int TRIPLENGTH_FIELD_NUMBER = 4;
      /**
       * Wire type 1 is eight fixed bytes, so the tag is 4 << 3 | 1 = 33, matched as 0x21.
       */
      private double tripLength_;
      public static final int TRIPNODES_FIELD_NUMBER = 5;
      private List<TripNode> tripNodes_;
      public static final int TRIPLEGS_FIELD_NUMBER = 6;
      private List<TripLeg> tripLegs_;
      public static final int TRIPCOST_FIELD_NUMBER = 7;
      /**
       * Cost.getDefaultInstance() until a tripCost is read or set; hasTripCost distinguishes a set
       * value from that default.
       */
      private Cost tripCost_;
      public static final int TOTALTRIPTIME_FIELD_NUMBER = 8;
      /**
       * An int32, read and written as a varint.
       */
      private int totalTripTime_;
      public static final int TRIPBEGIN_FIELD_NUMBER = 9;
      /**
       * Same String-or-ByteString storage as description_.
       */
      private Object tripBegin_;
      public static final int TRIPEND_FIELD_NUMBER = 10;
      private Object tripEnd_;
      public static final int TRIPDURATION_FIELD_NUMBER = 11;
      private double tripDuration_;
      public static final int NETWORKCONGESTION_FIELD_NUMBER = 12;
      /**
       * PC_NONE until a recognized value is read.
       */
      private NetworkCongestion networkCongestion_;
      private final ByteString unknownFields;
      private int memoizedSerializedSize = -1;
      private byte memoizedIsInitialized = -1;
      // For parsing

      private Path(CodedInputStream input,
                   ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Defaults go in first because only fields present on the wire are overwritten. A field
        // that never arrives keeps its default, and its presence bit stays clear.
        initFields();
        // Ownership bits local to this parse, 0x8 for tripNodes_ and 0x10 for tripLegs_, kept
        // apart from the presence mask in bitField0_; only the finally block reads them.
        int mutable_bitField0_ = 0;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        ByteString.Output unknownFieldsOutput =
            ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(
                unknownFieldsOutput);
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              // Field 2, length-delimited. The raw bytes are stored as they are, and UTF-8
              // decoding waits until getDescription is called.
              case 0x12: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000001;
                description_ = bs;
                break;
              }

              // Field 3 as a varint, tag 3 << 3 | 0 = 24. A number TravelMeans does not define is
              // kept in unknownFields as its tag and raw value, and the presence bit stays clear.
              // This Path then fails isInitialized, because means is required.
              case 0x18: {
                int rawValue = input.readEnum();
                Common.TravelMeans value = Common.TravelMeans.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                  unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                } else {
                  bitField0_ |= 0x00000002;
                  means_ = value;
                }
                break;
              }

              // Field 4, tag 0x21: a fixed 8-byte double. A repeated occurrence overwrites the
              // earlier value.
              case 0x21: {
                bitField0_ |= 0x00000004;
                tripLength_ = input.readDouble();
                break;
              }

              // Field 5, tag 5 << 3 | 2 = 42; each occurrence appends one TripNode to a list
              // created on first use.
              case 0x2a: {
                if ((mutable_bitField0_ & 0x00000008) != 0x00000008) {
                  tripNodes_ = new ArrayList();
                  mutable_bitField0_ |= 0x00000008;
                }
                tripNodes_.add(input.readMessage(TripNode.PARSER, extensionRegistry));
                break;
              }

              // Field 6, tag 6 << 3 | 2 = 50; each occurrence appends one TripLeg.
              case 0x32: {
                if ((mutable_bitField0_ & 0x00000010) != 0x00000010) {
                  tripLegs_ = new ArrayList();
                  mutable_bitField0_ |= 0x00000010;
                }
                tripLegs_.add(input.readMessage(TripLeg.PARSER, extensionRegistry));
                break;
              }

              // Field 7, tag 7 << 3 | 2 = 58. A second tripCost does not replace the first: the
              // new one is merged over a builder of the earlier value, so fields set in the later
              // copy win and the others keep their earlier values.
              case 0x3a: {
                Cost.Builder subBuilder = null;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                  subBuilder = tripCost_.toBuilder();
                }
                // The new occurrence is parsed on its own first and then merged in; buildPartial
                // skips the required-field check, leaving it to the outer parse entry point.
                tripCost_ = input.readMessage(Cost.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(tripCost_);
                  tripCost_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000008;
                break;
              }

              // Field 8 varint, tag 8 << 3 | 0 = 64. readInt32 accepts negative values, which take
              // ten bytes on the wire.
              case 0x40: {
                bitField0_ |= 0x00000010;
                totalTripTime_ = input.readInt32();
                break;
              }

              // Field 9, tag 74; raw bytes are stored for later decoding, like description.
              case 0x4a: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000020;
                tripBegin_ = bs;
                break;
              }

              // Field 10, tag 82, stored the same way.
              case 0x52: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000040;
                tripEnd_ = bs;
                break;
              }

              // Field 11, a fixed 64-bit double, tag 11 << 3 | 1 = 89.
              case 0x59: {
                bitField0_ |= 0x00000080;
                tripDuration_ = input.readDouble();
                break;
              }

              // Field 12 varint, tag 96. Only 0 to 3 map to a NetworkCongestion constant. Any
              // other number, say 4, is kept in unknownFields and leaves hasNetworkCongestion
              // false, which fails isInitialized because the field is required.
              case 0x60: {
                int rawValue = input.readEnum();
                NetworkCongestion value = NetworkCongestion.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                  unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                } else {
                  bitField0_ |= 0x00000100;
                  networkCongestion_ = value;
                }
                break;
              }

              // Unmatched tags, including a known field number with the wrong wire type, are
              // copied to the unknown-field buffer; an end-group tag makes skipField return false
              // and ends the parse.
              default: {
                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partial Path travels with the exception, so a builder-level merge can keep what
          // was read.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Lists filled during this parse are sealed whether or not the parse finished.
          if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
            tripNodes_ = Collections.unmodifiableList(tripNodes_);
          }
          if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
            tripLegs_ = Collections.unmodifiableList(tripLegs_);
          }
          // A failed flush is ignored; the inner finally still assigns whatever bytes reached the
          // buffer, as the final field requires.
          try {
            unknownFieldsCodedOutput.flush();
          } catch (IOException e) {

          } finally {
            unknownFields = unknownFieldsOutput.toByteString();
          }
        }
      }

      // Use Path.newBuilder() to construct.

      private Path(Builder builder) {
        // Only unknown fields are set here; Builder.buildPartial fills every other field and the
        // presence mask right after.
        super();
        unknownFields = builder.getUnknownFields();
      }

      /**
       * Used only by the static initializer; initFields must follow to replace the null fields.
       */
      private Path(boolean noInit) {
        unknownFields = ByteString.EMPTY;
      }

      public static Path getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Defaults are empty strings, DRIVE, 0 and 0.0, empty lists, Cost's default instance and
       * PC_NONE. Getters return these whenever the matching presence bit is clear.
       */
      private void initFields() {
        description_ = "";
        means_ = Common.TravelMeans.DRIVE;
        tripLength_ = 0.0D;
        tripNodes_ = Collections.emptyList();
        tripLegs_ = Collections.emptyList();
        tripCost_ = Cost.getDefaultInstance();
        totalTripTime_ = 0;
        tripBegin_ = "";
        tripEnd_ = "";
        tripDuration_ = 0D;
        networkCongestion_ = NetworkCongestion.PC_NONE;
      }

      /**
       * Returns an empty builder whose fields start at the same defaults as initFields.
       */
      public static Path.Builder newBuilder() {
        return Path.Builder.create();
      }

      /**
       * Copies the prototype's present fields into a fresh builder through mergeFrom, sharing its
       * lists until the first write.
       */
      public static Path.Builder newBuilder(Path prototype) {
        return newBuilder().mergeFrom(prototype);
      }

      /**
       * Expects a varint length prefix before the Path bytes; AbstractParser yields null when the
       * stream is already at its end.
       */
      public static Path parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static Path parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      /**
       * Parses the whole buffer as one Path and throws InvalidProtocolBufferException if any
       * required field is missing.
       */
      public static Path parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Path parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Path parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Path parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Reads the stream to its end as a single Path, with no length prefix.
       */
      public static Path parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Path parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Path parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Path parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public Path getDefaultInstanceForType() {
        return defaultInstance;
      }


      /**
       * If the field still holds wire bytes, decodes them as UTF-8 and stores the String only when
       * the bytes are valid UTF-8. Invalid bytes are decoded afresh on every call, and the stored
       * ByteString keeps the exact original bytes for getDescriptionBytes and writeTo.
       */
      public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            description_ = s;
          }
          return s;
        }
      }

      /**
       * A stored String is encoded once and the ByteString kept, so serialization reuses it. The
       * two accessors may switch the stored form back and forth without changing the text.
       */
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
       * Returns DRIVE when absent, so an explicit DRIVE and a missing value look the same here;
       * hasMeans tells them apart.
       */
      public Common.TravelMeans getMeans() {
        return means_;
      }


      /**
       * 0.0 when absent; check hasTripLength before treating 0.0 as a real length.
       */
      public double getTripLength() {
        return tripLength_;
      }


      /**
       * The internal unmodifiable list, with elements in wire or insertion order.
       */
      public List<TripNode> getTripNodesList() {
        return tripNodes_;
      }

      public List<? extends TripNodeOrBuilder>
          getTripNodesOrBuilderList() {
        return tripNodes_;
      }

      /**
       * 0 when no nodes were read or added.
       */
      public int getTripNodesCount() {
        return tripNodes_.size();
      }

      /**
       * Throws IndexOutOfBoundsException outside 0 to getTripNodesCount() - 1.
       */
      public TripNode getTripNodes(int index) {
        return tripNodes_.get(index);
      }

      public TripNodeOrBuilder getTripNodesOrBuilder(
          int index) {
        return tripNodes_.get(index);
      }


      /**
       * The internal list of legs, unmodifiable like tripNodes.
       */
      public List<TripLeg> getTripLegsList() {
        return tripLegs_;
      }

      public List<? extends TripLegOrBuilder>
          getTripLegsOrBuilderList() {
        return tripLegs_;
      }

      public int getTripLegsCount() {
        return tripLegs_.size();
      }

      /**
       * Throws IndexOutOfBoundsException outside 0 to getTripLegsCount() - 1.
       */
      public TripLeg getTripLegs(int index) {
        return tripLegs_.get(index);
      }

      public TripLegOrBuilder getTripLegsOrBuilder(
          int index) {
        return tripLegs_.get(index);
      }


      /**
       * Returns Cost's default instance when hasTripCost is false.
       */
      public Cost getTripCost() {
        return tripCost_;
      }


      /**
       * 0 when absent; hasTotalTripTime tells that apart from an explicit 0.
       */
      public int getTotalTripTime() {
        return totalTripTime_;
      }


      /**
       * Same lazy UTF-8 conversion and caching as getDescription.
       */
      public String getTripBegin() {
        Object ref = tripBegin_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tripBegin_ = s;
          }
          return s;
        }
      }

      /**
       * Same encode-and-store behavior as getDescriptionBytes.
       */
      public ByteString getTripBeginBytes() {
        Object ref = tripBegin_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          tripBegin_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * Decodes and caches like getDescription, and returns the empty string when absent.
       */
      public String getTripEnd() {
        Object ref = tripEnd_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            tripEnd_ = s;
          }
          return s;
        }
      }

      /**
       * Encodes and stores like getDescriptionBytes.
       */
      public ByteString getTripEndBytes() {
        Object ref = tripEnd_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          tripEnd_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * 0.0 when absent; hasTripDuration separates that from an explicit 0.0.
       */
      public double getTripDuration() {
        return tripDuration_;
      }


      /**
       * PC_NONE when hasNetworkCongestion is false.
       */
      public NetworkCongestion getNetworkCongestion() {
        return networkCongestion_;
      }

      public Parser<Path> getParserForType() {
        return PARSER;
      }

      /**
       * Counts only fields whose presence bit is set, so a value left at its default contributes
       * nothing unless it was explicitly set or read. The total is cached, and writeTo relies on
       * that.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        // String fields are sized through the Bytes accessors, which also store the encoded form
        // so that writeTo does not encode again.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
              .computeBytesSize(2, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
              .computeEnumSize(3, means_.getNumber());
        }
        // Example: a set tripLength costs 1 tag byte plus 8 fixed bytes, 9 in all, whatever its
        // value.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
              .computeDoubleSize(4, tripLength_);
        }
        // Each node adds its tag, its length prefix and its own cached size, as in
        // SurveyEndpointResponse.getSerializedSize.
        for (int i = 0; i < tripNodes_.size(); i++) {
          size += CodedOutputStream
              .computeMessageSize(5, tripNodes_.get(i));
        }
        for (int i = 0; i < tripLegs_.size(); i++) {
          size += CodedOutputStream
              .computeMessageSize(6, tripLegs_.get(i));
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
              .computeMessageSize(7, tripCost_);
        }
        // Example: totalTripTime 300 needs two varint bytes, since 300 exceeds 127, so it costs 1
        // + 2 = 3 bytes; a negative value costs 1 + 10 = 11.
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
              .computeInt32Size(8, totalTripTime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream
              .computeBytesSize(9, getTripBeginBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream
              .computeBytesSize(10, getTripEndBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream
              .computeDoubleSize(11, tripDuration_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream
              .computeEnumSize(12, networkCongestion_.getNumber());
        }
        // Unknown bytes, including unrecognized enum values, are counted as stored.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Checks the six required presence bits first, then each nested TripNode and TripLeg, then
       * tripCost; the first failure is cached as 0 and returned. For example, a Path with
       * everything set except tripEnd fails at the tripEnd check without looking at nested
       * messages.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }
        if (!hasMeans()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTripCost()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTotalTripTime()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTripBegin()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTripEnd()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasNetworkCongestion()) {
          memoizedIsInitialized = 0;
          return false;
        }
        // An empty nodes list passes trivially.
        for (int i = 0; i < getTripNodesCount(); i++) {
          if (!getTripNodes(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        for (int i = 0; i < getTripLegsCount(); i++) {
          if (!getTripLegs(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        // tripCost is known to be present here, so this checks the nested Cost, which requires its
        // currency.
        if (!getTripCost().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Presence bits come from the parser or from Builder.buildPartial; when one is clear, the
       * matching getter returns its initFields default.
       */
      public boolean hasDescription() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * False when the only means value read was an unrecognized number, even though the field
       * appeared on the wire.
       */
      public boolean hasMeans() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public boolean hasTripLength() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public boolean hasTripCost() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public boolean hasTotalTripTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public boolean hasTripBegin() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      public boolean hasTripEnd() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      public boolean hasTripDuration() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }

      public boolean hasNetworkCongestion() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      /**
       * A fresh empty builder, not seeded from this Path.
       */
      public Builder newBuilderForType() {
        return newBuilder();
      }

      /**
       * A builder that starts with this Path's present fields and shares its lists.
       */
      public Path.Builder toBuilder() {
        return newBuilder(this);
      }


      /**
       * Writes fields in the same order and under the same presence tests as getSerializedSize, so
       * the bytes written match the cached size. Calling that first also caches the nested sizes
       * used by writeMessage.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(2, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(3, means_.getNumber());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeDouble(4, tripLength_);
        }
        for (int i = 0; i < tripNodes_.size(); i++) {
          output.writeMessage(5, tripNodes_.get(i));
        }
        for (int i = 0; i < tripLegs_.size(); i++) {
          output.writeMessage(6, tripLegs_.get(i));
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeMessage(7, tripCost_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeInt32(8, totalTripTime_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeBytes(9, getTripBeginBytes());
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          output.writeBytes(10, getTripEndBytes());
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          output.writeDouble(11, tripDuration_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          output.writeEnum(12, networkCongestion_.getNumber());
        }
        // Unknown bytes go last, after field 12.
        output.writeRawBytes(unknownFields);
      }

      /**
       * Mutable Path under construction. Its bitField0_ has eleven bits in declaration order: 0x1
       * description, 0x2 means, 0x4 tripLength, then 0x8 and 0x10, which mark tripNodes_ and
       * tripLegs_ as owned lists rather than presence, then 0x20 tripCost up to 0x400
       * networkCongestion.
       */
      public static final class Builder extends AbstractMessageLite.Builder<Path, Path.Builder>
          implements PathOrBuilder {
          private ByteString unknownFields = ByteString.EMPTY;

          /**
           * Package-private accessors used by the Path constructor and by mergeFrom to move
           * unknown bytes.
           */
          ByteString getUnknownFields() {
              return unknownFields;
          }

          Builder setUnknownFields(ByteString unknownFields) {
              this.unknownFields = unknownFields;
              return this;
          }

          /**
           * Forwards the library's generic merge to mergeFrom(Path).
           */
          @Override
          protected Builder internalMergeFrom(Path message) {
              return mergeFrom(message);
          }

        private int bitField0_;

        // optional string description = 2;
        private Object description_ = "";
        // required .TravelMeans means = 3;
        private Common.TravelMeans means_ = Common.TravelMeans.DRIVE;
        // optional double tripLength = 4;
        private double tripLength_;
        // repeated .SurveyEndpointResponse.TripNode tripNodes = 5;
        private List<TripNode> tripNodes_ = Collections.emptyList();
        // repeated .SurveyEndpointResponse.TripLeg tripLegs = 6;
        private List<TripLeg> tripLegs_ = Collections.emptyList();
        // required .SurveyEndpointResponse.Cost tripCost = 7;
        private Cost tripCost_ = Cost.getDefaultInstance();
        // required int32 totalTripTime = 8;
        private int totalTripTime_;
        // required string tripBegin = 9;
        private Object tripBegin_ = "";
        // required string tripEnd = 10;
        private Object tripEnd_ = "";
        // optional double tripDuration = 11;
        private double tripDuration_;
        // required .SurveyEndpointResponse.NetworkCongestion networkCongestion = 12;
        private NetworkCongestion networkCongestion_ = NetworkCongestion.PC_NONE;

        // Construct using Path.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets every value and clears all eleven bits, ownership bits included, so list writes
         * after a clear start from a new ArrayList.
         */
        public Builder clear() {
          unknownFields = ByteString.EMPTY;
          description_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          means_ = Common.TravelMeans.DRIVE;
          bitField0_ = (bitField0_ & ~0x00000002);
          tripLength_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000004);
          tripNodes_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          tripLegs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);
          tripCost_ = Cost.getDefaultInstance();
          bitField0_ = (bitField0_ & ~0x00000020);
          totalTripTime_ = 0;
          bitField0_ = (bitField0_ & ~0x00000040);
          tripBegin_ = "";
          bitField0_ = (bitField0_ & ~0x00000080);
          tripEnd_ = "";
          bitField0_ = (bitField0_ & ~0x00000100);
          tripDuration_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000200);
          networkCongestion_ = NetworkCongestion.PC_NONE;
          bitField0_ = (bitField0_ & ~0x00000400);
          return this;
        }

        /**
         * Builds a partial Path and merges it into a fresh builder; both then share the sealed
         * lists until one of them writes.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Path getDefaultInstanceForType() {
          return Path.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when a required field or nested message is
         * incomplete. For example, a builder with means, tripCost, totalTripTime, tripBegin and
         * networkCongestion set but no tripEnd fails.
         */
        public Path build() {
          Path result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Remaps builder bits to message bits: 0x1 to 0x4 carry over, the ownership bits 0x8 and
         * 0x10 are dropped, and 0x20 through 0x400 each move down two places. Example: means,
         * tripCost and tripEnd set give builder bits 0x2 | 0x20 | 0x100 = 0x122 and message bits
         * 0x2 | 0x8 | 0x40 = 0x4A.
         */
        public Path buildPartial() {
          Path result = new Path(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          // Values are copied whether or not their bit is set, so an unset field carries its
          // default into the message.
          result.description_ = description_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.means_ = means_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.tripLength_ = tripLength_;
          // Lists are tested against the live bitField0_. An owned list is sealed and its bit
          // cleared, so the next builder write copies it and the built Path is unaffected.
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            tripNodes_ = Collections.unmodifiableList(tripNodes_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.tripNodes_ = tripNodes_;
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            tripLegs_ = Collections.unmodifiableList(tripLegs_);
            bitField0_ = (bitField0_ & ~0x00000010);
          }
          result.tripLegs_ = tripLegs_;
          // Builder bit 0x20 for tripCost becomes message bit 0x8.
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000008;
          }
          result.tripCost_ = tripCost_;
          if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000010;
          }
          result.totalTripTime_ = totalTripTime_;
          if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000020;
          }
          result.tripBegin_ = tripBegin_;
          if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000040;
          }
          result.tripEnd_ = tripEnd_;
          if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000080;
          }
          result.tripDuration_ = tripDuration_;
          if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000100;
          }
          result.networkCongestion_ = networkCongestion_;
          // The assembled mask replaces the new message's zero mask in one step.
          result.bitField0_ = to_bitField0_;
          return result;
        }

        private void maybeForceBuilderInitialization() {
        }


        public boolean hasDescription() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }


        /**
         * Same lazy decoding as Path.getDescription, with the branches in the opposite order.
         */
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

        /**
         * Encodes a stored String once and keeps the bytes.
         */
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
         * Sets presence even for an empty string, so an explicit empty description is still
         * serialized.
         */
        public Builder setDescription(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          description_ = value;

          return this;
        }

        /**
         * The default comes from the default instance's getter, which yields the empty string set
         * by initFields.
         */
        public Builder clearDescription() {
          bitField0_ = (bitField0_ & ~0x00000001);
          description_ = getDefaultInstance().getDescription();

          return this;
        }

        /**
         * Stores the bytes without checking UTF-8; getDescription decodes them later and only
         * caches valid text.
         */
        public Builder setDescriptionBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          description_ = value;

          return this;
        }


        public boolean hasMeans() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }


        /**
         * DRIVE when hasMeans is false.
         */
        public Common.TravelMeans getMeans() {
          return means_;
        }

        /**
         * null throws NullPointerException before the bit or the value changes.
         */
        public Builder setMeans(Common.TravelMeans value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          means_ = value;

          return this;
        }

        /**
         * The value reverts to DRIVE and the bit clears; since means is required, build fails
         * until it is set again.
         */
        public Builder clearMeans() {
          bitField0_ = (bitField0_ & ~0x00000002);
          means_ = Common.TravelMeans.DRIVE;

          return this;
        }


        public boolean hasTripLength() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }


        public double getTripLength() {
          return tripLength_;
        }

        /**
         * Any double is accepted, NaN and infinities included, and it is written as 8 raw bytes.
         */
        public Builder setTripLength(double value) {
          bitField0_ |= 0x00000004;
          tripLength_ = value;

          return this;
        }

        /**
         * Clears presence and resets to 0.0.
         */
        public Builder clearTripLength() {
          bitField0_ = (bitField0_ & ~0x00000004);
          tripLength_ = 0D;

          return this;
        }


        /**
         * Copy-on-write guard for tripNodes_, keyed on ownership bit 0x8. An unowned list may be
         * the empty list or one shared with a Path, so it is copied before any in-place change.
         */
        private void ensureTripNodesIsMutable() {
          if (!((bitField0_ & 0x00000008) == 0x00000008)) {
            tripNodes_ = new ArrayList(tripNodes_);
            bitField0_ |= 0x00000008;
          }
        }


        /**
         * Read-only view of the current list rather than a snapshot.
         */
        public List<TripNode> getTripNodesList() {
          return Collections.unmodifiableList(tripNodes_);
        }

        public int getTripNodesCount() {
          return tripNodes_.size();
        }

        public TripNode getTripNodes(int index) {
          return tripNodes_.get(index);
        }

        /**
         * Replaces the node at index; null throws before the list is touched.
         */
        public Builder setTripNodes(
            int index, TripNode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripNodesIsMutable();
          tripNodes_.set(index, value);

          return this;
        }

        /**
         * Builds the given builder first, so a TripNode without timezone or geometry throws
         * UninitializedMessageException here.
         */
        public Builder setTripNodes(
            int index, TripNode.Builder builderForValue) {
          ensureTripNodesIsMutable();
          tripNodes_.set(index, builderForValue.build());

          return this;
        }

        /**
         * Appends one node; null throws NullPointerException.
         */
        public Builder addTripNodes(TripNode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripNodesIsMutable();
          tripNodes_.add(value);

          return this;
        }

        /**
         * Inserts at index, shifting later nodes right.
         */
        public Builder addTripNodes(
            int index, TripNode value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripNodesIsMutable();
          tripNodes_.add(index, value);

          return this;
        }

        public Builder addTripNodes(
            TripNode.Builder builderForValue) {
          ensureTripNodesIsMutable();
          tripNodes_.add(builderForValue.build());

          return this;
        }

        public Builder addTripNodes(
            int index, TripNode.Builder builderForValue) {
          ensureTripNodesIsMutable();
          tripNodes_.add(index, builderForValue.build());

          return this;
        }

        /**
         * Takes ownership of the list, then appends every given node in iteration order.
         */
        public Builder addAllTripNodes(
            Iterable<? extends TripNode> values) {
          ensureTripNodesIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, tripNodes_);

          return this;
        }

        /**
         * Returns the list to the immutable empty one and clears bit 0x8, so the next add copies
         * into a new ArrayList.
         */
        public Builder clearTripNodes() {
          tripNodes_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);

          return this;
        }

        /**
         * Removes the node at index; later nodes shift left.
         */
        public Builder removeTripNodes(int index) {
          ensureTripNodesIsMutable();
          tripNodes_.remove(index);

          return this;
        }


        /**
         * Copy-on-write guard for tripLegs_, keyed on ownership bit 0x10.
         */
        private void ensureTripLegsIsMutable() {
          if (!((bitField0_ & 0x00000010) == 0x00000010)) {
            tripLegs_ = new ArrayList(tripLegs_);
            bitField0_ |= 0x00000010;
          }
        }


        /**
         * Read-only view of the current legs list.
         */
        public List<TripLeg> getTripLegsList() {
          return Collections.unmodifiableList(tripLegs_);
        }

        public int getTripLegsCount() {
          return tripLegs_.size();
        }

        public TripLeg getTripLegs(int index) {
          return tripLegs_.get(index);
        }

        /**
         * Replaces the leg at index; null throws before the list changes.
         */
        public Builder setTripLegs(
            int index, TripLeg value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripLegsIsMutable();
          tripLegs_.set(index, value);

          return this;
        }

        /**
         * Builds the given builder first, so a TripLeg missing any of its required fields throws
         * here.
         */
        public Builder setTripLegs(
            int index, TripLeg.Builder builderForValue) {
          ensureTripLegsIsMutable();
          tripLegs_.set(index, builderForValue.build());

          return this;
        }

        /**
         * Appends one leg; null throws NullPointerException.
         */
        public Builder addTripLegs(TripLeg value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripLegsIsMutable();
          tripLegs_.add(value);

          return this;
        }

        public Builder addTripLegs(
            int index, TripLeg value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTripLegsIsMutable();
          tripLegs_.add(index, value);

          return this;
        }

        public Builder addTripLegs(
            TripLeg.Builder builderForValue) {
          ensureTripLegsIsMutable();
          tripLegs_.add(builderForValue.build());

          return this;
        }

        public Builder addTripLegs(
            int index, TripLeg.Builder builderForValue) {
          ensureTripLegsIsMutable();
          tripLegs_.add(index, builderForValue.build());

          return this;
        }

        /**
         * Takes ownership, then appends all given legs in iteration order.
         */
        public Builder addAllTripLegs(
            Iterable<? extends TripLeg> values) {
          ensureTripLegsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, tripLegs_);

          return this;
        }

        /**
         * Resets to the empty list and clears bit 0x10.
         */
        public Builder clearTripLegs() {
          tripLegs_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000010);

          return this;
        }

        public Builder removeTripLegs(int index) {
          ensureTripLegsIsMutable();
          tripLegs_.remove(index);

          return this;
        }


        /**
         * Builder bit 0x20, which buildPartial maps to message bit 0x8.
         */
        public boolean hasTripCost() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }


        public Cost getTripCost() {
          return tripCost_;
        }

        /**
         * Replaces any earlier Cost outright, unlike mergeTripCost.
         */
        public Builder setTripCost(Cost value) {
          if (value == null) {
            throw new NullPointerException();
          }
          tripCost_ = value;

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Calls build(), so a Cost without currency throws UninitializedMessageException here.
         */
        public Builder setTripCost(
            Cost.Builder builderForValue) {
          tripCost_ = builderForValue.build();

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Merges into the current Cost only if one is set and it is not the default instance;
         * otherwise stores value as given. Fields set in value win and unset ones keep their
         * current values: a current average 10 and low 8 merged with a value holding only average
         * 12 gives average 12, low 8. buildPartial skips the currency check.
         */
        public Builder mergeTripCost(Cost value) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              tripCost_ != Cost.getDefaultInstance()) {
            tripCost_ =
                Cost.newBuilder(tripCost_).mergeFrom(value).buildPartial();
          } else {
            tripCost_ = value;
          }

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Back to Cost's default instance with the bit cleared; build then fails, since tripCost
         * is required.
         */
        public Builder clearTripCost() {
          tripCost_ = Cost.getDefaultInstance();

          bitField0_ = (bitField0_ & ~0x00000020);
          return this;
        }


        public boolean hasTotalTripTime() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }


        public int getTotalTripTime() {
          return totalTripTime_;
        }

        /**
         * Sets bit 0x40, which buildPartial maps to message bit 0x10.
         */
        public Builder setTotalTripTime(int value) {
          bitField0_ |= 0x00000040;
          totalTripTime_ = value;

          return this;
        }

        /**
         * Back to 0 and unset; build fails until it is set again, as the field is required.
         */
        public Builder clearTotalTripTime() {
          bitField0_ = (bitField0_ & ~0x00000040);
          totalTripTime_ = 0;

          return this;
        }


        public boolean hasTripBegin() {
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }


        public String getTripBegin() {
          Object ref = tripBegin_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              tripBegin_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getTripBeginBytes() {
          Object ref = tripBegin_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            tripBegin_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets bit 0x80. An empty string still counts as set and satisfies the required check.
         */
        public Builder setTripBegin(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
          tripBegin_ = value;

          return this;
        }

        /**
         * Resets to the empty string and clears presence, so build fails until a new value is set.
         */
        public Builder clearTripBegin() {
          bitField0_ = (bitField0_ & ~0x00000080);
          tripBegin_ = getDefaultInstance().getTripBegin();

          return this;
        }

        /**
         * Stores raw bytes unchecked; decoding waits for getTripBegin.
         */
        public Builder setTripBeginBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000080;
          tripBegin_ = value;

          return this;
        }


        public boolean hasTripEnd() {
          return ((bitField0_ & 0x00000100) == 0x00000100);
        }


        public String getTripEnd() {
          Object ref = tripEnd_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              tripEnd_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getTripEndBytes() {
          Object ref = tripEnd_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            tripEnd_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets bit 0x100, mapped to message bit 0x40; an empty string counts as set.
         */
        public Builder setTripEnd(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
          tripEnd_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty string default.
         */
        public Builder clearTripEnd() {
          bitField0_ = (bitField0_ & ~0x00000100);
          tripEnd_ = getDefaultInstance().getTripEnd();

          return this;
        }

        /**
         * Stores the bytes as given, without UTF-8 validation.
         */
        public Builder setTripEndBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
          tripEnd_ = value;

          return this;
        }


        public boolean hasTripDuration() {
          return ((bitField0_ & 0x00000200) == 0x00000200);
        }


        public double getTripDuration() {
          return tripDuration_;
        }

        /**
         * Sets bit 0x200, mapped to message bit 0x80.
         */
        public Builder setTripDuration(double value) {
          bitField0_ |= 0x00000200;
          tripDuration_ = value;

          return this;
        }

        /**
         * Clears presence and resets to 0.0.
         */
        public Builder clearTripDuration() {
          bitField0_ = (bitField0_ & ~0x00000200);
          tripDuration_ = 0D;

          return this;
        }


        public boolean hasNetworkCongestion() {
          return ((bitField0_ & 0x00000400) == 0x00000400);
        }


        public NetworkCongestion getNetworkCongestion() {
          return networkCongestion_;
        }

        /**
         * Sets bit 0x400, mapped to message bit 0x100; null throws first.
         */
        public Builder setNetworkCongestion(NetworkCongestion value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000400;
          networkCongestion_ = value;

          return this;
        }

        /**
         * Restores PC_NONE with the bit clear; build then fails, since the field is required.
         */
        public Builder clearNetworkCongestion() {
          bitField0_ = (bitField0_ & ~0x00000400);
          networkCongestion_ = NetworkCongestion.PC_NONE;

          return this;
        }

        /**
         * Copies each field present in other, so fields unset there never overwrite values here.
         * Strings move in whatever form other holds them, String or ByteString, without decoding.
         * tripCost is merged field by field, and lists are appended, adopting other's list by
         * reference when this builder's is empty.
         */
        public Builder mergeFrom(Path other) {
          if (other != Path.getDefaultInstance()) {
            if (other.hasDescription()) {
              bitField0_ |= 0x00000001;
              // Takes other's raw field instead of calling getDescription, so invalid UTF-8 bytes
              // pass through unchanged.
              description_ = other.description_;

            }
            if (other.hasMeans()) {
              setMeans(other.getMeans());
            }
            if (other.hasTripLength()) {
              setTripLength(other.getTripLength());
            }
            // With an empty local list, other's list is adopted and ownership bit 0x8 cleared;
            // otherwise the local list is copied if needed and other's nodes are appended after
            // it.
            if (!other.tripNodes_.isEmpty()) {
              if (tripNodes_.isEmpty()) {
                tripNodes_ = other.tripNodes_;
                bitField0_ = (bitField0_ & ~0x00000008);
              } else {
                ensureTripNodesIsMutable();
                tripNodes_.addAll(other.tripNodes_);
              }

            }
            // Same adopt-or-append logic for legs, with ownership bit 0x10.
            if (!other.tripLegs_.isEmpty()) {
              if (tripLegs_.isEmpty()) {
                tripLegs_ = other.tripLegs_;
                bitField0_ = (bitField0_ & ~0x00000010);
              } else {
                ensureTripLegsIsMutable();
                tripLegs_.addAll(other.tripLegs_);
              }

            }
            // Goes through mergeTripCost, so a Cost already on this builder is combined with
            // other's instead of being replaced.
            if (other.hasTripCost()) {
              mergeTripCost(other.getTripCost());
            }
            if (other.hasTotalTripTime()) {
              setTotalTripTime(other.getTotalTripTime());
            }
            if (other.hasTripBegin()) {
              bitField0_ |= 0x00000080;
              tripBegin_ = other.tripBegin_;

            }
            if (other.hasTripEnd()) {
              bitField0_ |= 0x00000100;
              tripEnd_ = other.tripEnd_;

            }
            if (other.hasTripDuration()) {
              setTripDuration(other.getTripDuration());
            }
            if (other.hasNetworkCongestion()) {
              setNetworkCongestion(other.getNetworkCongestion());
            }
            // Other's unknown bytes follow this builder's.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
          }
          return this;
        }

        /**
         * Same required fields as Path.isInitialized, read from builder bit positions, and not
         * cached, since the builder can change.
         */
        public final boolean isInitialized() {

          if (!hasMeans()) {

            return false;
          }
          if (!hasTripCost()) {

            return false;
          }
          if (!hasTotalTripTime()) {

            return false;
          }
          if (!hasTripBegin()) {

            return false;
          }
          if (!hasTripEnd()) {

            return false;
          }

          if (!hasNetworkCongestion()) {

            return false;
          }
          for (int i = 0; i < getTripNodesCount(); i++) {
            if (!getTripNodes(i).isInitialized()) {

              return false;
            }
          }
          for (int i = 0; i < getTripLegsCount(); i++) {
            if (!getTripLegs(i).isInitialized()) {

              return false;
            }
          }
          if (!getTripCost().isInitialized()) {

            return false;
          }
          return true;
        }

        /**
         * Parses one Path and merges it. On a parse error, the partial Path attached to the
         * exception is merged before the exception propagates.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Path parsedMessage = null;
          try {
            parsedMessage = Path.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Path) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

      }
    }

    /**
     * Read-only accessors shared by Path and Path.Builder, so code can read either without
     * building first.
     */
    public interface PathOrBuilder
        extends MessageLiteOrBuilder {


      boolean hasDescription();


      String getDescription();

      ByteString getDescriptionBytes();


      boolean hasMeans();


      Common.TravelMeans getMeans();


      boolean hasTripLength();


      double getTripLength();


      List<TripNode>
          getTripNodesList();

      TripNode getTripNodes(int index);

      int getTripNodesCount();


      List<TripLeg>
          getTripLegsList();

      TripLeg getTripLegs(int index);

      int getTripLegsCount();


      boolean hasTripCost();


      Cost getTripCost();


      boolean hasTotalTripTime();


      int getTotalTripTime();


      boolean hasTripBegin();


      String getTripBegin();

      ByteString getTripBeginBytes();


      boolean hasTripEnd();


      String getTripEnd();

      ByteString getTripEndBytes();


      boolean hasTripDuration();


      double getTripDuration();


      boolean hasNetworkCongestion();


      NetworkCongestion getNetworkCongestion();
    }

    /**
     * TripLeg message with eleven singular fields, whose presence bits run from 0x1
     * (departureNode) to 0x400 (legToken) in declaration order, plus repeated referralUrls.
     * departureNode, arrivalNode, vehicle, time, cost and legToken are required; agency is
     * optional but validated when present.
     */
    public static final class TripLeg extends AbstractMessageLite<TripLeg, TripLeg.Builder>
        implements TripLegOrBuilder {

      private static final TripLeg defaultInstance;

      static {
        defaultInstance = new TripLeg(true);
        defaultInstance.initFields();
      }

      /**
       * Parser that Path uses for each field 6 entry and that every static TripLeg parse method
       * delegates to.
       */
      public static Parser<TripLeg> PARSER = new AbstractParser<TripLeg>() {
        public TripLeg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new TripLeg(input, extensionRegistry);
        }
      };

      private static final long serialVersionUID = 0L;
      /**
       * Unlike Path, the message and builder bits line up for all eleven singular fields; only the
       * builder adds 0x800, its ownership bit for referralUrls_.
       */
      private int bitField0_;
      public static final int DEPARTURENODE_FIELD_NUMBER = 1;
      /**
       * An int32 read and written as a varint; 0 when absent.
       */
      private int departureNode_;
      public static final int ARRIVALNODE_FIELD_NUMBER = 2;
      private int arrivalNode_;
      public static final int PATHLENGTH_FIELD_NUMBER = 3;
      /**
       * A fixed 8-byte double; 0.0 when absent.
       */
      private double pathLength_;
      public static final int VEHICLE_FIELD_NUMBER = 4;
      /**
       * UNKNOWN until a recognized value is read.
       */
      private Common.VehicleType vehicle_;
      public static final int MODEDESCRIPTION_FIELD_NUMBER = 5;
      /**
       * String or raw ByteString, converted lazily by its accessors.
       */
      private Object modeDescription_;
      public static final int AGENCY_FIELD_NUMBER = 6;
      /**
       * Common.Agency's default instance until an agency is read or set.
       */
      private Common.Agency agency_;
      public static final int TIME_FIELD_NUMBER = 7;
      private Common.LegTime time_;
      public static final int COST_FIELD_NUMBER = 8;
      private Cost cost_;
      public static final int DESCRIPTION_FIELD_NUMBER = 9;
      private Object description_;
      public static final int ROUTENAME_FIELD_NUMBER = 10;
      private Object routeName_;
      public static final int LEGTOKEN_FIELD_NUMBER = 11;
      private Object legToken_;
      public static final int REFERRALURLS_FIELD_NUMBER = 12;
      /**
       * Repeated field 12; the immutable empty list unless entries were read or built in.
       */
      private List<ReferralUrlProto.ReferralUrl> referralUrls_;
      private final ByteString unknownFields;
      private int memoizedSerializedSize = -1;
      private byte memoizedIsInitialized = -1;
      // For parsing

      private TripLeg(CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        initFields();
        // Parse-local ownership bit 0x800 marks that referralUrls_ is a fresh ArrayList made
        // during this parse.
        int mutable_bitField0_ = 0;
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        ByteString.Output unknownFieldsOutput =
            ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(
                unknownFieldsOutput);
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              // Field 1 varint, tag 1 << 3 | 0 = 8.
              case 0x8: {
                bitField0_ |= 0x00000001;
                departureNode_ = input.readInt32();
                break;
              }

              // Field 2 varint, tag 2 << 3 | 0 = 16.
              case 0x10: {
                bitField0_ |= 0x00000002;
                arrivalNode_ = input.readInt32();
                break;
              }

              // Field 3 fixed 64-bit, tag 3 << 3 | 1 = 25.
              case 0x19: {
                bitField0_ |= 0x00000004;
                pathLength_ = input.readDouble();
                break;
              }

              // Field 4 varint, tag 32. An undefined VehicleType number goes to unknownFields and
              // leaves hasVehicle false, so the leg fails isInitialized because vehicle is
              // required.
              case 0x20: {
                int rawValue = input.readEnum();
                Common.VehicleType value = Common.VehicleType.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                  unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                } else {
                  bitField0_ |= 0x00000008;
                  vehicle_ = value;
                }
                break;
              }

              // Field 5, tag 42; the raw bytes are stored for lazy decoding.
              case 0x2a: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000010;
                modeDescription_ = bs;
                break;
              }

              // Field 6, tag 50. A repeated agency is merged over the earlier one rather than
              // replacing it.
              case 0x32: {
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

              // Field 7, tag 58, merged with any earlier time the same way.
              case 0x3a: {
                Common.LegTime.Builder subBuilder = null;
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                  subBuilder = time_.toBuilder();
                }
                time_ = input.readMessage(Common.LegTime.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(time_);
                  time_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000040;
                break;
              }

              // Field 8, tag 66; the Cost is merged with any earlier one.
              case 0x42: {
                Cost.Builder subBuilder = null;
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                  subBuilder = cost_.toBuilder();
                }
                cost_ = input.readMessage(Cost.PARSER, extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(cost_);
                  cost_ = subBuilder.buildPartial();
                }
                bitField0_ |= 0x00000080;
                break;
              }

              // Field 9, tag 74; raw bytes are kept.
              case 0x4a: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000100;
                description_ = bs;
                break;
              }

              // Field 10, tag 82; raw bytes are kept.
              case 0x52: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000200;
                routeName_ = bs;
                break;
              }

              // Field 11, tag 90; raw bytes are kept. This is the required legToken.
              case 0x5a: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000400;
                legToken_ = bs;
                break;
              }

              // Field 12, tag 98; each occurrence appends one referral entry to a list created on
              // first use.
              case 0x62: {
                if ((mutable_bitField0_ & 0x00000800) != 0x00000800) {
                  referralUrls_ = new ArrayList();
                  mutable_bitField0_ |= 0x00000800;
                }
                referralUrls_.add(input.readMessage(ReferralUrlProto.ReferralUrl.PARSER, extensionRegistry));
                break;
              }

              // Unmatched tags go to the unknown-field buffer; an end-group tag stops the parse.
              default: {
                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Partial TripLeg attached so the builder-level merge can recover it.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Seals referralUrls_ only if this parse created it.
          if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
            referralUrls_ = Collections.unmodifiableList(referralUrls_);
          }
          try {
            unknownFieldsCodedOutput.flush();
          } catch (IOException e) {

          } finally {
            // Assigned in the inner finally so the final field is set on every path, even if flush
            // throws.
            unknownFields = unknownFieldsOutput.toByteString();
          }
        }
      }

      // Use TripLeg.newBuilder() to construct.

      private TripLeg(Builder builder) {
        // buildPartial sets every other field and the mask right after this.
        super();
        unknownFields = builder.getUnknownFields();
      }

      private TripLeg(boolean noInit) {
        unknownFields = ByteString.EMPTY;
      }

      public static TripLeg getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Defaults are 0, 0.0, UNKNOWN, empty strings, the default Agency, LegTime and Cost, and an
       * empty list.
       */
      private void initFields() {
        departureNode_ = 0;
        arrivalNode_ = 0;
        pathLength_ = 0.0D;
        vehicle_ = Common.VehicleType.UNKNOWN;
        modeDescription_ = "";
        agency_ = Common.Agency.getDefaultInstance();
        time_ = Common.LegTime.getDefaultInstance();
        cost_ = Cost.getDefaultInstance();
        description_ = "";
        routeName_ = "";
        legToken_ = "";
        referralUrls_ = Collections.emptyList();
      }

      public static TripLeg.Builder newBuilder() {
        return TripLeg.Builder.create();
      }

      public static TripLeg.Builder newBuilder(TripLeg prototype) {
        return newBuilder().mergeFrom(prototype);
      }

      public static TripLeg parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static TripLeg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static TripLeg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static TripLeg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TripLeg parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static TripLeg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static TripLeg parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static TripLeg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static TripLeg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static TripLeg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public TripLeg getDefaultInstanceForType() {
        return defaultInstance;
      }


      /**
       * 0 when absent; hasDepartureNode tells an explicit 0 apart.
       */
      public int getDepartureNode() {
        return departureNode_;
      }


      /**
       * 0 when absent; use hasArrivalNode to distinguish.
       */
      public int getArrivalNode() {
        return arrivalNode_;
      }


      public double getPathLength() {
        return pathLength_;
      }


      /**
       * UNKNOWN when hasVehicle is false.
       */
      public Common.VehicleType getVehicle() {
        return vehicle_;
      }


      /**
       * Lazy UTF-8 decode, caching the String only for valid bytes.
       */
      public String getModeDescription() {
        Object ref = modeDescription_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            modeDescription_ = s;
          }
          return s;
        }
      }

      /**
       * Encodes a stored String once and keeps the ByteString for reuse.
       */
      public ByteString getModeDescriptionBytes() {
        Object ref = modeDescription_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          modeDescription_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * Agency's default instance when hasAgency is false.
       */
      public Common.Agency getAgency() {
        return agency_;
      }


      /**
       * LegTime's default instance when hasTime is false.
       */
      public Common.LegTime getTime() {
        return time_;
      }


      /**
       * Cost's default instance when hasCost is false.
       */
      public Cost getCost() {
        return cost_;
      }


      /**
       * Same decode-and-cache pattern as getModeDescription.
       */
      public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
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


      /**
       * Same decode-and-cache pattern; the empty string when absent.
       */
      public String getRouteName() {
        Object ref = routeName_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            routeName_ = s;
          }
          return s;
        }
      }

      public ByteString getRouteNameBytes() {
        Object ref = routeName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          routeName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * Decodes the required token lazily, caching valid UTF-8 only.
       */
      public String getLegToken() {
        Object ref = legToken_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            legToken_ = s;
          }
          return s;
        }
      }

      public ByteString getLegTokenBytes() {
        Object ref = legToken_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          legToken_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * The internal list itself, either unmodifiable or the immutable empty list.
       */
      public List<ReferralUrlProto.ReferralUrl> getReferralUrlsList() {
        return referralUrls_;
      }

      public List<? extends ReferralUrlProto.ReferralUrlOrBuilder>
          getReferralUrlsOrBuilderList() {
        return referralUrls_;
      }

      public int getReferralUrlsCount() {
        return referralUrls_.size();
      }

      public ReferralUrlProto.ReferralUrl getReferralUrls(int index) {
        return referralUrls_.get(index);
      }

      public ReferralUrlProto.ReferralUrlOrBuilder getReferralUrlsOrBuilder(
          int index) {
        return referralUrls_.get(index);
      }

      public Parser<TripLeg> getParserForType() {
        return PARSER;
      }

      /**
       * Sums only fields whose presence bit is set, then the referral entries and the unknown
       * bytes, and caches the result. Example: departureNode 5 and arrivalNode 7 take 2 bytes
       * each, 1 tag byte and 1 varint byte, and a set pathLength takes 9.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
              .computeInt32Size(1, departureNode_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
              .computeInt32Size(2, arrivalNode_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
              .computeDoubleSize(3, pathLength_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
              .computeEnumSize(4, vehicle_.getNumber());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
              .computeBytesSize(5, getModeDescriptionBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream
              .computeMessageSize(6, agency_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          size += CodedOutputStream
              .computeMessageSize(7, time_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          size += CodedOutputStream
              .computeMessageSize(8, cost_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          size += CodedOutputStream
              .computeBytesSize(9, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          size += CodedOutputStream
              .computeBytesSize(10, getRouteNameBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          size += CodedOutputStream
              .computeBytesSize(11, getLegTokenBytes());
        }
        // Each referral entry adds a 1-byte tag, a length varint and its own size.
        for (int i = 0; i < referralUrls_.size(); i++) {
          size += CodedOutputStream
              .computeMessageSize(12, referralUrls_.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Checks the six required bits, then the nested messages. agency is optional, so its check
       * runs only when it is present; time and cost are known to be present by then, so their
       * checks run directly. Each referral entry must pass too, and the result is cached.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }
        if (!hasDepartureNode()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasArrivalNode()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasVehicle()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTime()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasCost()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasLegToken()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (hasAgency()) {
          if (!getAgency().isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        if (!getTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!getCost().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
        for (int i = 0; i < getReferralUrlsCount(); i++) {
          if (!getReferralUrls(i).isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
          }
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Presence bits are set by the parser or copied by Builder.buildPartial.
       */
      public boolean hasDepartureNode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public boolean hasArrivalNode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public boolean hasPathLength() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public boolean hasVehicle() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public boolean hasModeDescription() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public boolean hasAgency() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      public boolean hasTime() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }

      public boolean hasCost() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }

      public boolean hasDescription() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }

      public boolean hasRouteName() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }

      public boolean hasLegToken() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }

      public Builder newBuilderForType() {
        return newBuilder();
      }

      public TripLeg.Builder toBuilder() {
        return newBuilder(this);
      }


      /**
       * Emits fields in number order under the same presence tests used for sizing. Calling
       * getSerializedSize first caches the nested sizes needed for the length prefixes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeInt32(1, departureNode_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeInt32(2, arrivalNode_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeDouble(3, pathLength_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeEnum(4, vehicle_.getNumber());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeBytes(5, getModeDescriptionBytes());
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeMessage(6, agency_);
        }
        if (((bitField0_ & 0x00000040) == 0x00000040)) {
          output.writeMessage(7, time_);
        }
        if (((bitField0_ & 0x00000080) == 0x00000080)) {
          output.writeMessage(8, cost_);
        }
        if (((bitField0_ & 0x00000100) == 0x00000100)) {
          output.writeBytes(9, getDescriptionBytes());
        }
        if (((bitField0_ & 0x00000200) == 0x00000200)) {
          output.writeBytes(10, getRouteNameBytes());
        }
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          output.writeBytes(11, getLegTokenBytes());
        }
        for (int i = 0; i < referralUrls_.size(); i++) {
          output.writeMessage(12, referralUrls_.get(i));
        }
        // Unknown bytes, including unrecognized vehicle numbers, go last.
        output.writeRawBytes(unknownFields);
      }

      /**
       * Mutable TripLeg under construction. Bits 0x1 to 0x400 mean presence exactly as in the
       * message, and 0x800 marks referralUrls_ as an owned ArrayList.
       */
      public static final class Builder extends AbstractMessageLite.Builder<TripLeg, TripLeg.Builder>
          implements TripLegOrBuilder {
          private ByteString unknownFields = ByteString.EMPTY;

          ByteString getUnknownFields() {
              return unknownFields;
          }

          Builder setUnknownFields(ByteString unknownFields) {
              this.unknownFields = unknownFields;
              return this;
          }

          /**
           * Forwards the library's generic merge to mergeFrom(TripLeg).
           */
          @Override
          protected Builder internalMergeFrom(TripLeg message) {
              return mergeFrom(message);
          }

        private int bitField0_;

        // required int32 departureNode = 1;
        private int departureNode_;
        // required int32 arrivalNode = 2;
        private int arrivalNode_;
        // optional double pathLength = 3;
        private double pathLength_;
        // required .VehicleType vehicle = 4;
        private Common.VehicleType vehicle_ = Common.VehicleType.UNKNOWN;
        // optional string modeDescription = 5;
        private Object modeDescription_ = "";
        // optional .Agency agency = 6;
        private Common.Agency agency_ = Common.Agency.getDefaultInstance();
        // required .LegTime time = 7;
        private Common.LegTime time_ = Common.LegTime.getDefaultInstance();
        // required .Cost cost = 8;
        private Cost cost_ = Cost.getDefaultInstance();
        // optional string description = 9;
        private Object description_ = "";
        // optional string routeName = 10;
        private Object routeName_ = "";
        // required string legToken = 11;
        private Object legToken_ = "";
        // repeated .ReferralUrl referralUrls = 12;
        private List<ReferralUrlProto.ReferralUrl> referralUrls_ = Collections.emptyList();

        // Construct using TripLeg.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private static TripLeg.Builder create() {
          return new TripLeg.Builder();
        }

        /**
         * Resets every value and clears all twelve bits, including ownership bit 0x800.
         */
        public TripLeg.Builder clear() {
          unknownFields = ByteString.EMPTY;
          departureNode_ = 0;
          bitField0_ = (bitField0_ & ~0x00000001);
          arrivalNode_ = 0;
          bitField0_ = (bitField0_ & ~0x00000002);
          pathLength_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000004);
          vehicle_ = Common.VehicleType.UNKNOWN;
          bitField0_ = (bitField0_ & ~0x00000008);
          modeDescription_ = "";
          bitField0_ = (bitField0_ & ~0x00000010);
          agency_ = Common.Agency.getDefaultInstance();
          bitField0_ = (bitField0_ & ~0x00000020);
          time_ = Common.LegTime.getDefaultInstance();
          bitField0_ = (bitField0_ & ~0x00000040);
          cost_ = Cost.getDefaultInstance();
          bitField0_ = (bitField0_ & ~0x00000080);
          description_ = "";
          bitField0_ = (bitField0_ & ~0x00000100);
          routeName_ = "";
          bitField0_ = (bitField0_ & ~0x00000200);
          legToken_ = "";
          bitField0_ = (bitField0_ & ~0x00000400);
          referralUrls_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);
          return this;
        }

        /**
         * Builds a partial message and merges it into a new builder; both share the sealed
         * referral list until one of them writes.
         */
        public TripLeg.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public TripLeg getDefaultInstanceForType() {
          return TripLeg.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException if any required field or nested message fails; for
         * example, a leg with everything but legToken set fails.
         */
        public TripLeg build() {
          TripLeg result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies bits 0x1 to 0x400 straight across and leaves out ownership bit 0x800. Example:
         * builder bits 0x8C3 (departureNode, arrivalNode, time, cost, owned list) give message
         * bits 0xC3.
         */
        public TripLeg buildPartial() {
          TripLeg result = new TripLeg(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.departureNode_ = departureNode_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.arrivalNode_ = arrivalNode_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.pathLength_ = pathLength_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.vehicle_ = vehicle_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.modeDescription_ = modeDescription_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
          }
          result.agency_ = agency_;
          if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
            to_bitField0_ |= 0x00000040;
          }
          result.time_ = time_;
          if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
            to_bitField0_ |= 0x00000080;
          }
          result.cost_ = cost_;
          if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
            to_bitField0_ |= 0x00000100;
          }
          result.description_ = description_;
          if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
            to_bitField0_ |= 0x00000200;
          }
          result.routeName_ = routeName_;
          if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
            to_bitField0_ |= 0x00000400;
          }
          result.legToken_ = legToken_;
          // An owned list is sealed and its bit cleared, so later builder writes copy it and the
          // built leg is unaffected.
          if (((bitField0_ & 0x00000800) == 0x00000800)) {
            referralUrls_ = Collections.unmodifiableList(referralUrls_);
            bitField0_ = (bitField0_ & ~0x00000800);
          }
          result.referralUrls_ = referralUrls_;
          result.bitField0_ = to_bitField0_;
          return result;
        }

        private void maybeForceBuilderInitialization() {
        }


        public boolean hasDepartureNode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }


        public int getDepartureNode() {
          return departureNode_;
        }

        /**
         * Any int is accepted, negative values included.
         */
        public TripLeg.Builder setDepartureNode(int value) {
          bitField0_ |= 0x00000001;
          departureNode_ = value;

          return this;
        }

        /**
         * Back to 0 and unset; build then fails, as departureNode is required.
         */
        public TripLeg.Builder clearDepartureNode() {
          bitField0_ = (bitField0_ & ~0x00000001);
          departureNode_ = 0;

          return this;
        }


        public boolean hasArrivalNode() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }


        public int getArrivalNode() {
          return arrivalNode_;
        }

        /**
         * Sets bit 0x2; any int is accepted.
         */
        public TripLeg.Builder setArrivalNode(int value) {
          bitField0_ |= 0x00000002;
          arrivalNode_ = value;

          return this;
        }

        /**
         * Clears presence; build fails until it is set again.
         */
        public TripLeg.Builder clearArrivalNode() {
          bitField0_ = (bitField0_ & ~0x00000002);
          arrivalNode_ = 0;

          return this;
        }


        public boolean hasPathLength() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }


        public double getPathLength() {
          return pathLength_;
        }

        /**
         * Optional; any double is stored as given.
         */
        public TripLeg.Builder setPathLength(double value) {
          bitField0_ |= 0x00000004;
          pathLength_ = value;

          return this;
        }

        /**
         * Clears presence and resets to 0.0.
         */
        public TripLeg.Builder clearPathLength() {
          bitField0_ = (bitField0_ & ~0x00000004);
          pathLength_ = 0D;

          return this;
        }


        public boolean hasVehicle() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }


        public Common.VehicleType getVehicle() {
          return vehicle_;
        }

        /**
         * null throws before the bit or the value changes.
         */
        public TripLeg.Builder setVehicle(Common.VehicleType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
          vehicle_ = value;

          return this;
        }

        /**
         * Restores UNKNOWN with the bit clear; build then fails, since vehicle is required.
         */
        public TripLeg.Builder clearVehicle() {
          bitField0_ = (bitField0_ & ~0x00000008);
          vehicle_ = Common.VehicleType.UNKNOWN;

          return this;
        }


        public boolean hasModeDescription() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }


        /**
         * Lazy decode of stored bytes, caching valid UTF-8 only.
         */
        public String getModeDescription() {
          Object ref = modeDescription_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              modeDescription_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getModeDescriptionBytes() {
          Object ref = modeDescription_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            modeDescription_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets bit 0x10; an empty string still counts as present.
         */
        public TripLeg.Builder setModeDescription(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          modeDescription_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty default.
         */
        public TripLeg.Builder clearModeDescription() {
          bitField0_ = (bitField0_ & ~0x00000010);
          modeDescription_ = getDefaultInstance().getModeDescription();

          return this;
        }

        /**
         * Stores bytes without UTF-8 checking.
         */
        public TripLeg.Builder setModeDescriptionBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          modeDescription_ = value;

          return this;
        }


        public boolean hasAgency() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }


        public Common.Agency getAgency() {
          return agency_;
        }

        /**
         * Replaces any earlier agency; null throws first.
         */
        public TripLeg.Builder setAgency(Common.Agency value) {
          if (value == null) {
            throw new NullPointerException();
          }
          agency_ = value;

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Calls build() on the given builder, so an incomplete Agency throws here.
         */
        public TripLeg.Builder setAgency(
            Common.Agency.Builder builderForValue) {
          agency_ = builderForValue.build();

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Merges into the current agency only when one is set and it is not the default instance;
         * otherwise stores value as given. Fields set in value win.
         */
        public TripLeg.Builder mergeAgency(Common.Agency value) {
          if (((bitField0_ & 0x00000020) == 0x00000020) &&
              agency_ != Common.Agency.getDefaultInstance()) {
            agency_ =
                Common.Agency.newBuilder(agency_).mergeFrom(value).buildPartial();
          } else {
            agency_ = value;
          }

          bitField0_ |= 0x00000020;
          return this;
        }

        /**
         * Restores the default Agency and clears the bit; agency is optional, so build can still
         * succeed.
         */
        public TripLeg.Builder clearAgency() {
          agency_ = Common.Agency.getDefaultInstance();

          bitField0_ = (bitField0_ & ~0x00000020);
          return this;
        }


        public boolean hasTime() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }


        public Common.LegTime getTime() {
          return time_;
        }

        /**
         * Replaces any earlier time; null throws first.
         */
        public TripLeg.Builder setTime(Common.LegTime value) {
          if (value == null) {
            throw new NullPointerException();
          }
          time_ = value;

          bitField0_ |= 0x00000040;
          return this;
        }

        /**
         * Builds the given LegTime builder, throwing if it is incomplete.
         */
        public TripLeg.Builder setTime(
            Common.LegTime.Builder builderForValue) {
          time_ = builderForValue.build();

          bitField0_ |= 0x00000040;
          return this;
        }

        /**
         * Merges into an existing non-default time, or else stores value; fields set in value
         * override.
         */
        public TripLeg.Builder mergeTime(Common.LegTime value) {
          if (((bitField0_ & 0x00000040) == 0x00000040) &&
              time_ != Common.LegTime.getDefaultInstance()) {
            time_ =
                Common.LegTime.newBuilder(time_).mergeFrom(value).buildPartial();
          } else {
            time_ = value;
          }

          bitField0_ |= 0x00000040;
          return this;
        }

        /**
         * Restores the default LegTime with the bit clear; build then fails, since time is
         * required.
         */
        public TripLeg.Builder clearTime() {
          time_ = Common.LegTime.getDefaultInstance();

          bitField0_ = (bitField0_ & ~0x00000040);
          return this;
        }


        public boolean hasCost() {
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }


        public Cost getCost() {
          return cost_;
        }

        /**
         * Replaces any earlier cost; null throws first.
         */
        public TripLeg.Builder setCost(Cost value) {
          if (value == null) {
            throw new NullPointerException();
          }
          cost_ = value;

          bitField0_ |= 0x00000080;
          return this;
        }

        /**
         * Builds the given Cost builder, which throws if currency is unset.
         */
        public TripLeg.Builder setCost(
            Cost.Builder builderForValue) {
          cost_ = builderForValue.build();

          bitField0_ |= 0x00000080;
          return this;
        }

        /**
         * Merges into an existing non-default cost, or else stores value. Example: a current
         * currency and average 10, merged with a value holding only high 20, gives that currency,
         * average 10 and high 20.
         */
        public TripLeg.Builder mergeCost(Cost value) {
          if (((bitField0_ & 0x00000080) == 0x00000080) &&
              cost_ != Cost.getDefaultInstance()) {
            cost_ =
                Cost.newBuilder(cost_).mergeFrom(value).buildPartial();
          } else {
            cost_ = value;
          }

          bitField0_ |= 0x00000080;
          return this;
        }

        /**
         * Restores Cost's default instance with the bit clear; build then fails, as cost is
         * required.
         */
        public TripLeg.Builder clearCost() {
          cost_ = Cost.getDefaultInstance();

          bitField0_ = (bitField0_ & ~0x00000080);
          return this;
        }


        public boolean hasDescription() {
          return ((bitField0_ & 0x00000100) == 0x00000100);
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
         * Sets bit 0x100; optional field.
         */
        public TripLeg.Builder setDescription(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
          description_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty string.
         */
        public TripLeg.Builder clearDescription() {
          bitField0_ = (bitField0_ & ~0x00000100);
          description_ = getDefaultInstance().getDescription();

          return this;
        }

        public TripLeg.Builder setDescriptionBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000100;
          description_ = value;

          return this;
        }


        public boolean hasRouteName() {
          return ((bitField0_ & 0x00000200) == 0x00000200);
        }


        public String getRouteName() {
          Object ref = routeName_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              routeName_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getRouteNameBytes() {
          Object ref = routeName_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            routeName_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets bit 0x200; optional field.
         */
        public TripLeg.Builder setRouteName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000200;
          routeName_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty string.
         */
        public TripLeg.Builder clearRouteName() {
          bitField0_ = (bitField0_ & ~0x00000200);
          routeName_ = getDefaultInstance().getRouteName();

          return this;
        }

        public TripLeg.Builder setRouteNameBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000200;
          routeName_ = value;

          return this;
        }


        public boolean hasLegToken() {
          return ((bitField0_ & 0x00000400) == 0x00000400);
        }


        public String getLegToken() {
          Object ref = legToken_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              legToken_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getLegTokenBytes() {
          Object ref = legToken_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            legToken_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets bit 0x400; an empty token still counts as set and passes the required check.
         */
        public TripLeg.Builder setLegToken(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000400;
          legToken_ = value;

          return this;
        }

        /**
         * Clears presence; build fails until a token is set again.
         */
        public TripLeg.Builder clearLegToken() {
          bitField0_ = (bitField0_ & ~0x00000400);
          legToken_ = getDefaultInstance().getLegToken();

          return this;
        }

        /**
         * Stores the bytes unchecked; getLegToken decodes them later.
         */
        public TripLeg.Builder setLegTokenBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000400;
          legToken_ = value;

          return this;
        }


        /**
         * Copy-on-write guard for referralUrls_, keyed on bit 0x800.
         */
        private void ensureReferralUrlsIsMutable() {
          if (!((bitField0_ & 0x00000800) == 0x00000800)) {
            referralUrls_ = new ArrayList(referralUrls_);
            bitField0_ |= 0x00000800;
          }
        }


        /**
         * Read-only view of the current list, not a snapshot.
         */
        public List<ReferralUrlProto.ReferralUrl> getReferralUrlsList() {
          return Collections.unmodifiableList(referralUrls_);
        }

        public int getReferralUrlsCount() {
          return referralUrls_.size();
        }

        public ReferralUrlProto.ReferralUrl getReferralUrls(int index) {
          return referralUrls_.get(index);
        }

        /**
         * Replaces the entry at index; null throws before the list changes.
         */
        public TripLeg.Builder setReferralUrls(
            int index, ReferralUrlProto.ReferralUrl value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReferralUrlsIsMutable();
          referralUrls_.set(index, value);

          return this;
        }

        /**
         * Builds the given builder first, throwing if it is incomplete.
         */
        public TripLeg.Builder setReferralUrls(
            int index, ReferralUrlProto.ReferralUrl.Builder builderForValue) {
          ensureReferralUrlsIsMutable();
          referralUrls_.set(index, builderForValue.build());

          return this;
        }

        /**
         * Appends one entry; null throws NullPointerException.
         */
        public TripLeg.Builder addReferralUrls(ReferralUrlProto.ReferralUrl value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReferralUrlsIsMutable();
          referralUrls_.add(value);

          return this;
        }

        /**
         * Inserts at index and shifts later entries right.
         */
        public TripLeg.Builder addReferralUrls(
            int index, ReferralUrlProto.ReferralUrl value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureReferralUrlsIsMutable();
          referralUrls_.add(index, value);

          return this;
        }

        public TripLeg.Builder addReferralUrls(
            ReferralUrlProto.ReferralUrl.Builder builderForValue) {
          ensureReferralUrlsIsMutable();
          referralUrls_.add(builderForValue.build());

          return this;
        }

        public TripLeg.Builder addReferralUrls(
            int index, ReferralUrlProto.ReferralUrl.Builder builderForValue) {
          ensureReferralUrlsIsMutable();
          referralUrls_.add(index, builderForValue.build());

          return this;
        }

        /**
         * Takes ownership, then appends all given entries in order.
         */
        public TripLeg.Builder addAllReferralUrls(
            Iterable<? extends ReferralUrlProto.ReferralUrl> values) {
          ensureReferralUrlsIsMutable();
          AbstractMessageLite.Builder.addAll(
              values, referralUrls_);

          return this;
        }

        /**
         * Resets to the immutable empty list and clears bit 0x800.
         */
        public TripLeg.Builder clearReferralUrls() {
          referralUrls_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000800);

          return this;
        }

        /**
         * Removes the entry at index after the copy-on-write.
         */
        public TripLeg.Builder removeReferralUrls(int index) {
          ensureReferralUrlsIsMutable();
          referralUrls_.remove(index);

          return this;
        }

        /**
         * Copies fields present in other. Scalars, enums and strings overwrite; agency, time and
         * cost merge field by field; referral entries are appended, adopting other's list when
         * this one is empty. Strings move in their stored form without decoding.
         */
        public TripLeg.Builder mergeFrom(TripLeg other) {
          if (other != TripLeg.getDefaultInstance()) {
            if (other.hasDepartureNode()) {
              setDepartureNode(other.getDepartureNode());
            }
            if (other.hasArrivalNode()) {
              setArrivalNode(other.getArrivalNode());
            }
            if (other.hasPathLength()) {
              setPathLength(other.getPathLength());
            }
            if (other.hasVehicle()) {
              setVehicle(other.getVehicle());
            }
            if (other.hasModeDescription()) {
              bitField0_ |= 0x00000010;
              modeDescription_ = other.modeDescription_;

            }
            if (other.hasAgency()) {
              mergeAgency(other.getAgency());
            }
            if (other.hasTime()) {
              mergeTime(other.getTime());
            }
            if (other.hasCost()) {
              mergeCost(other.getCost());
            }
            if (other.hasDescription()) {
              bitField0_ |= 0x00000100;
              description_ = other.description_;

            }
            if (other.hasRouteName()) {
              bitField0_ |= 0x00000200;
              routeName_ = other.routeName_;

            }
            if (other.hasLegToken()) {
              bitField0_ |= 0x00000400;
              legToken_ = other.legToken_;

            }
            // Adopting by reference clears ownership bit 0x800, so the shared list is copied
            // before any later write.
            if (!other.referralUrls_.isEmpty()) {
              if (referralUrls_.isEmpty()) {
                referralUrls_ = other.referralUrls_;
                bitField0_ = (bitField0_ & ~0x00000800);
              } else {
                ensureReferralUrlsIsMutable();
                referralUrls_.addAll(other.referralUrls_);
              }

            }
            // Other's unknown bytes are appended after this builder's.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
          }
          return this;
        }

        /**
         * Same checks as TripLeg.isInitialized, run against the live builder without caching.
         */
        public final boolean isInitialized() {
          if (!hasDepartureNode()) {

            return false;
          }
          if (!hasArrivalNode()) {

            return false;
          }
          if (!hasVehicle()) {

            return false;
          }
          if (!hasTime()) {

            return false;
          }
          if (!hasCost()) {

            return false;
          }
          if (!hasLegToken()) {

            return false;
          }
          if (hasAgency()) {
            if (!getAgency().isInitialized()) {

              return false;
            }
          }
          if (!getTime().isInitialized()) {

            return false;
          }
          if (!getCost().isInitialized()) {

            return false;
          }
          for (int i = 0; i < getReferralUrlsCount(); i++) {
            if (!getReferralUrls(i).isInitialized()) {

              return false;
            }
          }
          return true;
        }

        /**
         * Parses one TripLeg and merges it; a partial leg from a failed parse is still merged
         * before the exception propagates.
         */
        public TripLeg.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          TripLeg parsedMessage = null;
          try {
            parsedMessage = TripLeg.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TripLeg) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
      }
    }

    /**
     * Read-only accessors shared by TripLeg and TripLeg.Builder.
     */
    public interface TripLegOrBuilder
        extends MessageLiteOrBuilder {


      boolean hasDepartureNode();


      int getDepartureNode();


      boolean hasArrivalNode();


      int getArrivalNode();


      boolean hasPathLength();


      double getPathLength();


      boolean hasVehicle();


      Common.VehicleType getVehicle();


      boolean hasModeDescription();


      String getModeDescription();

      ByteString getModeDescriptionBytes();


      boolean hasAgency();


      Common.Agency getAgency();


      boolean hasTime();


      Common.LegTime getTime();


      boolean hasCost();


      Cost getCost();


      boolean hasDescription();


      String getDescription();

      ByteString getDescriptionBytes();


      boolean hasRouteName();


      String getRouteName();

      ByteString getRouteNameBytes();


      boolean hasLegToken();


      String getLegToken();

      ByteString getLegTokenBytes();


      List<ReferralUrlProto.ReferralUrl>
          getReferralUrlsList();

      ReferralUrlProto.ReferralUrl getReferralUrls(int index);

      int getReferralUrlsCount();
    }

    /**
     * Cost message with a required currency enum as field 1 and five optional doubles as fields 2
     * to 6. Each has its own presence bit from 0x1 to 0x20, identical in builder and message. With
     * no list or nested message fields, neither side needs ownership bits.
     */
    public static final class Cost extends AbstractMessageLite<Cost, Cost.Builder>
        implements CostOrBuilder {

      /**
       * Shared Cost with currency unset, so it fails isInitialized even though getCurrency returns
       * Currency_USD.
       */
      private static final Cost defaultInstance;

      static {
        defaultInstance = new Cost(true);
        defaultInstance.initFields();
      }

      public static Parser<Cost> PARSER = new AbstractParser<Cost>() {
        public Cost parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Cost(input, extensionRegistry);
        }
      };

      private static final long serialVersionUID = 0L;
      /**
       * Presence bits run from 0x1 for currency to 0x20 for approximate.
       */
      private int bitField0_;
      public static final int CURRENCY_FIELD_NUMBER = 1;
      private CurrencyProto.Currency currency_;
      public static final int AVERAGE_FIELD_NUMBER = 2;
      private double average_;
      public static final int LOW_FIELD_NUMBER = 3;
      private double low_;
      public static final int HIGH_FIELD_NUMBER = 4;
      private double high_;
      public static final int SURGEMULTIPLIER_FIELD_NUMBER = 5;
      private double surgeMultiplier_;
      public static final int APPROXIMATE_FIELD_NUMBER = 6;
      private double approximate_;
      private final ByteString unknownFields;
      private int memoizedSerializedSize = -1;
      private byte memoizedIsInitialized = -1;
      // For parsing

      private Cost(CodedInputStream input,
                   ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // The memoized caches start at -1 from their field initializers, which run before this
        // body.
        initFields();
        ByteString.Output unknownFieldsOutput =
            ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(
                unknownFieldsOutput);
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              // Field 1 varint, tag 8. A currency number the enum does not define is kept in
              // unknownFields and leaves hasCurrency false, which fails isInitialized.
              case 0x8: {
                int rawValue = input.readEnum();
                CurrencyProto.Currency value = CurrencyProto.Currency.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                  unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                } else {
                  bitField0_ |= 0x00000001;
                  currency_ = value;
                }
                break;
              }

              // Field 2 fixed 64-bit, tag 2 << 3 | 1 = 17.
              case 0x11: {
                bitField0_ |= 0x00000002;
                average_ = input.readDouble();
                break;
              }

              // Field 3, tag 25.
              case 0x19: {
                bitField0_ |= 0x00000004;
                low_ = input.readDouble();
                break;
              }

              // Field 4, tag 33.
              case 0x21: {
                bitField0_ |= 0x00000008;
                high_ = input.readDouble();
                break;
              }

              // Field 5, tag 41.
              case 0x29: {
                bitField0_ |= 0x00000010;
                surgeMultiplier_ = input.readDouble();
                break;
              }

              // Field 6, tag 49.
              case 0x31: {
                bitField0_ |= 0x00000020;
                approximate_ = input.readDouble();
                break;
              }

              // Unmatched tags are kept as unknown bytes; an end-group tag ends the parse.
              default: {
                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Partial Cost attached so Builder.mergeFrom can recover it.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // A failed flush is swallowed; the inner finally still assigns the final field.
          try {
            unknownFieldsCodedOutput.flush();
          } catch (IOException e) {

          } finally {
            unknownFields = unknownFieldsOutput.toByteString();
          }
        }
      }

      // Use Cost.newBuilder() to construct.

      private Cost(Builder builder) {
        super();
        unknownFields = builder.getUnknownFields();
      }

      private Cost(boolean noInit) {
        unknownFields = ByteString.EMPTY;
      }

      public static Cost getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Currency_USD is only what getCurrency returns while currency is unset; hasCurrency still
       * reports false.
       */
      private void initFields() {
        currency_ = CurrencyProto.Currency.Currency_USD;
        average_ = 0D;
        low_ = 0D;
        high_ = 0D;
        surgeMultiplier_ = 0D;
        approximate_ = 0D;
      }

      public static Cost.Builder newBuilder() {
        return Cost.Builder.create();
      }

      public static Cost.Builder newBuilder(Cost prototype) {
        return newBuilder().mergeFrom(prototype);
      }

      public static Cost parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static Cost parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static Cost parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Cost parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Cost parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Cost parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Cost parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static Cost parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Cost parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Cost parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public Cost getDefaultInstanceForType() {
        return defaultInstance;
      }


      /**
       * Currency_USD when hasCurrency is false.
       */
      public CurrencyProto.Currency getCurrency() {
        return currency_;
      }


      /**
       * 0.0 when absent; hasAverage tells an explicit 0.0 apart.
       */
      public double getAverage() {
        return average_;
      }


      /**
       * 0.0 when absent.
       */
      public double getLow() {
        return low_;
      }


      /**
       * 0.0 when absent.
       */
      public double getHigh() {
        return high_;
      }


      /**
       * 0.0 when absent; hasSurgeMultiplier separates that from an explicit 0.0.
       */
      public double getSurgeMultiplier() {
        return surgeMultiplier_;
      }


      /**
       * 0.0 when absent.
       */
      public double getApproximate() {
        return approximate_;
      }

      public Parser<Cost> getParserForType() {
        return PARSER;
      }

      /**
       * Every set double costs 9 bytes, a 1-byte tag and 8 fixed bytes, and a currency number
       * below 128 costs 2. Example: currency plus average, low and high gives 2 + 3 × 9 = 29
       * bytes, plus any unknown bytes. The sum is cached.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
              .computeEnumSize(1, currency_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
              .computeDoubleSize(2, average_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
              .computeDoubleSize(3, low_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
              .computeDoubleSize(4, high_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
              .computeDoubleSize(5, surgeMultiplier_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          size += CodedOutputStream
              .computeDoubleSize(6, approximate_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Only currency is required, so the doubles may all be absent. The result is cached after
       * the first call.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }
        if (!hasCurrency()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Bits come from the parser or from Builder.buildPartial, which copies them one for one.
       */
      public boolean hasCurrency() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public boolean hasAverage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public boolean hasLow() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public boolean hasHigh() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public boolean hasSurgeMultiplier() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public boolean hasApproximate() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      public Builder newBuilderForType() {
        return newBuilder();
      }

      public Cost.Builder toBuilder() {
        return newBuilder(this);
      }


      /**
       * Writes set fields in number order, matching getSerializedSize, then the unknown bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeEnum(1, currency_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeDouble(2, average_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeDouble(3, low_);
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeDouble(4, high_);
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeDouble(5, surgeMultiplier_);
        }
        if (((bitField0_ & 0x00000020) == 0x00000020)) {
          output.writeDouble(6, approximate_);
        }
        output.writeRawBytes(unknownFields);
      }

      /**
       * Mutable Cost; its bits 0x1 to 0x20 mean presence exactly as in the message.
       */
      public static final class Builder extends AbstractMessageLite.Builder<Cost, Cost.Builder>
          implements CostOrBuilder {
          private ByteString unknownFields = ByteString.EMPTY;

          ByteString getUnknownFields() {
              return unknownFields;
          }

          Builder setUnknownFields(ByteString unknownFields) {
              this.unknownFields = unknownFields;
              return this;
          }

          @Override
          protected Builder internalMergeFrom(Cost message) {
              return mergeFrom(message);
          }

        private int bitField0_;

        // required .Currency currency = 1;
        private CurrencyProto.Currency currency_ = CurrencyProto.Currency.Currency_USD;
        // optional double average = 2;
        private double average_;
        // optional double low = 3;
        private double low_;
        // optional double high = 4;
        private double high_;
        // optional double surgeMultiplier = 5;
        private double surgeMultiplier_;
        // optional double approximate = 6;
        private double approximate_;

        // Construct using Cost.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private static Cost.Builder create() {
          return new Cost.Builder();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets every value to its default and clears all six bits.
         */
        public Cost.Builder clear() {
          unknownFields = ByteString.EMPTY;
          currency_ = CurrencyProto.Currency.Currency_USD;
          bitField0_ = (bitField0_ & ~0x00000001);
          average_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000002);
          low_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000004);
          high_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000008);
          surgeMultiplier_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000010);
          approximate_ = 0D;
          bitField0_ = (bitField0_ & ~0x00000020);
          return this;
        }

        /**
         * Copies through a partial build into a new builder.
         */
        public Cost.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Cost getDefaultInstanceForType() {
          return Cost.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when currency is unset.
         */
        public Cost build() {
          Cost result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies every value and each set bit one for one; unset fields carry their defaults.
         */
        public Cost buildPartial() {
          Cost result = new Cost(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.currency_ = currency_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.average_ = average_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.low_ = low_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.high_ = high_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.surgeMultiplier_ = surgeMultiplier_;
          if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
            to_bitField0_ |= 0x00000020;
          }
          result.approximate_ = approximate_;
          result.bitField0_ = to_bitField0_;
          return result;
        }


        public boolean hasCurrency() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }


        public CurrencyProto.Currency getCurrency() {
          return currency_;
        }

        /**
         * null throws before anything changes.
         */
        public Cost.Builder setCurrency(CurrencyProto.Currency value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          currency_ = value;

          return this;
        }

        /**
         * Restores Currency_USD with the bit clear; build then fails, since currency is required.
         */
        public Cost.Builder clearCurrency() {
          bitField0_ = (bitField0_ & ~0x00000001);
          currency_ = CurrencyProto.Currency.Currency_USD;

          return this;
        }


        public boolean hasAverage() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }


        public double getAverage() {
          return average_;
        }

        /**
         * Optional; marks average present and stores it as given.
         */
        public Cost.Builder setAverage(double value) {
          bitField0_ |= 0x00000002;
          average_ = value;

          return this;
        }

        /**
         * Clears presence and resets to 0.0.
         */
        public Cost.Builder clearAverage() {
          bitField0_ = (bitField0_ & ~0x00000002);
          average_ = 0D;

          return this;
        }


        public boolean hasLow() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }


        public double getLow() {
          return low_;
        }

        /**
         * Marks low present.
         */
        public Cost.Builder setLow(double value) {
          bitField0_ |= 0x00000004;
          low_ = value;

          return this;
        }

        public Cost.Builder clearLow() {
          bitField0_ = (bitField0_ & ~0x00000004);
          low_ = 0D;

          return this;
        }


        public boolean hasHigh() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }


        public double getHigh() {
          return high_;
        }

        /**
         * Marks high present.
         */
        public Cost.Builder setHigh(double value) {
          bitField0_ |= 0x00000008;
          high_ = value;

          return this;
        }

        public Cost.Builder clearHigh() {
          bitField0_ = (bitField0_ & ~0x00000008);
          high_ = 0D;

          return this;
        }


        public boolean hasSurgeMultiplier() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }


        public double getSurgeMultiplier() {
          return surgeMultiplier_;
        }

        /**
         * Marks surgeMultiplier present; any double is accepted.
         */
        public Cost.Builder setSurgeMultiplier(double value) {
          bitField0_ |= 0x00000010;
          surgeMultiplier_ = value;

          return this;
        }

        public Cost.Builder clearSurgeMultiplier() {
          bitField0_ = (bitField0_ & ~0x00000010);
          surgeMultiplier_ = 0D;

          return this;
        }


        public boolean hasApproximate() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }


        public double getApproximate() {
          return approximate_;
        }

        /**
         * Marks approximate present.
         */
        public Cost.Builder setApproximate(double value) {
          bitField0_ |= 0x00000020;
          approximate_ = value;

          return this;
        }

        /**
         * Clears presence and resets to 0.0.
         */
        public Cost.Builder clearApproximate() {
          bitField0_ = (bitField0_ & ~0x00000020);
          approximate_ = 0D;

          return this;
        }

        /**
         * Each field set in other overwrites this builder's value, and unset ones leave it alone.
         * Example: this has average 10 and low 8 and other has only average 12, giving average 12
         * and low 8.
         */
        public Cost.Builder mergeFrom(Cost other) {
          if (other != Cost.getDefaultInstance()) {
            if (other.hasCurrency()) {
              setCurrency(other.getCurrency());
            }
            if (other.hasAverage()) {
              setAverage(other.getAverage());
            }
            if (other.hasLow()) {
              setLow(other.getLow());
            }
            if (other.hasHigh()) {
              setHigh(other.getHigh());
            }
            if (other.hasSurgeMultiplier()) {
              setSurgeMultiplier(other.getSurgeMultiplier());
            }
            if (other.hasApproximate()) {
              setApproximate(other.getApproximate());
            }
            // Other's unknown bytes follow this builder's.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
          }
          return this;
        }

        /**
         * Same currency check as Cost.isInitialized, uncached.
         */
        public final boolean isInitialized() {
          if (!hasCurrency()) {

            return false;
          }
          return true;
        }

        /**
         * Parses one Cost and merges it; a partial Cost from a failed parse is still merged before
         * rethrowing.
         */
        public Cost.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          Cost parsedMessage = null;
          try {
            parsedMessage = Cost.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Cost) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
      }
    }

    /**
     * Read-only accessors shared by Cost and Cost.Builder.
     */
    public interface CostOrBuilder
        extends MessageLiteOrBuilder {


      boolean hasCurrency();


      CurrencyProto.Currency getCurrency();


      boolean hasAverage();


      double getAverage();


      boolean hasLow();


      double getLow();


      boolean hasHigh();


      double getHigh();


      boolean hasSurgeMultiplier();


      double getSurgeMultiplier();


      boolean hasApproximate();


      double getApproximate();
    }

    /**
     * TripNode message with a required timezone string and geometry Coordinate, plus optional
     * name, towards and sideOfWay. Presence bits 0x1 to 0x10 follow declaration order and are
     * identical in builder and message.
     */
    public static final class TripNode extends AbstractMessageLite<TripNode, TripNode.Builder>
        implements TripNodeOrBuilder {

      /**
       * Shared TripNode with nothing set; it fails isInitialized because timezone is unset.
       */
      private static final TripNode defaultInstance;

      static {
        defaultInstance = new TripNode(true);
        defaultInstance.initFields();
      }

      /**
       * Used by Path for each field 5 entry and by every static TripNode parse method.
       */
      public static Parser<TripNode> PARSER = new AbstractParser<TripNode>() {
        public TripNode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new TripNode(input, extensionRegistry);
        }
      };

      private static final long serialVersionUID = 0L;
      private int bitField0_;
      public static final int TIMEZONE_FIELD_NUMBER = 1;
      /**
       * String or raw ByteString, converted lazily.
       */
      private Object timezone_;
      public static final int GEOMETRY_FIELD_NUMBER = 2;
      /**
       * Coordinate's default instance until a geometry is read or set.
       */
      private CoordinateProto.Coordinate geometry_;
      public static final int NAME_FIELD_NUMBER = 3;
      private Object name_;
      public static final int TOWARDS_FIELD_NUMBER = 4;
      private Object towards_;
      public static final int SIDEOFWAY_FIELD_NUMBER = 5;
      /**
       * SOW_Unknown until a recognized value arrives.
       */
      private Common.SideOfWay sideOfWay_;
      private final ByteString unknownFields;
      private int memoizedSerializedSize = -1;
      private byte memoizedIsInitialized = -1;
      // For parsing

      private TripNode(CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Defaults go in first, since only fields present on the wire are overwritten.
        initFields();
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        ByteString.Output unknownFieldsOutput =
            ByteString.newOutput();
        CodedOutputStream unknownFieldsCodedOutput =
            CodedOutputStream.newInstance(
                unknownFieldsOutput);
        boolean done = false;
        try {
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;

              // Field 1, tag 1 << 3 | 2 = 10; raw bytes are stored.
              case 0xa: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000001;
                timezone_ = bs;
                break;
              }

              // Field 2, tag 18. A repeated geometry is merged over the earlier one, and fields
              // set later win.
              case 0x12: {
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

              // Field 3, tag 26.
              case 0x1a: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000004;
                name_ = bs;
                break;
              }

              // Field 4, tag 34.
              case 0x22: {
                ByteString bs = input.readBytes();
                bitField0_ |= 0x00000008;
                towards_ = bs;
                break;
              }

              // Field 5 varint, tag 40. An undefined SideOfWay number goes to unknownFields with
              // presence left clear; the field is optional, so the node can still pass
              // isInitialized.
              case 0x28: {
                int rawValue = input.readEnum();
                Common.SideOfWay value = Common.SideOfWay.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsCodedOutput.writeUInt32NoTag(tag);
                  unknownFieldsCodedOutput.writeUInt32NoTag(rawValue);
                } else {
                  bitField0_ |= 0x00000010;
                  sideOfWay_ = value;
                }
                break;
              }

              // Unmatched tags are kept as unknown bytes; an end-group tag ends the parse.
              default: {
                if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Partial node attached for recovery.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Flush failures are swallowed; the inner finally still sets the final field.
          try {
            unknownFieldsCodedOutput.flush();
          } catch (IOException e) {

          } finally {
            unknownFields = unknownFieldsOutput.toByteString();
          }
        }
      }

      // Use TripNode.newBuilder() to construct.

      private TripNode(Builder builder) {
        // Builder.buildPartial fills the rest right after.
        super();
        unknownFields = builder.getUnknownFields();
      }

      private TripNode(boolean noInit) {
        unknownFields = ByteString.EMPTY;
      }

      public static TripNode getDefaultInstance() {
        return defaultInstance;
      }

      /**
       * Defaults are empty strings, Coordinate's default instance and SOW_Unknown.
       */
      private void initFields() {
        timezone_ = "";
        geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
        name_ = "";
        towards_ = "";
        sideOfWay_ = Common.SideOfWay.SOW_Unknown;
      }

      public static TripNode.Builder newBuilder() {
        return TripNode.Builder.create();
      }

      public static TripNode.Builder newBuilder(TripNode prototype) {
        return newBuilder().mergeFrom(prototype);
      }

      public static TripNode parseDelimitedFrom(InputStream input) throws IOException {
        return PARSER.parseDelimitedFrom(input);
      }

      public static TripNode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }

      public static TripNode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static TripNode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TripNode parseFrom(CodedInputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static TripNode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static TripNode parseFrom(InputStream input) throws IOException {
        return PARSER.parseFrom(input);
      }

      public static TripNode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static TripNode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static TripNode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public TripNode getDefaultInstanceForType() {
        return defaultInstance;
      }


      /**
       * Decodes stored bytes lazily, caching the String only for valid UTF-8.
       */
      public String getTimezone() {
        Object ref = timezone_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            timezone_ = s;
          }
          return s;
        }
      }

      /**
       * Encodes a stored String once and keeps the bytes.
       */
      public ByteString getTimezoneBytes() {
        Object ref = timezone_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          timezone_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * Coordinate's default instance when hasGeometry is false.
       */
      public CoordinateProto.Coordinate getGeometry() {
        return geometry_;
      }


      /**
       * Lazy decode; the empty string when absent.
       */
      public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            name_ = s;
          }
          return s;
        }
      }

      public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * Lazy decode; the empty string when absent.
       */
      public String getTowards() {
        Object ref = towards_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            towards_ = s;
          }
          return s;
        }
      }

      public ByteString getTowardsBytes() {
        Object ref = towards_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          towards_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }


      /**
       * SOW_Unknown when hasSideOfWay is false.
       */
      public Common.SideOfWay getSideOfWay() {
        return sideOfWay_;
      }

      public Parser<TripNode> getParserForType() {
        return PARSER;
      }

      /**
       * Sums the fields whose presence bits are set plus the unknown bytes, and caches the total.
       * Example: a 3-character ASCII timezone costs 1 tag byte + 1 length byte + 3 = 5 bytes.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
          return size;
        }
        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
              .computeBytesSize(1, getTimezoneBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
              .computeMessageSize(2, geometry_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          size += CodedOutputStream
              .computeBytesSize(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          size += CodedOutputStream
              .computeBytesSize(4, getTowardsBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          size += CodedOutputStream
              .computeEnumSize(5, sideOfWay_.getNumber());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Requires timezone and geometry, then the nested Coordinate's own check; name, towards and
       * sideOfWay are optional. The result is cached after the first call.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }
        if (!hasTimezone()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasGeometry()) {
          memoizedIsInitialized = 0;
          return false;
        }
        // geometry is known to be present by this point.
        if (!getGeometry().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public boolean hasTimezone() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public boolean hasGeometry() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public boolean hasName() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      public boolean hasTowards() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      public boolean hasSideOfWay() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      public Builder newBuilderForType() {
        return newBuilder();
      }

      public TripNode.Builder toBuilder() {
        return newBuilder(this);
      }


      /**
       * Writes set fields in number order, matching getSerializedSize, then the unknown bytes.
       */
      public void writeTo(CodedOutputStream output) throws IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getTimezoneBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeMessage(2, geometry_);
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
          output.writeBytes(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          output.writeBytes(4, getTowardsBytes());
        }
        if (((bitField0_ & 0x00000010) == 0x00000010)) {
          output.writeEnum(5, sideOfWay_.getNumber());
        }
        output.writeRawBytes(unknownFields);
      }

      /**
       * Mutable TripNode; bits 0x1 to 0x10 mean presence exactly as in the message.
       */
      public static final class Builder extends AbstractMessageLite.Builder<TripNode, TripNode.Builder>
          implements TripNodeOrBuilder {
          private ByteString unknownFields = ByteString.EMPTY;

          ByteString getUnknownFields() {
              return unknownFields;
          }

          Builder setUnknownFields(ByteString unknownFields) {
              this.unknownFields = unknownFields;
              return this;
          }

          @Override
          protected Builder internalMergeFrom(TripNode message) {
              return mergeFrom(message);
          }

        private int bitField0_;

        // required string timezone = 1;
        private Object timezone_ = "";
        // required .Coordinate geometry = 2;
        private CoordinateProto.Coordinate geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
        // optional string name = 3;
        private Object name_ = "";
        // optional string towards = 4;
        private Object towards_ = "";
        // optional .SideOfWay sideOfWay = 5;
        private Common.SideOfWay sideOfWay_ = Common.SideOfWay.SOW_Unknown;

        // Construct using TripNode.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private static TripNode.Builder create() {
          return new TripNode.Builder();
        }

        /**
         * Resets every value and clears all five bits.
         */
        public TripNode.Builder clear() {
          unknownFields = ByteString.EMPTY;
          timezone_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          geometry_ = CoordinateProto.Coordinate.getDefaultInstance();
          bitField0_ = (bitField0_ & ~0x00000002);
          name_ = "";
          bitField0_ = (bitField0_ & ~0x00000004);
          towards_ = "";
          bitField0_ = (bitField0_ & ~0x00000008);
          sideOfWay_ = Common.SideOfWay.SOW_Unknown;
          bitField0_ = (bitField0_ & ~0x00000010);
          return this;
        }

        /**
         * Copies through a partial build into a fresh builder.
         */
        public TripNode.Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public TripNode getDefaultInstanceForType() {
          return TripNode.getDefaultInstance();
        }

        /**
         * Throws UninitializedMessageException when timezone or geometry is missing, or when
         * geometry fails its own check.
         */
        public TripNode build() {
          TripNode result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies values and set bits one for one; unset fields carry their defaults.
         */
        public TripNode buildPartial() {
          TripNode result = new TripNode(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.timezone_ = timezone_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.geometry_ = geometry_;
          if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000004;
          }
          result.name_ = name_;
          if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000008;
          }
          result.towards_ = towards_;
          if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000010;
          }
          result.sideOfWay_ = sideOfWay_;
          result.bitField0_ = to_bitField0_;
          return result;
        }

        private void maybeForceBuilderInitialization() {
        }


        public boolean hasTimezone() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }


        public String getTimezone() {
          Object ref = timezone_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              timezone_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getTimezoneBytes() {
          Object ref = timezone_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            timezone_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Sets presence even for an empty string, which then satisfies the required check.
         */
        public TripNode.Builder setTimezone(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          timezone_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty default; build then fails.
         */
        public TripNode.Builder clearTimezone() {
          bitField0_ = (bitField0_ & ~0x00000001);
          timezone_ = getDefaultInstance().getTimezone();

          return this;
        }

        /**
         * Stores bytes without UTF-8 checking.
         */
        public TripNode.Builder setTimezoneBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000001;
          timezone_ = value;

          return this;
        }


        public boolean hasGeometry() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }


        public CoordinateProto.Coordinate getGeometry() {
          return geometry_;
        }

        /**
         * Replaces any earlier geometry; null throws first.
         */
        public TripNode.Builder setGeometry(CoordinateProto.Coordinate value) {
          if (value == null) {
            throw new NullPointerException();
          }
          geometry_ = value;

          bitField0_ |= 0x00000002;
          return this;
        }

        /**
         * Builds the given builder, which throws if the Coordinate is incomplete.
         */
        public TripNode.Builder setGeometry(
            CoordinateProto.Coordinate.Builder builderForValue) {
          geometry_ = builderForValue.build();

          bitField0_ |= 0x00000002;
          return this;
        }

        /**
         * Merges into an existing non-default geometry, or else stores value; fields set in value
         * win.
         */
        public TripNode.Builder mergeGeometry(CoordinateProto.Coordinate value) {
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

        /**
         * Restores the default Coordinate with the bit clear; build then fails.
         */
        public TripNode.Builder clearGeometry() {
          geometry_ = CoordinateProto.Coordinate.getDefaultInstance();

          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }


        public boolean hasName() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }


        public String getName() {
          Object ref = name_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              name_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getNameBytes() {
          Object ref = name_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Marks name present; optional field.
         */
        public TripNode.Builder setName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000004;
          name_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty string.
         */
        public TripNode.Builder clearName() {
          bitField0_ = (bitField0_ & ~0x00000004);
          name_ = getDefaultInstance().getName();

          return this;
        }

        public TripNode.Builder setNameBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000004;
          name_ = value;

          return this;
        }


        public boolean hasTowards() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }


        public String getTowards() {
          Object ref = towards_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              towards_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }

        public ByteString getTowardsBytes() {
          Object ref = towards_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8((String) ref);
            towards_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }

        /**
         * Marks towards present; optional field.
         */
        public TripNode.Builder setTowards(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
          towards_ = value;

          return this;
        }

        /**
         * Clears presence and restores the empty string.
         */
        public TripNode.Builder clearTowards() {
          bitField0_ = (bitField0_ & ~0x00000008);
          towards_ = getDefaultInstance().getTowards();

          return this;
        }

        public TripNode.Builder setTowardsBytes(
            ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000008;
          towards_ = value;

          return this;
        }


        public boolean hasSideOfWay() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }


        public Common.SideOfWay getSideOfWay() {
          return sideOfWay_;
        }

        /**
         * null throws before anything changes.
         */
        public TripNode.Builder setSideOfWay(Common.SideOfWay value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000010;
          sideOfWay_ = value;

          return this;
        }

        /**
         * Restores SOW_Unknown with the bit clear; the field is optional, so build is unaffected.
         */
        public TripNode.Builder clearSideOfWay() {
          bitField0_ = (bitField0_ & ~0x00000010);
          sideOfWay_ = Common.SideOfWay.SOW_Unknown;

          return this;
        }

        /**
         * Copies fields present in other: strings in their stored form, sideOfWay by value, and
         * geometry merged field by field. Fields unset in other are left alone.
         */
        public TripNode.Builder mergeFrom(TripNode other) {
          if (other != TripNode.getDefaultInstance()) {
            if (other.hasTimezone()) {
              bitField0_ |= 0x00000001;
              timezone_ = other.timezone_;

            }
            if (other.hasGeometry()) {
              mergeGeometry(other.getGeometry());
            }
            if (other.hasName()) {
              bitField0_ |= 0x00000004;
              name_ = other.name_;

            }
            if (other.hasTowards()) {
              bitField0_ |= 0x00000008;
              towards_ = other.towards_;

            }
            if (other.hasSideOfWay()) {
              setSideOfWay(other.getSideOfWay());
            }
            // Other's unknown bytes follow this builder's.
            this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
          }
          return this;
        }

        /**
         * Same checks as TripNode.isInitialized, uncached.
         */
        public final boolean isInitialized() {
          if (!hasTimezone()) {

            return false;
          }
          if (!hasGeometry()) {

            return false;
          }
          if (!getGeometry().isInitialized()) {

            return false;
          }
          return true;
        }

        /**
         * Parses one TripNode and merges it, keeping partial data from a failed parse before
         * rethrowing.
         */
        public TripNode.Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          TripNode parsedMessage = null;
          try {
            parsedMessage = TripNode.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TripNode) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
      }
    }

    /**
     * Read-only accessors shared by TripNode and TripNode.Builder.
     */
    public interface TripNodeOrBuilder
        extends MessageLiteOrBuilder {


      boolean hasTimezone();


      String getTimezone();

      ByteString getTimezoneBytes();


      boolean hasGeometry();


      CoordinateProto.Coordinate getGeometry();


      boolean hasName();


      String getName();

      ByteString getNameBytes();


      boolean hasTowards();


      String getTowards();

      ByteString getTowardsBytes();


      boolean hasSideOfWay();


      Common.SideOfWay getSideOfWay();
    }

    /**
     * Four constants whose wire numbers 0 to 3 come from the second constructor argument; only
     * that number is stored and serialized.
     */
    public enum NetworkCongestion
        implements Internal.EnumLite {
      PC_NONE(0, 0),
      PC_LIGHT(1, 1),
      PC_MODERATE(2, 2),
      PC_HEAVY(3, 3),
      ;

      public static final int PC_NONE_VALUE = 0;
      public static final int PC_LIGHT_VALUE = 1;
      public static final int PC_MODERATE_VALUE = 2;
      public static final int PC_HEAVY_VALUE = 3;

      /**
       * The number written by writeEnum and sized by computeEnumSize.
       */
      public final int getNumber() {
        return value;
      }

      /**
       * Wire-number lookup, separate from the enum's built-in valueOf(String). It returns null for
       * any number outside 0 to 3, and the Path parser relies on that to route such values into
       * unknownFields.
       */
      public static NetworkCongestion valueOf(int value) {
        switch (value) {
          case 0:
            return PC_NONE;
          case 1:
            return PC_LIGHT;
          case 2:
            return PC_MODERATE;
          case 3:
            return PC_HEAVY;
          default:
            return null;
        }
      }

      /**
       * Gives the library a number-to-constant lookup for this enum.
       */
      public static Internal.EnumLiteMap<NetworkCongestion>
          internalGetValueMap() {
        return internalValueMap;
      }

      /**
       * Delegates to valueOf(int), so unknown numbers yield null here as well.
       */
      private static Internal.EnumLiteMap<NetworkCongestion>
          internalValueMap =
          new Internal.EnumLiteMap<NetworkCongestion>() {
            public NetworkCongestion findValueByNumber(int number) {
              return NetworkCongestion.valueOf(number);
            }
          };
      private final int value;

      /**
       * The first argument is accepted but not kept; only value reaches getNumber.
       */
      private NetworkCongestion(int index, int value) {
        this.value = value;
      }
    }

  }

  /**
   * Read-only accessors shared by SurveyEndpointResponse and its Builder; this interface sits at
   * the outer level rather than inside the message type like the other interfaces.
   */
  public interface SurveyEndpointResponseOrBuilder
      extends MessageLiteOrBuilder {


    List<SurveyEndpointResponse.Path> getPathsList();

    SurveyEndpointResponse.Path getPaths(int index);

    int getPathsCount();


    List<Common.Failure>
        getFailuresList();

    Common.Failure getFailures(int index);

    int getFailuresCount();
  }

}
