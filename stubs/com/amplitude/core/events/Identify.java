// Stand-in for the Amplitude analytics SDK (not served): a set of user property operations.
package com.amplitude.core.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Identify {

    private final Map<String, Object> mPropertiesToSet = new LinkedHashMap<String, Object>();
    private final Set<String> mPropertiesToUnset = new LinkedHashSet<String>();

    public Identify set(String property, Object value) {
        mPropertiesToUnset.remove(property);
        mPropertiesToSet.put(property, value);
        return this;
    }

    public Identify unset(String property) {
        mPropertiesToSet.remove(property);
        mPropertiesToUnset.add(property);
        return this;
    }

    public Map<String, Object> getPropertiesToSet() {
        return Collections.unmodifiableMap(mPropertiesToSet);
    }

    public Set<String> getPropertiesToUnset() {
        return Collections.unmodifiableSet(mPropertiesToUnset);
    }

}
