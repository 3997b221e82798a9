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

/**
 * Holder for the generated message types. It is never instantiated.
 */
public final class Traffic {

    private Traffic() {
    }

    /**
     * No extensions are declared, so there is nothing to register.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * Message with two optional sub-message fields: field 1 holds the camera list and field 2 the
     * result info. Bit 1 of bitField0_ marks field 1 as present and bit 2 marks field 2.
     */
    public static final class CameraResponse extends GeneratedMessageLite<CameraResponse, CameraResponse.Builder> implements CameraResponseOrBuilder {
        private static final CameraResponse DEFAULT_INSTANCE = new CameraResponse();
        public static final int CAMERALIST_FIELD_NUMBER = 1;
        public static final int RESULTINFO_FIELD_NUMBER = 2;
        private static volatile Parser<CameraResponse> PARSER;
        private int bitField0_;
        private CameraList cameraList_;
        private Resultinfo.ResultInfo resultInfo_;

        private CameraResponse() {
        }

        public boolean hasCameraList() {
            return (this.bitField0_ & 1) == 1;
        }

        public CameraList getCameraList() {
            // Never returns null. An unset field reads as the shared default instance, so use
            // hasCameraList() to tell "unset" from "empty".
            return this.cameraList_ == null ? CameraList.getDefaultInstance() : this.cameraList_;
        }

        private void setCameraList(CameraList value) {
            // Null is rejected so that a set presence bit always has a real value behind it.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.cameraList_ = value;
                this.bitField0_ |= 1;
            }
        }

