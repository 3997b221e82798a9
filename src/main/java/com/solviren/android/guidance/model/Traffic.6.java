package com.solviren.android.guidance.model;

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
import java.nio.ByteBuffer;

public final class Traffic {
    /**
     * Four optional fields, each with its own bit in bitField0_: xdSegmentId 1, speed 2, color 4,
     * longTermClosure 8.
     */
    public static final class XDFlow extends GeneratedMessageLite<XDFlow, XDFlow.Builder> implements XDFlowOrBuilder {
        private static final XDFlow DEFAULT_INSTANCE = new XDFlow();
        public static final int COLOR_FIELD_NUMBER = 3;
        public static final int LONGTERMCLOSURE_FIELD_NUMBER = 4;
        private static volatile Parser<XDFlow> PARSER = null;
        public static final int SPEED_FIELD_NUMBER = 2;
        public static final int XDSEGMENTID_FIELD_NUMBER = 1;
        private int bitField0_;
        private int color_;
        private boolean longTermClosure_;
        private int speed_;
        private int xdSegmentId_;

        static {
            // The shared default backs every parse and newBuilder call, so it is frozen before any
            // of them can use it.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Builder accessors delegate to the instance being built; only its setters and clearers
         * change state.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<XDFlow, Builder> implements XDFlowOrBuilder {
            private Builder() {
                super(XDFlow.DEFAULT_INSTANCE);
            }

            public boolean hasXdSegmentId() {
                return ((XDFlow) this.instance).hasXdSegmentId();
            }

            public int getXdSegmentId() {
                return ((XDFlow) this.instance).getXdSegmentId();
            }

            public Builder setXdSegmentId(int value) {
                // Copies the message before changing it, so messages already built from this
                // Builder are not altered.
                copyOnWrite();
                ((XDFlow) this.instance).setXdSegmentId(value);
                return this;
            }

            public Builder clearXdSegmentId() {
                copyOnWrite();
                ((XDFlow) this.instance).clearXdSegmentId();
                return this;
            }

            public boolean hasSpeed() {
                return ((XDFlow) this.instance).hasSpeed();
            }

            public int getSpeed() {
                return ((XDFlow) this.instance).getSpeed();
            }

            public Builder setSpeed(int value) {
                copyOnWrite();
                ((XDFlow) this.instance).setSpeed(value);
                return this;
            }

            public Builder clearSpeed() {
                copyOnWrite();
                ((XDFlow) this.instance).clearSpeed();
                return this;
            }

            public boolean hasColor() {
                return ((XDFlow) this.instance).hasColor();
            }

            public int getColor() {
                return ((XDFlow) this.instance).getColor();
            }

            public Builder setColor(int value) {
                copyOnWrite();
                ((XDFlow) this.instance).setColor(value);
                return this;
            }

            public Builder clearColor() {
                copyOnWrite();
                ((XDFlow) this.instance).clearColor();
                return this;
            }

            public boolean hasLongTermClosure() {
                return ((XDFlow) this.instance).hasLongTermClosure();
            }

            public boolean getLongTermClosure() {
                return ((XDFlow) this.instance).getLongTermClosure();
            }

            public Builder setLongTermClosure(boolean value) {
                copyOnWrite();
                ((XDFlow) this.instance).setLongTermClosure(value);
                return this;
            }

            public Builder clearLongTermClosure() {
                copyOnWrite();
                ((XDFlow) this.instance).clearLongTermClosure();
                return this;
            }
        }

        private XDFlow() {
        }

        public boolean hasXdSegmentId() {
            // Presence comes from bitField0_, not from the value, so a stored 0 still reports true
            // once set.
            return (this.bitField0_ & 1) == 1;
        }

        public int getXdSegmentId() {
            return this.xdSegmentId_;
        }

        private void setXdSegmentId(int value) {
            this.bitField0_ |= 1;
            this.xdSegmentId_ = value;
        }

        private void clearXdSegmentId() {
            // -2 is ~1, so this clears only the xdSegmentId presence bit. The clear methods below
            // use ~2 (-3), ~4 (-5) and ~8 (-9) for bits 2, 4 and 8.
            this.bitField0_ &= -2;
            this.xdSegmentId_ = 0;
        }

        public boolean hasSpeed() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getSpeed() {
            return this.speed_;
        }

        private void setSpeed(int value) {
            this.bitField0_ |= 2;
            this.speed_ = value;
        }

        private void clearSpeed() {
            this.bitField0_ &= -3;
            this.speed_ = 0;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 4) == 4;
        }

