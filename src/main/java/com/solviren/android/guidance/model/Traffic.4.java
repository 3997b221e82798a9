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
    public interface TrafficDataOrBuilder extends MessageLiteOrBuilder {
        boolean hasIncidentList();

        IncidentList getIncidentList();

        boolean hasCameraList();

        CameraList getCameraList();

        boolean hasXdFlowList();

        XDFlowList getXdFlowList();
    }

    /**
     * Immutable message with three optional sub-messages, fields 1 to 3. Instances come only from
     * a Builder or the parse methods, since the constructor is private.
     */
    public static final class TrafficData extends GeneratedMessageLite<TrafficData, TrafficData.Builder> implements TrafficDataOrBuilder {
        public static final int CAMERALIST_FIELD_NUMBER = 2;
        private static final TrafficData DEFAULT_INSTANCE = new TrafficData();
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        private static volatile Parser<TrafficData> PARSER = null;
        public static final int XDFLOWLIST_FIELD_NUMBER = 3;
        /**
         * Presence bits: 1 for incidentList_, 2 for cameraList_, 4 for xdFlowList_. The getters
         * never return null, so these bits are the only record of whether a field was set.
         */
        private int bitField0_;
        private CameraList cameraList_;
        private IncidentList incidentList_;
        private XDFlowList xdFlowList_;

        private TrafficData() {
        }

        public boolean hasIncidentList() {
            return (this.bitField0_ & 1) == 1;
        }

        public IncidentList getIncidentList() {
            // Returns the empty default instead of null when the field is unset; hasIncidentList
            // tells the two cases apart.
            return this.incidentList_ == null ? IncidentList.getDefaultInstance() : this.incidentList_;
        }

        private void setIncidentList(IncidentList value) {
            // Null is rejected; clearIncidentList is the way to unset the field. The other setters
            // behave the same.
            if (value == null) {
                throw new NullPointerException();
            }
            this.incidentList_ = value;
            this.bitField0_ |= 1;
        }

        private void setIncidentList(IncidentList.Builder builderForValue) {
            // build() on the sub-builder may throw if that message is not fully initialized.
            this.incidentList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergeIncidentList(IncidentList value) {
            // An unset or default-valued field is simply replaced. Otherwise the set fields of
            // value are merged over the existing ones, and buildPartial skips the initialization
            // check.
            if (this.incidentList_ == null || this.incidentList_ == IncidentList.getDefaultInstance()) {
                this.incidentList_ = value;
            } else {
                this.incidentList_ = IncidentList.newBuilder(this.incidentList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearIncidentList() {
            this.incidentList_ = null;
            // -2 is ~1, so only the incidentList_ bit is cleared. The -3 and -5 masks below clear
            // bits 2 and 4 in the same way.
            this.bitField0_ &= -2;
        }

        public boolean hasCameraList() {
            return (this.bitField0_ & 2) == 2;
        }

        public CameraList getCameraList() {
            return this.cameraList_ == null ? CameraList.getDefaultInstance() : this.cameraList_;
        }

        private void setCameraList(CameraList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.cameraList_ = value;
            this.bitField0_ |= 2;
        }

        private void setCameraList(CameraList.Builder builderForValue) {
            this.cameraList_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        private void mergeCameraList(CameraList value) {
            if (this.cameraList_ == null || this.cameraList_ == CameraList.getDefaultInstance()) {
                this.cameraList_ = value;
            } else {
                this.cameraList_ = CameraList.newBuilder(this.cameraList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void clearCameraList() {
            this.cameraList_ = null;
            this.bitField0_ &= -3;
        }

        public boolean hasXdFlowList() {
            return (this.bitField0_ & 4) == 4;
        }

        public XDFlowList getXdFlowList() {
            return this.xdFlowList_ == null ? XDFlowList.getDefaultInstance() : this.xdFlowList_;
        }

        private void setXdFlowList(XDFlowList value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.xdFlowList_ = value;
            this.bitField0_ |= 4;
        }

        private void setXdFlowList(XDFlowList.Builder builderForValue) {
            this.xdFlowList_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        private void mergeXdFlowList(XDFlowList value) {
            if (this.xdFlowList_ == null || this.xdFlowList_ == XDFlowList.getDefaultInstance()) {
                this.xdFlowList_ = value;
            } else {
                this.xdFlowList_ = XDFlowList.newBuilder(this.xdFlowList_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void clearXdFlowList() {
            this.xdFlowList_ = null;
            this.bitField0_ &= -5;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order, and only those whose presence bit is set.
            // A field explicitly set to its default instance is still written; an unset one is
            // not.
            if ((this.bitField0_ & 1) == 1) {
                output.writeMessage(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeMessage(2, getCameraList());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeMessage(3, getXdFlowList());
            }
            // Unknown fields kept from parsing are written last, so they survive a parse followed
            // by re-serialization.
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size;
            int size2 = this.memoizedSerializedSize;
            // The size is computed once and cached, and -1 means not yet computed. The cache stays
            // valid because builder mutators call copyOnWrite rather than changing a message
            // already built.
            if (size2 != -1) {
                return size2;
            }
            int size3 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size3 = 0 + CodedOutputStream.computeMessageSize(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                size3 += CodedOutputStream.computeMessageSize(2, getCameraList());
            }
            if ((this.bitField0_ & 4) == 4) {
                size = size3 + CodedOutputStream.computeMessageSize(3, getXdFlowList());
            } else {
                size = size3;
            }
            int size4 = size + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size4;
            return size4;
        }

        public static TrafficData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrafficData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrafficData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TrafficData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TrafficData parseFrom(InputStream input) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * follow one another in one stream.
         */
        public static TrafficData parseDelimitedFrom(InputStream input) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrafficData parseFrom(CodedInputStream input) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TrafficData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TrafficData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static TrafficData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (TrafficData) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static TrafficData.Builder newBuilder() {
            // Every builder starts from the shared empty default instance.
            return (TrafficData.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static TrafficData.Builder newBuilder(TrafficData prototype) {
            // The prototype's set fields are merged onto an empty builder, so only fields present
            // in the prototype are marked as set.
            return ((TrafficData.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<TrafficData, TrafficData.Builder> implements TrafficDataOrBuilder {
            private Builder() {
                super(TrafficData.DEFAULT_INSTANCE);
            }

            public boolean hasIncidentList() {
                return ((TrafficData) this.instance).hasIncidentList();
            }

            public IncidentList getIncidentList() {
                return ((TrafficData) this.instance).getIncidentList();
            }

            public TrafficData.Builder setIncidentList(IncidentList value) {
                // copyOnWrite gives the builder its own instance before any change, so messages
                // already built from this builder stay unchanged.
                copyOnWrite();
                ((TrafficData) this.instance).setIncidentList(value);
                return this;
            }

            public TrafficData.Builder setIncidentList(IncidentList.Builder builderForValue) {
                copyOnWrite();
                ((TrafficData) this.instance).setIncidentList(builderForValue);
                return this;
            }

            public TrafficData.Builder mergeIncidentList(IncidentList value) {
                copyOnWrite();
                ((TrafficData) this.instance).mergeIncidentList(value);
                return this;
            }

            public TrafficData.Builder clearIncidentList() {
                copyOnWrite();
                ((TrafficData) this.instance).clearIncidentList();
                return this;
            }

            public boolean hasCameraList() {
                return ((TrafficData) this.instance).hasCameraList();
            }

            public CameraList getCameraList() {
                return ((TrafficData) this.instance).getCameraList();
            }

            public TrafficData.Builder setCameraList(CameraList value) {
                copyOnWrite();
                ((TrafficData) this.instance).setCameraList(value);
                return this;
            }

            public TrafficData.Builder setCameraList(CameraList.Builder builderForValue) {
                copyOnWrite();
                ((TrafficData) this.instance).setCameraList(builderForValue);
                return this;
            }

            public TrafficData.Builder mergeCameraList(CameraList value) {
                copyOnWrite();
                ((TrafficData) this.instance).mergeCameraList(value);
                return this;
            }

            public TrafficData.Builder clearCameraList() {
                copyOnWrite();
                ((TrafficData) this.instance).clearCameraList();
                return this;
            }

            public boolean hasXdFlowList() {
                return ((TrafficData) this.instance).hasXdFlowList();
            }

            public XDFlowList getXdFlowList() {
                return ((TrafficData) this.instance).getXdFlowList();
            }

            public TrafficData.Builder setXdFlowList(XDFlowList value) {
                copyOnWrite();
                ((TrafficData) this.instance).setXdFlowList(value);
                return this;
            }

            public TrafficData.Builder setXdFlowList(XDFlowList.Builder builderForValue) {
                copyOnWrite();
                ((TrafficData) this.instance).setXdFlowList(builderForValue);
                return this;
            }

            public TrafficData.Builder mergeXdFlowList(XDFlowList value) {
                copyOnWrite();
                ((TrafficData) this.instance).mergeXdFlowList(value);
                return this;
            }

            public TrafficData.Builder clearXdFlowList() {
                copyOnWrite();
                ((TrafficData) this.instance).clearXdFlowList();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TrafficData();
                // A non-null result means the message is initialized. This message has no required
                // fields, so it always is.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new TrafficData.Builder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TrafficData other = (TrafficData) arg1;
                    this.incidentList_ = (IncidentList) visitor.visitMessage(this.incidentList_, other.incidentList_);
                    this.cameraList_ = (CameraList) visitor.visitMessage(this.cameraList_, other.cameraList_);
                    this.xdFlowList_ = (XDFlowList) visitor.visitMessage(this.xdFlowList_, other.xdFlowList_);
                    // Presence bits are ORed only when merging. Other visitors copy the message
                    // fields but leave bitField0_ as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            // A tag of 0 marks the end of the input.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                // If field 1 already appeared earlier in the same stream, the new
                                // occurrence is merged into the old value instead of replacing it.
                                // The earlier value is captured in a builder here because the next
                                // line overwrites incidentList_.
                                IncidentList.Builder subBuilder = (this.bitField0_ & 1) == 1 ? (IncidentList.Builder) this.incidentList_.toBuilder() : null;
                                this.incidentList_ = (IncidentList) input.readMessage(IncidentList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.incidentList_);
                                    this.incidentList_ = subBuilder.buildPartial();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                CameraList.Builder subBuilder2 = (this.bitField0_ & 2) == 2 ? (CameraList.Builder) this.cameraList_.toBuilder() : null;
                                this.cameraList_ = (CameraList) input.readMessage(CameraList.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.cameraList_);
                                    this.cameraList_ = subBuilder2.buildPartial();
                                }
                                this.bitField0_ |= 2;
                            } else if (tag == 26) {
                                XDFlowList.Builder subBuilder3 = (this.bitField0_ & 4) == 4 ? (XDFlowList.Builder) this.xdFlowList_.toBuilder() : null;
                                this.xdFlowList_ = (XDFlowList) input.readMessage(XDFlowList.parser(), extensionRegistry);
                                if (subBuilder3 != null) {
                                    subBuilder3.mergeFrom(this.xdFlowList_);
                                    this.xdFlowList_ = subBuilder3.buildPartial();
                                }
                                this.bitField0_ |= 4;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked parse error is wrapped in a RuntimeException so it can
                            // leave dynamicMethod, with the partly filled message attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O failures become InvalidProtocolBufferException first, so
                            // callers always find the same exception type inside the wrapper.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared default instance returned at the end.
                    break;
                case GET_PARSER:
                    // Double-checked locking. PARSER is volatile, so a thread outside the lock
                    // sees a fully constructed parser.
                    if (PARSER == null) {
                        synchronized (TrafficData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        static {
            // Freezes the shared default instance. DEFAULT_INSTANCE is already assigned when this
            // runs, because its initializer appears earlier in the class.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TrafficData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TrafficData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