        private void setCameraList(CameraList.Builder builderForValue) {
            this.cameraList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergeCameraList(CameraList value) {
            // When nothing real is stored yet, the incoming value is taken as is. Otherwise the
            // two are merged field by field.
            if (this.cameraList_ != null && this.cameraList_ != CameraList.getDefaultInstance()) {
                this.cameraList_ = CameraList.newBuilder(this.cameraList_).mergeFrom(value).buildPartial_2();
            } else {
                this.cameraList_ = value;
            }

            this.bitField0_ |= 1;
        }

        private void clearCameraList() {
            this.cameraList_ = null;
            // -2 is ~1, which clears only bit 1. For example, bitField0_ 3 becomes 2 and the
            // result-info bit is kept.
            this.bitField0_ &= -2;
        }

        public boolean hasResultInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        public Resultinfo.ResultInfo getResultInfo() {
            return this.resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : this.resultInfo_;
        }

        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.resultInfo_ = value;
                this.bitField0_ |= 2;
            }
        }

        private void setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
            this.resultInfo_ = builderForValue.build();
            this.bitField0_ |= 2;
        }

        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            if (this.resultInfo_ != null && this.resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
                this.resultInfo_ = Resultinfo.ResultInfo.newBuilder(this.resultInfo_).mergeFrom(value).buildPartial_2();
            } else {
                this.resultInfo_ = value;
            }

            this.bitField0_ |= 2;
        }

        private void clearResultInfo() {
            this.resultInfo_ = null;
            // -3 is ~2, which clears only bit 2. For example, bitField0_ 3 becomes 1.
            this.bitField0_ &= -3;
        }

        /**
         * Writes field 1, then field 2, then the retained unknown fields. getSerializedSize must
         * count exactly these same fields or the computed size will disagree with the written
         * bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, this.getCameraList());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.a(2, this.getResultInfo());
            }

            this.unknownFields.a(output);
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. The cached size stays valid because
            // built messages are only changed through a Builder, and the Builder copies them
            // first.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.b(1, this.getCameraList());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.b(2, this.getResultInfo());
                }

                size += this.unknownFields.b();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        public static CameraResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CameraResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CameraResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CameraResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CameraResponse parseFrom(InputStream input) throws IOException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, so several messages can share one stream.
         */
        public static CameraResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (CameraResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CameraResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CameraResponse parseFrom(CodedInputStream input) throws IOException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CameraResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (CameraResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builders start from the immutable default. copyOnWrite in each setter keeps that
            // shared instance unchanged.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(CameraResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Single entry point the protobuf-lite runtime uses for instance creation, merging,
         * parsing and parser lookup.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CameraResponse();
            case IS_INITIALIZED:
                // Returns a non-null value without checking any field, so this message always
                // counts as initialized.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                Visitor visitor = (Visitor) arg0;
                CameraResponse other = (CameraResponse) arg1;
                this.cameraList_ = (CameraList) visitor.a(this.cameraList_, other.cameraList_);
                this.resultInfo_ = (Resultinfo.ResultInfo) visitor.a(this.resultInfo_, other.resultInfo_);
                // Presence bits are combined only for GeneratedMessageLite.MergeFromVisitor.a.
                // Other visitors leave bitField0_ as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.a) {
                    this.bitField0_ |= other.bitField0_;
                }

                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                while (true) {
                    while (!done) {
                        try {
                            int tag = input.t();
                            switch (tag) {
                            // Tag 0 ends the loop.
                            case 0:
                                done = true;
                                break;
                            // 10 is (1 << 3) | 2, which is field 1 with the length-delimited wire
                            // type.
                            case 10:
                                CameraList.Builder subBuilder = null;
                                // If field 1 was already read, the new occurrence is merged into
                                // it rather than replacing it, as protobuf requires for repeated
                                // singular message fields.
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = (CameraList.Builder) this.cameraList_.toBuilder();
                                }

                                this.cameraList_ = (CameraList) input.a(CameraList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.cameraList_);
                                    this.cameraList_ = (CameraList) subBuilder.buildPartial_2();
                                }

                                this.bitField0_ |= 1;
                                break;
                            // 18 is (2 << 3) | 2, which is field 2 with the length-delimited wire
                            // type.
                            case 18:
                                Resultinfo.ResultInfo.Builder subBuilder1 = null;
                                if ((this.bitField0_ & 2) == 2) {
                                    subBuilder1 = (Resultinfo.ResultInfo.Builder) this.resultInfo_.toBuilder();
                                }

                                this.resultInfo_ = (Resultinfo.ResultInfo) input.a(Resultinfo.ResultInfo.parser(), extensionRegistry);
                                if (subBuilder1 != null) {
                                    subBuilder1.mergeFrom(this.resultInfo_);
                                    this.resultInfo_ = (Resultinfo.ResultInfo) subBuilder1.buildPartial_2();
                                }

                                this.bitField0_ |= 2;
                                break;
                            default:
                                // A false result stops parsing.
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.a(this);
                            // dynamicMethod declares no checked exceptions, so parse failures
                            // leave it wrapped in RuntimeException.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            // An I/O failure is recast as InvalidProtocolBufferException, keeping
                            // its message, so callers see one exception type.
                            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                            wrapped.a(this);
                            throw new RuntimeException(wrapped);
                        }
                    }
                    // After the loop, control falls through to the next case and returns
                    // DEFAULT_INSTANCE.
                    break;
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation. PARSER is volatile, so a thread that sees it as
                // non-null also sees a fully built parser.
                if (PARSER == null) {
                    synchronized (CameraResponse.class) {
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

        static {
            // The default instance is shared by every getter of an unset field, so it is frozen
            // before any use.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CameraResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<CameraResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<CameraResponse, Builder> implements CameraResponseOrBuilder {
            private Builder() {
                super(CameraResponse.DEFAULT_INSTANCE);
            }

            public boolean hasCameraList() {
                return ((CameraResponse) this.instance).hasCameraList();
            }

            public CameraList getCameraList() {
                return ((CameraResponse) this.instance).getCameraList();
            }

            public Builder setCameraList(CameraList value) {
                // copyOnWrite must run before any mutation so that messages already returned by
                // build() are never changed.
                this.copyOnWrite();
                ((CameraResponse) this.instance).setCameraList(value);
                return this;
            }

            public Builder setCameraList(CameraList.Builder builderForValue) {
                this.copyOnWrite();
                ((CameraResponse) this.instance).setCameraList(builderForValue);
                return this;
            }

            public Builder mergeCameraList(CameraList value) {
                this.copyOnWrite();
                ((CameraResponse) this.instance).mergeCameraList(value);
                return this;
            }

            public Builder clearCameraList() {
                this.copyOnWrite();
                ((CameraResponse) this.instance).clearCameraList();
                return this;
            }

            public boolean hasResultInfo() {
                return ((CameraResponse) this.instance).hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return ((CameraResponse) this.instance).getResultInfo();
            }

            public Builder setResultInfo(Resultinfo.ResultInfo value) {
                this.copyOnWrite();
                ((CameraResponse) this.instance).setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(Resultinfo.ResultInfo.Builder builderForValue) {
                this.copyOnWrite();
                ((CameraResponse) this.instance).setResultInfo(builderForValue);
                return this;
            }

            public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
                this.copyOnWrite();
                ((CameraResponse) this.instance).mergeResultInfo(value);
                return this;
            }

            public Builder clearResultInfo() {
                this.copyOnWrite();
                ((CameraResponse) this.instance).clearResultInfo();
                return this;
            }

        }
    }

    public interface CameraResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasCameraList();

        CameraList getCameraList();

        boolean hasResultInfo();

        Resultinfo.ResultInfo getResultInfo();
    }
}
