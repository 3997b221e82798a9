package com.solviren.android.commoncore.util;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility for helper methods on {@link Collection}s
 */
public class CollectionsUtil {

    /**
     * Returns true if the specified {@code collection} contains any duplicate elements. If two elements are equal they
     * are a duplicate.
     *
     * @param collection the collection to check for duplicates
     * @param <T>        type of element in the collection
     * @return true if the collection contains any duplicates, else false
     */
    public static <T> boolean containsDuplicates(Collection<T> collection) {
        ParamUtil.validateParamNotNull(collection);
        // Equal elements collapse in the set, so a smaller set means a duplicate. This relies on
        // equals and hashCode. An empty collection returns false.
        Set<T> check = new HashSet<T>(collection);
        return check.size() != collection.size();
    }

    /**
     * Returns true if the specified {@code elements} contains any duplicate elements. If two elements are equal they are
     * a duplicate.
     *
     * @param elements the elements to check for duplicates
     * @param <T>      type of elements
     * @return true if the elements contain any duplicates, else false
     */
    @SafeVarargs
    public static <T> boolean containsDuplicates(T... elements) {
        // A null array reference is not checked here before asList.
        return containsDuplicates(Arrays.asList(elements));
    }

}
