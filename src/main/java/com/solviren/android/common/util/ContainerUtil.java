package com.solviren.android.common.util;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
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
            return org.apache.commons.lang3.StringUtils.c(collectionObject);
        }
    };

    /**
     * Checks if the specified collection contains any null-or-whitespace objects.
     *
     * @param objects the list object possibly containing null-or-whitespace objects.
     * @return returns a boolean is any blank objects exist.
     */
    public static boolean containsBlank(Collection<? extends CharSequence> objects) {
        return CollectionUtils.c(objects, IS_BLANK_PREDICATE);
    }

    /**
     * Checks if the specified array contains any null objects.
     *
     * @param objects the array objects possibly containing null objects.
     * @return returns a boolean is any null objects exist.
     */
    public static boolean containsNull(Object ... objects) {
        return ArrayUtils.b(objects, null);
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
        return org.apache.commons.lang3.StringUtils.a(objects);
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

}
