package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.solviren.android.guidance.model.CongestionInfoProtobuf.CongestionInfo;
import com.solviren.android.guidance.model.CongestionInfoProtobuf.CongestionInfoOrBuilder;
import com.solviren.android.guidance.model.IncidentProtobuf.Incident;
import com.solviren.android.guidance.model.IncidentProtobuf.IncidentOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConditionsAheadProtobuf {
    private ConditionsAheadProtobuf() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ConditionsAheadResponse extends GeneratedMessageV3 implements ConditionsAheadResponseOrBuilder {
        @Deprecated
        public static final Parser<ConditionsAheadResponse> PARSER = new AbstractParser<ConditionsAheadResponse>() {
            public ConditionsAheadResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ConditionsAheadResponse(input, extensionRegistry);
            }
        };
        public static final int CONGESTIONINFO_FIELD_NUMBER = 5;
        public static final int CURRENTCONDITIONSTIME_FIELD_NUMBER = 1;
        public static final int DELAYFROMEXPECTED_FIELD_NUMBER = 3;
        public static final int DELAYFROMFREEFLOW_FIELD_NUMBER = 2;
        public static final int IMPACTINGINCIDENT_FIELD_NUMBER = 6;
        public static final int LENGTH_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 10;
        public static final int NEXTCHECKINTERVAL_FIELD_NUMBER = 7;
        public static final int STATUSCODE_FIELD_NUMBER = 9;
        public static final int TRAFFICIMPACT_FIELD_NUMBER = 8;
        private static final ConditionsAheadResponse DEFAULT_INSTANCE = new ConditionsAheadResponse();
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private List<CongestionInfo> congestionInfo_;
        private int currentConditionsTime_;
        private int delayFromExpected_;
        private int delayFromFreeFlow_;
        private List<Incident> impactingIncident_;
        private float length_;
        private LazyStringList message_;
        private byte memoizedIsInitialized;
        private int nextCheckInterval_;
        private int statusCode_;
        private volatile Object trafficImpact_;

        private ConditionsAheadResponse() {
            this.memoizedIsInitialized = -1;
            this.currentConditionsTime_ = 0;
            this.delayFromFreeFlow_ = 0;
            this.delayFromExpected_ = 0;
            this.length_ = 0.0f;
            this.congestionInfo_ = Collections.emptyList();
            this.impactingIncident_ = Collections.emptyList();
            this.nextCheckInterval_ = 0;
            this.trafficImpact_ = "";
            this.statusCode_ = 0;
            this.message_ = LazyStringArrayList.e;
        }

        private ConditionsAheadResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.t();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                this.bitField0_ |= 1;
                                this.currentConditionsTime_ = input.r();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.delayFromFreeFlow_ = input.r();
                                break;
                            case 24:
                                this.bitField0_ |= 4;
                                this.delayFromExpected_ = input.r();
                                break;
                            case 37:
                                this.bitField0_ |= 8;
                                this.length_ = input.i();
                                break;
                            case 42:
                                if ((mutable_bitField0_ & 16) != 16) {
                                    this.congestionInfo_ = new ArrayList<>();
                                    mutable_bitField0_ |= 16;
                                }
                                this.congestionInfo_.add(input.a(CongestionInfo.PARSER, extensionRegistry));
                                break;
                            case 50:
                                if ((mutable_bitField0_ & 32) != 32) {
                                    this.impactingIncident_ = new ArrayList<>();
                                    mutable_bitField0_ |= 32;
                                }
                                this.impactingIncident_.add(input.a(Incident.PARSER, extensionRegistry));
                                break;
                            case 56:
                                this.bitField0_ |= 16;
                                this.nextCheckInterval_ = input.u();
                                break;
                            case 66:
                                ByteString bs = input.d();
                                this.bitField0_ |= 32;
                                this.trafficImpact_ = bs;
                                break;
                            case 72:
                                this.bitField0_ |= 64;
                                this.statusCode_ = input.u();
                                break;
                            case 82:
                                ByteString bs2 = input.d();
                                if ((mutable_bitField0_ & 512) != 512) {
                                    this.message_ = new LazyStringArrayList();
                                    mutable_bitField0_ |= 512;
                                }
                                this.message_.a(bs2);
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.a(this);
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e2);
                        e3.a(this);
                        throw e3;
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 16) == 16) {
                        this.congestionInfo_ = Collections.unmodifiableList(this.congestionInfo_);
                    }
                    if ((mutable_bitField0_ & 32) == 32) {
                        this.impactingIncident_ = Collections.unmodifiableList(this.impactingIncident_);
                    }
                    if ((mutable_bitField0_ & 512) == 512) {
                        this.message_ = this.message_.j();
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 16) == 16) {
                this.congestionInfo_ = Collections.unmodifiableList(this.congestionInfo_);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                this.impactingIncident_ = Collections.unmodifiableList(this.impactingIncident_);
            }
            if ((mutable_bitField0_ & 512) == 512) {
                this.message_ = this.message_.j();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        private ConditionsAheadResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public static ConditionsAheadResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ConditionsAheadProtobuf.internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ConditionsAheadResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ConditionsAheadResponse parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ConditionsAheadResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConditionsAheadResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConditionsAheadResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConditionsAheadResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConditionsAheadResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ConditionsAheadResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConditionsAheadResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConditionsAheadResponse parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ConditionsAheadResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ConditionsAheadResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ConditionsAheadResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<ConditionsAheadResponse> parser() {
            return PARSER;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ConditionsAheadResponse)) {
                return super.equals(obj);
            }
            ConditionsAheadResponse other = (ConditionsAheadResponse) obj;
            boolean result = true;
            if (hasCurrentConditionsTime() != other.hasCurrentConditionsTime()) {
                result = false;
            }
            if (hasCurrentConditionsTime()) {
                result = result && getCurrentConditionsTime() == other.getCurrentConditionsTime();
            }
            if (result && hasDelayFromFreeFlow() != other.hasDelayFromFreeFlow()) {
                result = false;
            }
            if (hasDelayFromFreeFlow()) {
                result = result && getDelayFromFreeFlow() == other.getDelayFromFreeFlow();
            }
            if (result && hasDelayFromExpected() != other.hasDelayFromExpected()) {
                result = false;
            }
            if (hasDelayFromExpected()) {
                result = result && getDelayFromExpected() == other.getDelayFromExpected();
            }
            if (result && hasLength() != other.hasLength()) {
                result = false;
            }
            if (hasLength()) {
                result = result && Float.floatToIntBits(getLength()) == Float.floatToIntBits(other.getLength());
            }
            if (result && getCongestionInfoList().equals(other.getCongestionInfoList())) {
                result = true;
            } else {
                result = false;
            }
            if (result && getImpactingIncidentList().equals(other.getImpactingIncidentList())) {
                result = true;
            } else {
                result = false;
            }
            if (result && hasNextCheckInterval() != other.hasNextCheckInterval()) {
                result = false;
            }
            if (hasNextCheckInterval()) {
                result = result && getNextCheckInterval() == other.getNextCheckInterval();
            }
            if (result && hasTrafficImpact() != other.hasTrafficImpact()) {
                result = false;
            }
            if (hasTrafficImpact()) {
                result = result && getTrafficImpact().equals(other.getTrafficImpact());
            }
            if (result && hasStatusCode() != other.hasStatusCode()) {
                result = false;
            }
            if (hasStatusCode()) {
                result = result && getStatusCode() == other.getStatusCode();
            }
            if (result && getMessageList().equals(other.getMessageList())) {
                result = true;
            } else {
                result = false;
            }
            if (!result || !this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        public CongestionInfo getCongestionInfo(int index) {
            return this.congestionInfo_.get(index);
        }

        public int getCongestionInfoCount() {
            return this.congestionInfo_.size();
        }

        public List<CongestionInfo> getCongestionInfoList() {
            return this.congestionInfo_;
        }

        public CongestionInfoOrBuilder getCongestionInfoOrBuilder(int index) {
            return this.congestionInfo_.get(index);
        }

        public List<? extends CongestionInfoOrBuilder> getCongestionInfoOrBuilderList() {
            return this.congestionInfo_;
        }

        public int getCurrentConditionsTime() {
            return this.currentConditionsTime_;
        }

        public ConditionsAheadResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getDelayFromExpected() {
            return this.delayFromExpected_;
        }

        public int getDelayFromFreeFlow() {
            return this.delayFromFreeFlow_;
        }

        public Incident getImpactingIncident(int index) {
            return this.impactingIncident_.get(index);
        }

        public int getImpactingIncidentCount() {
            return this.impactingIncident_.size();
        }

        public List<Incident> getImpactingIncidentList() {
            return this.impactingIncident_;
        }

        public IncidentOrBuilder getImpactingIncidentOrBuilder(int index) {
            return this.impactingIncident_.get(index);
        }

        public List<? extends IncidentOrBuilder> getImpactingIncidentOrBuilderList() {
            return this.impactingIncident_;
        }

        public float getLength() {
            return this.length_;
        }

        public String getMessage(int index) {
            return this.message_.get(index);
        }

        public ByteString getMessageBytes(int index) {
            return this.message_.h(index);
        }

        public int getMessageCount() {
            return this.message_.size();
        }

        public ProtocolStringList getMessageList() {
            return this.message_;
        }

        public int getNextCheckInterval() {
            return this.nextCheckInterval_;
        }

        public Parser<ConditionsAheadResponse> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.j(1, this.currentConditionsTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size2 += CodedOutputStream.j(2, this.delayFromFreeFlow_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size2 += CodedOutputStream.j(3, this.delayFromExpected_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += CodedOutputStream.b(4, this.length_);
            }
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= this.congestionInfo_.size()) {
                    break;
                }
                size2 += CodedOutputStream.b(5, this.congestionInfo_.get(i2));
                i = i2 + 1;
            }
            for (int i3 = 0; i3 < this.impactingIncident_.size(); i3++) {
                size2 += CodedOutputStream.b(6, this.impactingIncident_.get(i3));
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += CodedOutputStream.k(7, this.nextCheckInterval_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.trafficImpact_);
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.k(9, this.statusCode_);
            }
            int dataSize = 0;
            for (int i4 = 0; i4 < this.message_.size(); i4++) {
                dataSize += computeStringSizeNoTag(this.message_.i(i4));
            }
            int size3 = size2 + dataSize + (getMessageList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public int getStatusCode() {
            return this.statusCode_;
        }

        public String getTrafficImpact() {
            Object ref = this.trafficImpact_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.k();
            if (bs.c()) {
                this.trafficImpact_ = s;
            }
            return s;
        }

        public ByteString getTrafficImpactBytes() {
            Object ref = this.trafficImpact_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.a((String) ref);
            this.trafficImpact_ = b;
            return b;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasCurrentConditionsTime() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasDelayFromExpected() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean hasDelayFromFreeFlow() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasLength() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean hasNextCheckInterval() {
            return (this.bitField0_ & 16) == 16;
        }

        public boolean hasStatusCode() {
            return (this.bitField0_ & 64) == 64;
        }

        public boolean hasTrafficImpact() {
            return (this.bitField0_ & 32) == 32;
        }

        public int hashCode() {
            int hash6 = this.memoizedHashCode;
            if (hash6 != 0) {
                return hash6;
            }
            int hash7 = 779 + getDescriptor().hashCode();
            if (hasCurrentConditionsTime()) {
                hash7 = (((hash7 * 37) + 1) * 53) + getCurrentConditionsTime();
            }
            if (hasDelayFromFreeFlow()) {
                hash7 = (((hash7 * 37) + 2) * 53) + getDelayFromFreeFlow();
            }
            if (hasDelayFromExpected()) {
                hash7 = (((hash7 * 37) + 3) * 53) + getDelayFromExpected();
            }
            if (hasLength()) {
                hash7 = (((hash7 * 37) + 4) * 53) + Float.floatToIntBits(getLength());
            }
            if (getCongestionInfoCount() > 0) {
                hash7 = (((hash7 * 37) + 5) * 53) + getCongestionInfoList().hashCode();
            }
            if (getImpactingIncidentCount() > 0) {
                hash7 = (((hash7 * 37) + 6) * 53) + getImpactingIncidentList().hashCode();
            }
            if (hasNextCheckInterval()) {
                hash7 = (((hash7 * 37) + 7) * 53) + getNextCheckInterval();
            }
            if (hasTrafficImpact()) {
                hash7 = (((hash7 * 37) + 8) * 53) + getTrafficImpact().hashCode();
            }
            if (hasStatusCode()) {
                hash7 = (((hash7 * 37) + 9) * 53) + getStatusCode();
            }
            if (getMessageCount() > 0) {
                hash7 = (((hash7 * 37) + 10) * 53) + getMessageList().hashCode();
            }
            int hash8 = (hash7 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash8;
            return hash8;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ConditionsAheadProtobuf.internal_static_mapquest_protobuf_ConditionsAheadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ConditionsAheadResponse.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                output.d(1, this.currentConditionsTime_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.d(2, this.delayFromFreeFlow_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.d(3, this.delayFromExpected_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(4, this.length_);
            }
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= this.congestionInfo_.size()) {
                    break;
                }
                output.a(5, this.congestionInfo_.get(i2));
                i = i2 + 1;
            }
            for (int i3 = 0; i3 < this.impactingIncident_.size(); i3++) {
                output.a(6, this.impactingIncident_.get(i3));
            }
            if ((this.bitField0_ & 16) == 16) {
                output.f(7, this.nextCheckInterval_);
            }
            if ((this.bitField0_ & 32) == 32) {
                GeneratedMessageV3.writeString(output, 8, this.trafficImpact_);
            }
            if ((this.bitField0_ & 64) == 64) {
                output.f(9, this.statusCode_);
            }
            for (int i4 = 0; i4 < this.message_.size(); i4++) {
                GeneratedMessageV3.writeString(output, 10, this.message_.i(i4));
            }
            this.unknownFields.writeTo(output);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ConditionsAheadResponseOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<CongestionInfo, CongestionInfo.Builder, CongestionInfoOrBuilder> congestionInfoBuilder_;
            private List<CongestionInfo> congestionInfo_;
            private int currentConditionsTime_;
            private int delayFromExpected_;
            private int delayFromFreeFlow_;
            private RepeatedFieldBuilderV3<Incident, Incident.Builder, IncidentOrBuilder> impactingIncidentBuilder_;
            private List<Incident> impactingIncident_;
            private float length_;
            private LazyStringList message_;
            private int nextCheckInterval_;
            private int statusCode_;
            private Object trafficImpact_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ConditionsAheadProtobuf.internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor;
            }

            private RepeatedFieldBuilderV3<CongestionInfo, CongestionInfo.Builder, CongestionInfoOrBuilder> getCongestionInfoFieldBuilder() {
                if (this.congestionInfoBuilder_ == null) {
                    this.congestionInfoBuilder_ = new RepeatedFieldBuilderV3<>(this.congestionInfo_, (this.bitField0_ & 16) == 16, getParentForChildren(), isClean());
                    this.congestionInfo_ = null;
                }
                return this.congestionInfoBuilder_;
            }

            private RepeatedFieldBuilderV3<Incident, Incident.Builder, IncidentOrBuilder> getImpactingIncidentFieldBuilder() {
                if (this.impactingIncidentBuilder_ == null) {
                    this.impactingIncidentBuilder_ = new RepeatedFieldBuilderV3<>(this.impactingIncident_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                    this.impactingIncident_ = null;
                }
                return this.impactingIncidentBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (ConditionsAheadResponse.alwaysUseFieldBuilders) {
                    getCongestionInfoFieldBuilder();
                    getImpactingIncidentFieldBuilder();
                }
            }

            private void ensureCongestionInfoIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.congestionInfo_ = new ArrayList<>(this.congestionInfo_);
                    this.bitField0_ |= 16;
                }
            }

            private void ensureImpactingIncidentIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.impactingIncident_ = new ArrayList<>(this.impactingIncident_);
                    this.bitField0_ |= 32;
                }
            }

            private void ensureMessageIsMutable() {
                if ((this.bitField0_ & 512) != 512) {
                    this.message_ = new LazyStringArrayList(this.message_);
                    this.bitField0_ |= 512;
                }
            }

            public Builder addAllCongestionInfo(Iterable<? extends CongestionInfo> values) {
                if (this.congestionInfoBuilder_ == null) {
                    ensureCongestionInfoIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.congestionInfo_);
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder addAllImpactingIncident(Iterable<? extends Incident> values) {
                if (this.impactingIncidentBuilder_ == null) {
                    ensureImpactingIncidentIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.impactingIncident_);
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder addAllMessage(Iterable<String> values) {
                ensureMessageIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, this.message_);
                onChanged();
                return this;
            }

            public Builder addCongestionInfo(CongestionInfo value) {
                if (this.congestionInfoBuilder_ != null) {
                    this.congestionInfoBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public CongestionInfo.Builder addCongestionInfoBuilder() {
                return getCongestionInfoFieldBuilder().addBuilder(CongestionInfo.getDefaultInstance());
            }

            public Builder addImpactingIncident(Incident value) {
                if (this.impactingIncidentBuilder_ != null) {
                    this.impactingIncidentBuilder_.addMessage(value);
                } else if (value != null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Incident.Builder addImpactingIncidentBuilder() {
                return getImpactingIncidentFieldBuilder().addBuilder(Incident.getDefaultInstance());
            }

            public Builder addMessage(String value) {
                if (value != null) {
                    ensureMessageIsMutable();
                    this.message_.add(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addMessageBytes(ByteString value) {
                if (value != null) {
                    ensureMessageIsMutable();
                    this.message_.a(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCongestionInfo() {
                if (this.congestionInfoBuilder_ == null) {
                    this.congestionInfo_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.clear();
                }
                return this;
            }

            public Builder clearCurrentConditionsTime() {
                this.bitField0_ &= -2;
                this.currentConditionsTime_ = 0;
                onChanged();
                return this;
            }

            public Builder clearDelayFromExpected() {
                this.bitField0_ &= -5;
                this.delayFromExpected_ = 0;
                onChanged();
                return this;
            }

            public Builder clearDelayFromFreeFlow() {
                this.bitField0_ &= -3;
                this.delayFromFreeFlow_ = 0;
                onChanged();
                return this;
            }

            public Builder clearImpactingIncident() {
                if (this.impactingIncidentBuilder_ == null) {
                    this.impactingIncident_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.clear();
                }
                return this;
            }

            public Builder clearLength() {
                this.bitField0_ &= -9;
                this.length_ = 0.0f;
                onChanged();
                return this;
            }

            public Builder clearMessage() {
                this.message_ = LazyStringArrayList.e;
                this.bitField0_ &= -513;
                onChanged();
                return this;
            }

            public Builder clearNextCheckInterval() {
                this.bitField0_ &= -65;
                this.nextCheckInterval_ = 0;
                onChanged();
                return this;
            }

            public Builder clearStatusCode() {
                this.bitField0_ &= -257;
                this.statusCode_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTrafficImpact() {
                this.bitField0_ &= -129;
                this.trafficImpact_ = ConditionsAheadResponse.getDefaultInstance().getTrafficImpact();
                onChanged();
                return this;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public CongestionInfo getCongestionInfo(int index) {
                if (this.congestionInfoBuilder_ == null) {
                    return this.congestionInfo_.get(index);
                }
                return this.congestionInfoBuilder_.getMessage(index);
            }

            public CongestionInfo.Builder getCongestionInfoBuilder(int index) {
                return getCongestionInfoFieldBuilder().getBuilder(index);
            }

            public List<CongestionInfo.Builder> getCongestionInfoBuilderList() {
                return getCongestionInfoFieldBuilder().getBuilderList();
            }

            public int getCongestionInfoCount() {
                if (this.congestionInfoBuilder_ == null) {
                    return this.congestionInfo_.size();
                }
                return this.congestionInfoBuilder_.getCount();
            }

            public List<CongestionInfo> getCongestionInfoList() {
                if (this.congestionInfoBuilder_ == null) {
                    return Collections.unmodifiableList(this.congestionInfo_);
                }
                return this.congestionInfoBuilder_.getMessageList();
            }

            public CongestionInfoOrBuilder getCongestionInfoOrBuilder(int index) {
                if (this.congestionInfoBuilder_ == null) {
                    return this.congestionInfo_.get(index);
                }
                return this.congestionInfoBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends CongestionInfoOrBuilder> getCongestionInfoOrBuilderList() {
                if (this.congestionInfoBuilder_ != null) {
                    return this.congestionInfoBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.congestionInfo_);
            }

            public int getCurrentConditionsTime() {
                return this.currentConditionsTime_;
            }

            public ConditionsAheadResponse getDefaultInstanceForType() {
                return ConditionsAheadResponse.getDefaultInstance();
            }

            public int getDelayFromExpected() {
                return this.delayFromExpected_;
            }

            public int getDelayFromFreeFlow() {
                return this.delayFromFreeFlow_;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ConditionsAheadProtobuf.internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor;
            }

            public Incident getImpactingIncident(int index) {
                if (this.impactingIncidentBuilder_ == null) {
                    return this.impactingIncident_.get(index);
                }
                return this.impactingIncidentBuilder_.getMessage(index);
            }

            public Incident.Builder getImpactingIncidentBuilder(int index) {
                return getImpactingIncidentFieldBuilder().getBuilder(index);
            }

            public List<Incident.Builder> getImpactingIncidentBuilderList() {
                return getImpactingIncidentFieldBuilder().getBuilderList();
            }

            public int getImpactingIncidentCount() {
                if (this.impactingIncidentBuilder_ == null) {
                    return this.impactingIncident_.size();
                }
                return this.impactingIncidentBuilder_.getCount();
            }

            public List<Incident> getImpactingIncidentList() {
                if (this.impactingIncidentBuilder_ == null) {
                    return Collections.unmodifiableList(this.impactingIncident_);
                }
                return this.impactingIncidentBuilder_.getMessageList();
            }

            public IncidentOrBuilder getImpactingIncidentOrBuilder(int index) {
                if (this.impactingIncidentBuilder_ == null) {
                    return this.impactingIncident_.get(index);
                }
                return this.impactingIncidentBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends IncidentOrBuilder> getImpactingIncidentOrBuilderList() {
                if (this.impactingIncidentBuilder_ != null) {
                    return this.impactingIncidentBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.impactingIncident_);
            }

            public float getLength() {
                return this.length_;
            }

            public String getMessage(int index) {
                return this.message_.get(index);
            }

            public ByteString getMessageBytes(int index) {
                return this.message_.h(index);
            }

            public int getMessageCount() {
                return this.message_.size();
            }

            public ProtocolStringList getMessageList() {
                return this.message_.j();
            }

            public int getNextCheckInterval() {
                return this.nextCheckInterval_;
            }

            public int getStatusCode() {
                return this.statusCode_;
            }

            public String getTrafficImpact() {
                Object ref = this.trafficImpact_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.k();
                if (bs.c()) {
                    this.trafficImpact_ = s;
                }
                return s;
            }

            public ByteString getTrafficImpactBytes() {
                Object ref = this.trafficImpact_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.a((String) ref);
                this.trafficImpact_ = b;
                return b;
            }

            public boolean hasCurrentConditionsTime() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasDelayFromExpected() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean hasDelayFromFreeFlow() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasLength() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean hasNextCheckInterval() {
                return (this.bitField0_ & 64) == 64;
            }

            public boolean hasStatusCode() {
                return (this.bitField0_ & 256) == 256;
            }

            public boolean hasTrafficImpact() {
                return (this.bitField0_ & 128) == 128;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ConditionsAheadProtobuf.internal_static_mapquest_protobuf_ConditionsAheadResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ConditionsAheadResponse.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ConditionsAheadResponse parsedMessage = null;
                try {
                    try {
                        parsedMessage = ConditionsAheadResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (ConditionsAheadResponse) e.a();
                        throw e.b();
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                return this;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ConditionsAheadResponse) {
                    return mergeFrom((ConditionsAheadResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder removeCongestionInfo(int index) {
                if (this.congestionInfoBuilder_ == null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.remove(index);
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.remove(index);
                }
                return this;
            }

            public Builder removeImpactingIncident(int index) {
                if (this.impactingIncidentBuilder_ == null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.remove(index);
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.remove(index);
                }
                return this;
            }

            public Builder setCongestionInfo(int index, CongestionInfo value) {
                if (this.congestionInfoBuilder_ != null) {
                    this.congestionInfoBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setCurrentConditionsTime(int value) {
                this.bitField0_ |= 1;
                this.currentConditionsTime_ = value;
                onChanged();
                return this;
            }

            public Builder setDelayFromExpected(int value) {
                this.bitField0_ |= 4;
                this.delayFromExpected_ = value;
                onChanged();
                return this;
            }

            public Builder setDelayFromFreeFlow(int value) {
                this.bitField0_ |= 2;
                this.delayFromFreeFlow_ = value;
                onChanged();
                return this;
            }

            public Builder setImpactingIncident(int index, Incident value) {
                if (this.impactingIncidentBuilder_ != null) {
                    this.impactingIncidentBuilder_.setMessage(index, value);
                } else if (value != null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setLength(float value) {
                this.bitField0_ |= 8;
                this.length_ = value;
                onChanged();
                return this;
            }

            public Builder setMessage(int index, String value) {
                if (value != null) {
                    ensureMessageIsMutable();
                    this.message_.set(index, value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setNextCheckInterval(int value) {
                this.bitField0_ |= 64;
                this.nextCheckInterval_ = value;
                onChanged();
                return this;
            }

            public Builder setStatusCode(int value) {
                this.bitField0_ |= 256;
                this.statusCode_ = value;
                onChanged();
                return this;
            }

            public Builder setTrafficImpact(String value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.trafficImpact_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTrafficImpactBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 128;
                    this.trafficImpact_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.congestionInfo_ = Collections.emptyList();
                this.impactingIncident_ = Collections.emptyList();
                this.trafficImpact_ = "";
                this.message_ = LazyStringArrayList.e;
                maybeForceBuilderInitialization();
            }

            public Builder addCongestionInfo(int index, CongestionInfo value) {
                if (this.congestionInfoBuilder_ != null) {
                    this.congestionInfoBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addImpactingIncident(int index, Incident value) {
                if (this.impactingIncidentBuilder_ != null) {
                    this.impactingIncidentBuilder_.addMessage(index, value);
                } else if (value != null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            private Builder() {
                this.congestionInfo_ = Collections.emptyList();
                this.impactingIncident_ = Collections.emptyList();
                this.trafficImpact_ = "";
                this.message_ = LazyStringArrayList.e;
                maybeForceBuilderInitialization();
            }

            public Builder addCongestionInfo(CongestionInfo.Builder builderForValue) {
                if (this.congestionInfoBuilder_ == null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addImpactingIncident(Incident.Builder builderForValue) {
                if (this.impactingIncidentBuilder_ == null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeFrom(ConditionsAheadResponse other) {
                if (other == ConditionsAheadResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCurrentConditionsTime()) {
                    setCurrentConditionsTime(other.getCurrentConditionsTime());
                }
                if (other.hasDelayFromFreeFlow()) {
                    setDelayFromFreeFlow(other.getDelayFromFreeFlow());
                }
                if (other.hasDelayFromExpected()) {
                    setDelayFromExpected(other.getDelayFromExpected());
                }
                if (other.hasLength()) {
                    setLength(other.getLength());
                }
                if (this.congestionInfoBuilder_ == null) {
                    if (!other.congestionInfo_.isEmpty()) {
                        if (this.congestionInfo_.isEmpty()) {
                            this.congestionInfo_ = other.congestionInfo_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureCongestionInfoIsMutable();
                            this.congestionInfo_.addAll(other.congestionInfo_);
                        }
                        onChanged();
                    }
                } else if (!other.congestionInfo_.isEmpty()) {
                    if (this.congestionInfoBuilder_.isEmpty()) {
                        this.congestionInfoBuilder_.dispose();
                        this.congestionInfoBuilder_ = null;
                        this.congestionInfo_ = other.congestionInfo_;
                        this.bitField0_ &= -17;
                        this.congestionInfoBuilder_ = ConditionsAheadResponse.alwaysUseFieldBuilders ? getCongestionInfoFieldBuilder() : null;
                    } else {
                        this.congestionInfoBuilder_.addAllMessages(other.congestionInfo_);
                    }
                }
                if (this.impactingIncidentBuilder_ == null) {
                    if (!other.impactingIncident_.isEmpty()) {
                        if (this.impactingIncident_.isEmpty()) {
                            this.impactingIncident_ = other.impactingIncident_;
                            this.bitField0_ &= -33;
                        } else {
                            ensureImpactingIncidentIsMutable();
                            this.impactingIncident_.addAll(other.impactingIncident_);
                        }
                        onChanged();
                    }
                } else if (!other.impactingIncident_.isEmpty()) {
                    if (this.impactingIncidentBuilder_.isEmpty()) {
                        this.impactingIncidentBuilder_.dispose();
                        this.impactingIncidentBuilder_ = null;
                        this.impactingIncident_ = other.impactingIncident_;
                        this.bitField0_ &= -33;
                        this.impactingIncidentBuilder_ = ConditionsAheadResponse.alwaysUseFieldBuilders ? getImpactingIncidentFieldBuilder() : null;
                    } else {
                        this.impactingIncidentBuilder_.addAllMessages(other.impactingIncident_);
                    }
                }
                if (other.hasNextCheckInterval()) {
                    setNextCheckInterval(other.getNextCheckInterval());
                }
                if (other.hasTrafficImpact()) {
                    this.bitField0_ |= 128;
                    this.trafficImpact_ = other.trafficImpact_;
                    onChanged();
                }
                if (other.hasStatusCode()) {
                    setStatusCode(other.getStatusCode());
                }
                if (!other.message_.isEmpty()) {
                    if (this.message_.isEmpty()) {
                        this.message_ = other.message_;
                        this.bitField0_ &= -513;
                    } else {
                        ensureMessageIsMutable();
                        this.message_.addAll(other.message_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public Builder addCongestionInfo(int index, CongestionInfo.Builder builderForValue) {
                if (this.congestionInfoBuilder_ == null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addImpactingIncident(int index, Incident.Builder builderForValue) {
                if (this.impactingIncidentBuilder_ == null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder setCongestionInfo(int index, CongestionInfo.Builder builderForValue) {
                if (this.congestionInfoBuilder_ == null) {
                    ensureCongestionInfoIsMutable();
                    this.congestionInfo_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.congestionInfoBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder setImpactingIncident(int index, Incident.Builder builderForValue) {
                if (this.impactingIncidentBuilder_ == null) {
                    ensureImpactingIncidentIsMutable();
                    this.impactingIncident_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.impactingIncidentBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public CongestionInfo.Builder addCongestionInfoBuilder(int index) {
                return getCongestionInfoFieldBuilder().addBuilder(index, CongestionInfo.getDefaultInstance());
            }

            public Incident.Builder addImpactingIncidentBuilder(int index) {
                return getImpactingIncidentFieldBuilder().addBuilder(index, Incident.getDefaultInstance());
            }

            public ConditionsAheadResponse build() {
                ConditionsAheadResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public ConditionsAheadResponse buildPartial() {
                ConditionsAheadResponse result = new ConditionsAheadResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.currentConditionsTime_ = this.currentConditionsTime_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.delayFromFreeFlow_ = this.delayFromFreeFlow_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.delayFromExpected_ = this.delayFromExpected_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }
                result.length_ = this.length_;
                if (this.congestionInfoBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        this.congestionInfo_ = Collections.unmodifiableList(this.congestionInfo_);
                        this.bitField0_ &= -17;
                    }
                    result.congestionInfo_ = this.congestionInfo_;
                } else {
                    result.congestionInfo_ = this.congestionInfoBuilder_.build();
                }
                if (this.impactingIncidentBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32) {
                        this.impactingIncident_ = Collections.unmodifiableList(this.impactingIncident_);
                        this.bitField0_ &= -33;
                    }
                    result.impactingIncident_ = this.impactingIncident_;
                } else {
                    result.impactingIncident_ = this.impactingIncidentBuilder_.build();
                }
                // the builder tracks repeated fields in its bits, the message does not
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 16;
                }
                result.nextCheckInterval_ = this.nextCheckInterval_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 32;
                }
                result.trafficImpact_ = this.trafficImpact_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 64;
                }
                result.statusCode_ = this.statusCode_;
                if ((this.bitField0_ & 512) == 512) {
                    this.message_ = this.message_.j();
                    this.bitField0_ &= -513;
                }
                result.message_ = this.message_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.currentConditionsTime_ = 0;
                this.bitField0_ &= -2;
                this.delayFromFreeFlow_ = 0;
                this.bitField0_ &= -3;
                this.delayFromExpected_ = 0;
                this.bitField0_ &= -5;
                this.length_ = 0.0f;
                this.bitField0_ &= -9;
                if (this.congestionInfoBuilder_ == null) {
                    this.congestionInfo_ = Collections.emptyList();
                    this.bitField0_ &= -17;
                } else {
                    this.congestionInfoBuilder_.clear();
                }
                if (this.impactingIncidentBuilder_ == null) {
                    this.impactingIncident_ = Collections.emptyList();
                    this.bitField0_ &= -33;
                } else {
                    this.impactingIncidentBuilder_.clear();
                }
                this.nextCheckInterval_ = 0;
                this.bitField0_ &= -65;
                this.trafficImpact_ = "";
                this.bitField0_ &= -129;
                this.statusCode_ = 0;
                this.bitField0_ &= -257;
                this.message_ = LazyStringArrayList.e;
                this.bitField0_ &= -513;
                return this;
            }

            public AbstractMessageLite.Builder clone_2() {
                return clone();
            }

            public MessageLite.Builder clone_3() {
                return clone();
            }

            public MessageLite.Builder mergeFrom_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return mergeFrom(codedInputStream, extensionRegistryLite);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder)super.addRepeatedField(fieldDescriptor, obj);
            }

            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return (Builder)super.clearField(fieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return (Builder)super.clearOneof(oneofDescriptor);
            }

            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return (Builder)super.setField(fieldDescriptor, obj);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
                return (Builder)super.setRepeatedField(fieldDescriptor, i, obj);
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder)super.mergeUnknownFields(unknownFields);
            }
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }
    }

    public interface ConditionsAheadResponseOrBuilder extends MessageOrBuilder {
        CongestionInfo getCongestionInfo(int i);

        int getCongestionInfoCount();

        List<CongestionInfo> getCongestionInfoList();

        CongestionInfoOrBuilder getCongestionInfoOrBuilder(int i);

        List<? extends CongestionInfoOrBuilder> getCongestionInfoOrBuilderList();

        int getCurrentConditionsTime();

        int getDelayFromExpected();

        int getDelayFromFreeFlow();

        Incident getImpactingIncident(int i);

        int getImpactingIncidentCount();

        List<Incident> getImpactingIncidentList();

        IncidentOrBuilder getImpactingIncidentOrBuilder(int i);

        List<? extends IncidentOrBuilder> getImpactingIncidentOrBuilderList();

        float getLength();

        String getMessage(int i);

        ByteString getMessageBytes(int i);

        int getMessageCount();

        List<String> getMessageList();

        int getNextCheckInterval();

        int getStatusCode();

        String getTrafficImpact();

        ByteString getTrafficImpactBytes();

        boolean hasCurrentConditionsTime();

        boolean hasDelayFromExpected();

        boolean hasDelayFromFreeFlow();

        boolean hasLength();

        boolean hasNextCheckInterval();

        boolean hasStatusCode();

        boolean hasTrafficImpact();
    }

    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_ConditionsAheadResponse_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] strArr = {"\n\u001dConditionsAheadResponse.proto\u0012\u0011mapquest.protobuf\u001a\u000eIncident.proto\u001a\u0014CongestionInfo.proto\"\u00c8\u0002\n\u0017ConditionsAheadResponse\u0012\u001d\n\u0015currentConditionsTime\u0018\u0001 \u0001(\u0011\u0012\u0019\n\u0011delayFromFreeFlow\u0018\u0002 \u0001(\u0011\u0012\u0019\n\u0011delayFromExpected\u0018\u0003 \u0001(\u0011\u0012\u000e\n\u0006length\u0018\u0004 \u0001(\u0002\u00129\n\u000econgestionInfo\u0018\u0005 \u0003(\u000b2!.mapquest.protobuf.CongestionInfo\u00126\n\u0011impactingIncident\u0018\u0006 \u0003(\u000b2\u001b.mapquest.protobuf.Incident\u0012\u0019\n\u0011nextCheckInterval\u0018\u0007 \u0001(\r\u0012\u0015\n\rtrafficImpact\u0018\b \u0001(\t\u0012\u0012\n\nstatusCode\u0018\t \u0001",
                "(\r\u0012\u000f\n\u0007message\u0018\n \u0003(\tB>\n#com.mapquest.android.guidance.modelB\u0017ConditionsAheadProtobuf"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ConditionsAheadProtobuf.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[]{IncidentProtobuf.getDescriptor(), CongestionInfoProtobuf.getDescriptor()}, assigner);
        internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_mapquest_protobuf_ConditionsAheadResponse_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_ConditionsAheadResponse_descriptor, new String[]{"CurrentConditionsTime", "DelayFromFreeFlow", "DelayFromExpected", "Length", "CongestionInfo", "ImpactingIncident", "NextCheckInterval", "TrafficImpact", "StatusCode", "Message"});
        IncidentProtobuf.getDescriptor();
        CongestionInfoProtobuf.getDescriptor();
    }
}
