package com.solviren.tracking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    /** The elements of all collections in their order, each element once. */
    @SafeVarargs
    public static <T> List<T> union(Collection<? extends T>... collections) {
        Set<T> union = new LinkedHashSet<T>();
        for (Collection<? extends T> collection : collections) {
            union.addAll(collection);
        }
        return new ArrayList<T>(union);
    }
}
