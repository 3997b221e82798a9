/*
 * Identifies a marker group by a type and subtype string. Equality and hash use both values, so
 * groups built separately with the same strings, such as from feature properties, work as the same
 * map key.
 */
package com.solviren.android.maps.markers;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Group {
    @NonNull
    private final String mType;
    @NonNull
    private final String mSubtype;

    /**
     * No arguments are checked here; EqualsBuilder and HashCodeBuilder still accept null values.
     */
    public Group(@NonNull String type, @NonNull String subtype) {
        mType = type;
        mSubtype = subtype;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        return new EqualsBuilder()
                .append(mType, group.mType)
                .append(mSubtype, group.mSubtype)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 37)
                .append(mType)
                .append(mSubtype)
                .toHashCode();
    }

    public String getSubtype() {
        return mSubtype;
    }

    @NonNull
    public String getType() {
        return mType;
    }
}
