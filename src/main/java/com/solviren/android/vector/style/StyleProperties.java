/*
 * Wraps a HashMap from style property names to string values, as filled from a rule's properties
 * and text elements, and exposes a subset of the Map operations on it.
 */
package com.solviren.android.vector.style;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleProperties {

    /**
     * Text element properties share this map under "elementKey:property" names.
     */
    private HashMap<String, String> mProps = new HashMap<String, String>();

    public void clear() {
        mProps.clear();
    }

    public boolean containsKey(Object key) {
        return mProps.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return mProps.containsValue(value);
    }

    /**
     * entrySet, keySet and values return HashMap's live views, so changes made through them alter
     * these properties.
     */
    public Set<java.util.Map.Entry<String, String>> entrySet() {
        return mProps.entrySet();
    }

    /**
     * Equality and hash depend only on the map contents, so two property sets with the same
     * entries match regardless of insertion order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        StyleProperties other = (StyleProperties) obj;
        if (mProps == null) {
            if (other.mProps != null)
                return false;
        } else if (!mProps.equals(other.mProps))
            return false;
        return true;
    }
    
    public String get(Object key) {
        return mProps.get(key);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mProps == null) ? 0 : mProps.hashCode());
        return result;
    }

    public boolean isEmpty() {
        return mProps.isEmpty();
    }

    public Set<String> keySet() {
        return mProps.keySet();
    }

    /**
     * Returns the previous value for the key, or null; a later put replaces an earlier one.
     */
    public String put(String k, String v) {
        return mProps.put(k, v);
    }

    /**
     * Copies all entries of another instance, and its entries override keys already present.
     */
    public void putAll(StyleProperties values) {
        mProps.putAll(values.mProps);
    }

    public void putAll(Map<? extends String, ? extends String> data) {
        mProps.putAll(data);
    }

    public String remove(Object key) {
        return mProps.remove(key);
    }

    public int size() {
        return mProps.size();
    }

    @Override
    public String toString() {
        return "StyleProperties [props=" + mProps + "]";
    }

    public Collection<String> values() {
        return mProps.values();
    }

}
