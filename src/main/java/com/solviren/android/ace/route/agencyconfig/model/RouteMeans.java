/*
 * Holds one configured means of travel: its display group, path criteria, name, symbol string,
 * optional app package, install redirect URL, image URIs and providers. Values are collected
 * through the Builder, whose constructor takes the group, criteria, name and symbol, and build
 * hands its fields to the private constructor. Identity is the display group alone, matching how
 * the agency config keys its means, so two means with the same group are equal whatever their
 * other fields.
 */
package com.solviren.android.ace.route.agencyconfig.model;

import android.net.Uri;

import com.solviren.android.commoncore.util.ParamUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Encapsulates a means of transportation for routing.
 */
public class RouteMeans {
    private final TravelDisplayGroup mDisplayGroup;
    private final PathCriteria mGroupCriteria;
    private final String mName;
    private final String mSymbolFontSymbolString;
    private final String mAppPackageName;
    private final Map<ImageType, String> mMeansImageUris;
    private final Map<String, RouteMeansProvider> mProvidersById;
    private final String mInstallRedirectUrl;

    private RouteMeans(Builder builder) {
        mDisplayGroup = builder.mDisplayGroup;
        mGroupCriteria = builder.mGroupCriteria;
        mName = builder.mName;
        mSymbolFontSymbolString = builder.mSymbolFontSymbolString;
        mAppPackageName = builder.mAppPackageName;
        // The builder's maps are wrapped, not copied, so the built means views the same maps the
        // builder still holds.
        mMeansImageUris = Collections.unmodifiableMap(builder.mMeansImageUris);
        mProvidersById = Collections.unmodifiableMap(builder.mProvidersById);
        mInstallRedirectUrl = builder.mInstallRedirectUrl;
    }

    public TravelDisplayGroup getTravelDisplayGroup() {
        return mDisplayGroup;
    }

    public PathCriteria getGroupCriteria() {
        return mGroupCriteria;
    }

    public String getName() {
        return mName;
    }

    public String getSymbolFontSymbolString() {
        return mSymbolFontSymbolString;
    }

    public String getAppPackageName() {
        return mAppPackageName;
    }

    public boolean hasImage (ImageType imageType) {
        return mMeansImageUris.containsKey(imageType);
    }

    public Uri getImage(ImageType imageType) {
        // Images are kept as strings and parsed into a fresh Uri on each call; a type with no
        // entry gives null.
        return mMeansImageUris.containsKey(imageType) ? Uri.parse(mMeansImageUris.get(imageType)) : null;
    }

    public Collection<RouteMeansProvider> getProviders() {
        // Providers come back in the HashMap's iteration order, not the order they were added.
        return mProvidersById.values();
    }

    public RouteMeansProvider getProvider(String id) {
        return mProvidersById.get(id);
    }

    public String getInstallRedirectUrl() {
        return mInstallRedirectUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteMeans)) {
            return false;
        }
        // Only the display group is compared; name, criteria and providers are ignored, and
        // hashCode follows the same rule.
        return ((RouteMeans) other).mDisplayGroup.equals(mDisplayGroup);
    }

    @Override
    public int hashCode() {
        return mDisplayGroup.hashCode();
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }


    public static class Builder {
        private final TravelDisplayGroup mDisplayGroup;
        private PathCriteria mGroupCriteria;
        private final String mName;
        private final String mSymbolFontSymbolString;
        private final Map<ImageType, String> mMeansImageUris = new EnumMap<>(ImageType.class);
        /**
         * Keyed by provider id, so adding a provider with an existing id replaces the earlier one.
         */
        private Map<String, RouteMeansProvider> mProvidersById = new HashMap<>();
        private String mAppPackageName;
        private String mInstallRedirectUrl;

        public Builder(TravelDisplayGroup travelDisplayGroup, PathCriteria groupCriteria, String name, String symbolFontSymbolString) {
            ParamUtil.validateParamsNotNull(travelDisplayGroup, groupCriteria);
            ParamUtil.validateParamsNotBlank(name, symbolFontSymbolString);
            mDisplayGroup = travelDisplayGroup;
            mGroupCriteria = groupCriteria;
            mName = name;
            mSymbolFontSymbolString = symbolFontSymbolString;
        }

        public Builder withImageUri(ImageType type, Uri imageUri) {
            ParamUtil.validateParamsNotNull(type, imageUri);
            // Stored as the Uri's string form; a second call for the same type replaces the first.
            mMeansImageUris.put(type, imageUri.toString());
            return this;
        }

        public Builder withProvider(RouteMeansProvider provider) {
            ParamUtil.validateParamNotNull("Cannot add null provider", provider);
            mProvidersById.put(provider.getId(), provider);
            return this;
        }

        /**
         * No check here, so the value is stored as given, blank or null included.
         */
        public Builder withAppPackageName(String appPackageName) {
            mAppPackageName = appPackageName;
            return this;
        }

        public Builder withInstallRedirectUrl(String installRedirectUrl) {
            mInstallRedirectUrl = installRedirectUrl;
            return this;
        }

        public RouteMeans build() {
            return new RouteMeans(this);
        }
    }

    /**
     * REGULAR is the only image type and the one the unmarshaller fills.
     */
    public enum ImageType {
        REGULAR,
    }

}
