package com.newrelic.agent.android.aei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class n_2 {
    // Copies the elements into an unmodifiable list, rejecting null elements.
    public static List a(Object[] objects) {
        // Sized to the input; a null array throws here on reading length.
        ArrayList list = new ArrayList<>(objects.length);

        for (Object object : objects) {
            // A single null element aborts the whole copy, and nothing partial is returned.
            Objects.requireNonNull(object);
            list.add(object);
        }

        return Collections.unmodifiableList(list);
    }
}
