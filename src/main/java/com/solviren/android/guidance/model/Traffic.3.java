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
     * Message holding an incident list (field 1), a url string (field 2) and a result info (field
     * 3). Each field is optional and tracked by a bit in bitField0_.
     */
    public static final class IncidentResponse extends GeneratedMessageLite<IncidentResponse, IncidentResponse.Builder> implements IncidentResponseOrBuilder {
        private static final IncidentResponse DEFAULT_INSTANCE = new IncidentResponse();
        public static final int INCIDENTLIST_FIELD_NUMBER = 1;
        private static volatile Parser<IncidentResponse> PARSER = null;
        public static final int RESULTINFO_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 2;
        /**
         * Presence bits: 1 is incidentList, 2 is url and 4 is resultInfo. A field counts as set
         * only when its bit is on, whatever its value holds.
         */
        private int bitField0_;
        private IncidentList incidentList_;
        private Resultinfo.ResultInfo resultInfo_;
        private String url_ = "";

        static {
            // The shared default instance is frozen once here. Builders start from it and the
            // getters return it for unset fields, so it must never change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IncidentResponse, Builder> implements IncidentResponseOrBuilder {
            private Builder() {
                super(IncidentResponse.DEFAULT_INSTANCE);
            }

            public boolean hasIncidentList() {
                return ((IncidentResponse) this.instance).hasIncidentList();
            }

            public IncidentList getIncidentList() {
                return ((IncidentResponse) this.instance).getIncidentList();
            }

            public Builder setIncidentList(IncidentList value) {
                // The builder copies its instance before each mutation, so a message already built
                // from it is not altered afterwards.
                copyOnWrite();
                ((IncidentResponse) this.instance).setIncidentList(value);
                return this;
            }

            public Builder setIncidentList(com.solviren.android.guidance.model.Traffic.IncidentList.Builder builderForValue) {
                copyOnWrite();
                ((IncidentResponse) this.instance).setIncidentList(builderForValue);
                return this;
            }

            public Builder mergeIncidentList(IncidentList value) {
                copyOnWrite();
                ((IncidentResponse) this.instance).mergeIncidentList(value);
                return this;
            }

            public Builder clearIncidentList() {
                copyOnWrite();
                ((IncidentResponse) this.instance).clearIncidentList();
                return this;
            }

            public boolean hasUrl() {
                return ((IncidentResponse) this.instance).hasUrl();
            }

            public String getUrl() {
                return ((IncidentResponse) this.instance).getUrl();
            }

            public ByteString getUrlBytes() {
                return ((IncidentResponse) this.instance).getUrlBytes();
            }

            public Builder setUrl(String value) {
                copyOnWrite();
                ((IncidentResponse) this.instance).setUrl(value);
                return this;
            }

            public Builder setUrlBytes(ByteString value) {
                copyOnWrite();
                ((IncidentResponse) this.instance).setUrlBytes(value);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((IncidentResponse) this.instance).clearUrl();
                return this;
            }

            public boolean hasResultInfo() {
                return ((IncidentResponse) this.instance).hasResultInfo();
            }

            public Resultinfo.ResultInfo getResultInfo() {
                return ((IncidentResponse) this.instance).getResultInfo();
            }

            public Builder setResultInfo(Resultinfo.ResultInfo value) {
                copyOnWrite();
                ((IncidentResponse) this.instance).setResultInfo(value);
                return this;
            }

            public Builder setResultInfo(com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder builderForValue) {
                copyOnWrite();
                ((IncidentResponse) this.instance).setResultInfo(builderForValue);
                return this;
            }

            public Builder mergeResultInfo(Resultinfo.ResultInfo value) {
                copyOnWrite();
                ((IncidentResponse) this.instance).mergeResultInfo(value);
                return this;
            }

            public Builder clearResultInfo() {
                copyOnWrite();
                ((IncidentResponse) this.instance).clearResultInfo();
                return this;
            }
        }

        private IncidentResponse() {
        }

        public boolean hasIncidentList() {
            return (this.bitField0_ & 1) == 1;
        }

        public IncidentList getIncidentList() {
            // Never returns null. An unset field reads as the default IncidentList, so use
            // hasIncidentList to tell unset from empty.
            return this.incidentList_ == null ? IncidentList.getDefaultInstance() : this.incidentList_;
        }

        private void setIncidentList(IncidentList value) {
            if (value != null) {
                this.incidentList_ = value;
                this.bitField0_ |= 1;
                return;
            }
            // Null is rejected, and the field and its presence bit are left unchanged.
            throw new NullPointerException();
        }

        private void setIncidentList(com.solviren.android.guidance.model.Traffic.IncidentList.Builder builderForValue) {
            this.incidentList_ = builderForValue.build();
            this.bitField0_ |= 1;
        }

        private void mergeIncidentList(IncidentList value) {
            // With nothing (or only the default) present, the argument is stored as is. Otherwise
            // the two are merged into a new message.
            if (this.incidentList_ == null || this.incidentList_ == IncidentList.getDefaultInstance()) {
                this.incidentList_ = value;
            } else {
                this.incidentList_ = (IncidentList) ((com.solviren.android.guidance.model.Traffic.IncidentList.Builder) IncidentList.newBuilder(this.incidentList_).mergeFrom(value)).buildPartial_2();
            }
            this.bitField0_ |= 1;
        }

        private void clearIncidentList() {
            this.incidentList_ = null;
            // -2 is ~1 and clears only the incidentList bit. The same pattern below uses -3 for
            // url and -5 for resultInfo.
            this.bitField0_ &= -2;
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUrl() {
            return this.url_;
        }

        public ByteString getUrlBytes() {
            return ByteString.a(this.url_);
        }

        private void setUrl(String value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.url_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void setUrlBytes(ByteString value) {
            if (value != null) {
                this.bitField0_ |= 2;
                this.url_ = value.k();
                return;
            }
            throw new NullPointerException();
        }

        private void clearUrl() {
            this.bitField0_ &= -3;
            // Resets to the default instance's url, the empty string, rather than null, so getUrl
            // never returns null.
            this.url_ = getDefaultInstance().getUrl();
        }

        public boolean hasResultInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        public Resultinfo.ResultInfo getResultInfo() {
            // Never returns null. An unset field reads as the default ResultInfo.
            return this.resultInfo_ == null ? Resultinfo.ResultInfo.getDefaultInstance() : this.resultInfo_;
        }

        private void setResultInfo(Resultinfo.ResultInfo value) {
            if (value != null) {
                this.resultInfo_ = value;
                this.bitField0_ |= 4;
                return;
            }
            throw new NullPointerException();
        }

        private void setResultInfo(com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder builderForValue) {
            this.resultInfo_ = builderForValue.build();
            this.bitField0_ |= 4;
        }

        private void mergeResultInfo(Resultinfo.ResultInfo value) {
            // Same merge rule as for incidentList: replace an absent or default value, otherwise
            // merge field by field.
            if (this.resultInfo_ == null || this.resultInfo_ == Resultinfo.ResultInfo.getDefaultInstance()) {
                this.resultInfo_ = value;
            } else {
                this.resultInfo_ = (Resultinfo.ResultInfo) ((com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder) Resultinfo.ResultInfo.newBuilder(this.resultInfo_).mergeFrom(value)).buildPartial_2();
            }
            this.bitField0_ |= 4;
        }

        private void clearResultInfo() {
            this.resultInfo_ = null;
            this.bitField0_ &= -5;
        }

        /**
         * Only fields whose presence bit is set are written, in field-number order, followed by
         * any unknown fields kept from parsing.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.a(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.a(3, getResultInfo());
            }
            this.unknownFields.a(output);
        }

        public int getSerializedSize() {
            // -1 means the size has not been computed yet. Once computed it is cached and returned
            // as is on later calls.
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            i = 0;
            if ((this.bitField0_ & 1) == 1) {
                // The three set checks must match those in writeTo exactly, or the cached size
                // will disagree with the bytes written.
                i = 0 + CodedOutputStream.b(1, getIncidentList());
            }
            if ((this.bitField0_ & 2) == 2) {
                i += CodedOutputStream.b(2, getUrl());
            }
            if ((this.bitField0_ & 4) == 4) {
                i += CodedOutputStream.b(3, getResultInfo());
            }
            i += this.unknownFields.b();
            this.memoizedSerializedSize = i;
            return i;
        }

        public static IncidentResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncidentResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncidentResponse parseFrom(InputStream input) throws IOException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncidentResponse parseDelimitedFrom(InputStream input) throws IOException {
            return (IncidentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncidentResponse parseFrom(CodedInputStream input) throws IOException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncidentResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (IncidentResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(IncidentResponse prototype) {
            // Starts a fresh builder from the default and copies the prototype's set fields into
            // it.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new IncidentResponse();
                case IS_INITIALIZED:
                    // A non-null result reports the message as initialized. There are no required
                    // fields to check.
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing extra to freeze: every field is a single message or string.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    Visitor visitor = (Visitor) arg0;
                    IncidentResponse other = (IncidentResponse) arg1;
                    this.incidentList_ = (IncidentList) visitor.a(this.incidentList_, other.incidentList_);
                    // The url merge is given both presence flags, so an unset url on either side
                    // can be told apart from an explicitly set empty one.
                    this.url_ = visitor.a(hasUrl(), this.url_, other.hasUrl(), other.url_);
                    this.resultInfo_ = (Resultinfo.ResultInfo) visitor.a(this.resultInfo_, other.resultInfo_);
                    // Only the merge visitor ORs in the other message's presence bits. A field set
                    // on either side stays marked as set.
                    if (visitor == MergeFromVisitor.a) {
                        this.bitField0_ |= other.bitField0_;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag is the field number shifted left three bits plus the wire
                            // type. All three fields are length-delimited (type 2), so field 1 is
                            // 1<<3|2 = 10, field 2 is 18 and field 3 is 26.
                            int tag = input.t();
                            // Tag 0 marks the end of the input.
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                com.solviren.android.guidance.model.Traffic.IncidentList.Builder subBuilder = null;
                                // An embedded message that appears more than once in the input is
                                // merged into the value already read, not replaced. So the earlier
                                // value is taken into a builder before the new one is parsed.
                                if ((this.bitField0_ & 1) == 1) {
                                    subBuilder = (com.solviren.android.guidance.model.Traffic.IncidentList.Builder) this.incidentList_.toBuilder();
                                }
                                this.incidentList_ = (IncidentList) input.a(IncidentList.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.incidentList_);
                                    this.incidentList_ = (IncidentList) subBuilder.buildPartial_2();
                                }
                                this.bitField0_ |= 1;
                            } else if (tag == 18) {
                                // A repeated url field simply overwrites, so the last occurrence
                                // in the input wins.
                                String s = input.s();
                                this.bitField0_ |= 2;
                                this.url_ = s;
                            } else if (tag == 26) {
                                com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder subBuilder2 = null;
                                if ((this.bitField0_ & 4) == 4) {
                                    subBuilder2 = (com.solviren.android.guidance.model.Resultinfo.ResultInfo.Builder) this.resultInfo_.toBuilder();
                                }
                                this.resultInfo_ = (Resultinfo.ResultInfo) input.a(Resultinfo.ResultInfo.parser(), extensionRegistry);
                                if (subBuilder2 != null) {
                                    subBuilder2.mergeFrom(this.resultInfo_);
                                    this.resultInfo_ = (Resultinfo.ResultInfo) subBuilder2.buildPartial_2();
                                }
                                this.bitField0_ |= 4;
                            } else if (!parseUnknownField(tag, input)) {
                                done = true;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse failures
                            // leave it wrapped in a RuntimeException.
                            throw new RuntimeException(e.a(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).a(this));
                        }
                    }
                    // After parsing ends, control falls through to return the default instance, as
                    // it also does for GET_DEFAULT_INSTANCE.
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Lazily created once. The volatile field plus the second null check inside
                    // the lock keep concurrent callers from building two parsers.
                    if (PARSER == null) {
                        synchronized (IncidentResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public static IncidentResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IncidentResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only accessors shared by the message and its Builder, so code can read either one the
     * same way.
     */
    public interface IncidentResponseOrBuilder extends MessageLiteOrBuilder {
        IncidentList getIncidentList();

        Resultinfo.ResultInfo getResultInfo();

        String getUrl();

        ByteString getUrlBytes();

        boolean hasIncidentList();

        boolean hasResultInfo();

        boolean hasUrl();
    }
}
