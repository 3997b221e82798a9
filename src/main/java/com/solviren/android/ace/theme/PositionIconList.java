/*
 * Collects position icons keyed by id in insertion order, with one named default. At build time it
 * checks that the list is non-empty and that the default is among its ids. The builder either
 * takes an explicit default or picks the first icon added, whichever was asked for last.
 */
package com.solviren.android.ace.theme;

import com.solviren.android.ace.util.OnDemandDrawable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PositionIconList {
    public static class Builder {
        private String mDefaultIcon;
        private final Map<String, PositionIcon> mPositionIcons =
                new LinkedHashMap<String, PositionIcon>();

        private boolean mDefaultToFirstIcon = false;

        public Builder addPositionIcon(String id, OnDemandDrawable icon, boolean shouldRotate) {
            // A repeated id replaces the icon but keeps its original position, since the map
            // preserves first-insertion order.
            mPositionIcons.put(id, new PositionIcon(id, icon, shouldRotate));
            return this;
        }

        public PositionIconList build() {
            setDefaultIconToFirstIconIfNeeded();
            return new PositionIconList(this);
        }

        /**
         * Resolved only in build, so icons added after this call still count; a later
         * setDefaultIcon cancels it.
         */
        public Builder defaultToFirstIcon() {
            mDefaultToFirstIcon = true;
            return this;
        }

        public Builder setDefaultIcon(String defaultIcon) {
            mDefaultIcon = defaultIcon;
            mDefaultToFirstIcon = false;
            return this;
        }

        private void setDefaultIconToFirstIconIfNeeded() {
            if (mDefaultToFirstIcon && mPositionIcons.size() > 0) {
                setDefaultIcon(mPositionIcons.entrySet().iterator().next().getKey());
            }
        }
    }

    private final String mDefaultIcon;

    private final Map<String, PositionIcon> mPositionIcons;

    private PositionIconList(Builder builder) {
        mPositionIcons = new LinkedHashMap<String, PositionIcon>(builder.mPositionIcons);
        mDefaultIcon = builder.mDefaultIcon;
        checkState();
    }

    private void checkState() {
        if (mPositionIcons.isEmpty()) {
            throw new IllegalStateException(
                    "PositionIconList must contain at least one position icon");
        }
        // A default that was never set is null and fails here, because no icon can have a null id.
        if (!mPositionIcons.containsKey(mDefaultIcon)) {
            throw new IllegalStateException("PositionIconList must have a valid default icon");
        }

    }

    public String getDefaultIconName() {
        return mDefaultIcon;
    }

    public PositionIcon getPositionIcon(String id) {
        return mPositionIcons.get(id);
    }

    public List<PositionIcon> getPositionIcons() {
        // Returns a fresh copy in insertion order, so callers cannot change the stored map through
        // it.
        return new ArrayList<PositionIcon>(mPositionIcons.values());
    }

}
