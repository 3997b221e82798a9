package com.solviren.tracking.transformation;

/** Applies the delegate, then rounds its result to the nearest integer. */
public class NumberToIntegerDelegatingTransformer<N extends Number> implements Transformer<N, Integer> {
    private final Transformer<N, ? extends Number> mDelegate;

    public NumberToIntegerDelegatingTransformer(Transformer<N, ? extends Number> delegate) {
        mDelegate = delegate;
    }

    @Override
    public Integer transform(N from) {
        Number result = mDelegate.transform(from);
        return result == null ? null : (int) Math.round(result.doubleValue());
    }
}
