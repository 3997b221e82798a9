/*
 * Records a hotel's amenities as a set of fixed enum types plus a set of free-text strings. The
 * sets are filled through a builder obtained from builder() and then wrapped read-only. Duplicates
 * collapse on add. The read-only views wrap the builder's own sets, so entries added to a builder
 * after build() also show up in the instances already built from it.
 */
package com.solviren.android.ace.address;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A collection of amenities offered by a business entity.
 * Amenities can be discrete values, such as free breakfast, business center, etc. or "fuzzy" or "freeform"
 * values.
 * This class is immutable and commonly used in conjunction with the {@link HotelAmenities.Builder} class.
 */
public class HotelAmenities {

    private final Set<AmenityType> mTypedAmenities;
    private final Set<String> mFreeFormAmenities;

    public static class Builder {

        private final Set<AmenityType> mTypedAmenities;
        private final Set<String> mFreeFormAmenities;

        /**
         * The constructor is private, so outside code gets builders only through builder().
         */
        private Builder() {
            mTypedAmenities = new HashSet<AmenityType>();
            mFreeFormAmenities = new HashSet<String>();
        }

        public HotelAmenities build() {
            return new HotelAmenities(this);
        }

        public Builder freeFormAmenity(String value) {
            mFreeFormAmenities.add(value);
            return this;
        }

        public Builder typedAmenity(AmenityType amenity) {
            mTypedAmenities.add(amenity);
            return this;
        }

    }

    public HotelAmenities(Builder builder) {
        mTypedAmenities = Collections.unmodifiableSet(builder.mTypedAmenities);
        mFreeFormAmenities = Collections.unmodifiableSet(builder.mFreeFormAmenities);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static enum AmenityType {
        FREE_BREAKFAST,
        SWIMMING_POOL,
        FITNESS_CENTER,
        BUSINESS_CENTER,
        ACCESSIBLE_ROOMS,
        PETS_ALLOWED,
        FREE_PARKING,
        NO_SMOKING,
        AIRPORT_SHUTTLE,
        FREE_INTERNET
    }

    public boolean hasTypedAmenity(AmenityType amenity) {
        return mTypedAmenities.contains(amenity);
    }

    /**
     * Checks only the typed amenities, so an instance holding just free-form strings still counts
     * as empty.
     */
    public boolean isEmpty() {
        for (HotelAmenities.AmenityType type : HotelAmenities.AmenityType.values()) {
            if (hasTypedAmenity(type)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the read-only view; trying to change it throws UnsupportedOperationException.
     */
    public Set<String> getFreeFormAmenities() {
        return mFreeFormAmenities;
    }

}
