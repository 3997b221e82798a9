package com.solviren.android.common.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.ListUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.collections4.Predicate;
import org.apache.commons.lang3.ArrayUtils;

/**
 * Mostly static container (arrays and collection) related utility methods.
 */
public class ContainerUtil {

    /**
     * Predicate matching blank character sequences.
     */
    private static final Predicate<CharSequence> IS_BLANK_PREDICATE = new Predicate<CharSequence>() {
        @Override public boolean evaluate(CharSequence collectionObject) {
            return org.apache.commons.lang3.StringUtils.isBlank(collectionObject);
        }
    };

    /**
     * Checks if the specified collection contains any null-or-whitespace objects.
     *
     * @param objects the list object possibly containing null-or-whitespace objects.
     * @return returns a boolean is any blank objects exist.
     */
    public static boolean containsBlank(Collection<? extends CharSequence> objects) {
        return IterableUtils.matchesAny(objects, IS_BLANK_PREDICATE);
    }

    /**
     * Checks if the specified array contains any null objects.
     *
     * @param objects the array objects possibly containing null objects.
     * @return returns a boolean is any null objects exist.
     */
    public static boolean containsNull(Object ... objects) {
        return ArrayUtils.contains(objects, null);
    }

    /**
     * Checks if the specified collection or any of its objects are null-or-whitespace.
     *
     * @param objects the collection or objects.
     * @return returns a boolean is any null-or-whitespace objects or the collection is null.
     */
    public static boolean isNullOrContainsBlank(Collection<? extends CharSequence> objects) {
        // A null collection is checked first, so containsBlank never receives null from this
        // method.
        return objects == null || containsBlank(objects);
    }

    /**
     * Checks if the specified array or any of its objects are null-or-whitespace.
     *
     * @param objects the array or objects.
     * @return returns a boolean is any null-or-whitespace objects or the array is null.
     */
    public static boolean isNullOrContainsBlank(String ... objects) {
        return objects == null || org.apache.commons.lang3.StringUtils.isAnyBlank(objects);
    }

    /**
     * Checks if the specified collection or any of its objects are null.
     * <p/>
     * Similar to {@link #isOrContainsNull(Object...)} but with the collection being the target.
     *
     * @param objects the collection or objects.
     * @return returns a boolean is any null objects exist or the collection is null.
     * @see #isOrContainsNull(Object...)
     */
    public static boolean isOrContainsNull(Collection<?> objects) {
        // The null collection is checked first, so contains(null) is never called on a null
        // reference. Collections that reject null elements may throw from contains(null) instead
        // of returning false.
        return objects == null || objects.contains(null);
    }

    /**
     * Checks if the specified array or any of its objects are null.
     * <p/>
     * Similar to {@link #isOrContainsNull(java.util.Collection)} but  with the array being the
     * target.
     *
     * @param objects the array or objects.
     * @return returns a boolean is any null objects exist or the array is null.
     * @see #isOrContainsNull(java.util.Collection)
     */
    public static boolean isOrContainsNull(Object ... objects) {
        // A call with no arguments passes an empty array, and that gives false. The array itself
        // is null only when a null array reference is passed explicitly.
        return objects == null || containsNull(objects);
    }

    // Shared collection helpers: the names the callers use, each as commons-collections4 or
    // Guava gives it.

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return CollectionUtils.isNotEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return MapUtils.isEmpty(map);
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return MapUtils.isNotEmpty(map);
    }

    public static <T> boolean addIgnoreNull(Collection<T> collection, T object) {
        return CollectionUtils.addIgnoreNull(collection, object);
    }

    public static <T> boolean addIfNotNull(Collection<T> collection, T object) {
        return CollectionUtils.addIgnoreNull(collection, object);
    }

    public static <T> Collection<T> emptyIfNull(Collection<T> collection) {
        return CollectionUtils.emptyIfNull(collection);
    }

    public static <T> Collection<T> asCollection(Collection<T> collection) {
        return CollectionUtils.emptyIfNull(collection);
    }

    public static <T> List<T> nonNull(List<T> list) {
        return ListUtils.emptyIfNull(list);
    }

    /** The first element; throws when there is none. */
    public static <T> T firstOf(Iterable<T> iterable) {
        return IterableUtils.first(iterable);
    }

    /** The first element, or null when there is none. */
    public static <T> T getFirst(Iterable<? extends T> iterable) {
        return Iterables.getFirst(iterable, null);
    }

    public static <T> T getOnlyElement(Iterable<T> iterable) {
        return Iterables.getOnlyElement(iterable);
    }

    public static <T> T find(Iterable<T> iterable, Predicate<? super T> predicate) {
        return IterableUtils.find(iterable, predicate);
    }

    public static <T> boolean removeIf(Iterable<T> collection, Predicate<? super T> predicate) {
        return CollectionUtils.filterInverse(collection, predicate);
    }

    public static <T> boolean allMatch(Iterable<T> iterable, Predicate<? super T> predicate) {
        return IterableUtils.matchesAll(iterable, predicate);
    }

    public static <T> boolean anyMatch(Iterable<T> iterable, Predicate<? super T> predicate) {
        return IterableUtils.matchesAny(iterable, predicate);
    }

    public static <F, T> List<T> transform(List<F> list, Function<? super F, ? extends T> function) {
        return Lists.transform(list, function);
    }

    public static <T> List<T> unmodifiable(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }

    public static <T> List<T> wrap(List<? extends T> list) {
        return Collections.unmodifiableList(list);
    }

    public static <K, V> Map<K, V> wrap(Map<? extends K, ? extends V> map) {
        return Collections.unmodifiableMap(map);
    }

    public static <T> List<T> copyOf(Collection<? extends T> collection) {
        return ImmutableList.copyOf(collection);
    }

    public static <K, V> Map<K, V> copyOf(Map<? extends K, ? extends V> map) {
        return ImmutableMap.copyOf(map);
    }

}
