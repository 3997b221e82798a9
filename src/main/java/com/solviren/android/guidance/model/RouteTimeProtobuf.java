/*
 * Defines a protocol-buffer message for a route time: a type, a day of week, a month, day, year,
 * hours, minutes and two time-window tolerances, with each field's presence tracked separately
 * from its value. The outer class's static initializer builds the file descriptor from serialized
 * descriptor data, then derives the message descriptor and the reflection accessor table that both
 * RouteTime and its Builder bind to on first use. Values reach a RouteTime either through Builder
 * setters and buildPartial or through PARSER, which calls the stream constructor. In both paths
 * bitField0_ records which fields were set. writeTo, getSerializedSize, equals and hashCode all
 * consult that mask, so an unset field is left out even when its getter returns a default.
 */
package com.solviren.android.guidance.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the file-level descriptor state shared by the nested message, its enums and its builder;
 * the private constructor keeps it from being instantiated.
 */
public final class RouteTimeProtobuf {

    /**
     * Not final because it is assigned inside the descriptor-assigner callback during static
     * initialization, not by a direct assignment; it stays null until that callback runs.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Descriptor of the RouteTime message, taken as message type index 0 of the file descriptor;
     * the message, builder and all three enums resolve their descriptors through it.
     */
    private static final Descriptors.Descriptor internal_static_mapquest_protobuf_RouteTime_descriptor;

    /**
     * Maps the nine field names to accessor methods for reflective access; it is bound to the
     * concrete classes lazily through ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_mapquest_protobuf_RouteTime_fieldAccessorTable;

    /**
     * Returns null if called before the static initializer's assigner callback has run; after
     * class initialization it is always set.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Delegates to the lite overload, which has an empty body, so neither overload adds anything
     * to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) paramExtensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {
    }

    private RouteTimeProtobuf() {
    }

    /**
     * Presence of each field is held in one bit of bitField0_, in field-number order: bit 0x1 for
     * type through bit 0x100 for timeWindowToleranceAfter. Instances have no setters; all changes
     * go through Builder.
     */
    public static final class RouteTime extends GeneratedMessageV3 implements RouteTimeOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Presence mask: bit n-1 stands for field number n. For example, a message with only year
         * and hours set holds 0x10 | 0x20 = 0x30.
         */
        private int bitField0_;

        /**
         * Field numbers used both as wire tags and as the hash seeds in hashCode; changing one
         * breaks compatibility with data already encoded.
         */
        public static final int TYPE_FIELD_NUMBER = 1;

        /**
         * Stores the enum's wire number rather than the enum constant, so the getter maps it back
         * and falls back to NONE for a number the enum lacks.
         */
        private int type_;

        public static final int DAYOFWEEK_FIELD_NUMBER = 2;

        private int dayOfWeek_;

        public static final int MONTH_FIELD_NUMBER = 3;

        private int month_;

        public static final int DAY_FIELD_NUMBER = 4;

        private int day_;

        public static final int YEAR_FIELD_NUMBER = 5;

        private int year_;

        public static final int HOURS_FIELD_NUMBER = 6;

        private int hours_;

        public static final int MINUTES_FIELD_NUMBER = 7;

        private int minutes_;

        public static final int TIMEWINDOWTOLERANCEBEFORE_FIELD_NUMBER = 8;

        private int timeWindowToleranceBefore_;

        public static final int TIMEWINDOWTOLERANCEAFTER_FIELD_NUMBER = 9;

        private int timeWindowToleranceAfter_;

