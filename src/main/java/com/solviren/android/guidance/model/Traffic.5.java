package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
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
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the traffic message types; it has no state of its own.
 */
public final class Traffic {

  public interface XDFlowOrBuilder extends MessageLiteOrBuilder {
    int getColor();

    boolean getLongTermClosure();

    int getSpeed();

    int getXdSegmentId();

    boolean hasColor();

    boolean hasLongTermClosure();

    boolean hasSpeed();

    boolean hasXdSegmentId();
  }

  /**
   * Message with one repeated field (number 1) holding XDFlow entries, kept in the order they were
   * added or parsed.
   */
  public static final class XDFlowList extends
      GeneratedMessageLite<XDFlowList, XDFlowList.Builder> implements
      XDFlowListOrBuilder {
    private static final XDFlowList DEFAULT_INSTANCE;
    private static volatile Parser<XDFlowList> PARSER = null;
    public static final int XDFLOW_FIELD_NUMBER = 1;
    /**
     * Starts as the shared empty list. Every write path except clear goes through
     * ensureXdFlowIsMutable first, and clear swaps in a new empty list instead of emptying this
     * one.
     */
    private Internal.ProtobufList<XDFlow> xdFlow_ = emptyProtobufList();

    private XDFlowList() {
    }

    public XDFlow getXdFlow(int index) {
      return this.xdFlow_.get(index);
    }

    public int getXdFlowCount() {
      return this.xdFlow_.size();
    }

    public List<XDFlow> getXdFlowList() {
      // Returns the backing list itself, not a copy.
      return this.xdFlow_;
    }

    public XDFlowOrBuilder getXdFlowOrBuilder(int index) {
      return this.xdFlow_.get(index);
    }

    public List<? extends XDFlowOrBuilder> getXdFlowOrBuilderList() {
      return this.xdFlow_;
    }

    static {
      // The default is built once, at class load, and made immutable. Builders start from it and
      // parsers are created from it, so it must never change afterwards.
      DEFAULT_INSTANCE = new XDFlowList();
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static XDFlowList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<XDFlowList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<XDFlowList, XDFlowList.Builder> implements
        XDFlowListOrBuilder {
      private Builder() {
        super(XDFlowList.DEFAULT_INSTANCE);
      }

      public Builder addAllXdFlow(Iterable<? extends XDFlow> values) {
        // copyOnWrite runs before every change, so an instance already handed out by build() is
        // not altered by later builder calls.
        copyOnWrite();
        ((XDFlowList)this.instance).addAllXdFlow(values);
        return this;
      }

      public Builder addXdFlow(int index, XDFlow value) {
        copyOnWrite();
        ((XDFlowList)this.instance).addXdFlow(index, value);
        return this;
      }

      public Builder addXdFlow(XDFlow value) {
        copyOnWrite();
        ((XDFlowList)this.instance).addXdFlow(value);
        return this;
      }

      public Builder addXdFlow(XDFlow.Builder builderForValue) {
        copyOnWrite();
        ((XDFlowList)this.instance).addXdFlow(builderForValue);
        return this;
      }

      public Builder addXdFlow(int index, XDFlow.Builder builderForValue) {
        copyOnWrite();
        ((XDFlowList)this.instance).addXdFlow(index, builderForValue);
        return this;
      }

      public Builder clearXdFlow() {
        copyOnWrite();
        ((XDFlowList)this.instance).clearXdFlow();
        return this;
      }

      public XDFlow getXdFlow(int index) {
        return this.instance.getXdFlow(index);
      }

      public int getXdFlowCount() {
        return this.instance.getXdFlowCount();
      }

      public List<XDFlow> getXdFlowList() {
        // Wrapped as unmodifiable so callers cannot change the list without going through
        // copyOnWrite.
        return Collections.unmodifiableList(((XDFlowList) this.instance).getXdFlowList());
      }

      public Builder removeXdFlow(int index) {
        copyOnWrite();
        ((XDFlowList)this.instance).removeXdFlow(index);
        return this;
      }

      public Builder setXdFlow(int index, XDFlow value) {
        copyOnWrite();
        ((XDFlowList)this.instance).setXdFlow(index, value);
        return this;
      }

      public Builder setXdFlow(int index, XDFlow.Builder builderForValue) {
        copyOnWrite();
        ((XDFlowList)this.instance).setXdFlow(index, builderForValue);
        return this;
      }
    }

    private void addAllXdFlow(Iterable<? extends XDFlow> values) {
      ensureXdFlowIsMutable();
      AbstractMessageLite.addAll(values, this.xdFlow_);
    }

    private void addXdFlow(int index, XDFlow value) {
      // Nulls are rejected before the list is touched. The builder overloads call build() first,
      // so a null builder fails there instead.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.add(index, value);
    }

    private void addXdFlow(XDFlow value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.add(value);
    }

    private void addXdFlow(XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.add(builderForValue.build());
    }

    private void addXdFlow(int index, XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.add(index, builderForValue.build());
    }

    private void clearXdFlow() {
      // Replaces the list rather than clearing it, so a list shared with another instance is left
      // intact.
      this.xdFlow_ = emptyProtobufList();
    }

    private void ensureXdFlowIsMutable() {
      // When h() is false, the field is replaced by a mutable copy, and the following write goes
      // to that copy.
      if (!this.xdFlow_.h()) {
        this.xdFlow_ = mutableCopy(this.xdFlow_);
      }
    }

    private void removeXdFlow(int index) {
      ensureXdFlowIsMutable();
      this.xdFlow_.remove(index);
    }

    private void setXdFlow(int index, XDFlow value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureXdFlowIsMutable();
      this.xdFlow_.set(index, value);
    }

    private void setXdFlow(int index, XDFlow.Builder builderForValue) {
      ensureXdFlowIsMutable();
      this.xdFlow_.set(index, builderForValue.build());
    }

    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new XDFlowList();
        case IS_INITIALIZED:
          return DEFAULT_INSTANCE;
        case MAKE_IMMUTABLE:
          this.xdFlow_.g();
          return null;
        case NEW_BUILDER:
          return new Builder();
        case VISIT:
          this.xdFlow_ = ((Visitor) arg0).a(this.xdFlow_, ((XDFlowList) arg1).xdFlow_);
          if (arg0 != MergeFromVisitor.a) {
            return this;
          }
          return this;
        case MERGE_FROM_STREAM:
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (true) {
            if (done) {
              return DEFAULT_INSTANCE;
            }
            try {
              int tag = input.t();
              switch (tag) {
                // A tag of 0 ends the parse loop.
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
                case 10:
                  // Each occurrence is appended in stream order, and duplicates are kept.
                  if (!this.xdFlow_.h()) {
                    this.xdFlow_ = mutableCopy(this.xdFlow_);
                  }
                  this.xdFlow_.add(input.a(XDFlow.parser(), extensionRegistry));
                  break;
                default:
                  // Unrecognised fields are kept in unknownFields. If parseUnknownField returns
                  // false, parsing stops there.
                  if (parseUnknownField(tag, input)) {
                    break;
                  }
                  done = true;
                  break;
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse errors leave wrapped in a
              // RuntimeException.
              e.a(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // A plain IOException is turned into InvalidProtocolBufferException first, so
              // callers unwrap one exception type.
              InvalidProtocolBufferException e2 = new InvalidProtocolBufferException(e.getMessage());
              e2.a(this);
              throw new RuntimeException(e2);
            }
          }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER:
          // Double-checked creation; the volatile PARSER field lets other threads see the parser
          // only once it is fully constructed.
          if (PARSER == null) {
            synchronized (XDFlowList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public int getSerializedSize() {
      // -1 means the size has not been computed yet. The cached value holds only as long as the
      // list no longer changes.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      int size2 = 0;
      for (int i = 0; i < this.xdFlow_.size(); i++) {
        size2 += CodedOutputStream.b(1, this.xdFlow_.get(i));
      }
      size2 += this.unknownFields.b();
      this.memoizedSerializedSize = size2;
      return size2;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      // Entries are written in list order, then unknown fields. This must cover the same content
      // that getSerializedSize counts.
      for (int i = 0; i < this.xdFlow_.size(); i++) {
        output.a(1, this.xdFlow_.get(i));
      }
      this.unknownFields.a(output);
    }

    /**
     * The delimited form reads a varint length prefix before the message bytes.
     */
    public static XDFlowList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseDelimitedFrom(InputStream input) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static XDFlowList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static XDFlowList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static XDFlowList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseFrom(InputStream input) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static XDFlowList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static XDFlowList parseFrom(CodedInputStream input) throws IOException {
      return (XDFlowList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(XDFlowList prototype) {
      // Merging into the empty default appends every entry of the prototype's list, so the builder
      // starts with a copy of its contents.
      return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }
  }

  public interface XDFlowListOrBuilder extends MessageLiteOrBuilder {
    XDFlow getXdFlow(int i);

    int getXdFlowCount();

    List<XDFlow> getXdFlowList();
  }
}
