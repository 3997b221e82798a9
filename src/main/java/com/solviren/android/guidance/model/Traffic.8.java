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
 * Holder class for the traffic camera message, its read interface and its builder.
 */
public final class Traffic {

    /**
     * Read-only view shared by Camera and Camera.Builder, so code can read fields from either.
     */
    public interface CameraOrBuilder extends
                    MessageLiteOrBuilder {
            
            boolean hasId();
            String getId();
            ByteString
                getIdBytes();
            
            boolean hasLat();
            float getLat();

            boolean hasLng();
            float getLng();

            boolean hasOutOfService();
            boolean getOutOfService();
            
            boolean hasUpdateFrequency();
            int getUpdateFrequency();

            boolean hasName();
            String getName();
            ByteString
                getNameBytes();
            
            boolean hasUseWhileDrivingProhibited();
            boolean getUseWhileDrivingProhibited();

            boolean hasFeeToEndUserProhibited();
            boolean getFeeToEndUserProhibited();
            
            boolean hasSublicenseProhibited();
            boolean getSublicenseProhibited();
            
            boolean hasCopyrightNotice();
            String getCopyrightNotice();
            ByteString
                getCopyrightNoticeBytes();
            
            boolean hasView();
            String getView();
            ByteString
                getViewBytes();
    }