        public int getColor() {
            return this.color_;
        }

        private void setColor(int value) {
            this.bitField0_ |= 4;
            this.color_ = value;
        }

        private void clearColor() {
            this.bitField0_ &= -5;
            this.color_ = 0;
        }

        public boolean hasLongTermClosure() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean getLongTermClosure() {
            return this.longTermClosure_;
        }

        private void setLongTermClosure(boolean value) {
            this.bitField0_ |= 8;
            this.longTermClosure_ = value;
        }

        private void clearLongTermClosure() {
            this.bitField0_ &= -9;
            this.longTermClosure_ = false;
        }

        /**
         * Only fields whose presence bit is set are written, in field-number order 1 to 4, then
         * any unknown fields. A field explicitly set to 0 or false is still written.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.f(1, this.xdSegmentId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.c(2, this.speed_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.c(3, this.color_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.longTermClosure_);
            }
            this.unknownFields.a(output);
        }

        public int getSerializedSize() {
            // -1 means not yet computed. The cache stays valid because fields change only through
            // the Builder, which copies the instance before each mutation.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // This must count exactly the fields writeTo emits, in the same way; a mismatch breaks
            // length-prefixed output.
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.k(1, this.xdSegmentId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.i(2, this.speed_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.i(3, this.color_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += CodedOutputStream.b(4, this.longTermClosure_);
            }
            size += this.unknownFields.b();
            this.memoizedSerializedSize = size;
            return size;
        }

        public static XDFlow parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Input is parsed into a new message built from DEFAULT_INSTANCE; the default itself
            // is never modified.
            return (XDFlow) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (XDFlow) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static XDFlow parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static XDFlow parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static XDFlow parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix first, so several messages can share one stream.
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static XDFlow parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static XDFlow parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(XDFlow prototype) {
            // Starts from the empty default and merges in only the fields set on prototype, so its
            // presence bits carry over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                // Used by the library to get a fresh mutable copy before a merge or parse.
                case NEW_MUTABLE_INSTANCE:
                    return new XDFlow();
                // The method has no path that returns null here, so the message is always reported
                // initialized; none of its four fields is required.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze beyond the base class, since every field is a primitive.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    XDFlow other = (XDFlow) arg1;
                    this.xdSegmentId_ = visitor.a(hasXdSegmentId(), this.xdSegmentId_, other.hasXdSegmentId(),
                            other.xdSegmentId_);
                    this.speed_ = visitor.a(hasSpeed(), this.speed_, other.hasSpeed(), other.speed_);
                    this.color_ = visitor.a(hasColor(), this.color_, other.hasColor(), other.color_);
                    this.longTermClosure_ = visitor.a(hasLongTermClosure(), this.longTermClosure_,
                            other.hasLongTermClosure(), other.longTermClosure_);
                    // Presence bits are ORed in only for this visitor, so a merge keeps every
                    // field set on either side; any other visitor leaves this message's bits as
                    // they were.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags are (field number << 3) | wire type.
                            int tag = input.t();
                            switch (tag) {
                                // A tag of 0 means the input is exhausted.
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.xdSegmentId_ = input.u();
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.speed_ = input.j();
                                    break;
                                case 24:
                                    this.bitField0_ |= 4;
                                    this.color_ = input.j();
                                    break;
                                case 32:
                                    this.bitField0_ |= 8;
                                    this.longTermClosure_ = input.c();
                                    break;
                                default:
                                    // Unrecognised tags are kept as unknown fields, which writeTo
                                    // re-emits, so they survive a round trip; a false return stops
                                    // parsing.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            // dynamicMethod declares no checked exceptions, so parse failures
                            // leave it wrapped in a RuntimeException.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // Plain I/O failures are converted to InvalidProtocolBufferException
                            // first, so callers only ever see that type as the cause.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    break;
                }
                // Falls through to the final return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking: PARSER is volatile, so a thread that sees it
                    // non-null also sees a fully built parser, and at most one is kept.
                    if (PARSER == null) {
                        synchronized (XDFlow.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            // MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE both end here; the stream merge mutates
            // this instance and the returned value is not the parsed message.
            return DEFAULT_INSTANCE;
        }

        public static XDFlow getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<XDFlow> parser() {
            // Returns the lazily created PARSER from GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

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
}
