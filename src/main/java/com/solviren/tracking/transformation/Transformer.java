package com.solviren.tracking.transformation;

public interface Transformer<F, T> {
    T transform(F from);
}