        /**
         * Tri-state cache: -1 means not yet checked, 1 means initialized and 0 means not
         * initialized; only -1 and 1 are ever assigned in this class.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Used by buildPartial; the field values stay at Java zero here and buildPartial assigns
         * every one of them right after this constructor returns.
         */
        private RouteTime(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Sets the defaults that getters return for absent fields: month 1, day 1 and a
         * before-tolerance of 15, with everything else 0. The stream constructor calls this first,
         * so a field missing from the input keeps these values.
         */
        private RouteTime() {
            this.type_ = 0;
            this.dayOfWeek_ = 0;
            this.month_ = 1;
            this.day_ = 1;
            this.year_ = 0;
            this.hours_ = 0;
            this.minutes_ = 0;
            this.timeWindowToleranceBefore_ = 15;
            this.timeWindowToleranceAfter_ = 0;
        }

        /**
         * For parsed messages this is the set built in the parsing constructor's finally block,
         * and it holds enum numbers no enum constant maps to as well as fields with unrecognized
         * tags.
         */
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads tags until the end of input, storing each recognized field and setting its
         * presence bit. A field repeated in the input overwrites the earlier value, so the last
         * occurrence wins. Any exception carries the partly filled message so callers can still
         * merge what was read.
         */
        private RouteTime(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Applies the defaults first so that fields not present in the stream read back as
            // their defaults rather than as Java zero.
            this();
            // Collects unrecognized tags and out-of-range enum numbers so they can be re-emitted
            // by writeTo instead of being dropped.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    Type type;
                    DayOfWeek dayOfWeek;
                    MonthOfYear monthOfYear;
                    // Each tag is the field number shifted left three bits, OR'd with the wire
                    // type; all fields here are varints (wire type 0), so field n arrives as tag
                    // 8n, for example tag 40 for year (5 << 3 | 0).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 once the input is exhausted, which ends the loop
                        // normally.
                        case 0:
                            done = true;
                            break;
                        // Handles every tag not listed below, including a known field number
                        // arriving with another wire type; for example field 1 as tag 10 (1 << 3 |
                        // 2) lands here and is kept as an unknown field. parseUnknownField returns
                        // false on an end-group tag, which also stops the loop.
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                done = true;
                            break;
                        // Tag 8 is field 1. Bytes 0x08 0x02 read rawValue 2, which maps to
                        // STARTATSPECIFIED, so bit 0x1 is set and type_ becomes 2.
                        case 8:
                            int rawValue = input.readEnum();
                            type = Type.valueOf(rawValue);
                            // An enum number the enum does not define, such as 9 for type, is kept
                            // as unknown varint field 1 and the presence bit stays clear, so
                            // hasType returns false while the number still round-trips through
                            // writeTo.
                            if (type == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x1;
                            this.type_ = rawValue;
                            break;
                        case 16:
                            rawValue = input.readEnum();
                            dayOfWeek = DayOfWeek.valueOf(rawValue);
                            if (dayOfWeek == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x2;
                            this.dayOfWeek_ = rawValue;
                            break;
                        case 24:
                            rawValue = input.readEnum();
                            monthOfYear = MonthOfYear.valueOf(rawValue);
                            if (monthOfYear == null) {
                                unknownFields.mergeVarintField(3, rawValue);
                                break;
                            }
                            this.bitField0_ |= 0x4;
                            this.month_ = rawValue;
                            break;
                        // The int32 fields take the value as read, with no range check; a day of
                        // 40 or a negative year is stored unchanged.
                        case 32:
                            this.bitField0_ |= 0x8;
                            this.day_ = input.readInt32();
                            break;
                        case 40:
                            this.bitField0_ |= 0x10;
                            this.year_ = input.readInt32();
                            break;
                        case 48:
                            this.bitField0_ |= 0x20;
                            this.hours_ = input.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 0x40;
                            this.minutes_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 0x80;
                            this.timeWindowToleranceBefore_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 0x100;
                            this.timeWindowToleranceAfter_ = input.readInt32();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the message with whatever fields were parsed before the failure;
                // Builder.mergeFrom(CodedInputStream) retrieves it from the exception and merges
                // it.
                e.setUnfinishedMessage(this);
                throw e;
            } catch (IOException e) {
                // Other I/O failures are wrapped so callers see a single exception type, and they
                // also carry the partial message.
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e);
                wrapped.setUnfinishedMessage(this);
                throw wrapped;
            } finally {
                // Runs on success and on failure, so the unknown fields read so far are attached
                // before any exception escapes with the unfinished message.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Resolves through the outer class's static field, so touching this method triggers the
         * outer class's static initializer if it has not run yet.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return RouteTimeProtobuf.internal_static_mapquest_protobuf_RouteTime_descriptor;
        }

        /**
         * ensureFieldAccessorsInitialized binds the shared table to RouteTime and Builder the
         * first time it is needed; later calls return the same table.
         */
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return RouteTimeProtobuf.internal_static_mapquest_protobuf_RouteTime_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RouteTime.class, Builder.class);
        }

        /**
         * Declaration order must match the value order in the descriptor, because
         * getValueDescriptor indexes by ordinal() and valueOf(EnumValueDescriptor) indexes VALUES
         * by the descriptor's index.
         */
        public enum Type implements ProtocolMessageEnum {

            NONE(0),

            CURRENT(1),

            STARTATSPECIFIED(2),

            ENDATSPECIFIED(3),

            RELATIVETIME(4);

            public static final int NONE_VALUE = 0;

            public static final int CURRENT_VALUE = 1;

            public static final int STARTATSPECIFIED_VALUE = 2;

            public static final int ENDATSPECIFIED_VALUE = 3;

            public static final int RELATIVETIME_VALUE = 4;

            /**
             * Lets the library map wire numbers to constants without reflection; it delegates to
             * forNumber, so unmapped numbers yield null.
             */
            private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                public RouteTimeProtobuf.RouteTime.Type findValueByNumber(int number) {
                    return RouteTimeProtobuf.RouteTime.Type.forNumber(number);
                }
            };

            /**
             * Cached copy of values(), so valueOf(EnumValueDescriptor) does not allocate a new
             * array on every call.
             */
            private static final Type[] VALUES = values();

            private final int value;

            Type(int value) {
                this.value = value;
            }

            public final int getNumber() {
                return this.value;
            }