    /**
     * Immutable-after-build message for one camera. Every field is optional and tracked by a
     * presence bit in bitField0_.
     */
    public  static final class Camera extends
            GeneratedMessageLite<
                Camera, Camera.Builder> implements
            CameraOrBuilder {
        /**
         * Bit n-1 marks field n as present, from 0x001 for id to 0x400 for view. Getters return
         * "", 0 or false when a field is unset, so presence can only be told apart through the has
         * methods.
         */
        private int bitField0_;
        private java.lang.String id_ = "";
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public java.lang.String getId() {
            return id_;
        }
        /**
         * <code>optional string id = 1;</code>
         */
        @Override
        public ByteString
            getIdBytes() {
            // Encodes the string to UTF-8 again on each call, building a new ByteString every
            // time.
            return ByteString.copyFromUtf8(id_);
        }

        /**
         * A float keeps about 7 significant digits: near 100 degrees neighbouring values are about
         * 7.6e-6 degrees apart.
         */
        private float lat_;
        /**
         * <code>optional float lat = 2;</code>
         */
        @Override
        public boolean hasLat() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional float lat = 2;</code>
         */
        @Override
        public float getLat() {
            return lat_;
        }

        private float lng_;
        /**
         * <code>optional float lng = 3;</code>
         */
        @Override
        public boolean hasLng() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional float lng = 3;</code>
         */
        @Override
        public float getLng() {
            return lng_;
        }

        private boolean outOfService_;
        /**
         * <code>optional bool out_of_service = 4;</code>
         */
        @Override
        public boolean hasOutOfService() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool out_of_service = 4;</code>
         */
        @Override
        public boolean getOutOfService() {
            return outOfService_;
        }

        private int updateFrequency_;
        /**
         * <code>optional uint32 update_frequency = 5;</code>
         */
        @Override
        public boolean hasUpdateFrequency() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional uint32 update_frequency = 5;</code>
         */
        @Override
        public int getUpdateFrequency() {
            return updateFrequency_;
        }

        private java.lang.String name_ = "";
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public java.lang.String getName() {
            return name_;
        }
        /**
         * <code>optional string name = 6;</code>
         */
        @Override
        public ByteString
            getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        private boolean useWhileDrivingProhibited_;
        /**
         * <code>optional bool use_while_driving_prohibited = 7;</code>
         */
        @Override
        public boolean hasUseWhileDrivingProhibited() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional bool use_while_driving_prohibited = 7;</code>
         */
        @Override
        public boolean getUseWhileDrivingProhibited() {
            return useWhileDrivingProhibited_;
        }

        private boolean feeToEndUserProhibited_;
        /**
         * <code>optional bool fee_to_end_user_prohibited = 8;</code>
         */
        @Override
        public boolean hasFeeToEndUserProhibited() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional bool fee_to_end_user_prohibited = 8;</code>
         */
        @Override
        public boolean getFeeToEndUserProhibited() {
            return feeToEndUserProhibited_;
        }

        private boolean sublicenseProhibited_;
        /**
         * <code>optional bool sublicense_prohibited = 9;</code>
         */
        @Override
        public boolean hasSublicenseProhibited() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional bool sublicense_prohibited = 9;</code>
         */
        @Override
        public boolean getSublicenseProhibited() {
            return sublicenseProhibited_;
        }

        private java.lang.String copyrightNotice_ = "";
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public boolean hasCopyrightNotice() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public java.lang.String getCopyrightNotice() {
            return copyrightNotice_;
        }
        /**
         * <code>optional string copyright_notice = 10;</code>
         */
        @Override
        public ByteString
            getCopyrightNoticeBytes() {
            return ByteString.copyFromUtf8(copyrightNotice_);
        }

        private java.lang.String view_ = "";
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public boolean hasView() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public java.lang.String getView() {
            return view_;
        }
        /**
         * <code>optional string view = 11;</code>
         */
        @Override
        public ByteString
            getViewBytes() {
            return ByteString.copyFromUtf8(view_);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Only fields whose presence bit is set are written, in field-number order, so an
            // explicitly set empty string or zero is still sent while an unset field is left out.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeString(1, getId());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeFloat(2, lat_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeFloat(3, lng_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, outOfService_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeUInt32(5, updateFrequency_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeString(6, getName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBool(7, useWhileDrivingProhibited_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBool(8, feeToEndUserProhibited_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeBool(9, sublicenseProhibited_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeString(10, getCopyrightNotice());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeString(11, getView());
            }
            // Unknown fields go last so data from newer senders survives a parse and write round
            // trip.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed, it is cached and never
            // recomputed, so it relies on the message not changing after the first call.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // This must count exactly the fields writeTo writes, under the same presence checks,
            // or a length prefix written from this size will not match the bytes that follow.
            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                    .computeStringSize(1, getId());
            }
            // A float field costs 5 bytes: 1 tag byte, since field numbers up to 15 fit in one,
            // plus 4 data bytes.
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                    .computeFloatSize(2, lat_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                    .computeFloatSize(3, lng_);
            }
            // A bool field costs 2 bytes, a 1-byte tag and a 1-byte varint.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                    .computeBoolSize(4, outOfService_);
            }
            // A varint uses 7 bits per byte: 60 takes 1 byte, 300 takes 2, so the field costs 2 or
            // 3 bytes with its tag. A negative int counts as a large unsigned value and takes 5.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                    .computeUInt32Size(5, updateFrequency_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                    .computeStringSize(6, getName());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                    .computeBoolSize(7, useWhileDrivingProhibited_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                    .computeBoolSize(8, feeToEndUserProhibited_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                    .computeBoolSize(9, sublicenseProhibited_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                    .computeStringSize(10, getCopyrightNotice());
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                    .computeStringSize(11, getView());
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * All parse methods start from DEFAULT_INSTANCE as the prototype and fill a new message
         * from the input.
         */
        public static Camera parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static Camera parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Camera parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
        }
        public static Camera parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Camera parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static Camera parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first and then only that many bytes, so several messages
         * can follow each other on one stream.
         */
        public static Camera parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Camera parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
        }
        public static Camera parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses the buffer's remaining bytes.
         */
        public static Camera parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Starts from an empty builder and merges the prototype in, so only the fields set on the
         * prototype come across.
         */
        public static Builder newBuilder(Camera prototype) {
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable builder. Reads go straight to the wrapped instance, and every write first calls
         * copyOnWrite.
         */
        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Camera, Builder> implements
            CameraOrBuilder {
            /**
             * Private: builders are made through newBuilder or the NEW_BUILDER case, starting from
             * the default instance.
             */
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string id = 1;</code>
             */
            public boolean hasId() {
              return instance.hasId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public java.lang.String getId() {
              return instance.getId();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public ByteString
                getIdBytes() {
              return instance.getIdBytes();
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setId(
                java.lang.String value) {
              // copyOnWrite comes before the change so a message already returned from this
              // builder, or the shared default, is never altered.
              copyOnWrite();
              instance.setId(value);
              return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder clearId() {
              copyOnWrite();
              instance.clearId();
              return this;
            }
            /**
             * <code>optional string id = 1;</code>
             */
            public Builder setIdBytes(
                ByteString value) {
              copyOnWrite();
              instance.setIdBytes(value);
              return this;
            }

            /**
             * <code>optional float lat = 2;</code>
             */
            public boolean hasLat() {
              return instance.hasLat();
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public float getLat() {
              return instance.getLat();
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public Builder setLat(float value) {
              copyOnWrite();
              instance.setLat(value);
              return this;
            }
            /**
             * <code>optional float lat = 2;</code>
             */
            public Builder clearLat() {
              copyOnWrite();
              instance.clearLat();
              return this;
            }

            /**
             * <code>optional float lng = 3;</code>
             */
            public boolean hasLng() {
              return instance.hasLng();
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public float getLng() {
              return instance.getLng();
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public Builder setLng(float value) {
              copyOnWrite();
              instance.setLng(value);
              return this;
            }
            /**
             * <code>optional float lng = 3;</code>
             */
            public Builder clearLng() {
              copyOnWrite();
              instance.clearLng();
              return this;
            }

            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public boolean hasOutOfService() {
              return instance.hasOutOfService();
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public boolean getOutOfService() {
              return instance.getOutOfService();
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public Builder setOutOfService(boolean value) {
              copyOnWrite();
              instance.setOutOfService(value);
              return this;
            }
            /**
             * <code>optional bool out_of_service = 4;</code>
             */
            public Builder clearOutOfService() {
              copyOnWrite();
              instance.clearOutOfService();
              return this;
            }

            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public boolean hasUpdateFrequency() {
              return instance.hasUpdateFrequency();
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public int getUpdateFrequency() {
              return instance.getUpdateFrequency();
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public Builder setUpdateFrequency(int value) {
              copyOnWrite();
              instance.setUpdateFrequency(value);
              return this;
            }
            /**
             * <code>optional uint32 update_frequency = 5;</code>
             */
            public Builder clearUpdateFrequency() {
              copyOnWrite();
              instance.clearUpdateFrequency();
              return this;
            }

            /**
             * <code>optional string name = 6;</code>
             */
            public boolean hasName() {
              return instance.hasName();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public java.lang.String getName() {
              return instance.getName();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public ByteString
                getNameBytes() {
              return instance.getNameBytes();
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder setName(
                java.lang.String value) {
              copyOnWrite();
              instance.setName(value);
              return this;
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder clearName() {
              copyOnWrite();
              instance.clearName();
              return this;
            }
            /**
             * <code>optional string name = 6;</code>
             */
            public Builder setNameBytes(
                ByteString value) {
              copyOnWrite();
              instance.setNameBytes(value);
              return this;
            }

            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public boolean hasUseWhileDrivingProhibited() {
              return instance.hasUseWhileDrivingProhibited();
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public boolean getUseWhileDrivingProhibited() {
              return instance.getUseWhileDrivingProhibited();
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public Builder setUseWhileDrivingProhibited(boolean value) {
              copyOnWrite();
              instance.setUseWhileDrivingProhibited(value);
              return this;
            }
            /**
             * <code>optional bool use_while_driving_prohibited = 7;</code>
             */
            public Builder clearUseWhileDrivingProhibited() {
              copyOnWrite();
              instance.clearUseWhileDrivingProhibited();
              return this;
            }

            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public boolean hasFeeToEndUserProhibited() {
              return instance.hasFeeToEndUserProhibited();
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public boolean getFeeToEndUserProhibited() {
              return instance.getFeeToEndUserProhibited();
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public Builder setFeeToEndUserProhibited(boolean value) {
              copyOnWrite();
              instance.setFeeToEndUserProhibited(value);
              return this;
            }
            /**
             * <code>optional bool fee_to_end_user_prohibited = 8;</code>
             */
            public Builder clearFeeToEndUserProhibited() {
              copyOnWrite();
              instance.clearFeeToEndUserProhibited();
              return this;
            }

            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public boolean hasSublicenseProhibited() {
              return instance.hasSublicenseProhibited();
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public boolean getSublicenseProhibited() {
              return instance.getSublicenseProhibited();
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public Builder setSublicenseProhibited(boolean value) {
              copyOnWrite();
              instance.setSublicenseProhibited(value);
              return this;
            }
            /**
             * <code>optional bool sublicense_prohibited = 9;</code>
             */
            public Builder clearSublicenseProhibited() {
              copyOnWrite();
              instance.clearSublicenseProhibited();
              return this;
            }

            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public boolean hasCopyrightNotice() {
              return instance.hasCopyrightNotice();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public java.lang.String getCopyrightNotice() {
              return instance.getCopyrightNotice();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public ByteString
                getCopyrightNoticeBytes() {
              return instance.getCopyrightNoticeBytes();
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder setCopyrightNotice(
                java.lang.String value) {
              copyOnWrite();
              instance.setCopyrightNotice(value);
              return this;
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder clearCopyrightNotice() {
              copyOnWrite();
              instance.clearCopyrightNotice();
              return this;
            }
            /**
             * <code>optional string copyright_notice = 10;</code>
             */
            public Builder setCopyrightNoticeBytes(
                ByteString value) {
              copyOnWrite();
              instance.setCopyrightNoticeBytes(value);
              return this;
            }

            /**
             * <code>optional string view = 11;</code>
             */
            public boolean hasView() {
              return instance.hasView();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public java.lang.String getView() {
              return instance.getView();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public ByteString
                getViewBytes() {
              return instance.getViewBytes();
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder setView(
                java.lang.String value) {
              copyOnWrite();
              instance.setView(value);
              return this;
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder clearView() {
              copyOnWrite();
              instance.clearView();
              return this;
            }
            /**
             * <code>optional string view = 11;</code>
             */
            public Builder setViewBytes(
                ByteString value) {
              copyOnWrite();
              instance.setViewBytes(value);
              return this;
            }
        }
        /**
         * Single entry point the protobuf runtime calls for creating instances, builders, merging,
         * parsing and getting the parser.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Camera();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        // Every field is a string or a scalar, so there is nothing nested to freeze.
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Camera other = (Camera) arg1;
          // Each visit call gets both presence flags, so a merge copies a field from other only
          // when other has it set, and an unset field in other never overwrites a set one here.
          id_ = visitor.visitString(hasId(), id_, other.hasId(), other.id_);
          lat_ = visitor.visitFloat(hasLat(), lat_, other.hasLat(), other.lat_);
          lng_ = visitor.visitFloat(hasLng(), lng_, other.hasLng(), other.lng_);
          outOfService_ = visitor.visitBoolean(hasOutOfService(), outOfService_,
              other.hasOutOfService(), other.outOfService_);
          updateFrequency_ = visitor.visitInt(hasUpdateFrequency(), updateFrequency_,
              other.hasUpdateFrequency(), other.updateFrequency_);
          name_ = visitor.visitString(hasName(), name_, other.hasName(), other.name_);
          useWhileDrivingProhibited_ = visitor.visitBoolean(hasUseWhileDrivingProhibited(),
              useWhileDrivingProhibited_, other.hasUseWhileDrivingProhibited(),
              other.useWhileDrivingProhibited_);
          feeToEndUserProhibited_ = visitor.visitBoolean(hasFeeToEndUserProhibited(), feeToEndUserProhibited_,
              other.hasFeeToEndUserProhibited(), other.feeToEndUserProhibited_);
          sublicenseProhibited_ = visitor.visitBoolean(hasSublicenseProhibited(), sublicenseProhibited_,
              other.hasSublicenseProhibited(), other.sublicenseProhibited_);
          copyrightNotice_ = visitor.visitString(hasCopyrightNotice(), copyrightNotice_,
              other.hasCopyrightNotice(), other.copyrightNotice_);
          view_ = visitor.visitString(hasView(), view_, other.hasView(), other.view_);
          // Only a merge ORs the presence bits. Other visitors compare or hash fields and must
          // leave this message's bits unchanged.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // Tags are (field number << 3) | wire type: 10 is field 1 as length-delimited (1 <<
              // 3 | 2), 21 is field 2 as fixed 32-bit (2 << 3 | 5), and 32 is field 4 as varint (4
              // << 3 | 0). A field arriving with another wire type falls to the default case and
              // is kept as unknown.
              int tag = input.readTag();
              switch (tag) {
                // readTag returns 0 at end of input, so breaking out of the switch here ends the
                // loop.
                case 0:
                  break;
                case 10: {
                  // The string is read before its presence bit is set, so a read that throws
                  // leaves hasId() false rather than marking a field that was never filled.
                  String value = input.readString();
                  bitField0_ |= 0x00000001;
                  id_ = value;
                  continue;
                }
                // Tag 21 is field 2 with wire type 5, a 4-byte little-endian float with no length
                // prefix.
                case 21:
                  bitField0_ |= 0x00000002;
                  lat_ = input.readFloat();
                  continue;
                // Tag 29 is field 3 with wire type 5: 3 << 3 | 5 = 29.
                case 29:
                  bitField0_ |= 0x00000004;
                  lng_ = input.readFloat();
                  continue;
                case 32:
                  bitField0_ |= 0x00000008;
                  outOfService_ = input.readBool();
                  continue;
                // Tag 40 is field 5 as a varint. The value is unsigned on the wire but stored in a
                // Java int, so anything above 2147483647 reads back as negative.
                case 40:
                  bitField0_ |= 0x00000010;
                  updateFrequency_ = input.readUInt32();
                  continue;
                case 50: {
                  String value = input.readString();
                  bitField0_ |= 0x00000020;
                  name_ = value;
                  continue;
                }
                case 56:
                  bitField0_ |= 0x00000040;
                  useWhileDrivingProhibited_ = input.readBool();
                  continue;
                case 64:
                  bitField0_ |= 0x00000080;
                  feeToEndUserProhibited_ = input.readBool();
                  continue;
                case 72:
                  bitField0_ |= 0x00000100;
                  sublicenseProhibited_ = input.readBool();
                  continue;
                case 82: {
                  String value = input.readString();
                  bitField0_ |= 0x00000200;
                  copyrightNotice_ = value;
                  continue;
                }
                case 90: {
                  String value = input.readString();
                  bitField0_ |= 0x00000400;
                  view_ = value;
                  continue;
                }
                // Unrecognised tags are kept by parseUnknownField and written back by writeTo. A
                // false return, seen for an end-group tag, ends parsing the same way as end of
                // input.
                default:
                  if (!parseUnknownField(tag, input)) {
                    break;
                  }
                  continue;
              }
              // End of input or an end-group tag stops the loop.
              done = true;
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so a parse error leaves wrapped in
              // an unchecked one, with the partly filled message attached for callers that want
              // what was read before the failure.
              e.setUnfinishedMessage(this);
              throw new RuntimeException(e);
            } catch (IOException e) {
              // Plain I/O failures are turned into the protobuf parse exception first, so callers
              // see one exception type for both bad data and a broken stream.
              InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
              wrapped.setUnfinishedMessage(this);
              throw new RuntimeException(wrapped);
            }
          }
          break;
        }
        case GET_DEFAULT_INSTANCE: {
          break;
        }
        // Double-checked lazy creation. PARSER is volatile so a thread that sees it non-null also
        // sees a fully built parser, and the lock makes all threads share one instance.
        case GET_PARSER: {
                 Parser<Camera> parser = PARSER;
                 if (parser == null) {
                synchronized (Camera.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<Camera>(
                            DEFAULT_INSTANCE);
                    PARSER = parser;
                  }
                }
              }
              return parser;
        }
        default:
          throw new UnsupportedOperationException();
        }
        // Reached by the stream merge and by GET_DEFAULT_INSTANCE, which fall out of the switch
        // instead of returning inside it.
        return DEFAULT_INSTANCE;
        }


        /**
         * Has no fields set. It is the prototype for parsing and building and the value returned
         * for GET_DEFAULT_INSTANCE.
         */
        private static final Camera DEFAULT_INSTANCE = new Camera();

        /**
         * Created on first use in GET_PARSER. Volatile so the lazy creation is seen safely across
         * threads.
         */
        private static volatile Parser<Camera> PARSER;
    }

}
