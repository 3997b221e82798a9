/*
 * Holds an optional stop name and towards description, built through TripPoint.Builder, where both
 * may be left null. Equality compares both fields, and TravelPath uses it to check that each leg
 * starts where the previous one ended.
 */
package com.solviren.android.ace.route.survey.model;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This represents a comparable point of a TripLeg.  It may have a name and a description of
 * where it leads towards.
 */
public class TripPoint {
    private String mName;
    private String mTowardsDescription;

    public static class Builder {
        private String mName;
        private String mTowardsDescription;

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder towardsDescription(String towards) {
            mTowardsDescription = towards;
            return this;
        }

        public TripPoint build() {
            return new TripPoint(this);
        }
    }

    private TripPoint(Builder builder) {
        mName = builder.mName;
        mTowardsDescription = builder.mTowardsDescription;
    }

    public boolean hasName() {
        return StringUtils.isNotBlank(mName);
    }

    public String getName() {
        return mName;
    }

    public boolean hasTowardsDescription() {
        return StringUtils.isNotBlank(mTowardsDescription);
    }

    /**
     * This is a description like "towards Siwash" for a train or "North Lawn & Brown" for a bus
     *
     * @return this description
     */
    public String getTowardsDescription() {
        return mTowardsDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TripPoint tripPoint = (TripPoint) o;

        // Null-aware comparison: two points with null names and equal descriptions are equal, and
        // a null matches only another null.
        return (mName != null ? mName.equals(tripPoint.mName) : tripPoint.mName == null)
                && (mTowardsDescription != null ? mTowardsDescription.equals(
                tripPoint.mTowardsDescription) : tripPoint.mTowardsDescription == null);

    }

    @Override
    public int hashCode() {
        // Reflection hashes every instance field, which here are the same two fields that equals
        // compares.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public String toString() {
        // The reflection output lists both fields; TravelPath puts this text into its gap error
        // message.
        return ToStringBuilder.reflectionToString(this);
    }
}
