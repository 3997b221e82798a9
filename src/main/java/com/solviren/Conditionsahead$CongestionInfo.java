/*
 * Holds a protobuf-lite message with three optional fields, seconds, length and severity, whose
 * presence is tracked by bits 1, 2 and 4 of bitField0_. Instances come from builders, directly or
 * through the static parse overloads, which merge input into a new builder and call buildParsed.
 * getSerializedSize sums the encoded size of the present fields once and caches it, and writeTo
 * emits the same fields in field-number order after filling that cache. Absent fields still read
 * back as the values set by initFields.
 */
package com.solviren;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Conditionsahead$CongestionInfo extends GeneratedMessageLite implements
        Conditionsahead$CongestionInfoOrBuilder {
	public static final int SECONDS_FIELD_NUMBER = 1;
	public static final int LENGTH_FIELD_NUMBER = 2;
	public static final int SEVERITY_FIELD_NUMBER = 3;
	/**
	 * Shared instance with default values and no presence bits; getDefaultInstance and
	 * getDefaultInstanceForType both return it.
	 */
	private static final Conditionsahead$CongestionInfo defaultInstance;
	private static final long serialVersionUID = 0L;
	static {
		// The noInit constructor leaves severity_ null, so initFields must follow before the
		// instance is read.
		defaultInstance = new Conditionsahead$CongestionInfo(true);
		defaultInstance.initFields();
	}

	/**
	 * Bit 1 marks seconds_, bit 2 length_, bit 4 severity_; the has methods and both serialization
	 * methods test these same bits.
	 */
	int bitField0_;
	int seconds_;
	float length_;
	Conditionsahead$CongestionInfo$Severity severity_;
	private byte memoizedIsInitialized;
	/**
	 * -1 until getSerializedSize runs; never reset afterwards, so fields must not change once it
	 * is set.
	 */
	private int memoizedSerializedSize;

	private Conditionsahead$CongestionInfo(
			Conditionsahead$CongestionInfo$Builder builder) {
		super(builder);
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	private Conditionsahead$CongestionInfo(boolean noInit) {
		this.memoizedIsInitialized = -1;
		this.memoizedSerializedSize = -1;
	}

	public static Conditionsahead$CongestionInfo getDefaultInstance() {
		return defaultInstance;
	}

	private void initFields() {
		this.seconds_ = 0;
		this.length_ = 0.0F;
		// Severity defaults to FREE_FLOW, whose number is 0.
		this.severity_ = Conditionsahead$CongestionInfo$Severity.FREE_FLOW;
	}

	public static Conditionsahead$CongestionInfo$Builder newBuilder() {
		return Conditionsahead$CongestionInfo$Builder.create();
	}

	public static Conditionsahead$CongestionInfo$Builder newBuilder(
			Conditionsahead$CongestionInfo prototype) {
		return newBuilder().mergeFrom(prototype);
	}

	/**
	 * Returns null when mergeDelimitedFrom returns false, meaning the stream held no further
	 * message.
	 */
	public static Conditionsahead$CongestionInfo parseDelimitedFrom(
			InputStream input) throws IOException {
		Conditionsahead$CongestionInfo$Builder builder = newBuilder();
		return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
	}

	public static Conditionsahead$CongestionInfo parseDelimitedFrom(
			InputStream input, ExtensionRegistryLite extensionRegistry)
			throws IOException {
		Conditionsahead$CongestionInfo$Builder builder = newBuilder();
		return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder
				.buildParsed() : null;
	}

	/**
	 * Each parse overload builds into a new builder and finishes with buildParsed; the casts
	 * narrow the type that mergeFrom returns.
	 */
	public static Conditionsahead$CongestionInfo parseFrom(ByteString data)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(ByteString data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(CodedInputStream input)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(InputStream input)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(input)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(InputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(input, extensionRegistry)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(byte[] data)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(data)).buildParsed();
	}

	public static Conditionsahead$CongestionInfo parseFrom(byte[] data,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return ((Conditionsahead$CongestionInfo$Builder) newBuilder()
				.mergeFrom(data, extensionRegistry)).buildParsed();
	}

	@Override
	public final Conditionsahead$CongestionInfo getDefaultInstanceForType() {
		return defaultInstance;
	}

	@Override
	public final float getLength() {
		return this.length_;
	}

	@Override
	public final int getSeconds() {
		return this.seconds_;
	}

	/**
	 * Adds the size of each present field and caches the total; with bitField0_ equal to 3,
	 * seconds and length are counted and severity is not.
	 */
	@Override
	public final int getSerializedSize() {
		int size = this.memoizedSerializedSize;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if ((this.bitField0_ & 1) == 1) {
				size = 0 + CodedOutputStream.f(1, this.seconds_);
			}

			if ((this.bitField0_ & 2) == 2) {
				size += CodedOutputStream.b(2, this.length_);
			}

			if ((this.bitField0_ & 4) == 4) {
				// Severity is sized by its number, not the enum object, and writeTo writes that
				// same number.
				size += CodedOutputStream.g(3, this.severity_.getNumber());
			}

			this.memoizedSerializedSize = size;
			return size;
		}
	}

	@Override
	public final Conditionsahead$CongestionInfo$Severity getSeverity() {
		return this.severity_;
	}

	@Override
	public final boolean hasLength() {
		return (this.bitField0_ & 2) == 2;
	}

	@Override
	public final boolean hasSeconds() {
		return (this.bitField0_ & 1) == 1;
	}

	@Override
	public final boolean hasSeverity() {
		return (this.bitField0_ & 4) == 4;
	}

	@Override
	public final boolean isInitialized() {
		// No required fields exist, so the first call stores 1 and every call returns true.
		byte isInitialized = this.memoizedIsInitialized;
		if (isInitialized != -1) {
			return isInitialized == 1;
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final Conditionsahead$CongestionInfo$Builder newBuilderForType() {
		return newBuilder();
	}

	/**
	 * Returns a new builder seeded with this message's fields through newBuilder(prototype).
	 */
	@Override
	public final Conditionsahead$CongestionInfo$Builder toBuilder() {
		return newBuilder(this);
	}

	/**
	 * Java serialization hook; it passes straight through to GeneratedMessageLite.
	 */
	@Override
	protected final Object writeReplace() {
		return super.writeReplace();
	}

	@Override
	public final void writeTo(CodedOutputStream output) throws IOException {
		// Called only to fill memoizedSerializedSize before writing; the result is ignored.
		this.getSerializedSize();
		// Fields go out in order 1, 2, 3, each only when its bit is set, mirroring
		// getSerializedSize.
		if ((this.bitField0_ & 1) == 1) {
			output.b(1, this.seconds_);
		}

		if ((this.bitField0_ & 2) == 2) {
			output.a(2, this.length_);
		}

		if ((this.bitField0_ & 4) == 4) {
			output.c(3, this.severity_.getNumber());
		}

	}

}
