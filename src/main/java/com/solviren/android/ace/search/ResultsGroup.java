/*
 * Read-only pairing of a list of addresses with an optional display name and a show-more flag,
 * built through Builder. The builder rejects a null list and keeps the result of
 * AddressUtil.nullPurgedDeepCopy instead of the caller's list, and the constructor wraps it as an
 * unmodifiable list, so getAddresses cannot be used to change it.
 */
package com.solviren.android.ace.search;

import com.solviren.android.ace.address.Address;
import com.solviren.android.ace.address.AddressUtil;
import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Data structure that associates a display name with a set of search results.
 */
public class ResultsGroup {
    private final List<Address> mAddresses;
    private final String mDisplayName;
    private final boolean mDisplayShowMoreOption;

    @Override public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    private ResultsGroup(Builder builder) {
        mDisplayName = Builder.displayNameOf(builder);
        mAddresses = Collections.unmodifiableList(Builder.addressesOf(builder));
        mDisplayShowMoreOption = Builder.showMoreOptionOf(builder);
    }

    public List<Address> getAddresses() {
        return mAddresses;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * False unless displayName was given a non-null value.
     */
    public boolean hasDisplayName() {
        return mDisplayName != null;
    }

    public boolean shouldDisplayShowMoreOption() {
        return mDisplayShowMoreOption;
    }

    public static class Builder {
        private List<Address> mAddresses;
        private String mDisplayName;
        private boolean mDisplayShowMoreOption;

        public Builder(List<Address> addresses) {
            // A null list is rejected here, before any copy is made.
            ParamUtil.validateParamsNotNull(addresses);
            mAddresses = AddressUtil.nullPurgedDeepCopy(addresses);
        }

        /**
         * Package-private accessors let the private constructor read builder state; addressesOf
         * returns a raw List.
         */
        static List addressesOf(Builder builder) {
            return builder.mAddresses;
        }

        static String displayNameOf(Builder builder) {
            return builder.mDisplayName;
        }

        static boolean showMoreOptionOf(Builder builder) {
            return builder.mDisplayShowMoreOption;
        }

        public ResultsGroup build() {
            return new ResultsGroup(this);
        }

        public Builder displayName(String displayName) {
            mDisplayName = displayName;
            return this;
        }

        /**
         * Only turns the option on; left uncalled, the flag stays false.
         */
        public Builder displayShowMoreOption() {
            mDisplayShowMoreOption = true;
            return this;
        }
    }
}
