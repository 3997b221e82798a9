package com.solviren.android.common.model;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Equality and hashing are both reflective over the fields, so two instances with equal field
 * values are equal and share a hash code.
 */
public abstract class AbstractModel {

    /**
     * Returns the hashCode of this object's instance.
     *
     * @return the hashcode of this object's instance.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }

    /**
     * Determines if this object is equal to the provided object.
     *
     * @param obj the object to compare with
     * @return true if equality is present, false otherwise.
     */
    @Override
    public boolean equals(final Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    /**
     * Provides a string representation of this object.
     *
     * @return the string text.
     */
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
