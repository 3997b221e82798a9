package com.solviren.android.guidance.model;

import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Collections;

/**
 * Holder for the generated traffic-camera messages; it has no state of its own.
 */
public final class Traffic {

    public interface CameraListOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      java.util.List<Camera> 
          getCameraList();
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      Camera getCamera(int index);
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      int getCameraCount();
    }
    /**
     * <pre>
     * Information about traffic cameras.
     * </pre>
     */
    public  static final class CameraList extends
        com.google.protobuf.GeneratedMessageLite<
            CameraList, CameraList.Builder> implements
        CameraListOrBuilder {
      private CameraList() {
        // Starts with the library's empty list rather than allocating one. The first add, set or
        // remove copies it through ensureCameraIsMutable.
        camera_ = emptyProtobufList();
      }
      public static final int CAMERA_FIELD_NUMBER = 1;
      private Internal.ProtobufList<Camera> camera_;
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public java.util.List<Camera> getCameraList() {
        // Returns the internal list itself, not a copy. The Builder is the one that wraps it in an
        // unmodifiable view.
        return camera_;
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      public java.util.List<? extends CameraOrBuilder>
          getCameraOrBuilderList() {
        return camera_;
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public int getCameraCount() {
        return camera_.size();
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      @java.lang.Override
      public Camera getCamera(int index) {
        return camera_.get(index);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      public CameraOrBuilder getCameraOrBuilder(
          int index) {
        return camera_.get(index);
      }
      /**
       * Every mutator goes through here before touching camera_. The list may be the shared empty
       * list or one that can no longer be changed, so it is swapped for a mutableCopy first.
       */
      private void ensureCameraIsMutable() {
        if (!camera_.h()) {
          camera_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(camera_);
         }
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void setCamera(
          int index, Camera value) {
        // Null elements are rejected before the list is touched, so a failed call leaves camera_
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.set(index, value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void setCamera(
          int index, Camera.Builder builderForValue) {
        // There is no null check on the builder argument here; a null builderForValue fails with a
        // NullPointerException when build() is called.
        ensureCameraIsMutable();
        camera_.set(index, builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(Camera value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.add(value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          int index, Camera value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureCameraIsMutable();
        camera_.add(index, value);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          Camera.Builder builderForValue) {
        ensureCameraIsMutable();
        camera_.add(builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addCamera(
          int index, Camera.Builder builderForValue) {
        ensureCameraIsMutable();
        camera_.add(index, builderForValue.build());
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void addAllCamera(
          Iterable<? extends Camera> values) {
        ensureCameraIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, camera_);
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void clearCamera() {
        // Replaces the list instead of emptying it in place, so a list still referenced elsewhere
        // is left unchanged.
        camera_ = emptyProtobufList();
      }
      /**
       * <pre>
       * Camera information.
       * </pre>
       */
      private void removeCamera(int index) {
        ensureCameraIsMutable();
        camera_.remove(index);
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // One field-1 entry is written per camera, in list order, and nothing at all for an empty
        // list. Each entry is written separately rather than as one packed block.
        for (int i = 0; i < camera_.size(); i++) {
          output.a(1, camera_.get(i));
        }
        // Unknown fields kept during parsing are written after the known ones, so they round-trip.
        unknownFields.a(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // -1 means the size has not been computed yet. Once stored, the value is returned on every
        // later call without recounting, so a change to camera_ after the first call would not be
        // reflected.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Each element adds the size of a field-1 tag plus a length-prefixed Camera. An empty list
        // contributes 0.
        for (int i = 0; i < camera_.size(); i++) {
          size += com.google.protobuf.CodedOutputStream
            .b(1, camera_.get(i));
        }
        size += unknownFields.b();
        memoizedSerializedSize = size;
        return size;
      }

      public static CameraList parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static CameraList parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static CameraList parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CameraList parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static CameraList parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static CameraList parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }
      public static Builder newBuilder(CameraList prototype) {
        // The prototype's cameras are merged into an empty builder, so the result starts as a copy
        // of the prototype's list.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      /**
       * <pre>
       * Information about traffic cameras.
       * </pre>
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            CameraList, Builder> implements
          CameraListOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public java.util.List<Camera> getCameraList() {
          // Wrapping prevents callers from changing the builder's instance without going through
          // copyOnWrite.
          return Collections.unmodifiableList(
              instance.getCameraList());
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public int getCameraCount() {
          return instance.getCameraCount();
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        @java.lang.Override
        public Camera getCamera(int index) {
          return instance.getCamera(index);
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder setCamera(
            int index, Camera value) {
          // copyOnWrite runs before every change, so a message already returned by build() is not
          // altered by later builder calls.
          copyOnWrite();
          instance.setCamera(index, value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder setCamera(
            int index, Camera.Builder builderForValue) {
          copyOnWrite();
          instance.setCamera(index, builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(Camera value) {
          copyOnWrite();
          instance.addCamera(value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            int index, Camera value) {
          copyOnWrite();
          instance.addCamera(index, value);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            Camera.Builder builderForValue) {
          copyOnWrite();
          instance.addCamera(builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addCamera(
            int index, Camera.Builder builderForValue) {
          copyOnWrite();
          instance.addCamera(index, builderForValue);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder addAllCamera(
            Iterable<? extends Camera> values) {
          copyOnWrite();
          instance.addAllCamera(values);
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder clearCamera() {
          copyOnWrite();
          instance.clearCamera();
          return this;
        }
        /**
         * <pre>
         * Camera information.
         * </pre>
         */
        public Builder removeCamera(int index) {
          copyOnWrite();
          instance.removeCamera(index);
          return this;
        }
      }
      /**
       * The GeneratedMessageLite base class dispatches its operations through here. Any
       * MethodToInvoke not listed ends in UnsupportedOperationException.
       */
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new CameraList();
          }
          // CameraList holds only a repeated field, so there is nothing to check here and a
          // non-null value is always returned.
          case IS_INITIALIZED: {
            return DEFAULT_INSTANCE;
          }
          case MAKE_IMMUTABLE: {
            camera_.g();
            return null;
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case VISIT: {
            Visitor visitor = (Visitor) arg0;
            CameraList other = (CameraList) arg1;
            camera_= visitor.a(camera_,
                other.camera_);
            if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                .a) {
            }
            return this;
          }
          // Once the loop ends without an exception, this case has no return of its own. Control
          // falls through into GET_DEFAULT_INSTANCE and returns DEFAULT_INSTANCE; the suppressed
          // "fallthrough" warning covers this.
          case MERGE_FROM_STREAM: {
            com.google.protobuf.CodedInputStream input =
                (com.google.protobuf.CodedInputStream) arg0;
            com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                (com.google.protobuf.ExtensionRegistryLite) arg1;
            // Tags are read until the stream returns 0, which marks the end of input. Each
            // repeated camera entry is appended in the order it arrives, so list order matches
            // wire order.
            try {
              boolean done = false;
              while (!done) {
                int tag = input.t();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tags this message does not know are kept by parseUnknownField, so they survive
                  // a later writeTo. A false result stops the loop the same way tag 0 does.
                  default: {
                    if (!parseUnknownField(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. A
                  // camera sent with any other wire type does not match here and is routed to
                  // parseUnknownField instead.
                  case 10: {
                    // This repeats the check in ensureCameraIsMutable inline. The shared empty
                    // list from the constructor, or a list taken over from another message, is
                    // replaced by a mutableCopy before the first add.
                    if (!camera_.h()) {
                      camera_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(camera_);
                    }
                    camera_.add(
                        input.a(Camera.parser(), extensionRegistry));
                    break;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              // dynamicMethod declares no checked exceptions, so parse failures leave wrapped in a
              // RuntimeException. The partly filled message is attached to the exception first.
              e.a(this);
              throw new RuntimeException(e);
            } catch (java.io.IOException e) {
              // Plain I/O failures are converted into an InvalidProtocolBufferException carrying
              // the same message. This gives callers a single exception type to unwrap.
              InvalidProtocolBufferException ex =
                  new InvalidProtocolBufferException(e.getMessage());
              ex.a(this);
              throw new RuntimeException(ex);
            } finally {
            }
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            // Double-checked locking on the volatile field means at most one parser is created.
            // Other threads see it fully built.
            if (PARSER == null) {
              synchronized (CameraList.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
          }
        }
        throw new UnsupportedOperationException();
      }

      private static final CameraList DEFAULT_INSTANCE;
      static {
        // The default instance is frozen right after construction. newBuilder and the parse
        // methods start from it, so it must never be changed afterwards.
        DEFAULT_INSTANCE = new CameraList();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static CameraList getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<CameraList> PARSER;

      public static com.google.protobuf.Parser<CameraList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public interface CameraOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      boolean hasId();
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      String getId();
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      com.google.protobuf.ByteString
          getIdBytes();

      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      boolean hasLat();
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      float getLat();

      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      boolean hasLng();
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      float getLng();

      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      boolean hasOutOfService();
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      boolean getOutOfService();

      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      boolean hasUpdateFrequency();
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      int getUpdateFrequency();

      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      boolean hasName();
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      String getName();
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      com.google.protobuf.ByteString
          getNameBytes();

      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      boolean hasUseWhileDrivingProhibited();
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      boolean getUseWhileDrivingProhibited();

      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      boolean hasFeeToEndUserProhibited();
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      boolean getFeeToEndUserProhibited();

      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      boolean hasSublicenseProhibited();
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      boolean getSublicenseProhibited();

      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      boolean hasCopyrightNotice();
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      String getCopyrightNotice();
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      com.google.protobuf.ByteString
          getCopyrightNoticeBytes();

      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      boolean hasView();
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      String getView();
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      com.google.protobuf.ByteString
          getViewBytes();
    }
    /**
     * <pre>
     * Information about a traffic camera.
     * </pre>
     */
    public  static final class Camera extends
        com.google.protobuf.GeneratedMessageLite<
            Camera, Camera.Builder> implements
        CameraOrBuilder {
      /**
       * String fields start non-null, so their getters never return null, even for an unset field.
       */
      private Camera() {
        id_ = "";
        name_ = "";
        copyrightNotice_ = "";
        view_ = "";
      }
      /**
       * Presence bits: field n uses bit n - 1, e.g. view (field 11) uses 0x400 = 1 << 10, and id
       * (field 1) uses 0x1. A value equal to the default still counts as set once its bit is on.
       */
      private int bitField0_;
      public static final int ID_FIELD_NUMBER = 1;
      private String id_;
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void setId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        id_ = value;
      }
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void clearId() {
        // Clears only this field's bit and restores the default instance's value, so the field
        // reads the same as if it had never been set.
        bitField0_ = (bitField0_ & ~0x00000001);
        id_ = getDefaultInstance().getId();
      }
      /**
       * <pre>
       * Unique identifier for the camera.
       * </pre>
       */
      private void setIdBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        // Uses the same presence bit as setId, so either setter marks the id as set.
        id_ = value.k();
      }

      public static final int LAT_FIELD_NUMBER = 2;
      private float lat_;
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      private void setLat(float value) {
        // No range check is made. Any float, including NaN or a value beyond ±90, is stored and
        // marked present.
        bitField0_ |= 0x00000002;
        lat_ = value;
      }
      /**
       * <pre>
       * Latitude of the camera.
       * </pre>
       */
      private void clearLat() {
        bitField0_ = (bitField0_ & ~0x00000002);
        lat_ = 0F;
      }

      public static final int LNG_FIELD_NUMBER = 3;
      private float lng_;
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      private void setLng(float value) {
        bitField0_ |= 0x00000004;
        lng_ = value;
      }
      /**
       * <pre>
       * Longitude of the camera.
       * </pre>
       */
      private void clearLng() {
        bitField0_ = (bitField0_ & ~0x00000004);
        lng_ = 0F;
      }

      public static final int OUTOFSERVICE_FIELD_NUMBER = 4;
      private boolean outOfService_;
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      private void setOutOfService(boolean value) {
        bitField0_ |= 0x00000008;
        outOfService_ = value;
      }
      /**
       * <pre>
       * Indicates whether the camera is out of service.
       * </pre>
       */
      private void clearOutOfService() {
        bitField0_ = (bitField0_ & ~0x00000008);
        outOfService_ = false;
      }

      public static final int UPDATEFREQUENCY_FIELD_NUMBER = 5;
      private int updateFrequency_;
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      private void setUpdateFrequency(int value) {
        bitField0_ |= 0x00000010;
        updateFrequency_ = value;
      }
      /**
       * <pre>
       * How often the camera view image is updated.
       * </pre>
       */
      private void clearUpdateFrequency() {
        bitField0_ = (bitField0_ & ~0x00000010);
        updateFrequency_ = 0;
      }

      public static final int NAME_FIELD_NUMBER = 6;
      private String name_;
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void setName(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        name_ = value;
      }
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void clearName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        name_ = getDefaultInstance().getName();
      }
      /**
       * <pre>
       * Name of the camera.
       * </pre>
       */
      private void setNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        name_ = value.k();
      }

      public static final int USEWHILEDRIVINGPROHIBITED_FIELD_NUMBER = 7;
      private boolean useWhileDrivingProhibited_;
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      private void setUseWhileDrivingProhibited(boolean value) {
        bitField0_ |= 0x00000040;
        useWhileDrivingProhibited_ = value;
      }
      /**
       * <pre>
       * Whether use while driving is prohibited.
       * </pre>
       */
      private void clearUseWhileDrivingProhibited() {
        bitField0_ = (bitField0_ & ~0x00000040);
        useWhileDrivingProhibited_ = false;
      }

      public static final int FEETOENDUSERPROHIBITED_FIELD_NUMBER = 8;
      private boolean feeToEndUserProhibited_;
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      private void setFeeToEndUserProhibited(boolean value) {
        bitField0_ |= 0x00000080;
        feeToEndUserProhibited_ = value;
      }
      /**
       * <pre>
       * Whether charging the end user a fee is prohibited.
       * </pre>
       */
      private void clearFeeToEndUserProhibited() {
        bitField0_ = (bitField0_ & ~0x00000080);
        feeToEndUserProhibited_ = false;
      }

      public static final int SUBLICENSEPROHIBITED_FIELD_NUMBER = 9;
      private boolean sublicenseProhibited_;
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      private void setSublicenseProhibited(boolean value) {
        bitField0_ |= 0x00000100;
        sublicenseProhibited_ = value;
      }
      /**
       * <pre>
       * Whether sublicensing is prohibited.
       * </pre>
       */
      private void clearSublicenseProhibited() {
        bitField0_ = (bitField0_ & ~0x00000100);
        sublicenseProhibited_ = false;
      }

      public static final int COPYRIGHTNOTICE_FIELD_NUMBER = 10;
      private String copyrightNotice_;
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void setCopyrightNotice(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        copyrightNotice_ = value;
      }
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void clearCopyrightNotice() {
        bitField0_ = (bitField0_ & ~0x00000200);
        copyrightNotice_ = getDefaultInstance().getCopyrightNotice();
      }
      /**
       * <pre>
       * Copyright notice for the camera imagery.
       * </pre>
       */
      private void setCopyrightNoticeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        copyrightNotice_ = value.k();
      }

      public static final int VIEW_FIELD_NUMBER = 11;
      private String view_;
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void setView(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        view_ = value;
      }
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void clearView() {
        bitField0_ = (bitField0_ & ~0x00000400);
        view_ = getDefaultInstance().getView();
      }
      /**
       * <pre>
       * Description of the camera view.
       * </pre>
       */
      private void setViewBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        view_ = value.k();
      }

      public static Camera parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Camera parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
      }

      private static final Camera DEFAULT_INSTANCE;
      static {
        // Frozen after construction like CameraList's default instance. clearId, clearName,
        // clearCopyrightNotice and clearView read their defaults back from it.
        DEFAULT_INSTANCE = new Camera();
        DEFAULT_INSTANCE.makeImmutable();
      }

      public static Camera getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Camera> PARSER;

      public static com.google.protobuf.Parser<Camera> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
}
