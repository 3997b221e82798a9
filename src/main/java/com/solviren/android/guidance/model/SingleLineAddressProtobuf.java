package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SingleLineAddressProtobuf {
  private static final Descriptors.Descriptor internal_static_mapquest_protobuf_SingleLineAddress_descriptor;
  private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_SingleLineAddress_fieldAccessorTable;
  private static Descriptors.FileDescriptor descriptor;

  private SingleLineAddressProtobuf() {
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    extensionRegistryLite.a(SingleLineAddressProtobuf.SingleLineAddress.child);
  }

  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)extensionRegistry);
  }

  static {
    String[] arrstring;
    arrstring = new String[]{"\n\u0017SingleLineAddress.proto\u0012\u0011mapquest.protobuf\u001a\u000eLocation.proto\"\u0087\u0001\n\u0011SingleLineAddress\u0012\u000f\n\u0007address\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007country\u0018\u0002 \u0001(\t2P\n\u0005child\u0012\u001b.mapquest.protobuf.Location\u0018e \u0001(\u000b2$.mapquest.protobuf.SingleLineAddressB@\n#com.mapquest.android.guidance.modelB\u0019SingleLineAddressProtobuf"};
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(arrstring, new Descriptors.FileDescriptor[]{LocationProtobuf.getDescriptor()}, new Descriptors.FileDescriptor.InternalDescriptorAssigner(){

      @Override
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
        SingleLineAddressProtobuf.descriptor = fileDescriptor;
        return null;
      }
    });
    internal_static_mapquest_protobuf_SingleLineAddress_descriptor = SingleLineAddressProtobuf.getDescriptor().getMessageTypes().get(0);
    internal_static_mapquest_protobuf_SingleLineAddress_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_descriptor, new String[]{"Address", "Country"});
    LocationProtobuf.getDescriptor();
  }

  public static final class SingleLineAddress
  extends GeneratedMessageV3
  implements SingleLineAddressOrBuilder {
    public static final int ADDRESS_FIELD_NUMBER = 1;
    public static final int COUNTRY_FIELD_NUMBER = 2;
    public static final int CHILD_FIELD_NUMBER = 101;
    private static final long serialVersionUID = 0;
    private int bitField0_;
    private volatile Object address_;
    private volatile Object country_;
    private byte memoizedIsInitialized = -1;
    private static final SingleLineAddress DEFAULT_INSTANCE = new SingleLineAddress();
    @Deprecated
    public static final Parser<SingleLineAddress> PARSER = new AbstractParser<SingleLineAddress>(){

      @Override
      public SingleLineAddress parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return new SingleLineAddress(codedInputStream, extensionRegistryLite);
      }
    };
    // Declared after DEFAULT_INSTANCE, which it needs during static initialization.
    public static final GeneratedMessage.GeneratedExtension<LocationProtobuf.Location, SingleLineAddress> child = GeneratedMessage.newMessageScopedGeneratedExtension(SingleLineAddress.getDefaultInstance(), 0, SingleLineAddress.class, SingleLineAddress.getDefaultInstance());

    private SingleLineAddress(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private SingleLineAddress() {
      this.address_ = "";
      this.country_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    private SingleLineAddress(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      this();
      boolean done = false;
      UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
      try {
        while (!done) {
          int tag = codedInputStream.t();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // field 1 (address), length-delimited
            case 10: {
              ByteString byteString = codedInputStream.d();
              this.bitField0_ |= 1;
              this.address_ = byteString;
              break;
            }
            // field 2 (country), length-delimited
            case 18: {
              ByteString byteString = codedInputStream.d();
              this.bitField0_ |= 2;
              this.country_ = byteString;
              break;
            }
            default: {
              if (!this.parseUnknownField(codedInputStream, builder, extensionRegistryLite, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      }
      catch (InvalidProtocolBufferException invalidProtocolBufferException) {
        invalidProtocolBufferException.a(this);
        throw invalidProtocolBufferException;
      }
      catch (IOException iOException) {
        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(iOException);
        wrapped.a(this);
        throw wrapped;
      }
      finally {
        this.unknownFields = builder.build();
        this.makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_fieldAccessorTable.ensureFieldAccessorsInitialized(SingleLineAddress.class, Builder.class);
    }

    @Override
    public boolean hasAddress() {
      return (1 & this.bitField0_) == 1;
    }

    @Override
    public String getAddress() {
      Object object = this.address_;
      if (object instanceof String) {
        return (String)object;
      }
      ByteString byteString = (ByteString)object;
      String string = byteString.k();
      if (byteString.c()) {
        this.address_ = string;
      }
      return string;
    }

    @Override
    public ByteString getAddressBytes() {
      Object object = this.address_;
      if (object instanceof String) {
        ByteString byteString = ByteString.a((String)object);
        this.address_ = byteString;
        return byteString;
      }
      return (ByteString)object;
    }

    @Override
    public boolean hasCountry() {
      return (2 & this.bitField0_) == 2;
    }

    @Override
    public String getCountry() {
      Object object = this.country_;
      if (object instanceof String) {
        return (String)object;
      }
      ByteString byteString = (ByteString)object;
      String string = byteString.k();
      if (byteString.c()) {
        this.country_ = string;
      }
      return string;
    }

    @Override
    public ByteString getCountryBytes() {
      Object object = this.country_;
      if (object instanceof String) {
        ByteString byteString = ByteString.a((String)object);
        this.country_ = byteString;
        return byteString;
      }
      return (ByteString)object;
    }

    @Override
    public final boolean isInitialized() {
      boolean bl2 = true;
      byte by2 = this.memoizedIsInitialized;
      if (by2 == 1) {
        return bl2;
      }
      if (by2 == 0) {
        return false;
      }
      this.memoizedIsInitialized = 1;
      return bl2;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
      if ((1 & this.bitField0_) == 1) {
        GeneratedMessageV3.writeString(codedOutputStream, 1, this.address_);
      }
      if ((2 & this.bitField0_) == 2) {
        GeneratedMessageV3.writeString(codedOutputStream, 2, this.country_);
      }
      this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
      int n2 = this.memoizedSize;
      if (n2 != -1) {
        return n2;
      }
      n2 = 0;
      if ((1 & this.bitField0_) == 1) {
        n2 += GeneratedMessageV3.computeStringSize(1, this.address_);
      }
      if ((2 & this.bitField0_) == 2) {
        n2 += GeneratedMessageV3.computeStringSize(2, this.country_);
      }
      this.memoizedSize = n2 += this.unknownFields.getSerializedSize();
      return n2;
    }

    @Override
    public boolean equals(Object object) {
      if (object == this) {
        return true;
      }
      if (!(object instanceof SingleLineAddress)) {
        return super.equals(object);
      }
      SingleLineAddress singleLineAddress = (SingleLineAddress)object;
      boolean bl2 = this.hasAddress() == singleLineAddress.hasAddress();
      if (this.hasAddress()) {
        bl2 = bl2 && this.getAddress().equals(singleLineAddress.getAddress());
      }
      boolean bl3 = bl2;
      if (bl2) {
        bl3 = this.hasCountry() == singleLineAddress.hasCountry();
      }
      bl2 = bl3;
      if (this.hasCountry()) {
        bl2 = bl3 && this.getCountry().equals(singleLineAddress.getCountry());
      }
      bl3 = bl2;
      if (bl2) {
        bl3 = this.unknownFields.equals(singleLineAddress.unknownFields);
      }
      return bl3;
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int n2 = 779 + SingleLineAddress.getDescriptor().hashCode();
      if (this.hasAddress()) {
        n2 = 53 * (37 * n2 + 1);
        n2 += this.getAddress().hashCode();
      }
      if (this.hasCountry()) {
        n2 = 53 * (37 * n2 + 2);
        n2 += this.getCountry().hashCode();
      }
      this.memoizedHashCode = n2 = 29 * n2 + this.unknownFields.hashCode();
      return n2;
    }

    public static SingleLineAddress parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer);
    }

    public static SingleLineAddress parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static SingleLineAddress parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString);
    }

    public static SingleLineAddress parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static SingleLineAddress parseFrom(byte[] arrby) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(arrby);
    }

    public static SingleLineAddress parseFrom(byte[] arrby, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(arrby, extensionRegistryLite);
    }

    public static SingleLineAddress parseFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SingleLineAddress parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SingleLineAddress parseDelimitedFrom(InputStream inputStream) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SingleLineAddress parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SingleLineAddress parseFrom(CodedInputStream codedInputStream) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SingleLineAddress parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
      return SingleLineAddress.newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SingleLineAddress singleLineAddress) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(singleLineAddress);
    }

    @Override
    public Builder toBuilder() {
      if (this == DEFAULT_INSTANCE) {
        return new Builder();
      }
      return new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
      return new Builder(builderParent);
    }

    public static SingleLineAddress getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<SingleLineAddress> parser() {
      return PARSER;
    }

    @Override
    public Parser<SingleLineAddress> getParserForType() {
      return PARSER;
    }

    @Override
    public SingleLineAddress getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    public static final class Builder
    extends GeneratedMessageV3.Builder<Builder>
    implements SingleLineAddressOrBuilder {
      private int bitField0_;
      private Object address_ = "";
      private Object country_ = "";

      private Builder() {
        this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.maybeForceBuilderInitialization();
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_descriptor;
      }

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_fieldAccessorTable.ensureFieldAccessorsInitialized(SingleLineAddress.class, Builder.class);
      }

      private void maybeForceBuilderInitialization() {
        // This message has no message-typed fields, so there are no field builders to create.
        if (SingleLineAddress.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        this.address_ = "";
        this.bitField0_ &= ~1;
        this.country_ = "";
        this.bitField0_ &= ~2;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return SingleLineAddressProtobuf.internal_static_mapquest_protobuf_SingleLineAddress_descriptor;
      }

      @Override
      public SingleLineAddress getDefaultInstanceForType() {
        return SingleLineAddress.getDefaultInstance();
      }

      @Override
      public SingleLineAddress build() {
        SingleLineAddress singleLineAddress = this.buildPartial();
        if (!singleLineAddress.isInitialized()) {
          throw newUninitializedMessageException((Message)singleLineAddress);
        }
        return singleLineAddress;
      }

      @Override
      public SingleLineAddress buildPartial() {
        SingleLineAddress singleLineAddress = new SingleLineAddress(this);
        int fromBits = this.bitField0_;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
          toBits |= 1;
        }
        singleLineAddress.address_ = this.address_;
        if ((fromBits & 2) == 2) {
          toBits |= 2;
        }
        singleLineAddress.country_ = this.country_;
        singleLineAddress.bitField0_ = toBits;
        this.onBuilt();
        return singleLineAddress;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        return super.setField(fieldDescriptor, object);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
        return super.clearField(fieldDescriptor);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
        return super.clearOneof(oneofDescriptor);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object object) {
        return super.setRepeatedField(fieldDescriptor, index, object);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        return super.addRepeatedField(fieldDescriptor, object);
      }

      @Override
      public Builder mergeFrom(Message message) {
        if (message instanceof SingleLineAddress) {
          return this.mergeFrom((SingleLineAddress)message);
        }
        super.mergeFrom(message);
        return this;
      }

      public Builder mergeFrom(SingleLineAddress singleLineAddress) {
        if (singleLineAddress == SingleLineAddress.getDefaultInstance()) {
          return this;
        }
        if (singleLineAddress.hasAddress()) {
          this.bitField0_ |= 1;
          this.address_ = singleLineAddress.address_;
          this.onChanged();
        }
        if (singleLineAddress.hasCountry()) {
          this.bitField0_ |= 2;
          this.country_ = singleLineAddress.country_;
          this.onChanged();
        }
        this.mergeUnknownFields(singleLineAddress.unknownFields);
        this.onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        SingleLineAddress parsed = null;
        try {
          parsed = SingleLineAddress.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        }
        catch (InvalidProtocolBufferException invalidProtocolBufferException) {
          parsed = (SingleLineAddress)invalidProtocolBufferException.a();
          throw invalidProtocolBufferException.b();
        }
        finally {
          if (parsed != null) {
            this.mergeFrom(parsed);
          }
        }
        return this;
      }

      @Override
      public boolean hasAddress() {
        return (this.bitField0_ & 1) == 1;
      }

      @Override
      public String getAddress() {
        Object object = this.address_;
        if (!(object instanceof String)) {
          ByteString byteString = (ByteString)object;
          String string = byteString.k();
          if (byteString.c()) {
            this.address_ = string;
          }
          return string;
        }
        return (String)object;
      }

      @Override
      public ByteString getAddressBytes() {
        Object object = this.address_;
        if (object instanceof String) {
          ByteString byteString = ByteString.a((String)object);
          this.address_ = byteString;
          return byteString;
        }
        return (ByteString)object;
      }

      public Builder setAddress(String string) {
        if (string == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.address_ = string;
        this.onChanged();
        return this;
      }

      public Builder clearAddress() {
        this.bitField0_ &= ~1;
        this.address_ = SingleLineAddress.getDefaultInstance().getAddress();
        this.onChanged();
        return this;
      }

      public Builder setAddressBytes(ByteString byteString) {
        if (byteString == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.address_ = byteString;
        this.onChanged();
        return this;
      }

      @Override
      public boolean hasCountry() {
        return (this.bitField0_ & 2) == 2;
      }

      @Override
      public String getCountry() {
        Object object = this.country_;
        if (!(object instanceof String)) {
          ByteString byteString = (ByteString)object;
          String string = byteString.k();
          if (byteString.c()) {
            this.country_ = string;
          }
          return string;
        }
        return (String)object;
      }

      @Override
      public ByteString getCountryBytes() {
        Object object = this.country_;
        if (object instanceof String) {
          ByteString byteString = ByteString.a((String)object);
          this.country_ = byteString;
          return byteString;
        }
        return (ByteString)object;
      }

      public Builder setCountry(String string) {
        if (string == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.country_ = string;
        this.onChanged();
        return this;
      }

      public Builder clearCountry() {
        this.bitField0_ &= ~2;
        this.country_ = SingleLineAddress.getDefaultInstance().getCountry();
        this.onChanged();
        return this;
      }

      public Builder setCountryBytes(ByteString byteString) {
        if (byteString == null) {
          throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.country_ = byteString;
        this.onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.setUnknownFields(unknownFieldSet);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
        return super.mergeUnknownFields(unknownFieldSet);
      }
    }

  }

  public static interface SingleLineAddressOrBuilder
  extends MessageOrBuilder {
    public boolean hasAddress();

    public String getAddress();

    public ByteString getAddressBytes();

    public boolean hasCountry();

    public String getCountry();

    public ByteString getCountryBytes();
  }

}