            /**
             * Same as forNumber; the message and builder getters and the parsing constructor call
             * this deprecated form.
             */
            @Deprecated
            public static Type valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Returns null, not an exception, for any number outside 0 to 4; callers treat null as
             * an unknown value.
             */
            public static Type forNumber(int value) {
                switch (value) {
                    case 0:
                        return NONE;
                    case 1:
                        return CURRENT;
                    case 2:
                        return STARTATSPECIFIED;
                    case 3:
                        return ENDATSPECIFIED;
                    case 4:
                        return RELATIVETIME;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Relies on the constant's ordinal equaling its position in the descriptor's value
             * list; reordering the constants would return the wrong descriptor.
             */
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * Type is enum index 1 in the message descriptor, while DayOfWeek is 0 and MonthOfYear
             * is 2, so the nested declaration order here does not follow the descriptor order.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RouteTimeProtobuf.RouteTime.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Rejects a descriptor from another enum type before indexing, since an index valid
             * for another enum could otherwise pick a wrong constant here.
             */
            public static Type valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Numbers start at 1, not 0; a month_ of 0 has no constant and reads back as JANUARY
         * through getMonth's fallback.
         */
        public enum MonthOfYear implements ProtocolMessageEnum {

            JANUARY(1),

            FEBRUARY(2),

            MARCH(3),

            APRIL(4),

            MAY(5),

            JUNE(6),

            JULY(7),

            AUGUST(8),

            SEPTEMBER(9),

            OCTOBER(10),

            NOVEMBER(11),

            DECEMBER(12);

            public static final int JANUARY_VALUE = 1;

            public static final int FEBRUARY_VALUE = 2;

            public static final int MARCH_VALUE = 3;

            public static final int APRIL_VALUE = 4;

            public static final int MAY_VALUE = 5;

            public static final int JUNE_VALUE = 6;

            public static final int JULY_VALUE = 7;

            public static final int AUGUST_VALUE = 8;

            public static final int SEPTEMBER_VALUE = 9;

            public static final int OCTOBER_VALUE = 10;

            public static final int NOVEMBER_VALUE = 11;

            public static final int DECEMBER_VALUE = 12;

            private static final Internal.EnumLiteMap<MonthOfYear> internalValueMap = new Internal.EnumLiteMap<MonthOfYear>() {
                public RouteTimeProtobuf.RouteTime.MonthOfYear findValueByNumber(int number) {
                    return RouteTimeProtobuf.RouteTime.MonthOfYear.forNumber(number);
                }
            };

            private static final MonthOfYear[] VALUES = values();

            private final int value;

            MonthOfYear(int value) {
                this.value = value;
            }

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static MonthOfYear valueOf(int value) {
                return forNumber(value);
            }

            /**
             * Only 1 to 12 map to constants; 0 and 13, for example, return null, and the parser
             * keeps such numbers as unknown varint field 3.
             */
            public static MonthOfYear forNumber(int value) {
                switch (value) {
                    case 1:
                        return JANUARY;
                    case 2:
                        return FEBRUARY;
                    case 3:
                        return MARCH;
                    case 4:
                        return APRIL;
                    case 5:
                        return MAY;
                    case 6:
                        return JUNE;
                    case 7:
                        return JULY;
                    case 8:
                        return AUGUST;
                    case 9:
                        return SEPTEMBER;
                    case 10:
                        return OCTOBER;
                    case 11:
                        return NOVEMBER;
                    case 12:
                        return DECEMBER;
                }
                return null;
            }

            public static Internal.EnumLiteMap<MonthOfYear> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * MonthOfYear is enum index 2 in the message descriptor, so it is the last enum type
             * there even though it is declared second here.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RouteTimeProtobuf.RouteTime.getDescriptor().getEnumTypes().get(2);
            }

            public static MonthOfYear valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * USE_DMY has number 0, which is the default for dayOfWeek_, so an unset day of week reads
         * back as USE_DMY and the days themselves occupy 1 to 7.
         */
        public enum DayOfWeek implements ProtocolMessageEnum {

            USE_DMY(0),

            SUNDAY(1),

            MONDAY(2),

            TUESDAY(3),

            WEDNESDAY(4),

            THURSDAY(5),

            FRIDAY(6),

            SATURDAY(7);

            public static final int USE_DMY_VALUE = 0;

            public static final int SUNDAY_VALUE = 1;

            public static final int MONDAY_VALUE = 2;

            public static final int TUESDAY_VALUE = 3;

            public static final int WEDNESDAY_VALUE = 4;

            public static final int THURSDAY_VALUE = 5;

            public static final int FRIDAY_VALUE = 6;

            public static final int SATURDAY_VALUE = 7;

            private static final Internal.EnumLiteMap<DayOfWeek> internalValueMap = new Internal.EnumLiteMap<DayOfWeek>() {
                public RouteTimeProtobuf.RouteTime.DayOfWeek findValueByNumber(int number) {
                    return RouteTimeProtobuf.RouteTime.DayOfWeek.forNumber(number);
                }
            };

            private static final DayOfWeek[] VALUES = values();

            private final int value;

            DayOfWeek(int value) {
                this.value = value;
            }

            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static DayOfWeek valueOf(int value) {
                return forNumber(value);
            }

            public static DayOfWeek forNumber(int value) {
                switch (value) {
                    case 0:
                        return USE_DMY;
                    case 1:
                        return SUNDAY;
                    case 2:
                        return MONDAY;
                    case 3:
                        return TUESDAY;
                    case 4:
                        return WEDNESDAY;
                    case 5:
                        return THURSDAY;
                    case 6:
                        return FRIDAY;
                    case 7:
                        return SATURDAY;
                }
                return null;
            }

            public static Internal.EnumLiteMap<DayOfWeek> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            /**
             * DayOfWeek is enum index 0 in the message descriptor, ahead of Type and MonthOfYear.
             */
            public static final Descriptors.EnumDescriptor getDescriptor() {
                return RouteTimeProtobuf.RouteTime.getDescriptor().getEnumTypes().get(0);
            }

            public static DayOfWeek valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor())
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                return VALUES[desc.getIndex()];
            }
        }

        /**
         * Each has-method tests a single bit; comparing against the bit's own value, here 1, is
         * the same as testing for non-zero.
         */
        public boolean hasType() {
            return ((this.bitField0_ & 0x1) == 1);
        }

        /**
         * Falls back to NONE if type_ holds a number with no constant; the parsing constructor and
         * setType only store mapped numbers, so in practice this returns the stored constant.
         */
        public Type getType() {
            Type result = Type.valueOf(this.type_);
            return (result == null) ? Type.NONE : result;
        }

        public boolean hasDayOfWeek() {
            return ((this.bitField0_ & 0x2) == 2);
        }

        public DayOfWeek getDayOfWeek() {
            DayOfWeek result = DayOfWeek.valueOf(this.dayOfWeek_);
            return (result == null) ? DayOfWeek.USE_DMY : result;
        }

        public boolean hasMonth() {
            return ((this.bitField0_ & 0x4) == 4);
        }

        /**
         * An unset month reads as JANUARY because both constructors and clearMonth store 1, not 0.
         */
        public MonthOfYear getMonth() {
            MonthOfYear result = MonthOfYear.valueOf(this.month_);
            return (result == null) ? MonthOfYear.JANUARY : result;
        }

