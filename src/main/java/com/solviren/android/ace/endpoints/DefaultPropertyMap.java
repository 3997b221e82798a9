/*
 * Maps each service property to its default value and is built only through the nested Builder.
 * The builder asks each property to resolve a default key into a value. Construction fails unless
 * every property has an entry, so getValue() returns a value for any property.
 */
package com.solviren.android.ace.endpoints;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a list of default property values.
 */
public class DefaultPropertyMap {

    private Map<ServiceUris.Property, ServiceUris.PropertyValue> mDefaults;

    public static class Builder {

        Map<ServiceUris.Property, ServiceUris.PropertyValue> mDefaultValues;

        public Builder() {
            mDefaultValues = new HashMap<ServiceUris.Property, ServiceUris.PropertyValue>();
        }

        /**
         * A second call for the same property replaces the earlier value, because HashMap.put
         * overwrites it.
         */
        public Builder addDefaultValue(ServiceUris.Property property, String defaultKey) {
            mDefaultValues.put(property, property.getPropertyValue(defaultKey));
            return this;
        }

        /**
         * The builder's own map is handed over without a copy, so values added to this builder
         * afterwards also appear in the built map.
         */
        public DefaultPropertyMap build() {
            return new DefaultPropertyMap(mDefaultValues);
        }

    }

    public ServiceUris.PropertyValue getValue(ServiceUris.Property property) {
        return mDefaults.get(property);
    }

    private DefaultPropertyMap(Map<ServiceUris.Property, ServiceUris.PropertyValue> propertyMap) {
        mDefaults = propertyMap;
        // Keys can only be properties, so a size below the property count means some are missing.
        // For example, with three properties and two added, 2 < 3, and the message lists the
        // missing name followed by a space.
        if (mDefaults.size() < ServiceUris.Property.values().length) {
            StringBuilder builder = new StringBuilder();
            for (ServiceUris.Property property : ServiceUris.Property.values()) {
                if (!mDefaults.containsKey(property)) {
                    builder.append(property.getPropertyName() + " ");
                }
            }
            throw new IllegalStateException("property map must contain a value for every property, missing property(s): " + builder);
        }
    }

}
