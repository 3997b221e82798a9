package com.solviren.android.commoncore.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map from each key to the list of values put under it, in the order they were put.
 *
 * @param <K> key type
 * @param <V> value type
 */
public class MultiMap<K, V> {

    private final Map<K, List<V>> mValuesByKey = new HashMap<>();

    public void put(K key, V value) {
        valuesFor(key).add(value);
    }

    public void putAll(K key, List<V> values) {
        valuesFor(key).addAll(values);
    }

    /**
     * @return the values put under the key; an empty list, not kept, for a key that has none
     */
    public List<V> get(K key) {
        List<V> values = mValuesByKey.get(key);
        return values != null ? values : new ArrayList<V>();
    }

    public boolean containsKey(Object key) {
        return mValuesByKey.containsKey(key);
    }

    /**
     * Drops the key with all its values.
     */
    public void remove(Object key) {
        mValuesByKey.remove(key);
    }

    private List<V> valuesFor(K key) {
        List<V> values = mValuesByKey.get(key);
        if (values == null) {
            values = new ArrayList<>();
            mValuesByKey.put(key, values);
        }
        return values;
    }
}