        public boolean hasDay() {
            return ((this.bitField0_ & 0x8) == 8);
        }

        public int getDay() {
            return this.day_;
        }

        public boolean hasYear() {
            // Mask 0x10 equals 16; the other has-methods follow the same pattern with 0x20 = 32,
            // 0x40 = 64, 0x80 = 128 and 0x100 = 256.
            return ((this.bitField0_ & 0x10) == 16);
        }

        public int getYear() {
            return this.year_;
        }

        public boolean hasHours() {
            return ((this.bitField0_ & 0x20) == 32);
        }

        public int getHours() {
            return this.hours_;
        }

        public boolean hasMinutes() {
            return ((this.bitField0_ & 0x40) == 64);
        }

        public int getMinutes() {
            return this.minutes_;
        }

        public boolean hasTimeWindowToleranceBefore() {
            return ((this.bitField0_ & 0x80) == 128);
        }

        public int getTimeWindowToleranceBefore() {
            return this.timeWindowToleranceBefore_;
        }

        public boolean hasTimeWindowToleranceAfter() {
            return ((this.bitField0_ & 0x100) == 256);
        }

        public int getTimeWindowToleranceAfter() {
            return this.timeWindowToleranceAfter_;
        }

        /**
         * With no assignment of 0 anywhere in this class, the first call stores 1 and every call
         * returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1)
                return true;
            if (isInitialized == 0)
                return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bit is set, in ascending field-number order, then
         * appends unknown fields, so unmapped enum numbers kept during parsing are re-emitted
         * after the known fields.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 0x1) == 1)
                output.writeEnum(1, this.type_);
            if ((this.bitField0_ & 0x2) == 2)
                output.writeEnum(2, this.dayOfWeek_);
            if ((this.bitField0_ & 0x4) == 4)
                output.writeEnum(3, this.month_);
            if ((this.bitField0_ & 0x8) == 8)
                output.writeInt32(4, this.day_);
            if ((this.bitField0_ & 0x10) == 16)
                output.writeInt32(5, this.year_);
            if ((this.bitField0_ & 0x20) == 32)
                output.writeInt32(6, this.hours_);
            if ((this.bitField0_ & 0x40) == 64)
                output.writeInt32(7, this.minutes_);
            if ((this.bitField0_ & 0x80) == 128)
                output.writeInt32(8, this.timeWindowToleranceBefore_);
            if ((this.bitField0_ & 0x100) == 256)
                output.writeInt32(9, this.timeWindowToleranceAfter_);
            // Runs last, so retained unknown data always follows the recognized fields in the
            // output.
            this.unknownFields.writeTo(output);
        }

        /**
         * Must count exactly the same fields as writeTo, because callers size buffers from this
         * value; adding a field means changing both methods together.
         */
        public int getSerializedSize() {
            int size = this.memoizedSize;
            // memoizedSize starts at -1 in the library base class; once computed, the size is
            // reused, which is valid because an instance's fields are never reassigned after
            // construction.
            if (size != -1)
                return size;
            size = 0;
            if ((this.bitField0_ & 0x1) == 1)
                size += CodedOutputStream.computeEnumSize(1, this.type_);
            if ((this.bitField0_ & 0x2) == 2)
                size += CodedOutputStream.computeEnumSize(2, this.dayOfWeek_);
            if ((this.bitField0_ & 0x4) == 4)
                size += CodedOutputStream.computeEnumSize(3, this.month_);
            if ((this.bitField0_ & 0x8) == 8)
                size += CodedOutputStream.computeInt32Size(4, this.day_);
            if ((this.bitField0_ & 0x10) == 16)
                size += CodedOutputStream.computeInt32Size(5, this.year_);
            if ((this.bitField0_ & 0x20) == 32)
                size += CodedOutputStream.computeInt32Size(6, this.hours_);
            if ((this.bitField0_ & 0x40) == 64)
                size += CodedOutputStream.computeInt32Size(7, this.minutes_);
            if ((this.bitField0_ & 0x80) == 128)
                size += CodedOutputStream.computeInt32Size(8, this.timeWindowToleranceBefore_);
            if ((this.bitField0_ & 0x100) == 256)
                size += CodedOutputStream.computeInt32Size(9, this.timeWindowToleranceAfter_);
            // Adds the unknown fields' encoded length, matching the unknown-field write at the end
            // of writeTo.
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        /**
         * Compares presence first and values only for set fields. For example, a message with day
         * explicitly set to 1 is not equal to one with day unset, even though getDay returns 1 for
         * both. Unknown fields must also match.
         */
        public boolean equals(Object obj) {
            if (obj == this)
                return true;
            // A non-RouteTime argument falls through to the base class comparison rather than
            // returning false directly.
            if (!(obj instanceof RouteTime))
                return super.equals(obj);
            RouteTime other = (RouteTime) obj;
            // The constant 1 != 0 is just true; the chain starts from the type presence
            // comparison.
            boolean result = (1 != 0 && hasType() == other.hasType());
            if (hasType())
                result = (result && this.type_ == other.type_);
            result = (result && hasDayOfWeek() == other.hasDayOfWeek());
            if (hasDayOfWeek())
                result = (result && this.dayOfWeek_ == other.dayOfWeek_);
            result = (result && hasMonth() == other.hasMonth());
            if (hasMonth())
                result = (result && this.month_ == other.month_);
            result = (result && hasDay() == other.hasDay());
            if (hasDay())
                result = (result && getDay() == other.getDay());
            result = (result && hasYear() == other.hasYear());
            if (hasYear())
                result = (result && getYear() == other.getYear());
            result = (result && hasHours() == other.hasHours());
            if (hasHours())
                result = (result && getHours() == other.getHours());
            result = (result && hasMinutes() == other.hasMinutes());
            if (hasMinutes())
                result = (result && getMinutes() == other.getMinutes());
            result = (result && hasTimeWindowToleranceBefore() == other.hasTimeWindowToleranceBefore());
            if (hasTimeWindowToleranceBefore())
                result = (result && getTimeWindowToleranceBefore() == other.getTimeWindowToleranceBefore());
            result = (result && hasTimeWindowToleranceAfter() == other.hasTimeWindowToleranceAfter());
            if (hasTimeWindowToleranceAfter())
                result = (result && getTimeWindowToleranceAfter() == other.getTimeWindowToleranceAfter());
            // Two messages that differ only in retained unknown fields, such as an unmapped month
            // number, compare as not equal.
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        /**
         * Mixes the descriptor, then for each set field its number and value, then the unknown
         * fields. A result of exactly 0 is indistinguishable from "not computed" and would be
         * recomputed on each call.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0)
                return this.memoizedHashCode;
            int hash = 41;
            // Seeds with the descriptor hash so messages of different types with the same field
            // values tend to hash apart.
            hash = 19 * hash + getDescriptor().hashCode();
            if (hasType()) {
                // Folding in the field number as well as the value keeps, for example, hours 5 and
                // minutes 5 from contributing the same way; for type CURRENT the step is hash =
                // 37*hash + 1, then hash = 53*hash + 1.
                hash = 37 * hash + 1;
                hash = 53 * hash + this.type_;
            }
            if (hasDayOfWeek()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.dayOfWeek_;
            }
            if (hasMonth()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.month_;
            }
            if (hasDay()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + getDay();
            }
            if (hasYear()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + getYear();
            }
            if (hasHours()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + getHours();
            }
            if (hasMinutes()) {
                hash = 37 * hash + 7;
                hash = 53 * hash + getMinutes();
            }
            if (hasTimeWindowToleranceBefore()) {
                hash = 37 * hash + 8;
                hash = 53 * hash + getTimeWindowToleranceBefore();
            }
            if (hasTimeWindowToleranceAfter()) {
                hash = 37 * hash + 9;
                hash = 53 * hash + getTimeWindowToleranceAfter();
            }
            // Unknown fields take part in the hash, matching equals, so equal messages still
            // produce equal hashes.
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        /**
         * All byte-oriented overloads go through PARSER, which throws
         * InvalidProtocolBufferException on malformed input.
         */
        public static RouteTime parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteTime parseFrom(ByteBuffer data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteTime parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteTime parseFrom(ByteString data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RouteTime parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RouteTime parseFrom(byte[] data,
                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * The stream overloads use the library helpers so a plain IOException from the stream
         * reaches the caller as IOException rather than wrapped.
         */
        public static RouteTime parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RouteTime parseFrom(InputStream input,
                                          ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and then exactly that many bytes, so several messages
         * can be read one after another from the same stream.
         */
        public static RouteTime parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RouteTime parseDelimitedFrom(InputStream input,
                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads from an existing coded stream; in the overload without a registry the library
         * supplies an empty registry.
         */
        public static RouteTime parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RouteTime parseFrom(CodedInputStream input,
                                          ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Instance form of newBuilder, used by the reflective API when it needs a builder for this
         * type.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Goes through toBuilder on the default instance, which takes the branch that skips
         * merging and returns a fresh Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Starts from defaults and merges the prototype, so only the fields set on the prototype
         * are marked present in the new builder.
         */
        public static Builder newBuilder(RouteTime prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has no fields set, so a fresh Builder, whose field initializers
         * hold the same defaults, already matches it and no merge is needed.
         */
        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Creates a builder tied to a parent builder so that changes reach the parent through
         * onChanged.
         */
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of RouteTime holding its own presence mask and field copies. Setters
         * mark a field present and clear methods restore its default, and buildPartial copies the
         * state into a new message.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RouteTimeProtobuf.RouteTimeOrBuilder {

            /**
             * Same bit layout as the message's mask: 0x1 for type up to 0x100 for
             * timeWindowToleranceAfter.
             */
            private int bitField0_;

            /**
             * Field initializers repeat the message defaults (month 1, day 1, before-tolerance
             * 15), so buildPartial on a fresh builder yields values equal to the default instance.
             */
            private int type_ = 0;

            private int dayOfWeek_ = 0;

            private int month_ = 1;

            private int day_ = 1;

            private int year_;

            private int hours_;

            private int minutes_;

            private int timeWindowToleranceBefore_ = 15;

            private int timeWindowToleranceAfter_;

            public static final Descriptors.Descriptor getDescriptor() {
                return RouteTimeProtobuf.internal_static_mapquest_protobuf_RouteTime_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return RouteTimeProtobuf.internal_static_mapquest_protobuf_RouteTime_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(RouteTimeProtobuf.RouteTime.class, Builder.class);
            }

            /**
             * Private; callers get builders through newBuilder, toBuilder or newBuilderForType.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean b = RouteTimeProtobuf.RouteTime.alwaysUseFieldBuilders;
            }

            /**
             * Resets every field to its default and clears its bit; a mask such as 0xFFFFFFFE is
             * the complement of 0x1, so each AND clears exactly one presence bit and keeps the
             * rest.
             */
            public Builder clear() {
                super.clear();
                this.type_ = 0;
                // The following masks clear 0x2, 0x4, 0x8 and so on in turn, up to 0xFFFFFEFF,
                // which clears 0x100 for timeWindowToleranceAfter.
                this.bitField0_ &= 0xFFFFFFFE;
                this.dayOfWeek_ = 0;
                this.bitField0_ &= 0xFFFFFFFD;
                this.month_ = 1;
                this.bitField0_ &= 0xFFFFFFFB;
                this.day_ = 1;
                this.bitField0_ &= 0xFFFFFFF7;
                this.year_ = 0;
                this.bitField0_ &= 0xFFFFFFEF;
                this.hours_ = 0;
                this.bitField0_ &= 0xFFFFFFDF;
                this.minutes_ = 0;
                this.bitField0_ &= 0xFFFFFFBF;
                this.timeWindowToleranceBefore_ = 15;
                this.bitField0_ &= 0xFFFFFF7F;
                this.timeWindowToleranceAfter_ = 0;
                this.bitField0_ &= 0xFFFFFEFF;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return RouteTimeProtobuf.internal_static_mapquest_protobuf_RouteTime_descriptor;
            }

            public RouteTimeProtobuf.RouteTime getDefaultInstanceForType() {
                return RouteTimeProtobuf.RouteTime.getDefaultInstance();
            }

            /**
             * Builds and then checks isInitialized; because RouteTime.isInitialized returns true
             * here, the exception branch is not taken.
             */
            public RouteTimeProtobuf.RouteTime build() {
                RouteTimeProtobuf.RouteTime result = buildPartial();
                if (!result.isInitialized())
                    throw newUninitializedMessageException(result);
                return result;
            }

            /**
             * Copies every value, set or not, but transfers presence bits only for set fields. An
             * unset field therefore carries its default value with a clear bit, so has-methods,
             * equals and writeTo on the result match the builder's state.
             */
            public RouteTimeProtobuf.RouteTime buildPartial() {
                RouteTimeProtobuf.RouteTime result = new RouteTimeProtobuf.RouteTime(this);
                // Builds a fresh mask instead of copying bitField0_ wholesale, so only the nine
                // known bits can reach the message.
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1)
                    to_bitField0_ |= 0x1;
                result.type_ = this.type_;
                if ((from_bitField0_ & 0x2) == 2)
                    to_bitField0_ |= 0x2;
                result.dayOfWeek_ = this.dayOfWeek_;
                if ((from_bitField0_ & 0x4) == 4)
                    to_bitField0_ |= 0x4;
                result.month_ = this.month_;
                if ((from_bitField0_ & 0x8) == 8)
                    to_bitField0_ |= 0x8;
                result.day_ = this.day_;
                if ((from_bitField0_ & 0x10) == 16)
                    to_bitField0_ |= 0x10;
                result.year_ = this.year_;
                if ((from_bitField0_ & 0x20) == 32)
                    to_bitField0_ |= 0x20;
                result.hours_ = this.hours_;
                if ((from_bitField0_ & 0x40) == 64)
                    to_bitField0_ |= 0x40;
                result.minutes_ = this.minutes_;
                if ((from_bitField0_ & 0x80) == 128)
                    to_bitField0_ |= 0x80;
                result.timeWindowToleranceBefore_ = this.timeWindowToleranceBefore_;
                if ((from_bitField0_ & 0x100) == 256)
                    to_bitField0_ |= 0x100;
                result.timeWindowToleranceAfter_ = this.timeWindowToleranceAfter_;
                // The mask is stored after all values are copied, so the result's presence bits
                // are in place before onBuilt runs and the message is returned.
                result.bitField0_ = to_bitField0_;
                // Notifies the library base builder that a message has been built from it.
                onBuilt();
                return result;
            }

            /**
             * This override and the reflective setters below only delegate to the base builder,
             * narrowing the return type to Builder so calls can be chained.
             */
            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                            Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Replaces the builder's unknown fields entirely, unlike mergeUnknownFields, which
             * combines them with the existing set.
             */
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            /**
             * Uses the typed, field-by-field merge when the argument is a RouteTime; any other
             * message goes through the base class's reflective merge.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof RouteTimeProtobuf.RouteTime)
                    return mergeFrom((RouteTimeProtobuf.RouteTime) other);
                super.mergeFrom(other);
                return this;
            }

            /**
             * Copies only fields that are present in other, so a set value in this builder
             * survives when other leaves the field unset; a field set in both takes other's value.
             */
            public Builder mergeFrom(RouteTimeProtobuf.RouteTime other) {
                // Identity check against the default instance; the default has no fields set and
                // no unknown fields, so merging it would change nothing.
                if (other == RouteTimeProtobuf.RouteTime.getDefaultInstance())
                    return this;
                if (other.hasType())
                    setType(other.getType());
                if (other.hasDayOfWeek())
                    setDayOfWeek(other.getDayOfWeek());
                if (other.hasMonth())
                    setMonth(other.getMonth());
                if (other.hasDay())
                    setDay(other.getDay());
                if (other.hasYear())
                    setYear(other.getYear());
                if (other.hasHours())
                    setHours(other.getHours());
                if (other.hasMinutes())
                    setMinutes(other.getMinutes());
                if (other.hasTimeWindowToleranceBefore())
                    setTimeWindowToleranceBefore(other.getTimeWindowToleranceBefore());
                if (other.hasTimeWindowToleranceAfter())
                    setTimeWindowToleranceAfter(other.getTimeWindowToleranceAfter());
                // Unknown fields from other are combined with this builder's, not substituted, so
                // unmapped enum numbers from both sides are kept.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            /**
             * Always true; the builder has nothing that could block build.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses into a temporary message and merges it. If parsing fails, the partial message
             * attached to the exception is still merged in the finally block before the error
             * propagates, so fields read before the failure remain in the builder.
             */
            public Builder mergeFrom(CodedInputStream input,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
                RouteTimeProtobuf.RouteTime parsedMessage = null;
                try {
                    // Uses parsePartialFrom, which skips the initialization check; the merge into
                    // this builder happens in the finally block.
                    parsedMessage = RouteTimeProtobuf.RouteTime.PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // unwrapIOException rethrows the original IOException when the failure came
                    // from the stream, and otherwise rethrows this exception.
                    parsedMessage = (RouteTimeProtobuf.RouteTime) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage stays null only if neither the parse nor the exception
                    // supplied a message, in which case nothing is merged.
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);
                }
                return this;
            }

            public boolean hasType() {
                return ((this.bitField0_ & 0x1) == 1);
            }

            public RouteTimeProtobuf.RouteTime.Type getType() {
                RouteTimeProtobuf.RouteTime.Type result = RouteTimeProtobuf.RouteTime.Type.valueOf(this.type_);
                return (result == null) ? RouteTimeProtobuf.RouteTime.Type.NONE : result;
            }

            /**
             * Stores the enum's wire number, so type_ always holds a mapped value when set through
             * here.
             */
            public Builder setType(RouteTimeProtobuf.RouteTime.Type value) {
                // Enum setters reject null; clearType is the way to unset the field.
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x1;
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Clearing restores the default number 0 and drops presence, so a built message omits
             * the field from writeTo.
             */
            public Builder clearType() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.type_ = 0;
                onChanged();
                return this;
            }

            public boolean hasDayOfWeek() {
                return ((this.bitField0_ & 0x2) == 2);
            }

            public RouteTimeProtobuf.RouteTime.DayOfWeek getDayOfWeek() {
                RouteTimeProtobuf.RouteTime.DayOfWeek result = RouteTimeProtobuf.RouteTime.DayOfWeek.valueOf(this.dayOfWeek_);
                return (result == null) ? RouteTimeProtobuf.RouteTime.DayOfWeek.USE_DMY : result;
            }

            public Builder setDayOfWeek(RouteTimeProtobuf.RouteTime.DayOfWeek value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x2;
                this.dayOfWeek_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearDayOfWeek() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.dayOfWeek_ = 0;
                onChanged();
                return this;
            }

            public boolean hasMonth() {
                return ((this.bitField0_ & 0x4) == 4);
            }

            public RouteTimeProtobuf.RouteTime.MonthOfYear getMonth() {
                RouteTimeProtobuf.RouteTime.MonthOfYear result = RouteTimeProtobuf.RouteTime.MonthOfYear.valueOf(this.month_);
                return (result == null) ? RouteTimeProtobuf.RouteTime.MonthOfYear.JANUARY : result;
            }

            public Builder setMonth(RouteTimeProtobuf.RouteTime.MonthOfYear value) {
                if (value == null)
                    throw new NullPointerException();
                this.bitField0_ |= 0x4;
                this.month_ = value.getNumber();
                onChanged();
                return this;
            }

            /**
             * Restores 1, not 0, matching the message default, so getMonth reads JANUARY
             * afterwards.
             */
            public Builder clearMonth() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.month_ = 1;
                onChanged();
                return this;
            }

            public boolean hasDay() {
                return ((this.bitField0_ & 0x8) == 8);
            }

            public int getDay() {
                return this.day_;
            }

            /**
             * Accepts any int without a range check; for example setDay(0) or setHours(25) are
             * stored and serialized as given.
             */
            public Builder setDay(int value) {
                this.bitField0_ |= 0x8;
                this.day_ = value;
                onChanged();
                return this;
            }

            public Builder clearDay() {
                this.bitField0_ &= 0xFFFFFFF7;
                this.day_ = 1;
                onChanged();
                return this;
            }

            public boolean hasYear() {
                return ((this.bitField0_ & 0x10) == 16);
            }

            public int getYear() {
                return this.year_;
            }

            public Builder setYear(int value) {
                this.bitField0_ |= 0x10;
                this.year_ = value;
                onChanged();
                return this;
            }

            public Builder clearYear() {
                this.bitField0_ &= 0xFFFFFFEF;
                this.year_ = 0;
                onChanged();
                return this;
            }

            public boolean hasHours() {
                return ((this.bitField0_ & 0x20) == 32);
            }

            public int getHours() {
                return this.hours_;
            }

            public Builder setHours(int value) {
                this.bitField0_ |= 0x20;
                this.hours_ = value;
                onChanged();
                return this;
            }

            public Builder clearHours() {
                this.bitField0_ &= 0xFFFFFFDF;
                this.hours_ = 0;
                onChanged();
                return this;
            }

            public boolean hasMinutes() {
                return ((this.bitField0_ & 0x40) == 64);
            }

            public int getMinutes() {
                return this.minutes_;
            }

            public Builder setMinutes(int value) {
                this.bitField0_ |= 0x40;
                this.minutes_ = value;
                onChanged();
                return this;
            }

            public Builder clearMinutes() {
                this.bitField0_ &= 0xFFFFFFBF;
                this.minutes_ = 0;
                onChanged();
                return this;
            }

            public boolean hasTimeWindowToleranceBefore() {
                return ((this.bitField0_ & 0x80) == 128);
            }

            public int getTimeWindowToleranceBefore() {
                return this.timeWindowToleranceBefore_;
            }

            /**
             * Any int is kept, including negatives; only clearTimeWindowToleranceBefore brings
             * back the default of 15.
             */
            public Builder setTimeWindowToleranceBefore(int value) {
                this.bitField0_ |= 0x80;
                this.timeWindowToleranceBefore_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets to 15 rather than 0, matching the default set in both the message constructor
             * and the builder initializer.
             */
            public Builder clearTimeWindowToleranceBefore() {
                this.bitField0_ &= 0xFFFFFF7F;
                this.timeWindowToleranceBefore_ = 15;
                onChanged();
                return this;
            }

            public boolean hasTimeWindowToleranceAfter() {
                return ((this.bitField0_ & 0x100) == 256);
            }

            public int getTimeWindowToleranceAfter() {
                return this.timeWindowToleranceAfter_;
            }

            public Builder setTimeWindowToleranceAfter(int value) {
                this.bitField0_ |= 0x100;
                this.timeWindowToleranceAfter_ = value;
                onChanged();
                return this;
            }

            public Builder clearTimeWindowToleranceAfter() {
                this.bitField0_ &= 0xFFFFFEFF;
                this.timeWindowToleranceAfter_ = 0;
                onChanged();
                return this;
            }
        }

        /**
         * Built with the no-argument constructor, so it holds all defaults and no presence bits;
         * newBuilder, toBuilder and mergeFrom compare against this instance by identity.
         */
        private static final RouteTime DEFAULT_INSTANCE = new RouteTime();

        public static RouteTime getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Deprecated for direct use; parser() and getParserForType return the same instance.
         */
        @Deprecated
        public static final Parser<RouteTime> PARSER = new AbstractParser<RouteTime>() {
            // Each call creates a message through the stream constructor, which throws on
            // malformed input with the partial message attached to the exception.
            public RouteTimeProtobuf.RouteTime parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RouteTimeProtobuf.RouteTime(input, extensionRegistry);
            }
        };

        /**
         * Static accessor that returns the same parser instance as the public field.
         */
        public static Parser<RouteTime> parser() {
            return PARSER;
        }

        public Parser<RouteTime> getParserForType() {
            return PARSER;
        }

        public RouteTime getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * Shared read interface, so code that only reads fields can accept either a built RouteTime or
     * a Builder still in progress.
     */
    public static interface RouteTimeOrBuilder extends MessageOrBuilder {

        boolean hasType();

        RouteTimeProtobuf.RouteTime.Type getType();

        boolean hasDayOfWeek();

        RouteTimeProtobuf.RouteTime.DayOfWeek getDayOfWeek();

        boolean hasMonth();

        RouteTimeProtobuf.RouteTime.MonthOfYear getMonth();

        boolean hasDay();

        int getDay();

        boolean hasYear();

        int getYear();

        boolean hasHours();

        int getHours();

        boolean hasMinutes();

        int getMinutes();

        boolean hasTimeWindowToleranceBefore();

        int getTimeWindowToleranceBefore();

        boolean hasTimeWindowToleranceAfter();

        int getTimeWindowToleranceAfter();
    }

    static {
        // Serialized file descriptor of RouteTime.proto
        String[] descriptorData = {"\n\017RouteTime.proto\022\021mapquest.protobuf\"ª\005\n\tRouteTime\022/\n\004type\030\001 \001(\0162!.mapquest.protobuf.RouteTime.Type\0229\n\tdayOfWeek\030\002 \001(\0162&.mapquest.protobuf.RouteTime.DayOfWeek\0227\n\005month\030\003 \001(\0162(.mapquest.protobuf.RouteTime.MonthOfYear\022\016\n\003day\030\004 \001(\005:\0011\022\f\n\004year\030\005 \001(\005\022\r\n\005hours\030\006 \001(\005\022\017\n\007minutes\030\007 \001(\005\022%\n\031timeWindowToleranceBefore\030\b \001(\005:\00215\022 \n\030timeWindowToleranceAfter\030\t \001(\005\"t\n\tDayOfWeek\022\013\n\007USE_DMY\020\000\022\n\n\006SUNDAY\020\001\022\n\n\006MONDAY\020\002\022\013\n\007TUESDAY\020\003\022\r\n\tWEDNESDAY\020\004\022\f\n\bTHURSDAY\020\005\022\n\n\006FRIDAY\020\006\022\f\n\bSATURDAY\020\007\"Y\n\004Type\022\b\n\004NONE\020\000\022\013\n\007CURRENT\020\001\022\024\n\020STARTATSPECIFIED\020\002\022\022\n\016ENDATSPECIFIED\020\003\022\020\n\fRELATIVETIME\020\004\"\237\001\n\013MonthOfYear\022\013\n\007JANUARY\020\001\022\f\n\bFEBRUARY\020\002\022\t\n\005MARCH\020\003\022\t\n\005APRIL\020\004\022\007\n\003MAY\020\005\022\b\n\004JUNE\020\006\022\b\n\004JULY\020\007\022\n\n\006AUGUST\020\b\022\r\n\tSEPTEMBER\020\t\022\013\n\007OCTOBER\020\n\022\f\n\bNOVEMBER\020\013\022\f\n\bDECEMBER\020\fB8\n#com.solviren.android.guidance.modelB\021RouteTimeProtobuf"};
        // The callback receives the built file descriptor and stores it in the static field;
        // returning null means no extension registry is supplied back.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                RouteTimeProtobuf.descriptor = root;
                return null;
            }
        };
        // Parses the serialized descriptor data with no dependency files; the assigner runs during
        // this call, which is why getDescriptor returns non-null on the next line.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        // Must follow the build call, since it reads the descriptor the callback just stored;
        // message index 0 is the RouteTime type.
        internal_static_mapquest_protobuf_RouteTime_descriptor = getDescriptor().getMessageTypes().get(0);
        // The names must follow field-number order and match the accessor method names (hasType,
        // getType and so on), because the table locates methods by these names when
        // ensureFieldAccessorsInitialized runs.
        internal_static_mapquest_protobuf_RouteTime_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_mapquest_protobuf_RouteTime_descriptor, new String[]{"Type", "DayOfWeek", "Month", "Day", "Year", "Hours", "Minutes", "TimeWindowToleranceBefore", "TimeWindowToleranceAfter"});
    }
}
