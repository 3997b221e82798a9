/*
 * Wraps a HashMap from string property names to string values and serves as the property set of a
 * style Rule; every method delegates to that map.
 */
package com.solviren.android.style;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleProperties {
    /**
     * Keys can be compound, such as the "elemKey:prop" entries flattened from text elements.
     */
    private HashMap<String, String> props;

    public StyleProperties() {
        props = new HashMap<String, String>();
    }

    public final void clear() {
        props.clear();
    }

    public final boolean containsKey(Object key) {
        return props.containsKey(key);
    }

    public final boolean containsValue(Object value) {
        return props.containsValue(value);
    }

    /**
     * entrySet, keySet and values return live views of the internal map, so changes made through
     * them alter these properties.
     */
    public final Set<Map.Entry<String, String>> entrySet() {
        return props.entrySet();
    }

    /**
     * Two instances are equal when they wrap equal maps, whatever the insertion order; hashCode is
     * derived from the same map so the two stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        StyleProperties other = (StyleProperties) obj;
        if (props == null) {
            if (other.props != null) {
                return false;
            }
        }
        else if (!props.equals(other.props)) {
            return false;
        }
        return true;
    }

    public final String get(Object key) {
        return props.get(key);
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((props == null) ? 0 : props.hashCode());
        return result;
    }

    public final boolean isEmpty() {
        return props.isEmpty();
    }

    public final Set<String> keySet() {
        return props.keySet();
    }

    public final String put(String key, String value) {
        return props.put(key, value);
    }

    /**
     * Copies the other object's entries; for a shared key, the incoming value replaces the current
     * one.
     */
    public final void putAll(StyleProperties tp) {
        props.putAll(tp.props);
    }

    public final void putAll(Map<? extends String, ? extends String> map) {
        props.putAll(map);
    }

    public final String remove(Object key) {
        return props.remove(key);
    }

    public final int size() {
        return props.size();
    }

    @Override
    public final String toString() {
        return "StyleProperties [props=" + props + "]";
    }

    public final Collection<String> values() {
        return props.values();
    }
}
