package com.solviren.observer.location;

import static org.junit.Assert.assertEquals;

import com.solviren.observer.location.model.ObLocation;

import org.junit.Test;

public class LastLocationSuccessListenerTest {

    @Test
    public void aSuccessWithNoCachedLocationIsReportedAsAFailure() {
        final int[] failures = new int[1];
        new LastLocationSuccessListener(new ObLastLocationCallbacks() {
            @Override
            public void onFailure() {
                failures[0]++;
            }

            @Override
            public void onLocationResult(ObLocation location) {
                throw new AssertionError("no location to report");
            }
        }).onSuccess(null);

        assertEquals(1, failures[0]);
    }
}
