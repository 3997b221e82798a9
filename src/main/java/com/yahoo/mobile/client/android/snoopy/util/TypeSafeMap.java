package com.yahoo.mobile.client.android.snoopy.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maintains a map of key-value pairs where the value type is strict based on the key.
 */
public class TypeSafeMap
{

	/**
	 * Entries are stored by key name only, so two Key objects with the same name share one slot.
	 */
	private final Map<String, Object> values = new HashMap<String, Object>();

	public static class Key<T>
	{

		public final String name;

		private Key(String name)
		{
			this.name = name;
		}

		public static <T> Key<T> of(String name)
		{
			return new Key<T>(name);
		}

	}

	public <T> T put(Key<T> key, T item)
	{
		return (T) values.put(key.name, item);
	}

	public <T> T get(Key<T> key)
	{
		return (T) values.get(key.name);
	}

	public <T> boolean contains(Key<T> key)
	{
		return values.containsKey(key.name);
	}

}
