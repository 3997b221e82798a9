package com.solviren.android.common.adapter;

import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Base adapter for lists stored in a map.  This adapter handles accessing values from a map when
 * a ListView calls {@link #getItem(int)} instead of the normal behavior that assumes a list or
 * array type.  This class also provides methods that are delegates to Map methods and will handle
 * calling notifyDataSetChanged.
 */
public abstract class MapAdapter<K, V> extends BaseAdapter {

    private final Map<K, V> mItems;

    /**
     * Creates a MapAdapter backed by a HashMap
     */
    public MapAdapter() {
        this(new HashMap<K, V>());
    }

    /**
     * Creates a MapAdapter backed by the given map
     *
     * @param items the map backing this adapter
     */
    public MapAdapter(Map<K, V> items) {
        // The map is used as given, not copied; changes made straight to it skip
        // notifyDataSetChanged.
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public V getItem(int position) {
        // Position indexes into the key set's iteration order, so order is only stable if the
        // backing map orders its keys; with a HashMap, puts and removes can shift which value a
        // row shows. Each call copies all keys into an array, so one lookup costs time
        // proportional to the map size.
        return mItems.get(mItems.keySet().toArray()[position]);

    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions rather than keys, so an id does not follow its value after the map
        // changes.
        return position;

    }

    /**
     * Returns the live backing map, so callers editing it must notify the adapter themselves.
     */
    public Map<K, V> getItems() {
        return mItems;
    }

    public V put(K key, V value) {
        mItems.put(key, value);
        notifyDataSetChanged();
        // Returns the value just stored, not the value it replaced as Map.put would.
        return value;
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        mItems.putAll(map);
        notifyDataSetChanged();
    }

    public V remove(K key) {
        V value = mItems.remove(key);
        notifyDataSetChanged();
        return value;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }
}
