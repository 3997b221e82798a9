package com.solviren.android.guidance.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Outer holder for the traffic message types; it only nests types and is never instantiated
 * itself.
 */
public final class Traffic {
    /**
     * Read-only view shared by IncidentsOnPathResponse and its Builder, so callers can read either
     * one the same way.
     */
    public interface IncidentsOnPathResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        boolean hasIncidentList();
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        Traffic.IncidentList getIncidentList();

        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        java.util.List<Traffic.PathLink> 
            getPathLinkList();
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        Traffic.PathLink getPathLink(int index);
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        int getPathLinkCount();

        /**
         * <code>optional string url = 3;</code>
         */
        boolean hasUrl();
        /**
         * <code>optional string url = 3;</code>
         */
        String getUrl();
        /**
         * <code>optional string url = 3;</code>
         */
        com.google.protobuf.ByteString
            getUrlBytes();

        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        boolean hasResultInfo();
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        Resultinfo.ResultInfo getResultInfo();
    }

    /**
     * Read-only view of a PathLink; incidentIndex is a repeated int field, so
     * getIncidentIndex(index) needs 0 <= index < getIncidentIndexCount().
     */
    public interface PathLinkOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasLinkId();

        int getLinkId();

        java.util.List<Integer> getIncidentIndexList();

        int getIncidentIndexCount();

        int getIncidentIndex(int index);
    }

    /**
     * Immutable once built. Changes go through Builder, which copies the instance before writing,
     * so a message already handed out is never altered.
     */
    public static final class IncidentsOnPathResponse extends
            com.google.protobuf.GeneratedMessageLite<
                IncidentsOnPathResponse, IncidentsOnPathResponse.Builder> implements
            IncidentsOnPathResponseOrBuilder {
        /**
         * pathLink_ starts as an empty list rather than null, so the count, get and serialize
         * loops never need a null check.
         */
        private IncidentsOnPathResponse() {
        url_ = "";
        pathLink_ = emptyProtobufList();
      }
        /**
         * Presence bits for the optional fields: 0x1 incidentList, 0x2 url, 0x4 resultInfo.
         * pathLink has no bit; its presence is its list size.
         */
        private int bitField0_;
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        private Traffic.IncidentList incidentList_;
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @Override
        public boolean hasIncidentList() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @Override
        public Traffic.IncidentList getIncidentList() {
          // Never returns null. An unset field reads as the shared default instance, so use
          // hasIncidentList() to tell unset apart from empty.
          return incidentList_ == null ? Traffic.IncidentList.getDefaultInstance() : incidentList_;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void setIncidentList(Traffic.IncidentList value) {
          if (value == null) {
            throw new NullPointerException();
          }
          incidentList_ = value;
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void setIncidentList(
            Traffic.IncidentList.Builder builderForValue) {
          // The builder is built now; later changes to builderForValue do not reach this field.
          incidentList_ = builderForValue.build();
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeIncidentList(Traffic.IncidentList value) {
          // The reference comparison is deliberate (hence the suppression). A null or default
          // current value is replaced outright, and anything else is merged field by field.
          // buildPartial skips the required-field check.
          if (incidentList_ != null &&
              incidentList_ != Traffic.IncidentList.getDefaultInstance()) {
            incidentList_ =
              Traffic.IncidentList.newBuilder(incidentList_).mergeFrom(value).buildPartial();
          } else {
            incidentList_ = value;
          }
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional IncidentList incidentList = 1;</code>
         */
        private void clearIncidentList() {  incidentList_ = null;
          // Clearing needs both steps. A null value with the bit still set would serialize
          // getIncidentList(), which is the default instance.
          bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int PATHLINK_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.ProtobufList<PathLink> pathLink_;
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public java.util.List<Traffic.PathLink> getPathLinkList() {
          return pathLink_;
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        public java.util.List<? extends PathLinkOrBuilder> 
            getPathLinkOrBuilderList() {
          return pathLink_;
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public int getPathLinkCount() {
          return pathLink_.size();
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        @Override
        public Traffic.PathLink getPathLink(int index) {
          return pathLink_.get(index);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        public PathLinkOrBuilder getPathLinkOrBuilder(
            int index) {
          return pathLink_.get(index);
        }
        private void ensurePathLinkIsMutable() {
          // The list is replaced by a mutable copy before any change whenever h() reports false.
          // Every add, set and remove below goes through here first, so a list shared with another
          // instance is never written in place.
          if (!pathLink_.h()) {
            pathLink_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(pathLink_);
           }
        }

        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void setPathLink(
            int index, Traffic.PathLink value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          // The index must already exist (0 <= index < size), otherwise the list throws
          // IndexOutOfBoundsException.
          pathLink_.set(index, value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void setPathLink(
            int index, Traffic.PathLink.Builder builderForValue) {
          ensurePathLinkIsMutable();
          pathLink_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(Traffic.PathLink value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          pathLink_.add(value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            int index, Traffic.PathLink value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensurePathLinkIsMutable();
          // Inserting is allowed at any index from 0 to size inclusive; index == size appends.
          pathLink_.add(index, value);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            Traffic.PathLink.Builder builderForValue) {
          ensurePathLinkIsMutable();
          pathLink_.add(builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addPathLink(
            int index, Traffic.PathLink.Builder builderForValue) {
          ensurePathLinkIsMutable();
          pathLink_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void addAllPathLink(
            Iterable<? extends Traffic.PathLink> values) {
          ensurePathLinkIsMutable();
          // values is added into the copied list; nothing is copied when the call fails part way,
          // so check values before calling.
          com.google.protobuf.AbstractMessageLite.addAll(
              values, pathLink_);
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void clearPathLink() {
          // The list is swapped for a fresh empty one instead of cleared in place, so a list
          // shared with another instance is left untouched.
          pathLink_ = emptyProtobufList();
        }
        /**
         * <code>repeated PathLink pathLink = 2;</code>
         */
        private void removePathLink(int index) {
          ensurePathLinkIsMutable();
          pathLink_.remove(index);
        }

        public static final int URL_FIELD_NUMBER = 3;
        private String url_;
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public boolean hasUrl() {
          // The url bit is tracked apart from url_, so a url set explicitly is still written even
          // when it equals the default value.
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public String getUrl() {
          return url_;
        }
        /**
         * <code>optional string url = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
            getUrlBytes() {
          return com.google.protobuf.ByteString.a(url_);
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void setUrl(
            String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          url_ = value;
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void clearUrl() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // The value is reset to the default instance's url, so getUrl() after a clear matches a
          // freshly built message.
          url_ = getDefaultInstance().getUrl();
        }
        /**
         * <code>optional string url = 3;</code>
         */
        private void setUrlBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          url_ = value.k();
        }

        public static final int RESULTINFO_FIELD_NUMBER = 4;
        private Resultinfo.ResultInfo resultInfo_;
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @Override
        public boolean hasResultInfo() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @Override
        public Resultinfo.ResultInfo getResultInfo() {
          return resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : resultInfo_;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void setResultInfo(Resultinfo.ResultInfo value) {
          if (value == null) {
            throw new NullPointerException();
          }
          resultInfo_ = value;
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void setResultInfo(
            Resultinfo.ResultInfo.Builder builderForValue) {
          resultInfo_ = builderForValue.build();
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeResultInfo(Resultinfo.ResultInfo value) {
          if (resultInfo_ != null &&
              resultInfo_ != Resultinfo.ResultInfo.getDefaultInstance()) {
            resultInfo_ =
              Resultinfo.ResultInfo.newBuilder(resultInfo_).mergeFrom(value).buildPartial();
          } else {
            resultInfo_ = value;
          }
          bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional ResultInfo resultInfo = 4;</code>
         */
        private void clearResultInfo() {  resultInfo_ = null;
          bitField0_ = (bitField0_ & ~0x00000004);
        }

        /**
         * Every parseFrom overload delegates to the shared DEFAULT_INSTANCE and ends in the
         * MERGE_FROM_STREAM branch of dynamicMethod.
         */
        public static IncidentsOnPathResponse parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
          return (IncidentsOnPathResponse) com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return (IncidentsOnPathResponse) com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static IncidentsOnPathResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(java.io.InputStream input)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * The delimited variants read a varint length prefix first, so several messages can be
         * read one after another from one stream.
         */
        public static IncidentsOnPathResponse parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static IncidentsOnPathResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static IncidentsOnPathResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
          return com.google.protobuf.GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          // A builder always starts from the shared default instance; copyOnWrite in each mutator
          // keeps that instance unchanged.
          return (Builder) DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(IncidentsOnPathResponse prototype) {
          // The prototype is merged onto a default, so its set fields come across and its unset
          // fields stay default.
          return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code IncidentsOnPathResponse}
         */
        public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              IncidentsOnPathResponse, Builder> implements
            IncidentsOnPathResponseOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          @Override
          public boolean hasIncidentList() {
            return instance.hasIncidentList();
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          @Override
          public Traffic.IncidentList getIncidentList() {
            return instance.getIncidentList();
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder setIncidentList(Traffic.IncidentList value) {
            // copyOnWrite must run before every write to instance. Dropping it would change a
            // message that build() may already have returned.
            copyOnWrite();
            instance.setIncidentList(value);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder setIncidentList(
              Traffic.IncidentList.Builder builderForValue) {
            copyOnWrite();
            instance.setIncidentList(builderForValue);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder mergeIncidentList(Traffic.IncidentList value) {
            copyOnWrite();
            instance.mergeIncidentList(value);
            return this;
          }
          /**
           * <code>optional IncidentList incidentList = 1;</code>
           */
          public Builder clearIncidentList() {
            copyOnWrite();
            instance.clearIncidentList();
            return this;
          }

          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public java.util.List<Traffic.PathLink> getPathLinkList() {
            // Wrapped so callers cannot edit the list directly and bypass copyOnWrite.
            return java.util.Collections.unmodifiableList(
                instance.getPathLinkList());
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public int getPathLinkCount() {
            return instance.getPathLinkCount();
          }/**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          @Override
          public Traffic.PathLink getPathLink(int index) {
            return instance.getPathLink(index);
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder setPathLink(
              int index, Traffic.PathLink value) {
            copyOnWrite();
            instance.setPathLink(index, value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder setPathLink(
              int index, Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.setPathLink(index, builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(Traffic.PathLink value) {
            copyOnWrite();
            instance.addPathLink(value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              int index, Traffic.PathLink value) {
            copyOnWrite();
            instance.addPathLink(index, value);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.addPathLink(builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addPathLink(
              int index, Traffic.PathLink.Builder builderForValue) {
            copyOnWrite();
            instance.addPathLink(index, builderForValue);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder addAllPathLink(
              Iterable<? extends Traffic.PathLink> values) {
            copyOnWrite();
            instance.addAllPathLink(values);
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder clearPathLink() {
            copyOnWrite();
            instance.clearPathLink();
            return this;
          }
          /**
           * <code>repeated PathLink pathLink = 2;</code>
           */
          public Builder removePathLink(int index) {
            copyOnWrite();
            instance.removePathLink(index);
            return this;
          }

          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public boolean hasUrl() {
            return instance.hasUrl();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public String getUrl() {
            return instance.getUrl();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          @Override
          public com.google.protobuf.ByteString
              getUrlBytes() {
            return instance.getUrlBytes();
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder setUrl(
              String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder clearUrl() {
            copyOnWrite();
            instance.clearUrl();
            return this;
          }
          /**
           * <code>optional string url = 3;</code>
           */
          public Builder setUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUrlBytes(value);
            return this;
          }

          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          @Override
          public boolean hasResultInfo() {
            return instance.hasResultInfo();
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          @Override
          public Resultinfo.ResultInfo getResultInfo() {
            return instance.getResultInfo();
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder setResultInfo(Resultinfo.ResultInfo value) {
            copyOnWrite();
            instance.setResultInfo(value);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder setResultInfo(
              Resultinfo.ResultInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setResultInfo(builderForValue);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
            copyOnWrite();
            instance.mergeResultInfo(value);
            return this;
          }
          /**
           * <code>optional ResultInfo resultInfo = 4;</code>
           */
          public Builder clearResultInfo() {
            copyOnWrite();
            instance.clearResultInfo();
            return this;
          }
        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          // Single dispatch point the protobuf runtime uses for construction, merging, parsing and
          // parser lookup.
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new IncidentsOnPathResponse();
            }
            case IS_INITIALIZED: {
              // Returns a non-null value, and this message has no required fields to check.
              return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
              pathLink_.g();
              return null;
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            // Merges or compares field by field with the given visitor. url passes its presence
            // flags because a string has no null to mark "unset".
            case VISIT: {
              com.google.protobuf.GeneratedMessageLite.Visitor visitor =
                  (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
              IncidentsOnPathResponse other = (IncidentsOnPathResponse) arg1;
              incidentList_ = visitor.a(incidentList_, other.incidentList_);
              pathLink_= visitor.a(pathLink_, other.pathLink_);
              url_ = visitor.a(
                  hasUrl(), url_,
                  other.hasUrl(), other.url_);
              resultInfo_ = visitor.a(resultInfo_, other.resultInfo_);
              // Presence bits are OR-ed only for the visitor held in MergeFromVisitor.a. Other
              // visitors leave bitField0_ as it is.
              if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                  .a) {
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
                  // Each tag is (fieldNumber << 3) | wireType. All four fields are
                  // length-delimited (wire type 2), so field 1 is 1*8+2 = 10, field 2 is 18, field
                  // 3 is 26 and field 4 is 34.
                  int tag = input.t();
                  switch (tag) {
                    // A tag of 0 means the input has ended.
                    case 0:
                      done = true;
                      break;
                    default: {
                      // Fields with unknown numbers are kept in unknownFields, so they are written
                      // back out unchanged by writeTo.
                      if (!parseUnknownField(tag, input)) {
                        done = true;
                      }
                      break;
                    }
                    case 10: {
                      Traffic.IncidentList.Builder subBuilder = null;
                      // When incidentList already appeared earlier in the stream, the new
                      // occurrence is merged onto it rather than replacing it. The old value must
                      // be captured before incidentList_ is reassigned.
                      if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        subBuilder = (Traffic.IncidentList.Builder) incidentList_.toBuilder();
                      }
                      incidentList_ = input.a(Traffic.IncidentList.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(incidentList_);
                        incidentList_ = (Traffic.IncidentList) subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000001;
                      break;
                    }
                    case 18: {
                      // Each occurrence of tag 18 appends one PathLink. The list is copied before
                      // the first append when h() reports false.
                      if (!pathLink_.h()) {
                        pathLink_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(pathLink_);
                      }
                      pathLink_.add(input.a(Traffic.PathLink.parser(), extensionRegistry));
                      break;
                    }
                    case 26: {
                      String s = input.s();
                      // A repeated url tag keeps only the last value read.
                      bitField0_ |= 0x00000002;
                      url_ = s;
                      break;
                    }
                    case 34: {
                      Resultinfo.ResultInfo.Builder subBuilder = null;
                      // Same merge rule as incidentList: a second occurrence merges onto the
                      // first.
                      if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        subBuilder = (Resultinfo.ResultInfo.Builder) resultInfo_.toBuilder();
                      }
                      resultInfo_ = input.a(Resultinfo.ResultInfo.parser(), extensionRegistry);
                      if (subBuilder != null) {
                        subBuilder.mergeFrom(resultInfo_);
                        resultInfo_ = (Resultinfo.ResultInfo) subBuilder.buildPartial();
                      }
                      bitField0_ |= 0x00000004;
                      break;
                    }
                  }
                } catch (InvalidProtocolBufferException e) {
                  // dynamicMethod declares no checked exceptions, so parse failures leave wrapped
                  // in RuntimeException. An IOException is first turned into an
                  // InvalidProtocolBufferException so both paths carry the same type.
                  e.a(this);
                  throw new RuntimeException(e);
                } catch (IOException e) {
                  InvalidProtocolBufferException ex = new InvalidProtocolBufferException(
                      e.getMessage());
                  ex.a(this);
                  throw new RuntimeException(ex);
                }
              }
            }
            // after parsing the stream, falls through to return the default instance
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              // Double-checked lazy creation. PARSER is volatile so a thread that sees it non-null
              // also sees it fully built, and the lock is taken only on first use.
              if (PARSER == null) {
                synchronized (IncidentsOnPathResponse.class) {
                  if (PARSER == null) {
                      PARSER = new DefaultInstanceBasedParser<IncidentsOnPathResponse>(DEFAULT_INSTANCE);
                  }
                }
              }
              return PARSER;
            }
            default:
              throw new UnsupportedOperationException();
          }
        }

        @Override
        public int getSerializedSize() {
          // -1 marks "not yet computed"; any other value is the cached size and is returned
          // directly.
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Only fields whose presence bit is set count; this must match the checks in writeTo
            // or the written length disagrees with the reported size.
            size += CodedOutputStream.b(1, getIncidentList());
          }
          // Each PathLink counts as its own tagged entry. An empty list adds 0.
          for (int i = 0; i < pathLink_.size(); i++) {
            size += CodedOutputStream.b(2, pathLink_.get(i));
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.b(3, getUrl());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.b(4, getResultInfo());
          }
          // Unknown fields kept from parsing add to the size so they round-trip.
          size += unknownFields.b();
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
          // Fields are written in field-number order, the same order and presence rules as
          // getSerializedSize.
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, getIncidentList());
          }
          for (int i = 0; i < pathLink_.size(); i++) {
            // One entry per list element in list order, so parsing restores the same order.
            output.a(2, pathLink_.get(i));
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a(3, getUrl());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.a(4, getResultInfo());
          }
          unknownFields.a(output);
        }

        private static final IncidentsOnPathResponse DEFAULT_INSTANCE;
        static {
          // The default instance is frozen right after construction. It is shared by getters of
          // unset fields, builders and the parser, so it must never change.
          DEFAULT_INSTANCE = new IncidentsOnPathResponse();
          DEFAULT_INSTANCE.makeImmutable();
        }

        public static IncidentsOnPathResponse getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Written only inside the synchronized block in GET_PARSER; volatile makes the lazy
         * publication visible to all threads.
         */
        private static volatile Parser<IncidentsOnPathResponse> PARSER;

        public static Parser<IncidentsOnPathResponse> parser() {
          // Goes through getParserForType, which reaches the GET_PARSER branch and creates the
          // parser on first call.
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

}
