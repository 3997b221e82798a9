package com.solviren.android.ace.address;

import com.solviren.android.common.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable list of attribution strings. You can get the attribution text
 * by calling {@link #asText()}. A Builder is provided to build up an Attributions object.
 */
public final class Attributions {

    /**
     * Shared instance returned by build() whenever no attribution was added, so an empty result
     * may be compared by identity with EMPTY.
     */
    public static final Attributions EMPTY = new Attributions();
    private final List<String> mAttributions;

    /**
     * Convert to text, separating out each attribution with a space.
     *
     * @return text version of the attributions
     */
    public String asText() {
        return StringUtils.join(mAttributions, " ");
    }

    /**
     * Indicates whether or not this object contains any attribution text.
     *
     * @return true if it contains any text, otherwise false
     */
    public boolean hasContent() {
        return mAttributions.size() > 0;
    }

    /**
     * Creates the EMPTY instance.
     */
    private Attributions() {
        this(new Builder());
    }

    private Attributions(Builder builder) {
        // Wraps the builder's own list without copying it, so adding to the same builder after
        // build() also changes this instance.
        mAttributions = Collections.unmodifiableList(builder.mAttributions);
    }

    /**
     * Copies into a plain ArrayList, so the new list is not wrapped as unmodifiable.
     */
    public Attributions(Attributions copy) {
        mAttributions = new ArrayList<String>(copy.mAttributions);
    }

    /**
     * Builder for assembling multiple attribution strings together into an Attributions object.
     */
    public static class Builder {

        private final List<String> mAttributions;

        public Builder() {
            mAttributions = new ArrayList<String>();
        }

        /**
         * Empty strings are dropped, so hasContent() means at least one non-empty attribution was
         * added.
         */
        public Builder addAttribution(String attribution) {
            if (StringUtils.isNotEmpty(attribution)) {
                mAttributions.add(attribution);
            }
            return this;
        }

        public Attributions build() {
            return mAttributions.isEmpty() ? EMPTY : new Attributions(this);
        }
    }

}
