package com.solviren.tracking.transformation;

import java.util.ArrayList;
import java.util.List;

public final class TransformationUtil {
    private TransformationUtil() {
    }

    /** Applies the transformer to each element in order; a stateful transformer sees the elements in list order. */
    public static <F, T> List<T> transform(List<F> from, Transformer<? super F, ? extends T> transformer) {
        List<T> transformed = new ArrayList<T>(from.size());
        for (F element : from) {
            transformed.add(transformer.transform(element));
        }
        return transformed;
    }
}
